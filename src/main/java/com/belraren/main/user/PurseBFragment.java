/*
 * Loads wallet records from ApiClient3 one page at a time into dataList and shows them through a
 * list adapter, switching to an empty-state layout when no rows are held. initViews binds the
 * views, builds the adapter and starts the first load. A swipe refresh calls reload, which resets
 * the page counter, clears the list and loads again. Each request captures loadGeneration, so a
 * reply that arrives after a reload is dropped. page advances only when a reply brings rows.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.AdapterView;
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
import app.ui.misc.CompletionListener;
import app.api.ApiClient3;

import java.util.ArrayList;

/**
 * Page of withdrawal records with pull-to-refresh. dataList is the adapter's own backing list, so it
 * is only ever cleared or appended in place, never reassigned.
 */
public class PurseBFragment extends BaseFragment {
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    public ListView listView;
    public ArrayList<WalletRecordListGsonBean.DataBean> dataList = new ArrayList<>();
    public ListBaseAdapter<WalletRecordListGsonBean.DataBean> adapter;
    public SwipeRefreshLayout refreshLayout;
    public CompletionListener listener;
    /**
     * Next page to request. It starts at 1, and reload sets it back to 1.
     */
    public int page = 1;
    // Bumped by reload(), so that responses to requests made before it are ignored.
    private int loadGeneration;

    @Override
    public void initViews() {
        emptyLayout = getView().findViewById(R.id.newContain);
        emptyImage = getView().findViewById(R.id.page_no_image);
        emptyText = getView().findViewById(R.id.result);
        listView = getView().findViewById(R.id.lv);
        refreshLayout = getView().findViewById(R.id.swipe_layout);
        // Must run after listView is found, because initAdapter calls setAdapter on it. It must
        // also run before loadRecords, whose reply handler calls adapter.notifyDataSetChanged.
        initAdapter();
        emptyImage.setImageResource(R.mipmap.no_shouyi);
        emptyText.setText("暂时没有提现记录");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        loadRecords();
    }

    // 加载提现列表
    public final void loadRecords() {
        // Captures the generation at request time. For example, a request sent at generation 0
        // whose reply arrives after a reload has moved it to 1 is ignored, so stale rows are not
        // appended to the freshly cleared list.
        final int generation = loadGeneration;
        ApiClient3.getInstance().getWalletRecordList(2, page, (response, code) -> {
            if (generation == loadGeneration)
                handleRecordResult(response, code);
        });
    }

    // 判断加载结果
    private void handleRecordResult(String response, int code) {
        if (code == 200) {
            // Reached only for HTTP 200. The body's own code field must also equal the string 200
            // before any rows are taken.
            WalletRecordListGsonBean res = BaseApplication.getGson().fromJson(response, WalletRecordListGsonBean.class);
            if (res.getCode().equals("200")) {
                if (res.getData() != null && res.getData().size() > 0) {
                    dataList.addAll(res.getData());
                    // Advances only when rows arrived, so an empty page is asked for again next
                    // time. After page 1 returns ten rows, page becomes 2; an empty page 2 leaves
                    // it at 2.
                    page++;
                }
            }
        }
        // Runs even when the request failed, so the empty layout reflects whatever rows are
        // already held. The refresh indicator is cleared whenever it is showing.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<WalletRecordListGsonBean.DataBean>(dataList, R.layout.item_purse1) {
            @Override
            public void bindView(ViewHolder holder, WalletRecordListGsonBean.DataBean record) {
                // The status text goes into the order_add_time view. Its color is c2d when the
                // trimmed status equals 申请中, and content for any other status.
                holder.setText2(R.id.order_add_time, record.getStatus() + "");
                holder.setText2(R.id.order_date, record.getCreatDate());
                holder.setText2(R.id.order_money, record.getMoney());
                if (record.getStatus().trim().equals("申请中"))
                    holder.setTextColor2(R.id.order_add_time, getResources().getColor(R.color.c2d));
                else
                    holder.setTextColor2(R.id.order_add_time, getResources().getColor(R.color.content));

            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row click, whatever its position, just notifies the listener if one is
                // set.
                if (listener != null)
                    listener.onComplete();
            }
        });
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    public void reload() {
        // The generation bump before loadRecords makes any reply still in flight for the old list
        // be dropped. Clearing followed by notifyDataSetChanged empties the screen at once, before
        // the new page arrives.
        page = 1;
        loadGeneration++;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purse1;
    }
}
