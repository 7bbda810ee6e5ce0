/*
 * Shows a ranking screen built from a HighMarksGsonBean.DataBean passed in the Intent under
 * beanKey. loadParams inflates the binding, reads the bean and resolves three colors. initView
 * then builds the list adapter over highMarksList and fills the header with the user's rank, head
 * image, correct rate and time. Finally it copies the bean's ranking entries into that list and
 * refreshes the adapter. initView and the row binder depend on the binding and colors set in
 * loadParams, so loadParams must run first.
 */
package com.belraren.main.tiku.content

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media.R
import app.adapter.ListBaseAdapter
import app.shell.BaseActivity
import app.core.ui.binding.RankBinding
import app.util.BitmapSaver
import app.util.LogUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import app.util.TextFormatUtil
import app.util.TimeUtil
import com.belraren.bean.tikubean.HighMarksGsonBean
import com.belraren.utils.cardutil.CardUtils

class RankActivity : BaseActivity() {
    lateinit var binding: RankBinding

    /**
     * Resolved in loadParams and zero until then, so any coloring done earlier would use a fully
     * transparent color.
     */
    private var highlightColor = 0
    private var shadowColorStart = 0
    private var shadowColorEnd = 0

    private lateinit var adapter: ListBaseAdapter<HighMarksGsonBean.DataBean.HighMarksListBean>
    private var dataBean: HighMarksGsonBean.DataBean? = null
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private val highMarksList = ArrayList<HighMarksGsonBean.DataBean.HighMarksListBean>()

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = RankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBean = intent.getSerializableExtra(beanKey) as HighMarksGsonBean.DataBean

        highlightColor = ContextCompat.getColor(this, 2131099900)
        shadowColorStart = ContextCompat.getColor(this, 2131099793)
        shadowColorEnd = ContextCompat.getColor(this, 2131099975)
        CardUtils.setCardShadowColor(binding.card, shadowColorStart, shadowColorEnd)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.updateTime.text = "更新时间：${TimeUtil.nowDateTimeDot()}"
        binding.title.text = TextFormatUtil.colorize("成绩排行榜", highlightColor, "排行榜")
        // The adapter must exist before the block below, which calls notifyDataSetChanged on this
        // lateinit field.
        initAdapter()
        setClickListeners()
        // An index of -1 is shown as 第999+名, and any other value is shown as is, so 12 becomes
        // 第12名.
        dataBean?.let { data ->
            binding.rank.text = if (data.index == -1) "第999+名" else "第${data.index}名"
            BitmapSaver.loadLocalHead(binding.head)
            binding.rightRate.text =
                "正确率: ${TextFormatUtil.formatDecimal(data.rightRate, 1)}%"

            val rawTime = "用某时: ${TimeUtil.formatDurationZh(data.useTime)}"
            binding.useTime.text = TextFormatUtil.colorize(
                rawTime, resources.getColor(2131099975), "某"
            )
            // An empty ranking list leaves highMarksList and the adapter untouched, so the list
            // stays as it was.
            if (data.highMarksList.size > 0) {
                LogUtil.log("刷新")
                highMarksList.clear()
                highMarksList.addAll(data.highMarksList)
                adapter.notifyDataSetChanged()
            }
        }

    }

    private fun setClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun initAdapter() {
        adapter = object :
            ListBaseAdapter<HighMarksGsonBean.DataBean.HighMarksListBean>(highMarksList, 2131559006) {
            override fun bindView(
                holder: ViewHolder,
                rankEntry: HighMarksGsonBean.DataBean.HighMarksListBean
            ) {
                // The number view is hidden first and only the else branch makes it visible. After
                // each bind, positions 0 to 2 show just the image and later positions show just
                // the number.
                holder.setVisible(2131363493,View.INVISIBLE)
                when (holder.position){
                    0->{
                        holder.setVisible(2131362726,View.VISIBLE)
                        holder.setImageRes(2131362726, 2131690130)
                    }
                    1->{
                        holder.setVisible(2131362726,View.VISIBLE)
                        holder.setImageRes(2131362726, 2131690132)
                    }
                    2->{
                        holder.setVisible(2131362726,View.VISIBLE)
                        holder.setImageRes(2131362726, 2131690131)
                    }
                    else ->{
                        holder.setVisible(2131363493,View.VISIBLE)
                        holder.setVisible(2131362726,View.INVISIBLE)
                        // Ranks are one-based, so position 4 is shown as 5.
                        holder.setText(2131363493,(holder.position+1).toString())
                    }
                }
                holder.setImageUrl(2131362689,rankEntry.headPortrait.toString()+"")
                holder.setText(2131363282,rankEntry.name.toString()+"")
                val textColor = resources.getColor(2131099713)
                val original="正确率: ${SpanUtil.formatDecimal(rankEntry.rightRate, 1)}%"
                val spanStr = TextFormatUtil.colorize(original, textColor, "正确率:")
                holder.setText(2131364437,spanStr)
                val rawTime = "用某时: ${TimeUtil.formatDurationZh(rankEntry.useTime)}"
                // Uses the same color resource as shadowColorEnd and the same formatting as the
                // header's time line.
                val spanStr1 = TextFormatUtil.colorize(rawTime, resources.getColor(2131099975), "某")
                holder.setText(R.id.time, spanStr1)
            }
        }

        binding.rankList.adapter = adapter
    }

    companion object {
        // Intent extra key for the ranking data bean
        val beanKey = "bean"
    }

}
