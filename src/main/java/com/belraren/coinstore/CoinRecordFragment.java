/*
 * Shows one type of points record as a list, with an empty-state view. updateRecords replaces the
 * list contents for page 1 and appends for later pages, then refreshes the adapter. When the
 * fragment becomes visible, the empty view is shown or hidden based on the list size. The host
 * supplies the Callback that is used to ask for pages.
 */
package com.belraren.coinstore;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.IntegralRecordGson;

import app.common.adapter.CommonAdapter;
import app.common.coinstore.RecordListAdapter;
import app.common.coinstore.RecordScrollListener;

import java.util.ArrayList;
import java.util.List;

public class CoinRecordFragment extends BaseFragment {
    public RelativeLayout reZero;
    public TextView tvZero;
    public ListView lv;

    public Callback callback;
    public CommonAdapter<IntegralRecordGson.DataBean> adapter;
    /**
     * key and page hold the values from the last updateRecords call and start at 0 and 1.
     */
    public int key = 0, page = 1;
    public ArrayList<IntegralRecordGson.DataBean> list = new ArrayList<>();


    @Override
    public void initView() {
        setupListView();
        tvZero.setText("暂无积分明细");
    }

    /**
     * The null check makes this safe to call before views are bound or after they are cleared.
     */
    public void showEmpty() {
        if (reZero != null) {
            reZero.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is non-null only after initView, so reZero is only read here once views have
        // been bound.
        if (isVisibleToUser && adapter != null) {
            if (list.size() == 0) {
                reZero.setVisibility(View.VISIBLE);
            } else {
                reZero.setVisibility(View.INVISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public final void setupListView() {
        adapter = new RecordListAdapter(this, list, R.layout.coin_record_item);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new RecordScrollListener(this));
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_worksh_record;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onLoad(int type, int page);
    }

    /**
     * key and page are stored even when list is null; in that case the contents stay as they were.
     * Example: with 10 rows held, page 2 with 10 items gives 20 rows, while page 1 with 5 items
     * gives 5 rows.
     */
    public void updateRecords(List<IntegralRecordGson.DataBean> list, int key, int page) {
        this.key = key;
        this.page = page;
        if (null != list) {
            // Any non-null list hides the empty view, including an empty one.
            if (reZero != null) {
                reZero.setVisibility(View.INVISIBLE);
            }
            if (page == 1) {
                this.list.clear();
            }
            this.list.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
