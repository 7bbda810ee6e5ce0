/*
 * Builds the URLs and bodies for the app's endpoints and passes each request to the shared
 * ApiClient. Each method reads the stored uid and sign preferences, appends its arguments to a URL
 * under baseUrl and calls execute or executeRequest, usually with auth on. Results come back
 * asynchronously through the given ApiCallback. ApiClient.signRequest sets the sign query
 * parameter on every request, whether or not the method added one.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;

import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds no per-request state; each method builds a fresh Request.Builder.
 */
public class ApiService {
    public static ApiService instance;
    public final ApiClient client;
    public final String baseUrl = "https://app-v3.learnapp.example/";

    public ApiService(ApiClient client) {
        this.client = client;
    }

    /**
     * Lazily creates the shared instance, taking the ApiClient from BaseApplication.playerHelper;
     * the synchronized block stops two threads from creating separate instances.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    /**
     * GET with notesId as the first path segment; the result arrives through callback after
     * ApiClient handles the response code.
     */
    public void getStaticQuestion(int notesId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + notesId + "/StaticQuestion?sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getStatistics(int notesId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + notesId + "/Statistics?sign=" + sign);
        client.execute(request, true, callback);
    }

    public void submitOrder(String jsonData, ApiCallback callback) {
        String authKey = PrefsUtil.getPrefString("sign");
        // RequestBody.create with a media type that names no charset encodes the JSON as UTF-8 and
        // adds that charset to the Content-Type.
        RequestBody mediaType = RequestBody.create(MediaType.get("application/json"), jsonData);
        Request.Builder request = new Request.Builder().url(baseUrl + "Notes/SubmitOrder?sign=" + authKey).post(mediaType);
        client.execute(request, true, callback);
    }

    public void getTeacherQuestionDetail(int questionId, int typeId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/TeacherQuestionDetail?etid=" + questionId + "&uid=" + PrefsUtil.getPrefString("uid") + "&TypeId=" + typeId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getTryStudyDialog(int itemId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/TryStudyDiaLog?Et_Id=" + itemId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getAllTypes(int type, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + type + "/Alltypes?uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getChildTypes(int type, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + type + "/ChildTypes?uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        // Sent with auth false, so no Authorization header is added, though the URL still gets a
        // sign parameter.
        client.execute(request, false, callback);
    }

    public void createModuleOrder(String jsonData, ApiCallback callback) {
        String authKey = PrefsUtil.getPrefString("sign");
        RequestBody mediaType = RequestBody.create(MediaType.get("application/json"), jsonData);
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/CreateMoudleOrder?sign=" + authKey).post(mediaType);
        client.execute(request, true, callback);
    }

    public void editPointsUser(int learnId, int userId, boolean isLearned, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        // An empty form body makes this a POST; every value goes in the query string, and
        // isLearned is written as true or false.
        FormBody body = new FormBody.Builder().build();
        Request.Builder request = new Request.Builder().url(baseUrl + "PointsUser/Edit?uid=" + PrefsUtil.getPrefString("uid") + "&notesId=" + learnId + "&FnotesId=" + userId + "&IsFinished=" + isLearned + "&sign=" + sign).post(body);
        client.execute(request, true, callback);
    }

    public void getExamSiteReport(int examId, int classId, ApiCallback callback) {
        String userId = PrefsUtil.getPrefString("uid");
        String sign = PrefsUtil.getPrefString("sign");
        // Here the user id is a path segment rather than a query parameter.
        Request.Builder request = new Request.Builder().url(baseUrl + userId + "/ExamSiteReport?eid=" + examId + "&rid=" + classId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getExamVideoItem(String videoId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/ExamVideoItem?Vid=" + videoId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getExamVideoList(int teacherId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/ExamVideoList?Tid=" + teacherId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getFamousTeacherQuestion(int typeId, ApiCallback callback) {
        // One of the calls made without auth; ApiClient still adds the sign parameter.
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/FamousTeacherQuestion?TypeId=" + typeId);
        client.execute(request, false, callback);
    }

    public void getChildByPid(int etId, int mid, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/GetChildByPidItem?etId=" + etId + "&mid=" + mid + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getHomeDetails(int tpId, int typeId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/GetHomeDetails?tpId=" + tpId + "&typeId=" + typeId + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    /**
     * notesId is sent as the notesTypeId parameter.
     */
    public void getNotesById(int notesId, int typeId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/GetNotesById?notesTypeId=" + notesId + "&TypeId=" + typeId + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getQuestion(int questionId, ApiCallback callback) {
        // The question id is a path segment. No sign is written here, but signRequest adds one to
        // the request.
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/GetQuestion/" + questionId);
        client.execute(request, true, callback);
    }

    public void getThreeSite(int rid, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/GetThreeSite?rid=" + rid + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getMyModule(int typeId, ApiCallback callback) {
        String uid = PrefsUtil.getPrefString("uid");
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/MyMoudle?type=" + typeId + "&UID=" + uid + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void addNotesRecord(String jsonData, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "NotesRecord/Add?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), jsonData));
        client.execute(request, true, callback);
    }

    public void addRecord(String jsonData, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "NotesRecord/AddRecord?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), jsonData));
        client.execute(request, true, callback);
    }

    public void getQuestionRecord(int typeId, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/QuestionRecord?UID=" + PrefsUtil.getPrefString("uid") + "&DateType=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    public void getQuestionTop(int typeId, ApiCallback callback) {
        String sign = PrefsUtil.getPrefString("sign");
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/QuestionTop?DateType=" + typeId + "&UID=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        client.execute(request, true, callback);
    }

    public void getDiscussList(int notesId, int index, int replyId, ApiCallback callback) {
        // The path holds notesId, and replyId and index go in the query.
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/DiscussList/" + notesId + "?replyId=" + replyId + "&index=" + index + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    public void getVideoAuth(int vid, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/SeeVedioAuth?Qid=" + vid + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    /**
     * Uses executeRequest with the Activity so that a 401 response can open the login screen from
     * it; Type is fixed at 0.
     */
    public void getPointsTypeListItem(int notesId, int typeId, Activity context, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Notes/PointsTypeListItem?id=" + notesId + "&Type=0&TypeId=" + typeId + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.executeRequest(request, true, callback, context);
    }

    /**
     * The sign argument is placed in the URL, but signRequest then sets sign to the stored
     * preference value, so what the server receives is the stored one.
     */
    public void getPointsTypeItemList(int typeId, String sign, Activity context, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Notes/PointsTypeItemList?id=" + typeId + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + sign);
        client.executeRequest(request, true, callback, context);
    }

    public void getPointsType(int type, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Notes/PointsType?id=" + type + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    /**
     * Like the other calls that take an Activity, this one lets a 401 open the login screen;
     * notesId is sent as TypeId.
     */
    public void getTryStudy(int notesId, Activity context, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Notes/TryStudy?uid=" + PrefsUtil.getPrefString("uid") + "&TypeId=" + notesId + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.executeRequest(request, true, callback, context);
    }

    /**
     * These two calls use auth false and take only TypeId, with no uid in the URL.
     */
    public void getSpecialTrainingDetail(int typeId, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/SpecialTrainingDetail?TypeId=" + typeId);
        client.execute(request, false, callback);
    }

    public void getSpecialTrainingTop3(int typeId, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Exam/SpecialTrainingTop3?TypeId=" + typeId);
        client.execute(request, false, callback);
    }
}
