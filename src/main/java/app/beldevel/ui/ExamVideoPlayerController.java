/*
 * Drives a single AliyunVodPlayerView through a vertically paged list of exam question videos,
 * with a header panel that serves as the full-screen player. The constructor binds the views and
 * then wires the player, the list and the listeners, in that order. loadData appends server
 * results to dataList, which the adapter and DiscussPanel share. Page callbacks from
 * MyLayoutManager call playAt, which moves the player into the top item and calls loadVideo;
 * loadVideo requests play auth only when the vid changes. setFullScreen moves the same player view
 * between that item and the header container.
 */
package app.beldevel.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.tikubean.ExamVideoListGson;
import com.belraren.main.shortvideo.MyLayoutManager;

import app.adapter.BaseRecyclerAdapter;
import ui.feedback.ItemLikeListener;
import app.api.ApiService;
import app.download.VodRequester;
import app.share.ShareDialog;
import app.ui.binding.TeacherVideoListBinding;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * The item-view fields (playerContainer, pauseButton, progressBar, subtitleView, previewImage,
 * speedView) are assigned only in playAt, so they stay null until the first playAt and then refer
 * to the item it bound most recently.
 */
public final class ExamVideoPlayerController {
    private final String title;
    private final Activity activity;
    /**
     * Index into dataList of the current video; playAt, onPrevClick and onNextClick change it, and
     * titles show it as selectPosition + 1 over the list size.
     */
    private int selectPosition;
    /**
     * Not assigned in this class, so it stays 0: the list first scrolls to item 0, and autoplay
     * waits for page 0 to be selected.
     */
    private int startPosition;
    private final AliyunVodPlayerView videoView;
    private RelativeLayout playerContainer;
    /**
     * Vid whose play auth was last requested. Empty means nothing is loaded or the last request
     * failed, so the next loadVideo or pause-button tap requests again.
     */
    private String currentVid = "";
    private int videoHeight;  // 视频高度
    /**
     * One listener shared by the item seek bar and the header seek bar; its progress is in whole
     * seconds, matching the setMax calls.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener;


    /**
     * Invoked by the back icon in each list item.
     */
    public interface OnCloseListener {
        void onClose();
    }

    private final int layoutType;
    private int colorActive;
    private int colorInactive;
    private boolean hasData;
    private boolean isFullScreen;
    private final ArrayList<ExamVideoListGson.DataBean> dataList = new ArrayList<>();

    /**
     * Lets the first selection of page startPosition start playback once; later selections of that
     * page do not auto-play through this path.
     */
    private boolean autoPlayPending = true;
    private TeacherVideoListBinding binding;
    private View parentView;
    private int listType;

    private MyLayoutManager layoutManager;

    /**
     * Shares dataList with this controller, so entries appended by loadData are seen by both.
     */
    DiscussPanel listController;

    /**
     * MATCH_PARENT both ways, used when the player is placed in the full-screen container.
     */
    RelativeLayout.LayoutParams landscapeLayoutParams;
    private ImageView pauseButton, previewImage;
    private SeekBar progressBar;
    private TextView speedView, subtitleView;
    private ShareDialog playerCallback;
    /**
     * Only the label text; playAt copies it onto each newly bound item's speed view.
     */
    private String playbackSpeed = "1.0x";  // 默认播放速度
    private boolean isSeeking;
    private OnCloseListener closeListener;
    private BaseRecyclerAdapter<ExamVideoListGson.DataBean> adapter;
    /**
     * Set by onBackToListClick and onQuestionClicked; the next releasePageAt consumes it and
     * replays selectPosition instead of restoring the page preview.
     */
    private boolean skipRelease;
    private boolean isPaused;

    /**
     * binding must exist before initRecyclerView and bindListeners, which touch binding.recycler
     * and binding.header at once. layoutManager must exist before the list is set up and the page
     * listener is attached.
     */
    public ExamVideoPlayerController(Activity activity, AliyunVodPlayerView videoView, String title, int listType, View v) {
        this.layoutType = 1;
        this.activity = activity;
        this.videoView = videoView;
        this.title = title;
        this.parentView = v;
        this.listType = listType;
        this.layoutManager = new MyLayoutManager(activity, RecyclerView.VERTICAL, false);
        this.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Bar progress is in seconds, so multiplying by 1000 gives milliseconds: progress
                // 75 seeks to 75000.
                int currentProgress = seekBar.getProgress();
                LogUtil.logInfo("当前进度" + currentProgress);

                // A duration of 0 means the video is not ready, so no seek is made. isSeeking is
                // cleared here; after a real seek it stays true until resumePlayback clears it.
                if (videoView != null && videoView.getDuration() != 0) {
                    // 跳转到指定的位置
                    videoView.seekTo(((long) currentProgress) * 1000);
                } else {
                    // 视频未就绪时结束拖动状态
                    isSeeking = false;
                }
            }
        };
        binding = TeacherVideoListBinding.bind(v);
        colorActive = ContextCompat.getColor(activity, R.color.red_bg);
        colorInactive = ContextCompat.getColor(activity, R.color.belraren_color);
        // 16:9 height from the screen width, e.g. 1080 * 9 / 16 = 607 after integer division.
        this.videoHeight = DisplayUtils.getScreenWidth(activity) * 9 / 16;
        landscapeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listController = new DiscussPanel(v, activity, dataList);
        initPlayer();
        initRecyclerView();
        bindListeners();
    }

    /**
     * skipRelease is set before leaving full screen so the next releasePageAt replays the current
     * item instead of resetting its preview; the list is then scrolled back to selectPosition.
     */
    private void onBackToListClick(View v) {
        skipRelease = true;
        setFullScreen(false);

        LogUtil.logInfo("滚动到第几个" + selectPosition);
        binding.recycler.scrollToPosition(selectPosition);
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }


    public OnCloseListener getCloseListener() {
        return closeListener;
    }

    public void initPlayer() {
        // Loops the current video.
        videoView.setCirclePlay(true);
        videoView.setOnFirstFrameStartListener(() -> {
            // Child 0 is the page playAt attaches the player to, so hiding its preview image
            // reveals the first rendered frame.
            if (binding.recycler.getChildCount() > 0) {
                LogUtil.logInfo("setOnFirstFrameStartListener");
                View item = binding.recycler.getChildAt(0);
                ((ImageView) item.findViewById(R.id.iv_img)).setVisibility(View.GONE);
            }
        });
        videoView.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleShow(int i, long l, String s) {
                // Empty text clears the item subtitle and only hides the header subtitle, leaving
                // its old text in place.
                if (TextUtils.isEmpty(s)) {
                    if (subtitleView != null) {
                        subtitleView.setText("");
                    }
                    binding.header.tvSubtitle.setVisibility(View.INVISIBLE);
                } else {
                    binding.header.tvSubtitle.setText(s);
                    binding.header.tvSubtitle.setVisibility(View.VISIBLE);
                    if (subtitleView != null) {
                        subtitleView.setText(s);
                    }
                }
            }

            @Override
            public void onSubtitleHide(int i, long l) {
                if (subtitleView != null) {
                    subtitleView.setText("");
                }
                binding.header.tvSubtitle.setVisibility(View.INVISIBLE);
            }


            @Override
            public void onSubtitleHeader(int i, String s) {

            }

            @Override
            public void onSubtitleExtAdded(int i, String s) {

            }
        });


    }

    public void initRecyclerView() {
        // Item title is title plus position + 1 over the size, e.g. title "T", position 2, 10
        // items gives "T3/10".
        adapter = new BaseRecyclerAdapter<ExamVideoListGson.DataBean>(dataList, activity, R.layout.shortvideo_item) {
            @Override
            public void bindItem(BaseViewHolder holder, ExamVideoListGson.DataBean video, int position) {
                holder.setText3(R.id.tv_Course, title + (position + 1) + "/" + dataList.size());
                holder.loadImage(R.id.iv_img, video.getVideoImg());
                holder.setOnClickListener2(R.id.iv_img, v -> {
                });
                holder.setOnClickListener2(R.id.iv_back, v -> {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                });
                // Selects this question in the discussion panel before opening its edit dialog, so
                // the dialog acts on this item.
                holder.setOnClickListener2(R.id.iv_dispute, v -> {
                    listController.selectQuestion(position);
                    listController.showEditDialog(-1, null, 1);
                });
                holder.setVisibility(R.id.iv_vipIcon, View.GONE);
                holder.setText3(R.id.tv_number, String.valueOf(video.getCount()));
                holder.setText3(R.id.tv_content, Html.fromHtml(video.getQt_Name()));
                holder.setOnClickListener2(R.id.rela_content, v -> listController.selectQuestion(position));
            }
        };

        binding.recycler.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        binding.recycler.setAdapter(adapter);

        // 滚动位置处理
        binding.recycler.scrollToPosition(startPosition);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }


    public void setFullScreen(boolean fullScreen) {
        // With no list children there is no item to return to, so the call is ignored and
        // isFullScreen keeps its old value.
        if (binding.recycler.getChildCount() <= 0) {
            return;
        }
        isFullScreen = fullScreen;
        // An Android view can have only one parent, and addView throws IllegalStateException
        // otherwise, so the player is detached before either branch adds it.
        detachPlayer();  // 将播放器从父容器中移除
        if (fullScreen) {
            // Index 0 puts the player beneath the container's other children, such as the header
            // controls.
            binding.header.fullScreenContainer.addView(videoView, 0, landscapeLayoutParams);  // 添加到全屏容器
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  // 设置屏幕方向为横屏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 设置全屏
            binding.recycler.setVisibility(View.GONE);  // 隐藏原始容器
            binding.header.getRoot().setVisibility(View.VISIBLE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // 设置屏幕方向为竖屏
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 取消全屏
            // If child 0 is missing, orientation and flags are already restored but the player
            // stays detached until playAt or attachToContainer adds it again.
            View childAt = binding.recycler.getChildAt(0);
            if (childAt == null) {
                LogUtil.logInfo("不能拿到ChildAt");
                return;
            }
            RelativeLayout rela_content = childAt.findViewById(R.id.rela_video);
            rela_content.addView(videoView, 0);  // 将播放器重新添加到列表容器
            binding.header.getRoot().setVisibility(View.INVISIBLE);  // 隐藏全屏容器
            binding.recycler.setVisibility(View.VISIBLE);  // 显示原始容器
        }
    }

    public boolean hasDataLoaded() {
        return hasData;
    }

    /**
     * Changes the video only; the list is not scrolled, so the player keeps its current container
     * while the header title and content advance.
     */
    void onPrevClick(View v) {
        if (selectPosition > 0) {
            int previous = selectPosition - 1;
            if (previous < dataList.size()) {
                selectPosition = previous;
                ExamVideoListGson.DataBean first = dataList.get(selectPosition);
                loadVideo(first);
            }
        } else {
            ToastUtils.showAppToast("这已经是第一个");
        }
    }

    void onPlayPauseClick(View v) {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    /**
     * Stops at size - 1; with an empty list, 0 < -1 is false, so this only shows the toast.
     */
    void onNextClick(View v) {
        if (selectPosition < dataList.size() - 1) {
            selectPosition++;
            ExamVideoListGson.DataBean dataBean = dataList.get(selectPosition);
            loadVideo(dataBean);
        } else {
            ToastUtils.showAppToast("这已经是最后一个");
        }
    }

    /**
     * Adds the item's subtitle URL when it is non-empty, then sets both seek bars' max in seconds,
     * e.g. 125400 ms gives 125. It resumes only while parentView is visible and otherwise pauses.
     */
    public void onVideoPrepared() {
        if (selectPosition >= 0 && selectPosition < dataList.size()) {
            String subtitleUrl = dataList.get(selectPosition).getSubtitleUrl();
            if (subtitleUrl == null) {
                subtitleUrl = "";
            }
            // 如果URL不为空，则添加字幕
            if (!TextUtils.isEmpty(subtitleUrl)) {
                videoView.addSubtitleUrl(subtitleUrl);
            }
        }

        binding.progress.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setMax((int) (videoView.getDuration() / (1000)));
        }
        binding.header.seekBar.setMax((int) (videoView.getDuration() / (1000)));
        if (parentView.getVisibility() == View.VISIBLE) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Shows the item's play overlay, hides the loading spinner and switches the header button to
     * the play icon.
     */
    public void pausePlayback() {
        isPaused = false;
        videoView.pausePlayback();
        if (pauseButton != null) {
            LogUtil.logInfo("显示暂停按钮");
            pauseButton.setVisibility(View.VISIBLE);
        }
        binding.progress.setVisibility(View.GONE);
        binding.header.btnPlay.setImageResource(R.drawable.ev_video_play);
    }

    /**
     * Also ends any pending drag state by clearing isSeeking, then hides the item's overlay and
     * shows the pause icon in the header.
     */
    public void resumePlayback() {
        LogUtil.logInfo("预览页消失");
        isSeeking = false;
        isPaused = true;
        videoView.startOrReplay();
        if (pauseButton != null) {
            pauseButton.setVisibility(View.GONE);
        }
        binding.header.btnPlay.setImageResource(R.drawable.ev_video_pause);
    }


    public void setPlayerCallback(ShareDialog dialog) {
        this.playerCallback = dialog;
    }

    /**
     * Updates the stored label and the current item's text; the player's rate is not changed here.
     */
    public void setPlaybackSpeed(String speed) {
        playbackSpeed = speed;
        if (speedView != null) {
            speedView.setText(speed + "");
        }
    }

    public void detachPlayer() {
        ViewParent parent = videoView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }

    public void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * The header title is updated first, even when nothing is loaded. A request is made only for a
     * non-empty vid while parentView is visible. The same vid resumes playback without a new
     * request. Otherwise currentVid is cleared and playback paused, so a later call requests
     * again.
     */
    public void loadVideo(ExamVideoListGson.DataBean dataBean) {
        String s = title + (selectPosition + 1) + "/" + dataList.size();
        binding.header.tvTitle.setText(s);
        String vid = dataBean.getVid();
        if (!TextUtils.isEmpty(vid) && parentView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(currentVid, vid)) {
                // Stored before the async request, so repeated calls with this vid take the resume
                // branch and do not issue duplicate requests.
                currentVid = vid;

                // 显示加载进度
                binding.progress.setVisibility(View.VISIBLE);
                if (pauseButton != null) {
                    pauseButton.setVisibility(View.GONE);
                }
                // 请求视频授权
                VodRequester.requestVidAuth(currentVid, activity, new VodRequester.VodCallback() {
                    @Override
                    public void onSuccess(AliVodGsonBean result) {
                        // Without video meta the player gets no auth, so onVideoPrepared runs
                        // directly to hide the spinner and resume or pause.
                        if (result != null && result.getData() != null && result.getData().getVideoMeta() != null) {
                            videoView.setVidPlayAuth(result.getData().getPlayAuth(), result.getData().getVideoMeta().getVideoId());
                        } else {
                            onVideoPrepared();
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        // Clearing currentVid makes the next attempt request auth again instead of
                        // resuming.
                        currentVid = "";
                        pausePlayback();
                    }
                });
            } else {
                resumePlayback();
            }
        } else {
            currentVid = "";
            pausePlayback();
        }
    }

    public void loadData() {
        // Results are appended, so each call adds more entries rather than replacing them. The
        // adapter is refreshed even when the request or the body code fails, and hasData only ever
        // turns true.
        ApiService.getInstance().getExamVideoList(listType, (s, i) -> {
            if (i == 200) {
                ExamVideoListGson gson = BaseApplication.gson.fromJson(s, ExamVideoListGson.class);
                // Two checks: i is the response status as an int, while the body's own code is
                // compared as the string "200".
                if (gson.getCode().equals("200")) {
                    dataList.addAll(gson.getData());
                }
            }
            //没有数据的也处理下
            if (dataList.size() > 0) {
                hasData = true;
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * index is a child position in the RecyclerView (0 or 1 from the page listener), not a data
     * index. A pending skipRelease is consumed once and replays selectPosition instead.
     */
    public void releasePageAt(int index) {
        if (binding.recycler.getChildCount() <= 0) {
            return;
        }
        if (skipRelease) {
            LogUtil.logInfo("不进行释放");
            playAt(selectPosition);
            skipRelease = false;
            return;
        }
        LogUtil.logInfo("进行释放");
        View view = binding.recycler.getChildAt(index);
        if (view != null) {
            ImageView imgPreview = view.findViewById(R.id.iv_img);
            ImageView img_play = view.findViewById(R.id.iv_play);
            LogUtil.logInfo("进行释放imgPreview");
            // Shows the still image again and hides the play overlay on the page being left.
            imgPreview.setVisibility(View.VISIBLE);
            img_play.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void playAt(int index) {
        if (binding.recycler.getChildCount() <= 0) {
            return;
        }
        LogUtil.logInfo("题库内容playVideo:" + index);
        selectPosition = index;
        listController.setCurrentIndex(index);

        View itemView = binding.recycler.getChildAt(0);
        if (itemView == null) {
            LogUtil.logInfo("不能拿到ChildAt");
            return;
        }

        RelativeLayout newContainer = itemView.findViewById(R.id.rela_video);
        ImageView newImgPreview = itemView.findViewById(R.id.iv_img);
        ImageView newPauseButton = itemView.findViewById(R.id.iv_play);
        ImageView fullScreenButton = itemView.findViewById(R.id.img_fullScreen);
        SeekBar newProgressBar = itemView.findViewById(R.id.sb_progress);
        TextView newSubtitleView = itemView.findViewById(R.id.tv_video_sub);
        TextView newSpeedView = itemView.findViewById(R.id.iv_back);
        // 切换容器和视图引用
        this.playerContainer = newContainer;
        this.pauseButton = newPauseButton;
        this.progressBar = newProgressBar;
        this.subtitleView = newSubtitleView;
        this.previewImage = newImgPreview;
        this.speedView = newSpeedView;
        speedView.setText(playbackSpeed + "");

        if (videoView != null) {
            if (progressBar != null) {
                progressBar.setMax((int) (videoView.getDuration() / (1000)));
            }
        }

        if (videoView != null) {
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                // The player is already in this item, so only the preview is hidden. Returning
                // here skips loadVideo and the listener setup below, leaving the earlier ones in
                // place.
                if (parent.equals(playerContainer)) {
                    newImgPreview.setVisibility(View.GONE);
                    LogUtil.logInfo("是当前" + selectPosition + "不操作");
                    return;
                } else {
                    ((ViewGroup) parent).removeView(videoView);
                }

            }
            LogUtil.logInfo("将视频添加给父类" + selectPosition);
            // The player is only attached while parentView is visible; loadVideo still runs and
            // pauses in that case because it checks the same visibility.
            if (parentView.getVisibility() == View.VISIBLE) {
                LogUtil.logInfo("可见才加view");
                playerContainer.addView(videoView, 0);
            }

            if (dataList.size() > index) {
                ExamVideoListGson.DataBean dataBean = dataList.get(index);
                loadVideo(dataBean);
            }

        }

        fullScreenButton.setOnClickListener(v -> {
            setFullScreen(true);
        });

        newPauseButton.setOnClickListener(v -> {
            // With no loaded vid, a tap loads the current item instead of toggling playback.
            if (!TextUtils.isEmpty(currentVid)) {
                if (videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    newPauseButton.setVisibility(View.GONE);
                    resumePlayback();
                }
            } else {
                if (dataList.size() > 0) {
                    // The modulo keeps the index in range, e.g. selectPosition 5 with 5 items
                    // loads item 0.
                    ExamVideoListGson.DataBean dataBean = dataList.get(selectPosition % dataList.size());
                    loadVideo(dataBean);
                } else {
                    ToastUtils.showAppToast("没有视频，暂时无法播放");
                }
            }
        });

        newProgressBar.setOnSeekBarChangeListener(seekBarListener);
        binding.header.seekBar.setOnSeekBarChangeListener(seekBarListener);


    }

    /**
     * skipRelease is set even when position equals selectPosition or is out of range. The pause
     * overlay is shown in every case, whatever the playback state.
     */
    public void onQuestionClicked(int position) {
        LogUtil.logInfo("点击刷题要到：" + position);
        skipRelease = true;
        if (position != selectPosition && position >= 0 && position < dataList.size()) {
            binding.recycler.scrollToPosition(position);
            playAt(position);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reattaches the player to the last item bound by playAt; unlike playAt it checks no
     * visibility and does not call loadVideo.
     */
    public void attachToContainer() {
        if (videoView != null && this.playerContainer != null) {
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                if (parent.equals(this.playerContainer)) {
                    if (previewImage != null) {
                        previewImage.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    ((ViewGroup) parent).removeView(videoView);
                }

            }
            LogUtil.logInfo("可见才加view");
            if (this.playerContainer != null) {
                this.playerContainer.addView(videoView, 0);
            }

        }
    }


    public void bindListeners() {
        // Giving the header a click listener makes it clickable, so taps on it are consumed rather
        // than reaching the list beneath.
        binding.header.getRoot().setOnClickListener(v -> {

        });

        binding.header.btnBack.setOnClickListener(this::onBackToListClick);

        binding.header.btnPrev.setOnClickListener(this::onPrevClick);

        binding.header.btnPlay.setOnClickListener(this::onPlayPauseClick);

        binding.header.btnNext.setOnClickListener(this::onNextClick);

        // Maps paging callbacks: onPageSelected only performs the one-time start at startPosition,
        // onLikeChanged plays the given index, and onLikeStateChanged releases a child page.
        layoutManager.setPageListener(new ItemLikeListener() {
            @Override
            public void onPageSelected(int position) {
                if (dataList.size() > 0) {
                    LogUtil.logInfo("加载的第" + position + "个view");
                    // 播放视频
                    if (autoPlayPending && startPosition == position) {
                        autoPlayPending = false;
                        playAt(startPosition);
                    }
                    if (dataList.size() > 0) {
                    }
                }

            }

            @Override
            public void onLikeChanged(int index, boolean isLeftDislike) {
                LogUtil.logInfo("onPageSelected");
                playAt(index);
            }

            @Override
            public void onLikeStateChanged(boolean isRefreshing, int index) {
                LogUtil.logInfo("释放位置" + index + "下一页:" + isRefreshing);
                // true releases child 0, false releases child 1.
                releasePageAt(isRefreshing ? 0 : 1);
            }
        });
    }

    public void onDestroy() {
    }

}
