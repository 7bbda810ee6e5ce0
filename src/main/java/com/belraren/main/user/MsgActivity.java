/*
 * Hosts a two-page ViewPager of message fragments under a GridView of tab titles, kept in step
 * through currentTab. A page change stores the new index and redraws the tabs, while a tab tap
 * only moves the pager. The activity also acts as the ActivityHost for the second fragment; its
 * mark sends a read marker for a message id together with the stored "sign" preference.
 */
package com.belraren.main.user;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.ui.misc.ActivityHost;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity implements View.OnClickListener, ActivityHost {
    public ImageView backButton;
    public GridView tabGrid;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public ListBaseAdapter<String> tabAdapter;
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    /**
     * Index shared by tabTitles and fragments; 0 is the first page, "系统消息".
     */
    public int currentTab = 0;

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_user_message);
        backButton = findViewById(R.id.back);
        tabGrid = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view);
    }

    @Override
    public void initView() {
        // The page listener uses tabAdapter, which setupTabs assigns later, so no page change may
        // fire between these two calls.
        setupPager();
        setupTabs();
        backButton.setOnClickListener(this);
    }

    public final void setupTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("系统消息");
        tabTitles.add("答疑消息");

        // Titles must stay in the same order as the fragments added in setupPager, because a tab's
        // position is used as the page index.
        tabAdapter = new ListBaseAdapter<String>(tabTitles, R.layout.adapter_message_title_item) {
            @Override
            public void bindView(ViewHolder holder, String item) {
                holder.setText2(R.id.text, item);
                // Only the tab at currentTab gets the title_n colour and a visible underline;
                // every other tab is reset, since rows can be re-bound.
                if (holder.getPosition() == currentTab) {
                    holder.setTextColor2(R.id.text, getResources().getColor(R.color.title_n));
                    holder.setVisible(R.id.line, View.VISIBLE);
                } else {
                    holder.setTextColor2(R.id.text, getResources().getColor(R.color.text));
                    holder.setVisible(R.id.line, View.INVISIBLE);
                }
            }
        };
        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is not changed here; it follows when onPageSelected updates
                // currentTab.
                viewPager.setCurrentItem(position);
            }
        });
    }

    public final void setupPager() {
        fragments = new ArrayList<>();
        MsgAFragment fragmentA = new MsgAFragment();
        MsgBFragment fragmentB = new MsgBFragment();
        // Only the second fragment is given this activity as its presenter.
        fragmentB.setPresenter(this);
        fragments.add(fragmentA);
        fragments.add(fragmentB);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Called before the listener is added, so this initial selection does not trigger
        // onPageSelected.
        viewPager.setCurrentItem(currentTab);
        // With two pages, a limit of one keeps both fragments alive whichever page is showing.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Re-binding every tab moves the highlight to the new page, for example from 0 to
                // 1 after a swipe.
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void mark(int wid) {
        ApiClient3 client = ApiClient3.getInstance();
        // A null callback means the reply to the read marker is never handled.
        client.markMessageRead(wid, PrefsUtil.getPrefString("sign"), null);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id falls through the switch.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
