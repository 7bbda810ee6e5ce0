/*
 * Looks up the seven study plan views by id into StudyPlanActivity's fields and clears them on
 * unbind. It sets no listeners, because the activity attaches its own in setListeners.
 */
package com.belraren.study;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;

public class StudyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which is how a repeated unbind is detected.
   */
  public StudyPlanActivity target;

  /**
   * Each lookup throws if the id is absent or the view has another type, so the layout must
   * contain all seven ids.
   */
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.reZero = Utils.findRequiredViewAsType(source, R.id.reZero, "field 'reZero'", RelativeLayout.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tvZero, "field 'tvZero'", TextView.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.imgZero, "field 'imgZero'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // The list view is bound last here, but the activity uses it only after binding is done.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after teardown.
    target.imgBack = null;
    target.tvTitle = null;
    target.reZero = null;
    target.tvZero = null;
    target.imgZero = null;
    target.srl = null;
    target.lv = null;
  }
}
