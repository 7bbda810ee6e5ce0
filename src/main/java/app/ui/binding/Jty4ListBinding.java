/*
 * Inflates or binds the jty4_list layout, whose RelativeLayout root holds a list area, a bottom
 * area, two included sub-layouts and two text views. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order. It hands the two include roots to EmptyStateBinding
 * and BottomBarBinding for their own binding, and builds the object only when every lookup
 * returned a view. A missing ID ends in a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class Jty4ListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final EmptyStateBinding toolbarInclude;

  @NonNull
  public final BottomBarBinding footerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public Jty4ListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ListView listView, @NonNull RelativeLayout bottomLayout,
      @NonNull EmptyStateBinding toolbarInclude, @NonNull BottomBarBinding footerInclude,
      @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.bottomLayout = bottomLayout;
    this.toolbarInclude = toolbarInclude;
    this.footerInclude = footerInclude;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Jty4ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Jty4ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting a non-null
    // parent supply layout params. addView below attaches it only when asked, so a caller passing
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.jty4_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Jty4ListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // An include is looked up by its include ID, which Android applies to the included layout's
      // root. That root, not the outer view, is passed to the nested bind.
      View toolbarIncludeView = rootView.findViewById(id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      EmptyStateBinding toolbarInclude = EmptyStateBinding.bind(toolbarIncludeView);

      id = R.id.footer_include;
      View footerIncludeView = rootView.findViewById(id);
      if (footerIncludeView == null) {
        break missingId;
      }
      BottomBarBinding footerInclude = BottomBarBinding.bind(footerIncludeView);

      // Title and count are checked after both includes, so a missing include is reported before
      // either of them.
      id = R.id.list_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      return new Jty4ListBinding((RelativeLayout) rootView, contentLayout, listView, bottomLayout,
          toolbarInclude, footerInclude, titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
