package app.cast.dlan;

/**
 * The outcome of a command sent to the cast device.
 */
public interface DlanCallback {
    void onSuccess();

    void onFailure();
}
