/*
 * Binds seven views of a VerActivity to its fields from a given root view, and clears the same
 * fields again on unbind. Every lookup is required and typed, so binding fails at once if the
 * layout lacks an id or uses another widget type; unbind may be called only once per binding.
 */
package com.belraren.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.medclass.R;
import com.meituan.robust.ChangeQuickRedirect;

public class VerActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private VerActivity target;

  public VerActivity_ViewBinding(VerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
    target.editPsd = Utils.findRequiredViewAsType(source, R.id.edit_psd, "field 'editPsd'", EditText.class);
    target.onekey_login = Utils.findRequiredViewAsType(source, R.id.onekey_login, "field 'onekey_login'", TextView.class);
  }

  @Override
  public void unbind() {
    VerActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.re = null;
    target.finish = null;
    target.tvGet = null;
    target.tvVer = null;
    target.editPsd = null;
    target.onekey_login = null;
  }
}
