/*
 * Binds the children of a layout whose root is a RelativeLayout and which holds an expandable
 * list, a SwipeRefreshLayout, a ProgressBar and a ScrollView among its children. inflate builds
 * the tree and calls bind; bind looks up eleven ids in turn, stops at the first missing one and
 * throws with its name, and otherwise builds an instance from all twelve references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyExpandableListView;
import com.mobile.auth.R;

public final class ExpandableListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyExpandableListView expandableList;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  public ExpandableListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyExpandableListView expandableList, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout emptyLayout, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView messageText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.topLayout = topLayout;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params and attaching by hand below means a non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that failed; a missing
      // progress bar, for example, leaves id at 2131363165.
      id = 2131362459;
      MyExpandableListView expandableList = rootView.findViewById(2131362459);
      if (expandableList == null) {
        break missingId;
      }

      id = 2131362726;
      ImageView topImage = rootView.findViewById(2131362726);
      if (topImage == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView bottomImage = rootView.findViewById(2131362745);
      if (bottomImage == null) {
        break missingId;
      }

      id = 2131363165;
      ProgressBar progressBar = rootView.findViewById(2131363165);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363706;
      RelativeLayout emptyLayout = rootView.findViewById(2131363706);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363905;
      ScrollView scrollView = rootView.findViewById(2131363905);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363971;
      // The lookup is typed as SwipeRefreshLayout, so a view under this id of another class throws
      // ClassCastException here rather than being reported by name.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(2131363971);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364070;
      RelativeLayout headerLayout = rootView.findViewById(2131364070);
      if (headerLayout == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a literal and is recorded in id the
      // same way before the lookup.
      id = R.id.top;
      RelativeLayout topLayout = rootView.findViewById(R.id.top);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131364281;
      TextView messageText = rootView.findViewById(2131364281);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364539;
      TextView footerText = rootView.findViewById(2131364539);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast means a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ExpandableListBinding((RelativeLayout) rootView, expandableList, topImage,
          bottomImage, progressBar, emptyLayout, scrollView, refreshLayout, headerLayout, topLayout,
          messageText, footerText);
    }
    // Reached only by a break; getResourceName resolves id to its full resource name and throws
    // its own exception if id is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
