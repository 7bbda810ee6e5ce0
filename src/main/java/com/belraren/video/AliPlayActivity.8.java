package com.belraren.video;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.CourseDetailGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;

import app.adapter.ListBaseAdapter;
import app.adapter.LiveVideoAdapter;
import app.api.LiveApi;
import app.api.QuestionApi;
import app.download.VideoDownloadManager;
import app.order.OptionPopup;
import app.player.CourseAccessPanel;
import app.player.LivePlayerView;
import app.player.PlayPagerController;
import app.player.PlayerSettingsPanel;
import app.player.VideoTabPanel;
import app.player.view.VerticalControlPanel;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.FilePatcher;
import app.share.OrientationSensor;
import app.ui.binding.AliPlayBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class AliPlayActivity extends BaseActivity implements View.OnClickListener, LivePlayerView {

    public static    AliPlayActivity instance;
    public static   int playCount;
    public static final Companion Companion = new Companion();
    public static int activeMode = 1;
    public LiveVideoDTO liveVideo;
    public String videoTitle;
    public String coverDir;
    public CourseAccessPanel presenter;
    public String courseName;
    public ArrayList<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourses;
    public ListBaseAdapter<CourseDetailGsonBean.DataBean.SubCoursesBean> subCourseAdapter;
    public OrientationSensor orientationSensor;
    public OptionPopup playerHelper;
    public boolean isLoading;
    public boolean isLandscape;
    public Intent pendingIntent;
    public QuestionApi questionApi;
    public LiveApi liveApi;
    public boolean isPrepared;
    public FilePatcher filePatcher;
    public VideoTabPanel tabPanel;
    public ExoPlayer exoPlayer;
    public Player.Listener playerListener;
    public Format subtitleFormat;
    public DefaultHttpDataSource.Factory dataSourceFactory;
    public HlsMediaSource.Factory hlsFactory;
    public boolean isHttps;
    public int retryCount;
    public boolean isBuffering;
    public LiveVideoAdapter videoAdapter;
    public ArrayList<LiveVideoDTO> videoList;
    public int chapterIndex;
    public boolean isSeeking;
    public String currentUrl;
    public AliPlayBinding binding;
    public boolean isFirstCreate;
    public VideoDownloadManager downloadManager;
    public VerticalControlPanel controlPanel;
    public PlayerSettingsPanel settingsPanel;
    public PlayPagerController pagerController;
    public String courseId;
    public int currentPosition;
    public int startPosition;
    public int tabIndex;
    public boolean isTvState;
    public boolean isSubtitleEnabled = PrefsUtil.getPrefBoolean("isSubtitle");
    public String videoName = "";
    public String currentTitle = "";
    public float playSpeed = 1.0F;
    public String hlsPlayUrl = "";
    public SelectBean qualityBean = new SelectBean("高清", "SD");
    public final DefaultTrackSelector trackSelector;
    public final Handler handler;

    /**
     * Static access to the current instance through getInstance().
     */
    public static final class Companion {
        public Companion() {
        }

        public final AliPlayActivity getInstance() {
            return AliPlayActivity.getInstance();
        }
    }


    public final void initPlayer2() {
        // This VTT subtitle format is only stored in a field; the player is not given it here.
        Format subtitleFormat = new Format.Builder().setSampleMimeType("application/x-mp4-vtt").setLanguage("zh").build();
        this.subtitleFormat = subtitleFormat;

        // Cross-protocol redirects let an http URL redirect to https and back. The Referer header
        // is sent with every request from this factory.
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(Collections.singletonMap("Referer", "http://app-android.example"));

        // HLS playlists and segments go through the same data source, so they get the same header
        // and redirect rule.
        hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);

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
                // Only the first cue is shown. An empty cue group, or subtitles switched off,
                // leaves the previous text on screen.
                if (cueGroup.cues.size() > 0 && isSubtitleOn(AliPlayActivity.this)) {
                    CharSequence text = cueGroup.cues.get(0).text;
                    // Resets the hide counter each time new subtitle text arrives.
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
                        // Entering buffering resets the buffer counter and shows the loading
                        // state.
                        setBufferCount(AliPlayActivity.this, 0);
                        setBuffering(AliPlayActivity.this, true);
                        setLoadingVisible(AliPlayActivity.this, true);
                        // The logged percent is bufferedPosition*100/duration. For example, 30000
                        // ms buffered of 120000 ms logs 25.0.
                        float bufferedPercent = exoPlayer.getBufferedPosition() * 100.0F;
                        LogUtil.logInfo("缓冲中：" + bufferedPercent / exoPlayer.getDuration() + "-" + getSelectedIndex(AliPlayActivity.this));
                        binding.loadingBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        setBuffering(AliPlayActivity.this, false);
                        LogUtil.logInfo("可播放");
                        binding.loadingBar.setVisibility(View.INVISIBLE);
                        binding.totalTimeText.setVisibility(View.INVISIBLE);
                        // Once ready, progress is refreshed for the selected item and the loading
                        // state is cleared.
                        updateProgress(getSelectedIndex(AliPlayActivity.this));
                        setLoadingVisible(AliPlayActivity.this, false);
                        break;
                    case Player.STATE_ENDED:
                        LogUtil.logInfo("播放结束");
                        // Playback moves on automatically only when a live video is set. Otherwise
                        // the player stays ended.
                        if (getLiveVideo(AliPlayActivity.this) != null) {
                            playNext(AliPlayActivity.this, false);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // On error, only the loading bar is hidden and the message is toasted. Playback is
                // not retried here.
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
        playerHelper = new OptionPopup();
        subCourses = new ArrayList<>();
        subCourses.addAll(jsonBean.getData().getSubCourses());

        // The last entry stands for the whole course
        CourseDetailGsonBean.DataBean.SubCoursesBean d2 = new CourseDetailGsonBean.DataBean.SubCoursesBean(jsonBean.getData().getName());
        d2.setFlag(false);
        d2.setPrice(jsonBean.getData().getPrice());
        d2.setId(courseId);
        subCourses.add(d2);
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


                boolean temp = subCourses.get(p).isFlag();
                // sizeCount is the index of the whole-course entry, which setupSubCourses always
                // appends last. With no sub-courses it is 0, the only entry.
                int sizeCount = subCourses.size() - 1;

                // The clicked entry is toggled first, so every check below sees its new state.
                subCourses.get(p).setFlag(!temp);

                boolean isSelectedAll = true;
                double mon = 0;


                // Selecting the whole course clears the single sub-courses, and vice versa
                if (subCourses.get(sizeCount).isFlag()) {
                    // The whole course was just clicked: only it stays selected and its price is
                    // shown.
                    if (p == sizeCount) {
                        for (int i = 0; i < subCourses.size() - 1; i++) {
                            subCourses.get(i).setFlag(false);
                        }
                        mon = subCourses.get(sizeCount).getPrice();
                    } else {

                        // A single sub-course was clicked while the whole course was selected.
                        // Every other entry, the whole course included, is cleared and the clicked
                        // entry's price is shown.
                        for (int i = 0; i < subCourses.size(); i++) {
                            if (i != p) {
                                subCourses.get(i).setFlag(false);
                            }
                        }
                        mon = subCourses.get(p).getPrice();
                    }

                } else {


                    // Otherwise the price is the sum of the selected sub-courses. For example, 100
                    // and 200 both selected give 300.0. With nothing selected mon stays 0 and
                    // "￥0.0" is shown.
                    for (int i = 0; i < subCourses.size() - 1; i++) {


                        if (subCourses.get(i).isFlag()) {

                            mon += subCourses.get(i).getPrice();

                        } else {
                            isSelectedAll = false;
                        }
                    }

                    // All single sub-courses picked: switch to the whole course
                    if (isSelectedAll) {
                        // With no sub-courses this loop never clears anything and isSelectedAll
                        // stays true, so the whole-course entry can never be left deselected.
                        for (int i = 0; i < subCourses.size() - 1; i++) {
                            subCourses.get(i).setFlag(false);
                        }

                        subCourses.get(sizeCount).setFlag(true);
                        mon = subCourses.get(sizeCount).getPrice();
                    }

                }


                // mon is a double, so the text always carries a decimal, e.g. "￥250.0".
                playerHelper.setMessage("￥" + mon);

                if (subCourseAdapter != null) {
                    subCourseAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onConfirm() {


                ArrayList<String> myList = new ArrayList<>();
                ArrayList<ConfirmOrderJson> myJsonList = new ArrayList<>();
                // Every flagged entry becomes one order line with quantity 1. The whole-course
                // entry is included under courseId.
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
                    // Nothing happens in full screen; the pending intent is only built outside it.
                    if (!isFullScreen(AliPlayActivity.this)) {
                        setPendingIntent(AliPlayActivity.this, new Intent(AliPlayActivity.this, EnsureActivity.class));

                        getPendingIntent(AliPlayActivity.this).putExtra("json", myJsonList);

                        getPendingIntent(AliPlayActivity.this).putExtra("list", myList);

                        if (getCourseDetail(AliPlayActivity.this) != null) {
                            CourseDetailGsonBean courseDetail = getCourseDetail(AliPlayActivity.this);
                            // When only the whole course is chosen and discount tips exist,
                            // volumeLayout is shown instead of opening the order screen.
                            if (courseDetail.getData().getDiscountTips() != null && myList.size() == 1 && Objects.equals(myList.get(0), getCourseId())) {

                                binding.volumeLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        // Login is read as the pref string "true"; any other value, or a missing
                        // one, opens login instead.
                        if (!"true".equals(PrefsUtil.getPrefString("login"))) {
                            ActivityNavigator.openLoginForResult(AliPlayActivity.this);
                        } else {
                            // Request code 1 identifies the order screen's result.
                            startActivityForResult(getPendingIntent(AliPlayActivity.this), 1);
                        }

                    }

                } else {

                    ToastUtils.showAppToast("您还没有选择，无法提交");
                }
            }
        });

    }

}
