/*
 * Binds the views of the tab_pager layout to typed fields so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds five
 * views by ID, wraps two of them in their own binding classes and builds the instance. The first
 * view not found ends the lookup with an exception that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mobile.auth.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so a layout with another root type fails there
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TrackItemBinding listHeader;

  /**
   * Wraps the view found under R.id.top, an ID whose name differs from this field's.
   */
  @NonNull
  public final ItemOrderBinding tabBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View footerView;

  public ActivityOrderBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull TrackItemBinding listHeader, @NonNull ItemOrderBinding tabBar,
      @NonNull ViewPager pager, @NonNull View footerView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.listHeader = listHeader;
    this.tabBar = tabBar;
    this.pager = pager;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. The view is added
    // by hand below only when asked, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block and is reported by its ID below.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // later lookups are never tried. For example, if grid_view is found but list_header is not,
    // the message names list_header.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.list_header;
      View listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }
      TrackItemBinding binding_listHeader = TrackItemBinding.bind(listHeader);

      id = R.id.top;
      View tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }
      ItemOrderBinding binding_tabBar = ItemOrderBinding.bind(tabBar);

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      return new ActivityOrderBinding((RelativeLayout) rootView, gridView, binding_listHeader,
          binding_tabBar, pager, footerView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
