/*
 * Binds twelve views of BenefitActivity's layout into its fields. Four of them, imgBack,
 * introduce, linTuiguang and linTixian, get click listeners that all call the activity's single
 * onViewClicked(View). The binder keeps those four clickable views in its own fields so unbind can
 * remove their listeners after the activity's fields are nulled. Each listener first asks the
 * Robust PatchProxy whether a patch handles the click before it calls the activity. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.belraren.main.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BenefitActivity_ViewBinding implements Unbinder {
    /**
     * Static Robust hook for the outer class. The anonymous listeners each declare their own hook
     * of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BenefitActivity target;
    /**
     * These four fields keep the clickable views independently of the activity. unbind can
     * therefore still reach them after target's fields have been nulled.
     */
    private View view2131296726;
    private View view2131296835;
    private View view2131296977;
    private View view2131296974;

    /**
     * target is final because the anonymous click listeners capture it and call its onViewClicked.
     * The listeners keep the activity reachable until unbind removes them.
     */
    public BenefitActivity_ViewBinding(final BenefitActivity target, View source) {
        this.target = target;
        // The view is found first as a plain View and then cast with castView. The listener is
        // attached to the same object that ends up in imgBack.
        View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
        this.view2131296726 = view;
        // DebouncingOnClickListener from ButterKnife drops clicks that arrive while an earlier
        // click is still being handled. doClick runs only for the accepted ones.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a loaded Robust patch reports the call as supported, the patch has handled
                // the click, and the original call to onViewClicked is skipped. Otherwise the
                // click passes through to the activity.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2010, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four listeners call the same method. onViewClicked must tell the source
                // apart by the view passed in.
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131296835, "field 'introduce' and method 'onViewClicked'");
        target.introduce = Utils.castView(view2, 2131296835, "field 'introduce'", TextView.class);
        this.view2131296835 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2011, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // price, registered and xiaofeied are plain TextView lookups with no listener, so the
        // binder does not keep them.
        target.price = Utils.findRequiredViewAsType(source, 2131297195, "field 'price'", TextView.class);
        target.registered = Utils.findRequiredViewAsType(source, 2131297402, "field 'registered'", TextView.class);
        target.xiaofeied = Utils.findRequiredViewAsType(source, 2131298346, "field 'xiaofeied'", TextView.class);
        View view3 = Utils.findRequiredView(source, 2131296977, "field 'linTuiguang' and method 'onViewClicked'");
        target.linTuiguang = Utils.castView(view3, 2131296977, "field 'linTuiguang'", LinearLayout.class);
        this.view2131296977 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2012, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131296974, "field 'linTixian' and method 'onViewClicked'");
        target.linTixian = Utils.castView(view4, 2131296974, "field 'linTixian'", LinearLayout.class);
        this.view2131296974 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2013, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The remaining five views are bound without listeners. srl must be a support-library
        // SwipeRefreshLayout in the layout.
        target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, 2131297852, "field 'srl'", SwipeRefreshLayout.class);
        target.reZero = Utils.findRequiredViewAsType(source, 2131297394, "field 'reZero'", RelativeLayout.class);
        target.imgZero = Utils.findRequiredViewAsType(source, 2131296814, "field 'imgZero'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, 2131298232, "field 'tvZero'", TextView.class);
    }

    @Override
    public void unbind() {
        BenefitActivity target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws, because the first call already cleared
            // everything.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBack = null;
        target.introduce = null;
        target.price = null;
        target.registered = null;
        target.xiaofeied = null;
        target.linTuiguang = null;
        target.linTixian = null;
        target.lv = null;
        target.srl = null;
        target.reZero = null;
        target.imgZero = null;
        target.tvZero = null;
        // Each listener is removed from its stored view before that reference is dropped. The
        // click handlers, which capture the activity, are then no longer attached to the views.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131296977.setOnClickListener(null);
        view2131296977 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
    }
}
