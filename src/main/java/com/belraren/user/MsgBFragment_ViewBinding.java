/*
 * Assigns MsgBFragment's view fields from its root view, matching each by layout id. No unbind is
 * defined here.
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

public class MsgBFragment_ViewBinding implements Unbinder {
    public MsgBFragment target;

    public MsgBFragment_ViewBinding(MsgBFragment target, View source) {
        this.target = target;
        // The id names differ from the fields only for srlB, which is filled from srl_b.
        target.lv = ViewFinder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.re_zero = ViewFinder.findRequiredViewAsType(source, R.id.re_zero, "field 're_zero'", RelativeLayout.class);
        target.img_zero = ViewFinder.findRequiredViewAsType(source, R.id.img_zero, "field 'img_zero'", ImageView.class);
        target.tv_zero = ViewFinder.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
        target.srlB = ViewFinder.findRequiredViewAsType(source, R.id.srl_b, "field 'srlB'", SwipeRefreshLayout.class);
    }

}
