/*
 * Loads a book's server-side marks and writes them into locally stored page data, so notes, red
 * lines and bookmarks show on the right characters. The constructor requests the mark list. When
 * the list arrives with a 200 status and code, syncNotes runs on a background thread, skips marks
 * whose key is already in the matching cache, and places the rest. Placement finds the text in its
 * chapter by joining page contents, then flags characters page by page and writes each changed
 * page back as JSON under its chapter and page keys. Static helpers add or delete marks and report
 * progress through the same service, using the stored sign preference.
 */
package app.reader.note;

import android.text.TextUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.bean.epub.DefaultIntGsonBean;
import com.belraren.bean.epub.LineBean;
import com.belraren.bean.epub.NoteBean;
import com.belraren.bean.epub.PageBean;
import com.belraren.bean.epub.PageEntity;
import com.belraren.bean.epub.TxtChar;
import com.belraren.bean.gsonbean.EBookMarkGsonBean;

import app.api.ServiceApi;
import app.share.DatabaseHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.store.BookmarkMap;

public class NoteManager {

    /**
     * Single worker thread, so queued syncs run one after another.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    public DatabaseHelper store;
    /**
     * Page and chapter lists used by placement; each syncNotes call replaces them, and they stay
     * empty until then.
     */
    public List<PageEntity> pages = new ArrayList<>();
    public ArrayList<BookDirEntity> dirs = new ArrayList<>();
    public ServiceApi apiClient;
    public NoteSyncCallback listener;
    /**
     * Mark list from the server; null until the load callback succeeds.
     */
    public ArrayList<NoteBean> bookmarks;

    public BookmarkMap<String, String> noteCache;
    public BookmarkMap<String, String> redLineCache;
    public BookmarkMap<String, String> bookmarkCache;

    /**
     * Requests the mark list for bookId right away; pages and dirs are used only once the response
     * arrives and are not stored here.
     */
    public NoteManager(DatabaseHelper store, List<PageEntity> pages, ArrayList<BookDirEntity> dirs, int bookId, BookmarkMap<String, String> noteCache, BookmarkMap<String, String> bookmarkCache) {
        this.store = store;
        this.noteCache = noteCache;
        this.bookmarkCache = bookmarkCache;
        // The red-line cache comes from the store under the fixed name redLine rather than from a
        // parameter.
        redLineCache = store.compileStatement("redLine");
        apiClient = ServiceApi.getInstance();
        apiClient.getEBookMarkList(String.valueOf(bookId), PrefsUtil.getPrefString("sign"), (s, response) -> onBookmarksLoaded(dirs, pages, s, response));
    }

    /**
     * Asks the service to delete the mark with this id, ignoring the result.
     */
    public static void cancelRequest(int index) {
        ServiceApi.getInstance().deleteEBookMark(index, PrefsUtil.getPrefString("sign"), null);
    }

    // 根据页码确定所在目录
    public static NoteBean assignDirectory(NoteBean marker, ArrayList<BookDirEntity> chapters, int page, int chIndex) {
        // Defaults to the last chapter, then picks the chapter before the first one that starts
        // after page. With chapter starts 0, 5, 12: page 7 stops at 12 and gets index 1, and page
        // 15 stops nowhere and keeps index 2. If the first chapter starts at 3, page 1 gets -1 and
        // an empty name. The list must not be empty.
        int chapterCount = chapters.size();
        marker.setDirName(chapters.get(chapterCount - 1).getDirName());
        marker.setDirIndex(chapterCount - 1);
        for (int i = 0; i < chapterCount; i++) {
            if (chapters.get(i).getPageIndex() > page) {
                if (i > 0) {
                    marker.setDirName(chapters.get(i - 1).getDirName());
                    marker.setDirIndex(i - 1);
                } else {
                    marker.setDirIndex(-1);
                    marker.setDirName("");
                }
                break;
            }
        }
        return marker;
    }

    /**
     * children is the chapter list and sibling the page list, as passed from the constructor; sync
     * only starts when both are non-empty.
     */
    private void onBookmarksLoaded(ArrayList children, List sibling, String payload, int statusCode) {
        if (statusCode == 200) {
            // Both the HTTP status and the body's code must be 200 before marks are stored.
            EBookMarkGsonBean response = BaseApplication.getGson().fromJson(payload, EBookMarkGsonBean.class);
            if (response.getCode().equals("200")) {
                bookmarks = (ArrayList<NoteBean>) response.getData();
                if (children.size() > 0 && sibling.size() > 0)
                    syncNotes(sibling, children);

            }
        }
    }

    /**
     * Sends a new mark as JSON. onSuccess gets the int data of a reply whose status and body code
     * are both 200; every other outcome calls onFailure.
     */
    public static void requestData(String json, NoteSyncCallback callBack) {
        ServiceApi.getInstance().addEBookMark(json, (response, code) -> {
            if (code == 200) {
                DefaultIntGsonBean responseGson = BaseApplication.getGson().fromJson(response, DefaultIntGsonBean.class);
                if (responseGson.getCode().equals("200"))
                    callBack.onSuccess(responseGson.getData());
                else
                    callBack.onFailure();
            } else
                callBack.onFailure();
        });
    }

    /**
     * Reports the reading page for the item, ignoring the reply.
     */
    public static void reportProgress(int itemId, int pageNo) {
        ServiceApi.getInstance().updateEBookProgress(itemId, pageNo, PrefsUtil.getPrefString("sign"), null);
    }

    /**
     * The fields are replaced before the task is queued, so the task and the placement methods it
     * calls read these lists.
     */
    public void syncNotes(List<PageEntity> pages, ArrayList<BookDirEntity> dirs) {
        this.pages = pages;
        this.dirs = dirs;
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // Stops early once the store is closed. Marks whose key is already cached are
                // skipped, so rerunning a sync does not mark the same text twice.
                for (int idx = 0; idx < bookmarks.size() && !store.isClosed(); idx++) {
                    NoteBean note = bookmarks.get(idx);
                    // Category 2 is placed as a note highlight, 3 as a red line and 1 as a
                    // bookmark; other categories are ignored.
                    if (note.getCategory() == 2) {
                        if (noteCache.get(note.getKeyId()) == null) {
                            saveNote(note, true);
                        }
                    } else if (note.getCategory() == 3) {
                        if (redLineCache.get(note.getKeyId()) == null) {
                            saveNote(note, false);
                        }
                    } else if (note.getCategory() == 1) {
                        if (bookmarkCache.get(note.getKeyId()) == null) {
                            // Bookmarks carry no character range: the page is found from the text,
                            // and only the first character of the first line that has characters
                            // is flagged.
                            int pageIndex = findPageIndex(note);
                            note.setPage(pageIndex);
                            PageEntity pageEntity = NoteManager.this.pages.get(pageIndex);
                            PageBean pageBean = loadPageBean(pageEntity);
                            if (store != null && pageBean != null) {
                                loop:
                                for (int j = 0; j < pageBean.getContents().size(); j++) {
                                    if (pageBean.getContents().get(j).getChars() != null) {
                                        TxtChar ch = pageBean.getContents().get(j).getChars().get(0);
                                        ch.setMarkKey(note.getKeyId());
                                        ch.setBookmark(true);
                                        break loop;
                                    }
                                }
                                // The flagged page is written back as JSON under its chapter map
                                // and page key, the same layout loadPageBean reads.
                                BookmarkMap chapterData = store.compileStatement(pageEntity.getChapterDBkey());
                                if (chapterData != null)
                                    chapterData.put(pageEntity.getPageDBkey(), BaseApplication.getGson().toJson(pageBean));
                            }
                            bookmarkCache.put(note.getKeyId(), BaseApplication.getGson().toJson(note));
                        }
                    }
                }
                LogUtil.logInfo("同步结束");

                // Commits the store once, after every mark has been processed.
                store.commitTransaction();
                if (listener != null)
                    listener.onFailure();
            }
        });

    }

    /**
     * Flags characters as note or red line, starting at offset startPos on page pageIndex, until
     * as many characters as the note text has are marked, continuing onto following pages.
     */
    public final void applyMarks(int startPos, NoteBean note, int pageIndex, boolean isHighlight) {
        int markedCount = 0, visited = 0;
        boolean pageFull = false, hasStarted = false;

        // Pages that fail to load are skipped and add nothing to the count.
        for (int p = pageIndex; p < pages.size(); p++) {
            PageBean page = loadPageBean(pages.get(p));
            if (page == null)
                continue;

            if (pageIndex == p) {//在本页中查找
                loop:
                for (int l = 0; l < page.getContents().size(); l++) {
                    if (page.getContents().get(l).getChars() != null) {
                        if (pageFull)
                            break loop;

                        // This check sits before the start search, so the line where marking
                        // begins is not marked a second time from its first character in the same
                        // pass.
                        if (hasStarted) {
                            for (int c = 0; c < page.getContents().get(l).getChars().size(); c++) {
                                TxtChar ch = page.getContents().get(l).getChars().get(c);
                                if (isHighlight) {
                                    ch.setNote(true);
                                    ch.setNoteKey(note.getKeyId());
                                } else {
                                    ch.setRed(true);
                                    ch.setRedKey(note.getKeyId());
                                }
                                markedCount++;
                                if (markedCount == note.getTxt().length()) {//标注完成
                                    pageFull = true;
                                    break;
                                }
                            }
                        }
                        if (!hasStarted) {
                            // cbc is the text length through this line. With startPos 12 and lines
                            // of 10 and 8 characters, the first line gives 10, which is not past
                            // 12, so visited becomes 10. The second gives 18, so marking starts at
                            // character 2 of that line.
                            int cbc = page.getContents().get(l).getContent().length() + visited;
                            if (cbc > startPos) {//只在起始页标注内容开始处标注
                                hasStarted = true;
                                for (int c = startPos - visited; c < page.getContents().get(l).getChars().size(); c++) {
                                    TxtChar ch = page.getContents().get(l).getChars().get(c);
                                    if (isHighlight) {
                                        ch.setNote(true);
                                        ch.setNoteKey(note.getKeyId());
                                    } else {
                                        ch.setRed(true);
                                        ch.setRedKey(note.getKeyId());
                                    }
                                    markedCount++;
                                    if (markedCount == note.getTxt().length()) {
                                        pageFull = true;
                                        break;
                                    }
                                }
                            } else
                                visited = cbc;
                        }
                    }
                }
            } else {
                // Later pages are marked from their first character until the count matches.
                loop:
                for (int l = 0; l < page.getContents().size(); l++) {
                    if (pageFull)
                        break loop;
                    if (page.getContents().get(l).getChars() != null) {
                        for (int c = 0; c < page.getContents().get(l).getChars().size(); c++) {
                            TxtChar ch = page.getContents().get(l).getChars().get(c);

                            if (isHighlight) {
                                ch.setNote(true);
                                ch.setNoteKey(note.getKeyId());
                            } else {
                                ch.setRed(true);
                                ch.setRedKey(note.getKeyId());
                            }

                            markedCount++;
                            if (markedCount == note.getTxt().length()) {
                                pageFull = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Saves each loaded page back to its chapter map, then stops once the count reaches
            // the note length.
            BookmarkMap chapterData = store.compileStatement(pages.get(p).getChapterDBkey());
            if (chapterData != null)
                chapterData.put(pages.get(p).getPageDBkey(), BaseApplication.getGson().toJson(page));
            if (markedCount == note.getTxt().length())
                break;
        }
    }

    // 在笔记所在章节内查找其文字所在的页
    public final int findPageIndex(NoteBean note) {
        // The chapter range runs from this chapter's first page to the next chapter's first page,
        // or to the end of the book for the last chapter.
        int chIndex = note.getDirIndex();
        String tg = note.getTxt();
        // Only the first 25 characters are searched, so a long note is located by its start alone.
        if (tg.length() > 25) {
            tg = tg.substring(0, 25);
        }
        int cStart = dirs.get(chIndex).getPageIndex(), cEnd;
        if (chIndex == dirs.size() - 1) {
            cEnd = pages.size();
        } else {
            cEnd = dirs.get(chIndex + 1).getPageIndex();
        }
        String s = "";
        int[] posMap = new int[cEnd - cStart];
        // posMap holds each page's start offset in the joined text, and the text is searched again
        // after each page is appended.
        for (int i = cStart; i < cEnd; i++) {
            PageBean pageBean = loadPageBean(pages.get(i));
            posMap[i - cStart] = s.length();
            if (pageBean == null)
                continue;
            if (pageBean.getPageContent() == null)
                pageBean.setPageContent("");
            s += pageBean.getPageContent();
            int p = s.indexOf(tg);
            if (p != -1) {
                // Walks back to the last page whose start is at or before the match. With pages of
                // 100 and 80 characters, a match at 130 sees offsets 0 and 100 and returns the
                // second page.
                for (int j = i - cStart; j >= 0; j--) {
                    if (posMap[j] <= p) {
                        return j + cStart;
                    }
                }
                return cStart;
            }
        }
        // Text not found anywhere in the chapter falls back to the chapter's first page.
        return cStart;
    }

    /**
     * Page JSON lives in a per-chapter map keyed by page key; a missing map or an empty string
     * gives null.
     */
    public final PageBean loadPageBean(PageEntity pageEntity) {
        BookmarkMap record = store.compileStatement(pageEntity.getChapterDBkey());
        if (record != null) {
            String ct = (String) record.get(pageEntity.getPageDBkey());
            return !TextUtils.isEmpty(ct) ? BaseApplication.getGson().fromJson(ct, PageBean.class) : null;
        }
        return null;
    }

    public void setListener(NoteSyncCallback listener) {
        this.listener = listener;
    }

    public final void saveNote(NoteBean note, boolean isHighlight) {
        // Uses the same search as findPageIndex, but also keeps the match offset within its page
        // as startPos. If the text is not found, marking starts at the chapter's first page,
        // offset 0.
        int chIndex = note.getDirIndex();
        String tg = note.getTxt(), s = "";
        int targetLength = tg.length();
        if (tg.length() > 25) {
            tg = tg.substring(0, 25);
        }
        int cStart = dirs.get(chIndex).getPageIndex(), cEnd, startPos = 0;

        if (chIndex == dirs.size() - 1) {
            cEnd = pages.size();
        } else {
            cEnd = dirs.get(chIndex + 1).getPageIndex();
        }
        int[] posMap = new int[cEnd - cStart];
        for (int i = cStart; i < cEnd; i++) {
            PageBean pageBean = loadPageBean(pages.get(i));
            posMap[i - cStart] = s.length();
            if (pageBean == null)
                continue;
            s += pageBean.getPageContent();
            int p = s.indexOf(tg);
            if (p != -1) {
                for (int j = i - cStart; j >= 0; j--) {
                    if (posMap[j] <= p) {//找到笔记起始点
                        startPos = p - posMap[j];
                        cStart += j;
                        break;
                    }
                }
                break;
            }
        }
        // The note is cached with its page before marking, in the note or red-line cache chosen by
        // isHighlight.
        note.setPage(cStart);
        if (isHighlight) {
            noteCache.put(note.getKeyId(), BaseApplication.getGson().toJson(note));
        } else {
            redLineCache.put(note.getKeyId(), BaseApplication.getGson().toJson(note));
        }
        applyMarks(startPos, note, cStart, isHighlight);
    }

    /**
     * Result callback; onSuccess carries the int data returned by an add request.
     */
    public interface NoteSyncCallback {
        void onFailure();

        void onSuccess(int position);
    }
}
