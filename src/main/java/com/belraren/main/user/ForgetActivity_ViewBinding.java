/*
 * Binds six views of ForgetActivity's layout into its fields and clears them on unbind. editPhone
 * uses the app's own EditTextWithDel class, and editIdentity is a plain EditText. The binder keeps
 * the activity between construction and the first unbind, and it rejects a second unbind.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class ForgetActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ForgetActivity target;

    /**
     * Every lookup is required. A missing id or a view of another class throws
     * IllegalStateException and leaves the later fields unset.
     */
    public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        // The layout must declare this id as EditTextWithDel. A plain EditText there would fail
        // the cast.
        target.editPhone = Utils.findRequiredViewAsType(source, 2131296531, "field 'editPhone'", EditTextWithDel.class);
        target.editIdentity = Utils.findRequiredViewAsType(source, 2131296528, "field 'editIdentity'", EditText.class);
        target.identity = Utils.findRequiredViewAsType(source, 2131296700, "field 'identity'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, 2131297102, "field 'next'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.editPhone = null;
        target.editIdentity = null;
        target.identity = null;
        target.next = null;
    }
}
