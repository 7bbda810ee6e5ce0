/*
 * Binds a search-style layout whose root is a RelativeLayout: bind resolves each child by id, in a
 * fixed order, into typed final fields, and getRoot returns the root. Several fields have names
 * unlike the ids they are bound to, for example titleText holds tv_cancel and clearButton holds
 * normal_search_filter, so trace a view to the layout by its id rather than by the field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.MyListView;

/**
 * Binding of the question-notes panel (NoteEditor): the note text, its pictures, the list of notes
 * and the bars that switch between writing and reading. It has no inflate method, so callers
 * inflate the layout themselves and pass its root to bind.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * dividerView is typed as plain View, so a view of any class with that id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  /**
   * filterLayout, tagLayout and sortLayout come from layoutResultTabs, layoutSearchTabs and
   * layoutSortTabs, in that order.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * searchInput is the EditText bound from main_top_search_bar.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final MyListView resultList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout rootSearchFooter;

  /**
   * recyclerView is bound from root_search_tags, while resultList is a MyListView from
   * root_search_content, so the layout holds two separately typed lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter names follow the layout ids while fields use other names, and the assignments below
   * map them by hand; reordering either the parameters or bind's arguments can silently cross two
   * views of one type, such as the three LinearLayout tab rows.
   */
  public SearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull View dividerLine,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutResultTabs,
      @NonNull LinearLayout layoutSearchTabs, @NonNull LinearLayout layoutSortTabs,
      @NonNull EditText mainTopSearchBar, @NonNull ImageView normalSearchFilter,
      @NonNull MyListView rootSearchContent, @NonNull TextView rootSearchEmpty,
      @NonNull LinearLayout rootSearchFooter, @NonNull RecyclerView rootSearchTags) {
    this.rootView = rootView;
    this.titleText = tvCancel;
    this.dividerView = dividerLine;
    this.iconImage = ivSearch;
    this.filterLayout = layoutResultTabs;
    this.tagLayout = layoutSearchTabs;
    this.sortLayout = layoutSortTabs;
    this.searchInput = mainTopSearchBar;
    this.clearButton = normalSearchFilter;
    this.resultList = rootSearchContent;
    this.emptyText = rootSearchEmpty;
    this.rootSearchFooter = rootSearchFooter;
    this.recyclerView = rootSearchTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The block is left by break on the first null lookup with id set to that view's id; e.g. a
    // layout lacking root_search_empty is reported by that name, and root_search_footer and
    // root_search_tags are never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutResultTabs;
      LinearLayout layoutResultTabs = rootView.findViewById(id);
      if (layoutResultTabs == null) {
        break missingId;
      }

      id = R.id.layoutSearchTabs;
      LinearLayout layoutSearchTabs = rootView.findViewById(id);
      if (layoutSearchTabs == null) {
        break missingId;
      }

      id = R.id.layoutSortTabs;
      LinearLayout layoutSortTabs = rootView.findViewById(id);
      if (layoutSortTabs == null) {
        break missingId;
      }

      id = R.id.main_top_search_bar;
      // A view under this id that is not an EditText throws ClassCastException at this assignment
      // instead of taking the break.
      EditText mainTopSearchBar = rootView.findViewById(id);
      if (mainTopSearchBar == null) {
        break missingId;
      }

      id = R.id.normal_search_filter;
      ImageView normalSearchFilter = rootView.findViewById(id);
      if (normalSearchFilter == null) {
        break missingId;
      }

      id = R.id.root_search_content;
      MyListView rootSearchContent = rootView.findViewById(id);
      if (rootSearchContent == null) {
        break missingId;
      }

      id = R.id.root_search_empty;
      TextView rootSearchEmpty = rootView.findViewById(id);
      if (rootSearchEmpty == null) {
        break missingId;
      }

      id = R.id.root_search_footer;
      LinearLayout rootSearchFooter = rootView.findViewById(id);
      if (rootSearchFooter == null) {
        break missingId;
      }

      id = R.id.root_search_tags;
      RecyclerView rootSearchTags = rootView.findViewById(id);
      if (rootSearchTags == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; any other class
      // throws ClassCastException after all twelve children were found.
      return new SearchLayoutBinding((RelativeLayout) rootView, tvCancel, dividerLine, ivSearch,
          layoutResultTabs, layoutSearchTabs, layoutSortTabs, mainTopSearchBar, normalSearchFilter,
          rootSearchContent, rootSearchEmpty, rootSearchFooter, rootSearchTags);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
