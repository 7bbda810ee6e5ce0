/*
 * Binds the views of a PurseBFragment layout to the fragment's fields and clears them again. The
 * constructor looks up each required view by id in the given root, casts it to the field's type
 * and stores it. unbind() then drops the fragment and every view reference the constructor set.
 */
package com.belraren.main.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class PurseBFragment_ViewBinding implements Unbinder {
  /**
   * Static hook that Robust sets when a patch loads; nothing in this class reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Non-null only from construction until the first unbind(); null afterwards marks the binding as
   * released.
   */
  private PurseBFragment target;

  public PurseBFragment_ViewBinding(PurseBFragment target, View source) {
    this.target = target;
    target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
    target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurseBFragment target = this.target;
    // Because target is cleared before the fields, a second unbind() call fails here rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reZero = null;
    target.imgZero = null;
    target.tvZero = null;
    target.lv = null;
    target.srl = null;
  }
}
