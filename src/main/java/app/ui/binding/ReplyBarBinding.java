package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included reply bar: its title bar, text input, picture and send buttons.
 */
public final class ReplyBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TitleBarBinding titleLayout;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView imageButton;

    @NonNull
    public final View sendButton;

    public ReplyBarBinding(@NonNull View rootView, @NonNull TitleBarBinding titleLayout, @NonNull EditText inputEdit, @NonNull ImageView imageButton, @NonNull View sendButton) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.inputEdit = inputEdit;
        this.imageButton = imageButton;
        this.sendButton = sendButton;
    }

    @NonNull
    public static ReplyBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_layout;
            View titleLayoutView = rootView.findViewById(id);
            if (titleLayoutView == null) {
                break missingId;
            }
            TitleBarBinding titleLayout = TitleBarBinding.bind(titleLayoutView);

            id = R.id.input_edit;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.image_button;
            ImageView imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.send_button;
            View sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            return new ReplyBarBinding(rootView, titleLayout, inputEdit, imageButton, sendButton);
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
