/*
 * Wraps a RelativeLayout-rooted layout with twenty child views as typed fields, one of them a
 * nested IconTextBinding for an included toolbar. inflate creates the view tree and hands its root
 * to bind. bind walks the ids in a fixed order, resolves each with findViewById, and stops at the
 * first one that is absent by throwing with its resource name. The nested toolbar is bound as soon
 * as its view is found, before the remaining children are looked up, so a failure inside it
 * surfaces before any later id is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;
import com.mobile.auth.R;

public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Kept as a binding rather than a view, so callers reach the toolbar's children through its own
   * fields and its root through getRoot.
   */
  @NonNull
  public final IconTextBinding toolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditTextWithDel nameInput;

  @NonNull
  public final EditTextWithDel phoneInput;

  @NonNull
  public final EditTextWithDel codeInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final RelativeLayout section1;

  @NonNull
  public final RelativeLayout section2;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed only as View, so no widget-specific type is assumed for it during lookup.
   */
  @NonNull
  public final View viewAlertSocket;

  @NonNull
  public final ImageView closeIcon;

  public SearchPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull IconTextBinding toolbar, @NonNull EditText searchInput,
      @NonNull EditTextWithDel nameInput, @NonNull EditTextWithDel phoneInput,
      @NonNull EditTextWithDel codeInput, @NonNull ImageView clearIcon, @NonNull TextView hint,
      @NonNull ImageView eyeIcon, @NonNull LinearLayout container, @NonNull TextView tip,
      @NonNull ListView resultList, @NonNull RelativeLayout section1, @NonNull RelativeLayout section2,
      @NonNull TextView label, @NonNull TextView notice, @NonNull RelativeLayout top,
      @NonNull TextView tvAgreement, @NonNull View viewAlertSocket,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.clearIcon = clearIcon;
    this.hint = hint;
    this.eyeIcon = eyeIcon;
    this.container = container;
    this.tip = tip;
    this.resultList = resultList;
    this.section1 = section1;
    this.section2 = section2;
    this.label = label;
    this.notice = notice;
    this.top = top;
    this.tvAgreement = tvAgreement;
    this.viewAlertSocket = viewAlertSocket;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached root with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent; bind needs
    // that root to find the children.
    View root = inflater.inflate(2131558527, parent, false);
    // When attaching is requested the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below; the only
    // normal exit is the return inside it.
    missingId: {
      id = 2131362209;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362293;
      // Fetched as a plain View because it is only handed to the nested binding, which does its
      // own typed lookups and casts it to LinearLayout.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // If the toolbar view lacks one of its own children, IconTextBinding.bind throws here with
      // that inner id's name, and the later ids in this method are never checked.
      IconTextBinding binding_toolbar = IconTextBinding.bind(toolbar);

      id = 2131362444;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362445;
      EditTextWithDel nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362448;
      EditTextWithDel phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362450;
      EditTextWithDel codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131362541;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131362715;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = 2131363103;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131363173;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = 2131363181;
      ListView resultList = rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131363602;
      RelativeLayout section1 = rootView.findViewById(id);
      if (section1 == null) {
        break missingId;
      }

      id = 2131363643;
      RelativeLayout section2 = rootView.findViewById(id);
      if (section2 == null) {
        break missingId;
      }

      id = 2131363741;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131364178;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      // Unlike the other lookups this id comes from an R class constant rather than a literal, but
      // lookup and failure handling are the same.
      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = 2131364539;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = 2131364673;
      View viewAlertSocket = rootView.findViewById(id);
      if (viewAlertSocket == null) {
        break missingId;
      }

      id = 2131364729;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given a view of that type or a
      // ClassCastException follows.
      return new SearchPanelBinding((RelativeLayout) rootView, title,
          binding_toolbar, searchInput, nameInput, phoneInput, codeInput, clearIcon,
          hint, eyeIcon, container, tip, resultList, section1, section2, label, notice, top,
          tvAgreement, viewAlertSocket, closeIcon);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
