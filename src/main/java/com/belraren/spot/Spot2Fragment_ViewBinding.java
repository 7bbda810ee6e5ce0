/*
 * Binds Spot2Fragment's public view fields to views looked up under a given root, and clears them
 * again on unbind. Each lookup is a required one, and its description string names the field in
 * the error ButterKnife raises when the view is missing or of the wrong type.
 */
package com.belraren.spot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;

public class Spot2Fragment_ViewBinding implements Unbinder {
    public Spot2Fragment target;

    public Spot2Fragment_ViewBinding(Spot2Fragment target, View source) {
        this.target = target;

        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tip = Utils.findRequiredViewAsType(source, 2131297768, "field 'tip'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.imgSpotZero = Utils.findRequiredViewAsType(source, R.id.img_spot_zero, "field 'imgSpotZero'", ImageView.class);
        target.tvSpotZero = Utils.findRequiredViewAsType(source, R.id.tv_spot_zero, "field 'tvSpotZero'", TextView.class);
        target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
        target.reSpotZero = Utils.findRequiredViewAsType(source, R.id.re_spot_zero, "field 'reSpotZero'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Spot2Fragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb = null;
        target.tip = null;
        target.lv = null;
        target.imgSpotZero = null;
        target.tvSpotZero = null;
        target.tvRequest = null;
        target.reSpotZero = null;
    }
}
