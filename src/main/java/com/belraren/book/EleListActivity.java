/*
 * Hosts the e-book screen, a three-tab header above a ViewPager holding the textbook, note and
 * bookmark fragments. Tapping a tab moves the pager, and each page change stores the index in
 * selectedTab and redraws the tabs so only the chosen tab is highlighted. loadParams must run
 * before initView and initExtra because it sets the layout and finds the views they use. A refresh
 * reported by the textbook fragment makes the note and bookmark fragments reload.
 */
package com.belraren.book;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.epub.Refreshable;
import app.shell.BaseActivity;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public class EleListActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public GridView tabGrid;
    public ArrayList<String> tabTitles;
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    public ListBaseAdapter<String> tabAdapter;
    /**
     * Decides which tab is highlighted. It starts at 0 to match setCurrentItem(0) in initPager.
     */
    public int selectedTab = 0;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initView() {
        titleView.setText("电子书");
        initTabs();
        initPager();
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(v -> onBackClick(v));
        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_list_ele);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.list);
        tabGrid = findViewById(R.id.tab_selects);
        viewPager = findViewById(R.id.vp);
    }

    public final void initTabs() {
        tabTitles = new ArrayList<String>();
        tabTitles.add("教材");
        tabTitles.add("笔记");
        tabTitles.add("书签");

        // Tab titles are listed in page order, so tab position i stands for page i.
        tabAdapter = new ListBaseAdapter<String>(tabTitles, R.layout.item_tab_select) {
            @Override
            public void bindView(ViewHolder holder, String text) {
                holder.setText2(R.id.tv, text);
                // After a swipe to page 2, only row 2 gets colorPrimary and a visible underline.
                // The other rows turn gray with the line INVISIBLE, so every row keeps the same
                // height.
                if (holder.getPosition() == selectedTab) {
                    holder.setTextColor2(R.id.tv, EleListActivity.this.getResources().getColor(R.color.colorPrimary));
                    holder.setVisible(R.id.line, View.VISIBLE);
                } else {
                    holder.setTextColor2(R.id.tv, EleListActivity.this.getResources().getColor(R.color.colorWordsGrayLight));
                    holder.setVisible(R.id.line, View.INVISIBLE);
                }
            }
        };

        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only moves the pager. The highlight changes later, when onPageSelected updates
                // selectedTab.
                viewPager.setCurrentItem(position);
            }
        });
    }

    public final void initPager() {
        fragments = new ArrayList<Fragment>();

        EleTeachFragment teachFragment = new EleTeachFragment();
        EleNoteFragment noteFragment = new EleNoteFragment();
        EleMarkFragment markFragment = new EleMarkFragment();

        // The callback captures the note and mark fragments, so a refresh from the textbook page
        // reloads both other pages whether they are showing or not.
        teachFragment.setPresenter(new Refreshable() {

            @Override
            public void refresh() {
                noteFragment.reloadBooks();
                markFragment.loadBooks();
            }
        });

        // The add order must match tabTitles, or tapping a tab would open the wrong page.
        fragments.add(teachFragment);
        fragments.add(noteFragment);
        fragments.add(markFragment);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps one page on each side of the current one alive. From page 0, page 1 is kept and
        // page 2 may be destroyed. From page 1, all three are kept.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
