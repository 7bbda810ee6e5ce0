/*
 * Renders a flat list of LiveVideoDTO items as a course outline in a RecyclerView, and routes taps
 * on each row to the listener, to other screens or to the download manager. Each item's level is
 * its view type, which picks one of six holders. Binding then dispatches on the holder's class and
 * writes text, visibility and click handlers from the item's flags. Shared adapter state drives
 * every row: unlocked gates lock icons, downloads and paid-content checks, and highlightId marks
 * one row. currentPrepare and currentTask remember which item's preview or task screen was
 * launched, so markPrepareDone and markTaskDone can update that item once the host activity
 * receives the result. On each bind of a video row, its download state is reconciled against the
 * cache helper held by BaseApplication.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.live.livedemo.PreviewActivity;
import com.belraren.main.study.test.PlanRecordActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.test.TestActivity;
import com.belraren.video.AliPlayActivity;
import com.belraren.view.DownView;
import com.mobile.auth.R;

import app.api.ApiCallback;
import app.api.LiveApi;
import app.download.VideoDownloadManager;
import app.download.VodRequester;
import app.player.LiveListListener;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.CouponPopup;
import app.share.LoginHelper;
import app.core.format.TimeFormatter;
import app.util.CacheManager;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * Adapter over a single mutable list whose items carry both display data and view state (expand
 * flags, download state, aliVid), so most click handlers mutate an item and then call
 * notifyDataSetChanged to redraw from it.
 */
public class CourseListAdapter extends RecyclerView.Adapter {

    /**
     * The list the caller passed in, stored by reference rather than copied, so changes made here
     * are visible to the caller and the other way round. Every position used by getItemViewType,
     * onBindViewHolder and the click handlers indexes straight into it.
     */
    public ArrayList<LiveVideoDTO> items;

    /**
     * Receives the taps this adapter does not handle itself: chapter header taps (onTabSelected),
     * chapter select-icon taps (onLiveStatusChanged) and playable video rows (onLiveSelected).
     */
    public LiveListListener listener;

    /**
     * Host screen, used to inflate rows and resolve colours, and to start screens for a result
     * with request codes 214 (test), 218 (preview) and 219 (task); those results come back to this
     * activity.
     */
    public Activity activity;

    /**
     * Id of the row to highlight, compared as a string with each item's getId() during bind; null
     * turns highlighting off. The setter does not notify, so the caller must refresh the list for
     * the change to show.
     */
    public String highlightId;

    public void setHighlightId(String highlightId) {
        this.highlightId = highlightId;
    }

    /**
     * When true, every row behaves as purchased: lock views are hidden, download controls and
     * chapter select icons are shown, and the free or paid checks in the click handlers are
     * skipped. The setter does not rebind by itself.
     */
    public boolean unlocked = false;
    /**
     * Folder id written into new download cache entries and into finished downloads through
     * setFileFid.
     */
    public int folderId = 0;
    /**
     * Colours are resolved once in the constructor so that bind does not look them up per row;
     * some bind branches still resolve the same resource ids inline.
     */
    public int accentColor = 0;
    public int mutedColor = 0;
    public int prepareColor = 0;

    /**
     * Shared download manager, used for fetchAuth, which looks up a video's aliVid before a
     * download starts or resumes, and for pause.
     */
    public VideoDownloadManager videoManager;

    public CouponPopup loginHelper;

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /**
     * The item's level is returned unchanged as the view type. onCreateViewHolder maps 1, 2, 3, 5
     * and 6 to specific holders, and every other value, 4 for example, to VideoHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLevel();
    }

    /**
     * Header row that shows a fixed title above a GridView whose adapter comes from the item
     * itself.
     */
    public class GridHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public GridView gridView;

        public GridHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid);
            titleText = itemView.findViewById(R.id.name);
        }

        /**
         * These static accessors take the holder explicitly; onBindViewHolder reads views through
         * them rather than through the fields.
         */
        public static TextView getTitleText(GridHolder gridHolder) {
            return gridHolder.titleText;
        }

        public static GridView getGridView(GridHolder gridHolder) {
            return gridHolder.gridView;
        }
    }

    /**
     * Collapsible group header. Its tap toggles isParentExpand on every item that shares its
     * parent value.
     */
    public class SectionHolder extends RecyclerView.ViewHolder {
        public RelativeLayout sectionLayout;
        public TextView titleText;

        public ImageView arrowIcon;


        public SectionHolder(@NonNull View itemView) {
            super(itemView);
            sectionLayout = itemView.findViewById(R.id.section);
            titleText = itemView.findViewById(2131364284);
            arrowIcon = itemView.findViewById(R.id.arrow);
        }

        public static TextView getTitleText(SectionHolder sectionHolder) {
            return sectionHolder.titleText;
        }

        public static ImageView getArrowIcon(SectionHolder sectionHolder) {
            return sectionHolder.arrowIcon;
        }

        public static RelativeLayout getSectionLayout(SectionHolder sectionHolder) {
            return sectionHolder.sectionLayout;
        }
    }

    /**
     * Chapter row inside a group. It shows the update count, an expand arrow, a select icon used
     * only while unlocked, and a new badge.
     */
    public class ChapterHolder extends RecyclerView.ViewHolder {
        public RelativeLayout chapterLayout;
        public TextView titleText;
        public TextView renewText;

        public ImageView newBadge;
        public ImageView arrowIcon;
        public ImageView selectIcon;

        public ChapterHolder(@NonNull View itemView) {
            super(itemView);
            chapterLayout = itemView.findViewById(R.id.chapter);
            titleText = itemView.findViewById(2131364285);
            arrowIcon = itemView.findViewById(R.id.arrow);
            selectIcon = itemView.findViewById(R.id.select);
            renewText = itemView.findViewById(R.id.updates);
            newBadge = itemView.findViewById(R.id.flagmark);
        }

        public static ImageView getSelectIcon(ChapterHolder chapterHolder) {
            return chapterHolder.selectIcon;
        }

        public static ImageView getNewBadge(ChapterHolder chapterHolder) {
            return chapterHolder.newBadge;
        }

        public static RelativeLayout getChapterLayout(ChapterHolder chapterHolder) {
            return chapterHolder.chapterLayout;
        }

        public static TextView getTitleText(ChapterHolder chapterHolder) {
            return chapterHolder.titleText;
        }

        public static TextView getRenewText(ChapterHolder chapterHolder) {
            return chapterHolder.renewText;
        }

        public static ImageView getArrowIcon(ChapterHolder chapterHolder) {
            return chapterHolder.arrowIcon;
        }


    }

    /**
     * Materials row with fixed labels. Bind attaches a click handler only to the ask title.
     */
    public class ResourceHolder extends RecyclerView.ViewHolder {
        public TextView dataLabel;
        public TextView lectureLabel;

        public RelativeLayout dataLayout;
        public RelativeLayout lectureLayout;

        public TextView dataTitle;
        public TextView lectureTitle;

        public TextView askTitle;
        public TextView askLabel;
        public TextView askHint;

        public ResourceHolder(@NonNull View itemView) {
            super(itemView);
            dataLabel = itemView.findViewById(R.id.d);
            lectureLabel = itemView.findViewById(R.id.l);
            dataLayout = itemView.findViewById(R.id.data);
            lectureLayout = itemView.findViewById(R.id.lecture);

            dataTitle = itemView.findViewById(R.id.datat);
            lectureTitle = itemView.findViewById(R.id.lecturet);
            askTitle = itemView.findViewById(R.id.ask);

            askLabel = itemView.findViewById(R.id.a);
            askHint = itemView.findViewById(R.id.askhint);
        }

        public static TextView getDataTitle(ResourceHolder resourceHolder) {
            return resourceHolder.dataTitle;
        }

        public static TextView getLectureTitle(ResourceHolder resourceHolder) {
            return resourceHolder.lectureTitle;
        }

        public static TextView getAskTitle(ResourceHolder resourceHolder) {
            return resourceHolder.askTitle;
        }


    }

    /**
     * One lesson row that holds both an on-demand layout (progress, handout, practice, download)
     * and a live layout (state badge, teacher, date, preview and task buttons). Bind switches
     * between them by video type. Holders are recycled, so every branch has to reset the views it
     * does not use.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView titleText;
        public ImageView newBadge;

        public ImageView lockIcon;
        public ImageView downloadIcon;
        public TextView lockLabel;
        public RelativeLayout downloadButton;

        public DownView downView;

        public TextView progressText;
        public TextView downloadStatusText;
        public ImageView loadingIcon;

        public LinearLayout practiceLayout;
        public ImageView rightRateIcon;
        public TextView rightRateText;

        public LinearLayout handoutsLayout;
        public ImageView handoutIcon;
        public TextView handoutText;
        public TextView prepareTag;

        public LinearLayout vodLayout;
        public LinearLayout liveLayout;
        public LinearLayout liveInfoLayout;
        public TextView liveStateText;
        public TextView teacherText;
        public TextView dateText;

        public TextView liveStateTag;

        public LinearLayout prepareLayout;
        public TextView peopleDoneText;
        public TextView prepareButton;

        public LinearLayout taskLayout;
        public TextView taskCountText;
        public TextView taskButton;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.parent);

            newBadge = itemView.findViewById(R.id.flagmark);
            titleText = itemView.findViewById(2131364286);
            lockLabel = itemView.findViewById(R.id.lockword);
            lockIcon = itemView.findViewById(R.id.lock);
            downloadButton = itemView.findViewById(R.id.do_download);
            downloadIcon = itemView.findViewById(2131362855);

            downView = itemView.findViewById(R.id.dv);

            progressText = itemView.findViewById(2131363525);
            downloadStatusText = itemView.findViewById(R.id.downing);
            loadingIcon = itemView.findViewById(R.id.loading);

            practiceLayout = itemView.findViewById(R.id.practice);
            rightRateIcon = itemView.findViewById(R.id.rightrate);
            rightRateText = itemView.findViewById(R.id.ratetext);
            prepareTag = itemView.findViewById(R.id.pretag);

            handoutsLayout = itemView.findViewById(R.id.handouts);
            handoutIcon = itemView.findViewById(R.id.handout);
            handoutText = itemView.findViewById(R.id.handouttext);

            vodLayout = itemView.findViewById(R.id.vodlayout);
            liveLayout = itemView.findViewById(R.id.livelayout);
            liveStateText = itemView.findViewById(R.id.openlive);
            liveInfoLayout = itemView.findViewById(R.id.text_infolayout);
            teacherText = itemView.findViewById(2131363141);
            dateText = itemView.findViewById(2131363143);

            liveStateTag = itemView.findViewById(2131363138);

            prepareLayout = itemView.findViewById(2131362107);
            peopleDoneText = itemView.findViewById(2131363502);
            prepareButton = itemView.findViewById(2131364446);

            taskLayout = itemView.findViewById(2131362081);
            taskCountText = itemView.findViewById(2131362701);
            taskButton = itemView.findViewById(R.id.taskdo);
        }

        public static TextView getLockLabel(VideoHolder videoHolder) {
            return videoHolder.lockLabel;
        }

        public static ImageView getLockIcon(VideoHolder videoHolder) {
            return videoHolder.lockIcon;
        }

        public static DownView getDownView(VideoHolder videoHolder) {
            return videoHolder.downView;
        }

        public static ImageView getDownloadIcon(VideoHolder videoHolder) {
            return videoHolder.downloadIcon;
        }

        public static RelativeLayout getItemLayout(VideoHolder videoHolder) {
            return videoHolder.itemLayout;
        }

        public static TextView getTitleText(VideoHolder videoHolder) {
            return videoHolder.titleText;
        }

        public static ImageView getNewBadge(VideoHolder videoHolder) {
            return videoHolder.newBadge;
        }

        public static TextView getProgressText(VideoHolder videoHolder) {
            return videoHolder.progressText;
        }

        public static ImageView getHandoutIcon(VideoHolder videoHolder) {
            return videoHolder.handoutIcon;
        }

        public static TextView getHandoutText(VideoHolder videoHolder) {
            return videoHolder.handoutText;
        }

        public static LinearLayout getVodLayout(VideoHolder videoHolder) {
            return videoHolder.vodLayout;
        }

        public static LinearLayout getLiveLayout(VideoHolder videoHolder) {
            return videoHolder.liveLayout;
        }

        public static LinearLayout getLiveInfoLayout(VideoHolder videoHolder) {
            return videoHolder.liveInfoLayout;
        }

        public static TextView getLiveStateText(VideoHolder videoHolder) {
            return videoHolder.liveStateText;
        }

        public static TextView getTeacherText(VideoHolder videoHolder) {
            return videoHolder.teacherText;
        }

        public static TextView getDateText(VideoHolder videoHolder) {
            return videoHolder.dateText;
        }

        public static TextView getLiveStateTag(VideoHolder videoHolder) {
            return videoHolder.liveStateTag;
        }

        public static TextView getPeopleDoneText(VideoHolder videoHolder) {
            return videoHolder.peopleDoneText;
        }

        public static TextView getPrepareButton(VideoHolder videoHolder) {
            return videoHolder.prepareButton;
        }

        public static LinearLayout getPrepareLayout(VideoHolder videoHolder) {
            return videoHolder.prepareLayout;
        }

        public static TextView getTaskCountText(VideoHolder videoHolder) {
            return videoHolder.taskCountText;
        }

        public static TextView getTaskButton(VideoHolder videoHolder) {
            return videoHolder.taskButton;
        }

        public static LinearLayout getTaskLayout(VideoHolder videoHolder) {
            return videoHolder.taskLayout;
        }

        public static LinearLayout getHandoutsLayout(VideoHolder videoHolder) {
            return videoHolder.handoutsLayout;
        }

        public static ImageView getRightRateIcon(VideoHolder videoHolder) {
            return videoHolder.rightRateIcon;
        }

        public static TextView getRightRateText(VideoHolder videoHolder) {
            return videoHolder.rightRateText;
        }

        public static LinearLayout getPracticeLayout(VideoHolder videoHolder) {
            return videoHolder.practiceLayout;
        }

        public static ImageView getLoadingIcon(VideoHolder videoHolder) {
            return videoHolder.loadingIcon;
        }

        public static TextView getDownloadStatusText(VideoHolder videoHolder) {
            return videoHolder.downloadStatusText;
        }

        public static RelativeLayout getDownloadButton(VideoHolder videoHolder) {
            return videoHolder.downloadButton;
        }
    }

    /**
     * Holder inflated for view type 6; its views are looked up by id in the constructor.
     */
    public class LessonHolder extends RecyclerView.ViewHolder {


        public ImageView coverView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView teacherView;
        public TextView statusView;
        public TextView progressView;
        public TextView dateView;
        public RelativeLayout downloadLayout;
        public DownView downView;
        public ImageView playIcon;
        public TextView liveStateView;
        public TextView liveProgressView;
        public LinearLayout infoLayout;
        public LinearLayout actionLayout;
        public TextView actionView;
        public TextView prepareView;

        public LessonHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            titleView = itemView.findViewById(2131363137);
            subtitleView = itemView.findViewById(2131363141);
            teacherView = itemView.findViewById(2131363143);
            statusView = itemView.findViewById(2131363138);
            progressView = itemView.findViewById(2131363136);
            dateView = itemView.findViewById(2131363142);
            downloadLayout = itemView.findViewById(2131363134);
            downView = itemView.findViewById(R.id.downview);
            playIcon = itemView.findViewById(R.id.play);

            infoLayout = itemView.findViewById(2131362107);
            liveStateView = itemView.findViewById(2131363502);
            liveProgressView = itemView.findViewById(2131364446);
            actionLayout = itemView.findViewById(2131362081);
            actionView = itemView.findViewById(2131362701);
            prepareView = itemView.findViewById(2131364577);
        }
    }

    /**
     * Resolves the three colours, builds the popup from the activity and gets the shared download
     * manager. The list and listener are kept as given, so the caller must not pass null for
     * either.
     */
    public CourseListAdapter(Activity activity, ArrayList<LiveVideoDTO> items, int folderId, LiveListListener listener) {
        accentColor = ContextCompat.getColor(activity, 2131099805);
        mutedColor = ContextCompat.getColor(activity, 2131099713);
        prepareColor = ContextCompat.getColor(activity, 2131099940);
        this.activity = activity;
        loginHelper = new CouponPopup(activity);
        this.items = items;
        this.listener = listener;
        this.folderId = folderId;
        videoManager = VideoDownloadManager.getInstance(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // The view type is the item's level. Each branch inflates its own layout without attaching
        // it, since RecyclerView attaches the row itself.
        if (viewType == 1) {
            View root = LayoutInflater.from(activity).inflate(2131559082, parent, false);
            return new GridHolder(root);
        } else if (viewType == 2) {
            View root = LayoutInflater.from(activity).inflate(2131559083, parent, false);
            return new SectionHolder(root);
        } else if (viewType == 3) {
            View root = LayoutInflater.from(activity).inflate(2131559084, parent, false);
            return new ChapterHolder(root);
        } else if (viewType == 5) {
            View root = LayoutInflater.from(activity).inflate(2131559068, parent, false);
            return new ResourceHolder(root);
        } else if (viewType == 6) {
            View root = LayoutInflater.from(activity).inflate(2131559086, parent, false);
            return new LessonHolder(root);
        } else {
            View root = LayoutInflater.from(activity).inflate(2131559085, parent, false);
            return new VideoHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Dispatch uses the holder's class, not the view type, so each branch matches the holder
        // created in onCreateViewHolder for that level.
        if (holder instanceof GridHolder) {
            GridHolder gridHolder = (GridHolder) holder;
            GridHolder.getTitleText(gridHolder).setText("选择课程");
            // The grid's adapter is owned by the data item, so the same item object decides what
            // the grid shows.
            GridHolder.getGridView(gridHolder).setAdapter(items.get(position).getAdapter());
        } else if (holder instanceof SectionHolder) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            // The title is followed by the item count in parentheses; for example, a title of Unit
            // 1 with num 12 shows as "Unit 1(12)".
            SectionHolder.getTitleText(sectionHolder).setText(items.get(position).getTitle() + "(" + items.get(position).getNum() + ")");
            // The arrow reflects the header's own isParentExpand flag, and the click handler below
            // flips that flag.
            if (items.get(position).isParentExpand()) {
                SectionHolder.getArrowIcon(sectionHolder).setImageResource(2131689597);
            } else {
                SectionHolder.getArrowIcon(sectionHolder).setImageResource(2131689596);
            }
            SectionHolder.getSectionLayout(sectionHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the clicked header's flag, then copies the new value onto every item
                    // whose getParent() equals the header's, which includes the header itself.
                    // Chapter and video rows read isParentExpand during bind and set their layout
                    // to GONE, so collapsing hides a group without removing items and positions
                    // stay stable. For example, collapsing a header with parent 3 sets the flag
                    // false on every parent-3 item, and the full rebind hides them all.
                    boolean isExpand = !items.get(position).isParentExpand();
                    items.get(position).setParentExpand(isExpand);
                    for (LiveVideoDTO info : items) {
                        if (info.getParent() == items.get(position).getParent()) {
                            info.setParentExpand(isExpand);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof ChapterHolder) {
            ChapterHolder chapterHolder = (ChapterHolder) holder;
            // Visibility follows the group's expand flag; a hidden chapter stays in the list with
            // its inner layout GONE.
            if (items.get(position).isParentExpand()) {
                ChapterHolder.getChapterLayout(chapterHolder).setVisibility(View.VISIBLE);
            } else {
                ChapterHolder.getChapterLayout(chapterHolder).setVisibility(View.GONE);
            }
            ChapterHolder.getTitleText(chapterHolder).setText(items.get(position).getTitle() + "(" + items.get(position).getNum() + ")");

            // When every lesson has been released (renewCount equals quantity), the total is shown
            // as "共N节". Otherwise the text is "已更新R/N节" and the string form of R is passed as the
            // part to colour with the accent; for example, R=3 and N=12 give "已更新3/12节" with 3
            // highlighted.
            int getRenewCount = items.get(position).getRenewCount();
            if (getRenewCount == items.get(position).getQuantity()) {
                ChapterHolder.getRenewText(chapterHolder).setText("共" + items.get(position).getQuantity() + "节");
            } else {
                SpannableString uptext = TextFormatUtil.colorEveryOccurrence("已更新" + items.get(position).getRenewCount() + "/" + items.get(position).getQuantity() + "节",
                        accentColor,
                        String.valueOf(items.get(position).getRenewCount()));
                ChapterHolder.getRenewText(chapterHolder).setText(uptext);
            }
            // This arrow uses the chapter's own isExpand flag, which is separate from
            // isParentExpand, the flag that decides whether the chapter is visible at all.
            if (items.get(position).isExpand()) {
                ChapterHolder.getArrowIcon(chapterHolder).setImageResource(2131689597);
            } else {
                ChapterHolder.getArrowIcon(chapterHolder).setImageResource(2131689596);
            }
            // Chapter taps only report the position; expanding or collapsing the chapter's videos
            // is up to the listener.
            ChapterHolder.getChapterLayout(chapterHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTabSelected(position);
                }
            });
            // The select icon exists only for unlocked courses. Its tap reports the position to
            // onLiveStatusChanged.
            if (unlocked) {
                ChapterHolder.getSelectIcon(chapterHolder).setVisibility(View.VISIBLE);
            } else {
                ChapterHolder.getSelectIcon(chapterHolder).setVisibility(View.GONE);
            }

            ChapterHolder.getSelectIcon(chapterHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLiveStatusChanged(position);
                }
            });
            // INVISIBLE rather than GONE keeps the badge's space, so the title does not shift
            // between new and old chapters.
            if (items.get(position).isNew()) {
                ChapterHolder.getNewBadge(chapterHolder).setVisibility(View.VISIBLE);
            } else {
                ChapterHolder.getNewBadge(chapterHolder).setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ResourceHolder) {
            // Labels are fixed strings. The ask handler acts only when the host is an
            // AliPlayActivity; under any other host a tap does nothing.
            ResourceHolder dataHolder = (ResourceHolder) holder;
            ResourceHolder.getDataTitle(dataHolder).setText("资料");
            ResourceHolder.getLectureTitle(dataHolder).setText("获取讲义");
            ResourceHolder.getAskTitle(dataHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity instanceof AliPlayActivity) {
                        ((AliPlayActivity) activity).showSubCourses();
                    }


                }
            });


        } else if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // The click handlers below read items.get(position) using the position captured at
            // this bind, while the prepare and task lambdas also receive dto directly.
            LiveVideoDTO dto = items.get(position);
            // Video rows follow their group's expand flag, just as chapter rows do.
            if (dto.isParentExpand()) {
                VideoHolder.getItemLayout(videoHolder).setVisibility(View.VISIBLE);
            } else {
                VideoHolder.getItemLayout(videoHolder).setVisibility(View.GONE);
            }
            VideoHolder.getTitleText(videoHolder).setText(dto.getTitle());
            // Checks in order: the login preference must be "true", otherwise the login screen
            // opens with a prompt, whether or not the lesson is free. When logged in, unlocked
            // courses and free lessons go to listener.onLiveSelected, and a paid lesson in a
            // locked course only shows a toast. Every path then rebinds all rows.
            VideoHolder.getItemLayout(videoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PrefsUtil.getPrefString("login").equals("true")) {
                        if (!unlocked) {
                            if (!items.get(position).isFree()) {
                                ToastUtils.showCenterToast(BaseApplication.getContext(), "该课程是付费内容，请购买后观看");
                            } else {
                                listener.onLiveSelected(items.get(position));
                            }
                        } else {
                            listener.onLiveSelected(items.get(position));
                        }
                    } else {
                        ActivityNavigator.openLoginWithTip(activity, "请登录后观看");
                    }
                    notifyDataSetChanged();
                }
            });
            // INVISIBLE keeps the title's position fixed whether or not the badge shows.
            if (items.get(position).isNew()) {
                VideoHolder.getNewBadge(videoHolder).setVisibility(View.VISIBLE);
            } else {
                VideoHolder.getNewBadge(videoHolder).setVisibility(View.INVISIBLE);
            }
            // The total duration is shown as given. The studied time is formatted only when
            // present and defaults to 00:00:00. A non-empty time that is not an integer makes
            // Integer.parseInt throw during bind.
            String totalTime = items.get(position).getTotalTime();

            String studytime = "00:00:00";
            if (!TextUtils.isEmpty(items.get(position).getTime())) {
                studytime = TimeFormatter.formatTime(Integer.parseInt(items.get(position).getTime()));
            }
            // Speed 0 shows "not studied/total", speed 1 shows the studied time out of the total
            // with the studied part coloured, and any other speed shows "completed/total".
            if (items.get(position).getSpeed() == 0) {
                VideoHolder.getProgressText(videoHolder).setText("未学习/" + totalTime);
            } else if (items.get(position).getSpeed() == 1) {
                SpannableString s = TextFormatUtil.colorEveryOccurrence("已学" + studytime + "/" + totalTime,
                        ContextCompat.getColor(activity, 2131099805),
                        studytime);
                VideoHolder.getProgressText(videoHolder).setText(s);
            } else {
                VideoHolder.getProgressText(videoHolder).setText("已完成/" + totalTime);
            }
            // An empty or null handout URL shows the disabled icon and muted text "暂无讲义";
            // otherwise the active icon and accent text are used. The click handler further down
            // is attached in both cases.
            if (TextUtils.isEmpty(items.get(position).getHandouts())) {
                VideoHolder.getHandoutIcon(videoHolder).setImageResource(2131689721);
                VideoHolder.getHandoutText(videoHolder).setText("暂无讲义");
                VideoHolder.getHandoutText(videoHolder).setTextColor(ContextCompat.getColor(activity, 2131099713));
            } else {
                VideoHolder.getHandoutIcon(videoHolder).setImageResource(2131689720);
                VideoHolder.getHandoutText(videoHolder).setText("讲义");
                VideoHolder.getHandoutText(videoHolder).setTextColor(ContextCompat.getColor(activity, 2131099805));

            }

            // Video type 1 is a live lesson: the on-demand layout and progress text are hidden and
            // the live layout and info are shown. Any other type takes the on-demand branch.
            if (dto.getVideoType() == 1) {
                VideoHolder.getVodLayout(videoHolder).setVisibility(View.GONE);
                VideoHolder.getLiveLayout(videoHolder).setVisibility(View.VISIBLE);
                VideoHolder.getProgressText(videoHolder).setVisibility(View.GONE);
                VideoHolder.getLiveInfoLayout(videoHolder).setVisibility(View.VISIBLE);
                VideoHolder.getLiveStateText(videoHolder).setVisibility(View.VISIBLE);
                VideoHolder.getTeacherText(videoHolder).setText(dto.getTeacher());
                VideoHolder.getDateText(videoHolder).setText(dto.getDate());
                // Live states: "publish_unstart" shows the upcoming badge, in the prepare colour
                // when the lesson is today and muted otherwise, and "publish" shows the on-air
                // badge in the accent colour. Any other value is treated as a replay, and the
                // extra tag then shows progress: 0 gives "未学习", 100 gives "已学完", and for example
                // 40 gives "已学完40%".
                if (dto.getLiveState().equals("publish_unstart")) {
                    VideoHolder.getLiveStateTag(videoHolder).setVisibility(View.INVISIBLE);
                    VideoHolder.getLiveStateText(videoHolder).setText("待播");
                    if (dto.isToday()) {
                        VideoHolder.getLiveStateText(videoHolder).setTextColor(prepareColor);
                        VideoHolder.getLiveStateText(videoHolder).setBackgroundResource(2131231283);
                    } else {
                        VideoHolder.getLiveStateText(videoHolder).setTextColor(mutedColor);
                        VideoHolder.getLiveStateText(videoHolder).setBackgroundResource(2131231275);
                    }
                } else if (dto.getLiveState().equals("publish")) {
                    VideoHolder.getLiveStateTag(videoHolder).setVisibility(View.INVISIBLE);
                    VideoHolder.getLiveStateText(videoHolder).setText("直播中");
                    VideoHolder.getLiveStateText(videoHolder).setTextColor(accentColor);
                    VideoHolder.getLiveStateText(videoHolder).setBackgroundResource(2131231287);
                } else {
                    VideoHolder.getLiveStateTag(videoHolder).setVisibility(View.VISIBLE);
                    if (dto.getProgress() == 0) {
                        VideoHolder.getLiveStateTag(videoHolder).setText("未学习");
                    } else if (dto.getProgress() == 100) {
                        VideoHolder.getLiveStateTag(videoHolder).setText("已学完");
                    } else {
                        VideoHolder.getLiveStateTag(videoHolder).setText("已学完" + dto.getProgress() + "%");
                    }
                    VideoHolder.getLiveStateText(videoHolder).setText("回放");
                    VideoHolder.getLiveStateText(videoHolder).setTextColor(mutedColor);
                    VideoHolder.getLiveStateText(videoHolder).setBackgroundResource(2131231275);
                }
                // Count of people who finished the preview, shown whatever the prepare state.
                VideoHolder.getPeopleDoneText(videoHolder).setText("有" + dto.getPrepareNum() + "人已完成");
                // When a preview exists, the button shows done (muted) or to-do (prepare colour)
                // and its layout is shown. Otherwise text and colour are reset before hiding, so a
                // recycled holder does not carry another row's done state.
                if (dto.isPrepare()) {
                    if (dto.isPrepareComplete()) {
                        VideoHolder.getPrepareButton(videoHolder).setTextColor(mutedColor);
                        VideoHolder.getPrepareButton(videoHolder).setText("已预习");
                    } else {
                        VideoHolder.getPrepareButton(videoHolder).setTextColor(prepareColor);
                        VideoHolder.getPrepareButton(videoHolder).setText("预习");
                    }
                    VideoHolder.getPrepareLayout(videoHolder).setVisibility(View.VISIBLE);
                } else {
                    VideoHolder.getPrepareButton(videoHolder).setTextColor(mutedColor);
                    VideoHolder.getPrepareButton(videoHolder).setText("预习");
                    VideoHolder.getPrepareLayout(videoHolder).setVisibility(View.GONE);
                }

                // Taps go through handlePrepareClick, which repeats the unlocked or free gate
                // before opening anything.
                VideoHolder.getPrepareButton(videoHolder).setOnClickListener(view -> {
                    handlePrepareClick(position, dto, view);
                });
                // Mirrors the prepare block: the task button shows done or to-do only when a task
                // exists, and is reset and hidden otherwise.
                VideoHolder.getTaskCountText(videoHolder).setText("有" + dto.getTaskNum() + "人完成");
                if (dto.isTask()) {
                    if (dto.isTaskComplete()) {
                        VideoHolder.getTaskButton(videoHolder).setTextColor(mutedColor);
                        VideoHolder.getTaskButton(videoHolder).setText("已做完");
                    } else {
                        VideoHolder.getTaskButton(videoHolder).setTextColor(accentColor);
                        VideoHolder.getTaskButton(videoHolder).setText("作业");
                    }
                    VideoHolder.getTaskLayout(videoHolder).setVisibility(View.VISIBLE);
                } else {
                    VideoHolder.getTaskButton(videoHolder).setTextColor(mutedColor);
                    VideoHolder.getTaskButton(videoHolder).setText("作业");
                    VideoHolder.getTaskLayout(videoHolder).setVisibility(View.GONE);
                }
                // Taps go through handleTaskClick, which applies the same gate as the prepare
                // button.
                VideoHolder.getTaskButton(videoHolder).setOnClickListener(view -> {
                    handleTaskClick(position, dto, view);
                });
            } else {
                // The live state badge is made INVISIBLE rather than GONE, so it keeps its space
                // in on-demand rows, while the two live layouts are removed.
                VideoHolder.getLiveStateText(videoHolder).setVisibility(View.INVISIBLE);
                VideoHolder.getVodLayout(videoHolder).setVisibility(View.VISIBLE);
                VideoHolder.getLiveLayout(videoHolder).setVisibility(View.GONE);
                VideoHolder.getProgressText(videoHolder).setVisibility(View.VISIBLE);
                VideoHolder.getLiveInfoLayout(videoHolder).setVisibility(View.GONE);
            }
            // Opens the handout viewer with whatever getHandouts returns at tap time.
            VideoHolder.getHandoutsLayout(videoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String pptUrl = items.get(position).getHandouts();
                    ActivityNavigator.openHandout(activity, pptUrl);
                }
            });


            // A rate of 0 is treated as never practised and shows an accent prompt to start. Any
            // other rate is shown as a whole percentage in muted text; the int cast drops the
            // fraction, so 87.6 shows as 87%.
            if (items.get(position).getRightRate() == 0) {
                VideoHolder.getRightRateIcon(videoHolder).setImageResource(2131689723);
                VideoHolder.getRightRateText(videoHolder).setText("做题");
                VideoHolder.getRightRateText(videoHolder).setTextColor(ContextCompat.getColor(activity, 2131099805));
            } else {
                VideoHolder.getRightRateIcon(videoHolder).setImageResource(2131689724);
                VideoHolder.getRightRateText(videoHolder).setText((int) (items.get(position).getRightRate()) + "%正确率");
                VideoHolder.getRightRateText(videoHolder).setTextColor(ContextCompat.getColor(activity, 2131099713));
            }
            // For a paid lesson in a locked course, a logged-in user gets a toast, while a
            // logged-out user is sent to login and also gets a toast. Free lessons and unlocked
            // courses call openTest, which checks login again on its own.
            VideoHolder.getPracticeLayout(videoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!unlocked) {
                        if (!items.get(position).isFree()) {
                            if (PrefsUtil.getPrefString("login").equals("true")) {
                                ToastUtils.showCenterToast(BaseApplication.getContext(), "这是付费内容，请购买后做题");
                            } else {
                                ActivityNavigator.openLoginForResult(activity);
                                ToastUtils.showCenterToast(BaseApplication.getContext(), "请登录后做题");
                            }
                        } else {
                            openTest(position);
                        }
                    } else {
                        openTest(position);
                    }
                }
            });

            // The highlighted row gets accent title text and an animated GIF loaded by Glide into
            // the loading icon. Every other row gets default text and a static image, so a
            // recycled holder never keeps the GIF.
            if (highlightId != null && items.get(position).getId().equals(highlightId + "")) {
                VideoHolder.getTitleText(videoHolder).setTextColor(activity.getResources().getColor(2131099805));
                Glide.with(BaseApplication.getContext()).asGif().load(2131231033).into(VideoHolder.getLoadingIcon(videoHolder));
            } else {
                VideoHolder.getTitleText(videoHolder).setTextColor(activity.getResources().getColor(2131099700));
                VideoHolder.getLoadingIcon(videoHolder).setImageResource(2131689590);
            }


            // Unlocked only: setSort2 reports this video's cache state, and its callback stores
            // any aliVid it supplies on the item. Cache state -1 maps to item state 0. States 0
            // and 1 map to 1 when BaseApplication.isReady is true; otherwise the cache is
            // rewritten to 2 and the item set to 3. State 4 records folderId and maps to 2, and
            // state 2 maps to 3. Any other value leaves the item's state unchanged. For example,
            // cache state 1 while isReady is false shows the row as paused.
            if (unlocked == true) {
                int state = BaseApplication.cacheHelper.setSort2(items.get(position).getId(), items.get(position).getSort(), new CacheManager.AliVidCallback() {
                    @Override
                    public void onAliVid(String aliVid) {
                        if (aliVid != null) {
                            items.get(position).setAliVid(aliVid);
                        }
                    }
                });
                if (state == -1) {
                    items.get(position).setState(0);
                } else if (state == 0 || state == 1) {
                    // For cache states 0 and 1, the download button is shown and the status text
                    // hidden before the switch below refines the icon.
                    VideoHolder.getDownloadStatusText(videoHolder).setVisibility(View.INVISIBLE);
                    VideoHolder.getDownloadButton(videoHolder).setVisibility(View.VISIBLE);
                    // isReady is set true in the download handler below when a new download
                    // starts; until then, active cache entries are stored and shown as paused.
                    if (BaseApplication.isReady == false) {
                        BaseApplication.cacheHelper.setDownState(items.get(position).getId(), 2);
                        items.get(position).setState(3);
                    } else {
                        items.get(position).setState(1);
                    }

                } else if (state == 4) {
                    BaseApplication.cacheHelper.setFileFid(items.get(position).getId(), folderId);
                    items.get(position).setState(2);
                } else if (state == 2) {
                    items.get(position).setState(3);
                }
                // Unlocked rows never show lock views. The animation is stopped first so a
                // recycled holder does not keep spinning, and case 1 restarts it.
                VideoHolder.getLockLabel(videoHolder).setVisibility(View.INVISIBLE);
                VideoHolder.getLockIcon(videoHolder).setVisibility(View.INVISIBLE);
                VideoHolder.getDownView(videoHolder).stop();
                // item state: 0 not downloaded, 1 downloading, 2 downloaded, 3 paused
                switch (items.get(position).getState()) {
                    // Not downloaded: the button is shown with the start icon.
                    case 0:
                        VideoHolder.getDownView(videoHolder).stop();
                        VideoHolder.getDownloadButton(videoHolder).setVisibility(View.VISIBLE);
                        VideoHolder.getDownloadStatusText(videoHolder).setVisibility(View.INVISIBLE);
                        VideoHolder.getDownloadIcon(videoHolder).setImageResource(2131689593);
                        break;
                    // Downloading: the animation runs and the in-progress icon is set; button and
                    // status text visibility are left as they were before the switch.
                    case 1:
                        VideoHolder.getDownView(videoHolder).start();
                        VideoHolder.getDownloadIcon(videoHolder).setImageResource(2131689592);
                        break;
                    // Downloaded: the button is replaced by the status text "已下载".
                    case 2:
                        VideoHolder.getDownView(videoHolder).stop();
                        VideoHolder.getDownloadStatusText(videoHolder).setVisibility(View.VISIBLE);
                        VideoHolder.getDownloadStatusText(videoHolder).setText("已下载");
                        VideoHolder.getDownloadButton(videoHolder).setVisibility(View.INVISIBLE);

                        break;
                    // Paused: the button is shown with the resume icon.
                    case 3:
                        VideoHolder.getDownView(videoHolder).stop();
                        VideoHolder.getDownloadButton(videoHolder).setVisibility(View.VISIBLE);
                        VideoHolder.getDownloadStatusText(videoHolder).setVisibility(View.INVISIBLE);
                        VideoHolder.getDownloadIcon(videoHolder).setImageResource(2131689594);
                        break;
                }

            } else {
                // Locked course: paid lessons show the lock icon and free lessons show the lock
                // label instead. Downloads are not offered either way.
                if (!items.get(position).isFree()) {
                    VideoHolder.getLockLabel(videoHolder).setVisibility(View.INVISIBLE);
                    VideoHolder.getLockIcon(videoHolder).setVisibility(View.VISIBLE);

                } else {
                    VideoHolder.getLockLabel(videoHolder).setVisibility(View.VISIBLE);
                    VideoHolder.getLockIcon(videoHolder).setVisibility(View.INVISIBLE);
                }
                VideoHolder.getDownloadButton(videoHolder).setVisibility(View.INVISIBLE);
            }
            // Tapping the status text, which is visible only for downloaded rows, just shows a
            // toast.
            VideoHolder.getDownloadStatusText(videoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showCenterToast(activity, "该视频已下载");
                }
            });
            // Acts on the item's current state: 0 starts a download, 1 pauses it, 3 resumes it,
            // and any other state only shows a toast.
            VideoHolder.getDownloadButton(videoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items.get(position).getState() == 0) {
                        // The helper shows its own message when the permission is missing; the tap
                        // then does nothing.
                        if (!AppUtils.checkStoragePermission(activity, "缺少内存权限,无法下载")) {
                            return;
                        }
                        LogUtil.logInfo("想下载" + position + ":" + items.get(position).isLoad());
                        // Only items with isLoad() equal to 1 can be downloaded; any other value
                        // shows the "cannot download" toast.
                        if (items.get(position).isLoad() == 1) {

                            // Marks the app as having started a download, so later binds map
                            // active cache entries to downloading instead of paused.
                            BaseApplication.isReady = true;
                            CacheDBBean.MainBean bean = new CacheDBBean.MainBean();
                            bean.setName(items.get(position).getTitle());
                            bean.setSort(items.get(position).getSort());
                            bean.setVid(items.get(position).getId());
                            // The entry links the video id to this adapter's folder and stores the
                            // parent name and the watched time; the time is parsed only when it is
                            // non-empty.
                            bean.setFid(folderId);
                            bean.setFather(items.get(position).getFuName());
                            if (!TextUtils.isEmpty(items.get(position).getTime())) {
                                bean.setCurrent(Integer.parseInt(items.get(position).getTime()));
                            }


                            // fetchAuth runs asynchronously. On success it stores the returned
                            // aliVid on the item and rebinds; a failure is ignored, and the cache
                            // entry added below stays in place.
                            videoManager.fetchAuth(items.get(position).getId(), new VodRequester.VodCallback() {
                                @Override
                                public void onSuccess(AliVodGsonBean response) {
                                    if (response != null && response.getData() != null && response.getData().getVideoMeta() != null) {
                                        items.get(position).setAliVid(response.getData().getVideoMeta().getVideoId());
                                        notifyDataSetChanged();
                                    }


                                }

                                @Override
                                public void onFailure(int statusCode) {


                                }
                            });
                            // The cache entry is added without waiting for auth. The item's own
                            // state is not changed here; the rebind derives it from the cache
                            // through setSort2.
                            BaseApplication.cacheHelper.addDowning(bean);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showAppToast("该视频无法下载");
                        }
                    } else if (items.get(position).getState() == 1) {
                        // Pausing sets the item to 3, pauses the transfer by aliVid when one is
                        // known, and writes cache state 2, which bind maps back to 3, so the pause
                        // survives rebinds.
                        items.get(position).setState(3);
                        if (!TextUtils.isEmpty(items.get(position).getAliVid())) {
                            videoManager.pause(items.get(position).getAliVid() + "");
                        }

                        BaseApplication.cacheHelper.setDownState(items.get(position).getId(), 2);
                    } else if (items.get(position).getState() == 3) {
                        // With a known aliVid, resuming only needs a fresh auth. Success sets the
                        // item to downloading without a rebind of its own; failure shows a retry
                        // toast.
                        if (!TextUtils.isEmpty(items.get(position).getAliVid())) {
                            videoManager.fetchAuth(items.get(position).getId(), new VodRequester.VodCallback() {
                                @Override
                                public void onSuccess(AliVodGsonBean response) {
                                    items.get(position).setState(1);
                                }

                                @Override
                                public void onFailure(int statusCode) {
                                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请重试");
                                }
                            });


                        } else {
                            // Without an aliVid, the pending cache entry (which may be null) is
                            // looked up first, so the callback can update it or create a new one.
                            CacheDBBean.MainBean bean = BaseApplication.cacheHelper.findPendingByVid(items.get(position).getId());

                            videoManager.fetchAuth(items.get(position).getId(), new VodRequester.VodCallback() {

                                @Override
                                public void onSuccess(AliVodGsonBean response) {
                                    // The aliVid stays an empty string when the response carries
                                    // no video metadata.
                                    String aliVid = "";
                                    if (response.getData() != null && response.getData().getVideoMeta() != null) {
                                        aliVid = response.getData().getVideoMeta().getVideoId();
                                    }
                                    // No pending entry: a new one is created with the fetched
                                    // aliVid and queued. Unlike a fresh download, this entry gets
                                    // no folder id.
                                    if (bean == null) {
                                        items.get(position).setState(1);

                                        CacheDBBean.MainBean bean1 = new CacheDBBean.MainBean();
                                        bean1.setAliVid(aliVid);
                                        bean1.setName(items.get(position).getTitle());
                                        bean1.setSort(items.get(position).getSort());
                                        bean1.setVid(items.get(position).getId());
                                        bean1.setFather(items.get(position).getFuName());
                                        items.get(position).setAliVid(aliVid);
                                        if (items.get(position).getTime() != null && !items.get(position).getTime().equals("")) {
                                            bean1.setCurrent(Integer.parseInt(items.get(position).getTime()));
                                        }

                                        BaseApplication.cacheHelper.addDowning(bean1);
                                        notifyDataSetChanged();
                                    } else {
                                        items.get(position).setState(1);
                                        bean.setAliVid(aliVid);
                                        BaseApplication.cacheHelper.saveCache();
                                        notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onFailure(int statusCode) {
                                    // On failure the row is put back to paused in both the cache
                                    // and the item, and the user is asked to retry.
                                    BaseApplication.cacheHelper.setDownState(items.get(position).getId(), 2);
                                    items.get(position).setState(3);
                                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请重试");
                                    notifyDataSetChanged();
                                }
                            });

                        }
                        // The cache is set to 0 right away, before either auth request returns.
                        // Rebinds then map the row to downloading (or paused while isReady is
                        // false), until a failed request without a VOD id stores the pause again.
                        BaseApplication.cacheHelper.setDownState(items.get(position).getId(), 0);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showCenterToast(activity, "该视频正在下载中");
                    }
                    // Rebinds after every branch, so a state change made in the handler shows at
                    // once.
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Prepared tasks are open only to unlocked courses or free lessons. A finished task opens its
     * record. An unfinished one remembers the item in currentTask and, when logged in, starts
     * PlanTestActivity for request 219 with the plan source extra. If the id is not an integer,
     * the id extra is left out and the exception is swallowed. A missing task shows a toast, and
     * paid content in a locked course shows another. The view argument is not read.
     */
    private void handleTaskClick(int position, LiveVideoDTO live, View view) {
        if (unlocked || items.get(position).isFree()) {
            if (live.isTask()) {
                if (live.isTaskComplete()) {
                    openTaskRecord(live);
                } else {
                    // Set before the login check, so currentTask also changes when only the login
                    // screen opens; markTaskDone later acts on this item.
                    currentTask = live;
                    if (LoginHelper.isLoggedIn()) {
                        Intent intent = new Intent(activity, PlanTestActivity.class);
                        intent.putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan());
                        try {
                            intent.putExtra("id", Integer.parseInt(live.getId()));
                        } catch (Exception e) {

                        }

                        activity.startActivityForResult(intent, 219);
                    } else {
                        ActivityNavigator.openLoginForResult(activity);
                    }


                }
            } else {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "老师在加急整理中，发布后会发送通知哦!");
            }
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "这是付费内容，请购买后做题");
        }

    }

    /**
     * Fetches the ranking for the item and acts only on HTTP 200 with a body code of "200": it
     * sets result 1 on the host and opens PlanRecordActivity with the returned data, the plan
     * source extra and the numeric id when it parses. A body with any other code shows its
     * message. Other HTTP statuses produce no visible response. When logged out, the login screen
     * opens instead.
     */
    public final void openTaskRecord(LiveVideoDTO live) {
        if (LoginHelper.isLoggedIn()) {
            LiveApi.getInstance().getRanking(live.getId(), new ApiCallback() {
                @Override
                public void onResult(String responseJson, int httpStatusCode) {
                    if (httpStatusCode == 200) {
                        SubmitTestGsonBean gsonBean = BaseApplication.getGson().fromJson(responseJson, SubmitTestGsonBean.class);
                        if (gsonBean.getCode().equals("200")) {
                            activity.setResult(1);
                            Intent intent = new Intent(activity, PlanRecordActivity.class);
                            intent.putExtra("bean", gsonBean.getData());
                            intent.putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan());
                            try {
                                intent.putExtra("id", Integer.parseInt(live.getId()));
                            } catch (Exception e) {

                            }
                            activity.startActivity(intent);
                        } else {
                            ToastUtils.showAppToast("" + gsonBean.getMessage());
                        }
                    }
                }
            });
        } else {
            ActivityNavigator.openLoginForResult(activity);
        }

    }

    /**
     * A null id shows the "no questions" toast. Otherwise the intent carries the vid and title,
     * but it is started for request 214 only when the login preference is "true"; when logged out,
     * the login screen opens and the intent is dropped.
     */
    public final void openTest(int position) {
        Intent intent = new Intent(activity, TestActivity.class);
        if (items.get(position).getId() != null) {
            intent.putExtra("vid", items.get(position).getId());
            intent.putExtra("title", items.get(position).getTitle());
            String login = PrefsUtil.getPrefString("login");
            if (!login.equals("true")) {
                ActivityNavigator.openLoginForResult(activity);
            } else {
                activity.startActivityForResult(intent, 214);
            }
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "没题");
        }

    }

    /**
     * Same gate as handleTaskClick: unlocked or free, then a preview must exist, otherwise one of
     * two toasts. The view argument is not read.
     */
    private void handlePrepareClick(int position, LiveVideoDTO live, View view) {
        if (unlocked || items.get(position).isFree()) {
            if (live.isPrepare()) {
                openPreview(live);
            } else {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "老师在加急整理中，发布后会发送通知哦!");
            }
        } else {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "这是付费内容，请购买后查看");
        }
    }

    /**
     * currentPrepare is set before the login check, so markPrepareDone targets this item even when
     * only the login screen opened. On HTTP 200 with body code "200", PreviewActivity starts for
     * request 218 with the detail data; a body with any other code shows its message.
     */
    public final void openPreview(LiveVideoDTO live) {
        LogUtil.logInfo("打开预习");
        currentPrepare = live;
        if (LoginHelper.isLoggedIn()) {
            LiveApi.getInstance().getLivePreparesDetails(live.getId(), new ApiCallback() {
                @Override
                public void onResult(String responseJson, int httpStatusCode) {
                    if (httpStatusCode == 200) {
                        PreparesDetailsGsonBean gsonBean = BaseApplication.getGson().fromJson(responseJson, PreparesDetailsGsonBean.class);
                        if (gsonBean.getCode().equals("200")) {
                            Intent intent = new Intent(activity, PreviewActivity.class);
                            intent.putExtra("bean", gsonBean.getData());
                            activity.startActivityForResult(intent, 218);
                        } else {
                            ToastUtils.showAppToast("" + gsonBean.getMessage());
                        }
                    }
                }
            });
        } else {
            ActivityNavigator.openLoginForResult(activity);
        }


    }

    /**
     * Called by the host once a preview finishes. It marks the remembered item done and adds one
     * to its count, so 5 becomes 6 and the row reads "有6人已完成" after the rebind. It does nothing
     * when no preview was opened. currentPrepare is not cleared, so each further call adds one
     * more.
     */
    public void markPrepareDone() {
        LiveVideoDTO live = currentPrepare;
        if (live != null) {
            live.setPrepareComplete(true);
            live.setPrepareNum(live.getPrepareNum() + 1);
            notifyDataSetChanged();
        }
    }

    /**
     * The task counterpart of markPrepareDone: it marks currentTask complete and adds one to its
     * count. It does nothing while currentTask is null, and repeated calls keep adding.
     */
    public void markTaskDone() {
        LiveVideoDTO live = currentTask;
        if (live != null) {
            live.setTaskComplete(true);
            live.setTaskNum(live.getTaskNum() + 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Item whose preview was opened last; openPreview sets it and markPrepareDone reads it.
     */
    public LiveVideoDTO currentPrepare;

    /**
     * Item whose task was opened last; handleTaskClick sets it and markTaskDone reads it.
     */
    public LiveVideoDTO currentTask;

    /**
     * The count covers every item, including those hidden by a collapsed group, since hidden rows
     * stay in the list with their layouts set to GONE.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
