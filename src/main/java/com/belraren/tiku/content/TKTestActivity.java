/*
 * Runs a question-paging screen that fetches a question set from one of five request paths chosen
 * by the intent's "type" extra, fills answerCards from the reply in handleAnswerCard, and shows
 * one card per ViewPager page through TestPagerAdapter and TestPresenter. onAnswerSelected writes
 * each choice into answerCards and keeps rightAnswers/rightCards in step. submitExam and
 * uploadErrorList turn that shared state into Gson JSON for the server. The field time holds
 * seconds left when ExamTime is given, or seconds used otherwise; a TimerRunnable thread updates
 * it and showTime formats it, while setJx switches to analysis mode and sets it to -1. Audio
 * questions share one player keyed by currentAudioUrl, and question snapshots are drawn into
 * helpBitmap for sharing. onDestroy saves or uploads results depending on TYPE, stops the timer
 * thread and releases the player.
 */
package com.belraren.tiku.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.TestScoreBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.tikubean.ExaminationData;
import com.belraren.bean.tikubean.OptionBean;
import com.belraren.bean.tikubean.SubExamJson;
import com.belraren.bean.tikubean.TestAnalyseBean;
import com.belraren.bean.tikubean.UpdateListBean;
import com.belraren.tiku.fragment.TikuTestFragment;
import com.google.gson.Gson;

import app.main.base.BaseActivity;
import app.main.exam.PageHelper;
import app.main.exam.TaskRunner;
import app.main.exam.TestPresenter;
import app.main.exam.adapter.TestPagerAdapter;
import app.main.exam.task.AnalyseListType;
import app.main.exam.task.AudioEventListener;
import app.main.exam.task.CancelCollectCallback;
import app.main.exam.task.CancelSubmitListener;
import app.main.exam.task.CardPageChangeListener;
import app.main.exam.task.CollectCallback;
import app.main.exam.task.ConfirmSubmitListener;
import app.main.exam.task.DialogDismissListener;
import app.main.exam.task.ErrorListUploadRequest;
import app.main.exam.task.ErrorQuestionRequest;
import app.main.exam.task.ExitClickListener;
import app.main.exam.task.ModuleListRequest;
import app.main.exam.task.OptionAdapter;
import app.main.exam.task.PlayerPageChangeListener;
import app.main.exam.task.QuestionRequest;
import app.main.exam.task.QuitClickListener;
import app.main.exam.task.RecordCardRequest;
import app.main.exam.task.SaveClickListener;
import app.main.exam.task.ShareCallback;
import app.main.exam.task.SubmitExamRequest;
import app.main.exam.task.TestHandlerCallback;
import app.main.exam.task.TestRecordRequest;
import app.main.exam.task.TimerRunnable;
import app.main.util.DensityUtil;
import app.main.util.LogUtil;
import app.main.util.PrefUtil;
import app.main.util.ShareUtil;
import app.main.util.StringUtils;
import app.main.util.TimeFormatUtil;
import app.main.util.ToastUtil;
import app.main.widget.BottomDialog;

import e.c.a.a.G;
import e.c.a.a.h.k_2;
import e.c.a.a.h_2;
import e.c.a.a.j.c_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TKTestActivity extends BaseActivity implements View.OnClickListener, TestPresenter.Callback {
    public RelativeLayout reGuide;
    public ImageView img_back;
    public ImageView img_help;
    public ImageView img_next;
    public ImageView img_pre;
    public ImageView img_star;
    public LinearLayout lin_answer;
    public LinearLayout lin_bottom;
    public LinearLayout lin_card;
    public LinearLayout lin_submit;
    public ListView lv_option;
    public TextView testtime;
    public RelativeLayout re_card;
    public TextView tv_edit;
    public TestPresenter presenter;
    /**
     * Set in setupContent and cleared in onDestroy, so getInstance returns null before the layout
     * is bound and after the screen is destroyed.
     */
    public static TKTestActivity activity;
    /**
     * Index into answerCards of the page on screen; the previous/next handlers move it one step
     * within 0..total-1, and handleAnswerCard may set it to the first unanswered card.
     */
    public int position = 0;
    /**
     * Chooses the load path in initView (0 question set, 1 saved answer card, 2 exam record, 3
     * error-question sheet, 4 module list) and what onDestroy saves or uploads.
     */
    public int TYPE = 0;
    /**
     * Analysis mode: the answer and submit controls are hidden, submitting only shows a toast, and
     * setJx(true) sets time to -1.
     */
    public boolean isJx = false;

    public ArrayList<TestScoreBean> scores;
    /**
     * A non-null keepMode makes handleAnswerCard open on the first card without an answer; a
     * non-null againTag makes it reset every ordinary card's selection to "N".
     */
    public String keepMode;
    public String againTag;

    public ViewPager vpg;
    public TextView tv_title;
    public Thread timerThread;
    public TestPagerAdapter adapter;
    public G player;
    public RelativeLayout optionContainer;
    public RelativeLayout bottom;
    public TextView tv_content;
    public TextView tv_question;
    public TextView categoryText;
    public int audioLimit;

    public View dialogView;
    public Bitmap helpBitmap;

    public RelativeLayout help;
    public RelativeLayout cardcontent;

    public k_2 mediaSource;
    public BottomDialog dialog;
    public TextView share;
    public TextView cancel;

    /**
     * -1 means no saved record; it is sent as the record id by RecordCardRequest and submitExam.
     */
    public int recordId = -1;
    /**
     * 1 by default; 0 makes loadAnswerCard show the answer button and skip restoring time, and
     * makes onNewIntent rebuild the adapter.
     */
    public int rangeType = 1;
    /**
     * Seconds, e.g. ExamTime "90" gives 5400 to count from; submitExam subtracts it from
     * ExamTime*60 to get the time used.
     */
    public int time;
    /**
     * Card count after handleAnswerCard; while it is 0 the collect, submit and back-save branches
     * do nothing special.
     */
    public int total = 0;
    public int tid;
    public int moduleId;
    public String name;
    public String ExamTime;
    public int QualifiedScore;
    public a.b.f.a.m alertDialog;
    /**
     * Set when any card is a case-type question; back then asks only to exit, with no save offer.
     */
    public boolean hasCaseAnalysis = false;
    public boolean isResumed = true;

    /**
     * Messages are handled by TestHandlerCallback; onAnswerSelected posts message 3 after 500 ms,
     * and the audio media source also reports through this handler.
     */
    public Handler handler = new Handler(new TestHandlerCallback(this));

    /**
     * Equals total for TYPE 2 after loading, and is what onDestroy passes to
     * TaskRunner.saveRecord.
     */
    public int doneCount = 0;
    public int pendingCount = 0;
    public int pendingIndex = 0;
    public int userUsedTime = 0;

    public boolean practiceMode = true;
    public GridView gv_card;
    public TextView testcount;
    /**
     * Stops handleAnswerCard after the first unanswered card, so position points at the earliest
     * one.
     */
    public boolean positionFound = false;
    public boolean isCollected = false;
    /**
     * One list shared by the pager adapter, the presenter and the submit code; an entry whose
     * selection is null or "N" counts as unanswered.
     */
    public List<AnserCardGsonBean.DataBean> answerCards = new ArrayList<>();
    /**
     * Index in answerCards of the case card that a later reply item with the same TS_QID is merged
     * into.
     */
    public int illIndex = 0;
    /**
     * Key/value pairs parsed from the reply's ext; V is a comma list of sub-section labels for
     * case cards whose type name contains K.
     */
    public List<TestAnalyseBean> analyses = new ArrayList<>();

    public int skipCount=0;
    /**
     * Parallel to rightCards: the same index names the same question, which lets onAnswerSelected
     * remove from both lists with one index.
     */
    public ArrayList<ExaminationData> rightAnswers=new ArrayList<>();
    private final ArrayList<AnserCardGsonBean.DataBean> rightCards = new ArrayList<>();
    public static TKTestActivity getInstance() {
        return activity;
    }


    /**
     * The layout must be inflated and bound before initView and initListener use the view fields.
     */
    @Override
    public void setupContent() {
        setContentView(2131492982);
        ButterKnife.bind(this);
        PageHelper.setup(this);
        activity = this;
    }

    @Override
    public void initView() {
        PageHelper.showLoading(this);
        presenter = new TestPresenter(this);
        player = h_2.a(this, new c_2());
        initDialog();
        Intent intent = getIntent();
        isJx = intent.getBooleanExtra("jx", false);
        TYPE = intent.getIntExtra("type", 0);
        tid = intent.getIntExtra("tid", -1);
        moduleId = intent.getIntExtra("mid", 0);
        practiceMode = intent.getBooleanExtra("mode", practiceMode);
        name = intent.getStringExtra("name");
        keepMode = intent.getStringExtra("keep");
        againTag=intent.getStringExtra("again");
        recordId = intent.getIntExtra("rid", -1);
        rangeType = intent.getIntExtra("range", 1);
        ExamTime = intent.getStringExtra("ExamTime");
        userUsedTime = intent.getIntExtra("userTime", 0);
        QualifiedScore = intent.getIntExtra("QualifiedScore", 96);
        // The star button is shown only when a question-set id came in the intent; collecting
        // needs that tid.
        if (tid != -1) {
            img_star.setVisibility(View.VISIBLE);
        } else {
            img_star.setVisibility(View.INVISIBLE);
        }
        tv_title.setVisibility(View.VISIBLE);
        if (isJx) {
            lin_answer.setVisibility(View.GONE);
            lin_submit.setVisibility(View.GONE);
            testtime.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            if (ExamTime != null) {
                // ExamTime is in minutes, so "90" becomes 5400 seconds; this branch also hides the
                // answer button.
                time = Integer.parseInt(ExamTime) * 60;
                lin_answer.setVisibility(View.GONE);
            } else {
                time = 0;
                // Without an exam time the clock starts at 0 and the answer button is visible only
                // outside practice mode.
                if (practiceMode) {
                    lin_answer.setVisibility(View.GONE);
                } else {
                    lin_answer.setVisibility(View.VISIBLE);
                }
            }
        }
        tv_title.setText(name);

        switch (TYPE) {
            case 0:
                // The stored "testSet" flag picks mode 1 when it is "true", otherwise mode 0, for
                // the question request.
                if (PrefUtil.getString("testSet").equals("true")){
                    loadQuestions(tid,1);
                }else {
                    loadQuestions(tid,0);
                }
                break;
            case 1:
                loadAnswerCard();
                break;
            case 2:
                loadExamRecord();
                break;
            case 3:
                loadAnswerSheet();
                break;
            case 4:
                loadModuleList();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored uid with the set id and mode; the reply comes back later through
     * QuestionRequest.
     */
    public final void loadQuestions(int id, int mode) {
        new QuestionRequest(this).load(PrefUtil.getString("uid"), id, mode);
    }

    /**
     * Only "range" is read from the new intent; with range 0 the adapter is rebuilt over the
     * current answerCards, and in every case the screen ends in analysis mode on the first page.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        rangeType = intent.getIntExtra("range", 1);
        if (rangeType == 0) {
            adapter = new TestPagerAdapter(getSupportFragmentManager(), answerCards, practiceMode, TKTestActivity.this);
            vpg.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            presenter.updateCards(answerCards);
        }
        lin_submit.setVisibility(View.GONE);
        lin_answer.setVisibility(View.GONE);
        presenter.setRange(rangeType);
        vpg.setCurrentItem(0);
        setJx(true);
    }

    @Override
    public void setCurrentItem(int setMode) {

    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(this);
        img_star.setOnClickListener(this);
        img_pre.setOnClickListener(this);
        lin_card.setOnClickListener(this);
        lin_answer.setOnClickListener(this);
        lin_submit.setOnClickListener(this);
        img_next.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        re_card.setOnClickListener(this);
        cardcontent.setOnClickListener(this);
        help.setOnClickListener(this);
        cancel.setOnClickListener(this);
        share.setOnClickListener(this);
        reGuide.setOnClickListener(this);
    }

    public final void loadModuleList() {
        // Loads by the application's ExamId and passes a null context.
        new ModuleListRequest(TKTestActivity.this).load(BaseApplication.ExamId, (Context) null);
    }

    /**
     * Error-question sheets show the answer button and never offer submit.
     */
    public final void loadAnswerSheet() {
        lin_answer.setVisibility(View.VISIBLE);
        lin_submit.setVisibility(View.GONE);
        new ErrorQuestionRequest(this).load(tid, PrefUtil.getString("sign"));
    }

    public final void loadExamRecord() {
        new TestRecordRequest(this).load(PrefUtil.getString("uid"), tid);
    }

    /**
     * With range 0 the card is opened for review only; otherwise a saved timer is restored before
     * the request is sent.
     */
    public final void loadAnswerCard() {
        if (rangeType == 0) {
            if (!isJx) {
                lin_answer.setVisibility(View.VISIBLE);
            }
            lin_submit.setVisibility(View.GONE);
        } else {
            if (userUsedTime != 0 && !isJx) {
                if (ExamTime != null) {
                    // Remaining time, e.g. ExamTime "60" and 600 seconds already used gives 3600 -
                    // 600 = 3000 seconds left.
                    time = Integer.parseInt(ExamTime) * 60 - userUsedTime;   //考试当前需要做题的时长
                } else {
                    LogUtil.i("开始时间" + userUsedTime);
                    // Practice timing has no limit, so the clock goes on counting up from the time
                    // already used.
                    time = userUsedTime;
                }
            }
        }
        new RecordCardRequest(TKTestActivity.this).load(PrefUtil.getString("uid"), recordId, rangeType);
    }

    public final void initDialog() {
        // Dismissal is handled by DialogDismissListener.
        dialog = new BottomDialog(TKTestActivity.this, 2131886636);
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    // prepare audio and play
    public void playAudio(String url, int position) {
        if (!TextUtils.isEmpty(url)) {
            if (currentAudioUrl.equals(url)) {
                if (player != null) {
                    isPlay = true;
                    // Player position is in milliseconds, so 30000 becomes 30; when that equals
                    // audioLimit the clip is rewound to 0 before playing again.
                    int seconds = (int) (player.getCurrentPosition() / 1000L);
                    if (audioLimit > 0 && seconds == audioLimit) {
                        player.seekTo(0L);
                    }
                    player.n(true);
                } else {
                    Toast.makeText(activity, "播放器没有初始化", Toast.LENGTH_SHORT).show();
                }
            } else {
                prepareAudio(url, position);
            }
        }
    }

    /**
     * Starts empty, so the first url passed to playAudio always goes through prepareAudio.
     */
    public String currentAudioUrl = "";

    // slide to a point and play
    public void seekToPosition(int position, String url) {
        if (player != null) {
            if (currentAudioUrl.equals(url)) {
                player.seekTo(position * 1000);
                resumePlayback();
            } else {
                Toast.makeText(activity, "请点击播放按钮", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void prepareAudio(String url, int position) {
        // Recorded before loading so later playAudio and seekToPosition calls with this url take
        // the resume path.
        currentAudioUrl = url;
        Uri audio = Uri.parse(url);
        e.c.a.a.l.l dataSource = new e.c.a.a.l.l(
               activity, "audio/mpeg");
        mediaSource = new e.c.a.a.h.i_2.a_2(dataSource).b(audio);
        // The listener is given the page position so audio events can be tied to the right
        // question.
        mediaSource.a(handler, new AudioEventListener(TKTestActivity.this,position));
        player.a(mediaSource);
    }

    /**
     * Set true by the play paths and false by pausePlayback.
     */
    public boolean isPlay = false;

    public final void resumePlayback() {
        if (player != null) {
            isPlay = true;
            player.n(true);
            ((TikuTestFragment) adapter.getItem(vpg.getCurrentItem())).onAudioPlay();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            isPlay = false;
            player.n(false);
            ((TikuTestFragment) adapter.getItem(vpg.getCurrentItem())).onAudioPause();
        }
    }

    /**
     * e.g. 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as 01:02:05.
     */
    public final void showTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        String text = TimeFormatUtil.twoDigits(hours) + ":" + TimeFormatUtil.twoDigits(minutes) + ":" + TimeFormatUtil.twoDigits(secs);
        testtime.setText(text);
    }

    public final void startTimer() {
        // One thread object is kept, and start is called only when that thread is not alive.
        if (timerThread == null) {
            timerThread = new Thread(new TimerRunnable(this));
        }
        if (!timerThread.isAlive()) {
            timerThread.start();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case matches one view id given in initListener.
        switch (view.getId()) {
            case 2131296394:
                help.setVisibility(View.INVISIBLE);
                break;
            case 2131296397:
                re_card.setVisibility(View.INVISIBLE);
                break;
            case 2131296645:
                help.setVisibility(View.INVISIBLE);
                break;
            case 2131296683:
                onBackPressed();
                break;
            case 2131296712:
                next("这已经是最后一题");
                break;
            case 2131296718://上一题
                // position stops at 0 and shows a toast instead of going below it.
                if (position > 0) {
                    position--;
                    vpg.setCurrentItem(position);
                } else {
                    Toast.makeText(BaseApplication.getContext(), "这已经是第一题", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131296731://收藏
                if (total > 0) {
                    // The current card's collect flag decides between cancelling and adding the
                    // collection; both calls report back through callbacks.
                    if (answerCards.get(position).isCollect()) {
                        presenter.cancelCollect(answerCards.get(position).getT_QID(), new CancelCollectCallback(this));
                    } else {
                        presenter.collect(answerCards.get(position).getT_QID(), tid, new CollectCallback(this));
                    }
                } else {
                    Toast.makeText(activity, "无法收藏", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131296798://清空答案
                if (adapter != null) {
                    // The adapter clears the answer of the card on screen.
                    adapter.clearAnswer(position);
                }
                break;
            case 2131296803://答题卡
                // The presenter refreshes the card grid before it is made visible.
                presenter.refreshCard();
                re_card.setVisibility(View.VISIBLE);
                break;
            case 2131296867://交卷
                if (answerCards != null && total > 0) {
                    if (!isJx) {
                        boolean ok = true;
                        // The first card with a null or "N" selection marks the set as incomplete;
                        // a full set submits at once, otherwise a dialog asks before submitting.
                        for (int i = 0; i < answerCards.size(); i++) {
                            if (answerCards.get(i).getUserSelect() == null || answerCards.get(i).getUserSelect().equals("N")) {
                                ok = false;
                                break;
                            }
                        }
                        if (ok) {
                            submitExam(true);
                        } else {
                            a.b.f.a.m.a_2 tip = new a.b.f.a.m.a_2(this);
                            tip.setTitle("提示");
                            tip.setMessage("您还有题未做，打算现在直接交卷吗？");
                            tip.setPositiveButton("确定", new ConfirmSubmitListener(this));
                            tip.setNegativeButton("取消", new CancelSubmitListener(this));
                            tip.create().show();
                        }
                    } else {
                        Toast.makeText(TKTestActivity.this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2131297160:
                reGuide.setVisibility(View.INVISIBLE);
                break;
            case 2131297313:
                // Shares the last question snapshot drawn by showHelpImage.
                ShareUtil.shareImage(helpBitmap, new ShareCallback(this));
                break;
            case 2131297846:
                dialog.show();
                break;
            default:
                break;
        }
    }

    // uploads the correctly answered questions when the error list rule allows it
    public final void uploadErrorList() {
        int rule = 0;
        switch (PrefUtil.getInt("errorListRule")) {
            case 0:
                rule = 0;
                break;

            case 1:
                rule = 1;
                break;
            case 2:
                rule = 3;
                break;
            case 3:
                rule = 5;
                break;
        }
        if (rule != 0) {
            if (answerCards != null && answerCards.size() > 0) {
                if (rightAnswers.size()>0) {
                    // Only the question ids of correctly answered cards are sent, as JSON.
                    String answer = BaseApplication.getGson().toJson(rightAnswers);
                    new ErrorListUploadRequest(this).upload(tid, rule, answer, PrefUtil.getString("sign"));
                }
            }
        }
    }

    /**
     * Moves forward only while a later card exists; at the last card mes is shown as a toast
     * unless it is null.
     */
    public void next(String mes) {
        if (position < total - 1) {
             position++;
             vpg.setCurrentItem(position);
        } else {
            if (mes != null) {
                Toast.makeText(BaseApplication.getContext(), mes, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: case-type sets ask only to exit, an unfinished answering session (not
        // analysis, has cards, not TYPE 3) offers save or quit, everything else closes at once.
        if (hasCaseAnalysis) {
            a.b.f.a.m.a_2 tip = new a.b.f.a.m.a_2(this);
            tip.setTitle("提示");
            tip.setMessage("您要退出了吗？");
            tip.setPositiveButton("确定",
                   new ExitClickListener(this));
            tip.create().show();
        } else {
            if (!isJx && total > 0 && TYPE != 3) {
                a.b.f.a.m.a_2 tip = new a.b.f.a.m.a_2(this);
                tip.setTitle("提示");
                tip.setMessage("您还没有交卷,要选择保存后下次继续做题吗");
                tip.setPositiveButton("保存", new SaveClickListener(this));
                tip.setNegativeButton("直接退出", new QuitClickListener(this));
                tip.create().show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept in isResumed so other code can tell whether the screen is in front.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exam records save the done count; error-question sheets upload the correct answers
        // before the screen goes away.
        if (TYPE == 2) {
            TaskRunner.saveRecord(tid, doneCount);
        } else if (TYPE == 3) {
            uploadErrorList();
        }
        if (timerThread != null && timerThread.isAlive()) {
            // The timer thread is interrupted so it stops touching this screen.
            timerThread.interrupt();
        }
        activity = null;
        if (player != null) {
            player.release();
            // Cleared so the null checks in the play, pause and seek methods skip the player.
            player = null;
        }
    }


    /**
     * isAll is sent as the "complete" flag; the submit button is disabled at once so repeated taps
     * do not send twice.
     */
    public final void submitExam(boolean isAll) {
        lin_submit.setEnabled(false);
        if (ExamTime != null) {
            // Time used is the full limit minus what is left, e.g. 5400 - 5000 = 400 seconds; time
            // is zeroed as the exam is over.
            userUsedTime = Integer.parseInt(ExamTime) * 60 - time;
            time = 0;
        } else {
            userUsedTime = time;
        }
        List<SubExamJson.AnswerDataBean> answerDataBeans = new ArrayList<>();

        // Each card gives its question id, right option and the user's choice, which may be null
        // or "N" when unanswered.
        for (int i = 0; i < answerCards.size(); i++) {
            SubExamJson.AnswerDataBean answerup = new SubExamJson.AnswerDataBean();
            answerup.setQid(answerCards.get(i).getT_QID());
            answerup.setRightOption(answerCards.get(i).getT_Anser());
            answerup.setUserSelect(answerCards.get(i).getUserSelect());
            answerDataBeans.add(answerup);
        }
        SubExamJson subExamJson = new SubExamJson();
        subExamJson.setRid(recordId);
        subExamJson.setUseTime(userUsedTime);
        subExamJson.setUid(PrefUtil.getString("uid"));
        subExamJson.setScholarship(PrefUtil.getInt("Scholarship"));  //用户所有的奖学金

        // tid is sent only when a question set was given; -1 leaves it unset.
        if (tid != -1) {
            subExamJson.setTid(String.valueOf(tid));
        }
        subExamJson.setMid(moduleId);
        subExamJson.setEid(0);
        subExamJson.setType("");
        subExamJson.setModuleTypeId(BaseApplication.ExamId);
        subExamJson.setSign(PrefUtil.getString("sign"));

        subExamJson.setAnswerData(answerDataBeans);
        subExamJson.setComplete(isAll);   //是否考完
        // Practice mode is sent as "do", the other mode as "remember".
        if (practiceMode) {
            subExamJson.setExamMode("do");
        } else {
            subExamJson.setExamMode("remember");
        }
        Gson gson = BaseApplication.getGson();
        String ansersText = gson.toJson(subExamJson);
        PageHelper.showLoading(TKTestActivity.this);
        new SubmitExamRequest(this, isAll).submit(ansersText, TKTestActivity.this);
    }

    /**
     * Only code "200" builds cards; any other code shows the server message. The list is cleared
     * first so a reply replaces earlier cards.
     */
    public final void handleAnswerCard(AnserCardGsonBean anserCardGsonBean) {
        if (anserCardGsonBean.getCode().equals("200")) {
            answerCards.clear();
            if (anserCardGsonBean.getExt() != null) {
                try {
                    Type type = new AnalyseListType(this).getType();
                    // If ext cannot be parsed the error is printed and analyses keeps its previous
                    // value.
                    analyses = (List<TestAnalyseBean>) BaseApplication.getGson().fromJson(anserCardGsonBean.getExt(), type);
                    LogUtil.i("tab:" + anserCardGsonBean.getExt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (anserCardGsonBean.getData() != null && anserCardGsonBean.getData().size() > 0) {
                // The star shows the collect flag of the first reply item.
                isCollected = anserCardGsonBean.getData().get(0).isCollect();
                if (isCollected) {
                    img_star.setImageResource(2131624438);   //收藏的时候星星
                } else {
                    img_star.setImageResource(2131624435); //未收藏的时候星星
                }
                for (int i = 0; i < anserCardGsonBean.getData().size(); i++) {
                    AnserCardGsonBean.DataBean dataBean = anserCardGsonBean.getData().get(i);//问题列表数据对象
                    // Case-type items hide the answer and submit buttons and turn off practice
                    // mode; items sharing a TS_QID are merged into one card.
                    if (dataBean.getQt_Name().contains("病史采集") || dataBean.getQt_Name().contains("病例分析")) {
                        lin_answer.setVisibility(View.GONE);
                        lin_submit.setVisibility(View.GONE);
                        hasCaseAnalysis = true;
                        practiceMode = false;
                        boolean has = false;
                        for (int j = 0; j < answerCards.size(); j++) {
                            if (answerCards.get(j).getTS_QID() == dataBean.getTS_QID()) {
                              /*判断集合中是否存在病历本考点TS_QID*/
                                illIndex = j;
                                has = true;
                                break;
                            }
                        }
                        String[] stype = new String[0];
                        // stype takes the labels of the last analyses entry whose key appears in
                        // the type name; with no match it stays empty.
                        for (int j = 0; j < analyses.size(); j++) {
                            if (dataBean.getQt_Name().contains(analyses.get(j).getK())) {
                                stype = analyses.get(j).getV().split(",");
                            }
                        }
                        if (has) {
                            // The count of sections already on the card picks the next label, e.g.
                            // labels "a,b,c" give a, b and c to the first three items; a fourth is
                            // dropped.
                            int i1 = answerCards.get(illIndex).getIllBeans().size();  //得到病历本详细分小板块
                            AnserCardGsonBean.DataBean.IllBean illBean = new AnserCardGsonBean.DataBean.IllBean();
                            illBean.setIllAnswer(dataBean.getT_Parsing());
                            if (i1 < stype.length) {
                                illBean.setIllType(stype[i1]);
                                answerCards.get(illIndex).getIllBeans().add(illBean);
                            }
                        } else {
                            // The first item of a case gets a new section list with the first
                            // label, if any, and its selection is set to "N".
                            answerCards.add(dataBean);
                            List<AnserCardGsonBean.DataBean.IllBean> illBeans = new ArrayList<>();
                            AnserCardGsonBean.DataBean.IllBean illBean = new AnserCardGsonBean.DataBean.IllBean();
                            if (stype.length != 0) {
                                illBean.setIllType(stype[0]);
                            }

                            illBean.setIllAnswer(dataBean.getT_Parsing());
                            illBeans.add(illBean);
                            answerCards.get(answerCards.size() - 1).setUserSelect("N");
                            answerCards.get(answerCards.size() - 1).setIllBeans(illBeans);
                        }
                    } else {
                        if (againTag==null) {
                            // A null selection, or any card of an error sheet, is reset to "N";
                            // the first such card, or the first card already at "N", becomes
                            // position when keepMode is set.
                            if (anserCardGsonBean.getData().get(i).getUserSelect() == null || TYPE == 3) {
                                if (!positionFound) {
                                    positionFound = true;
                                    if (keepMode != null) {
                                        position = i;
                                    }
                                }
                                anserCardGsonBean.getData().get(i).setUserSelect("N");
                            } else if (anserCardGsonBean.getData().get(i).getUserSelect().equals("N") && !positionFound) {
                                positionFound = true;
                                if (keepMode != null) {
                                    position = i;
                                }
                            }
                        }else {
                            // Retaking: every ordinary card starts unanswered.
                            anserCardGsonBean.getData().get(i).setUserSelect("N");
                        }

                        answerCards.add(anserCardGsonBean.getData().get(i));
                    }
                }
                if (hasCaseAnalysis) {
                    // The case guide is shown only once; the "illGuide" flag stops it next time.
                    if (TextUtils.isEmpty(PrefUtil.getString("illGuide"))){
                        reGuide.setVisibility(View.VISIBLE);
                        PrefUtil.putString("illGuide","true");
                    }
                }
                total = answerCards.size();
                if (TYPE == 2) {
                    doneCount = total;
                }
                // Arrow images are chosen for a single card, the first card, the last card or a
                // middle card.
                if (total == 1) {
                    img_pre.setImageResource(2131624488);
                    img_next.setImageResource(2131624498);
                } else if (position == 0) {
                    img_pre.setImageResource(2131624488);
                    img_next.setImageResource(2131624497);
                } else if (position == total - 1) {
                    img_next.setImageResource(2131624498);
                    img_pre.setImageResource(2131624487);
                } else {
                    img_pre.setImageResource(2131624487);
                    img_next.setImageResource(2131624497);
                }
                // The presenter gets the cards before the adapter is built and the pager is moved
                // to position.
                presenter.initCards(answerCards, isJx, practiceMode, rangeType);
                adapter = new TestPagerAdapter(getSupportFragmentManager(), answerCards, practiceMode, TKTestActivity.this);
                vpg.setAdapter(adapter);
                vpg.addOnPageChangeListener( new PlayerPageChangeListener(TKTestActivity.this));
                if (isJx) {
                    adapter.setJx(true);
                }
                vpg.setCurrentItem(position);
            } else {
                ToastUtil.show(BaseApplication.getContext(), "暂时没有题");
            }

            if (!isJx) {
                // With an exam time the clock starts only if time is still positive; without one
                // it always starts, and only practice mode shows the clock instead of the title.
                if (ExamTime != null) {
                    if (time > 0) {
                        startTimer();
                    }
                    testtime.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.INVISIBLE);
                } else {
                    startTimer();
                    if (practiceMode) {   //练习模式的时候
                        testtime.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.INVISIBLE);
                    } else {
                        testtime.setVisibility(View.INVISIBLE);
                        tv_title.setVisibility(View.VISIBLE);
                    }
                }
            }
            // This listener keeps the reply object it is given.
            vpg.addOnPageChangeListener(new CardPageChangeListener(this, anserCardGsonBean));
        } else {
            Toast.makeText(TKTestActivity.this, "" + anserCardGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // measures the view without size limits and returns width and height
    public int[] measureView(View view) {
        // UNSPECIFIED lets the view take its natural width and height; the result is [width,
        // height].
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int[] sizes = new int[2];
        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

    // stores done count and correct rate of this test
    public final void updateProgress(int doneQuestion, int rightQuestion, int total) {
        if (total > 0) {
            UpdateListBean updateListBean = new UpdateListBean();
            updateListBean.setDoNum(doneQuestion);
            updateListBean.setTotal(total);
            updateListBean.setTid(tid);
            updateListBean.setRate(StringUtils.formatDecimal(rightQuestion * 100.0 / total, 2) + "%");
            Gson gson = BaseApplication.getGson();
            String jsonStr = gson.toJson(updateListBean);
            // One "updateList" entry is stored, so each call replaces the previous one.
            PrefUtil.putString("updateList", jsonStr);
        }

    }


    public Bitmap drawBitmap(View v, int width, int height) {
        // The view is laid out at the given size and drawn over a white fill, so a transparent
        // background still gives an opaque image.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.layout(0, 0, width, height);
        v.draw(canvas);

        return bitmap;
    }

    public final void showHelpImage(View view, int width, int height) {
        // The bitmap is kept in helpBitmap and shown in the help layer that the share click uses.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = drawBitmap(view, width, height);
            img_help.setImageBitmap(bitmap);
        helpBitmap = bitmap;
        help.setVisibility(View.VISIBLE);

    }

    public void layoutAndMeasure(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // Width is fixed at the given value and height may not exceed it; the view is laid out
        // again at its measured size before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        showHelpImage(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void onAnswerSelected(int position, String answer, boolean isDelay) {
        this.answerCards.get(position).setUserSelect(answer);
        boolean isCur = this.answerCards.get(position).getT_Anser().trim().equals(answer);
        this.answerCards.get(position).setRight(isCur);
        if (isDelay) {
            if (this.practiceMode) {
                handler.sendEmptyMessageDelayed(3, 500);
            } else if (isCur) {
                handler.sendEmptyMessageDelayed(3, 500);
            }
        }
        // Any earlier entry for this card is removed from both lists at the same index, then added
        // back only if the new answer is right, so a card appears at most once.
        int rightIndex = rightCards.indexOf(this.answerCards.get(position));
        if (rightIndex >= 0) {
            rightCards.remove(rightIndex);
            rightAnswers.remove(rightIndex);
        }
        if (isCur){
            ExaminationData examinationData=new ExaminationData();
            examinationData.setQid(this.answerCards.get(position).getT_QID());
            rightAnswers.add(examinationData);
            rightCards.add(this.answerCards.get(position));
        }

    }

    // renders the question into a bitmap shown in the help layer
    @Override
    public void showQuestionSnapshot(CharSequence category, CharSequence content, ArrayList<OptionBean> optionBeans, boolean showAnalysis) {
        if (showAnalysis) {
            dialogView = LayoutInflater.from(this).inflate(2131493114, null);
        } else {
            dialogView = LayoutInflater.from(this).inflate(2131493115, null);
        }
        optionContainer = (RelativeLayout) dialogView.findViewById(2131296646);
        categoryText = (TextView) dialogView.findViewById(2131297962);
        tv_content = (TextView) dialogView.findViewById(2131297820);
        tv_question = (TextView) dialogView.findViewById(2131297909);
        lv_option = (ListView) dialogView.findViewById(2131296928);
        bottom = (RelativeLayout) dialogView.findViewById(R.id.bottom);
        categoryText.setText(PrefUtil.getString("leibie"));
        // A null category hides that text view instead of showing an empty line.
        if (category == null) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(category);
        }

        tv_question.setText(content);
        OptionAdapter adapter = new OptionAdapter(TKTestActivity.this, optionBeans, 2131493253);
        lv_option.setAdapter(adapter);
        if (showAnalysis) {
            showHelpImage(dialogView, measureView(dialogView)[0], measureView(dialogView)[1]);
        } else {
            layoutAndMeasure(dialogView, DensityUtil.getScreenWidth(this), DensityUtil.getScreenHeight(this));
        }

    }


    /**
     * Only true changes the screen: time becomes -1, the clock is hidden and the adapter is
     * switched; false only clears the flag.
     */
    public final void setJx(boolean isJx) {
        this.isJx = isJx;
        if (isJx) {
            time = -1;
            testtime.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setJx(isJx);
            }
        }
    }
}
