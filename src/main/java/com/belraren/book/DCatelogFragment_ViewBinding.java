package com.belraren.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DCatelogFragment_ViewBinding implements Unbinder {
    public DCatelogFragment_ViewBinding(DCatelogFragment dCatelogFragment, View view) {
        // rlv uses the same id as rlv in DIntroduceFragment_ViewBinding.
        dCatelogFragment.rlv = Utils.findRequiredViewAsType(view, 2131297429, "field 'rlv'", RecyclerView.class);
        dCatelogFragment.tv = Utils.findRequiredViewAsType(view, 2131297974, "field 'tv'", TextView.class);
    }
}
