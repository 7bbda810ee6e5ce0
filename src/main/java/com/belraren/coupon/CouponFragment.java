/*
 * Lists one group of coupons in a list view and shows an empty-state panel when a result has none.
 * initView sets the panel's text and image and attaches a CouponAdapter over couponList; setData
 * later swaps the list's contents in place and tells the adapter to refresh.
 */
package com.belraren.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.MyCouponGsonBean;

import app.core.adapter.BaseListAdapter;
import app.core.coupon.CouponAdapter;
import app.core.coupon.CouponItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    public ListView lv;
    public ArrayList<MyCouponGsonBean.DataBean> couponList = new ArrayList<>();
    public BaseListAdapter<MyCouponGsonBean.DataBean> adapter;
    public RelativeLayout reZero;
    public TextView tvZero;
    public ImageView imgZero;

    @Override
    public int getLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        tvZero.setText("\u6ca1\u6709\u4f18\u60e0\u5238");
        imgZero.setImageResource(R.mipmap.nooredr);
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new CouponAdapter(this, couponList, R.layout.item_coupon);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new CouponItemClickListener(this));
    }

    public void setData(List<MyCouponGsonBean.DataBean> list) {
        // A null list, or views not bound yet, leave both the list and the panel as they were.
        if (list == null || reZero==null) return;
        if (list.size() == 0) {
            // An empty result only reveals the panel; items already in couponList stay.
            reZero.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the panel but keeps its space in the layout.
            reZero.setVisibility(View.INVISIBLE);
            // Clearing and refilling keeps the same list object that was handed to the adapter.
            couponList.clear();
            couponList.addAll(list);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
}
