/*
 * Binds MyAnswerActivity's view fields to views found in a source layout and later releases them.
 * The constructor looks up each view by id and stores it directly in the activity's field. unbind
 * drops the activity reference and nulls every field the constructor set, and it can succeed only
 * once per binding.
 */
package com.belraren.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null here means the bindings were already cleared, which
   * makes a second unbind throw.
   */
  public MyAnswerActivity target;

  /**
   * Each lookup throws, naming the field in its message, when source has no view with that id or
   * the view is not of the requested class.
   */
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding references to its views.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgStar = null;
    target.lv = null;
    target.tvEnsure = null;
    target.tvCancel = null;
    target.lin = null;
    target.re = null;
  }
}
