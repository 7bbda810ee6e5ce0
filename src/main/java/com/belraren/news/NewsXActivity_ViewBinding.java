/*
 * Connects NewsXActivity's back image, title, category strip and pager to views found under a
 * given root, and nulls them again on unbind.
 */
package com.belraren.news;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.HorScrollNewsView;

public class NewsXActivity_ViewBinding implements Unbinder {
    public NewsXActivity target;

    public NewsXActivity_ViewBinding(NewsXActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field \'imgBack\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        // The view with this id must be a HorScrollNewsView; any other type fails the check and
        // throws.
        target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field \'hsv\'", HorScrollNewsView.class);
        target.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field \'vpg\'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsXActivity target = this.target;
        // unbind can run only once; the nulled target marks it as done.
        if(target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.hsv = null;
        target.vpg = null;
    }
}
