/*
 * Shows a horizontal strip of news subcategory names, with one child MainNewsItemFrag per
 * subcategory placed in a container through the child fragment manager. bindCategories rebuilds
 * both the names and the child fragments from the category data, handing news only to the first
 * child; the others load their own news when started. The first child is shown by initTabs if data
 * arrived before the view existed, and by bindCategories if the manager already exists. Tab clicks
 * go to NewsCategoryClickListener, which is handed this fragment.
 */
package com.belraren.main;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsCategoryGson;

import app.common.adapter.BaseRecyclerAdapter;
import app.common.main.NewsCategoryAdapter;
import app.common.main.NewsCategoryClickListener;

import java.util.ArrayList;

public class MainNewsFragment extends BaseFragment {
    public ArrayList<MainNewsItemFrag> itemFragments=new ArrayList<>();
    /**
     * Index of the selected tab, starting at the first one.
     */
    public int select=0;
    public RecyclerView rlv;
    public ArrayList<String> categoryNames=new ArrayList<>();
    public BaseRecyclerAdapter<String> titleAdapter;
    /**
     * Null until initView runs, which is why bindCategories checks it first.
     */
    public FragmentManager manager;

    @Override
    public int getLayout() {
        return 2131493092;
    }
    @Override
    public void initView() {
        manager=getChildFragmentManager();
        initTabs();
    }

    public final void initTabs(){
        titleAdapter=new NewsCategoryAdapter(this,categoryNames,activity,2131493281);
        titleAdapter.setOnItemClickListener(new NewsCategoryClickListener(this));
        // A one-row horizontal staggered grid, used as a scrolling tab strip.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(titleAdapter);
        // Covers data bound before the view was created.
        if (itemFragments.size()>0){
            manager.beginTransaction().replace(2131296794,itemFragments.get(0)).commit();
        }
    }

    /**
     * A null argument changes nothing.
     */
    public void bindCategories(NewsCategoryGson.DataBean data){
        if (data!=null){
            categoryNames.clear();
            // With no subcategories the names are cleared, but the old child fragments stay in
            // place and nothing is replaced.
            if (data.getSubCategories().size()>0){
                for (int i =0;i<data.getSubCategories().size();i++){
                    categoryNames.add(data.getSubCategories().get(i).getName());
                }
                itemFragments.clear();
                for (int i=0;i<categoryNames.size();i++){
                    MainNewsItemFrag frag=new MainNewsItemFrag();
                    if (i==0){//先加载第一个
                        frag.setNews(data.getSubCategories().get(i).getNews());
                    }
                    frag.setIndex(i);
                    frag.setCategoryId(data.getSubCategories().get(i).getId());
                    itemFragments.add(frag);
                }
                // commitAllowingStateLoss lets this commit go through even when it runs after the
                // fragment's state has been saved.
                if (manager!=null) manager.beginTransaction().replace(2131296794,itemFragments.get(0)).commitAllowingStateLoss();
            }
            if (titleAdapter!=null) titleAdapter.notifyDataSetChanged();
        }
    }
}
