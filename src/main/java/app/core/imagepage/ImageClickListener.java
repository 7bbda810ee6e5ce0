package app.core.imagepage;

import android.view.View;

import com.belraren.web.webpic.ImageActivity;

/**
 * A tap on the shown image closes the viewer, like the close button.
 */
public class ImageClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public ImageClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
