/*
 * Handles the reply to a VOD auth fetch made when retrying a download whose DTO has no stored
 * video ID. On success it reads the video ID from the reply and either builds and adds a new cache
 * entry from the DTO or writes the ID into the given entry and saves, setting the DTO state to 1
 * either way. On failure it sets the cached download state to 2 and shows a retry toast.
 */
package app.player;

import android.text.TextUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.CacheDBBean;
import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.download.VodRequester;
import app.util.ToastUtils;

import java.util.Objects;

public final class CacheDownloadCallback implements VodRequester.VodCallback {
    /**
     * May be null, as returned by findPendingByVid; null selects the branch that builds and adds a
     * fresh entry.
     */
    private final CacheDBBean.MainBean mainBean;
    private final LiveVideoDTO liveVideoDTO;

    public CacheDownloadCallback(CacheDBBean.MainBean mainBean, LiveVideoDTO liveVideoDTO) {
        this.mainBean = mainBean;
        this.liveVideoDTO = liveVideoDTO;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        String videoID = "";
        if (aliVodGsonBean.getData() != null && aliVodGsonBean.getData().getVideoMeta() != null) {
            videoID = aliVodGsonBean.getData().getVideoMeta().getVideoId();
        }
        // An empty ID, including one left empty by missing data or meta, ends in a toast and
        // leaves the DTO and cache unchanged.
        if (!TextUtils.isEmpty(videoID)) {
            if (mainBean == null) {
                liveVideoDTO.setState(1);
                CacheDBBean.MainBean savedBean = new CacheDBBean.MainBean();
                savedBean.setAliVid(videoID);
                savedBean.setName(liveVideoDTO.getTitle());
                savedBean.setSort(liveVideoDTO.getSort());
                savedBean.setVid(liveVideoDTO.getId());
                savedBean.setFather(liveVideoDTO.getFuName());
                liveVideoDTO.setAliVid(videoID);
                // Time is copied as the resume position only when non-null and non-empty; a
                // non-numeric value makes parseInt throw.
                if (liveVideoDTO.getTime() != null && !Objects.equals(liveVideoDTO.getTime(), "")) {
                    savedBean.setCurrent(Integer.parseInt(liveVideoDTO.getTime()));
                }
                BaseApplication.cacheHelper.addDowning(savedBean);
            } else {
                liveVideoDTO.setState(1);
                mainBean.setAliVid(videoID);
                liveVideoDTO.setAliVid(videoID);
                BaseApplication.cacheHelper.saveCache();
            }
        } else {
            ToastUtils.showAppToast("缺少videoId，请重试");
        }
    }

    @Override
    public void onFailure(int code) {
        BaseApplication.cacheHelper.setDownStateAndSave(liveVideoDTO.getId(), 2);
        ToastUtils.showAppToast("请重试");
    }
}
