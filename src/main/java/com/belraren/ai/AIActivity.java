package com.belraren.ai;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.AIFileItem;
import com.belraren.bean.ai.AIGson;
import com.belraren.bean.ai.SuggestGson;
import com.belraren.bean.gsonbean.AIAgentGson;
import com.belraren.bean.gsonbean.SaveChatJson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ai.ChatClient;
import app.api.ApiClient3;
import app.api.ServiceApi;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.shell.BaseActivity;
import app.util.ToastUtils;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 助手：文字或拍照提问，回答流式逐段显示（Markdown），答完给出推荐追问，可点赞或点踩反馈。
 * 每答完一轮，会话存到服务器（ChatType 1），“历史”里可以取回接着问。带 "photo" 为 true 打开时先去拍照。
 */
public final class AIActivity extends BaseActivity {
    /**
     * 拍照页由 ActivityNavigator.openCamera 以 220 打开，历史页用 221；两页都以结果码 8 返回
     */
    public static final int REQUEST_CAMERA = 220;
    public static final int REQUEST_HISTORY = 221;

    public ChatClient chatClient;
    public Markwon markwon;
    public final ArrayList<AIGson> chatList = new ArrayList<>();
    public StringBuilder answerBuilder = new StringBuilder();
    public boolean answering = false;
    public ScrollView scrollView;
    public LinearLayout chatLayout;
    public LinearLayout suggestLayout;
    public EditText input;
    public TextView sendButton;

    @Override
    public void initView() {
        getWindow().setStatusBarColor(Color.parseColor("#f4f8fb"));
        setContentView(R.layout.activity_ai);
        scrollView = findViewById(R.id.scroll);
        chatLayout = findViewById(R.id.chat_list);
        suggestLayout = findViewById(R.id.suggest_list);
        input = findViewById(R.id.input);
        sendButton = findViewById(R.id.send);
        markwon = Markwon.builder(this).usePlugin(TablePlugin.create(this)).usePlugin(GlideImagesPlugin.create(new GlideImageStore())).build();
    }

    @Override
    public void initData() {
        chatClient = new ChatClient(new ChatClient.ChatListener() {
            @Override
            public void onMessage(AIGson chat) {
                onStreamEvent(chat);
            }

            @Override
            public void onError() {
                finishAnswer("\n出现异常，请稍后重试");
            }
        });
        ServiceApi.getInstance().getAiAgent((result, code) -> onAgentResult(result, code));
        if (getIntent().getBooleanExtra("photo", false)) {
            ActivityNavigator.openCamera(this);
        }
    }

    @Override
    public void initExtra() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.history).setOnClickListener(v -> startActivityForResult(new Intent(this, AIHistoryActivity.class), REQUEST_HISTORY));
        findViewById(R.id.camera).setOnClickListener(v -> ActivityNavigator.openCamera(this));
        sendButton.setOnClickListener(v -> {
            if (answering) {
                chatClient.cancel();
                finishAnswer("\n已手动停止作答");
            } else {
                sendQuestion(input.getText().toString().trim(), null, null);
            }
        });
    }

    /**
     * 取 appId 含 "chat" 的第一个智能体，配置好后取开场白和推荐问题
     */
    public final void onAgentResult(String result, int code) {
        if (code != 200) {
            return;
        }
        AIAgentGson agents = BaseApplication.getGson().fromJson(result, AIAgentGson.class);
        if (!"200".equals(agents.getCode()) || agents.getData() == null) {
            return;
        }
        for (AIAgentGson.DataDTO agent : agents.getData()) {
            if (agent.getAppId() != null && agent.getAppId().contains("chat")) {
                chatClient.configure(agent.getBaseUrl(), agent.getAPIKey());
                chatClient.setRequireVideo(false);
                chatClient.fetchParameters((json, status) -> onParameters(json, status));
                return;
            }
        }
    }

    public final void onParameters(String json, int code) {
        if (code != 200 || TextUtils.isEmpty(json)) {
            return;
        }
        JsonObject parameters = JsonParser.parseString(json).getAsJsonObject();
        if (parameters.has("opening_statement") && chatList.isEmpty()) {
            TextView opening = new TextView(this);
            opening.setPadding(24, 24, 24, 24);
            markwon.setMarkdown(opening, parameters.get("opening_statement").getAsString());
            chatLayout.addView(opening, 0);
        }
        if (parameters.has("suggested_questions")) {
            List<String> questions = new ArrayList<>();
            for (JsonElement question : parameters.getAsJsonArray("suggested_questions")) {
                questions.add(question.getAsString());
            }
            showSuggestions(suggestLayout, questions);
        }
    }

    /**
     * 加一行提问和一行“正在思考中...”的回答，再发出去；有图片时按图提问
     */
    public final void sendQuestion(String question, String imgUrl, ArrayList<AIFileItem> files) {
        if (TextUtils.isEmpty(question)) {
            return;
        }
        if (answering) {
            ToastUtils.showAppToast("请先停止当前对话");
            return;
        }
        if (TextUtils.isEmpty(chatClient.authToken)) {
            ToastUtils.showAppToast("AI助手还没有准备好，请稍后再试");
            return;
        }
        AIGson ask = new AIGson();
        ask.setType(0);
        ask.setAnswer(question);
        ask.setQuestion(question);
        ask.setImgUrl(imgUrl);
        ask.setTimeStamp(System.currentTimeMillis());
        chatList.add(ask);
        chatLayout.addView(bindRow(ask));
        AIGson answer = new AIGson();
        answer.setType(1);
        answer.setQuestion(question);
        answer.setAnswer("正在思考中...");
        answer.setTimeStamp(System.currentTimeMillis());
        chatList.add(answer);
        chatLayout.addView(bindRow(answer));
        answerBuilder = new StringBuilder();
        setAnswering(true);
        input.setText("");
        suggestLayout.setVisibility(View.GONE);
        if (files != null && files.size() > 0) {
            chatClient.recognizeQuestion(files);
        } else {
            chatClient.ask(question);
        }
        scrollToBottom();
    }

    /**
     * 流里的每个事件都落在最后一行回答上：message 拼接回答，workflow_finished 结束并取推荐追问，error 附上错误
     */
    public final void onStreamEvent(AIGson event) {
        if (chatList.isEmpty() || !answering) {
            return;
        }
        AIGson answer = chatList.get(chatList.size() - 1);
        if (!TextUtils.isEmpty(event.getConversation_id())) {
            answer.setConversation_id(event.getConversation_id());
        }
        if (TextUtils.isEmpty(answer.getMessage_id()) && !TextUtils.isEmpty(event.getMessage_id())) {
            answer.setMessage_id(event.getMessage_id());
        }
        if ("message".equals(event.getEvent()) && !TextUtils.isEmpty(event.getAnswer())) {
            answerBuilder.append(event.getAnswer());
            answer.setAnswer(answerBuilder.toString());
            answer.setEvent(event.getEvent());
            refreshLastRow();
        } else if ("workflow_finished".equals(event.getEvent())) {
            chatClient.fetchSuggested(answer.getMessage_id(), (json, code) -> {
                if (code == 200) {
                    SuggestGson suggest = BaseApplication.getGson().fromJson(json, SuggestGson.class);
                    if ("success".equals(suggest.getResult())) {
                        answer.setSuggestions(suggest.getData());
                        refreshLastRow();
                    }
                }
            });
            finishAnswer(null);
        } else if ("error".equals(event.getEvent())) {
            finishAnswer("出现异常" + event.getStatus() + ":" + event.getMessage());
        }
    }

    /**
     * 结束当前回答（note 附在回答后面），并把会话存到服务器
     */
    public final void finishAnswer(String note) {
        if (!answering) {
            return;
        }
        AIGson answer = chatList.get(chatList.size() - 1);
        if (note != null) {
            answer.setAnswer("正在思考中...".equals(answer.getAnswer()) ? note.trim() : answer.getAnswer() + note);
        }
        answer.setEvent("workflow_finished");
        answer.setEnd(true);
        setAnswering(false);
        refreshLastRow();
        saveHistory();
    }

    public final void saveHistory() {
        if (TextUtils.isEmpty(chatClient.getConversationId())) {
            return;
        }
        SaveChatJson json = new SaveChatJson();
        json.setConversationId(chatClient.getConversationId());
        json.setTitle(chatList.get(0).getQuestion());
        json.setHistory(BaseApplication.getGson().toJson(chatList));
        json.setChatType(1);
        ApiClient3.getInstance().saveChatHistory(BaseApplication.getGson().toJson(json), (result, code) -> {
        });
    }

    public final void setAnswering(boolean answering) {
        this.answering = answering;
        sendButton.setText(answering ? "停止" : "发送");
    }

    public final void refreshLastRow() {
        if (chatLayout.getChildCount() > 0) {
            chatLayout.removeViewAt(chatLayout.getChildCount() - 1);
            chatLayout.addView(bindRow(chatList.get(chatList.size() - 1)));
        }
        scrollToBottom();
    }

    public final void scrollToBottom() {
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * 一条消息的行：提问（可带图片），或回答（Markdown、推荐追问、点赞点踩）
     */
    public final View bindRow(AIGson item) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_ai_message, chatLayout, false);
        TextView question = row.findViewById(R.id.question);
        ImageView image = row.findViewById(R.id.question_image);
        View answerPanel = row.findViewById(R.id.answer_panel);
        if (item.getType() == 0) {
            answerPanel.setVisibility(View.GONE);
            question.setText(item.getQuestion());
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadInto(item.getImgUrl(), image);
                image.setOnClickListener(v -> ActivityNavigator.openImage(this, item.getImgUrl()));
            }
            return row;
        }
        question.setVisibility(View.GONE);
        markwon.setMarkdown(row.findViewById(R.id.answer), item.getAnswer());
        LinearLayout suggestions = row.findViewById(R.id.suggestions);
        showSuggestions(suggestions, item.getSuggestions());
        View feedback = row.findViewById(R.id.feedback_row);
        feedback.setVisibility(item.isEnd() && !TextUtils.isEmpty(item.getMessage_id()) ? View.VISIBLE : View.GONE);
        ImageView like = row.findViewById(R.id.like);
        ImageView dislike = row.findViewById(R.id.dislike);
        like.setSelected(item.getLike() == 1);
        dislike.setSelected(item.getLike() == 2);
        like.setOnClickListener(v -> {
            item.setLike(item.getLike() == 1 ? 0 : 1);
            if (item.getLike() == 1) {
                chatClient.sendFeedback(true, item.getMessage_id(), "");
            }
            like.setSelected(item.getLike() == 1);
            dislike.setSelected(false);
        });
        dislike.setOnClickListener(v -> {
            if (item.getLike() == 2) {
                item.setLike(0);
                dislike.setSelected(false);
                return;
            }
            EditText reason = new EditText(this);
            reason.setHint("请说说哪里不满意");
            new AlertDialog.Builder(this).setTitle("反馈").setView(reason)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("提交", (dialog, which) -> {
                        item.setLike(2);
                        chatClient.sendFeedback(false, item.getMessage_id(), reason.getText().toString());
                        dislike.setSelected(true);
                        like.setSelected(false);
                    }).show();
        });
        return row;
    }

    public final void showSuggestions(LinearLayout layout, List<String> questions) {
        layout.removeAllViews();
        if (questions == null || questions.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        for (String question : questions) {
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.item_ai_question, layout, false);
            chip.setText(question);
            chip.setOnClickListener(v -> sendQuestion(question, null, null));
            layout.addView(chip);
        }
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * 历史页返回一段会话（AIGson 列表的 JSON），接着这段会话继续问；拍照页返回图片地址，按图提问
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 8 || data == null) {
            return;
        }
        if (requestCode == REQUEST_HISTORY) {
            ArrayList<AIGson> history = BaseApplication.getGson().fromJson(data.getStringExtra("chatDetail"), new AIGsonListToken().getType());
            if (history == null) {
                return;
            }
            chatList.clear();
            chatList.addAll(history);
            chatLayout.removeAllViews();
            for (AIGson item : chatList) {
                if (!TextUtils.isEmpty(item.getConversation_id())) {
                    chatClient.setConversationId(item.getConversation_id());
                }
                if (!TextUtils.isEmpty(item.getMessage_id())) {
                    chatClient.setParentMessageId(item.getMessage_id());
                }
                chatLayout.addView(bindRow(item));
            }
            scrollToBottom();
        } else if (requestCode == REQUEST_CAMERA) {
            String imgUrl = data.getStringExtra("imgUrl");
            AIFileItem file = new AIFileItem();
            file.setType("image");
            file.setMime_type("image/jpeg");
            file.setTransfer_method("remote_url");
            file.setUrl(imgUrl);
            ArrayList<AIFileItem> files = new ArrayList<>();
            files.add(file);
            sendQuestion("请帮我解答图中问题", imgUrl, files);
        }
    }

    @Override
    public void onDestroy() {
        if (chatClient != null) {
            chatClient.cancel();
        }
        super.onDestroy();
    }
}
