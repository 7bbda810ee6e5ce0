package app.net;

/**
 * 答题回调接口，用于通知答案选择状态变化
 */
public interface OnAnswerListener {
    /**
     * 用户选择答案时的回调
     * @param questionPosition 当前答题卡的题目位置
     * @param selectedAnswer 用户选择的答案
     * @param showResult 是否显示解析
     */
    void onAnswerSelected(int questionPosition, String selectedAnswer, boolean showResult);
}
