/*
 * View binding for a layout whose root is a LinearLayout, holding the linearLayout7 and tvMinus
 * views and an EmptyStateBinding for the included tips view. Both inflate methods inflate without
 * attaching and add the root to the parent only when asked. They then hand it to bind, which
 * resolves every child by id or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final EmptyStateBinding tips;

  @NonNull
  public final TextView tvMinus;

  public LinearPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout7,
      @NonNull EmptyStateBinding tips, @NonNull TextView tvMinus) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.tips = tips;
    this.tvMinus = tvMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attachToParent true the parent must be non-null, since the
    // root is then added to it directly.
    View root = inflater.inflate(R.layout.fragment_linear_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves that id
    // in place, and the exception below names it by resource name.
    missingId: {
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tips;
      View tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }
      // The tips view is wrapped in its own binding rather than kept as a bare View.
      EmptyStateBinding binding_tips = EmptyStateBinding.bind(tips);

      id = R.id.tvMinus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LinearPanelBinding((LinearLayout) rootView, linearLayout7, binding_tips, tvMinus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
