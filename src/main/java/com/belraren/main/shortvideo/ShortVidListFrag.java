/*
 * Paged list of short videos for one type id. setCategory stores ids and typeId; initViews sizes
 * the covers, builds the adapter, shows the cached first page and requests page 1 when both values
 * are set. requestPage asks for pageSize rows, and handleListResponse replaces the data on page 1
 * (re-caching it) or appends, then advances page. More rows load when scrolling stops on the last
 * row, and pull-to-refresh restarts at page 1. Each row opens ShortVidActivity with the full list,
 * and its like button toggles through LikeManager and updates the row locally.
 */
package com.belraren.main.shortvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ShortVideoListGson;
import com.belraren.medclass.R;

import app.adapter.ListBaseAdapter;
import ui.feedback.LikeManager;
import app.api.ApiClient3;
import app.util.DisplayUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class ShortVidListFrag extends BaseFragment {
    public ListView listView;
    public int loadCount = 0;
    public SwipeRefreshLayout refreshLayout;
    /**
     * page is the next page to request; it starts at 1 and grows only after a non-empty successful
     * response. itemHeight is the 16:9 cover height.
     */
    public int pageSize = 6, page = 1, itemHeight;
    public ListBaseAdapter<ShortVideoListGson.DataBean> adapter;
    public ArrayList<ShortVideoListGson.DataBean> datas = new ArrayList<>();
    public String typeId;
    /**
     * A request is made only when both ids and typeId are non-empty.
     */
    public String ids;
    /**
     * True from requestPage until a response arrives; blocks scroll-triggered loads meanwhile.
     */
    private boolean loading;


    @Override
    public int getLayoutId() {
        return 2131558768;
    }

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.lv_movie_frag_list);
        refreshLayout = getView().findViewById(R.id.srl_layout);
        // Example: a 1080 px screen with 30dp equal to 90 px gives 990 * 9 / 16 = 556 after
        // integer division.
        itemHeight = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 30f)) * 9 / 16;
        setupAdapter();
        // The cache key uses typeId, so setCategory must run before the views are built; with a
        // null typeId the key becomes "ShortVideonull".
        loadCachedList();
        if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(typeId) && page == 1) {
            requestPage();
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the response replace the list rather than append.
                page = 1;
                if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(typeId)) {
                    requestPage();
                } else {
                    // Nothing can be requested, so the spinner is stopped at once.
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void requestPage() {
        loading = true;
        ApiClient3.getInstance().getShortVideoList(typeId, page, pageSize, PrefsUtil.getPrefString("uid"), this::handleListResponse);
    }

    private void handleListResponse(String response, int status) {
        // Cleared before any parsing, so a failed status also allows the next scroll-triggered
        // load.
        loading = false;
        if (status == 200) {
            ShortVideoListGson gson = BaseApplication.getGson().fromJson(response, ShortVideoListGson.class);
            if (gson.getCode().equals("200")) {
                if (gson.getData().size() > 0) {
                    // The first page replaces the list, and its raw JSON becomes the cache read by
                    // loadCachedList.
                    if (page == 1) {
                        datas.clear();
                        PrefsUtil.putRawString("ShortVideo" + typeId, response);
                    }
                    datas.addAll(gson.getData());
                    adapter.notifyDataSetChanged();
                    // Example: page 1 returns 6 rows, so datas holds 6 and page becomes 2.
                    page++;
                } else {
                    // An empty later page leaves data and page unchanged, so reaching the bottom
                    // again asks for the same page.
                    if (page == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "暂无视频");
                    }
                }
            } else if (gson.getCode().equals("404")) {

            }
        }
        // The spinner is stopped for every outcome, including non-200 statuses.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Before the views exist this only stores values; once listView and adapter exist it requests
     * the first page at once.
     */
    public void setCategory(String ids, String typeId) {
        this.ids = ids;
        this.typeId = typeId;
        page = 1;
        if (listView != null && adapter != null) {
            requestPage();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupAdapter() {
        adapter = new ListBaseAdapter<ShortVideoListGson.DataBean>(datas, 2131559011) {
            @Override
            public void bindView(ViewHolder holder, final ShortVideoListGson.DataBean t) {
                RelativeLayout rl = holder.findView(R.id.rl_short_vid_cover);
                // With itemHeight 0 the layout height is kept. The cast requires the cover's
                // parent to be a LinearLayout.
                if (itemHeight != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    layoutParams.height = itemHeight;
                    rl.setLayoutParams(layoutParams);
                }
                ImageView iv = holder.findView(R.id.iv_shortvid_cover);
                holder.setText2(R.id.title, t.getTitle());
                holder.setImageUrl(R.id.iv_shortvid_cover, t.getVideo_PIC());
                holder.setText2(R.id.tv_short_vid_play_cnt, t.getLook_Count() + "");
                holder.setText2(R.id.tv_short_vid_ques, t.getDiscussCount() + "");
                holder.setText2(R.id.tv_short_vid_like, t.getPraise_Count() + "");
                holder.setImageRes(R.id.iv_short_vid_like, t.isPraise() ? 2131690218 : 2131690219);
                holder.setTextColor2(R.id.tv_short_vid_like, t.isPraise() ? getResources().getColor(2131099940) : getResources().getColor(2131099713));
                // Integer.parseInt throws on a missing or non-numeric duration, which shows blank.
                String timeText;
                try {
                    timeText = TimeUtil.formatMinSec(Integer.parseInt(t.getVideo_Time()));
                } catch (NumberFormatException e) {
                    timeText = "";
                }
                holder.setText2(R.id.tv_short_vid_time, timeText);
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ShortVidActivity.class);
                        // Passes the whole list, the tapped row index and the type id to the
                        // player screen.
                        intent.putExtra("list", datas);
                        intent.putExtra("index", holder.getPosition());
                        intent.putExtra("typeId", typeId);
                        // The play count is bumped locally and the row redrawn before the player
                        // screen starts.
                        datas.get(holder.getPosition()).setLook_Count(t.getLook_Count() + 1);
                        notifyDataSetChanged();
                        startActivity(intent);
                    }
                });
                holder.setOnClick(R.id.ll_short_vid_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 切换点赞状态
                        boolean newLikedState = !t.isPraise();
                        LikeManager.getInstance().toggleLike(t.getVideo_Id(), newLikedState);
                        // 更新列表项UI
                        datas.get(holder.getPosition()).setPraise(newLikedState);
                        // Example: a liked row with 10 likes becomes unliked with 9.
                        int likeCount = newLikedState ? t.getPraise_Count() + 1 : t.getPraise_Count() - 1;
                        datas.get(holder.getPosition()).setPraise_Count(likeCount);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {//当停止滑动时
                    // The bottom is reached when the last visible row is the adapter's last row.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {//滑动到最底部
                        // A list holding fewer than pageSize rows never asks for another page.
                        if (datas.size() >= pageSize && !loading) {
                            requestPage();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public final void loadCachedList() {
        String downloadedVideo = PrefsUtil.getRawString("ShortVideo" + typeId);
        if (!TextUtils.isEmpty(downloadedVideo)) {
            try {
                ShortVideoListGson gson = BaseApplication.getGson().fromJson(downloadedVideo, ShortVideoListGson.class);
                // The cache is applied only while still on the first page.
                if (page == 1) {
                    datas.clear();
                    datas.addAll(gson.getData());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
