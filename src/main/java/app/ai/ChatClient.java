/*
 * Streams chat answers from an HTTP service as server-sent events and hands them to a
 * ChatListener, and wraps the service's calls for feedback, message history, parameters and
 * suggested questions. configure stores the base URL and bearer token that all these requests use.
 * sendQuery, reached through the ask, askWithImages and recognizeQuestion methods, posts a JSON
 * query to /chat-messages and opens an event stream. Each event's raw data goes from OkHttp's
 * thread to a Handler, which parses it and forwards it. The conversation and message ids from a
 * workflow_started event are kept and sent with the next query, so successive questions continue
 * one conversation.
 */
package app.ai;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belraren.base.BaseApplication;
import com.belraren.bean.AIFileItem;
import com.belraren.bean.ai.AIGson;
import com.belraren.bean.ai.BaseJson;
import com.belraren.bean.ai.FeedbackJson;
import com.google.gson.JsonSyntaxException;

import app.api.ApiClient;
import app.api.QuestionApi;
import app.api.ResponseCallback;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.sse.RealEventSource;

public class ChatClient {
    public String baseUrl = "";
    public String authToken = "";
    /**
     * Empty until a workflow_started event or setConversationId fills it; sendQuery sends it with
     * every query.
     */
    public String conversationId = "";
    /**
     * Message id from the last workflow_started event, sent as parent_message_id with the next
     * query; null before the first.
     */
    public String parentMessageId = null;
    public String responseMode = "streaming";
    public RealEventSource eventSource;
    public ChatListener listener;
    /**
     * When true, sendQuery refuses queries without a vid. configure always sets it to true, so
     * queries without a vid, such as image questions, need setRequireVideo(false) after configure.
     */
    public boolean requireVideo = false;
    /**
     * Built without an explicit Looper, so its callback, and so every listener call, runs on the
     * thread that constructed this client; that thread must have a Looper.
     */
    public Handler handler;
    public ApiClient requestHelper;

    public ChatClient(ChatListener listener) {
        // 1：收到流式数据；2：请求失败
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    String content = msg.obj.toString();
                    if (!TextUtils.isEmpty(content)) {
                        AIGson chatJson = null;
                        // Malformed JSON is only logged, and parsed events without an event field
                        // are not forwarded either.
                        try {
                            chatJson = BaseApplication.gson.fromJson(content, AIGson.class);
                        } catch (JsonSyntaxException e) {
                            LogUtil.logInfo("解析失败：" + e.getMessage());
                        }
                        if (chatJson != null && chatJson.getEvent() != null) {
                            // Example: conversation_id c1 and message_id m1 here make the next
                            // sendQuery post conversation_id c1 and parent_message_id m1.
                            if (chatJson.getEvent().equals("workflow_started")) {
                                conversationId = chatJson.getConversation_id();
                                parentMessageId = chatJson.getMessage_id();
                            }
                            if (getListener() != null)
                                getListener().onMessage(chatJson);

                        }

                    }
                } else if (msg.what == 2) {
                    if (getListener() != null)
                        getListener().onError();
                }
                return false;
            }
        });
        requestHelper = new ApiClient();
        this.listener = listener;
    }

    private Handler getHandler() {
        return handler;
    }

    private ChatListener getListener() {
        return listener;
    }

    public void cancel() {
        if (eventSource != null) {
            eventSource.cancel();
        }
    }

    /**
     * Posts a like or dislike for one message as the stored uid, returning silently if the URL,
     * token or message id is empty. Feedback text is sent only when non-empty, and the thank-you
     * toast appears only on HTTP 200.
     */
    public void sendFeedback(boolean like, String messageId, String feedback) {
        LogUtil.logInfo("用户反馈：" + messageId + ":" + like + ":" + feedback);
        if (TextUtils.isEmpty(baseUrl))
            return;
        if (TextUtils.isEmpty(authToken))
            return;
        if (TextUtils.isEmpty(messageId))
            return;
        String mode = like ? "like" : "dislike";
        FeedbackJson feedbackJson = new FeedbackJson();
        feedbackJson.setUser(PrefsUtil.getPrefString("uid"));
        feedbackJson.setRating(mode);
        if (!TextUtils.isEmpty(feedback))
            feedbackJson.setContent(feedback);
        QuestionApi.getInstance().postWithAuthorization(baseUrl + "/messages/" + messageId + "/feedbacks", authToken, BaseApplication.getGson().toJson(feedbackJson), ((result, code) -> {
            if (code == 200) {
                ToastUtils.showAppToast("感谢您的反馈");
            }
        }));
    }

    /**
     * 获取会话id
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * 会话历史消息
     */
    public void fetchMessages(String conversationId, ResponseCallback callback) {
        if (TextUtils.isEmpty(conversationId))
            return;
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "/messages?user=" + PrefsUtil.getPrefString("uid") + "&conversation_id=" + conversationId)
                .addHeader("Authorization", authToken);

        requestHelper.execute(
                builder,
                false,
                callback
        );
    }

    public String getParentMessageId() {
        return parentMessageId;
    }

    /**
     * Unlike sendQuery, these reads check neither baseUrl nor authToken and build their requests
     * from whatever configure last stored.
     */
    public void fetchParameters(ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "/parameters")
                .addHeader("Authorization", authToken);

        requestHelper.execute(
                builder,
                false,
                callback
        );
    }

    public void fetchSuggested(String message_id, ResponseCallback callback) {
        // An empty message id returns without invoking the callback.
        if (TextUtils.isEmpty(message_id))
            return;
        Request.Builder builder = new Request.Builder()
                .url(baseUrl + "/messages/" + message_id + "/suggested?user=" + PrefsUtil.getPrefString("uid"))
                .addHeader("Authorization", authToken);

        requestHelper.execute(
                builder,
                false,
                callback
        );
    }

    /**
     * 设置服务地址和token
     */
    public void configure(String domain, String apiToken) {
        baseUrl = domain;
        // Re-enabled on every configure, overriding an earlier setRequireVideo(false).
        requireVideo = true;
        // Stored with a Bearer prefix, e.g. abc becomes Bearer abc; an empty token clears
        // authToken, so sendQuery and sendFeedback then refuse to run.
        if (!TextUtils.isEmpty(apiToken))
            authToken = "Bearer " + apiToken;
        else
            authToken = "";
    }

    public void ask(String query) {
        ask(query, null);
    }

    public void ask(String query, String vid) {
        ask(query, vid, null);
    }

    public void ask(String query, String vid, String ocr_questions) {
        sendQuery(query, vid, ocr_questions, null);
    }

    /**
     * Missing vid (when required), URL or token each show a toast and return, and an empty query
     * returns silently; in all these cases nothing is sent and the listener is not called.
     */
    public void sendQuery(String query, String vid, String ocr_questions, ArrayList<AIFileItem> images) {
        LogUtil.logInfo("问AI：" + query);
        if (requireVideo && TextUtils.isEmpty(vid)) {
            ToastUtils.showAppToast("缺少视频vid");
            return;
        }

        if (TextUtils.isEmpty(baseUrl)) {
            ToastUtils.showAppToast("缺少url");
            return;
        }

        if (TextUtils.isEmpty(authToken)) {
            ToastUtils.showAppToast("缺少token");
            return;
        }
        if (TextUtils.isEmpty(query))
            return;

        BaseJson baseJson = new BaseJson();
        baseJson.setQuery(query);
        baseJson.setConversation_id(conversationId);
        // Absent or empty images become an empty list, so the request carries a files array either
        // way.
        if (images != null && images.size() > 0)
            baseJson.setFiles(images);
        else
            baseJson.setFiles(new ArrayList<>());
        baseJson.setInputs(new BaseJson.InputsDTO());
        baseJson.setResponse_mode(responseMode);
        baseJson.setParent_message_id(parentMessageId);
        baseJson.setUser(PrefsUtil.getPrefString("uid"));

        BaseJson.InputsDTO dto = new BaseJson.InputsDTO();
        // The inputs carry the app channel as token, and vid and ocr_questions only when
        // non-empty.
        dto.setToken(BaseApplication.getChannel());
        if (!TextUtils.isEmpty(vid))
            dto.setVid(vid);
        if (!TextUtils.isEmpty(ocr_questions)) {
            dto.setOcr_questions(ocr_questions);
        }
        baseJson.setInputs(dto);
        String json = BaseApplication.gson.toJson(baseJson);
        LogUtil.logInfo("请求的json：" + baseUrl + ":" + json);
        Request request = new Request.Builder()
                .url(baseUrl + "/chat-messages")
                .addHeader("Authorization", authToken)
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();

        // A new client per query with one-day connect and read timeouts, so long gaps between
        // events do not end the stream as OkHttp's default ten-second read timeout would.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS)
                .build();

        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                logEvent("onClosed");
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                logEvent("onEvent");
                LogUtil.logInfo("请求到的数据：" + data);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = data;
                getHandler().sendMessage(msg);
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                logEvent("onFailure");
                // The failure is queued to the Handler before any logging, so onError reaches the
                // listener on the Handler thread.
                getHandler().sendEmptyMessage(2);
                if (eventSource != null)
                    LogUtil.logInfo("请求失败1：" + eventSource.toString());
                if (t != null)
                    LogUtil.logInfo("请求失败2：" + t.getMessage());
                if (response != null) {
                    try {
                        // Reading the body consumes it; if that read fails, the body object itself
                        // is logged instead.
                        LogUtil.logInfo("请求失败3：" + response.code() + ":" + response.body().string());
                    } catch (IOException e) {
                        LogUtil.logInfo("请求失败4：" + response.code() + ":" + response.body());
                    }
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                logEvent("onOpen");
            }

            public final void logEvent(String msg) {
            }
        });
        // Only the latest stream is stored. A new query cancels the older stream before replacing
        // the reference, so cancel() always stops the one still running.
        cancel();
        eventSource = realEventSource;
        eventSource.connect(client);
    }

    /**
     * Sends with no vid, so it goes through only while requireVideo is false.
     */
    public void askWithImages(String query, ArrayList<AIFileItem> images) {
        if (images != null && images.size() > 0) {
            for (AIFileItem item : images) {
                LogUtil.logInfo("通过图片搜题" + item.getUrl());
            }
        }
        sendQuery(query, null, null, images);
    }

    public void recognizeQuestion(ArrayList<AIFileItem> images) {
        askWithImages("识别图中的题，给出答案并解答", images);
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setRequireVideo(boolean requireVideo) {
        this.requireVideo = requireVideo;
    }

    public void setParentMessageId(String parentMessageId) {
        this.parentMessageId = parentMessageId;
    }

    /**
     * Both callbacks run on the Handler's thread: onMessage per parsed event that has an event
     * field, onError per stream failure.
     */
    public interface ChatListener {
        void onMessage(AIGson chat);

        void onError();
    }
}
