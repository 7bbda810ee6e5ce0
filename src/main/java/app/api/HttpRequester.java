package app.api;

import android.app.Activity;

import okhttp3.Request;

/**
 * Sends a built request and hands the result to the callback; ApiClient is the one that does.
 */
public interface HttpRequester {
    void enqueue(Request.Builder requestBuilder, Boolean auth, ApiCallback callback);

    void enqueueWithActivity(Request.Builder requestBuilder, Boolean auth, ApiCallback callback, Activity context);
}
