/*
 * Implements the player view's time-expired error listener and keeps the AliPlayActivity it was
 * created with in a final field.
 */
package app.player;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.video.AliPlayActivity;

public final class AliPlayActivityListener implements AliyunVodPlayerView.TimeExpiredErrorListener {
    public final AliPlayActivity activity;

    public AliPlayActivityListener(AliPlayActivity activity){
        this.activity = activity;
    }
}
