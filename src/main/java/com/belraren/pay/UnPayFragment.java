/*
 * Shows the unpaid orders as a paged list and forwards each row's two buttons to an
 * OrderItemListener set by the host. Loading works like the paid list: initViews binds views,
 * builds the adapter over dataList and requests the first page from an OrderListPresenter, and
 * reaching the bottom requests the next. One button reports the row as selected for payment. The
 * other asks the host to confirm a cancel and supplies a DoneCallback that removes the row once
 * the host reports success. The host can also drop a paid order through removeOrder.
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

public class UnPayFragment extends BaseFragment {
    public int page = 1;

    public ListView listView;
    public TextView emptyText;
    public RelativeLayout emptyLayout;

    public ArrayList<OrderListGsonBean.DataBean> dataList;
    public ListBaseAdapter<OrderListGsonBean.DataBean> adapter;

    public OrderListPresenter pageLoader;
    public OrderListPresenter.OrderItemListener callback;

    public UnPayFragment() {
        // dataList is created at construction rather than in setupAdapter, so the list exists
        // before the views are built.
        dataList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initViews() {

        findViews();
        emptyText.setText("没有未付款订单");

        setupAdapter();

        pageLoader = new OrderListPresenter(activity);
        pageLoader.setCallback(new OrderListPresenter.BatchListener() {

            @Override
            public void onBatchReady(int pageNo, List<OrderListGsonBean.DataBean> list) {
                if (list.size() > 0) {
                    emptyLayout.setVisibility(View.INVISIBLE);
                    dataList.addAll(list);
                } else if (pageLoader.getCurrentPage() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                if (null != adapter) adapter.notifyDataSetChanged();
            }

        });

        int nextPage = pageLoader.getCurrentPage() + 1;
        pageLoader.reload(nextPage, "未付款");

    }

    public final void findViews() {
        View v = getView();
        listView = v.findViewById(R.id.listView);
        emptyLayout = v.findViewById(R.id.empty_layout);
        emptyText = v.findViewById(R.id.text_empty);
    }

    /**
     * Both row buttons call this listener, so it has to be set before they are tapped;
     * OrderActivity sets it while building the pager.
     */
    public void setCallback(OrderListPresenter.OrderItemListener callback) {
        this.callback = callback;
    }

    public void removeOrder(OrderListGsonBean.DataBean bean) {
        if (null != dataList) {
            // List.remove matches by equals and leaves the list unchanged when no row matches.
            dataList.remove(bean);
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupAdapter() {
        adapter = new ListBaseAdapter<OrderListGsonBean.DataBean>(dataList, R.layout.item_order_list) {
            @Override
            public void bindView(final ViewHolder holder, final OrderListGsonBean.DataBean bean) {
                holder.setAdapter2(R.id.listView2, bean.getAdapter());
                holder.setText2(R.id.text_number, "订单编号：" + bean.getId());
                holder.setText2(R.id.tv_distributionPrice, "邮费: ￥" + bean.getPostage());
                holder.setText2(R.id.tv_discount, "优惠: ￥" + bean.getDiscount());
                holder.setText2(R.id.text_total, "合计: ￥" + bean.getTotal());
                holder.setText2(R.id.text_date, "时间：" + TimeUtil.formatTimestamp(bean.getTimestamp()));
                holder.setOnClick(R.id.text_clear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the row so the host can show its amount and payment choices.
                        callback.onItemSelected(bean);
                    }
                });
                holder.setOnClick(R.id.confirmButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onItemConfirm(bean, new OrderListPresenter.DoneCallback() {
                            @Override
                            public void onComplete() {
                                // Runs only when the host reports success; removing the last row,
                                // for example, takes size to 0 and shows the empty state.
                                dataList.remove(bean);
                                adapter.notifyDataSetChanged();
                                if (dataList.size() == 0) emptyLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            }
        };

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires when scrolling stops with the final row visible, asking for the page after
                // the presenter's current one.
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {

                    int nextPage = pageLoader.getCurrentPage() + 1;
                    pageLoader.reload(nextPage,"未付款");
                    LogUtil.logInfo("未付款想加载的页数"+nextPage);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
