/*
 * Binds the view fields of StudyReportActivity to views in a given root and clears them again on
 * unbind. ButterKnife.bind(this) in StudyReportActivity creates this binding. It attaches no click
 * listeners; the activity sets those itself in bindClickListeners. The binding holds the activity
 * in target until unbind, which may be called only once.
 */
package com.belraren.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is null after unbind, which also marks the binding
   * as cleared.
   */
  public StudyReportActivity target;

  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // layout or the view has another type, so a layout change shows up here at bind time.
    target.linUser = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'linUser'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", RelativeLayout.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // vBottom is typed as a plain View, so only its presence is checked here, not its type.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every field set in the constructor is nulled here; activity code that touches these views
    // after unbind gets a NullPointerException.
    target.linUser = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.linContent = null;
    target.tvDown = null;
    target.tvShare = null;
    target.linBottom = null;
    target.vBottom = null;
    target.imgBottom = null;
    target.linParent = null;
    target.imgBack = null;
    target.reTop = null;
    target.reParent = null;
    target.help = null;
    target.cancel = null;
    target.share = null;
    target.bottom = null;
    target.imgHelp = null;
  }
}
