/*
 * Wraps one inflated detail layout as typed references to its root and forty-one required
 * children. inflate builds the tree from a fixed layout resource and passes its root to bind. bind
 * walks the children's ids in a fixed order and wraps two found views in their own binding
 * classes, ItemOrderBinding and EmptyViewRootBinding, instead of keeping them as plain views. It
 * ends by casting the root to RelativeLayout. The first missing child aborts the walk with a
 * NullPointerException naming that id, so this class never builds an object around a null lookup
 * result.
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
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;

public final class CourseDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Both lists use the custom MyListView type. findViewById's generic result is cast on
   * assignment, so a view of another class under this id would throw ClassCastException rather
   * than fail the null check.
   */
  @NonNull
  public final MyListView chapterList;

  @NonNull
  public final MyListView commentList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  /**
   * Holds a binding object, not a view. The child found under its id is passed to
   * ItemOrderBinding.bind, and only the returned wrapper is kept. The raw view itself is stored in
   * no field of this class.
   */
  @NonNull
  public final ItemOrderBinding barLayout;

  @NonNull
  public final RelativeLayout firstPanel;

  @NonNull
  public final RelativeLayout secondPanel;

  /**
   * Like barLayout, this is the EmptyViewRootBinding built from the child view rather than the
   * view itself.
   */
  @NonNull
  public final EmptyViewRootBinding thirdPanel;

  @NonNull
  public final RelativeLayout fourthPanel;

  @NonNull
  public final RelativeLayout fifthPanel;

  @NonNull
  public final RelativeLayout sixthPanel;

  @NonNull
  public final RelativeLayout seventhPanel;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  @NonNull
  public final TextView detailText10;

  @NonNull
  public final TextView detailText11;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  public CourseDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView avatarImage,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView iconImage,
      @NonNull RelativeLayout listLayout, @NonNull TextView summaryText,
      @NonNull ImageView playImage, @NonNull ImageView coverImage, @NonNull ImageView shareImage,
      @NonNull ImageView favoriteImage, @NonNull LinearLayout buttonRow,
      @NonNull MyListView chapterList, @NonNull MyListView commentList,
      @NonNull TextView priceText, @NonNull TextView authorText, @NonNull TextView dateText,
      @NonNull ItemOrderBinding barLayout, @NonNull RelativeLayout firstPanel,
      @NonNull RelativeLayout secondPanel, @NonNull EmptyViewRootBinding thirdPanel,
      @NonNull RelativeLayout fourthPanel, @NonNull RelativeLayout fifthPanel,
      @NonNull RelativeLayout sixthPanel, @NonNull RelativeLayout seventhPanel,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4, @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextView detailText8, @NonNull TextView detailText9,
      @NonNull TextView detailText10, @NonNull TextView detailText11,
      @NonNull RelativeLayout detailLayout, @NonNull TextView noteText,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView footerImage,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.bannerLayout = bannerLayout;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.summaryText = summaryText;
    this.playImage = playImage;
    this.coverImage = coverImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.buttonRow = buttonRow;
    this.chapterList = chapterList;
    this.commentList = commentList;
    this.priceText = priceText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.barLayout = barLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailLayout = detailLayout;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.footerImage = footerImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received as rootView, cast to RelativeLayout, so every other
    // field points into its subtree.
    return rootLayout;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached. The caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout's own top view. With true, inflate
    // would return the parent instead, and bind would search the wrong tree. The parent is passed
    // only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The labeled block gives all failed lookups one exit, with id holding the failing id. Lookups
    // go in ascending numeric id order, which matches field order here. That order alone decides
    // which id the exception names when several children are missing, e.g. a missing header and a
    // missing footer report the header.
    missingId: {
      id = 2131361885;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361899;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361901;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361996;
      RelativeLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131362247;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362684;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362709;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131362718;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = 2131362719;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362739;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131362848;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = 2131362980;
      LinearLayout buttonRow = rootView.findViewById(id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131363181;
      MyListView chapterList = rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      id = 2131363183;
      MyListView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = 2131363282;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363466;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363507;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363580;
      // Found as a plain View because only the nested binding needs it. The null check still runs
      // here first, so a missing bar is reported with this id, and ItemOrderBinding.bind never
      // receives null.
      View barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the walk. Anything it throws surfaces before the
      // panels, texts and footer after it are checked, and this method's own message is skipped.
      ItemOrderBinding barBinding = ItemOrderBinding.bind(barView);

      id = 2131363581;
      RelativeLayout firstPanel = rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131363586;
      RelativeLayout secondPanel = rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131363605;
      // Same pattern as the bar: the view is kept only inside its EmptyViewRootBinding wrapper, and
      // that nested bind runs before the remaining lookups.
      View thirdView = rootView.findViewById(id);
      if (thirdView == null) {
        break missingId;
      }
      // The wrapper takes the place of the view in the constructor call. No local of type View
      // survives for this child.
      EmptyViewRootBinding thirdPanel = EmptyViewRootBinding.bind(thirdView);

      id = 2131363607;
      RelativeLayout fourthPanel = rootView.findViewById(id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = 2131363608;
      RelativeLayout fifthPanel = rootView.findViewById(id);
      if (fifthPanel == null) {
        break missingId;
      }

      id = 2131363612;
      RelativeLayout sixthPanel = rootView.findViewById(id);
      if (sixthPanel == null) {
        break missingId;
      }

      id = 2131363613;
      RelativeLayout seventhPanel = rootView.findViewById(id);
      if (seventhPanel == null) {
        break missingId;
      }

      // The eleven detail texts are plain TextView lookups with no grouping. Their position in the
      // walk matters only for which id a failure reports.
      id = 2131364011;
      TextView detailText1 = rootView.findViewById(id);
      if (detailText1 == null) {
        break missingId;
      }

      id = 2131364058;
      TextView detailText2 = rootView.findViewById(id);
      if (detailText2 == null) {
        break missingId;
      }

      id = 2131364059;
      TextView detailText3 = rootView.findViewById(id);
      if (detailText3 == null) {
        break missingId;
      }

      id = 2131364061;
      TextView detailText4 = rootView.findViewById(id);
      if (detailText4 == null) {
        break missingId;
      }

      id = 2131364269;
      TextView detailText5 = rootView.findViewById(id);
      if (detailText5 == null) {
        break missingId;
      }

      id = 2131364297;
      TextView detailText6 = rootView.findViewById(id);
      if (detailText6 == null) {
        break missingId;
      }

      id = 2131364317;
      TextView detailText7 = rootView.findViewById(id);
      if (detailText7 == null) {
        break missingId;
      }

      id = 2131364318;
      TextView detailText8 = rootView.findViewById(id);
      if (detailText8 == null) {
        break missingId;
      }

      id = 2131364330;
      TextView detailText9 = rootView.findViewById(id);
      if (detailText9 == null) {
        break missingId;
      }

      id = 2131364519;
      TextView detailText10 = rootView.findViewById(id);
      if (detailText10 == null) {
        break missingId;
      }

      id = 2131364557;
      TextView detailText11 = rootView.findViewById(id);
      if (detailText11 == null) {
        break missingId;
      }

      id = 2131364600;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131364626;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364743;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364744;
      ImageView footerImage = rootView.findViewById(id);
      if (footerImage == null) {
        break missingId;
      }

      id = 2131364754;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after all forty-one lookups and both nested binds succeed. A wrong
      // root type therefore surfaces as ClassCastException only when no child is missing. The
      // argument list must follow the constructor's parameter order exactly.
      return new CourseDetailBinding((RelativeLayout) rootView, titleText, headerLayout,
          avatarImage, bannerLayout, iconImage, listLayout, summaryText, playImage, coverImage,
          shareImage, favoriteImage, buttonRow, chapterList, commentList, priceText, authorText,
          dateText, barBinding, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel,
          sixthPanel, seventhPanel, detailText1, detailText2, detailText3, detailText4,
          detailText5, detailText6, detailText7, detailText8, detailText9, detailText10,
          detailText11, detailLayout, noteText, footerLayout, footerImage, footerText);
    }
    // getResourceName turns the int into the resource's package:type/entry name for the message.
    // If the id is not a known resource, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
