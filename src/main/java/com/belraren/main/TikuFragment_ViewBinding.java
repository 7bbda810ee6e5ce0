package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

import com.belraren.view.MyGridView;
import com.belraren.view.RoundImg;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binds TikuFragment's twelve view fields. re_zero, tv_zero and img_zero are also bound by
 * StudyOldFragment's binding. Each lookup runs only under its own source, so the shared ids do not
 * clash.
 */
public class TikuFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * target must not be null, since the first assignment dereferences it.
     */
    public TikuFragment_ViewBinding(TikuFragment target, View source) {
        target.reZero = ViewFinder.findViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.tvZero = ViewFinder.findViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.imgZero = ViewFinder.findViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        target.ad = ViewFinder.findViewAsType(source, R.id.ad, "field 'ad'", RoundImg.class);
        target.linTab = ViewFinder.findViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
        target.gv = ViewFinder.findViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        target.srl = ViewFinder.findViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.sv = ViewFinder.findViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.history = ViewFinder.findViewAsType(source, R.id.history, "field 'history'", RelativeLayout.class);
        target.close = ViewFinder.findViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.test = ViewFinder.findViewAsType(source, R.id.test, "field 'test'", TextView.class);
        target.testname = ViewFinder.findViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    }

    /**
     * Empty. The fields stay assigned after unbind is called.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
