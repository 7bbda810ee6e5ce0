/*
 * Shows an EPUB book one page at a time in a ViewPager, with volume-key page turning, day, night,
 * eye and background styles, a battery display and a purchase prompt for previews. onCreate reads
 * the book record and options from the intent, builds settings, cache and views, applies the saved
 * style and finally starts a PageSplitter on the book file. Split pages collect in pendingPages;
 * notifyData moves them into pageList, which PageAdapter reads, keeping a loading placeholder last
 * while splitting runs. The adapter turns each entry into a page from stored JSON, clears flags on
 * notes that no longer exist, and tracks bookmark state. finish writes bookmark and note counts
 * and reading progress back to the book record.
 */
package com.belraren.epub;

import a.b.f.a.m;
import a.b.f.a.n;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.MarkBean;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.bean.epub.EpubBook;
import com.belraren.bean.epub.LineBean;
import com.belraren.bean.epub.NoteBean;
import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.PageEntity;
import com.belraren.bean.epub.TxtChar;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.epub.view.EpubPageView;
import com.belraren.view.BatteryView;
import com.mobile.auth.R;

import app.core.battery.BatteryHelper;
import app.core.db.DbHelper;
import app.core.epub.ActivityStateListener;
import app.core.epub.AlertCancelListener;
import app.core.epub.AlertConfirmListener;
import app.core.epub.BatteryChangeListener;
import app.core.epub.ContentClickHandler;
import app.core.epub.HandlerCallback;
import app.core.epub.PageChangeListener;
import app.core.epub.PageSplitter;
import app.core.epub.PayClickListener;
import app.core.epub.ReaderMenuListener;
import app.core.epub.SplitCallback;
import app.core.epub.StateListener;
import app.core.epub.reader.ReadProgress;
import app.core.epub.reader.ReaderMenu;
import app.core.epub.util.DensityUtil;
import app.core.epub.util.PageCache;
import app.core.epub.util.ReaderSettings;
import app.core.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * epub格式电子书阅读器
 */
public class EpubActivity extends n {

    // 数据源和缓存
    public List<PageEntity> pageList = new ArrayList<>();
    /**
     * Pages produced but not yet shown; notifyData appends them to pageList and then empties this
     * list.
     */
    public List<PageEntity> pendingPages = new ArrayList<>();
    public ArrayList<NoteBean> notes = new ArrayList<>();
    public ArrayList<BookDirEntity> directory = new ArrayList<>();
    public int pageCount = 0;
    public boolean preloaded = false;

    // 状态变量
    public int currentIndex = 0;
    /**
     * Set to the current time each time notifyData publishes a batch of pages.
     */
    public long lastPageTime = 0L;
    /**
     * Built once by showAlert and reused, so later calls only change its message.
     */
    public m alertDialog;
    public Handler _handler = new Handler(new HandlerCallback(this));

    // epub解析相关
    public EpubBook book;
    public DbHelper dbHelper;
    public MyEBookGsonBean.DataBean bookData;
    /**
     * Non-null only when the intent carries a "preview" extra; nextPage uses it to offer the
     * purchase prompt past the last page.
     */
    public ArrayList<BookDirEntity> previewDirs;

    // UI控件
    public ImageView coverImage;
    public LinearLayout loadingLayout;
    public TextView dirname;
    public TextView pageIndex;
    public TextView time;
    public BatteryView batteryView;
    public ProgressBar progressBar;
    public TextView pay;
    public ReaderSettings settings;
    public PageCache pageCache;
    public RelativeLayout rootView;
    public TextView tv_mode;
    public ViewPager viewPager;
    public PageAdapter adapter;

    // 文本控制器和配置
    public ReaderMenu textController;
    public String bookName;
    public BroadcastReceiver batteryReceiver;
    public IntentFilter receiverFilter;
    public ArrayList<MarkBean> marks;
    public BatteryView batteryIndicator;

    // 样式和布局参数
    public boolean nightStyle = false;
    public boolean switchOn = false;
    public int backgroundStyle = 0;
    /**
     * Created by initPaginator with the page size and callback, then started on filePath and
     * bookPrefix.
     */
    public PageSplitter paginator;
    /**
     * Pixel sizes of 65dp and 30dp, subtracted from the screen height and width to get the page
     * area.
     */
    public int bottomMargin;
    public int rightMargin;
    /**
     * Default only; initViews replaces it with the stored turn mode.
     */
    public int turnMode = 3;
    /**
     * Passed to setCurrentItem; only turn mode 2 animates page changes.
     */
    public boolean smoothScroll = false;
    public String filePath = "";
    /**
     * filePath without its extension, e.g. "/books/a.epub" gives "/books/a"; used as the key
     * prefix for pageCache lookups.
     */
    public String bookPrefix = "";
    /**
     * Placeholder entity with chapter key "loadingPageKey"; the adapter shows a loading layout for
     * it instead of page content.
     */
    public PageEntity loadingPage;

    // 数据缓存映射
    public j.a.n<String, String> chapterMap;
    /**
     * Looked up by the adapter per note key; a missing entry clears that character's note flag,
     * and when the map itself is null the flags stay unchanged.
     */
    public j.a.n<String, String> noteMap;

    // 监听器
    public StateListener stateListener = new ActivityStateListener(this);

    // 分页回调
    public PageSplitter.Callback callBack = new SplitCallback(this);

    /**
     * When true, finish also stores the progress through ReadProgress.
     */
    public boolean purchased = false;
    /**
     * onCreate replaces this with the "zip" intent extra, or "" when absent, before it reaches
     * PageSplitter.
     */
    public String zipKey = "123";

    /**
     * The alert is made non-cancelable, so it closes only through one of its two buttons; calling
     * again while shown just swaps the message.
     */
    public final void showAlert(String msg) {
        if (alertDialog == null){
            m.a_2 builder = new m.a_2(EpubActivity.this);
            builder.setTitle("提示");
            builder.setNegativeButton("取消", new AlertCancelListener(EpubActivity.this));
            builder.setPositiveButton("确定", new AlertConfirmListener(this));
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
        }
        alertDialog.setMessage(msg);
        if (!alertDialog.isShowing()){
            alertDialog.show();
        }

    }


    /**
     * Stores the mode in settings first; modes 0, 1 and 3 turn without animation, 2 animates, and
     * any other value leaves smoothScroll as it was.
     */
    public void setTurnMode(int mode) {
        settings.setTurnMode(mode);
        switch (mode) {
            case 0:
                this.smoothScroll = false;
                break;
            case 1:
                this.smoothScroll = false;
                break;
            case 2:
                this.smoothScroll = true;
                break;
            case 3:
                this.smoothScroll = false;
        }
    }

    /**
     * Needs filePath and bookPrefix from onCreate. Page size is screen size minus the margins: on
     * a 1080x1920 screen, if the margins convert to 90 and 195 px, pages are 990x1725.
     */
    public final void initPaginator() {
        paginator = new PageSplitter(this, zipKey);
        this.bottomMargin = DensityUtil.dip2px(this, 65.0F);
        this.rightMargin = DensityUtil.dip2px(this, 30.0F);
        paginator.setPageSize(getResources().getDisplayMetrics().widthPixels - this.rightMargin,
                getResources().getDisplayMetrics().heightPixels - bottomMargin);
        paginator.setCallback(callBack);
        paginator.start(filePath, bookPrefix);
    }


    /**
     * 处理按键事件，用于翻页
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both volume keys are consumed on down and up events so the system volume never changes
        // here; only ACTION_DOWN turns a page, giving one turn per press.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    previousPage();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    nextPage();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 翻到上一页
     */
    public final void previousPage() {
        int currentItem = viewPager.getCurrentItem();
        // At the first page nothing happens; there is no previous-chapter handling.
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1, smoothScroll);
        }
    }

    /**
     * 翻到下一页
     */
    public final void nextPage() {
        int currentItem = viewPager.getCurrentItem();
        // pageList can end with the loading placeholder, so the user can turn onto it while
        // splitting continues.
        if (currentItem < pageList.size() - 1) {
            viewPager.setCurrentItem(currentItem + 1, smoothScroll);
        } else if (previewDirs != null) {
            showAlert("预览内容已结束，购买后可查看电子书全部内容，是否前往购买？");
        }
    }

    @Override
    public void finish() {
        // Stays 0 when dbHelper is null or the list is empty, and that 0 is what a purchased book
        // then stores.
        int progress = 0;
        if (dbHelper != null) {
            j.a.n<String, String> map = this.dbHelper.getMap("bookmark");
            if (map != null) {
                this.bookData.setMarkNum(map.size());
            }

            map = this.dbHelper.getMap("note");
            if (map != null) {
                this.bookData.setNoteNum(map.size());
            }

            if (pageList.size() > 0) {
                // Integer percentage of the current index over the list size, e.g. item 37 of 150
                // pages gives 3700/150 = 24; the loading placeholder, if present, counts in the
                // size.
                progress = viewPager.getCurrentItem()*100/pageList.size();
            }
            this.bookData.setProgress(progress);
            BaseApplication.bookStore.save(this.bookData);
            // Closed only after both maps are read and the record saved.
            this.dbHelper.close();
        }
        if (purchased) {
            ReadProgress.save(bookData.getId(), progress);
        }
        super.finish();
    }

    /**
     * 初始化所有视图组件和监听器
     */
    public final void initViews() {
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(2131099696));
        }
        Switch mSwitchButton = this.findViewById(R.id.nightMode);
        // Style and turn mode are read into fields here so onCreate can pass them to the menu and
        // applyStyle.
        nightStyle = this.settings.isNightStyle();
        switchOn = this.settings.isEyeMode();
        backgroundStyle = this.settings.getBackgroundStyle();
        turnMode = this.settings.getTurnMode();
        mSwitchButton.setChecked(switchOn);
        coverImage = findViewById(R.id.iv_bookcover);
        rootView = findViewById(R.id.rl_root);
        viewPager = findViewById(R.id.vpg_content);

        Glide.with(BaseApplication.getContext()).load(bookData.getPic()).into(coverImage);
        tv_mode = findViewById(R.id.tv_mode);
        dirname = findViewById(R.id.tv_title);
        pageIndex = findViewById(R.id.tv_num);
        time = findViewById(R.id.time);
        batteryView = findViewById(R.id.battery_view);

        progressBar = findViewById(R.id.progress);
        loadingLayout = findViewById(R.id.pb_epub);
        setupNothing();
        // The adapter must exist before onCreate calls applyStyle, which calls
        // adapter.notifyDataSetChanged.
        adapter = new PageAdapter();

        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so at most three pages are built at a time.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        loadingPage = new PageEntity();
        loadingPage.setChapterDBkey("loadingPageKey");
    }

    /**
     * The placeholder is removed first so that after appending the batch it can be re-added at the
     * very end; it is the same object each time, so contains and remove find it.
     */
    public final void notifyData() {
        LogUtil.i("当前页数:"+pageCount);
        if(pageList.contains(loadingPage)){
            pageList.remove(loadingPage);
        }
        pageList.addAll(pendingPages);
        // Once splitting has stopped, no placeholder is added and the list ends with real pages.
        if (paginator.isRunning()){
            pageList.add(loadingPage);
        }
        adapter.notifyDataSetChanged();
        lastPageTime = System.currentTimeMillis();
        // Cleared after publishing so the same batch is never appended twice.
        pendingPages.clear();

        // Hides the initial loading layout after the first batch arrives.
        if (loadingLayout.getVisibility() == View.VISIBLE){
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public final void setupNothing(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(2131492932);
        pay = findViewById(R.id.tv_purchase);
        pay.setOnClickListener(new PayClickListener(this));
        marks = new ArrayList<>();

        // The "bean" extra is required; its name and path are used right away.
        bookData = (MyEBookGsonBean.DataBean) getIntent().getSerializableExtra("bean");
        zipKey = getIntent().getStringExtra("zip");
        if (getIntent().getSerializableExtra("preview") != null){
            pay.setVisibility(View.VISIBLE);
            previewDirs = (ArrayList<BookDirEntity>) getIntent().getSerializableExtra("preview");
        }
        if (zipKey == null) zipKey = "";
        bookName = bookData.getName();

        this.filePath = bookData.getPath();
        // The path must contain a dot, otherwise lastIndexOf returns -1 and substring throws.
        this.bookPrefix = filePath.substring(0, filePath.lastIndexOf("."));
        LogUtil.i(filePath+"就错在这里"+bookPrefix);

        // Settings and cache must exist before initViews, which reads settings and builds the
        // adapter that uses pageCache.
        this.settings = new ReaderSettings(this);
        this.pageCache = new PageCache(this);
        initViews();
        this.batteryIndicator = (BatteryView)findViewById(R.id.battery_view);
        this.receiverFilter = BatteryHelper.getFilter();
        // The receiver is registered in onResume and unregistered in onPause, so it is active only
        // while the reader is in the foreground.
        this.batteryReceiver = BatteryHelper.createReceiver(new BatteryChangeListener(this));
        this.textController = new ReaderMenu(this, bookName, new ReaderMenuListener(this));
        this.textController.setBackgroundStyle(backgroundStyle);
        this.textController.setTurnMode(turnMode);
        applyStyle(nightStyle, switchOn, backgroundStyle);
        setTurnMode(turnMode);

        // Started last so the views, adapter and placeholder the callback relies on already exist.
        initPaginator();


    }

    @Override
    public void onPause() {
        // The study timer runs only while the reader is resumed, matching startTime in onResume.
        BaseApplication.studyTimer.stopTime();
        unregisterReceiver(this.batteryReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.studyTimer.startTime("看电子书");
        registerReceiver(this.batteryReceiver, this.receiverFilter);
    }

    /**
     * A key starting with "xsl-footnote-link" is cut to the text after its first '#'. The stored
     * value is expected to be "<li id=\"key\">…</li>": a missing final '>' is added, the opening
     * tag is removed by its length and the last five characters dropped, so "<li
     * id=\"n1\">Text</li>" yields "Text". An empty or null value is returned unchanged.
     */
    public String getFootNoteContent(String map, String key) {
        if (key.startsWith("xsl-footnote-link")) {
            key = key.split("#")[1];
        }

        String url = (String) dbHelper.getMap(map).get(key);
        Log.d("qq", "getFootNoteContent:" + url);
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith(">")) {
                url = url + ">";
            }
            String prefix = "<li id=\"" + key + "\">";
            String content = url.substring(prefix.length(), url.length());
            content = content.substring(0, content.length() - "</li>".length());
            return content;
        } else {
            return url;
        }
    }

    /**
     * Looks for the page JSON in the chapter map from dbHelper under the page key; if the map or
     * entry is missing, falls back to pageCache under bookPrefix plus the page key. Returns null
     * when neither has it, and tags any page found with its chapter key.
     */
    public PageBean buildPageBean(PageEntity entity) {
        j.a.n<String, String> map = dbHelper.getMap(entity.getChapterDBkey());
        PageBean page = null;
        if (map != null) {
            String jsonString = map.get(entity.getPageDBkey());
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = pageCache.getString(bookPrefix + entity.getPageDBkey());
                if (!TextUtils.isEmpty(jsonString)) {
                    page = BaseApplication.getGson().fromJson(jsonString, PageBean.class);
                    page.setMapDBKey(entity.getChapterDBkey());
                }
            } else {
                page = BaseApplication.getGson().fromJson(jsonString, PageBean.class);
                page.setMapDBKey(entity.getChapterDBkey());
            }
        }else {
            String  jsonString = pageCache.getString(bookPrefix + entity.getPageDBkey());
            if (!TextUtils.isEmpty(jsonString)) {
                page = BaseApplication.getGson().fromJson(jsonString, PageBean.class);
                page.setMapDBKey(entity.getChapterDBkey());
            }
        }

        return page;
    }


    public final void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves all three choices, then night overrides eye mode, which overrides the background
     * index; an index outside 0–4 leaves the background as it was.
     */
    public final void applyStyle(boolean night, boolean eye, int bgIndex) {
        this.settings.setNightStyle(night);
        this.settings.setEyeMode(eye);
        this.settings.setBackgroundStyle(bgIndex);

        if (night) {
            rootView.setBackgroundResource(2131099740);
        } else if (eye) {
            rootView.setBackgroundResource(2131099741);
        } else {
            switch (bgIndex) {
                case 0:
                    rootView.setBackgroundResource(2131100000);
                    break;
                case 1:
                    rootView.setBackgroundResource(2131099760);
                    break;
                case 2:
                    rootView.setBackgroundResource(2131099854);
                    break;
                case 3:
                    rootView.setBackgroundResource(2131099705);
                    break;
                case 4:
                    rootView.setBackgroundResource(2131099855);
                    break;
            }
        }
        // Rebuilds every page view so each picks up the new nightStyle.
        adapter.notifyDataSetChanged();
        Drawable drawable;
        // The label and icon name the mode the button switches to: in day style it reads "夜间".
        if (!night) {
            drawable = this.getResources().getDrawable(2131624386);
            tv_mode.setText("夜间");
        } else {
            drawable = this.getResources().getDrawable(2131624383);
            tv_mode.setText("日间");
        }
        // setCompoundDrawables draws using the drawable's bounds, so they must be set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_mode.setCompoundDrawables(null, drawable, null, null);
    }

    // ViewPager页面切换监听器
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);



    /**
     * Builds one view per pageList entry and also keeps the recent bookmark list and note cleanup
     * up to date as pages are created.
     */
    public class PageAdapter extends PagerAdapter {
        /**
         * Key of the last note found missing from noteMap; later characters with this key are
         * cleared directly, and it carries over between pages.
         */
        public String lastNoteKey = "";

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PageEntity entity = pageList.get(position);
            View contentView;
            // The placeholder gets the loading layout and no page data.
            if (TextUtils.equals(entity.getChapterDBkey(), "loadingPageKey")){
                contentView = getLayoutInflater().inflate(2131493317, null);
            }else {
                // May be null, in which case the page view is set up but given no content.
                PageBean page = buildPageBean(entity);
                contentView = getLayoutInflater().inflate(2131493316, null);
                EpubPageView pageView = contentView.findViewById(R.id.ppv);
                pageView.setVpg(viewPager);
                pageView.setEntity(entity);
                pageView.setNightStyle(nightStyle);
                pageView.setOnContentClickListener(listener);

                if (page != null) {
                    // Drops the oldest entry when more than four are held, so the list never
                    // exceeds five after adding.
                    if (marks.size() > 4){
                        marks.remove(0);
                    }
                    MarkBean markBean = new MarkBean();
                    markBean.setMark(false);
                    markBean.setPage(page);

                    boolean noteChanged = false;
                    int lineIndex = 0;
                    // Walks every character of every line to clear stale notes and detect a
                    // bookmark anywhere on the page.
                    for (; lineIndex < page.getContents().size(); ++lineIndex) {
                        LineBean line = page.getContents().get(lineIndex);
                        if (line.getChars() != null) {
                            int charIndex = 0;
                            for (; charIndex < line.getChars().size(); ++charIndex) {
                                TxtChar ch = line.getChars().get(charIndex);
                                if (ch.isNote()) {
                                    String noteKey = ch.getNoteKey();
                                    if (noteKey != null) {
                                        if (noteKey.equals(lastNoteKey)){
                                            ch.setNoteKey("");
                                            ch.setNote(false);
                                            noteChanged = true;
                                        } else if (noteMap == null){
                                            LogUtil.i("为什么是空");
                                        }else if (noteMap.get(noteKey) == null) {
                                            // 笔记已不存在，清除该字符的笔记标记
                                            lastNoteKey = noteKey;
                                            ch.setNoteKey("");
                                            ch.setNote(false);
                                            noteChanged = true;
                                        }
                                    }
                                }


                                if (ch.isBookmark()) {
                                    markBean.setMark(true);
                                }
                            }
                        }
                    }

                    // The cleaned page is written back only when a flag changed and the chapter
                    // map exists; pages that came only from pageCache are not rewritten.
                    if (noteChanged) {
                        j.a.n<String, String> map = dbHelper.getMap(entity.getChapterDBkey());
                        if (map != null) {
                            map.put(entity.getPageDBkey(), BaseApplication.getGson().toJson(page));
                            dbHelper.commit();
                        }
                    }

                    marks.add(markBean);
                    // Finds the entry whose page number equals the pager's current index and shows
                    // its bookmark state in the menu.
                    for (int i = 0; i < marks.size(); i++) {
                        if (marks.get(i).getPage().getPageNumber() == viewPager.getCurrentItem()) {
                            textController.setBookmark(marks.get(i).isMark());
                            break;
                        }
                    }
                    pageView.setContentPage(page);
                }

                // Set on every content page, including those with no page data.
                pageView.setDbHelper(dbHelper);

            }
            // The position tag lets other code find the view for a given page.
            contentView.setTag(position);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild all live pages on every notifyDataSetChanged,
            // so new batches and style changes reach pages already shown.
            return POSITION_NONE;
        }
    }

    public EpubPageView.ContentClickListener listener = new ContentClickHandler(this);
    public boolean pendingLoad = false;
}
