/*
 * Attaches the nine views of AgreeDetailActivity by id. Only `v` is taken as a plain View; the
 * others are taken with their widget type. unbind clears every field.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class AgreeDetailActivity_ViewBinding implements Unbinder {
    public AgreeDetailActivity target;

    public AgreeDetailActivity_ViewBinding(AgreeDetailActivity target, View source) {
        this.target = target;

        target.imgBack = c_2.b(source, 2131296683, "field 'imgBack'", ImageView.class);
        target.tvTitle = c_2.b(source, 2131297962, "field 'tvTitle'", TextView.class);
        target.tvWeb = c_2.b(source, 2131297980, "field 'tvWeb'", TextView.class);
        target.tvCancle = c_2.b(source, 2131297811, "field 'tvCancle'", TextView.class);
        // `v` is bound with the two-argument-plus-description form and no class, matching its
        // declared type View.
        target.v = c_2.a(source, 2131298012, "field 'v'");
        target.tvWeixin = c_2.b(source, 2131297981, "field 'tvWeixin'", TextView.class);
        target.tvQq = c_2.b(source, 2131297908, "field 'tvQq'", TextView.class);
        target.tvPengyouquan = c_2.b(source, 2131297897, "field 'tvPengyouquan'", TextView.class);
        target.lin = c_2.b(source, 2131296794, "field 'lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields, so repeated unbind calls are harmless.
        AgreeDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.imgBack = null;
            target.tvTitle = null;
            target.tvWeb = null;
            target.tvCancle = null;
            target.v = null;
            target.tvWeixin = null;
            target.tvQq = null;
            target.tvPengyouquan = null;
            target.lin = null;
        }
    }
}
