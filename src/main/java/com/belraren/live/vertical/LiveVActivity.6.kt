package com.belraren.live.vertical

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.GiftListGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean
import com.belraren.bean.gsonbean.LiveDetailGsonBean.DataBean.RecommendProductBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean
import com.belraren.bean.json.SendGiftJson
import com.belraren.medclass.R
import app.shell.BaseActivity
import app.adapter.ListBaseAdapter
import app.core.cast.DlnaHelper
import app.floating.CourseSelectPanel
import app.floating.FloatingWindow
import app.floating.LiveDialogs
import app.floating.RecommendProductListener
import app.floating.ScreenStateReceiver
import app.floating.TimeParser
import app.floating.UpdateNoticeReceiver
import app.live.gift.LiveBottomPanel
import app.live.gift.LiveChatRoom
import app.ui.binding.VideoPageBinding
import app.category.RecommendPanel
import app.api.LiveApi
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TimeUtil
import app.util.ToastUtils
import app.player.ReportDialog
import app.player.PlayerGestureOverlay

class LiveVActivity : BaseActivity(), RecommendProductListener {
    lateinit var liveReceiver: UpdateNoticeReceiver
    lateinit var mScreenStatusReceiver: ScreenStateReceiver
    lateinit var liveShopsHelper: RecommendPanel
    var bottomPanel: LiveBottomPanel? = null
    lateinit var windowHelper: FloatingWindow
    lateinit var dlanHelper: DlnaHelper
    var isPlayback = false
    var dialog: LiveDialogs? = null
    var livePopu: CourseSelectPanel? = null
    lateinit var chatHelper: LiveChatRoom
    var url: String? = null
    var timeHelper: TimeParser? = null
    var isLinkOpen = false
    var reportDialog: ReportDialog? = null
    var retry = 0
    lateinit var screenHelper: PlayerGestureOverlay
    var videoSize: VideoSize? = null
    var isLocked = false
    var isAutoRotate2 = false
    var exoPlayer: ExoPlayer? = null
    var productAdapter: ListBaseAdapter<RecommendProductBean>? = null
    var cur = 0
    lateinit var binding: VideoPageBinding
    var duration = 0
    var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    var listener: Player.Listener? = null
    var selQ1 = 0
    var isTopic = false
    var liveDetail: LiveDetailGsonBean.DataBean? = null
    var liveId: String? = null
    lateinit var screenSize: DisplayMetrics
    var hasResumed = false
    var startTime = 0
    var pauseTime = 0
    var width = 0
    var lineadapter: ListBaseAdapter<SelectBean>? = null
    var exitCastClicked = false
    var isPlaying = false
    var lineadapter2: ListBaseAdapter<SelectBean>? = null
    var isSpeedUp = false
    var startCur = 0
    val selectColor: Int
    var isAutoRotate3 = true
    var canSendChat = true
    var isAutoRotate = true
    var landscapeWidth: Int
    var landscapeHeight: Int
    var vWidth: Int
    var qualityIndex: Int
    var selLine: SelectBean
    var selQua: SelectBean
    var selSpeed: SelectBean
    var list = ArrayList<LiveUrlGson.DataDTO.LinesDTO?>()
    val qualityList = ArrayList<SelectBean>()
    val selectList = ArrayList<SelectBean>()
    var liveRoomId: String
    val fragments = ArrayList<Fragment>()
    val recommendList = ArrayList<RecommendProductBean>()
    val chatList = ArrayList<SendMsgGsonBean.DataBean>()
    val handler: Handler
    var isBarrageIdle = true
    val pendingMessages = ArrayList<SendMsgGsonBean.DataBean>()
    val seekBarListener: SeekBar.OnSeekBarChangeListener
    val danMap = HashMap<Int, List<SendMsgGsonBean.DataBean>>()

    // The first tap only warns, a second tap exits casting
    fun tryExitCast() {
        if (exitCastClicked) {
            dlanHelper.stop()
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), "再点一次退出投屏")
            exitCastClicked = true
            // Posts message 2 two seconds later. This method never clears exitCastClicked itself,
            // so the second tap stops casting only while the flag is still set.
            handler.sendEmptyMessageDelayed(2, 2000L)
        }
    }

    fun resumePlay() {
        hasResumed = true
        val event = if (!isTopic) "看人气直播" else "看专题直播"
        if (liveDetail != null) {
            val id = liveDetail!!.id.toString()
            // The watch event is tracked only for a detail whose liveState is "publish".
            if (liveDetail!!.liveState == "publish") {
                BaseApplication.tracker.onEvent(event, id)
            }
        }
        // Epoch seconds, the same unit pauseTime is compared in.
        startTime = (System.currentTimeMillis() / 1000).toInt()
        binding.pauseLayout.visibility = View.INVISIBLE
        binding.controlsBinding.playIcon.setImageResource(2131689580)
        // A pauseTime of 0 means no pause was recorded, so playback resumes in place.
        if (pauseTime != 0) {
            // Reload the stream when playback was paused for more than 15 seconds
            if ((System.currentTimeMillis() / 1000).toInt() - pauseTime > 15) {
                // When url is empty after a long pause, no play call is made at all.
                if (!TextUtils.isEmpty(url)) {
                    playUrl(url)
                }
            } else {
                exoPlayer?.play()
            }
        } else {
            exoPlayer?.play()
        }
        // Cleared so a later resume does not measure against an old pause.
        pauseTime = 0
    }

    fun onProductClick(obj: RecommendProductBean) {
        // Products with subLiveWare open in the shop panel; the rest open the floating share
        // window.
        if (obj.subLiveWare != null) {
            // In the isAutoRotate2 layout, the side panel is hidden and fullscreen is left before
            // the shop panel shows.
            if (isAutoRotate2) {
                binding.rightLayout.visibility = View.GONE
                setFullscreen(false)
            }
            // The "班次栏目" type uses panel 1 with class binding; every other type uses panel 2.
            if (obj.type == "班次栏目") {
                liveShopsHelper.bindClassProduct(obj)
                liveShopsHelper.showPanel(1)
            } else {
                liveShopsHelper.bindProduct(obj)
                liveShopsHelper.showPanel(2)
            }
        } else {
            windowHelper.show { this.shareProduct(obj) }
        }
    }


    fun initSpeedAndLineAdapters() {
        lineadapter = object : ListBaseAdapter<SelectBean>(
            qualityList,
            R.layout.item_select_line
        ) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, obj: SelectBean) {
                // Matching is by name only. -1 is opaque white for rows that are not selected.
                if (obj.name == selLine.name) holder.setTextColor2(
                    R.id.rb_txt,
                    selectColor
                )
                else holder.setTextColor2(R.id.rb_txt, -1)
                holder.setText2(R.id.rb_txt, obj.name)
                // Passes the row index, not the bean. Rows come from qualityList but are
                // highlighted against selLine.
                holder.setOnClick(R.id.rb_txt) { view: View? -> loadLines(holder.position) }
            }
        }
        lineadapter2 = object : ListBaseAdapter<SelectBean>(
            selectList,
            R.layout.item_select_line
        ) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, obj: SelectBean) {
                // Rows come from selectList but are highlighted against selQua, and clicking
                // passes the bean itself.
                if (obj.name == selQua.name) holder.setTextColor2(
                    R.id.rb_txt,
                    selectColor
                )
                else holder.setTextColor2(R.id.rb_txt, -1)
                holder.setText2(R.id.rb_txt, obj.name)
                holder.setOnClick(R.id.rb_txt) { view: View? -> selectLine(obj) }
            }
        }
    }

    fun setControlsVisible(value: Boolean) {
        isAutoRotate = value
        if (isAutoRotate) {
            binding.videoContainer.visibility = View.GONE
            binding.rightLayout.visibility = View.GONE
            binding.chapterLayout.visibility = View.GONE
            // The surface's parent must be a LinearLayout for this cast to succeed.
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
            // Until the player reports a video size, the surface keeps its current layout params.
            if (videoSize != null) {
                val widthPortrait = screenSize.heightPixels - qualityIndex
                // Keeps the video's aspect ratio at the new width; multiplying before dividing
                // limits integer truncation. With heightPixels 2340 and qualityIndex 100 the width
                // is 2240, and a 1920x1080 video gets 2240 * 1080 / 1920 = 1260. A zero video
                // width makes this integer division throw.
                val heightPortrait = widthPortrait * videoSize!!.height / videoSize!!.width
                val videoParams = binding.videoSurface.layoutParams as LinearLayout.LayoutParams
                videoParams.width = widthPortrait
                videoParams.height = heightPortrait
            }
            binding.separator.visibility = View.GONE
        }
    }


    fun registerReceivers() {
        // Broadcasts with this custom action pass their state to onRoleChanged.
        liveReceiver = UpdateNoticeReceiver({ state -> onRoleChanged(state) })
        val filterLive = IntentFilter()
        filterLive.addAction("com.belraren.medclass.updateNoticePer")
        registerReceiver(liveReceiver, filterLive)
        // Screen on and off broadcasts are delivered only to receivers registered at runtime,
        // which is why they are registered here.
        mScreenStatusReceiver = ScreenStateReceiver({ onWindowHidden() })
        val filterUtil = IntentFilter()
        filterUtil.addAction(Intent.ACTION_SCREEN_ON)
        filterUtil.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenStatusReceiver, filterUtil)
    }

    fun sendGift(giftBean: GiftListGsonBean.DataBean) {
        if (TextUtils.isEmpty(liveId)) return
        val sendGiftJson = SendGiftJson(
            PrefsUtil.getPrefString("uid"),
            giftBean.id.toString(), liveId!!.toInt()
        )
        val json = BaseApplication.getGson().toJson(sendGiftJson)
        LiveApi.getInstance()
            .sendGift(json) { result, code -> onGiftSent(giftBean, result, code) }
    }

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

                // Bought products offer visit and share. Unbought ones show the price and the buy
                // entry.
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


    fun sendChatMessage(title: CharSequence?) {
        if (canSendChat && title != null) {
            // Sending is blocked from here on. This method never sets the flag back, so a null
            // title or a second send shows the wait toast.
            canSendChat = false
            chatHelper.sendTextWithBeanDanmaku(title)
        } else ToastUtils.showAppToast("请过一会再发言")
    }


    fun handleIncomingMessage(`object`: SendMsgGsonBean.DataBean) {
        // Only one barrage is shown at a time. Messages arriving meanwhile queue in
        // pendingMessages in arrival order.
        if (isBarrageIdle) {
            isBarrageIdle = false
            showBarrage(`object`)
        } else {
            pendingMessages.add(`object`)
        }
    }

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
                    if (isPlayback) {
                        // Converts milliseconds to whole seconds, truncating.
                        val currentTimeSec: Int = (exoPlayer!!.currentPosition / 1000).toInt()
                        val progressSec: Int = currentTimeSec + length
                        // The time label changes only inside 0 until duration, but the raw value
                        // is still returned. At 30 s, a length of -40 returns -10 and the label
                        // keeps its old text.
                        if (progressSec >= 0 && progressSec < duration) {
                            binding.overlayBinding.progressText.text =
                                TimeUtil.formatHms(progressSec)
                        }
                        binding.overlayBinding.seekPanel.visibility = View.VISIBLE
                        binding.overlayBinding.seekLayout.visibility = View.VISIBLE
                        return progressSec
                    }
                    // Live streams cannot be scrubbed, so gestures outside playback always report
                    // 0.
                    return 0
                }


                override fun onSeek(progress: Int) {
                    if (isPlayback) {
                        // The gesture works in seconds; seekTo takes milliseconds.
                        exoPlayer!!.seekTo(progress * 1000L);
                    }
                }

                override fun onLongPress(e: MotionEvent) {
                    if (isPlayback) {
                        isSpeedUp = true;
                        exoPlayer?.setPlaybackSpeed(2f);
                    }
                }

                override fun cancel() {
                    if (isPlayback) {
                        if (isSpeedUp) {
                            // Returns to the user's chosen speed, not 1x, and only if a long press
                            // raised it.
                            exoPlayer?.setPlaybackSpeed(selSpeed.speed)
                        }
                        isSpeedUp = false

                    }

                }

                override fun onDragEnd() {
                    LogUtil.logInfo("双击");
                    // A playing stream is paused; otherwise the live info is refreshed.
                    if (isPlaying) {
                        pausePlayer();
                    } else if (isPlaying) {
                        pausePlayer();
                    } else {
                        refreshLiveInfo()
                    }
                }


            })
        // Gestures start out locked.
        screenHelper.setGestureLocked(true)
        // Both seek bars share one listener, so either one drives the same seek logic.
        binding.progressSeekBar.setOnSeekBarChangeListener(seekBarListener)
        binding.controlsBinding.seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    fun setLoadingVisible(value: Boolean) {
        isLinkOpen = value
        // While the list is open, the like, control and periscope layers are hidden so the list is
        // not covered.
        if (value) {
            binding.likeLayout.visibility = View.INVISIBLE
            binding.controlsBinding.root.visibility = View.INVISIBLE
            binding.periscopeLayout.visibility = View.INVISIBLE
            binding.listLayout.visibility = View.VISIBLE
        } else {
            // On close, the control bar returns in the isAutoRotate2 layout; otherwise the like
            // layer returns.
            if (isAutoRotate2) binding.controlsBinding.root.visibility =
                View.VISIBLE
            else binding.likeLayout.visibility = View.VISIBLE
            binding.periscopeLayout.visibility = View.VISIBLE
            binding.listLayout.visibility = View.GONE
        }
    }

}
