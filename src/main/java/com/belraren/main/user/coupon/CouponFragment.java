/*
 * Lists the user's coupons as one tab of CouponActivity, with an empty-state layout when there are
 * none. couponList is the adapter's backing list, so updateList fills it in place. Data that
 * arrives before initViews has bound the views is stored and appears once setupAdapter attaches
 * the adapter. Rows are styled by type and state, and a click on a usable coupon (state 0) opens
 * the book screen or the course screen.
 */
package com.belraren.main.user.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseFragment;
import com.belraren.bean.MyCouponGsonBean;
import com.belraren.book.BookActivity;
import com.belraren.course.CourseXActivity;

import app.adapter.ListBaseAdapter;
import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    public ArrayList<MyCouponGsonBean.DataBean> couponList = new ArrayList<>();
    public ListView listView;
    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public ListBaseAdapter<MyCouponGsonBean.DataBean> adapter;
    public final void setupAdapter() {
        // couponList is handed over as a reference, so later clear and addAll calls on it change
        // what the adapter shows after notifyDataSetChanged.
        adapter = new ListBaseAdapter<MyCouponGsonBean.DataBean>(couponList, R.layout.item_coupon) {
            @Override
            public void bindView(ViewHolder holder, MyCouponGsonBean.DataBean obj) {
                // 设置阴影
                holder.setCardShadow(R.id.card_view,
                        getResources().getColor(R.color.cgray),
                        getResources().getColor(R.color.shadow_color));

                // 通用文字绑定
                holder.setText2(R.id.tv_sort, obj.getTypeTxt() + "");
                holder.setText2(R.id.tv_applicabletype, obj.getTitle() + "");
                holder.setText2(R.id.tv_time, obj.getValidityPeriod() + "");
                holder.setText2(R.id.tv_tip, obj.getTip() + "");
                holder.setText2(R.id.tv_state, obj.getStateTxt() + "");
                holder.setTextColor2(R.id.tv_state, getResources().getColor(R.color.cQINGSE1));

                // 金额缩放 + 根据 type 调整字体大小
                if (obj.getType().equals("classes")) {
                    holder.setTextSizeSp(R.id.tv_fullprice, 28);
                } else {
                    holder.setTextSizeSp(R.id.tv_fullprice, 24);
                }
                holder.setText2(R.id.tv_fullprice,
                        TextFormatUtil.resizeAll(obj.getAmount(), 0.57f, "￥"));

                // 可用券状态
                if (obj.getState() == 0) {
                    holder.setBackgroundRes(R.id.Layout_left, R.mipmap.coupew_bj);
                    holder.setTextColor2(R.id.tv_applicabletype, getResources().getColor(R.color.content));
                    holder.setTextColor2(R.id.tv_state, getResources().getColor(R.color.cQINGSE1));
                } else {
                    holder.setBackgroundRes(R.id.Layout_left, R.mipmap.coupew_bj1);
                    holder.setTextColor2(R.id.tv_applicabletype, getResources().getColor(R.color.cRedPacket));
                    holder.setTextColor2(R.id.tv_state, getResources().getColor(R.color.cRedPacket));
                }
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only coupons with state 0 react. Type book opens BookActivity; any other type
                // opens CourseXActivity. Neither intent carries extras.
                if (couponList.get(position).getState() == 0) {
                    //去使用
                    if (couponList.get(position).getType().equals("book")) {
                        Intent intent = new Intent(activity, BookActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, CourseXActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    public void updateList(List<MyCouponGsonBean.DataBean> data) {
        // Ignores the call when data is null. Before initViews() has bound the views the data is
        // kept, and setupAdapter shows it.
        if (data == null) return;
        // emptyLayout stays null until initViews runs. In that window data is appended without
        // clearing first, so two early calls keep the rows of both.
        if (emptyLayout == null) {
            couponList.addAll(data);
            return;
        }

        // An empty reply only shows the empty layout. Rows already in couponList are neither
        // cleared nor refreshed.
        if (data.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
            couponList.clear();
            couponList.addAll(data);
            // Guards the case where the list is filled before the adapter has been built.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.lv);
        emptyLayout = getView().findViewById(R.id.newContain);
        emptyText = getView().findViewById(R.id.result);
        emptyImage = getView().findViewById(R.id.page_no_image);
        emptyText.setText("没有优惠券");
        emptyImage.setImageResource(R.mipmap.no_liuyan);
        // Runs last, after the views it uses are found, and so picks up any coupons stored before
        // this point.
        setupAdapter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }
}
