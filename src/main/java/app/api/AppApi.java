/*
 * Builds OkHttp requests for the app's login and registration, exam, live, video, teacher, ad and
 * WeChat endpoints, and hands each one to a shared ApiClient together with the caller's
 * ApiCallback. Each request method follows the same path. It assembles a form, JSON or multipart
 * body or a query string, and joins a path to baseUrl or uses a full URL on another host. It then
 * calls execute or executeRequest on requester. The request methods return nothing, so results
 * reach the caller only through the callback. The sign value comes either from a parameter or from
 * preferences read at call time.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;

import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;

/**
 * App 接口封装
 */
public class AppApi {
    /**
     * Each request method passes its Request.Builder here unbuilt, together with a boolean and the
     * callback. Calls that also carry an Activity go through executeRequest instead of execute.
     */
    public final ApiClient requester;
    /**
     * Ends in a slash, so every relative path below is written without a leading one. For example,
     * baseUrl + "auth/User/Login" puts exactly one slash between host and path.
     */
    public final String baseUrl = "https://app-v3.api.example/";  // 通信接口域名
    public static AppApi instance;

    /**
     * Lets a caller supply its own ApiClient instead of going through getInstance.
     */
    public AppApi(ApiClient request) {
        requester = request;
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating an AppApi. The ApiClient is whatever
     * BaseApplication.playerHelper holds at that first call. requester is final, so a later change
     * to that field does not reach the cached instance.
     */
    public static AppApi getInstance() {
        if (instance == null) {
            synchronized (AppApi.class) {
                if (instance == null) {
                    instance = new AppApi(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    // ============== 用户认证相关 ==============
    /* 密码登录*/
    public void login(String src, String deviceId, String systemType, String systemVersion, String deviceModel, String operators, String connectionType, String user, String pwd, String appVersion, String sTime, String openid, String nickname, String sex, String unionid, String headImgUrl, Activity act, ApiCallback callback){
        // Form keys are sent exactly as written, and case matters. The device fields use
        // capitalised names, while openid, nickname, sex, unionid and headimgurl are lowercase.
        // src goes out under the key Source.
        FormBody.Builder fb = new FormBody.Builder();
        fb.add("DeviceId",deviceId);
        fb.add("SystemType",systemType);
        fb.add("SystemVersion",systemVersion);
        fb.add("DeviceModel",deviceModel);
        fb.add("Operators",operators);
        fb.add("ConnectionType",connectionType);
        fb.add("User",user);
        fb.add("Pwd",pwd);
        fb.add("AppVersion",appVersion);
        fb.add("STime",sTime);
        fb.add("openid",openid);
        fb.add("nickname",nickname);
        fb.add("Source",src);
        fb.add("sex",sex);
        fb.add("unionid",unionid);
        fb.add("headimgurl",headImgUrl);

        // User and Pwd travel in the POST body rather than the query. No sign parameter is
        // attached, unlike resetPassword and sendVerificationCode.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/User/Login")
                .post(fb.build());

        requester.executeRequest(request, false, callback,act);
    }
    /* 注册*/
    public void register(String src, String deviceId, String systemType, String systemVersion, String deviceModel, String operators, String connectionType, String phone, String password, String appVersion, String name, String type, int typeId, String province, String city, String code, String sTime, String openid, String nickname, String sex, String unionid, String headImgUrl, Activity act, ApiCallback callback){
        // Carries the same device and social fields as login, plus profile fields. typeId is the
        // only int and is turned into text with String.valueOf, so 5 is sent as "5".
        FormBody.Builder fb = new FormBody.Builder();
        fb.add("DeviceId",deviceId);
        fb.add("SystemType",systemType);
        fb.add("SystemVersion",systemVersion);
        fb.add("DeviceModel",deviceModel);
        fb.add("Operators",operators);
        fb.add("ConnectionType",connectionType);
        fb.add("Phone",phone);
        fb.add("Password",password);
        fb.add("AppVersion",appVersion);
        fb.add("Name",name);
        fb.add("Type",type);
        fb.add("TypeId",String.valueOf(typeId));
        fb.add("Province",province);
        fb.add("City",city);
        fb.add("Code",code);
        fb.add("STime",sTime);
        fb.add("Source",src);
        fb.add("openid",openid);
        fb.add("nickname",nickname);
        fb.add("sex",sex);
        fb.add("unionid",unionid);
        fb.add("headimgurl",headImgUrl);
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/User/Register")
                .post(fb.build());

        requester.executeRequest(request, false, callback,act);
    }

    /**
     * 验证码登录
     */
    public void smsLogin(String src, String deviceId, String systemType, String systemVersion, String deviceModel, String operators, String connectionType, String phone, String appVersion, String code, String sTime, String openid, String nickname, String sex, String unionid, String headImgUrl, Activity act, ApiCallback callback){
        // Same form as login except that Phone and Code take the place of User and Pwd.
        FormBody.Builder fb = new FormBody.Builder();
        fb.add("DeviceId",deviceId);
        fb.add("SystemType",systemType);
        fb.add("SystemVersion",systemVersion);
        fb.add("DeviceModel",deviceModel);
        fb.add("Operators",operators);
        fb.add("ConnectionType",connectionType);
        fb.add("Phone",phone);
        fb.add("Code",code);
        fb.add("AppVersion",appVersion);
        fb.add("STime",sTime);
        fb.add("openid",openid);
        fb.add("nickname",nickname);
        fb.add("Source",src);
        fb.add("sex",sex);
        fb.add("unionid",unionid);
        fb.add("headimgurl",headImgUrl);
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/User/SmsLogin")
                .post(fb.build());

        requester.executeRequest(request, false, callback,act);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String codeId,String typeId, String appVersion,String s,Activity act,ApiCallback callback){
        FormBody.Builder fb = new FormBody.Builder();
        // Parameters map by position, not by name: codeId goes out as Phone, typeId as Code,
        // appVersion as Password and s as ConfirmPassword.
        fb.add("Phone",codeId);
        fb.add("Code",typeId);
        fb.add("Password",appVersion);
        fb.add("ConfirmPassword",s);
        // The sign is read from preferences each time this runs, so a value saved after
        // construction is still picked up.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/User/ResetPassword?sign="+ PrefsUtil.getPrefString("sign"))
                .post(fb.build());

        requester.executeRequest(request, false, callback,act);
    }


    /**
     * 发送验证码
     */
    public void sendVerificationCode(String codeId, String typeId, Activity act, ApiCallback callback){
        FormBody.Builder fb = new FormBody.Builder();
        // As in resetPassword, codeId is sent as Phone and typeId as Code.
        fb.add("Phone",codeId);
        fb.add("Code",typeId);
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/User/VerificationCode?sign="+ PrefsUtil.getPrefString("sign"))
                .post(fb.build());

        requester.executeRequest(request, false, callback,act);
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(String authCode, ApiCallback callback) {
        // authCode is posted as the whole JSON body, so the caller must pass text already in JSON
        // form. Because the media type names no charset, OkHttp encodes the text as UTF-8 and adds
        // charset=utf-8 to the content type.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "User/OneKeyLogin")
                .post(RequestBody.create(MediaType.parse("application/json"), authCode));

        requester.execute(request, false, callback);
    }

    /**
     * 获取注册类别
     */
    public void getRegisterCategory(ApiCallback callback) {
        // No method is set on the builder, so OkHttp sends a GET with no body.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "RegisterCategory");

        requester.execute(request, false, callback);
    }

    /**
     * 获取注册类别
     */
    public void getRegisterCategoryByType(ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "RegisterCategoryByType");

        requester.execute(request, false, callback);
    }


    /**
     * 检查版本更新
     */
    public void checkUpdate(String version, ApiCallback callback) {
        // The version string goes under the query key source. For example, "3.1" gives
        // Update?source=3.1.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Update?source=" + version);

        requester.execute(request, false, callback);
    }


    /**
     * 更新昵称
     */
    public void updateNickname(String nickname, String sign, Activity act,ApiCallback callback) {
        // Unlike the methods that read preferences, the sign here comes from the caller.
        FormBody fb=new FormBody.Builder().add("Nickname",nickname).build();
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "User/UpdateNickname?sign=" + sign)
                .post(fb);
        requester.executeRequest(request, true, callback,act);
    }

    /**
     * 上传头像
     */
    public void uploadHeadPhoto(File reqFile, String uid, Activity act, ApiCallback callback) {
        // The part's content type is fixed at image/png and its file name at head.png, whatever
        // reqFile holds. OkHttp reads the file only when the body is written, so the file must
        // still exist when the request is actually sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), reqFile);
        // A plain text part named imagetype is sent alongside the file in the same form.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "head.png", requestFile)
                .addFormDataPart("imagetype","multipart/form-data")
                .build();
        // uid goes into the path itself rather than the query. For example, uid 42 gives
        // user/PhotoUpload/42?sign= followed by the stored sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "user/PhotoUpload/"+uid+"?sign="+ PrefsUtil.getPrefString("sign"))
                .post(requestBody);
        requester.executeRequest(request, true, callback,act);
    }

    /**
     * 更新用户类别
     */
    public void updateCategory(String json, ApiCallback callback) {
        // json is posted unchanged as the body, and the sign is read from preferences.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "User/UpdateCategory?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        requester.execute(request, true, callback);
    }

    /**
     * 绑定微信
     */
    public void bindWx(String json, String sign, ApiCallback callback) {
        // Same shape as updateCategory, but the caller supplies the sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "User/BindWx?sign=" + sign)
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        requester.execute(request, true, callback);
    }
    /**
     * 验证登陆
     */
    public void verifyLogin(ApiCallback callback) {
        // OkHttp refuses a POST without a body, so an empty form body is sent. Everything the
        // endpoint receives is in the query.
        FormBody fb=new FormBody.Builder().build();
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "auth/VerifyLogin?&sign=" + PrefsUtil.getPrefString("sign"))
                .post(fb);
        requester.execute( request, true, callback);
    }

    /**
     * 微信登录
     */
    public void wxLogin(String json, ApiCallback callback) {
        // json is posted unchanged, with no sign in the query.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "User/WxLogin")
                .post(RequestBody.create(MediaType.parse("application/json"), json));

        requester.execute(request, true, callback);
    }


    //============== 考试相关 ==============

    /**
     * 获取答题卡
     */
    public void getAnswerCards(String li, int c,String s, ApiCallback callback) {
        // li becomes uid and c becomes rid. For example, ("7", 12, s) gives
        // Test/AnserCards?uid=7&rid=12&sign= followed by s.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Test/AnserCards?uid=" + li + "&rid=" + c+"&sign="+s);

        requester.execute( request, true, callback);
    }
    /**
     * 获取章节题目
     */
    public void getChapterQuestions(String li, String s, ApiCallback callback) {
        // The question count is fixed at sum=10 in the query; only vid and sign vary.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Test/ChapterQuestions?vid=" + li + "&sum=10&sign="+s);

        requester.execute( request, false, callback);
    }

    /**
     * 获取考试记录
     */
    public void getExamRecord(String li, int i,int c,int size,String s, Activity act,ApiCallback callback) {
        // Parameters map as li→uid, i→typeId, c→index, size→size and s→sign. For example, ("u1",
        // 3, 1, 20, s) gives Test/ExamRecord?uid=u1&typeId=3&index=1&size=20&sign= followed by s.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Test/ExamRecord?uid=" + li+"&typeId="+i+"&index="+c+"&size="+size+"&sign="+s);

        requester.executeRequest( request, true, callback,act);
    }
    /**
     * 删除考试记录
     */
    public void deleteExamRecord(String li, String s, ApiCallback callback) {
        // li is sent as a JSON body on a DELETE, which OkHttp accepts through delete(RequestBody).
        // The sign goes in the query.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Test/DeleteExamRecord?sign="+s)
                .delete(RequestBody.create(MediaType.parse("application/json"), li));
        requester.execute( request, true, callback);
    }
    /**
     * 提交试卷
     */
    public void submitPaper(String json, Activity act, ApiCallback callback) {
        // json is posted unchanged, with no sign, and the Activity is passed to executeRequest.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Test/SubPaper")
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        requester.executeRequest(request, false, callback,act);
    }

    /**
     * 提交考试
     */
    public void submitExamination(int id, int ihtype, String s, String s1, ApiCallback callback) {
        // s is the JSON body and s1 is the sign. ihtype goes out under the query key number.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "WrongQuestions/SubExamination?id=" + id + "&number=" + ihtype+"&sign="+s1)
                .post(body);
        requester.execute(request, true, callback);
    }

    /**
     * 获取错题列表
     */
    public void getWrongQuestionList(int me, int pageIndex, int mid, String s,Activity a, ApiCallback callback) {
        // me is sent as moduleTypeId, pageIndex as page and mid as mid, followed by the caller's
        // sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "WrongQuestions/GetList?moduleTypeId=" + me + "&page=" + pageIndex + "&mid=" + mid+"&sign="+s);
        requester.executeRequest(request, true, callback,a);
    }

    /**
     * 获取错题详情
     */
    public void getWrongQuestionDetails(int mQuestionId, String s, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "WrongQuestions/GetDetails?id=" + mQuestionId+"&sign="+s);
        requester.execute(request, true, callback);
    }

    // ============== app应用相关 ==============

    /**
     * 获取育儿课程详情
     */
    public void getParDetail(String id, ApiCallback callback) {
        // A plain GET with the id in the query and no sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Find/GetParDetail?id=" + id);

        requester.execute(request, false, callback);
    }

    /**
     * 获取app应用列表
     */
    public void getAppList(ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "GetAppList");

        requester.execute(request, false, callback);
    }

    // ============== 直播相关 ==============

    /**
     * 获取直播日期
     */
    public void getLiveDate(int id, ApiCallback callback) {
        // id is sent as typeId in a GET with no sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Home/LiveDate?typeId=" + id);
        requester.execute(request, false, callback);
    }

    /**
     * 获取直播列表
     */
    public void getLiveList(int id,String s, ApiCallback callback) {
        // s is placed into dateTime as given, next to typeId.
        Request.Builder request = new Request.Builder().url(baseUrl + "Home/LiveList?typeId=" + id + "&dateTime="+s);
        requester.execute(request, false, callback);

    }



    // ============== 免费视频相关 ==============

    /**
     * 获取免费视频列表
     */
    public void getFreeVideoList( String s, String s1,int page, ApiCallback callback) {
        // s becomes type and s1 becomes teacherId, followed by page and the sign stored in
        // preferences.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Video/GetFreeVideoList?type=" + s + "&teacherId=" + s1+"&page="+page+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, false, callback);
    }

    /**
     * 获取免费视频详情
     */
    public void getFreeVideoDetail(String url, ApiCallback callback) {
        // The id is appended as given, followed by the stored sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Video/GetFreeVideoDetail?id=" + url+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, true, callback);
    }

    /**
     * 获取视频老师列表
     */
    public void getVideoTeacherList(String s, ApiCallback callback) {
        // s is sent as type, with the stored sign.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Video/GetTeacherList?type=" + s+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.execute(request, false, callback);
    }

    // ============== 开屏广告 ==============

    /**
     * 获取开屏广告
     */
    public void getOpenScreenAd(int type, boolean isLogin, ApiCallback callback) {
        // The sign is added only for logged-in calls. For example, type 2 with isLogin false gives
        // User/GetOpenScreenAd?typeId=2. With isLogin true, &sign= and the stored value follow.
        String url=baseUrl + "User/GetOpenScreenAd?typeId=" + type;
        if(isLogin){
            url+= "&sign=" + PrefsUtil.getPrefString("sign");
        }
        Request.Builder request = new Request.Builder().url(url);
        // The same isLogin value is passed as the second argument, so the sign in the URL and that
        // flag always agree.
        requester.execute(request, isLogin, callback);
    }

    /**
     * 手机信息查询
     */
    public void getPhoneInfo(String s, ApiCallback callback) {
        // Uses a fixed host instead of baseUrl, with s appended to the path.
        Request.Builder request = new Request.Builder()
                .url("https://tool.api.example/api/phone/" + s);
        requester.execute(request, false, callback);
    }

    // ============== 教师相关 ==============

    /**
     * 获取教师列表
     */
    public void getTeacherListByType(String s, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Teacher/List?type=" + s);
        requester.execute(request, false, callback);
    }

    /**
     * 获取教师信息详情
     */
    public void getTeacherDetails(int s, int type, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Teacher/Details?type=" + type+"&id="+s);
        requester.execute(request, false, callback);
    }

    /**
     * 获取教师广告
     */
    public void getTeacherAd(String s, String s1, ApiCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "Teacher/TeacherAd?type=" + s + "&sign=" + s1);
        requester.execute(request, false, callback);
    }
    // ============== 微信开放平台接口 ==============

    /**
     * 获取微信访问令牌
     */
    public void getWeixinAccessToken(String s, ApiCallback callback) {
        // Calls the WeChat open platform directly rather than baseUrl. Only the authorization code
        // s varies, and it is joined into the query as given.
        Request.Builder request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + s + "&grant_type=authorization_code");
        requester.execute( request, false, callback);
    }

    /**
     * 获取微信用户信息
     */
    public void getWeixinUserInfo(String access_token, String openid, ApiCallback callback) {
        // Also goes straight to the WeChat open platform. access_token and openid are both placed
        // into the query as given.
        Request.Builder request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid);
        requester.execute(request, false, callback);
    }



}
