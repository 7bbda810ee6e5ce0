/*
 * Full-screen input dialog, anchored to the bottom, with submit and cancel buttons and a live
 * character counter. Submit passes the trimmed text to the callback given at construction, or
 * shows a toast when the text is blank. Either way the field is cleared and the dialog closes.
 * Cancel and taps on the container close without submitting. setCancelable(false) turns off
 * back-press and outside-touch cancellation. Views are looked up in onCreate before bindClicks
 * wires them. onStart refocuses the field and requests the keyboard each time the dialog appears.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.belraren.R;

import app.util.LogUtil;

public class TextInputDialog extends Dialog implements View.OnClickListener{

    public Context context;
    public WindowManager.LayoutParams layoutParams;
    public RelativeLayout container;
    public TextView sendButton,cancelButton,countText;
    public EditText input;
    public SubmitCallback listener;
    public TextInputDialog(@NonNull Context context, @StyleRes int themeResId,
                           SubmitCallback listener) {
        super(context, themeResId);

        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run after the lookups in onCreate, since all three views are null before then.
     */
    public final void bindClicks() {
        container.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_login://提交
                if(listener!=null){
                    // Whitespace-only input counts as empty: "  " trims to "" and shows the toast
                    // instead of calling onSubmit. With a null callback, nothing is checked or
                    // sent.
                    if(!input.getText().toString().trim().equals("")){
                        listener.onSubmit(input.getText().toString().trim());
                    }else{
                        Toast.makeText(context, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    }

                }
                // Clearing and dismissing also follow the empty-input toast, so the user has to
                // reopen the dialog to try again.
                input.setText("");
                dismiss();
                break;
            case R.id.cancel://取消
                dismiss();
                break;
            // The container fills the window above the controls, so a tap on it acts as dismissing from outside.
            case R.id.rl_main://容器区域
                dismiss();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to precede setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_input,null);
        setContentView(view);

        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        container = (RelativeLayout)view.findViewById(R.id.rl_main);
        sendButton = (TextView)view.findViewById(R.id.button_login);
        cancelButton = (TextView)view.findViewById(R.id.cancel);
        input = (EditText)view.findViewById(R.id.input);
        countText = (TextView)view.findViewById(R.id.text_count);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.logInfo(start+":"+before+":"+count);
                //显示已输入字数
                countText.setText(s.length()+"/160");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.logInfo("afterTextChanged");
            }
        });
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        // The window fills the screen with bottom gravity, so the container covers everything
        // around the controls.
        layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        bindClicks();
        setCancelable(false);



    }
    public interface SubmitCallback{
        void onSubmit(String text);
    }

    @Override
    public void onStart() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // Always-visible soft input keeps the keyboard up whenever the dialog starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onStart();
    }
}
