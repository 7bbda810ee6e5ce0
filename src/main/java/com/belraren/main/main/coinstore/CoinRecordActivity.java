/*
 * Shows the points history in three tabs (all, income, expense), each backed by its own
 * CoinRecordFragment in a ViewPager under a GridView tab strip. Fragments ask for pages through
 * pageListener, which calls loadRecords. The reply is parsed in onRecordsResponse and routed by
 * tab type to the matching fragment, or turned into an empty view or an end-of-list toast.
 * selectedTab is written by both the grid click handler and the pager's page-change listener, so
 * the strip and the pager stay in step. initView depends on loadParams having already bound the
 * views, and initPager requests page 1 of every tab once the fragments exist.
 */
package com.belraren.main.main.coinstore;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.IntegralRecordGson;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 积分明细页面
 */

public class CoinRecordActivity extends BaseActivity {
    public TextView titleText;
    public GridView tabGrid;


    public ViewPager viewPager;

    public ListBaseAdapter<String> tabAdapter;
    public FragmentListAdapter pagerAdapter;
    public CoinRecordFragment allFragment;
    public CoinRecordFragment incomeFragment;
    public CoinRecordFragment expenseFragment;

    /**
     * Tab types double as grid and pager positions and as the type sent to getIntegralRecords, and
     * fragments are added to the pager in this same order.
     */
    public final int tabAll = 0;
    public final int tabIncome = 1;
    public final int tabExpense = 2;

    public java.util.HashMap<Integer, Integer> pageNumbers = new java.util.HashMap<>();

    /**
     * Index of the highlighted tab, read by bindView in the tab adapter.
     */
    public int selectedTab = 0;
    public ArrayList<String> tabTitles = new ArrayList<String>();
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * One listener is shared by all three fragments; each passes its own stored tab type, so this
     * single instance serves every tab.
     */
    public CoinRecordFragment.PageRequestListener pageListener = new CoinRecordFragment.PageRequestListener() {
        @Override
        public void requestPage(int tabType, int page) {
            loadRecords(tabType, page);
        }
    };

    @Override
    public void initView() {
        titleText.setText("积分明细");
        pageNumbers.put(tabAll, 1);
        pageNumbers.put(tabIncome, 1);
        pageNumbers.put(tabExpense, 1);

        initTabs();
    }


    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_coin_detail);
        titleText = findViewById(R.id.head_title);
        tabGrid = findViewById(R.id.coin_record_tab);
        viewPager = findViewById(R.id.coin_record_vp);

        findViewById(R.id.head_back).setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void loadRecords(final int tabType, final int page) {
        LogUtil.logInfo(tabType + ":" + page);
        // Only the all-records request hands this activity to getIntegralRecords; income and
        // expense requests pass null.
        BaseActivity activity = null;
        if (tabType == 0) {
            activity = this;
        }
        // tabType and page are captured so the callback knows which fragment and page the reply
        // belongs to.
        ServiceApi.getInstance().getIntegralRecords(tabType, page, activity, (json, code) ->
                onRecordsResponse(tabType, page, json, code));
    }

    private void onRecordsResponse(int tabType, int page, String json, int code) {
        // Non-200 transport codes are dropped silently, and the fragment's page stays unchanged.
        if (code != 200) {
            return;
        }
        IntegralRecordGson gson = BaseApplication.getGson().fromJson(json, IntegralRecordGson.class);
        if (gson.getCode().equals("200")) {
            // An empty result on page 1 shows that tab's empty view; on a later page, e.g. page 3,
            // a bottom-reached toast is shown instead. The fragment's page is not advanced, so the
            // next bottom scroll asks for the same page again.
            if (gson.getData() == null || gson.getData().size() <= 0) {
                switch (tabType) {
                    case tabAll:
                        if (page == 1) {
                            allFragment.showEmptyView();
                        }
                        break;

                    case tabIncome:
                        if (page == 1) {
                            incomeFragment.showEmptyView();
                        }
                        break;

                    case tabExpense:
                        if (page == 1) {
                            expenseFragment.showEmptyView();
                        }
                        break;
                }
                if (page != 1) {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "到底了");
                }
                return;
            }
            switch (tabType) {
                case tabAll:
                    allFragment.onDataLoaded(gson.getData(), tabType, page);
                    break;

                case tabIncome:
                    incomeFragment.onDataLoaded(gson.getData(), tabType, page);
                    break;

                case tabExpense:
                    expenseFragment.onDataLoaded(gson.getData(), tabType, page);
                    break;
            }
        } else if (gson.getCode().equals("404")) {
            if (page != 1) {
                LogUtil.logInfo(tabType + "到底了");
            }
        }
    }

    /**
     * Builds the tab strip, then the pager; initPager ends by requesting page 1 for all three
     * tabs, so the fragments are created before any reply can arrive.
     */
    public final void initTabs() {
        initTabGrid();
        initPager();
    }

    public final void initTabGrid() {
        tabTitles.add("全部");
        tabTitles.add("收入");
        tabTitles.add("支出");

        tabAdapter = new ListBaseAdapter<String>(tabTitles, R.layout.item_coin_record_tab) {
            @Override
            public void bindView(ViewHolder holder, String title) {
                // The selected position gets 18sp theme-coloured text and a visible indicator; the
                // other tabs get 16sp grey text with the indicator removed.
                if (holder.getPosition() == selectedTab) {
                    holder.setText2(R.id.coin_record_tab_text, title);
                    holder.setTextSizeSp(R.id.coin_record_tab_text, 18);
                    holder.setTextColor2(R.id.coin_record_tab_text, getResources().getColor(R.color.theme_color));
                    holder.setVisible(R.id.coin_record_tab_indicator, View.VISIBLE);
                } else {
                    holder.setText2(R.id.coin_record_tab_text, title);
                    holder.setTextSizeSp(R.id.coin_record_tab_text, 16);
                    holder.setTextColor2(R.id.coin_record_tab_text, getResources().getColor(R.color.black_64));
                    holder.setVisible(R.id.coin_record_tab_indicator, View.GONE);
                }
            }

        };
        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting selectedTab and redrawing here highlights the tab at once;
                // setCurrentItem then triggers onPageSelected when the page changes, which writes
                // the same value again.
                selectedTab = position;
                tabAdapter.notifyDataSetChanged();
                if (fragments.size() > position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });

    }

    public final void initPager() {
        allFragment = new CoinRecordFragment();
        incomeFragment = new CoinRecordFragment();
        expenseFragment = new CoinRecordFragment();
        allFragment.setPageListener(pageListener);
        incomeFragment.setPageListener(pageListener);
        expenseFragment.setPageListener(pageListener);
        fragments.add(allFragment);
        fragments.add(incomeFragment);
        fragments.add(expenseFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the user swipes the pager instead of tapping a
                // tab.
                selectedTab = position;
                if (tabAdapter != null) {
                    tabAdapter.notifyDataSetChanged();
                }
            }
        });
        // Requests page 1 of tabs 0, 1 and 2; replies may arrive before the fragments have built
        // their views, which onDataLoaded tolerates.
        for (int i = 0; i < 3; i++) {
            loadRecords(i, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 110 reloads page 1 of every tab, which clears and refills
        // each fragment's list.
        if (requestCode == 110) {
            for (int i = 0; i < 3; i++) {
                loadRecords(i, 1);
            }
        }
    }
}
