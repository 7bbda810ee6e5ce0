/*
 * Shows one tab's list of points records and asks its PageRequestListener for the next page when
 * the list is scrolled to the bottom. The owning activity delivers results through onDataLoaded or
 * showEmptyView. tabType and page are only updated in onDataLoaded, so the next request is one
 * past the last page that came back with data. Data may arrive before initViews, so items is
 * filled regardless, and the null checks plus setUserVisibleHint bring the screen up to date
 * later.
 */
package com.belraren.main.main.coinstore;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.IntegralRecordGson;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细Item页面
 */

public class CoinRecordFragment extends BaseFragment {
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public ListView listView;

    public int tabType = 0;
    public int page = 1;
    public ArrayList<IntegralRecordGson.DataBean> items = new ArrayList<IntegralRecordGson.DataBean>();
    public ListBaseAdapter<IntegralRecordGson.DataBean> adapter;
    public PageRequestListener pageListener;
    @Override
    public int getLayoutId() {
        return R.layout.frag_coin_record;
    }

    @Override
    public void initViews() {
        emptyLayout = getView().findViewById(R.id.empty_view);
        emptyText = getView().findViewById(R.id.empty_text);
        listView = getView().findViewById(R.id.coin_record_list);

        initList();

        emptyText.setText("暂无积分明细");
    }


    public final void initList() {
        adapter = new ListBaseAdapter<IntegralRecordGson.DataBean>(items, R.layout.item_coin_record) {
            @Override
            public void bindView(ViewHolder holder, IntegralRecordGson.DataBean record) {
                holder.setText2(R.id.coin_record_title, record.getTitle());
                holder.setText2(R.id.coin_record_time, record.getDate() + "");
                // Action 1 is shown as a gain, with a plus sign in the theme colour; every other
                // action value is shown with a minus sign in grey.
                if (record.getAction() == 1) {
                    holder.setTextColor2(R.id.coin_record_amount, activity.getResources().getColor(R.color.theme_color));
                    holder.setText2(R.id.coin_record_amount, "+" + record.getValue());
                } else {
                    holder.setTextColor2(R.id.coin_record_amount, activity.getResources().getColor(R.color.black_99));
                    holder.setText2(R.id.coin_record_amount, "-" + record.getValue());
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Fires only once scrolling has stopped with the last row visible.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 触底

                        if (items.size() >= 10 && pageListener != null) {
                            // Paging needs at least 10 loaded rows in total; e.g. once page 2 has
                            // loaded, this requests page 3 for the stored tab type.
                            int newPage = page + 1;
                            pageListener.requestPage(tabType, newPage);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setPageListener(PageRequestListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageRequestListener {
        void requestPage(int tabType, int page);
    }

    public void onDataLoaded(List<IntegralRecordGson.DataBean> data, int tabType, int page) {
        this.tabType = tabType;
        this.page = page;
        if (data != null) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.INVISIBLE);
            }
            // Page 1 replaces the list and later pages append: page 1 with 10 rows, then page 2
            // with 10 rows, leaves 20 items.
            if (page == 1) {
                items.clear();
            }
            items.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is only non-null after initViews, which sets emptyLayout first, so the unguarded
        // calls below run only with the views bound; this catches up on data that arrived before
        // the views existed.
        if (isVisibleToUser && adapter != null) {
            if(items.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.INVISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
