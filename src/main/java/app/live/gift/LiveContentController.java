/*
 * Builds the live room's content area: a tab grid above a ViewPager, plus a cart count label. The
 * constructor looks up the views and then runs initCounter, initTabs and initPager in that order.
 * Tabs and pager share currentTab: selecting a page writes it and refreshes the grid so the
 * matching tab is highlighted, while tapping a tab only moves the pager. The pager starts with an
 * empty fragment list. The first bindData creates the interaction, detail and shop fragments from
 * the bean, and each later call pushes new data into the detail and interaction fragments only.
 */
package app.live.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.R;
import androidx.viewpager.widget.ViewPager;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.live.main.LDetailFrag;
import com.belraren.live.main.LInterfactFrag;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.main.ShopStoreFrag;
import com.belraren.view.bubble.PeriscopeLayout;

import app.adapter.ListBaseAdapter;
import app.adapter.FragmentListAdapter;
import app.share.CartManager;

import java.util.ArrayList;

public class LiveContentController {
    private LiveActivity activity;
    private TextView countView;
    private GridView tabGrid;
    private ViewPager viewPager;
    private ListBaseAdapter<String> tabAdapter;
     /**
      * Backs pagerAdapter and stays empty until the first bindData, and bindData uses that
      * emptiness to decide between building the pages and updating them.
      */
     public ArrayList<Fragment> fragments;
    private FragmentListAdapter pagerAdapter;
    private PeriscopeLayout periscopeLayout;

    /**
     * Index of the selected page, written by the page listener and read by the tab adapter to
     * highlight one tab; it starts at 0, so the first tab is highlighted before any page change.
     */
    public int currentTab = 0;
    
    // 引用Fragment
    private LDetailFrag detailFrag;
    private LInterfactFrag interactFrag;
    private ShopStoreFrag shopFrag;

    /**
     * The views must exist in the activity's layout. initTabs runs before initPager because the
     * page listener calls tabAdapter.
     */
    public LiveContentController(LiveActivity activity) {
        this.activity = activity;
        countView = activity.findViewById(R.id.com_tv_livenotive_continue_text);
        tabGrid = activity.findViewById(R.id.gv);
        viewPager = activity.findViewById(R.id.vp);
        periscopeLayout = activity.findViewById(R.id.periscope);
        
        initCounter();
        initTabs();
        initPager();
    }
    
    public LInterfactFrag getInteractFrag() {
        return interactFrag;
    }
    
    public ShopStoreFrag getShopFrag() {
        return shopFrag;
    }

    /**
     * Asks CartManager for the count and writes it into countView when it arrives; a failed
     * request leaves the text as it was.
     */
    public void initCounter() {
        CartManager.fetchCartCount(new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                countView.setText(String.valueOf(count));
            }

            @Override
            public void onRequestFailed(int reqId) {}
        });
    }

    /**
     * The three titles follow the order in which bindData adds the pages (interaction, detail,
     * shop), so grid position n maps to pager page n.
     */
    private void initTabs() {
        ArrayList<String> array = new ArrayList<>();
        array.add("师生互动");
        array.add("直播详情");
        array.add("边看边买");
        
        tabAdapter = new ListBaseAdapter<String>(array, R.layout.item_live_tab) {
            @Override
            public void bindView(ViewHolder holder, String title) {
                holder.setText2(R.id.text_item, title);
                if(holder.getPosition() == currentTab) {
                    holder.setTextColor2(R.id.text_item, activity.getResources().getColor(R.color.text_lan));
                    holder.setVisible(R.id.view, View.VISIBLE);
                } else {
                    holder.setTextColor2(R.id.text_item, activity.getResources().getColor(R.color.text_hui));
                    holder.setVisible(R.id.view, View.INVISIBLE);
                }
            }
        };

        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only moves the pager; the highlight changes in onPageSelected, so a tab tap and
                // a swipe take the same path.
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void initPager() {
        fragments = new ArrayList<>();
        
        // Created over the still-empty fragments list; bindData fills that list and calls
        // notifyDataSetChanged to show the pages.
        pagerAdapter = new FragmentListAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                tabAdapter.notifyDataSetChanged();
                // Page 1 is the detail page, the second fragment added, and the periscope layout
                // is hidden there; it is shown again on the interaction and shop pages.
                if (position == 1) {
                    periscopeLayout.setVisibility(View.INVISIBLE);
                } else {
                    periscopeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * On the first call the list is empty, so the three fragments are built sharing one Bundle
     * that holds the bean under the key "bean". Every later call goes to updateFragments instead,
     * so the fragments are created only once.
     */
    public void bindData(LiveDetailGsonBean.DataBean bean) {
        if (fragments.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);

            detailFrag = new LDetailFrag();
            detailFrag.setSourceType(activity.getTypeId2());
            detailFrag.setArguments(bundle);

            interactFrag = new LInterfactFrag();
            interactFrag.setArguments(bundle);
            interactFrag.setPresenter(activity);
            interactFrag.setCallback(activity);

            shopFrag = new ShopStoreFrag();
            shopFrag.setArguments(bundle);
            shopFrag.setSourceType(activity.getTypeId2());
            shopFrag.setListener(activity);
            shopFrag.updateRecommendList(bean.getRecommendProduct());

            fragments.clear();
            fragments.add(interactFrag);
            fragments.add(detailFrag);
            fragments.add(shopFrag);
            pagerAdapter.notifyDataSetChanged();
        } else {
            updateFragments(bean);
        }
    }

    /**
     * Only the detail and interaction fragments receive the new bean; the null checks make a call
     * before bindData has created them do nothing.
     */
    public void updateFragments(LiveDetailGsonBean.DataBean bean) {
        if (detailFrag != null) {
            detailFrag.bindData(bean);
        }
        if (interactFrag != null) {
            interactFrag.bindLiveDetail(bean);
        }

    }
}
