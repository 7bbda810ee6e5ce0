/*
 * Receives the current playback position as a long on progress reports.
 */
package app.player;

public interface PlaybackTimeListener {
    void onProgress(long currentTime);
}
