/*
 * Binds PlanRecordActivity's view fields to views found in a given root and attaches click
 * listeners to the back image, the answer row and the wrong-answer row. For those three views it
 * keeps the found view in its own field, so unbind can remove the listeners it set. Each listener
 * object receives both this binding and the activity; the lookup descriptions name onViewClicked
 * as the click handler.
 */
package com.belraren.study.test;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

import app.core.study.plan.BackClickListener;
import app.core.study.plan.ReAnswerClickListener;
import app.core.study.plan.ReWrongClickListener;

public class PlanRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  public PlanRecordActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  public View imgBackView;

  public View reAnswerView;

  public View reWrongView;

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is missing,
   * and castView does the same when the view has another type.
   */
  public PlanRecordActivity_ViewBinding(final PlanRecordActivity target, View view) {
    this.target = target;

    // view1 is reused for each of the three clickable views in turn.
    View view1;
    target.slv = Utils.findRequiredViewAsType(view, R.id.slv, "field 'slv'", ScrollView.class);
    target.imgUser = Utils.findRequiredViewAsType(view, R.id.img_user, "field 'imgUser'", RoundImg.class);
    target.tvDecipt = Utils.findRequiredViewAsType(view, R.id.tv_decipt, "field 'tvDecipt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.reUser = Utils.findRequiredViewAsType(view, R.id.re_user, "field 'reUser'", RelativeLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(view, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // Clickable views are found untyped first, so the same instance can be cast into the field,
    // stored, and given its listener.
    view1 = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view1, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view1;
    view1.setOnClickListener(new BackClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reTab = Utils.findRequiredViewAsType(view, R.id.re_tab, "field 'reTab'", RelativeLayout.class);
    view1 = Utils.findRequiredView(view, R.id.re_answer, "field 'reAnswer' and method 'onViewClicked'");
    target.reAnswer = Utils.castView(view1, R.id.re_answer, "field 'reAnswer'", RelativeLayout.class);
    reAnswerView = view1;
    view1.setOnClickListener(new ReAnswerClickListener(this, target));
    view1 = Utils.findRequiredView(view, R.id.re_wrong, "field 'reWrong' and method 'onViewClicked'");
    target.reWrong = Utils.castView(view1, R.id.re_wrong, "field 'reWrong'", RelativeLayout.class);
    reWrongView = view1;
    view1.setOnClickListener(new ReWrongClickListener(this, target));
    target.lvRank = Utils.findRequiredViewAsType(view, R.id.lv_rank, "field 'lvRank'", MyListView.class);
    target.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
    target.cardRank = Utils.findRequiredViewAsType(view, R.id.card_rank, "field 'cardRank'", CardView.class);
  }

  @Override
  public void unbind() {
    PlanRecordActivity target = this.target;
    // A second call throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slv = null;
    target.imgUser = null;
    target.tvDecipt = null;
    target.name = null;
    target.reUser = null;
    target.tvIndex = null;
    target.tvPercent = null;
    target.tvDuration = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.reTab = null;
    target.reAnswer = null;
    target.reWrong = null;
    target.lvRank = null;
    target.cardView = null;
    target.cardRank = null;

    // Listeners are removed after the fields are nulled, through the binding's own stored views,
    // which is why those views were kept.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    reAnswerView.setOnClickListener(null);
    reAnswerView = null;
    reWrongView.setOnClickListener(null);
    reWrongView = null;
  }
}
