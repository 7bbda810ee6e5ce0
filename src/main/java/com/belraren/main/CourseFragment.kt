/*
 * Shows a category's courses as swipeable pages, with an ad image above them and a tab strip.
 * initView sizes the views, reads the saved category name, wires the listeners, builds the pager
 * over the shared fragments list and requests the ad. onStart and pull-to-refresh reload the list.
 * loadCourseList resizes fragments to match the response, gives each CourseList its entry,
 * refreshes the adapter, restores selectedPage and redraws the tabs. Picking a category in the
 * popup reloads both the list and the ad. Page changes record selectedPage and restyle the tabs
 * through highlightTab.
 */
package com.belraren.main

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MainPagerBinding
import app.share.ImageLoader
import app.share.LiveVideoNavigator
import app.api.ApiClient3
import app.category.CategoryPicker
import map.navigation.FragmentTabAdapter
import app.util.DisplayUtils
import app.util.PrefsUtil
import app.util.StatusBarUtil
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.CategoryGsonBean
import com.belraren.bean.gsonbean.ClassAdGsonBean
import com.belraren.bean.gsonbean.CourseListXGson
import com.belraren.bean.gsonbean.RegisterCategoryGson
import com.belraren.course.CourseList
import com.google.android.material.appbar.AppBarLayout
import unnamed.BaseBindFragment

class CourseFragment : BaseBindFragment<MainPagerBinding>() {

    /**
     * Set in initView from BaseApplication.screenWidth, then replaced by the picked category's id.
     * It is sent with every list request and with the live-ad click.
     */
    private var categoryId = 0
    private var categoryType: String? = null
    private lateinit var httpHelper: ApiClient3
    private var categoryPopup: CategoryPicker? = null
    private var pagerAdapter: FragmentTabAdapter? = null

    /**
     * The same list instance is handed to FragmentTabAdapter, so changes made here in place reach
     * the pager once notifyDataSetChanged is called.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * The last page the user selected, put back after each reload if it still exists.
     */
    private var selectedPage: Int = 0
    private var adUrl: String? = null
    private var adOption: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainPagerBinding =
        MainPagerBinding.inflate(inflater, container, false)

    override fun initView() {
        binding?.separatorView?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(hostActivity)
        categoryId = BaseApplication.screenWidth
        categoryType = PrefsUtil.getPrefString("leibie")

        binding?.bannerImage?.visibility = View.INVISIBLE

        httpHelper = ApiClient3.getInstance()

        // Ad image height follows the screen width minus 30dp
        val avatarParams = binding?.avatarImage?.layoutParams as RelativeLayout.LayoutParams
        // Example: a 1080px-wide screen at density 3 gives 30dp = 90px, so the height is (1080 -
        // 90) * 0.371 = 367.29, truncated to 367px.
        avatarParams.height = (((DisplayUtils.getScreenWidth(BaseApplication.context) - DisplayUtils.dpToPx(hostActivity, 30f)) * 0.371).toInt())

        binding?.titleText?.text = categoryType

        setListeners()
        initPager()
        initCategoryPopup()
        // The "leibie" preference must hold a value here; a null categoryType throws at this call.
        loadClassAd(categoryType!!)
    }

    private fun setListeners() {
        binding?.titleText?.setOnClickListener {
            categoryPopup?.showWithSelection(categoryType)
        }

        binding?.avatarImage?.setOnClickListener {
            // Until an ad response has set adUrl, taps on the image do nothing.
            val url = adUrl ?: return@setOnClickListener
            // Only the option "Live" opens live video with the current categoryId; any other
            // option, including null, plays the URL as a course.
            if (adOption == "Live") {
                LiveVideoNavigator.openLDemoWithParent(hostActivity, null, categoryId, url)
            } else {
                LiveVideoNavigator.playCourse(hostActivity, url)
            }
        }

        binding?.refreshLayout?.setOnRefreshListener {
            loadCourseList(categoryId)
        }

        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val swipe = binding?.refreshLayout
            // A negative offset means the app bar is at least partly collapsed; the refresh layout
            // gets true then, and false once the bar is fully expanded.
            if (offset < 0) {
                swipe?.setmIsVpDragger(true)
            } else {
                swipe?.setmIsVpDragger(false)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, not only the first time, so returning to the screen
        // reloads the pages.
        loadCourseList(categoryId)
    }

    private fun loadCourseList(categoryId: Int) {
        httpHelper.getClassListNew(categoryId) { data, code ->
            binding?.refreshLayout?.isRefreshing = false

            // The refresh spinner is cleared above before any check, so it also stops on failure.
            // An HTTP error or an API code other than "200" leaves the current pages unchanged.
            if (code == 200) {
                val gson = BaseApplication.gson.fromJson(data, CourseListXGson::class.java)
                if (gson.code != "200") {
                    return@getClassListNew
                }

                // Keep one CourseList page per data entry
                if (gson.data.size > fragments.size) {
                    // Example: 2 existing pages and 4 entries add 2 new CourseList pages; 4 pages
                    // and 1 entry take the last 3 off the tail.
                    for (index in fragments.size until gson.data.size) {
                        fragments.add(CourseList())
                    }
                } else if (gson.data.size < fragments.size) {
                    val toRemove = ArrayList<Fragment>()
                    for (index in gson.data.size until fragments.size) {
                        toRemove.add(fragments[index])
                    }
                    fragments.removeAll(toRemove)
                }

                // After resizing, the page count equals the entry count, so each index has a
                // matching entry.
                for (index in fragments.indices) {
                    (fragments[index] as CourseList).setCourseData(gson.data[index], categoryId)
                }

                pagerAdapter?.notifyDataSetChanged()

                // If the list shrank below the saved page, the pager keeps whatever position the
                // adapter gives it.
                if (selectedPage < fragments.size) {
                    binding?.viewPager?.currentItem = selectedPage
                }

                // The tabs are drawn after currentItem is set, so the highlighted tab matches the
                // shown page.
                renderTabs(gson.data)
            }
        }
    }

    private fun initCategoryPopup() {
        categoryPopup = CategoryPicker(hostActivity)
        categoryPopup?.setListener(object : CategoryPicker.CategoryListener {
            override fun onLoaded(gson: RegisterCategoryGson) { }

            override fun onSelected(item: CategoryGsonBean.DataBean) {
                binding?.titleText?.text = item.type + ""
                loadCourseList(item.id)
                loadClassAd(item.type)
                // The two loads above already use item.id and item.type directly. The stored
                // fields are updated afterwards for later refreshes and ad clicks.
                categoryId = item.id
                categoryType = item.type
            }
        })
    }

    private fun loadClassAd(category: String) {
        httpHelper.getClassesAd(category, PrefsUtil.getPrefString("sign")) { data, code ->
            if (code == 200) {
                val gson = BaseApplication.gson.fromJson(data, ClassAdGsonBean::class.java)
                if (gson.code == "200") {
                    binding?.avatarImage?.let { ImageLoader.loadInto(gson.data.pic, it) }
                    adUrl = gson.data.url
                    adOption = gson.data.option1
                } else {
                    binding?.contentRelative?.visibility = View.GONE
                }
            }
        }
    }

    private fun renderTabs(dataList: List<CourseListXGson.DataBean>) {
        // With one entry or none, the tab strip is hidden and left as it was, with no tabs built.
        if (dataList.size > 1) {
            binding?.headerLayout?.visibility = View.VISIBLE
            binding?.headerLayout?.removeAllViews()

            for (index in dataList.indices) {
                val view = LayoutInflater.from(hostActivity).inflate(R.layout.adapter_tab_item, null)
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

                val title = view.findViewById<TextView>(R.id.titleText)
                val line = view.findViewById<View>(R.id.lineView)
                title.text = dataList[index].modelName

                // Each tab captures its own index. Changing the page fires onPageSelected, which
                // restyles the tabs through highlightTab.
                view.setOnClickListener {
                    binding?.viewPager?.currentItem = index
                }

                // These styles must match highlightTab, which restyles the same views on later
                // page changes.
                if (index == binding?.viewPager?.currentItem) {
                    title.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_select))
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    line.visibility = View.VISIBLE
                } else {
                    title.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_default))
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    line.visibility = View.GONE
                }

                // A width of 0 with weight 1 shares the header width equally among the tabs.
                layoutParams.weight = 1f
                binding?.headerLayout?.addView(view, layoutParams)
            }
        } else {
            binding?.headerLayout?.visibility = View.GONE
        }
    }

    private fun highlightTab(currentIndex: Int) {
        // Needs the binding to be present; it is called from the pager's page listener.
        val headerLayout = binding!!.headerLayout
        for (index in 0 until headerLayout.childCount) {
            val child = headerLayout.getChildAt(index)
            val title = child.findViewById<TextView>(R.id.titleText)
            val line = child.findViewById<View>(R.id.lineView)

            if (index == currentIndex) {
                title.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_select))
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                line.visibility = View.VISIBLE
            } else {
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                title.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_default))
                line.visibility = View.GONE
            }
        }
    }

    private fun initPager() {
        // The adapter gets the fragments list itself, not a copy, which loadCourseList relies on.
        pagerAdapter = FragmentTabAdapter(hostActivity.getSupportFragmentManager(), fragments)
        binding?.viewPager?.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so their CourseList data
        // survives swiping.
        binding?.viewPager?.offscreenPageLimit = 3
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPage = position
                highlightTab(position)
            }
        })
    }
}
