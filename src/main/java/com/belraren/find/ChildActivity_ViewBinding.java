/*
 * Fills ChildActivity's eleven public view fields from a source view and clears them again,
 * implementing ButterKnife's Unbinder. The constructor looks up each field by id through
 * ViewFinder.findViewAsType with the expected class, and unbind nulls the same fields once. The
 * ids match the cases in ChildActivity.onClick, so changing one here means changing it there too.
 */
package com.belraren.find;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

public class ChildActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public ChildActivity target;

    public ChildActivity_ViewBinding(ChildActivity target, View source) {
        this.target = target;

        // Each call passes the view id, a label naming the field it fills, and the class the view
        // is requested as.
        target.re_parent = ViewFinder.findViewAsType(source, 2131297183, "field 're_parent'", RelativeLayout.class);
        target.img_back = ViewFinder.findViewAsType(source, 2131296683, "field 'img_back'", ImageView.class);
        target.tv_title = ViewFinder.findViewAsType(source, 2131297962, "field 'tv_title'", TextView.class);
        target.img_share = ViewFinder.findViewAsType(source, 2131296726, "field 'img_share'", ImageView.class);
        target.img = ViewFinder.findViewAsType(source, 2131296668, "field 'img'", ImageView.class);
        target.gv = ViewFinder.findViewAsType(source, 2131296617, "field 'gv'", GridView.class);
        target.vpg = ViewFinder.findViewAsType(source, 2131298051, "field 'vpg'", ViewPager.class);
        target.lin_bottom = ViewFinder.findViewAsType(source, 2131296801, "field 'lin_bottom'", LinearLayout.class);
        target.lin_phone = ViewFinder.findViewAsType(source, 2131296851, "field 'lin_phone'", LinearLayout.class);
        target.tv_pay = ViewFinder.findViewAsType(source, 2131297895, "field 'tv_pay'", TextView.class);
        target.re_share = ViewFinder.findViewAsType(source, 2131297204, "field 're_share'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChildActivity target = this.target;
        // A second call throws, because the first call cleared target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling each field drops the activity's references to the views it was given.
        target.re_parent = null;
        target.img_back = null;
        target.tv_title = null;
        target.img_share = null;
        target.img = null;
        target.gv = null;
        target.vpg = null;
        target.lin_bottom = null;
        target.lin_phone = null;
        target.tv_pay = null;
        target.re_share = null;
    }
}
