package app.share;

import com.belraren.base.BaseApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 开屏广告视频下载器 / Ad-splash video downloader.
 *
 * <p>先清目录再 FileDownloader 下载, 下载完成通过 {@code DownloadCallback} 通知调用方。
 * 下载目录固定在 App cache dir 下的 adVideo。
 */
public class AdVideoDownloader {

    /**
     * 下载结果回调 / Download-result callback.
     */
    public interface DownloadCallback {
        /**
         * 下载完成 / Download finished.
         * <p>文件已落到 cache dir 下的 adVideo。
         */
        void onComplete();
    }

    /**
     * 下载开屏广告视频 / Download splash ad video.
     *
     * @param url      视频 URL video url
     * @param callback 下载完成触发回调 called after download completes
     */
    public static void downloadAdVideo(String url, DownloadCallback callback) {
        String adVideoPath = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/adVideo";
        File file = new File(adVideoPath);
        FileUtils.deleteFile(file);
        FileDownloader.getImpl().create(url)
                .addHeader("User-Agent", "AppAgent(sample:android)")
                .addHeader("Referer", "http://app.example")
                .setPath(adVideoPath)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {
                        if (callback != null) {
                            callback.onComplete();
                        }
                        super.completed(task);
                    }
                })
                .start();
    }
}
