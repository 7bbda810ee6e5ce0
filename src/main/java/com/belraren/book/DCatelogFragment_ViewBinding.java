package com.belraren.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbinder.util.ViewFinder;

public class DCatelogFragment_ViewBinding implements Unbinder {
    public DCatelogFragment_ViewBinding(DCatelogFragment dCatelogFragment, View view) {
        // rlv uses the same id as rlv in DIntroduceFragment_ViewBinding.
        dCatelogFragment.rlv = ViewFinder.findViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
        dCatelogFragment.tv = ViewFinder.findViewAsType(view, 2131297974, "field 'tv'", TextView.class);
    }
}
