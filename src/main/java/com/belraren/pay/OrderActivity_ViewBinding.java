/*
 * Binds fourteen views of the given OrderActivity, including a GridView and a support-library
 * ViewPager, from a root view by resource id. Each lookup is required and throws on a missing id
 * or a wrong type, and unbind leaves the fields set.
 */
package com.belraren.pay;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OrderActivity_ViewBinding implements Unbinder {
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    // vv is found without a type check and kept as a plain View.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    // ViewPager comes from android.support.v4.view, so the layout must use that class for vpgs.
    target.vpgs = Utils.findRequiredViewAsType(source, R.id.vpgs, "field 'vpgs'", ViewPager.class);
    target.needpay = Utils.findRequiredViewAsType(source, R.id.needpay, "field 'needpay'", TextView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.wxselect = Utils.findRequiredViewAsType(source, R.id.wxselect, "field 'wxselect'", ImageView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", RelativeLayout.class);
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    target.aliselect = Utils.findRequiredViewAsType(source, R.id.aliselect, "field 'aliselect'", ImageView.class);
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", RelativeLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.rePay = Utils.findRequiredViewAsType(source, R.id.re_pay, "field 'rePay'", RelativeLayout.class);
  }

  /**
   * Empty, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
