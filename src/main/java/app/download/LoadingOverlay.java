/*
 * Lays a loading view over the activity's content frame. The view is inflated once, show attaches
 * it only while it has no parent, hide detaches it, and showing tracks which of the two ran last.
 */
package app.download;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belraren.R;

public class LoadingOverlay {
    public View rootView;
    public ImageView icon;
    public TextView text;
    public FrameLayout container;
    public boolean showing  = false;
    public Activity activity;

    public LoadingOverlay(Activity activity) {
       this.activity=activity;
        container = activity.findViewById(android.R.id.content);
        initView();
    }

    public void hide() {
        if (container != null && rootView != null) {
            showing = false;
            container.removeView(rootView);
        }
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the container with attachToRoot false gives the root the container's layout
        // params without adding it yet.
        rootView = inflater.inflate(R.layout.loading_layout, container, false);
        icon = rootView.findViewById(R.id.icon);
        text = rootView.findViewById(R.id.text);
    }
    public void show() {
        if (rootView == null){
            initView();
        }
        // The parent check lets show be called repeatedly without adding the same view twice.
        if (rootView.getParent()==null) {
            showing = true;
            container.addView(rootView);
        }
    }
}
