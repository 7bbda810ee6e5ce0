/*
 * Binds thirteen views of a SmsLoginActivity layout to the activity's fields by id, casting each
 * one to the field's type. No target field is stored, so the activity is reached only through the
 * constructor argument. A failed lookup throws at that field, and every field after it stays
 * unset.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch hook; it is static and not read here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.onekey_login = Utils.findRequiredViewAsType(source, 2131297137, "field 'onekey_login'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, 2131297401, "field 'register'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, 2131297942, "field 'tip'", TextView.class);
    // editPhone is typed as EditTextWithDel while editIdentity below is a plain EditText. Each
    // cast must match the class the layout declares.
    target.editPhone = Utils.findRequiredViewAsType(source, 2131296531, "field 'editPhone'", EditTextWithDel.class);
    target.editIdentity = Utils.findRequiredViewAsType(source, 2131296528, "field 'editIdentity'", EditText.class);
    target.identity = Utils.findRequiredViewAsType(source, 2131296700, "field 'identity'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, 2131297019, "field 'login'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, 2131298316, "field 'wechat'", ImageView.class);
    target.linWx = Utils.findRequiredViewAsType(source, 2131296991, "field 'linWx'", LinearLayout.class);
    // img_agree and tv_secret are bound last, so a failure in any earlier lookup throws before
    // they are set.
    target.img_agree = Utils.findRequiredViewAsType(source, 2131296721, "field 'img_agree'", ImageView.class);
    target.tv_secret = Utils.findRequiredViewAsType(source, 2131298143, "field 'tv_secret'", TextView.class);
  }
}
