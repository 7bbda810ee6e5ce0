/*
 * Hosts a one-span RecyclerView list of LiveVideoDTO items that is filled from a VideoDataSource.
 * The host calls setDataSources and setClickHandler, then initView finds the list view and
 * registers a callback on the data source. The first list delivery builds the adapter; later
 * deliveries and update events only redraw it. Row events go through listener, which forwards each
 * one to the data source or the click handler.
 */
package com.belraren.video;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.common.adapter.VideoListAdapter;
import app.common.video.VideoClickHandler;
import app.common.video.VideoConfig;
import app.common.video.VideoDataSource;
import app.common.video.VideoItemListener;

import java.util.ArrayList;

public class PlayTestFrag extends BaseFragment
{
    public RecyclerView videoView;
    public VideoConfig config;
    public VideoDataSource dataSource;
    public VideoClickHandler clickHandler;
    public VideoListAdapter adapter;
    public ArrayList<LiveVideoDTO> videoList;
    public int selectedIndex = 0;
    
    @Override
    public int getLayoutId() {
        return 2131558772;
    }
    
    @Override
    public void initView() {
        // The view must be found before observeData runs, because the first onListLoaded callback
        // attaches the adapter to videoView.
        this.videoView = this.getView().findViewById(2131363577);
        this.observeData();
    }
    
    public final void observeData() {
        // Without a data source no callback is registered, so the list stays empty; setDataSources
        // must therefore be called before initView.
        if (this.dataSource == null) {
            return;
        }
        this.dataSource.setCallback(new VideoDataSource.Callback() {
            @Override
            public void onListLoaded(final ArrayList<LiveVideoDTO> list, final int n, final int n2, final LiveVideoDTO id) {
                PlayTestFrag.this.videoList = list;
                if (PlayTestFrag.this.adapter == null) {
                    PlayTestFrag.this.adapter = new VideoListAdapter(PlayTestFrag.this.activity, PlayTestFrag.this.videoList, PlayTestFrag.this.listener);
                    // A null id leaves the adapter without a current item.
                    if (id != null) {
                        PlayTestFrag.this.adapter.setCurrentId(id.getId());
                    }
                    PlayTestFrag.this.videoView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
                    PlayTestFrag.this.videoView.setItemAnimator(new DefaultItemAnimator());
                    // The display mode and level are copied into the adapter only here and in
                    // refreshAdapter, so later config changes need refreshAdapter to show.
                    PlayTestFrag.this.adapter.setDisplayMode(PlayTestFrag.this.config.getDisplayMode());
                    PlayTestFrag.this.adapter.setCurrentLevel(VideoConfig.currentLevel);
                    PlayTestFrag.this.videoView.setAdapter(PlayTestFrag.this.adapter);
                }
                else {
                    PlayTestFrag.this.adapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onItemUpdated() {
                if (PlayTestFrag.this.adapter != null) {
                    PlayTestFrag.this.adapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onStateChanged() {
                if (PlayTestFrag.this.adapter != null) {
                    PlayTestFrag.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }
    
    /**
     * Built when the fragment is constructed and passed to the adapter; it reads dataSource and
     * clickHandler only when a row event fires, so both must be set by then.
     */
    public VideoItemListener listener = new VideoItemListener() {
        @Override
        public void onOpen(final int n) {
            PlayTestFrag.this.dataSource.openItem(n, PlayTestFrag.this.activity);
        }
        
        @Override
        public void onVideoSelected(final LiveVideoDTO liveVideoDTO) {
            PlayTestFrag.this.clickHandler.onVideoSelected(liveVideoDTO);
        }
        
        @Override
        public void onItemClick(final int n) {
            PlayTestFrag.this.clickHandler.onClick(n);
        }
        
        @Override
        public void onToggle(final int n) {
            PlayTestFrag.this.dataSource.toggleItem(n);
        }
    };
    
    /**
     * Scrolls to the first entry whose level is 4 and whose id equals the given one. For example,
     * with a matching level-4 entry at index 3, it scrolls to position 3. With no match, or before
     * the view and list exist, the position stays as it was.
     */
    public void scrollToLiveVideo(final LiveVideoDTO liveVideoDTO) {
        if (this.videoView == null || this.videoList == null) {
            return;
        }
        for (int n = 0; n < this.videoList.size(); ++n) {
            if (this.videoList.get(n).getLevel() == 4 && this.videoList.get(n).getId().equals(liveVideoDTO.getId())) {
                this.videoView.scrollToPosition(n);
                return;
            }
        }
    }
    
    public void setClickHandler(final VideoClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
    
    public void setDataSources(final VideoConfig config, final VideoDataSource dataSource) {
        this.config = config;
        this.dataSource = dataSource;
    }
    
    /**
     * Has no effect before the first list load, because the adapter does not exist yet.
     */
    public void setCurrentVideoId(final String id) {
        if (this.adapter != null) {
            this.adapter.setCurrentId(id);
            this.adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Re-reads the config's display mode and the static currentLevel, then redraws every row.
     */
    public void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.setDisplayMode(this.config.getDisplayMode());
            this.adapter.setCurrentLevel(VideoConfig.currentLevel);
            this.adapter.notifyDataSetChanged();
        }
    }
}
