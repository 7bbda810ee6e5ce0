/*
 * Same tab-and-container layout as MainNewsFragment, used as one ViewPager page of NewsXActivity.
 * Each subcategory maps to a NewsXItemFrag that loads its own paged news by id. setCategory passes
 * only the subcategory id and no prefetched news. Null checks let setCategory run before or after
 * initViews, and setUpRecyclerView shows the first fragment if the list was already built.
 */
package com.belraren.main.main.news;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.NewsCategoryGson;
import com.belraren.main.R;

import app.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class NewsXFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ArrayList<NewsXItemFrag> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public BaseRecyclerAdapter<String> tabAdapter;
    public FragmentManager fragmentManager;
    /**
     * Index of the highlighted tab, shared by the click handler and bindItem and reset to 0 by
     * setCategory.
     */
    public int tabPosition=0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.rv);
        fragmentManager = getChildFragmentManager();
        setUpRecyclerView();
    }

    public final void setUpRecyclerView() {
        (tabAdapter = new BaseRecyclerAdapter<String>(titles, activity, R.layout.item_category) {
            @Override
            public void bindItem(BaseViewHolder holder, String listData, int pos) {
                holder.setText3(R.id.tname, listData);
                // The selected tab uses the primary colour with btn_bg. Every other row is
                // restored to the plain style, since each notify rebinds all rows.
                if (tabPosition==pos){
                    holder.setTextColor3(R.id.tname, activity.getResources().getColor(R.color.colorPrimary));
                    holder.setBackgroundResource2(R.id.tname, R.drawable.btn_bg);
                }else{
                    holder.setTextColor3(R.id.tname, activity.getResources().getColor(R.color.subFontColor));
                    holder.setBackgroundResource2(R.id.tname, R.drawable.tab_normal_bg);
                }
            }
        }).setClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                tabPosition=pos;
                // Rebinds every row so only the tapped tab stays highlighted.
                tabAdapter.notifyDataSetChanged();
                // A tapped tab with no matching fragment changes the highlight only.
                if (fragments.size() > pos)
                    fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(pos)).commit();
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tabAdapter);
        // Shows the first page when setCategory ran before the view existed and fragmentManager
        // was still null.
        if (fragments.size() > 0)
            fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(0)).commit();
    }

    public void setCategory(NewsCategoryGson.DataBean data) {
        if (data == null) return;
        titles.clear();
        for (int i = 0; i < data.getSubCategories().size(); i++) {
            titles.add(data.getSubCategories().get(i).getName());
        }
        fragments.clear();
        tabPosition=0;
        // One fragment per title, in the same order, so tab pos always matches fragments.get(pos).
        for (int j = 0; j < titles.size(); j++) {
            NewsXItemFrag fragment = new NewsXItemFrag();
            // setPosition stores this subcategory id as the fragment's categoryId, which its
            // onStart uses to fetch.
            fragment.setPosition(data.getSubCategories().get(j).getId());
            fragments.add(fragment);
        }
        // Skipped when there are no subcategories, because fragments is then empty.
        if (fragmentManager != null && fragments.size() > 0) {
            fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(0)).commit();
        }
        if(tabAdapter!=null){
            tabAdapter.notifyDataSetChanged();
        }

    }
}
