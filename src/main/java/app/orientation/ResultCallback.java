package app.orientation;

/**
 * Result of a quality switch in the player view: the new track type, or an error code and message.
 */
public interface ResultCallback {
    void onResult(String type);

    void onError(int code, String message);
}
