/*
 * Builds OkHttp requests for the app's server endpoints and hands each one to a shared
 * HttpRequester, which reports the outcome through the caller's ResponseCallback. Every method
 * joins baseUrl, an endpoint path and query parameters. It then picks a plain GET, a POST with an
 * empty form, JSON, a multipart upload, a PUT form or a DELETE, and calls enqueue or, when an
 * Activity is supplied, enqueueWithActivity. The uid and sign values either come from the caller
 * or are read from PrefsUtil at the moment of the call. The only state is the requester, and
 * getInstance lazily creates one shared instance wrapping BaseApplication.playerHelper.
 */
package app.api;

import android.app.Activity;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SubmitPicBean;

import app.util.PrefsUtil;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;

public class ServiceApi {
    /**
     * Marked volatile so that a thread passing the first null check in getInstance sees a fully
     * constructed object, not a half-initialised one published by another thread.
     */
    public static volatile ServiceApi instance;
    public final String baseUrl="https://api.example/";
    public HttpRequester requester;

    /**
     * The constructor is public, so instances with a different requester can be built alongside
     * the shared one that getInstance returns.
     */
    public ServiceApi(HttpRequester requester){
        this.requester =requester;
    }
    /**
     * Double-checked lazy creation: the unsynchronized check skips locking once the instance
     * exists, and the second check inside the lock stops two racing threads from each constructing
     * one.
     */
    public static ServiceApi getInstance(){
        if (instance==null){
            synchronized (ApiClient2.class){
                if (instance==null){
                    // The shared instance wraps whatever BaseApplication.playerHelper holds at
                    // first use; later changes to that field do not reach an instance already
                    // created.
                    instance=new ServiceApi(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    //获取用户金币信息
    public void  getUserCoin(Activity context, ResponseCallback callback){
        // A builder with no method set sends GET. The sign is read from preferences on every call,
        // so a value saved after login is used without rebuilding the singleton.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/GetUserCoin?sign="+ PrefsUtil.getPrefString("sign"));
        requester.enqueueWithActivity(builder,true,callback,context);
    }
    //获取讲义List
    public void getHandoutList(String wid,ResponseCallback callback){
        // Only wid comes from the caller; uid and sign are both taken from preferences.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/HandoutList?uid="+PrefsUtil.getPrefString("uid")+"&wid="+wid+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //获取课程的所属分类资格
    public void isOpenCourse(String wid,String Uid,String sign,ResponseCallback callback){
        // Unlike most calls here, uid and sign come from the arguments rather than from
        // preferences, so the caller decides which credentials are checked.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/IsOpenCourse?wid="+wid+"&uid="+Uid+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取学习时长
    public void getLearningRecord(int types,int timeType,ResponseCallback callback){
        // The types argument travels under the query name typeid, and timeType keeps its own name.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/LearningRecord?typeid="+types+"&timeType="+timeType+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //点赞
    public void likeAnswer(int id, String sign, Activity activity, ResponseCallback callback){
         // OkHttp's post needs a non-null body, so an empty form is sent and the id and sign
         // travel in the query string instead.
         FormBody formBody=new FormBody.Builder().build();
         Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/Likes?id="+id+"&sign="+sign).post(formBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //抽奖
    public void getLottery(Activity activity, ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // A POST with an empty body, where the sign in the query is the only input the server
        // receives.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/Lottery?sign="+PrefsUtil.getPrefString("sign")).post(formBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取我的回答
    public void getMyAnswers( int page,String sign, Activity activity, ResponseCallback callback){
        // The page number is concatenated as given; the callback receives whatever the server
        // returns for that page.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/MyAnswer?page="+page+"&sign="+sign);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取我的收藏
    public void getMyCollects( int page,String sign, Activity activity, ResponseCallback callback){
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/MyCollect?page="+page+"&sign="+sign);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //我的讲义电子书
    public void getMyEBooks(String sign,ResponseCallback callback){
        // This call passes no Activity, so it goes through plain enqueue rather than
        // enqueueWithActivity.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/MyEBook?sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取我的提问
    public void getMyQuestions( int page,String sign, Activity activity, ResponseCallback callback){
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/MyQuestions?page="+page+"&sign="+sign);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //新用户试听
    public void postNewCustomerTrail(String json,ResponseCallback callback){
         // The caller supplies the JSON text already serialised; with no charset in the media
         // type, OkHttp 3 encodes the string as UTF-8 and adds charset=utf-8 to the content type.
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
         Request.Builder builder=new Request.Builder().url(baseUrl+"Course/NewCustomerTrail?sign="+PrefsUtil.getPrefString("sign")).post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //提交图片
    public void uploadPictures(ArrayList<SubmitPicBean> beans, ResponseCallback callback){
        // The multipart body starts with a plain text field named imagetype, which is added before
        // any files.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("imagetype", "multipart/form-data");
        //添加图片
        for(int i=0; i< beans.size(); i++) {
            // Every file is labelled image/png and given a .png name, whatever its real content.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), beans.get(i).getFile());
            multipartBodyBuilder.addFormDataPart("file",  beans.get(i).getName()+".png", fileBody);
        }
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/PictureUpload?sign="+PrefsUtil.getPrefString("sign")).post(multipartBodyBuilder.build());
        requester.enqueue(builder,true,callback);
    }
    //预览电子书
    public void previewBook(ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/PreviewBook?sign="+PrefsUtil.getPrefString("sign")).post(formBody);
        // Only four methods here pass false as the second argument: this one, getBookList,
        // getAppConfig and getBookAd. All the others pass true.
        requester.enqueue(builder,false,callback);
    }
    //领取每周任务
    public void receiveWeeklyTasks(int id, Activity activity, ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // The task id and the preference sign both go in the query; the empty form only satisfies
        // POST's body requirement.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/ReceiveWeeklyTasks?id="+id+"&sign="+PrefsUtil.getPrefString("sign")).post(formBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //提交回复
    public void submitDiscuss(String json,String sign, Activity activity, ResponseCallback callback){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The sign here is the caller's argument, while the reply content travels in the JSON
        // body.
        Request.Builder builder = new Request.Builder().url(baseUrl + "AnswerCenter/SubmitDiscuss?sign=" + sign).post(requestBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //更新电子书进度
    public void updateEBookProgress(int id,int value,String sign,ResponseCallback callback){
        // The only form body with fields: for id 5 and value 40 it encodes as Id=5&Progress=40 and
        // is sent with PUT.
        FormBody formBody = new FormBody.Builder().add("Id", String.valueOf(id)).add("Progress", String.valueOf(value)).build();
        Request.Builder builder = new Request.Builder().url(baseUrl + "Book/UpdateEBookProgress?sign=" +sign).put(formBody);
        requester.enqueue(builder,true,callback);
    }
    //更新回答的浏览次数（浏览）
    public void updateViewCount(int id,String sign,ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // A POST with an empty form, so every change the server makes is driven by the id and sign
        // in the query.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/UpdateViewCount?id="+id+"&sign="+sign).post(formBody);
        requester.enqueue(builder,true,callback);
    }
    //更新播放视频时长
    public void updateWatchRecord(String json,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // No sign is appended to this URL, unlike most endpoints here; the JSON body is the whole
        // payload.
        Request.Builder builder = new Request.Builder().url(baseUrl + "Course/UpdateWatchRecord").post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //检查用户的可学习分类
    public void verUser(String json,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // Like updateWatchRecord, this posts the caller's JSON to a URL with no query parameters.
        Request.Builder builder = new Request.Builder().url(baseUrl + "Course/VerUser").post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //获取电子书的权限
    public void verifyBook(String bookId,String sign,Activity activity,ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // The book id is a String here and goes into the query unchanged, next to the caller's
        // sign.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/VerificationBook?id="+bookId+"&sign="+sign).post(formBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //根据课程或讲义获取权限
    public void verifyCourse(String json,Activity activity,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // The JSON describes the course or handout to check, while the sign is read from
        // preferences instead of being passed in.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/VerificationCourse?sign="+PrefsUtil.getPrefString("sign")).post(requestBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取答疑的权限
    public  void verifyUser(String json,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // Posts the caller's JSON to a URL with no sign, and is routed through enqueue without an
        // Activity.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/VerificationUser").post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //获取回看视频路径
    public void getVodVideoUrl(String id,Activity activity,ResponseCallback callback){
        // The id stays a String and sits in front of the preference sign in the query.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/VodVideoUrl?id="+id+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取每周任务
    public void getWeeklyTasks(Activity activity, ResponseCallback callback){
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/WeeklyTasks?sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取协议
    public void getAgreement(String uid,String wid,String sign,ResponseCallback callback){
        // All three query values come from the caller; none are read from preferences.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/Agreement?uid="+uid+"&wid="+wid+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取回看视频数据
    public void getVodVideo(String id,int type,ResponseCallback callback){
        // The int type is turned into decimal text by string concatenation, for example type 2
        // becomes type=2.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetVodVideo?id="+id+"&type="+type +"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //获取AI智能体
    public void getAiAgent(ResponseCallback callback){
        // Takes no parameters, so the URL is the same on every call.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AppConfig/GetAIAgent");
        requester.enqueue(builder,true,callback);
    }
    //讲义电子书列表
    public void getBookList(String pos,int page,ResponseCallback callback){
        // The pos argument is sent under the name type, and no sign is attached.
        Request.Builder builder=new Request.Builder().url(baseUrl +"Book/GetList?type="+pos+"&page="+page);
        requester.enqueue(builder,false,callback);
    }
    //添加回答
    public void addAnswer(String json,String sign, Activity activity,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // The answer content goes in the JSON body, and the caller's sign goes in the query
        // string.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/AddAnswer?sign="+sign).post(requestBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //添加电子书书签
    public void addEBookMark(String json,ResponseCallback callback){
         RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
         // Reads the sign from preferences, unlike getEBookMarkList and deleteEBookMark, which
         // take it as an argument.
         Request.Builder builder=new Request.Builder().url(baseUrl+"Book/AddEBookMark?sign="+PrefsUtil.getPrefString("sign")).post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //电子书书签列表
    public void getEBookMarkList(String bookType,String sign,ResponseCallback callback){
        // The bookType argument is sent as the id query parameter.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/GetEBookMarkList?id="+bookType+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //提交学习记录
    public void addLearningRecord(String json,String sign,ResponseCallback callback){
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // The caller passes both the JSON record and the sign.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/AddLearningRecord?sign="+sign).post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //获取用户直播课程
    public void getMyCourseV2(String uid,String sign,Activity activity, ResponseCallback callback){
        // A GET with uid and sign from the caller, routed through enqueueWithActivity with the
        // given Activity.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/MyCourseV2?uid="+uid+"&sign="+sign);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取AppConfig
    public void getAppConfig(ResponseCallback callback){
        // A fixed URL with no sign, and one of the four calls that pass false.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AppConfig/Get");
        requester.enqueue(builder,false,callback);
    }
    //获取用户码
    public void getUserCode(String uid,String sign,ResponseCallback callback){
        // The uid is a path segment rather than a query value; for uid 42 the URL becomes
        // Course/UserCode/42?sign= followed by the sign.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/UserCode/"+uid+"?sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取讲义电子书广告图
    public void getBookAd(String type,String sign,ResponseCallback callback){
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/BookAd?type="+type+"&sign="+sign);
        requester.enqueue(builder,false,callback);
    }
    //获取视频培训课程类型
    public void getVdType(String wid,ResponseCallback callback){
        // Sends only wid, with no uid or sign.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/VdType?wid="+wid);
        requester.enqueue(builder,true,callback);
    }
    //获取所有Post
    public void getAllPost(ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // A POST with an empty form, where uid and sign are both taken from preferences into the
        // query.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/AllPost?uid="+PrefsUtil.getPrefString("uid")+"&sign="+PrefsUtil.getPrefString("sign")).post(formBody);
        requester.enqueue(builder,true,callback);
    }
    //V3版本视频列表
    public void getVideoList(int fid,String wid,String sign,ResponseCallback callback){
        // The fid is an int and wid and sign are Strings, all concatenated into the query in that
        // order.
        Request.Builder builder=new Request.Builder().url(baseUrl +"Course/V3/VideoList?fid="+fid+"&wid="+wid+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取每日任务
    public void getDaylyTasks(ResponseCallback callback){
        // A GET whose uid and sign are both read from preferences at the time of the call.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/DaylyTasks?uid="+PrefsUtil.getPrefString("uid")+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //签订协议
    public void signAgreement(String  json,ResponseCallback callback){
         // Posts the caller's JSON to a URL without a sign or any other query parameter.
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/SignAgreement").post(requestBody);
        requester.enqueue(builder,true,callback);
    }
    //获取当前积分
    public void getSumPoint( ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // The empty form is there only because OkHttp's post needs a body; the sign comes from
        // preferences.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/SumPoint?sign="+ PrefsUtil.getPrefString("sign")).post(formBody);
        requester.enqueue(builder,true,callback);
    }
    //收藏
    public void collect(int id, String sign, Activity activity, ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // Same request shape as likeAnswer, an empty-form POST with id and sign in the query, but
        // sent to the Collect path.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/Collect?id="+id+"&sign="+sign).post(formBody);
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //删除电子书书签
    public void deleteEBookMark( int id, String sign, ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // Sent as DELETE with an empty form body, and the id and sign in the query select the
        // bookmark.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Book/DeleteEBookMark?id="+id+"&sign="+sign).delete(formBody);
        requester.enqueue(builder,true,callback);
    }
    //删除提问
    public void deleteMyQuestion( int id, String sign, ResponseCallback callback){
        FormBody formBody=new FormBody.Builder().build();
        // Same request shape as deleteEBookMark, a DELETE with an empty form body, but aimed at a
        // question.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/DeleteMyQuestion?id="+id+"&sign="+sign).delete(formBody);
        requester.enqueue(builder,true,callback);
    }
    //获取回答详情
    public void getAnswerDetails( int id, String sign, ResponseCallback callback){
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/GetAnswerDetails?id="+id+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取回答列表
    public void getAnswerList( int typeId,int page, String sign, ResponseCallback callback){
        // Pages through answers of one type, with typeId, page and sign all in the query.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/GetAnswerList?typeId="+typeId+"&page="+page+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //获取回答追问列表
    public void  getAnswerReplyList(int id,int replyId,int page,String sign,ResponseCallback callback){
        // The id picks the answer and replyId picks the thread within it, and both are paged with
        // page.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/GetAnswerReplyList?id="+id+"&replyId="+replyId+"&page="+page+"&sign="+sign );
        requester.enqueue(builder,true,callback);
    }
    //获取抽奖列表
    public void getCoinLottery(Activity activity, ResponseCallback callback){
        // A GET with only the preference sign, routed through enqueueWithActivity.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/GetCoinLottery?sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //获取课程广告图
    public void getCourseAdvert(int typeId,String gid,ResponseCallback callback){
        // The gid and typeid are caller values, while the sign is read from preferences.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetCourseAdvermnt?gid="+gid+"&typeid="+typeId+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //检测课程更新推送
    public void getCourseUpdateNotice(int id,ResponseCallback callback){
        // The id argument is sent under the name typeid.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetCourseUpdateNotice?typeid="+id+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //获取过期优惠券
    public void getExpireCoupon( ResponseCallback callback){
        // Both uid and sign come from preferences, so this call takes only a callback.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetExpireCoupon?uid="+PrefsUtil.getPrefString("uid")+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //获取积分商城
    public void getIntegralGoods(int type,int page,ResponseCallback callback){
        // The type and page are ints, each turned into decimal text in the query.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/GetIntegralGoods?type="+type+"&page="+page+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //积分记录
    public void getIntegralRecords(int type,int page,Activity activity,ResponseCallback callback){
        // The type argument is sent under the name action, not type.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Coin/GetIntegralRecords?action="+type+"&page="+page+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueueWithActivity(builder,true,callback,activity);
    }
    //最后的学习记录
    public void getLastRecord(int typeId,ResponseCallback callback){
        // The query name TypeId starts with a capital letter, unlike the typeid used by the other
        // calls.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetLastRecord?TypeId="+typeId+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //获取上次学习的记录
    public void getLastStudy(ResponseCallback callback){
        // Takes only a callback; the sign is read from preferences.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetLastStudy?sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //新用户弹窗
    public void getNewCustomer(int typeId,ResponseCallback callback){
        // Reads both uid and sign from preferences and combines them with the caller's typeId.
        Request.Builder builder=new Request.Builder().url(baseUrl+"Course/GetNewCustomer?uid="+PrefsUtil.getPrefString("uid")+"&typeid="+typeId+"&sign="+PrefsUtil.getPrefString("sign"));
        requester.enqueue(builder,true,callback);
    }
    //问题类型
    public void getQuesType(String sign,ResponseCallback callback){
        // A GET whose only parameter is the caller's sign.
        Request.Builder builder=new Request.Builder().url(baseUrl+"AnswerCenter/GetQuesType?sign="+sign);
        requester.enqueue(builder,true,callback);
    }
    //速度设置列表
    public void getVideoSpeedList(int id,String code,String uid,String sign,ResponseCallback callback){
        // The arguments are renamed in the query: id is sent as fid and code as wid, while uid and
        // sign keep their names.
        Request.Builder builder=new Request.Builder().url(baseUrl +"Course/V3/VideoSpeedList?fid="+id+"&uid="+uid+"&wid="+code+"&sign="+sign);
        requester.enqueue(builder,true,callback);
    }
}
