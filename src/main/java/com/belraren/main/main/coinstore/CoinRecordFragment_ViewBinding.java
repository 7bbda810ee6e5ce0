/*
 * Assigns the three views a CoinRecordFragment uses, the reZero layout, the tvZero text and the
 * list lv, from its view, with no click handling. unbind() nulls them and throws
 * IllegalStateException if called again after the target has been cleared.
 */
package com.belraren.main.main.coinstore;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * CoinRecordFragment 视图绑定
 */
public class CoinRecordFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CoinRecordFragment target;

    public CoinRecordFragment_ViewBinding(CoinRecordFragment coinRecordFragment, View view) {
        this.target = coinRecordFragment;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type. Fields assigned before the failing lookup stay set.
        coinRecordFragment.reZero = Utils.findRequiredViewAsType(view, R.id.reZero, "field 'reZero'", RelativeLayout.class);
        coinRecordFragment.tvZero = Utils.findRequiredViewAsType(view, R.id.tvZero, "field 'tvZero'", TextView.class);
        coinRecordFragment.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        CoinRecordFragment coinRecordFragment = this.target;
        if (coinRecordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        coinRecordFragment.reZero = null;
        coinRecordFragment.tvZero = null;
        coinRecordFragment.lv = null;
    }
}
