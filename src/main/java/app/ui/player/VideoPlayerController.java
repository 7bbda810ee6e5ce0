/*
 * Drives a small-window Aliyun VOD player laid over the activity's content frame, with play and
 * pause, a seek bar counted in seconds and a two-step exit. Player callbacks start playback once
 * the video is prepared. On the first rendered frame they set the seek range and start a
 * background thread that posts a tick every second. The handler applies ticks only while playing
 * and not seeking. isPaused, isSeeking and backPressed are shared by the UI listeners, the player
 * callbacks and the handler, and exitFullScreen and onHostPause stop the ticker before touching
 * the player.
 */
package app.ui.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;

import app.core.format.TimeFormatter;
import app.util.ToastUtils;
import app.util.DisplayUtils;

public class VideoPlayerController {
    public Activity activity;
    public AliyunVodPlayerView player;
    public View rootView;
    public RelativeLayout maskLayer;
    public RelativeLayout containerLayout;
    public RelativeLayout controlsLayer;
    public LinearLayout controlPanel;
    public ImageView playPauseButton;
    public ImageView fullscreenButton;
    public ImageView backButton;
    public SeekBar progressBar;
    public TextView durationText;
    public TextView currentTimeText;

    public int screenWidth;
    public int screenHeight;
    public int videoHeight;      // 小窗高度

    public boolean isFullScreen = false;
    public boolean isPlaying = false;
    public boolean isPaused = false;    // 为 true 时处于播放状态
    public Thread progressThread;
    /**
     * Stays true from the start of a drag until the player reports the seek complete, so ticks
     * don't move the thumb while a seek is pending.
     */
    public boolean isSeeking = false;

    public FrameLayout contentFrame;

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is in seconds, so the label follows both drags and tick updates.
            currentTimeText.setText(TimeFormatter.format(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // With no player or a zero duration no seek is issued, so isSeeking must be cleared
            // here or ticks would stay blocked.
            if (player == null || player.getDuration() == 0) {
                isSeeking = false;
                return;
            }
            int progress = seekBar.getProgress();
            // The seek bar counts seconds and the player takes milliseconds, so 95 becomes 95000.
            // isSeeking stays true until onSeekComplete.
            player.seekTo(progress * 1000);
        }
    };

    /**
     * Built without an explicit Looper, so messages run on the thread that constructs the
     * controller. what 1 is a progress tick and what 2 ends the back-press window.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 播放中且未拖动时刷新进度
                    if (player != null && !isSeeking && isPaused) {
                        // Converts milliseconds to whole seconds, so 61500 becomes 61, and shows
                        // it as both the bar position and the text.
                        int currentPosition = (int) (player.getCurrentPosition() / 1000);
                        progressBar.setProgress(currentPosition);
                        String time = TimeFormatter.format(currentPosition);
                        currentTimeText.setText(time);
                    }
                    break;
                case 2:
                    backPressed = false;
                    break;
            }
            return false;
        }
    });

    public boolean backPressed = false;

    public VideoPlayerController(Activity activity) {
        this.activity = activity;
        this.screenWidth = DisplayUtils.getScreenWidth(activity);
        this.screenHeight = DisplayUtils.getScreenHeight(activity);
        // Uses integer math, so 1080 * 9 / 16 = 607.
        this.videoHeight = screenWidth * 9 / 16;  // 16:9 比例

        contentFrame = activity.findViewById(android.R.id.content);
        initViews();
    }

    public final void initViews() {
        // Inflated with contentFrame only to get layout params, and not attached. exitFullScreen
        // later removes it from that frame.
        rootView = LayoutInflater.from(activity).inflate(2131559209, contentFrame, false);
        maskLayer = rootView.findViewById(2131363662);
        containerLayout = rootView.findViewById(2131363611);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        // Changes the container's existing params so the video area gets the 16:9 height.
        params.height = videoHeight;

        controlsLayer = rootView.findViewById(2131363579);
        controlPanel = rootView.findViewById(2131362985);
        player = rootView.findViewById(2131364653);
        playPauseButton = rootView.findViewById(2131363478);
        progressBar = rootView.findViewById(2131363851);
        durationText = rootView.findViewById(2131361905);
        currentTimeText = rootView.findViewById(2131364177);
        fullscreenButton = rootView.findViewById(2131362540);
        backButton = rootView.findViewById(2131362755);

        // The player listeners need the player view found above, so this call comes after the
        // lookups.
        setPlayerListeners();
        setClickListeners();
    }

    public final void setClickListeners() {
        // Taps on the dim area outside the container go through the two-press exit.
        maskLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 阻止事件继续传递到 maskLayer
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, and resume or pause then sets it to the same value,
                // so true after a tap means playing.
                isPaused = !isPaused;
                if (isPaused) {
                    resume();
                } else {
                    pause();
                }
            }
        });

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showCenterToast(activity, "试听课程暂不支持全屏");
            }
        });

        controlsLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlPanel.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the panel's space, so the layout doesn't shift when it
                    // toggles.
                    controlPanel.setVisibility(View.INVISIBLE);
                } else {
                    controlPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        progressBar.setOnSeekBarChangeListener(seekBarListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });
    }

    public final void setPlayerListeners() {
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion tears down like an exit: the ticker stops, playback pauses and the
                // view is removed.
                exitFullScreen();
                ToastUtils.showCenterToast(activity, "播放结束");
            }
        });

        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The player is shown and playback started only once prepared, and resume also
                // starts the ticker.
                player.setVisibility(View.VISIBLE);

                // 开始播放
                resume();
            }
        });

        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                isSeeking = false;
            }
        });

        player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Setting up the duration and the ticker waits until the first frame is rendered.
                updateDuration(0);
            }
        });

        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (errorInfo != null) {
                    // A missing error code is shown as -1.
                    int code = errorInfo.getCode() != null ? errorInfo.getCode().getValue() : -1;
                    ToastUtils.showCenterToast(activity, "视频播放：" + code + ":" + errorInfo.getMsg() + ":" + errorInfo.getExtra());
                } else {
                    ToastUtils.showCenterToast(activity, "视频播放未知");
                }
            }
        });
    }

    public final void updateDuration(int milliseconds) {
        String currentTimeString = TimeFormatter.format(0);  // 初始为 0

        // The duration in whole seconds becomes the bar maximum, so 125000 ms gives a max of 125.
        int duration = (int) (player.getDuration() / 1000);
        String durationTimeString = TimeFormatter.format(duration);
        progressBar.setMax(duration);

        // Clears any stale drag state so ticks resume.
        isSeeking = false;
        currentTimeText.setText(currentTimeString);
        durationText.setText(durationTimeString);

        startProgressThread();
    }

    public final void startProgressThread() {
        // The thread object is built only when none exists. stopProgressThread sets it to null, so
        // the next call builds a fresh one.
        if (progressThread == null) {
            progressThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posts a tick every second while player is non-null and the thread is not
                    // interrupted; UI updates run on the handler's thread.
                    while (true) {
                        // The loop ends on a null player or on an interrupt. An interrupt that
                        // arrives outside sleep still ends it, because sleep throws when the
                        // interrupt flag is already set.
                        if (player != null) {
                            handler.sendEmptyMessage(1);
                        } else {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            });
        }
        if (!progressThread.isAlive()) {
            progressThread.start();
        }
    }

    public void onHostPause() {
        // Ticks are stopped and pending ones dropped before the release, since the handler would
        // otherwise keep reading the player.
        stopProgressThread();
        player.release();
    }

    private void stopProgressThread() {
        if (progressThread != null) {
            progressThread.interrupt();
            progressThread = null;
        }
        // Drops ticks the thread has already queued, so none runs after stopping.
        handler.removeMessages(1);
    }

    /**
     * 两秒内再次调用时退出播放，否则先给出提示
     */
    public final void onBackPressed() {
        // The first press sets the flag, and message 2 clears it after 2000 ms. A second press
        // inside that window exits.
        if (backPressed) {
            // 再次返回
            exitFullScreen();
        } else {
            ToastUtils.showCenterToast(activity, "再点一次退出视频播放");
            backPressed = true;
            handler.sendEmptyMessageDelayed(2, 2000);
        }
    }

    public void exitFullScreen() {
        // Returns early if the frame or the view was never set up.
        if (contentFrame == null || rootView == null) return;
        stopProgressThread();
        player.pausePlayback(); // 暂停视频播放
        isFullScreen = false;
        // Clears keep-screen-on so the display can sleep again once the player leaves.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        contentFrame.removeView(rootView);  // 直接从 content Frame 移除
    }

    // 恢复视频
    public final void resume() {
        // Sets the playing flag before starting, so ticks update progress right away.
        isPaused = true;
        if (player != null) {
            player.startOrReplay();   // 恢复或开始播放
        }
        startProgressThread();
        playPauseButton.setImageResource(2131689908);
    }

    // 暂停视频
    public void pause() {
        // Clearing the flag makes the handler ignore ticks while paused, but the thread keeps
        // running.
        isPaused = false;
        if (player != null) {
            player.pausePlayback();
        }
        playPauseButton.setImageResource(2131689780);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
