/*
 * View binding for a list page layout with a RelativeLayout root. It holds three images, three
 * texts, a bottom LinearLayout, a ListView, a ProgressBar, a RecyclerView and a BottomBarBinding
 * for the included receiveCode view. Several fields are named differently from the ids they are
 * found by. The constructor also copies every child reference into a second set of alias fields,
 * so both names point at the same view objects. Lookups in bind run in a fixed order, and the
 * first missing id ends binding with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final ImageView receiveBtn;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final LinearLayout wxStatus;

  @NonNull
  public final ListView myalllist;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final BottomBarBinding receiveCode;

  @NonNull
  public final RecyclerView recyclerView10;

  /**
   * The names ShortVidActivity reads the same views under.
   */
  public final ProgressBar progressBar;
  /**
   * Like the other aliases, this is set only in the constructor from a non-null argument, so
   * recyclerView and recyclerView10 are the same RecyclerView.
   */
  public final RecyclerView recyclerView;
  public final ListView listView;
  /**
   * footerBinding is the same BottomBarBinding object as receiveCode, not a new binding.
   */
  public final BottomBarBinding footerBinding;
  public final LinearLayout bottomLayout;
  /**
   * coverImage, iconImage and closeImage are mImg, msgImg and receiveBtn, in that order.
   */
  public final ImageView coverImage;
  public final ImageView iconImage;
  public final ImageView closeImage;
  /**
   * nameText, priceText and countText are textView60, textView67 and textView71, in that order.
   */
  public final TextView nameText;
  public final TextView priceText;
  public final TextView countText;

  /**
   * Takes the children in bind's lookup order and assigns each one twice: first to its primary
   * field, then to its alias at the end.
   */
  public ListPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mImg,
      @NonNull ImageView msgImg, @NonNull ImageView receiveBtn, @NonNull TextView textView60,
      @NonNull TextView textView67, @NonNull TextView textView71, @NonNull LinearLayout wxStatus,
      @NonNull ListView myalllist, @NonNull ProgressBar pb, @NonNull BottomBarBinding receiveCode,
      @NonNull RecyclerView recyclerView10) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.msgImg = msgImg;
    this.receiveBtn = receiveBtn;
    this.textView60 = textView60;
    this.textView67 = textView67;
    this.textView71 = textView71;
    this.wxStatus = wxStatus;
    this.myalllist = myalllist;
    this.pb = pb;
    this.receiveCode = receiveCode;
    this.recyclerView10 = recyclerView10;
    // Aliases are assigned after the primary fields but hold identical references, so changing the
    // view through either name affects the same view.
    this.progressBar = pb;
    this.recyclerView = recyclerView10;
    this.listView = myalllist;
    this.footerBinding = receiveCode;
    this.bottomLayout = wxStatus;
    this.coverImage = mImg;
    this.iconImage = msgImg;
    this.closeImage = receiveBtn;
    this.nameText = textView60;
    this.priceText = textView67;
    this.countText = textView71;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The parent must then be non-null,
    // because the root is added to it directly.
    View root = inflater.inflate(R.layout.activity_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is updated before each lookup, so after a break it holds the first id not
    // found, and the message below resolves it to its resource name.
    missingId: {
      // Field names and ids differ here: mImg uses iv_top_back, msgImg uses iv_share, textView60
      // uses fl_add and wxStatus uses bottom_layout.
      id = R.id.iv_top_back;
      ImageView mImg = rootView.findViewById(id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView msgImg = rootView.findViewById(id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.receiveBtn;
      ImageView receiveBtn = rootView.findViewById(id);
      if (receiveBtn == null) {
        break missingId;
      }

      id = R.id.fl_add;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout wxStatus = rootView.findViewById(id);
      if (wxStatus == null) {
        break missingId;
      }

      id = R.id.myalllist;
      ListView myalllist = rootView.findViewById(id);
      if (myalllist == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.receiveCode;
      View receiveCode = rootView.findViewById(id);
      if (receiveCode == null) {
        break missingId;
      }
      // The included receiveCode view is wrapped in a BottomBarBinding before the last lookup, so
      // recyclerView10 is searched only after that binding is built.
      BottomBarBinding binding_receiveCode = BottomBarBinding.bind(receiveCode);

      id = R.id.recyclerView10;
      RecyclerView recyclerView10 = rootView.findViewById(id);
      if (recyclerView10 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ListPageBinding((RelativeLayout) rootView, mImg, msgImg, receiveBtn, textView60,
          textView67, textView71, wxStatus, myalllist, pb, binding_receiveCode, recyclerView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
