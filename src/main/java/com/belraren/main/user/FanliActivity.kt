/*
 * Shows a swipeable carousel of share cards for a rebate offer, lets the user share the card on
 * screen through WechatShare, and opens a dialog listing the rebate rules. initView measures the
 * pager and then starts two requests. Share data starts two Glide loads per entry, and each
 * finished load stores a bitmap in imageCache and posts message 1 to the handler. Once every
 * bitmap has arrived, the handler renders each card, storing the result in shareBitmaps and adding
 * a page to pageViews. The share buttons read shareBitmaps at the pager's current item. The rules
 * dialog's adapter shares rebateList with the rules request.
 */
package com.belraren.main.user

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.RebateIntroduceGsonBean
import com.belraren.bean.gsonbean.ShareImgGsonBean
import com.belraren.utils.cardutil.CardUtils

import app.adapter.ListBaseAdapter
import app.api.ApiClient3
import app.shell.BaseActivity
import app.share.BitmapUtil
import app.share.WechatShare
import app.ui.banner.ScalePageTransformer
import app.ui.banner.ViewListPagerAdapter
import app.ui.binding.ActivityFanliBinding
import app.util.BitmapSaver
import app.util.DisplayUtils
import app.util.TextFormatUtil
import app.util.ToastUtils
import app.util.StatusBarUtil

class FanliActivity : BaseActivity() {

    // Builds the share images once every logo and background bitmap has been loaded
    internal val handler = Handler({ msg ->
        if (msg.what == 1) {
            // Each entry contributes a "logo" and a "logoBg" bitmap, so the cache is complete at
            // twice the entry count: 3 entries need 6 bitmaps. The null check means the cards are
            // built only once; any message arriving after that changes nothing.
            if (imageCache.size == shareData!!.data.size * 2 && shareBitmaps == null) {
                shareBitmaps = ArrayList()
                for (i in 0 until shareData!!.data.size) {
                    val logoBitmap = imageCache[i.toString() + "logo"]
                    val logoBgBitmap = imageCache[i.toString() + "logoBg"]
                    //保存 分享图
                    var shareView = LayoutInflater.from(this).inflate(R.layout.card_qrcode_item, null)
                    var rlShare = shareView.findViewById<RelativeLayout>(R.id.rlShare)
                    var ivQrcode = shareView.findViewById<ImageView>(R.id.ivQrcode)
                    // The card is measured before it is drawn into a bitmap using the pixel values
                    // held in location.
                    BitmapUtil.measureView(rlShare)

                    ivQrcode.setImageBitmap(logoBitmap)
                    rlShare.background = BitmapDrawable(logoBgBitmap)
                    // The same bitmap is kept for sharing and shown inside the page. Index i of
                    // shareBitmaps therefore matches page i of pageViews, which the share buttons
                    // rely on through vpg.currentItem.
                    val drawViewToBitmap = BitmapUtil.drawViewToBitmap(rlShare, location[0], location[1])
                    shareBitmaps!!.add(drawViewToBitmap)
                    //展示 分享图
                    val columnQrcodeView = LayoutInflater.from(this).inflate(R.layout.card_column_qrcode, null)
                    val cardColumnQrcode = columnQrcodeView.findViewById<CardView>(R.id.cardShare)
                    val ivColumnQrcode = columnQrcodeView.findViewById<ImageView>(R.id.ivQrcode)
                    CardUtils.setCardShadowColor(cardColumnQrcode, resources.getColor(R.color.blue_read), resources.getColor(R.color.blue50))
                    ivColumnQrcode.setImageBitmap(drawViewToBitmap)

                    pageViews.add(columnQrcodeView)
                }
                // pagerAdapter is created in the pre-draw listener, and this line assumes that
                // listener has run before all images are loaded.
                pagerAdapter!!.notifyDataSetChanged()
            }
        }
        // Returning false lets the Handler fall through to its own handleMessage.
        false
    })

    private lateinit var binding: ActivityFanliBinding
    private var rebateService: ApiClient3? = null
    override fun loadParams() {
        statusBarTint = true
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.yellow))
        binding = ActivityFanliBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        setListeners()
    }

    /**
     * Holds the two pixel values that drawViewToBitmap receives when the handler renders each
     * card.
     */
    private val location = IntArray(2)

    override fun initView() {
        rebateService = ApiClient3.getInstance()

        binding.tvHeader.text = "推荐返利"
        // These are set before the requests start, because the handler reads them while building
        // the cards.
        location[0] = DisplayUtils.dpToPx(this, 193.5f)
        location[1] = DisplayUtils.dpToPx(this, 356f)
        setupViewPager()
        requestShareData()
        requestRebateData()
    }

    private fun setListeners() {


        binding.btnBack.setOnClickListener { v -> onBackPressed() }
        binding.btnShareFriend.setOnClickListener { v ->
            if (shareBitmaps == null || shareBitmaps!!.size <= 0) {
                Toast.makeText(this, "图片未加载，无法分享", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The error callback shows its toast via runOnUiThread, so it appears on the main
            // thread no matter which thread reports the failure.
            BitmapSaver.saveDefaultAvatar(shareBitmaps!![binding.vpg.currentItem], object : BitmapSaver.SaveCallback {
                override fun onSuccess(filePath: String) {
                    WechatShare.shareImage(1, this@FanliActivity, filePath)
                }

                override fun error(error: String) {
                    runOnUiThread { Toast.makeText(this@FanliActivity, "图片保存失败，无法分享", Toast.LENGTH_SHORT).show() }
                }
            })
        }
        // Does the same as the friend button, but passes 2 to shareImage and reports problems with
        // a centred toast.
        binding.btnShareTimeline.setOnClickListener() { v ->
            if (shareBitmaps == null || shareBitmaps!!.size <= 0) {
                ToastUtils.showCenterToast(BaseApplication.getContext(), "图片未加载，无法分享")
                return@setOnClickListener
            }
            BitmapSaver.saveDefaultAvatar(shareBitmaps!![binding.vpg.currentItem], object : BitmapSaver.SaveCallback {
                override fun onSuccess(filePath: String) {
                    WechatShare.shareImage(2, this@FanliActivity, filePath)
                }

                override fun error(error: String) {
                    runOnUiThread { ToastUtils.showCenterToast(BaseApplication.getContext(), "图片保存失败，无法分享") }
                }
            })
        }
        binding.btnRules.setOnClickListener { v -> showRebateDialog() }
    }

    private var shareData: ShareImgGsonBean? = null
    private var pagerAdapter: ViewListPagerAdapter? = null
    private val pageViews: MutableList<View> = ArrayList()
    internal val imageCache = HashMap<String, Bitmap>()
    private var shareBitmaps: MutableList<Bitmap>? = null
    private fun requestShareData() {
        // The screen width is sent with the request. The response is parsed only on HTTP 200, and
        // used only when its body code is the string "200".
        rebateService!!.getShareImg(BaseApplication.screenWidth, this) { json, code ->
            if (code == 200) {
                shareData = BaseApplication.getGson().fromJson(json, ShareImgGsonBean::class.java)
                if (shareData!!.code == "200") {
                    // The header and the index show the first entry because the pager starts at
                    // item 0. For example, 4 entries give "1/4".
                    if (shareData!!.data.size > 0) {
                        val name = shareData!!.data[0].title
                        val price = shareData!!.data[0].money
                        val string = TextFormatUtil.colorWithOptionalBold("好友购买" + name + "，最多返利" + price + "元", resources.getColor(R.color.orange), true, name, price)
                        binding.tvDesc.text = string
                        val string1 = TextFormatUtil.colorEveryOccurrence("1/" + shareData!!.data.size, resources.getColor(R.color.orange), 1.toString())
                        binding.tvPageIndex.text = string1
                    }
                    // Old pages are dropped before reloading so pages are not duplicated;
                    // loadShareImages clears the bitmap cache for the same reason.
                    pageViews.clear()
                    loadShareImages(shareData)
                } else {
                    Toast.makeText(this, shareData!!.message + "", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Loads each entry's logo (turned into a QR code) and background; the handler assembles them
    private fun loadShareImages(bean: ShareImgGsonBean?) {
        // Clearing the cache restarts the handler's count check for this data set.
        imageCache.clear()
        for (i in 0 until bean!!.data.size) {
            // The index string prefixes both cache keys, giving for entry 0 the keys "0logo" and
            // "0logoBg".
            val key = i.toString()
            val shareUrl = bean.data[i].shareUrl
            Glide.with(BaseApplication.getContext()).asBitmap()
                .load(bean.data[i].logo)
                .into(LogoTarget(shareUrl, this, key))
            Glide.with(BaseApplication.getContext()).asBitmap()
                .load(bean.data[i].pic)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageCache[key + "logoBg"] = resource
                        handler.sendEmptyMessage(1)
                    }
                })
        }
    }

    private val rebateList = ArrayList<RebateIntroduceGsonBean.DataBean>()
    private var rebateAdapter: ListBaseAdapter<RebateIntroduceGsonBean.DataBean>? = null
    private fun requestRebateData() {
        // The rules are fetched up front. If the dialog already exists, its adapter is told to
        // refresh; otherwise the adapter built later reads the filled list directly.
        rebateService!!.getRebateIntroduce { json, code ->
            if (code == 200) {
                val bean = BaseApplication.getGson().fromJson(json, RebateIntroduceGsonBean::class.java)
                if (bean.code == "200") {
                    rebateList.clear()
                    rebateList.addAll(bean.data)
                    if (rebateAdapter != null) {
                        rebateAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private var dialog: AlertDialog? = null
    private fun buildRebateDialog() {
        // The adapter wraps rebateList itself, so entries added by requestRebateData appear after
        // notifyDataSetChanged.
        rebateAdapter = object : ListBaseAdapter<RebateIntroduceGsonBean.DataBean>(rebateList, R.layout.item_rebate_rult) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, rule: RebateIntroduceGsonBean.DataBean) {
                // Numbering is 1-based: position 0 shows "1.".
                holder.setText2(R.id.tvPos, (holder.getPosition() + 1).toString() + ".")
                // keyword holds comma-separated words, and trailing empty pieces are dropped. For
                // example, "a,b," highlights "a" and "b" in orange wherever they occur in explain.
                holder.setText2(R.id.tvContent, TextFormatUtil.colorEveryOccurrence(rule.explain, resources.getColor(R.color.orange), *rule.keyword.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
            }
        }
        val builder = AlertDialog.Builder(this, R.style.Dialog_FullScreen)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rebate_rult, null)
        val lvContent = view.findViewById<ListView>(R.id.lvContent)
        lvContent.setAdapter(rebateAdapter)
        // Because the dialog is not cancelable, this button is its only way to close.
        view.findViewById<TextView>(R.id.tvSure).setOnClickListener { v ->
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        builder.setView(view)
        dialog = builder.create()
        dialog?.setCancelable(false)
    }

    private fun setupViewPager() {
        // The pager's height is known only after layout, so setup waits for the first pre-draw. It
        // then removes the listener so the setup runs once.
        binding.vpg.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.vpg.getViewTreeObserver().removeOnPreDrawListener(this)
                val height = binding.vpg.measuredHeight
                val width = DisplayUtils.getScreenWidth(this@FanliActivity)
                // Example: screen 1080 px and pager height 1000 px give 1080 − 567 = 513. Half of
                // that, 256, goes to the adapter, and −513 becomes the page margin.
                val finalWidth = width - (height * 0.5678).toInt()
                pagerAdapter = ViewListPagerAdapter(pageViews, finalWidth / 2)
                binding.vpg.pageMargin = -finalWidth
                // Keeps up to 3 pages on each side of the current one alive.
                binding.vpg.setOffscreenPageLimit(3)
                binding.vpg.setAdapter(pagerAdapter)
                binding.vpg.setPageTransformer(true, ScalePageTransformer())
                return true
            }
        })
        binding.vpg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The page position indexes shareData.data directly, because pages were built in entry
            // order. For example, position 2 of 5 shows "3/5".
            override fun onPageSelected(position: Int) {
                val name = shareData!!.data[position].title
                val price = shareData!!.data[position].money
                val string = TextFormatUtil.colorWithOptionalBold("好友购买" + name + "，最多返利" + price + "元", resources.getColor(R.color.orange), true, name, price)
                binding.tvDesc.text = string
                val finalPosition = position + 1
                val string1 = TextFormatUtil.colorEveryOccurrence(finalPosition.toString() + "/" + pageViews.size, resources.getColor(R.color.orange), finalPosition.toString())
                binding.tvPageIndex.text = string1
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun showRebateDialog() {
        // The dialog is built on the first tap and reused after that, so its adapter is created
        // only then.
        if (dialog == null) {
            buildRebateDialog()
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }
}
