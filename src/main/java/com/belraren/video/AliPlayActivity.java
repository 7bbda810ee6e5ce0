package com.belraren.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.VdTypeGsonBean;
import com.belraren.course.CourseDetailActivity;
import app.core.adapter.CourseAdapter;
import app.shell.BaseActivity;
import app.core.common.ActionPopup;
import app.core.download.VideoDownloader;
import app.core.format.TimeFormatter;
import app.core.listener.ScreenListener;
import app.core.player.CountdownTimer;
import app.player.LivePlayerView;
import app.core.player.NoteHelper;
import app.player.PlayPagerController;
import app.core.player.ScreenController;
import app.core.player.VideoListPanel;
import app.core.player.panel.CourseListPanel;
import app.core.player.panel.PlayerBottomBar;
import app.core.player.panel.SidePanel;
import app.core.tool.DownloadStore;
import app.util.LogUtil;
import app.util.ToastUtils;
import app.ui.binding.VideoPlayerBinding;
import app.core.widget.ConfirmDialog;
import app.core.widget.LoadingDialog;
import app.core.widget.NoticeDialog;

import java.util.ArrayList;

public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {
    public static AliPlayActivity instance;
    public static int playCount;
    public static final Companion Companion = new Companion();
    // 当前课程类型
    public static int activeMode = 1;
    public LiveVideoDTO currentVideo;
    public ScreenController screenController;
    public NoticeDialog noticeDialog;
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    public ConfirmDialog confirmDialog;
    public CourseAdapter courseAdapter;
    public Intent ensureIntent;
    // 累计播放秒数
    public int watchSeconds;
    public VideoListPanel videoListPanel;
    public int selectedTypeIndex;
    public String durationText;
    public LoadingDialog loadingDialog;
    public boolean isResumeRequested;
    public boolean hasCourseInfo;
    public boolean typeFound;
    public CoordinatorLayout.LayoutParams portraitParams;
    public ExoPlayer exoPlayer;
    public CoordinatorLayout.LayoutParams expandedParams;
    public Player.Listener playerListener;
    public int defaultHeight;
    public String videoUrl;
    public NoteHelper noteHelper;
    public Format videoFormat;
    public DefaultHttpDataSource.Factory dataSourceFactory;
    public Thread progressThread;
    // 上一次卡顿的时间（秒）
    public int lastStallTime;
    // 连续缓冲的计时
    public int stallTicks;
    public boolean autoRotate;
    public int currentOrientation;
    // 短时间内的卡顿次数
    public int stallCount;
    public boolean isBuffering;
    public ScreenListener screenListener;
    public ArrayList<LiveVideoDTO> videoList;
    public boolean isPrepared;
    public String currentUrl;
    //默认直播 true:ExoPlayer false:阿里
    public boolean useExoPlayer;
    public int controlsTimeout;
    public VideoPlayerBinding binding;
    public boolean isCompleted;
    public boolean exitPending;
    public PlayerBottomBar bottomBar;
    public CourseListPanel courseListPanel;
    public SidePanel sidePanel;
    public CountdownTimer countdownTimer;
    public VdTypeGsonBean typeBean;
    public PlayPagerController pagerController;
    public String wid;
    public ActionPopup actionPopup;
    public int tpId;
    public int currentTypeIndex;
    public VideoDownloader videoDownloader;
    public boolean isPlaying;
    public String courseType = "";
    public String vid = "";
    public float playSpeed = 1.0F;
    /**
     * Captures playCount when the activity is constructed. Later changes to playCount do not
     * affect it.
     */
    public final int initialTabId = AliPlayActivity.playCount;
    public final DefaultTrackSelector trackSelector;
    public final Handler uiHandler;
    public final SeekBar.OnSeekBarChangeListener seekListener;
    public RelativeLayout.LayoutParams portraitLayoutParams;
    public RelativeLayout.LayoutParams landscapeLayoutParams;
    public boolean hasResumed;

    public static final class Companion {
        public Companion() {}

        public final AliPlayActivity getInstance() {
            return instance;
        }
    }

    // 全局UI线程消息处理：1.每秒的进度刷新与卡顿检测 2.退出确认复位 8.隐藏加载 13.重启倒计时 81.隐藏更多 110.显示ViewPager
    public static final boolean handleUiMessage(AliPlayActivity activity, Message message) {
        switch (message.what) {
            case 1:
                if (++activity.controlsTimeout > 9) {
                    activity.binding.hintText.setVisibility(View.INVISIBLE);
                    // 防止数值过大
                    if (activity.controlsTimeout > 10000) {
                        activity.controlsTimeout = 10;
                    }
                }
                // 缓冲超时处理：20分钟内卡顿超过3次或连续缓冲10秒则切换线路
                if (activity.isBuffering && activity.isPlaying) {
                    int ticks = activity.stallTicks + 1;
                    activity.stallTicks = ticks;
                    if (ticks > 5) {
                        if (ticks == 6) {
                            // Only the sixth consecutive buffering tick records a stall, so one
                            // long buffering period counts once. The 1200-second window is
                            // measured from the previous stall, not the first. Stalls at 0, 1000,
                            // 2000 and 3000 seconds still bring the count to 4 and trigger a
                            // switch.
                            int sec = (int) (System.currentTimeMillis() / 1000);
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
                        // This check does not depend on stallCount, so a buffering period reaching
                        // 10 ticks (about 10 seconds) switches even when it is the first stall.
                        if (activity.stallTicks == 10) {
                            activity.switchPlayerType();
                        }
                    }
                }
                // Progress and watchSeconds advance only while playing and while no resume is
                // pending. Positions arrive in milliseconds and are cut to whole seconds, so 65400
                // ms shows as 65.
                if (!activity.isResumeRequested && activity.isPlaying) {
                    activity.watchSeconds++;
                    int videoProgress;
                    long durationSec;
                    if (activity.useExoPlayer) {
                        Player player = activity.exoPlayer;
                        videoProgress = (int) (player.getCurrentPosition() / 1000);
                        durationSec = player.getDuration() / 1000;
                    } else {
                        videoProgress = (int) (activity.binding.aliyunPlayer.getCurrentPosition() / 1000);
                        durationSec = activity.binding.aliyunPlayer.getDuration() / 1000;
                    }
                    int videoDuration = (int) durationSec;
                    if (activity.pagerController != null) {
                        // The side panel decides which fragment pair receives progress: the
                        // primary fragments while it shows, the secondary ones otherwise.
                        if (activity.sidePanel != null && activity.sidePanel.isShowing()) {
                            if (activity.pagerController.getSummaryFrag() != null) {
                                activity.pagerController.getSummaryFrag().updatePlayProgress(activity.vid, videoProgress);
                            }
                            if (activity.pagerController.getCourseWareFrag() != null) {
                                activity.pagerController.getCourseWareFrag().updatePlayProgress(activity.vid, videoProgress);
                            }
                        } else {
                            if (activity.pagerController.getSummaryFragSecondary() != null) {
                                activity.pagerController.getSummaryFragSecondary().updatePlayProgress(activity.vid, videoProgress);
                            }
                            if (activity.pagerController.getCourseWareFragSecondary() != null) {
                                activity.pagerController.getCourseWareFragSecondary().updatePlayProgress(activity.vid, videoProgress);
                            }
                        }
                    }

                    activity.binding.progressSeekBar.setProgress(videoProgress);
                    activity.binding.noteInclude.seekBar.setProgress(videoProgress);
                    SeekBar bar = activity.bottomBar == null ? null : activity.bottomBar.getSeekBar();
                    if (bar != null) {
                        bar.setProgress(videoProgress);
                    }
                    // The bottom bar's max is set again on every tick, so it follows a duration
                    // that only becomes known after playback starts.
                    SeekBar bar1 = activity.bottomBar == null ? null : activity.bottomBar.getSeekBar();
                    if (bar1 != null) {
                        bar1.setMax(videoDuration);
                    }
                    String hhmmss = TimeFormatter.formatSeconds(videoProgress);
                    activity.binding.currentTimeText.setText(hhmmss);
                    activity.binding.noteInclude.timeText.setText(hhmmss + "/" + activity.durationText);
                    activity.reportProgress(videoProgress, videoDuration);
                }
                break;
            case 2:
                activity.exitPending = false;
                break;
            case 8:
                // Checks the static instance rather than the passed activity, so the step is
                // skipped once instance is null.
                if (instance != null) {
                    activity.binding.loadingBar.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.restart();
                }
                break;
            case 81:
                activity.binding.moreButton.setVisibility(View.GONE);
                break;
            case 110:
                activity.binding.viewPager.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    // 根据传感器角度切换横屏方向
    public static final void onOrientationChanged(AliPlayActivity activity, int degrees) {
        int orientation = 1;
        if (!(45 <= degrees && degrees < 135)) {
            // Angles 225–314 map to 0 (landscape). Anything else outside 45–134, including the
            // portrait ranges and negative values, maps to -1 and is ignored. For example, 90
            // gives 1 and 270 gives 0.
            if (degrees >= 135 && degrees < 225 || (degrees < 225 || degrees >= 315)) {
                orientation = -1;
            } else {
                orientation = 0;
            }
        }
        // currentOrientation is updated even when autoRotate is off, so turning autoRotate on
        // later rotates the screen only on the next change of side.
        if (orientation >= 0 && orientation != activity.currentOrientation) {
            activity.currentOrientation = orientation;
            if (activity.autoRotate) {
                LogUtil.print("开始翻转" + orientation);
                activity.setRequestedOrientation(activity.currentOrientation != 0
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public static final void onPauseDialogClick(AliPlayActivity activity, DialogInterface dialog, int which) {
        // While isResumeRequested is true, the tick handler stops counting watchSeconds and
        // updating progress.
        activity.isResumeRequested = true;
        activity.binding.noteInclude.playButton.callOnClick();
    }

    public static final void onListChanged(AliPlayActivity activity, int code) {
        if (code == 1) {
            PlayPagerController controller = activity.pagerController;
            if (controller != null) {
                controller.refreshLists();
            }
        }
    }

    // 重新播放：已下载的视频从头播放，否则重新请求播放地址
    public static final void onReplayDialogClick(AliPlayActivity activity, boolean checkDownload, DialogInterface dialog, int which) {
        if (activity.useExoPlayer) {
            if (activity.exoPlayer != null) {
                // The ExoPlayer path restarts at 1000 ms rather than 0 and never consults the
                // download store.
                activity.exoPlayer.seekTo(1000L);
            }
            activity.isResumeRequested = false;
            activity.startPlayback();
        } else {
            activity.isResumeRequested = true;
            if (checkDownload) {
                LiveVideoDTO video = activity.currentVideo;
                if (video != null) {
                    DownloadStore store = BaseApplication.downloadStore;
                    // Only download state 4 restarts in place from 0. Any other state reloads the
                    // video through playVideo at position 0, with the loading bar shown.
                    if (store.getState(video.getId(), activity.currentVideo.getSort(), null) == 4) {
                        activity.binding.aliyunPlayer.seekTo(0L);
                        activity.startPlayback();
                    } else {
                        LogUtil.print("重新开始播放");
                        activity.binding.loadingBar.setVisibility(View.VISIBLE);
                        activity.playVideo(activity.currentVideo, 0);
                    }
                } else {
                    ToastUtils.show("请退出重试");
                }
            } else {
                activity.binding.aliyunPlayer.seekTo(0L);
                activity.startPlayback();
            }
        }
    }

    // 全屏/竖屏切换后刷新控制区
    public static final void onScreenModeChanged(AliPlayActivity activity) {
        if (activity.screenController.isFullScreen()) {
            activity.binding.noteInclude.controlLayout.setVisibility(View.GONE);
            activity.showSystemUi(false);
            activity.binding.portraitTopBar.setVisibility(View.INVISIBLE);
            // The landscape tools and menu are shown only for the Ali player.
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
            // In portrait, the system UI comes back only when autoRotate is off.
            if (!activity.autoRotate) {
                activity.showSystemUi(true);
            }
            activity.binding.landscapeAliMenu.setVisibility(View.GONE);
        }
        if (activity.screenListener != null) {
            activity.screenListener.onFullScreenChanged(activity.screenController.isFullScreen());
        }
        // Unlike the tick handler, this call needs pagerController to be set already.
        activity.pagerController.refreshLists();
    }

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
        // The loop ends only when aliyunPlayer is null. An interrupt just cuts the current sleep
        // short, and the next message is sent at once.
        while (true) {
            if (activity.binding.aliyunPlayer == null) {
                return;
            }
            activity.uiHandler.sendEmptyMessage(1);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static final void onSecondaryCourseWareSeek(AliPlayActivity activity, long position) {
        activity.seekToPosition(position);
    }

    // 选定课程分类：优先指定分类，其次默认分类，再次有内容的分类；都没有则进入课程详情
    public static final void onVideoTypesLoaded(int targetTypeId, AliPlayActivity activity, String json, int statusCode) {
        if (statusCode == 200) {
            VdTypeGsonBean bean = BaseApplication.getGson().fromJson(json, VdTypeGsonBean.class);
            if ("200".equals(bean.getCode())) {
                // -1 means no type was requested. The loop does not break, so when several entries
                // share the id, the last one wins.
                if (targetTypeId != -1) {
                    int size = bean.getData().size();
                    for (int index = 0; index < size; index++) {
                        if (bean.getData().get(index).getTP_ID() == targetTypeId) {
                            activity.typeBean = bean;
                            activity.currentTypeIndex = index;
                            activity.typeFound = true;
                        }
                    }
                }
                // typeFound is not cleared in this method, so a value already true skips both
                // fallbacks.
                if (!activity.typeFound) {
                    int size = bean.getData().size();
                    for (int index = 0; index < size; index++) {
                        if (activity.typeFound) {
                            break;
                        }
                        int subCount = bean.getData().get(index).getSList().size();
                        int n = 0;
                        // This loop checks isDefault at most once, and only when the type has at
                        // least one sub entry. A default type with an empty SList is passed over.
                        while (n < subCount) {
                            n++;
                            if (bean.getData().get(index).isDefault()) {
                                activity.typeBean = bean;
                                activity.currentTypeIndex = index;
                                activity.typeFound = true;
                                break;
                            }
                        }
                        if (!activity.typeFound) {
                            int subCount1 = bean.getData().get(index).getSList().size();
                            // The fallback picks the first type, in list order, that has a sub
                            // entry with a positive count. The outer loop stops at the first hit.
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
        // A failed request or a non-"200" code leaves typeFound as it was. The user is then sent
        // to the course detail page unless a type was already found.
        if (!activity.typeFound) {
            Intent intent = new Intent(activity, CourseDetailActivity.class);
            intent.putExtra("wid", activity.wid);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.tpId = activity.typeBean.getData().get(activity.currentTypeIndex).getTP_ID();
            activity.selectedTypeIndex = activity.currentTypeIndex;
            int downloadCount = BaseApplication.downloadStore.getDownloadCount(activity.wid);
            // A count of 0 hides the badge with INVISIBLE, so it keeps its space in the layout.
            if (downloadCount > 0) {
                activity.binding.downloadCountText.setText(String.valueOf(downloadCount));
                activity.binding.downloadCountText.setVisibility(View.VISIBLE);
            } else {
                activity.binding.downloadCountText.setVisibility(View.INVISIBLE);
            }
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            activity.loadCourseData();
        }
        // The loading dialog is dismissed on every path, including right after finish().
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
