/*
 * Binds three views of AboutActivity's layout, img_back, tv_title and tv_version, into its fields
 * and clears them on unbind. The binder keeps the activity only between the constructor and the
 * first unbind call.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class AboutActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AboutActivity target;

    /**
     * Required lookups throw IllegalStateException when source lacks an id or holds a view of the
     * wrong class.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.img_back = Utils.findRequiredViewAsType(source, 2131296726, "field 'img_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, 2131298191, "field 'tv_title'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, 2131298219, "field 'tv_version'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Returns quietly when unbind has already cleared target, so a repeated call changes
        // nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.tv_version = null;
    }
}
