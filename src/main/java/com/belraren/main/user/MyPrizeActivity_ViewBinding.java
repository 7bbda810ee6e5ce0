/*
 * Binds the prize screen's title, back button, list, refresh layout and empty-state views to
 * MyPrizeActivity fields. Each lookup checks both id and view class and names the field on
 * failure. unbind may run only once: it drops the stored target, then nulls the seven fields, and
 * a second call throws IllegalStateException.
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

public class MyPrizeActivity_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;

  private MyPrizeActivity target;

  public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
    this.target = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.re_zero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 're_zero'", RelativeLayout.class);
    // The img_zero view is stored in the field imgZero, while the neighbouring empty-state fields
    // keep the underscore form.
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPrizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.imgBack = null;
    target.lv = null;
    target.srl = null;
    target.re_zero = null;
    target.imgZero = null;
    target.tv_zero = null;
  }
}
