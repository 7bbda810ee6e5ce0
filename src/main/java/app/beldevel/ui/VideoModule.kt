/*
 * Wraps an externally supplied player view in an inflated control overlay and drives it from
 * play/pause, full-screen, title, overlay and seek controls. Construction finds the views, then
 * setUpViews places the player as the overlay's bottom child, loads a GIF and binds every
 * listener. Full-screen state lives in one flag that is reported to the VideoCallback before the
 * two toggle buttons swap. The seek bar counts whole seconds, so player durations are divided by
 * 1000 and seek targets multiplied by 1000.
 */
package app.beldevel.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.belraren.ali.aliplayer.AliyunVodPlayerView
import com.belraren.base.BaseApplication

import app.core.format.TimeFormatter

import app.util.LogUtil

class VideoModule(
    private val activity: Activity,
    player: AliyunVodPlayerView
) {
    /**
     * Inflated with no parent, so the host must attach it; detachRootView removes it from any
     * current parent before handing it out again.
     */
    private var rootView: View = LayoutInflater.from(activity).inflate(R.layout.moudle_beldevel, null)
    private val player: AliyunVodPlayerView = player

    private var controlBar: LinearLayout? = null
    private var fullScreenExitButton: ImageView? = null
    private var fullScreenEnterButton: ImageView? = null
    private var titleView: TextView? = null
    private var playPauseButton: ImageView? = null
    private var progressBar: SeekBar? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null

    private var overlayLayout: RelativeLayout? = null

    /**
     * Changed only through setFullScreen, so it always matches which toggle button is visible.
     */
    private var fullScreen: Boolean = false
    private var listener: VideoCallback ?= null

    /**
     * Set true when the user starts dragging the seek bar; cleared by pause() or by a drag release
     * while the duration is 0.
     */
    private var paused = false

    /**
     * Fields must be found before setUpViews runs, because it adds the player to overlayLayout and
     * binds listeners to these fields; a missing id leaves a field null, and its ?. calls then do
     * nothing.
     */
    init {
        // 初始化控件
        fullScreenExitButton = rootView.findViewById(R.id.video_tv_exit_full_screen)
        fullScreenEnterButton = rootView.findViewById(R.id.video_tv_full_screen)
        playPauseButton = rootView.findViewById(R.id.video_tv_play)
        progressBar = rootView.findViewById(R.id.video_tv_seek)
        currentTimeView = rootView.findViewById(R.id.video_tv_current_pos)
        totalTimeView = rootView.findViewById(R.id.video_tv_total_time)
        titleView = rootView.findViewById(R.id.video_tv_title)
        controlBar = rootView.findViewById(R.id.video_tv_control_bar)
        overlayLayout = rootView.findViewById(R.id.video_rl_overlay)

        setUpViews()
    }

    fun setListener(listener: VideoCallback?) {
        this.listener = listener
    }

    /**
     * Exactly one of the two buttons is visible; INVISIBLE keeps each button's layout space.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        fullScreenExitButton?.visibility = if (fullScreen) View.VISIBLE else View.INVISIBLE
        fullScreenEnterButton?.visibility = if (fullScreen) View.INVISIBLE else View.VISIBLE
    }

    fun setTitle(title: String?) {
        if (this.rootView != null && title != null) {
            titleView?.text = title
        }
    }

    /**
     * A View can have only one parent, so it is removed before being returned for re-adding, and
     * the player is moved back into overlayLayout.
     */
    fun detachRootView(): View {
        if (rootView.parent != null) {
            (rootView.parent as ViewGroup).removeView(rootView)
        }
        reattachPlayer()
        return rootView
    }

    /**
     * Uses GONE, collapsing the bar's space, while an overlay tap uses INVISIBLE and keeps it.
     */
    fun toggleControlBar() {
        controlBar?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun getPlayer(): AliyunVodPlayerView {
        return player
    }

    /**
     * Example: a duration of 125000 gives a seek bar max of 125 and a total label formatted from
     * 125 seconds; the listener is notified only after the labels are set.
     */
    fun onVideoPrepared() {
        this.progressBar?.max = (player.getDuration() / 1000).toInt()
        this.totalTimeView?.text = TimeFormatter.formatTime((player.getDuration() / 1000).toInt())
        pause()
        listener?.onPrepared()
    }

    fun reattachPlayer() {
        if (player == null) return
        if (rootView == null) return
        // addView throws if the child already has a parent, so the player is detached first; index
        // 0 keeps the controls drawn above it.
        if (player.getParent() != null) {
            (player.getParent() as ViewGroup).removeView(player)
        }
        LogUtil.logInfo("video在AliVideoMoudle这")
        overlayLayout?.addView(player, 0)
    }

    /**
     * Called from setUpViews; calling it again only replaces each view's listener.
     */
    fun bindClickListeners() {
        playPauseButton?.setOnClickListener { view ->
            onPlayPauseClick(view)
        }
        fullScreenEnterButton?.setOnClickListener { view ->
            onEnterFullScreenClick(view)
        }
        fullScreenExitButton?.setOnClickListener { view ->
            onExitFullScreenClick(view)
        }
        overlayLayout?.setOnClickListener { view ->
            onOverlayClick(view)
        }
        titleView?.setOnClickListener { view ->
            onTitleClick(view)
        }
        bindSeekBar()
    }

    private fun onPlayPauseClick(view: View) {
        player.isPlaying()
        if (player.isPlaying()) {
            play()
        } else {
            pause()
        }
    }

    /**
     * The flag guard means repeated taps notify the listener only on a real change.
     */
    private fun onEnterFullScreenClick(view: View) {
        if (!fullScreen) {
            listener?.onFullScreenChange(true)
            setFullScreen(true)
        }
    }

    private fun onExitFullScreenClick(view: View) {
        if (fullScreen) {
            listener?.onFullScreenChange(false)
            setFullScreen(false)
        }
    }

    private fun onOverlayClick(view: View) {
        controlBar?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onTitleClick(view: View) {
        listener?.onBackClick()
    }

    fun bindSeekBar() {
        progressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and for programmatic changes such as resetProgress setting 0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                currentTimeView?.text = TimeFormatter.formatTime(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                paused = true
            }
            // With a known duration, a release at progress 90 seeks to 90000; with duration 0 no
            // seek happens.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player.getDuration().toInt() != 0) {
                    player.seekTo(seekBar.getProgress().toLong() * 1000)
                } else {
                    paused = false
                }
            }
        })
    }

    /**
     * The max is left as is; onVideoPrepared sets it again for the next video.
     */
    fun resetProgress() {
        progressBar?.progress = 0
        currentTimeView?.text = "00:00:00"
        totalTimeView?.text = "00:00:00"
    }

    fun release() {
    }

    /**
     * imageView!! throws if the layout has no video_iv_light view.
     */
    fun setUpViews() {
        overlayLayout?.addView(player, 0)
        var imageView: ImageView ?= rootView.findViewById(R.id.video_iv_light)
        Glide.with(BaseApplication.getContext()).asGif()
            .load(R.drawable.gif_ali_light)
            .into(imageView!!)
        bindClickListeners()
    }

    /**
     * Every call goes through the nullable listener, so none are delivered until setListener is
     * given a non-null callback.
     */
    interface VideoCallback {
        fun onBackClick()
        fun onFullScreenChange(fullScreen: Boolean)
        fun onPrepared()
    }

    fun isFullScreen(): Boolean {
        return fullScreen
    }

    fun play() {
        player.pausePlayback()
        playPauseButton?.setImageResource(R.mipmap.video_stop1)
    }

    fun pause() {
        paused = false
        player.startOrReplay()
        playPauseButton?.setImageResource(R.mipmap.video_start1)
    }
}
