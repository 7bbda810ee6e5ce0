/*
 * Runs the phone-and-password login screen and also opens one-key, SMS, register, WeChat and
 * password-reset flows. initView fills in the saved phone number and enables login only for 11
 * characters. A login click hides the keyboard and calls attemptLogin, which validates the input
 * and sends a LoginRequest that also carries any WeChat profile held by WxLoginHelper. A static
 * reference set in initLayout and cleared in onDestroy lets other code reach the live screen
 * through getInstance, and completeLogin runs finishLogin, which hands the result to
 * LoginNavigator and closes this screen and any open RegisterActivity.
 */
package com.belraren.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.bean.wx.WxUserBean;
import com.belraren.view.EditTextWithDel;

import core.app.user.LoginCallback;
import core.app.user.PhoneTextWatcher;
import core.app.user.WxLoginListener;
import core.app.user.LoginRequest;
import core.app.util.PrefUtil;
import core.app.util.ToastUtil;
import core.app.base.BaseActivity;
import core.app.helper.LoginNavigator;
import core.app.helper.WxLoginHelper;
import core.app.helper.IntentUtil;

public class LoginActivity extends BaseActivity
  implements View.OnClickListener
{

  public ImageView imgBack;

  public TextView forget;

  public TextView onekey_login;

  public TextView register;
  public ImageView wechat;

  public TextView tip;

  public EditTextWithDel editPhone;

  public EditTextWithDel editPsd;

  public ImageView eye;

  public TextView login;
  public LinearLayout linWx;

  public TextView smslogin;

  public TextView tvTitle;
  /**
   * False while the password is masked; the eye button flips it.
   */
  public boolean isShow = false;

  /**
   * These WeChat profile fields start empty, with sex defaulting to "未知" ("unknown"), and are sent
   * with every password login; attemptLogin overwrites them when WxLoginHelper holds a user.
   */
  public String openid = "";

  public String nickname = "";

  public String sex = "未知";

  public String unionid = "";

  public String headimgurl = "";
  /**
   * Obtained in initView, and again in onStart if it is still null; onStart sets the default and
   * attaches a new LoginCallback each time the activity starts.
   */
  public IntentUtil loadingDialog;
  public String from;
  public InputMethodManager inputMethodManager;
  /**
   * A static handle set in initLayout and cleared in onDestroy, so getInstance returns null when
   * no login screen is alive.
   */
  public static LoginActivity activity;

  public static void completeLogin(LoginActivity activity, LoginGsonBean bean)
  {
    activity.finishLogin(bean);
  }

  public static String setOpenid(LoginActivity activity, String openid)
  {
    activity.openid = openid;
    return openid;
  }

  public static String setNickname(LoginActivity activity, String nickname)
  {
    activity.nickname = nickname;
    return nickname;
  }

  public static String setSex(LoginActivity activity, String sex)
  {
    activity.sex = sex;
    return sex;
  }

  public static String setUnionid(LoginActivity activity, String unionid)
  {
    activity.unionid = unionid;
    return unionid;
  }

  public static String setHeadimgurl(LoginActivity activity, String headimgurl)
  {
    activity.headimgurl = headimgurl;
    return headimgurl;
  }

  public static String getFrom(LoginActivity activity)
  {
    return activity.from;
  }

  public static LoginActivity getInstance()
  {
    return activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId())
    {
      // The case ids match the views bound in LoginActivity_ViewBinding; one-key login shows a
      // toast asking the user to turn on mobile data when showDialog returns false.
      case 2131297012:
        if (!loadingDialog.showDialog())
          ToastUtil.show(BaseApplication.getContext(), "目前不支持一键登录，请检查您是否打开流量网络");
        break;
      case 2131297242:
        intent = new Intent(this, RegisterActivity.class);
        // from is forwarded only when it is present; ForgetActivity below never receives it.
        if (from != null)
          intent.putExtra("from", from);
        startActivity(intent);
        break;
      case 2131297333:
        intent = new Intent(this, SmsLoginActivity.class);
        if (from != null)
          intent.putExtra("from", from);
        startActivity(intent);
        break;
      case 2131296909:
        // The keyboard is hidden first, and then the input is validated and sent.
        this.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        attemptLogin();
        break;
      case 2131298066:
        WxLoginHelper.login(this, new WxLoginListener(this));
        break;
      case 2131296587:
        startActivity(new Intent(this, ForgetActivity.class));
        break;
      case 2131296683:
        onBackPressed();
        break;
      case 2131296559:
        // Toggles between masked and plain text, puts the cursor back at the end of the password,
        // and flips isShow last so it matches the icon now shown.
        if (this.isShow) {
          this.eye.setImageResource(2131624218);
          this.editPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          this.eye.setImageResource(2131624219);
          this.editPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        this.editPsd.setSelection(this.editPsd.getText().toString().length());
        this.isShow = (!this.isShow);
        break;
      default:
        return;
    }
  }

  @Override
  public void setListeners()
  {
    this.imgBack.setOnClickListener(this);
    this.onekey_login.setOnClickListener(this);
    this.register.setOnClickListener(this);
    this.login.setOnClickListener(this);
    this.forget.setOnClickListener(this);
    this.smslogin.setOnClickListener(this);
    this.wechat.setOnClickListener(this);
    this.eye.setOnClickListener(this);
    super.setListeners();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    if (loadingDialog == null)
      loadingDialog = IntentUtil.getInstance();
    loadingDialog.setDefault(true);
    loadingDialog.setCallback(new LoginCallback(this));
  }

  @Override
  public void onDestroy()
  {
    // Clears the static handle so getInstance stops returning a destroyed activity.
    activity = null;
    super.onDestroy();
  }

  @Override
  public void initView() {
    loadingDialog = IntentUtil.getInstance();
    loadingDialog.showDialog();
    // Fills in the last saved phone number; the login button starts enabled only for an
    // 11-character value, and PhoneTextWatcher handles later edits.
    String phone = PrefUtil.getString("phone");
    this.editPhone.setText(phone);
    this.editPhone.setSelection(this.editPhone.getText().toString().length());
    if (this.editPhone.length() == 11)
      this.login.setEnabled(true);
    else {
      this.login.setEnabled(false);
    }
    this.editPhone.addTextChangedListener(new PhoneTextWatcher(this));
  }

  public final void finishLogin(LoginGsonBean gsonBean) {
    // Also closes any live RegisterActivity so that neither screen remains after a login.
    LoginNavigator.handleLogin(this, gsonBean, from);
    if (RegisterActivity.getInstance() != null)
      RegisterActivity.getInstance().finish();
    finish();
  }

  @Override
  public void initLayout()
  {
    setContentView(2131492948);
    ButterKnife.bind(this);
    // from stays null when the extra is absent, which is what the register and SMS cases check.
    if (getIntent().getStringExtra("from") != null)
      from = getIntent().getStringExtra("from");
    inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    activity = this;
  }

  public final void attemptLogin()
  {
    WxUserBean wxBean = WxLoginHelper.getUser();
    // The WeChat profile replaces the default fields only when a user is held.
    if (wxBean != null) {
      openid = wxBean.getOpenid();
      nickname = wxBean.getNickname();
      sex = wxBean.getSexDetail();
      unionid = wxBean.getUnionid();
      headimgurl = wxBean.getHeadimgurl();
    }
    // Only the length is checked. For example, "1380013800" (10 characters) gets the phone toast,
    // and 11 characters with an empty password gets the password toast. Otherwise the request
    // carries the PrefUtil device details, both inputs, the current time in milliseconds and the
    // WeChat fields, with the login button's id last.
    if (this.editPhone.length() == 11) {
      if (!this.editPsd.getText().toString().equals(""))
        new LoginRequest(this)
                .send(BaseApplication.appKey, PrefUtil.getString("DeviceId"),
                        "android", PrefUtil.getString("SystemVersion"),
                        PrefUtil.getString("DeviceModel"), PrefUtil.getString("Operators"),
                        PrefUtil.getString("ConnectionType"), String.valueOf(this.editPhone.getText()),
                        String.valueOf(this.editPsd.getText()), BaseApplication.versionName,
                        String.valueOf(System.currentTimeMillis()), this.openid, this.nickname,
                        this.sex, this.unionid, this.headimgurl, this, login.getId());
      else
        ToastUtil.show(this, "请输入密码");
    }
    else ToastUtil.show(this, "请输入正确手机号码");
  }
}
