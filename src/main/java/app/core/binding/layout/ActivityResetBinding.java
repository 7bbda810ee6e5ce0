package app.core.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.EditTextWithDel;

/**
 * Binds the password reset screen: title bar, the two new-password fields with their show/hide icons, and the reset button.
 */
public final class ActivityResetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditTextWithDel psd1;

    @NonNull
    public final EditTextWithDel psd2;

    @NonNull
    public final ImageView eye1;

    @NonNull
    public final ImageView eye2;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TitleBar titleBar;

    public ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull EditTextWithDel psd1, @NonNull EditTextWithDel psd2, @NonNull ImageView eye1, @NonNull ImageView eye2, @NonNull TextView resetButton, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.psd1 = psd1;
        this.psd2 = psd2;
        this.eye1 = eye1;
        this.eye2 = eye2;
        this.resetButton = resetButton;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_reset, null, false));
    }

    @NonNull
    public static ActivityResetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.psd1;
            EditTextWithDel psd1 = rootView.findViewById(id);
            if (psd1 == null) {
                break missingId;
            }

            id = R.id.psd2;
            EditTextWithDel psd2 = rootView.findViewById(id);
            if (psd2 == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView eye1 = rootView.findViewById(id);
            if (eye1 == null) {
                break missingId;
            }

            id = R.id.search_image;
            ImageView eye2 = rootView.findViewById(id);
            if (eye2 == null) {
                break missingId;
            }

            id = R.id.reset_password;
            TextView resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleBar titleBar = TitleBar.bind(titleBarView);

            return new ActivityResetBinding((LinearLayout) rootView, psd1, psd2, eye1, eye2, resetButton, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Included title bar: back button and title.
     */
    public static final class TitleBar implements ViewBinding {
        @NonNull
        public final View rootView;

        @NonNull
        public final ImageView backButton;

        @NonNull
        public final TextView titleView;

        public TitleBar(@NonNull View rootView, @NonNull ImageView backButton, @NonNull TextView titleView) {
            this.rootView = rootView;
            this.backButton = backButton;
            this.titleView = titleView;
        }

        @NonNull
        public static TitleBar bind(@NonNull View rootView) {
            int id;
            missingId:
            {
                id = R.id.back_button;
                ImageView backButton = rootView.findViewById(id);
                if (backButton == null) {
                    break missingId;
                }

                id = R.id.title_view;
                TextView titleView = rootView.findViewById(id);
                if (titleView == null) {
                    break missingId;
                }

                return new TitleBar(rootView, backButton, titleView);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
