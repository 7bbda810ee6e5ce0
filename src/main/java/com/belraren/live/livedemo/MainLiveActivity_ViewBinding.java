/*
 * Binds MainLiveActivity's header, refresh layout, list and category views to its fields, and
 * forwards img_back taps to target.onViewClicked through a debouncing listener. The Utils lookups
 * throw when a required id is missing from source. unbind is empty, so the bindings outlive it.
 */
package com.belraren.live.livedemo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bumptech.glide.R;

public class MainLiveActivity_ViewBinding implements Unbinder {
    public MainLiveActivity_ViewBinding(final MainLiveActivity target, View source) {
        View backView = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(backView, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        // The list is looked up by a raw integer id rather than an R constant, so it matches only
        // while that resource keeps this exact id.
        target.lv = Utils.findRequiredViewAsType(source, 2131297039, "field 'lv'", ListView.class);
        target.reCategory = Utils.findRequiredViewAsType(source, R.id.re_category, "field 'reCategory'", RelativeLayout.class);
        target.re_block = Utils.findRequiredViewAsType(source, R.id.re_block, "field 're_block'", RelativeLayout.class);
        target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
