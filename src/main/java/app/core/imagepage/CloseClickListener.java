package app.core.imagepage;

import android.view.View;

import com.belraren.web.webpic.ImageActivity;

/**
 * Close button of the image viewer: leaves the page.
 */
public class CloseClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public CloseClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
