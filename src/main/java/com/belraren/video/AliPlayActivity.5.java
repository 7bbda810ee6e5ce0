package com.belraren.video;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.AppletConfigBean;
import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VideoAnalysisGson;
import com.belraren.bean.tikubean.SmallPaperContentGson;
import app.shell.BaseActivity;
import app.cast.CastPlayer;
import app.core.helper.DataHelper;
import app.api.ApiClient3;
import app.api.QuestionApi;
import app.player.CourseAccessPanel;
import app.core.player.CourseLockState;
import app.player.LivePlayerView;
import app.core.player.PlayHelper;
import app.player.PlayPagerController;
import app.core.player.PlaybackOptionsPanel;
import app.player.listener.PlaySettingsPanel;
import app.player.view.PlayerSettingPanel;
import app.core.player.view.VideoListPanel;
import app.share.ShareDialog;
import app.core.ui.binding.AliPlayBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import java.util.ArrayList;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * This activity drives two players: the aliyunPlayer view in the binding, and exoPlayer when
 * useExoPlayer is set. binding must be assigned before any method here runs, because every access
 * throws if it is still null.
 */
@Metadata
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public LiveVideoDTO currentVideo;
    public String videoTitle;
    public String coverDir;
    public CourseLockState presenter;
    public ShareDialog playerController;
    public String courseName;
    public PlayHelper playHelper;
    public CourseCouponGson.DataDTO couponData;
    public QuestionApi dataLoader;
    public int currentIndex;
    public AlertDialog alertDialog;
    public String durationText;
    public int progressSeconds;
    public VideoAIHelper aiHelper;
    /**
     * Holds a position in whole seconds, recorded when quality changes.
     */
    public int resumePosition;
    public boolean controlsWereVisible;
    public CoordinatorLayout.LayoutParams portraitParams;
    public ExoPlayer exoPlayer;
    public CoordinatorLayout.LayoutParams expandedParams;
    public int defaultHeight;
    public HlsMediaSource.Factory hlsFactory;
    public Thread workerThread;
    /**
     * Set externally and cleared after the first return to portrait.
     */
    public boolean isCompleted;
    public boolean isFullScreen;
    public int orientationFlag;
    public int chapterIndex;
    public boolean isHttps;
    public String currentUrl;
    public boolean useExoPlayer;
    public AliPlayBinding binding;
    public boolean playStarted;
    public PlaySettingsPanel controlView;
    public boolean videoRestarted;
    public VideoListPanel bottomBar;
    /**
     * Arms the second back press that stops casting.
     */
    public boolean exitPending;
    public PlayerSettingPanel castController;
    public CourseAccessPanel countdownTimer;
    public PlayPagerController courseListener;
    public PlaybackOptionsPanel orderHelper;
    public String courseId;
    public DataHelper dataHelper;
    public int playMode;
    public CastPlayer downloadHelper;
    public boolean isBufferingPaused;
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    public String vid = "";
    public float playbackSpeed = 1.0F;
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    /**
     * Starts in step with the 1.0F default of playbackSpeed. selectSpeed keeps the two in step.
     */
    public SelectBean selectedSpeed = new SelectBean("1.0x", 1.0F);
    public final Handler uiHandler;
    public RelativeLayout.LayoutParams portraitLayoutParams;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * When false, applyQuality refuses every quality change.
     */
    public boolean canSwitchQuality;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * This lays out views for the current isFullScreen value. countdownTimer must be non-null on
     * both branches. presenter must be non-null when leaving full screen. expandedParams and
     * portraitParams must be set before the first call.
     */
    public final void applyFullScreenLayout() {
        AliPlayBinding aliPlayBinding9;
        AliPlayBinding aliPlayBinding10;
        AliPlayBinding aliPlayBinding11;
        AliPlayBinding aliPlayBinding12;
        AliPlayBinding aliPlayBinding13;
        AliPlayBinding aliPlayBinding14;
        AliPlayBinding aliPlayBinding15;
        AliPlayBinding aliPlayBinding16;
        AliPlayBinding aliPlayBinding17;
        AliPlayBinding aliPlayBinding18;
        AliPlayBinding aliPlayBinding19;
        AliPlayBinding aliPlayBinding20;
        if (this.isFullScreen) {
            AliPlayBinding aliPlayBinding21 = this.binding;
            if (aliPlayBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding19 = null;
            } else {
                aliPlayBinding19 = aliPlayBinding21;
            }
            aliPlayBinding19.moreButton.setVisibility(8);
            CourseAccessPanel courseAccessPanel = this.countdownTimer;
            Intrinsics.checkNotNull(courseAccessPanel);
            courseAccessPanel.setExpanded(true, this.isBufferingPaused);
            updateCouponVisibility(false);
            hideSystemUi();
            AliPlayBinding aliPlayBinding22 = this.binding;
            if (aliPlayBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding20 = null;
            } else {
                aliPlayBinding20 = aliPlayBinding22;
            }
            // -1 is MATCH_PARENT, so the centre layout fills the screen. Leaving full screen
            // restores defaultHeight.
            aliPlayBinding20.centerLayout.getLayoutParams().height = -1;
            AliPlayBinding aliPlayBinding23 = this.binding;
            if (aliPlayBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding18 = null;
            } else {
                aliPlayBinding18 = aliPlayBinding23;
            }
            aliPlayBinding18.appBar.getLayoutParams().height = this.expandedParams.height;
            AliPlayBinding aliPlayBinding24 = this.binding;
            if (aliPlayBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding16 = null;
            } else {
                aliPlayBinding16 = aliPlayBinding24;
            }
            aliPlayBinding16.appBar.getLayoutParams().width = this.expandedParams.width;
            AliPlayBinding aliPlayBinding25 = this.binding;
            if (aliPlayBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding14 = null;
            } else {
                aliPlayBinding14 = aliPlayBinding25;
            }
            aliPlayBinding14.noteInclude.landscapeBar.setVisibility(0);
            AliPlayBinding aliPlayBinding26 = this.binding;
            if (aliPlayBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding12 = null;
            } else {
                aliPlayBinding12 = aliPlayBinding26;
            }
            aliPlayBinding12.noteInclude.getRoot().setVisibility(0);
            AliPlayBinding aliPlayBinding27 = this.binding;
            if (aliPlayBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding10 = null;
            } else {
                aliPlayBinding10 = aliPlayBinding27;
            }
            aliPlayBinding10.errorLayout.setVisibility(4);
            return;
        }
        AliPlayBinding aliPlayBinding28 = this.binding;
        if (aliPlayBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding17 = null;
        } else {
            aliPlayBinding17 = aliPlayBinding28;
        }
        aliPlayBinding17.centerLayout.getLayoutParams().height = this.defaultHeight;
        CourseAccessPanel courseAccessPanel2 = this.countdownTimer;
        Intrinsics.checkNotNull(courseAccessPanel2);
        courseAccessPanel2.setExpanded(false, this.isBufferingPaused);
        CourseLockState courseLockState = this.presenter;
        Intrinsics.checkNotNull(courseLockState);
        // The coupon is shown again only for an unlocked course. For a locked course it stays
        // hidden after leaving full screen.
        if (!courseLockState.isLocked()) {
            updateCouponVisibility(true);
        }
        // Passing 0 clears every system UI visibility flag, which brings back the status and
        // navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(0);
        AliPlayBinding aliPlayBinding29 = this.binding;
        if (aliPlayBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding15 = null;
        } else {
            aliPlayBinding15 = aliPlayBinding29;
        }
        aliPlayBinding15.appBar.getLayoutParams().height = this.portraitParams.height;
        AliPlayBinding aliPlayBinding30 = this.binding;
        if (aliPlayBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding13 = null;
        } else {
            aliPlayBinding13 = aliPlayBinding30;
        }
        aliPlayBinding13.appBar.getLayoutParams().width = this.portraitParams.width;
        AliPlayBinding aliPlayBinding31 = this.binding;
        if (aliPlayBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding11 = null;
        } else {
            aliPlayBinding11 = aliPlayBinding31;
        }
        aliPlayBinding11.noteInclude.getRoot().setVisibility(4);
        AliPlayBinding aliPlayBinding32 = this.binding;
        if (aliPlayBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding9 = null;
        } else {
            aliPlayBinding9 = aliPlayBinding32;
        }
        aliPlayBinding9.errorLayout.setVisibility(0);
    }

    /**
     * The value is passed unchanged to both players. ExoPlayer's seekTo reads it as milliseconds.
     * The loading bar is shown only on the ExoPlayer path, and before the seek is issued.
     */
    public final void seekToPosition(long seconds) {
        AliPlayBinding aliPlayBinding2;
        AliPlayBinding aliPlayBinding3;
        if (this.useExoPlayer) {
            AliPlayBinding aliPlayBinding5 = this.binding;
            if (aliPlayBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding5;
            }
            aliPlayBinding3.loadingBar.setVisibility(0);
            Player player = this.exoPlayer;
            if (player != null) {
                player.seekTo(seconds);
                return;
            }
            return;
        }
        AliPlayBinding aliPlayBinding6 = this.binding;
        if (aliPlayBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding2 = null;
        } else {
            aliPlayBinding2 = aliPlayBinding6;
        }
        aliPlayBinding2.aliyunPlayer.seekTo(seconds);
    }

    /**
     * Exiting a cast takes two presses. The first press only shows the toast, sets exitPending and
     * posts message 2 to uiHandler 2000 ms later. A later press while exitPending is still true
     * calls stopCast. This method never clears the flag itself.
     */
    public final void handleBackPress() {
        if (this.exitPending) {
            CastPlayer castPlayer = this.downloadHelper;
            if (castPlayer != null) {
                castPlayer.stopCast();
            }
            return;
        }
        ToastUtils.showCenterToast(BaseApplication.getContext(), "再点一次退出投屏");
        this.exitPending = true;
        this.uiHandler.sendEmptyMessageDelayed(2, 2000);
    }

    /**
     * The cast flag is stored as useExoPlayer. Every later seek, speed, quality and source call
     * reads that flag to choose between exoPlayer and the aliyunPlayer view, so it must be set
     * before those calls.
     */
    public final void setCasting(boolean isCasting) {
        this.useExoPlayer = isCasting;
        PlayerSettingPanel playerSettingPanel = this.castController;
        if (playerSettingPanel != null) {
            playerSettingPanel.setLineHintVisible(isCasting);
        }
        PlaySettingsPanel playSettingsPanel = this.controlView;
        if (playSettingsPanel != null) {
            playSettingsPanel.setRowVisible(this.useExoPlayer);
        }
    }

    public final void setFullScreen(boolean full) {
        AliPlayBinding aliPlayBinding;
        AliPlayBinding aliPlayBinding2;
        AliPlayBinding aliPlayBinding3;
        AliPlayBinding aliPlayBinding4;
        AliPlayBinding aliPlayBinding5;
        this.isFullScreen = full;
        PlaySummaryFrag summaryFrag = this.courseListener == null ? null : this.courseListener.getSummaryFrag();
        if (summaryFrag != null) {
            summaryFrag.setFullScreen(full);
        }
        PlaySummaryFrag extraSummaryFrag = this.courseListener == null ? null : this.courseListener.getExtraSummaryFrag();
        if (extraSummaryFrag != null) {
            extraSummaryFrag.setFullScreen(full);
        }
        PlayCourseWareFrag courseWareFrag = this.courseListener == null ? null : this.courseListener.getCourseWareFrag();
        if (courseWareFrag != null) {
            courseWareFrag.setFullScreen(full);
        }
        PlayCourseWareFrag extraCourseWareFrag = this.courseListener == null ? null : this.courseListener.getExtraCourseWareFrag();
        if (extraCourseWareFrag != null) {
            extraCourseWareFrag.setFullScreen(full);
        }
        if (this.isFullScreen) {
            AliPlayBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding5 = null;
            } else {
                aliPlayBinding5 = aliPlayBinding6;
            }
            aliPlayBinding5.portraitBar.setVisibility(8);
            AliPlayBinding aliPlayBinding7 = this.binding;
            if (aliPlayBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding4 = null;
            } else {
                aliPlayBinding4 = aliPlayBinding7;
            }
            // The right panel's visibility is captured before it is hidden. Leaving full screen
            // re-shows the panel only if it was visible at this moment.
            this.controlsWereVisible = aliPlayBinding4.rightPanel.getVisibility() == 0;
            VideoAIHelper videoAIHelper = this.aiHelper;
            if (videoAIHelper != null) {
                videoAIHelper.hideContent();
            }
            AliPlayBinding aliPlayBinding8 = this.binding;
            if (aliPlayBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding8;
            }
            aliPlayBinding3.rightPanel.setVisibility(8);
            AliPlayBinding aliPlayBinding9 = this.binding;
            if (aliPlayBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            } else {
                aliPlayBinding2 = aliPlayBinding9;
            }
            aliPlayBinding2.backButton.setVisibility(4);
            // 8 is reverse landscape and 0 is landscape. orientationFlag only picks which way
            // round the landscape is. Leaving full screen always requests 1, which is portrait.
            setRequestedOrientation(this.orientationFlag != 0 ? 8 : 0);
            // isCompleted is set through setPendingOrientationRestore. Entering full screen with
            // it set detaches the video list panel. Leaving full screen reselects currentVideo and
            // then clears the flag, so it acts only once.
            if (this.isCompleted) {
                VideoListPanel videoListPanel = this.bottomBar;
                if (videoListPanel != null) {
                    videoListPanel.detachToContainer();
                }
            }
            AliPlayBinding aliPlayBinding10 = this.binding;
            if (aliPlayBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding10;
            }
            aliPlayBinding.videoSurface.setLayoutParams(this.layoutParams);
        } else {
            if (this.controlsWereVisible) {
                AliPlayBinding aliPlayBinding11 = this.binding;
                if (aliPlayBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    aliPlayBinding11 = null;
                }
                aliPlayBinding11.rightPanel.setVisibility(0);
            }
            AliPlayBinding aliPlayBinding12 = this.binding;
            if (aliPlayBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding12 = null;
            }
            aliPlayBinding12.backButton.setVisibility(0);
            setRequestedOrientation(1);
            if (this.isCompleted) {
                // The reselect is skipped when the list is empty. isCompleted is still cleared in
                // that case.
                if (this.bottomBar != null && this.bottomBar.getVideoList().size() > 0) {
                    VideoListPanel videoListPanel2 = this.bottomBar;
                    if (videoListPanel2 != null) {
                        videoListPanel2.selectVideo(this.currentVideo);
                    }
                }
                this.isCompleted = false;
            }
            AliPlayBinding aliPlayBinding13 = this.binding;
            if (aliPlayBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding13;
            }
            aliPlayBinding.videoSurface.setLayoutParams(this.portraitLayoutParams);
            // Message 110 is posted 600 ms later, and only when leaving full screen.
            this.uiHandler.sendEmptyMessageDelayed(110, 600);
        }
        // This runs last, so it reads the isFullScreen value set at the top of this method.
        applyFullScreenLayout();
    }

    public final void setBuffering(boolean buffering) {
        // While useExoPlayer is set, isHttps can be raised here but never cleared. applyQuality
        // takes the playUrl route whenever either flag is true.
        if (buffering || !this.useExoPlayer) {
            this.isHttps = buffering;
        }
        // On the ExoPlayer path nothing is persisted and the video is not reloaded. Only the
        // aliyun path stores "isPlayByUrl" and replays currentVideo. The success toast appears
        // only when there is a current video to replay.
        if (this.useExoPlayer) {
            return;
        }
        PrefsUtil.putPrefBoolean("isPlayByUrl", buffering);
        LiveVideoDTO liveVideoDTO = this.currentVideo;
        if (liveVideoDTO != null) {
            onVideoClick(liveVideoDTO);
            ToastUtils.showAppToast("线路切换成功");
        }
    }

    public final boolean applyQuality(SelectBean bean) {
        AliPlayBinding aliPlayBinding2;
        AliPlayBinding aliPlayBinding3;
        // Refusing here returns false before any state changes, so qualityBean, the options panel
        // and the label keep the previous quality.
        if (!this.canSwitchQuality) {
            ToastUtils.showAppToast("该视频是缓存视频，无法切换");
            return false;
        }
        this.qualityBean = bean;
        if (this.orderHelper != null) {
            this.orderHelper.setQuality(bean);
        }
        if (this.useExoPlayer) {
            // The position is taken in whole seconds before any source change below. For example,
            // 125 900 ms becomes 125. exoPlayer must be non-null on this path, or checkNotNull
            // throws.
            Player player = this.exoPlayer;
            Intrinsics.checkNotNull(player);
            this.resumePosition = (int) (player.getCurrentPosition() / 1000);
        } else {
            AliPlayBinding aliPlayBinding4 = this.binding;
            if (aliPlayBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding4;
            }
            this.resumePosition = (int) (aliPlayBinding3.aliyunPlayer.getCurrentPosition() / 1000);
        }
        AliPlayBinding aliPlayBinding5 = this.binding;
        if (aliPlayBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding5 = null;
        }
        aliPlayBinding5.noteInclude.qualityText.setText(bean.getName());
        if (this.isHttps || this.useExoPlayer) {
            // An empty URL still updates qualityBean, the label and the toast, but the stream
            // keeps playing at its old quality.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                String url = bean.getUrl();
                playUrl(url);
            }
        } else {
            LogUtil.logInfo("设置清晰度:" + bean.getQuality() + '-' + bean.getQulaityId());
            AliPlayBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            } else {
                aliPlayBinding2 = aliPlayBinding6;
            }
            aliPlayBinding2.aliyunPlayer.setCurrentQuality(bean.getQulaityId());
        }
        ToastUtils.showAppToast('切' + "换为" + bean.getName());
        return true;
    }

    public final void loadAnalysis(PlaySummaryFrag summaryTab, PlayCourseWareFrag coursewareTab, LiveVideoDTO video, VideoAnalysisGson response) {
        // A failure is any code other than the string "200", or missing data. Both tabs still
        // receive showAnalysis with the null data, so they drop stale content while showing their
        // empty state. Either tab may be null.
        if (!Intrinsics.areEqual(response.getCode(), "200") || response.getData() == null) {
            if (summaryTab != null) {
                summaryTab.setEmptyVisible(true);
                summaryTab.showAnalysis(this.vid, response.getData(), video.getTitle());
            }
            if (coursewareTab != null) {
                coursewareTab.setEmptyVisible(true);
                coursewareTab.showAnalysis(this.vid, response.getData());
                return;
            }
            return;
        }
        if (summaryTab != null) {
            summaryTab.setEmptyVisible(false);
            summaryTab.showAnalysis(this.vid, response.getData(), video.getTitle());
        }
        if (coursewareTab != null) {
            coursewareTab.setEmptyVisible(false);
            coursewareTab.showAnalysis(this.vid, response.getData());
        }
    }

    /**
     * A null video clears currentVideo but keeps the previous vid. The analysis request needs a
     * non-null dataLoader, and the video is tagged with chapterIndex before that request is made.
     */
    public final void loadVideo(LiveVideoDTO video) {
        this.currentVideo = video;
        if (video != null) {
            this.vid = video.getId();
            LiveVideoDTO liveVideoDTO = this.currentVideo;
            if (liveVideoDTO != null) {
                liveVideoDTO.setModuleId(this.chapterIndex);
            }
            QuestionApi questionApi = this.dataLoader;
            Intrinsics.checkNotNull(questionApi);
            questionApi.getVideoAnalysis(this.vid, (videoId, index) -> onAnalysisLoaded(this, video, videoId, index));
        }
    }

    /**
     * Each entry equal to the current video's id saves the current aliyun position as a seconds
     * string and replays the video. A duplicated id triggers a replay once per copy.
     * courseListener is refreshed even when nothing matched or currentVideo is null.
     */
    public final void markVideosWatched(ArrayList<String> vids) {
        Intrinsics.checkNotNullParameter(vids, "vids");
        if (this.currentVideo != null) {
            int i = 0;
            int size = vids.size();
            while (i < size) {
                int i2 = i;
                i++;
                LiveVideoDTO liveVideoDTO = this.currentVideo;
                Intrinsics.checkNotNull(liveVideoDTO);
                if (Intrinsics.areEqual(liveVideoDTO.getId(), vids.get(i2))) {
                    AliPlayBinding aliPlayBinding = this.binding;
                    if (aliPlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        aliPlayBinding = null;
                    }
                    int currentPosition = (int) (aliPlayBinding.aliyunPlayer.getCurrentPosition() / 1000);
                    LiveVideoDTO liveVideoDTO2 = this.currentVideo;
                    Intrinsics.checkNotNull(liveVideoDTO2);
                    liveVideoDTO2.setTime(String.valueOf(currentPosition));
                    LiveVideoDTO liveVideoDTO3 = this.currentVideo;
                    Intrinsics.checkNotNull(liveVideoDTO3);
                    playLiveVideo(liveVideoDTO3);
                    this.videoRestarted = true;
                }
            }
        }
        if (this.courseListener != null) {
            this.courseListener.refresh();
        }
    }

    public final void playByUrl(String url, String vttUrl, long start) {
        LogUtil.logInfo("exoPlayByUrl播放" + url + '-' + vttUrl);
        HlsMediaSource.Factory factory = null;
        BaseMediaSource createMediaSource;
        // When vttUrl is non-empty, the HLS stream is merged with a side-loaded WebVTT track.
        // Selection flag 1 is C.SELECTION_FLAG_DEFAULT, so the Chinese subtitle is picked without
        // user action. Its duration is left unset.
        if (!TextUtils.isEmpty(vttUrl)) {
            MediaItem.SubtitleConfiguration subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(vttUrl))
                    .setMimeType("text/vtt").setLanguage("zh").setSelectionFlags(1).build();
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(new DefaultDataSource.Factory(BaseApplication.appContext))
                    .createMediaSource(subtitleConfig, C.TIME_UNSET);
            HlsMediaSource.Factory currentFactory = this.hlsFactory;
            // hlsFactory must be initialised before the first call. Otherwise this throws an
            // UninitializedPropertyAccessException.
            if (currentFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hlsFactory");
            } else {
                factory = currentFactory;
            }
            createMediaSource = new MergingMediaSource(factory.createMediaSource(MediaItem.fromUri(url)), subtitleSource);
        } else {
            HlsMediaSource.Factory currentFactory = this.hlsFactory;
            if (currentFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hlsFactory");
            } else {
                factory = currentFactory;
            }
            createMediaSource = factory.createMediaSource(MediaItem.fromUri(url));
        }
        // The order is source, then prepare, then seek, then play. start is in milliseconds. If
        // exoPlayer is null, the built source is discarded and nothing plays.
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.setMediaSource(createMediaSource);
        }
        Player player2 = this.exoPlayer;
        if (player2 != null) {
            player2.prepare();
        }
        Player player3 = this.exoPlayer;
        if (player3 != null) {
            player3.seekTo(start);
        }
        Player player4 = this.exoPlayer;
        if (player4 != null) {
            player4.setPlayWhenReady(true);
        }
    }

    public final void bindCourseDetail(CourseDetailGsonBean detail) {
        if (detail == null || detail.getData() == null) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时无法分享");
            return;
        }
        this.courseName = detail.getData().getName();
        this.videoTitle = detail.getData().getShareLink();
        String pic = detail.getData().getPic();
        Intrinsics.checkNotNullExpressionValue(pic, "detail.data.pic");
        // startsWith is case-sensitive and also matches "https". Any other value is appended as is
        // to the fixed image base, with no separator added. For example, "/c/1.png" becomes the
        // base followed by "/c/1.png".
        this.coverDir = StringsKt.startsWith(pic, "http", false) ? detail.getData().getPic() : Intrinsics.stringPlus("http://www.courses.example/images", detail.getData().getPic());
        // playerController must be non-null up to the image load. checkNotNull throws before any
        // share field is set otherwise.
        ShareDialog shareDialog = this.playerController;
        Intrinsics.checkNotNull(shareDialog);
        shareDialog.setShareName(detail.getData().getName());
        ShareDialog shareDialog2 = this.playerController;
        Intrinsics.checkNotNull(shareDialog2);
        shareDialog2.setShareSource(detail.getData().getShareDescription());
        ShareDialog shareDialog3 = this.playerController;
        Intrinsics.checkNotNull(shareDialog3);
        // The uid is appended with "&", so shareLink is expected to already carry a query string.
        shareDialog3.setShareUrl(detail.getData().getShareLink() + "&shareSource=" + PrefsUtil.getPrefString("uid"));
        ShareDialog shareDialog4 = this.playerController;
        Intrinsics.checkNotNull(shareDialog4);
        shareDialog4.loadImageUrl(this.coverDir);
        AppletConfigBean shareConfig = detail.getData().getShareConfig();
        // Share type 2 builds a share DTO from the config. Any other type overwrites the image,
        // description, URL and name set above. A null config keeps the course values.
        if (shareConfig != null) {
            if (shareConfig.getShareType() == 2) {
                SmallPaperContentGson.DataBean.ShareDtoBean shareDto = new SmallPaperContentGson.DataBean.ShareDtoBean();
                shareDto.setSourceId(shareConfig.getAppId());
                shareDto.setOriginPath(shareConfig.getPath());
                shareDto.setApiUrl(shareConfig.getPath());
                shareDto.setPicture(shareConfig.getImageUrl());
                shareDto.setTitle(shareConfig.getTitle());
                shareDto.setContent(shareConfig.getDesc());
                shareDto.setAgentId(shareConfig.getAgentId());
                ShareDialog shareDialog5 = this.playerController;
                if (shareDialog5 != null) {
                    shareDialog5.setShareDto(shareDto);
                }
            } else {
                ShareDialog shareDialog6 = this.playerController;
                if (shareDialog6 != null) {
                    shareDialog6.loadImageUrl(shareConfig.getImageUrl());
                }
                ShareDialog shareDialog7 = this.playerController;
                if (shareDialog7 != null) {
                    shareDialog7.setShareSource(shareConfig.getDesc());
                }
                ShareDialog shareDialog8 = this.playerController;
                if (shareDialog8 != null) {
                    shareDialog8.setShareUrl(shareConfig.getPath());
                }
                ShareDialog shareDialog9 = this.playerController;
                if (shareDialog9 != null) {
                    shareDialog9.setShareName(shareConfig.getTitle());
                }
            }
        }
    }

    /**
     * This requests the course coupon for the given id. The result is delivered to onCouponLoaded.
     */
    public final void loadVideoById(String id) {
        ApiClient3.getInstance().getCourseCoupon(id, (text, index) -> onCouponLoaded(this, text, index));
    }

    /**
     * This arms the one-shot isCompleted flag that setFullScreen consumes.
     */
    public final void setPendingOrientationRestore(boolean value) {
        this.isCompleted = value;
    }

    public final void selectSpeed(SelectBean bean) {
        AliPlayBinding aliPlayBinding;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // A flagged (custom) speed is pushed to both panels. Any preset sends 0.0f instead, which
        // clears the custom value there.
        if (bean.isFlag()) {
            if (this.controlView != null) {
                this.controlView.setCustomSpeed(bean.getSpeed());
            }
            if (this.castController != null) {
                this.castController.setCustomSpeed(bean.getSpeed());
            }
        } else {
            if (this.controlView != null) {
                this.controlView.setCustomSpeed(0.0f);
            }
            if (this.castController != null) {
                this.castController.setCustomSpeed(0.0f);
            }
        }
        // selectedSpeed and playbackSpeed are updated before the player. The label reads
        // playbackSpeed, for example 1.5f gives "1.5x" and 1.0f gives "1.0x".
        this.selectedSpeed = bean;
        float speed = bean.getSpeed();
        this.playbackSpeed = speed;
        if (this.useExoPlayer) {
            Player player = this.exoPlayer;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
        } else {
            AliPlayBinding aliPlayBinding2 = this.binding;
            if (aliPlayBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            }
            aliPlayBinding2.aliyunPlayer.setPlaySpeed(this.playbackSpeed);
        }
        AliPlayBinding aliPlayBinding3 = this.binding;
        if (aliPlayBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        } else {
            aliPlayBinding = aliPlayBinding3;
        }
        aliPlayBinding.noteInclude.speedText.setText(Intrinsics.stringPlus(String.valueOf(this.playbackSpeed), "x"));
        if (this.orderHelper != null) {
            this.orderHelper.setSpeed(this.playbackSpeed);
        }
    }

    public final String getDurationText() {
        return this.durationText;
    }

    public final void setSubtitleVisible(boolean show) {
        AliPlayBinding aliPlayBinding;
        AliPlayBinding aliPlayBinding2;
        AliPlayBinding aliPlayBinding3;
        AliPlayBinding aliPlayBinding4;
        LogUtil.logInfo(Intrinsics.stringPlus("设置字幕显示与否", Boolean.valueOf(show)));
        this.subtitleEnabled = show;
        // The choice is persisted under "subTitle".
        PrefsUtil.putPrefBoolean("subTitle", show);
        // Hiding subtitles also hides hintText. Showing them does not bring it back. The aliyun
        // view is toggled whichever player is active.
        if (show) {
            AliPlayBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding4 = null;
            } else {
                aliPlayBinding4 = aliPlayBinding6;
            }
            aliPlayBinding4.backwardButton.setImageResource(2131690055);
        } else {
            AliPlayBinding aliPlayBinding7 = this.binding;
            if (aliPlayBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding7;
            }
            aliPlayBinding.hintText.setVisibility(4);
            AliPlayBinding aliPlayBinding8 = this.binding;
            if (aliPlayBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding8;
            }
            aliPlayBinding3.backwardButton.setImageResource(2131690054);
        }
        AliPlayBinding aliPlayBinding9 = this.binding;
        if (aliPlayBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding2 = null;
        } else {
            aliPlayBinding2 = aliPlayBinding9;
        }
        aliPlayBinding2.aliyunPlayer.setSubtitleEnabled(show);
    }

    public final String getCourseId() {
        return this.courseId;
    }
}
