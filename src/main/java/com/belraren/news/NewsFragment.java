/*
 * Shows one paged news list with pull-to-refresh for a category id taken from the fragment
 * arguments. initView reads the arguments, builds the adapter over the list field, wires click,
 * scroll and refresh listeners that receive this fragment, and loads the first page. Each request
 * sends the category id, two stored preferences, the index as page number and a fixed page size.
 */
package com.belraren.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ListView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsListGsonBean;

import app.core.util.PrefUtil;
import app.core.adapter.BaseListAdapter;
import app.core.news.NewsFragmentAdapter;
import app.core.news.NewsFragmentItemClickListener;
import app.core.news.NewsFragmentScrollListener;
import app.core.news.NewsListRequester;
import app.core.news.NewsRefreshListener;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {
    public ListView lv_news;
    public SwipeRefreshLayout swipe;
    public Bundle bundle;
    public String lmId;
    public BaseListAdapter<NewsListGsonBean.DataBean> adapter;
    /**
     * Page number sent with each request; starts at 1.
     */
    public int index = 1;
    public ArrayList<NewsListGsonBean.DataBean> list;

    @Override
    public int getLayout() {
        return R.layout.fragment_newsifup;
    }

    public final void initList() {
        list = new ArrayList<>();
        adapter = new NewsFragmentAdapter(this, list, R.layout.item_lv_news);

        lv_news.setAdapter(adapter);
        lv_news.setOnItemClickListener(new NewsFragmentItemClickListener(this));
        lv_news.setOnScrollListener(new NewsFragmentScrollListener(this));
        loadNews();
    }

    @Override
    public void initView() {
        bundle = getArguments();
        // Arguments must exist and hold a String under lmId, otherwise this throws.
        lmId = (String) bundle.get("lmId");
        initList();
        swipe.setOnRefreshListener(new NewsRefreshListener(this));
    }

    public final void loadNews() {
        String position = PrefUtil.getString("position");
        // A missing or empty stored position falls back to a fixed default value.
        if (TextUtils.isEmpty(position)) {
            position = "广东";
        }
        // With index 1 this asks for page 1 with 10 entries.
        new NewsListRequester(this).request(lmId,
                PrefUtil.getString("leibieId"),
                position,
                String.valueOf(index),
                "10");
    }


}
