/*
 * Gives typed access to a search list layout rooted in a RelativeLayout: an image, a title, an
 * EditText for input, a filter LinearLayout, a plain divider View and a RecyclerView. It offers
 * bind only, so the caller inflates the tree and hands its root over. bind finds each child by id
 * in field order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  public SearchListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull EditText searchInput,
      @NonNull LinearLayout filterLayout, @NonNull View dividerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.searchInput = searchInput;
    this.filterLayout = filterLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = 2131362043;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362070;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362443;
      // findViewById casts to EditText, so a view with this id but of an unrelated class throws
      // ClassCastException before the null check.
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362554;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131362697;
      // Typed as plain View, so any view class with this id passes the lookup.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363805;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new SearchListBinding((RelativeLayout) rootView, imageView, titleView, searchInput,
          filterLayout, dividerView, recyclerView);
    }
    // If searchInput is the first view absent, id holds its id, and getResourceName turns that
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
