/*
 * Looks up twenty-five views of the cart screen by id in a root view and stores each one in a
 * field of the given CartActivity. The lookups run one after another in the constructor and stop
 * with an exception at the first missing or mistyped view. unbind releases nothing.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
  public CartActivity_ViewBinding(CartActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.re0 = Utils.findRequiredViewAsType(source, R.id.re0, "field 're0'", RelativeLayout.class);
    target.lvCart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lvCart'", ListView.class);
    // Ids such as price, close, favourable, remain and bottom1 also appear in
    // EnsureActivity_ViewBinding. Each binding searches only its own source view, so the shared
    // ids do not clash.
    target.whole = Utils.findRequiredViewAsType(source, R.id.whole, "field 'whole'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.bottom1 = Utils.findRequiredViewAsType(source, R.id.bottom1, "field 'bottom1'", RelativeLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.bottom2 = Utils.findRequiredViewAsType(source, R.id.bottom2, "field 'bottom2'", LinearLayout.class);
    // vi0 uses findRequiredView, which checks only that the id exists and keeps the result as a
    // plain View with no cast.
    target.vi0 = Utils.findRequiredView(source, R.id.vi0, "field 'vi0'");
    target.ensure0 = Utils.findRequiredViewAsType(source, R.id.ensure0, "field 'ensure0'", TextView.class);
    target.gv0 = Utils.findRequiredViewAsType(source, R.id.gv0, "field 'gv0'", GridView.class);
    target.t0 = Utils.findRequiredViewAsType(source, R.id.t0, "field 't0'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.img0 = Utils.findRequiredViewAsType(source, R.id.img0, "field 'img0'", ImageView.class);
    target.title0 = Utils.findRequiredViewAsType(source, R.id.title0, "field 'title0'", TextView.class);
    target.price0 = Utils.findRequiredViewAsType(source, R.id.price0, "field 'price0'", TextView.class);
    target.favourable = Utils.findRequiredViewAsType(source, R.id.favourable, "field 'favourable'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", RelativeLayout.class);
    // reZero, imgZero and tvZero use the same ids and types as in HasPayFragment_ViewBinding and
    // UnPayFragment_ViewBinding, so a layout shared with those screens must keep these types.
    target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
  }

  /**
   * Empty: the fields stay assigned after unbind, unlike in UnPayFragment_ViewBinding, which nulls
   * its fields.
   */
  @Override
  public void unbind() {
  }
}
