/*
 * Shows one agreement's text, fetched by the id passed in the "wid" extra and rendered from HTML
 * into the content view. The "isDyw" extra, false by default, only picks which of two titles to
 * show. initView reads the extras, sets the title and starts the request, relying on views bound
 * earlier in loadParams; the server callback then fills the content.
 */
package com.belraren.main.user;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;

import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.util.PrefsUtil;

/**
 * 课程协议详情页面
 */
public class AgreeDetailActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView13;
    public TextView contentView2;
    public boolean isDoctorAgreement = false;  // 标记是否为大医丸购买协议
    public String agreementId;
/**
 * The text is shown only when the HTTP status is 200 and the body's own code is "200" with
 * non-null data. Any other result leaves the content view untouched.
 */
private void onAgreementLoaded(String body, int code) {
    if (code == 200) {
        DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
        if (defaultGsonBean.getCode().equals("200") && defaultGsonBean.getData() != null) {
            contentView2.setText(Html.fromHtml(defaultGsonBean.getData()));
        }
    }
}
    @Override
    public void initView() {
        // 读取传入的数据
        isDoctorAgreement = getIntent().getBooleanExtra("isDyw", false);
        agreementId = getIntent().getStringExtra("wid");
        // 根据类型设置标题
        if (isDoctorAgreement) {
            titleView13.setText("大医丸购买协议");
        } else {
            titleView13.setText("我的协议");
        }
        // 加载协议内容
        loadAgreement();
        backButton.setOnClickListener(this);
    }


    @Override
    public void loadParams() {
        statusBarTint = true;
        setContentView(R.layout.activity_agreedetail);
        backButton = findViewById(R.id.back_button);
        titleView13 = findViewById(R.id.title_view12);
        contentView2 = findViewById(R.id.content_view2);
    }


    /**
     * 加载AGREEMENT
     */
    public final void loadAgreement() {
        // Without a "wid" extra, or with an empty one, no request is sent and the page stays blank
        // apart from its title.
        if (TextUtils.isEmpty(agreementId)) return;
        ServiceApi.getInstance().getAgreement(PrefsUtil.getPrefString("uid"),
                agreementId,
                PrefsUtil.getPrefString("sign"),
                (body, code) -> {
                    onAgreementLoaded(body, code);
                });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button is the only view registered with this listener.
        if (id == R.id.back_button) {
            onBackPressed();
        }
    }
}
