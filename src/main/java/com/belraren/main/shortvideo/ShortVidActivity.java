/*
 * Shows a vertical, page-by-page feed of short videos with one shared player and a bottom sheet of
 * threaded comments. A RecyclerView driven by MyLayoutManager shows the videos. Its page callbacks
 * call playVideo, which moves the single player view into the selected item, and they also fetch
 * more videos two items before the end. A background thread posts a tick to the main-thread
 * handler every second, and each tick copies the player's position and duration into the current
 * item's SeekBar. Comments are flattened into one list of level-1 comments, level-2 replies and
 * level-3 "expand more" rows, and page indexes on each video and each level-3 row decide what the
 * next request asks for. initView uses the binding and the video list that loadParams sets up, so
 * loadParams has to run first.
 */
package com.belraren.main.shortvideo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;

import com.aliyun.player.bean.ErrorInfo;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ApplyListGson;
import com.belraren.bean.gsonbean.ShortVDiscussListGson;
import com.belraren.bean.gsonbean.ShortVideoListGson;
import com.belraren.bean.json.AddDicussJson;
import com.belraren.medclass.R;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.ui.binding.ListPageBinding;
import app.api.ApiClient3;
import app.share.ShareDialog;
import ui.feedback.InputDialog;
import ui.feedback.ItemLikeListener;
import ui.feedback.LikeManager;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Handles clicks for the header and bottom-sheet views registered in initListeners, and onClick
 * dispatches them by view id.
 */
public final class ShortVidActivity extends BaseActivity implements View.OnClickListener {
    public final String[] videoUrls = new String[]{
            "http://tb-video.bdstatic.com/tieba-video/15_dc76d5a63817ebc2f08e5f323d67b753.mp4",
            "http://tb-video.bdstatic.com/tieba-smallvideo-transcode/3830561_5acdf9a52e60062c2ccf1244d302a47f_0.mp4",
            "https://www.apple.com/105/media/cn/mac/family/2018/46c4b917_abfd_45a3_9b51_4e3054191797/films/bruce/mac-bruce-tpl-cn-2018_1280x720h.mp4",
            "http://player.alicdn.com/video/aliyunmedia.mp4",
            "http://tb-video.bdstatic.com/tieba-smallvideo-transcode/2410119_c0266426979b4ffaaa57f8413b40f905_0.mp4",
            "http://tb-video.bdstatic.com/tieba-smallvideo-transcode/2729238_d5132825516cd4603e0d32286474d958_0.mp4"

    };
    /**
     * Backing list of videoAdapter, seeded from the intent and extended by onVideoListLoaded.
     * Adapter positions index it directly, and each item also holds the page index of its own
     * comment list.
     */
    public final ArrayList<ShortVideoListGson.DataBean> videoList = new ArrayList<>();
    /**
     * Flattened comment rows at levels 1, 2 and 3. A row's index here is its ListView position,
     * and selectedCommentIndex refers to it.
     */
    public final ArrayList<ShortVDiscussListGson.DataBean.ApplysBean> commentList = new ArrayList<>();
    /**
     * Page size for video requests, also used in readIntentData to work out which page follows the
     * videos passed in.
     */
    public final int pageSize = 6;
    /**
     * Reaching the bottom of the comment list loads another page only once at least this many rows
     * are present.
     */
    public final int commentLoadThreshold = 10;
    /**
     * Set by loadComments and cleared by onCommentsLoaded whatever the response, so the scroll
     * listener never starts a second comment request while one is in flight.
     */
    public boolean commentsLoading;
    /**
     * The `what` code of the per-second progress tick sent by runProgressLoop and checked in
     * handleProgressMessage.
     */
    public final int progressMessage = 0x1;
    public boolean isPlaying;
    public ApiClient3 apiClient;
    /**
     * Volatile because onDestroy writes it on the main thread while runProgressLoop reads it on
     * progressThread.
     */
    public volatile boolean progressRunning = true;
    /**
     * Intent position to show first. It is auto-played once, when the pager first reports this
     * page.
     */
    public int startIndex;
    public MyLayoutManager layoutManager;
    /**
     * URL last given to the player. It starts empty, so the first playVideo always loads a URL
     * instead of resuming.
     */
    public String currentUrl = "";
    /**
     * The single player instance. playVideo moves it between item containers instead of creating
     * one per item.
     */
    public AliyunVodPlayerView playerView;
    /**
     * Play overlay of the item currently holding the player, faded by startPlayer and pausePlayer.
     */
    public ImageView playIcon;
    public BaseRecyclerAdapter<ShortVideoListGson.DataBean> videoAdapter;
    /**
     * True until the start page has been auto-played once in onPageSelected.
     */
    public boolean autoPlayPending = true;
    public ShareDialog shareHelper;
    public LikeManager presenter;
    public int currentIndex;
    public ListPageBinding binding;
    public InputDialog commentDialog;
    public ListBaseAdapter<ShortVDiscussListGson.DataBean.ApplysBean> commentAdapter;
    /**
     * Comment row being replied to, or -1 for a top-level comment on the video. showCommentDialog
     * also compares against it to decide whether to clear the draft.
     */
    public int selectedCommentIndex = -1;
    public String typeId;
    /**
     * Next video page to request. It defaults to 2, is recomputed from the intent list, and
     * advances only after a non-empty page arrives.
     */
    public int pageNum = 2;
    public Thread progressThread;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, which for an activity
     * field is the main thread, so progress ticks touch views on the UI thread.
     */
    public final Handler handler = new Handler(this::handleProgressMessage);
    public GestureDetector gestureDetector;
    /**
     * Id of the video whose comments are loaded. selectVideo reloads only when this changes.
     */
    public int currentVideoId;
    /**
     * SeekBar of the item now playing. playVideo replaces it and handleProgressMessage updates it.
     */
    public SeekBar progressBar;

    /**
     * Converts milliseconds to whole seconds. For example, a duration of 65,400 ms gives a max of
     * 65 and a position of 12,900 ms gives progress 12. The max is reset only when it differs. The
     * getMax() > 0 guard means nothing is updated until onPlayerPrepared has set a positive max,
     * and player exceptions are caught and printed so a tick never crashes the UI thread.
     */
    public final boolean handleProgressMessage(Message msg) {
        if (msg.what == progressMessage) {
            if (progressBar != null && playerView != null && progressBar.getMax() > 0) {
                int duration;
                try {
                    duration = (int) (playerView.getDuration() / 1000);
                    int currentPosition = (int) (playerView.getCurrentPosition() / 1000);
                    if (duration != progressBar.getMax()) {
                        progressBar.setMax(duration);
                    }
                    progressBar.setProgress(currentPosition);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
        // Returning false lets the Handler fall through to its own handleMessage, which is not
        // overridden here.
        return false;
    }

    /**
     * Runs on progressThread and sends one tick per second while progressRunning is true. An
     * interrupt is only printed and the loop keeps going, so clearing the flag is the only way to
     * stop it, and after that at most the current sleep finishes first.
     */
    public static final void runProgressLoop(ShortVidActivity owner) {
        while (owner.progressRunning) {
            owner.handler.sendEmptyMessage(owner.progressMessage);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loading indicator that playVideo showed, sets the seek bar max from the duration
     * in seconds, and starts playback. It then passes the current video's id to presenter.addLike,
     * but only when currentIndex is inside videoList.
     */
    public static final void onPlayerPrepared(ShortVidActivity owner) {
        owner.binding.progressBar.setVisibility(View.INVISIBLE);
        owner.progressBar.setMax(((int) (owner.playerView.getDuration() / 1000)));
        owner.startPlayer();
        if (owner.presenter != null && owner.currentIndex < owner.videoList.size()) {
            owner.presenter.addLike(owner.videoList.get(owner.currentIndex).getVideo_Id());
        }
    }

    /**
     * Fades out the cover of RecyclerView child 0 over 200 ms, the same child playVideo attached
     * the player to, so the cover disappears only once real frames are showing.
     */
    public static final void onFirstFrameStart(ShortVidActivity owner) {
        LogUtil.logInfo("setOnFirstFrameStartListener");
        View view = owner.binding.recyclerView.getChildAt(0);
        ImageView cover = view.findViewById(R.id.iv_sp_cover);
        cover.animate().alpha(0).setDuration(200).start();
    }

    public static final void onPlayerError(ErrorInfo errorInfo) {
        LogUtil.logInfo(errorInfo.getMsg() + ":" + errorInfo.getCode());
    }

    public static final void onSeekComplete() {
        LogUtil.logInfo("setOnSeekCompleteListener");
    }

    /**
     * Toggles on the player's actual state. Before starting, the icon is faded explicitly, and
     * pausePlayer later brings it back to 0.7 alpha.
     */
    public static final void onPlayIconClick(ShortVidActivity owner, ImageView play, View view) {
        if (owner.playerView.isPlaying()) {
            owner.pausePlayer();
        } else {
            play.animate().alpha(0).start();
            owner.startPlayer();
        }
    }

    /**
     * The result goes back to the touch listener. Because the detector's onDown returns true, the
     * down event is consumed and the rest of the gesture keeps arriving, which double-tap
     * detection needs.
     */
    public static final boolean onVideoTouch(ShortVidActivity owner, View view, MotionEvent motionEvent) {
        return owner.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Parses only when both the HTTP status is 200 and the body code is "200". New items are
     * appended and the inserted range starts at the old size: with 8 items and a page of 6, the
     * range is 8 through 13. pageNum advances only for a non-empty page, so an empty page is
     * requested again on the next load.
     */
    public static final void onVideoListLoaded(ShortVidActivity owner, String body, int statusCode) {
        if (statusCode == 200) {
            ShortVideoListGson videoListGson = BaseApplication.getGson().fromJson(body, ShortVideoListGson.class);
            if ("200".equals(videoListGson.getCode())) {
                if (videoListGson.getData().size() > 0) {
                    owner.videoList.addAll(videoListGson.getData());
                    if (owner.videoAdapter != null) {
                        owner.videoAdapter.notifyItemRangeInserted(owner.videoList.size() - videoListGson.getData().size(), videoListGson.getData().size());
                    }
                    owner.pageNum++;
                }
            }
        }
    }

    @Override
    public void loadParams() {
        // The layout is inflated and set before readIntentData, and initView later reads views
        // from this binding.
        binding = ListPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentData();
    }

    @Override
    public void initView() {
        apiClient = ApiClient3.getInstance();
        shareHelper = new ShareDialog(ShortVidActivity.this);
        presenter = LikeManager.getInstance();
        // Sets the text of the comment list's empty-state footer, which refreshCommentView shows
        // when there are no comments.
        binding.footerBinding.emptyText.setText("暂无评论");
        // The player must exist before initListeners, because the page callbacks registered there
        // call playVideo, which uses playerView.
        initPlayer();
        initVideoList();
        initCommentDialog();
        initListeners();
        // The progress thread starts at once, and its ticks do nothing until playVideo has set
        // progressBar and onPlayerPrepared a max.
        startProgressThread();
        initCommentList();
    }

    /**
     * Integer division gives the next page. With 14 videos and a page size of 6, 14 / 6 = 2, so
     * pageNum is 3. With no list extra, videoList stays empty and pageNum keeps its default of 2.
     */
    public final void readIntentData() {
        ArrayList<ShortVideoListGson.DataBean> list = (ArrayList<ShortVideoListGson.DataBean>) getIntent().getSerializableExtra("list");
        startIndex = getIntent().getIntExtra("index", 0);
        typeId = getIntent().getStringExtra("typeId");
        if (list != null) {
            pageNum = (list.size() / pageSize) + 1;
            LogUtil.logInfo("页数" + pageNum);
            videoList.addAll(list);
        }
    }

    public final void initPlayer() {
        playerView = new AliyunVodPlayerView(this);
        // Circle play loops the current video instead of stopping at the end.
        playerView.setCirclePlay(true);
        playerView.setOnPreparedListener(() -> ShortVidActivity.onPlayerPrepared(ShortVidActivity.this));
        playerView.setOnSeekCompleteListener(ShortVidActivity::onSeekComplete);
        playerView.setOnFirstFrameStartListener(() -> ShortVidActivity.onFirstFrameStart(ShortVidActivity.this));
        playerView.setOnErrorListener(ShortVidActivity::onPlayerError);
    }

    public final void initVideoList() {
        layoutManager = new MyLayoutManager(ShortVidActivity.this, OrientationHelper.VERTICAL, false);
        videoAdapter = new BaseRecyclerAdapter<ShortVideoListGson.DataBean>(videoList, ShortVidActivity.this, R.layout.item_srt_video) {
            @Override
            public void bindItem(BaseViewHolder holder, ShortVideoListGson.DataBean video, int position) {
                // Binds one full-screen video page. Like state and counts come from the bean, and
                // the click handlers use the bound position to reach videoList.
                holder.loadImageIfPresent(R.id.iv_sp_cover, video.getVideo_PIC());
                // The comment button loads that video's comments if needed and opens the input
                // dialog with target -1, which makes it a top-level comment on the video.
                holder.setOnClickListener2(R.id.tv_srt_say, view -> {
                    ShortVidActivity.this.selectVideo(position);
                    ShortVidActivity.this.showCommentDialog(-1, null, 1);
                });
                holder.setText3(R.id.tv_srt_like, video.getPraise_Count() + "");
                holder.setText3(R.id.tv_srt_comment, video.getDiscussCount() + "");
                holder.setText3(R.id.tv_srt_title, video.getTitle() + "");
                // The comment-count area only opens the comment sheet, without the input dialog.
                holder.setOnClickListener2(R.id.ll_srt_comment, view -> ShortVidActivity.this.selectVideo(position));
                holder.setImageOrBackground(R.id.iv_srt_like_icon, video.isPraise() ? R.mipmap.white_like_c_0 : R.mipmap.white_like_c);
                holder.setTextColor3(R.id.tv_srt_like, video.isPraise() ? getResources().getColor(R.color.red) : getResources().getColor(R.color.grey9));
                // Updates the like optimistically before reporting it. A count of 5 that was not
                // liked becomes 6 and liked, and tapping again returns it to 5.
                // presenter.toggleLike then receives the new state.
                holder.setOnClickListener2(R.id.fl_srt_like, view -> {
                    boolean isPraised = !video.isPraise();
                    int newCount = isPraised ? video.getPraise_Count() + 1 : video.getPraise_Count() - 1;
                    videoList.get(position).setPraise(isPraised);
                    videoList.get(position).setPraise_Count(newCount);
                    holder.setText3(R.id.tv_srt_like, newCount + "");
                    holder.setTextColor3(R.id.tv_srt_like, video.isPraise() ? getResources().getColor(R.color.red) : getResources().getColor(R.color.grey9));
                    holder.setImageOrBackground(R.id.iv_srt_like_icon, isPraised ? R.mipmap.white_like_c_0 : R.mipmap.white_like_c);
                    presenter.toggleLike(video.getVideo_Id(), isPraised);
                });
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        binding.recyclerView.setAdapter(videoAdapter);
        // Starts the pager on the intent's index. Playback for that page is started later by
        // onPageSelected through autoPlayPending.
        binding.recyclerView.scrollToPosition(startIndex);
    }

    /**
     * onConfirm reports whether the dialog text is non-empty to setCommentEnabled, and onSubmit
     * hands the text to sendComment.
     */
    public final void initCommentDialog() {
        commentDialog = new InputDialog(ShortVidActivity.this, R.style.dialog);
        commentDialog.setListener(new InputDialog.Listener() {
            @Override
            public void onConfirm(CharSequence info) {
                boolean hasText = !TextUtils.isEmpty(info);
                ShortVidActivity.this.setCommentEnabled(hasText);
            }

            @Override
            public void onSubmit(CharSequence text) {
                ShortVidActivity.this.sendComment(text);
            }
        });
    }

    public final void initCommentList() {
        commentAdapter = new ListBaseAdapter<ShortVDiscussListGson.DataBean.ApplysBean>(commentList, R.layout.item_top_list) {
            @Override
            public void bindView(ViewHolder holder, ShortVDiscussListGson.DataBean.ApplysBean comment) {
                holder.setVisible(R.id.ll_mean, (comment.getLevel() == 1) ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.ll_sub, (comment.getLevel() == 2) ? View.VISIBLE : View.GONE);
                holder.setVisible(R.id.ll_sp, (comment.getLevel() == 3) ? View.VISIBLE : View.GONE);
                TextView sub_userName = holder.findView(R.id.reply_username);
                holder.setImageRes(R.id.iv_tc_like, comment.isPraise() ? R.mipmap.like_c_0 : R.mipmap.like_c);
                // The like icon is set in both the level-1 and level-2 sections, since either may
                // be the visible one.
                holder.setImageRes(R.id.iv_st_like, !comment.isPraise() ? R.mipmap.like_c : R.mipmap.like_c_0);
                // The new state comes from the captured bean, but the count is updated through
                // holder.getPosition(). A reply with praiseCount 3 that is not liked becomes 4 and
                // liked, and then the whole list is redrawn.
                holder.setOnClick(R.id.fl_st_like, view -> {
                    boolean target = !comment.isPraise();
                    ShortVidActivity.this.presenter.postLikeList(comment.getId(), target);
                    int likeCount = target ? ShortVidActivity.this.commentList.get(holder.getPosition()).getPraiseCount() + 1 : ShortVidActivity.this.commentList.get(holder.getPosition()).getPraiseCount() - 1;
                    ShortVidActivity.this.commentList.get(holder.getPosition()).setPraiseCount(likeCount);
                    ShortVidActivity.this.commentList.get(holder.getPosition()).setPraise(target);
                    ShortVidActivity.this.refreshCommentView();
                });
                // Same toggle as the reply like, for the like button in the level-1 section.
                holder.setOnClick(R.id.fl_tc_like, view -> {
                    boolean target = !comment.isPraise();
                    ShortVidActivity.this.presenter.postLikeList(comment.getId(), target);
                    int likeCount = target ? ShortVidActivity.this.commentList.get(holder.getPosition()).getPraiseCount() + 1 : ShortVidActivity.this.commentList.get(holder.getPosition()).getPraiseCount() - 1;
                    ShortVidActivity.this.commentList.get(holder.getPosition()).setPraiseCount(likeCount);
                    ShortVidActivity.this.commentList.get(holder.getPosition()).setPraise(target);
                    ShortVidActivity.this.refreshCommentView();
                });
                switch (comment.getLevel()) {
                    case 1:
                        holder.setImageUrl(R.id.mean_img, comment.getImgUrl() + "");
                        holder.setText2(R.id.mean_username, comment.getUserName() + "");
                        holder.setText2(R.id.mean_content, comment.getContent());
                        holder.setText2(R.id.tv_no_check_like_count, comment.getPraiseCount() + "");
                        holder.setVisible(R.id.mean_auto, TextUtils.isEmpty(comment.getAutoTag()) ? View.INVISIBLE : View.VISIBLE);
                        holder.setText2(R.id.mean_auto, comment.getAutoTag() + "");
                        holder.setText2(R.id.rt_mean_time, comment.getCreateTime());
                        // Tapping a top-level comment's text or its like area opens the dialog
                        // aimed at that row, with no hint.
                        holder.setOnClick(R.id.mean_content, view -> {
                            ShortVidActivity.this.showCommentDialog(holder.getPosition(), null, 1);
                        });
                        holder.setOnClick(R.id.fl_no_check, view -> {
                            ShortVidActivity.this.showCommentDialog(holder.getPosition(), null, 1);
                        });
                        break;
                    case 2:
                        holder.setText2(R.id.reply_username, comment.getUserName() + "");
                        holder.setImageUrl(R.id.sub_img, comment.getImgUrl() + "");
                        holder.setText2(R.id.tv_check_like_count, comment.getPraiseCount() + "");
                        holder.setText2(R.id.rt_sub_time, comment.getCreateTime());
                        holder.setVisible(R.id.rt_sub_auto, TextUtils.isEmpty(comment.getAutoTag()) ? View.INVISIBLE : View.VISIBLE);
                        holder.setText2(R.id.rt_sub_auto, comment.getAutoTag() + "");
                        TextView replyContent = holder.findView(R.id.sub_content);
                        // With no receiver name the reply shows its plain content. Otherwise the
                        // reply prefix and the receiver's name are added, and every occurrence of
                        // that name is coloured with the master colour.
                        if (TextUtils.isEmpty(comment.getReceiveUserName())) {
                            replyContent.setText(comment.getContent());
                        } else {
                            String replyUser = comment.getReceiveUserName();
                            String content = "回复 " + replyUser + "：" + comment.getContent();
                            replyContent.setText(TextFormatUtil.colorEveryOccurrence(content, getResources().getColor(R.color.master),
                                    replyUser));
                        }
                        holder.setOnClick(R.id.sub_content, view -> {
                            // The reply hint reuses the username text already shown in this row's
                            // reply_username view.
                            ShortVidActivity.this.showCommentDialog(holder.getPosition(), "回复@" + sub_userName.getText(), 2);
                        });
                        holder.setOnClick(R.id.ll_load_sing, view -> {
                            LogUtil.logInfo("回复子类");
                            ShortVidActivity.this.showCommentDialog(holder.getPosition(), "回复@" + sub_userName.getText(), 2);
                        });

                        break;
                    case 3:
                        // A level-3 row shows how many replies are not loaded yet, and tapping it
                        // fetches the next page through loadReplies when the row's position is
                        // above 0.
                        holder.setText2(R.id.reply_login_cc, "展开" + comment.getNum() + "条回复");
                        holder.setOnClick(R.id.reply_login_cc, view -> {
                            if (holder.getPosition() > 0) {
                                ShortVidActivity.this.loadReplies(comment);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        binding.listView.setAdapter(commentAdapter);
        // When scrolling stops with the last row visible, the next comment page is requested, as
        // long as at least commentLoadThreshold rows are loaded and no request is running.
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) { // 在最底部
                        if (ShortVidActivity.this.commentList.size() >= ShortVidActivity.this.commentLoadThreshold && !commentsLoading) {
                            ShortVidActivity.this.loadComments(ShortVidActivity.this.currentIndex, true);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Clears the loading flag first, so a failed or malformed response does not block later loads.
     * Only a non-empty page advances the video's page index to page + 1. refreshCommentView runs
     * on every path, so the empty-state footer also follows the list after a failure.
     */
    public static final void onCommentsLoaded(ShortVidActivity owner, int position, int page, String body, int statusCode) {
        owner.commentsLoading = false;
        if (statusCode == 200) {
            ShortVDiscussListGson listGson = BaseApplication.getGson().fromJson(body, ShortVDiscussListGson.class);
            if ("200".equals(listGson.getCode())) {
                if (listGson.getData() != null) {
                    if (listGson.getData().size() > 0) {
                        owner.videoList.get(position).setPageIndex(page + 1);
                    }
                    owner.addComments(listGson.getData());
                }
            }
        }
        owner.refreshCommentView();
    }

    /**
     * Finds the level-3 row whose id equals the comment's id, which addComments set to the parent
     * comment's id. The new replies, each pointing at that parent, are inserted at that index, so
     * they land just above the "expand" row or take its place.
     */
    public static final void onRepliesLoaded(ShortVidActivity owner, ShortVDiscussListGson.DataBean.ApplysBean comment, int page, String replyBody, int statusCode) {
        ApplyListGson gson = statusCode == 200 ? BaseApplication.getGson().fromJson(replyBody, ApplyListGson.class) : null;
        if (gson != null && "200".equals(gson.getCode())) {
            if (gson.getData() != null && gson.getData().size() > 0) {
                for (int i = 0, size = owner.commentList.size(); i < size; i++) {
                    if (owner.commentList.get(i).getLevel() == 3 &&
                            Objects.equals(owner.commentList.get(i).getId(), comment.getId())) {
                        owner.commentList.get(i).setPageIndex(page + 1);
                        // Subtracts a fixed 3 per loaded page, whatever the size of the response.
                        // With num 7 the row stays with 4. With num 2 the result is -1 and the row
                        // is removed.
                        int num = owner.commentList.get(i).getNum() - 3;
                        if (num > 0) {
                            owner.commentList.get(i).setNum(num);
                        } else {
                            owner.commentList.remove(i);
                        }
                        for (int index = 0, sizeInner = gson.getData().size(); index < sizeInner; index++) {
                            gson.getData().get(index).setParentId(comment.getId());
                        }
                        owner.commentList.addAll(i, gson.getData());
                        owner.refreshCommentView();
                        // The loop stops right after changing the list, so the size read at the
                        // start is never used on the modified list.
                        break;
                    }
                }
            }
        }
    }

    /**
     * The footer is visible only while there are no comment rows. The adapter is then told to
     * redraw the whole list.
     */
    public final void refreshCommentView() {
        if (commentList.size() == 0) {
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.footerBinding.getRoot().setVisibility(View.INVISIBLE);
        }
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flattens each top-level comment into a level-1 row whose parentId is its own id, followed by
     * its inline replies with parentId set to that id. Replying to any row of the thread therefore
     * carries the top-level id. The "expand" row is added only when the replies list is non-null
     * and applyCount exceeds the inline count.
     */
    public final void addComments(List<? extends ShortVDiscussListGson.DataBean> list) {
        if (list != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                ShortVDiscussListGson.DataBean data = list.get(i);
                ShortVDiscussListGson.DataBean.ApplysBean mean = new ShortVDiscussListGson.DataBean.ApplysBean();
                mean.setUserName(data.getUserName());
                mean.setParentId(data.getId());
                mean.setId(data.getId());
                mean.setUserId(data.getUserId());
                mean.setImgUrl(data.getImgUrl());
                mean.setAutoTag(data.getAutoTag());
                mean.setContent(data.getContent());
                mean.setCreateTime(data.getCreateTime());
                mean.setPraiseCount(data.getPraiseCount());
                mean.setPraise(data.isPraise());
                mean.setLevel(1);
                commentList.add(mean);
                if (data.getApplys() != null) {
                    for (int j = 0, length = data.getApplys().size(); j < length; j++) {
                        ShortVDiscussListGson.DataBean.ApplysBean subApply = data.getApplys().get(j);
                        subApply.setParentId(data.getId());
                        commentList.add(subApply);
                    }
                    int num = data.getApplyCount() - data.getApplys().size();
                    if (num > 0) {
                        ShortVDiscussListGson.DataBean.ApplysBean jsb = new ShortVDiscussListGson.DataBean.ApplysBean();
                        jsb.setNum(num);
                        jsb.setLevel(3);
                        // Start page for the remaining replies, never below 2. Three inline
                        // replies give 3 / 3 + 1 = 2, six give 3, and zero give 1, which is raised
                        // to 2. Because of this, loadReplies never skips a row built here.
                        int index = data.getApplys().size() / 3;
                        index++;
                        if (index < 2) {
                            index = 2;
                        }
                        jsb.setPageIndex(index);
                        jsb.setId(data.getId());
                        commentList.add(jsb);
                    }
                }
            }
        }
    }

    /**
     * The page index comes from the video item. Page 1 clears the list first, so a first page
     * replaces rows instead of appending. The callback captures position and pageIndex so the
     * response is applied to the video that asked for it.
     */
    public final void loadComments(int position, boolean isMore) {
        int pageIndex = videoList.get(position).getPageIndex();
        LogUtil.logInfo("主评论请求的页数：" + pageIndex);
        if (pageIndex == 1) {
            commentList.clear();
        }
        commentsLoading = true;
        apiClient.getShortVDiscussList(videoList.get(position).getVideo_Id(), pageIndex,
                PrefsUtil.getPrefString("uid"), (body, statusCode) -> ShortVidActivity.onCommentsLoaded(ShortVidActivity.this, position, pageIndex, body, statusCode));
    }

    /**
     * Page 1 is skipped. Rows built by addComments start at 2 or more, and onRepliesLoaded keeps
     * raising the index.
     */
    public final void loadReplies(ShortVDiscussListGson.DataBean.ApplysBean comment) {
        int page = comment.getPageIndex();
        LogUtil.logInfo("值：" + page + "_" + comment.getId());
        if (page != 1) {
            apiClient.getApplyList(comment.getId(), page,
                    PrefsUtil.getPrefString("uid"), (replyBody, statusCode) -> ShortVidActivity.onRepliesLoaded(ShortVidActivity.this, comment, page, replyBody, statusCode));
        }
    }

    /**
     * The hint, draft text and name field are reset only when the target row changes. Reopening
     * the dialog for the same target keeps whatever was typed. A null or empty hint clears the
     * hint.
     */
    public final void showCommentDialog(int position, String hint, int type) {
        if (selectedCommentIndex != position) {
            selectedCommentIndex = position;
            if (!TextUtils.isEmpty(hint)) {
                commentDialog.setHint(hint);
            } else {
                commentDialog.setHint("");
            }
            commentDialog.setText("");
            binding.nameText.setText("");
            setCommentEnabled(false);
        }
        commentDialog.show();
    }

    /**
     * Builds the comment request for the current video. When a row is selected, the receiver is
     * that row's user and applyId is its parentId, which is the top-level comment's id for both
     * the comment and its replies.
     */
    public final void sendComment(CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            AddDicussJson addDicussJson = new AddDicussJson();
            addDicussJson.setVideo_Id(videoList.get(currentIndex).getVideo_Id());
            addDicussJson.setContent(content.toString());
            if (selectedCommentIndex != -1) {
                addDicussJson.setReceiveUserId(commentList.get(selectedCommentIndex).getUserId());
                addDicussJson.setApplyId(commentList.get(selectedCommentIndex).getParentId());
            }
        }
    }

    /**
     * Only a different video id resets the sheet. That updates the count header, clears the rows,
     * resets the page to 1, hides the footer and loads the first page. Reopening the same video
     * keeps the rows already loaded, and the sheet is shown either way.
     */
    public final void selectVideo(int position) {
        if (currentVideoId != videoList.get(position).getVideo_Id()) {
            currentVideoId = videoList.get(position).getVideo_Id();
            binding.priceText.setText("共" + videoList.get(position).getDiscussCount() + "条评论");
            commentList.clear();
            videoList.get(position).setPageIndex(1);
            binding.footerBinding.getRoot().setVisibility(View.INVISIBLE);
            loadComments(position, false);
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    public final void setCommentEnabled(boolean flag) {

    }

    public final void initListeners() {
        layoutManager.setPageListener(new ItemLikeListener() {
            @Override
            public void onPageSelected(int actual) {
                // Auto-plays the intent's start page the first time it is reported. Reaching the
                // second-to-last item starts the next video page: with 6 videos, that is index 4.
                if (videoList != null && videoList.size() > 0) {
                    LogUtil.logInfo("加载的第" + actual + "个view");
                    if (autoPlayPending && startIndex == actual) {
                        autoPlayPending = false;
                        playVideo(startIndex);
                    }
                    if (actual == videoList.size() - 2) {
                        loadMoreVideos();
                    }
                }
            }

            @Override
            public void onLikeStateChanged(boolean liked, int position) {
                LogUtil.logInfo("释放位置" + position + "下一页:" + liked);
                // A false flag maps to child 1 and a true flag to child 0. That child's cover is
                // brought back to full opacity and its play icon hidden.
                updateStudyPlanItem(!liked ? 1 : 0);
            }

            @Override
            public void onLikeChanged(int position, boolean liked) {
                // Playback follows the page the layout manager reports here.
                playVideo(position);
            }
        });
        binding.coverImage.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        // onDown must return true for GestureDetector to go on and report the double tap, which
        // toggles between pausing and playing.
        gestureDetector = new GestureDetector(ShortVidActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtil.logInfo("这是双击事件");
                if (playerView.isPlaying()) {
                    pausePlayer();
                } else {
                    startPlayer();
                }
                return true;
            }
        });
    }

    /**
     * Requests pageNum only when a typeId came with the intent. pageNum moves on in
     * onVideoListLoaded, not here. The return value is the Kotlin Unit singleton.
     */
    public final Unit loadMoreVideos() {
        if (!TextUtils.isEmpty(typeId)) {
            apiClient.getShortVideoList(typeId, pageNum, pageSize, PrefsUtil.getPrefString("uid"), (body, statusCode) -> {
                ShortVidActivity.onVideoListLoaded(ShortVidActivity.this, body, statusCode);
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * Restores the cover of the given RecyclerView child to full opacity and hides its play icon.
     */
    public final void updateStudyPlanItem(int position) {
        View itemView = binding.recyclerView.getChildAt(position);
        ImageView imageView = itemView.findViewById(R.id.iv_sp_cover);
        ImageView play = itemView.findViewById(R.id.iv_sp_play);
        imageView.animate().alpha(1).start();
        play.animate().alpha(0).start();
    }

    /**
     * Works on RecyclerView child 0, the visible page in this pager. That item's play icon and
     * seek bar become the targets of the progress ticks and play/pause fades.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(17)
    public final void playVideo(int position) {
        LogUtil.logInfo("playVideo:" + position);
        currentIndex = position;
        View itemView = binding.recyclerView.getChildAt(0);
        RelativeLayout rl_loc_video = itemView.findViewById(R.id.rl_loc_video);
        ImageView cover = itemView.findViewById(R.id.iv_sp_cover);
        ImageView play = itemView.findViewById(R.id.iv_sp_play);
        SeekBar progressBar = itemView.findViewById(R.id.pb_sp);
        playIcon = play;
        this.progressBar = progressBar;
        if (playerView != null) {
            ViewParent parent = playerView.getParent();
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                // The player is moved only when it sits in another container, and an unattached
                // player is simply added. Either way it fills rl_loc_video.
                boolean isSameParent = (parentView == rl_loc_video);
                if (!isSameParent) {
                    // The player must leave its old parent before addView, since adding a View
                    // that already has a parent throws IllegalStateException.
                    parentView.removeView(playerView);
                    // The player fills the video area.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    rl_loc_video.addView(playerView, params);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rl_loc_video.addView(playerView, params);
            }
            if (videoList != null && videoList.size() > 0) {
                // The modulo keeps the index in range. With 6 videos, position 7 plays item 1.
                String url = videoList.get(position % videoList.size()).getVideo_URL();
                LogUtil.logInfo("当前的url" + url);
                // A new URL shows the loading indicator and loads the source, and onPlayerPrepared
                // starts playback later. The same URL resumes at once and fades the cover here,
                // because no prepare callback will follow.
                if (!currentUrl.equals(url)) {
                    currentUrl = url;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    playerView.setUrl(currentUrl);
                } else {
                    startPlayer();
                    cover.animate().alpha(0).setDuration(200).start();
                }
            }
        }
        // Touch, click and seek listeners are set again on every call so they belong to the item
        // now holding the player.
        rl_loc_video.setOnTouchListener((view, motionEvent) -> ShortVidActivity.onVideoTouch(ShortVidActivity.this, view, motionEvent));
        play.setOnClickListener(view -> {
            ShortVidActivity.onPlayIconClick(ShortVidActivity.this, play, view);
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.logInfo("当前进度" + seekBar.getProgress());
                // The seek bar counts seconds and seekTo takes milliseconds, so progress 42 seeks
                // to 42,000 ms.
                playerView.seekTo(1000 * seekBar.getProgress());
            }
        });
    }

    /**
     * Creates the thread once and starts it only if it is not already alive, so repeated calls do
     * not start a second loop.
     */
    public final void startProgressThread() {
        if (progressThread == null) {
            progressThread = new Thread(() -> runProgressLoop(ShortVidActivity.this));
        }
        if (!progressThread.isAlive()) {
            progressThread.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.receiveBtn:
            case R.id.bottom_layout:
                binding.bottomLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_share:
                // Sharing needs a valid current index and a non-empty share link. Without a link,
                // a toast is shown instead of the share menu.
                if (currentIndex < videoList.size()) {
                    if (!TextUtils.isEmpty(videoList.get(currentIndex).getShareLink())) {
                        shareHelper.setShareName(videoList.get(currentIndex).getShareTitle());
                        shareHelper.loadImageUrl(videoList.get(currentIndex).getSharePic());
                        shareHelper.setShareUrl(videoList.get(currentIndex).getShareLink());
                        shareHelper.setShareSource(videoList.get(currentIndex).getShareDescription());
                        shareHelper.showBottomMenu();
                    } else {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "暂时无法分享");
                    }

                }
                break;
            case R.id.fl_add:
                // Opens the dialog for a top-level comment on the current video.
                showCommentDialog(-1, null, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment sheet and only then leaves the activity.
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * isPlaying records the requested state, and startOrReplay is the player call used for both
     * resuming and starting over.
     */
    public final void startPlayer() {
        isPlaying = true;
        playerView.startOrReplay();
        if (playIcon != null) {
            playIcon.animate().alpha(0).setDuration(200).start();
        }
    }

    public final void pausePlayer() {
        isPlaying = false;
        playerView.pausePlayback();
        if (playIcon != null) {
            // The play icon stays partly visible (0.7 alpha) while paused, and startPlayer fades
            // it to 0.
            playIcon.animate().alpha(0.7f).start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing progressRunning ends runProgressLoop after its current sleep. The thread
        // reference is dropped, but the running thread is not interrupted.
        playerView.release();
        progressRunning = false;
        progressThread = null;
        if (shareHelper != null) {
            shareHelper.recycleBitmaps();
        }
    }

    @Override
    public void onPause() {
        // Playback is paused and likes are synced through the presenter before the superclass
        // pause runs.
        pausePlayer();
        if (presenter != null) {
            presenter.syncLikes();
        }
        super.onPause();
    }

}
