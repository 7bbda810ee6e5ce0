/*
 * Connects DragFragment's tag label, edit box, key container, show button and answer label to
 * views in the inflated layout, and nulls them on unbind. Binding must come before the fragment's
 * initView, which uses tv_tag, edit and tvShow.
 */
package com.belraren.tiku.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DragFragment_ViewBinding implements Unbinder {
  public DragFragment target;

  public DragFragment_ViewBinding(DragFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
    // mismatch fails here.
    target.tv_tag = Utils.findRequiredViewAsType(source, 2131297952, "field 'tv_tag'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, 2131296493, "field 'edit'", EditText.class);
    target.linKey = Utils.findRequiredViewAsType(source, 2131296837, "field 'linKey'", LinearLayout.class);
    target.tvShow = Utils.findRequiredViewAsType(source, 2131297934, "field 'tvShow'", TextView.class);
    target.illanswer = Utils.findRequiredViewAsType(source, 2131296664, "field 'illanswer'", TextView.class);
  }

  @Override
  public void unbind() {
    DragFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
    target.edit = null;
    target.linKey = null;
    target.tvShow = null;
    target.illanswer = null;
  }
}
