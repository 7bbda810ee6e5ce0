package app.orientation;

/**
 * Told when the player starts the next media on its own.
 */
public interface Completion {
    void onComplete();
}
