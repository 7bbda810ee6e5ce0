/*
 * Assigns four views of the given PayFailActivity, each found by id in a root view. unbind does
 * nothing.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PayFailActivity_ViewBinding implements Unbinder {
  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    // repay is bound as a TextView, so a Button in the layout would also pass, because Button
    // extends TextView.
    target.repay = Utils.findRequiredViewAsType(source, R.id.repay, "field 'repay'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
