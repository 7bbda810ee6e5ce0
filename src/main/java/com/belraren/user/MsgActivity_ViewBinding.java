/*
 * Assigns MsgActivity's view fields from a root view by layout id, and clears them again in
 * unbind. The binding keeps the activity in target until unbind drops it.
 */
package com.belraren.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.ViewFinder;

import com.bumptech.glide.R;

public class MsgActivity_ViewBinding implements Unbinder {
    public MsgActivity target;

    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;
        // Each lookup is paired with a text naming the field it fills.
        target.imgBack = ViewFinder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.top = ViewFinder.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.gv = ViewFinder.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.vv = ViewFinder.findRequiredView(source, R.id.vv, "field 'vv'");
        target.vpgMsg = ViewFinder.findRequiredViewAsType(source, R.id.vpg_msg, "field 'vpgMsg'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MsgActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields turns a second unbind call into a no-op through the
        // null check above.
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.top = null;
        target.gv = null;
        target.vv = null;
        target.vpgMsg = null;
    }

}
