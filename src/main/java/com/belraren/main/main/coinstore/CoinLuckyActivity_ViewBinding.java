/*
 * Connects a CoinLuckyActivity to the views of its layout. The constructor looks up each required
 * id, casts the view to the field's widget type and stores it on the activity. It also attaches
 * debounced click listeners to imgBack and tvRecord, and both forward the clicked view to
 * onViewClicked(View). The binding keeps those two clickable views itself, so unbind() can detach
 * their listeners after nulling every activity field. unbind() may run only once, because the
 * second call throws.
 */
package com.belraren.main.main.coinstore;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CoinLuckyActivity 视图绑定
 */
public class CoinLuckyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CoinLuckyActivity target;
    /**
     * Held only so unbind() can remove the listener set on it; the activity's imgBack field points
     * to the same view until unbind().
     */
    private View imgBackView;
    private View tvRecordView;

    public CoinLuckyActivity_ViewBinding(final CoinLuckyActivity coinLuckyActivity, View view) {
        this.target = coinLuckyActivity;
        // findRequiredView throws IllegalStateException carrying this description when the layout
        // has no imgBack. castView then checks that the view is an ImageView.
        View imgBackView = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        this.imgBackView = imgBackView;
        coinLuckyActivity.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // When PatchProxy reports isSupported, the patched path has handled the click and
                // onViewClicked is skipped. Otherwise the same onViewClicked receives clicks from
                // both imgBack and tvRecord, with the clicked view as argument.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 735, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinLuckyActivity.onViewClicked(view2);
            }
        });
        coinLuckyActivity.reTab = Utils.findRequiredViewAsType(view, R.id.reTab, "field 'reTab'", RelativeLayout.class);
        coinLuckyActivity.tvIntegral = Utils.findRequiredViewAsType(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
        coinLuckyActivity.gv = Utils.findRequiredViewAsType(view, R.id.gv, "field 'gv'", GridView.class);
        coinLuckyActivity.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        coinLuckyActivity.re_lucky_bg = Utils.findRequiredViewAsType(view, R.id.re_lucky_bg, "field 're_lucky_bg'", RelativeLayout.class);
        // The layout id is tv_luck_list while the field is tv_lucklist; the description string
        // names the field, not the id.
        coinLuckyActivity.tv_lucklist = Utils.findRequiredViewAsType(view, R.id.tv_luck_list, "field 'tv_lucklist'", TextView.class);
        coinLuckyActivity.lvLucky = Utils.findRequiredViewAsType(view, R.id.lvLucky, "field 'lvLucky'", ListView.class);
        // Fetched as a plain View first, so the same instance can be cast into the field, stored
        // for unbind() and given the listener.
        View tvRecordView = Utils.findRequiredView(view, R.id.tvRecord, "field 'tvRecord' and method 'onViewClicked'");
        this.tvRecordView = tvRecordView;
        coinLuckyActivity.tvRecord = Utils.castView(tvRecordView, R.id.tvRecord, "field 'tvRecord'", TextView.class);
        tvRecordView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 736, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinLuckyActivity.onViewClicked(view2);
            }
        });
        coinLuckyActivity.lvRule = Utils.findRequiredViewAsType(view, R.id.lvRule, "field 'lvRule'", MyListView.class);
    }

    @Override
    public void unbind() {
        CoinLuckyActivity coinLuckyActivity = this.target;
        if (coinLuckyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind() hits the null check above and throws
        // instead of repeating the work.
        this.target = null;
        coinLuckyActivity.imgBack = null;
        coinLuckyActivity.reTab = null;
        coinLuckyActivity.tvIntegral = null;
        coinLuckyActivity.gv = null;
        coinLuckyActivity.tvNum = null;
        coinLuckyActivity.re_lucky_bg = null;
        coinLuckyActivity.tv_lucklist = null;
        coinLuckyActivity.lvLucky = null;
        coinLuckyActivity.tvRecord = null;
        coinLuckyActivity.lvRule = null;
        // Listeners are removed through the binding's own references because the activity fields
        // were just set to null. Both references are non-null here, since the constructor set them
        // before returning.
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
        this.tvRecordView.setOnClickListener(null);
        this.tvRecordView = null;
    }
}
