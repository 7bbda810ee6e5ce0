/*
 * Binds a CoinRecordActivity's back button, title text, grid and ViewPager from its layout.
 * Debounced clicks on imgBack go to the no-argument onViewClicked(). unbind() nulls those fields
 * and removes the back button's listener. Calling it again is harmless, because it returns early
 * once target is null.
 */
package com.belraren.main.main.coinstore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CoinRecordActivity 视图绑定
 */
public class CoinRecordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CoinRecordActivity target;

    /**
     * Kept so unbind() can clear the listener even after the activity's imgBack field is nulled.
     */
    private View viewImgBack;

    public CoinRecordActivity_ViewBinding(final CoinRecordActivity coinRecordActivity, View view) {
        this.target = coinRecordActivity;
        View imgBackView = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        this.viewImgBack = imgBackView;
        coinRecordActivity.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // A supported PatchProxy result means the click was handled there, so the activity
                // is not notified.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 752, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only imgBack is wired to this handler, and the clicked view is not forwarded.
                coinRecordActivity.onViewClicked();
            }
        });
        coinRecordActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        coinRecordActivity.gv = Utils.findRequiredViewAsType(view, R.id.gv, "field 'gv'", GridView.class);
        coinRecordActivity.vpg = Utils.findRequiredViewAsType(view, R.id.vpg, "field 'vpg'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoinRecordActivity target = this.target;
        // Returns silently rather than throwing, so unbinding twice is tolerated here.
        if (target == null) {
            return;
        }
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.gv = null;
        target.vpg = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
