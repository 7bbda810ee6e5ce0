/*
 * Hosts a three-page day/week/total rank screen in which a tab grid and a ViewPager share the
 * selected index in current, and each control updates it and refreshes the other. initView reads
 * the requested rank type from the Intent, shows a loading overlay, builds the tabs and then the
 * pager. The tabs must be built first because the pager's page listener calls the tab adapter.
 * Each page is a TkRankFragment whose "type" argument comes from pagerTypes, and only the week
 * page is given the overlay, so the overlay hides when that page's request returns.
 */
package com.belraren.main.tiku.tk0122;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.bean.SelectBean;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.category.OverlayView;
import app.shell.BaseActivity;
import app.ui.binding.GridPagerBinding;
import app.util.TimeUtil;

import java.util.ArrayList;

/**
 * 题库分析-排行榜界面(日/周/总排行)
 */
public final class TkAnalysisRankActivity extends BaseActivity {

    /**
     * Set in loadParams; initView and every later method dereference it, so loadParams must have
     * run before them.
     */
    private GridPagerBinding binding;

    /* 加载动画。 */
    private OverlayView loadModule;

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;

    private ArrayList<SelectBean> tabItems = new ArrayList<>();
    private ListBaseAdapter<SelectBean> tabAdapter;

    /**
     * Index of the selected page, shared by the tab highlight, the tab click handler and the pager
     * listener; it starts at 0 (day) until setupPager maps currentType onto it.
     */
    private int current = 0;
    /**
     * This order fixes the page order and must match the order of the three tab labels added in
     * setupTabs.
     */
    private final Integer[] pagerTypes = {typeDay, typeWeek, typeTotal};

    /**
     * Rank type requested by the caller through EXTRA_DATE_TYPE, falling back to typeDay when the
     * extra is absent.
     */
    private int currentType = typeDay;

    private int colorTitle;
    private int colorMainSelect;
    private int colorBlack3;

    @Override
    /**
     * 加载布局。
     */
    public void loadParams() {
        statusBarTint = true;
        binding = GridPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    /**
     * 初始化：读取 Intent 的类型、初始化颜色、加载动画、Tab 以及 ViewPager 适配器。
     */
    public void initView() {
        currentType = getIntent().getIntExtra(EXTRA_DATE_TYPE, typeDay);
        colorTitle = ContextCompat.getColor(this, R.color.theme);
        colorMainSelect = ContextCompat.getColor(this, R.color.main_select);
        colorBlack3 = ContextCompat.getColor(this, R.color.black3);

        binding.titleText.setText("更新时间：" + TimeUtil.nowDateTimeDot());
        loadModule = new OverlayView(this);
        loadModule.show();

        setupTabs();
        setupPager();
        bindBackClick();
    }

    /**
     * 返回按钮：点击关闭页面。
     */
    public final void bindBackClick() {
        binding.iconImage.setOnClickListener(v -> onBackPressed());
    }

    public final void setupTabs() {
        tabItems.clear();
        tabItems.add(new SelectBean("日榜单"));
        tabItems.add(new SelectBean("周榜单"));
        tabItems.add(new SelectBean("总榜单"));

        tabAdapter = new ListBaseAdapter<SelectBean>(tabItems, R.layout.item_select) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean item) {
                // The highlight depends only on current, so any change to current needs
                // notifyDataSetChanged to repaint the tabs.
                if (holder.getPosition() == current) {
                    holder.setTextColor2(R.id.item_text, colorMainSelect);
                    holder.setBold(R.id.item_text, true);
                    holder.setVisible(R.id.item_line, View.VISIBLE);
                } else {
                    holder.setTextColor2(R.id.item_text, colorBlack3);
                    holder.setBold(R.id.item_text, false);
                    holder.setVisible(R.id.item_line, View.INVISIBLE);
                }
                holder.setText2(R.id.item_text, item.getName());
            }
        };
        binding.gridView.setAdapter(tabAdapter);

        // GridView 作为“分段标签”；真正的页面切换由 ViewPager 承载。
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The index is stored before the pager moves, so the repaint below highlights the
            // clicked tab.
            current = position;
            binding.pager.setCurrentItem(position);
            tabAdapter.notifyDataSetChanged();
        });
    }

    public final void setupPager() {
        for (int i = 0; i < pagerTypes.length; i++) {
            // Maps the requested type onto a page index: for example, currentType typeTotal (3)
            // matches pagerTypes[2], so current becomes 2, and a value that matches none leaves
            // current at 0.
            if (currentType == pagerTypes[i]) current = i;
            TkRankFragment tempFragment = new TkRankFragment();
            Bundle bundle = new Bundle();
            // TkRankFragment reads this key to choose which ranking to request.
            bundle.putInt("type", pagerTypes[i]);
            // 仅周榜页持有加载动画，数据返回后将其关闭。
            if (i == 1) {
                tempFragment.setLoadModule(loadModule);
            }
            tempFragment.setArguments(bundle);
            fragments.add(tempFragment);
        }

        // fragments is only appended to in the loop above and never cleared, so calling setupPager
        // a second time would add three more pages.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                current = position;
                tabAdapter.notifyDataSetChanged();
            }
        });
        // Opens the page chosen in the loop; the listener registered above keeps current and the
        // tab highlight in step with later swipes.
        binding.pager.setCurrentItem(current);
    }

    /** tab 类型常量。 */
    public static final int typeDay = 1;
    public static final int typeWeek = 2;
    public static final int typeTotal = 3;
    /**
     * Intent extra key that carries one of typeDay, typeWeek or typeTotal.
     */
    public static final String EXTRA_DATE_TYPE = "DateType";
}
