/*
 * Connects the activity's public view fields to views in an inflated layout, looking each one up
 * by id and expected type, and clears them again on unbind. The constructor fills every field at
 * once, and unbind may run only once per binding.
 */
package com.belraren.youliao;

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

public class YouLiaoMenuActivity_ViewBinding implements Unbinder {
  public YouLiaoMenuActivity target;

  public YouLiaoMenuActivity_ViewBinding(YouLiaoMenuActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent or of another type, so a layout missing
    // any of these ids fails here while binding rather than later in the activity.
    target.srl = Utils.findRequiredViewAsType(source, 2131297681, "field 'srl'", SwipeRefreshLayout.class);
    target.slv = Utils.findRequiredViewAsType(source, 2131297330, "field 'slv'", ScrollView.class);
    target.re_top = Utils.findRequiredViewAsType(source, 2131297223, "field 're_top'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, 2131296668, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, 2131297796, "field 'tv'", TextView.class);
    target.elv = Utils.findRequiredViewAsType(source, 2131296512, "field 'elv'", ExpandableListView.class);
    target.tab_bg = Utils.findRequiredViewAsType(source, 2131297728, "field 'tab_bg'", RelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, 2131296683, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131297962, "field 'tv_title'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, 2131296905, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YouLiaoMenuActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no reference to the layout's views.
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
