/*
 * Builds four scroll-wheel dialogs for daily video hours, daily question count, daily points to
 * memorise and a clock-in hour, and reports the chosen SelectBean through PickCallback. Each
 * dialog shows its options in a RecyclerView with two blank beans at each end, so every real
 * option can reach the centre row. While the list scrolls, each row's text is resized by its
 * distance from the centre. When scrolling stops, snapToSelected aligns a row, stores the centred
 * index and rebuilds the summary line from days. All four dialogs are built once in init, so the
 * show methods only display them and setDays only rewrites the summaries.
 */
package app.share.clockin

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.util.DisplayUtils
import app.util.LogUtil
import app.util.TextFormatUtil
import com.belraren.bean.SelectBean
import kotlin.math.abs

/**
 * 学习计划目标选择器
 * - 提供观看时长、刷题数量、背考点和打卡时间四种选择对话框
 */
class StudyGoalPicker(private val activity: Activity, private val callback: PickCallback) {
    // 顶部汇总文本
    private var hoursView: TextView? = null
    /**
     * Created once in init by the matching build method and never rebuilt; hoursView is the title
     * TextView inside it that updateSummary writes to.
     */
    private var hoursDialog: AlertDialog? = null
    /**
     * The first two and last two entries are blank padding beans, so the first real option sits at
     * index 2.
     */
    private val hoursList: ArrayList<SelectBean> = ArrayList()
    private var hoursAdapter: BaseRecyclerAdapter<SelectBean>? = null
    /**
     * Index of the centred entry. It starts at 2, the first real option, and snapToSelected
     * overwrites it. The confirm button reads it to pick the bean it sends.
     */
    private var hoursIndex = 2

    private var questionsView: TextView? = null
    private var questionsDialog: AlertDialog? = null
    private val questionsList: ArrayList<SelectBean> = ArrayList()
    private var questionsAdapter: BaseRecyclerAdapter<SelectBean>? = null
    private var questionsIndex = 2

    private var notesView: TextView? = null
    private var notesDialog: AlertDialog? = null
    private val notesList: ArrayList<SelectBean> = ArrayList()
    private var notesAdapter: BaseRecyclerAdapter<SelectBean>? = null
    private var notesIndex = 2

    private var clockDialog: AlertDialog? = null
    private val clockList: ArrayList<SelectBean> = ArrayList()
    private var clockAdapter: BaseRecyclerAdapter<SelectBean>? = null
    private var clockIndex = 2

    /**
     * Days left, used both as the dayText label and as the multiplier in every summary; setDays
     * replaces both together.
     */
    private var days = 124
    private var dayText = "124天"
    private var highlightColor: Int

    // 滚动动画相关参数
    private var centerOffset = 80 // dp
    /**
     * Row height in pixels, set in init to half of centerOffset. With rows this tall, the third
     * visible row starts exactly at centerOffset when the first row's top is 0, which is why
     * snapToSelected adds 2.
     */
    private var itemHeight = 40
    /**
     * Set in init to (max - min) / centerOffset², so the text size falls along a parabola from
     * 24sp at the centre to 20sp one centerOffset away.
     */
    private var scaleFactor = 1f
    private val maxTextSize = 24f
    private val minTextSize = 20f

    /**
     * highlightColor and the pixel sizes must be set before the build calls, because each build
     * writes a summary with the colour and binds rows using centerOffset and scaleFactor.
     */
    init {
        highlightColor = ContextCompat.getColor(activity, R.color.C107)
        // Converts the 80dp offset to pixels. For example, at a density of 3 it becomes 240px,
        // which makes itemHeight 120px.
        centerOffset = DisplayUtils.dpToPx(activity, centerOffset.toFloat())
        itemHeight = centerOffset / 2
        // With centerOffset at 240px this is 4 / 57600. A row 120px from the centre then gets 24 -
        // 14400 × 4 / 57600 = 23sp.
        scaleFactor = (maxTextSize - minTextSize) / centerOffset / centerOffset
        buildHoursDialog()
        buildQuestionsDialog()
        buildNotesDialog()
        buildClockDialog()
    }

    /** 构建打卡时间对话框 */
    private fun buildClockDialog() {
        val builder = AlertDialog.Builder(activity, R.style.dialog_style)
        // Uses a different layout from the other three dialogs and has no summary title, so
        // updateSummary never writes anything for TYPE_CLOCK.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_study_time_picker2, null)
        val listView = dialogView.findViewById<RecyclerView>(R.id.lv)

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            clockDialog?.dismiss(); callback.onPicked(false, null, TYPE_CLOCK)
        }
        dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            clockDialog?.dismiss()
            // The cancel button sends false with a null bean. Confirm sends true with the bean at
            // the stored index, or with null if that index is past the end of the list.
            if (clockIndex < clockList.size) callback.onPicked(true, clockList[clockIndex], TYPE_CLOCK)
            else callback.onPicked(true, null, TYPE_CLOCK)
        }

        // Adds two leading blanks, the 24 hours and two trailing blanks, 28 entries in all; index
        // 2 is hour 0.
        clockList.clear(); clockList.add(SelectBean(""))
        clockList.add(SelectBean(""))
        for (i in 0 until 24) {
            val bean = SelectBean(); bean.num = i
            // Pads single digits, so i = 7 gives "07 : 00" and i = 13 gives "13 : 00"; num holds
            // the hour.
            bean.name = if (i < 10) "0$i : 00" else "$i : 00"
            clockList.add(bean)
        }
        clockList.add(SelectBean("")); clockList.add(SelectBean(""))

        // Sizes each row's text once when it is bound, using the same curve as
        // updateItemTextSizes, so new rows match the rows already on screen.
        clockAdapter = object : BaseRecyclerAdapter<SelectBean>(clockList, activity, R.layout.item_select_text) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, item: SelectBean, pos: Int) {
                val itemView = holder.itemView as RelativeLayout
                val textView = itemView.findViewById<TextView>(R.id.tv)
                // Distance in pixels between this row's top and the centre row's top; the size is
                // then clamped to the 20–24sp range.
                var distance = abs(itemView.top - centerOffset)
                var dynamicSize = maxTextSize - distance * distance * scaleFactor
                if (dynamicSize < minTextSize) dynamicSize = minTextSize
                if (dynamicSize > maxTextSize) dynamicSize = maxTextSize
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicSize)
                holder.setText3(R.id.tv, item.name)
            }
        }
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(clockAdapter)
        // onScrolled resizes text on every scroll step. onScrollStateChanged snaps and records the
        // choice only when the list comes to rest.
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                snapToSelected(recyclerView, newState, TYPE_CLOCK)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemTextSizes(recyclerView, dx, dy)
            }
        })
        builder.setView(dialogView)
        clockDialog = builder.create()
    }

    /** 构建背考点对话框 */
    private fun buildNotesDialog() {
        val builder = AlertDialog.Builder(activity, R.style.dialog_style)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_study_goal_picker, null)
        // notesView must be assigned before updateSummary below, because updateSummary writes
        // through this reference and does nothing while it is null.
        notesView = dialogView.findViewById<TextView>(R.id.tvTitle)
        val listView = dialogView.findViewById<RecyclerView>(R.id.lv)
        dialogView.findViewById<TextView>(R.id.tvItem).text = "每日背考点数"
        // Writes the starting summary before the list exists, with 5 per day times days, for
        // example 5 × 124 = 620条.
        updateSummary((5 * days).toString() + "条", TYPE_NOTES)

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            notesDialog?.dismiss(); callback.onPicked(false, null, TYPE_NOTES)
        }
        dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            notesDialog?.dismiss()
            if (notesIndex < notesList.size) callback.onPicked(true, notesList[notesIndex], TYPE_NOTES)
            else callback.onPicked(true, null, TYPE_NOTES)
        }
        notesList.clear(); notesList.add(SelectBean(""))
        notesList.add(SelectBean(""))
        for (i in 2..10) {
            // Loops i from 2 to 10 and gives num = i × 5, so the options are 10 to 50 in steps of
            // 5, and index 2 holds 10.
            val bean = SelectBean(); val num = i * 5; bean.num = num
            bean.name = num.toString() + "条"
            notesList.add(bean)
        }
        notesList.add(SelectBean("")); notesList.add(SelectBean(""))

        notesAdapter = object : BaseRecyclerAdapter<SelectBean>(notesList, activity, R.layout.item_select_text) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, item: SelectBean, pos: Int) {
                val itemView = holder.itemView as RelativeLayout
                val textView = itemView.findViewById<TextView>(R.id.tv)
                var distance = abs(itemView.top - centerOffset)
                var dynamicSize = maxTextSize - distance * distance * scaleFactor
                if (dynamicSize < minTextSize) dynamicSize = minTextSize
                if (dynamicSize > maxTextSize) dynamicSize = maxTextSize
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicSize)
                holder.setText3(R.id.tv, item.name)
            }
        }
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(notesAdapter)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                snapToSelected(recyclerView, newState, TYPE_NOTES)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemTextSizes(recyclerView, dx, dy)
            }
        })
        builder.setView(dialogView)
        notesDialog = builder.create()
    }

    /** 构建刷题数量对话框 */
    private fun buildQuestionsDialog() {
        val builder = AlertDialog.Builder(activity, R.style.dialog_style)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_study_goal_picker, null)
        questionsView = dialogView.findViewById<TextView>(R.id.tvTitle)
        val listView = dialogView.findViewById<RecyclerView>(R.id.lv)
        dialogView.findViewById<TextView>(R.id.tvItem).text = "每日刷题量"
        // Starts from 20 per day, so with 124 days the title reads 2480题; that matches the default
        // index 2, whose num is 20.
        updateSummary((20 * days).toString() + "题", TYPE_QUESTIONS)

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            questionsDialog?.dismiss(); callback.onPicked(false, null, TYPE_QUESTIONS)
        }
        dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            questionsDialog?.dismiss()
            if (questionsIndex < questionsList.size) callback.onPicked(true, questionsList[questionsIndex], TYPE_QUESTIONS)
            else callback.onPicked(true, null, TYPE_QUESTIONS)
        }
        questionsList.clear(); questionsList.add(SelectBean(""))
        questionsList.add(SelectBean(""))
        // Loops i from 2 to 10 and gives num = i × 10, so the options are 20 to 100 in steps of
        // 10.
        for (i in 2..10) {
            val bean = SelectBean(); val num = i * 10; bean.num = num
            bean.name = num.toString() + "题"
            questionsList.add(bean)
        }
        questionsList.add(SelectBean("")); questionsList.add(SelectBean(""))

        questionsAdapter = object : BaseRecyclerAdapter<SelectBean>(questionsList, activity, R.layout.item_select_text) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, item: SelectBean, pos: Int) {
                val itemView = holder.itemView as RelativeLayout
                val textView = itemView.findViewById<TextView>(R.id.tv)
                val distance = abs(itemView.top - centerOffset)
                var dynamicSize = maxTextSize - distance * distance * scaleFactor
                if (dynamicSize < minTextSize) dynamicSize = minTextSize
                if (dynamicSize > maxTextSize) dynamicSize = maxTextSize
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicSize)
                holder.setText3(R.id.tv, item.name)
            }
        }
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(questionsAdapter)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                snapToSelected(recyclerView, newState, TYPE_QUESTIONS)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemTextSizes(recyclerView, dx, dy)
            }
        })
        builder.setView(dialogView)
        questionsDialog = builder.create()
    }

    /** 构建观看时长对话框 */
    private fun buildHoursDialog() {
        val builder = AlertDialog.Builder(activity, R.style.dialog_style)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_study_goal_picker, null)
        hoursView = dialogView.findViewById<TextView>(R.id.tvTitle)
        dialogView.findViewById<TextView>(R.id.tvItem).text = "每日视频学习时长"
        // Float arithmetic makes the text carry a decimal, for example 0.5 × 124 = 62.0 gives
        // "62.0小时".
        updateSummary((0.5f * days).toString() + "小时", TYPE_HOURS)

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            hoursDialog?.dismiss(); callback.onPicked(false, null, TYPE_HOURS)
        }
        dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            hoursDialog?.dismiss()
            if (hoursIndex < hoursList.size) callback.onPicked(true, hoursList[hoursIndex], TYPE_HOURS)
            else callback.onPicked(true, null, TYPE_HOURS)
        }
        hoursList.clear(); hoursList.add(SelectBean(""))
        hoursList.add(SelectBean(""))
        for (i in 1..10) {
            // Loops i from 1 to 10 and stores the value in speed instead of num, so the options
            // are 0.5 to 5.0 hours and snapToSelected multiplies by speed for this type.
            val bean = SelectBean(); val speed = 0.5f * i; bean.speed = speed
            bean.name = speed.toString() + "小时"
            hoursList.add(bean)
        }
        hoursList.add(SelectBean("")); hoursList.add(SelectBean(""))

        hoursAdapter = object : BaseRecyclerAdapter<SelectBean>(hoursList, activity, R.layout.item_select_text) {
            override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, item: SelectBean, pos: Int) {
                val itemView = holder.itemView as RelativeLayout
                val textView = itemView.findViewById<TextView>(R.id.tv)
                var distance = abs(itemView.top - centerOffset)
                var dynamicSize = maxTextSize - distance * distance * scaleFactor
                if (dynamicSize < minTextSize) dynamicSize = minTextSize
                if (dynamicSize > maxTextSize) dynamicSize = maxTextSize
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicSize)
                holder.setText3(R.id.tv, item.name)
            }
        }
        val listView = dialogView.findViewById<RecyclerView>(R.id.lv)
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(hoursAdapter)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                snapToSelected(recyclerView, newState, TYPE_HOURS)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemTextSizes(recyclerView, dx, dy)
            }
        })
        builder.setView(dialogView)
        hoursDialog = builder.create()
    }

    // 外部调用接口：弹窗
    fun showHoursDialog() { hoursDialog?.let { if (!it.isShowing) it.show() } }
    /**
     * Each show method skips the call if its dialog is already showing, so repeated taps do not
     * stack show requests.
     */
    fun showQuestionsDialog() { questionsDialog?.let { if (!it.isShowing) it.show() } }
    fun showNotesDialog() { notesDialog?.let { if (!it.isShowing) it.show() } }
    fun showClockDialog() { clockDialog?.let { if (!it.isShowing) it.show() } }

    /**
     * Rebuilds all three summaries from fixed per-day rates (0.5 hours, 5 points, 20 questions),
     * not from the option each wheel currently has selected.
     */
    fun setDays(d: Int) {
        days = d; dayText = "${days}天"
        updateSummary((0.5f * days).toString() + "小时", TYPE_HOURS)
        updateSummary((5 * days).toString() + "条", TYPE_NOTES)
        updateSummary((20 * days).toString() + "题", TYPE_QUESTIONS)
    }

    /** 更新顶部汇总文本 */
    private fun updateSummary(text: String, type: Int) {
        // An empty text returns early. This is how the clock type ends up with no summary, since
        // snapToSelected leaves its text as "".
        if (TextUtils.isEmpty(text) || days < 0) return
        if (type == TYPE_HOURS) {
            val origin = "距离笔试考试还有$dayText\n预计看视频时长达$text"
            // Passes the day label and the amount as the parts to colour with highlightColor
            // inside the two-line message.
            val highlight = TextFormatUtil.colorEveryOccurrence(origin, highlightColor, dayText, text)
            hoursView?.text = highlight
        } else if (type == TYPE_QUESTIONS) {
            val origin = "距离笔试考试还有$dayText\n预计总刷题量达$text"
            val highlight = TextFormatUtil.colorEveryOccurrence(origin, highlightColor, dayText, text)
            questionsView?.text = highlight
        } else if (type == TYPE_NOTES) {
            val origin = "距离笔试考试还有$dayText\n预计背诵考点$text"
            val highlight = TextFormatUtil.colorEveryOccurrence(origin, highlightColor, dayText, text)
            notesView?.text = highlight
        }
    }

    /** 根据选择结果更新视图 */
    private fun snapToSelected(recyclerView: RecyclerView, newState: Int, type: Int) {
        // Runs only when scrolling stops. The smoothScrollBy below starts another scroll, which
        // ends in a second idle call. By then the row is aligned with top 0, so that call scrolls
        // by 0 and picks the same index again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The first attached child is the topmost visible row, and its top is 0 or negative
            // while it is partly scrolled off.
            val firstChild = recyclerView.getChildAt(0)
            val top = firstChild.top
            // If less than half the top row is hidden, the list scrolls back to show it and adds
            // 0. Otherwise it scrolls forward to the next row and adds 1. For example, with
            // itemHeight 120 and top -70, 70 ≥ 60, so it scrolls by 50 and value is 3.
            val value = 2 + if (Math.abs(top) < itemHeight / 2) {
                recyclerView.smoothScrollBy(0, top)
                0
            } else {
                recyclerView.smoothScrollBy(0, itemHeight + top)
                1
            }
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            // The first visible position plus 2 or 3 gives the centred adapter position. For
            // example, first visible 4 with value 2 gives index 6.
            val index = layoutManager.findFirstVisibleItemPosition() + value
            LogUtil.logInfo("SCROLL_STATE_IDLE：$top" + "_" + index)
            var timeStr = ""
            // Stores the index for the dialog's type and builds a total from days times the chosen
            // rate. For example, notes index 4 holds 20, so 124 days gives 2480条. The clock branch
            // only stores its index and leaves timeStr empty.
            when (type) {
                TYPE_HOURS -> {
                    hoursIndex = index
                    timeStr = "" + (days * hoursList[index].speed).toString() + "小时"
                }
                TYPE_QUESTIONS -> {
                    questionsIndex = index
                    timeStr = "" + (days * questionsList[index].num).toString() + "题"
                }
                TYPE_NOTES -> {
                    notesIndex = index
                    timeStr = "" + (days * notesList[index].num).toString() + "条"
                }
                else -> clockIndex = index
            }
            updateSummary(timeStr, type)
        }
    }

    /** 根据滚动位置调整文字大小 */
    private fun updateItemTextSizes(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Walks only the attached rows and applies the same clamped parabola as bindItem, using
        // each row's current top against centerOffset.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i) as RelativeLayout
            val textView = child.findViewById<TextView>(R.id.tv)
            val top = child.top
            var distance = abs(top - centerOffset)
            var dynamicSize = maxTextSize - distance * distance * scaleFactor
            if (dynamicSize < minTextSize) dynamicSize = minTextSize
            if (dynamicSize > maxTextSize) dynamicSize = maxTextSize
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicSize)
        }
    }

    /** 回调接口 */
    interface PickCallback {
        /**
         * success is false for cancel and true for confirm. bean is null on cancel, or on confirm
         * when the stored index is outside the list. type is one of the TYPE_ constants.
         */
        fun onPicked(success: Boolean, bean: SelectBean?, type: Int)
    }

    /**
     * The four type codes, 0 to 3, label which dialog a callback or summary update belongs to; any
     * value other than 0–2 is treated as the clock in snapToSelected.
     */
    companion object {
        // 四种类型常量
        val TYPE_HOURS = 0
        val TYPE_QUESTIONS = 1
        val TYPE_NOTES = 2
        val TYPE_CLOCK = 3
    }
}
