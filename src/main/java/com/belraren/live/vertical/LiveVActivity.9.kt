package com.belraren.live.vertical

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.TimeParser
import app.live.gift.LiveBottomPanel
import app.live.gift.LiveChatRoom
import app.valnoto.LiveBuyPanel
import app.player.PlayerGestureOverlay
import app.player.view.PlayerSettingPanel
import app.share.ImageLoader
import app.share.SessionManager
import app.shell.BaseActivity
import app.ui.binding.VideoPageBinding
import app.util.LogUtil
import app.util.TextFormatUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveStateGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean

class LiveVActivity : BaseActivity(), RecommendProductListener {
    var isFullScreen = false
    lateinit var screenStatusReceiver: ScreenStateReceiver
    lateinit var liveAdHelper: LiveBottomPanel
    lateinit var verHelper: SessionManager
    lateinit var timeHelper: TimeParser
    lateinit var chatHelper: LiveChatRoom
    var isPaused = false
    lateinit var settingContent: PlayerSettingPanel
    lateinit var giftHelper: PlayerGestureOverlay
    lateinit var liveBuyContent: LiveBuyPanel
    var player: ExoPlayer? = null
    var countDown = 0
    var retryCount = 0
    lateinit var binding: VideoPageBinding
    var messageAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var lastPosition = 0
    var playerListener: Player.Listener? = null
    var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
    var isAdmin = false
    var liveDetail: LiveDetailGsonBean.DataBean? = null
    lateinit var detailFrag: DetailFrag
    var liveId: String? = null
    var recordId = 0
    var isSeeking = false
    var resizeMode = 0
    var optionAdapter: ListBaseAdapter<SelectBean>? = null
    var isPrepared = false
    var lineAdapter: ListBaseAdapter<SelectBean>? = null
    var isControlVisible = false
    var isDanmakuEnabled = false
    var isLiked = false
    var isReleased = false
    var lines: ArrayList<LiveUrlGson.DataDTO.LinesDTO>? = null
    val selectBeans = ArrayList<SelectBean>()
    var contentMode = 0
    val recommendProducts = ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean>()
    var adCount = 0
    val messageList = ArrayList<SendMsgGsonBean.DataBean>()

    // Message 2 refreshes the UI after the live state changed
    val liveStateHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 2) {
                updateLiveState()
            }
        }
    }
    val subBean = LiveStateGsonBean.DataBean.SubBean()
    var playbackPosition = 0

    fun handleDetailResponse(json: String, code: Int) {
        when (code) {
            200 -> {
                val bean = BaseApplication.gson.fromJson(json, LiveDetailGsonBean::class.java)
                if (bean.code == "200" && bean.data != null) {
                    val data = bean.data
                    liveBuyContent.bindLiveCourses(data, recordId)
                    binding.closeButton.visibility = View.VISIBLE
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
            binding.periscopeLayout.addLike()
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

    fun switchAdapter(type: Int) {
        contentMode = type
        when (type) {
            114 -> binding.controlsBinding.optionList.adapter = lineAdapter
            115 -> binding.controlsBinding.optionList.adapter = optionAdapter
        }
        binding.controlsBinding.optionPanel.visibility = View.VISIBLE
    }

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
}
