/*
 * Assigns the seven view fields of a WebActivity from an inflated view tree, all in the
 * constructor, each looked up by a fixed id and cast to its widget type.
 */
package com.belraren.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity_ViewBinding(WebActivity target, View source) {
    // Required lookups throw if the id is absent or the view has another type, naming the quoted
    // field; the layout must already be inflated.
    target.flVideo = Utils.findRequiredViewAsType(source, 2131296610, "field 'flVideo'", FrameLayout.class);
    target.web = Utils.findRequiredViewAsType(source, 2131298315, "field 'web'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, 2131296783, "field 'imgShare'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, 2131297163, "field 'pb'", ProgressBar.class);
    target.reShare = Utils.findRequiredViewAsType(source, 2131297359, "field 'reShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }

}
