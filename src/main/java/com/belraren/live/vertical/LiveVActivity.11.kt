package com.belraren.live.vertical

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.api.StudyLiveApi
import app.cast.CastPlayer
import app.category.RecommendPanel
import app.floating.CourseSelectPanel
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.UpdateNoticeReceiver
import app.live.gift.LiveChatRoom
import app.valnoto.GiftRechargeDialog
import app.valnoto.LiveBuyPanel
import app.valnoto.ValnoToView
import app.player.view.PlayerSettingPanel
import app.shell.BaseActivity
import app.share.OrientationSensor
import app.share.SessionManager
import app.share.ShareDialog
import app.share.WechatShare
import app.ui.binding.VideoPageBinding
import app.util.LogUtil
import app.util.TimeUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.LDemoDetailsGson
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson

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
class LiveVActivity : BaseActivity(), RecommendProductListener {
    var hasBoughtPackage: Boolean = false
    lateinit var liveReceiver: UpdateNoticeReceiver
    lateinit var mScreenStatusReceiver: ScreenStateReceiver
    lateinit var liveShopsHelper: RecommendPanel
    lateinit var windowHelper: FloatingWindow
    lateinit var dlanHelper: CastPlayer
    lateinit var verHelper: SessionManager
    lateinit var dialogHelper: LiveDialogs
    var isPrepared: Boolean = false
    lateinit var chatHelper: LiveChatRoom
    var liveUrl: String? = null
    lateinit var shareHelper: ShareDialog
    lateinit var giftContent: GiftRechargeDialog
    lateinit var settingContent: PlayerSettingPanel
    var isFullScreen2: Boolean = false
    lateinit var livePopu: CourseSelectPanel
    lateinit var sensorHelper: OrientationSensor
    lateinit var liveBuyContent: LiveBuyPanel
    var valnoToView: ValnoToView? = null
    var hasGift: Boolean = false
    var pollThread: Thread? = null
    var isFullscreen: Boolean = false
    var player: ExoPlayer? = null
    var recommendAdapter: ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>? = null
    var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>? = null
    var currentIndex: Int = 0
    lateinit var binding: VideoPageBinding
    var messageAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var playerListener: Player.Listener? = null
    var videoFormat: Format? = null
    var retryCount: Int = 0
    var dataSourceFactory: DefaultHttpDataSource.Factory? = null
    var isBuffering: Boolean = false
    var liveDetail: LiveDetailGsonBean.DataBean? = null
    var liveId: String? = null
    var isSeeking: Boolean = false
    var lastPlayTimeSec: Int = 0
    var onlineCount: Int = 0
    var lastSeekPosition: Int = 0
    var lineAdapter: ListBaseAdapter<SelectBean>? = null
    var speedAdapter: ListBaseAdapter<SelectBean>? = null
    var isLiving: Boolean = false
    var selectedPosition: Int = 0
    var hasBoughtCourse: Boolean = false
    val lineRequestCode: Int
    val speedRequestCode: Int
    var isMuted: Boolean = false
    var isLandscape: Boolean = false
    var controlsVisible: Boolean = false
    var selectedBean: SelectBean? = null
    var lines: ArrayList<LiveUrlGson.DataDTO.LinesDTO>? = null
    val selectList: ArrayList<SelectBean>
    val commodityList: ArrayList<YltBeanCommodityListGson.DataBean>
    val messageList: ArrayList<SendMsgGsonBean.DataBean>
    val uiHandler: Handler
    val pageTag: String
    val pendingMessages: ArrayList<SendMsgGsonBean.DataBean>
    val seekBarChangeListener: SeekBar.OnSeekBarChangeListener
    val messageMap: HashMap<Int, List<SendMsgGsonBean.DataBean>>

    /**
     * Each press closes only the topmost open layer and returns, so the order of these checks sets
     * which overlay wins. The activity finishes only after every check below has passed.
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
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (this.binding.loadingLayout.getVisibility() == 0) {
            this.binding.loadingLayout.setVisibility(8)
            return
        }
        if (this.binding.controlsBinding.menuPanel.getVisibility() == 0) {
            this.binding.controlsBinding.menuPanel.setVisibility(8)
            return
        }
        if (this.binding.controlsBinding.optionPanel.getVisibility() == 0) {
            this.binding.controlsBinding.optionPanel.setVisibility(8)
            return
        }
        // When the controls are hidden, the first press brings them back instead of leaving the
        // page.
        if (!this.controlsVisible) {
            setControlsVisible(true)
            return
        }
        if (this.isFullscreen) {
            setFullscreen(false)
            return
        }
        if (this.livePopu.isShopVisible()) {
            this.livePopu.setShopVisible(false)
            return
        }
        if (this.livePopu.isCourseVisible()) {
            this.livePopu.setCourseVisible(false)
            return
        }
        LogUtil.logInfo("studyTime:" + this.lastSeekPosition)
        // A zero lastPlayTimeSec means no timed stretch is running, so there is nothing to add to
        // the study time and the page closes at once.
        if (this.lastPlayTimeSec == 0) {
            super.onBackPressed()
            return
        }
        // Adds the seconds since lastPlayTimeSec to lastSeekPosition. For example, a start of
        // 1,000 and a current time of 1,400 adds 400 seconds.
        val currentTimeInSeconds: Int = (System.currentTimeMillis() / 1000).toInt()
        val intValue: Int = this.lastPlayTimeSec
        val calculatedStartTime: Int = currentTimeInSeconds - intValue
        val i2: Int = this.lastSeekPosition + calculatedStartTime
        this.lastSeekPosition = i2
        // Cleared so that a later press, after a dialog keeps the page open, does not count the
        // same stretch twice.
        this.lastPlayTimeSec = 0
        if (this.isBuffering) {
            // 300 seconds is five minutes. A shorter total exits without any dialog.
            if (i2 > 300) {
                try {
                    val endTime: String = this.liveDetail!!.endTime
                    val endTimeMs: Long = TimeUtil.parseDateMillis(endTime, "yyyy-MM-dd HH:mm:ss")
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // Time left before the end, minus 30 minutes (1,800,000 ms). An end 40 minutes
                    // away gives 10 minutes, which is positive, so the page closes. Within the
                    // last 30 minutes, or past the end, the study time is reset and the homework
                    // dialog is shown instead.
                    val remainingTime: Long = (endTimeMs - currentTimeMillis) - 1800000L
                    LogUtil.logInfo(currentTimeMillis.toString() + ":" + endTimeMs.toString() + ":时间戳:" + remainingTime.toString())
                    if (remainingTime > 0) {
                        super.onBackPressed()
                    } else {
                        this.lastSeekPosition = 0
                        this.dialogHelper.showHomeworkDialog(this.liveId.toString())
                    }
                    return
                } catch (e2: Exception) {
                    super.onBackPressed()
                    e2.printStackTrace()
                    return
                }
            }
            super.onBackPressed()
            return
        }
        val liveDetail: LiveDetailGsonBean.DataBean? = this.liveDetail
        if (liveDetail != null) {
            // The reward dialog is offered only after more than 300 seconds and only while the
            // session is not yet scored. Otherwise the page closes.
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
     * The listener is detached before release so it gets no callbacks from a player being torn
     * down.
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
            // Interrupting only asks the polling thread to stop. The reference is dropped so it is
            // not interrupted twice.
            thread.interrupt()
            this.pollThread = null
        }
        this.verHelper.stop()
        this.windowHelper.dismissDialog()
        this.sensorHelper.unregister()
        // unregisterReceiver throws if the receiver is not registered, so both receivers must have
        // been registered by this instance.
        unregisterReceiver(this.mScreenStatusReceiver)
        unregisterReceiver(this.liveReceiver)
        this.shareHelper.recycleBitmaps()
    }

    override fun onPause() {
        super.onPause()
        this.hasGift = false
        this.verHelper.setAutoCheckEnabled(false)
        // While the floating window is shown, playback carries on in the background. Otherwise it
        // is paused.
        if (this.windowHelper.isShown()) {
            LogUtil.logInfo("显示悬浮窗")
        } else {
            pausePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        this.hasGift = true
        this.verHelper.setAutoCheckEnabled(true)
        this.verHelper.checkLoginStatus()
        this.windowHelper.dockToParent()
        // Playback resumes only for a bought course or package, and not while casting, which owns
        // playback then.
        if (this.hasBoughtCourse || this.hasBoughtPackage) {
            if (!this.dlanHelper.isShown()) {
                resumePlayback()
            }
        }
        this.uiHandler.sendEmptyMessageDelayed(4, 300)
        // System bars are hidden again because they can come back after the activity resumes.
        if (this.isFullscreen) {
            hideSystemUi()
        }
    }

    fun requestLiveState() {
        val activity: LiveVActivity = this
        LiveApi.getInstance().getLiveState(this.liveId) { str, code ->
            LiveVActivity.onLiveStateLoaded(activity, str, code)
        }
    }

    fun startScreenCast() {
        if (this.hasBoughtCourse || this.hasBoughtPackage) {
            // An empty liveUrl is treated as not being live, so casting is refused.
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
     * A null bean opens tab 0. With the type checked here, zero or one sub-item adds the product
     * straight away. More sub-items open a course detail instead. Other types with sub-items open
     * the book view on tab 2. Anything else is added through addRecommendProductAgain.
     */
    override fun onRecommendProduct(bean: LiveDetailGsonBean.DataBean.RecommendProductBean?) {
        if (bean == null) {
            this.liveShopsHelper.showTab(0)
        } else if (bean.type == "班次栏目") {
            // A null or single-entry subLiveWare has no siblings to list.
            if (bean.subLiveWare == null || bean.subLiveWare.size <= 1) {
                val activity: LiveVActivity = this
                this.windowHelper.show {
                    LiveVActivity.addRecommendProduct(bean, activity)
                }
                return
            }
            // The bean becomes the parent course and each sub-item becomes a sibling course. Both
            // copy the same id, picture, name, mode, date, price and purchase fields.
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
            // subLiveWare is non-null here because the size check above passed.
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

    fun requestLiveUrl() {
        // Nothing is requested for a null or empty liveId.
        if (!TextUtils.isEmpty(this.liveId)) {
            val activity: LiveVActivity = this
            StudyLiveApi.getInstance().getLiveUrl(this.liveId) { str, code ->
                LiveVActivity.onLineListLoaded(activity, str, code)
            }
        }
    }

    fun requestRecommendProducts() {
        val activity: LiveVActivity = this
        StudyLiveApi.getInstance().getRecommendProduct(BaseApplication.screenWidth) { str, code ->
            LiveVActivity.onRecommendLoaded(activity, str, code)
        }
    }

    fun showLatestMessage(dataBean: SendMsgGsonBean.DataBean) {
        // Only message-type entries with a sender are shown. Others leave the preview unchanged.
        if (dataBean.type == "消息" && !TextUtils.isEmpty(dataBean.sender)) {
            this.binding.moreText.setText("" + dataBean.name + "：" + dataBean.msg)
            val activity: LiveVActivity = this
            // The click listener is replaced on each call, so it always refers to the latest shown
            // message.
            this.binding.tabLayout.setOnClickListener { view ->
                LiveVActivity.onSenderClick(activity, dataBean, view)
            }
            this.binding.progressLayout.setVisibility(View.GONE)
            this.binding.commentsLayout.setVisibility(View.VISIBLE)
            LiveApi.getInstance().getUserPhone(dataBean.sender) { str, code ->
                LiveVActivity.onUserPhoneLoaded(activity, str, code)
            }
        }
    }

    fun contactCustomerService() {
        WechatShare.openCustomerService(this, "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
    }
}
