/*
 * Drives a study dashboard that switches between a logged-in layout and a login prompt, and fills
 * the logged-in layout from several independent requests. initView builds the adapters and
 * listeners first. setLoggedIn then starts the loads for the nurse, the study index (which also
 * loads the scholarship), the study plan, the courses and the live list; each callback writes into
 * a shared list and notifies its adapter, or sets view visibility. Pull-to-refresh repeats most of
 * those loads. A handler message posted on resume repeats the study index and plan loads, but only
 * while BaseApplication.refreshStudy is set. Fields such as status, expanded, hasTodayLive and
 * weekIndex carry state between the callbacks and the click dispatch in onClick.
 */
package com.belraren.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ExamTimeGson;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.MyScholarshipGson;
import com.belraren.bean.gsonbean.ReservationStateGsonBean;
import com.belraren.bean.gsonbean.StudyIndexGson;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.bean.gsonbean.StudyPlanGson;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.main.study.StudyPlanActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.view.BrokenView;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;
import com.belraren.view.StudySeekView;
import com.belraren.view.StudyWeekView;
import com.belraren.web.WebActivity;
import com.mobile.auth.R;

import app.common.adapter.CommonAdapter;
import lib.core.adapter.MultiItemAdapter;
import lib.core.consult.dialog.NurseHelper;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import lib.core.network.NetworkUtils;
import lib.core.qr.QrHelper;
import app.util.DisplayUtils;
import app.util.TimeUtil;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.util.TextFormatUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import a.b.g.a.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Fragment whose own onClick serves the views registered in bindClickListeners, dispatching by
 * view id. LiveListAdapter and StudyPlanLoadCallback both receive this fragment as an argument.
 */
public class StudyFragment extends BaseFragment implements View.OnClickListener {
    ////////全局///////
    //全局样式
    public Animation showAnimation;
    /**
     * Collapse animation. Its end listener, set in initViews, is what actually hides
     * linHidecontent, so toggleExpanded only has to start it.
     */
    public Animation hideAnimation;
    /**
     * Icons for tvExpand. initViews gives them bounds because setCompoundDrawables draws nothing
     * for a drawable without bounds.
     */
    public Drawable expandIcon;
    public Drawable collapseIcon;
    //二维码
    public QrHelper qrHelper;

    ////////课程列表////////
    public ArrayList<MyCourseGsonBean.DataBean> courses = new ArrayList<>();
    /**
     * Adapter over courses, built in initCourseList and notified by loadCourses after it rebuilds
     * the grouped list.
     */
    public CommonAdapter<MyCourseGsonBean.DataBean> courseAdapter;
    /**
     * Distinct course types from the last reply, recreated on each loadCourses call. A HashSet
     * keeps no order, so the order of type groups in the list is not fixed.
     */
    public HashSet<String> courseTypeSet;
    public ArrayList<String> courseTypes;

    ////////基础数据///////////
    //顶部汇总
    public int overlapMargin;
    /**
     * Avatar side in pixels, converted from 16dp by initHeads together with overlapMargin.
     */
    public int headSize;
    //第几周
    public int weekIndex = 1;
    /**
     * Scholarship state copied in by loadScholarship; updateDoneState treats 0, 1, 2 and any other
     * value as four separate cases.
     */
    public int status;
    /**
     * Whether linHidecontent is expanded. It starts collapsed and is flipped only by
     * toggleExpanded.
     */
    public boolean expanded = false;
    /**
     * Set from the study index reply; decides whether fatherActivity is shown at all.
     */
    public boolean scholarshipOpen = false;
    /**
     * Set from the study index reply; decides whether fatherStudyPlan is shown at all.
     */
    public boolean studyPlanOpen = false;
    /**
     * Address opened by openReportPage; while it is empty, that method only shows a toast.
     */
    public String reportUrl = "";
    //界面调整
    public LinearLayout.LayoutParams unloginLayoutParams;

    /////////直播///////////////
    //是否有今日直播
    public boolean hasTodayLive = false;
    //今日列表
    public ArrayList<HomeLiveListBean.DataBean> liveList = new ArrayList<>();
    /**
     * LiveListAdapter over liveList, set in initLiveList. loadLiveList refills the list in place
     * and notifies this adapter.
     */
    public CommonAdapter<HomeLiveListBean.DataBean> liveAdapter;


    /////////学习计划////////
    public ArrayList<StudyPlanGson.DataBean.StudyPlanViewBean> studyPlans = new ArrayList<>();
    /**
     * Chooses one of three row layouts by item mode; built in initStudyPlanList.
     */
    public MultiItemAdapter<StudyPlanGson.DataBean.StudyPlanViewBean> studyPlanAdapter;
    /**
     * Created in initNurseHelper. loadNurse and the logged-out branch of setLoggedIn check it for
     * null before using it.
     */
    public NurseHelper nurseHelper;


    /////////活动中心////////
    public ArrayList<MyScholarshipGson.DataBean.ScholarshipValuesBean> scholarshipValues = new ArrayList<>();
    /**
     * Built in initScholarshipList over scholarshipValues; loadScholarship replaces the list
     * contents and then notifies it.
     */
    public CommonAdapter<MyScholarshipGson.DataBean.ScholarshipValuesBean> scholarshipAdapter;

    //活动时间
    @BindView(R.id.activityDate)
    public TextView activityDate;
    //注意事项;
    @BindView(R.id.activityDescribe)
    public TextView activityDescribe;


    //////////其他///////////
    @BindView(R.id.empty_describe)
    public TextView empty_describe;

    //完成状态
    @BindView(R.id.lin_end)
    public LinearLayout linEnd;
    /**
     * These state panels are switched by updateDoneState according to status.
     */
    @BindView(R.id.lin_doing)
    public LinearLayout linDoing;
    @BindView(R.id.lin_end_success)
    public LinearLayout linEndSuc;
    @BindView(R.id.tv_result_sucess)
    public TextView tvResultSuc;
    @BindView(R.id.lin_end_fail)
    public LinearLayout linEndFail;
    @BindView(R.id.rl_finish)
    public RelativeLayout reFinish;

    //系统字段
    @BindView(R.id.rl_main)
    public RelativeLayout reMain;
    /**
     * Its refresh spinner is stopped by the loadCourses callback, or directly by the refresh
     * listener when the user is logged out.
     */
    @BindView(R.id.srl)
    public SwipeRefreshLayout srlStudy;
    /**
     * Login prompt. The logged-out branch of setLoggedIn sets its height once so it fills the
     * space under linTopOne.
     */
    @BindView(R.id.rl_unlogin)
    public RelativeLayout reUnlogin;
    @BindView(R.id.tv_recevier_bouns)
    public TextView tvReceiverBonus;
    @BindView(R.id.lin_topOne)
    public LinearLayout linTopOne;
    //滚动部分
    @BindView(R.id.lin_ranklist)
    public LinearLayout lin_ranklist;
    //用户头像
    @BindView(R.id.lin_heads)
    public LinearLayout lin_heads;
    @BindView(R.id.tv_user_rank)
    public TextView tv_user_rank;
    //今日直播
    @BindView(R.id.rl_live)
    public RelativeLayout reLive;
    /**
     * Today's lives, backed by liveList through liveAdapter.
     */
    @BindView(R.id.lv_live)
    public MyListView lvLive;
    //开启时展示部分
    @BindView(R.id.lin_hidecontent)
    public LinearLayout linHidecontent;
    //我的课程
    @BindView(R.id.lv)
    public MyListView lv;
    //我的奖学金
    @BindView(R.id.fatherActivity)
    public LinearLayout fatherActivity;
    //学习计划
    @BindView(R.id.fatherStudyPlan)
    public LinearLayout fatherStudyPlan;
    @BindView(R.id.reStudyPlanTop)
    public RelativeLayout reStudyPlanTop;
    //活动中心
    //未参与时
    @BindView(R.id.iv_activity)
    public ImageView imgActivity;
    //参与后
    @BindView(R.id.rl_activity)
    public RelativeLayout reActivity;
    /**
     * Scholarship criteria rows, shown inside reActivity once loadScholarship finds that the user
     * has joined.
     */
    @BindView(R.id.lv_activity)
    public MyListView lvActivity;

    //折叠/展开
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    //练习数据部分
    //按日/周/月
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_week)
    public TextView tv_week;
    @BindView(R.id.tv_year)
    public TextView tv_year;

    //折线图
    @BindView(R.id.bv)
    public BrokenView bv;

    /**
     * Week chart, visible only when selectPeriod is given mode 2.
     */
    @BindView(R.id.bv_week)
    public StudyWeekView bv_week;


    //按年
    @BindView(R.id.lin_year)
    public LinearLayout lin_year;

    @BindView(R.id.tv_rule)
    public TextView tvRule;
    //最新倒计时
    @BindView(R.id.tv_countdown)
    public TextView tvCountdown;
    //近期考试
    @BindView(R.id.tv_test_null)
    public TextView tv_test_null;
    //周
    @BindView(R.id.week)
    public TextView week;
    @BindView(R.id.tv1)
    public TextView tv1;
    //学习时长(小时)
    @BindView(R.id.tv_learntime_h)
    public TextView tvLearntime_h;
    //学习时长(分钟)
    @BindView(R.id.tv_learntime_m)
    public TextView tvLearntime_m;
    //作答数量
    @BindView(R.id.tv_testnum)
    public TextView tvTestnum;
    //作答正确率
    @BindView(R.id.tv_right_percent)
    public TextView tvRightPercent;
    @BindView(R.id.tv_report)
    public TextView tvReport;

    //学习时长
    @BindView(R.id.tv_studytime)
    public TextView tv_studytime;
    /**
     * Horizontal study plan strip backed by studyPlans; scrollToToday moves it by adapter
     * position.
     */
    @BindView(R.id.rlv)
    public RecyclerView rlv;
    //学习保姆
    @BindView(R.id.tv_nurse)
    public TextView tv_nurse;
    @BindView(R.id.lin_nurse)
    public LinearLayout linNurse;
    @BindView(R.id.iv_nurse)
    public ImageView imgNurse;
    //更多学习计划
    @BindView(R.id.more_plan)
    public TextView morePlan;

    //考试信息
    public ExamTimeGson examTime;
    //其它///////////

    //延迟刷新学习数据
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is posted by onResume with a 10-second delay. It reloads the study index
            // and plan only when BaseApplication.refreshStudy is set, and the flag is cleared
            // first, so a later message does nothing until the flag is set again.
            if (msg.what == 1) {
                if (BaseApplication.refreshStudy) {
                    BaseApplication.refreshStudy = false;
                    loadStudyIndex();
                    loadExtraData();
                }
            }
            // Returning false leaves the message unconsumed, so Handler's own handleMessage is
            // also called.
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return 2131493137;
    }

    @Override
    public void initView() {
        tv_studytime.setText(TextFormatUtil.boldSizeAndColor("122 时 36 分", 0.5F, ContextCompat.getColor(activity, 2131099696),
                false,
                new String[]{"时", "分"}));
        // Order matters here. initNurseHelper must run before setLoggedIn, because loadNurse and
        // the logged-out branch use nurseHelper. Every adapter is also built before setLoggedIn
        // starts the loads whose callbacks notify them.
        initViews();
        initNurseHelper();
        bindClickListeners();
        initLiveList();
        initCourseList();//我的课程
        initScholarshipList();
        initStudyPlanList();
        // The exam countdown is requested whatever the login state is.
        loadExamTime();
        // Switches the whole screen to the logged-in or logged-out layout; when logged in, this
        // also starts the data loads.
        setLoggedIn(LoginHelper.isLoggedIn());
        initHeads();
    }

    /**
     * Requests the study nurse for BaseApplication.typeCode. When hasCourse is true, it loads the
     * avatar and points tv_nurse and nurseHelper at the nurse. Otherwise it points them at the
     * consultant, matching what the logged-out branch of setLoggedIn shows.
     */
    public final void loadNurse() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (response.getCode() == 200 && success) {
                    StudyNannyGson gson = BaseApplication.getGson().fromJson(response.getBody(), StudyNannyGson.class);
                    // Both the HTTP code and the code inside the JSON body must be 200. Any other
                    // reply leaves the current avatar and text untouched.
                    if (gson.getCode().equals("200")) {
                        if (gson.getData() != null && nurseHelper != null) {
                            Glide.with(BaseApplication.getContext()).load(gson.getData().getAvatar()).into(imgNurse);
                            if (gson.getData().isHasCourse()) {
                                tv_nurse.setText("联系我的\n学习保姆");
                                nurseHelper.setNurse(gson.getData());
                            } else {
                                tv_nurse.setText("联系我的\n咨询老师");
                                nurseHelper.showConsultant();
                            }
                        }
                    }
                }
            }
        }.getStudyNanny(BaseApplication.typeCode);
    }

    /**
     * 获取学习记录、奖学金信息
     */
    public final void loadStudyIndex() {
        // Scholarship progress is requested with every study index load, so each caller of this
        // method also refreshes the activity-center panel.
        loadScholarship();
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (response.getCode() == 200 && success) {
                    StudyIndexGson gson = BaseApplication.getGson().fromJson(response.getBody(), StudyIndexGson.class);
                    if (gson.getCode().equals("200")) {
                        // These two flags decide whether the activity and plan sections appear at
                        // all, separately from whether their own data loaded.
                        scholarshipOpen = gson.getData().isScholarship();
                        studyPlanOpen = gson.getData().isStudyPlan();
                        LogUtil.log("学习计划界面变更" + scholarshipOpen);
                        if (scholarshipOpen) {
                            fatherActivity.setVisibility(View.VISIBLE);
                        } else {
                            fatherActivity.setVisibility(View.GONE);
                        }
                        if (studyPlanOpen) {
                            fatherStudyPlan.setVisibility(View.VISIBLE);
                        } else {
                            fatherStudyPlan.setVisibility(View.GONE);
                        }
                        bv.setData(gson.getData().getLineChartData());
                        // getTotalStudy is in seconds. For 7530 s, 7530 / 3600 = 2 hours and 7530
                        // / 60 % 60 = 125 % 60 = 5 minutes.
                        int timeOfHour = gson.getData().getTotalStudy() / 60 / 60;
                        int minutes = gson.getData().getTotalStudy() / 60 % 60;
                        tvLearntime_h.setText(timeOfHour + "");
                        tvLearntime_m.setText(minutes + "");
                        tvTestnum.setText(gson.getData().getTotalAnswerVolume() + "");
                        tvRightPercent.setText(gson.getData().getRate() + "");
                    }
                }
            }
        }.getStudyIndex(BaseApplication.typeCode);
    }

    /**
     * 加载学习计划
     */
    public final void loadExtraData() {
        // StudyPlanLoadCallback receives this fragment and handles the plan reply. It is requested
        // with the same typeCode as the other loads.
        new StudyPlanLoadCallback(this).getStudyPlan(BaseApplication.typeCode);
    }

    /**
     * Registers this fragment as click listener for the views that onClick dispatches on, then
     * installs the pull-to-refresh handler.
     */
    public final void bindClickListeners() {
        linNurse.setOnClickListener(this);
        imgActivity.setOnClickListener(this);
        tvExpand.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        morePlan.setOnClickListener(this);

        tvReport.setOnClickListener(this);
        tvExpand.setOnClickListener(this);
        tvReceiverBonus.setOnClickListener(this);
        reUnlogin.setOnClickListener(this);


        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_year.setOnClickListener(this);

        lin_ranklist.setOnClickListener(this);
        srlStudy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reads the stored "login" preference rather than LoginHelper. When the
                // value is not "true", the spinner is stopped here, since no load will run to stop
                // it; on the logged-in path, the loadCourses callback stops it.
                if (PrefsUtil.getString("login").equals("true")) {
                    loadCourses();
                    loadLiveList();
                    loadStudyIndex();
                    loadExtraData();
                } else {
                    if (srlStudy.isRefreshing()) {
                        srlStudy.setRefreshing(false);
                    }
                }

            }
        });
    }


    /**
     * Builds the QR helper used by handleReservation and the nurse helper used by loadNurse,
     * setLoggedIn and onClick.
     */
    public final void initNurseHelper() {
        qrHelper = new QrHelper(activity, null);
        nurseHelper = new NurseHelper(activity);
        nurseHelper.setCallback(new NurseHelper.NurseCallback() {
            @Override
            public void onAction(String type) {
                // Only the "ReceiverBouns" action is handled; it opens the report page, as the
                // report button does.
                if (type.equals("ReceiverBouns")) {
                    openReportPage();
                }
            }
        });
    }

    public final void initViews() {
        LinearLayout.LayoutParams imgLP = (LinearLayout.LayoutParams) this.imgActivity
                .getLayoutParams();
        // The image height is 7/25 of the screen width. On a 1080 px wide screen, 1080 * 7 / 25 =
        // 302 px after integer division.
        int width = DisplayUtils.getScreenWidth(activity) * 7 / 25;
        imgLP.height = width;

        showAnimation = AnimationUtils.loadAnimation(activity, 2130772003);
        hideAnimation = AnimationUtils.loadAnimation(activity, 2130772004);
        // Hiding waits for the collapse animation to end, because a view set to GONE at the start
        // would not be drawn during the animation.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linHidecontent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        expandIcon = getResources().getDrawable(2131624336);
        // Bounds equal to the intrinsic size let setCompoundDrawables in toggleExpanded draw the
        // icon at its natural size.
        expandIcon.setBounds(0, 0, expandIcon.getIntrinsicWidth(), expandIcon.getIntrinsicHeight());
        collapseIcon = getResources().getDrawable(2131624335);
        collapseIcon.setBounds(0, 0, collapseIcon.getIntrinsicWidth(), collapseIcon.getIntrinsicHeight());
        // Makes the top block focusable and requests focus on it, so that block holds focus once
        // the view is built.
        linTopOne.setFocusable(true);
        linTopOne.setFocusableInTouchMode(true);
        linTopOne.requestFocus();
    }

    /**
     * LiveListAdapter receives this fragment along with liveList, the list that loadLiveList
     * refills in place.
     */
    public final void initLiveList() {
        liveAdapter = new LiveListAdapter(this, liveList, 2131493283);
        lvLive.setAdapter(liveAdapter);
        lvLive.setAdapter(liveAdapter);
        lvLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items in state "publish_done" only show a toast. For all others, the stored
                // login flag decides between opening the live and sending the user to
                // LoginActivity.
                if (liveList.get(position) != null) {
                    if (liveList.get(position).getLiveState().equals("publish_done")) {
                        Toast.makeText(activity, "该直播已结束", Toast.LENGTH_SHORT).show();
                    } else {
                        if (PrefsUtil.getString("login").equals("true")) {
                            // Items whose live type is "精品" go to LiveVideoNavigator.openHomeLive
                            // whatever their state. Of the rest, "publish_replay" opens
                            // PlaybackActivity and any other state opens LiveActivity, both given
                            // the item id.
                            if (liveList.get(position).getLiveType() != null && liveList.get(position).getLiveType().equals("精品")) {
                                LiveVideoNavigator.openHomeLive(activity, liveList.get(position), BaseApplication.typeCode);
                            } else if (liveList.get(position).getLiveState().equals("publish_replay")) {
                                Intent intent = new Intent(activity, PlaybackActivity.class);
                                intent.putExtra("id", liveList.get(position).getId());
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, LiveActivity.class);
                                intent.putExtra("id", liveList.get(position).getId());
                                startActivity(intent);
                            }
                        } else {
                            Intent viewById = new Intent(activity, LoginActivity.class);
                            startActivity(viewById);
                        }
                    }
                }
            }
        });
    }

    /**
     * One row layout serves the two row kinds that loadCourses produces, level 1 type headers and
     * level 2 courses, by switching child groups between visible and gone.
     */
    public final void initCourseList() {
        // courses is replaced here, so the adapter and the item listener below must be created
        // after this line to share the same list.
        courses = new ArrayList<>();
        courseAdapter = new CommonAdapter<MyCourseGsonBean.DataBean>(courses, 2131493304) {
            @Override
            public void convert(CommonAdapter.ViewHolder holder, MyCourseGsonBean.DataBean item) {
                if (item.getLevel() == 1) {
                    holder.setVisibility(R.id.lin_father, View.VISIBLE);
                    holder.setVisibility(R.id.lin_children, View.GONE);
                    holder.setText(2131296424, item.getName());
                } else {
                    holder.setVisibility(R.id.lin_father, View.GONE);
                    holder.setVisibility(R.id.lin_children, View.VISIBLE);
                    holder.setText(R.id.title, item.getName());
                    // Courses with 0 to 15 days left show a countdown in one color. A course with
                    // 16 days left, or a negative count, shows its validity date in the other
                    // color.
                    if (item.getSurplusDay() >= 0 && item.getSurplusDay() <= 15) {
                        holder.setText(2131296478, "距离课程有效期还有" + item.getSurplusDay() + "天");
                        holder.setTextColor(2131296478, activity.getResources().getColor(2131099866));
                    } else {
                        holder.setText(2131296478, "有效期: " + item.getValidityTime());
                        holder.setTextColor(2131296478, activity.getResources().getColor(2131099756));
                    }
                    // A picture path without "http" is treated as relative and prefixed with a
                    // fixed image base.
                    if (item.getPic().contains("http")) {
                        holder.setImageUrl(R.id.img, item.getPic());
                    } else {
                        holder.setImageUrl(R.id.img, "http://www.media.example/images" + item.getPic());
                    }
                }
                // The row at position 0 hides its top connector line; every other row shows it.
                if (holder.getPosition() == 0) {
                    holder.setVisibility(R.id.iv_top_status_line, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_top_status_line, View.VISIBLE);
                }
                holder.setText(R.id.progress_num, "已学习" + item.getProgress() + "%");
                // Progress is a numeric string. "12.6" rounds to 13 and shows the bar, "0.4"
                // rounds to 0 and shows the not-started marker instead, and an empty value hides
                // all three views.
                if (!TextUtils.isEmpty(item.getProgress())) {
                    int progressFloat = (int) Math.round(Double.parseDouble(item.getProgress()));
                    holder.setProgress2(R.id.progress_horizontal, progressFloat);
                    if (progressFloat == 0) {
                        holder.setVisibility(R.id.progress_num, View.INVISIBLE);
                        holder.setVisibility(R.id.progress_horizontal, View.INVISIBLE);
                        holder.setVisibility(R.id.no_study, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.progress_num, View.VISIBLE);
                        holder.setVisibility(R.id.progress_horizontal, View.VISIBLE);
                        holder.setVisibility(R.id.no_study, View.INVISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.progress_num, View.INVISIBLE);
                    holder.setVisibility(R.id.progress_horizontal, View.INVISIBLE);
                    holder.setVisibility(R.id.no_study, View.INVISIBLE);
                }
            }
        };
        lv.setAdapter(courseAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only course rows (level 2) open anything; tapping a type header does nothing.
                if (courses.get(position).getLevel() == 2) {
                    // Off Wi-Fi, launching is left to the confirm handler below; on Wi-Fi, the
                    // branch at the end launches directly.
                    if (!NetworkUtils.isWifi(activity)) {
                        c_2.a_2 dialogBuilder = new c_2.a_2(activity);
                        dialogBuilder.a("您当前不是wifi状态，播放视频将耗损大量流量，您确定继续进入进行播放吗");
                        // The confirm handler dismisses first, then takes the same Live-or-course
                        // branch as the Wi-Fi path.
                        dialogBuilder.c("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (courses.get(position).getMode() != null && courses.get(position).getMode().equals("Live")) {
                                    LiveVideoNavigator.openLDemoWithParent(activity, null, courses.get(position).getTypeId(), courses.get(position).getId());
                                } else {
                                    LiveVideoNavigator.playCourse(activity, courses.get(position).getId());
                                }
                            }
                        });
                        dialogBuilder.a("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.a().show();
                    } else {
                        // Mode "Live" opens through openLDemoWithParent with the course's typeId
                        // and id. Every other mode, including null, plays the course by id.
                        if (courses.get(position).getMode() != null && courses.get(position).getMode().equals("Live")) {
                            LiveVideoNavigator.openLDemoWithParent(activity, null, courses.get(position).getTypeId(), courses.get(position).getId());
                        } else {
                            LiveVideoNavigator.playCourse(activity, courses.get(position).getId());
                        }
                    }
                }
            }
        });
        if (LoginHelper.isLoggedIn()) {
            loadLiveList();
        }

    }

    /**
     * Each row shows one scholarship criterion as a StudySeekView: one tick per reference value
     * with its amount label, then the current value.
     */
    public final void initScholarshipList() {
        scholarshipAdapter = new CommonAdapter<MyScholarshipGson.DataBean.ScholarshipValuesBean>(scholarshipValues, 2131493380) {
            @Override
            public void convert(ViewHolder holder, MyScholarshipGson.DataBean.ScholarshipValuesBean item) {
                holder.setText(2131297974, item.getTxt());
                StudySeekView seekView = (StudySeekView) holder.getView(R.id.progress);
                seekView.setUnit(item.getUnit());
                for (int i = 0; i < item.getReferenceValue().size(); i++) {
                    seekView.setTickValue(item.getReferenceValue().get(i).getValue(), i);
                    seekView.setTickLabel("￥" + item.getReferenceValue().get(i).getTxt(), i);
                }
                // With unit "h" the value is in seconds and is shown in whole hours, so 5400 /
                // 3600 = 1 and the partial hour is dropped.
                if (item.getUnit().trim().equals("h")) {
                    seekView.setValue(item.getValue() / 3600);
                } else {
                    seekView.setValue(item.getValue());
                }
            }
        };
        lvActivity.setAdapter(scholarshipAdapter);
    }

    /**
     * Sets up the study plan strip; StudyPlanLoadCallback fills studyPlans for it.
     */
    public final void initStudyPlanList() {
        studyPlanAdapter = new MultiItemAdapter<StudyPlanGson.DataBean.StudyPlanViewBean>(studyPlans, activity, 2131493386) {
            @Override
            public void convert(ItemHolder holder, StudyPlanGson.DataBean.StudyPlanViewBean item, int position) {
                // Mode 1 rows get the nested adapter stored on the item. Mode 2 rows show the
                // first plan detail as an exam card. Other modes only get the date and name set
                // after the switch.
                switch (item.getMode()) {
                    case 1:
                        if (studyPlans.get(position).getAdapter() != null) {
                            LogUtil.log("设置Adapetr");
                            holder.setAdapter(R.id.course_list_lv, studyPlans.get(position).getAdapter());
                        }
                        break;
                    case 2:
                        if (item.getStudyPlanDetails() != null && item.getStudyPlanDetails().size() > 0) {
                            holder.setText(R.id.time, "时间：" + item.getStudyPlanDetails().get(0).getExamTime());
                            // State 0 shows the start-exam text and icon; any other state shows
                            // the finished text and icon. The click handler below branches the
                            // same way.
                            if (item.getStudyPlanDetails().get(0).getState() == 0) {
                                holder.setText(R.id.score, "开始考试");
                                holder.setImageResource(2131296745, 2131624268);
                            } else {
                                holder.setText(R.id.score, "已完成，查看成绩");
                                holder.setImageResource(2131296745, 2131624266);
                            }
                        }
                        // The avatar, category and name come from stored preferences, not from the
                        // item.
                        holder.setImageUrl(R.id.header_img, PrefsUtil.getString("img"));
                        holder.setText(R.id.type, "类别：" + PrefsUtil.getString("leibie"));
                        holder.setText(R.id.name, "考生：" + PrefsUtil.getString("name"));
                        holder.setOnClickListener(R.id.time_exam, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item.getStudyPlanDetails() != null && item.getStudyPlanDetails().size() > 0) {
                                    if (item.getStudyPlanDetails().get(0).getState() == 0) {
                                        // For an unfinished exam, opens PlanTestActivity for the
                                        // first detail's id with mode "do" and month set to true.
                                        Intent intent = new Intent(activity, PlanTestActivity.class);
                                        intent.putExtra("id", item.getStudyPlanDetails().get(0).getId());
                                        intent.putExtra("mode", "do");
                                        intent.putExtra("month", true);
                                        startActivity(intent);
                                    } else {
                                        LiveVideoNavigator.openExamResult(item.getStudyPlanDetails().get(0).getId(), activity);
                                    }
                                }
                            }
                        });
                        break;
                }
                holder.setText(2131296478, "" + item.getDate());
                holder.setText(2131296424, "" + item.getName());
            }
        };
        // Picks the layout from the mode, using the same split as convert: 1, 2, and everything
        // else.
        studyPlanAdapter.setTypeSelector(new MultiItemAdapter.TypeSelector<StudyPlanGson.DataBean.StudyPlanViewBean>() {
            @Override
            public int getLayoutId(StudyPlanGson.DataBean.StudyPlanViewBean item) {
                if (item.getMode() == 1) {
                    return 2131493386;
                } else if (item.getMode() == 2) {
                    return 2131493387;
                } else {
                    return 2131493388;
                }
            }
        });
        // A single-row horizontal staggered grid, so plan days scroll sideways. scrollToToday
        // relies on positions in this adapter.
        rlv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(studyPlanAdapter);
    }

    /**
     * Builds the overlapping avatar strip: five RoundImg views of headSize, each after the first
     * pulled left by overlapMargin. The strip is 16 + 4 × (16 − 6) = 56 dp wide in total.
     */
    public final void initHeads() {
        overlapMargin = DisplayUtils.dpToPx(BaseApplication.getContext(), 6.0F);
        headSize = DisplayUtils.dpToPx(BaseApplication.getContext(), 16.0F);
        tv_user_rank.setText(TextFormatUtil.sizeAndColor("今日学习时长排名123名", 1.28f, ContextCompat.getColor(activity, 2131099776),
                new String[]{"123"}));

        // Existing heads are removed first, so calling this method again does not stack extra
        // avatars.
        lin_heads.removeAllViews();
        for (int i = 0; i < 6; i++) {
            if (i >= 5) {
                return;
            } else {
                RoundImg head = new RoundImg(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(headSize, headSize);
                if (i > 0) {
                    layoutParams.leftMargin = -overlapMargin;
                }
                Glide.with(BaseApplication.getContext()).load(2131624563).into(head);
                lin_heads.addView(head, layoutParams);
            }
        }

    }

    /**
     * Maps status to the panels and the bonus button. 0 shows the in-progress panel, 1 the success
     * panel with the button, 2 the failure panel, and any other value the success panel with the
     * button in alternate colors.
     */
    public final void updateDoneState() {
        // The default button colors are applied first, so moving out of the fallback state
        // restores them.
        tvReceiverBonus.setTextColor(activity.getResources().getColor(2131100009));
        tvReceiverBonus.setBackground(activity.getResources().getDrawable(2131231178));
        if (status == 0) {
            linDoing.setVisibility(View.VISIBLE);
            linEndFail.setVisibility(View.GONE);
            linEndSuc.setVisibility(View.GONE);
            tvReceiverBonus.setVisibility(View.GONE);
        } else if (status == 1) {
            linDoing.setVisibility(View.GONE);
            linEndFail.setVisibility(View.GONE);
            linEndSuc.setVisibility(View.VISIBLE);
            tvReceiverBonus.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            linDoing.setVisibility(View.GONE);
            linEndFail.setVisibility(View.VISIBLE);
            linEndSuc.setVisibility(View.GONE);
            tvReceiverBonus.setVisibility(View.GONE);
        } else {
            tvReceiverBonus.setTextColor(activity.getResources().getColor(2131099704));
            tvReceiverBonus.setBackground(activity.getResources().getDrawable(2131231177));
            linDoing.setVisibility(View.GONE);
            linEndFail.setVisibility(View.GONE);
            linEndSuc.setVisibility(View.VISIBLE);
            tvReceiverBonus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls rlv to the first item whose date TimeUtil labels "今日"; if none matches, the list
     * stays where it is. Positions only match if this list is the one behind rlv's adapter.
     */
    public final void scrollToToday(List<StudyPlanGson.DataBean.StudyPlanViewBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (TimeUtil.getInstance().weekdayLabel(list.get(i).getDate()).equals("今日")) {
                rlv.scrollToPosition(i);
                break;
            }
        }
    }


    @Override
    public void onResume() {
        LogUtil.log("onResume");
        // Only logged-in users get the delayed refresh. Removing message 1 first stops repeated
        // resumes within 10 seconds from queueing several reloads.
        if (LoginHelper.isLoggedIn()) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 10000);
            // The live list is reloaded only when the previous load found a live marked as today.
            if (hasTodayLive) {
                loadLiveList();
            }
        }
        super.onResume();
    }

    /**
     * Dispatches by view id; a registered view with no case here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_expand:
                toggleExpanded();
                break;
            case R.id.tv_day:
                selectPeriod(1);
                break;
            case R.id.tv_week:
                selectPeriod(2);
                break;
            case R.id.tv_year:
                selectPeriod(3);
                break;
            case R.id.iv_activity:
                // Both scholarship entries need BaseApplication.scholarshipUrl. The image starts
                // WebActivity for result with request code 209, while the rule text starts it
                // without a result; both go through LoginHelper's login check.
                if (!TextUtils.isEmpty(BaseApplication.scholarshipUrl)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", BaseApplication.scholarshipUrl);
                    intent.putExtra("scholarship", "true");
                    LoginHelper.startForResultIfLoggedIn(activity, intent, 209);
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "暂时无法进入");
                }
                break;
            case R.id.tv_rule:
                if (!TextUtils.isEmpty(BaseApplication.scholarshipUrl)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", BaseApplication.scholarshipUrl);
                    intent.putExtra("scholarship", "true");
                    LoginHelper.startIfLoggedIn(activity, intent);
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "暂时无法进入");
                }
                break;
            case R.id.more_plan:
                Intent intent = new Intent(activity, StudyPlanActivity.class);
                intent.putExtra("week", weekIndex);
                startActivity(intent);
                break;
            case R.id.tv_report:
                // The report button also serves as a history link: its current text decides
                // whether it opens StudyPlanActivity with weekIndex or the report page.
                if (tvReport.getText().equals("查看过往学习计划")) {
                    Intent intentStudyList = new Intent(activity, StudyPlanActivity.class);
                    intentStudyList.putExtra("week", weekIndex);
                    startActivity(intentStudyList);
                } else {
                    openReportPage();
                }
                break;
            case R.id.lin_nurse:
                nurseHelper.showNurse();
                break;
            case R.id.tv_recevier_bouns:
                nurseHelper.showReceiveBonus();
                break;
            case R.id.rl_unlogin:
                Intent intent2Login = new Intent(activity, LoginActivity.class);
                startActivity(intent2Login);
                break;
        }
    }

    /**
     * Flips expanded and updates tvExpand's text and icon. Expanding makes linHidecontent visible
     * at once while the show animation runs. Collapsing only starts hideAnimation and leaves the
     * actual hiding to its end listener.
     */
    public final void toggleExpanded() {
        expanded = !expanded;
        if (expanded) {
            tvExpand.setText("收起");
            tvExpand.setCompoundDrawables(null, null, expandIcon, null);
            linHidecontent.startAnimation(showAnimation);
            linHidecontent.setVisibility(View.VISIBLE);
        } else {
            tvExpand.setText("查看详情");
            tvExpand.setCompoundDrawables(null, null, collapseIcon, null);
            linHidecontent.startAnimation(hideAnimation);
        }
    }


    /**
     * 获取直播列表
     */
    public void loadLiveList() {
        // Reset before the request, so it stays false when the request fails or returns no data,
        // which stops onResume from reloading.
        hasTodayLive = false;
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success && response.getCode() == 200) {
                    HomeLiveListBean liveListBean = BaseApplication.getGson().fromJson(response.getBody(), HomeLiveListBean.class);
                    // reLive is hidden first and shown again only if some item's liveTime contains
                    // "今日".
                    reLive.setVisibility(View.GONE);
                    if (liveListBean.getCode().equals("200") && liveListBean.getData() != null && liveListBean.getData().size() > 0) {
                        // The list is cleared only on a successful, non-empty reply, so a failed
                        // or empty reply keeps the previous items.
                        liveList.clear();
                        for (int i = 0; i < liveListBean.getData().size(); i++) {
                            if (liveListBean.getData().get(i).getLiveTime().contains("今日")) {
                                reLive.setVisibility(View.VISIBLE);
                                hasTodayLive = true;
                            }
                            // Only items flagged isToDay are listed. This flag is separate from
                            // the liveTime text that controls reLive's visibility.
                            if (liveListBean.getData().get(i).isToDay()) {
                                liveList.add(liveListBean.getData().get(i));
                            }
                        }
                        liveAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.getLiveList(BaseApplication.typeCode, LoginHelper.isLoggedIn());
    }

    /**
     * 获取课程列表
     */
    public final void loadCourses() {
        // Returns without requesting if reLive or courses is still null.
        if (reLive == null || courses == null) {
            return;
        }
        // courses is cleared before the request, so the notification at the end of the callback
        // shows an empty list when the reply brings no courses.
        courses.clear();
        courseTypeSet = new HashSet<>();
        courseTypes = new ArrayList<>();
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success) {
                    if (response.getCode() == 200) {
                        reUnlogin.setVisibility(View.GONE);
                        // Groups courses by type: each distinct type becomes a level 1 header,
                        // followed by every course of that type as level 2. For courses A(X),
                        // B(Y), C(X), the list is X, A, C, Y, B or Y, B, X, A, C, because HashSet
                        // order is unspecified.
                        MyCourseGsonBean courseBean = BaseApplication.getGson().fromJson(response.getBody(), MyCourseGsonBean.class);
                        if (courseBean.getCode().equals("200")) {
                            if (courseBean.getData().size() != 0) {
                                // The raw body is stored under "courseBean" for non-empty replies;
                                // that key is blanked for empty or 404 replies.
                                PrefsUtil.putString("courseBean", response.getBody());
                                for (int i = 0; i < courseBean.getData().size(); i++) {
                                    courseTypeSet.add(courseBean.getData().get(i).getType());
                                }
                                courseTypes.addAll(courseTypeSet);
                                for (int i = 0; i < courseTypes.size(); i++) {
                                    MyCourseGsonBean.DataBean dataBean = new MyCourseGsonBean.DataBean();
                                    dataBean.setName(courseTypes.get(i));
                                    dataBean.setLevel(1);
                                    courses.add(dataBean);
                                    for (int j = 0; j < courseBean.getData().size(); j++) {
                                        if (courseBean.getData().get(j).getType().equals(courseTypes.get(i))) {
                                            MyCourseGsonBean.DataBean dataBean2 = courseBean.getData().get(j);
                                            dataBean2.setLevel(2);
                                            courses.add(dataBean2);
                                        }
                                    }
                                }
                                courseAdapter.notifyDataSetChanged();
                            } else {
                                PrefsUtil.putString("courseBean", "");
                                reLive.setVisibility(View.GONE);
                            }
                        } else if (courseBean.getCode().equals("404")) {
                            PrefsUtil.putString("courseBean", "");
                            reLive.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(BaseApplication.getContext(), courseBean.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.getCode() == 401) {
                        // A 401 switches the screen to the logged-out layout.
                        setLoggedIn(false);
                    } else if (response.getCode() == 404) {
                        PrefsUtil.putString("courseBean", "");
                    }
                } else {
                    Toast.makeText(activity, "当前无网络", Toast.LENGTH_SHORT).show();
                }
                // The spinner is stopped on every reply path, which is how a pull-to-refresh ends.
                if (srlStudy.isRefreshing()) {
                    srlStudy.setRefreshing(false);
                }
                if (courseAdapter != null) {
                    courseAdapter.notifyDataSetChanged();
                }

            }
        }.getMyCourseV2(PrefsUtil.getString("uid"), PrefsUtil.getString("sign"), activity);
    }

    /**
     * 加载奖学金
     */
    public final void loadScholarship() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success && response.getCode() == 200) {
                    MyScholarshipGson myScholarshipGson = BaseApplication.getGson().fromJson(response.getBody(), MyScholarshipGson.class);
                    if (myScholarshipGson.getCode().equals("200")) {
                        // A "200" means the user has joined: the entry image is swapped for the
                        // progress panel and 1 is stored under "Scholarship". A "404" reverses
                        // both and stores 0.
                        imgActivity.setVisibility(View.GONE);
                        reActivity.setVisibility(View.VISIBLE);
                        PrefsUtil.putInt("Scholarship", 1);
                        LogUtil.log("奖学金进度状态" + myScholarshipGson.getData().getState());
                        // countSuc ends as the lowest tier reached across all criteria; starting
                        // at 2 means it never exceeds 2. For each criterion, nowProgressInt is the
                        // last reference index whose threshold the value meets. "h" thresholds are
                        // in hours and are compared against seconds.
                        int countSuc = 2;
                        if (myScholarshipGson.getData().getScholarshipValues() != null && myScholarshipGson.getData().getScholarshipValues().size() > 0) {
                            for (int j = 0; j < myScholarshipGson.getData().getScholarshipValues().size(); j++) {
                                int nowProgressInt = -1;
                                int nowProgressNum = myScholarshipGson.getData().getScholarshipValues().get(j).getValue();
                                String unit = myScholarshipGson.getData().getScholarshipValues().get(j).getUnit();
                                for (int i = 0; i < myScholarshipGson.getData().getScholarshipValues().get(j).getReferenceValue().size(); i++) {
                                    if (unit.equals("h")) {
                                        if (nowProgressNum >= myScholarshipGson.getData().getScholarshipValues().get(j).getReferenceValue().get(i).getValue() * 3600) {
                                            nowProgressInt = i;
                                        }
                                    } else {
                                        if (nowProgressNum >= myScholarshipGson.getData().getScholarshipValues().get(j).getReferenceValue().get(i).getValue()) {
                                            nowProgressInt = i;
                                        }
                                    }
                                }
                                // Example: criterion one reaches indexes 0 and 1 (giving 1) and
                                // criterion two reaches none (giving -1). countSuc becomes 1, then
                                // -1, and the zero-amount text is shown.
                                if (nowProgressInt <= countSuc) {
                                    countSuc = nowProgressInt;
                                }
                            }
                            LogUtil.log("当前达标数量" + countSuc);
                            if (countSuc >= 0) {
                                // The amount label is read from the first criterion's reference
                                // list at index countSuc.
                                tvResultSuc.setText("恭喜您获得" + myScholarshipGson.getData().getScholarshipValues().get(0).getReferenceValue().get(countSuc).getTxt() + "元奖学金！");
                            } else {
                                tvResultSuc.setText("恭喜您获得0元奖学金！");
                            }
                        }
                        // state is copied into status before updateDoneState reads it.
                        status = myScholarshipGson.getData().getState();
                        updateDoneState();
                        scholarshipValues.clear();
                        if (myScholarshipGson.getData().getScholarshipValues() != null) {
                            scholarshipValues.addAll(myScholarshipGson.getData().getScholarshipValues());
                        }
                        if (scholarshipAdapter != null) {
                            scholarshipAdapter.notifyDataSetChanged();
                        }
                        activityDate.setText("挑战时间：" + myScholarshipGson.getData().getChallengeTime());
                        activityDescribe.setText(myScholarshipGson.getData().getRemarks());
                    } else if (myScholarshipGson.getCode().equals("404")) {
                        LogUtil.log("没有参加活动");
                        PrefsUtil.putInt("Scholarship", 0);
                        imgActivity.setVisibility(View.VISIBLE);
                        reActivity.setVisibility(View.GONE);
                    }
                }
            }
        }.getMyScholarship();
    }

    /**
     * Modes 1, 2 and 3 select day, week and year. The chosen tab gets the highlight background and
     * text color, and its chart becomes visible. The other two are set INVISIBLE, so they keep
     * their space in the layout.
     */
    public final void selectPeriod(int mode) {
        tv_day.setBackground(mode == 1 ? getResources().getDrawable(2131231288) : null);
        // The week tab takes a background color instead of a drawable, so it receives one in both
        // states.
        tv_week.setBackgroundColor(ContextCompat.getColor(activity, mode == 2 ? 2131099776 : 2131100008));
        tv_year.setBackground(mode == 3 ? getResources().getDrawable(2131231289) : null);
        tv_day.setTextColor(
                mode == 1 ? ContextCompat.getColor(activity, 2131100009) : ContextCompat.getColor(activity, 2131099704));
        tv_week.setTextColor(
                mode == 2 ? ContextCompat.getColor(activity, 2131100009) : ContextCompat.getColor(activity, 2131099704));
        tv_year.setTextColor(
                mode == 3 ? ContextCompat.getColor(activity, 2131100009) : ContextCompat.getColor(activity, 2131099704));
        bv.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
        bv_week.setVisibility(mode == 2 ? View.VISIBLE : View.INVISIBLE);
        lin_year.setVisibility(mode == 3 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Starts WebActivity through the host activity for result with request code 210, also passed
     * as the "type" extra. Because of that, the activity's onActivityResult receives the result,
     * not this fragment's.
     */
    public final void openReportPage() {
        if (!TextUtils.isEmpty(reportUrl)) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", reportUrl);
            intent.putExtra("type", 210);
            activity.startActivityForResult(intent, 210);
        } else {
            ToastUtils.show(BaseApplication.getContext(), "请稍后再试");
        }
    }

    public final void loadExamTime() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (response.getCode() == 200 && success) {
                    examTime = BaseApplication.getGson().fromJson(response.getBody(), ExamTimeGson.class);
                    if (examTime.getCode().equals("200")) {
                        // Finds the exam with the fewest intervalDays; on a tie the earlier exam
                        // is kept. An empty list leaves mostRecent at -1.
                        int mostRecent = -1;
                        for (int i = 0; i < examTime.getData().size(); i++) {
                            if (i == 0) {
                                mostRecent = i;
                            } else {
                                if (examTime.getData().get(i).getIntervalDays() < examTime.getData().get(mostRecent).getIntervalDays()) {
                                    mostRecent = i;
                                }
                            }
                        }
                        if (mostRecent >= 0) {
                            tvCountdown.setVisibility(View.VISIBLE);
                            tv_test_null.setVisibility(View.GONE);
                            String countdownNum = String.valueOf(examTime.getData().get(mostRecent).getIntervalDays());
                            // The text combines the stored category, the exam title and the day
                            // count. The count string is also passed separately to the formatter.
                            SpannableString spannableString = TextFormatUtil.boldSizeAndColor("距离" + PrefsUtil.getString("leibie") + examTime.getData().get(mostRecent).getTitle() + "还有 " + countdownNum + " 天", 1.5f, activity.getResources().getColor(2131099776), true, new String[]{countdownNum});
                            tvCountdown.setText(spannableString);
                        } else {
                            // With no exam, ext is split on "_": the first part is the message,
                            // and any further parts go to SpanUtil.colorAllMatches. "Next exam
                            // TBD_TBD" gives the message "Next exam TBD" and one part, "TBD".
                            if (!TextUtils.isEmpty(examTime.getExt())) {
                                String address[] = examTime.getExt().split("_");
                                if (address.length > 1) {
                                    String nums[] = new String[address.length - 1];
                                    for (int j = 1; j < address.length; j++) {
                                        LogUtil.log("数值：" + address[j]);
                                        nums[j - 1] = address[j];
                                    }
                                    tv_test_null.setText(SpanUtil.colorAllMatches(address[0], activity.getResources().getColor(2131099776), nums));
                                } else {
                                    tv_test_null.setText(address[0]);
                                }
                            }
                            tvCountdown.setVisibility(View.INVISIBLE);
                            tv_test_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }.getExamTime(BaseApplication.typeCode);

    }

    /**
     * Returns early while linTopOne is null, before the views are bound.
     */
    public void setLoggedIn(boolean loggedIn) {
        if (linTopOne == null) {
            return;
        }
        if (loggedIn) {
            // Starts every data load; the liveList check below reads whatever the list holds at
            // this moment.
            loadNurse();
            loadStudyIndex();
            loadExtraData();
            loadCourses();
            loadLiveList();
            if (liveList.size() > 0) {
                reLive.setVisibility(View.VISIBLE);
            }
            reMain.setVisibility(View.VISIBLE);
            linEnd.setVisibility(View.VISIBLE);
            reUnlogin.setVisibility(View.GONE);
            bv.setLogin(true);
        } else {
            if (nurseHelper != null) {
                tv_nurse.setText("联系我的\n咨询老师");
                nurseHelper.showConsultant();
            }
            // Writes "false" to the stored login flag that the refresh handler and the live click
            // handler read.
            PrefsUtil.putString("login", "false");
            // The prompt height is set only once. After a layout pass, reUnlogin is sized to the
            // refresh layout's height minus linTopOne's, so it fills the rest of the screen. The
            // inner null check makes later layout passes do nothing.
            if (unloginLayoutParams == null) {
                linTopOne.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (unloginLayoutParams == null) {
                            LogUtil.log(DisplayUtils.getScreenHeight(activity) + "：苗圃：" + linTopOne.getHeight() + "?" + srlStudy.getHeight());
                            unloginLayoutParams = (LinearLayout.LayoutParams) reUnlogin.getLayoutParams();
                            unloginLayoutParams.height = srlStudy.getHeight() - linTopOne.getHeight();
                            reUnlogin.setLayoutParams(unloginLayoutParams);
                        }
                    }
                });
            }
            reLive.setVisibility(View.GONE);
            reMain.setVisibility(View.GONE);
            linEnd.setVisibility(View.GONE);
            reUnlogin.setVisibility(View.VISIBLE);
            bv.setLogin(false);
            imgNurse.setImageResource(2131624589);
            // Study figures are reset to zero and both optional sections are hidden, so none of
            // the previous account's data stays visible.
            tvLearntime_h.setText("0");
            tvLearntime_m.setText("0");
            tvTestnum.setText("0");
            tvRightPercent.setText("0");
            fatherActivity.setVisibility(View.GONE);
            fatherStudyPlan.setVisibility(View.GONE);
        }
    }

    //预约直播
    public final void handleReservation(HttpClient.HttpResponse response, boolean success, String id, String liveType, int position) {
        //预约
        if (success && response.getCode() == 200) {
            // Handles a reservation-state reply for the live at position in liveList. If the user
            // is not following (isIsFocusOn false), only the QR code from the reply is shown and
            // nothing is reserved; otherwise the reservation request is sent.
            ReservationStateGsonBean reservationStateGsonBean = BaseApplication.getGson().fromJson(response.getBody(), ReservationStateGsonBean.class);
            if (reservationStateGsonBean.getCode().equals("200")) {
                if (!reservationStateGsonBean.getData().isIsFocusOn()) {
                    qrHelper.showQrCode(reservationStateGsonBean.getData().getQrUrl());
                } else {
                    // Lives of type "精品" are reserved by their string id. The others go through
                    // reserveLive, which needs an id that Integer.parseInt accepts, or a
                    // NumberFormatException is thrown.
                    if (!TextUtils.isEmpty(liveType) && liveType.equals("精品")) {
                        new ResponseCallback() {
                            @Override
                            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                                if (success && response.getCode() == 200) {
                                    DefaultGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), DefaultGsonBean.class);
                                    // The local item is marked reserved, its count raised by one,
                                    // and the adapter notified, so the row shows the reservation
                                    // without a reload.
                                    liveList.get(position).setIsReservation(true);
                                    liveList.get(position).setReservationCount(liveList.get(position).getReservationCount() + 1);
                                    liveAdapter.notifyDataSetChanged();
                                    ToastUtils.show(BaseApplication.getContext(), bean.getMessage() + "");
                                }
                            }
                        }.reserveSpecialLive(id);
                    } else {
                        new ResponseCallback() {
                            @Override
                            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                                if (success && response.getCode() == 200) {
                                    DefaultGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), DefaultGsonBean.class);
                                    liveList.get(position).setIsReservation(true);
                                    liveAdapter.notifyDataSetChanged();
                                    ToastUtils.show(BaseApplication.getContext(), bean.getMessage() + "");
                                }
                            }
                        }.reserveLive(Integer.parseInt(id));
                    }
                }
            } else {
                ToastUtils.show(BaseApplication.getContext(), reservationStateGsonBean.getMessage() + "");
            }
        } else {
            // A failure shows a login hint on 401; any other failure shows the code and body
            // together.
            if (response.getCode() == 401) {
                ToastUtils.show(BaseApplication.getContext(), "登录后才能预约!");
            } else {
                ToastUtils.show(BaseApplication.getContext(), response.getCode() + response.getBody());
            }
        }
    }

}
