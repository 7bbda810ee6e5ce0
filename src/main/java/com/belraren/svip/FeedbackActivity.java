/*
 * Shows a feedback questionnaire fetched from the server and posts the answers back. initView
 * stores the API helper and requests the list. onFeedbackListLoaded copies the items into
 * feedbackList and builds one row per item in linearLayout7: questions with answer items get a row
 * of buttons, and the others show a content view. A tapped button goes through onAnswerClicked to
 * selectAnswer, which restyles that row's buttons and records the choice on the item.
 * submitFeedback reads feedbackList and the rows side by side by index, and onSubmitResult closes
 * the screen once the server accepts.
 */
package com.belraren.svip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.svip.FeedBackListGson;
import com.belraren.bean.json.SVIPCommitJson;

import app.api.StudyLiveApi;
import app.shell.BaseActivity;
import app.ui.binding.LinearPanelBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FeedbackActivity extends BaseActivity {
    /**
     * Set in loadParams. Every later access throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public LinearPanelBinding binding;
    /**
     * Entry i always describes child row i of linearLayout7. selectAnswer and submitFeedback look
     * rows up by that shared index.
     */
    public final ArrayList<FeedBackListGson.DataDTO> feedbackList = new ArrayList<>();
    public StudyLiveApi httpHelper;
    /**
     * Resolved in initView. selectAnswer paints unselected buttons with normalTextColor and the
     * chosen one with selectedTextColor.
     */
    public int normalTextColor;
    public int selectedTextColor;
    public int titleColor;

    /**
     * Static bridge used by the back button's click listener.
     */
    public static final void onBackClicked(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "feedbackActivity");
        feedbackActivity.onBackPressed();
    }

    /**
     * Bound to tvMinus, which acts as the submit button.
     */
    public static final void onSubmitClicked(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "feedbackActivity");
        feedbackActivity.submitFeedback();
    }

    @Override // app.shell.BaseActivity
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        LinearPanelBinding inflate = LinearPanelBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearPanelBinding linearPanelBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        LinearPanelBinding linearPanelBinding2 = this.binding;
        if (linearPanelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            linearPanelBinding = linearPanelBinding2;
        }
        linearPanelBinding.tips.titleText.setText("教学服务反馈");
    }

    @Override // app.shell.BaseActivity
    public void initView() {
        this.titleColor = ContextCompat.getColor(this, R.color.blue_tips);
        this.normalTextColor = ContextCompat.getColor(this, R.color.black_25);
        this.selectedTextColor = ContextCompat.getColor(this, R.color.orange);
        // httpHelper must be assigned before requestFeedbackList, which throws if it is still
        // unset.
        StudyLiveApi studyLiveApi = StudyLiveApi.getInstance();
        Intrinsics.checkNotNullExpressionValue(studyLiveApi, "getInstance()");
        this.httpHelper = studyLiveApi;
        requestFeedbackList();
        LinearPanelBinding linearPanelBinding = this.binding;
        LinearPanelBinding linearPanelBinding2 = null;
        if (linearPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            linearPanelBinding = null;
        }
        linearPanelBinding.tips.backButton.setOnClickListener(view -> onBackClicked(this, view));
        LinearPanelBinding linearPanelBinding3 = this.binding;
        if (linearPanelBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            linearPanelBinding2 = linearPanelBinding3;
        }
        linearPanelBinding2.tvMinus.setOnClickListener(view -> onSubmitClicked(this, view));
    }

    public final void requestFeedbackList() {
        StudyLiveApi studyLiveApi = this.httpHelper;
        if (studyLiveApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpHelper");
            studyLiveApi = null;
        }
        studyLiveApi.getSvipFeedbackList((response, code) -> onFeedbackListLoaded(this, response, code));
    }

    /**
     * Nothing changes unless the HTTP code is 200, the body's code is "200" and data is non-null.
     * Otherwise rows already on screen stay as they are.
     */
    public static final void onFeedbackListLoaded(final FeedbackActivity feedbackActivity, String response, int code) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "feedbackActivity");
        if (code == 200) {
            FeedBackListGson feedBackListGson = BaseApplication.gson.fromJson(response, FeedBackListGson.class);
            if (!feedBackListGson.getCode().equals("200") || feedBackListGson.getData() == null) {
                return;
            }
            // The list is cleared and the layout emptied before refilling, so a repeated load
            // replaces the rows instead of appending them, and list indexes keep matching row
            // indexes.
            feedbackActivity.feedbackList.clear();
            feedbackActivity.feedbackList.addAll(feedBackListGson.getData());
            LinearPanelBinding linearPanelBinding = feedbackActivity.binding;
            if (linearPanelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                linearPanelBinding = null;
            }
            linearPanelBinding.linearLayout7.removeAllViews();
            int size = feedBackListGson.getData().size();
            int row = 0;
            while (row < size) {
                int nextRow = row + 1;
                View rowView = LayoutInflater.from(feedbackActivity).inflate(R.layout.item_feedback, null);
                final FeedBackListGson.DataDTO dataDTO = feedBackListGson.getData().get(row);
                TextView titleView = rowView.findViewById(R.id.title_);
                View contentView = rowView.findViewById(R.id.content_);
                LinearLayout answerLayout = rowView.findViewById(R.id.selet_layout);
                titleView.setText(dataDTO.getName());
                // A non-null answer list marks a choice question. An empty list still shows the
                // answer layout, only with no buttons.
                if (dataDTO.getAnwSerItemDtos() != null) {
                    answerLayout.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    int answerCount = dataDTO.getAnwSerItemDtos().size();
                    for (int j = 0; j < answerCount; j++) {
                        // A per-iteration final copy, so each button's lambda keeps its own index.
                        final int answerIndex = j;
                        View buttonView = LayoutInflater.from(feedbackActivity).inflate(R.layout.item_feedback_button, null);
                        TextView answerButton = buttonView.findViewById(R.id.chars);
                        answerButton.setText(dataDTO.getAnwSerItemDtos().get(answerIndex).getName());
                        answerButton.setOnClickListener(view -> onAnswerClicked(feedbackActivity, dataDTO, answerIndex, view));
                        answerLayout.addView(buttonView);
                    }
                } else {
                    answerLayout.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                }
                LinearPanelBinding linearPanelBinding2 = feedbackActivity.binding;
                if (linearPanelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    linearPanelBinding2 = null;
                }
                linearPanelBinding2.linearLayout7.addView(rowView);
                row = nextRow;
            }
        }
    }

    /**
     * Maps a button position to its answer number. For example, index 1 with answers numbered [5,
     * 7, 9] calls selectAnswer(qNumber, 7).
     */
    public static final void onAnswerClicked(FeedbackActivity feedbackActivity, FeedBackListGson.DataDTO dataDTO, int index, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "feedbackActivity");
        feedbackActivity.selectAnswer(dataDTO.getQNumber(), dataDTO.getAnwSerItemDtos().get(index).getANumber());
    }

    /**
     * Only the first item with a matching qNumber is updated, because of the break. Its row is
     * found at the same index i in linearLayout7. It is reached only from answer buttons, so that
     * item's answer list is non-null.
     */
    public final void selectAnswer(int qNumber, int aNumber) {
        int size = this.feedbackList.size();
        for (int i = 0; i < size; i++) {
            FeedBackListGson.DataDTO dataDTO = this.feedbackList.get(i);
            Intrinsics.checkNotNullExpressionValue(dataDTO, "list_feedback[index]");
            if (dataDTO.getQNumber() == qNumber) {
                LinearPanelBinding linearPanelBinding = this.binding;
                if (linearPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    linearPanelBinding = null;
                }
                View rowView = linearPanelBinding.linearLayout7.getChildAt(i);
                int answerCount = dataDTO.getAnwSerItemDtos().size();
                int answerIndex = 0;
                while (answerIndex < answerCount) {
                    int nextIndex = answerIndex + 1;
                    FeedBackListGson.DataDTO.AnwSerItemDtosDTO answer = dataDTO.getAnwSerItemDtos().get(answerIndex);
                    // The button at position answerIndex in selet_layout was added for answer item
                    // answerIndex, so the two lists line up.
                    View buttonView = ((LinearLayout) rowView.findViewById(R.id.selet_layout)).getChildAt(answerIndex);
                    TextView answerButton = buttonView.findViewById(R.id.chars);
                    // Every button in the row is restyled, so the previous highlight is cleared.
                    // If two answers share an aNumber, both are highlighted and selectContent ends
                    // up holding the later one's name.
                    if (answer.getANumber() == aNumber) {
                        dataDTO.setSelectContent(answer.getName());
                        answerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_feedback_bg_selt));
                        answerButton.setTextColor(this.selectedTextColor);
                        answerIndex = nextIndex;
                    } else {
                        answerButton.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_feedback_bg));
                        answerButton.setTextColor(this.normalTextColor);
                        answerIndex = nextIndex;
                    }
                }
                // The chosen number is stored on the item, which submitFeedback later reads
                // through getSelect.
                dataDTO.setSelect(aNumber);
                break;
            }
        }
    }

    /**
     * Builds one entry per item in feedbackList, in list order, and every entry carries the uid
     * from prefs. The finished object is serialized with Gson, logged, and sent through
     * commitSvip.
     */
    public final void submitFeedback() {
        SVIPCommitJson commitJson = new SVIPCommitJson();
        ArrayList<SVIPCommitJson.SVIPFeedBacksDTO> feedbacks = new ArrayList<>();
        int size = this.feedbackList.size();
        int i = 0;
        while (i < size) {
            int next = i + 1;
            SVIPCommitJson.SVIPFeedBacksDTO feedback = new SVIPCommitJson.SVIPFeedBacksDTO();
            FeedBackListGson.DataDTO dataDTO = this.feedbackList.get(i);
            Intrinsics.checkNotNullExpressionValue(dataDTO, "list_feedback[i]");
            feedback.setUID(PrefsUtil.getPrefString("uid"));
            feedback.setQNumber(dataDTO.getQNumber());
            // Choice questions send the selected answer, free-text questions send the typed content
            if (dataDTO.getAnwSerItemDtos() != null) {
                // A choice question sends whatever getSelect and getSelectContent hold, even when
                // no button was ever tapped.
                feedback.setANumber(dataDTO.getSelect());
                feedback.setAContent(dataDTO.getSelectContent());
            } else {
                LinearPanelBinding linearPanelBinding = this.binding;
                if (linearPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    linearPanelBinding = null;
                }
                // A free-text question reads the typed text from the content_ view of row i, which
                // relies on rows and list staying aligned.
                String content = ((TextView) linearPanelBinding.linearLayout7.getChildAt(i).findViewById(R.id.content_)).getText().toString();
                feedback.setAContent(content);
            }
            feedbacks.add(feedback);
            i = next;
        }
        commitJson.setSVIPFeedBacks(feedbacks);
        String json = BaseApplication.gson.toJson(commitJson);
        LogUtil.logInfo(Intrinsics.stringPlus("提交：", json));
        StudyLiveApi studyLiveApi = this.httpHelper;
        if (studyLiveApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpHelper");
            studyLiveApi = null;
        }
        studyLiveApi.commitSvip(json, (response, code) -> onSubmitResult(this, response, code));
    }

    /**
     * The activity finishes only when the HTTP code is 200 and the body's code is "200". If the
     * body code differs, the server message is toasted and the screen stays open. For any other
     * HTTP code nothing happens.
     */
    public static final void onSubmitResult(FeedbackActivity feedbackActivity, String response, int code) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "feedbackActivity");
        boolean submitted = false;
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.gson.fromJson(response, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                submitted = true;
                ToastUtils.showAppToast("提交成功，感谢您的反馈");
            } else {
                // stringPlus turns a null message into the text "null".
                ToastUtils.showAppToast(Intrinsics.stringPlus(defaultGsonBean.getMessage(), ""));
            }
        }
        if (submitted) {
            feedbackActivity.finish();
        }
    }
}
