/*
 * Shows a paged list of books for one category, grouped by each book's year, with an optional ad
 * banner above the list. initView sizes the banner, requests the ad, builds the adapter (whose
 * setup sends the first page request) and prepares the category picker. Releasing a touch with the
 * scroll view at its bottom asks for the next page, and picking a category resets paging and
 * reloads both books and ad. Each book reply merges into yearGroups, but the adapter only shows
 * the group at yearIndex, chosen through a row of year tabs in the footer. The requestSeq counter
 * lets only the latest reply change this shared state.
 */
package com.belraren.book

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media.R
import app.adapter.ListBaseAdapter
import app.api.ServiceApi
import app.category.CategoryPicker
import app.shell.BaseActivity
import app.share.ImageLoader
import app.ui.binding.ActivityBookBinding
import app.util.DisplayUtils
import app.util.PrefsUtil
import app.util.SpanUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.BookListGsonBean
import com.belraren.bean.gsonbean.CategoryGsonBean
import com.belraren.bean.gsonbean.ClassAdGsonBean
import com.belraren.bean.gsonbean.RegisterCategoryGson
import com.belraren.view.flow.FlowLayout

class BookActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in loadParams; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBookBinding

    private lateinit var bookApi: ServiceApi
    /**
     * Next page to request: starts at 1, rises only after a reply with at least one book, and
     * returns to 1 when a category is picked, so that page's reply wipes the grouped data.
     */
    private var page = 1

    /**
     * True while the latest book list request has not replied yet.
     */
    private var loading = false

    /**
     * Increases with every book list request. Only the reply to the latest one is applied.
     */
    private var requestSeq = 0

    private lateinit var adapter: ListBaseAdapter<BookListGsonBean.DataBean>
    /**
     * Backing list of the adapter, holding only the selected year's books, so a clicked row
     * position indexes straight into it.
     */
    private lateinit var bookList: ArrayList<BookListGsonBean.DataBean>
    /**
     * Target of a banner tap, set by the latest successful ad reply; a failed reply leaves the
     * earlier value.
     */
    private var bannerUrl: String? = null
    private lateinit var categoryPicker: CategoryPicker

    /**
     * Category used by scroll-triggered loads; starts from the saved preference and follows picker
     * selections.
     */
    private var currentType: String? = null
    /**
     * Groups in the order their years first appear in replies; they pile up across pages until a
     * page 1 reply clears them.
     */
    private val yearGroups = ArrayList<YearGroup>()
    /**
     * Index of the shown group in yearGroups, and also of the highlighted footer tab.
     */
    private var yearIndex = 0

    /**
     * Books sharing one year; several pages can add to the same group.
     */
    class YearGroup {
        var year: Int = 0
        var books: ArrayList<BookListGsonBean.DataBean> = ArrayList()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        bookApi = ServiceApi.getInstance()

        val lp = binding.avatar.layoutParams as RelativeLayout.LayoutParams
        val screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getContext())
        val marginDp = 30f
        val marginPx = DisplayUtils.dpToPx(this, marginDp)
        // With a 1080 px screen and a 90 px margin the height is (1080 - 90) * 0.371 = 367.29,
        // truncated by toInt to 367.
        lp.height = ((screenWidth - marginPx) * 0.371).toInt()
        binding.avatar.setLayoutParams(lp)

        binding.countText.setText(PrefsUtil.getPrefString("leibie"))
        currentType = PrefsUtil.getPrefString("leibie")
        binding.titleText.setText(
            SpanUtil.colorAllMatches(
                binding.titleText.getText().toString(),
                ContextCompat.getColor(this, 2131099805),
                "提分必备"
            )
        )
        loadClassAd(PrefsUtil.getPrefString("leibie"))
        // Creates bookList and the adapter before any book reply can arrive, and sends the first
        // page request itself.
        setupBookAdapter()
        setupCategoryPicker()

        binding.subtitleText.setFocusable(true)
        binding.subtitleText.setFocusableInTouchMode(true)
        binding.subtitleText.requestFocus()

        binding.scrollView.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.getAction()) {
                MotionEvent.ACTION_UP -> {
                    // Load the next page once the scroll view has reached its bottom
                    val contentHeight = binding.scrollView.getChildAt(0).getHeight()
                    // y is the largest scroll offset: content 3000 px tall in an 1800 px view is
                    // at its bottom when getScrollY() is 1200.
                    val y = contentHeight - binding.scrollView.getHeight()
                    // The loading flag stops repeated releases at the bottom from sending another
                    // request while one is pending.
                    if (y == binding.scrollView.getScrollY() && !loading) {
                        loadBooks(currentType)
                    }
                }
            }
            // Returning false leaves the event unconsumed so the scroll view still scrolls.
            false
        })
        binding.includeBar.emptyText.setText("暂无图书")
    }

    override fun initExtra() {
        super.initExtra()
        binding.actionImage.setOnClickListener(this)
        binding.avatar.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
    }

    override fun loadParams() {
        StatusBarUtil.setStatusBar(this)
        binding = ActivityBookBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
    }

    /**
     * 加载图书列表
     * @param type 图书类型
     */
    private fun loadBooks(type: String?) {
        // A reply to an older request, such as one sent before a category change, finds seq behind
        // requestSeq and is dropped whole, leaving loading as the newer request set it.
        val seq = ++requestSeq
        loading = true
        bookApi.getBookList(type, page) { s: String?, i: Int ->
            if (seq != requestSeq) return@getBookList
            // Cleared for every reply that isn't stale, failed ones too, so the next bottom
            // release can retry the same page.
            loading = false
            // This reset runs before the status check, so a failed first page leaves an empty list
            // with the empty-state bar shown.
            if (page == 1) {
                yearIndex = 0
                yearGroups.clear()
                bookList.clear()
                binding.footerLayout.setVisibility(View.GONE)
            }
            if (i == 200) {
                val bookListGsonBean =
                    BaseApplication.getGson().fromJson(
                        s,
                        BookListGsonBean::class.java
                    )
                if (bookListGsonBean.getCode() == "200") {
                    if (bookListGsonBean.getData().size > 0) {
                        // Since page only advances on a non-empty reply, each release after the
                        // end asks for the same page again and shows the end toast.
                        page++
                        // 按年份分组
                        for (item in bookListGsonBean.getData()) {
                            // Each item joins the group for its year or starts a new one at the
                            // end: years 2023, 2022, 2023 give a 2023 group of two and a 2022
                            // group of one, and a later page's 2022 books join the existing group.
                            var found = false
                            for (yg in yearGroups) {
                                if (item.getYear() == yg.year) {
                                    yg.books.add(item)
                                    found = true
                                }
                            }
                            if (!found) {
                                val newYg = YearGroup()
                                newYg.year = item.getYear()
                                newYg.books = ArrayList<BookListGsonBean.DataBean>()
                                newYg.books.add(item)
                                yearGroups.add(newYg)
                            }
                        }
                        bookList.clear()
                        // yearGroups is non-empty here and only grows between page 1 resets, so a
                        // yearIndex picked earlier is still in range and the user's year stays
                        // shown as more pages arrive.
                        bookList.addAll(yearGroups.get(yearIndex).books)
                        // Tabs appear only for two or more years; the row is rebuilt on each
                        // reply, so footer child p always matches yearGroups[p].
                        if (yearGroups.size > 1) {
                            binding.footerLayout.removeAllViews()
                            for (p in 0..<yearGroups.size) {
                                val view = LayoutInflater.from(this).inflate(
                                    2131559257,
                                    null
                                )
                                val numView =
                                    view.findViewById<TextView>(2131362163)
                                numView.setText(yearGroups.get(p).year.toString())
                                // This styling must match selectYearTab, which restyles the same
                                // tabs later.
                                if (p == yearIndex) {
                                    numView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        16f
                                    )
                                    numView.setTextColor(Color.WHITE)
                                    numView.setBackground(
                                        ContextCompat.getDrawable(this, 2131231216)
                                    )
                                } else {
                                    numView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        14f
                                    )
                                    numView.setTextColor(
                                        ContextCompat.getColor(this, 2131099700)
                                    )
                                    numView.setBackground(
                                        ContextCompat.getDrawable(this, 2131231186)
                                    )
                                }
                                // p is captured per tab, so each tab selects the group at its own
                                // index.
                                numView.setOnClickListener { v: View? ->
                                    selectYearTab(
                                        p,
                                        v
                                    )
                                }
                                binding.footerLayout.addView(view)
                            }
                            binding.footerLayout.setVisibility(View.VISIBLE)
                        } else {
                            binding.footerLayout.setVisibility(View.GONE)
                        }
                    } else {
                        // An empty first page gets no toast; the empty-state bar covers that case.
                        if (page != 1) {
                            ToastUtils.showCenterToast(BaseApplication.getContext(), "到底了")
                        }
                    }
                    // Reached only when the reply's code is "200"; other replies leave the list as
                    // it was, or as the page 1 reset left it.
                    adapter.notifyDataSetChanged()
                }
            }

            // Checked after every reply that isn't stale, whatever its status, so the bar shows
            // whenever no group exists.
            if (yearGroups.size == 0) {
                binding.includeBar.root.setVisibility(View.VISIBLE)
            } else {
                binding.includeBar.root.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Relies on footer child p being the tab for yearGroups[p], as loadBooks builds them.
     */
    private fun selectYearTab(position: Int, clickedView: View?) {
        yearIndex = position
        bookList.clear()
        bookList.addAll(yearGroups.get(position).books)
        adapter.notifyDataSetChanged()
        val count = binding.footerLayout.getChildCount()
        for (p in 0..<count) {
            val base = binding.footerLayout.getChildAt(p)
            val numView = base.findViewById<View>(2131362163) as TextView
            if (p == position) {
                numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                numView.setTextColor(Color.WHITE)
                numView.setBackground(ContextCompat.getDrawable(this, 2131231216))
            } else {
                numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                numView.setTextColor(ContextCompat.getColor(this, 2131099700))
                numView.setBackground(ContextCompat.getDrawable(this, 2131231186))
            }
        }
    }

    /**
     * 加载广告图片
     * @param type 图书类型
     */
    private fun loadClassAd(type: String) {
        // Replies whose status isn't 200 change nothing, so the header keeps its earlier
        // visibility.
        bookApi.getBookAd(type, PrefsUtil.getPrefString("sign")) { s: String?, i: Int ->
            if (i == 200) {
                val gsonBean =
                    BaseApplication.getGson().fromJson(s, ClassAdGsonBean::class.java)
                val success: Boolean = gsonBean.getCode() == "200"
                if (success) {
                    binding.headerLayout.setVisibility(View.VISIBLE)
                    ImageLoader.loadInto(gsonBean.getData().getPic(), binding.avatar)
                    bannerUrl = gsonBean.getData().getUrl()
                } else {
                    binding.headerLayout.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 设置图书适配器
     */
    private fun setupBookAdapter() {
        // bookList is created here rather than at declaration, so this must run before loadBooks,
        // whose reply clears and fills it.
        bookList = ArrayList<BookListGsonBean.DataBean>()
        adapter = object : ListBaseAdapter<BookListGsonBean.DataBean>(bookList, 2131558943) {
            override fun bindView(holder: ListBaseAdapter.ViewHolder, book: BookListGsonBean.DataBean) {
                // Visibility is set in both branches so each bind matches its own book.
                if (TextUtils.isEmpty(book.getBigTag())) {
                    holder.setVisible(2131364080, View.INVISIBLE)
                } else {
                    holder.setVisible(2131364080, View.VISIBLE)
                }
                holder.setText2(2131364080, book.getBigTag() + "")
                holder.setImageUrl(2131362726, book.getPic())
                holder.setText2(R.id.title, book.getName())
                holder.setText2(2131363359, book.getMode())
                holder.setText2(2131363507, "￥" + book.getPrice())
                holder.setText2(2131363349, "原价:￥" + book.getOriginalPrice())
                if (TextUtils.isEmpty(book.getTag())) {
                    holder.setVisible(2131362573, View.INVISIBLE)
                } else {
                    val flowLayout = holder.findView(2131362573) as FlowLayout
                    flowLayout.setVisibility(View.VISIBLE)
                    // Tags from an earlier bind of this view are removed so they don't pile up.
                    flowLayout.removeAllViews()
                    // Trailing empty pieces are dropped: "a,b," gives a and b, while "a,,b" still
                    // yields an empty middle tag.
                    val tags = book.getTag().split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    for (tag in tags) {
                        val view =
                            LayoutInflater.from(this@BookActivity).inflate(2131559236, null)
                        val textView = view.findViewById<TextView>(2131364080)
                        textView.setText(tag)
                        flowLayout.addView(view)
                    }
                }
            }
        }
        binding.listView.setAdapter(adapter)
        binding.listView.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
            val intent = Intent(
                this,
                BookDetailActivity::class.java
            )
            intent.putExtra("wid", bookList.get(pos).getId())
            startActivity(intent)
        })
        // First page request, using the saved category.
        loadBooks(PrefsUtil.getPrefString("leibie"))
    }

    /**
     * 设置分类选择器
     */
    private fun setupCategoryPicker() {
        categoryPicker = CategoryPicker(this)
        categoryPicker.setListener(object : CategoryPicker.CategoryListener {
            override fun onSelected(item: CategoryGsonBean.DataBean) {
                binding.countText.setText(item.getType() + "")
                // Resetting page makes the coming reply wipe yearGroups; clearing and notifying
                // now empties the list instead of showing the old category until then.
                page = 1
                bookList.clear()
                currentType = item.getType()
                adapter.notifyDataSetChanged()
                // This request takes a newer sequence number, so a reply still pending for the old
                // category is ignored.
                loadBooks(item.getType())
                loadClassAd(item.getType())
            }

            override fun onLoaded(gsonBean: RegisterCategoryGson) {
                // 空实现
            }
        })
    }

    override fun onClick(v: View) {
        val id = v.getId()
        if (id == 2131362745) {
            onBackPressed()
        } else if (id == 2131364539) {
            categoryPicker.showWithSelection(binding.countText.getText().toString().trim())
        } else if (id == 2131362778) {
            // Banner taps do nothing until an ad reply has set bannerUrl; it goes out under the
            // same "wid" key that list rows use.
            if (bannerUrl != null) {
                val intent = Intent(
                    this,
                    BookDetailActivity::class.java
                )
                intent.putExtra("wid", bannerUrl)
                startActivity(intent)
            }
        }
    }
}
