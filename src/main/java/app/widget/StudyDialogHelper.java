/*
 * Builds and shows the study-related dialogs for one Activity: a contact card, a single-choice
 * course picker, a five-aspect star rating form, a scholarship-activity result notice, a
 * sharing-rules guide and a course promotion prompt. The nanny contact dialog is built in the
 * constructor. The other five are inflated on their first show call, cached in fields and reused,
 * so later calls only refresh their content and show them if they are not already visible. User
 * choices leave through ContactListener: onAction carries a selected course id or a fixed action
 * string, and onCopy carries the rating JSON. The result and promotion dialogs can hand off to the
 * contact dialog, whose built-in default content showNannyInfo replaces.
 */
package app.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.StudyNannyGson;
import com.belraren.bean.json.StudyPlanFeedBackJson;

import app.adapter.ListBaseAdapter;
import app.share.ContactActions;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.util.LogUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习相关弹窗管理类
 * 提供回调接口处理点击事件
 */
public class StudyDialogHelper {
    /**
     * Serves as the context for every builder, inflater and resource lookup, and is finished by
     * the "go to my study" button of the success notice.
     */
    public Activity activity;

    // 工具类
    public ContactActions contactHelper;

    // --- 联系学习管家 ---
    public AlertDialog nannyDialog;
    /**
     * View references inside the contact dialog; they stay null until initNannyDialog has inflated
     * its layout, so writers of these fields must call it first.
     */
    public ImageView avatarView;
    public TextView nameView;
    public TextView introView;
    public TextView phoneView;
    public TextView wxView;
    public TextView phoneButton;
    public TextView wxButton;

    // --- 选课推荐 ---
    public AlertDialog courseDialog;
    /**
     * Created once together with courseDialog and bound to the courses list below, so refilling
     * that list plus notifyDataSetChanged is enough to redraw the picker.
     */
    public ListBaseAdapter<MyCourseGsonBean.DataBean> courseAdapter;
    /**
     * Backing list shared by the adapter, the item click handler and the confirm button; each
     * course's own isSelect flag holds the selection state.
     */
    public ArrayList<MyCourseGsonBean.DataBean> courses = new ArrayList<>();

    // --- 结果提示 ---
    public AlertDialog resultDialog;
    /**
     * Views of the result dialog, reconfigured on every showResultDialog call because one dialog
     * instance serves all result types.
     */
    public ImageView resultIcon;
    public TextView resultTitle;
    public TextView resultMessage;
    public TextView resultDetail;
    public TextView resultHintView;
    public TextView resultExtraView;
    public TextView actionButton;

    // --- 学习评价 ---
    public AlertDialog feedbackDialog;
    /**
     * Holds one row per rated aspect; each row builds its own nested star adapter when it is
     * bound.
     */
    public ListBaseAdapter<SelectBean> scoreAdapter;
    /**
     * Kept as a field so the star click handlers created inside the row adapter can enable it.
     */
    public TextView submitButton;
    /**
     * Row labels for the five rated aspects; their order fixes which score1..score5 slot each
     * rating fills on submit.
     */
    public String[] aspectNames = {"学习老师", "招生老师", "讲课老师", "课程内容", "课程安排"};
    /**
     * Indexed directly by a row's score from 0 to 5; index 0 is the empty label shown while an
     * aspect is still unrated.
     */
    public String[] ratingLabels = {"", "非常差", "不太好", "一般般", "不错哦", "非常棒"};
    /**
     * Filled with exactly five entries the first time the rating dialog is built; the entries and
     * their scores survive dismissal, so reopening shows the earlier ratings.
     */
    public ArrayList<SelectBean> scores = new ArrayList<>();

    /**
     * May stay null; every callback site checks it, and without it confirm and submit still close
     * their dialogs.
     */
    public ContactListener listener;

    // --- 规则 ---
    public AlertDialog ruleDialog;

    // --- 课程提示 ---
    public AlertDialog coursePromptDialog;

    /**
     * 构造函数 - 必须使用 Activity Context 以支持 Dialog 显示
     */
    public StudyDialogHelper(Activity activity) {
        // The helper's UI setup goes through this Activity, so the constructor must run on the UI
        // thread with a live Activity.
        this.activity = activity;
        // Performs the dial and clipboard actions behind the contact dialog's two buttons.
        this.contactHelper = new ContactActions(activity);
        // Builds and fills the contact dialog right away, so nannyDialog is non-null from here on.
        bindNannyDialog();
    }

    // --- 内部初始化方法 ---
    public void initNannyDialog() {
        // Idempotent: inflates and wires the view references only on the first call, so later
        // calls keep the existing views and whatever text was set on them.
        if (nannyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity).inflate(2131558739, null);
            nameView = dialogView.findViewById(2131364562);
            avatarView = dialogView.findViewById(2131362834);
            introView = dialogView.findViewById(2131364322);
            phoneView = dialogView.findViewById(2131363466);
            phoneButton = dialogView.findViewById(2131362184);
            wxView = dialogView.findViewById(2131364729);
            wxButton = dialogView.findViewById(2131362325);
            builder.setView(dialogView);
            nannyDialog = builder.create();
        }
    }

    /**
     * Fills the contact dialog with built-in default content and click actions; showNannyInfo
     * later overwrites the same views and listeners with server data.
     */
    public void bindNannyDialog() {
        initNannyDialog();
        // Guards the view writes so the defaults are only set once the views have been found.
        if (nameView != null && phoneView != null && phoneView != null) {
            avatarView.setImageResource(2131690258);
            nameView.setText("招生老师-王老师");
            phoneView.setText("电话：13800000000");
            wxView.setText("微信：13800000000");
            introView.setText("医生您好，我是您的咨询老师，负责您的学习服务，有任何学习疑问可以随时联系我哦！请务必添加我的微信号，我会拉您进入学习群。");
            // Both buttons act on the hard-coded default contact and then close the dialog.
            phoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactHelper.callPhone("13800000000");
                    nannyDialog.dismiss();
                }
            });
            wxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactHelper.copyToClipboard("13800000000");
                    nannyDialog.dismiss();
                }
            });
        }
    }

    // --- 设置监听器 ---
    public void setListener(ContactListener listener) {
        // Replaces any earlier listener, and only one is held at a time.
        this.listener = listener;
    }

    // --- 显示课程选择弹窗 ---
    public void showCourseDialog(List<MyCourseGsonBean.DataBean> courseList) {
        // The builder, listeners and adapter are created once; on later calls only the list
        // contents change. Because addAll needs a collection, courseList must be non-null.
        if (courseDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(2131558679, null);
            ListView listView = dialogView.findViewById(2131363181);
            TextView cancelButton = dialogView.findViewById(2131362187);
            TextView confirmButton = dialogView.findViewById(2131362470);
            
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseDialog.dismiss();
                }
            });
            
            // Reports only the first course whose flag is set, then closes even when nothing was
            // selected or no listener is set, in which case no callback fires.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        for (int i = 0; i < courses.size(); i++) {
                            if (courses.get(i).isSelect()) {
                                listener.onAction(courses.get(i).getId());
                                break;
                            }
                        }
                    }
                    courseDialog.dismiss();
                }
            });
            
            // Redraws each row from the course's isSelect flag, switching the background, text
            // colour and check mark visibility between the selected and unselected looks.
            courseAdapter = new ListBaseAdapter<MyCourseGsonBean.DataBean>(courses, 2131558942) {
                @Override
                public void bindView(ViewHolder holder, MyCourseGsonBean.DataBean course) {
                    holder.setText(2131364281, course.getName());
                    if (course.isSelect()) {
                        holder.setBackgroundRes(2131363579, 2131231284);
                        holder.setTextColor(2131364281, activity.getResources().getColor(2131099976));
                        holder.setVisible(2131362726, View.VISIBLE);
                    } else {
                        holder.setBackgroundRes(2131363579, 2131231280);
                        holder.setTextColor(2131364281, activity.getResources().getColor(2131099713));
                        holder.setVisible(2131362726, View.INVISIBLE);
                    }
                }
            };
            
            // Enforces single choice: clears every other flag and sets the tapped one. For
            // example, tapping position 2 of four courses leaves only courses.get(2) selected, and
            // the notify redraws all rows.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    for (int j = 0; j < courses.size(); j++) {
                        if (j != i) courses.get(j).setSelect(false);
                    }
                    courses.get(i).setSelect(true);
                    courseAdapter.notifyDataSetChanged();
                }
            });
            
            listView.setAdapter(courseAdapter);
            builder.setView(dialogView);
            courseDialog = builder.create();
        }
        // The list is refilled in place so that the adapter, which holds this same list, sees the
        // new data; selection flags come from the incoming beans.
        courses.clear();
        courses.addAll(courseList);
        if (courseAdapter != null) courseAdapter.notifyDataSetChanged();
        // Showing only when not already visible lets callers refresh the list of an open dialog
        // without stacking a second show.
        if (!courseDialog.isShowing()) {
            courseDialog.show();
        }
    }

    // --- 显示学习评价弹窗 ---
    public void showFeedbackDialog() {
        // The rating form is built once; its five score rows and the comment box are reused across
        // showings.
        if (feedbackDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(2131558737, null);
            ListView listView = dialogView.findViewById(2131363181);
            EditText commentEditText = dialogView.findViewById(2131362436);
            submitButton = dialogView.findViewById(2131364011);
            // Submission needs all five aspects rated. The scores are copied into a
            // StudyPlanFeedBackJson, serialized with the application's Gson, and passed to the
            // listener through notifyFeedback.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty list the click does nothing at all, not even the warning
                    // toast.
                    if (scores.size() > 0) {
                        // Flag that drops to 0 as soon as any row still has score 0, that is, an
                        // unrated aspect.
                        int totalRated = 1;
                        for (int i = 0; i < scores.size(); i++) {
                            if (scores.get(i).getImgT() == 0) {
                                totalRated = 0;
                                break;
                            }
                        }
                        // Rejects the submission with a centered toast and leaves the dialog open;
                        // the size check also protects the fixed get(0)..get(4) reads below.
                        if (totalRated == 0 || scores.size() != 5) {
                            ToastUtils.showCenterToast(activity, "还有内容没点评，无法提交!");
                            return;
                        }

                        StudyPlanFeedBackJson feedbackJson = new StudyPlanFeedBackJson();
                        feedbackJson.setTypeId(BaseApplication.screenWidth);
                        feedbackJson.setScore1(scores.get(0).getImgT());
                        feedbackJson.setScore2(scores.get(1).getImgT());
                        feedbackJson.setScore3(scores.get(2).getImgT());
                        feedbackJson.setScore4(scores.get(3).getImgT());
                        feedbackJson.setScore5(scores.get(4).getImgT());
                        // The free-text comment is optional; an empty box leaves the feedback
                        // field unset.
                        if (!TextUtils.isEmpty(commentEditText.getText())) {
                            feedbackJson.setFeedback(commentEditText.getText().toString());
                        }
                        String json = BaseApplication.getGson().toJson(feedbackJson);
                        notifyFeedback(json);
                        // The dialog closes only after the JSON has been handed to the listener.
                        if (feedbackDialog != null) feedbackDialog.dismiss();
                    }
                }
            });
            // Adds one unrated entry per aspect name; this runs only once because it sits inside
            // the first-build branch.
            for (int i = 0; i < 5; i++) {
                SelectBean selectBean = new SelectBean();
                selectBean.setName(aspectNames[i]);
                selectBean.setImgT(0);
                scores.add(selectBean);
            }
            scoreAdapter = new ListBaseAdapter<SelectBean>(scores, 2131558965) {
                @Override
                public void bindView(ViewHolder holder, SelectBean score) {
                    holder.setText(2131364592, score.getName());
                    // The score picks the label directly, so a score outside 0..5 would fall
                    // outside ratingLabels.
                    holder.setText(2131363754, ratingLabels[score.getImgT()]);
                    ArrayList<Integer> icons = new ArrayList<>();
                    for (int i = 0; i < 5; i++) icons.add(i);
                    // A fresh five-star adapter is built on every bind. A star at position p is
                    // drawn selected when p is below the row's score, so a score of 3 lights
                    // positions 0, 1 and 2.
                    holder.setAdapter(2131362644, new ListBaseAdapter<Integer>(icons, 2131558876) {
                        @Override
                        public void bindView(ViewHolder holder, Integer value) {
                            // 位置小于当前评分的星显示为选中
                            if (holder.getPosition() < score.getImgT()) {
                                holder.setImageRes(2131362726, 2131690022);
                            } else {
                                holder.setImageRes(2131362726, 2131690024);
                            }
                        }
                    });
                    // The click handler captures this row's SelectBean, so each row's stars update
                    // only their own aspect.
                    holder.setOnItemClick(2131362644, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Click positions 0..4 map to scores 1..5; tapping the third star, i =
                            // 2, stores 3 and shows ratingLabels[3].
                            score.setImgT(i + 1);
                            LogUtil.logInfo("dianji:" + i);
                            submitButton.setEnabled(true);
                            // Redraws the outer list so the label text and the nested star images
                            // pick up the new score.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            listView.setAdapter(scoreAdapter);
            builder.setView(dialogView);
            feedbackDialog = builder.create();
        }
        // Reopening the form keeps earlier ratings and comment text, because neither is reset on
        // dismiss or submit.
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.show();
        }
    }

    // --- 显示结果提示弹窗 ---
    // 类型1-恭喜你参与了活动，2-非常抱歉无法参加活动（购买课程提示升级），3-非常抱歉无法参加活动（购买课程提示购买）
    public void showResultDialog(int type, String... args) {
        // The layout and cancel button are wired once; the icon, texts and action button are set
        // per call in the switch below.
        if (resultDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity)
                    .inflate(2131558738, null);
            resultIcon = dialogView.findViewById(2131362766);
            resultTitle = dialogView.findViewById(2131364468);
            resultMessage = dialogView.findViewById(2131364346);
            resultDetail = dialogView.findViewById(2131364426);
            resultHintView = dialogView.findViewById(2131364553);
            resultExtraView = dialogView.findViewById(2131364533);
            actionButton = dialogView.findViewById(2131362470);
            TextView cancelButton = dialogView.findViewById(2131362187);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultDialog != null) resultDialog.dismiss();
                }
            });
            builder.setView(dialogView);
            // Not cancelable, so back presses and outside touches do not close it; only the cancel
            // or action buttons do.
            builder.setCancelable(false);
            resultDialog = builder.create();
        }
        // For a type other than 1, 2 or 3 no view is changed, and the dialog shows whatever an
        // earlier call left in it.
        switch (type) {
            case 1:
                // 恭喜你参与了活动
                resultIcon.setImageResource(2131689987);
                resultTitle.setText("恭喜你");
                resultMessage.setText("您已成功参加奖学金活动！");
                String message0 = "参加活动后，即可在\"我的学习\"中查看学习进度，并且了解自己距离奖学金目标还有多少。";
                String[] highlights0 = {"\"我的学习\""};
                SpannableString spannableMessage0 = TextFormatUtil.colorWithBoldOne(message0,
                        activity.getResources().getColor(2131099805), null, highlights0);
                resultDetail.setText(spannableMessage0);
                resultHintView.setVisibility(View.VISIBLE);
                resultExtraView.setVisibility(View.VISIBLE);
                resultExtraView.setText("坚持每天学习，奖学金和证书不是梦！");
                actionButton.setText("前往我的学习");
                // The action finishes the host Activity and then dismisses the dialog.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                        if (resultDialog != null) resultDialog.dismiss();
                    }
                });
                break;
            case 3:
                // 非常抱歉无法参加活动（购买课程提示购买）
                resultIcon.setImageResource(2131689989);
                resultTitle.setText("非常抱歉");
                resultMessage.setText("您无法参加奖学金活动");
                // args[0] is a template and args[1] the value that replaces each "%"; both must be
                // non-empty or a fixed message is used. For example, {"buy % first", "Course A"}
                // becomes "buy Course A first" with "Course A" coloured.
                if (args != null && args.length > 1 && !TextUtils.isEmpty(args[0]) && !TextUtils.isEmpty(args[1])) {
                    SpannableString spannableMessage1 = TextFormatUtil.colorEveryOccurrence(args[0].replaceAll("%", args[1]),
                            activity.getResources().getColor(2131099805), args[1]);
                    resultDetail.setText(spannableMessage1);
                } else {
                    resultDetail.setText("如果您想要参加活动，请先购买课程哦！");
                }
                resultHintView.setVisibility(View.GONE);
                resultExtraView.setVisibility(View.GONE);
                // A non-empty args[2] is passed to LiveVideoNavigator.playCourse; without it the
                // button offers the contact dialog instead.
                if (args != null && args.length > 2 && !TextUtils.isEmpty(args[2])) {
                    actionButton.setText("前去购买");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LogUtil.logInfo("跳转" + args[2]);
                            LiveVideoNavigator.playCourse(activity,args[2]);
                            if (resultDialog != null) resultDialog.dismiss();
                        }
                    });
                } else {
                    // The contact dialog opens before the result dialog closes, so the two briefly
                    // overlap.
                    actionButton.setText("联系学习保姆");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showNannyDialog();
                            if (resultDialog != null) resultDialog.dismiss();
                        }
                    });
                }
                break;
            // Same argument handling as type 3; only the icon texts, fallback message and button
            // label differ.
            case 2:
                // 非常抱歉无法参加活动（购买课程提示升级）
                resultIcon.setImageResource(2131689989);
                resultTitle.setText("非常抱歉");
                resultMessage.setText("您购买的课程无法参加奖学金活动");
                if (args != null && args.length > 1 && !TextUtils.isEmpty(args[0]) && !TextUtils.isEmpty(args[1])) {
                    SpannableString spannableMessage2 = TextFormatUtil.colorEveryOccurrence(args[0].replaceAll("%", args[1]),
                            activity.getResources().getColor(2131099805), args[1]);
                    resultDetail.setText(spannableMessage2);
                } else {
                    resultDetail.setText("如果您想要参加活动，可以联系您的学习保姆去升级班次哦！");
                }
                resultHintView.setVisibility(View.GONE);
                resultExtraView.setVisibility(View.GONE);
                if (args != null && args.length > 2 && !TextUtils.isEmpty(args[2])) {
                    actionButton.setText("前往升级");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LiveVideoNavigator.playCourse(activity,args[2]);
                            LogUtil.logInfo("跳转" +  args[2]);
                            if (resultDialog != null) resultDialog.dismiss();
                        }
                    });
                } else {
                    actionButton.setText("联系学习保姆");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showNannyDialog();
                            if (resultDialog != null) resultDialog.dismiss();
                        }
                    });
                }
                break;
        }
        // Show is skipped when already visible, so a second call just rewrites the open dialog's
        // content.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    // --- 显示分享奖学金规则说明弹窗 ---
    public void showShareGuideDialog() {
        // Built once with three fixed steps; each step colours and bolds only its matching quoted
        // phrase from highlights.
        if (ruleDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity).inflate(2131558740, null);
            TextView step1View = dialogView.findViewById(2131364426);
            TextView step2View = dialogView.findViewById(2131364553);
            TextView step3View = dialogView.findViewById(2131364533);
            TextView confirmView = dialogView.findViewById(2131362470);
            TextView cancelView = dialogView.findViewById(2131362187);
            String[] highlights = {"\"我的学习报告\"", "\"分享我的成果\"", "\"我的→我的钱包\""};
            SpannableString spannableStep1 = TextFormatUtil.colorWithBoldOne("1.点击右下角\"我的学习报告\"按钮，进入学习报告页面；",
                    activity.getResources().getColor(2131099805),
                    null, highlights[0]);
            SpannableString spannableStep2 = TextFormatUtil.colorWithBoldOne("2.点击底部的\"分享我的成果\"；",
                    activity.getResources().getColor(2131099805),
                    null, highlights[1]);
            SpannableString spannableStep3 = TextFormatUtil.colorWithBoldOne("3.分享成功后，即可在\"我的→我的钱包\"提现啦！",
                    activity.getResources().getColor(2131099805),
                    null, highlights[2]);
            step1View.setText(spannableStep1);
            step2View.setText(spannableStep2);
            step3View.setText(spannableStep3);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm sends a fixed action string through onAction; the listener tells it
                    // apart from course ids by value.
                    if (listener != null) listener.onAction("ReceiverBouns");
                    if (ruleDialog != null) ruleDialog.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ruleDialog != null) ruleDialog.dismiss();
                }
            });
            builder.setView(dialogView);
            ruleDialog = builder.create();
        }
        if (!ruleDialog.isShowing()) {
            ruleDialog.show();
        }
    }

    // --- 显示学习保姆联系方式弹窗 ---
    public void showNannyDialog() {
        // The constructor already built nannyDialog, so this branch is a fallback and the normal
        // path only shows the existing dialog.
        if (nannyDialog == null) {
            bindNannyDialog();
        }
        if (!nannyDialog.isShowing()) {
            nannyDialog.show();
        }
    }

    // --- 显示课程提升弹窗 ---
    public void showPromoDialog() {
        // The promotion text colours and bolds only its leading course name.
        if (coursePromptDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951650);
            View dialogView = LayoutInflater.from(activity).inflate(2131558741, null);
            TextView messageView = dialogView.findViewById(2131364553);
            TextView confirmView = dialogView.findViewById(2131362470);
            TextView cancelView = dialogView.findViewById(2131362187);
            messageView.setText(TextFormatUtil.colorWithBoldOne("高效必过班包含全套的教学课程，以及技能网课，更全面，性价比更高！",
                    activity.getResources().getColor(2131099805),
                    null, "高效必过班"));
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coursePromptDialog != null) coursePromptDialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm opens the contact dialog with whichever contact data it currently
                    // holds, then closes this prompt.
                    showNannyDialog();
                    if (coursePromptDialog != null) coursePromptDialog.dismiss();
                }
            });
            builder.setView(dialogView);
            // Not cancelable, like the result dialog, so the user must pick one of the two
            // buttons.
            builder.setCancelable(false);
            coursePromptDialog = builder.create();
        }
        if (!coursePromptDialog.isShowing()) {
            coursePromptDialog.show();
        }
    }

    // --- 内部方法 ---
    public final void notifyFeedback(String feedback) {
        // Delivers the rating JSON through onCopy; with no listener the result is dropped.
        if (listener != null) {
            listener.onCopy(feedback);
        }
    }

    /**
     * Overwrites the default contact data and both button actions with the given values but does
     * not show the dialog; a later showNannyDialog displays it. A null argument leaves the current
     * content unchanged.
     */
    public void showNannyInfo(StudyNannyGson.DataBean nannyInfo) {
        if (nannyInfo != null) {
            initNannyDialog();
            // initNannyDialog runs first so these view fields are never null here, whatever the
            // constructor's binding did.
            ImageLoader.loadInto(nannyInfo.getAvatar(), avatarView);
            nameView.setText(nannyInfo.getName());
            phoneView.setText("电话：" + nannyInfo.getPhone());
            wxView.setText("微信：" + nannyInfo.getWx());
            introView.setText("医生您好，我是您的学习保姆，负责您的学习服务，有任何学习疑问可以随时联系我哦！请务必添加我的微信号，我会拉您进入学习群。");
            // New listeners replace the default ones, so dialling and copying now use this
            // contact's phone and WeChat values.
            phoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactHelper.callPhone("" + nannyInfo.getPhone());
                    nannyDialog.dismiss();
                }
            });
            wxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactHelper.copyToClipboard("" + nannyInfo.getWx());
                    nannyDialog.dismiss();
                }
            });
        }

    }

    // --- 回调接口 ---
    public interface ContactListener {
        /**
         * Receives a selected course id from the picker or the fixed action string from the rules
         * guide.
         */
        void onAction(String action); // 统一的动作回调

        /**
         * Receives the serialized rating JSON from the rating form's submit button.
         */
        void onCopy(String json); // 提交评价的 JSON
    }
}
