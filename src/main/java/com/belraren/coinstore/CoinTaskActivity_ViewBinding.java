/*
 * Binds CoinTaskActivity's back icon, task list and description view from the inflated layout and
 * attaches a TaskBackClickListener to the back icon. The back icon view is kept so unbind can
 * remove its listener after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.belraren.coinstore;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;

import app.common.coin.TaskBackClickListener;

public class CoinTaskActivity_ViewBinding implements Unbinder {
  public CoinTaskActivity target;

  public View imgBackView;

  public CoinTaskActivity_ViewBinding(final CoinTaskActivity target, View source) {
    this.target = target;

    View view;
    //<editor-fold desc="Field binding">
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new TaskBackClickListener(this, target));
    // lvTask gets the TaskAdapter in loadCachedTasks.
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", MyListView.class);
    target.tvDecribe = Utils.findRequiredViewAsType(source, R.id.tvDecribe, "field 'tvDecribe'", TextView.class);
    //</editor-fold>
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.lvTask = null;
    target.tvDecribe = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
