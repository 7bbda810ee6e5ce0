/*
 * Shows two prize dialogs over an activity: one announcing a won prize with a way to the prize
 * records screen, and one for when nothing was won. Each dialog is inflated and built on its first
 * show only and then kept in a field, so later calls just refresh its content and show it again.
 * The win dialog's image and text views are kept as fields too, so each call can fill in a new
 * prize title and picture.
 */
package prize.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.user.MyPrizeActivity;

import app.share.ImageLoader;
import app.util.TextFormatUtil;

public class PrizeDialog {

    public AlertDialog winDialog, emptyDialog;
    public Activity activity;
    public ImageView headImage;
    public TextView contentText;

    public PrizeDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the win dialog, building it first if needed; the text is rebuilt on every call, but
     * the image is replaced only when headUrl is non-empty, so an empty URL leaves the picture
     * from an earlier call.
     */
    public void showWinDialog(String headUrl, String titleName) {
        if (winDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.theme_dialog_alert);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prize_win, null);
            ImageView backImage = view.findViewById(R.id.back_image);
            headImage = view.findViewById(R.id.head_image);
            contentText = view.findViewById(R.id.content_text);
            TextView actionText = view.findViewById(R.id.action_text);

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    winDialog.dismiss();
                }
            });
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action button closes the dialog and then opens MyPrizeActivity from the
                    // owning activity.
                    winDialog.dismiss();
                    Intent intent = new Intent(activity, MyPrizeActivity.class);
                    activity.startActivity(intent);
                }
            });
            builder.setView(view);
            winDialog = builder.create();
        }

        String content = "恭喜您获得" + titleName + "\n" + "请前往我的-中奖记录中\n查看我饿奖品并兑换";
        // TextFormatUtil.colorize is given the whole message, the action-bar colour, and the two
        // phrases titleName and "我的-中奖记录".
        contentText.setText(TextFormatUtil.colorize(content, activity.getResources().getColor(R.color.actionbar_color), titleName, "我的-中奖记录"));

        if (!TextUtils.isEmpty(headUrl))
            ImageLoader.loadInto(headUrl, headImage);

        // The isShowing check keeps a repeated call from showing an already visible dialog a
        // second time.
        if (!winDialog.isShowing()) {
            winDialog.show();
        }
    }

    /**
     * Both buttons of the empty dialog only dismiss it, and the built dialog is reused on later
     * calls.
     */
    public void showEmptyDialog() {
        if (emptyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.theme_dialog_alert);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prize_empty, null);
            ImageView backImage = view.findViewById(R.id.back_image);
            TextView actionText = view.findViewById(R.id.action_text);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyDialog.dismiss();
                }
            });
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyDialog.dismiss();
                }
            });
            builder.setView(view);
            emptyDialog = builder.create();
        }
        if (!emptyDialog.isShowing()) {
            emptyDialog.show();
        }
    }
}
