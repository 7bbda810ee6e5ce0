/*
 * Binds the views of a YouLiaoMenuActivity layout to the activity's fields, with no click
 * handling; they include a SwipeRefreshLayout, an ExpandableListView and a loading ProgressBar.
 * unbind nulls target and each field. Unlike the other bindings, it returns quietly when called
 * again instead of throwing.
 */
package com.belraren.main.main.youliao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.meituan.robust.ChangeQuickRedirect;

public class YouLiaoMenuActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Null once unbound, which turns later unbind calls into no-ops.
   */
  private YouLiaoMenuActivity target;

  public YouLiaoMenuActivity_ViewBinding(YouLiaoMenuActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
    // Each lookup throws IllegalStateException if its id is missing under source or the view is
    // not of the field's type.
    target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field 'slv'", ScrollView.class);
    target.re_top = Utils.findRequiredViewAsType(source, 2131297380, "field 're_top'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, 2131296710, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, 2131297974, "field 'tv'", TextView.class);
    target.elv = Utils.findRequiredViewAsType(source, 2131296541, "field 'elv'", ExpandableListView.class);
    target.tab_bg = Utils.findRequiredViewAsType(source, 2131297902, "field 'tab_bg'", RelativeLayout.class);
    // top is cast to RelativeLayout here, while YouLiaoActivity binds the view at the same
    // R.id.top as a LinearLayout; each layout's own view type must match its cast.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, 2131296726, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131298191, "field 'tv_title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, 2131297015, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YouLiaoMenuActivity target = this.target;
    // A repeated call returns here and leaves the already-null fields untouched.
    if (target == null) return;
    this.target = null;

    target.srl = null;
    target.slv = null;
    target.re_top = null;
    target.img = null;
    target.tv = null;
    target.elv = null;
    target.tab_bg = null;
    target.top = null;
    target.img_back = null;
    target.tv_title = null;
    target.loading = null;
  }
}
