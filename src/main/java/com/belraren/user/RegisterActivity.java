/*
 * Runs a sign-up screen. It checks the phone, SMS code, password, category and name fields, then
 * hands them to a registration request together with device details read from preferences and any
 * WeChat profile. Categories are loaded by a request into a list that backs an overlay ListView,
 * and clicks and the back key open and close that overlay. initContent must run before initView
 * and setListeners, because both use fields that ButterKnife.bind assigns. Other classes reach
 * this activity through getInstance and the static setters and getters, which write the WeChat,
 * invite-code and city fields that submitRegister later sends.
 */
package com.belraren.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.wx.WxUserBean;
import com.belraren.view.EditTextWithDel;

import app.core.user.RegisterCallback;
import app.core.user.WxLoginCallback;
import app.core.user.RegisterRequest;
import app.core.user.SmsCodeRequest;
import app.core.user.CategoryAdapter;
import app.core.user.CategoryItemClickListener;
import app.core.user.CategoryRequest;
import app.core.user.ButtonStateHelper;
import app.core.util.PrefUtil;
import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.wechat.WxLoginHelper;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initContent and set back to null in onDestroy, so getInstance returns null once the
     * activity is destroyed.
     */
    public static RegisterActivity activity = null;

    public ImageView imgBack;

    public TextView tvTitle;
    public TextView login;
    public RelativeLayout top;
    public TextView tip;
    public EditTextWithDel editName;
    public EditTextWithDel editPhone;
    public EditText editIdentity;
    public TextView identity;
    public EditTextWithDel editPsd;
    public ImageView eye;
    public TextView category;
    public RelativeLayout reCategory;
    public TextView register;
    public ImageView wechat;
    public LinearLayout linWx;
    public ListView lv;
    public View view;
    public RelativeLayout reLeibie;

    /**
     * Tracks the password display that the eye icon toggles; false means the next tap reveals the
     * text.
     */
    public boolean isShow = false;
    public InputMethodManager inputMethodManager;

    /**
     * These defaults are sent unchanged when no WeChat user exists and no setter has run; sex
     * starts as the Chinese word for "unknown".
     */
    public String openid = "";
    public String nickname = "";
    public String sex = "未知";
    public String unionid = "";
    public String headimgurl = "";
    public String inviteCode = "";
    public String city = "";
    /**
     * Stays null unless the launching intent carried a "from" extra; it is then forwarded to
     * LoginActivity.
     */
    public String from;

    /**
     * Created in initCategoryList and handed to categoryAdapter; when it is empty, a tap on the
     * category row requests categories again.
     */
    public ArrayList<CategoryGsonBean.DataBean> categories;
    public BaseListAdapter<CategoryGsonBean.DataBean> categoryAdapter;

    @Override
    public void setListeners() {
        super.setListeners();
        imgBack.setOnClickListener(this);
        login.setOnClickListener(this);
        eye.setOnClickListener(this);
        reCategory.setOnClickListener(this);
        register.setOnClickListener(this);
        wechat.setOnClickListener(this);
        reLeibie.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The register button and the code button are both tied to the phone field; the code
        // button also gets the string "App注册" and a RegisterCallback that holds this activity.
        ButtonStateHelper helper = new ButtonStateHelper();
        helper.bindButton(editPhone, register);
        helper.bindCodeButton(identity, editPhone, "App注册", new RegisterCallback(this));
        initCategoryList();
    }

    @Override
    public void initContent() {
        // ButterKnife.bind must follow setContentView, because the views it looks up exist only
        // after the layout is inflated.
        setContentView(2131492968);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("from") != null)
            from = getIntent().getStringExtra("from");
        activity = this;
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category overlay and leaves the screen only when the overlay
        // is already hidden; INVISIBLE keeps its layout space.
        if (reLeibie.getVisibility() == View.VISIBLE) {
            reLeibie.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The ids match those bound in RegisterActivity_ViewBinding: imgBack, login, eye,
        // reCategory, register, wechat and reLeibie.
        switch (v.getId()) {
            case 2131296683:
                onBackPressed();
                break;
            case 2131296909:
                Intent intent = new Intent(this, LoginActivity.class);
                if (from != null)
                    intent.putExtra("from", from);
                startActivity(intent);
                break;
            case 2131296559:
                // Changing the transformation method is followed by moving the cursor to the end
                // of the text, so typing continues after the last character.
                if (isShow) {
                    eye.setImageResource(2131624218);
                    editPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editPsd.setSelection(editPsd.getText().toString().length());
                } else {
                    eye.setImageResource(2131624219);
                    editPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editPsd.setSelection(editPsd.getText().toString().length());
                }
                isShow = !isShow;
                break;
            case 2131297135:
                // Categories are fetched again only while the list is still empty, for example
                // when the first load from initCategoryList has not filled it; the overlay opens
                // either way.
                if (categories.size() == 0)
                    loadCategories();
                reLeibie.setVisibility(View.VISIBLE);
                break;
            case 2131297242:
                // The keyboard is hidden through the clicked view's window token before validation
                // runs.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                submitRegister();
                break;
            case 2131298066:
                // The WeChat login result comes back through a WxLoginCallback that holds this
                // activity.
                WxLoginHelper.login(this, new WxLoginCallback(this));
                break;

            case 2131297169:
                reLeibie.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        activity = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public final void sendSmsCode(String phone) {
        // A new SmsCodeRequest is built on each call.
        SmsCodeRequest request = new SmsCodeRequest(this);
        request.sendCode(phone);
    }

    public final void submitRegister() {
        // A WeChat user, when present, overwrites any openid, nickname, sex, unionid and head
        // image URL set earlier through the static setters.
        WxUserBean wxUserBean = WxLoginHelper.getUser();
        if (wxUserBean != null) {
            openid = wxUserBean.getOpenid();
            nickname = wxUserBean.getNickname();
            sex = wxUserBean.getSexDetail();
            unionid = wxUserBean.getUnionid();
            headimgurl = wxUserBean.getHeadimgurl();
        }
        // The checks run in order and the first failure shows a toast and stops. For example, "138
        // 0013 8000" trims to 13 characters, because inner spaces stay, so it is rejected by the
        // length check.
        if (editPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "请输入纯数字的11位手机号", Toast.LENGTH_SHORT).show();
        } else if (editIdentity.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (editPsd.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (category.getText().toString().trim().equals("请选择类别")) {
            Toast.makeText(this, "请选择类别", Toast.LENGTH_SHORT).show();
        } else if (editName.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else {
            // The request also gets the current time in milliseconds as a string, this activity
            // and the register button's id.
            RegisterRequest request = new RegisterRequest(this);
            request.register(BaseApplication.appId,
                    PrefUtil.getString("DeviceId"),//唯一标志
                    "android",//客户端类型
                    PrefUtil.getString("SystemVersion"),//系统版本
                    PrefUtil.getString("DeviceModel"),//手机型号
                    PrefUtil.getString("Operators"),//运营商
                    PrefUtil.getString("ConnectionType"),//联网方式
                    editPhone.getText().toString().trim(),//电话号码
                    editPsd.getText().toString().trim(),//密码
                    "" + BaseApplication.versionName,//客户端版本
                    editName.getText().toString().trim(),//姓名
                    category.getText().toString().trim(),//类别
                    "" + inviteCode,//邀请码
                    "" + city,//所在地区
                    editIdentity.getText().toString().trim(),//验证码
                    String.valueOf(System.currentTimeMillis()),
                    openid,
                    nickname,
                    sex,
                    unionid,
                    headimgurl,
                    this,
                    register.getId());
        }
    }

    /**
     * Called from initView, so lv must already be bound. The list, the adapter with its row
     * layout, and the item listener are set up before the first load begins.
     */
    public final void initCategoryList() {
        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(this, categories, 2131493163);
        lv.setAdapter(categoryAdapter);
        lv.setOnItemClickListener(new CategoryItemClickListener(this));
        loadCategories();
    }

    public final void loadCategories() {
        CategoryRequest request = new CategoryRequest(this);
        request.load();
    }

    // Static accessors used by the request and listener callbacks.
    public static void sendSmsCodeFor(RegisterActivity activity, String phone) {
        activity.sendSmsCode(phone);
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static String setOpenid(RegisterActivity activity, String data) {
        activity.openid = data;
        return data;
    }

    public static String setNickname(RegisterActivity activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }

    public static String setSex(RegisterActivity activity, String sex) {
        activity.sex = sex;
        return sex;
    }

    public static String setUnionid(RegisterActivity activity, String data) {
        activity.unionid = data;
        return data;
    }

    public static String setHeadimgurl(RegisterActivity activity, String imageurl) {
        activity.headimgurl = imageurl;
        return imageurl;
    }

    public static String setInviteCode(RegisterActivity activity, String inviteCode) {
        activity.inviteCode = inviteCode;
        return inviteCode;
    }

    public static RegisterActivity getInstance() {
        return activity;
    }

    public static String setCity(RegisterActivity activity, String city) {
        activity.city = city;
        return city;
    }

    /**
     * Raw types are returned, so callers see the lists without their element type.
     */
    public static ArrayList getCategories(RegisterActivity activity) {
        return activity.categories;
    }

    public static BaseListAdapter getCategoryAdapter(RegisterActivity activity) {
        return activity.categoryAdapter;
    }

    public static String getFrom(RegisterActivity activity) {
        return activity.from;
    }

    public static String getInviteCode(RegisterActivity activity) {
        return activity.inviteCode;
    }

    public static String getCity(RegisterActivity activity) {
        return activity.city;
    }

}
