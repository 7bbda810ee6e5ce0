package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Included input panel: title, close/cancel/submit buttons, text input, praise count and the
 * feedback reason list.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final View submitButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView praiseText;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final RecyclerView optionList;

    public TitleBarBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull View closeButton, @NonNull View cancelButton, @NonNull View submitButton, @NonNull EditText inputEdit, @NonNull TextView praiseText, @NonNull EditText feedbackInput, @NonNull RecyclerView optionList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.praiseText = praiseText;
        this.feedbackInput = feedbackInput;
        this.optionList = optionList;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.close_button;
            View closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            View cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            View submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.praise_text;
            TextView praiseText = rootView.findViewById(id);
            if (praiseText == null) {
                break missingId;
            }

            id = R.id.feedback_input;
            EditText feedbackInput = rootView.findViewById(id);
            if (feedbackInput == null) {
                break missingId;
            }

            id = R.id.option_list;
            RecyclerView optionList = rootView.findViewById(id);
            if (optionList == null) {
                break missingId;
            }

            return new TitleBarBinding(rootView, titleText, closeButton, cancelButton, submitButton, inputEdit, praiseText, feedbackInput, optionList);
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
