/*
 * Builds HTTP requests for live-stream, gift, exam, chat, home-page and face-to-face class
 * endpoints with OkHttp's Request.Builder, and hands each builder, still unbuilt, to a shared
 * ApiClient along with the caller's ApiCallback. Every method joins baseUrl with an endpoint path
 * and a query string. Most methods also append a sign value that is read from PrefsUtil at call
 * time, so the latest stored value is used. GET calls set only a URL, while POST calls carry a
 * JSON string, a form body or an empty form. Methods that also take an Activity go through
 * client.executeRequest instead of client.execute. A shared instance is normally obtained through
 * getInstance, which uses BaseApplication.playerHelper as the client.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;

import app.util.LogUtil;
import app.util.PrefsUtil;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LiveApi {
    /**
     * Holds the shared instance that getInstance creates lazily; it stays null until the first
     * call. Because the constructor is public, other instances with other clients can exist
     * alongside it.
     */
    public static LiveApi instance;
    /**
     * Ends with a slash, so every endpoint path below is appended without a leading one: baseUrl +
     * "Live/IsLiveOpen?id=" + 5 gives baseUrl followed by Live/IsLiveOpen?id=5.
     */
    public final String baseUrl = "https://api.example/";
    /**
     * Executes every builder this class produces; it is fixed at construction, and all requests
     * from one instance share it.
     */
    public final ApiClient client;

    /**
     * Takes the client that every request method delegates to; getInstance passes
     * BaseApplication.playerHelper here.
     */
    public LiveApi(ApiClient client) {
        this.client = client;
    }

    // 单例模式
    public static LiveApi getInstance() {
        // The unsynchronized check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LiveApi.class) {
                if (instance == null) {
                    // The client is read only once, on first creation, so a later change to
                    // BaseApplication.playerHelper does not reach the cached instance.
                    ApiClient client = BaseApplication.playerHelper;
                    instance = new LiveApi(client);
                }
            }
        }
        return instance;
    }

    /**
     * 查询直播是否开启
     */
    public void isLiveOpen(int id, ApiCallback callback) {
        // A GET whose only query parameter is id, with no sign; values are concatenated as-is, so
        // an id of 7 produces Live/IsLiveOpen?id=7.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/IsLiveOpen?id=" + id); // GET请求

        // The second argument is true here, as in most methods; several GET calls further down
        // pass false.
        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播考试结果点赞
     */
    public void praiseLiveExamResults(int chatId, ApiCallback callback) {
        // OkHttp's post() needs a non-null body, so an empty form is built only to make this a
        // POST; the id and sign travel in the query string.
        FormBody md5 = new FormBody.Builder()
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/LiveExamResultsPraise?id=" + chatId + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播列表
     */
    public void getLiveList(int typeId, boolean isLogin, ApiCallback callback) {
        // The parameters are joined by a separate "&" literal: typeId 3 gives
        // Home/LiveList?typeId=3&sign= followed by the stored sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Home/LiveList?typeId=" + typeId + "&" + "sign=" + PrefsUtil.getPrefString("sign")); // GET请求

        // Unlike most methods, the flag passed to the client comes from the caller's isLogin
        // instead of a fixed true.
        client.execute(requestBuilder, isLogin, callback);
    }

    /**
     * 提交直播评分
     */
    public void submitLiveScoring(String json, ApiCallback callback) {
        // The JSON string is sent as the raw body. OkHttp's create(MediaType, String) encodes it
        // as UTF-8 and adds a utf-8 charset to the content type, since none is given.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/LiveScoring" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播充值
     */
    public void recharge(String json, Activity activity, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/Recharge" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        // This has the same JSON POST shape as submitLiveScoring, but the request is routed
        // through executeRequest together with the Activity.
        client.executeRequest(requestBuilder, true, callback, activity);
    }

    /**
     * 试题纠错
     */
    public void reportQuestionError(String json, ApiCallback callback) {
        // Logs the full JSON before the request is built, so every report body reaches the log
        // even if the call later fails.
        LogUtil.logInfo("试题纠错：" + json);
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/Repair" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播预约
     */
    public void reserveLive(int lvId, ApiCallback callback) {
        FormBody md5 = new FormBody.Builder()
                .build();

        // Here the live id is a path segment rather than a query value: lvId 42 gives
        // Live/Reservation/42?sign= followed by the sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/Reservation/" + lvId + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 发送直播消息
     */
    public void sendLiveMessage(String uId, String lvId, String message, ApiCallback callback) {
        // The fields go in a form body, and no sign is added to the URL. String.valueOf on the
        // String lvId returns it unchanged, or the text "null" when lvId is null.
        FormBody md5 = new FormBody.Builder()
                .add("Uid", uId)
                .add("LvId", String.valueOf(lvId))
                .add("Msg", message)
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SendMsg")
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播聊天 上传公告
     */
    public void sendChatNotice(String json, ApiCallback callback) {
        // Posts the notice JSON to the LiveChat controller rather than Live; the sign is the only
        // query parameter.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveChat/SendNotice" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 设置直播准备完成
     */
    public void completeLivePreparation(int liveId, ApiCallback callback) {
        FormBody md5 = new FormBody.Builder()
                .build();

        // The empty form is there for the same reason as in praiseLiveExamResults; liveId and sign
        // both go in the query string.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SetupPreparesComplete?id=" + liveId + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播聊天禁言用户 ID
     */
    public void silenceUser(String id, ApiCallback callback) {
        FormBody md5 = new FormBody.Builder()
                .build();

        // post() is called before url() here. The builder's setters are independent, so this order
        // makes no difference to the resulting request.
        Request.Builder requestBuilder = new Request.Builder()
                .post(md5)
                .url(baseUrl + "LiveChat/Silence?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 专家讲座预约
     */
    public void reserveSpecialLive(String lvId, ApiCallback callback) {
        FormBody md5 = new FormBody.Builder()
                .build();

        // Mirrors reserveLive, but takes a String id and uses the SpecialLiveReservation path.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SpecialLiveReservation/" + lvId + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 上传考后各知识点的掌握程度
     */
    public void submitMastery(String json, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SubmitMastery" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 上传考试结果
     */
    public void submitLiveTest(String json, ApiCallback callback) {
        // Sends the exam results as a JSON body to an endpoint separate from submitMastery; both
        // carry only the sign in the query.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SubmitTest" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 预约面授
     */
    public void subscribeTrainingRoom(String json, Activity activity, ApiCallback callback) {
        // Targets the FaceToFaceClass controller and, like the other calls that take an Activity,
        // uses executeRequest.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "FaceToFaceClass/SubscribeTrainingRoom" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.executeRequest(requestBuilder, true, callback,activity);
    }

    /**
     * 上传观看直播时长
     */
    public void updateLiveViewTime(String json, ApiCallback callback) {
        // Posts the view-time JSON as given. Nothing in it is checked here, so its shape is set
        // entirely by the caller.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/UpdateLiveViewTime" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取用户的 YltBean 账户
     */
    public void getYltBeanAccount(String uId, ApiCallback callback) {
        // uId appears twice, as a path segment and as the uid parameter: uId "9" gives
        // Live/9/YltBeanAccount?uid=9&sign= followed by the sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/" + uId + "/YltBeanAccount?uid=" + uId + "&sign=" + PrefsUtil.getPrefString("sign")); // GET请求

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取 YltBean 商品列表
     */
    public void getYltBeanCommodityList(ApiCallback callback) {
        // Takes no arguments; the platform name is fixed both in the path and as device=android.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/android/YltBeanCommodityList?device=android&sign=" + PrefsUtil.getPrefString("sign")); // GET请求

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播详情
     */
    public void getLiveDetails(String lvId, int typeId, Activity activity, ApiCallback callback) {
        // lvId is repeated as a path segment and as the id parameter, typeId follows, and no sign
        // is appended: lvId "5" with typeId 2 gives Live/Details/5?id=5&typeId=2.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/Details/" + lvId + "?id=" + lvId + "&typeId=" + typeId); // GET请求

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取已送出的礼物
     */
    public void getSendGift(String lvId, ApiCallback callback) {
        // Carries a sign, yet passes false to the client, unlike the signed calls above.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetSendGift/" + lvId + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign")); // GET请求

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 获取直播礼物列表
     */
    public void getLiveGiftList(ApiCallback callback) {
        // A bare GET with no query string at all, passed to the client with false.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/liveGiftList"); // GET请求

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 获取首页数据
     */
    public void getHomeIndex(int typeId, ApiCallback callback) {
        // No sign is added; typeId is the only parameter, and the flag is false.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Home/Index?typeId="+typeId); // GET请求

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 送礼物
     */
    public void sendGift(String json, ApiCallback callback) {
        // A JSON POST like the submit calls; every detail of the gift is in json, and the URL
        // holds only the sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/SendGift" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 购买直播
     */
    public void buyLive(String uId, String lvId, Activity activity, ApiCallback callback) {
        // Uses the same form fields as sendLiveMessage minus Msg, and likewise adds no sign to the
        // URL; the request goes through executeRequest with the Activity.
        FormBody md5 = new FormBody.Builder()
                .add("Uid", uId)
                .add("LvId", String.valueOf(lvId))
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/BuyLive")
                .post(md5);

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 检查直播
     */
    public void checkLive(String lvId, ApiCallback callback) {
        // Uses the LiveV2 controller. The empty form only turns the call into a POST, with id and
        // sign in the query.
        FormBody md5 = new FormBody.Builder()
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveV2/CheckLive?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(md5);

        client.execute(requestBuilder, true, callback);
    }

    //新增课程评论
    public void addGoodsDiscuss(String json, ApiCallback callback) {
        // Posts a course comment as JSON to the GoodsInfoDiscuss controller, with the same sign
        // query as the Live endpoints.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "GoodsInfoDiscuss/DiscussAdd" + "?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取免费观看信息
     */
    public void getFreeVideo(String type, ApiCallback callback) {
        // type is inserted verbatim, so it must be a plain token for the query to parse as exactly
        // two parameters, type and sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Home/FreeVideo" + "?type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 获取课程的评论
     */
    public void getDiscussList(String wid, int page, ApiCallback callback) {
        // No sign is appended: wid "w1" with page 2 gives
        // GoodsInfoDiscuss/GetDiscussListByWid?wid=w1&page=2.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "GoodsInfoDiscuss/GetDiscussListByWid" + "?wid=" + wid + "&page=" + page);
        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播聊天 历史聊天信息
     */
    public void getChatHistory(String id, int lastId, Activity activity, ApiCallback callback) {
        // lastId is sent under the query key page, so the server receives it as the page value.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveChat/GetHistoryChat" + "?id=" + id + "&page=" + lastId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取直播考试列表
     */
    public void getLiveExamList(int lvId, Activity activity, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetLiveExamList" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取直播考试列表（LiveV2 接口）
     */
    public void getLiveExamListV2(int lvId, Activity activity, ApiCallback callback) {
        // Identical to getLiveExamList except for the LiveV2 controller in the path; both take an
        // Activity and use executeRequest.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveV2/GetLiveExamList" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取直播抽奖
     */
    public void getLiveLottery(int lvId, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveLuckDraw/GetLiveLottery" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播抽奖信息
     */
    public void getLiveLuckDraw(String lvId, ApiCallback callback) {
        // getLiveLottery takes an int id while this method takes a String; both build id plus sign
        // on the LiveLuckDraw controller, with different endpoint names.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveLuckDraw/GetLiveLuckDraw" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播准备详情
     */
    public void getLivePreparesDetails(String lvId, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetLivePreparesDetails" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播状态
     */
    public void getLiveState(String lvId, ApiCallback callback) {
        // The only call here that adds the stored uid as well as sign, both read from PrefsUtil at
        // the time of the call.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetLiveState" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign") + "&uid=" + PrefsUtil.getPrefString("uid"));

        client.execute(requestBuilder, true, callback);

    }

    /**
     * 获取抽奖信息
     */
    public void getLuckDraw(int id, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveLuckDraw/GetLuckDraw" + "?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取专家讲座列表（LiveV2 接口）
     */
    public void getSpecialLiveListV2(int typeId, int page, ApiCallback callback) {
        // typeId is sent under the key id, next to page. getSpecialLiveList uses the same
        // parameters on the Live controller, but it adds no sign and passes false.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveV2/GetSpecialLiveList" + "?id=" + typeId + "&page=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取面授省份列表
     */
    public void getProvinces(String ty, String model, ApiCallback callback) {
        // ty and model are forwarded as strings without any checks; getSkillClassList sends the
        // same pair.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "FaceToFaceClass/GetProvince" + "?ty=" + ty + "&model=" + model + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播排行榜
     */
    public void getRanking(String lvId, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetRanking" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取直播预约状态
     */
    public void getReservationState(int lvId, Activity activity, ApiCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetReservationState" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取技能课详情
     */
    public void getSkillClassDetail(String id, String longitude, ApiCallback callback) {
        // longitude is a String inserted as-is: "113.2" gives ...&longitude=113.2&sign= followed
        // by the sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "FaceToFaceClass/GetSkillClassDetail" + "?id=" + id + "&longitude=" + longitude + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取技能课列表
     */
    public void getSkillClassList(String ty, String model, String longitude, String province, int page, ApiCallback callback) {
        // The int page is sent under the key promote, between province and sign: page 1 gives
        // ...&province=<province>&promote=1&sign= followed by the sign.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "FaceToFaceClass/GetSkillClassList" + "?ty=" + ty + "&model=" + model + "&longitude=" + longitude + "&province=" + province + "&promote=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取专家讲座列表
     */
    public void getSpecialLiveList(int typeId, int page, ApiCallback callback) {
        // No sign is appended, and the flag is false, unlike the LiveV2 version above.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetSpecialLiveList" + "?id=" + typeId + "&page=" + page);

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 获取专家讲座预约状态
     */
    public void getSpecialLiveReservationState(String lvId, Activity activity, ApiCallback callback) {
        // Takes a String lvId with sign and uses executeRequest, like getReservationState, which
        // takes an int.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetSpecialLiveReservationState" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.executeRequest(requestBuilder,true, callback,activity);
    }

    /**
     * 获取面授培训室列表
     */
    public void getTrainingRoomList(String ty, String longitude, String province, int page, ApiCallback callback) {
        // As in getSkillClassList, page travels under promote; this list sends no model parameter.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "FaceToFaceClass/GetTrainingRoomList" + "?ty=" + ty + "&longitude=" + longitude + "&province=" + province + "&promote=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取用户 IM 信息
     */
    public void getUserIm(ApiCallback callback) {
        // Only the sign is sent; no user id appears in the URL.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetUserIm" + "?sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 直播聊天 获取用户手机号
     */
    public void getUserPhone(String lvId, ApiCallback callback) {
        // Sends the live id and sign to LiveChat; no user id is part of the request.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "LiveChat/GetUserPhone" + "?id=" + lvId + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, true, callback);
    }

    /**
     * 获取微信群信息
     */
    public void getWxGroup(String id, ApiCallback callback) {
        // Signed, yet passes false to the client, like getSendGift.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Live/GetWxGroup" + "?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"));

        client.execute(requestBuilder, false, callback);
    }

    /**
     * 获取首页每日一答
     */
    public void getHomeDayKnow(int typeId, ApiCallback callback) {
        // No sign is added; as in getHomeIndex, typeId is the only parameter, and the flag is
        // false.
        Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + "Home/HomeDayKnow" + "?typeId=" + typeId);

        client.execute(requestBuilder, false, callback);
    }
}
