/*
 * Binds PurseAFragment's empty-state layout, image and text, its list and its refresh layout, and
 * releases them on unbind. Each lookup checks id and view class and names the field on failure.
 * unbind drops the stored target before nulling the five fields, so a second call throws
 * IllegalStateException.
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

public class PurseAFragment_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;

  private PurseAFragment target;

  public PurseAFragment_ViewBinding(PurseAFragment target, View source) {
    this.target = target;
    // The field names here are camel case (reZero, imgZero, tvZero) even though the ids use
    // underscores.
    target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurseAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZero = null;
    target.imgZero = null;
    target.tvZero = null;
    target.lv = null;
    target.srl = null;
  }
}
