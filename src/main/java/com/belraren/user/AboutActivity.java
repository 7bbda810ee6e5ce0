/*
 * Screen that shows the app version. The title, a back button that finishes the activity and a
 * version label are set up after initLayout has bound the views. On API 21 and above it also
 * colours the status bar.
 */
package com.belraren.user;

import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;

import app.core.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public ImageView img_back;
    public TextView tv_title;
    public TextView tv_version;

    @Override
    public void initLayout() {
        setContentView(2131492892);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(2131099775));
        }
    }

    @Override
    public void initView() {
        tv_title.setText("关于软件");
        img_back.setOnClickListener(v -> finish());
        int i = BaseApplication.versionName.lastIndexOf(".");
        String s = "当前版本: " + BaseApplication.versionName.substring(0, i);
        tv_version.setText(s);
    }
}
