/*
 * Adds an inflated layout over the activity's content frame once, at construction, and afterwards
 * only changes its visibility. show and hide keep the shown flag in step, and isShown reports it.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayView {
    public boolean shown = false;
    public View overlayView;
    public FrameLayout contentFrame;
    public Activity activity;

    public OverlayView(Activity activity) {
        this.activity = activity;
        this.contentFrame = activity.findViewById(android.R.id.content);
        addOverlay();
    }

    public final void addOverlay() {
        overlayView = LayoutInflater.from(activity).inflate(2131559165, contentFrame, false);
        // The view is attached at once but stays hidden, so show and hide normally just toggle
        // visibility instead of adding and removing the view.
        overlayView.setVisibility(View.INVISIBLE);
        contentFrame.addView(overlayView);
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        if (overlayView == null) {
            // The constructor always sets overlayView, so this path only runs if the public field
            // has been cleared from outside.
            addOverlay();
        }
        shown = true;
        overlayView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        shown = false;
        overlayView.setVisibility(View.INVISIBLE);
    }
}
