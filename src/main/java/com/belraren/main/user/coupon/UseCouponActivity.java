/*
 * Lets the user pick a coupon from a list passed in the launching intent and reports the choice
 * through the activity result. loadParams binds the views, wires the back and confirm buttons,
 * replaces couponList with the intent's list and sets stateIcon from whether any coupon in it is
 * checked. initView then builds the adapter over that list. Tapping a usable coupon that is not
 * yet checked returns result code 11 with its id, and the confirm button returns 12 with no data.
 */
package com.belraren.main.user.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belraren.R;
import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class UseCouponActivity extends BaseActivity {
    public ArrayList<ConfirmOrderGsonBean.DataBean.UserCouponsBean> couponList = new ArrayList<>();
    public MyListView listView;
    public ListBaseAdapter<ConfirmOrderGsonBean.DataBean.UserCouponsBean> adapter;
    public ImageView backButton, stateIcon;
    public TextView titleView;
    public CardView cardView;
    public final void setupAdapter() {
        // The adapter keeps whichever list couponList refers to at this moment, so it must be
        // built after loadParams has swapped in the intent's list.
        adapter = new ListBaseAdapter<ConfirmOrderGsonBean.DataBean.UserCouponsBean>(couponList, R.layout.item_use_coupon) {
            @Override
            public void bindView(ViewHolder holder, ConfirmOrderGsonBean.DataBean.UserCouponsBean obj) {
                holder.setCardShadow(R.id.card_view,
                        getResources().getColor(R.color.cgray),
                        getResources().getColor(R.color.shadow_color));
                // Unlike the coupon tab, this screen prefixes the ￥ sign to the amount before
                // resizeAll is applied.
                holder.setText2(R.id.tv_fullprice,
                        TextFormatUtil.resizeAll("￥" + obj.getAmount(), 0.57f, "￥"));

                holder.setText2(R.id.tv_sort,obj.getTypeTxt() + "");
                holder.setText2(R.id.tv_applicabletype, obj.getTitle() + "");
                holder.setText2(R.id.tv_time, obj.getValidityPeriod() + "");
                holder.setText2(R.id.tv_tip, obj.getTip() + "");

                // 是否选中
                if (obj.isChecked()) {
                    holder.setImageRes(R.id.Tv_switch, R.mipmap.radio_select);
                } else {
                    holder.setImageRes(R.id.Tv_switch, R.mipmap.radio_unselect);
                }

                // 是否可用
                if (obj.isState()) {
                    holder.setBackgroundRes(R.id.Layout_left, R.mipmap.coupew_bj);
                    holder.setTextColor2(R.id.tv_applicabletype, getResources().getColor(R.color.content));
                    holder.setVisible(R.id.Tv_book4, View.INVISIBLE);
                    holder.setVisible(R.id.Tv_switch, View.VISIBLE);
                } else {
                    holder.setBackgroundRes(R.id.Layout_left, R.mipmap.coupew_bj1);
                    holder.setTextColor2(R.id.tv_applicabletype, getResources().getColor(R.color.cRedPacket));
                    holder.setVisible(R.id.Tv_book4, View.VISIBLE);
                    holder.setVisible(R.id.Tv_switch, View.INVISIBLE);
                }
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the coupon that is already checked finishes without setting a result
                // here. Tapping any other usable coupon returns code 11 with its id in the id
                // extra. An unusable coupon only shows a toast, and the screen stays open.
                if (couponList.get(position).isState()) {
                    if (!couponList.get(position).isChecked()) {//已选中不需要处理
                        Intent intent = new Intent();
                        intent.putExtra("id", couponList.get(position).getId());
                        setResult(11, intent);
                    }
                    finish();
                } else {
                    ToastUtils.showCenterToast(UseCouponActivity.this, "该优惠券不可用");
                }
            }
        });
    }
    @Override
    public void initView() {
        titleView.setText("优惠券");

        CardUtils.setCardShadowColor(cardView,
                getResources().getColor(R.color.cgray),
                getResources().getColor(R.color.shadow_color));

        setupAdapter();
    }
    @Override
    public void loadParams() {
        statusBarTint=true;
        setContentView(R.layout.activity_use_coupon);
        backButton=findViewById(R.id.back_button);
        titleView=findViewById(R.id.title_view16);
        stateIcon=findViewById(R.id.state_icon);
        cardView=findViewById(R.id.card_view);
        listView=findViewById(R.id.lv);
        backButton.setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.confirm_button).setOnClickListener(view -> onConfirmClick(view));
        // Without the list extra, couponList stays the empty list from its field initializer and
        // stateIcon keeps its layout image.
        if (getIntent().getSerializableExtra("list") != null) {
            couponList = (ArrayList<ConfirmOrderGsonBean.DataBean.UserCouponsBean>) getIntent().getSerializableExtra("list");
            boolean no = true;
            if (couponList != null)
                for (int i = 0; i < couponList.size(); i++) {
                    if (couponList.get(i).isChecked()) {
                        no = false;
                        break;
                    }
                }
            if (no) {
                stateIcon.setImageResource(R.mipmap.radio_select);
            } else stateIcon.setImageResource(R.mipmap.radio_unselect);
        }
    }
    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        // Result 12 carries no intent data, unlike the code 11 result sent from a coupon tap.
        setResult(12);
        finish();
    }
}
