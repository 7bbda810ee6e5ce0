/*
 * Wires YouLiaoActivity's views from a root view and undoes that on unbind. Each required view is
 * looked up by id and cast to its field type. The four clickable ones (back image, title, top
 * banner, bottom banner) also get a listener built from this binding and the activity. Their View
 * is kept so unbind can detach that listener. unbind clears every field it set and may be called
 * only once.
 */
package com.belraren.youliao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import binder.util.ViewFinder;

import com.belraren.R;
import com.belraren.view.MyGridView;

import app.core.youliao.BackClickListener;
import app.core.youliao.TitleClickListener;
import app.core.youliao.TopClickListener;
import app.core.youliao.BottomClickListener;

public class YouLiaoActivity_ViewBinding implements Unbinder {
  public YouLiaoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields serve
   * the same purpose for their views.
   */
  public View imgBackView;

  public View tvTitleView;

  public View topView;

  public View bottomView;

  public YouLiaoActivity_ViewBinding(final YouLiaoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, stored, then given
    // its listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = ViewFinder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = ViewFinder.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    // Views without click handling are found and typed in a single call.
    target.sv = ViewFinder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.reZero = ViewFinder.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.tvZero = ViewFinder.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.imgZero = ViewFinder.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.date = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = ViewFinder.findRequiredViewAsType(source, R.id.parent, "field 'parent'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'");
    target.top = ViewFinder.castView(view, R.id.top, "field 'top'", LinearLayout.class);
    topView = view;
    view.setOnClickListener(new TopClickListener(this, target));
    target.gv = ViewFinder.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    view = ViewFinder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = ViewFinder.castView(view, R.id.bottom, "field 'bottom'", ImageView.class);
    bottomView = view;
    view.setOnClickListener(new BottomClickListener(this, target));
    target.srl = ViewFinder.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouLiaoActivity target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.sv = null;
    target.reZero = null;
    target.tvZero = null;
    target.imgZero = null;
    target.date = null;
    target.name = null;
    target.parent = null;
    target.top = null;
    target.gv = null;
    target.bottom = null;
    target.srl = null;

    // Listeners are detached before the references are dropped, so these views stop holding the
    // listener objects built with this binding and the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    topView.setOnClickListener(null);
    topView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
