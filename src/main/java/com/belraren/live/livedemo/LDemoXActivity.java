/*
 * Shows a course page with a lesson list, notices, a timetable and a video player, and handles
 * playing replays, entering live lessons, paying, sharing, casting, homework and previews.
 * loadDetails fetches the course, chooses the child course (selectedIndex, wid) and hands it to
 * listPresenter, whose callback installs liveList and the list adapter. playLive records
 * pendingLive and asks playPresenter for an address; onResponse saves the outgoing lesson's
 * progress, promotes pendingLive to currentLive and sends the URL to the player or the cast
 * device. A thread posts a tick to uiHandler every second to drive the seek bars, danmaku, the end
 * prompt and the prompt timer.
 */
package com.belraren.live.livedemo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LDemoDetailsGson2;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.LiveNoticeGsonBean;
import com.belraren.bean.gsonbean.LiveUrlGsonBean;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.bean.gsonbean.SpecialLiveDetailsGsonBean;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.bean.gsonbean.TimeTableGsonBean;
import com.belraren.bean.gsonbean.TrailNoticeGson;
import com.belraren.live.StudyGroupActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.flyco.tablayout.SlidingTabLayout;

import app.common.adapter.CommonAdapter;
import core.app.adapter.MultiTypeAdapter;
import app.shell.BaseActivity;
import core.app.cast.CastHelper;
import app.core.format.TimeFormatter;
import core.app.gesture.AppBarHelper;
import core.app.gesture.GestureHelper;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import core.app.helper.FeedbackHelper;
import core.app.helper.MessageHelper;
import core.app.helper.ShareHelper;
import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import core.app.panel.ControlPanel;
import core.app.panel.LiveSelectDialog;
import core.app.panel.TrialHelper;
import core.app.pay.helper.PayHelper;
import core.app.play.PlayPresenter;
import core.app.play.list.IntroAdapter;
import core.app.play.list.ListPresenter;
import core.app.util.BitmapLoader;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.util.DisplayUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Receives presenter results through PlayPresenter.Listener: onResponse carries the play-address
 * reply for pendingLive, and onAction carries status codes, of which only 3 triggers anything
 * here. Most state lives in public fields that are changed from network callbacks, adapter click
 * listeners and the uiHandler tick. The refresh thread only posts messages, so the tick work
 * itself runs on the handler's thread.
 */
public class LDemoXActivity extends BaseActivity implements PlayPresenter.Listener {
    /**
     * Turns detailsGson into the flattened liveList for the selected child course and reports
     * changes through the "main" callback registered in loadDetails. It also expands and collapses
     * header rows and switches child courses.
     */
    public ListPresenter listPresenter;
    public CommonAdapter<SelectBean> speedAdapter;
    /**
     * Mirrors the last orientation applied by onConfigurationChanged. Gestures are enabled only
     * while it is true, and the tick passes danmaku as visible only in landscape.
     */
    public boolean isLandscape;
    /**
     * True from startPlayback until pausePlayback. The one-second tick moves the seek bars only
     * while it holds, and the error and network-retry listeners replay the current lesson only
     * when it is true.
     */
    public boolean isPlaying;
    public ArrayList<SelectBean> speedList;
    public PayHelper payHelper;
    public ControlPanel controlPanel;
    public String[] tabTitles;
    public LDemoNoticeFrag introFrag;
    public LDemoNoticeXFrag noticeFrag;
    public LDemoNoticeFrag listFrag;
    public LinearLayout.LayoutParams portraitParams;
    public LinearLayout.LayoutParams landscapeParams;
    public GestureHelper gestureHelper;
    public AppBarHelper appBarHelper;
    /**
     * Toggled by the lock button. While it is true the landscape controls (defaulth) are hidden
     * and coord is disabled.
     */
    public boolean locked;
    /**
     * Latest course details reply, replaced on every successful loadDetails. It is null until the
     * first reply arrives, which is why several click branches show "请稍候再试试" instead of acting.
     */
    public LDemoDetailsGson2 detailsGson;
    // 是否有任意一个子课程已开通
    public boolean isPurchased;
    // 当前选中的子课程是否已开通
    public boolean isEnrolled;
    /**
     * Recomputed at the start of each loadDetails from the "login" preference and sent along with
     * the details request.
     */
    public boolean isLoggedIn;
    // 未开通子课程中的最低价格
    public double currentPrice;
    public ShareHelper shareHelper;
    public TextView alltimev;
    public AppBarLayout appbar;
    public IntroAdapter introAdapter;
    public ImageView backh;
    public ImageView backv;
    public RelativeLayout bg;
    public RelativeLayout bottomh;
    public LinearLayout brightness;
    public TextView brightnum;
    public MultiTypeAdapter<LiveNoticeGsonBean.DataBean> noticeAdapter;
    public LinearLayout center;
    public CoordinatorLayout coord;
    public MultiTypeAdapter<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> replayAdapter;
    public DanmakuView danmuView;
    public ImageView danmubtn;
    public RelativeLayout defaulth;
    public TextView duration;
    public MultiTypeAdapter<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> liveListAdapter;
    public ImageView expandv;
    public ImageView coverView;
    public GridView gvShare;
    public CommonAdapter<TimeTableGsonBean.DataBean> timeTableAdapter;
    public ImageView imgTip;
    public ImageView img_living;
    public AnimationDrawable livingAnimation;
    public PlayPresenter playPresenter;
    public Drawable expandDrawable;
    public CastHelper castHelper;
    public Drawable collapseDrawable;
    public LinearLayout lin;
    public LinearLayout lin_golive;
    public LinearLayout lin_living;
    public LinearLayout lin_replay;
    public ImageView lockh;
    public ListView lvSpeed;
    public TrialHelper trialHelper;
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean taskLive;
    public RelativeLayout main;
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean prepareLive;
    public TextView needpay;
    public ImageView nexth;
    /**
     * Id of the selected child course. It starts from the intent, is overwritten by loadDetails
     * and by the child-course selector row, and must be non-empty before the live room can be
     * opened.
     */
    public String wid;
    public String durationText;
    public ProgressBar pb;
    public ImageView playh;
    public ImageView playv;
    public ImageView preh;
    public TextView progress;
    public ImageView projecth;
    public ImageView projectv;
    /**
     * Highlight and gray colors for the trial notice card, resolved once in initView so the binder
     * does not look them up for each row.
     */
    public int colorHighlight;
    /**
     * Length of the current video in whole seconds, read from the player in playAtPosition. It is
     * the divisor for percentage progress, so while it is 0 no percentage is computed.
     */
    public int videoDuration;
    public RelativeLayout reShare;
    public RelativeLayout reSpeed;
    public RelativeLayout reTip;
    public RelativeLayout re_gesture;
    public RelativeLayout re_pay;
    public RelativeLayout re_pay_bg;
    public RelativeLayout reh_ldemo;
    public RelativeLayout reshareh;
    public RelativeLayout rev;
    public RelativeLayout rightSide;
    public int colorGray;
    /**
     * True between onResume and onPause. Dialogs, autoplay on prepare, danmaku updates and the
     * periodic prompt act only while it is true.
     */
    public boolean isResumed;
    public RelativeLayout screen;
    public SeekBar seekh;
    public SeekBar seekv;
    public ImageView shareh;
    public ImageView sharev;
    public TextView speedh;
    public SlidingTabLayout tab;
    public TextView timeh;
    public TextView timev;
    public TextView titleh;
    public TextView tvCancle;
    public TextView tvPengyouquan;
    public TextView tvQq;
    public TextView tvTip;
    public TextView tvWant;
    public TextView tvWeixin;
    public TextView tv_hd;
    public TextView tv_living;
    public TextView tv_replay_unpay;
    /**
     * Course id from the intent extra "id". Every details, notice, trial-notice and timetable
     * request uses it.
     */
    public String courseId;
    public View shadeView;
    public RelativeLayout vclick;
    public AliyunVodPlayerView video;
    public LinearLayout volumn;
    public TextView volumnnum;
    public ViewPager vpg;
    /**
     * Course type from the intent. initParams replaces 0 with 1 before the value reaches
     * playPresenter.
     */
    public int typeId;
    /**
     * Built on first use in showPlaybackEndedDialog and reused after that, so its buttons are
     * wired only once.
     */
    public AlertDialog endDialog;
    // 等待播放地址返回的课程
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean pendingLive;
    /**
     * Last successful play-address reply. The casting branch of onActivityResult also reads it to
     * cast whatever address was already fetched.
     */
    public LiveUrlGsonBean liveUrlBean;
    /**
     * Lesson that the player or the cast device currently holds. It is set by the list callback
     * and when a play-address reply arrives for pendingLive. It drives list highlighting, progress
     * saving, next/previous and the play toggles.
     */
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean currentLive;
    public AlertDialog loginDialog;
    /**
     * Lesson that the header tip and the live-room button refer to, found by listPresenter for the
     * selected child course. It is separate from currentLive, which is what is playing.
     */
    public SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean selectedLive;
    /**
     * Single ticker thread, created lazily by startProgressThread. onDestroy interrupts it and
     * sets the field back to null.
     */
    public Thread refreshThread;
    /**
     * Keeps the user's danmaku choice, so rotating to landscape shows the danmaku view only if the
     * user left it on.
     */
    public boolean isDanmuEnabled = true;
    /**
     * Index into detailsGson's child-course list. It is -1 until loadDetails picks a course, and
     * because the picking code runs only while it is -1, later reloads keep the current choice.
     */
    public int selectedIndex = -1;
    /**
     * Lesson id passed in the intent. When present it replaces the stored last-watched id, so the
     * list opens on that lesson.
     */
    public int liveId = -1;
    /**
     * When true, the list callback starts currentLive as soon as the list arrives, provided the
     * lesson is not live and the user is enrolled or the lesson is free.
     */
    public boolean isSoonPlay = false;
    /**
     * When true, loadDetails shows the child-course selection dialog as soon as the details
     * arrive.
     */
    public boolean isPopup = false;
    /**
     * Flattened rows for the list tab. Each row's level picks its layout and click behaviour: 1 is
     * a section header, 2 a lesson, 4 a child-course selector and 5 a row with nothing bound. The
     * list callback replaces it wholesale, and scrollToCurrentLive inserts rows into it in place.
     */
    public ArrayList<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> liveList = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Shared by the portrait bar (seekv) and the landscape bar (seekh), so dragging either one
     * updates both time labels.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            // Also runs for programmatic setProgress calls, so the labels follow both the tick and
            // the user's drag. The value is in seconds.
            timev.setText(TimeFormatter.format(value));
            timeh.setText(TimeFormatter.format(value) + "/" + durationText);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the tick from writing the playback position into the bar while the finger is
            // down.
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // With a known duration the seek is issued and onSeekComplete clears isSeeking later.
            // Without one nothing is sought, so the flag is cleared here, otherwise the ticks
            // would stay frozen. Progress is in seconds, so 95 becomes a seek to 95000 ms.
            if (video != null && video.getDuration() != 0) {
                video.seekAccurate(seekBar.getProgress() * 1000L, true);
            } else {
                isSeeking = false;
            }
        }
    };
    /**
     * Trial state from the details reply. Values 1 and 2 show "开通课程后可观看", 3 shows the live-room
     * tip and 4 the expired-trial tip; 2 also puts trialHelper in mode 1. onTrialEnded forces 3
     * before reloading.
     */
    public int trailStatus = 0;
    /**
     * First child course that has lesson types; the fallback selection when no better match
     * exists. It is set only while -1, so it keeps its first value across reloads.
     */
    public int firstChildIndex = -1;
    /**
     * First child course with lesson types whose state, trimmed, is "开课中". loadDetails prefers it
     * over firstChildIndex.
     */
    public int liveChildIndex = -1;
    /**
     * Backing data for the intro tab (a single entry built from the details) and the notice tab.
     * noticeList mixes a level 3 trial notice, a level 1 timetable entry and level 2 notices, each
     * added by its own asynchronous request.
     */
    public ArrayList<LiveNoticeGsonBean.DataBean> introList = new ArrayList<>();
    public ArrayList<LiveNoticeGsonBean.DataBean> noticeList = new ArrayList<>();
    public ArrayList<TimeTableGsonBean.DataBean> timeTableList = new ArrayList<>();
    /**
     * Width available to notice text: screen width minus 30dp. The notice binder uses it to
     * estimate line counts for the expand/collapse toggle.
     */
    public int contentWidth = 0;
    /**
     * True while a seek is pending or the end dialog is switching videos. It suppresses the tick's
     * bar updates and the end-of-video check, so the dialog is not raised again near the old end
     * while the new position loads.
     */
    public boolean isSeeking;
    /**
     * Second to resume from. The first-frame listener computes it from the lesson's saved
     * percentage and passes it to playAtPosition.
     */
    public int startPosition;
    // 播放计时（秒），-1 表示尚未开始
    public int elapsedSeconds;
    /**
     * Message 1 is the one-second tick, 8 hides the loading spinner, and 9 removes any queued 8.
     */
    public Handler uiHandler;
    /**
     * Speed applied to the player. playAtPosition applies it again each time a video starts, so a
     * chosen speed carries over to the next lesson.
     */
    public float playbackSpeed;
    /**
     * Speed highlighted in the speed list. It is compared with == against the list entries; this
     * matches because 2.0, 1.5, 1.25, 1.0 and 0.75 are exact binary floats.
     */
    public float selectedSpeed;
    /**
     * Id of the lesson to open on. It is read from the "ldemoID" preference that onDestroy writes,
     * overridden by liveId, and used by loadDetails to select the child course that contains it.
     */
    public int lastWatchedId;
    /**
     * Next notice page to request. Each details reload resets it to 1, and it advances only when a
     * page comes back non-empty, so an empty page is asked for again at the same index next time.
     */
    public int pageIndex;

    public LDemoXActivity() {
        new ArrayList<>();
        isSeeking = false;
        startPosition = 0;
        // -1 keeps the prompt timer in the tick idle until playAtPosition sets it to 0 when a
        // video starts.
        elapsedSeconds = -1;
        // The callback returns false for every message, so the Handler's own handleMessage also
        // runs, and that does nothing on a plain Handler.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int what = message.what;
                if (what == 1) {
                    // 每秒刷新进度
                    if (!isSeeking && isPlaying) {
                        // Positions arrive in milliseconds and are cut to whole seconds to match
                        // the seek bar units; for example 125400 ms gives 125.
                        int currentPosition = (int) (video.getCurrentPosition() / 1000L);
                        int total = (int) (video.getDuration() / 1000);
                        seekv.setProgress(currentPosition);
                        seekh.setProgress(currentPosition);
                        String time = TimeFormatter.format(currentPosition);
                        timev.setText(time);
                        timeh.setText(time + "/" + durationText);
                        // Danmaku is advanced only while the screen is in the foreground. It is
                        // passed as shown only when the view is visible and the device is in
                        // landscape.
                        if (isResumed && controlPanel != null) {
                            boolean showDanmu = danmuView.getVisibility() == View.VISIBLE && isLandscape;
                            controlPanel.updateDanmu(currentPosition, showDanmu);
                        }
                        // Runs on every playing tick that is not mid-seek; maybeShowEndDialog
                        // decides whether the last ten seconds have been reached.
                        maybeShowEndDialog(currentPosition, total);
                    }
                    // Once started, the prompt timer counts on every tick whether or not the video
                    // is playing.
                    if (elapsedSeconds >= 0) {
                        elapsedSeconds++;
                        // At 60, 120 and so on, while resumed, it asks playPresenter for its
                        // prompt dialog, unless the login-expired dialog is on screen. For
                        // example, the tick that moves the count from 59 to 60 triggers it.
                        if (isResumed && elapsedSeconds % 60 == 0) {
                            if (loginDialog == null) {
                                playPresenter.showPromptDialog();
                            } else if (!loginDialog.isShowing()) {
                                playPresenter.showPromptDialog();
                            }
                        }
                        // The check runs after the increment, so 3600 still triggers a prompt
                        // before wrapping to 0, and the next prompt comes 60 ticks later. This
                        // keeps the one-minute rhythm and stops the counter from growing without
                        // bound.
                        if (elapsedSeconds >= 3600) {
                            elapsedSeconds = 0;
                        }
                    }
                } else if (what == 8) {
                    // Message 8 hides the spinner. Message 9 removes any queued 8; playAtPosition
                    // sends 9 after hiding the spinner itself.
                    if (pb != null) {
                        pb.setVisibility(View.INVISIBLE);
                    }
                } else if (what == 9) {
                    uiHandler.removeMessages(8);
                }
                return false;
            }
        });
        playbackSpeed = 1.0F;
        selectedSpeed = 1.0F;
        lastWatchedId = 0;
        pageIndex = 1;
    }

    /**
     * Uses views and intent values set up by initParams (img_living, video, liveId, typeId), so it
     * needs initParams to have run first. It builds the helpers and presenters, then wires player
     * listeners, controllers, sharing and adapters. Adapters come before tabs because initTabs
     * hands them to the fragments. loadDetails follows, and its reply uses the shareHelper,
     * trialHelper and playPresenter built here. The speed list is built last.
     */
    @Override
    public void initView() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        colorHighlight = ContextCompat.getColor(this, 2131099866);
        colorGray = ContextCompat.getColor(this, 2131099776);
        payHelper = new PayHelper(this);

        // 初始化试学管理器
        trialHelper = new TrialHelper(this, new TrialHelper.Listener() {
            @Override
            public void onTrialEnded() {
                // Once the trial ends the state is treated as 3 and the details are reloaded, so
                // the tips, the pay bar and the list reflect the new state.
                trailStatus = 3;
                loadDetails();
            }

            @Override
            public void onTrialAction(int position, LiveDetailGsonBean.DataBean.TrailActiveBean trailActive) {
                boolean popup = trailActive.isPopup();
                // Positions 0 and 1 open either the popup or the option list, with 1 using mode 2.
                // Position 2 shows the pay bar with the trial price.
                if (position == 0) {
                    if (popup) {
                        playPresenter.showPopup();
                    } else {
                        playPresenter.showOptions((ArrayList<String>) null);
                    }
                } else if (position == 1) {
                    if (popup) {
                        playPresenter.showPopup();
                    } else {
                        playPresenter.showOptionsWithMode(null, 2);
                    }
                } else if (position == 2) {
                    needpay.setText("￥" + trailActive.getTrailPrice());
                    re_pay.setVisibility(View.VISIBLE);
                }
            }
        });

        new FeedbackHelper(this, new FeedbackHelper.Callback() {
            @Override
            public void onSend(String content) {
                trialHelper.submitFeedback(courseId, content);
            }
        });

        // Casting is driven through castHelper. onActivityResult connects it, onResponse routes
        // addresses to it while it is connected, and onDestroy releases it.
        castHelper = new CastHelper(this);
        coverView = (ImageView) findViewById(2131296727);
        listPresenter = new ListPresenter(this);

        // Holds whatever onDestroy last saved; if nothing was ever saved, the result is
        // PrefsUtil's default for a missing key.
        lastWatchedId = PrefsUtil.getInt("ldemoID");
        LogUtil.d("上次看的视频的id:" + lastWatchedId + "-" + liveId);
        // An explicit lesson id in the intent wins over the remembered one.
        if (liveId != -1) {
            lastWatchedId = liveId;
        }

        DisplayUtils.dpToPx(BaseApplication.getContext(), 8.0F);
        DisplayUtils.dpToPx(BaseApplication.getContext(), 20.0F);
        // attachListener(this) makes this activity the presenter's listener, so play-address
        // replies come back to onResponse and status codes to onAction.
        playPresenter = new PlayPresenter(this);
        playPresenter.setTypeId(typeId);
        playPresenter.attachListener(this);
        // The live indicator's background is expected to be an AnimationDrawable. It is started
        // once here, and a missing background is skipped.
        livingAnimation = (AnimationDrawable) img_living.getBackground();
        if (livingAnimation != null) {
            livingAnimation.start();
        }
        //初始化播放器监听器
        initVideoListeners();
        //初始化各种控制器
        initControllers();
        // 初始化分享页面
        initShareHelper();
        // 初始化各种Adapter
        initAdapters();
        //初始化导航项
        initTabs();
        //从服务器获取状态
        loadDetails();
        //初始化选择速度列表
        initSpeedList();
    }

    /**
     * Handles returns from login (110), payment (1, where result 2 means paid), homework (68),
     * preview (69), reservation (72) and the device search used for casting (208 with result 108).
     * Every code still reaches super afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            // A login counts only if the "login" preference now reads "true". The reload then
            // re-requests the details with the logged-in flag.
            if (PrefsUtil.getString("login").equals("true")) {
                LogUtil.d("变成已经登录了");
                loadDetails();
                if (noticeAdapter != null) {
                    noticeAdapter.notifyDataSetChanged();
                }
                if (liveListAdapter != null) {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 1) {
            LogUtil.d("从支付界面回来" + resultCode);
            // Only result 2 counts as paid. The reload refreshes enrollment, the pay bar and the
            // list.
            if (resultCode == 2) {
                LogUtil.d("支付成功");
                loadDetails();
            }
        } else if (requestCode == 68) {
            LogUtil.d("从做题回来");
            // The local counts are bumped instead of reloading, so the row shows "已做完" and one
            // more completion at once. taskLive is the row whose homework was opened.
            if (resultCode == 1) {
                if (taskLive != null) {
                    taskLive.setTaskComplete(true);
                    taskLive.setTaskNum(taskLive.getTaskNum() + 1);
                }
                if (liveListAdapter != null) {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 69) {
            LogUtil.d("从预习回来");
            if (resultCode == 1) {
                // Same pattern for previews: prepareLive is the row whose preview was opened, and
                // it now shows "已预习".
                if (prepareLive != null) {
                    prepareLive.setPrepareComplete(true);
                    prepareLive.setPrepareNum(prepareLive.getPrepareNum() + 1);
                }
                if (liveListAdapter != null) {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 72) {
            // Marks the selected child course as reserved; the lesson-row binder reads this to
            // show "已预约".
            if (resultCode == 1) {
                //预约成功
                detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).setReservation(true);
                if (liveListAdapter != null) {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 208 && resultCode == 108) {
            // Casting forces portrait and stops local playback first, so the device and the phone
            // do not play together.
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            //进入投屏之前需要把本地的播放停止
            pausePlayback();
            if (appBarHelper != null) {
                appBarHelper.pauseAutoHide();
            }
            uiHandler.sendEmptyMessageDelayed(13, 1000L);
            // The device address comes in the "DLAN" extra. The helper is cleared and then
            // connected to that address.
            String dlanUrl = data.getStringExtra("DLAN");
            LogUtil.d("拿到的DLAN" + dlanUrl);
            if (castHelper != null) {
                castHelper.clear();
                castHelper.connect(dlanUrl);
                if (currentLive != null) {
                    // Casting needs an address already fetched for currentLive; otherwise the user
                    // is asked to pick a lesson. The start offset is the saved percentage of
                    // vodTime: progress 40 of 1800 seconds gives 720. A progress of 0 or 100
                    // starts from 0.
                    if (liveUrlBean != null && !TextUtils.isEmpty(liveUrlBean.getData().getUrl())) {
                        //如果进度是0或者是100，直接从头播放，否则从当前进度播放
                        int start = currentLive.getProgress() != 0 && currentLive.getProgress() != 100
                                ? currentLive.getVodTime() * currentLive.getProgress() / 100 : 0;
                        castHelper.seekTo(start);
                        castHelper.setDuration(currentLive.getVodTime());
                        castHelper.play(liveUrlBean.getData().getUrl());
                    } else {
                        ToastUtils.show(BaseApplication.getContext(), "请在列表选择视频投屏");
                    }
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "请在列表选择视频投屏");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back closes one layer per press: the control panel, then the side panel, then landscape back
     * to portrait. Only after that does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        LogUtil.d("isLand:" + isLandscape);
        if (controlPanel != null && controlPanel.isShowing()) {
            controlPanel.hide();
        } else if (rightSide.getVisibility() == View.VISIBLE) {
            rightSide.setVisibility(View.INVISIBLE);
        } else if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Orientation is read from the display size rather than from newConfig. Landscape sets the
     * fullscreen flag and landscapeParams, shows the landscape controls, shows danmaku if it is
     * enabled, and hides the pay bar. Portrait reverses this and shows the pay bar unless a child
     * course is purchased.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = isLandscapeScreen();
        if (controlPanel != null) {
            controlPanel.setLandscape(landscape);
        }
        if (landscape) {
            //全屏
            LogUtil.d("西安");
            if (isDanmuEnabled) {
                danmuView.setVisibility(View.VISIBLE);
            }
            re_pay_bg.setVisibility(View.GONE);
            appBarHelper.setLandscape(true, isPlaying);
            isLandscape = true;
            backv.setVisibility(View.INVISIBLE);
            sharev.setVisibility(View.INVISIBLE);
            defaulth.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            main.setLayoutParams(landscapeParams);
            reh_ldemo.setVisibility(View.VISIBLE);
            rev.setVisibility(View.INVISIBLE);
        } else {
            danmuView.setVisibility(View.INVISIBLE);
            if (isPurchased) {
                re_pay_bg.setVisibility(View.GONE);
            } else {
                re_pay_bg.setVisibility(View.VISIBLE);
            }
            isLandscape = false;
            rev.setVisibility(View.VISIBLE);
            appBarHelper.setLandscape(false, isPlaying);
            backv.setVisibility(View.VISIBLE);
            sharev.setVisibility(View.VISIBLE);
            //取消全屏设置
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            main.setLayoutParams(portraitParams);
            reh_ldemo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * applyBaseStyle is set before super.onCreate runs, so the base class already sees false
     * during its own creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        applyBaseStyle = false;
        super.onCreate(bundle);
    }

    /**
     * Remembers the playing lesson as "ldemoID" for the next visit, which initView reads. It saves
     * the position unless it is 0, then stops the ticker, the cast helper and the player.
     */
    @Override
    public void onDestroy() {
        //退出时更新进度
        if (currentLive != null) {
            LogUtil.d("保存上次看的视频的id:" + currentLive.getId());
            PrefsUtil.putInt("ldemoID", currentLive.getId());
            if (video != null) {
                int currentPosition = (int) (video.getCurrentPosition() / 1000L);
                if (currentPosition != 0) {
                    playPresenter.saveProgress(currentPosition, currentLive.getId(), videoDuration);
                }
            }
        }

        // Interrupting wakes the thread from its one-second sleep, and the catch block returns,
        // ending the loop.
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }

        if (castHelper != null) {
            castHelper.release();
        }

        if (video != null) {
            video.release();
        }

        super.onDestroy();
    }

    /**
     * Stores the watched percentage in currentLive so the list can show it; no request is made
     * here. For example, 450 s of 1800 gives 25. The multiplication is done in long so large
     * positions cannot overflow before the division.
     */
    @Override
    public void onPause() {
        pb.setVisibility(View.INVISIBLE);
        isResumed = false;
        //更新播放进度
        if (video != null) {
            int currentPosition = (int) (video.getCurrentPosition() / 1000L);
            if (currentPosition != 0) {
                if (videoDuration != 0 && currentLive != null) {
                    int progress = (int) (currentPosition * 100L / videoDuration);
                    currentLive.setProgress(progress);
                }
            }
        }
        // Pausing also flushes the study record and switches the icons to their paused state.
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
    }

    /**
     * One handler for the screen's click targets, told apart by view id. The play toggles share
     * one rule: while the cover is still shown the lesson has never started, so playLive fetches
     * its address; otherwise the current state is toggled.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This id returns to portrait; the next one behaves exactly like the back key.
            case 2131296358:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2131296359:
                onBackPressed();
                break;
            case 2131296477:
                // Toggles the danmaku view and stores the choice in isDanmuEnabled, which
                // onConfigurationChanged reads when rotating.
                if (danmuView.getVisibility() == View.VISIBLE) {
                    isDanmuEnabled = false;
                    danmuView.setVisibility(View.INVISIBLE);
                    danmubtn.setImageResource(2131624210);
                } else {
                    isDanmuEnabled = true;
                    danmuView.setVisibility(View.VISIBLE);
                    danmubtn.setImageResource(2131624209);
                }
                break;
            // Switches to landscape; onConfigurationChanged then applies the fullscreen layout.
            case 2131296588:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2131296924:
                // Live-room entry. It needs selectedLive and canPlay; an enrolled user with a
                // non-empty wid goes to the live activity, and everyone else gets the pay prompt.
                if (playPresenter != null && selectedLive != null) {
                    if (playPresenter.canPlay()) {
                        if (isEnrolled && !TextUtils.isEmpty(wid)) {
                            LiveVideoNavigator.openLiveActivity(this, selectedLive.getId(), typeId, wid, courseId);
                            break;
                        }
                        playPresenter.showPayPrompt(true);
                    }
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "请点击列表选择播放");
                }
                break;
            //播放或者暂停播放
            case 2131296949:
                // Main play button. An enrolled user can always toggle. Otherwise only free
                // lessons play, and a missing or paid lesson hides the spinner and shows the pay
                // prompt.
                if (detailsGson != null) {
                    if (isEnrolled) {
                        if (coverView.getVisibility() == View.VISIBLE) {
                            //需要首次打开
                            playLive(currentLive);
                        } else if (isPlaying) {
                            pausePlayback();
                        } else {
                            startPlayback();
                        }
                    } else {
                        if (currentLive == null) {
                            pb.setVisibility(View.INVISIBLE);
                            playPresenter.showPayPrompt(true);
                        } else if (currentLive.isFree()) {
                            if (coverView.getVisibility() == View.VISIBLE) {
                                playLive(currentLive);
                            } else if (isPlaying) {
                                pausePlayback();
                            } else {
                                startPlayback();
                            }
                        } else {
                            pb.setVisibility(View.INVISIBLE);
                            playPresenter.showPayPrompt(true);
                        }
                    }
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "请稍候再试试");
                }
                break;
            case 2131297018:
                // Locking hides the landscape controls and disables coord; unlocking restores
                // both.
                locked = !locked;
                if (locked) {
                    lockh.setImageResource(2131624211);
                    defaulth.setVisibility(View.INVISIBLE);
                    coord.setEnabled(false);
                } else {
                    lockh.setImageResource(2131624212);
                    defaulth.setVisibility(View.VISIBLE);
                    coord.setEnabled(true);
                }
                break;
            case 2131297105:
                playNext();
                break;
            case 2131297178:
                if (coverView.getVisibility() == View.VISIBLE) {
                    playLive(currentLive);
                } else if (isPlaying) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            case 2131297179:
                if (coverView.getVisibility() == View.VISIBLE) {
                    playLive(currentLive);
                } else if (isPlaying) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            case 2131297191:
                playPrevious();
                break;
            //搜索DLAN
            case 2131297215:
                // Both ids start a device search with an empty keyword; the result comes back as
                // request 208.
                if (castHelper != null) {
                    castHelper.search("");
                }
                break;
            case 2131297216:
                if (castHelper != null) {
                    castHelper.search("");
                }
                break;
            case com.aliyun.player.R.id.right_side:
                rightSide.setVisibility(View.INVISIBLE);
                break;
            case 2131297486:
                // Share opens only once the details carry a share link. In landscape it shows the
                // share pane inside the side panel in place of the speed pane.
                if (detailsGson != null && detailsGson.getData().getShareLink() != null) {
                    reshareh.setVisibility(View.VISIBLE);
                    reSpeed.setVisibility(View.INVISIBLE);
                    rightSide.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "暂时无法分享");
                }
                break;
            case 2131297487:
                // Portrait share sheet; it has the same share-link requirement.
                if (detailsGson != null && detailsGson.getData().getShareLink() != null) {
                    reShare.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "暂时无法分享");
                }
                break;
            // Shows the speed pane in the side panel, replacing the share pane.
            case 2131297845:
                reshareh.setVisibility(View.INVISIBLE);
                reSpeed.setVisibility(View.VISIBLE);
                rightSide.setVisibility(View.VISIBLE);
                break;
            case 2131298041:
                // Opens the study group for this course through LoginHelper, which receives the
                // intent and the activity.
                if (detailsGson != null) {
                    Intent intent = new Intent(this, StudyGroupActivity.class);
                    intent.putExtra("LDemoId", detailsGson.getData().getId());
                    LoginHelper.startIfLoggedIn(this, intent);
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "请稍候再试试");
                }
                break;
            case 2131298054:
                if (controlPanel != null) {
                    controlPanel.showInputPanel();
                }
                break;
            case 2131298275:
                // The overlay toggle needs a current lesson; without one the user is told to
                // choose one from the list.
                if (currentLive != null) {
                    if (coverView.getVisibility() == View.VISIBLE) {
                        playLive(currentLive);
                    } else if (isPlaying) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    ToastUtils.show(BaseApplication.getContext(), "请在列表中选择视频播放");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检测屏幕是否为横屏
     */
    public final boolean isLandscapeScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Equal sides count as landscape, so a 1080×1080 display returns true.
        return dm.heightPixels <= dm.widthPixels;
    }

    public final boolean isLiveNow() {
        // "publish" marks a lesson that is live now; the row binder treats "publish_unstart" as
        // upcoming and any other state as a replay.
        return selectedLive != null && selectedLive.getLiveState().equals("publish");
    }

    public final void playNext() {
        if (currentLive != null) {
            int index = liveList.indexOf(currentLive);
            // Moves only within the same section: it stops at the end of the list or when the next
            // row is a level 1 header. With rows [header A, a1, a2, header B, b1] and a2 playing,
            // index 2 is followed by a header, so "这已经是最后一个" is shown. isSeeking is cleared
            // because the end dialog set it before clicking next.
            if (index < liveList.size() - 1 && liveList.get(index + 1).getLevel() != 1) {
                playLive(liveList.get(index + 1));
                return;
            }
            isSeeking = false;
            ToastUtils.show(BaseApplication.getContext(), "这已经是最后一个");
        } else {
            ToastUtils.show(BaseApplication.getContext(), "请从列表选择视频");
        }
    }

    public final void startPlayback() {
        // startOrReplay returning false is treated as nothing being loaded, so the address is
        // fetched again for currentLive. The study recording, the auto-hide pause and the playing
        // icons are applied either way.
        if (!video.startOrReplay()) {
            if (currentLive != null) {
                playLive(currentLive);
            } else {
                ToastUtils.show(BaseApplication.getContext(), "未知原因，请退出重试");
            }
        }
        BaseApplication.netHelper.startRecording("看专题视频", currentLive == null ? null : String.valueOf(currentLive.getId()));
        appBarHelper.pauseAutoHide();
        isPlaying = true;
        playv.setImageResource(2131624357);
        playh.setImageResource(2131624022);
    }

    public final void playPrevious() {
        if (currentLive != null) {
            int index = liveList.indexOf(currentLive);
            // Mirror of playNext: it stops at the first row or when the row above is a section
            // header.
            if (index > 0 && liveList.get(index - 1).getLevel() != 1) {
                playLive(liveList.get(index - 1));
                return;
            }
            ToastUtils.show(BaseApplication.getContext(), "这已经是第一个");
        } else {
            ToastUtils.show(BaseApplication.getContext(), "请从列表选择视频");
        }
    }

    /**
     * Makes the current lesson visible in the list tab. If the lesson is a level 2 row whose
     * parent header is collapsed, the header is expanded and the level 2 lessons of the lesson
     * type at currentLive's index are inserted directly after it. The list then scrolls to the
     * first level 2 row with the same id.
     */
    public final void scrollToCurrentLive() {
        if (listFrag != null && liveList != null && currentLive != null) {
            //当选中子项的时候，看是否需要展开上级
            if (currentLive.getLevel() == 2) {
                for (int i = 0; i < liveList.size(); i++) {
                    if (liveList.get(i).getLevel() == 1 && liveList.get(i).getId() == currentLive.getParentId()) {
                        if (!liveList.get(i).isExpand()) {
                            liveList.get(i).setExpand(true);
                            ArrayList<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> temp = new ArrayList<>();
                            for (int j = 0; j < detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(currentLive.getIndex()).getLive().size(); j++) {
                                if (detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(currentLive.getIndex()).getLive().get(j).getLevel() == 2) {
                                    temp.add(detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(currentLive.getIndex()).getLive().get(j));
                                }
                            }
                            // Inserting after the header keeps the child rows grouped under it;
                            // the adapter shares this same list object, so notifying it is enough.
                            liveList.addAll(i + 1, temp);
                            if (liveListAdapter != null) {
                                liveListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    }
                }
            }
            //跳转到对应的位置
            for (int i = 0; i < liveList.size(); i++) {
                if (liveList.get(i).getLevel() == 2 && liveList.get(i).getId() == currentLive.getId()) {
                    listFrag.getRecyclerView().scrollToPosition(i);
                    return;
                }
            }
        }
    }

    // 登录过期时弹窗让用户重新登录
    public final void showLoginExpiredDialog() {
        // Playback is paused even when the dialog cannot be shown. The dialog is built once and
        // cannot be cancelled: the positive button re-logs in and the negative one closes the
        // activity.
        pausePlayback();
        if (isResumed) {
            if (loginDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("通知");
                builder.setMessage("登录过期，请重新登录");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginHelper.relogin(LDemoXActivity.this);
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LDemoXActivity.this.finish();
                    }
                });
                builder.setCancelable(false);
                loginDialog = builder.create();
            }
            if (!loginDialog.isShowing()) {
                loginDialog.show();
            }
        } else {
            LogUtil.d("不在");
        }
    }

    /**
     * Creates the ticker once; the isAlive test stops a running thread from being started again
     * when loadDetails runs more than once.
     */
    public final void startProgressThread() {
        if (refreshThread == null) {
            refreshThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Loops until video becomes null or the thread is interrupted. Each pass posts
                    // tick 1 and sleeps 1000 ms, so the UI work happens in uiHandler, not here.
                    while (video != null) {
                        uiHandler.sendEmptyMessage(1);
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            });
        }
        if (!refreshThread.isAlive()) {
            refreshThread.start();
        }
    }

    /**
     * Flushes the study record that startPlayback began. In portrait it shows rev again, and it
     * lets the app bar hide itself again.
     */
    public final void pausePlayback() {
        isPlaying = false;
        video.pausePlayback();
        if (!isLandscape) {
            rev.setVisibility(View.VISIBLE);
        }
        // The study record is flushed on every pause, including the pause inside onPause and the
        // one before the end dialog.
        BaseApplication.netHelper.flushRecord();
        playv.setImageResource(2131624224);
        appBarHelper.resumeAutoHide();
        playh.setImageResource(2131624023);
    }

    /**
     * Sets the tip from trailStatus first; the live state then decides which panel shows and may
     * override the tip. A live lesson shows "前往直播间" to enrolled users and "今日限免，前往直播间" for a free
     * lesson. A lesson that is not live shows the replay panel: "开始学习" for enrolled users, and the
     * unpaid text otherwise.
     */
    public final void updateLiveTip() {
        if (trailStatus == 1) {
            setTipText("开通课程后可观看");
        } else if (trailStatus == 2) {
            setTipText("开通课程后可观看");
        } else if (trailStatus == 3) {
            setTipText("前往直播间");
        } else if (trailStatus == 4) {
            setTipText("30天试学已到期，购课后可观看");
        }
        //判断是否是直播中
        if (isLiveNow()) {
            lin_living.setVisibility(View.VISIBLE);
            lin_replay.setVisibility(View.INVISIBLE);
            if (isEnrolled) {
                setTipText("前往直播间");
            } else if (selectedLive != null && selectedLive.isFree()) {
                setTipText("今日限免，前往直播间");
            }
        } else {
            lin_living.setVisibility(View.INVISIBLE);
            lin_replay.setVisibility(View.VISIBLE);
            tvWant.setText("开始学习");
            if (isEnrolled) {
                tvWant.setVisibility(View.VISIBLE);
                tv_replay_unpay.setVisibility(View.GONE);
            } else {
                tvWant.setVisibility(View.GONE);
                tv_replay_unpay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 预习
     */
    public final void openPreview(int goalId) {
        // Only runs when playPresenter.canPlay allows it. Both the HTTP status and the body code
        // must be 200 before the preview opens as request 69. A 401 asks the presenter to request
        // a login.
        LogUtil.d("打开预习");
        if (playPresenter.canPlay()) {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    if (success && response.getCode() == 200) {
                        PreparesDetailsGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), PreparesDetailsGsonBean.class);
                        if (bean.getCode().equals("200")) {
                            Intent intent = new Intent(LDemoXActivity.this, PreviewActivity.class);
                            intent.putExtra("bean", bean.getData());
                            LDemoXActivity.this.startActivityForResult(intent, 69);
                        } else {
                            ToastUtils.show(LDemoXActivity.this, "" + bean.getMessage());
                        }
                    } else if (response.getCode() == 401) {
                        playPresenter.requestLogin();
                    }
                }
            }.requestPreview(goalId);
        }
    }

    /**
     * Called on the first frame with the second to resume from. It scrolls the list, starts the
     * prompt timer at 0, starts playback and seeks, and hides the cover, which marks the lesson as
     * started for the play toggles. It then cancels any queued spinner hide, applies the speed
     * again, and sets both bars and labels from the player's duration.
     */
    public void playAtPosition(int goal) {
        scrollToCurrentLive();
        //播放了重置时间
        elapsedSeconds = 0;
        vclick.setVisibility(View.INVISIBLE);
        startPlayback();
        video.seekAccurate(goal * 1000L, true);
        // 移除封面
        coverView.setVisibility(View.INVISIBLE);
        pb.setVisibility(View.INVISIBLE);
        // The spinner is already hidden here, so a delayed hide still queued from earlier is
        // dropped.
        uiHandler.sendEmptyMessage(9);
        video.setSpeed(playbackSpeed);
        String position = TimeFormatter.format(goal);
        videoDuration = (int) (video.getDuration() / 1000);
        // The measured duration is written back into the lesson; resume offsets and cast offsets
        // later multiply this vodTime by the saved percentage.
        currentLive.setVodTime(videoDuration);
        durationText = TimeFormatter.format(videoDuration);
        LogUtil.d(goal + "已经到这里为什么" + durationText);
        // The max is read from the player each time, so each bar's range matches the new video;
        // isSeeking is cleared so ticks take over from here.
        seekv.setProgress(goal);
        seekv.setMax(videoDuration);
        isSeeking = false;
        seekh.setProgress(goal);
        seekh.setMax(videoDuration);
        timev.setText(position);
        alltimev.setText(durationText);
        duration.setText(durationText);
        timeh.setText(position + "/" + durationText);
    }

    @Override
    public void initParams() {
        // The layout must be inflated before ButterKnife binds the view fields.
        setContentView(2131492945);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("id");
        isSoonPlay = getIntent().getBooleanExtra("soonplay", false);
        liveId = getIntent().getIntExtra("liveId", -1);
        wid = getIntent().getStringExtra("wid");
        typeId = getIntent().getIntExtra("typeId", 0);
        isPopup = getIntent().getBooleanExtra("isPopu", false);
        LogUtil.d("typeId是:" + typeId);
        // A missing or zero type is treated as type 1.
        if (typeId == 0) {
            typeId = 1;
        }
    }

    /**
     * Adds the trial notice as a level 3 row at index 0. loadTimeTable inserts the timetable after
     * it if it is already there, so the card stays first either way.
     */
    public final void loadTrailNotice() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (response.getCode() == 200) {
                    TrailNoticeGson noticeGson = BaseApplication.getGson().fromJson(response.getBody(), TrailNoticeGson.class);
                    if (noticeGson.getCode().equals("200")) {
                        LiveNoticeGsonBean.DataBean dataBean = new LiveNoticeGsonBean.DataBean();
                        dataBean.setAboutTestStudy(noticeGson.getData());
                        dataBean.setLevel(3);
                        noticeList.add(0, dataBean);
                        if (noticeAdapter != null) {
                            noticeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }.requestTrailNotice(courseId);
    }

    /**
     * Reloads the whole page state. It parses the reply, updates the trial helper, scans the child
     * courses for selection candidates, enrollment and the lowest price, and chooses selectedIndex
     * and wid. It then sets up the selection dialog, the pay bar, the cover, the tabs, the
     * notices, the intro, the presenters, the list callback and sharing, and starts the ticker.
     */
    public final void loadDetails() {
        isLoggedIn = false;
        if (PrefsUtil.getString("login").equals("true")) {
            isLoggedIn = true;
        }
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                // Acts only on HTTP 200 with success and a body code of "200"; any other reply
                // leaves the previous state untouched.
                if (response.getCode() == 200 && success) {
                    detailsGson = BaseApplication.getGson().fromJson(response.getBody(), LDemoDetailsGson2.class);
                    if (detailsGson.getCode().equals("200")) {
                        if (!TextUtils.isEmpty(courseId)) {
                            trialHelper.setCourseTitle(courseId, detailsGson.getData().getTitle());
                        }
                        if (detailsGson.getData().getTrailActive() != null) {
                            trialHelper.setTrailActive(detailsGson.getData().getTrailActive());
                            trailStatus = detailsGson.getData().getTrailActive().getTrailStatus();
                            LogUtil.d("试学状态" + trailStatus);
                            trialHelper.show();
                        }
                        // One pass over the child courses. Those with lesson types are candidates
                        // for the last-watched match and for the first and in-progress fallbacks.
                        // Every course adds to isPurchased or to the lowest price.
                        for (int i = 0; i < detailsGson.getData().getChildSpecialLiveDetails().size(); i++) {
                            if (detailsGson.getData().getChildSpecialLiveDetails().get(i).getLiveTypes() != null
                                    && detailsGson.getData().getChildSpecialLiveDetails().get(i).getLiveTypes().size() > 0) {
                                // 找到上次看的视频所在的子课程
                                if (lastWatchedId != -1 && selectedIndex == -1) {
                                    // Searches every lesson of this child course for
                                    // lastWatchedId. A match selects the course and its wid, and
                                    // because selectedIndex is then no longer -1, later courses
                                    // are not searched.
                                    for (int j = 0; j < detailsGson.getData().getChildSpecialLiveDetails().get(i).getLiveTypes().size(); j++) {
                                        for (int k = 0; k < detailsGson.getData().getChildSpecialLiveDetails().get(i).getLiveTypes().get(j).getLive().size(); k++) {
                                            if (detailsGson.getData().getChildSpecialLiveDetails().get(i).getLiveTypes().get(j).getLive().get(k).getId() == lastWatchedId) {
                                                wid = detailsGson.getData().getChildSpecialLiveDetails().get(i).getId();
                                                selectedIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (firstChildIndex == -1) {
                                    firstChildIndex = i;
                                }
                                if (liveChildIndex == -1
                                        && detailsGson.getData().getChildSpecialLiveDetails().get(i).getState().trim().equals("开课中")) {
                                    liveChildIndex = i;
                                }
                            }
                            // An open course sets isPurchased. Among the others, currentPrice
                            // keeps the lowest price, with 0.0 treated as unset: prices 299, 199,
                            // 399 leave 199.
                            if (detailsGson.getData().getChildSpecialLiveDetails().get(i).isOpen()) {
                                isPurchased = true;
                            } else if (currentPrice == 0.0) {
                                currentPrice = detailsGson.getData().getChildSpecialLiveDetails().get(i).getPrice();
                            } else if (currentPrice > detailsGson.getData().getChildSpecialLiveDetails().get(i).getPrice()) {
                                currentPrice = detailsGson.getData().getChildSpecialLiveDetails().get(i).getPrice();
                            }
                        }

                        LogUtil.d("是否有开通的" + isPurchased);
                        // With no last-watched match, the order is a course the server marks as
                        // selected, then the in-progress course, then the first course with
                        // lessons, then 0. wid follows the choice only when the index exists.
                        if (selectedIndex == -1) {
                            for (int i = 0; i < detailsGson.getData().getChildSpecialLiveDetails().size(); i++) {
                                if (detailsGson.getData().getChildSpecialLiveDetails().get(i).getSelected() != 0) {
                                    wid = detailsGson.getData().getChildSpecialLiveDetails().get(i).getId();
                                    selectedIndex = i;
                                    break;
                                }
                            }
                            if (selectedIndex == -1) {
                                if (liveChildIndex != -1) {//设置当前正在开课的子课程
                                    selectedIndex = liveChildIndex;
                                } else if (firstChildIndex != -1) {//设置第一个有直播的子课程
                                    selectedIndex = firstChildIndex;
                                } else {
                                    selectedIndex = 0;
                                }
                                if (detailsGson.getData().getChildSpecialLiveDetails().size() > selectedIndex) {
                                    wid = detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getId();
                                }
                            }
                        }

                        //初始化选择弹窗
                        LiveSelectDialog dialog = new LiveSelectDialog(LDemoXActivity.this, new LiveSelectDialog.Listener() {
                            @Override
                            public void onSelected(ArrayList<String> options) {
                                if (playPresenter != null) {
                                    playPresenter.showOptions(options);
                                }
                            }
                        });
                        dialog.setTitle(detailsGson.getData().getTitle());
                        dialog.setPic(detailsGson.getData().getPic());
                        dialog.setPrice(detailsGson.getData().getPrice());
                        dialog.setName(detailsGson.getData().getName());
                        dialog.setList(detailsGson.getData().getChildSpecialLiveDetails());
                        // The dialog is always built and handed to playPresenter, but it pops up
                        // on its own only when the intent asked for it.
                        if (isPopup) {
                            dialog.show();
                        }
                        playPresenter.setSelectDialog(dialog);

                        // Purchasing any child course hides the pay bar. Otherwise the bar shows
                        // and the trial helper runs in mode 1 for trailStatus 2 and in mode 0 for
                        // anything else.
                        if (isPurchased) {
                            re_pay_bg.setVisibility(View.GONE);
                        } else {
                            re_pay_bg.setVisibility(View.VISIBLE);
                            if (trailStatus == 2) {
                                trialHelper.setMode(1);
                            } else {
                                trialHelper.setMode(0);
                            }
                        }

                        // The course picture fills the cover, with the same fallback image used
                        // for a null URL and for load errors.
                        RequestOptions requestOptions = new RequestOptions().fallback(2131624270).error(2131624270);
                        Glide.with(BaseApplication.getContext()).load(detailsGson.getData().getPic()).apply(requestOptions).into(coverView);
                        // Guarded so an empty child list does not index out of range. Enrolled
                        // users, and those whose trial has expired (4), are moved to the notice
                        // tab at index 1.
                        if (detailsGson.getData().getChildSpecialLiveDetails().size() > selectedIndex) {
                            isEnrolled = detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).isOpen();
                            if (fragments.size() > 2) {
                                if (isEnrolled) {
                                    vpg.setCurrentItem(1);
                                } else if (trailStatus == 4) {
                                    vpg.setCurrentItem(1);
                                }
                            }
                        }

                        // The notice list restarts from page 1. Pages, the trial notice and the
                        // timetable are then re-added by their own asynchronous replies.
                        noticeList.clear();
                        pageIndex = 1;
                        loadNotices();
                        // The intro tab shows one entry built from the course fields; it is
                        // rebuilt only when the reply carries an introduction.
                        if (detailsGson != null && detailsGson.getData().getIntroduce() != null) {
                            introList.clear();
                            LiveNoticeGsonBean.DataBean dataBean = new LiveNoticeGsonBean.DataBean();
                            dataBean.setLDemoId(detailsGson.getData().getId());
                            dataBean.setTitle(detailsGson.getData().getTitle());
                            dataBean.setAuthor(detailsGson.getData().getTeacher());
                            dataBean.setDate(detailsGson.getData().getDate());
                            dataBean.setTag(detailsGson.getData().getTag());
                            dataBean.setEnrollment(detailsGson.getData().getEnrollment());
                            dataBean.setHeadPortraits(detailsGson.getData().getHeadPortrait());
                            dataBean.setTrialState(detailsGson.getData().getTrialState());
                            dataBean.setTrialSurplusDay(detailsGson.getData().getTrialSurplusDay());
                            dataBean.setContents(detailsGson.getData().getIntroduce());
                            introList.add(dataBean);
                            if (introAdapter != null) {
                                introAdapter.notifyDataSetChanged();
                            }
                        }
                        // 加载试学公告和时间表
                        if (courseId != null) {
                            // Both are keyed by courseId and insert their rows into noticeList
                            // when they return.
                            loadTrailNotice();
                            loadTimeTable(courseId);
                        }

                        LogUtil.d("list_notice个数" + noticeList.size());
                        // The presenter gets the enrollment state, wid, trial state, price and
                        // feedback options it needs to decide on playing and paying.
                        playPresenter.setCourseInfo(isEnrolled, wid, trailStatus, detailsGson.getData().getPrice(), detailsGson.getData().getFeedbackOption());
                        playPresenter.setCourseId(detailsGson.getData().getId());
                        playPresenter.setTrialHelper(trialHelper);
                        // lastWatchedId goes along so the list can start on the remembered lesson.
                        listPresenter.bind(detailsGson, selectedIndex, lastWatchedId);
                        selectedLive = listPresenter.findLive(selectedIndex);
                        // onListChanged sets currentLive from the reported lesson and refreshes
                        // the tip. When a new list arrives it also replaces liveList, rebuilds the
                        // adapter for it and hands that adapter to the list fragment.
                        listPresenter.bindCallback("main", new ListPresenter.Callback() {
                            @Override
                            public void onListChanged(ArrayList<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean> list, int position, SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean bean) {
                                currentLive = bean;
                                updateLiveTip();
                                if (list != null) {
                                    liveList = list;
                                    initLiveListAdapter();
                                    if (listFrag != null) {
                                        listFrag.setRecyclerAdapter(liveListAdapter);
                                    }
                                    if (timeTableAdapter != null) {
                                        timeTableAdapter.notifyDataSetChanged();
                                    }
                                    //不是直播中且需要自动播放时，已开通或免费才播放
                                    if (!isLiveNow()
                                            && currentLive != null
                                            && isSoonPlay
                                            && (isEnrolled || currentLive.isFree())) {
                                        // Autoplay happens only when the intent asked for it, the
                                        // selected lesson is not live, and the user is enrolled or
                                        // the lesson is free.
                                        playLive(currentLive);
                                    }
                                }
                            }

                            @Override
                            public void onListRefreshed() {
                                if (liveListAdapter != null) {
                                    liveListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // Share texts and the link come from the reply; the share bitmap is loaded
                        // separately and filled in when it arrives.
                        shareHelper.setThumbnail(detailsGson.getData().getShareThumbnail());
                        shareHelper.setDescription(detailsGson.getData().getShareDescription());
                        shareHelper.setLink(detailsGson.getData().getShareLink());
                        shareHelper.setTitle(detailsGson.getData().getShareTitle());
                        BitmapLoader.load("" + detailsGson.getData().getPic(), new BitmapLoader.Callback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                shareHelper.setBitmap(bitmap);
                            }
                        });
                        // The ticker starts after the first successful load; later reloads find it
                        // alive and do not start another.
                        startProgressThread();
                        if (noticeAdapter != null) {
                            noticeAdapter.notifyDataSetChanged();
                        }
                        if (liveListAdapter != null) {
                            liveListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }.requestDetails(courseId, isLoggedIn);
    }

    /**
     * Requests the notice page at pageIndex. Each returned notice is marked level 2 so the normal
     * notice layout is used.
     */
    public final void loadNotices() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success && response.getCode() == 200) {
                    LiveNoticeGsonBean noticeBean = BaseApplication.getGson().fromJson(response.getBody(), LiveNoticeGsonBean.class);
                    if (noticeBean.getCode().equals("200") && noticeBean.getData().size() > 0) {
                        // The page index advances only on a non-empty page with body code "200",
                        // so the next bottom-of-list request fetches the following page.
                        pageIndex++;
                        for (int i = 0; i < noticeBean.getData().size(); i++) {
                            noticeBean.getData().get(i).setLevel(2);
                        }
                        noticeList.addAll(noticeBean.getData());
                        if (noticeAdapter != null) {
                            noticeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }.requestNotices(courseId, pageIndex);
    }

    /**
     * The adapter wraps the liveList object it is built with. Because the list callback replaces
     * liveList, the adapter is rebuilt on each new list, and the layout per row comes from the
     * type selector below.
     */
    public final void initLiveListAdapter() {
        liveListAdapter = new MultiTypeAdapter<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean>(liveList, this, 2131493341) {
            @Override
            public void convert(MultiTypeAdapter.Holder holder, final SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean item, final int position) {
                if (liveList.get(position).getLevel() != 5) {
                    if (liveList.get(position).getLevel() == 4) {
                        // A level 4 row hosts the child-course selector. Picking one switches
                        // listPresenter and updates selectedIndex, enrollment and wid in both the
                        // activity and the presenter, then recomputes selectedLive and the tip.
                        holder.setAdapter(2131296653, item.getAdapter());
                        holder.setOnItemClickListener(2131296653, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                                LogUtil.d("点击第" + childPosition + "个");
                                if (listPresenter != null) {
                                    listPresenter.switchChild(childPosition);
                                    selectedIndex = childPosition;
                                    isEnrolled = detailsGson.getData().getChildSpecialLiveDetails().get(childPosition).isOpen();
                                    wid = detailsGson.getData().getChildSpecialLiveDetails().get(childPosition).getId();
                                    playPresenter.setWid(wid);
                                    playPresenter.setEnrolled(isEnrolled);
                                    selectedLive = listPresenter.findLive(childPosition);
                                    updateLiveTip();
                                }
                            }
                        });
                    } else if (liveList.get(position).getLevel() == 1) {
                        // Header rows show their title and an arrow that reflects whether the
                        // section is expanded.
                        holder.setText(2131296650, item.getTitle());
                        if (item.isExpand()) {
                            holder.setImageResource(2131296580, 2131624043);
                        } else {
                            holder.setImageResource(2131296580, 2131624042);
                        }
                    } else if (liveList.get(position).getLevel() == 2) {
                        // The playing lesson gets an animated icon and the highlight title color;
                        // every other row gets the static icon and the normal color.
                        if (currentLive != null && currentLive.getId() == item.getId()) {
                            ImageView imageView = holder.getView(2131296710);
                            Glide.with(BaseApplication.getContext()).asGif().load(Integer.valueOf(2131231046)).into(imageView);
                            holder.setTextColor(com.mobile.auth.R.id.title, LDemoXActivity.this.getResources().getColor(2131099776));
                        } else {
                            holder.setImageResource(2131296710, 2131624030);
                            holder.setTextColor(com.mobile.auth.R.id.title, LDemoXActivity.this.getResources().getColor(2131099693));
                        }
                        // A paid lesson the user is not enrolled in shows the locked marker
                        // instead of the state label.
                        if (!isEnrolled && !item.isFree()) {
                            holder.setVisibility(2131297882, View.VISIBLE);
                            holder.setVisibility(2131298165, View.INVISIBLE);
                        } else {
                            holder.setVisibility(2131297882, View.INVISIBLE);
                            holder.setVisibility(2131298165, View.VISIBLE);
                        }
                        holder.setText(com.mobile.auth.R.id.title, item.getTitle().trim());
                        holder.setText(2131297911, item.getTeacher());
                        holder.setText(2131296478, item.getDate());
                        // Upcoming lessons hide the progress views. A lesson on today offers "预约"
                        // or "已预约" depending on the selected child course's reservation flag; a
                        // later one shows "待播".
                        if (item.getLiveState().equals("publish_unstart")) {//待播
                            holder.setVisibility(2131298302, View.INVISIBLE);
                            holder.setVisibility(2131297876, View.INVISIBLE);
                            if (item.isToday()) {
                                if (!detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).isReservation()) {
                                    holder.setText(2131298165, "预约");
                                } else {
                                    holder.setText(2131298165, "已预约");
                                }
                                holder.setTextColor(2131298165, LDemoXActivity.this.getResources().getColor(2131099865));
                                holder.setBackgroundResource(2131298165, 2131231202);
                            } else {
                                holder.setText(2131298165, "待播");
                                holder.setTextColor(2131298165, LDemoXActivity.this.getResources().getColor(2131099704));
                                holder.setBackgroundResource(2131298165, 2131231196);
                            }
                        } else if (item.getLiveState().equals("publish")) {//直播中
                            holder.setVisibility(2131298302, View.INVISIBLE);
                            holder.setVisibility(2131297876, View.INVISIBLE);
                            holder.setText(2131298165, "直播中");
                            holder.setTextColor(2131298165, LDemoXActivity.this.getResources().getColor(2131099776));
                            holder.setBackgroundResource(2131298165, 2131231206);
                        } else {//回放
                            holder.setVisibility(2131298302, View.VISIBLE);
                            holder.setVisibility(2131297876, View.VISIBLE);
                            // Replay dates are cut to their first 11 characters after trimming.
                            if (item.getDate().trim().length() > 11) {
                                holder.setText(2131296478, item.getDate().trim().substring(0, 11));
                            } else {
                                holder.setText(2131296478, item.getDate().trim());
                            }
                            // Progress labels: 0 is "未学习", 100 is "已学完", and anything else is
                            // shown as a percentage, so 45 becomes "已学完45%".
                            if (item.getProgress() == 0) {
                                holder.setText(2131297876, "未学习");
                            } else if (item.getProgress() == 100) {
                                holder.setText(2131297876, "已学完");
                            } else {
                                holder.setText(2131297876, "已学完" + item.getProgress() + "%");
                            }
                            holder.setText(2131298165, "回放");
                            holder.setTextColor(2131298165, LDemoXActivity.this.getResources().getColor(2131099704));
                            holder.setBackgroundResource(2131298165, 2131231196);
                        }

                        // The preview label shows whether this user finished it, and the count
                        // shows how many did; a lesson without a preview shows 0.
                        if (item.isPrepare()) {//开启预习
                            if (item.isPrepareComplete()) {
                                holder.setTextColor(2131298114, LDemoXActivity.this.getResources().getColor(2131099756));
                                holder.setText(2131298114, "已预习");
                            } else {
                                holder.setTextColor(2131298114, LDemoXActivity.this.getResources().getColor(2131099866));
                                holder.setText(2131298114, "预习");
                            }
                            holder.setText(2131297194, "有" + item.getPrepareNum() + "人完成");
                        } else {
                            holder.setText(2131297194, "有0人完成");
                            holder.setTextColor(2131298114, LDemoXActivity.this.getResources().getColor(2131099756));
                            holder.setText(2131298114, "预习");
                        }
                        // Unenrolled users on paid lessons get the pay prompt. Otherwise the row
                        // is remembered in prepareLive so the result for request 69 can update it,
                        // and the preview is opened.
                        holder.setOnClickListener(2131296944, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //考虑未报名的情况
                                if (!isEnrolled && !item.isFree()) {
                                    playPresenter.showPayPrompt(true);
                                } else {
                                    if (item.isPrepare()) {
                                        prepareLive = item;
                                        openPreview(liveList.get(position).getId());
                                    } else {
                                        ToastUtils.show(BaseApplication.getContext(), "老师在加急整理中，发布后会发送通知哦!");
                                    }
                                    liveListAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        // Homework labels follow the same pattern as previews, using the task
                        // flags and taskNum.
                        if (item.isTask()) {//开启作业
                            if (item.isTaskComplete()) {
                                holder.setTextColor(2131298227, LDemoXActivity.this.getResources().getColor(2131099756));
                                holder.setText(2131298227, "已做完");
                            } else {
                                holder.setTextColor(2131298227, LDemoXActivity.this.getResources().getColor(2131099776));
                                holder.setText(2131298227, "作业");
                            }
                            holder.setText(2131298321, "有" + item.getTaskNum() + "人完成");
                        } else {
                            holder.setText(2131298321, "有0人完成");
                            holder.setTextColor(2131298227, LDemoXActivity.this.getResources().getColor(2131099756));
                            holder.setText(2131298227, "作业");
                        }
                        // Finished homework opens the saved record. Unfinished homework opens the
                        // test as request 68 when canPlay allows, with the row remembered in
                        // taskLive.
                        holder.setOnClickListener(2131296990, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //考虑未报名的情况
                                if (!isEnrolled && !item.isFree()) {
                                    playPresenter.showPayPrompt(true);
                                } else {
                                    if (item.isTask()) {
                                        // A lesson without homework only shows a notice that the
                                        // material is not published yet.
                                        if (item.isTaskComplete()) {
                                            //已经做完，查看记录
                                            openTestRecord(item.getId());
                                        } else if (playPresenter.canPlay()) {
                                            Intent intent = new Intent(LDemoXActivity.this, LTestActivity.class);
                                            intent.putExtra("id", item.getId());
                                            taskLive = item;
                                            LDemoXActivity.this.startActivityForResult(intent, 68);
                                        }
                                    } else {
                                        ToastUtils.show(BaseApplication.getContext(), "老师在加急整理中，发布后会发送通知哦!");
                                    }
                                    liveListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // Any other level shows a plain title, highlighted when its id matches
                        // currentLive.
                        holder.setTextColor(2131297095, LDemoXActivity.this.getResources().getColor(2131099693));
                        if (currentLive != null && currentLive.getId() == item.getId()) {
                            holder.setTextColor(2131297095, LDemoXActivity.this.getResources().getColor(2131099776));
                        }
                        holder.setText(2131297095, item.getTitle());
                    }
                }
            }
        };
        // Picks the row layout from the level; levels other than 1, 2, 4 and 5 use the default
        // title layout.
        liveListAdapter.setTypeSelector(new MultiTypeAdapter.TypeSelector<SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean>() {
            @Override
            public int getLayoutId(SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean item) {
                if (item.getLevel() == 1) {
                    return 2131493362;
                }
                if (item.getLevel() == 2) {
                    return 2131493341;
                }
                if (item.getLevel() == 4) {
                    return 2131493351;
                }
                if (item.getLevel() == 5) {
                    return 2131493340;
                }
                return 2131493366;
            }
        });
        liveListAdapter.setItemClickListener(new MultiTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a header expands or collapses its section through listPresenter.
                if (liveList.get(position).getLevel() == 1) {//父级标题
                    listPresenter.toggle(position);
                    liveListAdapter.notifyDataSetChanged();
                } else if (liveList.get(position).getLevel() == 2) {
                    // An upcoming lesson always goes to playLive, where the presenter decides what
                    // to do with it. Tapping the playing lesson toggles it, and any other lesson
                    // starts loading.
                    if (liveList.get(position).getLiveState().equals("publish_unstart")) {
                        playLive(liveList.get(position));
                    } else if (currentLive != null && currentLive.getId() == liveList.get(position).getId()) {//是当前播放课
                        if (coverView.getVisibility() == View.VISIBLE) {
                            //需要首次打开
                            playLive(liveList.get(position));
                        } else if (isPlaying) {
                            pausePlayback();
                        } else {
                            startPlayback();
                        }
                    } else {
                        playLive(liveList.get(position));
                    }
                } else if (currentLive != null && currentLive.getId() == liveList.get(position).getId()) {
                    if (coverView.getVisibility() == View.VISIBLE) {
                        playLive(liveList.get(position));
                    } else if (isPlaying) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                } else {
                    playLive(liveList.get(position));
                }
                liveListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化各种Adapter
     */
    public final void initAdapters() {
        // 获取展开/收起图标
        expandDrawable = getResources().getDrawable(2131624336);
        // A Drawable's bounds start empty, so they are set to its natural size before the icon is
        // placed beside text.
        expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
        collapseDrawable = getResources().getDrawable(2131624335);
        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());

        // 计算内容宽度
        contentWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext()) - DisplayUtils.dpToPx(BaseApplication.getContext(), 30.0F);

        // 初始化时间表适配器
        timeTableAdapter = new CommonAdapter<TimeTableGsonBean.DataBean>(timeTableList, 2131493272) {
            @Override
            public void convert(CommonAdapter.ViewHolder holder, final TimeTableGsonBean.DataBean item) {
                // Timetable rows. Today's entry and the entry for the playing lesson get the
                // highlight colors and icon; a currentLive is required for either highlight.
                holder.setText(com.mobile.auth.R.id.time, item.getTime());
                if (currentLive != null && (item.getDate().equals("今日") || item.getId() == currentLive.getId())) {
                    holder.setTextColor(com.mobile.auth.R.id.time, LDemoXActivity.this.getResources().getColor(2131099776));
                    holder.setTextColor(2131296478, LDemoXActivity.this.getResources().getColor(2131099776));
                    holder.setTextColor(com.mobile.auth.R.id.title, LDemoXActivity.this.getResources().getColor(2131099776));
                    holder.setImageResource(2131296506, 2131624365);
                } else {
                    holder.setTextColor(com.mobile.auth.R.id.title, LDemoXActivity.this.getResources().getColor(2131099693));
                    holder.setTextColor(2131296478, LDemoXActivity.this.getResources().getColor(2131099693));
                    holder.setTextColor(com.mobile.auth.R.id.time, LDemoXActivity.this.getResources().getColor(2131099704));
                    holder.setImageResource(2131296506, 2131624366);
                }
                holder.setText(2131296478, item.getDate());
                holder.setOnClickListener(2131297254, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Today's lesson is played with the today flag set.
                        if (item.getDate().equals("今日")) {
                            if (item.isFree()) {
                                playPresenter.playFree(item.getLiveState(), true, item.getId());
                            } else {
                                playPresenter.playPaid(item.getLiveState(), true, item.getId());
                            }
                        } else {
                            //不是今日，找到对应的课程
                            if (detailsGson != null
                                    && detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().size() > 0) {
                                // For another day, the matching lesson is looked up in the
                                // selected child course and set as pendingLive, so the address
                                // reply knows which lesson to make current.
                                for (int i = 0; i < detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().size(); i++) {
                                    for (int j = 0; j < detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(i).getLive().size(); j++) {
                                        if (item.getId() == detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(i).getLive().get(j).getId()) {
                                            pendingLive = detailsGson.getData().getChildSpecialLiveDetails().get(selectedIndex).getLiveTypes().get(i).getLive().get(j);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Free and paid lessons go through different presenter calls, both
                            // marked as not today.
                            if (item.isFree()) {
                                playPresenter.playFree(item.getLiveState(), false, item.getId());
                            } else {
                                playPresenter.playPaid(item.getLiveState(), false, item.getId());
                            }
                        }
                    }
                });
                holder.setText(com.mobile.auth.R.id.title, item.getLiveTitle());
                //设置老师头像
                holder.setImageUrl(2131296803, item.getHeadPortrait());
                holder.setText(2131297911, item.getTeacher());
            }
        };

        introAdapter = new IntroAdapter(introList, this);

        // 初始化通知适配器
        noticeAdapter = new MultiTypeAdapter<LiveNoticeGsonBean.DataBean>(noticeList, this, 2131493338) {
            @Override
            public void convert(MultiTypeAdapter.Holder holder, final LiveNoticeGsonBean.DataBean item, int pos) {
                // A level 1 row is the timetable card. It nests the timetable adapter and sets the
                // card's shadow colors.
                if (noticeList.get(pos).getLevel() == 1) {
                    CardUtils.setCardShadowColor((CardView) holder.getView(2131296417),
                            LDemoXActivity.this.getResources().getColor(2131099766),
                            LDemoXActivity.this.getResources().getColor(2131100008));
                    holder.setAdapter(2131297034, timeTableAdapter);
                } else {
                    int level = noticeList.get(pos).getLevel();
                    if (level == 2) {
                        holder.setImageUrl(2131296803, item.getHeadPortrait());
                        holder.setText(2131298165, item.getRole());
                        holder.setText(2131297911, item.getAuthor());
                        holder.setText(2131296478, item.getDate());
                        holder.setText(com.mobile.auth.R.id.title, "" + item.getTitle());
                        holder.setText(com.umeng.umcrash.R.id.content, item.getContents());
                        TextView tv = (TextView) holder.getView(com.umeng.umcrash.R.id.content);
                        // Estimates lines as the text's pixel width over contentWidth, rounded up.
                        // With contentWidth 1050, 2500 px gives 3 lines and no toggle, while 3200
                        // px gives 4, so the text is clipped to 3 lines and the toggle appears.
                        double textWidth = tv.getPaint().measureText(item.getContents());
                        double width = contentWidth;
                        int lineNum = (int) Math.ceil(textWidth / width);
                        LogUtil.d("行数:" + lineNum);
                        if (lineNum > 3) {
                            if (!item.isExpand()) {
                                tv.setMaxLines(3);
                                holder.setText(2131296580, "展开");
                                holder.setRightDrawable(2131296580, collapseDrawable);
                            } else {
                                tv.setMaxLines(99);
                                holder.setText(2131296580, "收起");
                                holder.setRightDrawable(2131296580, expandDrawable);
                            }
                            holder.setVisibility(2131296902, View.VISIBLE);
                        } else {
                            holder.setVisibility(2131296902, View.GONE);
                        }
                        tv.setText(item.getContents());
                        // The toggle flips the item's expand flag and redraws; the line limit
                        // follows from that flag on the next bind.
                        holder.setOnClickListener(2131296580, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setExpand(!item.isExpand());
                                noticeAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (noticeList.get(pos).getLevel() == 3) {
                        // The trial card changes with trailStatus. When expired (4) it uses
                        // highlight colors and offers consultation. Otherwise it uses gray, shows
                        // both extra views only for 3, and offers joining the group.
                        if (trailStatus == 4) {
                            holder.setTextColor(2131298188, colorHighlight);
                            holder.setTextColor(2131298015, colorHighlight);
                            holder.setVisibility(2131297332, View.VISIBLE);
                            holder.setVisibility(2131297333, View.GONE);
                            holder.setText(2131297895, "咨询");
                            holder.setText(2131297983, "课程咨询");
                        } else {
                            holder.setTextColor(2131298188, colorGray);
                            holder.setTextColor(2131298015, colorGray);
                            if (trailStatus == 3) {
                                holder.setVisibility(2131297332, View.VISIBLE);
                                holder.setVisibility(2131297333, View.VISIBLE);
                            } else {
                                holder.setVisibility(2131297332, View.GONE);
                                holder.setVisibility(2131297333, View.GONE);
                            }
                            holder.setText(2131297895, "加群");
                            holder.setText(2131297983, "扫码加群");
                        }

                        // This button opens the popup while a trial is running and the option list
                        // otherwise.
                        holder.setOnClickListener(2131297995, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (trialHelper.isRunning()) {
                                    playPresenter.showPopup();
                                } else {
                                    playPresenter.showOptions((ArrayList<String>) null);
                                }
                            }
                        });
                        // After an expired trial this asks payHelper for consultation; otherwise
                        // it opens the trial through trialHelper.
                        holder.setOnClickListener(2131297983, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (trailStatus == 4) {
                                    if (payHelper != null) {
                                        payHelper.consult();
                                    }
                                } else {
                                    trialHelper.openTrial();
                                }
                            }
                        });

                        TrailNoticeGson.DataBean noticeData = item.getAboutTestStudy();
                        if (noticeData != null) {
                            holder.setText(2131298015, "" + noticeData.getTrailDay());
                            // When the reply names special keys, every occurrence of each key in
                            // the coupon text is colored with the highlight color.
                            if (noticeData.getSpecialKey() != null && noticeData.getSpecialKey().size() > 0) {
                                String[] keys = new String[noticeData.getSpecialKey().size()];
                                for (int i = 0; i < noticeData.getSpecialKey().size(); i++) {
                                    keys[i] = noticeData.getSpecialKey().get(i);
                                }
                                holder.setText(2131297994, SpanUtil.colorAllMatches(noticeData.getCouponDescription(),
                                        ContextCompat.getColor(LDemoXActivity.this, 2131099866), keys));
                            } else {
                                holder.setText(2131297994, noticeData.getCouponDescription());
                            }
                            holder.setText(2131297984, noticeData.getGroupDescription());
                        }
                    }
                }
            }
        };
        // Layout per notice level: 1 timetable card, 3 trial card, and 2 or anything else the
        // normal notice.
        noticeAdapter.setTypeSelector(new MultiTypeAdapter.TypeSelector<LiveNoticeGsonBean.DataBean>() {
            @Override
            public int getLayoutId(LiveNoticeGsonBean.DataBean item) {
                if (item.getLevel() == 1) {
                    return 2131493335;
                }
                if (item.getLevel() == 2) {
                    return 2131493338;
                }
                if (item.getLevel() == 3) {
                    return 2131493339;
                }
                return 2131493338;
            }
        });
    }

    /**
     * 初始化各种控制器
     */
    public final void initControllers() {
        gestureHelper = new GestureHelper(this, new GestureHelper.Callback() {
            @Override
            public int onSeekPreview(int offset) {
                // Preview target = current second + offset. The label changes only inside [0,
                // videoDuration), but the unclamped target is still returned for the helper to
                // use.
                int target = (int) (video.getCurrentPosition() / 1000L) + offset;
                if (target >= 0 && target < videoDuration) {
                    progress.setText(TimeFormatter.format(target));
                }
                center.setVisibility(View.VISIBLE);
                bg.setVisibility(View.VISIBLE);
                return target;
            }

            @Override
            public boolean isGestureEnabled() {
                // Gestures work only in landscape.
                return isLandscape;
            }

            @Override
            public void onSeekTo(int seconds) {
                video.seekAccurate(seconds * 1000L, true);
            }

            @Override
            public void onTogglePlay() {
                // Pauses while playing. Otherwise it starts the lesson from scratch if the cover
                // is still up, or resumes it.
                if (isPlaying) {
                    pausePlayback();
                } else if (coverView.getVisibility() == View.VISIBLE) {
                    playLive(currentLive);
                } else if (isPlaying) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            }
        });

        // 初始化AppBar控制器
        appBarHelper = new AppBarHelper(appbar, new AppBarHelper.Listener() {
            // Gestures are locked while the app bar is collapsed and unlocked when it opens.
            @Override
            public void close() {
                gestureHelper.setLocked(true);
            }

            @Override
            public void open() {
                gestureHelper.setLocked(false);
            }
        });

        int width = DisplayUtils.getScreenWidth(BaseApplication.getContext());
        // The player area is 16:9 of the screen width using integer division: a 1080 px width
        // gives 9720/16 = 607 px.
        int height = width * 9 / 16;
        controlPanel = new ControlPanel(this, height);
        controlPanel.setDanmuView(danmuView);

        // 设置横竖屏布局参数
        portraitParams = (LinearLayout.LayoutParams) main.getLayoutParams();
        portraitParams.width = width;
        portraitParams.height = height;
        // In landscape the player spans the width and takes the portrait screen width as its
        // height, which is the short side after rotating.
        landscapeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        main.setLayoutParams(portraitParams);

        seekv.setOnSeekBarChangeListener(seekListener);
        seekh.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * 初始化分享功能
     */
    public final void initShareHelper() {
        // The share listener does nothing after a share completes.
        shareHelper = new ShareHelper(null, this, new ShareHelper.Listener() {
            @Override
            public void onShared(int platform) {
            }
        });
        initShareGrid();
    }

    /**
     * 初始化分享网格
     */
    public final void initShareGrid() {
        ArrayList<SelectBean> shareItems = new ArrayList<>();
        SelectBean wechatBean = new SelectBean("微信好友", 2131624460);
        SelectBean qqBean = new SelectBean("QQ好友", 2131624458);
        SelectBean momentsBean = new SelectBean("朋友圈", 2131624452);
        shareItems.add(wechatBean);
        shareItems.add(qqBean);
        shareItems.add(momentsBean);
        CommonAdapter<SelectBean> shareAdapter = new CommonAdapter<SelectBean>(shareItems, 2131493199) {
            @Override
            public void convert(CommonAdapter.ViewHolder holder, SelectBean item) {
                holder.setText(2131297974, item.getName());
                holder.setImageResource(2131296710, item.getImgT());
            }
        };
        gvShare.setAdapter(shareAdapter);
        gvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map to share platforms 1, 3 and 2 in that order, not in list
                // order.
                if (position == 0) { // 微信好友
                    if (shareHelper != null) {
                        shareHelper.share(1);
                    }
                } else if (position == 1) { // QQ好友
                    if (shareHelper != null) {
                        shareHelper.share(3);
                    }
                } else if (position == 2) { // 朋友圈
                    if (shareHelper != null) {
                        shareHelper.share(2);
                    }
                }
                // Fires rightSide's click listener to close the side panel after a choice, the
                // same as tapping it.
                rightSide.callOnClick();
            }
        });
    }

    public final void initSpeedList() {
        speedList = new ArrayList<>();
        speedList.add(new SelectBean("2.0x", 2.0F));
        speedList.add(new SelectBean("1.5x", 1.5F));
        speedList.add(new SelectBean("1.25x", 1.25F));
        speedList.add(new SelectBean("1.0x", 1.0F));
        speedList.add(new SelectBean("0.75x", 0.75F));
        speedAdapter = new CommonAdapter<SelectBean>(speedList, 2131493299) {
            @Override
            public void convert(CommonAdapter.ViewHolder holder, SelectBean item) {
                holder.setText(2131297974, item.getName());
                // The chosen speed is drawn in the highlight color and the others in -1, which as
                // an ARGB int is opaque white.
                if (item.getSpeed() == selectedSpeed) {
                    holder.setTextColor(2131297974, LDemoXActivity.this.getResources().getColor(2131099866));
                } else {
                    holder.setTextColor(2131297974, -1);
                }
            }
        };
        lvSpeed.setAdapter(speedAdapter);
        lvSpeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing speed is refused while the cover shows, because no lesson has started
                // yet.
                if (coverView.getVisibility() == View.VISIBLE) {
                    ToastUtils.show(BaseApplication.getContext(), "请选择视频后切换速度");
                } else {
                    applySpeed(speedList.get(position));
                    selectedSpeed = speedList.get(position).getSpeed();
                    speedAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void initTabs() {
        fragments.clear();
        introFrag = new LDemoNoticeFrag();
        introFrag.setRecyclerAdapter(introAdapter);
        noticeFrag = new LDemoNoticeXFrag();
        noticeFrag.setAdapter(noticeAdapter);
        noticeFrag.setListener(new LDemoNoticeXFrag.BottomListener() {
            @Override
            public void onBottomReached() {
                LogUtil.d("notice个数" + noticeList.size());
                // Paging starts only after more than five notices are loaded and a child course is
                // purchased.
                if (noticeList.size() > 5 && isPurchased) {
                    loadNotices();
                }
            }
        });
        listFrag = new LDemoNoticeFrag();
        if (replayAdapter != null) {
            listFrag.setRecyclerAdapter(liveListAdapter);
        }
        // Tab order matches the titles: 0 intro, 1 notices, 2 list. loadDetails moves to 1 and
        // onResponse moves to 2.
        fragments.add(introFrag);
        fragments.add(noticeFrag);
        fragments.add(listFrag);
        tabTitles = new String[3];
        tabTitles[0] = "直播介绍";
        tabTitles[1] = "直播公告";
        tabTitles[2] = "直播列表";
        // All three pages stay alive, so their adapters keep receiving updates while off screen.
        vpg.setOffscreenPageLimit(2);
        tab.setViewPager(vpg, tabTitles, this, fragments);
    }

    /**
     * 初始化播放器监听器
     */
    public final void initVideoListeners() {
        // The end of a seek clears isSeeking, hides the spinner and resumes playback; this is how
        // the seek bar and the end dialog hand control back to the ticks.
        video.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                isSeeking = false;
                pb.setVisibility(View.INVISIBLE);
                startPlayback();
            }
        });
        video.setOnTimeExpiredErrorListener(new AliyunVodPlayerView.TimeExpiredErrorListener() {});
        // A prepared video starts on its own only while the screen is resumed.
        video.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (isResumed) {
                    video.startOrReplay();
                }
            }
        });
        // The first frame is where the resume position is applied. playAtPosition also reads the
        // real duration at this point.
        video.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                LogUtil.d("首帧");
                if (currentLive != null) {
                    //如果进度是0或者是100，直接从头播放，否则从当前进度播放
                    if (currentLive.getProgress() != 0 && currentLive.getProgress() != 100) {
                        // Resumes at the saved percentage of vodTime: 30% of 1200 gives 360. A
                        // progress of 0 or 100 starts from 0, and without a currentLive the
                        // previous startPosition is kept.
                        startPosition = currentLive.getVodTime() * currentLive.getProgress() / 100;
                    } else {
                        startPosition = 0;
                    }
                }
                playAtPosition(startPosition);
            }
        });
        video.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // A server error of this one code during playback reloads the current lesson; any
                // other error is ignored here.
                if (isPlaying && errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
                    if (currentLive != null) {
                        playLive(currentLive);
                    } else {
                        ToastUtils.show(BaseApplication.getContext(), "超时，请重新点击列表播放");
                    }
                }
            }
        });
        // At the end the spinner is hidden and the end dialog appears; the dialog pauses playback
        // first.
        video.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                pb.setVisibility(View.INVISIBLE);
                showPlaybackEndedDialog(true);
                LogUtil.d("onCompletion");
            }
        });
        video.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // A network retry while playing reloads the current lesson. Otherwise the user is
                // told to pick the lesson again.
                if (infoBean.getCode() == InfoCode.NetworkRetry) {
                    if (isPlaying && currentLive != null) {
                        playLive(currentLive);
                    } else {
                        ToastUtils.show(BaseApplication.getContext(), "超时，请重新点击列表播放");
                    }
                }
            }
        });
    }

    /**
     * Only runs when canPlay allows it. On a reply with HTTP and body code 200 it sets this
     * activity's result to 1 and opens the record screen with the data and the lesson id. A 401
     * asks for a login.
     */
    public final void openTestRecord(final int goalId) {
        if (playPresenter.canPlay()) {
            new ResponseCallback() {
                @Override
                public void onResponse(HttpClient.HttpResponse response, boolean success) {
                    if (success && response.getCode() == 200) {
                        SubmitTestGsonBean bean = BaseApplication.getGson().fromJson(response.getBody(), SubmitTestGsonBean.class);
                        if (bean.getCode().equals("200")) {
                            LDemoXActivity.this.setResult(1);
                            Intent intent = new Intent(LDemoXActivity.this, LRecordActivity.class);
                            intent.putExtra("bean", bean.getData());
                            intent.putExtra("id", goalId);
                            LDemoXActivity.this.startActivity(intent);
                        } else {
                            ToastUtils.show(LDemoXActivity.this, "" + bean.getMessage());
                        }
                    } else if (response.getCode() == 401) {
                        playPresenter.requestLogin();
                    }
                }
            }.requestTestResult(goalId);
        }
    }

    @Override
    public void onAction(int action) {
        // Only action 3 opens the login-expired dialog; 1, 2 and any other value do nothing.
        if (action != 1 && action != 2 && action == 3) {
            showLoginExpiredDialog();
        }
    }

    public final void setTipText(CharSequence tipText) {
        // An empty tip is ignored, so the previous text stays. The same text goes to both the live
        // panel and the unpaid replay panel.
        if (!TextUtils.isEmpty(tipText)) {
            tv_living.setText(tipText);
            tv_replay_unpay.setText(tipText);
        }
    }

    /**
     * Pauses playback, then shows a single, non-cancelable dialog, built lazily, offering the next
     * lesson or a replay. It is shown only while resumed and not already showing, so repeated
     * calls during the last ticks do nothing more.
     */
    public final void showPlaybackEndedDialog(boolean isMaybeForceFinished) {
        pausePlayback();
        if (endDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提醒");
            builder.setMessage("该视频已播完");
            builder.setPositiveButton("播放下个视频", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // isSeeking is set before clicking nexth so that ticks and the end check stay
                    // quiet while the next lesson loads. playAtPosition clears it, or playNext
                    // does when there is no next lesson.
                    isSeeking = true;
                    nexth.callOnClick();
                }
            });
            builder.setNegativeButton("重新看一遍", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (video != null) {
                        // Restarting from 0 sets isSeeking too; onSeekComplete clears it and
                        // resumes.
                        isSeeking = true;
                        video.seekTo(0L);
                        startPlayback();
                    }
                }
            });
            endDialog = builder.create();
            endDialog.setCancelable(false);
        }
        if (isResumed && !endDialog.isShowing()) {
            endDialog.show();
        }
    }

    /**
     * On a non-empty reply, replaces the timetable data and adds a level 1 card to the notices.
     */
    public void loadTimeTable(String courseId) {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpClient.HttpResponse response, boolean success) {
                if (success && response.getCode() == 200) {
                    TimeTableGsonBean timeTableGsonBean = BaseApplication.getGson().fromJson(response.getBody(), TimeTableGsonBean.class);
                    if (timeTableGsonBean.getCode().equals("200") && timeTableGsonBean.getData().size() > 0) {
                        timeTableList.clear();
                        timeTableList.addAll(timeTableGsonBean.getData());
                        LiveNoticeGsonBean.DataBean dataBean = new LiveNoticeGsonBean.DataBean();
                        dataBean.setLevel(1);
                        // The card goes after the trial notice when that arrived first, and at the
                        // top otherwise.
                        if (noticeList.size() > 0 && noticeList.get(0).getLevel() == 3) {
                            //第一个是试学公告
                            noticeList.add(1, dataBean);
                        } else {
                            noticeList.add(0, dataBean);
                        }
                        noticeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.requestTimeTable(courseId);
    }

    /**
     * Fires once fewer than 10 seconds remain: with total 1800, positions 1791 and above trigger
     * it. A total of 0, meaning the duration is unknown, never does.
     */
    public final void maybeShowEndDialog(int currentPosition, int total) {
        // 距离结束不足10秒时提示
        if (total != 0 && currentPosition > total - 10) {
            showPlaybackEndedDialog(false);
        }
    }

    /**
     * Handles the play-address reply that playLive requested. On success it saves the outgoing
     * lesson, makes pendingLive current, switches to the list tab and sends the address to the
     * cast device or the player. A reply without a URL still switches currentLive but loads
     * nothing.
     */
    @Override
    public void onResponse(HttpClient.HttpResponse response, boolean success) {
        if (success && response.getCode() == 200) {
            appBarHelper.pauseAutoHide();
            liveUrlBean = BaseApplication.getGson().fromJson(response.getBody(), LiveUrlGsonBean.class);
            if (liveUrlBean.getCode().equals("200")) {
                // Without a pending request there is nothing to switch to, so the parsed reply is
                // only stored.
                if (pendingLive != null) {
                    // 切换前保存上一个视频的进度
                    if (currentLive != null) {
                        int position;
                        // The outgoing position comes from the cast device while it is connected,
                        // and from the local player otherwise.
                        if (castHelper != null && castHelper.isConnected()) {
                            pb.setVisibility(View.INVISIBLE);
                            castHelper.stop();
                            position = castHelper.getPosition();
                        } else {
                            position = (int) (video.getCurrentPosition() / 1000L);
                        }
                        if (position != 0) {
                            if (videoDuration != 0) {
                                // Progress is a whole percentage computed in long: 1200 of 1800
                                // seconds gives 66. Above 60, and while its homework is not
                                // complete, the lesson is reported as studied.
                                int progress = (int) (position * 100L / videoDuration);
                                if (progress > 60 && !currentLive.isTaskComplete()) {
                                    playPresenter.markStudied(currentLive.getId());
                                }
                                currentLive.setProgress(progress);
                            }
                            playPresenter.saveProgress(position, currentLive.getId(), videoDuration);
                        }
                    }
                    // The switch happens here, not in playLive, so the list highlight and the
                    // title change only once an address has arrived.
                    currentLive = pendingLive;
                    titleh.setText(currentLive.getTitle());
                    liveListAdapter.notifyDataSetChanged();
                    if (liveUrlBean.getData().getUrl() != null && !liveUrlBean.getData().getUrl().equals("")) {
                        // Playing always shows the list tab, so the highlighted row is visible.
                        if (vpg.getCurrentItem() != 2) {
                            vpg.setCurrentItem(2);
                        }
                        // While casting, the device gets the resume offset, the duration and the
                        // URL; the local player is not given the address.
                        if (castHelper != null && castHelper.isConnected()) {
                            int start = currentLive.getProgress() != 0 && currentLive.getProgress() != 100
                                    ? currentLive.getVodTime() * currentLive.getProgress() / 100 : 0;
                            castHelper.seekTo(start);
                            castHelper.setDuration(currentLive.getVodTime());
                            castHelper.play(liveUrlBean.getData().getUrl());
                        } else {
                            // Locally, setting the URL leads to onPrepared and then the
                            // first-frame listener, which applies the resume position.
                            video.setUrl(liveUrlBean.getData().getUrl());
                        }
                        // The control panel is pointed at the new lesson id.
                        if (controlPanel != null) {
                            controlPanel.setVideoId(currentLive.getId());
                        }
                    }
                }
            } else {
                ToastUtils.show(BaseApplication.getContext(), "" + liveUrlBean.getMessage());
            }
        }
    }

    /**
     * 请求播放指定的课程
     */
    public final void playLive(SpecialLiveDetailsGsonBean.DataBean.LiveTypesBean.LiveBean bean) {
        // Records the lesson as pending and asks the presenter for its address; the reply arrives
        // in onResponse. A null lesson only shows a message.
        if (bean != null) {
            pendingLive = bean;
            // The spinner is shown only for replays: any free replay, or a paid replay when the
            // user is enrolled.
            if (bean.isFree()) {
                if (bean.getLiveState().equals("publish_replay")) {
                    pb.setVisibility(View.VISIBLE);
                }
                //免费课程播放
                playPresenter.playFree(pendingLive.getLiveState(), pendingLive.isToday(), pendingLive.getId());
            } else {
                if (isEnrolled && bean.getLiveState().equals("publish_replay")) {
                    pb.setVisibility(View.VISIBLE);
                }
                //付费课程播放
                playPresenter.playPaid(pendingLive.getLiveState(), pendingLive.isToday(), pendingLive.getId());
            }
        } else {
            MessageHelper.show(this, "好像有点小问题，请选择其他视频播放试试");
        }
    }

    public void setPlaybackSpeed(float speed) {
        // Only stores the value; applySpeed also applies it to the player, and playAtPosition
        // applies it again when a video starts.
        playbackSpeed = speed;
    }

    public final void applySpeed(SelectBean item) {
        // Closes the side panel through its click listener, then stores and applies the speed and
        // shows its label on the landscape button.
        rightSide.callOnClick();
        setPlaybackSpeed(item.getSpeed());
        video.setSpeed(item.getSpeed());
        speedh.setText(item.getName());
    }
}
