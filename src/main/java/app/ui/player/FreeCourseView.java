/*
 * Shows up to four free courses in a grid inside a parent view, and opens a study screen when one
 * is tapped. The constructor resolves the colors and the thumbnail height, binds the adapter to
 * the grid and wires the "more" view. A click on that view calls loadCourseList, whose callback
 * refills the shared courseList, refreshes the adapter and shows or hides the section.
 * selectedPosition is shared between the adapter's binding and its click handler, so only one
 * title is highlighted.
 */
package app.ui.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.FreeVideoGsonBean;

import app.adapter.ListBaseAdapter;
import app.share.ActivityNavigator;
import app.api.LiveApi;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.DisplayUtils;

import java.util.ArrayList;

public final class FreeCourseView {
    public final Activity activity;
    public final View parentView;
    public LiveApi httpClient;
    /**
     * The adapter reads this list, so it is cleared and refilled in place and never replaced.
     */
    public final ArrayList<FreeVideoGsonBean.DataBean> courseList;
    public ListBaseAdapter<FreeVideoGsonBean.DataBean> adapter;
    public int normalColor;
    public int countColor;
    public int selectedColor;
    public int imageHeight;
    /**
     * Starts at 0, so the first card's title uses selectedColor until another card is tapped.
     */
    public int selectedPosition;

    public FreeCourseView(Activity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        this.httpClient = LiveApi.getInstance();
        this.courseList = new ArrayList<>();
        this.normalColor = ContextCompat.getColor(activity, 2131099700);
        this.countColor = ContextCompat.getColor(activity, 2131099713);
        this.selectedColor = ContextCompat.getColor(activity, 2131099805);
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        float dpToPx = DisplayUtils.dpToPx(activity, 45.0f);
        // The thumbnail height is 0.3273 of the width left after 45dp. For example, a 1080px
        // screen at density 3 gives 1080 - 135 = 945, and 945 times 0.3273 is 309.3, cast to 309.
        this.imageHeight = (int) (0.3273d * (screenWidth - dpToPx));
        initAdapter();
        setListeners();
    }

    public static final void onMoreClick(FreeCourseView courseView, View view) {
        courseView.loadCourseList();
    }

    /**
     * Clears the list first, so a failed request or an empty result leaves an empty grid with the
     * section hidden. code is the HTTP status, and the body's own code must also be the string
     * "200".
     */
    public static final void onCourseListLoaded(FreeCourseView courseView, String json, int code) {
        courseView.courseList.clear();
        int visibility = View.GONE;
        if (code == 200) {
            FreeVideoGsonBean data = BaseApplication.getGson().fromJson(json, FreeVideoGsonBean.class);
            if ("200".equals(data.getCode()) && data.getData() != null && data.getData().size() > 0) {
                visibility = View.VISIBLE;
                // 最多取前 4 条
                int i = 0;
                // i runs from 0 to 3 whatever the size, and only indices that exist are copied.
                // With two results, items 0 and 1 are added and steps 2 and 3 are skipped.
                do {
                    int it = i;
                    i++;
                    if (data.getData().size() > it) {
                        courseView.courseList.add(data.getData().get(it));
                    }
                } while (i < 4);
            }
        }
        BaseAdapter baseAdapter = courseView.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
        // The section becomes VISIBLE only when at least one course was added.
        courseView.parentView.findViewById(2131362990).setVisibility(visibility);
    }

    public final void setListeners() {
        this.parentView.findViewById(2131362979).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FreeCourseView.onMoreClick(FreeCourseView.this, view);
            }
        });
    }

    public final void loadCourseList() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 1.0f;
        String prefString = PrefsUtil.getPrefString("leibie");
        // The category comes from the "leibie" preference, and the reply is handed to
        // onCourseListLoaded with this view.
        this.httpClient.getFreeVideo(prefString, (json, code) -> FreeCourseView.onCourseListLoaded(this, json, code));
    }

    public final void initAdapter() {
        this.adapter = new ListBaseAdapter<FreeVideoGsonBean.DataBean>(this.courseList, 2131558900) {
            @Override
            public void bindView(ViewHolder holder, final FreeVideoGsonBean.DataBean course) {
                final LinearLayout linearLayout = holder.findView(2131362319);
                ImageView imageView = holder.findView(2131362842);
                // A height of 0 keeps the item layout's own height. Otherwise the image's existing
                // layout params object is changed in place.
                if (FreeCourseView.this.imageHeight != 0) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = FreeCourseView.this.imageHeight;
                }
                // Compares with the holder's current position, so the highlight follows the
                // selected index when views are rebound.
                if (FreeCourseView.this.selectedPosition == holder.getPosition()) {
                    holder.setTextColor(R.id.title, FreeCourseView.this.selectedColor);
                } else {
                    holder.setTextColor(R.id.title, FreeCourseView.this.normalColor);
                }
                holder.setImageUrl(2131362842, course.getPic());
                holder.setText(R.id.title, course.getName());
                holder.setText(2131364118, course.getTeacher());
                // Builds the learner count label, such as 120人已学, and passes the suffix and
                // countColor to SpanUtil.
                holder.setText(2131364001, SpanUtil.colorAllMatches(course.getNum() + "人已学", FreeCourseView.this.countColor, "人已学"));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Records the tapped position and redraws every card, so only this title
                        // gets selectedColor. Then the study screen opens with the course id and
                        // the app's screen width.
                        FreeCourseView.this.selectedPosition = holder.getPosition();
                        notifyDataSetChanged();
                        ActivityNavigator.openTestStudy(FreeCourseView.this.activity, course.getId(), BaseApplication.screenWidth);
                    }
                });
            }
        };
        ((GridView) this.parentView.findViewById(2131362674)).setAdapter(this.adapter);
    }
}
