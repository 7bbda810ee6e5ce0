/*
 * Stand-in for the Aliyun player SDK's engine (com.aliyun.player.AliPlayer), which no registry serves.
 * It decodes and draws nothing; it runs a playback clock so that the player screens run:
 * - prepare() reports prepared on the main Looper with the media's length, read on a thread of its own
 *   from the movie header of the MP4 that a local file holds, an online source's address answers with,
 *   or the stand-in server answers for a VidAuth's video id (MEDIA_OF_VID), else DEFAULT_DURATION_MS
 *   (60 s) for media it can't read; a local file that does not exist reports an error
 *   (ErrorCode.ERROR_UNKNOWN) instead;
 * - start() moves the clock at the set speed; every TICK_MS it reports InfoCode.CurrentPosition and
 *   InfoCode.BufferedPosition (all of the media counts as buffered) through onInfo, and at the end
 *   completion, or starts over when looping;
 * - seek, pause, stop, speed, release, track choice and external subtitles report back through the
 *   same listeners as the SDK's (state changes through OnStateChangedListener).
 * Each media has one track, the source as it is ("OD"). Subtitle files are announced, not read.
 */
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class AliPlayer implements IPlayer {
    public static final long DEFAULT_DURATION_MS = 60_000;
    /** Where the stand-in server answers a video id's media (the vendor's VOD service is not reachable). */
    public static final String MEDIA_OF_VID = "https://vod.example/vid/";
    static final long TICK_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Logger log;
    private final Runnable tick = this::tick;
    private PlayerConfig config = new PlayerConfig();
    private Object source;
    private MediaInfo mediaInfo;
    private long duration, position, startedAt;
    private float speed = 1f;
    private int state = idle, generation, width, height, subtitles;
    private boolean autoPlay, loop, rendered;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnTrackChangedListener trackChangedListener;
    private OnSubtitleDisplayListener subtitleDisplayListener;

    AliPlayer(Context context) {
        log = Logger.getInstance(context);
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setDataSource(VidAuth source) {
        this.source = source;
    }

    public void setDataSource(VidSts source) {
        this.source = source;
    }

    public void prepare() {
        cancel();
        String uri = source instanceof UrlSource ? ((UrlSource) source).getUri() : null;
        String vid = source instanceof VidAuth ? ((VidAuth) source).getVid() : null;
        log.log("prepare " + (uri != null ? uri : vid));
        File file = localFile(uri);
        if (file != null && !file.isFile()) {
            post(() -> {
                if (errorListener != null) {
                    errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "file not found", uri));
                }
            });
            return;
        }
        String media = file != null ? file.toURI().toString() : uri != null ? uri : vid != null ? MEDIA_OF_VID + vid : null;
        int g = generation;
        width = height = 0;
        new Thread(() -> {
            long length = readMedia(media);
            main.post(() -> {
                if (g == generation) {
                    prepared(length, file, vid);
                }
            });
        }, "aliplayer-prepare").start();
    }

    private void prepared(long length, File file, String vid) {
        duration = length;
        position = 0;
        mediaInfo = new MediaInfo(vid, Collections.singletonList(new TrackInfo(0, "OD", file == null ? 0 : file.length())), (int) length);
        setState(prepared);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (width > 0 && videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        if (autoPlay) {
            start();
            info(InfoCode.AutoPlayStart, 0);
        }
    }

    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        log.log("start at " + position);
        startedAt = SystemClock.uptimeMillis();
        setState(started);
        if (!rendered) {
            rendered = true;
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (state == started) {
            position = currentPosition();
            main.removeCallbacks(tick);
            setState(paused);
        }
    }

    public void stop() {
        cancel();
        position = 0;
        if (state != idle && state != stopped) {
            log.log("stop");
            setState(stopped);
        }
    }

    public void release() {
        cancel();
        state = idle;
    }

    public void seekTo(long ms) {
        seekTo(ms, SeekMode.Inaccurate);
    }

    public void seekTo(long ms, SeekMode mode) {
        position = Math.max(0, Math.min(ms, duration));
        startedAt = SystemClock.uptimeMillis();
        post(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
    }

    public void setSpeed(float speed) {
        position = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public void selectTrack(int index) {
        post(() -> {
            if (trackChangedListener == null) {
                return;
            }
            if (mediaInfo != null && index >= 0 && index < mediaInfo.getTrackInfos().size()) {
                trackChangedListener.onChangedSuccess(mediaInfo.getTrackInfos().get(index));
            } else {
                trackChangedListener.onChangedFail(null, new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no track " + index, null));
            }
        });
    }

    public void addExtSubtitle(String url) {
        int index = subtitles++;
        post(() -> {
            if (subtitleDisplayListener != null) {
                subtitleDisplayListener.onSubtitleExtAdded(index, url);
            }
        });
    }

    /** The stand-in reads no cues, so there is nothing to show or hide. */
    public void selectExtSubtitle(int index, boolean select) {
    }

    public long getDuration() {
        return duration;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Nothing is drawn, so the surface and the display modes are not used. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    public void setMirrorMode(MirrorMode mode) {
    }

    public void setRotateMode(RotateMode mode) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        renderingStartListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        stateChangedListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        videoSizeChangedListener = l;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        trackChangedListener = l;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        subtitleDisplayListener = l;
    }

    /** Loading progress: the stand-in loads nothing, so it never reports. */
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }

    private long currentPosition() {
        if (state != started) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    private void tick() {
        long now = currentPosition();
        if (now >= duration) {
            position = loop ? 0 : duration;
            info(InfoCode.CurrentPosition, position);
            if (!loop) {
                setState(completion);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
                return;
            }
            startedAt = SystemClock.uptimeMillis();
        } else {
            info(InfoCode.CurrentPosition, now);
            info(InfoCode.BufferedPosition, duration);
        }
        main.postDelayed(tick, Math.max(1, Math.min(TICK_MS, (long) ((duration - currentPosition()) / speed))));
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(code, value));
        }
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    /** Drops the clock and every event still posted for the current media. */
    private void cancel() {
        generation++;
        main.removeCallbacks(tick);
    }

    private void post(Runnable r) {
        int g = generation;
        main.post(() -> {
            if (g == generation) {
                r.run();
            }
        });
    }

    private static File localFile(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("file:")) {
            return new File(Uri.parse(uri).getPath());
        }
        return uri.startsWith("/") ? new File(uri) : null;
    }

    /** A media's length from the MP4 at its address (online, or a local file's). */
    private static long readMedia(String uri) {
        try (InputStream in = new URL(uri).openStream()) {
            return length(in.readNBytes(1 << 20));
        } catch (Exception e) {
            return DEFAULT_DURATION_MS;   // not reachable
        }
    }

    /** An MP4's length from its movie header (mvhd), else DEFAULT_DURATION_MS for media the stand-in can't read. */
    public static long length(byte[] media) {
        try {
            ByteBuffer b = ByteBuffer.wrap(media);
            while (b.remaining() >= 8) {
                int start = b.position(), size = b.getInt();
                String type = new String(new byte[]{b.get(), b.get(), b.get(), b.get()}, StandardCharsets.US_ASCII);
                if (type.equals("mvhd")) {
                    boolean v1 = b.get() == 1;
                    b.position(b.position() + (v1 ? 19 : 11));
                    long scale = b.getInt(), length = v1 ? b.getLong() : b.getInt() & 0xffffffffL;
                    return length * 1000 / scale;
                }
                if (size < 8) {
                    break;
                }
                if (!type.equals("moov")) {
                    b.position(start + size);   // the movie box's own boxes follow its header
                }
            }
        } catch (RuntimeException e) {
            // not media the stand-in reads
        }
        return DEFAULT_DURATION_MS;
    }
}
