/*
 * Binds ForgetActivity's six view fields to the layout by id and type, and clears them on unbind.
 * A lookup fails with its quoted description if a view is missing or has the wrong type. unbind
 * throws if the bindings were already cleared.
 */
package com.belraren.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;

public class ForgetActivity_ViewBinding implements Unbinder {
    public ForgetActivity target;

    public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
        this.target = target;
        // Every view here is required, so the layout must contain all six ids with matching types.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDel.class);
        target.editIdentity = Utils.findRequiredViewAsType(source, R.id.edit_identity, "field 'editIdentity'", EditText.class);
        target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind is caught by the check above.
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.editPhone = null;
        target.editIdentity = null;
        target.identity = null;
        target.next = null;
    }
}
