/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a scroll view, two MyListView lists
 * and several text and image views. The inflate method inflates without attaching, attaches by
 * hand when asked, and passes the root to bind. bind resolves each child by ID in a fixed order
 * and throws on the first one that is missing. The refresh field is not looked up at all; it
 * reuses the root, so refresh and rootView always refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

public final class RefreshListBinding implements ViewBinding {
  /**
   * bind both casts the root to SwipeRefreshLayout and reuses it as refresh, so the layout's top
   * element must be that class.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyListView firstList;

  @NonNull
  public final MyListView secondList;

  /**
   * Always the same object as rootView, since bind sets it from the root instead of from an ID
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Takes rootView and refresh as separate parameters; bind passes the same object for both.
   */
  public RefreshListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView titleText,
      @NonNull TextView summary, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull TextView hint, @NonNull LinearLayout container, @NonNull MyListView firstList,
      @NonNull MyListView secondList, @NonNull SwipeRefreshLayout refresh,
      @NonNull ScrollView scroll, @NonNull TextView emptyText,
      @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.summary = summary;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.hint = hint;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.refresh = refresh;
    this.scroll = scroll;
    this.emptyText = emptyText;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so callers without a parent must pass null and
   * false explicitly.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which the cast in bind depends
    // on; attaching is done separately below.
    View root = inflater.inflate(2131558782, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return, and leaves id holding the ID
    // that failed for the error message after it.
    missingId: {
      id = 2131362106;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362154;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = 2131362850;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131363153;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131363154;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = 2131363158;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131363194;
      MyListView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131363202;
      MyListView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The refresh layout is the root view itself.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      // No lookup sets id for refresh, so if the cast just above fails it throws
      // ClassCastException and never reaches the missing-view report.
      id = 2131364020;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = 2131364582;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364757;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Passing rootView and refresh together means the two fields alias one SwipeRefreshLayout; a
      // listener set through either name affects both.
      return new RefreshListBinding((SwipeRefreshLayout) rootView, titleText, summary, imageLeft,
          imageRight, hint, container, firstList, secondList, refresh, scroll, emptyText,
          bottomContainer);
    }
    // For example, if scroll is missing, id is 2131364020 and the message names that resource; if
    // secondList is missing it is 2131363202.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
