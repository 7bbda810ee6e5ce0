/*
 * An exam screen that loads a question set, shows one page per question, plays question audio and
 * submits the user's answers for scoring. initView reads the launch extras and requests the data.
 * handleCard turns the response into the questions list, merging the parts of a case question into
 * one page, then builds the pager adapter and starts a one-second tick thread. The tick thread
 * posts to the main-thread handler, which updates the current fragment's audio progress from the
 * shared ExoPlayer. Answers arrive through onAnswerSelected. submit tallies per-section results,
 * posts a JSON answer sheet and opens ScoreActivity on success.
 */
package com.belraren.test

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.api.AppApi
import app.net.AnswerCardPanel
import app.net.OnAnswerListener
import app.net.TestPagerAdapter
import app.shell.BaseActivity
import app.ui.binding.ActivityTestBinding
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.TestScoreBean
import com.belraren.bean.gsonbean.AnserCardGsonBean
import com.belraren.bean.gsonbean.AnserCardGsonBean.DataBean.IllBean
import com.belraren.bean.gsonbean.SubPagerGsonBean
import com.belraren.bean.json.SubPagerJson
import com.belraren.bean.tikubean.TestAnalyseBean
import com.google.gson.reflect.TypeToken
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import java.lang.reflect.Type

/**
 * Passed as itself into TestPagerAdapter, and handles clicks for the top bar and the bottom
 * buttons.
 */
class TestActivity : BaseActivity(), View.OnClickListener, OnAnswerListener {
    private var api: AppApi? = null

    /**
     * One entry per pager page. Case questions are merged, so this can be shorter than the server
     * list; userSelect defaults to "N".
     */
    private val questions: MutableList<AnserCardGsonBean.DataBean> = ArrayList()
    private var pagerAdapter: TestPagerAdapter? = null
    private var answerCardPop: AnswerCardPanel? = null
    /**
     * Created in initView, then released and set to null in onDestroy; the playback methods check
     * for null before using it.
     */
    private var player: ExoPlayer? = null
    /**
     * Gates the tick handler, so progress only updates while audio is meant to be playing.
     */
    private var isPlaying = false
    /**
     * URL currently loaded into the player. play compares against it to resume instead of
     * reloading, and seekTo refuses any other URL.
     */
    private var audioUrl = ""

    /**
     * Parsed from the response's ext field. Each entry's k is matched against a question type
     * name, and its v holds comma-separated part labels.
     */
    private var analyseList: List<TestAnalyseBean> = ArrayList()
    /**
     * Rebuilt on every submit and handed to ScoreActivity.
     */
    private var scores: ArrayList<TestScoreBean>? = null
    /**
     * Set only after a successful submission; finishCus uses it to pick the result code.
     */
    private var resultIntent: Intent? = null
    /**
     * Labels sections by their index in SubScoreLeft during submit.
     */
    private val romanNumerals = arrayOf("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "Ⅵ")
    private val CLICK_WHAT = 1
    /**
     * Evaluates to 21, so the handler can tell a tick from CLICK_WHAT (1).
     */
    private val TICK_WHAT = 2 * 10 + 1
    /**
     * Created at most once by startThread.
     */
    private var tickThread: Thread? = null
    /**
     * Written on the main thread in onDestroy and read by the tick thread; volatile makes the
     * write visible, so the loop ends.
     */
    @Volatile
    private var destroyed = false
    /**
     * Kept so prepare can detach the previous listener before attaching a new one, which stops old
     * callbacks from acting on new media.
     */
    private var loadListener: AnalyticsListener? = null

    // Total audio length in seconds, taken once loading has completed
    private var ambiguousFormu = 0
    /**
     * Built during construction on the main thread, so its messages run there and may touch views.
     * CLICK_WHAT presses the next button. TICK_WHAT converts the content position from
     * milliseconds to seconds, for example 12400 becomes 12, and pushes it to the current page.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == CLICK_WHAT) binding2.imageOne.callOnClick() else if (msg.what == TICK_WHAT) {
            if (isPlaying) {
                if (pagerAdapter != null) {
                    val count: Int = pagerAdapter!!.getCount()
                    if (count > 0) {
                        val currentPosition: Long = player!!.getContentPosition()
                        val now: Int = (currentPosition / 1000).toInt()
                        LogUtil.logInfo("当前时间" + now + ":" + ambiguousFormu)
                        val currentItem: Int = binding2.pager.getCurrentItem()
                        val item: TestFragment = pagerAdapter!!.getItem(currentItem)
                        // ambiguousFormu stays 0 until the length is known, so no progress is
                        // shown before that. With a length of 95, reaching second 95 resets the
                        // bar to 0/95 and pauses.
                        if (ambiguousFormu > 0) {
                            if (now == ambiguousFormu) {
                                item.updateProgress(0, ambiguousFormu)
                                stopPlay()
                            } else item.updateProgress(now, ambiguousFormu)
                        }
                    }
                }
            }
        }
        false
    })
    /**
     * True when the intent has no "mode" extra. In that case every selection is reset to "N" and
     * answers are hidden.
     */
    private var physicalTest = true

    /**
     * Filled in loadParams; initView, initExtra and the handler all rely on it already being set.
     */
    lateinit var binding2: ActivityTestBinding
    override fun loadParams() {
        statusBarTint = true
        binding2 = ActivityTestBinding.inflate(getLayoutInflater())
        setContentView(binding2.getRoot())
    }

    /**
     * The presence of a "mode" extra, whatever its value, selects analysis mode. api must be set
     * before loadCard uses it, and instance makes the screen reachable through getInstance.
     */
    override fun initView() {
        api = AppApi.getInstance()
        instance = this
        player = ExoPlayer.Builder(this).build()
        vid = getIntent().getStringExtra("vid")
        rid = getIntent().getIntExtra("rid", 0)
        title = getIntent().getStringExtra("title")
        if (getIntent().getStringExtra("mode") != null) {
            physicalTest = false
            isAnalysisMode = true
        } else {
            physicalTest = true
            isAnalysisMode = false
        }
        binding2.includedTop.title.setText(title)
        answerCardPop = AnswerCardPanel(this)
        loadCard(vid)
    }

    /**
     * resumed lets the tick thread post progress ticks again.
     */
    override fun onResume() {
        resumed = true
        BaseApplication.netHelper.startRecording("做题", rid.toString())
        super.onResume()
    }

    /**
     * Distinct question type names in order of first appearance; handleCard resets it on each
     * load.
     */
    private var SubScoreLeft = ArrayList<String>()
    /**
     * right and allTitle are per-section counters used in submit and reset to 0 after each
     * section.
     */
    private var right = 0
    private var allTitle = 0
    override fun initExtra() {
        binding2.includedTop.back.setOnClickListener(this)
        binding2.imageTwo.setOnClickListener(this)
        binding2.textTwo.setOnClickListener(this)
        binding2.textThree.setOnClickListener(this)
        binding2.imageOne.setOnClickListener(this)
        binding2.textOne.setOnClickListener(this)
        // In analysis mode, answers are re-enabled on every page change.
        binding2.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (isAnalysisMode && pagerAdapter != null) {
                    pagerAdapter!!.setShowAnswer(isAnalysisMode)
                }
            }
        })
        super.initExtra()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            // Advances only while a later page exists. With 10 questions, index 9 shows the
            // last-question toast.
            R.id.image_one_tab_pager -> if (!noData) {
                val i: Int = binding2.pager.getCurrentItem()
                if (i >= 0 && i < questions.size - 1) binding2.pager.setCurrentItem(
                    i + 1
                ) else Toast.makeText(this, "这已经是最后一题", Toast.LENGTH_SHORT).show()
            }

            R.id.text_two_tab_pager -> if (!noData) {
                val old: Int = binding2.pager.getCurrentItem()
                if (old > 0) binding2.pager.setCurrentItem(old - 1) else Toast.makeText(
                    this,
                    "这已经是第一题",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Opens the answer card at the current page, and only once the adapter has pages.
            R.id.image_two_tab_pager -> {
                if (!noData) if (pagerAdapter != null && pagerAdapter!!.getCount() > 0) answerCardPop!!.showCard(
                    binding2.pager.getCurrentItem()
                )
            }

            // Submission is allowed only outside analysis mode.
            R.id.settings_con -> {
                if (!noData) {
                    if (!isAnalysisMode) {
                        exit()
                    } else Toast.makeText(this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.content_layout_card_item -> {
                if (!noData) finishCus()
            }
        }
    }

    /**
     * Returns result 113 with "next" set to true after a successful submit, otherwise 114.
     */
    fun finishCus() {
        if (resultIntent != null) {
            resultIntent!!.putExtra("next", true)
            setResult(113, resultIntent)
        } else setResult(114)
        finish()
    }

    /**
     * After confirmation, layoutTwo is shown while submitting; the submit callback hides it again.
     */
    private fun exit() {
        val builder: Dialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您是打算现在交卷吗？")
            .setPositiveButton("确定") { dialog, which ->
                binding2.layoutTwo.setVisibility(View.VISIBLE)
                submit()
            }
            .setNegativeButton(
                "取消"
            ) { dialog, which -> }
            .create()
        builder.show()
    }

    override fun onAnswerSelected(
        answerIndex: Int, answer: String, isCorrect: Boolean
    ) {
        // The index is bounds-checked against questions. A correct answer moves to the next page
        // after 500 ms through CLICK_WHAT.
        if (answerIndex < questions.size) {
            questions.get(answerIndex).userSelect = answer
            if (isCorrect) handler.sendEmptyMessageDelayed(CLICK_WHAT, 500)
        }
    }

    /**
     * Acts only when pages exist, because it also swaps the current fragment's play icon.
     */
    fun stopPlay() {
        if (player != null) {
            if (pagerAdapter != null && pagerAdapter!!.getCount() > 0) {
                isPlaying = false
                player!!.setPlayWhenReady(false)
                pagerAdapter!!.getItem(binding2.pager.getCurrentItem()).showPlayIcon()
            }
        }
    }

    fun startPlay() {
        if (player != null) {
            if (pagerAdapter != null && pagerAdapter!!.getCount() > 0) {
                isPlaying = true
                player!!.setPlayWhenReady(true)
                pagerAdapter!!.getItem(binding2.pager.getCurrentItem()).showPauseIcon()
            }
        }
    }

    /**
     * If the URL is already loaded, playback resumes. When the position in whole seconds equals
     * the length, it rewinds first: with a 60 s clip, 60.3 s becomes 60 and seeks to 0. Any other
     * URL goes through prepare.
     */
    fun play(url: String, seconds: Int) {
        if (TextUtils.isEmpty(url)) return
        if (audioUrl == url) {
            if (player != null) {
                isPlaying = true
                val now: Int = (player!!.getCurrentPosition() / 1000).toInt()
                if (ambiguousFormu > 0 && now == ambiguousFormu) {
                    player!!.seekTo(0)
                }
                player!!.setPlayWhenReady(true)
            } else Toast.makeText(instance, "播放器没有初始化", Toast.LENGTH_SHORT).show()
            return
        }
        prepare(url, seconds)
    }

    /**
     * position is in seconds, so 15 seeks to 15000 ms; this only works for the loaded URL.
     */
    fun seekTo(position: Int, url: String) {
        if (player != null) {
            if (audioUrl == url) {
                player!!.seekTo((position * 1000).toLong())
                startPlay()
            } else Toast.makeText(instance, "请点击播放按钮", Toast.LENGTH_SHORT).show()
        }
    }

    private fun prepare(url: String, seconds: Int) {
        // Recorded before loading, so a repeated play with the same URL resumes rather than
        // reloading.
        audioUrl = url
        val uri: Uri = Uri.parse(url)
        val mediaSource: MediaItem = MediaItem.fromUri(uri)
        if (player != null) player!!.setMediaItem(mediaSource)
        if (player != null && loadListener != null) player!!.removeAnalyticsListener(loadListener!!)
        if (player != null) player!!.addAnalyticsListener(object : AnalyticsListener {
            // Both callbacks can fire more than once; this flag lets only the first call with a
            // known duration seek and start playback.
            var prepared = false
            // On the first load completion with a known length, the length is stored in seconds and
            // the start offset is converted to milliseconds, e.g. 30 becomes 30_000.
            override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                lengthKnown()
                super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
            }
            // A short recording can be loaded before the player has its length; the timeline brings it then.
            override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
                lengthKnown()
            }
            fun lengthKnown() {
                // C.TIME_UNSET means the player does not know the duration yet.
                if (prepared || player!!.getDuration() == C.TIME_UNSET) return
                prepared = true
                val audioPosition: Long =
                    (player!!.getDuration() / 1000)
                LogUtil.logInfo("onLoadCompleted" + audioPosition)
                ambiguousFormu = (player!!.getDuration() / 1000).toInt()
                // seconds is the requested start offset.
                player!!.seekTo((seconds * 1000).toLong())
                player!!.setPlayWhenReady(true)
                isPlaying = true
            }

            override fun onLoadError(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                ToastUtils.showAppToast("onLoadError:" + error.message)
                super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            }
        }.also { loadListener = it })
        if (player != null) player!!.prepare()
    }

    /**
     * Called after each successful load. The null check plus the isAlive check keep a reload from
     * starting a second loop.
     */
    private fun startThread() {
        if (tickThread == null) tickThread = Thread {
            // Ticks once a second while the screen is in the foreground
            while (!destroyed && binding2.includedTop.back != null) {
                if (resumed) {
                    handler.sendEmptyMessage(TICK_WHAT)
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        if (!tickThread!!.isAlive) tickThread!!.start()
    }

    /**
     * destroyed ends the tick loop, and setting player to null turns the later null-checked
     * playback calls into no-ops.
     */
    override fun onDestroy() {
        instance = null
        destroyed = true
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    private var resumed = true
    /**
     * Set when loading returns an error code or no questions; it blocks navigation, the card and
     * submission.
     */
    private var noData = false

    override fun onBackPressed() {
        // The first back press hides the submitting overlay instead of leaving.
        if (binding2.layoutTwo.getVisibility() == View.VISIBLE) binding2.layoutTwo
            .setVisibility(
                View.INVISIBLE
            ) else super.onBackPressed()
    }

    override fun onPause() {
        // Clearing resumed stops the tick thread from posting while paused.
        resumed = false
        BaseApplication.netHelper.flushRecord()
        super.onPause()
    }

    /**
     * Index of the page that later parts of a case question are merged into; set in handleCard.
     */
    private var parentIndex = 0
    /**
     * For each section name, counts matching questions and those whose userSelect equals t_Anser.
     * For example, 3 questions with 2 matches gives TestScoreBean("Ⅰ", name, 2, 3). It then builds
     * a SubPagerJson with sign, vid, uid and one answer entry per page, using fixed eid, rid, tid
     * and type values.
     */
    fun submit() {
        scores = ArrayList()
        if (questions.size > 0) {
            for (score in SubScoreLeft.indices) {
                for (subScore in questions.indices) {
                    if (questions.get(subScore).qt_Name == SubScoreLeft.get(score)) {
                        allTitle++
                        if (questions.get(subScore).t_Anser == questions.get(subScore).userSelect) right++
                    }
                }
                scores!!.add(
                    TestScoreBean(
                        romanNumerals[score],
                        SubScoreLeft.get(score),
                        right,
                        allTitle
                    )
                )
                right = 0
                allTitle = 0
            }

            val examBean = SubPagerJson()
            examBean.setSign(PrefsUtil.getPrefString("sign"))
            examBean.setVid(vid)
            val answerSheet: SubPagerJson.AnswerSheetBean = SubPagerJson.AnswerSheetBean()
            answerSheet.setUid(PrefsUtil.getPrefString("uid"))
            val answerData: MutableList<SubPagerJson.AnswerSheetBean.AnswerDataBean> = ArrayList()
            for (i in questions.indices) {
                val data = SubPagerJson.AnswerSheetBean.AnswerDataBean()
                data.setQid(questions.get(i).t_QID)
                data.setRightOption(questions.get(i).t_Anser)
                data.setUserSelect(questions.get(i).userSelect)
                answerData.add(data)
            }
            answerSheet.setAnswerData(answerData)
            answerSheet.setComplete(true)
            answerSheet.setEid(0)
            answerSheet.setRid(0)
            answerSheet.setTid("")
            answerSheet.setType("")
            examBean.setAnswerSheet(answerSheet)
            // Disabled until the response arrives, then re-enabled in the callback.
            binding2.textThree.setEnabled(
                false
            )
            val json: String = BaseApplication.getGson().toJson(examBean)
            api!!.submitPaper(json, this) { result, statusCode ->
                binding2.textThree.setEnabled(true)
                binding2.layoutTwo.setVisibility(View.INVISIBLE)
                if (statusCode == 200) {
                    val ab = BaseApplication.getGson().fromJson(
                        result,
                        SubPagerGsonBean::class.java
                    )
                    if (ab.getCode() == "200") {
                        // A rate of 0.756 becomes 75, since toInt truncates.
                        val rightRate = (ab.getData().getRightRate() * 100).toInt()
                        resultIntent = Intent()
                        resultIntent!!.putExtra("percent", rightRate)
                        resultIntent!!.putExtra("vid", vid)
                        // The result is set now, so percent and vid reach the caller however this
                        // screen is later closed.
                        setResult(113, resultIntent)
                        val intent: Intent = Intent(
                            this@TestActivity,
                            ScoreActivity::class.java
                        )
                        intent.putExtra("percent", "" + rightRate)
                        intent.putExtra("list", scores)
                        startActivity(intent)
                    } else Toast.makeText(this@TestActivity, ab.getMessage() + "", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else Toast.makeText(instance, "无法提交", Toast.LENGTH_SHORT).show()
    }

    /**
     * rid 0 loads chapter questions by vid; otherwise it loads answer cards by uid and rid. Only a
     * 200 code reaches handleCard.
     */
    private fun loadCard(vid: String?) {
        if (rid == 0) {
            api!!.getChapterQuestions(
                vid,
                PrefsUtil.getPrefString("sign")
            ) { content: String, code: Int ->
                if (code == 200) {
                    handleCard(content)
                }
            }
        } else {
            LogUtil.logInfo("这边" + rid)
            api!!.getAnswerCards(
                PrefsUtil.getPrefString("uid"),
                rid,
                PrefsUtil.getPrefString("sign")
            ) { content: String, code: Int ->
                if (code == 200) {
                    handleCard(content)
                }
            }
        }
    }

    /**
     * A non-"200" code or empty data sets noData, and only the code case shows the server message.
     * The ext labels are parsed first, because merging case questions reads them.
     */
    private fun handleCard(content: String) {
        SubScoreLeft = ArrayList()
        val bean = BaseApplication.getGson().fromJson(
            content,
            AnserCardGsonBean::class.java
        )
        if (bean.getCode() == "200") {
            questions.clear()
            if (bean.getExt() != null) {
                try {
                    val type: Type = object : TypeToken<List<TestAnalyseBean>>() {
                    }.getType()
                    analyseList = BaseApplication.getGson().fromJson(bean.getExt(), type)
                    LogUtil.logInfo("tab:" + bean.getExt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (bean.getData() != null && bean.getData().size > 0) {
                run {
                    var i: Int = 0
                    val length: Int = bean.getData().size
                    while (i < length) {
                        val qt_Name = bean.getData().get(i).qt_Name
                        // Section names are collected for every entry, including case parts.
                        if (!SubScoreLeft.contains(qt_Name)) SubScoreLeft.add(qt_Name)
                        val ds: AnserCardGsonBean.DataBean = bean.getData()[i]
                        // An ordinary question gets its own page. In physical mode its selection
                        // is forced to "N"; otherwise the server value is kept and only null
                        // becomes "N".
                        if (!qt_Name.contains("病史采集") && !qt_Name
                                .contains("病例分析") && !qt_Name.contains("病案分析")
                        ) {
                            if (physicalTest) {
                                bean.getData()[i].userSelect = "N"
                            } else if (bean.getData()[i].userSelect == null) {
                                bean.getData()[i].userSelect = "N"
                            }
                            questions.add(bean.getData()[i])
                        } else {
                            // Case questions sharing a stem are merged into one page, each part kept as an IllBean
                            binding2.textThree.setVisibility(View.GONE)
                            var found = false
                            // Finds an existing page whose TS_QID matches, so the parts of one
                            // case stem share that page.
                            for (ill in questions.indices) {
                                if ((questions.get(ill).getTS_QID() == ds.getTS_QID())) {
                                    parentIndex = ill
                                    found = true
                                    break
                                }
                            }
                            var strings: Array<String> = arrayOf()
                            // The last key contained in the type name wins. split drops trailing
                            // empty pieces, so "a,b," gives [a, b].
                            for (tb in analyseList.indices) {
                                val key: String = analyseList.get(tb).k
                                if (qt_Name.contains(key)) {
                                    strings = analyseList.get(tb).v.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                }
                            }
                            // The first part creates the page, labelled with strings[0] when any
                            // labels exist.
                            if (!found) {
                                questions.add(ds)
                                val illBeanList: MutableList<IllBean> = ArrayList()
                                val illBean: IllBean = IllBean()
                                if (strings.size != 0) illBean.setIllType(strings[0])
                                illBean.setIllAnswer(ds.t_Parsing)
                                illBeanList.add(illBean)
                                questions.get(questions.size - 1)
                                    .userSelect = "N"
                                questions.get(questions.size - 1).illBeans = illBeanList
                            } else {
                                // Each later part takes the label at its position, so the second
                                // part uses strings[1]. Parts beyond the number of labels are not
                                // added.
                                val size: Int = questions.get(parentIndex).illBeans.size
                                val illBean: IllBean = IllBean()
                                illBean.setIllAnswer(ds.t_Parsing)
                                if (size < strings.size) {
                                    illBean.setIllType(strings[size])
                                    questions.get(parentIndex).illBeans.add(illBean)
                                }
                            }
                        }
                        i++
                    }
                }
                // The answer card receives the raw response, and the adapter shows answers
                // whenever physicalTest is false.
                answerCardPop!!.appendData(bean)
                pagerAdapter = TestPagerAdapter(getSupportFragmentManager(), questions, this)
                pagerAdapter!!.setShowAnswer(!physicalTest)
                binding2.pager.setAdapter(pagerAdapter)
                startThread()
            } else noData = true
        } else {
            noData = true
            Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show()
        }
    }

    private var rid = 0
    /**
     * Reopening switches to analysis: it jumps to the first page without animation and shows
     * answers. For chapter sets (rid 0), it also swaps which bottom text is visible.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding2.pager.setCurrentItem(0, false)
        if (rid == 0) {
            binding2.textThree.setVisibility(View.GONE)
            binding2.textOne.setVisibility(View.VISIBLE)
        }
        if (pagerAdapter != null) pagerAdapter!!.setShowAnswer(true)
        isAnalysisMode = true
    }

    private var vid: String? = null
    private var title: String? = null

    private var isAnalysisMode = false

    companion object {
        /**
         * Holds the screen from initView until onDestroy; outside that window it is null.
         */
        private var instance: TestActivity? = null

        fun getInstance(): TestActivity? {
            return instance
        }
    }
}
