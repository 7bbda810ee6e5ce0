package core.app.helper;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A message the user has to acknowledge.
 */
public class MessageHelper {
    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
