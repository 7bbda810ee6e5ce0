/*
 * Loads every requested URL in the same WebView instead of handing it to another app.
 */
package com.belraren.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class VerWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
