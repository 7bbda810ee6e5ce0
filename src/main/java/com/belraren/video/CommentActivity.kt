/*
 * Shows a course's student reviews. loadParams reads a ware id and an "open" flag from the intent.
 * initView attaches the adapter to the shared discussList and requests page 1 from LiveApi. The
 * first successful response fills the average score and the per-star percentages, and shows either
 * the user's own review or the action area. Each successful response advances pageIndex and
 * appends entries. Lifting a finger at the very bottom of the scroll view asks for the next page
 * once more than 16 entries are held. Tapping the footer opens a rating dialog, and its result
 * goes to the top of the list.
 */
package com.belraren.video

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.CourseDiscussListGson
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.shell.BaseActivity
import app.studygroup.DiscussDialog
import app.ui.binding.ScrollCommentBinding
import app.util.StatusBarUtil

class CommentActivity : BaseActivity() {

    private var wareId: String? = null
    private var isOpen = false
    private var presenter: DiscussDialog? = null
    private var adapter: CommentAdapter? = null
    private val defaultScores = intArrayOf(3, 5, 5, 3, 4)

    /**
     * Binds one review per row. Children of score_layout with an index below the score get the
     * yellow star, the rest the gray one. For example, a score of 3 over five stars gives three
     * yellow and two gray, and a score of 0 or less gives all gray.
     */
    class CommentAdapter(data: ArrayList<CourseDiscussListGson.DataBean.DiscussBean>?) : ListBaseAdapter<CourseDiscussListGson.DataBean.DiscussBean>(data, R.layout.item_comment) {
        override fun bindView(holder: ViewHolder, discuss: CourseDiscussListGson.DataBean.DiscussBean) {
            holder.setImageUrl(R.id.icon, discuss.picUrl)
            holder.setText2(R.id.name_text, discuss.name)
            holder.setText2(R.id.time_text, discuss.date)
            holder.setText2(R.id.commit_text, discuss.content)
            val linearLayout = holder.findView(R.id.score_layout) as LinearLayout
            for (i in 0 until linearLayout.childCount) {
                val image = linearLayout.getChildAt(i) as ImageView
                if (i < discuss.score) {
                    image.setImageResource(R.mipmap.ic_star_yellow)
                } else {
                    image.setImageResource(R.mipmap.ic_star_gray)
                }
            }
        }
    }

    private lateinit var binding: ScrollCommentBinding

    /**
     * Assigns binding, which initView and every handler read, so this must run before them. A
     * missing "wid" extra leaves wareId null, and loadComments then sends no request.
     */
    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = ScrollCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        wareId = intent.getStringExtra("wid")
        isOpen = intent.getBooleanExtra("open", false)
    }

    override fun initView() {
        if (isOpen) {
            binding.sectionLayout.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        } else {
            binding.sectionLayout.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
        presenter = DiscussDialog(wareId, this@CommentActivity)
        binding.titleBar.titleText.text = "学员评价"
        // The adapter is attached before the first request, so notifyDataSetChanged in the
        // response handler reaches the list shown on screen.
        setupAdapter()
        loadComments(wareId)
        bindListeners()
        binding.countText.isFocusable = true
        binding.countText.isFocusableInTouchMode = true
        binding.countText.requestFocus()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        val clickListener = View.OnClickListener { view ->
            handleClick(view)
        }
        binding.titleBar.backButton.setOnClickListener(clickListener)
        binding.footerLayout.setOnClickListener(clickListener)
        // Returning false from the handler lets the scroll view still receive and process the
        // touch.
        binding.scrollView.setOnTouchListener { view, event ->
            handleScrollTouch(view, event)
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.back_button -> onBackPressed()
            // If presenter is null, the tap does nothing. Otherwise the dialog's callback receives
            // the submitted review.
            R.id.footer_layout -> presenter?.showRatingDialog { bean ->
                insertComment(bean)
            }
        }
    }

    /**
     * Puts the submitted review first in the list, where the adapter shows it. It also fills the
     * user's own review area with the same star rule the adapter uses.
     */
    private fun insertComment(bean: CourseDiscussListGson.DataBean.DiscussBean) {
        // Result code 8 tells the launching screen that a review was added here.
        setResult(8)
        discussList.add(0, bean)
        adapter?.notifyDataSetChanged() //刷新
        for (i in 0 until binding.buttonLayout.childCount) {
            val imageView = binding.buttonLayout.getChildAt(i) as ImageView
            if (i < bean.score) {
                imageView.setImageResource(R.mipmap.ic_star_yellow)
            } else {
                imageView.setImageResource(R.mipmap.ic_star_gray)
            }
        }
        binding.timeText.text = bean.content
        // Hiding actionLayout while showing the stars and text matches the already-reviewed state
        // set in handleDiscussResponse.
        binding.actionLayout.visibility = View.INVISIBLE
        binding.buttonLayout.visibility = View.VISIBLE
        binding.timeText.visibility = View.VISIBLE
    }

    private var pageIndex = 1

    private fun handleScrollTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The child's height minus the viewport height is the largest scrollY. For example,
            // content 3000 tall in an 1800 viewport gives 1200, and only a release at exactly 1200
            // loads more.
            val scrollViewHeight = binding.scrollView.getChildAt(0).height
            val setScrollChildHeight = scrollViewHeight - binding.scrollView.height
            val scrollY = binding.scrollView.scrollY
            if (scrollY == setScrollChildHeight && discussList.size > 16) {
                loadComments(wareId)
            }
        }
        return false
    }

    fun loadComments(wid: String?) {
        // A null or empty id sends no request. The page sent is the current pageIndex.
        if (!TextUtils.isEmpty(wid)) {
            LiveApi.getInstance().getDiscussList(wid, pageIndex) { s, i -> handleDiscussResponse(s, i) }
        }
    }

    private fun handleDiscussResponse(s: String?, i: Int) {
        // i is the response status. The body is parsed only for 200, and its own code field must
        // also be "200".
        if (i == 200) {
            val gson = BaseApplication.getGson().fromJson(s, CourseDiscussListGson::class.java)
            if (gson.code == "200") {
                // The summary, star rates and the user's own review are drawn only from the first
                // page.
                if (pageIndex == 1) {
                    binding.dateText.text = "${gson.data.avgScore}"
                    if (gson.data.scoreCountList != null && gson.data.scoreCountList.size > 0) {
                        // The slot for each star count is 5 - score, so 5 stars go to index 0 and
                        // 1 star to index 4.
                        val fiveStar = IntArray(5)
                        val totalCount = gson.data.totalCount
                        for (i in 0 until gson.data.scoreCountList.size) {
                            val score = gson.data.scoreCountList[i].score
                            val counts = gson.data.scoreCountList[i].counts
                            //转百分比
                            var cc = if (totalCount > 0) counts * 100 / totalCount else 0
                            // Percentages use integer division, so 30 of 120 gives 25, and 1 of 3
                            // gives 33. They are clamped to 0..100, and a totalCount of 0 gives 0.
                            if (cc < 0) cc = 0
                            if (cc > 100) cc = 100
                            // Scores outside 1..5 would index past the array, so they are skipped.
                            if (score > 0 && score - 1 < 5) {
                                fiveStar[5 - score] = cc
                            }
                        }
                        binding.commentView.setScoreRates(fiveStar)
                    }
                    //是否已经评论，是否显示 action_layout
                    if (gson.data.isDiscuss) {
                        binding.timeText.text = gson.data.content + ""
                        for (i in 0 until binding.buttonLayout.childCount) {
                            val imageView = binding.buttonLayout.getChildAt(i) as ImageView
                            if (i < gson.data.score) {
                                imageView.setImageResource(R.mipmap.ic_star_yellow)
                            } else {
                                imageView.setImageResource(R.mipmap.ic_star_gray)
                            }
                        }
                        binding.actionLayout.visibility = View.INVISIBLE
                        binding.buttonLayout.visibility = View.VISIBLE
                        binding.timeText.visibility = View.VISIBLE
                    } else {
                        binding.actionLayout.visibility = View.VISIBLE
                        binding.buttonLayout.visibility = View.INVISIBLE
                        binding.timeText.visibility = View.INVISIBLE
                    }
                }
                // The index advances even when the page has no entries, so the next request asks
                // for the following page.
                pageIndex++
                if (gson.data.discussList != null && gson.data.discussList.size > 0) {
                    // Whether contentLayout or subtitleText shows depends only on this page. An
                    // empty later page also hides contentLayout.
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    discussList.addAll(gson.data.discussList)
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The same list instance is handed to CommentAdapter, so add and addAll here change the rows.
     * Each change is followed by notifyDataSetChanged.
     */
    private val discussList: ArrayList<CourseDiscussListGson.DataBean.DiscussBean> = arrayListOf()

    fun setupAdapter() {
        adapter = CommentAdapter(discussList)
        binding.listView.adapter = adapter
    }

}
