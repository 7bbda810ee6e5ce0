/*
 * Queues video downloads through Aliyun downloaders, and only sends a new request while fewer than
 * three vids are counted as downloading. fetchAuth turns a vid into play credentials and an Aliyun
 * video id. startDownload prepares a downloader under that id, and selectTrack counts the id in
 * downloadingVids and starts it. pause, removeVideo and onDownloadComplete drop the id and call
 * startNextPending, which feeds the next waiting cache entry back into fetchAuth. The one instance
 * shares downloaders, vidMap and downloadingVids, sends download events to a single
 * DownloadListener2, and sets up storage and the private service key file when it is built.
 */
package app.download;

import android.app.Activity;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.private_service.PrivateService;
import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;

import app.share.AppUtils;
import app.share.FileUtils;
import app.util.LogUtil;
import app.util.ToastUtils;
import app.core.format.TimeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * VideoDownloadManager是下载的逻辑分发类
 * 会进行下载数量控制等逻辑
 */
public class VideoDownloadManager {
    /**
     * Single shared instance; each getInstance call with a non-null Activity replaces the kept
     * Activity with its argument.
     */
    public static VideoDownloadManager instance;
    /**
     * Keyed by the vid inside VidAuth. An entry is added when a downloader is prepared and removed
     * in onDownloadComplete or removeVideo.
     */
    public HashMap<String, AliMediaDownloader> downloaders = new HashMap<>();
    /**
     * Maps the Aliyun id returned by a request back to the vid it was requested with;
     * restoreDownloads reads it to request each counted download again.
     */
    public HashMap<String, String> vidMap = new HashMap<>();
    /**
     * Aliyun ids counted against DOWNLOAD_LIMIT. Only selectTrack adds to it, never twice for one
     * id; pause, removeVideo and onDownloadComplete remove one entry, and stopAll clears it.
     */
    public List<String> downloadingVids = new ArrayList<>();
    public DownloadListener2 listener;
    private static final int DOWNLOAD_LIMIT = 3; // 限制同时最多下载3个视频
    public Activity activity;
    /**
     * The save directory and private service are prepared before any downloader can be created.
     */
    public VideoDownloadManager(Activity activity){
        this.activity=activity;
        initStorage();
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }


    /**
     * Double-checked creation under the class lock; the first call's activity builds the instance,
     * and later non-null arguments only replace the kept activity, which is then used for
     * permission checks and requests.
     */
    public static VideoDownloadManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (VideoDownloadManager.class) {
                if (instance == null) {
                    instance = new VideoDownloadManager(activity);
                }
            }
        }
        if (activity != null) {
            instance.activity = activity;
        }
        return instance;
    }

    /**
     * @param vid
     * 暂停对应的vid下载
     */
    public void pause(String vid) {
        LogUtil.logInfo("暂停");
        // The downloader is stopped but stays in downloaders, so selectTrack can start it again
        // for this id.
        AliMediaDownloader downloader = downloaders.get(vid);
        if (downloader != null) {
            downloader.stop();
        }
        // Removing only the first match is enough because selectTrack never adds an id twice.
        for (int i = 0; i < downloadingVids.size(); i++) {
            if (downloadingVids.get(i).equals(vid)) {
                downloadingVids.remove(i);
                break;
            }
        }
        // The freed slot is offered to the next waiting entry.
        startNextPending();
    }

    /**
     * 为下载列表中的视频重新获取认证信息并开始下载。
     */
    public void restoreDownloads() {
        // Each counted id is translated through vidMap back to the requested vid, and ids with no
        // mapping are skipped; fetchAuth gets no callback, so a reply only leads to a download
        // start.
        for (int i = 0; i < downloadingVids.size(); i++) {
            String vid2=vidMap.get(downloadingVids.get(i));
            if (!TextUtils.isEmpty(vid2)){
                fetchAuth(vid2,null);
            }
        }
    }

    public void onDownloadComplete(String vid) {
        // The cache entry is found by Aliyun id, the same key the downloader was stored under.
        CacheDBBean.MainBean bean=BaseApplication.cacheHelper.findByAliVid(vid);
        AliMediaDownloader downLoader = downloaders.get(vid);
        if (downLoader != null) {
            LogUtil.logInfo(downLoader.getFilePath()+":alionCompletion:"+vid);
            if(bean!=null){
                // The path is set on the entry in memory only; this method does not call
                // saveCache.
                bean.setPath(""+downLoader.getFilePath());
            }
            // The native downloader is stopped and released before its map entry is dropped, so
            // later lookups for this id find nothing.
            downLoader.stop();
            downLoader.release();

            downloaders.remove(vid);
        }
        for (int i = 0; i < downloadingVids.size(); i++) {
            if (downloadingVids.get(i).equals(vid)) {
                downloadingVids.remove(i);
                break;
            }
        }
        startNextPending();
    }

    /**
     * 将assets里面的加密档案资料写到设备存贮
     */
    public final boolean copyAssetToFile(String assetSrcName, File outputFile){
        // An existing file longer than 10 bytes counts as already written and is left as is; a
        // missing file is created, and a shorter one is overwritten from the asset. Any failure to
        // create, read or write returns false.
        try{
            LogUtil.logInfo("输出路径:"+outputFile.getAbsolutePath());
            if(!outputFile.exists()){
                if(!outputFile.createNewFile()){
                    return false;
                }
            }else{

                if(outputFile.length()>10){
                    LogUtil.logInfo("已经写入一次");
                    return true;
                }
            }
            try (InputStream ins = BaseApplication.getContext().getAssets().open(assetSrcName);
                 FileOutputStream fos = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read so
            // the last partial chunk adds nothing extra.
            while ((byteCount = ins.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
            return false;
        }
        return true;
    }


    public final void startDownload(VidAuth auth) {
        // Without storage permission, or without a vid, nothing is created or stored.
        if (!AppUtils.checkStoragePermission(activity,"缺少内存权限,无法下载")){
            return;
        }
        if (auth==null||TextUtils.isEmpty(auth.getVid())){
            ToastUtils.showAppToast("vid异常，无法下载");
            return;
        }

        AliMediaDownloader alyDwonLoader = AliDownloaderFactory.create(BaseApplication.getContext());
        // Files go under the directory that initStorage creates.
        alyDwonLoader.setSaveDir( BaseApplication.deviceId);  //设置保存目录
        alyDwonLoader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                // Each event looks the listener up through getListener when it fires, so whichever
                // listener is set at that moment receives it.
                if (getListener(VideoDownloadManager.this) !=null){
                    getListener(VideoDownloadManager.this).onPrepared2(mediaInfo);
                }
                if (downloaders.get(auth.getVid()) != alyDwonLoader) {
                    alyDwonLoader.release();
                }

            }
        });
        alyDwonLoader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (getListener(VideoDownloadManager.this) !=null){
                    // This only notifies the listener; the downloader stays in downloaders until
                    // onDownloadComplete or removeVideo runs.
                    getListener(VideoDownloadManager.this).onCompleted(auth.getVid());
                }

            }
        });

        alyDwonLoader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (getListener(VideoDownloadManager.this) !=null){
                    getListener(VideoDownloadManager.this).onError2(auth.getVid(),errorInfo);
                }
            }
        });

        alyDwonLoader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int i) {
                if (getListener(VideoDownloadManager.this) !=null){
                    getListener(VideoDownloadManager.this).onDownloadingProgress2(auth.getVid(),i);
                }

                LogUtil.logInfo(auth.getVid()+":"+i);
            }

            @Override
            public void onProcessingProgress(int i) {

            }
        });
        // auth carries the Aliyun id and play auth built in fetchAuth.
        alyDwonLoader.prepare(auth);
        // If this vid already has a downloader, that one is kept and the newly prepared one is
        // released once it has reported its preparation.
        if (downloaders.get(auth.getVid()) == null) {
            downloaders.put(auth.getVid(), alyDwonLoader);
        }
    }

    public void deleteVideo(String vid) {
        LogUtil.logInfo("删除");
        // An empty vid must stop here: every name contains the empty string, so the directory scan
        // below would delete every entry.
        if (vid == null || vid.equals("")) {
            return;
        }
        AliMediaDownloader downloader = downloaders.get(vid);
        if (downloader != null) {
            // A known downloader deletes its own files; otherwise the save directory is searched
            // by name.
            downloader.deleteFile();
        } else {
            File downFile=new File( BaseApplication.deviceId);
            if (downFile.exists()&&downFile.isDirectory()){
                File[] files=downFile.listFiles();
                if (files!=null&&files.length>0){
                    for (int i = 0; i < files.length; i++) {
                        // Matches by substring, so any file or folder whose name includes the vid
                        // is deleted; for example vid "ab" also matches "xaby". Folders are
                        // removed with deleteRecursively.
                        if (files[i].getName().contains(vid)) {
                            if (files[i].isDirectory()){
                                FileUtils.deleteRecursively(files[i]);
                            }else{
                                files[i].delete();
                            }
                        }
                    }
                }
            }
        }
    }

    public void removeVideo(String vid) {
        AliMediaDownloader running = downloaders.get(vid);
        if (running != null) {
            // Stopping first halts writing before files are deleted, and release waits until after
            // deleteVideo because that method looks the downloader up in downloaders to call
            // deleteFile.
            running.stop();
        }
        deleteVideo(vid);
        if (running != null) {
            running.release();
            downloaders.remove(vid);
        }
        for (int i = 0; i < downloadingVids.size(); i++) {
            if (downloadingVids.get(i).equals(vid)) {
                downloadingVids.remove(i);
                break;
            }
        }
        startNextPending();
    }

    public final void initStorage(){
        File file =null;
        // The save directory is made with mkdir, which creates only the last level of the path,
        // and its result is not checked.
        file=new File( BaseApplication.deviceId);
        if(!file.exists()){
            file.mkdir();
        }
        // The file name is appended straight to the directory path, so it lands inside that
        // directory only when the path ends with a separator.
        file = new File( BaseApplication.deviceId + "encryptedApp.dat");
        // A key file over 6 bytes is used directly; otherwise it is copied from assets first, and
        // if the copy fails the service is not started and a toast is shown.
        if(file.exists()&&file.length()>6){
            LogUtil.logInfo("加密路径:"+file.getAbsolutePath());
            PrivateService.initService(BaseApplication.getContext(),file.getAbsolutePath());
        }else{
            boolean result = copyAssetToFile("encryptedApp.dat",file);
            if(result){
                LogUtil.logInfo("第一次写入");
                PrivateService.initService(BaseApplication.getContext(),file.getAbsolutePath());
            }else{
                ToastUtils.showCenterToast(BaseApplication.getContext(),"下载初始化出问题");
            }
        }
    }


    public void stopAll() {
        // Only counted downloads are stopped; their downloaders stay in downloaders, and no
        // waiting entry is started afterwards.
        for (int i = 0; i < downloadingVids.size(); i++) {
            AliMediaDownloader downloader = downloaders.get(downloadingVids.get(i));
            if (downloader != null) {
                downloader.stop();
            }
        }
        downloadingVids.clear();
    }
    public void fetchAuth(String vid, VodRequester.VodCallback callback) {
       LogUtil.logInfo(vid+"准备"+ downloadingVids.size());
        // The limit is checked before the request and again on its reply, because the list can
        // change while the request is in flight; if the slot filled meanwhile, the callback still
        // runs but no download starts.
        if (downloadingVids.size()<DOWNLOAD_LIMIT) {
            VodRequester.requestVodByVid(vid, activity,new VodRequester.VodCallback() {
                @Override
                public void onSuccess(AliVodGsonBean aliVodGsonBean) {
                    // The waiting cache entry is looked up by the requested vid and given the
                    // returned Aliyun id, which stays empty when the reply has no video meta.
                    CacheDBBean.MainBean bean=BaseApplication.cacheHelper.findPendingByVid(vid);
                    String vid2="";
                    if (aliVodGsonBean.getData()!=null&&aliVodGsonBean.getData().getVideoMeta()!=null){
                        vid2=aliVodGsonBean.getData().getVideoMeta().getVideoId();
                    }
                    if (bean!=null){
                        bean.setAliVid(vid2);
                    }
                    if (callback!=null){
                        callback.onSuccess(aliVodGsonBean);
                    }
                    if (getDownloadingVids(VideoDownloadManager.this).size()<DOWNLOAD_LIMIT&&aliVodGsonBean.getData()!=null){
                        String playAuth=aliVodGsonBean.getData().getPlayAuth();
                        VidAuth vidAuth=new VidAuth();
                        vidAuth.setPlayAuth(playAuth);
                        vidAuth.setVid(vid2);
                        if (!TextUtils.isEmpty(vid2)){
                            // Only a non-empty id is mapped; startDownload rejects an empty one
                            // with a toast.
                            getVidMap(VideoDownloadManager.this).put(vid2,vid);
                        }
                        startAuthDownload(VideoDownloadManager.this,vidAuth);
                    }

                }

                @Override
                public void onFailure(int ec) {
                    if (callback!=null){
                        callback.onFailure(ec);
                    }
                }
            });
        }
    }

    public void selectTrack(TrackInfo trackInfo, String vid,int index) {
        boolean hasDownloading=false;
        // The scan keeps a vid that is already counted from being counted twice against the limit.
        for (int i = 0; i < downloadingVids.size(); i++) {
            if (downloadingVids.get(i).equals(vid)) {
                hasDownloading=true;
                break;
            }
        }
        if (!hasDownloading){
            downloadingVids.add(vid);
        }
        AliMediaDownloader downloader = downloaders.get(vid);
        if (downloader != null) {
            // index picks which track to download; start runs on the downloader that startDownload
            // stored for this id.
            downloader.selectItem(index);
            LogUtil.logInfo("开始下载");
            downloader.start();
        } else {
            ToastUtils.showAppToast("没找到"+vid+"的mAliDownloader");
        }
        CacheDBBean.MainBean bean=BaseApplication.cacheHelper.findByAliVid(vid);
        if (bean!=null){
            // The track's file size and its formatted text are both stored on the entry, then the
            // whole cache is saved.
            bean.setDuration(trackInfo.getVodFileSize());
            bean.setTotal(TimeFormatter.formatSize(trackInfo.getVodFileSize()));
            BaseApplication.cacheHelper.saveCache();
        }
        // Runs after this id is counted, so a slot is offered only if fewer than three ids are
        // counted including it.
        startNextPending();
    }

    public void startNextPending() {
        // Takes one waiting entry per call: with two ids counted one request is made, with three
        // nothing happens. The callback records the returned Aliyun id on that entry, and a
        // failure leaves the entry unchanged.
        if (downloadingVids.size()<DOWNLOAD_LIMIT) {
            CacheDBBean.MainBean next=BaseApplication.cacheHelper.nextWaitingDown();
            if (next!=null) {
                fetchAuth(next.getVid(),new VodRequester.VodCallback(){
                    @Override
                    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
                        if (aliVodGsonBean.getData()!=null&&aliVodGsonBean.getData().getVideoMeta()!=null){
                            next.setAliVid(aliVodGsonBean.getData().getVideoMeta().getVideoId());
                        }
                    }

                    @Override
                    public void onFailure(int ec) {

                    }
                });
            }else{
                LogUtil.logInfo("数据库没有待下载的");
            }
        }
    }

    /**
     * Download events forwarded from the downloaders; each vid passed is the Aliyun id set on the
     * VidAuth, while onPrepared2 receives only the media info.
     */
    public interface DownloadListener2 {
        void onPrepared2(MediaInfo mediaInfo);

        void onDownloadingProgress2(String vid, int percent);

        void onCompleted(String vid);

        void onError2(String vid, ErrorInfo errorInfo);
    }
    /**
     * Static accessors used from the anonymous callbacks; each reads a field of the given manager
     * or forwards to it.
     */
    public static List getDownloadingVids(VideoDownloadManager manager){
        return manager.downloadingVids;
    }
    public static HashMap getVidMap(VideoDownloadManager manager){
        return manager.vidMap;
    }
    public static void startAuthDownload(VideoDownloadManager manager,VidAuth vidAuth){
        manager.startDownload(vidAuth);
    }
    public static DownloadListener2 getListener(VideoDownloadManager manager){
        return manager.listener;
    }
}
