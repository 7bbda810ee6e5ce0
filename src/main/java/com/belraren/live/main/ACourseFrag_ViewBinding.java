/*
 * Assigns ACourseFrag's list, cart icon, cart count text, cart area and absolute layout from the
 * given root view, and each lookup fails if its view is missing or has another type. unbind drops
 * the stored fragment and nulls those five fields. A repeated unbind returns early because the
 * stored fragment is then null.
 */
package com.belraren.live.main;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ACourseFrag_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; it is null once unbound.
     */
    private ACourseFrag target;

    public ACourseFrag_ViewBinding(ACourseFrag target, View source) {
        this.target = target;
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.cartv = Utils.findRequiredViewAsType(source, 2131296422, "field 'cartv'", ImageView.class);
        target.cartnum = Utils.findRequiredViewAsType(source, 2131296420, "field 'cartnum'", TextView.class);
        target.reCartv = Utils.findRequiredViewAsType(source, 2131297275, "field 'reCartv'", RelativeLayout.class);
        target.ab = Utils.findRequiredViewAsType(source, 2131296272, "field 'ab'", AbsoluteLayout.class);
    }

    @Override
    public void unbind() {
        ACourseFrag target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.lv = null;
        target.cartv = null;
        target.cartnum = null;
        target.reCartv = null;
        target.ab = null;
    }
}
