/*
 * Looks up the five views of the scholarship screen by id and stores them in BonusPlanActivity's
 * fields, then clears them again in unbind. Each lookup fails with an exception if the view is
 * missing or has another type.
 */
package com.belraren.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;

public class BonusPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the binding as released.
   */
  public BonusPlanActivity target;

  public BonusPlanActivity_ViewBinding(BonusPlanActivity target, View source) {
    this.target = target;

    // The description string is only used in the error message when the view is absent or of the
    // wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lvPlan, "field 'lvPlan'", MyListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusPlanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.lvPlan = null;
    target.tvTip = null;
    target.tvJoin = null;
  }
}
