/*
 * Builds the share-rebate screen: a carousel of poster pages, a dot indicator, step cards, flow
 * text and an auto-scrolling list of rebate records. initView starts three independent requests
 * (flows, rebate list, banner), and each callback fills its own section when its response arrives.
 * Banner data creates the poster views and indicator entries in step, so pageViews, selectBeans
 * and the pager position share one index. The preview overlay renders the current poster into
 * previewBitmap, which the share and download buttons then use. A background thread only posts
 * ticks to the main-thread handler, which trims and scrolls the rebate list while the screen is
 * resumed.
 */
package com.belraren.rebate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.RebateBannerGson
import com.belraren.bean.gsonbean.RebateFlowGson
import com.belraren.bean.gsonbean.RebateListGson
import com.belraren.main.user.PurseActivity
import com.belraren.utils.cardutil.CardUtils

import app.adapter.ListBaseAdapter
import app.api.StudyLiveApi
import app.category.OverlayView
import app.core.databinding.activity.SpeedControl
import app.shell.BaseActivity
import app.share.AppUtils
import app.share.BitmapUtil
import app.share.ContactActions
import app.share.ImageLoader
import app.share.WechatShare
import app.share.WeWorkShareHelper
import app.ui.banner.QrCodeGenerator
import app.ui.banner.ScalePageTransformer
import app.ui.banner.ViewListPagerAdapter
import app.util.BitmapSaver
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.StatusBarUtil
import app.util.ToastUtils

import java.util.HashMap

class RebateActivity : BaseActivity() {
    private lateinit var loadModule: OverlayView

    //ViewPager适配器
    private var pagerAdapter: ViewListPagerAdapter? = null
    /**
     * Poster views in banner order; an index here is also a ViewPager position and an indicator
     * position.
     */
    private val pageViews = ArrayList<View>()

    //海报界面选项卡
    private var tabAdapter: ListBaseAdapter<SelectBean>? = null
    /**
     * One entry per poster, added together with its view in onBannerLoaded, so the indicator has
     * one column per page.
     */
    private val selectBeans = ArrayList<SelectBean>()


    /**
     * Rows shown by the list adapter; it grows by re-appending pendingRebateList and is trimmed
     * from the head by the handler.
     */
    private val rebateList = ArrayList<RebateListGson.DataDTO>()
    /**
     * Last batch received from the server, kept so the list can append the same records again when
     * the user scrolls near the end.
     */
    private val pendingRebateList = ArrayList<RebateListGson.DataDTO>()
    private var listAdapter: ListBaseAdapter<RebateListGson.DataDTO>? = null

    private lateinit var httpHelper: StudyLiveApi
    private var bannerGson: RebateBannerGson?=null

    private val tipTexts = ArrayList<String>()
    /**
     * Index into tipTexts of the tip currently shown; showNextTip advances it.
     */
    private var tipIndex = 0

    private lateinit var defaultHelper: ContactActions
    private var shareHelper: WeWorkShareHelper?=null

    private var previewBitmap: Bitmap?=null
    private val bitmapCache = HashMap<String, Bitmap>()

    /**
     * Message codes for handler; only msgScroll is acted on in the callback.
     */
    private val msgInit = 1
    private val msgScroll = 2

    private var autoScrollEnabled = true
    private var scrollThread: Thread? =null
    /**
     * Holds 44 in dp until loadParams converts it to pixels, e.g. 132 px at density 3.
     */
    private var scrollDistance =44
    private var screenWidth = 0

    private lateinit var binding: SpeedControl

    /**
     * Reads binding and screenWidth, which are only assigned in loadParams, so loadParams must
     * have run first.
     */
    override fun initView() {
        loadModule = OverlayView(this)
        httpHelper = StudyLiveApi.getInstance()
        defaultHelper = ContactActions(this)

        // 设置ViewPager高度
        binding.vpgRebate.layoutParams.height = (screenWidth * 1.3).toInt()
        // The loading overlay stays up until onRebateListLoaded hides it; the flow and banner
        // responses do not hide it.
        loadModule!!.show()

        // 初始化标题
        binding.titleBar.titleText.setText("分享返利")

        // 初始化各模块
        initPager()
        initTabs()
        loadFlows()
        initFeatureCards()
        initRebateList()
        loadRebateList()
        loadBanner()

        // 设置点击监听
        bindClickListeners()
    }

    /**
     * 下一条提示语
     */
    fun showNextTip() {
        // Cycles through the tips with wrap-around: with 3 tips and tipIndex 2, it becomes 3, then
        // resets to 0. An empty list leaves the text unchanged.
        if (tipTexts.size > 0) {
            tipIndex++
            if (tipIndex >= tipTexts.size) {
                tipIndex = 0
            }
            binding.preview.tipText.setText(tipTexts[tipIndex])
        }
    }

    /**
     * 开启滚动线程
     */
    fun startScrollThread() {
        // The thread is created only once. It never touches views itself; every 1500 ms it posts
        // msgScroll so the handler scrolls on the main thread.
        if (scrollThread == null) {
            scrollThread = Thread(Runnable {
                while (binding.rebateListView != null) {
                    handler.sendEmptyMessage(msgScroll)
                    try {
                        Thread.sleep(1500)
                    } catch (e: InterruptedException) {
                        // onDestroy interrupts the thread, so sleep throws here and the loop
                        // exits.
                        e.printStackTrace()
                        // 页面销毁时线程被中断，结束循环
                        break
                    }
                }
            })
        }
        // Repeat calls while the thread is running are skipped, so only one ticker is ever
        // posting.
        if (!scrollThread!!.isAlive) {
            scrollThread!!.start()
        }
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        binding.titleBar.backButton.setOnClickListener { v -> this.onBackClick(v) }

        // 预览按钮
        binding.previewButton.setOnClickListener { v -> this.onPreviewClick(v) }

        // 预览区域
        binding.preview.closeButton.setOnClickListener { v -> this.onPreviewCloseClick(v) }
        binding.preview.previewImage.setOnClickListener { v -> this.onPlaceholderClick(v) }
        binding.preview.secondPlaceholder.setOnClickListener { v -> this.onPlaceholderClickSecond(v) }
        binding.preview.tipButton.setOnClickListener { v -> this.onTipClick(v) }
        binding.preview.copyButton.setOnClickListener { v -> this.onCopyClick(v) }

        // 分享按钮
        binding.preview.shareFriendButton.setOnClickListener { v -> this.onShareFriendClick(v) }
        binding.preview.shareMomentButton.setOnClickListener { v -> this.onShareMomentClick(v) }
        binding.preview.weWorkButton.setOnClickListener { v -> this.onWeWorkClick(v) }
        binding.preview.downloadButton.setOnClickListener { v -> this.onDownloadClick(v) }

        // 钱包按钮
        binding.purseButton.setOnClickListener { v -> this.onPurseClick(v) }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onWeWorkClick(view: View?) {
        // The share helper is created on the first WeWork tap and reused after that.
        if (shareHelper == null)
            shareHelper = WeWorkShareHelper(this)
        // The preview bitmap is saved to a file first, and only the saved path is shared. A failed
        // save is silently ignored.
        BitmapSaver.saveDefaultAvatar(previewBitmap,object :BitmapSaver.SaveCallback{
            override fun onSuccess(path: String) {
                shareHelper!!.shareImage(path)
            }

            override fun error(msg: String) {

            }
        })
        // The preview is hidden right after the save request is made, not from inside the
        // callback.
        hidePreview()
    }

    private fun onDownloadClick(view: View?) {
        if (previewBitmap != null) {
            // The timestamp suffix gives each saved image a distinct name, so repeated downloads
            // do not overwrite each other.
            BitmapUtil.saveBitmapToGallery(this, previewBitmap!!, "tk" + System.currentTimeMillis())
        } else
            ToastUtils.showAppToast("不支持下载")
        hidePreview()
    }

    private fun onPurseClick(view: View?) {
        AppUtils.startIfLoggedIn(this, Intent(this, PurseActivity::class.java))
    }

    private fun onPreviewClick(view: View?) {
        val position = binding.vpgRebate.currentItem
        if (position >= 0 && position < pageViews.size) {
            val poster = pageViews[position]
            // The title row is made visible before rendering so it appears in the captured image;
            // hidePreview makes it invisible again.
            poster.findViewById<View>(R.id.rl_title)!!.visibility = View.VISIBLE
            val card = poster.findViewById<View>(R.id.rl_poster)!!
            // The poster card is drawn at its measured size, so the card must already be laid out
            // for the bitmap to have content.
            previewBitmap = BitmapUtil.drawViewToBitmapSimple( card, card.measuredWidth, card.measuredHeight)
            if (previewBitmap != null) {
                binding.preview.previewImage.setImageBitmap(previewBitmap)
                binding.preview.root.visibility = View.VISIBLE
            } else {
                LogUtil.logInfo("previewBitmap为空")
            }
        }
    }


    private fun onPreviewCloseClick(view: View?) {
        hidePreview()
    }

    //预览界面点
    private fun onPlaceholderClick(view: View?) {
    }

    private fun onPlaceholderClickSecond(view: View?) {
    }

    private fun onTipClick(view: View?) {
        showNextTip()
    }

    private fun onCopyClick(view: View?) {
        // Copies whatever tip is currently displayed, so pressing the tip button first changes
        // what gets copied.
        defaultHelper.copyToClipboard(binding.preview.tipText.getText().toString())
    }

    private fun onShareFriendClick(view: View?) {
        BitmapSaver.saveDefaultAvatar(previewBitmap,object :BitmapSaver.SaveCallback{
            override fun onSuccess(path: String) {
                // The same save-then-share flow as WeWork, but passing WechatShare.TYPE_QQ with
                // the saved path.
                WechatShare.shareImage(WechatShare.TYPE_QQ,this@RebateActivity,path)
            }
            override fun error(msg: String) { }
        })
        hidePreview()
    }

    private fun onShareMomentClick(view: View?) {
        BitmapSaver.saveDefaultAvatar(previewBitmap,object :BitmapSaver.SaveCallback{
            override fun onSuccess(path: String) {
                // Identical to the friend share except it uses WechatShare.TYPE_QZONE.
                WechatShare.shareImage(WechatShare.TYPE_QZONE,this@RebateActivity,path)
            }
            override fun error(msg: String) { }
        })
        hidePreview()
    }

    /**
     * Reverses onPreviewClick: the current poster's title row and the overlay are hidden together.
     */
    private fun hidePreview() {
        val position = binding.vpgRebate.currentItem
        val poster = pageViews[position]
        poster.findViewById<View>(R.id.rl_title)!!.visibility = View.INVISIBLE
        binding.preview.root.visibility = View.INVISIBLE
    }


    private fun loadBanner() {
        // The screen width from BaseApplication is sent with the banner request; the response goes
        // to onBannerLoaded.
        httpHelper.getBanner(BaseApplication.screenWidth
        ) { response:String?, statusCode:Int -> this.onBannerLoaded(response, statusCode) }
    }

    private fun loadRebateList() {
        httpHelper.getRecommendList(
            { response: String?, statusCode: Int ->
                this.onRebateListLoaded(
                    response,
                    statusCode
                )
            })
    }

    private fun initTabs() {
        tabAdapter = object : ListBaseAdapter<SelectBean>(this.selectBeans, R.layout.tab) {
            override fun bindView(holder: ViewHolder, bean: SelectBean) {
                // The dot at the pager's current position gets the highlighted drawable.
                // onPageSelected calls notifyDataSetChanged to move the highlight.
                val position = holder.position
                if (position == binding.vpgRebate.currentItem) {
                    holder.setBackgroundRes(R.id.dot, R.drawable.b_circle_gradient)
                } else {
                    holder.setBackgroundRes(R.id.dot, R.drawable.b_circle_gradient2)
                }
            }
        }
        binding.tabGrid.adapter = tabAdapter
    }

    private fun loadFlows() {
        httpHelper.getFlow( { response: String?, statusCode: Int ->
            this.onFlowLoaded(
                response,
                statusCode
            )
        })
    }

    private fun initFeatureCards() {
        // Views are cleared first so that calling this again does not stack duplicate cards.
        binding.featureContainer.removeAllViews()

        val card1 = LayoutInflater.from(this).inflate(R.layout.item_rebate_step, null)
        (card1.findViewById<View?>(R.id.iv_logo) as ImageView).setImageResource(R.mipmap.r_yq)
        (card1.findViewById<View?>(R.id.tv_title) as TextView).setText("邀请有礼入口")
        binding.featureContainer.addView(card1)

        val card2 = LayoutInflater.from(this).inflate(R.layout.item_rebate_step, null)
        (card2.findViewById<View?>(R.id.iv_logo) as ImageView).setImageResource(R.mipmap.r_hb)
        (card2.findViewById<View?>(R.id.tv_title) as TextView).setText("生成专属海报")
        binding.featureContainer.addView(card2)

        val card3 = LayoutInflater.from(this).inflate(R.layout.item_rebate_step, null)
        (card3.findViewById<View?>(R.id.iv_logo) as ImageView).setImageResource(R.mipmap.r_bk)
        (card3.findViewById<View?>(R.id.tv_title) as TextView).setText("好友扫码，并在7天内报课")
        binding.featureContainer.addView(card3)

        val card4 = LayoutInflater.from(this).inflate(R.layout.item_rebate_step, null)
        (card4.findViewById<View?>(R.id.iv_logo) as ImageView).setImageResource(R.mipmap.r_le)
        (card4.findViewById<View?>(R.id.tv_title) as TextView).setText("获得现金红包")
        binding.featureContainer.addView(card4)
    }

    private fun initRebateList() {
        listAdapter = RebateListAdapter(rebateList)
        binding.rebateListView.setAdapter(listAdapter)
        binding.rebateListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                when (scrollState) {
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                        val totalLast = view!!.lastVisiblePosition
                        // When the idle list shows one of its last two rows and the batch has more
                        // than 5 records, the batch is appended again. For example, with 10 rows,
                        // a last visible position of 8 meets the condition (8 >= 8) and the list
                        // grows to 20 rows, giving an endless loop of the same records.
                        if (totalLast >= rebateList.size - 2 && pendingRebateList.size > 5) {
                            rebateList.addAll(pendingRebateList)
                            listAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onScroll(
                view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    private fun initPager() {
        // Setup waits for the first pre-draw so the pager is laid out. pagerAdapter stays null
        // until then, which is why onBannerLoaded uses a safe call on it.
        val observer: ViewTreeObserver = binding.vpgRebate.getViewTreeObserver()
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so this setup runs only once.
                binding.vpgRebate.getViewTreeObserver().removeOnPreDrawListener(this)
                val pageWidth =  DisplayUtils.dpToPx(this@RebateActivity,124f)
                // With 124 dp = 372 px (density 3), the adapter receives 186 and the margin is
                // -(372 / 4 * 3) = -279 px. The negative margin makes neighbouring posters overlap
                // the current one, which ScalePageTransformer then scales.
                pagerAdapter = ViewListPagerAdapter(pageViews, pageWidth / 2)
                binding.vpgRebate.setPageMargin(-pageWidth / 4 * 3)
                binding.vpgRebate.setOffscreenPageLimit(3)
                binding.vpgRebate.setAdapter(pagerAdapter)
                binding.vpgRebate.setPageTransformer(true, ScalePageTransformer())
                // Returning true lets the pending draw go ahead.
                return true
            }
        })

        binding.vpgRebate.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabAdapter?.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun onBannerLoaded(response: String?, statusCode: Int) {
        when (statusCode) {
            200 -> {
                bannerGson = BaseApplication.gson.fromJson<RebateBannerGson?>(
                    response,
                    RebateBannerGson::class.java
                )
                // The HTTP status and the JSON code are checked separately. A 200 response whose
                // code is not "200" adds no pages, but the banner tip is still shown.
                if (bannerGson!!.code.equals("200")) {
                    for (i in 0..<bannerGson!!.data.size) {
                        // 第一项提取文案
                        if (i == 0) {
                            // Only the first banner item supplies the tip texts. A null list keeps
                            // any earlier tips.
                            val texts = bannerGson!!.data[0].strs
                            if (texts != null) {
                                tipTexts.clear()
                                tipTexts.addAll(texts)
                            }
                        }

                        // 加载海报项
                        val posterView = LayoutInflater.from(this).inflate(R.layout.item_poster, null)
                        CardUtils.setCardShadowColor(
                            posterView.findViewById<CardView>(R.id.ccv_bottom),
                            getResources().getColor(R.color.black),
                            getResources().getColor(R.color.black3),
                            getResources().getColor(R.color.black6)
                        )

                        // 设置用户头像
                        val avatarUrl = PrefsUtil.getPrefString( "img")
                        ImageLoader.loadInto(
                            avatarUrl,
                            posterView.findViewById(R.id.iv_avatar)
                        )

                        // 设置用户名
                        val userName = PrefsUtil.getPrefString( "name")
                        (posterView.findViewById<View?>(R.id.tv_user_name) as TextView).text = userName

                        // 加载背景图
                        ImageLoader.loadInto(
                            bannerGson!!.data[i].image,
                            posterView.findViewById(R.id.iv_image)
                        )

                        // 生成二维码
                        val qrContent = bannerGson!!.data[i].shareUrl
                        // The QR code is generated only when the item has a share URL; otherwise
                        // the poster's QR view keeps its layout default.
                        if (!TextUtils.isEmpty(qrContent)) {
                            val qrCode = QrCodeGenerator.createQrCodeDefault(qrContent, BitmapFactory.decodeResource(getResources(), R.mipmap.qr_logo))
                            (posterView.findViewById<View?>(R.id.iv_qr_code) as ImageView).setImageBitmap(qrCode)
                        }

                        // Views and beans are appended rather than replaced, so pager pages and
                        // indicator dots stay aligned by index.
                        pageViews.add(posterView)
                        selectBeans.add(SelectBean(i))
                    }

                    // 更新指示器
                    binding.tabGrid.layoutParams.width =
                        DisplayUtils.dpToPx(this, 20f) * selectBeans.size
                    binding.tabGrid.setNumColumns(selectBeans.size)
                    pagerAdapter?.notifyDataSetChanged()
                }
            }

            401 -> ToastUtils.showAppToast("账号异常，请重新登录")
        }
        // The banner tip is made visible for every status code, including failures.
        binding.bannerTip.visibility = View.VISIBLE
    }

    private fun onRebateListLoaded(response: String?, statusCode: Int) {
        loadModule!!.hide()
        // Both lists are emptied first, so a failed or empty response leaves an empty list and a
        // hidden container.
        pendingRebateList.clear()
        rebateList.clear()
        if (statusCode == 200) {
            val gson = BaseApplication.gson.fromJson<RebateListGson?>(
                response,
                RebateListGson::class.java
            )
            if (gson.code.equals("200") && gson.data != null) {
                pendingRebateList.addAll(gson.data)
            }
        }

        // The first batch is displayed as is. Later appends in the scroll listener reuse
        // pendingRebateList.
        rebateList.addAll(pendingRebateList)
        listAdapter?.notifyDataSetChanged()

        if (rebateList.size > 0) {
            binding.rebateContainer.visibility = View.VISIBLE
        } else {
            binding.rebateContainer.visibility = View.GONE
        }

        // The same more-than-5 threshold gates the handler's scrolling, so short lists never start
        // the ticker.
        if (rebateList.size > 5) {
            startScrollThread()
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the scroll
     * thread run there and can touch views.
     */
    private val handler: Handler = Handler(Handler.Callback { msg: Message? ->
        when (msg!!.what) {
            msgScroll -> {
                // autoScrollEnabled is cleared in onPause and set again in onResume.
                if (autoScrollEnabled && rebateList.size > 5) {
                    // Beyond 60 rows one head row is dropped per tick, keeping the repeatedly
                    // appended list bounded.
                    if (rebateList.size > 60) {
                        rebateList.removeAt(0)
                        listAdapter?.notifyDataSetChanged()
                    }
                    // Each tick scrolls scrollDistance pixels over 400 ms, within the 1500 ms
                    // interval between ticks.
                    binding.rebateListView.smoothScrollBy(scrollDistance, 400)
                }
            }
        }
        // Returning false hands the message on to the Handler's own handleMessage as well.
        false
    })

    private fun onFlowLoaded(response: String?, statusCode: Int) {
        // The container is cleared even on failure, so an error response leaves the flow section
        // empty.
        binding.flowContainer.removeAllViews()
        if (statusCode == 200) {
            val gson =
                BaseApplication.gson.fromJson<RebateFlowGson?>(response, RebateFlowGson::class.java)
            if (gson.code.equals("200") && gson.data != null) {
                for (bean in gson.data) {
                    val content = bean.content
                    val split =
                        content.split("\n".toRegex()).toTypedArray()

                    // 创建矩形卡片
                    val card = LayoutInflater.from(this).inflate(R.layout.rebate_step, null)
                    (card.findViewById<View?>(R.id.tv_flow_title) as TextView).text = bean.title + ""

                    // 添加流程文本项
                    for (step in split) {
                        if (!TextUtils.isEmpty(step)) {
                            val item = LayoutInflater.from(this).inflate(R.layout.rebate_step_text, null)
                            (item.findViewById<View?>(R.id.tv_flow_text) as TextView).text = step
                            (card.findViewById<View?>(R.id.ll_list) as LinearLayout).addView(item)
                        }
                    }
                    binding.flowContainer.addView(card)
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the preview overlay is open, back only closes it; a second back leaves the screen.
        if (binding.preview.root.visibility == View.VISIBLE) {
            hidePreview()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (scrollThread != null) {
            scrollThread!!.interrupt()
            scrollThread = null
        }
    }

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        this.screenWidth = DisplayUtils.getScreenWidth(this)

        // This converts the dp default to pixels once, before any scroll tick can use it.
        this.scrollDistance = DisplayUtils.dpToPx(this, scrollDistance.toFloat())
        // The binding is inflated and set as content here, before initView reads any of its views.
        binding = SpeedControl.inflate(layoutInflater)

        setContentView(binding.getRoot())
    }

    override fun onPause() {
        super.onPause()
        // The scroll thread keeps posting ticks while paused, but the handler ignores them until
        // onResume sets the flag again.
        this.autoScrollEnabled = false
    }

    override fun onResume() {
        super.onResume()
        this.autoScrollEnabled = true
    }
}
