/*
 * Binds fifty views from a StudyFragment's layout to its fields with ButterKnife's required-view
 * lookups, and releases them on unbind. The constructor walks the ids one by one. Each
 * Utils.findRequiredViewAsType call finds the view under source, verifies its class and writes it
 * to the named field, and only after all fifty succeed does the binding remember its target.
 * unbind reads that remembered target, forgets it, then nulls the same fifty fields. The
 * fragment's view references are therefore populated between a successful constructor and the
 * first unbind.
 */
package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.BrokenView;
import com.belraren.view.MyListView;
import com.belraren.view.StudyWeekView;
import com.meituan.robust.ChangeQuickRedirect;

public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Static field of the Robust library's ChangeQuickRedirect type; one value is shared across
     * all StudyFragment bindings.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the views. It stays null until every lookup in the constructor has
     * returned, and is null again once unbind runs.
     */
    private StudyFragment target;

    /**
     * The quoted strings name the Java field, not the id, so a missing id is reported under the
     * field name. For example, an absent R.id.srl_study fails with a message naming 'srlStudy'.
     */
    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        target.srlStudy = Utils.findRequiredViewAsType(source, R.id.srl_study, "field 'srlStudy'", SwipeRefreshLayout.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.tv_test_null = Utils.findRequiredViewAsType(source, R.id.tv_test_null, "field 'tv_test_null'", TextView.class);
        target.linNurse = Utils.findRequiredViewAsType(source, R.id.lin_nurse, "field 'linNurse'", LinearLayout.class);
        // bv is the app's BrokenView. The element at R.id.bv must be that class or a subclass,
        // otherwise the lookup throws instead of assigning.
        target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BrokenView.class);
        target.bv_week = Utils.findRequiredViewAsType(source, R.id.bv_week, "field 'bv_week'", StudyWeekView.class);
        target.lin_year = Utils.findRequiredViewAsType(source, R.id.lin_year, "field 'lin_year'", LinearLayout.class);
        target.tvLearntime_h = Utils.findRequiredViewAsType(source, R.id.tv_learntime_h, "field 'tvLearntime_h'", TextView.class);
        target.tvLearntime_m = Utils.findRequiredViewAsType(source, R.id.tv_learntime_m, "field 'tvLearntime_m'", TextView.class);
        target.tvTestnum = Utils.findRequiredViewAsType(source, R.id.tv_testnum, "field 'tvTestnum'", TextView.class);
        target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_rightpercent, "field 'tvRightPercent'", TextView.class);
        // Three lists here (lvActivity, lvLive and lv) use the app's MyListView rather than the
        // platform ListView, so the layout must use that class at each of these ids.
        target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", MyListView.class);
        target.tvReceiverBonus = Utils.findRequiredViewAsType(source, R.id.tv_receiver_bonus, "field 'tvReceiverBonus'", TextView.class);
        // Field and id names differ here: rlv takes R.id.rlv_studyplan, tv1 takes R.id.tv_1, and
        // further down linEnd takes R.id.lin_studyplan. Renaming either side means updating this
        // mapping and the matching clear in unbind.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_studyplan, "field 'rlv'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.lvLive = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lvLive'", MyListView.class);
        target.reLive = Utils.findRequiredViewAsType(source, R.id.re_live, "field 'reLive'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.tv_nurse = Utils.findRequiredViewAsType(source, R.id.tv_nurse, "field 'tv_nurse'", TextView.class);
        target.imgNurse = Utils.findRequiredViewAsType(source, R.id.img_nurse, "field 'imgNurse'", ImageView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        target.morePlan = Utils.findRequiredViewAsType(source, R.id.more_plan, "field 'morePlan'", TextView.class);
        target.empty_describe = Utils.findRequiredViewAsType(source, R.id.empty_describe, "field 'empty_describe'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.fatherActivity = Utils.findRequiredViewAsType(source, R.id.father_activity, "field 'fatherActivity'", LinearLayout.class);
        target.imgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'imgActivity'", ImageView.class);
        target.reActivity = Utils.findRequiredViewAsType(source, R.id.re_activity, "field 'reActivity'", RelativeLayout.class);
        target.linHidecontent = Utils.findRequiredViewAsType(source, R.id.lin_hidecontent, "field 'linHidecontent'", LinearLayout.class);
        target.activityDate = Utils.findRequiredViewAsType(source, R.id.activity_date, "field 'activityDate'", TextView.class);
        target.activityDescribe = Utils.findRequiredViewAsType(source, R.id.activity_describe, "field 'activityDescribe'", TextView.class);
        target.fatherStudyPlan = Utils.findRequiredViewAsType(source, R.id.father_studyplan, "field 'fatherStudyPlan'", LinearLayout.class);
        target.reStudyPlanTop = Utils.findRequiredViewAsType(source, R.id.re_studyplan_top, "field 'reStudyPlanTop'", RelativeLayout.class);
        target.reFinish = Utils.findRequiredViewAsType(source, R.id.re_finish, "field 'reFinish'", RelativeLayout.class);
        target.linDoing = Utils.findRequiredViewAsType(source, R.id.lin_doing, "field 'linDoing'", LinearLayout.class);
        target.linEndSuc = Utils.findRequiredViewAsType(source, R.id.lin_end_suc, "field 'linEndSuc'", LinearLayout.class);
        target.linEndFail = Utils.findRequiredViewAsType(source, R.id.lin_end_fail, "field 'linEndFail'", LinearLayout.class);
        target.linTopOne = Utils.findRequiredViewAsType(source, R.id.lin_top_one, "field 'linTopOne'", LinearLayout.class);
        // linEnd is filled from R.id.lin_studyplan, the same id that the StudyFragmentY binding
        // stores under the name lin_studyplan.
        target.linEnd = Utils.findRequiredViewAsType(source, R.id.lin_studyplan, "field 'linEnd'", LinearLayout.class);
        target.reMain = Utils.findRequiredViewAsType(source, R.id.re_main, "field 'reMain'", RelativeLayout.class);
        target.reUnlogin = Utils.findRequiredViewAsType(source, R.id.re_unlogin, "field 'reUnlogin'", RelativeLayout.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
        target.tvResultSuc = Utils.findRequiredViewAsType(source, R.id.tv_result_suc, "field 'tvResultSuc'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_studytime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tv_studytime'", TextView.class);
        target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
        target.lin_heads = Utils.findRequiredViewAsType(source, R.id.lin_heads, "field 'lin_heads'", LinearLayout.class);
        target.lin_ranklist = Utils.findRequiredViewAsType(source, R.id.lin_ranklist, "field 'lin_ranklist'", LinearLayout.class);
        // Set only after every lookup returns. A throwing lookup leaves the fields already written
        // on the fragment, while this binding never gets a target.
        this.target = target;
    }

    /**
     * Clears the fields' view references. Calling it again does nothing.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy keeps the fragment reachable for the clears below after the field itself is
        // reset.
        StudyFragment target = this.target;
        // target is null only after an earlier unbind has run, because a constructor that
        // completes always sets it.
        if (target == null) {
            return;
        }
        // Cleared before the fields, so the binding stops referencing the fragment and any later
        // call stops at the check above.
        this.target = null;
        // These clears mirror the constructor's fifty assignments in the same order. Every field
        // bound above must be nulled here too.
        target.srlStudy = null;
        target.tvCountdown = null;
        target.tv_test_null = null;
        target.linNurse = null;
        target.bv = null;
        target.bv_week = null;
        target.lin_year = null;
        target.tvLearntime_h = null;
        target.tvLearntime_m = null;
        target.tvTestnum = null;
        target.tvRightPercent = null;
        target.lvActivity = null;
        target.tvReceiverBonus = null;
        target.rlv = null;
        target.tv1 = null;
        target.lvLive = null;
        target.reLive = null;
        target.lv = null;
        target.tv_nurse = null;
        target.imgNurse = null;
        target.tvRule = null;
        target.tvExpand = null;
        target.morePlan = null;
        target.empty_describe = null;
        target.tvReport = null;
        target.fatherActivity = null;
        target.imgActivity = null;
        target.reActivity = null;
        target.linHidecontent = null;
        target.activityDate = null;
        target.activityDescribe = null;
        target.fatherStudyPlan = null;
        target.reStudyPlanTop = null;
        target.reFinish = null;
        target.linDoing = null;
        target.linEndSuc = null;
        target.linEndFail = null;
        target.linTopOne = null;
        target.linEnd = null;
        target.reMain = null;
        target.reUnlogin = null;
        target.week = null;
        target.tvResultSuc = null;
        target.tv_day = null;
        target.tv_week = null;
        target.tv_year = null;
        target.tv_studytime = null;
        target.tv_user_rank = null;
        target.lin_heads = null;
        target.lin_ranklist = null;
    }
}
