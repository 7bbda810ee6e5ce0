/*
 * Connects NewsFragment's refresh layout and list to views under a given root, and clears both on
 * unbind.
 */
package com.belraren.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
    public NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Lookup fails with an error naming the field if the id is missing or the view has another
        // type.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field \'swipe\'", SwipeRefreshLayout.class);
        target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field \'lv_news\'", ListView.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if(target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.swipe = null;
        target.lv_news = null;
    }
}
