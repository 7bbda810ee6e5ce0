package app.api;

/**
 * Result of one request sent by ApiClient: the response body and the HTTP status, or code 100 with
 * the error text when the request could not be sent. Called on the thread that built the ApiClient.
 */
public interface ApiCallback {
    void onResult(String body, int code);
}
