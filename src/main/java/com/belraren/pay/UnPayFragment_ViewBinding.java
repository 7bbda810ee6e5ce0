/*
 * Binds four views of the given UnPayFragment from its root view. Unlike the other bindings, it
 * keeps the target so that unbind can clear those fields later. unbind may run more than once: the
 * first call nulls the fields and forgets the target, and later calls return at once.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class UnPayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so null means the binding has already
   * been unbound.
   */
  private UnPayFragment target;

  public UnPayFragment_ViewBinding(UnPayFragment target, View source) {
    this.target = target;

    // Same four ids and types as HasPayFragment_ViewBinding, so both fragments can use layouts
    // with matching ids.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
    target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
  }

  /**
   * Fields are cleared on unbind.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field clearing below still reaches
    // the fragment.
    UnPayFragment target = this.target;
    if (target == null) return;
    // Cleared before the fields are nulled, so a second unbind returns early instead of touching
    // the fragment again.
    this.target = null;

    target.lvOrder = null;
    target.reZero = null;
    target.imgZero = null;
    target.tvZero = null;
  }
}
