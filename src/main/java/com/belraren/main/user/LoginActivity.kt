/*
 * Password login screen that also offers one-key login, WeChat login, and links to SMS login,
 * registration and password recovery. loadParams inflates the binding and records the static
 * instance, initView fills the phone field and builds the agreement text, and initExtra routes
 * each listened view to onClick. Password and WeChat login both require the agreed flag; without
 * it a prompt offers to set the flag and resume the same action. Every successful path, including
 * the LoginHelper callback registered in onStart, hands the parsed LoginGsonBean to
 * AppUtils.onLoginSuccess and then finishes this screen and any live RegisterActivity.
 */
package com.belraren.main.user

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

import androidx.core.content.ContextCompat

import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.LoginGsonBean
import com.belraren.bean.json.WxLoginJson

import app.shell.BaseActivity
import app.share.AppUtils
import app.share.LoginHelper
import app.share.NoticeView
import app.share.WechatShare
import app.floating.LiveDialogs
import app.ui.binding.EditFormBinding
import app.api.AppApi
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.ToastUtils

class LoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: EditFormBinding
    /**
     * Nullable: set to the shared LoginHelper in initView, and fetched again in onStart if still
     * null.
     */
    private var loginHelper: LoginHelper? = null
    private lateinit var dialogHelper: LiveDialogs
    private lateinit var loadHelper: NoticeView
    /**
     * Agreement state, assigned only in setAgreementChecked, which also swaps the checkbox icon.
     */
    private var agreed = false

    /**
     * Whether the password field currently shows plain text; flipped by the clear_icon branch of
     * onClick.
     */
    private var passwordVisible = false
    private var inputMethodManager: InputMethodManager? = null

    private var from: String? = null
    private var userApi: AppApi? = null
    /**
     * Third-party profile fields sent with password login. They are filled from
     * WechatShare.getUserInfo() in login() or from the WeChat login result, and otherwise keep
     * these defaults.
     */
    private var openid = ""
    private var nickname = ""
    private var sexDetail = "未知"
    private var unionid = ""
    private var headimgurl = ""

    /**
     * Uses binding and instance, so loadParams must already have run. A one-key login attempt
     * starts at once, and its boolean result is ignored here, unlike in the note_text click.
     */
    override fun initView() {
        dialogHelper = LiveDialogs(this)
        loadHelper = NoticeView(this)
        userApi = AppApi.getInstance()
        loginHelper = LoginHelper.getInstance()
        loginHelper!!.tryOneKeyLogin(true)
        // Prefills the last saved phone and moves the cursor to its end. The login button
        // (detailText) is enabled only for exactly 11 characters, so a 10-character entry leaves
        // it disabled.
        val phone = PrefsUtil.getPrefString("phone")
        binding.nameInput.setText(phone)
        binding.nameInput.setSelection(binding.nameInput.text.toString().length)
        if (binding.nameInput.length() == 11) {
            binding.detailText.isEnabled = true
        } else {
            binding.detailText.isEnabled = false
        }
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Drops leading and trailing characters up to the space code before counting, so
                // an 11-digit number with a leading space still enables the button.
                if (s.toString().trim { it <= ' ' }.length == 11) {
                    binding.detailText.isEnabled = true
                } else {
                    binding.detailText.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // 初始化协议信息
        initAgreementText()
    }

    /**
     * Each listed view sends its clicks to onClick, which dispatches on the view id.
     */
    override fun initExtra() {
        binding.statusIcon.setOnClickListener(this)
        binding.valueText.setOnClickListener(this)
        binding.unitText.setOnClickListener(this)
        binding.detailText.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
        binding.noteText.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)
        binding.toolbarBinding.back.setOnClickListener(this)
        super.initExtra()
    }

    /**
     * Creates the lateinit binding and sets the static instance that initAgreementText
     * dereferences with !!. Both must exist before initView and initExtra touch them.
     */
    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = EditFormBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        // The optional "from" extra is forwarded to SMS login and registration, and passed to the
        // post-login handler.
        if (intent.getStringExtra("from") != null) {
            from = intent.getStringExtra("from")
        }
        inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        instance = this
    }

    /**
     * Checks run in this order: account not recently logged out, 11-character phone, non-empty
     * password read from phoneInput, agreement accepted. The first failure shows a message and
     * returns without a request.
     */
    private fun login() {
        if (LoginHelper.isRecentlyLoggedOut(binding.nameInput.text.toString())) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "该账号已注销，无法登录")
            return
        }
        // A cached WeChat profile, if present, replaces the defaults so the request carries it.
        val bean = WechatShare.getUserInfo()
        if (bean != null) {
            openid = bean.openid
            nickname = bean.nickname
            sexDetail = bean.sexDetail
            unionid = bean.unionid
            headimgurl = bean.headimgurl
        }
        if (binding.nameInput.length() != 11) {
            ToastUtils.showAppToast("请输入正确手机号码")
            return
        } else if (TextUtils.isEmpty(binding.phoneInput.text)) {
            ToastUtils.showAppToast("请输入密码")
            return
        }
        // The prompt's secondary action marks the agreement and calls login() again, which then
        // passes this check. The primary action does nothing here.
        if (!agreed) {
            dialogHelper.showPrompt("我已阅读并同意用户协议和隐私政策", null, object : LiveDialogs.DialogListener {
                override fun onPrimary() {

                }

                override fun onSecondary() {
                    dialogHelper.dismissPrompt()
                    setAgreementChecked(true)
                    login()
                }

                override fun onSubmit(code: Int, message: String) {}
            })
            return
        }
        // The button stays disabled while the request runs, which blocks repeated submits. The
        // callback re-enables it before handling the result.
        binding.detailText.isEnabled = false
        loadHelper.show("登录中")
        userApi!!.login(
            BaseApplication.defaultChannel,
            PrefsUtil.getPrefString("DeviceId"),
            "android",
            PrefsUtil.getPrefString("SystemVersion"),
            PrefsUtil.getPrefString("DeviceModel"),
            PrefsUtil.getPrefString("Operators"),
            PrefsUtil.getPrefString("ConnectionType"),
            binding.nameInput.text.toString(),
            binding.phoneInput.getText().toString(),
            BaseApplication.appVersion,
            System.currentTimeMillis().toString(),
            openid, nickname, sexDetail, unionid, headimgurl,
            this
        ) { message, code ->
            binding.detailText.isEnabled = true
            loadHelper!!.hide()
            // The outer 200 is the transport result. The body's own code string must also be "200"
            // for success. bean.message is toasted either way.
            if (code == 200) {
                val bean = BaseApplication.getGson()
                    .fromJson(message, LoginGsonBean::class.java)
                if (bean.code == "200") {
                    onLoginSuccess(bean)
                }
                ToastUtils.showAppToast(bean.message)
            } else {
                ToastUtils.showAppToast("网络异常")
            }
        }
    }

    /**
     * Shared by password login and the LoginHelper callback. AppUtils handles the session with the
     * saved "from", then any open RegisterActivity and this screen are finished.
     */
    fun onLoginSuccess(bean: LoginGsonBean) {
        AppUtils.onLoginSuccess(this, bean, from)
        RegisterActivity.getActivity()?.finish()
        finish()
    }

    /**
     * Colours and links fixed character ranges of R.string.secret_login: 10–15 for the user
     * agreement, 16–21 for the privacy policy and 22–27 for permissions, since end indices are
     * exclusive. The string must have at least 28 characters or setSpan throws, and rewording it
     * shifts the links.
     */
    private fun initAgreementText() {
        val context = instance!!
        // 获取文本
        val fullText = context.resources.getString(R.string.secret_login)
        // 协议部分
        val layoutId = ContextCompat.getColor(context, R.color.theme)
        val spannableString = SpannableString(fullText)
        // 设置用户协议部分的点击事件
        spannableString.setSpan(UserAgreementSpan(), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置隐私政策部分的点击事件
        spannableString.setSpan(PrivacyPolicySpan(), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置权限说明部分的点击事件
        spannableString.setSpan(PermissionSpan(), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 可设置协议部分的颜色
        spannableString.setSpan(
            ForegroundColorSpan(layoutId),
            10,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置文本
        binding.toolbarBinding.titleText.text = spannableString
        // 设置TextView可点击
        binding.toolbarBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The checkbox icon on toolbarBinding.back is switched to match the new state.
     */
    fun setAgreementChecked(checked: Boolean) {
        agreed = checked
        if (agreed) {
            binding.toolbarBinding.back.setImageResource(R.mipmap.circle_check)
        } else {
            binding.toolbarBinding.back.setImageResource(R.mipmap.no_circle_check)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.detail_text -> {
                // 隐藏软键盘
                inputMethodManager!!.hideSoftInputFromWindow(v.getWindowToken(), 0)
                login()
            }
            R.id.note_text -> {
                // Here the result is checked, and false means one-key login is unavailable.
                if (!loginHelper!!.tryOneKeyLogin(true)) {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "不支持一键登录")
                }
            }
            R.id.unit_text -> {
                val intent = Intent(this@LoginActivity, SmsLoginActivity::class.java)
                if (from != null) {
                    intent.putExtra("from", from)
                }
                startActivity(intent)
            }
            R.id.submit_text -> {
                val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                if (from != null) {
                    intent.putExtra("from", from)
                }
                startActivity(intent)
            }
            R.id.value_text_edit_form -> startActivity(
                Intent(
                    this@LoginActivity,
                    ForgetActivity::class.java
                )
            )
            // WeChat login needs the agreement first. Accepting the prompt sets agreed and replays
            // a click on statusIcon, whose listener is this activity.
            R.id.back_button -> {
                if (!agreed) {
                    dialogHelper.showPrompt("我已阅读并同意用户协议和隐私政策", null, object : LiveDialogs.DialogListener {
                        override fun onPrimary() {

                        }

                        override fun onSecondary() {
                            dialogHelper.dismissPrompt()
                            setAgreementChecked(true)
                            binding.statusIcon.callOnClick()
                        }

                        override fun onSubmit(code: Int, message: String) {}
                    })
                    return
                }
                // The WeChat result is stored in the fields, so a later password login also sends
                // it, and is then exchanged for an app login.
                WechatShare.login(this) {
                    openid = it.openid
                    nickname = it.nickname
                    sexDetail = it.sexDetail
                    unionid = it.unionid
                    headimgurl = it.headimgurl
                    val wxJson = WxLoginJson().apply {
                        appVersion = BaseApplication.appVersion
                        connectionType = PrefsUtil.getPrefString("ConnectionType")
                        deviceId = PrefsUtil.getPrefString("DeviceId")
                        deviceModel = PrefsUtil.getPrefString("DeviceModel")
                        openid = it.openid
                        operators = PrefsUtil.getPrefString("Operators")
                        sTime = System.currentTimeMillis().toString()
                        systemType = "android"
                        source = BaseApplication.defaultChannel
                        unionid = it.unionid
                        systemVersion = PrefsUtil.getPrefString("SystemVersion")
                    }
                    userApi!!.wxLogin(BaseApplication.getGson().toJson(wxJson)
                    ) { message, code ->
                        if (code == 200) {
                            val bean = BaseApplication.getGson()
                                .fromJson(message, LoginGsonBean::class.java)
                            // Even after the server accepts, an account whose returned phone was
                            // recently logged out is refused here. Success also records the
                            // "wxlogin" preference.
                            if (bean.code == "200") {
                                if (LoginHelper.isRecentlyLoggedOut(bean.data.phone)) {
                                    ToastUtils.showCenterToast(
                                        BaseApplication.getContext(),
                                        "该账号已注销，无法登录"
                                    )
                                } else {
                                    AppUtils.onLoginSuccess(this, bean, from)
                                    PrefsUtil.putPrefString("wxlogin", "true")
                                    RegisterActivity.getActivity()?.finish()
                                    finish()
                                }
                            } else if (bean.code == "401") {
                                binding.actionText.visibility = View.VISIBLE
                                binding.detailLayout.visibility = View.GONE
                            }
                            // Every parsed response toasts its message, success or not.
                            ToastUtils.showAppToast(bean.message + "")
                        }
                    }
                }
            }
            // Toggles between a masked and a plain password. setSelection keeps the cursor at the
            // end after the transformation changes.
            R.id.clear_icon -> {
                if (passwordVisible) {
                    binding.clearIcon.setImageResource(R.mipmap.img_pwd_hide)
                    binding.phoneInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    binding.phoneInput.setSelection(binding.phoneInput.text.toString().length)
                } else {
                    binding.clearIcon.setImageResource(R.mipmap.img_pwd_see)
                    binding.phoneInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    binding.phoneInput.setSelection(binding.phoneInput.text.toString().length)
                }
                passwordVisible = !passwordVisible
            }
            // Tapping the checkbox icon toggles the agreement.
            R.id.back -> {
                setAgreementChecked(!agreed)
            }
            R.id.close_icon -> onBackPressed()
        }
    }

    /**
     * Clears the static reference, so the spans and getActivity() get null instead of a destroyed
     * activity.
     */
    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    /**
     * Re-registers the LoginHelper callback on every start. The callback holds only a
     * WeakReference, so it does not keep this activity reachable, and it drops results once the
     * activity is collected or destroyed.
     */
    override fun onStart() {
        super.onStart()
        if (loginHelper == null) {
            loginHelper = LoginHelper.getInstance()
        }
        val activityRef = WeakReference(this)
        loginHelper!!.setCallback(object : LoginHelper.LoginCallback {
            override fun onLoginSuccess(loginGsonBean: LoginGsonBean) {
                val activity = activityRef.get() ?: return
                if (activity.isDestroyed) {
                    return
                }
                activity.onLoginSuccess(loginGsonBean)
            }

            override fun onResult(token: Boolean) {
            }
        })
    }

    /**
     * Static handle used as the context by the agreement spans; set in loadParams and cleared in
     * onDestroy.
     */
    companion object {
        private var instance: LoginActivity? = null

        fun getActivity(): LoginActivity? {
            return instance
        }
    }
}
