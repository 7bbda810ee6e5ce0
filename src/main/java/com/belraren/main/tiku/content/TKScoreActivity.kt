/*
 * Shows the result report for a finished practice test and lets the user redo it, review wrong
 * answers, share a poster or open the ranking. The screen works in two modes chosen by the
 * test-source extra: exam mode calls ApiService and ApiClient2 and hands off to TKTestActivity,
 * while study-plan mode calls StudyLiveApi and ApiClient3 and hands off to PlanTestActivity.
 * loadParams must inflate the binding before initView and initExtra touch it. initView then reads
 * the intent extras and starts the statistics and rank requests. Their callbacks fill the panels,
 * and showStatistics decides which score card is visible and which follow-up requests run.
 */
package com.belraren.main.tiku.content

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.adapter.ListBaseAdapter
import app.api.ApiClient2
import app.api.ApiClient3
import app.api.ApiService
import app.api.StudyLiveApi
import app.share.ActivityNavigator
import app.share.BitmapUtil
import app.share.ContactActions
import app.share.ImageLoader
import app.share.LiveVideoNavigator
import app.share.ShareDialog
import app.shell.BaseActivity
import app.tiku.smallpaper.buy.RecommendNotesBinder
import app.ui.binding.CoursePlayerBinding
import app.util.StatusBarUtil
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.TimeUtil
import com.belraren.base.BaseApplication
import com.belraren.bean.tikubean.CourseNewGson
import com.belraren.bean.tikubean.ExamSiteReportGson
import com.belraren.bean.tikubean.HighMarksGsonBean
import com.belraren.bean.tikubean.StatisticsGson
import com.belraren.bean.tikubean.ThreeSiteGson
import com.belraren.main.study.test.PlanTestActivity
import com.belraren.utils.cardutil.CardUtils
import com.belraren.view.flow.FlowLayout
import kotlin.math.roundToInt

class TKScoreActivity : BaseActivity() {
    // 视图绑定
    private lateinit var binding: CoursePlayerBinding

    /**
     * Resolved colours are 0 until loadParams reads them from resources; showStatistics and the
     * list binders only use them afterwards.
     */
    private var colorGreen = 0
    private var shadowColorLight = 0
    private var shadowColorDark = 0
    private var shadowColorSelected = 0
    private var colorRed = 0
    private var colorPrimary = 0
    private var colorBackground = 0
    /**
     * Chooses between the two modes: 0 (also the default when the extra is absent) means exam
     * mode, any other value means study-plan mode, as read by isExamMode.
     */
    private var testSource = 0
    private var sourceType = 0
    private var questionType = 0
    private var moduleId = 0
    /**
     * recordId and testId stay -1 when the intent lacks them, and the click handlers and loadRank
     * compare against -1 or 0 before using them.
     */
    private var recordId = 0
    private var testId = 0
    private var testName: String? = null
    private var examTime: String? = null
    private var qualifiedScore: String? = null
    private var userTime = 0
    private var coin = 0
    /**
     * readIntentExtras raises 0 to 1, so once the extras are read this count is at least 1.
     */
    private var totalCount = 10
    private var rightCount = 0
    // 计算出的正确率
    private var accuracy = 0
    /**
     * Holds 133 dp until initView, which overwrites it with pixels: screen width minus 133 dp. For
     * example, 1080 px at density 3 gives 1080 - 399 = 681 px. Because the field is reused as its
     * own input, initView must run only once.
     */
    private var barMaxWidth: Int = 133



    // 推荐课程列表数据
    private val recommendList = ArrayList<CourseNewGson.DataBean>()
    /**
     * Created in setupRecommendList, which initView calls before any request starts, so
     * onRecommendLoaded can always notify it.
     */
    private lateinit var adapter_recommend: ListBaseAdapter<CourseNewGson.DataBean>

    // 排名数据
    private var rankData: HighMarksGsonBean.DataBean? = null
    /**
     * Serves the exam-mode statistics and three-site requests, plus the exam-site report in both
     * modes.
     */
    private lateinit var http220119Helper: ApiService
    /**
     * Owns the share poster. Its visibility callback drives onSharePanelToggled, and onDestroy
     * recycles the bitmaps it holds.
     */
    private lateinit var shareHelper: ShareDialog
    private lateinit var resultHelper: ContactActions
    /**
     * Receives the notes-type id only for tests whose sourceType is 5; it binds into the playerBar
     * panel.
     */
    private lateinit var smallPaperRecommendHelper: RecommendNotesBinder

    /**
     * Order matters here. The intent extras are read before loadStatistics and loadRank, because
     * both use recordId and testId. The adapter is created before any request can finish and call
     * onRecommendLoaded.
     */
    override fun initView() {

        http220119Helper = ApiService.getInstance()

        shareHelper = ShareDialog(this)
        shareHelper.setVisibilityListener { visible -> onSharePanelToggled(visible) }

        // The subtraction uses the dp value the field was declared with; see the field comment for
        // a worked example.
        barMaxWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, barMaxWidth.toFloat())

        smallPaperRecommendHelper = RecommendNotesBinder(this, binding.playerBar.root)
        resultHelper = ContactActions(this)

        // 标题
        binding.titleText.text = "成绩报告"
        // Also writes the name and category rows, so binding must already exist.
        readIntentExtras()
        setupRecommendList()
        loadStatistics(recordId)
        loadRank(testId)
    }

    // 返回
    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    // 分享
    private fun onShareClick(view: View?) {
        // 判断是否锁定，已锁定就不截图了，直接传地址
        if (binding.seekBar.root.visibility == View.VISIBLE) {
            // containerLayout is made visible before the capture. onSharePanelToggled sets it back
            // to INVISIBLE when the share panel closes.
            binding.containerLayout.visibility = View.VISIBLE
            val bitmap = BitmapUtil.drawViewToBitmapSimpleWithColor(
                binding.infoLayout,
                binding.infoLayout.measuredWidth,
                binding.infoLayout.height,
                colorPrimary
            )
            // If the capture returns null, the poster is still shown without a new image.
            if (bitmap != null) {
                shareHelper.onImageLoaded(bitmap)
            }
            shareHelper.showPoster()
        } else {
            shareHelper.showPoster()
        }
    }

    private fun onFirstActionClick(view: View?) {
        ActivityNavigator.openCoinStore(this)
    }

    private fun onSecondActionClick(view: View?) {
        ActivityNavigator.openCoinStore(this)
    }

    // 排行
    private fun onRankClick(view: View?) {
        showRankList()
    }

    /**
     * Exam mode restarts the same test in TKTestActivity with the again flag and type 1, adding
     * the test id only when one was passed. Study-plan mode opens PlanTestActivity in review mode
     * for the same test and source.
     */
    private fun onRetestClick(view: View?) {
        if (isExamMode) {
            val intent = Intent(this@TKScoreActivity, TKTestActivity::class.java)
            intent.putExtra("name", testName)
            intent.putExtra(ridKey, recordId)
            if (testId != -1) {
                intent.putExtra(tidKey, testId)
            }
            intent.putExtra("mid", moduleId)
            intent.putExtra(typeKey, 1)
            intent.putExtra(
                TKTestActivity.modeKey,
                sourceType
            )

            intent.putExtra(TKTestActivity.againKey, true)
            startActivity(intent)
        } else {
            val intent = Intent(this@TKScoreActivity, PlanTestActivity::class.java)
            intent.putExtra("id", testId)
            intent.putExtra(
                PlanTestActivity.KEY_MODE,
                PlanTestActivity.MODE_REVIEW
            )
            intent.putExtra(PlanTestActivity.KEY_SOURCE, testSource)
            startActivity(intent)
        }
    }

    /**
     * accuracy is an integer percent truncated by integer division. 199 of 200 gives 19900 / 200 =
     * 99, so the toast appears only when every question counted as answered. Otherwise, exam mode
     * reopens TKTestActivity with range 0 and the again flag, and study-plan mode opens
     * PlanTestActivity in analyse mode.
     */
    private fun onWrongQuestionsClick(view: View?) {
        LogUtil.logInfo("点击错误")
        if (isExamMode) {
            if (accuracy == 100) {
                Toast.makeText(this, "真棒，并没有错题！", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this@TKScoreActivity, TKTestActivity::class.java)
                intent.putExtra("name", testName)
                intent.putExtra(TKTestActivity.ridKey, recordId)
                if (testId != -1) {
                    intent.putExtra(tidKey, testId)
                }
                intent.putExtra("mid", moduleId)
                intent.putExtra(typeKey, 1)
                intent.putExtra("range", 0)
                intent.putExtra(
                    TKTestActivity.modeKey,
                    sourceType
                )

                intent.putExtra(TKTestActivity.againKey, true)
                startActivity(intent)
            }
        } else {
            if (accuracy == 100) {
                Toast.makeText(this, "真棒，您没有错题!", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this@TKScoreActivity, PlanTestActivity::class.java)
                intent.putExtra("id", testId)
                intent.putExtra(
                    PlanTestActivity.KEY_MODE,
                    PlanTestActivity.MODE_ANALYSE
                )
                intent.putExtra(PlanTestActivity.KEY_SOURCE, testSource)
                startActivity(intent)
            }
        }
    }

    /**
     * Closes the test screen still held in the static instance for the current mode, then this
     * screen, so both screens are closed together.
     */
    private fun onViewAnalysisClick(view: View?) {
        if (isExamMode) {
            if (TKTestActivity.instance != null) {
                TKTestActivity.instance!!.finish()
            }
        } else {
            val testActivity = PlanTestActivity.instance
            testActivity?.finish()
        }
        finish()
    }

    /**
     * Exam mode starts a fresh TKTestActivity with the exam time from the statistics response and
     * closes this report. Study-plan mode opens PlanTestActivity in wrong-questions mode and keeps
     * this screen open.
     */
    private fun onStartTestClick(view: View?) {
        if (isExamMode) {
            val intent = Intent(this@TKScoreActivity, TKTestActivity::class.java)
            intent.putExtra("name", testName)
            intent.putExtra(tidKey, testId)
            intent.putExtra(
                TKTestActivity.modeKey,
                sourceType
            )

            intent.putExtra("mid", moduleId)
            intent.putExtra("again", "true")
            intent.putExtra(TKTestActivity.examTimeKey, examTime)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@TKScoreActivity, PlanTestActivity::class.java)
            intent.putExtra("id", testId)
            intent.putExtra(
                PlanTestActivity.KEY_MODE,
                PlanTestActivity.MODE_WRONG
            )
            intent.putExtra(PlanTestActivity.KEY_SOURCE, testSource)
            startActivity(intent)
        }
    }

    /**
     * Wires every click handler to its view. The two coin-store buttons and the two rank buttons
     * sit in the lockPanel and seekBar cards, so each card works whichever one showStatistics
     * makes visible.
     */
    override fun initExtra() {
        // 返回和分享
        binding.previewImage.setOnClickListener { view -> onBackClick(view) }
        binding.thumbImage.setOnClickListener { view -> onShareClick(view) }
        binding.lockPanel.coinStoreButton.setOnClickListener { view -> onFirstActionClick(view) }
        binding.seekBar.coinStoreButton.setOnClickListener { v -> onSecondActionClick(v) }
        //排行榜
        binding.lockPanel.rankButton.setOnClickListener { view -> onRankClick(view) }
        binding.seekBar.rankTextButton.setOnClickListener { view -> onRankTextClick(view) }

        binding.sharePanel.rowOne.setOnClickListener { v -> onRetestClick(v) }
        binding.sharePanel.rowTwo.setOnClickListener { view -> onWrongQuestionsClick(view) }
        binding.sharePanel.rowThree.setOnClickListener { v -> onViewAnalysisClick(v) }
        binding.sharePanel.rowFour.setOnClickListener { view -> onStartTestClick(view) }
    }

    /**
     * Runs the inflation that every other method depends on. Both the status bar colour and the
     * colour fields are set here, before initView starts any request.
     */
    override fun loadParams() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.title_color))
        binding = CoursePlayerBinding.inflate(layoutInflater)
        // 设置contentView为view对象的root
        setContentView(binding.root)
        colorRed = ContextCompat.getColor(this, R.color.h_red)
        colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary)
        colorBackground = ContextCompat.getColor(this, R.color.view_bg)
        colorGreen = ContextCompat.getColor(this, R.color.green)
        shadowColorLight = ContextCompat.getColor(this, R.color.card_shadow_start_color)
        shadowColorDark = ContextCompat.getColor(this, R.color.press_color)
        shadowColorSelected = ContextCompat.getColor(this, R.color.card_shadow_end_color)
        // 设置背景阴影
        CardUtils.setCardShadowColor(binding.lockPanel.cardView,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.seekBar.scoreCard,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.volumeBar.cardView,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.speedPanel.carditem,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.captionPanel.cardView,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.qualityPanel.cardView,shadowColorLight,shadowColorDark)
        CardUtils.setCardShadowColor(binding.playerBar.shadowCard,shadowColorLight,shadowColorDark)

    }

    /**
     * Checks run in priority order. An open share poster is only hidden. A live TKTestActivity or
     * PlanTestActivity triggers a confirm dialog. Only when neither exists does the default back
     * handling run.
     */
    override fun onBackPressed() {
        // 判断隐藏分享
        if (shareHelper.isShowing()) {
            shareHelper.hidePoster()
        }else if (TKTestActivity.instance != null) {
            // The dialog has just a positive button: choosing it closes the test screen and this
            // one, while dismissing it keeps both open. The instance is checked again inside the
            // callback because the test screen may have closed while the dialog was up.
            val builder =
                AlertDialog.Builder(this).setMessage("在退出前不看下解析吗？")
                    .setPositiveButton("直接退出") { dialog: DialogInterface?, which: Int ->
                        if (TKTestActivity.instance != null) {
                            TKTestActivity.instance!!.finish()
                        }
                        finish()
                    }
            val dialog = builder.create()
            dialog.show()
        } else if (PlanTestActivity.instance != null) {
            val builder =
                AlertDialog.Builder(this).setMessage("在退出前不看下解析吗？")
                    .setPositiveButton("直接退出") { dialog: DialogInterface?, which: Int ->
                        val testActivity = PlanTestActivity.instance
                        testActivity?.finish()
                        finish()
                    }
            val dialog = builder.create()
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the share bitmaps are recycled as the screen goes away.
        shareHelper.recycleBitmaps()
    }

    /**
     * Copies every extra into fields. Missing ints fall back to 0, except testId and recordId (-1)
     * and totalCount (1). The name and category rows come from stored preferences, not from the
     * intent.
     */
    private fun readIntentExtras() {
        testSource = intent.getIntExtra(testSourceKey, 0)
        testName = intent.getStringExtra(titleKey)
        moduleId = intent.getIntExtra(midKey, 0)
        testId = intent.getIntExtra(tidKey, -1)
        recordId = intent.getIntExtra(ridKey, -1)
        sourceType = intent.getIntExtra(TKTestActivity.modeKey, 0)
        LogUtil.logInfo("tid:$testId,rid:$recordId")
        questionType = intent.getIntExtra(typeKey, 0)
        userTime = intent.getIntExtra(userTimeKey, 0)
        coin = intent.getIntExtra(coinKey, 0)
        examTime = intent.getStringExtra(examTimeKey)
        qualifiedScore = intent.getStringExtra(qualifiedScoreKey)
        totalCount = intent.getIntExtra(totalKey, 1)
        // A sent value of 0 is raised to 1, the same as when the extra is missing.
        if (totalCount == 0) {
            totalCount = 1
        }
        rightCount = intent.getIntExtra(rightKey, 0)
        binding.seekBar.nameText.text = "姓名：" + PrefsUtil.getPrefString("name")
        binding.seekBar.categoryText.text = "类别：" + PrefsUtil.getPrefString("ExamTypeStr")
    }

    /**
     * Picks the statistics endpoint by mode. Both callbacks end in showStatistics, so the screen
     * is rendered the same way whichever source answered.
     */
    fun loadStatistics(rid: Int) {
        if (isExamMode) {
            http220119Helper.getStatistics(rid) { s: String?, code: Int ->
                this@TKScoreActivity.onStatisticsLoaded(
                    s,
                    code
                )
            }
        } else {
            StudyLiveApi.getInstance()
                .getStudyPlanStatistic(rid) { s: String?, code: Int ->
                    this@TKScoreActivity.onStatisticsLoadedAgain(
                        s,
                        code
                    )
                }
        }
    }

    /**
     * Acts only when both the HTTP code and the body code are 200, leaving the rank rows untouched
     * otherwise. The stored rankData is what showRankList later passes on. An index of -1 is shown
     * as 999+, and any other index is shown as its number.
     */
    fun showRankData(s: String?, code: Int) {
        if (code == 200) {
            val result =
                BaseApplication.getGson()
                    .fromJson(s, HighMarksGsonBean::class.java)!!
            if (result.code == "200") {
                rankData = result.data
                val rank = if (result.data.index == -1) "999+" else result.data.index.toString()
                binding.seekBar.rankText.text = "排名" + rank + "名"
                binding.lockPanel.rankText.text = "排名" + rank + "名"
            }
        }
    }

    /**
     * Renders the statistics, picks which score card to show and starts the follow-up requests for
     * that card. showVolume stays GONE unless the module bars are built. It is applied after the
     * code checks, so a failed response also hides the volume bar.
     */
    fun showStatistics(s: String?, code: Int) {
        var showVolume = View.GONE
        if (code == 200) {
            val statResp =
                BaseApplication.gson.fromJson(s, StatisticsGson::class.java)
            if (statResp.code == "200") {
                // Replaces the intent's test name and exam time with the server's values. The
                // retest and start-test buttons send these later.
                testName = statResp.data.testName + ""
                examTime = statResp.data.examTime
                if (!TextUtils.isEmpty(statResp.data.getQR_Code())) {
                    val url = statResp.data.getQR_Code()
                    ImageLoader.loadInto(url,binding.badgeImage)
                }
                binding.lockPanel.testNameText.text = statResp.data.testName
                binding.lockPanel.useTimeLabel.text = "做题时间：" + TimeUtil.formatClock(statResp.data.useTime)
                // Integer percent of anserSum over reCount, e.g. 7 of 9 gives 700 / 9 = 77. When
                // reCount is 0 the field keeps its previous value, 0 on the first load.
                if (statResp.data.reCount > 0) {
                    accuracy = statResp.data.anserSum * 100 / statResp.data.reCount
                }
                binding.lockPanel.accuracyText.text = "$accuracy%"
                // Three bands: below 60 uses the red style, 60 to 84 the primary style with the
                // blue icon, and 85 or more the primary style with the golden icon.
                if (accuracy < 60) {
                    binding.lockPanel.accuracyText.setTextColor(resources.getColor(R.color.h_red))
                    binding.lockPanel.tipText.setTextColor(Color.parseColor("#ffb8b2"))
                    binding.lockPanel.badgeIcon.setImageResource(R.mipmap.icon_score_red)
                    binding.lockPanel.commentText.setTextColor(resources.getColor(R.color.h_red))
                    binding.lockPanel.commentText.text = "还要继续努力哦！"
                } else if (accuracy < 85) {
                    binding.lockPanel.accuracyText.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.lockPanel.tipText.setTextColor(Color.parseColor("#9adbd0"))
                    binding.lockPanel.badgeIcon.setImageResource(R.mipmap.icon_score_blue)
                    binding.lockPanel.commentText.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.lockPanel.commentText.text = "加油，您还能更好！"
                } else {
                    binding.lockPanel.accuracyText.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.lockPanel.tipText.setTextColor(Color.parseColor("#9adbd0"))
                    binding.lockPanel.badgeIcon.setImageResource(R.mipmap.icon_score_golden)
                    binding.lockPanel.commentText.setTextColor(resources.getColor(R.color.colorPrimary))
                    binding.lockPanel.commentText.text = "学霸，请继续保持！"
                }
                // The chart and the wrong row both use errorSum minus noSum, so unanswered
                // questions are counted only in the no-answer row.
                val wrongCount = statResp.data.errorSum - statResp.data.noSum
                binding.lockPanel.statsView.setData(wrongCount,statResp.data.anserSum,statResp.data.noSum)
                binding.lockPanel.totalCountText.text = "" + statResp.data.reCount + "题"
                binding.lockPanel.answeredText.text = "" + statResp.data.anserSum + "题"
                binding.lockPanel.wrongText.text = "" + wrongCount + "题"
                binding.lockPanel.noAnswerText.text = "" + statResp.data.noSum + "题"
                binding.lockPanel.gainText.text = "获得" + statResp.data.coin + "积分"
                binding.seekBar.paperNameText.text = "试卷：" + statResp.data.testName
                binding.seekBar.moduleText.text = "模块：" + statResp.data.type
                binding.seekBar.useTimeText.text = "用时：" + TimeUtil.formatClock(statResp.data.useTime)
                binding.seekBar.scoreText.text = "成绩：" + statResp.data.soreSum
                binding.seekBar.coinText.text = "获得" + statResp.data.coin + "积分"
                // When the response has no module type, the caption shows only the test name, and
                // the module row falls back to one of two fixed labels based on the test type.
                if (TextUtils.isEmpty(statResp.data.type)) {
                    binding.captionPanel.titleText.text = statResp.data.testName
                    if (statResp.data.getTestType() == StatisticsGson.testType_special) {
                        binding.seekBar.moduleText.text = "模块：专项训练"
                    } else {
                        binding.seekBar.moduleText.text = "模块：考试试卷"
                    }
                } else {
                    binding.captionPanel.titleText.text = statResp.data.type + "-" + statResp.data.testName
                }
                // Test-paper results use the seekBar card and skip the recommendation list and
                // exam-site report. Every other test type goes to the lockPanel branch below.
                if (statResp.data.getTestType() == StatisticsGson.testType_testpaper) {
                    binding.lockPanel.root.visibility = View.GONE
                    binding.seekBar.root.visibility = View.VISIBLE
                    if (statResp.data.getTestType() == StatisticsGson.testType_special) {
                        binding.parentLayout.setBackgroundColor(colorBackground)
                        loadExamSiteReport(statResp.data.getEt_ID(), statResp.data.getR_ID())
                        loadRecommendList()
                    } else {
                        // Repaints the same seven cards set in loadParams, using the selected
                        // start colour.
                        CardUtils.setCardShadowColor(binding.lockPanel.cardView,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.seekBar.scoreCard,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.volumeBar.cardView,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.speedPanel.carditem,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.captionPanel.cardView,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.qualityPanel.cardView,shadowColorSelected,shadowColorDark)
                        CardUtils.setCardShadowColor(binding.playerBar.shadowCard,shadowColorSelected,shadowColorDark)

                        // Uses the recordId from the intent, not the record id in the response.
                        loadThreeSiteStats(recordId)

                        // Bars are drawn only for two or more modules, so a single-module test
                        // keeps the volume bar hidden. The container is cleared first, so a
                        // repeated response does not stack rows.
                        if (statResp.data.statisticsMoudle2s != null && statResp.data.statisticsMoudle2s.size > 1) {
                            binding.volumeBar.moduleContainer.removeAllViews();
                            for (model in statResp.data.statisticsMoudle2s){
                                val convertView: View =
                                    LayoutInflater.from(this@TKScoreActivity).inflate(R.layout.item_exam_module, null)
                                val nameView: TextView = convertView.findViewById(R.id.moduleNameText)
                                nameView.setText(model.name)
                                // Fraction of correct answers, used for both bar width and text.
                                // For example, 2 of 3 gives 0.667: bar width 0.667 * 681 = 454px,
                                // text 67% (rounded, as the bar is).
                                val accuracy = if (model.count > 0) model.success.toDouble() / model.count else 0.0
                                val fillView: View = convertView.findViewById(R.id.fillView)
                                val fillParams: ViewGroup.LayoutParams = fillView.layoutParams
                                fillParams.width = (barMaxWidth * accuracy).roundToInt()
                                val accuracyText: TextView = convertView.findViewById(R.id.accuracyText)
                                accuracyText.setText(((accuracy * 100).roundToInt()).toString() + "%")
                                binding.volumeBar.moduleContainer.addView(convertView)
                            }
                            showVolume = View.VISIBLE;
                        }
                    }
                    // requestFocus only takes effect on a view that is focusable in touch mode, so
                    // both flags are set first.
                    binding.seekBar.scoreCard.isFocusable = true
                    binding.seekBar.scoreCard.isFocusableInTouchMode = true
                    binding.seekBar.scoreCard.requestFocus()
                } else {
                    // Non-test-paper results hide the seekBar and the share container. For a
                    // positive testId they load the exam-site report plus either the small-paper
                    // notes or the course list; without one they load only the course list.
                    binding.lockPanel.root.visibility = View.VISIBLE
                    binding.seekBar.root.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                    binding.parentLayout.setBackgroundColor(colorBackground)
                    if (testId > 0) {
                        if (sourceType == 5) {
                            // 小卷子
                            this.smallPaperRecommendHelper.loadRecommend(statResp.data.notesTypeId)
                            loadExamSiteReport(statResp.data.getEt_ID(), statResp.data.getR_ID())
                        } else {
                            loadRecommendList()
                            loadExamSiteReport(statResp.data.getEt_ID(), statResp.data.getR_ID())
                        }
                    } else {
                        loadRecommendList()
                    }
                }
                // Only the lockPanel path gives shareHelper a URL image. The seekBar path captures
                // its bitmap when the share button is pressed.
                if (binding.seekBar.root.visibility != View.VISIBLE) {
                    shareHelper.loadImageUrl(statResp.data.shareUrl + "")
                }

            }
        }
        binding.volumeBar.root.visibility = showVolume
    }

    /**
     * Shows the panel only for a 200 response carrying three or more entries. Otherwise it stays
     * GONE. For each entry it adds a text row and appends to three lists in the same order, so the
     * chart gets matching name, own-average and overall-average values.
     */
    private fun showThreeSiteChart(s: String, code: Int) {
        val gsonResp =
            if (code == 200) BaseApplication.gson.fromJson(s,ThreeSiteGson::class.java) else null
        var visibility = View.GONE
        if (gsonResp != null && gsonResp.code == "200" && gsonResp.data != null && gsonResp.data.size > 2) {
            visibility = View.VISIBLE
            binding.speedPanel.radaritemZuzhi.removeAllViews()
            val names: MutableList<String> = ArrayList()
            val myScores = ArrayList<Double?>()
            val avgScores = ArrayList<Double?>()
            for (item in gsonResp.data) {
                val convertView: View =
                    LayoutInflater.from(this@TKScoreActivity).inflate(R.layout.item_site_info, null)
                val nameText: TextView = convertView.findViewById(R.id.nameText)
                nameText.text = item.getName()
                val scoreText: TextView = convertView.findViewById(R.id.scoreText)
                scoreText.text = SpanUtil.formatDecimal(item.getMyAvg(), 2) + "%"
                val avgText: TextView = convertView.findViewById(R.id.avgText)
                avgText.text = SpanUtil.formatDecimal(item.getCountryAvg(), 2) + "%"
                // Names below 60 are coloured red and the rest green, e.g. 59.9 is red and 60.0 is
                // green.
                if (item.getMyAvg() < 60.0) {
                    nameText.setTextColor(colorRed)
                } else {
                    nameText.setTextColor(colorGreen)
                }
                binding.speedPanel.radaritemZuzhi.addView(convertView)
                names.add(item.getName())
                myScores.add(item.getMyAvg())
                avgScores.add(item.getCountryAvg())
            }
            binding.speedPanel.radaritemView.setData(names, myScores, avgScores)
        }
        binding.speedPanel.root.visibility = visibility
    }

    /**
     * Always goes through http220119Helper, whatever the mode.
     */
    private fun loadExamSiteReport(testExamId: Int, recordId: Int) {
        http220119Helper.getExamSiteReport(testExamId, recordId) { s, code ->
            this@TKScoreActivity.onExamSiteReportLoaded(
                s,
                code
            )
        }
    }

    /**
     * Ranking exists only for a positive testId. Otherwise both rank rows show a fixed message and
     * rankData stays null, which makes showRankList show its toast.
     */
    fun loadRank(testId: Int) {
        if (testId > 0) {
            if (isExamMode) {
                ApiClient2.getInstance().getHighMarksList(testId) { s: String?, code: Int ->
                    this@TKScoreActivity.onRankLoaded(
                        s,
                        code
                    )
                }
            } else {
                ApiClient3.getInstance()
                    .getRanking(testId, null) { s: String?, code: Int ->
                        this@TKScoreActivity.onRankLoadedAgain(
                            s,
                            code
                        )
                    }
            }
        } else {
            binding.seekBar.rankText.text = "该题没有排行"
            binding.lockPanel.rankText.text = "该题没有排行"
        }
    }

    /**
     * True only when the test-source extra was 0 or absent.
     */
    val isExamMode: Boolean
        get() = testSource == 0

    /**
     * Opens the ranking only after showRankData has stored a response. Until then, or without a
     * test id, a toast is shown instead.
     */
    private fun showRankList() {
        if (testId != -1 && rankData != null) {
            val intent = Intent(this@TKScoreActivity, RankActivity::class.java)
            intent.putExtra(RankActivity.beanKey, rankData)
            startActivity(intent)
        } else {
            Toast.makeText(this@TKScoreActivity, "无榜单排名哦。", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Undoes the visibility change onShareClick makes before capturing. Only a VISIBLE container
     * is changed, so a container hidden with GONE by showStatistics stays GONE.
     */
    private fun onSharePanelToggled(isVisible: Boolean) {
        if (!isVisible) {
            // 关闭
            if (binding.containerLayout.visibility == View.VISIBLE) {
                binding.containerLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each recommendation shows exactly one of three layouts. Courses open the course player,
     * books open the book detail, and any other type is treated as a module and opens the VIP
     * module detail. Labels go into that layout's own FlowLayout, or the layout is made invisible
     * when there are none.
     */
    private fun setupRecommendList() {
        adapter_recommend = object : ListBaseAdapter<CourseNewGson.DataBean>(recommendList, R.layout.item_course) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, recommendation: CourseNewGson.DataBean) {
                if (recommendation.type == CourseNewGson.type_course) {
                    // 课程
                    holder.setVisible(R.id.mediaLayout, View.VISIBLE)
                    holder.setVisible(R.id.bookLayout, View.GONE)
                    holder.setVisible(R.id.moduleLayout, View.GONE)
                    holder.setImageUrl(R.id.logoImage,recommendation.logoUrl)
                    holder.setText2(R.id.title,recommendation.name + "")
                    holder.setText2(R.id.languageText,"报班量：" + recommendation.classSum)
                    holder.setText2(R.id.percent,"通过率：" + recommendation.passAvg)
                    if (recommendation.labals != null && recommendation.labals.size > 0) {
                        val flow = holder.findView(R.id.flowLayout) as FlowLayout
                        flow.setSingle(true)
                        flow.visibility = View.VISIBLE
                        // Clearing first means binding the same holder again does not stack labels
                        // from an earlier item.
                        flow.removeAllViews()
                        for (label in recommendation.labals) {
                            val tag =
                                LayoutInflater.from(this@TKScoreActivity).inflate(R.layout.item_label_course, null)
                            (tag.findViewById<View>(R.id.labelText) as TextView).text = label
                            flow.addView(tag)
                        }
                    } else {
                        holder.setVisible(R.id.flowLayout,View.INVISIBLE)
                    }
                    holder.setOnClick(R.id.mediaLayout) {
                        LiveVideoNavigator.playCourse(this@TKScoreActivity, recommendation.g_Id)
                    }
                } else if (recommendation.type == CourseNewGson.type_book) {
                    // 书籍
                    holder.setVisible(R.id.mediaLayout, View.GONE)
                    holder.setVisible(R.id.bookLayout, View.VISIBLE)
                    holder.setVisible(R.id.moduleLayout, View.GONE)
                    holder.setImageUrl(R.id.coverImage,recommendation.logoUrl)
                    holder.setText2(R.id.bookNameText,recommendation.name + "")
                    if (recommendation.labals != null && recommendation.labals.size > 0) {
                        val flowLayout = holder.findView(R.id.flowLayout2) as FlowLayout
                        flowLayout.setSingle(true)
                        flowLayout.visibility = View.VISIBLE
                        flowLayout.removeAllViews()
                        for (label in recommendation.labals) {
                            val tag =
                                LayoutInflater.from(this@TKScoreActivity).inflate(R.layout.item_label_course, null)
                            (tag.findViewById<View>(R.id.labelText) as TextView).text = label
                            flowLayout.addView(tag)
                        }
                    } else {
                        holder.setVisible(R.id.flowLayout2,View.INVISIBLE)
                    }
                    holder.setOnClick(R.id.bookLayout) {
                        ActivityNavigator.openBookDetail(this@TKScoreActivity, recommendation.g_Id)
                    }
                } else {
                    // 模块
                    holder.setVisible(R.id.mediaLayout, View.GONE)
                    holder.setVisible(R.id.bookLayout, View.GONE)
                    holder.setVisible(R.id.moduleLayout, View.VISIBLE)
                    holder.setImageUrl(R.id.iconImage,recommendation.logoUrl)
                    holder.setText2(R.id.moduleTitleText,recommendation.name + "")
                    if (recommendation.labals != null && recommendation.labals.size > 0) {
                        val flowLayout = holder.findView(R.id.flowLayout3) as FlowLayout
                        flowLayout.setSingle(true)
                        flowLayout.visibility = View.VISIBLE
                        flowLayout.removeAllViews()
                        for (label in recommendation.labals) {
                            val tag =
                                LayoutInflater.from(this@TKScoreActivity).inflate(R.layout.item_label_course, null)
                            (tag.findViewById<View>(R.id.labelText) as TextView).text = label
                            flowLayout.addView(tag)
                        }
                    } else {
                        holder.setVisible(R.id.flowLayout3,View.INVISIBLE)
                    }
                    // Both the class count and the average pass value are passed to
                    // colorAllMatches, so each is coloured red within the sentence.
                    holder.setText2(R.id.descText,SpanUtil.colorAllMatches(
                        recommendation.classSum.toString() + "人平均提高" + recommendation.passAvg,
                        colorRed,
                        recommendation.classSum.toString(),
                        recommendation.passAvg
                    )
                    )
                    holder.setOnClick(R.id.moduleLayout) {
                        ActivityNavigator.openVipModuleDetail(
                            this@TKScoreActivity,
                            recommendation.g_Id.toInt()
                        )
                    }
                }
            }
        }
        binding.qualityPanel.listView.adapter = adapter_recommend
    }

    /**
     * Passes BaseApplication.statusBarHeight as the request argument.
     */
    private fun loadRecommendList() {
        ApiClient3.getInstance()
            .getNewCourses(BaseApplication.statusBarHeight) { s: String, code: Int ->
                this@TKScoreActivity.onRecommendLoaded(
                    s,
                    code
                )
            }
    }

    /**
     * The list is cleared before the code checks, so a failed response empties the list and hides
     * the panel rather than leaving old items.
     */
    private fun onRecommendLoaded(s: String, code: Int) {
        recommendList.clear()
        if (code == 200) {
            val resp =
                BaseApplication.gson.fromJson(s, CourseNewGson::class.java)
            if (resp.code == "200" && resp.data != null) {
                recommendList.addAll(resp.data)
            }
        }
        if (recommendList.size > 0) {
            binding.qualityPanel.root.visibility = View.VISIBLE
        } else {
            binding.qualityPanel.root.visibility = View.GONE
        }
        adapter_recommend.notifyDataSetChanged()
    }

    private fun onRankTextClick(view: View?) {
        showRankList()
    }

    /**
     * Like loadStatistics, picks the endpoint by mode, and both callbacks render through
     * showThreeSiteChart.
     */
    private fun loadThreeSiteStats(rid: Int) {
        if (isExamMode) {
            http220119Helper.getThreeSite(rid) { s: String?, code: Int ->
                this@TKScoreActivity.onThreeSiteLoaded(
                    s,
                    code
                )
            }
        } else {
            StudyLiveApi.getInstance()
                .getThreeSite(rid) { s: String?, code: Int ->
                    this@TKScoreActivity.onThreeSiteLoadedAgain(
                        s,
                        code
                    )
                }
        }
    }

    /**
     * Star views are the children of contentLayout and must all be ImageViews. The first status of
     * them are checked and the rest are normal, e.g. status 3 with five stars checks three. A
     * failed response hides the panel.
     */
    private fun onExamSiteReportLoaded(s: String?, code: Int) {
        val siteReport =
            if (code == 200) BaseApplication.gson.fromJson(s,
                ExamSiteReportGson::class.java
            ) else null
        var visibility = View.GONE
        if (siteReport != null && siteReport.code == "200" && siteReport.data != null) {
            visibility = View.VISIBLE
            binding.captionPanel.subtitleText.text = siteReport.data.statusStr
            val starCount: Int = binding.captionPanel.contentLayout.childCount
            for (i in 0 until starCount) {
                val star = binding.captionPanel.contentLayout.getChildAt(i) as ImageView
                if (i < siteReport.data.status) {
                    star.setImageResource(R.mipmap.icon_star_checked)
                } else {
                    star.setImageResource(R.mipmap.icon_star_normal)
                }
            }
            binding.captionPanel.actionText.text = siteReport.data.content
        }
        binding.captionPanel.root.visibility = visibility
    }

    /**
     * These four wrappers only forward the response, so both API sources render through the same
     * method.
     */
    private fun onRankLoadedAgain(s: String?, code: Int) {
        showRankData(s, code)
    }
    private fun onRankLoaded(s: String?, code: Int) {
        showRankData(s, code)
    }
    private fun onStatisticsLoadedAgain(s: String?, code: Int) {
        showStatistics(s, code)
    }
    private fun onStatisticsLoaded(s: String?, code: Int) {
        showStatistics(s, code)
    }
    private fun onThreeSiteLoaded(s: String?, code: Int) {
        // showThreeSiteChart takes a non-null String, so the body is asserted non-null here,
        // before the code is checked.
        showThreeSiteChart(s!!, code)
    }
    private fun onThreeSiteLoadedAgain(s: String?, code: Int) {
        showThreeSiteChart(s!!, code)
    }


    /** The extra keys that LiveVideoNavigator reads from this screen's companion. */
    interface ScoreExtraKeys {
        /**
         * Maps the shared key names onto this screen's companion keys.
         */
        val nameKey: String
        val idKey: String
        val ridKey: String
        // The study plan's type id goes in under the test-source key, which turns exam mode off.
        fun getTypeKey(): String
    }

    /**
     * The companion holds the intent extra names readIntentExtras reads. The private keys can only
     * be used inside this class. nameKey and idKey reuse titleKey and tidKey, so both names give
     * the same strings, "title" and "tid".
     */
    companion object : ScoreExtraKeys {
        val titleKey = "title"
        private val typeKey = "type"
        val tidKey = "tid"
        private val modeKey = "mode"
        override val ridKey = "rid"
        private val userTimeKey = "userTime"
        private val coinKey = "coin"
        private val examTimeKey = "ExamTime"
        private val qualifiedScoreKey = "QualifiedScore"
        private val midKey = "mid"
        private val totalKey = "total"
        private val rightKey = "right"
        val testSourceKey = "test_source"
        override val nameKey = titleKey
        override val idKey = tidKey
        override fun getTypeKey() = testSourceKey
    }
}
