/*
 * Shows a paged list of comments fetched by getMyDiscussList, with pull-to-refresh, load-more at
 * the bottom, and per-row like, collect, note, reply and panel actions. loadPage fills
 * commentList, which the adapter binds directly; the page and lastPage counters block duplicate
 * and stale requests. Like and collect taps change the row locally at once, then post a delayed
 * Handler message that calls the server only if the mark differs from the last confirmed value.
 * CommentPanel callbacks remove a comment or open the NoteEditor, and onActivityResult swaps in an
 * edited comment by id.
 */
package com.belraren.main.tiku

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.adapter.ListBaseAdapter
import app.api.QuestionApi
import app.comment.edit.CommentPanel
import app.comment.edit.NoteEditor
import app.shell.BaseActivity
import app.share.ActivityNavigator
import app.share.ImageLoader
import app.core.ui.databinding.ActivityTkCommentBinding
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean
import com.belraren.bean.gsonbean.QuestionsNoteGson

class TkCommentActivity : BaseActivity() {
    private lateinit var binding: ActivityTkCommentBinding
    /**
     * Backing list of the adapter, changed in place; each change is followed by refreshList or
     * notifyDataSetChanged so the ListView stays in step.
     */
    private val commentList = ArrayList<DiscussListGsonBean.DataDTO>()
    /**
     * loadPage returns early while page equals lastPage, so each page is requested once. For
     * example, after page 1 loads, page is 2 and lastPage is 1; a second scroll before page 2
     * answers sees 2 == 2 and does nothing.
     */
    private var page = 1 //下次请求的页数
    private var lastPage = 0 //上次请求的页数
    private var commentAdapter: ListBaseAdapter<DiscussListGsonBean.DataDTO>? = null
    private lateinit var endView: View
    /**
     * what 1 is a like, what 2 is a collect, and obj is the tapped comment; the messages are
     * posted 1500 ms after the tap so repeated taps collapse into one.
     */
    private val handler =
        Handler(Handler.Callback { msg: Message ->
            when (msg.what) {
                1 -> {
                    val commentBean = msg.obj as DiscussListGsonBean.DataDTO
                    // originThingMark holds the last value loaded or confirmed by the server, so
                    // an even number of taps within the delay leaves the marks equal and sends no
                    // request.
                    val flag1 =
                        commentBean.originThingMark != commentBean.thingMark
                    if (flag1) {
                        QuestionApi.getInstance().likeDiscuss(commentBean.id) { response: String?, code: Int ->
                            if (code == 200) {
                                val s2 =
                                    BaseApplication.gson.fromJson(response, DefaultGsonBean::class.java)
                                if (s2.code == "200") {
                                    // The lookup by id updates whichever object in the list now
                                    // carries that id, which after a reload can be a different
                                    // instance than commentBean; on any failure the origin mark
                                    // stays old, so the next message still sees a difference.
                                    for (bean in commentList) {
                                        if (bean.id == commentBean.id) {
                                            bean.originThingMark = commentBean.thingMark
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                2 -> {
                    val commentBean = msg.obj as DiscussListGsonBean.DataDTO
                    val flag0 =
                        commentBean.originCollectionsMark != commentBean.collectionsMark
                    // Same rule as likes: only a collect mark that differs from its confirmed
                    // origin reaches collectDiscuss.
                    if (flag0) {
                        QuestionApi.getInstance().collectDiscuss(commentBean.id) { response: String?, code: Int ->
                            if (code == 200) {
                                val s2 =
                                    BaseApplication.gson.fromJson(response, DefaultGsonBean::class.java)
                                if (s2.code == "200") {
                                    for (dto in commentList) {
                                        if (dto.id == commentBean.id) {
                                            dto.originCollectionsMark =
                                                commentBean.collectionsMark
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returning false passes the message on to the Handler's own handleMessage, which this
            // plain Handler does not override.
            false
        })
    /**
     * Row last tapped in the list; the panel's flag 3 opens the note editor for this item.
     */
    private var noteTkBean: DiscussListGsonBean.DataDTO? = null
    private lateinit var noteContent: NoteEditor
    /**
     * Holds the theme color int, not a count; it colors the quoted user prefix in each row.
     */
    private var lines = 0

    private lateinit var commentContent: CommentPanel
    override fun loadParams() {
        setContentView(ActivityTkCommentBinding.inflate(layoutInflater).also { binding = it!! }.root)
    }

    override fun initView() {
        StatusBarUtil.setStatusBar(this)
        binding.titleBar.tvTitle.setText("我的评论")
        binding.emptyView.tvEmpty.setText("暂无评论")
        lines = ContextCompat.getColor(this, R.color.theme)
        //结尾
        endView = LayoutInflater.from(this).inflate(R.layout.item_endview, binding.lv, false)
        noteContent = NoteEditor(this, object : NoteEditor.NoteActionListener {
            override fun onNoteEvent(eventType: Int, bean: QuestionsNoteGson.DataDTO) {
                // Nothing to do after a note event here.
            }
        })
        commentContent = CommentPanel(this)
        commentContent.setListener { flag: Int, bean: SelectBean? ->
            LogUtil.logInfo("回调：$flag、$bean")
            // Flag 3 opens notes for the last tapped row, flag 4 removes the comment by the id in
            // bean; any other flag is only logged.
            when (flag) {
                3 -> {
                    if (noteTkBean != null) {
                        noteContent.openNoteWithImages(
                            noteTkBean!!.tQid,
                            0,
                            noteTkBean!!.contents,
                            noteTkBean!!.files
                        )
                    }
                }
                4 -> {
                    if (bean != null) {
                        // Remove the deleted comment from the local list.
                        removeComment(bean.id)
                    }
                }
            }
        }
        // Thumbnails are 48 dp squares with an end margin of one eighth, e.g. 144 px and 18 px at
        // density 3. One LayoutParams is shared by every ImageView added in bindView, so it must
        // be assigned before setAdapter01 runs.
        val dirIV = DisplayUtils.dpToPx(this, 48f)
        // Build the shared layout parameters used by dynamically added image views.
    lp = LinearLayout.LayoutParams(dirIV, dirIV)
    lp.setMarginEnd(dirIV / 8)
        // Wire the shared click and refresh listeners.
        initListener()
        // Initialize the list adapter and its scroll behavior.
    setAdapter01()
        // Load the first comment page.
        loadPage()
    }

    override fun initListener() {
        binding.titleBar.imgBack.setOnClickListener { onBackPressed() }
        binding.refreshLayout.setOnRefreshListener { reload() }
    }

    //删除评论
    fun removeComment(id: Int) {
        for (i in commentList.indices) {
            if (commentList[i].id == id) {
                commentList.removeAt(i)
                refreshList()
                break
            }
        }
        // Load-more only fires with at least 5 items, so a shorter list is refilled from page 1
        // instead.
        if (commentList.size < 5) {
            reload()
        }
    }

    //请求评论列表、触底加载
    fun loadPage() {
        if (lastPage == page) {
            return
        }
        lastPage = page
        if (page == 1) {
            binding.refreshLayout.isRefreshing = true
        }
        // Captured so the callback can drop a stale answer: if reload sets lastPage to 1 while
        // page 3 is in flight, the page-3 response sees 3 != 1 and is ignored, leaving the refresh
        // spinner to the newer request.
        val requestPage = lastPage
        QuestionApi.getInstance().getMyDiscussList(requestPage) { response: String?, code: Int ->
            if (requestPage != lastPage) {
                return@getMyDiscussList
            }
            binding.refreshLayout.isRefreshing = false
            if (code == 200) {
                // The old rows are cleared only when the page-1 answer arrives, so they stay
                // visible during a refresh.
                if (requestPage == 1) {
                    commentList.clear()
                }
                val discussGson = BaseApplication.gson.fromJson(response, DiscussListGsonBean::class.java)
                if (discussGson.code == "200") {
                    val bean = discussGson.data
                    if (bean != null && bean.size > 0) {
                        // page advances only on non-empty data; an empty page leaves page equal to
                        // lastPage, so later scroll loads return early until reload.
                        page++
                        for (dto in bean) {
                            // Snapshot of the server state that the handler compares against after
                            // like or collect taps.
                            dto.originCollectionsMark = dto.collectionsMark
                            dto.originThingMark = dto.thingMark
                            commentList.add(dto)
                        }
                    }
                } else if (discussGson.code == "404") {
                    if (binding.lv.footerViewsCount == 0 && commentList.size > 0) {
                        binding.lv.addFooterView(endView)
                    }
                }
            } else {
                // Rolls lastPage back so the same page can be retried, e.g. a failed page 2 leaves
                // page 2 and lastPage 1, and the next scroll requests page 2 again.
                lastPage = page - 1
                ToastUtils.showAppToast("获取评论失败")
            }
            refreshList()
        }
    }

    private lateinit var lp: LinearLayout.LayoutParams

    //Binds comment rows and row interactions.
    fun setAdapter01() {
        // The adapter holds commentList itself, so it must stay this same instance.
        commentAdapter =
            object : ListBaseAdapter<DiscussListGsonBean.DataDTO>(
                commentList,
                R.layout.item_comment_us
            ) {
                override fun bindView(
                    holder: ViewHolder,
                    discussion: DiscussListGsonBean.DataDTO
                ) {
                    holder.setImageUrl(R.id.iv_header, discussion.headPortrait)
                    holder.setText2(R.id.tv_user, discussion.userName)
                    holder.setText2(R.id.tv_time, discussion.addTime)
                    holder.setText2(R.id.tv_content, discussion.contents)
                    //点赞
                    if (discussion.thingMark != 0) {
                        holder.setImageRes(R.id.iv_thing, R.mipmap.zan_on)
                    } else {
                        holder.setImageRes(R.id.iv_thing, R.mipmap.zan_off)
                    }
                    //收藏
                    if (discussion.collectionsMark != 0) {
                        holder.setImageRes(R.id.iv_collect, R.mipmap.ic_collect_dark_on)
                    } else {
                        holder.setImageRes(R.id.iv_collect, R.mipmap.ic_collect_dark_off)
                    }
                    holder.setText2(R.id.tv_thing, discussion.thing.toString())
                    holder.setText2(R.id.tv_collect, discussion.collectionsCount.toString())
                    if (discussion.replyCount > 0) {
                        holder.setText2(R.id.tv_reply, "回复(" + discussion.replyCount + ")")
                    } else {
                        holder.setText2(R.id.tv_reply, "回复")
                    }
                    // The divider under the last row is hidden; the row position is compared with
                    // the list size at bind time.
                    if (holder.itemPosition == commentList.size - 1) {
                        holder.setVisible(R.id.view_end, View.INVISIBLE)
                    } else {
                        holder.setVisible(R.id.view_end, View.VISIBLE)
                    }
                    // Attached images of the comment.
                    val iv_s = holder.findView(R.id.ll_images) as LinearLayout
                    // Row views are recycled, so old thumbnails are cleared first or images from
                    // another comment would pile up.
                    iv_s.removeAllViews()
                    val img1 = discussion.files
                    if (img1 != null && img1.size > 0) {
                        iv_s.visibility = View.VISIBLE
                        for (i in img1.indices) {
                            val iv = ImageView(this@TkCommentActivity)
                            iv.setBackgroundResource(R.drawable.bg_rect_corner_default)
                            val imgPath = img1[i]
                            ImageLoader.loadInto(imgPath, iv)
                            // imgPath is a fresh val on each pass, so each thumbnail opens its own
                            // image.
                            iv.setOnClickListener { v: View? ->
                                ActivityNavigator.openImage(
                                    this@TkCommentActivity,
                                    imgPath
                                )
                            }
                            iv_s.addView(iv, lp)
                        }
                    } else {
                        iv_s.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(discussion.quoteContent)) {
                        holder.setVisible(R.id.tv_quote_content, View.VISIBLE)
                        // The "@name：" prefix is passed as the text to color with the theme color,
                        // ahead of the quoted content.
                        val us = "@" + discussion.quoteUserName + "："
                        holder.setText2(
                            R.id.tv_quote_content,
                            SpanUtil.colorAllMatches(
                                us + discussion.quoteContent,
                                lines,
                                us
                            )
                        )
                    } else {
                        holder.setVisible(R.id.tv_quote_content, View.GONE)
                    }
                    holder.setOnClick(
                        R.id.ll_ti
                    ) { view: View? ->
                        ActivityNavigator.openSimpleTest(this@TkCommentActivity, discussion.tQid)
                    }
                    holder.setOnClick(
                        R.id.ll_thing
                    ) { view: View? ->
                        val bean = commentList[holder.itemPosition]
                        bean.thingMark = if (discussion.thingMark == 1) 0 else 1
                        if (bean.thingMark == 1) {
                            bean.thing = bean.thing + 1
                            ToastUtils.showAppToast("点赞成功")
                        } else {
                            bean.thing = bean.thing - 1
                        }
                        notifyDataSetChanged()
                        // This comment's pending like message is dropped before a new one is
                        // queued. Only its latest like tap within 1.5 s reaches the handler.
                        handler.removeMessages(1, bean)
                        val msg = Message.obtain()
                        msg.what = 1
                        msg.obj = bean
                        handler.sendMessageDelayed(msg, 1500)
                    }
                    holder.setOnClick(
                        R.id.ll_collect
                    ) { view: View? ->
                        val bean = commentList[holder.itemPosition]
                        bean.collectionsMark = if (discussion.collectionsMark == 1) 0 else 1
                        if (bean.collectionsMark == 1) {
                            bean.collectionsCount = bean.collectionsCount + 1
                            ToastUtils.showAppToast("收藏成功")
                        } else {
                            bean.collectionsCount = bean.collectionsCount - 1
                            ToastUtils.showAppToast("取消收藏成功")
                        }
                        notifyDataSetChanged()
                        // removeMessages matches both what and the object, so only this comment's
                        // pending collect is dropped and other rows' messages stay queued.
                        handler.removeMessages(2, bean)
                        val msg = Message.obtain()
                        msg.what = 2
                        msg.obj = bean
                        handler.sendMessageDelayed(msg, 1500)
                    }
                    holder.setOnClick(
                        R.id.ll_note
                    ) { view: View? -> noteContent.openNoteWithImages(discussion.tQid, 0, discussion.contents, discussion.files) }
                    holder.setOnClick(
                        R.id.tv_reply
                    ) { view: View? ->
                        ActivityNavigator.openCommentDetail(this@TkCommentActivity, discussion, 1)
                    }
                }
            }
        binding.lv.adapter = commentAdapter as ListBaseAdapter<*>?
        binding.lv.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (position >= commentList.size) {
                    return@OnItemClickListener
                }
                val bean = commentList[position]
                val select = SelectBean()
                select.des = bean.contents
                select.id = bean.id
                select.name = bean.userName
                // The panel gets flag true when the comment's uid equals the stored "uid"
                // preference; an empty uid never matches.
                if (!TextUtils.isEmpty(bean.uid) && bean.uid == PrefsUtil.getPrefString("uid")) {
                    select.setFlag(true)
                }
                noteTkBean = bean
                commentContent.showPanel(0, select)
            }
        binding.lv.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
                // State 0 is SCROLL_STATE_IDLE; loading starts only when scrolling stops with the
                // last position visible, and view.count includes the footer.
                if (scrollState == 0) {
                    // With fewer than 5 rows, reaching the bottom does not load more.
                    if (commentList.size >= 5) {
                        if (view.lastVisiblePosition == view.count - 1) {
                            loadPage()
                        }
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    //刷新评论列表
    fun refreshList() {
        // The list is made INVISIBLE rather than GONE while the empty view shows.
        if (commentList.size == 0) {
            binding.emptyView.root.visibility = View.VISIBLE
            binding.lv.visibility = View.INVISIBLE
        } else {
            binding.emptyView.root.visibility = View.GONE
            binding.lv.visibility = View.VISIBLE
        }
        commentAdapter?.notifyDataSetChanged()
    }

    //刷新评论内容
    fun reload() {
        // Setting lastPage to 0 lets the guard in loadPage pass and makes any in-flight response
        // for a later page stale.
        page = 1
        lastPage = 0
        loadPage()
    }

    //评论列表中替换某个评论
    fun replaceComment(bean: DiscussListGsonBean.DataDTO) {
        // Replaces the first item with the same id; if none matches, the list is left unchanged.
        for (i in commentList.indices) {
            if (commentList[i].id == bean.id) {
                commentList[i] = bean
                refreshList()
                break
            }
        }
    }

    /**
     * Only request code 222 with a "bean" extra is handled; resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bean = data?.getSerializableExtra("bean")
        if (requestCode == 222 && bean != null) {
            replaceComment(bean as DiscussListGsonBean.DataDTO)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes the comment panel first, then the note editor, and only then leaves the screen.
     */
    override fun onBackPressed() {
        when {
            commentContent.isPanelShowing() -> commentContent.hidePanel()
            noteContent.isEditorShown() -> noteContent.hideEditor()
            else -> super.onBackPressed()
        }
    }
}
