/*
 * Shows one course's products as a single-column list, grouped by year, with the first row also
 * serving as a header that holds the model name, a keyword-highlighted description and a row of
 * year tabs. setCourseData splits the product list into year groups in order of first appearance
 * and fills the shared displayList with the selected group. Tapping a year tab refills that same
 * list with another group and triggers a full refresh, which rebinds the header with the new tab
 * styling. courseBean must be set before position 0 is bound, because the header reads it with
 * non-null assertions.
 */
package com.belraren.course

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media.R
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.share.LiveVideoNavigator
import app.core.ui.binding.CourseListBinding
import app.util.SpanUtil
import app.util.TextFormatUtil
import com.belraren.bean.gsonbean.CourseListGsonBean
import com.belraren.bean.gsonbean.CourseListXGson
import com.belraren.view.flow.FlowLayout
import unnamed.BaseBindFragment

class CourseList : BaseBindFragment<CourseListBinding>() {
    /**
     * Set only by setCourseData. The header row reads its description, keyWordDes and modelName.
     */
    var courseBean: CourseListXGson.DataBean? = null
    var adapter: BaseRecyclerAdapter<CourseListGsonBean.DataBean>? = null
    /**
     * Index into yearGroups of the group currently shown. It is reset to 0 by setCourseData and
     * changed only by a year tab tap.
     */
    var selectedIndex = 0
    /**
     * This list is handed to the adapter's constructor. It is only ever cleared and refilled,
     * never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    var displayList = ArrayList<CourseListGsonBean.DataBean>()
    /**
     * Holds one entry per distinct product year, in the order each year first appears in
     * productList.
     */
    var yearGroups = ArrayList<YearGroup>()
    /**
     * Forwarded to openLDemoWithParent when a Live item is tapped. setCourseData overwrites it.
     */
    var sourceType = 2

    override fun initView() {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // Each bind fully sets every optional view's visibility in both branches, because the
        // RecyclerView reuses holders across positions.
        adapter = object : BaseRecyclerAdapter<CourseListGsonBean.DataBean>(displayList, hostActivity, R.layout.item_course) {
            override fun bindItem(baseViewHolder: BaseViewHolder, dataBean: CourseListGsonBean.DataBean, position: Int) {
                // Only position 0 shows the header block. Other rows hide it explicitly, so a
                // reused holder that was once the header does not keep showing it.
                if (position == 0) {
                    val description = SpanUtil.colorAllMatches(
                        courseBean!!.description,
                        ContextCompat.getColor(hostActivity, R.color.color_1b9cf6),
                        courseBean!!.keyWordDes
                    )
                    baseViewHolder.setText3(R.id.title3, courseBean!!.modelName)
                    baseViewHolder.setText3(R.id.description, description)
                    baseViewHolder.setVisibility(R.id.list_header, View.VISIBLE)
                    // Year tabs appear only when the products span two or more years; a single
                    // year leaves nothing to choose.
                    if (yearGroups.size > 1) {
                        val findView = baseViewHolder.findView(R.id.year_container) as LinearLayout
                        // Clearing is needed because this row is rebound after every tab tap.
                        // Without it, tabs would pile up on each rebind.
                        findView.removeAllViews()
                        for (index in yearGroups.indices) {
                            groupView(index, findView)
                        }
                        baseViewHolder.setVisibility(R.id.year_container, View.VISIBLE)
                    } else {
                        baseViewHolder.setVisibility(R.id.year_container, View.GONE)
                    }
                } else {
                    baseViewHolder.setVisibility(R.id.list_header, View.GONE)
                }
                baseViewHolder.loadImage(R.id.pic, dataBean.pic)
                // INVISIBLE rather than GONE keeps the tag's space, so row layout stays the same
                // with or without a tag.
                if (!TextUtils.isEmpty(dataBean.bigTag)) {
                    baseViewHolder.setVisibility(R.id.tv_show_tags, View.VISIBLE)
                } else {
                    baseViewHolder.setVisibility(R.id.tv_show_tags, View.INVISIBLE)
                }
                baseViewHolder.setText3(R.id.tv_show_tags, dataBean.bigTag)
                if (dataBean.isBuy) {
                    // A purchased non-Live item shows study progress and validity. A purchased
                    // Live item shows only the live marker.
                    if (dataBean.modeName != "Live") {
                        baseViewHolder.setText3(R.id.tv_study_proc, "已学习" + dataBean.progress + "%")
                        if (!TextUtils.isEmpty(dataBean.progress)) {
                            // Progress is parsed and rounded: "49.6" gives 50 and shows the bar.
                            // "0.4" gives 0, which hides the bar and shows the tv_study prompt
                            // instead.
                            val round = Math.round(dataBean.progress.toDouble()).toInt()
                            baseViewHolder.setProgress3(R.id.progress_study_proc, round)
                            if (round == 0) {
                                baseViewHolder.setVisibility(R.id.tv_study_proc, View.INVISIBLE)
                                baseViewHolder.setVisibility(R.id.progress_study_proc, View.INVISIBLE)
                                baseViewHolder.setVisibility(R.id.tv_study, View.VISIBLE)
                            } else {
                                baseViewHolder.setVisibility(R.id.tv_study_proc, View.VISIBLE)
                                baseViewHolder.setVisibility(R.id.progress_study_proc, View.VISIBLE)
                                baseViewHolder.setVisibility(R.id.tv_study, View.INVISIBLE)
                            }
                        } else {
                            baseViewHolder.setVisibility(R.id.tv_study_proc, View.INVISIBLE)
                            baseViewHolder.setVisibility(R.id.progress_study_proc, View.INVISIBLE)
                            baseViewHolder.setVisibility(R.id.tv_study, View.INVISIBLE)
                        }
                        // The countdown colour is used only when surplusDay is between 0 and 15
                        // inclusive. For example, 15 shows the orange countdown, while 16 or -1
                        // shows the validity date in grey.
                        if (dataBean.surplusDay < 0 || dataBean.surplusDay > 15) {
                            baseViewHolder.setText3(R.id.tv_time, "有效期: ${dataBean.validityTime}")
                            baseViewHolder.setTextColor3(R.id.tv_time, hostActivity.resources.getColor(R.color.DarkGreyColor1))
                        } else {
                            baseViewHolder.setText3(R.id.tv_time, "距离课程有效期还有" + dataBean.surplusDay + "天")
                            baseViewHolder.setTextColor3(R.id.tv_time, hostActivity.resources.getColor(R.color.color_f39801))
                        }
                        baseViewHolder.setVisibility(R.id.st_progress, View.VISIBLE)
                        baseViewHolder.setVisibility(R.id.ll_Order, View.GONE)
                        baseViewHolder.setVisibility(R.id.tv_live, View.GONE)
                    } else {
                        baseViewHolder.setVisibility(R.id.st_progress, View.GONE)
                        baseViewHolder.setVisibility(R.id.ll_Order, View.GONE)
                        baseViewHolder.setVisibility(R.id.tv_live, View.VISIBLE)
                    }
                    baseViewHolder.setText3(R.id.tv_open, "立即学习")
                } else {
                    baseViewHolder.setText3(R.id.tv_open, "免费试听")
                    baseViewHolder.setVisibility(R.id.st_progress, View.GONE)
                    baseViewHolder.setVisibility(R.id.ll_Order, View.VISIBLE)
                    baseViewHolder.setVisibility(R.id.tv_live, View.GONE)
                }
                // The flow layout is switched to single mode on every bind, whether or not this
                // row has tags.
                val flowLayout = baseViewHolder.findView(R.id.flowLayout) as FlowLayout
                flowLayout.setSingle(true)
                if (!TextUtils.isEmpty(dataBean.tag)) {
                    baseViewHolder.setVisibility(R.id.flowLayout, View.VISIBLE)
                    // Labels from a previously bound item are removed before new ones are added.
                    flowLayout.removeAllViews()
                    // The tag string is split on commas, one label per piece: "a,b" gives two
                    // labels. Empty pieces are kept, so "a,,b" gives three labels, one of them
                    // blank.
                    val split = dataBean.tag.split(",")
                    for (i in split.indices) {
                        val relativeLayout = LayoutInflater.from(hostActivity).inflate(R.layout.item_course_label, null) as RelativeLayout
                        (relativeLayout.findViewById(R.id.labelName) as TextView).text = split[i] + ""
                        flowLayout.addView(relativeLayout)
                    }
                } else {
                    baseViewHolder.setVisibility(R.id.flowLayout, View.INVISIBLE)
                }
                baseViewHolder.setText3(R.id.title, dataBean.name)
                if (!TextUtils.isEmpty(dataBean.couponMoney)) {
                    baseViewHolder.setVisibility(R.id.tv_coupon, View.VISIBLE)
                    baseViewHolder.setText3(R.id.tv_couponMoney, "￥" + dataBean.couponMoney)
                    // The coupon price is price minus couponMoney parsed as an integer. Only that
                    // number is enlarged by 1.33 within the prefixed text.
                    val couponPrice = (dataBean.price - dataBean.couponMoney.toInt()).toString()
                    baseViewHolder.setText3(
                        R.id.tv_couponPrice, 
                        SpanUtil.enlargeSpan("优惠后￥$couponPrice", 1.33f, couponPrice)
                    )
                } else {
                    baseViewHolder.setVisibility(R.id.tv_coupon, View.GONE)
                    // Without a coupon, the full price is shown with its decimal part scaled to
                    // 0.9.
                    baseViewHolder.setText3(R.id.tv_couponPrice, TextFormatUtil.resizeDecimalParts("￥" + dataBean.price, 0.9f))
                }
                baseViewHolder.setText3(R.id.tv_initprice, "￥${dataBean.originalPrice}")
                baseViewHolder.setText3(R.id.tv_popularity, "报班量: ${dataBean.popularity}")
                baseViewHolder.setText3(com.mobile.auth.R.id.percent, "通过率: ${dataBean.probability}")
                // Live items open through openLDemoWithParent with the stored sourceType; all
                // others go to playCourse. Both use the item id.
                baseViewHolder.setOnClickListener2(R.id.rl_intro) { view ->
                    if (dataBean.modeName != null && dataBean.modeName == "Live") {
                        LiveVideoNavigator.openLDemoWithParent(hostActivity, null, sourceType, dataBean.id)
                    } else {
                        LiveVideoNavigator.playCourse(hostActivity, dataBean.id)
                    }
                }
            }
        }
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        // Span count 1 with orientation 1 (vertical) gives a plain one-column vertical list.
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Inflates one year tab, styles it as selected or not by comparing index with selectedIndex,
     * and appends it to the given container.
     */
    private fun groupView(index: Int, linearLayout: LinearLayout) {
        val inflate = LayoutInflater.from(hostActivity).inflate(R.layout.item_course_year, null)
        val textView = inflate.findViewById<TextView>(R.id.tvYear)
        textView.text = yearGroups[index].year.toString()
        
        if (index == selectedIndex) {
            textView.textSize = 16f
            textView.setTextColor(Color.WHITE)
            textView.background = ContextCompat.getDrawable(hostActivity, R.drawable.bg_blue8)
        } else {
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(hostActivity, R.color.DarkGreyColor3))
            textView.background = ContextCompat.getDrawable(hostActivity, R.drawable.bg_grey_write)
        }
        
        // Each tab captures its own index. A tap swaps displayList to that year's items and
        // refreshes everything, so the header rebinds and groupView restyles all tabs with the new
        // selection.
        textView.setOnClickListener { selectedIndex = index
            displayList.clear()
            displayList.addAll(yearGroups[selectedIndex].items)
            adapter!!.notifyDataSetChanged()
        }
        linearLayout.addView(inflate)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): CourseListBinding {
        // The layout is inflated with attachToParent set to false, leaving attachment to the
        // fragment machinery.
        return CourseListBinding.inflate(layoutInflater, viewGroup, false)

    }

    /**
     * Rebuilds all list state from the bean. Because the adapter is reached with a safe call, this
     * works whether the RecyclerView has been set up yet or not.
     */
    fun setCourseData(bean: CourseListXGson.DataBean, sourceType: Int) {
        this.sourceType=sourceType
        courseBean = bean
        displayList.clear()
        selectedIndex = 0
        yearGroups.clear()

        // 处理年份分组
        for (dataBean in courseBean!!.productList) {
            var found = false
            for (group in yearGroups) {
                if (dataBean.year == group.year) {
                    group.items.add(dataBean)
                    found = true
                }
            }
            if (!found) {
                // The year and items defaults are replaced immediately, so a group never holds its
                // initial values.
                val newGroup = YearGroup().apply {
                    year = dataBean.year
                    items = ArrayList<CourseListGsonBean.DataBean>()
                    this.items.add(dataBean)
                }
                yearGroups.add(newGroup)
            }
        }

        // With no products yearGroups stays empty, and so does the list.
        if (yearGroups.size > 0) displayList.addAll(yearGroups[selectedIndex].items)
        // Skipped while the adapter does not exist yet; the adapter is then built over the already
        // filled displayList.
        adapter?.notifyDataSetChanged()
    }

    /**
     * A mutable holder for one year and its products, built only inside setCourseData.
     */
    class YearGroup {
        var year: Int = 2023
        var items: ArrayList<CourseListGsonBean.DataBean> = ArrayList()
    }
}
