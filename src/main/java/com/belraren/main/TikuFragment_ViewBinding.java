/*
 * Binds twelve views of a TikuFragment layout into the fragment through ButterKnife, and clears
 * them once on unbind. All lookups run first, and the target is recorded only after they succeed.
 * unbind rejects a repeat call by throwing.
 */
package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyGridView;
import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;

public class TikuFragment_ViewBinding implements Unbinder {
    /**
     * Static Robust ChangeQuickRedirect field shared by all TikuFragment bindings.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TikuFragment target;

    public TikuFragment_ViewBinding(TikuFragment target, View source) {
        target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        // ad is the app's RoundImg and gv is its MyGridView. The layout must declare those classes
        // at these ids, or the lookup throws.
        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RoundImg.class);
        target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RelativeLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
        target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
        // Reached only when all twelve lookups succeed. A failure earlier leaves the fields
        // already assigned on the fragment.
        this.target = target;
    }

    /**
     * Clears the bound view fields of the target.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TikuFragment target = this.target;
        // A repeat call throws IllegalStateException instead of returning, so the owner must call
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the clears, so the repeat-call check above fires on any later unbind.
        this.target = null;
        // The twelve clears follow the constructor's order; a newly bound field needs its own null
        // here.
        target.reZero = null;
        target.tvZero = null;
        target.imgZero = null;
        target.ad = null;
        target.linTab = null;
        target.gv = null;
        target.srl = null;
        target.sv = null;
        target.history = null;
        target.close = null;
        target.test = null;
        target.testname = null;
    }
}
