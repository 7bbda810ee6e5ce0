/*
 * Shows and edits the comment thread of one question: it pages discussion entries from QuestionApi
 * into commentList, renders them through a ListBaseAdapter and posts new comments, likes and
 * favourites back. Paging runs through loadComments and onDiscussListResult, which share nextPage
 * and currentPage, while reload resets both and bumps loadGeneration so late replies for an
 * earlier filter are dropped. Like and favourite taps change the item at once and reach the server
 * later through a Handler, with the origin marks holding the last state the server accepted. Other
 * screens are reached by broadcasts and ActivityNavigator, and updateCountView keeps count, header
 * and footer in step with the list.
 */
package app.comment.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import app.adapter.ListBaseAdapter
import app.adapter.ListBaseAdapter.ViewHolder
import app.api.QuestionApi
import app.share.ActivityNavigator
import app.share.ImageLoader
import app.ui.binding.ListBinding
import app.util.DisplayUtils
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.AddDiscussGson
import com.belraren.bean.gsonbean.AnserCardGsonBean
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean.DataDTO
import com.belraren.bean.tikubean.discuss.QuestionsSubmitDiscussJson

/**
 * Construction loads the first page at once; with a null question, loading only shows an error
 * toast and submitting returns without a request.
 */
class QuestionCommentPanel(
    private val activity: Activity,
    private val view: View,
    private var question: AnserCardGsonBean.DataBean?
) {
    /**
     * Sent as discussType in the list request; also decides whether a newly added comment goes to
     * the end (mine) or the top (all).
     */
    private val typeAll = 1
    private val typeMine = 2

    /**
     * Both lookups throw if the layout lacks these ids.
     */
    private val binding = ListBinding.bind(view.findViewById(R.id.test_comment)!!)
    private val scrollView = view.findViewById<ScrollView>(R.id.ssss)!!
    /**
     * Passed to the adapter in setupList; every change to it in this class is followed by
     * notifyDataSetChanged so the list shows it.
     */
    private val commentList = ArrayList<DataDTO>()
    /**
     * Inflated against the list for its layout params but not attached; it is added as a list
     * footer only after the server reports the last page.
     */
    private val footerView = LayoutInflater.from(activity)
        .inflate(R.layout.footer_comment_bottom, binding.listView, false)

    private var adapter: ListBaseAdapter<DataDTO>? = null
    /**
     * Example: starting at 1 and 0, the first load sets currentPage to 1; a page with data makes
     * nextPage 2 so the next load asks for page 2, while an empty page leaves both at 1 and later
     * loads return early until reload.
     */
    private var nextPage = 1
    private var currentPage = 0
    private var discussType = typeAll
    /**
     * Captured by each list request; reload increments it so a reply started under the old filter
     * no longer matches and is ignored.
     */
    private var loadGeneration = 0

    /**
     * This constructor binds to the creating thread's Looper, so the panel must be built on a
     * thread that has one, normally the main thread.
     */
    private val handler = Handler(Handler.Callback { message -> handleMessage(message) })
    /**
     * A square of 48 dp with a right margin of one eighth; at 2 px per dp that is 96 px with a 12
     * px margin.
     */
    private val lp = run {
        val size = DisplayUtils.dpToPx(activity, 48f)
        LinearLayout.LayoutParams(size, size).apply {
            marginEnd = size / 8
        }
    }

    /**
     * setupList must run before loadComments so the adapter exists when the first result is
     * delivered.
     */
    init {
        setupList()
        bindClickListeners()
        loadComments(0)
    }

    fun submitComment(bean: SelectBean) {
        val content = bean.name
        // Rejects a comment only when it has neither text nor images; either alone is enough.
        if (TextUtils.isEmpty(content) && bean.iconList.size == 0) {
            ToastUtils.showAppToast("请输入内容")
            return
        }

        val questionData = question ?: return
        val submitJson = QuestionsSubmitDiscussJson().apply {
            id = questionData.t_QID
            contents = content
            if (bean.iconList.size > 0) {
                files = bean.iconList
            }
            // The bean's id goes out as replyId, tying the new comment to the one it answers.
            replyId = bean.id
        }

        QuestionApi.getInstance().submitDiscuss(BaseApplication.gson.toJson(submitJson)) { response, code ->
            onAddDiscussResult(response, code)
        }
    }

    /**
     * Removes only the first entry with this id and refreshes the count; an unknown id changes
     * nothing.
     */
    fun removeComment(id: Int) {
        val index = commentList.indexOfFirst { it.id == id }
        if (index >= 0) {
            commentList.removeAt(index)
            adapter?.notifyDataSetChanged()
            updateCountView()
        }
    }

    /**
     * The count is unchanged by a replacement, so updateCountView is not needed here.
     */
    fun replaceComment(newBean: DataDTO) {
        for (i in commentList.indices) {
            if (commentList[i].id == newBean.id) {
                commentList[i] = newBean
                adapter?.notifyDataSetChanged()
                break
            }
        }
    }

    fun setupList() {
        adapter = object : ListBaseAdapter<DataDTO>(commentList, R.layout.item_comument) {
            override fun bindView(holder: ViewHolder, obj: DataDTO) {
                holder.setImageUrl(R.id.headerImage, obj.headPortrait)
                holder.setText2(R.id.userNameView, obj.userName)
                holder.setText2(R.id.addTimeView, obj.addTime)
                holder.setText2(R.id.contentView, obj.contents)

                // Any non-zero mark counts as set, while the click handlers only ever write 0 or
                // 1.
                if (obj.thingMark != 0) {
                    holder.setImageRes(R.id.thumbImage, R.mipmap.icon_zan)
                } else {
                    holder.setImageRes(R.id.thumbImage, R.mipmap.icon_unzan)
                }

                if (obj.collectionsMark != 0) {
                    holder.setImageRes(R.id.collectImage, R.mipmap.btn_xing_s)
                } else {
                    holder.setImageRes(R.id.collectImage, R.mipmap.btn_xing)
                }

                holder.setText2(R.id.thumbCountView, obj.thing.toString())
                holder.setText2(R.id.collectCountView, obj.collectionsCount.toString())
                if (obj.replyCount > 0) {
                    holder.setText2(R.id.replyCountView, "回复(${obj.replyCount})")
                } else {
                    holder.setText2(R.id.replyCountView, "回复")
                }

                val index = holder.itemPosition
                // The divider is hidden under the last row only.
                val isLast = index == commentList.size - 1
                if (isLast) {
                    holder.setVisible(R.id.lineView, View.INVISIBLE)
                } else {
                    holder.setVisible(R.id.lineView, View.VISIBLE)
                }

                val iconBox = holder.findView<LinearLayout>(R.id.iconLayout)
                // Rows are reused, so images from the item this row showed before are cleared
                // before the new ones are added.
                iconBox.removeAllViews()
                if (!obj.files.isNullOrEmpty()) {
                    iconBox.visibility = View.VISIBLE
                    for (url in obj.files) {
                        val imageView = ImageView(activity)
                        imageView.setBackgroundResource(R.drawable.bg_corner_f2f2f2)
                        ImageLoader.loadInto(url, imageView)
                        imageView.setOnClickListener {
                            ActivityNavigator.openImage(activity, url)
                        }
                        iconBox.addView(imageView, lp)
                    }
                } else {
                    iconBox.visibility = View.GONE
                }

                holder.setVisible(R.id.diafenImage, View.GONE)
                // Listeners are set again on every bind so they act on the item now shown in this
                // row.
                holder.setOnClick(R.id.thumbLayout) {
                    onThingClick(holder, obj)
                }
                holder.setOnClick(R.id.collectLayout) {
                    onCollectClick(holder, obj)
                }
                holder.setOnClick(R.id.noteLayout) {
                    onNoteClick(obj)
                }
                holder.setOnClick(R.id.replyCountView) {
                    onReplyClick(obj)
                }
            }
        }
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            onItemClick(parent, view, position, id)
        }
        updateCountView()
    }

    /**
     * A replyId above zero adds a replyId parameter; zero or less requests plain comments.
     */
    fun loadComments(replyId: Int) {
        val questionData = question
        if (questionData == null) {
            ToastUtils.showAppToast("出现异常")
            return
        }
        // The page already requested is not requested again
        if (currentPage == nextPage) {
            return
        }
        currentPage = nextPage
        // Example: question 57, type all, page 2 gives "57?discussType=1&index=2".
        var url = questionData.t_QID.toString() + "?discussType=" + discussType + "&index=" + currentPage
        if (replyId > 0) {
            url += "&replyId=$replyId"
        }
        val generation = loadGeneration
        QuestionApi.getInstance().getDiscussList(url) { response, code ->
            if (generation == loadGeneration) {
                onDiscussListResult(response, code)
            }
        }
    }

    /**
     * A page-1 result clears the list first, even when the request failed.
     */
    private fun onDiscussListResult(response: String, code: Int) {
        if (currentPage == 1) {
            commentList.clear()
        }
        if (code == 200) {
            val discussGson = BaseApplication.gson.fromJson(response, DiscussListGsonBean::class.java)
            if (discussGson.code == "200") {
                if (!discussGson.data.isNullOrEmpty()) {
                    nextPage++
                    for (dto in discussGson.data) {
                        // Copies of the server's marks become the baseline that delayed like and
                        // favourite messages compare against.
                        dto.originCollectionsMark = dto.collectionsMark
                        dto.originThingMark = dto.thingMark
                        commentList.add(dto)
                    }
                }
            } else if (discussGson.code == "404") {
                // A 404 marks the end of the pages; the footer is added once, and only when some
                // comments exist.
                if (binding.listView.footerViewsCount == 0 && commentList.size > 0) {
                    binding.listView.addFooterView(footerView)
                }
            }
        } else {
            // Steps currentPage back so the same page can be requested again; example: nextPage 3
            // and a failed page 3 leave currentPage 2, so the next load retries page 3.
            currentPage = nextPage - 1
            ToastUtils.showAppToast("获取评论失败")
        }
        adapter?.notifyDataSetChanged()
        updateCountView()
    }

    /**
     * Failed or non-200 submissions are dropped without a message.
     */
    private fun onAddDiscussResult(response: String, code: Int) {
        if (code == 200) {
            val gson = BaseApplication.gson.fromJson(response, AddDiscussGson::class.java)
            if (gson.code == "200") {
                if (discussType == typeMine) {
                    commentList.add(gson.data)
                    adapter?.notifyDataSetChanged()
                    // Posted so the scroll runs after the list has laid out the new row.
                    scrollView.post { scrollToBottom() }
                } else {
                    commentList.add(0, gson.data)
                    adapter?.notifyDataSetChanged()
                    // In the all view the new comment is at the top, so the scroll view moves to
                    // where the empty layout starts.
                    val top = binding.emptyLayout.top
                    scrollView.scrollTo(0, top)
                }
                updateCountView()
            }
        }
    }

    /**
     * Looks the comment up by id in the current list; if a reload has removed it, nothing is
     * recorded.
     */
    private fun onThingMarkResult(checkBean: DataDTO, response: String, code: Int) {
        if (code == 200) {
            val gson = BaseApplication.gson.fromJson(response, DefaultGsonBean::class.java)
            if (gson.code == "200") {
                val target = commentList.firstOrNull { it.id == checkBean.id } ?: return
                // Records the mark as confirmed, so a later delayed message only sends when the
                // state differs from it again.
                target.originThingMark = checkBean.thingMark
            }
        }
    }

    /**
     * Same handling as the like result, for the favourite mark.
     */
    private fun onCollectionMarkResult(checkBean: DataDTO, response: String, code: Int) {
        if (code == 200) {
            val gson = BaseApplication.gson.fromJson(response, DefaultGsonBean::class.java)
            if (gson.code == "200") {
                val target = commentList.firstOrNull { it.id == checkBean.id } ?: return
                target.originCollectionsMark = checkBean.collectionsMark
            }
        }
    }

    /**
     * Resetting both counters lets loadComments pass its duplicate-page check and request page 1,
     * whose result clears the old list.
     */
    fun reload() {
        loadGeneration++
        nextPage = 1
        currentPage = 0
        loadComments(0)
    }

    /**
     * With no comments the header is shown and the footer hidden; otherwise the count goes in the
     * title, e.g. "评论(3)".
     */
    fun updateCountView() {
        val count = commentList.size
        if (count > 0) {
            binding.countView.text = "评论($count)"
            binding.headerLayout.visibility = View.GONE
            footerView.visibility = View.VISIBLE
        } else {
            binding.countView.text = "评论"
            binding.headerLayout.visibility = View.VISIBLE
            footerView.visibility = View.GONE
        }
    }

    /**
     * titleView switches to the user's own comments, subtitleView to all comments, and
     * footerLayout asks for a new comment.
     */
    fun bindClickListeners() {
        binding.titleView.setOnClickListener {
            onTypeMineClick(it)
        }
        binding.subtitleView.setOnClickListener {
            onTypeAllClick(it)
        }
        binding.footerLayout.setOnClickListener {
            onAddClick(it)
        }
    }

    /**
     * Swaps the highlight onto titleView before reloading with the mine filter.
     */
    private fun onTypeMineClick(view: View) {
        binding.titleView.setTextColor(Color.WHITE)
        binding.titleView.setBackgroundResource(R.drawable.bg_corner_2ec1ff)
        binding.subtitleView.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
        binding.subtitleView.background = null
        discussType = typeMine
        reload()
    }

    private fun onTypeAllClick(view: View) {
        binding.titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack))
        binding.titleView.background = null
        binding.subtitleView.setTextColor(Color.WHITE)
        binding.subtitleView.setBackgroundResource(R.drawable.bg_corner_2ec1ff)
        discussType = typeAll
        reload()
    }

    /**
     * Sends the action with no extras, unlike the note broadcast, which uses the same action.
     */
    private fun onAddClick(view: View) {
        val action = Intent("test_comment")
        activity.sendBroadcast(action)
    }

    // Delayed like (1) and favourite (2) changes are sent only when they differ from the last confirmed state
    private fun handleMessage(msg: Message): Boolean {
        // Returning false passes the message on to the Handler's own handleMessage after this
        // callback.
        when (msg.what) {
            1 -> {
                val commentBean = msg.obj as DataDTO
                if (commentBean.originThingMark != commentBean.thingMark) {
                    QuestionApi.getInstance().likeDiscuss(commentBean.id) { response, code ->
                        onThingMarkResult(commentBean, response, code)
                    }
                }
            }

            2 -> {
                val commentBean = msg.obj as DataDTO
                if (commentBean.originCollectionsMark != commentBean.collectionsMark) {
                    QuestionApi.getInstance().collectDiscuss(commentBean.id) { response, code ->
                        onCollectionMarkResult(commentBean, response, code)
                    }
                }
            }
        }
        return false
    }

    /**
     * The item is taken by row position and toggled from the bound value's mark; a like raises the
     * count by one with a toast, an unlike lowers it silently.
     */
    private fun onThingClick(holder: ViewHolder, value: DataDTO) {
        val item = commentList[holder.itemPosition]
        item.thingMark = if (value.thingMark == 1) 0 else 1
        if (item.thingMark == 1) {
            item.thing += 1
            ToastUtils.showAppToast("点赞成功")
        } else {
            item.thing -= 1
        }
        adapter?.notifyDataSetChanged()
        // Dropping this comment's pending message and posting a new one means taps within 1500 ms
        // send one request with the final state. A like then an unlike inside that window restores
        // the origin mark, so nothing is sent.
        handler.removeMessages(1, item)
        val msg = Message.obtain()
        msg.what = 1
        msg.obj = item
        handler.sendMessageDelayed(msg, 1500L)
    }

    /**
     * Same debounce scheme as likes under message code 2, except that both adding and removing a
     * favourite show a toast.
     */
    private fun onCollectClick(holder: ViewHolder, value: DataDTO) {
        val item = commentList[holder.itemPosition]
        item.collectionsMark = if (value.collectionsMark == 1) 0 else 1
        if (item.collectionsMark == 1) {
            item.collectionsCount += 1
            ToastUtils.showAppToast("收藏成功")
        } else {
            item.collectionsCount -= 1
            ToastUtils.showAppToast("取消收藏成功")
        }
        adapter?.notifyDataSetChanged()
        handler.removeMessages(2, item)
        val msg = Message.obtain()
        msg.what = 2
        msg.obj = item
        handler.sendMessageDelayed(msg, 1500L)
    }

    private fun onNoteClick(item: DataDTO) {
        val action = Intent("test_comment")
        action.putExtra("key", "note")
        action.putExtra("str", item.contents)
        val icons = ArrayList<String>()
        // Sends an empty image list rather than leaving out the extra when the comment has no
        // files.
        if (!item.files.isNullOrEmpty()) {
            icons.addAll(item.files!!)
        }
        action.putExtra("icon", icons)
        activity.sendBroadcast(action)
    }

    private fun onReplyClick(item: DataDTO) {
        ActivityNavigator.openCommentDetail(activity, item, 0)
    }

    private fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Positions at or past the list size are the footer row, which has no comment to send.
        if (position < commentList.size) {
            val action = Intent("test_operation")
            action.putExtra("content", commentList[position])
            activity.sendBroadcast(action)
        }
    }

    private fun scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }
}
