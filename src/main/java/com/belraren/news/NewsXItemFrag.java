/*
 * Lists news entries for one subcategory and opens a chosen entry's URL in WebActivity. The
 * category id must be set through setCategoryId before the fragment starts, because onStart then
 * requests the current page using BaseApplication.typeId. The adapter, the click and scroll
 * listeners and the requester all receive this fragment, so they share its items, page and loaded
 * fields.
 */
package com.belraren.news;

import android.content.Intent;
import android.widget.ListView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsListGsonBean;
import com.belraren.main.WebActivity;

import app.core.util.LogUtil;
import app.core.adapter.BaseListAdapter;
import app.core.news.ItemFragAdapter;
import app.core.news.ItemFragItemClickListener;
import app.core.news.ItemFragRequester;
import app.core.news.ItemFragScrollListener;

import java.util.ArrayList;

public class NewsXItemFrag extends BaseFragment {


    public ListView lvNews;

    public int index = 0;
    public ArrayList<NewsListGsonBean.DataBean> items = new ArrayList<>();
    public BaseListAdapter<NewsListGsonBean.DataBean> adapter;
    /**
     * -1 means no category yet; onStart skips loading while it holds.
     */
    public int categoryId = -1;
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_news_item;
    }

    @Override
    public void initView() {
        initList();
    }


    public final void initList() {
        adapter = new ItemFragAdapter(this, items, R.layout.item_lv_news);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener(new ItemFragItemClickListener(this));
        lvNews.setOnScrollListener(new ItemFragScrollListener(this));
    }

    public void setCategoryId(int id) {
        categoryId = id;
    }

    public final void openUrl(String url) {
        // A null or empty URL opens nothing.
        if (null != url && !url.equals("")) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    public boolean loaded = false;

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.info("newsStar" + index + ":" + loaded + ":" + categoryId);
        // This runs on every start, so coming back to this fragment requests again unless loaded
        // is true.
        if (!loaded && categoryId != -1) {
            loadPage(categoryId);
        }

    }

    public final void loadPage(int categoryId) {
        new ItemFragRequester(this).request(BaseApplication.typeId, categoryId, page);
    }




}
