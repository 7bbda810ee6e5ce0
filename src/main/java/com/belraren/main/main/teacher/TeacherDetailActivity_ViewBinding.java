/*
 * Binds the views of a TeacherDetailActivity layout to the activity's fields and routes clicks on
 * the back and share images to the activity's onViewClicked. The constructor finds each view under
 * source, checks its type and assigns it. It keeps the two clickable views in fields of its own.
 * unbind later nulls the activity's fields and detaches both listeners, and can be called only
 * once per binding.
 */
package com.belraren.main.main.teacher;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Null after unbind; this also marks that the bindings were cleared.
   */
  private TeacherDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View view2131296726;

  private View view2131296783;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException if the layout lacks this id, and the message
    // includes this field-and-method description. castView throws if the view is not an ImageView.
    View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            // When PatchProxy reports the call as supported through changeQuickRedirect, the click
            // is handled there and is not passed on to the activity.
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1090, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    // Both images share onViewClicked, so the activity tells them apart by the View it receives.
    view = Utils.findRequiredView(source, 2131296783, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, 2131296783, "field 'imgShare'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1091, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131297095, "field 'name'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, 2131297942, "field 'tip'", TextView.class);
    target.decribe = Utils.findRequiredViewAsType(source, 2131296486, "field 'decribe'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, 2131297903, "field 'tag'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, 2131297429, "field 'rlv'", RecyclerView.class);
    target.vpg = Utils.findRequiredViewAsType(source, 2131298303, "field 'vpg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.imgUser = null;
    target.name = null;
    target.tip = null;
    target.decribe = null;
    target.tag = null;
    target.rlv = null;
    target.vpg = null;

    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
