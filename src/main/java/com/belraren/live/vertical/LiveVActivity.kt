/*
 * Runs a live or replay lesson screen: it plays the stream with ExoPlayer and shows chat, danmaku,
 * gifts, recharge, recommended products, settings panels and casting around it. loadParams reads
 * the intent extras. initView then sizes the layout, wires adapters, receivers and helpers, builds
 * the player and requests the live detail. handleDetailResponse stores liveDetail and calls
 * updateLiveState, which either shows the paywall or requests stream lines; those flow through
 * loadLines, applyQuality and playMedia. Chat arrives via LiveChatRoom into handleMessage, a
 * background thread ticks the main-looper handler once a second, and short forwarding members at
 * the end route taps and callbacks.
 */
package com.belraren.live.vertical

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.widget.BaseAdapter
import com.belraren.live.main.LiveActivity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ColorParser
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.api.StudyLiveApi
import app.cast.CastPlayer
import app.category.RecommendPanel
import app.floating.CenteredImageSpan
import app.floating.CourseSelectPanel
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.TimeParser
import app.floating.UpdateNoticeReceiver
import app.html.HtmlImageLoader
import app.live.gift.LiveBottomPanel
import app.live.gift.LiveChatRoom
import app.player.PlayerGestureOverlay
import app.player.PlayerStateHelper
import app.player.ReportDialog
import app.player.listener.PlaySettingsPanel
import app.player.view.PlayerSettingPanel
import app.share.ActivityNavigator
import app.share.ImageLoader
import app.share.LoginHelper
import app.share.OrientationSensor
import app.share.PayLauncher
import app.share.PhoneDialer
import app.share.SessionManager
import app.share.ShareDialog
import app.share.WechatShare
import app.shell.BaseActivity
import app.ui.TextEditDialog
import app.ui.binding.VideoPageBinding
import app.ui.span.RoundedBackgroundSpan
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.TextFormatUtil
import app.util.TimeUtil
import app.util.ToastUtils
import app.valnoto.GiftRechargeDialog
import app.valnoto.LiveBuyPanel
import app.valnoto.RefererDataSourceFactory
import app.valnoto.ValnoToView
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.CheckLiveGson
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.HistoryChatGson
import com.belraren.bean.gsonbean.LDemoDetailsGson
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean.DataBean.RecommendProductBean
import com.belraren.bean.gsonbean.LiveStateGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.RecommendProductGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.UserPhoneGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson
import com.belraren.bean.json.LiveScoreJson
import com.belraren.bean.json.SendGiftJson
import com.belraren.bean.tikubean.SmallPaperContentGson

/**
 * Implements RecommendProductListener so that RecommendPanel, which gets this activity through
 * setCallback in initHelpers, routes product taps back to onRecommendProduct.
 */
class LiveVActivity : BaseActivity(), RecommendProductListener {
    private var courseSelectPanel: CourseSelectPanel? = null

    /**
     * Built in initHelpers over binding.topLayout. It later receives the recommended products, the
     * ad interval and duration from the live detail, and the purchase flag from updateLiveState.
     */
    private lateinit var liveAdHelper: LiveBottomPanel

    // 悬浮窗管理 helper
    lateinit var windowHelper: FloatingWindow

    private lateinit var shareHelper: ShareDialog

    // 直播间对话框管理 helper
    lateinit var dialogHelper: LiveDialogs

    /**
     * Chat room connection built in initHelpers. Its listener re-opens canSendChat when our own
     * message is reported sent and passes received messages to handleMessage. onDestroy leaves the
     * room and releases the danmaku.
     */
    lateinit var chatHelper: LiveChatRoom

    private var liveRoomId: String? = null

    /**
     * Session helper built in initHelpers. Its status listener writes isPlaying through
     * onPlayingChanged. onPause and onResume switch its auto check, a 401 detail response opens
     * its login-expired dialog, and onDestroy stops it.
     */
    private lateinit var verHelper: SessionManager

    /**
     * True only when the stored "rolePer" value trims to "1". handleDetailResponse copies it into
     * liveDetail.isLiveDemo.
     */
    private var isAdmin = false

    /**
     * Gift and recharge dialog built in initHelpers; its callback fills giftList and commodityList
     * in place and shows the balance text.
     */
    lateinit var giftContent: GiftRechargeDialog

    private lateinit var settingContent: PlayerSettingPanel

    private var isLinkOpen = false

    private var screenStatusReceiver: ScreenStateReceiver? = null

    private var isReady = false

    private var orientationSensor: OrientationSensor? = null

    private var playerStateHelper: PlayerStateHelper? = null

    /**
     * Accumulated watch time in seconds. pausePlayer and onBackPressed add the seconds since
     * lastPlayTimeSec, and onBackPressed compares the total with 300 to decide on the reward or
     * homework dialog.
     */
    private var lastSeekPosition = 0

    lateinit var liveBuyContent: LiveBuyPanel

    private var videoSize: VideoSize? = null

    lateinit var valnoToContent: ValnoToView

    private lateinit var editDialog: TextEditDialog

    private var isSoundOn = false

    /**
     * Thread running runProgressLoop; created and started by startPolling, interrupted and cleared
     * in onDestroy.
     */
    private var pollThread: Thread? = null

    /**
     * Mirrors the fullscreen state written by setFullscreen; the recharge dialog, gesture overlay,
     * loading view and product taps all branch on it.
     */
    private var isAutoRotate2 = false

    /**
     * Null before initPlayer and after onDestroy. runProgressLoop reads it from the polling thread
     * and stops looping once it is null.
     */
    private var player: ExoPlayer? = null

    private var screenWidth = 0

    private var playerLayoutParams: RelativeLayout.LayoutParams? = null

    private var screenHeight = 0

    private var giftAdapter: ListBaseAdapter<GiftListGsonBean.DataBean>? = null

    /**
     * Position in commodityList picked in the recharge list; onConfirmRechargeClick accepts it
     * only inside 0 until commodityList.size.
     */
    private var selectedCommodityIndex = 0

    /**
     * 156dp converted to pixels; setFullscreen(false) restores it as the pager's top margin.
     */
    private var collapsedHeight = 0

    /**
     * Together with landscapeHeight, the video surface size applied by setControlsVisible(true)
     * and by setFullscreen(true).
     */
    private var landscapeWidth = 0

    private var landscapeHeight = 0

    private var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>? = null

    private var bufferCount = 0

    lateinit var binding: VideoPageBinding

    /**
     * Reset to 0 each time a subtitle cue is shown in onCues.
     */
    private var retryCount = 0

    private var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null

    private var retryCount2 = 0

    private var playerListener: Player.Listener? = null

    private var videoFormat: Format? = null

    private lateinit var mediaSourceFactory: MediaSource.Factory

    /**
     * True between onResume and onPause.
     */
    private var hasGift = false

    /**
     * Last parsed live detail, set in handleDetailResponse. updateLiveState, shareLive and several
     * handlers dereference it with !!, so they may only run after a successful detail response.
     */
    private var liveDetail: LiveDetailGsonBean.DataBean? = null

    lateinit var relatedFrag: RelatedFrag

    private var displayMetrics: DisplayMetrics? = null

    private var isPlaying = false

    /**
     * Holds the 16:9 portrait video height from initView; setFullscreen(false) restores it as the
     * pager height.
     */
    private var currentIndex = 0

    private var agreementChecked = false

    /**
     * Holds the color parsed in initView; chat rows use it as the background of the "讲师" role
     * label.
     */
    private var chatCount = 0

    /**
     * Chooses the study-live detail request in loadLiveInfo, the isOpen and liveCourse purchase
     * rule in updateLiveState, and the homework branch of onBackPressed.
     */
    private var isBuffering = false

    /**
     * 11dp in pixels, passed to RoundedBackgroundSpan for the role label in chat rows.
     */
    private var indicatorWidth = 0

    private val defaultPageSize = 140

    /**
     * True while a seek bar is being dragged, so onProgressTick stops moving the bar under the
     * finger. The setter is renamed because the private setSeeking(Boolean) would otherwise clash
     * with the generated setter on the JVM.
     */
    @set:JvmName("assignSeeking")
    var isSeeking = false

    var isFinished = false

    private var isFromLogin: Boolean = false

    private var isFirst: Boolean = false

    /**
     * The setter is renamed because fun setFullscreen(Boolean) would otherwise clash with the
     * property's generated setter. setFullscreen writes this flag together with isAutoRotate2.
     */
    @set:JvmName("assignFullscreen")
    var isFullscreen: Boolean = false

    private var isPanelOpen: Boolean = false

    private var nextRefreshTick = 0

    /**
     * Copied from liveDetail.countDown in handleDetailResponse.
     */
    var countDown = 0

    /**
     * Holds 350dp in pixels; setControlsVisible(false) subtracts it from the screen height to get
     * the portrait video width.
     */
    var qualityIndex = 0

    private var pendingAction: Int = 0

    /**
     * Last orientation value from OrientationSensor. setFullscreen picks plain landscape when it
     * is 0 and reverse landscape otherwise; getLastPosition returns it for the score submission.
     */
    var lastPosition = 0

    /**
     * Mutated in place by applyQuality. loadLines matches new quality names against its name, so a
     * line switch keeps the same quality when the new line offers it.
     */
    var currentQuality = SelectBean("")

    /**
     * Written by applySpeed with the chosen speed bean.
     */
    var selectedLine: SelectBean? = null

    private var selectedSpeed: SelectBean? = null

    private var lineList: ArrayList<LiveUrlGson.DataDTO.LinesDTO>? = null

    /**
     * List behind lineadapter2; rows compare their name with selQua.
     */
    private val selectList = ArrayList<SelectBean>()

    /**
     * Qualities of the current line, rebuilt by loadLines. It backs lineadapter and the portrait
     * panel's action 114, which indexes it with settingContent.lineIndex.
     */
    private val qualityList: ArrayList<SelectBean> = ArrayList()

    /**
     * Read by getCachedUrl before liveUrl; the landscape panel allows quality or line switching
     * only while that lookup is non-empty.
     */
    private var cachedUrl: String? = null

    /**
     * Filled by onRecommendProductLoaded and shared by productAdapter and relatedFrag.
     * openNoteList shows the list only while it is non-empty.
     */
    val recommendList = ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>()

    private var selectedGiftIndex: Int = 0

    /**
     * Replaced in place by the gift dialog's onGiftsLoaded so giftAdapter, which reads this same
     * list, sees the new items.
     */
    val giftList: ArrayList<GiftListGsonBean.DataBean> = arrayListOf()

    /**
     * Replaced in place by onCoinsLoaded; commodityAdapter reads the same list and
     * onConfirmRechargeClick indexes into it.
     */
    val commodityList = ArrayList<YltBeanCommodityListGson.DataBean>()

    /**
     * Chat rows shown by chatAdapter; addChatMessage keeps at most 61 entries.
     */
    private val chatMessages = ArrayList<SendMsgGsonBean.DataBean>()

    private val uiHandler = Handler(Looper.getMainLooper())

    private val chatUrl: String = ""

    /**
     * Arrival notices waiting while the barrage animation runs; showBarrage takes them one at a
     * time from the front.
     */
    private val pendingMessages= ArrayList<SendMsgGsonBean.DataBean>()

    /**
     * Runs when the update-notice broadcast arrives. The trimmed "rolePer" value decides admin
     * rights, and only admins see the speed layout.
     */
    private fun onRolePermissionChanged() {
        val role = PrefsUtil.read("rolePer").trim()
        isAdmin = role == "1"
        LogUtil.logInfo("监听到权限发生变化：$role-$isAdmin")
        if (isAdmin) {
            binding.speedLayout.visibility = View.VISIBLE
        } else {
            binding.speedLayout.visibility = View.GONE
        }
    }

    /**
     * Result of the gift request. For HTTP 200 the body is parsed and its data is sent to the room
     * as a custom message before the business code is checked. Code "200" refreshes the balance
     * and shows the gift in chat; "400" offers recharge; any other HTTP status does nothing.
     */
    private fun onGiftSent(
        giftBean: GiftListGsonBean.DataBean,
        responseBody: String?,
        webStatus: Int
    ) {
        if (webStatus == 200) {
            val sendMessage = BaseApplication.getGson().fromJson(responseBody, SendMsgGsonBean::class.java)
            val jsonString1 = BaseApplication.getGson().toJson(sendMessage.data)
            chatHelper.sendCustomMessage(jsonString1)
            if (sendMessage.code == "200") {
                //礼物购买成功主动调余额
                giftContent.loadBalance()
                sendMessage.data.role = sendMessage.data.role
                // The message text is replaced by the gift picture address, so showMessage loads
                // that image into the danmaku line.
                sendMessage.data.msg = giftBean.picture
                sendMessage.data.name = sendMessage.data.name

                //展示礼物购买成功
                showMessage(sendMessage.data)
            } else if (sendMessage.code == "400") {
                // Balance too low: offer to open the recharge panel
                val alertDialog: Dialog = AlertDialog.Builder(this)
                    .setTitle("通知")
                    .setMessage("主上，你的余额不足，请选择")
                    .setPositiveButton("去充值") { _, _ ->
                        if (isAutoRotate2) {
                            binding.indicatorLayout.visibility = View.VISIBLE
                            binding.videoContainer.visibility = View.VISIBLE
                            setControlsVisible(false)
                        } else {
                            giftContent.showCoinPanel()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                alertDialog.setCancelable(false) // 设置为不可点击空白处消失

                alertDialog.show()
            }
        }
    }

    /**
     * Clears isSeeking, which onConfirmRechargeClick passes as the second argument of
     * confirmPurchase, and swaps the two images; resource 0 clears fabImage.
     */
    private fun clearCoinBadge() {
        isSeeking = false
        binding.fabImage.setImageResource(0)
        binding.headerImage.setImageResource(2131689558)
    }

    private fun closeWindowAndPause() {
        windowHelper.dockToParent()
        pausePlayback()
    }

    /**
     * The index must lie in 0 until commodityList.size. With an empty list, or an index of -1, the
     * toast asks the user to pick an amount first.
     */
    private fun onConfirmRechargeClick() {
        if (commodityList.size > selectedCommodityIndex && selectedCommodityIndex >= 0) {
            giftContent.confirmPurchase(commodityList[selectedCommodityIndex].id, isSeeking, agreementChecked)
        } else {
            ToastUtils.showAppToast("请先选择充值数额")
        }
    }

    /**
     * Flips the agreement flag that confirmPurchase receives as its third argument; resource 0
     * clears the check image.
     */
    private fun toggleAgreement() {
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            binding.agreementImage.setImageResource(2131689559)
        } else {
            binding.agreementImage.setImageResource(0)
        }
    }

    /**
     * Reached from the note list item click, so position is a valid index of recommendList as
     * bound to productAdapter.
     */
    private fun onRecommendItemClick(position: Int) {
        val bean = recommendList[position]
        relatedFrag.openRelated(bean)
    }

    private fun openPurchaseAgreement() {
        ActivityNavigator.openWebForResult(this, "https://terms.app.example/VirtualCoinPurchaseAgreement.html")
    }

    /**
     * isPlaying is written only by onPlayingChanged from the session helper, so this toggle
     * follows that helper's state rather than the player's.
     */
    private fun togglePlayback() {
        if (isPlaying) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    private fun toggleFullscreen() {
        setFullscreen(!isFullscreen)
    }

    /**
     * Text from the edit dialog is checked by ValnoToView first and then sent as a chat message
     * through sendChatMessage.
     */
    private fun onValnoToTextChanged(text: String) {
        valnoToContent.checkAnswer(text)
        showValnoToText(text)
    }

    /**
     * An empty or null room id does nothing; otherwise openLiveRoom starts LiveActivity.
     */
    private fun onRoomIdClick() {
        if (!TextUtils.isEmpty(liveRoomId)) {
            openLiveRoom(liveRoomId)
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun showEditDialog() {
        editDialog.show()
    }

    private fun showLoading() {
        setLoadingVisible(true)
    }

    private fun onAction115Click() {
        sendInteraction(115)
    }

    private fun hideEnterBlur() {
        setEnterBlurVisible(false)
    }

    private fun onAction114Click() {
        sendInteraction(114)
    }

    private fun showLiveBuyPanel() {
        liveBuyContent.updateVisibility()
    }

    /**
     * With products, the product list replaces the left empty layout; without, the empty layout
     * shows. Either way the right panel opens and setControlsVisible(false) shrinks the video to
     * portrait size.
     */
    private fun openNoteList() {
        if (recommendList.size > 0) {
            binding.leftLayout.visibility = View.GONE
            binding.noteList.visibility = View.VISIBLE
        } else {
            binding.leftLayout.visibility = View.VISIBLE
            binding.noteList.visibility = View.GONE
        }
        binding.rightLayout.visibility = View.VISIBLE
        setControlsVisible(false)
    }

    /**
     * Shows a local bubble at once and reports the like to the room through chatHelper.
     */
    private fun onLikeClick() {
        binding.periscopeLayout.addBubble()
        chatHelper.sendLike()
    }

    private fun hideNotice() {
        binding.noticeLayout.visibility = View.GONE
    }

    private fun hideTip() {
        binding.tipLayout.tipContainer.visibility = View.GONE
    }

    private fun onMoreClick() {
        showMoreMenu()
    }

    private fun onPlayClick() {
        resumePlayback()
    }

    private fun onPraiseOffClick() {
        setPraiseState(false)
    }

    private fun onBuyButtonClick() {
        liveBuyContent.updateVisibility()
    }

    private fun onPraiseOnClick() {
        setPraiseState(true)
    }

    /**
     * Controls come back on a screen tap only while no panel is marked open.
     */
    private fun onScreenClick() {
        if (!isPanelOpen) {
            setControlsVisible(true)
        }
    }

    /**
     * A null drawable, for example a failed image load, adds nothing. The image replaces the three
     * placeholder characters "img" and is appended after the sender's name in a danmaku line.
     */
    private fun appendGiftImage(size: Int, bean: SendMsgGsonBean.DataBean, drawable: Drawable?) {
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size)
            val imageSpan = CenteredImageSpan(drawable, this)
            val image = SpannableStringBuilder("img")
            image.setSpan(imageSpan, 0, 3, 33)
            val message = SpannableStringBuilder()
            message.append(bean.name + "：给老师送了一个")
            message.append(image)
            chatHelper.showDanmaku(message, false)
        }
    }

    /**
     * Only HTTP 200 with business code "200" shows the message; the sender's name is masked by
     * maskPhone first.
     */
    private fun onMessageSent(responseBody: String?, webStatus: Int) {
        if (webStatus == 200) {
            val sendMessage = BaseApplication.getGson().fromJson(responseBody, SendMsgGsonBean::class.java)
            if (sendMessage.code == "200") {
                sendMessage.data.name = TextFormatUtil.maskPhone(sendMessage.data.name)
                showMessage(sendMessage.data)
            }
        }
    }

    private fun showInfoPanel() {
        binding.infoPanel.visibility = View.VISIBLE
    }

    private fun hideInfoPanel() {
        binding.infoPanel.visibility = View.GONE
    }

    /**
     * On success opens the enter dialog for the returned live; liveType 2 is passed as the boolean
     * flag.
     */
    private fun onCheckLiveResult(responseBody: String?, webStatus: Int) {
        if (webStatus == 200) {
            val checkLive = BaseApplication.getGson().fromJson(responseBody, CheckLiveGson::class.java)
            if (checkLive.code == "200") {
                dialogHelper.showEnterDialog(
                    checkLive.data.id,
                    checkLive.data.liveType == 2,
                    checkLive.data.typeId,
                    null
                )
            }
        }
    }

    /**
     * Pays for one product by wrapping its id in a single-item list for PayLauncher.
     */
    private fun buyRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
        val list = ArrayList<String>()
        list.add(bean.id)
        PayLauncher.startEnsureWithList(this, list)
    }

    private fun onInputClick() {
        editDialog.show()
    }

    /**
     * Same payment path as buyRecommendProduct; reached through addRecommendProductAgain.
     */
    private fun buyRecommendProductNow(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
        val list = ArrayList<String>()
        list.add(bean.id)
        PayLauncher.startEnsureWithList(this, list)
    }

    private fun showInfoPage() {
        binding.infoPager.currentItem = 1
        binding.infoPanel.visibility = View.VISIBLE
    }

    lateinit var screenStateReceiver: ScreenStateReceiver
    private lateinit var liveShopsHelper: RecommendPanel
    lateinit var timeHelper: TimeParser
    var isChatHidden = false
    var liveUrl: String? = null
    var isGiftShown = false
    var isValnoToShown = false
    var isAdShown = false
    var isFirstLoad = false
    var isPrepared = false
    var playPosition = 0
    var playDuration = 0
    /**
     * HTTP source for live streams; initPlayer gives it cross-protocol redirects and a Referer
     * header.
     */
    var dataSourceFactory: DefaultHttpDataSource.Factory? = null
    lateinit var hlsFactory: HlsMediaSource.Factory
    lateinit var detailFrag: DetailFrag
    var teacherId: String? = null
    var isFullScreen = false
    var animation: Animation? = null
    var videoHeight = 0
    private var lineAdapter: ListBaseAdapter<SelectBean>? = null
    var isAdPlaying = false
    lateinit var qualityAdapter: ListBaseAdapter<SelectBean>
    var isEnded = false
    var lineIndex = 0
    val itemWidth: Int = 0
    val itemHeight: Int = 0
    var isLandscape = false
    var currentLine: SelectBean? = null
    var currentSpeed: SelectBean? = null
    var lines: ArrayList<LiveUrlGson.DataDTO.LinesDTO> = ArrayList()
    val lineBeans = ArrayList<SelectBean>()
    val qualityBeans = ArrayList<SelectBean>()
    var speedIndex = 0
    var liveId: String? = null
    /**
     * Bound to the main looper, so onProgressTick and the cast-exit reset run on the UI thread
     * even though runProgressLoop posts from the polling thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        // 1: the progress loop's tick; 2: the second tap on "exit casting" is no longer awaited.
        when (msg.what) {
            1 -> onProgressTick()
            2 -> exitCastClicked = false
        }
        true
    }
    val pageTag: String = ""
    var isPaused = false
    val messageList = ArrayList<SendMsgGsonBean.DataBean>()
    private lateinit var seekBarListener: SeekBar.OnSeekBarChangeListener
    private val adBean = LiveStateGsonBean.DataBean.SubBean()
    var historyPage = 0
    /**
     * Replay chat grouped by timeline second. onHistoryChatLoaded fills it and showHistoryMessages
     * reads the list for each second the player reaches.
     */
    val historyChatMap = HashMap<Int, MutableList<SendMsgGsonBean.DataBean>>()

    private fun onNoticeCloseClick(view: View) {
        binding.noticeLayout.visibility = View.GONE
    }

    private fun onChatSend(content: String, type: Int) {
        sendChat(content, type)
    }

    private fun onGiftClick(view: View) {
        giftContent.showGiftPanel()
    }

    private fun onInputSend(content: String, type: Int) {
        sendChat(content, type)
    }

    private fun onChatInputClick(view: View) {
        binding.chatInputView.text.clear()
        editDialog.show()
    }

    // Ticks the handler once a second for as long as a player exists
    private fun runProgressLoop() {
        // Runs on pollThread. onDestroy sets player to null before interrupting the thread; the
        // interrupt only ends the current sleep early and the null check then ends the loop.
        while (player != null) {
            handler.sendEmptyMessage(1)
            try {
                Thread.sleep(1000L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun onValnoToClick(view: View) {
        setOverlayShown(true)
        valnoToContent.show()
    }

    /**
     * Page 1 clears the map before merging, so a reload does not duplicate entries. Each message
     * is appended to the list for its timeline; for example two messages with timeline 65 end up
     * as one list of two under key 65.
     */
    private fun onHistoryChatLoaded(s: String, code: Int) {
        if (code == 200) {
            val historyChatGson = BaseApplication.getGson().fromJson(s, HistoryChatGson::class.java)
            if (historyChatGson.code == "200" && historyChatGson.data != null) {
                if (historyPage == 1) {
                    historyChatMap.clear()
                }
                LogUtil.i("历史弹幕数量个数" + historyChatGson.data.size)
                val size = historyChatGson.data.size
                for (i in 0 until size) {
                    val timeline = historyChatGson.data[i].timeline
                    val list = historyChatMap[timeline]
                    if (list != null) {
                        list.add(historyChatGson.data[i])
                    } else {
                        val newList = ArrayList<SendMsgGsonBean.DataBean>()
                        newList.add(historyChatGson.data[i])
                        historyChatMap[timeline] = newList
                    }
                }
                // A full page means more history may follow
                if (historyChatGson.data.size == 5000) {
                    historyPage++
                    loadHistoryChat()
                }
            }
        }
    }

    private fun onValnoToCloseClick(view: View) {
        valnoToContent.hideLucky()
    }

    private fun onValnoToDismissClick(view: View) {
        valnoToContent.hideLucky()
    }

    /**
     * Updates popularity and handles the inserted resource. Addresses are compared without their
     * query, so "a.m3u8?t=1" and "a.m3u8?t=2" count as the same and return early without
     * restarting playback. A picture stops the player and shows the cover; any other type plays
     * the address.
     */
    private fun onLiveStateLoaded(s: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(s, LiveStateGsonBean::class.java)
            if (bean.code == "200") {
                binding.popularityText.text = "人气:" + bean.data.onlineNumber
                binding.landscapeBar.popularityText.text = "人气:" + bean.data.onlineNumber
                if (bean.data.additional != null) {
                    val resources = bean.data.additional.resources
                    // Compare the addresses without their query part
                    val newResource = resources.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    if (!TextUtils.isEmpty(adBean.resources)) {
                        val oldResources = adBean.resources
                        if (oldResources.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] == newResource) {
                            return
                        }
                    }
                    val resourceType = bean.data.additional.resourceType
                    adBean.resources = bean.data.additional.resources
                    adBean.resourceType = resourceType
                    if (resourceType == "picture") {
                        ImageLoader.loadInto(bean.data.additional.resources, binding.coverImage)
                        stopPlayer()
                        binding.coverImage.visibility = View.VISIBLE
                    } else if (resourceType == "vod") {
                        binding.coverImage.visibility = View.INVISIBLE
                        playUrl(bean.data.additional.resources)
                    } else {
                        binding.coverImage.visibility = View.INVISIBLE
                        playUrl(bean.data.additional.resources)
                    }
                } else if (!TextUtils.isEmpty(adBean.resources)) {
                    adBean.resources = ""
                    liveDetail?.let { detail ->
                        if (detail.liveState == "publish") {
                            binding.coverImage.visibility = View.INVISIBLE
                            playUrl(liveUrl)
                        } else {
                            if (timeHelper.isInFuture()) {
                                ImageLoader.loadInto(detail.startPicture, binding.coverImage)
                            } else {
                                ImageLoader.loadInto(detail.endPicture, binding.coverImage)
                            }
                            binding.coverImage.visibility = View.VISIBLE
                            playUrl(liveDetail!!.video3)
                        }
                    }
                }
            }
        }
    }

    private fun onMenuClick(view: View) {
        showMenu()
    }

    private fun onLiveUrlLoaded(s: String, code: Int) {
        lines.clear()
        lineBeans.clear()
        if (code == 200) {
            val gson = BaseApplication.getGson().fromJson(s, LiveUrlGson::class.java)
            if (gson.code == "200" && gson.data != null) {
                lines.addAll(gson.data.lines)
                for (dto in lines) {
                    val bean = SelectBean(dto.line)
                    bean.action = dto.format
                    lineBeans.add(bean)
                }
                settingContent.setLineList(lineBeans)
                switchLine(0)
            }
        }
    }

    /**
     * The panel receives the landscape flag, the current line (an empty bean when none) and the
     * current quality.
     */
    private fun onSettingClick(view: View) {
        settingContent.showPanel(isLandscape, currentLine ?: SelectBean(""), currentQuality)
    }

    private fun onLandscapeSettingClick(view: View) {
        settingContent.showPanel(isLandscape, currentLine ?: SelectBean(""), currentQuality)
    }

    /**
     * Clears recommendList first, so a failed request leaves it empty. On success the same data
     * goes to the ad panel, the shop panel and the related tab, whose consult action opens the
     * product list.
     */
    private fun onRecommendProductLoaded(s: String, code: Int) {
        recommendList.clear()
        if (code == 200) {
            val gson = BaseApplication.getGson().fromJson(s, RecommendProductGson::class.java)
            if (gson.code == "200") {
                recommendList.addAll(gson.data)
                liveAdHelper.addProducts(gson.data)
                liveShopsHelper.setProducts(gson.data)
                relatedFrag.setRelated(recommendList, object : RelatedFrag.OnRelatedActionListener {
                    override fun onConsult() {
                        showProductList()
                    }

                    override fun onProductClick(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
                        this@LiveVActivity.onProductClick(bean)
                    }
                })
            }
        }
    }

    /**
     * The reward dialog opens only when teacherId is non-null.
     */
    private fun onTeacherClick(view: View) {
        if (teacherId != null) {
            dialogHelper.showRewardDialog()
        }
    }

    private fun onAdCloseClick(view: View) {
        binding.adLayout.visibility = View.GONE
    }

    /**
     * Asks the dialog helper to reach the sender of the tapped chat message.
     */
    private fun onSenderClick(sendBean: SendMsgGsonBean.DataBean, view: View) {
        dialogHelper.requestContact(sendBean.sender)
    }

    private fun onAdClick(view: View) {
        onRecommendProduct(liveAdHelper.currentProduct)
    }

    /**
     * On business success the phone button dials the returned number; otherwise the server message
     * is shown as a toast.
     */
    private fun onUserPhoneLoaded(s: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(s, UserPhoneGsonBean::class.java)
            if (bean.code == "200") {
                binding.phoneButton.setOnClickListener { PhoneDialer.dial(this, bean.data) }
                binding.phoneButton.visibility = View.VISIBLE
            } else {
                ToastUtils.showAppToast(bean.message)
            }
        }
    }

    private fun onAdHideClick(view: View) {
        liveAdHelper.hidePanel()
    }

    private fun onAdExpandClick(view: View) {
        liveAdHelper.toggleTagPanel()
    }

    var demoId: String? = null
    var recordId = 0

    private var parentDemoId: String? = null
    private var mode = 0
    private var hasPlayedOnce = false

    private var duration = 0
    private var durationSeconds = 0
    private var lastPosition2 = 0

    private var landscapeHeight2 = 0

    private var isAutoPlay = false
    private var hasBoughtPackage = false
    private var hasBoughtCourse = false

    private lateinit var screenSize: DisplayMetrics

    private lateinit var giftRechargeDialog: GiftRechargeDialog
    private lateinit var liveBuyPanel: LiveBuyPanel

    private val fragments = ArrayList<Fragment>()

    /**
     * Reads the launch extras. The id extra is an Int turned into a String, so a missing id
     * becomes "0" rather than empty. A typeId of 0 or a missing one is replaced by
     * BaseApplication.screenWidth.
     */
    override fun loadParams() {
        binding = VideoPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ColorParser.parseCssColor("#0f262c")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mode = intent.getIntExtra("mode", 0)
        hasPlayedOnce = intent.getBooleanExtra("ldemo", false)
        liveId = intent.getIntExtra("id", 0).toString()
        parentDemoId = intent.getStringExtra("ParentldemoId")
        demoId = intent.getStringExtra("ldemoId")

        recordId = intent.getIntExtra("typeId", 0)
        if (recordId == 0) {
            recordId = BaseApplication.screenWidth
        }
    }

    /**
     * Later steps depend on earlier ones. verticalLp must be set before setFullscreen or
     * onVideoSizeChanged run, the receivers registered here are unregistered in onDestroy, and
     * helpers must exist before initListener wires taps to them.
     */
    override fun initView() {
        // 1. Get actual screen dimensions
        screenSize = DisplayUtils.getRealDisplayMetrics(this)
        playerLayoutParams = binding.pagerLayout.layoutParams as RelativeLayout.LayoutParams
        verticalLp = playerLayoutParams!!

        // 2. Compute various heights
        val videoHeight = (screenSize.widthPixels * 9 / 16)
        currentIndex= videoHeight
        collapsedHeight = DisplayUtils.dpToPx(this, 156f)
        qualityIndex = DisplayUtils.dpToPx(this, 350f)

        binding.pagerLayout.layoutParams.height = videoHeight
        binding.playerLayout.layoutParams.height = videoHeight

        // 3. Color definitions
        duration = ContextCompat.getColor(this, R.color.pink)
        chatCount = Color.parseColor("#FF4F38")
        durationSeconds = ContextCompat.getColor(this, R.color.gary)
        lastPosition2 = ContextCompat.getColor(this, R.color.green)

        indicatorWidth = HtmlImageLoader.dpToPx(this, 11f)

        // 6. Text input dialog
        editDialog = TextEditDialog(this, R.style.dialog_content_style)
        // Text confirmed in the dialog goes through onValnoToUpdate, which checks the answer and
        // sends it as chat.
        editDialog.setListener { tx ->
            onValnoToUpdate(tx)
        }

        // 7. Setup ViewPager fragments (Detail / Related)
        detailFrag = DetailFrag()
        relatedFrag = RelatedFrag()
        fragments.add(detailFrag)
        fragments.add(relatedFrag)
        val titles = arrayOf("直播详情", "相关推荐")
        // Titles pair with fragments by position: detail first, related second.
        binding.tabBar.setViewPager(binding.viewPager, titles, this, fragments)

        // 8. Register receivers, gesture controls, adapters, etc.
        registerReceivers()

        initGestureControls()
        initSpeedAndLineAdapters()
        initGiftAdapter()
        initProductList()
        initCommodityList()
        setupChatList()
        initHelpers()

        initPlayer()
        subscribeAppMessages()
        loadLiveInfo()
        bindClickListeners()
    }

    /**
     * Immersive sticky flags; onResume reapplies them in fullscreen because the system can clear
     * them while the screen is away.
     */
    private fun hideSystemUi() {
        val decor = window.decorView
        decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Builds each chat row. For role "讲师", name "A" and text "hi", the text becomes " 讲师  A：hi"
     * and the first 4 characters get the colored background. "学员" maps to Color.TRANSPARENT, which
     * is 0, so it gets neither the prefix nor the span.
     */
    private fun setupChatList() {
        chatAdapter = object : ListBaseAdapter<SendMsgGsonBean.DataBean>(chatMessages, R.layout.item_chat_msg1) {
            override fun bindView(holder: ViewHolder, message: SendMsgGsonBean.DataBean) {
                var chatText = message.msg

                // 1. Process text or gift
                if (message.type == "礼物") {
                    // Gift messages carry the picture address in msg; the row shows that image and
                    // a fixed line instead of the address.
                    holder.setVisible(R.id.giftLogo, View.VISIBLE)
                    holder.setImageUrl(R.id.giftLogo, message.msg)
                    chatText = "给老师送了一个礼物"
                } else {
                    holder.setVisible(R.id.giftLogo, View.GONE)
                }

                val msg = holder.findView(R.id.msg) as TextView
                val name = "${message.name}："
                var msgText = " $name$chatText"

                // 2. Find and set role background color based on user type
                var roleLength = 0
                var role = 0
                if (!TextUtils.isEmpty(message.role)){
                    val roleStr=" ${message.role} "
                    roleLength =roleStr.length
                    role = when (message.role) {
                        "学员" -> Color.TRANSPARENT
                        "讲师" -> {
                            msgText = "$roleStr$msgText"
                            chatCount
                        }

                        else -> {
                            msgText = "$roleStr$msgText"
                            duration
                        }
                    }
                }

                // 3. Apply colors to matching words
                val spannable = SpanUtil.colorAllMatches(msgText, durationSeconds,name)

                // 4. Highlight the role label
                if (roleLength>0 && role != 0) spannable.setSpan(
                    RoundedBackgroundSpan(
                        role,
                        indicatorWidth,
                        Color.WHITE,
                        100f
                    ),
                    0,
                    roleLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 5. Show the message
                msg.setText(spannable)

                // 6. Click handler for the message row
                holder.setOnClick(R.id.chatItem) {
                    // Re-shows the message through showMessage only while the info panel is hidden
                    // and a replay is playing.
                    if (!isChatVisible()&&isVodPlaying())
                        onGiftMessageReceived(message)
                }
            }
        }
        binding.lessonList.setAdapter(chatAdapter)
        binding.lessonList.setOnItemClickListener { parent, view, position, id -> }
    }

    private var isLoading = false
    private var videoViewWidth = 0
    private var videoViewHeight = 0
    private var isTracking = false
    private var isChatAllowed = false
    private var isRecommendLoaded = false
    private var isVerticalVideo = false
    private var isMuted = false

    lateinit var dlanHelper: CastPlayer

    private var lineAdapter2: ListBaseAdapter<SelectBean>? = null
    private val lineSelectList: ArrayList<SelectBean> = arrayListOf()
    private val trackSelector by lazy { DefaultTrackSelector(this) }

    /**
     * Two source factories are built. Progressive sources use RefererDataSourceFactory, and HLS
     * sources use an HTTP factory with cross-protocol redirects and a Referer header; playMedia
     * picks one by the ".mp3" suffix.
     */
    fun initPlayer() {
        val defaultFactory = DefaultHttpDataSource.Factory()
        val fixedDataSourceFactory = RefererDataSourceFactory(
            "http://media.example",
            defaultFactory
        )
        mediaSourceFactory = ProgressiveMediaSource.Factory(fixedDataSourceFactory)
        videoFormat = Format.Builder()
            .setSampleMimeType(MimeTypes.APPLICATION_MP4VTT) // 设置字幕文件的MIME类型
            .setLanguage("zh") // 设置字幕语言代码（如中文的ISO 639-1代码）
            .build()
        dataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(mapOf("Referer" to "http://media.example"))
        hlsFactory = HlsMediaSource.Factory(dataSourceFactory)
            .setMetadataType(HlsMediaSource.METADATA_TYPE_ID3)

        // 创建播放器
        val renderersFactory = DefaultRenderersFactory(this)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        // The player shares the lazily built trackSelector and the renderers factory, which
        // enables decoder fallback and extension renderers.
        player = ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .setRenderersFactory(renderersFactory)
            .build()
        player?.setVideoSurfaceView(binding.videoSurface)
        playerListener = object : Player.Listener{
            override fun onCues(cueGroup: CueGroup) {
                // Subtitle cues appear only while chatEnabled is true, which applyLandscapeMode
                // sets from the subtitle toggle.
                if (cueGroup.cues.isNotEmpty() && isChatAllowed) {
                    val cue = cueGroup.cues[0]
                    val text = cue.text // 获取字幕文本
                    retryCount = 0
                    binding.messageText.text = text
                    binding.messageText.visibility = View.VISIBLE
                }
                super.onCues(cueGroup)
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_IDLE -> {
                        LogUtil.logInfo("空闲状态")
                        binding.loadingBar.visibility = View.INVISIBLE
                    }

                    Player.STATE_BUFFERING -> {
                        isTracking = true
                        binding.loadingBar.visibility = View.VISIBLE
                    }

                    // Records the length in seconds as the max of both seek bars. The first READY
                    // also refreshes the live detail; isPlayerReady makes that happen only once.
                    Player.STATE_READY -> {
                        LogUtil.logInfo("准备可播放")
                        videoDuration = (player!!.duration / 1000).toInt()
                        durationText = TimeUtil.formatMinSec(videoDuration)
                        binding.progressSeekBar.max = videoDuration
                        binding.controlsBinding.seekBar.max = videoDuration // 设置SeekBar的最大值
                        binding.loadingBar.visibility = View.INVISIBLE
                        if (!isPlayerReady) refreshLiveInfo()
                        isPlayerReady = true
                        isTracking = false
                    }

                    // Playback end is treated like a pause so watch time is counted and the play
                    // icon is reset.
                    Player.STATE_ENDED -> {
                        LogUtil.logInfo("播放结束")
                        pausePlayer()
                    }
                }
            }

            // Only logs and reports the error. The loading spinner is hidden and the message shown
            // as a toast; nothing retries.
            override fun onPlayerError(error: PlaybackException) {
                // 根据错误的具体类型进行不同的处理
                val cause = error.cause
                if (cause is HttpDataSource.HttpDataSourceException) {
                    if (cause is HttpDataSource.InvalidResponseCodeException) {
                        val responseCode = cause.responseCode
                        LogUtil.logInfo("根据响应码进行相应处理：$responseCode")
                    }
                } else if (cause is UnrecognizedInputFormatException) {
                    // 这可能表明HLS流中的MP3格式不被识别
                    LogUtil.logInfo("这可能表明HLS流中的MP3格式不被识别：${error.message}")
                }
                LogUtil.logInfo("视频错误：" + error.message)
                super.onPlayerError(error)
                // 隐藏加载进度
                binding.loadingBar.visibility = View.INVISIBLE
                ToastUtils.showAppToast(error.message)
            }

            // Zero sizes are ignored. The pager height keeps the video's aspect at full screen
            // width; for example 1920x1080 on a 1080 px screen gives 1080 * 1080 / 1920 = 607.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                // 处理视频宽度和高度信息
                if (videoSize.width > 0 && videoSize.height > 0) {
                    lastVideoSize = videoSize
                    isVerticalVideo = videoSize.height > videoSize.width
                    videoHeight = screenSize.widthPixels * videoSize.height / videoSize.width
                    binding.pagerLayout.layoutParams.height = videoHeight
                    //播放器宽高
                    val playerAspectRatio = screenSize.widthPixels / videoSize.height
                    //视频宽高
                    val videoAspectRatio = screenSize.heightPixels / videoSize.width
                    if (playerAspectRatio < videoAspectRatio) {
                        //以宽度优先
                        videoViewWidth = screenSize.widthPixels * videoSize.width / videoSize.height
                        videoViewHeight = -1
                    } else {
                        // 以高度优先
                        videoViewWidth = -1
                        videoViewHeight = screenSize.heightPixels * videoSize.height / videoSize.width
                    }

                    // 视频播放状态
                    if (isPlaying) {
                        binding.nextButton.visibility = View.GONE
                        val pendingPadding = (screenSize.heightPixels - videoHeight) / 2
                        verticalLp.topMargin = pendingPadding
                    } else {
                        binding.nextButton.visibility = View.VISIBLE
                        if (isRecommendLoaded) {
                            verticalLp.let {
                                it.topMargin = 0
                                it.height = RelativeLayout.LayoutParams.MATCH_PARENT
                            }
                        } else {
                            verticalLp.topMargin =
                                DisplayUtils.dpToPx(this@LiveVActivity, 156f)
                        }
                        binding.playerLayout.layoutParams.height = videoHeight
                    }
                }
                LogUtil.logInfo("视频尺寸：" + videoSize.width + "-" + videoSize.height)
            }
        }
        player?.addListener(playerListener!!)
    }
    var selectedIndex = 0
    /**
     * selectedIndex marks the chosen cell. A tap animates the cell and then selects it; the send
     * frame on the selected cell sends the gift.
     */
    fun initGiftAdapter() {
        //初始化礼物列表
        giftAdapter = object :
            ListBaseAdapter<GiftListGsonBean.DataBean>(giftList, R.layout.item_gift) {
            override fun bindView(holder: ViewHolder, gift: GiftListGsonBean.DataBean) {
                holder.setImageUrl(R.id.imgChoose, gift.picture)
                holder.setText2(R.id.txvGift, gift.name)
                holder.setText2(R.id.txvPrice, "${gift.price}大医丸")
                // The selected cell hides the price and shows the send frame. A priced gift then
                // shows its price in the name slot instead of the name.
                if (selectedIndex == holder.getPosition()) {
                    holder.setVisible(R.id.txvPrice, View.GONE)
                    holder.setVisible(R.id.rightFrame, View.VISIBLE)
                    if (gift.price > 0) {
                        holder.setText2(R.id.txvGift, "${gift.price}大医丸")
                    } else {
                        holder.setText2(R.id.txvGift, gift.name)
                    }
                    holder.setBackgroundRes(R.id.layChoose, R.mipmap.ic_gift_bg)
                } else {
                    holder.setText2(R.id.txvGift, gift.name)
                    holder.setVisible(R.id.txvPrice, View.VISIBLE)
                    holder.setVisible(R.id.rightFrame, View.GONE)
                    holder.setBackground2(R.id.layChoose, null)
                }
                holder.findView<View>(R.id.layChoose).apply {
                    setOnClickListener {
                        val titleView = this
                        // 第一步：放大
                        titleView.animate()
                            .scaleX(1.4f)
                            .scaleY(1.4f)
                            .setDuration(150)
                            .withEndAction {
                                // 第二步：缩小到原大小
                                titleView.animate()
                                    .scaleX(1.0f)
                                    .scaleY(1.0f)
                                    .setDuration(100)
                                    .withEndAction {
                                        // 动画完成后可执行后续逻辑（如果需要）
                                    }
                                    .start()
                                // Selection changes only when the grow phase ends, 150 ms after
                                // the tap, so the refresh does not cut off the animation.
                                selectedIndex = holder.getPosition()
                                notifyDataSetChanged()
                            }
                            .start()
                    }
                }
                holder.setOnClick(R.id.rightFrame) {
                    // Sends the gift, then shows the ValnoTo view.
                    sendGift(gift)
                    forwardValnoToVisible(true)
                }
            }
        }
        binding.gridView.adapter = giftAdapter
    }

    /*
     * Live-room screen. This section holds the field declarations and
     * wires up the helper objects and their listeners when the screen is set up.
     * Members used here but declared elsewhere in the class:
     *   lateinit var editDialog: TextEditDialog
     *   fun onRefreshPlay(activity: LiveVActivity)
     *   fun onReloadRequest(activity: LiveVActivity)
     *   fun isChatAllowed(activity: LiveVActivity): Boolean
     *   fun isChatVisible(activity: LiveVActivity): Boolean
     *   fun getSelectedLine2(activity: LiveVActivity): SelectBean
     *   fun getSelectedQuality(activity: LiveVActivity): SelectBean
     *   fun getCachedUrl(activity: LiveVActivity): String
     *   fun getLastPosition(activity: LiveVActivity): Int
     *   fun getGiftItems(activity: LiveVActivity): ArrayList<GiftListGsonBean.DataBean>
     *   fun getGiftList(activity: LiveVActivity): BaseAdapter?
     *   fun getCommodityList(activity: LiveVActivity): ArrayList<YltBeanCommodityListGson.DataBean>
     *   fun getCommodityAdapter(activity: LiveVActivity): BaseAdapter?
     *   fun dispatchCode(code: Int)
     *   fun applyLandscape(landscape: Boolean)
     *   fun setSeeking(seeking: Boolean)
     *   fun forwardValnoToVisible(visible: Boolean)
     *   fun forwardRecommendVisible(visible: Boolean)
     *   fun selectLine(line: SelectBean)
     *   fun onCastStateChanged(state: Int)
     *   fun onOrientationChanged(orientation: Int)
     *   fun onPlayingChanged(playing: Boolean)
     *   fun onValnoToOpenClick(view: View)
     *   fun addMessage(bean: SendMsgGsonBean.DataBean)
     *   fun handleMessage(bean: SendMsgGsonBean.DataBean)
     *   fun sendGift(bean: GiftListGsonBean.DataBean)
     *   fun applySpeed(speed: SelectBean)
     *   fun loadLines(routeIndex: Int)
     */

    private lateinit var reportHelper: ReportDialog
    lateinit var livePopu: CourseSelectPanel
    private lateinit var sensorHelper: OrientationSensor
    private var giftHelper: PlayerGestureOverlay? = null

    var adShowing = false

    var contentMode = 0

    var isAutoRotate = false
    private var liveReceiver: UpdateNoticeReceiver? = null

    var chatCount2 = 0

    var retryCount3 = 0

    var isBarrageIdle = true

    var hasReportedStart = false

    var isFollowed = false

    /**
     * 初始函,置xHelper、popu,注册听器等
     */
    fun initHelpers() {
        // windowHelper must exist before RecommendPanel, which receives it. valnoToContent must
        // exist before the chapter list adapter is taken from it.
        liveAdHelper = LiveBottomPanel(this, binding.topLayout)
        windowHelper = FloatingWindow(
            this,
            binding.pagerLayout.layoutParams as RelativeLayout.LayoutParams
        )
        timeHelper = TimeParser()
        dlanHelper = CastPlayer(this)
        // The cast helper reports 0 to resume local playback; any other state pauses it.
        dlanHelper.setListener { state -> onCastStateChanged(state) }
        verHelper = SessionManager(this)
        sensorHelper = OrientationSensor(this)
        sensorHelper.setListener { orientation -> onOrientationChanged(orientation) }
        chatHelper = LiveChatRoom(this, object : LiveChatRoom.ChatListener {
            override fun onMessageSent(bean: SendMsgGsonBean.DataBean) {
                // Reopens sending once our own message is reported, the counterpart of
                // sendChatMessage closing it.
                canSendChat = true
                addMessage(bean)
            }

            override fun onMessageReceived(bean: SendMsgGsonBean.DataBean) {
                handleMessage(bean)
            }
        })
        liveShopsHelper = RecommendPanel(this, windowHelper)
        liveShopsHelper.payType = recordId
        liveShopsHelper.setCallback(this)
        // Lists are cleared and refilled rather than replaced, because the adapters hold
        // references to these same lists.
        giftContent = GiftRechargeDialog(this, object : GiftRechargeDialog.Callback {
            override fun onBalance(balance: String) {
                binding.subtitleLabel.text = "余额：" + balance + "大医丸"
            }

            override fun onGiftSelected(bean: GiftListGsonBean.DataBean) {
                sendGift(bean)
            }

            override fun onCoinsLoaded(list: ArrayList<YltBeanCommodityListGson.DataBean>) {
                getCommodityList(this@LiveVActivity).clear()
                getCommodityList(this@LiveVActivity).addAll(list)
                val adapter = getCommodityAdapter(this@LiveVActivity)
                adapter?.notifyDataSetChanged()
            }

            override fun onGiftsLoaded(list: ArrayList<GiftListGsonBean.DataBean>) {
                getGiftItems(this@LiveVActivity).clear()
                getGiftItems(this@LiveVActivity).addAll(list)
                val adapter = getGiftList(this@LiveVActivity)
                adapter?.notifyDataSetChanged()
            }
        })
        // Landscape settings panel. Quality (114) and line (115) switching open the option list
        // only when getCachedUrl is non-empty, otherwise they toast. 102 reapplies the subtitle
        // flag, line and quality.
        landSettingContent = PlaySettingsPanel(
            this,
            object : PlayerSettingPanel.PlayerSettingListener {
                override fun onQualityChanged(quality: SelectBean) {
                     selectLine(quality)
                }

                override fun onSpeedChanged(speed: SelectBean) {
                    applySpeed(speed)
                }

                override fun onSubtitleToggled(checked: Boolean) {
                     applyLandscape(checked)
                }

                override fun onAction(action: Int) {
                    when (action) {
                        113 -> reportHelper.showReport()
                        114 -> if (!TextUtils.isEmpty(getCachedUrl(this@LiveVActivity))) {
                            dispatchCode(114)
                        } else {
                            ToastUtils.showAppToast("暂无清晰度可切换")
                        }

                        115 -> if (!TextUtils.isEmpty(getCachedUrl(this@LiveVActivity))) {
                            dispatchCode(115)
                        } else {
                            ToastUtils.showAppToast("暂无线路可切换")
                        }

                        110 -> {
                            landSettingContent.hidePanel()
                            forwardRecommendVisible(true)
                        }

                        107 -> landSettingContent.hidePanel()
                        108 -> landSettingContent.hidePanel()
                        103 -> onRefreshPlay(this@LiveVActivity)
                        104 -> if (!isChatVisible(this@LiveVActivity)) {
                            ToastUtils.showAppToast("直播不能下载")
                        }

                        102 -> landSettingContent.applySelection(
                            isChatAllowed(this@LiveVActivity),
                            getSelectedLine2(this@LiveVActivity),
                            getSelectedQuality(this@LiveVActivity)
                        )
                    }
                }

                override fun onClose() {
                    binding.controlsBinding.controlBar.visibility = View.VISIBLE
                }
            })
        landSettingContent.setUrlMode(true)
        // Portrait settings panel. Its 114 picks qualityList at the panel's lineIndex and 115
        // loads the panel's routeIndex line, so both indexes must match those lists.
        settingContent = PlayerSettingPanel(
            this,
            object : PlayerSettingPanel.PlayerSettingListener {
                override fun onSpeedChanged(speed: SelectBean) {
                    applySpeed(speed)
                }

                override fun onSubtitleToggled(checked: Boolean) {
                    applyLandscape(checked)
                }

                override fun onAction(action: Int) {
                    when (action) {
                        102 -> settingContent.showPanel(
                            isChatAllowed(this@LiveVActivity),
                            getSelectedLine2(this@LiveVActivity),
                            getSelectedQuality(this@LiveVActivity)
                        )

                        110 -> {
                            settingContent.hidePanel()
                            forwardRecommendVisible(true)
                        }

                        107 -> settingContent.hidePanel()
                        108 -> settingContent.hidePanel()
                        103 -> onRefreshPlay(this@LiveVActivity)
                        114 -> selectLine(qualityList[settingContent.lineIndex])
                        115 -> loadLines(settingContent.routeIndex)
                        113 -> reportHelper.showReport()
                    }
                }

                override fun onQualityChanged(quality: SelectBean) {
                    selectLine(quality)
                }

                override fun onClose() {
                    settingContent.hidePanel()
                    // checkShareable is compared with true, so the bottom menu opens only on an
                    // explicit true.
                    if (shareHelper.checkShareable() == true) {
                        shareHelper.showBottomMenu()
                    }
                }
            })
        settingContent.setLiveMode(true)
        reportHelper = ReportDialog(this)
        livePopu = CourseSelectPanel(this)
        livePopu.setLimit(recordId)
        verHelper.setStatusListener { playing -> onPlayingChanged(playing) }
        shareHelper = ShareDialog(this)
        liveBuyContent = LiveBuyPanel(this)
        // The primary button closes the screen. A submitted score posts the live id,
        // getLastPosition as watchCount, the score and the text. Success sets isSeeking and thanks
        // the user; the reward dialog is dismissed whatever the code.
        dialogHelper = LiveDialogs(
            this,
            object : LiveDialogs.DialogListener {
                override fun onPrimary() {
                    finish()
                }

                override fun onSecondary() {
                }

                override fun onSubmit(score: Int, content1: String) {
                    if (liveDetail != null) {
                        val json = LiveScoreJson()
                        json.liveId = (liveDetail!!.id)
                        json.watchCount = (getLastPosition(this@LiveVActivity))
                        json.score = (score)
                        json.suggestion = (content1)
                        val json2 = BaseApplication.getGson().toJson(json)
                        LiveApi.getInstance().submitLiveScoring(json2) { jsonString, code ->
                            if (code == 200) {
                                setSeeking(true)
                                ToastUtils.showAppToast("您已评价成功，感谢您的反馈!")
                            }
                            dialogHelper.dismissRewardDialog()
                        }
                    }
                }
            })
        // Prize actions switch the parts of chapterLayout. The string "true" picks between filter
        // and tag for 2, and between note and option for 3. Action 4 shows sort, 1 opens the edit
        // dialog filled with the text, and 5 reloads the live detail.
        valnoToContent = ValnoToView(this, object : ValnoToView.ValnoToCallback {
            override fun prizeClick(action: Int, s: String) {
                when (action) {
                    2 -> {
                        binding.noteLayout.visibility = View.GONE
                        binding.optionLayout.visibility = View.GONE
                        if (!TextUtils.isEmpty(s) && s == "true") {
                            binding.filterLayout.visibility =
                                View.VISIBLE
                            binding.tagLayout.visibility =
                                View.GONE
                        } else {
                            binding.filterLayout.visibility =
                                View.GONE
                            binding.tagLayout.visibility =
                                View.VISIBLE
                        }
                        binding.sortLayout.visibility = View.GONE
                        binding.commentLayout.visibility =
                            View.GONE
                        binding.chapterLayout.visibility = View.VISIBLE
                        forwardValnoToVisible(false)
                    }

                    5 -> onReloadRequest(this@LiveVActivity)
                    3 -> {
                        binding.commentLayout.visibility =
                            View.GONE
                        if (!TextUtils.isEmpty(s) && s == "true") {
                            binding.noteLayout.visibility =
                                View.VISIBLE
                            binding.optionLayout.visibility = View.GONE
                        } else {
                            binding.noteLayout.visibility =
                                View.GONE
                            binding.optionLayout.visibility = View.VISIBLE
                        }
                        binding.filterLayout.visibility =
                            View.GONE
                        binding.tagLayout.visibility =
                            View.GONE
                        binding.sortLayout.visibility = View.GONE
                        binding.chapterLayout.visibility = View.VISIBLE
                        forwardValnoToVisible(false)
                    }

                    4 -> {
                        binding.noteLayout.visibility = View.GONE
                        binding.optionLayout.visibility = View.GONE
                        binding.sortLayout.visibility = View.VISIBLE
                        binding.tagLayout.visibility = View.GONE
                        binding.commentLayout.visibility =
                            View.GONE
                        binding.filterLayout.visibility =
                            View.GONE
                        binding.chapterLayout.visibility = View.VISIBLE
                        forwardValnoToVisible(false)
                    }

                    1 -> if (!TextUtils.isEmpty(s)) {
                        editDialog.show()
                        editDialog.setText(s)
                    }
                }
            }
        })
        // The chapter list shares valnoToContent's adapter, so valnoToContent must be built
        // before this line.
        binding.chapterList.setAdapter(valnoToContent.getLuckyAdapter())
        binding.avatarImage.setOnClickListener { view -> onValnoToOpenClick(view) }
    }

    lateinit var mScreenStatusReceiver: ScreenStateReceiver
    var bottomPanel: LiveBottomPanel? = null
    var isPlayback = false
    var dialog: LiveDialogs? = null
    var url: String? = null
    var reportDialog: ReportDialog? = null
    var retry = 0
    lateinit var screenHelper: PlayerGestureOverlay
    var isLocked = false
    var exoPlayer: ExoPlayer? = null
    var productAdapter: ListBaseAdapter<RecommendProductBean>? = null
    var cur = 0
    var listener: Player.Listener? = null
    var selQ1 = 0
    var isTopic = false
    var hasResumed = false
    var startTime = 0
    var pauseTime = 0
    var width = 0
    var lineadapter: ListBaseAdapter<SelectBean>? = null
    /**
     * Armed by the first exit-cast tap and cleared by handler message 2.
     */
    var exitCastClicked = false
    var lineadapter2: ListBaseAdapter<SelectBean>? = null
    var isSpeedUp = false
    var startCur = 0
    val selectColor: Int = 0
    var isAutoRotate3 = true
    /**
     * Closed by sendChatMessage and reopened by the chat listener when the room reports the
     * message sent.
     */
    var canSendChat = true
    var vWidth: Int = 0
    var selLine: SelectBean = SelectBean("")
    var selQua: SelectBean = SelectBean("")
    var selSpeed: SelectBean = SelectBean("")
    var list = ArrayList<LiveUrlGson.DataDTO.LinesDTO?>()
    val chatList = ArrayList<SendMsgGsonBean.DataBean>()
    val danMap = HashMap<Int, List<SendMsgGsonBean.DataBean>>()

    // The first tap only warns, a second tap exits casting
    fun tryExitCast() {
        // The second tap must come within 2000 ms, before message 2 clears the flag.
        if (exitCastClicked) {
            dlanHelper.release()
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), "再点一次退出投屏")
            exitCastClicked = true
            handler.sendEmptyMessageDelayed(2, 2000L)
        }
    }

    /**
     * Counts a view event only for a live that is publishing. After a pause longer than 15 seconds
     * the stream is reloaded from url; for example paused at 1000 s and resumed at 1020 s gives 20
     * > 15, so it reloads. A shorter pause just resumes.
     */
    fun resumePlay() {
        hasResumed = true
        val event = if (!isTopic) "看人气直播" else "看专题直播"
        if (liveDetail != null) {
            val id = liveDetail!!.id.toString()
            if (liveDetail!!.liveState == "publish") {
                BaseApplication.tracker.onEvent(event, id)
            }
        }
        startTime = (System.currentTimeMillis() / 1000).toInt()
        binding.pauseLayout.visibility = View.INVISIBLE
        binding.controlsBinding.playIcon.setImageResource(2131689580)
        if (pauseTime != 0) {
            // Reload the stream when playback was paused for more than 15 seconds
            if ((System.currentTimeMillis() / 1000).toInt() - pauseTime > 15) {
                if (!TextUtils.isEmpty(url)) {
                    playUrl(url)
                }
            } else {
                player?.play()
            }
        } else {
            player?.play()
        }
        pauseTime = 0
    }

    /**
     * A product with parts leaves fullscreen and opens the course tab (1) for "班次栏目" or the book
     * tab (2) otherwise. A product without parts shows the floating window, whose action shares
     * it.
     */
    fun onProductClick(product: RecommendProductBean) {
        if (product.subLiveWare != null) {
            if (isAutoRotate2) {
                binding.rightLayout.visibility = View.GONE
                setFullscreen(false)
            }
            if (product.type == "班次栏目") {
                liveShopsHelper.showCourse(product)
                liveShopsHelper.showTab(1)
            } else {
                liveShopsHelper.showBook(product)
                liveShopsHelper.showTab(2)
            }
        } else {
            windowHelper.show { this.shareProduct(product) }
        }
    }

    fun initSpeedAndLineAdapters() {
        // Quality rows are matched to selLine by name only; a tap loads the line at the row
        // position.
        lineadapter = object : ListBaseAdapter<SelectBean>(
            qualityList,
            R.layout.item_select_line
        ) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, item: SelectBean) {
                // Matching is by name only. Rows that are not selected are white.
                if (item.name == selLine.name) holder.setTextColor2(
                    R.id.rb_txt,
                    selectColor
                )
                else holder.setTextColor2(R.id.rb_txt, Color.WHITE)
                holder.setText2(R.id.rb_txt, item.name)
                holder.setOnClick(R.id.rb_txt) { view: View? -> loadLines(holder.position) }
            }
        }
        // Rows from selectList are matched to selQua by name; a tap applies that bean through
        // applyQuality.
        lineadapter2 = object : ListBaseAdapter<SelectBean>(
            selectList,
            R.layout.item_select_line
        ) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, item: SelectBean) {
                if (item.name == selQua.name) holder.setTextColor2(
                    R.id.rb_txt,
                    selectColor
                )
                else holder.setTextColor2(R.id.rb_txt, Color.WHITE)
                holder.setText2(R.id.rb_txt, item.name)
                holder.setOnClick(R.id.rb_txt) { view: View? -> selectLine(item) }
            }
        }
    }

    /**
     * The value is kept in isAutoRotate, which onBackPressed checks. Hiding fits the video to
     * portrait: with a 2340 px screen and 350dp = 1050 px, the width is 1290 and a 16:9 video gets
     * 1290 * 9 / 16 = 725.
     */
    fun setControlsVisible(value: Boolean) {
        isAutoRotate = value
        if (isAutoRotate) {
            binding.videoContainer.visibility = View.GONE
            binding.rightLayout.visibility = View.GONE
            binding.chapterLayout.visibility = View.GONE
            val videoParams = binding.videoSurface.layoutParams as LinearLayout.LayoutParams
            videoParams.width = landscapeWidth
            videoParams.height = landscapeHeight
            binding.periscopeLayout.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
            binding.controlsBinding.root.visibility = View.VISIBLE
            binding.controlsBinding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.controlsBinding.root.visibility = View.GONE
            binding.periscopeLayout.visibility = View.INVISIBLE
            if (lastVideoSize != null) {
                val widthPortrait = screenSize.heightPixels - qualityIndex
                val heightPortrait = widthPortrait * lastVideoSize!!.height / lastVideoSize!!.width
                val videoParams = binding.videoSurface.layoutParams as LinearLayout.LayoutParams
                videoParams.width = widthPortrait
                videoParams.height = heightPortrait
            }
            binding.separator.visibility = View.GONE
        }
    }

    /**
     * Both receivers must stay registered until onDestroy unregisters them. Role broadcasts call
     * onRolePermissionChanged, and screen on or off pauses playback.
     */
    fun registerReceivers() {
        liveReceiver = UpdateNoticeReceiver({ state -> onRoleChanged(state) })
        val filterLive = IntentFilter()
        filterLive.addAction("com.belraren.medclass.updateNoticePer")
        registerReceiver(liveReceiver, filterLive)
        mScreenStatusReceiver = ScreenStateReceiver({ onWindowHidden() })
        val filterUtil = IntentFilter()
        filterUtil.addAction(Intent.ACTION_SCREEN_ON)
        filterUtil.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenStatusReceiver, filterUtil)
    }

    fun sendGift(giftBean: GiftListGsonBean.DataBean) {
        // liveId comes from an Int extra, so toInt() parses it back; an empty id skips the
        // request.
        if (TextUtils.isEmpty(liveId)) return
        val sendGiftJson = SendGiftJson(
            PrefsUtil.getPrefString("uid"),
            giftBean.id.toString(), liveId!!.toInt()
        )
        val json = BaseApplication.getGson().toJson(sendGiftJson)
        LiveApi.getInstance()
            .sendGift(json) { result, code -> onGiftSent(giftBean, result, code) }
    }

    /**
     * Each product row shows buy controls until obj.isBuy, then visit and share controls; the buy
     * button routes through onProductClick.
     */
    fun initProductList() {
        productAdapter = object : ListBaseAdapter<RecommendProductBean>(
            recommendList,
            R.layout.item_shops_c
        ) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, obj: RecommendProductBean) {
                holder.setImageUrl(R.id.item_shops_img, obj.pic)
                holder.setText2(R.id.item_shops_title, obj.name)
                if (holder.position == 0) holder.setVisible(
                    R.id.item_txt,
                    View.GONE
                )
                else holder.setVisible(R.id.item_txt, View.GONE)
                holder.setVisible(R.id.item_shops_about, View.GONE)

                if (obj.isBuy) {
                    holder.setVisible(R.id.baseLiveShops, View.GONE)
                    holder.setVisible(R.id.visit, View.VISIBLE)
                    holder.setVisible(R.id.share, View.VISIBLE)
                    holder.setVisible(R.id.shareHint, View.GONE)
                } else {
                    holder.setVisible(R.id.baseLiveShops, View.VISIBLE)
                    holder.setVisible(R.id.visit, View.GONE)
                    holder.setVisible(R.id.share, View.GONE)
                    holder.setVisible(R.id.shareHint, View.VISIBLE)
                    holder.setText2(R.id.item_shops_price, "￥" + obj.price)
                }
                holder.setOnClick(R.id.baseLiveShops) { v: View ->
                    onProductClick(
                        obj
                    )
                }
            }
        }
        binding.noteList.adapter = productAdapter
        binding.noteList.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long -> onRecommendItemClick(parent, view, position, id) }
    }

    /**
     * Only one message may be in flight. If the room never reports the send, canSendChat stays
     * false and every later send shows the wait toast.
     */
    fun sendChatMessage(title: CharSequence?) {
        if (canSendChat && title != null) {
            // Sending is blocked until the chat room reports the message sent, so a null title or
            // a send before then shows the wait toast.
            canSendChat = false
            chatHelper.sendTextWithBeanDanmaku(title)
        } else ToastUtils.showAppToast("请过一会再发言")
    }

    /**
     * Arrival notices animate one at a time. The first starts at once; later ones queue until
     * onAnimationEnd in showBarrage takes the next.
     */
    fun handleIncomingMessage(`object`: SendMsgGsonBean.DataBean) {
        if (isBarrageIdle) {
            isBarrageIdle = false
            showBarrage(`object`)
        } else {
            pendingMessages.add(`object`)
        }
    }

    /**
     * Gestures act on exoPlayer only while isPlayback is true, and the overlay starts locked. Seek
     * bar drags from both bars share seekBarChangeListener.
     */
    fun initGestureControls() {
        screenHelper = PlayerGestureOverlay(
            this, binding.separator,
            object : PlayerGestureOverlay.GestureListener {
                override fun onDragStart() {
                    if (!isLocked && isAutoRotate2) {
                        if (binding.controlsBinding.subtitleText.visibility == View.VISIBLE) {
                            binding.controlsBinding.subtitleText.visibility = View.GONE;
                        } else {
                            binding.controlsBinding.subtitleText.visibility = View.VISIBLE;
                        }
                    }
                }

                /**
                 * 左滑回退右滑快进
                 * @param length
                 */
                override fun adjustProgress(length: Int): Int {
                    // Returns the target second; for example at 120 s a swipe of 15 gives 135 and
                    // shows that time. Outside playback it returns 0.
                    if (isPlayback) {
                        val currentTimeSec: Int = (exoPlayer!!.currentPosition / 1000).toInt()
                        val progressSec: Int = currentTimeSec + length
                        if (progressSec >= 0 && progressSec < duration) {
                            binding.overlayBinding.progressText.text =
                                TimeUtil.formatHms(progressSec)
                        }
                        binding.overlayBinding.seekPanel.visibility = View.VISIBLE
                        binding.overlayBinding.seekLayout.visibility = View.VISIBLE
                        return progressSec
                    }
                    return 0
                }

                override fun onSeek(progress: Int) {
                    if (isPlayback) {
                        exoPlayer!!.seekTo(progress * 1000L);
                    }
                }

                // A long press plays at 2x until cancel restores the speed in selSpeed.
                override fun onLongPress(e: MotionEvent) {
                    if (isPlayback) {
                        isSpeedUp = true;
                        exoPlayer?.setPlaybackSpeed(2f);
                    }
                }

                override fun cancel() {
                    if (isPlayback) {
                        if (isSpeedUp) {
                            exoPlayer?.setPlaybackSpeed(selSpeed.speed)
                        }
                        isSpeedUp = false

                    }

                }

                override fun onDragEnd() {
                    LogUtil.logInfo("双击");
                    if (isPlaying) {
                        pausePlayer();
                    } else if (isPlaying) {
                        pausePlayer();
                    } else {
                        refreshLiveInfo()
                    }
                }

            })
        screenHelper.setGestureLocked(true)
        seekBarListener = seekBarChangeListener
        binding.progressSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.controlsBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    /**
     * Stores the state in isLinkOpen. Showing hides the controls and likes and shows the list
     * layout; hiding brings back the controls in fullscreen or the like layout in portrait.
     */
    fun setLoadingVisible(value: Boolean) {
        isLinkOpen = value
        if (value) {
            binding.likeLayout.visibility = View.INVISIBLE
            binding.controlsBinding.root.visibility = View.INVISIBLE
            binding.periscopeLayout.visibility = View.INVISIBLE
            binding.listLayout.visibility = View.VISIBLE
        } else {
            if (isAutoRotate2) binding.controlsBinding.root.visibility =
                View.VISIBLE
            else binding.likeLayout.visibility = View.VISIBLE
            binding.periscopeLayout.visibility = View.VISIBLE
            binding.listLayout.visibility = View.GONE
        }
    }

    var updateNoticeReceiver: UpdateNoticeReceiver? = null
    var shareDialog: ShareDialog? = null
    var castPlayer: CastPlayer? = null
    var isChatShown = false
    var recommendPanel: RecommendPanel? = null
    var liveChatRoom: LiveChatRoom? = null
    var isCommodityShown = false
    var gestureOverlay: PlayerGestureOverlay? = null
    var buyPanel: LiveBuyPanel? = null
    var valnoToView: ValnoToView? = null
    var textEditDialog: TextEditDialog? = null
    var thread: Thread? = null
    var isRecommendShown = false
    var recommendAdapter: ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>? = null
    var currentPosition = 0
    var selectedPosition = 0
    var msgAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var hlsMediaSourceFactory: HlsMediaSource.Factory? = null
    var playerHeight = 0
    var lineCount = 0
    var selectAdapter: ListBaseAdapter<SelectBean>? = null
    @get:JvmName("isScreenDestroyed")
    var isDestroyed = false
    var giftCount = 0
    var isControlShown = false
    val selectedColor: Int = 0
    val normalColor: Int = 0
    var toggleChecked: Boolean = false
    var isLiveEnd: Boolean = false
    var liveState: Int = 0
    var onlineCount: Int = 0
    var praiseCount: Int = 0
    var selectedBean: SelectBean? = null
    var selectedGiftPosition: Int = 0
    val msgList: ArrayList<SendMsgGsonBean.DataBean> = ArrayList()
    val tag: String = ""
    var isReconnecting: Boolean = false
    val msgCache: ArrayList<SendMsgGsonBean.DataBean> = ArrayList()
    val subBean = LiveStateGsonBean.DataBean.SubBean()
    var msgPage: Int = 0
    val msgMap: HashMap<Int, List<SendMsgGsonBean.DataBean>> = HashMap()

    fun addChatMessage(bean: SendMsgGsonBean.DataBean?) {
        if (bean != null) {
            if (bean.type == "LiveNotice") {
                // Notices are shown through showNotice and are never added to chatMessages, so they
                // do not count toward the chat size cap.
                showNotice(bean.msg)
            } else if (bean.type == "通知") {
                // Messages of this type go to handleIncomingMessage instead of the chat list. Here
                // they never touch chatMessages or chatAdapter.
                handleIncomingMessage(bean)
            } else {
                // Keep the chat list short by dropping the oldest message
                if (chatMessages.size > 60) {
                    chatMessages.removeAt(0)
                }
                chatMessages.add(bean)
                // The adapter reads chatMessages directly, so the view shows the add and removal
                // only after this refresh.
                chatAdapter?.notifyDataSetChanged()
                binding.chatList.setSelection(chatMessages.size - 1)
            }
        }
    }

    /**
     * The selected amount gets the selected background, the check view and the green text; a tap
     * stores the row position and refreshes all rows.
     */
    fun initCommodityAdapter() {
        commodityAdapter = object : ListBaseAdapter<YltBeanCommodityListGson.DataBean>(commodityList, 2131559115) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, commodity: YltBeanCommodityListGson.DataBean) {
                holder.setText(2131364566, commodity.name)
                holder.setText(2131364447, "￥" + commodity.money)
                if (getSelectedGiftIndex(this@LiveVActivity) == holder.position) {
                    holder.setBackgroundResource(2131363782, 2131231442)
                    holder.setVisibility(2131364470, View.VISIBLE)
                    holder.setTextColor(2131364566, getChatCount(this@LiveVActivity))
                } else {
                    holder.setBackgroundResource(2131363782, 2131231175)
                    holder.setVisibility(2131364470, View.GONE)
                    holder.setTextColor(2131364566, getPendingCount(this@LiveVActivity))
                }
                holder.setOnClickListener(2131363782) { view ->
                    setCurrentTab(this@LiveVActivity, holder.position)
                    getCommodityAdapter(this@LiveVActivity)?.notifyDataSetChanged()
                }
            }
        }
        binding.commodityListView.adapter = commodityAdapter
    }

    /**
     * Stores the state and swaps the toggle image, showing the indicator only when checked.
     */
    fun setToggleState(checked: Boolean) {
        toggleChecked = checked
        if (checked) {
            binding.controls.panelToggleImage.setImageResource(2131690173)
            binding.controls.toggleIndicator.visibility = View.VISIBLE
        } else {
            binding.controls.panelToggleImage.setImageResource(2131690172)
            binding.controls.toggleIndicator.visibility = View.INVISIBLE
        }
    }

    /**
     * Connects each view to a forwarding member at the end of the class.
     */
    override fun initListener() {
        binding.closeView.setOnClickListener { view -> onCloseClickIgnored(view) }
        binding.backView.setOnClickListener { view -> onBackClick2(this, view) }
        binding.showPanelView.setOnClickListener { view -> onShowPanelClick2(this, view) }
        binding.hidePanelView.setOnClickListener { view -> onHidePanelClick2(this, view) }
        binding.buyView.setOnClickListener { view -> onBuyClick(this, view) }
        binding.showView.setOnClickListener { view -> onShowClickIgnored(view) }
        binding.hideTipView.setOnClickListener { view -> onHideTipClick(this, view) }
        binding.showDetailView.setOnClickListener { view -> onShowDetailClick(this, view) }
        binding.retryView.setOnClickListener { view -> onRetryClick(this, view) }
        binding.buyDetailView.setOnClickListener { view -> onBuyDetailClick(this, view) }
        binding.chatInputView.setOnClickListener { view -> onChatInputClick(this, view) }
        binding.hideView.setOnClickListener { view -> onHideClickIgnored(view) }
        binding.showRecommendView.setOnClickListener { view -> onSendClickIgnored(view) }
        binding.showInputView.setOnClickListener { view -> onShowInputClick(this, view) }
        binding.hideInputView.setOnClickListener { view -> onHideInputClick(this, view) }
        binding.inputDialogView.setOnClickListener { view -> onInputDialogClick(this, view) }
        binding.chatTabView.setOnClickListener { view -> onShowChatTab(this, view) }
        binding.hideLayerView.setOnClickListener { view -> onHideLayerClick(this, view) }
        binding.giftView.setOnClickListener { view -> onGiftClick(this, view) }
        binding.clearChatView.setOnClickListener { view -> onClearChatClick2(this, view) }
        binding.valnoToOpenView.setOnClickListener { view -> onValnoToOpenClick2(this, view) }
        binding.valnoToCloseView.setOnClickListener { view -> onValnoToCloseClick(this, view) }
        binding.valnoToDismissView.setOnClickListener { view -> onValnoToDismissClick(this, view) }
        binding.refreshView.setOnClickListener { view -> onRefreshClick(this, view) }
        binding.cancelView.setOnClickListener { view -> onCancelClickIgnored(view) }
        binding.settingsButton.setOnClickListener { view -> onSettingsButtonClick(this, view) }
        binding.settingsPanel.setOnClickListener { view -> onSettingsPanelClick(this, view) }
        binding.playButton.setOnClickListener { view -> onPlayButtonClick(this, view) }
        binding.chatPanelCloseView.setOnClickListener { view -> onChatPanelCloseClick(this, view) }
        binding.adItemView.setOnClickListener { view -> onAdItemClick(this, view) }
        binding.adDismissView.setOnClickListener { view -> onAdDismissClick(this, view) }
        binding.controls.adVisibleView.setOnClickListener { view -> onAdVisibleClick(this, view) }
        binding.controls.sendView.setOnClickListener { view -> onSendClick(this, view) }
        binding.controls.backView.setOnClickListener { view -> onBackClick(this, view) }
        binding.controls.playToggleView.setOnClickListener { view -> onPlayToggleClick(this, view) }
        binding.controls.showPanelView.setOnClickListener { view -> onShowPanelClick(this, view) }
        binding.controls.hidePanelView.setOnClickListener { view -> onHidePanelClick(this, view) }
        binding.controls.maskView.setOnClickListener { view -> onViewClickIgnored(view) }
        binding.controls.shareWechatView.setOnClickListener { view -> onShareWechatClick(this, view) }
        binding.controls.shareMomentsView.setOnClickListener { view -> onShareMomentsClick(this, view) }
        binding.controls.copyShareView.setOnClickListener { view -> onCopyShareClick(this, view) }
        binding.controls.landSettingsView.setOnClickListener { view -> onLandSettingsClick(this, view) }
        binding.controls.showAdView.setOnClickListener { view -> onShowAdClick(this, view) }
        binding.showRecommendView.setOnClickListener { view -> onShowRecommendClick(this, view) }
        binding.hideRecommendView.setOnClickListener { view -> onHideRecommendClick(this, view) }
        binding.resumeView.setOnClickListener { view -> onResumeClick(this, view) }
        binding.clearBadgeView.setOnClickListener { view -> onClearBadgeClick(this, view) }
        binding.sendGiftView.setOnClickListener { view -> onSendGiftClick(this, view) }
        binding.soundToggleView.setOnClickListener { view -> onSoundToggleClick(this, view) }
        binding.coinAgreementView.setOnClickListener { view -> onVirtualCoinAgreementClick(this, view) }
        binding.controls.fullscreenToggleView.setOnClickListener { view -> onFullscreenToggle(this, view) }
        binding.controls.panelToggleImage.setOnClickListener { view -> onPanelToggleClick(this, view) }
        binding.controls.shareView.setOnClickListener { view -> onShareClick(this, view) }
        binding.controls.editView.setOnClickListener { view -> onEditClick(this, view) }
        binding.controls.coinBuyView.setOnClickListener { view -> onCoinBuyClick(this, view) }
        binding.controls.rechargeCoinView.setOnClickListener { view -> onRechargeCoinClick(this, view) }
        binding.controls.recommendListView.setOnClickListener { view -> onRecommendListUpdate(this, view) }
        binding.controls.clearChatView.setOnClickListener { view -> onClearChatClick(this, view) }
        binding.controls.hideRecommendTipView.setOnClickListener { view -> onHideRecommendTip(this, view) }
        binding.controls.touchMaskView.setOnClickListener { view -> onTouchIgnored(view) }
        binding.fullscreenOffView.setOnClickListener { view -> onFullscreenOff(this, view) }
        binding.controls.fullscreenOnView.setOnClickListener { view -> onFullscreenOn(this, view) }
    }

    // UI
    private lateinit var verticalLp: RelativeLayout.LayoutParams
    private var chatEnabled = false

    private var selectedLine2 = SelectBean("")
    private var liveUrlList = ArrayList<LiveUrlGson.DataDTO.LinesDTO>()
    private val barrageByTime = HashMap<Int, List<SendMsgGsonBean.DataBean>>()

    private lateinit var  landSettingContent: PlaySettingsPanel

    /**
     * Landscape hides the content, picks the orientation from lastPosition, moves the top layout
     * to the right and fills the parent. Portrait shows the content only when bought, restores the
     * 16:9 height and collapsedHeight margin, and clears the system UI flags.
     */
    fun setFullscreen(full: Boolean) {

        isAutoRotate2 = full
        isFullscreen = full
        valnoToContent.setLogin(full)
        val listLayoutParams = binding.videoSurface.layoutParams as LinearLayout.LayoutParams
        val layoutParams1 = binding.periscopeLayout.layoutParams as RelativeLayout.LayoutParams
        if (full) {
            // 横屏
            binding.contentLayout.visibility = View.GONE
            requestedOrientation = if (lastPosition == 0) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }

            val layoutParams =  binding.topLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            binding.topLayout.layoutParams = layoutParams

            hideSystemUi()
            binding.likeLayout.visibility = View.INVISIBLE
            binding.controlsBinding.root.visibility = View.VISIBLE
            verticalLp.height = RelativeLayout.LayoutParams.MATCH_PARENT
            verticalLp.topMargin = 0
            listLayoutParams.width = landscapeWidth
            listLayoutParams.height = landscapeHeight
            layoutParams1.rightMargin = 0

            if (!isFollowed) binding.controlsBinding.followPrompt.visibility = View.VISIBLE
        } else {
            // 竖屏
            if (hasBoughtCourse || hasBoughtPackage) {
                binding.contentLayout.visibility = View.VISIBLE
            }

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val layoutParams =  binding.topLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            binding.topLayout.layoutParams = layoutParams

            // 显示系统UI
            val decorView = window.decorView
            decorView.systemUiVisibility = (0)
            binding.likeLayout.visibility = View.VISIBLE
            binding.controlsBinding.root.visibility = View.GONE
            verticalLp.height = currentIndex
            verticalLp.topMargin = collapsedHeight
            listLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams1.rightMargin = DisplayUtils.dpToPx(this, 30f)
        }
        // Runs for both directions, so the surface height always ends at MATCH_PARENT, even after
        // the landscapeHeight set above.
        listLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

    }

    /**
     * The comment button appears only while isFollowed is true.
     */
    fun setCurrentUrl(url: String?) {
        liveUrl = url
        if (isFollowed) {
            binding.commentButton.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the state in isFullScreen2; while it is true onBackPressed only leaves this mode.
     */
    fun setControlsVisible2(visible: Boolean){
        isFullScreen2 = visible
        if (visible) {
            binding.controlsBinding.topControls.visibility = View.GONE
            binding.controlsBinding.sideControls.visibility = View.GONE
            binding.pinImage.visibility = View.VISIBLE

            binding.periscopeLayout.visibility = View.INVISIBLE

        } else {
            binding.controlsBinding.topControls.visibility = View.VISIBLE
            binding.controlsBinding.sideControls.visibility = View.VISIBLE

            binding.pinImage.visibility = View.GONE

            binding.periscopeLayout.visibility = View.VISIBLE

        }
    }

    /**
     * Called by onProgressTick each time the second changes. Every message stored under that
     * second goes to chat and danmaku; seeking back to a second shows its messages again.
     */
    fun showHistoryMessages(currentTimeSeconds: Int) {

        val messagesAtThisSecond = historyChatMap[currentTimeSeconds]
        messagesAtThisSecond?.let {
            for (msg in messagesAtThisSecond) {
                addMessage(msg)
                chatHelper.showDanmakuBean(msg,false)

            }
        }
    }

    /**
     * Writes isFollowed, which also decides the follow prompt in setFullscreen, the bars in
     * updateLiveState and resumePlayback continuing from the current position.
     */
    fun setFullscreenUi(full: Boolean) {
        isFollowed = full
        if (full) {
            binding.controlsBinding.unfollowedTitle.visibility = View.INVISIBLE
            binding.controlsBinding.unfollowedButton.visibility = View.GONE
            binding.controlsBinding.unfollowedImage.visibility = View.GONE
            binding.controlsBinding.unfollowedBadge.visibility = View.GONE
            binding.controlsBinding.unfollowedLabel.visibility = View.GONE
            binding.controlsBinding.unfollowedPanel.visibility = View.GONE
            binding.controlsBinding.followedBar.visibility = View.VISIBLE
            binding.controlsBinding.followedText.visibility = View.VISIBLE
        } else {
            binding.likeButton.visibility = View.VISIBLE
            binding.controlsBinding.followedBar.visibility = View.GONE
            binding.controlsBinding.followedText.visibility = View.GONE
        }
    }

    /**
     * A toast appears only for a non-empty name that differs from the current one. A non-empty url
     * restarts at the current position; for example switching at 90 s calls playMedia(url, null,
     * 90000). player must exist for that call.
     */
    fun applyQuality(route: SelectBean) {
        if (!TextUtils.isEmpty(route.name) && route.name != currentQuality.name) {
            ToastUtils.showAppToast("切换为" + route.name)
        }
        currentQuality.name = route.name
        currentQuality.quality = route.quality
        currentQuality.url = route.url
        if (!TextUtils.isEmpty(route.url)) {
            setCurrentUrl(route.url)

            playMedia(route.url, null, player!!.currentPosition)
        }

        LogUtil.logInfo("设置清晰度:" + route.quality + ":" + route.name)
        if (!TextUtils.isEmpty(route.name)) {
            binding.controlsBinding.qualityText.text = route.name
        }

        settingContent.selectLine(currentQuality)
        landSettingContent.setSpeedText(currentQuality)

        if (lineAdapter2 != null) {
            lineAdapter2!!.notifyDataSetChanged()
        }
    }

    /**
     * Custom speeds (isFlag) are shown in both panels, and 0f clears that display. The speed
     * reaches the player only when one exists.
     */
    fun applySpeed(speedBean: SelectBean) {
        if (speedBean.isFlag) {
            landSettingContent.applyCustomSpeed(speedBean.speed)
            settingContent.setCustomSpeed(speedBean.speed)
        } else {
            landSettingContent.applyCustomSpeed(0f)
            settingContent.setCustomSpeed(0f)
        }
        selectedLine = speedBean

        if (player != null) {
            player!!.setPlaybackSpeed(speedBean.speed)
        }

    }

    /**
     * Gates subtitle cues in onCues and stores the choice under the "subTitle" preference.
     */
    fun applyLandscapeMode(enabled: Boolean){
        chatEnabled = enabled
        PrefsUtil.putPrefBoolean("subTitle", enabled)
    }

    fun loadLines(index: Int) {
        qualityList.clear()
        if (lines.size == 0) {
            ToastUtils.showAppToast("没有直播源")
        } else {
            // An index beyond the list falls back to the first line. A negative index still
            // reaches lines[index] and throws.
            val line = if (lines.size > index) lines[index] else lines[0]
            selectedLine2.name = line.line
            if (lineAdapter != null) {
                lineAdapter!!.notifyDataSetChanged()
            }

            binding.controlsBinding.lineText.text = selectedLine2.name
            // 清晰度列表
            var initIndex = 0
            if (line.urls != null) {
                var i = 0
                val urlCount = line.urls!!.size

                while (i < urlCount) {
                    val url = line.urls!!.get(i)
                    val select = SelectBean(url!!.label)
                    select.quality = url.definition
                    select.url = url.playUrl
                    // Keeps the current quality across lines by name; if several urls share the
                    // name, the last match wins.
                    if (select.name == currentQuality.name) {
                        initIndex = i
                    }
                    qualityList.add(select)
                    ++i
                }
            }
            landSettingContent.setDefinitionText(selectedLine2)
            settingContent.selectRoute(selectedLine2)
            settingContent.setLineList(qualityList)

            // 应用当前绑定的分辨率
            if (qualityList.size > initIndex) {
                applyQuality(qualityList[initIndex])
            } else {
                ToastUtils.showAppToast("数据异常")
            }
        }
    }

    /**
     * The animation and its listener are created once and reused. Start disables the content
     * layout; end takes the next queued notice or marks the barrage idle.
     */
    @SuppressLint("SetTextI18n")
    fun showBarrage(msg: SendMsgGsonBean.DataBean) {

        binding.countdownText.text ="${msg.name}来了"
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(
                this,
                R.anim.anim_left_to_right
            )
            animation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    setInteractionEnabled(false)

                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    uiHandler.sendEmptyMessage(3)
                    if (pendingMessages.isEmpty()) isBarrageIdle = true else showBarrage(pendingMessages.removeAt(0))
                }

            })
        }
        if (animation != null) {
            binding.countdownText.text ="${msg.name} 进入直播间"
            binding.countdownText.startAnimation(animation)
        }

    }

    /**
     * 显示消息
     */
    fun showMessage(msg: SendMsgGsonBean.DataBean) {
        // Adds the message to chat, then loads msg as an image 24dp square and appends it to the
        // danmaku when the drawable arrives.
        addMessage(msg)

        val size = DisplayUtils.dpToPx(this, 24f) // 图片大小

        ImageLoader.loadDrawableAsync(msg.msg) {
            onGiftImageLoaded(size,this,msg,it)

        }
    }

    var messageAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
    var resizeMode = 0
    var optionAdapter: ListBaseAdapter<SelectBean>? = null
    var isControlVisible = false
    var isDanmakuEnabled = false
    var isLiked = false
    var isReleased = false
    val selectBeans = ArrayList<SelectBean>()
    val recommendProducts = ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>()
    var adCount = 0

    // Message 2 refreshes the UI after the live state changed
    val liveStateHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 2) {
                updateLiveState()
            }
        }
    }
    var playbackPosition = 0

    /**
     * Only HTTP 200 with business code "200" and data binds the screen. It stores liveDetail
     * before shareLive and updateLiveState, which need it, and joins the room only while unstarted
     * or publishing. 401 opens the login-expired dialog; other statuses pause.
     */
    fun handleDetailResponse(json: String, code: Int) {
        when (code) {
            200 -> {
                val bean = BaseApplication.gson.fromJson(json, LiveDetailGsonBean::class.java)
                if (bean.code == "200" && bean.data != null) {
                    val data = bean.data
                    liveBuyContent.bindLiveCourses(data, recordId)
                    binding.closeButton.visibility = View.VISIBLE
                    // "publish" shows the menu and fetches the online count; "publish_unstart"
                    // plays video3.
                    if (data.liveState == "publish") {
                        binding.menuLayout.visibility = View.VISIBLE
                        binding.closeButton.visibility = View.GONE
                        refreshOnlineCount()
                    } else {
                        binding.menuLayout.visibility = View.INVISIBLE
                        if (data.liveState == "publish_unstart") {
                            resumePlayback(data.video3)
                        }
                    }
                    if (data.liveState == "publish_done") {
                        ImageLoader.loadInto(data.endPicture, binding.closeButton)
                    } else {
                        ImageLoader.loadInto(data.startPicture, binding.closeButton)
                    }
                    // A replay loads the chat history, switches to the followed UI and puts the
                    // settings panel in record mode.
                    if (data.liveState == "publish_replay") {
                        binding.closeButton.visibility = View.GONE
                        loadMessages()
                        setFullscreenUi(true)
                        settingContent.setRecordMode(true)
                    }
                    detailFrag.bindDetail(data, recordId, object : DetailFrag.OnConsultClickListener {
                        override fun onConsult() {
                            reloadLiveStream()
                        }
                    })
                    binding.loadingLayout.visibility = View.GONE
                    liveDetail = data
                    liveDetail!!.isLiveDemo = isAdmin
                    ImageLoader.loadInto(liveDetail!!.teacherHeadPortrait, binding.avatarImage)
                    binding.controlsBinding.titleText.text = liveDetail!!.title
                    binding.dateLabel.text = liveDetail!!.title
                    binding.salesText.text = "讲师：" + liveDetail!!.teacher
                    timeHelper.parseTime(liveDetail!!.endTime)
                    startPolling()
                    liveAdHelper.setAdInterval(liveDetail!!.adInterval)
                    liveAdHelper.setProductInterval(liveDetail!!.adDuration)
                    shareLive()
                    chatHelper.setDanmakuView(binding.controlsBinding.danmakuView)
                    if (liveDetail!!.liveState == "publish_unstart" || liveDetail!!.liveState == "publish") {
                        chatHelper.joinRoom(liveDetail!!.chatRooms, liveId)
                    }
                    isFullScreen = liveDetail!!.isScoring
                    countDown = liveDetail!!.countDown
                    updateLiveState()
                } else {
                    ToastUtils.showAppToast(bean.message.toString() + "")
                }
            }

            401 -> verHelper.showLoginExpiredDialog()
            else -> pausePlayer()
        }
    }

    /**
     * Names are masked first. Admin red packets are dropped; admin SysNotice changes liveState;
     * admin LiveInterCut refetches the state; admin Ad shows a product. Likes bubble, gifts fetch
     * their details, and "消息" also goes to danmaku before the chat list.
     */
    fun handleMessage(bean: SendMsgGsonBean.DataBean?) {
        if (bean == null) return
        if (!TextUtils.isEmpty(bean.name)) bean.name = TextFormatUtil.maskPhone(bean.name)
        if (bean.type == "redPack" && bean.sender.trim { it <= ' ' } == "administrator") return
        if (bean.type == "SysNotice") {
            if (liveDetail != null && bean.sender.trim { it <= ' ' } == "administrator") {
                if (!TextUtils.isEmpty(bean.msg)) {
                    liveDetail!!.liveState = bean.msg
                    liveStateHandler.sendEmptyMessageDelayed(2, 3000)
                }
            }
            return
        }
        if (bean.type == "LiveInterCut" && bean.sender.trim { it <= ' ' } == "administrator") {
            refreshOnlineCount()
            return
        }
        if (bean.type == "Ad" && bean.sender.trim { it <= ' ' } == "administrator") {
            liveAdHelper.showProduct(bean.msg)
            return
        }
        if (bean.type == "点赞") {
            binding.periscopeLayout.addBubble()
            return
        }
        if (bean.type == "礼物") {
            LogUtil.logInfo("收到礼物消息")
            LiveApi.instance.getSendGift(bean.msg) { s, i ->
                onSendMsgResponse(
                    this,
                    s,
                    i
                )
            }
            return
        }
        if (bean.type == "消息") {
            chatHelper.showDanmakuBean(bean, false)
        }
        addMessage(bean)
    }

    /**
     * Records the shown list in contentMode; 114 binds lineAdapter and 115 binds optionAdapter
     * before the option panel opens.
     */
    fun switchAdapter(type: Int) {
        contentMode = type
        when (type) {
            114 -> binding.controlsBinding.optionList.adapter = lineAdapter
            115 -> binding.controlsBinding.optionList.adapter = optionAdapter
        }
        binding.controlsBinding.optionPanel.visibility = View.VISIBLE
    }

    /**
     * Shows only the comment part of chapterLayout and returns the video to portrait size.
     */
    fun showReplayLayout() {
        binding.noteLayout.visibility = View.GONE
        binding.optionLayout.visibility = View.GONE
        binding.filterLayout.visibility = View.GONE
        binding.tagLayout.visibility = View.GONE
        binding.sortLayout.visibility = View.GONE
        binding.commentLayout.visibility = View.VISIBLE
        binding.chapterLayout.visibility = View.VISIBLE
        setControlsVisible(false)
    }

    //region 播放器核心
    private var isPlayerReady = false
    private var lastPlayTimeSec = 0
    //endregion

    //region 其他
    private var chatPage = 0
    //endregion

    /** 更新直播页面状态 — 根据购买状态和直播进度切换UI */
    private fun updateLiveState() {
        hasBoughtCourse = false
        hasBoughtPackage = false
        liveDetail?.let { detail ->
            if (isBuffering) {
                when {
                    detail.isOpen -> {
                        hasBoughtCourse = true
                    }

                    detail.liveCourse != null -> {
                        for (course in detail.liveCourse) {
                            if (course.isOpenClass) {
                                hasBoughtCourse = true
                                break
                            }
                        }
                    }
                }
            } else {
                when {
                    detail.price > 0.0 -> {
                        hasBoughtCourse = when {
                            detail.isVip -> true
                            detail.isOpen -> true
                            else -> detail.isBuy
                        }
                    }

                    else -> {
                        hasBoughtPackage = true
                    }
                }
            }
        }
        if (isFollowed) {
            binding.topBarLayout.setVisibility(View.GONE)
            binding.bottomBarLayout.setVisibility(View.VISIBLE)
        } else {
            binding.topBarLayout.setVisibility(View.VISIBLE)
            binding.bottomBarLayout.setVisibility(View.GONE)
        }
        // Throws when no detail has been stored, so callers must run after handleDetailResponse.
        val detail = liveDetail!!
        LogUtil.logInfo("直播状态：" + detail.liveState)
        binding.questionLayout.setVisibility(View.GONE)
        liveAdHelper.setBought(hasBoughtCourse)
        if (hasBoughtCourse || hasBoughtPackage) {
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.GONE)
            binding.sideLayout.setVisibility(View.GONE)
            // A publishing live with an insert shows the picture or plays the insert address;
            // without one it requests the stream lines and joins the room.
            if (detail.liveState == "publish") {
                if (!TextUtils.isEmpty(adBean.resources)) {
                    val type = adBean.resourceType
                    if (type.trim { it <= ' ' } == "picture") {
                        val url = adBean.resources
                        ImageLoader.loadInto(url, binding.closeButton)
                        resumePlayback("")
                        binding.closeButton.setVisibility(View.VISIBLE)
                    } else {
                        binding.closeButton.setVisibility(View.INVISIBLE)
                        resumePlayback(adBean.resources)
                    }
                } else {
                    // With no ad resource configured, the stream lines are requested and the room
                    // messages are subscribed.
                    requestLiveUrl()
                    subscribeRoomMessages()
                }
            } else if (detail.liveState == "publish_unstart") {
                binding.headerLayout.setVisibility(View.VISIBLE)
                binding.contentLayout.setVisibility(View.GONE)
            } else if (detail.liveState == "publish_done") {
                binding.reviewCountText.setText("回放生成中")
                binding.ratingText.setText("预计30分钟完成，请耐心等待")
            } else if (detail.liveState == "publish_replay") {
                subscribeRoomMessages()
            }
        } else {
            // Without access the paywall shows, playback pauses and checkLive offers another live
            // through the enter dialog.
            binding.contentLayout.setVisibility(View.GONE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.VISIBLE)
            binding.bottomBarLayout.setVisibility(View.GONE)
            binding.topBarLayout.setVisibility(View.GONE)
            binding.sideLayout.setVisibility(View.VISIBLE)
            pausePlayer()
            LiveApi.getInstance().checkLive(liveId) { s, i -> onCheckLiveResponse(s, i) }
            binding.ratingText.setVisibility(View.VISIBLE)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.replayLayout.setVisibility(View.GONE)
            binding.bodyLayout.setVisibility(View.VISIBLE)
            binding.ratingText.setText("该课程为付费课程，购买后可观看")
            if (detail.liveState == "publish") {
                if (lineIndex == chatCount2) {
                    binding.questionLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.shareIcon.setVisibility(View.GONE)
                    binding.reviewCountText.setText("直播中，试看结束")
                }
            } else if (detail.liveState == "publish_unstart") {
                binding.headerLayout.setVisibility(View.VISIBLE)
                binding.footerLayout.setVisibility(View.GONE)
            } else if (detail.liveState == "publish_replay" || detail.liveState == "publish_done") {
                binding.replayLayout.setVisibility(View.VISIBLE)
                binding.bodyLayout.setVisibility(View.GONE)
            }
        }
    }

    /** 显示提示文字 */
    private fun showNotice(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            binding.resultText.setText(msg)
            binding.actionLayout.setVisibility(View.VISIBLE)
        }
    }

    /** 根据直播的分享配置设置分享内容 */
    private fun shareLive() {
        val config = liveDetail!!.shareConfig ?: return
        if (config.shareType == 2) {
            val bean = SmallPaperContentGson.DataBean.ShareDtoBean()
            bean.sourceId = config.appId
            bean.apiUrl = config.path
            bean.picture = config.imageUrl
            bean.title = config.title
            bean.content = config.desc
            bean.agentId = config.agentId
            shareHelper.setShareDto(bean)
        } else {
            shareHelper.loadImageUrl(config.imageUrl)
            shareHelper.setShareSource(config.desc)
            shareHelper.setShareUrl(config.path)
            shareHelper.setShareName(config.title)
        }
    }

    /**
     * Both requests end in handleDetailResponse; isBuffering picks the study-live request with
     * recordId as text.
     */
    private fun loadLiveInfo() {
        if (isBuffering) {
            StudyLiveApi.getInstance().getLiveDetail(liveId, recordId.toString()
            ) { s, i ->
                forwardChatSend(s, i)
            }
            return
        }
        LiveApi.getInstance().getLiveDetails(liveId, recordId, null
        ) { s, i -> forwardChatReceive(s, i) }
    }

    /** 播放指定地址；isFollowed 时从当前进度继续 */
    private fun resumePlayback(url: String?) {
        if (isFollowed && player != null) {
            playMedia(url, null, player!!.getCurrentPosition())
            return
        }
        playMedia(url, null, 0L)
    }

    /** 播放地址；有字幕地址时合并字幕轨道 */
    private fun playMedia(videoUrl: String?, subUrl: String?, positionMs: Long) {
        LogUtil.logInfo("exoPlayByUrl播放$videoUrl-$subUrl")
        if (TextUtils.isEmpty(videoUrl)) {
            pausePlayer()
            return
        }
        val mediaSource: MediaSource
        if (!TextUtils.isEmpty(subUrl)) {
            val subtitleUri = Uri.parse(subUrl)
            val subConfig = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                .setMimeType(MimeTypes.TEXT_VTT).setLanguage("zh").setSelectionFlags(
                    C.SELECTION_FLAG_DEFAULT
                ).build()
            val ctx = BaseApplication.context
            val httpDsFactory = DefaultDataSource.Factory(ctx)
            val subSource = SingleSampleMediaSource.Factory(httpDsFactory)
                .createMediaSource(subConfig, C.TIME_UNSET)
            val videoSourceToUse: MediaSource = if (videoUrl!!.endsWith(".mp3")) {
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            } else {
                hlsFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            }
            mediaSource = MergingMediaSource(videoSourceToUse, subSource)
        } else {
            if (!videoUrl!!.endsWith(".mp3")) {
                mediaSource =
                    hlsFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            } else {
                mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            }
        }
        val localPlayer = player
        if (localPlayer != null) {
            localPlayer.setMediaSource(mediaSource)
            LogUtil.logInfo("准备播放")
            localPlayer.prepare()
            // Seeks only for a positive start, then playback begins once prepared.
            if (positionMs > 0) {
                localPlayer.seekTo(positionMs)
            }
            localPlayer.setPlayWhenReady(true)
        }
    }

    /**
     * Creates the thread on the first call and starts it when it is not alive;
     * handleDetailResponse calls this on every successful detail load.
     */
    private fun startPolling() {
        if (pollThread == null) {
            pollThread = Thread { runProgressLoop() }
        }
        if (!pollThread!!.isAlive()) {
            pollThread!!.start()
        }
    }

    /**
     * Requests the page in historyPage; onHistoryChatLoaded merges it and asks for the next page
     * after a full one.
     */
    private fun loadMessages() {
        LiveApi.getInstance().getChatHistory(liveId, historyPage, this
        ) { s, i -> onHistoryChatLoaded(s, i) }
    }

    /**
     * Adds the seconds played since lastPlayTimeSec to lastSeekPosition; for example started at
     * 1000 s and paused at 1300 s adds 300. It records the pause second in retryCount3 and flushes
     * the record.
     */
    private fun pausePlayer() {
        hasReportedStart = false
        player?.pause()
        retryCount3 = (System.currentTimeMillis() / 1000).toInt()
        if (lastPlayTimeSec != 0) {
            val elapsed = ((System.currentTimeMillis() / 1000).toInt() - lastPlayTimeSec)
            lastSeekPosition += elapsed
            lastPlayTimeSec = 0
        }
        BaseApplication.netHelper.flushRecord()
        binding.loadingIcon.setVisibility(View.VISIBLE)
        binding.controlsBinding.playIcon.setImageResource(2131689581)
    }

    /**
     * Request 1 reloads the detail after a payment result of 2. Request 110 reloads when logged in
     * and closes otherwise. Request 208 with result 108 leaves fullscreen and casts the "DLAN"
     * address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                LogUtil.logInfo("从支付界面回来$resultCode")
                if (resultCode == 2) {
                    loadLiveInfo()
                }
            }

            110 -> if (LoginHelper.isLoggedIn()) {
                loadLiveInfo()
            } else {
                finish()
            }

            208 -> if (resultCode == 108) {
                if (isAutoRotate2) {
                    setFullscreen(false)
                }
                val mediaUrl = data!!.getStringExtra("DLAN")
                LogUtil.logInfo("拿到的DLAN$mediaUrl")
                dlanHelper.show()
                dlanHelper.setMediaUrl(mediaUrl)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Back-press, pause, resume and teardown handling, plus the recommendation and chat-message handlers.
    // Members used here that are declared elsewhere in this class:
    //   companion fun addRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean, activity: LiveVActivity)
    //   companion fun addRecommendProductAgain(bean: LiveDetailGsonBean.DataBean.RecommendProductBean, activity: LiveVActivity)
    //   companion fun onLiveStateLoaded(activity: LiveVActivity, s: String, i1: Int)
    //   companion fun onLineListLoaded(activity: LiveVActivity, s: String, i1: Int)
    //   companion fun onRecommendLoaded(activity: LiveVActivity, s: String, i1: Int)
    //   companion fun onSenderClick(activity: LiveVActivity, bean: SendMsgGsonBean.DataBean, view: View)
    //   companion fun onUserPhoneLoaded(activity: LiveVActivity, s: String, i1: Int)
    //   fun hideSystemUi()
    //   fun handleProjectionBack()
    //   fun resumePlayback()
    //   fun setControlsVisible(visible: Boolean)
    //   fun setFullscreen(fullscreen: Boolean)
    //   fun setControlsVisible2(visible: Boolean)
    //   fun pausePlayer()
    var isFullScreen2: Boolean = false
    var speedAdapter: ListBaseAdapter<SelectBean>? = null
    var isLiving: Boolean = false
    val lineRequestCode: Int = 0
    val speedRequestCode: Int = 0
    @set:JvmName("assignControlsVisible")
    var controlsVisible: Boolean = false
    /**
     * Shared by both seek bars. Dragging sets isSeeking so ticks do not move the bar; release
     * seeks to progress seconds, for example 95 to 95000 ms.
     */
    val seekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) = setSeeking(true)
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            player?.seekTo(seekBar.progress * 1000L)
            setSeeking(false)
        }
    }
    val messageMap: HashMap<Int, List<SendMsgGsonBean.DataBean>> = HashMap()

    /**
     * Each back press closes the topmost open layer first, in this order, and stops there. Only
     * with nothing open does it settle watch time, which can open the homework or reward dialog
     * instead of leaving.
     */
    override fun onBackPressed() {
        if (this.isFullScreen2) {
            setControlsVisible2(false)
            return
        }
        if (this.settingContent.isPanelShowing()) {
            this.settingContent.hidePanel()
            return
        }
        if (this.liveBuyContent.isShowing()) {
            this.liveBuyContent.hide()
            return
        }
        if (this.giftContent.isShowing()) {
            this.giftContent.hide()
            return
        }
        if (this.dlanHelper.isShown()) {
            handleProjectionBack()
            return
        }
        if (this.binding.loadingLayout.getVisibility() == View.VISIBLE) {
            this.binding.loadingLayout.setVisibility(View.GONE)
            return
        }
        if (this.binding.controlsBinding.menuPanel.getVisibility() == View.VISIBLE) {
            this.binding.controlsBinding.menuPanel.setVisibility(View.GONE)
            return
        }
        if (this.binding.controlsBinding.optionPanel.getVisibility() == View.VISIBLE) {
            this.binding.controlsBinding.optionPanel.setVisibility(View.GONE)
            return
        }
        if (!this.isAutoRotate) {
            setControlsVisible(true)
            return
        }
        if (this.isFullscreen) {
            setFullscreen(false)
            return
        }
        if (this.livePopu.shopVisible) {
            this.livePopu.setShopVisible(false)
            return
        }
        if (this.livePopu.courseVisible) {
            this.livePopu.setCourseVisible(false)
            return
        }
        LogUtil.logInfo("studyTime:" + this.lastSeekPosition)
        if (this.lastPlayTimeSec == 0) {
            super.onBackPressed()
            return
        }
        // For example 200 s already counted plus 150 s since lastPlayTimeSec gives 350.
        val currentTimeInSeconds: Int = (System.currentTimeMillis() / 1000).toInt()
        val calculatedStartTime: Int = currentTimeInSeconds - this.lastPlayTimeSec
        val studySeconds: Int = this.lastSeekPosition + calculatedStartTime
        this.lastSeekPosition = studySeconds
        this.lastPlayTimeSec = 0
        if (this.isBuffering) {
            if (studySeconds > 300) {
                try {
                    val endTime: String = this.liveDetail!!.endTime
                    val endTimeMs: Long = TimeUtil.parseDateMillis(endTime, "yyyy-MM-dd HH:mm:ss")
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // Time left before the end minus 30 minutes. For an end at 20:00 and now
                    // 19:40, that is 1,200,000 - 1,800,000 < 0, so the homework dialog opens.
                    val remainingTime: Long = (endTimeMs - currentTimeMillis) - 1800000L
                    LogUtil.logInfo(currentTimeMillis.toString() + ":" + endTimeMs.toString() + ":时间戳:" + remainingTime.toString())
                    if (remainingTime > 0) {
                        super.onBackPressed()
                    } else {
                        this.lastSeekPosition = 0
                        this.dialogHelper.showHomeworkDialog(this.liveId.toString())
                    }
                    return
                } catch (e: Exception) {
                    super.onBackPressed()
                    e.printStackTrace()
                    return
                }
            }
            super.onBackPressed()
            return
        }
        val liveDetail: LiveDetailGsonBean.DataBean? = this.liveDetail
        if (liveDetail != null) {
            // Over 300 watched seconds without a score opens the reward dialog instead of leaving.
            if (this.lastSeekPosition > 300 && !liveDetail.isScoring) {
                this.dialogHelper.showRewardDialog()
                return
            } else {
                super.onBackPressed()
                return
            }
        }
        super.onBackPressed()
        return
    }

    /**
     * player is released and set to null before the polling thread is interrupted, so
     * runProgressLoop ends. The receivers registered in registerReceivers are unregistered here.
     */
    override fun onDestroy() {
        super.onDestroy()
        val listener: Player.Listener? = this.playerListener
        if (listener != null) {
            val currentPlayer: ExoPlayer? = this.player
            if (currentPlayer != null) {
                currentPlayer.removeListener(listener)
            }
        }
        this.chatHelper.leaveRoom()
        this.chatHelper.releaseDanmaku()
        this.player?.release()
        this.player = null
        this.dlanHelper.release()
        val thread: Thread? = this.pollThread
        if (thread != null) {
            thread.interrupt()
            this.pollThread = null
        }
        this.verHelper.stop()
        this.windowHelper.dismissDialog()
        this.sensorHelper.unregister()
        unregisterReceiver(this.mScreenStatusReceiver)
        unregisterReceiver(this.liveReceiver)
        this.shareHelper.recycleBitmaps()
    }

    /**
     * While the floating window shows, playback continues; otherwise it pauses and watch time is
     * counted.
     */
    override fun onPause() {
        super.onPause()
        this.hasGift = false
        this.verHelper.setAutoCheckEnabled(false)
        if (this.windowHelper.isShown()) {
            LogUtil.logInfo("显示悬浮窗")
        } else {
            pausePlayer()
        }
    }

    /**
     * Resumes only with access and while casting is not shown, and reapplies immersive flags in
     * fullscreen.
     */
    override fun onResume() {
        super.onResume()
        this.hasGift = true
        this.verHelper.setAutoCheckEnabled(true)
        this.verHelper.checkLoginStatus()
        this.windowHelper.dockToParent()
        if (this.hasBoughtCourse || this.hasBoughtPackage) {
            if (!this.dlanHelper.isShown()) {
                resumePlayback()
            }
        }
        this.uiHandler.sendEmptyMessageDelayed(4, 300)
        if (this.isFullscreen) {
            hideSystemUi()
        }
    }

    /**
     * The response goes through the companion to onLiveStateLoaded.
     */
    fun requestLiveState() {
        val activity: LiveVActivity = this
        LiveApi.getInstance().getLiveState(this.liveId) { body, code ->
            LiveVActivity.onLiveStateLoaded(activity, body, code)
        }
    }

    /**
     * Casting needs access and a live address; each missing condition has its own toast.
     */
    fun startScreenCast() {
        if (this.hasBoughtCourse || this.hasBoughtPackage) {
            if (!TextUtils.isEmpty(this.liveUrl)) {
                this.dlanHelper.openDlanActivity("")
            } else {
                ToastUtils.showAppToast("只有在直播中才能投屏")
            }
        } else {
            ToastUtils.showAppToast("请先购买课程")
        }
    }

    /**
     * Null opens tab 0. "班次栏目" with at most one part pays through the floating window; with more,
     * the parts are copied into a course detail for CourseSelectPanel. Other products with parts
     * open the book tab; the rest pay.
     */
    override fun onRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean?) {
        if (bean == null) {
            this.liveShopsHelper.showTab(0)
        } else if (bean.type == "班次栏目") {
            if (bean.subLiveWare == null || bean.subLiveWare.size <= 1) {
                val activity: LiveVActivity = this
                this.windowHelper.show {
                    LiveVActivity.addRecommendProduct(bean, activity)
                }
                return
            }
            val courseDetail: LDemoDetailsGson.DataDTO = LDemoDetailsGson.DataDTO()
            val parentCourse: LDemoDetailsGson.DataDTO.ParentCourseDTO = LDemoDetailsGson.DataDTO.ParentCourseDTO()
            parentCourse.setCourseId(bean.id)
            parentCourse.setImgUrl(bean.pic)
            parentCourse.setTitle(bean.name)
            parentCourse.setMode(bean.mode)
            parentCourse.setDate(bean.date)
            parentCourse.setNowPrice(bean.price)
            parentCourse.setIsOpenClass(bean.isBuy)
            courseDetail.setParentCourse(parentCourse)
            val subCourses: MutableList<LDemoDetailsGson.DataDTO.BrotherCourseDTO> = mutableListOf()
            for (livewareBean in bean.subLiveWare) {
                val subCourse: LDemoDetailsGson.DataDTO.BrotherCourseDTO = LDemoDetailsGson.DataDTO.BrotherCourseDTO()
                subCourse.setCourseId(livewareBean.id)
                subCourse.setImgUrl(livewareBean.pic)
                subCourse.setTitle(livewareBean.name)
                subCourse.setMode(livewareBean.mode)
                subCourse.setDate(livewareBean.date)
                subCourse.setIsOpenClass(livewareBean.isBuy)
                subCourse.setNowPrice(livewareBean.price)
                subCourses.add(subCourse)
            }
            courseDetail.setBrotherCourse(subCourses)
            this.livePopu.showDetail(courseDetail)
            this.livePopu.setShopVisible(true)
        } else if (bean.subLiveWare != null && bean.subLiveWare.size > 0) {
            this.liveShopsHelper.showBook(bean)
            this.liveShopsHelper.showTab(2)
        } else {
            val activity2: LiveVActivity = this
            this.windowHelper.show {
                LiveVActivity.addRecommendProductAgain(bean, activity2)
            }
        }
    }

    /**
     * Skipped for an empty liveId; lines arrive in onLiveUrlLoaded through the companion.
     */
    fun requestLiveUrl() {
        if (!TextUtils.isEmpty(this.liveId)) {
            val activity: LiveVActivity = this
            StudyLiveApi.getInstance().getLiveUrl(this.liveId) { body, code ->
                LiveVActivity.onLineListLoaded(activity, body, code)
            }
        }
    }

    /**
     * Passes BaseApplication.screenWidth as the request argument; results arrive in
     * onRecommendProductLoaded.
     */
    fun requestRecommendProducts() {
        val activity: LiveVActivity = this
        StudyLiveApi.getInstance().getRecommendProduct(BaseApplication.screenWidth) { body, code ->
            LiveVActivity.onRecommendLoaded(activity, body, code)
        }
    }

    /**
     * Only "消息" messages with a sender update the latest-comment bar. Tapping it contacts the
     * sender, and the sender's phone is requested for the phone button.
     */
    fun showLatestMessage(dataBean: SendMsgGsonBean.DataBean) {
        if (dataBean.type == "消息" && !TextUtils.isEmpty(dataBean.sender)) {
            this.binding.moreText.setText("" + dataBean.name + "：" + dataBean.msg)
            val activity: LiveVActivity = this
            this.binding.tabLayout.setOnClickListener { view ->
                LiveVActivity.onSenderClick(activity, dataBean, view)
            }
            this.binding.progressLayout.setVisibility(View.GONE)
            this.binding.commentsLayout.setVisibility(View.VISIBLE)
            LiveApi.getInstance().getUserPhone(dataBean.sender) { body, code ->
                LiveVActivity.onUserPhoneLoaded(activity, body, code)
            }
        }
    }

    fun contactCustomerService() {
        WechatShare.openCustomerService(this, "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
    }

    // ---- Members the listeners, callbacks and panels above call under these names ----

    /** The tick of runProgressLoop: progress bar and, in a replay, the chat said at this second. */
    private fun onProgressTick() {
        // Skips while seeking. It moves only progressSeekBar, and history chat runs only when the
        // second differs from playPosition.
        val localPlayer = player ?: return
        if (isSeeking) return
        val seconds = (localPlayer.currentPosition / 1000).toInt()
        binding.progressSeekBar.progress = seconds
        if (seconds != playPosition) {
            playPosition = seconds
            showHistoryMessages(seconds)
        }
    }

    // The player's length, its text, and the last video size the player reported.
    private var videoDuration = 0
    private var durationText = ""
    private var lastVideoSize: VideoSize? = null

    /**
     * Plays liveUrl, continuing from the current position while isFollowed.
     */
    private fun resumePlayback() = resumePlayback(liveUrl)
    private fun onRecommendItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onRecommendItemClick(position)

    /** A product without parts: its share card (name and picture) in the share menu. */
    private fun shareProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean) {
        shareHelper.setShareName(bean.name)
        shareHelper.loadImageUrl(bean.pic)
        shareHelper.showBottomMenu()
    }

    // Values the panels read back from the screen.
    private fun getCachedUrl(activity: LiveVActivity): String = activity.cachedUrl ?: activity.liveUrl ?: ""
    private fun getSelectedLine2(activity: LiveVActivity): SelectBean = activity.selectedLine2
    private fun getSelectedQuality(activity: LiveVActivity): SelectBean = activity.currentQuality
    private fun getLastPosition(activity: LiveVActivity): Int = activity.lastPosition
    private fun getGiftItems(activity: LiveVActivity): ArrayList<GiftListGsonBean.DataBean> = activity.giftList
    private fun getGiftList(activity: LiveVActivity): BaseAdapter? = activity.giftAdapter
    private fun getCommodityList(activity: LiveVActivity): ArrayList<YltBeanCommodityListGson.DataBean> = activity.commodityList
    private fun getCommodityAdapter(activity: LiveVActivity): BaseAdapter? = activity.commodityAdapter
    private fun getSelectedGiftIndex(activity: LiveVActivity): Int = activity.selectedCommodityIndex
    private fun getChatCount(activity: LiveVActivity): Int = activity.lastPosition2
    private fun getPendingCount(activity: LiveVActivity): Int = activity.durationSeconds
    private fun setCurrentTab(activity: LiveVActivity, position: Int) {
        activity.selectedCommodityIndex = position
    }
    private fun isChatAllowed(activity: LiveVActivity): Boolean = activity.chatEnabled
    /**
     * Defaults to this activity; the result is true only while the info panel is visible.
     */
    private fun isChatVisible(activity: LiveVActivity = this): Boolean = activity.binding.infoPanel.visibility == View.VISIBLE
    /**
     * True only while a player exists and the live is in the "publish_replay" state.
     */
    private fun isVodPlaying(): Boolean = player != null && (liveDetail?.liveState == "publish_replay")

    private fun onRefreshPlay(activity: LiveVActivity) = activity.reloadLiveStream()
    private fun onReloadRequest(activity: LiveVActivity) = activity.loadLiveInfo()
    private fun reloadLiveStream() = resumePlayback(liveUrl)
    private fun playUrl(url: String?) = resumePlayback(url)
    private fun stopPlayer() = pausePlayer()
    private fun pausePlayback() = pausePlayer()
    private fun dispatchCode(code: Int) = switchAdapter(code)
    private fun applyLandscape(landscape: Boolean) = applyLandscapeMode(landscape)
    private fun setSeeking(seeking: Boolean) {
        isSeeking = seeking
    }
    private fun selectLine(line: SelectBean) = applyQuality(line)
    private fun switchLine(index: Int) = loadLines(index)
    private fun addMessage(bean: SendMsgGsonBean.DataBean) = addChatMessage(bean)
    private fun sendChat(content: String, type: Int) = sendChatMessage(content)
    private fun loadHistoryChat() = loadMessages()
    private fun forwardChatSend(json: String, code: Int) = handleDetailResponse(json, code)
    private fun forwardChatReceive(json: String, code: Int) = handleDetailResponse(json, code)
    private fun onCheckLiveResponse(json: String?, code: Int) = onCheckLiveResult(json, code)
    private fun onValnoToUpdate(text: String) = onValnoToTextChanged(text)
    private fun showValnoToText(text: String) = sendChatMessage(text)
    private fun forwardValnoToVisible(visible: Boolean) {
        if (visible) valnoToContent.show() else valnoToContent.hideLucky()
    }
    private fun forwardRecommendVisible(visible: Boolean) {
        if (visible) openNoteList() else binding.noteList.visibility = View.GONE
    }
    private fun showProductList() = openNoteList()
    private fun setOverlayShown(shown: Boolean) {
        binding.rightLayout.visibility = if (shown) View.GONE else View.VISIBLE
    }
    private fun setEnterBlurVisible(visible: Boolean) {
        binding.headerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
    private fun setInteractionEnabled(enabled: Boolean) {
        binding.contentLayout.isEnabled = enabled
    }
    /**
     * Only turning praise on counts, bubbles and sends a like; turning it off just clears isLiked.
     */
    private fun setPraiseState(on: Boolean) {
        isLiked = on
        if (on) {
            praiseCount++
            binding.periscopeLayout.addBubble()
            chatHelper.sendLike()
        }
    }
    private fun sendInteraction(action: Int) = dispatchCode(action)
    private fun showMenu() = setControlsVisible(!isControlShown)
    private fun showMoreMenu() = shareHelper.showBottomMenu()
    /**
     * A null or non-numeric room id is sent as 0.
     */
    private fun openLiveRoom(roomId: String?) {
        val intent = Intent(this, LiveActivity::class.java)
        intent.putExtra("id", roomId?.toIntOrNull() ?: 0)
        intent.putExtra("typeId", recordId)
        startActivity(intent)
    }
    private fun refreshLiveInfo() = loadLiveInfo()
    private fun refreshOnlineCount() = requestLiveState()
    private fun subscribeRoomMessages() {
        if (!TextUtils.isEmpty(liveDetail?.chatRooms)) chatHelper.joinRoom(liveDetail!!.chatRooms, liveId)
    }
    private fun subscribeAppMessages() = loadMessages()
    private fun initCommodityList() = initCommodityAdapter()
    private fun bindClickListeners() = initListener()
    private fun handleProjectionBack() = tryExitCast()
    private fun onGiftMessageReceived(bean: SendMsgGsonBean.DataBean) = showMessage(bean)
    private fun onGiftImageLoaded(size: Int, activity: LiveVActivity, bean: SendMsgGsonBean.DataBean, drawable: Drawable?) =
        activity.appendGiftImage(size, bean, drawable)
    /**
     * Shows the gift details only for HTTP 200, business code "200" and non-null data.
     */
    private fun onSendMsgResponse(activity: LiveVActivity, json: String, code: Int) {
        if (code != 200) return
        val bean = BaseApplication.getGson().fromJson(json, SendMsgGsonBean::class.java)
        if (bean.code == "200" && bean.data != null) activity.showMessage(bean.data)
    }
    private fun onCastStateChanged(state: Int) {
        if (state == 0) resumePlay() else pausePlayer()
    }
    /**
     * Reapplying fullscreen flips between landscape and reverse landscape when the device turns.
     */
    private fun onOrientationChanged(orientation: Int) {
        lastPosition = orientation
        if (isFullscreen) setFullscreen(true)
    }
    private fun onPlayingChanged(playing: Boolean) {
        isPlaying = playing
    }
    private fun onRoleChanged(state: String?) = onRolePermissionChanged()
    private fun onWindowHidden() = pausePlayer()
    private fun onValnoToOpenClick(view: View) = onValnoToClick(view)

    // Tap targets of initListener.
    private fun onCloseClickIgnored(view: View) = closeWindowAndPause()
    private fun onBackClick2(activity: LiveVActivity, view: View) = activity.onBackPressed()
    private fun onShowPanelClick2(activity: LiveVActivity, view: View) = activity.showInfoPanel()
    private fun onHidePanelClick2(activity: LiveVActivity, view: View) = activity.hideInfoPanel()
    private fun onBuyClick(activity: LiveVActivity, view: View) = activity.onBuyButtonClick()
    private fun onShowClickIgnored(view: View) = onScreenClick()
    private fun onHideTipClick(activity: LiveVActivity, view: View) = activity.hideTip()
    private fun onShowDetailClick(activity: LiveVActivity, view: View) = activity.showInfoPage()
    private fun onRetryClick(activity: LiveVActivity, view: View) = activity.reloadLiveStream()
    private fun onBuyDetailClick(activity: LiveVActivity, view: View) = activity.showLiveBuyPanel()
    private fun onChatInputClick(activity: LiveVActivity, view: View) = activity.onChatInputClick(view)
    private fun onHideClickIgnored(view: View) = hideNotice()
    private fun onSendClickIgnored(view: View) = onMoreClick()
    private fun onShowInputClick(activity: LiveVActivity, view: View) = activity.showEditDialog()
    private fun onHideInputClick(activity: LiveVActivity, view: View) = activity.editDialog.dismiss()
    private fun onInputDialogClick(activity: LiveVActivity, view: View) = activity.onInputClick()
    private fun onShowChatTab(activity: LiveVActivity, view: View) {
        activity.binding.infoPager.currentItem = 0
    }
    private fun onHideLayerClick(activity: LiveVActivity, view: View) = activity.hideEnterBlur()
    private fun onGiftClick(activity: LiveVActivity, view: View) = activity.onGiftClick(view)
    private fun onClearChatClick2(activity: LiveVActivity, view: View) = activity.onNoticeCloseClick(view)
    private fun onValnoToOpenClick2(activity: LiveVActivity, view: View) = activity.onValnoToClick(view)
    private fun onValnoToCloseClick(activity: LiveVActivity, view: View) = activity.onValnoToCloseClick(view)
    private fun onValnoToDismissClick(activity: LiveVActivity, view: View) = activity.onValnoToDismissClick(view)
    private fun onRefreshClick(activity: LiveVActivity, view: View) = activity.onRefreshPlay(activity)
    private fun onCancelClickIgnored(view: View) = onAdHideClick(view)
    private fun onSettingsButtonClick(activity: LiveVActivity, view: View) = activity.onSettingClick(view)
    private fun onSettingsPanelClick(activity: LiveVActivity, view: View) = activity.onMenuClick(view)
    private fun onPlayButtonClick(activity: LiveVActivity, view: View) = activity.onPlayClick()
    private fun onChatPanelCloseClick(activity: LiveVActivity, view: View) = activity.hideInfoPanel()
    private fun onAdItemClick(activity: LiveVActivity, view: View) = activity.onAdClick(view)
    private fun onAdDismissClick(activity: LiveVActivity, view: View) = activity.onAdCloseClick(view)
    private fun onAdVisibleClick(activity: LiveVActivity, view: View) = activity.onAdExpandClick(view)
    private fun onSendClick(activity: LiveVActivity, view: View) = activity.onAction114Click()
    private fun onBackClick(activity: LiveVActivity, view: View) = activity.onBackClick()
    private fun onPlayToggleClick(activity: LiveVActivity, view: View) = activity.togglePlayback()
    private fun onShowPanelClick(activity: LiveVActivity, view: View) = activity.onTeacherClick(view)
    private fun onHidePanelClick(activity: LiveVActivity, view: View) = activity.onAction115Click()
    private fun onViewClickIgnored(view: View) = onLikeClick()
    private fun onShareWechatClick(activity: LiveVActivity, view: View) = activity.shareLive()
    private fun onShareMomentsClick(activity: LiveVActivity, view: View) = activity.shareLive()
    private fun onCopyShareClick(activity: LiveVActivity, view: View) = activity.onRoomIdClick()
    private fun onLandSettingsClick(activity: LiveVActivity, view: View) = activity.onLandscapeSettingClick(view)
    private fun onShowAdClick(activity: LiveVActivity, view: View) = activity.startScreenCast()
    private fun onShowRecommendClick(activity: LiveVActivity, view: View) = activity.openNoteList()
    private fun onHideRecommendClick(activity: LiveVActivity, view: View) = activity.forwardRecommendVisible(false)
    private fun onResumeClick(activity: LiveVActivity, view: View) = activity.resumePlay()
    private fun onClearBadgeClick(activity: LiveVActivity, view: View) = activity.clearCoinBadge()
    private fun onSendGiftClick(activity: LiveVActivity, view: View) = activity.onConfirmRechargeClick()
    /**
     * isSoundOn starts false, so the first tap sets volume 1 and the next mutes.
     */
    private fun onSoundToggleClick(activity: LiveVActivity, view: View) {
        activity.isSoundOn = !activity.isSoundOn
        activity.player?.volume = if (activity.isSoundOn) 1f else 0f
    }
    private fun onVirtualCoinAgreementClick(activity: LiveVActivity, view: View) = activity.toggleAgreement()
    private fun onFullscreenToggle(activity: LiveVActivity, view: View) = activity.toggleFullscreen()
    /**
     * Passes the negation of controlsVisible to setControlsVisible2.
     */
    private fun onPanelToggleClick(activity: LiveVActivity, view: View) = activity.setControlsVisible2(!activity.controlsVisible)
    private fun onShareClick(activity: LiveVActivity, view: View) = activity.onMoreClick()
    private fun onEditClick(activity: LiveVActivity, view: View) = activity.onInputClick()
    private fun onCoinBuyClick(activity: LiveVActivity, view: View) = activity.giftContent.showCoinPanel()
    private fun onRechargeCoinClick(activity: LiveVActivity, view: View) = activity.openPurchaseAgreement()
    private fun onRecommendListUpdate(activity: LiveVActivity, view: View) = activity.requestRecommendProducts()
    private fun onClearChatClick(activity: LiveVActivity, view: View) = activity.contactCustomerService()
    private fun onHideRecommendTip(activity: LiveVActivity, view: View) = activity.onPraiseOffClick()
    private fun onTouchIgnored(view: View) = onPraiseOnClick()
    private fun onFullscreenOff(activity: LiveVActivity, view: View) = activity.setFullscreen(false)
    private fun onFullscreenOn(activity: LiveVActivity, view: View) = activity.setFullscreen(true)

    /** The request callbacks above name the screen's handlers this way. */
    companion object {
        // Static entry points the request callbacks call with the activity; each forwards to the
        // instance member.
        fun addRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean, activity: LiveVActivity) =
            activity.buyRecommendProduct(bean)

        fun addRecommendProductAgain(bean: LiveDetailGsonBean.DataBean.RecommendProductBean, activity: LiveVActivity) =
            activity.buyRecommendProductNow(bean)

        fun onLiveStateLoaded(activity: LiveVActivity, s: String, code: Int) = activity.onLiveStateLoaded(s, code)
        fun onLineListLoaded(activity: LiveVActivity, s: String, code: Int) = activity.onLiveUrlLoaded(s, code)
        fun onRecommendLoaded(activity: LiveVActivity, s: String, code: Int) = activity.onRecommendProductLoaded(s, code)
        fun onSenderClick(activity: LiveVActivity, bean: SendMsgGsonBean.DataBean, view: View) = activity.onSenderClick(bean, view)
        fun onUserPhoneLoaded(activity: LiveVActivity, s: String, code: Int) = activity.onUserPhoneLoaded(s, code)
    }
}
