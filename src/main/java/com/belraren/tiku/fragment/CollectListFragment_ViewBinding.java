/*
 * Connects CollectListFragment's list, empty panel, empty text and empty image fields to views
 * found in the inflated layout, and sets them back to null on unbind. Binding must happen before
 * the fragment's initView, which uses all four.
 */
package com.belraren.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectListFragment_ViewBinding implements Unbinder {
    public CollectListFragment target;

    /**
     * findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
     * mismatch shows up at bind time rather than later as a null field.
     */
    public CollectListFragment_ViewBinding(CollectListFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, 2131296914, "field 'lv'", ListView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, 2131297235, "field 're_zero'", RelativeLayout.class);
        target.tv_zero =Utils.findRequiredViewAsType(source, 2131297987, "field 'tv_zero'", TextView.class);
        target.img_zero=Utils.findRequiredViewAsType(source,2131296747,"field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        CollectListFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.lv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
