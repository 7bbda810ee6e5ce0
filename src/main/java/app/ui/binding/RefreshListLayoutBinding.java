/*
 * Binds a layout rooted in a RelativeLayout that holds an icon, a ListView, a SwipeRefreshLayout,
 * a text view and a footer. The view tree comes either from an existing view passed to bind, or
 * from inflate, which inflates the layout resource first and then delegates to bind. Both paths
 * share one lookup order and throw a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull ListView itemList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView emptyText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view; it is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558780, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the
    // inflated root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static RefreshListLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup; the first null result breaks out of the block, leaving
    // id set to the missing view's id for the message below.
    missingId: {
      id = 2131362850;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363181;
      ListView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363971;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364582;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364757;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new RefreshListLayoutBinding((RelativeLayout) rootView, iconImage, itemList,
          refreshLayout, emptyText, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
