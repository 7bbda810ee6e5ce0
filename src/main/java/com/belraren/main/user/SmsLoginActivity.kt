/*
 * Drives a phone login screen with three routes: an SMS verification-code login, a WechatShare
 * login and a one-key login through LoginHelper. The SMS and WechatShare routes only proceed once
 * the agreement checkbox in agreed is on. loadParams inflates the binding and records the caller's
 * "from" extra. initView restores the saved phone, wires SmsCodeController and builds the linked
 * agreement text, and initExtra routes clicks into onClick. SMS and WechatShare replies come back
 * through onSmsLoginResponse and onWxLoginResponse, and one-key results come through the callback
 * installed in onStart; each success hands off to AppUtils.onLoginSuccess and closes this screen.
 */
package com.belraren.main.user

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat
import app.api.AppApi
import app.shell.BaseActivity
import app.share.ActivityNavigator
import app.share.AppUtils
import app.share.LoginHelper
import app.share.WechatShare
import app.ui.binding.ActivitySmsLoginBinding
import app.ui.misc.SmsCodeController
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.LoginGsonBean
import com.belraren.bean.json.WxLoginJson

class SmsLoginActivity : BaseActivity(), View.OnClickListener {
    private var loginManager: LoginHelper? = null
    /**
     * Agreement checkbox state, flipped by the R.id.back click. submitLogin and the
     * R.id.back_button branch stop with a toast while it is false.
     */
    private var agreed = false
    /**
     * Profile fields sent along with the SMS login. They stay empty, and the sex label keeps its
     * default, unless WechatShare supplied a profile through getUserInfo or login.
     */
    private var openid = ""
    private var nickname = ""
    private var sexDetail = "未知"
    private var unionid = ""
    private var headimgurl = ""

    /**
     * Caller's "from" extra. It is passed to AppUtils.onLoginSuccess and forwarded to
     * RegisterActivity, and stays null when the starting intent had none.
     */
    private var fromPage: String? = null
    /**
     * Self reference read through getInstance by the agreement links; it is set in loadParams and
     * cleared in onDestroy.
     */
    private var instance: SmsLoginActivity? = null

    private lateinit var binding: ActivitySmsLoginBinding
    private lateinit var loginApi: AppApi
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var verificationCodeHelper: SmsCodeController

    override fun initView() {
        loginApi = AppApi.getInstance()
        loginManager = LoginHelper.getInstance()

        // Prefills the last saved phone and puts the cursor at its end; for example, an 11-digit
        // number leaves the selection at index 11.
        val userPhone = PrefsUtil.getPrefString("phone")
        binding.keywordInput.setText(userPhone)
        binding.keywordInput.setSelection(binding.keywordInput.text.toString().length)
        // The controller gets the phone field twice: with emptyText for input handling, and with
        // the hint view acting as the send button.
        verificationCodeHelper = SmsCodeController(this)
        verificationCodeHelper.bindPhoneInput(binding.keywordInput, binding.emptyText)
        verificationCodeHelper.bindSendButton(binding.hint, binding.keywordInput, "App登录", null)

        setupAgreementText()
    }

    override fun initExtra() {
        binding.searchIcon.setOnClickListener(this)
        binding.action.setOnClickListener(this)
        binding.footer.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.header.back.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        super.initExtra()
    }

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        // binding is assigned here, so this must run before initView and initExtra, which both
        // dereference the lateinit field.
        binding = ActivitySmsLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // fromPage stays null unless the extra is present.
        if (intent.getStringExtra("from") != null) {
            fromPage = intent.getStringExtra("from")
        }
        instance = this
    }

    private fun setupAgreementText() {
        val activity = getInstance()
        // Relies on instance having been set in loadParams; the !! throws if it is still null.
        val agreementText = activity!!.resources.getString(R.string.secret_login)
        val agreementColor = ContextCompat.getColor(activity, R.color.colorTheme)
        val spannableString = SpannableString(agreementText)

        // Character ranges of the three linked documents inside the agreement text
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebForResult(getInstance(), "https://terms.medapp.example/appAgreement.html")
            }

            // Removes the underline that ClickableSpan draws by default; the colour comes from the
            // ForegroundColorSpan applied below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 10, 16, 33)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebForResult(getInstance(), "https://terms.medapp.example/policy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 16, 22, 33)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.openWebForResult(getInstance(), "https://terms.medapp.example/permission.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 22, 28, 33)

        // One colour span covers all three six-character links, from index 10 up to but excluding
        // 28. Flag 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(ForegroundColorSpan(agreementColor), 10, 28, 33)
        binding.header.titleText.setText(spannableString)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.header.titleText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun submitLogin() {
        if (!agreed) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "请先阅读并勾选底部协议")
            return
        }
        // A number that LoginHelper reports as recently deregistered is rejected before any
        // network call is made.
        if (LoginHelper.isRecentlyLoggedOut(binding.keywordInput.text.toString())) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "该账号已注销，无法登录")
            return
        }
        // Attach the cached WeChat profile, if any, to the SMS login
        val user = WechatShare.getUserInfo()
        if (user != null) {
            openid = user.openid
            nickname = user.nickname
            sexDetail = user.sexDetail
            unionid = user.unionid
            headimgurl = user.headimgurl
        }
        // Only an exact 11-character phone passes; input of 10 or 12 characters falls through to
        // the phone error toast.
        if (binding.keywordInput.text.toString().length == 11) {
            if (!TextUtils.isEmpty(binding.input.text)) {
                // emptyText stays disabled while the request is in flight. onSmsLoginResponse
                // re-enables it first, whatever the outcome.
                binding.emptyText.setEnabled(false)
                val source = BaseApplication.defaultChannel
                val deviceId = PrefsUtil.getPrefString("DeviceId")
                val systemVersion = PrefsUtil.getPrefString("SystemVersion")
                val deviceModel = PrefsUtil.getPrefString("DeviceModel")
                val operators = PrefsUtil.getPrefString("Operators")
                val connectionType = PrefsUtil.getPrefString("ConnectionType")
                val phone = binding.keywordInput.text.toString()
                val appVersion = BaseApplication.appVersion
                val captcha = binding.input.text.toString()
                // The timestamp is epoch milliseconds written as a decimal string.
                val timestamp = System.currentTimeMillis().toString() + ""
                // The cached profile fields go in as the last five arguments; they are empty
                // strings if no WechatShare profile was found.
                loginApi.smsLogin(source, deviceId, "android", systemVersion, deviceModel, operators, connectionType, phone, appVersion, captcha, timestamp, openid, nickname, sexDetail, unionid, headimgurl, this) { result, status ->
                    onSmsLoginResponse(this, result, status)
                }
            } else {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.value_text_edit_form -> startActivity(Intent(this, ForgetActivity::class.java))
            R.id.detail_text -> {
                // Hides the keyboard, then runs the agreement, deregistration, phone-length and
                // code checks in submitLogin.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                submitLogin()
            }

            R.id.close_icon -> onBackPressed()
            R.id.back_button -> if (!agreed) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "请先阅读并勾选底部协议")
            } else {
                // The fields are overwritten with the fresh WechatShare profile. Only openid and
                // unionid from it go into the request, together with device data read from prefs.
                WechatShare.login(this) { info ->
                    openid = info.openid
                    nickname = info.nickname
                    sexDetail = info.sexDetail
                    unionid = info.unionid
                    headimgurl = info.headimgurl

                    val requestBean = WxLoginJson().apply {
                        appVersion = BaseApplication.appVersion
                        connectionType = PrefsUtil.getPrefString("ConnectionType")
                        deviceId = PrefsUtil.getPrefString("DeviceId")
                        deviceModel = PrefsUtil.getPrefString("DeviceModel")
                        this.openid = info.openid
                        operators = PrefsUtil.getPrefString("Operators")
                        sTime = System.currentTimeMillis().toString() + ""
                        systemType = "android"
                        source = BaseApplication.defaultChannel
                        unionid = info.unionid
                        systemVersion = PrefsUtil.getPrefString("SystemVersion")
                    }

                    loginApi.wxLogin(BaseApplication.getGson().toJson(requestBean)) { result, status ->
                        onWxLoginResponse(this, result, status)
                    }
                }
            }

            R.id.submit_text -> {
                val intent = Intent(this, RegisterActivity::class.java)
                if (fromPage != null) {
                    intent.putExtra("from", fromPage)
                }
                startActivity(intent)
            }

            R.id.back -> {
                // Each tap toggles the checkbox and swaps its image to match the new state.
                agreed = !agreed
                if (agreed) {
                    binding.header.back.setImageResource(R.drawable.checkbox_selet)
                } else {
                    binding.header.back.setImageResource(R.drawable.checkbox_nor)
                }
            }

            // If tryOneKeyLogin(true) returns false, the unsupported toast is shown. A successful
            // one-key login arrives later through the callback set in onStart.
            R.id.unit_text -> if (!loginManager!!.tryOneKeyLogin(true)) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "不支持一键登录")
            }

            else -> {}
        }
    }

    /**
     * A non-200 HTTP status returns silently after re-enabling the button. For a 200 reply, the
     * server message is toasted whether or not the body code is "200", and appending "" turns a
     * null message into the text "null".
     */
    private fun onSmsLoginResponse(activity: SmsLoginActivity, result: String, status: Int) {
        activity.binding.emptyText.setEnabled(true)
        if (status != 200) {
            return
        }
        val gson: LoginGsonBean = BaseApplication.getGson().fromJson(result, LoginGsonBean::class.java)
        if (gson.code == "200") {
            activity.finishWithLogin(gson)
        }
        Toast.makeText(activity, gson.message + "", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns null once onDestroy has run.
     */
    fun getInstance(): SmsLoginActivity? {
        return instance
    }

    private fun onWxLoginResponse(activity: SmsLoginActivity, result: String, status: Int) {
        if (status != 200) {
            return
        }
        val gson: LoginGsonBean = BaseApplication.getGson().fromJson(result, LoginGsonBean::class.java)
        if (gson.code == "200") {
            // The phone returned by the server is checked against the deregistration list, because
            // this route had no phone typed in.
            if (LoginHelper.isRecentlyLoggedOut(gson.data.phone)) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "该账号已注销，无法登录")
            } else {
                // Records that this session came through the WechatShare login.
                PrefsUtil.putPrefString("wxlogin", "true")
                AppUtils.onLoginSuccess(activity, gson, activity.fromPage)
                if (RegisterActivity.getActivity() != null) {
                    RegisterActivity.getActivity()?.finish()
                }
                if (LoginActivity.getActivity() != null) {
                    LoginActivity.getActivity()?.finish()
                }
                activity.finish()
            }
        } else if (gson.code == "401") {
            activity.binding.tip.setVisibility(View.VISIBLE)
            activity.binding.resultPanel.setVisibility(View.GONE)
        }
        Toast.makeText(activity, gson.message + "", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // After this, getInstance returns null for any later link tap.
        instance = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (loginManager == null) {
            loginManager = LoginHelper.getInstance()
        }
        // The callback holds the activity only through a WeakReference and does nothing once it is
        // gone or destroyed. It is installed again on every onStart.
        val activityRef = WeakReference(this)
        loginManager!!.setCallback(object : LoginHelper.LoginCallback {
            override fun onLoginSuccess(loginGsonBean: LoginGsonBean) {
                val activity = activityRef.get() ?: return
                if (activity.isDestroyed) {
                    return
                }
                activity.onOneKeyLoginSuccess(activity, loginGsonBean)
            }

            // onResult is left empty; only onLoginSuccess acts.
            override fun onResult(result: Boolean) {
            }
        })
    }

    /**
     * Shared success path for the SMS and one-key logins: it hands off to AppUtils.onLoginSuccess,
     * closes any open RegisterActivity or LoginActivity, then closes this screen.
     */
    private fun finishWithLogin(loginGsonBean: LoginGsonBean) {
        AppUtils.onLoginSuccess(this, loginGsonBean, this.fromPage)
        if (RegisterActivity.getActivity() != null) {
            RegisterActivity.getActivity()?.finish()
        }
        if (LoginActivity.getActivity() != null) {
            LoginActivity.getActivity()?.finish()
        }
        finish()
    }

    /**
     * Bridges the LoginHelper callback to finishWithLogin on the activity it received.
     */
    private fun onOneKeyLoginSuccess(activity: SmsLoginActivity, loginGsonBean: LoginGsonBean) {
        activity.finishWithLogin(loginGsonBean)
    }
}
