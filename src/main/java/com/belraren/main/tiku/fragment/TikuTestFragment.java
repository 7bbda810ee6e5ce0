/*
 * Shows one question-bank question in a scrolling page and records the user's answer to it.
 * initViews binds the views and reads the serialized question from the arguments. It then builds
 * either tabbed DragFragment panes for case-type questions or an option list, and fillQuestion
 * fills the stem, answer key and analysis and requests per-question statistics. HTML goes through
 * setHtmlText, which posts parsed text to uiHandlerInit; the handler chains option A through E so
 * they are added in order. isGroupMode is the shared switch that locks selection, marks right and
 * wrong options and reveals the answer card. Statistics responses fill stars, tags and counts and
 * may add a video block whose play button goes through unlock, VIP dialog or auth requests.
 */
package com.belraren.main.tiku.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.StaticQuestionGson;
import com.belraren.bean.json.NotesUnLockJson;
import com.belraren.bean.tikubean.OptionBean;
import com.belraren.bean.tikubean.gson.SeeVedioAuthGson;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.main.tiku.TKHorScrollView;
import com.belraren.main.tiku.tk0122.TestListActivity;
import com.belraren.view.DragLayout;
import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.util.DisplayUtils;
import app.download.VodRequester;
import app.html.HtmlImageLoader;
import app.html.ImageIntentListener;
import app.html.ImageTagHandler;
import app.test.answercard.AnswerCardController;
import app.beldevel.ui.VideoModule;
import callback.ActionCallback;
import app.comment.edit.QuestionCommentPanel;
import app.vip.dialog.VipDialogHelper;
import app.api.ApiCallback;
import app.api.ApiService;
import app.share.AudioPlayerOverlay;
import app.core.share.DataProvider;
import app.share.ImageLoader;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Three callbacks are implemented. View clicks all go through the single onClick switch.
 * openIntent starts activities requested by ImageTagHandler when HTML images are tapped. onAction
 * is called by each DragFragment, which receives this fragment as its listener.
 */
public class TikuTestFragment extends BaseFragment implements View.OnClickListener, ImageIntentListener, ActionCallback {
    /**
     * Filled from color resources in initViews. The option adapter uses them as the row background
     * for right answers and wrongly selected answers in group mode.
     */
    public int selectedColor = 0;
    public int rightColor = 0;
    /**
     * Pixel size of one dp, set in initStarRating. addVideoLayout later reuses it to subtract side
     * margins from the screen width.
     */
    public int dpUnit;
    public ImageView backTopView;
    public boolean isPlaying;
    public RelativeLayout.LayoutParams videoLayoutParams;
    /**
     * Lets updateProgress set the seek bar maximum only once, from the first total it receives.
     */
    public boolean progressMaxSet;
    /**
     * True while the user drags the seek bar. It stops updateProgress from moving the thumb under
     * the finger.
     */
    public boolean isSeeking;
    public int totalCount;
    /**
     * One-based position of this question. The answer listener gets currentIndex - 1, so its index
     * is zero-based.
     */
    public int currentIndex;
    /**
     * Server count of correct attempts before the current one. showStatistics adds one to it when
     * the current selection equals the answer key; resetAnswer commits the current count into it.
     */
    public int lastCorrectCount;
    public int correctCount;
    public int answeredCount;
    public TextView indexView;
    public TextView totalView;
    public TextView questionTypeView;
    public LinearLayout containerLayout;
    public MyScrollView scrollView;
    public LinearLayout contentLayout;
    public ListBaseAdapter<OptionBean> optionAdapter;
    public LinearLayout answerCardLayout;
    public TextView topicNameView;
    public TextView analysisTitleView;
    public TextView analysisView;
    public TextView correctionView;
    public TextView submitView;
    public TextView userAnswerTextView;
    public TextView userSelectView;
    public MyListView optionListView;
    /**
     * Backing list for optionAdapter. It is cleared by initOptionList and refilled one option at a
     * time by addOption as the handler chain runs.
     */
    public ArrayList<OptionBean> optionBeans = new ArrayList<>();
    public DragLayout dragLayout;
    public AnswerCardController.AnswerCardListener answerCardListener;
    public LinearLayout mp3Layout;
    public ImageView mp3IconView;
    public TextView mp3TimeView;
    public AudioPlayerOverlay audioPlayer;
    public String mediaUrl;
    public SeekBar seekBar;
    /**
     * Letter of the chosen option, or the letters of every selected option joined by commas in
     * list order. An empty value means no answer has been chosen since the last reset.
     */
    public String selectedAnswer;
    public LinearLayout tabScrollContainerLayout;
    public TKHorScrollView<TextView> tkHorScrollView;
    public ArrayList<TextView> tabTextViews = new ArrayList<>();
    public ArrayList<Fragment> dragFragments = new ArrayList<>();
    public RelativeLayout collapseLayout;
    /**
     * Chosen in fillQuestion from the length of the answer key. It decides whether a click
     * replaces the selection or toggles one option.
     */
    public boolean singleChoice = true;
    public FragmentManager fragmentManager;
    public AnserCardGsonBean.DataBean question;
    public QuestionCommentPanel commentPanel;
    public ImageTagHandler htmlImageGetter;
    /**
     * Only the value 1 is special. In state 1 a single-choice click, or becoming visible with a
     * saved selection, enters group mode at once. setPageState forces group mode off for any other
     * value unless analysis is forced.
     */
    public int pageState = 0;
    public boolean firstFrameShown = false;
    public DataProvider dataProvider;
    /**
     * Holds the trimmed answer key from getT_Anser, not the user's choice. addOption tests it with
     * contains() to mark options as right.
     */
    public String userAnswerText;
    public VipDialogHelper vipDialogHelper;
    /**
     * Used as the pixel height of the video area, derived from the screen width in addVideoLayout.
     */
    public int videoDefinitionWidth;
    public ApiService apiService;
    public TextView videoDescView;
    public ImageView videoCover;
    public ImageView avPlay;
    public RelativeLayout videoContainer;
    public Group vidAuthGroup;
    public String avRCUrl;
    public int colorMain;
    /**
     * Last video-auth response. When it holds code "200", the VIP dialog choice reuses it instead
     * of requesting auth again.
     */
    public SeeVedioAuthGson videoAuth;
    /**
     * Latest playback position reported to updateProgress. togglePlayback passes it to playOrSeek
     * so playback resumes from there.
     */
    public int currentClass;
    public AliyunVodPlayerView player;
    public VideoModule videoModule;
    public LinearLayout scoreLayout;
    /**
     * When set, setPageState keeps group mode on whatever state it is given.
     */
    public boolean isForceAnalysis = false;
    public TextView tvSummary;
    public TextView tvStatsText;
    public FlowLayout tagLayout;
    public LinearLayout bottomLayout;
    public int colorSecondary;
    /**
     * htmlMessageWhat is final and gets its value here. It matches the handler's case 20, which
     * expects a map holding "content" and "view" rather than plain text.
     */
    public TikuTestFragment(){
        htmlMessageWhat = 20;
        isPlaying = false;
        progressMaxSet = false;
        isSeeking = false;
        avRCUrl = "https://www.apple.com/105/media/cn/mac/family/2018/46c4b917_abfd_45a3_9b51_4e3054191797/films/bruce/mac-bruce-tpl-cn-2018_1280x720h.mp4";
    }
    /**
     * Handles the getStaticQuestion response. Nothing happens unless both the HTTP code is 200 and
     * the body code is "200". It fills the difficulty stars, the tags, the personal counts, a
     * three-line crowd summary and finally the optional video block.
     */
    private void onSubmitResponse(String response,int errorCode){
        if(errorCode==200){
            StaticQuestionGson staticQuestionGson = BaseApplication.getGson().fromJson(response, StaticQuestionGson.class);
            if(staticQuestionGson.getCode().equals("200")){
                // Difficulty is truncated, and stars with index below it are filled. For example,
                // 3.7 becomes 3, so stars 0 to 2 are filled and stars 3 and 4 show the empty
                // image.
                int diff = (int) staticQuestionGson.getData().getDifficulty();
                String total = String.valueOf(staticQuestionGson.getData().getTotalAnswer());
                String wrong = String.valueOf(staticQuestionGson.getData().getAnswerError());
                String correct = String.valueOf(staticQuestionGson.getData().getAnswerYes());
                String correctRate = staticQuestionGson.getData().getCorrectRate();
                String wrongRate = staticQuestionGson.getData().getErrorRate();
                LogUtil.logInfo("星星个数" + scoreLayout.getChildCount());
                // The children are the five ImageViews created by initStarRating, which is why the
                // cast holds.
                for (int i = 0; i < scoreLayout.getChildCount(); i++) {
                    ImageView imageView = (ImageView) scoreLayout.getChildAt(i);
                    if (i < diff) {
                        imageView.setImageResource(R.mipmap.nav_enshrine_fil);
                    } else {
                        imageView.setImageResource(R.mipmap.star);
                    }
                }
                // Old tags are removed only when a new list arrives. A null list leaves any
                // earlier tags in place.
                if(staticQuestionGson.getData().getTags()!=null){
                   tagLayout.removeAllViews();
                    for (String tags : staticQuestionGson.getData().getTags()) {
                        View tag = LayoutInflater.from(activity).inflate(R.layout.add_image_flow, null);
                        ((TextView)tag.findViewById(R.id.svLetter)).setText(""+tags);
                        tagLayout.addView(tag);
                    }
                }
                // Both counts start from the server's correct-attempt total. showStatistics can
                // then add one for the current answer without losing the base value.
                lastCorrectCount = staticQuestionGson.getData().getSuccessTimes();
                correctCount = staticQuestionGson.getData().getSuccessTimes();
                answeredCount = staticQuestionGson.getData().getQuestionTimes();
                String correctTimes = ""+staticQuestionGson.getData().getSuccessTimes();
                String answerTimes = ""+staticQuestionGson.getData().getQuestionTimes();
                String successRate = ""+staticQuestionGson.getData().getSuccessAvg();
                String statsText = "我做过" + answerTimes + "次，做对" + correctTimes + "次，正确率" + successRate;
                // Each of the three numbers is colored wherever its text occurs in the sentence.
                tvStatsText.setText(SpanUtil.colorAllMatches(statsText, colorMain, correctTimes, answerTimes, successRate));
                ArrayList<String> correctStats = new ArrayList<>();
                correctStats.add(total);
                correctStats.add(correct);
                correctStats.add(correctRate);
                ArrayList<String> wrongStats = new ArrayList<>();
                wrongStats.add(wrong);
                wrongStats.add(wrongRate);
                // Each of the first two parts ends in a newline, so the three colorized parts
                // stack as three lines once appended.
                SpannableString s = TextFormatUtil.colorize("共 " + total + " 人作答\n",colorMain,total);
                SpannableString s1 = TextFormatUtil.colorize("有" + correct + "人答对，答对率" + correctRate+"\n",colorMain, correct,correctRate);
                SpannableString s2 = TextFormatUtil.colorize("有" + wrong + "人答错，答错率" +wrongRate, colorSecondary,wrong,wrongRate);
                SpannableStringBuilder sss = new SpannableStringBuilder(s);
                sss.append(s1).append(s2);

                tvSummary.setText(sss);
                // The video block is added only after successful statistics, so each such response
                // inserts one block.
                addVideoLayout(staticQuestionGson.getData());
            }
        }
    }
    /**
     * Inflates the video block and inserts it into the answer card when the statistics carry a
     * video id; an empty id returns before anything is inflated. videoModule must already be set,
     * since its player and its root view are used here and later. The play button either plays
     * straight away or first tries to unlock the video.
     */
    public final void addVideoLayout(StaticQuestionGson.DataBean obj) {
        String videoImage = obj.getVideoPic();

        String videoId = obj.getVideoId();
        if(TextUtils.isEmpty(videoId)){
            return;
        }
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.av_part, null);
        ViewGroup videoLayout = (ConstraintLayout) view.findViewById(R.id.av_layout);
        vidAuthGroup = (Group) view.findViewById(R.id.gvAuth);
        videoContainer = (RelativeLayout) view.findViewById(R.id.av_del);
        videoDescView = (TextView) view.findViewById(R.id.tvVideoIntro);
        videoCover = (ImageView) view.findViewById(R.id.ivCover);
        avPlay = (ImageView) view.findViewById(R.id.av_play);

        ImageLoader.loadInto(videoImage,videoCover);
        videoDescView.setText(""+obj.getVideoDes());
        // The auth overlay is shown while the question is not marked as unlocked. onFirstFrame
        // hides it once playback starts.
        vidAuthGroup.setVisibility(question.isVedio()?View.INVISIBLE:View.VISIBLE);
        // video area keeps a fixed aspect ratio of the screen width minus the side margins
        videoDefinitionWidth = (int) ((DisplayUtils.getScreenWidth(activity)-(dpUnit*30))*0.564);
        // Worked example: on a 1080 px wide screen with dpUnit 3, (1080 - 90) * 0.564 = 558.36, so
        // the area is 558 px high.
        videoLayout.getLayoutParams().height = videoDefinitionWidth;
        // Index 1 places the block right after the first child of the answer card.
        answerCardLayout.addView(view,1);
        player = videoModule.getPlayer();
        // Full-size params are kept for addVideoView, which attaches the player view on the first
        // frame.
        videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a locked question, an unlock record of type 2 is sent for this question id.
                // A body code of "200" marks the question unlocked and starts playback. An HTTP
                // error or any other code falls through to the VIP dialog instead.
                if(!question.isVedio()){
                    NotesUnLockJson notesUnLockJson = new NotesUnLockJson();
                    notesUnLockJson.setUserId(PrefsUtil.getPrefString("uid"));
                    notesUnLockJson.setNotesId(question.getT_QID());
                    notesUnLockJson.setType(2);
                    LogUtil.logInfo("廉颇："+BaseApplication.getGson().toJson(notesUnLockJson));
                    apiService.addRecord(BaseApplication.getGson().toJson(notesUnLockJson), new ApiCallback() {
                        @Override
                        public void onResult(String response, int errorCode) {
                            boolean isOpen =false;
                            if(errorCode==200){
                                DefaultGsonBean base = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                                if(base.getCode().equals("200")){
                                  question.setVedio(true);
                                  isOpen = true;
                                  playBeldeVel(obj.getVideoId());
                                }
                            }
                            if(!isOpen){
                                vipDialogHelper.showGoTeacherDialog(new VipDialogHelper.ChoiceCallback() {
                                    @Override
                                    public void onChoice(int type) {
                                        // A cached successful auth opens the chosen path directly.
                                        // Otherwise requestVideoAuth fetches auth first and then
                                        // opens the path itself.
                                        if(videoAuth!=null&&videoAuth.getCode().equals("200")){
                                            openLectureOrTest(type);
                                            vipDialogHelper.dismissGoTeacherDialog();
                                        }else {
                                            requestVideoAuth(question.getT_QID(),type);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else {
                    // An already unlocked question skips the unlock request and plays at once.
                    playBeldeVel(obj.getVideoId());
                }
            }
        });
    }

    /**
     * DragFragment calls this back. It resets the drag layout's vertical translation to zero.
     */
    @Override
    public void onAction() {
        if(dragLayout!=null){
            dragLayout.setTranY(0);
        }
    }


    /**
     * The player view is attached only while the container is empty, so repeated calls never add
     * it twice. videoLayoutParams must already exist, which addVideoLayout ensures.
     */
    public void addVideoView() {
        LogUtil.logInfo("题库视频：addVideoView");
        if (videoContainer.getChildCount() == 0) {
            videoContainer.addView(videoModule.detachRootView(), videoLayoutParams);
        }
    }

    /**
     * Does nothing, not even updating isPlaying, until the audio icon has been bound.
     */
    public void showPausedIcon() {
        if(this.mp3IconView!=null){
            this.isPlaying = false;
            mp3IconView.setImageResource(R.mipmap.testradioplay);
        }

    }

    public void showPlayingIcon() {
        if(this.mp3IconView!=null){
            this.isPlaying = true;
            mp3IconView.setImageResource(R.mipmap.testradiostop);
        }

    }
    /**
     * Must run after bindViews, because it dereferences the bound views and commentPanel.
     */
    public final void bindListeners() {
        this.submitView.setOnClickListener(TikuTestFragment.this);
        this.correctionView.setOnClickListener(TikuTestFragment.this);
        this.mp3IconView.setOnClickListener(TikuTestFragment.this);
        this.collapseLayout.setOnClickListener(TikuTestFragment.this);
        this.bottomLayout.setOnClickListener(this);
        this.backTopView.setOnClickListener(this);
        this.scrollView.setListen(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int y) {
                // The back-to-top button appears once the page has scrolled past 720 px.
                if (y > 720) {
                    backTopView.setVisibility(View.VISIBLE);
                } else {
                    backTopView.setVisibility(View.GONE);
                }
                // The bottom threshold is the maximum scroll offset minus 20 px. For example, 3000
                // px of content in an 1800 px viewport loads comments once y reaches 1180.
                if (y >= scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - 20) {
                    commentPanel.loadComments(0);
                }
            }
        });
    }

    /**
     * Showing the card recomputes the personal line so that it counts the current attempt. With no
     * current selection, the server text from onSubmitResponse stays.
     */
    public final void showStatistics(boolean show) {
        if (show) {
            if (!TextUtils.isEmpty(selectedAnswer) && question != null) {
                // Worked example: answeredCount 4 and lastCorrectCount 2 with a correct selection
                // give 3 right out of 5. The rate is 3 * 100.0 / 5 = 60 before two-decimal
                // formatting. The match is an exact string comparison, so a multiple answer must
                // equal the key's comma-joined form.
                int dd = answeredCount + 1;
                if (selectedAnswer.equals(question.getT_Anser())) {
                   correctCount = lastCorrectCount + 1;
                }
                String rs = "" + correctCount;
                String ds = "" + dd;
                String f = ""+ TextFormatUtil.formatDecimal(correctCount*100.0/dd,2)+"%" ;
                String statsText = "我做过" + dd + "次，做对" + correctCount + "次，正确率" + f;
                tvStatsText.setText(SpanUtil.colorAllMatches(statsText, colorMain, rs, ds, f));
            }
            answerCardLayout.setVisibility(View.VISIBLE);
        } else {
            answerCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The statistics request starts first and completes later through onSubmitResponse. Meanwhile
     * the texts are posted through setHtmlText and the card visibility follows group mode.
     */
    public final void fillQuestion() {
        requestQuestion(question.getT_QID());
        if (question.getT_Anser() != null) {
            userAnswerText = TextFormatUtil.trimSequenceToString(question.getT_Anser());
            userAnswerTextView.setText(userAnswerText);
            // An answer key longer than two characters, such as "A,C" at three characters, makes
            // the question multiple choice. A single letter keeps it single choice.
            if (userAnswerText.trim().length() > 2) {
                singleChoice = false;
            } else {
                singleChoice = true;
            }
        } else {
            singleChoice = true;
            userAnswerText = "";
        }
        questionTypeView.setText(question.getQt_Name());
        indexView.setText("" + currentIndex);
        totalView.setText("/" + totalCount);
        if (TextUtils.isEmpty(question.getTM_QName())) {
            topicNameView.setVisibility(View.GONE);

        } else {
            topicNameView.setVisibility(View.VISIBLE);
            setHtmlText(1, question.getTM_QName());
        }
        setHtmlText(2, question.getT_QName());
        // "N" marks that nothing has been selected; resetAnswer writes the same marker.
        if (question.getUserSelect().equals("N")) {

            userSelectView.setText("");
        } else {

            userSelectView.setText(question.getUserSelect());
        }

        if (question.getT_Parsing()!= null) {
            // Message code 8 makes the handler prefix the parsed analysis with a label.
            setHtmlText(8, question.getT_Parsing());
        }
        showStatistics(isGroupMode);
    }

    /**
     * Reacts only while the container is still empty, so only the first frame swaps the overlay
     * for the live player view.
     */
    public void onFirstFrame() {
        LogUtil.logInfo("题库视频：firstFrame");
        if(this.videoContainer.getChildCount()==0){
            firstFrameShown = true;
            this.vidAuthGroup.setVisibility(View.INVISIBLE);
            avPlay.setImageResource(R.mipmap.avplay);
            addVideoView();
        }

    }

    public final int htmlMessageWhat;

    /**
     * Text without img tags is parsed at once. Text with img tags waits until HtmlImageLoader
     * supplies an image getter, and ImageTagHandler is the tag handler. Either way the Spanned
     * result is posted under the given code, so views are set only inside uiHandlerInit. Any
     * exception, including one from null content, is printed and nothing is posted. For the option
     * chain, that means the later options are not requested.
     */
    public final void setHtmlText(int what, String content) {
        try {
            if (!content.contains("<img")) {
                Message msg = Message.obtain();
                msg.what = what;
                msg.obj = Html.fromHtml(content);
                uiHandlerInit.sendMessage(msg);
            } else {
                HtmlImageLoader.loadImagesFitWidth(new HtmlImageLoader.ImageGetterCallback() {
                    @Override
                    public void onReady(Html.ImageGetter imageGetter) {
                        Spanned spannedText = Html.fromHtml(content, imageGetter, htmlImageGetter);
                        Message msg = Message.obtain();
                        msg.what = what;
                        msg.obj = spannedText;
                        uiHandlerInit.sendMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the dialog's waiting view while auth is fetched and hides it when the reply arrives.
     * On body code "200" it stores videoAuth and opens the chosen path; otherwise it shows a
     * toast. The dialog is dismissed in every case.
     */
    public final void requestVideoAuth(int id, int type) {

        int ui = type;
        ApiService api = ApiService.getInstance();
        vipDialogHelper.setGoTeacherViewVisible(true);
        api.getVideoAuth(id, new ApiCallback() {
            @Override
            public void onResult(String response, int errorCode) {
                boolean isAuthSuccess = false;
                vipDialogHelper.setGoTeacherViewVisible(false);
                if (errorCode == 200) {
                    videoAuth = BaseApplication.getGson().fromJson(response, SeeVedioAuthGson.class);
                    if (videoAuth.getCode().equals("200")) {
                        isAuthSuccess = true;
                       openLectureOrTest(ui);
                    }
                }
                if(!isAuthSuccess){
                    ToastUtils.showAppToast("暂时无法进行操作");
                }
                vipDialogHelper.dismissGoTeacherDialog();
            }
        });
    }

    public final void requestQuestion(int questionId) {
        apiService.getStaticQuestion(questionId, new ApiCallback() {
            @Override
            public void onResult(String response, int errorCode) {
                onSubmitResponse(response, errorCode);
            }
        });
    }

    /**
     * Treats the value as seconds and zero-pads only the seconds. For example, 125 gives "2:05"
     * and 600 gives "10:00".
     */
    public final String formatTime(int second) {
        int min = second / 60;
        int sec = second % 60;
        if (sec < 10) {
            return min + ":0" + sec;
        }
        return min + ":" + sec;
    }

    /**
     * Order matters here. Views are bound first, the stars need scoreLayout, and the question must
     * be read before the comment panel, the tabs or options and fillQuestion use it. setPageState
     * runs last, so a state stored before the views existed is applied now.
     */
    @Override
    public void initViews() {
        bindViews();
        apiService = ApiService.getInstance();
        colorMain = ContextCompat.getColor(activity,R.color.color_main);
        colorSecondary = ContextCompat.getColor(activity,R.color.color_secondary);
        selectedColor = ContextCompat.getColor(activity,R.color.color_selected);
        rightColor = ContextCompat.getColor(activity,R.color.right_text);
        initStarRating();
        fragmentManager = getChildFragmentManager();
        questionTypeView.setTextColor(colorMain);
        userAnswerTextView.setTextColor(colorMain);
        indexView.setTextColor(colorMain);
        htmlImageGetter = new ImageTagHandler(activity);
        htmlImageGetter.setListener(this);
        question = (AnserCardGsonBean.DataBean) getArguments().getSerializable("bean");
        commentPanel = new QuestionCommentPanel(activity,getView(), question);
        if (question!=null&&!TextUtils.isEmpty(question.getMediaUrl())) {
            mp3Layout.setVisibility(View.VISIBLE);
        } else {
            mp3Layout.setVisibility(View.GONE);
        }
        // Type names containing one of three case keywords get tabs instead of options. There is
        // one tab and one DragFragment per ill entry, and each fragment gets that entry's type as
        // "tag" and its answer as "answer".
        if(question.getQt_Name().contains("病史采集")||question.getQt_Name().contains("病例分析")||question.getQt_Name().contains("病案分析")){
            tabScrollContainerLayout.setVisibility(View.VISIBLE);
            analysisTitleView.setVisibility(View.GONE);
            tabTextViews.clear();
            dragFragments.clear();
            new ArrayList<>();
            for (int i = 0; i < question.getIllBeans().size(); i++) {
                TextView tv = new TextView(activity);
                tv.setText(""+question.getIllBeans().get(i).getIllType());
                tabTextViews.add(tv);
                DragFragment dragFragment = new DragFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tag",question.getIllBeans().get(i).getIllType());
                bundle.putString("answer",question.getIllBeans().get(i).getIllAnswer());
                dragFragment.setArguments(bundle);
                dragFragment.setListener(this);
                dragFragments.add(dragFragment);
            }
            // Tab titles are read back from the TextViews built above.
            tkHorScrollView.setItems(tabTextViews, new TKHorScrollView.TextProvider<TextView>() {
                @Override
                public String getString(TextView value) {
                    return value.getText().toString();
                }
            });
            tkHorScrollView.sethScrollInterface(new TKHorScrollView.ScrollInterface() {

                @Override
                public void onItemSelected(int y) {

                    // The selected tab's index picks the fragment that replaces the one in the
                    // holder.
                    getChildFragmentManager().beginTransaction().replace(R.id.holder, dragFragments.get(y)).commit();

                }
            });

            // The first pane is shown immediately, which expects at least one ill entry.
            fragmentManager.beginTransaction().replace(R.id.holder, dragFragments.get(0)).commit();
        }else {
            tabScrollContainerLayout.setVisibility(View.INVISIBLE);
            analysisTitleView.setVisibility(View.VISIBLE);
            initOptionList();
            // Code 3 starts the handler chain with option A. Each later option is requested only
            // after the previous one has been added.
            setHtmlText(3, question.getTab_A());
        }

        bindListeners();
        fillQuestion();
        // Progress and maximum are shown as minutes and seconds. On release, the audio seeks to
        // the dropped position, and updateProgress resumes moving the thumb because isSeeking is
        // false again.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mp3TimeView.setText(formatTime(progress) + "/" + formatTime(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                audioPlayer.seekTo(seekBar.getProgress());
            }
        });
        setPageState(pageState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tikutest;
    }

    public QuestionCommentPanel getAnswerHelper() {
        return this.commentPanel;
    }

    /**
     * Marks an option as selected when the saved selection contains its letter. It is marked right
     * when the answer key contains the letter or any alternate spelling passed in right. For
     * example, a key of "a,c" makes option "A" right through its alternate "a". contains() also
     * matches inside comma-joined strings.
     */
    public final void addOption(String s, CharSequence content, String... right) {
        OptionBean optionBean = new OptionBean(s,content);
        if(question.getUserSelect().contains(s)){
            optionBean.setSelect(true);
        }
        if (userAnswerText.contains(s)) {
            optionBean.setRight(true);
        } else {
            if(right!=null&&right.length>0){
                for (String s1 : right) {
                    if (userAnswerText.contains(s1)) {
                        optionBean.setRight(true);
                        break;
                    }
                }
            }

        }
        optionBeans.add(optionBean);
        if(optionAdapter!=null){
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any saved selection other than "N" opens the analysis by entering group mode.
     */
    public void showAnalysisIfAnswered() {
        if (question != null && !TextUtils.isEmpty(question.getUserSelect()) && !question.getUserSelect().equals("N")) {
            LogUtil.logInfo("设置为集体模式，开放解析" + question.getQt_Name());
            setGroupMode(true);
        }
    }

    /**
     * Rows are drawn from optionBeans. In group mode, right options get rightColor and a right
     * icon, wrongly selected ones get selectedColor and a wrong icon, and the rest stay white with
     * the icon hidden. Outside group mode the icon stays hidden and only the selected row is
     * tinted.
     */
    public final void initOptionList() {
        optionBeans.clear();
        optionAdapter = new ListBaseAdapter<OptionBean>(optionBeans, R.layout.select_item) {
            @Override
            public void bindView(ViewHolder holder, OptionBean option) {
                TextView tv = holder.findView(R.id.tv_select);
               if(option.isSelect()){
                   holder.setTextColor2(R.id.tv_select,Color.WHITE);
                   holder.setBackgroundRes(R.id.tv_select,R.mipmap.bg_option_selected);
               }else {
                   holder.setTextColor2(R.id.tv_select,getResources().getColor(R.color.black_333));
                   holder.setBackgroundRes(R.id.tv_select,R.mipmap.bg_option_normal);
               }
                if (isGroupMode) {
                    holder.setVisible(R.id.notes_lay_icon,View.VISIBLE);
                    if (option.isRight()) {

                        holder.setBackgroundColor2(R.id.mainll, rightColor);
                        holder.setImageRes(R.id.notes_lay_icon,R.mipmap.option_right);
                    } else {
                        if (option.isSelect()) {
                            holder.setBackgroundColor2(R.id.mainll, selectedColor);
                            holder.setImageRes(R.id.notes_lay_icon,R.mipmap.option_wrong);
                        } else {
                            holder.setVisible(R.id.notes_lay_icon,View.INVISIBLE);
                            holder.setBackgroundColor2(R.id.mainll, Color.WHITE);
                        }
                    }
                } else {
                    holder.setVisible(R.id.notes_lay_icon,View.INVISIBLE);
                    if (option.isSelect()) {
                       holder.setBackgroundColor2(R.id.mainll,getResources().getColor(R.color.line_color));
                    } else {
                        holder.setBackgroundColor2(R.id.mainll, Color.WHITE);
                    }
                }
                holder.setText2(R.id.tv_select,option.getOption());
                holder.setText2(R.id.content,option.getContent());


            }
        };
        this.optionListView.setAdapter(optionAdapter);
        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks count only outside group mode and while the question is selectable.
                // Otherwise a toast says the answer has already been seen.
                if (!isGroupMode && question.isSelectAbles()) {
                    selectedAnswer = "";
                    // In single choice, only the clicked row stays selected and its letter becomes
                    // the answer. In state 1, group mode then reveals the result at once.
                    if (singleChoice) {
                        for (int i = 0; i < optionBeans.size(); i++) {
                            optionBeans.get(i).setSelect(i == position);
                        }
                        for (OptionBean optionBean : optionBeans) {
                            if(optionBean.isSelect()){
                                selectedAnswer = optionBean.getOption();
                            }
                        }
                        if (pageState == 1) {
                            setGroupMode(true);
                        }
                    } else {
                        // In multiple choice the clicked row toggles and the answer is rebuilt in
                        // list order. For example, choosing C and then A yields "A,C".
                        if (optionBeans.get(position) != null) {
                            boolean select = optionBeans.get(position).isSelect();
                            optionBeans.get(position).setSelect(!select);
                            for (int i = 0; i < optionBeans.size(); i++) {
                                if (optionBeans.get(i).isSelect()) {
                                    if (TextUtils.isEmpty(selectedAnswer)) {
                                        selectedAnswer = optionBeans.get(i).getOption();
                                    } else {
                                        selectedAnswer += "," + optionBeans.get(i).getOption();
                                    }
                                }
                            }
                        }
                    }
                    userSelectView.setText(selectedAnswer);
                    if (answerCardListener != null) {
                        // The listener gets the zero-based index, the new answer and whether the
                        // question is single choice.
                        answerCardListener.onAnswerChanged(currentIndex-1, selectedAnswer, singleChoice);
                    }
                    optionAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showAppToast("本题您已看了答案，无法重新选择");
                }

            }
        });
        if(optionAdapter!=null){
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds five 18 dp star views with 4 dp side margins. For example, at 3 px per dp the stars
     * are 54 px with 12 px margins. It also stores dpUnit for later layout maths.
     */
    public final void initStarRating() {
        dpUnit = DisplayUtils.dpToPx(activity, 1);
        int starMargin = 4 * dpUnit;
        int starSize = 18 * dpUnit;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);
        params.leftMargin = starMargin;
        params.rightMargin = starMargin;
        ((LinearLayout.LayoutParams) scoreLayout.getLayoutParams()).height = starSize;
        scoreLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            scoreLayout.addView(imageView);
        }

    }
    /**
     * Commits the attempt when an answer exists. correctCount becomes the new base and
     * answeredCount grows, so after 4 attempts the next answer is shown as attempt 6. It then
     * clears the selection, leaves group mode and unlocks the options.
     */
    public void resetAnswer(){
        if(question!=null){
            question.setUserSelect("N");
            if(!TextUtils.isEmpty(selectedAnswer)){
                lastCorrectCount = correctCount;
                answeredCount++;
            }
            selectedAnswer ="";
            setGroupMode(false);
            question.setSelectAbles(true);
            for (OptionBean bean : optionBeans) {
                bean.setSelect(false);
            }
            if(optionAdapter!=null){
                optionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Needs getView() to be non-null, so it can run only once the fragment's view exists. The
     * bottom helper starts in the visibility that matches the current group mode.
     */
    public final void bindViews() {
        questionTypeView = getView().findViewById(R.id.tikutest_question_type);
        totalView = getView().findViewById(R.id.tikutest_quest_total);
        indexView = getView().findViewById(R.id.tikutest_quest_num);
        scrollView = getView().findViewById(R.id.tikutest_scrollview);
        backTopView = getView().findViewById(R.id.back_to_top);

        contentLayout = getView().findViewById(R.id.tikutest_content2);
        topicNameView = getView().findViewById(R.id.tv_questionName);
        analysisTitleView = getView().findViewById(R.id.tv_quest_explain);
        optionListView = getView().findViewById(R.id.option_listview);
        answerCardLayout = getView().findViewById(R.id.tikutest_question_explain);
        submitView = getView().findViewById(R.id.submit_answer);
        userAnswerTextView = getView().findViewById(R.id.tv_quest_answer);
        userSelectView = getView().findViewById(R.id.tv_user_input);
        analysisView = getView().findViewById(R.id.tv_explain);
        correctionView = getView().findViewById(R.id.tv_quest_error);
        dragLayout = getView().findViewById(R.id.drag_view);
        mp3Layout = getView().findViewById(R.id.layout_mp3);
        mp3IconView = getView().findViewById(R.id.tikutest_radioplay);
        mp3TimeView = getView().findViewById(R.id.tikutest_audiorecord_time);
        seekBar = getView().findViewById(R.id.seekbar);
        tabScrollContainerLayout = getView().findViewById(R.id.layout_drag_view);
        tkHorScrollView = (TKHorScrollView) getView().findViewById(R.id.test_tab);
        collapseLayout = getView().findViewById(R.id.collapse_layout);
        scoreLayout = getView().findViewById(R.id.star_number);
        tvSummary = getView().findViewById(R.id.questNum);
        tvStatsText = getView().findViewById(R.id.questNum_1);
        tagLayout = getView().findViewById(R.id.avTag);
        containerLayout = getView().findViewById(R.id.container_layout);
        bottomLayout = getView().findViewById(R.id.bottomhelper);
        if (isGroupMode) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the intent that ImageTagHandler produces when an image in the HTML is tapped.
     */
    @Override
    public void openIntent(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Requests VOD play auth for the id. With complete auth data, the module progress is reset and
     * the player gets the play auth and video id; with incomplete data
     * videoModule.onVideoPrepared() is called instead. Meanwhile the play button shows an animated
     * GIF, which a failure or the first frame replaces with the play image again.
     */
    public final void playBeldeVel(String id) {
        LogUtil.logInfo("StartPlayVideoParams:" + id);
        VodRequester.requestVidAuth(id, activity, new VodRequester.VodCallback() {
            @Override
            public void onSuccess(AliVodGsonBean auth) {
                if (auth != null&&player!=null&&auth.getData()!=null&&auth.getData().getVideoMeta()!=null) {
                    videoModule.resetProgress();
                    player.setVidPlayAuth(auth.getData().getPlayAuth(), auth.getData().getVideoMeta().getVideoId());
                }else {
                    videoModule.onVideoPrepared();
                }
            }
            @Override
            public void onFailure(int code) {
                avPlay.setImageResource(R.mipmap.avplay);
            }
        });
        Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.avperson).into(avPlay);
    }
    /**
     * Needs videoAuth to hold data. The VIP kind opens the test list with this data and tag 4; any
     * other kind shows the buy dialog for its Et_Id.
     */
    public final void openLectureOrTest(int ui) {
        if (ui == VipDialogHelper.Companion.getKindVip()) {
            Intent intent = new Intent(activity, TestListActivity.class);
            intent.putExtra(TestListActivity.Companion.getMidKey(), videoAuth.getData().getM_Id());
            intent.putExtra(TestListActivity.Companion.getTagKey(), 4);
            intent.putExtra(TestListActivity.Companion.getTitleKey(), "名师讲题");
            intent.putExtra(TestListActivity.Companion.getBuyBeanKey(), videoAuth.getData());
            activity.startActivity(intent);
        }else {
            vipDialogHelper.showBuyDialog(videoAuth.getData().getEt_Id());
        }
    }

    /**
     * Toggles on isPlaying. Starting passes the media URL and the last reported position, so a
     * resumed play continues where it stopped. audioPlayer must have been set through
     * setAudioPlayer.
     */
    public final void togglePlayback() {
        if (!isPlaying) {
            showPlayingIcon();
            mediaUrl = question.getMediaUrl();
            LogUtil.logInfo("playMp3:" + currentClass);
            audioPlayer.playOrSeek(mediaUrl, currentClass);
        } else {
            showPausedIcon();
            audioPlayer.pause();
        }
    }

    /**
     * Injected by the host before use. addVideoLayout, addVideoView and playBeldeVel all read this
     * module.
     */
    public void setVideoController(VideoModule videoController) {
        this.videoModule = videoController;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setAudioPlayer(AudioPlayerOverlay audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onClick(View view) {
        boolean isOverScreen = false;
        switch (view.getId()) {
            case R.id.bottomhelper:
                // No null check here, so the listener must be set before the bottom helper can be
                // tapped.
                answerCardListener.onCardItemBound(containerLayout, question);
                break;
            case R.id.submit_answer:
                // The page counts as taller than the screen when 188 dp plus the content height,
                // minus the answer card, exceeds the screen height. For example, at 3 px per dp,
                // 564 + 2400 - 600 = 2364 exceeds 1920.
                if(DisplayUtils.dpToPx(activity,188)+contentLayout.getHeight()-answerCardLayout.getHeight()>DisplayUtils.getScreenHeight(activity)){
                    isOverScreen = true;
                }else {
                    isOverScreen = false;
                }
                if (answerCardListener != null) {
                    // questionText and questionNote come from handler cases 1 and 2, so they are
                    // null until those messages have run.
                    answerCardListener.onQuestionShown(questionText,questionNote,optionBeans,isOverScreen);
                }
                break;
            case R.id.tv_quest_error:

                Intent correctionIntent = new Intent(activity, CorrectionActivity.class);
                correctionIntent.putExtra("bean", question);
                activity.startActivity(correctionIntent);
                break;
            case R.id.tikutest_radioplay:
                togglePlayback();
                break;
            case R.id.back_to_top:

                scrollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Ignored while paused or before the views are bound. The first total fixes the seek bar
     * maximum, and positions are skipped while the user drags. Each accepted position is stored
     * for resuming playback.
     */
    @SuppressLint("SetTextI18n")
    public void updateProgress(int current, int total) {
        if (mp3TimeView != null && isPlaying) {
            if (!progressMaxSet) {
                progressMaxSet = true;
                seekBar.setMax(total);
            }
            if (!isSeeking) {

                currentClass = current;
                mp3TimeView.setText(formatTime(current) + "/" + formatTime(total));
                seekBar.setProgress(current);
            }
        }

    }
    /**
     * Enabling forces group mode. Disabling only clears the flag and leaves the current mode as it
     * is.
     */
    public void setForceAnalysis(boolean forceAnalysis){
        isForceAnalysis = forceAnalysis;
        if(isForceAnalysis){
            setGroupMode(true);
        }
    }
    /**
     * In group mode the bottom helper shows only for questions without a media URL. Entering group
     * mode locks selection, while leaving it does not unlock; resetAnswer does that. Without an
     * option adapter, as for tabbed case questions, the answer card visibility is not changed
     * here.
     */
    public void setGroupMode(boolean enable) {
        this.isGroupMode = enable;
        if(bottomLayout!=null){
            if (isGroupMode) {
                if(question!=null&&!TextUtils.isEmpty(question.getMediaUrl())){
                    bottomLayout.setVisibility(View.GONE);
                }else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        }

        if (question != null && isGroupMode) {
            question.setSelectAbles(false);
        }
        if(optionAdapter!=null){
            optionAdapter.notifyDataSetChanged();
            showStatistics(isGroupMode);
        }

    }

    /**
     * Safe to call before the views exist. The stored values are shown later by fillQuestion.
     */
    public void updateIndex(int current, int total) {
        this.currentIndex = current;
        this.totalCount = total;
        if(indexView!=null){
            indexView.setText(""+currentIndex);
            totalView.setText("/"+total);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page is hidden, the play button image is reset and videoModule.play() is called
        // on the shared module.
        if(!isVisibleToUser){
            if (avPlay != null) {
                avPlay.setImageResource(R.mipmap.avplay);
            }
            if(videoModule!=null){
                videoModule.play();
            }

        }else {
            // When the page becomes visible in state 1 with a saved selection, its analysis opens,
            // as in showAnalysisIfAnswered.
            if (pageState == 1 && question != null && !TextUtils.isEmpty(question.getUserSelect()) && !question.getUserSelect().equals("N")) {
                LogUtil.logInfo("设置为集体模式，开放解析" + question.getQt_Name());
                setGroupMode(true);
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Forced analysis wins and the state is then not stored. Otherwise the state is stored; any
     * state except 1 also leaves group mode, while 1 keeps the current mode.
     */
    public void setPageState(int pageState) {
        if(isForceAnalysis){
            setGroupMode(true);
        }else {
            if (pageState != 1) {
                this.pageState = pageState;
                setGroupMode(false);
            } else {
                this.pageState = pageState;
            }
        }

    }

    public void setSelectListener(AnswerCardController.AnswerCardListener listener) {
        this.answerCardListener = listener;
    }

    public void setVipDialog(VipDialogHelper helper) {
        this.vipDialogHelper = helper;
    }

    /**
     * Shared switch read by the option adapter, the click handler, showStatistics and bindViews.
     */
    public boolean isGroupMode = false;
    // renders parsed HTML; the message code selects the target view or option
    public Handler uiHandlerInit = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message msg) {
            // Codes 1, 2 and 8 set the stem, note and analysis views, and codes 3 to 7 add options
            // A to E. Code 9 reports the position and code 20 fills an arbitrary view.
            switch (msg.what) {
                case 1:
                    questionText = (CharSequence) msg.obj;
                    questionText = SpanUtil.trimSpaces(questionText);
                    topicNameView.setText(questionText);
                    topicNameView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 2:
                    questionNote = (CharSequence) msg.obj;
                    questionNote = SpanUtil.trimSpaces(questionNote);
                    analysisTitleView.setText(questionNote);
                    analysisTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                // Each option case adds its option and only then requests the next option's HTML.
                // This serializes the asynchronous image loading, so the options keep A to E
                // order.
                case 3:
                    addOption("A", SpanUtil.trimSpaces((CharSequence) msg.obj),"a");
                    setHtmlText(4, question.getTab_B());
                    break;
                case 4:
                    addOption("B", SpanUtil.trimSpaces((CharSequence) msg.obj),"b");
                    setHtmlText(5, question.getTab_C());

                    break;
                case 5:
                    addOption("C", SpanUtil.trimSpaces((CharSequence) msg.obj),"c");
                    setHtmlText(6, question.getTab_D());
                    break;
                // After D the chain continues to E only when Tab_E is non-empty. Otherwise the
                // list ends with four options.
                case 6:
                    addOption("D", SpanUtil.trimSpaces((CharSequence) msg.obj),"d");
                    optionAdapter.notifyDataSetChanged();
                    if(!(question.getTab_E()==null||question.getTab_E().equals(""))){
                        setHtmlText(7, question.getTab_E());
                    }

                    break;
                // A null trimmed result adds no fifth option.
                case 7:
                    CharSequence optionE = SpanUtil.trimSpaces((CharSequence) msg.obj);
                    if(optionE!=null){
                        addOption("E", optionE ,"e");
                        optionAdapter.notifyDataSetChanged();
                    }

                    break;
                case 8:
                    CharSequence analysisText = SpanUtil.trimSpaces((CharSequence) msg.obj);
                    // The label is set first and the parsed analysis is appended after it,
                    // replacing any earlier text.
                    analysisView.setText("解析:\t");
                    analysisView.append(analysisText);
                    analysisView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 9:
                    answerCardListener.onPositionChanged(currentIndex);
                    break;

                case 20:
                    // The payload is a map with the text under "content" and the target TextView
                    // under "view".
                    HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                    CharSequence sequence = (CharSequence) map.get("content");
                    TextView tvOption = (TextView) map.get("view");
                    tvOption.setText(SpanUtil.trimSpaces(sequence));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; the default Handler
            // implementation does nothing.
            return false;
        }
    });
    public int pageIndex = 0;
    /**
     * Set by handler cases 1 and 2 respectively and passed to the listener when submit is tapped.
     */
    public CharSequence questionText;
    public CharSequence questionNote;

    /**
     * Enters group mode; the state argument is not read.
     */
    public void forceAnalysis(int state){
        setGroupMode(true);
    }
    /**
     * A level-4 bean removes the comment with its id; any other level is submitted as a comment.
     */
    public void onSelectBean(SelectBean bean){
       if(bean.getLevel()==4){
           commentPanel.removeComment(bean.getId());
       }else {
            commentPanel.submitComment(bean);
       }
    }
}
