/*
 * Shows the about screen: a version label, a row that opens a web page for result, and an
 * account-cancellation button that appears only when the stored login flag is "true". initView
 * uses the views that loadParams binds, so loadParams must run first. The cancel button opens a
 * confirmation dialog. Confirming records the cancellation time per phone number, logs out of the
 * app and the IM manager, refreshes the main screen's fragments and starts MainActivity.
 */
package com.belraren.main.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.main.MainActivity;

import app.floating.im.ImManager;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.shell.BaseActivity;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

public class AboutActivity extends BaseActivity {
/**
 * View references are public and stay null until loadParams binds them.
 */
public ImageView backButton;
public TextView titleView12;
public TextView logoutView;
public TextView versionView;
public LinearLayout recordLayout;

private void onLogoutClick(View view) {
    showLogoutDialog();
}

private void onRecordClick(View view) {
    ActivityNavigator.openWebForResult(this, "https://beian.miit.gov.cn/#/home");
}
@Override
public void initView() {
    titleView12.setText("关于软件");
    backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AboutActivity.this.onBackPressed();
        }
    });
    int lastIndexOf = BaseApplication.appVersion.lastIndexOf(".");
    versionView.setText("当前版本: " + BaseApplication.appVersion.substring(0, lastIndexOf));
    logoutView.setOnClickListener(view -> {
        this.onLogoutClick(view);
    });
    recordLayout.setOnClickListener(view -> {
        this.onRecordClick(view);
    });
}

@Override
public void loadParams() {
    statusBarTint = true;
    setContentView(R.layout.activity_about);
    backButton = findViewById(R.id.back_button);
    titleView12 = findViewById(R.id.title_view12);
    logoutView = findViewById(R.id.logout_view);
    versionView = findViewById(R.id.version_view);
    recordLayout = findViewById(R.id.record_layout);
    // Window.setStatusBarColor exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setStatusBarColor(getResources().getColor(2131099805));
    }
    //检查登录状态(有登陆才有注销)
    if (PrefsUtil.getPrefString("login").equals("true")) {
        logoutView.setVisibility(View.VISIBLE);
    } else {
        // Any stored value other than exactly "true" removes the cancel row from the layout.
        logoutView.setVisibility(View.GONE);
    }
}

    public final void showLogoutDialog() {
        String message = "注销后所有数据都无法恢复，购买课程无法观看，请谨慎操作。" +
                "你确定要注销账号吗";
        // Highlight color for the warning sentence, resolved from a color resource for this
        // context.
        int color = ContextCompat.getColor(this, 2131099940);
        String[] keywords = {"注销后所有数据都无法恢复，购买课程无法观看，请谨慎操作。"};

        // The keyword is the message's first sentence, so only that warning part is colored and
        // the closing question keeps the default text color.
        SpannableString spannableString = TextFormatUtil.colorEveryOccurrence(message, color,  keywords[0]);

        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage(spannableString)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Seconds since the epoch, truncated to int: 1,700,000,000,123 ms gives
                        // 1,700,000,000.
                        int time = (int) (System.currentTimeMillis() / 1000);
                        LogUtil.logInfo("注销时间" + time);
                        // The key joins "Logout" with the trimmed stored phone, so a phone stored
                        // as "123 " writes under "Logout123". The key is built before
                        // AppUtils.logout() runs.
                        PrefsUtil.putPrefInt("Logout" + PrefsUtil.getPrefString("phone").trim(), time);
                        //退出登录
                        AppUtils.logout();
                        // 注销
                        ImManager.getInstance(AboutActivity.this).logout2();
                        MainActivity.getInstance().refreshFragments();
                        ToastUtils.showCenterToast(AboutActivity.this, "账号已注销");
                        Intent intent = new Intent(AboutActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancelling only closes the dialog, and no preference or login state changes.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消逻辑
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
