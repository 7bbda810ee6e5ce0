/*
 * Binds a CouponFragment's list view and its empty-state panel, text and image, and nulls those
 * fields on unbind. A missing view, or one of another type, makes the lookup throw with the
 * field's name.
 */
package com.belraren.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CouponFragment_ViewBinding implements Unbinder {
  public CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.reZero = Utils.findRequiredViewAsType(source, R.id.reZero, "field 'reZero'", RelativeLayout.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tvZero, "field 'tvZero'", TextView.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.imgZero, "field 'imgZero'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.reZero = null;
    target.tvZero = null;
    target.imgZero = null;
  }
}
