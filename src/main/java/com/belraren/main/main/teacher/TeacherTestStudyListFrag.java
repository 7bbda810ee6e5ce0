/*
 * Shows a paged grid of free trial videos for one teacher in one category. initViews reads the
 * category id and teacher id from the arguments, builds the grid adapter over videoList, loads the
 * first page, and wires pull-to-refresh to start again from page 1. getVideoList turns typeId into
 * the category's type string and requests the current page. onVideoListResult replaces or extends
 * videoList, moves page forward and stops the refresh spinner. isLoading keeps the
 * scroll-to-bottom trigger from sending a second request while one is pending, and tapping an item
 * highlights it and opens its study screen.
 */
package com.belraren.main.main.teacher;

import app.util.PrefsUtil;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.media.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.FreeVideoListBean;

import app.common.adapter.CommonAdapter;
import app.share.ActivityNavigator;
import app.api.AppApi;
import app.util.LogUtil;
import app.util.DisplayUtils;
import app.util.SpanUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class TeacherTestStudyListFrag extends BaseFragment {
    public GridView gridView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout relativeLayout;
    public int selectedPosition = 0;
    public int imageHeight = 0;
    public View firstItemView;
    public int touchStartPosition = 0;//开始滑动时第一个可见的位置
    public boolean isFling = false;//是否在滑动
    public CommonAdapter<FreeVideoListBean.DataBean> adapter;
    public int typeId;
    public String teacherId;
    public int page = 1;
    /**
     * Set only when getVideoList actually sends a request, and cleared first thing in
     * onVideoListResult whatever the outcome.
     */
    private boolean isLoading = false;//是否有请求未返回
    public ArrayList<FreeVideoListBean.DataBean> videoList = new ArrayList<>();
    public int picHeight = 0;//封面图片高度
    public int selectedColor = 0;//选中项标题颜色
    public int normalColor = 0;//未选中项标题颜色
    public int numColor = 0;//学习人数的颜色

    /**
     * Page 1 replaces the list, so a refresh never keeps old rows, while later pages append. page
     * advances only when a page brought data: a first load of 10 items leaves 10 rows and page 2,
     * and the next load appends to them.
     */
    private void onVideoListResult(String json, int t) {
        isLoading = false;
        if (t == 200) {
            FreeVideoListBean gsonBean = BaseApplication.getGson().fromJson(json, FreeVideoListBean.class);
            if (gsonBean.getCode().equals("200")) {
                if (gsonBean.getData().size() > 0) {
                    if (page == 1) {
                        videoList.clear();
                    }
                    videoList.addAll(gsonBean.getData());
                    adapter.notifyDataSetChanged();
                    page++;
                } else {
                    // An empty first page means the teacher has no trial videos, and an empty
                    // later page means the end was reached. page stays put in both cases.
                    if (page == 1) {
                        ToastUtils.show(BaseApplication.getContext(),"暂无该老师的试听视频");
                    } else {
                        ToastUtils.show(BaseApplication.getContext(),"到底了");
                    }
                }
            } else if (gsonBean.getCode().equals("404")) {
                // A body code of 404 is also treated as the end of the list.
                ToastUtils.show(BaseApplication.getContext(),"到底了");
            }
        }
        // Stops the spinner after every result, including failed ones, so a refresh does not stay
        // spinning once a response arrives.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initGridView() {
        adapter = new CommonAdapter<FreeVideoListBean.DataBean>(videoList, 2131558900) {
            @Override
            public void convert(CommonAdapter.ViewHolder viewHolder, FreeVideoListBean.DataBean dataBean) {
                LinearLayout background = viewHolder.getView(2131362319);
                ImageView imageView = viewHolder.getView(2131362842);
                // While picHeight is still 0, the cover keeps its layout height.
                if (picHeight != 0) {
                    imageView.getLayoutParams().height = picHeight;
                }
                // Only the row at selectedPosition gets the selected title colour; this is the
                // first row until something is tapped.
                if (selectedPosition == viewHolder.getPosition()) {
                    viewHolder.setTextColor(R.id.title, selectedColor);
                } else {
                    viewHolder.setTextColor(R.id.title, normalColor);
                }
                viewHolder.setImageUrl(2131362842, dataBean.getPic());
                viewHolder.setText(R.id.title, dataBean.getName());
                viewHolder.setText(2131364118, dataBean.getTeacher());
                viewHolder.setText(2131364001, SpanUtil.colorAllMatches(dataBean.getNum() + "人已学", numColor, "人已学"));
                // The listener reads the row's position at click time and stores it as selected.
                // It then redraws every row so only that title shows the selected colour, and
                // opens the study screen with the video id and current typeId. The log prints the
                // previous selection because it runs first.
                background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("选择的是" + selectedPosition);
                        selectedPosition = viewHolder.getPosition();
                        notifyDataSetChanged();
                        ActivityNavigator.openTestStudy(activity, dataBean.getId(), typeId);
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 声明当前滑动的状态
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //获取到第一Item
                if (firstItemView == null) {
                    firstItemView = view.getChildAt(0);
                }

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        LogUtil.log("SCROLL_STATE_FLING");
                        isFling = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //停止滑动且已到底部时加载下一页
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            // Besides the last item being visible when scrolling stops, more than
                            // 3 items must be loaded and no request may be pending. For example,
                            // 10 items with last visible position 9, equal to count minus 1,
                            // qualify.
                            if (videoList.size()>3 && !isLoading){
                                getVideoList();
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        touchStartPosition = gridView.getFirstVisiblePosition();
                        LogUtil.log("SCROLL_STATE_TOUCH_SCROLL:" + touchStartPosition);
                        break;
                }
            }

            /**
             * 计算滑动的距离
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // isFling is consumed by the first onScroll after a fling starts, which logs how
                // many items the first visible position has moved since the touch began.
                if (isFling) {
                    isFling = false;
                    int abs = Math.abs(firstVisibleItem - touchStartPosition);
                    LogUtil.log("到这里了" + abs);
                    int t = Math.abs(firstVisibleItem - touchStartPosition);
                }
            }
        });
    }

    @Override
    public void initViews() {
        gridView = getView().findViewById(2131363181);
        swipeRefreshLayout = getView().findViewById(2131363971);
        initArguments();
        // This is a 16:9 height for the screen width less 30 dp, in integer pixels. A 1080 px
        // screen at density 3 gives (1080 − 90) × 9 / 16 = 556.
        imageHeight = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 30.0F)) * 9 / 16;
        initGridView();
        // Without a teacher id nothing is requested; a missing bundle leaves teacherId null, which
        // counts as empty.
        if (!TextUtils.isEmpty(teacherId) && page == 1) {
            getVideoList();
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                relativeLayout = null;
                // Resetting page to 1 makes the result handler clear videoList before adding the
                // fresh page.
                page = 1;
                if (!TextUtils.isEmpty(teacherId)) {
                    getVideoList();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void getVideoList() {
        // Looks up the category whose id equals typeId and sends its type string. If none matches,
        // no request is sent and isLoading stays false.
        for (int i = 0; i < BaseApplication.categoryList.size(); i++) {
            if (BaseApplication.categoryList.get(i).getId() == typeId) {
                isLoading = true;
                AppApi.getInstance().getFreeVideoList(BaseApplication.categoryList.get(i).getType(),
                        teacherId, page, (t1, t2) -> onVideoListResult(t1, t2));
                break;
            }
        }
    }

    public final void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing typeId falls back to the saved leibieId preference. A missing teachId
            // becomes 0, and its text "0" is not empty, so a request is still made.
            typeId = bundle.getInt("typeId", PrefsUtil.getPrefInt("leibieId"));
            teacherId = String.valueOf(bundle.getInt("teachId", 0));
        }
        selectedColor = ContextCompat.getColor(activity, 2131099805);
        normalColor = ContextCompat.getColor(activity, 2131099700);
        numColor = ContextCompat.getColor(activity, 2131099713);
        // Cover height is (screen width − 45 dp) × 0.3273, truncated: 1080 px at density 3 gives
        // 945 × 0.3273 ≈ 309 px.
        picHeight = (int) ((DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 45.0F)) * 0.3273);
    }

    @Override
    public int getLayoutId() {
        return 2131558763;
    }
}
