/*
 * Attaches the four views of UnFinishListFragment: the list and the placeholder container, text
 * and image. unbind clears them again.
 */
package com.belraren.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class UnFinishListFragment_ViewBinding implements Unbinder {
    public UnFinishListFragment target;

    /**
     * Each target field is filled from `source` using its own view id; the string passed along
     * names that field.
     */
    public UnFinishListFragment_ViewBinding(UnFinishListFragment target, View source) {
        this.target = target;

        target.lv = c_2.b(source, 2131296914, "field 'lv'", ListView.class);
        target.re_zero = c_2.b(source, 2131297235, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = c_2.b(source, 2131297987, "field 'tv_zero'", TextView.class);
        target.img_zero = c_2.b(source, 2131296747, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, and the null check makes any later unbind do
        // nothing.
        UnFinishListFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.lv = null;
            target.re_zero = null;
            target.tv_zero = null;
            target.img_zero = null;
        }
    }
}
