/*
 * Binds a speed-control layout with a LinearLayout root, a plain View, previous and next images,
 * and a TextSeekBar. bind is the only entry, taking a root inflated elsewhere. It checks four ids
 * in order and throws a NullPointerException naming the first one that is missing. The constructor
 * also stores the plain View under a second field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.TextSeekBar;

public final class LayoutSpeedControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id antiShake and typed only as View, so any view type is accepted at that id.
     */
    @NonNull
    public final View space;

    @NonNull
    public final ImageView prevImage;

    @NonNull
    public final ImageView nextImage;

    /**
     * Found under id sk_current. The view there must be a TextSeekBar or the lookup assignment
     * throws ClassCastException.
     */
    @NonNull
    public final TextSeekBar seekBar;

    /**
   * The names SpeedControl reads the same views under.
   */
  public final View divider;

  public LayoutSpeedControlBinding(@NonNull LinearLayout rootView, @NonNull View space,
            @NonNull ImageView prevImage, @NonNull ImageView nextImage,
            @NonNull TextSeekBar seekBar) {
        this.rootView = rootView;
        this.space = space;
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.seekBar = seekBar;
    // Copies the reference to the same view, so divider and space always point at one object.
    this.divider = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpeedControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is antiShake, iv_prev, iv_next, sk_current. The first null result ends
            // the chain with id still set to it.
            id = R.id.antiShake;
            View antiShake = rootView.findViewById(R.id.antiShake);
            if (antiShake != null) {
                id = R.id.iv_prev;
                ImageView ivPrev = rootView.findViewById(R.id.iv_prev);
                if (ivPrev != null) {
                    id = R.id.iv_next;
                    ImageView ivNext = rootView.findViewById(R.id.iv_next);
                    if (ivNext != null) {
                        id = R.id.sk_current;
                        TextSeekBar skCurrent = rootView.findViewById(R.id.sk_current);
                        if (skCurrent != null) {
                            // The root is cast to LinearLayout only after all four views are
                            // found.
                            return new LayoutSpeedControlBinding((LinearLayout) rootView, antiShake, ivPrev, ivNext, skCurrent);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
