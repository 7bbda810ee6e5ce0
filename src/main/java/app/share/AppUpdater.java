package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.UpdateGsonBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.api.AppApi;
import app.util.UriPathResolver;

import java.io.File;
import java.io.IOException;

/**
 * 应用升级下载器 / App-level OTA updater.
 *
 * <p>流程：拉后端返回的更新信息 → 当前版本 < minVersion 时升级面板不可收起 →
 * 读写权限检查 → FileDownloader 下载 APK 到缓存目录 → 安装。
 * 所有 UI 交互通过 activity 中已有的视图完成。
 */
public class AppUpdater {

    // ---- 接口 / Interface -----------------------------------------------

    /**
     * 升级结果回调 / Update dispatch callback.
     */
    public interface UpdateCallback {
        /**
         * 版本检查完成 / Version check complete.
         *
         * @param gsonBean 整套返回体 全部 gson DTO from API
         */
        void onUpdate(UpdateGsonBean gsonBean);
    }

    // ---- 字段 / Fields --------------------------------------------------

    public UpdateGsonBean response;
    public Activity activity;
    public RelativeLayout updateLayout;
    public RelativeLayout progressLayout;
    public TextView downloadButton;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView installButton;
    public String downloadUrl;
    public String apkPath;
    public int minVersion;
    public int status = 1;

    // ---- 入口 / Entry ---------------------------------------------------

    /**
     * 初入口 / Bootstrap.
     * <p>清理本地缓存的安装包、绑定视图与点击事件、请求更新信息。
     *
     * @param listener 检查完成时回调，持有 the full response bean
     * @param activity 当前 activity caller activity
     */
    public void init(UpdateCallback listener, Activity activity) {
        this.activity = activity;
        apkPath = this.activity.getCacheDir().getAbsolutePath() + "/update.apk";
        FileUtils.deletePath(apkPath);

        updateLayout = activity.findViewById(R.id.update_rl);
        downloadButton = activity.findViewById(R.id.tv_download);
        progressLayout = activity.findViewById(R.id.already_down_rl);
        progressText = activity.findViewById(R.id.downLoad_tv_progress);
        installButton = activity.findViewById(R.id.tv_install);
        progressBar = activity.findViewById(R.id.pb_down);

        updateLayout.setOnClickListener(this::hideUpdateLayout);
        downloadButton.setOnClickListener(this::startDownloadIfPermitted);
        installButton.setOnClickListener(this::installOnClick);

        AppApi.getInstance().checkUpdate(BaseApplication.defaultChannel,
            (response, code) -> handleUpdateResponse(listener, response, code));
    }

    // ---- Click delegation ----------------------------------------------

    /**
     * 若当前版本已满最低版本则收起浮层，否则浮层保持显示。
     * <p>用户点浮层时的 lambda 回调。
     */
    private void hideUpdateLayout(View view) {
        if (BaseApplication.versionCode >= minVersion) {
            updateLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * lambda 回调：点"下载"按钮时先过内存权限, 再起下载。
     * <p>startDownload() 是真正执行体。
     */
    private void startDownloadIfPermitted(View view) {
        if (AppUtils.checkStoragePermission(activity, "缺少内存权限，无法更新")) {
            startDownload();
        }
    }

    /**
     * lambda 回调：点"安装"后交给系统 installer。
     * <p>本方法是 installApk(apkPath) 的语法糖。
     */
    private void installOnClick(View view) {
        installApk(apkPath);
    }

    // ---- API 回调 / API callback ---------------------------------------

    /**
     * 解析更新响应 / Parse update response.
     * <p>成功把 gson bean 存入字段、提取 minVersion/downloadUrl, 调用方拿到 bean 留用。
     *
     * @param listener 调用方回调 caller listener
     * @param response 原始 JSON raw JSON
     * @param code     HTTP 状态码 HTTP status
     */
    private void handleUpdateResponse(UpdateCallback listener, String response, int code) {
        if (code == 200) {
            this.response = BaseApplication.getGson().fromJson(response, UpdateGsonBean.class);
            if (this.response.getCode().equals("200")) {
                minVersion = Integer.parseInt(this.response.getData().getAndroidMinimumVersion());
                downloadUrl = this.response.getData().getAndroidDownload();
                listener.onUpdate(this.response);
            }
        }
    }

    // ---- 下载 / Download caller ------------------------------------------

    /**
     * 真正启动 FileDownloader /真正的下载入口。
     * <p>拼 header/Referer, 设 apk 输出路径; completed 后自动调用 installApk(apkPath)。
     */
    public final void startDownload() {
        Toast.makeText(BaseApplication.getContext(), "开始下载", Toast.LENGTH_SHORT).show();
        progressLayout.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);

        FileDownloader.getImpl().create(downloadUrl)
            .setPath(apkPath)
            .addHeader("User-Agent", "AppAgent(sample:android)")
            .addHeader("Referer", "http://app.example")
            .setListener(new FileDownloadLargeFileListener() {
                @Override
                public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                }

                @Override
                public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    if (totalBytes <= 0) {
                        return;
                    }
                    int progress = (int) (((double) soFarBytes / totalBytes) * 100);
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                }

                @Override
                public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                }

                @Override
                public void completed(BaseDownloadTask task) {
                    progressText.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    installButton.setVisibility(View.VISIBLE);
                    installApk(apkPath);
                }

                @Override
                public void error(BaseDownloadTask task, Throwable e) {
                    Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    downloadButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void warn(BaseDownloadTask task) {
                }
            }).start();
    }

    // ---- 安装 / Install caller -------------------------------------------

    /**
     * 真正启动安装 /真正安装入口。
     * <p>Android 7+ 用 FileProvider 拿 content URI, 老版本 file:// URI；
     * 添加 FLAG_ACTIVITY_NEW_TASK 和 FLAG_GRANT_READ_URI_PERMISSION。
     *
     * @param path 绝对路径的 APK 文件 absolute apk path
     */
    public final void installApk(String path) {
        File apk = new File(path);
        if (!apk.getName().endsWith(".apk")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String[] commandArray = {"chmod", "644", apk.getPath()};
        ProcessBuilder builder = new ProcessBuilder(commandArray);
        Process process = null;
        try {
            process = builder.start();
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = UriPathResolver.getFileUri(activity, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
