/*
 * Binds the header, list and bottom action views of one screen to target's fields. Each field gets
 * one required lookup, and no listeners are attached.
 */
package com.belraren.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DownActivity_ViewBinding implements Unbinder {
  public DownActivity_ViewBinding(final DownActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.manage = Utils.findRequiredViewAsType(source, 2131297065, "field 'manage'", TextView.class);
    // re0 and bottom2 are layouts, lv is a ListView and the rest are text views. Each view in the
    // layout must have exactly that class or a subclass.
    target.re0 = Utils.findRequiredViewAsType(source, 2131297255, "field 're0'", RelativeLayout.class);
    target.father = Utils.findRequiredViewAsType(source, 2131296593, "field 'father'", TextView.class);
    // lv uses the same id as the list in the fragment binder, so both layouts declare a ListView
    // under that id.
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    target.all = Utils.findRequiredViewAsType(source, 2131296317, "field 'all'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, 2131296507, "field 'down'", TextView.class);
    // bottom2 is the final lookup, so any earlier failure leaves it null.
    target.bottom2 = Utils.findRequiredViewAsType(source, 2131296379, "field 'bottom2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
