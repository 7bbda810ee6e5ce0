/*
 * Collects a phone number and SMS code for a password reset, sends both through AppApi, and on a
 * successful reply opens ResetActivity with them and closes itself. loadParams assigns every view
 * field, so it must run before initView and initExtra, which use those fields. The next button is
 * disabled while a request is in flight and is re-enabled when handleResetResponse receives the
 * reply.
 */
package com.belraren.main.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.view.EditTextWithDel;

import app.shell.BaseActivity;
import app.ui.misc.SmsCodeController;
import app.api.AppApi;
import app.util.StatusBarUtil;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back;
    public TextView title;
    public EditTextWithDel phone;
    public EditText code;
    public TextView sendCode;
    public TextView next;

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_user_forget);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        sendCode = findViewById(R.id.sendCode);
        next = findViewById(R.id.next);

        title.setText("重置密码");
    }

    @Override
    public void initView() {
        // The controller is held only in this local. The phone field is bound together with the
        // next button, and the send button with the same phone field and a purpose label.
        SmsCodeController smsCodeController = new SmsCodeController(this);
        smsCodeController.bindPhoneInput(phone, next);
        smsCodeController.bindSendButton(sendCode, phone, "修改密码", null);
    }

    @Override
    public void initExtra() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        // This class's own click listeners are attached before the base class's initExtra runs.
        super.initExtra();
    }

    /** 验证码校验通过后，带上手机号和验证码进入重置密码页。 */
    private void handleResetResponse(String response, int status) {
        // Only an HTTP 200 reply is parsed; any other status only re-enables the next button. The
        // body's code field is compared as the string "200", not a number.
        next.setEnabled(true);
        if (status == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (bean.getCode().equals("200")) {
                Intent intent = new Intent(this, ResetActivity.class);
                // The code extra is the untrimmed field text. The phone extra is also untrimmed,
                // unlike the value requestReset sends, so " 138" would travel here with its
                // leading space.
                intent.putExtra("code", code.getText().toString());
                intent.putExtra("phone", phone.getText().toString());
                startActivity(intent);
                // Finishing here means going back from ResetActivity skips this page.
                finish();
            } else {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to makeText.
                Toast.makeText(this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void requestReset() {
        // Disabling the button blocks repeat taps from sending duplicate requests until the reply
        // is handled.
        next.setEnabled(false);
        AppApi.getInstance().sendVerificationCode(phone.getText().toString().trim(), code.getText().toString(), this,
                (response, status) -> handleResetResponse(response, status));
    }

    @Override
    public void onClick(View v) {
        // Only back and next are handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.next:
                requestReset();
                break;
        }
    }
}
