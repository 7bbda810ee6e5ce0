package app.core.book.reader;

import android.content.Context;
import android.util.Xml;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.bean.epub.EpubBook;
import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.PageEntity;
import com.google.gson.reflect.TypeToken;

import app.core.reader.view.ContentLoader;
import app.epub.book.EpubUnzipper;
import app.epub.book.NcxHandler;
import app.share.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.SAXParserFactory;

import lib.store.BookmarkMap;
import net.lingala.zip4j.exception.ZipException;
import org.xmlpull.v1.XmlPullParser;

/**
 * 电子书引擎：解压 epub（带解压密码），读 container.xml、OPF 的 spine 和 NCX 目录，再按章排版。
 * 每章的页以 JSON 存在书的库里（以章节 key 命名的 map，页 key 为 "章节key_序号"），同一页面尺寸和字号
 * 再打开时直接取用，页上的笔记、划线和书签标记因此保留。回调都在引擎线程上。
 */
public class BookReader {

    public interface EngineListener {
        void onResetStart();

        void onResetEnd();

        void onChapterParsed(EpubBook.ChapterEntity chapterEntity, List<PageEntity> list, List<BookDirEntity> dirs);

        void onProgress(int i);

        void onReadError(String errorMsg);

        void onInfo(String s, String s1);

        void onParseEnd(int totalPages, BookmarkMap<String, String> pageMap);

        void onBookOpened(EpubBook epubBook, DatabaseHelper db, ArrayList<BookDirEntity> list);

        void onPageParsed(PageEntity page);

        void onCacheError();

        void onUnzipError(String errorMsg);
    }

    public Context context;
    public String password;
    public int viewWidth;
    public int viewHeight;
    public EngineListener listener;
    public volatile boolean loading = false;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public DatabaseHelper db;
    public File opfDir;
    public List<EpubBook.ChapterEntity> chapters = new ArrayList<>();
    public ArrayList<BookDirEntity> dirs = new ArrayList<>();

    /**
     * @param password 解压密码，可以为空
     */
    public BookReader(Context context, String password) {
        this.context = context;
        this.password = password;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setEngineListener(EngineListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 打开图书：解压到 basePath（已解压过则跳过），建库，读目录，然后回调 onBookOpened
     */
    public void open(String bookPath, String basePath) {
        loading = true;
        executor.execute(() -> {
            File container = new File(basePath, "META-INF/container.xml");
            if (!container.exists()) {
                try {
                    EpubUnzipper.extractEpubFromPath(bookPath, basePath, password);
                } catch (ZipException e) {
                    loading = false;
                    listener.onUnzipError(e.getMessage());
                    return;
                }
            }
            db = new DatabaseHelper(basePath);
            if (db.isClosed()) {
                loading = false;
                listener.onCacheError();
                return;
            }
            try {
                String opfPath = attribute(container, "rootfile", "full-path");
                File opf = new File(basePath, opfPath);
                opfDir = opf.getParentFile();
                chapters.clear();
                dirs.clear();
                String ncxPath = readOpf(opf);
                if (ncxPath != null && new File(opfDir, ncxPath).exists()) {
                    NcxHandler handler = new NcxHandler(chapters, db.compileStatement("dir"));
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    try (InputStream in = new FileInputStream(new File(opfDir, ncxPath))) {
                        factory.newSAXParser().parse(in, handler);
                    }
                    dirs.addAll(handler.getDirEntries());
                }
            } catch (Exception e) {
                loading = false;
                listener.onReadError(String.valueOf(e.getMessage()));
                return;
            }
            listener.onBookOpened(new EpubBook(), db, dirs);
        });
    }

    /**
     * 从第 start 章起排版，每排完一章回调一次，最后回调 onParseEnd
     */
    public void loadBook(EpubBook book, int start) {
        loading = true;
        executor.execute(() -> {
            listener.onResetStart();
            ContentLoader loader = new ContentLoader(context);
            loader.setViewSize(viewWidth, viewHeight);
            String layout = viewWidth + "x" + viewHeight + "@" + (BaseApplication.imHelper != null ? BaseApplication.imHelper.getBodySize() : 0);
            BookmarkMap<String, String> pageMap = db.compileStatement("pages");
            int total = 0;
            String dirTitle = "";
            for (int c = start; c < chapters.size() && !db.isClosed(); c++) {
                EpubBook.ChapterEntity chapter = chapters.get(c);
                String chapterKey = "chapter" + c;
                BookmarkMap<String, String> chapterMap = db.compileStatement(chapterKey);
                Map<String, Integer> anchors = new HashMap<>();
                int count;
                if (chapterMap != null && layout.equals(chapterMap.get("layout"))) {
                    count = Integer.parseInt(chapterMap.get("count"));
                    anchors = BaseApplication.getGson().fromJson(chapterMap.get("anchors"), new TypeToken<HashMap<String, Integer>>() {
                    }.getType());
                } else {
                    List<PageBean> pages;
                    try {
                        pages = loader.split(new File(opfDir, chapter.chapter_shortPath), anchors);
                    } catch (Exception e) {
                        listener.onReadError(chapter.chapter_shortPath + ":" + e.getMessage());
                        continue;
                    }
                    count = pages.size();
                    for (PageBean page : pages) {
                        page.setPageTitle(chapterKey);
                        page.setPageCount(count);
                        page.setPageNumber(total + page.getPageNumber());
                        if (chapterMap != null) {
                            chapterMap.put(chapterKey + "_" + (page.getPageNumber() - total), BaseApplication.getGson().toJson(page));
                        }
                    }
                    if (chapterMap != null) {
                        chapterMap.put("count", String.valueOf(count));
                        chapterMap.put("anchors", BaseApplication.getGson().toJson(anchors));
                        chapterMap.put("layout", layout);
                    }
                }
                // 目录项：锚点在本章的，和与本章标题同名的
                List<BookDirEntity> found = new ArrayList<>();
                int[] dirPages = new int[count];
                String[] dirNames = new String[count];
                for (BookDirEntity dir : dirs) {
                    Integer offset = null;
                    if (dir.getTagName() != null && !dir.getTagName().isEmpty()) {
                        offset = anchors.get(dir.getTagName());
                    } else if (dir.getDirName() != null && dir.getDirName().equals(chapter.chapter_Title)) {
                        offset = 0;
                    }
                    if (offset != null && offset < count) {
                        BookDirEntity entry = new BookDirEntity();
                        entry.setDirName(dir.getDirName());
                        entry.setTagName(dir.getTagName());
                        entry.setLevel(dir.getLevel());
                        entry.setPageIndex(total + offset);
                        found.add(entry);
                        dirNames[offset] = dir.getDirName();
                        dirPages[offset] = 1;
                    }
                }
                List<PageEntity> entities = new ArrayList<>();
                for (int p = 0; p < count; p++) {
                    if (dirPages[p] == 1) {
                        dirTitle = dirNames[p];
                    }
                    PageEntity entity = new PageEntity();
                    entity.setChapterDBkey(chapterKey);
                    entity.setPageDBkey(chapterKey + "_" + p);
                    entity.setDirTitle(dirTitle);
                    entities.add(entity);
                    pageMap.put(String.valueOf(total + p), entity.getPageDBkey());
                    listener.onPageParsed(entity);
                }
                total += count;
                db.commitTransaction();
                listener.onProgress(chapters.isEmpty() ? 100 : (c + 1) * 100 / chapters.size());
                if (c == chapters.size() - 1) {
                    loading = false;
                }
                listener.onChapterParsed(chapter, entities, found);
            }
            loading = false;
            listener.onResetEnd();
            listener.onParseEnd(total, pageMap);
        });
    }

    /**
     * 读 OPF：spine 的顺序即章节顺序，返回 NCX 的路径（相对 OPF 所在目录）
     */
    public final String readOpf(File opf) throws Exception {
        Map<String, String> hrefs = new HashMap<>();
        List<String> spine = new ArrayList<>();
        String ncxId = null, ncxHref = null;
        XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = new FileInputStream(opf)) {
            parser.setInput(in, null);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.endsWith("item")) {
                    String href = URLDecoder.decode(parser.getAttributeValue(null, "href").replace("+", "%2B"), "UTF-8");
                    hrefs.put(parser.getAttributeValue(null, "id"), href);
                    if ("application/x-dtbncx+xml".equals(parser.getAttributeValue(null, "media-type"))) {
                        ncxHref = href;
                    }
                } else if (name.endsWith("spine")) {
                    ncxId = parser.getAttributeValue(null, "toc");
                } else if (name.endsWith("itemref")) {
                    spine.add(parser.getAttributeValue(null, "idref"));
                }
            }
        }
        for (String id : spine) {
            if (hrefs.containsKey(id)) {
                EpubBook.ChapterEntity chapter = new EpubBook.ChapterEntity();
                chapter.chapter_shortPath = hrefs.get(id);
                chapters.add(chapter);
            }
        }
        return ncxId != null && hrefs.containsKey(ncxId) ? hrefs.get(ncxId) : ncxHref;
    }

    public static String attribute(File xml, String tag, String attribute) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = new FileInputStream(xml)) {
            parser.setInput(in, null);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && parser.getName().endsWith(tag)) {
                    return parser.getAttributeValue(null, attribute);
                }
            }
        }
        throw new IllegalStateException("no " + tag + " in " + xml.getName());
    }
}
