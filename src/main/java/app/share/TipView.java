/*
 * Inflates a tip layout into a given container and shows a message in it. showText sets the text
 * and then adds the root view to the container. Touching the tip hides it but leaves it attached
 * to the container.
 */
package app.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.auth.R;

public class TipView {

    public Activity activity;
    public ViewGroup container;

    public View rootView;
    public TextView messageView;

    public TipView(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // attachToRoot is false, so the container only supplies layout params and the view is
        // added later by attachView.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.layout_sensor_tip, container, false);
        this.messageView = rootView.findViewById(R.id.messageView);

        // 点击后隐藏提示
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setVisibility(View.INVISIBLE);
                // Returning false leaves the touch unconsumed, so other listeners still receive
                // the event.
                return false;
            }
        });
    }

    /**
     * A view that already has a parent can't be added again, so attachView and showText should run
     * once per instance.
     */
    public void attachView() {
        container.addView(rootView);
    }

    public void showText(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
        attachView();
    }

}
