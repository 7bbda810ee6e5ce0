package app.core.callback;

/**
 * What a question page reports to its test screen; index is the question's place in the answer
 * card.
 */
public interface AnswerCallback {
    void onAnswerChanged(int index, String answer, boolean singleChoice);

    void onMasteryChanged(int index, int masteryLevel);

    void onQuestionViewed(int index);
}
