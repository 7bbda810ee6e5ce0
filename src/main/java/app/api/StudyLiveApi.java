/*
 * Wraps the study plan, live lesson, personal centre, SVIP and study task endpoints in the same
 * way as AppApi: each method builds an OkHttp Request.Builder from baseUrl plus a path and query,
 * then hands it to requester with the caller's ApiCallback. Many methods read sign from
 * preferences at call time, and getSvipByUser and getTodayTask also read uid. The boolean second
 * argument comes from the caller's isLogin in getLiveListById, getMyLive and
 * getSpecialLiveDetails. It comes from LoginHelper.isLoggedIn() in getPagedLiveList,
 * getPastLiveList and getWeekLiveList, and is true in the rest. postJsonToUrl is the only method
 * using an absolute URL and executeNoAuth.
 */
package app.api;

import android.text.TextUtils;

import com.belraren.base.BaseApplication;

import app.share.LoginHelper;

import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 学习计划、直播、SVIP 等接口封装
 */
public class StudyLiveApi {
    public final ApiClient requester;
    public final String baseUrl = "https://app-v3.api.example/";
    public static StudyLiveApi instance;

    public StudyLiveApi(ApiClient requester) {
        this.requester=requester;
    }

    /**
     * A singleton separate from AppApi's, built lazily from BaseApplication.playerHelper with the
     * same double-checked lock.
     */
    public static StudyLiveApi getInstance() {
        if (instance == null) {
            synchronized (StudyLiveApi.class) {
                if (instance == null) {
                    instance = new StudyLiveApi(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }







    /**
     * flag goes out as typeid and id as studyPlanId. For example, (2, 9) gives
     * typeid=2&studyPlanId=9, with no sign.
     */
    public void getNewStudyPlanItem(int flag, int id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+ "StudyPlan/GetNewStudyPlanItem?typeid=" + flag + "&studyPlanId=" + id);

        requester.execute(request, true, callback);
    }


    public void getAllStudyPlans(int id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"StudyPlan/NewAllStudyPlan?typeid=" + id);
        requester.execute(request, true, callback);
    }

    /**
     * s is sent as id and s1 as typeId, followed by the stored sign.
     */
    public void getLiveDetail(String s, String s1, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetLiveDetail?id=" + s + "&typeId=" + s1+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    /**
     * The stored sign is appended even when isLogin is false; the flag changes only the second
     * argument.
     */
    public void getLiveListById(String s, boolean isLogin, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetLiveList?id=" + s+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, isLogin, callback);
    }


    /**
     * No sign is added to the query, although the second argument is true.
     */
    public void getLiveUrl(String s, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetLiveUrl?id=" + s);
        requester.execute(request, true, callback);
    }

    /**
     * status is sent under the query key id.
     */
    public void getMyLive(int status, boolean isLogin, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetMyLive?id=" + status + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, isLogin, callback);
    }


    public void getBanner(int id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"PersonalCenter/GetBanner?type=" + id+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    public void getFlow(ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl+"PersonalCenter/GetFlow");
        requester.execute(request, true, callback);
    }

    public void getRecommendList(ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl+"PersonalCenter/GetRecommendList");
        requester.execute(request, true, callback);
    }

    public void getRecommendProduct(int id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetRecommendProduct?typeId=" + id+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    public void getSpecialLiveDetails(String s, boolean isLogin, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/GetSpecialLiveDetails3?id=" + s + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, isLogin, callback);
    }

    /**
     * Both uid and sign are read from preferences when this runs, so they reflect whatever was
     * last saved.
     */
    public void getSvipByUser(int id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"SVIP/GetSVIPByUser?type=" + id + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    /**
     * LoginHelper.isLoggedIn() is evaluated on every call, so the flag follows the login state at
     * that moment. The sign is appended either way.
     */
    public void getPagedLiveList(int id, int i, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"LiveV2/LiveList?typeId=" + id + "&page=" + i+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, LoginHelper.isLoggedIn(), callback);
    }

    /**
     * json is posted unchanged, with no sign in the query.
     */
    public void commitSvip(String json, ApiCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Request.Builder request = new Request.Builder()
                .url(baseUrl+"SVIP/Commit")
                .post(body);

        requester.execute(request, true, callback);
    }

    public void getSvipFeedbackList(ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"SVIP/FeedBackList");
        requester.execute(request, true, callback);
    }

    /**
     * json is posted unchanged, with the stored sign in the query.
     */
    public void addOrEditStudyTask(String json, ApiCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Request.Builder request = new Request.Builder()
                .url(baseUrl+"StudyTask/AddOrEdit?sign="+ PrefsUtil.getPrefString("sign"))
                .post(body);
        requester.execute(request, true, callback);
    }


    /**
     * A null or empty url returns at once without sending anything, so callback is never invoked.
     * Otherwise the url is used whole, not joined to baseUrl, and the request goes through
     * executeNoAuth.
     */
    public void postJsonToUrl(String url, String postBody,ApiCallback callback) {
        if (TextUtils.isEmpty(url))
            return;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), postBody);

        Request.Builder request = new Request.Builder()
                .url(url)
                .post(body);
        requester.executeNoAuth(request, callback);

    }

    /**
     * A GET with rid in the query and no sign.
     */
    public void getStudyPlanStatistic(int rid, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"StudyPlan/StudyPlanStatistic?rid=" + rid);
        requester.execute(request, true, callback);
    }

    /**
     * Same shape as getStudyPlanStatistic, on a different path.
     */
    public void getThreeSite(int rid, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"StudyPlan/GetThreeSite?rid=" + rid);
        requester.execute(request, true, callback);
    }

    //往期直播，按页
    public void getPastLiveList(String typeId, int page, String pageSize, ApiCallback callback) {
        // page is an int, but pageSize arrives as text and is joined as given. For example, ("3",
        // 2, "10") gives typeId=3&page=2&pageSize=10.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "LiveV2/GetPastLiveList?typeId=" + typeId + "&page=" + page + "&pageSize=" + pageSize + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, LoginHelper.isLoggedIn(), callback);
    }

    //本周直播
    public void getWeekLiveList(String typeId, ApiCallback callback) {
        // Like getPastLiveList but without paging; the flag again comes from LoginHelper.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "LiveV2/GetWeekLiveList?typeId=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, LoginHelper.isLoggedIn(), callback);
    }

    //精品课的试听须知
    public void getTrailNotice(String id, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "LiveV2/GetTrailNotice?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    //精品课的公告，按页
    public void getLiveNotices(String id, int page, ApiCallback callback) {
        // id and page go into the query together with the stored sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "LiveV2/GetLiveNotice?id=" + id + "&page=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    public void shareStudyTask(int me, ApiCallback callback) {
        // An empty form body satisfies OkHttp's rule that a POST must have a body. me travels in
        // the query as ModuleTypeId.
        FormBody body=new FormBody.Builder().build();
        Request.Builder request = new Request.Builder()
                .url(baseUrl+"StudyTask/Share?ModuleTypeId=" + me+ "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(body);
        requester.execute(request, true, callback);
    }

    public void getTodayTask(int status, ApiCallback callback) {
        // Also a POST with an empty body. status goes out as type, alongside the stored uid and
        // sign.
        FormBody body = new FormBody.Builder().build();
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "StudyTask/TodayTask?type=" + status + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(body);
        requester.execute(request, true, callback);
    }
}
