/*
 * Finds the RecyclerView with id rlv under the given root view and assigns it to the fragment's
 * rlv field; unbind clears nothing.
 */
package com.belraren.main.main.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.main.R;
import com.meituan.robust.ChangeQuickRedirect;

public class MainNewsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainNewsFragment_ViewBinding(MainNewsFragment mainNewsFragment, View source) {
        // A missing or wrongly typed view throws here, and the message names 'rlv'.
        mainNewsFragment.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
