/*
 * Builds one HTTP request per server endpoint and hands it to a shared ApiClient, which this class
 * does nothing with beyond calling execute or executeRequest. Each method joins a fixed base URL,
 * an endpoint path and query values in an OkHttp Request.Builder. It may also attach an empty form
 * body or a JSON body with a verb. It then passes the unbuilt builder on, with a boolean flag and
 * the caller's ResponseCallback; methods that take an Activity use executeRequest instead. Many
 * endpoints append the sign value read from PrefsUtil at call time, while some take sign from the
 * caller. The single instance comes from getInstance, which also creates
 * BaseApplication.playerHelper when it is still null.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;

import app.util.LogUtil;
import app.util.PrefsUtil;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.MediaType;

/**
 * 接口请求客户端
 */
public class ApiClient3 {
    /**
     * Holds the shared client, created lazily. It is public and non-final, so other code can read
     * or replace it, and getInstance creates one only when it finds null.
     */
    public static ApiClient3 instance;
    /**
     * Every request method delegates to this client. It is fixed at construction, so changing
     * BaseApplication.playerHelper after the shared instance exists does not change which
     * ApiClient that instance uses.
     */
    public final ApiClient httpClient;
    public final String baseUrl = "https://app.learning.example/";
    public final String examBaseUrl = "https://app.learning.example/ExamV2/";

    /**
     * Returns the shared instance, first making sure BaseApplication.playerHelper holds an
     * ApiClient, because the constructor captures whatever that field holds. The playerHelper
     * check runs before the lock, while instance gets a second null check inside the synchronized
     * block, so two threads that both saw null do not both construct an ApiClient3.
     */
    public static ApiClient3 getInstance() {
        if (BaseApplication.playerHelper == null) {
            BaseApplication.playerHelper = new ApiClient();
        }
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    // Uses whatever playerHelper holds at this moment, which may have been set
                    // elsewhere rather than by the block above.
                    instance = new ApiClient3(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Public, so code can also build an instance around a different ApiClient without going
     * through getInstance or touching the shared one.
     */
    public ApiClient3(ApiClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 标记消息已读
     *
     * @param id       消息标识
     * @param sign     签名信息
     * @param callback 回调
     */
    public void markMessageRead(int id, String sign, ResponseCallback callback) {
        // OkHttp rejects PUT without a body, so an empty form body is attached. Every argument
        // travels in the query string instead, and the sign comes from the caller rather than from
        // preferences.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "MessageCenter/MarkedRead?id=" + id + "&sign=" + sign)
                .put(formBody);
        // The builder is passed on unbuilt with the flag set to true. The method itself returns
        // nothing, so the outcome reaches the caller only through callback.
        httpClient.execute(builder, true, callback);
    }

    /**
     * 消息列表
     *
     * @param page     当前页码
     * @param sign     签名信息
     * @param callback 回调
     */
    public void getMessageList(int page, String sign, ResponseCallback callback) {
        // No verb is set, so the OkHttp builder defaults to GET; getMessageList(2, "abc", cb)
        // requests baseUrl + MessageCenter/MessageList?page=2&sign=abc.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "MessageCenter/MessageList?page=" + page + "&sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 文章列表
     *
     * @param id       类型标识
     * @param cid      文章分类标识
     * @param page     页码
     * @param callback 结果回调
     */
    public void getNewsList(int id, int cid, int page, ResponseCallback callback) {
        // Sends no sign at all; id goes out as typeid and cid as categoryId, so getNewsList(1, 5,
        // 3, cb) asks for News/GetList?typeid=1&categoryId=5&page=3.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "News/GetList?typeid=" + id + "&categoryId=" + cid + "&page=" + page);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 用户信息
     *
     * @param activity 应用 UI 线程
     * @param callback 结果回调
     */
    public void getUserInfo(Activity activity, ResponseCallback callback) {
        // The sign is read from preferences on every call, so the latest stored value is used
        // rather than one captured when the singleton was created.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/GetUserInfo?sign=" + PrefsUtil.getPrefString("sign"));
        // Methods that receive an Activity route through executeRequest and pass it along; what
        // happens with it is decided inside ApiClient.
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 分享图片
     *
     * @param type     图片类型
     * @param activity 应用 UI 线程
     * @param callback 结果回调
     */
    public void getShareImg(int type, Activity activity, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/GetShareImg?type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 模考列表
     *
     * @param id       考试分类标识
     * @param activity 应用 UI 线程
     * @param callback 结果回调
     */
    public void getExamList(int id, Activity activity, ResponseCallback callback) {
        // Uses baseUrl, not examBaseUrl; the id lands in the id parameter of
        // StudyPlan/GetExamList, followed by the stored sign.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetExamList?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 获取产品
     *
     * @param id       考试分类标识
     * @param callback 结果回调
     */
    public void getProduct(int id, ResponseCallback callback) {
        // getProduct, getVipInfo, getSecondModule, getModule and getThreeModule all share the
        // ExamV2 prefix and the stored sign, and differ only in path and parameters.
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetProduct?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 获取会员信息
     *
     * @param id       考试分类标识
     * @param callback 结果回调
     */
    public void getVipInfo(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetVipInfo?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * Takes nothing but the callback; the stored sign is the only query value.
     */
    public void getMyUserSeal(ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/MyUserSeal?sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 二级模块
     *
     * @param id       标识
     * @param callback 结果回调
     */
    public void getSecondModule(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetSecondModule?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * Same shape as getSecondModule but against GetModule; both send the id query parameter under
     * the ExamV2 prefix.
     */
    public void getModule(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetModule?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 三级模块
     *
     * @param id       标识
     * @param mid      mid
     * @param callback 结果回调
     */
    public void getThreeModule(int id, int mid, ResponseCallback callback) {
        // mid is appended between id and sign; getThreeModule(4, 9, cb) requests
        // ExamV2/GetThreeModule?id=4&mid=9&sign=<stored sign>.
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetThreeModule?id=" + id + "&mid=" + mid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * Puts id in the path rather than the query and attaches no sign: getChatHistoryList(12, cb)
     * requests ExamV2/ChatHistoryList/12.
     */
    public void getChatHistoryList(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "ChatHistoryList/" + id);
        httpClient.execute(builder, true, callback);
    }

    /**
     * A plain GET under the ExamV2 prefix, with neither parameters nor sign.
     */
    public void getOssPolicy(ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetOssPolicy");
        httpClient.execute(builder, true, callback);
    }

    /**
     * 分析题目
     *
     * @param json 请求内容
     */
    public void analyzeQuestion(String json, ResponseCallback callback) {
        // RequestBody.create with a MediaType that has no charset encodes the string as UTF-8 and
        // adds charset=utf-8 to the content type. Every JSON method below sets up its body the
        // same way.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        // Sent as PUT, unlike the POST used by submitConversation and saveChatHistory; no sign is
        // added to the URL.
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "AnalyzeQuestion")
                .put(requestBody);
        httpClient.execute(builder, true, callback);
    }


    /**
     * No sign is appended; id is the only query value for ExamV2/GetConversationId.
     */
    public void getConversationId(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "GetConversationId?id=" + id);
        httpClient.execute(builder, true, callback);
    }


    /**
     * Posts the caller's json unchanged to ExamV2/SubmitConversation with no query string.
     */
    public void submitConversation(String json, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "SubmitConversation")
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Writes the whole JSON payload to the log through LogUtil before building the request, so
     * everything inside json appears in log output.
     */
    public void saveChatHistory(String json, ResponseCallback callback) {
        LogUtil.logInfo("SaveAIChatApi:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "SaveChatHistory")
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Singular counterpart of getChatHistoryList: the id is again a path segment, giving
     * ExamV2/ChatHistory/<id>.
     */
    public void getChatHistory(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(examBaseUrl + "ChatHistory/" + id);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Passes false as the flag, as do getRebateIntroduce, cancelOrder, verifyAliPay, readyPay,
     * getMyOrders and getClassesAd. It also sends no sign, only typeid.
     */
    public void getExamTime(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetExamTime?typeid=" + id);
        httpClient.execute(builder, false, callback);
    }

    /**
     * 排行榜
     *
     * @param typeId   类型
     * @param activity 应用 UI 线程
     * @param callback 结果回调
     */
    public void getRanking(int typeId, Activity activity, ResponseCallback callback) {
        // typeId is sent under the query name id, followed by the stored sign.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetRanking?id=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 年度排行榜
     *
     * @param typeId   类型
     * @param callback 结果回调
     */
    public void getYearRank(int typeId, ResponseCallback callback) {
        // Always asks for page 1 and sends typeId as typeTime, so getYearRank(2, cb) requests
        // StudyPlan/GetYearRank?page=1&typeTime=2&sign=<stored sign>.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetYearRank?page=1&typeTime=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));

        httpClient.execute(builder, true, callback);
    }

    /**
     * @param typeId   考试类型
     * @param callback 结果回调
     */
    public void getStudyNanny(int typeId, ResponseCallback callback) {
        // Sends the same pair as getStudyIndex, typeid and the stored sign, to a different
        // StudyPlan path.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetStudyNanny?typeid=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 积分打卡
     *
     * @param callback 结果回调
     */
    public void getPointsClock(ResponseCallback callback) {
        // A POST with an empty form body, since OkHttp needs a body for POST; the stored sign in
        // the query is the only data sent.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/Clock?sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 考试计划（类型）
     *
     * @param typeId   考试类型
     * @param callback 结果回调
     */
    public void getStudyPlan(int typeId, ResponseCallback callback) {
        // Only typeid is sent, with no sign, as in getExamTime.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetStudyPlan?typeid=" + typeId);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 学习报告
     *
     * @param uid      用户id
     * @param callback 结果回调
     */
    public void getReport(String uid, ResponseCallback callback) {
        // Uses a full URL on the apim host instead of baseUrl, so changing baseUrl does not move
        // this request. uid comes from the caller while sign comes from preferences.
        Request.Builder builder = new Request.Builder()
                .url("https://apim.learning.example/StudyPlan/GetReport?uid=" + uid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }


    /**
     * 学习计划首页
     *
     * @param typeId   考试类型
     * @param callback 结果回调
     */
    public void getStudyIndex(int typeId, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetIndex?typeid=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 我的奖品
     *
     * @param callback 结果回调
     */
    public void getMyPrize(Activity activity, ResponseCallback callback) {
        // Takes an Activity and so goes through executeRequest, while the related
        // updateReceivePrizeInfo uses execute.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/MyPrize?sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 更新领奖信息
     *
     * @param id       奖品ID
     * @param json     领奖信息
     * @param callback 结果回调
     */
    public void updateReceivePrizeInfo(int id, String json, ResponseCallback callback) {
        // The prize id and stored sign go in the query while the receipt details travel as the
        // JSON body; id 5 posts json to PersonalCenter/UpdateReceivePrizeInfo?id=5&sign=<stored
        // sign>.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/UpdateReceivePrizeInfo?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 提交学员成绩
     *
     * @param json     成绩数据
     * @param callback 结果回调
     */
    public void submitTest(String json, ResponseCallback callback) {
        // Score data goes in the JSON body; the URL carries only the stored sign.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/SubmitTest?sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 视频信息
     *
     * @param id       视频id
     * @param callback 结果回调
     */
    public void getVideoInfo(int id, ResponseCallback callback) {
        // id and the stored sign are the only values sent to StudyPlan/GetVideoInfo.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/GetVideoInfo?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 钱包记录列表
     *
     * @param type     记录类型
     * @param page     页码
     * @param callback 结果回调
     */
    public void getWalletRecordList(int type, int page, ResponseCallback callback) {
        // type, page and the stored sign are appended in that order; getWalletRecordList(1, 2, cb)
        // gives PersonalCenter/GetWalletRecordList?type=1&page=2&sign=<stored sign>.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/GetWalletRecordList?type=" + type + "&page=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }


    /**
     * 提交反馈
     *
     * @param json     反馈内容
     * @param callback 结果回调
     */
    public void submitCourseFeedback(String json, ResponseCallback callback) {
        // Same JSON body plus stored sign pattern as submitTest, posted to
        // StudyPlan/CourseFeedback.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "StudyPlan/CourseFeedback?sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 返现记录分页列表
     *
     * @param page     页码
     * @param callback 结果回调
     */
    public void getRebateNotes(int page, ResponseCallback callback) {
        // Only page and the stored sign are sent.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/GetRebateNotes?page=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 奖学金规则说明
     *
     * @param typeId   考试类型ID
     * @param callback 结果回调
     */
    public void getScholarshipRule(int typeId, ResponseCallback callback) {
        // typeId is sent under typeid to the Scholarship path, together with the stored sign.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Scholarship/GetScholarshipRule?typeid=" + typeId + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 参与奖学金
     *
     * @param scholarId 奖学金分类ID
     * @param activity  应用 UI 线程
     * @param callback  结果回调
     */
    public void participateScholarship(String scholarId, Activity activity, ResponseCallback callback) {
        // post is called before url here. The builder only holds these settings until it is built,
        // so this order has the same effect as setting url first. scholarId is a String and goes
        // into the query as given.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .post(formBody)
                .url(baseUrl + "Scholarship/Participate?id=" + scholarId + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 领取奖学金
     *
     * @param activity 应用 UI 线程
     * @param callback 结果回调
     */
    public void acceptScholarship(Activity activity, ResponseCallback callback) {
        // Another empty-body POST with the stored sign as the only data, routed through
        // executeRequest because an Activity is supplied.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .post(formBody)
                .url(baseUrl + "Scholarship/AcceptScholarshi?sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * 我的奖学金
     *
     * @param callback 结果回调
     */
    public void getMyScholarship(ResponseCallback callback) {
        // Although named as a read, this sends a POST, so it attaches an empty form body for the
        // builder to accept that verb.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .post(formBody)
                .url(baseUrl + "Scholarship/MyScholarship?sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 返现声明
     *
     * @param callback 结果回调
     */
    public void getRebateIntroduce(ResponseCallback callback) {
        // No parameters, no sign and the flag set to false.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/RebateIntroduce");
        httpClient.execute(builder, false, callback);
    }

    /**
     * 更新观看量
     *
     * @param json     观看数据
     * @param callback 结果回调
     */
    public void updateLookCount(String json, ResponseCallback callback) {
        // Viewing data goes in the JSON body; the stored sign is the only query value.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVideo/UpdateLookCount?sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 短视频推送
     *
     * @param typeId   类型
     * @param index    页码
     * @param pagesize 每页条数
     * @param uid      user id
     * @param callback 结果回调
     */
    public void getShortVideoList(String typeId, int index, int pagesize, String uid, ResponseCallback callback) {
        // Five query values in a fixed order; getShortVideoList("2", 0, 10, "u1", cb) yields
        // ShortVideo/GetShortVideoList?type=2&index=0&pagesize=10&uid=u1&sign=<stored sign>.
        // typeId is a String and goes in as given.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVideo/GetShortVideoList?type=" + typeId + "&index=" + index + "&pagesize=" + pagesize + "&uid=" + uid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 短视频点赞
     *
     * @param videoId  短视频标识
     * @param callback 结果回调
     */
    public void updateVideoPraiseCount(int videoId, ResponseCallback callback) {
        // Empty-body POST; videoId and the stored sign travel in the query.
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVideo/UpdatePraiseCount?videoId=" + videoId + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Fetches the type list with no parameters and no sign.
     */
    public void getShortVideoTypeList(ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVideoType/GetShortVideoTypeList");
        httpClient.execute(builder, true, callback);
    }

    /**
     * 短视频申请列表
     *
     * @param videoId  申请ID
     * @param index    页码
     * @param uid      user ID
     * @param callback 结果回调
     */
    public void getApplyList(String videoId, int index, String uid, ResponseCallback callback) {
        // videoId is sent under the query name applyId, followed by index, uid and the stored
        // sign.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVDiscuss/GetApplyList?applyId=" + videoId + "&index=" + index + "&uid=" + uid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * The argument is sent as disId to ShortVDiscuss/UpdatePraiseCount; the body is an empty form
     * because POST requires one.
     */
    public void updateDiscussPraiseCount(String disVideoId, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVDiscuss/UpdatePraiseCount?disId=" + disVideoId + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 获取评论
     *
     * @param disVideoId 视频id
     * @param index      页码
     * @param uid        user ID
     * @param callback   callback
     */
    public void getShortVDiscussList(int disVideoId, int index, String uid, ResponseCallback callback) {
        // disVideoId is sent under the query name videoId; index and uid come from the caller and
        // sign from preferences.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "ShortVDiscuss/GetShortVDiscussList?videoId=" + disVideoId + "&index=" + index + "&uid=" + uid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 领取课程优惠券
     *
     * @param id       优惠券ID
     * @param callback 结果回调
     */
    public void receiveCourseCoupon(int id, ResponseCallback callback) {
        // The empty form body for the PUT is built inline; only id and the stored sign are sent.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Product/ReceiveCourseCoupon?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .put(new FormBody.Builder().build());
        httpClient.execute(builder, true, callback);
    }


    /**
     * 获取课程优惠券
     *
     * @param wid      课程标识
     * @param callback 结果回调
     */
    public void getCourseCoupon(String wid, ResponseCallback callback) {
        // wid is a String inserted as given, next to the stored sign.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Product/GetCourseCoupon?wid=" + wid + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 获取课程详情
     *
     * @param wid      课程标识
     * @param callback 结果回调
     */
    public void getCourseDetails(String wid, ResponseCallback callback) {
        // Reads both uid and sign from preferences at call time, so the caller passes only wid.
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Product/GetCourseDetails?wid=" + wid + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * 新课程上线
     *
     * @param type     考试类型
     * @param callback 结果回调
     */
    public void getNewCourses(int type, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Product/GetCouseNew?type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * uid and sign come from the caller rather than preferences, giving
     * Shopping/Cart?uid=<uid>&sign=<sign>.
     */
    public void getCart(String uid, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Shopping/Cart?uid=" + uid + "&sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Posts the cart JSON with no query string and no sign, passing the Activity on to
     * executeRequest.
     */
    public void addToCart(String json, Activity activity, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Shopping/AddCart")
                .post(requestBody);
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * gettype is sent as the share parameter and id as the sign parameter;
     * confirmShoppingOrder(json, 1, "s", cb) posts json to Shopping/ConfirmOrder?share=1&sign=s.
     */
    public void confirmShoppingOrder(String json, int gettype, String id, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Shopping/ConfirmOrder?share=" + gettype + "&sign=" + id)
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Same parameter mapping as confirmShoppingOrder, against Shopping/SubmitOrder.
     */
    public void submitShoppingOrder(String json, int gettype, String id, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Shopping/SubmitOrder?share=" + gettype + "&sign=" + id)
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Points counterpart of submitShoppingOrder, with the same share and sign mapping.
     */
    public void submitPointsOrder(String json, int gettype, String id, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/SubmitOrder?share=" + gettype + "&sign=" + id)
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Points counterpart of confirmShoppingOrder, posting to Points/ConfirmOrder.
     */
    public void confirmPointsOrder(String json, int gettype, String id, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/ConfirmOrder?share=" + gettype + "&sign=" + id)
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Deletion is done with a POST carrying the JSON body; id is again sent as the sign parameter.
     */
    public void deleteCart(String json, String id, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Shopping/DelCart?sign=" + id)
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * 获取课程列表
     *
     * @param type     考试类型
     * @param callback 结果回调
     */
    public void getClassListNew(int type, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Product/GetClassListNew?type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));
        httpClient.execute(builder, true, callback);
    }

    /**
     * The caller's isLoading value is forwarded as the boolean that the other methods fix at true
     * or false, so this request can take either setting.
     */
    public void getClassDetails(String wid, String sign, boolean isLoading, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Course/Details?wid=" + wid + "&sign=" + sign);
        httpClient.execute(builder, isLoading, callback);
    }

    /**
     * No sign in the URL and the flag set to false; the order data travels only in json.
     */
    public void cancelOrder(String json, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Order/CancelOrder")
                .post(requestBody);
        httpClient.execute(builder, false, callback);
    }

    /**
     * id is a path segment and sign the only query value: getBookDetails("8", "s", cb) requests
     * Book/Details/8?sign=s.
     */
    public void getBookDetails(String id, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Book/Details/" + id + "?sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Only typeid is sent, with no sign.
     */
    public void getNewsCategory(int id, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "News/GetNewsCategory?typeid=" + id);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Posts json with the stored sign; verifyAliPay and readyPay below post without any sign and
     * with the flag false.
     */
    public void completeOrder(String json, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Pay/CompleteOrder?sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * The JSON body is created inline inside post rather than in a local variable; otherwise it is
     * set up like the other JSON bodies.
     */
    public void verifyAliPay(String json, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "AliPay/PayVerify")
                .post(RequestBody.create(MediaType.get("application/json"), json));
        httpClient.execute(builder, false, callback);
    }

    public void readyPay(String json, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Pay/ReadyPay")
                .post(requestBody);
        httpClient.execute(builder, false, callback);
    }

    /**
     * sign comes from the caller here, as in getPointsNotes, getPointsTypeList and getPointsType.
     */
    public void getPointsDetail(int id, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/PointsDetail?id=" + id + "&sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * id, page and the caller's sign go in that order; getPointsNotes(3, 1, "s", cb) gives
     * Points/GetPointsNotes?id=3&page=1&sign=s.
     */
    public void getPointsNotes(int id, int page, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/GetPointsNotes?id=" + id + "&page=" + page + "&sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Empty-body POST carrying only the stored sign.
     */
    public void shareCallback(ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/ShareCallback?sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * A Points read that takes an Activity and so uses executeRequest, with the sign supplied by
     * the caller.
     */
    public void getPointsTypeList(int id, String sign, Activity activity, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/PointsTypeList?id=" + id + "&sign=" + sign);
        httpClient.executeRequest(builder, true, callback, activity);
    }

    /**
     * Despite the get prefix this is a POST with an empty body; id and the stored sign go in the
     * query.
     */
    public void getCashPrize(int id, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/CashPrize?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    public void getPointsType(int id, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/PointsType?id=" + id + "&sign=" + sign);
        httpClient.execute(builder, true, callback);
    }

    /**
     * JSON body with the stored sign in the query, posted to Points/AddPointsNotes.
     */
    public void addPointsNotes(String json, ResponseCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/AddPointsNotes?sign=" + PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Empty-body POST with id and the stored sign.
     */
    public void sharePoints(int id, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/Share?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * Uses DELETE with an empty form body, which the OkHttp builder accepts; id and the stored
     * sign travel in the query.
     */
    public void deletePointsNotes(int id, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/DeletePointsNotes?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .delete(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * praisePointsNotes and praisePoints differ only in path; both post an empty body with id and
     * the stored sign.
     */
    public void praisePointsNotes(int id, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/PointsNotesPraise?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    public void praisePoints(int id, ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Points/PointsPraise?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }

    /**
     * The query is built across two concatenations; every value, including sign, comes from the
     * caller, and the flag is false.
     */
    public void getMyOrders(String uid, String type, int index, int size, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Odrer/MyOrders?uid=" + uid + "&type=" + type
                        + "&index=" + index + "&size=" + size + "&sign=" + sign);
        httpClient.execute(builder, false, callback);
    }

    /**
     * The wid argument is sent under the query name type.
     */
    public void getClassesAd(String wid, String sign, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "Course/ClassesAd?type=" + wid + "&sign=" + sign);
        httpClient.execute(builder, false, callback);
    }

    /**
     * Empty-body POST with only the stored sign in the query.
     */
    public void clearWxAuthor(ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().build();
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "PersonalCenter/ClearWxAuthor?sign=" + PrefsUtil.getPrefString("sign"))
                .post(formBody);
        httpClient.execute(builder, true, callback);
    }
}
