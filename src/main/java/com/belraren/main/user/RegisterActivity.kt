/*
 * Runs a phone-number registration screen that can also sign in through WeChat. Setup inflates
 * SearchPanelBinding and stores the live instance in the companion for the agreement spans. It
 * also wires an SMS controller whose send callback looks up province and city for the typed
 * number, loads exam categories into a pop-up list and builds the tappable agreement line. onClick
 * routes taps by view id, and submitRegister validates the form in a fixed order before sending
 * everything, including WeChat fields and the looked-up location, to AppApi.register. Register and
 * WeChat login results both pass the parsed bean to AppUtils.onLoginSuccess on success and close
 * this screen and any open LoginActivity.
 */
package com.belraren.main.user

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.adapter.ListBaseAdapter
import app.api.AppApi
import app.share.ActivityNavigator
import app.share.AppUtils
import app.share.WechatShare as BrowserUtil
import app.share.LoginHelper
import app.shell.BaseActivity
import app.ui.binding.SearchPanelBinding
import app.ui.misc.SmsCodeController
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.CategoryGsonBean
import com.belraren.bean.gsonbean.GSDGsonBean
import com.belraren.bean.gsonbean.LoginGsonBean
import com.belraren.bean.json.WxLoginJson
import com.belraren.bean.wx.WxUserBean

class RegisterActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: SearchPanelBinding
    /**
     * The R.id.back tap toggles this agreement state, and both submitRegister and the WeChat
     * button refuse to go on while it is false.
     */
    private var isAgreed = false
    /**
     * Starts false, so the first tap on R.id.clear_icon shows the password in plain text and sets
     * the eye_close icon.
     */
    private var passwordVisible = false
    /**
     * Holds the optional "from" extra, which is passed on to LoginActivity and to
     * AppUtils.onLoginSuccess; it stays null when the intent carries no such extra.
     */
    private var fromSource: String? = null
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var presenter: AppApi

    // 微信用户信息及省市字段
    private var openid = ""
    private var nickname = ""
    private var sexDetail = "未知"
    private var unionId = ""
    private var headImgUrl = ""
    /**
     * handleLocationResult fills province and city; they are sent as empty strings if the lookup
     * has not answered before submitting.
     */
    private var province = ""
    private var city = ""

    private lateinit var categories: ArrayList<CategoryGsonBean.DataBean>
    private lateinit var categoryAdapter: ListBaseAdapter<CategoryGsonBean.DataBean>
    /**
     * Only a list item tap sets this; submitRegister returns early while it is null, which is what
     * lets the later !! on it hold.
     */
    private var selectedCategory: CategoryGsonBean.DataBean? = null

    companion object {
        /**
         * The agreement spans and setupAgreementText use this live instance; it is set in
         * loadParams and cleared in onDestroy, so getActivity returns null outside that span.
         */
        private var instance: RegisterActivity? = null
        fun getActivity(): RegisterActivity? = instance
    }

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = SearchPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getStringExtra("from") != null) {
            fromSource = intent.getStringExtra("from")
        }

        // setupAgreementText dereferences instance with !!, so this assignment has to happen
        // before that method runs.
        instance = this
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun initView() {
        presenter = AppApi.getInstance()

        val sms = SmsCodeController(this)
        sms.bindPhoneInput(binding.phoneInput, binding.tip)
        // When the send action fires, the callback passes the typed phone text to requestLocation,
        // so province and city are looked up for that number.
        sms.bindSendButton(binding.hint, binding.phoneInput, "App注册") { requestLocation(binding.phoneInput.text.toString()) }

        // Creates the backing list and adapter and starts the first category load.
        setupCategoryAdapter()
        setupAgreementText()
    }

    override fun initExtra() {
        super.initExtra()
        binding.eyeIcon.setOnClickListener(this)
        binding.label.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)
        binding.section1.setOnClickListener(this)
        binding.tip.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.section2.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_class -> onBackPressed()
            R.id.unit_text -> {
                val intent = Intent(this, LoginActivity::class.java)
                fromSource?.let { intent.putExtra("from", it) }
                startActivity(intent)
            }
            R.id.clear_icon -> {
                if (passwordVisible) {
                    binding.clearIcon.setImageResource(R.drawable.eye_open)
                    // Swapping the transformation method resets the cursor, so the selection call
                    // moves it back to the end of the existing text.
                    binding.codeInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.codeInput.setSelection(binding.codeInput.text.toString().length)
                } else {
                    binding.clearIcon.setImageResource(R.drawable.eye_close)
                    binding.codeInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.codeInput.setSelection(binding.codeInput.text.toString().length)
                }
                passwordVisible = !passwordVisible
            }
            R.id.detail_text -> {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                submitRegister()
            }
            R.id.close_icon -> binding.section2.visibility = View.INVISIBLE
            R.id.include_view -> {
                // Refetches only when the list is empty; a completed load replaces the list
                // contents, so entries are not duplicated.
                if (categories.size == 0) loadCategories()
                binding.section2.visibility = View.VISIBLE
            }
            R.id.back -> {
                isAgreed = !isAgreed
                if (isAgreed) {
                    binding.toolbar.back.setImageResource(R.drawable.mine_agree_true)
                } else {
                    binding.toolbar.back.setImageResource(R.drawable.mine_agree_false)
                }
            }
            R.id.back_button -> {
                // This is the same agreement check as submitRegister; only after it passes does
                // WeChat sign-in start, with onWxUserInfo receiving the user bean.
                if (!isAgreed) {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "请先阅读并勾选底部协议")
                    return
                }
                BrowserUtil.login(this) { bean -> onWxUserInfo(this, bean) }
            }
        }
    }

    /**
     * Each failed check shows a toast and returns, in this order: category chosen, agreement
     * ticked, number not recently cancelled, phone length, verification code in searchInput,
     * password in codeInput, title placeholder, then name.
     */
    fun submitRegister() {
        if (selectedCategory == null) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "请选择报考类别")
            return
        }
        if (!isAgreed) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "请先阅读并勾选底部协议")
            return
        }
        if (LoginHelper.isRecentlyLoggedOut(binding.phoneInput.text.toString())) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "该账号已注销，无法注册")
            return
        }

        // 如果有微信用户信息，刷新字段
        BrowserUtil.getUserInfo()?.let { userInfo ->
            openid = userInfo.openid
            nickname = userInfo.nickname
            sexDetail = userInfo.sexDetail
            unionId = userInfo.unionid
            headImgUrl = userInfo.headimgurl
        }

        val phoneStr = binding.phoneInput.text.toString().trim()
        // Only the length is compared: "13800000000" passes with 11 characters after trimming, and
        // a 10-character entry is rejected.
        if (phoneStr.length != 11) {
            Toast.makeText(this, "请输入纯数字的11位手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.searchInput.text.toString().trim() == "") {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.codeInput.text.toString().trim() == "") {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        // Catches a category title that still shows its placeholder text.
        if (binding.title.text.toString().trim() == "请选择类别") {
            Toast.makeText(this, "请选择类别", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.nameInput.text.toString().trim() == "") {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }

        // Stays disabled until handleRegisterResult re-enables it, which that method does first on
        // every callback, whatever the code.
        binding.tip.isEnabled = false

        // Argument order matters: the password comes from codeInput and the verification code from
        // searchInput. The category name comes from the title and its id from selectedCategory.
        // The WeChat fields stay empty strings unless WeChat data was stored.
        presenter.register(
            BaseApplication.defaultChannel,
            PrefsUtil.getPrefString("DeviceId"),
            "android",
            PrefsUtil.getPrefString("SystemVersion"),
            PrefsUtil.getPrefString("DeviceModel"),
            PrefsUtil.getPrefString("Operators"),
            PrefsUtil.getPrefString("ConnectionType"),
            binding.phoneInput.text.toString().trim(),
            binding.codeInput.text.toString().trim(),
            BaseApplication.appVersion + "",
            binding.nameInput.text.toString().trim(),
            binding.title.text.toString().trim(),
            selectedCategory!!.id,
            province,
            city,
            binding.searchInput.text.toString().trim(),
            System.currentTimeMillis().toString(),
            openid,
            nickname,
            sexDetail,
            unionId,
            headImgUrl,
            this
        ) { response, code -> handleRegisterResult(this, response, code) }
    }

    /**
     * A bean code of "200" counts as success. The server message is toasted whether or not it
     * succeeded, while a non-200 HTTP code ends here with no message.
     */
    private fun handleRegisterResult(activity: RegisterActivity, response: String, code: Int) {
        activity.binding.tip.isEnabled = true
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(response, LoginGsonBean::class.java)
            if (bean.code == "200") {
                BaseApplication.retryCount = 1
                AppUtils.onLoginSuccess(activity, bean, activity.fromSource)
                // Also finishes an open LoginActivity, so neither screen stays on the stack after
                // registering.
                LoginActivity.getActivity()?.finish()
                activity.finish()
            }
            ToastUtils.showCenterToast(activity, bean.message + "")
        }
    }

    fun loadCategories() {
        presenter.getRegisterCategory { response, code -> handleCategoryResult(this, response, code) }
    }

    /**
     * Results with a non-200 HTTP or bean code leave the current list and adapter untouched.
     */
    private fun handleCategoryResult(activity: RegisterActivity, response: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(response, CategoryGsonBean::class.java)
            if (bean.code == "200") {
                // Replaces the list contents, so overlapping loads do not duplicate entries.
                activity.categories.clear()
                activity.categories.addAll(bean.data)
                activity.categoryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The SMS send callback passes the typed phone number here, and the answer fills province and
     * city.
     */
    fun requestLocation(city: String) {
        presenter.getPhoneInfo(city) { response, code -> handleLocationResult(this, response, code) }
    }

    private fun handleLocationResult(activity: RegisterActivity, response: String, code: Int) {
        if (code == 200) {
            val bean = BaseApplication.getGson().fromJson(response, GSDGsonBean::class.java)
            // Without a result, the previous province and city, empty at first, are kept and still
            // logged.
            if (bean.result != null) {
                activity.province = bean.result.province
                activity.city = bean.result.city
            }
            LogUtil.logInfo("${activity.province}:${activity.city}")
        }
    }

    private fun setupCategoryAdapter() {
        categories = ArrayList()
        categoryAdapter = object : ListBaseAdapter<CategoryGsonBean.DataBean>(categories, R.layout.item_nav_official_tags) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, category: CategoryGsonBean.DataBean) {
                // Highlights the entry whose type equals the current title text, which marks the
                // selected category in mainColor.
                if (binding.title.text.toString() == category.type) {
                    holder.setTextColor2(R.id.name, resources.getColor(R.color.mainColor))
                } else {
                    holder.setTextColor2(R.id.name, resources.getColor(R.color.textColor1))
                }
                holder.setText2(R.id.name, category.type)
            }
        }

        binding.resultList.adapter = categoryAdapter
        binding.resultList.setOnItemClickListener { _, _, position, _ ->
            selectedCategory = categories[position]
            binding.title.text = categories[position].type
            binding.section2.visibility = View.INVISIBLE
            // Redraws the rows so the highlight moves to the newly chosen title.
            categoryAdapter.notifyDataSetChanged()
        }
        // This first load runs during setup; later taps on R.id.include_view reload only if the
        // list is still empty.
        loadCategories()
    }

    private fun setupAgreementText() {
        // Throws NullPointerException if instance has not been assigned yet.
        val fullText = instance!!.resources.getString(R.string.secret_login)
        val color = ContextCompat.getColor(instance!!, R.color.mainColor)
        // The offsets are fixed: three six-character ranges 10–16, 16–22 and 22–28 must line up
        // with the link phrases in secret_login. A string shorter than 28 characters makes setSpan
        // throw IndexOutOfBoundsException.
        val span = SpannableString(fullText)

        // 用户协议、隐私政策、权限说明区间
        span.setSpan(AgreementSpan(), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(PrivacyPolicySpan(), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(PermissionSpan(), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // One colour span covers all three link ranges, from 10 to 28.
        span.setSpan(ForegroundColorSpan(color), 10, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.toolbar.titleText.text = span
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.toolbar.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

// 微信登录成功回调
private fun onWxUserInfo(activity: RegisterActivity, bean: WxUserBean) {
    // Stores the WeChat profile so a later submitRegister sends it too, then logs in with the
    // openid and unionid plus the stored device info.
    activity.openid = bean.openid
    activity.nickname = bean.nickname
    activity.sexDetail = bean.sexDetail
    activity.unionId = bean.unionid
    activity.headImgUrl = bean.headimgurl

    val json = WxLoginJson().apply {
        appVersion = BaseApplication.appVersion
        connectionType = PrefsUtil.getPrefString("ConnectionType")
        deviceId = PrefsUtil.getPrefString("DeviceId")
        deviceModel = PrefsUtil.getPrefString("DeviceModel")
        openid = bean.openid
        operators = PrefsUtil.getPrefString("Operators")
        sTime = System.currentTimeMillis().toString()
        systemType = "android"
        source = BaseApplication.defaultChannel
        unionid = bean.unionid
        systemVersion = PrefsUtil.getPrefString("SystemVersion")
    }

    activity.presenter.wxLogin(BaseApplication.getGson().toJson(json))
    { response, code -> handleWxLoginResult(activity, response, code) }
}

// 微信登录请求结果处理
private fun handleWxLoginResult(activity: RegisterActivity, response: String, code: Int) {
    if (code == 200) {
        val bean = BaseApplication.getGson().fromJson(response, LoginGsonBean::class.java)
        if (bean.code == "200") {
            // 登录成功，检查是否注销
            if (LoginHelper.isRecentlyLoggedOut(bean.data.phone)) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "该账号已注销，无法注册")
            } else {
                // Records that this session came from WeChat before onLoginSuccess runs.
                PrefsUtil.putPrefString("wxlogin", "true")
                AppUtils.onLoginSuccess(activity, bean, activity.fromSource)
                LoginActivity.getActivity()?.finish()
                activity.finish()
            }
        } else if (bean.code == "401") {
            activity.binding.notice.visibility = View.VISIBLE
            activity.binding.container.visibility = View.GONE
        }
        // Toasts the server message for every HTTP 200 answer, so the cancelled-account case shows
        // two toasts.
        ToastUtils.showCenterToast(activity, bean.message + "")
    }
}

    /**
     * A back press first closes an open category panel; only when the panel is not visible does
     * the activity go back. The R.id.rl_class tap routes through here as well.
     */
    override fun onBackPressed() {
        if (binding.section2.visibility == View.VISIBLE) binding.section2.visibility = View.INVISIBLE
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // Clears the static reference so the spans and getActivity stop reaching this activity
        // after it is destroyed.
        instance = null
        super.onDestroy()
    }

    /**
     * Works like AgreementSpan but opens the permission page, again through the instance held in
     * the companion.
     */
    class PermissionSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityNavigator.openWebForResult(
                RegisterActivity.getActivity(),
                "https://terms.example/permission.html"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the privacy policy page the same way and is also drawn without an underline.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityNavigator.openWebForResult(
                RegisterActivity.getActivity(),
                "https://terms.example/policy.html"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
