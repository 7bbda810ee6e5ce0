/*
 * Implements the player view's time-expired error listener type and keeps the playback activity it
 * was constructed with in a final field.
 */
package app.live.playback.ui;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.live.playback.PlaybackActivity;

public final class PlaybackPlayerListener implements AliyunVodPlayerView.TimeExpiredErrorListener {
    public final PlaybackActivity activity;

    public PlaybackPlayerListener(PlaybackActivity activity) {
        this.activity = activity;
    }
}
