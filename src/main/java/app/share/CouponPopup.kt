/*
 * Builds two coupon promotions over an Activity: a full-screen register overlay listing
 * new-customer coupons, and an AlertDialog listing coupons that are about to expire.
 * fetchNewCustomer starts both network requests; each response is parsed with the application's
 * Gson and, when both the HTTP status and the body code are 200, fills the matching view. The
 * overlay rows and the dialog's list both live in views built once in the constructor, so
 * responses only refill them. The dialog's adapter and onCouponItemClick share the coupons list,
 * so a list position always points at the same coupon in both. Callers show the overlay with
 * showRegisterView only after rows exist.
 */
package app.share

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.adapter.ListBaseAdapter
import app.api.ServiceApi
import app.util.DisplayUtils
import app.util.TextFormatUtil
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.ExpireCouponGsonBean
import com.belraren.bean.gsonbean.NewCustomerGsonBean

class CouponPopup(private val activity: Activity) {
    private val rootLayout: FrameLayout
    private val rootParams: FrameLayout.LayoutParams
    /**
     * Set only by showRegisterView and hideRegisterView, and read through getShown.
     */
    private var shown: Boolean = false
    private var checked: Boolean = false
    private val registerView: View
    /**
     * Default dialog title; onCouponResponse replaces it when the server sends a non-empty title.
     */
    private var title = "7天试学即将到期\n您还有一张200元优惠券可用于以下网课"
    private val bodyText = "添加学习老师，获取学习资料\n考点讲义0元领取"
    private val tipText = "前往微信后，打开扫一扫，扫描保存的图片，即可添加好友"
    private var adapter: ListBaseAdapter<ExpireCouponGsonBean.DataBean.CouponBean>? = null
    private var customerBean: NewCustomerGsonBean? = null
    private var expireCoupon: ExpireCouponGsonBean? = null
    private var dialogView: View? = null
    private var dialog: AlertDialog? = null
    /**
     * This same list instance is handed to CouponAdapter, so clearing and refilling it here
     * changes what the dialog shows.
     */
    private val coupons = ArrayList<ExpireCouponGsonBean.DataBean.CouponBean>()
    private var httpHelper: ServiceApi = ServiceApi.getInstance()

    init {
        // The activity's standard content FrameLayout; the overlay is added here with MATCH_PARENT
        // params, so it covers the whole content area.
        rootLayout = activity.findViewById<View>(android.R.id.content) as FrameLayout
        rootParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Inflated with a null parent, so the layout's own root params are dropped; rootParams
        // supplies them again when the view is added.
        registerView =
            LayoutInflater.from(activity).inflate(R.layout.content_main_register, null)
        val llContainer = registerView.findViewById<LinearLayout>(R.id.register_list_ll_container)
        val tvJoin = registerView.findViewById<TextView>(R.id.register_btn_join_immediately)
        val ivBg = registerView.findViewById<ImageView>(R.id.register_iv_bg)
        // The coupon list and the join button both open the course page and close the overlay,
        // while a tap on the bare background only closes it.
        llContainer.setOnClickListener { view -> onRegisterLayoutClick(view) }
        tvJoin.setOnClickListener { view -> onRegisterButtonClick(view) }
        ivBg.setOnClickListener { view -> onImageClick(view) }
        registerView.setOnClickListener { view -> onRegisterBackgroundClick(view) }
        // Built up front so dialogView and adapter already exist when the first coupon response
        // arrives.
        createDialog()
    }

    private fun onRegisterLayoutClick(view: View) {
        ActivityNavigator.openCourseX(activity)
        hideRegisterView()
    }

    private fun onRegisterButtonClick(view: View) {
        ActivityNavigator.openCourseX(activity)
        hideRegisterView()
    }

    private fun onRegisterBackgroundClick(view: View) {
        hideRegisterView()
    }

    // Swallows clicks on the background image so they don't close the register view
    private fun onImageClick(view: View) {}

    /**
     * The callback receives the parsed bean on any HTTP 200, even when the body code is not "200";
     * rows are built only for a body code of "200".
     */
    private fun onNewCustomerResponse(callback: Callback, res: String, code: Int) {
        if (code == 200) {
            customerBean =
                BaseApplication.getGson().fromJson(res, NewCustomerGsonBean::class.java)
            callback.onResult(customerBean!!)
            if (customerBean!!.code.equals("200")) {
                val newStutentsBean = customerBean!!.data
                showNewCustomerCoupons(newStutentsBean)
            }
        }
    }

    /**
     * On a body code of "200" the list is always cleared, so a response with no coupons leaves it
     * empty and showCouponDialog then does nothing.
     */
    private fun onCouponResponse(response: String, code: Int) {
        if (code == 200) {
            expireCoupon =
                BaseApplication.getGson().fromJson(response, ExpireCouponGsonBean::class.java)
            if (expireCoupon!!.code.equals("200")) {
                coupons.clear()
                if (expireCoupon!!.data != null && expireCoupon!!.data.getbCLists() != null && expireCoupon!!.data.getbCLists().size > 0
                ) {
                    val tempTitle = expireCoupon!!.data.title
                    if (!TextUtils.isEmpty(tempTitle)) {
                        // The title is updated only if the server sent one, and the dialog's views
                        // change only once it has been inflated.
                        title = tempTitle
                        val contentView = dialogView
                        if (contentView != null) {
                            val titleView =
                                contentView.findViewById<TextView>(R.id.popup_tv_limit_title)
                            val subTitleView =
                                contentView.findViewById<TextView>(R.id.popup_tv_interval)
                            // Colours each occurrence of the coupon amount in the title; for
                            // example, couponMoney 200 highlights every "200" in the new title.
                            titleView.text = TextFormatUtil.colorEveryOccurrence(
                                this.title,
                                ContextCompat.getColor(activity, R.color.orange_E4),
                                expireCoupon!!.data.couponMoney + ""
                            )
                            subTitleView.text = expireCoupon!!.data.footDes
                        }
                    }
                    coupons.addAll(expireCoupon!!.data.getbCLists())
                }
                adapter?.notifyDataSetChanged()
                // The dialog opens only after the list is refilled and the adapter notified, so it
                // never shows the previous rows.
                showCouponDialog()
            }
        }
    }

    private fun onCouponItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions come from the same list the adapter shows, so row 0 here is the row
        // CouponAdapter labels as the purchase item.
        val couponBean = coupons[position]
        // The first coupon goes straight to checkout, the others open the course details
        if (position == 0) {
            val ids = java.util.ArrayList<String>()
            ids.add(couponBean.gid)
            PayLauncher.startEnsureWithList(activity, ids)
        } else {
            LiveVideoNavigator.playCourse(activity, couponBean.gid)
        }
    }

    private fun onDialogButtonClick(view: View) {
        // If coupon data has loaded, the button plays the course named by faceId; otherwise it
        // opens the course page.
        if (expireCoupon != null && expireCoupon!!.data != null) {
            LiveVideoNavigator.playCourse(activity, expireCoupon!!.data.faceId)
        } else {
            ActivityNavigator.openCourseX(activity)
        }
    }

    private fun onDialogCloseClick(view: View) {
        dialog!!.dismiss()
    }

    fun showCouponDialog() {
        if (coupons.size > 0) {
            if (dialog == null) createDialog()
            // Guards against calling show() a second time while the dialog is already on screen.
            if (dialog!!.isShowing) return
            dialog!!.show()
        }
    }

    fun showRegisterView() {
        // An empty container means showNewCustomerCoupons has not built any rows yet, so the
        // overlay stays hidden.
        if (registerView.findViewById<LinearLayout>(R.id.register_list_ll_container).childCount == 0)
            return
        // The parent check keeps the overlay from being added twice to the content layout.
        if (registerView.parent == null) {
            shown = true
            rootLayout.addView(registerView, rootParams)
        }
    }

    /**
     * Starts the expiring-coupon request first; the code does not fix which of the two responses
     * arrives first.
     */
    fun fetchNewCustomer(callback: Callback) {
        fetchExpireCoupons()
        httpHelper.getNewCustomer(BaseApplication.screenWidth) { res, code ->
            onNewCustomerResponse(callback, res, code)
        }
    }

    fun fetchExpireCoupons() {
        httpHelper.getExpireCoupon { response, code -> onCouponResponse(response, code) }
    }

    fun hideRegisterView() {
        shown = false
        rootLayout.removeView(registerView)
    }

    /**
     * Also rebuilds dialogView and adapter; the initial title highlights a fixed coupon phrase
     * rather than a server-sent amount.
     */
    fun createDialog() {
        val builder = AlertDialog.Builder(
            activity,
            R.style.RoundCornerDialogTheme_TextDialog
        )
        dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_limit_coupon_list, null)
        val titleView = dialogView!!.findViewById<TextView>(R.id.popup_tv_limit_title)
        val listView = dialogView!!.findViewById<ListView>(R.id.popup_lv_content)
        val buttonView =
            dialogView!!.findViewById<RelativeLayout>(R.id.popup_limit_coupon_bottom_content)
        val closeView = dialogView!!.findViewById<ImageView>(R.id.popup_iv_close)
        titleView.text = TextFormatUtil.colorEveryOccurrence(
            title,
            ContextCompat.getColor(activity, R.color.orange_E4),
            "200元优惠券"
        )
        adapter = CouponAdapter(coupons)
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onCouponItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
        buttonView.setOnClickListener { view -> onDialogButtonClick(view) }
        closeView.setOnClickListener { view -> onDialogCloseClick(view) }
        builder.setView(dialogView)
        dialog = builder.create()
    }

    /**
     * The flag is only stored and returned here and is not used elsewhere in this class.
     */
    fun getChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun getShown(): Boolean {
        return shown
    }

    fun showNewCustomerCoupons(dataBean: NewCustomerGsonBean.NewStutentsBean) {
        // With a null or empty list, any rows built earlier are kept unchanged.
        if (dataBean.couponList == null || dataBean.couponList.size <= 0) return
        val container =
            registerView.findViewById<LinearLayout>(R.id.register_list_ll_container)
        val ivBg = registerView.findViewById<ImageView?>(R.id.register_iv_bg)
        // Clears the old rows so that a repeated response does not add duplicates.
        container.removeAllViews()
        if (!TextUtils.isEmpty(dataBean.couponBgPic)) {
            ImageLoader.loadInto(dataBean.couponBgPic, ivBg)
        }
        // Each row gets a fixed height of 56 dp converted to pixels and fills the container's
        // width.
        val height = DisplayUtils.dpToPx(activity, 56f)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height
        )
        for (coupon in dataBean.couponList) {
            val itemView =
                LayoutInflater.from(activity).inflate(R.layout.layout_register_item, null)
            val amountView = itemView.findViewById<TextView>(R.id.coupon_popup_tv_price)
            val titleView = itemView.findViewById<TextView>(R.id.register_item_tv_title)
            val timeView = itemView.findViewById<TextView>(R.id.register_item_tv_time)
            // Builds the amount text from the currency sign plus the amount, for example amont 50
            // gives "￥50", and passes 0.7f with that sign to resizeAll.
            amountView.text = TextFormatUtil.resizeAll("￥" + coupon.amont, 0.7f, "￥")
            titleView.text = coupon.title
            timeView.text = coupon.validTime
            container.addView(itemView, params)
        }
    }

    interface Callback {
        fun onResult(bean: NewCustomerGsonBean)
    }

    /**
     * Binds each expiring coupon to the row layout; it relies on ListBaseAdapter for view reuse
     * and positions.
     */
    internal class CouponAdapter(list: ArrayList<ExpireCouponGsonBean.DataBean.CouponBean>) :
        ListBaseAdapter<ExpireCouponGsonBean.DataBean.CouponBean>(
            list,
            R.layout.item_coupon_popup_list_limit_coupon
        ) {
        override fun bindView(
            holder: ListBaseAdapter.ViewHolder, coupon: ExpireCouponGsonBean.DataBean.CouponBean
        ) {
            holder.setText2(
                R.id.coupon_popup_tv_price,
                TextFormatUtil.resizeAll(coupon.couponNext, 0.7f, "券后")
            )
            holder.setText2(R.id.coupon_popup_tv_name, coupon.courseTitle)
            // The notice is set only when non-empty, so a reused row can still show text from an
            // earlier coupon.
            if (!TextUtils.isEmpty(coupon.couponDes)) holder.setText2(
                R.id.coupon_popup_tv_notice,
                coupon.couponDes
            )
            holder.setText2(R.id.coupon_popup_tv_origin_price, coupon.orignal)
            holder.setText2(R.id.coupon_popup_tv_interval, coupon.validDes)
            // Row 0 gets a different button label from every other row, matching the
            // checkout-versus-details split in onCouponItemClick.
            if (holder.position == 0) holder.setText2(
                R.id.coupon_popup_tv_study,
                "立即购买"
            ) else holder.setText2(R.id.coupon_popup_tv_study, "了解详情")
        }
    }
}
