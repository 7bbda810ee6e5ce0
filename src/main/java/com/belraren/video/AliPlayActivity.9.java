package com.belraren.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.aliyun.player.IPlayer;
import com.belraren.base.BaseApplication;
import com.belraren.bean.RecordBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;

import app.adapter.ListBaseAdapter;
import app.api.QuestionApi;
import app.cast.CastPlayer;
import app.download.VideoDownloadManager;
import app.core.format.TimeFormatter;
import app.player.AppBarController;
import app.player.CourseAccessPanel;
import app.player.CourseSearchPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.PlayerGestureOverlay;
import app.player.RecordManager;
import app.player.VideoListManager;
import app.player.VideoTabPanel;
import app.player.listener.PlaySettingsPanel;
import app.player.view.PlayerSettingPanel;
import app.player.view.ShortVideoController;
import app.player.view.VerticalControlPanel;
import app.share.FilePatcher;
import app.share.LoginHelper;
import app.share.NoticeView;
import app.share.OrientationSensor;
import app.share.SessionManager;
import app.share.ShareDialog;
import app.shell.BaseActivity;
import app.ui.binding.VideoPlayerBinding;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Player screen that drives either an ExoPlayer or the Aliyun videoView, chosen by useExoPlayer.
 * It also covers casting, subtitles, saved progress, gestures, and a stack of overlay panels that
 * back closes one at a time.
 */
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public static AliPlayActivity instance;
    public static final Companion Companion = new Companion(null);
    public static int activeMode = 1;
    public LiveVideoDTO currentVideo;
    public CourseAccessPanel presenter;
    public ShareDialog playerController;
    public ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourseAdapter;
    public OrientationSensor orientationSensor;
    public int totalDuration;
    public VideoListManager cacheHelper;
    public VideoDownloadManager downloadManager;
    public int lastPosition;
    public FilePatcher dialogHelper;
    public NoticeView loadingDialog;
    public VideoAIHelper aiHelper;
    public VideoTabPanel controller;
    public boolean isPrepared;
    public CoordinatorLayout.LayoutParams portraitParams;
    public ExoPlayer exoPlayer;
    public CoordinatorLayout.LayoutParams expandedParams;
    public Player.Listener playerListener;
    public int defaultHeight;
    public String currentUrl;
    public PlayerGestureOverlay adapter;
    public Thread progressThread;
    public boolean autoRotate;
    public boolean chargeLayout;
    public boolean canSwitchQuality;
    public String videoUrl;
    public boolean useExoPlayer;
    public int playPosition;
    public VideoPlayerBinding binding;
    public boolean controlsWereVisible;
    public PlaySettingsPanel controlView;
    public boolean isHttps;
    public ShortVideoController bottomBar;
    public boolean isFullscreen;
    public PlayerSettingPanel castController;
    public RecordManager progressReporter;
    public VerticalControlPanel chatHelper;
    public AppBarController controlHelper;
    public VdTypeGsonBean vdType;
    public PlayPagerController courseListener;
    public CourseSearchPanel helperOne;
    public String courseId;
    public QuestionApi dataLoader;
    public int tpId;
    public SessionManager chatView;
    public int currentTypeIndex;
    public CastPlayer downloadHelper;
    public boolean exitPending;
    public boolean isBufferingPaused;
    /**
     * An empty vid means no video was requested, which lets initDownload restore the saved record.
     */
    public String vid = "";
    public String currentTitle = "";
    /**
     * Playback speed starts at normal rate.
     */
    public SelectBean selectedSpeed = new SelectBean("1.0x", 1.0F);
    public final DefaultTrackSelector trackSelector;
    public final SeekBar.OnSeekBarChangeListener seekListener;
    public RelativeLayout.LayoutParams layoutParams;
    public boolean isAutoPlay;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the static getInstance of the activity.
         */
        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Creates the progress RecordManager and may restore the saved type index, vid and tpId for
     * this course. vdType must already be loaded, because checkNotNull throws otherwise.
     */
    public final void initDownload() {
        RecordManager recordManager = new RecordManager();
        this.progressReporter = recordManager;
        Intrinsics.checkNotNull(recordManager);
        AliPlayActivity activity = this;
        recordManager.setCallback(() -> onRecordCallback(activity));
        RecordManager reporter = this.progressReporter;
        Intrinsics.checkNotNull(reporter);
        if (reporter.loadRecord() != null) {
            RecordManager savedReporter = this.progressReporter;
            Intrinsics.checkNotNull(savedReporter);
            RecordBean record = savedReporter.loadRecord();
            String wid = Intrinsics.stringPlus(record.getWid(), "");
            // A saved record is restored only when no vid was passed in, the saved wid matches
            // this courseId (both compared as strings), and the saved type index is not negative.
            // Otherwise the vid and type chosen by the caller stay as they are.
            if (TextUtils.isEmpty(vid) && Intrinsics.areEqual(wid, Intrinsics.stringPlus(courseId, "")) && record.getFidIndex() >= 0) {
                // lastPosition keeps the saved index even when it is out of range and
                // currentTypeIndex is reset to 0 below.
                lastPosition = this.currentTypeIndex = record.getFidIndex();
                vid = Intrinsics.stringPlus(record.getVid(), "");
                int typeIndex = this.currentTypeIndex;
                VdTypeGsonBean types = this.vdType;
                Intrinsics.checkNotNull(types);
                // A saved index past the end of the current type list falls back to the first
                // type, so tpId is read from index 0.
                if (typeIndex >= types.getData().size()) {
                    this.currentTypeIndex = 0;
                }
                VdTypeGsonBean currentTypes = this.vdType;
                Intrinsics.checkNotNull(currentTypes);
                tpId = ((VdTypeGsonBean.DataBean) currentTypes.getData().get(this.currentTypeIndex)).getTP_ID();
                LogUtil.logInfo(this.currentTypeIndex + "记录" + vid + "?" + tpId);
            }
        }
    }

    /**
     * Builds the gesture overlay, sizes the player for portrait and for 16:9 landscape, and
     * attaches the shared seek listener. binding must be set first.
     */
    public final void initNetwork() {
        VideoPlayerBinding rootBinding = binding;
        VideoPlayerBinding viewBinding = null;
        if (rootBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignments
            // after these calls never run. A binding not yet set fails here, not with a null
            // dereference later.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }
        CoordinatorLayout coordinator = rootBinding.coordinatorLayout;
        PlayerGestureOverlay.GestureListener gestureListener = new PlayerGestureOverlay.GestureListener() {
            @Override
            public void onDragStart() {
                // A drag start toggles the controls that belong to the current state. During
                // playback that is the landscape control bar, otherwise controlLayout.
                boolean playing = AliPlayActivity.this.isPlaying();
                VideoPlayerBinding viewBinding = null;
                if (playing) {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    if (current.landscapeControls.controlBar.getVisibility() == View.VISIBLE) {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.landscapeControls.controlBar.setVisibility(View.GONE);
                    } else {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.landscapeControls.controlBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    if (current.controlLayout.getVisibility() == View.VISIBLE) {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.controlLayout.setVisibility(View.GONE);
                    } else {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.controlLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDragEnd() {
                // Once playback has started, the drag end resets it. Before that, the drag acts
                // like a tap on the play button.
                if (AliPlayActivity.isPlaybackStarted(AliPlayActivity.this)) {
                    AliPlayActivity.this.resetPlayback();
                } else {
                    VideoPlayerBinding viewBinding = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.playButton.callOnClick();
                }
            }

            @Override
            public int adjustProgress(int offset) {
                // Position and seeking follow whichever player isPlayerReady selects, so both
                // paths must stay in step.
                boolean exoPlayback = AliPlayActivity.isPlayerReady(AliPlayActivity.this);
                VideoPlayerBinding viewBinding = null;
                long seconds;
                if (exoPlayback) {
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    Intrinsics.checkNotNull(player);
                    // Both players report milliseconds. Integer division drops the fraction, so
                    // 95,999 ms counts as 95 s.
                    seconds = player.getCurrentPosition() / 1000;
                } else {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    seconds = current.videoView.getCurrentPosition() / 1000;
                }
                // target is in whole seconds and may be negative or past the end. It is returned
                // unclamped, and only the position label is skipped when target is outside 0 to
                // totalDuration. For example, at 95 s with an offset of -100 the result is -5 and
                // the label keeps its old text.
                int target = (int) seconds + offset;
                if (target >= 0 && target < AliPlayActivity.getTotalDuration(AliPlayActivity.this)) {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    current.seekIndicator.positionText.setText(TimeFormatter.formatSeconds(target));
                }
                // The progress indicator is shown on every drag step, whether or not target is in
                // range.
                VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                current.seekIndicator.progressLayout.setVisibility(View.VISIBLE);
                VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                if (latest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    viewBinding = latest;
                }
                viewBinding.seekIndicator.progressIcon.setVisibility(View.VISIBLE);
                return target;
            }

            @Override
            public void cancel() {
                AliPlayActivity.setLongPressing(AliPlayActivity.this, false);
            }

            @Override
            public void onSeek(int seconds) {
                boolean exoPlayback = AliPlayActivity.isPlayerReady(AliPlayActivity.this);
                VideoPlayerBinding viewBinding = null;
                if (exoPlayback) {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = current;
                    }
                    // The loading layer is shown before the ExoPlayer seek so the wait for
                    // buffering is visible. The videoView seek shows no loader.
                    viewBinding.loadingLayout.setVisibility(View.VISIBLE);
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    if (player != null) {
                        // The ExoPlayer takes milliseconds as a long, so the seconds value is
                        // widened before multiplying.
                        player.seekTo(seconds * 1000L);
                    }
                } else {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = current;
                    }
                    viewBinding.videoView.seekTo(seconds * 1000);
                }
            }

            @Override
            public void onLongPress(MotionEvent event) {
                AliPlayActivity.setLongPressing(AliPlayActivity.this, true);
            }
        };
        // The gesture overlay is attached to the coordinator layout, so drags anywhere on it reach
        // the listener above.
        adapter = new PlayerGestureOverlay(this, coordinator, gestureListener);
        int screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext());
        int screenHeight = DisplayUtils.getScreenHeight(BaseApplication.getContext());
        int min = Math.min(screenWidth, screenHeight);
        int max = Math.max(screenWidth, screenHeight);
        // Fit a 16:9 player into the landscape screen
        if (min / 9 < max / 16) {
            int fittedWidth = min * 16 / 9;
            layoutParams = new RelativeLayout.LayoutParams(fittedWidth, -1);
        } else {
            int fittedHeight = max * 9 / 16;
            layoutParams = new RelativeLayout.LayoutParams(-1, fittedHeight);
        }
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the fitted 16:9 box so the
        // bars split evenly on both sides.
        layoutParams.addRule(13);
        // Portrait player height is 9/16 of the short side, rounded down by integer division: a
        // 1080 px short side gives 1080 * 9 / 16 = 607 px. The header adds 22 times getScale() on
        // top of this.
        defaultHeight = min * 9 / 16;
        int portraitHeight = defaultHeight + BaseApplication.getUserInfoHelper().getScale() * 22;
        portraitParams = new CoordinatorLayout.LayoutParams(min, portraitHeight);
        expandedParams = new CoordinatorLayout.LayoutParams(-1, -1);
        VideoPlayerBinding headerBinding = binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        ViewGroup.LayoutParams headerParams = headerBinding.headerLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams params = portraitParams;
        Intrinsics.checkNotNull(params);
        // The header is given the same height as portraitParams, so it covers the player plus the
        // extra scale * 22 strip.
        headerParams.height = params.height;
        VideoPlayerBinding containerBinding = binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            containerBinding = null;
        }
        containerBinding.playerContainer.getLayoutParams().height = defaultHeight;
        VideoPlayerBinding seekBinding = binding;
        if (seekBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            seekBinding = null;
        }
        // Both seek bars share one listener, so portrait and landscape seeking behave the same.
        seekBinding.seekBar.setOnSeekBarChangeListener(seekListener);
        VideoPlayerBinding landscapeBinding = binding;
        if (landscapeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = landscapeBinding;
        }
        viewBinding.landscapeControls.seekBar.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * Creates the ShareDialog that reports results to handleShareResult, and attaches it to this
     * activity.
     */
    public final void initPlaybackState() {
        AliPlayActivity activity = this;
        ShareDialog dialog = new ShareDialog(null, this, value -> handleShareResult(activity, value));
        playerController = dialog;
        if (dialog != null) {
            dialog.attach(this);
        }
    }

    public final void setupSubtitleListener() {
        VideoPlayerBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.videoView.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleExtAdded(int trackIndex, String s) {
                Intrinsics.checkNotNullParameter(s, "s");
                LogUtil.logInfo("onSubtitleExtAdded" + trackIndex + ":" + s);
            }

            @Override
            public void onSubtitleHeader(int trackIndex, String s) {
                Intrinsics.checkNotNullParameter(s, "s");
                LogUtil.logInfo("onSubtitleHeader" + trackIndex + ":" + s);
            }

            @Override
            public void onSubtitleShow(int trackIndex, long id, String data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Empty subtitle data is ignored, so the last shown line stays on screen. A
                // non-empty line first switches to tab 0.
                if (!TextUtils.isEmpty(data)) {
                    AliPlayActivity.setTabIndex(AliPlayActivity.this, 0);
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    VideoPlayerBinding viewBinding = null;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    current.subtitleText.setText(data);
                    VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (latest == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = latest;
                    }
                    viewBinding.subtitleText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubtitleHide(int trackIndex, long id) {
            }
        });
    }

    /**
     * Creates the SessionManager and routes its status changes to onSessionStatusChanged.
     */
    public final void initToolbar() {
        SessionManager manager = new SessionManager(this);
        chatView = manager;
        Intrinsics.checkNotNull(manager);
        AliPlayActivity activity = this;
        manager.setStatusListener(status -> onSessionStatusChanged(activity, status));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logInfo("requestCode" + requestCode + "_" + resultCode + "_" + data);
        VideoPlayerBinding viewBinding = null;
        int position = 0;
        switch (requestCode) {
            case 1:
                // Result 2 locks the access panel, pauses the pager detail and hides the purchase
                // tip and coupon.
                if (resultCode == 2) {
                    CourseAccessPanel panel = presenter;
                    if (panel != null) {
                        Intrinsics.checkNotNull(panel);
                        panel.setLocked(true);
                    }
                    PlayPagerController pager = this.courseListener;
                    if (pager != null) {
                        Intrinsics.checkNotNull(pager);
                        pager.pauseDetail();
                    }
                    VideoPlayerBinding current = binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = current;
                    }
                    viewBinding.landscapeControls.purchaseTip.setVisibility(View.GONE);
                    updateCouponVisibility(false);
                }
                break;
            case 110:
                // After a login screen returns, the access panel reloads only if the stored
                // "login" flag is the string "true".
                if (Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                    CourseAccessPanel panel = presenter;
                    if (panel != null) {
                        panel.reload();
                    }
                }
                break;
            case 208:
                if (resultCode == 108) {
                    // Fullscreen is left before casting starts.
                    if (autoRotate) {
                        setFullScreen(false);
                    }
                    AppBarController helper = this.controlHelper;
                    if (helper != null) {
                        Intrinsics.checkNotNull(helper);
                        helper.dismiss();
                    }
                    // Casting result: local playback stops first and its position is saved on
                    // currentVideo as a seconds string. The cast player then resumes from that
                    // value instead of 0.
                    isBufferingPaused = false;
                    if (useExoPlayer) {
                        Player player = exoPlayer;
                        if (player != null) {
                            player.pause();
                        }
                    } else {
                        VideoPlayerBinding current = binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            current = null;
                        }
                        current.videoView.pause();
                    }
                    BaseApplication.netHelper.pause();
                    if (currentVideo != null) {
                        VideoPlayerBinding current = binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            current = null;
                        }
                        // The position is read from videoView even when useExoPlayer is set.
                        int seconds = (int) (current.videoView.getCurrentPosition() / 1000);
                        LiveVideoDTO video = currentVideo;
                        Intrinsics.checkNotNull(video);
                        video.setTime(String.valueOf(seconds));
                    }
                    VideoPlayerBinding playBinding = binding;
                    if (playBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        playBinding = null;
                    }
                    playBinding.playButton.setImageResource(2131689780);
                    VideoPlayerBinding landscapeBinding = binding;
                    if (landscapeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        landscapeBinding = null;
                    }
                    landscapeBinding.landscapeControls.playButton.setImageResource(2131689581);
                    VideoPlayerBinding timeBinding = binding;
                    if (timeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = timeBinding;
                    }
                    viewBinding.currentTimeText.setText("00:00:00");
                    // This result must carry an Intent, or checkNotNull throws before the cast URL
                    // is read.
                    Intrinsics.checkNotNull(data);
                    // The "DLAN" extra is the URL handed to the cast player.
                    this.currentTitle = data.getStringExtra("DLAN");
                    LogUtil.logInfo(Intrinsics.stringPlus("拿到的DLAN", this.currentTitle));
                    CastPlayer castPlayer = downloadHelper;
                    if (castPlayer != null) {
                        Intrinsics.checkNotNull(castPlayer);
                        castPlayer.show();
                        CastPlayer mediaPlayer = downloadHelper;
                        Intrinsics.checkNotNull(mediaPlayer);
                        mediaPlayer.setMediaUrl(currentTitle);
                        LiveVideoDTO video = currentVideo;
                        if (video != null) {
                            Intrinsics.checkNotNull(video);
                            if (video.getTime() != null) {
                                LiveVideoDTO timedVideo = currentVideo;
                                Intrinsics.checkNotNull(timedVideo);
                                String time = timedVideo.getTime();
                                Intrinsics.checkNotNullExpressionValue(time, "beanSelect!!.time");
                                // time was written above as String.valueOf of an int, so parseInt
                                // gets a plain number. position stays 0 when no time was stored.
                                position = Integer.parseInt(time);
                            }
                            CastPlayer startPlayer = downloadHelper;
                            Intrinsics.checkNotNull(startPlayer);
                            LiveVideoDTO selectedVideo = currentVideo;
                            Intrinsics.checkNotNull(selectedVideo);
                            startPlayer.playAt(selectedVideo.getId(), position, true);
                        }
                    }
                }
                break;
            case 214:
                // Quiz results are handled only for a logged-in user. Result 114 always moves to
                // the next video, and result 113 needs data.
                if (LoginHelper.isLoggedIn()) {
                    if (resultCode != 113) {
                        if (resultCode == 114) {
                            playNextVideo();
                        }
                    } else if (data != null) {
                        int percent = data.getIntExtra("percent", 0);
                        String videoId = data.getStringExtra("vid");
                        // playNextVideo runs before updateRightRate, so the rate is stored against
                        // videoId from the result, not against the video that starts next.
                        if (data.getBooleanExtra("next", false)) {
                            playNextVideo();
                        }
                        LogUtil.logInfo("rightRate：" + percent + "_" + videoId);
                        if (cacheHelper != null && !TextUtils.isEmpty(videoId)) {
                            VideoListManager listManager = cacheHelper;
                            Intrinsics.checkNotNull(listManager);
                            listManager.updateRightRate(percent, videoId);
                        }
                    }
                }
                break;
            case 215:
                if (resultCode == 8) {
                    PlayPagerController pager = this.courseListener;
                    // Unlike the other cases, this one requires courseListener to be set and
                    // throws if it is null.
                    Intrinsics.checkNotNull(pager);
                    pager.refreshDetail();
                }
                break;
            case 218:
                if (resultCode == 1) {
                    PlayPagerController pager = this.courseListener;
                    if (pager != null) {
                        Intrinsics.checkNotNull(pager);
                        pager.getListFragSecondary().refresh();
                        PlayPagerController currentPager = this.courseListener;
                        Intrinsics.checkNotNull(currentPager);
                        currentPager.getListFrag().refresh();
                    }
                }
                break;
            case 219:
                // Both list fragments reload, the secondary one first. Result 1 on request 218
                // only refreshes them.
                if (resultCode == 1) {
                    PlayPagerController pager = this.courseListener;
                    if (pager != null) {
                        Intrinsics.checkNotNull(pager);
                        pager.getListFragSecondary().reload();
                        PlayPagerController currentPager = this.courseListener;
                        Intrinsics.checkNotNull(currentPager);
                        currentPager.getListFrag().reload();
                    }
                }
                break;
        }
        // The base class always gets the result, including request codes not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While exitPending is set, back does nothing beyond the toast. No panel is closed and the
        // screen is not left.
        if (exitPending) {
            ToastUtils.showAppToast("请先解锁");
            return;
        }
        // Back closes only the first visible layer, in this order: notice, search, setting panels,
        // control panel, short-video bar, AI helper, tab panel. Each hide consumes the press, so
        // reordering these checks changes which layer closes first.
        NoticeView notice = loadingDialog;
        if (notice != null) {
            Intrinsics.checkNotNull(notice);
            if (notice.isShowing()) {
                NoticeView currentNotice = loadingDialog;
                if (currentNotice == null) {
                    return;
                }
                currentNotice.dismiss();
                return;
            }
        }
        CourseSearchPanel searchPanel = this.helperOne;
        if (searchPanel != null) {
            Intrinsics.checkNotNull(searchPanel);
            if (searchPanel.isShowing()) {
                CourseSearchPanel currentSearchPanel = this.helperOne;
                if (currentSearchPanel == null) {
                    return;
                }
                currentSearchPanel.hide();
                return;
            }
        }
        PlayerSettingPanel settingPanel = this.castController;
        if (settingPanel != null) {
            Intrinsics.checkNotNull(settingPanel);
            if (settingPanel.isShowing()) {
                PlayerSettingPanel currentSettingPanel = this.castController;
                if (currentSettingPanel == null) {
                    return;
                }
                currentSettingPanel.hide();
                return;
            }
        }
        PlaySettingsPanel settingsPanel = this.controlView;
        if (settingsPanel != null) {
            Intrinsics.checkNotNull(settingsPanel);
            if (settingsPanel.isShowing()) {
                PlaySettingsPanel currentSettingsPanel = this.controlView;
                if (currentSettingsPanel == null) {
                    return;
                }
                currentSettingsPanel.hide();
                return;
            }
        }
        VerticalControlPanel controlPanel = this.chatHelper;
        if (controlPanel != null) {
            Intrinsics.checkNotNull(controlPanel);
            if (controlPanel.isShowing()) {
                VerticalControlPanel currentControlPanel = this.chatHelper;
                if (currentControlPanel == null) {
                    return;
                }
                currentControlPanel.hide();
                return;
            }
        }
        ShortVideoController videoController = this.bottomBar;
        if (videoController != null) {
            Intrinsics.checkNotNull(videoController);
            if (videoController.isShowing()) {
                ShortVideoController currentVideoController = this.bottomBar;
                if (currentVideoController == null) {
                    return;
                }
                currentVideoController.hide();
                return;
            }
        }
        VideoAIHelper helper = aiHelper;
        if (helper != null) {
            Intrinsics.checkNotNull(helper);
            if (helper.isShowing()) {
                VideoAIHelper currentHelper = aiHelper;
                if (currentHelper == null) {
                    return;
                }
                currentHelper.hide();
                return;
            }
        }
        VideoTabPanel tabPanel = controller;
        if (tabPanel != null) {
            Intrinsics.checkNotNull(tabPanel);
            if (tabPanel.isShowing()) {
                VideoTabPanel currentTabPanel = controller;
                Intrinsics.checkNotNull(currentTabPanel);
                currentTabPanel.hide();
                return;
            }
        }
        CastPlayer castPlayer = downloadHelper;
        if (castPlayer != null) {
            Intrinsics.checkNotNull(castPlayer);
            // While casting, back is handed to handleBackPress and the local overlays below are
            // not touched.
            if (castPlayer.isCasting()) {
                handleBackPress();
                return;
            }
        }
        VideoPlayerBinding current = binding;
        VideoPlayerBinding viewBinding = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        if (current.loadingLayout.getVisibility() == View.VISIBLE) {
            VideoPlayerBinding latest = binding;
            if (latest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                viewBinding = latest;
            }
            // A visible loading layer is hidden rather than leaving the screen. INVISIBLE keeps
            // its space in the layout.
            viewBinding.loadingLayout.setVisibility(View.INVISIBLE);
        } else {
            VideoPlayerBinding menuBinding = binding;
            if (menuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                menuBinding = null;
            }
            if (menuBinding.menuLayout.getVisibility() == View.VISIBLE) {
                VideoPlayerBinding latest = binding;
                if (latest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    viewBinding = latest;
                }
                viewBinding.menuLayout.setVisibility(View.INVISIBLE);
            } else if (autoRotate) {
                setFullScreen(false);
            } else {
                super.onBackPressed();
            }
        }
    }
}
