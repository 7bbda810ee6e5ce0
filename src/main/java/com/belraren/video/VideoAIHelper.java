/*
 * Drives a chat panel laid over the activity's content for asking an AI agent about a video.
 * loadConversation switches videos: it saves the current chat to preferences, clears it, restores
 * any saved chat for the new video and fetches the video's details and suggested questions.
 * sendMessage appends a user bubble and an AI placeholder and asks ChatClient; the client's
 * streamed events rewrite the last chatList entry, which updateLastItemView redraws as markdown, a
 * mind-map image or a key-frame deck. chatList and the children of chatWrap stay index-aligned,
 * and isReplying blocks new questions until a reply finishes, fails or is stopped. Voice input,
 * text-to-speech, per-bubble selection popups, like and dislike feedback and an image export of
 * chosen bubbles all work on this shared state.
 */
package com.belraren.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.AIConversationBean;
import com.belraren.bean.SelectBean;
import com.belraren.bean.ai.AIGson;
import com.belraren.bean.ai.PptExtractionGson;
import com.belraren.bean.gsonbean.AIAgentGson;
import com.belraren.bean.gsonbean.VideoAnalysisDetailGson;
import com.belraren.web.webpic.ImageActivity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import app.adapter.BaseRecyclerAdapter;
import app.ai.ChatClient;
import app.api.ServiceApi;
import app.api.QuestionApi;
import app.share.AppUtils;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.share.ui.DialogControl;
import app.share.ui.SelectAdapter;
import app.common.ui.binding.ChatItemBinding;
import app.ui.binding.ScreenLayoutBinding;
import app.util.BitmapSaver;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class VideoAIHelper {
    public final AppCompatActivity activity;
    public FrameLayout rootLayout;
    /**
     * Every bubble in chatWrap has its entry at the same index here; showShareMode, exitSelectMode
     * and tooltip positions rely on that, and the last entry is the one streamed events rewrite.
     */
    public final ArrayList<AIGson> chatList;
    /**
     * Fixed feedback reasons; each flag is flipped by a chip tap and all flags are cleared after a
     * submit.
     */
    public final ArrayList<SelectBean> feedbackItems;
    /**
     * Main-thread handler whose messages go to onHandleMessage: what 1 scrolls to the bottom and
     * what 7 sends recorded speech.
     */
    public final Handler uiHandler;
    /**
     * Root of the inflated panel; its visibility is what isContentVisible reports.
     */
    public View goalView;
    public ScreenLayoutBinding binding;
    /**
     * Filled with apiKey by onAgentConfigLoaded; loadConversation requests them again while either
     * is empty.
     */
    public String baseUrl;
    public String apiKey;
    /**
     * Video whose chat is on screen; saveConversation stores the history under this value, so it
     * must still hold the old video when a switch saves.
     */
    public String currentVid;
    /**
     * Conversation id taken from the stream, saved with the chat and handed back to the client
     * when the same video is restored.
     */
    public String conversationId;
    /**
     * Message id of the answer last disliked; the feedback form sends its text against this id.
     */
    public String likedMessageId;
    public int primaryColor;
    public int secondaryColor;
    /**
     * Collects streamed answer chunks for the reply in progress; replaced on each workflow_started
     * event.
     */
    public StringBuilder answerBuilder;
    /**
     * Collects recognized speech for one press of the voice button; set to null at each press and
     * read one second after release.
     */
    public StringBuilder speechBuilder;
    /**
     * Set while the finger is dragged above the voice button, so the release discards the
     * recording instead of sending it.
     */
    public boolean cancelVoice;
    /**
     * True from the start of a recording until its text is sent or the recording is cancelled; a
     * new press is ignored meanwhile.
     */
    public boolean isListening;
    public SpeechRecognizer speechRecognizer;
    public Intent speechRecognizerIntent;
    public Markwon markwon;
    public BaseRecyclerAdapter<SelectBean> feedbackAdapter;
    public ChatClient chatClient;
    /**
     * Binding of the AI bubble being streamed into; updateLastItemView draws into it.
     */
    public ChatItemBinding lastAiBinding;
    /**
     * One selection popup per text bubble; emptied together with the chat.
     */
    public ArrayList<SelectAdapter> tooltips;
    public TextToSpeech tts;
    /**
     * Set only when the engine started and accepted the Chinese locale; reading aloud is refused
     * otherwise.
     */
    public boolean ttsReady;
    /**
     * Shared by all suggested-question views: full width, wrapped height and an 8dp top margin.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * 0 shows the option bar; 1 to 3 are the preset request modes picked through switchMode.
     */
    public int inputMode;
    /**
     * Gate for sendMessage and switchMode; while true the stop control (bottomLayout) is shown.
     */
    public boolean isReplying;
    /**
     * Message id of the bubble whose text was quoted; a follow-up outside questionMode 1 makes it
     * the client's parent message.
     */
    public String pendingMessageId;
    /**
     * Quote mode set from a tooltip; 1 folds the quoted text into the question itself, other
     * values send the question as typed.
     */
    public int questionMode;

    /**
     * Builds the panel hidden and attached over the activity content. initChatApi runs before
     * initChatClient so the agent-config callback finds a ChatClient to configure; text-to-speech
     * starts asynchronously and reports through onTtsInit.
     */
    public VideoAIHelper(AppCompatActivity activity) {
        this.activity = activity;
        this.rootLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        View inflate = LayoutInflater.from(activity).inflate(2131558656, null);
        this.goalView = inflate;
        ScreenLayoutBinding bind = ScreenLayoutBinding.bind(inflate);
        this.binding = bind;
        this.chatList = new ArrayList<>();
        this.feedbackItems = new ArrayList<>();
        this.currentVid = "";
        this.tooltips = new ArrayList<>();
        this.uiHandler = new Handler((message) -> onHandleMessage(this, message));
        ImageLoader.loadInto("https://img.example/pc2023/index/yxwkt.png", bind.checkIcon);
        // Answers render as markdown with tables, inline HTML and images fetched through Glide,
        // one of the image plugins using GlideStoreImpl for its load and cancel calls.
        Markwon markwonBuild = Markwon.builder(activity).usePlugin(TablePlugin.create(activity)).usePlugin(HtmlPlugin.create()).usePlugin(GlideImagesPlugin.create(activity)).usePlugin(GlideImagesPlugin.create(Glide.with(activity))).usePlugin(GlideImagesPlugin.create(new GlideStoreImpl())).build();
        this.markwon = markwonBuild;
        // Engine setup finishes later; ttsReady stays false until onTtsInit accepts the language.
        this.tts = new TextToSpeech(activity, (status) -> onTtsInit(this, status));
        this.goalView.setVisibility(View.GONE);
        initChatApi();
        this.primaryColor = ContextCompat.getColor(activity, 2131099804);
        this.secondaryColor = ContextCompat.getColor(activity, 2131099700);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        this.itemLayoutParams = layoutParams;
        layoutParams.topMargin = DisplayUtils.dpToPx(activity, 8.0f);
        // Added to android.R.id.content so the panel covers the activity's own views when it is
        // visible.
        this.rootLayout.addView(this.goalView);
        initSpeechRecognizer();
        initFeedback();
        bindClickListeners();
        initChatClient();
    }

    public final boolean isContentVisible() {
        return this.goalView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the panel for vid, reloading only when vid differs from the video on screen. Example:
     * showing video B while A is current saves A's chat, clears the views, restores B's saved chat
     * and fetches B's details; calling again with B only makes the panel visible. An empty vid
     * hides the suggestions and clears any chat without saving it.
     */
    public final void loadConversation(String vid) {
        // Fetches the agent config again if an earlier request left the endpoint or key unset.
        if (TextUtils.isEmpty(this.baseUrl) || TextUtils.isEmpty(this.apiKey)) {
            initChatClient();
        }
        LogUtil.logInfo("对话显示1");
        if (!TextUtils.isEmpty(vid)) {
            if (TextUtils.isEmpty(this.currentVid) || !Objects.equals(vid, this.currentVid)) {
                this.binding.buttonLayout.setVisibility(View.GONE);
                LogUtil.logInfo("对话显示3");
                // Must run before clearChat and before currentVid changes, because it serializes
                // chatList under the old currentVid.
                saveConversation();
                clearChat();
                restoreConversation(vid);
                // buttonLayout, hidden above, is shown again only when this details request
                // succeeds.
                loadVideoAnalysis(vid);
            }
            LogUtil.logInfo("对话显示2");
        } else {
            this.binding.buttonLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.currentVid)) {
                LogUtil.logInfo("对话显示4");
                clearChat();
            }
        }
        this.currentVid = vid;
        this.goalView.setVisibility(View.VISIBLE);
    }

    public final void hideContent() {
        this.goalView.setVisibility(View.GONE);
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Writes chatList and conversationId into the preferences JSON under currentVid. An existing
     * entry for the video is overwritten even when the chat is now empty, while a new entry is
     * added only when there is at least one message. Stored JSON that fails to parse is wiped and
     * replaced by a fresh bean.
     */
    public final void saveConversation() {
        AIConversationBean localConversation;
        AIConversationBean.Conversation conversation;
        if (TextUtils.isEmpty(this.currentVid)) {
            return;
        }

        String localJson = PrefsUtil.getRawString("conversation");
        if (TextUtils.isEmpty(localJson)) {
            localConversation = new AIConversationBean();
        } else {
            try {
                localConversation = (AIConversationBean) BaseApplication.getGson().fromJson(localJson, AIConversationBean.class);
            } catch (Exception e) {
                PrefsUtil.putRawString("conversation", "");
                localConversation = new AIConversationBean();
                e.printStackTrace();
            }
        }

        // Nothing is saved when the bean carries no conversation list.
        if (localConversation == null || localConversation.getConversationList() == null) {
            return;
        }

        for (AIConversationBean.Conversation conversation2 : localConversation.getConversationList()) {
            if (Objects.equals(conversation2.getVid(), this.currentVid)) {
                conversation2.setList(this.chatList);
                conversation2.setConversationId(this.conversationId);
                PrefsUtil.putRawString("conversation", BaseApplication.getGson().toJson(localConversation));
                return;
            }
        }
        if (this.chatList.size() == 0) {
            return;
        }

        // Once more than six are stored, the oldest (index 0) is dropped before appending; with
        // seven stored, one is removed and the new one added, leaving seven.
        if (localConversation.getConversationList().size() > 6) {
            localConversation.getConversationList().remove(0);
        }

        conversation = new AIConversationBean.Conversation();
        conversation.setVid(this.currentVid);
        conversation.setList(this.chatList);
        conversation.setConversationId(this.conversationId);
        localConversation.getConversationList().add(conversation);
        PrefsUtil.putRawString("conversation", BaseApplication.getGson().toJson(localConversation));
    }

    /**
     * Looks up vid in the stored JSON, appends its messages to chatList (empty after clearChat)
     * and renders them with buttons and tooltips. The client resumes the saved conversation id,
     * and renderChatList leaves its parent message id on the last message that has one. Any parse
     * or lookup failure is printed and the chat stays empty.
     */
    public final void restoreConversation(String vid) {
        String json;
        if (TextUtils.isEmpty(vid) || TextUtils.isEmpty((json = PrefsUtil.getRawString("conversation")))) {
            return;
        }

        try {
            AIConversationBean saved = BaseApplication.getGson().fromJson(json, AIConversationBean.class);

            for (AIConversationBean.Conversation conversation : saved.getConversationList()) {
                if (Objects.equals(conversation.getVid(), vid)) {
                    this.conversationId = conversation.getConversationId();
                    ChatClient client = this.chatClient;
                    if (client != null) {
                        client.setConversationId(conversation.getConversationId());
                    }
                    if (conversation.getList() != null) {
                        this.chatList.addAll(conversation.getList());
                        ArrayList<AIGson> chats = this.chatList;
                        LinearLayout chatWrap = this.binding.chatWrap;
                        renderChatList(chats, chatWrap, true);
                    }
                    break;
                }
            }

            // Scrolls to the bottom after 300 ms so the rendered bubbles are laid out first;
            // posted even when no saved chat matched.
            this.uiHandler.sendEmptyMessageDelayed(1, 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for agent settings; onAgentConfigLoaded picks the video agent and configures
     * chatClient.
     */
    public final void initChatClient() {
        ServiceApi.getInstance().getAiAgent((json, code) -> onAgentConfigLoaded(this, json, code));
    }

    /**
     * Every streamed event updates the last chatList entry, which sendMessage makes the AI
     * placeholder, and each ends with updateLastItemView redrawing it. A reply runs
     * workflow_started, then message chunks, node_finished events that may carry a result type,
     * and workflow_finished; an error event or onError ends it early.
     */
    public final void initChatApi() {
        this.chatClient = new ChatClient(new ChatClient.ChatListener() {
            @Override
            public void onMessage(AIGson bean) {
                // Events arriving after the chat was cleared have no entry to update and are
                // dropped.
                if (VideoAIHelper.this.chatList.size() > 0) {
                    AIGson lastItem = VideoAIHelper.this.chatList.get(VideoAIHelper.this.chatList.size() - 1);

                    if (!TextUtils.isEmpty(bean.getConversation_id())) {
                        VideoAIHelper.this.conversationId = bean.getConversation_id();
                        lastItem.setConversation_id(bean.getConversation_id());
                    }
                    // Only the first message id is kept, so later events cannot overwrite it.
                    if (TextUtils.isEmpty(lastItem.getMessage_id()) && !TextUtils.isEmpty(bean.getMessage_id())) {
                        lastItem.setMessage_id(bean.getMessage_id());
                    }

                    if (Objects.equals(bean.getEvent(), "workflow_started")) {
                        // A fresh builder per reply keeps the previous answer's chunks out of this
                        // one.
                        VideoAIHelper.this.answerBuilder = new StringBuilder();
                    }
                    if (Objects.equals(bean.getEvent(), "node_finished") && bean.getData() != null &&
                            bean.getData().getProcess_data() != null && !TextUtils.isEmpty(bean.getData().getProcess_data().getType())) {
                        // The process type becomes the item key, which switches rendering from
                        // markdown to the map or pdf layouts.
                        lastItem.setKey(bean.getData().getProcess_data().getType());
                    }
                    if (Objects.equals(bean.getEvent(), "message")) {
                        lastItem.setEvent(bean.getEvent());
                        if (!TextUtils.isEmpty(bean.getAnswer())) {
                            StringBuilder answerBuilder = VideoAIHelper.this.answerBuilder;
                            if (answerBuilder != null) {
                                answerBuilder.append(bean.getAnswer());
                            }
                            // The answer holds the whole text so far, not the chunk: chunks "He"
                            // then "llo" leave the answer "Hello".
                            lastItem.setAnswer(String.valueOf(VideoAIHelper.this.answerBuilder));
                        }
                    }
                    if (Objects.equals(bean.getEvent(), "workflow_finished")) {
                        lastItem.setEvent(bean.getEvent());
                        // isEnd lets renderChatList show the tool row when this chat is restored
                        // later.
                        lastItem.setEnd(true);
                        VideoAIHelper.this.setReplying(false);
                    }
                    if (Objects.equals(bean.getEvent(), "error")) {
                        lastItem.setEvent(bean.getEvent());
                        // The thinking placeholder is dropped so the error text does not follow
                        // it.
                        if (Objects.equals(lastItem.getAnswer(), "正在思考中...")) {
                            lastItem.setAnswer("");
                        }
                        lastItem.setAnswer(lastItem.getAnswer() + "出现异常" + bean.getStatus() + ":" + bean.getMessage());
                        VideoAIHelper.this.setReplying(false);
                    }
                    VideoAIHelper.this.updateLastItemView();
                }
            }

            @Override
            public void onError() {
                VideoAIHelper.this.setReplying(false);
            }
        });
    }

    /**
     * Creates the recognizer and the intent used by startVoiceInput. Each results callback appends
     * only the top hypothesis to speechBuilder; sending happens later through message 7, not here.
     */
    public final void initSpeechRecognizer() {
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity);
        SpeechRecognizer recognizer = this.speechRecognizer;
        if (recognizer != null) {
            recognizer.setRecognitionListener(new RecognitionListener() {
                public void onRmsChanged(float rmsdB) {
                    LogUtil.logInfo("onRmsChanged" + rmsdB);
                }

                public void onPartialResults(Bundle partialResults) { }

                public void onEvent(int eventType, Bundle params) { }

                public void onBufferReceived(byte[] buffer) { }

                public void onReadyForSpeech(Bundle params) {
                    LogUtil.logInfo("onReadyForSpeech");
                }

                public void onBeginningOfSpeech() { }

                public void onEndOfSpeech() { }

                public void onError(int error) {
                    LogUtil.logInfo("onError" + error);
                }

                public void onResults(Bundle results) {
                    ArrayList<String> spokenWords = results.getStringArrayList("results_recognition");
                    if (spokenWords != null && spokenWords.size() > 0) {
                        // speechBuilder is nulled at each press, so the first result of a
                        // recording starts a new one.
                        if (VideoAIHelper.this.speechBuilder == null) {
                            VideoAIHelper.this.speechBuilder = new StringBuilder();
                        }
                        StringBuilder currentBuilder = VideoAIHelper.this.speechBuilder;
                        if (currentBuilder != null) {
                            currentBuilder.append(spokenWords.get(0));
                        }
                        LogUtil.logInfo("onResults：" + spokenWords.get(0));
                        return;
                    }
                    LogUtil.logInfo("No speech was detected");
                }
            });
        }
        // Extras ask for the free-form language model in the device's default locale.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        this.speechRecognizerIntent = intent;
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        this.speechRecognizerIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        this.speechRecognizerIntent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", true);
    }

    /**
     * Fills the four reasons and shows them as wrapping chips in the feedback panel; a selected
     * chip uses primaryColor with one background, an unselected one secondaryColor with another.
     */
    public final void initFeedback() {
        this.feedbackItems.add(new SelectBean("解题答案错误"));
        this.feedbackItems.add(new SelectBean("未理解上下文"));
        this.feedbackItems.add(new SelectBean("内容不专业"));
        this.feedbackItems.add(new SelectBean("其他"));

        final ArrayList<SelectBean> feedbackList = this.feedbackItems;
        AppCompatActivity context = this.activity;

        this.feedbackAdapter = new BaseRecyclerAdapter<SelectBean>(feedbackList, context, 2131558829) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, final SelectBean reason, final int position) {
                if (reason.isFlag()) {
                    holder.setTextColor(2131364281, VideoAIHelper.this.primaryColor);
                    holder.setBackground(2131364281, 2131231339);
                } else {
                    holder.setTextColor(2131364281, VideoAIHelper.this.secondaryColor);
                    holder.setBackground(2131364281, 2131231325);
                }
                holder.setText(2131364281, reason.getName());

                // Tapping a chip flips its flag and rebinds the whole list.
                holder.setOnClickListener(2131364281, (v) -> onFlagClicked(VideoAIHelper.this, position, this, v));
            }
        };

        // Rows wrap downward, items centered on the cross axis of each row and packed to the
        // start.
        FlexboxLayoutManager manager = new FeedbackLayoutManager(this.activity);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        this.binding.includedHeader.optionList.setLayoutManager(manager);
        this.binding.includedHeader.optionList.setItemAnimator(new DefaultItemAnimator());
        this.binding.includedHeader.optionList.setAdapter(this.feedbackAdapter);
    }

    /**
     * Wires each control of the panel to the static handlers below, which all take the helper
     * explicitly.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        // Tapping the chat background closes any open selection popup.
        this.binding.chatWrap.setOnClickListener((v) -> onDismissTooltipsClicked(this, v));

        // View scroll-change listeners exist only from API 23, so on older devices scrolling does
        // not toggle the scroll-to-bottom button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.binding.svHelper.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        this.binding.starIcon.setOnClickListener((v) -> onScrollToBottomClicked(this, v));
        this.binding.shareIcon.setOnClickListener((v) -> onCloseChatClicked(this, v));
        this.binding.bannerIcon.setOnClickListener((v) -> onSendTextClicked(this, v));
        // Rejects any insertion containing a newline, keeping the question on one line.
        this.binding.inputField.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterNewLines(source, start, end, dest, dstart, dend)});
        // The voice button works on raw touches: press starts, dragging above it arms cancel,
        // release stops.
        this.binding.overlayLayout.setOnTouchListener((v, e) -> onVoiceTouch(this, v, e));
        this.binding.heartIcon.setOnClickListener((v) -> onInputShowClicked(this, v));
        this.binding.avatarIcon.setOnClickListener((v) -> onInputHideClicked(this, v));
        this.binding.bottomLayout.setOnClickListener((v) -> onStopClicked(this, v));
        this.binding.subtitleText.setOnClickListener((v) -> onNewTopicClicked(this, v));
        this.binding.toolbarLayout.setOnClickListener((v) -> onMode1Click(this, v));
        this.binding.footerLayout.setOnClickListener((v) -> onMode2Click(this, v));
        this.binding.infoLayout.setOnClickListener((v) -> onMode3Click(this, v));
        this.binding.backIcon.setOnClickListener((v) -> onMode0Click(this, v));
        this.binding.searchIcon.setOnClickListener((v) -> onProbeCloseClicked(this, v));
        // This and the later empty listeners make their overlays clickable, so taps on them are
        // consumed instead of reaching views beneath.
        this.binding.panelLayout.setOnClickListener((v) -> onEmptyClickFirst(v));
        this.binding.closeIcon.setOnClickListener((v) -> onSelectCancelClicked(this, v));
        this.binding.titleText.setOnClickListener((v) -> onGenerateImagesClicked(this, v));
        this.binding.cardLayout.setOnClickListener((v) -> onEmptyClickSecond(v));
        this.binding.moreIcon.setOnClickListener((v) -> onPreviewCloseClicked(this, v));
        this.binding.statusText.setOnClickListener((v) -> onSaveImageClicked(this, v));
        this.binding.includedHeader.getRoot().setOnClickListener((v) -> onEmptyClickThird(v));
        this.binding.includedHeader.closeButton.setOnClickListener((v) -> onFeedbackCloseClicked(this, v));
        this.binding.includedHeader.cancelButton.setOnClickListener((v) -> onFeedbackCancelClicked(this, v));
        this.binding.includedHeader.submitButton.setOnClickListener((v) -> onFeedbackSubmitClicked(this, v));
    }

    /**
     * Enters selection mode for the image export: scrolls so the given top offset sits at the top,
     * shows an empty tick and a tap cover on every bubble, and clears all select flags. Child i of
     * chatWrap is paired with chatList entry i.
     */
    public final void showShareMode(int top) {
        LogUtil.logInfo("showContentShare:" + top);
        this.binding.tabLayout.setVisibility(View.INVISIBLE);
        this.binding.svHelper.scrollTo(0, top);
        int childCount = this.binding.chatWrap.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            AIGson chatItem = this.chatList.get(index);
            View childViewAt = this.binding.chatWrap.getChildAt(index);
            ChatItemBinding itemBinding = ChatItemBinding.bind(childViewAt);
            itemBinding.selectIcon.setVisibility(View.VISIBLE);
            chatItem.setSelect(false);
            itemBinding.selectIcon.setImageDrawable(null);
            itemBinding.selectCover.setVisibility(View.VISIBLE);
            itemBinding.selectCover.setOnClickListener((v) -> onChatItemSelectClicked(chatItem, itemBinding, v));
        }

        this.binding.panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens selection mode at the bubble for position; an index past the last view falls back to
     * the last bubble, so position 9 with five bubbles uses bubble 4.
     */
    public final void scrollToItem(int position) {
        if (position < this.binding.chatWrap.getChildCount()) {
            int top = this.binding.chatWrap.getChildAt(position).getTop();
            showShareMode(top);
        } else {
            showShareMode(this.binding.chatWrap.getChildAt(this.binding.chatWrap.getChildCount() - 1).getTop());
        }
    }

    /**
     * Undoes showShareMode and clears every select flag; it indexes chatList, so it must run
     * before chatList is emptied.
     */
    public final void exitSelectMode() {
        this.binding.tabLayout.setVisibility(View.VISIBLE);
        int childCount = this.binding.chatWrap.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            AIGson chatItem = this.chatList.get(index);
            View childViewAt = this.binding.chatWrap.getChildAt(index);
            ChatItemBinding itemBinding = ChatItemBinding.bind(childViewAt);
            itemBinding.selectIcon.setVisibility(View.GONE);
            chatItem.setSelect(false);
            itemBinding.selectCover.setVisibility(View.GONE);
        }

        this.binding.panelLayout.setVisibility(View.GONE);
    }

    /**
     * bottomLayout is the stop control, whose click calls stopReply.
     */
    public final void setReplying(boolean replying) {
        this.isReplying = replying;
        if (replying) {
            this.binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            LogUtil.logInfo("停止回答2");
            this.binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts recognition only when the record-audio permission check passes; otherwise isListening
     * stays false so another press can try again.
     */
    public final void startVoiceInput() {
        if (AppUtils.checkPermissions(this.activity, "语音识别需要使用录音功能", "android.permission.RECORD_AUDIO")) {
            this.isListening = true;
            this.binding.discountText.setVisibility(View.VISIBLE);
            this.binding.sidePanelLayout.setVisibility(View.VISIBLE);
            SpeechRecognizer speechRecognizer = this.speechRecognizer;
            if (speechRecognizer != null) {
                speechRecognizer.startListening(this.speechRecognizerIntent);
            }
        }
    }

    /**
     * Ends a recording. A cancelled one frees the voice button at once and sends nothing;
     * otherwise message 7 is posted one second later, so results delivered after stopListening can
     * reach speechBuilder first and a new press stays blocked until then.
     */
    public final void stopVoiceInput() {
        LogUtil.logInfo("停止监听,限制1秒后才能重新录音");
        if (this.cancelVoice) {
            this.isListening = false;
            this.cancelVoice = false;
        } else {
            this.uiHandler.sendEmptyMessageDelayed(7, 1000L);
        }

        this.binding.discountText.setVisibility(View.GONE);
        this.binding.sidePanelLayout.setVisibility(View.INVISIBLE);
        this.binding.nameText.setBackgroundResource(2131231342);
        this.binding.nameText.setText("按住说话");
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    /**
     * Mode 0 restores the option bar. Modes 1 to 3 send a preset request and show the section bar
     * with that mode's icon and label; any other mode sends an empty question, which sendMessage
     * ignores. Non-zero modes are refused while a reply is streaming.
     */
    public final void switchMode(int mode) {
        String question;
        this.inputMode = mode;
        if (mode == 0) {
            this.binding.optionLayout.setVisibility(View.VISIBLE);
            this.binding.sectionLayout.setVisibility(View.GONE);
        } else {
            if (this.isReplying) {
                ToastUtils.showAppToast("请先停止当前对话");
                return;
            }

            if (mode == 1) {
                this.binding.pauseIcon.setImageResource(2131689492);
                this.binding.countText.setText("视频课件");
                question = "我想要视频课件";
            } else if (mode == 2) {
                this.binding.pauseIcon.setImageResource(2131689497);
                this.binding.countText.setText("视频总结");
                question = "帮我进行视频总结";
            } else if (mode == 3) {
                this.binding.pauseIcon.setImageResource(2131689494);
                this.binding.countText.setText("思维导图");
                question = "我想要视频思维导图";
            } else {
                question = "";
            }

            // inputMode is non-zero here, so sendMessage only resets it to 0 without calling
            // switchMode(0), and the section bar set below stays. Example: switchMode(2) sends the
            // summary request and leaves sectionLayout showing.
            sendQuestion(question);
            this.binding.optionLayout.setVisibility(View.GONE);
            this.binding.sectionLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void sendQuestion(String content) {
        sendMessage(content, false);
    }

    /**
     * Posts content as a question unless it is empty or a reply is running. It adds a user bubble
     * (skipped when skipUserBubble, as retry does), then an AI placeholder whose chatList entry
     * and binding become the targets of the streamed events. A quoted snippet on screen is
     * attached to the user bubble and either folded into the question (questionMode 1) or used to
     * re-parent the client onto the quoted message.
     */
    public final void sendMessage(String content, boolean skipUserBubble) {
        if (!TextUtils.isEmpty(content)) {
            // Open selection popups are closed before sending.
            for (SelectAdapter popup : this.tooltips) {
                popup.hideMenu();
                popup.resetSelection();
            }

            if (this.isReplying) {
                ToastUtils.showAppToast("请先停止当前对话");
            } else {
                setReplying(true);
                View userView;
                ChatItemBinding userBinding;
                // A typed question from mode 0 restores the option bar; a preset request from
                // switchMode keeps its section bar.
                if (this.inputMode != 0) {
                    this.inputMode = 0;
                } else {
                    this.switchMode(0);
                }

                userView = LayoutInflater.from(this.activity).inflate(2131558826, null);
                userBinding = ChatItemBinding.bind(userView);
                AIGson userChat = new AIGson();
                userChat.setAnswer(content);
                userChat.setQuestion(content);
                ChatClient client = this.chatClient;
                // Stores the client's current parent message id on the user entry, so a later
                // quote of this bubble continues from it.
                userChat.setMessage_id(client == null ? null : client.getParentMessageId());
                // contentLayout visible means a snippet quoted through a tooltip sits in
                // priceText.
                if (this.binding.contentLayout.getVisibility() == View.VISIBLE) {
                    userChat.setProbe(this.binding.priceText.getText().toString());
                    if (!TextUtils.isEmpty(this.binding.priceText.getText())) {
                        userBinding.probeLayout.setVisibility(View.VISIBLE);
                        userBinding.probeText.setText(this.binding.priceText.getText().toString());
                    } else {
                        userBinding.probeLayout.setVisibility(View.GONE);
                    }

                    ChatClient askClient;
                    String processedQuestion;
                    if (this.questionMode == 1) {
                        // Example: quoting X and asking Y sends 已知X，请继续回答问题：Y while the bubble
                        // still shows only Y.
                        processedQuestion = "已知" + this.binding.priceText.getText().toString() + "，请继续回答问题：" + content;
                        userChat.setQuestion(processedQuestion);
                        askClient = this.chatClient;
                        if (askClient != null) {
                            askClient.ask(processedQuestion, this.currentVid);
                        }
                    } else {
                        // The follow-up attaches to the quoted message by making it the parent of
                        // the next ask.
                        if (!TextUtils.isEmpty(this.pendingMessageId)) {
                            userChat.setMessage_id(this.pendingMessageId);
                            askClient = this.chatClient;
                            if (askClient != null) {
                                askClient.setParentMessageId(this.pendingMessageId);
                            }
                        }

                        askClient = this.chatClient;
                        if (askClient != null) {
                            askClient.ask(content, this.currentVid);
                        }
                    }

                    // The quote is used up by this one question.
                    this.binding.contentLayout.setVisibility(View.GONE);
                    this.questionMode = 0;
                } else {
                    userBinding.probeLayout.setVisibility(View.GONE);
                    ChatClient askClient = this.chatClient;
                    if (askClient != null) {
                        askClient.ask(content, this.currentVid);
                    }
                }

                this.binding.inputField.setText("");
                AppUtils.hideKeyboard(this.activity, this.binding.inputField);
                // Retry paths pass true, so only a fresh AI bubble is added for the repeated
                // question.
                if (!skipUserBubble) {
                    this.chatList.add(userChat);
                    userBinding.userLayout.setVisibility(View.VISIBLE);
                    userBinding.aiLayout.setVisibility(View.GONE);
                    userBinding.userQuestion.setText(content);
                    this.binding.chatWrap.addView(userView);
                    TextView userQuestion = userBinding.userQuestion;
                    // Tooltip position is the chatList index of the bubble just added.
                    this.addTooltip(userQuestion, this.chatList.size() - 1);
                }

                // renderChatList draws type 0 as a user bubble and any other type as an AI bubble.
                AIGson aiChat = new AIGson();
                aiChat.setType(1);
                aiChat.setQuestion(content);
                aiChat.setAnswer("正在思考中...");
                this.chatList.add(aiChat);
                View aiView = LayoutInflater.from(this.activity).inflate(2131558826, null);
                ChatItemBinding aiBinding = ChatItemBinding.bind(aiView);
                aiBinding.userLayout.setVisibility(View.GONE);
                aiBinding.aiLayout.setVisibility(View.VISIBLE);
                aiBinding.aiAnswer.setText(aiChat.getAnswer());
                aiBinding.loading.setVisibility(View.VISIBLE);
                // Retry resends the same content without a new user bubble.
                aiBinding.btnRetry.setOnClickListener((v) -> onSuggestionClicked(this, content, v));
                aiBinding.btnLike.setOnClickListener((v) -> onLikeClicked(aiChat, this, aiBinding, v));
                aiBinding.btnDislike.setOnClickListener((v) -> onDislikeClicked(aiChat, this, aiBinding, v));
                aiBinding.btnCopy.setOnClickListener((v) -> onCopyClicked(aiBinding, v));
                aiBinding.btnShare.setOnClickListener((v) -> onAnswerSelectClicked(this, aiBinding, v));
                this.binding.chatWrap.addView(aiView);
                // Streamed events draw into this binding from now on.
                this.lastAiBinding = aiBinding;
                TextView aiAnswer = aiBinding.aiAnswer;
                this.addTooltip(aiAnswer, this.chatList.size() - 1);
                // The delay lets the two new views be laid out before scrolling to the bottom.
                this.uiHandler.sendEmptyMessageDelayed(1, 200L);
            }
        }
    }

    /**
     * Opens ImageActivity on url; fullscreen adds type 1 and the video title. An empty url only
     * shows a toast.
     */
    public final void openImage(String url, boolean fullscreen) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showAppToast("没有找到图片");
        } else {
            Intent intent = new Intent(this.activity, ImageActivity.class);
            if (fullscreen) {
                intent.putExtra("type", 1);
                intent.putExtra("title", this.binding.linkText.getText());
            }

            intent.putExtra("url", url);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Attaches a text-selection popup to the bubble at chatList index position. Its DialogControl
     * callbacks carry the popup's actions: show closes every other popup, hide opens selection
     * mode at this bubble, dismiss reads the text aloud, setTitle hands the given text to
     * copyTruncatedText, and setButton quotes the text for a follow-up.
     */
    public final void addTooltip(final TextView anchor, final int position) {
        SelectAdapter popup = new SelectAdapter.Builder(anchor).setSelectedColor(Color.parseColor("#afe1f4")).setHandleSize(20.0F).setHandleColor(Color.parseColor("#0d7aff")).build();
        if (popup != null) {
            popup.setSelectListener(new DialogControl() {
                @Override
                public void show() {
                    LogUtil.logInfo("helper显示");
                    for (SelectAdapter item : VideoAIHelper.this.tooltips) {
                        if (!Objects.equals(item, popup)) {
                            item.hideMenu();
                            item.resetSelection();
                        }
                    }

                }

                @Override
                public void hide() {
                    VideoAIHelper.this.scrollToItem(position);
                }

                @Override
                public void dismiss() {
                    if (VideoAIHelper.this.ttsReady) {
                        String text = anchor.getText().toString();
                        if (!TextUtils.isEmpty(text)) {
                            TextToSpeech speech = VideoAIHelper.this.tts;
                            if (speech != null) {
                                // Queue mode 0 is QUEUE_FLUSH, so new speech interrupts whatever
                                // is being read.
                                speech.speak(text, 0, null, null);
                            }
                        }
                    } else {
                        ToastUtils.showAppToast("暂不支持播报");
                    }

                }

                @Override
                public void cancel() {
                }

                @Override
                public void setMessage(CharSequence txt) {
                }

                @Override
                public void setTitle(CharSequence val) {
                    AppUtils.copyTruncatedText(String.valueOf(val));
                }

                @Override
                public void setButton(String text, int mode) {
                    if (!TextUtils.isEmpty(text)) {
                        VideoAIHelper.this.binding.priceText.setText(text);
                        VideoAIHelper.this.binding.contentLayout.setVisibility(View.VISIBLE);
                        // The quoted bubble's message id becomes the parent of the next question.
                        VideoAIHelper.this.pendingMessageId = VideoAIHelper.this.chatList.get(position).getMessage_id();
                        VideoAIHelper.this.questionMode = mode;
                    }

                }
            });
        }

        this.tooltips.add(popup);
    }

    /**
     * Rebuilds targetLayout from originList. With showAnim true the bubbles are interactive:
     * buttons, tooltips and image links are wired, and the client's parent message id ends on the
     * last entry that has one. With false, as for the export preview, only content is drawn. An
     * empty list returns without touching targetLayout.
     */
    public final void renderChatList(ArrayList<AIGson> originList, LinearLayout targetLayout, boolean showAnim) {
        if (originList.size() != 0) {
            targetLayout.removeAllViews();
            int size = originList.size();

            for (int index = 0; index < size; ++index) {
                AIGson chatItem = originList.get(index);
                View childView = LayoutInflater.from(this.activity).inflate(2131558826, null);
                ChatItemBinding itemBinding = ChatItemBinding.bind(childView);
                // Rendered items are never mid-stream, so the spinner is hidden for each of them.
                itemBinding.loading.setVisibility(View.GONE);
                if (showAnim) {
                    if (!TextUtils.isEmpty(chatItem.getMessage_id())) {
                        ChatClient client = this.chatClient;
                        if (client != null) {
                            // Called in order for each entry, so follow-ups continue from the
                            // latest stored message.
                            client.setParentMessageId(chatItem.getMessage_id());
                        }
                    }

                    itemBinding.btnRetry.setOnClickListener((v) -> onAskAgainClicked(this, chatItem, v));
                    itemBinding.btnLike.setOnClickListener((v) -> onChatLikeClicked(chatItem, this, itemBinding, v));
                    itemBinding.btnDislike.setOnClickListener((v) -> onChatDislikeClicked(chatItem, this, itemBinding, v));
                    itemBinding.btnCopy.setOnClickListener((v) -> onChatCopyClicked(itemBinding, v));
                    // Copied into an effectively final local for the lambda.
                    int position = index;
                    itemBinding.btnShare.setOnClickListener((v) -> onScrollToItemClicked(this, position, v));
                }

                String key;
                if (chatItem.getType() == 0) {
                    itemBinding.userLayout.setVisibility(View.VISIBLE);
                    itemBinding.aiLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(chatItem.getProbe())) {
                        itemBinding.probeLayout.setVisibility(View.VISIBLE);
                        itemBinding.probeText.setText(chatItem.getProbe());
                    } else {
                        itemBinding.probeLayout.setVisibility(View.GONE);
                    }

                    // User text is read from answer; question may hold the rewritten quote prompt
                    // instead.
                    itemBinding.userQuestion.setText(chatItem.getAnswer());
                    if (showAnim) {
                        TextView userQuestion = itemBinding.userQuestion;
                        this.addTooltip(userQuestion, index);
                    }
                } else {
                    itemBinding.userLayout.setVisibility(View.GONE);
                    itemBinding.aiLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(chatItem.getKey())) {
                        itemBinding.mapLayout.setVisibility(View.GONE);
                        itemBinding.pdfLayout.setVisibility(View.GONE);
                        // The like row appears only for answers that finished.
                        if (chatItem.isEnd()) {
                            itemBinding.toolLayout.setVisibility(View.VISIBLE);
                            this.updateLikeIcons(chatItem.getLike(), itemBinding);
                        }

                        this.markwon.setMarkdown(itemBinding.aiAnswer, chatItem.getAnswer());
                        if (showAnim) {
                            TextView aiAnswer = itemBinding.aiAnswer;
                            this.addTooltip(aiAnswer, index);
                        }
                    } else {
                        // For map the answer is an image URL; for pdf it is PptExtractionGson
                        // JSON.
                        key = chatItem.getKey();
                        if (Objects.equals(key, "map")) {
                            itemBinding.answerLayout.setVisibility(View.GONE);
                            itemBinding.mapLayout.setVisibility(View.VISIBLE);
                            itemBinding.pdfLayout.setVisibility(View.GONE);
                            itemBinding.toolLayout.setVisibility(View.GONE);
                            ImageLoader.loadInto(chatItem.getAnswer(), itemBinding.mapImage);
                            if (showAnim) {
                                itemBinding.btnDownload.setOnClickListener((v) -> onChatMindMapDownloadClicked(chatItem, this, v));
                                itemBinding.mapContent.setOnClickListener((v) -> onChatImageClicked(this, chatItem, v));
                                itemBinding.btnZoom.setOnClickListener((v) -> onChatImagePreviewClicked(this, chatItem, v));
                            }
                        } else {
                            key = chatItem.getKey();
                            if (Objects.equals(key, "pdf")) {
                                itemBinding.answerLayout.setVisibility(View.GONE);
                                itemBinding.mapLayout.setVisibility(View.GONE);
                                itemBinding.pdfLayout.setVisibility(View.VISIBLE);
                                itemBinding.toolLayout.setVisibility(View.GONE);
                                PptExtractionGson gsonBean = null;

                                try {
                                    // A malformed answer leaves gsonBean null and the deck row
                                    // shows without page count or cover.
                                    gsonBean = (PptExtractionGson) BaseApplication.getGson().fromJson(chatItem.getAnswer(), PptExtractionGson.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (gsonBean != null && gsonBean.getPptExtraction() != null) {
                                    final PptExtractionGson.PptExtractionDTO agent = gsonBean.getPptExtraction();
                                    final ArrayList list = new ArrayList();
                                    if (agent.getKeyFrameList() != null) {
                                        list.addAll(agent.getKeyFrameList());
                                        int count = agent.getKeyFrameList().size();
                                        // The page count label uses the key-frame list size, and
                                        // the first frame becomes the cover.
                                        itemBinding.pdfPages.setText("共" + count + "页");
                                        if (count > 0) {
                                            final PptExtractionGson.PptExtractionDTO.KeyFrameListDTO dto = (PptExtractionGson.PptExtractionDTO.KeyFrameListDTO) agent.getKeyFrameList().get(0);
                                            ImageLoader.loadInto(dto.getFileUrl(), itemBinding.pdfCover);
                                            if (showAnim) {
                                                itemBinding.pdfCover.setOnClickListener((v) -> onKeyFrameClicked(this, dto, v));
                                            }
                                        }
                                    }

                                    if (showAnim) {
                                        itemBinding.btnOpenPdf.setOnClickListener((v) -> onChatPdfClicked(this, list, v));
                                    }
                                }
                            }
                        }
                    }
                }

                targetLayout.addView(childView);
            }

        }
    }

    /**
     * Redraws the streaming AI bubble from the last chatList entry; callers must keep that entry
     * paired with lastAiBinding. Any event hides the spinner and workflow_finished shows the tool
     * row; the answer then renders by key as markdown, a mind-map image, or a deck whose cover and
     * button open PdfActivity.
     */
    public final void updateLastItemView() {
        ChatItemBinding aiBinding = this.lastAiBinding;
        // No AI bubble has been added since construction.
        if (aiBinding == null) {
            return;
        }
        AIGson lastItem = this.chatList.get(this.chatList.size() - 1);
        if (!TextUtils.isEmpty(lastItem.getEvent())) {
            aiBinding.loading.setVisibility(View.GONE);
            if (Objects.equals(lastItem.getEvent(), "workflow_finished")) {
                LogUtil.logInfo("目前key" + lastItem.getKey());
                aiBinding.toolLayout.setVisibility(View.VISIBLE);
                // A second scroll follows the tool row appearing, since it adds height.
                this.uiHandler.sendEmptyMessageDelayed(1, 200L);
            }
        } else {
            aiBinding.loading.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(lastItem.getAnswer())) {
            aiBinding.answerLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(lastItem.getKey())) {
                aiBinding.mapLayout.setVisibility(View.GONE);
                aiBinding.pdfLayout.setVisibility(View.GONE);
                // The whole answer is re-rendered on every chunk.
                this.markwon.setMarkdown(aiBinding.aiAnswer, lastItem.getAnswer());
            } else if (Objects.equals(lastItem.getKey(), "map")) {
                LogUtil.logInfo("思维导图" + lastItem.getAnswer());
                aiBinding.answerLayout.setVisibility(View.GONE);
                aiBinding.mapLayout.setVisibility(View.VISIBLE);
                aiBinding.pdfLayout.setVisibility(View.GONE);
                aiBinding.toolLayout.setVisibility(View.GONE);
                aiBinding.btnDownload.setOnClickListener((v) -> onDownloadMindMapClicked(lastItem, this, v));
                aiBinding.mapContent.setOnClickListener((v) -> onMindMapImageClicked(this, lastItem, v));
                aiBinding.btnZoom.setOnClickListener((v) -> onMindMapPreviewClicked(this, lastItem, v));
                ImageLoader.loadInto(lastItem.getAnswer(), aiBinding.mapImage);
            } else if (Objects.equals(lastItem.getKey(), "pdf")) {
                aiBinding.answerLayout.setVisibility(View.GONE);
                aiBinding.mapLayout.setVisibility(View.GONE);
                aiBinding.pdfLayout.setVisibility(View.VISIBLE);
                aiBinding.toolLayout.setVisibility(View.GONE);
                PptExtractionGson gsonBean = null;

                try {
                    gsonBean = (PptExtractionGson) BaseApplication.getGson().fromJson(lastItem.getAnswer(), PptExtractionGson.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (gsonBean != null && gsonBean.getPptExtraction() != null) {
                    final PptExtractionGson.PptExtractionDTO agent = gsonBean.getPptExtraction();
                    final ArrayList list = new ArrayList();
                    if (agent.getKeyFrameList() != null) {
                        list.addAll(agent.getKeyFrameList());
                        int count = agent.getKeyFrameList().size();
                        aiBinding.pdfPages.setText("共" + count + "页");
                        if (count > 0) {
                            PptExtractionGson.PptExtractionDTO.KeyFrameListDTO dto = (PptExtractionGson.PptExtractionDTO.KeyFrameListDTO) agent.getKeyFrameList().get(0);
                            ImageLoader.loadInto(dto.getFileUrl(), aiBinding.pdfCover);
                            aiBinding.pdfCover.setOnClickListener((v) -> onOpenPdfClicked(this, list, v));
                        }
                    }

                    aiBinding.btnOpenPdf.setOnClickListener((v) -> onOpenPdfPreviewClicked(this, list, v));
                }
            }
        }

        // 130 is View.FOCUS_DOWN, so the scroll view jumps to its end.
        this.binding.svHelper.fullScroll(130);
    }

    /**
     * 处理语音录制按钮的触摸事件
     *
     * @param view  触摸事件发生的视图
     * @param event 触摸事件
     */
    public static final boolean onVoiceTouch(VideoAIHelper helper, View view, MotionEvent event) {
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; a press while the
        // previous recording still waits to send is ignored.
        LogUtil.logInfo("setOnTouchListener" + event.getAction());
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Negative y means the finger moved above the button, which arms cancel and
                    // swaps the background.
                    if (event.getY() < 0.0f) {
                        helper.cancelVoice = true;
                        helper.binding.sidePanelLayout.setBackgroundResource(2131231336);
                    } else {
                        helper.cancelVoice = false;
                        helper.binding.sidePanelLayout.setBackgroundResource(2131231329);
                    }
                }
            } else {
                // 停止语音输入
                helper.stopVoiceInput();
            }
        } else if (!helper.isListening) {
            // 开始语音输入
            helper.speechBuilder = null;
            helper.binding.sidePanelLayout.setBackgroundResource(2131231329);
            helper.startVoiceInput();
        }
        // Returning true consumes the press, so move and up events keep arriving here.
        return true;
    }

    /**
     * The spinner stays until onVideoAnalysisLoaded runs, whatever the response.
     */
    public final void loadVideoAnalysis(String vid) {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        QuestionApi.getInstance().getVideoDetails(vid, (json, code) -> onVideoAnalysisLoaded(this, json, code));
    }

    /**
     * Cancels the stream and closes the last AI bubble with a stopped note. node_finished is
     * non-empty, so updateLastItemView hides the spinner, but it is not workflow_finished, so no
     * tool row shows. Example: the thinking placeholder becomes just the note; a partial answer
     * "abc" gets the note on a new line.
     */
    public final void stopReply() {
        if (this.chatClient != null) {
            this.chatClient.cancel();
        }

        if (this.chatList.size() > 0) {
            AIGson chat = this.chatList.get(this.chatList.size() - 1);
            if (chat.getType() == 1) {
                chat.setEvent("node_finished");
                if (!TextUtils.isEmpty(chat.getAnswer()) && Objects.equals(chat.getAnswer(), "正在思考中...")) {
                    chat.setAnswer("已手动停止作答");
                } else {
                    chat.setAnswer(chat.getAnswer() + "\n已手动停止作答");
                }

                LogUtil.logInfo("停止回答1");
                this.updateLastItemView();
            }
        }

        this.setReplying(false);
    }

    /**
     * 根据点赞状态更新点赞和点踩图标
     *
     * @param like    点赞状态
     * @param binding 包含点赞和点踩图标的视图绑定
     */
    public final void updateLikeIcons(int like, ChatItemBinding binding) {
        // Values other than 0, 1 and 2 leave both icons as they were.
        if (like != 0) {
            if (like == 1) {
                // 设置点赞为亮图标
                binding.btnLike.setImageResource(2131689487);
                // 设置点踩为暗图标
                binding.btnDislike.setImageResource(2131689491);
            } else if (like == 2) {
                // 设置点赞为暗图标
                binding.btnLike.setImageResource(2131689491);
                // 设置点踩为亮图标
                binding.btnDislike.setImageResource(2131689487);
            }
        } else {
            // 设置点赞为暗图标
            binding.btnLike.setImageResource(2131689491);
            // 设置点踩为暗图标
            binding.btnDislike.setImageResource(2131689491);
        }
    }

    public final void hideFeedback() {
        this.binding.includedHeader.getRoot().setVisibility(View.GONE);
        AppUtils.hideKeyboard(this.activity, this.binding.includedHeader.feedbackInput);
    }

    /**
     * Resets to a new, empty topic: stops any stream, closes overlays, leaves selection mode and
     * clears the client's conversation id and parent message. exitSelectMode runs before chatList
     * is cleared because it indexes chatList by view position.
     */
    public final void clearChat() {
        if (this.chatClient != null) {
            this.chatClient.cancel();
        }
        this.setReplying(false);
        this.tooltips.clear();
        this.binding.starIcon.setVisibility(View.INVISIBLE);
        this.binding.contentLayout.setVisibility(View.GONE);
        this.hideFeedback();
        this.binding.cardLayout.setVisibility(View.GONE);
        // isReplying is already false, so this reaches the mode 0 branch.
        this.switchMode(0);
        this.exitSelectMode();
        ChatClient client;
        if (this.chatClient != null) {
            client = this.chatClient;
            client.setConversationId("");
        }

        if (this.chatClient != null) {
            client = this.chatClient;
            client.setParentMessageId((String) null);
        }

        this.chatList.clear();
        this.binding.chatWrap.removeAllViews();
    }

    /**
     * 输入过滤：内容中含有换行符时拒绝本次输入
     */
    public static final CharSequence filterNewLines(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 遍历字符串的每个字符
        for (int i = start; i < end; i++) {
            // 如果字符是换行符
            if (source.charAt(i) == '\n') {
                // 禁止换行，返回空字符串
                return "";
            }
        }

        // 对于其他所有情况，不做修改
        return null;
    }

    public static final void onMode1Click(VideoAIHelper helper, View view) {
        helper.switchMode(1);
    }

    public static final void onMode2Click(VideoAIHelper helper, View view) {
        helper.switchMode(2);
    }

    public static final void onMode3Click(VideoAIHelper helper, View view) {
        helper.switchMode(3);
    }

    public static final void onMode0Click(VideoAIHelper helper, View view) {
        helper.switchMode(0);
    }

    /**
     * Dismisses a quoted snippet without sending it.
     */
    public static final void onProbeCloseClicked(VideoAIHelper helper, View view) {
        helper.binding.contentLayout.setVisibility(View.GONE);
    }

    public static final void onSelectCancelClicked(VideoAIHelper helper, View view) {
        helper.exitSelectMode();
    }

    /**
     * Renders the selected bubbles into the preview card without listeners, then leaves selection
     * mode; rendering comes first because exitSelectMode clears the select flags. With nothing
     * selected only a toast is shown.
     */
    public static final void onGenerateImagesClicked(VideoAIHelper helper, View view) {
        ArrayList<AIGson> list = new ArrayList<>();
        for (AIGson chatItem : helper.chatList) {
            if (chatItem.isSelect()) {
                list.add(chatItem);
            }
        }
        if (list.size() == 0) {
            ToastUtils.showAppToast("请选择要生成图片的内容");
            return;
        }
        LinearLayout previewContent = helper.binding.previewContent;
        helper.renderChatList(list, previewContent, false);
        helper.exitSelectMode();
        helper.binding.cardLayout.setVisibility(View.VISIBLE);
    }

    public static final void onPreviewCloseClicked(VideoAIHelper helper, View view) {
        helper.binding.cardLayout.setVisibility(View.GONE);
    }

    /**
     * Draws previewWrap at its measured size into a bitmap and saves it to the gallery under a
     * name ending in the current time in seconds; success closes the preview.
     */
    public static final void onSaveImageClicked(VideoAIHelper helper, View view) {
        LinearLayout layout = helper.binding.previewWrap;
        Bitmap bitmap = BitmapUtil.drawViewToBitmap(layout, layout.getMeasuredWidth(), helper.binding.previewWrap.getMeasuredHeight());
        BitmapSaver.saveBitmapToGallery(helper.activity, bitmap, "示例应用" + System.currentTimeMillis() / 1000, new BitmapSaver.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                helper.binding.cardLayout.setVisibility(View.GONE);
                ToastUtils.showAppToast("保存成功");
            }

            @Override
            public void error(String message) {
                ToastUtils.showAppToast("保存失败：" + message);
            }
        });
    }

    public static final void onFeedbackCloseClicked(VideoAIHelper helper, View view) {
        helper.hideFeedback();
    }

    public static final void onFeedbackCancelClicked(VideoAIHelper helper, View view) {
        helper.hideFeedback();
    }

    /**
     * Joins the chosen reasons with ";" and appends "。" plus the typed text, so the first and last
     * reasons with text T give 解题答案错误;其他。T, and with no reason only T is sent. It is sent as
     * negative feedback against likedMessageId, then the form is reset.
     */
    public static final void onFeedbackSubmitClicked(VideoAIHelper helper, View view) {
        String reasons = "";
        for (SelectBean bean : helper.feedbackItems) {
            if (bean.isFlag()) {
                if (TextUtils.isEmpty(reasons)) {
                    reasons = bean.getName();
                    continue;
                }
                reasons = reasons + ";" + bean.getName();
            }
        }
        String content = !TextUtils.isEmpty(reasons) ? reasons + "。" + helper.binding.includedHeader.feedbackInput.getText() : helper.binding.includedHeader.feedbackInput.getText().toString();
        ChatClient client = helper.chatClient;
        if (client != null) {
            client.sendFeedback(false, helper.likedMessageId, content);
        }
        helper.hideFeedback();
        for (SelectBean bean : helper.feedbackItems) {
            bean.setFlag(false);
        }
        helper.binding.includedHeader.feedbackInput.setText("");
        BaseRecyclerAdapter<SelectBean> adapter = helper.feedbackAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * position is the adapter position captured when the chip was bound.
     */
    public static final void onFlagClicked(VideoAIHelper helper, int position, BaseRecyclerAdapter<SelectBean> adapter, View view) {
        helper.feedbackItems.get(position).setFlag(!helper.feedbackItems.get(position).isFlag());
        adapter.notifyDataSetChanged();
    }

    public static final void onDismissTooltipsClicked(VideoAIHelper helper, View view) {
        for (SelectAdapter popup : helper.tooltips) {
            popup.hideMenu();
            popup.resetSelection();
        }
    }

    /**
     * Hides the scroll-to-bottom button within 200 px of the end. Example: scrollY 1000, view
     * height 800, content bottom 1900: 1800 ≥ 1700, so it hides.
     */
    public static final void onScrollChanged(VideoAIHelper helper, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollView scrollView = helper.binding.svHelper;
        View childAt = scrollView.getChildAt(scrollView.getChildCount() - 1);
        if (scrollY + helper.binding.svHelper.getHeight() >= childAt.getBottom() - 200) {
            helper.binding.starIcon.setVisibility(View.INVISIBLE);
        } else {
            helper.binding.starIcon.setVisibility(View.VISIBLE);
        }
    }

    public static final void onScrollToBottomClicked(VideoAIHelper helper, View view) {
        helper.binding.svHelper.fullScroll(130);
    }

    /**
     * Only hides the panel; the chat stays for the next show.
     */
    public static final void onCloseChatClicked(VideoAIHelper helper, View view) {
        helper.hideContent();
    }

    public static final void onSendTextClicked(VideoAIHelper helper, View view) {
        helper.sendQuestion(String.valueOf(helper.binding.inputField.getText()));
    }

    /**
     * Swaps the text input row for the hold-to-talk overlay.
     */
    public static final void onInputShowClicked(VideoAIHelper helper, View view) {
        AppUtils.hideKeyboard(helper.activity, helper.binding.inputField);
        helper.binding.inputLayout.setVisibility(View.GONE);
        helper.binding.overlayLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns from the voice overlay to the text input row.
     */
    public static final void onInputHideClicked(VideoAIHelper helper, View view) {
        helper.binding.inputLayout.setVisibility(View.VISIBLE);
        helper.binding.overlayLayout.setVisibility(View.GONE);
    }

    public static final void onStopClicked(VideoAIHelper helper, View view) {
        helper.stopReply();
    }

    /**
     * An already empty chat only gets a toast.
     */
    public static final void onNewTopicClicked(VideoAIHelper helper, View view) {
        if (helper.chatList.size() == 0) {
            ToastUtils.showAppToast("已经是新话题了");
        } else {
            helper.clearChat();
        }
    }

    /**
     * Retry from a live AI bubble repeats content with only a new AI bubble.
     */
    public static final void onSuggestionClicked(VideoAIHelper helper, String content, View view) {
        helper.sendMessage(content, true);
    }

    /**
     * Toggles like on the bubble's entry; positive feedback is sent only when turning it on,
     * un-liking sends nothing.
     */
    public static final void onLikeClicked(AIGson aiBean, VideoAIHelper helper, ChatItemBinding aiBinding, View view) {
        if (aiBean.getLike() == 1) {
            aiBean.setLike(0);
        } else {
            aiBean.setLike(1);
            ChatClient client = helper.chatClient;
            if (client != null) {
                client.sendFeedback(true, aiBean.getMessage_id(), "");
            }
        }
        helper.updateLikeIcons(aiBean.getLike(), aiBinding);
    }

    /**
     * Turning dislike on opens the feedback panel; the message id is recorded either way, and the
     * feedback itself goes out on submit.
     */
    public static final void onDislikeClicked(AIGson aiBean, VideoAIHelper helper, ChatItemBinding aiBinding, View view) {
        if (aiBean.getLike() == 2) {
            aiBean.setLike(0);
        } else {
            aiBean.setLike(2);
            helper.binding.includedHeader.getRoot().setVisibility(View.VISIBLE);
        }
        helper.updateLikeIcons(aiBean.getLike(), aiBinding);
        helper.likedMessageId = aiBean.getMessage_id();
    }

    /**
     * Passes the rendered text of the answer view, not the markdown source.
     */
    public static final void onCopyClicked(ChatItemBinding aiBinding, View view) {
        AppUtils.copyTruncatedText(aiBinding.aiAnswer.getText().toString());
    }

    /**
     * Enters selection mode scrolled to this bubble.
     */
    public static final void onAnswerSelectClicked(VideoAIHelper helper, ChatItemBinding aiBinding, View view) {
        helper.showShareMode(aiBinding.getRoot().getTop());
    }

    /**
     * Taps count only while the tick icon is visible, that is in selection mode.
     */
    public static final void onChatItemSelectClicked(AIGson chatItem, ChatItemBinding itemBinding, View view) {
        LogUtil.logInfo("点击事件：" + chatItem.isSelect());
        if (itemBinding.selectIcon.getVisibility() == View.VISIBLE) {
            chatItem.setSelect(!chatItem.isSelect());
            if (chatItem.isSelect()) {
                itemBinding.selectIcon.setImageResource(2131689478);
            } else {
                itemBinding.selectIcon.setImageDrawable(null);
            }
        }

    }

    /**
     * The answer is the mind-map image URL; the file is named after the video title, or mindMap
     * plus the time in seconds when no title is loaded.
     */
    public static final void onDownloadMindMapClicked(AIGson chatItem, VideoAIHelper helper, View view) {
        String answer = chatItem.getAnswer();
        if (!TextUtils.isEmpty(answer)) {
            String defaultName = "mindMap" + System.currentTimeMillis() / 1000;
            String fileName = !TextUtils.isEmpty(helper.binding.linkText.getText()) ? helper.binding.linkText.getText().toString() : defaultName;
            BitmapSaver.downloadToGallery(helper.activity, answer, fileName, new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    ToastUtils.showAppToast("下载成功");
                }

                @Override
                public void error(String message) {
                    ToastUtils.showAppToast("下载失败" + message);
                }
            });
        } else {
            ToastUtils.showAppToast("暂无思维导图");
        }
    }

    public static final void onMindMapImageClicked(VideoAIHelper helper, AIGson chatItem, View view) {
        helper.openImage(chatItem.getAnswer(), true);
    }

    public static final void onMindMapPreviewClicked(VideoAIHelper helper, AIGson chatItem, View view) {
        helper.openImage(chatItem.getAnswer(), true);
    }

    /**
     * Passes the key-frame list and the video title to PdfActivity.
     */
    public static final void onOpenPdfClicked(VideoAIHelper helper, ArrayList list, View view) {
        Intent intent = new Intent(helper.activity, PdfActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("title", helper.binding.linkText.getText().toString());
        helper.activity.startActivity(intent);
    }

    public static final void onOpenPdfPreviewClicked(VideoAIHelper helper, ArrayList list, View view) {
        Intent intent = new Intent(helper.activity, PdfActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("title", helper.binding.linkText.getText().toString());
        helper.activity.startActivity(intent);
    }

    /**
     * Requires HTTP 200 and a body code of "200"; the first agent whose appId contains "video"
     * supplies baseUrl and apiKey, and the loop stops there even when chatClient is null.
     */
    public static final void onAgentConfigLoaded(VideoAIHelper helper, String json, int code) {
        if (code == 200) {
            AIAgentGson gson = BaseApplication.getGson().fromJson(json, AIAgentGson.class);
            if (Objects.equals(gson.getCode(), "200") && gson.getData() != null) {
                for (AIAgentGson.DataDTO item : gson.getData()) {
                    String appId = item.getAppId();
                    if (!appId.contains("video")) {
                        continue;
                    }
                    helper.baseUrl = item.getBaseUrl();
                    helper.apiKey = item.getAPIKey();
                    ChatClient client = helper.chatClient;
                    if (client == null) {
                        return;
                    }
                    client.configure(helper.baseUrl, helper.apiKey);
                    return;
                }
            }
        }
    }

    /**
     * status 0 is SUCCESS; setLanguage results -1 and -2 mean missing data and unsupported
     * language, so any other result marks the engine usable.
     */
    public static final void onTtsInit(VideoAIHelper helper, int status) {
        if (status == 0) {
            TextToSpeech speech = helper.tts;
            int result = speech.setLanguage(Locale.CHINA);
            if (result != -2 && result != -1) {
                helper.ttsReady = true;
            }
        }

    }

    /**
     * Fills the header with cover, title and teacher and rebuilds the suggested questions as
     * tappable text; buttonLayout is shown only when the body code is "200" with data.
     */
    public static final void onVideoAnalysisLoaded(VideoAIHelper helper, String json, int code) {
        helper.binding.progressBar.setVisibility(View.GONE);
        if (code == 200) {
            VideoAnalysisDetailGson detail = (VideoAnalysisDetailGson) BaseApplication.getGson().fromJson(json, VideoAnalysisDetailGson.class);
            if (Objects.equals(detail.getCode(), "200") && detail.getData() != null) {
                ImageLoader.loadInto(detail.getData().getCover(), helper.binding.coverImg);
                helper.binding.linkText.setText(detail.getData().getName());
                helper.binding.valueText.setText(detail.getData().getTeacher());
                if (detail.getData().getQuestions() != null) {
                    helper.binding.actionLayout.removeAllViews();
                    int count = detail.getData().getQuestions().size();

                    for (int i = 0; i < count; ++i) {
                        String questionText = (String) detail.getData().getQuestions().get(i);
                        TextView questionView = new TextView(helper.activity);
                        questionView.setTextColor(helper.primaryColor);
                        // Unit 2 is sp.
                        questionView.setTextSize(2, 14.0F);
                        // Each suggestion sends its own text as a question.
                        questionView.setOnClickListener((v) -> onQuestionClicked(helper, questionText, v));
                        questionView.setText(questionText);
                        helper.binding.actionLayout.addView(questionView, helper.itemLayoutParams);
                    }
                }

                helper.binding.buttonLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    public static final void onQuestionClicked(VideoAIHelper helper, String questionText, View view) {
        helper.sendQuestion(questionText);
    }

    /**
     * what 1 scrolls to the bottom; what 7 sends collected speech if any and frees the voice
     * button; other values do nothing. Returning false lets the handler's own handleMessage run as
     * well.
     */
    public static final boolean onHandleMessage(VideoAIHelper helper, Message it) {
        int what = it.what;
        if (what == 1) {
            helper.binding.svHelper.fullScroll(130);
        } else {
            if (what != 2) {
                if (what == 7) {
                    StringBuilder builder = helper.speechBuilder;
                    String spoken;
                    if (builder == null) {
                        spoken = null;
                    } else {
                        spoken = builder.toString();
                    }

                    if (!TextUtils.isEmpty(spoken)) {
                        helper.sendQuestion(spoken);
                    }

                    // Cleared even when nothing was recognized, so the next press can start.
                    helper.isListening = false;
                }
            }
        }

        return false;
    }

    /**
     * Resends the entry's stored question with only a new AI bubble.
     */
    public static final void onAskAgainClicked(VideoAIHelper helper, AIGson chatItem, View view) {
        helper.sendMessage(chatItem.getQuestion(), true);
    }

    /**
     * Same toggle as onLikeClicked, for bubbles built by renderChatList.
     */
    public static final void onChatLikeClicked(AIGson chatItem, VideoAIHelper helper, ChatItemBinding itemBinding, View view) {
        if (chatItem.getLike() == 1) {
            chatItem.setLike(0);
        } else {
            chatItem.setLike(1);
            ChatClient client = helper.chatClient;
            if (client != null) {
                client.sendFeedback(true, chatItem.getMessage_id(), "");
            }
        }
        helper.updateLikeIcons(chatItem.getLike(), itemBinding);
    }

    /**
     * Same as onDislikeClicked, for bubbles built by renderChatList.
     */
    public static final void onChatDislikeClicked(AIGson chatItem, VideoAIHelper helper, ChatItemBinding itemBinding, View view) {
        if (chatItem.getLike() == 2) {
            chatItem.setLike(0);
        } else {
            chatItem.setLike(2);
            helper.binding.includedHeader.getRoot().setVisibility(View.VISIBLE);
        }
        helper.updateLikeIcons(chatItem.getLike(), itemBinding);
        helper.likedMessageId = chatItem.getMessage_id();
    }

    public static final void onChatCopyClicked(ChatItemBinding itemBinding, View view) {
        AppUtils.copyTruncatedText(itemBinding.aiAnswer.getText().toString());
    }

    public static final void onScrollToItemClicked(VideoAIHelper helper, int position, View view) {
        helper.scrollToItem(position);
    }

    /**
     * Same download as onDownloadMindMapClicked, for bubbles built by renderChatList.
     */
    public static final void onChatMindMapDownloadClicked(AIGson chatItem, VideoAIHelper helper, View view) {
        String answer = chatItem.getAnswer();
        if (!TextUtils.isEmpty(answer)) {
            String defaultName = "mindMap" + System.currentTimeMillis() / 1000;
            String fileName = !TextUtils.isEmpty(helper.binding.linkText.getText()) ? helper.binding.linkText.getText().toString() : defaultName;
            BitmapSaver.downloadToGallery(helper.activity, answer, fileName, new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String path) {
                    ToastUtils.showAppToast("下载成功");
                }

                @Override
                public void error(String message) {
                    ToastUtils.showAppToast("下载失败" + message);
                }
            });
        } else {
            ToastUtils.showAppToast("暂无思维导图");
        }
    }

    public static final void onChatImageClicked(VideoAIHelper helper, AIGson chatItem, View view) {
        helper.openImage(chatItem.getAnswer(), true);
    }

    public static final void onChatImagePreviewClicked(VideoAIHelper helper, AIGson chatItem, View view) {
        helper.openImage(chatItem.getAnswer(), true);
    }

    /**
     * Opens the cover frame alone, without the fullscreen extras.
     */
    public static final void onKeyFrameClicked(VideoAIHelper helper, PptExtractionGson.PptExtractionDTO.KeyFrameListDTO dto, View view) {
        helper.openImage(dto.getFileUrl(), false);
    }

    public static final void onChatPdfClicked(VideoAIHelper helper, ArrayList list, View view) {
        Intent intent = new Intent(helper.activity, PdfActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("title", helper.binding.linkText.getText().toString());
        helper.activity.startActivity(intent);
    }

    public static final void onEmptyClickFirst(View view) {
    }

    public static final void onEmptyClickSecond(View view) {
    }

    public static final void onEmptyClickThird(View view) {
    }

}
