/*
 * Looks up four views of FinishListFragment in a root view and stores them in its fields, and
 * releases them on unbind. The constructor has to run before the fragment's initView, which uses
 * lv, tv_zero and img_zero.
 */
package com.belraren.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class FinishListFragment_ViewBinding implements Unbinder {
    public FinishListFragment target;

    public FinishListFragment_ViewBinding(FinishListFragment target, View source) {
        this.target = target;

        // Each lookup passes c_2.b the root view, the view id, a field description and the
        // expected view class.
        target.lv = c_2.b(source, R.id.tk_lv, "field 'lv'", ListView.class);
        target.re_zero = c_2.b(source, R.id.re_zero, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = c_2.b(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
        target.img_zero = c_2.b(source, R.id.img_zero, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        FinishListFragment target = this.target;
        // The binding drops its own reference first and then clears the fragment's fields through
        // the local copy.
        this.target = null;

        target.lv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }

}
