/*
 * Wires SpotDetailActivity's header, detail texts, list, web view, scroll view and pay button from
 * the root view. Clicks on five of them (back, share, phone, guide and pay) go to the single
 * onViewClicked method. Each click listener is an anonymous DebouncingOnClickListener whose
 * doClick first asks PatchProxy whether the call is handled elsewhere, and otherwise forwards the
 * clicked view. The activity parameter is final so those listeners can capture it. unbind does
 * nothing, so fields and listeners stay attached.
 */
package com.belraren.main.main.spot;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpotDetailActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy; each anonymous listener below declares its own, checked
     * separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpotDetailActivity_ViewBinding(final SpotDetailActivity spotDetailActivity, View source) {
        // Uses findRequiredView plus castView instead of findRequiredViewAsType because the
        // untyped View is kept for setOnClickListener; the description names both the field and
        // the handler for error messages.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        spotDetailActivity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
        // main-thread pass, so rapid taps give one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                // PatchProxy.proxy gets the click argument, this listener, its redirect field, a
                // non-static flag, the constant 1032 and the parameter and return types; an
                // isSupported result skips onViewClicked.
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1032, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All five listeners reach this same onViewClicked, with the clicked view as its
                // only argument.
                spotDetailActivity.onViewClicked(source);
            }
        });
        // Plain field with no listener: only ids whose description mentions 'onViewClicked' get
        // click handling.
        spotDetailActivity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        spotDetailActivity.imgShare = Utils.castView(view2, R.id.img_share, "field 'imgShare'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                // Same check as the back button's listener but with constant 1033; the listeners
                // differ only in this number and the view they sit on.
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1033, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotDetailActivity.onViewClicked(source);
            }
        });
        spotDetailActivity.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        spotDetailActivity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        spotDetailActivity.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        spotDetailActivity.tvSpotState = Utils.findRequiredViewAsType(source, R.id.tv_spotState, "field 'tvSpotState'", TextView.class);
        spotDetailActivity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        spotDetailActivity.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        spotDetailActivity.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        spotDetailActivity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        spotDetailActivity.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // Bound without a click handler, unlike the phone and guide rows that follow.
        spotDetailActivity.linPaySituation = Utils.findRequiredViewAsType(source, R.id.lin_paySituation, "field 'linPaySituation'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.lin_phone, "field 'linPhone' and method 'onViewClicked'");
        spotDetailActivity.linPhone = Utils.castView(view3, R.id.lin_phone, "field 'linPhone'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1034, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotDetailActivity.onViewClicked(source);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lin_guide, "field 'linGuide' and method 'onViewClicked'");
        spotDetailActivity.linGuide = Utils.castView(view4, R.id.lin_guide, "field 'linGuide'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1035, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotDetailActivity.onViewClicked(source);
            }
        });
        // Uses a numeric id rather than an R.id name; the view must be a MyListView or the cast
        // fails.
        spotDetailActivity.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", MyListView.class);
        spotDetailActivity.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        spotDetailActivity.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
        // The pay button is bound after the web and scroll views, and its listener passes constant
        // 1036 to PatchProxy.
        View view5 = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        spotDetailActivity.tvPay = Utils.castView(view5, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View source) {
                if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1036, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                spotDetailActivity.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
