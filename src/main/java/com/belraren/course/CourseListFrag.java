/*
 * Lists free trial videos for one category and teacher in a grid, with pull-to-refresh and a
 * next-page load when scrolling stops at the last item. The host screen supplies the category and
 * teacher through setCategoryAndTeacher. Loading starts either there, if the views already exist,
 * or in initViews, whichever runs second. loadVideos tags each request with a sequence number so
 * only the newest response reaches onVideosLoaded, which replaces the list on page 1, appends
 * otherwise, and then advances page. Tapping an item highlights its title and opens the study
 * screen with the current source type.
 */
package com.belraren.course;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ListBaseAdapter;
import app.api.AppApi;
import app.share.ActivityNavigator;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.util.ToastUtils;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.FreeVideoListBean;

import java.util.ArrayList;

public class CourseListFrag extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private GridView gridView;
    private int pendingPosition = 0;
    /**
     * Position whose title uses the highlight color; it starts at the first item and changes on
     * each tap.
     */
    private int selectedPosition = 0;
    private int imageHeight = 0;
    private int selectedTextColor = 0;
    private int textColor = 0;
    private int subtextColor = 0;
    private String categoryName;
    private String teacherId;
    private int sourceType = BaseApplication.screenWidth; //试看类别ID
    /**
     * Next page number to request; page 1 means the response replaces videoList instead of
     * extending it.
     */
    private int page = 1;


    private int itemWidth;
    private int coverHeight = 0;

    /**
     * 用来存放当前ListView在屏幕的第一个子View
     */
    private View firstChildView;
    /**
     * 当前第一个可见的item的位置
     */
    private int firstVisiblePosition = 0;

    private ListBaseAdapter<FreeVideoListBean.DataBean> adapter;
    private long lastScrollTime = 0;
    private int scrollCount = 0;
    private long lastLoadTime = 0;
    /**
     * Set while a request is in flight, so the scroll listener does not start a second one.
     */
    private boolean loading = false;
    /**
     * Increments for each request; a response is used only if its number is still the latest.
     */
    private int requestSeq = 0;

    ArrayList<FreeVideoListBean.DataBean> videoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    private boolean isFlinging = false;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void initViews() {
        gridView = getView().findViewById(R.id.gridView);
        refreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
        selectedTextColor = ContextCompat.getColor(activity, R.color.main_color);
        textColor = ContextCompat.getColor(activity, R.color.txt_color);
        subtextColor = ContextCompat.getColor(activity, R.color.txt_subtitle);
        // Cover height is 9:16 of the screen width minus 30dp. For example, a 1080px width at
        // density 3 gives 1080 - 90 = 990, and 990 * 9 / 16 = 556 after integer division.
        coverHeight = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 30);
        coverHeight = coverHeight * 9 / 16;
        itemWidth = DisplayUtils.getScreenHeight(activity) / 3;
        // With the same 1080px width and 45dp = 135px, the image height is (1080 - 135) * 0.3273 =
        // 309 after truncation.
        imageHeight = (int) ((DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 45)) * 0.3273);


        initAdapter();

        // Loads only if the host already supplied the category and teacher before the views
        // existed; otherwise setCategoryAndTeacher starts the load itself.
        if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(teacherId) && page == 1) {
            loadVideos();
        }

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, so the response replaces the list rather
                // than appending to it.
                page = 1;
                if (!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(teacherId)) {
                    loadVideos();
                }
            }
        });
    }

    public void loadVideos() {
        loading = true;
        // Capturing seq lets a late reply drop out. If request 1 is still pending when a teacher
        // change starts request 2, reply 1 finds requestSeq at 2 and is ignored.
        final int seq = ++requestSeq;
        AppApi.getInstance().getFreeVideoList(categoryName, teacherId, page, (s, c) -> {
            if (seq == requestSeq) {
                onVideosLoaded(s, c);
            }
        });
    }

    private void onVideosLoaded(String s, int c) {
        // Cleared before the status checks, so a failed request does not block later loads.
        loading = false;
        if (c == 200) {
            FreeVideoListBean listBean = BaseApplication.getGson().fromJson(s, FreeVideoListBean.class);
            if (listBean.getCode().equals("200")) {
                // Page advances only when data arrives. An empty first page shows a no-videos
                // toast, and an empty later page shows the end-of-list toast.
                if (listBean.getData().size() > 0) {
                    if (page == 1) {
                        videoList.clear();
                    }
                    videoList.addAll(listBean.getData());
                    adapter.notifyDataSetChanged();
                    page++;
                } else {
                    if (page == 1) {
                        ToastUtils.showAppToast("暂无该老师的试听视频");
                    } else {
                        ToastUtils.showAppToast("到底了");
                    }
                }
            } else if (listBean.getCode().equals("404")) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "到底了");
            }
        }
        // The refresh spinner is stopped on every path, including HTTP failures and empty pages.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setCategoryAndTeacher(String categoryName, String teacherId) {
        this.categoryName = categoryName;
        this.teacherId = teacherId;
        // A new category or teacher always restarts from page 1, so the next response replaces the
        // old teacher's videos.
        page = 1;
        if (gridView != null && adapter != null) {
            loadVideos();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {

        adapter = new ListBaseAdapter<FreeVideoListBean.DataBean>(videoList, R.layout.item_course2) {
            @SuppressLint("DefaultLocale")
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, FreeVideoListBean.DataBean item) {
                LinearLayout course = ((LinearLayout) holder.findView(R.id.course));
                ImageView image = (ImageView) holder.findView(R.id.image);
                if (imageHeight != 0) {
                    image.getLayoutParams().height = imageHeight;
                }
                // Rebinding after a tap recolors every visible title, leaving only the selected
                // position highlighted.
                if (selectedPosition == holder.getPosition()) {
                    holder.setTextColor2(R.id.title, selectedTextColor);
                } else {
                    holder.setTextColor2(R.id.title, textColor);
                }
                holder.setImageUrl(R.id.image, item.getPic());
                holder.setText2(R.id.title, item.getName());
                holder.setText2(R.id.teacher_name, item.getTeacher());
                holder.setText2(R.id.number, SpanUtil.colorAllMatches(item.getNum() + "人已学", subtextColor, "人已学"));
                course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logInfo("选择的是" + selectedPosition);
                        // The tapped position becomes the highlight, and notifyDataSetChanged
                        // rebinds all rows before the study screen opens with this item's id and
                        // the page's sourceType.
                        selectedPosition = holder.getPosition();
                        notifyDataSetChanged();
                        ActivityNavigator.openTestStudy(activity, item.getId(), sourceType);
                    }
                });
            }
        };

        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the first child seen is captured; later scroll events keep that reference.
                if (firstChildView == null) {
                    firstChildView = view.getChildAt(0);
                }
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        if (!loading && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            // Reached when scrolling stops with no request running and the last
                            // adapter item visible; it requests the page number left by the
                            // previous load.
                            loadVideos();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        LogUtil.logInfo("SCROLL_STATE_FLING");
                        // Recorded when a fling starts.
                        isFlinging = true;
                        break;
                    // 正在滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        firstVisiblePosition = gridView.getFirstVisiblePosition();
                        LogUtil.logInfo("SCROLL_STATE_TOUCH_SCROLL:" + firstVisiblePosition);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
