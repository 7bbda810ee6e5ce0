/*
 * Runs a chat panel laid over the activity's content view: questions that are typed, spoken or
 * sent as image files go to a streaming ChatClient, and each reply is drawn as Markdown. The
 * constructor inflates the panel hidden, then sets up the feedback form, text-to-speech, the chat
 * client, speech recognition and all click handlers, and finally fetches the agent settings the
 * client needs. chatList holds user and answer entries in the same order as the child views of
 * headerLayout. currentChatIndex and lastAiItem point at the answer being filled, which ChatClient
 * callbacks update and refreshSuggestions redraws. A Handler delays scrolling and sending
 * recognized speech, and the loading flag keeps a second question out until the current answer
 * ends or is stopped.
 */
package com.belraren.main.tiku.content;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media.R;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.belraren.base.BaseApplication;
import com.belraren.bean.AIFileItem;
import com.belraren.bean.SelectBean;
import com.belraren.bean.ai.AIGson;
import com.belraren.bean.ai.SuggestGson;
import com.belraren.bean.gsonbean.AIAgentGson;
import com.belraren.bean.gsonbean.ConversationGson;
import com.belraren.bean.json.SubConversationJson;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.adapter.BaseRecyclerAdapter;
import app.ai.ChatClient;
import app.api.ServiceApi;
import app.api.ApiClient3;
import app.api.ResponseCallback;
import app.floating.LiveDialogs;
import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.ui.DialogControl;
import app.share.ui.SelectAdapter;
import app.ui.binding.AiChatItemBinding;
import app.ui.binding.PlayerWaveLayoutBinding;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TKAIContent {
    public final BaseActivity activity;
    public final FrameLayout contentRoot;
    public final View panelView;
    public final PlayerWaveLayoutBinding binding;
    /**
     * Taken from stream events or loaded history, and sent back with subId when the panel closes.
     */
    public String conversationId;
    public ChatClient chatClient;
    public final Handler handler;
    /**
     * Entries in display order: type 0 is a user question, type 1 an answer. Indexes into this
     * list are shared with headerLayout's children, currentChatIndex and the index captured by
     * attachSpeechHighlight.
     */
    public final ArrayList<AIGson> chatList;
    /**
     * One text-selection helper per chat TextView that attachSpeechHighlight decorated. It grows
     * with every bubble drawn and is emptied only by resetChat. It is walked to dismiss every
     * other selection.
     */
    public ArrayList<SelectAdapter> chatItems;
    public SpeechRecognizer recognizer;
    public Intent speechRecognizerIntent;
    /**
     * Text color for a checked feedback reason. colorY is the color for an unchecked one.
     */
    public int colorX;
    public int colorY;
    public int colorZ;
    /**
     * The answer the reason form applies to. onDislikeClick sets it together with dislikedItem and
     * dislikedMessageId, and the form's submit button reads all three.
     */
    public AIGson dislikedChat;
    public String dislikedMessageId;
    public final ArrayList<SelectBean> feedbackOptions;
    public BaseRecyclerAdapter<SelectBean> feedbackAdapter;
    /**
     * The id passed to openFeedback, posted back with conversationId when the panel is closed.
     */
    public int subId;
    public LiveDialogs dialogHelper;
    /**
     * Binding of the answer bubble that refreshSuggestions redraws. sendMessage points it at the
     * new placeholder, and renderChat points it at the last answer it draws.
     */
    public AiChatItemBinding lastAiItem;
    public AiChatItemBinding dislikedItem;
    /**
     * True from a press that started recognition until message 7 is handled or the press is
     * cancelled. While true, another press does not start recognition.
     */
    public boolean listening;
    public boolean listenCancelled;
    public boolean loading;
    public boolean ttsReady;
    public Markwon markwon;
    /**
     * The type handed to the selection menu's setButton callback. In sendMessage, 1 sends the
     * selected text as context inside the question, and any other value uses parentMessageId. It
     * resets to 0 after each follow-up is sent.
     */
    public int followUpMode;
    public String apiKey;
    /**
     * Collects recognition results during one press. It is set to null when a press begins and
     * again after message 7 sends it.
     */
    public StringBuilder speechText;
    /**
     * Accumulates streamed answer chunks. A workflow_started event replaces it, and each message
     * event appends to it.
     */
    public StringBuilder answerBuilder;
    /**
     * Index in chatList of the answer entry that onMessage, stopGeneration and refreshSuggestions
     * act on.
     */
    public int currentChatIndex;
    public TextToSpeech tts;
    /**
     * Message id of the chat entry whose text was selected for a follow-up question.
     */
    public String parentMessageId;
    public String baseUrl;

    public TKAIContent(final BaseActivity activity) {
        // Kotlin's Intrinsics checks throw at once when the activity or a platform value is null,
        // rather than failing later.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.chatList = new ArrayList<>();
        this.chatItems = new ArrayList<>();
        this.feedbackOptions = new ArrayList<>();
        this.activity = activity;
        this.contentRoot = activity.findViewById(android.R.id.content);
        // Inflated without a parent; it is added to the activity's content FrameLayout further
        // down and stays hidden until openFeedback shows it.
        this.panelView = LayoutInflater.from(activity).inflate(2131558632, null);
        PlayerWaveLayoutBinding bind = PlayerWaveLayoutBinding.bind(this.panelView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(goalView)");
        this.binding = bind;
        // 1 and 2: scroll the chat to the bottom, 7: send the recognized speech text
        this.handler = new Handler(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            int i = it.what;
            if (i == 1 || i == 2) {
                this.binding.upperScroll.fullScroll(View.FOCUS_DOWN);
                return false;
            } else if (i != 7) {
                return false;
            } else {
                // Message 7 is posted by stopListening one second after the finger lifts, so that
                // onResults has time to fill speechText. A null or empty speechText becomes an
                // empty question, which sendMessage ignores. Clearing listening lets the next
                // press start recognition again.
                sendMessage(this.speechText == null ? null : speechText.toString(), false, null);
                this.speechText = null;
                this.listening = false;
                return false;
            }
        });
        this.panelView.setVisibility(View.GONE);
        this.contentRoot.addView(this.panelView);
        // The search box inside the input row is never used by this panel.
        bind.includedRow.searchBox.setVisibility(View.GONE);
        this.colorX = ContextCompat.getColor(activity, 2131099804);
        this.colorY = ContextCompat.getColor(activity, 2131099700);
        this.colorZ = ContextCompat.getColor(activity, 2131099711);
        // Markdown answers get table, HTML and Glide image support. The custom GlideStore loads
        // and clears images through the application context, so those requests follow the
        // application's lifecycle rather than the activity's.
        Markwon create = Markwon.builder(activity).usePlugin(TablePlugin.create(activity)).usePlugin(HtmlPlugin.create()).usePlugin(GlideImagesPlugin.create(activity)).usePlugin(GlideImagesPlugin.create(Glide.with(activity))).usePlugin(GlideImagesPlugin.create(new GlideImagesPlugin.GlideStore() {
            @Override
            public void cancel(Target<?> target) {
                Intrinsics.checkNotNullParameter(target, "target");
                Glide.with(BaseApplication.getContext()).clear(target);
            }

            @Override
            public RequestBuilder<Drawable> load(AsyncDrawable drawable) {
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                RequestBuilder<Drawable> load = Glide.with(BaseApplication.getContext()).load(drawable.getDestination());
                Intrinsics.checkNotNullExpressionValue(load, "with(BaseApplication.get…oad(drawable.destination)");
                return load;
            }
        })).build();
        Intrinsics.checkNotNullExpressionValue(create, "builder(activity).usePlu…}\n            })).build()");
        this.markwon = create;
        ImageLoader.loadInto("https://img.app.example/pc2023/index/yxwkt.png", bind.playIcon);
        this.dialogHelper = new LiveDialogs(activity);
        // The order of these calls matters: feedbackAdapter must exist before listeners redraw it,
        // and chatClient must exist before initMessageListener's response arrives, or that
        // response configures nothing.
        initFeedback();
        initTts();
        initChatClient();
        initSpeech();
        bindListeners();
        initMessageListener();
    }

    /**
     * Fetches the agent list and takes the first entry whose appId contains "exam"
     * (case-sensitive). Its base URL and API key are stored and pushed into chatClient, with video
     * turned off. If the HTTP code is not 200, the body's code is not "200", or no entry matches,
     * the client is left unconfigured.
     */
    public final void initMessageListener() {
        ServiceApi.getInstance().getAiAgent((response, code) -> {
            if (code == 200) {
                AIAgentGson objects = (AIAgentGson) BaseApplication.getGson().fromJson(response, AIAgentGson.class);
                if (Intrinsics.areEqual(objects.getCode(), "200") && objects.getData() != null) {
                    for (AIAgentGson.DataDTO item : objects.getData()) {
                        String appId = item.getAppId();
                        Intrinsics.checkNotNullExpressionValue(appId, "item.appId");
                        if (StringsKt.contains(appId, "exam", false)) {
                            this.baseUrl = item.getBaseUrl();
                            String apiKey = this.apiKey = item.getAPIKey();
                            ChatClient chatClient = this.chatClient;
                            if (chatClient != null) {
                                chatClient.configure(this.baseUrl, apiKey);
                            }
                            ChatClient chatClient2 = this.chatClient;
                            if (chatClient2 == null) {
                                return;
                            }
                            chatClient2.setRequireVideo(false);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes the request straight to chatClient. If there is no client, the callback is never
     * called.
     */
    public final void queryConversation(String conversationId, ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ChatClient h = this.chatClient;
        if (h != null) {
            h.fetchMessages(conversationId, callback);
        }
    }

    /**
     * The panel stops any running answer first. If multi-select mode is open (secondRow visible),
     * this tap only leaves that mode and keeps the panel up. Otherwise it hides the panel and
     * posts subId and conversationId, ignoring the response.
     */
    public final void onCloseClick() {
        if (this.loading) {
            stopGeneration();
        }
        if (this.binding.secondRow.getVisibility() == View.VISIBLE) {
            clearSelection();
            return;
        }
        this.panelView.setVisibility(View.GONE);
        SubConversationJson submitRequest = new SubConversationJson();
        submitRequest.setId(this.subId);
        submitRequest.setConversationId(this.conversationId);
        ApiClient3.getInstance().submitConversation(BaseApplication.gson.toJson(submitRequest), (response, code) -> {
        });
    }

    /**
     * Leaves multi-select mode. The bubble at each index of headerLayout is paired with the entry
     * at the same index of chatList: its tick icon and tap area are hidden and its select flag is
     * cleared. This relies on chatList having an entry for every child view.
     */
    public final void clearSelection() {
        int childCount = this.binding.headerLayout.getChildCount();
        int i = 0;
        while (i < childCount) {
            Object obj = this.chatList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "chatList[i]");
            AIGson aiChat = (AIGson) obj;
            AiChatItemBinding itemBinding = AiChatItemBinding.bind(this.binding.headerLayout.getChildAt(i));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(view)");
            itemBinding.selectIcon.setVisibility(View.GONE);
            aiChat.setSelect(false);
            itemBinding.selectArea.setVisibility(View.GONE);
            i += 1;
        }
        this.binding.secondRow.setVisibility(View.GONE);
    }

    /**
     * Closes the dislike reason form and hides the keyboard that its text field may have opened.
     */
    public final void hideFeedback() {
        this.binding.includedHeader.getRoot().setVisibility(View.GONE);
        AppUtils.hideKeyboard(this.activity, this.binding.includedRow.queryInput);
    }

    /**
     * Fills the reason form with four fixed choices, each a SelectBean whose flag marks it as
     * checked. The submit button reads the flags, and they are cleared after submitting.
     */
    public final void initFeedback() {
        this.feedbackOptions.add(new SelectBean("解题答案错误"));
        this.feedbackOptions.add(new SelectBean("未理解上下文"));
        this.feedbackOptions.add(new SelectBean("内容不专业"));
        this.feedbackOptions.add(new SelectBean("其他"));
        this.feedbackAdapter = new BaseRecyclerAdapter<SelectBean>(this.feedbackOptions, this.activity, 2131558829) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, SelectBean option, int index) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(option, "option");
                // A checked reason uses colorX and one background, an unchecked reason colorY and
                // another. Every bind reapplies both, so recycled views never keep an old state.
                if (option.isFlag()) {
                    holder.setTextColor3(2131364281, TKAIContent.this.colorX);
                    holder.setBackground(2131364281, 2131231339);
                } else {
                    holder.setTextColor3(2131364281, TKAIContent.this.colorY);
                    holder.setBackground(2131364281, 2131231325);
                }
                holder.setText3(2131364281, option.getName());
                holder.setOnClickListener2(2131364281, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleOption(index);
                    }
                });
            }

            private void toggleOption(int index) {
                // Flips the tapped reason and redraws the whole list, so several reasons can be
                // checked at once.
                TKAIContent.this.feedbackOptions.get(index).setFlag(!TKAIContent.this.feedbackOptions.get(index).isFlag());
                notifyDataSetChanged();
            }
        };
        // Chips flow in rows and wrap to the next row (direction row, wrap on). Items are centered
        // across each row and packed from the start. Horizontal scrolling is turned off so the
        // list only grows downward.
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.activity, 0, 1) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setFlexWrap(1);
        layoutManager.setFlexDirection(0);
        layoutManager.setAlignItems(2);
        layoutManager.setJustifyContent(0);
        this.binding.includedHeader.optionList.setLayoutManager(layoutManager);
        this.binding.includedHeader.optionList.setItemAnimator(new DefaultItemAnimator());
        this.binding.includedHeader.optionList.setAdapter(this.feedbackAdapter);
    }

    /**
     * Creates the client whose listener turns stream events into changes on chatList. Every event
     * is written to the entry at currentChatIndex, which sendMessage points at the placeholder
     * answer before any reply is expected.
     */
    public final void initChatClient() {
        this.chatClient = (new ChatClient(new ChatClient.ChatListener() {
            @Override
            public void onError() {
                // On a failed request only the loading state is cleared. The entry keeps whatever
                // text it had.
                TKAIContent.this.setLoading(false);
            }

            @Override
            public void onMessage(AIGson aiGson) {
                Intrinsics.checkNotNullParameter(aiGson, "aiGson");
                // With an empty list there is no entry to update, so the event is dropped.
                if (TKAIContent.this.chatList.size() > 0) {
                    Object obj = TKAIContent.this.chatList.get(TKAIContent.this.currentChatIndex);
                    Intrinsics.checkNotNullExpressionValue(obj, "chatList[currentChatIndex]");
                    AIGson aiChat = (AIGson) obj;
                    if (!TextUtils.isEmpty(aiGson.getConversation_id())) {
                        TKAIContent.this.conversationId = aiGson.getConversation_id();
                        aiChat.setConversation_id(aiGson.getConversation_id());
                    }
                    // Only the first non-empty message id is kept, so later events cannot replace
                    // the id that feedback and follow-ups use.
                    if (TextUtils.isEmpty(aiChat.getMessage_id()) && !TextUtils.isEmpty(aiGson.getMessage_id())) {
                        aiChat.setMessage_id(aiGson.getMessage_id());
                    }
                    if (Intrinsics.areEqual(aiGson.getEvent(), "workflow_started")) {
                        TKAIContent.this.answerBuilder = new StringBuilder();
                    }
                    if (Intrinsics.areEqual(aiGson.getEvent(), "message")) {
                        aiChat.setEvent(aiGson.getEvent());
                        // The answer is rebuilt from the whole buffer on every chunk. For example,
                        // the chunks "2+" and "2=4" give the answers "2+" and then "2+2=4".
                        if (!TextUtils.isEmpty(aiGson.getAnswer())) {
                            StringBuilder sb = TKAIContent.this.answerBuilder;
                            if (sb != null) {
                                sb.append(aiGson.getAnswer());
                            }
                            aiChat.setAnswer(String.valueOf(TKAIContent.this.answerBuilder));
                        }
                    }
                    // Finishing marks the entry as ended and clears loading. It also asks for
                    // suggested next questions in the background; when they arrive, they are
                    // stored on this same entry and the view is redrawn. A finish event without a
                    // message id is not handled here.
                    if (Intrinsics.areEqual(aiGson.getEvent(), "workflow_finished") && !TextUtils.isEmpty(aiGson.getMessage_id())) {
                        ChatClient h = TKAIContent.this.chatClient;
                        if (h != null) {
                            h.fetchSuggested(aiGson.getMessage_id(), (response, code) -> {
                                SuggestGson objects = (SuggestGson) BaseApplication.gson.fromJson(response, SuggestGson.class);
                                if (Intrinsics.areEqual(objects.getResult(), "success")) {
                                    aiChat.setSuggestions(objects.getData());
                                    TKAIContent.this.refreshSuggestions();
                                }
                            });
                        }
                        aiChat.setEvent(aiGson.getEvent());
                        aiChat.setEnd(true);
                        TKAIContent.this.setLoading(false);
                        // The final answer is also copied into the entry's option list. A single
                        // option always receives it, whether or not it is flagged.
                        if (aiChat.getList() != null) {
                            if (aiChat.getList().size() == 1) {
                                aiChat.getList().get(0).setDes(aiChat.getAnswer());
                            } else {
                                // only the first selected option gets the answer
                                for (SelectBean item : aiChat.getList()) {
                                    if (item.isFlag()) {
                                        item.setDes(aiChat.getAnswer());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (Intrinsics.areEqual(aiGson.getEvent(), "error")) {
                        aiChat.setEvent(aiGson.getEvent());
                        // The error status and message are added after any text already streamed,
                        // so a partial answer stays visible above the error.
                        aiChat.setAnswer(aiChat.getAnswer() + "出现异常" + aiGson.getStatus() + ":" + aiGson.getMessage());
                        TKAIContent.this.setLoading(false);
                    }
                    // The view is redrawn after every event, including ones no branch above
                    // handled, so the bubble follows each chunk as it arrives.
                    TKAIContent.this.refreshSuggestions();
                }
            }
        }));
    }

    /**
     * Speech recognition uses the platform recognizer. Only onResults changes state; the other
     * callbacks log or do nothing. The intent built below asks for free-form speech in the
     * device's default language.
     */
    public final void initSpeech() {
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(this.activity);
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onReadyForSpeech(Bundle params) {
                    LogUtil.logInfo("onReadyForSpeech");
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                }

                @Override
                public void onBufferReceived(byte[] bytes) {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onError(int error) {
                    LogUtil.logInfo(Intrinsics.stringPlus("onError", Integer.valueOf(error)));
                }

                @Override
                public void onResults(Bundle bundle) {
                    Intrinsics.checkNotNull(bundle);
                    // This is the platform's RESULTS_RECOGNITION key. Only the first, most likely
                    // candidate is used.
                    ArrayList<String> list = bundle.getStringArrayList("results_recognition");
                    if (list == null || list.size() <= 0) {
                        LogUtil.logInfo("No speech was detected");
                        return;
                    }
                    // Results from one press are appended, so two results, say "what is" and "
                    // 2+2", are sent together as "what is 2+2" when message 7 arrives.
                    if (TKAIContent.this.speechText == null) {
                        TKAIContent.this.speechText = new StringBuilder();
                    }
                    StringBuilder sb = TKAIContent.this.speechText;
                    if (sb != null) {
                        sb.append(list.get(0));
                    }
                    LogUtil.logInfo(Intrinsics.stringPlus("onResults：", list.get(0)));
                }

                @Override
                public void onPartialResults(Bundle bundle) {
                }

                @Override
                public void onEvent(int eventType, Bundle bundle) {
                }
            });
        }
        this.speechRecognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        Intent intent = this.speechRecognizerIntent;
        if (intent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
        }
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        Intent intent3 = this.speechRecognizerIntent;
        if (intent3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
        }
        intent3.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        Intent intent5 = this.speechRecognizerIntent;
        if (intent5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
        }
        intent5.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", true);
    }

    /**
     * The engine starts asynchronously, so ttsReady stays false until onInit has run, and speaking
     * is refused until then.
     */
    public final void initTts() {
        this.tts = new TextToSpeech(this.activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // ttsReady becomes true only when the engine started and Chinese is neither
                // missing data (-1) nor unsupported (-2). Otherwise a speak request shows a toast.
                if (status == 0) {
                    // Status 0 is TextToSpeech.SUCCESS; the language is only set after a
                    // successful start.
                    TextToSpeech textToSpeech = tts;
                    Intrinsics.checkNotNull(textToSpeech);
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result != -2 && result != -1) {
                        ttsReady = true;
                    }
                }
            }
        });
    }

    /**
     * Shuts the speech engine down and destroys the recognizer, when the activity is destroyed.
     */
    public final void onDestroy() {
        if (this.tts != null) {
            this.tts.shutdown();
        }
        if (this.recognizer != null) {
            this.recognizer.destroy();
        }
    }

    /**
     * Rebuilds every view in layoutWrap from list. An empty list returns early and leaves the old
     * views in place. When original is true, the list is the live chatList: buttons, selection and
     * parent ids are wired, and currentChatIndex and lastAiItem move to the last answer. When
     * false, the views are a read-only share preview with no handlers.
     */
    public final void renderChat(ArrayList<AIGson> list, LinearLayout layoutWrap, boolean original) {
        if (list.size() == 0) {
            return;
        }
        layoutWrap.removeAllViews();
        int length = list.size();
        int it = 0;
        while (it < length) {
            int nextIndex = it + 1;
            Object obj = list.get(it);
            Intrinsics.checkNotNullExpressionValue(obj, "originList[i]");
            AIGson aiChat = (AIGson) obj;
            View aiView = LayoutInflater.from(this.activity).inflate(2131558826, null);
            AiChatItemBinding itemBinding = AiChatItemBinding.bind(aiView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(view)");
            itemBinding.probePanel.setVisibility(View.GONE);
            if (original) {
                if (!TextUtils.isEmpty(aiChat.getMessage_id())) {
                    ChatClient h = this.chatClient;
                    if (h != null) {
                        // Each entry with an id overwrites the client's parent message, so after
                        // the loop the client follows up on the last entry that has an id, whether
                        // it is a question or an answer.
                        h.setParentMessageId(aiChat.getMessage_id());
                    }
                }
                itemBinding.retryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                itemBinding.primaryControl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLikeClick(aiChat, itemBinding);
                    }
                });
                itemBinding.secondaryControl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDislikeClick(aiChat, itemBinding);
                    }
                });
                itemBinding.actionControl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.copyTruncatedText(itemBinding.aiAnswer.getText().toString());
                    }
                });
                itemBinding.scrollButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollToItem(itemBinding.getRoot().getTop());
                    }
                });
            }
            // Type 0 is drawn as the user's question bubble; any other type is drawn as an answer.
            if (aiChat.getType() == 0) {
                itemBinding.userRow.setVisibility(View.VISIBLE);
                itemBinding.answerPanel.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(aiChat.getProbe())) {
                    itemBinding.probeRow.setVisibility(View.VISIBLE);
                    itemBinding.probeText.setText(aiChat.getProbe());
                } else {
                    itemBinding.probeRow.setVisibility(View.GONE);
                }
                itemBinding.userQuestion.setText(aiChat.getAnswer());
                LogUtil.logInfo(Intrinsics.stringPlus("图片地址：", aiChat.getImgUrl()));
                // An image question shows a fixed caption in place of its text, and tapping the
                // thumbnail opens the full image.
                if (!TextUtils.isEmpty(aiChat.getImgUrl())) {
                    itemBinding.userQuestion.setText("请帮我解答图中问题");
                    itemBinding.questionImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadInto(aiChat.getImgUrl(), itemBinding.questionImage);
                    itemBinding.questionImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openImage(activity, aiChat.getImgUrl());
                        }
                    });
                }
                if (original) {
                    TextView textView = itemBinding.userQuestion;
                    Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.userQuestion");
                    // The loop index is also the chatList index, since in live mode the list being
                    // drawn is chatList itself. That is what attachSpeechHighlight needs to find
                    // the entry's message id.
                    attachSpeechHighlight(textView, it);
                }
            } else {
                itemBinding.userRow.setVisibility(View.GONE);
                itemBinding.answerPanel.setVisibility(View.VISIBLE);
                itemBinding.statusRow.setVisibility(View.GONE);
                itemBinding.progressBar.setVisibility(View.GONE);
                // The like and dislike row is shown only for answers that ended in this session,
                // and its icons show the stored like state.
                if (aiChat.isEnd()) {
                    itemBinding.feedbackRow.setVisibility(View.VISIBLE);
                    updateLikeIcons(aiChat.getLike(), itemBinding);
                }
                Markwon markwon = this.markwon;
                if (markwon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markwon");
                }
                markwon.setMarkdown(itemBinding.aiAnswer, aiChat.getAnswer());
                // Only finished answers show suggestions and the follow-up row. Each suggestion
                // chip sends its own text as a new question.
                if (Intrinsics.areEqual(aiChat.getEvent(), "workflow_finished")) {
                    if (aiChat.getSuggestions() != null && aiChat.getSuggestions().size() > 0) {
                        itemBinding.suggestionList.removeAllViews();
                        for (String item : aiChat.getSuggestions()) {
                            View suggestionView = LayoutInflater.from(this.activity).inflate(2131559114, null);
                            TextView tvSuggestion = suggestionView.findViewById(R.id.text);
                            tvSuggestion.setText(item);
                            itemBinding.suggestionList.addView(suggestionView);
                            tvSuggestion.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendQuestion(item);
                                }
                            });
                        }
                        itemBinding.suggestionWrap.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.suggestionWrap.setVisibility(View.GONE);
                    }
                    itemBinding.followUpRow.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.followUpRow.setVisibility(View.GONE);
                }
                if (original) {
                    TextView textView = itemBinding.aiAnswer;
                    Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.aiAnswer");
                    attachSpeechHighlight(textView, it);
                    itemBinding.questionInput.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sent with retryFlag true, so no user bubble is added, only a new
                            // answer placeholder.
                            sendMessage("举一反三, 搜索三道相似题并给出解答", true, null);
                        }
                    });

                    // Only when the last entry is an answer does it become the target of later
                    // stream events and refreshSuggestions.
                    if (it == list.size() - 1) {
                        this.currentChatIndex = it;
                        this.lastAiItem = itemBinding;
                    }
                }
            }
            layoutWrap.addView(aiView);
            it = nextIndex;
        }
        if (original) {
            // Message 2 scrolls to the bottom one second later, after the new views have been laid
            // out.
            this.handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * The like field holds 0 for none, 1 for liked and 2 for disliked. Tapping like on a liked
     * answer only clears it on screen. Any other state sets it to liked and sends positive
     * feedback with empty text.
     */
    private void onLikeClick(AIGson chatItem, AiChatItemBinding itemBinding) {
        if (chatItem.getLike() == 1) {
            chatItem.setLike(0);
        } else {
            chatItem.setLike(1);
            ChatClient h = this.chatClient;
            if (h != null) {
                h.sendFeedback(true, chatItem.getMessage_id(), "");
            }
        }
        updateLikeIcons(chatItem.getLike(), itemBinding);
    }

    /**
     * Tapping dislike on a disliked answer only clears it on screen. Otherwise the reason form
     * opens, and the dislike is sent and shown only when the form is submitted. In both cases the
     * entry, its view and its message id are remembered for that form.
     */
    private void onDislikeClick(AIGson chatItem, AiChatItemBinding itemBinding) {
        if (chatItem.getLike() == 2) {
            chatItem.setLike(0);
            updateLikeIcons(0, itemBinding);
        } else {
            // ask for a reason before the dislike is sent
            this.binding.includedHeader.getRoot().setVisibility(View.VISIBLE);
        }
        this.dislikedChat = chatItem;
        this.dislikedItem = itemBinding;
        this.dislikedMessageId = chatItem.getMessage_id();
    }

    /**
     * Empties the chat before the panel opens again. Blanking the client's conversation id and
     * parent message makes the next question start a new conversation. The selection helpers are
     * dropped along with the views they were attached to.
     */
    public final void resetChat() {
        this.chatItems.clear();
        this.binding.includedRow.suggestions.setVisibility(View.GONE);
        hideFeedback();
        this.binding.firstRow.setVisibility(View.GONE);
        clearSelection();
        ChatClient h = this.chatClient;
        if (h != null) {
            h.setConversationId("");
        }
        ChatClient h2 = this.chatClient;
        if (h2 != null) {
            h2.setParentMessageId(null);
        }
        this.chatList.clear();
        this.binding.headerLayout.removeAllViews();
    }

    public final void sendQuestion(String question) {
        sendMessage(question, false, null);
    }

    /**
     * Sends one question and adds its bubbles. Empty text is ignored. A second question while
     * loading only shows a toast. Which request is made depends on the follow-up bar and the
     * files. The bubbles are added after the request: the user bubble unless retryFlag is set, and
     * always a new placeholder answer.
     */
    public final void sendMessage(final String question, final boolean retryFlag, final ArrayList<AIFileItem> fileItems) {
        if (!TextUtils.isEmpty(question)) {
            // Any open text selection is cleared first, so its menu does not float over the new
            // bubbles.
            for (SelectAdapter item : this.chatItems) {
                item.resetSelection();
                item.hideMenu();
            }
            if (this.loading) {
                ToastUtils.showAppToast("请先停止当前对话");
                return;
            }
            setLoading(true);
            View userView = LayoutInflater.from(this.activity).inflate(2131558826, null);
            AiChatItemBinding itemBinding = AiChatItemBinding.bind(userView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(userView)");
            AIGson aiQuestion = new AIGson();
            aiQuestion.setAnswer(question);
            aiQuestion.setQuestion(question);
            ChatClient h = this.chatClient;
            // The question entry keeps the client's current parent message id, which links it to
            // the answer before it.
            aiQuestion.setMessage_id(h == null ? null : h.getParentMessageId());
            AIGson object = new AIGson();
            object.setType(1);
            object.setTimeStamp(System.currentTimeMillis());
            object.setQuestion(question);
            object.setAnswer("正在思考中...");
            object.setOcr_questions("");
            // A visible follow-up bar means the user picked text from an earlier bubble. That text
            // is shown above the question, and the bar closes after sending.
            if (this.binding.includedRow.suggestions.getVisibility() == View.VISIBLE) {
                aiQuestion.setProbe(this.binding.includedRow.submit.getText().toString());
                if (!TextUtils.isEmpty(this.binding.includedRow.submit.getText())) {
                    itemBinding.probeRow.setVisibility(View.VISIBLE);
                    itemBinding.probeText.setText(this.binding.includedRow.submit.getText().toString());
                } else {
                    itemBinding.probeRow.setVisibility(View.GONE);
                }
                if (this.followUpMode == 1) {
                    // In mode 1 the selected text is sent inside the question itself, in the form
                    // 已知<selected>，请继续回答问题：<question>. For example, selecting "x=3" and asking
                    // "what is 2x" sends 已知x=3，请继续回答问题：what is 2x.
                    String query = Intrinsics.stringPlus(Intrinsics.stringPlus("已知", this.binding.includedRow.submit.getText().toString()), "，请继续回答问题：" + question);
                    aiQuestion.setQuestion(query);
                    ChatClient h2 = this.chatClient;
                    if (h2 != null) {
                        h2.ask(query, null, "");
                    }
                } else {
                    // In any other mode, the question is sent as a reply to the selected entry's
                    // message, when that entry has an id.
                    if (!TextUtils.isEmpty(this.parentMessageId)) {
                        aiQuestion.setMessage_id(this.parentMessageId);
                        ChatClient h3 = this.chatClient;
                        if (h3 != null) {
                            h3.setParentMessageId(this.parentMessageId);
                        }
                    }
                    ChatClient h4 = this.chatClient;
                    if (h4 != null) {
                        h4.ask(question);
                    }
                }
                this.binding.includedRow.suggestions.setVisibility(View.GONE);
                this.followUpMode = 0;
            } else {
                itemBinding.probeRow.setVisibility(View.GONE);
                // Without a follow-up, attached files send the question through image recognition
                // instead of plain text. The question text is then only used for display.
                if (fileItems != null && fileItems.size() > 0) {
                    ChatClient h5 = this.chatClient;
                    if (h5 != null) {
                        h5.recognizeQuestion(fileItems);
                    }
                } else {
                    ChatClient h6 = this.chatClient;
                    if (h6 != null) {
                        h6.ask(question);
                    }
                }
            }
            this.binding.includedRow.queryInput.setText("");
            AppUtils.hideKeyboard(this.activity, this.binding.includedRow.queryInput);
            // A retry adds no question entry. For example, with four entries a normal send adds
            // the question at 4 and the answer at 5 (currentChatIndex 5), while a retry adds only
            // the answer at 4.
            if (!retryFlag) {
                this.chatList.add(aiQuestion);
                itemBinding.userRow.setVisibility(View.VISIBLE);
                itemBinding.answerPanel.setVisibility(View.GONE);
                itemBinding.userQuestion.setText(question);
                this.binding.headerLayout.addView(userView);
                TextView textView = itemBinding.userQuestion;
                Intrinsics.checkNotNullExpressionValue(textView, "userBinding.userQuestion");
                attachSpeechHighlight(textView, this.chatList.size() - 1);
            }
            this.chatList.add(object);
            // This must be set before stream events arrive, because onMessage writes into the
            // entry at this index.
            this.currentChatIndex = this.chatList.size() - 1;
            View aiView = LayoutInflater.from(this.activity).inflate(2131558826, null);
            AiChatItemBinding aiBinding = AiChatItemBinding.bind(aiView);
            Intrinsics.checkNotNullExpressionValue(aiBinding, "bind(aiView)");
            aiBinding.userRow.setVisibility(View.GONE);
            aiBinding.answerPanel.setVisibility(View.VISIBLE);
            aiBinding.aiAnswer.setText(object.getAnswer());
            aiBinding.probePanel.setVisibility(View.VISIBLE);
            // Retry asks the same question with the same files again, adding only a new answer
            // below.
            aiBinding.retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(question, true, fileItems);
                }
            });
            aiBinding.primaryControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLikeClick(object, aiBinding);
                }
            });
            aiBinding.secondaryControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDislikeClick(object, aiBinding);
                }
            });
            aiBinding.actionControl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.copyTruncatedText(aiBinding.aiAnswer.getText().toString());
                }
            });
            aiBinding.scrollButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToItem(aiBinding.getRoot().getTop());
                }
            });
            aiBinding.questionInput.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage("举一反三, 搜索三道相似题并给出解答,题干和选项分开，带上好看的样式", true, null);
                }
            });
            this.binding.headerLayout.addView(aiView);
            // This new bubble is the one refreshSuggestions updates as chunks stream in. Message 1
            // then scrolls to the bottom after 200 ms.
            this.lastAiItem = aiBinding;
            TextView textView2 = aiBinding.aiAnswer;
            Intrinsics.checkNotNullExpressionValue(textView2, "aiBinding.aiAnswer");
            attachSpeechHighlight(textView2, this.chatList.size() - 1);
            this.handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    public final boolean isPanelVisible() {
        if (this.panelView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * loading is true while an answer is loading. Then sendMessage refuses new questions and
     * onCloseClick stops the answer first. actionControl is the stop button.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            this.binding.includedRow.iconCenter.setVisibility(View.VISIBLE);
        } else {
            LogUtil.logInfo("停止回答2");
            this.binding.includedRow.iconCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds chatList from server history and draws it. Each record gives an answer entry
     * already marked workflow_finished, so it draws as complete. If the last record has no answer,
     * its question is asked again along with its images. Otherwise suggestions for that record are
     * fetched.
     */
    public final void loadHistory(List<? extends ConversationGson.DataDTO> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.chatList.clear();
        String question = "";
        int index = 0;
        for (ConversationGson.DataDTO dataDTO : list) {
            int i = index + 1;
            // 用于判断用户有多次相同的提问时回答重复，且过滤掉第一个用户默认提问内容
            if (index != 0 && !TextUtils.isEmpty(dataDTO.getQuery()) && !Intrinsics.areEqual(dataDTO.getQuery(), question)) {
                AIGson userQuestion = new AIGson();
                userQuestion.setAnswer(dataDTO.getQuery());
                userQuestion.setQuestion(dataDTO.getQuery());
                userQuestion.setMessage_id(dataDTO.getId());
                this.chatList.add(userQuestion);
            }
            String query = dataDTO.getQuery();
            Intrinsics.checkNotNullExpressionValue(query, "dataDTO.query");
            question = query;
            if (!TextUtils.isEmpty(dataDTO.getConversation_id())) {
                this.conversationId = dataDTO.getConversation_id();
            }
            AIGson object = new AIGson();
            object.setType(1);
            object.setConversation_id(dataDTO.getConversation_id());
            object.setAnswer(dataDTO.getAnswer());
            object.setMessage_id(dataDTO.getId());
            object.setQuestion(dataDTO.getQuery());
            object.setEvent("workflow_finished");
            this.chatList.add(object);
            // Each image URL in the last record's files becomes a remote-URL JPEG item, so
            // recognizeQuestion can fetch it again.
            if (index == list.size() - 1 && TextUtils.isEmpty(dataDTO.getAnswer())) {
                ArrayList<AIFileItem> fileList = new ArrayList<>();
                if (dataDTO.getMessage_files() != null) {
                    Intrinsics.checkNotNullExpressionValue(dataDTO.getMessage_files(), "dataDTO.message_files");
                    Iterable<ConversationGson.DataDTO.MessageFilesDTO> files = dataDTO.getMessage_files();
                    for (ConversationGson.DataDTO.MessageFilesDTO fileItem : files) {
                        if (!TextUtils.isEmpty(fileItem.getUrl())) {
                            AIFileItem fileObjs = new AIFileItem();
                            fileObjs.setType("image");
                            fileObjs.setMime_type("image/jpeg");
                            fileObjs.setTransfer_method("remote_url");
                            fileObjs.setUrl(fileItem.getUrl());
                            fileList.add(fileObjs);
                        }
                    }
                }
                // sendMessage adds a placeholder bubble here. renderChat below then redraws every
                // view from chatList, including that placeholder, and points lastAiItem at the
                // redrawn view.
                sendMessage(dataDTO.getQuery(), true, fileList);
            }
            if (index == list.size() - 1 && !TextUtils.isEmpty(dataDTO.getAnswer())) {
                LogUtil.logInfo(Intrinsics.stringPlus("你可能还想问：", dataDTO.getId()));
                ChatClient h = this.chatClient;
                if (h != null) {
                    h.fetchSuggested(dataDTO.getId(), (response, code) -> {
                        SuggestGson objects = (SuggestGson) BaseApplication.gson.fromJson(response, SuggestGson.class);
                        if (Intrinsics.areEqual(objects.getResult(), "success")) {
                            object.setSuggestions(objects.getData());
                            this.refreshSuggestions();
                        }
                    });
                }
            }
            index = i;
        }
        ArrayList<AIGson> arr = this.chatList;
        LinearLayout layout = this.binding.headerLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.chatWrap");
        renderChat(arr, layout, true);
    }

    /**
     * Attaches a text-selection helper to one bubble and records it in chatItems. index is the
     * entry's chatList position, used to find its message id.
     */
    public final void attachSpeechHighlight(final TextView textView, final int index) {
        SelectAdapter build = new SelectAdapter.Builder(textView).setSelectedColor(Color.parseColor("#afe1f4")).setHandleSize(20.0f).setHandleColor(Color.parseColor("#0d7aff")).build();
        if (build != null) {
            build.setAutoHide(true);
        }
        if (build != null) {
            build.setSelectListener(new DialogControl() {
                @Override
                public void show() {
                    // Opening a selection here clears every other bubble's selection, so only one
                    // is active at a time.
                    for (SelectAdapter item : TKAIContent.this.chatItems) {
                        if (!Intrinsics.areEqual(item, build)) {
                            item.resetSelection();
                            item.hideMenu();
                        }
                    }
                }

                @Override
                public void hide() {
                    // This callback switches to multi-select mode, scrolled to this bubble.
                    TKAIContent.this.scrollToIndex(index);
                }

                @Override
                public void setTitle(CharSequence title) {
                    AppUtils.copyTruncatedText(String.valueOf(title));
                }

                @Override
                public void setMessage(CharSequence msg) {
                }

                // Non-empty text opens the follow-up bar with that text and remembers this entry's
                // message id and the given type for the next sendMessage.
                @Override
                public void setButton(String text, int type) {
                    if (!TextUtils.isEmpty(text)) {
                        TKAIContent.this.binding.includedRow.submit.setText(text);
                        TKAIContent.this.binding.includedRow.suggestions.setVisibility(View.VISIBLE);
                        TKAIContent tKAIContent = TKAIContent.this;
                        tKAIContent.parentMessageId = ((AIGson) tKAIContent.chatList.get(index)).getMessage_id();
                        TKAIContent.this.followUpMode = type;
                    }
                }

                @Override
                public void dismiss() {
                    //先判断朗读是否已准备
                    if (TKAIContent.this.ttsReady) {
                        String text = textView.getText().toString();
                        if (!TextUtils.isEmpty(text)) {
                            TextToSpeech textToSpeech = TKAIContent.this.tts;
                            if (textToSpeech != null) {
                                textToSpeech.speak(text, 0, null, null);
                            }
                        }
                    } else {
                        ToastUtils.showAppToast("暂不支持播报");
                    }
                }

                @Override
                public void cancel() {
                }
            });
        }
        this.chatItems.add(build);
    }

    /**
     * Shows a fresh, empty chat and keeps id to send back when the panel is closed.
     */
    public final void openFeedback(int id) {
        resetChat();
        this.subId = id;
        this.panelView.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls to scrollY and enters multi-select mode. Every bubble gets an empty tick and a tap
     * area, and every select flag starts false. Tapping a bubble flips its flag and tick. The bar
     * in secondRow then lets the user share or cancel the selection.
     */
    public final void scrollToItem(int scrollY) {
        this.binding.upperScroll.scrollTo(0, scrollY);
        int childCount = this.binding.headerLayout.getChildCount();
        int i = 0;
        while (i < childCount) {
            Object obj = this.chatList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "chatList[i]");
            final AIGson aiChat = (AIGson) obj;
            AiChatItemBinding itemBinding = AiChatItemBinding.bind(this.binding.headerLayout.getChildAt(i));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(view)");
            itemBinding.selectIcon.setVisibility(View.VISIBLE);
            aiChat.setSelect(false);
            itemBinding.selectIcon.setImageDrawable(null);
            itemBinding.selectArea.setVisibility(View.VISIBLE);
            itemBinding.selectArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logInfo(Intrinsics.stringPlus("点击事件：", Boolean.valueOf(aiChat.isSelect())));
                    if (itemBinding.selectIcon.getVisibility() == View.VISIBLE) {
                        aiChat.setSelect(!aiChat.isSelect());
                        if (aiChat.isSelect()) {
                            itemBinding.selectIcon.setImageResource(2131689478);
                        } else {
                            itemBinding.selectIcon.setImageDrawable(null);
                        }
                    }
                }
            });
            i++;
        }
        this.binding.secondRow.setVisibility(View.VISIBLE);
    }

    /**
     * Indexes past the last bubble fall back to the last one. For example, with 5 bubbles, index 7
     * scrolls to bubble 4.
     */
    public final void scrollToIndex(int index) {
        if (index < this.binding.headerLayout.getChildCount()) {
            scrollToItem(this.binding.headerLayout.getChildAt(index).getTop());
        } else {
            scrollToItem(this.binding.headerLayout.getChildAt(this.binding.headerLayout.getChildCount() - 1).getTop());
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindListeners() {
        // The empty listeners on the panel and on its overlay rows make them clickable, so taps
        // stop there instead of reaching views underneath.
        this.panelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes the click
            }
        });
        // The divider and the badge icon both close the panel, following the rules in
        // onCloseClick.
        this.binding.divider.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
        this.binding.badgeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
        // A tap on the chat background dismisses all text selections and stops any speech in
        // progress.
        this.binding.headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logInfo(Intrinsics.stringPlus("点击成功:", chatItems.size()));
                for (SelectAdapter selectAdapter : chatItems) {
                    selectAdapter.resetSelection();
                    selectAdapter.hideMenu();
                }
                TextToSpeech textToSpeech = tts;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
            }
        });
        this.binding.includedRow.iconRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQuestion(String.valueOf(binding.includedRow.queryInput.getText()));
            }
        });
        // single-line input: reject text containing a line break
        this.binding.includedRow.queryInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
                // One newline anywhere drops the whole inserted chunk: pasting "ab\ncd" inserts
                // nothing, while "abcd" is kept because null means accept.
                while (start < end) {
                    int i = start + 1;
                    if (source.charAt(start) == '\n') {
                        return "";
                    }
                    start = i;
                }
                return null;
            }
        }});
        this.binding.bottomPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                LogUtil.logInfo(Intrinsics.stringPlus("setOnTouchListener", Integer.valueOf(event.getAction())));
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning true keeps this view
                // receiving the rest of the gesture. A press while listening is still true, for
                // example within the one-second send delay, does not start a new recognition.
                switch (event.getAction()) {
                    case 0:
                        if (!listening) {
                            speechText = null;
                            binding.thirdRow.setBackgroundResource(2131231329);
                            startListening();
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // sliding up above the button cancels the recording
                        if (event.getY() < 0.0f) {
                            // listenCancelled is the cancel flag that stopListening reads.
                            listenCancelled = true;
                            binding.thirdRow.setBackgroundResource(2131231336);
                        } else {
                            listenCancelled = false;
                            binding.thirdRow.setBackgroundResource(2131231329);
                        }
                        break;

                    case 1:
                        stopListening();
                        break;
                }
                return true;
            }
        });

        // The left icon swaps the text input row for the hold-to-talk panel. The cover image swaps
        // back.
        this.binding.includedRow.iconLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includedRow.filters.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(activity, binding.includedRow.queryInput);
            }
        });
        this.binding.coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includedRow.filters.setVisibility(View.VISIBLE);
                binding.bottomPanel.setVisibility(View.GONE);
            }
        });
        this.binding.includedRow.iconCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopGeneration();
            }
        });
        this.binding.includedRow.closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.includedRow.suggestions.setVisibility(View.GONE);
            }
        });
        this.binding.secondRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.binding.rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });
        // Collects the selected entries in chat order and draws them into the preview column
        // without handlers. It then leaves multi-select mode and shows the preview. With nothing
        // selected, it only shows a toast.
        this.binding.titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<AIGson> preview = new ArrayList<>();
                for (AIGson aiChat : chatList) {
                    if (aiChat.isSelect()) {
                        preview.add(aiChat);
                    }
                }
                if (preview.size() == 0) {
                    ToastUtils.showAppToast("请选择要分享的内容");
                    return;
                }
                LinearLayout linearLayout = binding.centerColumn;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.previewContent");
                renderChat(preview, linearLayout, false);
                clearSelection();
                binding.firstRow.setVisibility(View.VISIBLE);
            }
        });
        this.binding.firstRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.binding.leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstRow.setVisibility(View.GONE);
            }
        });
        this.binding.subtitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is captured at its measured size, so it must already be laid out.
                // The file name ends in seconds since the epoch.
                Bitmap snapshot = BitmapUtil.captureView(binding.controlsLayout, binding.controlsLayout.getMeasuredWidth(), binding.controlsLayout.getMeasuredHeight());
                BitmapSaver.saveBitmapToGallery(activity, snapshot, Intrinsics.stringPlus("题库助手", Long.valueOf(System.currentTimeMillis() / 1000)), new BitmapSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String message) {
                        binding.firstRow.setVisibility(View.GONE);
                        ToastUtils.showAppToast("保存成功");
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.showAppToast(Intrinsics.stringPlus("保存失败：", error));
                    }
                });
            }
        });
        this.binding.includedHeader.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.binding.includedHeader.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFeedback();
            }
        });
        this.binding.includedHeader.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFeedback();
            }
        });
        this.binding.includedHeader.submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked reasons are joined with ";" and, if any are checked, followed by "。" and
                // the free text. For example, the first and third reasons and the text "typo" give
                // 解题答案错误;内容不专业。typo. With no reason checked, only the free text is sent.
                String bp = "";
                Iterator<SelectBean> it = feedbackOptions.iterator();
                while (it.hasNext()) {
                    SelectBean next = it.next();
                    if (next.isFlag()) {
                        if (TextUtils.isEmpty(bp)) {
                            String name = next.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "it.name");
                            bp = name;
                        } else {
                            bp = bp + ";" + next.getName();
                        }
                    }
                }
                String feedbackText = !TextUtils.isEmpty(bp) ? Intrinsics.stringPlus(bp + "。", binding.includedHeader.feedbackInput.getText()) : binding.includedHeader.feedbackInput.getText().toString();
                ChatClient h = chatClient;
                if (h != null) {
                    // The dislike is sent only here, then shown on the remembered bubble. The
                    // reason flags and text field are reset afterwards so the next dislike starts
                    // empty.
                    h.sendFeedback(false, dislikedMessageId, feedbackText);
                }
                AIGson aIGson = dislikedChat;
                if (aIGson != null) {
                    aIGson.setLike(2);
                }
                AiChatItemBinding aiChatItemBinding = dislikedItem;
                if (aiChatItemBinding != null) {
                    Intrinsics.checkNotNull(aiChatItemBinding);
                    updateLikeIcons(2, aiChatItemBinding);
                }
                hideFeedback();
                for (SelectBean option : feedbackOptions) {
                    option.setFlag(false);
                }
                binding.includedHeader.feedbackInput.setText("");
                BaseRecyclerAdapter<SelectBean> baseRecyclerAdapter = feedbackAdapter;
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        this.binding.includedRow.queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.logInfo(Intrinsics.stringPlus("beforeTextChanged：", s));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.logInfo(Intrinsics.stringPlus("onTextChanged：", s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.logInfo(Intrinsics.stringPlus("afterTextChanged：", s));
            }
        });
    }

    public final void startListening() {
        // Recording starts only when the permission check passes. Otherwise listening stays false
        // and nothing is recorded.
        if (AppUtils.checkPermissions(this.activity, "语音识别需要使用录音功能", "android.permission.RECORD_AUDIO")) {
            this.listening = true;
            this.binding.timeText.setVisibility(View.VISIBLE);
            this.binding.thirdRow.setVisibility(View.VISIBLE);
            SpeechRecognizer speechRecognizer = this.recognizer;
            if (speechRecognizer != null) {
                Intent intent = this.speechRecognizerIntent;
                if (intent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("speechRecognizerIntent");
                }
                speechRecognizer.startListening(intent);
            }
        }
    }

    /**
     * Cancels the stream and closes the current answer as if it had finished, so
     * refreshSuggestions shows its feedback and follow-up rows. A thinking placeholder is replaced
     * by the stop note; partial text such as "abc" becomes "abc", a line break and the note.
     * Loading is cleared in every case.
     */
    public final void stopGeneration() {
        ChatClient h = this.chatClient;
        if (h != null) {
            h.cancel();
        }
        if (this.chatList.size() > 0) {
            Object obj = this.chatList.get(this.currentChatIndex);
            Intrinsics.checkNotNullExpressionValue(obj, "chatList[currentChatIndex]");
            AIGson object = (AIGson) obj;
            if (object.getType() == 1) {
                object.setEvent("workflow_finished");
                if (!TextUtils.isEmpty(object.getAnswer()) && Intrinsics.areEqual(object.getAnswer(), "正在思考中...")) {
                    object.setAnswer("已手动停止作答");
                } else {
                    object.setAnswer(Intrinsics.stringPlus(object.getAnswer(), "\n已手动停止作答"));
                }
                LogUtil.logInfo("停止回答1");
                refreshSuggestions();
            }
        }
        setLoading(false);
    }

    public final void stopListening() {
        LogUtil.logInfo("停止监听,限制1秒后才能重新录音");
        // A cancelled press sends nothing and resets both flags at once. Otherwise message 7 sends
        // the text after one second. speechText is left as it is and cleared by the next press.
        if (this.listenCancelled) {
            this.listening = false;
            this.listenCancelled = false;
        } else {
            this.handler.sendEmptyMessageDelayed(7, 1000);
        }
        this.binding.timeText.setVisibility(View.GONE);
        this.binding.thirdRow.setVisibility(View.INVISIBLE);
        this.binding.nameText.setBackgroundResource(2131231342);
        this.binding.nameText.setText("按住说话");
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    /**
     * Shows like states 0, 1 and 2 with two drawables. State 1 and state 2 swap them between the
     * two buttons. State 0 gives both buttons the drawable that the unchosen button has in those
     * states. Any other value leaves the icons unchanged.
     */
    public final void updateLikeIcons(int type, AiChatItemBinding itemBinding) {
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    itemBinding.primaryControl.setImageResource(2131689491);
                    itemBinding.secondaryControl.setImageResource(2131689487);
                    return;
                }
                return;
            }
            itemBinding.primaryControl.setImageResource(2131689487);
            itemBinding.secondaryControl.setImageResource(2131689491);
            return;
        }
        itemBinding.primaryControl.setImageResource(2131689491);
        itemBinding.secondaryControl.setImageResource(2131689491);
    }

    public final void refreshSuggestions() {
        AiChatItemBinding lastAiItem = this.lastAiItem;
        // Does nothing before any answer bubble exists, or when currentChatIndex is past the end,
        // for example right after resetChat.
        if (lastAiItem == null || this.currentChatIndex >= this.chatList.size()) {
            return;
        }
        Intrinsics.checkNotNull(lastAiItem);
        Object obj = this.chatList.get(this.currentChatIndex);
        Intrinsics.checkNotNullExpressionValue(obj, "chatList[currentChatIndex]");
        AIGson object = (AIGson) obj;
        // The status panel stays up until the entry gets its first event. A finished entry also
        // shows its like and dislike row.
        if (!TextUtils.isEmpty(object.getEvent())) {
            lastAiItem.probePanel.setVisibility(View.GONE);
            if (Intrinsics.areEqual(object.getEvent(), "workflow_finished")) {
                lastAiItem.feedbackRow.setVisibility(View.VISIBLE);
                this.handler.sendEmptyMessageDelayed(1, 200);
            }
        } else {
            lastAiItem.probePanel.setVisibility(View.VISIBLE);
        }
        // Suggestions are rebuilt from scratch on each call, so repeated refreshes do not add
        // duplicate chips.
        if (Intrinsics.areEqual(object.getEvent(), "workflow_finished")) {
            if (object.getSuggestions() != null && object.getSuggestions().size() > 0) {
                lastAiItem.suggestionList.removeAllViews();
                for (String item : object.getSuggestions()) {
                    View suggestionView = LayoutInflater.from(this.activity).inflate(2131559114, null);
                    TextView tvSuggestion = suggestionView.findViewById(R.id.text);
                    tvSuggestion.setText(item);
                    lastAiItem.suggestionList.addView(suggestionView);
                    tvSuggestion.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendQuestion(item);
                        }
                    });
                }
                lastAiItem.suggestionWrap.setVisibility(View.VISIBLE);
            } else {
                lastAiItem.suggestionWrap.setVisibility(View.GONE);
            }
            lastAiItem.followUpRow.setVisibility(View.VISIBLE);
            this.handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            lastAiItem.followUpRow.setVisibility(View.GONE);
        }
        // Any non-empty answer is drawn as Markdown, including the thinking placeholder, and the
        // status row and spinner are hidden.
        if (!TextUtils.isEmpty(object.getAnswer())) {
            lastAiItem.answerContainer.setVisibility(View.VISIBLE);
            lastAiItem.statusRow.setVisibility(View.GONE);
            lastAiItem.progressBar.setVisibility(View.GONE);
            Markwon markwon = this.markwon;
            if (markwon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markwon");
                markwon = null;
            }
            markwon.setMarkdown(lastAiItem.aiAnswer, object.getAnswer());
        }
        // The view jumps to the bottom only when the updated answer is the last entry.
        if (this.currentChatIndex == this.chatList.size() - 1) {
            this.binding.upperScroll.fullScroll(View.FOCUS_DOWN);
        }
    }
}
