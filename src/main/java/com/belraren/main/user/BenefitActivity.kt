/*
 * Shows the user's referral rebate summary, a paged list of rebate records and a dialog of rebate
 * rules, all loaded through one ApiClient3 instance. initView gets that client first, then builds
 * the list (which requests page 1), requests the user's totals, wires pull-to-refresh, loads the
 * rules and binds the buttons. getNotes, the refresh listener and the scroll listener share the
 * page counter, the loading flag and the generation counter, and the adapter reads the notes list
 * directly. Every view access depends on binding, which loadParams creates.
 */
package com.belraren.main.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.adapter.ListBaseAdapter
import app.api.ApiClient3
import app.shell.BaseActivity
import app.share.ActivityNavigator
import app.share.AppUtils
import app.core.ui.binding.ActivityBenefitBinding
import app.util.TextFormatUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.RebateIntroduceGsonBean
import com.belraren.bean.gsonbean.RebateNotesGsonBean
import com.belraren.bean.gsonbean.UserInfoGsonBean

class BenefitActivity : BaseActivity() {
    /**
     * Assigned in loadParams; any read before that throws, so loadParams has to run before
     * initView.
     */
    private lateinit var binding: ActivityBenefitBinding
    var notesAdapter: ListBaseAdapter<RebateNotesGsonBean.DataBean>? = null
    override fun loadParams() {
        statusBarTint = true
        binding = ActivityBenefitBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }
    /**
     * Null until initView; every request dereferences it with !!, so no request may start before
     * initView assigns it.
     */
    private var api: ApiClient3? = null
    override fun initView() {
        // Must come before initNotesList and requestUserInfo, since both call into api at once.
        api = ApiClient3.getInstance()
        binding.emptyLayout.tip.setText("您当前还没有返利哦！快去推荐好友吧！")
        binding.emptyLayout.image.setImageResource(R.drawable.ic_nonedata)
        // Builds the adapter and also issues the first page request.
        initNotesList()
        requestUserInfo()
        binding.refresh.setOnRefreshListener {
            // A refresh drops all rows and reloads from the first page. The adapter is notified
            // of the cleared list at once, and again when the new page arrives.
            notesGeneration++
            notesLoading = false
            notes.clear()
            notesAdapter?.notifyDataSetChanged()
            page = 1
            getNotes()
        }
        getIntroduce()
        setOnClicks()
    }
    var userInfo: UserInfoGsonBean? = null
    private fun setOnClicks(){
        binding.back.setOnClickListener { onBackPressed() }
        binding.introduce.setOnClickListener { showDialog() }
        binding.invite.setOnClickListener { ActivityNavigator.openRebate(this) }
        // PurseActivity is started only through AppUtils.startIfLoggedIn, never directly.
        binding.purse.setOnClickListener { AppUtils.startIfLoggedIn(this, Intent(this, PurseActivity::class.java)) }
    }
    /**
     * Backing list handed to notesAdapter itself, so each change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private val notes = ArrayList<RebateNotesGsonBean.DataBean>()
    /**
     * Next page to request; it advances only when a page returns at least one row.
     */
    private var page = 1
    /**
     * Blocks a second request while one is in flight, e.g. the initial load and a scroll-to-end
     * landing together.
     */
    private var notesLoading = false
    /**
     * Each request captures this value; a refresh bumps it, so a response from before the refresh
     * is dropped. Example: page 3 is requested at generation 0, the user refreshes (now 1), and
     * the late page 3 reply sees 0 != 1 and returns without touching the list.
     */
    private var notesGeneration = 0
    private fun getNotes() {
        if (notesLoading) return
        notesLoading = true
        val generation = notesGeneration
        api!!.getRebateNotes(page){json, code ->
            if (generation != notesGeneration) return@getRebateNotes
            // Cleared only for current-generation replies; for stale ones the refresh listener has
            // already reset it.
            notesLoading = false
            // A non-200 HTTP code changes no rows; only the refresh spinner is stopped below.
            if (code == 200) {
                // This local shadows the field of the same name, which is why the append below is
                // qualified with this@BenefitActivity.
                val notes = BaseApplication.gson.fromJson(json, RebateNotesGsonBean::class.java)
                when (notes.code) {
                    "200" -> {
                        // A non-empty page is appended and the counter moves on. Example: page 2
                        // returns 10 rows, the list grows by 10 and page becomes 3.
                        if (notes.data != null && notes.data.size > 0) {
                            binding.emptyLayout.root.visibility = View.INVISIBLE
                            binding.notesList.visibility = View.VISIBLE
                            this@BenefitActivity.notes.addAll(notes.data)
                            notesAdapter!!.notifyDataSetChanged()
                            page ++
                        } else {
                            // An empty later page leaves the current rows and page unchanged, so
                            // the next scroll to the end asks for the same page again.
                            if (page == 1) {
                                binding.notesList.visibility = View.INVISIBLE
                                binding.emptyLayout.root.visibility = View.VISIBLE
                            }
                        }
                    }
                    "404" -> {
                        // A "404" body is handled like an empty page: the placeholder appears only
                        // when nothing has been loaded yet.
                        if (page == 1) {
                            binding.notesList.visibility = View.INVISIBLE
                            binding.emptyLayout.root.visibility = View.VISIBLE
                        }
                    }
                    else -> ToastUtils.showAppToast(notes.message)
                }
            }
            // Runs for every current-generation reply, whatever its code, so the spinner never
            // stays on.
            if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        }
    }
    private fun requestUserInfo() {
        // Placeholder amount shown until the user info reply replaces it.
        binding.money.text = TextFormatUtil.resizeAll("￥0.00", 0.5f, "￥")
        api!!.getUserInfo(this) { json, code ->
            if (code == 200) {
                // Kept in a field as well as used for the labels below.
                userInfo = BaseApplication.gson.fromJson(json, UserInfoGsonBean::class.java)
                if (userInfo!!.code == "200") {
                    // The rebate total is shown with two decimal places.
                    val moneyString = TextFormatUtil.formatDecimal(userInfo!!.data.extendMoney, 2)
                    binding.money.text = TextFormatUtil.resizeAll("￥$moneyString", 0.5f, "￥")
                    binding.registeredCount.text = "已注册: " + userInfo!!.data.extendUserCount + "人"
                    binding.consumedCount.text = "已消费: " + userInfo!!.data.consumeUserCount + "人"
                }
            }
        }
    }

    private fun initNotesList() {
        notesAdapter = object : ListBaseAdapter<RebateNotesGsonBean.DataBean>(notes, R.layout.item_rebate) {
            // Paints a three-stage timeline per record from its state, starting from defaults
            // (gray_999 colours, green dots) that state 2 keeps in full.
            override fun bindView(holder: ViewHolder, o: RebateNotesGsonBean.DataBean) {
                var one = resources.getColor(R.color.gray_999)
                var two = resources.getColor(R.color.gray_999)
                var three = resources.getColor(R.color.gray_999)
                var goOne = resources.getColor(R.color.gray_999)
                var goTwo = resources.getColor(R.color.gray_999)
                var goThree = resources.getColor(R.color.gray_999)
                var dayOne = R.drawable.ic_dot_green
                var dayTwo = R.drawable.ic_dot_green
                var dayThree = R.drawable.ic_dot_green
                when (o.state) {
                    // State 0: only the first stage keeps its active colour and green dot; the
                    // others turn gray_dbd with gray dots, and t4 is shown instead of n4.
                    0 -> {
                        two = resources.getColor(R.color.gray_dbd)
                        three = resources.getColor(R.color.gray_dbd)
                        goOne = resources.getColor(R.color.gray_dbd)
                        goTwo = resources.getColor(R.color.gray_dbd)
                        goThree = resources.getColor(R.color.gray_dbd)
                        holder.setVisible(R.id.t4, View.VISIBLE)
                        holder.setVisible(R.id.n4, View.INVISIBLE)
                        holder.setTextColor2(R.id.q4, resources.getColor(R.color.white))
                        dayTwo = R.drawable.ic_dot_gray
                        dayThree = R.drawable.ic_dot_gray
                    }
                    // State 1: the first three bars stay active, the go* bars turn gray_dbd and
                    // only the third dot is gray; n4 is shown.
                    1 -> {
                        goOne = resources.getColor(R.color.gray_dbd)
                        goTwo = resources.getColor(R.color.gray_dbd)
                        goThree = resources.getColor(R.color.gray_dbd)
                        holder.setVisible(R.id.t4, View.INVISIBLE)
                        holder.setVisible(R.id.n4, View.VISIBLE)
                        holder.setTextColor2(R.id.q4, resources.getColor(R.color.white))
                        dayThree = R.drawable.ic_dot_gray
                    }
                    // State 2: everything stays active, n4 is shown and the amount q4 is coloured
                    // orange_f6c instead of white.
                    2 -> {
                        holder.setVisible(R.id.t4, View.INVISIBLE)
                        holder.setVisible(R.id.n4, View.VISIBLE)
                        holder.setTextColor2(R.id.q4, resources.getColor(R.color.orange_f6c))
                    }
                    else -> {
                        one = resources.getColor(R.color.gray_dbd)
                        two = resources.getColor(R.color.gray_dbd)
                        three = resources.getColor(R.color.gray_dbd)
                        goOne = resources.getColor(R.color.gray_dbd)
                        goTwo = resources.getColor(R.color.gray_dbd)
                        goThree = resources.getColor(R.color.gray_dbd)
                        holder.setVisible(R.id.t4, View.VISIBLE)
                        holder.setVisible(R.id.n4, View.INVISIBLE)
                        holder.setTextColor2(R.id.q4, resources.getColor(R.color.white))
                        dayOne = R.drawable.ic_dot_gray
                        dayTwo = R.drawable.ic_dot_gray
                        dayThree = R.drawable.ic_dot_gray
                    }
                }
                val sl = o.regTime + ""
                val ss = o.date + ""
                val sz = o.cashDate + ""
                holder.setBackgroundColor2(R.id.one, one)
                holder.setBackgroundColor2(R.id.two, two)
                holder.setBackgroundColor2(R.id.three, three)
                holder.setBackgroundColor2(R.id.goOne, goOne)
                holder.setBackgroundColor2(R.id.goTwo, goTwo)
                holder.setBackgroundColor2(R.id.goThree, goThree)
                // Labels borrow bar colours: lOne follows one, lTwo follows three, lThree follows
                // goTwo. Example: for state 1 the first two labels stay gray_999 and the third is
                // gray_dbd.
                holder.setTextColor2(R.id.lOne, one)
                holder.setTextColor2(R.id.lTwo, three)
                holder.setTextColor2(R.id.lThree, goTwo)
                holder.setText2(R.id.l1, sl)
                holder.setText2(R.id.l2, ss)
                holder.setText2(R.id.l3, sz)
                holder.setImageRes(R.id.io1, dayOne)
                holder.setImageRes(R.id.io2, dayTwo)
                holder.setImageRes(R.id.io3, dayThree)
                holder.setText2(R.id.f4, "被推荐人：" + o.user)
                // Amount with two decimal places, prefixed with ￥.
                holder.setText2(R.id.q4, TextFormatUtil.resizeAll("￥" + TextFormatUtil.formatDecimal(o.money, 2), 0.8f, "￥"))
            }
        }
        binding.notesList.adapter = notesAdapter
        // Loads the next page when scrolling stops with the last row in view; the loading flag in
        // getNotes stops duplicates.
        binding.notesList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    val lastItemPosition = binding.notesList.lastVisiblePosition
                    if (lastItemPosition == binding.notesList.count - 1) getNotes()
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
        // First page request; depends on api having been set in initView.
        getNotes()
    }

    /**
     * Built once on the first showDialog call and then reused.
     */
    var introduceDialog: AlertDialog? = null
    var introduceAdapter: ListBaseAdapter<RebateIntroduceGsonBean.DataBean>? = null
    /**
     * May be filled before or after the dialog exists; the adapter is notified only when it has
     * already been created.
     */
    val introduces = ArrayList<RebateIntroduceGsonBean.DataBean>()
    private fun getIntroduce() {
        api!!.getRebateIntroduce { json, code ->
            if (code == 200) {
                val gos = BaseApplication.gson.fromJson(json, RebateIntroduceGsonBean::class.java)
                if (gos.code == "200") {
                    // Clearing before adding replaces the rules instead of stacking a second copy
                    // on a repeat load.
                    introduces.clear()
                    introduces.addAll(gos.data)
                    introduceAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
    private fun showDialog() {
        if (introduceDialog == null) {
            introduceAdapter = object : ListBaseAdapter<RebateIntroduceGsonBean.DataBean>(introduces, R.layout.item_rebate_introduce) {
                override fun bindView(holder: ViewHolder, o: RebateIntroduceGsonBean.DataBean) {
                    // Rules are numbered from the row position, starting at 1.
                    holder.setText2(R.id.tv_id, "${holder.getPosition() + 1}.")
                    val item = o.explain
                    val color = resources.getColor(R.color.orange_f6c) //着色的颜色
                    // Comma-separated keywords, with empty trailing pieces dropped; each one is
                    // coloured wherever it occurs in the text. Example: "rebate,friend," gives two
                    // keywords.
                    val strings = o.keyword.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val spannableString = TextFormatUtil.colorEveryOccurrence(item, color, *strings)
                    holder.setText2(R.id.tContent, spannableString)
                }
            }
            val builder = AlertDialog.Builder(this, R.style.DialogStyleTiShi)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_rebate_introduce, null)
            val lv = view.findViewById<ListView>(R.id.lv)
            lv.adapter = introduceAdapter
            val cancel = view.findViewById<TextView>(R.id.d3)
            cancel.setOnClickListener { introduceDialog?.dismiss() }
            builder.setView(view)
            introduceDialog = builder.create()
            // Back and outside taps do not close it, so the d3 button is the only way to dismiss.
            introduceDialog?.setCancelable(false)
        }
        // Prevents calling show on a dialog already on screen when the button is tapped again.
        if (!introduceDialog!!.isShowing) {
            introduceDialog!!.show()
        }
    }


}
