/*
 * Assigns the record screen's back button, title, type grid and pager to the activity's fields
 * when constructed, and nulls them in unbind. Only the back view gets a click listener, and it is
 * kept so unbind can remove that listener.
 */
package com.belraren.coinstore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.belraren.R;

import app.common.coinstore.RecordBackClickListener;

public class CoinRecordActivity_ViewBinding implements Unbinder {
    public CoinRecordActivity target;

    public View imgBackView;

    public CoinRecordActivity_ViewBinding(final CoinRecordActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.a(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = c_2.a(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The listener is built with both this binding and the activity.
        view.setOnClickListener(new RecordBackClickListener(this, target));
        target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.gv = c_2.b(source, R.id.gv, "field 'gv'", GridView.class);
        target.vpg = c_2.b(source, R.id.vpg, "field 'vpg'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoinRecordActivity target = this.target;
        // target is cleared first, so calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.gv = null;
        target.vpg = null;

        // Removes the listener that was attached in the constructor before dropping the view
        // reference.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
