package com.belraren.video;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.test.TestActivity;
import app.adapter.LiveVideoAdapter;
import app.cast.CastPlayer;
import app.category.TopAdPopup;
import app.download.VideoDownloadManager;
import app.floating.LiveDialogs;
import app.player.AppBarController;
import app.player.CourseAccessPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.RecordManager;
import app.player.VideoListManager;
import app.player.VideoTabPanel;
import app.player.view.ShortVideoController;
import app.api.QuestionApi;
import app.api.ServiceApi;
import app.share.AppUtils;
import app.share.FilePatcher;
import app.share.LoginHelper;
import app.share.NoticeView;
import app.share.SessionManager;
import app.share.ShareDialog;
import app.shell.BaseActivity;
import app.ui.binding.VideoPlayerBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public String coverDir;

    public String currentUrl;

    public boolean hasSelection;

    public boolean isCompleted;

    public int playPosition;

    public boolean isAutoPlay2;

    public LiveVideoAdapter adapter2;

    public VideoPlayerBinding binding;

    public CastPlayer downloadHelper;

    public ShareDialog playerController;

    public AppBarController countdownTimer;

    public NoticeView loadingDialog;

    public ShortVideoController bottomBar;

    public String courseId;

    public VideoTabPanel controller;

    public QuestionApi dataLoader;

    public VideoListManager cacheHelper;

    public VideoDownloadManager commentHelper;

    public RecordManager progressReporter;

    public ServiceApi cacheManager;

    public TopAdPopup networkMonitor;

    public VdTypeGsonBean vdType;

    public FilePatcher dialogHelper;

    public LiveDialogs chapterAdapter;

    public Thread progressThread;

    public ExoPlayer exoPlayer;

    public PlayPagerController courseListener;

    public VideoAIHelper aiHelper;

    public SessionManager chatView;

    public LiveVideoDTO currentVideo;

    public int currentQuality;

    public boolean isPrepared;

    public boolean useExoPlayer;

    public boolean autoRotate;

    public boolean isBufferingPaused;

    public int currentTypeIndex;

    public boolean controlsWereVisible;

    public int tpId;

    public boolean isLandscape;

    public boolean chargeLayout;

    public final String emptyText;

    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");

    public String videoUrl;

    public String vid = "";

    /**
     * These static fields are shared by every instance of the activity.
     */
    public static int playCount;
    public static int activeMode = 1;

    public static final class Companion {
        public Companion() {}

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }
    }

    /**
     * Pauses whichever engine is active, shows the paused overlays and saves the position in
     * seconds. The position is saved only when a current video exists.
     */
    public final void resetPlayback() {
        isCompleted = false;
        TextView textView2;
        if (this.bottomBar != null) {
            ShortVideoController bottomBar = AliPlayActivity.this.bottomBar;
            if (bottomBar != null && (textView2 = bottomBar.getTitleView()) != null) {
                textView2.setText(binding.currentTimeText.getText() + "/" + binding.durationText.getText());
            }
            ShortVideoController bottomBar2 = AliPlayActivity.this.bottomBar;
            if (bottomBar2 != null) {
                bottomBar2.showControls();
            }
        }
        if (useExoPlayer) {
            if (exoPlayer != null) {
                exoPlayer.pause();
            }
        } else {
            binding.aliyunPlayer.pause();
        }
        // The error layout is shown on pause only when auto-rotate is off.
        if (!autoRotate) {
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
        if (AliPlayActivity.this.networkMonitor != null) {
            TopAdPopup networkMonitor = AliPlayActivity.this.networkMonitor;
            if (networkMonitor != null) {
                networkMonitor.show();
            }
        }
        BaseApplication.netHelper.onPlayPaused();
        int t;
        if (currentVideo != null) {
            // Both positions are in milliseconds and are cut down to whole seconds, so 83500 ms
            // saves as 83. The Aliyun reading is the default. It is replaced only when ExoPlayer
            // is in use and not null.
            t = (int) (binding.aliyunPlayer.getCurrentPosition() / 1000);
            if (useExoPlayer) {
                if (exoPlayer != null) {
                    t = (int) (exoPlayer.getCurrentPosition() / 1000);
                }
            }
            LogUtil.logInfo("保存时间" + t);

            // The time is stored as a string of whole seconds.
            currentVideo.setTime(t + "");
            // Without a progress reporter, the time is kept only on the video object.
            if (progressReporter != null) {
                progressReporter.saveRecord(tpId, currentVideo.getFidIndex(), courseId, vid, t, playPosition);
            }
        }
        binding.forwardButton.setImageResource(2131689780);

        // While the AI content is visible, the countdown controller is left closed so the view
        // does not scroll under it.
        if (aiHelper != null && aiHelper.isContentVisible()) {
            LogUtil.logInfo("执照显示AI，不给滚动");
        } else {
            if (countdownTimer != null) {
                countdownTimer.open2();
            }
        }
        binding.noteInclude.stateIcon.setImageResource(2131689581);
    }


    /**
     * Callbacks are registered only when getInstance returns a manager.
     */
    public final void initDownloader() {
        commentHelper = VideoDownloadManager.getInstance(this);
        if (commentHelper != null) {
            commentHelper.setListener(new VideoDownloadManager.DownloadListener2() {
                @Override
                public void onPrepared2(MediaInfo mediaInfo) {
                    Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                    List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                    // With a null or empty track list nothing is selected and only a toast is
                    // shown.
                    if (trackInfos != null && trackInfos.size() > 0) {
                        // Prefer the first low-definition track, else the first track
                        int vi = -1;
                        for (int i = 0; i < trackInfos.size(); i++) {
                            if (Intrinsics.areEqual(trackInfos.get(i).getVodDefinition(), "LD")) {
                                vi = trackInfos.get(i).getIndex();
                                break;
                            }
                        }
                        if (vi == -1) {
                            vi = trackInfos.get(0).getIndex();
                        }
                        LogUtil.logInfo("准备好并下载");
                        VideoDownloadManager addDownload = getCommentHelper(AliPlayActivity.this);
                        if (addDownload == null) {
                            return;
                        }
                        addDownload.selectTrack(trackInfos.get(vi), mediaInfo.getVideoId(), vi);
                    } else {
                        ToastUtils.showAppToast("没有可下载的清晰度");
                    }
                }

                @Override
                public void onDownloadingProgress2(String vid, int percentage) {
                    Intrinsics.checkNotNullParameter(vid, "vid");

                }

                @Override
                public void onError2(String aliVid, ErrorInfo errorInfo) {

                    Intrinsics.checkNotNullParameter(aliVid, "aliVid");
                    Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

                    ToastUtils.showAppToast("下载错误：" + "Err:" + aliVid + "-" + errorInfo.getMsg());
                }

                @Override
                public void onCompleted(String vid) {
                    Intrinsics.checkNotNullParameter(vid, "vid");
                    LogUtil.logInfo("Complete:" + vid);
                    // The manager is fetched again here. When it is null the completion still
                    // reaches the application cache helper.
                    VideoDownloadManager addDownload2 = getCommentHelper(AliPlayActivity.this);
                    if (addDownload2 != null) {
                        addDownload2.onDownloadComplete(vid);
                    }
                    BaseApplication.cacheHelper.onDownloadFinished(vid);
                }
            });
        }
    }

    public void openTestPlayer(LiveVideoDTO liveVideoDTO) {
        Intrinsics.checkNotNullParameter(liveVideoDTO, "bean");
        Intent intent = new Intent(this, TestActivity.class);
        // A video without an id opens nothing. The title may be null.
        if (liveVideoDTO.getId() != null) {
            intent.putExtra("vid", liveVideoDTO.getId());
            intent.putExtra("title", liveVideoDTO.getTitle());
            AppUtils.startIfLoggedInFrom(this, intent, "play");
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "没题");
        }
    }

    public final void loadIntentData() {
        if (loadingDialog != null) {
            loadingDialog.show("加载中");
        }

        courseId = getIntent().getStringExtra("wid");
        // A missing "tpId" extra comes through as -1 and is handed on to onVideoTypesLoaded
        // unchanged.
        int tpId_1 = getIntent().getIntExtra("tpId", -1);
        String vid2 = getIntent().getStringExtra("vid");

        LogUtil.logInfo("数据" + tpId_1 + ":" + vid2 + ":" + courseId);

        // A null or empty "vid" extra leaves vid at its previous value, which starts as "".
        if (!TextUtils.isEmpty(vid2)) {
            vid = vid2;
        }
        // Without a course id no request is made and the activity finishes.
        if (!TextUtils.isEmpty(courseId)) {
            hasSelection = false;
            LogUtil.logInfo("开始请求" + System.currentTimeMillis());
            AliPlayActivity activity = this;
            ServiceApi.getInstance().getVdType(courseId, (response, status) -> onVideoTypesLoaded(tpId_1, activity, response, status));
        } else {
            ToastUtils.showAppToast("课程不存咋");
            finish();
        }
    }

    /**
     * currentVideo is passed to the pager controller only after loadVideo has run for bean. The
     * list filter uses the vid field, not bean's id.
     */
    public final void refreshDetail(LiveVideoDTO bean) {
        loadVideo(bean);
        adapter2.setSelectedId(bean.getId());
        courseListener.filterList(vid);
        LogUtil.logInfo("刷新");
        courseListener.updateLiveData(currentVideo);
        courseListener.refreshLists();
    }

    public final void playTpItem(int index) {
        if (loadingDialog != null) {
            loadingDialog.show("加载中");
        }
        // index must be a valid position in the loaded type list, otherwise get throws. vdType
        // must already be set.
        cacheManager.getVideoList(vdType.getData().get(index).getTP_ID(),
                courseId, PrefsUtil.getPrefString("sign"),
                (response, status) -> handleVideoListResponse(AliPlayActivity.this, index, response, status));
    }

    public final void initCourseData() {
        cacheHelper.addListener(new VideoListManager.Callback() {
            @Override
            public void onListUpdated(ArrayList<LiveVideoDTO> newLists, int cip, int ctp, LiveVideoDTO liveVideo) {
                Intrinsics.checkNotNullParameter(newLists, "lis");
                AliPlayActivity.setChapterIndex(AliPlayActivity.this, cip);
                // A list update loads its video only when nothing is loaded yet, so a refresh
                // never replaces the current video.
                if (AliPlayActivity.getLiveVideo(AliPlayActivity.this) == null) {
                    AliPlayActivity.this.loadVideo(liveVideo);
                }
                AliPlayActivity.setLiveVideos(AliPlayActivity.this, newLists);
                ShortVideoController liveVideoController = AliPlayActivity.getLiveVideoController(AliPlayActivity.this);
                if (liveVideoController != null) {
                    liveVideoController.setVideoList(AliPlayActivity.getLiveList(AliPlayActivity.this));
                }
                // The adapter and list layout are built once, on the first update. Later updates
                // only notify the existing adapter.
                if (AliPlayActivity.getListAdapter(AliPlayActivity.this) == null) {
                    AliPlayActivity activity = AliPlayActivity.this;
                    AliPlayActivity.setListAdapter(activity,
                            new LiveVideoAdapter(activity, AliPlayActivity.getLiveList(activity), new CastCallback(AliPlayActivity.this)));
                    LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                    if (liveVideo != null) {
                        player.setSelectedId(liveVideo.getId());
                    }
                    player.setPurchased(AliPlayActivity.getAccessPanel(AliPlayActivity.this).isLocked());
                    // One span with orientation 1 (vertical) gives a plain single-column list.
                    binding.courseList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
                    binding.courseList.setItemAnimator(new DefaultItemAnimator());
                    binding.courseList.setAdapter(AliPlayActivity.getListAdapter(AliPlayActivity.this));
                } else {
                    LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                    if (player != null) {
                        player.notifyDataSetChanged();
                    }
                }
                AliPlayActivity.setCurrentTypeIndex(AliPlayActivity.this, ctp);
            }

            @Override
            public void onTypeSelected(int tp) {
                AliPlayActivity.this.selectTab2(tp);
            }

            @Override
            public void onSpeedLoaded() {
                LogUtil.logInfo("初始化选择" + BaseApplication.gson.toJson(AliPlayActivity.getLiveVideo(AliPlayActivity.this)));
                LiveVideoDTO liveVideo = AliPlayActivity.getLiveVideo(AliPlayActivity.this);
                if (liveVideo != null && !TextUtils.isEmpty(liveVideo.getId())) {
                    ArrayList<LiveVideoDTO> liveList = AliPlayActivity.getLiveList(AliPlayActivity.this);
                    // The saved time is copied from the list only outside fullscreen. Only the
                    // first entry with the same id is used.
                    if (liveList != null && !AliPlayActivity.isFullscreen(AliPlayActivity.this)) {
                        int size = liveList.size();
                        for (int i2 = 0; i2 < size; i2 += 1) {

                            if (Intrinsics.areEqual(liveList.get(i2).getId(), liveVideo.getId())) {
                                liveVideo.setTime(liveList.get(i2).getTime());
                                // Playback starts only for a logged-in user. The saved time is
                                // copied either way.
                                if (LoginHelper.isLoggedIn()) {
                                    AliPlayActivity.setPlaying(AliPlayActivity.this, true);
                                    if (liveVideo.getVideoType() == 1 && liveVideo.isToday()) {
                                        liveVideo.setUnPlay(true);
                                    }
                                    AliPlayActivity activity = AliPlayActivity.this;
                                    AliPlayActivity.playVideo(activity, AliPlayActivity.getLiveVideo(activity));
                                }
                                break;
                            }
                        }
                    }
                }
                // The adapter is notified even when no list entry matched.
                LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                if (player != null) {
                    player.notifyDataSetChanged();
                }
            }

            @Override
            public void onVideoUpdated() {
                ShortVideoController liveVideoController = AliPlayActivity.getLiveVideoController(AliPlayActivity.this);
                if (liveVideoController != null) {
                    liveVideoController.setVideoList(AliPlayActivity.getLiveList(AliPlayActivity.this));
                }
                {
                    LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                    if (player != null) {
                        player.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
