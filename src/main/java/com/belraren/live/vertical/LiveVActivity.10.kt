package com.belraren.live.vertical

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import app.adapter.ListBaseAdapter
import app.api.LiveApi
import app.api.StudyLiveApi
import app.cast.CastPlayer
import app.ui.TextEditDialog
import app.floating.RecommendProductListener
import app.live.gift.LiveBottomPanel
import app.share.ImageLoader
import app.share.LoginHelper
import app.share.ShareDialog
import app.shell.BaseActivity
import app.ui.binding.VideoPageBinding
import app.util.LogUtil
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveStateGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson
import com.belraren.bean.tikubean.SmallPaperContentGson

class LiveVActivity : BaseActivity(), RecommendProductListener {
    //region UI绑定
    private lateinit var binding: VideoPageBinding

    private lateinit var liveAdHelper: LiveBottomPanel
    private lateinit var shareHelper: ShareDialog
    private lateinit var dlanHelper: CastPlayer
    //endregion

    private var retryCount3 = 0
    private var lastSeekPosition = 0
    private var recordId = 0
    private var isBuffering = false

    //region 播放器核心
    private var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null
    private var lineList: ArrayList<LiveUrlGson.DataDTO.LinesDTO>? = null
    private var currentLine = 0
    private var currentQuality: SelectBean? = null
    private var retryCount2 = 0
    private var lastPosition2 = 0
    private lateinit var hlsFactory: HlsMediaSource.Factory
    private lateinit var mediaSourceFactory: MediaSource.Factory
    private var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
    private var isPlayerReady = false
    private var lastPlayTimeSec = 0
    private var hasReportedStart = false
    //endregion

    //region 直播状态
    private var liveId = ""
    private var isAutoRotate2 = false
    private var isSoundOn = false
    private var liveDetail: LiveDetailGsonBean.DataBean? = null
    private val commodityList = arrayListOf<YltBeanCommodityListGson.DataBean>()
    private val landscapeHeight2 = 2
    private var hasBoughtCourse = false
    //endregion

    //region 聊天
    private var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    private var chatCount2 = 0
    private var adShowing = false
    //endregion

    //region 其他
    private var isFollowed = false
    private var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>? = null
    private var editDialog: TextEditDialog? = null
    private val adBean = LiveStateGsonBean.DataBean.SubBean()
    private var pollThread: Thread? = null
    private var chatPage = 0
    private val chatMessages = arrayListOf<SendMsgGsonBean.DataBean>()
    private var isAdmin = false
    private var nextRefreshTick = 0
    private var isBarrageIdle = false
    private var hasBoughtPackage = false
    //endregion

    /** 更新直播页面状态 — 根据购买状态和直播进度切换UI */
    private fun updateLiveState() {
        // Both flags are cleared first so each call recomputes access from liveDetail alone, and a
        // stale true from an earlier call never survives.
        hasBoughtCourse = false
        hasBoughtPackage = false
        liveDetail?.let { detail ->
            if (isBuffering) {
                // On this path, access comes from isOpen, or from any entry in liveCourse with
                // isOpenClass set. hasBoughtPackage stays false here.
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
                    // A paid live needs VIP, open access or a purchase. A price of zero or less
                    // grants access through hasBoughtPackage instead.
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
        // Throws if liveDetail is null, so this must only run after the live detail has been
        // loaded.
        val detail = liveDetail!!
        LogUtil.logInfo("直播状态：" + detail.liveState)
        binding.questionLayout.setVisibility(View.GONE)
        liveAdHelper.setBought(hasBoughtCourse)
        if (hasBoughtCourse || hasBoughtPackage) {
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.GONE)
            binding.sideLayout.setVisibility(View.GONE)
            if (detail.liveState == "publish") {
                if (!TextUtils.isEmpty(adBean.resources)) {
                    val type = adBean.resourceType
                    // A picture resource is shown as an image, and resumePlayback("") hands
                    // playMedia an empty URL, which pauses the player. Any other resource type is
                    // played as the stream itself.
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
                    // With no ad resource configured, nothing is played here and only the room
                    // messages are subscribed.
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
            binding.contentLayout.setVisibility(View.GONE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.VISIBLE)
            binding.bottomBarLayout.setVisibility(View.GONE)
            binding.topBarLayout.setVisibility(View.GONE)
            binding.sideLayout.setVisibility(View.VISIBLE)
            pausePlayer()
            // Without access, playback is paused and the live is checked again on the server.
            LiveApi.getInstance().checkLive(liveId) { s, i -> onCheckLiveResponse(s, i) }
            binding.ratingText.setVisibility(View.VISIBLE)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.replayLayout.setVisibility(View.GONE)
            binding.bodyLayout.setVisibility(View.VISIBLE)
            binding.ratingText.setText("该课程为付费课程，购买后可观看")
            if (detail.liveState == "publish") {
                // The question layout appears only when currentLine equals chatCount2. Otherwise
                // the share icon is hidden and the trial-ended text is shown.
                if (currentLine == chatCount2) {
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
        // An empty message leaves the current notice text and its visibility unchanged.
        if (!TextUtils.isEmpty(msg)) {
            binding.resultText.setText(msg)
            binding.actionLayout.setVisibility(View.VISIBLE)
        }
    }

    /** 根据直播的分享配置设置分享内容 */
    private fun shareLive() {
        // Without a share config, the share dialog keeps whatever content it already had.
        val config = liveDetail!!.shareConfig ?: return
        // Share type 2 is passed as one DTO. Every other type sets image, description, URL and
        // title one by one.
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

    private fun loadLiveInfo() {
        // The two paths use different APIs. StudyLiveApi takes recordId as a string and LiveApi
        // takes it as an Int, and each routes its result to a different callback.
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
        // Playback continues from the current position only when isFollowed is set and a player
        // exists. In every other case it restarts at 0.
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
            // Only a URL ending in ".mp3" goes through the generic factory. Every other URL is
            // treated as HLS, including MP4 or uppercase ".MP3".
            val videoSourceToUse: MediaSource = if (videoUrl!!.endsWith(".mp3")) {
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            } else {
                hlsFactory.createMediaSource(MediaItem.fromUri(videoUrl))
            }
            // The WebVTT track is flagged as default, so it is selected as soon as the merged
            // source is prepared.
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
        // With no player, the built source is discarded and nothing plays.
        if (localPlayer != null) {
            localPlayer.setMediaSource(mediaSource)
            LogUtil.logInfo("准备播放")
            localPlayer.prepare()
            // The seek is issued after prepare. A position of 0 or less starts from the beginning.
            if (positionMs > 0) {
                localPlayer.seekTo(positionMs)
            }
            localPlayer.setPlayWhenReady(true)
        }
    }

    private fun startPolling() {
        // The thread is created once and reused. start() is called only when it is not currently
        // running.
        if (pollThread == null) {
            pollThread = Thread { runTimeTicker() }
        }
        if (!pollThread!!.isAlive()) {
            pollThread!!.start()
        }
    }

    private fun loadMessages() {
        LiveApi.getInstance().getChatHistory(liveId, chatPage, this
        ) { s, i -> onHistoryChatLoaded(s, i) }
    }

    private fun pausePlayer() {
        hasReportedStart = false
        player?.pause()
        // retryCount3 holds the pause moment in epoch seconds.
        retryCount3 = (System.currentTimeMillis() / 1000).toInt()
        // Adds the seconds played since lastPlayTimeSec, for example 1045 - 1000 = 45. It then
        // resets the start to 0, so a second pause in a row adds nothing.
        if (lastPlayTimeSec != 0) {
            val elapsed = ((System.currentTimeMillis() / 1000).toInt() - lastPlayTimeSec)
            lastSeekPosition += elapsed
            lastPlayTimeSec = 0
        }
        BaseApplication.netHelper.pause()
        binding.loadingIcon.setVisibility(View.VISIBLE)
        binding.controlsBinding.playIcon.setImageResource(2131689581)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                LogUtil.logInfo("从支付界面回来$resultCode")
                // After payment, the detail is reloaded only for result code 2, and
                // updateLiveState re-evaluates access from it.
                if (resultCode == 2) {
                    loadLiveInfo()
                }
            }

            // Returning from login without being logged in closes the page, because the live
            // cannot be loaded anonymously.
            110 -> if (LoginHelper.isLoggedIn()) {
                loadLiveInfo()
            } else {
                finish()
            }

            208 -> if (resultCode == 108) {
                // Fullscreen is left first so the casting panel is shown in the normal layout.
                if (isAutoRotate2) {
                    setFullscreen(false)
                }
                // Result 108 is expected to carry a "DLAN" extra. A null Intent here throws.
                val mediaUrl = data!!.getStringExtra("DLAN")
                LogUtil.logInfo("拿到的DLAN$mediaUrl")
                dlanHelper.show()
                dlanHelper.setMediaUrl(mediaUrl)
            }

        }
        // The superclass still receives every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
