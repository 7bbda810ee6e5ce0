/*
 * Shows wallet income records as a pull-to-refresh list. initViews binds the views, attaches the
 * adapter and starts the first load. Each load requests the current page, and onRecordsResult
 * appends the rows, advances page and switches between the list and the empty view. A refresh
 * resets to page 1, clears the rows and bumps loadGeneration so that stale replies are dropped.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.WalletRecordListGsonBean;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;

import java.util.ArrayList;

public class PurseAFragment extends BaseFragment
{

    public RelativeLayout emptyView;               //空页面
    public ImageView emptyImage;                   //空页面图片
    public TextView emptyText;                     //空页面提示
    public ListView recordListView;                //列表
    public SwipeRefreshLayout refreshLayout;       //刷新布局

    public int page = 1;                           //页码
    public ArrayList<WalletRecordListGsonBean.DataBean> recordList = new ArrayList<>(); //记录列表
    public ListBaseAdapter<WalletRecordListGsonBean.DataBean> adapter;
    // Bumped by a refresh, so that responses to requests made before it are ignored.
    private int loadGeneration;

    @Override
    public int getLayoutId()
    {

        return R.layout.item_drawing_record;
    }

    @Override
    public void initViews()
    {

        emptyView = getView().findViewById(R.id.mEmptyView);
        emptyImage = getView().findViewById(R.id.mImageView8);
        emptyText = getView().findViewById(R.id.mTextView40);
        recordListView = getView().findViewById(R.id.mListView);
        refreshLayout = getView().findViewById(R.id.mSwipeRefreshLayout);

        setupAdapter();

        emptyImage.setImageResource(R.mipmap.image29);
        emptyText.setText("暂时没有收益记录");

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // page returns to 1 to match the emptied list. Notifying right away clears the
                // visible rows before the new reply arrives.
                page = 1;
                loadGeneration++;
                recordList.clear();
                adapter.notifyDataSetChanged();
                loadRecords();
            }
        });
        loadRecords();
    }

    /**
     * 记录列表回调
     */
    private void onRecordsResult(String responseBody, int responseCode) {

        if (responseCode == 200) {

            WalletRecordListGsonBean gsonBean = BaseApplication.getGson().fromJson(responseBody, WalletRecordListGsonBean.class);

            // page advances only when a non-empty list comes back, so an empty or failed reply
            // leaves the next request on the same page.
            if (gsonBean.getCode().equals("200") && null != gsonBean.getData() && gsonBean.getData().size() > 0) {
                recordList.addAll(gsonBean.getData());
                page++;
            }
        }

        // Visibility is decided from the accumulated list, not from this reply. A failed reply
        // right after a refresh therefore shows the empty view, while failures with rows already
        // loaded keep them visible.
        if (recordList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            recordListView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * 收益记录列表
     */
    public final void loadRecords()
    {

        // Example: a request is sent while the generation is 0, then a refresh raises it to 1 and
        // sends a new one. The old reply compares 0 with 1 and is discarded, so its rows cannot
        // mix into the refreshed list.
        final int generation = loadGeneration;
        ApiClient3.getInstance().getWalletRecordList(1, page, (body, code) -> {
            if (generation == loadGeneration)
                onRecordsResult(body, code);
        });
    }

    /**
     * 设置列表适配器（单次设置）
     */
    public final void setupAdapter() {

        adapter = new ListBaseAdapter<WalletRecordListGsonBean.DataBean>(recordList, R.layout.item_purse_income){

            @Override
            public void bindView(ViewHolder viewHolder, WalletRecordListGsonBean.DataBean dataBean) {

                viewHolder.setText2(R.id.mTextView27,dataBean.getNote()+"");
                viewHolder.setTextColor2(R.id.mTextView27,getResources().getColor(R.color.color_8492FF));
                viewHolder.setText2(R.id.mDateTextView,dataBean.getCreatDate());
                viewHolder.setText2(R.id.mTextView25,dataBean.getMoney());
            }
        };
        recordListView.setAdapter(adapter);
    }

}
