/*
 * Binds a UseCouponActivity layout to its fields and routes clicks on two of those views to the
 * activity's onViewClicked. For each clickable view, the constructor fetches the raw View once,
 * casts it for the field and attaches a DebouncingOnClickListener. That listener lets a Robust
 * patch claim the click first and otherwise forwards it. unbind() removes both listeners before it
 * nulls the fields.
 */
package com.belraren.main.user.coupon;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UseCouponActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private UseCouponActivity target;

  public UseCouponActivity_ViewBinding(final UseCouponActivity target, View source) {
    this.target = target;
    // The raw view is fetched once and reused for both the typed field and the listener; castView
    // casts the view already found instead of searching again.
    View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly and
    // passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener class carries its own static Robust hook, separate from the outer class's
      // hook.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        // A loaded Robust patch may take over this call
        if (PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 2356, new Class[] { View.class }, void.class).isSupported)
          return; 
        // Uses the final constructor parameter, not this.target, so the listener still reaches the
        // activity until unbind() detaches it.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, 2131296781, "field 'imgSelect'", ImageView.class);
    // view is reused for the second clickable lookup. Both clicks reach the same onViewClicked,
    // which receives the clicked View.
    view = Utils.findRequiredView(source, 2131297386, "field 'reUnselect' and method 'onViewClicked'");
    target.reUnselect = Utils.castView(view, 2131297386, "field 'reUnselect'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[] { clicked }, this, changeQuickRedirect, false, 2357, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(clicked);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, 2131296407, "field 'card'", CardView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", MyListView.class);
  }

  @Override
  public void unbind() {
    UseCouponActivity target = this.target;
    this.target = null;
    // Listeners are removed while the view fields are still set, because nulling the fields first
    // would leave nothing to call setOnClickListener on.
    target.imgBack.setOnClickListener(null);
    target.reUnselect.setOnClickListener(null);
    target.imgBack = null;
    target.tvTitle = null;
    target.imgSelect = null;
    target.reUnselect = null;
    target.card = null;
    target.lv = null;
  }
}
