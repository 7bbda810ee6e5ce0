package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.belraren.R;
import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class LoginActivity_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.imgBack = ViewFinder.findViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.onekey_login = ViewFinder.findViewAsType(source, R.id.onekey_login, "field 'onekey_login'", TextView.class);
    target.register = ViewFinder.findViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.tip = ViewFinder.findViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.editPhone = ViewFinder.findViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDel.class);
    target.editPsd = ViewFinder.findViewAsType(source, R.id.edit_psd, "field 'editPsd'", EditTextWithDel.class);
    target.eye = ViewFinder.findViewAsType(source, R.id.eye, "field 'eye'", ImageView.class);
    target.login = ViewFinder.findViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.forget = ViewFinder.findViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
    target.smslogin = ViewFinder.findViewAsType(source, R.id.smslogin, "field 'smslogin'", TextView.class);
    target.wechat = ViewFinder.findViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.linWx = ViewFinder.findViewAsType(source, R.id.lin_wx, "field 'linWx'", LinearLayout.class);
    target.img_agree = ViewFinder.findViewAsType(source, R.id.img_agree, "field 'img_agree'", ImageView.class);
    target.tv_secret = ViewFinder.findViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
  }
}
