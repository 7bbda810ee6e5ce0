/*
 * Binds SmsLoginActivity's view fields to their layout views by id when constructed, and sets them
 * back to null in unbind. ButterKnife's Utils.findRequiredViewAsType throws with the quoted field
 * name if a view is missing or of another type; the ids match the cases in
 * SmsLoginActivity.onClick.
 */
package com.belraren.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;

public class SmsLoginActivity_ViewBinding implements Unbinder {
    public SmsLoginActivity target;

    public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source,2131296683, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,2131297962, "field 'tvTitle'", TextView.class);
        target.onekey_login = Utils.findRequiredViewAsType(source,2131297012, "field 'onekey_login'", TextView.class);
        target.register = Utils.findRequiredViewAsType(source,2131297242, "field 'register'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source,2131297768, "field 'tip'", TextView.class);
        // Typed as the custom EditTextWithDel, so the layout view with this id must be that class.
        target.editPhone = Utils.findRequiredViewAsType(source,2131296502, "field 'editPhone'", EditTextWithDel.class);
        target.editIdentity = Utils.findRequiredViewAsType(source,2131296499, "field 'editIdentity'", EditText.class);
        target.identity = Utils.findRequiredViewAsType(source,2131296659, "field 'identity'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source,2131296909, "field 'login'", TextView.class);
        target.wechat = Utils.findRequiredViewAsType(source,2131298066, "field 'wechat'", ImageView.class);
        target.linWx = Utils.findRequiredViewAsType(source,2131296885, "field 'linWx'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SmsLoginActivity target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.onekey_login = null;
        target.register = null;
        target.tip = null;
        target.editPhone = null;
        target.editIdentity = null;
        target.identity = null;
        target.login = null;
        target.wechat = null;
        target.linWx = null;
    }
}
