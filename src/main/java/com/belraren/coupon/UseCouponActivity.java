/*
 * Shows coupons passed in the intent's "list" extra, with a row for choosing no coupon.
 * initContentView binds the views, reads the list and sets the check image by whether any coupon
 * is already checked. initView sets the title, the card's shadow colours and a UseCouponAdapter
 * over couponList. The no-coupon row closes the screen with result code 12.
 */
package com.belraren.coupon;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;
import com.belraren.cardutil.CardUtils;
import com.belraren.view.MyListView;

import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.coupon.UseCouponAdapter;
import app.core.coupon.UseCouponItemClickListener;

import java.util.ArrayList;

public class UseCouponActivity extends BaseActivity {
    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgSelect;
    public RelativeLayout reUnselect;
    public CardView card;
    public MyListView lv;
    public ArrayList<ConfirmOrderGsonBean.DataBean.UserCouponsBean> couponList = new ArrayList<>();
    public BaseListAdapter<ConfirmOrderGsonBean.DataBean.UserCouponsBean> adapter;

    @Override
    public void initView() {
        tvTitle.setText("\u4f18\u60e0\u5238");
        CardUtils.setCardShadowColor(card, getResources().getColor(R.color.Cb2b2b2),
                getResources().getColor(R.color.clear));

        initAdapter();
    }

    public final void initAdapter() {
        // The adapter is handed whatever list couponList refers to at this call, so the list read
        // from the intent must be assigned before this runs to be the one passed in.
        adapter = new UseCouponAdapter(this, couponList, R.layout.item_usecoupon);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new UseCouponItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        // Without the extra, couponList stays the empty list and the check image is left
        // unchanged.
        if (getIntent().getSerializableExtra("list") != null) {
            couponList = (ArrayList<ConfirmOrderGsonBean.DataBean.UserCouponsBean>) getIntent().getSerializableExtra("list");
            // Stays true for a null list or when no coupon is checked; the loop stops at the first
            // checked one. Example: three coupons with only the second checked stop at index 1 and
            // show gouxuan1.
            boolean unSelected = true;
            if (couponList != null)
                for (int i = 0; i < couponList.size(); i++) {
                    if (couponList.get(i).isChecked()) {
                        unSelected = false;
                        break;
                    }
                }
            if (unSelected)
                imgSelect.setImageResource(R.mipmap.gouxuan0);
            else
                imgSelect.setImageResource(R.mipmap.gouxuan1);
        }
    }

    @OnClick({R.id.imgBack, R.id.reUnselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.reUnselect:
                // Result code 12 goes back with no data intent, then the activity closes.
                setResult(12);
                finish();
                break;
        }
    }
}
