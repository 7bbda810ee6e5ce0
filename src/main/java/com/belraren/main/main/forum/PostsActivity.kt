/*
 * Shows one answer of a forum thread: it loads the answer and its optional official reply, pages
 * in the other replies, and lets the user collect, share, praise and post a reply with up to 9
 * pictures. loadParams inflates the binding and reads the id, initView builds the helpers and the
 * adapter and starts the first loads, and initExtra routes every click to onClick. Server results
 * are parsed with the app's Gson; HTML bodies are rendered by HtmlRenderer and handed to the
 * handler as numbered messages. Shared state includes items, which backs the list; selectedPos,
 * which picks the reply a praise acts on; loadingView, whose visibility blocks clicks while a
 * reply is sent; and forum, which is returned to the caller after each change.
 */
package com.belraren.main.main.forum

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import app.adapter.ListBaseAdapter
import app.api.ServiceApi
import app.html.HtmlRenderer
import app.share.ImageLoader
import app.share.ShareDialog
import app.shell.BaseActivity
import app.ui.binding.PlayerPageBinding
import app.util.ImagePicker
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.TextFormatUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.ForumBean
import com.belraren.bean.SubmitPicBean
import com.belraren.bean.gsonbean.AnswerDetailsGsonBean
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.PicUploadGsonBean
import com.belraren.bean.gsonbean.ReplyGsonBean
import com.belraren.bean.gsonbean.SubmitDiscussGsonBean
import com.belraren.bean.json.SubmitDiscussJson
import com.yanzhenjie.album.AlbumFile
import forum.reply.PostReplyView

/**
 * Most helper fields are nullable and are only assigned in initView, so the methods below use !!
 * and depend on initView having run before them.
 */
class PostsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Seeded from the server in initNet and moved by one on each successful iCollect; it is copied
     * into forum.starNum before returning the result.
     */
    private var starNum: Int = 0                        // 收藏数
    /**
     * Seeded in initNet and raised by one in onReplyAdded; commentText and forum.count are rebuilt
     * from it.
     */
    private var replyCount: Int = 0                     // 回复数量
    private var isStar: Boolean = false                 // 是否已收藏(true已收藏，false未收藏)
    /**
     * Set to the adapter position when a row's shadow_view is tapped, or to -1 when the official
     * reply container is tapped; onPraiseClick branches on it.
     */
    private var selectedPos: Int = 0                    //选择的回复的位置（-1代表的是 楼主）
    private var showAnim: Animation? = null             // 显示评论框的动画
    private var hideAnim: Animation? = null             // 隐藏评论框的动画
    /**
     * Created in loadParams as ForumBean(-1, -1, "") and then filled field by field as the page
     * changes it; returnResult sends it back to the caller.
     */
    private var forum: ForumBean? = null

    /**
     * Builds the helpers, the list and the listeners, then starts both network loads; the steps
     * depend on this order.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        api = ServiceApi.getInstance()
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding.panel.emptyImage.setImageResource(R.mipmap.ico_delete)
        picList = ArrayList<SubmitPicBean>()
        // The PostReplyView must exist before setAdapter, because bindView reads its praised and
        // unpraised icons for every row.
        praiseDailog = PostReplyView(this)
        pickUtil = ImagePicker()
        shareDialog = ShareDialog(this)
        htmlUtil = HtmlRenderer(this)

        // LinkMovementMethod passes taps on clickable spans in the main content; the official
        // reply text handles span taps itself through onTouchSpan instead.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.officialContentText.setOnTouchListener { v, event ->
            onTouchSpan(v, event)
        }

        binding.durationText.text = "问答详细"
        binding.playerBar.titleLayout.titleText.text = "回答"
        binding.iconImage.visibility = View.VISIBLE
        // isStar is still false here, so this shows the unselected icon; initNet sets the real
        // state once the details arrive.
        if (isStar) {
            binding.iconImage.setImageResource(R.mipmap.ico_collect_selected)
        } else {
            binding.iconImage.setImageResource(R.mipmap.ico_collect_select)
        }

        allPic = ArrayList<AlbumFile>()
        showAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_in)
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
        // setAdapter creates items, which getReplyData appends to, so it has to run before the
        // first page request.
        setAdapter()
        initNet()
        // Loads page 1 of the replies; page advances only after a non-empty page comes back.
        getReplyData(0)
        // 滑到底部时加载下一页回复
        binding.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The content is scrolled to its end when the child's height minus the viewport
                // height equals scrollY; for example, a 2400 px child in a 1600 px view is at the
                // bottom at scrollY 800. This is checked only on ACTION_UP, so each lift at the
                // bottom requests the next page unless a request is still pending.
                if (binding.scrollView.getChildAt(0).height - binding.scrollView.height == binding.scrollView.scrollY) {
                    getReplyData(0)
                }
            }
            // Returning false leaves the event to the ScrollView, so normal scrolling still works.
            false
        }
    }

    /**
     * 设置adapter
     **/
    fun setAdapter() {
        items = ArrayList()
        // Each row shows one reply from items; the content text is filled only after its HTML has
        // been rendered into charS.
        adapter = object : ListBaseAdapter<ReplyGsonBean.DataBean>(items, R.layout.item_posts) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, `object`: ReplyGsonBean.DataBean) {
                holder.setText2(R.id.name_text, `object`.nickname)
                holder.setImageUrl(R.id.avatar, `object`.headPortrait)
                holder.setText2(R.id.time_text, `object`.time)
                holder.setText2(R.id.comment_text, `object`.replyCount.toString())
                holder.setText2(R.id.praise_text, `object`.thing.toString())
                // charS stays null until renderHtml calls back, so a row bound before that leaves
                // content_text as it was.
                if (`object`.charS != null) {
                    holder.setText2(R.id.content_text, TextFormatUtil.trimSequence(`object`.charS))
                    holder.setTextTouchListener(R.id.content_text)
                }
                if (`object`.isPraise) {
                    holder.setCompoundDrawable(R.id.praise_text, praiseDailog!!.praisedIcon)
                } else {
                    holder.setCompoundDrawable(R.id.praise_text, praiseDailog!!.unpraisedIcon)
                }
                // Tapping a row opens the reply panel for that reply and remembers its position,
                // so praiseText in the panel later acts on the same item.
                holder.setOnClick(R.id.shadow_view) {
                    LogUtil.logInfo("显示")
                    praiseDailog!!.showPost(`object`, false)
                    selectedPos = holder.getPosition()
                    binding.titleBar.inputEdit.setText("")
                    binding.titleBar.root.startAnimation(showAnim)
                    binding.titleBar.root.visibility = View.VISIBLE
                }
                // The block passed to signIn flips the praise flag and moves the count by one; for
                // example, 5 unpraised becomes 6 praised, and tapping again brings it back to 5.
                holder.setOnClick(R.id.praise_text) {
                    praiseDailog!!.signIn(`object`.id) {
                        var isPraise: Boolean = !`object`.isPraise
                        var count: Int = `object`.thing
                        `object`.isPraise = isPraise
                        if (isPraise) {
                            `object`.thing = ++count
                        } else {
                            `object`.thing = --count
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.replyList.adapter = adapter
    }

    /**
     * Runs from handler message 3 after a posted reply has been appended, so the count shown and
     * the count returned to the caller stay equal.
     */
    fun onReplyAdded() {
        replyCount++
        binding.commentText.text = "${replyCount}个回答"
        binding.commentText.gravity = Gravity.CENTER_VERTICAL
        adapter!!.notifyDataSetChanged()
        forum!!.count = replyCount
        returnResult()
    }

//     *********************************数据加载***********************************

    fun initNet() {
        // Only an HTTP 200 is parsed; after that, the JSON code decides between filling the page
        // (200), showing the empty panel (404), or toasting the server message.
        api!!.getAnswerDetails(postId, PrefsUtil.getPrefString("sign")) { s, code ->
            if (code == 200) {
                val gsonBean = BaseApplication.getGson().fromJson(s, AnswerDetailsGsonBean::class.java)
                if (gsonBean.code == "200") {
                    if (shareDialog != null) {
                        shareDialog!!.setShareName(gsonBean.getData().getShareTitle())
                        shareDialog!!.setShareSource(gsonBean.getData().getShareDescription())
                        shareDialog!!.setShareUrl(gsonBean.getData().getShareLink())
                        shareDialog!!.loadImageUrl(gsonBean.getData().getShareThumbnail())
                    }
                    // The empty panel is hidden because details came back; it is only shown again
                    // on a 404.
                    binding.panel.root.visibility = View.INVISIBLE
                    binding.titleText.text = gsonBean.getData().getTitle()
                    ImageLoader.loadInto(gsonBean.getData().getHeadPortrait(), binding.badge)
                    binding.timeText.text = gsonBean.getData().getNickname()
                    // answerId is the id sent in every SubmitDiscussJson; until this runs it stays
                    // 0.
                    answerId = gsonBean.getData().getId()
                    LogUtil.logInfo("内容:" + gsonBean.getData().getContent())
                    // The rendered body is not set directly; it is posted as message 1, and the
                    // handler trims it and sets contentText.
                    htmlUtil!!.renderHtml(gsonBean.getData().getContent()) { charSequence ->
                        val message = Message.obtain()
                        message.what = 1
                        message.obj = charSequence
                        handler.sendMessage(message)
                    }
                    this.isStar = gsonBean.getData().isIsCollect()
                    if (this.isStar) {
                        binding.iconImage.setImageResource(R.mipmap.ico_collect_selected)
                    } else {
                        binding.iconImage.setImageResource(R.mipmap.ico_collect_select)
                    }
                    binding.nameText.text = gsonBean.getData().getTime()
                    // These server counts are the base that iCollect and onReplyAdded later change
                    // by one.
                    starNum = gsonBean.getData().getCollectCount()
                    replyCount = gsonBean.getData().getReplyCount()
                    if (replyCount > 0) {
                        binding.commentText.text = "${replyCount}个回答"
                        binding.commentText.gravity = Gravity.CENTER_VERTICAL
                    } else {
                        binding.commentText.gravity = Gravity.CENTER
                        binding.commentText.text = "暂无回答"
                    }
                    // Without an official reply the container is removed with GONE; with one it is
                    // shown and filled, and officialReply becomes the target for praise when
                    // selectedPos is -1.
                    if (gsonBean.getData().getOfficialReply() != null) {
                        officialReply = gsonBean.getData().getOfficialReply()
                        binding.listContainer.visibility = View.VISIBLE
                        ImageLoader.loadInto(gsonBean.getData().getOfficialReply().getHeadPortrait(), binding.avatar)
                        binding.replyText.text = gsonBean.getData().getOfficialReply().getNickname()
                        // charS is stored on officialReply as well, so showPost receives the
                        // rendered text; message 5 puts it in officialContentText.
                        htmlUtil!!.renderHtml(gsonBean.getData().getOfficialReply().getContent()) { charSequence ->
                            officialReply?.charS = charSequence
                            val message = Message.obtain()
                            message.what = 5
                            message.obj = charSequence
                            handler.sendMessage(message)
                        }
                        binding.progressBar.text = gsonBean.getData().getOfficialReply().getTime()
                        binding.hintText.text = gsonBean.getData().getOfficialReply().getReplyCount().toString()
                        // setCompoundDrawables only draws the icon if it has bounds; these icons
                        // come from PostReplyView as they are.
                        if (officialReply!!.isPraise) {
                            binding.countText.setCompoundDrawables(praiseDailog!!.praisedIcon, null, null, null)
                        } else {
                            binding.countText.setCompoundDrawables(praiseDailog!!.unpraisedIcon, null, null, null)
                        }
                        binding.countText.setText(gsonBean.getData().getOfficialReply().getThing().toString());
                    } else {
                        binding.listContainer.visibility = View.GONE
                    }
                } else if (gsonBean.code == "404") {
                    // Shows the panel whose image initView set to ico_delete.
                    binding.panel.root.visibility = View.VISIBLE
                } else {
                    ToastUtils.showAppToast(gsonBean.message)
                }
            }
        }
    }

    /**
     * Stays false while a page's items are being added, so render callbacks fired during the loop
     * do not post message 2; it is set to true afterwards so later callbacks refresh the list.
     */
    private var canLoadMore = false
    /**
     * Next page to request; it starts at 1 and grows by one after each non-empty page.
     */
    private var page = 1
    /**
     * Blocks a second request while one is in flight, so repeated scroll-ups at the bottom cannot
     * fetch the same page twice.
     */
    private var isLoadingReplies = false
    /**
     * Replies this page added itself after posting them; getReplyData skips any incoming item with
     * one of these ids.
     */
    private val postedReplies = ArrayList<ReplyGsonBean.DataBean>()
    /**
     * Fetches the next page of replies, appends new items, and asks HtmlRenderer to render each
     * item's content into charS; downLatern is passed through unchanged, and both calls here pass
     * 0.
     */
    fun getReplyData(downLatern: Int) {
        if (isLoadingReplies) {
            return
        }
        isLoadingReplies = true
        api!!.getAnswerReplyList(postId, downLatern, page, PrefsUtil.getPrefString("sign")) { s, code ->
            isLoadingReplies = false
            if (code == 200) {
                val bean = BaseApplication.getGson().fromJson(s, ReplyGsonBean::class.java)
                if (bean.code == "200") {
                    // An empty page leaves page unchanged; the end-of-list toast appears only past
                    // the first page, so a thread with no replies shows no toast.
                    if (bean.getData().size == 0) {
                        if (page != 1) {
                            ToastUtils.showAppToast("到底了")
                        }
                    } else {
                        canLoadMore = false
                        for (item in bean.getData()) {
                            LogUtil.logInfo("回复item:${BaseApplication.getGson().toJson(item)}")
                            // postedReplies holds the replies this page appended itself in sendReply,
                            // so the same id arriving in a later page is not added a second time.
                            if (postedReplies.none { it.id == item.id }) {
                                items!!.add(item)
                            }
                            // Every item is rendered, including one skipped as a duplicate, though
                            // only items in the list are shown.
                            htmlUtil!!.renderHtml(item.content) { charS ->
                                item.charS = charS
                                if (canLoadMore) {
                                    handler.sendEmptyMessage(2)
                                }
                            }
                        }
                        // Rows are redrawn once here for the whole page; replies whose render has
                        // not yet called back show their text after message 2.
                        adapter!!.notifyDataSetChanged()
                        canLoadMore = true
                        page++
                    }
                }
            }
        }
    }

    /**
     * 点赞、取消点赞
     **/
    private fun onPraiseClick() {
        // selectedPos -1 means the official reply; any other value indexes items, so it must still
        // be a valid position in the list.
        if (selectedPos != -1) {
            praiseDailog!!.signIn(items!![selectedPos].id) {
                var isPraise: Boolean = !items!![selectedPos].isPraise
                var count: Int = items!![selectedPos].thing
                items!![selectedPos].isPraise = isPraise
                if (isPraise) {
                    items!![selectedPos].thing = ++count
                } else {
                    items!![selectedPos].thing = --count
                }
                // The panel's count and icon are updated along with the list row, so the open
                // panel matches the row.
                binding.titleBar.praiseText.text = count.toString()
                val drawable: Drawable? = if (isPraise) {
                    praiseDailog!!.praisedIcon
                } else {
                    praiseDailog!!.unpraisedIcon
                }
                binding.titleBar.praiseText.setCompoundDrawables(drawable, null, null, null)
                adapter!!.notifyDataSetChanged()
            }
        } else {
            praiseDailog!!.signIn(officialReply!!.id) {
                var isPraise: Boolean = !officialReply!!.isPraise
                var count: Int = officialReply!!.thing
                officialReply!!.isPraise = isPraise
                if (isPraise) {
                    officialReply!!.thing = ++count
                } else {
                    officialReply!!.thing = --count
                }
                binding.titleBar.praiseText.text = count.toString()
                val drawable: Drawable? = if (isPraise) {
                    praiseDailog!!.praisedIcon
                } else {
                    praiseDailog!!.unpraisedIcon
                }
                binding.titleBar.praiseText.setCompoundDrawables(drawable, null, null, null)
                // The official reply is also shown outside the panel, so countText is refreshed
                // too.
                binding.countText.setCompoundDrawables(if (officialReply!!.isPraise) {
                    praiseDailog!!.praisedIcon
                } else {
                    praiseDailog!!.unpraisedIcon
                }, null, null, null)
                binding.countText.text = officialReply!!.thing.toString()
            }
        }
    }

//     *********************************数据加载*****************************************
//     *********************************评论点击效果*****************************************

    override fun onBackPressed() {
        // Back closes one layer at a time: first the loading cover, then the reply panel, then the
        // compose bar, and only then leaves the activity.
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.loadingView.visibility = View.INVISIBLE
        } else {
            if (binding.titleBar.root.visibility == View.VISIBLE) {
                binding.titleBar.root.startAnimation(hideAnim)
                binding.titleBar.root.visibility = View.INVISIBLE
            } else {
                if (binding.playerBar.root.visibility == View.VISIBLE) {
                    binding.playerBar.root.startAnimation(hideAnim)
                    binding.playerBar.root.visibility = View.INVISIBLE
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onClick(view: View) {
        // While loadingView is visible, a reply is being sent, so every tap only shows a wait
        // toast.
        if (binding.loadingView.visibility != View.VISIBLE) {
            when (view) {
                binding.actionButton -> {
                    binding.playerBar.root.startAnimation(showAnim)
                    binding.playerBar.root.visibility = View.VISIBLE
                }
                binding.titleBar.closeButton -> {
                    binding.titleBar.root.startAnimation(hideAnim)
                    binding.titleBar.root.visibility = View.INVISIBLE
                }
                binding.playerBar.imageButton -> {
                    // Picked images go into picList, capped at 9; for example, with 7 held and 4
                    // picked, two are added and the toast shows on the third.
                    pickUtil!!.pickImages(this, allPic, binding.playerBar.inputEdit) { list, _ ->
                        for (i in 0..(list.size - 1)) {
                            if (picList!!.size >= 9) {
                                Toast.makeText(this, "最多只能回复9张图片", Toast.LENGTH_SHORT).show()
                                break
                            }
                            picList!!.add(list[i])
                        }
                    }
                }
                binding.coverImage -> onBackPressed()
                binding.playerBar.titleLayout.closeButton -> {
                    binding.playerBar.root.startAnimation(hideAnim)
                    binding.playerBar.root.visibility = View.INVISIBLE
                }
                binding.thumbImage -> {
                    shareDialog!!.showBottomMenu()
                }
                binding.iconImage -> iCollect()
                binding.listContainer -> {
                    praiseDailog!!.showPost(officialReply, true)
                    // -1 tells onPraiseClick to act on officialReply instead of an item in the
                    // list.
                    selectedPos = -1
                    binding.titleBar.inputEdit.setText("")
                    binding.titleBar.root.startAnimation(showAnim)
                    binding.titleBar.root.visibility = View.VISIBLE
                }
                binding.countText -> {
                    // Same flip as a row's praise button, but applied to officialReply and to
                    // countText.
                    praiseDailog!!.signIn(officialReply!!.id) {
                        var isPraise: Boolean = !officialReply!!.isPraise
                        var count: Int = officialReply!!.thing
                        officialReply!!.isPraise = isPraise
                        if (isPraise) {
                            officialReply!!.thing = ++count
                        } else {
                            officialReply!!.thing = --count
                        }
                        isPraise = officialReply!!.isPraise
                        binding.countText.setCompoundDrawables(if (isPraise) {
                            praiseDailog!!.praisedIcon
                        } else {
                            praiseDailog!!.unpraisedIcon
                        }, null, null, null)
                        binding.countText.text = officialReply!!.thing.toString()
                    }
                }
                binding.titleBar.submitButton -> praiseDailog!!.submitReply()
                // The keyboard is hidden first; an empty input sends nothing and leaves the button
                // and loading state untouched.
                binding.playerBar.sendButton -> {
                    imm!!.hideSoftInputFromWindow(view.windowToken, 0);
                    if (!TextUtils.isEmpty(binding.playerBar.inputEdit.text)) {
                        submitReply()
                    }
                }
                binding.titleBar.praiseText -> onPraiseClick()
            }
        } else ToastUtils.showAppToast("正在提交数据，请稍候");

    }

    /**
     * 点击和被点击spanLabel
     */

    private fun onTouchSpan(v: View, event: MotionEvent): Boolean {
        // Finds the clickable span under a touch on a TextView that has no LinkMovementMethod and
        // clicks it.
        val action: Int = event.action
        val tv: TextView = v as TextView
        val buffer: Spannable = Spannable.Factory.getInstance().newSpannable(tv.text)
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x: Int = event.x.toInt()
            var y: Int = event.y.toInt()
            // Converts the touch to text coordinates by removing padding and adding scroll; for
            // example, x 120 with 20 px left padding and no scroll becomes 100.
            x -= tv.totalPaddingLeft;
            y -= tv.totalPaddingTop;
            x += tv.scrollX;
            y += tv.scrollY;
            val layout: Layout = tv.layout;
            val line: Int = layout.getLineForVertical(y);
            val off = layout.getOffsetForHorizontal(line, x.toFloat());
            // A zero-width range at the character offset returns the spans covering that
            // character.
            val link: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java);
            if (link.size != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(tv);
                }
                // Returning true on DOWN as well as UP keeps the gesture, so the UP reaches this
                // view; the click fires only on UP.
                return true;
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        shareDialog?.recycleBitmaps()
    }

    //     *********************************评论*****************************************
    private val handler: Handler = Handler(Handler.Callback { msg ->
        handleMessage(msg)
        // Returning false lets the message go on to Handler.handleMessage, which is not
        // overridden, so nothing more happens.
        false
    })

    /**
     * Applies work that network and render callbacks post as message codes: 1 main content, 2 list
     * refresh, 3 reply posted, 4 scroll to end, 5 official reply content.
     */
    fun handleMessage(message: Message) {
        when (message.what) {
            /** 设置主要文字内容**/
            1 -> {
                binding.contentText.text = TextFormatUtil.trimSequence(message.obj as CharSequence)
            }
            /** 刷新数据**/
            2 -> {
                binding.commentText.gravity = Gravity.CENTER_VERTICAL
                binding.commentText.text = "${replyCount}个回答"
                adapter!!.notifyDataSetChanged()
            }
            /** 回复成功后刷新数据**/
            3 -> {
                LogUtil.logInfo("这边执行吗")
                // onReplyAdded already calls notifyDataSetChanged, so this second call redraws the
                // same data.
                onReplyAdded()
                adapter!!.notifyDataSetChanged()
                binding.playerBar.inputEdit.setText("")
                // The scroll to the end is delayed 500 ms, so it runs after the new row has had
                // time to lay out.
                handler.sendEmptyMessageDelayed(4, 500)
                // sendReply's callback has already hidden loadingView, so onClick's guard lets
                // this call through and the compose bar closes.
                binding.playerBar.titleLayout.closeButton.callOnClick()
            }
            /** 滚动到底部**/
            4 -> {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
            /**
             * 设置官方回复的文字内容
             */
            5 -> {
                binding.officialContentText.text = TextFormatUtil.trimSequence(message.obj as CharSequence)
            }
        }
    }

    /**
     * 图片上传完成后提交回复
     **/
    private fun onPicUploadCallback(s: String, code: Int) {
        // If the upload fails or returns a non-200 code, json stays empty and the send state is
        // reset instead of posting.
        var json: String = ""
        if (code == 200) {
            val gsonBean = BaseApplication.getGson().fromJson(s, PicUploadGsonBean::class.java)
            if (gsonBean.code == "200") {
                // contents is built from the HTML form of the input, with uploaded picture entries
                // inserted wherever the text "null" splits that HTML.
                var cont: String = Html.toHtml(binding.playerBar.inputEdit.getText())
                LogUtil.logInfo(cont+"这么少")
                // Trailing empty pieces are dropped; leading and middle ones are kept, so the
                // pieces line up with the gaps.
                var split = cont.split(Regex("null")).dropLastWhile { it.isEmpty() }.toTypedArray()
                var result: String = split[0]
                for (i in 0..(gsonBean.getData().size - 1)) {
                    // Pieces are joined with the upload entries between them; for example, pieces
                    // a, b, c and entries x, y give a x b y c.
                    result = result + gsonBean.getData()[i].toString() + split[i + 1]
                }
                LogUtil.logInfo(cont+"还可以"+result)
                var reply = SubmitDiscussJson()
                reply.answerId = answerId
                reply.replyId = 0
                // contents is cut to 1000 characters and the plain copy to 500, both before
                // sending.
                reply.contents = if (result.length > 1000) result.substring(0, 1000) else result
                if (replyText!!.length > 500) {
                    replyText = replyText!!.substring(0, 500)
                }
                reply.text = replyText
                json = BaseApplication.getGson().toJson(reply)
            }
        }
        if (!TextUtils.isEmpty(json)) {
            sendReply(json)
        } else {
            binding.loadingView.visibility = View.INVISIBLE
            binding.playerBar.sendButton.isEnabled = true
        }
    }

    /**
     * 提交回复
     **/
    fun submitReply() {
        // Disabling send and showing loadingView blocks other taps until sendReply or the upload
        // callback resets them.
        binding.playerBar.sendButton.isEnabled = false
        binding.loadingView.visibility = View.VISIBLE
        if (picList!!.size > 0) {
            replyText = binding.playerBar.inputEdit.text.toString()
            var i = 0
            // Picks whose name is no longer in the text are removed; i-- undoes the i++ so the
            // next element is not skipped. For example, with a, b, c and only a and c in the text,
            // b is removed and c is checked next.
            while (i < picList!!.size) {
                val name: String = picList!![i].name
                if (replyText!!.contains(name)) {
                    replyText = replyText!!.replace(name, "[图片]")
                } else {
                    // 已从输入框删除的图片不再上传
                    picList!!.removeAt(i)
                    i--
                }
                i++
            }
            // With pictures, sending continues in onPicUploadCallback after the upload returns.
            api!!.uploadPictures(picList) { s, code -> onPicUploadCallback(s, code) }
            return
        }
        // Without pictures, contents is the raw input text rather than HTML.
        replyText = binding.playerBar.inputEdit.text.toString()
        var reply = SubmitDiscussJson()
        reply.answerId = answerId
        reply.replyId = 0
        reply.contents = binding.playerBar.inputEdit.text.toString()
        if (replyText!!.length > 500) {
            replyText = replyText!!.substring(0, 500)
        }
        reply.text = replyText
        sendReply(BaseApplication.getGson().toJson(reply))
    }

    /**
     * Posts the reply JSON; the button and loading state are reset whenever this callback runs,
     * whatever the result.
     */
    fun sendReply(json: String) {
        api!!.submitDiscuss(json, PrefsUtil.getPrefString("sign"), this) { s, code ->
            binding.playerBar.sendButton.isEnabled = true
            binding.loadingView.visibility = View.INVISIBLE
            if (code == 200) {
                val gsonBean = BaseApplication.getGson().fromJson(s, SubmitDiscussGsonBean::class.java)
                if (gsonBean.code == "200") {
                    val reply = gsonBean.getData()
                    // Fills forum.descripe from the stored name and the plain text copy, then
                    // hands it back to the caller.
                    forum!!.descripe = "【最新来自" + PrefsUtil.getPrefString("name") + "的回答】" + replyText
                    returnResult()
                    htmlUtil!!.renderHtml(gsonBean.getData().getContent()) { charSequence ->
                        reply.charS = charSequence
                        // The new reply is appended locally instead of reloading the page.
                        // postedReplies records it so paging does not add it again. picList, and the
                        // album's choice with it, is cleared only once the reply is rendered.
                        items!!.add(reply)
                        postedReplies.add(reply)
                        handler.sendEmptyMessage(3)
                        picList!!.clear()
                        allPic!!.clear()
                    }
                }
                // The server message is toasted on any HTTP 200, including when its code is not
                // 200.
                ToastUtils.showToast(BaseApplication.getContext(), gsonBean.message + "")
            }
        }
    }
//     *********************************评论*****************************************

    /**
     * 收藏/取消收藏
     **/
    fun iCollect() {
        // Flips the collect state locally only after the server returns code 200, so isStar, the
        // icon and starNum change together.
        api!!.collect(postId, PrefsUtil.getPrefString("sign"), this) { s, i ->
            if (i == 200) {
                val gsonBean = BaseApplication.getGson().fromJson(s, DefaultGsonBean::class.java)
                if (gsonBean.code == "200") {
                    if (isStar) {
                        starNum--
                        binding.iconImage.setImageResource(R.mipmap.ico_collect_select)
                    } else {
                        binding.iconImage.setImageResource(R.mipmap.ico_collect_selected)
                        starNum++
                    }
                    isStar = !isStar
                    forum!!.starNum = starNum
                    returnResult()
                }
                // Toasts the server message after any HTTP 200 response.
                Toast.makeText(this, gsonBean.message + "", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Result code 1 carries the current forum bean; each call replaces the previous result, so the
     * last change wins.
     */
    fun returnResult() {
        var i: Intent = Intent()
        i.putExtra("bean", forum)
        setResult(1, i)
    }

    /**
     * 设置点击监听
     **/
    override fun initExtra() {
        // The activity is the listener for these twelve views, and onClick tells them apart by
        // identity.
        binding.coverImage.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
        binding.thumbImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.playerBar.titleLayout.closeButton.setOnClickListener(this)
        binding.playerBar.sendButton.setOnClickListener(this)
        binding.playerBar.imageButton.setOnClickListener(this)
        binding.titleBar.closeButton.setOnClickListener(this)
        binding.titleBar.submitButton.setOnClickListener(this)
        binding.titleBar.praiseText.setOnClickListener(this)
        binding.listContainer.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        super.initExtra()
    }

    /**
     * 获取页面的所有参数
     **/
    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        // binding is lateinit and assigned here; any use of it before this line throws
        // UninitializedPropertyAccessException.
        binding = PlayerPageBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // A missing extra leaves postId at 0, which is then sent in every request.
        postId = intent.getIntExtra("id", 0)
        forum = ForumBean(-1, -1, "")
    }

    private var api: ServiceApi? = null
    private var imm: InputMethodManager? = null// 输入法管理
    private var adapter: ListBaseAdapter<ReplyGsonBean.DataBean>? = null
    private var items: ArrayList<ReplyGsonBean.DataBean>? = null
    private var praiseDailog: PostReplyView? = null //评论，点赞工具
    private var postId: Int = 0                  // 页面传入的Id
    private var answerId: Int = 0                // 回答Id
    private var pickUtil: ImagePicker? = null // 图片选择器
    private var shareDialog: ShareDialog? = null//分享
    /**
     * Images kept for the next reply; submitReply drops those whose name no longer appears in the
     * text, and it is cleared after a successful post.
     */
    private var picList: ArrayList<SubmitPicBean>? = null // 提交图片
    private var allPic: ArrayList<AlbumFile>? = null //所有的图片
    /**
     * Plain-text copy of the input with picture names replaced by [图片], cut to 500 characters
     * before sending.
     */
    private var replyText: String? = null//提交回复的内容的副本
    private var htmlUtil: HtmlRenderer? = null
    /**
     * Target for praise and for the reply panel when selectedPos is -1; it stays null if the
     * answer has no official reply.
     */
    private var officialReply: ReplyGsonBean.DataBean? = null
    private lateinit var binding: PlayerPageBinding
}
