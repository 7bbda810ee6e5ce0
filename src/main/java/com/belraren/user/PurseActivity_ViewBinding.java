/*
 * Assigns PurseActivity's view fields from a root view by layout id, and attaches click listeners
 * to the back button and the tixian view. Each listener gets both this binding and the activity.
 */
package com.belraren.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.ViewFinder;

import com.flyco.tablayout.SlidingTabLayout;

import e.a.C.ImgBackClickListener;
import e.a.C.TixianClickListener;

public class PurseActivity_ViewBinding implements Unbinder {
    public PurseActivity target;
    /**
     * This field and the next keep the two views that were given click listeners.
     */
    public View view2131296683;
    public View view2131297778;

    public PurseActivity_ViewBinding(final PurseActivity target, View source) {
        this.target = target;

        View view;
        // Here the lookup and the cast are separate steps because the raw view is needed both for
        // the field and for the listener.
        view = ViewFinder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = ViewFinder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296683 = view;
        // The text passed to the lookup names onViewClicked, whose img_back branch calls
        // onBackPressed.
        view.setOnClickListener(new ImgBackClickListener(this,target));
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.price = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // Same pattern as img_back; onViewClicked maps the tixian id to showQrDialogIfNeeded.
        view = ViewFinder.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
        target.tixian = ViewFinder.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
        view2131297778 = view;
        view.setOnClickListener(new TixianClickListener(this,target));
        target.tab = ViewFinder.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vpg = ViewFinder.findRequiredViewAsType(source, R.id.vpg, "field 'vpg'", ViewPager.class);
        target.tvDonjie = ViewFinder.findRequiredViewAsType(source, R.id.tv_donjie, "field 'tvDonjie'", TextView.class);
        target.tvTixian = ViewFinder.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    }

}
