/*
 * Assigns a list view and three other views of the given HasPayFragment from the fragment's root
 * view by id. unbind does nothing.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HasPayFragment_ViewBinding implements Unbinder {
  public HasPayFragment_ViewBinding(HasPayFragment target, View source) {
    // lv_order must be a ListView, and any subclass of it also passes the cast.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
    target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
