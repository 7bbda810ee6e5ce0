/*
 * Fills LoginActivity's thirteen view fields from the inflated root and clears them on unbind.
 * editPhone and editPsd are looked up as the custom EditTextWithDel type. The ids must stay in
 * step with the cases in LoginActivity.onClick, which switches on the same numbers for the
 * clickable views.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

import com.belraren.view.EditTextWithDel;

public class LoginActivity_ViewBinding implements Unbinder
{
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View view)
  {
    this.target = target;
    target.imgBack = ViewFinder.findViewAsType(view, 2131296683, "field 'imgBack'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(view, 2131297962, "field 'tvTitle'", TextView.class);
    target.onekey_login = ViewFinder.findViewAsType(view, 2131297012, "field 'onekey_login'", TextView.class);
    target.register = ViewFinder.findViewAsType(view, 2131297242, "field 'register'", TextView.class);
    target.tip = ViewFinder.findViewAsType(view, 2131297768, "field 'tip'", TextView.class);
    target.editPhone = ViewFinder.findViewAsType(view, 2131296502, "field 'editPhone'", EditTextWithDel.class);
    target.editPsd = ViewFinder.findViewAsType(view, 2131296504, "field 'editPsd'", EditTextWithDel.class);
    target.eye = ViewFinder.findViewAsType(view, 2131296559, "field 'eye'", ImageView.class);
    target.login = ViewFinder.findViewAsType(view, 2131296909, "field 'login'", TextView.class);
    target.forget = ViewFinder.findViewAsType(view, 2131296587, "field 'forget'", TextView.class);
    target.smslogin = ViewFinder.findViewAsType(view, 2131297333, "field 'smslogin'", TextView.class);
    target.wechat = ViewFinder.findViewAsType(view, 2131298066, "field 'wechat'", ImageView.class);
    target.linWx = ViewFinder.findViewAsType(view, 2131296885, "field 'linWx'", LinearLayout.class);
  }

  public void unbind()
  {
    LoginActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    this.target = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.onekey_login = null;
    target.register = null;
    target.tip = null;
    target.editPhone = null;
    target.editPsd = null;
    target.eye = null;
    target.login = null;
    target.forget = null;
    target.smslogin = null;
    target.wechat = null;
    target.linWx = null;
  }
}
