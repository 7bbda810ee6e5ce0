/*
 * Looks up the RecyclerView with id rlv inside a DetailFrag's view and stores it in the fragment's
 * rlv field. unbind() clears that field and the stored target, so a second unbind() call finds
 * target null and throws IllegalStateException.
 */
package com.belraren.main.find.detailfrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * DetailFrag 视图绑定
 */
public class DetailFrag_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailFrag target;

    public DetailFrag_ViewBinding(DetailFrag detailFrag, View view) {
        this.target = detailFrag;
        // Throws IllegalStateException, with the description string in its message, when the id is
        // absent or the view is not a RecyclerView.
        detailFrag.rlv = Utils.findRequiredViewAsType(view, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailFrag detailFrag = this.target;
        if (detailFrag == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        detailFrag.rlv = null;
    }
}
