/*
 * Looks up five views by id in a root view and stores them in the given PaySucActivity. Each
 * lookup throws if the view is missing or of the wrong type.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PaySucActivity_ViewBinding implements Unbinder {
  public PaySucActivity_ViewBinding(PaySucActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    // order and study are both TextViews, and nothing in this binding attaches click handling to
    // them.
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.study = Utils.findRequiredViewAsType(source, R.id.study, "field 'study'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
