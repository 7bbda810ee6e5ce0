/*
 * Looks up each view field of CoinShopDetailActivity in the inflated layout and attaches click
 * listeners to the back icon and the exchange button. The constructor fills the activity's fields.
 * The two clicked views are also kept here so unbind can detach their listeners after clearing
 * those fields. A second unbind call throws IllegalStateException.
 */
package com.belraren.coinstore;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.common.coin.ShopBackClickListener;
import app.common.coin.ExchangeClickListener;

public class CoinShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  public CoinShopDetailActivity target;

  /**
   * Kept so unbind can remove the listeners, because the activity's own fields are already null by
   * then.
   */
  public View imgBackView;
  public View exchangeView;

  public CoinShopDetailActivity_ViewBinding(final CoinShopDetailActivity target, View source) {
    this.target = target;

    View view;
    //<editor-fold desc="Field binding">
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new ShopBackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, 2131296731, "field 'imgStar'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id bound here.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    target.tvDecribe = Utils.findRequiredViewAsType(source, R.id.tvDecribe, "field 'tvDecribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new ExchangeClickListener(this, target));
    //</editor-fold>
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a later unbind fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgStar = null;
    target.delete = null;
    target.imgShop = null;
    target.shopName = null;
    target.tvCoin = null;
    target.tvOriginal = null;
    target.tvDecribe = null;
    target.tvExchange = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
