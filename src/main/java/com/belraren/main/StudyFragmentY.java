/*
 * Drives a study dashboard screen with several panels: an exam countdown, study-time rankings with
 * day, week and total charts, a horizontally scrolling weekly study plan, scholarship progress and
 * a contact entry. initViews binds the views, builds the adapters and the dialog helper, wires the
 * clicks and then calls onLoginStateChanged, which starts the network loads. Each load hands its
 * HTTP body and status to a handle…Response method, which parses it with the shared Gson and
 * updates the views. Several fields carry state between these callbacks, whose responses can
 * arrive in any order. hasScholarship and scholarshipLoaded together decide whether studyButton or
 * planContainer is shown, currentTab tracks the last requested rank tab, and planExt switches the
 * plan panel into a report mode. Later resumes and pull-to-refresh repeat the loads.
 */
package com.belraren.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ExamTimeGson;
import com.belraren.bean.gsonbean.LearningRecordGson;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.MyScholarshipGson;
import com.belraren.bean.gsonbean.StudyAllPlanGson;
import com.belraren.bean.gsonbean.StudyIndexGson;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.bean.gsonbean.StudyPlanGson;
import com.belraren.main.main.youliao.YouLiaoDetailActivity;
import com.belraren.main.study.StudyPlanActivity;
import com.belraren.main.study.StudyReportActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.belraren.view.ScrollListView;
import com.belraren.view.StudyDayView;
import com.belraren.view.StudySeekView;
import com.belraren.view.StudyWeekView;
import com.belraren.view.VpSwipeRefreshLayout;
import com.belraren.web.WebActivity;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.api.ServiceApi;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;
import app.util.TimeUtil;
import app.util.ToastUtils;
import app.widget.StudyDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Most views are public fields that bindViews fills. They stay null until it runs, so callers use
 * a few of them (contentLayout, loginPromptLayout, rankHintText, studyButton) as a "views are
 * bound" check.
 */
public class StudyFragmentY extends BaseFragment {
    //////视图
    public TextView studyPlanButton, planTitleText, emptyPlanText, scoreButton;
    /**
     * nannyEntry opens the contact dialog. toApplyLayout, applySuccessLayout and unappliedLayout
     * are switched by applyScholarshipState. handoutLayout follows the study-plan flag from the
     * index response.
     */
    public LinearLayout nannyEntry, toApplyLayout, applySuccessLayout, unappliedLayout, handoutLayout;
    /**
     * studyButton is the scholarship entry shown in place of planContainer when scholarship data
     * is not available. The two are toggled as a pair in the index and scholarship handlers.
     */
    public ImageView avatarView, studyButton;
    /**
     * monthChartLayout holds the total-tab chart. avatarsLayout receives up to five overlapping
     * avatar views per rank response.
     */
    public LinearLayout monthChartLayout, contentLayout, rankEntryLayout, avatarsLayout;
    /**
     * loginPromptLayout is visible while logged out, and contentLayout while logged in.
     * onLoginStateChanged swaps them.
     */
    public LinearLayout planContainer, loginPromptLayout;
    public TextView dayTabText, weekTabText, totalTabText, rankHintText, rankText;
    public TextView totalStudyText, rankMarkText, scholarshipResultText, challengeTimeText;
    public TextView nannyText, applyStateText;
    /**
     * dayChart and weekChart are given values and date labels only when a rank response carries a
     * non-empty study-time list. An empty list leaves the earlier chart in place.
     */
    public StudyDayView dayChart;
    public StudyWeekView weekChart;
    /**
     * refreshProgress is hidden once a total-tab rank response arrives.
     */
    public ProgressBar refreshProgress;
    /**
     * refreshLayout's spinner is turned on by loadStudyPlan. The study-plan and exam-time handlers
     * turn it off.
     */
    public VpSwipeRefreshLayout refreshLayout;
    public TextView rankEmptyText;

    /**
     * Adapter over planList for the horizontal plan strip. Its per-item layout is picked by the
     * type resolver from each item's mode.
     */
    public BaseRecyclerAdapter<StudyPlanGson.DataBean.StudyPlanViewBean> planAdapter;
    public RecyclerView planRecycler;
    public RelativeLayout emptyPlanLayout, videoPlayLayout;
    /**
     * Assigned in initViews. The exam, nanny, index, plan, scholarship and feedback calls go
     * through it.
     */
    public ApiClient3 apiClient;
    /**
     * Inner list of scholarship conditions, backed by scholarshipAdapter over scholarshipList.
     */
    public MyListView scholarshipListView;
    public ListBaseAdapter<MyScholarshipGson.DataBean.ScholarshipValuesBean> scholarshipAdapter;
    //榜单标题
    public TextView rankTitleText;
    /**
     * applyButton's colors and visibility are set by applyScholarshipState. Its click compares
     * scholarshipState against stateConfirmed.
     */
    public TextView scholarshipReportButton, applyButton;
    //奖学金情况
    public final int stateNone = 0, stateOngoing = 1, stateEnded = 2;
    /**
     * Holds the last state reported by the scholarship response, or 3 after onResultReturned gets
     * result 8 for request 210. Any value above stateConfirmed makes the apply button show the
     * "already received" toast.
     */
    public int scholarshipState = stateNone;
    /**
     * Compared against server states in applyScholarshipState. State 0 is tested there as a
     * literal, and any value not 0, 1 or 2 falls into the final gray-button branch.
     */
    public final int stateSubmitted = 1, stateConfirmed = 2, stateRewarded = 3;
    ////弹窗
    public StudyDialogHelper nannyHelper;
    /**
     * Start as raw numbers but are overwritten in initViews with 16 dp and 6 dp converted to
     * pixels. handleRankResponse uses them as avatar width and height and as a negative left
     * margin.
     */
    public int avatarSize = 16, avatarOverlap = 6;
    ////Tab开关
    public int msgRefreshRank = 1, dayTab = 1, weekTab = 2, totalTab = 3;
    //本周是第几周
    public int weekNumber = 1;
    /**
     * Set by loadRankList on every call, even when logged out. handleRankResponse writes rankText
     * only for responses whose tab still equals it. The resume refresh and the rank-entry click
     * also read it.
     */
    public int currentTab = dayTab;
    ////标志
    public boolean resumedOnce = false;
    /**
     * Kept from the last exam-time response so that a successful feedback submission can set its
     * ext to "0". The ext value "1" is what triggers the feedback dialog.
     */
    public ExamTimeGson examTimeGson;
    /**
     * Per-tab rank sentences cached from earlier responses. loadRankList shows the cached one at
     * once, and the new response then replaces it.
     */
    public SpannableString dayRankText = new SpannableString(""), weekRankText = new SpannableString(""), totalRankText = new SpannableString("");
    //是否有奖学金
    public boolean hasScholarship = false;
    //是否有学习计划
    public boolean hasStudyPlan = false;
    /**
     * Non-empty only after a study-plan response whose ext was set. The study_score click then
     * opens the report instead of StudyPlanActivity.
     */
    public String planExt = "";
    /**
     * Inner plan lists report touch start and end here. The flag goes to the refresh layout's
     * setmIsVpDragger, so touches on an inner list are kept apart from the outer pull-to-refresh.
     */
    public ScrollListView.ScrollCallback listCallback = new ScrollListView.ScrollCallback() {
        @Override
        public void onListTouch(boolean touched) {
            LogUtil.logInfo("LvCallback:" + touched);
            refreshLayout.setmIsVpDragger(touched);
        }
    };
    ////集合
    //计划列表
    public ArrayList<StudyPlanGson.DataBean.StudyPlanViewBean> planList = new ArrayList<>();
    ////奖学金列表
    public ArrayList<MyScholarshipGson.DataBean.ScholarshipValuesBean> scholarshipList = new ArrayList<>();
    /**
     * scholarshipLoaded becomes true on a 200 scholarship response and false on logout.
     * scholarshipStarted is set by applyScholarshipState: false for state 0, true for every other
     * state.
     */
    public boolean scholarshipLoaded = false, scholarshipStarted = false;

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment; bindViews looks up its ids.
        return R.layout.study_fragment;
    }

    /**
     * Message code 1 is both msgRefreshRank and the code onResume posts, so this refresh runs only for
     * the delayed resume message. The contentLayout check skips it when bindViews never ran,
     * because the loads below touch bound views.
     */
    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == msgRefreshRank && contentLayout != null) {
                loadStudyIndex();
                loadRankList(currentTab);
                loadStudyPlan();
            }
            // Returning false tells Handler that the callback did not fully handle the message, so
            // Handler's own handleMessage is also called.
            return false;
        }
    });

    /**
     * Handles the result of submitFeedback. A non-200 HTTP status is dropped without any message.
     */
    private void handleDefaultResponse(String body, int statusCode) {
        if (statusCode != 200) {
            return;
        }
        DefaultGsonBean gsonBean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
        // Only a body code of "200" clears the local ext flag. Other codes still fall through to
        // the toast below.
        if (gsonBean.getCode().equals("200")) {
            // 提交数据成功
            if (examTimeGson != null) {
                examTimeGson.setExt("0");
            }
        }
        // The toast shows the server message for success and failure alike. The "" + concatenation
        // turns a null message into the text "null".
        ToastUtils.showCenterToast(BaseApplication.getContext(), "" + gsonBean.getMessage());
    }

    /**
     * Shows the countdown to the nearest exam, or a fallback text when there is none. The refresh
     * spinner is stopped at the end whatever the HTTP status.
     */
    private void handleExamTimeResponse(String body, int statusCode) {
        if (statusCode == 200) {
            examTimeGson = BaseApplication.getGson().fromJson(body, ExamTimeGson.class);
            // An ext of "1" asks for the feedback dialog. nannyHelper may be null if this response
            // arrives before initNannyDialog has run.
            if (examTimeGson.getExt().equals("1")) {
                //弹出反馈对话框
                if (nannyHelper != null) {
                    nannyHelper.showFeedbackDialog();
                }
            }
            if (examTimeGson.getCode().equals("200")) {
                // Picks the exam with the fewest intervalDays. Index 0 seeds the choice, and a
                // later item replaces it only when strictly smaller, so ties keep the earlier one.
                // For example, intervals 30, 12, 12 give sid 1. With an empty list sid stays -1
                // and the fallback branch runs.
                int sid = -1;
                for (int i = 0; i < examTimeGson.getData().size(); i++) {
                    if (i == 0) {
                        sid = 0;
                    } else if (examTimeGson.getData().get(i).getIntervalDays() < examTimeGson.getData().get(sid).getIntervalDays()) {
                        sid = i;
                    }
                }
                if (sid >= 0) {
                    rankHintText.setVisibility(View.VISIBLE);
                    rankEmptyText.setVisibility(View.GONE);
                    String days = String.valueOf(examTimeGson.getData().get(sid).getIntervalDays());
                    // The sentence is built from the stored "leibie" preference, the exam title
                    // and the day count. The day count is the part made bold, 1.5 times larger and
                    // colored.
                    SpannableString spannableString = TextFormatUtil.boldSizeAndColor("距离" + PrefsUtil.getPrefString("leibie") + examTimeGson.getData().get(sid).getTitle() + "还有 " + days + " 天",
                            1.5f, activity.getResources().getColor(R.color.color_em), true, days);
                    rankHintText.setText(spannableString);
                } else {
                    // The fallback text is packed into ext as underscore-separated parts. The
                    // first part is the sentence, and each remaining part is a substring to color
                    // wherever it occurs. For example, "A_B_C" shows "A" with every "B" and "C"
                    // colored, while a value without "_" is shown plain.
                    if (!TextUtils.isEmpty(examTimeGson.getExt())) {
                        String[] parts = examTimeGson.getExt().split("_");
                        if (parts.length > 1) {
                            String[] children = new String[parts.length - 1];
                            for (int i = 1; i < parts.length; i++) {
                                children[i - 1] = parts[i];
                            }
                            int color = activity.getResources().getColor(R.color.color_em);
                            SpannableString spannableString = TextFormatUtil.colorEveryOccurrence(parts[0], color, children);
                            rankEmptyText.setText(spannableString);
                        } else {
                            rankEmptyText.setText(parts[0]);
                        }
                    }
                    // INVISIBLE rather than GONE keeps the hint's space, so the layout does not
                    // shift when the empty text is shown in its place.
                    rankHintText.setVisibility(View.INVISIBLE);
                    rankEmptyText.setVisibility(View.VISIBLE);
                }
            }
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fills the contact entry from the server. When the user has a course, the dialog shows the
     * assigned nanny's details; otherwise it is bound to the consultant version, the same state
     * onLoginStateChanged sets on logout.
     */
    private void handleNannyResponse(String body, int statusCode) {
        if (statusCode != 200) {
            return;
        }
        StudyNannyGson studyNanny = BaseApplication.getGson().fromJson(body, StudyNannyGson.class);
        if (studyNanny.getCode().equals("200")) {
            if (studyNanny.getData() != null) {
                // The avatar is loaded whenever data is present, before the hasCourse branch picks
                // the label and dialog content.
                ImageLoader.loadInto(studyNanny.getData().getAvatar(), avatarView);
                if (studyNanny.getData().isHasCourse()) {
                    nannyText.setText("联系我的\n学习保姆");
                    nannyHelper.showNannyInfo(studyNanny.getData());
                } else {
                    nannyText.setText("联系我的\n咨询老师");
                    nannyHelper.bindNannyDialog();
                }
            }
        }
    }

    /**
     * Stores the two feature flags that gate the scholarship and handout panels. The scholarship
     * response may arrive before or after this one, so both handlers set studyButton and
     * planContainer visibility.
     */
    private void handleStudyIndexResponse(String body, int statusCode) {
        if (statusCode != 200) {
            return;
        }
        StudyIndexGson studyIndexGson = BaseApplication.getGson().fromJson(body, StudyIndexGson.class);
        if (studyIndexGson.getCode().equals("200")) {
            hasScholarship = studyIndexGson.getData().isScholarship();
            hasStudyPlan = studyIndexGson.getData().isStudyPlan();
            // planContainer is shown here only when the feature is on, scholarship data has
            // already loaded and the user is logged in. If this response arrives first,
            // handleScholarshipResponse later shows the container itself, because it checks
            // hasScholarship.
            if (hasScholarship) {
                if (scholarshipLoaded && LoginHelper.isLoggedIn()) {
                    studyButton.setVisibility(View.GONE);
                    planContainer.setVisibility(View.VISIBLE);
                } else {
                    studyButton.setVisibility(View.VISIBLE);
                    planContainer.setVisibility(View.GONE);
                }
            } else {
                studyButton.setVisibility(View.GONE);
                planContainer.setVisibility(View.GONE);
            }
            //控制学习计划显示
            if (hasStudyPlan) {
                handoutLayout.setVisibility(View.VISIBLE);
            } else {
                handoutLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the weekly plan strip, or switches the panel to its "no plan" or "finished" states.
     */
    private void handleStudyPlanResponse(String body, int statusCode) {
        // The spinner that loadStudyPlan started is cleared before the status check, so a failed
        // request also stops it.
        refreshLayout.setRefreshing(false);
        if (statusCode != 200) {
            return;
        }
        StudyPlanGson studyPlanGson = BaseApplication.getGson().fromJson(body, StudyPlanGson.class);
        // An empty ext means a normal plan response. A non-empty ext is handled in the last branch
        // as the finished-course state, and is saved into planExt.
        if (TextUtils.isEmpty(studyPlanGson.getExt())) {
            if (studyPlanGson.getCode().equals("200")) {
                String year = studyPlanGson.getData().getYear();
                PrefsUtil.putPrefString("studyplan_year", year);
                // weekNumber is derived from the plan's start time and later passed as the "week"
                // extra to StudyPlanActivity. The title shows it over the total with the current
                // week colored; for example, week 3 of 12 gives "3/12".
                weekNumber = TimeUtil.getInstance().weekNumber(studyPlanGson.getData().getStartTime());
                planTitleText.setText(TextFormatUtil.colorize(weekNumber + "/" + studyPlanGson.getData().getTotalWeek(),
                        activity.getResources().getColor(R.color.color_em), String.valueOf(weekNumber)));
                // planList is cleared and refilled in place because planAdapter holds this same
                // list object.
                planList.clear();
                for (int i = 0; i < studyPlanGson.getData().getStudyPlanView().size(); i++) {
                    StudyPlanGson.DataBean.StudyPlanViewBean item = studyPlanGson.getData().getStudyPlanView().get(i);
                    if (!TextUtils.isEmpty(item.getDate())) {
                        // The weekday label is stored on the item once, so bindItem can show it
                        // without recomputing. Items without a date get no label.
                        item.setDateWeek(TimeUtil.getInstance().weekdayLabel(item.getDate()));
                    }
                    planList.add(item);
                }
                // For each mode-1 day, builds an inner list adapter and stores it on the day's
                // bean, where bindItem attaches it to the card's ScrollListView. The details are
                // copied into a new list so that the summary row is added there, not to the list
                // returned by getStudyPlanDetails.
                for (int i = 0; i < planList.size(); i++) {
                    if (planList.get(i).getMode() == 1) {
                        ArrayList<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> it = new ArrayList<>();
                        it.addAll(planList.get(i).getStudyPlanDetails());
                        // A synthetic row of type "总结" closes each day's list. Its progressCount
                        // carries the day's finishedCount, which the row shows as the number of
                        // people who have finished.
                        StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean bean = new StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean();
                        bean.setType("总结");
                        bean.setProgressCount(planList.get(i).getFinishedCount());
                        it.add(bean);
                        ListBaseAdapter<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean> itemAdapter = new ListBaseAdapter<StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean>(it, R.layout.my_plan_list_item) {
                            @Override
                            public void bindView(ListBaseAdapter.ViewHolder holder, StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean s) {
                                holder.setText2(R.id.plan_name, s.getName());
                                // Summary rows hide the status icon and show summary_text instead,
                                // and every other row does the opposite. Both visibilities are set
                                // on each bind because list rows are reused.
                                holder.setVisible(R.id.status_icon, s.getType().equals("总结") ? View.GONE : View.VISIBLE);
                                holder.setVisible(R.id.summary_text, s.getType().equals("总结") ? View.VISIBLE : View.GONE);
                                if (s.getType().equals("总结")) {
                                    String p = "已有" + s.getProgressCount() + "人完成今日学习计划";
                                    String b = s.getProgressCount() + "人";
                                    int color = ContextCompat.getColor(activity, R.color.color_em);
                                    holder.setText2(R.id.summary_text, TextFormatUtil.sizeAndColor(p, 1.5f, color, b));
                                } else if (s.getType().equals("视频")) {
                                    holder.setImageRes(R.id.type_icon, R.mipmap.video_ic);
                                    if (s.getLock() == 0) {
                                        holder.setVisible(R.id.lock_icon, View.VISIBLE);
                                        holder.setImageRes(R.id.lock_icon, R.mipmap.ic_test_lock);
                                        holder.setVisible(R.id.status_text, View.GONE);
                                    } else {
                                        holder.setVisible(R.id.status_text, View.VISIBLE);
                                        if (s.getState() == 0) {
                                            holder.setVisible(R.id.lock_icon, View.GONE);
                                            holder.setText2(R.id.status_text, "未学习");
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_ccc));
                                        } else {
                                            if (s.getProgressCount() >= 85) {
                                                holder.setVisible(R.id.lock_icon, View.VISIBLE);
                                                holder.setImageRes(R.id.lock_icon, R.mipmap.study_plan_finish);
                                                holder.setText2(R.id.status_text, "已完成");
                                            } else {
                                                holder.setVisible(R.id.lock_icon, View.GONE);
                                                holder.setText2(R.id.status_text, "已学" + s.getProgress());
                                            }
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_em_deep));
                                        }
                                    }
                                } else if (s.getType().equals("习题") || s.getType().contains("月考")) {
                                    holder.setImageRes(R.id.type_icon, R.mipmap.test_ic);
                                    if (s.getLock() == 0) {
                                        holder.setVisible(R.id.lock_icon, View.VISIBLE);
                                        holder.setImageRes(R.id.lock_icon, R.mipmap.ic_test_lock);
                                        holder.setVisible(R.id.status_text, View.GONE);
                                    } else {
                                        holder.setVisible(R.id.status_text, View.VISIBLE);
                                        holder.setVisible(R.id.lock_icon, View.GONE);
                                        if (s.getState() == 0) {
                                            holder.setText2(R.id.status_text, "未做题");
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_ccc));
                                        } else {
                                            holder.setText2(R.id.status_text, s.getProgress() + "正确率");
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_em_deep));
                                        }
                                    }
                                } else if (s.getType().equals("讲义") || s.getType().equals("有料")) {
                                    holder.setImageRes(R.id.type_icon, R.mipmap.handout_ic);
                                    if (s.getLock() == 0) {
                                        holder.setVisible(R.id.lock_icon, View.VISIBLE);
                                        holder.setImageRes(R.id.lock_icon, R.mipmap.ic_test_lock);
                                        holder.setVisible(R.id.status_text, View.GONE);
                                    } else {
                                        holder.setVisible(R.id.status_text, View.VISIBLE);
                                        holder.setVisible(R.id.lock_icon, View.GONE);
                                        if (s.getState() == 0) {
                                            holder.setText2(R.id.status_text, "未学习");
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_ccc));
                                        } else {
                                            // A studied handout or 有料 item shows only the finish
                                            // icon and color. status_text is cleared so a
                                            // recycled row shows no earlier text.
                                            holder.setText2(R.id.status_text, "");
                                            holder.setVisible(R.id.lock_icon, View.VISIBLE);
                                            holder.setImageRes(R.id.lock_icon, R.mipmap.study_plan_finish);
                                            holder.setTextColor2(R.id.status_text, ContextCompat.getColor(activity, R.color.color_em_deep));
                                        }
                                    }
                                }
                                // Click routing for a row. Logged-out users are sent to login
                                // first, and summary rows ignore clicks. A locked row opens the
                                // promo dialog, and anything else goes to the page for its type.
                                // Videos and exercises are matched with contains, handouts and
                                // "有料" with equals.
                                holder.setOnClick(R.id.status_icon, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!LoginHelper.isLoggedIn()) {
                                            ActivityNavigator.openLoginForResult(activity);
                                            return;
                                        }
                                        if (s.getType().equals("总结")) {
                                            return;
                                        }
                                        if (s.getLock() == 0) {
                                            nannyHelper.showPromoDialog(); //锁定状态
                                        } else if (s.getType().contains("视频")) {
                                            LiveVideoNavigator.playByVideoId(activity, s.getId());
                                        } else if (s.getType().contains("习题") || s.getType().contains("月考")) {
                                            openPlanDetail(s);
                                        } else if (s.getType().equals("讲义")) {
                                            // Handouts open their handoutUrl in a web page started
                                            // for a result on the host activity.
                                            ActivityNavigator.openWebForResult(activity, s.getHandoutUrl());
                                        } else if (s.getType().equals("有料")) {
                                            // "有料" items open the detail screen with from=main and
                                            // the item id. It only starts if the user is logged
                                            // in.
                                            Intent detailIntent = new Intent(activity, YouLiaoDetailActivity.class);
                                            detailIntent.putExtra("from", "main");
                                            detailIntent.putExtra("id", s.getId());
                                            LoginHelper.startIfLoggedIn(activity, detailIntent);
                                        }
                                    }
                                });
                            }
                        };
                        // The adapter is stored on the bean so that it lives as long as the data
                        // item.
                        planList.get(i).setAdapter(itemAdapter);
                    }
                }
                // Called once, after every day's inner adapter exists, so each bind of a mode-1
                // card can find its adapter.
                planAdapter.notifyDataSetChanged();
                videoPlayLayout.setVisibility(View.VISIBLE);
                planRecycler.setVisibility(View.VISIBLE);
                emptyPlanLayout.setVisibility(View.GONE);
                // Scrolls the strip to the entry labeled as today. The server list holds the same
                // items that were just copied into planList.
                scrollToToday(studyPlanGson.getData().getStudyPlanView());
            } else if (studyPlanGson.getCode().equals("404")) {
                planTitleText.setText("");
                emptyPlanText.setText("本周暂无学习计划，可以先去复习 过往学习计划哦！");
                scoreButton.setText("查看过往学习计划");
                videoPlayLayout.setVisibility(View.VISIBLE);
                planRecycler.setVisibility(View.GONE);
                emptyPlanLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Saving ext here makes the study_score button open the study report. The video area
            // and plan strip are hidden in this state.
            planExt = studyPlanGson.getExt();
            planTitleText.setText("");
            emptyPlanText.setText("恭喜您，完成了在知行学堂的学习\n快来查看你的年度学习报告吧！");
            scoreButton.setText("我的学习报告");
            videoPlayLayout.setVisibility(View.GONE);
            planRecycler.setVisibility(View.GONE);
            emptyPlanLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the user's scholarship progress. Code "200" means the user has joined, and code
     * "404" means they have not.
     */
    private void handleScholarshipResponse(String body, int statusCode) {
        if (statusCode != 200) {
            return;
        }
        MyScholarshipGson scholarshipGson = BaseApplication.getGson().fromJson(body, MyScholarshipGson.class);
        if (scholarshipGson.getCode().equals("200")) {
            // Marking the data loaded lets a later index response show planContainer. If
            // hasScholarship is already true from an earlier index response, the container is
            // shown here directly.
            scholarshipLoaded = true;
            if (hasScholarship) {
                studyButton.setVisibility(View.GONE);
                planContainer.setVisibility(View.VISIBLE);
            }
            // The stored "Scholarship" preference records joined as 1 or not joined as 0.
            PrefsUtil.putPrefInt("Scholarship", 1);
            LogUtil.logInfo("奖学金进度状态" + scholarshipGson.getData().getState());
            // The cast truncates toward zero, so an amount of 12.8 is shown as 12.
            int myScholarship = (int) scholarshipGson.getData().getMyScholarship();
            scholarshipResultText.setText("恭喜您获得" + myScholarship + "元奖学金！");
            // The state is stored before the UI switch because the apply-button click reads
            // scholarshipState later.
            scholarshipState = scholarshipGson.getData().getState();
            applyScholarshipState(scholarshipGson.getData().getState());
            // The list is replaced in place because scholarshipAdapter wraps this same list
            // object. The adapter is null-checked in case this response arrives before
            // initScholarshipList.
            scholarshipList.clear();
            scholarshipList.addAll(scholarshipGson.getData().getScholarshipValues());
            if (scholarshipAdapter != null) {
                scholarshipAdapter.notifyDataSetChanged();
            }
            challengeTimeText.setText("挑战时间：" + scholarshipGson.getData().getChallengeTime());
            applyStateText.setText(scholarshipGson.getData().getRemarks());
        } else if (scholarshipGson.getCode().equals("404")) {
            LogUtil.logInfo("没有参加活动");
            PrefsUtil.putPrefInt("Scholarship", 0);
            if (hasScholarship) {
                studyButton.setVisibility(View.VISIBLE);
                planContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * tab is the rank type captured when the request was made, not the current tab. A late
     * response for another tab still refreshes that tab's cached text and chart, but writes
     * rankText only if that tab is still selected.
     */
    private void handleRankResponse(int tab, String body, int statusCode) {
        if (statusCode != 200) {
            return;
        }
        LearningRecordGson learningRecordGson = BaseApplication.getGson().fromJson(body, LearningRecordGson.class);
        if (learningRecordGson.getCode().equals("200")) {
            if (learningRecordGson.getData().getImgList() != null) {
                // Old avatars are removed first so repeated responses do not add more views. At
                // most five are shown; for example, eight images give five views.
                avatarsLayout.removeAllViews();
                int len = learningRecordGson.getData().getImgList().size();
                if (len > 5) {
                    len = 5;
                }
                for (int i = 0; i < len; i++) {
                    RoundImg avatar = new RoundImg(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                    // Every avatar after the first gets a negative left margin of avatarOverlap
                    // pixels, so each one overlaps the one before it.
                    if (i > 0) {
                        lp.leftMargin = -avatarOverlap;
                    }
                    ImageLoader.loadInto(learningRecordGson.getData().getImgList().get(i), avatar);
                    avatarsLayout.addView(avatar, lp);
                }
            }
            int rank = learningRecordGson.getData().getRanking();
            SpannableString s;
            int mainColor = ContextCompat.getColor(activity, R.color.color_em);
            if (tab == dayTab) {
                s = TextFormatUtil.sizeAndColor("今日学习时长排名" + rank + "名", 1.29f, mainColor, String.valueOf(rank));
                dayRankText = s;
                if (tab == currentTab) rankText.setText(s);
                ArrayList<Double> studyTimes = new ArrayList<>();
                ArrayList<String> times = new ArrayList<>();
                // Each studyTime string is parsed with Double.parseDouble, which throws
                // NumberFormatException for text that is not a number. The chart gets the values
                // and their timeStr labels in server order.
                if (learningRecordGson.getData().getStudyTimeList() != null && learningRecordGson.getData().getStudyTimeList().size() > 0) {
                    for (int i = 0; i < learningRecordGson.getData().getStudyTimeList().size(); i++) {
                        LearningRecordGson.DataBean.StudyTimeBean item = learningRecordGson.getData().getStudyTimeList().get(i);
                        studyTimes.add(Double.parseDouble(item.getStudyTime()));
                        times.add(item.getTimeStr());
                    }
                    dayChart.setValues(studyTimes);
                    dayChart.setDateLabels(times);
                }

            } else if (tab == weekTab) {
                s = TextFormatUtil.sizeAndColor("本周学习时长排名" + rank + "名", 1.29f, mainColor, String.valueOf(rank));
                weekRankText = s;
                if (tab == currentTab) rankText.setText(s);
                if (learningRecordGson.getData().getStudyTimeList() != null && learningRecordGson.getData().getStudyTimeList().size() > 0) {
                    ArrayList<Double> days = new ArrayList<>();
                    ArrayList<String> times = new ArrayList<>();
                    for (int i = 0; i < learningRecordGson.getData().getStudyTimeList().size(); i++) {
                        LearningRecordGson.DataBean.StudyTimeBean item = learningRecordGson.getData().getStudyTimeList().get(i);
                        days.add(Double.parseDouble(item.getStudyTime()));
                        times.add(item.getTimeStr());
                    }
                    weekChart.setValues(days);
                    weekChart.setDateLabels(times);
                }
            } else if (tab == totalTab) {
                // Only a total-tab response hides the progress view. It shows the total study time
                // with the "时" and "分" units at half size in red.
                refreshProgress.setVisibility(View.GONE);
                s = TextFormatUtil.sizeAndColor("总学习时长排名" + rank + "名", 1.29f, mainColor, String.valueOf(rank));
                totalRankText = s;
                if (tab == currentTab) rankText.setText(s);
                totalStudyText.setText(TextFormatUtil.sizeAndColor(learningRecordGson.getData().getTotalStudy(),
                        0.5f, ContextCompat.getColor(activity, R.color.color_app_text_red), "时", "分"));
            }
            // The rank mark is updated for every tab type.
            rankMarkText.setText(learningRecordGson.getData().getRankMark() + "");
        }
    }


    //////打开计划测试或成绩
    public final void openPlanDetail(StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean it) {
        // State 0 means the test has not been taken, so the test screen opens with the plan source
        // key and the item id. Otherwise the score page opens for the item.
        if (it.getState() == 0) {
            Intent intent = new Intent(activity, PlanTestActivity.class);
            intent.putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan());
            intent.putExtra("id", it.getId());
            startActivity(intent);
        } else {
            LiveVideoNavigator.openStudyPlanScore(it, activity, PlanTestActivity.companion.getSourcePlan());
        }
    }

    //////奖学金状态UI切换
    public final void applyScholarshipState(int state) {
        // The button is reset to white on green first, so moving from the final gray state back to
        // an earlier one does not keep the gray style.
        applyButton.setTextColor(activity.getResources().getColor(R.color.white));
        applyButton.setBackground(activity.getResources().getDrawable(R.drawable.back_green_gradual));
        // State 0 shows the to-apply layout with no button. State 1 shows the unapplied layout
        // with the button, and state 2 shows the success layout.
        if (state == 0) {
            toApplyLayout.setVisibility(View.VISIBLE);
            applySuccessLayout.setVisibility(View.GONE);
            unappliedLayout.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            scholarshipStarted = false;
        } else if (state == stateSubmitted) {
            toApplyLayout.setVisibility(View.GONE);
            applySuccessLayout.setVisibility(View.GONE);
            unappliedLayout.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.VISIBLE);
            scholarshipStarted = true;
        } else if (state == stateConfirmed) {
            toApplyLayout.setVisibility(View.GONE);
            applySuccessLayout.setVisibility(View.VISIBLE);
            unappliedLayout.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            scholarshipStarted = true;
        } else {
            applyButton.setTextColor(activity.getResources().getColor(R.color.color_normal));
            applyButton.setBackground(activity.getResources().getDrawable(R.drawable.back_gray_gradual));
            toApplyLayout.setVisibility(View.GONE);
            applySuccessLayout.setVisibility(View.GONE);
            unappliedLayout.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.VISIBLE);
            scholarshipStarted = true;
        }
    }

    //////页签切换
    public final void switchTab(int tab) {
        // The week tab is highlighted with a background color, while the day and total tabs use
        // rounded drawables. The unselected tabs are cleared so that one tab appears selected.
        dayTabText.setBackground(tab == dayTab ? getResources().getDrawable(R.drawable.back_whilte_roundcorner_touming) : null);
        weekTabText.setBackgroundColor(ContextCompat.getColor(activity,
                tab == weekTab ? R.color.color_em : R.color.transparent));
        totalTabText.setBackground(tab == totalTab ? getResources().getDrawable(R.drawable.back_whilte_lefttocor_touming) : null);
        dayTabText.setTextColor(tab == dayTab ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.color_normal));
        weekTabText.setTextColor(tab == weekTab ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.color_normal));
        totalTabText.setTextColor(tab == totalTab ? ContextCompat.getColor(activity, R.color.white) : ContextCompat.getColor(activity, R.color.color_normal));
        // Charts for the other tabs are made INVISIBLE rather than GONE, so they keep their space
        // in the layout.
        dayChart.setVisibility(tab == dayTab ? View.VISIBLE : View.INVISIBLE);
        weekChart.setVisibility(tab == weekTab ? View.VISIBLE : View.INVISIBLE);
        monthChartLayout.setVisibility(tab == totalTab ? View.VISIBLE : View.INVISIBLE);
        // loadRankList also records the tab in currentTab and shows its cached rank text before
        // the new data arrives.
        loadRankList(tab);
    }

    //////业务点击事件
    public final void bindTabClicks() {
        // One listener serves all the dashboard buttons and dispatches on the clicked view's id.
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.study_study_btn:
                        // BaseApplication.emptyText is used as the URL of the scholarship web
                        // page. It is started with request code 209, and onResultReturned reloads
                        // the scholarship data when result 8 comes back.
                        if (!TextUtils.isEmpty(BaseApplication.emptyText)) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", BaseApplication.emptyText);
                            intent.putExtra("scholarship", "true");
                            LoginHelper.startForResultIfLoggedIn(activity, intent, 209);
                        } else ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时无法进入");
                        break;
                    case R.id.study_nanny_status:
                        nannyHelper.showNannyDialog();
                        break;
                    case R.id.study_status_layout:
                        // Opens the time-ranking screen on the tab currently selected here.
                        ActivityNavigator.openTimeRank(activity, currentTab);
                        break;
                    case R.id.study_video_container:
                        // study_video_container is the loginPromptLayout view, which is visible only
                        // while logged out, so this opens login.
                        ActivityNavigator.openLoginForResult(activity);
                        break;
                    // add_jump is the id of studyPlanButton. It opens the plan screen for the
                    // current weekNumber.
                    case R.id.add_jump: {
                        Intent intent = new Intent(activity, StudyPlanActivity.class);
                        intent.putExtra("week", weekNumber);
                        startActivity(intent);
                        break;
                    }
                    case R.id.timerank_tab1:
                        switchTab(dayTab);
                        break;
                    case R.id.apply_login:
                        // A state above stateConfirmed means the reward has already been received,
                        // so the user only gets a toast. Otherwise the share-guide dialog opens,
                        // if the helper exists.
                        if (scholarshipState > stateConfirmed) {
                            ToastUtils.showCenterToast(activity, "您已经领取过奖学金");
                        } else if (nannyHelper != null) {
                            nannyHelper.showShareGuideDialog();
                        }
                        break;
                    // The same button leads to the study report once planExt is set, and to the
                    // weekly plan screen otherwise.
                    case R.id.study_score:
                        if (!TextUtils.isEmpty(planExt)) {
                            openReport();
                        } else {
                            Intent planIntent = new Intent(activity, StudyPlanActivity.class);
                            planIntent.putExtra("week", weekNumber);
                            startActivity(planIntent);
                        }
                        break;
                    // Opens the same scholarship web page as study_study_btn, but without asking
                    // for a result.
                    case R.id.get_scholarship_report:
                        if (!TextUtils.isEmpty(BaseApplication.emptyText)) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", BaseApplication.emptyText);
                            intent.putExtra("scholarship", "true");
                            LoginHelper.startIfLoggedIn(activity, intent);
                        } else ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时无法进入");
                        break;
                    case R.id.timerank_tab2:
                        switchTab(weekTab);
                        break;
                    case R.id.timerank_tab3:
                        switchTab(totalTab);
                        break;
                    default:
                        break;
                }
            }
        };
        // The listener is attached to every clickable view named in the switch above. The
        // study_score button (scoreButton) is added after the refresh listener.
        nannyEntry.setOnClickListener(tabClickListener);
        dayTabText.setOnClickListener(tabClickListener);
        weekTabText.setOnClickListener(tabClickListener);
        totalTabText.setOnClickListener(tabClickListener);
        loginPromptLayout.setOnClickListener(tabClickListener);
        rankEntryLayout.setOnClickListener(tabClickListener);
        studyButton.setOnClickListener(tabClickListener);
        studyPlanButton.setOnClickListener(tabClickListener);
        scholarshipReportButton.setOnClickListener(tabClickListener);
        applyButton.setOnClickListener(tabClickListener);

        // Pull-to-refresh repeats the exam-time load and the whole login-dependent load sequence.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
        scoreButton.setOnClickListener(tabClickListener);
    }

    @Override
    public void initViews() {
        // Views are bound only when the fragment's view exists. The status bar spacer is first
        // sized to the device's status bar height.
        if (getView() != null) {
            View statusbar = getView().findViewById(R.id.statusbar);
            statusbar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity);
            bindViews();
        }
        // The dp conversions replace the raw defaults before any rank response can add avatars.
        apiClient = ApiClient3.getInstance();
        avatarOverlap = DisplayUtils.dpToPx(BaseApplication.getContext(), 6.0f);
        avatarSize = DisplayUtils.dpToPx(BaseApplication.getContext(), 16.0f);
        // The order matters. nannyHelper must exist before the exam, nanny and plan callbacks can
        // use it. The plan and scholarship adapters must exist before their responses call
        // notifyDataSetChanged. The clicks are wired before onLoginStateChanged starts the
        // remaining loads.
        initNannyDialog();
        loadExamTime();
        initPlanList();
        initScholarshipList();
        bindTabClicks();
        onLoginStateChanged(LoginHelper.isLoggedIn());
    }

    //////奖学金
    public final void loadScholarship() {
        // The scholarship result goes to handleScholarshipResponse, while the course list is
        // stored separately below.
        apiClient.getMyScholarship((body, statusCode) -> handleScholarshipResponse(body, statusCode));
        // 报名 (WebActivity, BonusPlanActivity) offers the user's courses kept under "courseBean"
        ServiceApi.getInstance().getMyCourseV2(PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), activity, (body, statusCode) -> {
            if (statusCode == 200) {
                MyCourseGsonBean courses = BaseApplication.getGson().fromJson(body, MyCourseGsonBean.class);
                PrefsUtil.putString("courseBean", "200".equals(courses.getCode()) && courses.getData().size() > 0 ? body : "");
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    //////控件初始化
    ///////////////////////////////////////////////////////////////////////////
    public final void bindViews() {
        // Needs getView() to be non-null, which initViews checks. Several fields are bound to ids
        // with unrelated names: rankHintText and rankEmptyText are the exam countdown texts, and
        // loginPromptLayout is study_video_container.
        rankHintText = getView().findViewById(R.id.exam_time_hint);
        rankEmptyText = getView().findViewById(R.id.exam_time_empty);
        nannyEntry = getView().findViewById(R.id.study_nanny_status);
        avatarView = getView().findViewById(R.id.study_nanny_img);
        nannyText = getView().findViewById(R.id.study_nannystatus);
        dayTabText = getView().findViewById(R.id.timerank_tab1);
        weekTabText = getView().findViewById(R.id.timerank_tab2);
        totalTabText = getView().findViewById(R.id.timerank_tab3);
        dayChart = getView().findViewById(R.id.timerank_day_chart);
        weekChart = getView().findViewById(R.id.timerank_week_chart);
        monthChartLayout = getView().findViewById(R.id.timerank_month_chart);
        refreshProgress = getView().findViewById(R.id.refresh_progress);
        rankText = getView().findViewById(R.id.timerank_text);
        totalStudyText = getView().findViewById(R.id.timerank_days);
        rankMarkText = getView().findViewById(R.id.timerank_mark);
        scholarshipResultText = getView().findViewById(R.id.today_yiguo_text);
        challengeTimeText = getView().findViewById(R.id.apply_time);
        applyStateText = getView().findViewById(R.id.apply_state);
        contentLayout = getView().findViewById(R.id.studyY_1);
        loginPromptLayout = getView().findViewById(R.id.study_video_container);
        avatarsLayout = getView().findViewById(R.id.study_nanny_status_layout);
        rankEntryLayout = getView().findViewById(R.id.study_status_layout);
        rankTitleText = getView().findViewById(R.id.my_plan_text);
        studyButton = getView().findViewById(R.id.study_study_btn);
        planContainer = getView().findViewById(R.id.study_plan_container);
        toApplyLayout = getView().findViewById(R.id.ly_to_apply);
        applySuccessLayout = getView().findViewById(R.id.ly_apply_success);
        unappliedLayout = getView().findViewById(R.id.ly_unapply);
        studyPlanButton = getView().findViewById(R.id.add_jump);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        planTitleText = getView().findViewById(R.id.study_plan_title);
        emptyPlanText = getView().findViewById(R.id.empty_text);
        scoreButton = getView().findViewById(R.id.study_score);
        videoPlayLayout = getView().findViewById(R.id.study_video_play);
        emptyPlanLayout = getView().findViewById(R.id.stydy_plan_empty);
        handoutLayout = getView().findViewById(R.id.study_hand_out);
        planRecycler = getView().findViewById(R.id.study_rv);
        scholarshipListView = getView().findViewById(R.id.study_youliao_text);
        scholarshipReportButton = getView().findViewById(R.id.get_scholarship_report);
        applyButton = getView().findViewById(R.id.apply_login);
    }

    ///////////////////////////////////////////////////////////////////////////
    //////排行榜
    ///////////////////////////////////////////////////////////////////////////
    public final void loadRankList(int rankType) {
        // currentTab is updated before the login check, so a tab chosen while logged out is used
        // by the next logged-in load.
        currentTab = rankType;
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        if (rankType == dayTab) {
            rankTitleText.setText("每日时长榜");
            rankText.setText(dayRankText);
        } else if (rankType == weekTab) {
            rankTitleText.setText("每周时长榜");
            rankText.setText(weekRankText);
        } else if (rankType == totalTab) {
            rankTitleText.setText("总时长榜");
            rankText.setText(totalRankText);
        }
        // The lambda passes the requested rankType along, so handleRankResponse knows which tab's
        // cache and chart to update.
        ServiceApi.getInstance().getLearningRecord(BaseApplication.screenWidth, rankType, (body, statusCode) -> handleRankResponse(rankType, body, statusCode));
    }

    ///////////////////////////////////////////////////////////////////////////
    //////考试倒计时
    ///////////////////////////////////////////////////////////////////////////
    public final void loadExamTime() {
        // The result goes to handleExamTimeResponse, which sets either the countdown or the
        // fallback text.
        apiClient.getExamTime(BaseApplication.screenWidth, (body, statusCode) -> handleExamTimeResponse(body, statusCode));
    }

    ///////////////////////////////////////////////////////////////////////////
    //////弹窗初始化
    ///////////////////////////////////////////////////////////////////////////
    public final void initNannyDialog() {
        // The helper reports two events back here. onCopy submits the copied contact string as
        // course feedback. The "ReceiverBouns" action opens the study report, whose result with
        // request code 210 marks the scholarship as received.
        nannyHelper = new StudyDialogHelper(activity);
        nannyHelper.setListener(new StudyDialogHelper.ContactListener() {
            @Override
            public void onCopy(String wx) {
                submitFeedback(wx);
            }

            @Override
            public void onAction(String action) {
                if (action.equals("ReceiverBouns")) {
                    //领取奖学金
                    openReport();
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    //////学习保姆信息
    ///////////////////////////////////////////////////////////////////////////
    public final void loadNannyStatus() {
        // Only called while logged in. The logged-out defaults are set directly in
        // onLoginStateChanged.
        apiClient.getStudyNanny(BaseApplication.screenWidth, (body, statusCode) -> handleNannyResponse(body, statusCode));
    }

    ///////////////////////////////////////////////////////////////////////////
    //////奖学金列表
    ///////////////////////////////////////////////////////////////////////////
    public final void initScholarshipList() {
        // Each condition row is drawn as a StudySeekView. Tick j takes the j-th reference value
        // and a "￥"-prefixed label from the same entry.
        scholarshipAdapter = new ListBaseAdapter<MyScholarshipGson.DataBean.ScholarshipValuesBean>(scholarshipList, R.layout.scholarship_item) {
            @Override
            public void bindView(ViewHolder holder, MyScholarshipGson.DataBean.ScholarshipValuesBean s) {
                holder.setText2(R.id.condition_txt, s.getTxt());
                StudySeekView seek = (StudySeekView) holder.findView(R.id.condition_seek);
                seek.setUnit(s.getUnit());
                for (int j = 0; j < s.getReferenceValue().size(); j++) {
                    seek.setTickValue(s.getReferenceValue().get(j).getValue(), j);
                    seek.setTickLabel("￥" + s.getReferenceValue().get(j).getTxt(), j);
                }
                // The unit is compared after trimming. For "h" the raw value is divided by 3600,
                // so 7200 is shown as 2; any other unit shows the value unchanged.
                if (s.getUnit().trim().equals("h")) {
                    seek.setValue(s.getValue() / 3600);
                } else {
                    seek.setValue(s.getValue());
                }
            }
        };
        scholarshipListView.setAdapter(scholarshipAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    //////学习计划列表
    ///////////////////////////////////////////////////////////////////////////
    public final void initPlanList() {
        (planAdapter = new BaseRecyclerAdapter<StudyPlanGson.DataBean.StudyPlanViewBean>(planList, activity, R.layout.study_listtype_1) {
            // Binds one day card. Mode 1 cards show the prebuilt inner list, mode 2 cards show an
            // exam ticket, and the date and plan name are set for every mode.
            @Override
            public void bindItem(BaseViewHolder holder, StudyPlanGson.DataBean.StudyPlanViewBean s, int pos) {

                // The card shadow color is applied on every bind.
                CardView card = (CardView) holder.findView(R.id.card_view);
                CardUtils.setCardShadowColor(card, StudyFragmentY.this.getResources().getColor(R.color.color_shadow_green), StudyFragmentY.this.getResources().getColor(R.color.transparent));
                if (s.getMode() == 1) {
                    // The inner adapter exists only for mode-1 items that went through
                    // handleStudyPlanResponse. listCallback lets the inner list's touches update
                    // the refresh layout.
                    if (planList.get(pos).getAdapter() != null) {
                        ScrollListView plan = (ScrollListView) holder.findView(R.id.plan_card_2);
                        plan.setCallback(listCallback);
                        plan.setAdapter(planList.get(pos).getAdapter());
                    }
                } else if (s.getMode() == 2) {
                    if (s.getStudyPlanDetails() != null && s.getStudyPlanDetails().size() > 0) {
                        holder.setText3(R.id.time, "时间：" + s.getStudyPlanDetails().get(0).getExamTime());
                        if (s.getStudyPlanDetails().get(0).getState() == 0) {
                            holder.setText3(R.id.tv_exam, "开始考试");
                            holder.setImageOrBackground(R.id.img_exam, R.mipmap.ic_trk_test);
                        } else {
                            holder.setText3(R.id.tv_exam, "已完成，查看成绩");
                            holder.setImageOrBackground(R.id.img_exam, R.mipmap.ic_trk_score);
                        }
                    }
                    // The candidate photo, category and name come from stored preferences, not
                    // from the plan data.
                    holder.loadImage(R.id.item_img, PrefsUtil.getPrefString("img"));
                    holder.setText3(R.id.text_type, "类别：" + PrefsUtil.getPrefString("leibie"));
                    holder.setText3(R.id.text_name, "考生：" + PrefsUtil.getPrefString("name"));
                    holder.setOnClickListener2(R.id.card_view_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same routing order as the inner rows: a locked entry opens the promo
                            // dialog, an untaken exam opens the test, and anything else opens the
                            // score page.
                            if (s.getStudyPlanDetails() != null && s.getStudyPlanDetails().size() > 0) {
                                if (s.getStudyPlanDetails().get(0).getLock() == 0) {
                                    nannyHelper.showPromoDialog(); //锁定状态
                                } else if (s.getStudyPlanDetails().get(0).getState() == 0) {
                                    Intent intent = new Intent(activity, PlanTestActivity.class);
                                    intent.putExtra("id", s.getStudyPlanDetails().get(0).getId());
                                    intent.putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan());
                                    startActivity(intent);
                                } else {
                                    LiveVideoNavigator.openStudyPlanScore(s.getStudyPlanDetails().get(0), activity, PlanTestActivity.companion.getSourcePlan());
                                }
                            }
                        }
                    });
                } else {
                    s.getMode();
                }
                // The date cell shows the stored weekday label above the date, and only for items
                // that have a date.
                if (!TextUtils.isEmpty(s.getDate())) {
                    holder.setText3(R.id.text_week, s.getDateWeek() + "\n" + s.getDate());
                }
                holder.setText3(R.id.text_plan, s.getName() + "");
            }
        }).setTypeResolver(new BaseRecyclerAdapter.ViewTypeResolver<StudyPlanGson.DataBean.StudyPlanViewBean>() {
            @Override
            public int resolveViewType(StudyPlanGson.DataBean.StudyPlanViewBean s) {
                // The layout id doubles as the view type. Mode 1 and mode 2 have their own
                // layouts, and every other mode uses the third one.
                if (s.getMode() == 1) {
                    return R.layout.study_listtype_1;
                } else if (s.getMode() == 2) {
                    return R.layout.study_listtype_2;
                } else {
                    return R.layout.study_listtype_3;
                }
            }
        });
        // A staggered grid with one span in horizontal orientation lays the cards out in a single
        // horizontally scrolling row.
        planRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        planRecycler.setItemAnimator(new DefaultItemAnimator());
        planRecycler.setAdapter(planAdapter);
    }

    /**
     * 奖学金与学习计划开关
     */
    public final void loadStudyIndex() {
        // Fetches the scholarship and study-plan feature flags; handleStudyIndexResponse applies
        // them.
        apiClient.getStudyIndex(BaseApplication.screenWidth, (body, statusCode) -> handleStudyIndexResponse(body, statusCode));
    }

    ///////////////////////////////////////////////////////////////////////////
    //////学习计划
    ///////////////////////////////////////////////////////////////////////////
    public final void loadStudyPlan() {
        // The spinner is shown before the request and cleared by handleStudyPlanResponse whatever
        // the HTTP status.
        refreshLayout.setRefreshing(true);
        apiClient.getStudyPlan(BaseApplication.screenWidth, (body, statusCode) -> handleStudyPlanResponse(body, statusCode));
    }

    ///////////////////////////////////////////////////////////////////////////
    //////登录状态改变
    ///////////////////////////////////////////////////////////////////////////
    public void onLoginStateChanged(boolean loggedIn) {
        // loginPromptLayout is null until bindViews has run. The index and plan load in either login
        // state; rank, scholarship and nanny load only when logged in.
        if (loginPromptLayout != null) {
            loadStudyIndex();
            loadStudyPlan();
            if (loggedIn) {
                loadRankList(currentTab);
                loadScholarship();
                loadNannyStatus();
                loginPromptLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                // On logout the stored login flag is set to "false" and the contact entry is reset
                // to the consultant text, icon and dialog. Clearing scholarshipLoaded makes the
                // next index response show studyButton rather than planContainer.
                PrefsUtil.putPrefString("login", "false");
                avatarView.setImageResource(R.mipmap.jsq);
                nannyText.setText("联系我的\n咨询老师");
                nannyHelper.bindNannyDialog();
                loginPromptLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                scholarshipLoaded = false;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //////刷新
    ///////////////////////////////////////////////////////////////////////////
    public void refreshAll() {
        // rankHintText being non-null shows that bindViews has run. The exam countdown is reloaded
        // regardless of login state.
        if (rankHintText != null) {
            loadExamTime();
            onLoginStateChanged(LoginHelper.isLoggedIn());
        }
    }

    @Override
    public void onResume() {
        LogUtil.logInfo("onResume_StudyFragment:" + resumedOnce);
        // The first resume is skipped because initViews has already loaded everything. A later
        // resume while logged in schedules one refresh for 7 seconds later, and removing any
        // pending message first means quick repeated resumes give a single refresh.
        if (resumedOnce) {
            if (LoginHelper.isLoggedIn()) {
                refreshHandler.removeMessages(msgRefreshRank);
                refreshHandler.sendEmptyMessageDelayed(msgRefreshRank, 7000L);
            }
        } else {
            resumedOnce = true;
        }
        super.onResume();
    }

    ///////////////////////////////////////////////////////////////////////////
    //////页面返回结果
    ///////////////////////////////////////////////////////////////////////////
    public void onResultReturned(int requestCode, int resultCode, Intent data) {
        LogUtil.logInfo("返回结果" + requestCode + "_" + resultCode);
        // Results can arrive before the views are bound; in that case they are ignored.
        if (studyButton == null) {
            return;
        }
        // Result 8 for request 209 (the scholarship web page) reloads the scholarship. Result 8
        // for request 210 (the study report) sets state 3, which grays the apply button and makes
        // later clicks show the toast.
        if (requestCode == 209) {
            if (resultCode == 8) {
                //刷新奖学金
                loadScholarship();
            }
        } else if (requestCode == 210) {
            if (resultCode == 8) {
                //已领取奖学金
                scholarshipState = 3;
                applyScholarshipState(3);
            }
        }
    }

    public final void scrollToToday(List<StudyPlanGson.DataBean.StudyPlanViewBean> days) {
        // Scrolls to the first entry labeled "今日". If no entry matches, the strip does not scroll.
        for (int i = 0; i < days.size(); i++) {
            if (TimeUtil.getInstance().weekdayLabel(days.get(i).getDate()).equals("今日")) {
                planRecycler.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback(String wx) {
        // The result is shown by handleDefaultResponse, which also clears the feedback flag in
        // examTimeGson on success.
        apiClient.submitCourseFeedback(wx, (body, statusCode) -> handleDefaultResponse(body, statusCode));
    }

    /**
     * 打开学习报告页面
     */
    public final void openReport() {
        Intent intent = new Intent(activity, StudyReportActivity.class);
        LogUtil.logInfo("传递数据：210");
        // The report is started from the host activity with request code 210, so its result
        // reaches the activity; onResultReturned handles that code.
        activity.startActivityForResult(intent, 210);
    }
}
