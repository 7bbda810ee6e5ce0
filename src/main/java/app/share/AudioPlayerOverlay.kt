/*
 * Plays one audio URL at a time through an ExoPlayer and shows a speed-picker overlay inside the
 * activity's content FrameLayout. loadAudio sets the media item and registers an analytics
 * listener. Once the player reports a length, the listener stores it in whole seconds, seeks to
 * the requested start, starts a background thread and begins playback. That thread posts a message
 * every second to a handler, which reports the current second and the end of playback to the
 * callback. release drops the player, and that ends the thread's loop.
 */
package app.share

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.LogUtil
import app.util.ToastUtils
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException

/**
 * 音频播放器及倍速选择浮层，浮层加在 Activity 的内容视图上
 **/
class AudioPlayerOverlay(private val activity: Activity) {

	/**
	 * Created in init and set to null by release; pause, play and playOrSeek dereference it with
	 * !!, so they must not be called after release.
	 */
	var player: ExoPlayer?
		private set
	private var view: View?          = null
	/**
	 * Set by play and pause and cleared when the end is detected; progress ticks report only while
	 * it is true.
	 */
	private var playing: Boolean    = false
	/**
	 * Length in whole seconds, truncated from milliseconds (125900 ms gives 125); 0 until the
	 * listener learns it.
	 */
	var duration: Int               = 0
	private var startPosition: Int  = 0
	/**
	 * Ensures the post-load setup runs only once per loadAudio, even though both listener
	 * callbacks keep firing.
	 */
	private var prepared: Boolean   = false
	var audioUrl: String            = ""
		private set
	var callback: PlayerCallback? = null
	private val container: FrameLayout    = activity.findViewById<View>(android.R.id.content) as FrameLayout

	private var selectedColor: Int  = ContextCompat.getColor(activity, R.color.colorPrimary)
	private var normalColor: Int    = ContextCompat.getColor(activity, R.color.colorSecondary)
	init {
		player      = ExoPlayer.Builder(activity).build()
		inflateView()
	}

	//美化util
	fun formatTime(time: Int): String {
		// Pads minutes and seconds to two digits: 125 gives "02:05". Minutes are not split into
		// hours, so 3725 gives "62:05".
		var formatted: String
		val min: Int = time / 60
		if (min < 10) {
			formatted = "0$min"
		} else formatted = "$min"
		val sec: Int = time % 60
		if (sec < 10) {
			formatted += ":0$sec"
		} else formatted += ":$sec"
		return formatted
	}

	fun pause() {
		playing = false
		player!!.setPlayWhenReady(false)
		callback?.onPause()
	}

	fun play() {
		playing = true
		player!!.setPlayWhenReady(true)
		callback?.onPlay()
	}

	/**
	 * An empty URL only shows a toast. The loaded URL is reused with a seek, and any other URL
	 * triggers a full reload.
	 */
	fun playOrSeek(url: String, position: Int) {
		if (!TextUtils.isEmpty(url)) {
			if (audioUrl == url) {//同一个
				var curPosition: Int = (player!!.getCurrentPosition() / 1000).toInt()
				// Once the track has reached its end, seekTo gets 0 whatever position was asked for. A
				// duration of 0 means the length is not loaded yet, so this branch is skipped.
				if (duration>=1 && duration <= curPosition) {
					player!!.seekTo(0L)
				} else {//相差超过1秒才跳转
					LogUtil.logInfo("跳转：$position-$curPosition")
					// With the player at second 11, a request for 10 or 12 is ignored and a
					// request for 13 seeks. play() still runs either way.
					if (Math.abs(position - curPosition)>1 || position==0) {
						LogUtil.logInfo("跳转1：$position")
						player!!.seekTo(position * 1000L)
					}
				}
				play()
			} else {
				// Playback for a new URL is started by the listener once the length is known, not
				// here.
				loadAudio(url, position)
			}
		} else {
			ToastUtils.showAppToast("没找到音频")
		}
	}

	private val listener = object : AnalyticsListener {
		override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
			lengthKnown()
			super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
		}
		// A short recording can be loaded before the player has its length; the timeline brings it then.
		override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
			lengthKnown()
		}
		fun lengthKnown() {
			// getDuration returns C.TIME_UNSET until the length is known, so the seek to
			// startPosition waits for it.
			if (player != null && !prepared && player!!.getDuration() != C.TIME_UNSET) {
				prepared = true
				LogUtil.logInfo("onLoadCompleted" + player!!.getDuration() / 1000)
				duration = (player!!.getDuration() / 1000).toInt()
				player!!.seekTo(startPosition * 1000L)   //获取到时长后才能跳转
				callback?.onPrepared(player!!)
				startProgressThread()
				play()
			}
		}
		// Only reports the error. prepared stays false, so a later successful load can still
		// complete setup.
		override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
			super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
			LogUtil.logInfo("onLoadError:" + error)
			callback?.onError()
		}
	}

	fun loadAudio(url: String, start: Int) {
		audioUrl        = url
		this.startPosition = start
		// Resetting this lets lengthKnown run again for the new track.
		prepared = false
		val mediaItem: MediaItem     = MediaItem.fromUri(Uri.parse(audioUrl))
		player?.setMediaItem(mediaItem)// 根據需要加載具體的url
		player?.addAnalyticsListener(listener)
		player?.prepare()
	}

	fun setSpeed(i: Int) {
		when(view){
			null->{}
			else->{
				var btn1: TextView = view!!.findViewById(R.id.player_speed_btn1)
				var btn2: TextView = view!!.findViewById(R.id.player_speed_btn2)
				var btn3: TextView = view!!.findViewById(R.id.player_speed_btn3)
				var btn4: TextView = view!!.findViewById(R.id.player_speed_btn4)
				btn1.setTextColor(if(i==0) selectedColor else normalColor)
				btn2.setTextColor(if(i==1) selectedColor else normalColor)
				btn3.setTextColor(if(i==2) selectedColor else normalColor)
				btn4.setTextColor(if(i==3) selectedColor else normalColor)
			}
		}

		// Indexes 0, 1 and 2 give 0.75x, 1.0x and 1.5x. Index 3, or any other value, keeps 2x;
		// outside 0..3 no button is highlighted.
		var speed: Float = 2F
		var res: String = "2x"
		when(i){
			0->{
				speed=0.75f
				res= "0.75x"
			}
			1->{
				speed=1.0f
				res= "1.0x"
			}
			2->{
				speed=1.5f
				res = "1.5x"
			}
		}

		when(player){
			null->ToastUtils.showAppToast("找不到音频播放器")
			else->{
				val params: PlaybackParameters          = PlaybackParameters(speed)
				player!!.setPlaybackParameters(params)
				hide()
			}
		}
		// Fires even when no player exists and the speed was not applied.
		callback?.onSpeedChanged(res)
	}

	fun seekTo(second: Int) {
		if (player != null) {
			var position: Long = second * 1000L
			// Positions at or past the duration are dropped, and play() is not called for them.
			if (position < player!!.getDuration()) {
				player!!.seekTo(position)
				play()
			}
		}
	}



	private var progressThread: Thread? = null
	/**
	 * The handler is bound to the looper of the thread that builds the overlay, so ticks from the
	 * background thread run there. Returning false lets normal message handling follow.
	 */
	private val handler: Handler = Handler(Handler.Callback { msg ->
		onProgressTick(msg)
		false
	})

	fun onProgressTick(msg: Message) {
		var id = msg.what
		if (id == 1) {
			var position: Int = 0
			if (player != null && playing) {
				position = (player!!.getCurrentPosition() / 1000).toInt()
				// Positions past the stored duration are not reported as progress.
				if (position <=this@AudioPlayerOverlay.duration) {
					callback?.onProgress(position)
				}
				LogUtil.logInfo("当前时间：" + position +":"+player!!.getPlaybackState())

				// The end is reported only when the position has reached the duration and the
				// player is in STATE_ENDED. position>0 keeps a duration of 0 from matching at the
				// start.
				if (position>0 && position >= this@AudioPlayerOverlay.duration) {
					// 播放状态 4：播放结束
					if (player!!.getPlaybackState() == Player.STATE_ENDED) {
						playing = false
						callback?.onEnded()
					}
				}
			}
		}
	}

	fun release() {
		player?.release()
		// Setting this to null makes the progress loop break at its next check. The interrupt
		// wakes the thread from sleep; the exception is caught, and the loop then sees null.
		player = null

		if (progressThread != null) {
			progressThread!!.interrupt()
			progressThread = null
		}
	}

	fun hide() {
		view?.setVisibility(View.INVISIBLE)
	}

	fun show() {
		view?.setVisibility(View.VISIBLE)
	}

	/**
	 * 播放进度监听，每1秒发送一次
	 */
	fun startProgressThread() {
		// The thread is built once and reused across loads until release clears it.
		if (progressThread == null) {
			progressThread = Thread {
				while (true) {
					if (player != null) {
						handler.sendEmptyMessage(1)
						try {
							Thread.sleep(1000)
						} catch (ex: Exception) {
							ex.printStackTrace()
						}
					} else {
						break
					}
				}
			}
		}
		if (!progressThread!!.isAlive()) {
			LogUtil.logInfo("启动线程")
			progressThread!!.start()
		}
	}

	//初始化播放器view
	fun inflateView() {
		val inflater: LayoutInflater= LayoutInflater.from(activity)
		// Inflated without attaching and added at the end, so the overlay stays hidden until show
		// is called.
		view        = inflater.inflate(R.layout.dialog_player, container, false)
		view?.setVisibility(View.INVISIBLE)

		var grayLayer: View? = view?.findViewById(R.id.dialog_gary_layer)
		var content: View?       = view?.findViewById(R.id.content)
		var speedBtn1: View? = view?.findViewById(R.id.player_speed_btn1)
		var speedBtn2: View?    = view?.findViewById(R.id.player_speed_btn2)
		var speedBtn3: View?  = view?.findViewById(R.id.player_speed_btn3)
		var speedBtn4: View?  = view?.findViewById(R.id.player_speed_btn4)

		grayLayer?.setOnClickListener { this@AudioPlayerOverlay.hide() }
		// Consumes taps on the panel so they are not handled by the views beneath it, such as the
		// gray layer, which hides the overlay.
		content?.setOnClickListener {  }
		speedBtn1?.setOnClickListener { this@AudioPlayerOverlay.setSpeed(0) }
		speedBtn2?.setOnClickListener { this@AudioPlayerOverlay.setSpeed(1) }
		speedBtn3?.setOnClickListener { this@AudioPlayerOverlay.setSpeed(2) }
		speedBtn4?.setOnClickListener { this@AudioPlayerOverlay.setSpeed(3) }

		container.addView(view!!)
	}

	interface PlayerCallback {
		fun onPlay()

		fun onEnded()

		fun onSpeedChanged(speed: String)

		fun onPause()

		fun onPrepared(player: ExoPlayer)

		fun onError()

		/**
		 * Receives the playback position in whole seconds, once per tick while playing.
		 */
		fun onProgress(second: Int)
	}

	companion object {
		const val STATE_IDLE = 0
		const val STATE_PLAYING = 1
		const val STATE_PAUSED = 2
		@JvmField
		var currentState = STATE_IDLE
	}
}
