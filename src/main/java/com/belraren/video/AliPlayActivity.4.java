package com.belraren.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.live.main.LiveActivity;
import app.share.NoticeView;
import app.share.LoginHelper;
import app.share.DialogUtils;
import app.share.FilePatcher;
import app.floating.LiveDialogs;
import app.ui.binding.VideoPlayerBinding;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.LogUtil;
import app.util.CacheManager;
import app.api.ApiClient3;
import app.cast.CastPlayer;
import app.player.VideoListManager;
import app.player.CourseAccessPanel;
import app.player.PlayerSettingsPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.RecordManager;
import app.player.VideoTabPanel;
import app.player.AppBarController;
import app.player.view.ShortVideoController;
import app.shell.BaseActivity;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 播放视频
 */
@Metadata
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public static AliPlayActivity instance;
    public static int playCount;
    public static final Companion Companion = new Companion(null);
    public static int activeMode = 1;
    public LiveVideoDTO currentVideo;
    public String videoTitle;
    public CourseAccessPanel presenter;
    public boolean isLoaded;
    public CourseDetailGsonBean courseDetail;
    public FilePatcher dialogHelper;
    public int currentQuality;
    public VideoListManager cacheHelper;
    public int lastPosition;
    public boolean isFullscreen;
    public AlertDialog alertDialog;
    public String durationText;
    public NoticeView loadingDialog;
    public VideoTabPanel controller;
    public ExoPlayer exoPlayer;
    public Format videoFormat;
    public DefaultHttpDataSource.Factory dataSourceFactory;
    public Thread progressThread;
    public int retryCount;
    public int playPosition;
    public boolean isPrepared;
    public String currentUrl;
    public boolean useExoPlayer;
    public int fontSize;
    public VideoPlayerBinding binding;
    public boolean isAutoPlay;
    public LiveDialogs chapterAdapter;
    public ShortVideoController bottomBar;
    public boolean exitPending;
    public RecordManager progressReporter;
    public AppBarController countdownTimer;
    public PlayPagerController courseListener;
    public PlayerSettingsPanel orderHelper;
    public String courseId;
    public int tpId;
    public int currentTypeIndex;
    public CastPlayer downloadHelper;
    public int lastPosition3;
    public boolean isLoaded2;
    /**
     * This is read from preferences once, when the activity is constructed.
     */
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    public String courseType = "";
    public String vid = "";
    public float playbackSpeed = 1.0F;
    public String currentTitle = "";
    public final Handler handler;
    public RelativeLayout.LayoutParams layoutParams;
    public boolean canSwitchQuality;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getCurrentInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void initExtra() {
        // Most views route to onClick(View) on this activity. The ones near the end get their own
        // handlers instead.
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        AliPlayActivity aliPlayActivity = this;
        videoPlayerBinding.backButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding2 = this.binding;
        if (videoPlayerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding2 = null;
        }
        videoPlayerBinding2.noteInclude.backIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding3 = this.binding;
        if (videoPlayerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding3 = null;
        }
        videoPlayerBinding3.controlsInclude.getRoot().setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding4 = this.binding;
        if (videoPlayerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding4 = null;
        }
        videoPlayerBinding4.listToggleButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding5 = this.binding;
        if (videoPlayerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding5 = null;
        }
        videoPlayerBinding5.fullscreenButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding6 = this.binding;
        if (videoPlayerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding6 = null;
        }
        videoPlayerBinding6.lockButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding7 = this.binding;
        if (videoPlayerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding7 = null;
        }
        videoPlayerBinding7.forwardButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding8 = this.binding;
        if (videoPlayerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding8 = null;
        }
        videoPlayerBinding8.playerContainer.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding9 = this.binding;
        if (videoPlayerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding9 = null;
        }
        videoPlayerBinding9.titleBarText.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding10 = this.binding;
        if (videoPlayerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding10 = null;
        }
        videoPlayerBinding10.episodeGrid.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding11 = this.binding;
        if (videoPlayerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding11 = null;
        }
        videoPlayerBinding11.statusText.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding12 = this.binding;
        if (videoPlayerBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding12 = null;
        }
        videoPlayerBinding12.noteInclude.closeButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding13 = this.binding;
        if (videoPlayerBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding13 = null;
        }
        videoPlayerBinding13.noteInclude.feedbackButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding14 = this.binding;
        if (videoPlayerBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding14 = null;
        }
        videoPlayerBinding14.noteInclude.cacheButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding15 = this.binding;
        if (videoPlayerBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding15 = null;
        }
        videoPlayerBinding15.noteInclude.shareButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding16 = this.binding;
        if (videoPlayerBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding16 = null;
        }
        videoPlayerBinding16.noteInclude.orientationButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding17 = this.binding;
        if (videoPlayerBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding17 = null;
        }
        videoPlayerBinding17.noteInclude.lockIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding18 = this.binding;
        if (videoPlayerBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding18 = null;
        }
        videoPlayerBinding18.noteInclude.prevIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding19 = this.binding;
        if (videoPlayerBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding19 = null;
        }
        videoPlayerBinding19.noteInclude.nextIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding20 = this.binding;
        if (videoPlayerBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding20 = null;
        }
        videoPlayerBinding20.noteInclude.speedIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding21 = this.binding;
        if (videoPlayerBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding21 = null;
        }
        videoPlayerBinding21.noteInclude.collectIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding22 = this.binding;
        if (videoPlayerBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding22 = null;
        }
        videoPlayerBinding22.noteInclude.moreIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding23 = this.binding;
        if (videoPlayerBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding23 = null;
        }
        videoPlayerBinding23.tipLayout.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding24 = this.binding;
        if (videoPlayerBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding24 = null;
        }
        videoPlayerBinding24.noteLayout.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding25 = this.binding;
        if (videoPlayerBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding25 = null;
        }
        videoPlayerBinding25.replayButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding26 = this.binding;
        if (videoPlayerBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding26 = null;
        }
        videoPlayerBinding26.noteInclude.favoriteButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding27 = this.binding;
        if (videoPlayerBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding27 = null;
        }
        videoPlayerBinding27.bottomControls.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding28 = this.binding;
        if (videoPlayerBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding28 = null;
        }
        videoPlayerBinding28.controlsLayout.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding29 = this.binding;
        if (videoPlayerBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding29 = null;
        }
        videoPlayerBinding29.backwardButton.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding30 = this.binding;
        if (videoPlayerBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding30 = null;
        }
        videoPlayerBinding30.noteInclude.downloadIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding31 = this.binding;
        if (videoPlayerBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding31 = null;
        }
        videoPlayerBinding31.noteInclude.aiIcon.setOnClickListener(aliPlayActivity);
        VideoPlayerBinding videoPlayerBinding32 = this.binding;
        if (videoPlayerBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding32 = null;
        }
        // Views given their own listener from here on do not reach onClick(View), so cases for
        // them there are not triggered by these views.
        videoPlayerBinding32.rightPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onAiAnswerClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding33 = this.binding;
        if (videoPlayerBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding33 = null;
        }
        videoPlayerBinding33.noteInclude.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onSettingsClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding34 = this.binding;
        if (videoPlayerBinding34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding34 = null;
        }
        videoPlayerBinding34.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onPortraitClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding35 = this.binding;
        if (videoPlayerBinding35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding35 = null;
        }
        videoPlayerBinding35.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onControllerClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding36 = this.binding;
        if (videoPlayerBinding36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding36 = null;
        }
        videoPlayerBinding36.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AliPlayActivity.onLandscapeClick(aliPlayActivity, it);
            }
        });
        VideoPlayerBinding videoPlayerBinding37 = this.binding;
        if (videoPlayerBinding37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding37 = null;
        }
        videoPlayerBinding37.noteInclude.closeOverlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onCloseOverlayClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding38 = this.binding;
        if (videoPlayerBinding38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding38 = null;
        }
        videoPlayerBinding38.noteInclude.closeAndSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onCloseAndSettingsClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding39 = this.binding;
        if (videoPlayerBinding39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding39 = null;
        }
        videoPlayerBinding39.noteInclude.customerServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onCustomerServiceClick(aliPlayActivity, view);
            }
        });
        VideoPlayerBinding videoPlayerBinding40 = this.binding;
        if (videoPlayerBinding40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding40 = null;
        }
        videoPlayerBinding40.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AliPlayActivity.onRefreshPlayClick(aliPlayActivity, view);
            }
        });
        // super.initExtra() runs only after every listener above is attached.
        super.initExtra();
    }

    public final void playLiveVideo(LiveVideoDTO bean) {
        LiveVideoDTO liveVideoDTO = bean;
        LogUtil.logInfo(Intrinsics.stringPlus("在线播放对象", BaseApplication.gson.toJson(liveVideoDTO)));
        int position = 0;
        // Any stored videotype other than exactly "ijk", including none, takes the else branch and
        // plays through aliyunPlayer.
        if (Intrinsics.areEqual(PrefsUtil.getPrefString("videotype"), "ijk")) {
            this.setCasting(true);
            VideoPlayerBinding videoPlayerBinding = this.binding;
            if (videoPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding = null;
            }
            // Both players are halted before the views swap, so the hidden aliyunPlayer and any
            // earlier ExoPlayer session are not left running.
            videoPlayerBinding.aliyunPlayer.stopPlay();
            Player player = this.exoPlayer;
            if (player != null) {
                player.pause();
            }
            VideoPlayerBinding videoPlayerBinding2 = this.binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding2 = null;
            }
            videoPlayerBinding2.aliyunPlayer.setVisibility(View.GONE);
            VideoPlayerBinding videoPlayerBinding3 = this.binding;
            if (videoPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding3 = null;
            }
            videoPlayerBinding3.videoSurface.setVisibility(View.VISIBLE);
        } else {
            VideoPlayerBinding videoPlayerBinding = this.binding;
            if (videoPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding = null;
            }
            videoPlayerBinding.videoSurface.setVisibility(View.GONE);
            VideoPlayerBinding videoPlayerBinding2 = this.binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding2 = null;
            }
            videoPlayerBinding2.aliyunPlayer.setVisibility(View.VISIBLE);
            this.setCasting(false);
        }
        // This is set on both paths and before the saved time is parsed, so quality switching is
        // enabled even when parsing fails.
        this.canSwitchQuality = true;
        block5:
        {
            try {
                // An empty or null time means no saved position and plays from 0.
                if (!TextUtils.isEmpty(liveVideoDTO.getTime())) {
                    String time = liveVideoDTO.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "bean.time");
                    position = Integer.parseInt(time);
                } else {
                    position = 0;
                }
                LogUtil.logInfo("上次观看时间aa:" + position + "-" + liveVideoDTO.getVodTime());
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                // A non-numeric time leaves position at 0 and skips both the log line and the
                // near-end check, so playback starts from the beginning.
                break block5;
            }
            // Start over when the saved position is within the last 5 seconds
            if (liveVideoDTO.getSpeed() == 2 && position > liveVideoDTO.getVodTime() - 5) {
                // Only speed 2 triggers the restart. With vodTime 600, a saved 596 restarts at 0,
                // while 595 resumes where it was.
                position = 0;
            }
        }
        this.playVideo(liveVideoDTO, position);
    }

    public final void onVideoSelected(LiveVideoDTO bean) {
        LiveVideoDTO currentVideo = this.currentVideo;
        VideoPlayerBinding queryBinding = null;
        saveProgress:
        {
            // Progress is saved only when switching away from a different video. A first selection
            // (no currentVideo) or re-selecting the same id goes straight to the title and detail
            // update below.
            if (currentVideo != null) {
                Intrinsics.checkNotNull(currentVideo);
                if (!Intrinsics.areEqual(currentVideo.getId(), bean.getId())) {
                    AppBarController countdownTimer = this.countdownTimer;
                    // countdownTimer must already exist here, or checkNotNull fails. On the
                    // local-player path below, progressReporter and cacheHelper may be null and
                    // are then skipped.
                    Intrinsics.checkNotNull(countdownTimer);
                    countdownTimer.reset();
                    CastPlayer castPlayer = this.downloadHelper;
                    if (castPlayer != null) {
                        Intrinsics.checkNotNull(castPlayer);
                        // The cast path is used only while casting with a nonzero duration. Its
                        // position and duration go to saveRecord and updateProgress as returned,
                        // without the /1000 applied to the local players. Progress here is keyed
                        // by the outgoing video's id, not by vid.
                        if (castPlayer.isCasting() && castPlayer.getDuration() != 0) {
                            int position = castPlayer.getCurrentPosition();
                            RecordManager recordManager = this.progressReporter;
                            Intrinsics.checkNotNull(recordManager);
                            LiveVideoDTO video = this.currentVideo;
                            Intrinsics.checkNotNull(video);
                            recordManager.saveRecord(this.tpId, video.getFidIndex(), this.courseId, this.vid, position, this.currentQuality);
                            VideoListManager listManager = this.cacheHelper;
                            Intrinsics.checkNotNull(listManager);
                            int duration = castPlayer.getDuration();
                            LiveVideoDTO video2 = this.currentVideo;
                            Intrinsics.checkNotNull(video2);
                            listManager.updateProgress(position, duration, video2.getId());
                            break saveProgress;
                        }
                    }
                    // Both local players report milliseconds. Dividing by 1000 stores whole
                    // seconds, so 125900 ms becomes 125.
                    long seconds;
                    if (this.useExoPlayer) {
                        Player player = this.exoPlayer;
                        Intrinsics.checkNotNull(player);
                        seconds = player.getCurrentPosition() / 1000;
                    } else {
                        VideoPlayerBinding videoPlayerBinding = this.binding;
                        if (videoPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding = null;
                        }
                        seconds = videoPlayerBinding.aliyunPlayer.getCurrentPosition() / 1000;
                    }
                    int position = (int) seconds;
                    // Nothing is saved while durationText is still null, so a video left before
                    // that is set keeps its previous record.
                    if (this.durationText != null) {
                        RecordManager recordManager = this.progressReporter;
                        if (recordManager != null) {
                            LiveVideoDTO video = this.currentVideo;
                            Intrinsics.checkNotNull(video);
                            recordManager.saveRecord(this.tpId, video.getFidIndex(), this.courseId, this.vid, position, this.currentQuality);
                        }
                        if (this.useExoPlayer) {
                            VideoListManager listManager = this.cacheHelper;
                            if (listManager != null) {
                                Player player = this.exoPlayer;
                                Intrinsics.checkNotNull(player);
                                listManager.updateProgress(position, (int) (player.getDuration() / 1000), this.vid);
                            }
                        } else {
                            VideoListManager listManager = this.cacheHelper;
                            if (listManager != null) {
                                VideoPlayerBinding videoPlayerBinding = this.binding;
                                if (videoPlayerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    videoPlayerBinding = null;
                                }
                                listManager.updateProgress(position, (int) (videoPlayerBinding.aliyunPlayer.getDuration() / 1000), this.vid);
                            }
                        }
                    }
                }
            }
        }
        // This runs on every call, including the same video or the first one. It reads positions
        // only after any progress for the outgoing video was written above.
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            queryBinding = videoPlayerBinding;
        }
        queryBinding.noteInclude.titleText.setText(bean.getTitle());
        this.refreshDetail(bean);
    }

    @Override
    public void loadParams() {
        // This must run before initExtra and every other method here. binding is assigned here,
        // and any earlier access to it fails.
        VideoPlayerBinding inflated = VideoPlayerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        this.setContentView(videoPlayerBinding.getRoot());
        this.loadingDialog = new NoticeView(this);
        this.setupSubtitleListener();
        // The static instance is later used as the Context for launching LiveActivity, so it
        // refers to the most recently created player screen.
        instance = this;
        // playVideo2 reads BaseApplication.cacheHelper for the download state, so it is created
        // here if it does not exist yet.
        if (BaseApplication.cacheHelper == null) {
            BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
        }
        // An empty firstCourse shows the controlsInclude overlay once and stores a non-empty
        // marker. Every later launch hides it with INVISIBLE, which keeps its layout space.
        if (Intrinsics.areEqual(PrefsUtil.getPrefString("firstCourse"), "")) {
            VideoPlayerBinding videoPlayerBinding2 = this.binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding2 = null;
            }
            videoPlayerBinding2.controlsInclude.getRoot().setVisibility(View.VISIBLE);
            PrefsUtil.putPrefString("firstCourse", "as");
        } else {
            VideoPlayerBinding videoPlayerBinding2 = this.binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding2 = null;
            }
            videoPlayerBinding2.controlsInclude.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    public final void onVideoClick(LiveVideoDTO bean) {
        // A null bean only shows the error dialog, and no other state changes.
        if (bean != null) {
            // This is recorded before the access check, so it changes even when the click is
            // refused.
            this.lastPosition3 = this.tpId;
            ShortVideoController shortVideoController = this.bottomBar;
            if (shortVideoController != null) {
                shortVideoController.scrollToVideo(bean);
            }
            CourseAccessPanel courseAccessPanel = this.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            // Without isLocked() or isFree(), the click does nothing beyond the scroll above.
            // presenter must already be set, or checkNotNull fails.
            if (courseAccessPanel.isLocked() || bean.isFree()) {
                // videoType 1 is handled as a live session by its liveState. Every other type
                // plays on demand through playVideo2.
                if (bean.getVideoType() == 1) {
                    if (Intrinsics.areEqual(bean.getLiveState(), "publish_done")) {
                        ToastUtils.showAppToast("回放生成中，敬请期待");
                    } else if (LoginHelper.isLoggedIn()) {
                        if (Intrinsics.areEqual(bean.getLiveState(), "publish_replay")) {
                            this.playVideo2(bean);
                        } else if (bean.isToday()) {
                            if (Intrinsics.areEqual(bean.getLiveState(), "publish")) {
                                this.refreshDetail(bean);
                                VideoPlayerBinding videoPlayerBinding = this.binding;
                                if (videoPlayerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    videoPlayerBinding = null;
                                }
                                videoPlayerBinding.playerContainer.setVisibility(View.VISIBLE);
                                AppBarController appBarController = this.countdownTimer;
                                Intrinsics.checkNotNull(appBarController);
                                appBarController.reset();
                                PlayPagerController playPagerController = this.courseListener;
                                if (playPagerController != null) {
                                    playPagerController.updateListLive(bean);
                                }
                            }
                            // isUnPlay is a one-shot flag. The click that finds it set only clears
                            // it, stays on this screen and skips the rateText update below.
                            if (bean.isUnPlay()) {
                                bean.setUnPlay(false);
                                return;
                            }
                            Intent intent = new Intent(instance, LiveActivity.class);
                            String id = bean.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "bean.id");
                            // The id string must be numeric. parseInt throws NumberFormatException
                            // otherwise, and it is not caught here.
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("ldemo", true);
                            // typeId is added only when the course detail and its data are
                            // present. Otherwise LiveActivity starts without it.
                            if (this.courseDetail != null) {
                                CourseDetailGsonBean courseDetailGsonBean = this.courseDetail;
                                Intrinsics.checkNotNull(courseDetailGsonBean);
                                if (courseDetailGsonBean.getData() != null) {
                                    CourseDetailGsonBean courseDetailGsonBean2 = this.courseDetail;
                                    Intrinsics.checkNotNull(courseDetailGsonBean2);
                                    intent.putExtra("typeId", courseDetailGsonBean2.getData().getTypeId());
                                }
                            }
                            Activity activity = instance;
                            Intrinsics.checkNotNull(activity);
                            activity.startActivity(intent);
                        } else {
                            ToastUtils.showAppToast("直播未开始");
                        }
                    }
                    CourseAccessPanel courseAccessPanel2 = this.presenter;
                    Intrinsics.checkNotNull(courseAccessPanel2);
                    if (!courseAccessPanel2.isLocked() && !bean.isFree()) {
                        VideoPlayerBinding videoPlayerBinding = this.binding;
                        if (videoPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding = null;
                        }
                        videoPlayerBinding.rateText.setText("支付后可观看");
                    } else {
                        VideoPlayerBinding videoPlayerBinding = this.binding;
                        if (videoPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding = null;
                        }
                        videoPlayerBinding.rateText.setText("进入直播间");
                    }
                } else {
                    this.playVideo2(bean);
                }
            }
        } else {
            DialogUtils.showScreenshotDialog(this, "好像有点小问题，请选择其他视频播放试试");
        }
    }

    public final void playVideo2(LiveVideoDTO bean) {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // lastPosition takes currentTypeIndex only while shareButton is hidden. Otherwise the
        // earlier value is kept.
        if (videoPlayerBinding.shareButton.getVisibility() != View.VISIBLE) {
            this.lastPosition = this.currentTypeIndex;
        }
        this.fontSize = 0;
        if (LoginHelper.isLoggedIn()) {
            CourseAccessPanel courseAccessPanel = this.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            if (courseAccessPanel.isLocked()) {
                VideoPlayerBinding videoPlayerBinding2 = this.binding;
                if (videoPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    videoPlayerBinding2 = null;
                }
                // The loading bar is shown only for a signed-in user whose panel reports
                // isLocked().
                videoPlayerBinding2.loadingBar.setVisibility(View.VISIBLE);
            }
        }
        // Each call posts another message 8 ten seconds out. Nothing here removes earlier ones, so
        // quick repeated calls queue several.
        this.handler.sendEmptyMessageDelayed(8, 10000L);
        // Download state 4 plays the local copy. Any other state goes online through
        // playLiveVideo.
        if (BaseApplication.cacheHelper.getDownloadState(bean.getId(), bean.getSort(), null) == 4) {
            this.playDownloadedVideo(bean);
        } else {
            this.playLiveVideo(bean);
        }
    }

    public final void requestPlayInfo() {
        // isLoaded records the sign-in state at request time and is sent with the stored sign to
        // getClassDetails.
        this.isLoaded = LoginHelper.isLoggedIn();
        // loadVideoById starts before the details request. The response is handled later in
        // onClassDetailsLoaded on this activity.
        this.loadVideoById(this.courseId);
        AliPlayActivity aliPlayActivity = this;
        ApiClient3.getInstance().getClassDetails(this.courseId, PrefsUtil.getPrefString("sign"), this.isLoaded,
                (response, status) -> onClassDetailsLoaded(aliPlayActivity, response, status));
    }
}
