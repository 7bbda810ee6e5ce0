/*
 * Drives a home screen's row of module tabs and the ViewPager of MainListView fragments that sits
 * under it. loadModule records the index, starts the refresh spinner and asks ApiClient3 for that
 * module. onModuleLoaded then parses the reply, grows or shrinks the fragment list to one fragment
 * per module, gives each fragment its module and calls buildTabs. buildTabs reads each tab title
 * back from its fragment, so it has to run after setModule. Tab clicks and pager swipes both go
 * through selectTab, which restyles every tab and scrolls the strip. setupPager runs in the
 * constructor, so the adapter exists before any reply arrives.
 */
package app.tiku.maintab;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.media.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ModuleGson;
import com.belraren.main.tiku.mainlivelist.MainListView;
import com.belraren.view.HorScroll;
import com.google.android.material.appbar.AppBarLayout;

import app.api.ApiClient3;
import app.ui.binding.HomeFragmentBinding;
import map.navigation.FragmentTabAdapter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class MainTabController {
    /**
     * Assigned in setupPager; onModuleLoaded throws if this is still null when a reply arrives.
     */
    public FragmentTabAdapter adapter;
    /**
     * May be null, so most uses are null-checked; the offset listener that reads it unguarded is
     * only registered when it is non-null.
     */
    public final HomeFragmentBinding binding;
    /**
     * Holds the last reply parsed with status 200, even one whose code check then fails; it is
     * exposed through getBean.
     */
    public ModuleGson bean;
    /**
     * Resolved once in the constructor and applied to the title of the highlighted tab in
     * selectTab.
     */
    public final int selectedColor;
    /**
     * Handed to the adapter in setupPager; every element is later cast to MainListView, and each
     * resize is followed by notifyDataSetChanged.
     */
    public final ArrayList<Fragment> fragments;
    /**
     * Resolved once in the constructor and applied to every tab that is not selected.
     */
    public final int unselectedColor;

    /**
     * Module index of the latest loadModule call, which pull-to-refresh repeats; it is 0 before
     * any load.
     */
    public int pendingIndex;

    /**
     * Only updated when selectTab gets an index that is in range; buildTabs re-applies it so a
     * rebuilt strip keeps its highlight.
     */
    public int selectedIndex;
    public final AppCompatActivity activity;
    /**
     * One inflated tab view per fragment, in the same order; buildTabs clears it and refills it.
     */
    public final ArrayList<View> tabViews;


    public MainTabController(AppCompatActivity activity, HomeFragmentBinding homeFragmentBinding) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.binding = homeFragmentBinding;
        this.selectedColor = ContextCompat.getColor(activity, 2131099805);
        this.unselectedColor = ContextCompat.getColor(activity, 2131099700);
        this.fragments = new ArrayList<>();
        this.tabViews = new ArrayList<>();
        if (homeFragmentBinding != null) {
            AppBarLayout appBarLayout = homeFragmentBinding.appBar;
            if (appBarLayout != null) {
                // Ties the refresh gesture to the app bar so pull-to-refresh only works while the
                // bar is fully expanded.
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> onAppBarOffset(this, layout, i));
            }
        }
        if (homeFragmentBinding != null) {
            SwipeRefreshLayout swipeRefreshLayout = homeFragmentBinding.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        }
        if (homeFragmentBinding != null) {
            SwipeRefreshLayout swipeRefreshLayout2 = homeFragmentBinding.refreshLayout;
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setOnRefreshListener(() -> onRefresh(this));
            }
        }
        // Runs last so the adapter is attached before any load can finish.
        setupPager();
    }

    /**
     * AppBarLayout reports offset 0 when fully expanded and negative values as it collapses, so an
     * offset of -120 disables refresh and swiping inside collapsed content does not trigger it.
     */
    public static final void onAppBarOffset(MainTabController controller, AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        if (verticalOffset >= 0) {
            controller.binding.refreshLayout.setEnabled(true);
        } else {
            controller.binding.refreshLayout.setEnabled(false);
        }
    }

    /**
     * Repeats the last requested module index; before any load this is index 0.
     */
    public static final void onRefresh(MainTabController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        int pos = controller.pendingIndex;
        controller.loadModule(pos);
    }

    /**
     * Static accessor used by the anonymous level callback created in onModuleLoaded.
     */
    public static final HomeFragmentBinding getBinding(MainTabController controller) {
        return controller.binding;
    }

    /**
     * Pager swipes only restyle the tabs here; they don't set the pager item back, which avoids a
     * feedback loop with onTabClick.
     */
    public static final void onPageSelected2(MainTabController controller, int position) {
        controller.selectTab(position);
    }

    /**
     * Only status 200 is parsed; success further needs code "200" and a non-empty data list,
     * otherwise the search box is shown in place of the tabs.
     */
    public static final void onModuleLoaded(MainTabController controller, String content, int status) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(content, "content");
        if (status == 200) {
            controller.bean = BaseApplication.getGson().fromJson(content, ModuleGson.class);
            ModuleGson bean = controller.bean;
            if (bean != null && Intrinsics.areEqual(bean.getCode(), "200")
                    && bean.getData() != null && !bean.getData().isEmpty()) {
                List<ModuleGson.DataDTO> DataList = bean.getData();
                HomeFragmentBinding binding5 = controller.binding;
                if (binding5 != null) {
                    // On success the tab strip and pager become visible and the search box is
                    // removed from the layout.
                    HorizontalScrollView horizontalScrollView = binding5.horScroll;
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setVisibility(View.VISIBLE);
                    }
                }
                HomeFragmentBinding binding6 = controller.binding;
                if (binding6 != null) {
                    ViewGroup pagerView3 = binding6.pager;
                    if (pagerView3 != null) {
                        pagerView3.setVisibility(View.VISIBLE);
                    }
                }
                HomeFragmentBinding binding7 = controller.binding;
                if (binding7 != null) {
                    LinearLayout linearLayout = binding7.searchBox;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                // Keep one list fragment per module
                if (DataList.size() > controller.fragments.size()) {
                    // Creates fragments for the missing indices; for example, with 2 fragments and
                    // 5 modules it creates indices 2, 3 and 4.
                    int size = controller.fragments.size();
                    int size2 = DataList.size();
                    int size1 = size;
                    int size3 = size1;
                    while (size3 < size2) {
                        int size1a = size3;
                        size3 = size1a + 1;
                        // Each new fragment's callback stops the refresh spinner; the success path
                        // never stops it itself, so this callback is the only place that does.
                        MainListView listFragment = new MainListView(new MainListView.LevelCallback() {
                            @Override
                            public void onLevelChanged(int level) {
                                HomeFragmentBinding binding8 = getBinding(controller);
                                SwipeRefreshLayout refreshLayout = binding8 != null ? binding8.refreshLayout : null;
                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        });
                        controller.fragments.add(listFragment);
                    }
                } else if (DataList.size() < controller.fragments.size()) {
                    // Surplus fragments are collected first and then removed, so indices don't
                    // shift during removal; for example, with 5 fragments and 3 modules indices 3
                    // and 4 are dropped.
                    ArrayList<Fragment> arrayList = new ArrayList<>();
                    int size4 = DataList.size();
                    int size5 = controller.fragments.size();
                    for (int fragmentIndex = size4; fragmentIndex < size5; fragmentIndex += 1) {
                        arrayList.add(controller.fragments.get(fragmentIndex));
                    }
                    controller.fragments.removeAll(arrayList);
                }
                FragmentTabAdapter fragmentTabAdapter = controller.adapter;
                if (fragmentTabAdapter == null) {
                    // Throws when setupPager has not run, so the null assignment after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    fragmentTabAdapter = null;
                }
                // Tells the pager about the resize before moving it back to the first page.
                fragmentTabAdapter.notifyDataSetChanged();
                HomeFragmentBinding binding8 = controller.binding;
                if (binding8 != null) {
                    ViewPager pager7 = binding8.pager;
                    if (pager7 != null) {
                        pager7.setCurrentItem(0);
                    }
                }
                int size6 = controller.fragments.size();
                // After the resize the counts match, so fragment i receives module i; each
                // fragment is cast to MainListView.
                for (int fragmentIndex = 0; fragmentIndex < size6; fragmentIndex += 1) {
                    final MainListView listFragment2 = (MainListView) controller.fragments.get(fragmentIndex);
                    if (fragmentIndex < DataList.size()) {
                        listFragment2.setModule(DataList.get(fragmentIndex));
                    }
                }
            } else {
                // A failed or empty reply hides the strip, removes the pager from the layout,
                // shows the search box and stops the spinner.
                HomeFragmentBinding binding9 = controller.binding;
                if (binding9 != null) {
                    HorizontalScrollView horizontalScrollView4 = binding9.horScroll;
                    if (horizontalScrollView4 != null) {
                        horizontalScrollView4.setVisibility(View.INVISIBLE);
                    }
                }
                HomeFragmentBinding binding10 = controller.binding;
                if (binding10 != null) {
                    ViewGroup pagerView5 = binding10.pager;
                    if (pagerView5 != null) {
                        pagerView5.setVisibility(View.GONE);
                    }
                }
                HomeFragmentBinding binding11 = controller.binding;
                if (binding11 != null) {
                    LinearLayout linearLayout4 = binding11.searchBox;
                    if (linearLayout4 != null) {
                        linearLayout4.setVisibility(View.VISIBLE);
                    }
                }
                HomeFragmentBinding binding12 = controller.binding;
                if (binding12 != null) {
                    SwipeRefreshLayout swipeRefreshLayout3 = binding12.refreshLayout;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(false);
                    }
                }
            }
        } else {
            // A non-200 status only stops the spinner; the views and fragments stay as they were.
            HomeFragmentBinding binding13 = controller.binding;
            if (binding13 != null) {
                SwipeRefreshLayout swipeRefreshLayout5 = binding13.refreshLayout;
                if (swipeRefreshLayout5 != null) {
                    swipeRefreshLayout5.setRefreshing(false);
                }
            }
        }
        // Runs for every outcome, so the tab strip is always rebuilt from the current fragments.
        FragmentTabAdapter fragmentTabAdapter2 = controller.adapter;
        if (fragmentTabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            fragmentTabAdapter2 = null;
        }
        fragmentTabAdapter2.notifyDataSetChanged();
        controller.buildTabs();
    }

    /**
     * Restyles the tabs first, then moves the pager only when the index has a fragment behind it.
     */
    public static final void onTabClick(MainTabController controller, int i, View view) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        controller.selectTab(i);
        if (i < controller.fragments.size()) {
            HomeFragmentBinding binding = controller.binding;
            if (binding != null) {
                ViewPager pager7 = binding.pager;
                if (pager7 != null) {
                    pager7.setCurrentItem(i);
                }
            }
        }
    }

    public final ModuleGson getBean() {
        return this.bean;
    }

    /**
     * Stores the index before the request so a later pull-to-refresh repeats it; the reply is
     * handled by onModuleLoaded.
     */
    public final void loadModule(int i) {
        this.pendingIndex = i;
        HomeFragmentBinding binding = this.binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        ApiClient3.getInstance().getModule(i, (s, statusCode) -> onModuleLoaded(this, s, statusCode));
    }

    /**
     * Clears the old views first so repeated builds don't pile up; a fragment with no module keeps
     * the title text that was inflated with its tab.
     */
    public final void buildTabs() {
        this.tabViews.clear();
        int size = this.fragments.size();
        for (int i = 0; i < size; i += 1) {
            View inflate = LayoutInflater.from(this.activity).inflate(2131559043, (ViewGroup) null);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(activity).inflate(R…item_main_tiku_tab, null)");
            TextView textView = inflate.findViewById(R.id.title);
            ModuleGson.DataDTO module = ((MainListView) this.fragments.get(i)).getModule();
            if (module != null) {
                textView.setText(module.getName());
            }
            // Copies the loop counter into a final local so each click lambda keeps its own tab
            // index.
            final int index = i;
            inflate.setOnClickListener(view -> onTabClick(this, index, view));
            this.tabViews.add(inflate);
        }
        HomeFragmentBinding binding = this.binding;
        if (binding != null) {
            HorScroll horScroll2 = binding.horScroll;
            if (horScroll2 != null) {
                horScroll2.setList(this.tabViews);
            }
        }
        HomeFragmentBinding binding2 = this.binding;
        if (binding2 != null) {
            HorScroll horScroll3 = binding2.horScroll;
            if (horScroll3 != null) {
                // Registers a TabItemClickListener for the strip in addition to the per-view click
                // lambdas above.
                horScroll3.setOnItemClickListener(new TabItemClickListener(this));
            }
        }
        // Re-applies the previous selection; if the list has shrunk below it, selectTab returns
        // without changing anything.
        selectTab(this.selectedIndex);
    }

    public final void setupPager() {
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(this.activity.getSupportFragmentManager(), this.fragments);
        this.adapter = fragmentTabAdapter;
        HomeFragmentBinding binding = this.binding;
        if (binding != null) {
            ViewPager pager7 = binding.pager;
            if (pager7 != null) {
                pager7.setAdapter(fragmentTabAdapter);
            }
        }
        HomeFragmentBinding binding2 = this.binding;
        if (binding2 != null) {
            ViewPager pager9 = binding2.pager;
            if (pager9 != null) {
                // Routes page changes to selectTab through onPageSelected2 so the tab highlight
                // follows swipes.
                pager9.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        super.onPageSelected(i);
                        onPageSelected2(MainTabController.this, i);
                    }
                });
            }
        }
    }

    /**
     * Ignores indices at or beyond the tab count. For example, index 1 of 3 tabs makes tab 1 14sp
     * with the selected colour and a visible underline, while tabs 0 and 2 become 12sp and lose
     * their underline; the strip then scrolls to tab 1.
     */
    public final void selectTab(int index) {
        if (index >= this.tabViews.size()) {
            return;
        }
        this.selectedIndex = index;
        int size = this.tabViews.size();
        for (int i = 0; i < size; i += 1) {
            TextView titleView = this.tabViews.get(i).findViewById(R.id.title);
            View underlineView = this.tabViews.get(i).findViewById(2131364643);
            if (index == i) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                titleView.setTextColor(this.selectedColor);
                titleView.setBackgroundResource(2131231215);
                underlineView.setVisibility(View.VISIBLE);
            } else {
                titleView.setBackgroundResource(2131231213);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                titleView.setTextColor(this.unselectedColor);
                underlineView.setVisibility(View.INVISIBLE);
            }
        }
        HomeFragmentBinding binding = this.binding;
        if (binding != null) {
            HorScroll horScroll = binding.horScroll;
            if (horScroll != null) {
                horScroll.scrollToItem(index);
            }
        }
    }

    /**
     * Casts every fragment to MainListView and calls refreshAdapter on each one.
     */
    public final void refreshAll() {
        for (Fragment fragment : this.fragments) {
            ((MainListView) fragment).refreshAdapter();
        }
    }
}
