/*
 * Keeps offline course downloads and e-book records as JSON strings in one encrypted SQLCipher
 * table, zx, where each row is found by its name column. The "main" row lists courses, the "book"
 * row lists e-books, and a row named by a course id holds that course's CacheDBBean of pending
 * (downing) and finished (has) videos, with finished videos grouped by father name. The cache
 * field holds one course's CacheDBBean. ensureCache loads or creates it from courseId and the
 * fields set by setParams or loadDowningCount, so those must be set first. Some methods change
 * only that in-memory object and need saveCache or flushCache to persist it; others rewrite the
 * row at once and notify the player screen and the ChangeListener. Video files are kept at
 * filesDir/.ylt/<vid>.ylt.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.video.AliPlayActivity;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.open.utils.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class CacheManager {
    public DbHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * courseId selects the zx row the cache belongs to and is used on every save; type, name,
     * picUrl and cacheType are only used to build the course's entry in the "main" row when
     * ensureCache first meets this course.
     */
    public String courseId, type, name, picUrl, cacheType;
    public ChangeListener listener;
    /**
     * In-memory CacheDBBean of the current course; null until loadDowningCount or ensureCache
     * fills it, and most lookups return null, 0 or -1 while it is null.
     */
    public CacheDBBean cache;
    /**
     * E-book list shared by loadEbooks, updateEbookProgress and saveEbooks; once set, loadEbooks
     * returns it without querying the database.
     */
    public ArrayList<MyEBookGsonBean.DataBean> ebooks;

    public CacheManager(Context context) {
        // SQLCipher's native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(context);
        // Version 3; DbHelper.onCreate builds the tables when the file is first created.
        dbHelper = new DbHelper(context, "ylt.db", null, 3);
        // The file is opened with a passphrase, so it must be the same one on every open or
        // SQLCipher cannot read the database.
        db = dbHelper.getWritableDatabase("YOUR_DB_PASSWORD");

    }

    /**
     * Switches the manager to courseId and drops the old cache before reading, so afterwards cache
     * is either the parsed row or null when the course has no row. Returns the number of pending
     * items; 0 when there is no row, no downing list, or the JSON fails to parse, which also shows
     * a short toast.
     */
    public int loadDowningCount(String courseId) {
        this.courseId = courseId;
        cache = null;
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{courseId});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            // The cursor is closed early in this branch, so the check further down only closes it
            // when no row matched.
            cursor.close();
            try {
                cache = BaseApplication.getGson().fromJson(content, CacheDBBean.class);
                if (cache != null && cache.getDowningBean() != null) {
                    return cache.getDowningBean().size();
                } else {
                    return 0;
                }
            } catch (Exception e) {
                Toast.makeText(BaseApplication.getContext(), "错误", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return 0;
    }

    /**
     * Copies note, mark, progress and downPb from data into the first stored e-book with the same
     * bookId, then rewrites the whole "book" row, even when no id matched. Because this is an
     * UPDATE, nothing is stored unless saveEbooks has created the "book" row.
     */
    public void updateEbookProgress(MyEBookGsonBean.DataBean data) {
        if (ebooks == null) {
            ebooks = loadEbooks();
        }
        for (int i = 0; i < ebooks.size(); i++) {
            if (ebooks.get(i).getBookId().equals(data.getBookId())) {
                ebooks.get(i).setNoteNum(data.getNoteNum());
                ebooks.get(i).setMarkNum(data.getMarkNum());
                ebooks.get(i).setProgress(data.getProgress());
                ebooks.get(i).setDownPb(data.getDownPb());
                break;
            }
        }
        db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(ebooks), "book"});
    }

    /**
     * Changes only the in-memory state of the first pending item with this vid; call saveCache to
     * persist it.
     */
    public void setDownState(String vid, int state) {
        ensureCache();
        for (int i = 0; i < cache.getDowningBean().size(); i++) {
            if (cache.getDowningBean().get(i).getVid().equals(vid)) {
                cache.getDowningBean().get(i).setDownstate(state);
                break;
            }
        }
    }

    /**
     * Unlike setDownState there is no break, so every finished item with this vid in every group
     * gets the fid; the change is in memory only.
     */
    public void setFileFid(String vid, int fid) {
        ensureCache();
        for (int i = 0; i < cache.getHasBean().size(); i++) {
            for (int j = 0; j < cache.getHasBean().get(i).getBean().size(); j++) {
                if (cache.getHasBean().get(i).getBean().get(j).getVid().equals(vid)) {
                    cache.getHasBean().get(i).getBean().get(j).setFid(fid);
                }
            }
        }
    }

    /**
     * Stores a fresh e-book list while keeping local counters: for each new entry, noteNum,
     * markNum and downPb come from the stored entry with the same bookId, and progress and all
     * other fields come from datas. Example: stored book 7 with noteNum 3 and incoming book 7 with
     * noteNum 0 is saved with noteNum 3. Books with no stored match keep the values given. The
     * first call inserts the "book" row instead.
     */
    public void saveEbooks(ArrayList<MyEBookGsonBean.DataBean> datas) {
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{"book"});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            cursor.close();
            List<MyEBookGsonBean.DataBean> oldDatas = BaseApplication.getGson().fromJson(content, new TypeToken<List<MyEBookGsonBean.DataBean>>() {
            }.getType());
            for (int i = 0; i < datas.size(); i++) {
                MyEBookGsonBean.DataBean data = datas.get(i);
                for (int j = 0; j < oldDatas.size(); j++) {
                    if (oldDatas.get(j).getBookId().equals(data.getBookId())) {
                        data.setNoteNum(oldDatas.get(j).getNoteNum());
                        data.setMarkNum(oldDatas.get(j).getMarkNum());
                        data.setDownPb(oldDatas.get(j).getDownPb());
                        break;
                    }
                }
            }
            db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(datas), "book"});
            // ebooks now refers to the caller's list, so later loadEbooks calls return it without
            // a query.
            ebooks = datas;
        } else {
            cursor.close();
            db.execSQL("INSERT INTO zx(name,content,other) values(?,?,?)", new String[]{"book", BaseApplication.getGson().toJson(datas), ""});
            ebooks = datas;
        }
    }


    /**
     * Writes the in-memory cache to the current courseId's row; does nothing when cache is null.
     */
    public void saveCache() {
        if (cache != null) {
            db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        }
    }

    /**
     * Does not load the cache; when no cache is held or no pending vid matches, nothing changes
     * and nothing is written.
     */
    public void setDownStateAndSave(String vid, int state) {
        if (cache != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                if (cache.getDowningBean().get(i).getVid().equals(vid)) {
                    cache.getDowningBean().get(i).setDownstate(state);
                    saveCache();
                    return;
                }
            }
        }
    }


    /**
     * A current of 0 is ignored. The row is rewritten once for each finished item matching vid, so
     * duplicates cause several writes.
     */
    public void setCurrent2(String vid, int current) {
        if (current == 0 || cache == null) {
            return;
        }
        for (int i = 0; i < cache.getHasBean().size(); i++) {
            for (int j = 0; j < cache.getHasBean().get(i).getBean().size(); j++) {
                if (cache.getHasBean().get(i).getBean().get(j).getVid().equals(vid)) {
                    cache.getHasBean().get(i).getBean().get(j).setCurrent(current);
                    db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
                }
            }
        }
    }

    /**
     * Sets every pending item to 0 when isAllStop, otherwise to 2; nextWaitingDown only picks
     * items in state 0 with downId 0. The change is in memory only.
     */
    public void setAllDownStates(boolean isAllStop) {
        ensureCache();
        for (int i = 0; i < cache.getDowningBean().size(); i++) {
            if (isAllStop) {
                cache.getDowningBean().get(i).setDownstate(0);
            } else {
                cache.getDowningBean().get(i).setDownstate(2);
            }
        }
    }


    /**
     * Empties the finished list of the given course and rewrites its row, keeping the pending
     * list. When courseId is the current course and its cache is loaded, that same object is
     * cleared, so the in-memory view stays in step; otherwise the stored JSON is parsed. Does
     * nothing when the course has no row.
     */
    public void clearCache(String courseId) {
        ArrayList<String> noDownVids = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{courseId});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            CacheDBBean cache = courseId.equals(this.courseId) && this.cache != null ? this.cache : BaseApplication.getGson().fromJson(content, CacheDBBean.class);
            // Removes the directory whose relative path is BaseApplication.deviceId, with all its
            // contents, through deleteDirectory.
            deleteDirectory(new File(BaseApplication.deviceId));
            //阿里云播放器的已下载文件
            if (AliPlayActivity.Companion.getInstance() != null) {
                // The list passed here is always empty.
                AliPlayActivity.Companion.getInstance().markVideosWatched(noDownVids);
            }
            //删除已下载的
            cache.getHasBean().clear();
            db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        }
        // The branch above leaves the cursor open, so it is closed here on both paths.
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Removes every file of the course. Each pending download is cleared in FileDownloader by its
     * downId and path and its file is deleted, then each finished item's file is deleted. Both
     * lists are emptied and written back, and the emptied object becomes the in-memory cache.
     */
    public void deleteCacheFiles(String courseId) {
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{courseId});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            CacheDBBean cacheDBBean = BaseApplication.getGson().fromJson(content, CacheDBBean.class);

            for (int i = 0; i < cacheDBBean.getDowningBean().size(); i++) {
                // The path follows the same filesDir/.ylt/<vid>.ylt layout used by removeDowning
                // and removeHas.
                FileDownloader.getImpl().clear(cacheDBBean.getDowningBean().get(i).getDownId(), Global.getFilesDir().getPath() + "/.ylt/" + cacheDBBean.getDowningBean().get(i).getVid() + ".ylt");
                File file = new File(Global.getFilesDir().getPath() + "/.ylt/" + cacheDBBean.getDowningBean().get(i).getVid() + ".ylt");
                if (file.exists()) {
                    file.delete();
                }
            }
            for (int i = 0; i < cacheDBBean.getHasBean().size(); i++) {
                for (int j = 0; j < cacheDBBean.getHasBean().get(i).getBean().size(); j++) {
                    File file = new File(Global.getFilesDir().getPath() + "/.ylt/" + cacheDBBean.getHasBean().get(i).getBean().get(j).getVid() + ".ylt");
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            cacheDBBean.getDowningBean().clear();
            cacheDBBean.getHasBean().clear();
            cache = cacheDBBean;
            db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cacheDBBean), courseId});
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Recursive delete that returns at once for null, missing or non-directory input. It deletes
     * files, recurses into subdirectories, then removes the directory itself. When listFiles
     * returns null, only the directory delete is tried.
     */
    public final void deleteDirectory(File f) {
        if (null == f || !f.exists() || !f.isDirectory()) return;
        if (f.listFiles() == null) {
            f.delete();
            return;
        }
        for (File file : f.listFiles()) {//遍历目录下所有的文件
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirectory(file);//递归
            }
        }
        f.delete();//删除目录本身

    }

    /**
     * Drops the first pending item with this vid and its file, then rewrites the row even if
     * nothing matched. Afterwards the player screen saves progress with an empty vid and the
     * listener receives "", since no finished item changed.
     */
    public void removeDowning(String vid) {
        ensureCache();
        for (int i = 0; i < cache.getDowningBean().size(); i++) {
            if (cache.getDowningBean().get(i).getVid().equals(vid)) {
                File file = new File(Global.getFilesDir().getPath() + "/.ylt/" + cache.getDowningBean().get(i).getVid() + ".ylt");
                if (file.exists()) {
                    file.delete();
                }
                cache.getDowningBean().remove(i);
                break;
            }
        }
        db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        if (AliPlayActivity.Companion.getInstance() != null) {
            AliPlayActivity.Companion.getInstance().savePlayProgress("");
        }
        if (listener != null) {
            listener.onChanged("");
        }
    }

    /**
     * vid is handed to the player screen in a one-element list before the cache is loaded. In each
     * group named father, the first item with this vid loses its file and list entry, and a group
     * left empty is removed too. The row is rewritten whether or not anything matched.
     */
    public void removeHas(String father, String vid) {
        ArrayList<String> noDownVids = new ArrayList<>();
        noDownVids.add(vid);
        //阿里云播放器的已下载文件
        if (AliPlayActivity.Companion.getInstance() != null) {
            AliPlayActivity.Companion.getInstance().markVideosWatched(noDownVids);
        }
        ensureCache();
        if (cache.getHasBean() != null) {
            for (int i = 0; i < cache.getHasBean().size(); i++) {
                if (cache.getHasBean().get(i).getName().equals(father)) {
                    if (cache.getHasBean().get(i).getBean() != null) {
                        for (int j = 0; j < cache.getHasBean().get(i).getBean().size(); j++) {
                            if (cache.getHasBean().get(i).getBean().get(j).getVid().equals(vid)) {
                                File file = new File(Global.getFilesDir().getPath() + "/.ylt/" + cache.getHasBean().get(i).getBean().get(j).getVid() + ".ylt");
                                if (file.exists()) {
                                    file.delete();
                                }
                                cache.getHasBean().get(i).getBean().remove(j);
                                if (cache.getHasBean().get(i).getBean().size() == 0) {
                                    cache.getHasBean().remove(i);
                                }
                                // Only the inner loop ends here; the outer loop goes on over the
                                // remaining groups.
                                break;
                            }
                        }
                    }
                }
            }
        }
        db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
    }

    /**
     * Appends without writing the database, unlike addDowningList; call saveCache or flushCache to
     * persist.
     */
    public void addDowning(CacheDBBean.MainBean bean) {
        ensureCache();
        cache.getDowningBean().add(bean);
        if (AliPlayActivity.Companion.getInstance() != null) {
            AliPlayActivity.Companion.getInstance().savePlayProgress("");
        }
        if (listener != null) {
            listener.onChanged("");
        }
    }

    /**
     * Appends all beans in order, then writes the row once and notifies once.
     */
    public void addDowningList(ArrayList<CacheDBBean.MainBean> beans) {
        ensureCache();
        for (int i = 0; i < beans.size(); i++) {
            cache.getDowningBean().add(beans.get(i));
        }
        db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        if (AliPlayActivity.Companion.getInstance() != null) {
            AliPlayActivity.Companion.getInstance().savePlayProgress("");
        }
        if (listener != null) {
            listener.onChanged("");
        }
    }

    /**
     * Matches by aliVid, not vid, and skips items whose aliVid is null; returns null when no cache
     * is loaded.
     */
    public CacheDBBean.MainBean findByAliVid(String s) {
        if (cache != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                if (cache.getDowningBean().get(i).getAliVid() != null && cache.getDowningBean().get(i).getAliVid().equals(s)) {
                    return cache.getDowningBean().get(i);
                }
            }
        }
        return null;
    }


    /**
     * Takes an aliVid and moves the matching item from the pending list into the finished group
     * named by its father, creating that group if needed. Example: an item with father "Ch1" and
     * no "Ch1" group gets a new group holding only that item. Without a match, nothing is written
     * or notified.
     */
    public void moveToHas(String s) {
        ensureCache();
        CacheDBBean.MainBean bean = null;
        for (int i = 0; i < cache.getDowningBean().size(); i++) {
            if (cache.getDowningBean().get(i).getAliVid() != null && cache.getDowningBean().get(i).getAliVid().equals(s)) {
                bean = cache.getDowningBean().get(i);
                cache.getDowningBean().remove(i);
                break;
            }
        }
        if (bean == null) {
            return;
        }
        boolean has = false;
        for (int i = 0; i < cache.getHasBean().size(); i++) {
            if (cache.getHasBean().get(i).getName().equals(bean.getFather())) {
                cache.getHasBean().get(i).getBean().add(bean);
                has = true;
                break;

            }
        }
        if (!has) {
            ArrayList<CacheDBBean.MainBean> beans = new ArrayList<>();
            beans.add(bean);
            CacheDBBean.HasBean hasBean = new CacheDBBean.HasBean();
            hasBean.setName(bean.getFather());
            hasBean.setBean(beans);
            cache.getHasBean().add(hasBean);
        }
        db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        if (AliPlayActivity.Companion.getInstance() != null) {
            // Unlike the other notifications, the moved item's vid is passed on here.
            AliPlayActivity.Companion.getInstance().savePlayProgress(bean.getVid());
        }
        if (listener != null) {
            listener.onChanged(bean.getVid());
        }
    }

    /**
     * Returns the held list when set. Otherwise it reads "book" and returns the parsed list, or an
     * empty list when there is no row; the result read here is not stored in ebooks.
     */
    public final ArrayList<MyEBookGsonBean.DataBean> loadEbooks() {
        if (ebooks != null) {
            return ebooks;
        }
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{"book"});
        ArrayList<MyEBookGsonBean.DataBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            beans = BaseApplication.getGson().fromJson(content, new TypeToken<List<MyEBookGsonBean.DataBean>>() {
            }.getType());

        }
        cursor.close();
        return beans;
    }

    /**
     * Keeps books with at least one mark; the returned list holds the same objects that loadEbooks
     * returned.
     */
    public ArrayList<MyEBookGsonBean.DataBean> getMarkedEbooks() {
        ArrayList<MyEBookGsonBean.DataBean> datas = loadEbooks();
        ArrayList<MyEBookGsonBean.DataBean> markes = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getMarkNum() > 0) {
                markes.add(datas.get(i));
            }
        }
        return markes;
    }

    /**
     * Builds the course list with download counts. It parses "main", then reads each course's own
     * row and counts pending items and finished items across all groups. A course whose row has
     * neither kind is dropped from the result, and i-- keeps the next course from being skipped.
     * Otherwise downNum is set to the finished count only; for example, 2 finished and 3 pending
     * gives downNum 2. Courses without a row stay unchanged, "main" itself is not rewritten, and
     * null is returned when there is no "main" row.
     */
    public MyCourseGsonBean loadMyCourse() {
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{"main"});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            cursor.close();
            MyCourseGsonBean bean = BaseApplication.getGson().fromJson(content, MyCourseGsonBean.class);
            if (bean.getData() != null) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    Cursor cursor2 = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{bean.getData().get(i).getId()});
                    if (cursor2.moveToFirst()) {
                        String s = cursor2.getString(cursor2.getColumnIndex("content"));
                        CacheDBBean cache = BaseApplication.getGson().fromJson(s, CacheDBBean.class);
                        int downing = 0;
                        int has = 0;
                        if (cache != null) {
                            if (cache.getDowningBean() != null) {
                                downing = cache.getDowningBean().size();
                            }
                            if (cache.getHasBean() != null) {
                                for (int j = 0; j < cache.getHasBean().size(); j++) {
                                    has += cache.getHasBean().get(j).getBean().size();
                                }
                            }
                        }
                        if (has == 0 && downing == 0) {
                            bean.getData().remove(i);
                            i--;
                        } else {
                            bean.getData().get(i).setDownNum(has);
                        }
                    }
                    cursor2.close();
                }
            }
            return bean;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return null;
    }

    /**
     * cacheId is not used; the result is the current in-memory cache or null.
     */
    public CacheDBBean getCache(String cacheId) {
        if (cache != null) {
            return cache;
        }
        return null;
    }

    /**
     * Finds the pending item with this vid that has no downloader id yet (downId 0).
     */
    public CacheDBBean.MainBean findPendingByVid(String vid) {
        if (cache != null && vid != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                if (cache.getDowningBean().get(i).getVid().equals(vid) && cache.getDowningBean().get(i).getDownId() == 0) {
                    return cache.getDowningBean().get(i);
                }
            }
        }
        return null;
    }

    /**
     * When a cache is loaded, its count is returned whatever courseId is passed; only when none is
     * loaded is the course's row read.
     */
    public int countDowning(String courseId) {
        if (cache != null) {
            return cache.getDowningBean().size();
        }
        Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{courseId});
        if (cursor.moveToFirst()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            cursor.close();
            CacheDBBean bean = BaseApplication.getGson().fromJson(content, CacheDBBean.class);
            return bean.getDowningBean().size();
        }
        cursor.close();
        return 0;
    }

    /**
     * Searches finished items only; when no cache is loaded it shows a toast and returns null.
     */
    public CacheDBBean.MainBean findHasByVid(String vid) {
        if (cache != null) {
            for (int i = 0; i < cache.getHasBean().size(); i++) {
                for (int j = 0; j < cache.getHasBean().get(i).getBean().size(); j++) {
                    if (cache.getHasBean().get(i).getBean().get(j).getVid().equals(vid)) {
                        return cache.getHasBean().get(i).getBean().get(j);
                    }
                }
            }
        } else {
            Toast.makeText(BaseApplication.getContext(), "一开始就为空", Toast.LENGTH_SHORT).show();
        }
        return null;
    }


    /**
     * Claims the first pending item with downId 0 and state 0 by setting its state to 1 in memory,
     * so the next call moves on to the following item; returns null when none is left.
     */
    public CacheDBBean.MainBean nextWaitingDown() {
        if (cache != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                CacheDBBean.MainBean bean = cache.getDowningBean().get(i);
                if (bean.getDownId() == 0 && bean.getDownstate() == 0) {
                    LogUtil.logInfo("搜索到的下载" + bean.getAliVid() + ":" + bean.getDownstate() + ":" + cache.getDowningBean().size());
                    bean.setDownstate(1);
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Sets state 1 on the first pending item with this vid, whatever its current state, and
     * returns it.
     */
    public CacheDBBean.MainBean startDowning(String vid) {
        if (cache != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                if (cache.getDowningBean().get(i).getVid().equals(vid)) {
                    cache.getDowningBean().get(i).setDownstate(1);
                    return cache.getDowningBean().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Keeps books with at least one note, as the same objects loadEbooks returned.
     */
    public ArrayList<MyEBookGsonBean.DataBean> getNotedEbooks() {
        ArrayList<MyEBookGsonBean.DataBean> datas = loadEbooks();
        ArrayList<MyEBookGsonBean.DataBean> notes = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getNoteNum() > 0) {
                notes.add(datas.get(i));
            }
        }
        return notes;
    }

    /**
     * Returns the duration of the pending item with this aliVid, or 0 when none matches or no
     * cache is loaded.
     */
    public long getDuration3(String id) {
        if (cache != null) {
            for (int i = 0; i < cache.getDowningBean().size(); i++) {
                if (cache.getDowningBean().get(i).getAliVid() != null && cache.getDowningBean().get(i).getAliVid().equals(id)) {
                    return cache.getDowningBean().get(i).getDuration();
                }
            }
        }
        return 0L;
    }

    /**
     * Sets sort on the item with this vid, searching finished items first and then pending ones.
     * Returns 4 for a finished item, the item's downstate for a pending one, and -1 when no cache
     * is loaded or nothing matches. callBack receives the item's aliVid when both are non-null,
     * and all changes are in memory only.
     */
    public int setSort2(String vid, int sort, AliVidCallback callBack) {
        if (cache == null) {
            return -1;
        }
        int currentState = -1;
        for (int i = 0; i < cache.getHasBean().size(); i++) {
            for (int j = 0; j < cache.getHasBean().get(i).getBean().size(); j++) {
                // vid + "" equals vid for a non-null String and becomes "null" when vid is null.
                if (cache.getHasBean().get(i).getBean().get(j).getVid().equals(vid + "")) {
                    cache.getHasBean().get(i).getBean().get(j).setSort(sort);
                    currentState = 4;
                    if (callBack != null && cache.getHasBean().get(i).getBean().get(j).getAliVid() != null) {
                        callBack.onAliVid(cache.getHasBean().get(i).getBean().get(j).getAliVid());
                    }
                    return currentState;
                }
            }
        }
        for (int i = 0; i < cache.getDowningBean().size(); i++) {
            if (cache.getDowningBean().get(i).getVid().equals(vid + "")) {
                cache.getDowningBean().get(i).setSort(sort);
                currentState = cache.getDowningBean().get(i).getDownstate();
                if (callBack != null && cache.getDowningBean().get(i).getAliVid() != null) {
                    callBack.onAliVid(cache.getDowningBean().get(i).getAliVid());
                }
                return currentState;
            }
        }
        return currentState;
    }

    /**
     * Must be called before ensureCache and the methods that call it: courseId selects the row,
     * and the other values fill the course entry that ensureCache adds to "main".
     */
    public void setParams(String type, String name, String courseId, String pic, String cacheType) {
        this.type = type;
        this.name = name;
        this.courseId = courseId;
        this.picUrl = pic;
        this.cacheType = cacheType;
    }


    /**
     * Opens ylt.db through SQLCipher.
     */
    public class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Of these four tables, only zx is read or written by this class.
            db.execSQL("CREATE TABLE cache (type VARCHAR,name VARCHAR,img VARCHAR, time VARCHAR ,downstate VARCHAR)");
            db.execSQL("CREATE TABLE downs (btype VARCHAR,bname VARCHAR,url VARCHAR,type VARCHAR, name VARCHAR,percent VARCHAR,size VARCHAR, state VARCHAR,vid VARCHAR, sort VARCHAR,isort VARCHAR,current VARCHAR,vname VARCHAR)");
            db.execSQL("CREATE TABLE vdtype (type VARCHAR,name VARCHAR,vtype VARCHAR,sort VARCHAR,itype VARCHAR,vsort VARCHAR,vname VARCHAR,state VARCHAR,isort VARCHAR,downstate VARCHAR,vid VARCHAR,url VARCHAR,progress VARCHAR,date VARCHAR)");
            db.execSQL("CREATE TABLE zx (name VARCHAR,content VARCHAR,other VARCHAR)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("CREATE TABLE zx (name VARCHAR,content VARCHAR,other VARCHAR)");
        }
    }


    /**
     * Performs the same write as saveCache, but is also skipped when courseId is null.
     */
    public void flushCache() {
        if (cache != null && courseId != null) {
            db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(cache), courseId});
        }
    }


    /**
     * onChanged receives the vid of an item just moved to the finished list, or "" after other
     * list changes.
     */
    public interface ChangeListener {
        void onChanged(String vid);
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the aliVid of the item whose sort setSort2 changed.
     */
    public interface AliVidCallback {
        void onAliVid(String aliVid);
    }

    /**
     * Loads the cache of courseId only when none is held, in one of three ways. With no "main"
     * row, it creates "main" holding only this course and inserts an empty course row. When "main"
     * lists courseId, it parses that course's row. Otherwise it appends the course to "main" and
     * inserts an empty course row.
     */
    public final void ensureCache() {
        if (cache == null) {
            Cursor cursor = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{"main"});
            if (cursor.getCount() == 0) {
                cursor.close();
                MyCourseGsonBean bean = new MyCourseGsonBean();
                ArrayList<MyCourseGsonBean.DataBean> datas = new ArrayList<>();
                MyCourseGsonBean.DataBean data = new MyCourseGsonBean.DataBean();
                data.setId(courseId);
                data.setType(type);
                data.setName(name);
                data.setPic(picUrl);
                data.setCacheType(cacheType);
                datas.add(data);
                bean.setData(datas);
                // The course entry is built from the values stored by setParams.
                db.execSQL("INSERT INTO zx(name,content,other) values(?,?,?)", new String[]{"main", BaseApplication.getGson().toJson(bean), ""});
                cache = new CacheDBBean();
                ArrayList<CacheDBBean.HasBean> hasBeans = new ArrayList<>();
                ArrayList<CacheDBBean.MainBean> downStr = new ArrayList<>();
                cache.setHasBean(hasBeans);
                cache.setDowningBean(downStr);
                db.execSQL("INSERT INTO zx(name,content,other) values(?,?,?)", new String[]{courseId, BaseApplication.getGson().toJson(cache), ""});
            } else {
                // getCount was non-zero, so moveToFirst lands on the "main" row.
                cursor.moveToFirst();
                String content = cursor.getString(cursor.getColumnIndex("content"));
                MyCourseGsonBean bean = BaseApplication.getGson().fromJson(content, MyCourseGsonBean.class);
                cursor.close();
                boolean hasInMain = false;
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getId().equals(courseId)) {
                        hasInMain = true;
                        Cursor cursor1 = db.rawQuery("SELECT * FROM zx WHERE name = ?", new String[]{courseId});
                        if (cursor1.moveToFirst()) {
                            String content1 = cursor1.getString(cursor1.getColumnIndex("content"));
                            cache = BaseApplication.getGson().fromJson(content1, CacheDBBean.class);
                        }
                        cursor1.close();
                        break;
                    }
                }
                if (!hasInMain) {
                    MyCourseGsonBean.DataBean data = new MyCourseGsonBean.DataBean();
                    data.setName(name);
                    data.setType(type);
                    data.setId(courseId);
                    data.setPic(picUrl);
                    data.setCacheType(cacheType);
                    bean.getData().add(data);
                    db.execSQL("update zx set content = ? where name = ?", new String[]{BaseApplication.getGson().toJson(bean), "main"});
                    cache = new CacheDBBean();
                    ArrayList<CacheDBBean.HasBean> hasBeans = new ArrayList<>();
                    ArrayList<CacheDBBean.MainBean> downStr = new ArrayList<>();
                    cache.setHasBean(hasBeans);
                    cache.setDowningBean(downStr);
                    db.execSQL("INSERT INTO zx(name,content,other) values(?,?,?)", new String[]{courseId, BaseApplication.getGson().toJson(cache), ""});
                }
            }
        }
    }

}
