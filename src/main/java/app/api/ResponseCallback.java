package app.api;

/**
 * The ApiCallback that the Api classes take; same result, same thread.
 */
public interface ResponseCallback extends ApiCallback {
}
