/*
 * Fills four NewsXActivity view fields (back image, title text, horizontal scroller and pager)
 * from the root view passed in. It sets no click listeners, and unbind is empty.
 */
package com.belraren.main.main.news;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.HorScrollView1;
import com.meituan.robust.ChangeQuickRedirect;

public class NewsXActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds NewsXActivity's four views in the order shown. The typed lookups require hsv to be a
     * HorScrollView1 and vpg a ViewPager.
     */
    public NewsXActivity_ViewBinding(NewsXActivity newsXActivity, View source) {
        // Each lookup throws IllegalStateException quoting the field name if its id is missing
        // from source, so the layout must contain all four ids.
        newsXActivity.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        newsXActivity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        newsXActivity.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorScrollView1.class);
        newsXActivity.vpg = Utils.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
