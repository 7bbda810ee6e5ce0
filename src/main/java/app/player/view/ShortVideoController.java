/*
 * Runs a full-screen vertical video pager laid over the activity's content frame. The constructor
 * adds the inflated overlay to that frame, hidden, then wires gestures, the RecyclerView pager and
 * the header buttons. showVideo makes the overlay visible and scrolls to the matching entry.
 * bindVideoAt then moves the caller's contentView into that page's video group and tells the
 * listener whether the video switched or resumed. detachToContainer puts contentView back into
 * contentGroup and hides the overlay again. Taps, long presses, seek releases and item buttons all
 * become listener calls, most of them as integer action codes.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.player.VideoActionHelper;
import app.share.ActivityNavigator;
import app.ui.binding.VerticalVideoBinding;
import app.util.DisplayUtils;
import app.util.LogUtil;
import ui.feedback.ItemLikeListener;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.main.shortvideo.MyLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ShortVideoController {
    public final Activity activity;
    public final RelativeLayout contentGroup;
    public final RelativeLayout contentView;
    /**
     * Receives every user action and every video switch, resume and seek this controller detects.
     */
    public final ShortVideoListener listener;
    public final FrameLayout rootFrame;
    public final View videoView;
    public final VerticalVideoBinding binding;
    /**
     * Assigned to every page's video group in bindItem; its height is the 16:9 cover height
     * computed in the constructor.
     */
    public RelativeLayout.LayoutParams coverParams;
    /**
     * Full-size params used when detachToContainer returns contentView to contentGroup.
     */
    public RelativeLayout.LayoutParams fullParams;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place,
     * never reassigned.
     */
    public ArrayList<LiveVideoDTO> videoList;
    /**
     * Starts at -1 and is overwritten by bindVideoAt before its range check, so it can hold an
     * index that was rejected.
     */
    public int position;
    /**
     * Set true by showVideo; elsewhere in this class it is only logged.
     */
    public boolean playing;
    /**
     * True between a long press and the next ACTION_UP seen by onVideoGroupTouch.
     */
    public boolean longPressing;
    /**
     * Compared by id in bindVideoAt to choose between the switching path and the resume path.
     */
    public LiveVideoDTO currentVideo;
    /**
     * This and the other view fields are taken from the bound page in bindVideoAt and stay null
     * until the first successful bind.
     */
    public ImageView coverImage;
    public ImageView playIcon;
    public TextView titleView;
    public MyLayoutManager layoutManager;
    public GestureDetector gestureDetector;
    public int screenWidth;
    /**
     * For example, a 1080 px wide screen gives 1080 * 9 / 16 = 607 px, since integer division
     * drops the .5.
     */
    public int coverHeight;
    public BaseRecyclerAdapter<LiveVideoDTO> adapter;
    public SeekBar seekBar;

    public ShortVideoController(Activity activity, RelativeLayout contentGroup, RelativeLayout contentView, ShortVideoListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(contentGroup, "contentGroup");
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View findViewById = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(android.R.id.content)");
        this.rootFrame = (FrameLayout) findViewById;
        // Inflated with no parent; the view gets its layout params only when it is added to
        // rootFrame below.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.content_vertical_video, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(activity).inflate(R\u2026ent_vertical_video, null)");
        this.videoView = inflate;
        VerticalVideoBinding bind = VerticalVideoBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(videoContent)");
        this.binding = bind;
        this.videoList = new ArrayList<>();
        this.position = -1;
        this.layoutManager = new MyLayoutManager(activity, 1, false);
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        this.screenWidth = screenWidth;
        this.coverHeight = (screenWidth * 9) / 16;
        // This one LayoutParams instance is shared by every page's video group.
        this.coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.coverHeight);
        RelativeLayout.LayoutParams layoutParams = this.coverParams;
        // Moves the cover block 156 dp down from the top of each page.
        layoutParams.topMargin = DisplayUtils.dpToPx(activity, 156.0f);
        this.fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.contentGroup = contentGroup;
        this.contentView = contentView;
        this.listener = listener;
        // Stays hidden until showVideo; scrollToVideo and onPageSelected do nothing while the
        // overlay is invisible.
        this.videoView.setVisibility(View.INVISIBLE);
        this.rootFrame.addView(this.videoView);
        // The gesture detector must exist before any touch reaches onVideoGroupTouch, and
        // setupPager creates the adapter that setVideoList later notifies.
        setupGesture();
        setupPager();
        setupClickListeners();
    }

    /**
     * The detector is fed only by onVideoGroupTouch, so these callbacks fire only for touches on
     * the current page's video group.
     */
    public final void setupGesture() {
        GestureDetector gestureDetector = new GestureDetector(this.activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "e");
                LogUtil.logInfo("这是双击事件");
                // Sends the same action code as a tap on the play icon.
                ShortVideoController.this.listener.onAction(109);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "e");
                ShortVideoController.this.listener.onAction(105);
                // Sets longPressing as well, so the later finger release ends the hint and reports
                // action 106.
                ShortVideoController.this.setSpeedHintVisible(true);
                super.onLongPress(event);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "e");
                // Returning true on the down event keeps the detector receiving the rest of the
                // touch sequence, which it needs to detect double taps and long presses.
                return true;
            }
        });
        this.gestureDetector = gestureDetector;
    }

    public final void setupPager() {
        this.layoutManager.setPageListener(new ItemLikeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.logInfo("加载的第" + position + "个view");
                // Rebinds only when the selected page is already the stored position and the
                // overlay is showing; other selections are handled by onLikeChanged.
                if (ShortVideoController.this.getVideoList().size() > 0) {
                    if (ShortVideoController.this.position == position && ShortVideoController.this.videoView.getVisibility() == View.VISIBLE) {
                        ShortVideoController shortVideoController = ShortVideoController.this;
                        shortVideoController.bindVideoAt(shortVideoController.position);
                    }
                    ShortVideoController.this.getVideoList().size();
                }
            }

            @Override
            public void onLikeStateChanged(boolean isNext, int position) {
                LogUtil.logInfo("释放位置" + position + "下一页:" + isNext);
                // Uses child index 0 when moving to the next page and index 1 otherwise.
                ShortVideoController.this.prepareChildAt(!isNext ? 1 : 0);
            }

            @Override
            public void onLikeChanged(int position, boolean isBottom) {
                LogUtil.logInfo("onPageSelected:" + position + ShortVideoController.this.position);
                // The indicator is 1-based: position 2 in a list of 5 shows "3/5".
                ShortVideoController.this.binding.pageIndicator.setText(position + 1 + "/" + ShortVideoController.this.getVideoList().size());
                ShortVideoController.this.bindVideoAt(position);
            }
        });
        // Shares videoList with the controller, so setVideoList's in-place changes reach the
        // adapter through notifyDataSetChanged.
        this.adapter = new BaseRecyclerAdapter<LiveVideoDTO>(this.videoList, this.activity, 2131559117) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, LiveVideoDTO obj, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(obj, "obj");
                holder.loadImage(2131364117, obj.getTeacherAvatar());
                holder.setText(2131364671, obj.getTitle());
                holder.setText(2131364118, Intrinsics.stringPlus("讲师：", obj.getTeacher()));
                ((RelativeLayout) holder.findView(2131364599)).setLayoutParams(ShortVideoController.this.coverParams);
                holder.loadImage(2131362801, obj.getThumbnail());
                ShortVideoController shortVideoController = ShortVideoController.this;
                // Each button handler captures the controller and reads currentVideo when clicked,
                // not the item bound here.
                holder.setOnClickListener(2131362145, view -> onVideoActionClick(shortVideoController, view));
                holder.setOnClickListener(2131362074, view -> onHandoutsClick(shortVideoController, view));
                holder.setOnClickListener(2131362127, view -> onMoreButtonClick(shortVideoController, view));
                holder.setOnClickListener(2131362014, view -> onAction100Click(shortVideoController, view));
                holder.setOnClickListener(2131362033, view -> onAction1Click(shortVideoController, view));
                holder.setOnClickListener(2131362035, view -> onDetachClick(shortVideoController, view));
                holder.setOnClickListener(2131362087, view -> onAction101Click(shortVideoController, view));
            }
        };
        // The layout manager is attached before the adapter, so its page listener is in place when
        // the first items are laid out.
        this.binding.rvVideo.setLayoutManager(this.layoutManager);
        this.binding.rvVideo.setAdapter(this.adapter);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindVideoAt(int position) {
        LogUtil.logInfo("主要是获取并初始化正在播放的视频的view:" + this.position + "-" + position + "-" + this.playing);
        this.position = position;
        if (position >= 0 && position < this.videoList.size()) {
            if (this.binding.rvVideo.getChildCount() == 0) {
                return;
            }
            // Always reads the first attached child as the page to bind, whatever the requested
            // position.
            View childAt = this.binding.rvVideo.getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(childAt, "binding.rvVideo.getChildAt(0)");
            RelativeLayout videoGroup = childAt.findViewById(R.id.video_group);
            ImageView coverView = childAt.findViewById(R.id.vv_sm_cover);
            ImageView playView = childAt.findViewById(R.id.vv_sm_play);
            SeekBar seekBar = childAt.findViewById(R.id.vv_sm_seekbar);
            // These cached views are used later by showControls, hideControls and the public
            // getters.
            this.playIcon = playView;
            this.seekBar = seekBar;
            this.titleView = childAt.findViewById(R.id.vv_title);
            this.coverImage = coverView;
            RelativeLayout content = this.contentView;
            if (content != null) {
                Intrinsics.checkNotNull(content);
                ViewParent parent = content.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    // Moves contentView only when it sits in another parent, so rebinding the same
                    // page does not remove and re-add it.
                    if (!Intrinsics.areEqual(viewGroup, videoGroup)) {
                        viewGroup.removeView(this.contentView);
                        videoGroup.addView(this.contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    }
                } else {
                    // With no parent, the view is added full-size as well.
                    videoGroup.addView(this.contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                if (this.videoList.size() > 0) {
                    ArrayList<LiveVideoDTO> arrayList = this.videoList;
                    // The position is already below the list size here, so the modulo leaves it
                    // unchanged; for example, 3 in a list of 5 stays 3.
                    LiveVideoDTO liveVideoDTO = arrayList.get(position % arrayList.size());
                    Intrinsics.checkNotNullExpressionValue(liveVideoDTO, "videoList[position % videoList.size]");
                    LiveVideoDTO video = liveVideoDTO;
                    LiveVideoDTO previousVideo = this.currentVideo;
                    // With no earlier video, or one with the same id, the listener only gets
                    // onVideoResumed; a different id updates currentVideo and then calls
                    // onVideoSwitching before onVideoChanged.
                    if (previousVideo != null) {
                        Intrinsics.checkNotNull(previousVideo);
                        if (!previousVideo.getId().equals(video.getId())) {
                            this.currentVideo = video;
                            this.listener.onVideoSwitching();
                            LiveVideoDTO newVideo = this.currentVideo;
                            Intrinsics.checkNotNull(newVideo);
                            // The cover is shown only when the new video has a thumbnail;
                            // hideControls hides it again.
                            if (!TextUtils.isEmpty(newVideo.getThumbnail())) {
                                coverView.setVisibility(View.VISIBLE);
                            }
                            ShortVideoListener shortVideoListener = this.listener;
                            LiveVideoDTO changedVideo = this.currentVideo;
                            Intrinsics.checkNotNull(changedVideo);
                            shortVideoListener.onVideoChanged(changedVideo);
                            // Fades the play icon out over 200 ms once the new video has been
                            // reported.
                            playView.animate().alpha(0.0f).setDuration(200L).start();
                        } else {
                            this.listener.onVideoResumed();
                        }
                    } else {
                        this.listener.onVideoResumed();
                    }
                }
            }
            // The touch, play and seek listeners are set again on every successful bind, including
            // when the video is unchanged.
            videoGroup.setOnTouchListener((view, event) -> onVideoGroupTouch(this, view, event));
            playView.setOnClickListener(view -> onPlayIconClick(this, view));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int i, boolean b) {
                    Intrinsics.checkNotNullParameter(bar, "seekBar");
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    Intrinsics.checkNotNullParameter(bar, "seekBar");
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    Intrinsics.checkNotNullParameter(bar, "seekBar");
                    LogUtil.logInfo(Intrinsics.stringPlus("当前进度", Integer.valueOf(bar.getProgress())));
                    // Progress is in seconds; the player seeks in milliseconds.
                    ShortVideoController.this.listener.seekTo(bar.getProgress() * 1000);
                }
            });
        }
    }

    /**
     * Returns at once when the index is not an attached child; for example, index 1 with only one
     * child attached does nothing.
     */
    public final void prepareChildAt(int position) {
        if (position >= this.binding.rvVideo.getChildCount()) {
            return;
        }
        View childAt = this.binding.rvVideo.getChildAt(position);
        Intrinsics.checkNotNullExpressionValue(childAt, "binding.rvVideo.getChildAt(index)");
    }

    // Keeps only entries of level 4.
    public final void setVideoList(ArrayList<LiveVideoDTO> list) {
        // Clearing instead of replacing the list keeps the adapter's reference valid; a null
        // argument leaves the list empty.
        this.videoList.clear();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                LiveVideoDTO liveVideoDTO = (LiveVideoDTO) it.next();
                if (liveVideoDTO.getLevel() == 4) {
                    getVideoList().add(liveVideoDTO);
                }
            }
        }
        BaseRecyclerAdapter<LiveVideoDTO> baseRecyclerAdapter = this.adapter;
        // The adapter is created in setupPager during construction, so this check matters only for
        // calls made before that point.
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden hint takes up no layout space.
     */
    public final void setSpeedHintVisible(boolean visible) {
        this.longPressing = visible;
        if (visible) {
            this.binding.speedHint.setVisibility(View.VISIBLE);
        } else {
            this.binding.speedHint.setVisibility(View.GONE);
        }
    }

    public final boolean isVisible() {
        return this.videoView.getVisibility() == View.VISIBLE;
    }

    public final void showVideo(LiveVideoDTO video) {
        this.currentVideo = video;
        this.playing = true;
        // Visibility has to be set before scrollToVideo, which returns early while the overlay is
        // not visible.
        this.videoView.setVisibility(View.VISIBLE);
        scrollToVideo(video);
    }

    public final void setupClickListeners() {
        this.videoView.setOnClickListener(view -> onVideoViewClick(view));
        this.binding.backButton.setOnClickListener(view -> onBackButtonClick(this, view));
        this.binding.shareButton.setOnClickListener(view -> onShareButtonClick(this, view));
    }

    /**
     * contentView must not be null; it is removed from whatever parent holds it before being
     * re-added.
     */
    public final void detachToContainer() {
        RelativeLayout relativeLayout = this.contentView;
        Intrinsics.checkNotNull(relativeLayout);
        ViewParent parent = relativeLayout.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.contentView);
        }
        // Inserting at index 0 places contentView beneath contentGroup's other children, sized by
        // fullParams.
        this.contentGroup.addView(this.contentView, 0, this.fullParams);
        this.videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the play icon fully in and shows the title; does nothing before the first bind, while
     * the cached views are null.
     */
    public final void showControls() {
        ViewPropertyAnimator animate;
        ViewPropertyAnimator alpha;
        ImageView imageView = this.playIcon;
        if (imageView != null && (animate = imageView.animate()) != null && (alpha = animate.alpha(1.0f)) != null) {
            alpha.start();
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the cover, which showControls does not restore; only a video switch with a
     * thumbnail in bindVideoAt shows it again.
     */
    public final void hideControls() {
        ViewPropertyAnimator animate;
        ViewPropertyAnimator alpha;
        ImageView imageView = this.playIcon;
        if (imageView != null && (animate = imageView.animate()) != null && (alpha = animate.alpha(0.0f)) != null) {
            alpha.start();
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        ImageView coverView = this.coverImage;
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the list by id and uses the first match; an unknown id, a null video or a hidden
     * overlay changes nothing.
     */
    public final void scrollToVideo(LiveVideoDTO video) {
        if (video == null || this.videoView.getVisibility() != View.VISIBLE) {
            return;
        }
        LogUtil.logInfo(Intrinsics.stringPlus("正在播放", BaseApplication.gson.toJson(video)));
        int size = this.videoList.size();
        int i = 0;
        while (i < size) {
            int next = i + 1;
            if (Intrinsics.areEqual(this.videoList.get(i).getId(), video.getId())) {
                // A match at index 3 of 10 shows "4/10", scrolls to index 3 and binds it.
                this.binding.pageIndicator.setText(next + "/" + this.videoList.size());
                this.binding.rvVideo.scrollToPosition(i);
                bindVideoAt(i);
                return;
            }
            i = next;
        }
    }

    public final SeekBar getSeekBar() {
        return this.seekBar;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final ArrayList<LiveVideoDTO> getVideoList() {
        return this.videoList;
    }

    // Swallows clicks on the overlay background.
    public static final void onVideoViewClick(View view) {
    }

    /**
     * The event still goes to the gesture detector, whose result decides
     * whether the touch is consumed.
     */
    public static final boolean onVideoGroupTouch(ShortVideoController shortVideoController, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        LogUtil.logInfo(Intrinsics.stringPlus("group.setOnTouchListener取消：", Integer.valueOf(motionEvent.getAction())));
        // Releasing after a long press ends the speed-up hint.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && shortVideoController.longPressing) {
            shortVideoController.setSpeedHintVisible(false);
            shortVideoController.listener.onAction(106);
        }
        // Created in the constructor, so it is set before any touch listener can call this method.
        GestureDetector gestureDetector = shortVideoController.gestureDetector;
        Intrinsics.checkNotNull(gestureDetector);
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public static final void onPlayIconClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        // Sends the same action code as a double tap on the video group.
        shortVideoController.listener.onAction(109);
    }

    public static final void onBackButtonClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        // The back button and the detach button in each item both call detachToContainer.
        shortVideoController.detachToContainer();
    }

    public static final void onShareButtonClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.listener.onAction(102);
    }

    public static final void onVideoActionClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        // Ignored until a video has been shown or bound.
        if (shortVideoController.currentVideo != null) {
            VideoActionHelper videoActionHelper = VideoActionHelper.INSTANCE;
            Activity activity = shortVideoController.activity;
            LiveVideoDTO liveVideoDTO = shortVideoController.currentVideo;
            Intrinsics.checkNotNull(liveVideoDTO);
            videoActionHelper.openVideo(activity, liveVideoDTO);
        }
    }

    public static final void onHandoutsClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        Activity activity = shortVideoController.activity;
        LiveVideoDTO liveVideoDTO = shortVideoController.currentVideo;
        // Passes null to the navigator when no video is current.
        ActivityNavigator.openHandout(activity, liveVideoDTO == null ? null : liveVideoDTO.getHandouts());
    }

    public static final void onMoreButtonClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.listener.onMoreClick();
    }

    public static final void onAction100Click(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.listener.onAction(100);
    }

    public static final void onAction1Click(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.listener.onAction(1);
    }

    public static final void onDetachClick(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.detachToContainer();
    }

    public static final void onAction101Click(ShortVideoController shortVideoController, View view) {
        Intrinsics.checkNotNullParameter(shortVideoController, "shortVideoController");
        shortVideoController.listener.onAction(101);
    }

    @Metadata
    public interface ShortVideoListener {
        void onMoreClick();

        void onAction(int action);

        void onVideoChanged(LiveVideoDTO video);

        void onVideoSwitching();

        void onVideoResumed();

        void seekTo(long position);
    }
}
