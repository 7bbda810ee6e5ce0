/*
 * Binds six views of the coupon-choosing screen into a UseCouponActivity and attaches click
 * listeners to the back image and the no-coupon row. Those two views are also kept in this
 * binding's fields, so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.belraren.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;

import app.core.coupon.ImgBackClickListener;
import app.core.coupon.ReUnselectClickListener;

public class UseCouponActivity_ViewBinding implements Unbinder {
  public UseCouponActivity target;

  public View imgBackView;

  public View reUnselectView;

  @UiThread
  public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain views and then cast, so one reference fills the
    // field, is stored here and takes the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Stored so unbind can still reach the view after target.imgBack has been nulled.
    imgBackView = view;
    view.setOnClickListener(new ImgBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reUnselect, "field 'reUnselect' and method 'onViewClicked'");
    target.reUnselect = Utils.castView(view, R.id.reUnselect, "field 'reUnselect'", RelativeLayout.class);
    reUnselectView = view;
    view.setOnClickListener(new ReUnselectClickListener(this, target));
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponActivity target = this.target;
    // A second unbind throws, because the first call nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgSelect = null;
    target.reUnselect = null;
    target.card = null;
    target.lv = null;

    // Detaching the listeners stops the views from holding objects built with this binding and the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    reUnselectView.setOnClickListener(null);
    reUnselectView = null;
  }
}
