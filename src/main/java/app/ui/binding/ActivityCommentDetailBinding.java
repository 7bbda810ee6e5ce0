/*
 * Holds typed references to the children of one view tree whose root is a RelativeLayout, so
 * callers reach them without their own lookups. Either inflate builds the tree and hands it to
 * bind, or a caller passes an existing tree straight to bind. bind finds every child, wraps two
 * included sub-trees in their own binding classes, and only then calls the constructor. All fields
 * are final, so a binding stays tied to one tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomCon;

  @NonNull
  public final LinearLayout blxx;

  @NonNull
  public final LinearLayout summary;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyListView blxxListview;

  @NonNull
  public final MyScrollView centreCon;

  /**
   * Holds an ItemInfoBinding built over an included child rather than the child view itself; that
   * child's own views are reached through it.
   */
  @NonNull
  public final ItemInfoBinding itemInfo;

  /**
   * Not looked up: bind passes the cast root for both this field and rootView, so the two always
   * name one object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final SwipeRefreshLayout onlyRefreshLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Only stores what it is given and checks nothing; bind is the path that passes only views it
   * actually found.
   */
  public ActivityCommentDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomCon,
      @NonNull LinearLayout blxx, @NonNull LinearLayout summary,
      @NonNull LinearLayout contentLayout, @NonNull MyListView blxxListview,
      @NonNull MyScrollView centreCon, @NonNull ItemInfoBinding itemInfo,
      @NonNull RelativeLayout mainLayout, @NonNull HeaderBinding header,
      @NonNull SwipeRefreshLayout onlyRefreshLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.bottomCon = bottomCon;
    this.blxx = blxx;
    this.summary = summary;
    this.contentLayout = contentLayout;
    this.blxxListview = blxxListview;
    this.centreCon = centreCon;
    this.itemInfo = itemInfo;
    this.mainLayout = mainLayout;
    this.header = header;
    this.onlyRefreshLayout = onlyRefreshLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout attributes from XML are not turned into layout
   * params, and the view is attached nowhere.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate would otherwise return the parent instead
    // of the new root, and bind needs the new root; a given parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(2131558463, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must have a RelativeLayout root and contain every ID below; findViewById searches the
   * whole subtree, so nesting depth does not matter.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried; reaching the return
    // means every lookup passed.
    missingId: {
      id = 2131362006;
      LinearLayout bottomCon = rootView.findViewById(id);
      if (bottomCon == null) {
        break missingId;
      }

      id = 2131362098;
      LinearLayout blxx = rootView.findViewById(id);
      if (blxx == null) {
        break missingId;
      }

      id = 2131362464;
      LinearLayout summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = 2131362991;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363190;
      MyListView blxxListview = rootView.findViewById(id);
      if (blxxListview == null) {
        break missingId;
      }

      id = 2131363275;
      MyScrollView centreCon = rootView.findViewById(id);
      if (centreCon == null) {
        break missingId;
      }

      id = 2131363351;
      View itemInfo = rootView.findViewById(id);
      if (itemInfo == null) {
        break missingId;
      }
      // Whatever ItemInfoBinding.bind throws leaves this method directly, bypassing the
      // missing-view message below.
      ItemInfoBinding binding_itemInfo = ItemInfoBinding.bind(itemInfo);

      // A root of another type fails here with ClassCastException, not with the missing-view
      // exception.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = 2131363695;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = 2131363971;
      SwipeRefreshLayout onlyRefreshLayout = rootView.findViewById(id);
      if (onlyRefreshLayout == null) {
        break missingId;
      }

      id = 2131364320;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new ActivityCommentDetailBinding(mainLayout, bottomCon, blxx, summary, contentLayout,
          blxxListview, centreCon, binding_itemInfo, mainLayout, binding_header,
          onlyRefreshLayout, labelText);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
