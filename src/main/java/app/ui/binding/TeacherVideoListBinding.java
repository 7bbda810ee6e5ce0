/*
 * Binds a list screen layout with media views, two included layouts wrapped in their own binding
 * classes, and two extra fields that reuse existing views. bind checks every ID in a fixed order,
 * builds nested bindings for the included header and footer as soon as their views are found, and
 * throws on the first ID that resolves to nothing. After the constructor has stored the views, it
 * points countText and inputEdit at the same objects as subtitle and message. There is no inflate
 * method, so instances come only from bind on a view that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.ScaleLinearLayout;

public final class TeacherVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding built from the included layout's view, so its children are reached through
   * its own fields.
   */
  @NonNull
  public final ItemHeaderBinding header;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ListView list;

  /**
   * Also a nested binding, built from the view found under this layout's footer ID.
   */
  @NonNull
  public final BottomBarBinding footer;

  @NonNull
  public final ScaleLinearLayout scaleContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView message;

  /**
   * The names DiscussPanel reads the same views under.
   */
  public final TextView countText;
  /**
   * Assigned the same object as message, so it is a TextView, not an editable field, despite its
   * name.
   */
  public final TextView inputEdit;

  /**
   * Takes no parameters for countText or inputEdit; those two fields can only ever repeat subtitle
   * and message.
   */
  public TeacherVideoListBinding(@NonNull RelativeLayout rootView, @NonNull ItemHeaderBinding header,
      @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView subtitle,
      @NonNull TextView timeText, @NonNull LinearLayout emptyContainer, @NonNull ListView list,
      @NonNull BottomBarBinding footer, @NonNull ScaleLinearLayout scaleContainer,
      @NonNull ImageView cover, @NonNull ImageView playIcon, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout errorView, @NonNull TextView retry, @NonNull TextView message) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitle = subtitle;
    this.timeText = timeText;
    this.emptyContainer = emptyContainer;
    this.list = list;
    this.footer = footer;
    this.scaleContainer = scaleContainer;
    this.cover = cover;
    this.playIcon = playIcon;
    this.progress = progress;
    this.recycler = recycler;
    this.bottomBar = bottomBar;
    this.errorView = errorView;
    this.retry = retry;
    this.message = message;
    // Must run after subtitle and message are stored; both aliases copy references, so reassigning
    // is impossible later because the fields are final.
    this.countText = subtitle;
    this.inputEdit = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id set to the failing
    // lookup for the error that follows.
    missingId: {
      id = 2131362301;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the header's own null check, so the nested bind always receives a found
      // view and runs before any later lookup.
      ItemHeaderBinding header2 = ItemHeaderBinding.bind(header);

      id = 2131362872;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362873;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362874;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362875;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363024;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131363196;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131363720;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is found under one ID and then resolved into its own binding; a footer
      // child that is missing surfaces from that nested bind, not from this method's message.
      BottomBarBinding footer2 = BottomBarBinding.bind(footer);

      id = 2131363813;
      ScaleLinearLayout scaleContainer = rootView.findViewById(id);
      if (scaleContainer == null) {
        break missingId;
      }

      id = 2131364131;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131364141;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131364246;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = 2131364247;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131364665;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131364666;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131364668;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = 2131364669;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The argument order must follow the constructor; several parameters share types such as
      // TextView, so a swap would still compile.
      return new TeacherVideoListBinding((RelativeLayout) rootView, header2, avatar, nameText, subtitle,
          timeText, emptyContainer, list, footer2, scaleContainer, cover, playIcon, progress,
          recycler, bottomBar, errorView, retry, message);
    }
    // Example: if every lookup before message succeeds and message is missing, id is 2131364669
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
