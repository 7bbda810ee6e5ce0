/*
 * Collects direct references to the views of one inflated layout so callers can reach them without
 * repeated findViewById calls. The two inflate methods both end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up each required view by resource ID
 * in a fixed order and wraps the included header layout in its own binding. It builds the instance
 * only when every lookup succeeds; otherwise it throws, naming the first ID it could not find. All
 * fields are final and are set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.EditTextWithDel;

public final class ActivitySmsLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding rather than a plain view, so the children of the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final IconTextBinding header;

  @NonNull
  public final EditText input;

  @NonNull
  public final EditTextWithDel keywordInput;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout resultPanel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView backIcon;

  /**
   * Stores the arguments unchanged and checks none of them; only bind guarantees that each one was
   * actually found in the layout.
   */
  public ActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull IconTextBinding header,
      @NonNull EditText input, @NonNull EditTextWithDel keywordInput, @NonNull TextView cancel,
      @NonNull TextView hint, @NonNull ImageView searchIcon, @NonNull TextView title,
      @NonNull LinearLayout resultPanel, @NonNull TextView emptyText, @NonNull ImageView clearIcon,
      @NonNull TextView subtitle, @NonNull TextView action, @NonNull TextView footer,
      @NonNull TextView tip, @NonNull TextView count, @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.header = header;
    this.input = input;
    this.keywordInput = keywordInput;
    this.cancel = cancel;
    this.hint = hint;
    this.searchIcon = searchIcon;
    this.title = title;
    this.resultPanel = resultPanel;
    this.emptyText = emptyText;
    this.clearIcon = clearIcon;
    this.subtitle = subtitle;
    this.action = action;
    this.footer = footer;
    this.tip = tip;
    this.count = count;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container until whoever adds
   * it supplies some.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so inflate returns the layout's own root rather than
    // the parent, which bind needs; a non-null parent still lets the inflater create matching
    // layout params for the root.
    View root = inflater.inflate(2131558536, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and before the lookups; views inside the root are
      // found the same way whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure, with id still set to the lookup that failed.
    missingId: {
      id = 2131362293;
      // Fetched as a plain View because only the included layout's own binding needs its concrete
      // type.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so a problem inside the included layout
      // surfaces before a missing view further down this list.
      IconTextBinding header2 = IconTextBinding.bind(header);

      id = 2131362444;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = 2131362448;
      EditTextWithDel keywordInput = rootView.findViewById(id);
      if (keywordInput == null) {
        break missingId;
      }

      id = 2131362588;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131362715;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131362857;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131363103;
      LinearLayout resultPanel = rootView.findViewById(id);
      if (resultPanel == null) {
        break missingId;
      }

      id = 2131363173;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363174;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363324;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363341;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = 2131363741;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = 2131364178;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = 2131364539;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = 2131364729;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException instead
      // of the missing-view error below.
      return new ActivitySmsLoginBinding((LinearLayout) rootView, header2, input, keywordInput, cancel, hint,
          searchIcon, title, resultPanel, emptyText, clearIcon, subtitle, action, footer, tip, count,
          backIcon);
    }
    // Suppose every lookup before it succeeds and keywordInput is absent: id is then 2131362448,
    // and getResourceName turns that ID into its package-qualified name for the message. Views
    // found before the failure are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
