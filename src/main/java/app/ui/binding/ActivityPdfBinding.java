/*
 * Binds a view tree with a LinearLayout root holding an ImageView, a ListView and a TextView, and
 * exposes each of these under two field names that point at the same object. inflate builds the
 * tree and passes it to bind, which finds the three children and calls the constructor, and the
 * constructor fills both sets of fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mCounselorImg;

  @NonNull
  public final ListView mLstData;

  @NonNull
  public final TextView mTxvNoData;

  /**
   * The names PdfActivity reads the same views under.
   */
  public final ImageView iconImage;
  /**
   * Set to the same ListView as mLstData, so an adapter set through either field shows in the one
   * list.
   */
  public final ListView itemList;
  public final TextView emptyText;

  public ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCounselorImg,
      @NonNull ListView mLstData, @NonNull TextView mTxvNoData) {
    this.rootView = rootView;
    this.mCounselorImg = mCounselorImg;
    this.mLstData = mLstData;
    this.mTxvNoData = mTxvNoData;
    this.iconImage = mCounselorImg;
    this.itemList = mLstData;
    this.emptyText = mTxvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root rather than the parent;
    // addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362755;
      ImageView mCounselorImg = rootView.findViewById(id);
      if (mCounselorImg == null) {
        break missingId;
      }

      id = 2131363181;
      ListView mLstData = rootView.findViewById(id);
      if (mLstData == null) {
        break missingId;
      }

      id = 2131364539;
      TextView mTxvNoData = rootView.findViewById(id);
      if (mTxvNoData == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass, so a wrongly typed root
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityPdfBinding((LinearLayout) rootView, mCounselorImg, mLstData, mTxvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
