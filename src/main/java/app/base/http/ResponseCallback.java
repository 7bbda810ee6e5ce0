package app.base.http;

import android.app.Activity;
import android.content.Context;

import app.api.ApiClient2;
import app.api.ApiClient3;
import app.api.ApiService;
import app.api.AppApi;
import app.api.LiveApi;
import app.api.ServiceApi;
import app.api.StudyLiveApi;
import app.share.LoginHelper;
import app.util.PrefsUtil;

/**
 * A request that answers itself: the owner subclasses it with onResponse, then calls one of the
 * request methods, which sends the matching Api call with this object as its callback. success is
 * false only when the request could not be sent (code 100).
 */
public abstract class ResponseCallback implements app.api.ResponseCallback {

    public abstract void onResponse(HttpClient.HttpResponse response, boolean success);

    @Override
    public void onResult(String body, int code) {
        onResponse(new HttpClient.HttpResponse(code, body), code != 100);
    }

    // ---------- 直播 ----------

    public void getLiveList(int typeId, boolean isLogin) {
        LiveApi.getInstance().getLiveList(typeId, isLogin, this);
    }

    public void getSpecialLiveList(int typeId, int page) {
        LiveApi.getInstance().getSpecialLiveList(typeId, page, this);
    }

    public void getPastLiveList(String typeId, int page, String pageSize) {
        StudyLiveApi.getInstance().getPastLiveList(typeId, page, pageSize, this);
    }

    public void getWeekLiveList(String typeId) {
        StudyLiveApi.getInstance().getWeekLiveList(typeId, this);
    }

    public void getReservationState(int liveId, Context context) {
        LiveApi.getInstance().getReservationState(liveId, (Activity) context, this);
    }

    public void getSpecialLiveReservationState(String waresId, Context context) {
        LiveApi.getInstance().getSpecialLiveReservationState(waresId, (Activity) context, this);
    }

    public void reserveLive(int liveId) {
        LiveApi.getInstance().reserveLive(liveId, this);
    }

    public void reserveSpecialLive(String waresId) {
        LiveApi.getInstance().reserveSpecialLive(waresId, this);
    }

    public void requestDetails(String courseId, boolean isLogin) {
        StudyLiveApi.getInstance().getSpecialLiveDetails(courseId, isLogin, this);
    }

    public void requestTimeTable(String courseId) {
        StudyLiveApi.getInstance().getLiveListById(courseId, LoginHelper.isLoggedIn(), this);
    }

    public void requestTrailNotice(String courseId) {
        StudyLiveApi.getInstance().getTrailNotice(courseId, this);
    }

    public void requestNotices(String courseId, int page) {
        StudyLiveApi.getInstance().getLiveNotices(courseId, page, this);
    }

    public void requestPreview(int liveId) {
        LiveApi.getInstance().getLivePreparesDetails(String.valueOf(liveId), this);
    }

    public void requestTestResult(int liveId) {
        LiveApi.getInstance().getRanking(String.valueOf(liveId), this);
    }

    //答题解析、错题：已批改的试卷
    public void requestResult(int paperId, Activity activity) {
        LiveApi.getInstance().getLiveExamList(paperId, activity, this);
    }

    //作答：空白试卷
    public void requestPaper(int paperId, Activity activity) {
        LiveApi.getInstance().getLiveExamListV2(paperId, activity, this);
    }

    public void postSubmit(String json) {
        LiveApi.getInstance().submitLiveTest(json, this);
    }

    public void postMastery(String json) {
        LiveApi.getInstance().submitMastery(json, this);
    }

    public void praise(int id) {
        LiveApi.getInstance().praiseLiveExamResults(id, this);
    }

    // ---------- 学习 ----------

    public void getStudyIndex(int typeId) {
        ApiClient3.getInstance().getStudyIndex(typeId, this);
    }

    public void getStudyNanny(int typeId) {
        ApiClient3.getInstance().getStudyNanny(typeId, this);
    }

    public void getStudyPlan(int typeId) {
        ApiClient3.getInstance().getStudyPlan(typeId, this);
    }

    public void getExamTime(int typeId) {
        ApiClient3.getInstance().getExamTime(typeId, this);
    }

    public void getMyScholarship() {
        ApiClient3.getInstance().getMyScholarship(this);
    }

    //学习计划习题的作答记录
    public void getPlanRecord(int id, Context context) {
        ApiClient3.getInstance().getRanking(id, (Activity) context, this);
    }

    public void getMyCourseV2(String uid, String sign, Activity activity) {
        ServiceApi.getInstance().getMyCourseV2(uid, sign, activity, this);
    }

    // ---------- 题库 ----------

    //当前考试类别下最近一次的学习记录
    public void getLastRecord() {
        ServiceApi.getInstance().getLastRecord(PrefsUtil.getPrefInt("leibieId"), this);
    }

    public void getModules(int examId, String uid, Context context) {
        ApiClient3.getInstance().getModule(examId, this);
    }

    public void getTypes(String uid, int moduleId, Activity activity) {
        ApiService.getInstance().getAllTypes(moduleId, this);
    }

    public void request(String uid, String typeId, Activity activity) {
        ApiService.getInstance().getChildTypes(Integer.parseInt(typeId), this);
    }

    // ---------- 我的 ----------

    public void getMessageList(int page, String sign) {
        ApiClient3.getInstance().getMessageList(page, sign, this);
    }

    public void getMyUserSeal() {
        ApiClient3.getInstance().getMyUserSeal(this);
    }

    public void getUserInfo(Activity activity) {
        ApiClient3.getInstance().getUserInfo(activity, this);
    }

    public void getAdList(int type) {
        ApiClient2.getInstance().getAdList(type, this);
    }

    public void getAppList() {
        AppApi.getInstance().getAppList(this);
    }

    public void getRegisterCategory() {
        AppApi.getInstance().getRegisterCategory(this);
    }

    public void updateCategory(String json) {
        AppApi.getInstance().updateCategory(json, this);
    }

    public void requestParDetail(String id) {
        AppApi.getInstance().getParDetail(id, this);
    }
}
