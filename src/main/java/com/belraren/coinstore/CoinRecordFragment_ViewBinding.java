/*
 * Assigns the empty-state layout, its text and the list view to the fragment's fields from c_2
 * calls keyed by view id, and nulls them in unbind.
 */
package com.belraren.coinstore;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.belraren.R;

public class CoinRecordFragment_ViewBinding implements Unbinder {
    public CoinRecordFragment target;

    public CoinRecordFragment_ViewBinding(CoinRecordFragment target, View source) {
        this.target = target;

        target.reZero = c_2.b(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.tvZero = c_2.b(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.lv = c_2.b(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    public void unbind() {
        CoinRecordFragment target = this.target;
        // target is cleared first, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reZero = null;
        target.tvZero = null;
        target.lv = null;
    }
}
