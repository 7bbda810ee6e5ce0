/*
 * Binds seven Spot2Fragment views (progress bar, tip text, list, and the empty-state image, texts
 * and layout) and keeps the fragment in target so that unbind can null each field later. Binding
 * happens once in the constructor, and unbind may run only once.
 */
package com.belraren.main.main.spot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class Spot2Fragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private Spot2Fragment target;

    public Spot2Fragment_ViewBinding(Spot2Fragment spot2Fragment, View source) {
        this.target = spot2Fragment;
        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // hold all seven.
        spot2Fragment.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        spot2Fragment.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        spot2Fragment.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", MyListView.class);
        spot2Fragment.imgSpotZero = Utils.findRequiredViewAsType(source, R.id.img_spotZero, "field 'imgSpotZero'", ImageView.class);
        spot2Fragment.tvSpotZero = Utils.findRequiredViewAsType(source, R.id.tv_spotZero, "field 'tvSpotZero'", TextView.class);
        spot2Fragment.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
        spot2Fragment.reSpotZero = Utils.findRequiredViewAsType(source, R.id.re_spotZero, "field 'reSpotZero'", RelativeLayout.class);
    }

    /**
     * Resets every bound field on unbind.
     */
    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the lines below can still clear
        // the fragment's views.
        Spot2Fragment target = this.target;
        // A second unbind finds null here and throws.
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
