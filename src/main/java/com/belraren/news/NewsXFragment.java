/*
 * Shows a horizontal row of subcategory titles above a child container that holds one
 * NewsXItemFrag per subcategory. setCategories fills titles and itemFragments from a category bean
 * and may run before or after initView. The null checks on manager and adapter let whichever runs
 * second put the first subcategory's fragment on screen. Item clicks go to a listener that
 * receives this fragment.
 */
package com.belraren.news;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsCategoryGson;

import app.core.adapter.RecyclerBaseAdapter;
import app.core.news.NewsXAdapter;
import app.core.news.NewsXItemClickListener;

import java.util.ArrayList;

public class NewsXFragment extends BaseFragment {

    public RecyclerView rlv;

    public ArrayList<NewsXItemFrag> itemFragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public int select = 0;
    public RecyclerBaseAdapter<String> adapter;
    public FragmentManager manager;

    @Override
    public int getLayout() {
        return R.layout.fragment_news_x;
    }

    @Override
    public void initView() {
        // The child manager nests the item fragments inside this fragment's own view.
        manager = getChildFragmentManager();
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new NewsXAdapter(this, titles, activity, R.layout.item_tv_news_category);
        adapter.setOnItemClickListener(new NewsXItemClickListener(this));

        rlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);
        if (itemFragments.size() > 0) {
            manager.beginTransaction().replace(R.id.fv_news_item, itemFragments.get(0)).commit();
        }

    }

    public void setCategories(NewsCategoryGson.DataBean data) {
        if (data != null) {
            titles.clear();
            // titles is cleared and refilled in place, so the list object given to the adapter
            // stays the same one.
            for (int i = 0; i < data.getSubCategories().size(); i++) {
                titles.add(data.getSubCategories().get(i).getName());
            }
            itemFragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                NewsXItemFrag f = new NewsXItemFrag();
                // For 3 subcategories this builds 3 fragments, the i-th carrying the i-th
                // subcategory id, in the same order as titles.
                f.setCategoryId(data.getSubCategories().get(i).getId());
                itemFragments.add(f);
            }
            // With no subcategories no transaction runs, and the container keeps whatever it
            // showed before.
            if (manager != null && itemFragments.size() > 0) {
                manager.beginTransaction().replace(R.id.fv_news_item, itemFragments.get(0)).commit();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
