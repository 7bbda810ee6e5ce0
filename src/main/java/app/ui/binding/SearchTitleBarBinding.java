/*
 * Binds a title bar layout whose root is a LinearLayout with a title, two icons, two
 * EditTextWithDel inputs and an included bar. inflate builds the tree from a layout resource and
 * calls bind. bind finds each child by id in order and wraps the included view in an
 * EmptyStateBinding. If any lookup fails, it throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;

public final class SearchTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final EditTextWithDel searchInput;

  @NonNull
  public final EditTextWithDel keywordInput;

  /**
   * Holds the EmptyStateBinding built from the included view, not the view itself.
   */
  @NonNull
  public final EmptyStateBinding bottomBar;

  public SearchTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView backImage, @NonNull ImageView searchImage,
      @NonNull EditTextWithDel searchInput, @NonNull EditTextWithDel keywordInput,
      @NonNull EmptyStateBinding bottomBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.searchInput = searchInput;
    this.keywordInput = keywordInput;
    this.bottomBar = bottomBar;
  }

  /**
   * Returns LinearLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view, which bind casts. With true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the throw with id still holding the failed id.
    missingId: {
      id = 2131362470;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362542;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362543;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = 2131363537;
      EditTextWithDel searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363538;
      EditTextWithDel keywordInput = rootView.findViewById(id);
      if (keywordInput == null) {
        break missingId;
      }

      id = 2131363695;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptyStateBinding.bind never receives null.
      EmptyStateBinding bottomBarBinding = EmptyStateBinding.bind(bottomBar);

      // The cast fails with ClassCastException if the bar's top view is not a LinearLayout.
      return new SearchTitleBarBinding((LinearLayout) rootView, titleText, backImage, searchImage,
          searchInput, keywordInput, bottomBarBinding);
    }
    // For example, if the keyword input is missing, the message names its id and the bottom bar
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
