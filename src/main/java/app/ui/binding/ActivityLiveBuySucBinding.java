package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The screen after a premium live is bought (activity_live_buy_suc): result texts, the courses it opens and the order and confirm buttons.
 */
public final class ActivityLiveBuySucBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyStateBinding titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final TextView trialView;

    @NonNull
    public final ListView recyclerView;

    @NonNull
    public final TextView orderButton;

    @NonNull
    public final TextView confirmButton;

    private ActivityLiveBuySucBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding titleBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView tipView, @NonNull TextView trialView, @NonNull ListView recyclerView, @NonNull TextView orderButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipView = tipView;
        this.trialView = trialView;
        this.recyclerView = recyclerView;
        this.orderButton = orderButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveBuySucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveBuySucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_buy_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveBuySucBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buysuc_title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            EmptyStateBinding titleBar = EmptyStateBinding.bind(titleBarView);

            id = R.id.buysuc_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.buysuc_subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.buysuc_tip_view;
            TextView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.trial_view;
            TextView trialView = rootView.findViewById(id);
            if (trialView == null) {
                break missingId;
            }

            id = R.id.buysuc_recycler_view;
            ListView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.order_button;
            TextView orderButton = rootView.findViewById(id);
            if (orderButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ActivityLiveBuySucBinding((LinearLayout) rootView, titleBar, titleText, subtitleText, tipView, trialView, recyclerView, orderButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
