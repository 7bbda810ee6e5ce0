package app.orientation;

/**
 * Locks the player view to portrait while set (AliyunVodPlayerView.setLockPortraitMode).
 */
public interface OrientationSource {
}
