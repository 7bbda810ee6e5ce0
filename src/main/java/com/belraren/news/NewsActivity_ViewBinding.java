/*
 * Connects NewsActivity's four view fields to views found under a given root and later clears
 * them. The constructor looks up each id and assigns it to the target. unbind nulls those fields
 * and the target, so it can run only once.
 */
package com.belraren.news;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has another type; the quoted
        // field name goes into that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field \'imgBack\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field \'rlv\'", RecyclerView.class);
        target.vpgNews = Utils.findRequiredViewAsType(source, R.id.vpgNews, "field \'vpgNews\'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        if(target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.rlv = null;
        target.vpgNews = null;
    }
}
