/*
 * Shows the header of the module passed in the Intent under "bean", with a list of its child types
 * fetched through ApiService.getChildByPid. The fetched items fill typeList, which the adapter
 * renders with a progress bar, a count, a correct rate and a title colored by selectedPosition.
 * Tapping a row records selectedPosition and selectedTypeId and opens test mode. When the activity
 * starts again, onStart applies the progress stored in prefs under "updateList" to the row with
 * that id and then clears the selection.
 */
package com.belraren.main.tiku.mainlivelist

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.media.R
import app.adapter.ListBaseAdapter
import app.api.ApiService
import app.shell.BaseActivity
import app.share.ActivityNavigator
import app.share.ImageLoader
import app.core.ui.binding.TikuListBinding
import app.util.DisplayUtils
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.ChildTypesGson
import com.belraren.bean.gsonbean.ThreeModuleGson
import com.belraren.bean.tikubean.ChildByPidItemGson
import com.belraren.bean.tikubean.UpdateListBean

class TikuListActivity : BaseActivity() {
    private lateinit var binding: TikuListBinding
    private var selectedColor = 0
    private var normalColor = 0

    // 进度条满格（100%）时的宽度，单位像素
    private var maxBarWidth = 60 // 默认值，在代码中根据dp动态计算

    private val typeList = ArrayList<ChildTypesGson.OneType.TwoType>()
    private var adapter: ListBaseAdapter<ChildTypesGson.OneType.TwoType>? = null
    private var dataDto: ThreeModuleGson.DataDTO? = null
    private var selectedTypeId = 0
    private var selectedPosition = -1
    private var repository = ApiService.getInstance()
    override fun loadParams() {
        dataDto = intent.getSerializableExtra("bean") as ThreeModuleGson.DataDTO?
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, 2131099803))
        binding = TikuListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        selectedColor = ContextCompat.getColor(this, 2131099805)
        normalColor = ContextCompat.getColor(this, 2131099700)
        // Replaces the default of 60 with 60dp in pixels, for example 120 at a density of 2. This
        // must run before initAdapter, because bindView scales every bar from this value.
        maxBarWidth = DisplayUtils.dpToPx(this,60f)  // 转换为像素
        dataDto?.let { data ->
            binding.title.text = data.name
            binding.name.text = data.name
            // Assumes both star layouts hold at least five ImageView children. With stars = 3,
            // children 0 to 2 get the first drawable and children 3 and 4 get the second.
            for (i in 0 until 5) {
                val img = binding.starLayout.getChildAt(i) as ImageView
                if (i < (data.stars)) img.setImageResource(2131690028) else img.setImageResource(
                    2131690025
                )
                val img1 = binding.starLayout2.getChildAt(i) as ImageView
                if (i < (data.stars2)) img1.setImageResource(2131690028) else img1.setImageResource(
                    2131690025
                )
            }
            binding.rate.text = SpanUtil.enlargeSpan(data.rate, 0.69f, "%")
            ImageLoader.loadInto(data.pic, binding.pic)
            binding.score.text = "总分值：${data.score}分"
            binding.assessment.text = "预计得分：${data.assessment}分"
        }
        // The adapter is created before loadData so the response callback can refresh it through
        // the nullable field.
        initAdapter()
        loadData()
        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun loadData() {
        val data = dataDto ?: return
        // The list is cleared whatever the outcome. Items are added only when both the callback
        // code and the body's code field are 200, so a failed request leaves an empty list that is
        // still refreshed.
        repository.getChildByPid(data.id, data.mid) { json, code ->
            typeList.clear()
            if (code == 200) {
                val gson = BaseApplication.gson
                val jsonBean = gson.fromJson(json, ChildByPidItemGson::class.java)
                if (jsonBean.code.equals("200")) {
                    typeList.addAll(jsonBean.data)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        adapter = object : ListBaseAdapter<ChildTypesGson.OneType.TwoType>(typeList, 2131559029) {
            override fun bindView(holder: ViewHolder, subType: ChildTypesGson.OneType.TwoType) {
                holder.setText(R.id.title, subType.name)
                // Completed over total as a float: 15 of 60 gives 0.25, so with a 120px
                // maxBarWidth the bar is 30px wide.
                val percent = subType.complateSum * 1f / subType.questionSum
                val bar = holder.findView<View>(2131363451)
                val p = bar.layoutParams
                p.width = (maxBarWidth * percent).toInt()  // 根据百分比设置宽度
                bar.layoutParams = p
                holder.setText(2131363453, "${subType.complateSum}/${subType.questionSum}")
                holder.setText(2131364437, "正确率：${subType.rightRate.toInt()}%")

                // selectedPosition starts at -1, so no title is highlighted until a row is tapped.
                if (selectedPosition == holder.position) holder.setTextColor(R.id.title, selectedColor)
                else holder.setTextColor(R.id.title, normalColor)

                // Unfinished items hide the rate view but keep its space and show one view.
                // Finished items show the rate and the view whose click opens the score screen.
                if (!subType.isComolate) {
                    holder.setVisible(2131364437, View.INVISIBLE)
                    holder.setVisible(2131363985, View.VISIBLE)
                    holder.setVisible(2131363983, View.GONE)
                } else {
                    holder.setVisible(2131364437, View.VISIBLE)
                    holder.setVisible(2131363985, View.GONE)
                    holder.setVisible(2131363983, View.VISIBLE)
                }
                holder.setOnClick(2131363983) {
                    ActivityNavigator.openTestScore(
                        this@TikuListActivity,
                        dataDto!!.mid,
                        subType.id,
                        subType.rid,
                        0
                    )
                }
            }
        }
        binding.listView.adapter = adapter
        // Both selection fields are set before navigating. The refresh recolors the titles, and
        // the non-zero selectedTypeId is what lets onStart apply saved progress on return.
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            selectedPosition = i
            val item = typeList[i]
            selectedTypeId = item.id
            adapter?.notifyDataSetChanged()
            ActivityNavigator.openTestMode(this, item.name, dataDto!!.mid, item.id, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped on the first start and whenever no row was tapped, since selectedTypeId is set
        // only by the item click listener.
        if (selectedTypeId != 0) {
            val savedProgress = PrefsUtil.getPrefString("updateList")
            if (!TextUtils.isEmpty(savedProgress)) {
                try {
                    val bean = BaseApplication.getGson().fromJson(savedProgress, UpdateListBean::class.java)
                    val oldBean = typeList.find { it.id == selectedTypeId }
                    if (oldBean != null) {
                        oldBean.complateSum = bean.doNum
                        oldBean.questionSum = bean.total
                        oldBean.rid = bean.rid
                        // The percentage is truncated in integer math before conversion: 7 right
                        // of 9 gives 700 / 9 = 77, stored as 77.0.
                        oldBean.rightRate = (bean.rightNum * 100 / bean.total).toDouble()
                        oldBean.isComolate = bean.isComplete
                        adapter?.notifyDataSetChanged()
                        // The saved value is cleared only when a matching row was updated.
                        PrefsUtil.putPrefString("updateList", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reset even when nothing matched or parsing failed, so a later start without a new
            // tap does nothing.
            selectedTypeId = 0
        }
    }
}
