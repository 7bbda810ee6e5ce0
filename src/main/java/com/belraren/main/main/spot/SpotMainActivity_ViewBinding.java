package com.belraren.main.main.spot;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import bind.internal.ClickListener;
import bind.internal.ViewFinder;

import com.belraren.view.HorScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds SpotMainActivity's views. Back, title and the three tabs tvOne to tvThree all send clicks
 * to onViewClicked.
 */
public class SpotMainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * final so the anonymous listeners can capture the activity.
     */
    public SpotMainActivity_ViewBinding(final SpotMainActivity spotMainActivity, View source) {
        View view = ViewFinder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        spotMainActivity.imgBack = ViewFinder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view.setOnClickListener(new ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                // When the proxy reports the call as handled, it returns early. The numbers 1071
                // to 1075 differ for each listener.
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked view is passed on, and the activity distinguishes the five targets
                // by it.
                spotMainActivity.onViewClicked(source);
            }
        });
        // Here the title is clickable and shares the same handler, unlike in SpotDetailActivity.
        View view2 = ViewFinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        spotMainActivity.tvTitle = ViewFinder.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2.setOnClickListener(new ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        spotMainActivity.tvPosition = ViewFinder.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        View view3 = ViewFinder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        spotMainActivity.tvOne = ViewFinder.castView(view3, R.id.tv_one, "field 'tvOne'", TextView.class);
        view3.setOnClickListener(new ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1073, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        spotMainActivity.tvTwo = ViewFinder.castView(view4, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view4.setOnClickListener(new ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1074, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
        spotMainActivity.tvThree = ViewFinder.castView(view5, R.id.tv_three, "field 'tvThree'", TextView.class);
        view5.setOnClickListener(new ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1075, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        // hsv must be a HorScrollView. This is a different type from the HorScrollNewsView that
        // NewsXActivity binds.
        spotMainActivity.hsv = ViewFinder.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorScrollView.class);
        spotMainActivity.vpgSpot = ViewFinder.findRequiredViewAsType(source, R.id.vpg_spot, "field 'vpgSpot'", ViewPager.class);
        spotMainActivity.reZero = ViewFinder.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        spotMainActivity.imgZero = ViewFinder.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        spotMainActivity.tvZero = ViewFinder.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    }

    /**
     * Empty, so the listeners stay attached and the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
