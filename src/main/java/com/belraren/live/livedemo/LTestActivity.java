/*
 * Runs one test paper as a full-screen quiz. loadPaper fetches an answer card, either the saved
 * result when reviewing or the paper itself, and onCardLoaded parses it into answerCard.
 * answerCard then drives a ViewPager of question pages and a grid of numbered cells. The page
 * adapter reports answers and mastery stars back through the AnswerCallback methods, which update
 * the shared beans and re-check whether every question has been answered. A background thread
 * posts one-second ticks to timerHandler for the on-screen clock. submitAnswers sends either a
 * save-and-exit or a final submission, and onDestroy posts any changed mastery levels.
 */
package com.belraren.live.livedemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.bean.json.SubStarJson;
import com.belraren.bean.json.SubmitTestJson;
import com.belraren.view.SeekView;

import app.common.adapter.CommonAdapter;
import app.shell.BaseActivity;
import core.common.ui.pager.QuestionPagerAdapter;
import app.core.callback.AnswerCallback;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class LTestActivity extends BaseActivity implements AnswerCallback {
    /**
     * Set in initView and cleared in onDestroy. The timer thread keeps looping only while
     * getInstance() returns non-null, so clearing this field is what ends that thread.
     */
    private static LTestActivity activeInstance;
    @BindView(R.id.min)
    TextView min;
    @BindView(R.id.vpg_test)
    ViewPager vpgTest;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.testcount)
    TextView testcount;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.sub_test)
    TextView sub_test;
    @BindView(R.id.cardcontent)
    RelativeLayout cardcontent;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.gv_card)
    GridView gv_card;
    @BindView(R.id.content_card)
    RelativeLayout content_card;
    @BindView(R.id.seebar)
    SeekView seebar;
    @BindView(R.id.re_thumb)
    RelativeLayout re_thumb;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.re_next)
    RelativeLayout reNext;
    @BindView(R.id.re_pre)
    RelativeLayout rePre;
    @BindView(R.id.re_card)
    RelativeLayout reCard;
    /**
     * Created in onCardLoaded once the card is parsed. The redo branch of onNewIntent uses it
     * directly, so that branch expects a card to have been loaded first.
     */
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Cached on the first page change that moves the thumb, then reused with only leftMargin
     * changed.
     */
    private LayoutParams thumbLayoutParams;
    /**
     * All four button drawables get the intrinsic bounds of drawableStartNormal, so swapping them
     * on tv_start or tv_end keeps the same size.
     */
    private Drawable drawableStartFirst;
    private Drawable drawableStartNormal;
    private Drawable drawableEndNext;
    private Drawable drawableEndSubmit;
    private CommonAdapter<AnserCardGsonBean.DataBean> cardAdapter;
    private ArrayList<SubmitTestJson.AnswerSheetsBean> answerSheets;
    /**
     * Holds the state of every question: selection, right flag, select flag and mastery level. The
     * questions list holds the same bean objects, so edits made here show in the card grid after
     * notifyDataSetChanged.
     */
    private AnserCardGsonBean answerCard;
    /**
     * Taken from the "id" extra. 0 means no paper: a toast is shown and nothing is requested.
     */
    private int paperId;
    /**
     * Counted only by ticks that arrive while resumed, and sent as the use time on submission.
     */
    private int elapsedSeconds;
    /**
     * Set when the load returns an error code or an empty list; it disables the previous and next
     * buttons.
     */
    private boolean blocked = false;
    private AlertDialog exitDialog;
    private AlertDialog submitDialog;
    private AlertDialog noQuestionDialog;
    private AlertDialog continueDialog;
    /**
     * When true, confirmSubmit refuses to submit and each tick shows the title instead of the
     * clock.
     */
    private boolean readOnly = false;
    private ArrayList<String> qtNames = new ArrayList<>();
    private boolean redoMode;   //重新做一遍
    private boolean analysisMode;
    private boolean wrongMode;
    /**
     * Index of the first question with no selection in a saved attempt; the continue button of the
     * continue dialog jumps here.
     */
    private int firstUnansweredIndex = 0;
    private Thread timerThread;
    // what: 1 = timer tick, 2 = go to the next question, 3 = jump to the question in obj
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!readOnly) {
                        linTime.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.INVISIBLE);
                        // Ticks keep coming while the screen is paused, but they only advance the
                        // clock while resumed, so time in the background is not counted.
                        if (resumed) {
                            elapsedSeconds++;
                            updateTimeView(elapsedSeconds);
                        }
                    } else {
                        linTime.setVisibility(View.INVISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Goes through the next button's click handler, so the same allAnswered and
                    // blocked rules apply.
                    reNext.callOnClick();
                    break;
                case 3:
                    // obj is the boxed Integer index posted by checkAllSelected.
                    int index = (int) msg.obj;
                    vpgTest.setCurrentItem(index);
                    break;
            }
            return false;
        }
    });
    private String extId;
    /**
     * Backs the card grid, the "n/total" label and the upper bound for the next button. It holds
     * every question normally, and only the wrongly answered ones after refreshWrongQuestions.
     */
    private ArrayList<AnserCardGsonBean.DataBean> questions = new ArrayList<>();
    private boolean resumed = false;
    private boolean submitting;
    private boolean allAnswered = false;
    /**
     * Becomes true after the first "not finished" toast on the last page. From then on, each
     * unfinished check jumps to the first unanswered question instead of showing the toast.
     */
    private boolean showUnfinishedHint = false;
    /**
     * Set by onMasteryChanged; onDestroy posts mastery levels only when it is true.
     */
    private boolean masteryChanged;

    /**
     * Returns null before initView runs and after onDestroy.
     */
    public static LTestActivity getInstance() {
        return activeInstance;
    }

    public static LTestActivity getCurrentInstance() {
        return activeInstance;
    }

    @Override
    public void initLayout() {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.x_back));
        }
        setContentView(R.layout.activity_ltest);
        ButterKnife.bind(this);
        // Wrong mode implies analysis mode, analysis mode implies readOnly, and redo mode then
        // forces readOnly back to false. Example: jx=false, wrong=true, isRedo=true gives
        // analysisMode=true, wrongMode=true, readOnly=false.
        analysisMode = getIntent().getBooleanExtra("jx", false);
        wrongMode = getIntent().getBooleanExtra("wrong", false);
        if (!analysisMode && wrongMode) {
            analysisMode = true;
        }
        if (analysisMode) {
            readOnly = true;
        }
        redoMode = getIntent().getBooleanExtra("isRedo", false);
        if (redoMode) {
            readOnly = false;
        }
    }

    @Override
    public void initView() {
        activeInstance = this;
        Glide.with(BaseApplication.getContext()).load(PrefsUtil.getString("img")).into(imgUser);
        drawableStartNormal = getResources().getDrawable(R.drawable.sel_start);
        drawableStartNormal.setBounds(0, 0, drawableStartNormal.getIntrinsicWidth(), drawableStartNormal.getIntrinsicHeight());
        drawableStartFirst = getResources().getDrawable(R.drawable.sel_start_first);
        drawableStartFirst.setBounds(0, 0, drawableStartNormal.getIntrinsicWidth(), drawableStartNormal.getIntrinsicHeight());
        drawableEndSubmit = getResources().getDrawable(R.drawable.sub_test);
        drawableEndSubmit.setBounds(0, 0, drawableStartNormal.getIntrinsicWidth(), drawableStartNormal.getIntrinsicHeight());
        drawableEndNext = getResources().getDrawable(R.drawable.next_question);
        drawableEndNext.setBounds(0, 0, drawableStartNormal.getIntrinsicWidth(), drawableStartNormal.getIntrinsicHeight());
        tv_start.setTextColor(getResources().getColor(R.color.mainthemecolor));
        tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
        // Starts the buttons in the look of the first page.
        tv_start.setCompoundDrawables(drawableStartFirst, null, null, null);
        tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);

        paperId = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        initCardGrid();
        vpgTest.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the "n/total" label in step, then picks button looks for four cases: a
                // single question, the first page, the last page, and any page in between. On a
                // single or last page, the end button shows submit only once allAnswered is set.
                // Example: page index 2 of 3 questions gives "3/3" and the last-page look.
                super.onPageSelected(position);
                int test = position + 1;
                if (questions != null) {
                    location.setText(test + "/" + questions.size());
                }
                if (questions.size() == 1) {
                    tv_start.setCompoundDrawables(drawableStartFirst, null, null, null);
                    tv_start.setTextColor(getResources().getColor(R.color.mainthemecolor));
                    if (allAnswered) {
                        tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
                        tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);
                    } else {
                        tv_end.setTextColor(getResources().getColor(R.color.mainthemecolor));
                        tv_end.setCompoundDrawables(null, null, drawableEndNext, null);
                    }
                } else if (position == 0) {
                    tv_start.setTextColor(getResources().getColor(R.color.mainthemecolor));
                    tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
                    tv_start.setCompoundDrawables(drawableStartFirst, null, null, null);
                    tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);
                } else if (position == questions.size() - 1) {
                    tv_start.setCompoundDrawables(drawableStartNormal, null, null, null);
                    tv_start.setTextColor(getResources().getColor(R.color.windowcolor));
                    if (allAnswered) {
                        tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
                        tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);
                    } else {
                        tv_end.setTextColor(getResources().getColor(R.color.mainthemecolor));
                        tv_end.setCompoundDrawables(null, null, drawableEndNext, null);
                    }
                } else {
                    tv_start.setTextColor(getResources().getColor(R.color.windowcolor));
                    tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
                    tv_start.setCompoundDrawables(drawableStartNormal, null, null, null);
                    tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);
                }
                // With one question the seek bar max is 0, so the thumb stays where it is.
                // Otherwise it moves to the offset the seek bar computes for this position.
                if (questions.size() > 1) {
                    int offset = seebar.positionToOffset(position);
                    if (thumbLayoutParams == null) {
                        thumbLayoutParams = (LayoutParams) re_thumb.getLayoutParams();
                    }
                    thumbLayoutParams.leftMargin = offset;
                    re_thumb.setLayoutParams(thumbLayoutParams);
                }
            }
        });

        if (paperId != 0) {
            loadPaper(paperId);
        } else {
            Toast.makeText(activeInstance, "亲，暂时还没有题", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair reloads the paper; every other result just goes
        // to the superclass.
        if (requestCode == 110 && resultCode == 8) {
            loadPaper(paperId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Outside analysis mode, leaving asks whether to save progress. In analysis mode the
        // screen closes at once.
        if (!analysisMode) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before answerCard or the instance is dropped, because reportMastery reads
        // answerCard.
        reportMastery();
        if (timerThread != null) {
            // The interrupt ends the thread's sleep early. The loop exits when it next checks
            // getInstance(), which is cleared just below.
            timerThread.interrupt();
        }
        timerThread = null;
        activeInstance = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the loaded card for a new mode. Progress and the end-button label ("next
        // question") are reset first, then the mode flags are rebuilt with the same rules as
        // initLayout.
        allAnswered = false;
        vpgTest.setCurrentItem(0, false);
        tv_end.setText("下一题");
        analysisMode = intent.getBooleanExtra("jx", false);
        wrongMode = intent.getBooleanExtra("wrong", false);
        if (!analysisMode && wrongMode) {
            analysisMode = true;
        }
        redoMode = intent.getBooleanExtra("isRedo", false);
        if (analysisMode) {
            readOnly = true;
        }
        if (redoMode) {
            readOnly = false;
        }
        LogUtil.log("布尔值" + wrongMode);
        if (wrongMode) {
            // Builds a fresh adapter over the same answerCard with the wrong-only flag set, then
            // narrows the questions list to beans whose right flag is false.
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), answerCard, true, this);
            vpgTest.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            refreshWrongQuestions();
            if (pagerAdapter != null) {
                pagerAdapter.setReviewMode(true);
                pagerAdapter.setAnalysisMode(true);
            }
            readOnly = true;
        } else if (redoMode) {
            // Clears both the selection and the select flag of every question. checkAllSelected
            // then sees nothing answered and the grid shows plain cells.
            for (int i = 0; i < answerCard.getData().size(); i++) {
                answerCard.getData().get(i).setUserSelect("N");
                answerCard.getData().get(i).setSelect(false);
            }
            pagerAdapter.setAnalysisMode(false);
            pagerAdapter.notifyDataSetChanged();
            vpgTest.setCurrentItem(0);
        } else if (analysisMode) {
            if (pagerAdapter != null) {
                pagerAdapter.setReviewMode(true);
                pagerAdapter.setAnalysisMode(true);
            }
            readOnly = true;
        }
    }

    @Override
    protected void onPause() {
        LogUtil.log("onPause");
        // Stops the clock from counting and flushes the recording that onResume started.
        resumed = false;
        BaseApplication.netHelper.flushRecord();
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumed = true;
        BaseApplication.netHelper.startRecording("做题", String.valueOf(paperId));
        super.onResume();
    }

    @OnClick({R.id.re_next, R.id.re_pre, R.id.sub_test, R.id.img_back, R.id.re_card, R.id.cardcontent})
    public void onViewClicked(View view) {
        // Each case holds the resource id of the view named in its comment.
        switch (view.getId()) {
            case 2131297328: // re_next, as LTestActivity_ViewBinding finds it
                // Once every question is answered, the next button acts as the submit button.
                if (allAnswered) {
                    confirmSubmit();
                } else if (!blocked) {
                    int current = vpgTest.getCurrentItem();
                    // Example: with 5 questions on index 4, the toast "this is already the last
                    // question" appears instead of a page change.
                    if (current < questions.size() - 1) {
                        vpgTest.setCurrentItem(++current);
                    } else {
                        Toast.makeText(this, "这已经是最后一题", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2131297878: // sub_test, as LTestActivity_ViewBinding finds it
                confirmSubmit();
                break;
            case 2131297343: // re_pre, as LTestActivity_ViewBinding finds it
                if (!blocked) {
                    int current = vpgTest.getCurrentItem();
                    if (current > 0) {
                        vpgTest.setCurrentItem(--current);
                    } else {
                        Toast.makeText(this, "这已经是第一题", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2131296726: // img_back, as LTestActivity_ViewBinding finds it
                onBackPressed();
                break;
            case 2131297272: // re_card, as LTestActivity_ViewBinding finds it
                content_card.setVisibility(View.VISIBLE);
                break;
            case 2131296415: // cardcontent, as LTestActivity_ViewBinding finds it
                content_card.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Parses the server body and prepares every question before any adapter sees the data. A body
     * code other than "200" or an empty list sets blocked and shows a toast or dialog. Outside
     * analysis and redo, an empty ext means a fresh attempt and turns on redo mode; a non-empty
     * ext offers to continue the saved attempt.
     */
    private void onCardLoaded(String body) {
        qtNames = new ArrayList<>();
        answerCard = BaseApplication.getGson().fromJson(body, AnserCardGsonBean.class);
        extId = answerCard.getExt();
        if (answerCard.getCode().equals("200")) {
            if (answerCard.getData() != null && answerCard.getData().size() > 0) {
                LogUtil.log("UserSelect：" + answerCard.getData().get(0).getUserSelect());
                if (!analysisMode && !redoMode) {
                    if (TextUtils.isEmpty(extId)) {
                        redoMode = true;
                    } else {
                        showContinueDialog();
                    }
                }
                location.setText("1/" + answerCard.getData().size());
                location.setVisibility(View.VISIBLE);
                // Positions run from 0 to size-1, so 10 questions give a max of 9.
                seebar.setMax(answerCard.getData().size() - 1);
                boolean foundUnanswered = false;
                for (int i = 0; i < answerCard.getData().size(); i++) {
                    // Only applies when a saved attempt exists. The index of the first unanswered
                    // question (selection null or "N") is recorded, and later questions don't
                    // replace it.
                    if (!TextUtils.isEmpty(extId) && !foundUnanswered) {
                        if (answerCard.getData().get(i).getUserSelect() == null || answerCard.getData().get(i).getUserSelect().equals("N")) {
                            firstUnansweredIndex = i;
                            foundUnanswered = true;
                        }
                    }
                    // Collects distinct question-type names in order of first appearance. Example:
                    // types A, A, B give [A, B].
                    boolean isRepeat = false;
                    for (int j = 0; j < qtNames.size(); j++) {
                        if (qtNames.get(j).equals(answerCard.getData().get(i).getQt_Name())) {
                            isRepeat = true;
                        }
                    }
                    if (!isRepeat) {
                        qtNames.add(answerCard.getData().get(i).getQt_Name());
                    }
                    // Redo wipes every selection to "N". Otherwise a null selection becomes "N",
                    // so the later equals calls and the grid never see null, and a question is
                    // marked right when its selection equals T_Anser.
                    if (redoMode) {
                        answerCard.getData().get(i).setUserSelect("N");
                    } else {
                        if (answerCard.getData().get(i).getUserSelect() == null) {
                            answerCard.getData().get(i).setUserSelect("N");
                        }
                        if (answerCard.getData().get(i).getUserSelect().equals(answerCard.getData().get(i).getT_Anser())) {
                            answerCard.getData().get(i).setRight(true);
                        }
                    }
                }
                // In wrong mode only the wrongly answered questions are listed. Otherwise the
                // whole card is appended to questions and the grid is refreshed.
                if (wrongMode) {
                    vpgTest.setAdapter(pagerAdapter);
                    refreshWrongQuestions();
                } else {
                    questions.addAll(answerCard.getData());
                    testcount.setText("共" + questions.size() + "题");
                    cardAdapter.notifyDataSetChanged();
                }
                // Built after the selections are normalised, so the question pages read "N" rather
                // than null.
                pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), answerCard, wrongMode, this);
                if (analysisMode) {
                    pagerAdapter.setAnalysisMode(analysisMode);
                    linTime.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    // The clock runs only when answering, not when viewing analysis.
                    startTimer();
                    linTime.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                }
                vpgTest.setAdapter(pagerAdapter);
            } else {
                blocked = true;
                showNoQuestionDialog();
            }
        } else {
            blocked = true;
            Toast.makeText(this, "" + answerCard.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds questions from answerCard with only the beans whose right flag is false. It then
     * updates the count, the "1/n" label and the seek bar range to match. A single wrong question
     * gets the single-page button look right away.
     */
    private void refreshWrongQuestions() {
        questions.clear();
        for (int i = 0; i < answerCard.getData().size(); i++) {
            if (!answerCard.getData().get(i).isRight()) {
                questions.add(answerCard.getData().get(i));
            }
        }
        if (questions.size() == 1) {
            tv_start.setCompoundDrawables(drawableStartFirst, null, null, null);
            tv_start.setTextColor(getResources().getColor(R.color.mainthemecolor));
            if (allAnswered) {
                tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
                tv_end.setCompoundDrawables(null, null, drawableEndSubmit, null);
            } else {
                tv_end.setTextColor(getResources().getColor(R.color.mainthemecolor));
                tv_end.setCompoundDrawables(null, null, drawableEndNext, null);
            }
        }
        testcount.setText("共" + questions.size() + "题");
        location.setText("1/" + questions.size());
        seebar.setMax(questions.size() - 1);
        testcount.setText("共" + questions.size() + "题");
        cardAdapter.notifyDataSetChanged();

    }

    /**
     * Example: 3725 seconds gives hour 1, minute 62 % 60 = 2 and second 5, each passed through
     * TimeUtil.padTwo.
     */
    private void updateTimeView(int elapsedSeconds) {
        int hour = elapsedSeconds / 3600;
        int minute = elapsedSeconds / 60 % 60;
        int second = elapsedSeconds % 60;
        this.hour.setText(TimeUtil.padTwo(hour));
        min.setText(TimeUtil.padTwo(minute));
        this.second.setText(TimeUtil.padTwo(second));
    }

    @Override
    public void onAnswerChanged(int index, String answer, boolean userModified) {
        if (answer != null) {
            answerCard.getData().get(index).setUserSelect(answer);
            if (answer.equals(answerCard.getData().get(index).getT_Anser())) {
                answerCard.getData().get(index).setRight(true);
            } else {
                answerCard.getData().get(index).setRight(false);
            }
        } else {
            if (!userModified) {
                answerCard.getData().get(index).setJx(true);
            }
        }
        answerCard.getData().get(index).setSelect(true);
        cardAdapter.notifyDataSetChanged();
        checkAllSelected();
    }

    private void initCardGrid() {
        // Cells are numbered position + 1. "N" draws a plain cell. For correct answers longer than
        // one character after trimming, a set Jx flag shows right or wrong by equality, and
        // otherwise the neutral do_card look. Shorter answers show right or wrong directly.
        // Example: answer "AB", selection "AB", Jx false gives do_card.
        cardAdapter = new CommonAdapter<AnserCardGsonBean.DataBean>(questions, R.layout.item_card) {
            @Override
            public void convert(ViewHolder holder, AnserCardGsonBean.DataBean dataBean) {
                holder.setText(R.id.txt_t, (CharSequence) String.valueOf(holder.getPosition() + 1));
                if (dataBean.getUserSelect().equals("N")) {
                    holder.setTextColor(R.id.txt_t, BaseApplication.getContext().getResources().getColor(R.color.smalltextcolor));
                    holder.setBackgroundResource(R.id.txt_t, R.drawable.normal_card);
                } else {
                    if (dataBean.getT_Anser() != null && dataBean.getT_Anser().trim().length() > 1) {
                        if (dataBean.isJx()) {
                            if (dataBean.getUserSelect().equals(dataBean.getT_Anser())) {
                                holder.setTextColor(R.id.txt_t, Color.WHITE);
                                holder.setBackgroundResource(R.id.txt_t, R.drawable.right_card);
                            } else {
                                holder.setTextColor(R.id.txt_t, Color.WHITE);
                                holder.setBackgroundResource(R.id.txt_t, R.drawable.re_jx);
                            }
                        } else {
                            holder.setTextColor(R.id.txt_t, Color.WHITE);
                            holder.setBackgroundResource(R.id.txt_t, R.drawable.do_card);
                        }
                    } else {
                        if (dataBean.getUserSelect().equals(dataBean.getT_Anser())) {
                            holder.setTextColor(R.id.txt_t, Color.WHITE);
                            holder.setBackgroundResource(R.id.txt_t, R.drawable.right_card);
                        } else {
                            holder.setTextColor(R.id.txt_t, Color.WHITE);
                            holder.setBackgroundResource(R.id.txt_t, R.drawable.re_jx);
                        }
                    }
                }
            }
        };
        gv_card.setAdapter(cardAdapter);
        gv_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap jumps the pager to that grid position and hides the card overlay.
                vpgTest.setCurrentItem(position);
                content_card.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Scans answerCard, not the filtered list, for the first question whose select flag is false,
     * and returns false on finding one. If the hint was already shown, it posts message 3 to jump
     * there after 500 ms. Otherwise it acts only on the last page: it toasts, sets the hint flag
     * and calls itself once, so that call schedules the jump. Example: 5 questions, index 2
     * unselected, on index 4, gives a toast and then a jump to index 2.
     */
    private boolean checkAllSelected() {
        if (answerCard != null) {
            if (answerCard.getData().size() > 0) {
                for (int i = 0; i < answerCard.getData().size(); i++) {
                    if (!answerCard.getData().get(i).isSelect()) {
                        if (showUnfinishedHint) {
                            Message message = Message.obtain();
                            message.what = 3;
                            message.obj = i;
                            timerHandler.sendMessageDelayed(message, 500);
                        } else {
                            if (vpgTest != null && vpgTest.getCurrentItem() == answerCard.getData().size() - 1) {
                                Toast.makeText(this, "题做完才能交卷，可在答题卡查看未做的题", Toast.LENGTH_LONG).show();
                                showUnfinishedHint = true;
                                checkAllSelected();
                            }
                        }
                        return false;
                    }
                }
            }
        }
        // Reached when nothing is unselected, or when answerCard is null or empty. It flags
        // completion and relabels the end button "交卷" (submit).
        allAnswered = true;
        Toast.makeText(this, "题已做完，请点击右下角交卷", Toast.LENGTH_LONG).show();
        tv_end.setText("交卷");
        tv_end.setTextColor(getResources().getColor(R.color.windowcolor));
        return true;
    }

    private void showExitDialog() {
        // Built once and reused; the isShowing check keeps a second tap from stacking another
        // copy.
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提醒");
            builder.setMessage("您还没有交卷,要选择保存后下次继续做题吗?");
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saves with state 0; the screen finishes only after a successful response.
                    submitAnswers(0);
                }
            });
            builder.setNegativeButton("直接退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            exitDialog = builder.create();
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void showNoQuestionDialog() {
        if (noQuestionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("通知");
            builder.setMessage("该作业暂时没有题，敬请期待!");
            // Not cancelable, so the only way out is the button, which closes the screen.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            noQuestionDialog = builder.create();
        }
        if (!noQuestionDialog.isShowing()) {
            noQuestionDialog.show();
        }
    }

    private void showContinueDialog() {
        if (continueDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("通知");
            builder.setMessage("之前习题未做完，是否继续做");
            builder.setCancelable(false);
            builder.setPositiveButton("继续做", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resumes at the first question found unanswered when the card was parsed.
                    vpgTest.setCurrentItem(firstUnansweredIndex);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("重新做", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starting over resets every selection to "N", turns analysis off on the pages
                    // and returns to the first question.
                    if (answerCard != null) {
                        for (int i = 0; i < answerCard.getData().size(); i++) {
                            answerCard.getData().get(i).setUserSelect("N");
                        }
                        if (pagerAdapter != null) {
                            pagerAdapter.setAnalysisMode(false);
                            pagerAdapter.notifyDataSetChanged();
                            vpgTest.setCurrentItem(0);
                        }
                    }
                }
            });
            continueDialog = builder.create();
        }
        if (!continueDialog.isShowing()) {
            continueDialog.show();
        }
    }

    private void confirmSubmit() {
        // Read-only screens only toast "this is analysis mode, cannot submit".
        if (!readOnly) {
            if (submitDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("您是打算现在交卷吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows the loading overlay; the submit response hides it again, whatever
                        // its outcome.
                        reLoad.setVisibility(View.VISIBLE);
                        submitAnswers(1);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                submitDialog = builder.create();
            }
            submitDialog.show();
        } else {
            Toast.makeText(this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The thread is created once, and start is skipped while it is still running. It posts a tick
     * (what = 1) to the main-thread handler about once a second.
     */
    private void startTimer() {
        if (timerThread == null) {
            timerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (getInstance() != null) {
                        timerHandler.sendEmptyMessage(1);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        if (!timerThread.isAlive()) {
            timerThread.start();
        }
    }

    /**
     * Posts one entry per question with its id and mastery level, but only after a mastery change
     * and when the card's tip is non-empty. The tip is parsed with Integer.parseInt with no catch
     * here, so it must hold a decimal integer, such as the record id stored after a successful
     * final submit.
     */
    private void reportMastery() {
        if (masteryChanged) {
            if (answerCard != null && !TextUtils.isEmpty(answerCard.getTip())) {
                if (answerCard.getData().size() > 0) {
                    List<SubStarJson.KnowledgesBean> beanList = new ArrayList<>();
                    for (int i = 0; i < answerCard.getData().size(); i++) {
                        SubStarJson.KnowledgesBean bean = new SubStarJson.KnowledgesBean();
                        bean.setQid(answerCard.getData().get(i).getT_QID());
                        bean.setMasteryLevel(answerCard.getData().get(i).getMasteryLevel());
                        beanList.add(bean);
                    }
                    SubStarJson subStarJson = new SubStarJson();
                    subStarJson.setKnowledges(beanList);
                    subStarJson.setRid(Integer.parseInt(answerCard.getTip()));
                    // The response is not read.
                    new ResponseCallback() {
                        @Override
                        public void onResponse(HttpClient.HttpResponse response, boolean success) {
                        }
                    }.postMastery(BaseApplication.getGson().toJson(subStarJson));
                }
            }
        }
    }

    /**
     * state 0 saves progress and closes the screen; state 1 is the final submission. One sheet
     * entry is built per question of the whole card, even in wrong mode. A non-numeric extId is
     * caught and leaves rid unset.
     */
    private void submitAnswers(int state) {
        answerSheets = new ArrayList<>();
        if (answerCard != null && answerCard.getData() != null) {
            for (int i = 0; i < answerCard.getData().size(); i++) {
                SubmitTestJson.AnswerSheetsBean sheetsBean = new SubmitTestJson.AnswerSheetsBean();
                sheetsBean.setIndex(i);
                sheetsBean.setQid(answerCard.getData().get(i).getT_QID());
                sheetsBean.setUserSelect(answerCard.getData().get(i).getUserSelect());
                sheetsBean.setRightOption(answerCard.getData().get(i).getT_Anser());
                sheetsBean.setMasteryLevel(answerCard.getData().get(i).getMasteryLevel());
                LogUtil.log("星星:" + sheetsBean.getMasteryLevel());
                answerSheets.add(sheetsBean);
            }
            SubmitTestJson submitTestJson = new SubmitTestJson();
            submitTestJson.setId(paperId);
            if (!TextUtils.isEmpty(extId)) {
                try {
                    submitTestJson.setRid(Integer.parseInt(extId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            submitTestJson.setComplete(state);
            submitTestJson.setUseTime(elapsedSeconds);
            submitTestJson.setAnswerSheets(answerSheets);
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    reLoad.setVisibility(View.INVISIBLE);
                    // Requires both an HTTP 200 and a body code of "200"; any other result only
                    // hides the loading overlay.
                    if (success && response.getCode() == 200) {
                        SubmitTestGsonBean submitTestGsonBean = BaseApplication.getGson().fromJson(response.getBody(), SubmitTestGsonBean.class);
                        if (submitTestGsonBean.getCode().equals("200")) {
                            submitting = false;
                            readOnly = true;
                            // After a final submit the screen becomes analysis-only and returns
                            // result 1. The new record id is stored as the tip for reportMastery,
                            // and the result screen opens with the returned data and the paper id.
                            if (state == 1) {
                                analysisMode = true;
                                setResult(1);
                                answerCard.setTip(String.valueOf(submitTestGsonBean.getData().getId()));
                                Intent intent = new Intent(LTestActivity.this, LRecordActivity.class);
                                intent.putExtra("bean", submitTestGsonBean.getData());
                                intent.putExtra("id", paperId);
                                startActivity(intent);
                            }
                            if (state == 0) {
                                finish();
                            }
                        }
                    }
                }
            }.postSubmit(BaseApplication.getGson().toJson(submitTestJson));
        } else {
            Toast.makeText(activeInstance, "无法提交", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Analysis and wrong modes request the saved result; otherwise the paper itself is requested.
     * Both paths pass the body to onCardLoaded only on an HTTP 200; any other response leaves the
     * screen unchanged.
     */
    private void loadPaper(int paperId) {
        if (analysisMode || wrongMode) {
            LogUtil.log("从结果查看解析或错题");
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    if (success && response.getCode() == 200) {
                        onCardLoaded(response.getBody());
                    }
                }
            }.requestResult(paperId, this);
        } else {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    if (success && response.getCode() == 200) {
                        onCardLoaded(response.getBody());
                    }
                }
            }.requestPaper(paperId, this);
        }
    }

    @Override
    public void onMasteryChanged(int index, int masteryLevel) {
        masteryChanged = true;
        answerCard.getData().get(index).setMasteryLevel(masteryLevel);
    }

    @Override
    public void onQuestionViewed(int index) {
    }

}
