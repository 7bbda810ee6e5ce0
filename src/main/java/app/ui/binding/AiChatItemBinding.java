package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of one AI chat entry (layout item_ai_chat): the user's question row, the answer with
 * its status, follow-up probe, suggestions and feedback rows, and the selection marker.
 */
public final class AiChatItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    public final LinearLayout userRow, answerPanel, answerContainer, statusRow, probeRow, probePanel;
    public final LinearLayout followUpRow, feedbackRow, suggestionWrap, suggestionList, selectArea;
    public final TextView userQuestion, aiAnswer, probeText, questionInput;
    public final ImageView questionImage, primaryControl, secondaryControl, selectIcon;
    public final View actionControl, retryButton, scrollButton;
    public final ProgressBar progressBar;

    private AiChatItemBinding(@NonNull LinearLayout root) {
        rootView = root;
        userRow = find(root, R.id.ai_user_row);
        userQuestion = find(root, R.id.ai_user_question);
        questionImage = find(root, R.id.ai_question_image);
        answerPanel = find(root, R.id.ai_answer_panel);
        answerContainer = find(root, R.id.ai_answer_container);
        aiAnswer = find(answerContainer, R.id.ai_answer);
        progressBar = find(root, R.id.ai_progress);
        statusRow = find(root, R.id.ai_status_row);
        retryButton = find(root, R.id.ai_retry);
        probeRow = find(root, R.id.ai_probe_row);
        probeText = find(root, R.id.ai_probe_text);
        probePanel = find(root, R.id.ai_probe_panel);
        questionInput = find(root, R.id.ai_question_input);
        followUpRow = find(root, R.id.ai_follow_up_row);
        actionControl = find(root, R.id.ai_action_control);
        scrollButton = find(root, R.id.ai_scroll_button);
        feedbackRow = find(root, R.id.ai_feedback_row);
        primaryControl = find(root, R.id.ai_primary_control);
        secondaryControl = find(root, R.id.ai_secondary_control);
        suggestionWrap = find(root, R.id.ai_suggestion_wrap);
        suggestionList = find(root, R.id.ai_suggestion_list);
        selectArea = find(root, R.id.ai_select_area);
        selectIcon = find(root, R.id.ai_select_icon);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiChatItemBinding bind(@NonNull View rootView) {
        return new AiChatItemBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
