/*
 * Looks up four views of a CouponActivity layout by id and stores them in the activity's fields,
 * including a SlidingTabLayout and a support-library ViewPager. No reference to the activity is
 * kept after the constructor returns.
 */
package com.belraren.main.user.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;

public class CouponActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    // SlidingTabLayout comes from the com.flyco.tablayout package, so the layout must declare that
    // exact class under this id.
    target.tab = Utils.findRequiredViewAsType(source, 2131297900, "field 'tab'", SlidingTabLayout.class);
    target.vpg = Utils.findRequiredViewAsType(source, 2131298303, "field 'vpg'", ViewPager.class);
  }
}
