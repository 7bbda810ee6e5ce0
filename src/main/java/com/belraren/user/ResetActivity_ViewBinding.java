/*
 * Binds the reset-password layout's back button, title, both password fields, their eye icons and
 * the confirm button into a ResetActivity by id and type, and unbind sets them all back to null.
 * unbind clears target first, so a second call throws.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.belraren.view.EditTextWithDel;

public class ResetActivity_ViewBinding implements Unbinder {
  public ResetActivity target;

  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    target.imgBack = ViewFinder.findViewAsType(source, 2131296683, "field 'imgBack'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, 2131297962, "field 'tvTitle'", TextView.class);
    target.psd1 = ViewFinder.findViewAsType(source, 2131297077, "field 'psd1'", EditTextWithDel.class);
    target.eye1 = ViewFinder.findViewAsType(source, 2131296560, "field 'eye1'", ImageView.class);
    target.psd2 = ViewFinder.findViewAsType(source, 2131297078, "field 'psd2'", EditTextWithDel.class);
    target.eye2 = ViewFinder.findViewAsType(source, 2131296561, "field 'eye2'", ImageView.class);
    target.ensure = ViewFinder.findViewAsType(source, 2131296518, "field 'ensure'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
