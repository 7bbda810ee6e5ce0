package app.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import app.share.ImageLoader;

/**
 * The live reminder prompt of HotLiveFrag: a message with confirm and cancel, reported to the listener, and the
 * official account's QR code shown for users who don't follow it yet.
 */
public class ReminderDialog {
    public interface OnDialogListener {
        void onConfirm();

        void onCancel();

        void onSelect(int index, String text);
    }

    private final Activity activity;
    private final OnDialogListener listener;
    private String message = "";
    private AlertDialog dialog;
    private AlertDialog qrDialog;

    public ReminderDialog(Activity activity, OnDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("直播提醒")
                    .setMessage(message)
                    .setPositiveButton("开启提醒", null)
                    .setNegativeButton("取消", (d, which) -> listener.onCancel())
                    .create();
            // The confirm button leaves closing to the listener (dismissDialog), so a failed reservation keeps it open.
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm()));
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showQrCode(String url) {
        ImageView code = new ImageView(activity);
        code.setAdjustViewBounds(true);
        ImageLoader.loadInto(url, code);
        qrDialog = new AlertDialog.Builder(activity)
                .setTitle("关注公众号，开启直播提醒")
                .setView(code)
                .setPositiveButton("知道了", null)
                .create();
        qrDialog.show();
    }
}
