/*
 * Binds an already inflated view tree with a RelativeLayout root to seventeen typed final fields:
 * the root plus sixteen children, including text views, image views, two nested layouts and a
 * SeekBar. With no inflate method here, the caller inflates the layout or obtains the view
 * elsewhere and then calls bind. bind performs every lookup in a fixed order and either returns
 * the holder or throws NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

public final class MiniPlayerBinding implements ViewBinding {
    /**
     * Shares its name with the bind parameter but holds the cast root that getRoot returns; the
     * static bind never reads this field.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView shuffleButton;

    /**
     * Typed as SeekBar, so a view of another class at that ID fails with ClassCastException at the
     * assignment in bind rather than with the missing-view error.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView repeatButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView timeText;

    public MiniPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView coverImage, @NonNull LinearLayout controlsLayout,
            @NonNull ImageView thumbImage, @NonNull RelativeLayout progressLayout,
            @NonNull TextView durationText, @NonNull ImageView playButton,
            @NonNull ImageView nextButton, @NonNull ImageView prevButton,
            @NonNull ImageView shuffleButton, @NonNull SeekBar seekBar,
            @NonNull ImageView repeatButton, @NonNull ImageView moreButton,
            @NonNull TextView elapsedText, @NonNull TextView remainingText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.controlsLayout = controlsLayout;
        this.thumbImage = thumbImage;
        this.progressLayout = progressLayout;
        this.durationText = durationText;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.seekBar = seekBar;
        this.repeatButton = repeatButton;
        this.moreButton = moreButton;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each call walks the tree sixteen times, once per findViewById, and returns a new holder, so
     * keeping the returned instance avoids repeating the searches.
     */
    @NonNull
    public static MiniPlayerBinding bind(@NonNull View rootView) {
        // id is advanced just before each lookup; when a check fails the nesting unwinds to the
        // throw with id still naming that lookup, e.g. a null SeekBar leaves 2131363845.
        int id = 2131361904;
        // findViewById matches rootView itself as well as its descendants and returns the first
        // match its search meets, so duplicate IDs in the tree bind whichever view is found first.
        TextView titleText = rootView.findViewById(2131361904);
        if (titleText != null) {
            id = 2131361964;
            ImageView coverImage = rootView.findViewById(2131361964);
            if (coverImage != null) {
                id = 2131362007;
                LinearLayout controlsLayout = rootView.findViewById(2131362007);
                if (controlsLayout != null) {
                    id = 2131362376;
                    ImageView thumbImage = rootView.findViewById(2131362376);
                    if (thumbImage != null) {
                        id = 2131362388;
                        RelativeLayout progressLayout = rootView.findViewById(2131362388);
                        if (progressLayout != null) {
                            id = 2131363121;
                            TextView durationText = rootView.findViewById(2131363121);
                            if (durationText != null) {
                                id = 2131363172;
                                ImageView playButton = rootView.findViewById(2131363172);
                                if (playButton != null) {
                                    id = 2131363477;
                                    ImageView nextButton = rootView.findViewById(2131363477);
                                    if (nextButton != null) {
                                        id = 2131363534;
                                        ImageView prevButton = rootView.findViewById(2131363534);
                                        if (prevButton != null) {
                                            id = 2131363738;
                                            ImageView shuffleButton = rootView.findViewById(2131363738);
                                            if (shuffleButton != null) {
                                                id = 2131363845;
                                                SeekBar seekBar = rootView.findViewById(2131363845);
                                                if (seekBar != null) {
                                                    id = 2131363882;
                                                    ImageView repeatButton = rootView.findViewById(2131363882);
                                                    if (repeatButton != null) {
                                                        id = 2131363886;
                                                        ImageView moreButton = rootView.findViewById(2131363886);
                                                        if (moreButton != null) {
                                                            id = 2131363953;
                                                            TextView elapsedText = rootView.findViewById(2131363953);
                                                            if (elapsedText != null) {
                                                                // This ID is read from the androidx.media library's
                                                                // R class rather than written as a literal, so its
                                                                // value is whatever that library's resource is
                                                                // assigned in the build; it is tracked in id the
                                                                // same way as the others.
                                                                id = R.id.time;
                                                                TextView remainingText = rootView.findViewById(R.id.time);
                                                                if (remainingText != null) {
                                                                    id = 2131364194;
                                                                    TextView timeText = rootView.findViewById(2131364194);
                                                                    if (timeText != null) {
                                                                        // Reached only when all sixteen lookups return
                                                                        // non-null; the root cast throws ClassCastException
                                                                        // if the root is not a RelativeLayout.
                                                                        return new MiniPlayerBinding((RelativeLayout) rootView, titleText,
                                                                                coverImage, controlsLayout, thumbImage, progressLayout, durationText,
                                                                                playButton, nextButton, prevButton, shuffleButton, seekBar,
                                                                                repeatButton, moreButton, elapsedText, remainingText, timeText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message needs a valid resource entry for id; if there is none, getResourceName
        // throws Resources.NotFoundException before the NullPointerException is ever built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
