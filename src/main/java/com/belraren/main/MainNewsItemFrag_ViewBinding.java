/*
 * Binds MainNewsItemFrag's lvNews field to its ListView by ID and sets it back to null on unbind;
 * a second unbind throws.
 */
package com.belraren.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainNewsItemFrag_ViewBinding implements Unbinder {
  public MainNewsItemFrag target;

  public MainNewsItemFrag_ViewBinding(MainNewsItemFrag target, View source) {
    this.target = target;

    target.lvNews = Utils.findRequiredViewAsType(source, 2131296914, "field 'lvNews'", ListView.class);
  }

  @Override
  public void unbind() {
    MainNewsItemFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNews = null;
  }
}
