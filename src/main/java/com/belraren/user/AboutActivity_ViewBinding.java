/*
 * Attaches the back image, the title and the version text of AboutActivity. unbind clears them.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    /**
     * Uses the same view ids as the other screens' back button and title, so these layouts share
     * those ids.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.img_back = c_2.b(source, 2131296683, "field 'img_back'", ImageView.class);
        target.tv_title = c_2.b(source, 2131297962, "field 'tv_title'", TextView.class);
        target.tv_version = c_2.b(source, 2131297978, "field 'tv_version'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind call finds null and returns straight away.
        AboutActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.img_back = null;
            target.tv_title = null;
            target.tv_version = null;
        }
    }
}
