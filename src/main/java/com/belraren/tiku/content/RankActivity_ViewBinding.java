/*
 * Assigns the twelve view fields of RankActivity from the root view and nulls them again in
 * unbind.
 */
package com.belraren.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.mobile.auth.R;

public class RankActivity_ViewBinding implements Unbinder {
    public RankActivity target;

    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;
        target.tab_bg = c_2.b(source, R.id.tab_bg, "field 'tab_bg'", RelativeLayout.class);
        target.re_rank = c_2.b(source, R.id.re_rank, "field 're_rank'", RelativeLayout.class);
        target.sv = c_2.b(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.back = c_2.b(source, R.id.back, "field 'back'", ImageView.class);
        target.lv = c_2.b(source, R.id.lv, "field 'lv'", ListView.class);
        target.position = c_2.b(source, R.id.position, "field 'position'", TextView.class);
        target.head = c_2.b(source, R.id.head, "field 'head'", ImageView.class);
        target.tv_name = c_2.b(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.percent = c_2.b(source, R.id.percent, "field 'percent'", TextView.class);
        target.time = c_2.b(source, R.id.time, "field 'time'", TextView.class);
        target.img_back = c_2.b(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        // A second call finds target already null and returns, so unbind can safely run more than
        // once.
        if (target == null) {
            return;
        }
        // The binder detaches first, then each bound field is cleared so the activity no longer
        // refers to the views.
        this.target = null;
        target.tab_bg = null;
        target.re_rank = null;
        target.sv = null;
        target.back = null;
        target.lv = null;
        target.position = null;
        target.head = null;
        target.tv_name = null;
        target.percent = null;
        target.time = null;
        target.img_back = null;
        target.tv_title = null;
    }

}
