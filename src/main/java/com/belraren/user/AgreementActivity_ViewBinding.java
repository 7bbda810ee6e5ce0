/*
 * Attaches the seven views of AgreementActivity by id. Among them are the overlay re_agreement and
 * the ScrollView slv, which the activity resets. unbind clears them all.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

public class AgreementActivity_ViewBinding implements Unbinder {
    public AgreementActivity target;

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        // The ids used here are the same ones onClick in AgreementActivity compares against:
        // img_back, tv_agreement and re_agreement.
        target.img_back = c_2.b(source, 2131296683, "field 'img_back'", ImageView.class);
        target.lv = c_2.b(source, 2131296914, "field 'lv'", ListView.class);
        target.re_agreement = c_2.b(source, 2131297122, "field 're_agreement'", RelativeLayout.class);
        target.re_content = c_2.b(source, 2131297143, "field 're_content'", RelativeLayout.class);
        target.tv_web = c_2.b(source, 2131297980, "field 'tv_web'", TextView.class);
        target.tv_agreement = c_2.b(source, 2131297805, "field 'tv_agreement'", TextView.class);
        target.slv = c_2.b(source, 2131297330, "field 'slv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes unbind safe to call more
        // than once.
        AgreementActivity target = this.target;
        if (target != null) {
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
}
