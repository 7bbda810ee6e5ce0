/*
 * Assigns the ten view fields of IntroduceActivity from the root view and clears them again in
 * unbind. tv_name is bound through a numeric id, where the other fields use R.id constants.
 */
package com.belraren.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.mobile.auth.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
    public IntroduceActivity target;

    public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
        this.target = target;
        target.img_back = c_2.b(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_user = c_2.b(source, R.id.img_user, "field 'img_user'", ImageView.class);
        target.tv_name = c_2.b(source, 2131296978, "field 'tv_name'", TextView.class);
        target.category = c_2.b(source, R.id.category, "field 'category'", TextView.class);
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.time = c_2.b(source, R.id.time, "field 'time'", TextView.class);
        target.score = c_2.b(source, R.id.score, "field 'score'", TextView.class);
        target.pass = c_2.b(source, R.id.pass, "field 'pass'", TextView.class);
        target.test = c_2.b(source, R.id.test, "field 'test'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroduceActivity target = this.target;
        // The binder detaches from the activity first, then nulls each field so the activity no
        // longer refers to the views.
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.img_user = null;
        target.tv_name = null;
        target.category = null;
        target.title = null;
        target.time = null;
        target.score = null;
        target.pass = null;
        target.test = null;
    }
}
