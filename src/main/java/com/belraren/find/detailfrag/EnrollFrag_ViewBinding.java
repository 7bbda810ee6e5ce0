/*
 * Assigns EnrollFrag's rlv field from the source view, requiring that view to exist, and nulls the
 * field on unbind.
 */
package com.belraren.find.detailfrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EnrollFrag_ViewBinding implements Unbinder {
  public EnrollFrag target;

  @UiThread
  public EnrollFrag_ViewBinding(EnrollFrag target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, 2131297259, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollFrag target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
