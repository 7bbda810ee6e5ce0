/*
 * Binds MsgBFragment's list, its empty-state layout, image and text, and the srl_msg refresh
 * layout, which is stored as srlB. unbind clears the stored target and then all five fields.
 */
package com.belraren.main.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

public class MsgBFragment_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;
  private MsgBFragment target;

  public MsgBFragment_ViewBinding(MsgBFragment target, View source) {
    this.target = target;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.re_zero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 're_zero'", RelativeLayout.class);
    target.img_zero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'img_zero'", ImageView.class);
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    target.srlB = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlB'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgBFragment target = this.target;
    // A repeated unbind returns quietly instead of throwing, because the first call already
    // cleared the target.
    if (target == null) return;
    this.target = null;
    target.lv = null;
    target.re_zero = null;
    target.img_zero = null;
    target.tv_zero = null;
    target.srlB = null;
  }
}
