/*
 * Runs a question-practice and exam screen: it loads a question set through one of several request
 * routes, builds one TikuTestFragment per question in a ViewPager, records each selection and
 * finally submits the answers as a SubExamJson. Every loader ends in setAnserCardData. That method
 * fills list_testcontent, folding multi-part case questions into one entry, and builds
 * fragmentList in the same order. It then calls initTopBar, which sets countdown and starts a
 * one-second timer thread. The timer thread and answerCardListener reach the UI only through
 * handler messages 1, 2 and 3. position, answerMode and readOnly are shared by the page listener,
 * the bottom buttons and submit. Panels for video, audio, notes, comments, sharing and an AI
 * helper are created in initView, closed in a fixed order by onBackPressed and released in
 * onDestroy.
 */
package com.belraren.main.tiku.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belraren.main.tiku.content.OptionAdapter
import app.shell.BaseActivity
import app.common.binding.activity.TikuTestBinding
import app.common.cache.TestCache
import app.ui.TextEditDialog
import app.share.AudioPlayerOverlay
import app.share.BitmapUtil
import app.share.NoticeView
import app.share.PageAnimations
import app.share.ShareDialog
import app.share.WechatShare
import app.api.ApiClient2
import app.api.ApiClient3
import app.api.ApiService
import app.download.VodRequester
import app.api.AppApi
import app.test.answercard.AnswerCardController
import app.test.answercard.ProgressBroadcaster
import app.comment.edit.CommentPanel
import app.comment.edit.FragmentListPagerAdapter
import app.comment.edit.NoteEditor
import app.tiku.smallpaper.buy.IntIndexState
import app.beldevel.ui.VideoModule
import app.beldevel.ui.ExamVideoPlayerController
import app.vip.dialog.VipDialogHelper
import app.util.BitmapSaver
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.TextFormatUtil
import app.util.TimeUtil
import app.util.ToastUtils
import com.belraren.ali.aliplayer.AliyunVodPlayerView
import com.belraren.base.BaseApplication
import com.belraren.bean.AIFileItem
import com.belraren.bean.OssPolicyGson
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.AnserCardGsonBean
import com.belraren.bean.gsonbean.ClockGsonBean
import com.belraren.bean.gsonbean.ConversationGson
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean
import com.belraren.bean.gsonbean.QuestionGsonBean
import com.belraren.bean.gsonbean.QuestionsNoteGson
import com.belraren.bean.tikubean.ExaminationData
import com.belraren.bean.tikubean.OptionBean
import com.belraren.bean.tikubean.SubExamGsonBean
import com.belraren.bean.tikubean.SubExamJson
import com.belraren.bean.tikubean.TestAnalyseBean
import com.belraren.bean.tikubean.UpdateListBean
import com.belraren.main.tiku.fragment.TikuTestFragment
import com.belraren.main.user.LoginActivity
import com.belraren.view.CustomAIImage
import com.google.gson.reflect.TypeToken
import androidx.media3.exoplayer.ExoPlayer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Screen state lives in plain fields that are shared by the network callbacks, the click listeners
 * and the timer thread. list_testcontent and fragmentList stay index-parallel from
 * setAnserCardData onward, and most listeners index both with position. The one exception is the
 * pager, which onNewIntent may point at a filtered subset of fragmentList.
 */
class TKTestActivity : BaseActivity() {
    private lateinit var binding: TikuTestBinding
    /**
     * Resolved once in initView. The mode buttons swap colorSelectedText and colorPrimary, the
     * speed panel swaps colorPrimary and colorNormal, and the note label swaps colorNoteOn and
     * colorNoteOff.
     */
    private var colorSelectedText = 0
    private var colorPrimary = 0
    private var colorNormal = 0
    private var colorNoteOn = 0
    private var colorNoteOff = 0
    private lateinit var lp_video_fullscreen: RelativeLayout.LayoutParams
    private lateinit var dialog_tip: AlertDialog
    private lateinit var dialog_edit: TextEditDialog
    private lateinit var dialog_vip: VipDialogHelper
    /**
     * Created at most once by startTimer and interrupted in onDestroy. Its loop ends on that
     * interrupt.
     */
    private var timerThread: Thread? = null
    private lateinit var commentContent: CommentPanel
    private lateinit var tkTestVideoContent: ExamVideoPlayerController
    // VideoModule.play() pauses its player and pause() starts it, after the two states of its button.
    private lateinit var beldeVelMoudle: VideoModule
    /**
     * Filled asynchronously by getOssPolicy. uploadQuestionImage refuses to run while it is null
     * and starts another fetch instead.
     */
    private var ossData: OssPolicyGson.DataDTO? = null
    private lateinit var testHelper: AnswerCardController
    private lateinit var audioHelper: AudioPlayerOverlay
    private lateinit var shareHelper: ShareDialog
    private lateinit var intIndexState: IntIndexState
    private lateinit var animHelper: PageAnimations
    /**
     * Created in initPlayer and shared by VideoModule and ExamVideoPlayerController. Its prepared
     * and seek listeners pick between those two by whether the exam video overlay is visible.
     */
    private var aliyunVodPlayerView: AliyunVodPlayerView? = null
    /**
     * Taken from the KEY_TYPE extra and used in initView to choose the loader: 0 getTestDetails, 1
     * getAnswerCard, 2 getCollectionDetails, 3 getWrongQuestionDetails, 4 getSmartTest, 999 a
     * single question. Mode 2 and mode 3 also get extra work in onDestroy.
     */
    private var mode = 0
    /**
     * Also becomes true after a successful submit. While true, the top bar hides the timer and the
     * submit button, fragments are told to force the analysis, and the submit button only shows a
     * toast.
     */
    private var readOnly = false //只读
    private var tid = 0
    /**
     * Tag 4 renames the two mode buttons, forces answerMode to 1, loads the exam video data and
     * turns the second button into an opener for the exam video overlay. It also stops handler
     * message 3 from moving to the next question.
     */
    private var tag = 0
    private var mid = 0
    private var title = ""
    /**
     * Non-null only when a previous attempt is being resumed: either from the intent or set to ""
     * by initTest on code 301. When non-null, setAnserCardData moves position to the first
     * unanswered question.
     */
    private var keepKey: String? = null
    /**
     * When non-null, setAnserCardData resets every ordinary question's userSelect to "N", so
     * earlier selections are discarded.
     */
    private var againKey: String? = null
    /**
     * Record id. keepTest reads it, submit sends it, and it is replaced by the first part of the
     * ext string when initTest receives code 301.
     */
    private var rid = 0
    /**
     * Passed to getAnswerCard and showAnswerResult. In onNewIntent with readOnly set, range 0
     * rebuilds the pager with only the questions that were answered wrong.
     */
    private var range = 1
    /**
     * Exam length in whole minutes, as text. When it is non-empty the timer counts down and
     * time-out submits. When it is empty the timer counts up. toInt() is applied to it, so a
     * non-numeric value throws.
     */
    private var examTime: String? = null
    private var qualifiedScore = 96 //合格分数

    //倒计时
    private var countdown = 0
    /**
     * Number of entries in list_testcontent after case sub-questions are folded in. This is the
     * page count the arrow icons compare against.
     */
    private var questionCount = 0
    /**
     * Set when any loaded question's qt_Name contains one of the three case-type markers checked
     * in setAnserCardData. It hides submit and comment, limits back to a plain quit prompt and
     * suppresses the show-answer button.
     */
    private var hasIllGroup = false //是否包含案例题
    private var simple = false
    /**
     * Question id for the single-question view. It is read only when the "simple" extra is true.
     */
    private var tQid = 0
    private var hasNote = false
    /**
     * Index into list_testcontent of the question on screen. It starts at 0 or at the first
     * unanswered question when resuming, and is then rewritten by the page listener.
     */
    private var position = 0
    /**
     * Starts at the number of loaded questions in mode 2 and moves up or down with each successful
     * collect toggle. onDestroy (mode 2) and submit (mode 1) report it through
     * ProgressBroadcaster.
     */
    private var collectCount = 0
    /**
     * Seconds already spent. It comes from the intent, is replaced by the first loaded question's
     * userTime, and is recomputed from countdown in submit before sending.
     */
    private var userTime = 0
    private var shareBitmap: Bitmap? = null
    /**
     * Filled by setAnserCardData with one fragment per list_testcontent entry, in the same order.
     * The mode buttons and onNewIntent iterate it by those same indexes.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var pagerAdapter: FragmentListPagerAdapter? = null

    //0答题模式 1背题模式
    private var answerMode = 0
    /**
     * Ensures that only the first unanswered question found while loading can set position.
     */
    private var firstUndo = false
    /**
     * Collect state of the current question. It is refreshed from isCollect on load and on each
     * page change, and only selects the collect icon.
     */
    private var like = false
    /**
     * Loaded questions in page order. userSelect "N" means unanswered. A case-type question keeps
     * its sub-questions as IllBean entries instead of having entries of its own.
     */
    private val list_testcontent = ArrayList<AnserCardGsonBean.DataBean>()
    /**
     * Index of the entry that an incoming case sub-question belongs to. It is set while searching
     * by getTS_QID.
     */
    private var illPos = 0
    /**
     * Parsed from the response ext string. Each entry's k is matched inside qt_Name, and its v is
     * a comma-separated list of labels for the case sub-questions.
     */
    private var list_analyse = ArrayList<TestAnalyseBean>()
    private var noteEditDialog: NoteEditor? = null
    private lateinit var tkAIContent: TKAIContent
    private lateinit var loadHelper: NoticeView
    /**
     * Becomes true on the first answer and is never reset. onBackPressed offers to save progress
     * only when it is true.
     */
    private var answerStateChange = false
    /**
     * Set only by setFullScreenState. It picks the screen orientation, whether the system UI is
     * hidden on resume, focus or configuration change, and what a single tap on the player does.
     */
    private var fullScreen = false
    private lateinit var http220321Helper: ApiClient2
    /**
     * Last discussion received through the "test_operation" broadcast. Comment-panel action 3
     * opens the note editor with its text and files.
     */
    private var dto: DiscussListGsonBean.DataDTO? = null
    private val intentFilter = IntentFilter()
    /**
     * False from onPause to onResume. While false the timer thread keeps sleeping but neither
     * counts nor posts messages.
     */
    private var Open = true
    /**
     * Share link of the first loaded question. An empty value hides the share icon and makes the
     * share button show a toast.
     */
    private var url = ""
    /**
     * Rebuilt per question by answerCardListener and uploaded by uploadWrongList from onDestroy,
     * in mode 3 only.
     */
    private val errorExaminationDataList = ArrayList<ExaminationData>()
    /**
     * Sent as the value of the "imagetype" form field in the image upload.
     */
    private val MULTIPART_FORM_DATA = "multipart/form-data"

    /**
     * Runs on the thread that created the activity and takes messages from the timer thread and
     * the answer listener. 1 redraws the countdown, 2 means exam time ran out, and 3 advances one
     * page.
     */
    private val handler = Handler { msg ->
        when (msg.what) {
            1 -> if (countdown >= 0) showCountdown(countdown)
            // Message 2 can arrive on two ticks in a row. countdown goes 1 → 0 (send) and then 0 →
            // -1 (send again while readOnly is still false). The isShowing check keeps the second
            // one from submitting again while the tip dialog is up.
            2 -> if (!dialog_tip.isShowing) {
                submit(true)
                dialog_tip.show()
            }

            // Goes through the next button's click handler, so the last page still shows the "last
            // question" toast.
            3 -> if (tag != 4) binding.imgNext.callOnClick()
        }
        false
    }

    /**
     * Given to every fragment through setSelectListener. It is the only path by which selections
     * reach list_testcontent.
     */
    private val answerCardListener: AnswerCardController.AnswerCardListener =
        object : AnswerCardController.AnswerCardListener {
            override fun onAnswerChanged(index: Int, select: String, auto: Boolean) {
                answerStateChange = true
                // An index outside the list is ignored completely: no state change and no
                // auto-advance.
                if (index >= 0 && index < list_testcontent.size) {
                    list_testcontent[index].userSelect = select
                    // Compares the trimmed correct answer with the selection string exactly. Any
                    // difference in letters or their order counts as wrong.
                    val right = TextFormatUtil.trimSequenceToString(list_testcontent[index].t_Anser) == select
                    list_testcontent[index].isRight = right
                    // auto comes from the fragment. Advancing is posted 500 ms later as message 3,
                    // so the chosen option stays visible briefly before the page changes.
                    if (auto) {
                        //答题模式自动下一题，背题模式仅答对时下一题
                        if (answerMode == 0) {
                            handler.sendEmptyMessageDelayed(3, 500L)
                        } else if (right) {
                            handler.sendEmptyMessageDelayed(3, 500L)
                        }
                    }
                    // The question's entry is replaced by the latest selection: one entry while it
                    // is answered right. uploadWrongList sends these entries in mode 3.
                    errorExaminationDataList.removeAll { it.qid == list_testcontent[index].t_QID }
                    if (right) {
                        val bean = ExaminationData()
                        bean.qid = list_testcontent[index].t_QID
                        errorExaminationDataList.add(bean)
                    }
                }
            }

            override fun onQuestionShown(
                analyse: CharSequence?,
                question: CharSequence?,
                options: ArrayList<OptionBean>,
                isNow: Boolean,
            ) {
                // isNow chooses the layout and how it is rendered. It is measured at its own size
                // for the current tip, and at screen width (at most screen height) otherwise.
                val helpView: View = if (isNow) {
                    LayoutInflater.from(this@TKTestActivity).inflate(2131558819, null)
                } else {
                    LayoutInflater.from(this@TKTestActivity).inflate(2131558820, null)
                }
                val helptop: RelativeLayout = helpView.findViewById(2131362696)
                val tvTitle: TextView = helpView.findViewById(2131364539)
                val tvContent: TextView = helpView.findViewById(2131364322)
                val tvQuestion: TextView = helpView.findViewById(2131364455)
                val lvOption: ListView = helpView.findViewById(2131363206)
                val bottom: RelativeLayout = helpView.findViewById(com.mobile.auth.R.id.bottom)
                // The poster title comes from the stored "leibie" preference, not from this
                // screen's title.
                tvTitle.text = PrefsUtil.getPrefString("leibie")
                // An empty or null analysis hides the content view, so the poster shows only the
                // question and options.
                if (TextUtils.isEmpty(analyse)) {
                    tvContent.visibility = View.GONE
                } else {
                    tvContent.visibility = View.VISIBLE
                    tvContent.text = analyse
                }
                tvQuestion.text = question
                lvOption.adapter = OptionAdapter(options)
                val bitmap = if (isNow) BitmapUtil.drawViewToBitmap(
                    helpView,
                    BitmapUtil.measureView(helpView)[0],
                    BitmapUtil.measureView(helpView)[1]
                ) else BitmapUtil.captureView(
                    helpView,
                    DisplayUtils.getScreenWidth(this@TKTestActivity),
                    DisplayUtils.getScreenHeight(this@TKTestActivity)
                )
                // The bitmap must be handed over before showPoster so the poster has an image to
                // show.
                shareHelper.onImageLoaded(bitmap)
                shareHelper.showPoster()
            }

            // A null view or bean is ignored. Otherwise the card's view is what askAI may render
            // and upload.
            override fun onCardItemBound(view: View?, bean: AnserCardGsonBean.DataBean?) {
                if (view != null && bean != null) {
                    askAI(view, bean)
                }
            }

            // Page tracking is done by the ViewPager listener registered in bindListeners instead.
            override fun onPositionChanged(index: Int) {
            }
        }

    /**
     * Registered in initView for "test_operation" and "test_comment" as not exported, and
     * unregistered in onDestroy.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtil.logInfo("接收：" + intent.action)
            when (intent.action) {
                "test_operation" -> {
                    // The "content" extra must be present. The non-null cast throws if it is
                    // missing.
                    dto = intent.getSerializableExtra("content") as DiscussListGsonBean.DataDTO
                    val bean = SelectBean()
                    val current = dto
                    if (current != null) {
                        bean.des = current.contents
                        bean.id = current.id
                        // Marks the discussion as the user's own when its uid matches the stored
                        // "uid" preference. An empty uid never matches.
                        if (!TextUtils.isEmpty(current.uid) && current.uid == PrefsUtil.getPrefString("uid")) {
                            bean.setFlag(true)
                        }
                        bean.name = current.userName
                    }
                    // Panel type 0 receives the discussion as a SelectBean. The bean stays empty
                    // if dto turned out to be null.
                    commentContent.showPanel(0, bean)
                }

                "test_comment" -> {
                    val key = intent.getStringExtra("key")
                    // Nothing happens until questions are loaded, because position must index
                    // list_testcontent.
                    if (list_testcontent.size > position) {
                        val bean = list_testcontent[position]
                        // Key "note" opens the note editor for the current question with the text
                        // and image list from the extras. Any other key opens comment panel type
                        // 2.
                        if (!TextUtils.isEmpty(key) && key == "note") {
                            val noteText = intent.getStringExtra("str")
                            val icon = intent.getStringArrayListExtra("icon")
                            noteEditDialog?.openNoteWithImages(bean.t_QID, 0, noteText, icon)
                        } else commentContent.showPanel(2, null)
                    }
                }
            }
        }
    }

    /**
     * Runs before initView. binding must exist before any view access, and instance is published
     * here and cleared in onDestroy.
     */
    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = TikuTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this
    }

    /**
     * Order matters here. initPlayer must create aliyunVodPlayerView before VideoModule and
     * ExamVideoPlayerController take it with !!. initBroadcastHelpers must create shareHelper
     * before setShareHelper is called.
     */
    override fun initView() {
        // Panel actions: 3 opens the note editor with the stored discussion for the current
        // question, 4 forwards the bean to the current fragment with level 4, and 10 forwards it
        // unchanged.
        commentContent = CommentPanel(this)
        commentContent.setListener(object : CommentPanel.ActionListener {
            override fun onAction(type: Int, bean: SelectBean?) {
                when (type) {
                    3 -> {
                        if (dto != null && list_testcontent.size > position) {
                            val item = list_testcontent[position]
                            if (noteEditDialog != null) {
                                noteEditDialog!!.openNoteWithImages(item.t_QID, 0, dto!!.contents, dto!!.files)
                            }
                        }
                    }

                    4 -> {
                        if (bean != null) {
                            bean.level = 4
                            (pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment).onSelectBean(bean)
                        }
                    }

                    10 -> {
                        (pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment).onSelectBean(bean)
                    }
                }
            }
        })
        tkAIContent = TKAIContent(this)
        loadHelper = NoticeView(this)
        // Starts the asynchronous policy fetch early, because the AI image upload cannot proceed
        // without ossData.
        getOssPolicy()
        http220321Helper = ApiClient2.getInstance()
        initPlayer()
        initSpeedControl()
        // Keeps the screen on for as long as this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        colorSelectedText = ContextCompat.getColor(this, 2131099976)
        colorPrimary = ContextCompat.getColor(this, 2131099700)
        colorNormal = ContextCompat.getColor(this, 2131099713)
        colorNoteOn = ContextCompat.getColor(this, 2131099804)
        colorNoteOff = ContextCompat.getColor(this, 2131099711)
        lp_video_fullscreen = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        loadHelper.show("加载中")
        //获取页面传值信息
        mode = intent.getIntExtra(KEY_TYPE, 0)
        tag = intent.getIntExtra(KEY_TAG, 0)
        // -1 means no tid. It hides the collect button here and leaves tid out of submit and the
        // score-screen intent.
        tid = intent.getIntExtra(KEY_TID, -1)
        mid = intent.getIntExtra(KEY_MID, 0)
        readOnly = intent.getBooleanExtra(KEY_HAS_SUB, false)
        simple = intent.getBooleanExtra("simple", false)
        tQid = intent.getIntExtra("tQid", 0)
        // The single-question view is always read-only and always takes loader 999, whatever type
        // was passed.
        if (simple) {
            readOnly = true
            mode = 999
        }
        title = intent.getStringExtra(KEY_NAME) ?: ""
        keepKey = intent.getStringExtra(KEY_KEEP)
        againKey = intent.getStringExtra(KEY_AGAIN)
        rid = intent.getIntExtra(KEY_RID, 0)
        range = intent.getIntExtra(KEY_RANGE, 1)
        examTime = intent.getStringExtra(KEY_EXAM_TIME)
        userTime = intent.getIntExtra(KEY_USER_TIME, 0)
        // Pass mark handed on to the score screen when there is an exam time. The default is 96.
        qualifiedScore = intent.getIntExtra(KEY_QUALIFIED_SCORE, 96)

        if (tid != -1) {
            binding.llCollect.visibility = View.VISIBLE
        } else binding.llCollect.visibility = View.GONE

        // These loaders end in setAnserCardData, which uses testHelper, audioHelper, animHelper,
        // dialog_vip and beldeVelMoudle. Those are assigned only further down, so this relies on
        // the callbacks arriving after initView returns.
        when (mode) {
            // The "testSet" preference picks the type argument: exactly "true" sends 1, and
            // anything else, including unset, sends 0.
            0 -> if (PrefsUtil.getPrefString("testSet") == "true") initTest(tid, 1) else initTest(tid, 0)
            1 -> keepTest()
            2 -> loadCollection()
            3 -> normalTest()
            4 -> recommend()
            999 -> simpleQ(tQid)
        }
        LogUtil.logInfo("当前Tag：$tag")
        initBroadcastHelpers()
        initNoteOps()
        // Created after the loader was started. setAnserCardData reads it, so the loader's
        // callback must arrive after initView finishes.
        beldeVelMoudle = VideoModule(this, aliyunVodPlayerView!!)
        beldeVelMoudle.setListener(object : VideoModule.VideoCallback {
            override fun onBackClick() {
                setControlsVisible(true)
            }

            override fun onFullScreenChange(fullScreen: Boolean) {
                switchFullScreen(fullScreen)
            }

            // When playback is ready, the current page's fragment is told through onFirstFrame.
            // Nothing happens before pages exist.
            override fun onPrepared() {
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    val fragment1: TikuTestFragment =
                        pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
                    fragment1.onFirstFrame()
                }
            }
        })
        tkTestVideoContent = ExamVideoPlayerController(
            this,
            aliyunVodPlayerView!!,
            title,
            tid,
            binding.contentTestVideo.root
        )
        // The share dialog receives the player controller's callbacks.
        tkTestVideoContent.setPlayerCallback(shareHelper)
        tkTestVideoContent.setCloseListener(object : ExamVideoPlayerController.OnCloseListener {
            override fun onClose() {
                setControlsVisible(true)
            }
        })
        // Set after the loader call but before its callback, so the fragments built later still
        // pick up answerMode 1 through setPageState.
        if (mode == 3) answerMode = 1
        if (tag == 4) {
            answerMode = 1
            // Tag 4 starts loading the exam video data at once. The recite button checks
            // hasDataLoaded before opening it.
            tkTestVideoContent.loadData()
        }
        intentFilter.addAction("test_comment")
        intentFilter.addAction("test_operation")
        // From here the broadcasts can reach the panels, which all exist by this point.
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        bindListeners()
    }

    /**
     * Called at the end of every successful load and from onNewIntent. Besides the visibility
     * changes it sets countdown and then starts the timer.
     */
    private fun initTopBar() {
        binding.tvTitle.text = title
        binding.tvExamTitle.text = title
        // Read-only hides all timing and submit controls and shows the plain title instead of the
        // exam title.
        if (readOnly) {
            binding.llTime.visibility = View.GONE
            binding.tvExamTitle.visibility = View.GONE
            binding.tvSubmit.visibility = View.GONE
            binding.tvCountdown.visibility = View.INVISIBLE
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            if (hasIllGroup) {
                binding.tvSubmit.visibility = View.GONE
                binding.tvComment.visibility = View.GONE
            } else {
                binding.tvSubmit.visibility = View.VISIBLE
                binding.tvComment.visibility = View.VISIBLE
            }
            binding.tvExamTitle.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            // A non-empty exam time shows a countdown. For example "45" with userTime 300 gives
            // 2700 - 300 = 2400 seconds, drawn as hour 0, minute 40, second 0.
            if (!TextUtils.isEmpty(examTime)) {
                binding.llTime.visibility = View.GONE
                countdown = examTime!!.toInt() * 60 - userTime
                binding.tvCountdown.visibility = View.VISIBLE
            } else {
                binding.tvCountdown.visibility = View.INVISIBLE
                binding.llTime.visibility = View.VISIBLE
                countdown = userTime
            }
            // Mode 3 has no timer or submit. It always shows the show-answer button and hides
            // collect, overriding the branches above.
            if (mode == 3) {
                binding.llTime.visibility = View.INVISIBLE
                binding.tvCountdown.visibility = View.INVISIBLE
                binding.tvExamTitle.visibility = View.GONE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvSubmit.visibility = View.GONE
                binding.tvShowAnswer.visibility = View.VISIBLE
                binding.llCollect.visibility = View.GONE
            }
        }
        // Tag 4 overrides whatever the previous branches set: it shows the count-up area and
        // relabels the mode buttons.
        if (tag == 4) {
            binding.tvCountdown.visibility = View.INVISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            binding.llTime.visibility = View.VISIBLE
            binding.tvExamTitle.visibility = View.GONE
            binding.tvModeDo.text = "刷题"
            binding.tvModeRecite.text = "视频"
        } else {
            binding.tvModeDo.text = "做题"
            binding.tvModeRecite.text = "背题"
        }
        // startTimer creates and starts the thread only once, so calling initTopBar again does not
        // add a second ticker.
        startTimer()
    }

    /**
     * Also creates the note editor, whose every event refreshes the note icon. The player's
     * listeners route each event by whether the exam video overlay is visible.
     */
    private fun initPlayer() {
        noteEditDialog = NoteEditor(this, object : NoteEditor.NoteActionListener {
            override fun onNoteEvent(type: Int, note: QuestionsNoteGson.DataDTO?) {
                refreshNoteState()
            }
        })
        aliyunVodPlayerView = AliyunVodPlayerView(this)
        aliyunVodPlayerView!!.setOnPreparedListener {
            LogUtil.logInfo("setOnPreparedListener")
            // With the exam video overlay visible, preparation goes to the exam controller.
            // Otherwise it goes to the video module.
            if (binding.contentTestVideo.root.visibility == View.VISIBLE) {
                tkTestVideoContent.onVideoPrepared()
            } else beldeVelMoudle.onVideoPrepared()
        }
        aliyunVodPlayerView!!.setOnCompletionListener {
            beldeVelMoudle.play()
        }
        // After a seek, the exam controller resumes if its overlay is visible. Otherwise pause()
        // is called on the video module.
        aliyunVodPlayerView!!.setOnSeekCompleteListener {
            if (binding.contentTestVideo.root.visibility == View.VISIBLE) tkTestVideoContent.resumePlayback()
            else beldeVelMoudle.pause()
        }
        aliyunVodPlayerView!!.setOnErrorListener { errorInfo ->
            LogUtil.logInfo(errorInfo.msg + ":" + errorInfo.code)
        }
        // Taps are read from the player view's raw touch stream rather than from click listeners.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                LogUtil.logInfo("这是双击事件")
                // A double tap always toggles the exam controller's playback by the player's
                // current state, whichever overlay is showing.
                if (aliyunVodPlayerView!!.isPlaying()) {
                    tkTestVideoContent.pausePlayback()
                } else {
                    tkTestVideoContent.resumePlayback()
                }
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val videoShowing = binding.contentTestVideo.root.visibility == View.VISIBLE
                LogUtil.logInfo("这是单击事件：" + fullScreen + "_" + videoShowing)
                if (videoShowing) {
                    // In full screen a single tap only shows or hides the control bar. In a window
                    // it toggles playback. Outside the exam overlay the video module toggles its
                    // own bar.
                    if (fullScreen) {
                        //全屏时单击切换控制栏
                        if (binding.contentTestVideo.controller.controlBar.visibility == View.VISIBLE) {
                            binding.contentTestVideo.controller.controlBar.visibility = View.INVISIBLE
                        } else {
                            binding.contentTestVideo.controller.controlBar.visibility = View.VISIBLE
                        }
                    } else {
                        if (aliyunVodPlayerView!!.isPlaying()) {
                            tkTestVideoContent.pausePlayback()
                        } else {
                            tkTestVideoContent.resumePlayback()
                        }
                    }
                } else {
                    beldeVelMoudle.toggleControlBar()
                }
                return super.onSingleTapConfirmed(e)
            }

            // Returning true for the down event makes the touch listener claim the gesture, so the
            // detector keeps receiving the events it needs to report taps.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }
        })
        aliyunVodPlayerView!!.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Asks for the question's conversation id. If the conversation already has history, the
     * history is opened. Otherwise the question's view is uploaded as an image for a new answer.
     * The loading view doubles as a busy flag, so a second request while one is running only gets
     * a toast.
     */
    private fun askAI(view: View, bean: AnserCardGsonBean.DataBean) {
        if (loadHelper.isShowing()) {
            ToastUtils.showAppToast("数据处理中，请稍后再试")
            return
        }
        loadHelper.show("数据处理中")
        ApiClient3.getInstance().getConversationId(bean.t_QID) { info, stateCode ->
            if (stateCode == 200) {
                val defaultGsonBean = BaseApplication.gson.fromJson(info, DefaultGsonBean::class.java)
                // Requires body code "200" and non-empty data. Any other reply goes to the image
                // upload path.
                if (defaultGsonBean.code == "200" && defaultGsonBean.data != null && !TextUtils.isEmpty(defaultGsonBean.data)) {
                    tkAIContent.queryConversation(defaultGsonBean.data) { content, _ ->
                        val conversation = BaseApplication.getGson().fromJson(content, ConversationGson::class.java)
                        // With no stored messages the loading view stays up. uploadQuestionImage
                        // hides it on every exit path.
                        if (conversation.data != null && conversation.data.size > 0) {
                            loadHelper.hide()
                            tkAIContent.openFeedback(bean.t_QID)
                            tkAIContent.loadHistory(conversation.data)
                        } else {
                            uploadQuestionImage(view, bean)
                        }
                    }
                } else {
                    uploadQuestionImage(view, bean)
                }
            } else {
                ToastUtils.showAppToast("网络异常，请稍后再试")
                loadHelper.hide()
            }
        }
    }

    /**
     * true moves the video module's root view into the full-screen container with match-parent
     * parameters, switches to landscape and sets the window full-screen flag. false returns the
     * view to the current fragment, back in portrait.
     */
    private fun switchFullScreen(full: Boolean) {
        if (full) {
            binding.reFullscreen.addView(beldeVelMoudle.detachRootView(), lp_video_fullscreen)
            setFullScreenState(true)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            beldeVelMoudle.setFullScreen(false)
            setFullScreenState(false)
            // The current page must be a TikuTestFragment holding the video. Its addVideoView puts
            // the player back inside the page.
            val fragment = pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
            fragment.addVideoView()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * The stored "errorListRule" preference maps 1→1, 2→3 and 3→5, and any other value to 0. 0
     * skips the upload. For example a preference of 2 sends rule 3. The upload also needs at least
     * one loaded question and one recorded entry.
     */
    private fun uploadWrongList() {
        val rule = when (PrefsUtil.getPrefInt("errorListRule")) {
            1 -> 1
            2 -> 3
            3 -> 5
            else -> 0
        }
        if (rule != 0 && list_testcontent.size > 0 && errorExaminationDataList.size > 0) {
            val json = BaseApplication.getGson().toJson(errorExaminationDataList)
            AppApi.getInstance().submitExamination(tid, rule, json, PrefsUtil.getPrefString("sign")) { info, stateCode ->
                if (stateCode == 200) {
                    val bean = BaseApplication.getGson().fromJson(info, ClockGsonBean::class.java)
                    // On success the returned data is broadcast as this tid's progress. Failures
                    // are ignored.
                    ProgressBroadcaster.notifyProgress(tid, bean.data)
                }
            }
        }
    }

    //背题模式下多选题显示查看答案
    private fun refreshAnswerButton(index: Int) {
        // Shown only in answerMode 1 for an editable, non-case set, and only when the trimmed
        // answer is longer than two characters. "AB" stays hidden and "ABC" is shown.
        var show = false
        if (!hasIllGroup && !readOnly && index < list_testcontent.size && answerMode == 1) {
            val bean = list_testcontent[index]
            show = !(bean.t_Anser == null || TextFormatUtil.trimSequenceToString(bean.t_Anser).length <= 2)
        }
        // Mode 3 shows the button regardless of the question.
        if (mode != 3) {
            binding.tvShowAnswer.visibility = if (show) View.VISIBLE else View.INVISIBLE
        } else {
            binding.tvShowAnswer.visibility = View.VISIBLE
        }
    }

    /**
     * Broadcasts the submitted answers under "test_updatelist" so other screens can refresh their
     * lists.
     */
    private fun sendUpdateBroadcast(json: SubExamJson) {
        val item = Intent("test_updatelist")
        item.putExtra("bean", json)
        sendBroadcast(item)
    }

    /**
     * Moves one page forward unless the pager is on its last page. There, a non-null msg is shown
     * as a toast and null stays silent.
     */
    private fun nextQuestion(msg: String?) {
        if (pagerAdapter != null && binding.vpTest.currentItem < pagerAdapter!!.count - 1) {
            binding.vpTest.currentItem = binding.vpTest.currentItem + 1
            return
        }
        if (msg != null) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Index 0..3 picks 0.75x, 1.0x, 1.5x or 2.0x and highlights that option. Any other index falls
     * through to 2.0x.
     */
    private fun setSpeed(index: Int) {
        binding.contentSpeed.tvSpeed075.setTextColor(if (index == 0) colorPrimary else colorNormal)
        binding.contentSpeed.tvSpeed10.setTextColor(if (index == 1) colorPrimary else colorNormal)
        binding.contentSpeed.tvSpeed15.setTextColor(if (index == 2) colorPrimary else colorNormal)
        binding.contentSpeed.tvSpeed20.setTextColor(if (index == 3) colorPrimary else colorNormal)
        val speed: Float
        val speedLabel: String
        when (index) {
            0 -> {
                speed = 0.75f
                speedLabel = "0.75x"
            }

            1 -> {
                speed = 1.0f
                speedLabel = "1.0x"
            }

            2 -> {
                speed = 1.5f
                speedLabel = "1.5x"
            }

            else -> {
                speed = 2.0f
                speedLabel = "2.0x"
            }
        }
        // With no player only a toast is shown, but the labels below are still updated.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView!!.setSpeed(speed)
            setControlsVisible(false)
        } else {
            ToastUtils.showAppToast("找不到视频播放器")
        }
        // The same label is pushed to the video module title, the exam controller's speed text and
        // its playback speed.
        beldeVelMoudle.setTitle(speedLabel)
        binding.contentTestVideo.controller.tvSpeed.text = speedLabel
        tkTestVideoContent.setPlaybackSpeed(speedLabel)
    }

    /**
     * Portrait when leaving full screen, landscape when entering. The orientation change then
     * reaches onConfigurationChanged, which hides or restores the system UI.
     */
    private fun setFullScreenState(full: Boolean) {
        fullScreen = full
        LogUtil.logInfo("当前屏幕$full")
        requestedOrientation =
            if (!fullScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Shows or hides the speed panel. It is public because other code can call it, and setSpeed
     * closes the panel after applying a speed.
     */
    fun setControlsVisible(isShow: Boolean) {
        if (isShow) {
            binding.contentSpeed.root.visibility = View.VISIBLE
        } else {
            binding.contentSpeed.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the ticker thread once. Each second, while Open is true and countdown is within 0
     * until 30000, it steps countdown and posts message 1 or 2.
     */
    private fun startTimer() {
        if (timerThread == null) {
            timerThread = Thread {
                while (true) {
                    if (binding.imgBack == null) {
                        return@Thread
                    }
                    if (Open) {
                        // Counting stops once countdown leaves the range 0 until 30000. That
                        // happens after it drops below 0 when counting down, or reaches 30000
                        // seconds when counting up.
                        if (countdown in 0 until 30000) {
                            //有考试时间则倒计时，否则正计时
                            if (!TextUtils.isEmpty(examTime)) {
                                countdown--
                            } else {
                                countdown++
                            }
                            // Message 1 is posted only while the countdown text is visible, so
                            // count-up mode never redraws it.
                            if (countdown > 0) {
                                if (binding.tvCountdown.visibility == View.VISIBLE) {
                                    handler.sendEmptyMessage(1)
                                }
                            } else if (!readOnly && !TextUtils.isEmpty(examTime)) {
                                handler.sendEmptyMessage(2)
                            }
                        }
                    }
                    try {
                        // The one-second sleep sets the tick rate. The interrupt from onDestroy
                        // lands here and ends the thread.
                        Thread.sleep(1000L)
                    } catch (e: InterruptedException) {
                        return@Thread
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Starts the thread only if it is not already running.
        if (!timerThread!!.isAlive) {
            timerThread!!.start()
        }
    }

    //截取题目图片上传后交给AI解析
    private fun uploadQuestionImage(view: View, bean: AnserCardGsonBean.DataBean) {
        // Without an upload policy the policy is requested again and the user is told to retry.
        // The AI request is abandoned.
        if (ossData == null) {
            getOssPolicy()
            loadHelper.hide()
            ToastUtils.showAppToast("请稍后再试")
            return
        }
        // Draws the view over a white background into a bitmap of its current size, so the view
        // must already be laid out with a non-zero width and height.
        var bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        // Both sides are divided by the ratio. A ratio of 2 turns 1080×600 into 540×300.
        val ratio = CustomAIImage.Scale.getRatio()
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / ratio).toInt(),
            (bitmap.height / ratio).toInt(),
            true
        )
        val time = System.currentTimeMillis() / 1000
        // The file name depends only on the question id, so repeated uploads of one question reuse
        // the same file and storage key.
        val fileName = "ylt" + bean.t_QID + ".jpg"
        val file = File(filesDir.path + fileName)
        try {
            // An IOException is only printed, and the upload then goes ahead with whatever the
            // file holds.
            val stream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val fileBody = file.asRequestBody("image/jpeg".toMediaType())
        // The public path sent to the AI is host/dir/fileName, and the form key is dir/fileName.
        // Both must share the same dir.
        val path = ossData!!.host + "/" + ossData!!.dir + "/" + fileName
        LogUtil.logInfo("上传图片地址：$path")
        // A browser-style form post: policy, access key id, signature and the expected success
        // status travel as fields, followed by the file part.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("imagetype", MULTIPART_FORM_DATA)
            .addFormDataPart("key", ossData!!.dir + "/" + fileName)
            .addFormDataPart("policy", ossData!!.policy)
            .addFormDataPart("OSSAccessKeyId", ossData!!.getOSSAccessKeyId())
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart("signature", ossData!!.signature)
            .addFormDataPart("file", fileName, fileBody)
        val request = Request.Builder().url(ossData!!.host).post(body.build())
        // On status 200 the bitmap is recycled, the image is wrapped as a remote-URL AIFileItem,
        // and a fixed prompt is sent to the AI panel together with it.
        BaseApplication.playerHelper.execute(request, true) { _, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                bitmap.recycle()
                val list = ArrayList<AIFileItem>()
                val item = AIFileItem()
                item.type = "image"
                item.mime_type = "image/jpeg"
                item.transfer_method = "remote_url"
                item.url = path
                list.add(item)
                tkAIContent.openFeedback(bean.t_QID)
                tkAIContent.sendMessage("识别图中的题，给出答案并解答", true, list)
            } else {
                ToastUtils.showAppToast("解析失败")
            }
        }
    }

    /**
     * complete true finishes the exam and opens the score screen. complete false saves progress
     * and closes this screen. Both send every question's answer state.
     */
    private fun submit(complete: Boolean) {
        beldeVelMoudle.play()
        binding.tvSubmit.isEnabled = false
        // Time used: with an exam time of "60" and a countdown of 1500, this is 3600 - 1500 = 2100
        // seconds. Without an exam time it is the count-up value.
        userTime =
            if (!TextUtils.isEmpty(examTime)) examTime!!.toInt() * 60 - countdown
            else countdown

        //填充答案集合
        val data: MutableList<SubExamJson.AnswerDataBean> = ArrayList()
        // One entry per question in list order. An unanswered question is sent with userSelect
        // "N".
        for (i in 0 until list_testcontent.size) {
            val bean = SubExamJson.AnswerDataBean()
            bean.setQid(list_testcontent[i].t_QID)
            bean.setRightOption(list_testcontent[i].t_Anser)
            bean.setUserSelect(list_testcontent[i].userSelect)
            bean.setSelectAble(list_testcontent[i].isSelectAbles)
            data.add(bean)
        }
        val answerJson = SubExamJson()
        answerJson.setRid(rid)
        answerJson.setUseTime(userTime)
        answerJson.setUid(PrefsUtil.getPrefString("uid"))
        answerJson.setScholarship(PrefsUtil.getPrefInt("Scholarship"))
        // Without a tid the field is left unset.
        if (tid != -1) answerJson.setTid(tid.toString())
        answerJson.setMid(mid)
        answerJson.setEid(0)
        answerJson.setType("")
        answerJson.setModuleTypeId(BaseApplication.screenHeight)
        answerJson.setSign(PrefsUtil.getPrefString("sign"))
        answerJson.setAnswerData(data)
        answerJson.setComplete(complete)
        answerJson.setExamMode(if (answerMode != 1) "do" else "remember")
        val json = BaseApplication.getGson().toJson(answerJson)
        // Disabling submit and showing the loader block a second submit until the reply arrives.
        loadHelper.show("数据处理中")

        http220321Helper.submitExamination(json, this) { info, stateCode ->
            binding.tvSubmit.isEnabled = true
            loadHelper.hide()
            dialog_tip.dismiss()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, SubExamGsonBean::class.java)
                if (bean.code == "200") {
                    // Progress saved locally: done = reCount - noSum. For example 50 and 8 give
                    // 42.
                    saveUpdateList(
                        bean.data.reCount - bean.data.noSum,
                        bean.data.soreSum,
                        bean.data.reCount,
                        complete,
                        bean.data.r_ID
                    )
                    // The server's record id replaces the old rid before broadcasting, so
                    // listeners see the saved record.
                    answerJson.setRid(bean.data.r_ID)
                    sendUpdateBroadcast(answerJson)
                    // After a successful submit the screen becomes read-only. This also keeps the
                    // timer from posting another time-out.
                    readOnly = true
                    countdown = 0
                    if (complete) {
                        // Mode 1 reports progress before leaving for the score screen.
                        if (mode == 1) {
                            ProgressBroadcaster.notifyProgress(tid, collectCount)
                        }
                        val intent = Intent(this, TKScoreActivity::class.java)
                        intent.putExtra("title", title)
                        if (tid != -1) intent.putExtra("tid", tid)
                        intent.putExtra("mid", mid)
                        intent.putExtra("userTime", userTime)
                        intent.putExtra("coin", bean.data.coin)
                        // The score, result, exam time and pass mark are added only for timed
                        // exams.
                        if (!TextUtils.isEmpty(examTime)) {
                            intent.putExtra("score", bean.data.soreSum.toString())
                            intent.putExtra("Result", bean.data.result)
                            intent.putExtra("ExamTime", examTime)
                            intent.putExtra("QualifiedScore", qualifiedScore)
                        }
                        intent.putExtra("rid", bean.data.r_ID)
                        intent.putExtra("right", bean.data.soreSum)
                        intent.putExtra("total", bean.data.reCount)
                        startActivity(intent)
                    } else finish()
                } else if (bean.code == "401") {
                    Toast.makeText(BaseApplication.getContext(), "登录异常，请重新登录", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Loads one question and wraps it in an AnserCardGsonBean with code "200", so setAnserCardData
     * treats it like a full set. tid is taken from the question, and that shows the collect
     * button.
     */
    private fun simpleQ(qid: Int) {
        title = "查看原题"
        ApiService.getInstance().getQuestion(qid) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.gson.fromJson(info, QuestionGsonBean::class.java)
                if (bean.code == "200") {
                    tid = bean.data.t_ID
                    binding.llCollect.visibility = View.VISIBLE
                    val data = AnserCardGsonBean()
                    data.data = arrayListOf(bean.data)
                    data.ext = bean.ext
                    data.message = bean.message
                    data.code = "200"
                    setAnserCardData(data)
                }
            }
        }
    }

    /**
     * Central builder for every loader. It parses analysis labels from ext, fills
     * list_testcontent, picks the starting position, builds one fragment per entry into a fresh
     * adapter and finishes with initTopBar. A non-"200" code only shows the message.
     */
    private fun setAnserCardData(data: AnserCardGsonBean) {
        if (data.code == "200") {
            list_testcontent.clear()
            list_analyse.clear()
            // An unparsable ext is only printed. list_analyse then stays empty, and case
            // sub-questions get no labels.
            if (data.ext != null) {
                try {
                    val type: Type = object : TypeToken<ArrayList<TestAnalyseBean>>() {
                    }.type
                    list_analyse.addAll(BaseApplication.getGson().fromJson<ArrayList<TestAnalyseBean>>(data.ext, type))
                    LogUtil.logInfo("tab:" + data.ext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The first question alone supplies userTime, the collect icon and the share link for
            // the whole set.
            if (data.data != null && data.data.size > 0) {
                userTime = data.data[0].userTime
                like = data.data[0].isCollect
                if (TextUtils.isEmpty(data.data[0].shareUrl)) {
                    binding.imgShare.visibility = View.INVISIBLE
                } else binding.imgShare.visibility = View.VISIBLE
                url = data.data[0].shareUrl ?: ""
                shareHelper.setShareUrl(data.data[0].shareUrl)
                if (like) {
                    binding.imgCollect.setImageResource(2131690143)
                } else binding.imgCollect.setImageResource(2131690023)
                val ids = ArrayList<Int>()
                val size = data.data.size
                for (i in 0 until size) {
                    val itemBean = data.data[i]
                    ids.add(itemBean.t_QID)
                    // A qt_Name without any of the three markers makes an ordinary question, which
                    // goes straight into the list.
                    if (!itemBean.qt_Name.contains("病史采集")
                        && !itemBean.qt_Name.contains("病例分析")
                        && !itemBean.qt_Name.contains("病案分析")
                    ) {
                        //处理一般题目的逻辑
                        if (againKey == null) {
                            // A non-empty selection is kept except in mode 3. An empty selection
                            // is reset to "N". For selections A, N, N with keepKey "" the first
                            // "N" sets position to 1.
                            if (!TextUtils.isEmpty(itemBean.userSelect) && mode != 3) {
                                if (itemBean.userSelect == "N" && !firstUndo) {
                                    firstUndo = true
                                    if (keepKey != null) {
                                        position = i
                                    }
                                }
                            } else {
                                if (!firstUndo) {
                                    firstUndo = true
                                    if (keepKey != null) {
                                        position = i
                                    }
                                }
                                itemBean.userSelect = "N"
                            }
                        } else {
                            // A retake clears every ordinary question, and position stays 0.
                            itemBean.userSelect = "N"
                        }
                        list_testcontent.add(itemBean)
                        continue
                    }
                    // Case sub-questions sharing a getTS_QID become one entry. The first one seen
                    // becomes the entry, and later ones add an IllBean.
                    hasIllGroup = true
                    var found = false
                    for (j in 0 until list_testcontent.size) {
                        if (list_testcontent[j].getTS_QID() == itemBean.getTS_QID()) {
                            illPos = j
                            found = true
                            break
                        }
                    }
                    var split = arrayOf<String>()
                    // When several analysis keys match, the last match wins. Its value, split on
                    // commas, names the sub-questions in arrival order.
                    for (a in 0 until list_analyse.size) {
                        if (itemBean.qt_Name.contains(list_analyse[a].k)) {
                            split = list_analyse[a].v.split(",".toRegex()).toTypedArray()
                        }
                    }
                    if (found) { //改变题目index的内容
                        val size1 = list_testcontent[illPos].illBeans.size
                        val illBean = AnserCardGsonBean.DataBean.IllBean()
                        illBean.illAnswer = itemBean.t_Parsing
                        // A sub-question is added only while labels remain. With labels "x,y", a
                        // third sub-question of the same case is dropped.
                        if (size1 < split.size) {
                            illBean.illType = split[size1]
                            list_testcontent[illPos].illBeans.add(illBean)
                        }
                    } else { //添加新的bean进去
                        // The first sub-question opens the entry, starts unanswered and takes the
                        // first label if there is one.
                        list_testcontent.add(itemBean)
                        val illBeans = ArrayList<AnserCardGsonBean.DataBean.IllBean>()
                        val illBean = AnserCardGsonBean.DataBean.IllBean()
                        if (split.isNotEmpty()) illBean.illType = split[0]
                        illBean.illAnswer = itemBean.t_Parsing
                        illBeans.add(illBean)
                        list_testcontent[list_testcontent.size - 1].userSelect = "N"
                        list_testcontent[list_testcontent.size - 1].illBeans = illBeans
                    }
                }

                // Note state is requested for every loaded id, including sub-questions that were
                // folded into another entry.
                noteEditDialog?.fetchNoteIds(ids)
                // The case-question guide appears only the first time any set with case questions
                // is loaded. The stored flag is set right away.
                if (hasIllGroup && TextUtils.isEmpty(PrefsUtil.getPrefString("illGuide"))) {
                    binding.imgIllGuide.visibility = View.VISIBLE
                    PrefsUtil.putPrefString("illGuide", "true")
                }
                questionCount = list_testcontent.size
                if (mode == 2) collectCount = questionCount

                // The previous and next icons are picked by whether position is the only, first,
                // last or a middle page.
                if (questionCount == 1) {
                    binding.imgPrevious.setImageResource(2131690114)
                    binding.imgNext.setImageResource(2131690140)
                } else {
                    when (position) {
                        0 -> {
                            binding.imgPrevious.setImageResource(2131690114)
                            binding.imgNext.setImageResource(2131690139)
                        }

                        questionCount - 1 -> {
                            binding.imgNext.setImageResource(2131690140)
                            binding.imgPrevious.setImageResource(2131690113)
                        }

                        else -> {
                            binding.imgPrevious.setImageResource(2131690113)
                            binding.imgNext.setImageResource(2131690139)
                        }
                    }
                }

                // The answer card receives the finished list with the read-only flag and range.
                testHelper.showAnswerResult(list_testcontent, readOnly, range)
                fragmentList.clear()
                // Each fragment gets its bean through arguments, plus the shared listener,
                // read-only flag, answer mode, page number, audio player, VIP dialog and video
                // module.
                for (i in 0 until list_testcontent.size) { //初始化fragment
                    val tikuTestFragment = TikuTestFragment()
                    tikuTestFragment.setSelectListener(answerCardListener)
                    tikuTestFragment.setForceAnalysis(readOnly)
                    tikuTestFragment.setPageState(answerMode)
                    tikuTestFragment.updateIndex(i + 1, list_testcontent.size)
                    tikuTestFragment.setAudioPlayer(audioHelper)
                    tikuTestFragment.setVipDialog(dialog_vip)
                    tikuTestFragment.setVideoController(beldeVelMoudle)
                    val bundle = Bundle()
                    bundle.putSerializable("bean", list_testcontent[i])
                    tikuTestFragment.arguments = bundle
                    fragmentList.add(tikuTestFragment)
                }

                pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragmentList)
                binding.vpTest.adapter = pagerAdapter
                //定义滑动监听
                binding.vpTest.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(currentPosition: Int) {
                        super.onPageSelected(currentPosition)
                        audioHelper.pause()
                    }
                })

                // Page index equals question index here, because the adapter holds fragmentList in
                // list order.
                binding.vpTest.currentItem = position
                refreshAnswerButton(position)
            } else ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时没有题")
            // Runs even for an empty set, so the timer still starts.
            initTopBar()
        } else ToastUtils.showAppToast(data.message)
    }

    /**
     * HTTP 200 builds the screen and 401 sends the user to login and closes this screen. Any other
     * state only hides the loading view.
     */
    private fun loadCollection() {
        http220321Helper.getCollectionDetails(PrefsUtil.getPrefString("uid"), tid) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, AnserCardGsonBean::class.java)
                setAnserCardData(bean)
            } else if (stateCode == 401) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Stores a summary under "updateList". The rate is rightNum × 100 / total, passed through
     * formatDecimal with 2 and followed by "%": 45 of 50 gives 90.0 before formatting. A total of
     * 0 stores nothing, so the division never sees zero.
     */
    private fun saveUpdateList(doNum: Int, rightNum: Int, total: Int, complete: Boolean, recordId: Int) {
        if (total > 0) {
            val updateListBean = UpdateListBean()
            updateListBean.setDoNum(doNum)
            updateListBean.setTotal(total)
            updateListBean.setRightNum(rightNum)
            updateListBean.setTid(tid)
            updateListBean.setRid(recordId)
            updateListBean.setComplete(complete)
            updateListBean.setRate(TextFormatUtil.formatDecimal(rightNum.toDouble() * 100 / total, 2) + "%")
            PrefsUtil.putPrefString("updateList", BaseApplication.getGson().toJson(updateListBean))
        }
    }

    /**
     * Same reply handling as loadCollection, for the tid's question set fetched with the stored
     * sign.
     */
    private fun normalTest() {
        AppApi.getInstance().getWrongQuestionDetails(tid, PrefsUtil.getPrefString("sign")) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, AnserCardGsonBean::class.java)
                setAnserCardData(bean)
            } else if (stateCode == 401) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Switches the note icon and text color by whether the note editor reports the current
     * question as collected. Nothing changes before questions load.
     */
    private fun refreshNoteState() {
        if (noteEditDialog != null && position < list_testcontent.size) {
            if (noteEditDialog!!.isCollected(list_testcontent[position].t_QID)) {
                hasNote = true
                binding.imgNote.setImageResource(2131690089)
                binding.tvNote.setTextColor(colorNoteOn)
            } else {
                hasNote = false
                binding.imgNote.setImageResource(2131690090)
                binding.tvNote.setTextColor(colorNoteOff)
            }
        }
    }

    /**
     * Keeps the previous policy unless the reply is HTTP 200 with body code "200" and non-null
     * data.
     */
    private fun getOssPolicy() {
        ApiClient3.getInstance().getOssPolicy { info, stateCode ->
            if (stateCode == 200) {
                val gson = BaseApplication.gson.fromJson(info, OssPolicyGson::class.java)
                if (gson.code == "200" && gson.data != null) {
                    ossData = gson.data
                }
            }
        }
    }

    /**
     * Splits seconds into parts: 3725 gives hour 1, minute 2 and second 5, each passed through
     * padTwo. A negative value is never passed, because the handler checks countdown >= 0.
     */
    fun showCountdown(second: Int) {
        val hour = second / 3600
        val minute = second / 60 % 60
        val second1 = second % 60
        binding.tvCountdown.text =
            TimeUtil.padTwo(hour) + ":" + TimeUtil.padTwo(minute) + ":" + TimeUtil.padTwo(second1)
    }

    /**
     * Same reply handling as loadCollection, for getSmartTest.
     */
    private fun recommend() {
        http220321Helper.getSmartTest(BaseApplication.screenHeight, null) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, AnserCardGsonBean::class.java)
                setAnserCardData(bean)
            } else if (stateCode == 401) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Code "301" in the reply means an unfinished attempt exists. ext holds "rid-userTime", so
     * "123-456" sets rid 123 and userTime 456. keepKey becomes non-null, which moves the start to
     * the first unanswered question, and then keepTest loads that attempt.
     */
    private fun initTest(tid: Int, type: Int) {
        http220321Helper.getTestDetails(PrefsUtil.getPrefString("uid"), tid, type) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, AnserCardGsonBean::class.java)
                if (bean.code == "301") {
                    //有未完成的记录，继续上次答题
                    loadHelper.show("加载中")
                    keepKey = ""
                    val ids = bean.ext.split("-".toRegex()).toTypedArray()
                    rid = ids[0].toInt()
                    userTime = ids[1].toInt()
                    keepTest()
                } else {
                    setAnserCardData(bean)
                }
            } else if (stateCode == 401) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Loads the answer card for rid with the current range. Same reply handling as the other
     * loaders.
     */
    private fun keepTest() {
        http220321Helper.getAnswerCard(PrefsUtil.getPrefString("uid"), rid, range) { info, stateCode ->
            loadHelper.hide()
            if (stateCode == 200) {
                val bean = BaseApplication.getGson().fromJson(info, AnserCardGsonBean::class.java)
                setAnserCardData(bean)
            } else if (stateCode == 401) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    private fun hideSystemUi() {
        LogUtil.logInfo("视频全屏隐藏")
        window.decorView.systemUiVisibility = 5894
    }

    /**
     * Creates the VIP dialog before initView hands it on. The edit and time-out dialogs are
     * created here too.
     */
    private fun initNoteOps() {
        dialog_vip = VipDialogHelper(this)
        initEditDialog()
        initDialogs()
    }

    /**
     * The edit dialog is built with a style resource and opened from the edit button.
     */
    private fun initDialogs() {
        dialog_edit = TextEditDialog(this, 2131952208)
        dialog_edit.setOnDismissListener { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 222 returns a discussion for the current page. A positive syncNoteId also marks
        // its question as having a note.
        if (requestCode == 222 && data != null && fragmentList.size > 0 && data.getSerializableExtra("bean") != null) {
            val discuss = data.getSerializableExtra("bean") as DiscussListGsonBean.DataDTO
            (fragmentList[position] as TikuTestFragment).getAnswerHelper().replaceComment(discuss)
            // A positive syncNoteId marks the question given by getTQid as having a note.
            if (discuss.syncNoteId > 0) {
                noteEditDialog?.markCollected(discuss.getTQid(), null)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes one layer at a time: loading view, comment panel, note editor, AI panel, share
     * poster, exam full screen, module full screen. Only then does it ask to quit or save.
     */
    override fun onBackPressed() {
        if (loadHelper.isShowing()) {
            loadHelper.hide()
        } else if (commentContent.isPanelShowing()) {
            commentContent.hidePanel()
        } else {
            // Closing the note editor ends handling here, so the later checks wait for the next
            // back press.
            if (noteEditDialog != null && noteEditDialog!!.isEditorShown()) {
                noteEditDialog?.hideEditor()
                return
            }
            if (tkAIContent.isPanelVisible()) {
                tkAIContent.onCloseClick()
            } else if (shareHelper.isShowing()) {
                shareHelper.hidePoster(); shareHelper.hideBottomMenu()
            } else if (tkTestVideoContent.isFullScreen()) {
                tkTestVideoContent.setFullScreen(false)
            } else if (beldeVelMoudle.isFullScreen()) {
                switchFullScreen(false)
            } else if (hasIllGroup) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您要退出了吗？")
                    .setPositiveButton("确定") { _, _ -> finish() }
                    .create()
                    .show()
            } else if (!readOnly && questionCount > 0 && mode != 3 && answerStateChange) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您还没有交卷,要选择保存后下次继续做题吗")
                    .setPositiveButton("保存") { _, _ -> submit(false) }
                    .setNegativeButton("直接退出") { _, _ -> finish() }
                    .create().show()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Reapplies the system UI hiding after rotation, or clears it when not full screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (fullScreen) {
            hideSystemUi()
        } else {
            window.decorView.systemUiVisibility = 0
        }
    }

    /**
     * Mode 2 reports the final collect count and mode 3 uploads the recorded entries. Then the
     * timer is stopped, the receiver is unregistered, and the players, panels and bitmaps are
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mode == 2) {
            ProgressBroadcaster.notifyProgress(tid, collectCount)
        } else if (mode == 3) {
            uploadWrongList()
        }
        if (timerThread != null && timerThread!!.isAlive) {
            timerThread!!.interrupt()
        }
        unregisterReceiver(receiver)
        aliyunVodPlayerView?.release()
        // Clears the current video id and test cache key.
        VodRequester.setCurrentVid("")
        TestCache.setCurrent("")
        instance = null
        audioHelper.release()
        beldeVelMoudle.release()
        tkTestVideoContent.onDestroy()
        tkAIContent.onDestroy()
        shareHelper.recycleBitmaps()
    }

    /**
     * Reuses the loaded questions instead of reloading. Read-only either shows the analysis for
     * all or, with range 0, only the wrong ones. Otherwise every answer is cleared for another
     * try. Both end on the first page with the top bar rebuilt.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readOnly = intent.getBooleanExtra(KEY_HAS_SUB, false)
        range = intent.getIntExtra(KEY_RANGE, 1)
        tag = intent.getIntExtra(KEY_TAG, 0)
        examTime = intent.getStringExtra(KEY_EXAM_TIME)
        if (tag == 4) answerMode = 1
        if (readOnly) {
            if (range == 0) {
                //只查看错题
                val list = ArrayList<Fragment>()
                // fragmentList must have at least as many entries as list_testcontent, as it does
                // after setAnserCardData.
                for (i in 0 until list_testcontent.size) {
                    (fragmentList[i] as TikuTestFragment).setForceAnalysis(true)
                    if (!list_testcontent[i].isRight) {
                        list.add(fragmentList[i])
                    }
                }
                // The wrong questions are renumbered 1..n within the filtered pager.
                for (i in 0 until list.size) {
                    val fragment = list[i] as TikuTestFragment
                    fragment.updateIndex(i + 1, list.size)
                    fragment.setForceAnalysis(true)
                }
                pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, list)
                binding.vpTest.adapter = pagerAdapter
                pagerAdapter?.notifyDataSetChanged()
                testHelper.showWrongQuestions(list_testcontent)
            } else {
                for (i in 0 until list_testcontent.size) {
                    (fragmentList[i] as TikuTestFragment).setForceAnalysis(true)
                }
            }
            testHelper.showFinished(range)
        } else {
            // Every question returns to unanswered and selectable, and each fragment clears its
            // display.
            for (i in 0 until list_testcontent.size) {
                list_testcontent[i].userSelect = "N"
                list_testcontent[i].isSelectAbles = true
            }
            for (i in 0 until list_testcontent.size) {
                (fragmentList[i] as TikuTestFragment).resetAnswer()
            }
        }
        binding.vpTest.currentItem = 0
        initTopBar()
    }

    /**
     * Stops the timer from counting while the screen is hidden, and stops both video players.
     */
    override fun onPause() {
        super.onPause()
        Open = false
        beldeVelMoudle.play()
        tkTestVideoContent.pausePlayback()
    }

    /**
     * Counting resumes. The system UI is hidden again when returning to full screen.
     */
    override fun onResume() {
        super.onResume()
        Open = true
        if (fullScreen) {
            hideSystemUi()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (fullScreen) {
            hideSystemUi()
        }
    }

    /**
     * Shown only for tag 4, and only until the guide's last step stores "guide_tiku_teacher".
     */
    private fun showTeacherGuide() {
        if (tag == 4 && !PrefsUtil.getPrefBoolean("guide_tiku_teacher")) {
            binding.guideTeacher.root.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the answer card, audio overlay, share dialog, index state and page animations. The
     * audio callbacks update the current page's fragment. shareHelper must exist before initView
     * passes it to the exam controller.
     */
    private fun initBroadcastHelpers() {
        testHelper = AnswerCardController(this)
        audioHelper = AudioPlayerOverlay(this)
        audioHelper.callback = (object : AudioPlayerOverlay.PlayerCallback {
            override fun onEnded() {
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    val fragment1: TikuTestFragment =
                        pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
                    fragment1.showPausedIcon()
                }
            }

            override fun onPlay() {
            }

            override fun onSpeedChanged(speed: String) {
            }

            override fun onPause() {
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    val fragment1: TikuTestFragment =
                        pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
                    fragment1.showPausedIcon()
                }
            }

            override fun onPrepared(player: ExoPlayer) {
            }

            override fun onError() {
                // Besides resetting the icon, an audio error shows a toast. Both are skipped
                // unless the current page exists in the adapter.
                if (pagerAdapter != null && pagerAdapter!!.count > binding.vpTest.currentItem) {
                    val fragment1: TikuTestFragment =
                        pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
                    fragment1.showPausedIcon()
                    ToastUtils.showAppToast("音源存在问题，无法播放")
                }
            }

            override fun onProgress(progress: Int) {
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    val fragment1: TikuTestFragment =
                        pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment
                    val duration = audioHelper.duration
                    if (duration > 0) {
                        // Reaching exactly the full duration draws the progress back at 0 and
                        // pauses. Otherwise the progress is drawn as reported.
                        if (progress == duration) {
                            fragment1.updateProgress(0, duration)
                            audioHelper.pause()
                        } else fragment1.updateProgress(progress, duration)
                    }
                }
            }
        })
        shareHelper = ShareDialog(this)
        intIndexState = IntIndexState()
        animHelper = PageAnimations(this)
    }

    /**
     * The four speed options call setSpeed with 0..3. Tapping the cancel area closes the panel.
     */
    private fun initSpeedControl() {
        binding.contentSpeed.tvPanelTitle.text = "视频倍数"
        binding.contentSpeed.viewCancel.setOnClickListener { setControlsVisible(false) }
        // The empty listener makes the panel consume its own taps.
        binding.contentSpeed.llPanel.setOnClickListener { }
        binding.contentSpeed.tvSpeed075.setOnClickListener { setSpeed(0) } //0.75
        binding.contentSpeed.tvSpeed10.setOnClickListener { setSpeed(1) } //1.0
        binding.contentSpeed.tvSpeed15.setOnClickListener { setSpeed(2) } //1.5
        binding.contentSpeed.tvSpeed20.setOnClickListener { setSpeed(3) } //2.0
    }

    /**
     * Wires every button. Guards on questionCount, pagerAdapter and list size keep the buttons
     * inert before a set is loaded.
     */
    private fun bindListeners() {
        binding.contentTestVideo.controller.tvSpeed.setOnClickListener { setControlsVisible(true) }
        binding.guideTeacher.root.setOnClickListener {
            //分步显示引导
            if (binding.guideTeacher.imgStep1.visibility == View.VISIBLE) {
                binding.guideTeacher.imgStep1.visibility = View.INVISIBLE
                binding.guideTeacher.imgStep2.visibility = View.VISIBLE
            } else if (binding.guideTeacher.imgStep2.visibility == View.VISIBLE) {
                binding.guideTeacher.imgStep2.visibility = View.INVISIBLE
                binding.guideTeacher.imgStep3.visibility = View.VISIBLE
            } else if (binding.guideTeacher.imgStep3.visibility == View.VISIBLE) {
                binding.guideTeacher.root.visibility = View.INVISIBLE
                PrefsUtil.putPrefBoolean("guide_tiku_teacher", true)
            }
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.contentTestVideo.imgBack.setOnClickListener { onBackPressed() }
        binding.contentTestVideo.root.setOnClickListener { }
        // Outside tag 4, switches every fragment and the screen to answer mode and highlights this
        // button. It always calls play() on the video module afterwards.
        binding.tvModeDo.setOnClickListener {
            if (tag != 4) {
                binding.tvModeDo.setTextColor(colorSelectedText)
                binding.tvModeDo.setBackgroundResource(2131231421)
                binding.tvModeRecite.setTextColor(colorPrimary)
                binding.tvModeRecite.setBackgroundResource(0)
                for (i in 0 until fragmentList.size) {
                    (fragmentList[i] as TikuTestFragment).setPageState(0)
                }
                answerMode = 0
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    refreshAnswerButton(binding.vpTest.currentItem)
                }
            }
            beldeVelMoudle.play()
        }
        // Closing the exam video overlay pauses it, returns the player to the video module and
        // jumps the pager to the controller's selected question.
        binding.contentTestVideo.imgClose.setOnClickListener {
            binding.contentTestVideo.root.visibility = View.INVISIBLE
            tkTestVideoContent.pausePlayback()
            beldeVelMoudle.reattachPlayer()
            binding.vpTest.currentItem = tkTestVideoContent.getSelectPosition()
        }
        // Outside tag 4, switches to recite mode and reveals the current page's analysis if
        // answered. In tag 4 it opens the exam video overlay at the current question, once its
        // data has loaded.
        binding.tvModeRecite.setOnClickListener {
            if (tag != 4) {
                binding.tvModeDo.setTextColor(colorPrimary)
                binding.tvModeDo.setBackgroundResource(0)
                binding.tvModeRecite.setTextColor(colorSelectedText)
                binding.tvModeRecite.setBackgroundResource(2131231422)
                for (i in 0 until fragmentList.size) {
                    val fragment = fragmentList[i] as TikuTestFragment
                    fragment.setPageState(1)
                    if (i == binding.vpTest.currentItem) {
                        fragment.showAnalysisIfAnswered()
                    }
                }
                answerMode = 1
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    refreshAnswerButton(binding.vpTest.currentItem)
                }
            } else {
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    if (tkTestVideoContent.hasDataLoaded()) {
                        beldeVelMoudle.play()
                        tkTestVideoContent.onQuestionClicked(binding.vpTest.currentItem)
                        tkTestVideoContent.attachToContainer()
                        binding.contentTestVideo.root.visibility = View.VISIBLE
                    } else {
                        ToastUtils.showAppToast("视频正在赶来的路上！")
                    }
                    showTeacherGuide()
                    return@setOnClickListener
                }
                ToastUtils.showAppToast("没有视频！")
            }
        }
        binding.imgShare.setOnClickListener {
            if (!TextUtils.isEmpty(url)) {
                shareHelper.setShareUrl(url)
                shareHelper.showBottomMenu()
            } else {
                ToastUtils.showAppToast("无法分享")
            }
        }
        binding.contentTestVideo.imgShare.setOnClickListener { shareHelper.showBottomMenu() }
        // Toggles the current question's collect state. Count, flag and icon change only inside
        // the success callback.
        binding.llCollect.setOnClickListener {
            if (questionCount > 0) {
                if (list_testcontent[position].isCollect) {
                    testHelper.cancelCollect(list_testcontent[position].t_QID) {
                        collectCount--
                        list_testcontent[position].isCollect = false
                        binding.imgCollect.setImageResource(2131690023)
                    }
                } else {
                    testHelper.addCollect(list_testcontent[position].t_QID, tid) {
                        collectCount++
                        list_testcontent[position].isCollect = true
                        binding.imgCollect.setImageResource(2131690143)
                    }
                }
            } else {
                Toast.makeText(instance, "无法收藏", Toast.LENGTH_SHORT).show()
            }
        }
        // Going back from the first page only shows a toast.
        binding.imgPrevious.setOnClickListener {
            var index = binding.vpTest.currentItem
            if (index > 0) {
                index--
                binding.vpTest.currentItem = index
            } else {
                Toast.makeText(BaseApplication.getContext(), "这已经是第一题", Toast.LENGTH_SHORT).show()
            }
        }
        binding.answerCardBtn.setOnClickListener {
            testHelper.refreshCard()
            binding.contentAnswerCard.root.visibility = View.VISIBLE
        }
        // Asks the current page to show its analysis, passing position.
        binding.tvShowAnswer.setOnClickListener {
            if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                if (binding.vpTest.currentItem < pagerAdapter!!.count) {
                    (pagerAdapter!!.getItem(binding.vpTest.currentItem) as TikuTestFragment).forceAnalysis(position)
                }
            }
        }
        // A question counts as unanswered when its selection is null or "N". A complete set
        // submits at once, otherwise the user is asked to confirm. Read-only sets only get a
        // toast.
        binding.tvSubmit.setOnClickListener {
            if (list_testcontent.size > 0) {
                if (!readOnly) {
                    var allDone = true
                    for (i in 0 until list_testcontent.size) {
                        if (list_testcontent[i].userSelect == null || list_testcontent[i].userSelect == "N") {
                            allDone = false
                            break
                        }
                    }
                    if (allDone) {
                        submit(true)
                        return@setOnClickListener
                    }
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您还有题未做，打算现在直接交卷吗？")
                        .setPositiveButton("确定") { _, _ -> submit(true) }
                        .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                    return@setOnClickListener
                }
                Toast.makeText(this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show()
            }
        }
        binding.imgNext.setOnClickListener { nextQuestion("这已经是最后一题") }
        binding.tvEdit.setOnClickListener { dialog_edit.show() }
        binding.contentAnswerCard.root.setOnClickListener {
            binding.contentAnswerCard.root.visibility = View.INVISIBLE
        }
        binding.contentAnswerCard.llContent.setOnClickListener { }
        binding.contentShareImage.root.setOnClickListener {
            binding.contentShareImage.root.visibility = View.INVISIBLE
        }
        binding.contentShareImage.imgClose.setOnClickListener {
            binding.contentShareImage.root.visibility = View.INVISIBLE
        }
        // Saves shareBitmap through BitmapSaver and shares the saved path as an image. A save
        // error is ignored.
        binding.contentShareImage.tvShare.setOnClickListener {
            BitmapSaver.saveDefaultAvatar(shareBitmap, object : BitmapSaver.SaveCallback {
                override fun onSuccess(path: String) {
                    WechatShare.shareImage(1, this@TKTestActivity, path)
                }

                override fun error(s: String) {
                }
            })
        }
        binding.imgIllGuide.setOnClickListener { binding.imgIllGuide.visibility = View.INVISIBLE }
        binding.llNote.setOnClickListener {
            if (list_testcontent.size > position) {
                noteEditDialog?.loadNotes(list_testcontent[position].t_QID)
            }
        }
        // Keeps position, the collect icon, the arrow icons, the show-answer button and the note
        // state in step with the visible page.
        binding.vpTest.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(page: Int) {
                // position is the question index of the visible page. The collect, note and
                // answer controls all read it.
                position = fragmentList.indexOf(pagerAdapter!!.getItem(page))
                like = list_testcontent[position].isCollect
                if (like) {
                    binding.imgCollect.setImageResource(2131690143)
                } else {
                    binding.imgCollect.setImageResource(2131690023)
                }
                // The arrow icons compare the pager page with questionCount.
                if (page == 0) {
                    binding.imgPrevious.setImageResource(2131690114)
                    binding.imgNext.setImageResource(2131690139)
                } else if (page == questionCount - 1) {
                    binding.imgNext.setImageResource(2131690140)
                    binding.imgPrevious.setImageResource(2131690113)
                } else {
                    binding.imgPrevious.setImageResource(2131690113)
                    binding.imgNext.setImageResource(2131690139)
                }
                refreshAnswerButton(position)
                refreshNoteState()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        binding.tvComment.setOnClickListener { commentContent.showPanel(2, null) }
    }

    /**
     * The time-out notice cannot be cancelled by the user. The handler shows it when time runs
     * out, and submit's reply dismisses it.
     */
    private fun initEditDialog() {
        dialog_tip = AlertDialog.Builder(this)
            .setTitle("通知").setMessage("考试时间已到，正在交卷..")
            .create()
        dialog_tip.setCancelable(false)
    }

    /** The extra keys that the navigators read from this screen's companion. */
    interface TestExtraKeys {
        /**
         * Each key is implemented by the companion object below.
         */
        val experTypeKey: String
        val midKey: String
        val tidKey: String
        val totalScoreKey: String
    }

    /**
     * instance points at the live activity from loadParams until onDestroy and can only be set
     * from inside this class. The key constants name the intent extras that initView and
     * onNewIntent read.
     */
    companion object : TestExtraKeys {
        var instance: TKTestActivity? = null
            private set

        private val KEY_JX: String = "jx"
        private val KEY_TYPE: String = "type"
        val KEY_TAG: String = "tag"
        val KEY_TID: String = "tid"
        val KEY_MID: String = "mid"
        private val KEY_MODE: String = "mode"
        private val KEY_NAME: String = "name"
        private val KEY_KEEP: String = "keep"
        private val KEY_AGAIN: String = "again"
        val KEY_RID: String = "rid"
        private val KEY_RANGE: String = "range"
        val KEY_EXAM_TIME: String = "ExamTime"
        private val KEY_USER_TIME: String = "userTime"
        private val KEY_QUALIFIED_SCORE: String = "QualifiedScore"
        val KEY_HAS_SUB: String = "HasSub"

        // The lists, the score screen and the navigators pass the module tag under "tag", whatever
        // name they read the key by.
        val tagKey: String = KEY_TAG
        /**
         * Reads the same "tag" extra under another name.
         */
        val typeKey: String = KEY_TAG
        val modeKey: String = KEY_TAG
        val testTypeKey: String = KEY_TAG
        override val experTypeKey: String = KEY_TAG
        override val midKey: String = KEY_MID
        override val tidKey: String = KEY_TID
        // openTestScore hands the record id in as its "TotalScore"; the score screen reads it as rid.
        override val totalScoreKey: String = KEY_RID
        /**
         * Same "rid" extra as KEY_RID.
         */
        val ridKey: String = KEY_RID
        /**
         * Passing any value under this key turns the load into a retake with every ordinary
         * question cleared.
         */
        val againKey: String = KEY_AGAIN
        /**
         * Whole minutes as text. A non-empty value turns on the countdown and the time-out submit.
         */
        val examTimeKey: String = KEY_EXAM_TIME
        val fromCollectKey: String = "fromCollect"
    }
}
