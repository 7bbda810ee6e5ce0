/*
 * Phone-number and SMS-code login screen that also offers one-key login, Wx login and a link to
 * registration. initViews inflates and binds the layout and keeps the optional "from" extra;
 * initView fills in the stored phone number and attaches ButtonStateHelper to the phone field and
 * buttons; onStart re-arms the one-key helper with a fresh callback each time the screen becomes
 * visible. The login click hides the keyboard and runs submitLogin, which checks the input and
 * sends SmsLoginRequest with any Wx profile held by WxLoginHelper. onLoginSuccess, reached through
 * the static dispatchLoginSuccess, passes the result on and closes this screen with any open
 * registration and login screens.
 */
package com.belraren.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.wx.WxUserBean;
import com.belraren.view.EditTextWithDel;

import app.common.user.ButtonStateHelper;
import app.common.user.OneKeyLoginCallback;
import app.common.user.SmsLoginRequest;
import app.common.user.WeChatLoginCallback;
import app.common.util.PrefUtil;
import app.common.util.ToastUtil;
import app.common.base.BaseActivity;
import app.common.helper.IntentUtil;
import app.common.helper.LoginNavigator;
import app.common.helper.WxLoginHelper;

public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView onekey_login;
    public TextView register;
    /**
     * Self-reference set in initViews and cleared in onDestroy.
     */
    public SmsLoginActivity activity;
    /**
     * Stays null unless the starting Intent carried a "from" extra; it is forwarded to
     * registration and to the login result handling.
     */
    public String from;
    public InputMethodManager inputMethodManager;
    public IntentUtil oneKeyHelper;
    public ButtonStateHelper helper;
    public TextView tip;
    public EditTextWithDel editPhone;
    public EditText editIdentity;
    public TextView identity;
    public TextView login;
    public ImageView wechat;
    public LinearLayout linWx;
    /**
     * Wx profile fields sent with the SMS login; empty strings, and the unknown label for sex, are
     * sent when no profile was set.
     */
    public String openid = "";
    public String nickname = "";
    public String sex = "未知";
    public String unionid = "";
    public String headimgurl = "";

    /**
     * Static entry points that let code holding only the activity reference deliver a login result
     * or fill the profile fields; each setter returns the value it stored.
     */
    public static void dispatchLoginSuccess(SmsLoginActivity activity, LoginGsonBean bean) {
        activity.onLoginSuccess(bean);
    }

    public static String setNickname(SmsLoginActivity activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }

    public static String setSex(SmsLoginActivity activity, String sex) {
        activity.sex = sex;
        return sex;
    }

    public static String setUnionid(SmsLoginActivity activity, String unionid) {
        activity.unionid = unionid;
        return unionid;
    }

    public static String setHeadimgurl(SmsLoginActivity activity, String headimgurl) {
        activity.headimgurl = headimgurl;
        return headimgurl;
    }

    public static String setOpenid(SmsLoginActivity activity, String openid) {
        activity.openid = openid;
        return openid;
    }

    public static String getFrom(SmsLoginActivity activity) {
        return activity.from;
    }

    /* *
     * 成功走该回调可关闭当前页面
     * @param loginGsonBean
     */

    public final void onLoginSuccess(LoginGsonBean loginGsonBean) {
        // Hands the result and the "from" tag to LoginNavigator before finishing; RegisterActivity
        // and LoginActivity are closed too, so back does not return to a login step.
        LoginNavigator.handleLoginResult(this, loginGsonBean, from);
        if (RegisterActivity.getInstance() != null) {
            RegisterActivity.getInstance().finish();
        }
        if (LoginActivity.getInstance() != null) {
            LoginActivity.getInstance().finish();
        }
        finish();
    }

    public final void submitLogin() {
        WxUserBean bean = WxLoginHelper.getUserBean();
        // A profile held by WxLoginHelper overrides whatever the setters stored; without one,
        // those values are sent unchanged.
        if (bean != null) {
            openid = bean.getOpenid();
            nickname = bean.getNickname();
            sex = bean.getSexDetail();
            unionid = bean.getUnionid();
            headimgurl = bean.getHeadimgurl();
        }
        // The phone field must hold exactly 11 characters: 10 or 12 show the wrong-number toast,
        // and an empty code shows the enter-code toast.
        if (editPhone.length() == 11) {
            if (!editIdentity.getText().toString().equals("")) {
                // Sends the device details stored in PrefUtil, the phone number, code, a
                // millisecond timestamp as a string, the Wx profile and the login button's id.
                new SmsLoginRequest(this).login(BaseApplication.appChannel, PrefUtil.get("DeviceId"), "android",
                        PrefUtil.get("SystemVersion"),PrefUtil.get("DeviceModel"), PrefUtil.get("Operators"),
                        PrefUtil.get("ConnectionType"),editPhone.getText().toString(),BaseApplication
                        .versionName,editIdentity.getText().toString(),System.currentTimeMillis()+"",openid,nickname,sex,unionid,
                                                headimgurl,SmsLoginActivity.this,login.getId());
            } else {
                Toast.makeText(SmsLoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SmsLoginActivity.this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindClickListeners() {
        imgBack.setOnClickListener(this);
        onekey_login.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        wechat.setOnClickListener(this);
        super.bindClickListeners();
    }

    @Override
    public void initView() {
        oneKeyHelper = IntentUtil.getInstance();
        String name = PrefUtil.get("phone");
        editPhone.setText(name);
        // Moves the cursor to the end of the prefilled number.
        editPhone.setSelection(editPhone.getText().toString().length());
        helper = new ButtonStateHelper();
        // ButterStateHelper ties the login button and code button to the phone field's content.
        helper.bindPhoneInput(editPhone, login);
        helper.bindCodeButton(identity, editPhone, "App登录", null);
    }

    @Override
    public void initViews() {
        setContentView(2131492973);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        activity = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297242: { // register
                Intent intent = new Intent(SmsLoginActivity.this, RegisterActivity.class);
                // Passes "from" on, so a registration started here returns to the same place.
                if (from != null) {//给“注册”也添加一个Intent
                    intent.putExtra("from", from);
                }
                startActivity(intent);
            }
            break;
            case 2131296909: // login
                //隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // 软件盘关闭后事件处理
                submitLogin();
                break;
            case 2131296683: // imgBack
                onBackPressed();
                break;
            case 2131297012: // onekey_login
                // showDialog returning false means no one-key dialog could be shown, and the toast
                // asks the user to check mobile data.
                if(!oneKeyHelper.showDialog()){
                    ToastUtil.show(BaseApplication.getContext(),"目前不支持一键登录，请检查您是否打开流量网络");
                }

                break;
            case 2131298066: // wechat
                WxLoginHelper.authorize(SmsLoginActivity.this,new WeChatLoginCallback(SmsLoginActivity.this));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The self-reference is dropped before the base class tears down.
        activity = null;
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetched again if onStart comes before initView has set it.
        if(oneKeyHelper==null){
            oneKeyHelper=IntentUtil.getInstance();
        }
        oneKeyHelper.setDefault(true);
        // A new callback is set on every start, so one-key results reach this instance.
        oneKeyHelper.setLoginListener( new OneKeyLoginCallback(SmsLoginActivity.this));
    }
}
