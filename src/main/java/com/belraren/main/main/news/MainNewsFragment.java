/*
 * Shows a horizontal strip of subcategory tabs above a container that holds one MainNewsItemFrag
 * per subcategory. setCategory fills the shared titles and fragments lists from a category bean,
 * and only the first fragment gets its news up front. initViews builds the tab adapter over that
 * same titles list and swaps fragments into the container when a tab is tapped. setCategory may
 * run before or after initViews. The null checks on fragmentManager and tabAdapter, plus the
 * first-fragment commit in setUpRecyclerView, let either order work.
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

public class MainNewsFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ArrayList<MainNewsItemFrag> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public BaseRecyclerAdapter<String> tabAdapter;
    public FragmentManager fragmentManager;
    /**
     * Index of the highlighted tab. bindItem compares every row against it, and setCategory resets
     * it to 0.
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

    /**
     * Must run after initViews has set recyclerView and fragmentManager, because both are used
     * here without null checks.
     */
    public final void setUpRecyclerView() {
        (tabAdapter = new BaseRecyclerAdapter<String>(titles, activity, R.layout.item_category) {
            @Override
            public void bindItem(BaseViewHolder holder, String listData, int pos) {
                holder.setText3(R.id.tname, listData);
                // notifyDataSetChanged rebinds every row. So the non-selected branch has to
                // restore the plain colour and background, or rows recycled from the old selection
                // would stay red.
                if (tabPosition==pos){
                    holder.setTextColor3(R.id.tname, activity.getResources().getColor(R.color.main_red));
                    holder.setBackgroundResource2(R.id.tname, R.drawable.tab_red_bg);
                }else{
                    holder.setTextColor3(R.id.tname, activity.getResources().getColor(R.color.subFontColor));
                    holder.setBackgroundResource2(R.id.tname, R.drawable.tab_bg);
                }
            }
        }).setClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                tabPosition = pos;
                // Rebinds all rows so the previous tab loses its highlight and the tapped one
                // gains it.
                tabAdapter.notifyDataSetChanged();
                // A tab with no matching fragment still gets highlighted, but the container is
                // left as it was.
                if (fragments.size() > pos)
                    fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(pos)).commit();
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(tabAdapter);
        // Covers setCategory running before the view existed: fragmentManager was null then, so
        // the first fragment could not be shown yet.
        if (fragments.size() > 0)
            fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(0)).commit();
    }

    public void setCategory(NewsCategoryGson.DataBean data) {
        if (data == null) return;
        titles.clear();
        tabPosition = 0;
        // With zero subcategories only the titles are emptied. The fragments list and the
        // container keep their previous contents.
        if(data.getSubCategories().size()>0) {

            for (int i = 0; i < data.getSubCategories().size(); i++) {
                titles.add(data.getSubCategories().get(i).getName());
            }
            fragments.clear();
            for (int j = 0; j < titles.size(); j++) {
                MainNewsItemFrag fragment = new MainNewsItemFrag();

                // Only the first subcategory's news is handed over. The others stay with loaded
                // false and fetch by categoryId in their own onStart.
                if(j==0) {
                    fragment.setItems(data.getSubCategories().get(j).getNews());
                }
                fragment.setPosition(j);
                fragment.setCategoryId(data.getSubCategories().get(j).getId());
                fragments.add(fragment);
            }
            if (fragmentManager != null) {
                // commitAllowingStateLoss lets the swap go through even when the host state has
                // already been saved.
                fragmentManager.beginTransaction().replace(R.id.myContainer, fragments.get(0)).commitAllowingStateLoss();
            }
        }
        if(tabAdapter!=null){
            tabAdapter.notifyDataSetChanged();
        }

    }
}
