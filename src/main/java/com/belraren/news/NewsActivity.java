/*
 * Sets up a news screen with a ViewPager of fragments and a single-row horizontal RecyclerView of
 * items, then starts a request for the data. initContent inflates activity_news and binds the
 * views, so it must run before initView, which builds both adapters over lists this activity owns.
 * The fragments and list fields go to the adapters, and the listeners and requester receive the
 * activity itself, so they can all reach this shared state.
 */
package com.belraren.news;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.NewslmGsonBean;

import app.core.adapter.NewsListAdapter;
import app.core.adapter.OrderHelper;
import app.core.base.BaseActivity;
import app.core.news.BackClickListener;
import app.core.news.NewsItemClickListener;
import app.core.news.NewsPageChangeListener;
import app.core.news.NewsRequester;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {
    public int select;
    public ImageView imgBack;
    public TextView tvTitle;
    public RecyclerView rlv;
    public ViewPager vpgNews;
    public NewsListAdapter adapter;
    public OrderHelper pagerAdapter;
    public ArrayList<Fragment> fragments;
    public ArrayList<NewslmGsonBean.DataBean> list;

    @Override
    public void initView() {

        // initPager runs first so the pager adapter already exists when initRecycler starts
        // loadData at its end.
        initPager();
        initRecycler();

    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        imgBack.setOnClickListener(new BackClickListener(this));
        vpgNews.addOnPageChangeListener(new NewsPageChangeListener(this));
    }

    public final void loadData() {
        new NewsRequester(this).load();
    }

    public final void initPager() {
        fragments = new ArrayList<>();
        pagerAdapter = new OrderHelper(getSupportFragmentManager(), fragments);
        vpgNews.setAdapter(pagerAdapter);
    }

    public final void initRecycler() {
        list = new ArrayList<>();
        adapter = new NewsListAdapter(list, this, new NewsItemClickListener(this));
        // One span laid out horizontally gives a single scrolling row.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);

        loadData();
    }


}
