/*
 * Callback contract for page selection, progress updates that carry the previous position, and
 * completion.
 */
package app.test.answercard;

public interface TestProgressListener {
    void onPageSelected(int nowPosition);

    void onProgressUpdated(int currentPosition, int totalProgress, int lastPosition);

    void onAllFinished();
}
