/*
 * Binds CoinStoreActivity's view fields to the inflated layout and attaches click listeners to the
 * re_getCoin, re_record, img_activity and img_back views. Each listener is built with this binding
 * and the activity. The four clicked views are also kept in fields here. unbind sets every
 * activity field to null and then detaches the listeners through those kept views. A second unbind
 * throws IllegalStateException.
 */
package com.belraren.coinstore;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;
import com.belraren.view.RoundImg;

import app.common.coin.ReGetClickListener;
import app.common.coin.ReRecordClickListener;
import app.common.coin.ImgActivityClickListener;
import app.common.coin.ImgBackClickListener;

public class CoinStoreActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so null here means the bindings are already cleared.
   */
  public CoinStoreActivity target;

  /**
   * There is one field for each view that has a click listener. unbind needs them because the
   * activity's fields are already null when listeners are removed.
   */
  public View reGetView;
  public View reRecordView;
  public View imgActivityView;
  public View imgBackView;

  public CoinStoreActivity_ViewBinding(final CoinStoreActivity target, View source) {
    this.target = target;

    View view;
    //<editor-fold desc="Field binding">
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent_layout'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", MyScrollView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImg.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.reUser = Utils.findRequiredViewAsType(source, R.id.re_user, "field 'reUser'", RelativeLayout.class);
    // A clicked view is fetched once as a plain View, cast into the activity field, stored here
    // and given a listener, so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.re_getCoin, "field 'reGet' and method 'onViewClicked'");
    target.reGet = Utils.castView(view, R.id.re_getCoin, "field 'reGet'", RelativeLayout.class);
    reGetView = view;
    view.setOnClickListener(new ReGetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.re_record, "field 'reRecord' and method 'onViewClicked'");
    target.reRecord = Utils.castView(view, R.id.re_record, "field 'reRecord'", RelativeLayout.class);
    reRecordView = view;
    view.setOnClickListener(new ReRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_activity, "field 'imgActivity' and method 'onViewClicked'");
    target.imgActivity = Utils.castView(view, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    imgActivityView = view;
    view.setOnClickListener(new ImgActivityClickListener(this, target));
    // tvPoint's top is the position at which onScrollChanged pins tvCopy.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // findRequiredViewAsType throws if the inflated layout has no view with this id.
    target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    // lv gets the goods adapter and item click listener in initGoodsAdapter.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new ImgBackClickListener(this, target));
    // reTab is the bar whose background onScrollChanged sets and clears.
    target.reTab = Utils.findRequiredViewAsType(source, R.id.re_tab, "field 'reTab'", RelativeLayout.class);
    //</editor-fold>
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.parent_layout = null;
    target.sv = null;
    target.cardView = null;
    target.tvName = null;
    target.imgUser = null;
    target.tvIntegral = null;
    target.reUser = null;
    target.reGet = null;
    target.reRecord = null;
    target.imgActivity = null;
    target.tvPoint = null;
    target.reZero = null;
    target.imgZero = null;
    target.tvZero = null;
    target.lv = null;
    target.tvCopy = null;
    target.imgBack = null;
    target.reTab = null;

    // Listeners are removed through the views kept in this class, since the activity's fields were
    // just set to null.
    reGetView.setOnClickListener(null);
    reGetView = null;
    reRecordView.setOnClickListener(null);
    reRecordView = null;
    imgActivityView.setOnClickListener(null);
    imgActivityView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
