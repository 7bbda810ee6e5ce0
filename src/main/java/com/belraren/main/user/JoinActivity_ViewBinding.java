/*
 * Looks up the seven views of the join screen in the source view and stores each one in the
 * matching JoinActivity field. findRequiredViewAsType fails when an id is missing or has another
 * view type, naming the field in its message.
 */
package com.belraren.main.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

public class JoinActivity_ViewBinding implements Unbinder {
	 /**
	  * Robust redirect hook; nothing in this class reads it.
	  */
	 public static ChangeQuickRedirect changeQuickRedirect;
  public JoinActivity_ViewBinding(JoinActivity target, View source) {
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.re_share = Utils.findRequiredViewAsType(source, R.id.re_share, "field 're_share'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
  }

  /**
   * The body is empty, so the activity's fields stay assigned after unbinding.
   */
  @Override
  public void unbind() {
  }
}
