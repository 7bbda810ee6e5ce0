/*
 * Binds eleven views of FanliActivity's layout into its fields. Four of them, imgBack, linWechat,
 * linCircle and introduce, get click listeners that all forward to the activity's
 * onViewClicked(View). Unlike a binder that keeps its own view references, this one reaches the
 * clickable views through the activity's fields. For that reason unbind removes the listeners
 * before it nulls those fields. Each listener first lets a Robust patch take the click, and unbind
 * may run only once.
 */
package com.belraren.main.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FanliActivity_ViewBinding implements Unbinder {
    /**
     * The only link to the activity. unbind reads it both to remove listeners and to null fields,
     * and afterwards sets it to null.
     */
    private FanliActivity target;

    /**
     * Static Robust hook for the outer class. Each anonymous listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * target is final because the listeners capture it. They keep the activity reachable through
     * the views until unbind clears them.
     */
    public FanliActivity_ViewBinding(final FanliActivity target, View source) {
        this.target = target;
        target.reMain = Utils.findRequiredViewAsType(source, 2131297324, "field 'reMain'", RelativeLayout.class);
        // The view is found as a plain View and then cast to ImageView. The description string
        // names both the field and the click method, which ButterKnife uses in its error message.
        View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so doClick sees only the accepted ones.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a loaded Robust patch reports this call as supported, it has handled the
                // click and the original forwarding is skipped. Otherwise onViewClicked runs.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2059, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, 2131297942, "field 'tip'", TextView.class);
        target.vpg = Utils.findRequiredViewAsType(source, 2131298303, "field 'vpg'", ViewPager.class);
        target.desc = Utils.findRequiredViewAsType(source, 2131296490, "field 'desc'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, 2131298057, "field 'tvIndex'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, 2131297943, "field 'tip2'", TextView.class);
        // linWechat and linCircle are LinearLayouts that share the same handler. onViewClicked
        // must distinguish them by the view passed in.
        View view2 = Utils.findRequiredView(source, 2131296986, "field 'linWechat' and method 'onViewClicked'");
        target.linWechat = Utils.castView(view2, 2131296986, "field 'linWechat'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2060, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131296882, "field 'linCircle' and method 'onViewClicked'");
        target.linCircle = Utils.castView(view3, 2131296882, "field 'linCircle'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2061, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // introduce is a TextView and is also clickable, with the same forwarding to onViewClicked
        // as the other three.
        View view4 = Utils.findRequiredView(source, 2131296835, "field 'introduce' and method 'onViewClicked'");
        target.introduce = Utils.castView(view4, 2131296835, "field 'introduce'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2062, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FanliActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listeners must be cleared while the activity's fields still hold the views. Once
        // those fields are nulled below, these calls would have no view to reach.
        target.imgBack.setOnClickListener(null);
        target.linWechat.setOnClickListener(null);
        target.linCircle.setOnClickListener(null);
        target.introduce.setOnClickListener(null);
        // All eleven fields are then released, including the four whose listeners were just
        // removed.
        target.reMain = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.tip = null;
        target.vpg = null;
        target.desc = null;
        target.tvIndex = null;
        target.tip2 = null;
        target.linWechat = null;
        target.linCircle = null;
        target.introduce = null;
    }
}
