/*
 * Gives typed access to sixteen child views of an inflated layout whose root is a LinearLayout:
 * text views, image views, nested linear layouts, a divider and a RoundImg. bind checks the ids
 * one after another and stops at the first that returns null, reporting it by resource name.
 * Otherwise it passes all the views and the cast root to the constructor. With no inflate method
 * present, bind must be given a root the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class ItemInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutEnd;
    @NonNull
    public final RoundImg avatarImg;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    /**
     * Parameter order matches the order in which bind finds the views; many parameters share a
     * type, so swapping two would still compile but bind the wrong views.
     */
    public ItemInfoBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutTop, @NonNull TextView titleText, @NonNull LinearLayout layoutBottom, @NonNull TextView subtitleText, @NonNull LinearLayout layoutMiddle, @NonNull LinearLayout layoutEnd, @NonNull RoundImg avatarImg, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull View divider, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix) {
        this.rootLayout = rootLayout;
        this.layoutTop = layoutTop;
        this.titleText = titleText;
        this.layoutBottom = layoutBottom;
        this.subtitleText = subtitleText;
        this.layoutMiddle = layoutMiddle;
        this.layoutEnd = layoutEnd;
        this.avatarImg = avatarImg;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, matching the cast done in bind.
        return rootLayout;
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the listed order; if both titleText and textSix are absent, only
        // titleText's name appears in the exception, because the break happens at the first miss.
        missingId: {
            id = 2131362089;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = 2131362115;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362136;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = 2131362144;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362145;
            LinearLayout layoutMiddle = rootView.findViewById(id);
            if (layoutMiddle == null) {
                break missingId;
            }

            id = 2131362714;
            LinearLayout layoutEnd = rootView.findViewById(id);
            if (layoutEnd == null) {
                break missingId;
            }

            id = 2131362888;
            // findViewById is generic, so assigning its result to RoundImg casts it; a view of
            // another class under this id throws ClassCastException rather than the missing-view
            // error.
            RoundImg avatarImg = rootView.findViewById(id);
            if (avatarImg == null) {
                break missingId;
            }

            id = 2131362905;
            ImageView iconLeft = rootView.findViewById(id);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131362907;
            ImageView iconRight = rootView.findViewById(id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131363116;
            // Kept as a plain View, so any view class under this id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = 2131364322;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131364386;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131364413;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131364456;
            TextView textFour = rootView.findViewById(id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131364501;
            TextView textFive = rootView.findViewById(id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131364535;
            TextView textSix = rootView.findViewById(id);
            if (textSix == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ItemInfoBinding((LinearLayout) rootView, layoutTop, titleText, layoutBottom,
                    subtitleText, layoutMiddle, layoutEnd, avatarImg, iconLeft, iconRight, divider,
                    textOne, textTwo, textThree, textFour, textFive, textSix);
        }
        // id still holds the value whose lookup failed, and getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
