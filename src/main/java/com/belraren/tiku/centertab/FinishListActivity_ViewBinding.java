/*
 * Assigns the six view fields of a FinishListActivity from a source view and clears them in
 * unbind. The constructor sets each field by resource id, and unbind is allowed once; a second
 * call throws IllegalStateException.
 */
package com.belraren.tiku.centertab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.flyco.tablayout.SlidingTabLayout;

public class FinishListActivity_ViewBinding implements Unbinder {
  public FinishListActivity target;

  public FinishListActivity_ViewBinding(FinishListActivity target, View source) {
    this.target = target;

    // Each call passes a resource id, a description of the field and the view type that the field
    // is declared with.
    target.img_back = c_2.b(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.delete = c_2.b(source, R.id.delete, "field 'delete'", TextView.class);
    target.tab = c_2.b(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vpg = c_2.b(source, R.id.vpg, "field 'vpg'", ViewPager.class);
    target.re_load = c_2.b(source, R.id.re_load, "field 're_load'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FinishListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.delete = null;
    target.tab = null;
    target.vpg = null;
    target.re_load = null;
  }
}
