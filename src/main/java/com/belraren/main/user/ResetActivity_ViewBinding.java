/*
 * Binds seven views from a ResetActivity layout to the activity's fields, looking each one up by
 * id and casting it. unbind() nulls all seven, together with its own reference to the activity.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class ResetActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the activity only from construction until the first unbind().
   */
  private ResetActivity target;

  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    // psd1 and psd2 are typed as the project's EditTextWithDel, so binding fails if the layout
    // puts another view class under these ids.
    target.psd1 = Utils.findRequiredViewAsType(source, 2131297217, "field 'psd1'", EditTextWithDel.class);
    target.eye1 = Utils.findRequiredViewAsType(source, 2131296590, "field 'eye1'", ImageView.class);
    target.psd2 = Utils.findRequiredViewAsType(source, 2131297218, "field 'psd2'", EditTextWithDel.class);
    target.eye2 = Utils.findRequiredViewAsType(source, 2131296591, "field 'eye2'", ImageView.class);
    target.ensure = Utils.findRequiredViewAsType(source, 2131296547, "field 'ensure'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // A repeated call returns here quietly and leaves the already-cleared fields alone, whereas
    // the other bindings in the package throw.
    if (target == null) return;
    this.target = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.psd1 = null;
    target.eye1 = null;
    target.psd2 = null;
    target.eye2 = null;
    target.ensure = null;
  }
}
