package com.belraren.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import app.cast.CastPlayer;
import app.player.CourseAccessPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.RecordManager;
import app.player.VideoTabPanel;
import app.player.listener.PlaySettingsPanel;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.OrientationSensor;
import app.share.SessionManager;
import app.share.ShareDialog;
import app.share.WechatShare;
import app.shell.BaseActivity;
import app.ui.binding.VideoPlayerBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import com.belraren.ali.CacheDetailXActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.tikubean.SmallPaperContentGson;
import com.belraren.live.main.LiveActivity;
import java.util.ArrayList;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Video playback screen that drives either ExoPlayer or the Aliyun player view, chosen by
 * useExoPlayer. It handles every control click itself through onClick.
 */
@Metadata
public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    /**
     * Static handle to the live activity. It is cleared in onDestroy, so it may be null at any
     * time.
     */
    public static AliPlayActivity instance;
    public LiveVideoDTO currentVideo;
    public String videoTitle;
    public CourseAccessPanel presenter;
    public ShareDialog playerController;
    public CourseDetailGsonBean courseDetail;
    public Intent ensureIntent;
    public int videoDuration;
    public SessionManager chatView;
    public VideoAIHelper aiHelper;
    public PlayPagerController courseListener;
    public int playPosition;
    public ExoPlayer exoPlayer;
    public Player.Listener playerListener;
    public Thread progressThread;
    public boolean isCompleted;
    public boolean isFullScreen;
    public ArrayList<LiveVideoDTO> videoList;
    public String currentUrl;
    public boolean useExoPlayer;
    public VideoPlayerBinding binding;
    public boolean isForeground;
    public PlaySettingsPanel controlView;
    public RecordManager progressReporter;
    public VideoTabPanel controller;
    public String courseId;
    public int tpId;
    public OrientationSensor controlHelper;
    public CastPlayer downloadHelper;
    public boolean isAutoPlay2;
    public boolean isBufferingPaused;
    /**
     * Read from preferences once, when the activity is constructed. The subtitle button then flips
     * only this field and the view.
     */
    public boolean subtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    /**
     * Starts empty and is sent as-is in share URLs and progress records until a video sets it.
     */
    public String vid = "";
    /**
     * 1.0 is normal speed. This is the value handed to the speed slider.
     */
    public float playback_speed = 1.0F;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Forwards to the static getInstance, so it can return null after onDestroy.
         */
        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }

        /**
         * Constructor taking Kotlin's DefaultConstructorMarker. The marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Dispatches clicks by view id. Every branch that reads binding throws
     * UninitializedPropertyAccessException if binding is not yet set. Visibility values follow
     * View: 0 visible, 4 invisible, 8 gone.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == 2131361965) {
            onBackPressed();
        } else if (view.getId() == 2131361964) {
            setFullScreen(false);
        } else if (view.getId() == 2131362993 || view.getId() == 2131362959) {
            WechatShare.openCustomerService(this, "https://work.weixin.qq.com/kfid/YOUR_KF_ID");
        } else {
            // Shared local reused by the branches below. The throw helper never returns, so a null
            // value is never dereferenced.
            VideoPlayerBinding videoPlayerBinding = null;
            switch (view.getId()) {
                case 2131362016: {
                    PlayPagerController coursePageView = courseListener;
                    if (coursePageView != null) {
                        coursePageView.resetToDetail();
                    }
                    break;
                }
                case 2131362337: {
                    VideoTabPanel videoTabPanel = controller;
                    if (videoTabPanel != null) {
                        videoTabPanel.showPanel();
                    }
                    break;
                }
                case 2131362421: {
                    CourseAccessPanel courseAccessPresenter = presenter;
                    // presenter must be set before this button can be used, or checkNotNull
                    // throws. When isLocked() returns true the cache screen opens. Otherwise the
                    // user is told to buy the course first.
                    Intrinsics.checkNotNull(courseAccessPresenter);
                    if (courseAccessPresenter.isLocked()) {
                        // The cache helper is prepared before the cache screen starts. That screen
                        // receives courseId under the key "wid".
                        BaseApplication.cacheHelper.prepareCache();
                        Intent it = new Intent(this, CacheDetailXActivity.class);
                        it.putExtra("wid", courseId);
                        AppUtils.startIfLoggedInFrom(this, it, "play");
                        break;
                    }
                    ToastUtils.showAppToast("您需要购买该课程后才能使用下载功能");
                    break;
                }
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
                    videoPlayerBinding.popupInclude.getRoot().setVisibility(4);
                    break;
                }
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
                case 2131363127: {
                    // Scrolls the course list to the current video's row. Only level-4 entries are
                    // compared, by id, and the first match wins. The list position is the index in
                    // videoList, so the adapter's rows must match videoList one to one. videoList
                    // must be non-null whenever currentVideo is set.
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
                case 2131363172: {
                    // Flips isAutoPlay2. Turning it on swaps the lock icon, hides the play button
                    // and disables the coordinator layout. Turning it off restores all three.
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
                case 2131363297:
                    showSubCourses();
                    break;
                case 2131363445:
                    playNextVideo();
                    break;
                case 2131363477: {
                    // A buffering pause takes priority and playback is reset. Otherwise a visible
                    // shareButton restarts the current video, or asks the user to pick one from
                    // the list. In every other case only the timer is refreshed.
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
                case 2131363478: {
                    // When a cast session is showing, play/pause goes to the cast player and the
                    // local player is untouched.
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
                case 2131363495:
                    if (currentVideo != null) {
                        ArrayList<LiveVideoDTO> arrayList4 = videoList;
                        Intrinsics.checkNotNull(arrayList4);
                        LiveVideoDTO liveVideoDTO = currentVideo;
                        Intrinsics.checkNotNull(liveVideoDTO);
                        // indexOf uses LiveVideoDTO equality. A current video not found in the
                        // list gives -1 and is treated like the first entry. Only the entry
                        // directly before is tried. If that entry is not level 4, the "already
                        // first" toast is shown even when earlier level-4 videos exist.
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
                case 2131363534:
                case 2131363535: {
                    CastPlayer castPlayer = downloadHelper;
                    if (castPlayer != null) {
                        castPlayer.openDlanActivity("");
                    }
                    break;
                }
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
                // Closes every note overlay at once and re-enables the coordinator layout that the
                // overlays disable.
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
                case 2131363882: {
                    if (playerController != null) {
                        // videoTitle is used as the URL prefix here. For example, videoTitle
                        // "p?a=1", vid "42" and uid "7" give "p?a=1&vid=42&shareSource=7".
                        String prefixUrl2 = videoTitle + "&vid=" + vid;
                        ShareDialog shareDialog6 = playerController;
                        Intrinsics.checkNotNull(shareDialog6);
                        shareDialog6.setShareUrl(prefixUrl2 + "&shareSource=" + PrefsUtil.getPrefString("uid"));
                        if (currentVideo != null) {
                            ShareDialog shareDialog7 = playerController;
                            Intrinsics.checkNotNull(shareDialog7);
                            LiveVideoDTO liveVideoDTO9 = currentVideo;
                            Intrinsics.checkNotNull(liveVideoDTO9);
                            // Kotlin's stringPlus turns a null title into the text "null".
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
                                    // apiUrl is built from originPath, not from the current
                                    // apiUrl. For example, originPath "p?x=1", moduleId 3 and id
                                    // "15" give "p?x=1&mId=3&vId=15".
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
                case 2131363883: {
                    if (playerController != null) {
                        // Same share preparation as the overlay button above, but this one opens
                        // the share panel instead of the note overlay.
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
                case 2131363900:
                    playNextVideo();
                    break;
                case 2131363953: {
                    PlaySettingsPanel playerControlView = controlView;
                    if (playerControlView != null) {
                        playerControlView.updateCustomSlider(playback_speed);
                    }
                    break;
                }
                case 2131364048:
                case 2131364049: {
                    // Both subtitle buttons share one toggle, so they always stay in step.
                    boolean enabled = !subtitleEnabled;
                    subtitleEnabled = enabled;
                    setSubtitleVisible(enabled);
                    break;
                }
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
                case 2131364538: {
                    VideoPlayerBinding videoPlayerBinding13 = binding;
                    if (videoPlayerBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        videoPlayerBinding = videoPlayerBinding13;
                    }
                    videoPlayerBinding.unlockLayout.setVisibility(4);
                    // The login flag is stored as the string "true". When not logged in, the login
                    // screen opens instead of ensureIntent. ensureIntent is started with request
                    // code 1, so the result handling must match that code.
                    if (!Intrinsics.areEqual(PrefsUtil.getPrefString("login"), "true")) {
                        ActivityNavigator.openLoginForResult(this);
                        break;
                    }
                    startActivityForResult(this.ensureIntent, 1);
                    break;
                }
                case 2131364645: {
                    LiveVideoDTO liveVideoDTO14 = currentVideo;
                    if (liveVideoDTO14 != null) {
                        Intrinsics.checkNotNull(liveVideoDTO14);
                        // Only videoType 1 opens LiveActivity. Other types do nothing here.
                        if (liveVideoDTO14.getVideoType() == 1) {
                            Intent intent = new Intent(instance, (Class<?>) LiveActivity.class);
                            LiveVideoDTO liveVideoDTO15 = currentVideo;
                            Intrinsics.checkNotNull(liveVideoDTO15);
                            String id = liveVideoDTO15.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "beanSelect!!.id");
                            // The id must be numeric, or parseInt throws NumberFormatException.
                            intent.putExtra("id", Integer.parseInt(id));
                            intent.putExtra("ldemo", true);
                            CourseDetailGsonBean courseDetailGsonBean = courseDetail;
                            // typeId is added only when the course detail and its data have both
                            // loaded.
                            if (courseDetailGsonBean != null) {
                                Intrinsics.checkNotNull(courseDetailGsonBean);
                                if (courseDetailGsonBean.getData() != null) {
                                    CourseDetailGsonBean courseDetailGsonBean2 = courseDetail;
                                    Intrinsics.checkNotNull(courseDetailGsonBean2);
                                    intent.putExtra("typeId", courseDetailGsonBean2.getData().getTypeId());
                                }
                            }
                            // Starts from the static instance, which is non-null only until
                            // onDestroy clears it.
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
     * Releases helpers and players in order. super.onDestroy runs last, after everything that
     * still uses this activity.
     */
    @Override
    public void onDestroy() {
        CastPlayer castPlayer = downloadHelper;
        if (castPlayer != null) {
            castPlayer.destroy();
        }
        VideoAIHelper helper = aiHelper;
        if (helper != null) {
            helper.release();
        }
        // Resets the AI summary preference to true every time this screen is destroyed.
        PrefsUtil.putPrefBoolean("booleanAISummary", true);
        SessionManager sessionManager = chatView;
        if (sessionManager != null) {
            sessionManager.release();
        }
        // The Aliyun view is released only when it was the engine in use. ExoPlayer cleanup below
        // runs on its own null checks.
        if (!useExoPlayer) {
            VideoPlayerBinding videoPlayerBinding = binding;
            if (videoPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                videoPlayerBinding = null;
            }
            videoPlayerBinding.aliyunPlayer.release();
        }
        // The listener is detached before the player is released, so no player callback can reach
        // this activity while it is being torn down.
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
        // Cleared so later code that tests exoPlayer for null sees the player as gone.
        exoPlayer = null;
        OrientationSensor orientationSensor = controlHelper;
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
        // The progress thread stops only if its loop responds to interruption. The reference is
        // dropped either way.
        Thread thread = progressThread;
        if (thread != null) {
            thread.interrupt();
        }
        progressThread = null;
        // Clears the static handle so other code stops reaching a destroyed activity. Anything
        // using instance must check it for null.
        instance = null;
        ShareDialog shareDialog = playerController;
        if (shareDialog != null) {
            shareDialog.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Progress is saved only when a video has been chosen. The ExoPlayer branch also needs
        // exoPlayer to exist. Both branches require progressReporter to be non-null, or
        // checkNotNull throws.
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
                    // Saves progress in whole seconds. getCurrentPosition is in milliseconds and
                    // the division truncates, so 125,900 ms is stored as 125. The record is
                    // written before resetPlayback below, so the position saved is the one the
                    // user reached.
                    recordManager.saveRecord(tpId, fidIndex, courseId, vid, (int) (player.getCurrentPosition() / 1000), videoDuration);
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
                recordManager.saveRecord(tpId, fidIndex, courseId, vid, (int) (videoPlayerBinding.aliyunPlayer.getCurrentPosition() / 1000), videoDuration);
            }
        }
        this.isForeground = false;
        // Unless the "isPlayInBack" preference is set, leaving the screen stops the orientation
        // sensor and resets playback. With it set, playback is left running in the background.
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
            // The sensor is only started once a video list exists and shareButton is not visible.
            if (videoPlayerBinding1.shareButton.getVisibility() != 0 && videoList != null) {
                OrientationSensor orientationSensor2 = controlHelper;
                Intrinsics.checkNotNull(orientationSensor2);
                orientationSensor2.start();
            }
        }
        // Restores the controls that match the current mode: the note play button in full screen,
        // the top bar otherwise.
        if (isFullScreen) {
            VideoPlayerBinding videoPlayerBinding2 = binding;
            if (videoPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                videoPlayerBinding = videoPlayerBinding2;
            }
            videoPlayerBinding.noteInclude.playButton.setVisibility(0);
        } else {
            VideoPlayerBinding videoPlayerBinding3 = binding;
            if (videoPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                videoPlayerBinding = videoPlayerBinding3;
            }
            videoPlayerBinding.topBar.setVisibility(0);
        }
        VideoTabPanel videoTabPanel = controller;
        if (videoTabPanel != null) {
            Intrinsics.checkNotNull(videoTabPanel);
            videoTabPanel.refresh();
        }
        // Full screen must hide the system bars again on each resume. onWindowFocusChanged repeats
        // this because the bars can return whenever focus comes back.
        if (isFullScreen) {
            hideSystemUi();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initOnStart runs after super.onStart, so the activity has started before it runs.
        initOnStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFullScreen) {
            hideSystemUi();
        }
    }
}
