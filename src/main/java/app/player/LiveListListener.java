/*
 * Callbacks for live item selection, tab selection and live status changes.
 */
package app.player;

import com.belraren.bean.gsonbean.LiveVideoDTO;

public interface LiveListListener {
    void onLiveSelected(LiveVideoDTO liveVideoDTO);


    void onTabSelected( int tabIndex);

    void onLiveStatusChanged(int oldStatus);
}
