/*
 * Binds each view of the registration layout to the matching public field of a RegisterActivity by
 * id and expected type, and unbind sets them all back to null. The constructor looks every view up
 * at once from the given source view. unbind works only once: it clears target first, so a second
 * call finds null and throws.
 */
package com.belraren.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.bumptech.glide.R;
import com.belraren.view.EditTextWithDel;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.imgBack = ViewFinder.findViewAsType(source, 2131296683, "field 'imgBack'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, 2131297962, "field 'tvTitle'", TextView.class);
    target.login = ViewFinder.findViewAsType(source, 2131296909, "field 'login'", TextView.class);
    // Unlike the other lookups, this id is read from com.bumptech.glide.R instead of written as a
    // number.
    target.top = ViewFinder.findViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.tip = ViewFinder.findViewAsType(source, 2131297768, "field 'tip'", TextView.class);
    target.editName = ViewFinder.findViewAsType(source, 2131296500, "field 'editName'", EditTextWithDel.class);
    target.editPhone = ViewFinder.findViewAsType(source, 2131296502, "field 'editPhone'", EditTextWithDel.class);
    target.editIdentity = ViewFinder.findViewAsType(source, 2131296499, "field 'editIdentity'", EditText.class);
    target.identity = ViewFinder.findViewAsType(source, 2131296659, "field 'identity'", TextView.class);
    target.editPsd = ViewFinder.findViewAsType(source, 2131296504, "field 'editPsd'", EditTextWithDel.class);
    target.eye = ViewFinder.findViewAsType(source, 2131296559, "field 'eye'", ImageView.class);
    target.category = ViewFinder.findViewAsType(source, 2131296409, "field 'category'", TextView.class);
    target.reCategory = ViewFinder.findViewAsType(source, 2131297135, "field 'reCategory'", RelativeLayout.class);
    target.register = ViewFinder.findViewAsType(source, 2131297242, "field 'register'", TextView.class);
    target.wechat = ViewFinder.findViewAsType(source, 2131298066, "field 'wechat'", ImageView.class);
    target.linWx = ViewFinder.findViewAsType(source, 2131296885, "field 'linWx'", LinearLayout.class);
    target.lv = ViewFinder.findViewAsType(source, 2131296914, "field 'lv'", ListView.class);
    // findView is used without a type because the field is declared as a plain View.
    target.view = ViewFinder.findView(source, 2131298031, "field 'view'");
    target.reLeibie = ViewFinder.findViewAsType(source, 2131297169, "field 'reLeibie'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind: target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.login = null;
    target.top = null;
    target.tip = null;
    target.editName = null;
    target.editPhone = null;
    target.editIdentity = null;
    target.identity = null;
    target.editPsd = null;
    target.eye = null;
    target.category = null;
    target.reCategory = null;
    target.register = null;
    target.wechat = null;
    target.linWx = null;
    target.lv = null;
    target.view = null;
    target.reLeibie = null;
  }
}
