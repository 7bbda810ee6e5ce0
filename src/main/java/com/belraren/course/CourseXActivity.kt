/*
 * Shows a course catalogue for one category: a cover image from an ad request, a category picker,
 * a list that mixes section header rows with course rows, and a strip of tabs, one per section,
 * that follows the scroll position. loadParams inflates the binding and picks the starting
 * category, and initView must run after it because it reads that binding. initView sizes the
 * cover, wires the clicks and the picker, requests the ad and calls initAdapter, which starts the
 * first course list request. getCourseList flattens the sections into items, records each header's
 * position in indexL and rebuilds the tabs. The scroll listener, the tab clicks and changeSelect
 * share selectedTab, tabPosition and firstV to keep the highlighted tab in step with the list.
 */
package com.belraren.course

import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.api.ApiClient3
import app.category.CategoryPicker
import app.util.DisplayUtils
import app.share.ImageLoader
import app.share.LiveVideoNavigator
import app.shell.BaseActivity
import app.ui.binding.FragmentListBinding
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import app.util.TextFormatUtil
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.CategoryGsonBean
import com.belraren.bean.gsonbean.ClassAdGsonBean
import com.belraren.bean.gsonbean.CourseListGsonBean
import com.belraren.bean.gsonbean.CourseListXGson
import com.belraren.bean.gsonbean.RegisterCategoryGson
import com.belraren.view.flow.FlowLayout

class CourseXActivity : BaseActivity() {

    /**
     * Category id sent with the course list request and passed to the live navigator; replaced
     * when the picker reports a selection.
     */
    private var typeId = 0
    /**
     * Category name shown on the picker button, sent with the ad request and used to preselect the
     * picker.
     */
    private var typeStr: String? = null
    /**
     * Flat list backing the adapter: for each section, one header row with level 1, then that
     * section's courses. It is cleared and refilled in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private val items: ArrayList<CourseListGsonBean.DataBean> = ArrayList()
    private var adapter: BaseRecyclerAdapter<CourseListGsonBean.DataBean>? = null
    private var manager: LinearLayoutManager? = null
    /**
     * First visible list position from the previous scroll callback; the tab is only recomputed
     * when this changes.
     */
    private var firstV = 0
    // 当前高亮的标签
    private var selectedTab = 0
    // 点击标签后，滚动回调中优先使用的标签位置
    private var tabPosition = 0
    /**
     * One entry per header row in items, in list order: name is the section title and num is the
     * header's position in items. Entry i matches tab i in binding.lin.
     */
    private val indexL: ArrayList<SelectBean> = ArrayList()
    private var leibie: CategoryPicker? = null
    private var presenter: ApiClient3? = null
    /**
     * Link of the loaded ad; while it is null, tapping the cover does nothing.
     */
    private var urls: String? = null
    /**
     * Set from the ad's option1; the value "Live" sends the cover tap to the live navigator.
     */
    private var option2: String? = null
    /**
     * Pixel offset used when a tab scrolls its header into place: the cover height plus 24dp, or
     * 194dp when that sum is zero.
     */
    private var x = 0


    private val MSG1 = 1
    /**
     * On MSG1 it highlights the last tab if any sections exist. It returns false, so the message
     * is not reported as handled.
     */
    private val handler = Handler { msg ->
        if (msg.what == MSG1) {
            if (indexL.size > 0) {
                changeSelect(indexL.size - 1) //底部
            }
        }
        false
    }

    // 按 level 选择条目布局
    class ItemTypeResolver : BaseRecyclerAdapter.ViewTypeResolver<CourseListGsonBean.DataBean> {
        /**
         * The layout resource id also serves as the view type, so header rows and course rows get
         * separate view holders.
         */
        override fun resolveViewType(item: CourseListGsonBean.DataBean): Int {
            return if (item.level == 1) R.layout.item_course_tag // Use the first layout if level is 1
            else R.layout.item_course_info // Use the second layout otherwise
        }
    }

    private lateinit var binding: FragmentListBinding

    override fun initView() {
        presenter = ApiClient3.getInstance()
        val wd = DisplayUtils.getScreenWidth(BaseApplication.getContext())
        // Cover height is (screen width − 30dp) × 0.371. For example, on a 1080px screen at
        // density 3: (1080 − 90) × 0.371 = 367.29, which truncates to 367px, so x = 367 + 72 =
        // 439px.
        val coverLayoutParams = binding.cover.layoutParams as RelativeLayout.LayoutParams
        coverLayoutParams.height =
            ((wd - DisplayUtils.dpToPx(this, 30f)) * 0.371).toInt()

        x = coverLayoutParams.height + DisplayUtils.dpToPx(this, 24f)
        if (x == 0) {
            x = DisplayUtils.dpToPx(this, 194f)
        }
        // The empty view shows the current category name and acts as the button that opens the
        // picker.
        binding.empty.text = typeStr
        binding.top.setOnClickListener(onClickListener)
        binding.empty.setOnClickListener(onClickListener)
        binding.cover.setOnClickListener(onClickListener)
        leibie = CategoryPicker(
            this
        )
        leibie!!.setListener(object : CategoryPicker.CategoryListener {
            override fun onLoaded(data: RegisterCategoryGson) {
            }

            // Reloads both the course list and the ad for the chosen category, then stores its id
            // and name for later clicks and picker preselection.
            override fun onSelected(cate: CategoryGsonBean.DataBean) {
                binding.empty.text = cate.type +""
                getCourseList(cate.id)
                getAdDetail(cate.type)
                typeId = cate.id
                typeStr = cate.type
            }
        })
        // Ad for the starting category; the starting course list is requested at the end of
        // initAdapter.
        getAdDetail(typeStr)
        initAdapter()
    }

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this);
        // The binding is created here, before initView reads it.
        binding = FragmentListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Both extras must be present, with a nonzero id and a non-empty name, before either is
        // used. Otherwise the name falls back to the "leibie" preference.
        if (intent.getIntExtra("typeId", 0) != 0 && !TextUtils.isEmpty(
                intent.getStringExtra("typeStr")
            )
        ) {
            // The check above guarantees a nonzero extra, so the default of 1 is never returned
            // here.
            typeId = intent.getIntExtra("typeId", 1)
            typeStr = intent.getStringExtra("typeStr")
        } else {
            typeId = BaseApplication.screenWidth
            typeStr = PrefsUtil.getPrefString("leibie")
        }
    }

    /**
     * The picker button opens the picker with the current name preselected. The cover opens the ad
     * link, using the live route when option2 is "Live". The top view goes back.
     */
    private val onClickListener = View.OnClickListener { v ->
        if (v.id == R.id.empty) {
            leibie?.showWithSelection(typeStr)
        } else if (v.id == R.id.cover) {
            if (urls != null) {
                if (option2 == "Live"){
                    LiveVideoNavigator.openLDemoWithParent(this, null, typeId, urls)
                }else{
                    LiveVideoNavigator.playCourse(this, urls)
                }

            }
        } else if (v.id == R.id.top) {
            onBackPressed()
        }
    }

    /**
     * Only an HTTP 200 response whose body code is "200" replaces the list; any other result keeps
     * the rows already shown.
     */
    private fun getCourseList(typeId: Int) {
        presenter!!.getClassListNew(typeId) { response, statu ->
            if (statu == 200) {
                val gson = BaseApplication.getGson().fromJson(
                    response, CourseListXGson::class.java
                )
                if (gson.code == "200") {
                    items.clear()
                    // Builds a header bean from each section's modelName, description and
                    // keyWordDes, then appends that section's products. For example, section A
                    // with 2 courses and section B with 3 give [A, a1, a2, B, b1, b2, b3].
                    for (i in 0 until gson.data.size) {
                        val level = CourseListGsonBean.DataBean()
                        val gsonBean = gson.data[i]
                        level.level = 1
                        level.description = gsonBean.description
                        level.name = gsonBean.modelName
                        level.keyWordDes = gsonBean.keyWordDes
                        items.add(level)
                        items.addAll(gsonBean.productList)
                    }
                    // Header positions are found by level, so the example gives indexL = [A→0,
                    // B→3]. A product row whose level is 1 would also become a tab.
                    indexL.clear()
                    for (i in items.indices) {
                        if (items[i].level == 1) {
                            val selectBean = SelectBean()
                            selectBean.name = items[i].name
                            selectBean.num = i
                            indexL.add(selectBean)
                        }
                    }
                    // Tabs are rebuilt before the list is refreshed, so tab i lines up with
                    // indexL[i].
                    dynamicTag()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initAdapter() {

        // The default layout is item_course_info; the resolver set below chooses the layout for
        // each row.
        adapter = object : BaseRecyclerAdapter<CourseListGsonBean.DataBean>(
            items, this, R.layout.item_course_info
        ) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, item: CourseListGsonBean.DataBean, position: Int) {

                if (items[position].level == 1) { // 如果是分类类型
                    // The mask above a header is hidden only for the very first row.
                    if (position == 0) {
                        holder.setVisibility(R.id.content_text_mask, View.GONE)
                    } else {
                        holder.setVisibility(R.id.content_text_mask, View.VISIBLE)
                    }
                    holder.setText3(R.id.content_text, item.name)
                    // Shows the section description with keyWordDes passed to colorEveryOccurrence
                    // in orange.
                    holder.setText3(
                        R.id.content_key_inf, TextFormatUtil.colorEveryOccurrence(
                            item.description, ContextCompat.getColor(
                                this@CourseXActivity, R.color.orange
                            ), item.keyWordDes
                        )
                    )
                } else {
                    holder.loadImage(R.id.content_img, item.pic)

                    // INVISIBLE rather than GONE keeps the badge's space, so rows without bigTag
                    // keep the same layout.
                    if (!TextUtils.isEmpty(item.bigTag)) {
                        holder.setVisibility(R.id.content_class, View.VISIBLE)
                    } else {
                        holder.setVisibility(R.id.content_class, View.INVISIBLE)
                    }
                    holder.setText3(R.id.content_class, item.bigTag)
                    if (item.isBuy) {
                        // Bought courses that are not live show study progress and validity.
                        // Bought live courses show only the play icon. Both get the 立即学习 label.
                        if (item.modeName != "Live"){
                        holder.setText3(R.id.content_already, "已学习" + item.progress + "%")
                        if (!TextUtils.isEmpty(item.progress)) {
                            // progress is numeric text that is rounded to a whole percent, for
                            // example "37.6" becomes 38. At 0 the start button replaces the
                            // progress bar.
                            val percent = Math.round(
                                item.progress.toDouble()
                            )
                                .toInt()
                            holder.setProgress3(R.id.content_progress, percent)
                            if (percent == 0) {
                                holder.setVisibility(R.id.content_already, View.INVISIBLE)
                                holder.setVisibility(R.id.content_progress, View.INVISIBLE)
                                holder.setVisibility(R.id.content_start, View.VISIBLE)
                            } else {
                                holder.setVisibility(R.id.content_already, View.VISIBLE)
                                holder.setVisibility(R.id.content_progress, View.VISIBLE)
                                holder.setVisibility(R.id.content_start, View.INVISIBLE)
                            }
                        } else {
                            holder.setVisibility(R.id.content_already, View.INVISIBLE)
                            holder.setVisibility(R.id.content_progress, View.INVISIBLE)
                            holder.setVisibility(R.id.content_start, View.INVISIBLE)
                        }
                        // A remaining validity of 0 to 15 days, inclusive, shows a red countdown.
                        // For example, 15 shows the countdown, while 16 or a negative value shows
                        // validityTime in font4.
                        if (item.surplusDay in 0..15) {
                            holder.setText3(
                                R.id.content_date,
                                "距离课程有效期还有" + item.surplusDay + "天"
                            )
                            holder.setTextColor3(
                                R.id.content_date,
                                resources.getColor(R.color.red)
                            )
                        } else {
                            holder.setText3(
                                R.id.content_date,
                                "有效期: " + item.validityTime
                            )
                            holder.setTextColor3(
                                R.id.content_date,
                                resources.getColor(R.color.font4)
                            )
                        }
                        holder.setVisibility(R.id.zhibo_bofang_shengyu, View.VISIBLE)
                        holder.setVisibility(R.id.zhibo_buy, View.GONE)
                        holder.setVisibility(R.id.zhibo_bofang, View.GONE)
                        }else{
                            holder.setVisibility(R.id.zhibo_bofang_shengyu, View.GONE)
                            holder.setVisibility(R.id.zhibo_buy, View.GONE)
                            holder.setVisibility(R.id.zhibo_bofang, View.VISIBLE)
                        }
                        holder.setText3(R.id.zhibo_status_content, "立即学习")
                    } else {
                        // Courses not bought show the free trial label and the buy icon.
                        holder.setText3(R.id.zhibo_status_content, "免费试听")
                        holder.setVisibility(R.id.zhibo_bofang_shengyu, View.GONE)
                        holder.setVisibility(R.id.zhibo_buy, View.VISIBLE)
                        holder.setVisibility(R.id.zhibo_bofang, View.GONE)
                    }
                    // The flow layout belongs to a recycled holder, so its old chips are removed
                    // before new ones are added.
                    val flowLayout = holder.findView(R.id.items_flow_mao) as FlowLayout
                    flowLayout.setSingle(true)

                    if (!TextUtils.isEmpty(item.tag)) {
                        holder.setVisibility(R.id.items_flow_mao, View.VISIBLE)
                        flowLayout.removeAllViews()
                        val itemString = item.tag

                        // 将字符串按逗号分割成数组
                        val items = itemString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        // 遍历循环显示在UI界面上

                        for (i in items.indices) {
                            // One orange chip is inflated per tag and added in order.
                            val view = LayoutInflater.from(this@CourseXActivity)
                                .inflate(R.layout.course_mask_arrow_orange_top_left, null)
                            val contentView = view as RelativeLayout
                            val itemTextView = contentView.findViewById<TextView>(R.id.item_text)
                            itemTextView.text = items[i]
                            flowLayout.addView(contentView)
                        }
                    } else {
                        holder.setVisibility(R.id.items_flow_mao, View.INVISIBLE)
                    }
                    holder.setText3(R.id.title, item.name)
                    if (!TextUtils.isEmpty(item.couponMoney)) {
                        holder.setVisibility(R.id.content_price_yh_m, View.VISIBLE)
                        holder.setText3(R.id.content_coupon, "￥" + item.couponMoney)
                        // couponMoney must be integer text. The discounted price is price minus
                        // the coupon, for example 199 − "50" gives "149", which is enlarged 1.33×
                        // within "优惠后￥149".
                        val before = (item.price - item.couponMoney.toInt()).toString()
                        holder.setText3(
                            R.id.content_price_yh,
                            SpanUtil.enlargeSpan("优惠后￥$before", 1.33f, before)
                        )
                    } else {
                        // Without a coupon, the discount row is hidden and the plain price is
                        // shown with its decimal part resized to 0.9×.
                        holder.setVisibility(R.id.content_price_yh_m, View.GONE)
                        holder.setText3(
                            R.id.content_price_yh, TextFormatUtil.resizeDecimalParts(
                                "￥" + item.price, 0.9f
                            )
                        )
                    }
                    holder.setText3(R.id.content_down_price, "￥" + item.originalPrice)
                    holder.setText3(R.id.student, "报班量: " + item.popularity)
                    holder.setText3(R.id.percent, "通过率: " + item.probability)
                }
            }

        }
        // Set the ViewTypeResolver
        adapter?.setTypeResolver(ItemTypeResolver())
        // Taps on header rows are ignored. Live courses open the live navigator with the current
        // category and the course id; all other courses open the course player.
        adapter?.setClickListener { position ->
            if (items[position].level != 1) {
                if (items[position].modeName != null && items[position].modeName
                        .equals("Live")
                ) {
                    LiveVideoNavigator.openLDemoWithParent(this, null, typeId, items[position].id)
                }  else {
                    LiveVideoNavigator.playCourse(this, items[position].id)
                }
            }
        }

        manager = LinearLayoutManager(this)
        binding.list.setItemAnimator(DefaultItemAnimator())
        binding.list.setLayoutManager(manager)
        binding.list.setAdapter(adapter)
        //回调，监听滑动位置监听
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.getLayoutManager() is LinearLayoutManager) {
                    val linearManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = linearManager.findLastVisibleItemPosition()
                    val first = linearManager.findFirstVisibleItemPosition()
                    // Recomputes only when the first visible position changes, so scrolling within
                    // the same first row does no work.
                    if (first != firstV) { //变化判断，无变化不继续
                        firstV = first
                        var select = 0
                        // A pending tab tap takes priority once and is then cleared. Because the
                        // cleared value is 0, a tap on tab 0 goes through the normal calculation
                        // instead.
                        if (tabPosition != 0) {
                            select = tabPosition
                            tabPosition = 0
                        } else if (lastVisible == items.size - 1) {
                            select = binding.lin.childCount - 1
                            if (select < 0) select = 0
                        } else {
                            // Finds the first header at or after firstV. If that header is also on
                            // screen, or it is the first header, its tab is chosen; otherwise the
                            // previous section's tab is. For example, with nums [0, 5, 12], first
                            // = 6 and last = 10 choose tab 1, and first = 3 and last = 14 also
                            // choose tab 1. If every header lies above firstV, select stays 0.
                            for (i in indexL.indices) {
                                if (firstV <= indexL[i].num) {
                                    if (lastVisible >= indexL[i].num || i - 1 < 0) {
                                        select = i
                                    } else {
                                        select = i - 1
                                    }
                                    break
                                }
                            }
                        }
                        LogUtil.logInfo("第一个可见" + select + "_" + firstV)
                        if (select != selectedTab) {
                            changeSelect(select)
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        getCourseList(typeId)
    }

    //更改选择后的标签样式
    private fun changeSelect(select: Int) {
        selectedTab = select
        for (j in 0 until binding.lin.childCount) {
            val tabView = binding.lin.getChildAt(j)
            val textView = tabView.findViewById<TextView>(R.id.item_tag_text)
            val lineView = tabView.findViewById<View>(R.id.item_tag_line)
            if (j == selectedTab) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.orange))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                lineView.visibility = View.VISIBLE
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(this, R.color.font3))
                lineView.visibility = View.GONE
            }
        }
    }

    //动态生成标签
    private fun dynamicTag() {
        // Tabs appear only when there are at least two sections; with one or none the strip is
        // hidden.
        if (indexL.size > 1) {
            binding.lin.visibility = View.VISIBLE
            binding.lin.removeAllViews()
            //设置标签宽度相同
            for (i in indexL.indices) {
                val view = LayoutInflater.from(this).inflate(R.layout.line_dz, null)
                // Zero width with weight 1 gives every tab the same share of the strip.
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                val textView = view.findViewById<TextView>(R.id.item_tag_text)
                val lineView = view.findViewById<View>(R.id.item_tag_line)
                textView.text = indexL[i].name
                // Stores the tab so the scroll callback keeps it, places its header at offset x,
                // and highlights it at once rather than waiting for the scroll. A header at
                // position 0 simply scrolls to the top.
                view.setOnClickListener { line ->
                    tabPosition = i
                    val recyclerPosition = indexL[i].num
                    if (recyclerPosition < items.size) {
                        if (recyclerPosition > 0) {
                            LogUtil.logInfo("$i:$recyclerPosition" + "偏移" + x)
                            manager!!.scrollToPositionWithOffset(recyclerPosition, x)
                        } else {
                            binding.list.scrollToPosition(0)
                        }
                    }
                    changeSelect(tabPosition)
                }
                // Each rebuild starts on tab 0 in orange with its underline; it becomes bold only
                // once changeSelect runs.
                if (i == 0) {
                    selectedTab = 0
                    textView.setTextColor(ContextCompat.getColor(this, R.color.orange))
                    lineView.visibility = View.VISIBLE
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.font3))
                    lineView.visibility = View.GONE
                }
                layoutParams.weight = 1.0f // 设置权重为1
                binding.lin.addView(view, layoutParams)
            }
        } else {
            binding.lin.visibility = View.GONE
        }
    }

    private fun getAdDetail(type: String?) {
        // Requests the ad with the category name and the stored "sign" preference. On success it
        // loads the picture into the cover and keeps the link and option1 for cover taps; on
        // failure the previous values stay.
        presenter!!.getClassesAd(type, PrefsUtil.getPrefString("sign")) { response, statu ->
            if (statu == 200) {
                val gson = BaseApplication.getGson().fromJson(
                    response, ClassAdGsonBean::class.java
                )
                if (gson.code == "200") {
                    val s = gson.data.pic
                    ImageLoader.loadInto(s, binding.cover)
                    urls = gson.data.url
                    option2 = gson.data.option1
                }
            }
        }
    }
}
