/*
 * Runs a timed question session for a study plan or a record. It loads the question list from one
 * of three endpoints and flattens it in parseAnswerCard into questions, which a ViewPager shows
 * next to an answer-sheet grid backed by unansweredList. Pages report answers through
 * onAnswerSelected, which updates the question, redraws the sheet and looks for the next
 * unselected question. A background thread posts a tick each second to the main-thread handler,
 * which counts seconds only while resumed and not in analysis. Submitting turns every question
 * into an answer sheet; once the server accepts it, the screen switches to analysis and either
 * opens a result screen or finishes.
 */
package com.belraren.main.study.test

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.adapter.ListBaseAdapter
import app.api.ApiClient3
import app.api.LiveApi
import app.net.OnAnswerListener
import app.shell.BaseActivity
import app.share.AudioPlayerOverlay
import app.share.ImageLoader
import app.test.planpager.PlanTestPagerAdapter
import app.ui.binding.PlayerBinding
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TimeUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.AnserCardGsonBean
import com.belraren.bean.gsonbean.AnserCardGsonBean.DataBean
import com.belraren.bean.gsonbean.SubmitTestGsonBean
import com.belraren.bean.json.SubmitTestJson
import com.belraren.bean.json.SubmitTestJson.AnswerSheetsBean
import com.belraren.bean.tikubean.TestAnalyseBean
import com.belraren.main.tiku.content.TKScoreActivity
import androidx.media3.exoplayer.ExoPlayer

/**
 * 计划测试Activity
 */
class PlanTestActivity : BaseActivity(), OnAnswerListener {
    private lateinit var binding: PlayerBinding
    @kotlin.jvm.JvmField
    var mode = MODE_DEFAULT //做题模式
    /**
     * SOURCE_PLAN or SOURCE_RECORD. It decides which API client loads and submits, whether ext is
     * sent as rid, and which result screen opens after a manual submit.
     */
    private var source = SOURCE_RECORD
    /**
     * Used both as the id to load and as the submitted test id; it is 0 when the intent carries
     * none.
     */
    private var planId = 0
    /**
     * initView gives all four button icons grayIcon's intrinsic bounds, because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private var grayIcon: Drawable? = null
    private var prevIcon: Drawable? = null
    private var submitIcon: Drawable? = null
    private var unsubmitIcon: Drawable? = null
    /**
     * The last parsed load response; moveToNextUnanswered checks it before searching the
     * questions.
     */
    private var answerCard: AnserCardGsonBean? = null
    private var pagerAdapter: PlanTestPagerAdapter? = null
    /**
     * Set when the load reply has an error code or no questions; while it is set, the previous and
     * next buttons do nothing.
     */
    private var loadFailed = false
    /**
     * True in review and analyse modes and after an accepted submit. It stops the timer count,
     * swaps the clock for textSeven and blocks submitting.
     */
    private var isAnalysis = false
    /**
     * Set when any case-study question is parsed; after that the back button leaves without the
     * save-progress dialog.
     */
    private var isErrorBook = false
    /**
     * Index in questions of the case-study item that a later entry with the same tS_QID is merged
     * into.
     */
    private var matchIndex = 0
    /**
     * The list the pager shows, where case-study entries sharing a tS_QID are folded into one
     * item.
     */
    private val questions = ArrayList<DataBean>() //所有题
    private val analyseList: MutableList<TestAnalyseBean> = ArrayList()
    /**
     * Backs the answer-sheet grid, the counter and the seek bar. Outside analyse mode it holds
     * every question; after refreshUnanswered it holds only those not marked right.
     */
    private val unansweredList = ArrayList<DataBean>() //总共有多少题
    /**
     * Distinct qt_Name values of ordinary questions, in first-seen order; case-study types are
     * never added.
     */
    private val qtNames = ArrayList<String>() //有的题分类
    /**
     * Rebuilt on each submit, with one entry per question.
     */
    private val answerSheets = ArrayList<AnswerSheetsBean>()
    private var answerSheetAdapter: ListBaseAdapter<DataBean>? = null
    private var audioController: AudioPlayerOverlay? = null
    /**
     * The raw ext from the response. On load it is parsed as a JSON list of analyse entries, and
     * on a record submit it is parsed as an integer rid.
     */
    private var ext: String? = null
    private var presenter: LiveApi? = null
    /**
     * Built on first use and reused for every later show.
     */
    private var submitDialog: AlertDialog? = null
    private var noQuestionDialog: AlertDialog? = null
    /**
     * Seconds spent answering. The handler increments it, submits send it as useTime, and
     * onNewIntent leaves it unchanged.
     */
    private var elapsedSeconds = 0 //计时器
    /**
     * Follows onResume and onPause, so ticks that arrive while the screen is hidden are not
     * counted.
     */
    private var resumed = false
    private var timerThread: Thread? = null
    /**
     * Set once the user stands on the last page while questions are still unselected; from then
     * on, each answer jumps to the next unselected question.
     */
    private var forceSubmit = false
    /**
     * Runs on the main thread. What 1 is the per-second tick from startTimer, what 2 clicks the
     * next button, and what 3 moves the pager to the index in obj. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                // Every tick also reapplies the clock or answer-key visibility, so a switch to
                // analysis after submit shows within a second.
                if (!isAnalysis) {
                    binding.layoutTwo.visibility = View.VISIBLE
                    binding.textSeven.visibility = View.INVISIBLE
                    if (resumed) {
                        // Example: after 65 counted ticks, elapsedSeconds is 65 and
                        // updateTimerText splits it into 0 hours, 1 minute and 5 seconds.
                        elapsedSeconds++
                        updateTimerText(elapsedSeconds)
                    }
                } else {
                    binding.layoutTwo.visibility = View.INVISIBLE
                    binding.textSeven.visibility = View.VISIBLE
                }
            }

            2 -> binding.layoutFive.callOnClick()

            3 -> binding.pager.currentItem = msg.obj as Int
        }
        false
    })

    /**
     * Inflates the layout, wires the buttons and reads mode, source and plan id from the intent.
     * bindClickListeners runs right after inflate because it reads its views from binding.
     */
    override fun loadParams() {
        window.statusBarColor = resources.getColor(2131099811)
        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        mode = intent.getIntExtra(KEY_MODE, MODE_DEFAULT)
        source = intent.getIntExtra(KEY_SOURCE, SOURCE_RECORD)
        planId = intent.getIntExtra(KEY_ID, 0)
        // Review and analyse open with answers shown and no running clock; default and wrong-redo
        // modes are answered live.
        isAnalysis = (mode == MODE_REVIEW) || (mode == MODE_ANALYSE)
    }

    /**
     * 显示退出页面的弹窗
     */
    private fun showExitDialog() {
        // Only a record offers to save progress for later; a plan exits without saving.
        if (source == SOURCE_RECORD) {
            val dialog = AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("您还没有交卷，要保存做题进度后下次继续做题吗?")
                .setPositiveButton("保存进度") { dialog1, _ ->
                    dialog1.dismiss()
                    // Sends complete = SAVE_PROGRESS and finishes straight away, without waiting
                    // for the reply.
                    submitAnswers(SAVE_PROGRESS)
                    finish()
                }
                .setNegativeButton("直接退出") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.create()
            dialog.show()
        } else {
            val dialog = AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("退出不保存做题记录，确定要退出吗?")
                .setPositiveButton("确定") { _, _ ->
                    finish()
                }
                .setNegativeButton("取消") { dialog1, _ -> dialog1.dismiss() }.create()
            dialog.show()
        }
    }

    /**
     * 显示没有题目的弹窗
     */
    private fun showNoQuestionDialog() {
        // Created once and reused. It cannot be cancelled, so the only way out is the button that
        // finishes the activity.
        if (noQuestionDialog == null) {
            noQuestionDialog = AlertDialog.Builder(this)
                .setTitle("通知")
                .setMessage("该作业暂时没有题，敬请期待!")
                .setCancelable(false)
                .setPositiveButton("确定") { _, _ ->
                    finish()
                }
                .create()
        }
        // Prevents a second show if another load reply also finds no questions.
        if (!noQuestionDialog!!.isShowing) {
            noQuestionDialog!!.show()
        }
    }

    /**
     * Sets up the API, audio, avatar, button icons, answer sheet and page listener, then starts
     * the load. The static instance points at this activity until onDestroy.
     */
    override fun initView() {
        presenter = LiveApi.getInstance()
        instance = this
        initAudio()
        //设置用户头像
        val imgUrl = PrefsUtil.getPrefString("img")
        ImageLoader.loadInto(imgUrl, binding.avatarImg)
        // The other three icons take this icon's intrinsic size, so the buttons keep one size when
        // their icons are swapped.
        grayIcon = resources.getDrawable(2131689925)
        grayIcon!!.setBounds(
            0,
            0,
            grayIcon!!.intrinsicWidth,
            grayIcon!!.intrinsicHeight
        ) //设置边界
        prevIcon = resources.getDrawable(2131689926)
        prevIcon!!.setBounds(
            0,
            0,
            grayIcon!!.intrinsicWidth,
            grayIcon!!.intrinsicHeight
        ) //设置边界
        submitIcon = resources.getDrawable(2131689874)
        submitIcon!!.setBounds(
            0,
            0,
            grayIcon!!.intrinsicWidth,
            grayIcon!!.intrinsicHeight
        ) //设置边界
        unsubmitIcon = resources.getDrawable(2131689875)
        unsubmitIcon!!.setBounds(
            0,
            0,
            grayIcon!!.intrinsicWidth,
            grayIcon!!.intrinsicHeight
        ) //设置边界
        binding.textSix.setTextColor(resources.getColor(2131099781))
        binding.textFive.setTextColor(resources.getColor(2131099697))
        binding.textSix.setCompoundDrawables(prevIcon, null, null, null)
        binding.textFive.setCompoundDrawables(null, null, submitIcon, null)
        // Must run before any load reply arrives, because parseAnswerCard and refreshUnanswered
        // call notifyDataSetChanged on the sheet adapter.
        initAnswerSheet()
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                audioController?.pause()
                // Example: position 2 with 5 entries shows 3/5.
                binding.textOne.text = "${position + 1}/${unansweredList.size}"
                // With one question, the previous button looks as it does on the first page, and
                // the next button looks active only if it has already become the submit button.
                if (unansweredList.size == 1) { //只有一题
                    binding.textSix.setCompoundDrawables(prevIcon, null, null, null)
                    binding.textSix.setTextColor(resources.getColor(2131099781))
                    // Compares against the label that moveToNextUnanswered sets once every
                    // question is selected.
                    if (binding.textFive.text.equals("交卷")) { //已经全部做完
                        binding.textFive.setTextColor(resources.getColor(2131099697))
                        binding.textFive.setCompoundDrawables(null, null, submitIcon, null)
                    } else {
                        binding.textFive.setTextColor(resources.getColor(2131099781))
                        binding.textFive.setCompoundDrawables(null, null, unsubmitIcon, null)
                    }
                } else if (position == 0) { //第一题
                    binding.textSix.setTextColor(resources.getColor(2131099781))
                    binding.textFive.setTextColor(resources.getColor(2131099697))
                    binding.textSix.setCompoundDrawables(prevIcon, null, null, null)
                    binding.textFive.setCompoundDrawables(null, null, submitIcon, null)
                } else if (position == unansweredList.size - 1) { //最后一题
                    binding.textSix.setCompoundDrawables(grayIcon, null, null, null)
                    binding.textSix.setTextColor(resources.getColor(2131099697))
                    if (binding.textFive.text.equals("交卷")) {
                        binding.textFive.setTextColor(resources.getColor(2131099697))
                        binding.textFive.setCompoundDrawables(null, null, submitIcon, null)
                    } else {
                        binding.textFive.setTextColor(resources.getColor(2131099781))
                        binding.textFive.setCompoundDrawables(null, null, unsubmitIcon, null)
                    }
                } else { //是中间题
                    binding.textSix.setTextColor(resources.getColor(2131099697))
                    binding.textFive.setTextColor(resources.getColor(2131099697))
                    binding.textSix.setCompoundDrawables(grayIcon, null, null, null)
                    binding.textFive.setCompoundDrawables(null, null, submitIcon, null)
                }
                //题目大于1时，需要移动进度条
                if (unansweredList.size > 1) {
                    val params = binding.layoutEight.layoutParams as RelativeLayout.LayoutParams
                    params.leftMargin = binding.seekBar.positionToOffset(position)
                }
            }
        })
        // Asynchronous; parseAnswerCard fills the pager when the reply arrives.
        loadQuestions(planId)
    }

    /**
     * 提交答案
     */
    private fun submitAnswers(complete: Int) {
        // Builds the request from every question, not only the unanswered ones, and posts it to
        // the endpoint for the current source. complete is SAVE_PROGRESS (0) or SUBMIT_MANUAL (1),
        // and it is passed on to onSubmitResponse.
        answerSheets.clear()
        //将用户已经选中的选项列出成答题卡样子
        for (index in questions.indices) {
            val temp = questions[index]
            val ansBean = AnswerSheetsBean()
            // index is the position in questions, so a folded case-study group counts as one
            // entry.
            ansBean.index = index
            ansBean.qid = temp.t_QID
            ansBean.userSelect = temp.userSelect
            ansBean.rightOption = temp.t_Anser
            ansBean.masteryLevel = temp.masteryLevel
            LogUtil.logInfo("星星:" + ansBean.masteryLevel)
            answerSheets.add(ansBean)
        }
        val submitTestJson = SubmitTestJson()
        submitTestJson.id = planId
        // rid is sent only for a record. If ext is not a plain integer, toInt throws, the trace is
        // printed and rid is left unset.
        if (source == SOURCE_RECORD && !TextUtils.isEmpty(
                ext
            )
        ) {
            try {
                submitTestJson.rid = ext!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        submitTestJson.complete = complete //complete完成状态 0保存 1交卷
        submitTestJson.useTime = elapsedSeconds //答题耗时
        submitTestJson.answerSheets = answerSheets //答题卡

        //如果是手动交卷，先显示“交卷中”，等交卷成功后，隐藏
        if (complete == SUBMIT_MANUAL) {
            // layoutFour doubles as the in-progress flag: while it is visible a manual submit is
            // pending, so another one is refused. onSubmitResponse hides it, and saving progress
            // skips this check.
            if (binding.layoutFour.visibility == View.VISIBLE) {
                ToastUtils.showAppToast("交卷中,请勿重复交卷")
                return
            } else {
                binding.layoutFour.visibility = View.VISIBLE
            }
        }
        // Plans go through ApiClient3 and records through LiveApi; both replies end in
        // onSubmitResponse.
        if (source == SOURCE_PLAN) {
            ApiClient3.getInstance().submitTest(
                BaseApplication.getGson().toJson(submitTestJson)
            ) { content, code -> onSubmitResponse(content, code, complete) }
        } else {
            presenter!!.submitLiveTest(BaseApplication.getGson().toJson(submitTestJson)) { content, code ->
                onSubmitResponse(
                    content,
                    code,
                    complete
                )
            }
        }
    }

    /**
     * 显示提交答案的弹窗
     */
    private fun showSubmitDialog() {
        // Submitting is refused in analysis, and that includes a test that has already been
        // accepted.
        if (!isAnalysis) {
            //如果弹窗为空，先创建弹窗
            if (submitDialog == null) {
                // Built once and reused. Confirming submits with SUBMIT_MANUAL; cancelling only
                // closes the dialog.
                submitDialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您是打算现在交卷吗？")
                    .setPositiveButton("确定") { _, _ ->
                        submitAnswers(SUBMIT_MANUAL)
                    }
                    .setNegativeButton("取消") { _, _ -> }.create()
            }
            submitDialog!!.show()
        } else {
            Toast.makeText(this, "这是解析模式，无法交卷", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 设置按钮的点击事件
     */
    private fun bindClickListeners() {
        binding.imageIcon.setOnClickListener { //退出
            onBackPressed()
        }

        binding.layoutSix.setOnClickListener { //上一题
            // Works on pager positions and is ignored while loadFailed is set.
            if (!loadFailed) {
                val cur = binding.pager.currentItem
                if (cur > 0) {
                    binding.pager.setCurrentItem(cur - 1)
                } else {
                    ToastUtils.showAppToast("这已经是第一题")
                }
            }
        }
        binding.layoutThree.setOnClickListener { //答题卡
            binding.includedToolbar.root.visibility = View.VISIBLE
        }
        binding.layoutFive.setOnClickListener { //下一题
            // Once textFive shows the submit label, the same button opens the submit dialog
            // instead of moving on.
            if (binding.textFive.text.equals("交卷")) { //本层级是交卷，连着下一题
                showSubmitDialog()
            } else {
                if (!loadFailed) {
                    val cur = binding.pager.currentItem
                    // The range is 0 to size-2. Example: with 5 entries, positions 0 to 3 advance
                    // and position 4 shows the last-question toast.
                    if (cur in 0..<unansweredList.size - 1) {
                        binding.pager.setCurrentItem(cur + 1)
                    } else {
                        ToastUtils.showAppToast("这已经是最后一题")
                    }
                }
            }
        }

        // Tapping the dim area outside the card hides the overlay.
        binding.includedToolbar.root.setOnClickListener {
            binding.includedToolbar.root.visibility =
                View.INVISIBLE
        } //答题卡弹窗
        // Consumes taps on the card itself so they do not reach the root listener that hides it.
        binding.includedToolbar.cardPanel.setOnClickListener {
            //拦截点击，避免关闭答题卡
        }
        binding.textFour.setOnClickListener { //交卷
            showSubmitDialog()
        }
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        // The thread is created only once; later calls start it only if it is not currently alive.
        if (timerThread == null) {
            timerThread =
                Thread {
                    // Posts a tick about once per second. onDestroy interrupts the thread, so
                    // sleep throws InterruptedException and the loop ends.
                    while (binding.includedToolbar.gridOptions != null) {
                        handler.sendEmptyMessage(1)
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            break
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        }
        if (!timerThread!!.isAlive) {
            timerThread!!.start()
        }
    }

    /**
     * 监听选中题
     */
    override fun onAnswerSelected(position: Int, option: String?, reanalysis: Boolean) {
        // Called by a page with its question position. A non-empty option is stored as the
        // selection and marked right when it equals t_Anser; an empty option with reanalysis false
        // only flags the question as analysed.
        if (!TextUtils.isEmpty(option)) { //选中后状态改变
            questions[position].userSelect = option
            // Exact string match: with t_Anser "AB", the option "AB" is right and "A" is wrong.
            if (option == questions[position].t_Anser) {
                questions[position].isRight = true
            } else {
                questions[position].isRight = false
                questions[position].isSelect = false
            }
        } else if (!reanalysis) {
            questions[position].isJx = true
        }

        // Set on every call, wrong answers included, so moveToNextUnanswered treats this question
        // as done.
        questions[position].isSelect = true
        answerSheetAdapter!!.notifyDataSetChanged()
        moveToNextUnanswered()
    }

    /**
     * 刷新做题提示：已做题/题目数
     * 刷新移动进度条
     * 刷新答题卡提示
     */
    private fun refreshUnanswered() {
        // Rebuilds the sheet list from the questions not marked right, then resets the counter,
        // seek bar and total. Example: 10 questions with 3 right leave 7 entries, showing 1/7 with
        // a seek-bar max of 6. The pager itself is not moved.
        unansweredList.clear()
        for (i in questions) {
            if (!i.isRight) {
                unansweredList.add(i)
            }
        }
        // With one entry there is nowhere to move, so both buttons take the inactive look.
        if (unansweredList.size == 1) { //只有一题
            binding.textSix.setCompoundDrawables(prevIcon, null, null, null)
            binding.textSix.setTextColor(resources.getColor(2131099781))
            binding.textFive.setTextColor(resources.getColor(2131099781))
            binding.textFive.setCompoundDrawables(null, null, unsubmitIcon, null)
        }
        binding.textOne.text = "1/${unansweredList.size}"
        binding.seekBar.setMax(unansweredList.size - 1)
        binding.includedToolbar.textCount.text = "共${unansweredList.size}题"
        answerSheetAdapter!!.notifyDataSetChanged()
    }

    /**
     * 更新计时器的时间文本
     */
    @SuppressLint("SetTextI18n")
    private fun updateTimerText(time: Int) {
        // Example: 3725 seconds gives 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes and 3725 % 60 =
        // 5 seconds; hours are not capped.
        val hour = time / 3600
        val minute = time / 60 % 60
        val second = time % 60
        binding.titleText.text = TimeUtil.padTwo(hour)
        binding.textTwo.text = TimeUtil.padTwo(minute)
        binding.textThree.text = TimeUtil.padTwo(second)
    }

    private fun onSubmitResponse(content: String?, code: Int, complete: Int) {
        // The in-progress overlay is hidden first, so after a failed or rejected call the user can
        // submit again.
        binding.layoutFour.visibility = View.INVISIBLE
        // A transport code other than 200 ends here without any message to the user.
        if (code != 200) return
        BaseApplication.isOffline = true
        val submitTestGsonBean =
            BaseApplication.getGson().fromJson(
                content,
                SubmitTestGsonBean::class.java
            )
        // Body code "200" means the submit was accepted. Setting isAnalysis stops the clock on the
        // next tick and blocks another submit.
        if (submitTestGsonBean.code == "200") {
            isAnalysis = true
            // A manual submit returns result 1 to the caller and opens the score screen for a plan
            // or the record screen for a record. It then broadcasts the plan id, record id and
            // right rate as an integer; a saved-progress reply just finishes.
            if (complete == SUBMIT_MANUAL) { //交卷
                setResult(1)
                if (source == SOURCE_PLAN) {
                    // instance is this activity, set in initView and cleared in onDestroy.
                    val intent = Intent(instance, TKScoreActivity::class.java)
                    val extraKeys = TKScoreActivity.Companion
                    intent.putExtra(extraKeys.titleKey, submitTestGsonBean.data.name)
                    intent.putExtra(extraKeys.tidKey, planId)
                    intent.putExtra(extraKeys.ridKey, submitTestGsonBean.data.id)
                    intent.putExtra(extraKeys.testSourceKey, SOURCE_PLAN)
                    instance!!.startActivity(intent)
                } else {
                    val intent = Intent(this, PlanRecordActivity::class.java)
                    intent.putExtra(KEY_SOURCE, source)
                    intent.putExtra(KEY_ID, planId)
                    intent.putExtra("bean", submitTestGsonBean.data)
                    startActivity(intent)
                }
                val intent = Intent("test_update_studyplan")
                intent.putExtra("id", planId)
                intent.putExtra("rid", submitTestGsonBean.data.id)
                intent.putExtra("percent", submitTestGsonBean.data.rightRate.toInt())
                sendBroadcast(intent)
            } else {
                finish()
            }
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), submitTestGsonBean.message + "")
        }
    }

    /**
     * 传入ID获取相应题目
     */
    private fun loadQuestions(id: Int) {
        // Review and analyse from a record use getLiveExamList; default and wrong redo from a
        // record use getLiveExamListV2; a plan uses ApiClient3. Replies with any other code are
        // dropped without a message.
        if (source == SOURCE_RECORD && mode != MODE_DEFAULT && mode != MODE_WRONG) {
            LogUtil.logInfo("从结果查看解析或错题")
            presenter!!.getLiveExamList(id, this) { content: String?, code: Int ->
                if (code == 200) {
                    parseAnswerCard(
                        content
                    )
                }
            }
        } else if (source == SOURCE_RECORD) {
            presenter!!.getLiveExamListV2(id, this) { content: String?, code: Int ->
                if (code == 200) {
                    parseAnswerCard(
                        content
                    )
                }
            }
        } else {
            ApiClient3.getInstance().getExamList(id, this) { content, code ->
                if (code == 200) {
                    parseAnswerCard(
                        content
                    )
                } else if (code == 401) {
                    // A 401 from the plan endpoint clears the stored login flag, and
                    // onActivityResult checks the same key.
                    PrefsUtil.putPrefString("login", "false")
                }
            }
        }
    }

    private fun initAudio() {
        // The overlay plays audio for the current page. Its callbacks update that page's play
        // button and progress through the pager adapter, and each one first checks that the
        // current item exists in the adapter.
        audioController = AudioPlayerOverlay(this)
        audioController!!.callback = object : AudioPlayerOverlay.PlayerCallback {
            override fun onPlay() {
                val adapter = pagerAdapter
                if (adapter != null && adapter.count > binding.pager.currentItem) {
                    val item = adapter.getItem(binding.pager.currentItem)
                    item.showPauseIcon()
                }
            }

            override fun onPause() {
                val adapter = pagerAdapter
                if (adapter != null && adapter.count > binding.pager.currentItem) {
                    val item = adapter.getItem(binding.pager.currentItem)
                    item.showPlayIcon()
                }
            }

            override fun onEnded() {
                audioController!!.pause()
            }

            override fun onSpeedChanged(speed: String) {}

            override fun onPrepared(player: ExoPlayer) {}

            override fun onError() {
                val adapter = pagerAdapter
                if (adapter != null && adapter.count > binding.pager.currentItem) {
                    val item = adapter.getItem(binding.pager.currentItem)
                    item.showPlayIcon()
                    ToastUtils.showAppToast("音源存在问题，无法播放")
                }
            }

            override fun onProgress(process: Int) {
                val adapter = pagerAdapter
                if (adapter != null && adapter.count > binding.pager.currentItem) {
                    val item = adapter.getItem(binding.pager.currentItem)
                    val duration = audioController!!.duration
                    LogUtil.logInfo("AudioProgress:$process" + "_" + duration)
                    if (duration > 0) {
                        // When the reported position reaches the duration, the page resets to 0
                        // and playback pauses; earlier positions are passed on unchanged. Nothing
                        // is drawn while the duration is not positive.
                        if (process == duration) { //播完回到0
                            item.updateProgress(0, duration)
                            audioController!!.pause()
                        } else {
                            item.updateProgress(process, duration)
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化答题卡
     */
    private fun initAnswerSheet() {
        // The sheet reads unansweredList directly, so refilling that list and calling
        // notifyDataSetChanged is what redraws it. Tapping cell i moves the pager to index i and
        // hides the overlay.
        answerSheetAdapter = PlanTestAnswerSheetAdapter(unansweredList)
        binding.includedToolbar.gridOptions.setAdapter(answerSheetAdapter)
        binding.includedToolbar.gridOptions.setOnItemClickListener { _, _, i, _ ->
            binding.pager.setCurrentItem(i)
            binding.includedToolbar.root.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 110, the questions are reloaded if the login flag reads "true";
        // otherwise the activity finishes.
        if (requestCode == 110) { //登录状态变化
            if (PrefsUtil.getPrefString("login") == "true") {
                loadQuestions(planId)
            } else {
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        //直接做题，保存做题进度弹框处理
        if ((mode == MODE_WRONG) || (mode == MODE_DEFAULT)) {
            if (!isErrorBook) {
                showExitDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Interrupting the thread ends the timer loop. The static instance is cleared and the
        // audio player released.
        if (timerThread != null) {
            timerThread!!.interrupt()
        }
        timerThread = null
        instance = null
        if (audioController != null) {
            audioController!!.release()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses the loaded questions in a new mode. Redo modes clear every selection and hide
        // analysis. Analyse mode rebuilds the pager with analysis on and trims the sheet to
        // questions not marked right. Any other mode only shows answers and analysis on the
        // existing adapter. Every mode then returns to page 0.
        mode = intent.getIntExtra(KEY_MODE, MODE_DEFAULT)
        binding.textFive.text = "下一题"
        if ((mode == MODE_DEFAULT) || (mode == MODE_WRONG)) { //重做
            isAnalysis = false
            forceSubmit = false
            for (i in questions.indices) {
                // "N" is the no-selection marker that parseAnswerCard and the sheet adapter also
                // check.
                questions[i].userSelect = "N"
                questions[i].isSelect = false
                questions[i].isRight = false
            }
            pagerAdapter!!.setShowAnalysis(false)
        } else {
            if (mode == MODE_ANALYSE) { //解析
                pagerAdapter = PlanTestPagerAdapter(
                    supportFragmentManager,
                    questions,
                    true,
                    this,
                    audioController
                )
                binding.pager.setAdapter(pagerAdapter)
                refreshUnanswered()
            }
            if (pagerAdapter != null) {
                pagerAdapter!!.setShowAnswer(true)
                pagerAdapter!!.setShowAnalysis(true)
            }
            isAnalysis = true
        }
        // false jumps to the page without animation.
        binding.pager.setCurrentItem(0, false)
        if (pagerAdapter != null) {
            pagerAdapter!!.notifyDataSetChanged()
        }
        binding.textOne.text = "1/" + unansweredList.size
        if (unansweredList.size > 1) {
            val params = binding.layoutEight.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = binding.seekBar.positionToOffset(0)
        }
    }

    override fun onPause() {
        LogUtil.logInfo("onPause")
        // Stops counting ticks and pauses audio before the recording is flushed.
        resumed = false
        if (audioController != null) {
            audioController!!.pause()
        }
        BaseApplication.netHelper.flushRecord()
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        BaseApplication.netHelper.startRecording("做题", planId.toString())
        super.onResume()
    }

    //处理数据
    private fun parseAnswerCard(s: String?) {
        // Replaces all lists from the reply, builds the pager for the current mode, starts the
        // clock unless in analysis and, in default mode, opens the first unanswered entry.
        qtNames.clear()
        unansweredList.clear() //待做题归零
        questions.clear() //全部题归零
        analyseList.clear() //分析词条
        answerCard = BaseApplication.getGson().fromJson(s, AnserCardGsonBean::class.java)
        ext = answerCard!!.ext
        LogUtil.logInfo("当前ext：$ext")
        // ext holds k/v pairs, where v is a comma list of sub-type labels for case-study entries
        // whose qt_Name contains k. A malformed ext is logged and leaves analyseList empty.
        if (!TextUtils.isEmpty(ext)) {
            try {
                //转为词条
                val type = PlanTestAnalyseListType().type
                val temp = BaseApplication.getGson().fromJson<List<TestAnalyseBean>>(
                    answerCard!!.ext, type
                )
                analyseList.addAll(temp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (answerCard!!.code == "200") {
            if (answerCard!!.data != null && answerCard!!.data.size > 0) {
                //初始题号，只有做题模式下才需要查找第一道未做的题
                var temp = if ((mode == MODE_DEFAULT)) -1 else 0
                for (i in answerCard!!.data.indices) {
                    val bean = answerCard!!.data[i] //单个题
                    val se = bean.userSelect
                    // An empty selection or "N" counts as unanswered.
                    if ((temp < 0) && (TextUtils.isEmpty(se) || (se == "N"))) {
                        temp = i
                    }

                    val qt_name = bean.qt_Name
                    //如果存在病案类，单独处理
                    if (qt_name.contains("病史采集") || qt_name.contains("病例分析") || qt_name.contains("病案分析")) {
                        isErrorBook = true
                        //查找和病案bean相同的题，找到时记录索引
                        var found = false
                        for (j in questions.indices) {
                            if (questions[j].tS_QID == bean.tS_QID) {
                                matchIndex = j
                                found = true
                                break
                            }
                        }
                        var split =  //子类型
                            Array<String>(0, {""})
                        // If several k values match, the split list of the last match is used.
                        for (j in analyseList.indices) {
                            if (bean.qt_Name.contains(analyseList[j].k)) {
                                val v = analyseList[j].v
                                split =
                                    v.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray() //病案多个解内容
                            }
                        }
                        //如果取得对应索引则增加illBeans
                        if (found) {
                            val size =
                                questions[matchIndex].illBeans.size //有几个子题型？
                            val illBean =
                                DataBean.IllBean()
                            illBean.illAnswer = bean.t_Parsing //内容
                            // Example: with v "x,y,z", the first entry gets type x, and the second
                            // and third append y and z. A fourth entry is dropped, because 3 is
                            // not less than 3.
                            if (size < split.size) {
                                illBean.illType = split[size]
                                questions[matchIndex].illBeans.add(illBean)
                            }
                        } else { //新题目
                            // The first entry of a group becomes a question with selection "N" and
                            // a one-item illBeans list.
                            questions.add(bean)
                            val illBeans =
                                ArrayList<DataBean.IllBean>()
                            val illBean =
                                DataBean.IllBean()
                            if (split.isNotEmpty()) {
                                illBean.illType = split[0]
                            }
                            illBean.illAnswer = bean.t_Parsing
                            illBeans.add(illBean)
                            questions[questions.size - 1].userSelect = "N"
                            questions[questions.size - 1].illBeans = illBeans
                        }
                    } else {
                        if (!qtNames.contains(bean.qt_Name)) {
                            qtNames.add(bean.qt_Name)
                        }

                        // Wrong redo wipes the earlier selection. Other modes keep it: they flag
                        // the question analysed if it was answered, store "N" for an empty
                        // selection and mark it right on an exact match with t_Anser.
                        if (mode == MODE_WRONG) {
                            bean.userSelect = "N"
                        } else {
                            if (!TextUtils.isEmpty(se) && (se != "N")) {
                                bean.isJx = true
                            }
                            if (TextUtils.isEmpty(se)) {
                                bean.userSelect = "N"
                            }
                            if (se == bean.t_Anser) {
                                bean.isRight = true
                            }
                        }
                        questions.add(bean)
                    }
                }
                // Counts the folded questions; for example, 12 entries folded into 10 questions
                // show 1/10.
                binding.textOne.text = "1/${questions.size}"
                binding.textOne.visibility = View.VISIBLE
                binding.seekBar.setMax(questions.size - 1)

                //如果是解析模式，默认解析器
                if (mode == MODE_ANALYSE) {
                    // Analyse mode shows every question with analysis and trims the sheet to those
                    // not right; other modes put every question in the sheet.
                    pagerAdapter = PlanTestPagerAdapter(
                        supportFragmentManager,
                        questions,
                        true,
                        this,
                        audioController
                    )
                    binding.pager.setAdapter(pagerAdapter)
                    refreshUnanswered()
                } else {
                    pagerAdapter = PlanTestPagerAdapter(
                        supportFragmentManager,
                        questions,
                        false,
                        this,
                        audioController
                    )
                    unansweredList.addAll(questions)
                    binding.includedToolbar.textCount.text = "共${unansweredList.size}题"
                    answerSheetAdapter!!.notifyDataSetChanged()
                }

                //解析模式下显示解析
                if (isAnalysis) {
                    pagerAdapter!!.setShowAnalysis(isAnalysis)
                }
                if (!isAnalysis) {
                    startTimer()
                    binding.layoutTwo.visibility = View.VISIBLE
                    binding.textSeven.visibility = View.INVISIBLE
                } else {
                    binding.layoutTwo.visibility = View.INVISIBLE
                    binding.textSeven.visibility = View.VISIBLE
                }
                // Set here so the pager gets the adapter from either branch.
                binding.pager.setAdapter(pagerAdapter)
                // temp 0 is already the first page, and -1 (everything answered in default mode)
                // leaves the pager where it is.
                if (temp > 0) {
                    binding.pager.setCurrentItem(temp)
                }
            } else {
                // An empty list blocks navigation and shows the dialog that finishes the activity.
                loadFailed = true
                showNoQuestionDialog()
            }
        } else {
            // An error code from the server blocks navigation and shows its message.
            loadFailed = true
            ToastUtils.showAppToast(answerCard!!.message + "")
        }
    }

    /**
     * 移动到下一个未做的题目
     */
    private fun moveToNextUnanswered() {
        // Looks for the first question not yet selected. With forceSubmit set, it jumps there
        // after 500 ms; otherwise, standing on the last page shows the hint, sets forceSubmit and
        // searches again so the jump happens. When every question is selected, the next button
        // turns into the submit button.
        if ((answerCard != null) && (questions.size > 0)) {
            for (i in questions.indices) {
                val dataBean = questions[i]
                if (!dataBean.isSelect) {
                    if (forceSubmit) {
                        val msg = Message.obtain()
                        msg.what = 3
                        msg.obj = i
                        handler.sendMessageDelayed(msg, 500)
                    } else {
                        if (binding.pager.currentItem >= 0) {
                            if (binding.pager.currentItem == (questions.size - 1)) { //做到了最后一题，但是还有题没做
                                Toast.makeText(
                                    this,
                                    "题做完才能交卷，可在答题卡查看未做的题",
                                    Toast.LENGTH_LONG
                                ).show()
                                forceSubmit = true
                                moveToNextUnanswered()
                            }
                        }
                    }
                    return
                }
            }
        }
        ToastUtils.showAppToast("题已做完，请点击右下角交卷")
        binding.textFive.text = "交卷"
        binding.textFive.setTextColor(resources.getColor(2131099697))
    }

    companion object {
        /**
         * Static handle to the live activity, used to start the score screen; set in initView and
         * cleared in onDestroy.
         */
        var instance: PlanTestActivity? = null
        var KEY_MODE = "test_mode" //要启动的模式
        var KEY_SOURCE = "test_source" //是记录还是计划
        private var KEY_ID: String = "id"
        var MODE_REVIEW: Int = 1 //查看结果
        var MODE_ANALYSE: Int = 2 //看解析
        var MODE_WRONG: Int = 3 //错题重做
        private var MODE_DEFAULT: Int = 0 //直接做题
        var SOURCE_PLAN: Int = 1 //计划
        var SOURCE_RECORD: Int = 2 //记录
        private var SAVE_PROGRESS: Int = 0 //保存
        private var SUBMIT_MANUAL: Int = 1 //保存并交试题

        // The names the Java callers read the keys and values under.
        @JvmField val companion = this
        val keySource get() = KEY_SOURCE
        val keyMode get() = KEY_MODE
        val sourcePlan get() = SOURCE_PLAN
        val sourceRecord get() = SOURCE_RECORD
        val modeReview get() = MODE_REVIEW
        val modeAnalyse get() = MODE_ANALYSE
        val modeWrong get() = MODE_WRONG
    }
}
