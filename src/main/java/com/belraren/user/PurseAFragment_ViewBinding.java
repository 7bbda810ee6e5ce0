/*
 * Assigns PurseAFragment's view fields from its root view by layout id, one lookup per field. No
 * unbind is defined here.
 */
package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.ViewFinder;

public class PurseAFragment_ViewBinding implements Unbinder {
    public PurseAFragment target;

    public PurseAFragment_ViewBinding(PurseAFragment target, View source) {
        this.target = target;

        // The ids follow the fragment_purse_a layout, which PurseBFragment also uses.
        target.reZero = ViewFinder.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.imgZero = ViewFinder.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        target.tvZero = ViewFinder.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.lv = ViewFinder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srl = ViewFinder.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

}
