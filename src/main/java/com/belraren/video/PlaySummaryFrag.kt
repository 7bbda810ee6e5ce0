/*
 * Shows AI-generated material for one video in a single-row RecyclerView: keywords, a paragraph
 * summary, a mind-map image, timed chapters and question/answer pairs. setVideoData stores the
 * video and calls loadAiData, which starts up to three asynchronous JSON requests. Each request
 * fills the shared lists and strings, forwards its result to the summary fragment reached through
 * the VideoTabPanel host, and triggers a full rebind. bindItem rebuilds every section from those
 * fields on each rebind. onPlayTimeChanged and chapter clicks move currentSecond and seekPosition
 * so the chapter holding the playback position is highlighted. setHost should come first, because
 * the other setters forward to the summary fragment only when a host is set.
 */
package com.belraren.video

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.ai.AutoChaptersGson
import com.belraren.bean.ai.AutoChaptersGson.AutoChaptersDTO
import com.belraren.bean.ai.MeetingAssistanceGson
import com.belraren.bean.ai.SummarizationGson
import com.belraren.bean.ai.SummarizationGson.SummarizationDTO.QuestionsAnsweringSummaryDTO
import com.belraren.bean.gsonbean.VideoAnalysisGson
import com.belraren.view.flow.FlowLayout
import com.belraren.web.webpic.ImageActivity
import com.mobile.auth.R
import app.adapter.BaseRecyclerAdapter
import app.api.QuestionApi
import app.player.PlaybackTimeListener
import app.player.VideoTabPanel
import app.share.ImageLoader
import app.share.NoticeView
import app.ui.binding.PlaySummaryBinding
import app.util.BitmapSaver
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TimeUtil
import app.util.ToastUtils
import unnamed.BaseBindFragment

class PlaySummaryFrag : BaseBindFragment<PlaySummaryBinding>() {
    /**
     * Adapter over items; bindItem ignores its model and reads everything from this fragment's
     * fields, so refreshing means rebinding the one row.
     */
    private var adapter: BaseRecyclerAdapter<SelectBean>? = null
    /**
     * Holds at most one placeholder SelectBean, added by loadAiData only once the binding's
     * RecyclerView exists, so the list has exactly one row to draw.
     */
    private var items: ArrayList<SelectBean> = ArrayList()
    /**
     * Colours for inactive chapter text, inactive chapter headlines and the highlighted chapter;
     * they are resolved in initView before setupAdapter so bindItem never reads the initial 0.
     */
    private var textColor = 0
    private var headlineColor = 0
    private var activeTextColor = 0

    /**
     * Collapse state of the keyword, chapter and question sections; flipped by the toggle views
     * and read on the next rebind.
     */
    private var expanded = false
    private var chaptersExpanded = false
    private var questionsExpanded = false

    /**
     * lateinit, assigned in initView; loadAiData reaches it only when the binding exists, which in
     * practice means after initView.
     */
    private lateinit var requestHelper: QuestionApi // requestHelper服务器接口
    private var videoData: VideoAnalysisGson.DataDTO? = null
    private var videoId: String? = null
    private var title: String? = null
    /**
     * -1 until a playback time arrives, so no chapter with a start of 0 or later can contain it
     * and nothing is highlighted yet.
     */
    private var currentSecond = -1
    /**
     * Second a chapter click jumped to; 0 means no pending jump. It lets the clicked chapter stay
     * highlighted while reported times lag just behind it.
     */
    private var seekPosition = 0
    /**
     * Chapter index from the last onPlayTimeChanged; a refresh is requested only when it changes.
     */
    private var currentChapterIndex = 0

    /**
     * Updated by setUserVisibleHint; while false, onPlayTimeChanged skips the chapter-index work.
     */
    private var visibleToUser = false
    private var playing = false
    
    private val keywords = ArrayList<String>()
    private val chapters = ArrayList<AutoChaptersDTO>()
    private val questionAnswers = ArrayList<QuestionsAnsweringSummaryDTO>()
    private var paragraphSummary: String? = null
    private var mindMapUrl: String? = null
    private var summaryHost: VideoTabPanel? = null
    private var videoHelper: NoticeView? = null
    private var player: PlaybackTimeListener? = null
    /**
     * Starts true so the empty layout shows until setEmptyState(false) is called.
     */
    private var empty = true

    fun getIsEmpty(): Boolean{
        return empty
    }
    
    /**
     * With empty set, hides the list and shows the empty layout. Otherwise the stored
     * booleanAISummary preference decides whether the AI summary button is offered. Nothing
     * happens before the binding exists.
     */
    private fun updateSummaryVisibility() {
        if (binding?.recyclerView != null) {

            if (empty) {
                LogUtil.logInfo("isEmpty2:${empty}")
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyLayout?.visibility = View.VISIBLE
            } else {
                val preference = PrefsUtil.getPrefBoolean("booleanAISummary")
                if(!preference){
                    binding?.aiSummaryButton?.visibility = View.VISIBLE
                }else binding?.aiSummaryButton?.visibility = View.GONE
                LogUtil.logInfo("isEmpty3:${empty}")
                binding?.recyclerView?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the empty layout's space in the parent layout.
                binding?.emptyLayout?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Rebuilds the data for the current videoData. Each of the three remote documents is fetched
     * independently, and the callbacks may finish in any order. Every callback clears its own list
     * first, so a repeated load cannot duplicate entries. A non-200 response leaves that section
     * empty but still pushes it to the summary fragment and refreshes. Sections with no URL are
     * cleared at once.
     */
    private fun loadAiData() {
        /** 资料 */
        items.clear()
        // items添加数据 用notifyAdapter(基本功能)更新
        if (binding?.recyclerView != null) {
            // A single row is enough because one item view contains every section.
            items.add(SelectBean())
        }

        val videoInfo = videoData
        if (binding?.recyclerView != null) {
            if (videoInfo != null) {
                /** autochapters 章节*/
                if (!TextUtils.isEmpty(videoInfo.autochapters)) {
                    // Parses the response as AutoChaptersGson and copies its chapters in, if any;
                    // on failure the empty list is still forwarded so the summary fragment drops
                    // stale chapters.
                    requestHelper.getUrl(videoInfo.autochapters!!, { json, code ->
                        // 清除原来的 防止重复添加
                        chapters.clear()

                        if (code == 200) {
                            // 转成Json对象 AutoChapters.class
                            val dto = BaseApplication.getGson()
                                    .fromJson(json, AutoChaptersGson::class.java)

                            if (dto?.autoChapters != null) {
                                chapters.addAll(dto.autoChapters!!)
                            }
                        }

                        summaryHost?.getSummaryFragment()?.setChapters(chapters)
                        notifyAdapter(10)
                    })
                } else {
                    chapters.clear()
                    summaryHost?.getSummaryFragment()?.setChapters(ArrayList())
                    notifyAdapter(10)
                }

                /** meetingassistance 关键词 到SummaryFragment的keywords*/
                if (!TextUtils.isEmpty(videoInfo.meetingassistance)) {
                    // Keywords come from the meeting-assistance document; a missing assistance
                    // object or keyword list leaves the list empty.
                    requestHelper.getUrl(videoInfo.meetingassistance!!, { json, code ->
                        keywords.clear()

                        if (code == 200) {
                            val dto = BaseApplication.getGson()
                                    .fromJson(json, MeetingAssistanceGson::class.java)
                            if (dto?.getMeetingAssistance()?.keywords != null) {
                                keywords.addAll(dto.getMeetingAssistance()!!.keywords!!)
                            }

                        }

                        summaryHost?.getSummaryFragment()?.setKeywords(keywords)
                        notifyAdapter(11)
                    })
                } else {
                    keywords.clear()
                    summaryHost?.getSummaryFragment()?.setKeywords(ArrayList())
                    notifyAdapter(11)
                }

                /** summarization */
                if (!TextUtils.isEmpty(videoInfo.summarization)) {
                    // The progress bar only appears when the user has already enabled the AI
                    // summary; the callback hides it whatever the response code.
                    val preference = PrefsUtil.getPrefBoolean("booleanAISummary")
                    if(preference) binding?.progressBar?.visibility = View.VISIBLE

                    requestHelper.getUrl(videoInfo.summarization!!, { json, code ->
                        questionAnswers.clear()

                        if (code == 200) {
                            val dto = BaseApplication.getGson()
                                    .fromJson(json, SummarizationGson::class.java)
                            val summarization = dto?.summarization

                            if (summarization != null) {
                                // The paragraph summary and the question/answer pairs come from
                                // the same summarization object; pairs are added only when that
                                // list is present.
                                paragraphSummary = summarization.paragraphSummary

                                if (summarization.questionsAnsweringSummary != null) {
                                    questionAnswers.addAll(summarization.questionsAnsweringSummary!!)
                                }
                            }
                        }
                        binding?.progressBar?.visibility = View.GONE
                        summaryHost?.getSummaryFragment()?.setAbstractText(paragraphSummary)
                        summaryHost?.getSummaryFragment()?.setQuestions(questionAnswers)
                        notifyAdapter(12)
                    })
                } else {
                    // Without a summarization URL, both the summary text and the questions are
                    // reset, so the previous video's content is not shown.
                    paragraphSummary = null
                    questionAnswers.clear()
                    summaryHost?.getSummaryFragment()?.setAbstractText("")
                    summaryHost?.getSummaryFragment()?.setQuestions(ArrayList())
                    notifyAdapter(12)
                }

                /** mind map */
                summaryHost?.getSummaryFragment()?.setMindMapUrl(videoInfo.mindmap)
                if (!TextUtils.isEmpty(videoInfo.mindmap)) {
                    mindMapUrl = videoInfo.mindmap
                } else mindMapUrl = ""
            }

        }

    }

    // 设置adapter
    private fun setupAdapter() {
        // Binds the single row. Every call re-inflates the keyword chips and the chapter and
        // question views from scratch, so any rebind reflects the latest lists, flags and playback
        // position.
        adapter = object : BaseRecyclerAdapter<SelectBean>(items, hostActivity, R.layout.play_summary_item) {
            override fun bindItem(viewHolder: BaseViewHolder,
                                  model: SelectBean, position: Int) {

                // Until the user taps the AI summary button, which stores booleanAISummary as
                // true, only that button is shown and the content stays hidden.
                val preference = PrefsUtil.getPrefBoolean("booleanAISummary")
                if(!preference){
                    viewHolder.setVisibility(R.id.aiSummaryButton, View.VISIBLE)
                    viewHolder.setVisibility(R.id.content, View.GONE)
                } else {
                    viewHolder.setVisibility(R.id.content, View.VISIBLE)
                    viewHolder.setVisibility(R.id.aiSummaryButton, View.GONE)
                }

                // 关键词
                if (keywords.size > 0) {
                    viewHolder.setVisibility(R.id.keywords, View.VISIBLE)

                    val flowLayout = viewHolder.findView(R.id.flowLayout) as FlowLayout

                    // The keyword flow layout is capped at two lines unless expanded; its children
                    // are removed before re-adding so rebinds do not stack chips.
                    if (expanded) flowLayout.maxLine = 0 else flowLayout.maxLine = 2
                    flowLayout.removeAllViews()

                    for (keyword in keywords) {
                        var flowview = LayoutInflater.from(hostActivity).inflate(R.layout.item_keyword_layout, null)
                        var textView = flowview.findViewById<TextView>(R.id.itemKeywordText)
                        textView.text = keyword
                        flowLayout.addView(flowview)

                    }

                    var view = viewHolder.findView(R.id.showKey) as TextView
                    var viewCollect = viewHolder.findView(R.id.keyCollect) as TextView

                    // The expand and collapse controls are only offered when the chips need more
                    // than two lines. When expanded, the inline label is used if the space left on
                    // the last line exceeds the measured width of a short fixed string; otherwise
                    // the separate collapse view is shown.
                    var remainwidth = flowLayout.remainWidth
                    if (flowLayout.lineNum > 2) {
                        if (expanded) {
                            if (remainwidth > view.paint.measureText("在展开")) {
                                view.visibility = View.VISIBLE
                                viewCollect.visibility = View.GONE

                            } else {
                                view.visibility = View.GONE
                                viewCollect.visibility = View.VISIBLE
                            }
                        } else {
                            view.visibility = View.VISIBLE
                            viewCollect.visibility = View.GONE
                        }
                    } else {
                        view.visibility = View.GONE
                        viewCollect.visibility = View.GONE
                    }
                    // Toggling flips the flag and the label, then rebinds so maxLine and the
                    // controls are recomputed.
                    view.setOnClickListener {
                        expanded = !expanded
                        if (expanded) view.text = "收起" else view.text = "展开"
                        notifyAdapter(4)
                    }
                    // The separate collapse control always returns to the two-line state.
                    viewCollect.setOnClickListener {
                        expanded = false
                        view.text = "展开"
                        notifyAdapter(5)
                    }
                } else {
                    viewHolder.setVisibility(R.id.keywords, View.GONE)
                }

                if (!TextUtils.isEmpty(paragraphSummary)) {
                    viewHolder.setVisibility(R.id.paragraphSummary, View.VISIBLE)
                    viewHolder.setText3(R.id.paragraphText, paragraphSummary)
                } else {
                    viewHolder.setVisibility(R.id.paragraphSummary, View.GONE)
                }

                // 思维导图
                if (!TextUtils.isEmpty(mindMapUrl)) {
                    viewHolder.setVisibility(R.id.mindMap, View.VISIBLE)
                    val imageView = viewHolder.findView(R.id.mindMapImage) as ImageView
                    ImageLoader.loadInto(mindMapUrl, imageView)
                } else {
                    viewHolder.setVisibility(R.id.mindMap, View.GONE)
                }

                // 保存图片
                viewHolder.setOnClickListener2(R.id.downloadMindMap) {
                    if (!TextUtils.isEmpty(mindMapUrl)) {
                        // Default name is "mindMap" plus the current Unix time in seconds, e.g.
                        // 1700000000123 ms gives "mindMap1700000000". A non-empty video title
                        // replaces it.
                        var fileName = ("mindMap" + System.currentTimeMillis() / 1000)
                        if (!TextUtils.isEmpty(title)) fileName = title!!

                        BitmapSaver.downloadToGallery(hostActivity, mindMapUrl, fileName, object : BitmapSaver.SaveCallback {
                            override fun onSuccess(saveUri: String?) {
                                ToastUtils.showAppToast("下载成功")
                            }

                            override fun error(saveUri: String?) {
                                ToastUtils.showAppToast("下载失败$saveUri")
                            }

                        })
                    } else ToastUtils.showAppToast("暂无思维导图")
                }

                // 打开图片
                viewHolder.setOnClickListener2(R.id.mindMapImage) { openImage(mindMapUrl) }
                // Both the thumbnail and the preview control open the same URL in the full-screen
                // image screen.
                viewHolder.setOnClickListener2(R.id.mindMapPreview) { openImage(mindMapUrl) }

                // 章节总结
                /**
                 * 找到当前播放时间所在的章节 高亮显示
                 */
                if (chapters.size > 0) {
                    viewHolder.setVisibility(R.id.chaptersLayout, View.VISIBLE)
                    val chapterLayout = viewHolder.findView(R.id.chapterLayout) as LinearLayout
                    chapterLayout.removeAllViews()
                    // Chapter start and end are in milliseconds and are compared in whole seconds.
                    // For example, start 65000 ms shows as formatClock(65) and covers seconds 65
                    // and up.
                    for (i in chapters.indices) {
                        val chaptersDTO = chapters[i]
                        val chapterView = LayoutInflater.from(hostActivity).inflate(R.layout.item_input_bo, null)

                        // item内部控件
                        val imgAi = chapterView.findViewById<ImageView>(R.id.imgAi)
                        val imgSound = chapterView.findViewById<ImageView>(R.id.imgSound)
                        // The sound icon's background must be an AnimationDrawable, or this cast
                        // throws.
                        val sound = imgSound.background as AnimationDrawable
                        sound.start() // 控制声音动画

                        val chapterContent = chapterView.findViewById<LinearLayout>(R.id.chapterContent)
                        val chapterTimeSoFar = chapterView.findViewById<TextView>(R.id.chapterTimeSoFar)
                        val startTime = chaptersDTO.start
                        val time = TimeUtil.formatClock((startTime / 1000).toInt())
                        chapterTimeSoFar.text = time
                        val chapterHeadline = chapterView.findViewById<TextView>(R.id.chapterHeadline)
                        chapterHeadline.text = chaptersDTO.headline
                        val chapterSummary = chapterView.findViewById<TextView>(R.id.chapterSummary)
                        chapterSummary.text = chaptersDTO.summary

                        // 判断 是否有点击章节
                        var newPosition = currentSecond
                        // Same pending-jump rule as onPlayTimeChanged. With seekPosition 120, a
                        // current time of 115 is within 10 s, so 120 is used and the clicked
                        // chapter lights up before playback catches up. A time of 121 or 100
                        // clears the jump and the real time is used. Because this runs inside the
                        // loop, a clear on the first chapter holds for the rest.
                        if(seekPosition > 0){ //点击了章节
                            if(currentSecond > seekPosition){
                                seekPosition = 0
                            }else if(Math.abs(currentSecond - seekPosition) < 10){
                                newPosition = seekPosition
                            }else seekPosition = 0
                        }

                        // 当前时间是否在这个章节内
                        if (newPosition.toLong() >= (startTime / 1000) && newPosition.toLong() < (chaptersDTO.end / 1000)) {

                            imgAi.visibility = View.GONE
                            imgSound.visibility = View.VISIBLE
                            chapterContent.setBackgroundResource(R.drawable.shape_input)
                            chapterTimeSoFar.setTextColor(activeTextColor) // 修改字体颜色
                            chapterHeadline.setTextColor(activeTextColor)
                            chapterSummary.setTextColor(activeTextColor)

                        } else {
                            imgAi.visibility = View.VISIBLE
                            imgSound.visibility = View.GONE
                            chapterContent.setBackgroundResource(R.drawable.shape_inputbo)
                            chapterTimeSoFar.setTextColor(textColor)
                            chapterHeadline.setTextColor(headlineColor)
                            chapterSummary.setTextColor(textColor)
                        }

                        chapterSummary.visibility = View.VISIBLE

                        // When collapsed, only indices 0 to 2 stay visible; expanding shows every
                        // chapter.
                        if (chaptersExpanded) {
                            chapterView.visibility = View.VISIBLE
                        } else if (i > 2) {
                            chapterView.visibility = View.GONE
                        } else chapterView.visibility = View.VISIBLE

                        // item内点击事件 跳转对应视频时间
                        chapterView.setOnClickListener {
                            // Seeks the player using the millisecond start time and records the
                            // same moment in seconds as both the pending jump and the current
                            // time. The highlight follows on the next rebind.
                            val second = (startTime / 1000).toInt()
                            player?.onProgress(startTime)
                            seekPosition = second

                            //更新tab目录播放状态
                            currentSecond = second
                            ToastUtils.showAppToast("跳转到" + TimeUtil.formatClock(seekPosition))
                        }
                        chapterLayout.addView(chapterView)
                    }

                } else {
                    viewHolder.setVisibility(R.id.chaptersLayout, View.GONE)
                }

                // 章节总结的 收起和更多 根据list个数判断显示
                val chapterCollect = viewHolder.findView(R.id.chapterCollect) as TextView
                val chapterShowMore = viewHolder.findView(R.id.chapterShowMore) as TextView

                chapterCollect.setOnClickListener {
                    chaptersExpanded = false // 默认是收起
                    notifyAdapter(6)
                }

                chapterShowMore.setOnClickListener {
                    chaptersExpanded = true
                    notifyAdapter(7)
                }

                // The more and collapse controls only matter beyond three chapters, matching the
                // three-item limit above.
                if (chapters.size > 3) {
                    if (chaptersExpanded) {
                        chapterCollect.visibility = View.VISIBLE
                        chapterShowMore.visibility = View.GONE
                    } else {
                        chapterCollect.visibility = View.GONE
                        chapterShowMore.visibility = View.VISIBLE
                    }
                } else {
                    chapterCollect.visibility = View.GONE
                    chapterShowMore.visibility = View.GONE
                }

                // item问答的显示
                if (questionAnswers.size > 0) {
                    viewHolder.setVisibility(R.id.questionsLayout, View.VISIBLE)
                    viewHolder.setVisibility(R.id.moreQuestion, View.VISIBLE)
                    val questionLayout = viewHolder.findView(R.id.questionLayout) as LinearLayout
                    questionLayout.removeAllViews()
                    for (i in questionAnswers.indices) {
                        val questionsDTO = questionAnswers[i]
                        // Question/answer pairs reuse the chapter item layout with both icons and
                        // the timestamp hidden; the question fills the headline and the answer
                        // fills the summary line.
                        val answerView = LayoutInflater.from(hostActivity).inflate(R.layout.item_input_bo, null)

                        val imgAi = answerView.findViewById<ImageView>(R.id.imgAi)
                        val imgSound = answerView.findViewById<ImageView>(R.id.imgSound)
                        val sound = imgSound.background as AnimationDrawable
                        sound.start() // 控制声音动画
                        val chapterContent = answerView.findViewById<LinearLayout>(R.id.chapterContent)
                        val chapterTimeSoFar = answerView.findViewById<TextView>(R.id.chapterTimeSoFar)
                        imgAi.visibility = View.GONE
                        imgSound.visibility = View.GONE
                        chapterTimeSoFar.visibility = View.GONE // 隐藏这个问答的时间
                        val chapterHeadline = answerView.findViewById<TextView>(R.id.chapterHeadline)
                        chapterHeadline.text = questionsDTO.question
                        val chapterSummary = answerView.findViewById<TextView>(R.id.chapterSummary)
                        chapterSummary.text = questionsDTO.answer
                        chapterSummary.visibility = View.VISIBLE

                        // Same three-item limit as the chapters, controlled by questionsExpanded.
                        if (questionsExpanded) {
                            answerView.visibility = View.VISIBLE
                        } else if (i > 2) {
                            answerView.visibility = View.GONE
                        } else answerView.visibility = View.VISIBLE

                        questionLayout.addView(answerView)
                    }

                } else {
                    viewHolder.setVisibility(R.id.questionsLayout, View.GONE)
                    viewHolder.setVisibility(R.id.moreQuestion, View.GONE)
                }

                // 问答的收起和更多
                val question_collect = viewHolder.findView(R.id.question_collect) as TextView
                val question_more = viewHolder.findView(R.id.question_more) as TextView
                question_collect.setOnClickListener {
                    questionsExpanded = false
                    notifyAdapter(8)
                }

                question_more.setOnClickListener {
                    questionsExpanded = true
                    notifyAdapter(9)
                }

                // More and collapse controls appear only when there are more than three pairs.
                if (questionAnswers.size > 3) {
                    if (questionsExpanded) {
                        question_collect.visibility = View.VISIBLE
                        question_more.visibility = View.GONE
                    } else {
                        question_collect.visibility = View.GONE
                        question_more.visibility = View.VISIBLE
                    }
                } else {
                    question_collect.visibility = View.GONE
                    question_more.visibility = View.GONE
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        binding?.recyclerView?.adapter = adapter

    }

    // 刷新数据 方便更新RecyclerView
    private fun notifyAdapter(type: Int) {
        // Every caller ends in a full notifyDataSetChanged, so bindItem rebuilds the whole row
        // from the current fields.
        adapter?.notifyDataSetChanged()
    }

    // view绑定
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlaySummaryBinding {
        return PlaySummaryBinding.inflate(inflater, container, false)
    }

    /**
     * The player is stored for chapter clicks, and is passed on as the summary fragment's seek
     * controller only if a host is already set.
     */
    fun bindPlayerHelpers(videoHelper: NoticeView?, player: PlaybackTimeListener?) {
        this.videoHelper = videoHelper
        this.player = player
        val summaryFrag = summaryHost?.getSummaryFragment()
        if (summaryFrag != null) summaryFrag.setSeekController(player)
    }


    /**
     * Records the flag, tells the summary fragment to switch its browsing mode to match, then
     * updates visibility; before the view exists, only the flag and the forwarding take effect.
     */
    fun setEmptyState(value: Boolean) {
        empty = value
        LogUtil.logInfo("isEmpty:${value}")
        summaryHost?.getSummaryFragment()?.setBrowsingMode(value)
        updateSummaryVisibility()
    }

    /**
     * playing also makes onPlayTimeChanged stop before the chapter-index step.
     */
    fun setPlaying(value: Boolean) {
        playing = value
        summaryHost?.getSummaryFragment()?.setViewReady(value)
    }

    /**
     * Ignores times for any other or empty video id. A matching time is always stored and
     * forwarded to the summary fragment for highlighting. The local chapter-index check runs only
     * when not playing and visible to the user.
     */
    fun onPlayTimeChanged(videoId: String?, second: Int) {
        if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(this.videoId) && videoId == this.videoId) {
            currentSecond = second
            summaryHost?.getSummaryFragment()?.highlightAt(videoId, second)
            if (playing || !visibleToUser) return
        } else {
            return
        }

        // 播放时 当前时间判断所在视频片段
        var newPosition = currentSecond
        // A reported time at most 10 s before a pending jump is treated as the jump target; a
        // later time, or one further away, clears the jump.
        if (seekPosition > 0) {
            if (currentSecond > seekPosition) {
                seekPosition = 0
            } else if (Math.abs(currentSecond - seekPosition).toDouble() < 10) {
                newPosition = seekPosition
            } else seekPosition = 0
        }

        // Finds the first chapter whose [start, end) range in seconds contains the position.
        // Example: chapters 0–60000 and 60000–120000 ms with position 75 give index 1. No match
        // leaves index 0, the same as the first chapter.
        var newIndex = 0
        for (i in chapters.indices) {
            val chaptersDTO = chapters[i]
            val startTime = chaptersDTO.start / 1000
            val endTime = chaptersDTO.end / 1000
            if (startTime <= newPosition && endTime > newPosition) {
                newIndex = i
                break
            }
        }

        // Refreshes only when the index changes, so repeated ticks inside one chapter do not
        // rebind the row.
        if (currentChapterIndex != newIndex) {
            currentChapterIndex = newIndex
            notifyAdapter(3)
        }
    }

    // 传值
    fun setVideoData(videoId: String?, videoData: VideoAnalysisGson.DataDTO?, title: String?) {
        // Resets the time so no chapter of the new video is highlighted before its first playback
        // tick arrives.
        currentSecond = -1
        this.videoId = videoId
        this.title = title
        this.videoData = videoData
        val summaryFrag = summaryHost?.getSummaryFragment()
        summaryFrag?.setSummaryArgs(videoId, title)
        // If the view is not created yet, loadAiData does nothing; initView reloads from the
        // stored videoData later.
        loadAiData()
    }

    fun setHost(host: VideoTabPanel?) {
        summaryHost = host
    }

    // 跳转图片类
    fun openImage(url: String?) {
        // Opens the full-screen image screen with a type extra of 1, the video title and the image
        // URL.
        val intent = Intent(hostActivity, ImageActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    // 初始化
    override fun initView() {
        // The API client and the colours must be ready before setupAdapter and loadAiData, which
        // use them during binding and loading.
        requestHelper = QuestionApi.getInstance()
        activeTextColor = ContextCompat.getColor(hostActivity, R.color.green_29da)
        textColor = ContextCompat.getColor(hostActivity, R.color._66)
        headlineColor = ContextCompat.getColor(hostActivity, R.color._333)
        binding?.emptyHint?.text = "暂无总结，教研小姐姐正在加急处理中～"
        
        // Visibility first, then the adapter, then the data load, so the callbacks' refreshes have
        // an adapter to notify.
        updateSummaryVisibility()
        setupAdapter()
        loadAiData()

        // 点击AI总结按钮事件
        binding?.aiSummaryButton?.setOnClickListener{
            // Stores the opt-in permanently; later rebinds and visibility checks read the same
            // preference and show the content instead of the button.
            PrefsUtil.putPrefBoolean("booleanAISummary", true)
            binding?.aiSummaryButton?.visibility = View.GONE
            updateSummaryVisibility()
            notifyAdapter(2)
        }
    }

    /**
     * Becoming visible forces a rebind, since onPlayTimeChanged skipped its refresh while the
     * fragment was hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            notifyAdapter(1)
        }
    }
}
