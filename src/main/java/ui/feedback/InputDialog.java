/*
 * A dialog that fills the window, sits at the bottom and holds a text box, a submit button and a
 * confirm area, reporting through Listener. onCreate inflates the layout, applies any stored hint,
 * makes the submit button's look follow whether the trimmed text is empty, and binds clicks.
 * onStart refocuses the box and requests the soft keyboard every time the dialog starts. Confirm
 * passes the text to onConfirm and closes; submit passes it to onSubmit, clears the box, sends
 * onConfirm an empty string and closes. setHint and setText may run before onCreate, but only the
 * hint is kept.
 */
package ui.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.util.LogUtil;

public class InputDialog extends Dialog implements View.OnClickListener {

    public interface Listener {
        void onSubmit(CharSequence content);
        void onConfirm(CharSequence content);
    }

    public RelativeLayout confirmLayout;
    public TextView submitButton;
    public EditText inputEdit;
    public Listener listener;
    public Activity activity;
    public InputMethodManager inputMethodManager;
    public WindowManager.LayoutParams windowParams;
    /**
     * Holds the hint until inputEdit exists; onCreate applies it only if it is non-empty.
     */
    public String hintText = "";

    public InputDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    /**
     * Changes only the colour and background; the button stays clickable either way, so onSubmit
     * can receive blank text.
     */
    public final void updateSubmitState(boolean enablePost) {
        if (enablePost) {
            submitButton.setTextColor(activity.getResources().getColor(2131099976));
            submitButton.setBackgroundResource(2131231214);
        } else {
            submitButton.setTextColor(activity.getResources().getColor(2131099713));
            submitButton.setBackgroundResource(2131231210);
        }
    }

    /**
     * Called at the end of onCreate, after both views have been found; before that they are null.
     */
    public final void bindListeners() {
        confirmLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public void setHint(String hint) {
        LogUtil.logInfo("额外内容" + hint);
        this.hintText = hint;

        // Before onCreate inputEdit is null, so the hint waits in hintText.
        if (inputEdit != null) {
            inputEdit.setHint(hint);
        }
    }

    public void setText(String text) {
        // Text set before onCreate is not stored and has no effect.
        if (inputEdit != null) {
            inputEdit.setText(text);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        // These ids must match the views bound in bindListeners.
        switch (view.getId()) {

            case 2131363579:

                // Confirm always closes the dialog, whether or not a listener is set.
                if (listener != null && inputEdit != null) {
                    listener.onConfirm(inputEdit.getText().toString());
                }
                dismiss();
                break;

            case 2131364482:

                // Without a listener, submit does nothing and the dialog stays open; onSubmit gets
                // the Editable itself, while onConfirm gets a String.
                if (listener != null) {
                    listener.onSubmit(inputEdit.getText());
                    inputEdit.setText("");
                    listener.onConfirm("");
                    this.dismiss();
                }
                break;
        }

    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(2131558714, null);
        setContentView(view);

        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        confirmLayout = view.findViewById(2131363579);
        submitButton = view.findViewById(2131364482);
        inputEdit = view.findViewById(2131362442);

        if (!TextUtils.isEmpty(hintText)) {
            inputEdit.setHint(hintText);
        }

        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty; for example, "  " trims to length 0 and
                // sets the false look.
                if (charSequence.toString().trim().length() == 0) {
                    updateSubmitState(false);
                } else {
                    updateSubmitState(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputEdit.requestFocus();

        windowParams = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window takes the full width and height, with its content
        // placed at the bottom.
        windowParams.height = -1;
        windowParams.width = -1;
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);

        bindListeners();
    }





    @Override
    public void onStart() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
         // The keyboard is requested every time onStart runs, not only the first time the dialog
         // shows.
         getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                 | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onStart();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {

        LogUtil.logInfo("结果呢");
        super.setOnDismissListener(listener);
    }
}
