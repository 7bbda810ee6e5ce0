/*
 * Finds a ListView, a RelativeLayout, a TextView and an ImageView in the fragment's layout and
 * assigns them to its fields. The binder holds the fragment until unbind, which sets those four
 * fields back to null.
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

public class ErrorListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ErrorListFragment target;

    /**
     * The lookups run in order. If one id is absent or has the wrong class, an
     * IllegalStateException is thrown and only the earlier fields have been assigned.
     */
    public ErrorListFragment_ViewBinding(ErrorListFragment target, View source) {
        this.target = target;
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.re_zero = Utils.findRequiredViewAsType(source, 2131297394, "field 're_zero'", RelativeLayout.class);
        target.tv_zero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tv_zero'", TextView.class);
        target.img_zero = Utils.findRequiredViewAsType(source, 2131296814, "field 'img_zero'", ImageView.class);
    }

    @Override
    public void unbind() {
        ErrorListFragment target = this.target;
        // A second unbind call finds target already cleared and returns without touching the
        // fragment. That is why repeated calls do no work here.
        if (target == null) {
            return;
        }
        this.target = null;
        target.lv = null;
        target.re_zero = null;
        target.tv_zero = null;
        target.img_zero = null;
    }
}
