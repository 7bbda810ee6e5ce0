/*
 * Assigns the lottery screen's views to the activity's public fields when constructed and clears
 * them again in unbind. Every field is set from a c_2 call keyed by a view id. The back and record
 * views also get click listeners, and the binding keeps references to those two views so unbind
 * can detach the listeners.
 */
package com.belraren.coinstore;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.belraren.R;
import com.belraren.view.MyListView;

import app.common.coinstore.LuckyBackClickListener;
import app.common.coinstore.LuckyRecordClickListener;

public class CoinLuckyActivity_ViewBinding implements Unbinder {
    public CoinLuckyActivity target;

    public View imgBackView;
    public View tvRecordView;

    public CoinLuckyActivity_ViewBinding(final CoinLuckyActivity target, View source) {
        this.target = target;

        View view;
        // The view returned here is used both for the typed field and for the click listener, so
        // both refer to the same object.
        view = c_2.a(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = c_2.a(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The listener is built with both this binding and the activity.
        view.setOnClickListener(new LuckyBackClickListener(this, target));
        target.reTab = c_2.b(source, R.id.re_tab, "field 'reTab'", RelativeLayout.class);
        target.tvIntegral = c_2.b(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.gv = c_2.b(source, R.id.gv, "field 'gv'", GridView.class);
        target.tvNum = c_2.b(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.re_lucky_bg = c_2.b(source, R.id.re_lucky_bg, "field 're_lucky_bg'", RelativeLayout.class);
        target.tv_lucklist = c_2.b(source, R.id.tv_lucklist, "field 'tv_lucklist'", TextView.class);
        target.lvLucky = c_2.b(source, R.id.lv_lucky, "field 'lvLucky'", ListView.class);
        view = c_2.a(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = c_2.a(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        tvRecordView = view;
        view.setOnClickListener(new LuckyRecordClickListener(this, target));
        target.lvRule = c_2.b(source, R.id.lv_rule, "field 'lvRule'", MyListView.class);
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException instead of clearing
     * fields twice.
     */
    @Override
    public void unbind() {
        CoinLuckyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.reTab = null;
        target.tvIntegral = null;
        target.gv = null;
        target.tvNum = null;
        target.re_lucky_bg = null;
        target.tv_lucklist = null;
        target.lvLucky = null;
        target.tvRecord = null;
        target.lvRule = null;

        // Detaches the listeners that were attached in the constructor from the two kept views
        // before dropping those references.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRecordView.setOnClickListener(null);
        tvRecordView = null;
    }
}
