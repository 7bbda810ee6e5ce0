/*
 * Runs a question test screen: it loads an answer-card payload for the id passed in the intent,
 * parses it into a bean whose question list drives a pager, an answer-card grid and the position
 * counters, and records answers reported through the AnswerListener callbacks. Once every question
 * is marked selected, the next button turns into the submit button, and submitTest and
 * submitMastery serialize the bean with Gson for their tasks. State is shared through public
 * fields and a static activity reference, and the static helpers let the separate listener, task,
 * handler and timer classes read and change it. initView uses the view fields, so the binding done
 * in initContentView must already have run. onNewIntent switches the same screen into analysis
 * mode and can narrow it to wrong items.
 */
package com.belraren.study.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.json.SubStarJson;
import com.belraren.bean.json.SubmitTestJson;
import com.belraren.view.SeekView;

import app.core.util.LogUtil;
import app.core.util.PrefUtil;
import app.core.util.TimeFormatUtil;
import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.study.test.CardGridAdapter;
import app.core.study.test.CardItemClickListener;
import app.core.study.test.ExitCancelListener;
import app.core.study.test.ExitConfirmListener;
import app.core.study.test.HandlerCallback;
import app.core.study.test.LoadAnswerCardTask;
import app.core.study.test.NoQuestionConfirmListener;
import app.core.study.test.PageChangeListener;
import app.core.study.test.QuestionPagerAdapter;
import app.core.study.test.SubmitCancelListener;
import app.core.study.test.SubmitConfirmListener;
import app.core.study.test.SubmitKnowledgeTask;
import app.core.study.test.SubmitTestTask;
import app.core.study.test.TimerRunnable;
import app.core.listener.AnswerListener;

import java.util.ArrayList;
import java.util.List;

public class PlanTestActivity extends BaseActivity implements AnswerListener{
    public ImageView imgBack;
    public TextView location;
    public SeekView seebar;
    public ViewPager vpgTest;
    public ImageView imgUser;
    public RelativeLayout re_thumb;
    public RelativeLayout cardcontent;
    public GridView gv_card;
    public RelativeLayout rePre;
    public RelativeLayout reNext;
    public TextView tv_start;
    public TextView tv_end;
    public TextView testcount;
    public RelativeLayout top;
    public TextView sub_test;
    public RelativeLayout reLoad;
    public LinearLayout lin;
    public RelativeLayout content_card;
    public TextView tvTitle;
    public LinearLayout linTime;
    public TextView hour;
    public TextView min;
    public TextView second;
    public RelativeLayout reProgress;
    public RelativeLayout reCard;
    public RelativeLayout.LayoutParams cardLayoutParams;
    public Drawable baseDrawable;
    public AnserCardGsonBean bean;
    public Drawable prevDrawable;
    public Drawable submitDrawable;
    public BaseListAdapter<AnserCardGsonBean.DataBean> cardAdapter;
    public Drawable nextDrawable;
    public QuestionPagerAdapter adapter;
    /**
     * Homework id from the "id" intent extra; 0 means no id was given, and then no data is
     * requested.
     */
    public int id = 0;
    /**
     * Read from the "month" intent extra in initContentView.
     */
    public boolean monthMode = false;
    /**
     * Set when the response code is not "200" or the question list is empty; while true, the
     * previous and next buttons do nothing.
     */
    public boolean loadFailed = false;
    public ArrayList<SubmitTestJson.AnswerSheetsBean> answerSheets;
    public AlertDialog exitDialog;
    public ArrayList<String> qtNames = new ArrayList<>();
    /**
     * True when the intent carries no "mode" extra, and forced to true by onNewIntent; while set,
     * showSubmitDialog only shows a toast.
     */
    public boolean analysisMode = false;
    /**
     * True for an unanswered paper, which runs the timer and asks for confirmation on back.
     * parseAnswerJson sets it to false when the first question already holds a real selection.
     */
    public boolean isNewPaper = true;
    public AlertDialog submitDialog;
    public boolean doMode = false;
    public boolean extraFlag = false;
    /**
     * Counter advanced through increaseUseTime and sent as the use time in the submit payload.
     */
    public int useTime = 0;

    public static PlanTestActivity getActivity() {
        return activity;
    }

    /**
     * HandlerCallback handles the messages; checkAllAnswered posts what 3 with a question index as
     * obj.
     */
    public Handler handler = new Handler(new HandlerCallback(this));

    public boolean wrongMode = false;
    /**
     * Passed to the card grid adapter in initCardGrid, and afterwards only cleared and refilled,
     * never replaced. It holds every question, or only the non-right ones in wrong mode, and also
     * bounds the next button.
     */
    public ArrayList<AnserCardGsonBean.DataBean> unfinishedItems = new ArrayList<>();
    public AlertDialog noQuestionDialog;
    /**
     * Set by onMasteryChanged, and gates submitMastery so that no request is sent when no star
     * rating changed.
     */
    public boolean masteryChanged;
    public Thread timerThread;
    /**
     * True between onResume and onPause, and read by other classes through isResumed.
     */
    public boolean resumed = false;
    /**
     * Set by checkAllAnswered once every question is selected, and reset in onNewIntent. While
     * set, the next button opens the submit dialog.
     */
    public boolean finished = false;
    /**
     * 用于自动跳转到未完成的题
     */
    public boolean autoJump = false;
    /**
     * Static reference to the live instance: set in initView, cleared in onDestroy. getActivity
     * and getInstance return it, so callers can receive null after destruction.
     */
    public static PlanTestActivity activity;

    /**
     * 提交测试
     */
    public final void submitTest() {
        // Sheets are rebuilt from scratch on each call, so a repeated submit carries no entries
        // from an earlier one. Each sheet's index equals its position in the data list.
        answerSheets = new ArrayList<>();
        // Without a bean or data only a toast is shown. An empty data list still submits an empty
        // sheet list.
        if (bean != null && bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                SubmitTestJson.AnswerSheetsBean answerSheet = new SubmitTestJson.AnswerSheetsBean();
                answerSheet.setIndex(i);
                answerSheet.setQid(bean.getData().get(i).getT_QID());
                answerSheet.setUserSelect(bean.getData().get(i).getUserSelect());
                answerSheet.setRightOption(bean.getData().get(i).getT_Anser());
                answerSheet.setMasteryLevel(bean.getData().get(i).getMasteryLevel());
                LogUtil.i("星星:" + answerSheet.getMasteryLevel());
                answerSheets.add(answerSheet);
            }
            SubmitTestJson json = new SubmitTestJson();
            json.setId(id);
            json.setUseTime(useTime);
            json.setAnswerSheets(answerSheets);
            SubmitTestTask task = new SubmitTestTask(this);
            // The payload holds id, useTime and the sheets, and is handed to SubmitTestTask as a
            // JSON string.
            task.submit(BaseApplication.getGson().toJson(json));
        } else {
            Toast.makeText(activity, "无法提交", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交知识掌握程度
     */
    public final void submitMastery() {
        if (masteryChanged) {
            // ext is needed because it is parsed as the integer rid; a non-numeric ext makes
            // parseInt throw NumberFormatException. Every question's mastery level is sent, not
            // only the changed ones.
            if (bean != null && bean.getExt() != null && !bean.getExt().equals("") && bean.getData().size() > 0) {
                List<SubStarJson.KnowledgesBean> knowledgeBeanArrayList = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    SubStarJson.KnowledgesBean knowledge = new SubStarJson.KnowledgesBean();
                    knowledge.setQid(bean.getData().get(i).getT_QID());
                    knowledge.setMasteryLevel(bean.getData().get(i).getMasteryLevel());
                    knowledgeBeanArrayList.add(knowledge);
                }
                SubStarJson starJson = new SubStarJson();
                starJson.setKnowledges(knowledgeBeanArrayList);
                starJson.setRid(Integer.parseInt(bean.getExt()));
                SubmitKnowledgeTask task = new SubmitKnowledgeTask(this);
                task.submit(BaseApplication.getGson().toJson(starJson));
            }
        }
    }

    /**
     * 过滤错题
     */
    public final void loadWrongItems() {
        // Keeps items whose right flag is false, so unanswered old-paper items are included along
        // with wrong ones.
        unfinishedItems.clear();
        for (int i = 0; i < bean.getData().size(); i++) {
            if (!bean.getData().get(i).isRight()) {
                unfinishedItems.add(bean.getData().get(i));
            }
        }
        // With a single remaining item, both buttons get their end-state look. The end button
        // shows the submit icon if the test is finished, otherwise the next icon.
        if (unfinishedItems.size() == 1) {
            tv_start.setCompoundDrawables(prevDrawable, null, null, null);
            tv_start.setTextColor(getResources().getColor(2131099755));
            if (finished) {
                tv_end.setTextColor(getResources().getColor(2131099693));
                tv_end.setCompoundDrawables(null, null, submitDrawable, null);
            } else {
                tv_end.setTextColor(getResources().getColor(2131099755));
                tv_end.setCompoundDrawables(null, null, nextDrawable, null);
            }
        }
        testcount.setText("共" + unfinishedItems.size() + "题");
        // The label is reset to the first position and the seek bar runs from 0 to count-1: with 4
        // wrong items, the label reads "1/4" and the max is 3.
        location.setText("1" + "/" + unfinishedItems.size());
        seebar.setMax(unfinishedItems.size() - 1);
        testcount.setText("共" + unfinishedItems.size() + "题");
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化答题卡网格
     */
    @SuppressWarnings("unchecked")
    public final void initCardGrid() {
        // The grid displays unfinishedItems, and taps on its cells go to CardItemClickListener.
        cardAdapter = new CardGridAdapter(this, unfinishedItems, 2131493133);
        gv_card.setAdapter(cardAdapter);
        gv_card.setOnItemClickListener(new CardItemClickListener(this));
    }

    /**
     * 验证是否答完题全部答完题，并做自动跳转
     *
     * @return 是否答完所有题
     */
    public final boolean checkAllAnswered() {
        // Scans in order and stops at the first unselected question. With autoJump set, it posts
        // message 3 carrying that index with a 500 ms delay. Otherwise, on the last page it shows
        // a toast, sets autoJump and calls itself once, which then takes the posting branch.
        // Example: with 5 questions, index 2 unselected and the pager on page 4, the toast appears
        // and message 3 with obj 2 is posted.
        if (bean != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (!bean.getData().get(i).isSelect()) {
                    if (autoJump) {
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = i;
                        handler.sendMessageDelayed(message, 500);
                    } else {
                        if (vpgTest!=null&&vpgTest.getCurrentItem() == bean.getData().size() - 1) {
                            Toast.makeText(this, "题做完才能交卷，可在答题卡查看未做的题", Toast.LENGTH_LONG).show();
                            autoJump = true;
                            checkAllAnswered();
                        }
                    }
                    return false;
                }
            }
        }
        // Also reached when the bean is null or empty. Every call that finds no unselected
        // question repeats this toast and relabels the end button.
        finished = true;
        Toast.makeText(this, "题已做完，请点击右下角交卷", Toast.LENGTH_LONG).show();
        tv_end.setText("交卷");
        tv_end.setTextColor(getResources().getColor(2131099693));
        return true;
    }

    /**
     * 显示退出对话框
     */
    public final void showExitDialog() {
        // Built once and reused. Because it is not cancelable, only its two buttons close it.
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提醒");
            builder.setMessage("退出不保存做题记录，确定要退出吗?");
            builder.setPositiveButton("确定",new ExitConfirmListener(this));
            builder.setNegativeButton("取消",new ExitCancelListener(this));
            builder.setCancelable(false);
            exitDialog = builder.create();
        }
        // Skips show while the dialog is already visible, so repeated back presses do not stack
        // it.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 显示暂无问题对话框
     */
    public final void showNoQuestionDialog() {
        // Same lazy, non-cancelable pattern as the exit dialog, with a single confirm button.
        if (noQuestionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("通知");
            builder.setMessage("该作业暂时没有题，敬请期待!");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new NoQuestionConfirmListener(this));
            noQuestionDialog = builder.create();
        }
        if (!noQuestionDialog.isShowing()) {
            noQuestionDialog.show();
        }

    }

    /**
     * 显示提交数据对话框
     */
    public final void showSubmitDialog() {
        // Analysis mode only shows a toast. Otherwise the lazily built dialog is reused on each
        // call.
        if (!analysisMode) {
            if (submitDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("您是打算现在交卷吗？");
                builder.setPositiveButton("确定", new SubmitConfirmListener(this));
                builder.setNegativeButton("取消", new SubmitCancelListener(this));
                submitDialog = builder.create();
            }
            submitDialog.show();
        } else {
            Toast.makeText(this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动计时线程
     */
    public final void startTimer() {
        // The thread is created once and started only while it is not alive. onDestroy interrupts
        // it and drops the reference.
        if (timerThread == null) {
            timerThread = new Thread(new TimerRunnable(this));
        }
        if (!timerThread.isAlive()) {
            timerThread.start();
        }
    }

    /**
     * 请求数据
     *
     * @param id 作业id
     */
    public final void getDate(int id) {
        // parseAnswerCard is the static entry that feeds a response string into parseAnswerJson.
        LoadAnswerCardTask task = new LoadAnswerCardTask(this);
        task.load(id, this);
    }

    @Override
    public void initView() {
        // Publishes the static reference used by getActivity and getInstance.
        activity = this;
        Glide.with(BaseApplication.getContext()).load(PrefUtil.getString("img")).into(imgUser);
        // All four drawables take the bounds of baseDrawable's intrinsic size, so they render at
        // the same size. setCompoundDrawables draws with the bounds already set and does not apply
        // them itself.
        baseDrawable = getResources().getDrawable(2131624347);
        baseDrawable.setBounds(0, 0, baseDrawable.getIntrinsicWidth(), baseDrawable.getIntrinsicHeight());
        prevDrawable = getResources().getDrawable(2131624348);
        prevDrawable.setBounds(0, 0, baseDrawable.getIntrinsicWidth(), baseDrawable.getIntrinsicHeight());
        submitDrawable = getResources().getDrawable(2131624303);
        submitDrawable.setBounds(0, 0, baseDrawable.getIntrinsicWidth(), baseDrawable.getIntrinsicHeight());
        nextDrawable = getResources().getDrawable(2131624304);
        nextDrawable.setBounds(0, 0, baseDrawable.getIntrinsicWidth(), baseDrawable.getIntrinsicHeight());
        tv_start.setTextColor(getResources().getColor(2131099755));
        tv_end.setTextColor(getResources().getColor(2131099693));
        tv_start.setCompoundDrawables(prevDrawable, null, null, null);
        tv_end.setCompoundDrawables(null, null, submitDrawable, null);
        // A missing extra yields 0, which skips the data request below.
        id = getIntent().getIntExtra("id", 0);
        String mode = getIntent().getStringExtra("mode");
        // Any "mode" extra means a fresh paper, with doMode true only for "do". No mode opens
        // analysis of an existing paper.
        if (mode != null) {
            if (mode.equals("do")) {
                doMode = true;
            } else {
                doMode = false;
            }
            isNewPaper = true;
            analysisMode = false;
        } else {
            isNewPaper = false;
            analysisMode = true;
        }
        initCardGrid();
        vpgTest.addOnPageChangeListener(new PageChangeListener(this));

        if (id != 0) {
            getDate(id);
        } else {
            Toast.makeText(activity, "亲，暂时还没有题", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initContentView() {
        /*将状态栏的颜色设置为制定色值*/
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(2131099780));
        }
        setContentView(2131492950);
        ButterKnife.bind(this);
        // Wrong and month flags are read here, before initView and parseAnswerJson consult
        // wrongMode.
        wrongMode = getIntent().getBooleanExtra("wrong", false);
        monthMode = getIntent().getBooleanExtra("month", false);
    }

    @Override
    public void onBackPressed() {
        // Leaving a fresh paper goes through the exit dialog, which warns that the answers are not
        // saved. Analysis screens close directly.
        if (isNewPaper) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {

        // Mastery is sent when the screen is destroyed, which is the only call to submitMastery
        // here.
        submitMastery();
        if (timerThread != null) {
            timerThread.interrupt();
        }
        timerThread = null;
        // Cleared so that static lookups stop returning this instance once it is destroyed.
        activity = null;
        super.onDestroy();
    }

    /**
     * 当页面由跳转重启
     *
     * @param intent 启动意图
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the screen for review: clears the finished state, returns to the first page
        // without animation and restores the next label.
        finished = false;
        vpgTest.setCurrentItem(0, false);
        tv_end.setText("下一题");
        wrongMode = intent.getBooleanExtra("wrong", false);
        LogUtil.i("布尔值" + wrongMode);
        // Wrong mode rebuilds the pager adapter with the wrong flag and narrows the card grid to
        // non-right items.
        if (wrongMode) {
            adapter = new QuestionPagerAdapter(getSupportFragmentManager(), bean, true, this);
            vpgTest.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            loadWrongItems();
        }
        // adapter is still null if no data has been parsed yet.
        if (adapter != null) {
            adapter.setReviewMode(true);
            adapter.setJx(true);
        }
        analysisMode = true;
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause");
        resumed = false;
        // Pairs with startTime in onResume, so only visible time is recorded under this label.
        BaseApplication.timeRecorder.endTime();
        super.onPause();
    }

    @Override
    public void onResume() {
        resumed = true;
        BaseApplication.timeRecorder.startTime("做题");
        super.onResume();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case 2131296683:
                onBackPressed();
                break;
            // 上一题
            case 2131297190:
                // The first page is index 0; from there a toast replaces the move.
                if (!loadFailed) {
                    int index = vpgTest.getCurrentItem();
                    int last = 0;
                    if (index > last) {
                        vpgTest.setCurrentItem(index - 1);
                    } else {
                        Toast.makeText(this, "这已经是第一题", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // 下一题，全部做完后为交卷
            case 2131297179:
                // After all questions are answered, this button opens the submit dialog instead of
                // moving.
                if (finished) {
                    showSubmitDialog();
                } else {
                    if (!loadFailed) {
                        int index = vpgTest.getCurrentItem();
                        // The bound comes from unfinishedItems, so in wrong mode it is the wrong
                        // count: with 3 items at index 2 the toast appears.
                        if (index < unfinishedItems.size() - 1) {
                            vpgTest.setCurrentItem(index + 1);
                        } else {
                            Toast.makeText(this, "这已经是最后一题", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // 打开答题卡
            case 2131297130:
                content_card.setVisibility(View.VISIBLE);
                break;
            // 关闭答题卡
            case 2131296435:
                content_card.setVisibility(View.INVISIBLE);
                break;
            // 交卷
            case 2131297704:
                showSubmitDialog();
                break;
            default:
                break;
        }
    }

    public static PlanTestActivity getInstance() {
        return activity;
    }

    @Override
    public void setCurrentItem(int index) {

    }

    /**
     * 解析答题卡数据
     */
    public final void parseAnswerJson(String json) {
        // qtNames is replaced on each parse. The response code is compared as the string "200";
        // any other code shows the server message and sets loadFailed.
        qtNames = new ArrayList<>();
        bean = BaseApplication.getGson().fromJson(json, AnserCardGsonBean.class);
        if (bean.getCode().equals("200")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                LogUtil.i("UserSelect：" + bean.getData().get(0).getUserSelect());
                // Only the first question decides the paper state. A selection other than null,
                // "N" or empty marks the paper as old.
                if (bean.getData().get(0).getUserSelect()!=null && !bean.getData().get(0).getUserSelect().equals("N") && !bean.getData().get(0).getUserSelect().equals("")) {
                    isNewPaper = false;
                } else {
                    isNewPaper = true;
                }
                location.setText("1" + "/" + bean.getData().size());
                location.setVisibility(View.VISIBLE);
                seebar.setMax(bean.getData().size() - 1);

                // Collects distinct question type names in first-seen order: the types A, B, A
                // give [A, B].
                for (int i = 0; i < bean.getData().size(); i++) {
                    boolean hasName = false;
                    for (int j = 0; j < qtNames.size(); j++) {
                        if (qtNames.get(j).equals(bean.getData().get(i).getQt_Name())) {
                            hasName = true;
                        }
                    }
                    if (!hasName) {
                        qtNames.add(bean.getData().get(i).getQt_Name());
                    }
                    // A fresh paper resets every selection to "N". An old paper treats null as "N"
                    // and marks an item right when its selection equals the answer.
                    if (isNewPaper) {
                        bean.getData().get(i).setUserSelect("N");
                    } else {
                        //老试卷
                        if (bean.getData().get(i).getUserSelect() == null) {
                            bean.getData().get(i).setUserSelect("N");
                        }
                        if (bean.getData().get(i).getUserSelect().equals(bean.getData().get(i).getT_Anser())) {
                            bean.getData().get(i).setRight(true);
                        }
                    }
                }
                // Wrong mode narrows the card grid through loadWrongItems; otherwise all questions
                // are appended and the total is shown.
                if (wrongMode) {
                    vpgTest.setAdapter(adapter);
                    loadWrongItems();
                } else {
                    unfinishedItems.addAll(bean.getData());
                    testcount.setText("共" + unfinishedItems.size() + "题");
                    cardAdapter.notifyDataSetChanged();
                }
                // Analysis and review flags follow !isNewPaper. A fresh paper also starts the
                // timer and shows the clock in place of the title.
                adapter = new QuestionPagerAdapter(getSupportFragmentManager(), bean, wrongMode, this);
                adapter.setJx(!isNewPaper);
                adapter.setReviewMode(!isNewPaper);
                if (isNewPaper) {
                    adapter.setJx(false);
                    startTimer();
                    linTime.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    linTime.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    adapter.setJx(true);
                }
                vpgTest.setAdapter(adapter);
            } else {
                loadFailed = true;
                showNoQuestionDialog();
            }
        } else {
            loadFailed = true;
            Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The static helpers below let the listener, task, handler and timer classes read and set this
     * activity's fields. Each setter returns the value it stored.
     */
    public static boolean setAnalysisMode(PlanTestActivity planTestActivity, boolean analysisMode) {
        planTestActivity.analysisMode = analysisMode;
        return analysisMode;
    }

    public static boolean setNewPaper(PlanTestActivity planTestActivity, boolean newPaper) {
        planTestActivity.isNewPaper = newPaper;
        return newPaper;
    }

    @Override
    public void onMasteryChanged(int position, int mastery) {
        // Marks the change so that submitMastery sends the levels when the screen is destroyed.
        masteryChanged = true;
        bean.getData().get(position).setMasteryLevel(mastery);
    }

    public static void showElapsedTime(PlanTestActivity planTestActivity, int timer) {
        planTestActivity.updateTimeViews(timer);
    }

    public static RelativeLayout.LayoutParams setCardLayoutParams(PlanTestActivity planTestActivity, RelativeLayout.LayoutParams cardLayoutParams) {
        planTestActivity.cardLayoutParams = cardLayoutParams;
        return cardLayoutParams;
    }

    public static RelativeLayout.LayoutParams getCardLayoutParams(PlanTestActivity planTestActivity) {
        return planTestActivity.cardLayoutParams;
    }

    public static void parseAnswerCard(PlanTestActivity planTestActivity, String json) {
        planTestActivity.parseAnswerJson(json);
    }

    public static void triggerSubmit(PlanTestActivity planTestActivity) {
        planTestActivity.submitTest();
    }

    public static Drawable getBaseDrawable(PlanTestActivity planTestActivity) {
        return planTestActivity.baseDrawable;
    }

    @Override
    public void onAnswerSelected(int position, String select, boolean male) {
        // A non-null selection is stored, and the item is right only when it equals the answer. A
        // null selection with male false flags the item as jx.
        if (select != null) {
            bean.getData().get(position).setUserSelect(select);
            if (select.equals(bean.getData().get(position).getT_Anser())) {
                bean.getData().get(position).setRight(true);
            } else {
                bean.getData().get(position).setRight(false);
            }
        } else {
            if (!male) {
                bean.getData().get(position).setJx(true);
            }
        }
        // Every callback marks the item selected, refreshes the grid and runs the completion
        // check.
        bean.getData().get(position).setSelect(true);
        cardAdapter.notifyDataSetChanged();
        checkAllAnswered();
    }

    /**
     * 根据时间更新时间view
     *
     * @param timer 计时器
     */
    public final void updateTimeViews(int timer) {
        // timer counts seconds: 3725 gives 1 hour, 3725/60%60 = 2 minutes and 3725%60 = 5 seconds.
        int hour = timer / 3600;
        int minute = timer / 60 % 60;
        int second = timer % 60;
        this.hour.setText(TimeFormatUtil.format(hour));
        min.setText(TimeFormatUtil.format(minute));
        this.second.setText(TimeFormatUtil.format(second));
    }

    public static Drawable getNextDrawable(PlanTestActivity activity) {
        return activity.nextDrawable;
    }

    public static Drawable getSubmitDrawable(PlanTestActivity activity) {
        return activity.submitDrawable;
    }

    public static boolean isFinished(PlanTestActivity activity) {
        return activity.finished;
    }

    public static Handler getHandler(PlanTestActivity activity) {
        return activity.handler;
    }

    public static int increaseUseTime(PlanTestActivity activity) {
        // Post-increment returns the old value: with useTime 10 it returns 10 and leaves 11.
        return activity.useTime++;
    }

    public static int getUseTime(PlanTestActivity activity) {
        return activity.useTime;
    }

    public static boolean isResumed(PlanTestActivity activity) {
        return activity.resumed;
    }

    public static boolean isAnalysisMode(PlanTestActivity activity) {
        return activity.analysisMode;
    }

    public static AnserCardGsonBean getBean(PlanTestActivity activity) {
        return activity.bean;
    }

    public static Drawable getPrevDrawable(PlanTestActivity activity) {
        return activity.prevDrawable;
    }

    /**
     * Returns the same list the card grid adapter was given, as a raw type.
     */
    public static ArrayList getUnfinishedItems(PlanTestActivity activity) {
        return activity.unfinishedItems;
    }
}
