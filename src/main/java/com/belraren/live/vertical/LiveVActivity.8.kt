package com.belraren.live.vertical

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.media3.exoplayer.ExoPlayer
import app.adapter.ListBaseAdapter
import app.floating.RecommendProductListener
import app.live.gift.LiveChatRoom
import app.valnoto.ValnoToView
import app.player.PlayerGestureOverlay
import app.player.listener.PlaySettingsPanel
import app.player.view.PlayerSettingPanel
import app.shell.BaseActivity
import app.share.ImageLoader
import app.ui.binding.VideoPageBinding
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.ToastUtils
import com.belraren.R
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.LiveUrlGson
import com.belraren.bean.gsonbean.SendMsgGsonBean

class LiveVActivity : BaseActivity(), RecommendProductListener {
    private var liveUrl: String? = null
    var currentQuality = SelectBean("")
    private var contentMode = 2

    // UI
    private lateinit var binding: VideoPageBinding
    private lateinit var verticalLp: RelativeLayout.LayoutParams
    private var chatEnabled = false
    private var landscapeWidth = 0
    private var landscapeHeight = 0
    private var collapsedHeight = 0


    private var lineAdapter: ListBaseAdapter<SelectBean>? = null
    private val qualityList = ArrayList<SelectBean>()
    private var hasBoughtCourse = true
    private var hasBoughtPackage = true
    private var lastPosition = 0
    private var isFollowed = true
    private var selectedLine = SelectBean("")
    private var chatCount = 67
    private var isAutoRotate2: Boolean = false
    private val chatMessages = ArrayList<SendMsgGsonBean.DataBean>()
    private var lineAdapter2: ListBaseAdapter<SelectBean>? = null
    private var selectedLine2 = SelectBean("")
    private var liveUrlList = ArrayList<LiveUrlGson.DataDTO.LinesDTO>()
    private val barrageByTime = HashMap<Int, List<SendMsgGsonBean.DataBean>>()
    private var currentIndex = 0
    private  var isFullScreen2: Boolean = false
    private var chatAdapter: ListBaseAdapter<SendMsgGsonBean.DataBean>? = null
    private var retryCount2 = 0
    private var isSoundOn = false
    private val uiHandler: Handler = Handler(Looper.getMainLooper())


    private var animation: Animation? = null
    private lateinit var  landSettingContent: PlaySettingsPanel
    private lateinit var settingContent: PlayerSettingPanel
    private lateinit var valnoToContent: ValnoToView
    private lateinit var chatHelper: LiveChatRoom
    private var giftHelper: PlayerGestureOverlay? = null
    private lateinit var seekBarListener: SeekBar.OnSeekBarChangeListener
    private var player: ExoPlayer? = null


    fun setFullscreen(full: Boolean) {

        isAutoRotate2 = full
        valnoToContent.setLoggedIn(full)
        val listLayoutParams = binding.videoSurface.layoutParams as LinearLayout.LayoutParams
        val layoutParams1 = binding.periscopeLayout.layoutParams as RelativeLayout.LayoutParams
        if (full) {
            // 横屏
            binding.contentLayout.visibility = View.GONE
            // lastPosition 0 selects normal landscape and any other value selects reverse
            // landscape, so the fullscreen video turns toward the side stored there.
            requestedOrientation = if (lastPosition == 0) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }

            val layoutParams =  binding.topLayout.layoutParams as RelativeLayout.LayoutParams
            // The LEFT rule is removed before RIGHT is added so both alignments are never set
            // together, and reassigning the params makes the view lay out again.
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
            // A value of 0 clears every system UI flag, so the status and navigation bars that
            // hideSystemUi hid come back.
            decorView.systemUiVisibility = (0)
            binding.likeLayout.visibility = View.VISIBLE
            binding.controlsBinding.root.visibility = View.GONE
            // The portrait height is restored from currentIndex, and the top margin from
            // collapsedHeight.
            verticalLp.height = currentIndex
            verticalLp.topMargin = collapsedHeight
            listLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams1.rightMargin = DisplayUtils.dpToPx(this, 30f)
        }
        // This runs after both branches, so the surface height always ends as MATCH_PARENT and the
        // landscapeHeight set in the fullscreen branch does not remain.
        listLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

    }

    fun setCurrentUrl(url: String?) {
        liveUrl = url
        // The comment button is only ever made visible here and is never hidden.
        if (isFollowed) {
            binding.commentButton.visibility = View.VISIBLE
        }
    }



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


    fun showHistoryMessages(currentTimeSeconds: Int) {

        // Messages are keyed by whole seconds, so a second with no entry shows nothing.
        val messagesAtThisSecond = barrageByTime[currentTimeSeconds]
        messagesAtThisSecond?.let {
            for (msg in messagesAtThisSecond) {
                addMessage(msg)
                chatHelper.showDanmakuBean(msg,false)

            }
        }
    }



    fun setFullscreenUi(full: Boolean) {
        isFollowed = full
        // Only the true branch hides the unfollowed widgets, and the false branch does not show
        // them again.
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

    fun applyQuality(route: SelectBean) {
        // The name is compared before currentQuality is overwritten below, so the toast appears
        // only on a real change to a non-empty name.
        if (!TextUtils.isEmpty(route.name) && route.name != currentQuality.name) {
            ToastUtils.showAppToast("切换为" + route.name)
        }
        // Fields are copied into the existing currentQuality instead of replacing it, so anything
        // holding that instance sees the new values.
        currentQuality.name = route.name
        currentQuality.quality = route.quality
        currentQuality.url = route.url
        if (!TextUtils.isEmpty(route.url)) {
            setCurrentUrl(route.url)

            // This resumes the new url at the old playback position. player must already exist
            // whenever the url is non-empty.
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


    fun applySpeed(speedBean: SelectBean) {
        // When flag is false, both panels reset their custom speed to 0f, but the player still
        // receives speedBean.speed.
        if (speedBean.flag) {
            landSettingContent.applyCustomSpeed(speedBean.speed)
            settingContent.setCustomSpeed(speedBean.speed)
        } else {
            landSettingContent.applyCustomSpeed(0f)
            settingContent.setCustomSpeed(0f)
        }
        selectedLine = speedBean

        // Before the player exists, the speed is only kept in selectedLine.
        if (player != null) {
            player!!.setPlaybackSpeed(speedBean.speed)
        }


    }

    fun applyLandscapeMode(enabled: Boolean){
        chatEnabled = enabled
        // The choice is persisted under "subTitle" as well as kept in chatEnabled.
        PrefsUtil.putPrefBoolean("subTitle", enabled)
    }


    fun loadLines(index: Int) {
        // The list is cleared first, so with no sources or null urls it stays empty.
        qualityList.clear()
        if (liveUrlList.size == 0) {
            ToastUtils.showAppToast("没有直播源")
        } else {
            // An index beyond the list falls back to the first line. A negative index still
            // reaches liveUrlList[index] and throws.
            val line = if (liveUrlList.size > index) liveUrlList[index] else liveUrlList[0]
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
                    // The quality whose name matches the current one is kept across line switches.
                    // With duplicate names the last match wins, and with no match the first entry
                    // is used.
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

    @SuppressLint("SetTextI18n")
    fun showBarrage(msg: SendMsgGsonBean.DataBean) {

        binding.countdownText.text ="${msg.name}来了"
        // The animation and its listener are created once and reused for every later arrival.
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
                    // The end of the animation is reported as message 3 on the main-thread
                    // handler.
                    uiHandler.sendEmptyMessage(3)
                }

            })
        }
        if (animation != null) {
            // This replaces the text set above whenever the animation is available.
            binding.countdownText.text ="${msg.name} 进入直播间"
            binding.countdownText.startAnimation(animation)
        }

    }

    /**
     * 显示消息
     */
    fun showMessage(msg: SendMsgGsonBean.DataBean) {
        addMessage(msg)

        // 24dp is converted for screen density, e.g. 72px at density 3.0.
        val size = DisplayUtils.dpToPx(this, 24f) // 图片大小

        ImageLoader.loadDrawableAsync(msg.msg) {
            onGiftImageLoaded(size,this,msg,it)

        }
    }


}
