package core.app.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;

/**
 * The course feedback entry of a premium live: a tap on the screen's feedback view asks for the
 * text and hands it to the callback.
 */
public class FeedbackHelper {
    public interface Callback {
        void onSend(String content);
    }

    public final Activity activity;
    public final Callback callback;

    public FeedbackHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        View entry = activity.findViewById(R.id.tv_feedback);
        if (entry != null) {
            entry.setOnClickListener(v -> ask());
        }
    }

    public final void ask() {
        EditText input = new EditText(activity);
        input.setHint("请输入您的意见");
        new AlertDialog.Builder(activity)
                .setTitle("意见反馈")
                .setView(input)
                .setPositiveButton("提交", (dialog, which) -> {
                    if (!TextUtils.isEmpty(input.getText())) {
                        callback.onSend(input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
