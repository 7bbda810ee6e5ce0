/*
 * Fills forty-one view fields of the given EnsureActivity from a root view, with one required
 * lookup per field in the constructor. The ids span groups such as re_address, re_coupon, re_coin
 * and lin_append, and no listeners are attached here. A missing id or a wrong view type throws and
 * leaves every later field unset. unbind clears nothing, so the activity keeps all these
 * references.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;

public class EnsureActivity_ViewBinding implements Unbinder {
  /**
   * Called with the activity and its already inflated root view, so every id below must resolve
   * inside source.
   */
  public EnsureActivity_ViewBinding(EnsureActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both unaddr and hasaddr are required, so the layout must contain both ids at the same time.
    target.unaddr = Utils.findRequiredViewAsType(source, R.id.unaddr, "field 'unaddr'", RelativeLayout.class);
    target.il0 = Utils.findRequiredViewAsType(source, R.id.il0, "field 'il0'", ImageView.class);
    target.il1 = Utils.findRequiredViewAsType(source, R.id.il1, "field 'il1'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.reAddress = Utils.findRequiredViewAsType(source, R.id.re_address, "field 'reAddress'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.hasaddr = Utils.findRequiredViewAsType(source, R.id.hasaddr, "field 'hasaddr'", RelativeLayout.class);
    // lv and lv_append are cast to MyListView from com.belraren.view, so the layout must declare
    // that class for both ids.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", TextView.class);
    target.hui = Utils.findRequiredViewAsType(source, R.id.hui, "field 'hui'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.re01 = Utils.findRequiredViewAsType(source, R.id.re01, "field 're01'", RelativeLayout.class);
    // The img_wx, wxselect, wx and img_ali, aliselect, ali ids are bound with the same types as in
    // OrderActivity_ViewBinding.
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.wxselect = Utils.findRequiredViewAsType(source, R.id.wxselect, "field 'wxselect'", ImageView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", RelativeLayout.class);
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    target.aliselect = Utils.findRequiredViewAsType(source, R.id.aliselect, "field 'aliselect'", ImageView.class);
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.bottom1 = Utils.findRequiredViewAsType(source, R.id.bottom1, "field 'bottom1'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.favourable = Utils.findRequiredViewAsType(source, R.id.favourable, "field 'favourable'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", RelativeLayout.class);
    // Field names switch to snake_case from here on. The quoted name in each call matches the
    // field as declared, so an error message names it exactly.
    target.re_couponpart = Utils.findRequiredViewAsType(source, R.id.re_couponpart, "field 're_couponpart'", RelativeLayout.class);
    target.re_coupon = Utils.findRequiredViewAsType(source, R.id.re_coupon, "field 're_coupon'", RelativeLayout.class);
    target.tv_tap = Utils.findRequiredViewAsType(source, R.id.tv_tap, "field 'tv_tap'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_un = Utils.findRequiredViewAsType(source, R.id.tv_un, "field 'tv_un'", TextView.class);
    // reCoin is the one camelCase field in this group, while re_coin_select and the others keep
    // underscores, so field names do not follow a single pattern here.
    target.reCoin = Utils.findRequiredViewAsType(source, R.id.re_coin, "field 'reCoin'", RelativeLayout.class);
    target.usercoin = Utils.findRequiredViewAsType(source, R.id.usercoin, "field 'usercoin'", TextView.class);
    target.re_coin_select = Utils.findRequiredViewAsType(source, R.id.re_coin_select, "field 're_coin_select'", RelativeLayout.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.coin_select = Utils.findRequiredViewAsType(source, R.id.coin_select, "field 'coin_select'", ImageView.class);
    target.tv_coin_price = Utils.findRequiredViewAsType(source, R.id.tv_coin_price, "field 'tv_coin_price'", TextView.class);
    // lin_append must be a LinearLayout, unlike the RelativeLayout containers above.
    target.lin_append = Utils.findRequiredViewAsType(source, R.id.lin_append, "field 'lin_append'", LinearLayout.class);
    target.tv_append_discount = Utils.findRequiredViewAsType(source, R.id.tv_append_discount, "field 'tv_append_discount'", TextView.class);
    target.lv_append = Utils.findRequiredViewAsType(source, R.id.lv_append, "field 'lv_append'", MyListView.class);
  }

  /**
   * No-op: the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
