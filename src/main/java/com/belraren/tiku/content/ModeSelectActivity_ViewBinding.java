/*
 * Assigns the six view fields of ModeSelectActivity from the root view and nulls them in unbind.
 * The two mode rows, jtms and csms, use numeric ids that match the case labels in
 * ModeSelectActivity.onClick.
 */
package com.belraren.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class ModeSelectActivity_ViewBinding implements Unbinder {
    public ModeSelectActivity target;

    public ModeSelectActivity_ViewBinding(ModeSelectActivity target, View source) {
        this.target = target;
        target.img_back = c_2.b(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.jtms = c_2.b(source, 2131296778, "field 'jtms'", RelativeLayout.class);
        target.tv_test = c_2.b(source, R.id.tv_test, "field 'tv_test'", TextView.class);
        target.csms = c_2.b(source, 2131296445, "field 'csms'", RelativeLayout.class);
        target.tv_remember = c_2.b(source, R.id.tv_remember, "field 'tv_remember'", TextView.class);
    }

    @Override
    public void unbind() {
        ModeSelectActivity target = this.target;
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.jtms = null;
        target.tv_test = null;
        target.csms = null;
        target.tv_remember = null;
    }


}
