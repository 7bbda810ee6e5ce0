/*
 * Connects NewsXItemFrag's list to the lv_news view under a given root, and nulls it on unbind.
 */
package com.belraren.news;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NewsXItemFrag_ViewBinding implements Unbinder {
    public NewsXItemFrag target;

    public NewsXItemFrag_ViewBinding(NewsXItemFrag target, View source) {
        this.target = target;

        // Fails with an error naming lvNews if the id is missing or the view is not a ListView.
        target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field \'lvNews\'", ListView.class);
    }

    @Override
    public void unbind() {
        NewsXItemFrag target = this.target;
        // A second unbind throws because the target was already cleared.
        if(target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.lvNews = null;
    }
}
