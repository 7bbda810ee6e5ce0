/*
 * Shows one book's detail screen: it loads the book by the id passed in the intent, then fills the
 * header, tags, prices, share data, a SAX-parsed catalog and the introduction fragment from the
 * reply. The buy and add-to-cart buttons share one option popup over the related editions. The
 * flag use records which button opened the popup, and onConfirm reads it to go either to the order
 * screen or into the cart. Share state has an order rule: applyShareInfo creates mShare before
 * updateDiscountView dereferences it. A share result sets off a purchase only after radio and tid
 * were set from the popup. The read button opens a verified local e-book, or else downloads a
 * preview epub and opens it with a decrypted key.
 */
package com.belraren.book

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentListAdapter
import app.adapter.ListBaseAdapter
import app.api.ApiClient3
import app.api.StudyLiveApi
import app.api.ServiceApi
import app.epub.NavMapParser
import app.order.OptionPopup
import app.order.ServiceContactHelper
import app.share.AppUtils
import app.share.CartManager
import app.share.ImageLoader
import app.share.ShareDialog
import app.shell.BaseActivity
import app.ui.binding.ActivityBookDetailBinding
import app.util.AesCipher
import app.util.KeyProvider
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TextFormatUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.epub.BookDirEntity
import com.belraren.bean.gsonbean.AppletConfigBean
import com.belraren.bean.gsonbean.BookDetailGsonBean
import com.belraren.bean.gsonbean.BookDetailGsonBean.DataBean
import com.belraren.bean.gsonbean.BookDetailGsonBean.DataBean.RelationBooksBean
import com.belraren.bean.gsonbean.DefaultGsonBean
import com.belraren.bean.gsonbean.MarkdownGson
import com.belraren.bean.gsonbean.MyEBookGsonBean
import com.belraren.bean.json.ConfirmOrderJson
import com.belraren.bean.tikubean.SmallPaperContentGson
import com.belraren.book.epub.EpubActivity
import com.belraren.main.user.LoginActivity
import com.belraren.pay.EnsureActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParser
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.SAXException

/**
 * The buttons are wired to the onClick below, and the clicked view's id picks the branch.
 */
class BookDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityBookDetailBinding

    /**
     * Read from the intent extra "wid" in loadParams; when it is null, initView never asks for the
     * book details.
     */
    private var index: String? = null // 图书ID

    private lateinit var mu: OptionPopup

    private var introduceFragment: DIntroduceFragment? = null // 介绍页面
    private var catalogFragment: DCatelogFragment? = null // 目录页面

    /**
     * True when the option popup was opened from the buy-now branch, false from the add-to-cart
     * branch; onConfirm reads it to choose between ordering and the cart.
     */
    private var use: Boolean = false
    /**
     * Set by updateDiscountView: true only when the loaded book has discountTips, which makes a
     * buy-now confirm go through the share-to-buy layout instead of straight to the order screen.
     */
    private var share: Boolean = false
    /**
     * Id of the related edition held for a share purchase; it stays empty until a confirm with
     * share on, and toDialog returns at once for an empty id.
     */
    private var tid: String = ""
    private lateinit var eleAdapter: ListBaseAdapter<RelationBooksBean>
    private var datas = ArrayList<RelationBooksBean>()
    /**
     * Index into datas of the edition picked in the popup; it starts at 0, so the first related
     * edition is preselected and priced.
     */
    private var use_num: Int = 0
    /**
     * Taken from the related edition whose mode is "电子版"; if several match, the last one in the
     * list wins for eid, wid and epath.
     */
    private var eid: Int = 0
    /**
     * Expected local location of that e-book, filesDir/yltbook/<relation id>.epub; the read branch
     * opens it only if this file exists.
     */
    private var epath: String = ""
    private var wid: String = ""
    /**
     * Set in onConfirm when a share purchase is pending; onShareTypeChanged starts the order only
     * while it is true.
     */
    private var radio: Boolean = false
    private var fm: ArrayList<Fragment>? = null
    private var adapter: FragmentListAdapter? = null
    /**
     * Position of the selected pager page; the tab adapter highlights the row whose position
     * equals it.
     */
    private var tag = 0
    lateinit var titles: ArrayList<String>
    private lateinit var tabAdapter: ListBaseAdapter<String>
    private var dataBean: DataBean? = null // 图书详情数据
    private var entities: ArrayList<BookDirEntity> = arrayListOf() // 书籍目录数据列表

    private var mShare: ShareDialog? = null
    /**
     * Absolute cover URL built by applyShareInfo, reused as the share image, the popup image and
     * the pic of the e-book bean passed to the reader.
     */
    private var imgPath: String = ""

    private var loadingDialog: AlertDialog? = null // 加载提示框对象
    /**
     * Chooses the read branch in onClick: when true it opens the local e-book, otherwise it tries
     * an online preview from the parsed catalog.
     */
    private var canReadEbook = false
    /**
     * Runs before initView, so binding exists for every later step and index is known when the
     * detail request is built.
     */
    override fun loadParams() {
        statusBarTint = true
        binding = ActivityBookDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.apply {
            index = getStringExtra("wid")
        }
    }

    /**
     * The helpers and API clients are made before initTabs and initPager, and the pager must exist
     * before the reply arrives because the callback calls introduceFragment with !!.
     */
    override fun initView() {
        serviceContactHelper = ServiceContactHelper(this)
        presenter3 = ServiceApi.getInstance()
        bookPresenter = ApiClient3.getInstance()
        binding.titleBar.titleText.text = "图书详情"

        initTabs()
        initPager()
        // Local copy of the mutable field so the smart cast to non-null holds for the request
        // call.
        val wid = index
        if (wid != null) {
            bookPresenter.getBookDetails(
                wid,
                PrefsUtil.getPrefString("sign")
            ) { data, error ->
                if (error == 200) {
                    // The reply is handled only when the transport status is 200 and the parsed
                    // code is "200"; any other code shows the server message as a toast, and other
                    // transport statuses are ignored.
                    val gsonBean = BaseApplication.getGson().fromJson(data, BookDetailGsonBean::class.java)
                    if (gsonBean.code == "200") {
                        binding.bottomBar.bottomContent.visibility = View.VISIBLE
                        dataBean = gsonBean.data
                        // applyShareInfo must come first: it creates mShare, which
                        // updateDiscountView dereferences with !!.
                        applyShareInfo(gsonBean)
                        updateDiscountView()

                        // 无库存时置灰按钮
                        if (gsonBean.data.isStock) {
                            binding.bottomBar.buyLayout.setBackgroundResource(R.drawable.popup_cancel_button)
                            binding.bottomBar.buyText.setTextColor(
                                ContextCompat.getColor(
                                    this@BookDetailActivity,
                                    R.color.colorWhite
                                )
                            )
                            binding.bottomBar.buyText.text = "立即购买"
                        } else {
                            binding.bottomBar.buyLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@BookDetailActivity,
                                    R.color.cartUnableColor
                                )
                            )
                            binding.bottomBar.buyText.setTextColor(
                                ContextCompat.getColor(
                                    this@BookDetailActivity,
                                    R.color.bookcarChoseColor
                                )
                            )
                            binding.bottomBar.buyText.text = "无库存"
                        }

                        // The related editions and their popup are set up only when there are at
                        // least two; with one or none the section is hidden and datas stays empty,
                        // so the buy buttons skip the popup.
                        if (gsonBean.data.relationBooks.size > 1) {
                            initRelationBooks(gsonBean)
                            binding.relationLayout.visibility = View.VISIBLE
                        } else binding.relationLayout.visibility = View.INVISIBLE
                        val imgUrl = gsonBean.data.pic
                        ImageLoader.loadInto(imgUrl, binding.bookImage)
                        binding.bookName.text = gsonBean.data.name
                        binding.bookMode.text = gsonBean.data.mode

                        // 解析目录数据
                        val catalog = gsonBean.data.catalog
                        // A null or empty catalog skips parsing, which leaves entities empty, so
                        // the read branch later reports that no online preview is possible.
                        if (catalog != null && catalog != "") parseCatalog(catalog)
                        // The same price string is drawn twice with different size factors, 2 in
                        // the bottom bar and 1.333 in the header; the last argument is the part
                        // that resizeWithOptionalBold receives as the plain price.
                        val price = "￥${gsonBean.data.price}"
                        binding.bottomBar.priceText.text = TextFormatUtil.resizeWithOptionalBold(
                            price, 2f, true, gsonBean.data.price.toString()
                        )
                        binding.bottomBar.originalPriceText.text = "原价:￥${gsonBean.data.originalPrice}"
                        binding.bookPrice.text = TextFormatUtil.resizeWithOptionalBold(
                            price, 1.333f, true, gsonBean.data.price.toString()
                        )
                        binding.bookOriginalPrice.text = "￥${gsonBean.data.originalPrice}"
                        if (gsonBean.data.tag != null && gsonBean.data.tag != "") {
                            val tag = gsonBean.data.tag
                            // Splitting "新书,热卖,推荐,限时," gives five parts, and dropLastWhile removes
                            // the trailing empty one, leaving four tags.
                            val tags = tag.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            for (i in tags.indices) {
                                // Only the first three tags get a view, so in that example "限时" is
                                // never shown.
                                if (i < 3) {
                                    val view = LayoutInflater.from(this).inflate(
                                        R.layout.adapter_book_type,
                                        null
                                    )
                                    val textView = view.findViewById<TextView>(R.id.text)
                                    textView.text = tags[i]
                                    binding.tagLayout.addView(view)
                                }
                            }
                        }

                        // The introduction fragment gets the whole data bean once the rest of the
                        // screen is filled.
                        introduceFragment!!.addItem(gsonBean.data)
                    } else ToastUtils.showCenterToast(BaseApplication.getContext(), "${gsonBean.message}")
                }
            }
        }
    }

    /**
     * 根据折扣码刷新优惠提示和分享配置
     */
    private fun updateDiscountView() {
        // A null book or null discountTips clears the tip text and turns share off, so a later
        // buy-now confirm goes straight to the order screen.
        val dataBean = dataBean
        if (dataBean == null || dataBean.discountTips == null) {
            binding.optionPanel.discountTips.text = ""
            share = false
            return
        }
        val uid = PrefsUtil.getPrefString("uid")
        // The share link gets the current uid twice, as shareSource and uid, and is joined with
        // "&" on the assumption that shareLink already has a query part.
        val shareLink = "${dataBean.shareLink}&shareSource=$uid&uid=$uid"
        mShare!!.setShareName(dataBean.shareTitle)
        mShare!!.setShareSource(dataBean.shareDescription)
        mShare!!.setShareUrl(shareLink)
        share = true
        val shareImgTips = dataBean.shareImgTips
        ImageLoader.loadInto(shareImgTips, binding.shareImage)
        // Offers buying at the listed price from the share layout; the tip itself is shown in
        // brackets, for example "[满减]".
        binding.originalBuyText.text = "有钱任性￥${dataBean.price}原价购买"
        binding.optionPanel.discountTips.text = "[${dataBean.discountTips}]"
    }

    /**
     * 初始化顶部标签列表
     */
    private fun initTabs() {
        // One title matches the single fragment that initPager adds, so tab positions and pager
        // positions line up.
        titles = ArrayList()
        titles.add("介绍")
        // The layout and view ids are given as raw resource numbers; the row at position tag gets
        // the visible indicator and the first color, and every other row the invisible indicator
        // and the second color.
        tabAdapter = object : ListBaseAdapter<String>(titles, 2131559081) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, text: String) {
                holder.setText2(R.id.text, text)
                if (holder.position == tag) {
                    holder.setVisible(2131364628, View.VISIBLE)
                    holder.setTextColor2(R.id.text, resources.getColor(2131099805))
                } else {
                    holder.setVisible(2131364628, View.INVISIBLE)
                    holder.setTextColor2(R.id.text, resources.getColor(2131099700))
                }
            }
        }
        binding.tabList.adapter = tabAdapter
        // A tab click moves the pager and redraws the tabs at once, and the page listener then
        // sets tag, so the highlight follows the page.
        binding.tabList.setOnItemClickListener { _, _, position, _ ->
            binding.viewPager.currentItem = position
            tabAdapter.notifyDataSetChanged()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initRelationBooks(bean: BookDetailGsonBean) {
        // Every related edition goes into datas in server order; only the "电子版" ones also set the
        // e-book fields.
        for (i in bean.data.relationBooks.indices) {
            if (bean.data.relationBooks[i].mode == "电子版") {
                eid = bean.data.relationBooks[i].ebookId
                wid = bean.data.relationBooks[i].id
                epath = "${filesDir.path}/yltbook/${bean.data.relationBooks[i].id}.epub"
            }
            datas.add(bean.data.relationBooks[i])
        }
        // Shows the price of the edition at use_num, which is 0 on first load.
        binding.optionPanel.optionPrice.text = "￥${datas[use_num].price}"
        eleAdapter =
            object : ListBaseAdapter<RelationBooksBean>(datas, R.layout.adapter_preview_item) {
                @SuppressLint("SetTextI18n")
                override fun bindView(holder: ListBaseAdapter.ViewHolder, relationBook: RelationBooksBean) {
                    holder.setText2(R.id.text, relationBook.mode)
                    // The row at use_num gets the filled style and white text, and the other rows
                    // get the outlined tag style.
                    if (holder.position == use_num) {
                        holder.setTextColor2(R.id.text, resources.getColor(R.color.colorWhite))
                        holder.setBackgroundRes(R.id.text, R.drawable.style_book_contact)
                    } else {
                        holder.setTextColor2(R.id.text, resources.getColor(R.color.bookcarChoseColor))
                        holder.setBackgroundRes(R.id.text, R.drawable.style_book_tag)

                    }
                }
            }
        // The popup receives the title, cover URL and edition adapter; its listener reports row
        // clicks and the confirm.
        mu = OptionPopup()
        mu.show(this, bean.data.name, imgPath, eleAdapter, object : OptionPopup.PopupListener {
            override fun onConfirm() {
                // Buy-now with share on only records the edition and shows the share-to-buy
                // layout, so the order starts later from onShareTypeChanged or from a click;
                // without share it opens the order screen at once, and the cart path adds the
                // edition to the cart.
                if (use) {
                    if (share) {
                        radio = true
                        tid = datas[use_num].id
                        binding.shareBuyLayout.visibility = View.VISIBLE
                    } else toDialog(datas[use_num].id, false)
                } else showPayDialog(datas[use_num].id)
            }

            @SuppressLint("SetTextI18n")
            override fun onClick(pos: Int) {
                // A new edition updates use_num, refreshes the discount and share data, reprices,
                // and redraws the rows.
                use_num = pos
                updateDiscountView()
                binding.optionPanel.optionPrice.text = "￥${datas[pos].price}"
                eleAdapter.notifyDataSetChanged()
            }
        })
    }


    private fun applyShareInfo(bean: BookDetailGsonBean) {
        var sharelink = "${bean.data.link}"
        var userId = PrefsUtil.getPrefString("uid")
        // The uid is added only when it is not empty; a link with a query such as …/b?id=5 gets
        // "&shareSource=42&uid=42" for uid 42, and one without gets "?shareSource=42&uid=42".
        if (!TextUtils.isEmpty(userId)) {
            sharelink = if (sharelink.contains("?")) {
                "${sharelink}&shareSource=$userId&uid=$userId"
            } else {
                "${sharelink}?shareSource=$userId&uid=$userId"
            }
        }
        // A pic value without "http" is treated as a path on the site's image base and prefixed to
        // make a full URL.
        imgPath = if (bean.data.pic.contains("http")) {
            bean.data.pic
        } else "https://www.bookshop.example/images${bean.data.pic}"


        // A fresh share dialog is made on each detail load, first filled from the book's own link,
        // title and description.
        mShare = ShareDialog(this)
        mShare!!.loadImageUrl(imgPath)
        mShare!!.setShareUrl(sharelink)
        mShare!!.setShareSource(bean.data.shareDescription)
        mShare!!.setShareName(bean.data.shareTitle)
        // Share results are passed to onShareTypeChanged, which can start a pending share
        // purchase.
        mShare!!.setResultListener { ret -> onShareTypeChanged(ret) }
        // When present, the applet config overrides the defaults: shareType 2 sends a share DTO
        // built from it, and any other type replaces the image, description, URL and title.
        val appletConfig: AppletConfigBean? = bean.data.shareConfig
        if (appletConfig != null) {
            if (appletConfig.shareType == 2) {
                val shareDtoBean = SmallPaperContentGson.DataBean.ShareDtoBean()
                shareDtoBean.setSourceId(appletConfig.appId)
                shareDtoBean.setApiUrl(appletConfig.path)
                shareDtoBean.setPicture(appletConfig.imageUrl)
                shareDtoBean.setTitle(appletConfig.title)
                shareDtoBean.setContent(appletConfig.desc)
                shareDtoBean.setAgentId(appletConfig.agentId)
                mShare?.setShareDto(shareDtoBean)
            } else {
                mShare?.loadImageUrl(appletConfig.imageUrl)
                mShare?.setShareSource(appletConfig.desc)
                mShare?.setShareUrl(appletConfig.path)
                mShare?.setShareName(appletConfig.title)
            }
        }
    }

    /**
     * 分享回调结果为 1 或 2 时，若已选定分享购买的图书，进入订单页
     */
    private fun onShareTypeChanged(ret: Int) {
        // Result codes 1 and 2 start the order with the share flag, and only when a share purchase
        // was confirmed in the popup; any other code is ignored.
        if ((ret == 1 || ret == 2) && radio) {
            toDialog(tid, true)
        }
    }


    /**
     * Only the introduction fragment is placed in the pager; the catalog fragment is still created
     * so parseCatalog can hand it the entries.
     */
    private fun initPager() {
        introduceFragment = DIntroduceFragment()
        catalogFragment = DCatelogFragment()

        fm = ArrayList<Fragment>()
        fm!!.add(introduceFragment!!)

        adapter = FragmentListAdapter(supportFragmentManager, fm!!)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps tag in step with swipes so the tab highlight follows the visible page.
            override fun onPageSelected(position: Int) {
                tag = position
                tabAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * 加入购物车
     */
    private fun showPayDialog(bookId: String?) {
        // The cart takes a list, so the single id is wrapped; CartManager receives an
        // ActionCallback whose callbacks do nothing.
        val ids: ArrayList<String?> = arrayListOf(bookId)
        CartManager.addItems(this, ids, ActionCallback())
    }


    private fun toDialog(tid: String?, share: Boolean) {
        // An empty id returns at once; a null id passes this check and is sent on to the order
        // screen.
        if (tid == "") return

        val goBuy: Intent = Intent(this, EnsureActivity::class.java)
        val idList: ArrayList<String?> = arrayListOf(tid)
        val commList: ArrayList<ConfirmOrderJson?> = arrayListOf(
            ConfirmOrderJson().apply {
                num = 1
                id = tid
            }
        )
        // The order screen gets one line with quantity 1 for this id, and the "share" extra only
        // when the purchase came from a share.
        if (share) goBuy.putExtra("share", 1)
        goBuy.putExtra("json", commList)
        goBuy.putExtra("list", idList)
        // Users not logged in are sent to login and the order screen is not opened; request code 1
        // links the order's result to onActivityResult.
        if (PrefsUtil.getPrefString("login") != "true") {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        } else startActivityForResult(goBuy, 1)
    }


    /**
     * The catalog is XML parsed in memory with NavMapParser; the entries are kept in entities for
     * the preview and given to the catalog fragment.
     */
    private fun parseCatalog(catalog: String) {
        try {
            val spf: SAXParserFactory = SAXParserFactory.newInstance()
            val saxParser: SAXParser = spf.newSAXParser()
            // External entities are turned off when the reader supports it; a reader that rejects
            // the feature keeps its default setting and parsing goes on.
            try {
                // 不解析外部实体
                saxParser.xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false)
                saxParser.xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: SAXException) {
                // 解析器不支持时保持默认设置
            }
            val xmlerHandler = NavMapParser()
            // The string is turned into bytes with the platform default charset before it reaches
            // the parser.
            saxParser.parse(ByteArrayInputStream(catalog.toByteArray()), xmlerHandler)
            entities.addAll(xmlerHandler.entries)
            // Any parser or I/O failure is only printed, so entities stays as it was and the
            // catalog fragment gets nothing.
            catalogFragment?.setItems(xmlerHandler.entries as ArrayList<BookDirEntity?>)
        } catch (e: ParserConfigurationException) {
            e.printStackTrace()
        } catch (e: SAXException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Only request code 1, the order screen, is handled; other request codes go straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> when (resultCode) {
                // Result 2 opens the e-book list and closes this screen.
                2 -> {
                    val activity: Intent = Intent(this, EleListActivity::class.java)
                    startActivity(activity)
                    finish()
                }

                3 -> {
                    LogUtil.logInfo("我就是不支付")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The back, buy, share, share-to-buy and original-price buttons all go to onClick; the other
     * ids it handles must be wired elsewhere.
     */
    override fun initExtra() {
        binding.titleBar.backButton.setOnClickListener(this)
        binding.bottomBar.buyText.setOnClickListener(this)
        binding.titleBar.shareButton.setOnClickListener(this)
        binding.shareBuyLayout.setOnClickListener(this)
        binding.originalBuyText.setOnClickListener(this)
        super.initExtra()
    }

    override fun onClick(view: View) {
        when (view.id) {
            2131364538 -> {
                binding.shareBuyLayout.visibility = View.INVISIBLE
                if (PrefsUtil.getPrefString("login") != "true") {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                } else toDialog(tid, false)
            }

            2131363705 -> {
                binding.shareBuyLayout.visibility = View.INVISIBLE
            }

            // Two ids share the buy-now path; it needs the detail to be loaded, and in stock it
            // opens the edition popup when related editions exist or else orders this book's own
            // id.
            2131362170, 2131363442 -> {
                val book = dataBean
                if (book == null) {
                    ToastUtils.showAppToast("数据加载中，请稍候再试")
                    return
                }
                // Out of stock shows a toast, and only the first attempt also sends a stock
                // notice.
                if (book.isStock) {
                    use = true
                    if (datas.size > 0) binding.optionPanel.root.visibility = View.VISIBLE
                    else toDialog(index, false)
                } else showOutOfStockNotice()
            }

            // Add-to-cart path: same guards as buy-now, but use is false so a popup confirm adds
            // to the cart, and with no related editions this book's id is added directly.
            2131361884 -> {
                val book = dataBean
                if (book == null) {
                    ToastUtils.showAppToast("数据加载中，请稍候再试")
                    return
                }
                if (book.isStock) {
                    use = false
                    if (datas.size > 0) binding.optionPanel.root.visibility = View.VISIBLE
                    else showPayDialog(index)
                } else showOutOfStockNotice()
            }
            // Opens the share menu from the dialog built in applyShareInfo.
            2131362812 -> {
                mShare!!.showBottomMenu()
            }
            2131362745 -> onBackPressed()
            // The read button: with canReadEbook it needs an e-book relation id and the local
            // epub, otherwise it opens the e-book list; without it it falls back to the online
            // preview.
            2131363342 -> {
                if (canReadEbook) {
                    if (wid != "") {
                        if (File(epath).exists()) {
                            // Access is checked on the server before opening; a result code other
                            // than "200" shows the server message.
                            presenter3.verifyBook(
                                wid, PrefsUtil.getPrefString("sign"), this
                            ) { data, error ->
                                if (error == 200) {
                                    val result = BaseApplication.getGson().fromJson(data, DefaultGsonBean::class.java)
                                    if (result.code == "200") {
                                        val activity = Intent(this, EpubActivity::class.java)
                                        // The reader gets a bean with this book's name and cover
                                        // and the e-book ids found in initRelationBooks.
                                        val inbean: MyEBookGsonBean.DataBean = MyEBookGsonBean.DataBean()
                                        inbean.name = "${dataBean!!.name}"
                                        inbean.path = epath
                                        inbean.pic = imgPath
                                        inbean.id = eid
                                        inbean.bookId = wid
                                        activity.putExtra("bean", inbean)
                                        // The server data is decrypted with the key from
                                        // KeyProvider and a fixed IV; if decryption fails, the
                                        // "zip" extra is an empty string and the reader still
                                        // starts.
                                        val key: String = KeyProvider.getKey()
                                        val content = "${result.data}"
                                        var string: String
                                        try {
                                            string = AesCipher.decryptPkcs7(content, key, "IV_PLACEHOLDER__")
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            string = ""
                                        }
                                        activity.putExtra("zip", string)
                                        startActivity(activity)
                                    } else ToastUtils.showCenterToast(
                                        BaseApplication.getContext(), "${result.message}"
                                    )
                                }
                            }
                        } else {
                            val intent = Intent(this, EleListActivity::class.java)
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(this, EleListActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    // The preview needs catalog entries because they are passed to the reader as
                    // the "preview" extra.
                    if (entities.size > 0) {
                        previewOnline(entities)
                    } else {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "该书暂时无法在线预览")
                    }
                }
            }
        }
    }


    /**
     * 售罄不支持购买，首次触发时提交缺货通知
     */
    private fun showOutOfStockNotice() {
        ToastUtils.showAppToast("该商品已经售罄，管理员正在积极备货")
        // notified stays set for the life of the activity, so at most one notice is posted per
        // screen however often the button is pressed.
        if (!notified) {
            notified = true
            val detail = dataBean!!
            val bname = detail.name
            val username = PrefsUtil.getPrefString("name")
            var phone = PrefsUtil.getPrefString("phone")
            val type = PrefsUtil.getPrefString("mytype")
            // Unless the book has isPlaintext, the phone keeps its first three and last four
            // characters, so "12345678901" becomes "123****8901".
            if (!detail.isPlaintext) {
                phone = phone.take(3) + "****" + phone.drop(7)
            }
            // The notice is a markdown message with colored fields for book name, user name, user
            // type and phone.
            val content =
                "有用户想购买<font color=\"warning\">$bname</font>，请相关同事注意。\n" +
                        ">姓名:<font color=\"comment\">$username</font>\n" +
                        ">类型:<font color=\"comment\">$type</font>\n" +
                        ">电话:<font color=\"comment\">$phone</font>"
            val mBean = MarkdownGson.MarkdownBean()
            mBean.setContent(content)
            val gson = MarkdownGson()
            gson.setMsgtype("markdown")
            gson.setMarkdown(mBean)
            val string = BaseApplication.gson.toJson(gson)
            LogUtil.logInfo("提交数据：$string")
            // It is posted as JSON to the url from the book detail, with no listener for the
            // reply.
            StudyLiveApi.getInstance().postJsonToUrl(dataBean!!.url, string, null)
        }
    }


    private var notified = false
    private var serviceContactHelper: ServiceContactHelper? = null
    private lateinit var presenter3: ServiceApi
    private lateinit var bookPresenter: ApiClient3
    /**
     * Nothing happens without storage permission; AppUtils receives the message text for that
     * case.
     */
    private fun previewOnline(entity: ArrayList<BookDirEntity>) {
        if (AppUtils.checkStoragePermission(
                this, "缺少内存权限，无法预览"
            )
        ) {
            // The preview request's data holds the encrypted key; a code other than "200" shows
            // the code and message.
            presenter3.previewBook(
            ) { data, error ->
                if (error == 200) {
                    val book = BaseApplication.getGson().fromJson(data, DefaultGsonBean::class.java)
                    if (book.code == "200") {
                        // The preview goes to filesDir/preview/<book id>.epub, so a new download
                        // for the same book writes to the same path.
                        val path = "${this.filesDir.path}/preview/"
                        if (dataBean != null && dataBean!!.previewUrl != null) {
                            val filePath = "${path}${dataBean!!.id}.epub"
                            // The preview URL is encoded before download and sent with fixed
                            // User-Agent and Referer headers.
                            val task = FileDownloader.getImpl()
                                .create(AppUtils.urlEncode(dataBean!!.previewUrl))
                                .addHeader("User-Agent", "BookAgent(bookshop:android)")
                                .addHeader("Referer", "http://app-android.bookshop.example")
                                .setPath(filePath)
                                .setListener(object : FileDownloadSampleListener() {
                                    // On completion the dialog is dismissed and the key decrypted;
                                    // the reader starts only if the file is on disk, and a failed
                                    // decryption again gives an empty "zip" extra.
                                    override fun completed(task: BaseDownloadTask) {
                                        super.completed(task)
                                        loadingDialog?.dismiss()
                                        val intent =
                                            Intent(this@BookDetailActivity, EpubActivity::class.java)
                                        val key: String = KeyProvider.getKey()
                                        val content = "${book.data}"
                                        var string: String
                                        try {
                                            string = AesCipher.decryptPkcs7(
                                                content, key, "IV_PLACEHOLDER__"
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            string = ""
                                        }
                                        intent.putExtra("zip", string)
                                        val inbean: MyEBookGsonBean.DataBean = MyEBookGsonBean.DataBean()
                                        inbean.name = "${dataBean!!.name}"
                                        inbean.path = filePath
                                        inbean.pic = imgPath
                                        intent.putExtra("bean", inbean)
                                        intent.putExtra("preview", entity)
                                        if (File(filePath).exists()) {
                                            this@BookDetailActivity.startActivity(intent)
                                        } else {
                                            Toast.makeText(BaseApplication.getContext(), "文件不存在", Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                    // A failed download only dismisses the loading dialog, with no
                                    // message to the user.
                                    override fun error(task: BaseDownloadTask, e: Throwable) {
                                        super.error(task, e)
                                        loadingDialog?.dismiss()
                                    }
                                })

                            // The dialog can only be closed by its cancel button, which pauses the
                            // download.
                            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                                .setMessage("数据加载中，请稍候")
                                .setNegativeButton(
                                    "取消"
                                ) { dialog, _ ->
                                    task.pause()
                                    dialog.dismiss()
                                }

                            builder.setCancelable(false)

                            loadingDialog = builder.create()
                            loadingDialog?.show()
                            // The dialog is shown before the download starts, so loadingDialog is
                            // set when completed or error dismisses it.
                            task.start()
                        } else ToastUtils.showCenterToast(BaseApplication.getContext(), "链接不存在，无法在线预览")
                    } else ToastUtils.showCenterToast(
                        BaseApplication.getContext(), "${book.code}:${book.message}"
                    )
                }
            }
        }
    }

    /**
     * The share dialog's bitmaps are released before the activity is torn down.
     */
    override fun onDestroy() {
        mShare?.recycleBitmaps()
        super.onDestroy()
    }

    /**
     * When the activity is reached again with a new intent and related editions are loaded, the
     * option panel opens again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (datas.size > 0) {
            binding.optionPanel.root.visibility = View.VISIBLE
        }
    }

    /**
     * Cart listener passed by showPayDialog; count changes and failed requests are both ignored.
     */
    class ActionCallback : CartManager.CartListener {
        override fun onCountChanged(newCount: Int) {}
        override fun onRequestFailed(error: Int) {}
    }
}
