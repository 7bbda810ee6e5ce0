/*
 * Hosts a two-page message screen whose pager and a grid of two titles are set up in initView,
 * both in the same order. Fragment A gets this activity through setCallback and fragment B through
 * setParent, so either page can reach it as an ActivityProvider. Through that interface they call
 * getActivity for a Context, or mark to send a code together with the stored "sign" preference.
 * The views used here are assigned by ButterKnife.bind in initContent, so initContent must run
 * before initView.
 */
package com.belraren.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import e.a.C.ActivityProvider;
import e.a.C.MsgGridAdapter;
import e.a.C.MsgGridItemClickListener;
import e.a.C.MsgPageChangeListener;
import e.a.C.MsgSignRequest;
import e.a.D.PrefUtil;
import e.a.a.OrderHelper;
import e.a.a.BaseListAdapter;
import e.a.c.BaseActivity;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity implements View.OnClickListener, ActivityProvider {
    public ImageView imgBack;
    public TextView tvTitle;
    public RelativeLayout top;
    public GridView gv;
    public View vv;
    public ViewPager vpgMsg;
    public ArrayList<Fragment> fragments;
    public BaseListAdapter<String> gridAdapter;
    public OrderHelper pagerAdapter;
    public ArrayList<String> titles;
    /**
     * Starts at 1, so the pager opens on the second page (MsgBFragment) rather than the first.
     */
    public int select = 1;//已选中的下标

    @Override
    public void initContent() {
        setContentView(R.layout.activity_msg);
        // Fills imgBack, gv, vpgMsg and the other view fields; initView dereferences them right
        // away.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initPager();
        initGrid();
        imgBack.setOnClickListener(this);
    }

    @Override
    public void mark(int code) {
        // Sends the given code with the current "sign" preference value; fragments reach this
        // through the ActivityProvider reference they were handed.
        new MsgSignRequest(this).request(code, PrefUtil.getString("sign"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    public final void initGrid() {
        titles = new ArrayList<>();
        titles.add("系统消息");
        titles.add("答疑消息");
        // Titles go in at indexes 0 and 1, the same order as the pages added in initPager.
        gridAdapter = new MsgGridAdapter(this, titles, R.layout.item_msg);
        gv.setAdapter(gridAdapter);
        gv.setOnItemClickListener(new MsgGridItemClickListener(this));
    }

    public final void initPager() {
        fragments = new ArrayList<>();
        MsgAFragment msgAFragment = new MsgAFragment();
        MsgBFragment msgBFragment = new MsgBFragment();
        msgAFragment.setCallback(this);
        msgBFragment.setParent(this);
        fragments.add(msgAFragment);
        fragments.add(msgBFragment);
        pagerAdapter = new OrderHelper(getSupportFragmentManager(), fragments);
        vpgMsg.setAdapter(pagerAdapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive whichever page
        // is shown.
        vpgMsg.setCurrentItem(select);
        vpgMsg.setOffscreenPageLimit(1);
        vpgMsg.addOnPageChangeListener(new MsgPageChangeListener(this));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
