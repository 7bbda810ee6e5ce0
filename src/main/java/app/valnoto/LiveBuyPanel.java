/*
 * Manages an overlay that lists the courses of a live session for purchase or viewing. It is added
 * once to the activity's content frame and starts hidden. bindLiveCourses must run first: it
 * stores the detail and builds one row per course, putting type 1 and type 3 courses in the left
 * list and every other type in the bottom list. updateVisibility then either opens the purchase
 * flow for the session's gid when there are no courses, or shows the overlay.
 */
package app.valnoto;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;

import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.ui.binding.FooterBinding;
import app.ui.binding.ItemDetailBinding;

import java.util.List;

public final class LiveBuyPanel {
    /**
     * Set by bindLiveCourses; updateVisibility does nothing while it is null.
     */
    public LiveDetailGsonBean.DataBean liveDetail;
    public final BaseActivity activity;
    public final FrameLayout rootLayout;
    public final View liveContent;
    public final FooterBinding binding;

    public LiveBuyPanel(BaseActivity activity) {
        this.activity = activity;
        this.rootLayout = activity.findViewById(android.R.id.content);
        this.liveContent = LayoutInflater.from(activity).inflate(app.belraren.R.layout.dialog_live_buy, null);
        this.binding = FooterBinding.bind(liveContent);
        bindClicks();
        liveContent.setVisibility(View.GONE);
        this.rootLayout.addView(liveContent);
    }

    public final void bindClicks() {
        // 拦截点击，避免穿透到下层
        liveContent.setOnClickListener(v -> { });
        // Tapping the divider area closes the panel.
        binding.dividerView.setOnClickListener(v -> hide());
    }

    public final boolean isShowing() {
        if (liveContent.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public final void hide() {
        liveContent.setVisibility(View.GONE);
    }

    /**
     * Clears and rebuilds all three containers on each call. With a null or empty course list
     * nothing is removed, but both sections are hidden.
     */
    @SuppressLint({"SetTextI18n"})
    public final void bindLiveCourses(LiveDetailGsonBean.DataBean dataBean, int gid) {
        liveDetail = dataBean;
        List<LiveDetailGsonBean.DataBean.LiveCourseBean> liveCourses = dataBean.getLiveCourse();
        // i counts rows across both lists, so only the last course overall (index 2 of 3, for
        // example) loses its divider through this check.
        int i = 0;
        int leftLayoutVisible = View.GONE, rightLayoutVisible = View.GONE;

        if (liveCourses != null && liveDetail.getLiveCourse().size() > 0) {
            binding.leftLayout.removeAllViews();
            binding.rightLayout.removeAllViews();
            binding.bottomLayout.removeAllViews();

            for (LiveDetailGsonBean.DataBean.LiveCourseBean courseBean : dataBean.getLiveCourse()) {
                final View itemView = LayoutInflater.from(activity).inflate(app.belraren.R.layout.item_lv_goods, null);
                final ItemDetailBinding detailBinding = ItemDetailBinding.bind(itemView);

                ImageLoader.loadInto(courseBean.getImgUrl(), detailBinding.avatarImage);
                detailBinding.durationText.setText(courseBean.getTitle());
                detailBinding.countText.setText("￥" + courseBean.getNowPrice());

                // Open-class rows show the note and subtitle in place of the info block and title.
                if (courseBean.isOpenClass()) {
                    detailBinding.noteText.setVisibility(View.VISIBLE);
                    detailBinding.infoLayout.setVisibility(View.GONE);
                    detailBinding.titleText.setVisibility(View.GONE);
                    detailBinding.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    detailBinding.noteText.setVisibility(View.GONE);
                    detailBinding.infoLayout.setVisibility(View.VISIBLE);
                    detailBinding.titleText.setVisibility(View.VISIBLE);
                    detailBinding.subtitleText.setVisibility(View.GONE);
                }

                if (i == dataBean.getLiveCourse().size() - 1) {
                    detailBinding.divider.setVisibility(View.GONE);
                }

                // The title, visible only on rows that are not open classes, opens the purchase
                // confirmation for that course.
                detailBinding.titleText.setOnClickListener(v -> PayLauncher.startEnsure(activity, courseBean.getCourseId()));

                // Row taps open live playback for type 1, passing gid and the session id as a
                // string, or course playback for type 3; other types ignore the tap.
                detailBinding.getRoot().setOnClickListener(v -> {
                    if (courseBean.getCourseType() == 1) {
                        LiveVideoNavigator.openLDemo(activity, null, gid, courseBean.getCourseId(), String.valueOf(dataBean.getId()));
                    } else if (courseBean.getCourseType() == 3) {
                        LiveVideoNavigator.playCourse(activity, courseBean.getCourseId());
                    }
                });

                // Bottom rows never show a divider; in the left list only the first row added
                // shows the icon.
                if (courseBean.getCourseType() != 1 && courseBean.getCourseType() != 3) {
                    detailBinding.divider.setVisibility(View.GONE);
                    binding.bottomLayout.addView(itemView);
                    rightLayoutVisible = View.VISIBLE;
                } else {
                    if (binding.leftLayout.getChildCount() == 0) {
                        detailBinding.iconImage.setVisibility(View.VISIBLE);
                    } else {
                        detailBinding.iconImage.setVisibility(View.GONE);
                    }
                    binding.leftLayout.addView(itemView);
                    leftLayoutVisible = View.VISIBLE;
                }
                i++;
            }
        }

        // Each section is shown only if it received at least one row; the left list's visibility
        // is applied through centerLayout.
        binding.bottomLayout.setVisibility(rightLayoutVisible);
        binding.centerLayout.setVisibility(leftLayoutVisible);
    }

    public final void updateVisibility() {
        LiveDetailGsonBean.DataBean dataBean = liveDetail;
        if (dataBean != null) {
            boolean isEmpty = true;
            List<LiveDetailGsonBean.DataBean.LiveCourseBean> liveCourse = dataBean.getLiveCourse();
            if (liveCourse != null && liveCourse.size() > 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                PayLauncher.startEnsure(activity, dataBean.getGid());
            } else {
                liveContent.setVisibility(View.VISIBLE);
            }
        }
    }
}
