package core.app.panel;

import android.app.Activity;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.json.FeedbackJson;
import com.belraren.bean.json.NewCustomerTrailJson;

import app.api.ApiClient3;
import app.api.ServiceApi;
import app.util.PrefsUtil;
import app.util.ToastUtils;

/**
 * The free trial of a premium live course. Trial status 3 means a trial is running; opening one
 * asks the server and, once granted, tells the listener so the course reloads.
 */
public class TrialHelper {
    public interface Listener {
        /** The trial state changed on the server; the course is to be loaded again. */
        void onTrialEnded();

        /** position: the trial offer's form, 0 popup or options, 1 options to buy, 2 the trial price bar. */
        void onTrialAction(int position, LiveDetailGsonBean.DataBean.TrailActiveBean trailActive);
    }

    public final Activity activity;
    public final Listener listener;
    public LiveDetailGsonBean.DataBean.TrailActiveBean trailActive;
    public String courseId;
    public String courseTitle;
    public int mode;

    public TrialHelper(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCourseTitle(String courseId, String title) {
        this.courseId = courseId;
        this.courseTitle = title;
    }

    public void setTrailActive(LiveDetailGsonBean.DataBean.TrailActiveBean trailActive) {
        this.trailActive = trailActive;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isRunning() {
        return trailActive != null && trailActive.getTrailStatus() == 3;
    }

    /** Offers the trial of a course that has one. */
    public void show() {
        if (trailActive != null && trailActive.getIsTrail() == 1) {
            listener.onTrialAction(trailActive.getTrailStatus() == 2 ? 2 : mode, trailActive);
        }
    }

    public void openTrial() {
        NewCustomerTrailJson json = new NewCustomerTrailJson();
        json.setUid(PrefsUtil.getPrefString("uid"));
        json.setTid(courseId);
        ServiceApi.getInstance().postNewCustomerTrail(BaseApplication.getGson().toJson(json), (body, code) -> {
            if (code == 200) {
                ToastUtils.showAppToast("试学已开通");
                listener.onTrialEnded();
            } else {
                ToastUtils.showAppToast("试学开通失败，请稍后再试");
            }
        });
    }

    public void submitFeedback(String courseId, String content) {
        FeedbackJson json = new FeedbackJson();
        json.setWid(courseId);
        json.setFeedback(content);
        ApiClient3.getInstance().submitCourseFeedback(BaseApplication.getGson().toJson(json), (body, code) -> {
            if (code == 200) {
                ToastUtils.showAppToast("反馈已提交");
            }
        });
    }
}
