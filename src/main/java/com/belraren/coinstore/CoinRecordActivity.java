/*
 * Shows a points history split into all, income and expense tabs. A type grid and a ViewPager hold
 * three CoinRecordFragment instances, and the pager positions match the keys 0, 1 and 2. Each
 * fragment asks for pages through a shared Callback that calls loadRecords, which sends a
 * RecordLoadRequest for that key and page. The first page of every key is loaded once the pager is
 * set up, and again after a result with request code 110.
 */
package com.belraren.coinstore;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;

import app.common.adapter.CommonAdapter;
import app.common.adapter.FragmentListAdapter;
import app.common.base.BaseActivity;
import app.common.coinstore.RecordLoadRequest;
import app.common.coinstore.RecordPageChangeListener;
import app.common.coinstore.RecordTypeAdapter;
import app.common.coinstore.RecordTypeClickListener;
import app.common.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CoinRecordActivity extends BaseActivity {
    /**
     * These keys match both the order of typeNames and the order of fragments in the pager.
     */
    public final int ALL=0,incomeType=1,expendType=2;
    /**
     * initView sets a starting page of 1 for each of the three keys.
     */
    public HashMap<Integer, Integer> hashMap = new HashMap<>();
    public int currentTab = 0;

    public ArrayList<String> typeNames = new ArrayList<>();
    public CommonAdapter<String> typeAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;
    /**
     * One callback instance is shared by all three fragments, and each fragment passes its own key
     * through it.
     */
    public CoinRecordFragment.Callback fragmentCallback = new CoinRecordFragment.Callback() {
        @Override
        public void onLoad(int key, int page) {
            loadRecords(key, page);
        }
    };
    public CoinRecordFragment allFragment, incomeFragment, expendFragment;

    public ImageView imgBack;
    public TextView tvTitle;
    public GridView gv;
    public ViewPager vpg;


    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void initView() {
        tvTitle.setText("积分明细");
        hashMap.put(0,1);
        hashMap.put(1,1);
        hashMap.put(2,1);
        setupTabs();
    }

    /**
     * The activity is passed as the last argument only for ALL; for key 1 with page 2, for
     * example, that argument is null.
     */
    public void loadRecords(final int key, final int page) {
        LogUtil.i(key + ":" + page);
        CoinRecordActivity active = null;
        if (key == ALL) {
            active = this;
        }
        new RecordLoadRequest(this,key,page).requestRecords(key,page,active);
    }

    public final void setupTabs() {
        setupTypeGrid();
        setupPager();
    }



    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coin_record);
        ButterKnife.bind(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 of every type when a result with request code 110 comes back.
        if (requestCode == 110) {
            for (int i = 0; i < 3; i++) {
                loadRecords(i, 1);
            }
        }
    }

    public final void setupTypeGrid() {
        // The order here has to match the keys ALL, incomeType and expendType.
        typeNames.add("全部");
        typeNames.add("收入");
        typeNames.add("支出");
        typeAdapter = new RecordTypeAdapter(this, typeNames, R.layout.egroup_item);
        gv.setAdapter(typeAdapter);
        gv.setOnItemClickListener(new RecordTypeClickListener(this));
    }

    public final void setupPager() {
        allFragment = new CoinRecordFragment();
        incomeFragment = new CoinRecordFragment();
        expendFragment = new CoinRecordFragment();
        // Callbacks are set before the fragments are handed to the pager adapter.
        allFragment.setCallback(fragmentCallback);
        incomeFragment.setCallback(fragmentCallback);
        expendFragment.setCallback(fragmentCallback);
        fragments.add(allFragment);
        fragments.add(incomeFragment);
        fragments.add(expendFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpg.setAdapter(pagerAdapter);
        vpg.addOnPageChangeListener(new RecordPageChangeListener(this));
        // Asks for the first page of keys 0, 1 and 2 once the pager exists.
        for (int i = 0; i < 3; i++) {
            loadRecords(i, 1);
        }
    }
}
