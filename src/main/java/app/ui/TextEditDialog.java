/*
 * Full-screen dialog, anchored to the bottom, with a text field and a save button. Save passes the
 * typed text to a SubmitListener, clears the field and closes. A tap on the surrounding container
 * closes without saving. The views exist only after onCreate runs, so setText is ignored before
 * then, and bindClicks must follow the view lookups. onStart refocuses the field and asks for the
 * soft keyboard each time the dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.annotation.StyleRes;

import com.belraren.R;

public class TextEditDialog extends Dialog implements View.OnClickListener{

    public Context context;
    public WindowManager.LayoutParams layoutParams;
    public RelativeLayout container;
    public TextView sendButton;
    public EditText input;
    public InputMethodManager inputMethodManager;
    public SubmitListener listener;
    public TextEditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        this.context = context;
    }

    /**
     * Requires container and sendButton to be assigned, which onCreate does before calling this.
     */
    public final void bindClicks() {
        container.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }
    public void setListener(SubmitListener listener){
        this.listener = listener;
    }
    /**
     * Before onCreate, input is null and the text is dropped.
     */
    public void setText(String text){
        if(input!=null){
            input.setText(text);

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save_note://保存
                if(listener!=null){
                    // The text is passed as typed, untrimmed and possibly empty. The field is
                    // cleared and the dialog dismissed whether or not a listener is set.
                    listener.onSubmit(input.getText().toString());
                }
                input.setText("");
                dismiss();
                break;
            case R.id.rl_main://容器区域
                dismiss();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_edit,null);
        setContentView(view);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // A fully transparent window background lets the inflated layout draw its own backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        container = (RelativeLayout)view.findViewById(R.id.rl_main);
        sendButton = (TextView)view.findViewById(R.id.tv_save_note);
        input = (EditText)view.findViewById(R.id.input);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        // The window matches the parent in both directions, so taps outside the controls land on
        // the container.
        layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        bindClicks();



    }
    @Override
    public void onStart() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // Always-visible soft input keeps the keyboard up while the dialog shows; the mode is set
        // before super.onStart.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onStart();
    }

    public interface SubmitListener{
        void onSubmit(String message);
    }
}
