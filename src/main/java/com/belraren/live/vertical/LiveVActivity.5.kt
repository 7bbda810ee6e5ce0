package com.belraren.live.vertical

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.category.RecommendPanel
import app.cast.CastPlayer
import app.floating.CourseSelectPanel
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.TimeParser
import app.floating.UpdateNoticeReceiver
import app.live.gift.LiveBottomPanel
import app.live.gift.LiveChatRoom
import app.valnoto.GiftRechargeDialog
import app.valnoto.LiveBuyPanel
import app.valnoto.ValnoToView
import app.player.PlayerGestureOverlay
import app.player.ReportDialog
import app.player.listener.PlaySettingsPanel
import app.player.view.PlayerSettingPanel
import app.shell.BaseActivity
import app.share.OrientationSensor
import app.share.SessionManager
import app.share.ShareDialog
import app.ui.binding.VideoPageBinding
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson
import com.belraren.bean.json.LiveScoreJson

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
class LiveVActivity : BaseActivity(), RecommendProductListener {

    private lateinit var binding: VideoPageBinding
    private lateinit var windowHelper: FloatingWindow
    private lateinit var reportHelper: ReportDialog
    private lateinit var livePopu: CourseSelectPanel
    private lateinit var dlanHelper: CastPlayer
    private lateinit var verHelper: SessionManager
    private lateinit var sensorHelper: OrientationSensor
    private lateinit var shareHelper: ShareDialog
    private lateinit var settingContent: PlayerSettingPanel
    private lateinit var landSettingContent: PlaySettingsPanel
    private lateinit var chatHelper: LiveChatRoom
    private lateinit var giftHelper: PlayerGestureOverlay
    private lateinit var giftContent: GiftRechargeDialog
    private lateinit var valnoToContent: ValnoToView

    @JvmField
    var isAutoPlay = false

    @JvmField
    var lastPosition2 = 0

    @JvmField
    var bufferCount = 0

    @JvmField
    var adShowing = false

    @JvmField
    var contentMode = 0

    private var liveAdHelper: LiveBottomPanel? = null
    private lateinit var timeHelper: TimeParser
    private var playerListener: Player.Listener? = null

    @JvmField
    var retryCount = 0

    @JvmField
    var durationSeconds = 0

    @JvmField
    var isAutoRotate = false
    private lateinit var liveShopsHelper: RecommendPanel
    private lateinit var liveBuyContent: LiveBuyPanel
    private var liveReceiver: UpdateNoticeReceiver? = null
    private var currentQuality: SelectBean? = null
    private val qualityList: ArrayList<SelectBean> = ArrayList()

    private var currentLine = 0
    private var qualityIndex = 0

    @JvmField
    var lastPosition = 0

    @JvmField
    var duration = 0

    var selectedLine: SelectBean? = null

    @JvmField
    var landscapeWidth = 0

    @JvmField
    var landscapeHeight = 0

    @JvmField
    var landscapeHeight2 = 0

    @JvmField
    var currentIndex = 0

    @JvmField
    var countDown = 0

    @JvmField
    var chatCount = 0

    @JvmField
    var chatCount2 = 0

    private var lineList: ArrayList<LiveUrlGson.DataDTO.LinesDTO>? = null
    private var liveDetail: LiveDetailGsonBean.DataBean? = null
    private var liveUrl: String? = null
    private var videoSize: VideoSize? = null
    private var lineAdapter2: ListBaseAdapter<SelectBean>? = null

    @JvmField
    var retryCount3 = 0

    @JvmField
    var hasPlayedOnce = false

    private lateinit var dialogHelper: LiveDialogs

    @JvmField
    var isBarrageIdle = false

    @JvmField
    var isFullScreen = false

    @JvmField
    var hasBoughtCourse = false

    @JvmField
    var isSeeking = false

    @JvmField
    var isFinished = false

    @JvmField
    var isLoading = false

    @JvmField
    var hasReportedStart = false

    @JvmField
    var isFollowed = false

    @JvmField
    var isAdmin = false

    @JvmField
    var isLinkOpen = false
    private val pendingMessages: ArrayList<SendMsgGsonBean.DataBean> = ArrayList()
    private lateinit var uiHandler: Handler
    private val selectList: ArrayList<SelectBean> = ArrayList()
    private lateinit var seekBarListener: SeekBar.OnSeekBarChangeListener
    private var recordId = 0
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * 初始函,置xHelper、popu,注册听器等
     */
    fun initHelpers() {
        // Must run after binding is set, since every helper below reads binding or views from it.
        // Listeners registered here fire later, so a callback that reads reportHelper or
        // shareHelper needs those fields to have been assigned before it runs.
        liveAdHelper = LiveBottomPanel(this, binding.topLayout)
        // The cast throws ClassCastException unless pagerLayout sits inside a RelativeLayout.
        // windowHelper has to exist before liveShopsHelper, which takes it as a constructor
        // argument.
        windowHelper = FloatingWindow(
            this,
            binding.pagerLayout.layoutParams as RelativeLayout.LayoutParams
        )
        timeHelper = TimeParser()
        dlanHelper = CastPlayer(this)
        dlanHelper.setListener { state -> onCastStateChanged(state) }
        verHelper = SessionManager(this)
        sensorHelper = OrientationSensor(this)
        sensorHelper.setListener { orientation -> onOrientationChanged(orientation) }
        chatHelper = LiveChatRoom(this, object : LiveChatRoom.ChatListener {
            override fun onMessageSent(bean: SendMsgGsonBean.DataBean) {
                addMessage(bean)
            }

            override fun onMessageReceived(bean: SendMsgGsonBean.DataBean) {
                handleMessage(bean)
            }
        })
        liveShopsHelper = RecommendPanel(this, windowHelper)
        // recordId is an Int, so this copies its value at call time. A later change to recordId
        // does not reach payType.
        liveShopsHelper.payType = recordId
        liveShopsHelper.setCallback(this)
        giftContent = GiftRechargeDialog(this, object : GiftRechargeDialog.Callback {
            override fun onBalanceUpdated(balance: String) {
                // The label is rebuilt from the balance string exactly as received, with no
                // parsing or formatting.
                binding.subtitleLabel.text = "余额：" + balance + "大医丸"
            }

            override fun onGiftSelected(bean: GiftListGsonBean.DataBean) {
                sendGift(bean)
            }

            override fun onCommodityListLoaded(list: ArrayList<YltBeanCommodityListGson.DataBean>) {
                // The list is cleared and refilled in place, which replaces its contents instead
                // of appending. The adapter backed by this list then only needs a notify, not a
                // new data reference.
                getCommodityList(this@LiveVActivity).clear()
                getCommodityList(this@LiveVActivity).addAll(list)
                val adapter = getCommodityAdapter(this@LiveVActivity)
                // With a null adapter the list still updates; the view just picks it up on its
                // next refresh.
                adapter?.notifyDataSetChanged()
            }

            override fun onGiftListLoaded(list: ArrayList<GiftListGsonBean.DataBean>) {
                // Same in-place replacement as the commodity list. An empty result leaves the gift
                // list empty.
                getGiftItems(this@LiveVActivity).clear()
                getGiftItems(this@LiveVActivity).addAll(list)
                val adapter = getGiftList(this@LiveVActivity)
                adapter?.notifyDataSetChanged()
            }
        })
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
                        // Quality and line switching in the landscape panel need a cached URL.
                        // Without one the code shows a toast and dispatches nothing.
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

                        // 107 and 108 both only close the panel.
                        107 -> landSettingContent.hidePanel()
                        108 -> landSettingContent.hidePanel()
                        103 -> onRefreshPlay(this@LiveVActivity)
                        // A toast appears only when isChatVisible is false; otherwise 104 does
                        // nothing.
                        104 -> if (!isChatVisible(this@LiveVActivity)) {
                            ToastUtils.showAppToast("直播不能下载")
                        }

                        // Re-pushes the current chat permission, line and quality into the panel
                        // so it shows the live state.
                        102 -> landSettingContent.applySelection(
                            isChatAllowed(this@LiveVActivity),
                            getSelectedLine2(this@LiveVActivity),
                            getSelectedQuality(this@LiveVActivity)
                        )
                    }
                }

                override fun onClose() {
                    // Closing the landscape panel brings back the control bar.
                    binding.controlsBinding.controlBar.visibility = View.VISIBLE
                }
            })
        landSettingContent.setUrlMode(true)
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
                        102 -> settingContent.applySelection(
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
                        // Precondition: settingContent.lineIndex must be a valid index into
                        // qualityList. An empty list or an index past its end throws
                        // IndexOutOfBoundsException.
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
                    // The share menu opens only when checkShareable() returns true. The panel is
                    // hidden in every case.
                    if (shareHelper.checkShareable() == true) {
                        shareHelper.showBottomMenu()
                    }
                }
            })
        settingContent.setLiveMode(true)
        reportHelper = ReportDialog(this)
        livePopu = CourseSelectPanel(this)
        // Like payType above, this receives recordId's value as it is now.
        livePopu.setLimit(recordId)
        verHelper.setStatusListener { playing -> onPlayingChanged(playing) }
        shareHelper = ShareDialog(this)
        liveBuyContent = LiveBuyPanel(this)
        dialogHelper = LiveDialogs(
            this,
            object : LiveDialogs.DialogListener {
                override fun onPrimary() {
                    finish()
                }

                override fun onSecondary() {
                }

                override fun onSubmit(score: Int, content1: String) {
                    // When liveDetail is null the score is dropped silently and the dialog stays
                    // open.
                    if (liveDetail != null) {
                        val json = LiveScoreJson()
                        json.liveId = (liveDetail!!.id)
                        // watchCount takes its value from getLastPosition(), not from a separate
                        // counter.
                        json.watchCount = (getLastPosition(this@LiveVActivity))
                        json.score = (score)
                        json.suggestion = (content1)
                        val json2 = BaseApplication.getGson().toJson(json)
                        // The request body is the Gson serialisation of LiveScoreJson, built with
                        // the application-wide Gson instance.
                        LiveApi.getInstance().submitLiveScoring(json2) { jsonString, code ->
                            if (code == 200) {
                                // Only a 200 response counts as success: setSeeking(true) is
                                // called and a thank-you toast is shown.
                                setSeeking(true)
                                ToastUtils.showAppToast("您已评价成功，感谢您的反馈!")
                            }
                            // The dialog is dismissed whatever the response code, so a failed
                            // submission is not retried from here.
                            dialogHelper.dismissRewardDialog()
                        }
                    }
                }
            })
        valnoToContent = ValnoToView(this, object : ValnoToView.ValnoToCallback {
            override fun onAction(action: Int, s: String?) {
                when (action) {
                    // Actions 2, 3 and 4 each hide the lucky-bag view and make chapterLayout
                    // visible. Each one shows a different subset of the note, option, filter, tag
                    // and sort layouts.
                    2 -> {
                        binding.noteLayout.visibility = View.GONE
                        binding.optionLayout.visibility = View.GONE
                        // Only the exact string "true" takes the first branch. Null, empty or any
                        // other text falls through to the else branch.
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

                    // 5 only asks for a reload and leaves every layout as it is.
                    5 -> onReloadRequest(this@LiveVActivity)
                    3 -> {
                        binding.commentLayout.visibility =
                            View.GONE
                        // Action 3 always hides commentLayout. s == "true" then picks noteLayout
                        // over optionLayout.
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

                    // Action 4 ignores s and always shows sortLayout.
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

                    // A null or empty s does nothing. The dialog is shown first and its text is
                    // set afterwards.
                    1 -> if (!TextUtils.isEmpty(s)) {
                        editDialog.show()
                        editDialog.setText(s)
                    }
                }
            }
        })
        // The chapter list shares valnoToContent's adapter, so valnoToContent must be built
        // before this line.
        binding.chapterList.setAdapter(valnoToContent.getAdapter())
        binding.avatarImage.setOnClickListener { view -> onValnoToOpenClick(view) }
    }

}
