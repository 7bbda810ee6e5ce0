/*
 * Gives typed access to a screen layout whose root is a RelativeLayout holding header, grid,
 * scroll and text views. inflate builds the tree from a layout resource and passes its root to
 * bind. bind looks up eleven children by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws with the name of the first id not found. No nested binding is
 * involved, so every field is a view found directly under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;
import com.belraren.view.MyScrollView;

public final class ActivityVipShopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  public ActivityVipShopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull MyGridView gridView, @NonNull ImageView coverImage, @NonNull LinearLayout toolLayout,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout sideLayout,
      @NonNull TextView hintView, @NonNull MyScrollView scrollView, @NonNull TextView nameView,
      @NonNull TextView priceView, @NonNull View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.gridView = gridView;
    this.coverImage = coverImage;
    this.toolLayout = toolLayout;
    this.listLayout = listLayout;
    this.sideLayout = sideLayout;
    this.hintView = hintView;
    this.scrollView = scrollView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout's own root, which bind needs. With true,
    // LayoutInflater would return the parent. When attachToParent is set, the root is added on the
    // next line instead.
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipShopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw. id was set before that lookup ran,
    // so it identifies the view that was missing.
    missingId: {
      id = 2131362593;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362662;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363004;
      LinearLayout toolLayout = rootView.findViewById(id);
      if (toolLayout == null) {
        break missingId;
      }

      id = 2131363025;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363047;
      LinearLayout sideLayout = rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }

      id = 2131363344;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131364020;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from the imported R class instead of a literal. The lookup and the failure
      // path work the same way, since id is still assigned before findViewById.
      id = R.id.title;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131364346;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131364641;
      // Looked up as plain View, so any view type under this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; anything else throws
      // ClassCastException after all lookups succeed.
      return new ActivityVipShopBinding((RelativeLayout) rootView, headerLayout, gridView, coverImage,
          toolLayout, listLayout, sideLayout, hintView, scrollView, nameView, priceView, divider);
    }
    // For example, if the scroll view lookup fails, the message ends with that view's resource
    // name, and the name and price lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
