/*
 * Fragment that shows an AI summary of a video: an abstract, a keyword flow, a mind-map image, a
 * list of timed chapters and a list of question-and-answer pairs, split across two tabs. Each
 * setter stores its data and then calls a matching update or populate method. Those methods return
 * early while the binding is null, and initView re-runs all of them once the view exists, so the
 * setters can be called before or after the view is created. Clicking a chapter seeks playback and
 * highlights that chapter. highlightAt moves the highlight as playback progresses, but only when
 * the summary id matches and the view-ready, user-visible and data-ready flags are all set.
 */
package com.belraren.video

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belraren.bean.SelectBean
import com.belraren.bean.ai.AutoChaptersGson
import com.belraren.bean.ai.SummarizationGson
import com.belraren.web.webpic.ImageActivity

import app.share.ImageLoader
import app.ui.binding.MainPageBinding
import app.api.QuestionApi
import app.util.BitmapSaver
import app.util.TimeUtil
import app.util.ToastUtils
import app.player.PlaybackTimeListener

import unnamed.BaseBindFragment

import kotlin.math.abs

/**
 * The binding holds every view used here. The shared state is the data lists, the current tab, one
 * expand flag per section and the highlight and seek positions.
 */
class PlaySummaryHFrag:BaseBindFragment<MainPageBinding>() {

    private var title: String? = null
    private var summaryId: String? = null
    /**
     * Playback position in seconds used to pick the highlighted chapter; -1 matches no chapter
     * that starts at 0 or later.
     */
    private var highlightIndex: Int = -1
    /**
     * Set only from outside through setViewReady; highlightAt requires it before refreshing the
     * highlight.
     */
    private var viewReady: Boolean = false
    private var userVisible: Boolean = false
    private var chapters: ArrayList<AutoChaptersGson.AutoChaptersDTO> = java.util.ArrayList()
    private var questions: ArrayList<SummarizationGson.SummarizationDTO.QuestionsAnsweringSummaryDTO> = java.util.ArrayList()
    private var keywords: ArrayList<String> = java.util.ArrayList()
    private var abstractText: String? = null
    private var mindMapUrl: String? = null
    /**
     * Horizontal gradient from x 0 to 100 px with CLAMP, so text wider than 100 px keeps the end
     * colour. One instance is shared by several TextView paints.
     */
    private val gradientShader = LinearGradient(0f, 0f, 100f, 0f, intArrayOf(0xFF41E8CC.toInt(), 0xFF3C8AFF.toInt()), null, Shader.TileMode.CLAMP)
    private val selections = ArrayList<SelectBean>()
    /**
     * Receives the raw chapter start on a chapter click; while it is null, clicks still highlight
     * and toast but do not seek.
     */
    private var seekController: PlaybackTimeListener? = null
    /**
     * Second of the last chapter clicked, kept until playback catches up; 0 means no pending seek.
     */
    private var pendingSeek: Int = 0


    private var config: QuestionApi? = null

    /**
     * True shows the button layout and hides the scroll view; false does the reverse.
     */
    private var browsingMode: Boolean = true
    private var currentTab: Int = 0
    /**
     * Each tab keeps its own expand flag, so switching tabs does not reset the other list.
     */
    private var chaptersExpanded: Boolean = false
    private var reviewsExpanded: Boolean = false
    private var keywordsExpanded: Boolean = false


    //颜色
    private var colorNormal = 0
    /**
     * Resolved from resources in initView, so these stay 0 until then.
     */
    private var colorHighlight = 0
    private var colorMuted = 0

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MainPageBinding {
        return MainPageBinding.inflate(inflater,group,false)
    }

    /**
     * Called once the binding exists; it re-applies every value a setter may have stored earlier.
     */
    override fun initView() {
        config = QuestionApi.getInstance()
        colorHighlight = ContextCompat.getColor(hostActivity, R.color.weixin)
        colorNormal = ContextCompat.getColor(hostActivity, R.color.black_3A3A3A)
        colorMuted = ContextCompat.getColor(hostActivity, R.color.black_353441)
        // Refreshes the sections in a fixed order and then forces tab 0, which also sets the
        // expand button for the chapter list.
        updateBrowsingMode()
        updateKeywordsView()
        updateAbstract()
        updateMindMap()
        populateChapters()
        populateQuestions()
        bindTabClicks()
        switchTab(0)
    }

    private fun bindTabClicks() {
        binding?.contentLayout?.setOnClickListener {
            switchTab(0)
        }
        binding?.bodyLayout?.setOnClickListener {
            switchTab(1)
        }
        binding?.btnExpandH?.setOnClickListener {
            toggleExpandForCurrentTab()
        }
    }

    /**
     * Acts only when loadingBar is present. In browsing mode it also hides the loading bar; in the
     * other mode it leaves the loading bar untouched.
     */
    fun updateBrowsingMode() {
        if(binding==null)return
        binding?.loadingBar?.let{
            if(browsingMode){
                binding!!.scrollView.visibility=View.GONE
                binding!!.buttonLayout.visibility = View.VISIBLE
                binding!!.loadingBar.visibility=View.GONE

            }else{
                binding!!.scrollView.visibility=View.VISIBLE
                binding!!.buttonLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The loading bar is hidden here whether or not an abstract exists, so an abstract update,
     * even an empty one, ends the loading state set by setSummaryArgs.
     */
    fun updateAbstract() {
        if(binding==null)return
        binding!!.apply {
            val bodyView = tvAbstract
            loadingBar.visibility=View.GONE
            titleView.paint.shader =gradientShader
            if (!TextUtils.isEmpty(abstractText)) {
                actionLayout.visibility = View.VISIBLE
                bodyView.text=abstractText
            }else{
                actionLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the whole keyword section when the list is empty. Otherwise it renders the keywords
     * and wires the toggle and collapse buttons, which both end in updateKeywords.
     */
    fun updateKeywordsView() {
        binding?.overlayLayout?.let{
            binding!!.priceView.paint.shader =gradientShader
            if (keywords.size > 0){
                updateKeywords()
                binding!!.keywordExpand.setOnClickListener {
                    keywordsExpanded = !keywordsExpanded
                    if(keywordsExpanded) {
                        binding!!.keywordExpand.text="收起"
                    } else
                    {
                        binding!!.keywordExpand.text="展开"
                    }
                    updateKeywords()
                }
                // This view always collapses, unlike keywordExpand, which toggles. It also
                // resets the keywordExpand text.
                binding!!.keywordCollapse.setOnClickListener {
                    keywordsExpanded = false
                    binding!!.keywordExpand.text="展开"
                    updateKeywords()
                }
                binding!!.overlayLayout.visibility = View.VISIBLE
            } else
            {
                binding!!.overlayLayout.visibility = View.GONE
            }
        }
    }

    fun updateMindMap() {
        // Returns when the row layout is missing, so no click handlers are set in that case.
        binding?.rowLayout?: return
        binding?.countView?.paint?.shader = gradientShader
        binding?.let{
            it.thumbImage.setOnClickListener {
                openImage(mindMapUrl)
            }
            it.avatarImage.setOnClickListener {
                openImage(mindMapUrl)
            }
        }

        if (!TextUtils.isEmpty(mindMapUrl)) {
            binding?.rowLayout?.visibility = View.VISIBLE
            ImageLoader.loadInto(mindMapUrl,binding!!.avatarImage)
        } else {
            binding?.rowLayout?.visibility = View.GONE
        }
        binding?.iconImage?.setOnClickListener {
            if (!TextUtils.isEmpty(mindMapUrl)) {
                // Uses the title as the gallery file name, or "mindMap" followed by the current
                // time in whole seconds when the title is empty.
                val fileName = if (!TextUtils.isEmpty(title)) title else "mindMap" + System.currentTimeMillis() / 1000
                BitmapSaver.downloadToGallery(hostActivity, mindMapUrl, fileName, object : BitmapSaver.SaveCallback {
                    override fun onSuccess(path: String?) {
                        ToastUtils.showAppToast("下载成功")
                    }

                    override fun error(msg: String?) {
                        ToastUtils.showAppToast("下载失败" + msg)
                    }
                })
            } else {
                ToastUtils.showAppToast("暂无思维导图")
            }
        }
    }
    /**
     * This setter and the ones below replace the stored value and refresh right away; the refresh
     * does nothing until the binding exists.
     */
    fun setBrowsingMode(browsingMode: Boolean){
        this.browsingMode=browsingMode
        updateBrowsingMode()
    }

    /**
     * The list is stored by reference, not copied, so later changes to it appear at the next
     * refresh.
     */
    fun setKeywords(list: ArrayList<String>) {
        keywords = list
        updateKeywordsView()
    }

    fun setChapters(list: ArrayList<AutoChaptersGson.AutoChaptersDTO>) {
        chapters = list
        populateChapters()
    }
    fun setQuestions(list: ArrayList<SummarizationGson.SummarizationDTO.QuestionsAnsweringSummaryDTO>) {
        questions = list
        populateQuestions()
    }

    fun setMindMapUrl(url:String?){
        mindMapUrl=url
        updateMindMap()
    }

    fun setAbstractText(text: String?) {
        abstractText = text
        updateAbstract()
    }


    /**
     * The recorded flag is one of the three conditions highlightAt checks.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible=isVisibleToUser
        super.setUserVisibleHint(isVisibleToUser)
    }

    //数据准备完毕
    private var dataReady:Boolean = false
    /**
     * Set from outside; highlightAt refreshes chapter highlights only when this is true.
     */
    fun setDataReady(isReady:Boolean){
        dataReady=isReady
    }

    fun setViewReady(isReady: Boolean) {
        viewReady=isReady
    }

    fun setSeekController(seekController:PlaybackTimeListener?) {
        this.seekController=seekController
    }

    /**
     * Starts a new summary: it clears the highlight and shows the loading bar, which
     * updateAbstract or browsing mode hides again.
     */
    fun setSummaryArgs(id: String?, title: String?) {
        highlightIndex = -1
        this.summaryId=id
        this.title=title
        binding?.loadingBar?.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the keyword flow from scratch on every call, then decides which of the two buttons
     * to show from the line count and free width the flow reports.
     */
    fun updateKeywords() {
        if (binding == null) return
        val flowLayout=binding?.flow
        val openView=binding?.keywordExpand
        val collapseView=binding?.keywordCollapse
        if(keywordsExpanded){
            // Collapsed state limits the flow to 2 lines; the expanded state passes 0.
            flowLayout?.setMaxLine(0)
        }else{
            //收起为两行
            flowLayout?.setMaxLine(2)
        }

        flowLayout?.removeAllViews()
        for (e in keywords) {
            val itemView =
                LayoutInflater.from(hostActivity).inflate(R.layout.item_rv_sixkeywords_text, null)
            val txt = itemView.findViewById<TextView>(R.id.TV)
            txt.text = e
            flowLayout?.addView(itemView)
        }
        flowLayout?.invalidate()

        // A missing flow counts as 0 lines, which hides both buttons.
        val lineNum=flowLayout?.getLineNum()?:0
        val remain=flowLayout?.getRemainWidth()
        // With 2 lines or fewer nothing is cut off, so neither button is needed.
        if(lineNum<=2){
            openView?.visibility = View.GONE
            collapseView?.visibility = View.GONE
        }else{
            // When expanded, keywordExpand is shown only if the last line has room wider than the
            // measured label text. Otherwise the separate keywordCollapse view is shown instead.
            // For example, 40 px remaining and a 52 px label shows keywordCollapse.
            if(keywordsExpanded){
                val collapseText="在展开"
                val btnWidth=openView?.paint?.measureText(collapseText)?:0f
                // Assumes the flow reports a remaining width whenever it reports more than 2
                // lines.
                if(remain!!>btnWidth){
                    openView?.visibility = View.VISIBLE
                    collapseView?.visibility = View.GONE
                }else{
                    openView?.visibility = View.GONE
                    collapseView?.visibility = View.VISIBLE
                }
            }else{
                openView?.visibility = View.VISIBLE
                collapseView?.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the fragment title along with the URL; the URL may be null or empty, since the
     * thumbnail click does not check it.
     */
    fun openImage(url: String?) {
        val intent = Intent(hostActivity, ImageActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }


    /**
     * Rebuilds one row per chapter, sets its click handler and applies the collapsed limit. The
     * container is made visible only when the chapter tab is current.
     */
    private fun populateChapters() {
        if(binding==null)return
        val container=binding?.previewList?:return
        // On an empty list it hides the container and returns before removeAllViews.
        if (! chapters.isNotEmpty()){
           container.visibility = View.GONE
           return
        }
        // 清空容器，防止重复添加
        container.removeAllViews()
        // 遍历添加子项
        chapters.forEachIndexed { index, chapter ->
            // 添加子项布局
            val itemView = LayoutInflater.from(hostActivity)
                .inflate(R.layout.item_rv_outlineword, null)

            // 初始化子项内容
            setupChapterItem(itemView, chapter)

            // 添加到容器
            container.addView(itemView)

            // 设置点击事件
            itemView.setOnClickListener {
                onChapterClick(chapter)
            }

            // 根据展开状态控制显示/隐藏
            updateItemVisibility(itemView, index)
        }

        // On tab 1 the container's visibility is left alone, so a rebuild does not reveal it over
        // the question list.
        if(currentTab==0){
            container.visibility = View.VISIBLE
        }
    }

    /**
     * 设置章节项内容
     * @param itemView 章节项视图
     * @param chapter 数据项
     */
    private fun setupChapterItem(itemView: View, chapter: AutoChaptersGson.AutoChaptersDTO) {
        // 获取视图引用
        val imgA = itemView.findViewById<ImageView>(R.id.imgA)
        val imgB = itemView.findViewById<ImageView>(R.id.imgB)
        val topLayout = itemView.findViewById<LinearLayout>(R.id.T_layout)
        val radio = itemView.findViewById<TextView>(R.id.TV_radio)
        val topTv = itemView.findViewById<TextView>(R.id.tv_top)
        val downTv = itemView.findViewById<TextView>(R.id.downTV)

        // 设置动画
        animateImageB(imgB)

        // 设置文本内容
        radio.text = TimeUtil.formatClock((chapter.start/1000).toInt())
        topTv.text = chapter.headline
        downTv.text = chapter.summary
        downTv.visibility = View.VISIBLE
    }

    /**
     * 播放图像动画
     * @param imgB 要播放动画的图像视图
     */
    private fun animateImageB(imgB: ImageView) {
        // The imgB background in item_rv_outlineword must be an AnimationDrawable, or this cast
        // throws.
        val drawable = imgB.background
        (drawable as AnimationDrawable).start()
    }

    /**
     * 处理章节点击事件
     * @param chapter 被点击的章节数据
     */
    private fun onChapterClick(chapter: AutoChaptersGson.AutoChaptersDTO) {

        // Whole seconds, truncated; a start of 61500 gives 61.
        val seconds = (chapter.start/1000).toInt()
        // The seek controller gets the raw millisecond value, while pendingSeek and highlightIndex
        // hold seconds.
        seekController?.onProgress(chapter.start)
        this.pendingSeek = seconds
        highlightIndex=seconds
        updateChapterHighlight()
        ToastUtils.showAppToast("跳转到"+TimeUtil.formatClock(seconds))
    }

    /**
     * 更新项的可见性
     * @param itemView 要更新的项视图
     * @param index 项在列表中的位置
     */
    private fun updateItemVisibility(itemView: View, index: Int) {
        // Collapsed lists show indices 0 to 2 only; with 5 chapters, rows 3 and 4 are GONE.
        if (chaptersExpanded) {
            itemView.visibility = View.VISIBLE
        } else {
            if (index > 2) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reuses the chapter row layout but hides both icons and the time label, then applies the same
     * first-three-rows limit using reviewsExpanded.
     */
    private fun populateQuestions() {
        if(binding==null)return
        val container=binding?.reviewList?:return
        if (! questions.isNotEmpty()){
            container.visibility = View.GONE
            return
        }
        // 清空容器
        container.removeAllViews()
        // 遍历添加子项
        for (i in questions.indices) {
            val questionItem=questions[i]
            val itemView = LayoutInflater.from(hostActivity).inflate(R.layout.item_rv_outlineword, null)

            val imgA = itemView.findViewById<ImageView>(R.id.imgA)
            val imgB = itemView.findViewById<ImageView>(R.id.imgB)
            val drawable = imgB.background
            (drawable as AnimationDrawable).start()

            val topLayout = itemView.findViewById<LinearLayout>(R.id.T_layout)
            val radio = itemView.findViewById<TextView>(R.id.TV_radio)
            imgA.visibility = View.GONE
            imgB.visibility = View.GONE
            radio.visibility = View.GONE

            val topTv = itemView.findViewById<TextView>(R.id.tv_top)
            val downTv = itemView.findViewById<TextView>(R.id.downTV)
            // 标题为问题文本
            topTv.text = questionItem.question
            // 问题对应内容为回答
            downTv.text = questionItem.answer
            downTv.visibility = View.VISIBLE

            if (reviewsExpanded) {
                itemView.visibility = View.VISIBLE
            } else {
                if (i > 2) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                }
            }
            container.addView(itemView)
        }

        // Mirrors populateChapters: the container is shown only while the question tab is current.
        if(currentTab==1){
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the index before the binding check, so later populate calls still respect the chosen
     * tab. Indexes other than 0 and 1 are stored but change nothing on screen.
     */
    fun switchTab(index: Int) {
        currentTab = index
        if (binding == null) return
        // 绑定视图
        val dot1 = binding?.browsingBottomH
        val dot2 = binding?.reviewBottomH
        val txt1 = binding?.browsingTextH
        val txt2 = binding?.reviewTextH
        val anyScrollView = binding?.previewList
        val reviewScrollView = binding?.reviewList

        // 统一处理：显示/隐藏点、文字/文字着色
        fun setTabState(txtNum:Int) {
            when (txtNum) {
                0 -> {
                    dot1?.visibility = View.VISIBLE
                    dot2?.visibility = View.INVISIBLE
                    txt1?.paint?.shader = gradientShader
                    txt2?.paint?.shader = null
                    anyScrollView?.visibility = View.VISIBLE
                    reviewScrollView?.visibility = View.GONE
                }
                1 -> {
                    dot1?.visibility = View.INVISIBLE
                    dot2?.visibility = View.VISIBLE
                    txt1?.paint?.shader = null
                    txt2?.paint?.shader = gradientShader
                    anyScrollView?.visibility = View.GONE
                    reviewScrollView?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        setTabState(index)

        //触发重绘
        txt1?.invalidate()
        txt2?.invalidate()

        // Re-syncs the shared expand button, because it reflects whichever tab is now current.
        updateExpandState()
    }
    //更新列表项展开收起状态
    fun updateExpandState() {
        if (binding == null) return
        val expandLayout = binding?.btnExpandH ?: return
        val expandText = binding?.expandTextH ?: return
        val expandIcon = binding?.expandIconH ?: return
        val anyScrollView = binding?.previewList
        val reviewScrollView = binding?.reviewList
        when (currentTab) {
            0 -> {
                if(chapters.size>3){
                    expandLayout?.visibility=View.VISIBLE
                }else{
                    expandLayout?.visibility=View.GONE
                }
                //节点名称和旋转角度
                //如果展开状态
                if (chaptersExpanded) {
                    expandText.text="收起"
                    expandIcon.rotation = 180f
                } else {
                    expandText.text="展开"
                    expandIcon.rotation = 0f
                }
                //显示隐藏列表项
                for (i in 0..< chapters.size) {
                    val itemView: View? = anyScrollView?.getChildAt(i)
                    if (chaptersExpanded) {
                        itemView?.visibility = View.VISIBLE
                    } else {
                        if (i > 2) {
                            itemView?.visibility = View.GONE
                        } else {
                            itemView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            1 -> {
                if(questions.size>3){
                    expandLayout?.visibility=View.VISIBLE
                }else{
                    expandLayout?.visibility=View.GONE
                }
                //节点名称和旋转角度
                //如果展开状态
                if (reviewsExpanded) {
                    expandText.text="收起"
                    expandIcon.rotation = 180f
                } else {
                    expandText.text="展开"
                    expandIcon.rotation = 0f
                }
                //显示隐藏列表项
                for (i in 0..< questions.size) {
                    val itemView: View? = reviewScrollView?.getChildAt(i)
                    if (reviewsExpanded) {
                        itemView?.visibility = View.VISIBLE
                    } else {
                        if (i > 2) {
                            itemView?.visibility = View.GONE
                        } else {
                            itemView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * Flips only the current tab's flag; an unknown tab returns without refreshing.
     */
    private fun toggleExpandForCurrentTab() {
        when (currentTab) {
            0 -> chaptersExpanded = !chaptersExpanded
            1 -> reviewsExpanded = !reviewsExpanded
            else -> return
        }
        updateExpandState()
    }
    /**
     * Ignores updates when either id is empty or the ids differ, so progress from another summary
     * cannot move this highlight.
     */
    fun highlightAt(id: String?, position: Int){
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(summaryId)) return
        if (id == summaryId){
            highlightIndex = position
            // The position is always stored when the ids match, even if the redraw is skipped, so
            // the next updateChapterHighlight uses it.
            if(viewReady&&userVisible){
                if(dataReady) {
                    updateChapterHighlight()
                }
            }
        }
    }

    /**
     * Marks the chapter whose time range contains the current second by showing its animated imgB
     * and hiding imgA.
     */
    fun updateChapterHighlight() {
        if(binding==null) return
        if(binding?.previewList==null) return
        // 根据进度刷新 previewList 中的子项（item_rv_outlineword）聚焦状态
        //进度落后pendingSeek不足10s时沿用pendingSeek，进度超过pendingSeek后清除
        var current = highlightIndex
        // Examples with pendingSeek 120: current 115 is within 10, so 120 is used and the click
        // target stays highlighted; current 100 is 20 away, so pendingSeek clears and 100 is used;
        // current 121 has passed it, so pendingSeek clears.
        if(pendingSeek>0){
            if(current>pendingSeek) pendingSeek=0
            else {
                if(abs(current-pendingSeek)<10) current=pendingSeek
                else pendingSeek=0
            }
        }

        chapters.forEachIndexed { i, chapter ->
            val itemView = binding!!.previewList?.getChildAt(i)
            itemView?.let {
                val imgA=itemView.findViewById<ImageView>(R.id.imgA)
                val imgB=itemView.findViewById<ImageView>(R.id.imgB)
                // The start is inclusive and the end exclusive, both in seconds, so a second equal
                // to one chapter's end falls into the next chapter.
                if(current>=chapter.start/1000&&current<chapter.end/1000){
                    imgA.visibility=View.GONE
                    imgB.visibility=View.VISIBLE
                }else{
                    imgA.visibility=View.VISIBLE
                    imgB.visibility=View.GONE
                }
            }
        }
    }




}
