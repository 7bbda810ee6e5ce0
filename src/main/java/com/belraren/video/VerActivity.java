/*
 * Screen where the user confirms their account with a code sent by the server. loadParams inflates
 * the layout and binds the views; initView reads those fields, so it must run after them, and then
 * wires the shared clickListener. Sending a code disables the button, and on success
 * countdownHandler counts 60 seconds down on it before enabling it again. Submitting posts the
 * typed code with the stored uid and sign. A success code, or a login reported through the
 * LoginHelper callback set in onStart, finishes the activity. The static instance exposes the live
 * activity until onDestroy clears it.
 */
package com.belraren.video;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.json.VerificationUserJson;

import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.share.LoginHelper;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

public class VerActivity extends BaseActivity {
    public ServiceApi apiClient;
    public LoginHelper loginManager;

    @Override
    public void initView() {
        loginManager = LoginHelper.getInstance();
        // A one-key login attempt starts as soon as the screen opens; the skip button starts it
        // again.
        loginManager.tryOneKeyLogin(false);
        apiClient = ServiceApi.getInstance();
        // Shows the phone number stored in preferences.
        phoneText.setText(PrefsUtil.getPrefString("phone"));

        headerLayout.setOnClickListener(clickListener);
        backIcon.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        skipText.setOnClickListener(clickListener);

    }

    /**
     * Seconds left on the resend countdown, reset to 60 on each successful send.
     */
    public int countdown = 60;

    public TextView phoneText;
    public RelativeLayout headerLayout;
    public ImageView backIcon;
    public TextView sendCodeButton;
    public TextView submitButton;
    public EditText codeInput;
    public TextView skipText;


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Branches on the clicked view's id; the header layout matches no case, so taps on it
            // do nothing.
            switch (v.getId()) {
                case R.id.img_back:
                    onBackPressed();
                    break;
                case R.id.tv_code:
                    // Disabled before the request so repeated taps cannot send twice; each failure
                    // path in onSendCodeResult enables it again.
                    sendCodeButton.setEnabled(false);
                    apiClient.getUserCode(PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), (s1, i) -> onSendCodeResult(s1, i));
                    break;
                case R.id.tv_submit:
                    // Appending "" turns the Editable into a String; the code is sent as typed,
                    // even when empty.
                    VerificationUserJson json = new VerificationUserJson(codeInput.getText() + "", PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"));

                    String params = BaseApplication.getGson().toJson(json);
                    apiClient.verifyUser(params, (s1, i) -> onVerifyResult(s1, i));
                    break;
                case R.id.tv_skip:
                    //调用一键登录
                    loginManager.tryOneKeyLogin(false);
                    break;
            }


        }
    };

    private void onSendCodeResult(String s1, int i) {
        if (i == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(s1, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                //60秒倒计时
                countdown = 60;
                // The first tick comes one second later, and each tick schedules the next.
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                sendCodeButton.setEnabled(true);
            }
            // The server message is shown for both success and failure codes, but not when the
            // HTTP status is not 200.
            Toast.makeText(BaseApplication.getContext(), "" + defaultGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            sendCodeButton.setEnabled(true);
        }

    }

    private void onVerifyResult(String s1, int i) {
        if (i == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(s1, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // Restores the button before finishing, in case a countdown was still running on
                // it.
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setEnabled(true);
                //结束当前页面
                VerActivity.this.finish();
            }
            Toast.makeText(BaseApplication.getContext(), "" + defaultGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Example: starting from 60, the first tick shows 59s; after 60 ticks countdown is 0, so the
     * 61st tick restores the label and enables the button, about 61 seconds after the send.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countdown > 0) {
                    countdown--;
                    sendCodeButton.setText(countdown + "s后重发");
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setEnabled(true);
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_ver);
        bindViews();
        // Publishes this activity through getInstance once the views are bound.
        instance = this;

    }

    public static VerActivity instance;

    public final void bindViews() {
        phoneText = findViewById(R.id.title_txt);
        headerLayout = findViewById(R.id.relative3);
        backIcon = findViewById(R.id.img_back);
        sendCodeButton = findViewById(R.id.tv_code);
        submitButton = findViewById(R.id.tv_submit);
        codeInput = findViewById(R.id.edi_ver);
        skipText = findViewById(R.id.tv_skip);
    }

    public static VerActivity getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks, so the handler does not touch the views of a destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
        instance = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loginManager == null) {
            loginManager = LoginHelper.getInstance();
        }
        // Set again on each start; a result with loggedIn true closes this screen, while
        // onLoginSuccess does nothing here.
        loginManager.setCallback(new LoginHelper.LoginCallback() {
            @Override
            public void onLoginSuccess(LoginGsonBean bean) {

            }

            @Override
            public void onResult(boolean loggedIn) {
                if (loggedIn) {
                    VerActivity.this.finish();
                }
            }
        });
    }
}
