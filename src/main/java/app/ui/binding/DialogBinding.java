/*
 * Binds a dialog-style layout whose root is a RelativeLayout holding three panels and several text
 * views, and exposes most found views under two names. bind looks up nine children by id and hands
 * them to the constructor. The constructor stores each one under a positional name and again under
 * a gesture-hint name, so both names refer to one object. There is no inflate here: callers must
 * already hold the root view and call bind. Three getters at the end find further views on each
 * call rather than keeping them in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  /**
   * The names TestStudyActivity reads the same views under (gesture hints: volume, brightness, seek to / duration).
   */
  public final RelativeLayout overlayRoot;
  public final LinearLayout volumeLayout;
  public final TextView volumeText;
  public final LinearLayout brightnessLayout;
  public final TextView brightnessText;
  public final LinearLayout seekLayout;
  public final TextView seekTimeText;
  public final TextView durationView;

  public DialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout innerLayout,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftText,
      @NonNull LinearLayout centerLayout, @NonNull TextView centerText,
      @NonNull TextView rightText, @NonNull TextView subText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.centerLayout = centerLayout;
    this.centerText = centerText;
    this.rightText = rightText;
    this.subText = subText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    // Aliases receive the same references as the fields above, not new views. For example, setText
    // on volumeText changes what leftText shows. rightText is the only found view without a second
    // name.
    this.overlayRoot = innerLayout;
    this.volumeLayout = leftLayout;
    this.volumeText = leftText;
    this.brightnessLayout = centerLayout;
    this.brightnessText = centerText;
    this.seekLayout = bottomLayout;
    this.seekTimeText = bottomText;
    this.durationView = subText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id still holding the failed id, so later
    // lookups are skipped.
    missingId: {
      id = 2131361978;
      RelativeLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131362009;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362010;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      // This id is read from the imported R class instead of a literal, but it is checked the same
      // way as the others.
      id = R.id.center;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = 2131362434;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = 2131363525;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131364498;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = 2131364701;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131364702;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // Casts the root, so binding throws ClassCastException if the dialog's top view is not a
      // RelativeLayout.
      return new DialogBinding((RelativeLayout) rootView, innerLayout, leftLayout, leftText,
          centerLayout, centerText, rightText, subText, bottomLayout, bottomText);
    }
    // Reached only by a break. It turns the failed id into its resource name for the message, so
    // an absent bottom text view is reported by its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The vertical live room (LiveVActivity) shows its seek position in these.
  public android.widget.TextView getProgressText() {
    // Looks the view up on every call instead of caching it. bind never checked this id, and
    // findViewById returns null when no view under the root has it.
    return getRoot().findViewById(com.belraren.R.id.overlay_progress_text);
  }

  public android.view.View getSeekLayout() {
    // Returned as plain View, and null if the id is not under the root; callers cast when they
    // need a specific type.
    return getRoot().findViewById(com.belraren.R.id.overlay_seek_layout);
  }

  public android.view.View getSeekPanel() {
    // Same per-call lookup as the two getters above, so repeated calls repeat the search of the
    // view tree.
    return getRoot().findViewById(com.belraren.R.id.overlay_seek_panel);
  }
}
