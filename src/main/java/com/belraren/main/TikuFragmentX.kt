/*
 * Drives a home screen of study modules from one cached layout, filling a module grid, a single
 * promoted course, study statistics and a banner for resuming the last exam. initViews runs once
 * per fragment instance: it binds the click listeners, builds the grid and course adapters, and
 * starts the statistics, module and last-record requests. The response callbacks write into
 * moduleList, adList, moduleBean, oneTestBean and lastRecord, then notify the adapters or toggle
 * views. Module taps go through openModule, which either opens a test screen directly or fetches
 * the module's types first. Pull-to-refresh calls reloadData, which repeats the module and
 * statistics requests.
 */
package com.belraren.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.LastRecordGson
import com.belraren.bean.gsonbean.ModuleGsonBean
import com.belraren.bean.gsonbean.StudyIndexGson
import com.belraren.bean.gsonbean.TypesGsonBean
import com.belraren.main.tiku.List1Activity
import com.belraren.main.tiku.content.TKTestActivity
import com.belraren.medclass.R
import com.belraren.utils.cardutil.CardUtils
import com.belraren.view.MyGridView
import com.belraren.view.MyListView
import com.belraren.view.RoundImg
import com.belraren.view.flow.FlowLayout

import app.adapter.ListBaseAdapter
import app.share.LiveVideoNavigator
import lib.common.helper.LoginUtils
import lib.common.helper.NavigationUtils
import app.base.http.ResponseCallback
import app.base.http.HttpClient
import app.util.LogUtil
import app.util.PrefsUtil
import app.util.TextFormatUtil

class TikuFragmentX : Fragment() {
    /**
     * Kept across view recreation, so onCreateView returns the same hierarchy. Together with
     * viewInitialized, this stops listeners and adapters from being built twice.
     */
    var rootView: View? = null
    /**
     * Assigned in onAttach by casting the context, so the host must be an Activity. It is used for
     * intents, toasts and row inflation.
     */
    private lateinit var activity: Activity
    var viewInitialized = false
    /**
     * Last parsed module response, handed unchanged to the favorites, finished, wrong and
     * unfinished screens. It stays null until loadModules parses a response.
     */
    var moduleBean: ModuleGsonBean? = null
    /**
     * Set only when loadModules finds the 每日一练 module, and re_onetest is made visible only in that
     * case. The re_onetest click dereferences it with !!, relying on that.
     */
    var oneTestBean: ModuleGsonBean.DataBean? = null
    var moduleAdapter: ListBaseAdapter<ModuleGsonBean.DataBean>? = null
    var adListAdapter: ListBaseAdapter<StudyIndexGson.DataBean.TClassBean>? = null
    var lastRecord: LastRecordGson? = null
    /**
     * Module type that reloadData requests; the first load uses BaseApplication.moduleType
     * instead.
     */
    var favorType = 2
    /**
     * Overwritten with BaseApplication.studyType in initViews before the first getStudyIndex call.
     */
    var studyType = 1
    /**
     * Backing list shared with moduleAdapter. It is mutated in place, so the grid picks up changes
     * on notifyDataSetChanged.
     */
    val moduleList = arrayListOf<ModuleGsonBean.DataBean>()
    /**
     * Backing list for adListAdapter. loadStudyIndex replaces its contents with at most one class.
     */
    val adList = arrayListOf<StudyIndexGson.DataBean.TClassBean>()
    /**
     * Builds the course list adapter and its click handler, then hides or shows lin_ad according
     * to adList. It needs the view to exist, because it uses requireView.
     */
    fun initAdList() {
        adListAdapter = object : ListBaseAdapter<StudyIndexGson.DataBean.TClassBean>(adList, R.layout.item_ad_class) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, bean: StudyIndexGson.DataBean.TClassBean) {
                CardUtils.setCardShadowColor(holder.getView(R.id.card) as CardView,
                        resources.getColor(R.color.c6),
                        resources.getColor(R.color.c255))
                holder.setText(R.id.tv_project, bean.getTag())
                holder.setImage(R.id.iv_head, bean.getImgUrl())
                holder.setText(R.id.title, bean.getName())
                val fl_tag = holder.getView(R.id.fl_tag) as FlowLayout
                fl_tag.setSingle(true)
                // Clears chips left by an earlier bind of the same row view, so tags do not pile
                // up.
                fl_tag.removeAllViews()
                val tag = bean.getTag()
                // A tag "a,b" gives two chips. An empty tag still gives one empty chip, because
                // split always returns at least one element.
                val strings = tag.split(",")
                for (i in 0..strings.size - 1) {
                    val view = LayoutInflater.from(activity).inflate(R.layout.item_ad_class_tag, null)
                    val tv_tag = view!!.findViewById<TextView>(R.id.tv_tag)
                    tv_tag.text = strings[i]
                    fl_tag.addView(view)
                }
                val lin = holder.getView(R.id.lin) as LinearLayout
                // Cleared for the same reason as fl_tag, before the teacher heads are re-added.
                lin.removeAllViews()
                val teachers = bean.getTeachers()
                // At most three teacher heads are shown
                for (i in 0..teachers.size - 1) {
                    if (i < 3) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.item_ad_class_head, null)
                        val iv_head = view!!.findViewById<RoundImg>(R.id.iv_head)
                        val teacher = view.findViewById<TextView>(R.id.teacher)
                        Glide.with(BaseApplication.getContext()).load(teachers[i].getImgUrl()).into(iv_head)
                        teacher.text = teachers[i].getName()
                        lin.addView(view)
                    }
                }
                holder.setText(R.id.content, "" + bean.getBottomTitle())
            }
        }
        requireView().findViewById<MyListView>(R.id.lv_ad).adapter = adListAdapter
        requireView().findViewById<MyListView>(R.id.lv_ad).setOnItemClickListener { parent, view, position, id ->
            LiveVideoNavigator.playCourse(activity, adList[position].wid)
        }
        // At this point adList is normally empty, so this hides lin_ad until loadStudyIndex
        // supplies a class.
        refreshAdList()

    }

    /**
     * Binds moduleList to the grid and turns a tap into a mode for openModule. It runs before
     * loadModules, so moduleAdapter already exists when that callback notifies it.
     */
    fun initModuleGrid() {
        moduleAdapter = object : ListBaseAdapter<ModuleGsonBean.DataBean>(moduleList, R.layout.item_grid_module) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, dataBean: ModuleGsonBean.DataBean) {
                holder.setText(R.id.name, dataBean.getName())
                holder.setImage(R.id.iv_head, dataBean.getPic())
            }
        }

        requireView().findViewById<MyGridView>(R.id.gv_module).adapter = moduleAdapter
        requireView().findViewById<MyGridView>(R.id.gv_module).setOnItemClickListener { parent, view, i, id ->
            var mode = 0
            if (moduleList[i].isOpen) {
                if (moduleList[i].examMode == 1) {
                    mode = 2
                } else if (moduleList[i].examMode == 3) {
                    mode = 3
                } else
                    mode = 1
                openModule(moduleList[i].name, moduleList[i].id, mode)
            } else {
                Toast.makeText(activity, "暂时无法打开，请联系客服：400-000-0000", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The order matters here. Listeners are bound first, because later code reads views through
     * requireView and this.view. initModuleGrid and initAdList build the adapters that the module
     * and statistics callbacks notify.
     */
    fun initViews() {
        requireView().findViewById<TextView>(R.id.tv_zero).text = "该模块暂无内容"
        bindClickListeners()
        studyType = BaseApplication.studyType
        loadStudyIndex()
        initModuleGrid()
        initAdList()
        loadModules(BaseApplication.moduleType)
        loadLastRecord()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        this.activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null)
            // Inflated without a parent and reused on later calls, so the same root is returned
            // every time the view is recreated.
            rootView = inflater.inflate(R.layout.fragment_tiku, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards initViews so that it runs once per fragment instance, even when the cached root
        // is shown again.
        if (!viewInitialized) {
            viewInitialized = true
            initViews()
        }
    }

    /**
     * Runs only while the fragment view exists, which the re_favor lookup checks. Only the module
     * callback stops the refresh spinner; the statistics request does not.
     */
    fun reloadData() {
        if (this.view?.findViewById<RelativeLayout>(R.id.re_favor) != null) {
            loadModules(favorType)
            loadStudyIndex()
        }
    }

    /**
     * A single listener dispatches on view id. The history container is registered, but no branch
     * handles its id, so a tap on it does nothing.
     */
    fun bindClickListeners() {
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.re_onetest -> {
                    openModule(oneTestBean!!.name, oneTestBean!!.id, 3)
                }
                R.id.tv_title -> {
                    // Passes the title's current text to MainActivity together with tab index 1.
                    MainActivity.getInstance().switchTab(1, this@TikuFragmentX.view?.findViewById<TextView>(R.id.tv_title)!!.text.toString())
                }
                R.id.re_favor -> {
                    NavigationUtils.openFavorites(activity, moduleBean)
                }
                R.id.re_finish -> {
                    NavigationUtils.openFinished(activity, moduleBean)
                }
                R.id.re_wrong -> {
                    NavigationUtils.openWrong(activity, moduleBean)
                }
                R.id.re_unfinish -> {
                    NavigationUtils.openUnfinished(activity, moduleBean)
                }
                R.id.test -> {
                    // Resume the last exam record
                    if (lastRecord != null && lastRecord!!.data.exam != null) {
                        // Resumes lastRecord's exam, then hides the banner. Clicks do nothing
                        // until loadLastRecord has stored a record with an exam.
                        val intent = Intent(activity, TKTestActivity::class.java)
                        intent.putExtra("name", lastRecord!!.data.exam.title)
                        // t_ID is converted to Int before being put in the extras.
                        intent.putExtra("tid", lastRecord!!.data.exam.t_ID.toInt())
                        intent.putExtra("rid", lastRecord!!.data.exam.r_ID)
                        intent.putExtra("mid", lastRecord!!.data.exam.mid)
                        intent.putExtra("type", 1)
                        intent.putExtra("userTime", lastRecord!!.data.exam.useTime)
                        intent.putExtra("keep", "")
                        // The mode extra is true when examMode is null or "do", and false for any
                        // other value.
                        if (lastRecord!!.data.exam.examMode == null)
                            intent.putExtra("mode", true)
                        else if (lastRecord!!.data.exam.examMode == "do")
                            intent.putExtra("mode", true)
                        else
                            intent.putExtra("mode", false)
                        activity.startActivity(intent)
                        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.history)!!.visibility = View.INVISIBLE
                    }
                }
                R.id.close -> {
                    this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.history)!!.visibility = View.INVISIBLE
                }
            }
        }
        this@TikuFragmentX.view?.findViewById<TextView>(R.id.tv_title)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.re_favor)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.re_wrong)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.re_finish)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.re_unfinish)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.re_onetest)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.history)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<ImageView>(R.id.close)!!.setOnClickListener(listener)
        this@TikuFragmentX.view?.findViewById<TextView>(R.id.test)!!.setOnClickListener(listener)
        // Pull-to-refresh reloads modules and statistics; lastRecord is not reloaded here.
        this@TikuFragmentX.view?.findViewById<SwipeRefreshLayout>(R.id.srl)!!.setOnRefreshListener { reloadData() }
    }

    /**
     * Mode 3 opens TKTestActivity straight away with type 4 and sends no request. Any other mode
     * first fetches the module's types, then opens List1Activity through
     * LoginUtils.startWithLogin.
     */
    fun openModule(name: String, mid: Int, mode: Int) {
        if (mode == 3) {
            val intent = Intent(activity, TKTestActivity::class.java)
            intent.putExtra("mode", false)
            intent.putExtra("name", name)
            intent.putExtra("type", 4)
            startActivity(intent)
        } else {
            object : ResponseCallback() {
                override fun onResponse(response: HttpClient.HttpResponse, success: Boolean) {
                    // The list screen opens only when the transport succeeds, the HTTP code is 200
                    // and the body code is "200". A body with a different code shows its message;
                    // any other failure is silent.
                    if (success) {
                        if (response.code == 200) {
                            val types = BaseApplication.getGson().fromJson(response.body, TypesGsonBean::class.java)
                            if (types.code == "200") {
                                val intent = Intent(activity, List1Activity::class.java)
                                intent.putExtra("title", name)
                                intent.putExtra("bean", types)
                                // The mode is passed as a string, so mode 2 becomes the tag "2".
                                intent.putExtra("tag", "$mode")
                                intent.putExtra("mid", mid)
                                LoginUtils.startWithLogin(activity, intent)
                            } else
                                Toast.makeText(activity, "" + types.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }.getTypes(PrefsUtil.getString("uid"), mid, activity)
        }
    }

    /**
     * Shows the history banner with the exam title when the server returns a record containing an
     * exam. The parsed record stays in lastRecord for the test click.
     */
    fun loadLastRecord() {
        object : ResponseCallback() {
            override fun onResponse(response: HttpClient.HttpResponse, success: Boolean) {
                if (response.code == 200) {
                    if (success) {
                        lastRecord = BaseApplication.getGson().fromJson(response.body, LastRecordGson::class.java)
                        if (lastRecord!!.code == "200") {
                            if (lastRecord!!.data.exam != null) {
                                // This callback has no check that the view still exists, unlike
                                // loadModules.
                                this@TikuFragmentX.view?.findViewById<TextView>(R.id.testname)!!.text = "${lastRecord!!.data.exam.title}"
                                this@TikuFragmentX.view?.findViewById<RelativeLayout>(R.id.history)!!.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            }
        }.getLastRecord()
    }

    /**
     * Rebuilds moduleList from the response and switches between the module scroll view and the
     * re_zero empty state. On every path that gets past the view check, it stops the refresh
     * spinner.
     */
    fun loadModules(type: Int) {
        object : ResponseCallback() {
            override fun onResponse(response: HttpClient.HttpResponse, success: Boolean) {
                // Returns early when the fragment view is gone, so the !! lookups below do not
                // run.
                if (this@TikuFragmentX.view == null) return
                if (response.code == 200) {
                    this@TikuFragmentX.moduleBean = BaseApplication.getGson().fromJson(response.body, ModuleGsonBean::class.java)
                    if (moduleBean!!.code == "200") {
                        moduleList.clear()
                        moduleList.addAll(moduleBean!!.data)
                        // Hidden first, so a refresh that no longer contains the daily module
                        // leaves the entry hidden.
                        view!!.findViewById<RelativeLayout>(R.id.re_onetest).visibility = View.GONE
                        // The daily practice module gets its own entry instead of a grid cell
                        for (bean in moduleList) {
                            if (bean.name == "每日一练") {
                                oneTestBean = bean
                                view!!.findViewById<RelativeLayout>(R.id.re_onetest).visibility = View.VISIBLE
                                // Removing from moduleList during the for loop is safe only
                                // because break follows, so the iterator never advances past the
                                // removal.
                                moduleList.remove(bean)
                                break
                            }
                        }
                        // Called after the daily module is removed, so the grid never shows it as
                        // a cell.
                        moduleAdapter!!.notifyDataSetChanged()
                        this@TikuFragmentX.view?.findViewById<View>(R.id.re_zero)!!.visibility = View.INVISIBLE
                        this@TikuFragmentX.view?.findViewById<ScrollView>(R.id.sv)!!.visibility = View.VISIBLE
                    } else if (moduleBean!!.code == "404") {
                        this@TikuFragmentX.view?.findViewById<View>(R.id.re_zero)!!.visibility = View.VISIBLE
                        this@TikuFragmentX.view?.findViewById<ScrollView>(R.id.sv)!!.visibility = View.INVISIBLE
                    }
                } else {
                    // A non-200 HTTP code also shows the empty state.
                    LogUtil.log("缺省页")
                    this@TikuFragmentX.view?.findViewById<View>(R.id.re_zero)!!.visibility = View.VISIBLE
                    this@TikuFragmentX.view?.findViewById<ScrollView>(R.id.sv)!!.visibility = View.INVISIBLE
                }
                if (this@TikuFragmentX.view?.findViewById<SwipeRefreshLayout>(R.id.srl)!!.isRefreshing)
                    this@TikuFragmentX.view?.findViewById<SwipeRefreshLayout>(R.id.srl)!!.isRefreshing = false
            }

        }.getModules(type, PrefsUtil.getString("uid"), activity)
    }

    /**
     * Fills the answer time, question count and rate fields, and replaces the promoted course. A
     * body code other than "200" hides lv_ad.
     */
    fun loadStudyIndex() {
        object : ResponseCallback() {
            override fun onResponse(response: HttpClient.HttpResponse, success: Boolean) {
                if (response.code == 200) {
                    val studyIndexGson = BaseApplication.getGson().fromJson(response.body, StudyIndexGson::class.java)
                    if (studyIndexGson.code == "200") {
                        this@TikuFragmentX.view?.findViewById<MyListView>(R.id.lv_ad)!!.visibility = View.VISIBLE
                        // Integer division is used here. For totalAnswer 5000, 5000/60 is 83, and
                        // 83/60 gives 1 for the first part; 83%60 gives 23 for the second, so the
                        // text is "1时23分".
                        var time = studyIndexGson.data.totalAnswer / 60 / 60
                        var timeString = "$time" + "时" + studyIndexGson.data.totalAnswer / 60 % 60 + "分"
                        // resizeAll receives 0.6f and the unit characters, so the units are drawn
                        // smaller than the numbers.
                        this@TikuFragmentX.view?.findViewById<TextView>(R.id.tv_testtime)!!.text = TextFormatUtil.resizeAll(timeString, 0.6f, "时", "分")
                        this@TikuFragmentX.view?.findViewById<TextView>(R.id.tv_testnum)!!.text = TextFormatUtil.resizeAll("${studyIndexGson.data.totalAnswerVolume}" + "题", 0.6f, "题")
                        this@TikuFragmentX.view?.findViewById<TextView>(R.id.tv_testpercent)!!.text = TextFormatUtil.resizeAll("${studyIndexGson.data.rate}" + "%", 0.6f, "%")
                        // When tClass is null, adList keeps its previous contents.
                        if (studyIndexGson.data.tClass != null) {
                            this@TikuFragmentX.adList.clear()
                            this@TikuFragmentX.adList.add(studyIndexGson.data.tClass)
                            this@TikuFragmentX.refreshAdList()
                        }
                    } else
                        this@TikuFragmentX.view?.findViewById<MyListView>(R.id.lv_ad)!!.visibility = View.GONE
                }
            }

        }.getStudyIndex(studyType)
    }

    /**
     * Shows lin_ad and refreshes the adapter when adList has items, and hides it otherwise. It
     * uses requireView and adListAdapter!!, so the view and initAdList must already be in place.
     */
    fun refreshAdList() {
        if (adList.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lin_ad).visibility = View.VISIBLE
            adListAdapter!!.notifyDataSetChanged()
        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_ad).visibility = View.GONE

        }
    }

    /**
     * Only delegates to the superclass, so rootView and viewInitialized keep their values when the
     * view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
