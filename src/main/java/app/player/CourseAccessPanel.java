/*
 * Decides whether a course is locked for the current user and drives the agreement flow that
 * unlocks it. On construction it binds views from the activity and asks ServiceApi whether the
 * course is open; a non-trial result locks it, starts the agreement check and notifies
 * AccessListener. The agreement text is fetched only after both readiness flags have been raised,
 * and clicking the uid view signs the agreement, recording success in preferences and hiding the
 * buy layout. The sign value sent with each request is read from PrefsUtil, as is the uid, except
 * that checkAccess takes its uid from the caller.
 */
package app.player;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.IsOpenCourseGsonBean;
import com.belraren.bean.json.AgreementJson;

import app.api.ServiceApi;
import app.share.AppUtils;
import app.share.LoginHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;

public class CourseAccessPanel {
    public boolean locked = false;
    private boolean uidReady;
    private boolean signReady;
    private ViewPager viewPager;
    private RelativeLayout buyLayout;
    private TextView uidView;
    private RelativeLayout payLayout;
    private RelativeLayout playTvHint;
    private TextView agreementView;
    /**
     * Shared by every instance; starts at 2 and is overwritten with the server's number field each
     * time course info loads with code 200.
     */
    public static int trialNumber = 2;
    private ServiceApi courseApi = ServiceApi.getInstance();
    private String courseWid;
    private AccessListener accessListener;

    public CourseAccessPanel(String courseWid, Activity activity, AccessListener accessListener) {
        this.courseWid = courseWid;
        this.accessListener = accessListener;
        viewPager = activity.findViewById(R.id.viewPage_play);
        buyLayout = activity.findViewById(R.id.rl_play_buy);
        uidView = activity.findViewById(R.id.tv_play_uid);
        payLayout = activity.findViewById(R.id.rl_play_pay);
        messageView = activity.findViewById(R.id.tv_play_message);
        playTvHint = activity.findViewById(R.id.rl_play_tv_hint);
        agreementView = activity.findViewById(R.id.tv_play_agreement);
        // Field initializers run before this body whatever their textual position, so
        // clickListener is already non-null when it is registered here.
        buyLayout.setOnClickListener(clickListener);
        uidView.setOnClickListener(clickListener);
        payLayout.setOnClickListener(clickListener);
        // Starts the network check at once, so every findViewById lookup must come first for the
        // callbacks to find their views.
        loadCourseInfo();
    }

    private TextView messageView;


    /**
     * Locking also requests the agreement with signReady raised and notifies the listener;
     * unlocking only clears the flag and leaves both readiness flags as they were.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            checkAccess(PrefsUtil.getPrefString("uid"), false, true);
            if (accessListener != null) {
                accessListener.onAccessChanged();
            }
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Readiness flags only move from false to true: passing false leaves a flag as it was. The
     * agreement is fetched when both are true after this call, so with uidReady false and
     * signReady true nothing is sent until some call passes uidReady true; every later call then
     * fetches again.
     */
    public void checkAccess(String uid, boolean uidReady, boolean signReady) {
        if (uidReady) {
            this.uidReady = uidReady;
        }
        if (signReady) {
            this.signReady = signReady;
        }
        if (this.uidReady && this.signReady) {
            courseApi.getAgreement(uid, courseWid, PrefsUtil.getPrefString("sign"), this::onAgreementLoaded);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the uid view's id has a case; taps on the buy and pay layouts, which share this
            // listener, do nothing here.
            switch (v.getId()) {
                case R.id.tv_play_uid:
                    String uid = PrefsUtil.getPrefString("uid");
                    signAgreement(uid);
                    break;
            }
        }
    };

    public void loadCourseInfo() {
        String uid = PrefsUtil.getPrefString("uid");
        courseApi.isOpenCourse(courseWid, uid, PrefsUtil.getPrefString("sign"),
                (body, statusCode) -> onCourseInfoLoaded(uid, body, statusCode));
    }

    private void signAgreement(String uid) {
        AgreementJson agreementJson = new AgreementJson(uid, PrefsUtil.getPrefString("sign"));
        agreementJson.setWid(courseWid);
        String json = BaseApplication.getGson().toJson(agreementJson);
        courseApi.signAgreement(json, (body, statusCode) -> onAgreementSigned(uid, body, statusCode));
    }

    private void onCourseInfoLoaded(String uid, String body, int statusCode) {
        if (statusCode == 200) {
            IsOpenCourseGsonBean bean = BaseApplication.getGson().fromJson(body, IsOpenCourseGsonBean.class);
            if (bean.getCode().equals("200")) {
                // The number field must parse as an int.
                trialNumber = Integer.parseInt(bean.getData().getNumber());
                // Only the exact string True grants trial access; any other value, including
                // another letter case, locks the course.
                if (bean.getData().getAudition().equals("True")) {
                    locked = false;
                } else {
                    locked = true;
                    checkAccess(uid, false, true);
                    String playTv = PrefsUtil.getPrefString("playtv");
                    // The play-TV hint is shown only while the playtv preference is empty; storing
                    // no keeps it hidden on later loads.
                    if (playTv.equals("")) {
                        PrefsUtil.putPrefString("playtv", "no");
                        playTvHint.setVisibility(View.VISIBLE);
                    }
                }
                accessListener.onAccessChanged();
            } else if (bean.getCode().equals("401")) {
                AppUtils.logout();
            }
        } else {
            LogUtil.logInfo("是401");
        }
    }

    private void onAgreementLoaded(String body, int statusCode) {
        if (statusCode == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            // Both a 200 code and non-empty HTML data are needed before text is shown, and the buy
            // layout appears only for a logged-in user.
            if (defaultGsonBean.getCode().equals("200") && !TextUtils.isEmpty(defaultGsonBean.getData())) {
                agreementView.setText(Html.fromHtml(defaultGsonBean.getData()));
                if (LoginHelper.isLoggedIn()) {
                    buyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void onAgreementSigned(String uid, String body, int statusCode) {
        if (statusCode == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // Key is uid concatenated with course wid, e.g. uid u7 and wid c3 give key u7c3.
                PrefsUtil.putPrefString(uid + courseWid, "true");
                buyLayout.setVisibility(View.INVISIBLE);
            }
            // Shown for any HTTP 200 whatever the code; a null message prints as null through
            // string concatenation.
            Toast.makeText(BaseApplication.getContext(), "" + defaultGsonBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public interface AccessListener {
        void onAccessChanged();
    }
}
