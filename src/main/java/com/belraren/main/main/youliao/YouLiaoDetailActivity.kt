/*
 * Shows the detail screen of one point whose id comes from the "id" intent extra. loadDetail
 * fetches it through ApiClient3, fills in the price, praise, clock-in and share views, and loads
 * the share link into binding.C. loadNotes adds the notes list page by page into notes for
 * notesAdapter. Clock-in, praise, note add and delete, and share reporting each call ApiClient3
 * and then adjust the local counters and views in their callbacks, with no reload. While
 * webExpanded is false, the height given to binding.C is capped; showWebView sets the flag and
 * removes the cap. binding is lateinit, so loadParams must inflate it before initView or initExtra
 * touch it.
 */
package com.belraren.main.main.youliao

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.AddNoteGsonBean
import com.belraren.bean.gsonbean.ClockGsonBean
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.PointsDetailBean
import com.belraren.bean.gsonbean.PointsNoteGsonBean
import com.belraren.bean.json.AddNoteJson
import com.belraren.main.R
import com.belraren.main.user.LoginActivity
import com.belraren.pay.EnsureActivity
import com.belraren.view.RoundImg
import com.belraren.web.webpic.ImageActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import app.adapter.ListBaseAdapter
import app.adapter.ListBaseAdapter.ViewHolder
import app.api.ApiClient3
import app.api.ResponseCallback
import app.util.DisplayUtils
import app.html.ImageIntentListener
import app.html.ImageTagHandler
import app.share.ImageLoader
import app.share.ShareDialog
import app.shell.BaseActivity
import app.ui.TextInputDialog
import app.core.layout.binding.YouLiaoDetailBinding
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TextFormatUtil

/**
 * Serves as the ImageIntentListener of its ImageTagHandler through openIntent, and as the one
 * click listener for the views registered in initExtra; onClick tells them apart by view id.
 */
class YouLiaoDetailActivity : BaseActivity(), ImageIntentListener, View.OnClickListener {
    private val initialized = true

    // Notes list state
    private var notesAdapter: ListBaseAdapter<PointsNoteGsonBean.DataBean>? = null
    /**
     * Backing list handed to notesAdapter. addNote, deleteNote and loadNotes change it in place
     * and then call notifyDataSetChanged.
     */
    private val notes: ArrayList<PointsNoteGsonBean.DataBean> = ArrayList()
    /**
     * Next page of notes to request. It goes up only when a page returns at least one note, so
     * after an empty page the same page number is asked for again on the next load.
     */
    private var page = 1
    /**
     * Set before a notes request and cleared first in its callback, whatever the state. A failed
     * request still lets the next scroll retry, while a second scroll during a request does
     * nothing.
     */
    private var notesLoading = false
    /**
     * Set by a long press on a deletable note and read by deleteNote after the dialog is
     * confirmed.
     */
    private var selectedNote: PointsNoteGsonBean.DataBean? = null
    /**
     * Built on first use in showDeleteDialog and reused after that.
     */
    private var deleteDialog: AlertDialog? = null

    // Header clock-in avatars
    private var avatarSize = 0
    /**
     * Pixel amount used as a negative left margin so that each avatar after the first overlaps its
     * neighbour. With 24dp avatars and 8dp overlap, each further avatar starts 16dp to the right
     * of the previous one.
     */
    private var avatarOverlap = 0
    /**
     * Ids of notes this screen added through addNote. loadNotes drops server notes with these ids,
     * so a note already appended locally is not listed twice when its page arrives.
     */
    private val noteIds: MutableList<Int> =
        ArrayList()

    /**
     * Assigned in loadParams; any access before that throws.
     */
    private lateinit var binding: YouLiaoDetailBinding

    /**
     * Created in initView with this activity as its listener.
     */
    private var helper: ImageTagHandler? = null
    /**
     * Taken from the "id" extra, with 0 when the extra is absent, and sent with every point
     * request.
     */
    private var pointId = 0
    /**
     * False when the intent has no "from" extra, and true otherwise.
     */
    private var showClock = true // 是否显示打卡
    private var dialog: TextInputDialog? = null
    /**
     * Set from the detail and by a successful praiseDetail; onClick praises only while this is
     * false.
     */
    private var praised = false
    /**
     * Praise count from the detail. praiseDetail shows this value plus one but does not store the
     * new value.
     */
    private var praiseCount = 0
    /**
     * Count from the detail, raised by one locally after each successful clock-in.
     */
    private var clockCount = 0
    /**
     * Count shown in binding.j; addNote raises it and deleteNote lowers it after the server
     * confirms.
     */
    private var notesCount = 0
    private var api: ApiClient3? = null
    /**
     * Held in dp, like every height given to updateWebHeight; only the final layout height is
     * converted to pixels.
     */
    private var minWebHeight = 200
    /**
     * Set only when Glide returns clock_icon as a GifDrawable. Its loop count is 1, so each start
     * in clockIn plays the animation once.
     */
    private var gifDrawable: GifDrawable? = null

    // === 分享相关 ===
    private var shareTitle = "分享"
    private var shareDescription = ""
    private var shareLink = ""
    private var shareThumbnail: String = ""
    private var shareBitmap: Bitmap? = null
    private var shareHelper: ShareDialog? = null

    // === WebView 高度 ===
    private var webExpanded =
        false // true=已展开(高度随内容增长), false=收起(高度上限 900)
    /**
     * Last height applied by updateWebHeight, in dp. It is 0 until the first update. The scroll
     * listener also reads it and loads notes only once it reaches 600.
     */
    private var webHeight = 0
    /**
     * Taken from the detail and sent to EnsureActivity in openPayment as the string extra "id".
     */
    private var typeId = 0

    // === QQ 回调 ===
    private val qqListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any) {
            reportShare(pointId)
        }

        override fun onError(uiError: UiError) {}
        override fun onCancel() {}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        api = ApiClient3.getInstance()
        avatarSize = DisplayUtils.dpToPx(this, 24f)
        avatarOverlap = DisplayUtils.dpToPx(this, 8f)
        minWebHeight = 200 // dp; updateWebHeight converts to px

        // Must come before loadDetail, whose callback reads showClock and whose height update
        // depends on webExpanded.
        readIntentData()

        binding.c.setBackgroundResource(R.drawable.ripple_btn_theme_copy)
        binding.t.setBackgroundResource(R.drawable.ripple_btn_theme_copy)

        helper = ImageTagHandler(this)
        helper!!.setListener(this)
        // shareHelper must exist before initWebView and loadDetail, because onReceivedTitle and
        // bindShareInfo dereference it with !!.
        initShareHelper()
        initWebView()

        // 加载详情 (笔记列表在下方初始化)
        loadDetail()

        // Returns false so the touch is not consumed and the click listener set in initExtra still
        // fires.
        binding.t.setOnTouchListener { v: View?, event: MotionEvent? ->
            LogUtil.logInfo("motionEvent")
            false
        }

        // 滚动到底部时加载更多笔记
        binding.s.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event!!.action == MotionEvent.ACTION_UP) {
                // h is the largest scroll offset: child height minus viewport height. For example,
                // with a 2400px child and a 1600px viewport, h is 800. A finger lift loads more
                // notes only when scrollY equals 800 exactly and webHeight is at least 600.
                val h = binding.s.getChildAt(0).height - binding.s.height
                if (h == binding.s.scrollY && webHeight >= 600) loadNotes()
            }
            false
        })

        // Uses the application context, so the load is not tied to this activity's lifecycle. Any
        // result that is not a GIF is ignored, and gifDrawable stays null.
        Glide.with(BaseApplication.getContext())
            .load(R.drawable.clock_icon)
            .into<SimpleTarget<Drawable>>(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    if (drawable is GifDrawable) {
                        gifDrawable = drawable
                        gifDrawable!!.setLoopCount(1)
                        binding.w.setImageDrawable(drawable)
                    }
                }
            })

        // The dialog's callback passes the entered text straight to addNote.
        dialog = TextInputDialog(
            this,
            R.style.dialog_theme_reminder_add_lesson
        ) { content: String? -> addNote(content) }

        // Kept last: it sets the adapter and starts the first notes request.
        initNotesList()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The positive button deletes
     * whatever selectedNote holds at that moment. The isShowing check stops a second long press
     * from showing it twice.
     */
    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您要删除您的这条评论吗？")
                .setPositiveButton("确定") { dialog: DialogInterface?, which: Int -> deleteNote() }
                .setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setCancelable(false)
                .create()
        }
        if (!deleteDialog!!.isShowing) deleteDialog!!.show()
    }

    /**
     * Every view registered here shares this activity as its listener, and onClick tells them
     * apart by resource id.
     */
    override fun initExtra() {
        super.initExtra()
        binding.v.c.setOnClickListener(this)
        // CLICK 在线打卡
        binding.c.setOnClickListener(this)
        // CLICK 打卡成功提示
        binding.p.setOnClickListener(this)
        binding.m.setOnClickListener(this)
        binding.b.setOnClickListener(this)
        binding.d.setOnClickListener(this)
        binding.l.getRoot().setOnClickListener(this)
        binding.l.b.setOnClickListener(this)
        binding.l.g.setOnClickListener(this)
        binding.l.j.setOnClickListener(this)
        binding.t.setOnClickListener(this)
        binding.q.setOnClickListener(this)
        binding.n.setOnClickListener(this)
        binding.u.setOnClickListener(this)
    }

    override fun loadParams() {
        // Has to run before initView and initExtra, since both use binding.
        binding = YouLiaoDetailBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
    }

    /**
     * The presence of the "from" extra picks the mode. With it, binding.c is shown, binding.t and
     * binding.B are hidden, showClock is true and the web height starts uncapped. Without it, all
     * of these are reversed.
     */
    private fun readIntentData() {
        pointId = getIntent().getIntExtra("id", 0)
        LogUtil.logInfo("id:" + pointId)
        binding.v.e.setText("")
        if (getIntent().getStringExtra("from") == null) {
            binding.c.setVisibility(View.GONE)
            binding.t.setVisibility(View.VISIBLE)
            binding.B.setVisibility(View.VISIBLE)
            showClock = false
        } else {
            // 需要立即展开
            showClock = true
            binding.c.setVisibility(View.VISIBLE)
            binding.t.setVisibility(View.GONE)
            binding.B.setVisibility(View.GONE)
        }
        webExpanded = showClock // 需要打卡时立即展开
    }

    /**
     * Writes the total and adds at most 6 avatars. For example, a total of 10 gives 6 avatars, the
     * first with no margin and the rest shifted by -avatarOverlap. heads must hold at least
     * min(total, 6) entries because each index is read directly. A total of 0 or less hides
     * binding.h.
     */
    private fun showClockHeads(heads: MutableList<String?>, total: Int) {
        if (total > 0) {
            binding.z.setText("目前已有" + total + "人完成学习")
            val limit = if (total > 6) 6 else total
            for (i in 0..<limit) {
                val avatar = RoundImg(this)
                val lp = LinearLayout.LayoutParams(avatarSize, avatarSize)
                if (i != 0) lp.leftMargin = -avatarOverlap
                ImageLoader.loadInto(heads[i], avatar)
                binding.f.addView(avatar, lp)
            }
            binding.h.setVisibility(View.VISIBLE)
        } else {
            binding.h.setVisibility(View.GONE)
        }
    }

    /**
     * Expands the web content before the request is sent, so this happens even if the report then
     * fails. The toast appears only for state 200.
     */
    private fun reportShare(id: Int) {
        showWebView()
        api!!.sharePoints(
            id,
            ResponseCallback { result: String?, state: Int ->
                if (state == 200) Toast.makeText(
                    BaseApplication.getContext(), "分享成功!", Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * On server code "200", appends the returned note to notes and its id to noteIds, so loadNotes
     * will skip it later. Then it raises notesCount and refreshes the list. Any other result
     * changes nothing on screen.
     */
    private fun addNote(content: String?) {
        val addNoteJson = AddNoteJson()
        addNoteJson.setId(pointId)
        addNoteJson.setNotes(content)
        api!!.addPointsNotes(
            BaseApplication.getGson().toJson(addNoteJson),
            ResponseCallback { json: String?, state: Int ->
                if (state == 200) {
                    val gsonBean = BaseApplication.getGson()
                        .fromJson<AddNoteGsonBean>(json, AddNoteGsonBean::class.java)
                    if (gsonBean.getCode() == "200") {
                        noteIds.add(gsonBean.getData().getId())
                        notes.add(gsonBean.getData())
                        notesCount++
                        binding.j.setText("(" + notesCount + ")")
                        notesAdapter!!.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Works on the whole point, not on a single note. A 200 state marks it praised, swaps the icon
     * and shows praiseCount + 1.
     */
    private fun praiseDetail(id: Int) {
        api!!.praisePoints(
            id,
            ResponseCallback { json: String?, state: Int ->
                if (state == 200) {
                    praised = true
                    binding.D.setVisibility(View.VISIBLE)
                    binding.x.setImageResource(R.mipmap.collection_icon_yiguanzhu)
                    binding.D.setText((praiseCount + 1).toString() + "")
                }
            })
    }

    /**
     * 笔记点赞
     */
    private fun sendPraise(id: Int) {
        // Passes no callback, so the result is ignored; the list item was already updated before
        // this call.
        api!!.praisePointsNotes(id, null)
    }

    /**
     * 更新 WebView 高度(动态展开)
     */
    private fun updateWebHeight(newHeight: Int) {
        if (newHeight <= 30) return
        val lp = binding.C.getLayoutParams() as LinearLayout.LayoutParams
        // 收起时限制最大高度
        var height = newHeight
        if (!webExpanded && height > 900) {
            height = 900
        }
        if (height != webHeight && Math.abs(height - webHeight) > 30) {
            webHeight = height
            LogUtil.logInfo("最重高度" + webHeight)
            lp.height = DisplayUtils.dpToPx(this, (webHeight - 10).toFloat())
            binding.C.setLayoutParams(lp)
        }
    }

    /**
     * 在线打卡 API
     */
    private fun clockIn() {
        binding.c.setEnabled(false)
        api!!.getPointsClock(
            ResponseCallback { json: String?, state: Int ->
                if (state == 200) {
                    val clockBean =
                        BaseApplication.getGson().fromJson(json, ClockGsonBean::class.java)
                    if (clockBean.getCode() == "200") {
                        binding.r.setText("+" + clockBean.getData() + "积分")
                        binding.y.setText("恭喜您又学习了一个知识点!\n要坚持哦!")
                        binding.p.setVisibility(View.VISIBLE)
                        gifDrawable!!.start()
                        // 更新打卡人数 + 头像
                        clockCount++
                        binding.z.setText("目前已有" + clockCount + "人完成学习")
                        if (clockCount <= 5) {
                            val avatar = RoundImg(this)
                            val lp = LinearLayout.LayoutParams(avatarSize, avatarSize)
                            // The first avatar gets no overlap margin, matching showClockHeads.
                            if (clockCount > 1) lp.leftMargin = -avatarOverlap
                            ImageLoader.loadInto(PrefsUtil.getPrefString("img"), avatar)
                            binding.f.addView(avatar, lp)
                            binding.h.setVisibility(View.VISIBLE)
                        }
                    } else {
                        Toast.makeText(this, clockBean.getMessage() + "", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    binding.c.setEnabled(true)
                }
            })
    }

    /**
     * Does nothing when no note was long-pressed. On server code "200" it removes selectedNote
     * from notes by equality, lowers the count and shows the server message. selectedNote is not
     * cleared afterwards.
     */
    private fun deleteNote() {
        if (selectedNote != null) {
            api!!.deletePointsNotes(
                selectedNote!!.getId(),
                ResponseCallback { json: String?, state: Int ->
                    if (state == 200) {
                        val gsonBean = BaseApplication.getGson()
                            .fromJson<DefaultGsonBean>(json, DefaultGsonBean::class.java)
                        if (gsonBean.getCode() == "200") {
                            notes.remove(selectedNote)
                            notesCount--
                            binding.j.setText("(" + notesCount + ")")
                            notesAdapter!!.notifyDataSetChanged()
                            Toast.makeText(this, gsonBean.getMessage() + "", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
    }

    /**
     * Sends pointId and the "sign" pref. A 401 state opens LoginActivity and finishes this screen;
     * any other non-200 state is ignored.
     */
    private fun loadDetail() {
        api!!.getPointsDetail(
            pointId,
            PrefsUtil.getPrefString("sign"),
            ResponseCallback { json: String?, state: Int ->
                if (state == 200) {
                    val detailBean =
                        BaseApplication.getGson().fromJson(json, PointsDetailBean::class.java)
                    if (detailBean.getCode() == "200") {
                        var closeClock = false
                        if (detailBean.getData().isClock()) closeClock = true
                        // A point already clocked in keeps binding.c disabled.
                        if (closeClock) binding.c.setEnabled(false)
                        LogUtil.logInfo("是否购买：" + detailBean.getData().isOpen())
                        // 展开状态在 readIntentData 中设置
                        updateWebHeight(minWebHeight)
                        // An open point is expanded at once; otherwise the height stays capped
                        // until purchase or share calls showWebView.
                        if (detailBean.getData().isOpen()) showWebView()
                        binding.l.i.setText(detailBean.getData().getPriceTitle() + "")
                        binding.l.f.setText(
                            TextFormatUtil.resizeAll(
                                "￥" + detailBean.getData().getPrice(), 0.66f, "￥"
                            )
                        )
                        typeId = detailBean.getData().getTypeId()
                        binding.l.c.setText(detailBean.getData().getPriceTip() + "")
                        // The share link is also what the page shows; its title arrives later
                        // through onReceivedTitle.
                        binding.C.loadUrl(detailBean.getData().getShareLink())
                        praised = detailBean.getData().isPraise()
                        praiseCount = detailBean.getData().getPraise()
                        clockCount = detailBean.getData().getClockNumber()
                        notesCount = detailBean.getData().getNotesNumber()
                        binding.j.setText("(" + notesCount + ")")
                        // INVISIBLE rather than GONE, so the count keeps its space in the layout.
                        if (praiseCount == 0) binding.D.setVisibility(View.INVISIBLE)
                        else {
                            binding.D.setVisibility(View.VISIBLE)
                            binding.D.setText(praiseCount.toString() + "")
                        }
                        if (praised) binding.x.setImageResource(R.mipmap.collection_icon_yiguanzhu)
                        else binding.x.setImageResource(R.mipmap.collection_icon_weiguanzhu)
                        // showClock comes from readIntentData. Clock heads are shown only in that
                        // mode, with a prompt text in place of avatars when nobody has clocked in
                        // yet.
                        if (showClock) {
                            binding.h.setVisibility(View.VISIBLE)
                            if (clockCount == 0) binding.z.setText("还没有人打卡哦,成为第一个打卡的人!")
                            else showClockHeads(detailBean.getData().getClockHeadPortrait(), clockCount)
                        } else binding.h.setVisibility(View.GONE)
                        // Runs last, after every field that bindShareInfo does not touch has been
                        // set.
                        bindShareInfo(detailBean)
                    }
                } else if (state == 401) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            })
    }

    /**
     * Requests page for pointId. On a non-empty page it moves page forward, adds the notes and
     * refreshes. A second call while one is running returns at once.
     */
    private fun loadNotes() {
        if (notesLoading) return
        notesLoading = true
        api!!.getPointsNotes(
            pointId,
            page,
            PrefsUtil.getPrefString("sign"),
            ResponseCallback { json: String?, state: Int ->
                notesLoading = false
                if (state == 200) {
                    val gsonBean =
                        BaseApplication.getGson().fromJson(json, PointsNoteGsonBean::class.java)
                    if (gsonBean.getCode() == "200") {
                        if (gsonBean.getData().size > 0) {
                            page++
                            for (i in 0..<gsonBean.getData().size) {
                                // inList stays true unless the id is in noteIds. Example: with
                                // noteIds [42] and a page of 41, 42, 43, only 41 and 43 are added.
                                var inList = true
                                for (j in noteIds.indices) {
                                    if (gsonBean.getData().get(i).getId() == noteIds.get(j)) {
                                        inList = false
                                        break
                                    }
                                }
                                if (inList) notes.add(gsonBean.getData().get(i))
                            }
                            notesAdapter!!.notifyDataSetChanged()
                        }
                    } else if (gsonBean.getCode() == "404") {
                    }
                }
            })
    }

    fun getShareBitmap(): Bitmap? {
        return shareBitmap
    }

    /**
     * Each row binds its note's fields. Tapping praise on a note not yet praised updates that note
     * in place, sends the praise and refreshes. A note already praised ignores the tap, so each
     * note is praised at most once from this screen.
     */
    private fun initNotesList() {
        notesAdapter =
            object : ListBaseAdapter<PointsNoteGsonBean.DataBean>(notes, R.layout.item_notes) {
                override fun bindView(
                    holder: ViewHolder,
                    note: PointsNoteGsonBean.DataBean
                ) {
                    holder.setImageUrl(R.id.item_notes_photo, note.getHeadPortrait())
                    holder.setText2(R.id.item_notes_name, note.getName())
                    if (note.isIsPraise()) holder.setImageRes(
                        R.id.item_notes_praise, 2131690097
                    )
                    else holder.setImageRes(
                        R.id.item_notes_praise, 2131690096
                    )
                    holder.setText2(R.id.item_notes_praise_num, note.getPraise().toString())
                    holder.setText2(com.mobile.auth.R.id.content, note.getNotes())
                    holder.setText2(R.id.item_notes_time, note.getDate())
                    holder.setOnClick(R.id.item_notes_praise) {
                        if (!note.isIsPraise()) {
                            note.setIsPraise(true)
                            note.setPraise(note.getPraise() + 1)
                            sendPraise(note.getId())
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        // Only notes whose isDelete is true open the delete dialog. Returning true consumes the
        // long press.
        binding.i.setOnItemLongClickListener(AdapterView.OnItemLongClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            LogUtil.logInfo("长按事件")
            if (notes.get(position).isDelete()) {
                selectedNote = notes.get(position)
                showDeleteDialog()
            }
            true
        })
        binding.i.setAdapter(notesAdapter)
        // Starts the first page; later pages come from the scroll listener.
        loadNotes()
    }

    /**
     * The dialog starts with the empty share values, and bindShareInfo fills them in later. A
     * share result of 1 is reported like a completed QQ share.
     */
    private fun initShareHelper() {
        shareHelper = ShareDialog(
            shareTitle, shareDescription,
            shareLink, shareThumbnail, shareBitmap, qqListener, this
        ) { shareResult: Int -> if (shareResult == 1) reportShare(pointId) }
    }

    /**
     * 初始化 WebView
     */
    private fun initWebView() {
        val settings = binding.C.getSettings()
        settings.setSavePassword(false)

        // ▶ JavaScript
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)

        // ▶ 混合内容 (仅 API 21+)
        if (Build.VERSION.SDK_INT
            >= 21
        ) {
            settings.setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            )
        }

        // ▶ 图片: 允许直接加载
        settings.setBlockNetworkImage(false)

        // ▶ 本地缓存: 首选缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)

        // ▶ DOM Storage / 数据库
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)

        // ▶ 定位 / 地理位置
        settings.setGeolocationEnabled(true)

        // ▶ 文件访问权限
        settings.setAllowFileAccess(true)

        // ▶ 缩放: 允许
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(false)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

        // ▶ User-Agent
        settings.setUserAgentString("YLTAgent")
        // Registers ImageBridge under "imagelistener", the name the script in injectImageScript
        // calls as window.imagelistener.openImage.
        binding.C.addJavascriptInterface(ImageBridge(this), "imagelistener")

        binding.C.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished page load, so images on each new page also get click
                // handlers.
                injectImageScript()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 证书错误时不放行
                super.onReceivedSslError(view, handler, error)
            }
        })
        binding.C.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The progress bar binding.k is hidden at 100 and shown again as soon as progress
                // drops below that.
                if (progress == 100) binding.k.setVisibility(View.GONE)
                else {
                    if (View.GONE == binding.k.getVisibility())
                        binding.k.setVisibility(View.VISIBLE)
                    binding.k.setProgress(progress)
                }
                super.onProgressChanged(view, progress)
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                // onReceivedTitle and bindShareInfo both set the share name, so whichever runs
                // later decides it.
                shareHelper!!.setShareName(title)
                binding.v.e.setText(title)
            }
        })
        // Grows the height toward the content only when expanded; collapsed content keeps its
        // capped height.
        binding.C.setOnOverScrollListener {
            if (webExpanded) {
                updateWebHeight(binding.C.getContentHeight())
            }
        }
    }

    /**
     * Copies the detail's share fields into this activity and into shareHelper. It then loads the
     * thumbnail as an 80x80 bitmap and stores it, so getShareBitmap returns it once loaded.
     * getShareThumbnail must not be null, because of the !!.
     */
    private fun bindShareInfo(detailBean: PointsDetailBean) {
        shareTitle = detailBean.getData().getName()
        shareLink = detailBean.getData().getShareLink() + ""
        shareDescription = detailBean.getData().getShareDescription() + ""
        shareThumbnail = detailBean.getData().getShareThumbnail()!!
        shareHelper!!.setShareName(shareTitle)
        shareHelper!!.setShareUrl(shareLink)
        shareHelper!!.setShareSource(shareDescription)
        shareHelper!!.loadImageUrl(shareThumbnail)
        Glide.with(BaseApplication.getContext())
            .asBitmap()
            .load(ImageLoader.toGlideUrl(shareThumbnail))
            .into<SimpleTarget<Bitmap>>(object : SimpleTarget<Bitmap>(80, 80) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setShareBitmap(resource)
                    shareHelper!!.onImageLoaded(shareBitmap)
                }
            })
    }

    fun setShareBitmap(shareBitmap: Bitmap?) {
        this.shareBitmap = shareBitmap
    }

    /**
     * Called through ImageIntentListener; it only starts the intent it is given.
     */
    override fun openIntent(intent: Intent?) {
        LogUtil.logInfo("?")
        startActivity(intent)
    }

    /**
     * Every result first goes to the Tencent SDK with qqListener. Request 101 is the one
     * openPayment uses: result 2 expands the web content and result 3 is only logged. Request
     * 10100 is passed to handleResultData only for results 10103, 10104 or 11103.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        when (requestCode) {
            101 -> when (resultCode) {
                2 ->
                    showWebView()

                3 ->
                    LogUtil.logInfo("支付失败")
            }

            10100 -> if (resultCode == 10103 ||
                resultCode == 10104 ||
                resultCode == 11103
            ) {
                Tencent.handleResultData(data, qqListener)
            }
        }
    }

    /**
     * While binding.p is visible, back hides it and stays on the screen; the next back leaves.
     */
    override fun onBackPressed() {
        if (binding.p.getVisibility() == View.VISIBLE) {
            binding.p.setVisibility(View.INVISIBLE)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Three ids just hide binding.p. clock_share sets result 216 before checking praised, so the
     * caller gets that result even when the praise is refused.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.cvdetail_back -> {
                onBackPressed()
            }

            R.id.activity_youliao_c -> {
                clockIn()
            }

            R.id.clock_dialog_close -> {
                binding.p.setVisibility(View.INVISIBLE)
            }

            R.id.clock_dialog_page -> {
                binding.p.setVisibility(View.INVISIBLE)
            }

            R.id.clock_dialog_main -> {
                binding.p.setVisibility(View.INVISIBLE)
            }

            R.id.activity_youliao_dhy -> {
                binding.o.getRoot().setVisibility(View.VISIBLE)
            }

            R.id.item_vip_buy -> {
                binding.o.getRoot().setVisibility(View.VISIBLE)
                binding.l.getRoot().setVisibility(View.INVISIBLE)
            }

            R.id.pay_f -> openPayment()

            R.id.activity_youliao_m -> {
                binding.l.getRoot().setVisibility(View.VISIBLE)
            }

            R.id.clock_share -> {
                setResult(216)
                if (!praised) {
                    praiseDetail(pointId)
                } else {
                    Toast.makeText(this, "你已经点赞过了", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.clock_more_comments -> {
                if (dialog != null) dialog!!.show()
            }

            R.id.activity_youliao_m_close -> {
                binding.l.getRoot().setVisibility(View.INVISIBLE)
            }

            R.id.youliao_share -> {
                ShareDialog.getMaskLayout(shareHelper!!).setVisibility(View.VISIBLE)
            }

            else -> {}
        }
    }

    /**
     * Destroys the web content and recycles the share bitmaps after the base class has been
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.C.destroyWebView()
        if (shareHelper != null) shareHelper!!.recycleBitmaps()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the memory level on to binding.C.
        binding.C.onTrimMemory(level)
    }

    /**
     * Hides binding.l's root and opens EnsureActivity with typeId as the string extra "id" and
     * page 0. Request code 101 routes the result to the branch in onActivityResult that calls
     * showWebView.
     */
    private fun openPayment() {
        binding.l.getRoot().setVisibility(View.INVISIBLE)
        val i = Intent(this, EnsureActivity::class.java)
        i.putExtra("id", "" + typeId)
        i.putExtra("page", 0)
        startActivityForResult(i, 101)
    }

    /**
     * Builds a self-invoking script that gives every img element an onclick calling
     * window.imagelistener.openImage with its src, and runs it by loading it as a javascript: URL.
     */
    private fun injectImageScript() {
        val func = "(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" + // 读取页面各个图片路径
                " var array=new Array(); " +
                " for(var j=0;j<objs.length;j++){" +
                " array[j]=objs[j].src;" +
                " } " +
                " for(var i=0;i<objs.length;i++) " +
                " { " +
                " objs[i].onclick=function()   " +
                " {     " +  // 点击事件,调用java intent
                " window.imagelistener.openImage(this.src);   " +
                " } " +
                " }" +
                "})()"
        binding.C.loadUrl("javascript:$func")
    }

    /**
     * Marks the content expanded, hides binding.t and binding.B, and tries the current content
     * height. A height within 30 of webHeight is ignored by updateWebHeight.
     */
    private fun showWebView() {
        if (binding.C != null) {
            webExpanded = true
            binding.t.setVisibility(View.GONE)
            binding.B.setVisibility(View.GONE)
            // 更新 WebView 高度
            updateWebHeight(binding.C.getContentHeight())
        }
    }

    inner class ImageBridge(context: Context?) {
        val context: Context?

        init {
            this.context = context
        }

        @JavascriptInterface
        fun openImage(img: String?) {
            val intent = Intent(context, ImageActivity::class.java)
            intent.putExtra("url", img + "")
            context!!.startActivity(intent)
        }
    }
}
