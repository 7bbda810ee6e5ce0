/*
 * Wraps an inflated layout so callers reach its views through typed final fields instead of
 * repeated lookups. A caller either uses one of the inflate overloads, which always end in bind,
 * or hands an already inflated view straight to bind. bind searches the view tree in a fixed
 * order. It either builds an instance holding every required view or throws, naming the first id
 * it could not find. Two fields are nested bindings built by their own bind methods from included
 * subviews, and the header layout field holds the same object as the root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyGridView;
import com.belraren.view.MyScrollView;
import com.belraren.view.RoundImg;

public final class CourseFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; the cast in bind means the layout's top
   * view has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field's visibility affects several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundImg avatarImage;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes its cast root for this
   * argument; a change made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Nested binding over an included subtree; the views inside it are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final EmptyStateBinding headerBinding;

  @NonNull
  public final BottomBarBinding footerBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countLabelText;

  /**
   * Only assigns; the non-null checks live in bind, which is the normal way an instance is
   * created.
   */
  public CourseFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull Group group, @NonNull MyGridView gridView,
      @NonNull ImageView coverImage, @NonNull RoundImg avatarImage,
      @NonNull CardView cardView, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull CardView footerCard, @NonNull ConstraintLayout bottomLayout,
      @NonNull EmptyStateBinding headerBinding, @NonNull BottomBarBinding footerBinding,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tabText,
      @NonNull TextView subtitleText, @NonNull TextView sortText,
      @NonNull MyScrollView scrollView, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView dateText, @NonNull TextView countLabelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.group = group;
    this.gridView = gridView;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.footerCard = footerCard;
    this.bottomLayout = bottomLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.refreshLayout = refreshLayout;
    this.tabText = tabText;
    this.subtitleText = subtitleText;
    this.sortText = sortText;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.countLabelText = countLabelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root gets no layout params from a
   * parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by hand below, so bind receives the new root whether or not
    // it was attached.
    View root = inflater.inflate(R.layout.activity_coin_store, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so every lookup starts at this layout's top
    // view.
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Breaking out of this labelled block leaves id set to the lookup that failed, which is how
    // the code after the block knows what to report; if the grid view is absent, for example, id
    // still holds the grid's id when control falls through.
    missingId: {
      id = R.id._tv_text_content;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lv_building_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.group_online;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.gv_time_list;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_course_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.round_teacher_avatar;
      RoundImg avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.card_course_info;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never be reported missing; a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.main;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.cardview_bottom;
      CardView footerCard = rootView.findViewById(id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.layout_bottom_course;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The included header is fetched as a plain View and only then handed to the nested bind, so
      // a missing include is reported by this method, while problems inside it surface from that
      // nested bind.
      id = R.id.title;
      View headerBindingView = rootView.findViewById(id);
      if (headerBindingView == null) {
        break missingId;
      }
      EmptyStateBinding headerBinding = EmptyStateBinding.bind(headerBindingView);

      id = R.id.nav_footer;
      View footerBindingView = rootView.findViewById(id);
      if (footerBindingView == null) {
        break missingId;
      }
      BottomBarBinding footerBinding = BottomBarBinding.bind(footerBindingView);

      id = R.id.swipe_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_tab;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tv_course_content;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_course_sort;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_course_praisenum;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_item_endtime;
      TextView countLabelText = rootView.findViewById(id);
      if (countLabelText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; many arguments share a type, such as
      // TextView, so a swap would still compile and wire the wrong view to a field.
      return new CourseFragmentBinding((RelativeLayout) rootView, titleText, recyclerView, group,
          gridView, coverImage, avatarImage, cardView, root, contentLayout, mainLayout, footerCard,
          bottomLayout, headerBinding, footerBinding, refreshLayout, tabText, subtitleText,
          sortText, scrollView, priceText, ratingText, dateText, countLabelText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view; it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only other exception types will not
    // trap a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
