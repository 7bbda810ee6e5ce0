/*
 * Handles the auth reply for a fresh download: when the reply carries video meta it sets the DTO
 * state to 1, stores the video ID and shows a start toast; otherwise it shows a retry toast.
 * Failure codes are ignored.
 */
package app.player;

import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.download.VodRequester;
import app.util.ToastUtils;

public final class VideoMetaCallback implements VodRequester.VodCallback {
    private final LiveVideoDTO liveVideoDTO;

    public VideoMetaCallback(LiveVideoDTO liveVideoDTO) {
        this.liveVideoDTO = liveVideoDTO;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        if (aliVodGsonBean.getData() != null && aliVodGsonBean.getData().getVideoMeta() != null) {
            liveVideoDTO.setState(1);
            liveVideoDTO.setAliVid(aliVodGsonBean.getData().getVideoMeta().getVideoId());
            ToastUtils.showAppToast("开始下载");
        } else {
            ToastUtils.showAppToast("缺少videoMeta，请重试");
        }
    }

    @Override
    public void onFailure(int code) {
    }
}
