/*
 * Shows two dialogs over the given activity: one asks a premium member for feedback on last month,
 * and one offers an upgrade. Each dialog is built on first use and cached in a field. Later calls
 * reuse the cached dialog and show it only if it is not already visible. Each button opens another
 * screen through ActivityNavigator and then dismisses its own dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.svip.VIPByUserGson;

import app.calendar.CalendarUtils;
import app.share.ActivityNavigator;
import app.util.TextFormatUtil;

public class SvipExpireDialog {
    public final Activity activity;
    public AlertDialog svipDialog;
    public TextView messageView;
    public AlertDialog vipDialog;

    public SvipExpireDialog(Activity activity) {
        this.activity = activity;
    }

    public void showSvipDialog() {
        if (svipDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.WifiDialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_svip_view, null);

            messageView = view.findViewById(R.id.msg);

            view.findViewById(R.id.answer).setOnClickListener(v -> {
                ActivityNavigator.openFeedback(activity);
                svipDialog.dismiss();
            });

            builder.setView(view);
            svipDialog = builder.create();
        }

        // Previous month with wrap-around: if getCurrentMonth returns 1, month becomes 0 and is
        // replaced by 12, giving "12月".
        int month = CalendarUtils.getCurrentMonth();
        month = month - 1;
        if (month <= 0) {
            month = 12;
        }
        String display = month + "月";

        String message = "尊敬的SVIP学员：\n" +
                display + "的学习结束了，为了给您提供更好的学习服务，" +
                "需要您花2分钟的时间，根据当月的服务和教学情况，给与我们反馈，" +
                "有任何问题都可提出，我们会根据您的意见反馈，尽量去优化您的学习体验。";

        // The text is rebuilt on every call, so a cached dialog still names the current previous
        // month. The month label is passed as the fragment to color with appRed.
        messageView.setText(TextFormatUtil.colorize(message, ContextCompat.getColor(activity, R.color.appRed), display));

        // Guards against calling show on a dialog that is already on screen.
        if (!svipDialog.isShowing()) {
            svipDialog.show();
        }
    }

    /**
     * The click lambda captures data. Because showVipDialog builds only once, the upgrade button
     * keeps the data from the first call.
     */
    public final void buildVipDialog(final VIPByUserGson.DataDTO data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.WifiDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.vip_to_svip, null);
        Activity activity1 = activity;
        view.findViewById(R.id.btnUpgrade).setOnClickListener(v -> {
                    ActivityNavigator.openSvip(activity1, data);
                    vipDialog.dismiss();
                }
        );
        view.findViewById(R.id.btnNotUpgrade).setOnClickListener(v -> vipDialog.dismiss());
        builder.setView(view);
        vipDialog = builder.create();
    }

    public void showVipDialog(VIPByUserGson.DataDTO data) {
        if (vipDialog == null) {
            buildVipDialog(data);
        }
        if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }
}
