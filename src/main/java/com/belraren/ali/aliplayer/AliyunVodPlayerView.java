/*
 * Wraps an AliPlayer in a RelativeLayout that holds a full-size SurfaceView and gives the hosting
 * screen calls to load sources, play, pause, seek, pick quality, manage subtitles and switch
 * screen modes. The constructor builds the surface first, then the configured player, then an
 * orientation helper. Player callbacks reach the view through static adapters that hold it weakly.
 * Private handle methods update cached state such as playerState, currentPosition and mediaInfo,
 * then forward to any listener the host registered. Each source setter clears the old sources,
 * resets state and stops the player before it sets the new source and calls prepare. After
 * release() the player is null, so methods that check it do nothing.
 */
package com.belraren.ali.aliplayer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.dns.DomainProcessor;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.player.IPlayer;
import com.aliyun.player.IPlayer.MirrorMode;
import com.aliyun.player.IPlayer.OnCompletionListener;
import com.aliyun.player.IPlayer.OnErrorListener;
import com.aliyun.player.IPlayer.OnInfoListener;
import com.aliyun.player.IPlayer.OnLoadingStatusListener;
import com.aliyun.player.IPlayer.OnPreparedListener;
import com.aliyun.player.IPlayer.OnRenderingStartListener;
import com.aliyun.player.IPlayer.OnSeekCompleteListener;
import com.aliyun.player.IPlayer.OnSubtitleDisplayListener;
import com.aliyun.player.IPlayer.OnVideoSizeChangedListener;
import com.aliyun.player.IPlayer.ScaleMode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.cicada.player.utils.Logger;

import app.orientation.Completion;
import app.orientation.Lifecycle;
import app.orientation.OrientationHelper;
import app.orientation.OrientationSource;
import app.orientation.ResultCallback;
import app.orientation.ScreenMode;
import app.orientation.StopListener;
import app.share.AppUtils;
import app.util.DisplayUtils;
import app.util.LogUtil;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阿里云播放器
 */
public class AliyunVodPlayerView extends RelativeLayout {
    private static final String TAG = AliyunVodPlayerView.class.getSimpleName();
    /**
     * Static, so every instance of the view shares it. onSubtitleExtAdded stores the track index
     * of the most recently added external subtitle here, and setSubtitleEnabled toggles that
     * index. It stays 0 until the first subtitle is added.
     */
    private static int lastSubTitleIndex=0;
    private CreateSuccessListener createSuccessListener;

    /**
     * handleLoadingEnd puts true under the current MediaInfo. stopPlayer removes the entry for the
     * media the player holds at the moment it stops.
     */
    private Map<MediaInfo, Boolean> mediaLoadedMap = new HashMap<>();

    /**
     * Null means screen mode changes rotate the Activity. Non-null means updateScreenMode resizes
     * this view instead of rotating, and onScreenModeRequest does not leave full screen on its
     * own.
     */
    private OrientationSource lockPortraitMode = null;

    /**
     * While true, onScreenModeRequest does nothing and updateScreenMode forces Full. handleError
     * clears it.
     */
    private boolean interactionLocked = false;//是否锁定屏幕

    private ScreenMode screenMode = ScreenMode.Small;

    /**
     * seekTo and seekAccurate set this. Seek completion, playback completion and resetState clear
     * it.
     */
    private boolean seeking = false;

    private boolean autoPlayPending = false;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * view.
     */
    private MessageHandler messageHandler = new MessageHandler(this);

    /**
     * Updated from BufferedPosition info events and reset to 0 by resetState.
     */
    private long bufferedPosition = 0;

    private long duration;

    private String videoId;

    private MediaInfo mediaInfo;//当前播放源

    /**
     * Filled only from CurrentPosition info events, so it lags the player by one report interval
     * and is 0 until the first event after a new source.
     */
    private long currentPosition = 0;//播放位置

    /**
     * Mirrors the last state reported through StateChangedListener. isPlaying, startOrReplay and
     * pausePlayback decide from this cached value instead of querying the player.
     */
    private int playerState = IPlayer.idle;//播放器状态

    private SurfaceView surfaceView;

    /**
     * Set to null by release(). Most public methods check it first and return quietly.
     */
    private AliPlayer player;

    /**
     * The SDK log callback appends to this when it is non-null, and release() closes it.
     */
    private FileWriter logWriter;

    /**
     * prepareLogFile opens this on a Downloads entry. The SDK log callback writes to it, and
     * release() closes it.
     */
    private OutputStream logStream;

    /**
     * Listeners registered by the host. Each handle method forwards to its listener only when that
     * listener is non-null.
     */
    private OnInfoListener infoListener = null;
    private OnErrorListener errorListener = null;
    private Completion autoPlayListener = null;
    private OnPreparedListener preparedListener = null;
    private OnCompletionListener completionListener = null;
    private OnSeekCompleteListener seekCompleteListener = null;
    private OnLoadingStatusListener loadingListener = null;
    private ResultCallback qualityChangeListener = null;
    private OnRenderingStartListener firstFrameListener = null;
    private Lifecycle reservedListener = null;
    private ScreenBrightnessListener screenBrightnessListener = null;
    private TimeExpiredErrorListener timeExpiredListener = null;
    private SeekStartListener seekStartListener;//拖动开始
    private OnSubtitleDisplayListener subtitleListener = null;
    private PlayerViewClickListener playerViewClickListener = null;
    private StopListener stopListener;//停止播放
    private PlayStateBtnClickListener playStateClickListener;
    private OrientationChangeListener orientationListener;//全屏状态
    private OrientationHelper helper;//全屏打开工具
    private VidAuth authInfo;
    private UrlSource urlSource;
    private VidSts stsInfo;
    private int screenBrightness;
    private boolean subtitleEnabled = false;//显示字幕

    public AliyunVodPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, passing null attributes and style 0.
     */
    public AliyunVodPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Order matters: initPlayer calls setDisplay with surfaceView's holder, so the surface must
     * exist before the player is built.
     */
    private void initViews() {
        initSurfaceView();
        initPlayer();
        initHelper();
    }

    /**
     * Reads the cached playerState, so it reflects the last state callback rather than a live
     * query.
     */
    public boolean isPlaying() {
        return IPlayer.started == playerState;
    }

    /**
     * In full screen, any key except Home and the volume keys asks to leave full screen and
     * returns false. Otherwise, when locked, only Home returns true; when unlocked, every key
     * returns true. Example: pressing BACK in Full calls onScreenModeRequest(true), which drops to
     * Small only if unlocked and no portrait lock source is set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (screenMode == ScreenMode.Full && keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            onScreenModeRequest(true);
            return false;
        }
        if (interactionLocked) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            }
            return false;
        }
        return true;
    }


    public void setInteractionLocked(boolean interactionLocked) {
        this.interactionLocked = interactionLocked;
    }

    /**
     * CreateCallback holds the view weakly, so the helper's reference to it does not keep this
     * view alive.
     */
    private void initHelper() {
        Context context = getContext();
        helper = new OrientationHelper(context);
        helper.setCallback(new CreateCallback(this));
    }

    /**
     * Has no methods; the view only stores it.
     */
    public interface PlayerViewClickListener{
    }

    /**
     * onScreenModeRequest calls this with its auto flag and with screenMode as it stands after any
     * switch that call made.
     */
    public interface OrientationChangeListener {
        void onOrientationChanged(boolean auto, ScreenMode target);
    }

    public interface ScreenBrightnessListener {
    }

    public interface SeekStartListener {
    }

    public interface CreateSuccessListener {
    }


    public interface PlayStateBtnClickListener {
    }

    public interface TimeExpiredErrorListener {
    }

    /**
     * Each player adapter below follows one pattern: it holds the view in a WeakReference and
     * drops the callback once the view has been collected. The adapter's own reference therefore
     * does not keep the view alive.
     */
    private static class RenderingStartListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public RenderingStartListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onRenderingStart() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleRenderingStart();
            }
        }
    }

    /**
     * Routes both outcomes of selectTrack, the call made in setCurrentQuality.
     */
    private static class TrackChangedListener implements IPlayer.OnTrackChangedListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public TrackChangedListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleTrackChanged(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleTrackChangeFail(trackInfo, errorInfo);
            }
        }
    }

    /**
     * Forwards subtitle show and hide events and auto-selects newly added external tracks when
     * subtitles are enabled.
     */
    private static class SubtitleDisplayListener implements IPlayer.OnSubtitleDisplayListener {
        private final WeakReference<AliyunVodPlayerView> viewRef;
        public SubtitleDisplayListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSubtitleExtAdded(int trackIndex, String url) {
            LogUtil.logInfo("onSubtitleExtAdded:"+trackIndex+":"+url);
            AliyunVodPlayerView playerView = viewRef.get();
            // The index is stored before the null check, so it is saved even if the view is gone.
            // setSubtitleEnabled reuses it later.
            lastSubTitleIndex=trackIndex;
            if (playerView != null&&playerView.subtitleEnabled) {
                playerView.selectSubtitle(trackIndex,true);
            }
        }

        @Override
        public void onSubtitleShow(int trackIndex, long id, String content) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.showSubtitle( trackIndex,id,content);
            }
        }

        @Override
        public void onSubtitleHide(int trackIndex, long id) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.hideSubtitle( trackIndex,id);
            }
        }

        /**
         * Only logs the header status and text; nothing is forwarded.
         */
        @Override
        public void onSubtitleHeader(int status, String r) {
            LogUtil.logInfo("onSubtitleHeader:"+status+":"+r);
        }
    }
    /**
     * The field is read once into a local, so the null check and the call use the same listener.
     */
    private void hideSubtitle(int trackIndex, long id) {
        OnSubtitleDisplayListener listener = subtitleListener;
        if (listener != null) {
            listener.onSubtitleHide( trackIndex,id);
        }
    }

    private void showSubtitle(int trackIndex, long id, String content) {
        OnSubtitleDisplayListener listener = subtitleListener;
        if (listener != null) {
            listener.onSubtitleShow( trackIndex,id,content);
        }
    }

    /**
     * Clears the seeking flag through handleSeekComplete before the host hears of the seek.
     */
    private static class SeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public SeekCompleteListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSeekComplete() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleSeekComplete();
            }
        }
    }

    /**
     * Defers one resumePlayback call until loading ends. Message 1 acts only when an earlier
     * message 0 has armed pendingFlush, and it disarms the flag, so each arming produces at most
     * one call.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<AliyunVodPlayerView> viewRef;
        private boolean pendingFlush;

        public MessageHandler(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 marks a pending flush, 1 is sent when loading ends
            if (msg.what == 0) {
                pendingFlush = true;
            }
            if (msg.what == 1) {
                AliyunVodPlayerView playerView = viewRef.get();
                if (playerView != null && pendingFlush) {
                    playerView.resumePlayback();
                    pendingFlush = false;
                }
            }
        }
    }

    /**
     * Registered with OrientationHelper in initHelper. It holds the view weakly, like the player
     * adapters.
     */
    private static class CreateCallback implements OrientationHelper.OrientationCallback {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public CreateCallback(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }
    }


    /**
     * Routes player errors to handleError, which stops playback before the host is told.
     */
    private static class ErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public ErrorListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleError(errorInfo);
            }
        }
    }

    /**
     * Routes info events to handleInfo, which keeps position updates and forwards the rest.
     */
    private static class InfoListener implements IPlayer.OnInfoListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public InfoListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleInfo(infoBean);
            }
        }
    }

    /**
     * Routes the prepared event to handlePrepared, which caches media data before notifying the
     * host.
     */
    private static class PreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public PreparedListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPrepared() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handlePrepared();
            }
        }
    }

    /**
     * Routes end of playback to onPlaybackCompleted.
     */
    private static class CompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public CompletionListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompletion() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.onPlaybackCompleted();
            }
        }
    }

    /**
     * Keeps playerState in step with the player. Without it, isPlaying and the start and pause
     * guards would never see a state other than idle.
     */
    private static class StateChangedListener implements IPlayer.OnStateChangedListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public StateChangedListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int newState) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleStateChanged(newState);
            }
        }
    }

    /**
     * Routes the three loading callbacks. This adapter is replaced if the host calls
     * setOnLoadingListener.
     */
    private static class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<AliyunVodPlayerView> viewRef;

        public LoadingStatusListener(AliyunVodPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleLoadingProgress(percent, netSpeed);
            }
        }

        @Override
        public void onLoadingEnd() {
            AliyunVodPlayerView playerView = viewRef.get();
            if (playerView != null) {
                playerView.handleLoadingEnd();
            }
        }
    }
    /**
     * 准备完成
     */
    private void handlePrepared() {
        // Caches mediaInfo, videoId and duration, then makes the surface visible before notifying
        // the host. If the player has no media info, it returns early and preparedListener is not
        // called. The (int) cast keeps durations up to Integer.MAX_VALUE milliseconds, about 24.8
        // days.
        if (player == null) {
            return;
        }
        mediaInfo = player.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }
        videoId = player.getMediaInfo().getVideoId();
        duration = player.getDuration();
        mediaInfo.setDuration((int) duration);
        surfaceView.setVisibility(VISIBLE);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    /**
     * Runs only on API 29 (Q) and above, where MediaStore.Downloads exists, and only when
     * AppUtils.isRecordLogValid() is true. It inserts a text/plain Downloads entry named ylt_log_
     * followed by the current epoch milliseconds and .txt, then opens it as logStream for the SDK
     * log callback. A FileNotFoundException is rethrown unchecked. setUrl and setVidPlayAuth call
     * this before every load.
     */
    public void prepareLogFile() {
        Context context = getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppUtils.isRecordLogValid()) {
            String currentTime = String.valueOf(System.currentTimeMillis());
            String logName = "ylt_log_" + currentTime + ".txt";
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, logName);
            values.put(MediaStore.Downloads.MIME_TYPE, "text/plain");
            Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try {
                LogUtil.logInfo("\u65e5\u5fd7\u6587\u4ef6\u8def\u5f84\uff1a" + uri.getPath());
                logStream = contentResolver.openOutputStream(uri);
            } catch (FileNotFoundException exception_log) {
                LogUtil.logError("\u6587\u4ef6\u521b\u5efa\u5931\u8d25" + exception_log);
                throw new RuntimeException(exception_log);
            }
        }
    }

    /**
     * 发生错误
     *
     * @param info
     */
    private void handleError(ErrorInfo info) {
        // Unlocks interaction first, so onScreenModeRequest and updateScreenMode respond again
        // after the failure. Playback is paused and stopped before errorListener sees the error.
        // The numeric code is passed both as a decimal int and as a hex string.
        setInteractionLocked(false);
        stopAfterError(info.getCode().getValue(), Integer.toHexString(info.getCode().getValue()), info.getMsg());
        if (errorListener != null) {
            errorListener.onError(info);
        }
    }

    /**
     * 文件已结束播放
     */
    private void onPlaybackCompleted() {
        // Clears seeking so a seek that was in flight when the media ended does not leave the flag
        // set.
        seeking = false;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /**
     * Built on the application context. The holder callback attaches the player when a surface is
     * created, redraws on size changes and detaches it when the surface is destroyed. A recreated
     * surface is therefore rebound without another call from the host.
     */
    private void initSurfaceView() {
        surfaceView = new SurfaceView(getContext().getApplicationContext());
        addChildView(surfaceView);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                    player.redraw();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    /**
     * Creates the player, tunes buffering, sets up SDK logging, registers one adapter per
     * callback, binds the surface and enables HTTP DNS. The config edits take effect through the
     * setConfig call at the end.
     */
    private void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        // The timing fields below are in milliseconds: 5 s maximum delay, 50 s maximum buffer, 3 s
        // high-water buffer, and 0.5 s buffered before playback starts.
        PlayerConfig config = player.getConfig();
        config.mReferrer = "http://app-android.video-host.example";
        config.mMaxDelayTime = 5000;
        config.mMaxBufferDuration = 50000;
        config.mHighBufferDuration = 3000;
        config.mStartBufferDuration = 500;
        if (AppUtils.isRecordLogValid()) {
            // 写入文件中
            LogUtil.logInfo("\u5f00\u59cb\u8bb0\u5f55");
            // The logger is obtained per call through getInstance. release() removes this callback
            // and turns console logging off again.
            Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO);
            // Each entry is written to every sink that exists, as the level name, a colon and
            // space, the content and a newline. Example: an INFO entry "x" becomes
            // "AF_LOG_LEVEL_INFO: x". A write failure is rethrown unchecked from inside the SDK
            // callback.
            Logger.getInstance(getContext()).setLogCallback(new Logger.OnLogCallback() {
                @Override
                public void onLog(@NonNull Logger.LogLevel logLevel, @NonNull String content) {
                    if (logWriter != null) {
                        try {
                            logWriter.append(logLevel.name()).append(": ").append(content).append("\n");
                        } catch (IOException exception_log) {
                            LogUtil.logError("\u6587\u4ef6\u5199\u5165\u5931\u8d25" + exception_log);
                            throw new RuntimeException(exception_log);
                        }
                    }
                    if (logStream != null) {
                        try {
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            logStream.write(logLevel.name().getBytes());
                            logStream.write(": ".getBytes());
                            logStream.write(content.getBytes());
                            logStream.write("\n".getBytes());
                        } catch (IOException exception_log) {
                            LogUtil.logError("\u6587\u4ef6\u5199\u5165\u5931\u8d25" + exception_log);
                            throw new RuntimeException(exception_log);
                        }
                    }
                }
            });
        } else {
            LogUtil.logInfo("\u4e0d\u7528\u8bb0\u5f55");
            Logger.getInstance(getContext()).enableConsoleLog(false);
        }
        config.mEnableLocalCache = true;
        // Each adapter gets this view and holds it weakly. The listeners are registered before
        // setConfig and before any source is set.
        player.setOnPreparedListener(new PreparedListener(this));
        player.setOnErrorListener(new ErrorListener(this));
        player.setOnLoadingStatusListener(new LoadingStatusListener(this));
        player.setOnStateChangedListener(new StateChangedListener(this));
        player.setOnCompletionListener(new CompletionListener(this));
        player.setOnInfoListener(new InfoListener(this));
        player.setOnRenderingStartListener(new RenderingStartListener(this));
        player.setOnTrackChangedListener(new TrackChangedListener(this));
        player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        player.setDisplay(surfaceView.getHolder());
        player.setOnSubtitleDisplayListener(new SubtitleDisplayListener(this));
        // 开启Domain HTTP解析功能
        AliPlayerGlobalSettings.enableEnhancedHttpDns(true);
        // DomainProcessor is reached through getInstance and the HTTP DNS switch is a global
        // setting, so every view construction registers the same three hosts again for early
        // resolution.
        DomainProcessor.getInstance().addPreResolveDomain("vod.video-host.example");
        DomainProcessor.getInstance().addPreResolveDomain("vod2.video-host.example");
        DomainProcessor.getInstance().addPreResolveDomain("vod3.video-host.example");
        player.setConfig(config);
    }

    /**
     * Pauses and then stops, which also drops the current media's entry from mediaLoadedMap.
     */
    public void stopAfterError(int errorCode, String errorHex, String message) {
        pausePlayback();
        stopPlayer();
    }

    /**
     * Buffered and current positions are cached and not forwarded, so a host reads them through
     * getters. AutoPlayStart goes to autoPlayListener, and every other code goes to infoListener.
     */
    private void handleInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (autoPlayListener != null) {
                autoPlayListener.onComplete();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            bufferedPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            currentPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (autoPlayListener != null) {
                autoPlayListener.onComplete();
            }
        } else {
            if (infoListener != null) {
                infoListener.onInfo(infoBean);
            }
        }
    }

    /**
     * Forwards only when a host listener is set. The view keeps no loading state of its own.
     */
    private void handleLoadingBegin() {
        if (loadingListener != null) {
            loadingListener.onLoadingBegin();
        }
    }

    /**
     * Marks the current media as loaded, then posts message 1 so that MessageHandler runs
     * resumePlayback if a flush was armed. The host's onLoadingEnd runs after the message is
     * posted.
     */
    private void handleLoadingEnd() {
        mediaLoadedMap.put(mediaInfo, true);
        messageHandler.sendEmptyMessage(1);
        if (loadingListener != null) {
            loadingListener.onLoadingEnd();
        }
    }

    /**
     * Passes the percent and network speed through unchanged.
     */
    private void handleLoadingProgress(int percent, float netSpeed) {
        if (loadingListener != null) {
            loadingListener.onLoadingProgress(percent, netSpeed);
        }
    }

    /**
     * Fires when the player reports its first rendered frame.
     */
    private void handleRenderingStart() {
        if (firstFrameListener != null) {
            firstFrameListener.onRenderingStart();
        }
    }

    /**
     * Returns the MediaInfo cached at prepare time. getMediaInfo asks the player directly instead.
     * Both are null before prepare and after release.
     */
    public MediaInfo getCurrentMediaInfo() {
        return mediaInfo;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Asks the player live and returns 0 once it has been released.
     */
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public OrientationSource getLockPortraitMode() {
        return lockPortraitMode;
    }

    public MediaInfo getMediaInfo() {
        if (player != null) {
            return player.getMediaInfo();
        }
        return null;
    }

    public int getPlayerState() {
        return playerState;
    }

    public SurfaceView getPlayerView() {
        return surfaceView;
    }

    /**
     * Null until handlePrepared has cached media info.
     */
    public List<TrackInfo> getQualities() {
        if (mediaInfo != null) {
            return mediaInfo.getTrackInfos();
        }
        return null;
    }

    public String getSDKVersion() {
        return AliPlayerFactory.getSdkVersion();
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    /**
     * Stores every new state. Only the stopped state is also forwarded, to stopListener.
     */
    private void handleStateChanged(int newState) {
        playerState = newState;
        if (newState == IPlayer.stopped) {
            if (stopListener != null) {
                stopListener.onStop();
            }
        }
    }


    /**
     * From paused or prepared, it starts. From completion, it seeks to 0 and then starts,
     * replaying from the beginning. In any other state it does nothing but still returns true;
     * false means only that there is no player.
     */
    public boolean startOrReplay() {
        if (player == null) {
            return false;
        }
        if (playerState == IPlayer.paused || playerState == IPlayer.prepared) {
            player.start();
        } else if (playerState == IPlayer.completion) {
            LogUtil.logInfo("\u64ad\u653e\u5b8c\u6210IPlayer.completion");
            player.seekTo(0L);
            player.start();
        }
        return true;
    }


    /**
     * Clears seeking before the host callback, so the host sees the flag already cleared.
     */
    private void handleSeekComplete() {
        seeking = false;
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete();
        }
    }


    /**
     * Reads the player's current MediaInfo before stop() so the matching mediaLoadedMap entry can
     * be removed afterwards.
     */
    private void stopPlayer() {
        MediaInfo mediaInfo = null;
        Boolean mediaLoaded = null;
        if (player != null && mediaLoadedMap != null) {
            mediaInfo = player.getMediaInfo();
            mediaLoaded = mediaLoadedMap.get(mediaInfo);
        }
        if (player != null) {
            player.stop();
        }
        if (mediaLoadedMap != null && mediaInfo != null) {
            mediaLoadedMap.remove(mediaInfo);
        }
    }

    /**
     * Stops playback and reports failure to the host with code 0 and the SDK's message.
     */
    private void handleTrackChangeFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        stopPlayer();
        if (qualityChangeListener != null) {
            qualityChangeListener.onError(0, errorInfo.getMsg());
        }
    }

    /**
     * Only TYPE_VOD changes, which are quality switches, restart playback through startOrReplay
     * and report the name "TYPE_VOD". Other track types are ignored.
     */
    private void handleTrackChanged(TrackInfo trackInfo) {
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            startOrReplay();
            if (qualityChangeListener != null) {
                qualityChangeListener.onResult(TrackInfo.Type.TYPE_VOD.name());
            }
        }
    }

    /**
     * When locked, returns before notifying the listener. In Full with no portrait lock source and
     * an automatic request, it drops to Small. The listener then receives the current screenMode.
     */
    private final void onScreenModeRequest(boolean auto) {
        if (interactionLocked) {
            return;
        }
        if (screenMode == ScreenMode.Full) {
            if (getLockPortraitMode() == null && auto) {
                updateScreenMode(ScreenMode.Small, false);
            }
        }
        OrientationChangeListener listener = orientationListener;
        if (listener != null) {
            listener.onOrientationChanged(auto, screenMode);
        }
    }


    /**
     * Disables the orientation helper and then pauses through pauseSafely. MessageHandler calls
     * this once per armed flush after loading ends.
     */
    public void resumePlayback() {
        if (helper != null) {
            helper.disable();
        }
        pauseSafely();
    }

    /**
     * 暂停
     */
    public void pausePlayback() {
        // Pauses only from started or prepared. Other states are ignored, since playerState is the
        // cached one.
        if (player == null) {
            return;
        }
        if (playerState == IPlayer.started || playerState == IPlayer.prepared) {
            player.pause();
        }
    }

    /**
     * Adds an external subtitle. When the player reports it through onSubtitleExtAdded, it is
     * selected only if subtitles are enabled.
     */
    public void addSubtitleUrl(String url) {
        if (player != null) {
            LogUtil.logInfo("\u5b57\u5e55\u5730\u5740\uff1a"+url);
            player.addExtSubtitle(url);
        }
    }

    /**
     * Sequence shared by all source setters: drop old sources, reset cached state and stop, store
     * the new source, then set it and prepare.
     */
    public void setAuthInfo(VidAuth vidAuth) {
        if (player == null) {
            return;
        }
        clearSources();
        resetState();
        authInfo = vidAuth;
        loadAuth(vidAuth);
    }

    public void setAutoPlay(boolean autoPlay) {
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    /**
     * Only one of the three source fields is non-null after a setter runs.
     */
    private void clearSources() {
        authInfo = null;
        stsInfo = null;
        urlSource = null;
    }

    public void setCirclePlay(boolean overlay) {
        if (player != null) {
            player.setLoop(overlay);
        }
    }

    public void setCreateSuccessListener(CreateSuccessListener listener) {
        createSuccessListener = listener;
    }

    /**
     * Requires cached mediaInfo, so it works only after prepare. The outcome arrives through
     * handleTrackChanged or handleTrackChangeFail.
     */
    public void setCurrentQuality(int index) {
        LogUtil.logInfo("\u54c1\u8d28:" + index);
        if (mediaInfo != null) {
            player.selectTrack(index);
        }
    }

    /**
     * Same sequence as setAuthInfo. loadUrl also forces autoplay on.
     */
    public void setLocalSource(UrlSource source) {
        if (player == null) {
            return;
        }
        clearSources();
        resetState();
        urlSource = source;
        loadUrl(source);
    }

    public void setLockPortraitMode(OrientationSource orientation) {
        lockPortraitMode = orientation;
    }

    public void setOnAutoPlayListener(Completion listener) {
        autoPlayListener = listener;
    }

    public void setOnChangeQualityListener(ResultCallback listener) {
        qualityChangeListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnFirstFrameStartListener(OnRenderingStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    /**
     * Installs the host listener directly on the player, replacing the LoadingStatusListener
     * adapter. handleLoadingEnd then no longer runs, so mediaLoadedMap and message 1 stop
     * updating. setOnLoadingStatusListener keeps the adapter in place.
     */
    public void setOnLoadingListener(OnLoadingStatusListener listener) {
        if (player != null) {
            player.setOnLoadingStatusListener(listener);
        }
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setOnPlayStateBtnClickListener(PlayStateBtnClickListener listener) {
        playStateClickListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnScreenBrightness(ScreenBrightnessListener listener) {
        screenBrightnessListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnSeekStartListener(SeekStartListener listener) {
        seekStartListener = listener;
    }

    public void setOnStoppedListener(StopListener listener) {
        stopListener = listener;
    }

    /**
     * Values below 1 become 0, so -500 seeks to 0. It uses accurate mode and always starts
     * playback after the seek.
     */
    public void seekAccurate(long playerTimeMs,boolean autoPlay){
        if(player==null){
            return;
        }
        seeking = true;
        player.seekTo(playerTimeMs < 1 ? 0 : playerTimeMs, IPlayer.SeekMode.Accurate);
        player.start();
    }

    public void addSubtitleSource(String subtitleUrl) {
        if (player != null) {
            LogUtil.logInfo("\u6dfb\u52a0\u5b57\u5e55"+subtitleUrl);
            player.addExtSubtitle(subtitleUrl);
        }
    }

    /**
     * Passes the index and flag straight to the player's external subtitle selection.
     */
    public void selectSubtitle(int index,boolean enable){
        if (player != null) {
            player.selectExtSubtitle(index,enable);
        }
    }

    /**
     * The flag governs tracks added later through onSubtitleExtAdded. The call below toggles the
     * most recently added track now, or index 0 if none has been added yet.
     */
    public void setSubtitleEnabled(boolean enable) {
        subtitleEnabled = enable;
        if (player != null) {
            player.selectExtSubtitle(lastSubTitleIndex, enable);
        }
    }

    /**
     * Always returns null.
     */
    public Map<String, String> getAllDebugInfo() {
        return null;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        subtitleListener = listener;
    }

    public void setOnTimeExpiredErrorListener(TimeExpiredErrorListener listener) {
        timeExpiredListener = listener;
    }

    /**
     * Goes straight to the player; the view keeps no copy.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (player != null) {
            player.setOnVideoSizeChangedListener(listener);
        }
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        orientationListener = listener;
    }

    public void setRenderMirrorMode(MirrorMode mode) {
        if (player != null) {
            player.setMirrorMode(mode);
        }
    }

    public void setRenderRotate(IPlayer.RotateMode rotateModes) {
        if (player != null) {
            player.setRotateMode(rotateModes);
        }
    }

    /**
     * Only stores the value; it is not applied to the window here.
     */
    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    /**
     * Uses the player's default seek mode. Callers have already checked that the player is
     * non-null.
     */
    private void seekAndStart(long playerTimeMs) {
        long timeMs = playerTimeMs < 1 ? 0 : playerTimeMs;
        player.seekTo(timeMs);
        player.start();
    }

    /**
     * Clamps values below 1 to 0, then marks seeking and starts playback after the seek. Example:
     * seekTo(0) seeks to 0 and plays.
     */
    public void seekTo(long playerTimeMs) {
        long timeMs = playerTimeMs < 1 ? 0 : playerTimeMs;
        if (player == null) {
            return;
        }
        seeking = true;
        seekAndStart(timeMs);
    }

    public void setVidSts(VidSts vidSts) {
        if (player == null) {
            return;
        }
        clearSources();
        resetState();
        stsInfo = vidSts;
        loadSts(vidSts);
    }

    public void setVideoScalingMode(ScaleMode scalingMode) {
        if (player != null) {
            player.setScaleMode(scalingMode);
        }
    }

    /**
     * Sets the source and prepares. handlePrepared runs when the player reports prepared.
     */
    private void loadSts(VidSts sts) {
        if (player != null) {
            player.setDataSource(sts);
            player.prepare();
        }
    }

    /**
     * Has no null check of its own; setAuthInfo has already checked the player.
     */
    private void loadAuth(VidAuth vidAuth) {
        player.setDataSource(vidAuth);
        player.prepare();
    }

    /**
     * A null or empty URL is ignored before any state is touched. Otherwise a log file may be
     * opened and the URL is wrapped in a UrlSource.
     */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        prepareLogFile();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        setLocalSource(urlSource);
    }

    /**
     * Both values must be non-empty, or the call is ignored.
     */
    public void setVidPlayAuth(String playAuth,String vid){
        if(TextUtils.isEmpty(playAuth)||TextUtils.isEmpty(vid)){
            return;
        }
        prepareLogFile();
        VidAuth vidAuth=new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        setAuthInfo(vidAuth);
    }
    /**
     * Forces autoplay on, so URL sources start after prepare even if setAutoPlay(false) was called
     * earlier.
     */
    private void loadUrl(UrlSource url) {
        player.setAutoPlay(true);
        player.setDataSource(url);
        player.prepare();
    }

    /**
     * Clears positions and flags and stops the player. Every source setter runs this before
     * loading.
     */
    private void resetState() {
        autoPlayPending = false;
        seeking = false;
        currentPosition = 0;
        bufferedPosition = 0;
        stopPlayer();
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    // The player screen's names for the calls above.
    public void start() {
        startOrReplay();
    }

    public void pause() {
        pausePlayback();
    }

    public void setPlaySpeed(float speed) {
        setSpeed(speed);
    }

    public void setSubtitle(String url) {
        addSubtitleUrl(url);
    }

    public void setSubtitleUrl(String url) {
        addSubtitleUrl(url);
    }

    public void pauseSafely() {
        if (player == null) {
            return;
        }
        pausePlayback();
    }
    /**
     * Stops before releasing so the map entry is removed while the player still exists. Then it
     * closes both log sinks, rethrowing close failures unchecked, and detaches the logger
     * callback. Finally it drops the surface, media and helper and clears the map.
     */
    public void release(){
        stopPlayer();
        if(player!=null){
            player.release();
            player=null;
        }
        if(logWriter!=null){
            try { logWriter.close(); } catch (IOException e) { throw new RuntimeException(e); }
            logWriter=null;
        }
        if(logStream!=null){
            try { logStream.close(); } catch (IOException e) { throw new RuntimeException(e); }
            logStream=null;
        }
        Logger.getInstance(getContext()).setLogCallback(null);
        Logger.getInstance(getContext()).enableConsoleLog(false);
        surfaceView=null;
        mediaInfo=null;
        if(helper!=null){
            helper.release();
        }
        helper=null;
        if(mediaLoadedMap!=null){
            mediaLoadedMap.clear();
        }
    }
    /**
     * -1 is MATCH_PARENT for both width and height.
     */
    private void addChildView(View view) {
        LayoutParams params = new LayoutParams(-1, -1);
        addView(view, params);
    }

    /**
     * An interaction lock forces Full. screenMode is assigned only when the requested mode differs
     * from the current one. With a non-Activity context, only the mode is stored.
     */
    public void updateScreenMode(ScreenMode mode, boolean auto) {
        ScreenMode targetMode = mode;
        if (interactionLocked) {
            targetMode = ScreenMode.Full;
        }
        if (mode != screenMode) {
            screenMode = targetMode;
        }
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        // With no portrait lock source, an automatic request rotates to reverse landscape and a
        // manual one to landscape. With a lock source, the view fills its parent instead.
        if (targetMode == ScreenMode.Full) {
            if (getLockPortraitMode() == null) {
                if (auto) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = -1;
                layoutParams.width = -1;
                setLayoutParams(layoutParams);
            }
        } else if (targetMode == ScreenMode.Small) {
            // With no lock source, the Activity goes portrait. Otherwise the view keeps full width
            // and a 16:9 height.
            if (getLockPortraitMode() == null) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
                // Example: a 1080 px wide screen gives 1080 × 9 / 16 = 607.5, which the int cast
                // truncates to 607.
                layoutParams2.height = (int) (DisplayUtils.getScreenWidth(context) * 9.0f / 16.0f);
                layoutParams2.width = -1;
                setLayoutParams(layoutParams2);
            }
        }
    }
}
