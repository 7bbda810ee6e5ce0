package app.orientation;

/**
 * Told when the player has stopped.
 */
public interface StopListener {
    void onStop();
}
