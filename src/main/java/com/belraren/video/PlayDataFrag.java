/*
 * Shows a video's handouts as one web-preview item in a RecyclerView, with two buttons that zoom
 * that preview out and in. The list always holds a single SelectBean that updateLiveVideo fills
 * with the video's view count, handout URL and author. A LiveVideoDTO set before the views exist
 * is kept and applied once initRecycler has added that item. When the web view's touch state
 * changes, the paging of the attached ScrollViewPager is switched.
 */
package com.belraren.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.view.ScrollViewPager;
import com.belraren.view.ZWebView;

import app.adapter.WebPreviewAdapter;
import app.util.LogUtil;

import java.util.ArrayList;

public class PlayDataFrag extends BaseFragment {
    public RecyclerView recyclerView;
    public WebPreviewAdapter adapter;
    public LinearLayout handoutsLayout;
    public ImageView prevButton, nextButton;
    public ArrayList<SelectBean> items = new ArrayList<>();
    public int selectedIndex = 0;
    public LiveVideoDTO liveVideo;
    public ScrollViewPager viewPager;

    /**
     * Until this is set, touch-state callbacks from the web view change nothing.
     */
    public void setViewPager(ScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_play_data;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv_play_data);
        handoutsLayout = (LinearLayout) getView().findViewById(R.id.ll_handouts);
        prevButton = (ImageView) getView().findViewById(R.id.ib_prev_page);
        nextButton = (ImageView) getView().findViewById(R.id.ib_next_page);
        initRecycler();
        // Previous zooms out and next zooms in; both do nothing while the adapter is null.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.applyZoom(false);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.applyZoom(true);
                }
            }
        });
    }

    /**
     * Rebuilds the list as exactly one placeholder item, then fills it from any stored video
     * before the adapter is created. The adapter is still null at that point, so no notify happens
     * there.
     */
    public final void initRecycler() {
        items.clear();
        items.add(new SelectBean());
        if (liveVideo != null) {
            updateLiveVideo(liveVideo);
        }
        adapter = new WebPreviewAdapter(items, activity);
        adapter.setCallback2(new ZWebView.ScrollStateListener() {//webView滑动和viewPager滑动冲突
            @Override
            public void onTouchStateChanged(boolean isScrolling) {
                // The pager's no-scroll flag is set to the inverse of the web view's scrolling
                // flag.
                if (viewPager != null)
                    viewPager.setNoScroll(!isScrolling);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void updateLiveVideo(LiveVideoDTO liveVideo) {
        this.liveVideo = liveVideo;

        // Before initRecycler runs the list is empty, so the video is only stored, and the
        // handouts layout is not touched before it is looked up.
        if (liveVideo != null && items.size() > 0) {
            items.get(0).setNum(liveVideo.getLookCount());
            items.get(0).setUrl(liveVideo.getHandouts());
            items.get(0).setAuthor(liveVideo.getAuthor());
            LogUtil.logInfo("当前url" + liveVideo.getHandouts() + "_" + liveVideo.getNum());
            if (TextUtils.isEmpty(liveVideo.getHandouts())) {
                // INVISIBLE rather than GONE keeps the layout's space when there are no handouts.
                handoutsLayout.setVisibility(View.INVISIBLE);
            } else {
                handoutsLayout.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }

    }
}
