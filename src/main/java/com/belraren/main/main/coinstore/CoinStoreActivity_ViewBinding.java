/*
 * Binds the views of a CoinStoreActivity's layout onto its fields in one constructor pass. It
 * attaches debounced click listeners to four of them, reGet, reRecord, imgActivity and imgBack,
 * and each forwards the clicked view to onViewClicked(View). The binding stores neither the
 * activity nor the clickable views, so what it sets is reached only through the activity's own
 * fields. The first missing or mistyped id throws IllegalStateException, leaving earlier fields
 * assigned and later ones unset.
 */
package com.belraren.main.main.coinstore;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;
import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CoinStoreActivity 视图绑定
 */
public class CoinStoreActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CoinStoreActivity_ViewBinding(final CoinStoreActivity coinStoreActivity, View view) {
        coinStoreActivity.parent_layout = Utils.findRequiredViewAsType(view, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
        coinStoreActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", MyScrollView.class);
        coinStoreActivity.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        coinStoreActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        // imgUser must be a RoundImg, so castView rejects a view at this id that is not of that
        // class.
        coinStoreActivity.imgUser = Utils.findRequiredViewAsType(view, R.id.imgUser, "field 'imgUser'", RoundImg.class);
        coinStoreActivity.tvIntegral = Utils.findRequiredViewAsType(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        coinStoreActivity.reUser = Utils.findRequiredViewAsType(view, R.id.reUser, "field 'reUser'", RelativeLayout.class);
        // reGet is fetched as a plain View, so the same instance can be cast into the field and
        // also receive the listener.
        View reGetView = Utils.findRequiredView(view, R.id.reGet, "field 'reGet' and method 'onViewClicked'");
        coinStoreActivity.reGet = Utils.castView(reGetView, R.id.reGet, "field 'reGet'", RelativeLayout.class);
        reGetView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // Each listener has its own changeQuickRedirect and PatchProxy check; a supported
                // result skips the forward to onViewClicked.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 786, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinStoreActivity.onViewClicked(view2);
            }
        });
        View reRecordView = Utils.findRequiredView(view, R.id.reRecord, "field 'reRecord' and method 'onViewClicked'");
        coinStoreActivity.reRecord = Utils.castView(reRecordView, R.id.reRecord, "field 'reRecord'", RelativeLayout.class);
        reRecordView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 787, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinStoreActivity.onViewClicked(view2);
            }
        });
        // imgActivity is a third source for the shared onViewClicked(View) handler, which receives
        // the clicked view.
        View imgActivityView = Utils.findRequiredView(view, R.id.imgActivity, "field 'imgActivity' and method 'onViewClicked'");
        coinStoreActivity.imgActivity = Utils.castView(imgActivityView, R.id.imgActivity, "field 'imgActivity'", ImageView.class);
        imgActivityView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 788, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinStoreActivity.onViewClicked(view2);
            }
        });
        coinStoreActivity.tvPoint = Utils.findRequiredViewAsType(view, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        coinStoreActivity.reZero = Utils.findRequiredViewAsType(view, R.id.reZero, "field 'reZero'", RelativeLayout.class);
        coinStoreActivity.imgZero = Utils.findRequiredViewAsType(view, R.id.imgZero, "field 'imgZero'", ImageView.class);
        coinStoreActivity.tvZero = Utils.findRequiredViewAsType(view, R.id.tvZero, "field 'tvZero'", TextView.class);
        // lv has to be a MyListView, and castView enforces that type.
        coinStoreActivity.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", MyListView.class);
        coinStoreActivity.tvCopy = Utils.findRequiredViewAsType(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        // imgBack is bound after the list and text fields, so it stays null and gets no listener
        // if any lookup above throws.
        View imgBackView = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        coinStoreActivity.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 789, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinStoreActivity.onViewClicked(view2);
            }
        });
        // reTab is the last lookup. A layout without it fails binding after all four listeners are
        // already attached.
        coinStoreActivity.reTab = Utils.findRequiredViewAsType(view, R.id.reTab, "field 'reTab'", RelativeLayout.class);
    }
}
