/*
 * Inflates or binds the pager_list layout, whose RelativeLayout root holds a ViewPager, a
 * RecyclerView, a SwipeRefreshLayout, several LinearLayouts, a TextView, two ImageViews and one
 * included sub-layout. Both inflate overloads lead to bind. bind resolves nine lookups in order
 * and delegates the include to EmptyStateBinding.bind. It then either returns a binding with every
 * field set or throws naming the first missing ID. Fields are final, so the references cannot be
 * replaced after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding toolbarInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  public PagerListBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding toolbarInclude, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout emptyLayout, @NonNull TextView statusText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.pager = pager;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.statusText = statusText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the inflater returns
    // the layout's own root for bind. Adding it afterwards means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      // Each typed lookup relies on the view with this ID being of the declared class. A mismatch
      // surfaces as a ClassCastException here rather than as the missing-view exception.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarIncludeView = rootView.findViewById(id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      // EmptyStateBinding binds the include's own children, starting from the include root found
      // above.
      EmptyStateBinding toolbarInclude = EmptyStateBinding.bind(toolbarIncludeView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. For example, if status_text is absent,
      // first_icon and second_icon are never looked up and the message names status_text.
      return new PagerListBinding((RelativeLayout) rootView, pager, headerLayout, recyclerView,
          toolbarInclude, refreshLayout, emptyLayout, statusText, firstIcon, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
