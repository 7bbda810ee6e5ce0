/*
 * Binds four views of a CouponFragment layout by id, using the same ids and classes as
 * PurseBFragment's binding in a different order. unbind() nulls them.
 */
package com.belraren.main.user.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class CouponFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor; the first unbind() clears it, and that is how later calls detect the
   * released state.
   */
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
    target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
    target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind() returns here without error, as ResetActivity's binding does.
    // PurseBFragment's binding throws in the same case.
    if (target == null) return;
    this.target = null;

    target.lv = null;
    target.reZero = null;
    target.tvZero = null;
    target.imgZero = null;
  }
}
