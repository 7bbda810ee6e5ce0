/*
 * Wires a CoinShopDetailActivity to its layout. The constructor fills ten view fields and installs
 * debounced click listeners on imgBack and tvExchange, both forwarding the clicked view to
 * onViewClicked(View). The binding keeps its own references to those two clickable views, so
 * unbind() can detach their listeners after nulling the activity's fields. unbind() throws
 * IllegalStateException if it is called a second time.
 */
package com.belraren.main.main.coinstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CoinShopDetailActivity 视图绑定
 */
public class CoinShopDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CoinShopDetailActivity target;
    private View imgBackView;
    /**
     * Paired with imgBackView. Both are dereferenced in unbind(), and they are non-null there
     * because the constructor sets them before returning.
     */
    private View tvExchangeView;

    public CoinShopDetailActivity_ViewBinding(final CoinShopDetailActivity coinShopDetailActivity, View view) {
        this.target = coinShopDetailActivity;
        View imgBackView = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        this.imgBackView = imgBackView;
        coinShopDetailActivity.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // A supported PatchProxy result means the patch handled the click, so
                // onViewClicked is not reached.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 768, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                coinShopDetailActivity.onViewClicked(view2);
            }
        });
        coinShopDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        coinShopDetailActivity.imgStar = Utils.findRequiredViewAsType(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
        coinShopDetailActivity.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", TextView.class);
        coinShopDetailActivity.imgShop = Utils.findRequiredViewAsType(view, R.id.imgShop, "field 'imgShop'", ImageView.class);
        coinShopDetailActivity.shopName = Utils.findRequiredViewAsType(view, R.id.shopName, "field 'shopName'", TextView.class);
        coinShopDetailActivity.tvCoin = Utils.findRequiredViewAsType(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        coinShopDetailActivity.tvOriginal = Utils.findRequiredViewAsType(view, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
        coinShopDetailActivity.tvDecribe = Utils.findRequiredViewAsType(view, R.id.tvDecribe, "field 'tvDecribe'", TextView.class);
        // Looked up after the eight plain fields, so if any earlier lookup throws, this listener
        // is never attached.
        View tvExchangeView = Utils.findRequiredView(view, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
        this.tvExchangeView = tvExchangeView;
        coinShopDetailActivity.tvExchange = Utils.castView(tvExchangeView, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        tvExchangeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 769, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shares onViewClicked(View) with the back button; the argument here is the
                // tvExchange view itself.
                coinShopDetailActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CoinShopDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a later unbind() fail at the null check rather
        // than run again.
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.imgStar = null;
        target.delete = null;
        target.imgShop = null;
        target.shopName = null;
        target.tvCoin = null;
        target.tvOriginal = null;
        target.tvDecribe = null;
        target.tvExchange = null;
        // Uses the binding's stored views because the activity's imgBack and tvExchange fields are
        // already null at this point.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}
