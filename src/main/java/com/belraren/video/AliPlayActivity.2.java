package com.belraren.video;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.DLANGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.bean.gsonbean.VideoListBean;
import app.adapter.LiveVideoAdapter;
import app.share.NoticeView;
import app.share.ActivityNavigator;
import app.share.LoginHelper;
import app.share.ShareDialog;
import app.share.BrowserUtil;
import app.share.SessionManager;
import app.share.FilePatcher;
import app.ui.binding.AliPlayBinding;
import app.order.OptionPopup;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.player.VideoListManager;
import app.player.CourseAccessPanel;
import app.player.PlayerSettingsPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.CourseSearchPanel;
import app.player.AppBarController;
import app.player.listener.PlaySettingsPanel;
import app.player.view.VerticalControlPanel;
import app.player.view.PlayerSettingPanel;
import app.player.view.ShortVideoController;
import app.download.VideoDownloadManager;
import app.shell.BaseActivity;
import app.cast.CastPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class AliPlayActivity extends BaseActivity
        implements View.OnClickListener, LivePlayerView {

    /**
     * Read by onPlayUrlResponse for relogin, where null means the relogin is skipped.
     */
    public static AliPlayActivity instance;
    public static int playCount;
    public static int activeMode = 1;

    public LiveVideoDTO currentVideo;
    public CourseAccessPanel presenter;
    public ShareDialog shareDialog;
    public String videoUrl;
    public FilePatcher dialogHelper;
    public boolean isBuffering;
    public boolean isFullscreen;
    public Intent ensureIntent;
    public int playPosition;
    public VideoListManager videoListManager;
    public VideoDownloadManager downloadManager;
    public int currentQuality;
    // Set once the video list has been handed to the list manager
    public boolean listLoaded;
    public NoticeView loadingDialog;
    public VideoAIHelper aiHelper;
    public boolean isWaiting;
    public int seekPosition;
    public String subtitlePath;
    public Thread progressThread;
    public int bufferedPosition;
    public boolean chargeLayout;
    public LiveVideoAdapter adapter2;
    public int lastPosition;
    public boolean isResumeRequested;
    public boolean isCourseOpened;
    public String courseName;
    public boolean useExoPlayer;
    public int controlsTimeout;
    public AliPlayBinding binding;
    public boolean canSwitchQuality;
    public boolean startOnPrepared;
    public PlaySettingsPanel settingsPanel;
    public boolean isAutoPlay;
    public ShortVideoController bottomBar;
    public PlayerSettingPanel landscapeSettings;
    public VerticalControlPanel verticalPanel;
    public AppBarController appBarController;
    public VdTypeGsonBean vdType;
    public PlayPagerController pagerController;
    public CourseSearchPanel searchPanel;
    public PlayerSettingsPanel playerSettings;
    public String courseId;
    public OptionPopup optionPopup;
    public int tpId;
    public SessionManager sessionManager;
    public int currentTypeIndex;
    public CastPlayer castPlayer;
    public boolean isHttps;
    public boolean retryEnabled;

    /**
     * Read from preferences once, when the activity object is constructed.
     */
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    public String vid = "";
    public String currentTitle = "";
    /**
     * Starting quality and speed handed to both settings panels until the user picks others.
     */
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    public SelectBean selectedSpeed = new SelectBean("1.0x", 1.0F);
    public final DefaultTrackSelector trackSelector;
    public final String currentUrl;
    public final Handler uiHandler;
    public RelativeLayout.LayoutParams layoutParams;
    public boolean pendingResume;

    public static final class Companion {
        public Companion() {
        }

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.accessGetInstance();
        }
    }

    /**
     * Handles the video list response for type index newSource. A non-200 HTTP code returns
     * silently, and a body code other than "200" shows the server message. When a published live
     * video is found in the full list, that list is loaded. Otherwise the next type is requested,
     * until the search returns to currentTypeIndex.
     */
    public static final void onVideoListResponse(AliPlayActivity this$0, int newSource, String responseBody,
                                                 int responseCode) {
        // Dismissed first so the dialog closes on every outcome, including the early returns.
        NoticeView noticeView = this$0.loadingDialog;

        if (noticeView != null) {
            noticeView.dismiss();
        }
        if (responseCode != 200) {
            return;
        }
        VideoListBean videoBean = BaseApplication.getGson().fromJson(responseBody, VideoListBean.class);
        if (!Intrinsics.areEqual(videoBean.getCode(), "200")) {
            String message = videoBean.getMessage();
            // stringPlus with "" turns a null message into the text "null" rather than passing
            // null to the toast.
            ToastUtils.showAppToast(Intrinsics.stringPlus(message, ""));
            return;
        }
        if (videoBean.getData() != null) {
            boolean handled = false;

            // Try to find a currently live video
            if (videoBean.getData().getNowList() != null
                    && !videoBean.getData().getNowList().isEmpty()
                    && !this$0.listLoaded) {

                LogUtil.logInfo(Intrinsics.stringPlus("执行循环", newSource));
                int nowCount = videoBean.getData().getNowList().size();
                for (int i = 0; i < nowCount; i++) {
                    LiveVideoDTO nowItem = (LiveVideoDTO) videoBean.getData().getNowList().get(i);

                    // Only the first nowList item whose liveState is "publish" is looked up; the
                    // outer loop breaks after it whether or not it was found in the full list.
                    if (Intrinsics.areEqual(nowItem.getLiveState(), "publish")) {
                        handled = true;
                        boolean matched = false;

                        int listCount = videoBean.getData().getList().size();
                        for (int j = 0; j < listCount; j++) {
                            int typeCount = ((VideoListBean.DataDTO.ListDTO) videoBean.getData().getList().get(j)).getLiveVideoType().size();
                            for (int k = 0; k < typeCount; k++) {
                                int videoCount = ((VideoListBean.DataDTO.ListDTO.LiveVideoTypeDTO) ((VideoListBean.DataDTO.ListDTO) videoBean.getData().getList().get(j)).getLiveVideoType().get(k)).getLiveVideo().size();
                                for (int m = 0; m < videoCount; m++) {
                                    LiveVideoDTO video = (LiveVideoDTO) ((VideoListBean.DataDTO.ListDTO.LiveVideoTypeDTO) ((VideoListBean.DataDTO.ListDTO) videoBean.getData().getList().get(j)).getLiveVideoType().get(k)).getLiveVideo().get(m);

                                    // Empty ids are skipped so two videos that both lack an id
                                    // never count as a match.
                                    if (!TextUtils.isEmpty(video.getId())
                                            && Intrinsics.areEqual(video.getId(), nowItem.getId())) {
                                        this$0.listLoaded = true;
                                        VideoListManager videoListManager = this$0.videoListManager;
                                        Intrinsics.checkNotNull(videoListManager);
                                        videoListManager.loadVideoList(videoBean, this$0.vid, newSource, this$0.vdType);
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // The live video is not in this type's list: try the next type
                        if (!matched) {
                            VdTypeGsonBean localVdTpye = this$0.vdType;
                            Intrinsics.checkNotNull(localVdTpye);
                            // With a single type there is nowhere else to look, so this list is
                            // loaded as it is.
                            if (localVdTpye.getData().size() > 1) {
                                int nextIndex = newSource + 1;
                                VdTypeGsonBean _vdTpye = this$0.vdType;
                                Intrinsics.checkNotNull(_vdTpye);
                                // Wraps to the first type, e.g. with 3 types and newSource 2,
                                // nextIndex becomes 0.
                                if (nextIndex >= _vdTpye.getData().size()) {
                                    nextIndex = 0;
                                }

                                // Stops the search once it has come round to the type stored in
                                // currentTypeIndex, so each type is tried at most once and the
                                // last fetched list is loaded instead of fetching again.
                                if (nextIndex != this$0.currentTypeIndex) {
                                    VdTypeGsonBean _vdTpye2 = this$0.vdType;
                                    Intrinsics.checkNotNull(_vdTpye2);
                                    this$0.tpId = ((VdTypeGsonBean.DataBean) _vdTpye2.getData().get(newSource)).getTP_ID();
                                    // listLoaded stays false on this path, so when the next type's
                                    // response arrives it runs the same live search.
                                    this$0.playTpItem(nextIndex);
                                } else {
                                    this$0.listLoaded = true;
                                    VideoListManager videoListManager = this$0.videoListManager;
                                    Intrinsics.checkNotNull(videoListManager);
                                    videoListManager.loadVideoList(videoBean, this$0.vid, newSource, this$0.vdType);
                                }
                            } else {
                                this$0.listLoaded = true;
                                VideoListManager videoListManager = this$0.videoListManager;
                                // Only this branch tolerates a null videoListManager; the other
                                // loads assert it with checkNotNull.
                                if (videoListManager != null) {
                                    videoListManager.loadVideoList(videoBean, this$0.vid, newSource, this$0.vdType);
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // If no live video found, load normally
            if (!handled) {
                // Also reached when nowList is null or empty, or when a list was already loaded.
                this$0.listLoaded = true;
                VideoListManager videoListManager = this$0.videoListManager;
                Intrinsics.checkNotNull(videoListManager);
                videoListManager.loadVideoList(videoBean, this$0.vid, newSource, this$0.vdType);
            }
        } else {
            // Reached when the body code is "200" but data is null.
            ToastUtils.showAppToast("出现未知错误");
        }
    }

    public static final ShortVideoController accessGetBottomBar(AliPlayActivity activity) {
        return activity.bottomBar;
    }

    public static final String accessGetVid(AliPlayActivity activity) {
        return activity.vid;
    }

    /**
     * Needs a selected vid and a non-empty secondary summary fragment; otherwise the "no AI
     * answer" toast is shown. A null aiHelper returns without any toast.
     */
    public static final void onAiAnswerClick(AliPlayActivity this$0, View view) {
        if (TextUtils.isEmpty(this$0.vid)) {
            ToastUtils.showAppToast("请先选择一个视频");
            return;
        }
        PlayPagerController playPagerController = this$0.pagerController;
        if (playPagerController != null) {
            Intrinsics.checkNotNull(playPagerController);
            if (playPagerController.getSummaryFragSecondary() != null) {
                PlayPagerController playPagerController2 = this$0.pagerController;
                Intrinsics.checkNotNull(playPagerController2);
                PlaySummaryFrag playSummaryFrag = playPagerController2.getSummaryFragSecondary();
                Intrinsics.checkNotNull(playSummaryFrag);
                if (!playSummaryFrag.isEmptyState()) {
                    AppBarController appBarController = this$0.appBarController;
                    if (appBarController != null) {
                        appBarController.resetOffset();
                    }
                    VideoAIHelper videoAIHelper = this$0.aiHelper;
                    if (videoAIHelper == null) {
                        return;
                    }
                    videoAIHelper.loadConversation(this$0.vid);
                    return;
                }
            }
        }
        ToastUtils.showAppToast("该视频暂无AI解答");
    }

    public static final VideoAIHelper accessGetAiHelper(AliPlayActivity activity) {
        return activity.aiHelper;
    }

    public static final void onSettingsClick(AliPlayActivity this$0, View view) {
        PlaySettingsPanel playSettingsPanel = this$0.settingsPanel;
        if (playSettingsPanel != null) {
            playSettingsPanel.applySelection(this$0.subtitleEnabled, this$0.selectedSpeed, this$0.qualityBean);
        }
    }

    public static final SelectBean accessGetQualityBean(AliPlayActivity activity) {
        return activity.qualityBean;
    }

    public static final void onRetryClick(AliPlayActivity this$0) {
        this$0.playPosition = 0;
    }

    public static final void onPortraitClick(AliPlayActivity this$0, View view) {
        ShortVideoController bottomBar = this$0.bottomBar;
        if (bottomBar != null) {
            Intrinsics.checkNotNull(bottomBar);
            // Portrait mode needs a non-empty list in bottomBar. A null bottomBar also ends at the
            // toast below.
            if (bottomBar.getVideoList().size() > 0) {
                ShortVideoController shortVideoController = this$0.bottomBar;
                if (shortVideoController == null) {
                    return;
                }
                shortVideoController.showVideo(this$0.currentVideo);
                return;
            }
        }
        ToastUtils.showAppToast("找不到正在播放的视频的播放列表，无法进入竖屏模式");
    }

    public static final CourseSearchPanel accessGetSearchPanel(AliPlayActivity activity) {
        return activity.searchPanel;
    }

    public static final void onControllerClick(AliPlayActivity this$0, View view) {
        CourseSearchPanel courseSearchPanel = this$0.searchPanel;
        if (courseSearchPanel != null) {
            courseSearchPanel.showPanel();
        }
    }

    public static final PlaySettingsPanel accessGetSettingsPanel(AliPlayActivity activity) {
        return activity.settingsPanel;
    }

    public static final void onLandscapeClick(AliPlayActivity this$0, View view) {
        PlayerSettingPanel playerSettingPanel = this$0.landscapeSettings;
        if (playerSettingPanel != null) {
            playerSettingPanel.showPanel(this$0.subtitleEnabled, this$0.selectedSpeed, this$0.qualityBean);
        }
    }

    public static final SelectBean accessGetSelectedSpeed(AliPlayActivity activity) {
        return activity.selectedSpeed;
    }

    /**
     * Acts only when shareState is 1 and ensureIntent is set. For an unpurchased course, a user
     * who is not logged in is sent to login; a logged-in user relaunches ensureIntent for result
     * with request code 1 and the extra share=1. A purchased course is only logged, and a missing
     * presenter asks the user to share again.
     */
    public static final void handleShareResult(AliPlayActivity this$0, int shareState) {
        CourseAccessPanel courseAccessPanel = null;

        if (shareState != 1 || this$0.ensureIntent == null) {
            return;
        }
        if (this$0.presenter != null) {
            courseAccessPanel = this$0.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            if (!courseAccessPanel.isPurchased()) {
                // The login flag is stored as the string "true", not as a boolean.
                if (!Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                    ActivityNavigator.openLoginForResult(this$0);

                } else {
                    Intent intent = this$0.ensureIntent;
                    Intrinsics.checkNotNull(intent);
                    intent.putExtra("share", 1);
                    this$0.startActivityForResult(this$0.ensureIntent, 1);

                }
                return;
            }
            LogUtil.logInfo("已买");
            return;
        }
        ToastUtils.showAppToast("请再分享一次");
    }

    public static final void onCloseOverlayClick(AliPlayActivity this$0, View view) {
        AliPlayBinding aliPlayBinding = this$0.binding;
        if (aliPlayBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. The same pattern guards every binding read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
    }

    public static final boolean accessIsBuffering(AliPlayActivity activity) {
        return activity.isBuffering;
    }

    public static final void onCloseAndSettingsClick(AliPlayActivity this$0, View view) {
        AliPlayBinding aliPlayBinding = this$0.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
        PlaySettingsPanel playSettingsPanel = this$0.settingsPanel;
        if (playSettingsPanel != null) {
            playSettingsPanel.applySelection(this$0.subtitleEnabled, this$0.selectedSpeed, this$0.qualityBean);
        }
    }

    public static final boolean accessIsUseExoPlayer(AliPlayActivity activity) {
        return activity.useExoPlayer;
    }

    public static final void onCustomerServiceClick(AliPlayActivity this$0, View view) {
        AliPlayBinding aliPlayBinding = this$0.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
        BrowserUtil.open(this$0, "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER");
    }

    public static final boolean accessIsRetryEnabled(AliPlayActivity activity) {
        return activity.retryEnabled;
    }

    /**
     * Playback is reset only when the course is not owned.
     */
    public static final void onPurchaseChecked(AliPlayActivity this$0, boolean owned) {
        if (!owned) {
            this$0.resetPlayback();
        }
    }

    public static final void onRefreshPlayClick(AliPlayActivity this$0, View view) {
        LiveVideoDTO liveVideoBean = this$0.currentVideo;
        if (liveVideoBean != null) {
            VideoListManager videoListManager = this$0.videoListManager;
            if (videoListManager != null) {
                videoListManager.expandVideoItem(liveVideoBean);
            }
            PlayPagerController playPagerController = this$0.pagerController;
            if (playPagerController != null) {
                playPagerController.updateListLive(liveVideoBean);
            }
        }
        // Posted 500 ms after the list and pager have been updated for the current video, and
        // posted even when there is no current video.
        this$0.uiHandler.sendEmptyMessageDelayed(81, 500L);
    }

    public static final boolean accessIsSubtitleEnabled(AliPlayActivity activity) {
        return activity.subtitleEnabled;
    }

    public static final void accessSetFastForward(AliPlayActivity activity, boolean v) {
        activity.setFastForward(v);
    }

    /**
     * Clears isWaiting and hides the loading bar before the timer is refreshed.
     */
    public static final void onPrepareTimeout(AliPlayActivity this$0) {
        this$0.isWaiting = false;
        AliPlayBinding aliPlayBinding = this$0.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
        this$0.refreshTimer();
    }

    public static final void accessRefreshTimer(AliPlayActivity activity) {
        activity.refreshTimer();
    }

    /**
     * Runs only when both playerSettings and currentVideo are set. The quality id is resolved from
     * the Aliyun player's qualities, and both settings panels get the same list. Playback starts
     * only when startOnPrepared is true.
     */
    public static final void onPrepared(AliPlayActivity this$0) {
        PlayerSettingsPanel playerSettings = this$0.playerSettings;
        AliPlayBinding binding5 = null;
        if (playerSettings != null && this$0.currentVideo != null) {
            Intrinsics.checkNotNull(playerSettings);
            AliPlayBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            int qualityId = playerSettings.resolveAliQualityId(binding.aliyunPlayer.getQualities());

            PlaySettingsPanel settingsPanel = this$0.settingsPanel;
            if (settingsPanel != null) {
                AliPlayBinding binding2 = this$0.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                settingsPanel.assignTrackIds(binding2.aliyunPlayer.getQualities());
            }

            PlayerSettingPanel landscapeSettings = this$0.landscapeSettings;
            if (landscapeSettings != null) {
                AliPlayBinding binding3 = this$0.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                landscapeSettings.matchTrackQuality(binding3.aliyunPlayer.getQualities());
            }

            AliPlayBinding binding4 = this$0.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            // Applied after both panels have received the same quality list that the id was
            // resolved from.
            binding4.aliyunPlayer.setCurrentQuality(qualityId);
        }

        LogUtil.logInfo(Intrinsics.stringPlus("setOnPreparedListener:", this$0.startOnPrepared));
        if (this$0.startOnPrepared) {
            AliPlayBinding binding6 = this$0.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding5 = binding6;
            }
            binding5.aliyunPlayer.start();
        }
    }

    public static final void accessOnVideoClick(AliPlayActivity activity, LiveVideoDTO liveVideoBean) {
        activity.onVideoClick(liveVideoBean);
    }

    /**
     * Logs the frame size as width-height, e.g. "setOnFirstFrameStartListener:1280-720".
     */
    public static final void onFirstFrameStart(AliPlayActivity this$0) {
        StringBuilder builder = new StringBuilder().append("setOnFirstFrameStartListener:");
        AliPlayBinding aliPlayBinding = this$0.binding;
        AliPlayBinding aliPlayBinding3 = null;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        StringBuilder sizeBuilder = builder.append(aliPlayBinding.aliyunPlayer.getVideoWidth()).append('-');
        AliPlayBinding aliPlayBinding2 = this$0.binding;
        if (aliPlayBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            aliPlayBinding3 = aliPlayBinding2;
        }
        LogUtil.logInfo(sizeBuilder.append(aliPlayBinding3.aliyunPlayer.getVideoHeight()).toString());
        // The seek is tied to startOnPrepared, the same flag that starts playback in onPrepared.
        // seekPosition holds the startSeconds value stored in onPlayUrlResponse.
        if (this$0.startOnPrepared) {
            this$0.seekTo(this$0.seekPosition);
        }
    }

    public static final void accessPlayVideo(AliPlayActivity activity, LiveVideoDTO liveVideoBean) {
        activity.playVideo(liveVideoBean);
    }

    public static final void onPlayerError(AliPlayActivity this$0, ErrorInfo info) {
        if (info != null) {
            // A null error code is shown as -1.
            ToastUtils.showAppToast("视频播放：" + (info.getCode() != null ? info.getCode().getValue() : -1) + ":"
                    + info.getMsg() + ":" + info.getExtra());
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "视频播放未知");
        }
        // Replay from the current position when the server connection was lost
        if (this$0.retryEnabled && info.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
            if (this$0.currentVideo != null) {
                AliPlayBinding aliPlayBinding = this$0.binding;
                if (aliPlayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    aliPlayBinding = null;
                }
                // Player position in milliseconds cut to whole seconds, e.g. 95500 becomes 95. At
                // 0 the video's time field is parsed as an integer and used as the start value
                // instead.
                int seconds = (int) (aliPlayBinding.aliyunPlayer.getCurrentPosition() / 1000);
                if (seconds == 0) {
                    LiveVideoDTO liveVideoBean = this$0.currentVideo;
                    Intrinsics.checkNotNull(liveVideoBean);
                    if (liveVideoBean.getTime() != null) {
                        LiveVideoDTO liveVideoBean1 = this$0.currentVideo;
                        Intrinsics.checkNotNull(liveVideoBean1);
                        String time = liveVideoBean1.getTime();
                        seconds = Integer.parseInt(time);
                    }
                }
                LiveVideoDTO liveVideoBean = this$0.currentVideo;
                Intrinsics.checkNotNull(liveVideoBean);
                // Reloads the URL for the same video so playback resumes at the computed start
                // value instead of restarting the list.
                this$0.loadPlayUrl(liveVideoBean, seconds);
            } else {
                // There is no current video to replay, so the user has to pick one from the list.
                ToastUtils.showAppToast("超时，请重新点击列表播放");
            }
        }
    }

    public static final void accessSetPlayer(AliPlayActivity activity, LiveVideoAdapter liveVideoAdapter) {
        activity.adapter2 = liveVideoAdapter;
    }

    public static final void onPlayerCompletion(AliPlayActivity this$0) {
        AliPlayBinding aliPlayBinding = this$0.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
        this$0.updateCompletionState(true);

        LogUtil.logInfo("onCompletion");
    }

    public static final void accessSetSeekPosition(AliPlayActivity activity, int i) {
        activity.seekPosition = i;
    }

    /**
     * Only NetworkRetry is handled. With retry enabled and a current video, the whole video is
     * replayed through playVideo; otherwise a timeout toast is shown.
     */
    public static final void onPlayerInfo(AliPlayActivity this$0, InfoBean infoBean) {

        if (infoBean.getCode() == InfoCode.NetworkRetry) {

            if (this$0.retryEnabled) {
                LiveVideoDTO liveVideoBean = this$0.currentVideo;
                if (liveVideoBean != null) {
                    this$0.playVideo(liveVideoBean);
                    return;
                }
            }

            ToastUtils.showCenterToast(BaseApplication.getContext(), "超时，请重新点击列表播放");

        }
    }

    public static final void accessSetCurrentTypeIndex(AliPlayActivity activity, int newSource) {
        activity.currentTypeIndex = newSource;
    }

    public static final void accessSetFullscreen(AliPlayActivity activity, boolean z) {
        activity.isFullscreen = z;
    }

    public static final void accessSetChargeLayout(AliPlayActivity activity, boolean z) {
        activity.chargeLayout = z;
    }

    /**
     * Handles the play URL response. A non-200 HTTP code is ignored and the loading bar is left as
     * it is. On success, startSeconds is stored as seekPosition before the player gets the URL, so
     * the first-frame handler can seek to it. The code assumes data holds at least one entry and
     * reads index 0.
     */
    public static final void onPlayUrlResponse(AliPlayActivity this$0, int startSeconds, LiveVideoDTO $bean,
                                               String responseBody, int responseCode) {
        if (responseCode == 200) {
            DLANGsonBean urlBean = BaseApplication.getGson().fromJson(responseBody, DLANGsonBean.class);
            boolean success = Intrinsics.areEqual(urlBean.getCode(), "200");
            AliPlayBinding aliPlayBinding = null;
            if (success) {
                this$0.seekPosition = startSeconds;
                this$0.updateSelectedVideo($bean);
                PlayerSettingsPanel playerSettings = this$0.playerSettings;
                Intrinsics.checkNotNull(playerSettings);
                String url = playerSettings.resolvePlayUrl(urlBean);
                PlaySettingsPanel settingsPanel = this$0.settingsPanel;
                if (settingsPanel != null) {
                    settingsPanel.bindPlayInfo(urlBean);
                }
                PlayerSettingPanel landscapeSettings = this$0.landscapeSettings;
                if (landscapeSettings != null) {
                    landscapeSettings.bindPlayInfo(urlBean);
                }
                LogUtil.logInfo(Intrinsics.stringPlus("播放ijk：", url));
                this$0.applyPlaintext(((DLANGsonBean.DataBean) urlBean.getData().get(0)).getPlaintext());
                if (this$0.useExoPlayer) {
                    // The ExoPlayer path takes milliseconds, e.g. startSeconds 30 becomes 30000.
                    this$0.playWithExoPlayer(url, ((DLANGsonBean.DataBean) urlBean.getData().get(0)).getPlaintext(), startSeconds * 1000);
                } else {
                    AliPlayBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    binding.aliyunPlayer.setUrl(url);
                    LogUtil.logInfo(Intrinsics.stringPlus("播放方式二字幕", this$0.subtitlePath));
                    // An empty subtitlePath passes "" rather than leaving the previous path set on
                    // the player.
                    if (!TextUtils.isEmpty(this$0.subtitlePath)) {
                        AliPlayBinding binding2 = this$0.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            aliPlayBinding = binding2;
                        }
                        aliPlayBinding.aliyunPlayer.setSubtitle(this$0.subtitlePath);
                    } else {
                        AliPlayBinding binding2 = this$0.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            aliPlayBinding = binding2;
                        }
                        aliPlayBinding.aliyunPlayer.setSubtitle("");
                    }
                }
            } else {
                AliPlayBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    aliPlayBinding = binding;
                }
                aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
                // Body code "400" leads to relogin through the static instance rather than this$0,
                // and relogin is skipped when instance is null. Every other failure code shows the
                // server message.
                if (Intrinsics.areEqual(urlBean.getCode(), "400")) {
                    AliPlayActivity current = instance;
                    if (current != null) {
                        LoginHelper.relogin(current);
                    }
                } else {
                    ToastUtils.showAppToast(Intrinsics.stringPlus(urlBean.getMessage(), ""));
                }
            }
        }
    }
}
