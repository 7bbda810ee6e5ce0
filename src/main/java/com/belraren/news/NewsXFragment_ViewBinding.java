/*
 * Connects NewsXFragment's RecyclerView to the rlv view under a given root, and clears it on
 * unbind, which throws if run twice.
 */
package com.belraren.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NewsXFragment_ViewBinding implements Unbinder {
    public NewsXFragment target;

    public NewsXFragment_ViewBinding(NewsXFragment target, View source) {
        this.target = target;

        // Throws if rlv is missing from the layout or is not a RecyclerView.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field \'rlv\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsXFragment target = this.target;
        if(target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.rlv = null;
    }
}
