package com.belraren.main.tiku.tk0122

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentListAdapter
import app.api.ApiService
import app.category.OverlayView
import app.util.DisplayUtils
import app.shell.BaseActivity
import app.share.LoginHelper
import app.tiku.callback.TabSelectListener
import app.core.ui.binding.ActivityTestListBinding
import app.util.LogUtil
import app.util.StatusBarUtil
import app.vip.dialog.VipDialogHelper
import com.belraren.base.BaseApplication
import com.belraren.bean.SelectBean
import com.belraren.bean.gsonbean.AllTypesGsonBean
import com.belraren.bean.gsonbean.ChildTypesGson
import com.belraren.bean.tikubean.FamousTeacherQuestionGson
import com.belraren.bean.tikubean.SubExamJson
import com.belraren.bean.tikubean.gson.SeeVedioAuthGson
import com.belraren.main.R

class TestListActivity : BaseActivity() {
    private lateinit var binding: ActivityTestListBinding
    private lateinit var vipDialog: VipDialogHelper
    private lateinit var loadMoudle: OverlayView
    private lateinit var http220119Helper: ApiService //接口方法


    private var currentIndex = 0
    val fragments: ArrayList<Fragment> = ArrayList()
    private var selectedColor = 0
    private var unselectedColor = 0
    private var tabs = ArrayList<SelectBean>()
    private var tabViews = ArrayList<View>()
    private var listType = 0
    private var midId = 0
    private var tabWidth = 0
    private var authData: SeeVedioAuthGson.DataBean? = null //购买信息
    private lateinit var recevier: BroadcastReceiver
    private var titleText: String? = null

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = ActivityTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The receiver is registered here and unregistered in onDestroy. Because recevier is
        // lateinit, onDestroy depends on this call having run.
        registerUpdateReceiver()
    }

    fun bindListeners() {
        binding.titleBar.backButton.setOnClickListener {
                onBackPressed()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                highlightTab(position)
            }
        })
    }

    override fun initView() {
        http220119Helper = ApiService.getInstance()
        binding.titleBar.rightIcon.visibility = View.INVISIBLE // 右侧图标隐藏
        binding.emptyLayout.emptyText.setText("暂无内容")  //设置空界面内容
        vipDialog = VipDialogHelper(this)

        vipDialog.setPayListener(object : VipDialogHelper.PayResultListener {

            override fun onPaySuccess(success: Boolean, code: Int, type: Int) {
                // 购买成功，重新加载列表
                if (success) {
                    // Every fragment added in loadData is a List3Frag, so this cast holds. All
                    // pages reload after a successful purchase.
                    for (frag in fragments) {
                        (frag as List3Frag).requestData()
                    }
                }

            }
        })
        loadMoudle = OverlayView(this)
        selectedColor = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        unselectedColor = ContextCompat.getColor(
            this,
            R.color.getFrom_primary
        )
        // Missing extras fall back to 0. authData stays null when no purchase bean was passed.
        listType = intent.getIntExtra(tagKey, 0)
        midId = intent.getIntExtra(midKey, 0)
        authData = intent.getSerializableExtra(buyBeanKey) as SeeVedioAuthGson.DataBean?
        titleText = intent.getStringExtra(titleKey)
        if (!TextUtils.isEmpty(titleText)) {
            binding.titleBar.titleText.text = titleText
        }
        bindListeners()
        loadData()
    }

    private fun loadData() {
        // The overlay is hidden at the start of each callback, whatever the result code.
        loadMoudle.show()

        var extKey = DATA_NORMAL
        var isAverage = true
        // listType 4 builds its tabs from the famous-teacher question list. Every other type
        // builds them from getAllTypes for midId.
        if (listType == 4) {
            http220119Helper.getFamousTeacherQuestion(BaseApplication.statusBarHeight){ response, resCode ->
                loadMoudle.hide()
                // Both lists are cleared before rebuilding, so a repeated load replaces the tabs
                // instead of appending duplicates.
                tabs.clear()
                fragments.clear()
                var position = 0
                when (resCode) {
                    200 -> {
                        val gsonBean = BaseApplication.getGson().fromJson(
                            response,
                            FamousTeacherQuestionGson::class.java
                        )
                        if (gsonBean.code == "200") {
                            if (gsonBean.data != null) {
                                val beanList = gsonBean.data!!.typeListViews
                                val typeCount = beanList.size
                                if (typeCount > 0) {
                                    extKey = DATA_PART
                                    var bean: FamousTeacherQuestionGson.DataBean.TypeListViewsBean
                                    for (i in 0 until typeCount) {
                                        bean = beanList[i] as FamousTeacherQuestionGson.DataBean.TypeListViewsBean
                                        val fragment =
                                            List3Frag()
                                        fragment.setUnlockDialog(vipDialog)
                                        // Only the listType 4 fragments get the refresh callback,
                                        // so the lock-other-tabs behaviour in fragmentListener
                                        // never fires for the getAllTypes path.
                                        fragment.setRefreshCallback(fragmentListener)
                                        fragment.setLoadingCallback(loadMoudle)
                                        val bundle =
                                            Bundle()
                                        val args = List3Frag.argKeys
                                        bundle.putInt(args.pidKey, bean.et_ID)
                                        bundle.putInt(args.tagKey, listType)
                                        bundle.putInt(args.midKey, midId)
                                        bundle.putInt(
                                            args.levelKey,
                                            extKey
                                        )
                                        // The purchase extra goes only to the tab whose id equals
                                        // its et_ParentId, and that tab's index becomes the page
                                        // to open. If several tabs match, the last one wins.
                                        if (authData != null && authData!!.et_ParentId == bean.et_ID) {
                                            position = i
                                            bundle.putSerializable(
                                                buyBeanKey,
                                                authData
                                            )
                                        }
                                        fragment.arguments = bundle
                                        fragments.add(fragment)
                                        // A name longer than 8 characters turns off equal-width
                                        // tabs for the whole strip.
                                        if (bean.et_Name.length > 8) {
                                            isAverage = false
                                        }
                                        val tab = SelectBean(
                                            bean.et_Name
                                        )
                                        tab.id = bean.et_ID
                                        tabs.add(tab)
                                    }
                                    // A single type gets a full page with no tab strip.
                                    if (typeCount > 1) {
                                        buildTabs(isAverage)
                                        binding.tabScroll.visibility = View.VISIBLE
                                    } else {
                                        binding.tabScroll.visibility = View.GONE
                                    }
                                    val adapter = FragmentListAdapter(
                                        supportFragmentManager,
                                        fragments
                                    )
                                    binding.viewPager.adapter = adapter
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
                // A non-200 result, a failed code check or null data leaves fragments empty, so
                // the empty view is shown.
                if (fragments.size > 0) {
                    binding.emptyLayout.root.visibility = View.INVISIBLE
                } else {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                }
                // Position 0 is already the default page, so a jump is only needed for a later
                // tab. If no tab matches, position stays 0 and nothing moves.
                if (authData != null && position > 0) {
                    binding.viewPager.setCurrentItem(position)
                }
            }
        } else {
            http220119Helper.getAllTypes(midId) { response, resCode ->
                loadMoudle.hide()
                tabs.clear()
                fragments.clear()
                when (resCode) {
                    200 -> {
                        val fcGsonBean = BaseApplication.gson.fromJson(
                            response,
                            AllTypesGsonBean::class.java
                        )
                        if (fcGsonBean.code == "200") {
                            if (fcGsonBean.data != null) {
                                // With ext "1", each child type becomes its own tab with level
                                // DATA_PART. Otherwise one fragment receives the whole response
                                // bean with level DATA_NORMAL.
                                if (fcGsonBean.ext == "1") {
                                    extKey = DATA_PART
                                    var bean: ChildTypesGson.OneType
                                    for (i in 0 until fcGsonBean.data!!.size) {
                                        bean = fcGsonBean.data!![i] as ChildTypesGson.OneType
                                        val fragment =
                                            List3Frag()
                                        fragment.setUnlockDialog(vipDialog)
                                        fragment.setLoadingCallback(loadMoudle)
                                        val bundle =
                                            Bundle()
                                        val args = List3Frag.argKeys
                                        bundle.putInt(args.pidKey, bean.id)
                                        bundle.putInt(args.tagKey, listType)
                                        bundle.putInt(args.midKey, midId)
                                        bundle.putInt(
                                            args.levelKey,
                                            extKey
                                        )
                                        fragment.arguments = bundle
                                        fragments.add(fragment)
                                        if (bean.name.length > 8) {
                                            isAverage = false
                                        }
                                        val tab = SelectBean(bean.name)
                                        tab.id = bean.id
                                        tabs.add(tab)
                                    }
                                    if (fcGsonBean.data!!.size > 1) {
                                        buildTabs(isAverage)
                                        binding.tabScroll.visibility = View.VISIBLE
                                    } else {
                                        binding.tabScroll.visibility = View.GONE
                                    }
                                    val adapter = FragmentListAdapter(
                                        supportFragmentManager,
                                        fragments
                                    )
                                    binding.viewPager.adapter = adapter
                                } else {
                                    binding.tabScroll.visibility = View.GONE
                                    val fragment =
                                        List3Frag()
                                    fragment.setLoadingCallback(loadMoudle)
                                    fragment.setUnlockDialog(vipDialog)
                                    val bundle =
                                        Bundle()
                                    val args = List3Frag.argKeys
                                    bundle.putSerializable(args.beanKey, fcGsonBean)
                                    bundle.putInt(args.tagKey, listType)
                                    bundle.putInt(args.midKey, midId)
                                    bundle.putInt(
                                        args.levelKey,
                                        extKey
                                    )
                                    fragment.arguments = bundle
                                    fragments.add(fragment)
                                    val adapter =
                                        FragmentListAdapter(
                                            supportFragmentManager,
                                            fragments
                                        )
                                    binding.viewPager.adapter = adapter
                                    binding.tabScroll.visibility = View.GONE
                                }
                            }
                        }
                    }
                    else -> {}
                }
                if (fragments.size > 0) {
                    binding.emptyLayout.root.visibility = View.INVISIBLE
                } else {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                }
            }
        }

    }

    fun registerUpdateReceiver() {
        recevier = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?
            ) {
                LogUtil.logInfo("接收BroadcastReceiver")
                intent?.also {
                    when (it.action) {
                        "test_updatelist" -> {
                            // A broadcast without a SubExamJson under beanKey is ignored.
                            val bean =
                                intent.getSerializableExtra(beanKey) as SubExamJson?
                                    ?: return
                            val pos =
                                binding.viewPager.currentItem
                            // The bounds check covers a broadcast that arrives before the
                            // fragments exist or after they were cleared. The result is applied
                            // only to the page currently shown.
                            if (pos >= 0 && pos < fragments.size) {
                                (fragments[pos] as List3Frag).applySubExamResult(
                                    bean
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        val filter =
            IntentFilter()
        filter.addAction("test_updatelist")
        registerReceiver(recevier, filter)
    }




    /**
     * 动态生成指示
     */
    private fun buildTabs(isAverage: Boolean) {
        val size = tabs.size
        // With one tab or none, the strip is hidden and no tab views are built.
        if (size <= 1) {
            binding.tabScroll.visibility =View.GONE
            return
        }
        binding.tabScroll.visibility =View.VISIBLE
        tabWidth = 0
        val num = 3
        // Tabs share the screen width equally only when there are at most 3 and every name is 8
        // characters or fewer. For example, 1080 px over 3 tabs gives 360 px each. Otherwise
        // tabWidth stays 0 and each item keeps its layout width.
        if (tabs.size <= num && isAverage) {
            tabWidth = DisplayUtils.getScreenWidth(this) / tabs.size
        }
        tabViews.clear()
        var itemView: View
        var widthView: View
        for (i in tabs.indices) {
            itemView =
                LayoutInflater.from(this).inflate(R.layout.item_tab_testlist, null)
            if (tabWidth != 0) {
                widthView = itemView.findViewById(2131364068)
                // The cast requires this view's parent in the item layout to be a RelativeLayout.
                // The width is changed on the existing params before the item is attached.
                val lp = widthView.layoutParams as RelativeLayout.LayoutParams
                lp.width = tabWidth
            }
            (itemView.findViewById<View>(R.id.tv_name) as TextView).text = tabs[i].name
            itemView.setOnClickListener {
                highlightTab(i)
                // The guard keeps a tab click from selecting a page index the adapter does not
                // have.
                if (i < fragments.size) {
                    binding.viewPager.currentItem = i
                }
            }
            tabViews.add(itemView)
        }
        binding.tabScroll.setList(tabViews)
        // currentIndex is never reassigned in this class, so a fresh strip always highlights the
        // first tab.
        highlightTab(currentIndex)
    }

    /**
     * 指示选中高亮
     */
    private fun highlightTab(index: Int) {
        val size = tabViews.size
        var tv: TextView?
        var lineView: View?
        for (i in 0 until size) {
            tv = tabViews[i].findViewById<TextView>(R.id.tv_name)
            lineView = tabViews[i].findViewById(R.id.view_line)
            if (index == i) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tv.setTextColor(selectedColor)
                lineView.visibility = View.VISIBLE
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tv.setTextColor(unselectedColor)
                lineView.visibility = View.INVISIBLE
            }
        }
        // 滚动
        binding.tabScroll.setCurrentTab(index)
    }

    private val fragmentListener =
        TabSelectListener { selectId: Int ->
            if (tabs.size > 1) {
                val tagsSize = tabs.size
                for (i in 0 until tagsSize) {
                    if (tabs[i].id != selectId) {
                        // This guards against tabs outnumbering fragments.
                        if (i < fragments.size) {
                            (fragments[i] as List3Frag).markAllLocked()
                        }
                    }
                }
            }
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.logInfo("jnjkxnjkas:"+requestCode)
        // Pages are reloaded for this request code only when a user is now logged in.
        if (requestCode == 110) {
            if(LoginHelper.isLoggedIn()) {
                for (frag in fragments) {
                    (frag as List3Frag).requestData()
                }
            }

        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy so it cannot deliver into a
        // destroyed activity.
        unregisterReceiver(recevier)
        super.onDestroy()
    }

    companion object {
        /**
         * These values are passed to List3Frag as the level argument.
         */
        val DATA_NORMAL = 0
        val DATA_PART = 1
        val tagKey = "tagKey"
        val titleKey = "titleKey"
        val midKey = "midKey"
        val beanKey = "bean"
        val buyBeanKey = "buybean"
    }
}
