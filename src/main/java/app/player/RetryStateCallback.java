/*
 * Reply handler for a retry whose DTO already holds a video ID: success only sets the DTO state to
 * 1 and leaves the reply unread, while failure shows a retry toast.
 */
package app.player;

import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.download.VodRequester;
import app.util.ToastUtils;

public final class RetryStateCallback implements VodRequester.VodCallback {
    private final LiveVideoDTO liveVideoDTO;

    public RetryStateCallback(LiveVideoDTO liveVideoDTO) {
        this.liveVideoDTO = liveVideoDTO;
    }

    @Override
    public void onSuccess(AliVodGsonBean aliVodGsonBean) {
        liveVideoDTO.setState(1);
    }

    @Override
    public void onFailure(int code) {
        ToastUtils.showAppToast("请重试");
    }
}
