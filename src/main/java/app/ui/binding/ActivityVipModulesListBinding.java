/*
 * Turns a list screen's layout into typed view references. inflate builds the view tree from a
 * layout resource and passes its root to bind. bind finds each required child by ID and wraps two
 * included sub-layouts in their own bindings. It either returns a complete instance or throws,
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

public final class ActivityVipModulesListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final BottomBarBinding loadingState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ActivityVipModulesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MyListView listView,
      @NonNull EmptyStateBinding emptyState, @NonNull BottomBarBinding loadingState,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.emptyState = emptyState;
    this.loadingState = loadingState;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipModulesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipModulesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root, and attaching is done below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipModulesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that came back
      // null.
      id = 2131362317;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363236;
      MyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363695;
      View emptyStateView = rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }
      // EmptyStateBinding.bind resolves the included layout's own children and may throw before
      // the remaining lookups here run.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);

      id = 2131363721;
      View loadingStateView = rootView.findViewById(id);
      if (loadingStateView == null) {
        break missingId;
      }
      BottomBarBinding loadingState = BottomBarBinding.bind(loadingStateView);

      id = 2131363975;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityVipModulesListBinding((RelativeLayout) rootView, contentLayout, listView,
          emptyState, loadingState, refreshLayout);
    }
    // Lookups stop at the first null, so only one missing ID is reported; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
