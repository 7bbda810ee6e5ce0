/*
 * Gives typed access to the views of one screen layout so callers read fields instead of repeating
 * lookups. A caller either uses inflate, which builds the view tree from a layout resource and
 * hands its root to bind, or calls bind on a root it already has. bind finds each required child
 * by id in a fixed order and wraps the included toolbar view in an ItemOrderBinding. It then
 * passes everything to the constructor. A failed lookup ends binding with an exception naming the
 * first id not found, so an instance returned by bind has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;

public final class ActivityDywBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Holds the ItemOrderBinding built from the view found under its id, not the raw view itself.
   */
  @NonNull
  public final ItemOrderBinding toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView closeImage;

  public ActivityDywBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bodyLayout,
      @NonNull ImageView coverImage, @NonNull TextView titleView, @NonNull MyGridView gridView,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull TextView priceView,
      @NonNull TextView countView, @NonNull RelativeLayout footerLayout,
      @NonNull ItemOrderBinding toolbar, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyLayout, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.gridView = gridView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.priceView = priceView;
    this.countView = countView;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.closeImage = closeImage;
  }

  /**
   * Returns the outermost RelativeLayout that bind received, which is the one object to put on
   * screen or into a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDywBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDywBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. The parent is
    // still used for the root's layout params, and attaching is done by hand on the next lines.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDywBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it still holds the id that came back
    // null, which the error message then names.
    int id;
    // Labelled block: any break jumps past the return straight to the throw below and skips all
    // later lookups, so only the first missing view is reported.
    missingId: {
      id = 2131361899;
      RelativeLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131361901;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131361968;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362644;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131362739;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131362848;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131363442;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131363507;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = 2131363580;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363696;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      ItemOrderBinding toolbar = ItemOrderBinding.bind(toolbarView);

      id = 2131364282;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364743;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131364744;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top view is not a RelativeLayout fails here with
      // ClassCastException even when every child was found.
      return new ActivityDywBinding((RelativeLayout) rootView, bodyLayout, coverImage, titleView,
          gridView, iconLeft, iconRight, priceView, countView, footerLayout, toolbar, emptyText,
          emptyLayout, closeImage);
    }
    // Reached only through a break. For example, if the grid view lookup returns null, id still
    // holds the grid view's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
