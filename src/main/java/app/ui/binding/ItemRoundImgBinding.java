/*
 * Binds a list-item layout whose root is a LinearLayout holding a RoundImg and several text and
 * layout views. inflate always takes a parent, which supplies LayoutParams, and attaches only on
 * request. bind then resolves ten child views by ID in a fixed order and builds the object, or
 * throws a NullPointerException naming the first ID it could not find. Instances do not change
 * after construction, and getRoot returns the view handed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class ItemRoundImgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the custom RoundImg, so the view found under its ID must be that class or a
     * subclass for bind's assignment to succeed.
     */
    @NonNull
    public final RoundImg avatarImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores the arguments as given, with no checks; the parameter order matches the lookup order
     * in bind, which is the only path shown that guarantees non-null values.
     */
    public ItemRoundImgBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout topLayout, @NonNull RoundImg avatarImage, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.avatarImage = avatarImage;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching and from returning parent, so root is
        // always the item's own top view and bind searches from there.
        View root = inflater.inflate(2131559245, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a child is missing the exception is thrown
            // after root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundImgBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if the previous one succeeded; a null jumps to the matching else
        // branch, which records that ID and skips everything after it.
        TextView titleText = rootView.findViewById(2131362048);
        if (titleText != null) {
            LinearLayout topLayout = rootView.findViewById(2131362858);
            if (topLayout != null) {
                // If a view exists under this ID but is not a RoundImg, the implicit cast from
                // findViewById throws ClassCastException instead of the missing-view error.
                RoundImg avatarImage = rootView.findViewById(2131362910);
                if (avatarImage != null) {
                    LinearLayout bottomLayout = rootView.findViewById(2131363413);
                    if (bottomLayout != null) {
                        LinearLayout contentLayout = rootView.findViewById(2131363435);
                        if (contentLayout != null) {
                            TextView nameText = rootView.findViewById(2131364390);
                            if (nameText != null) {
                                TextView timeText = rootView.findViewById(2131364394);
                                if (timeText != null) {
                                    TextView countText = rootView.findViewById(2131364520);
                                    if (countText != null) {
                                        TextView statusText = rootView.findViewById(2131364521);
                                        if (statusText != null) {
                                            TextView detailText = rootView.findViewById(2131364522);
                                            if (detailText != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root cast additionally requires a LinearLayout
                                                // root.
                                                return new ItemRoundImgBinding((LinearLayout) rootView, titleText, topLayout, avatarImage, bottomLayout, contentLayout, nameText, timeText, countText, statusText, detailText);
                                            }
                                            // The innermost failure records the last ID in the
                                            // chain, and the branches further out record earlier
                                            // ones in reverse order.
                                            id = 2131364522;
                                        } else {
                                            id = 2131364521;
                                        }
                                    } else {
                                        id = 2131364520;
                                    }
                                } else {
                                    id = 2131364394;
                                }
                            } else {
                                id = 2131364390;
                            }
                        } else {
                            id = 2131363435;
                        }
                    } else {
                        id = 2131363413;
                    }
                } else {
                    id = 2131362910;
                }
            } else {
                id = 2131362858;
            }
        } else {
            id = 2131362048;
        }
        // Example: if nameText and detailText are both absent, the chain stops at nameText, so
        // only that ID's resource name appears in the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
