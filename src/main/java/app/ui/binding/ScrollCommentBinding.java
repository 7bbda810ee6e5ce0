/*
 * Binds the views of the scroll_comment layout to typed fields. Either inflate overload produces
 * the tree and passes it to bind. bind looks up sixteen views by ID in field order, wraps the one
 * under R.id.title_bar in EmptyStateBinding, casts the root to RelativeLayout and builds the
 * instance. If a view is not found, the lookup stops and a NullPointerException names its ID, so
 * no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.CommentView;
import com.belraren.view.MyListView;

public final class ScrollCommentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with another root type throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view at R.id.comment_view must be a CommentView, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CommentView commentView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The view at R.id.list_view must be a MyListView for the same reason.
   */
  @NonNull
  public final MyListView listView;

  /**
   * Built by EmptyStateBinding.bind from the view under R.id.title_bar.
   */
  @NonNull
  public final EmptyStateBinding titleBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as a plain View, so any view class with ID divider_view is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Fields are stored in argument order. Six parameters are LinearLayout and five are TextView, so
   * a reordering among them would compile and silently mislabel views.
   */
  public ScrollCommentBinding(@NonNull RelativeLayout rootView, @NonNull CommentView commentView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout sectionLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout actionLayout,
      @NonNull MyListView listView, @NonNull EmptyStateBinding titleBar,
      @NonNull ScrollView scrollView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.actionLayout = actionLayout;
    this.listView = listView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that a non-null parent only supplies layout params.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scroll_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block and is reported by its ID below.
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing ID. For example, if
    // every view up to time_text is found but date_text is not, the message names date_text and
    // divider_view is never checked.
    missingId: {
      id = R.id.comment_view;
      CommentView commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The generic findViewById casts the result to MyListView. A view of another class with this
      // ID throws ClassCastException instead of breaking out.
      MyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives the found
      // view.
      EmptyStateBinding binding_titleBar = EmptyStateBinding.bind(titleBar);

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed.
      return new ScrollCommentBinding((RelativeLayout) rootView, commentView, headerLayout,
          footerLayout, sectionLayout, contentLayout, buttonLayout, actionLayout, listView,
          binding_titleBar, scrollView, titleText, subtitleText, countText, timeText, dateText,
          dividerView);
    }
    // getResourceName gives the ID's package:type/entry name, which the message reports in place
    // of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
