/*
 * Shows a verification web page and passes its result back to native code. loadParams inflates the
 * layout and creates a Handler, exposed through the static handler field, that finishes the page
 * when it receives message 1. initView uses the binding from that step to configure the WebView,
 * attach VerWebViewClient and a JsBridge named testJsInterface, and load the page. The page
 * reports its result through JsBridge.getVerifyResult, which forwards it to the static callback.
 */
package com.belraren.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.shell.BaseActivity;
import app.ui.binding.ActivityVerWebBinding;

import com.belraren.R;

/**
 * 通用验证Web页
 */
public final class VerWebActivity extends BaseActivity {

    @SuppressLint("StaticFieldLeak")
    public static WebView webView;

    public static final Companion Companion = new Companion();
    public static VerifyCallback callback = null;
    public static Handler handler;

    /**
     * 验证结果回调
     */
    public interface VerifyCallback {
        void onVerifyResult(String data);
    }

    // JS桥接，验证页通过 getVerifyResult 回传结果
    public static final class JsBridge {
        public final Activity activity;

        public JsBridge(Activity context) {
            activity = context;
        }


        @JavascriptInterface
        public final void getVerifyResult(String verifyResult) {
            VerifyCallback callback = VerWebActivity.Companion.getCallback();
            if (null != callback) {
                callback.onVerifyResult(verifyResult);
            }
        }

    }

    public ActivityVerWebBinding binding;

    private Handler ownHandler;

    @Override
    public void loadParams() {
        binding = ActivityVerWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = ownHandler = new Handler(message -> {
            if (message.what == 1) finish();
            return false;
        });

    }

    @Override
    public void initView() {

        webView = findViewById(R.id.webview);

        WebSettings webSettings = binding.webview.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString("ExampleAgent");
        webSettings.setDomStorageEnabled(true);

        binding.webview.setWebViewClient(new VerWebViewClient());

        binding.webview.addJavascriptInterface(new JsBridge(this), "testJsInterface");

        binding.webview.loadUrl("https://m.example-app.example/captcha?sceneId=YOUR_SCENE_ID");
        binding.back.setOnClickListener(this::onCloseClick);
    }

    /**
     * 关闭验证页
     */
    private final void onCloseClick(View it) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each static field is cleared only if it still points to this instance, so a newer page's
        // WebView or Handler is left in place.
        if (binding != null && webView == binding.webview) {
            webView = null;
        }
        if (ownHandler != null) {
            // Drops queued messages so that a pending finish request cannot reach a destroyed
            // activity.
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
        }
        super.onDestroy();
    }


    public static final class Companion {
        public Companion() {
        }


        public final VerWebActivity.VerifyCallback getCallback() {
            return VerWebActivity.callback;
        }
    }

}
