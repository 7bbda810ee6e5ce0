/*
 * Shows a month-by-month live-show calendar with the selected day's shows listed under it.
 * initPager builds one CalendarFragment per month in a fixed window. Each page reports back
 * through rangeListener, which refills dailyLives and moves the collapsing header. Two int arrays
 * carry the dates: selectedDate is fixed to today, and currentDate follows the user's choice
 * across pages. The month bounds start as today minus two years to today plus one year. A server
 * call may narrow or widen them later, which only affects the prev/next arrow checks.
 */
package com.belraren.live.calendar

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.adapter.BaseRecyclerAdapter
import app.adapter.FragmentListAdapter
import app.shell.BaseActivity
import app.ui.binding.ActivityCalendarBinding
import app.share.PayFlow
import app.share.ActivityNavigator
import app.calendar.CalendarDataCallback
import app.calendar.CalendarListener
import app.calendar.CalendarUtils
import app.api.AppApi
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.CalendarRangeGson
import com.belraren.bean.gsonbean.HomeLiveListBean
import com.belraren.live.main.LiveActivity
import com.belraren.main.user.LoginActivity
import com.belraren.utils.cardutil.CardUtils

/**
 * 直播日历页：
 * - 顶部展示月份切换与当日选择
 * - 日历卡片在 ViewPager 中按月切换
 * - 下方列表展示当日直播，支持进入直播/回放
 */
class CalendarActivity : BaseActivity() {
    /**
     * Attached to headerLayout in initView; scrollToRow writes its translationLimit and
     * scrollFactor to shift the header by calendar rows.
     */
    private var behavior: NestedHeaderScrollBehavior? = null

    /**
     * Built in initRecyclerView over dailyLives, so it is null until then; callbacks dereference
     * it with !!.
     */
    private var liveAdapter: BaseRecyclerAdapter<HomeLiveListBean.DataBean>? = null

    /**
     * Assigned in loadParams, so loadParams must run before initView or any click handler touches
     * it.
     */
    private lateinit var binding: ActivityCalendarBinding
    private var datePicker: PayFlow? = null
    private val fragments = ArrayList<Fragment>()
    /**
     * The list handed to liveAdapter. Callbacks clear and refill it, then notify the adapter, and
     * item clicks index into it by position.
     */
    private val dailyLives = ArrayList<HomeLiveListBean.DataBean>()

    /**
     * Today's date as [year, month, day], set once in initView; "back to this month" and the page
     * titles compare against it.
     */
    private val selectedDate = IntArray(3)
    /**
     * The date the user last picked, same [year, month, day] layout; starts equal to today and is
     * overwritten by onDateSelected.
     */
    private val currentDate = IntArray(3)

    // 日历行高与头部滚动范围（dp，initView 中转换为 px）
    private var rowHeightDp = 40
    /**
     * Both values become pixels after initView, and scrollToRow divides by scrollRange.
     */
    private var scrollRange = 200

    /**
     * Month bounds checked by nextMonth and prevMonth. initView overwrites them from today's date,
     * and onRangeLoaded may replace them again.
     */
    private var maxYear = 2024
    private var maxMonth = 6
    private var minYear = 2021
    private var minMonth = 1
    /**
     * Pager index of today's month, found while initPager builds the pages; handlePendingScroll
     * asks that page for the selected cell.
     */
    private var todayIndex = 0
    private val pendingPosition = -1

    /**
     * Sent with the range request and to every CalendarFragment; loadParams reads it from the
     * intent.
     */
    private var typeId = BaseApplication.screenWidth

    // 主题色
    private var primaryColor = 0
    private var secondaryColor = 0
    private var accentColor = 0
    private var priceColor = 0
    private var highlightColor = 0

    /**
     * Delivers the delayed message 1 posted by initPager to handlePendingScroll.
     */
    private val handler: Handler = Handler(Handler.Callback { msg: Message ->
        handlePendingScroll(msg)
    })

    private val rangeListener: CalendarDataCallback = object : CalendarDataCallback {
        // Results for a whole month. They are only applied when that month is the one holding
        // currentDate, and then only the entries whose start day equals the selected day are kept.
        // The refresh spinner is stopped either way.
        override fun onDaysLoaded(year: Int, month: Int, list: ArrayList<HomeLiveListBean.DataBean>) {
            if (currentDate[0] == year && currentDate[1] == month) {
                dailyLives.clear()
                // 只保留当前选中日期的直播
                for (bean in list) {
                    // parseDate returns [year, month, day]; index 2 is compared with the selected
                    // day.
                    if (CalendarUtils.parseDate(bean.startTime)[2] == currentDate[2]) {
                        dailyLives.add(bean)
                    }
                }
                liveAdapter!!.notifyDataSetChanged()
            }
            binding.refreshLayout.isRefreshing = false
        }

        // A tapped day comes with that day's shows already filtered. position is the cell index in
        // the month grid, which scrollToRow turns into a row.
        override fun onDateSelected(selectDate: IntArray, position: Int, list: ArrayList<HomeLiveListBean.DataBean>) {
            currentDate[0] = selectDate[0]
            currentDate[1] = selectDate[1]
            currentDate[2] = selectDate[2]
            scrollToRow(position)
            dailyLives.clear()
            dailyLives.addAll(list)
            liveAdapter!!.notifyDataSetChanged()
        }
    }

    /* 日期范围回调：根据返回的起止日期构造可切换月份的边界 */
    private fun onRangeLoaded(json: String, code: Int) {
        // Two checks must both pass: the callback code must be 200 and the parsed body's string
        // code must be "200". Otherwise the default bounds stay.
        if (code != 200) return
        val range = BaseApplication.getGson().fromJson(json, CalendarRangeGson::class.java)
        if (range.code != "200") return

        val start = CalendarUtils.parseDate(range.data.startTime)
        // A parsed year of zero or below is treated as unusable and keeps the existing lower
        // bound.
        if (start[0] > 0) {
            minYear = start[0]
            minMonth = start[1]
        }
        val end = CalendarUtils.parseDate(range.data.endTime)
        if (end[0] > 0) {
            maxYear = end[0]
            maxMonth = end[1]
        }
    }

    /* 统一点击分发 */
    private fun handleClick(v: View) {
        when (v.id) {
            R.id.firstIcon -> prevMonth()
            R.id.secondIcon -> nextMonth()
            // Finds the page whose year and month match today and jumps to it. The break keeps the
            // first match.
            R.id.back_to_month -> {
                // 回到本月
                for (i in fragments.indices) {
                    val fragment = fragments[i] as CalendarFragment
                    val year = fragment.year
                    val month = fragment.month
                    if (year == selectedDate[0] && month == selectedDate[1]) {
                        binding.pager.currentItem = i
                        break
                    }
                }
            }
            R.id.back -> onBackPressed()
        }
    }

    private fun refreshCurrentPage() {
        // Guards against an empty page list. The spinner this starts is cleared later in
        // onDaysLoaded.
        if (fragments.size <= 0) return
        val fragment = fragments[binding.pager.currentItem] as CalendarFragment
        fragment.loadLiveList()
    }

    /* 初始化滚动位置，使当前行保持可见 */
    private fun handlePendingScroll(msg: Message): Boolean {
        if (msg.what == 1) {
            // Asks today's page to select currentDate; it returns the cell index, or -1 if it has
            // none.
            val pos: Int = (fragments[todayIndex] as CalendarFragment).selectDate(currentDate)
            LogUtil.log("初始化位置：$pos")
            if (pos != -1) {
                scrollToRow(pos)
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }

    private fun onLiveItemClick(position: Int) {
        val bean = dailyLives[position]
        // Ended shows are refused first, then users who are not logged in are sent to
        // LoginActivity before any playback starts.
        if (bean.liveState == "publish_done") {
            ToastUtils.show(BaseApplication.getContext(), "该直播已结束")
            return
        }
        if (PrefsUtil.getString("login") != "true") {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // The flag is passed on as the "ldemo" extra or as the playback argument. It is true only
        // for a non-empty liveState whose liveType is "精品" or contains "直播".
        val repeatPlay = !TextUtils.isEmpty(bean.liveState) &&
                (bean.liveType == "精品" || bean.liveType.contains("直播"))
        if (bean.liveState == "publish_replay") {
            ActivityNavigator.openPlaybackWithoutType(this, bean.id, repeatPlay)
        } else {
            val intent = Intent(this, LiveActivity::class.java)
            intent.putExtra("id", bean.id)
            intent.putExtra("ldemo", repeatPlay)
            startActivity(intent)
        }
    }

    override fun initView() {
        behavior = NestedHeaderScrollBehavior()
        primaryColor = ContextCompat.getColor(this, R.color.col_262626)
        secondaryColor = ContextCompat.getColor(this, R.color.col_666666)
        accentColor = ContextCompat.getColor(this, R.color.col_ff7c06)
        priceColor = ContextCompat.getColor(this, R.color.col_ff4339)
        highlightColor = ContextCompat.getColor(this, R.color.col_4AC5D7)

        // From here on these two fields hold pixel values, not dp.
        rowHeightDp = DisplayUtils.dpToPx(this, rowHeightDp.toFloat())
        scrollRange = DisplayUtils.dpToPx(this, scrollRange.toFloat())

        binding.toolbarInclude.titleView.text = "直播日历"
        binding.toolbarInclude.backToMonthView.text = "回到本月"
        binding.toolbarInclude.backToMonthView.setTextColor(highlightColor)
        binding.toolbarInclude.backToMonthView.visibility = View.VISIBLE

        // 记录今天的日期
        datePicker = PayFlow(this, CalendarListener(this))
        // Today's date fills both arrays, so the initial selection is today.
        selectedDate[0] = CalendarUtils.getCurrentYear()
        selectedDate[1] = CalendarUtils.getCurrentMonth()
        selectedDate[2] = CalendarUtils.getTodayDay()
        binding.statusText.text = "${selectedDate[0]}年${selectedDate[1]}月"
        currentDate[0] = selectedDate[0]
        currentDate[1] = selectedDate[1]
        currentDate[2] = selectedDate[2]
        // 初始化可选区间（本月往前两年、往后一年）
        minYear = selectedDate[0] - 2
        minMonth = selectedDate[1]
        maxYear = selectedDate[0] + 1
        maxMonth = selectedDate[1]

        val layoutParams = binding.headerLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = behavior

        // Pages are built before the range request returns, so later bound changes do not add or
        // remove pages.
        initPager()
        initRecyclerView()
        loadRangeData()
        bindClickListeners()
    }

    override fun loadParams() {
        typeId = intent.getIntExtra("typeId", BaseApplication.screenWidth)
        LogUtil.log("当前typeId$typeId")
        StatusBarUtil.setStatusBar(this)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun loadRangeData() {
        // The response is routed to onRangeLoaded.
        AppApi.getInstance().getLiveDate(typeId) { json: String, code: Int -> onRangeLoaded(json, code) }
    }

    private fun bindClickListeners() {
        val listener = View.OnClickListener { v: View -> handleClick(v) }
        binding.toolbarInclude.backView.setOnClickListener(listener)
        binding.firstIcon.setOnClickListener(listener)
        binding.secondIcon.setOnClickListener(listener)
        binding.toolbarInclude.backToMonthView.setOnClickListener(listener)
        binding.refreshLayout.setOnRefreshListener { refreshCurrentPage() }
    }

    /**
     * Builds 37 pages, indices 0 to 36, covering the default window from minYear/minMonth to the
     * same month three years later.
     */
    private fun initPager() {
        // 从最早月份起连续构造 37 个月的页面
        val initialYear = minYear
        val initialMonth = minMonth
        for (i in 0..36) {
            // Turns the offset into year and month. With minMonth 5, i=7 gives 12, no year change,
            // month 12. i=8 gives 13, so year+1 and month 1. i=19 gives 24, quotient 2 and
            // remainder 0, so year+1 and month 12.
            var month = initialMonth + i
            var year = initialYear
            val yearIncrement = month / 12
            val monthRemainder = month % 12
            if (yearIncrement > 0) {
                if (monthRemainder == 0) {
                    year += yearIncrement - 1
                    month = 12
                } else {
                    year += yearIncrement
                    month = monthRemainder
                }
            }
            // With the default window, today's month always lands at index 24.
            if (year == selectedDate[0] && month == selectedDate[1]) {
                todayIndex = i
            }
            val fragment = CalendarFragment()
            fragment.configure(typeId, year, month, rangeListener)
            fragment.setToday(selectedDate)
            fragments.add(fragment)
        }
        val adapter = FragmentListAdapter(
            this.supportFragmentManager,
            fragments
        )
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Carries the selected day onto the new month's page and updates the title from that
            // page's year and month.
            override fun onPageSelected(position: Int) {
                // 切换月份时同步选中日期并更新标题
                val f = fragments[position] as CalendarFragment
                f.selectDate(currentDate)
                binding.statusText.text = "${f.year}年${f.month}月"
            }
        })
        binding.pager.setCurrentItem(todayIndex, false)
        // After a 500 ms delay, handlePendingScroll places the header on today's row.
        handler.sendEmptyMessageDelayed(1, 500L)
    }

    private fun initRecyclerView() {
        liveAdapter = object : BaseRecyclerAdapter<HomeLiveListBean.DataBean>(
            dailyLives, this, R.layout.item_live_live_2
        ) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, obj: HomeLiveListBean.DataBean, position: Int) {
                // Shows whose liveType is "精品" or contains "直播" hide both price views and use the
                // activity tag background.
                val isActivity: Boolean = (!TextUtils.isEmpty(obj.liveType)
                        && (obj.liveType == "精品" || obj.liveType.contains("直播")))
                holder.setText3(R.id.title, obj.title)
                holder.setText3(R.id.et, "时间：" + obj.liveTime)
                holder.setVisibility(R.id.live_tag, View.VISIBLE)
                val itemView = holder.findView(R.id.live_layout) as CardView
                CardUtils.setCardShadowColor(
                    itemView, resources.getColor(R.color.col_447590FD),
                    resources.getColor(R.color.col_FFFD8E06)
                )
                // A positive price is shown in larger text with the "￥" sign. Zero or less shows
                // "免费".
                if (obj.price > 0.0) {
                    holder.setTextColor3(R.id.pricesView, resources.getColor(R.color.col_ff4339))
                    holder.setTextSize(R.id.pricesView, 20)
                    holder.setText3(R.id.pricesView, SpanUtil.enlargeSpan("￥" + obj.price, 0.6f, "￥"))
                } else {
                    holder.setTextColor3(R.id.pricesView, resources.getColor(R.color.col_4AC5D7))
                    holder.setText3(R.id.pricesView, "免费")
                    holder.setTextSize(R.id.pricesView, 18)
                }
                holder.setText3(R.id.live_tag, obj.liveType)
                if (isActivity) {
                    holder.setVisibility(R.id.pricesView, View.INVISIBLE)
                    holder.setVisibility(R.id.tv_use_discounts, View.INVISIBLE)
                    holder.setBackgroundResource2(R.id.live_tag, R.drawable.live_activity_label_bg_2)
                } else {
                    // A paid show that is already bought swaps the price for tv_use_discounts.
                    if (obj.price > 0.0 && obj.isIsBuy) {
                        holder.setVisibility(R.id.pricesView, View.INVISIBLE)
                        holder.setVisibility(R.id.tv_use_discounts, View.VISIBLE)
                    } else {
                        holder.setVisibility(R.id.pricesView, View.VISIBLE)
                        holder.setVisibility(R.id.tv_use_discounts, View.INVISIBLE)
                    }
                    if (obj.liveType.contains("活动")) {
                        holder.setBackgroundResource2(R.id.live_tag, R.drawable.live_common_label_bg_2)
                    } else {
                        holder.setBackgroundResource2(R.id.live_tag, R.drawable.live_look_label_bg_2)
                    }
                }
                holder.setText3(R.id.tv_title, "讲师：" + obj.teacher)
                holder.loadImage(R.id.tv_like, obj.picture)
                holder.loadImage(R.id.tv_like_end, obj.picture)
                // Three display states: "publish_unstart", "publish" (animated GIF plus viewer
                // count), and everything else as ended. Among ended shows, only "publish_replay"
                // offers the replay button.
                if (obj.liveState == "publish_unstart") {
                    holder.setImageOrBackground(R.id.lv_courseImg, R.mipmap.live_ding_2)
                    holder.setText3(R.id.lv_live_state, "即将开始")
                    holder.setText3(R.id.live_bt, "暂未开始")
                    holder.setTextColor3(R.id.lv_live_state, resources.getColor(R.color.col_ff4339))
                    holder.setBackgroundResource2(R.id.live_bt, R.drawable.shape_d2d2d2_r50)
                    holder.setVisibility(R.id.tv_like, View.VISIBLE)
                    holder.setVisibility(R.id.tv_like_end, View.GONE)
                } else if (obj.liveState == "publish") {
                    val gifImageView = holder.findView(R.id.lv_courseImg) as ImageView
                    Glide.with(BaseApplication.getContext()).asGif().load(R.drawable.live_liveing_gif_2).into(gifImageView)
                    holder.setText3(R.id.lv_live_state, "直播中")
                    holder.setTextColor3(R.id.lv_live_state, resources.getColor(R.color.col_4AC5D7))
                    holder.setText3(R.id.live_num, "${obj.lookCount}人观看中")
                    holder.setText3(R.id.live_bt, "立即观看")
                    holder.setBackgroundResource2(R.id.live_bt, R.drawable.shape_d2d2d2_r50_text_d2d2d2)
                    holder.setVisibility(R.id.tv_like, View.GONE)
                    holder.setVisibility(R.id.tv_like_end, View.VISIBLE)
                } else {
                    holder.setImageOrBackground(R.id.lv_courseImg, R.mipmap.remind_liveover_2)
                    holder.setText3(R.id.lv_live_state, "已结束")
                    holder.setTextColor3(R.id.lv_live_state, resources.getColor(R.color.col_808080))
                    holder.setText3(R.id.live_num, "${obj.lookCount}人已学习")
                    if (obj.liveState == "publish_replay") {
                        holder.setText3(R.id.live_bt, "查看回放")
                        holder.setBackgroundResource2(R.id.live_bt, R.drawable.shape_d2d2d2_r50_text_d2d2d2)
                    } else {
                        holder.setText3(R.id.live_bt, "回放生成中")
                        holder.setBackgroundResource2(R.id.live_bt, R.drawable.shape_c1c1c1_r20)
                    }
                    holder.setVisibility(R.id.tv_like, View.VISIBLE)
                    holder.setVisibility(R.id.tv_like_end, View.GONE)
                }
            }
        }
        liveAdapter?.setClickListener { position: Int -> onLiveItemClick(position) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = liveAdapter
    }

    private fun nextMonth() {
        var current = binding.pager.currentItem
        // Refuses on the last page. Otherwise it checks the current page's month against the upper
        // bound, e.g. max 2024/6: on 2024/6 it refuses, on 2024/5 it moves to 2024/6.
        if (current < 0 || current >= fragments.size - 1) {
            Toast.makeText(this, "暂无下个月的内容", Toast.LENGTH_SHORT).show()
            return
        }
        val fragment = fragments[current] as CalendarFragment
        val year = fragment.year
        val month = fragment.month
        if (year > maxYear) {
            Toast.makeText(this, "超出范围", Toast.LENGTH_SHORT).show()
            return
        }
        if (year == maxYear && month >= maxMonth) {
            Toast.makeText(this, "超出范围", Toast.LENGTH_SHORT).show()
            return
        }
        binding.pager.currentItem = ++current
    }

    private fun scrollToRow(position: Int) {
        if (position >= 0) {
            // Seven cells per row, so position 17 is row 2 and the header moves 2 × row height.
            // scrollFactor is that offset as a share of scrollRange.
            val row = position / 7
            val translation = (rowHeightDp * row).toFloat()
            behavior!!.translationLimit = translation
            behavior!!.scrollFactor = translation / scrollRange
        }
    }

    private fun prevMonth() {
        var current = binding.pager.currentItem
        // Same as nextMonth in reverse: page 0 refuses, and a page already at or before
        // minYear/minMonth shows "超出范围".
        if (current <= 0) {
            Toast.makeText(this, "暂无上个月的内容", Toast.LENGTH_SHORT).show()
            return
        }
        val fragment = fragments[current] as CalendarFragment
        val year = fragment.year
        val month = fragment.month
        if (year < minYear) {
            Toast.makeText(this, "超出范围", Toast.LENGTH_SHORT).show()
            return
        }
        if (year == minYear && month <= minMonth) {
            Toast.makeText(this, "超出范围", Toast.LENGTH_SHORT).show()
            return
        }
        binding.pager.currentItem = --current
    }
}
