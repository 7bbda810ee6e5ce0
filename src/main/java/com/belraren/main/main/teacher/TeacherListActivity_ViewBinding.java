/*
 * Assigns the views of a TeacherListActivity layout to the activity's fields and clears them again
 * in unbind. No click listeners are attached here, so only the field references need releasing.
 */
package com.belraren.main.main.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class TeacherListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private TeacherListActivity target;

  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another type, so a layout change fails at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, 2131297254, "field 're'", RelativeLayout.class);
    target.imgLbt = Utils.findRequiredViewAsType(source, 2131296754, "field 'imgLbt'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", MyListView.class);
  }

  @Override
  public void unbind() {
    TeacherListActivity target = this.target;
    // unbind may run only once; because target is now null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.re = null;
    target.imgLbt = null;
    target.lv = null;
  }
}
