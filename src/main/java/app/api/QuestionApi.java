package app.api;

import com.belraren.base.BaseApplication;

import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Question notes and discussion, OSS upload policies, the SMS code and the video analysis, sent
 * through the shared ApiClient. Values are joined into the URL as given, like the other Api classes.
 */
public class QuestionApi {
    public static QuestionApi instance;
    public final ApiClient client;
    public final String baseUrl = "https://app-v3.learnapp.example/";

    public QuestionApi(ApiClient client) {
        this.client = client;
    }

    public static QuestionApi getInstance() {
        if (instance == null) {
            synchronized (QuestionApi.class) {
                if (instance == null) {
                    instance = new QuestionApi(BaseApplication.playerHelper);
                }
            }
        }
        return instance;
    }

    //获取短信验证码，json 带手机号、类型和滑块验证数据
    public void getIdentifyingCode(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "User/GetIdentifyingCode")
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, false, callback);
    }

    //个人信息收集清单
    public void getPersonalInformationList(ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "User/PersonalInformationList?sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //题目笔记，type 1 为自己的笔记
    public void getNote(int qid, int type, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/Note?qid=" + qid + "&type=" + type + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //新建笔记
    public void putNote(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/Note?sign=" + PrefsUtil.getPrefString("sign"))
                .put(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, true, callback);
    }

    //修改笔记，json 带笔记 id
    public void postNote(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/Note?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, true, callback);
    }

    public void deleteNote(int id, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/Note?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .delete(new FormBody.Builder().build());
        client.execute(request, true, callback);
    }

    //我的笔记列表
    public void getNotes(int page, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/NoteList?index=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //json 带题目 id 列表，返回其中有笔记的题目 id
    public void getNoteQids(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/NoteQids?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, true, callback);
    }

    //笔记图片上传 OSS 的签名
    public void getNoteOssPolicy(ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsNote/GetOssPolicy?sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //评论列表，url 为 题目 id + "?discussType=..&index=.."，可带 "&replyId=.."
    public void getDiscussList(String url, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/DiscussList/" + url + "&uid=" + PrefsUtil.getPrefString("uid") + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //我的评论
    public void getMyDiscussList(int page, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/MyDiscussList?index=" + page + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //发表评论或回复
    public void submitDiscuss(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/AddDiscuss?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, true, callback);
    }

    public void removeDiscuss(int id, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/DeleteDiscuss?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .delete(new FormBody.Builder().build());
        client.execute(request, true, callback);
    }

    //点赞或取消点赞
    public void likeDiscuss(int id, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/Thing?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(new FormBody.Builder().build());
        client.execute(request, true, callback);
    }

    //收藏或取消收藏
    public void collectDiscuss(int id, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/Collections?id=" + id + "&sign=" + PrefsUtil.getPrefString("sign"))
                .post(new FormBody.Builder().build());
        client.execute(request, true, callback);
    }

    //举报评论
    public void reportDiscuss(String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/Report?sign=" + PrefsUtil.getPrefString("sign"))
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, true, callback);
    }

    //评论图片上传 OSS 的签名
    public void getDiscussOssPolicy(ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "QuestionsDiscuss/GetOssPolicy?sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //视频 AI 分析结果：课件、章节、总结的文件地址
    public void getVideoAnalysis(String vid, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Video/GetVideoAnalysis?vid=" + vid + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //视频详情：封面、名称、讲师、推荐问题
    public void getVideoDetails(String vid, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(baseUrl + "Video/GetVideoDetails?vid=" + vid + "&sign=" + PrefsUtil.getPrefString("sign"));
        client.execute(request, true, callback);
    }

    //读取一个完整地址的内容，如分析结果文件
    public void getUrl(String url, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(url);
        client.execute(request, false, callback);
    }

    //带 Authorization 头提交 json 到完整地址
    public void postWithAuthorization(String url, String authorization, String json, ResponseCallback callback) {
        Request.Builder request = new Request.Builder().url(url)
                .addHeader("Authorization", authorization)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        client.execute(request, false, callback);
    }
}
