/*
 * Lists the user's purchased e-books from the server, downloads each one to a local epub file, and
 * opens downloaded books in the reader after a server check. loadBooks requests the list with the
 * stored "sign". handleBookList rebuilds books, gives each book a local path under bookDir named
 * by its book id, and marks files already on disk as fully downloaded. Downloads run through
 * FileDownloader, whose listener writes progress into the same book objects that the adapter draws
 * and saves them to the cache manager. Deleting removes the download record, the epub file and its
 * base folder, resets the counts and calls the presenter's refresh; a 401 response logs the user
 * out and opens login.
 */
package com.belraren.book;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.book.epub.EpubActivity;
import com.belraren.main.user.LoginActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.open.utils.Global;

import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.epub.Refreshable;
import app.share.AppUtils;
import app.share.DialogUtils;
import app.util.AesCipher;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 电子书列表Fragment
 */
public class EleTeachFragment extends BaseFragment {

    //region ========== 常量 ==========

    public static final String bookDir = Global.getFilesDir().getPath() + "/yltbook";

    //endregion

    //region ========== 控件绑定 ==========

    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout emptyLayout;
    public TextView emptyText;

    //endregion

    //region ========== 成员变量 ==========

    public ArrayList<MyEBookGsonBean.DataBean> books = new ArrayList<>();
    /**
     * Bound to the books list created with the field, so it always has a list to draw.
     */
    public ListBaseAdapter<MyEBookGsonBean.DataBean> adapter;
    public ServiceApi bookApi;
    /**
     * Set from outside through setPresenter; confirmDeleteBook calls refresh on it, so it must be
     * set before a delete is confirmed.
     */
    public Refreshable presenter;

    //endregion

    //region ========== Fragment生命周期 ==========

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ele_note;
    }

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.ele_note_list);
        refreshLayout = getView().findViewById(R.id.ele_book_refresh);
        emptyLayout = getView().findViewById(R.id.ele_note_empty);
        emptyText = getView().findViewById(R.id.ele_note_hint);
        // bookApi must be assigned here, before onStart calls loadBooks.
        bookApi = ServiceApi.getInstance();

        emptyText.setText("您还没有购买过电子书");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only starts a new request; handleBookList stops the spinner and replaces
                // the list once the response arrives.
                loadBooks();
            }
        });
        setupList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches the list again every time the fragment starts.
        loadBooks();
    }

    //endregion

    //region ========== 公共方法 ==========

    public void setPresenter(Refreshable presenter) {
        this.presenter = presenter;
    }

    //endregion

    //region ========== 数据加载 ==========

    /**
     * 加载电子书列表.
     */
    public final void loadBooks() {
        // The response comes back to handleBookList with the body and the HTTP status code.
        bookApi.getMyEBooks(PrefsUtil.getPrefString("sign"), this::handleBookList);
    }

    /**
     * 处理电子书列表响应.
     */
    private void handleBookList(String json, int statusCode) {
        // The spinner is stopped for every status, including failures.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Both the HTTP status and the body's code must be 200 before the list is replaced;
        // otherwise the old rows stay.
        if (statusCode == 200) {
            MyEBookGsonBean eBook = BaseApplication.getGson().fromJson(json, MyEBookGsonBean.class);
            if (eBook.getCode().equals("200")) {
                books.clear();
                for (int i = 0; i < eBook.getData().size(); i++) {
                    // The local path is fixed by book id, e.g. bookId 42 gives bookDir +
                    // "/42.epub"; its base ".../42" is what deletion and EleNoteActivity use.
                    String toPath = bookDir + "/" + eBook.getData().get(i).getBookId() + ".epub";
                    File file = new File(toPath);
                    // A file already on disk counts as fully downloaded; otherwise downPb keeps
                    // whatever value was parsed from the response.
                    if (file.exists()) {
                        eBook.getData().get(i).setDownPb(100);
                    }
                    LogUtil.logInfo("保存的链接" + toPath);
                    eBook.getData().get(i).setPath(toPath);
                    eBook.getData().get(i).setDownStr("下载");
                    books.add(eBook.getData().get(i));
                }

                if (books.size() > 0) {
                    // The cache is written only when the list is non-empty, so an empty response
                    // leaves the previously cached books in place.
                    BaseApplication.cacheHelper.saveEbooks(books);
                    emptyLayout.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (statusCode == 401) {
            // An expired login clears the session, shows a toast, opens LoginActivity and finishes
            // the host activity.
            AppUtils.logout();
            Intent intent = new Intent(activity, LoginActivity.class);
            Toast.makeText(activity, "登录过期，请您重新登录", Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
            activity.finish();
        }
    }

    //endregion

    //region ========== 列表设置 ==========

    public final void setupList() {
        listView.setDivider(new ColorDrawable(BaseApplication.getContext().getResources().getColor(R.color.main_line_bg)));
        listView.setDividerHeight(0);
        adapter = new ListBaseAdapter<MyEBookGsonBean.DataBean>(books, R.layout.item_ele_book) {
            @Override
            public void bindView(ViewHolder holder, MyEBookGsonBean.DataBean book) {
                holder.setText2(R.id.title, book.getName());
                // The read percentage feeds both the "已读N%" text and the progress bar.
                holder.setText2(R.id.item_ele_book_read, "已读" + book.getProgress() + "%");
                holder.setProgress2(com.mobile.auth.R.id.percent, book.getProgress());
                // Only exactly 100 counts as downloaded, which hides the download area that is
                // also the tap target for starting a download.
                if (book.getDownPb() == 100) {
                    holder.setText2(R.id.item_ele_book_down_pb, "已下载");
                    holder.setVisible(R.id.down_pb_relative, View.INVISIBLE);
                } else {
                    holder.setText2(R.id.item_ele_book_down_pb, book.getDownPb() + "%");
                    holder.setVisible(R.id.down_pb_relative, View.VISIBLE);
                }

                holder.setOnClick(R.id.item_ele_book_del_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time, not at bind time.
                        confirmDeleteBook(holder.getPosition());
                    }
                });

                holder.setImageUrl(R.id.img, book.getPic());
                holder.setOnClick(R.id.down_pb_relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(holder.getPosition());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Whether the local file exists decides the path: if it does, the book is verified
                // with the server and opened; if not, the user is asked to download it.
                File file = new File(books.get(position).getPath());
                if (file.exists()) {
                    bookApi.verifyBook(books.get(position).getBookId(), PrefsUtil.getPrefString("sign"), activity, (json, statusCode) -> {
                        if (statusCode == 200) {
                            DefaultGsonBean defChapter = BaseApplication.getGson().fromJson(json, DefaultGsonBean.class);
                            if (defChapter.getCode().equals("200")) {
                                Intent intent = new Intent(activity, EpubActivity.class);
                                intent.putExtra("bean", books.get(position));
                                // Decrypts the returned data with dateStr from TimeUtil.dateKey.
                                // If decryption throws, str2 stays empty and the reader still
                                // opens, with an empty "zip" extra.
                                String dateStr = TimeUtil.dateKey();
                                String str1 = defChapter.getData() + "";
                                String str2 = "";
                                // 解密接口返回的数据
                                try {
                                    str2 = AesCipher.decryptPkcs7(str1, dateStr, "PLACEHOLDER_KEY_");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                intent.putExtra("zip", str2 + "");
                                startActivity(intent);
                            } else {
                                // A body code other than 200 shows the server's message; an HTTP
                                // status other than 200 does nothing at all.
                                Toast.makeText(BaseApplication.getContext(), defChapter.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    DialogUtils.showConfirmDialog(activity, "电子书得下载后才能观看，是否下载?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload(position);
                        }
                    });
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                confirmDeleteBook(position);
                return true;
            }
        });
    }

    //endregion

    //region ========== 下载/删除 ==========

    /**
     * 确认删除电子书.
     */
    public final void confirmDeleteBook(int position) {
        DialogUtils.showConfirmDialog(activity, "您要删除这本书吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String path = books.get(position).getPath();
                // Clears FileDownloader's stored record for this download id and path before the
                // file itself is removed.
                FileDownloader.getImpl().clear(books.get(position).getDownId(), path);// id ,path路径清空
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                // Strips the extension to get the base folder, e.g. ".../42.epub" gives ".../42",
                // the same base path EleNoteActivity opens its note store on.
                String baseStr = path.substring(0, path.lastIndexOf("."));
                File baseFile = new File(baseStr);
                LogUtil.logInfo("保存路径:" + baseStr);
                if (baseFile.exists()) {
                    deleteRecursively(baseFile);
                }
                // Resets the row to not downloaded with zero marks and notes, then saves that
                // state to the cache and asks the presenter to refresh.
                books.get(position).setDownStr("下载");
                books.get(position).setMarkNum(0);
                books.get(position).setNoteNum(0);
                books.get(position).setDownPb(0);
                adapter.notifyDataSetChanged();
                BaseApplication.cacheHelper.updateEbookProgress(books.get(position));
                presenter.refresh();
            }
        });
    }

    /**
     * 递归删除文件.
     */
    public final void deleteRecursively(File file) {
        // Only existing directories are handled; a plain file passed in is left untouched.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        // When the directory cannot be listed, a single delete attempt is made and the method
        // stops.
        if (file.listFiles() == null) {
            file.delete();
            return;
        }
        // Files are deleted and subdirectories are recursed into before the directory itself.
        // Delete results are ignored, so a child that stays behind keeps its parent from being
        // deleted too.
        for (File child : file.listFiles()) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 开始下载电子书.
     */
    public final void startDownload(int position) {
        // Without storage permission the method returns before any state is changed.
        if (!AppUtils.checkStoragePermission(activity, "缺少内存权限,无法下载")) {
            return;
        }
        books.get(position).setDownStr("暂停");
        // The download URL is encoded and the target is the book's local epub path, so a finished
        // download is found by the file check in the item click handler.
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(AppUtils.urlEncode(books.get(position).getDownload()))
                .setPath(books.get(position).getPath()).setListener(new FileDownloadSampleListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // On completion the row is marked at 100 and saved, so the cached copy
                        // also shows it as downloaded.
                        books.get(position).setDownPb(100);
                        books.get(position).setDownStr("下载");
                        adapter.notifyDataSetChanged();
                        BaseApplication.cacheHelper.updateEbookProgress(books.get(position));
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Multiplies in long before dividing so large files don't overflow int,
                        // e.g. 30,000,000 bytes of 60,000,000 gives 3,000,000,000 / 60,000,000 =
                        // 50.
                        int pb = (int) (soFarBytes * 100l / totalBytes);
                        books.get(position).setDownPb(pb);
                        adapter.notifyDataSetChanged();
                    }
                });
        // Shows 6% right away, before the first progress callback arrives.
        books.get(position).setDownPb(6);
        // Stores the task id so confirmDeleteBook can later clear this download; it is saved to
        // the cache before the task starts.
        books.get(position).setDownId(downloadTask.getId());
        BaseApplication.cacheHelper.updateEbookProgress(books.get(position));
        downloadTask.start();
        Toast.makeText(BaseApplication.getContext(), "开始下载", Toast.LENGTH_SHORT).show();
    }

    //endregion
}
