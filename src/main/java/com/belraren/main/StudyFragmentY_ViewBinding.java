/*
 * Looks up forty views in a StudyFragmentY's inflated layout, stores them in that fragment's
 * fields, and clears them again on unbind. The constructor does this in one pass. Each ButterKnife
 * Utils.findRequiredViewAsType call searches the source view by resource id, checks the result
 * against the given widget class, and assigns it straight into the target's field. The binding
 * keeps the target only so that unbind can later null the same fields. The fragment can therefore
 * read its views between construction and unbind, and after unbind every one of those fields reads
 * null.
 */
package com.belraren.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.StudyDayView;
import com.belraren.view.StudyWeekView;
import com.meituan.robust.ChangeQuickRedirect;

public class StudyFragmentY_ViewBinding implements Unbinder {
    /**
     * Class-wide field of the Robust library's ChangeQuickRedirect type; because it is static, one
     * value is shared by every binding instance rather than held per fragment.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragment whose fields receive the views. It is set only after every lookup has succeeded and
     * reset to null by unbind, so null here means the fields have already been released.
     */
    private StudyFragmentY target;

    /**
     * source must be the root of the fragment's layout, and each id must resolve inside it.
     * Otherwise ButterKnife throws an IllegalStateException that includes the quoted field
     * description; for example, an absent R.id.tv_countdown is reported as "field 'tv_countdown'".
     */
    public StudyFragmentY_ViewBinding(StudyFragmentY target, View source) {
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
        target.tv_test_null = Utils.findRequiredViewAsType(source, R.id.tv_test_null, "field 'tv_test_null'", TextView.class);
        target.lin_nurse = Utils.findRequiredViewAsType(source, R.id.lin_nurse, "field 'lin_nurse'", LinearLayout.class);
        target.img_nurse = Utils.findRequiredViewAsType(source, R.id.img_nurse, "field 'img_nurse'", ImageView.class);
        target.tv_nurse = Utils.findRequiredViewAsType(source, R.id.tv_nurse, "field 'tv_nurse'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        // The day and week charts use the app's own StudyDayView and StudyWeekView classes. The
        // layout must declare those classes (or subclasses) at these ids, or the type check throws
        // instead of assigning.
        target.bv_day = Utils.findRequiredViewAsType(source, R.id.bv_day, "field 'bv_day'", StudyDayView.class);
        target.bv_week = Utils.findRequiredViewAsType(source, R.id.bv_week, "field 'bv_week'", StudyWeekView.class);
        target.lin_year = Utils.findRequiredViewAsType(source, R.id.lin_year, "field 'lin_year'", LinearLayout.class);
        target.pb_year = Utils.findRequiredViewAsType(source, R.id.pb_year, "field 'pb_year'", ProgressBar.class);
        target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
        target.tv_studytime = Utils.findRequiredViewAsType(source, R.id.tv_studytime, "field 'tv_studytime'", TextView.class);
        target.rank_describe = Utils.findRequiredViewAsType(source, R.id.rank_describe, "field 'rank_describe'", TextView.class);
        target.tv_result_suc = Utils.findRequiredViewAsType(source, R.id.tv_result_suc, "field 'tv_result_suc'", TextView.class);
        target.activity_date = Utils.findRequiredViewAsType(source, R.id.activity_date, "field 'activity_date'", TextView.class);
        target.activity_describe = Utils.findRequiredViewAsType(source, R.id.activity_describe, "field 'activity_describe'", TextView.class);
        target.lin_login = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'lin_login'", LinearLayout.class);
        target.lin_unlogin = Utils.findRequiredViewAsType(source, R.id.lin_unlogin, "field 'lin_unlogin'", LinearLayout.class);
        target.lin_heads = Utils.findRequiredViewAsType(source, R.id.lin_heads, "field 'lin_heads'", LinearLayout.class);
        target.lin_ranklist = Utils.findRequiredViewAsType(source, R.id.lin_ranklist, "field 'lin_ranklist'", LinearLayout.class);
        target.tv_golearntimerank = Utils.findRequiredViewAsType(source, R.id.tv_golearntimerank, "field 'tv_golearntimerank'", TextView.class);
        target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
        target.studyx_bonus = Utils.findRequiredViewAsType(source, R.id.studyx_bonus, "field 'studyx_bonus'", LinearLayout.class);
        target.lin_doing = Utils.findRequiredViewAsType(source, R.id.lin_doing, "field 'lin_doing'", LinearLayout.class);
        target.lin_end_fail = Utils.findRequiredViewAsType(source, R.id.lin_end_fail, "field 'lin_end_fail'", LinearLayout.class);
        target.lin_end_suc = Utils.findRequiredViewAsType(source, R.id.lin_end_suc, "field 'lin_end_suc'", LinearLayout.class);
        target.more_plan = Utils.findRequiredViewAsType(source, R.id.more_plan, "field 'more_plan'", TextView.class);
        // srl_study is bound as a support-library SwipeRefreshLayout, the pull-to-refresh
        // container, so the layout element at that id must be of that class.
        target.srl_study = Utils.findRequiredViewAsType(source, R.id.srl_study, "field 'srl_study'", SwipeRefreshLayout.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
        target.empty_describe = Utils.findRequiredViewAsType(source, R.id.empty_describe, "field 'empty_describe'", TextView.class);
        target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
        target.re_studyplan_top = Utils.findRequiredViewAsType(source, R.id.re_studyplan_top, "field 're_studyplan_top'", RelativeLayout.class);
        target.re_finish = Utils.findRequiredViewAsType(source, R.id.re_finish, "field 're_finish'", RelativeLayout.class);
        target.lin_studyplan = Utils.findRequiredViewAsType(source, R.id.lin_studyplan, "field 'lin_studyplan'", LinearLayout.class);
        // The study plan list is a RecyclerView, while lv_scholarship on the next line uses the
        // app's MyListView. A layout change at either id has to keep these exact classes.
        target.rlv_studyplan = Utils.findRequiredViewAsType(source, R.id.rlv_studyplan, "field 'rlv_studyplan'", RecyclerView.class);
        target.lv_scholarship = Utils.findRequiredViewAsType(source, R.id.lv_scholarship, "field 'lv_scholarship'", MyListView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.tv_receiver_bonus = Utils.findRequiredViewAsType(source, R.id.tv_receiver_bonus, "field 'tv_receiver_bonus'", TextView.class);
        // Stored last. If any lookup above throws, the constructor exits with some target fields
        // already filled and this.target never set.
        this.target = target;
    }

    /**
     * Clears every field set in the constructor so the target no longer holds its views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the fields are still reached
        // through the local reference.
        StudyFragmentY target = this.target;
        // A second call finds null and returns without touching the fragment, so repeated unbinds
        // are harmless here.
        if (target == null) {
            return;
        }
        // Nulling the reference before the field clears makes the binding drop its hold on the
        // fragment and marks it as spent for any later call.
        this.target = null;
        // These clears follow the constructor's order. A field added there needs a matching null
        // here, or the fragment keeps that view after unbind.
        target.tv_countdown = null;
        target.tv_test_null = null;
        target.lin_nurse = null;
        target.img_nurse = null;
        target.tv_nurse = null;
        target.tv_day = null;
        target.tv_week = null;
        target.tv_year = null;
        target.bv_day = null;
        target.bv_week = null;
        target.lin_year = null;
        target.pb_year = null;
        target.tv_user_rank = null;
        target.tv_studytime = null;
        target.rank_describe = null;
        target.tv_result_suc = null;
        target.activity_date = null;
        target.activity_describe = null;
        target.lin_login = null;
        target.lin_unlogin = null;
        target.lin_heads = null;
        target.lin_ranklist = null;
        target.tv_golearntimerank = null;
        target.img_activity = null;
        target.studyx_bonus = null;
        target.lin_doing = null;
        target.lin_end_fail = null;
        target.lin_end_suc = null;
        target.more_plan = null;
        target.srl_study = null;
        target.week = null;
        target.empty_describe = null;
        target.tv_report = null;
        target.re_studyplan_top = null;
        target.re_finish = null;
        target.lin_studyplan = null;
        target.rlv_studyplan = null;
        target.lv_scholarship = null;
        target.tv_rule = null;
        target.tv_receiver_bonus = null;
    }
}
