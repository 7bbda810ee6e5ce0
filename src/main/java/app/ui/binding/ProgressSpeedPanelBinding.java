/*
 * Binds a divider, an ImageView and a TextSeekBar inside an already inflated LinearLayout root.
 * bind looks the three up in order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it returns a binding whose fields stay fixed to those views; there is no
 * inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.TextSeekBar;

public final class ProgressSpeedPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextSeekBar seekBar;
    public ProgressSpeedPanelBinding(@NonNull LinearLayout rootLayout, @NonNull View divider, @NonNull ImageView imageView, @NonNull TextSeekBar seekBar) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.imageView = imageView;
        this.seekBar = seekBar;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressSpeedPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = 2131362076;
            // Declared as a plain View, so any view type under this id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362889;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363849;
            TextSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ProgressSpeedPanelBinding((LinearLayout) rootView, divider, imageView, seekBar);
        }
        // Reached only when a lookup breaks out, with id holding that lookup's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
