package com.belraren.live.vertical

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.gsonbean.YltBeanCommodityListGson

import app.adapter.ListBaseAdapter
import app.cast.CastPlayer
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.TimeParser
import app.live.gift.LiveChatRoom
import app.valnoto.GiftRechargeDialog
import app.valnoto.RefererDataSourceFactory
import app.player.view.PlayerSettingPanel
import app.share.SessionManager
import app.share.ShareDialog
import app.shell.BaseActivity
import app.ui.binding.VideoPageBinding
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.TimeUtil
import app.util.ToastUtils

class LiveVActivity : BaseActivity(), RecommendProductListener {
    private var mode: Int = 0
    private var currentIndex: Int = 0
    private var indicatorWidth: Int = 0
    private var isLoading = false
    private var hasPlayedOnce = false
    private var retryCount = 0
    private var isSeeking = false
    private var lastSeekPosition = 0
    private var hasGift = false
    private var currentQuality = 0
    private var videoViewWidth = 0
    private var videoViewHeight = 0
    private var videoHeight = 0
    private var isTracking = false
    private var isChatAllowed = false
    private var isRecommendLoaded = false
    private var isPlaying = false
    private var isVerticalVideo = false
    private var isFullScreen = false
    private var isMuted = false
    lateinit var dialogHelper: LiveDialogs

    lateinit var shareHelper: ShareDialog

    lateinit var chatHelper: LiveChatRoom

    lateinit var verHelper: SessionManager

    lateinit var timeHelper: TimeParser

    lateinit var windowHelper: FloatingWindow

    lateinit var screenStatusReceiver: ScreenStateReceiver

    lateinit var dlanHelper: CastPlayer

    lateinit var giftContent: GiftRechargeDialog

    lateinit var settingContent: PlayerSettingPanel
    var giftAdapter: ListBaseAdapter<GiftListGsonBean.DataBean>? = null
    lateinit var commodityAdapter: ListBaseAdapter<YltBeanCommodityListGson.DataBean>
    lateinit var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>
    lateinit var lineAdapter: ListBaseAdapter<SelectBean>
    lateinit var lineAdapter2: ListBaseAdapter<SelectBean>
    val fragments = arrayListOf<Fragment>()
    val giftList: ArrayList<GiftListGsonBean.DataBean> = arrayListOf()
    private val commodityList: ArrayList<YltBeanCommodityListGson.DataBean> = arrayListOf()
    private val lineSelectList: ArrayList<SelectBean> = arrayListOf()
    private var lineList: ArrayList<LiveUrlGson.DataDTO.LinesDTO> = arrayListOf()
    private var currentLine: SelectBean? = null
    var hasBoughtCourse = false
    var hasBoughtPackage = false
    lateinit var liveDetail: LiveDetailGsonBean.DataBean
    var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null
    private lateinit var videoFormat: Format
    private lateinit var mediaSourceFactory: MediaSource.Factory
    private lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    private lateinit var hlsFactory: HlsMediaSource.Factory
    private val trackSelector = DefaultTrackSelector()
    var lineIndex = 0
    lateinit var binding: VideoPageBinding

    private val defaultPageSize = 140
    private val landscapeHeight = 1544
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
        // Every request from this factory carries the Referer header, and redirects may switch
        // between http and https. The HLS factory below reads through it.
        dataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(mapOf("Referer" to "http://media.example"))
        hlsFactory = HlsMediaSource.Factory(dataSourceFactory)
            .setMetadataType(HlsMediaSource.METADATA_TYPE_ID3)

        // 创建播放器
        val renderersFactory = DefaultRenderersFactory(this)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        player = ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .setRenderersFactory(renderersFactory)
            .build()
        player?.setVideoSurfaceView(binding.videoSurface)
        playerListener = object : Player.Listener{
            override fun onCues(cueGroup: CueGroup) {
                // Only the first cue of a group is shown, and nothing is shown unless chat is
                // allowed.
                if (cueGroup.cues.isNotEmpty() && isChatAllowed) {
                    val cue = cueGroup.cues[0]
                    val text = cue.text // 获取字幕文本
                    currentQuality = 0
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
                        // isTracking stays true from buffering until the next STATE_READY clears
                        // it.
                        isTracking = true
                        binding.loadingBar.visibility = View.VISIBLE
                    }

                    Player.STATE_READY -> {
                        LogUtil.logInfo("准备可播放")
                        // Player duration is in milliseconds and is truncated to whole seconds
                        // here, e.g. 125500 ms gives 125. STATE_READY recurs after every buffering
                        // pause or seek, so the seek bar max is reset each time.
                        videoDuration = (player!!.duration / 1000).toInt()
                        durationText = TimeUtil.formatMinSec(videoDuration)
                        binding.progressSeekBar.max = videoDuration
                        binding.controlsBinding.headerBinding.max = videoDuration // 设置SeekBar的最大值
                        binding.loadingBar.visibility = View.INVISIBLE
                        refreshLiveInfo()
                        isTracking = false
                    }

                    Player.STATE_ENDED -> {
                        LogUtil.logInfo("播放结束")
                        pausePlayer()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // 根据错误的具体类型进行不同的处理
                val cause = error.cause
                if (cause is HttpDataSource.HttpDataSourceException) {
                    // InvalidResponseCodeException is a subtype of HttpDataSourceException, so the
                    // response code is read only inside the outer check.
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

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                // 处理视频宽度和高度信息
                if (videoSize.width > 0 && videoSize.height > 0) {
                    lastVideoSize = videoSize
                    // A square video counts as horizontal, because only a strictly greater height
                    // marks it vertical.
                    isVerticalVideo = videoSize.height > videoSize.width
                    // Height that keeps the video's aspect ratio at full screen width, e.g. a
                    // 1920x1080 video on a 1080 px wide screen gives 1080*1080/1920 = 607, and a
                    // 1080x1920 video gives 1920.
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
                        // Centres the video vertically, e.g. (2340 - 607) / 2 = 866 on a 2340 px
                        // tall screen. This goes negative when videoHeight exceeds the screen
                        // height.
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
                        // The player container height is set only while not playing. The playing
                        // branch only moves the top margin.
                        binding.playerLayout.layoutParams.height = videoHeight
                    }
                }
                LogUtil.logInfo("视频尺寸：" + videoSize.width + "-" + videoSize.height)
            }
        }
        // playerListener is non-null here because it is assigned just above.
        player?.addListener(playerListener!!)
    }
    var selectedIndex = 0
    fun initGiftAdapter() {
        //初始化礼物列表
        giftAdapter = object :
            ListBaseAdapter<GiftListGsonBean.DataBean>(giftList, R.layout.item_gift) {
            override fun bindView(holder: ViewHolder, obj: GiftListGsonBean.DataBean) {
                holder.setImageUrl(R.id.imgChoose, obj.picture)
                holder.setText2(R.id.txvGift, obj.name)
                holder.setText2(R.id.txvPrice, "${obj.price}大医丸")
                // The selected cell hides the price (8 is View.GONE) and shows the send frame. A
                // priced gift then shows its price in the name slot instead of the name.
                if (selectedIndex == holder.getPosition()) {
                    holder.setVisible(R.id.txvPrice, 8)
                    holder.setVisible(R.id.rightFrame, View.VISIBLE)
                    if (obj.price > 0) {
                        holder.setText2(R.id.txvGift, "${obj.price}大医丸")
                    } else {
                        holder.setText2(R.id.txvGift, obj.name)
                    }
                    holder.setBackgroundRes(R.id.layChoose, R.mipmap.ic_gift_bg)
                } else {
                    holder.setText2(R.id.txvGift, obj.name)
                    holder.setVisible(R.id.txvPrice, 0)
                    holder.setVisible(R.id.rightFrame, 8)
                    holder.setBackground2(R.id.layChoose, null)
                }
                holder.findView(R.id.layChoose).apply {
                    setOnClickListener {
                        // Inside apply, this is the clicked view, and it is kept so the nested
                        // animation targets the same view.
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
                                // The selection changes only after the 150 ms scale-up ends. The
                                // holder's position is read at that moment, so a rebind in between
                                // decides which item gets selected.
                                selectedIndex = holder.getPosition()
                                // Rebinds every cell so the previously selected one also drops its
                                // highlight.
                                notifyDataSetChanged()
                            }
                            .start()
                    }
                }
                // rightFrame is visible only on the selected cell, so the gift sent is the
                // highlighted one.
                holder.setOnClick(R.id.rightFrame) {
                    sendGift(obj)
                    forwardValnoToVisible(true)
                }
            }
        }
        binding.gridView.adapter = giftAdapter
    }
}
