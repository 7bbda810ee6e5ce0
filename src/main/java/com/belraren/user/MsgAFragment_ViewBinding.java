/*
 * Assigns MsgAFragment's list, empty-state views and refresh layout from a root view, and nulls
 * them on unbind. The list and empty-state ids are the same ones GiftRecordActivity_ViewBinding
 * uses, while the refresh layout is found under a different id.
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

public class MsgAFragment_ViewBinding implements Unbinder
{
  public MsgAFragment target;

  public MsgAFragment_ViewBinding(MsgAFragment target, View view)
  {
    this.target = target;
    target.lv = ViewFinder.findViewAsType(view, 2131296914, "field 'lv'", ListView.class);
    target.re_zero = ViewFinder.findViewAsType(view, 2131297235, "field 're_zero'", RelativeLayout.class);
    target.img_zero = ViewFinder.findViewAsType(view, 2131296747, "field 'img_zero'", ImageView.class);
    target.tv_zero = ViewFinder.findViewAsType(view, 2131297987, "field 'tv_zero'", TextView.class);
    target.srlA = ViewFinder.findViewAsType(view, 2131297684, "field 'srlA'", SwipeRefreshLayout.class);
  }

  public void unbind()
  {
    MsgAFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv = null;
    target.re_zero = null;
    target.img_zero = null;
    target.tv_zero = null;
    target.srlA = null;
  }
}
