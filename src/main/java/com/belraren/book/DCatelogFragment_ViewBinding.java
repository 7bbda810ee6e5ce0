/*
 * Binds the catalogue fragment's list and its text view by resource id and keeps the fragment as
 * target. unbind() must be called once to null both fields again.
 */
package com.belraren.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DCatelogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). Null afterwards.
     */
    private DCatelogFragment target;

    public DCatelogFragment_ViewBinding(DCatelogFragment dCatelogFragment, View view) {
        this.target = dCatelogFragment;
        // The list is bound as a RecyclerView, so the fragment's rlv field must accept that type.
        dCatelogFragment.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
        dCatelogFragment.tv = Utils.findRequiredViewAsType(view, 2131297974, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        DCatelogFragment target = this.target;
        // A second unbind() throws here instead of passing silently, because target was set to
        // null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the guard above catches any repeat call.
        this.target = null;
        target.rlv = null;
        target.tv = null;
    }
}
