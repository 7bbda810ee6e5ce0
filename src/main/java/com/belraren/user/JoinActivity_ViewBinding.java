/*
 * Fills JoinActivity's seven view fields from the root view when ButterKnife.bind runs in
 * initLayout, and unbind nulls them again. The ids used for img_back and img_share are the same
 * numbers JoinActivity.onClick switches on, so changing one means changing the other.
 */
package com.belraren.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

public class JoinActivity_ViewBinding implements Unbinder
{
  public JoinActivity target;

  public JoinActivity_ViewBinding(JoinActivity target, View view)
  {
    this.target = target;
    target.img_back = ViewFinder.findViewAsType(view, 2131296683, "field 'img_back'", ImageView.class);
    target.tv_title = ViewFinder.findViewAsType(view, 2131297962, "field 'tv_title'", TextView.class);
    target.img_share = ViewFinder.findViewAsType(view, 2131296726, "field 'img_share'", ImageView.class);
    target.web = ViewFinder.findViewAsType(view, 2131298065, "field 'web'", WebView.class);
    target.re_share = ViewFinder.findViewAsType(view, 2131297204, "field 're_share'", RelativeLayout.class);
    target.pb = ViewFinder.findViewAsType(view, 2131297035, "field 'pb'", ProgressBar.class);
    target.fl_video = ViewFinder.findViewAsType(view, 2131296580, "field 'fl_video'", FrameLayout.class);
  }

  public void unbind()
  {
    JoinActivity target = this.target;
    // Clearing twice throws, because target is set to null before the fields are released.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_share = null;
    target.web = null;
    target.re_share = null;
    target.pb = null;
    target.fl_video = null;
  }
}
