package com.belraren.live.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ShopStoreFrag_ViewBinding implements Unbinder {
    public ShopStoreFrag_ViewBinding(ShopStoreFrag shopStoreFrag, View view) {
        // The id is given as a literal number, not an R constant.
        shopStoreFrag.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
    }
}
