/*
 * Shows the course video list that a VideoListManager supplies. The host sets dataProvider, and
 * optionally the helpers, before initViews. setupListHelper falls back to the player view's
 * controller and registers a callback: the first list update creates the CourseListAdapter, and
 * later updates redraw it. Row events come back through itemListener, where tabs toggle expansion,
 * a status tap opens a download and a video tap plays it on the player view. Other methods let the
 * host move the highlight, refresh the unlock state, scroll to a video and pass pause and resume
 * markers to the adapter.
 */
package com.belraren.video;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.adapter.CourseListAdapter;
import app.player.CourseAccessPanel;
import app.player.LivePlayerView;
import app.player.LiveListListener;
import app.player.VideoListManager;
import app.util.LogUtil;

import java.util.ArrayList;

/*
        课程列表
         */
public class PlayListFrag extends BaseFragment {
    /**
     * Replaced by the list from each onListUpdated call; only the list from the first call is
     * passed to the adapter.
     */
    public ArrayList<LiveVideoDTO> videos = new ArrayList<>();

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CourseListAdapter adapter;
    public LivePlayerView dataProvider;
    public CourseAccessPanel purchaseChecker;
    public VideoListManager listHelper;

    public LiveListListener itemListener = new LiveListListener() {
        @Override
        public void onTabSelected(int position) {
            // Toggled first, so the check below reads the new expand state.
            listHelper.toggleExpand(position);
            if (videos.get(position).isExpand()) {  //展开
                if (recyclerView != null) {
                    LogUtil.logInfo("执行展开");
                    // The bounds check keeps the target inside the list; scrolling brings the row
                    // after the tapped one into view.
                    if (videos.size() > position + 1) {
                        recyclerView.scrollToPosition(position + 1);
                    }
                }
            }
        }

        @Override
        public void onLiveStatusChanged(int position) {
            // Hands the row position and this fragment's activity to the manager to open the
            // download.
            listHelper.openDownload(position, activity);

        }

        @Override
        public void onLiveSelected(LiveVideoDTO video) {
            dataProvider.showLive(video);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.frag_classb;
    }

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler_pop);
        // The layout manager is set before the adapter, which arrives later through the callback
        // registered next.
        setupRecycler();
        setupListHelper();
    }



    public final void setupListHelper() {
        // A helper set through setHelpers is used first; the player view's controller is only a
        // fallback.
        if (listHelper == null && dataProvider != null) {
            listHelper = dataProvider.getLiveController();
        }
        if (listHelper != null) {
            listHelper.addListener(new VideoListManager.Callback() {
                @Override
                public void onListUpdated(ArrayList<LiveVideoDTO> videos, int currentType, int currentUnitIndex, LiveVideoDTO currentVideo) {
                    // Takes the manager's list; the adapter created on the first update gets this
                    // list, and later calls only notify it.
                    PlayListFrag.this.videos = videos;
                    if (PlayListFrag.this.videos.size() == 0) {
                        Toast.makeText(activity, "没拿到数据", Toast.LENGTH_SHORT).show();
                    }
                    if (adapter == null) {
                        adapter = new CourseListAdapter(activity, videos, currentType, itemListener);
                        if (currentVideo != null) {
                            adapter.setHighlightId(currentVideo.getId());

                        }
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The unlocked state comes from isLocked when the adapter is created;
                        // refreshPurchaseState applies it again later.
                        adapter.setUnlocked(purchaseChecker.isLocked());
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onTypeSelected(int currentType) {

                }

                @Override
                public void onVideoUpdated() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onSpeedLoaded() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            Toast.makeText(activity, "listHelper为空", Toast.LENGTH_SHORT).show();
        }
    }

    public final void setupRecycler() {
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event, however small, passes this fixed value to selectTab.
                int status = 217;
                if (dataProvider != null) {
                    dataProvider.selectTab(status);
                }

            }
        });
    }

    /**
     * Compares ids only on rows with level 4 and scrolls to the first match. Returns at once
     * before the view exists or when the list is null; dto must be non-null.
     */
    public void scrollToVideo(LiveVideoDTO dto) {
        if (recyclerView == null) return;
        if (videos == null) return;

        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getLevel() == 4) {
                if (videos.get(i).getId().equals(dto.getId())) {
                    LogUtil.logInfo("是否滚动" + i);
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logInfo("PlayListFrag:" + isVisibleToUser);
        // Redraws the list each time the fragment is reported visible, once the adapter exists.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public void setDataProvider(LivePlayerView dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Must be called before initViews, so that setupListHelper uses this manager and
     * purchaseChecker is set when the adapter is created.
     */
    public void setHelpers(CourseAccessPanel purchaseChecker, VideoListManager listHelper) {
        this.purchaseChecker = purchaseChecker;
        this.listHelper = listHelper;

    }

    public void updateSelectedId(String id) {
        if (adapter != null) {
            adapter.setHighlightId(id);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reapplies the value of isLocked to the adapter and redraws; does nothing before the first
     * list update.
     */
    public void refreshPurchaseState() {
        if (adapter != null) {
            adapter.setUnlocked(purchaseChecker.isLocked());
            adapter.notifyDataSetChanged();
        }
    }

    public void pauseAdapter() {
        if (adapter != null) {
            adapter.markPrepareDone();
        }
    }

    public void resumeAdapter() {
        if (adapter != null) {
            adapter.markTaskDone();
        }
    }


}
