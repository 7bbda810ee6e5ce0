package com.belraren.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import app.api.QuestionApi;
import app.api.ServiceApi;
import app.cast.CastPlayer;
import app.download.VideoDownloadManager;
import app.download.VodRequester;
import app.floating.LiveDialogs;
import app.player.CourseAccessPanel;
import app.player.CourseSearchPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.PlayerSettingsPanel;
import app.player.VideoActionHelper;
import app.player.VideoListManager;
import app.player.listener.PlaySettingsPanel;
import app.player.view.PlayerSettingPanel;
import app.player.view.ShortVideoController;
import app.player.view.VerticalControlPanel;
import app.share.FilePatcher;
import app.share.NoticeView;
import app.share.ShareDialog;
import app.shell.BaseActivity;
import app.ui.binding.AliPlayBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.File;
import java.util.ArrayList;

/**
 * Player screen that plays through either ExoPlayer or the aliyunPlayer view and routes panel
 * actions to whichever is active.
 */
@Metadata
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public static int playCount;
    public static final Companion Companion = new Companion(null);
    public static int activeMode = 1;
    public LiveVideoDTO currentVideo;
    public boolean isLoaded;
    public CourseDetailGsonBean courseDetail;
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    public FilePatcher dialogHelper;
    public boolean isFullscreen;
    public ServiceApi cacheManager;
    public QuestionApi dataLoader;
    public NoticeView loadingDialog;
    public VideoAIHelper aiHelper;
    public int startPosition;
    public boolean controlsWereVisible;
    public boolean hasSelection;
    public ExoPlayer exoPlayer;
    public Player.Listener playerListener;
    public String videoUrl;
    public DefaultHttpDataSource.Factory dataSourceFactory;
    public Thread progressThread;
    public int bufferPercent;
    public boolean autoRotate;
    public int retryCount;
    public boolean chargeLayout;
    public int currentQuality;
    public ArrayList<LiveVideoDTO> videoList;
    public boolean isAutoPlay;
    public boolean isHttps;
    public String currentUrl;
    public boolean useExoPlayer;
    public int controlsTimeout;
    public int fontSize;
    public AliPlayBinding binding;
    public LiveDialogs liveDialogs;
    public PlaySettingsPanel controlView;
    public ShortVideoController bottomBar;
    public PlayerSettingPanel settingPanel;
    public VerticalControlPanel controlPanel;
    public CourseSearchPanel searchPanel;
    public PlayerSettingsPanel orderHelper;
    public String courseId;
    public int tpId;
    public int currentTypeIndex;
    public VideoDownloadManager downloadManager;
    public CastPlayer castPlayer;
    public final DefaultTrackSelector trackSelector;
    public final String emptyText;
    /**
     * Quality and speed start at these defaults until the settings panel reports a change.
     */
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    public SelectBean selectedSpeed = new SelectBean("1.0x", 1.0F);
    public RelativeLayout.LayoutParams layoutParams;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the activity's static getInstance.
         */
        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds the bottom bar, control, settings and search panels and their listeners.
     * loadIntentData runs last so that every panel and helper exists before any video data
     * arrives.
     */
    @Override
    public void initView() {
        // The play-by-URL preference is read before any panel is built.
        setPlayByUrl(PrefsUtil.getPrefBoolean("isPlayByUrl"));
        AliPlayBinding currentBinding = binding;
        AliPlayBinding bindingRef = null;
        // binding must be assigned before initView. Otherwise this throws
        // UninitializedPropertyAccessException naming "binding".
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        RelativeLayout layout = currentBinding.main;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.main");
        AliPlayBinding checkedBinding = binding;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingRef = checkedBinding;
        }
        RelativeLayout videoGroup = bindingRef.videoGroup;
        Intrinsics.checkNotNullExpressionValue(videoGroup, "binding.videoGroup");
        ShortVideoController.ShortVideoListener shortVideoListener = new ShortVideoController.ShortVideoListener() {
            @Override
            public void onShare() {
                ShareDialog shareDialog = AliPlayActivity.getCourseHelper(AliPlayActivity.this);
                if (shareDialog != null) {
                    shareDialog.showBottomMenu();
                }
            }

            @Override
            public void onAction(int action) {
                // Action codes from the bottom bar: 105 and 106 set the playing state on and off,
                // 109 toggles play and pause, 100 asks for AI answers, 101 enters fullscreen, 102
                // opens the settings panel. Any other code opens that tab in the vertical control
                // panel.
                if (action == 105) {
                    AliPlayActivity.applyPlayingState(AliPlayActivity.this, true);
                    return;
                }
                if (action == 106) {
                    AliPlayActivity.applyPlayingState(AliPlayActivity.this, false);
                    return;
                }
                if (action == 109) {
                    // When isPlayerReady holds, ExoPlayer is the active engine; otherwise the
                    // aliyunPlayer view is. If it holds but exoPlayer is null, the toggle does
                    // nothing.
                    if (AliPlayActivity.isPlayerReady(AliPlayActivity.this)) {
                        if (AliPlayActivity.getExoPlayer(AliPlayActivity.this) != null) {
                            Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                            Intrinsics.checkNotNull(player);
                            if (player.isPlaying()) {
                                AliPlayActivity.this.resetPlayback();
                                return;
                            } else {
                                AliPlayActivity.reloadPlayer(AliPlayActivity.this);
                                return;
                            }
                        }
                        return;
                    }
                    AliPlayBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (bindingTmp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingTmp = null;
                    }
                    if (bindingTmp.aliyunPlayer.isPlaying()) {
                        AliPlayActivity.this.resetPlayback();
                        return;
                    } else {
                        AliPlayActivity.reloadPlayer(AliPlayActivity.this);
                        return;
                    }
                }
                if (action != 100) {
                    if (action != 101) {
                        if (action != 102) {
                            VerticalControlPanel trackPanel = AliPlayActivity.getTrackHelper(AliPlayActivity.this);
                            if (trackPanel == null) {
                                return;
                            }
                            trackPanel.showTab(action, AliPlayActivity.getCurrentVideo(AliPlayActivity.this));
                            return;
                        }
                        PlayerSettingPanel panel = AliPlayActivity.getSourceHelper(AliPlayActivity.this);
                        if (panel == null) {
                            return;
                        }
                        panel.showPanel(AliPlayActivity.isSubtitleEnabled(AliPlayActivity.this), AliPlayActivity.getSelectedSpeed(AliPlayActivity.this), AliPlayActivity.getSelectedQuality(AliPlayActivity.this));
                        return;
                    }
                    // The orientation-restore flag is raised before fullscreen is entered. Keep
                    // this order when changing either call.
                    AliPlayActivity.this.setPendingOrientationRestore(true);
                    AliPlayActivity.this.setFullScreen(true);
                    return;
                }
                // AI answers load only when the pager and its secondary summary fragment both
                // exist and the fragment isn't empty. Otherwise the toast is shown. A null helper
                // returns silently, with no toast.
                if (AliPlayActivity.getPlayerControl(AliPlayActivity.this) != null) {
                    PlayPagerController pager = AliPlayActivity.getPlayerControl(AliPlayActivity.this);
                    Intrinsics.checkNotNull(pager);
                    if (pager.getSummaryFragSecondary() != null) {
                        PlayPagerController pager2 = AliPlayActivity.getPlayerControl(AliPlayActivity.this);
                        Intrinsics.checkNotNull(pager2);
                        PlaySummaryFrag frag = pager2.getSummaryFragSecondary();
                        Intrinsics.checkNotNull(frag);
                        if (!frag.isEmptyState()) {
                            VideoAIHelper helper = AliPlayActivity.getAiHelper(AliPlayActivity.this);
                            if (helper == null) {
                                return;
                            }
                            helper.loadConversation(AliPlayActivity.getCurrentVideoId(AliPlayActivity.this));
                            return;
                        }
                    }
                }
                ToastUtils.showAppToast("该视频暂无AI解答");
            }

            @Override
            public void onVideoChosen(LiveVideoDTO bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                AliPlayActivity.playVideo(AliPlayActivity.this, bean);
            }

            @Override
            public void seekTo(long position) {
                // Seeks follow the same engine choice as play and pause. If the ready check passes
                // but exoPlayer is null, the seek is dropped.
                if (AliPlayActivity.isPlayerReady(AliPlayActivity.this)) {
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    if (player != null) {
                        player.seekTo(position);
                    }
                } else {
                    AliPlayBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (bindingTmp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingTmp = null;
                    }
                    bindingTmp.aliyunPlayer.seekTo(position);
                }
            }

            @Override
            public void onResume() {
                AliPlayActivity.reloadPlayer(AliPlayActivity.this);
            }

            @Override
            public void onPause() {
                AliPlayActivity.this.resetPlayback();
            }
        };
        bottomBar = new ShortVideoController(this, layout, videoGroup, shortVideoListener);
        controlPanel = new VerticalControlPanel(this);
        PlayerSettingPanel.PlayerSettingListener playerSettingListener = new PlayerSettingPanel.PlayerSettingListener() {
            @Override
            public void onSubtitleToggled(boolean enabled) {
                AliPlayActivity.setControlsVisibleState(AliPlayActivity.this, enabled);
            }

            @Override
            public void onClose() {
                ShareDialog shareDialog = AliPlayActivity.getCourseHelper(AliPlayActivity.this);
                if (shareDialog != null) {
                    shareDialog.showBottomMenu();
                }
            }

            @Override
            public void onAction(int action) {
                // 107 sets the buffering state to false and 108 sets it to true. The panel is
                // closed afterwards either way.
                if (action == 107 || action == 108) {
                    AliPlayActivity.setBufferingState(AliPlayActivity.this, action != 107);
                    PlayerSettingPanel panel = AliPlayActivity.getSourceHelper(AliPlayActivity.this);
                    if (panel == null) {
                        return;
                    }
                    panel.hidePanel();
                    return;
                }
                if (action == 102) {
                    PlayerSettingPanel panel = AliPlayActivity.getSourceHelper(AliPlayActivity.this);
                    if (panel == null) {
                        return;
                    }
                    panel.showPanel(AliPlayActivity.isSubtitleEnabled(AliPlayActivity.this), AliPlayActivity.getSelectedSpeed(AliPlayActivity.this), AliPlayActivity.getSelectedQuality(AliPlayActivity.this));
                    return;
                }
                if (action == 104) {
                    CourseAccessPanel accessPanel = AliPlayActivity.getCourseAccess(AliPlayActivity.this);
                    // Throws if the access panel hasn't been set. A purchased course with no
                    // current video or no download manager returns without any message.
                    Intrinsics.checkNotNull(accessPanel);
                    if (accessPanel.isPurchased()) {
                        if (AliPlayActivity.getCurrentVideo(AliPlayActivity.this) != null
                                && AliPlayActivity.getDownloadManager(AliPlayActivity.this) != null) {
                            VideoActionHelper actionHelper = VideoActionHelper.INSTANCE;
                            AliPlayActivity activity = AliPlayActivity.this;
                            int typeId = AliPlayActivity.getCourseTypeId(activity);
                            VideoDownloadManager manager = AliPlayActivity.getDownloadManager(AliPlayActivity.this);
                            Intrinsics.checkNotNull(manager);
                            LiveVideoDTO dto = AliPlayActivity.getCurrentVideo(AliPlayActivity.this);
                            Intrinsics.checkNotNull(dto);
                            actionHelper.startDownload(activity, typeId, manager, dto);
                        }
                        return;
                    }
                    ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                    return;
                }
                if (action != 103) {
                    return;
                }
                // The playlist panel is detached from its container before the DLNA screen opens.
                ShortVideoController controller = AliPlayActivity.getPlaylistPanel(AliPlayActivity.this);
                if (controller != null) {
                    controller.detachToContainer();
                }
                CastPlayer castPlayer = AliPlayActivity.getCastPlayer(AliPlayActivity.this);
                if (castPlayer == null) {
                    return;
                }
                castPlayer.openDlanActivity("");
            }

            @Override
            public void onQualityChanged(SelectBean quality) {
                Intrinsics.checkNotNullParameter(quality, "quality");
                AliPlayActivity.selectQualityStatic(AliPlayActivity.this, quality);
            }

            @Override
            public void onSpeedChanged(SelectBean speed) {
                Intrinsics.checkNotNullParameter(speed, "speed");
                AliPlayActivity.this.selectSpeed(speed);
            }
        };
        settingPanel = new PlayerSettingPanel(this, playerSettingListener);
        CourseSearchPanel.SearchListener searchListener = new CourseSearchPanel.SearchListener() {
            @Override
            public void onSearch(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                // A search needs both the list manager and the search panel. If either is missing,
                // the query is ignored and the panel list stays as it was.
                if (AliPlayActivity.getCacheHelper(AliPlayActivity.this) != null) {
                    CourseSearchPanel panel = AliPlayActivity.getSearchPanel(AliPlayActivity.this);
                    if (panel != null) {
                        VideoListManager listManager = AliPlayActivity.getCacheHelper(AliPlayActivity.this);
                        Intrinsics.checkNotNull(listManager);
                        ArrayList<LiveVideoDTO> list = listManager.searchVideos(text);
                        Intrinsics.checkNotNullExpressionValue(list, "listHelper!!.findVideoByKeyWord(text)");
                        panel.setCourses(list);
                    }
                }
            }

            @Override
            public void onCourseSelected(LiveVideoDTO bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                LogUtil.logInfo(Intrinsics.stringPlus("准备播放视频", BaseApplication.gson.toJson(bean)));
                // The chosen item is expanded in the list before playback starts, so the list
                // shows the playing video.
                VideoListManager listManager = AliPlayActivity.getCacheHelper(AliPlayActivity.this);
                if (listManager != null) {
                    listManager.expandVideoItem(bean);
                }
                AliPlayActivity.playVideo(AliPlayActivity.this, bean);
            }
        };
        searchPanel = new CourseSearchPanel(this, searchListener);
        liveDialogs = new LiveDialogs(this);
        aiHelper = new VideoAIHelper(this);
        loadIntentData();
    }

    /**
     * Plays a cached video through the aliyunPlayer view. ExoPlayer is paused and its surface
     * hidden first, so only one player renders, and casting state is cleared before the source
     * changes.
     */
    public final void playCachedVideo(final LiveVideoDTO videoBean) {
        Player player = exoPlayer;
        if (player != null) {
            player.pause();
        }
        AliPlayBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // 8 is View.GONE, so the ExoPlayer surface takes no layout space while the aliyunPlayer
        // view (0, View.VISIBLE) is used.
        currentBinding.videoSurface.setVisibility(8);
        AliPlayBinding checkedBinding = binding;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding = null;
        }
        RelativeLayout aliyunPlayerView = checkedBinding.aliyunPlayer;
        aliyunPlayerView.setVisibility(0);
        setCasting(false);
        // Subtitle metadata is requested before the local file is resolved. A failed request shows
        // the loading bar as hidden and switches to online detail loading for the same video.
        VodRequester.requestVodByVid(videoBean.getId(), this, new VodRequester.VodCallback() {
            @Override
            public void onFailure(int code) {
                AliPlayBinding bindingRef = AliPlayActivity.getBinding(AliPlayActivity.this);
                if (bindingRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingRef = null;
                }
                // 4 is View.INVISIBLE, so the bar keeps its layout space.
                bindingRef.loadingBar.setVisibility(4);
                ToastUtils.showAppToast("本地缓存视频可能存在异常，切换成在线播放");
                AliPlayActivity.loadVideoDetail(AliPlayActivity.this, videoBean);
            }

            @Override
            public void onSuccess(AliVodGsonBean success) {
                // A null response leaves subtitles untouched. Otherwise both branches set the
                // subtitle URL, so the player's value always comes from this response.
                if (success != null) {
                    boolean empty = TextUtils.isEmpty(success.getData().getVttUrl());
                    AliPlayBinding bindingRef = null;
                    if (!empty) {
                        AliPlayBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (bindingTmp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            bindingRef = bindingTmp;
                        }
                        bindingRef.aliyunPlayer.setSubtitleUrl(success.getData().getVttUrl());
                    } else {
                        AliPlayBinding bindingTmp2 = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (bindingTmp2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            bindingRef = bindingTmp2;
                        }
                        bindingRef.aliyunPlayer.setSubtitleUrl("");
                    }
                }
            }
        });
        CacheDBBean.MainBean bean = BaseApplication.cacheHelper.findCache(videoBean.getId());
        if (bean != null) {
            // Only records with a download id of 0 are played from local storage here; a record
            // with any other id falls through to the bare return at the end and nothing is
            // started. A missing record goes straight to online playback.
            if (bean.getDownId() == 0) {
                String path = bean.getPath();
                this.currentUrl = path;
                if (path == null || Intrinsics.areEqual(path, "")) {
                    // No stored path: look for a downloaded file named after the Aliyun video id
                    File file = new File(BaseApplication.deviceId);
                    boolean found = false;
                    if (file.exists()) {
                        File[] files = file.listFiles();
                        for (File file2 : files) {
                            LogUtil.logInfo("文件名A：" + file2.getName() + ':' + file2.getAbsolutePath());
                            if (!file2.isDirectory()) {
                                String filename = file2.getName();
                                Intrinsics.checkNotNullExpressionValue(filename, "filename");
                                String aliVid = bean.getAliVid();
                                Intrinsics.checkNotNullExpressionValue(aliVid, "beanx.aliVid");
                                // The match is case-sensitive and skips names containing ".info",
                                // so side files next to a video are never picked. The first
                                // matching file in listing order wins and the scan stops there.
                                if (StringsKt.contains(filename, aliVid, false) && !StringsKt.contains(filename, ".info", false)) {
                                    this.currentUrl = Intrinsics.stringPlus(BaseApplication.deviceId, filename);
                                    // If the matched file can't be opened by its joined path, the
                                    // scan stops with found still false. The cache entry is then
                                    // deleted and the video plays online, after the toast.
                                    if (!new File(this.currentUrl).exists()) {
                                        ToastUtils.showAppToast("链接为空");
                                        break;
                                    }
                                    LogUtil.logInfo(Intrinsics.stringPlus("路径B： ", this.currentUrl));
                                    onVideoSelected(videoBean);
                                    // A null time starts at 0. A non-numeric time makes parseInt
                                    // throw.
                                    this.startPosition = videoBean.getTime() != null ? Integer.parseInt(videoBean.getTime()) : 0;
                                    // With speed 2, a saved position inside the last 5 units
                                    // restarts from 0. For example, with vodTime 600, a time of
                                    // 597 is above 595 and becomes 0, while 595 is kept.
                                    if (videoBean.getSpeed() == 2 && this.startPosition > videoBean.getVodTime() - 5) {
                                        this.startPosition = 0;
                                    }
                                    // When the cast player is showing, the video goes to the cast
                                    // target at the resume position, and the local playUrl is
                                    // skipped.
                                    CastPlayer castPlayer = this.castPlayer;
                                    if (castPlayer != null) {
                                        Intrinsics.checkNotNull(castPlayer);
                                        if (castPlayer.isShown()) {
                                            playVideoAt(videoBean, this.startPosition);
                                            found = true;
                                            break;
                                        }
                                    }
                                    String str = this.currentUrl;
                                    Intrinsics.checkNotNull(str);
                                    playUrl(str);
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    // No usable file was found, so the stale cache record is removed before
                    // falling back to online playback. This keeps the next attempt from taking the
                    // same path.
                    if (!found) {
                        BaseApplication.cacheHelper.deleteCache(videoBean.getFuName(), videoBean.getId());
                        playLiveVideo(videoBean);
                        return;
                    }
                    return;
                }
                // A stored path that no longer exists on disk is handled like a missing download:
                // the record is dropped and the video plays online.
                if (!new File(this.currentUrl).exists()) {
                    BaseApplication.cacheHelper.deleteCache(videoBean.getFuName(), videoBean.getId());
                    playLiveVideo(videoBean);
                    return;
                }
                onVideoSelected(videoBean);
                this.startPosition = videoBean.getTime() != null ? Integer.parseInt(videoBean.getTime()) : 0;
                if (videoBean.getSpeed() == 2 && this.startPosition > videoBean.getVodTime() - 5) {
                    this.startPosition = 0;
                }
                CastPlayer castPlayer2 = this.castPlayer;
                if (castPlayer2 != null) {
                    Intrinsics.checkNotNull(castPlayer2);
                    if (castPlayer2.isShown()) {
                        playVideoAt(videoBean, this.startPosition);
                        return;
                    }
                }
                String str2 = this.currentUrl;
                Intrinsics.checkNotNull(str2);
                playUrl(str2);
                return;
            }
            return;
        }
        playLiveVideo(videoBean);
    }
}
