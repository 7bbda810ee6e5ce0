/*
 * Shows the paid orders as a paged list. initViews binds the views, builds the adapter over
 * dataList and then asks an OrderListPresenter for the first page under the paid status string.
 * Each batch the presenter returns is appended, and scrolling to the bottom asks for the next
 * page. Rows show order details with the action buttons hidden, and OrderActivity can push a newly
 * paid order to the top through addOrder.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.OrderListGsonBean;

import app.adapter.ListBaseAdapter;
import app.order.OrderListPresenter;
import app.util.LogUtil;
import app.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HasPayFragment extends BaseFragment {

    public int page = 1;

    public ListView listView;
    public TextView emptyText;
    public RelativeLayout emptyLayout;

    public ArrayList<OrderListGsonBean.DataBean> dataList;
    public ListBaseAdapter<OrderListGsonBean.DataBean> adapter;

    public OrderListPresenter pageLoader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initViews() {
        // findViews must run before setupAdapter, which sets the adapter and scroll listener on
        // listView; it reads getView(), so this only works once the fragment's view exists.
        findViews();
        emptyText.setText("没有已付款订单");

        setupAdapter();

        pageLoader = new OrderListPresenter(activity);
        pageLoader.setCallback(new OrderListPresenter.BatchListener() {
            @Override
            public void onBatchReady(int pageNo, List<OrderListGsonBean.DataBean> list) {
                // A non-empty batch is appended and hides the empty state; an empty batch shows it
                // only when the presenter reports page 0, so an empty later page leaves the rows
                // already loaded on screen.
                if (list.size() > 0) {
                    emptyLayout.setVisibility(View.INVISIBLE);
                    dataList.addAll(list);
                } else if (pageLoader.getCurrentPage() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                if (null != adapter) {adapter.notifyDataSetChanged();}
            }
        });

        // The first request is for the page after the presenter's current one, the same rule the
        // scroll listener uses.
        int nextPage = pageLoader.getCurrentPage() + 1;
        pageLoader.reload(nextPage, "已付款");
    }

    public final void findViews() {
        View v = getView();
        listView = v.findViewById(R.id.listView);
        emptyLayout = v.findViewById(R.id.empty_layout);
        emptyText = v.findViewById(R.id.text_empty);
    }

    public void addOrder(OrderListGsonBean.DataBean bean) {
        if (null != dataList) {
            // Index 0 puts the newly paid order at the top instead of after the loaded pages.
            dataList.add(0, bean);
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupAdapter() {
        dataList = new ArrayList<>();
        adapter = new ListBaseAdapter<OrderListGsonBean.DataBean>(dataList, R.layout.item_order_list) {
            @Override
            public void bindView(final ViewHolder holder, final OrderListGsonBean.DataBean bean) {
                holder.setAdapter2(R.id.listView2, bean.getAdapter());
                holder.setText2(R.id.text_number, "订单编号：" + bean.getId());
                holder.setText2(R.id.tv_distributionPrice, "邮费: ￥" + bean.getPostage());
                holder.setText2(R.id.tv_discount, "优惠: ￥" + bean.getDiscount());
                // Paid rows share the item layout with the unpaid list but hide its two action
                // buttons and show the status label instead.
                holder.setVisible(R.id.text_clear, View.INVISIBLE);
                holder.setVisible(R.id.confirmButton, View.INVISIBLE);
                holder.setVisible(R.id.pay_status, View.VISIBLE);
                holder.setText2(R.id.text_date, "时间：" + TimeUtil.formatTimestamp(bean.getTimestamp()));
                holder.setText2(R.id.text_total, "合计: ￥" + bean.getTotal());
            }
        };

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires once scrolling stops with the final row visible; with a current page of 2
                // this requests page 3.
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {

                    int nextPage = pageLoader.getCurrentPage() + 1;
                    pageLoader.reload(nextPage, "已付款");
                    LogUtil.logInfo("已支付想加载的页数" + nextPage);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }
}
