/*
 * Fetches a list of point types from the server, shows any returned tip lines in a tips container,
 * and pairs one tab view with one SmallPaperListFrag per type inside a ViewPager. initView
 * resolves the colours and then calls loadTabs, whose callback fills pointsTypes and fragments and
 * then calls buildTabViews to hand the tab row to tabBar. Tab clicks and pager swipes both end in
 * highlightTab, so the tab styling follows the page either way. pointsTypes, fragments and
 * tabViews are index-aligned: entry i of each stands for the same type.
 */
package com.belraren.main.tiku.tksmallpaper

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentListAdapter
import app.api.ApiService
import app.shell.BaseActivity
import app.core.ui.binding.ActivitySmallPaperListBinding
import app.util.LogUtil
import app.util.SpanUtil
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.tikubean.SmallPaperTabsGson

class SmallPaperListActivity : BaseActivity() {
    var selectedColor = 0
    var normalColor = 0
    var highlightColor = 0
    var selectedIndex = 0
    var tabWidth = 0
    private val pointsTypes = ArrayList<SmallPaperTabsGson.DataBean.PointsTypesBean>()
    private val tabViews = ArrayList<View>()
    private val fragments = ArrayList<Fragment>()
    private lateinit var binding: ActivitySmallPaperListBinding


    /**
     * binding is lateinit and every other method reads it, so nothing else here can run before
     * this assigns it.
     */
    public override fun loadParams() {
        statusBarTint = true
        binding = ActivitySmallPaperListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun initView() {
        // The colours must be resolved before loadTabs, because both the tips in its callback and
        // highlightTab read them.
        selectedColor = ContextCompat.getColor(this, R.color.theme)
        normalColor = ContextCompat.getColor(this, R.color.gray2)
        highlightColor = ContextCompat.getColor(this, R.color.font_six)
        binding.emptyView.messageText.text = "暂无内容"
        loadTabs()
        setListeners()
    }

    fun setListeners() {
        binding.backButton.setOnClickListener { v: View? -> onBackPressed() }

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab styling in step when the user swipes instead of tapping a tab.
                highlightTab(position)
            }
        })
    }

    fun loadTabs() {
        ApiService.getInstance().getPointsType(
            BaseApplication.screenWidth
        ) { data: String?, statusCode: Int ->
            pointsTypes.clear()
            fragments.clear()
            if (statusCode == 200) {
                val gson = BaseApplication.gson.fromJson(data, SmallPaperTabsGson::class.java)
                // The HTTP status is compared as an Int above, while the body's own code is
                // compared as the string "200".
                if (gson.code.equals("200")) {
                    if (gson.strs != null) {
                        //把小纸条加入提示容器
                        binding.tipsContainer.removeAllViews()
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        for (i in gson.strs!!.indices) {
                            LogUtil.logInfo("小纸条添加：" + gson.strs!![i].content)
                            val tip:
                                    View = LayoutInflater.from(this@SmallPaperListActivity).inflate(
                                    R.layout.common_tips_item_view,
                                    null
                                )
                            // Tips with a non-empty str list are coloured with highlightColor
                            // through SpanUtil.colorByList; tips without one show their content as
                            // plain text.
                            if (gson.strs!![i].str != null && gson.strs!![i].str.size > 0) {
                                (tip.findViewById<View>(R.id.title) as TextView).text =
                                    SpanUtil.colorByList(
                                        gson.strs!![i].content, highlightColor, gson.strs!![i].str
                                    )
                            } else {
                                (tip.findViewById<View>(R.id.title) as TextView).text =
                                    gson.strs!![i].content
                            }
                            binding.tipsContainer.addView(tip, lp)
                        }
                    }
                    binding.run { title.text = gson.data.title + "" }
                    pointsTypes.addAll(gson.data.pointsTypes)
                    val size = pointsTypes.size
                    // One fragment is built per point type, in the same order, with that type's
                    // id, so page i always matches tab i.
                    for (i in 0 until size) {
                        val frag = SmallPaperListFrag()
                        frag.setCategoryId(pointsTypes[i].id)
                        fragments.add(frag)
                    }
                    buildTabViews()
                    // The adapter is set only after the tab views exist, so pager callbacks always
                    // find a matching tabViews entry.
                    val pagerAdapter = FragmentListAdapter(supportFragmentManager, fragments)
                    binding.viewPager.adapter = pagerAdapter
                }
            }
            // This runs for every response. For example, status 500 leaves pointsTypes empty, so
            // the empty view becomes visible. INVISIBLE, not GONE, keeps its layout space once
            // tabs load.
            if (pointsTypes.size == 0) {
                binding.run { emptyView.root.visibility = View.VISIBLE }
            } else {
                binding.run { emptyView.root.visibility = View.INVISIBLE }
            }
        }
    }

    fun buildTabViews() {
        tabWidth = 0
        tabViews.clear()
        val size = pointsTypes.size
        for (i in 0 until size) {
            val view: View = LayoutInflater.from(this@SmallPaperListActivity).inflate(
                R.layout.item_tab_smallpaper,
                null
            )
            if (tabWidth != 0) {
                val lp = (view.findViewById<View>(R.id.tabContainer).layoutParams as RelativeLayout.LayoutParams)
                lp.width = tabWidth
            }
            (view.findViewById<View>(R.id.titleTxt) as TextView).text = pointsTypes[i].name
            // Each listener captures its own i. Setting currentItem to a different page also fires
            // onPageSelected, which applies the same highlight a second time.
            view.setOnClickListener { v: View ->
                highlightTab(i)
                //真正切换数据
                if (i < fragments.size) {
                    binding.viewPager.currentItem = i
                }
            }
            tabViews.add(view)
        }
        binding.run { tabBar.setList(tabViews) }
        // The tab at selectedIndex, 0 unless changed, is styled as selected as soon as the row is
        // built.
        highlightTab(selectedIndex)
    }

    /**
     * Restyles every tab on each call. For 4 tabs and position 2, tab 2 becomes 18sp, bold and in
     * the theme colour with its underline shown, while tabs 0, 1 and 3 become 16sp and normal in
     * gray2 with their underlines hidden. A position outside the list leaves all tabs normal.
     */
    fun highlightTab(position: Int) {
        val size = tabViews.size
        for (i in 0 until size) {
            val titleTxt =
                tabViews[i].findViewById<View>(R.id.titleTxt) as TextView
            val underlineView = tabViews[i].findViewById<View>(R.id.underlineView)
            if (position == i) {
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                titleTxt.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleTxt.setTextColor(selectedColor)
                underlineView.visibility = View.VISIBLE
            } else {
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                titleTxt.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                titleTxt.setTextColor(normalColor)
                underlineView.visibility = View.INVISIBLE
            }
        }
        binding.run { tabBar.scrollToItem(position) }
    }
}
