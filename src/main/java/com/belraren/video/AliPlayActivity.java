/*
 * Plays course videos on one screen through two engines: the Aliyun player view in the binding and
 * a Media3 ExoPlayer drawn on videoSurface. The useExoPlayer flag decides which engine gets every
 * play, pause, seek and speed call. Startup runs loadParams, initView and loadIntentData. The
 * video-type response then either opens the course detail screen or calls initPlayerCallbacks,
 * which builds the panels, the player, the gestures and the progress record, and then requests the
 * course's video list. A chosen lesson goes through onVideoClick and playVideo2 to a downloaded
 * file or a server play address, and onVideoSelected saves the previous lesson's position before
 * the switch. A background thread posts a main-thread tick once a second that moves the seek bars,
 * reports progress and changes the playback line after repeated stalls. Many fields are aliases of
 * one object, such as bottomBar and videoListPanel, so reassigning one name leaves the others on
 * the old object.
 */
package com.belraren.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.belraren.R;
import com.belraren.ali.CacheDetailXActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.RecordBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.AppletConfigBean;
import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.DLANGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.bean.gsonbean.VideoAnalysisGson;
import com.belraren.bean.gsonbean.VideoListBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.bean.tikubean.SmallPaperContentGson;
import com.belraren.course.CourseDetailActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.test.TestActivity;

import app.adapter.ListBaseAdapter;
import app.adapter.LiveVideoAdapter;
import app.api.ApiClient3;
import app.api.LiveApi;
import app.api.QuestionApi;
import app.api.ServiceApi;
import app.cast.CastPlayer;
import app.category.TopAdPopup;
import app.core.format.TimeFormatter;
import app.download.VideoDownloadManager;
import app.download.VodRequester;
import app.floating.LiveDialogs;
import app.order.OptionPopup;
import app.player.AppBarController;
import app.player.CourseAccessPanel;
import app.player.CourseSearchPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.PlayerGestureOverlay;
import app.player.PlayerSettingsPanel;
import app.player.RecordManager;
import app.player.VideoActionHelper;
import app.player.VideoListManager;
import app.player.VideoTabPanel;
import app.player.listener.PlaySettingsPanel;
import app.player.view.PlayerSettingPanel;
import app.player.view.ShortVideoController;
import app.player.view.VerticalControlPanel;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.WechatShare;
import app.share.DialogUtils;
import app.share.FilePatcher;
import app.share.LoginHelper;
import app.share.NoticeView;
import app.share.OrientationSensor;
import app.share.SessionManager;
import app.share.ShareDialog;
import app.share.WechatShare;
import app.shell.BaseActivity;
import app.ui.binding.VideoPlayerBinding;
import app.util.CacheManager;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Player screen that plays through either ExoPlayer or the aliyunPlayer view and routes panel
 * actions to whichever is active.
 *
 * 播放视频
 *
 * This activity drives two players: the aliyunPlayer view in the binding, and exoPlayer when
 * useExoPlayer is set. binding must be assigned before any method here runs, because every access
 * throws if it is still null.
 *
 * Player screen that drives either an ExoPlayer or the Aliyun videoView, chosen by useExoPlayer.
 * It also covers casting, subtitles, saved progress, gestures, and a stack of overlay panels that
 * back closes one at a time.
 *
 * Video playback screen that drives either ExoPlayer or the Aliyun player view, chosen by
 * useExoPlayer. It handles every control click itself through onClick.
 */
@Metadata
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    /**
     * Read by onPlayUrlResponse for relogin, where null means the relogin is skipped.
     * Static handle to the live activity. It is cleared in onDestroy, so it may be null at any
     * time.
     */
    public static AliPlayActivity instance;
    /**
     * Copied into initialTabId by the field initializer each time an activity object is
     * constructed; nothing in this class writes it.
     */
    public static int playCount;
    /**
     * Its only member returns the static instance, which is null before loadParams runs and again
     * after onDestroy.
     */
    public static final Companion Companion = new Companion();
    // 当前课程类型
    public static int activeMode = 1;
    /**
     * The selected lesson, set by loadVideo together with vid. Most play, save and share paths
     * skip their work or show a toast while it is null. Its time field holds the resume second as
     * a string: resetPlayback and markVideosWatched write it, and playLiveVideo and the cast
     * result parse it back.
     */
    public LiveVideoDTO currentVideo;
    /**
     * Rebuilt on each setupSubCourses call. The detail's sub-courses come first and one
     * whole-course entry is appended last, so index size minus one always means the whole course.
     */
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    /**
     * Purchase screen intent built by the sub-course popup's confirm handler. handleShareResult
     * and one onClick case start it with request code 1. handleShareResult returns early while it
     * is still null.
     */
    public Intent ensureIntent;
    // 累计播放秒数
    public int watchSeconds;
    /**
     * Same object as bottomBar; both are assigned in initView and the code here always goes
     * through bottomBar.
     */
    public ShortVideoController videoListPanel;
    /**
     * Copy of currentTypeIndex, taken when onVideoTypesLoaded first resolves a type.
     */
    public int selectedTypeIndex;
    /**
     * Total-length text written by updateProgress from durationSeconds. onVideoSelected treats a
     * non-null value as proof that a lesson reached prepare, and saves the old lesson's position
     * only then.
     */
    public String durationText;
    /**
     * Loading notice created in loadParams and shown by loadIntentData and playTpItem while
     * requests run. The response handlers hide it, and back hides it first when it is showing.
     */
    public NoticeView loadingDialog;
    /**
     * While true, the per-second tick neither counts watch time nor moves the seek bars. The
     * end-of-lesson paths set it. updateProgress and the ExoPlayer branch of onReplayDialogClick
     * clear it.
     */
    public boolean isResumeRequested;
    public boolean hasCourseInfo;
    public boolean typeFound;
    /**
     * Portrait app bar size computed in initNetwork: as wide as the screen's short side, and
     * defaultHeight plus eleven small spacings high. applyFullScreenLayout puts it back when
     * leaving full screen.
     */
    public CoordinatorLayout.LayoutParams portraitParams;
    /**
     * Built once in initPlayer2 and drawn on videoSurface. onDestroy removes its listener,
     * releases it and sets it to null.
     */
    public ExoPlayer exoPlayer; //播放器
    /**
     * Full-screen app bar size, MATCH_PARENT in both directions, copied into the app bar by
     * applyFullScreenLayout.
     */
    public CoordinatorLayout.LayoutParams expandedParams;
    /**
     * Kept so onDestroy can remove the same listener instance that initPlayer2 added.
     */
    public Player.Listener playerListener;
    /**
     * Portrait player height in pixels: the screen's short side times 9 over 16 in integer
     * arithmetic, so a 1080-pixel short side gives 607. initNetwork applies it first and
     * applyFullScreenLayout restores it.
     */
    public int defaultHeight;
    /**
     * Holds the last text passed to showMessage. onPlayUrlResponse fills it with the first play
     * entry's plaintext.
     */
    public String videoUrl;
    public Format videoFormat;
    /**
     * HTTP source factory from initPlayer2, with cross-protocol redirects allowed and a fixed
     * Referer header. hlsFactory wraps it, so every HLS request carries that header.
     */
    public DefaultHttpDataSource.Factory dataSourceFactory;
    /**
     * The one background thread that posts message 1 each second. startProgressThread creates it
     * lazily, and onDestroy interrupts it and sets it to null.
     */
    public Thread progressThread;
    // 上一次卡顿的时间（秒）
    public int lastStallTime;
    // 连续缓冲的计时
    public int stallTicks;
    /**
     * Picks whether rotation changes the landscape side, whether back leaves full screen, whether
     * resetPlayback shows the error layout and whether result 208 leaves full screen.
     */
    public boolean autoRotate;
    /**
     * Landscape side from the orientation sensor: 0 requests normal landscape and 1 reverse
     * landscape, both on rotation and when setFullScreen(true) runs.
     */
    public int currentOrientation;
    // 短时间内的卡顿次数
    public int stallCount;
    /**
     * Set true on ExoPlayer's STATE_BUFFERING and false on STATE_READY. The tick counts stall
     * seconds only while this and isPlaying are both true, so Aliyun playback never feeds the
     * stall counter.
     */
    public boolean isBuffering;
    public ArrayList<LiveVideoDTO> videoList; //播放列表
    /**
     * Gates showing the end-of-lesson dialog in setLoadingVisible.
     */
    public boolean isPrepared;
    /**
     * Local file path chosen by playCachedVideo. updateProgress passes it to fillHeader when the
     * lesson plays from a download.
     */
    public String currentUrl;
    //默认直播 true:ExoPlayer false:阿里
    public boolean useExoPlayer;
    /**
     * Seconds since the last subtitle cue, counted by the tick. Above 9 it hides hintText. onCues
     * and the Aliyun subtitle callback set it back to 0 through two accessors with other names.
     */
    public int controlsTimeout;
    /**
     * View binding inflated in loadParams. The repeated null checks throw through Kotlin's
     * uninitialized-property helper, so no method here may run before loadParams.
     */
    public VideoPlayerBinding binding;
    /**
     * One-shot flag set through setPendingOrientationRestore when the short-video overlay asks for
     * full screen. Entering full screen then detaches the overlay, and leaving it reopens the
     * overlay on the current lesson and clears the flag.
     */
    public boolean isCompleted;
    /**
     * Two-press guard for leaving cast mode. handleBackPress sets it and posts message 2, which
     * clears it two seconds later.
     */
    public boolean exitPending;
    /**
     * Short-video overlay built in initView. Its seek bar follows playback each tick, and back
     * detaches it while it is visible.
     */
    public ShortVideoController bottomBar;
    /**
     * Same VerticalControlPanel as controlPanel, chatHelper and verticalPanel. The tick reads its
     * showing state to pick which pair of fragments gets the play position.
     */
    public VerticalControlPanel sidePanel;
    /**
     * App bar controller, the same object as appBarController. resetOffset, open2 and close2 move
     * the collapsing header, and setExpanded switches it between portrait and full-screen sizes.
     */
    public AppBarController countdownTimer;
    /**
     * Parsed type list kept once a type is chosen; it is copied into vdType right after.
     */
    public VdTypeGsonBean typeBean;
    /**
     * Same PlayPagerController as courseListener. The tick and the screen-mode code use this name,
     * and the rest of the class uses courseListener.
     */
    public PlayPagerController pagerController;
    /**
     * Course id from the intent's "wid" extra, equal to courseId. It is passed on to the course
     * detail screen when no type fits.
     */
    public String wid;
    /**
     * TP_ID of the current type, sent with record saves, list requests and downloads.
     * onVideoTypesLoaded, onVideoListResponse and initDownload set it.
     */
    public int tpId;
    /**
     * Index into vdType's data of the type on show. The list manager callback overwrites it from
     * ctp, and initDownload may replace it from the saved record.
     */
    public int currentTypeIndex;
    /**
     * Set true by refreshTimer. The tick counts progress and stalls only while it is true.
     */
    public boolean isPlaying;
    public String courseType = "";
    /**
     * An empty vid means no video was requested, which lets initDownload restore the saved record.
     * Starts empty and is sent as-is in share URLs and progress records until a video sets it.
     */
    public String vid = "";
    public float playSpeed = 1.0F;
    /**
     * Snapshot of the static playCount, taken by the field initializer when the object is built.
     */
    public final int initialTabId = AliPlayActivity.playCount;
    /**
     * Track selector with Media3's default parameters and adaptive track selection. It is built in
     * the constructor so initPlayer2 can hand it to the ExoPlayer builder.
     */
    public final DefaultTrackSelector trackSelector;
    /**
     * Main-looper handler whose callback is handleUiMessage, so background posts such as the
     * progress thread's message 1 run on the UI thread. handler names the same object.
     */
    public final Handler uiHandler;
    /**
     * Shared by the portrait and landscape seek bars in initNetwork. Only the end of a drag seeks.
     */
    public final SeekBar.OnSeekBarChangeListener seekListener;
    /**
     * The video surface's own layout params, captured in initNetwork before any change.
     * setFullScreen(false) puts them back.
     */
    public RelativeLayout.LayoutParams portraitLayoutParams;
    public RelativeLayout.LayoutParams landscapeLayoutParams;
    public boolean hasResumed;
    /**
     * Course access panel. Throughout this class, isLocked() returning true is treated as the
     * course being owned: downloads and the cache screen open and the purchase bar hides. False
     * pauses playback through refreshUiState.
     */
    public CourseAccessPanel presenter;
    /**
     * Same ShareDialog as playerController.
     */
    public ShareDialog shareDialog;
    /**
     * Receives currentUrl from updateProgress after a downloaded lesson prepares.
     */
    public FilePatcher dialogHelper;
    public boolean isFullscreen;
    /**
     * Set to 0 by onRetryClick.
     */
    public int playPosition;
    public VideoListManager videoListManager;
    public VideoDownloadManager downloadManager;
    /**
     * Count of line switches switchPlayerType has made after its first quality-only call. It stops
     * rising at 3.
     */
    public int currentQuality;
    // Set once the video list has been handed to the list manager
    public boolean listLoaded;
    /**
     * AI answer helper built in initView. It loads a conversation for vid, and full screen and
     * back hide its content.
     */
    public VideoAIHelper aiHelper;
    /**
     * Waiting flag. The static setLoadingVisible sets it true on ExoPlayer buffering and false on
     * ready, and onPrepareTimeout clears it.
     */
    public boolean isWaiting;
    /**
     * Second to start from. onPlayUrlResponse and playUrl set it. The Aliyun prepared hook and
     * STATE_READY pass it to updateProgress, and onFirstFrameStart seeks to it when
     * startOnPrepared is set.
     */
    public int seekPosition;
    /**
     * Subtitle file handed to the Aliyun player by onPlayUrlResponse; an empty value sets an empty
     * subtitle.
     */
    public String subtitlePath;
    public int bufferedPosition;
    public boolean chargeLayout;
    /**
     * Course-list adapter, created on the first list update in initCourseData and reused after
     * that. refreshDetail calls it without a null check, so selecting a lesson needs that first
     * list update to have happened.
     */
    public LiveVideoAdapter adapter2;
    /**
     * Type index remembered by playVideo2 and initDownload.
     */
    public int lastPosition;
    public boolean isCourseOpened;
    public String courseName;
    /**
     * Set true by playLiveVideo for online playback. applyQuality refuses a change while it is
     * false, and updateProgress treats false as a downloaded file.
     */
    public boolean canSwitchQuality;
    /**
     * Set by onSpeedLoaded when a remembered lesson auto-plays. The Aliyun prepared hook then
     * starts playback, and onFirstFrameStart seeks to seekPosition.
     */
    public boolean startOnPrepared;
    /**
     * Same PlaySettingsPanel as controlView, built in initPlayerCallbacks.
     */
    public PlaySettingsPanel settingsPanel;
    /**
     * False until the first stall switch. switchPlayerType's first call only applies the default
     * quality and sets it.
     */
    public boolean isAutoPlay;
    /**
     * Same PlayerSettingPanel as settingPanel and castController.
     */
    public PlayerSettingPanel landscapeSettings;
    public VerticalControlPanel verticalPanel;
    public AppBarController appBarController;
    /**
     * Type list used for list requests, next-type wrap-around and record restore. It is set from
     * typeBean once a type is found.
     */
    public VdTypeGsonBean vdType;
    /**
     * Course search panel built in initView; helperOne is the same object and back reaches it
     * under that name.
     */
    public CourseSearchPanel searchPanel;
    /**
     * Same PlayerSettingsPanel as orderHelper. onPrepared and onPlayUrlResponse ask it for the
     * quality id and the play URL.
     */
    public PlayerSettingsPanel playerSettings;
    public String courseId; //每门课程唯一标识
    public OptionPopup optionPopup;
    public SessionManager sessionManager;
    /**
     * Same CastPlayer as downloadHelper.
     */
    public CastPlayer castPlayer;
    /**
     * Play-by-URL flag. When it is true, applyQuality loads the chosen quality's own URL instead
     * of switching the Aliyun quality id.
     */
    public boolean isHttps;
    /**
     * Enables the automatic replay in onPlayerError and onPlayerInfo.
     */
    public boolean retryEnabled;
    /**
     * Read from preferences once, when the activity object is constructed.
     * This is read from preferences once, when the activity is constructed.
     * Read from preferences once, when the activity is constructed. The subtitle button then flips
     * only this field and the view.
     */
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    /**
     * Cast address from the "DLAN" extra of result 208, handed to the cast player.
     */
    public String currentTitle = "";
    /**
     * Starting quality and speed handed to both settings panels until the user picks others.
     * Quality and speed start at these defaults until the settings panel reports a change.
     */
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    /**
     * Starts in step with the 1.0F default of playbackSpeed. selectSpeed keeps the two in step.
     * Playback speed starts at normal rate.
     */
    public SelectBean selectedSpeed = new SelectBean("1.0x", 1.0F);
    /**
     * Full-screen surface params from initNetwork: a 16:9 box fitted into the landscape screen and
     * centred.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public boolean pendingResume;
    public boolean isLoaded;
    /**
     * Course detail stored by onClassDetailsLoaded. It supplies the live room's typeId extra and
     * the discount check in the sub-course popup.
     */
    public CourseDetailGsonBean courseDetail;
    /**
     * ServiceApi client used for the type list, the video lists and play addresses.
     */
    public ServiceApi cacheManager;
    /**
     * QuestionApi client used for the per-lesson analysis request.
     */
    public QuestionApi dataLoader;
    /**
     * Resume second computed by playCachedVideo and read by playUrl.
     */
    public int startPosition;
    /**
     * Whether the right panel was visible before full screen, so leaving full screen can show it
     * again.
     */
    public boolean controlsWereVisible;
    public boolean hasSelection;
    public int bufferPercent;
    public int retryCount;
    public int fontSize;
    public LiveDialogs liveDialogs;
    public PlaySettingsPanel controlView;
    public PlayerSettingPanel settingPanel;
    public VerticalControlPanel controlPanel;
    public PlayerSettingsPanel orderHelper;
    public final String emptyText;
    /**
     * Course share link from bindCourseDetail. The share clicks append "&vid=" and the user's uid
     * to it.
     */
    public String videoTitle;
    public VideoListManager cacheHelper;
    /**
     * End-of-lesson dialog, built once by setLoadingVisible and reused after that.
     */
    public AlertDialog alertDialog;
    /**
     * VideoTabPanel built in initPlayerCallbacks; tabPanel is the same object.
     */
    public VideoTabPanel controller;
    public LiveDialogs chapterAdapter;
    /**
     * RecordManager built in initDownload. Every saveRecord call here sends the type, chapter
     * index, course, vid, position and duration, with both times in seconds.
     */
    public RecordManager progressReporter;
    /**
     * PlayPagerController built in initPlayerCallbacks; pagerController is the same object.
     */
    public PlayPagerController courseListener;
    /**
     * Cast player built in initPlayerCallbacks; castPlayer is the same object. Its shown state
     * moves back presses, progress saving and local playback over to casting.
     */
    public CastPlayer downloadHelper;
    public int lastPosition3;
    public boolean isLoaded2;
    /**
     * Speed the user chose. setFastForward returns to it when a long press ends, and
     * updateProgress applies it again after prepare.
     */
    public float playbackSpeed = 1.0F;
    /**
     * Same object as uiHandler.
     */
    public final Handler handler;
    /**
     * Full cover address. bindCourseDetail adds a site prefix to relative pictures.
     */
    public String coverDir;
    /**
     * Share dialog built in initPlaybackState and used by the share clicks and bindCourseDetail.
     */
    public ShareDialog playerController;
    public CourseCouponGson.DataDTO couponData;
    public int currentIndex;
    public int progressSeconds;
    /**
     * Play position in seconds captured by applyQuality at the moment of a quality change.
     */
    public int resumePosition;
    /**
     * HLS source factory from initPlayer2. playByUrl throws through Kotlin's helper if it is still
     * null.
     */
    public HlsMediaSource.Factory hlsFactory;
    public Thread workerThread;
    /**
     * Full-screen state written by setFullScreen. It drives applyFullScreenLayout, onResume and
     * the window-focus handler.
     */
    public boolean isFullScreen;
    public int orientationFlag;
    public int chapterIndex;
    public boolean playStarted;
    public boolean videoRestarted;
    /**
     * Same PlayerSettingPanel as settingPanel. setCasting, selectSpeed and back reach it under
     * this name.
     */
    public PlayerSettingPanel castController;
    public int playMode;
    /**
     * True after refreshTimer starts playback and false after resetPlayback pauses it. The play
     * buttons, the drag-end gesture and the app bar read it as the playing state.
     */
    public boolean isBufferingPaused;
    /**
     * Gesture overlay on the coordinator layout from initNetwork. The app bar toggle locks its
     * gestures while the bar is closed.
     */
    public PlayerGestureOverlay adapter;
    /**
     * Popup shown each time resetPlayback pauses.
     */
    public TopAdPopup networkMonitor;
    /**
     * Total length in seconds, set in updateProgress. Records use it, and it is the upper bound
     * for gesture seek labels.
     */
    public int durationSeconds;
    public PlayerGestureOverlay gestureOverlay;
    /**
     * Orientation sensor created in initPlayerCallbacks. onPause turns it off unless background
     * play is on, onResume turns it on and onDestroy unregisters it.
     */
    public OrientationSensor controlHelper;
    /**
     * Download manager singleton fetched in initDownloader.
     */
    public VideoDownloadManager commentHelper;
    /**
     * Same VerticalControlPanel as controlPanel. Back hides it, and its view pager gets the course
     * fragments.
     */
    public VerticalControlPanel chatHelper;
    /**
     * Coupon stored by onCouponLoaded. A positive amount shows the badge next to the purchase bar.
     */
    public CourseCouponGson.DataDTO coupon;
    /**
     * SessionManager from initToolbar. Its heartbeat starts with the progress thread and stops in
     * onDestroy.
     */
    public SessionManager chatView;
    /**
     * One-shot request for updateProgress to pause rather than play after prepare.
     */
    public boolean isFullscreen3;
    public int lastPosition2;
    /**
     * Lock toggle flipped by one onClick case. While it is true, the note play button hides and
     * the coordinator layout is disabled.
     */
    public boolean isAutoPlay2;
    public boolean isLandscape;
    public LiveVideoDTO liveVideo;
    /**
     * Adapter for the sub-course popup, rebuilt with each popup.
     */
    public ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourseAdapter;
    public OrientationSensor orientationSensor;
    /**
     * Popup from setupSubCourses; each call makes a new one.
     */
    public OptionPopup playerHelper;
    public boolean isLoading;
    public Intent pendingIntent;
    public QuestionApi questionApi;
    public LiveApi liveApi;
    public FilePatcher filePatcher;
    public VideoTabPanel tabPanel;
    public Format subtitleFormat;
    public LiveVideoAdapter videoAdapter;
    public boolean isSeeking;
    public boolean isFirstCreate;
    public int currentPosition;
    public int tabIndex;
    public boolean isTvState;
    /**
     * Read from "isSubtitle" at construction like subtitleEnabled, but the subtitle switches here
     * change only subtitleEnabled.
     */
    public boolean isSubtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    public String videoName = "";
    public String hlsPlayUrl = "";
    public int totalDuration;
    public CourseSearchPanel helperOne;
    public int videoDuration;
    public boolean isForeground;
    public float playback_speed = 1.0F;

    public static final class Companion {
        public Companion() {}

        public final AliPlayActivity getInstance() {
            // Null whenever no activity is live, so callers must check the result.
            return instance;
        }
    }

    // 全局UI线程消息处理：1.每秒的进度刷新与卡顿检测 2.退出确认复位 8.隐藏加载 13.重启倒计时 81.隐藏更多 110.显示ViewPager
    public static final boolean handleUiMessage(AliPlayActivity activity, Message message) {
        // message.what picks the job. The progress thread posts 1 every second, handleBackPress
        // posts 2 after two seconds, playVideo2 posts 8 after ten seconds, the refresh-play click
        // posts 81 after 500 ms and leaving full screen posts 110 after 600 ms.
        switch (message.what) {
            case 1:
                // Queued ticks can still arrive after the activity is destroyed, so case 1 does
                // nothing then.
                if (activity.isDestroyed()) {
                    break;
                }
                // Each tick adds one second since the last subtitle cue, so the tenth tick without
                // a new cue hides the subtitle text.
                if (++activity.controlsTimeout > 9) {
                    activity.binding.hintText.setVisibility(View.INVISIBLE);
                    // 防止数值过大
                    if (activity.controlsTimeout > 10000) {
                        // Resetting to 10 rather than 0 keeps the value above 9, so the text stays
                        // hidden, and the counter can never grow toward overflow.
                        activity.controlsTimeout = 10;
                    }
                }
                // 缓冲超时处理：20分钟内卡顿超过3次或连续缓冲10秒则切换线路
                if (activity.isBuffering && activity.isPlaying) {
                    // stallTicks counts seconds of one ExoPlayer buffering spell. STATE_BUFFERING
                    // resets it to 0 and nothing else lowers it, so each threshold below fires
                    // once per spell.
                    int ticks = activity.stallTicks + 1;
                    activity.stallTicks = ticks;
                    // Six seconds of buffering counts as one stall. Example: stalls at seconds
                    // 100, 400 and 700 give counts 1, 2 and 3, and a fourth within 1200 seconds of
                    // the third makes 4 and switches the line.
                    if (ticks > 5) {
                        if (ticks == 6) {
                            int sec = (int) (System.currentTimeMillis() / 1000);
                            // More than 1200 seconds (20 minutes) since the previous stall starts
                            // the count again at 1.
                            if (sec - activity.lastStallTime > 1200) {
                                activity.stallCount = 1;
                            } else {
                                activity.stallCount++;
                            }
                            activity.lastStallTime = sec;
                            if (activity.stallCount > 3) {
                                activity.switchPlayerType();
                            }
                        }
                        // Ten seconds of one unbroken buffering spell switches the line whatever
                        // the count is.
                        if (activity.stallTicks == 10) {
                            activity.switchPlayerType();
                        }
                    }
                }
                // Runs only while playing and not held by an end dialog. Watch time counts, and
                // every position display follows the engine in use.
                if (!activity.isResumeRequested && activity.isPlaying) {
                    activity.watchSeconds++;
                    int videoProgress;
                    long durationSec;
                    // Both engines report milliseconds. Integer division gives whole seconds, so
                    // 61999 ms shows as 61.
                    if (activity.useExoPlayer) {
                        Player player = activity.exoPlayer;
                        videoProgress = (int) (player.getCurrentPosition() / 1000);
                        durationSec = player.getDuration() / 1000;
                    } else {
                        videoProgress = (int) (activity.binding.aliyunPlayer.getCurrentPosition() / 1000);
                        durationSec = activity.binding.aliyunPlayer.getDuration() / 1000;
                    }
                    int videoDuration = (int) durationSec;
                    // The side panel's showing state picks which pair of summary and courseware
                    // fragments gets the position, so only the copy on screen moves with the
                    // video.
                    if (activity.pagerController != null) {
                        if (activity.sidePanel != null && activity.sidePanel.isShowing()) {
                            if (activity.pagerController.getSummaryFrag() != null) {
                                activity.pagerController.getSummaryFrag().onPlayTimeChanged(activity.vid, videoProgress);
                            }
                            if (activity.pagerController.getCourseWareFrag() != null) {
                                activity.pagerController.getCourseWareFrag().onPlayProgress(activity.vid, videoProgress);
                            }
                        } else {
                            if (activity.pagerController.getExtraSummaryFrag() != null) {
                                activity.pagerController.getExtraSummaryFrag().onPlayTimeChanged(activity.vid, videoProgress);
                            }
                            if (activity.pagerController.getExtraCourseWareFrag() != null) {
                                activity.pagerController.getExtraCourseWareFrag().onPlayProgress(activity.vid, videoProgress);
                            }
                        }
                    }

                    // The portrait and note seek bars get only the progress here; of the bars
                    // updated in this tick, only the overlay's gets its maximum refreshed each
                    // tick.
                    activity.binding.progressSeekBar.setProgress(videoProgress);
                    activity.binding.noteInclude.seekBar.setProgress(videoProgress);
                    SeekBar bar = activity.bottomBar == null ? null : activity.bottomBar.getSeekBar();
                    if (bar != null) {
                        bar.setProgress(videoProgress);
                    }
                    SeekBar bar1 = activity.bottomBar == null ? null : activity.bottomBar.getSeekBar();
                    if (bar1 != null) {
                        bar1.setMax(videoDuration);
                    }
                    // The note label joins the current time with durationText, which reads null
                    // until updateProgress has run.
                    String hhmmss = TimeFormatter.formatSeconds(videoProgress);
                    activity.binding.currentTimeText.setText(hhmmss);
                    activity.binding.noteInclude.timeText.setText(hhmmss + "/" + activity.durationText);
                    // Passed in seconds. reportProgress saves only on the one tick that lands
                    // exactly ten minutes before the end.
                    activity.reportProgress(videoProgress, videoDuration);
                }
                break;
            case 2:
                // Posted two seconds after the first back press in cast mode, so a later press
                // starts the two-press cycle again.
                activity.exitPending = false;
                break;
            case 8:
                // Ten-second fallback posted by playVideo2 and cancelled by updateProgress. The
                // loading bar hides only while an activity is registered in instance.
                if (instance != null) {
                    activity.binding.loadingBar.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                if (activity.countdownTimer != null) {
                    // Moves the app bar back to its resting offset.
                    activity.countdownTimer.resetOffset();
                }
                break;
            case 81:
                // Posted 500 ms after the refresh-play click.
                activity.binding.moreButton.setVisibility(View.GONE);
                break;
            case 110:
                // Posted 600 ms after leaving full screen, so the pager reappears after the
                // orientation change.
                activity.binding.viewPager.setVisibility(View.VISIBLE);
                break;
        }
        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }

    // 根据传感器角度切换横屏方向
    public static final void onOrientationChanged(AliPlayActivity activity, int degrees) {
        // Maps sensor degrees to a landscape side: 45 to 134 gives 1, 225 to 314 gives 0, and
        // every other angle gives -1, which is ignored. Example: 90 gives 1, 270 gives 0 and 10
        // gives -1.
        int orientation = 1;
        if (!(45 <= degrees && degrees < 135)) {
            // Outside 45 to 134, this test is false only for 225 to 314, the one range that sets
            // orientation to 0.
            if (degrees >= 135 && degrees < 225 || (degrees < 225 || degrees >= 315)) {
                orientation = -1;
            } else {
                orientation = 0;
            }
        }
        // Only a real change of side is stored, so jitter inside one range does not request
        // orientation again.
        if (orientation >= 0 && orientation != activity.currentOrientation) {
            activity.currentOrientation = orientation;
            // With autoRotate off, the side is still remembered for the next setFullScreen(true).
            if (activity.autoRotate) {
                LogUtil.print("开始翻转" + orientation);
                activity.setRequestedOrientation(activity.currentOrientation != 0
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Positive button of the end dialog. It holds the tick with isResumeRequested and then fires
     * the note play button's click handler.
     */
    public static final void onPauseDialogClick(AliPlayActivity activity, DialogInterface dialog, int which) {
        activity.isResumeRequested = true;
        activity.binding.noteInclude.playButton.callOnClick();
    }

    public static final void onListChanged(AliPlayActivity activity, int code) {
        // Only code 1 refreshes the pager's lists; other codes are ignored.
        if (code == 1) {
            PlayPagerController controller = activity.pagerController;
            if (controller != null) {
                controller.refreshLists();
            }
        }
    }

    // 重新播放：已下载的视频从头播放，否则重新请求播放地址
    public static final void onReplayDialogClick(AliPlayActivity activity, boolean checkDownload, DialogInterface dialog, int which) {
        // ExoPlayer restarts one second in (1000 ms) and clears the hold so progress counts again.
        if (activity.useExoPlayer) {
            if (activity.exoPlayer != null) {
                activity.exoPlayer.seekTo(1000L);
            }
            activity.isResumeRequested = false;
            activity.refreshTimer();
        } else {
            // The Aliyun path keeps the hold set. updateProgress clears it after a fresh prepare.
            activity.isResumeRequested = true;
            // checkDownload is the flag captured when the dialog was built. True means looking up
            // whether the lesson is downloaded.
            if (checkDownload) {
                LiveVideoDTO video = activity.currentVideo;
                if (video != null) {
                    CacheManager store = BaseApplication.cacheHelper;
                    // setSort2 returning 4 is read as a finished download, as in playVideo2, so
                    // the local file restarts at 0. Any other value requests the play address
                    // again from second 0.
                    if (store.setSort2(video.getId(), activity.currentVideo.getSort(), null) == 4) {
                        activity.binding.aliyunPlayer.seekTo(0L);
                        activity.refreshTimer();
                    } else {
                        LogUtil.print("重新开始播放");
                        activity.binding.loadingBar.setVisibility(View.VISIBLE);
                        activity.playVideo(activity.currentVideo, 0);
                    }
                } else {
                    // Without a current lesson no play address can be requested, so a toast asks
                    // the user to leave and retry.
                    ToastUtils.show("请退出重试");
                }
            } else {
                activity.binding.aliyunPlayer.seekTo(0L);
                activity.refreshTimer();
            }
        }
    }

    // 全屏/竖屏切换后刷新控制区
    public static final void onScreenModeChanged(AliPlayActivity activity) {
        // Landscape hides the portrait controls and system bars, and the Aliyun tools and menu
        // show only when the Aliyun engine plays. Portrait restores the bars unless autoRotate is
        // on. Both end by refreshing the pager, which must already exist.
        if (activity.isFullScreen) {
            activity.binding.noteInclude.controlLayout.setVisibility(View.GONE);
            activity.hideSystemUi();
            activity.binding.portraitTopBar.setVisibility(View.INVISIBLE);
            if (activity.useExoPlayer) {
                activity.binding.landscapeAliTools.setVisibility(View.GONE);
                activity.binding.landscapeAliMenu.setVisibility(View.GONE);
            } else {
                activity.binding.landscapeAliTools.setVisibility(View.VISIBLE);
                activity.binding.landscapeAliMenu.setVisibility(View.VISIBLE);
            }
            activity.binding.landscapeTopBar.setVisibility(View.VISIBLE);
        } else {
            activity.binding.landscapeTopBar.setVisibility(View.GONE);
            activity.binding.noteInclude.controlLayout.setVisibility(View.VISIBLE);
            if (!activity.autoRotate) {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
            activity.binding.landscapeAliMenu.setVisibility(View.GONE);
        }
        activity.pagerController.refreshLists();
    }

    /**
     * All four fragment seek callbacks pass the position unchanged to seekToPosition, which hands
     * it to the active engine as milliseconds.
     */
    public static final void onSummarySeek(AliPlayActivity activity, long position) {
        activity.seekToPosition(position);
    }

    public static final void onCourseWareSeek(AliPlayActivity activity, long position) {
        activity.seekToPosition(position);
    }

    public static final void onSecondarySummarySeek(AliPlayActivity activity, long position) {
        activity.seekToPosition(position);
    }

    // 进度线程：每秒发送一次刷新消息，播放器释放后退出
    public static final void runProgressLoop(AliPlayActivity activity) {
        // The loop ends when aliyunPlayer is null or when the thread is interrupted.
        while (true) {
            if (activity.binding.aliyunPlayer == null) {
                return;
            }
            // One message per second. The work runs on the main thread in handleUiMessage case 1.
            activity.uiHandler.sendEmptyMessage(1);
            try {
                // An interrupt during the sleep, as onDestroy sends, ends the thread through the
                // catch below.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void onSecondaryCourseWareSeek(AliPlayActivity activity, long position) {
        activity.seekToPosition(position);
    }

    // 选定课程分类：优先指定分类，其次默认分类，再次有内容的分类；都没有则进入课程详情
    public static final void onVideoTypesLoaded(int targetTypeId, AliPlayActivity activity, String json, int statusCode) {
        // A non-200 HTTP status skips parsing and falls through to the not-found branch, which
        // leaves for course detail.
        if (statusCode == 200) {
            VdTypeGsonBean bean = BaseApplication.getGson().fromJson(json, VdTypeGsonBean.class);
            if ("200".equals(bean.getCode())) {
                // -1 is the default of the "tpId" intent extra and means no type was requested.
                if (targetTypeId != -1) {
                    int size = bean.getData().size();
                    // The loop does not break, so if two entries share the TP_ID the last one
                    // wins.
                    for (int index = 0; index < size; index++) {
                        if (bean.getData().get(index).getTP_ID() == targetTypeId) {
                            activity.typeBean = bean;
                            activity.currentTypeIndex = index;
                            activity.typeFound = true;
                        }
                    }
                }
                // Fallback when no requested type matched. Types are walked in order, and the
                // first default type wins, else the first type with a sub-list entry whose count
                // is positive.
                if (!activity.typeFound) {
                    int size = bean.getData().size();
                    for (int index = 0; index < size; index++) {
                        if (activity.typeFound) {
                            break;
                        }
                        // This inner loop tests the type's own default flag, so it makes at most
                        // one pass per type, and a type with an empty sub-list is never taken as
                        // default.
                        int subCount = bean.getData().get(index).getSList().size();
                        int n = 0;
                        while (n < subCount) {
                            n++;
                            if (bean.getData().get(index).isDefault()) {
                                activity.typeBean = bean;
                                activity.currentTypeIndex = index;
                                activity.typeFound = true;
                                break;
                            }
                        }
                        // Example: type A, not default, with counts 0 and 0, and type B, not
                        // default, with counts 0 and 3, select B at index 1.
                        if (!activity.typeFound) {
                            int subCount1 = bean.getData().get(index).getSList().size();
                            for (int sub = 0; sub < subCount1; sub++) {
                                if (bean.getData().get(index).getSList().get(sub).getCount() > 0) {
                                    activity.typeBean = bean;
                                    activity.currentTypeIndex = index;
                                    activity.typeFound = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }
        // Reached on an HTTP failure, a body failure or no usable type. It opens course detail
        // with the course id and closes this screen.
        if (!activity.typeFound) {
            Intent intent = new Intent(activity, CourseDetailActivity.class);
            intent.putExtra("wid", activity.wid);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // tpId and selectedTypeIndex come from the chosen type. initDownload may still change
            // the index from the saved record.
            activity.tpId = activity.typeBean.getData().get(activity.currentTypeIndex).getTP_ID();
            activity.selectedTypeIndex = activity.currentTypeIndex;
            // Number of downloads in progress for this course, shown as a badge; 0 hides it.
            int downloadCount = BaseApplication.cacheHelper.loadDowningCount(activity.wid);
            if (downloadCount > 0) {
                activity.binding.downloadCountText.setText(String.valueOf(downloadCount));
                activity.binding.downloadCountText.setVisibility(View.VISIBLE);
            } else {
                activity.binding.downloadCountText.setVisibility(View.INVISIBLE);
            }
            activity.vdType = activity.typeBean;
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            // All panel and player setup waits until here, so nothing built in initPlayerCallbacks
            // exists before the type list returns.
            activity.initPlayerCallbacks();
        }
        // The loading notice hides in every branch, including after finish.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.hide();
        }
    }

    /**
     * newSource is the type index the list was requested for, passed in by playTpItem.
     */
    public static final void onVideoListResponse(AliPlayActivity activity, int newSource, String responseBody,
                                                 int responseCode) {
        // The notice hides before the status checks, so a failed request also clears it.
        NoticeView noticeView = activity.loadingDialog;

        if (noticeView != null) {
            noticeView.hide();
        }
        if (responseCode != 200) {
            return;
        }
        VideoListBean videoBean = BaseApplication.getGson().fromJson(responseBody, VideoListBean.class);
        // A body code other than "200" shows the server message and leaves the list untouched.
        if (!Intrinsics.areEqual(videoBean.getCode(), "200")) {
            String message = videoBean.getMessage();
            ToastUtils.showAppToast(Intrinsics.stringPlus(message, ""));
            return;
        }
        if (videoBean.getData() != null) {
            boolean handled = false;

            // Try to find a currently live video
            if (videoBean.getData().getNowList() != null
                    && !videoBean.getData().getNowList().isEmpty()
                    && !activity.listLoaded) {

                // The live search runs only before the first list load. Once listLoaded is set,
                // later responses go straight to loadVideoList.
                LogUtil.logInfo(Intrinsics.stringPlus("执行循环", newSource));
                int nowCount = videoBean.getData().getNowList().size();
                for (int i = 0; i < nowCount; i++) {
                    LiveVideoDTO nowItem = videoBean.getData().getNowList().get(i);

                    // "publish" marks a lesson that is streaming now. Only the first such entry in
                    // nowList is handled, because of the break at the end of this branch.
                    if (Intrinsics.areEqual(nowItem.getLiveState(), "publish")) {
                        handled = true;
                        boolean matched = false;

                        int listCount = videoBean.getData().getList().size();
                        // Searches every chapter, type and lesson of this response for the live
                        // lesson's id. A hit loads this response into the list manager.
                        for (int j = 0; j < listCount; j++) {
                            int typeCount = videoBean.getData().getList().get(j).getLiveVideoType().size();
                            for (int k = 0; k < typeCount; k++) {
                                int videoCount = videoBean.getData().getList().get(j).getLiveVideoType().get(k).getLiveVideo().size();
                                for (int m = 0; m < videoCount; m++) {
                                    LiveVideoDTO video = videoBean.getData().getList().get(j).getLiveVideoType().get(k).getLiveVideo().get(m);

                                    // An empty id never matches, so a live entry without an id
                                    // counts as not found.
                                    if (!TextUtils.isEmpty(video.getId())
                                            && Intrinsics.areEqual(video.getId(), nowItem.getId())) {
                                        activity.listLoaded = true;
                                        VideoListManager videoListManager = activity.videoListManager;
                                        Intrinsics.checkNotNull(videoListManager);
                                        videoListManager.loadVideoList(videoBean, activity.vid, newSource, activity.vdType);
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // The live video is not in this type's list: try the next type
                        if (!matched) {
                            // The live lesson is not in this type, so with several types the next
                            // type is tried.
                            VdTypeGsonBean vdType = activity.vdType;
                            Intrinsics.checkNotNull(vdType);
                            // The next index wraps at the end. Example with 3 types and newSource
                            // 2: nextIndex becomes 0.
                            if (vdType.getData().size() > 1) {
                                int nextIndex = newSource + 1;
                                VdTypeGsonBean types = activity.vdType;
                                Intrinsics.checkNotNull(types);
                                if (nextIndex >= types.getData().size()) {
                                    nextIndex = 0;
                                }

                                // Coming back to currentTypeIndex means every type was tried, so
                                // this response is loaded as is. Otherwise the next type's list is
                                // requested and this response is dropped.
                                if (nextIndex != activity.currentTypeIndex) {
                                    VdTypeGsonBean typesForNext = activity.vdType;
                                    Intrinsics.checkNotNull(typesForNext);
                                    activity.tpId = typesForNext.getData().get(nextIndex).getTP_ID();
                                    activity.playTpItem(nextIndex);
                                } else {
                                    activity.listLoaded = true;
                                    VideoListManager videoListManager = activity.videoListManager;
                                    Intrinsics.checkNotNull(videoListManager);
                                    videoListManager.loadVideoList(videoBean, activity.vid, newSource, activity.vdType);
                                }
                            } else {
                                // With a single type, this response loads even though the live
                                // lesson is not in it.
                                activity.listLoaded = true;
                                VideoListManager videoListManager = activity.videoListManager;
                                if (videoListManager != null) {
                                    videoListManager.loadVideoList(videoBean, activity.vid, newSource, activity.vdType);
                                }
                            }
                        }
                        // Only the first publishing entry counts.
                        break;
                    }
                }
            }

            // If no live video found, load normally
            if (!handled) {
                // No live lesson was found, the live search already ran, or there was no nowList,
                // so the list loads normally.
                activity.listLoaded = true;
                VideoListManager videoListManager = activity.videoListManager;
                Intrinsics.checkNotNull(videoListManager);
                videoListManager.loadVideoList(videoBean, activity.vid, newSource, activity.vdType);
            }
        } else {
            // A "200" body with no data shows an unknown-error toast.
            ToastUtils.showAppToast("出现未知错误");
        }
    }

    public static final void onAiAnswerClick(AliPlayActivity activity, View view) {
        // vid stays empty until a lesson is chosen or restored from the saved record.
        if (TextUtils.isEmpty(activity.vid)) {
            ToastUtils.showAppToast("请先选择一个视频");
            return;
        }
        PlayPagerController playPagerController = activity.pagerController;
        if (playPagerController != null) {
            Intrinsics.checkNotNull(playPagerController);
            if (playPagerController.getExtraSummaryFrag() != null) {
                PlayPagerController playPagerController2 = activity.pagerController;
                Intrinsics.checkNotNull(playPagerController2);
                PlaySummaryFrag playSummaryFrag = playPagerController2.getExtraSummaryFrag();
                Intrinsics.checkNotNull(playSummaryFrag);
                // The summary fragment reports empty when analysis failed or had no data, so AI
                // answers are offered only for analysed lessons.
                if (!playSummaryFrag.getIsEmpty()) {
                    AppBarController appBarController = activity.appBarController;
                    if (appBarController != null) {
                        appBarController.resetOffset();
                    }
                    VideoAIHelper videoAIHelper = activity.aiHelper;
                    if (videoAIHelper == null) {
                        return;
                    }
                    // Loads the conversation for the current vid; a missing helper makes the tap
                    // do nothing.
                    videoAIHelper.loadConversation(activity.vid);
                    return;
                }
            }
        }
        ToastUtils.showAppToast("该视频暂无AI解答");
    }

    public static final void onSettingsClick(AliPlayActivity activity, View view) {
        PlaySettingsPanel playSettingsPanel = activity.settingsPanel;
        if (playSettingsPanel != null) {
            // Opens the portrait settings with the current subtitle, speed and quality so the
            // panel shows the live state.
            playSettingsPanel.applySelection(activity.subtitleEnabled, activity.selectedSpeed, activity.qualityBean);
        }
    }

    public static final void onRetryClick(AliPlayActivity activity) {
        // Clears the stored play position.
        activity.playPosition = 0;
    }

    public static final void onPortraitClick(AliPlayActivity activity, View view) {
        ShortVideoController bottomBar = activity.bottomBar;
        if (bottomBar != null) {
            Intrinsics.checkNotNull(bottomBar);
            // Vertical mode needs the overlay's lesson list; an empty list shows a toast instead.
            if (bottomBar.getVideoList().size() > 0) {
                ShortVideoController shortVideoController = activity.bottomBar;
                if (shortVideoController == null) {
                    return;
                }
                shortVideoController.showVideo(activity.currentVideo);
                return;
            }
        }
        ToastUtils.showAppToast("找不到正在播放的视频的播放列表，无法进入竖屏模式");
    }

    public static final void onControllerClick(AliPlayActivity activity, View view) {
        CourseSearchPanel courseSearchPanel = activity.searchPanel;
        if (courseSearchPanel != null) {
            // Opens the course search panel.
            courseSearchPanel.showPanel();
        }
    }

    public static final void onLandscapeClick(AliPlayActivity activity, View view) {
        PlayerSettingPanel playerSettingPanel = activity.landscapeSettings;
        if (playerSettingPanel != null) {
            // Opens the landscape settings with the current subtitle, speed and quality.
            playerSettingPanel.showPanel(activity.subtitleEnabled, activity.selectedSpeed, activity.qualityBean);
        }
    }

    public static final void handleShareResult(AliPlayActivity this$0, int shareState) {
        CourseAccessPanel courseAccessPanel = null;

        // Only share state 1 continues, and only once the sub-course popup has built a purchase
        // intent.
        if (shareState != 1 || this$0.ensureIntent == null) {
            return;
        }
        if (this$0.presenter != null) {
            courseAccessPanel = this$0.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            // isLocked() true means the course is owned, so a successful share only logs.
            if (!courseAccessPanel.isLocked()) {
                // Login is stored as the string "true"; any other value opens login for a result.
                if (!Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                    ActivityNavigator.openLoginForResult(this$0);

                } else {
                    Intent intent = this$0.ensureIntent;
                    Intrinsics.checkNotNull(intent);
                    // The "share" extra set to 1 travels with the purchase request. Request code 1
                    // returns to onActivityResult, where result 2 marks the course owned.
                    intent.putExtra("share", 1);
                    this$0.startActivityForResult(this$0.ensureIntent, 1);

                }
                return;
            }
            LogUtil.logInfo("已买");
            return;
        }
        // The presenter is built in initPlayerCallbacks, so a share before the type list returns
        // asks the user to share again.
        ToastUtils.showAppToast("请再分享一次");
    }

    public static final void onCloseOverlayClick(AliPlayActivity activity, View view) {
        VideoPlayerBinding aliPlayBinding = activity.binding;
        if (aliPlayBinding == null) {
            // Kotlin's helper throws, so the assignment after it never runs. The same pattern
            // repeats at every binding check here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
    }

    public static final void onCloseAndSettingsClick(AliPlayActivity activity, View view) {
        VideoPlayerBinding aliPlayBinding = activity.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        // Closes the buy overlay; the settings panel then opens with the current selections.
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
        PlaySettingsPanel playSettingsPanel = activity.settingsPanel;
        if (playSettingsPanel != null) {
            playSettingsPanel.applySelection(activity.subtitleEnabled, activity.selectedSpeed, activity.qualityBean);
        }
    }

    public static final void onCustomerServiceClick(AliPlayActivity activity, View view) {
        VideoPlayerBinding aliPlayBinding = activity.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        // Closes the buy overlay before opening customer service.
        aliPlayBinding.buyInclude.buyShowInclude.setVisibility(View.GONE);
        WechatShare.openCustomerService(activity, "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER");
    }

    public static final void onPurchaseChecked(AliPlayActivity this$0, boolean owned) {
        // A course that is not owned pauses playback and saves the position.
        if (!owned) {
            this$0.resetPlayback();
        }
    }

    public static final void onRefreshPlayClick(AliPlayActivity activity, View view) {
        LiveVideoDTO liveVideoBean = activity.currentVideo;
        if (liveVideoBean != null) {
            VideoListManager videoListManager = activity.videoListManager;
            if (videoListManager != null) {
                // Expands the current lesson in the list and marks it live in the pager.
                videoListManager.expandVideoItem(liveVideoBean);
            }
            PlayPagerController playPagerController = activity.pagerController;
            if (playPagerController != null) {
                playPagerController.updateListLive(liveVideoBean);
            }
        }
        // Message 81 hides the more button 500 ms later.
        activity.uiHandler.sendEmptyMessageDelayed(81, 500L);
    }

    public static final void onPrepareTimeout(AliPlayActivity activity) {
        // Clears waiting, hides the loading bar and resumes the active engine.
        activity.isWaiting = false;
        VideoPlayerBinding aliPlayBinding = activity.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
        activity.refreshTimer();
    }

    public static final void onPrepared(AliPlayActivity activity) {
        PlayerSettingsPanel playerSettings = activity.playerSettings;
        VideoPlayerBinding binding5 = null;
        // Quality setup needs both the settings panel from initPlayerCallbacks and a selected
        // lesson.
        if (playerSettings != null && activity.currentVideo != null) {
            Intrinsics.checkNotNull(playerSettings);
            VideoPlayerBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            // The id is picked from the qualities the Aliyun player reports after prepare, and the
            // two panels then label their rows from the same list.
            int qualityId = playerSettings.resolveAliQualityId(binding.aliyunPlayer.getQualities());

            PlaySettingsPanel settingsPanel = activity.settingsPanel;
            if (settingsPanel != null) {
                VideoPlayerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                settingsPanel.assignTrackIds(binding2.aliyunPlayer.getQualities());
            }

            PlayerSettingPanel landscapeSettings = activity.landscapeSettings;
            if (landscapeSettings != null) {
                VideoPlayerBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                landscapeSettings.matchTrackQuality(binding3.aliyunPlayer.getQualities());
            }

            VideoPlayerBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            // Applied last, after both panels know the track ids.
            binding4.aliyunPlayer.setCurrentQuality(qualityId);
        }

        LogUtil.logInfo(Intrinsics.stringPlus("setOnPreparedListener:", activity.startOnPrepared));
        // Only an auto-started restore starts the Aliyun player here. Otherwise the prepared
        // hook's next call, updateProgress, starts it through refreshTimer.
        if (activity.startOnPrepared) {
            VideoPlayerBinding binding6 = activity.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding5 = binding6;
            }
            binding5.aliyunPlayer.start();
        }
    }

    public static final void onFirstFrameStart(AliPlayActivity activity) {
        // Logs the decoded frame's width and height.
        StringBuilder builder = new StringBuilder().append("setOnFirstFrameStartListener:");
        VideoPlayerBinding aliPlayBinding = activity.binding;
        VideoPlayerBinding aliPlayBinding3 = null;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        StringBuilder sizeBuilder = builder.append(aliPlayBinding.aliyunPlayer.getVideoWidth()).append('-');
        VideoPlayerBinding aliPlayBinding2 = activity.binding;
        if (aliPlayBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            aliPlayBinding3 = aliPlayBinding2;
        }
        LogUtil.logInfo(sizeBuilder.append(aliPlayBinding3.aliyunPlayer.getVideoHeight()).toString());
        // seekPosition is in seconds, so times 1000 gives milliseconds: 95 becomes 95000.
        if (activity.startOnPrepared) {
            activity.seekToPosition(activity.seekPosition * 1000L);
        }
    }

    public static final void onPlayerError(AliPlayActivity activity, ErrorInfo info) {
        if (info != null) {
            // A null code prints as -1 in the toast.
            ToastUtils.showAppToast("视频播放：" + (info.getCode() != null ? info.getCode().getValue() : -1) + ":"
                    + info.getMsg() + ":" + info.getExtra());
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "视频播放未知");
        }
        // Replay from the current position when the server connection was lost
        if (activity.retryEnabled && info.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
            // The retry replays from the current second and falls back to the saved time when the
            // player reports 0.
            if (activity.currentVideo != null) {
                VideoPlayerBinding aliPlayBinding = activity.binding;
                if (aliPlayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    aliPlayBinding = null;
                }
                int seconds = (int) (aliPlayBinding.aliyunPlayer.getCurrentPosition() / 1000);
                // Example: the player at 0 with a saved time of "300" replays from second 300.
                if (seconds == 0) {
                    LiveVideoDTO liveVideoBean = activity.currentVideo;
                    Intrinsics.checkNotNull(liveVideoBean);
                    if (liveVideoBean.getTime() != null) {
                        LiveVideoDTO liveVideoBean1 = activity.currentVideo;
                        Intrinsics.checkNotNull(liveVideoBean1);
                        String time = liveVideoBean1.getTime();
                        seconds = Integer.parseInt(time);
                    }
                }
                LiveVideoDTO liveVideoBean = activity.currentVideo;
                Intrinsics.checkNotNull(liveVideoBean);
                activity.playVideo(liveVideoBean, seconds);
            } else {
                // Without a current lesson the toast asks the user to tap the list again.
                ToastUtils.showAppToast("超时，请重新点击列表播放");
            }
        }
    }

    public static final void onPlayerCompletion(AliPlayActivity activity) {
        VideoPlayerBinding aliPlayBinding = activity.binding;
        if (aliPlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        }
        aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
        // Calls the instance setLoadingVisible, not the static one of the same name. It pauses,
        // saves the position and either continues or shows the end dialog, and true marks the
        // dialog to check for a download on replay.
        activity.setLoadingVisible(true);

        LogUtil.logInfo("onCompletion");
    }

    public static final void onPlayerInfo(AliPlayActivity activity, InfoBean infoBean) {

        // Only NetworkRetry is handled. With retry enabled and a lesson selected, it starts again
        // through playVideo2; otherwise a toast asks the user to tap the list.
        if (infoBean.getCode() == InfoCode.NetworkRetry) {

            if (activity.retryEnabled) {
                LiveVideoDTO liveVideoBean = activity.currentVideo;
                if (liveVideoBean != null) {
                    activity.playVideo2(liveVideoBean);
                    return;
                }
            }

            ToastUtils.showCenterToast(BaseApplication.getContext(), "超时，请重新点击列表播放");

        }
    }

    public static final void onPlayUrlResponse(AliPlayActivity activity, int startSeconds, LiveVideoDTO bean,
                                               String responseBody, int responseCode) {
        // A non-200 HTTP status is ignored, leaving the loading bar as it is.
        if (responseCode == 200) {
            DLANGsonBean urlBean = BaseApplication.getGson().fromJson(responseBody, DLANGsonBean.class);
            boolean success = Intrinsics.areEqual(urlBean.getCode(), "200");
            VideoPlayerBinding aliPlayBinding = null;
            if (success) {
                // Stored before onVideoSelected so the later prepare and first-frame hooks start
                // from this second.
                activity.seekPosition = startSeconds;
                // onVideoSelected saves the old lesson's progress and then switches vid and the
                // pager to bean.
                activity.onVideoSelected(bean);
                PlayerSettingsPanel playerSettings = activity.playerSettings;
                Intrinsics.checkNotNull(playerSettings);
                // playerSettings must exist; it picks the URL for the current quality.
                String url = playerSettings.resolveDlanUrl(urlBean);
                PlaySettingsPanel settingsPanel = activity.settingsPanel;
                if (settingsPanel != null) {
                    settingsPanel.assignPlayUrls(urlBean);
                }
                PlayerSettingPanel landscapeSettings = activity.landscapeSettings;
                if (landscapeSettings != null) {
                    landscapeSettings.matchDlnaQuality(urlBean);
                }
                LogUtil.logInfo(Intrinsics.stringPlus("播放ijk：", url));
                // The first entry's plaintext shows as a notice and is passed to ExoPlayer as its
                // subtitle address.
                activity.showMessage(urlBean.getData().get(0).getPlaintext());
                if (activity.useExoPlayer) {
                    // Seconds become milliseconds: startSeconds 30 seeks ExoPlayer to 30000.
                    activity.playByUrl(url, urlBean.getData().get(0).getPlaintext(), startSeconds * 1000);
                } else {
                    VideoPlayerBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    // The Aliyun engine gets only the URL here. The start second reaches it
                    // through seekPosition in the prepare hooks.
                    binding.aliyunPlayer.setUrl(url);
                    LogUtil.logInfo(Intrinsics.stringPlus("播放方式二字幕", activity.subtitlePath));
                    // An empty subtitle path sets an empty subtitle, clearing the previous
                    // lesson's one.
                    if (!TextUtils.isEmpty(activity.subtitlePath)) {
                        VideoPlayerBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            aliPlayBinding = binding2;
                        }
                        aliPlayBinding.aliyunPlayer.setSubtitle(activity.subtitlePath);
                    } else {
                        VideoPlayerBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            aliPlayBinding = binding2;
                        }
                        aliPlayBinding.aliyunPlayer.setSubtitle("");
                    }
                }
            } else {
                VideoPlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    aliPlayBinding = binding;
                }
                aliPlayBinding.loadingBar.setVisibility(View.INVISIBLE);
                // Body code "400" leads to relogin through the static instance rather than activity,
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

    @Override
    public void initView() {
        // Restores the play-by-URL choice. useExoPlayer is still false and no lesson is selected,
        // so this only writes the same preference back and sets isHttps.
        setBuffering(PrefsUtil.getPrefBoolean("isPlayByUrl"));
        VideoPlayerBinding currentBinding = binding;
        VideoPlayerBinding bindingRef = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        RelativeLayout layout = currentBinding.main;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.main");
        VideoPlayerBinding checkedBinding = binding;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingRef = checkedBinding;
        }
        RelativeLayout videoGroup = bindingRef.videoGroup;
        Intrinsics.checkNotNullExpressionValue(videoGroup, "binding.videoGroup");
        // Listener for the short-video overlay. Action 105 starts a double-speed hold and 106 ends
        // it, 109 toggles play, 100 opens AI answers, 101 goes full screen, 102 opens landscape
        // settings, and any other code opens the vertical panel with that code.
        ShortVideoController.ShortVideoListener shortVideoListener = new ShortVideoController.ShortVideoListener() {
            @Override
            public void onMoreClick() {
                ShareDialog shareDialog = AliPlayActivity.getCourseHelper(AliPlayActivity.this);
                if (shareDialog != null) {
                    shareDialog.showBottomMenu();
                }
            }

            @Override
            public void onAction(int action) {
                if (action == 105) {
                    AliPlayActivity.applyPlayingState(AliPlayActivity.this, true);
                    return;
                }
                if (action == 106) {
                    AliPlayActivity.applyPlayingState(AliPlayActivity.this, false);
                    return;
                }
                if (action == 109) {
                    // isPlayerReady returns useExoPlayer, so this picks ExoPlayer; with a null
                    // player the tap does nothing.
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
                    VideoPlayerBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (bindingTmp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingTmp = null;
                    }
                    // Aliyun path: a playing lesson pauses and a paused one resumes.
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
                            trackPanel.show(action, AliPlayActivity.getCurrentVideo(AliPlayActivity.this));
                            return;
                        }
                        PlayerSettingPanel panel = AliPlayActivity.getSourceHelper(AliPlayActivity.this);
                        if (panel == null) {
                            return;
                        }
                        panel.showPanel(AliPlayActivity.isSubtitleEnabled(AliPlayActivity.this), AliPlayActivity.getSelectedSpeed(AliPlayActivity.this), AliPlayActivity.getSelectedQuality(AliPlayActivity.this));
                        return;
                    }
                    // isCompleted marks that full screen came from the overlay, so leaving it
                    // reopens the overlay on the current lesson.
                    AliPlayActivity.this.setPendingOrientationRestore(true);
                    AliPlayActivity.this.setFullScreen(true);
                    return;
                }
                if (AliPlayActivity.getPlayerControl(AliPlayActivity.this) != null) {
                    PlayPagerController pager = AliPlayActivity.getPlayerControl(AliPlayActivity.this);
                    Intrinsics.checkNotNull(pager);
                    if (pager.getExtraSummaryFrag() != null) {
                        PlayPagerController pager2 = AliPlayActivity.getPlayerControl(AliPlayActivity.this);
                        Intrinsics.checkNotNull(pager2);
                        PlaySummaryFrag frag = pager2.getExtraSummaryFrag();
                        Intrinsics.checkNotNull(frag);
                        if (!frag.getIsEmpty()) {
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
            public void onVideoChanged(LiveVideoDTO bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                // Overlay swipes play through playVideo2, with the same downloaded-or-online
                // choice as a list tap.
                AliPlayActivity.playVideo(AliPlayActivity.this, bean);
            }

            @Override
            public void seekTo(long position) {
                // Overlay seek positions go straight to the engine with no unit change.
                if (AliPlayActivity.isPlayerReady(AliPlayActivity.this)) {
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    if (player != null) {
                        player.seekTo(position);
                    }
                } else {
                    VideoPlayerBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (bindingTmp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        bindingTmp = null;
                    }
                    bindingTmp.aliyunPlayer.seekTo(position);
                }
            }

            @Override
            public void onVideoResumed() {
                AliPlayActivity.reloadPlayer(AliPlayActivity.this);
            }

            @Override
            public void onVideoSwitching() {
                AliPlayActivity.this.resetPlayback();
            }
        };
        // The overlay sits in the root layout and takes over videoGroup while shown.
        bottomBar = new ShortVideoController(this, layout, videoGroup, shortVideoListener);
        videoListPanel = bottomBar;
        controlPanel = new VerticalControlPanel(this);
        // One panel stored under four names.
        chatHelper = verticalPanel = sidePanel = controlPanel;
        // Landscape settings listener. Actions 107 and 108 pick the line, with 108 playing by URL.
        // 102 reopens the panel, 104 downloads when the course is owned, and 103 closes the
        // overlay and opens casting.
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
                if (action == 107 || action == 108) {
                    // action != 107 is true only for 108, so 108 turns play-by-URL on and 107
                    // turns it off.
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
                    // The presenter is needed here; it is built in initPlayerCallbacks, after
                    // initView.
                    Intrinsics.checkNotNull(accessPanel);
                    if (accessPanel.isLocked()) {
                        if (AliPlayActivity.getCurrentVideo(AliPlayActivity.this) != null
                                && AliPlayActivity.getDownloadManager(AliPlayActivity.this) != null) {
                            VideoActionHelper actionHelper = VideoActionHelper.INSTANCE;
                            AliPlayActivity activity = AliPlayActivity.this;
                            int typeId = AliPlayActivity.getCourseTypeId(activity);
                            VideoDownloadManager manager = AliPlayActivity.getDownloadManager(AliPlayActivity.this);
                            Intrinsics.checkNotNull(manager);
                            LiveVideoDTO dto = AliPlayActivity.getCurrentVideo(AliPlayActivity.this);
                            Intrinsics.checkNotNull(dto);
                            // Starts the download with tpId as the type and the current lesson.
                            actionHelper.download(activity, typeId, manager, dto);
                        }
                        return;
                    }
                    ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                    return;
                }
                if (action != 103) {
                    return;
                }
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
        // Three names, one panel.
        landscapeSettings = castController = settingPanel;
        CourseSearchPanel.SearchListener searchListener = new CourseSearchPanel.SearchListener() {
            @Override
            public void onSearch(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                if (AliPlayActivity.getCacheHelper(AliPlayActivity.this) != null) {
                    CourseSearchPanel panel = AliPlayActivity.getSearchPanel(AliPlayActivity.this);
                    if (panel != null) {
                        VideoListManager listManager = AliPlayActivity.getCacheHelper(AliPlayActivity.this);
                        Intrinsics.checkNotNull(listManager);
                        // Keyword search over the list manager's lessons; an empty result still
                        // replaces the panel's list.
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
                VideoListManager listManager = AliPlayActivity.getCacheHelper(AliPlayActivity.this);
                if (listManager != null) {
                    // Expands the lesson's chapter in the list before playing it.
                    listManager.expandVideoItem(bean);
                }
                AliPlayActivity.playVideo(AliPlayActivity.this, bean);
            }
        };
        searchPanel = new CourseSearchPanel(this, searchListener);
        helperOne = searchPanel;
        liveDialogs = new LiveDialogs(this);
        aiHelper = new VideoAIHelper(this);
        // The type request starts last, after every panel here exists, because its response path
        // uses them.
        loadIntentData();
    }

    public final void playCachedVideo(final LiveVideoDTO videoBean) {
        // Downloaded files play on the Aliyun view: ExoPlayer pauses, its surface hides and
        // setCasting(false) routes all controls to Aliyun.
        Player player = exoPlayer;
        if (player != null) {
            player.pause();
        }
        VideoPlayerBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.videoSurface.setVisibility(View.GONE);
        VideoPlayerBinding checkedBinding = binding;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding = null;
        }
        RelativeLayout aliyunPlayerView = checkedBinding.aliyunPlayer;
        aliyunPlayerView.setVisibility(View.VISIBLE);
        setCasting(false);
        // Asks the server for the lesson's WebVTT subtitle in parallel with local playback. A
        // failure shows a toast and plays the lesson online through playLiveVideo.
        VodRequester.requestVodByVid(videoBean.getId(), this, new VodRequester.VodCallback() {
            @Override
            public void onFailure(int code) {
                VideoPlayerBinding bindingRef = AliPlayActivity.getBinding(AliPlayActivity.this);
                if (bindingRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingRef = null;
                }
                bindingRef.loadingBar.setVisibility(View.INVISIBLE);
                ToastUtils.showAppToast("本地缓存视频可能存在异常，切换成在线播放");
                AliPlayActivity.loadVideoDetail(AliPlayActivity.this, videoBean);
            }

            @Override
            public void onSuccess(AliVodGsonBean success) {
                if (success != null) {
                    // An empty subtitle address sets an empty subtitle URL.
                    boolean empty = TextUtils.isEmpty(success.getData().getVttUrl());
                    VideoPlayerBinding bindingRef = null;
                    if (!empty) {
                        VideoPlayerBinding bindingTmp = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (bindingTmp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            bindingRef = bindingTmp;
                        }
                        bindingRef.aliyunPlayer.setSubtitleUrl(success.getData().getVttUrl());
                    } else {
                        VideoPlayerBinding bindingTmp2 = AliPlayActivity.getBinding(AliPlayActivity.this);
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
        // Local download record for this lesson; none means not downloaded, so the lesson plays
        // online.
        CacheDBBean.MainBean bean = BaseApplication.cacheHelper.findHasByVid(videoBean.getId());
        if (bean != null) {
            // Only records with downId 0 play locally; any other downId returns without starting
            // playback.
            if (bean.getDownId() == 0) {
                String path = bean.getPath();
                this.currentUrl = path;
                // Without a stored path, the download folder is scanned for a file whose name
                // holds the Aliyun video id.
                if (path == null || Intrinsics.areEqual(path, "")) {
                    // No stored path: look for a downloaded file named after the Aliyun video id
                    File file = new File(BaseApplication.deviceId);
                    boolean found = false;
                    // A missing folder skips the scan, so found stays false and the lesson falls
                    // back to online below.
                    if (file.exists()) {
                        File[] files = file.listFiles();
                        // listFiles returns null for a folder it cannot read; the empty array then
                        // skips the loop.
                        for (File file2 : files != null ? files : new File[0]) {
                            LogUtil.logInfo("文件名A：" + file2.getName() + ':' + file2.getAbsolutePath());
                            if (!file2.isDirectory()) {
                                String filename = file2.getName();
                                Intrinsics.checkNotNullExpressionValue(filename, "filename");
                                String aliVid = bean.getAliVid();
                                Intrinsics.checkNotNullExpressionValue(aliVid, "beanx.aliVid");
                                // A case-sensitive match on the Aliyun video id, ignoring ".info"
                                // side files.
                                if (StringsKt.contains(filename, aliVid, false) && !StringsKt.contains(filename, ".info", false)) {
                                    this.currentUrl = Intrinsics.stringPlus(BaseApplication.deviceId, filename);
                                    // A missing file shows a toast and stops the scan; found stays
                                    // false, so the record is removed below.
                                    if (!new File(this.currentUrl).exists()) {
                                        ToastUtils.showAppToast("链接为空");
                                        break;
                                    }
                                    LogUtil.logInfo(Intrinsics.stringPlus("路径B： ", this.currentUrl));
                                    onVideoSelected(videoBean);
                                    // The saved time string is parsed as seconds; null starts at
                                    // 0.
                                    this.startPosition = videoBean.getTime() != null ? Integer.parseInt(videoBean.getTime()) : 0;
                                    // Speed 2 with the saved second inside the last 5 seconds
                                    // restarts. Example: vodTime 600 with 597 saved gives 0, while
                                    // 590 saved resumes at 590.
                                    if (videoBean.getSpeed() == 2 && this.startPosition > videoBean.getVodTime() - 5) {
                                        this.startPosition = 0;
                                    }
                                    CastPlayer castPlayer = this.castPlayer;
                                    if (castPlayer != null) {
                                        Intrinsics.checkNotNull(castPlayer);
                                        // While casting, the lesson goes to the cast device
                                        // instead of the local player.
                                        if (castPlayer.isShown()) {
                                            playVideoAt(videoBean, this.startPosition);
                                            found = true;
                                            break;
                                        }
                                    }
                                    String url = this.currentUrl;
                                    Intrinsics.checkNotNull(url);
                                    // playUrl starts from startPosition on the engine in use,
                                    // which is Aliyun after setCasting(false).
                                    playUrl(url);
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    // No matching file: the download record is removed and the lesson plays
                    // online.
                    if (!found) {
                        BaseApplication.cacheHelper.removeHas(videoBean.getFuName(), videoBean.getId());
                        playLiveVideo(videoBean);
                        return;
                    }
                    return;
                }
                // The stored path is no longer on disk: same fallback as a missing file.
                if (!new File(this.currentUrl).exists()) {
                    BaseApplication.cacheHelper.removeHas(videoBean.getFuName(), videoBean.getId());
                    playLiveVideo(videoBean);
                    return;
                }
                // The old progress is saved and vid switched before the local file is set.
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
                String url = this.currentUrl;
                Intrinsics.checkNotNull(url);
                playUrl(url);
                return;
            }
            return;
        }
        playLiveVideo(videoBean);
    }

    @Override
    public void initExtra() {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        AliPlayActivity aliPlayActivity = this;
        // Every control here goes to onClick(View), which branches on view id; the order of these
        // calls does not matter.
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
        // The reload button resumes the active engine without reloading the source.
        videoPlayerBinding7.reloadButton.setOnClickListener(v -> refreshTimer());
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
        videoPlayerBinding27.bottomControls.getRoot().setOnClickListener(aliPlayActivity);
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
        // The remaining buttons get their own handlers instead of onClick.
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
        // Base setup runs after all listeners are attached.
        super.initExtra();
    }

    /**
     * Online playback. The "videotype" preference "ijk" routes it to ExoPlayer on videoSurface,
     * and any other value uses the Aliyun view; switchPlayerType writes "ijk".
     */
    public final void playLiveVideo(LiveVideoDTO bean) {
        LiveVideoDTO liveVideoDTO = bean;
        LogUtil.logInfo(Intrinsics.stringPlus("在线播放对象", BaseApplication.gson.toJson(liveVideoDTO)));
        int position = 0;
        if (Intrinsics.areEqual(PrefsUtil.getPrefString("videotype"), "ijk")) {
            this.setCasting(true);
            VideoPlayerBinding videoPlayerBinding = this.binding;
            if (videoPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding = null;
            }
            // Both engines pause before the switch so the hidden one does not keep playing.
            videoPlayerBinding.aliyunPlayer.pausePlayback();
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
        // Online playback allows quality changes.
        this.canSwitchQuality = true;
        // A parse failure leaves position at 0 and skips the end check, so the lesson starts from
        // the beginning.
        block5:
        {
            try {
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
                break block5;
            }
            // Start over when the saved position is within the last 5 seconds
            if (liveVideoDTO.getSpeed() == 2 && position > liveVideoDTO.getVodTime() - 5) {
                // Example: speed 2, vodTime 1200 and a saved 1198 start at 0.
                position = 0;
            }
        }
        // Requests the play address; onPlayUrlResponse then plays from position.
        this.playVideo(liveVideoDTO, position);
    }

    public final void onVideoSelected(LiveVideoDTO bean) {
        LiveVideoDTO currentVideo = this.currentVideo;
        VideoPlayerBinding queryBinding = null;
        saveProgress:
        {
            // Saves the previous lesson's progress only when switching to a different id;
            // replaying the same lesson skips the save.
            if (currentVideo != null) {
                Intrinsics.checkNotNull(currentVideo);
                if (!Intrinsics.areEqual(currentVideo.getId(), bean.getId())) {
                    AppBarController countdownTimer = this.countdownTimer;
                    Intrinsics.checkNotNull(countdownTimer);
                    countdownTimer.resetOffset();
                    CastPlayer castPlayer = this.downloadHelper;
                    if (castPlayer != null) {
                        Intrinsics.checkNotNull(castPlayer);
                        // While casting with a known duration, progress comes from the cast player
                        // and the local engines are not asked.
                        if (castPlayer.isShown() && castPlayer.getSavedDuration() != 0) {
                            int position = castPlayer.getSavedPosition();
                            RecordManager recordManager = this.progressReporter;
                            Intrinsics.checkNotNull(recordManager);
                            LiveVideoDTO video = this.currentVideo;
                            Intrinsics.checkNotNull(video);
                            // Saved under the old vid, because vid changes only later in
                            // refreshDetail.
                            recordManager.saveRecord(this.tpId, video.getFidIndex(), this.courseId, this.vid, position, castPlayer.getSavedDuration());
                            VideoListManager listManager = this.cacheHelper;
                            Intrinsics.checkNotNull(listManager);
                            int duration = castPlayer.getSavedDuration();
                            LiveVideoDTO video2 = this.currentVideo;
                            Intrinsics.checkNotNull(video2);
                            listManager.updateSpeed(position, duration, video2.getId());
                            break saveProgress;
                        }
                    }
                    long seconds;
                    // Position of the engine in use, in whole seconds.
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
                    // A null durationText means the old lesson never prepared, so nothing is
                    // saved.
                    if (this.durationText != null) {
                        RecordManager recordManager = this.progressReporter;
                        if (recordManager != null) {
                            LiveVideoDTO video = this.currentVideo;
                            Intrinsics.checkNotNull(video);
                            recordManager.saveRecord(this.tpId, video.getFidIndex(), this.courseId, this.vid, position, this.durationSeconds);
                        }
                        if (this.useExoPlayer) {
                            VideoListManager listManager = this.cacheHelper;
                            if (listManager != null) {
                                Player player = this.exoPlayer;
                                Intrinsics.checkNotNull(player);
                                // The list's progress for the old vid uses the engine's own
                                // duration in seconds.
                                listManager.updateSpeed(position, (int) (player.getDuration() / 1000), this.vid);
                            }
                        } else {
                            VideoListManager listManager = this.cacheHelper;
                            if (listManager != null) {
                                VideoPlayerBinding videoPlayerBinding = this.binding;
                                if (videoPlayerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    videoPlayerBinding = null;
                                }
                                listManager.updateSpeed(position, (int) (videoPlayerBinding.aliyunPlayer.getDuration() / 1000), this.vid);
                            }
                        }
                    }
                }
            }
        }
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            queryBinding = videoPlayerBinding;
        }
        queryBinding.noteInclude.titleText.setText(bean.getTitle());
        // refreshDetail runs last and switches currentVideo and vid to bean.
        this.refreshDetail(bean);
    }

    @Override
    public void loadParams() {
        // Inflates and sets the layout before anything reads binding.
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
        // The Aliyun subtitle listener needs binding, so it comes after inflation.
        this.setupSubtitleListener();
        // Publishes this activity for static lookups; onDestroy clears it.
        instance = this;
        // Creates the shared cache helper if no earlier screen did.
        if (BaseApplication.cacheHelper == null) {
            BaseApplication.cacheHelper = new CacheManager(BaseApplication.getContext());
        }
        // The first visit shows the controls hint once and stores a flag, so later visits hide it.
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
        if (bean != null) {
            // Remembers the type the tap came from.
            this.lastPosition3 = this.tpId;
            ShortVideoController shortVideoController = this.bottomBar;
            if (shortVideoController != null) {
                shortVideoController.scrollToVideo(bean);
            }
            CourseAccessPanel courseAccessPanel = this.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            // A lesson plays only when the course is owned or the lesson is free; otherwise the
            // tap does nothing.
            if (courseAccessPanel.isLocked() || bean.isFree()) {
                // videoType 1 is a live lesson, handled by its state; any other type plays through
                // playVideo2.
                if (bean.getVideoType() == 1) {
                    // "publish_done" means the replay is not ready yet.
                    if (Intrinsics.areEqual(bean.getLiveState(), "publish_done")) {
                        ToastUtils.showAppToast("回放生成中，敬请期待");
                    } else if (LoginHelper.isLoggedIn()) {
                        // A replay plays like a recorded lesson; the remaining states need the
                        // lesson to be today.
                        if (Intrinsics.areEqual(bean.getLiveState(), "publish_replay")) {
                            this.playVideo2(bean);
                        } else if (bean.isToday()) {
                            // A "publish" lesson also shows the player, resets the header and
                            // marks the lesson live in the pager before the live room opens.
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
                                appBarController.resetOffset();
                                PlayPagerController playPagerController = this.courseListener;
                                if (playPagerController != null) {
                                    playPagerController.updateListLive(bean);
                                }
                            }
                            // onSpeedLoaded sets unPlay on an auto-restored live lesson, so the
                            // restore marks it without opening the live room, and the flag is used
                            // up once.
                            if (bean.isUnPlay()) {
                                bean.setUnPlay(false);
                                return;
                            }
                            Intent intent = new Intent(instance, LiveActivity.class);
                            String id = bean.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "bean.id");
                            // The id must be numeric; the live room gets it as an int, with the
                            // course type when the detail has loaded.
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("ldemo", true);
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
            // A null lesson shows a dialog asking the user to pick another one.
            DialogUtils.showScreenshotDialog(this, "好像有点小问题，请选择其他视频播放试试");
        }
    }

    public final void playVideo2(LiveVideoDTO bean) {
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        // Remembers the type index unless the share button is showing.
        if (videoPlayerBinding.shareButton.getVisibility() != View.VISIBLE) {
            this.lastPosition = this.currentTypeIndex;
        }
        this.fontSize = 0;
        // The loading bar shows only for logged-in users who own the course.
        if (LoginHelper.isLoggedIn()) {
            CourseAccessPanel courseAccessPanel = this.presenter;
            Intrinsics.checkNotNull(courseAccessPanel);
            if (courseAccessPanel.isLocked()) {
                VideoPlayerBinding videoPlayerBinding2 = this.binding;
                if (videoPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    videoPlayerBinding2 = null;
                }
                videoPlayerBinding2.loadingBar.setVisibility(View.VISIBLE);
            }
        }
        // Message 8 hides the bar after 10 seconds as a fallback; updateProgress cancels it when
        // the lesson prepares.
        this.handler.sendEmptyMessageDelayed(8, 10000L);
        // setSort2 returning 4 is read as a finished download, so the local file plays; any other
        // value plays online.
        if (BaseApplication.cacheHelper.setSort2(bean.getId(), bean.getSort(), null) == 4) {
            this.playCachedVideo(bean);
        } else {
            this.playLiveVideo(bean);
        }
    }

    public final void requestPlayInfo() {
        // isLoaded records the login state at request time and goes with the detail request.
        this.isLoaded = LoginHelper.isLoggedIn();
        // Despite its name, this requests the course coupon; onCouponLoaded stores it.
        this.loadVideoById(this.courseId);
        AliPlayActivity aliPlayActivity = this;
        ApiClient3.getInstance().getClassDetails(this.courseId, PrefsUtil.getPrefString("sign"), this.isLoaded,
                (response, status) -> onClassDetailsLoaded(aliPlayActivity, response, status));
    }

    public final void applyFullScreenLayout() {
        VideoPlayerBinding aliPlayBinding9;
        VideoPlayerBinding aliPlayBinding10;
        VideoPlayerBinding aliPlayBinding11;
        VideoPlayerBinding aliPlayBinding12;
        VideoPlayerBinding aliPlayBinding13;
        VideoPlayerBinding aliPlayBinding14;
        VideoPlayerBinding aliPlayBinding15;
        VideoPlayerBinding aliPlayBinding16;
        VideoPlayerBinding aliPlayBinding17;
        VideoPlayerBinding aliPlayBinding18;
        VideoPlayerBinding aliPlayBinding19;
        VideoPlayerBinding aliPlayBinding20;
        // Resizes the header, centre area and player container to the mode in isFullScreen;
        // setFullScreen calls this last.
        if (this.isFullScreen) {
            VideoPlayerBinding aliPlayBinding21 = this.binding;
            if (aliPlayBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding19 = null;
            } else {
                aliPlayBinding19 = aliPlayBinding21;
            }
            // 8 is View.GONE.
            aliPlayBinding19.moreButton.setVisibility(8);
            AppBarController courseAccessPanel = this.countdownTimer;
            Intrinsics.checkNotNull(courseAccessPanel);
            // The app bar learns the new size and whether playback is running.
            courseAccessPanel.setExpanded(true, this.isBufferingPaused);
            // The purchase bar and coupon badge never show in full screen.
            updateCouponVisibility(false);
            hideSystemUi();
            VideoPlayerBinding aliPlayBinding22 = this.binding;
            if (aliPlayBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding20 = null;
            } else {
                aliPlayBinding20 = aliPlayBinding22;
            }
            // -1 is MATCH_PARENT, so the centre layout, the header and the player container that
            // hold the picture fill the screen. Leaving full screen restores their portrait heights.
            aliPlayBinding20.centerLayout.getLayoutParams().height = -1;
            aliPlayBinding20.headerLayout.getLayoutParams().height = -1;
            aliPlayBinding20.playerContainer.getLayoutParams().height = -1;
            VideoPlayerBinding aliPlayBinding23 = this.binding;
            if (aliPlayBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding18 = null;
            } else {
                aliPlayBinding18 = aliPlayBinding23;
            }
            // expandedParams is MATCH_PARENT in both directions.
            aliPlayBinding18.appBar.getLayoutParams().height = this.expandedParams.height;
            VideoPlayerBinding aliPlayBinding24 = this.binding;
            if (aliPlayBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding16 = null;
            } else {
                aliPlayBinding16 = aliPlayBinding24;
            }
            aliPlayBinding16.appBar.getLayoutParams().width = this.expandedParams.width;
            VideoPlayerBinding aliPlayBinding25 = this.binding;
            if (aliPlayBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding14 = null;
            } else {
                aliPlayBinding14 = aliPlayBinding25;
            }
            // 0 is View.VISIBLE, so the landscape bar and note overlay show; 4, View.INVISIBLE,
            // then hides the error layout.
            aliPlayBinding14.noteInclude.landscapeBar.setVisibility(0);
            VideoPlayerBinding aliPlayBinding26 = this.binding;
            if (aliPlayBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding12 = null;
            } else {
                aliPlayBinding12 = aliPlayBinding26;
            }
            aliPlayBinding12.noteInclude.getRoot().setVisibility(0);
            VideoPlayerBinding aliPlayBinding27 = this.binding;
            if (aliPlayBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding10 = null;
            } else {
                aliPlayBinding10 = aliPlayBinding27;
            }
            aliPlayBinding10.errorLayout.setVisibility(4);
            return;
        }
        VideoPlayerBinding aliPlayBinding28 = this.binding;
        if (aliPlayBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding17 = null;
        } else {
            aliPlayBinding17 = aliPlayBinding28;
        }
        // Portrait restores the heights computed in initNetwork.
        aliPlayBinding17.centerLayout.getLayoutParams().height = this.defaultHeight;
        aliPlayBinding17.headerLayout.getLayoutParams().height = this.portraitParams.height;
        aliPlayBinding17.playerContainer.getLayoutParams().height = this.defaultHeight;
        AppBarController courseAccessPanel2 = this.countdownTimer;
        Intrinsics.checkNotNull(courseAccessPanel2);
        courseAccessPanel2.setExpanded(false, this.isBufferingPaused);
        CourseAccessPanel courseLockState = this.presenter;
        Intrinsics.checkNotNull(courseLockState);
        // The purchase bar returns only when the course is not owned.
        if (!courseLockState.isLocked()) {
            updateCouponVisibility(true);
        }
        getWindow().getDecorView().setSystemUiVisibility(0);
        VideoPlayerBinding aliPlayBinding29 = this.binding;
        if (aliPlayBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding15 = null;
        } else {
            aliPlayBinding15 = aliPlayBinding29;
        }
        aliPlayBinding15.appBar.getLayoutParams().height = this.portraitParams.height;
        VideoPlayerBinding aliPlayBinding30 = this.binding;
        if (aliPlayBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding13 = null;
        } else {
            aliPlayBinding13 = aliPlayBinding30;
        }
        aliPlayBinding13.appBar.getLayoutParams().width = this.portraitParams.width;
        VideoPlayerBinding aliPlayBinding31 = this.binding;
        if (aliPlayBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding11 = null;
        } else {
            aliPlayBinding11 = aliPlayBinding31;
        }
        aliPlayBinding11.noteInclude.getRoot().setVisibility(4);
        VideoPlayerBinding aliPlayBinding32 = this.binding;
        if (aliPlayBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding9 = null;
        } else {
            aliPlayBinding9 = aliPlayBinding32;
        }
        // The error layout shows again in portrait.
        aliPlayBinding9.errorLayout.setVisibility(0);
    }

    /**
     * The parameter holds milliseconds despite its name: the seek bars pass progress times 1000,
     * and onFirstFrameStart passes seekPosition times 1000.
     */
    public final void seekToPosition(long seconds) {
        VideoPlayerBinding aliPlayBinding2;
        VideoPlayerBinding aliPlayBinding3;
        if (this.useExoPlayer) {
            VideoPlayerBinding aliPlayBinding5 = this.binding;
            if (aliPlayBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding5;
            }
            // ExoPlayer shows the loading bar until STATE_READY hides it; with no ExoPlayer only
            // the bar shows.
            aliPlayBinding3.loadingBar.setVisibility(View.VISIBLE);
            Player player = this.exoPlayer;
            if (player != null) {
                player.seekTo(seconds);
                return;
            }
            return;
        }
        VideoPlayerBinding aliPlayBinding6 = this.binding;
        if (aliPlayBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding2 = null;
        } else {
            aliPlayBinding2 = aliPlayBinding6;
        }
        aliPlayBinding2.aliyunPlayer.seekTo(seconds);
    }

    public final void handleBackPress() {
        // A second press while exitPending is set hides the cast player; the first press only
        // warns and arms the flag for two seconds.
        if (this.exitPending) {
            CastPlayer castPlayer = this.downloadHelper;
            if (castPlayer != null) {
                castPlayer.hide();
            }
            return;
        }
        ToastUtils.showCenterToast(BaseApplication.getContext(), "再点一次退出投屏");
        this.exitPending = true;
        this.uiHandler.sendEmptyMessageDelayed(2, 2000);
    }

    public final void setCasting(boolean isCasting) {
        // Despite the method name, this sets useExoPlayer, which every play, pause, seek and speed
        // call reads.
        this.useExoPlayer = isCasting;
        PlayerSettingPanel playerSettingPanel = this.castController;
        if (playerSettingPanel != null) {
            // Both settings panels show their line hint and row only while ExoPlayer is in use.
            playerSettingPanel.setLineHintVisible(isCasting);
        }
        PlaySettingsPanel playSettingsPanel = this.controlView;
        if (playSettingsPanel != null) {
            playSettingsPanel.setRowVisible(this.useExoPlayer);
        }
    }

    public final void setFullScreen(boolean full) {
        VideoPlayerBinding aliPlayBinding;
        VideoPlayerBinding aliPlayBinding2;
        VideoPlayerBinding aliPlayBinding3;
        VideoPlayerBinding aliPlayBinding4;
        VideoPlayerBinding aliPlayBinding5;
        this.isFullScreen = full;
        // The four pager fragments learn the mode, so their play and PDF states follow it.
        PlaySummaryFrag summaryFrag = this.courseListener == null ? null : this.courseListener.getSummaryFrag();
        if (summaryFrag != null) {
            summaryFrag.setPlaying(full);
        }
        PlaySummaryFrag extraSummaryFrag = this.courseListener == null ? null : this.courseListener.getExtraSummaryFrag();
        if (extraSummaryFrag != null) {
            extraSummaryFrag.setPlaying(full);
        }
        PlayCourseWareFrag courseWareFrag = this.courseListener == null ? null : this.courseListener.getCourseWareFrag();
        if (courseWareFrag != null) {
            courseWareFrag.setPdfEnabled(full);
        }
        PlayCourseWareFrag extraCourseWareFrag = this.courseListener == null ? null : this.courseListener.getExtraCourseWareFrag();
        if (extraCourseWareFrag != null) {
            extraCourseWareFrag.setPdfEnabled(full);
        }
        if (this.isFullScreen) {
            VideoPlayerBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding5 = null;
            } else {
                aliPlayBinding5 = aliPlayBinding6;
            }
            aliPlayBinding5.portraitBar.setVisibility(View.GONE);
            VideoPlayerBinding aliPlayBinding7 = this.binding;
            if (aliPlayBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding4 = null;
            } else {
                aliPlayBinding4 = aliPlayBinding7;
            }
            // Records the right panel's visibility before hiding it, so portrait can restore it.
            this.controlsWereVisible = aliPlayBinding4.rightPanel.getVisibility() == View.VISIBLE;
            VideoAIHelper videoAIHelper = this.aiHelper;
            if (videoAIHelper != null) {
                videoAIHelper.hideContent();
            }
            VideoPlayerBinding aliPlayBinding8 = this.binding;
            if (aliPlayBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding8;
            }
            aliPlayBinding3.rightPanel.setVisibility(View.GONE);
            VideoPlayerBinding aliPlayBinding9 = this.binding;
            if (aliPlayBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            } else {
                aliPlayBinding2 = aliPlayBinding9;
            }
            aliPlayBinding2.backButton.setVisibility(View.INVISIBLE);
            // orientationFlag only picks which way round the landscape is. Leaving full screen
            // always requests portrait.
            setRequestedOrientation(this.currentOrientation != 0 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The overlay that asked for full screen detaches so it does not cover the landscape
            // video.
            if (this.isCompleted) {
                ShortVideoController videoListPanel = this.bottomBar;
                if (videoListPanel != null) {
                    videoListPanel.detachToContainer();
                }
            }
            VideoPlayerBinding aliPlayBinding10 = this.binding;
            if (aliPlayBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding10;
            }
            // Landscape uses the fitted 16:9 box from initNetwork.
            aliPlayBinding.videoSurface.setLayoutParams(this.layoutParams);
        } else {
            if (this.controlsWereVisible) {
                VideoPlayerBinding aliPlayBinding11 = this.binding;
                if (aliPlayBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    aliPlayBinding11 = null;
                }
                aliPlayBinding11.rightPanel.setVisibility(View.VISIBLE);
            }
            VideoPlayerBinding aliPlayBinding12 = this.binding;
            if (aliPlayBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding12 = null;
            }
            aliPlayBinding12.backButton.setVisibility(View.VISIBLE);
            aliPlayBinding12.portraitBar.setVisibility(View.VISIBLE);
            // Portrait is requested whichever landscape side was active.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (this.isCompleted) {
                // The overlay reopens on the current lesson only when it has lessons; the flag is
                // cleared either way.
                if (this.bottomBar != null && this.bottomBar.getVideoList().size() > 0) {
                    ShortVideoController videoListPanel2 = this.bottomBar;
                    if (videoListPanel2 != null) {
                        videoListPanel2.showVideo(this.currentVideo);
                    }
                }
                this.isCompleted = false;
            }
            VideoPlayerBinding aliPlayBinding13 = this.binding;
            if (aliPlayBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding13;
            }
            aliPlayBinding.videoSurface.setLayoutParams(this.portraitLayoutParams);
            // Message 110 shows the pager 600 ms later.
            this.uiHandler.sendEmptyMessageDelayed(110, 600);
        }
        // Layout sizes change last, after the orientation request.
        applyFullScreenLayout();
    }

    public final void setBuffering(boolean buffering) {
        // isHttps changes when turning the mode on, or when Aliyun is active; under ExoPlayer a
        // request to turn it off leaves it as it was.
        if (buffering || !this.useExoPlayer) {
            this.isHttps = buffering;
        }
        // ExoPlayer stops here, with no preference write and no replay.
        if (this.useExoPlayer) {
            return;
        }
        PrefsUtil.putPrefBoolean("isPlayByUrl", buffering);
        LiveVideoDTO liveVideoDTO = this.currentVideo;
        if (liveVideoDTO != null) {
            // The Aliyun path stores the choice and replays the lesson through onVideoClick so the
            // new line takes effect.
            onVideoClick(liveVideoDTO);
            ToastUtils.showAppToast("线路切换成功");
        }
    }

    public final boolean applyQuality(SelectBean bean) {
        VideoPlayerBinding aliPlayBinding2;
        VideoPlayerBinding aliPlayBinding3;
        // A downloaded lesson cannot change quality, and the caller gets false.
        if (!this.canSwitchQuality) {
            ToastUtils.showAppToast("该视频是缓存视频，无法切换");
            return false;
        }
        // The choice is stored first so both panels and the portrait settings show it.
        this.qualityBean = bean;
        if (this.orderHelper != null) {
            this.orderHelper.selectQuality(bean);
        }
        if (this.useExoPlayer) {
            Player player = this.exoPlayer;
            Intrinsics.checkNotNull(player);
            // ExoPlayer must exist here; the position is kept in whole seconds.
            this.resumePosition = (int) (player.getCurrentPosition() / 1000);
        } else {
            VideoPlayerBinding aliPlayBinding4 = this.binding;
            if (aliPlayBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding4;
            }
            this.resumePosition = (int) (aliPlayBinding3.aliyunPlayer.getCurrentPosition() / 1000);
        }
        VideoPlayerBinding aliPlayBinding5 = this.binding;
        if (aliPlayBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding5 = null;
        }
        aliPlayBinding5.noteInclude.qualityText.setText(bean.getName());
        // Play-by-URL mode and ExoPlayer switch by loading the quality's own URL, and an empty URL
        // changes only the label. The Aliyun engine switches its track by id.
        if (this.isHttps || this.useExoPlayer) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                String url = bean.getUrl();
                playUrl(url);
            }
        } else {
            LogUtil.logInfo("设置清晰度:" + bean.getQuality() + '-' + bean.getQulaityId());
            VideoPlayerBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            } else {
                aliPlayBinding2 = aliPlayBinding6;
            }
            aliPlayBinding2.aliyunPlayer.setCurrentQuality(bean.getQulaityId());
        }
        // The toast announces the new quality name, and true tells the caller the switch happened.
        ToastUtils.showAppToast('切' + "换为" + bean.getName());
        return true;
    }

    public final void loadAnalysis(PlaySummaryFrag summaryTab, PlayCourseWareFrag coursewareTab, LiveVideoDTO video, VideoAnalysisGson response) {
        // Failure and success both pass the data on; only the empty state and the courseware list
        // flag differ. Null fragments are skipped.
        if (!Intrinsics.areEqual(response.getCode(), "200") || response.getData() == null) {
            if (summaryTab != null) {
                summaryTab.setEmptyState(true);
                summaryTab.setVideoData(this.vid, response.getData(), video.getTitle());
            }
            if (coursewareTab != null) {
                coursewareTab.setListEnabled(false);
                coursewareTab.setVideo(this.vid, response.getData());
                return;
            }
            return;
        }
        if (summaryTab != null) {
            summaryTab.setEmptyState(false);
            summaryTab.setVideoData(this.vid, response.getData(), video.getTitle());
        }
        if (coursewareTab != null) {
            coursewareTab.setListEnabled(true);
            coursewareTab.setVideo(this.vid, response.getData());
        }
    }

    public final void loadVideo(LiveVideoDTO video) {
        // Sets currentVideo even when video is null; vid keeps its old value then.
        this.currentVideo = video;
        if (video != null) {
            this.vid = video.getId();
            LiveVideoDTO liveVideoDTO = this.currentVideo;
            if (liveVideoDTO != null) {
                // moduleId becomes the chapter index, which the share clicks send as mId.
                liveVideoDTO.setModuleId(this.chapterIndex);
            }
            QuestionApi questionApi = this.dataLoader;
            Intrinsics.checkNotNull(questionApi);
            // Analysis arrives asynchronously for this vid and fills both fragment pairs.
            questionApi.getVideoAnalysis(this.vid, (videoId, index) -> onAnalysisLoaded(this, video, videoId, index));
        }
    }

    /**
     * If the current lesson is among vids, it replays from its current Aliyun second.
     */
    public final void markVideosWatched(ArrayList<String> vids) {
        Intrinsics.checkNotNullParameter(vids, "vids");
        if (this.currentVideo != null) {
            int i = 0;
            int size = vids.size();
            while (i < size) {
                int index = i;
                i++;
                LiveVideoDTO liveVideoDTO = this.currentVideo;
                Intrinsics.checkNotNull(liveVideoDTO);
                if (Intrinsics.areEqual(liveVideoDTO.getId(), vids.get(index))) {
                    VideoPlayerBinding aliPlayBinding = this.binding;
                    if (aliPlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        aliPlayBinding = null;
                    }
                    // Saved as the resume time so playLiveVideo parses it back as the start
                    // second.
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
        // The lists refresh in every case.
        if (this.courseListener != null) {
            this.courseListener.refreshLists();
        }
    }

    /**
     * start is in milliseconds.
     */
    public final void playByUrl(String url, String vttUrl, long start) {
        LogUtil.logInfo("exoPlayByUrl播放" + url + '-' + vttUrl);
        HlsMediaSource.Factory factory = null;
        BaseMediaSource createMediaSource;
        // When vttUrl is non-empty, the HLS stream is merged with a side-loaded WebVTT track.
        // C.SELECTION_FLAG_DEFAULT picks the Chinese subtitle without user action. Its duration is
        // left unset.
        if (!TextUtils.isEmpty(vttUrl)) {
            // A WebVTT subtitle in Chinese, selected by default.
            MediaItem.SubtitleConfiguration subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(vttUrl))
                    .setMimeType("text/vtt").setLanguage("zh").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(new DefaultDataSource.Factory(BaseApplication.getContext()))
                    .createMediaSource(subtitleConfig, C.TIME_UNSET);
            HlsMediaSource.Factory currentFactory = this.hlsFactory;
            if (currentFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hlsFactory");
            } else {
                factory = currentFactory;
            }
            // Video and subtitle are merged into one source so they share the timeline.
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
        // The order is set source, prepare, seek, then play when ready; Media3 accepts the seek
        // before preparation finishes.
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
        // Without detail data a toast says sharing is unavailable for now.
        if (detail == null || detail.getData() == null) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时无法分享");
            return;
        }
        this.courseName = detail.getData().getName();
        // videoTitle holds the course share link, which the share clicks extend.
        this.videoTitle = detail.getData().getShareLink();
        String pic = detail.getData().getPic();
        Intrinsics.checkNotNullExpressionValue(pic, "detail.data.pic");
        // Relative picture paths get the site prefix, and ones starting with "http" stay as they
        // are.
        this.coverDir = StringsKt.startsWith(pic, "http", false) ? detail.getData().getPic() : Intrinsics.stringPlus("http://www.courses.example/images", detail.getData().getPic());
        // lessons downloaded here are kept under this course in the offline list
        BaseApplication.cacheHelper.setParams(detail.getData().getType(), this.courseName, this.courseId, this.coverDir, "course");
        ShareDialog shareDialog = this.playerController;
        Intrinsics.checkNotNull(shareDialog);
        shareDialog.setShareName(detail.getData().getName());
        ShareDialog shareDialog2 = this.playerController;
        Intrinsics.checkNotNull(shareDialog2);
        shareDialog2.setShareSource(detail.getData().getShareDescription());
        ShareDialog shareDialog3 = this.playerController;
        Intrinsics.checkNotNull(shareDialog3);
        // The share URL carries the user's uid as shareSource.
        shareDialog3.setShareUrl(detail.getData().getShareLink() + "&shareSource=" + PrefsUtil.getPrefString("uid"));
        ShareDialog shareDialog4 = this.playerController;
        Intrinsics.checkNotNull(shareDialog4);
        shareDialog4.loadImageUrl(this.coverDir);
        AppletConfigBean shareConfig = detail.getData().getShareConfig();
        if (shareConfig != null) {
            // Share type 2 fills a share DTO from the config. Any other type overrides the image,
            // text, URL and name with the config's values.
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

    public final void loadVideoById(String id) {
        // Requests the coupon for the course id; onCouponLoaded stores it and updates the purchase
        // bar.
        ApiClient3.getInstance().getCourseCoupon(id, (text, index) -> onCouponLoaded(this, text, index));
    }

    public final void setPendingOrientationRestore(boolean value) {
        // Sets isCompleted, which setFullScreen reads to detach and later reopen the overlay.
        this.isCompleted = value;
    }

    public final void selectSpeed(SelectBean bean) {
        VideoPlayerBinding aliPlayBinding;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // isFlag marks a custom speed, which both panels show; 0 clears their custom value.
        if (bean.isFlag()) {
            if (this.controlView != null) {
                this.controlView.applyCustomSpeed(bean.getSpeed());
            }
            if (this.castController != null) {
                this.castController.setCustomSpeed(bean.getSpeed());
            }
        } else {
            if (this.controlView != null) {
                this.controlView.applyCustomSpeed(0.0f);
            }
            if (this.castController != null) {
                this.castController.setCustomSpeed(0.0f);
            }
        }
        // selectedSpeed and playbackSpeed change together, so the panels and the fast-forward hold
        // agree.
        this.selectedSpeed = bean;
        float speed = bean.getSpeed();
        this.playbackSpeed = speed;
        if (this.useExoPlayer) {
            Player player = this.exoPlayer;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
        } else {
            VideoPlayerBinding aliPlayBinding2 = this.binding;
            if (aliPlayBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding2 = null;
            }
            aliPlayBinding2.aliyunPlayer.setPlaySpeed(this.playbackSpeed);
        }
        VideoPlayerBinding aliPlayBinding3 = this.binding;
        if (aliPlayBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding = null;
        } else {
            aliPlayBinding = aliPlayBinding3;
        }
        // The label shows the speed with an "x", for example "1.5x".
        aliPlayBinding.noteInclude.speedText.setText(Intrinsics.stringPlus(String.valueOf(this.playbackSpeed), "x"));
        if (this.orderHelper != null) {
            // The portrait settings panel is told the new speed.
            this.orderHelper.updateSpeed(this.playbackSpeed);
        }
    }

    public final String getDurationText() {
        return this.durationText;
    }

    public final void setSubtitleVisible(boolean show) {
        VideoPlayerBinding aliPlayBinding;
        VideoPlayerBinding aliPlayBinding2;
        VideoPlayerBinding aliPlayBinding3;
        VideoPlayerBinding aliPlayBinding4;
        LogUtil.logInfo(Intrinsics.stringPlus("设置字幕显示与否", Boolean.valueOf(show)));
        this.subtitleEnabled = show;
        // Stored under "subTitle", which initPlayerCallbacks reads; the field initializers read
        // "isSubtitle".
        PrefsUtil.putPrefBoolean("subTitle", show);
        if (show) {
            VideoPlayerBinding aliPlayBinding6 = this.binding;
            if (aliPlayBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding4 = null;
            } else {
                aliPlayBinding4 = aliPlayBinding6;
            }
            aliPlayBinding4.backwardButton.setImageResource(2131690055);
        } else {
            VideoPlayerBinding aliPlayBinding7 = this.binding;
            if (aliPlayBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding = null;
            } else {
                aliPlayBinding = aliPlayBinding7;
            }
            // Turning subtitles off also hides ExoPlayer's subtitle text.
            aliPlayBinding.hintText.setVisibility(View.INVISIBLE);
            VideoPlayerBinding aliPlayBinding8 = this.binding;
            if (aliPlayBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                aliPlayBinding3 = null;
            } else {
                aliPlayBinding3 = aliPlayBinding8;
            }
            aliPlayBinding3.backwardButton.setImageResource(2131690054);
        }
        VideoPlayerBinding aliPlayBinding9 = this.binding;
        if (aliPlayBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aliPlayBinding2 = null;
        } else {
            aliPlayBinding2 = aliPlayBinding9;
        }
        // Aliyun subtitles follow the flag; ExoPlayer cues are filtered in onCues.
        aliPlayBinding2.aliyunPlayer.setSubtitleEnabled(show);
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final void showMessage(String message) {
        // Non-empty text shows the notice bar and note root; empty text hides both.
        videoUrl = message;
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
            // The badge shows only with a positive coupon amount; hiding hides both views.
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
        // Sticky immersive full screen: the bars hide and return only briefly on a swipe, and the
        // layout stays stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void switchPlayerType() {
        // The first call after stalls only applies the default quality and marks isAutoPlay.
        if (!isAutoPlay) {
            isAutoPlay = true;
            if (castController != null && castController.getDefaultQuality() != null) {
                applyQuality(castController.getDefaultQuality());
            }
            return;
        }
        // After three switches, further stalls are ignored.
        if (currentQuality >= 3) {
            return;
        }
        LogUtil.logInfo("不是方式二换成方式二，已经是方式二不管");
        currentQuality++;
        // Already on "ijk", only the counter moves.
        if (!Intrinsics.areEqual(PrefsUtil.getPrefString("videotype"), "ijk")) {
            PrefsUtil.putPrefString("videotype", "ijk");
            LiveVideoDTO liveVideoDTO = currentVideo;
            if (liveVideoDTO != null) {
                // Replays through playLiveVideo, which now picks ExoPlayer.
                playLiveVideo(liveVideoDTO);
            }
        }
    }

    /**
     * Runs once the type list resolves. initPlaybackState builds playerController before
     * PlayerSettingsPanel takes it, presenter and cacheHelper exist before PlayPagerController is
     * built, and the list request comes last.
     */
    public final void initPlayerCallbacks() {
        final PlayerSettingPanel.PlayerSettingListener settingListener = new PlayerSettingPanel.PlayerSettingListener() {
            @Override
            public void onClose() {
                ShareDialog shareDialog = getCourseHelper(AliPlayActivity.this);
                if (shareDialog != null) {
                    shareDialog.showBottomMenu();
                }
            }

            @Override
            public void onSpeedChanged(SelectBean speed) {
                selectSpeed(speed);
            }

            @Override
            public void onQualityChanged(SelectBean quality) {
                selectQualityStatic(AliPlayActivity.this, quality);
            }

            @Override
            public void onAction(int action) {
                // Portrait settings actions with the same codes as the landscape listener, plus
                // 111 for background play.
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
                        CastPlayer castPlayer = getCastPlayer(AliPlayActivity.this);
                        if (castPlayer != null) {
                            castPlayer.openDlanActivity("");
                        }
                        return;
                    }
                    case 104:
                        // Downloads need an owned course; the presenter exists by the time this
                        // panel can fire.
                        if (!getPlayState(AliPlayActivity.this).isLocked()) {
                            ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                            return;
                        }
                        if (getLiveVideo2(AliPlayActivity.this) != null && getCommentHelper(AliPlayActivity.this) != null) {
                            VideoActionHelper.INSTANCE.download(AliPlayActivity.this, getCurrentIndex(AliPlayActivity.this), getCommentHelper(AliPlayActivity.this), getLiveVideo2(AliPlayActivity.this));
                        }
                        return;
                    case 111:
                        // 111 stores the background-play switch, which onPause reads.
                        PrefsUtil.putPrefBoolean("isPlayInBack", getSettingsPanel(AliPlayActivity.this).binding.firstSwitch.isChecked());
                        return;
                    case 107:
                    case 108: {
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
            public void onSubtitleToggled(boolean show) {
                setControlsVisibleState(AliPlayActivity.this, show);
            }
        };

        controlView = new PlaySettingsPanel(this, settingListener);
        settingsPanel = controlView;

        controller = new VideoTabPanel(AliPlayActivity.this);
        tabPanel = controller;

        controlHelper = new OrientationSensor(this);
        // Rotation picks the landscape side through onOrientationChanged.
        controlHelper.setListener(orientation -> onOrientationChanged(AliPlayActivity.this, orientation));

        // Applies the stored subtitle choice and its icon.
        setSubtitleVisible(PrefsUtil.getPrefBoolean("subTitle"));
        // 设置状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(2131099694));
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
        getWindow().setFlags(128, 128);

        cacheManager = ServiceApi.getInstance();
        dataLoader = QuestionApi.getInstance();
        networkMonitor = new TopAdPopup(this);
        downloadHelper = new CastPlayer(this);
        castPlayer = downloadHelper;
        // Cast state changes go to onControlAction; state 1 pauses local playback.
        downloadHelper.setListener(actionType -> onControlAction(AliPlayActivity.this, actionType));
        // The player is built before the gestures and listeners that use it.
        initPlayer2();
        initToolbar();
        initDownloader();
        initMenu();
        initNetwork();
        initPlaybackState();
        initDownload();

        // The callback runs refreshUiState, which reads courseListener; courseListener is built a
        // few lines below.
        presenter = new CourseAccessPanel(courseId, AliPlayActivity.this, () -> refreshUiState(AliPlayActivity.this));
        dialogHelper = new FilePatcher();

        // appbar
        countdownTimer = new AppBarController(
                binding.appBar,
                new AppBarController.AppBarToggle() {
                    // Closing the app bar locks the overlay's gestures and opening it unlocks
                    // them.
                    @Override
                    public void close() {
                        getCountdownHelper(AliPlayActivity.this).setGestureLocked(true);
                    }

                    @Override
                    public void open() {
                        getCountdownHelper(AliPlayActivity.this).setGestureLocked(false);
                    }
                }
        );
        appBarController = countdownTimer;

        // Built with the vdType resolved in onVideoTypesLoaded.
        cacheHelper = new VideoListManager(courseId, vdType);
        videoListManager = cacheHelper;
        // The list listener is added before the first list request below.
        initCourseData();
        courseListener = new PlayPagerController(AliPlayActivity.this, courseId, presenter, cacheHelper);
        pagerController = courseListener;
        if (chatHelper != null) {
            // The course fragments go into the vertical panel's pager.
            ArrayList<Fragment> fragments = courseListener.createFragments(chatHelper.getViewPager());
            chatHelper.setFragments(fragments);
        }

        courseListener.getExtraSummaryFrag().setHost(controller);
        // All four fragment seek callbacks route to seekToPosition.
        courseListener.getExtraSummaryFrag().bindPlayerHelpers(loadingDialog, (i) -> onSecondarySummarySeek(AliPlayActivity.this, i));
        courseListener.getSummaryFrag().bindPlayerHelpers(loadingDialog, (i) -> onSummarySeek(AliPlayActivity.this, i));
        courseListener.getExtraCourseWareFrag().setPagerHost(controller);
        courseListener.getExtraCourseWareFrag().bindPlayer(loadingDialog, i -> onSecondaryCourseWareSeek(AliPlayActivity.this, i));
        courseListener.getCourseWareFrag().bindPlayer(loadingDialog, i -> onCourseWareSeek(AliPlayActivity.this, i));

        PlayerSettingsPanel.PlayerSettingsListener listener = new PlayerSettingsPanel.PlayerSettingsListener() {
            @Override
            public void onSpeedChanged(SelectBean bean) {
                // Closes the control panel before applying.
                binding.controlLayout.closeButton.callOnClick();
                selectSpeed(bean);
            }

            @Override
            public boolean canSwitchQuality(SelectBean bean) {
                binding.controlLayout.closeButton.callOnClick();
                return selectQualityStatic(AliPlayActivity.this, bean);
            }
        };

        // Takes playerController from initPlaybackState.
        orderHelper = new PlayerSettingsPanel(this, listener, playerController);
        playerSettings = orderHelper;
        courseListener.setAiHelper(aiHelper);

        // Starts the coupon and course detail requests.
        requestPlayInfo();
        // First lesson list request for the chosen type.
        playTpItem(currentTypeIndex);
    }

    /**
     * End-of-lesson handling, reached from Aliyun completion with true and ExoPlayer STATE_ENDED
     * with false.
     */
    public final void setLoadingVisible(boolean flag) {
        binding.loadingLayout.setVisibility(View.INVISIBLE);
        // Pauses and saves the position first.
        resetPlayback();
        // With continuous play on, this taps the continue button and skips the dialog.
        if (PrefsUtil.getPrefBoolean("isContinuePlay")) {
            isResumeRequested = true;
            binding.controlLayout.continueButton.callOnClick();
            return;
        }
        // The dialog is built once, so later calls reuse the flag captured by its replay button at
        // that time.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).setTitle("提醒").setMessage("该视频已播完").setPositiveButton("播放下个视频", (dialog, which) -> onPauseDialogClick(AliPlayActivity.this, dialog, which)).setNegativeButton("重新看一遍", (dialog, which) -> onReplayDialogClick(AliPlayActivity.this, flag, dialog, which)).create();
            if (alertDialog != null) {
                alertDialog.setCancelable(false);
            }
        }
        // Shown only when isPrepared is set and the dialog is not already showing.
        if (isPrepared && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public final void reportProgress(int progress, int duration) {
        // Saves only when progress equals duration minus 600 and is above 20. Example: a
        // 3600-second lesson saves at second 3000, and lessons of 620 seconds or less never save
        // here.
        if (duration != 0 && progress == duration - 600) {
            if (currentVideo != null && progress > 20) {
                RecordManager recordManager = progressReporter;
                if (recordManager != null) {
                    recordManager.saveRecord(tpId, currentVideo.getFidIndex(), courseId, vid, progress, duration);
                }
            }
        }
    }

    /**
     * Runs after prepare with the start second. It starts playback, syncs every time label and
     * starts the tick.
     */
    public final void updateProgress(int position) {
        if (courseListener != null) {
            courseListener.updateListLive(currentVideo);
        }
        // refreshTimer starts the engine and sets isPlaying.
        refreshTimer();
        if (useExoPlayer) {
            if (exoPlayer != null) {
                exoPlayer.setPlaybackSpeed(playbackSpeed);
            }
            // Duration in whole seconds from ExoPlayer.
            durationSeconds = (int) (exoPlayer.getDuration() / 1000);
        } else {
            // The Aliyun branch seeks videoView to position seconds, given in milliseconds.
            binding.videoView.seekTo(position * 1000);
            binding.videoView.setSpeed(playbackSpeed);
            durationSeconds = (int) (binding.videoView.getDuration() / 1000);
        }
        binding.placeholderView.setVisibility(View.INVISIBLE);
        binding.loadingLayout.setVisibility(View.INVISIBLE);
        // Cancels the 10-second loading fallback posted by playVideo2.
        uiHandler.removeMessages(8);
        String currentTime = TimeFormatter.format(position);
        // durationText is set here first; onVideoSelected reads it later.
        durationText = TimeFormatter.format(durationSeconds);
        binding.seekBar.setProgress(position);
        binding.seekBar.setMax(durationSeconds);
        SeekBar bottomSeekBar = bottomBar == null ? null : bottomBar.getSeekBar();
        if (bottomSeekBar != null) {
            bottomSeekBar.setProgress(position);
        }
        // Clears the hold so the tick counts again.
        isResumeRequested = false;
        binding.controlLayout.progressBar.setProgress(position);
        binding.controlLayout.progressBar.setMax(durationSeconds);
        binding.currentTimeText.setText(currentTime);
        binding.totalTimeText.setText(durationText);
        binding.bottomControls.durationLabel.setText(durationText);
        binding.controlLayout.timeLabel.setText(currentTime + "/" + durationText);
        // A one-shot pause request wins over the second refreshTimer.
        if (isFullscreen3) {
            isFullscreen3 = false;
            resetPlayback();
        } else {
            refreshTimer();
        }
        startProgressThread();
        // A downloaded lesson passes its path to fillHeader.
        if (!canSwitchQuality && dialogHelper != null) {
            dialogHelper.fillHeader(currentUrl);
        }
    }

    public final void startProgressThread() {
        // Creates the thread once and starts it only when it is not running.
        if (progressThread == null) {
            progressThread = new Thread(() -> runProgressLoop(AliPlayActivity.this));
        }
        if (!progressThread.isAlive()) {
            progressThread.start();
        }
        if (chatView != null) {
            // The session heartbeat starts on each call.
            chatView.startHeartbeat();
        }
    }

    @Override
    public void showLive(LiveVideoDTO liveVideo) {
        // The live badge hides first and shows again only for a publishing lesson today.
        binding.liveBadge.setVisibility(View.INVISIBLE);
        // The same lesson: a live lesson today shows the badge, and anything else resumes through
        // the reload button. A different lesson goes through onVideoClick.
        if (TextUtils.equals(vid, liveVideo.getId() + "")) {
            if (liveVideo.isToday() && liveVideo.getVideoType() == 1) {
                if ("publish".equals(liveVideo.getLiveState())) {
                    binding.liveBadge.setVisibility(View.VISIBLE);
                }
            } else {
                binding.reloadButton.callOnClick();
            }
        } else {
            onVideoClick(liveVideo);
        }
    }

    /**
     * Pause counterpart of refreshTimer: pauses the active engine, saves progress and shows the
     * paused state.
     */
    public final void resetPlayback() {
        isCompleted = false;
        isBufferingPaused = false;
        TextView textView2;
        if (this.bottomBar != null) {
            ShortVideoController bottomBar = AliPlayActivity.this.bottomBar;
            if (bottomBar != null && (textView2 = bottomBar.getTitleView()) != null) {
                // The overlay title shows "current/total" from the time labels.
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
        // The error layout shows as the pause overlay unless autoRotate is on.
        if (!autoRotate) {
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
        if (AliPlayActivity.this.networkMonitor != null) {
            TopAdPopup networkMonitor = AliPlayActivity.this.networkMonitor;
            if (networkMonitor != null) {
                networkMonitor.show();
            }
        }
        // Ends the watch record that refreshTimer started.
        BaseApplication.netHelper.flushRecord();
        int t;
        if (currentVideo != null) {
            // The Aliyun position is read first and replaced by ExoPlayer's when ExoPlayer is
            // active.
            t = (int) (binding.aliyunPlayer.getCurrentPosition() / 1000);
            if (useExoPlayer) {
                if (exoPlayer != null) {
                    t = (int) (exoPlayer.getCurrentPosition() / 1000);
                }
            }
            LogUtil.logInfo("保存时间" + t);

            // Stored as a string so later plays can resume from it.
            currentVideo.setTime(t + "");
            if (progressReporter != null) {
                progressReporter.saveRecord(tpId, currentVideo.getFidIndex(), courseId, vid, t, durationSeconds);
            }
        }
        binding.forwardButton.setImageResource(2131689780);

        // Visible AI content keeps the app bar where it is.
        if (aiHelper != null && aiHelper.isContentVisible()) {
            LogUtil.logInfo("执照显示AI，不给滚动");
        } else {
            if (countdownTimer != null) {
                countdownTimer.open2();
            }
        }
        binding.noteInclude.stateIcon.setImageResource(2131689581);
    }

    public final void initDownloader() {
        commentHelper = VideoDownloadManager.getInstance(this);
        if (commentHelper != null) {
            // Download events from the shared manager.
            commentHelper.setListener(new VideoDownloadManager.DownloadListener2() {
                @Override
                public void onPrepared2(MediaInfo mediaInfo) {
                    Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                    List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                    if (trackInfos != null && trackInfos.size() > 0) {
                        // Prefer the first low-definition track, else the first track
                        int vi = -1;
                        // Prefers the first "LD" definition track, else the first track.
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
                        // Picks the track at that index and starts the download.
                        addDownload.selectTrack(trackInfos.get(vi), mediaInfo.getVideoId(), vi);
                    } else {
                        // No tracks means nothing to download, so a toast says so.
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
                    VideoDownloadManager addDownload2 = getCommentHelper(AliPlayActivity.this);
                    if (addDownload2 != null) {
                        // Marks the download complete and moves its record to the downloaded list.
                        addDownload2.onDownloadComplete(vid);
                    }
                    BaseApplication.cacheHelper.moveToHas(vid);
                }
            });
        }
    }

    public void openTestPlayer(LiveVideoDTO liveVideoDTO) {
        Intrinsics.checkNotNullParameter(liveVideoDTO, "bean");
        Intent intent = new Intent(this, TestActivity.class);
        // Needs an id; opens the test screen with vid and title, but only for a logged-in user.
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

        // "wid" is the course id, and both fields hold it.
        courseId = getIntent().getStringExtra("wid");
        wid = courseId;
        // -1 when the extra is absent, which onVideoTypesLoaded reads as no requested type.
        int tpId_1 = getIntent().getIntExtra("tpId", -1);
        String vid2 = getIntent().getStringExtra("vid");

        LogUtil.logInfo("数据" + tpId_1 + ":" + vid2 + ":" + courseId);

        // An explicit vid stops initDownload from restoring the saved lesson.
        if (!TextUtils.isEmpty(vid2)) {
            vid = vid2;
        }
        if (!TextUtils.isEmpty(courseId)) {
            hasSelection = false;
            LogUtil.logInfo("开始请求" + System.currentTimeMillis());
            AliPlayActivity activity = this;
            // The type list request; onVideoTypesLoaded handles the response.
            ServiceApi.getInstance().getVdType(courseId, (response, status) -> onVideoTypesLoaded(tpId_1, activity, response, status));
        } else {
            // Without a course id a toast says the course does not exist and the screen closes.
            ToastUtils.showAppToast("课程不存咋");
            finish();
        }
    }

    public final void refreshDetail(LiveVideoDTO bean) {
        // loadVideo runs first so vid is already new when filterList and updateLiveData run;
        // adapter2 must exist.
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
        // index must be inside vdType's data; the response goes to onVideoListResponse with the
        // same index.
        cacheManager.getVideoList(vdType.getData().get(index).getTP_ID(),
                courseId, PrefsUtil.getPrefString("sign"),
                (response, status) -> onVideoListResponse(AliPlayActivity.this, index, response, status));
    }

    public final void initCourseData() {
        cacheHelper.addListener(new VideoListManager.Callback() {
            @Override
            public void onListUpdated(ArrayList<LiveVideoDTO> newLists, int cip, int ctp, LiveVideoDTO liveVideo) {
                Intrinsics.checkNotNullParameter(newLists, "lis");
                // cip is the chapter index of the list update.
                AliPlayActivity.setChapterIndex(AliPlayActivity.this, cip);
                // The first list picks a lesson when none is selected yet.
                if (AliPlayActivity.getLiveVideo(AliPlayActivity.this) == null) {
                    AliPlayActivity.this.loadVideo(liveVideo);
                }
                AliPlayActivity.setLiveVideos(AliPlayActivity.this, newLists);
                ShortVideoController liveVideoController = AliPlayActivity.getLiveVideoController(AliPlayActivity.this);
                if (liveVideoController != null) {
                    liveVideoController.setVideoList(AliPlayActivity.getLiveList(AliPlayActivity.this));
                }
                // The first update builds the adapter; later updates only notify it.
                if (AliPlayActivity.getListAdapter(AliPlayActivity.this) == null) {
                    AliPlayActivity activity = AliPlayActivity.this;
                    AliPlayActivity.setListAdapter(activity,
                            new LiveVideoAdapter(activity, AliPlayActivity.getLiveList(activity), new CastCallback(AliPlayActivity.this)));
                    LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                    if (liveVideo != null) {
                        player.setSelectedId(liveVideo.getId());
                    }
                    // The adapter gets the ownership state.
                    player.setPurchased(AliPlayActivity.getAccessPanel(AliPlayActivity.this).isLocked());
                    // A single vertical column.
                    binding.courseList.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
                    binding.courseList.setItemAnimator(new DefaultItemAnimator());
                    binding.courseList.setAdapter(AliPlayActivity.getListAdapter(AliPlayActivity.this));
                } else {
                    LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                    if (player != null) {
                        player.notifyDataSetChanged();
                    }
                }
                // ctp becomes currentTypeIndex.
                AliPlayActivity.setCurrentTypeIndex(AliPlayActivity.this, ctp);
            }

            @Override
            public void onTypeSelected(int tp) {
                AliPlayActivity.this.playTpItem(tp);
            }

            @Override
            public void onSpeedLoaded() {
                // Progress data arrived, so a restored lesson can auto-play from its saved time.
                LogUtil.logInfo("初始化选择" + BaseApplication.gson.toJson(AliPlayActivity.getLiveVideo(AliPlayActivity.this)));
                LiveVideoDTO liveVideo = AliPlayActivity.getLiveVideo(AliPlayActivity.this);
                if (liveVideo != null && !TextUtils.isEmpty(liveVideo.getId())) {
                    ArrayList<LiveVideoDTO> liveList = AliPlayActivity.getLiveList(AliPlayActivity.this);
                    // Auto-play is skipped in full screen.
                    if (liveList != null && !AliPlayActivity.isFullscreen(AliPlayActivity.this)) {
                        int size = liveList.size();
                        for (int i2 = 0; i2 < size; i2 += 1) {

                            if (Intrinsics.areEqual(liveList.get(i2).getId(), liveVideo.getId())) {
                                // Copies the saved time from the list entry.
                                liveVideo.setTime(liveList.get(i2).getTime());
                                if (LoginHelper.isLoggedIn()) {
                                    // Sets startOnPrepared so the Aliyun hooks start and seek.
                                    AliPlayActivity.setPlaying(AliPlayActivity.this, true);
                                    if (liveVideo.getVideoType() == 1 && liveVideo.isToday()) {
                                        // A live lesson today is marked unPlay so onVideoClick
                                        // does not open the live room.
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
                LiveVideoAdapter player = AliPlayActivity.getListAdapter(AliPlayActivity.this);
                if (player != null) {
                    player.notifyDataSetChanged();
                }
            }

            @Override
            public void onVideoUpdated() {
                ShortVideoController liveVideoController = AliPlayActivity.getLiveVideoController(AliPlayActivity.this);
                if (liveVideoController != null) {
                    // The overlay and the course list both show the updated lessons.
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

    public final void initPlayer2() {
        // Subtitle format kept on the activity.
        Format subtitleFormat = new Format.Builder().setSampleMimeType("application/x-mp4-vtt").setLanguage("zh").build();
        this.subtitleFormat = subtitleFormat;

        // Redirects across HTTP and HTTPS are allowed, and every request carries a fixed Referer
        // header.
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(Collections.singletonMap("Referer", "http://app-android.example"));

        hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);

        // Decoder fallback and extension renderers are enabled.
        exoPlayer = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setRenderersFactory(new DefaultRenderersFactory(this).setEnableDecoderFallback(true).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON))
                .build();

        if (exoPlayer != null) {
            exoPlayer.setVideoSurfaceView(binding.videoSurface);
        }

        playerListener = new Player.Listener() {

            @Override
            public void onCues(CueGroup cueGroup) {
                // Only the first cue shows, and only while subtitles are on; the tick hides it ten
                // seconds later unless a new cue arrives.
                if (cueGroup.cues.size() > 0 && isSubtitleOn(AliPlayActivity.this)) {
                    CharSequence text = cueGroup.cues.get(0).text;
                    setSubtitleHideCount(AliPlayActivity.this, 0);
                    binding.hintText.setText(text);
                    binding.hintText.setVisibility(View.VISIBLE);
                }
                Player.Listener.super.onCues(cueGroup);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_IDLE:
                        LogUtil.logInfo("空闲状态");
                        binding.loadingBar.setVisibility(View.INVISIBLE);
                        break;
                    case Player.STATE_BUFFERING:
                        // Buffering resets the stall counter, marks buffering and sets waiting.
                        setBufferCount(AliPlayActivity.this, 0);
                        setBuffering(AliPlayActivity.this, true);
                        setLoadingVisible(AliPlayActivity.this, true);
                        // Logged as percent: buffered position times 100 over duration.
                        float bufferedPercent = exoPlayer.getBufferedPosition() * 100.0F;
                        LogUtil.logInfo("缓冲中：" + bufferedPercent / exoPlayer.getDuration() + "-" + getSelectedIndex(AliPlayActivity.this));
                        binding.loadingBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        setBuffering(AliPlayActivity.this, false);
                        LogUtil.logInfo("可播放");
                        binding.loadingBar.setVisibility(View.INVISIBLE);
                        binding.totalTimeText.setVisibility(View.INVISIBLE);
                        // Ready calls updateProgress with seekPosition, which starts playback.
                        updateProgress(getSelectedIndex(AliPlayActivity.this));
                        // The static setLoadingVisible clears waiting; it is not the end-of-lesson
                        // handler.
                        setLoadingVisible(AliPlayActivity.this, false);
                        break;
                    case Player.STATE_ENDED:
                        LogUtil.logInfo("播放结束");
                        if (getLiveVideo(AliPlayActivity.this) != null) {
                            // Ended goes through playNext to the instance end handler with false.
                            playNext(AliPlayActivity.this, false);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // Errors hide the bar and show the message.
                binding.loadingBar.setVisibility(View.INVISIBLE);

                ToastUtils.showAppToast(error.getMessage());
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
                LogUtil.logInfo("视频尺寸：" + videoSize.width + "-" + videoSize.height);
            }
        };

        if (exoPlayer != null) {
            exoPlayer.addListener(playerListener);
        }
    }

    public final void setupSubCourses(CourseDetailGsonBean jsonBean) {
        if (jsonBean == null) {
            return;
        }
        // Each call builds a new popup and list.
        playerHelper = new OptionPopup();
        subCourses = new ArrayList<>();
        subCourses.addAll(jsonBean.getData().getSubCourses());

        // The last entry stands for the whole course
        CourseDetailGsonBean.DataBean.SubCoursesBean wholeCourse = new CourseDetailGsonBean.DataBean.SubCoursesBean(jsonBean.getData().getName());
        wholeCourse.setFlag(false);
        // The whole-course entry carries the course price and id.
        wholeCourse.setPrice(jsonBean.getData().getPrice());
        wholeCourse.setId(courseId);
        subCourses.add(wholeCourse);
        subCourseAdapter = new ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean>(subCourses, R.layout.layout_sub_course2) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CourseDetailGsonBean.DataBean.SubCoursesBean o) {
                holder.setText2(R.id.sub_course_activity_subNameText, o.getName());
                if (o.isFlag()) {
                    holder.setTextColor2(R.id.sub_course_activity_subNameText, getResources().getColor(R.color.main_orange));
                    holder.setBackgroundRes(R.id.sub_course_activity_subNameText, R.drawable.bg_rounded_red_filled);
                } else {
                    holder.setTextColor2(R.id.sub_course_activity_subNameText, getResources().getColor(R.color.textColorSecondary));
                    holder.setBackgroundRes(R.id.sub_course_activity_subNameText, R.drawable.bg_rounded_white_with_red_stroke);
                }
            }
        };

        playerHelper.show(this, courseName, coverDir, subCourseAdapter, new OptionPopup.PopupListener() {
            @Override
            public void onClick(int p) {

                // Toggles the tapped entry, then adjusts the others and the total.
                boolean temp = subCourses.get(p).isFlag();
                int sizeCount = subCourses.size() - 1;

                subCourses.get(p).setFlag(!temp);

                boolean isSelectedAll = true;
                double mon = 0;

                // Selecting the whole course clears the single sub-courses, and vice versa
                if (subCourses.get(sizeCount).isFlag()) {
                    // Tapping the whole course clears every sub-course and shows its price.
                    if (p == sizeCount) {
                        for (int i = 0; i < subCourses.size() - 1; i++) {
                            subCourses.get(i).setFlag(false);
                        }
                        mon = subCourses.get(sizeCount).getPrice();
                    } else {

                        // Tapping a sub-course while the whole course is selected leaves only the
                        // tapped entry, and its price shows.
                        for (int i = 0; i < subCourses.size(); i++) {
                            if (i != p) {
                                subCourses.get(i).setFlag(false);
                            }
                        }
                        mon = subCourses.get(p).getPrice();
                    }

                } else {

                    // Sums the selected sub-course prices. Example: A at 100 and B at 200 with A
                    // picked show 100.
                    for (int i = 0; i < subCourses.size() - 1; i++) {

                        if (subCourses.get(i).isFlag()) {

                            mon += subCourses.get(i).getPrice();

                        } else {
                            isSelectedAll = false;
                        }
                    }

                    // All single sub-courses picked: switch to the whole course
                    if (isSelectedAll) {
                        // Picking every sub-course switches to the whole course. Example: A and B
                        // picked with a whole-course price of 250 shows 250.
                        for (int i = 0; i < subCourses.size() - 1; i++) {
                            subCourses.get(i).setFlag(false);
                        }

                        subCourses.get(sizeCount).setFlag(true);
                        mon = subCourses.get(sizeCount).getPrice();
                    }

                }

                // Shows the total with a yuan sign.
                playerHelper.setMessage("￥" + mon);

                if (subCourseAdapter != null) {
                    subCourseAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onConfirm() {

                // Collects the selected ids for the purchase screen, one unit each.
                ArrayList<String> myList = new ArrayList<>();
                ArrayList<ConfirmOrderJson> myJsonList = new ArrayList<>();
                for (int i = 0; i < subCourses.size(); i++) {
                    if (subCourses.get(i).isFlag()) {

                        myList.add(subCourses.get(i).getId());

                        ConfirmOrderJson confirmOrderJson = new ConfirmOrderJson();

                        confirmOrderJson.setNum(1);

                        confirmOrderJson.setId(subCourses.get(i).getId());

                        myJsonList.add(confirmOrderJson);
                    }

                }

                if (myList.size() > 0) {
                    // Nothing happens in full screen.
                    if (!isFullScreen(AliPlayActivity.this)) {
                        setPendingIntent(AliPlayActivity.this, new Intent(AliPlayActivity.this, EnsureActivity.class));

                        getPendingIntent(AliPlayActivity.this).putExtra("json", myJsonList);

                        getPendingIntent(AliPlayActivity.this).putExtra("list", myList);

                        if (getCourseDetail(AliPlayActivity.this) != null) {
                            CourseDetailGsonBean courseDetail = getCourseDetail(AliPlayActivity.this);
                            // A discount tip with only the whole course chosen shows the discount
                            // layout instead of buying.
                            if (courseDetail.getData().getDiscountTips() != null && myList.size() == 1 && Objects.equals(myList.get(0), getCourseId())) {

                                binding.volumeLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        // Not logged in opens login; otherwise the purchase starts with request 1.
                        if (!"true".equals(PrefsUtil.getPrefString("login"))) {
                            ActivityNavigator.openLoginForResult(AliPlayActivity.this);
                        } else {
                            startActivityForResult(getPendingIntent(AliPlayActivity.this), 1);
                        }

                    }

                } else {

                    // An empty selection shows a toast.
                    ToastUtils.showAppToast("您还没有选择，无法提交");
                }
            }
        });
        // Shows the popup's dimmed overlay.
        playerHelper.overlayView.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the last watched lesson of this course from the saved record.
     */
    public final void initDownload() {
        RecordManager recordManager = new RecordManager();
        this.progressReporter = recordManager;
        Intrinsics.checkNotNull(recordManager);
        AliPlayActivity activity = this;
        // The record callback refreshes the lists.
        recordManager.setCallback(() -> onRecordCallback(activity));
        RecordManager reporter = this.progressReporter;
        Intrinsics.checkNotNull(reporter);
        if (reporter.loadRecord() != null) {
            RecordManager savedReporter = this.progressReporter;
            Intrinsics.checkNotNull(savedReporter);
            RecordBean record = savedReporter.loadRecord();
            String wid = Intrinsics.stringPlus(record.getWid(), "");
            // Applies only when no vid was requested, the record is for this course and its index
            // is not negative.
            if (TextUtils.isEmpty(vid) && Intrinsics.areEqual(wid, Intrinsics.stringPlus(courseId, "")) && record.getFidIndex() >= 0) {
                // fidIndex is used as the type index.
                lastPosition = this.currentTypeIndex = record.getFidIndex();
                vid = Intrinsics.stringPlus(record.getVid(), "");
                int typeIndex = this.currentTypeIndex;
                VdTypeGsonBean types = this.vdType;
                Intrinsics.checkNotNull(types);
                // An index past the type list falls back to 0.
                if (typeIndex >= types.getData().size()) {
                    this.currentTypeIndex = 0;
                }
                VdTypeGsonBean currentTypes = this.vdType;
                Intrinsics.checkNotNull(currentTypes);
                // tpId comes from the restored index.
                tpId = ((VdTypeGsonBean.DataBean) currentTypes.getData().get(this.currentTypeIndex)).getTP_ID();
                LogUtil.logInfo(this.currentTypeIndex + "记录" + vid + "?" + tpId);
            }
        }
    }

    public final void initNetwork() {
        VideoPlayerBinding rootBinding = binding;
        VideoPlayerBinding viewBinding = null;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }
        CoordinatorLayout coordinator = rootBinding.coordinatorLayout;
        PlayerGestureOverlay.GestureListener gestureListener = new PlayerGestureOverlay.GestureListener() {
            @Override
            public void onDragStart() {
                // Drag start toggles controls: the landscape bar while playing, the control layout
                // otherwise.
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
                    if (current.controlLayout.getRoot().getVisibility() == View.VISIBLE) {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.controlLayout.getRoot().setVisibility(View.GONE);
                    } else {
                        VideoPlayerBinding latest = AliPlayActivity.getBinding(AliPlayActivity.this);
                        if (latest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = latest;
                        }
                        viewBinding.controlLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDragEnd() {
                // Drag end toggles play: pause when playing, else tap play.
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
                // isPlayerReady returns useExoPlayer.
                boolean exoPlayback = AliPlayActivity.isPlayerReady(AliPlayActivity.this);
                VideoPlayerBinding viewBinding = null;
                long seconds;
                if (exoPlayback) {
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    Intrinsics.checkNotNull(player);
                    seconds = player.getCurrentPosition() / 1000;
                } else {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    seconds = current.videoView.getCurrentPosition() / 1000;
                }
                // Target second from the current position plus offset. Example: at 120 with offset
                // -30 gives 90. The label updates only inside 0 to the duration, but the target is
                // returned either way.
                int target = (int) seconds + offset;
                if (target >= 0 && target < AliPlayActivity.getTotalDuration(AliPlayActivity.this)) {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        current = null;
                    }
                    current.seekIndicator.positionText.setText(TimeFormatter.formatSeconds(target));
                }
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
                // The gesture sends seconds; both engines get milliseconds.
                boolean exoPlayback = AliPlayActivity.isPlayerReady(AliPlayActivity.this);
                VideoPlayerBinding viewBinding = null;
                if (exoPlayback) {
                    VideoPlayerBinding current = AliPlayActivity.getBinding(AliPlayActivity.this);
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        viewBinding = current;
                    }
                    viewBinding.loadingLayout.setVisibility(View.VISIBLE);
                    Player player = AliPlayActivity.getExoPlayer(AliPlayActivity.this);
                    if (player != null) {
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
        adapter = new PlayerGestureOverlay(this, coordinator, gestureListener);
        int screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext());
        int screenHeight = DisplayUtils.getScreenHeight(BaseApplication.getContext());
        // Short and long screen sides, so the same sizes hold in either orientation.
        int min = Math.min(screenWidth, screenHeight);
        int max = Math.max(screenWidth, screenHeight);
        portraitLayoutParams = (RelativeLayout.LayoutParams) binding.videoSurface.getLayoutParams();
        // Fit a 16:9 player into the landscape screen
        if (min / 9 < max / 16) {
            int fittedWidth = min * 16 / 9;
            layoutParams = new RelativeLayout.LayoutParams(fittedWidth, -1);
        } else {
            int fittedHeight = max * 9 / 16;
            layoutParams = new RelativeLayout.LayoutParams(-1, fittedHeight);
        }
        // 13 is RelativeLayout.CENTER_IN_PARENT.
        layoutParams.addRule(13);
        defaultHeight = min * 9 / 16;
        // The portrait header adds eleven small spacings below the player.
        int portraitHeight = defaultHeight + BaseApplication.getUserInfoHelper().getSmallSpacing() * 11;
        portraitParams = new CoordinatorLayout.LayoutParams(min, portraitHeight);
        expandedParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        VideoPlayerBinding headerBinding = binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }
        ViewGroup.LayoutParams headerParams = headerBinding.headerLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams params = portraitParams;
        Intrinsics.checkNotNull(params);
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
        // Both seek bars share one listener.
        seekBinding.seekBar.setOnSeekBarChangeListener(seekListener);
        VideoPlayerBinding landscapeBinding = binding;
        if (landscapeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = landscapeBinding;
        }
        viewBinding.landscapeControls.seekBar.setOnSeekBarChangeListener(seekListener);
    }

    public final void initPlaybackState() {
        AliPlayActivity activity = this;
        // Share outcomes go to handleShareResult.
        ShareDialog dialog = new ShareDialog(null, this, value -> handleShareResult(activity, value));
        playerController = dialog;
        shareDialog = playerController;
        if (dialog != null) {
            // Attaches the dialog to this activity.
            dialog.attach(this);
        }
    }

    public final void setupSubtitleListener() {
        VideoPlayerBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Subtitles from the Aliyun player.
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
                // Empty text is ignored.
                if (!TextUtils.isEmpty(data)) {
                    // Resets the hide countdown, the same field the ExoPlayer cues use.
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

    public final void initToolbar() {
        SessionManager manager = new SessionManager(this);
        chatView = manager;
        sessionManager = chatView;
        Intrinsics.checkNotNull(manager);
        AliPlayActivity activity = this;
        // An invalid session pauses playback.
        manager.setStatusListener(status -> onSessionStatusChanged(activity, status));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logInfo("requestCode" + requestCode + "_" + resultCode + "_" + data);
        VideoPlayerBinding viewBinding = null;
        int position = 0;
        // Request codes and the result codes each one acts on.
        switch (requestCode) {
            case 1:
                // Purchase result 2 marks the course owned, pauses the detail and hides the
                // purchase tip and bar.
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
                // After a login screen returns, the access panel reloads and the chosen lesson
                // plays, as at opening, only if the stored "login" flag is the string "true".
                if (Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                    CourseAccessPanel panel = presenter;
                    if (panel != null) {
                        panel.loadCourseInfo();
                    }
                    if (currentVideo != null) {
                        playVideo2(currentVideo);
                    }
                }
                break;
            case 208:
                // Cast result 108 leaves full screen when autoRotate is on, pauses, saves the
                // position and starts casting from the saved second.
                if (resultCode == 108) {
                    if (autoRotate) {
                        setFullScreen(false);
                    }
                    AppBarController helper = this.countdownTimer;
                    if (helper != null) {
                        Intrinsics.checkNotNull(helper);
                        helper.close2();
                    }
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
                    BaseApplication.netHelper.flushRecord();
                    if (currentVideo != null) {
                        VideoPlayerBinding current = binding;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            current = null;
                        }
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
                    // data must be non-null for this result.
                    Intrinsics.checkNotNull(data);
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
                                // Parsed as seconds.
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
                // Test results apply only when logged in; 114 plays the next lesson, 113 updates
                // the right rate and may play next.
                if (LoginHelper.isLoggedIn()) {
                    if (resultCode != 113) {
                        if (resultCode == 114) {
                            playNextVideo();
                        }
                    } else if (data != null) {
                        int percent = data.getIntExtra("percent", 0);
                        String videoId = data.getStringExtra("vid");
                        if (data.getBooleanExtra("next", false)) {
                            playNextVideo();
                        }
                        LogUtil.logInfo("rightRate：" + percent + "_" + videoId);
                        // The rate updates only for a known lesson id.
                        if (cacheHelper != null && !TextUtils.isEmpty(videoId)) {
                            VideoListManager listManager = cacheHelper;
                            Intrinsics.checkNotNull(listManager);
                            listManager.updateRightRate(percent, videoId);
                        }
                    }
                }
                break;
            case 215:
                // Result 8 reloads the pager's detail.
                if (resultCode == 8) {
                    PlayPagerController pager = this.courseListener;
                    Intrinsics.checkNotNull(pager);
                    pager.refreshDetail();
                }
                break;
            case 218:
                // Result 1 refreshes the purchase state of both list fragments.
                if (resultCode == 1) {
                    PlayPagerController pager = this.courseListener;
                    if (pager != null) {
                        Intrinsics.checkNotNull(pager);
                        pager.getExtraListFrag().refreshPurchaseState();
                        PlayPagerController currentPager = this.courseListener;
                        Intrinsics.checkNotNull(currentPager);
                        currentPager.getListFrag().refreshPurchaseState();
                    }
                }
                break;
            case 219:
                // Result 1 resumes both list fragments' adapters.
                if (resultCode == 1) {
                    PlayPagerController pager = this.courseListener;
                    if (pager != null) {
                        Intrinsics.checkNotNull(pager);
                        pager.getExtraListFrag().resumeAdapter();
                        PlayPagerController currentPager = this.courseListener;
                        Intrinsics.checkNotNull(currentPager);
                        currentPager.getListFrag().resumeAdapter();
                    }
                }
                break;
        }
        // The base class still gets every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While exitPending is set and nothing is being cast, back does nothing beyond the toast.
        // No panel is closed and the screen is not left.
        if (exitPending && (downloadHelper == null || !downloadHelper.isShown())) {
            ToastUtils.showAppToast("请先解锁");
            return;
        }
        // Back closes one layer per press, in this order: notice, search, landscape settings,
        // portrait settings, vertical panel, overlay, AI, tab panel, cast, loading layout, menu,
        // full screen, then leaving.
        NoticeView notice = loadingDialog;
        if (notice != null) {
            Intrinsics.checkNotNull(notice);
            if (notice.isShowing()) {
                NoticeView currentNotice = loadingDialog;
                if (currentNotice == null) {
                    return;
                }
                currentNotice.hide();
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
                currentSearchPanel.hidePanel();
                return;
            }
        }
        PlayerSettingPanel settingPanel = this.castController;
        if (settingPanel != null) {
            Intrinsics.checkNotNull(settingPanel);
            if (settingPanel.isPanelShowing()) {
                PlayerSettingPanel currentSettingPanel = this.castController;
                if (currentSettingPanel == null) {
                    return;
                }
                currentSettingPanel.hidePanel();
                return;
            }
        }
        PlaySettingsPanel settingsPanel = this.controlView;
        if (settingsPanel != null) {
            Intrinsics.checkNotNull(settingsPanel);
            if (settingsPanel.isAnyShowing()) {
                PlaySettingsPanel currentSettingsPanel = this.controlView;
                if (currentSettingsPanel == null) {
                    return;
                }
                currentSettingsPanel.hidePanel();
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
            if (videoController.isVisible()) {
                ShortVideoController currentVideoController = this.bottomBar;
                if (currentVideoController == null) {
                    return;
                }
                currentVideoController.detachToContainer();
                return;
            }
        }
        VideoAIHelper helper = aiHelper;
        if (helper != null) {
            Intrinsics.checkNotNull(helper);
            if (helper.isContentVisible()) {
                VideoAIHelper currentHelper = aiHelper;
                if (currentHelper == null) {
                    return;
                }
                currentHelper.hideContent();
                return;
            }
        }
        VideoTabPanel tabPanel = controller;
        if (tabPanel != null) {
            Intrinsics.checkNotNull(tabPanel);
            if (tabPanel.isPanelShown()) {
                VideoTabPanel currentTabPanel = controller;
                Intrinsics.checkNotNull(currentTabPanel);
                currentTabPanel.hidePanel();
                return;
            }
        }
        CastPlayer castPlayer = downloadHelper;
        if (castPlayer != null) {
            Intrinsics.checkNotNull(castPlayer);
            if (castPlayer.isShown()) {
                // While casting, back goes through the two-press exit.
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

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Two ids get fixed actions, and a pair opens customer service; the switch handles the
        // rest.
        if (view.getId() == 2131361965) {
            onBackPressed();
        } else if (view.getId() == 2131361964) {
            setFullScreen(false);
        } else if (view.getId() == 2131362993 || view.getId() == 2131362959) {
            WechatShare.openCustomerService(this, "https://work.weixin.qq.com/kfid/YOUR_KF_ID");
        } else {
            VideoPlayerBinding videoPlayerBinding = null;
            switch (view.getId()) {
                // Resets the pager to the detail page.
                case 2131362016: {
                    PlayPagerController coursePageView = courseListener;
                    if (coursePageView != null) {
                        coursePageView.resetToDetail();
                    }
                    break;
                }
                // Shows the tab panel.
                case 2131362337: {
                    VideoTabPanel videoTabPanel = controller;
                    if (videoTabPanel != null) {
                        videoTabPanel.showPanel();
                    }
                    break;
                }
                // The cache screen opens only for an owned course, after saving the cache.
                case 2131362421: {
                    CourseAccessPanel courseAccessPresenter = presenter;
                    Intrinsics.checkNotNull(courseAccessPresenter);
                    if (courseAccessPresenter.isLocked()) {
                        BaseApplication.cacheHelper.saveCache();
                        Intent it = new Intent(this, CacheDetailXActivity.class);
                        it.putExtra("wid", courseId);
                        AppUtils.startIfLoggedInFrom(this, it, "play");
                        break;
                    }
                    ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                    break;
                }
                // Enters full screen.
                case 2131362540:
                    setFullScreen(true);
                    break;
                case 2131362563: {
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding1;
                    }
                    // Hides the popup include.
                    videoPlayerBinding.popupInclude.getRoot().setVisibility(4);
                    break;
                }
                // Shows the speed and option overlays and disables the coordinator.
                case 2131363121: {
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding1 = null;
                    }
                    videoPlayerBinding1.noteInclude.playButton.setVisibility(8);
                    VideoPlayerBinding videoPlayerBinding2 = binding;
                    if (videoPlayerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding2 = null;
                    }
                    videoPlayerBinding2.noteInclude.speedOverlay.setVisibility(0);
                    VideoPlayerBinding videoPlayerBinding3 = binding;
                    if (videoPlayerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding3 = null;
                    }
                    videoPlayerBinding3.noteInclude.optionOverlay.setVisibility(0);
                    VideoPlayerBinding videoPlayerBinding4 = binding;
                    if (videoPlayerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding4;
                    }
                    videoPlayerBinding.coordinatorLayout.setEnabled(false);
                    break;
                }
                // Scrolls the list to the current lesson among level-4 entries, then shows the tip
                // layout.
                case 2131363127: {
                    if (currentVideo != null) {
                        ArrayList<LiveVideoDTO> arrayList = videoList;
                        Intrinsics.checkNotNull(arrayList);
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            ArrayList<LiveVideoDTO> arrayList2 = videoList;
                            Intrinsics.checkNotNull(arrayList2);
                            if (arrayList2.get(i).getLevel() == 4) {
                                ArrayList<LiveVideoDTO> arrayList3 = videoList;
                                Intrinsics.checkNotNull(arrayList3);
                                String videoId = arrayList3.get(i).getId();
                                LiveVideoDTO liveVideoDTO = currentVideo;
                                Intrinsics.checkNotNull(liveVideoDTO);
                                if (Intrinsics.areEqual(videoId, liveVideoDTO.getId())) {
                                    LogUtil.logInfo(Intrinsics.stringPlus("是否滚动", Integer.valueOf(i)));
                                    VideoPlayerBinding videoPlayerBinding1 = binding;
                                    if (videoPlayerBinding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        videoPlayerBinding1 = null;
                                    }
                                    videoPlayerBinding1.courseList.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    }
                    VideoPlayerBinding videoPlayerBinding2 = binding;
                    if (videoPlayerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding2 = null;
                    }
                    videoPlayerBinding2.noteInclude.playButton.setVisibility(8);
                    VideoPlayerBinding videoPlayerBinding3 = binding;
                    if (videoPlayerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding3;
                    }
                    videoPlayerBinding.tipLayout.setVisibility(0);
                    break;
                }
                // Lock toggle: locking hides the play button and disables the coordinator;
                // unlocking reverses both.
                case 2131363172: {
                    boolean autoPlay = isAutoPlay2 ^ true;
                    isAutoPlay2 = autoPlay;
                    if (autoPlay) {
                        VideoPlayerBinding videoPlayerBinding1 = binding;
                        if (videoPlayerBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding1 = null;
                        }
                        videoPlayerBinding1.noteInclude.lockIcon.setImageResource(2131689766);
                        VideoPlayerBinding videoPlayerBinding2 = binding;
                        if (videoPlayerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            videoPlayerBinding2 = null;
                        }
                        videoPlayerBinding2.noteInclude.playButton.setVisibility(8);
                        VideoPlayerBinding videoPlayerBinding3 = binding;
                        if (videoPlayerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            videoPlayerBinding = videoPlayerBinding3;
                        }
                        videoPlayerBinding.coordinatorLayout.setEnabled(false);
                        break;
                    }
                    VideoPlayerBinding videoPlayerBinding4 = binding;
                    if (videoPlayerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding4 = null;
                    }
                    videoPlayerBinding4.noteInclude.lockIcon.setImageResource(2131689767);
                    VideoPlayerBinding videoPlayerBinding5 = binding;
                    if (videoPlayerBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding5 = null;
                    }
                    videoPlayerBinding5.noteInclude.playButton.setVisibility(0);
                    VideoPlayerBinding videoPlayerBinding6 = binding;
                    if (videoPlayerBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding6;
                    }
                    videoPlayerBinding.coordinatorLayout.setEnabled(true);
                    break;
                }
                // Opens the sub-course popup.
                case 2131363297:
                    showSubCourses();
                    break;
                // Plays the next level-4 lesson.
                case 2131363445:
                    playNextVideo();
                    break;
                // Toggles play: a playing lesson pauses, and with the share button showing the
                // current lesson restarts through onVideoClick.
                case 2131363477: {
                    if (isBufferingPaused) {
                        resetPlayback();
                        break;
                    }
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding1;
                    }
                    if (videoPlayerBinding.shareButton.getVisibility() == 0) {
                        LiveVideoDTO liveVideoDTO = currentVideo;
                        if (liveVideoDTO != null) {
                            onVideoClick(liveVideoDTO);
                            break;
                        }
                        ToastUtils.showCenterToast(this, "请尝试从列表中选择播放");
                        break;
                    }
                    refreshTimer();
                    break;
                }
                // Same toggle, but the cast player's toggle wins while casting.
                case 2131363478: {
                    CastPlayer castPlayer = downloadHelper;
                    if (castPlayer != null) {
                        Intrinsics.checkNotNull(castPlayer);
                        if (castPlayer.isShown()) {
                            CastPlayer castPlayer2 = downloadHelper;
                            Intrinsics.checkNotNull(castPlayer2);
                            castPlayer2.togglePlayback();
                            break;
                        }
                    }
                    if (isBufferingPaused) {
                        resetPlayback();
                        break;
                    }
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding1;
                    }
                    if (videoPlayerBinding.shareButton.getVisibility() == 0) {
                        LiveVideoDTO liveVideoDTO = currentVideo;
                        if (liveVideoDTO != null) {
                            onVideoClick(liveVideoDTO);
                            break;
                        }
                        ToastUtils.showAppToast("请尝试从列表中选择播放");
                        break;
                    }
                    LogUtil.logInfo("点击列表进行播放");
                    refreshTimer();
                    break;
                }
                // Plays the previous level-4 lesson; otherwise a toast says this is the first.
                case 2131363495:
                    if (currentVideo != null) {
                        ArrayList<LiveVideoDTO> arrayList4 = videoList;
                        Intrinsics.checkNotNull(arrayList4);
                        LiveVideoDTO liveVideoDTO = currentVideo;
                        Intrinsics.checkNotNull(liveVideoDTO);
                        int indexOf = arrayList4.indexOf(liveVideoDTO);
                        if (indexOf > 0) {
                            ArrayList<LiveVideoDTO> arrayList5 = videoList;
                            Intrinsics.checkNotNull(arrayList5);
                            int previousIndex = indexOf - 1;
                            if (arrayList5.get(previousIndex).getLevel() == 4) {
                                ArrayList<LiveVideoDTO> arrayList6 = videoList;
                                Intrinsics.checkNotNull(arrayList6);
                                onVideoClick(arrayList6.get(previousIndex));
                                break;
                            }
                        }
                        ToastUtils.showAppToast("这已经是第一个");
                        break;
                    }
                    ToastUtils.showAppToast("请从列表选择视频");
                    break;
                // Both ids open casting.
                case 2131363534:
                case 2131363535: {
                    CastPlayer castPlayer = downloadHelper;
                    if (castPlayer != null) {
                        castPlayer.openDlanActivity("");
                    }
                    break;
                }
                // Hides the tip layout.
                case 2131363614: {
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding1;
                    }
                    videoPlayerBinding.tipLayout.setVisibility(4);
                    break;
                }
                // Hides the unlock layout.
                case 2131363705: {
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding1;
                    }
                    videoPlayerBinding.unlockLayout.setVisibility(4);
                    break;
                }
                // Hides all note overlays and enables the coordinator.
                case androidx.media.R.id.right_side: {
                    VideoPlayerBinding videoPlayerBinding1 = binding;
                    if (videoPlayerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding1 = null;
                    }
                    videoPlayerBinding1.noteInclude.shareOverlay.setVisibility(4);
                    VideoPlayerBinding videoPlayerBinding2 = binding;
                    if (videoPlayerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding2 = null;
                    }
                    videoPlayerBinding2.noteInclude.speedOverlay.setVisibility(4);
                    VideoPlayerBinding videoPlayerBinding3 = binding;
                    if (videoPlayerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding3 = null;
                    }
                    videoPlayerBinding3.noteInclude.nextOverlay.setVisibility(4);
                    VideoPlayerBinding videoPlayerBinding4 = binding;
                    if (videoPlayerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding4 = null;
                    }
                    videoPlayerBinding4.noteInclude.optionOverlay.setVisibility(4);
                    VideoPlayerBinding videoPlayerBinding5 = binding;
                    if (videoPlayerBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding5;
                    }
                    videoPlayerBinding.coordinatorLayout.setEnabled(true);
                    break;
                }
                // Builds the lesson share URL from the course link, vid and uid, updates the share
                // DTO with module, lesson id, title and picture, then shows the share overlay.
                case 2131363882: {
                    if (playerController != null) {
                        String prefixUrl2 = videoTitle + "&vid=" + vid;
                        ShareDialog shareDialog6 = playerController;
                        Intrinsics.checkNotNull(shareDialog6);
                        shareDialog6.setShareUrl(prefixUrl2 + "&shareSource=" + PrefsUtil.getPrefString("uid"));
                        if (currentVideo != null) {
                            ShareDialog shareDialog7 = playerController;
                            Intrinsics.checkNotNull(shareDialog7);
                            LiveVideoDTO liveVideoDTO9 = currentVideo;
                            Intrinsics.checkNotNull(liveVideoDTO9);
                            shareDialog7.setShareSource(Intrinsics.stringPlus(liveVideoDTO9.getTitle(), ""));
                            ShareDialog shareDialog8 = playerController;
                            if (shareDialog8 != null) {
                                Intrinsics.checkNotNull(shareDialog8);
                                if (shareDialog8.getShareDto() != null) {
                                    ShareDialog shareDialog9 = playerController;
                                    Intrinsics.checkNotNull(shareDialog9);
                                    SmallPaperContentGson.DataBean.ShareDtoBean shareDto2 = shareDialog9.getShareDto();
                                    String originPath3 = shareDto2.getOriginPath();
                                    LiveVideoDTO liveVideoDTO10 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO10);
                                    int moduleId2 = liveVideoDTO10.getModuleId();
                                    LiveVideoDTO liveVideoDTO11 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO11);
                                    shareDto2.setApiUrl(originPath3 + "&mId=" + moduleId2 + "&vId=" + liveVideoDTO11.getId());
                                    LiveVideoDTO liveVideoDTO12 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO12);
                                    shareDto2.setTitle(liveVideoDTO12.getTitle());
                                    LiveVideoDTO liveVideoDTO13 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO13);
                                    shareDto2.setPicture(liveVideoDTO13.getThumbnail());
                                    ShareDialog shareDialog10 = playerController;
                                    Intrinsics.checkNotNull(shareDialog10);
                                    shareDialog10.setShareDto(shareDto2);
                                }
                            }
                        }
                    }
                    VideoPlayerBinding videoPlayerBinding16 = binding;
                    if (videoPlayerBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding16 = null;
                    }
                    videoPlayerBinding16.noteInclude.playButton.setVisibility(8);
                    VideoPlayerBinding videoPlayerBinding17 = binding;
                    if (videoPlayerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding17 = null;
                    }
                    videoPlayerBinding17.noteInclude.shareOverlay.setVisibility(0);
                    VideoPlayerBinding videoPlayerBinding18 = binding;
                    if (videoPlayerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        videoPlayerBinding18 = null;
                    }
                    videoPlayerBinding18.noteInclude.optionOverlay.setVisibility(0);
                    VideoPlayerBinding videoPlayerBinding19 = binding;
                    if (videoPlayerBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding19;
                    }
                    videoPlayerBinding.coordinatorLayout.setEnabled(false);
                    break;
                }
                // Same share setup, then shows the share include.
                case 2131363883: {
                    if (playerController != null) {
                        String prefixUrl = videoTitle + "&vid=" + vid;
                        LogUtil.logInfo(Intrinsics.stringPlus("分享视频连接：", prefixUrl));
                        ShareDialog shareDialog = playerController;
                        Intrinsics.checkNotNull(shareDialog);
                        shareDialog.setShareUrl(prefixUrl + "&shareSource=" + PrefsUtil.getPrefString("uid"));
                        if (currentVideo != null) {
                            ShareDialog shareDialog2 = playerController;
                            Intrinsics.checkNotNull(shareDialog2);
                            LiveVideoDTO liveVideoDTO4 = currentVideo;
                            Intrinsics.checkNotNull(liveVideoDTO4);
                            shareDialog2.setShareSource(Intrinsics.stringPlus(liveVideoDTO4.getTitle(), ""));
                            ShareDialog shareDialog3 = playerController;
                            if (shareDialog3 != null) {
                                Intrinsics.checkNotNull(shareDialog3);
                                if (shareDialog3.getShareDto() != null) {
                                    ShareDialog shareDialog4 = playerController;
                                    Intrinsics.checkNotNull(shareDialog4);
                                    SmallPaperContentGson.DataBean.ShareDtoBean shareDto = shareDialog4.getShareDto();
                                    String originPath2 = shareDto.getOriginPath();
                                    LiveVideoDTO liveVideoDTO5 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO5);
                                    int moduleId = liveVideoDTO5.getModuleId();
                                    LiveVideoDTO liveVideoDTO6 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO6);
                                    shareDto.setApiUrl(originPath2 + "&mId=" + moduleId + "&vId=" + liveVideoDTO6.getId());
                                    LiveVideoDTO liveVideoDTO7 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO7);
                                    shareDto.setTitle(liveVideoDTO7.getTitle());
                                    LiveVideoDTO liveVideoDTO8 = currentVideo;
                                    Intrinsics.checkNotNull(liveVideoDTO8);
                                    shareDto.setPicture(liveVideoDTO8.getThumbnail());
                                    ShareDialog shareDialog5 = playerController;
                                    Intrinsics.checkNotNull(shareDialog5);
                                    shareDialog5.setShareDto(shareDto);
                                }
                            }
                        }
                    }
                    VideoPlayerBinding videoPlayerBinding15 = binding;
                    if (videoPlayerBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding15;
                    }
                    videoPlayerBinding.shareInclude.getRoot().setVisibility(0);
                    break;
                }
                // Plays the next lesson.
                case 2131363900:
                    playNextVideo();
                    break;
                // Puts the current speed on the custom slider.
                case 2131363953: {
                    PlaySettingsPanel playerControlView = controlView;
                    if (playerControlView != null) {
                        playerControlView.updateCustomSlider(playbackSpeed);
                    }
                    break;
                }
                // Both ids flip subtitles.
                case 2131364048:
                case 2131364049: {
                    boolean enabled = !subtitleEnabled;
                    subtitleEnabled = enabled;
                    setSubtitleVisible(enabled);
                    break;
                }
                // Opens tests for the current lesson.
                case 2131364143: {
                    LiveVideoDTO liveVideoDTO16 = currentVideo;
                    if (liveVideoDTO16 != null) {
                        Intrinsics.checkNotNull(liveVideoDTO16);
                        openTestPlayer(liveVideoDTO16);
                        break;
                    }
                    ToastUtils.showCenterToast(this, "你还没选择视频");
                    break;
                }
                // Hides the unlock layout and starts the purchase or login.
                case 2131364538: {
                    VideoPlayerBinding videoPlayerBinding13 = binding;
                    if (videoPlayerBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding13;
                    }
                    videoPlayerBinding.unlockLayout.setVisibility(4);
                    if (!Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                        ActivityNavigator.openLoginForResult(this);
                        break;
                    }
                    // Uses the pending purchase intent.
                    startActivityForResult(this.ensureIntent, 1);
                    break;
                }
                // Opens the live room for a live lesson.
                case 2131364645: {
                    LiveVideoDTO liveVideoDTO14 = currentVideo;
                    if (liveVideoDTO14 != null) {
                        Intrinsics.checkNotNull(liveVideoDTO14);
                        if (liveVideoDTO14.getVideoType() == 1) {
                            Intent intent = new Intent(instance, (Class<?>) LiveActivity.class);
                            LiveVideoDTO liveVideoDTO15 = currentVideo;
                            Intrinsics.checkNotNull(liveVideoDTO15);
                            String id = liveVideoDTO15.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "beanSelect!!.id");
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("ldemo", true);
                            CourseDetailGsonBean courseDetailGsonBean = courseDetail;
                            if (courseDetailGsonBean != null) {
                                Intrinsics.checkNotNull(courseDetailGsonBean);
                                if (courseDetailGsonBean.getData() != null) {
                                    CourseDetailGsonBean courseDetailGsonBean2 = courseDetail;
                                    Intrinsics.checkNotNull(courseDetailGsonBean2);
                                    intent.putExtra("typeId", courseDetailGsonBean2.getData().getTypeId());
                                }
                            }
                            Activity activity = instance;
                            Intrinsics.checkNotNull(activity);
                            activity.startActivity(intent);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Releases the cast player, the AI reply, the session, both engines, the sensor, the tick
     * thread and the share bitmaps, and clears instance.
     */
    @Override
    public void onDestroy() {
        CastPlayer castPlayer = downloadHelper;
        if (castPlayer != null) {
            castPlayer.release();
        }
        VideoAIHelper helper = aiHelper;
        if (helper != null) {
            helper.stopReply();
        }
        // Resets the AI summary preference to true.
        PrefsUtil.putPrefBoolean("booleanAISummary", true);
        SessionManager sessionManager = chatView;
        if (sessionManager != null) {
            sessionManager.stop();
        }
        // The Aliyun view is released whichever engine was in use. ExoPlayer cleanup below
        // runs on its own null checks.
        VideoPlayerBinding videoPlayerBinding = binding;
        if (videoPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoPlayerBinding = null;
        }
        videoPlayerBinding.aliyunPlayer.release();
        Player.Listener listener = playerListener;
        if (listener != null) {
            Player player = exoPlayer;
            if (player != null) {
                Intrinsics.checkNotNull(listener);
                player.removeListener(listener);
            }
        }
        Player player = exoPlayer;
        if (player != null) {
            player.release();
        }
        // Null so later code sees no ExoPlayer.
        exoPlayer = null;
        OrientationSensor orientationSensor = controlHelper;
        if (orientationSensor != null) {
            orientationSensor.unregister();
        }
        Thread thread = progressThread;
        if (thread != null) {
            // Interrupts the sleep, ending runProgressLoop.
            thread.interrupt();
        }
        progressThread = null;
        instance = null;
        ShareDialog shareDialog = playerController;
        if (shareDialog != null) {
            shareDialog.recycleBitmaps();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saves the position of the engine in use.
        if (currentVideo != null) {
            if (useExoPlayer) {
                if (exoPlayer != null) {
                    RecordManager recordManager = progressReporter;
                    Intrinsics.checkNotNull(recordManager);
                    LiveVideoDTO liveVideoDTO = currentVideo;
                    Intrinsics.checkNotNull(liveVideoDTO);
                    int fidIndex = liveVideoDTO.getFidIndex();
                    Player player = exoPlayer;
                    Intrinsics.checkNotNull(player);
                    recordManager.saveRecord(tpId, fidIndex, courseId, vid, (int) (player.getCurrentPosition() / 1000), durationSeconds);
                }
            } else {
                RecordManager recordManager = progressReporter;
                Intrinsics.checkNotNull(recordManager);
                LiveVideoDTO liveVideoDTO = currentVideo;
                Intrinsics.checkNotNull(liveVideoDTO);
                int fidIndex = liveVideoDTO.getFidIndex();
                VideoPlayerBinding videoPlayerBinding = binding;
                if (videoPlayerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    videoPlayerBinding = null;
                }
                recordManager.saveRecord(tpId, fidIndex, courseId, vid, (int) (videoPlayerBinding.aliyunPlayer.getCurrentPosition() / 1000), durationSeconds);
            }
        }
        this.isForeground = false;
        // Without background play, pauses and turns off the sensor.
        if (!PrefsUtil.getPrefBoolean("isPlayInBack")) {
            OrientationSensor orientationSensor = controlHelper;
            if (orientationSensor != null) {
                Intrinsics.checkNotNull(orientationSensor);
                orientationSensor.setActive(false);
            }
            resetPlayback();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Turns the sensor on and restores the full-screen or portrait UI.
        this.isForeground = true;
        OrientationSensor orientationSensor = controlHelper;
        VideoPlayerBinding videoPlayerBinding = null;
        if (orientationSensor != null) {
            Intrinsics.checkNotNull(orientationSensor);
            orientationSensor.setActive(true);
            VideoPlayerBinding videoPlayerBinding1 = binding;
            if (videoPlayerBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding1 = null;
            }
            if (videoPlayerBinding1.shareButton.getVisibility() != View.VISIBLE && videoList != null) {
                OrientationSensor orientationSensor2 = controlHelper;
                Intrinsics.checkNotNull(orientationSensor2);
                orientationSensor2.setActive(true);
            }
        }
        if (isFullScreen) {
            VideoPlayerBinding videoPlayerBinding2 = binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                videoPlayerBinding = videoPlayerBinding2;
            }
            videoPlayerBinding.noteInclude.playButton.setVisibility(View.VISIBLE);
        } else {
            VideoPlayerBinding videoPlayerBinding3 = binding;
            if (videoPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                videoPlayerBinding = videoPlayerBinding3;
            }
            videoPlayerBinding.topBar.setVisibility(View.VISIBLE);
        }
        VideoTabPanel videoTabPanel = controller;
        if (videoTabPanel != null) {
            Intrinsics.checkNotNull(videoTabPanel);
            // Re-highlights the current tab.
            videoTabPanel.updateTabHighlight(videoTabPanel.currentPage);
        }
        if (isFullScreen) {
            hideSystemUi();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the tick when a lesson is selected.
        initOnStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies immersive mode after focus returns.
        if (isFullScreen) {
            hideSystemUi();
        }
    }

    public AliPlayActivity() {
        // Fields that need construction: the track selector, the main handler and the seek
        // listener.
        trackSelector = new DefaultTrackSelector(TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
        uiHandler = new Handler(Looper.getMainLooper(), message -> handleUiMessage(this, message));
        handler = uiHandler;
        emptyText = "";
        // The seek bars count whole seconds; the players take milliseconds.
        seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress seconds times 1000 gives milliseconds.
                seekToPosition(seekBar.getProgress() * 1000L);
            }
        };
    }

    // Accessors the listeners above reach the activity's state through.
    public static VideoPlayerBinding getBinding(AliPlayActivity activity) {
        return activity.binding;
    }

    public static ExoPlayer getExoPlayer(AliPlayActivity activity) {
        return activity.exoPlayer;
    }

    /**
     * Returns useExoPlayer.
     */
    public static boolean isPlayerReady(AliPlayActivity activity) {
        return activity.useExoPlayer;
    }

    public static ShareDialog getCourseHelper(AliPlayActivity activity) {
        return activity.playerController;
    }

    /**
     * Hold starts or stops double speed.
     */
    public static void applyPlayingState(AliPlayActivity activity, boolean fast) {
        activity.setFastForward(fast);
    }

    public static void setLongPressing(AliPlayActivity activity, boolean fast) {
        activity.setFastForward(fast);
    }

    /**
     * Resumes playback.
     */
    public static void reloadPlayer(AliPlayActivity activity) {
        activity.refreshTimer();
    }

    public static VerticalControlPanel getTrackHelper(AliPlayActivity activity) {
        return activity.controlPanel;
    }

    public static LiveVideoDTO getCurrentVideo(AliPlayActivity activity) {
        return activity.currentVideo;
    }

    public static LiveVideoDTO getLiveVideo(AliPlayActivity activity) {
        return activity.currentVideo;
    }

    /**
     * All three return currentVideo.
     */
    public static LiveVideoDTO getLiveVideo2(AliPlayActivity activity) {
        return activity.currentVideo;
    }

    public static PlayerSettingPanel getSourceHelper(AliPlayActivity activity) {
        return activity.settingPanel;
    }

    public static boolean isSubtitleEnabled(AliPlayActivity activity) {
        return activity.subtitleEnabled;
    }

    public static boolean isSubtitleOn(AliPlayActivity activity) {
        return activity.subtitleEnabled;
    }

    public static SelectBean getSelectedSpeed(AliPlayActivity activity) {
        return activity.selectedSpeed;
    }

    public static SelectBean getSelectedQuality(AliPlayActivity activity) {
        return activity.qualityBean;
    }

    public static PlayPagerController getPlayerControl(AliPlayActivity activity) {
        return activity.courseListener;
    }

    public static VideoAIHelper getAiHelper(AliPlayActivity activity) {
        return activity.aiHelper;
    }

    public static String getCurrentVideoId(AliPlayActivity activity) {
        return activity.vid;
    }

    public static void playVideo(AliPlayActivity activity, LiveVideoDTO bean) {
        activity.playVideo2(bean);
    }

    public static void loadVideoDetail(AliPlayActivity activity, LiveVideoDTO bean) {
        activity.playLiveVideo(bean);
    }

    public static void setControlsVisibleState(AliPlayActivity activity, boolean show) {
        activity.setSubtitleVisible(show);
    }

    /**
     * Sets the play-by-URL mode.
     */
    public static void setBufferingState(AliPlayActivity activity, boolean byUrl) {
        activity.setBuffering(byUrl);
    }

    public static CourseAccessPanel getCourseAccess(AliPlayActivity activity) {
        return activity.presenter;
    }

    public static CourseAccessPanel getAccessPanel(AliPlayActivity activity) {
        return activity.presenter;
    }

    public static CourseAccessPanel getPlayState(AliPlayActivity activity) {
        return activity.presenter;
    }

    public static VideoDownloadManager getDownloadManager(AliPlayActivity activity) {
        return activity.commentHelper;
    }

    public static VideoDownloadManager getCommentHelper(AliPlayActivity activity) {
        return activity.commentHelper;
    }

    public static int getCourseTypeId(AliPlayActivity activity) {
        return activity.tpId;
    }

    /**
     * Returns tpId, not an index.
     */
    public static int getCurrentIndex(AliPlayActivity activity) {
        return activity.tpId;
    }

    public static ShortVideoController getPlaylistPanel(AliPlayActivity activity) {
        return activity.bottomBar;
    }

    public static ShortVideoController getLiveVideoController(AliPlayActivity activity) {
        return activity.bottomBar;
    }

    public static CastPlayer getCastPlayer(AliPlayActivity activity) {
        return activity.downloadHelper;
    }

    public static boolean selectQualityStatic(AliPlayActivity activity, SelectBean bean) {
        return activity.applyQuality(bean);
    }

    public static VideoListManager getCacheHelper(AliPlayActivity activity) {
        return activity.cacheHelper;
    }

    public static CourseSearchPanel getSearchPanel(AliPlayActivity activity) {
        return activity.searchPanel;
    }

    public static PlaySettingsPanel getSettingsPanel(AliPlayActivity activity) {
        return activity.controlView;
    }

    public static PlayerGestureOverlay getCountdownHelper(AliPlayActivity activity) {
        return activity.adapter;
    }

    public static ArrayList<LiveVideoDTO> getLiveList(AliPlayActivity activity) {
        return activity.videoList;
    }

    public static void setLiveVideos(AliPlayActivity activity, ArrayList<LiveVideoDTO> list) {
        activity.videoList = list;
    }

    public static LiveVideoAdapter getListAdapter(AliPlayActivity activity) {
        return activity.adapter2;
    }

    public static void setListAdapter(AliPlayActivity activity, LiveVideoAdapter adapter) {
        activity.adapter2 = adapter;
    }

    public static void setChapterIndex(AliPlayActivity activity, int index) {
        activity.chapterIndex = index;
    }

    public static void setCurrentTypeIndex(AliPlayActivity activity, int index) {
        activity.currentTypeIndex = index;
    }

    public static boolean isFullscreen(AliPlayActivity activity) {
        return activity.isFullScreen;
    }

    public static boolean isFullScreen(AliPlayActivity activity) {
        return activity.isFullScreen;
    }

    /**
     * Sets startOnPrepared.
     */
    public static void setPlaying(AliPlayActivity activity, boolean start) {
        activity.startOnPrepared = start;
    }

    /**
     * Returns isBufferingPaused, the playing state.
     */
    public static boolean isPlaybackStarted(AliPlayActivity activity) {
        return activity.isBufferingPaused;
    }

    /**
     * Both set controlsTimeout.
     */
    public static void setSubtitleHideCount(AliPlayActivity activity, int count) {
        activity.controlsTimeout = count;
    }

    public static void setTabIndex(AliPlayActivity activity, int count) {
        activity.controlsTimeout = count;
    }

    /**
     * Sets the stall counter.
     */
    public static void setBufferCount(AliPlayActivity activity, int count) {
        activity.stallTicks = count;
    }

    public static void setBuffering(AliPlayActivity activity, boolean buffering) {
        activity.isBuffering = buffering;
    }

    public static void setLoadingVisible(AliPlayActivity activity, boolean waiting) {
        activity.isWaiting = waiting;
    }

    /**
     * Returns seekPosition.
     */
    public static int getSelectedIndex(AliPlayActivity activity) {
        return activity.seekPosition;
    }

    /**
     * Instance end-of-lesson handler.
     */
    public static void playNext(AliPlayActivity activity, boolean checkDownload) {
        activity.setLoadingVisible(checkDownload);
    }

    public static void setPendingIntent(AliPlayActivity activity, Intent intent) {
        activity.ensureIntent = intent;
    }

    public static Intent getPendingIntent(AliPlayActivity activity) {
        return activity.ensureIntent;
    }

    public static CourseDetailGsonBean getCourseDetail(AliPlayActivity activity) {
        return activity.courseDetail;
    }

    public static int getTotalDuration(AliPlayActivity activity) {
        return activity.durationSeconds;
    }

    // The course access check reports: a course not owned stops playback; the lists show the state.
    public static void refreshUiState(AliPlayActivity activity) {
        onPurchaseChecked(activity, activity.presenter.isLocked());
        activity.courseListener.refreshLists();
    }

    // The uploaded watch record shows in the lists' progress.
    public static void onRecordCallback(AliPlayActivity activity) {
        if (activity.courseListener != null) {
            activity.courseListener.refreshLists();
        }
    }

    // An expired session pauses playback; its dialog asks the user to log in again.
    public static void onSessionStatusChanged(AliPlayActivity activity, boolean valid) {
        if (!valid) {
            activity.resetPlayback();
        }
    }

    // The cast panel: 0 shown, 1 casting, 2 hidden. Casting pauses the local player.
    public static void onControlAction(AliPlayActivity activity, int state) {
        if (state == 1) {
            activity.resetPlayback();
        }
    }

    /**
     * Stores the course detail and fills the share fields.
     */
    public static void onClassDetailsLoaded(AliPlayActivity activity, String response, int status) {
        if (status == 200) {
            CourseDetailGsonBean bean = BaseApplication.getGson().fromJson(response, CourseDetailGsonBean.class);
            if ("200".equals(bean.getCode())) {
                activity.courseDetail = bean;
                activity.bindCourseDetail(bean);
            }
        }
    }

    /**
     * Stores the coupon, updates the pager and shows the purchase bar when the course is not
     * owned.
     */
    public static void onCouponLoaded(AliPlayActivity activity, String response, int status) {
        if (status == 200) {
            CourseCouponGson bean = BaseApplication.getGson().fromJson(response, CourseCouponGson.class);
            if ("200".equals(bean.getCode())) {
                activity.coupon = bean.getData();
                activity.pagerController.updateCoupon(bean.getData());
                activity.updateCouponVisibility(!activity.presenter.isLocked());
            }
        }
    }

    /**
     * Fills both fragment pairs.
     */
    public static void onAnalysisLoaded(AliPlayActivity activity, LiveVideoDTO video, String response, int status) {
        if (status == 200 && activity.courseListener != null) {
            VideoAnalysisGson bean = BaseApplication.getGson().fromJson(response, VideoAnalysisGson.class);
            activity.loadAnalysis(activity.courseListener.getSummaryFrag(), activity.courseListener.getCourseWareFrag(), video, bean);
            activity.loadAnalysis(activity.courseListener.getExtraSummaryFrag(), activity.courseListener.getExtraCourseWareFrag(), video, bean);
        }
    }

    // Resumes the active player; resetPlayback pauses it.
    public final void refreshTimer() {
        if (useExoPlayer) {
            if (exoPlayer != null) {
                exoPlayer.play();
            }
        } else {
            binding.aliyunPlayer.start();
        }
        isPlaying = true;
        isBufferingPaused = true;
        binding.errorLayout.setVisibility(View.GONE);
        binding.forwardButton.setImageResource(2131689581);
        BaseApplication.netHelper.startRecording("看视频", vid);
        startProgressThread();
    }

    // The download list changed (a download finished or was removed): the lists show it.
    public final void savePlayProgress(String vid) {
        if (courseListener != null) {
            courseListener.refreshLists();
        }
    }

    /**
     * Set true by refreshTimer.
     */
    public final boolean isPlaying() {
        return isPlaying;
    }

    // Asks the server for the video's play address; onPlayUrlResponse plays it from startSeconds.
    public final void playVideo(LiveVideoDTO bean, int startSeconds) {
        cacheManager.getVodVideoUrl(bean.getId(), this, (body, code) -> onPlayUrlResponse(this, startSeconds, bean, body, code));
    }

    // Sends the video to the device being cast to, from the given second.
    public final void playVideoAt(LiveVideoDTO bean, int startSeconds) {
        onVideoSelected(bean);
        downloadHelper.playAt(bean.getId(), startSeconds, true);
    }

    // Plays an address (a local file or a chosen quality) on the active player from startPosition.
    public final void playUrl(String url) {
        seekPosition = startPosition;
        if (useExoPlayer) {
            playByUrl(url, "", startPosition * 1000L);
        } else {
            binding.aliyunPlayer.setUrl(url);
        }
    }

    // Pressing and holding plays at double speed until released.
    public final void setFastForward(boolean fast) {
        float speed = fast ? 2.0F : playbackSpeed;
        if (useExoPlayer) {
            if (exoPlayer != null) {
                exoPlayer.setPlaybackSpeed(speed);
            }
        } else {
            binding.aliyunPlayer.setPlaySpeed(speed);
        }
    }

    public final void playNextVideo() {
        // Needs a current lesson and the list.
        if (currentVideo == null || videoList == null) {
            ToastUtils.showAppToast("请从列表选择视频");
            return;
        }
        // Next level-4 entry after the current one; otherwise a toast says this is the last.
        for (int i = videoList.indexOf(currentVideo) + 1; i < videoList.size(); i++) {
            if (videoList.get(i).getLevel() == 4) {
                onVideoClick(videoList.get(i));
                return;
            }
        }
        ToastUtils.showAppToast("这已经是最后一个");
    }

    // Registers the Aliyun player's callbacks.
    public final void initMenu() {
        binding.aliyunPlayer.setOnPreparedListener(() -> {
            // Prepare sets quality, then updateProgress starts from seekPosition.
            onPrepared(this);
            updateProgress(seekPosition);
        });
        binding.aliyunPlayer.setOnFirstFrameStartListener(() -> onFirstFrameStart(this));
        binding.aliyunPlayer.setOnErrorListener(info -> onPlayerError(this, info));
        binding.aliyunPlayer.setOnCompletionListener(() -> onPlayerCompletion(this));
        binding.aliyunPlayer.setOnInfoListener(info -> onPlayerInfo(this, info));
    }

    public final void initOnStart() {
        // Resumes the tick on start.
        if (currentVideo != null) {
            startProgressThread();
        }
    }

    public final void showSubCourses() {
        setupSubCourses(courseDetail);
    }

    // PlayListFrag reports its list scrolling (217); the player follows none of it.
    @Override
    public void selectTab(int tabIndex) {
    }

    @Override
    public VideoListManager getLiveController() {
        // Returns the list manager.
        return cacheHelper;
    }

    // A video tapped in the course list.
    public final void handleLiveVideo(LiveVideoDTO bean) {
        onVideoClick(bean);
    }
}
