/*
 * Player activity contract: select a tab, show a live video, expose VideoListManager.
 */
package app.player;

import com.belraren.bean.gsonbean.LiveVideoDTO;

public interface LivePlayerView {
    void selectTab( int tabIndex);
    void showLive(LiveVideoDTO liveVideo);
    VideoListManager getLiveController();
}
