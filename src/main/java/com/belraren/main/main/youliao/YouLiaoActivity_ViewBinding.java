/*
 * Binds the views of a YouLiaoActivity layout to its fields and sends clicks on four of them (the
 * back image, the title text, the top row and the bottom image) to the activity's single
 * onViewClicked. Each clickable view is stored in its own field before its listener is set, so
 * unbind can later detach all four. The other views are only looked up and cast. unbind nulls
 * target first, then every view field, then the listeners, and it throws if called twice.
 */
package com.belraren.main.main.youliao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.MyGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class YouLiaoActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private YouLiaoActivity target;

  /**
   * The four View fields hold the clickable views for unbind; the activity's own fields are nulled
   * separately.
   */
  private View view2131296726;

  private View view2131298191;

  private View viewTop;

  private View viewBottom;

  public YouLiaoActivity_ViewBinding(YouLiaoActivity target, View source) {
    this.target = target;
    // If the id is missing under source, this description string becomes part of the
    // IllegalStateException message.
    View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    view2131296726 = view;
    target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            // If PatchProxy.proxy reports the call as supported, the click stops there and
            // onViewClicked is not invoked.
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1162, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    // The title text is clickable too and shares onViewClicked with the others, so the activity
    // must branch on the clicked view.
    view = Utils.findRequiredView(source, 2131298191, "field 'tvTitle' and method 'onViewClicked'");
    view2131298191 = view;
    target.tvTitle = Utils.castView(view, 2131298191, "field 'tvTitle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1163, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    target.sv = Utils.findRequiredViewAsType(source, 2131297886, "field 'sv'", ScrollView.class);
    target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
    target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
    target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, 2131296478, "field 'date'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131297095, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, 2131297153, "field 'parent'", TextView.class);
    // The field and the listener share one lookup, and castView throws if the view at this id is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked'");
    viewTop = view;
    target.top = Utils.castView(view, R.id.top, "field 'top'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1164, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    target.gv = Utils.findRequiredViewAsType(source, 2131296653, "field 'gv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    viewBottom = view;
    // bottom is both an ImageView field and a click source, so it gets a stored View like the
    // other three clickable views.
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 1165, new Class[] { View.class }, void.class).isSupported)
              target.onViewClicked(clicked); 
          }
        });
    // srl is the last lookup; if any earlier lookup throws, the activity's later fields stay
    // unset.
    target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouLiaoActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of touching the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.sv = null;
    target.reZero = null;
    target.tvZero = null;
    target.imgZero = null;
    target.date = null;
    target.name = null;
    target.parent = null;
    target.top = null;
    target.gv = null;
    target.bottom = null;
    target.srl = null;

    // Removing each listener takes the anonymous listener off the view; that listener holds the
    // activity through the captured target.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
