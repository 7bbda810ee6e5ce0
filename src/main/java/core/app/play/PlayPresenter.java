package core.app.play;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.bean.json.UpdateLiveViewTimeJson;
import com.belraren.main.user.LoginActivity;

import app.api.LiveApi;
import app.api.StudyLiveApi;
import app.base.http.HttpClient;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.share.PayLauncher;
import app.util.ToastUtils;
import core.app.panel.LiveSelectDialog;
import core.app.panel.TrialHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides what a tap on a lesson of a premium live does: a lesson on air opens the live room, a
 * recorded one asks for its play address (the answer goes to the listener), and a paid lesson of a
 * course the user has not opened, outside a running trial, offers the purchase.
 */
public class PlayPresenter {
    public interface Listener {
        void onResponse(HttpClient.HttpResponse response, boolean success);

        /** 1 paid, 2 trial started, 3 the sign-in has expired. */
        void onAction(int action);
    }

    public final Activity activity;
    public Listener listener;
    public int typeId;
    public String courseId;
    public String wid;
    public boolean enrolled;
    public int trailStatus;
    public double price;
    public List<String> feedbackOptions;
    public TrialHelper trialHelper;
    public LiveSelectDialog selectDialog;

    public PlayPresenter(Activity activity) {
        this.activity = activity;
    }

    public void attachListener(Listener listener) {
        this.listener = listener;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCourseInfo(boolean enrolled, String wid, int trailStatus, double price, List<String> feedbackOptions) {
        this.enrolled = enrolled;
        this.wid = wid;
        this.trailStatus = trailStatus;
        this.price = price;
        this.feedbackOptions = feedbackOptions;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setTrialHelper(TrialHelper trialHelper) {
        this.trialHelper = trialHelper;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setSelectDialog(LiveSelectDialog selectDialog) {
        this.selectDialog = selectDialog;
    }

    /** Only a signed-in user can play; anyone else is sent to sign in. */
    public boolean canPlay() {
        if (LoginHelper.isLoggedIn()) {
            return true;
        }
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 110);
        return false;
    }

    public void requestLogin() {
        if (listener != null) {
            listener.onAction(3);
        }
    }

    public void playFree(String liveState, boolean today, int liveId) {
        play(liveState, today, liveId);
    }

    public void playPaid(String liveState, boolean today, int liveId) {
        if (!enrolled && (trialHelper == null || !trialHelper.isRunning())) {
            showPayPrompt(true);
            return;
        }
        play(liveState, today, liveId);
    }

    public final void play(String liveState, boolean today, int liveId) {
        if (!canPlay()) {
            return;
        }
        if ("publish".equals(liveState)) {
            LiveVideoNavigator.openLiveActivity(activity, liveId, typeId, wid, courseId);
        } else if ("publish_unstart".equals(liveState)) {
            ToastUtils.showAppToast(today ? "直播即将开始，请稍候进入直播间" : "直播尚未开始");
        } else {
            StudyLiveApi.getInstance().getLiveUrl(String.valueOf(liveId), (body, code) -> {
                if (code == 401) {
                    requestLogin();
                } else if (listener != null) {
                    listener.onResponse(new HttpClient.HttpResponse(code, body), code != 100);
                }
            });
        }
    }

    public void showPayPrompt(boolean fromPlay) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(fromPlay ? "开通课程后可观看" : "开通课程，观看全部直播与回放")
                .setPositiveButton("立即开通", (dialog, which) -> showOptions(null))
                .setNegativeButton("取消", null)
                .show();
    }

    /** With ids the purchase starts at once; without, the child courses are offered first. */
    public void showOptions(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            PayLauncher.startEnsureWithList(activity, ids);
        } else if (selectDialog != null) {
            selectDialog.show();
        } else if (wid != null) {
            ArrayList<String> one = new ArrayList<>();
            one.add(wid);
            PayLauncher.startEnsureWithList(activity, one);
        }
    }

    public void showOptionsWithMode(ArrayList<String> ids, int mode) {
        showOptions(ids);
    }

    public void showPopup() {
        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    /** The minute prompt: reminds a user who has not opened the course to open it. */
    public void showPromptDialog() {
        if (!enrolled) {
            showPayPrompt(false);
        }
    }

    public void saveProgress(int position, int liveId, int duration) {
        UpdateLiveViewTimeJson request = new UpdateLiveViewTimeJson();
        request.setWaresId(wid);
        request.setId(String.valueOf(liveId));
        request.setLiveType(2);
        request.setViewTime(position);
        request.setVideoTime(duration);
        LiveApi.getInstance().updateLiveViewTime(BaseApplication.getGson().toJson(request), null);
    }

    /** A lesson watched past 60 % counts as studied: reported with live type 3. */
    public void markStudied(int liveId) {
        UpdateLiveViewTimeJson request = new UpdateLiveViewTimeJson();
        request.setWaresId(wid);
        request.setId(String.valueOf(liveId));
        request.setLiveType(3);
        LiveApi.getInstance().updateLiveViewTime(BaseApplication.getGson().toJson(request), null);
    }
}
