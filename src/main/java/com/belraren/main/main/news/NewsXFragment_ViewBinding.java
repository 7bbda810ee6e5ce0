/*
 * Binds the RecyclerView with id rlv from the supplied root view into the fragment's rlv field;
 * unbind clears nothing.
 */
package com.belraren.main.main.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class NewsXFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewsXFragment_ViewBinding(NewsXFragment newsXFragment, View source) {
        // Fails with an exception naming 'rlv' if the view is missing or is not a RecyclerView.
        newsXFragment.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
