package common.app.helper;

import android.app.Activity;
import android.content.Intent;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ReservationStateGsonBean;
import com.belraren.main.user.LoginActivity;

import app.api.LiveApi;
import app.base.http.HttpClient;
import app.floating.LiveDialogs;
import app.util.ToastUtils;

/**
 * Reserving a reminder for a live that has not started: after its reservation state comes back, a
 * user who already reserved is told so, one who does not follow the official account is shown its
 * QR code, and anyone else is signed up (a premium live by its wares id).
 */
public class LivePresenter {
    public interface Callback {
        void onReserved();
    }

    public final Activity activity;
    public final Callback callback;
    public final LiveDialogs dialogs;

    public LivePresenter(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.dialogs = new LiveDialogs(activity);
    }

    public void reserve(HttpClient.HttpResponse response, boolean success, String id, String liveType, int position) {
        if (response.getCode() == 401) {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 110);
            return;
        }
        if (!success || response.getCode() != 200) {
            return;
        }
        ReservationStateGsonBean state = BaseApplication.getGson().fromJson(response.getBody(), ReservationStateGsonBean.class);
        if (!"200".equals(state.getCode())) {
            ToastUtils.showAppToast(state.getMessage());
        } else if (state.getData().isIsReservation()) {
            ToastUtils.showAppToast("您已预约该直播");
        } else if (!state.getData().isIsFocusOn()) {
            dialogs.showFollowDialog(state.getData().getQrUrl());
        } else if ("精品".equals(liveType)) {
            LiveApi.getInstance().reserveSpecialLive(id, (body, code) -> onReserve(code));
        } else {
            LiveApi.getInstance().reserveLive(Integer.parseInt(id), (body, code) -> onReserve(code));
        }
    }

    public final void onReserve(int code) {
        if (code == 200) {
            ToastUtils.showAppToast("您已成功开启直播提醒，我们会在直播前10分钟内给您发送通知，直播见～");
            callback.onReserved();
        }
    }
}
