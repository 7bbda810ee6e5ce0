/*
 * Hosts a three-page pager of live-course fragments, with a row of tab labels kept in step with it
 * and a category picker on the title. initView creates one LiveApi and one PayFlow and hands both
 * to every fragment, then builds the pager and the tab grid. Choosing a page stores its index in
 * currentTab and redraws the tab row, and tapping a tab moves the pager. Picking a category
 * updates the title, stores the id in categoryId and tells each existing fragment to reload for
 * it. The add button passes categoryId on to the calendar screen.
 */
package com.belraren.live;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.share.ActivityNavigator;
import app.share.CategoryPicker;
import app.share.PayFlow;
import app.shell.BaseActivity;
import app.ui.binding.GridPageBinding;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class LivePartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The TAB constants are pager positions: list 0, part 1, purchase 2. This matches the order in
     * which initFragments adds the fragments.
     */
    public static final int TAB_LIST;
    public static final Companion Companion;
    public static final int TAB_PART;
    public static final int TAB_PURCHASE;
    public GridPageBinding binding;
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    /**
     * Index of the selected page. onPageSelected writes it and bindView reads it to style the
     * matching tab. It starts at 0, the page the pager opens on.
     */
    public int currentTab;
    public ListBaseAdapter<String> tabAdapter;
    public ArrayList<String> tabTitles = new ArrayList<String>();

    /**
     * Holds the last picked category id for onInfoClick. Until a category is chosen it keeps this
     * starting value.
     */
    public int categoryId = BaseApplication.screenWidth;

    public LiveApi http220324Helper;
    public PayFlow reservationHelper;

    /**
     * The fragment references are kept so that a category pick can reach each page. They are
     * null-checked before use.
     */
    public LiveListFragment listFragment;
    public LivePartFragment partFragment;
    public LivePartFragment purchaseFragment;
    /**
     * Exposes the three tab indices through getters.
     */
    public static final class Companion {
        public Companion() {}

        public final int getTabPartId() {
            return LivePartActivity.TAB_PART;
        }

        public final int getTabListId() {
            return LivePartActivity.TAB_LIST;
        }

        public final int getTabPurchaseId() {
            return LivePartActivity.TAB_PURCHASE;
        }

    }

    static {
        Companion = new Companion();
        TAB_PART = 1;
        TAB_LIST = 0;
        TAB_PURCHASE = 2;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        }
    }

    @Override
    public void initView() {
        LiveApi http = LiveApi.getInstance();
        this.http220324Helper = http;
        // A single PayFlow with an empty callback, which initFragments shares among all three
        // fragments.
        reservationHelper = new PayFlow(this, new PayFlow.PayCallback() {
        });
        // Before any pick, the title shows the string stored under the "leibie" preference key.
        binding.titleText.setText(PrefsUtil.getPrefString("leibie"));
        final CategoryPicker category = new CategoryPicker();
        LivePartActivity activity = this;
        CategoryPicker.CategoryListener categoryListener = new CategoryPicker.CategoryListener() {
            @Override
            public void onCategoriesLoaded(ArrayList<CategoryGsonBean.DataBean> dataBeans) {
            }

            @Override
            public void onCategorySelected(CategoryGsonBean.DataBean bean) {
                binding.titleText.setText(bean.getType());
                binding.includeBar.getRoot().setVisibility(View.INVISIBLE);
                categoryId = bean.getId();
                // Every page gets the same id. The list page uses setTypeAndReload, and the other
                // two use resetAndLoad.
                LiveListFragment liveListFragment = listFragment;
                if (liveListFragment != null) {
                    liveListFragment.setTypeAndReload(bean.getId());
                }
                LivePartFragment livePartFragment = partFragment;
                if (livePartFragment != null) {
                    livePartFragment.resetAndLoad(bean.getId());
                }
                LivePartFragment livePartFragment2 = purchaseFragment;
                if (livePartFragment2 != null) {
                    livePartFragment2.resetAndLoad(bean.getId());
                }
            }
        };
        // Attaches the picker to the title view, so categoryListener receives the loaded and
        // selected categories.
        category.bindTrigger(binding.titleText, activity, categoryListener);
        // Order matters here: initFragments reads the two helpers assigned above. initTabs must
        // also run before the pager's first page change, because onPageSelected calls tabAdapter.
        initFragments();
        initTabs();
    }

    @Override
    public void initExtra() {
        // The click on this view goes to onClick, which only acts on views whose id is btnBack.
        binding.backButton.setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        // Binding is created here, and initView and initExtra both read it, so this method must
        // run before them.
        GridPageBinding inflate = GridPageBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        binding.addButton.setOnClickListener(v -> onInfoClick(LivePartActivity.this, v));
    }

    public final void initTabs() {
        // Clearing first keeps the list at three titles if this method is called again.
        tabTitles.clear();
        tabTitles.add("直播列表");
        tabTitles.add("直播班型");
        tabTitles.add("我的购买");
        ArrayList<String> titles = tabTitles;
        tabAdapter = new ListBaseAdapter<String>(titles, R.layout.live_tag_item) {

            @Override
            public void bindView(ViewHolder viewHolder, String tag) {
                viewHolder.setText2(R.id.tvTag, tag);
                // The selected tab is 16sp, bold and blue with a visible indicator. Other tabs are
                // 14sp gray with the indicator hidden.
                if (viewHolder.getPosition() == currentTab) {
                    viewHolder.setTextSizeSp(R.id.tvTag, 16);
                    viewHolder.setBold(R.id.tvTag, true);
                    viewHolder.setTextColor2(R.id.tvTag, LivePartActivity.this.getResources().getColor(R.color.normalblue));
                    viewHolder.setVisible(R.id.vIndicator, View.VISIBLE);
                } else {
                    viewHolder.setTextSizeSp(R.id.tvTag, 14);
                    viewHolder.setBold(R.id.tvTag, false);
                    viewHolder.setTextColor2(R.id.tvTag, LivePartActivity.this.getResources().getColor(R.color.normalgray));
                    viewHolder.setVisible(R.id.vIndicator, View.INVISIBLE);
                }
            }
        };
        binding.gridView.setAdapter(tabAdapter);
        // Example: tapping position 2 calls setCurrentItem(2). onPageSelected then sets currentTab
        // to 2 and notifyDataSetChanged rebinds the row, so only the third title gets the selected
        // style.
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> onTabClick(LivePartActivity.this, parent, view, position, id));
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        listFragment = new LiveListFragment();
        listFragment.setHelpers(http220324Helper, reservationHelper);

        partFragment = new LivePartFragment();
        LivePartFragment livePartFragment = partFragment;
        if (livePartFragment != null) {
            // Each LivePartFragment gets a tab value plus the shared helpers.
            livePartFragment.setup(TAB_LIST, http220324Helper, reservationHelper);
        }

        purchaseFragment = new LivePartFragment();
        LivePartFragment livePartFragment2 = purchaseFragment;
        if (livePartFragment2 != null) {
            livePartFragment2.setup(TAB_PURCHASE, http220324Helper, reservationHelper);
        }

        fragments.add(listFragment);
        fragments.add(partFragment);
        fragments.add(purchaseFragment);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        // Opens on the list page, which matches the initial currentTab of 0.
        binding.pager.setCurrentItem(TAB_LIST);
        // Keeps one page on each side of the current one. From page 0, page 1 stays alive while
        // page 2 may be destroyed and recreated.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                ListBaseAdapter<String> selectAdapter = tabAdapter;
                selectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only the clicked position is used, as the target pager page.
     */
    public static final void onTabClick(LivePartActivity livePartActivity, AdapterView<?> adapterView, View view, int i, long j) {
        livePartActivity.binding.pager.setCurrentItem(i);
    }

    public static final void onInfoClick(LivePartActivity livePartActivity, View view) {
        // Sends the current categoryId to the calendar screen.
        ActivityNavigator.openCalendar(livePartActivity, livePartActivity.categoryId);
    }

}
