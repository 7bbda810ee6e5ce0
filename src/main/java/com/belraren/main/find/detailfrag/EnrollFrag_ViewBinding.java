/*
 * Binds the RecyclerView with id rlv from an EnrollFrag's view into its rlv field, and clears it
 * in unbind().
 */
package com.belraren.main.find.detailfrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * EnrollFrag 视图绑定
 */
public class EnrollFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EnrollFrag target;

    public EnrollFrag_ViewBinding(EnrollFrag enrollFrag, View view) {
        this.target = enrollFrag;
        enrollFrag.rlv = Utils.findRequiredViewAsType(view, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A repeated unbind() finds target already null and returns quietly instead of throwing.
        if (target != null) {
            target.rlv = null;
            target = null;
        }
    }
}
