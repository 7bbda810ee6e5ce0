/*
 * Binds MainNewsFragment's rlv field to its RecyclerView by ID and sets it back to null on unbind;
 * a second unbind throws.
 */
package com.belraren.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainNewsFragment_ViewBinding implements Unbinder {
  public MainNewsFragment target;

  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, 2131297259, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
