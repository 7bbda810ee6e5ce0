/*
 * Exposes one eagerly created, shared instance of the player view's time-expired error listener.
 */
package app.course.detail;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;

/**
 * 过期监听回调
 * */
public final class PlayerListenerSingleton implements AliyunVodPlayerView.TimeExpiredErrorListener {
    public static final PlayerListenerSingleton instance = new PlayerListenerSingleton();
}
