/*
 * Binds the introduction fragment's one RecyclerView by resource id. No target is kept for later
 * clearing.
 */
package com.belraren.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DIntroduceFragment_ViewBinding implements Unbinder {
    public DIntroduceFragment_ViewBinding(DIntroduceFragment dIntroduceFragment, View view) {
        // Throws IllegalStateException naming 'rlv' if that id is missing from the view or is not
        // a RecyclerView.
        dIntroduceFragment.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
    }
}
