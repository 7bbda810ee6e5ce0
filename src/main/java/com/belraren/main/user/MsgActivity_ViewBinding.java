/*
 * Binds the six views of the message screen to MsgActivity and releases them on unbind. Every
 * lookup but one checks the view class as well as the id. As in the sibling bindings, unbind nulls
 * the stored target first and throws IllegalStateException on a second call.
 */
package com.belraren.main.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

public class MsgActivity_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;

  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    // vv is found with findRequiredView and no type check, so any view class with this id is
    // accepted.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.vpgMsg = Utils.findRequiredViewAsType(source, R.id.vpg_msg, "field 'vpgMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.top = null;
    target.gv = null;
    target.vv = null;
    target.vpgMsg = null;
  }
}
