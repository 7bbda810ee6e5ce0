package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import viewbind.util.ViewFinder;

import com.belraren.view.MyListView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binds StudyOldFragment's twenty view fields from the layout passed as source. target must not be
 * null, since the first assignment dereferences it.
 */
public class StudyOldFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StudyOldFragment_ViewBinding(StudyOldFragment target, View source) {
        target.cate = ViewFinder.findViewAsType(source, R.id.cate, "field 'cate'", TextView.class);
        target.surplus = ViewFinder.findViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
        target.l0 = ViewFinder.findViewAsType(source, R.id.l0, "field 'l0'", LinearLayout.class);
        target.today = ViewFinder.findViewAsType(source, R.id.today, "field 'today'", TextView.class);
        target.time1 = ViewFinder.findViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.total = ViewFinder.findViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.time2 = ViewFinder.findViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.gv = ViewFinder.findViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.tv1 = ViewFinder.findViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.lvLive = ViewFinder.findViewAsType(source, R.id.lv_live, "field 'lvLive'", MyListView.class);
        target.reLive = ViewFinder.findViewAsType(source, R.id.re_live, "field 'reLive'", RelativeLayout.class);
        target.lv = ViewFinder.findViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        // There are two pairs of zero-state views: imgZeroStudy/tvZeroStudy from
        // img_zerostudy/tv_zerostudy, and imgZero/tvZero from img_zero/tv_zero. The ids differ
        // only by "study", so mixing them up binds the wrong pair.
        target.imgZeroStudy = ViewFinder.findViewAsType(source, R.id.img_zerostudy, "field 'imgZeroStudy'", ImageView.class);
        target.tvZeroStudy = ViewFinder.findViewAsType(source, R.id.tv_zerostudy, "field 'tvZeroStudy'", TextView.class);
        target.courselist = ViewFinder.findViewAsType(source, R.id.courselist, "field 'courselist'", TextView.class);
        target.reNoc = ViewFinder.findViewAsType(source, R.id.re_noc, "field 'reNoc'", RelativeLayout.class);
        target.reZero = ViewFinder.findViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
        target.imgZero = ViewFinder.findViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
        target.tvZero = ViewFinder.findViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        // srlStudy must be the support-library SwipeRefreshLayout in the layout for this cast to
        // match.
        target.srlStudy = ViewFinder.findViewAsType(source, R.id.srl_study, "field 'srlStudy'", SwipeRefreshLayout.class);
    }

    /**
     * Empty. The fields stay assigned after unbind is called.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
