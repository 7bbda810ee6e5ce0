/*
 * Binds the wallet screen's views to PurseActivity and routes clicks on the back button and the
 * tixian view to the activity's onViewClicked. Both click listeners extend
 * DebouncingOnClickListener, and each first asks PatchProxy whether its changeQuickRedirect hook
 * takes over the call. The two clickable views are also kept in their own fields so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.belraren.main.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PurseActivity_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;

  private PurseActivity target;

  private View viewImgBack;

  private View viewTixian;

  public PurseActivity_ViewBinding(final PurseActivity target, View source) {
    this.target = target;
    // The view is looked up untyped first because it serves both as the typed imgBack field and as
    // the listener owner that unbind needs.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    viewImgBack = view;
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
	       public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clicked) {
     		 // When PatchProxy reports the call as supported, the redirected code has handled it
     		 // and the activity method is skipped. Otherwise the click goes to onViewClicked,
     		 // which both listeners share.
     		 if(PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2228, new Class[]{View.class}, void.class).isSupported) {
	          return;
	      }
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The same variable is reused for the second clickable view, and its reference is kept in
    // viewTixian for unbind.
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    viewTixian = view;
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
	       public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clicked) {
     		 if(PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2229, new Class[]{View.class}, void.class).isSupported) {
	          return;
	      }
        target.onViewClicked(clicked);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
    target.tvDonjie = Utils.findRequiredViewAsType(source, R.id.tv_donjie, "field 'tvDonjie'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
  }

  @Override
  public void unbind() {
    PurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.price = null;
    target.tixian = null;
    target.tab = null;
    target.vpg = null;
    target.tvDonjie = null;
    target.tvTixian = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // activity after unbinding.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTixian.setOnClickListener(null);
    viewTixian = null;
  }
}
