/*
 * Assigns the activity's six view fields from the given root view and clears them again in unbind.
 */
package com.belraren.tiku.centertab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.flyco.tablayout.SlidingTabLayout;

public class UnFinishListActivity_ViewBinding implements Unbinder {
    public UnFinishListActivity target;

    public UnFinishListActivity_ViewBinding(UnFinishListActivity target, View source) {
        this.target = target;
        target.img_back = c_2.b(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_title = c_2.b(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.delete = c_2.b(source, R.id.delete, "field 'delete'", TextView.class);
        target.tab = c_2.b(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vpg = c_2.b(source, R.id.vpg, "field 'vpg'", ViewPager.class);
        target.re_load = c_2.b(source, R.id.re_load, "field 're_load'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnFinishListActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_back = null;
        target.tv_title = null;
        target.delete = null;
        target.tab = null;
        target.vpg = null;
        target.re_load = null;
    }

}
