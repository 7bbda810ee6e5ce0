/*
 * Binds SpotMainActivity's header, three tab texts, horizontal scroller, pager and empty-state
 * views from the root view. Five of them (back image, title and the three tab texts) get click
 * listeners that all call onViewClicked with the tapped view. Each listener first offers the call
 * to PatchProxy and stops if the result reports isSupported. The remaining views are bound as
 * plain fields, and unbind does nothing.
 */
package com.belraren.main.main.spot;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.HorScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpotMainActivity_ViewBinding implements Unbinder {
    /**
     * Static hook consulted by PatchProxy; each anonymous listener below carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpotMainActivity_ViewBinding(final SpotMainActivity spotMainActivity, View source) {
        // The untyped View is kept so the listener can be set on it after castView checks its type
        // for the field.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        spotMainActivity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener ignores a click arriving before it re-enables on the next
        // main-thread pass, so a double tap yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                // Constant 1071 is passed to PatchProxy together with this listener and its own
                // redirect field; an isSupported result means onViewClicked is not called.
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        // Unlike in SpotDetailActivity, the title text here is clickable and routes to
        // onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        spotMainActivity.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        // No handler here: only ids whose description mentions 'onViewClicked' get listeners.
        spotMainActivity.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        // The three tab texts are bound in the order tvOne, tvTwo, tvThree, with PatchProxy
        // constants 1073, 1074 and 1075.
        View view3 = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        spotMainActivity.tvOne = Utils.castView(view3, R.id.tv_one, "field 'tvOne'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1073, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        spotMainActivity.tvTwo = Utils.castView(view4, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1074, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
        spotMainActivity.tvThree = Utils.castView(view5, R.id.tv_three, "field 'tvThree'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1075, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotMainActivity.onViewClicked(source);
            }
        });
        // Here hsv must be a HorScrollView, a different type from the HorScrollView1 bound in
        // NewsXActivity.
        spotMainActivity.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorScrollView.class);
        spotMainActivity.vpgSpot = Utils.findRequiredViewAsType(source, R.id.vpg_spot, "field 'vpgSpot'", ViewPager.class);
        // The zero-state layout, image and text are bound last, as plain fields with no listeners.
        spotMainActivity.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        spotMainActivity.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        spotMainActivity.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
