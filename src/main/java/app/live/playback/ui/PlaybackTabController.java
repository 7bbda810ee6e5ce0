/*
 * Drives the tabbed area of the playback screen: a grid of three tab titles above a ViewPager of
 * fragments. The grid and pager stay in step through selectedTab. Tapping a title moves the pager,
 * and the pager's page-selected event stores the index and redraws the titles. The pager starts
 * with an empty fragment list, so setupFragments must run once the live data arrives, and
 * updateDetail has effect only after that. The constructor also shows the cart count in two text
 * views.
 */
package app.live.playback.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.live.main.LDetailFrag;
import com.belraren.live.main.ShopStoreFrag;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.live.playback.PlaybackInterfactFrag;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.share.CartManager;

import java.util.ArrayList;

public class PlaybackTabController {
    public PlaybackActivity activity;
    public TextView progressText;
    public TextView durationText;
    public GridView tabGrid;
    public ViewPager viewPager;

    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    public ListBaseAdapter<String> tabAdapter;

    public PlaybackInterfactFrag interactFrag;
    public LDetailFrag detailFrag;
    public ShopStoreFrag shopFrag;
    /**
     * Index of the highlighted title, written only by the pager's page-selected listener.
     */
    public int selectedTab = 0;

    public PlaybackTabController(PlaybackActivity activity) {
        this.activity = activity;
        this.progressText = activity.findViewById(2131362205);
        this.durationText = activity.findViewById(2131362206);
        this.tabGrid = activity.findViewById(2131362644);
        this.viewPager = activity.findViewById(2131364707);
        // initTabs runs before initPager so that tabAdapter exists whenever the page listener
        // redraws it.
        initProgressListener();
        initTabs();
        initPager();
    }

    public PlaybackInterfactFrag getInteractFrag() {
        return interactFrag;
    }

    public ShopStoreFrag getShopFrag() {
        return shopFrag;
    }

    /**
     * Shows the same count in both text views and ignores failures, just as the side panel's
     * constructor does.
     */
    public void initProgressListener() {
        CartManager.fetchCartCount(new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                progressText.setText(String.valueOf(count));
                durationText.setText(String.valueOf(count));
            }

            @Override
            public void onRequestFailed(int code) {
            }
        });
    }

    public final void initTabs() {
        ArrayList<String> tabTitles = new ArrayList();
        tabTitles.add("互动回放");
        tabTitles.add("直播详情");
        tabTitles.add("相关推荐");
        tabAdapter = new ListBaseAdapter<String>(tabTitles, 2131559081) {
            @Override
            public void bindView(ViewHolder holder, String title) {
                holder.setText2(2131364281, title);
                // The selected title gets its own colour and a visible indicator. The others use
                // INVISIBLE, which hides the indicator but keeps its space so titles do not shift.
                if (holder.getPosition() == selectedTab) {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099805));
                    holder.setVisible(2131364628, View.VISIBLE);
                } else {
                    holder.setTextColor2(2131364281, activity.getResources().getColor(2131099697));
                    holder.setVisible(2131364628, View.INVISIBLE);
                }
            }
        };
        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only moves the pager; the highlight changes later, when onPageSelected fires for
                // the new page.
                viewPager.setCurrentItem(position);
            }
        });
    }

    public final void initPager() {
        fragments = new ArrayList();
        pagerAdapter = new FragmentListAdapter(activity.getSupportFragmentManager(), fragments);
        // With three pages, a limit of 2 keeps every page alive from any position: from page 0,
        // pages 1 and 2 are both within two.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before the redraw so the binder sees the new selection.
                selectedTab = position;
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The interaction and detail fragments share one argument Bundle, and the shop fragment gets
     * its own. Each call appends three fragments, so a second call would give six pages.
     */
    public void setupFragments(LiveDetailGsonBean.DataBean liveData) {
        Bundle args = new Bundle();
        args.putSerializable("bean", liveData);
        detailFrag = new LDetailFrag();
        detailFrag.setArguments(args);

        Bundle shopArgs = new Bundle();
        shopArgs.putSerializable("bean", liveData);
        shopFrag = new ShopStoreFrag();
        shopFrag.setArguments(shopArgs);
        shopFrag.setListener(activity);
        shopFrag.updateRecommendList(liveData.getRecommendProduct());

        interactFrag = new PlaybackInterfactFrag();
        interactFrag.setArguments(args);
        interactFrag.sendMsgListener = activity;

        // Add order sets page order and must match the title order in initTabs, because a tapped
        // grid position is used directly as the pager index.
        fragments.add(interactFrag);
        fragments.add(detailFrag);
        fragments.add(shopFrag);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until setupFragments has created detailFrag.
     */
    public void updateDetail(LiveDetailGsonBean liveDetail) {
        if (detailFrag != null) {
            detailFrag.bindData(liveDetail.getData());
        }
    }
}
