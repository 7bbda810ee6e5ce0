/*
 * Binds a CoinTaskActivity's back button, task list and description text from its layout, and
 * sends debounced imgBack clicks to the no-argument onViewClicked(). The binding itself stores no
 * reference to the activity or to its views.
 */
package com.belraren.main.main.coinstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CoinTaskActivity 视图绑定
 */
public class CoinTaskActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CoinTaskActivity_ViewBinding(final CoinTaskActivity coinTaskActivity, View view) {
        View imgBackView = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        coinTaskActivity.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // When PatchProxy reports the call as supported, the handler returns without
                // notifying the activity.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 803, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only imgBack reaches this handler, and the clicked view is not passed on.
                coinTaskActivity.onViewClicked();
            }
        });
        // lvTask must be a MyListView; any other view type at this id makes castView throw
        // IllegalStateException.
        coinTaskActivity.lvTask = Utils.findRequiredViewAsType(view, R.id.lvTask, "field 'lvTask'", MyListView.class);
        coinTaskActivity.tvDecribe = Utils.findRequiredViewAsType(view, R.id.tvDecribe, "field 'tvDecribe'", TextView.class);
    }
}
