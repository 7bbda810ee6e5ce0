/*
 * Connects GiftRecordActivity's view fields to views found by id in a given root view, and later
 * releases them. The constructor fills all seven fields in one pass, and unbind nulls the same
 * seven fields along with the stored target, so unbind can run only once per binding.
 */
package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

public class GiftRecordActivity_ViewBinding implements Unbinder
{
  /**
   * Held so unbind can reach the activity's fields; it is null once the bindings have been
   * cleared.
   */
  public GiftRecordActivity target;

  public GiftRecordActivity_ViewBinding(GiftRecordActivity target, View view)
  {
    this.target = target;
    target.tv_title = ViewFinder.findViewAsType(view, 2131297962, "field 'tv_title'", TextView.class);
    target.imgBack = ViewFinder.findViewAsType(view, 2131296683, "field 'imgBack'", ImageView.class);
    target.lv = ViewFinder.findViewAsType(view, 2131296914, "field 'lv'", ListView.class);
    target.srl = ViewFinder.findViewAsType(view, 2131297681, "field 'srl'", SwipeRefreshLayout.class);
    target.re_zero = ViewFinder.findViewAsType(view, 2131297235, "field 're_zero'", RelativeLayout.class);
    target.imgZero = ViewFinder.findViewAsType(view, 2131296747, "field 'imgZero'", ImageView.class);
    target.tv_zero = ViewFinder.findViewAsType(view, 2131297987, "field 'tv_zero'", TextView.class);
  }

  public void unbind()
  {
    GiftRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
