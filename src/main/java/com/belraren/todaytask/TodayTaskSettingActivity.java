/*
 * Edits one study task: it reads an optional task from the launching intent, shows it on two
 * selectable task-type cards plus a reminder card, lets the user change values through one picker
 * dialog, and posts the result as JSON. initContentView prepares the colours, the view binding,
 * the incoming task and the default picker values. initView then copies the task into those fields
 * and views, wires the picker callback, fetches exam dates and installs listeners, so it relies on
 * initContentView having run first. The four SelectBean fields are replaced by the picker callback
 * and read by buildAndSubmit.
 */
package com.belraren.todaytask;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.shell.BaseActivity;
import app.ui.binding.TodayTaskSettingBinding;
import app.floating.LiveDialogs;
import app.api.ApiClient3;
import app.api.StudyLiveApi;
import app.share.clockin.StudyGoalPicker;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ExamTimeGson;
import com.belraren.bean.gsonbean.TodayTaskGson;
import com.belraren.bean.json.AddOrEditJson;
import com.belraren.utils.cardutil.CardUtils;

/**
 * 设置每日学习任务，可切换两种任务类型并设置学习提醒。
 */
public final class TodayTaskSettingActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private TodayTaskGson.DataDTO taskData;
    /**
     * Selected task type, 1 or 2; it becomes 2 only from a loaded task of type 2 or a tap on the
     * weekly card.
     */
    private int taskType = 1;
    /**
     * Current picker selections: video carries hours in speed, test and site carry counts in num,
     * and remind carries the time text in name.
     */
    private SelectBean videoBean;
    private SelectBean testBean;
    /**
     * Copied from the loaded task; it gates the notes picker, the notes colours and whether
     * siteCount is sent, and stays false when no task is passed.
     */
    private boolean buyNotes;
    private SelectBean siteBean;
    private SelectBean remindBean;
    /**
     * Sent as the id of the submitted task; it stays 0 when no task was passed in.
     */
    private int taskId;
    /**
     * Decides whether switching the reminder on, or a rejected save, prompts with the follow
     * dialog.
     */
    private boolean followingGzh;
    private int accentColor;
    private int shadowStartColor;
    private int shadowEndColor;
    private int selectedColor;
    private int unselectedColor;
    private StudyGoalPicker dailyTaskDialog;
    private int requestCode = 134;
    private LiveDialogs dialogHelper;
    private SpannableString spannableDescription;
    private final String tipText = "建议先把每周学习计划的视频看完，\n再根据个人情况安排其他学习哦~";
    private TodayTaskSettingBinding binding;

    public TodayTaskSettingActivity() {
        super();
    }

    @Override
    public void initView() {
        binding.title.tvTitle.setText("设置每日学习任务");
        CardUtils.setCardShadowColor(binding.cardDaily, shadowStartColor, shadowEndColor);
        CardUtils.setCardShadowColor(binding.cardWeekly, shadowStartColor, shadowEndColor);
        CardUtils.setCardShadowColor(binding.cardRemind, shadowStartColor, shadowEndColor);
        // Only the 每周学习计划 phrase of the tip gets the accent colour; type 2 shows this span while
        // type 1 shows the plain tip.
        spannableDescription = TextFormatUtil.colorize(tipText, accentColor, "每周学习计划");
        if (taskData != null) {
            taskId = taskData.getId();
            followingGzh = taskData.isFollowGZH();
            LogUtil.d("是否关注公众号" + followingGzh);
            // 始终按未关注处理
            followingGzh = false;
            buyNotes = taskData.isBuyNotes();
            // Only type 2 is copied from the task; any other value leaves taskType at 1.
            if (taskData.getType() == 2) {
                taskType = 2;
            }
            // Type 2 tasks carry their own amounts, which replace the defaults in both the beans
            // and the labels, so an unchanged resubmit sends the same amounts back.
            if (taskType == 2) {
                String videoText = taskData.getTVideoTime() + "小时";
                videoBean.setName(videoText);
                videoBean.setSpeed((float) taskData.getTVideoTime());
                binding.tvVideoTime.setText(videoText);
                String testText = taskData.getTQuestionCount() + "题";
                testBean.setName(testText);
                testBean.setNum(taskData.getTQuestionCount());
                binding.tvTestCount.setText(testText);
                String siteText = taskData.getTSiteCount() + "条";
                siteBean.setNum(taskData.getTSiteCount());
                siteBean.setName(siteText);
                binding.tvSiteCount.setText(taskData.getTSiteCount() + "条");
            }
            // The switch is set before setListener runs, so this change fires no listener and
            // opens no follow dialog.
            if (taskData.isOpen()) {
                binding.switchRemind.setChecked(true);
                binding.tvRemindTime.setTextColor(selectedColor);
            } else {
                binding.switchRemind.setChecked(false);
                binding.tvRemindTime.setTextColor(unselectedColor);
            }
            // A null or empty notice time keeps the 08:00 default.
            if (!TextUtils.isEmpty(taskData.getNoticeTime())) {
                remindBean.setName(taskData.getNoticeTime());
                binding.tvRemindTime.setText(taskData.getNoticeTime());
            }
            // Without a task this is not called, so the cards keep the layout's own look until one
            // is tapped.
            switchTaskType(taskType);
        }
        dialogHelper = new LiveDialogs(this, null);
        // One picker serves all four choices; the type argument tells which one was confirmed, and
        // any type other than hours, questions or notes is taken as the reminder time. Cancelled
        // picks and null beans leave the current bean and label unchanged.
        dailyTaskDialog = new StudyGoalPicker(this, new StudyGoalPicker.PickCallback() {
            @Override
            public void onPicked(boolean confirmed, SelectBean bean, int type) {
                if (confirmed) {
                    StudyGoalPicker.Companion companion = StudyGoalPicker.Companion;
                    if (type == companion.getTYPE_HOURS()) {
                        if (bean != null) {
                            videoBean = bean;
                            binding.tvVideoTime.setText(bean.getSpeed() + "小时");
                        }
                    } else if (type == companion.getTYPE_QUESTIONS()) {
                        if (bean != null) {
                            testBean = bean;
                            binding.tvTestCount.setText(bean.getNum() + "题");
                        }
                    } else if (type == companion.getTYPE_NOTES()) {
                        if (bean != null) {
                            siteBean = bean;
                            binding.tvSiteCount.setText(bean.getNum() + "条");
                        }
                    } else if (bean != null) {
                        remindBean = bean;
                        binding.tvRemindTime.setText(bean.getName());
                    }
                }
            }
        });
        // The picker's day count is filled in asynchronously; until the request returns, or if it
        // fails, setDays is not called.
        loadExamTimes();
        setListener();
    }

    @Override
    public void initContentView() {
        StatusBarUtil.setStatusBar(this);
        // Colours are resolved once here and reused by every recolouring in initView, the switch
        // listener and switchTaskType.
        accentColor = ContextCompat.getColor(this, 2131099805);
        shadowStartColor = ContextCompat.getColor(this, 2131099793);
        shadowEndColor = ContextCompat.getColor(this, 2131099975);
        selectedColor = ContextCompat.getColor(this, 2131099700);
        unselectedColor = ContextCompat.getColor(this, 2131099713);
        binding = TodayTaskSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the extra is absent, taskData is null and initView skips all copying from it.
        taskData = (TodayTaskGson.DataDTO) getIntent().getSerializableExtra("bean");
        // Defaults used when no type 2 task is loaded: 1.0 hour, 60 questions, 0 notes and 08:00.
        videoBean = new SelectBean("1.0小时");
        videoBean.setSpeed(1.0F);
        testBean = new SelectBean("60题");
        testBean.setNum(60);
        siteBean = new SelectBean("0条");
        siteBean.setNum(0);
        remindBean = new SelectBean("08:00");
    }

    /**
     * Needs both the HTTP code and the body code to be 200. The loop keeps the first exam with the
     * largest intervalDays: intervals 10, 30, 30 pick index 1, since a tie does not replace the
     * current best. An empty list leaves maxIndex at -1 and setDays is skipped.
     */
    private void loadExamTimes() {
        ApiClient3.getInstance().getExamTime(BaseApplication.screenWidth, (result, code) -> {
            if (code == 200) {
                ExamTimeGson gson = BaseApplication.getGson().fromJson(result, ExamTimeGson.class);
                if ("200".equals(gson.getCode())) {
                    // 取间隔天数最大的考试
                    int size = gson.getData().size();
                    int maxIndex = -1;
                    for (int index = 0; index < size; index++) {
                        if (index == 0) {
                            maxIndex = 0;
                            continue;
                        }
                        if (gson.getData().get(index).getIntervalDays()
                                > gson.getData().get(maxIndex).getIntervalDays()) {
                            maxIndex = index;
                        }
                    }
                    if (maxIndex >= 0) {
                        dailyTaskDialog.setDays(gson.getData().get(maxIndex).getIntervalDays());
                    }
                }
            }
        });
    }

    private void setListener() {
        binding.title.imgBack.setOnClickListener(view -> onBackPressed());
        binding.cardDaily.setOnClickListener(view -> switchTaskType(1));
        binding.cardWeekly.setOnClickListener(view -> switchTaskType(2));
        binding.layoutVideo.setOnClickListener(view -> {
            // Amount pickers open only for type 2; in type 1 these taps do nothing.
            if (taskType == 2) {
                dailyTaskDialog.showHoursDialog();
            }
        });
        binding.layoutTest.setOnClickListener(view -> {
            if (taskType == 2) {
                dailyTaskDialog.showQuestionsDialog();
            }
        });
        binding.layoutSite.setOnClickListener(view -> {
            // The notes picker additionally needs buyNotes, matching the greyed notes labels in
            // switchTaskType.
            if (taskType == 2 && buyNotes) {
                dailyTaskDialog.showNotesDialog();
            }
        });
        binding.layoutRemind.setOnClickListener(view -> {
            // A reminder time can be picked only while the switch is on.
            if (binding.switchRemind.isChecked()) {
                dailyTaskDialog.showClockDialog();
            } else {
                ToastUtils.show("点击右上角按钮，开启学习提醒后才能选择");
            }
        });
        binding.switchRemind.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                binding.tvRemindTime.setTextColor(selectedColor);
                // With followingGzh false and a loaded task, switching on shows the follow dialog
                // with the task's QR code; without a task nothing is shown and the switch simply
                // stays on.
                if (!followingGzh && taskData != null) {
                    dialogHelper.showFollowDialogWithText(taskData.getGZHQR_Code() + "",
                            "开启提醒需要先关注公众号\n【示例课堂】，我们会通过公众号每天定时给你发送消息，提醒学习哦~");
                }
            } else {
                binding.tvRemindTime.setTextColor(unselectedColor);
            }
        });
        binding.btnSubmit.setOnClickListener(view -> buildAndSubmit());
    }

    /**
     * Builds the request from the current fields rather than from the loaded task, so confirmed
     * picks are what get sent. Amounts are set only for a type other than 1, the note count only
     * when buyNotes is true, and the notice time only with the switch on; unset fields keep
     * whatever defaults AddOrEditJson has.
     */
    private void buildAndSubmit() {
        AddOrEditJson json = new AddOrEditJson();
        json.setId(taskId);
        json.setType(taskType);
        json.setUID(PrefsUtil.getString("uid"));
        json.setModuleTypeId(BaseApplication.screenWidth);
        if (taskType != 1) {
            json.setVideoTime(videoBean.getSpeed());
            json.setQuestionCount(testBean.getNum());
            if (buyNotes) {
                json.setSiteCount(siteBean.getNum());
            }
        }
        json.setOpen(binding.switchRemind.isChecked());
        if (binding.switchRemind.isChecked()) {
            json.setNoticeTime(remindBean.getName());
        }
        String jsonText = BaseApplication.gson.toJson(json);
        submitJson(jsonText);
    }

    /**
     * Stores the type and recolours the labels of both cards so the chosen card stands out,
     * swapping the two check images between the cards. Type 1 greys every amount label; any other
     * value is painted as type 2, which highlights video and test, and notes only when buyNotes is
     * true.
     */
    private void switchTaskType(int type) {
        taskType = type;
        if (type == 1) {
            binding.tvDailyTitle.setTextColor(selectedColor);
            binding.imgDailyCheck.setImageResource(2131690067);
            binding.tvDailyDesc.setTextColor(accentColor);
            binding.tvWeeklyTitle.setTextColor(unselectedColor);
            binding.imgWeeklyCheck.setImageResource(2131690071);
            binding.tvVideoLabel.setTextColor(unselectedColor);
            binding.tvVideoTime.setTextColor(unselectedColor);
            binding.tvTip.setText(tipText);
            binding.tvTestLabel.setTextColor(unselectedColor);
            binding.tvTestCount.setTextColor(unselectedColor);
            binding.tvSiteLabel.setTextColor(unselectedColor);
            binding.tvSiteCount.setTextColor(unselectedColor);
        } else {
            binding.tvDailyTitle.setTextColor(unselectedColor);
            binding.imgDailyCheck.setImageResource(2131690071);
            binding.tvDailyDesc.setTextColor(unselectedColor);
            binding.tvWeeklyTitle.setTextColor(accentColor);
            binding.imgWeeklyCheck.setImageResource(2131690067);
            binding.tvVideoLabel.setTextColor(selectedColor);
            binding.tvVideoTime.setTextColor(accentColor);
            binding.tvTip.setText(spannableDescription);
            binding.tvTestLabel.setTextColor(selectedColor);
            binding.tvTestCount.setTextColor(accentColor);
            if (buyNotes) {
                binding.tvSiteLabel.setTextColor(selectedColor);
                binding.tvSiteCount.setTextColor(accentColor);
            } else {
                binding.tvSiteLabel.setTextColor(unselectedColor);
                binding.tvSiteCount.setTextColor(unselectedColor);
            }
        }
    }

    /**
     * Only a body code of "200" closes the screen, yet the server message is toasted for every
     * HTTP 200 reply, success included. A rejected save with the switch on and followingGzh false
     * asks the user to follow, through the dialog when a task exists or a toast otherwise. Any
     * other HTTP code shows a generic retry toast and keeps the screen open.
     */
    private void submitJson(String json) {
        LogUtil.d("提交：" + json);
        StudyLiveApi.getInstance().addOrEditStudyTask(json, (result, code) -> {
            if (code == 200) {
                DefaultGsonBean bean = BaseApplication.gson.fromJson(result, DefaultGsonBean.class);
                if (bean.getCode().equals("200")) {
                    finish();
                } else if (!followingGzh) {
                    if (binding.switchRemind.isChecked()) {
                        if (taskData != null) {
                            dialogHelper.showFollowDialogWithText(taskData.getGZHQR_Code() + "",
                                    "开启提醒需要先关注公众号\n【示例课堂】，我们会通过公众号每天定时给你发送消息，提醒学习哦~");
                        } else {
                            ToastUtils.show("请先微信关注【示例课堂】公众号，我们会通过公众号每天定时给你发送消息，提醒学习哦");
                        }
                    }
                }
                ToastUtils.show(bean.getMessage() + "");
            } else {
                ToastUtils.show("出现未知异常，请重试");
            }
        });
    }

    public static final class Companion {

        public Companion() {
            super();
        }
    }
}
