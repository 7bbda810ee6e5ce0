/*
 * Finds twenty views in a StudyOldFragment's layout through ButterKnife, writes them into the
 * fragment's fields, and clears those fields on unbind. It records the target before any lookup
 * runs. unbind checks that record, drops it, then nulls the fields in the order they were
 * assigned.
 */
package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

public class StudyOldFragment_ViewBinding implements Unbinder {
    /**
     * Static Robust ChangeQuickRedirect field, shared by every instance of this binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private StudyOldFragment target;

    public StudyOldFragment_ViewBinding(StudyOldFragment target, View source) {
        // Recorded before the lookups, so the binding already points at the fragment while they
        // run. A throwing lookup still aborts construction as a whole.
        this.target = target;
        target.cate = Utils.findRequiredViewAsType(source, R.id.cate, "field 'cate'", TextView.class);
        target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
        target.l0 = Utils.findRequiredViewAsType(source, R.id.l0, "field 'l0'", LinearLayout.class);
        target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        // gv is a platform GridView, while lvLive and lv below are the app's MyListView. Each type
        // must match the layout, or the lookup throws.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.lvLive = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lvLive'", MyListView.class);
        target.reLive = Utils.findRequiredViewAsType(source, R.id.re_live, "field 'reLive'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.imgZeroStudy = Utils.findRequiredViewAsType(source, R.id.img_zerostudy, "field 'imgZeroStudy'", ImageView.class);
        target.tvZeroStudy = Utils.findRequiredViewAsType(source, R.id.tv_zerostudy, "field 'tvZeroStudy'", TextView.class);
        target.courselist = Utils.findRequiredViewAsType(source, R.id.courselist, "field 'courselist'", TextView.class);
        target.reNoc = Utils.findRequiredViewAsType(source, R.id.re_noc, "field 'reNoc'", RelativeLayout.class);
        target.reZero = Utils.findRequiredViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.imgZero = Utils.findRequiredViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        // srlStudy is bound last here, so a missing R.id.srl_study is reported only after the
        // nineteen earlier ids have resolved.
        target.srlStudy = Utils.findRequiredViewAsType(source, R.id.srl_study, "field 'srlStudy'", SwipeRefreshLayout.class);
    }

    /**
     * Clears the bound view fields so the destroyed view hierarchy can be released.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        StudyOldFragment target = this.target;
        // Null only after a previous unbind. That case returns quietly, leaving the fragment's
        // fields as they already are.
        if (target == null) {
            return;
        }
        // Dropped before the clears, so a repeat call takes the early return above.
        this.target = null;
        target.cate = null;
        target.surplus = null;
        target.l0 = null;
        target.today = null;
        target.time1 = null;
        target.total = null;
        target.time2 = null;
        target.gv = null;
        target.tv1 = null;
        target.lvLive = null;
        target.reLive = null;
        target.lv = null;
        target.imgZeroStudy = null;
        target.tvZeroStudy = null;
        target.courselist = null;
        target.reNoc = null;
        target.reZero = null;
        target.imgZero = null;
        target.tvZero = null;
        target.srlStudy = null;
    }
}
