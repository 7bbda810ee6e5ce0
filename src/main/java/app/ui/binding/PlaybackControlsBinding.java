/*
 * Binds fifteen required children of an already inflated RelativeLayout-rooted tree to typed final
 * fields. Only bind is offered, so the tree must be inflated elsewhere before it is passed in.
 * bind looks up each child directly from the root in ascending ID order and calls the constructor
 * once all fifteen are found. The first ID not found ends in a NullPointerException naming its
 * resource, and a root that is not a RelativeLayout fails the cast in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once, so an instance stays tied to the tree passed to bind; a different
 * tree needs a new call to bind.
 */
public final class PlaybackControlsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final RelativeLayout controlLayout;

    @NonNull
    public final ImageView shuffleButton;

    @NonNull
    public final ImageView repeatButton;

    @NonNull
    public final ImageView favButton;

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final ImageView moreButton;

    /**
     * This is the only child that is not an ImageView, TextView or RelativeLayout. Typing it as
     * SeekBar lets callers use its progress methods without casting.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView volumeButton;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order matches field order here. Nine parameters are ImageViews, so swapping two of
     * them compiles but binds the wrong views, and bind's constructor call must follow this exact
     * order.
     */
    public PlaybackControlsBinding(@NonNull RelativeLayout root, @NonNull ImageView playIcon,
            @NonNull RelativeLayout progressLayout, @NonNull ImageView prevButton,
            @NonNull ImageView nextButton, @NonNull RelativeLayout controlLayout,
            @NonNull ImageView shuffleButton, @NonNull ImageView repeatButton,
            @NonNull ImageView favButton, @NonNull ImageView downloadButton,
            @NonNull ImageView moreButton, @NonNull SeekBar seekBar,
            @NonNull ImageView volumeButton, @NonNull TextView elapsedText,
            @NonNull TextView totalText, @NonNull TextView titleText) {
        // No null checks here; the @NonNull contract holds only for values coming from bind, which
        // exits on the first null lookup.
        this.root = root;
        this.playIcon = playIcon;
        this.progressLayout = progressLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.controlLayout = controlLayout;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favButton = favButton;
        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        this.seekBar = seekBar;
        this.volumeButton = volumeButton;
        this.elapsedText = elapsedText;
        this.totalText = totalText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, narrowed to RelativeLayout by the cast made there.
        return root;
    }

    @NonNull
    public static PlaybackControlsBinding bind(@NonNull View rootView) {
        // Looks up each required child by ID; the first missing one is reported by resource name.
        int id;
        // A break skips the constructor and leaves id at the failing value. For example, if
        // playIcon and progressLayout are found but prevButton is not, the message names the
        // resource of 2131362126.
        missingId: {
            id = 2131361964;
            // findViewById infers its type from this assignment, so a view under this ID of
            // another type throws ClassCastException rather than the missing-view error. The same
            // holds for each lookup below.
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = 2131362007;
            RelativeLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = 2131362126;
            ImageView prevButton = rootView.findViewById(id);
            if (prevButton == null) {
                break missingId;
            }

            id = 2131362376;
            ImageView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = 2131362388;
            RelativeLayout controlLayout = rootView.findViewById(id);
            if (controlLayout == null) {
                break missingId;
            }

            id = 2131363172;
            ImageView shuffleButton = rootView.findViewById(id);
            if (shuffleButton == null) {
                break missingId;
            }

            id = 2131363297;
            ImageView repeatButton = rootView.findViewById(id);
            if (repeatButton == null) {
                break missingId;
            }

            id = 2131363477;
            ImageView favButton = rootView.findViewById(id);
            if (favButton == null) {
                break missingId;
            }

            id = 2131363495;
            ImageView downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }

            id = 2131363534;
            ImageView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = 2131363850;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131363882;
            ImageView volumeButton = rootView.findViewById(id);
            if (volumeButton == null) {
                break missingId;
            }

            id = 2131363962;
            TextView elapsedText = rootView.findViewById(id);
            if (elapsedText == null) {
                break missingId;
            }

            id = 2131364176;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            // Last lookup, so a message naming this ID means the fourteen earlier children were
            // all found.
            id = 2131364195;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast needs the root element to be a RelativeLayout. Any other type throws
            // ClassCastException, even after every child lookup has succeeded.
            return new PlaybackControlsBinding((RelativeLayout) rootView, playIcon, progressLayout,
                    prevButton, nextButton, controlLayout, shuffleButton, repeatButton, favButton,
                    downloadButton, moreButton, seekBar, volumeButton, elapsedText, totalText,
                    titleText);
        }
        // getResourceName gives the package:type/entry name for the failed ID. It throws
        // Resources.NotFoundException itself if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
