/*
 * Binds one ListView into ShopStoreFrag.lv and keeps the fragment in target, so unbind can later
 * set that field to null.
 */
package com.belraren.live.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ShopStoreFrag_ViewBinding implements Unbinder {
    private ShopStoreFrag target;

    public ShopStoreFrag_ViewBinding(ShopStoreFrag shopStoreFrag, View view) {
        this.target = shopStoreFrag;
        shopStoreFrag.lv = Utils.findRequiredViewAsType(view, 2131297025, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice does no harm, because the second call only writes null again.
        target.lv = null;
    }
}
