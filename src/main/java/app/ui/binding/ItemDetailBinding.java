/*
 * Binds a row-style layout whose root is a LinearLayout. bind looks up each required child in
 * order and returns an instance with typed fields, or throws naming the first absent id. There is
 * no inflate method here, so callers inflate the layout themselves and pass the resulting view to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.RoundImg;

public final class ItemDetailBinding implements ViewBinding {
  /**
   * Top view passed to bind; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView noteText;

  /**
   * Declared as RoundImg, so the view under this id must be that class or a subclass, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View divider;

  public ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout infoLayout,
      @NonNull TextView noteText, @NonNull RoundImg avatarImage,
      @NonNull TextView durationText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.noteText = noteText;
    this.avatarImage = avatarImage;
    this.durationText = durationText;
    this.timeText = timeText;
    this.countText = countText;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // On a failed lookup the break skips the constructor call, with id still set to the id that
    // was not found.
    missingId: {
      id = R.id.tv_item_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.layout_item_other;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.round_item_end_mark;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_item_period;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_item_serialize;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_item_starttime;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.img_item_state;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new ItemDetailBinding((LinearLayout) rootView, titleText, subtitleText, infoLayout,
          noteText, avatarImage, durationText, timeText, countText, iconImage, divider);
    }
    // Converts the failing id to its resource name so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
