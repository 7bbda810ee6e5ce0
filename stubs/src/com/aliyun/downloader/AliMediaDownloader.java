/*
 * Stand-in for the Aliyun player SDK's media downloader, which no registry serves. A VidAuth names a
 * video of the vendor's VOD service only by id and token, and no such service is reachable, so it
 * fetches the media that the stand-in server answers for the video id (AliPlayer.MEDIA_OF_VID).
 * prepare() fetches it on a thread of its own and reports it (one track, "OD", and its length) on the
 * main Looper; start() writes it to "<saveDir>/<vid>_<track>.mp4" and reports progress 0, 25, 50, 75,
 * 100 every STEP_MS, then completion; stop() or release() halts it. Media that can't be fetched or a
 * file that can't be written is reported through the error listener.
 */
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

public class AliMediaDownloader {
    static final long STEP_MS = 200;

    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    public interface OnCompletionListener { void onCompletion(); }

    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private String saveDir, vid, filePath;
    private byte[] media;
    private int item;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnProgressListener progressListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    public void prepare(VidAuth auth) {
        vid = auth.getVid();
        new Thread(() -> {
            try (InputStream in = new URL(AliPlayer.MEDIA_OF_VID + vid).openStream()) {
                media = in.readAllBytes();
            } catch (IOException e) {
                main.postAtTime(() -> error(e, AliPlayer.MEDIA_OF_VID + vid), token, SystemClock.uptimeMillis());
                return;
            }
            MediaInfo info = new MediaInfo(vid, Collections.singletonList(new TrackInfo(0, "OD", media.length)), (int) AliPlayer.length(media));
            main.postAtTime(() -> {
                if (preparedListener != null) {
                    preparedListener.onPrepared(info);
                }
            }, token, SystemClock.uptimeMillis());
        }, "downloader-prepare").start();
    }

    public void selectItem(int index) {
        item = index;
    }

    public void start() {
        stop();
        File file = new File(saveDir, vid + "_" + item + ".mp4");
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(media);
            }
        } catch (IOException e) {
            error(e, file.getPath());
            return;
        }
        filePath = file.getPath();
        long at = SystemClock.uptimeMillis();
        for (int percent = 0; percent <= 100; percent += 25) {
            int p = percent;
            main.postAtTime(() -> {
                if (progressListener != null) {
                    progressListener.onDownloadingProgress(p);
                }
                if (p == 100 && completionListener != null) {
                    completionListener.onCompletion();
                }
            }, token, at + STEP_MS * (p / 25 + 1));
        }
    }

    public void stop() {
        main.removeCallbacksAndMessages(token);
    }

    public void release() {
        stop();
    }

    public String getFilePath() {
        return filePath;
    }

    public void deleteFile() {
        if (filePath != null) {
            new File(filePath).delete();
        }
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

    public void setOnProgressListener(OnProgressListener l) {
        progressListener = l;
    }

    private void error(IOException e, String where) {
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, e.getMessage(), where));
        }
    }
}
