/*
 * Plays a free trial course video identified by an intent id, shows its name, teacher, learner
 * count and share settings, and lists related products under the player. initView sizes the
 * player, wires gesture, button, seek bar and player listeners, sets default share text, and then
 * calls loadDetail, whose response fills the header, the share config, the product list and the
 * player's vid/playAuth source. Playback is coordinated through shared flags: preparing calls
 * initPlaybackUi, or defers it to onResume while paused, and a background thread posts a tick each
 * second that the main-thread handler turns into seek-bar progress. Fullscreen only requests an
 * orientation; onConfigurationChanged applies the matching height and system-bar flags.
 */
package com.belraren.course

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Handler.Callback
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.media.R

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.FreeVideoDetailGson
import com.belraren.bean.tikubean.SmallPaperContentGson
import com.belraren.view.flow.FlowLayout

import app.adapter.ListBaseAdapter
import app.api.AppApi
import app.gesture.GestureCallback
import app.gesture.GestureController
import app.core.format.TimeFormatter.formatTime
import app.shell.BaseActivity
import app.share.ImageLoader
import app.share.LiveVideoNavigator
import app.share.ShareDialog
import app.ui.binding.VideoPlayer3Binding
import app.util.DisplayUtils.getScreenWidth
import app.util.LogUtil
import app.util.SpanUtil
import app.util.TextFormatUtil
import app.util.ToastUtils.showCenterToast
import course.study.StudyVideoListener

class TestStudyActivity : BaseActivity() {
    /**
     * Assigned in loadParams; every other method reads it, so loadParams must run before initView
     * or any listener.
     */
    private lateinit var binding: VideoPlayer3Binding
    private var playerController: GestureController? = null
    private var shareHelper: ShareDialog? = null
    /**
     * Resolved in initView and used to colour the suffix of the learner-count text.
     */
    private var highlightColor = 0
    /**
     * Portrait player height, 9/16 of the screen width with integer division: for example, 1080
     * gives 607. It is restored whenever fullscreen is left.
     */
    private var videoHeight = 0

    private var productAdapter: ListBaseAdapter<FreeVideoDetailGson.DataDTO.ProductsDTO>? = null
    /**
     * Read from the intent in loadParams; if it is null or empty, loadDetail returns without a
     * request.
     */
    private var courseId: String?=null
    /**
     * Backing list shared with productAdapter and the item click handler; each response clears it
     * before refilling.
     */
    private val products: ArrayList<FreeVideoDetailGson.DataDTO.ProductsDTO> =
        ArrayList<FreeVideoDetailGson.DataDTO.ProductsDTO>()
    /**
     * True between onResume and onPause; decides whether a prepared video starts at once or waits.
     */
    private var resumed = false
    private var playing = false
    private var fullscreen = false
    /**
     * While true, handler ticks do not overwrite the seek bar; cleared by the seek-complete
     * listener or by a seek that is skipped.
     */
    private var seeking = false
    /**
     * Set on completion so the next startPlayback rewinds to 0 first.
     */
    private var completed = false
    /**
     * Marks a prepare that arrived while paused, so onResume runs initPlaybackUi exactly once.
     */
    private var preparedWhilePaused = false
    /**
     * Target of a gesture seek in seconds, clamped by onSeekPreview and consumed by
     * onSeekConfirmed.
     */
    private var seekPosition = 0
    /**
     * Duration in whole seconds; it stays 0 until initPlaybackUi runs, so earlier seek previews
     * clamp to 0.
     */
    private var durationInt = 0
    private var durationText = "00:00:00"
    private var progressThread: Thread? = null
    /**
     * Taken from the intent and only passed through to the live-course navigator.
     */
    private var sourceType = BaseApplication.screenWidth

    override fun initView() {
        binding.downloadButton.visibility = View.VISIBLE
        highlightColor = ContextCompat.getColor(this, 2131099713)
        videoHeight = getScreenWidth(this) * 9 / 16
        binding.rootOverlay.layoutParams.height = videoHeight

        setupPlayer()
        setupProductList()
        setupPlayerListeners()
        bindClickListeners()

        // Built before loadDetail so the defaults below can be overridden by the response's share
        // config.
        shareHelper = ShareDialog(this)
        shareHelper?.let {
            it.setShareName("好课全新上线，点击进入免费试听")
            it.setShareSource("医师、药师、职称课程免费体验，名师大咖零距离授课。")
            it.setShareUrl("https://m.courses.example/trial/0?vid=$courseId")
        }
        // Called last, so productAdapter and the player listeners already exist when the response
        // is applied.
        loadDetail()
    }

    /**
     * Only stores the flag and requests an orientation; the height and system-bar changes come
     * from onConfigurationChanged reading this flag.
     */
    private fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        requestedOrientation = if (fullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Creates the polling thread once and starts it only if it is not already running, so a
     * repeated initPlaybackUi does not start a second thread.
     */
    private fun startProgressThread() {
        if (progressThread == null) {
            progressThread = Thread {
                while (binding.videoPlayer != null) {
                    // Message 1 is the tick that the handler turns into seek-bar progress on the
                    // thread that owns the handler.
                    handler.sendEmptyMessage(1)
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        // interrupted when the activity is destroyed: stop polling
                        return@Thread
                    }
                }
            }
        }
        if (!progressThread!!.isAlive) {
            progressThread!!.start()
        }
    }

    /**
     * Keeps the screen on, reads the id and type extras using the companion keys, and inflates and
     * sets the content view, which creates binding.
     */
    override fun loadParams() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        courseId = intent.getStringExtra(idKey)
        sourceType = intent.getIntExtra(typeKey, BaseApplication.screenWidth)
        binding = VideoPlayer3Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindClickListeners() {
        // In fullscreen, back returns to portrait instead of leaving the activity.
        binding.backButton.setOnClickListener(View.OnClickListener {
            if (fullscreen) {
                setFullscreen(false)
                return@OnClickListener
            }
            onBackPressed()
        })
        binding.moreButton.setOnClickListener(View.OnClickListener { })
        // Toggles play and pause from the playing flag; onDoubleTap reuses this through
        // callOnClick.
        binding.favoriteButton.setOnClickListener(View.OnClickListener {
            if (playing) {
                pausePlayback()
            } else {
                startPlayback()
            }
        })
        binding.shareButton.setOnClickListener(View.OnClickListener {
            // The flag is flipped here and setFullscreen stores the same value again before
            // requesting the orientation.
            fullscreen = !fullscreen
            setFullscreen(fullscreen)
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for user drags and for handler ticks alike, so the time text always follows
                // the bar's value in seconds.
                binding.videoTitleText.text = formatTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops the handler from moving the bar while the user drags it.
                seeking = true
            }

            // Progress is in seconds, so 90 becomes seekTo(90000) ms; seeking stays true until the
            // seek-complete listener clears it and resumes playback.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (binding.videoPlayer == null || binding.videoPlayer.duration == 0L) {
                    seeking = false
                    return
                }
                binding.videoPlayer.seekTo((seekBar.progress * 1000).toLong())
            }
        })
        binding.downloadButton.setOnClickListener(View.OnClickListener {
            // downloadButton, made visible in initView, opens the share menu.
            shareHelper?.showBottomMenu()
        })
    }

    private fun loadDetail() {
        if (TextUtils.isEmpty(courseId)){ return }
        AppApi.getInstance().getFreeVideoDetail(courseId!!) { json, code ->
            products.clear()
            if (code == 200) {
                val freeVideoDetailGson: FreeVideoDetailGson = BaseApplication.gson.fromJson(
                    json,
                    FreeVideoDetailGson::class.java
                )
                // Both the HTTP code and the body's code field must be 200 before any view is
                // filled.
                if (freeVideoDetailGson.code == "200") {
                    // Stays visible until prepare, an error or completion hides it.
                    binding.loadingBar.visibility = View.VISIBLE
                    val pic = freeVideoDetailGson.data.pic
                    ImageLoader.loadInto(pic, binding.playButton)
                    binding.currentTimeText.text = freeVideoDetailGson.data.name
                    binding.descriptionText.text = freeVideoDetailGson.data.name
                    binding.speedText.text = "讲师：" + freeVideoDetailGson.data.teacher
                    val shareConfig = freeVideoDetailGson.data.shareConfig
                    if (shareConfig != null) {
                        // Type 2 hands the whole config to the share dialog as one ShareDtoBean;
                        // any other type overwrites the individual default fields set in initView.
                        if (shareConfig.shareType == 2) {
                            val shareDtoBean = SmallPaperContentGson.DataBean.ShareDtoBean()
                            shareDtoBean.sourceId = shareConfig.appId
                            shareDtoBean.apiUrl = shareConfig.path
                            shareDtoBean.picture = shareConfig.imageUrl
                            shareDtoBean.title = shareConfig.title
                            shareDtoBean.content = shareConfig.desc
                            shareDtoBean.agentId = shareConfig.agentId
                            shareHelper?.setShareDto(shareDtoBean)
                        } else {
                            shareHelper?.loadImageUrl(shareConfig.imageUrl)
                            shareHelper?.setShareSource(shareConfig.desc)
                            shareHelper?.setShareUrl(shareConfig.path)
                            shareHelper?.setShareName(shareConfig.title)
                        }
                    }
                    // For num 1234 this gives "1234人已学", with every match of the suffix coloured
                    // by highlightColor.
                    val learnedText = freeVideoDetailGson.data.num.toString() + "人已学"
                    binding.totalTimeText.text =
                        SpanUtil.colorAllMatches(learnedText, highlightColor, "人已学")
                    if (freeVideoDetailGson.data.products != null) {
                        products.addAll(freeVideoDetailGson.data.products!!)
                        productAdapter?.notifyDataSetChanged()
                    }
                    // The player source is set only when both the auth block and its video meta
                    // are present.
                    if (freeVideoDetailGson.data.videoPlayAuth != null
                        && freeVideoDetailGson.data.videoPlayAuth.videoMeta != null
                    ) {
                        binding.videoPlayer.setVidPlayAuth(
                            freeVideoDetailGson.data.videoPlayAuth.playAuth,
                            freeVideoDetailGson.data.videoPlayAuth.videoMeta.videoId
                        )
                    }
                }
            }
            // Reached for every response, successful or not, so the control layout shows only when
            // products exist.
            if (products.size == 0) {
                binding.controlLayout.visibility = View.GONE
            } else {
                binding.controlLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode while letting the layout fill
     * the whole screen.
     */
    private fun hideSystemUi() {
        val decorView = window.decorView
        val uiFlags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiFlags
    }

    /**
     * Connects GestureController to the player: volume and brightness gestures show percentage
     * overlays, taps toggle controls, double taps toggle playback and horizontal drags preview and
     * then confirm a seek.
     */
    private fun setupPlayer() {
        playerController = GestureController(this, binding.videoPlayer)
        playerController!!.setGestureCallback(object : GestureCallback {
            override fun onVolumeChanged(volume: Int) {
                binding.controlBarInclude.volumeText.text = volume.toString() + "%"
                binding.controlBarInclude.volumeLayout.visibility = View.VISIBLE
                binding.controlBarInclude.overlayRoot.visibility = View.VISIBLE
            }

            override fun onBrightnessChanged(brightness: Int) {
                binding.controlBarInclude.brightnessText.text = brightness.toString() + "%"
                binding.controlBarInclude.brightnessLayout.visibility = View.VISIBLE
                binding.controlBarInclude.overlayRoot.visibility = View.VISIBLE
            }

            override fun onLongPress(event: MotionEvent) {}

            // Hides every gesture overlay together, whichever gesture showed it.
            override fun dismiss() {
                binding.controlBarInclude.volumeLayout.visibility = View.INVISIBLE
                binding.controlBarInclude.brightnessLayout.visibility = View.INVISIBLE
                binding.controlBarInclude.seekLayout.visibility = View.INVISIBLE
                binding.controlBarInclude.overlayRoot.visibility = View.INVISIBLE
            }
        })
        playerController!!.setPlayerControllerListener(object :
            GestureController.PlayerControllerListener {
            override fun onSurfaceTap() {
                // A single tap shows or hides playerContainer.
                if (binding.playerContainer.visibility == View.VISIBLE) {
                    binding.playerContainer.visibility = View.GONE
                } else {
                    binding.playerContainer.visibility = View.VISIBLE
                }
            }

            override fun onDoubleTap() {
                if (playing) {
                    pausePlayback()
                } else {
                    // Starts playback through the same click path as the button.
                    binding.favoriteButton.callOnClick()
                }
            }

            // Adds the drag delta to the current position in seconds and clamps it to [0,
            // durationInt]: at 30 s, a delta of -45 gives 0, and with a 600 s duration, +700 gives
            // 600.
            override fun onSeekPreview(deltaSeconds: Int) {
                var formatSeconds = (binding.videoPlayer.currentPosition / 1000).toInt()
                formatSeconds += deltaSeconds
                var totalSeconds = formatSeconds
                if (formatSeconds < 0) {
                    totalSeconds = 0
                }
                formatSeconds = totalSeconds
                if (totalSeconds > durationInt) {
                    formatSeconds = durationInt
                }
                seekPosition = formatSeconds
                binding.controlBarInclude.seekTimeText.text = formatTime(formatSeconds)
                binding.controlBarInclude.seekLayout.visibility = View.VISIBLE
                binding.controlBarInclude.overlayRoot.visibility = View.VISIBLE
            }

            // The argument is not used; the seek goes to the last previewed seekPosition, so 45
            // becomes seekTo(45000).
            override fun onSeekConfirmed(totalSeconds: Int) {
                if (seekPosition < 0) {
                    seekPosition = 0
                }
                binding.videoPlayer.seekTo((seekPosition * 1000).toLong())
            }
        })
    }

    /**
     * Created on the activity's main thread, so ticks from the polling thread update views there;
     * progress changes only while playing and not dragging.
     */
    private val handler: Handler = Handler(Callback { msg: Message ->
        if (msg.what == 1 && !this@TestStudyActivity.seeking && playing) {
            val currentSeconds = (binding.videoPlayer.currentPosition / 1000).toInt()
            binding.seekBar.setProgress(currentSeconds)
            binding.videoTitleText.text = formatTime(currentSeconds)
        }
        // Returning false also lets the Handler's own handleMessage run.
        false
    })

    /**
     * Binds each product and routes clicks by modeName.
     */
    private fun setupProductList() {
        // Product cards: cover, tags, coupon price and enrolment stats
        productAdapter = object : ListBaseAdapter<FreeVideoDetailGson.DataDTO.ProductsDTO>(
            products,
            2131559056
        ) {
            override fun bindView(
                holder: ListBaseAdapter.ViewHolder,
                product: FreeVideoDetailGson.DataDTO.ProductsDTO
            ) {
                holder.setImageUrl(2131362726, product.pic)
                if (!TextUtils.isEmpty(product.bigTag)) {
                    // INVISIBLE, not GONE, keeps the tag's space in the card when bigTag is empty.
                    holder.setVisible(2131361983, View.VISIBLE)
                } else {
                    holder.setVisible(2131361983, View.INVISIBLE)
                }
                holder.setText(2131361983, product.bigTag)
                holder.setText(2131364080, "免费试听")
                holder.setVisible(2131363632, View.GONE)
                holder.setVisible(2131363709, View.VISIBLE)
                holder.setVisible(2131363631, View.GONE)
                val flowLayout = holder.getView<FlowLayout>(2131362573)
                flowLayout.setSingle(true)
                if (!TextUtils.isEmpty(product.tag)) {
                    holder.setVisible(2131362573, View.VISIBLE)
                    // Clears the chips first, so binding the same holder again does not add
                    // duplicates.
                    flowLayout.removeAllViews()
                    // Each comma-separated tag becomes one inflated chip: "a,b" gives two.
                    val split = product.tag.split(",").toTypedArray()
                    for (i in split.indices) {
                        val inflate = LayoutInflater.from(this@TestStudyActivity)
                            .inflate(2131558859, null)
                        val relativeLayout = inflate as RelativeLayout
                        (relativeLayout.findViewById<View?>(2131364341) as TextView).text =
                            split[i] + ""
                        flowLayout.addView(relativeLayout)
                    }
                } else {
                    holder.setVisible(2131362573, View.INVISIBLE)
                }
                holder.setText(R.id.title, product.name)
                // couponMoney is parsed with toInt, so it must hold whole-number text; for price
                // 1999 and coupon "200", the text reads 优惠后￥1799 with 1799 enlarged 1.33 times.
                if (!TextUtils.isEmpty(product.couponMoney)) {
                    holder.setVisible(2131362339, View.VISIBLE)
                    holder.setText(2131362338, "￥" + product.couponMoney)
                    val discountedPrice =
                        (product.price - product.couponMoney.toInt()).toString()
                    holder.setText(
                        2131363507,
                        SpanUtil.enlargeSpan("优惠后￥$discountedPrice", 1.33f, discountedPrice)
                    )
                } else {
                    // With no coupon, the coupon block is removed and the full price is shown with
                    // its decimal part scaled to 0.9.
                    holder.setVisible(2131362339, View.GONE)
                    holder.setText(
                        2131363507,
                        TextFormatUtil.resizeDecimalParts("￥" + product.price, .9f)
                    )
                }
                holder.setText(2131363349, "原价:" + product.originalPrice)
                holder.setText(2131363323, "报班量: " + product.popularity)
                holder.setText(com.mobile.auth.R.id.percent, "通过率: " + product.probability)
            }
        }
        binding.episodeList.adapter = productAdapter
        binding.episodeList.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (products.get(position).modeName != null) {
                    if (products.get(position).modeName == "Live") {
                        LiveVideoNavigator.openLDemoWithParent(
                            this@TestStudyActivity,
                            null,
                            sourceType,
                            products.get(position).id
                        )
                        return@OnItemClickListener
                    }
                    LiveVideoNavigator.playCourse(this@TestStudyActivity, products.get(position).id)
                    return@OnItemClickListener
                }
                LiveVideoNavigator.playCourse(this@TestStudyActivity, products.get(position).id)
            }
    }

    /**
     * Runs once the player is prepared and the activity is resumed: it reads the duration, resets
     * the bar and labels, starts playback and then starts polling.
     */
    private fun initPlaybackUi() {
        val currentText = formatTime(0)
        // Duration is in milliseconds and is truncated to seconds: 3725400 gives 3725, which is
        // also the seek bar's max.
        durationInt = (binding.videoPlayer.duration / 1000).toInt()
        durationText = formatTime(durationInt)
        binding.playButton.visibility = View.INVISIBLE
        binding.loadingBar.visibility = View.INVISIBLE
        binding.seekBar.setProgress(0)
        binding.seekBar.max = durationInt
        seeking = false
        binding.videoTitleText.text = currentText
        binding.titleText.text = durationText
        binding.controlBarInclude.durationView.text = durationText
        startPlayback()
        startProgressThread()
    }

    private fun setupPlayerListeners() {
        // Ends every seek, from the bar or from a gesture, by clearing the seek flags and resuming
        // playback, even if the video was paused before.
        binding.videoPlayer.setOnSeekCompleteListener {
            seeking = false
            completed = false
            binding.loadingBar.visibility = View.INVISIBLE
            startPlayback()
        }
        binding.videoPlayer.setOnTimeExpiredErrorListener(StudyVideoListener(this))
        // If the activity is paused, initialisation is deferred to onResume instead of starting
        // playback in the background.
        binding.videoPlayer.setOnPreparedListener {
            LogUtil.logInfo("setOnPreparedListener:" + this@TestStudyActivity.resumed)
            if (this@TestStudyActivity.resumed) {
                initPlaybackUi()
            } else {
                preparedWhilePaused = true
            }
        }
        binding.videoPlayer.setOnFirstFrameStartListener { }
        binding.videoPlayer.setOnErrorListener { errorInfo: ErrorInfo? ->
            binding.loadingBar.visibility = View.INVISIBLE
            if (errorInfo != null) {
                // The shown code is -1 when the error carries no code; a null errorInfo gets a
                // generic toast instead.
                var intValue = -1
                if (errorInfo.code != null) {
                    intValue = errorInfo.code.value
                }
                showCenterToast(
                    BaseApplication.getContext(),
                    "视频播放：" + intValue + ":" + errorInfo.msg + ":" + errorInfo.extra
                )
                return@setOnErrorListener
            }
            showCenterToast(BaseApplication.getContext(), "视频播放未知")
        }
        binding.videoPlayer.setOnCompletionListener {
            // Flagged so that the next start rewinds; pausing also sets the play icon and stops
            // the progress ticks.
            completed = true
            binding.loadingBar.visibility = View.INVISIBLE
            pausePlayback()
            LogUtil.logInfo("onCompletion")
        }
        binding.videoPlayer.setOnInfoListener { infoBean: InfoBean ->
            if (infoBean.getCode() == InfoCode.NetworkRetry) {
                showCenterToast(BaseApplication.getContext(), "超时，请重新点击列表播放")
            }
        }
    }

    /**
     * Applies the fullscreen flag after an orientation change: fullscreen fills the parent's
     * height and hides the system bars, otherwise the 16:9 height returns and the bars are shown
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (fullscreen) {
            // The cast requires rootOverlay to sit inside a LinearLayout.
            val layoutParams = binding.rootOverlay.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.rootOverlay.layoutParams = layoutParams
            hideSystemUi()
            return
        }
        val layoutParams = binding.rootOverlay.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = videoHeight
        binding.rootOverlay.layoutParams = layoutParams
        // Clears the immersive flags set by hideSystemUi.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Releases the player, interrupts and drops the polling thread, and frees the share dialog's
     * bitmaps.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer != null) {
            binding.videoPlayer.release()
        }
        if (progressThread != null) {
            progressThread!!.interrupt()
        }
        progressThread = null
        if (shareHelper != null) {
            shareHelper!!.recycleBitmaps()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback always pauses, and clearing resumed makes a later prepare wait for onResume.
        pausePlayback()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // Set before the check below, so initPlaybackUi sees the activity as resumed.
        resumed = true
        if (preparedWhilePaused) {
            preparedWhilePaused = false
            initPlaybackUi()
        }
        if (fullscreen) {
            // The immersive flags are reapplied on resume and on focus regain so fullscreen stays
            // hidden after the window returns.
            hideSystemUi()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (fullscreen) {
            hideSystemUi()
        }
    }

    private fun pausePlayback() {
        // Cleared first, so handler ticks stop moving the bar as playback pauses.
        playing = false
        binding.videoPlayer.pausePlayback()
        binding.favoriteButton.setImageResource(2131689780)
    }

    private fun startPlayback() {
        // After completion the player is rewound to 0 before startOrReplay is called.
        if (completed) {
            completed = false
            binding.videoPlayer.seekTo(0)
        }
        if (!binding.videoPlayer.startOrReplay()) {
            showCenterToast(this, "未知原因，请退出重试")
        }
        playing = true
        binding.favoriteButton.setImageResource(2131689908)
    }

    companion object {
        /**
         * Intent extra keys read in loadParams: idKey holds the course id string and typeKey holds
         * the int passed on as sourceType.
         */
        val idKey: String = "id"
        val typeKey: String = "type"
    }
}
