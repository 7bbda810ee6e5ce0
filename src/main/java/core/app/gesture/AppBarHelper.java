package core.app.gesture;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The collapsing player bar of a premium live: tells the listener when it is fully collapsed or
 * open again, and keeps it open while a video plays or in landscape.
 */
public class AppBarHelper {
    public interface Listener {
        void close();

        void open();
    }

    public final AppBarLayout appBar;
    public boolean autoHidePaused;

    public AppBarHelper(AppBarLayout appBar, Listener listener) {
        this.appBar = appBar;
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            if (offset != 0 && -offset >= layout.getTotalScrollRange()) {
                listener.close();
            } else if (offset == 0) {
                listener.open();
            }
        });
    }

    public void pauseAutoHide() {
        autoHidePaused = true;
        appBar.setExpanded(true, true);
    }

    public void resumeAutoHide() {
        autoHidePaused = false;
    }

    public void setLandscape(boolean landscape, boolean playing) {
        if (landscape || playing) {
            appBar.setExpanded(true, false);
        }
    }
}
