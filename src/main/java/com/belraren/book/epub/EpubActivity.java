/*
 * Shows an EPUB book in a ViewPager, one view per page, while a BookReader engine parses it in the
 * background. The engine's listener adds each parsed chapter's pages to pendingPages, and
 * refreshPages moves them into pageEntities, which the adapter reads. Each page's content is
 * stored as JSON: it is read from a per-chapter map in the cache database, or from LostPageStore
 * if the map has none. Theme, page-turn mode and position are kept in ReaderSettings. Bookmarks
 * and notes go to the "bookmark" and "note" maps, and finish saves their counts and the reading
 * percentage. onCreate must build the views and the menu before initReader opens the book, because
 * the callbacks use them.
 */
package com.belraren.book.epub;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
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
import com.belraren.book.BookDetailActivity;
import com.belraren.book.epub.view.EpubPageView;
import com.belraren.view.BatteryView;

import app.core.battery.BatteryHelper;
import app.core.book.reader.BookReader;
import app.reader.ReaderCallback;
import app.reader.ReaderViewControl;
import app.reader.note.NoteManager;
import app.reader.note.ReaderMenu;
import app.util.DisplayUtils;
import app.epub.book.LostPageStore;
import app.core.book.reader.tool.ReaderSettings;
import app.share.DatabaseHelper;
import app.share.ImageLoader;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.TimeUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.store.BookmarkMap;

/**
 * 阅读页主界面
 */
public class EpubActivity extends AppCompatActivity {

    /**
     * Visible only when the intent carries a "preview" extra; tapping it opens the purchase
     * prompt.
     */
    public TextView previewHint;
    /**
     * 数据层：页面与目录数据
     */
    public List<PageEntity> pageEntities = new ArrayList<>();
    /**
     * Pages from the engine that are not yet shown. refreshPages appends them to pageEntities and
     * then clears this list.
     */
    public List<PageEntity> pendingPages = new ArrayList<>();
    /**
     * Null unless the "preview" extra is present. When set, reaching the last loaded page opens
     * the purchase prompt, and onParseEnd hands this list to the menu as its directory.
     */
    public ArrayList<BookDirEntity> previewPages;
    /**
     * Directory entries added chapter by chapter. onResetStart clears it, and onParseEnd saves it
     * to prefs and broadcasts it.
     */
    public ArrayList<BookDirEntity> chapters = new ArrayList<>();
    public ArrayList<NoteBean> noteList = new ArrayList<>();

    /**
     * 会话状态
     */
    public int currentPageIndex = 0;
    /**
     * Set once the first jump to a non-zero start page is made. It is not reset here, so after
     * that jump later chapters wait in pendingPages until onParseEnd refreshes.
     */
    public boolean hasJumped = false;
    /**
     * Total page count read from settings for this book; the page label uses it while fewer pages
     * are loaded.
     */
    public int totalPageCount = 0;
    /**
     * Time of the last refreshPages call, used to limit refreshes while reading starts from page
     * 0.
     */
    public long lastRefreshTime = 0L;

    public ReaderPagerAdapter pageAdapter;
    /**
     * Created as a field, so it uses the main looper. Its posts and messages run on the UI thread
     * after any message already in the queue.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // Message 1 comes from the NoteManager failure callback. Because getItemPosition
            // returns POSITION_NONE, this rebuilds every live page.
            if (msg.what == 1) {

                pageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * 外观配置
     */
    public boolean nightStyle = false;
    /**
     * When true and night style is off, it overrides backgroundIndex in applyTheme.
     */
    public boolean eyeCareMode = false;
    /**
     * 0 to 4 pick a background colour in applyTheme; any other value leaves the background
     * unchanged.
     */
    public int backgroundIndex = 0;

    /**
     * 阅读设置
     */
    public int pageTurnMode = 3;
    /**
     * Derived from pageTurnMode in applyPageTurnMode. Only mode 2 animates; nextPage and
     * previousPage pass it to setCurrentItem.
     */
    public boolean smoothScroll = false;

    public String bookPath = "";
    /**
     * bookPath without its extension, used as the key prefix for LostPageStore lookups in
     * loadPageBean.
     */
    public String bookBasePath = "";

    public BookReader bookReader;

    public EpubBook epubBook;

    /**
     * Recently built pages with their bookmark state, at most five, filled by the adapter and
     * searched by page number when a bookmark is toggled.
     */
    public ArrayList<MarkBean> marks;
    public ReaderCallback progressListener = new ReaderCallback() { };
    /**
     * bottomBarHeight and sideMargin are taken off the screen size in initReader to get the layout
     * area the engine paginates into.
     */
    public int bottomBarHeight;
    public int sideMargin;

    /**
     * Receives the engine's callbacks. UI work is wrapped in runOnUiThread, so these callbacks can
     * arrive off the main thread.
     */
    public BookReader.EngineListener engineListener = new BookReader.EngineListener() {

        @Override
        public void onResetEnd() {

            Log.d("qq", "onResetEnd");
        }

        @Override
        public void onChapterParsed(EpubBook.ChapterEntity chapterEntity, final List<PageEntity> list, final List<BookDirEntity> dirs) {

            // Flushing and jumping happen on the UI thread, because pendingPages, pageEntities and
            // the adapter are only touched there.
            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    pendingPages.addAll(list);
                    chapters.addAll(dirs);

                    // 动态更新目录
                    if (readerMenu != null) {

                        readerMenu.updateDirList(chapters);
                    }

                    // currentPageIndex only holds the start page chosen in onBookOpened; page
                    // changes go to settings, not here. From page 0, pages show as they arrive, at
                    // most once per 500 ms. Example: chapters at 0, 200 and 600 ms refresh at 0,
                    // skip at 200 and refresh at 600 with both waiting chapters. Any pages left
                    // over are flushed by onParseEnd.
                    if (currentPageIndex == 0) {

                        // 页面数据为空时立即刷新，否则距上次刷新超过500ms才刷新
                        if (pageEntities.isEmpty()) {

                            refreshPages();
                        } else if (System.currentTimeMillis() - lastRefreshTime >= 500) {

                            refreshPages();
                        }

                    } else {

                        // 等待页面准备好之后再跳转到当前页面
                        // currentPageIndex：需要跳转到的页数
                        if (pendingPages.size() > currentPageIndex && hasJumped == false) {

                            // pendingPages：预渲染页面片段集合
                            PageEntity entity = pendingPages.get(currentPageIndex);
                            // Nothing has been flushed yet on this branch, so a position in
                            // pendingPages equals the absolute page index. Example: start page 40
                            // waits until at least 41 pages are pending.
                            PageBean pageBean = loadPageBean(entity);
                            if (cacheDb != null) {

                                // Writes the loaded page JSON back under its page key and commits.
                                // A page that loadPageBean found only in LostPageStore is thereby
                                // copied into the database.
                                BookmarkMap<String, String> map = cacheDb.compileStatement(entity.getChapterDBkey());
                                if (map != null) {

                                    map.put(entity.getPageDBkey(), BaseApplication.getGson().toJson(pageBean));
                                    cacheDb.commitTransaction();
                                }
                            }

                            // Runs before setCurrentItem so the adapter count already exceeds the
                            // target; a ViewPager clamps a position beyond its count.
                            refreshPages();

                            hasJumped = true;
                            viewPager.setCurrentItem(currentPageIndex, false);
                        }
                    }
                }
            });
        }

        @Override
        public void onResetStart() {

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    LogUtil.logInfo("onResetStart");
                    // The shown pages, the pending pages and the chapters are all cleared here,
                    // so the re-parsed pages replace the old ones.
                    pageEntities.clear();
                    pendingPages.clear();
                    chapters.clear();
                    // Notifies the adapter so the ViewPager drops views of the cleared pages; the
                    // loading overlay then stays up until the next refreshPages hides it.
                    pageAdapter.notifyDataSetChanged();
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onProgress(int i) {

        }

        // Hides the overlay so the user is not left waiting after the toast.
        @Override
        public void onReadError(final String errorMsg) {

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    LogUtil.logInfo("errorMsg:" + errorMsg);
                    showToast("读取图书信息失败" + errorMsg);
                    loadingLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onInfo(String s, String s1) {

        }

        // 数据全部加载完之后
        @Override
        public void onParseEnd(final int totalPages, final BookmarkMap<String, String> pageMap) {

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Once this is true, notes and bookmarks get directory data and sync through
                    // NoteManager, and finish reports progress.
                    previewMode = true;
                    // Posted, not run inline, so it runs after this block, including the final
                    // refreshPages, and the NoteManager receives the completed page and chapter
                    // lists.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            NoteManager noteManager = new NoteManager(cacheDb, pageEntities, chapters, bookData.getId(), noteMap, bookmarkMap);
                            noteManager.setListener(new NoteManager.NoteSyncCallback() {

                                @Override
                                public void onFailure() {

                                    // A sync failure rebuilds the visible pages through handler
                                    // message 1.
                                    handler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(int code) {

                                }
                            });
                        }
                    });

                    // The whole chapter list is stored as JSON in prefs, keyed by the book name.
                    PrefsUtil.putPrefString(bookName, BaseApplication.getGson().toJson(chapters));

                    if (readerMenu != null) {

                        // The preview directory is set first, then updateDirList receives the
                        // parsed chapters.
                        if (previewPages != null) {

                            readerMenu.setDirList(previewPages);
                        } else {

                            LogUtil.logInfo("为空");
                        }

                        readerMenu.updateDirList(chapters);
                    }

                    // Broadcasts the chapter list as a serializable extra for receivers registered
                    // for this action.
                    Intent d = new Intent("prasebookendfilterkey");
                    d.putExtra("chapterpageindexs_key", chapters);
                    sendBroadcast(d);

                    // Stores totalPages for bookPath in ReaderSettings, then flushes the remaining
                    // pending pages. If bookReader.isLoading() reports false here, no loading
                    // placeholder is added.
                    settings.saveProgress(bookPath, totalPages);
                    refreshPages();
                }
            });
        }

        @Override
        public void onBookOpened(final EpubBook epubBook, DatabaseHelper db, ArrayList<BookDirEntity> list) {

            // cacheDb is assigned here. loadPageBean dereferences it without a check, so real
            // pages must not be built before this callback.
            cacheDb = db;
            // One named map holds bookmarks and another holds notes; both are stored as JSON
            // NoteBeans keyed by their key ids.
            bookmarkMap = db.compileStatement("bookmark");
            noteMap = db.compileStatement("note");
            // readerMenu exists already because onCreate builds it before initReader opens the
            // book.
            readerMenu.setNoteSource(db);
            EpubActivity.this.epubBook = epubBook;
            bookReader.loadBook(epubBook, 0);
            // The saved total and position are read per bookPath; the index extra below can
            // replace the position.
            totalPageCount = settings.getTotalPages(bookPath);
            currentPageIndex = settings.getCurrentPage(bookPath);
            int intExtra = EpubActivity.this.getIntent().getIntExtra("index", -1);
            // An "index" extra of 0 or more (a mark's or a note's page) replaces the saved page.
            // A missing extra (-1) keeps the position from settings.
            if (intExtra >= 0) {

                currentPageIndex = intExtra;
            }

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // showSettings touches views, so it is posted to the UI thread, while the
                    // fields above are set directly.
                    readerMenu.showSettings();
                }
            });
        }

        @Override
        public void onPageParsed(PageEntity page) {

        }

        @Override
        public void onCacheError() {

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    showToast("图书缓存生成失败，请检查存储卡状态后再试...");
                }
            });
        }

        @Override
        public void onUnzipError(String errorMsg) {

            EpubActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    showToast("图书解压失败" + errorMsg);
                    loadingLayout.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * False until onParseEnd. It selects directory assignment in onNoteResolved, server sync when
     * bookmarking, and progress reporting in finish.
     */
    public boolean previewMode = false;

    /**
     * Replaced in onCreate by the "zip" extra, or by an empty string if that extra is absent, and
     * then passed to the BookReader constructor.
     */
    public String zipPath = "123";

    /**
     * Both maps are null until onBookOpened; the adapter checks noteMap before using it.
     */
    public BookmarkMap<String, String> bookmarkMap;
    public BookmarkMap<String, String> noteMap;

    /**
     * Builds one view per entry in pageEntities. Since getItemPosition returns POSITION_NONE, each
     * notifyDataSetChanged recreates every live page, which repeats the note cleanup and mark
     * tracking below.
     */
    public class ReaderPagerAdapter extends PagerAdapter {

        /**
         * Key of the last note found missing from noteMap. Later characters with the same key are
         * cleared without another lookup; for example, a deleted note over ten characters needs
         * one lookup and not ten. It is kept across pages for the adapter's lifetime.
         */
        public String lastNoteKey = "";

        @Override
        public int getCount() {

            return pageEntities.size();
        }

        @Nullable
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View contentView;
            PageEntity pageEntity = pageEntities.get(position);

            // 识别加载页Key，返回加载视图
            if (TextUtils.equals(pageEntity.getChapterDBkey(), "loadingPageKey")) {

                // The placeholder added by refreshPages while the engine is still loading gets a
                // spinner layout, with no data lookup.
                contentView = getLayoutInflater().inflate(R.layout.item_reader_loading, null);
            } else {

                // Null when neither the chapter map nor LostPageStore has the page; the view is
                // then shown without content.
                PageBean pageBean = loadPageBean(pageEntity);
                contentView = getLayoutInflater().inflate(R.layout.item_reader_page, null);
                EpubPageView epubPageView = contentView.findViewById(R.id.tv_epub_page_view);

                epubPageView.setVpg(viewPager);
                epubPageView.setEntity(pageEntity);
                epubPageView.setNightStyle(nightStyle);
                epubPageView.setOnContentClickListener(contentClickListener);
                if (pageBean != null) {

                    // 只保留最近的5条
                    if (marks.size() > 4) {

                        // Drops the oldest entry before adding, so the list never grows past five:
                        // with five entries, one is removed and one added.
                        marks.remove(0);
                    }
                    MarkBean mark = new MarkBean();
                    mark.setMark(false);
                    mark.setPage(pageBean);

                    boolean needSave = false;

                    // 清除已删除笔记的标记
                    for (int i = 0; i < pageBean.getContents().size(); i++) {

                        LineBean lineBean = pageBean.getContents().get(i);

                        // Lines without a character list, such as image lines, are skipped.
                        if (lineBean.getChars() != null) {


                            for (int j = 0; j < lineBean.getChars().size(); j++) {

                                TxtChar txtChar = lineBean.getChars().get(j);

                                if (txtChar.isNote()) {

                                    String noteKey = txtChar.getNoteKey();
                                    if (noteKey != null) {

                                        if (noteKey.equals(lastNoteKey)) {

                                            txtChar.setNoteKey("");
                                            txtChar.setNote(false);
                                            needSave = true;
                                        } else {

                                            // Without noteMap the note flag is left as it is,
                                            // because deletion cannot be checked.
                                            if (noteMap == null) {
                                                LogUtil.logInfo("为什么是空");

                                            } else {

                                                // A key that is no longer in noteMap means the note
                                                // was deleted, so its highlight is cleared and the
                                                // page is marked for saving.
                                                if (noteMap.get(noteKey) == null) {

                                                    lastNoteKey = noteKey;
                                                    txtChar.setNoteKey("");
                                                    txtChar.setNote(false);
                                                    needSave = true;
                                                }

                                            }

                                        }
                                    }
                                }
                                // Any bookmarked character marks the whole page as bookmarked.
                                if (txtChar.isBookmark()) {

                                    mark.setMark(true);
                                }
                            }
                        }
                    }

                    // Persists the cleared note flags so deleted notes do not come back the next
                    // time this page is loaded.
                    if (needSave) {

                        BookmarkMap<String, String> map = cacheDb.compileStatement(pageEntity.getChapterDBkey());

                        if (map != null) {

                            map.put(pageEntity.getPageDBkey(), BaseApplication.getGson().toJson(pageBean));
                            cacheDb.commitTransaction();
                        }
                    }


                    marks.add(mark);

                    // 当前书签状态
                    for (int i = 0; i < marks.size(); i++) {

                        // Compares a page number with the ViewPager position, so this relies on a
                        // page's number matching its index in pageEntities. The first matching
                        // entry decides the flag passed to readerMenu.setNightMode.
                        if (marks.get(i).getPage().getPageNumber() == viewPager.getCurrentItem()) {

                            readerMenu.setNightMode(marks.get(i).isMark());
                            break;
                        }
                    }

                    // 设置页面内容
                    epubPageView.setContentPage(pageBean);
                }
                // Passed for both filled and empty pages, so the page view can reach the cache
                // database.
                epubPageView.setDbHelper(cacheDb);

                // The view is returned as the page key, which isViewFromObject matches by
                // identity.
                contentView.setTag(position);
                container.addView(contentView);
                return contentView;
            }
            contentView.setTag(position);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);
        }

        /**
         * Theme changes, refreshes and note-sync failures therefore rebuild each live page and
         * read it again from the database.
         */
        @Override
        public int getItemPosition(Object object) {

            // 返回 POSITION_NONE, 告诉 PagerAdapter 当前 item 已经失效，需要重新实例化
            return POSITION_NONE;
        }
    }
    /**
     * 页面点击内容回调
     */
    public EpubPageView.ContentClickListener contentClickListener = new EpubPageView.ContentClickListener() {

        // The bitmap is sent as PNG bytes in an extra. PNG is lossless, so the quality value 100
        // has no effect.
        @Override
        public void onImageTap(Bitmap bitmap) {

            Intent intent = new Intent(EpubActivity.this, ImageDetailActivity.class);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            byte[] bytes = output.toByteArray();
            intent.putExtra("bitmap", bytes);
            startActivity(intent);
        }

        // Opens the same detail screen, passing only the image path.
        @Override
        public void onNoteClick(String imagePath) {

            Intent intent = new Intent(EpubActivity.this, ImageDetailActivity.class);
            intent.putExtra("imagepath_key", imagePath);
            startActivity(intent);
        }

        @Override
        public void onPageNext() {

            nextPage();
        }

        // An empty or null URL is ignored. NEW_TASK is set on the ACTION_VIEW intent that opens
        // the link.
        @Override
        public void onLinkClick(String url) {

            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EpubActivity.this.startActivity(it);
            }
        }

        // 选中文字添加笔记时补充书籍与目录信息
        @Override
        public NoteBean onNoteResolved(NoteBean bean) {

            // previewMode turns true only in onParseEnd, so before parsing ends no directory is
            // assigned and percents is set to -2.
            bean.setMyBookId(bookData.getId());
            if (previewMode) {

                bean = NoteManager.assignDirectory(bean, chapters, viewPager.getCurrentItem(), pageEntities.size());
            } else {

                bean.setPercents(-2);
            }

            return bean;
        }

        @Override
        public void onPageTapped(PageBean pageBean) {

            readerMenu.showSettings();
        }

        @Override
        public void onPagePrev() {

            previousPage();
        }

        /**
         * 脚注点击回调
         */
        @Override
        public void onFootnoteClick(String chapterKey, String footNoteNumber, Rect rect) {

            // The content is looked up in the chapter's map, and a null result skips the rest.
            String footNoteContent = getFootNoteContent(chapterKey, footNoteNumber);
            if (footNoteContent != null) {

                // 根据脚注在屏幕上半部或下半部计算弹出位置
                Rect dest = new Rect();
                int offsetX = 0;
                int offsetY = 0;
                if (rect.centerY() < getResources().getDisplayMetrics().heightPixels / 2) {


                    offsetX = rect.width() / 2 - 10;
                    offsetY = rect.height() - DisplayUtils.dpToPx(EpubActivity.this, 4);
                } else {

                    offsetX = rect.width() / 2 - 10;
                    offsetY = rect.height() + DisplayUtils.dpToPx(EpubActivity.this, 2);
                }
                dest.set(rect.left + offsetX, rect.top + offsetY, rect.right + offsetX, rect.bottom + offsetY);
            }
        }
    };

    /**
     * Stops at the last loaded page. There, if previewPages is set, the purchase prompt appears;
     * for example, with 10 pages and current item 9, nothing advances.
     */
    public final void nextPage() {

        int currentItem = viewPager.getCurrentItem();

        if (currentItem < pageEntities.size() - 1) {

            viewPager.setCurrentItem(currentItem + 1, smoothScroll);
        } else {

            if (previewPages != null) {

                showPurchasePrompt("预览内容已结束，购买后可查看电子书全部内容，是否前往购买？");
            }
        }
    }

    /**
     * Stops at page 0 and does nothing there.
     */
    public final void previousPage() {

        int currentItem = viewPager.getCurrentItem();
        if (currentItem > 0) {

            viewPager.setCurrentItem(currentItem - 1, smoothScroll);
        }
    }

    public final void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // 音量键翻页
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        // Volume key events are consumed for both down and up, so the system volume is not
        // changed. Only ACTION_DOWN turns a page, so a key held down turns pages repeatedly as key
        // repeats arrive.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    previousPage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    nextPage();
                }
                break;
            default:
                // Every other key goes to the default handling.
                return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public void finish() {

        /** 保存进度标记 */
        final int[] pros = new int[1];

        // Without a database nothing is saved here; if previewMode is set, progress 0 is still
        // reported.
        if (cacheDb != null) {

            // Bookmark and note counts are the current sizes of their maps.
            BookmarkMap<String, String> markMap = this.cacheDb.compileStatement("bookmark");
            if (markMap != null) {

                this.bookData.setMarkNum(markMap.size());
            }

            BookmarkMap<String, String> notesMap = this.cacheDb.compileStatement("note");
            if (notesMap != null) {

                this.bookData.setNoteNum(notesMap.size());
            }
            // 进度
            if (pageEntities.size() > 0) {

                // Integer percentage of loaded pages, including any loading placeholder. Example:
                // item 37 of 200 pages gives 37 * 100 / 200 = 18.
                pros[0] = viewPager.getCurrentItem() * 100 / pageEntities.size();
            } else {

                pros[0] = 0;
            }
            this.bookData.setProgress(pros[0]);
            BaseApplication.cacheHelper.updateEbookProgress(this.bookData);
            // The database is closed after the counts and progress are written, so no page may be
            // loaded after finish.
            cacheDb.closeDatabase();
        }

        if (previewMode) {

            NoteManager.reportProgress(bookData.getId(), pros[0]);
        }
        super.finish();
    }

    /**
     * Ids starting with the link prefix keep only the part after the first '#', for example
     * "xsl-footnote-link#fn3" becomes "fn3"; such ids must contain a '#'. The stored entry is
     * expected to start with an li tag carrying that id and end with "</li>". Example: <li
     * id="fn3">Note text</li> loses the opening tag and its last five characters, giving "Note
     * text". A value missing its final '>' gets one first. An empty or null value is returned
     * unchanged.
     */
    public String getFootNoteContent(String chapterKey, String footNoteNumber) {

        if (footNoteNumber.startsWith("xsl-footnote-link")) {

            footNoteNumber = footNoteNumber.split("#")[1];
        }
        String data = (String) cacheDb.compileStatement(chapterKey).get(footNoteNumber);
        Log.d("qq", "getFootNoteContent:" + data);
        if (!TextUtils.isEmpty(data)) {

            if (!data.endsWith(">")) {

                data += ">";
            }
            data = data.substring(("<li id=\"" + footNoteNumber + "\">").length(), data.length());
            data = data.substring(0, data.length() - 5);
        }
        return data;
    }

    /**
     * Placeholder page whose chapter key is "loadingPageKey". refreshPages removes this same
     * object and adds it again at the end while loading goes on.
     */
    public PageEntity loadingPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The order matters: settings and bookCache must exist before initViews reads them, and
        // the views and menu must exist before initReader starts the engine callbacks.
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_epub);
        previewHint = findViewById(R.id.tv_preview_hint);
        previewHint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                showPurchasePrompt("购买后可查看电子书全部内容，是否前往购买？");
            }
        });
        // Created before any page is built, because the adapter adds to it.
        marks = new ArrayList<>();
        // The "bean" extra is required; its name and path are dereferenced right away.
        bookData = (MyEBookGsonBean.DataBean) getIntent().getSerializableExtra("bean");
        zipPath = getIntent().getStringExtra("zip");
        if (getIntent().getSerializableExtra("preview") != null) {
            previewHint.setVisibility(View.VISIBLE);
            previewPages = (ArrayList<BookDirEntity>) getIntent().getSerializableExtra("preview");
        }
        if (zipPath == null) {

            zipPath = "";
        }
        bookName = bookData.getName();
        bookPath = bookData.getPath();
        // bookPath must contain a dot; otherwise lastIndexOf gives -1 and substring throws.
        // Example: "/books/a.epub" gives "/books/a".
        bookBasePath = bookPath.substring(0, bookPath.lastIndexOf("."));
        LogUtil.logInfo(bookPath + "就错在这里" + bookBasePath);

        settings = new ReaderSettings(this);
        bookCache = new LostPageStore(this);
        initViews();
        batteryView = findViewById(R.id.battery_view);
        batteryFilter = BatteryHelper.createFilter();
        // The receiver returned here is registered in onResume and unregistered in onPause.
        batteryReceiver = BatteryHelper.register(new BatteryHelper.BatteryListener() {

            @Override
            public void onLevelChanged(int level) {

                LogUtil.logInfo("电池" + level);
                batteryView.setProgress(level);
            }
        });

        // Each callback updates one field and applies the theme again. reset flips nightStyle,
        // setTheme sets the background, setRedLineVisible sets eyeCareMode, and setNoteVisible
        // adds or removes a bookmark on the current page.
        readerMenu = new ReaderMenu(this, bookName, new ReaderViewControl() {

            @Override
            public void reset() {

                nightStyle = !nightStyle;
                applyTheme(nightStyle, eyeCareMode, backgroundIndex);
            }

            @Override
            public void setFontSize(int value) {

            }

            @Override
            public void setTheme(int index) {

                backgroundIndex = index;
                applyTheme(nightStyle, eyeCareMode, backgroundIndex);
            }

            @Override
            public void setRedLineVisible(boolean visible) {

                eyeCareMode = visible;
                applyTheme(nightStyle, eyeCareMode, backgroundIndex);
            }

            @Override
            public void setNoteVisible(boolean visible) {

                // 书签添加或取消
                PageEntity pageEntity = pageEntities.get(viewPager.getCurrentItem());
                // The millisecond timestamp string becomes the bookmark's key, both in bookmarkMap
                // and as the first character's mark key.
                String userId = String.valueOf(System.currentTimeMillis());


                // Only pages among the last five built can be toggled; if the current page is not
                // in marks, nothing changes.
                for (int i = 0; i < marks.size(); i++) {

                    if (marks.get(i).getPage().getPageNumber() == viewPager.getCurrentItem()) {

                        // 修改对应的书签数据
                        PageBean pageBean = marks.get(i).getPage();
                        marks.get(i).setMark(visible);

                        if (visible) {

                            Toast.makeText(EpubActivity.this, "添加书签成功，可点击左下角“侧边栏”查看", Toast.LENGTH_SHORT).show();
                            StringBuilder builder = new StringBuilder();
                            boolean isFirstAdd = false;
                            // Lines are appended until the text passes 30 characters or the last
                            // line is reached, and then one note is saved. Example: three lines of
                            // 12 characters end at the third line with 36 characters. Lines
                            // without characters add nothing.
                            for (int x = 0; x < pageBean.getContents().size(); x++) {

                                LineBean lineBean = pageBean.getContents().get(x);
                                if (lineBean.getChars() != null) {

                                    if (lineBean.getChars().size() > 0) {


                                        // 只在本页第一个字符上标记书签
                                        if (!isFirstAdd) {

                                            lineBean.getChars().get(0).setBookmark(true);
                                            // 第一个 TxtChar 持有书签 key
                                            lineBean.getChars().get(0).setMarkKey(userId);
                                            isFirstAdd = true;
                                        }

                                        builder.append(lineBean.getContent());
                                        if (builder.length() > 30 || x == pageBean.getContents().size() - 1) {

                                            NoteBean note = new NoteBean();
                                            note.setKeyId(userId);
                                            note.setTxt(builder.toString());
                                            note.setPage(pageBean.getPageNumber());
                                            note.setDate(TimeUtil.nowDateTimeDash());
                                            note.setCategory(1);
                                            note.setMyBookId(bookData.getId());
                                            // In previewMode the note is sent through NoteManager.
                                            // On success the returned code becomes its id before
                                            // it is stored; on failure it is stored without an id.
                                            // Otherwise it is stored only locally.
                                            if (previewMode) {

                                                final NoteBean b = NoteManager.assignDirectory(note, chapters, viewPager.getCurrentItem(), pageEntities.size());


                                                NoteManager.requestData(BaseApplication.getGson().toJson(b), new NoteManager.NoteSyncCallback() {

                                                    @Override
                                                    public void onFailure() {

                                                        bookmarkMap.put(userId, BaseApplication.getGson().toJson(b));
                                                    }

                                                    @Override
                                                    public void onSuccess(int code) {

                                                        b.setId(code);
                                                        bookmarkMap.put(userId, BaseApplication.getGson().toJson(b));
                                                    }
                                                });

                                            } else {

                                                bookmarkMap.put(userId, BaseApplication.getGson().toJson(note));
                                            }
                                            break;
                                        }
                                    }
                                }
                            }

                        } else {


                            // Clears every bookmarked character on the page. For each one, it
                            // cancels the synced note by the stored id and removes it from
                            // bookmarkMap.
                            Toast.makeText(EpubActivity.this, "取消书签", Toast.LENGTH_SHORT).show();
                            // 遍历删除
                            for (int x = 0; x < pageBean.getContents().size(); x++) {

                                LineBean lineBean = pageBean.getContents().get(x);
                                if (lineBean.getChars() != null) {

                                    for (int y = 0; y < lineBean.getChars().size(); y++) {

                                        TxtChar charBean = lineBean.getChars().get(y);
                                        if (charBean.isBookmark()) {

                                            charBean.setBookmark(false);
                                            String noteTxt = bookmarkMap.get(charBean.getMarkKey());
                                            if (noteTxt != null) {

                                                NoteBean alpha = BaseApplication.getGson().fromJson(noteTxt, NoteBean.class);
                                                NoteManager.cancelRequest(alpha.getId());
                                                bookmarkMap.remove(charBean.getMarkKey());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Both adding and removing write the changed page JSON back to its chapter
                        // map; the commit runs even when the map is null.
                        BookmarkMap<String, String> map = cacheDb.compileStatement(pageEntity.getChapterDBkey());

                        if (map != null) {

                            map.put(pageEntity.getPageDBkey(), BaseApplication.getGson().toJson(pageBean));
                        }

                        cacheDb.commitTransaction();
                        break;
                    }
                }
            }

            // -2 opens the purchase prompt and -1 is ignored. An index past the loaded pages shows
            // a wait toast; any other index jumps without animation.
            @Override
            public void setPageIndex(int index) {

                if (index == -2) {

                    showPurchasePrompt("购买后可查看电子书全部内容，是否前往购买？");
                } else if (index == -1) {

                } else {

                    if (index >= pageEntities.size()) {

                        Toast.makeText(BaseApplication.getContext(), "章节未解析完，请稍等...", Toast.LENGTH_SHORT).show();
                    } else {

                        viewPager.setCurrentItem(index, false);
                    }
                }
            }
        });
        // applyTheme needs readerLayout, pageAdapter and nightModeText from initViews; initReader
        // runs last.
        readerMenu.setBgIndex(backgroundIndex);
        readerMenu.setPageMode(pageTurnMode);
        applyTheme(nightStyle, eyeCareMode, backgroundIndex);
        applyPageTurnMode(pageTurnMode);
        initReader();
    }

    /**
     * Looks in the chapter's map by page key first. If the entry is missing or empty, it falls
     * back to LostPageStore with bookBasePath plus the page key, and it returns null if neither
     * has it. A found page gets its chapter key set. cacheDb must be non-null.
     */
    public PageBean loadPageBean(PageEntity pageEntity) {

        PageBean pageBean = null;
        BookmarkMap<String, String> map = cacheDb.compileStatement(pageEntity.getChapterDBkey());
        if (map != null) {

            String pageJson = map.get(pageEntity.getPageDBkey());
            if (TextUtils.isEmpty(pageJson)) {

                // 数据库中没有时从缓存读取
                String lastPageJson = bookCache.getLostPage(bookBasePath + pageEntity.getPageDBkey());
                if (!TextUtils.isEmpty(lastPageJson)) {

                    pageBean = BaseApplication.getGson().fromJson(lastPageJson, PageBean.class);
                    pageBean.setMapDBKey(pageEntity.getChapterDBkey());
                }
            } else {

                pageBean = BaseApplication.getGson().fromJson(pageJson, PageBean.class);
                pageBean.setMapDBKey(pageEntity.getChapterDBkey());
            }
        } else {

            String lastPageJson = bookCache.getLostPage(bookBasePath + pageEntity.getPageDBkey());
            if (!TextUtils.isEmpty(lastPageJson)) {

                pageBean = BaseApplication.getGson().fromJson(lastPageJson, PageBean.class);
                pageBean.setMapDBKey(pageEntity.getChapterDBkey());
            }
        }
        return pageBean;
    }

    @Override
    public void onPause() {

        // Paired with onResume: the record is flushed and the battery receiver unregistered each
        // time the screen leaves the foreground.
        BaseApplication.netHelper.flushRecord();
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        BaseApplication.netHelper.startRecording("看电子书", "");
        registerReceiver(batteryReceiver, batteryFilter);
    }

    public MyEBookGsonBean.DataBean bookData;

    /**
     * Used both as the menu title and as the prefs key for the saved chapter list.
     */
    public String bookName;

    public ReaderMenu readerMenu;
    // 电量
    public BatteryView batteryView;
    public IntentFilter batteryFilter;
    public BroadcastReceiver batteryReceiver;
    /**
     * The engine paginates into the screen minus 30 dp across and 65 dp down; for example, at 90
     * px and 195 px on a 1080 by 2340 screen it gets 990 by 2145.
     */
    public final void initReader() {

        bookReader = new BookReader(this, zipPath);
        bottomBarHeight = DisplayUtils.dpToPx(this, 65);
        sideMargin = DisplayUtils.dpToPx(this, 30);
        bookReader.setViewSize(getResources().getDisplayMetrics().widthPixels - sideMargin, getResources().getDisplayMetrics().heightPixels - bottomBarHeight);
        bookReader.setEngineListener(engineListener);
        bookReader.open(bookPath, bookBasePath);
    }

    public LostPageStore bookCache;

    public ReaderSettings settings;

    public DatabaseHelper cacheDb;
    public ImageView coverView;

    public RelativeLayout readerLayout;

    public TextView nightModeText;
    public ViewPager viewPager;

    public TextView chapterTitleView;

    public TextView pageNumberView;

    public TextView timeView;

    public BatteryView statusBatteryView;

    public ProgressBar progressBar;

    /**
     * Shown until the first refreshPages, shown again on reset, and hidden on read or unzip
     * errors.
     */
    public LinearLayout loadingLayout;

    /**
     * Built once by showPurchasePrompt and reused with a new message each time.
     */
    public AlertDialog purchaseDialog;

    public final void initViews() {

        // Setting the status bar colour needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.reader_status_bar));
        }
        Switch eyeCareSwitch = findViewById(R.id.switch_eye_care);
        // 从本地读取
        nightStyle = settings.isNightStyle();
        eyeCareMode = settings.isEyeCareMode();
        backgroundIndex = settings.getBackgroundIndex();
        pageTurnMode = settings.getPageTurnMode();
        eyeCareSwitch.setChecked(eyeCareMode);

        // 封面
        coverView = (ImageView) findViewById(R.id.title_cover_view);
        readerLayout = findViewById(R.id.rl_mai);
        viewPager = findViewById(R.id.vp_page);

        ImageLoader.loadInto(bookData.getPic(),coverView);

        nightModeText = findViewById(R.id.tv_night_mode);
        chapterTitleView = findViewById(R.id.tv_chapter_title);
        pageNumberView = findViewById(R.id.tv_page_number);

        timeView = findViewById(androidx.media.R.id.time);
        statusBatteryView = findViewById(R.id.battery_view);

        progressBar = findViewById(R.id.progress_bar);

        loadingLayout = findViewById(R.id.ll_loading);

        initExtras();

        pageAdapter = new ReaderPagerAdapter();
        viewPager.setAdapter(pageAdapter);
        // Keeps one page on each side of the current one alive, so each notify rebuilds at most
        // three pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Created after the adapter is set, and before any refresh can add it.
        loadingPage = new PageEntity();
        loadingPage.setChapterDBkey("loadingPageKey");
    }

    /**
     * Moves pending pages in before the placeholder, which stays last while loading goes on.
     * Example: [p0, p1, L] with pending [p2, p3] becomes [p0, p1, p2, p3, L]. It then notifies,
     * stores the time, clears the pending list and hides the overlay.
     */
    public final void refreshPages() {

        LogUtil.logInfo("当前页数:" + currentPageIndex);
        if (pageEntities.contains(loadingPage)) {

            pageEntities.remove(loadingPage);
        }
        pageEntities.addAll(pendingPages);
        if (bookReader.isLoading()) {

            pageEntities.add(loadingPage);
        }
        pageAdapter.notifyDataSetChanged();
        lastRefreshTime = System.currentTimeMillis();
        pendingPages.clear();
        if (loadingLayout.getVisibility() == View.VISIBLE) {

            loadingLayout.setVisibility(View.GONE);
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int actionPX) {

            // Runs on every scroll frame while the last index is in view; showPurchasePrompt does
            // not show the dialog again while it is open.
            if (previewPages != null) {

                if (position == pageEntities.size() - 1) {

                    showPurchasePrompt("预览内容已结束，购买后可查看电子书全部内容，是否前往购买？");
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

            // Saves the position per bookPath; onBookOpened reads it as the start page on the next
            // open.
            settings.saveCurrentPage(bookPath, position);

            LogUtil.logInfo("dirName:" + pageEntities.get(position).getDirTitle());

            chapterTitleView.setText(pageEntities.get(position).getDirTitle());

            // Uses the saved total while fewer pages are loaded. Example: total 300, 120 loaded,
            // position 4 gives "5/300"; with no saved total the loaded count is used.
            if (totalPageCount != 0 && totalPageCount > pageEntities.size()) {

                pageNumberView.setText((position + 1) + "/" + totalPageCount);
            } else {

                pageNumberView.setText((position + 1) + "/" + pageEntities.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public boolean isLoaded = false;

    public final void initExtras() {
    }

    /**
     * The dialog cannot be cancelled. Its confirm button opens BookDetailActivity and finishes,
     * which saves progress; cancel only dismisses it.
     */
    public final void showPurchasePrompt(String message) {

        if (purchaseDialog == null) {

            purchaseDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            Intent intent = new Intent(EpubActivity.this, BookDetailActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).create();
            purchaseDialog.setCancelable(false);
        }
        purchaseDialog.setMessage(message);
        if (!purchaseDialog.isShowing()) {

            purchaseDialog.show();
        }
    }

    /**
     * Persists the mode. Modes 0, 1 and 3 turn pages without animation and mode 2 animates; any
     * other value leaves smoothScroll unchanged.
     */
    public void applyPageTurnMode(int pageTurnMode) {

        settings.setPageTurnMode(pageTurnMode);

        switch (pageTurnMode) {

            case 0:
            case 1:
                smoothScroll = false;
                break;

            case 2:
                smoothScroll = true;
                break;

            case 3:
                smoothScroll = false;
                break;
        }
    }

    /**
     * Persists all three values. Night style beats eye care, which beats the background index. The
     * adapter is then notified so pages are rebuilt with the new nightStyle.
     */
    public final void applyTheme(boolean nightStyle, boolean eyeCare, int bgIndex) {

        settings.setNightStyle(nightStyle);
        settings.setEyeCareMode(eyeCare);
        settings.setBackgroundIndex(bgIndex);

        if (nightStyle) {

            readerLayout.setBackgroundResource(R.color.reader_bg_night);
        } else {

            if (eyeCare) {

                readerLayout.setBackgroundResource(R.color.reader_bg_eye_care);
            } else {

                switch (bgIndex) {

                    case 0:
                        readerLayout.setBackgroundResource(R.color.reader_bg_plain);
                        break;

                    case 1:
                        readerLayout.setBackgroundResource(R.color.reader_bg_cherry);
                        break;

                    case 2:
                        readerLayout.setBackgroundResource(R.color.reader_bg_green);
                        break;

                    case 3:
                        readerLayout.setBackgroundResource(R.color.reader_bg_blue);
                        break;

                    case 4:
                        readerLayout.setBackgroundResource(R.color.reader_bg_yellow);
                        break;
                }
            }
        }
        pageAdapter.notifyDataSetChanged();
        Drawable drawable = null;
        // A moon icon is shown while day style is active and a sun icon while night style is
        // active.
        if (!nightStyle) {

            drawable = getResources().getDrawable(R.mipmap.icon_moon);
            nightModeText.setText("夜间");
        } else {

            drawable = getResources().getDrawable(R.mipmap.icon_sun);
            nightModeText.setText("日间");
        }

        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // first or the icon is not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nightModeText.setCompoundDrawables(null, drawable, null, null);
    }
}
