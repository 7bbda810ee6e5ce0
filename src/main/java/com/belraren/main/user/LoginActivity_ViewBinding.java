/*
 * Connects the login screen's fifteen views to LoginActivity fields and disconnects them again.
 * The constructor keeps the target and fills each field by id and expected type, so a layout
 * missing an id or using another view class fails at construction with the field name in the
 * message. unbind clears the stored target first and then nulls every field; a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class LoginActivity_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its check.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.onekey_login = Utils.findRequiredViewAsType(source, R.id.onekey_login, "field 'onekey_login'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // editPhone and editPsd must be EditTextWithDel views, so plain EditText views with these ids
    // fail the type check.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDel.class);
    target.editPsd = Utils.findRequiredViewAsType(source, R.id.edit_psd, "field 'editPsd'", EditTextWithDel.class);
    target.eye = Utils.findRequiredViewAsType(source, R.id.eye, "field 'eye'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    target.smslogin = Utils.findRequiredViewAsType(source, R.id.smslogin, "field 'smslogin'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.linWx = Utils.findRequiredViewAsType(source, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    target.img_agree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'img_agree'", ImageView.class);
    target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so a repeated call fails the check above
    // rather than nulling the fields again.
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
    target.img_agree = null;
    target.tv_secret = null;
  }
}
