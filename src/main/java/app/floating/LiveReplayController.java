/*
 * Decides what tapping a live lesson does. Depending on its state it shows a toast, sends the user
 * to login, fetches a replay URL or opens LiveActivity. It also checks login status, drives
 * reminder dialogs and reports watch time. Network results reach the host through a
 * ReplayCallback, which must be set before the calls whose results it should see. Login state is
 * the shared "login" preference, read by checkLogin and reset by a 401 replay response.
 */
package app.floating;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.json.UpdateLiveViewTimeJson;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.user.LoginActivity;

import app.api.AppApi;
import app.api.LiveApi;
import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveReplayController {
    public interface ReplayCallback {
        void onStatus(int state);
        void onResult(String response, int code);
    }

    public List<String> messageList = new ArrayList<>();
    public Activity activity;
    public LiveApi dataManager;
    public LiveDialogs noticeHelper;
    public ReplayCallback listener;
    public String replayGeneratingTip = "直播回放正在生成中";
    public String liveRoomId;
    /**
     * Selects what the reminder dialog's secondary button does: false shows the follow dialog with
     * playUrl, and true reserves a reminder for ldemoId.
     */
    public boolean isPublishing = false;
    public String playUrl;
    public int liveType;
    public String parentId;
    public boolean isLoading = false;
    public String notStartTip = "该直播是在过几天开始，直播当天才可以进去直播间哦！";
    public String ldemoId;

    public LiveReplayController(Activity activity) {
        this.activity = activity;
        dataManager = LiveApi.getInstance();
        noticeHelper = new LiveDialogs(activity, new LiveDialogs.DialogListener() {
            @Override
            public void onSubmit(int type, String message) {}

            @Override
            public void onPrimary() {}

            // Acts only when liveRoomId is set; otherwise the tap does nothing.
            @Override
            public void onSecondary() {
                if (liveRoomId != null) {
                    if (!isPublishing) {
                        noticeHelper.dismissNotifyDialog();
                        noticeHelper.showFollowDialog(playUrl);
                    } else {
                        dataManager.reserveSpecialLive(ldemoId, (response, code) ->
                                onNoticeResult(response, code));
                    }
                }
            }
        });
    }

    public void watchLiveStatus() {
        AppApi.getInstance().verifyLogin((response, code) -> onLiveStatus(response, code));
    }

    /**
     * Maps the login check to a status for the listener: 201 gives 1, 200 gives 2, and 401 gives
     * 3. Any other code shows the response as a toast instead.
     */
    private void onLiveStatus(String response, int code) {
        if (code == 201) {
            if (listener != null) {
                listener.onStatus(1);
            }
        } else if (code == 200) {
            if (listener != null) {
                listener.onStatus(2);
            }
        } else if (code == 401) {
            if (listener != null) {
                listener.onStatus(3);
            }
        } else {
            ToastUtils.showAppToast(response.toString());
        }
    }

    /**
     * publish_done only reports that the replay is being generated and needs no login; every other
     * state needs login first. A logged-in user then gets the replay for publish_replay,
     * LiveActivity when started is true, and a not-started toast otherwise.
     */
    public void handleLiveAction(String liveState, boolean started, String id) {
        LogUtil.logInfo(id + ":" + ldemoId + ":" + liveType);

        if (liveState.equals("publish_done")) {
            Toast.makeText(activity, replayGeneratingTip, Toast.LENGTH_SHORT).show();
        } else if (checkLogin()) {
            if (liveState.equals("publish_replay")) {
                loadReplay(id);
            } else if (started) {
                Intent intent = new Intent(activity, LiveActivity.class);
                // id must be a decimal integer string here, or parseInt throws
                // NumberFormatException.
                intent.putExtra("id", Integer.parseInt(id));
                intent.putExtra("ldemo", true);
                intent.putExtra("ldemoId", ldemoId);
                intent.putExtra("typeId", liveType);
                intent.putExtra("ParentldemoId", parentId);
                // The result comes back to the activity's onActivityResult with request code 72.
                activity.startActivityForResult(intent, 72);
            } else {
                Toast.makeText(activity, "直播未开始", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onNoticeResult(String response, int code) {
        if (code == 200) {
            Toast.makeText(BaseApplication.getContext(),
                    "您已成功开启直播提醒，我们会在直播前10分钟内给您发送通知，直播见～", Toast.LENGTH_SHORT).show();
            noticeHelper.dismissNotifyDialog();
        }
    }

    /**
     * Counts as logged in only when the preference string equals "true"; otherwise it opens login
     * with request code 110 and returns false.
     */
    public boolean checkLogin() {
        if (!PrefsUtil.getPrefString("login").equals("true")) {
            jumpToLogin();
            return false;
        }
        return true;
    }

    public void jumpToLogin() {
        LogUtil.logInfo("openLogin");
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 110);
    }

    public void loadReplay(String id) {
        LogUtil.logInfo("这里切换成根据id获取视频清晰度");
        ServiceApi.getInstance().getVodVideoUrl(id, activity, (response, code) ->
                onReplayResult(response, code));
    }

    /**
     * The listener sees every replay result first. A 401 then marks the user logged out, so the
     * next checkLogin sends them to login.
     */
    private void onReplayResult(String response, int code) {
        if (listener != null) {
            listener.onResult(response, code);
        }
        if (code == 401) {
            PrefsUtil.putPrefString("login", "false");
        }
    }

    // Setters
    public void setListener(ReplayCallback listener) {
        this.listener = listener;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setLdemoId(String ldemoId) {
        this.ldemoId = ldemoId;
    }

    public void refreshNotice(String message) {
        if (noticeHelper != null) {
            noticeHelper.showHomeworkDialog(message);
        }
    }

    /**
     * Sends watch progress for the current ldemoId as JSON, passing no callback for the response.
     */
    public void reportViewTime(int viewSeconds, String entityId, int currentPosition, int entityType) {
        UpdateLiveViewTimeJson request = new UpdateLiveViewTimeJson();
        request.setWaresId(ldemoId);
        request.setId(entityId);
        request.setLiveType(entityType);
        request.setViewTime(viewSeconds);
        request.setVideoTime(currentPosition);

        LogUtil.logInfo("提交时间:" + entityId + ":" + viewSeconds + ":" + currentPosition);

        dataManager.updateLiveViewTime(BaseApplication.getGson().toJson(request), null);
    }
}
