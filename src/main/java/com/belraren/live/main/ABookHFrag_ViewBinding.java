package com.belraren.live.main;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import bind.util.ViewFinder;

public class ABookHFrag_ViewBinding implements Unbinder {
    public ABookHFrag_ViewBinding(ABookHFrag target, View source) {
        target.lv = ViewFinder.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.ab = ViewFinder.findRequiredViewAsType(source, 2131296272, "field 'ab'", AbsoluteLayout.class);
    }
}
