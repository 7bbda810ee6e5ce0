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

/**
 * Binding for the search panel layout. Every field is non-null once constructed, because bind
 * throws first when any required child, including the nested toolbar's, is missing.
 */
public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView alertSocket;

  @NonNull
  public final IconTextBinding aliDialogToolBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditTextWithDel etStudentName;

  @NonNull
  public final EditTextWithDel etStudentPhone;

  @NonNull
  public final EditTextWithDel etStudentYCA;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout linearAddMajor;

  @NonNull
  public final TextView major;

  @NonNull
  public final ListView lv;

  @NonNull
  public final RelativeLayout rlAddChose;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final View viewAlertSocket;

  @NonNull
  public final ImageView white;

  public SearchPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertSocket,
      @NonNull IconTextBinding aliDialogToolBar, @NonNull EditText etSearch,
      @NonNull EditTextWithDel etStudentName, @NonNull EditTextWithDel etStudentPhone,
      @NonNull EditTextWithDel etStudentYCA, @NonNull ImageView image1, @NonNull TextView image2,
      @NonNull ImageView image3, @NonNull LinearLayout linearAddMajor, @NonNull TextView major,
      @NonNull ListView lv, @NonNull RelativeLayout rlAddChose, @NonNull RelativeLayout rlClass,
      @NonNull TextView text, @NonNull TextView text1, @NonNull RelativeLayout top,
      @NonNull TextView tvAgreement, @NonNull View viewAlertSocket,
      @NonNull ImageView white) {
    this.rootView = rootView;
    this.alertSocket = alertSocket;
    this.aliDialogToolBar = aliDialogToolBar;
    this.etSearch = etSearch;
    this.etStudentName = etStudentName;
    this.etStudentPhone = etStudentPhone;
    this.etStudentYCA = etStudentYCA;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.linearAddMajor = linearAddMajor;
    this.major = major;
    this.lv = lv;
    this.rlAddChose = rlAddChose;
    this.rlClass = rlClass;
    this.text = text;
    this.text1 = text1;
    this.top = top;
    this.tvAgreement = tvAgreement;
    this.viewAlertSocket = viewAlertSocket;
    this.white = white;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent. A non-null parent
    // still supplies layout params to the root.
    View root = inflater.inflate(2131558527, parent, false);
    // A null parent with attachToParent true fails here, not in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131362209;
      TextView alertSocket = rootView.findViewById(id);
      if (alertSocket == null) {
        break missingId;
      }

      id = 2131362293;
      // Fetched as a plain View because it is an included layout whose own children are bound by
      // IconTextBinding.
      View aliDialogToolBar = rootView.findViewById(id);
      if (aliDialogToolBar == null) {
        break missingId;
      }
      // The nested bind runs at once. A missing child inside the toolbar throws from
      // IconTextBinding, naming that inner id, before any later id in this method is checked.
      IconTextBinding binding_aliDialogToolBar = IconTextBinding.bind(aliDialogToolBar);

      id = 2131362444;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = 2131362445;
      EditTextWithDel etStudentName = rootView.findViewById(id);
      if (etStudentName == null) {
        break missingId;
      }

      id = 2131362448;
      EditTextWithDel etStudentPhone = rootView.findViewById(id);
      if (etStudentPhone == null) {
        break missingId;
      }

      id = 2131362450;
      EditTextWithDel etStudentYCA = rootView.findViewById(id);
      if (etStudentYCA == null) {
        break missingId;
      }

      id = 2131362541;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362715;
      TextView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131363103;
      LinearLayout linearAddMajor = rootView.findViewById(id);
      if (linearAddMajor == null) {
        break missingId;
      }

      id = 2131363173;
      TextView major = rootView.findViewById(id);
      if (major == null) {
        break missingId;
      }

      id = 2131363181;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = 2131363602;
      RelativeLayout rlAddChose = rootView.findViewById(id);
      if (rlAddChose == null) {
        break missingId;
      }

      id = 2131363643;
      RelativeLayout rlClass = rootView.findViewById(id);
      if (rlClass == null) {
        break missingId;
      }

      id = 2131363741;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131364178;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // This id comes from another package's R class instead of a literal. The layout must give
      // the view that same id value, or this lookup fails like any missing child.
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
      // Typed as View, so any widget class carrying this id is accepted.
      View viewAlertSocket = rootView.findViewById(id);
      if (viewAlertSocket == null) {
        break missingId;
      }

      id = 2131364729;
      ImageView white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      // The layout root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchPanelBinding((RelativeLayout) rootView, alertSocket,
          binding_aliDialogToolBar, etSearch, etStudentName, etStudentPhone, etStudentYCA, image1,
          image2, image3, linearAddMajor, major, lv, rlAddChose, rlClass, text, text1, top,
          tvAgreement, viewAlertSocket, white);
    }
    // id names the first required child that was missing; children after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
