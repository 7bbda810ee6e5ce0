/*
 * Assigns four views of an UnFinishListFragment's layout to its fields, using the same ids as the
 * other list fragments here. The binder does not keep the fragment after the constructor returns.
 */
package com.belraren.main.tiku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class UnFinishListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each required lookup throws IllegalStateException if the id is missing or the view has a
     * different class. Fields set before the failure keep their values.
     */
    public UnFinishListFragment_ViewBinding(UnFinishListFragment target, View source) {
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, 2131297394, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tv_zero'", TextView.class);
        target.img_zero = Utils.findRequiredViewAsType(source, 2131296814, "field 'img_zero'", ImageView.class);
    }
}
