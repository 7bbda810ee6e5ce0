/*
 * Binds the views of LiveBuySucActivity's layout to its fields and routes taps on img_back,
 * tv_freeStudy, tv_order and tv_study to target.onViewClicked. Each tap goes through ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeated clicks. The Utils lookups throw when a
 * required id is missing from source, so the layout must contain all of these views. unbind does
 * nothing, so the fields and listeners stay set after it is called.
 */
package com.belraren.live.livedemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveBuySucActivity_ViewBinding implements Unbinder {
    public LiveBuySucActivity_ViewBinding(final LiveBuySucActivity target, View source) {
        // Each clickable view is looked up once, cast into its field, then given a listener, all
        // sharing the one onViewClicked that tells them apart by the view passed in.
        View backView = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(backView, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTap = Utils.findRequiredViewAsType(source, R.id.tv_tap, "field 'tvTap'", TextView.class);
        // Only the list view itself is bound; its adapter and item clicks are set up outside this
        // class.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        View freeStudyView = Utils.findRequiredView(source, R.id.tv_freeStudy, "field 'tvFreeStudy' and method 'onViewClicked'");
        target.tvFreeStudy = Utils.castView(freeStudyView, R.id.tv_freeStudy, "field 'tvFreeStudy'", TextView.class);
        freeStudyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View orderView = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(orderView, R.id.tv_order, "field 'tvOrder'", TextView.class);
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View studyView = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'");
        target.tvStudy = Utils.castView(studyView, R.id.tv_study, "field 'tvStudy'", TextView.class);
        studyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linBuy = Utils.findRequiredViewAsType(source, R.id.lin_buy, "field 'linBuy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
