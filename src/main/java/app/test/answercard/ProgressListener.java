/*
 * Callback that receives a progress count and a total, as dispatched by
 * ProgressBroadcaster.notifyProgress.
 */
package app.test.answercard;

public interface ProgressListener {
    void onProgressChanged(int per,int total);
}
