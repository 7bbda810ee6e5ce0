/*
 * Finds seven views in AgreementActivity's layout and stores them in its fields. These are an
 * ImageView, a ListView, two RelativeLayouts, two TextViews and a ScrollView. unbind sets all
 * seven fields back to null once, and it throws on a repeated call.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class AgreementActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AgreementActivity target;

    /**
     * Keeping target lets unbind clear the same activity later. Every lookup is required and
     * throws IllegalStateException for an absent id or a mismatched class.
     */
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;
        target.img_back = Utils.findRequiredViewAsType(source, 2131296726, "field 'img_back'", ImageView.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.re_agreement = Utils.findRequiredViewAsType(source, 2131297263, "field 're_agreement'", RelativeLayout.class);
        target.re_content = Utils.findRequiredViewAsType(source, 2131297285, "field 're_content'", RelativeLayout.class);
        target.tv_web = Utils.findRequiredViewAsType(source, 2131298223, "field 'tv_web'", TextView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, 2131297985, "field 'tv_agreement'", TextView.class);
        // slv must be a ScrollView in the layout, because the cast uses ScrollView.class.
        target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field 'slv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // Guards against clearing twice, since the first unbind already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the binder no longer holds the activity, even
        // while the fields are being nulled.
        this.target = null;
        target.img_back = null;
        target.lv = null;
        target.re_agreement = null;
        target.re_content = null;
        target.tv_web = null;
        target.tv_agreement = null;
        target.slv = null;
    }
}
