/*
 * Wraps an inflated list-item layout so its child views are reached through typed final fields
 * instead of repeated id lookups. A caller either uses inflate, which builds R.layout.list_item
 * and then delegates to bind, or calls bind directly on a view tree that already exists. bind
 * resolves every child by id under the given root and hands them, in a fixed order, to the
 * constructor. The object stores references only and exposes the root through getRoot.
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

import com.belraren.R;
import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

public final class ListItemBinding implements ViewBinding {
  /**
   * rootView is the view that bind was given, cast to RelativeLayout, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemArrowImage;

  @NonNull
  public final RoundImg itemAvatarImage;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final ImageView itemTagImage;

  @NonNull
  public final MyListView rootListChildren;

  @NonNull
  public final RelativeLayout rootTopBar;

  @NonNull
  public final TextView rtItem2;

  @NonNull
  public final TextView rtItem3;

  @NonNull
  public final TextView rtItem4;

  /**
   * Arguments are stored by position, and bind passes them in this same order, so this parameter
   * list and that call have to change together.
   */
  public ListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemArrowImage,
      @NonNull RoundImg itemAvatarImage, @NonNull TextView itemNameText,
      @NonNull ImageView itemTagImage, @NonNull MyListView rootListChildren,
      @NonNull RelativeLayout rootTopBar, @NonNull TextView rtItem2, @NonNull TextView rtItem3,
      @NonNull TextView rtItem4) {
    this.rootView = rootView;
    this.itemArrowImage = itemArrowImage;
    this.itemAvatarImage = itemAvatarImage;
    this.itemNameText = itemNameText;
    this.itemTagImage = itemTagImage;
    this.rootListChildren = rootListChildren;
    this.rootTopBar = rootTopBar;
    this.rtItem2 = rtItem2;
    this.rtItem3 = rtItem3;
    this.rtItem4 = rtItem4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply LayoutParams while the
    // call still returns the item root; with true, LayoutInflater would return the parent, and
    // bind would search and cast the wrong view. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; e.g. if item_tag_image is absent the jump happens there and
    // root_list_children onward are never tried.
    missingId: {
      id = R.id.item_arrow_image;
      // findViewById searches rootView and its descendants and takes its return type from the
      // variable, so a view with this id but of another class throws ClassCastException instead of
      // reaching the error path.
      ImageView itemArrowImage = rootView.findViewById(id);
      if (itemArrowImage == null) {
        break missingId;
      }

      id = R.id.item_avatar_image;
      RoundImg itemAvatarImage = rootView.findViewById(id);
      if (itemAvatarImage == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_tag_image;
      ImageView itemTagImage = rootView.findViewById(id);
      if (itemTagImage == null) {
        break missingId;
      }

      id = R.id.root_list_children;
      MyListView rootListChildren = rootView.findViewById(id);
      if (rootListChildren == null) {
        break missingId;
      }

      id = R.id.rootTopBar;
      RelativeLayout rootTopBar = rootView.findViewById(id);
      if (rootTopBar == null) {
        break missingId;
      }

      id = R.id.rt_item2;
      TextView rtItem2 = rootView.findViewById(id);
      if (rtItem2 == null) {
        break missingId;
      }

      id = R.id.rt_item3;
      TextView rtItem3 = rootView.findViewById(id);
      if (rtItem3 == null) {
        break missingId;
      }

      id = R.id.rt_item4;
      TextView rtItem4 = rootView.findViewById(id);
      if (rtItem4 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; any other root class throws
      // ClassCastException here after every child was found.
      return new ListItemBinding((RelativeLayout) rootView, itemArrowImage, itemAvatarImage,
          itemNameText, itemTagImage, rootListChildren, rootTopBar, rtItem2, rtItem3, rtItem4);
    }
    // getResourceName turns the saved integer id into its package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
