/*
 * Shows one discussion entry in a header card above a paged list of its replies, and sends the
 * user's likes, collections, replies and deletions to the server through QuestionApi callbacks.
 * loadParams has to run before initView, because initView needs the binding and the entry that
 * loadParams sets. initView binds the card, builds the reply and note panels, requests the first
 * page and wires the adapter and listeners. commentList is the one list shared by the adapter, the
 * paging callbacks and the submit and delete paths, and loadedPage with pageIndex stops a page
 * from being requested twice. Like and collect taps change the local object at once and post a
 * delayed Handler message, and the server is called only if the flag still differs from its
 * confirmed origin value.
 */
package com.belraren.main

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.AddDiscussGson
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean
import com.belraren.bean.gsonbean.DiscussListGsonBean.DataDTO
import com.belraren.bean.gsonbean.QuestionsNoteGson
import com.belraren.bean.tikubean.discuss.QuestionsSubmitDiscussJson

import app.adapter.ListBaseAdapter
import app.shell.BaseActivity
import app.share.ImageLoader
import app.share.ActivityNavigator
import app.comment.edit.CommentPanel
import app.comment.edit.NoteEditor
import app.ui.binding.ActivityCommentDetailBinding
import app.api.QuestionApi
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.StatusBarUtil
import app.util.ToastUtils

class CommentDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCommentDetailBinding
    /**
     * Entry shown in the header card. Its id is sent as replyId when paging and compared with
     * reply ids to tell header actions from list actions. Every use is null-checked.
     */
    private var comment: DataDTO? = null  // 主评论/讨论对象
    /**
     * Copied from the entry's tQid in loadParams. It is the path prefix of the list URL, the id in
     * the submit payload and the id passed to the note editor and the navigator.
     */
    private var tqId = 0   // 问题 ID
    /**
     * Read from the "key" extra. Its only effect is whether subtitleText is visible.
     */
    private var mode = 0    // 模式：非 0 时显示跳转按钮
    private var adapter: ListBaseAdapter<DataDTO>? = null
    /**
     * One 48dp square params object reused for every thumbnail in the header and the list. It is
     * created in initView before setupAdapter, whose bindView reads it.
     */
    private lateinit var imageLayoutParams: LinearLayout.LayoutParams  // 图片布局参数

    private lateinit var commentContent: CommentPanel
    private lateinit var noteContent: NoteEditor

    /**
     * Last page requested. When it equals pageIndex, loadComments does nothing. Example: from 0/1
     * a load asks for page 1 and sets this to 1; a non-empty result moves pageIndex to 2, so the
     * next scroll asks for page 2.
     */
    private var loadedPage = 0
    /**
     * Next page to request. It advances only when a page returns items, so after an empty or 404
     * page both counters stay equal and further scrolls are ignored until reloadFirstPage.
     */
    private var pageIndex = 1
    private var themeColor = 0

    /**
     * "End of list" footer. It is inflated in initView, added to the list at most once on a 404
     * page, and shown or hidden by updateListHeader.
     */
    private lateinit var endView: View
    /**
     * Item last opened in the reply panel through a list click or a header click. Panel action 3
     * opens a note on its content.
     */
    private var selectedComment: DataDTO? = null
    /**
     * Backing list handed to the adapter. It is always changed in place, so the adapter sees edits
     * after notifyDataSetChanged.
     */
    private val commentList = ArrayList<DataDTO>()

    // 点赞/收藏 延时处理
    private val handler: Handler = Handler { message -> onHandleMessage(message) }

    /**
     * On note action 2 the header entry is flagged isExistSync with syncNoteId set to tqId. Every
     * other action is ignored.
     */
    private val EDIT_LISTENER = object : NoteEditor.NoteActionListener {
        override fun onNoteEvent(action: Int, bean: QuestionsNoteGson.DataDTO?) {
            if (action == 2) {
                comment?.let {
                    it.isExistSync = true
                    it.syncNoteId = tqId
                }
            }
        }
    }

    /**
     * Runs after the 1.5 s delay set by the click handlers: what 1 is a like, what 2 is a
     * collection, and obj is the toggled DataDTO. Returning false leaves the message to
     * Handler.handleMessage, which this plain Handler does not override.
     */
    private fun onHandleMessage(message: Message): Boolean {
        val tag = message.what
        if (tag == 1) {
            // 更新点赞状态
            val bean = message.obj as DataDTO
            LogUtil.logInfo("点赞" + bean.thingMark)
            // The request is skipped when the final flag matches the confirmed one. Example:
            // origin 0, tap to 1, tap back to 0 within the delay; only the last message survives,
            // and 0 equals 0, so nothing is sent.
            if (bean.originThingMark != bean.thingMark) {
                QuestionApi.getInstance().likeDiscuss(bean.id) { json, code -> onThumbResult(bean, json, code) }
            }
        } else if (tag == 2) {
            // 更新收藏状态
            val bean = message.obj as DataDTO
            LogUtil.logInfo("收藏" + bean.collectionsMark)
            if (bean.originCollectionsMark != bean.collectionsMark) {
                QuestionApi.getInstance().collectDiscuss(bean.id) { json, code -> onCollectResult(bean, json, code) }
            }
        }
        return false
    }

    /**
     * Needs HTTP 200 and a body code of "200", then records the sent flag as confirmed. On any
     * failure the origin stays, so the next toggle is still compared with the old server value.
     */
    private fun onThumbResult(bean: DataDTO, json: String?, code: Int) {
        if (code == 200) {
            val dm = BaseApplication.gson.fromJson(json, DefaultGsonBean::class.java)
            if (dm.code == "200") {
                if (this.comment?.id == bean.id) {
                    this.comment!!.originThingMark = bean.thingMark
                } else {
                    // After a reload the list holds new objects, so the match is by id and the
                    // current object is updated. If no item has that id any more, nothing is
                    // recorded.
                    val target = commentList.firstOrNull { it.id == bean.id } ?: return
                    target.originThingMark = bean.thingMark
                }
            }
        }
    }

    /**
     * Works like onThumbResult but confirms collectionsMark into originCollectionsMark.
     */
    private fun onCollectResult(bean: DataDTO, json: String?, code: Int) {
        if (code == 200) {
            val dm = BaseApplication.gson.fromJson(json, DefaultGsonBean::class.java)
            if (dm.code == "200") {
                if (this.comment?.id == bean.id) {
                    this.comment!!.originCollectionsMark = bean.collectionsMark
                } else {
                    val target = commentList.firstOrNull { it.id == bean.id } ?: return
                    target.originCollectionsMark = bean.collectionsMark
                }
            }
        }
    }

    /**
     * The position is looked up with getOrNull, so a click on the end footer, whose position
     * equals the list size, is ignored. isFlag is set only when the reply's non-empty uid equals
     * the "uid" preference.
     */
    private fun onListItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val bean = commentList.getOrNull(position) ?: return
        val selectBean = SelectBean()
        selectBean.des = bean.contents
        selectBean.id = bean.id
        selectBean.name = bean.userName
        if (!TextUtils.isEmpty(bean.uid) && bean.uid == PrefsUtil.getPrefString("uid")) {
            selectBean.isFlag = true
        }
        selectedComment = bean
        commentContent.showPanel(0, selectBean)
    }

    /**
     * The order matters here. endView must exist before setupAdapter calls updateListHeader, the
     * panels must exist before bindListeners, and themeColor and imageLayoutParams must be set
     * before the adapter binds rows.
     */
    override fun initView() {
        StatusBarUtil.setStatusBar(this)
        binding.header.titleText.text = "回复详情"
        themeColor = ContextCompat.getColor(this, R.color.them_bg)

        // 根据模式决定是否显示跳转按钮
        if (mode != 0) {
            binding.itemInfo.subtitleText.visibility = View.VISIBLE
        } else {
            binding.itemInfo.subtitleText.visibility = View.INVISIBLE
        }

        val inflater = LayoutInflater.from(this)
        // The list is passed as the parent only to get its layout params. attachToRoot is false,
        // because the view is attached later through addFooterView.
        endView = inflater.inflate(R.layout.item_footer_end3, binding.blxxListview, false)

        // 初始化笔记组件
        noteContent = NoteEditor(this, EDIT_LISTENER)

        // 初始化评论组件（回复发送处理）
        commentContent = CommentPanel(this)
        // Action 3 opens a note on selectedComment, 4 removes the reply with the given id, and 10
        // sends a reply, which needs a non-null SelectBean. Any other action is only logged.
        commentContent.setListener { action, selectBean ->
            LogUtil.logInfo("回调：" + action + "、" + selectBean)
            if (action == 3) {
                // 从评论组件调起笔记编辑
                selectedComment?.let {
                    noteContent.openNoteWithImages(tqId, 0, it.contents, it.files)
                }
            } else if (action == 4) {
                selectBean?.let { removeReply(it.id) }
            } else if (action == 10) {
                if (selectBean != null) {
                    sendReply(selectBean)
                } else {
                    ToastUtils.showAppToast("发送失败")
                }
            }
        }

        // 图片布局参数
        val size1 = DisplayUtils.dpToPx(this, 48.0f)
        // Square thumbnail with a margin of one eighth of its side. Example: if 48dp is 144px, the
        // end margin is 18px.
        imageLayoutParams = LinearLayout.LayoutParams(size1, size1)
        imageLayoutParams.marginEnd = size1 / 8

        // 清理旧图片
        binding.itemInfo.layoutMiddle.removeAllViews()

        // 绑定主评论信息
        comment?.let { mainBean ->
            updateThumbState(mainBean, false)
            // false keeps the first bind from showing toasts.
            updateCollectState(mainBean, false)

            val reply = mainBean
            ImageLoader.loadInto(reply.headPortrait, binding.itemInfo.avatarImg)
            binding.itemInfo.textOne.text = reply.userName
            binding.itemInfo.textTwo.text = reply.addTime
            binding.itemInfo.textThree.text = reply.contents

            // files can be null or empty; then no thumbnails are added.
            if (!reply.files.isNullOrEmpty()) {
                reply.files.forEach { url ->
                    val iv = ImageView(this)
                    iv.setBackgroundResource(R.drawable.ic_default_photo)
                    ImageLoader.loadInto(url, iv)
                    iv.setOnClickListener { onImageClick(url, it) }
                    binding.itemInfo.layoutMiddle.addView(iv, imageLayoutParams)
                }
            }

            binding.itemInfo.textFour.text = reply.thing.toString()
            binding.itemInfo.textFive.text = reply.collectionsCount.toString()
            if (reply.replyCount > 0) {
                binding.itemInfo.textSix.text = "回复(" + reply.replyCount + ")"
            } else {
                binding.itemInfo.textSix.text = "回复"
            }

            // Asks for page 1 of the replies to this entry. The adapter is made later in
            // setupAdapter, but the results land in commentList, which the adapter is built on.
            loadComments(reply.id)
        }

        setupAdapter()
        bindListeners()
    }

    /**
     * The intent must carry a DataDTO under "bean", because the cast is to a non-null type.
     */
    override fun loadParams() {
        binding = ActivityCommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        comment = intent.getSerializableExtra("bean") as DataDTO
        comment?.let { tqId = it.tQid }
        mode = intent.getIntExtra("key", 0)
    }

    /**
     * Resetting loadedPage to 0 lets loadComments pass its guard. The old items stay on screen
     * until the page 1 response clears the list.
     */
    fun reloadFirstPage() {
        pageIndex = 1
        loadedPage = 0
        comment?.let { loadComments(it.id) }
    }

    /**
     * Replaces the first reply with the same id and does nothing if there is none. The header
     * entry is never replaced here.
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

    /**
     * Updates only the header card. The caller must already have changed thing, because this just
     * reads it.
     */
    fun updateThumbState(bean: DataDTO, showToast: Boolean) {
        if (bean.thingMark == 1) {
            binding.itemInfo.iconLeft.setImageResource(R.mipmap.ic_thumb)
            if (showToast) ToastUtils.showAppToast("点赞成功")
        } else {
            binding.itemInfo.iconLeft.setImageResource(R.mipmap.ic_thumb_2)
        }
        binding.itemInfo.textFour.text = bean.thing.toString()
    }

    /**
     * Header-only, like updateThumbState. The count shown is whatever the caller left in
     * collectionsCount.
     */
    fun updateCollectState(bean: DataDTO, showToast: Boolean) {
        if (bean.collectionsMark == 1) {
            binding.itemInfo.iconRight.setImageResource(R.mipmap.ic_collect)
            if (showToast) ToastUtils.showAppToast("收藏成功")
        } else {
            binding.itemInfo.iconRight.setImageResource(R.mipmap.ic_collect_2)
            if (showToast) ToastUtils.showAppToast("取消收藏")
        }
        binding.itemInfo.textFive.text = bean.collectionsCount.toString()
    }

    /**
     * The count is the number of loaded replies, not a server total. An empty list shows bottomCon
     * and hides the end footer.
     */
    fun updateListHeader() {
        val total = commentList.size
        if (total > 0) {
            binding.labelText.text = "全部回复(" + total + ")"
            binding.bottomCon.visibility = View.GONE
            endView.visibility = View.VISIBLE
        } else {
            binding.labelText.text = "全部回复"
            binding.bottomCon.visibility = View.VISIBLE
            endView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The text to send is read from the bean's name field and bean.id becomes replyId. The reply
     * is refused only when both the text and the image list are empty.
     */
    fun sendReply(bean: SelectBean) {
        val content = bean.name
        if (TextUtils.isEmpty(content) && bean.iconList.size == 0) {
            ToastUtils.showAppToast("请输入内容")
            return
        }
        val reply = QuestionsSubmitDiscussJson()
        // The payload id is the question id, not the entry id. The entry or reply being answered
        // goes in replyId.
        reply.id = tqId
        reply.contents = content
        if (bean.iconList.size > 0) {
            reply.files = bean.iconList
        }
        reply.replyId = bean.id
        QuestionApi.getInstance().submitDiscuss(BaseApplication.gson.toJson(reply)) { submitJson, code ->
            onCommentSubmitted(bean, submitJson, code)
        }
    }

    /**
     * On success the replyCount of the answered item goes up by one: the header entry when the ids
     * match, otherwise the matching list item if it is loaded.
     */
    private fun onCommentSubmitted(bean: SelectBean, json: String?, code: Int) {
        if (code == 200) {
            val dm: AddDiscussGson = BaseApplication.gson.fromJson(json, AddDiscussGson::class.java)
            if (dm.code == "200") {
                // 更新回复计数
                comment?.let { c ->
                    if (c.id != bean.id) {
                        val target = commentList.firstOrNull { it.id == bean.id }
                        target?.let { it.replyCount++ }
                    } else {
                        c.replyCount++
                        if (c.replyCount > 0) {
                            binding.itemInfo.textSix.text = "回复(" + c.replyCount + ")"
                        } else {
                            binding.itemInfo.textSix.text = "回复"
                        }
                    }
                }
                // The server's new reply goes to the top whatever page is loaded, which also
                // raises the count shown by updateListHeader.
                commentList.add(0, dm.data)
                adapter?.notifyDataSetChanged()
                updateListHeader()
            }
        }
    }

    /**
     * Loads the next page once the scroll is within 20px of the bottom. Example: content 2000px
     * and viewport 800px give a distance of 1200, so loading starts at scrollY 1180. Repeated
     * events are dropped by the page guard.
     */
    private fun onScrollNearEnd(scrollY: Int) {
        // 滚动到底部附近时加载下一页
        if (comment != null && scrollY > 0 && commentList.size > 0) {
            // Assumes centreCon has one child holding all the content.
            val child = binding.centreCon.getChildAt(0)
            val contentHeight = child.height
            val viewHeight = binding.centreCon.height
            val distance = contentHeight - viewHeight
            if (scrollY >= distance - 20) {
                loadComments(comment!!.id)
            }
        }
    }

    /**
     * Must run after the panels and the note editor exist, because the listeners capture them.
     */
    fun bindListeners() {
        // 下拉刷新
        binding.onlyRefreshLayout.setOnRefreshListener { reloadFirstPage() }
        // 滚动加载
        binding.centreCon.setListen { scrollY -> onScrollNearEnd(scrollY) }

        // 返回按钮
        binding.header.backButton.setOnClickListener { onBackPressed() }

        // 点击评论卡片弹出回复面板
        binding.itemInfo.getRoot().setOnClickListener {
            // Opens the panel for the entry the same way a list click does, and marks the entry as
            // selectedComment for action 3.
            comment?.let { current: DataDTO ->
                selectedComment = current
                val selectBean = SelectBean()
                selectBean.des = current.contents
                selectBean.id = current.id
                if (!TextUtils.isEmpty(current.uid) && current.uid == PrefsUtil.getPrefString("uid")) {
                    selectBean.isFlag = true
                }
                selectBean.name = current.userName
                commentContent.showPanel(0, selectBean)
            }
        }

        // 跳转按钮（mode != 0 时显示）
        binding.itemInfo.subtitleText.setOnClickListener { ActivityNavigator.openSimpleTest(this, tqId) }

        // 点赞按钮
        binding.itemInfo.layoutTop.setOnClickListener {
            // The header like is updated at once, with the count moved by ±1. The server is told
            // only through the delayed message.
            comment?.let { current ->
                if (current.thingMark == 1) {
                    current.thingMark = 0
                    current.thing = current.thing - 1
                } else {
                    current.thingMark = 1
                    current.thing = current.thing + 1
                }
                updateThumbState(current, true)
                // Debounce: each tap cancels the pending what=1 message for this comment only,
                // so only its last toggle within 1.5 s is sent.
                handler.removeMessages(1, current)
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = current
                // Delay of 1.5 s before onHandleMessage decides whether to call the server.
                handler.sendMessageDelayed(msg, 1500L)
            }
        }

        // 收藏按钮
        binding.itemInfo.layoutBottom.setOnClickListener {
            comment?.let { current ->
                if (current.collectionsMark == 1) {
                    current.collectionsMark = 0
                    current.collectionsCount = current.collectionsCount - 1
                } else {
                    current.collectionsMark = 1
                    current.collectionsCount = current.collectionsCount + 1
                }
                updateCollectState(current, true)
                // removeMessages compares obj by reference, so a pending collection for another
                // comment is kept.
                handler.removeMessages(2, current)
                val msg = Message.obtain()
                msg.what = 2
                msg.obj = current
                handler.sendMessageDelayed(msg, 1500L)
            }
        }

        // 写笔记
        binding.itemInfo.layoutEnd.setOnClickListener {
            // Opens the note editor on the header entry's text and images.
            comment?.let { current ->
                noteContent.openNoteWithImages(tqId, 0, current.contents, current.files)
            }
        }

        // 回复按钮
        binding.itemInfo.textSix.setOnClickListener {
            // textSix, blxx and summary all open the panel in mode 2 for the header entry's id and
            // author.
            comment?.let { current ->
                val reply = SelectBean(current.id)
                reply.name = current.userName
                commentContent.showPanel(2, reply)
            }
        }
        binding.blxx.setOnClickListener {
            comment?.let { current ->
                val reply = SelectBean(current.id)
                reply.name = current.userName
                commentContent.showPanel(2, reply)
            }
        }

        // 同样弹出回复面板
        binding.summary.setOnClickListener {
            comment?.let { current ->
                val reply = SelectBean(current.id)
                reply.name = current.userName
                commentContent.showPanel(2, reply)
            }
        }
    }

    /**
     * Removes the first reply with this id, then lowers the reply count of its parent. When
     * quoteId is non-zero and is not the entry, the parent is that quoted reply if loaded;
     * otherwise it is the entry.
     */
    fun removeReply(replyId: Int) {
        var index = -1
        for (i in commentList.indices) {
            if (commentList[i].id == replyId) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val removed = commentList[index]
            comment?.let { c ->
                if (removed.quoteId != 0 && removed.quoteId != c.id) {
                    // 删除的是对某条回复的回复
                    val target = commentList.firstOrNull { it.id == removed.quoteId }
                    target?.let { it.replyCount-- }
                } else {
                    c.replyCount--
                    if (c.replyCount > 0) {
                        binding.itemInfo.textSix.text = "回复(" + c.replyCount + ")"
                    } else {
                        binding.itemInfo.textSix.text = "回复"
                    }
                }
            }
            commentList.removeAt(index)
            adapter?.notifyDataSetChanged()
            updateListHeader()
        }
        // Runs even when no id matched. Example: deleting from 5 loaded replies leaves 4, so page
        // 1 is reloaded to fill the list.
        if (commentList.size < 5) {
            reloadFirstPage()
        }
    }

    private fun onImageClick(url: String, view: View) {
        ActivityNavigator.openImage(this, url)
    }

    /**
     * 加载子回复列表
     * 拼接规则：题目 ID + "?discussType=1&index=pageIndex"，可选 "&replyId=commentId"
     */
    fun loadComments(commentId: Int) {
        // Stops repeat requests for a page that is in flight or already known to be empty.
        if (loadedPage == pageIndex) return
        loadedPage = pageIndex
        // Example: tqId 37, page 2 and commentId 9 give "37?discussType=1&index=2&replyId=9". A
        // commentId of 0 or less leaves out replyId.
        var url = tqId.toString() + "?discussType=1&index=" + loadedPage
        if (commentId > 0) url = "$url&replyId=$commentId"

        QuestionApi.getInstance().getDiscussList(url) { json, code -> onCommentsLoaded(json, code) }
    }

    /**
     * The list is cleared whenever this is page 1, before the result is checked, so a failed first
     * page leaves it empty.
     */
    private fun onCommentsLoaded(json: String?, code: Int) {
        if (loadedPage == 1) commentList.clear()
        binding.onlyRefreshLayout.isRefreshing = false

        if (code == 200) {
            val bean: DiscussListGsonBean = BaseApplication.gson.fromJson(json, DiscussListGsonBean::class.java)
            if (bean.code == "200") {
                val list = bean.data
                if (!list.isNullOrEmpty()) {
                    // Advances only for a non-empty page. An empty data list leaves the counters
                    // equal and stops paging.
                    pageIndex++
                    list.forEach {
                        // Starts the confirmed baselines from the server values, which
                        // onHandleMessage later compares against.
                        it.originCollectionsMark = it.collectionsMark
                        it.originThingMark = it.thingMark
                        commentList.add(it)
                    }
                }
            } else if (bean.code == "404") {
                // A 404 body code marks the end. The footer is added only if none exists yet and
                // some replies are loaded.
                if (binding.blxxListview.footerViewsCount == 0 && commentList.size > 0) {
                    binding.blxxListview.addFooterView(endView)
                }
            }
        } else {
            // Lets the same page be asked for again. Example: pageIndex 3 and loadedPage 3 become
            // 3 and 2, so the next scroll asks for page 3 again.
            loadedPage = pageIndex - 1
            ToastUtils.showAppToast("获取评论失败")
        }
        adapter?.notifyDataSetChanged()
        updateListHeader()
    }

    fun setupAdapter() {
        adapter =
            object : ListBaseAdapter<DataDTO>(commentList, R.layout.item_comment_detail) {
                override fun bindView(holder: ViewHolder, item: DataDTO) {

                    holder.setImageUrl(R.id.headPortrait, item.headPortrait)
                    holder.setText2(R.id.userName, item.userName)
                    holder.setText2(R.id.time, item.addTime)
                    holder.setText2(R.id.content, item.contents)

                    // 点赞/收藏图标
                    if (item.thingMark != 0) {
                        holder.setImageRes(R.id.thumb, R.mipmap.ic_thumb)
                    } else {
                        holder.setImageRes(R.id.thumb, R.mipmap.ic_thumb_2)
                    }
                    if (item.collectionsMark != 0) {
                        holder.setImageRes(R.id.collect, R.mipmap.ic_collect)
                    } else {
                        holder.setImageRes(R.id.collect, R.mipmap.ic_collect_2)
                    }

                    holder.setText2(R.id.dz, item.thing.toString())
                    holder.setText2(R.id.sc, item.collectionsCount.toString())

                    if (item.replyCount > 0) {
                        holder.setText2(R.id.hf, "回复(" + item.replyCount + ")")
                    } else {
                        holder.setText2(R.id.hf, "回复")
                    }

                    // 最后一项隐藏分割线
                    if (holder.getPosition() == commentList.size - 1) {
                        holder.setVisible(R.id.sl_d, View.INVISIBLE)
                    } else {
                        holder.setVisible(R.id.sl_d, View.VISIBLE)
                    }

                    // 图片容器
                    val photoLayout = holder.findView<LinearLayout>(R.id.photoLayout)
                    photoLayout.removeAllViews()
                    // Row views are reused, so the container is cleared before thumbnails are
                    // added. It is hidden when there are no files.
                    if (item.files != null && item.files.size > 0) {
                        photoLayout.visibility = View.VISIBLE
                        for (i in item.files.indices) {
                            val iv = ImageView(this@CommentDetailActivity)
                            iv.setBackgroundResource(R.drawable.ic_default_photo)
                            val url = item.files[i]
                            ImageLoader.loadInto(url, iv)
                            iv.setOnClickListener { ActivityNavigator.openImage(this@CommentDetailActivity, url) }
                            photoLayout.addView(iv, imageLayoutParams)
                        }
                    } else {
                        photoLayout.visibility = View.GONE
                    }

                    // 回复引用
                    if (!TextUtils.isEmpty(item.quoteContent) && comment != null && comment!!.id != item.quoteId) {
                        // The quote is shown only when the quoted item is not the header entry
                        // itself.
                        holder.setVisible(R.id.reply, View.VISIBLE)
                        val replyText = "@" + item.quoteUserName + "："
                        // Colors every match of the "@name：" prefix in themeColor.
                        val displayText = SpanUtil.colorAllMatches(
                            replyText + item.quoteContent,
                            themeColor,
                            replyText
                        )
                        holder.setText2(R.id.reply, displayText)
                    } else {
                        holder.setVisible(R.id.reply, View.GONE)
                    }

                    // 隐藏右侧铅笔图标
                    holder.setVisible(R.id.rightPencil, View.GONE)

                    // 点赞点击
                    holder.setOnClick(R.id.left) {
                        // The object to change is looked up in commentList at click time through
                        // the holder's position.
                        val current = commentList[holder.getPosition()]
                        current.thingMark = if (item.thingMark == 1) 0 else 1
                        if (current.thingMark == 1) {
                            current.thing = current.thing + 1
                            ToastUtils.showAppToast("点赞成功")
                        } else {
                            current.thing = current.thing - 1
                        }
                        // This is the adapter's own notifyDataSetChanged, so the row redraws with
                        // the new flag and count.
                        notifyDataSetChanged()
                        // This shares what=1 with the header button. Only the pending thumb for
                        // this same comment is replaced here.
                        handler.removeMessages(1, current)
                        val msg = Message.obtain()
                        msg.what = 1
                        msg.obj = current
                        handler.sendMessageDelayed(msg, 1500L)
                    }
                    // 收藏点击
                    holder.setOnClick(R.id.center) {
                        // Same debounce as the like button, but on what 2 and the collection flag.
                        val current = commentList[holder.getPosition()]
                        current.collectionsMark = if (item.collectionsMark == 1) 0 else 1
                        if (current.collectionsMark == 1) {
                            current.collectionsCount = current.collectionsCount + 1
                            ToastUtils.showAppToast("收藏成功")
                        } else {
                            current.collectionsCount = current.collectionsCount - 1
                            ToastUtils.showAppToast("取消收藏成功")
                        }
                        notifyDataSetChanged()
                        handler.removeMessages(2, current)
                        val msg = Message.obtain()
                        msg.what = 2
                        msg.obj = current
                        handler.sendMessageDelayed(msg, 1500L)
                    }
                    // 写笔记点击
                    holder.setOnClick(R.id.right) {
                        // Opens a note on this row's text and images.
                        noteContent.openNoteWithImages(tqId, 0, item.contents, item.files)
                    }
                    // 回复点击
                    holder.setOnClick(R.id.hf) {
                        // Opens the reply panel in mode 2 for this row's id and author.
                        val reply = SelectBean(item.id)
                        reply.name = item.userName
                        commentContent.showPanel(2, reply)
                    }
                }
            }

        // The item click listener goes on the list itself, while row buttons use
        // holder.setOnClick.
        binding.blxxListview.adapter = adapter
        binding.blxxListview.setOnItemClickListener { arg0, arg1, arg2, arg3 ->
            onListItemClick(arg0, arg1, arg2, arg3)
        }

        updateListHeader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 222 is handled. The result code is not checked, and a returned bean
        // replaces the list item with the same id.
        if (requestCode == 222) {
            if (data?.getSerializableExtra("bean") != null) {
                val bean = data.getSerializableExtra("bean") as DataDTO
                replaceComment(bean)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The entry, with any changed flags and counts, is set as result 8 on every back press, even
     * one that only closes a panel.
     */
    override fun onBackPressed() {
        comment?.let { current ->
            val intent = Intent()
            intent.putExtra("bean", current)
            setResult(8, intent)
        }
        // The note editor closes first, then the reply panel; the activity finishes only when
        // neither is open.
        if (noteContent.isEditorShown) {
            noteContent.hideEditor()
        } else if (commentContent.isPanelShowing) {
            commentContent.hidePanel()
        } else {
            super.onBackPressed()
        }
    }
}
