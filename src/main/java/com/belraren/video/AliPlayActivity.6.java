package com.belraren.video;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import app.adapter.LiveVideoAdapter;
import app.share.NoticeView;
import app.share.OrientationSensor;
import app.share.ShareDialog;
import app.share.SessionManager;
import app.share.FilePatcher;
import app.ui.binding.VideoPlayerBinding;
import app.core.format.TimeFormatter;
import app.category.TopAdPopup;
import app.api.ServiceApi;
import app.api.QuestionApi;
import app.util.PrefsUtil;
import app.util.LogUtil;
import app.util.ToastUtils;
import app.download.VideoDownloadManager;
import app.cast.CastPlayer;
import app.shell.BaseActivity;
import app.player.VideoListManager;
import app.player.CourseAccessPanel;
import app.player.PlayerSettingsPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.RecordManager;
import app.player.PlayerGestureOverlay;
import app.player.VideoTabPanel;
import app.player.listener.PlaySettingsPanel;
import app.player.view.VerticalControlPanel;
import app.player.view.PlayerSettingPanel;
import app.player.view.ShortVideoController;
import app.player.AppBarController;
import app.player.VideoActionHelper;

import java.util.ArrayList;

public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {

    public static final Companion Companion = new Companion();
    public static int playCount;
    public static int activeMode = 1;

    public VideoPlayerBinding binding;
    public LiveVideoAdapter adapter;
    public ArrayList<LiveVideoDTO> videoList;//播放列表
    public String vid = "";
    public boolean isCourseOpened, isResumeRequested;
    public ServiceApi cacheManager;
    public QuestionApi dataLoader;
    public String courseId; //每门课程唯一标识
    public String courseType = "";
    public int tpId;
    public boolean isLoaded;
    public TopAdPopup networkMonitor;
    public PlayerSettingsPanel orderHelper;
    public PlayerSettingPanel castController;
    public int durationSeconds, playPosition;
    public CoordinatorLayout.LayoutParams expandedParams, portraitParams;
    public int currentTypeIndex;
    public PlayerGestureOverlay gestureOverlay;
    public boolean isPrepared;
    public ExoPlayer exoPlayer;//播放器
    public CastPlayer downloadHelper;
    public String durationText;
    public OrientationSensor controlHelper;
    public boolean isFullscreen;
    public RecordManager progressReporter;
    public ShareDialog playerController;
    public boolean isAutoPlay;
    public int bufferedPosition;
    public String videoUrl, currentUrl;
    public LiveVideoDTO currentVideo;
    public VideoDownloadManager commentHelper;
    public int defaultHeight;
    public AlertDialog alertDialog;
    public CourseDetailGsonBean courseDetail;
    public NoticeView loadingDialog;
    public CourseAccessPanel presenter;
    public FilePatcher dialogHelper;
    public AppBarController countdownTimer;
    public PlayPagerController courseListener;
    public VideoListManager cacheHelper;
    public VerticalControlPanel chatHelper;
    public VideoTabPanel controller;
    public CourseCouponGson.DataDTO coupon;
    public SessionManager chatView;
    public ShortVideoController bottomBar;
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    public float playbackSpeed = 1.0f;
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    public PlaySettingsPanel controlView;
    public boolean canSwitchQuality;
    public int currentQuality;
    public boolean isFullscreen3;
    public boolean useExoPlayer;
    public int bufferPercent;
    public Thread progressThread;
    public int lastPosition2;
    public int fontSize;
    public RelativeLayout.LayoutParams portraitLayoutParams;
    public VdTypeGsonBean vdType;
    public boolean controlsWereVisible;
    public VideoAIHelper aiHelper;
    public RelativeLayout.LayoutParams layoutParams;
    public int lastPosition3;
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");

    public final SeekBar.OnSeekBarChangeListener seekListener;
    public final Handler uiHandler;
    public final DefaultTrackSelector trackSelector;

    public static final class Companion {
        public Companion() {
        }

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getCurrentActivity();
        }
    }

    public final void showMessage(String message) {
        videoUrl = message;
        // A non-empty message shows both note views; an empty or null one hides them. The notice
        // bar stays INVISIBLE so its space is kept, while noteRoot is removed with GONE.
        if (!TextUtils.isEmpty(message)) {
            binding.noticeBar.setVisibility(View.VISIBLE);
            binding.controlLayout.noteRoot.setVisibility(View.VISIBLE);
            return;
        }
        binding.noticeBar.setVisibility(View.INVISIBLE);
        binding.controlLayout.noteRoot.setVisibility(View.GONE);
    }

    public final void updateCouponVisibility(boolean visible) {
        if (visible) {
            binding.purchaseBar.setVisibility(View.VISIBLE);
            // The badge is shown only for a coupon with a positive amount. Hiding the purchase bar
            // always hides the badge too.
            if (coupon != null
                    && coupon.getAmount() > 0) {
                binding.couponBadge.setVisibility(View.VISIBLE);
            }
        } else {
            binding.purchaseBar.setVisibility(View.GONE);
            binding.couponBadge.setVisibility(View.GONE);
        }
    }

    public final void hideSystemUi() {
        // Immersive sticky with the layout-stable flags hides the status and navigation bars
        // without the layout jumping when they come back on a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The first call only sets isAutoPlay and applies the default quality; each later call raises
     * currentQuality by one and stops changing it once it reaches 3.
     */
    public final void switchPlayerType() {
        if (!isAutoPlay) {
            isAutoPlay = true;
            if (castController != null && castController.getDefaultQuality() != null) {
                applyQuality(castController.getDefaultQuality());
            }
            return;
        }
        int i2 = currentQuality;
        if (i2 >= 3) {
            return;
        }
        LogUtil.logInfo("不是方式二换成方式二，已经是方式二不管");
        currentQuality++;
        if (TextUtils.isEmpty("videotype")) {
            PrefsUtil.putPrefString("videotype", "ijk");
            LiveVideoDTO liveVideoDTO = currentVideo;
            if (liveVideoDTO != null) {
                playLiveVideo(liveVideoDTO);
            }
        }
    }

    public final void initPlayerCallbacks() {
        final PlayerSettingPanel.PlayerSettingListener settingListener = new PlayerSettingPanel.PlayerSettingListener() {
            @Override
            public void onShare() {
                ShareDialog shareDialog = getCourseHelper(AliPlayActivity.this);
                if (shareDialog != null) {
                    shareDialog.showBottomMenu();
                }
            }

            @Override
            public void onSpeedSelected(SelectBean speed) {
                selectSpeed(speed);
            }

            @Override
            public void onQualitySelected(SelectBean quality) {
                selectQualityStatic(AliPlayActivity.this, quality);
            }

            @Override
            public void onAction(int action) {
                switch (action) {
                    case 102: {
                        PlaySettingsPanel panel = getSettingsPanel(AliPlayActivity.this);
                        if (panel != null) {
                            panel.applySelection(isSubtitleEnabled(AliPlayActivity.this),
                                    getSelectedSpeed(AliPlayActivity.this),
                                    getSelectedQuality(AliPlayActivity.this));
                        }
                        return;
                    }
                    case 103: {
                        PlaySettingsPanel panel = getSettingsPanel(AliPlayActivity.this);
                        if (panel != null) {
                            panel.hidePanel();
                        }
                        CastPlayer castPlayer = getDownloadManager(AliPlayActivity.this);
                        if (castPlayer != null) {
                            castPlayer.openDlanActivity("");
                        }
                        return;
                    }
                    case 104:
                        // Download goes ahead only when isLocked() returns true; otherwise the
                        // purchase prompt is shown and nothing is downloaded.
                        if (!getPlayState(AliPlayActivity.this).isLocked()) {
                            ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                            return;
                        }
                        if (getLiveVideo2(AliPlayActivity.this) != null && getCommentHelper(AliPlayActivity.this) != null) {
                            VideoActionHelper.INSTANCE.download(AliPlayActivity.this, getCurrentIndex(AliPlayActivity.this), getCommentHelper(AliPlayActivity.this), getLiveVideo2(AliPlayActivity.this));
                        }
                        return;
                    case 107:
                    case 108: {
                        // 108 passes true and 107 passes false; both close the settings panel
                        // afterwards.
                        setBufferingState(AliPlayActivity.this, action != 107);
                        PlaySettingsPanel panel = getSettingsPanel(AliPlayActivity.this);
                        if (panel != null) {
                            panel.hidePanel();
                        }
                        return;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onControlsVisibilityChanged(boolean show) {
                setControlsVisibleState(AliPlayActivity.this, show);
            }
        };

        controlView = new PlaySettingsPanel(this, settingListener);

        controller = new VideoTabPanel(AliPlayActivity.this);

        controlHelper = new OrientationSensor(this);
        controlHelper.setListener(orientation -> onOrientationChanged(AliPlayActivity.this, orientation));

        setSubtitleVisible(PrefsUtil.getPrefBoolean("subTitle"));
        // 设置状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(2131099694));
        // 128 is FLAG_KEEP_SCREEN_ON, which keeps the screen awake while this activity is in
        // front.
        getWindow().setFlags(128, 128);

        cacheManager = ServiceApi.getInstance();
        dataLoader = QuestionApi.getInstance();
        networkMonitor = new TopAdPopup(this);
        downloadHelper = new CastPlayer(this);
        downloadHelper.setListener(actionType -> onControlAction(AliPlayActivity.this, actionType));
        initPlayer2();
        initToolbar();
        initDownloader();
        initMenu();
        initNetwork();
        initPlaybackState();
        initDownload();

        // The presenter is built from courseId, so courseId has to be set before this method runs.
        presenter = new CourseAccessPanel(courseId, AliPlayActivity.this, () -> refreshUiState(AliPlayActivity.this));
        dialogHelper = new FilePatcher();

        // appbar
        countdownTimer = new AppBarController(
                binding.appBar,
                new AppBarController.AppBarToggle() {
                    @Override
                    public void close() {
                        // While the app bar is closed, gestures on the player are locked; opening
                        // it unlocks them.
                        getCountdownHelper(AliPlayActivity.this).setGestureLocked(true);
                    }

                    @Override
                    public void open() {
                        getCountdownHelper(AliPlayActivity.this).setGestureLocked(false);
                    }
                }
        );

        cacheHelper = new VideoListManager(courseId, vdType);
        initCourseData();
        // The pager controller takes presenter and cacheHelper, so both must be created first; the
        // fragment seek listeners below depend on it in turn.
        courseListener = new PlayPagerController(AliPlayActivity.this, courseId, presenter, cacheHelper);
        if (chatHelper != null) {
            ArrayList<Fragment> fragments = courseListener.getCopyList(chatHelper.getViewPager());
            chatHelper.setFragments(fragments);
        }

        courseListener.getSummaryFragSecondary().setTabPanel(controller);
        courseListener.getSummaryFragSecondary().setSeekListener(loadingDialog, (i) -> onSeekFinished(AliPlayActivity.this, i));
        courseListener.getSummaryFrag().setSeekListener(loadingDialog, (i) -> onSeekStarted(AliPlayActivity.this, i));
        courseListener.getCourseWareFragSecondary().setTabPanel(controller);
        courseListener.getCourseWareFragSecondary().setSeekListener(loadingDialog, i -> onSeekProgress(AliPlayActivity.this, i));
        courseListener.getCourseWareFrag().setSeekListener(loadingDialog, i -> onSeekChanged(AliPlayActivity.this, i));

        PlayerSettingsPanel.PlayerSettingsListener listener = new PlayerSettingsPanel.PlayerSettingsListener() {
            @Override
            public void onSpeedChanged(SelectBean bean) {
                binding.controlLayout.closeButton.callOnClick();
                selectSpeed(bean);
            }

            @Override
            public boolean canSwitchQuality(SelectBean bean) {
                // The settings panel is closed before the quality change, and the caller gets the
                // result of the selection.
                binding.controlLayout.closeButton.callOnClick();
                return selectQualityStatic(AliPlayActivity.this, bean);
            }
        };

        orderHelper = new PlayerSettingsPanel(this, listener, playerController);
        courseListener.setAiHelper(aiHelper);

        // Play info is requested before the first item of the current type is played.
        requestPlayInfo();
        playTpItem(currentTypeIndex);
    }

    public final void setLoadingVisible(boolean flag) {
        binding.loadingLayout.setVisibility(View.INVISIBLE);
        resetPlayback();
        // With continuous play on, the continue button is clicked directly and the end-of-video
        // dialog is never built or shown.
        if (PrefsUtil.getPrefBoolean("isContinuePlay")) {
            isResumeRequested = true;
            binding.controlLayout.continueButton.callOnClick();
            return;
        }
        if (alertDialog == null) {
            // The dialog is built once and reused, so the flag captured by the retry handler is
            // the one from the first call. It is not cancellable, so the user has to pick one of
            // the two buttons.
            alertDialog = new AlertDialog.Builder(this).setTitle("提醒").setMessage("该视频已播完").setPositiveButton("播放下个视频", (dialog, which) -> onPlayDialogClick(AliPlayActivity.this, dialog, which)).setNegativeButton("重新看一遍", (dialog, which) -> onRetryDialogClick(AliPlayActivity.this, flag, dialog, which)).create();
            if (alertDialog != null) {
                alertDialog.setCancelable(false);
            }
        }
        // The dialog only appears once the player is prepared, and never twice on top of itself.
        if (isPrepared && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public final void reportProgress(int progress, int duration) {
        // Saves only when progress equals exactly duration minus 600, and only past 20; e.g.
        // duration 3600 saves at progress 3000 and nowhere else, so a value that steps over that
        // point saves nothing.
        if (duration != 0 && progress == duration - 600) {
            if (currentVideo != null && progress > 20) {
                RecordManager recordManager = progressReporter;
                if (recordManager != null) {
                    recordManager.saveRecord(tpId, currentVideo.getFidIndex(), courseId, vid, progress, playPosition);
                }
            }
        }
    }

    public final void updateProgress(int position) {
        if (courseListener != null) {
            courseListener.updateListLive(currentVideo);
        }
        refreshTimer();
        if (useExoPlayer) {
            if (exoPlayer != null) {
                exoPlayer.setPlaybackSpeed(playbackSpeed);
            }
            durationSeconds = (int) (exoPlayer.getDuration() / 1000);
        } else {
            // Position is in seconds here: it is multiplied by 1000 for seekTo, and both durations
            // are divided by 1000 so the seek bars and labels share one unit; e.g. 90 seeks to
            // 90000.
            binding.videoView.seekTo(position * 1000);
            binding.videoView.setSpeed(playbackSpeed);
            durationSeconds = (int) (binding.videoView.getDuration() / 1000);
        }
        binding.placeholderView.setVisibility(View.INVISIBLE);
        binding.loadingLayout.setVisibility(View.INVISIBLE);
        uiHandler.removeMessages(8);
        String currentTime = TimeFormatter.format(position);
        durationText = TimeFormatter.format(durationSeconds);
        binding.seekBar.setProgress(position);
        // Both seek bars and the progress bar use seconds, so their max is the duration in
        // seconds.
        binding.seekBar.setMax(durationSeconds);
        SeekBar bottomSeekBar = bottomBar == null ? null : bottomBar.getSeekBar();
        if (bottomSeekBar != null) {
            bottomSeekBar.setProgress(position);
        }
        isResumeRequested = false;
        binding.controlLayout.progressBar.setProgress(position);
        binding.controlLayout.progressBar.setMax(durationSeconds);
        binding.currentTimeText.setText(currentTime);
        binding.totalTimeText.setText(durationText);
        binding.bottomControls.durationLabel.setText(durationText);
        binding.controlLayout.timeLabel.setText(currentTime + "/" + durationText);
        // isFullscreen3 is a one-shot flag: the first update after it is set resets playback and
        // clears it, and later updates refresh the timer instead.
        if (isFullscreen3) {
            isFullscreen3 = false;
            resetPlayback();
        } else {
            refreshTimer();
        }
        startProgressThread();
        if (!canSwitchQuality && dialogHelper != null) {
            dialogHelper.fillHeader(currentUrl);
        }
    }

    public final void startProgressThread() {
        // The thread is built only once per activity, and the isAlive check keeps a running loop
        // from being started a second time.
        if (progressThread == null) {
            progressThread = new Thread(() -> runProgressLoop(AliPlayActivity.this));
        }
        if (!progressThread.isAlive()) {
            progressThread.start();
        }
        if (chatView != null) {
            chatView.startHeartbeat();
        }
    }

    @Override
    public void showLive(LiveVideoDTO liveVideo) {
        // The badge is hidden first, so every path below starts from hidden.
        binding.liveBadge.setVisibility(View.INVISIBLE);
        if (TextUtils.equals(vid, liveVideo.getId() + "")) {
            // The live badge needs all three: a video for today, videoType 1 and live state
            // "publish". Any other video with the current vid triggers a reload click instead.
            if (liveVideo.isToday() && liveVideo.getVideoType() == 1) {
                if ("publish".equals(liveVideo.getLiveState())) {
                    binding.liveBadge.setVisibility(View.VISIBLE);
                }
            } else {
                binding.reloadButton.callOnClick();
            }
        } else {
            // A video with a different id is handled as a new selection.
            onVideoClick(liveVideo);
        }
    }

}
