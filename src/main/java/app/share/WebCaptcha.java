/*
 * Hosts a web captcha in a WebView laid over the activity's content. The page starts loading,
 * hidden, at construction. state tracks that load as none, loaded or failed, so show can reveal
 * the page at once, wait for it, or reload it. Results reach CaptchaCallback from three places:
 * the page's JavaScript bridge call, the close button, and a main-frame load error while the
 * overlay is open. sendResult passes a code back to the page and, for code 1, hides the overlay
 * after a delay.
 */
package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.util.LogUtil;

public class WebCaptcha {
    public interface CaptchaCallback{
        void onVerified(String verifyToken);
        void onFailed(String message);
    }

    private static final String CAPTCHA_URL = "https://m.example/captcha?sceneId=YOUR_SCENE_ID";

    public Activity activity;
    public FrameLayout container;
    public View view;
    public WebView webView;
    public ProgressBar progressBar;
    public final int STATE_NONE   = 0;
    public final int STATE_LOADED = 1;
    public final int STATE_FAILED = 2;
    public int state = STATE_NONE;
    /**
     * True while the overlay is open and waiting for a result; only then does a load error call
     * onFailed.
     */
    public boolean pending = false;

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Message 1 hides the whole overlay; message 2 swaps the spinner for the loaded
                // page.
                case 1: {
                    if (view != null)
                        view.setVisibility(View.INVISIBLE);
                }
                break;
                case 2:
                    webView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    public CaptchaCallback callback;

    public WebCaptcha(Activity activity) {
        this.activity = activity;
        this.container = activity.findViewById(android.R.id.content);
        this.state = STATE_NONE;
        this.pending = false;
        LogUtil.logInfo("iconVer1" + state);
        initView();
    }

    public class CaptchaBridge {
        @JavascriptInterface
        public void getVerifyResult(String token) {
            if (callback != null) {
                callback.onVerified(token);
            }
        }
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.content_captcha, container, false);//【以下函数】将布局文件转换为视图。
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);//【以下函数】设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//覆盖默认缓存
        webSettings.setJavaScriptEnabled(true); //打开JavaScript
        webSettings.setUserAgentString("AppAgent");
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only https pages on the captcha host load in the WebView. Other links go to an
                // external app, or are only logged if no app can open them.
                if (isCaptchaPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.logInfo("no activity for url");
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once onReceivedError has set FAILED, a finished page is neither marked loaded
                // nor revealed; otherwise it is revealed 800 ms later.
                if  (state != STATE_FAILED) {//未加载失败时，延迟显示网页
                    state = STATE_LOADED;
                    handler.sendEmptyMessageDelayed(2,800);
                }
                LogUtil.logInfo("网页加载完成");
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images are ignored; only the main page counts.
                if (!request.isForMainFrame())
                    return;
                LogUtil.logInfo("网页加载失败");
                state = STATE_FAILED;
                webView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                // If no one is waiting, the failure is only recorded, and the next show reloads
                // the page.
                if (pending == true) {
                    WebCaptcha.this.view.setVisibility(View.INVISIBLE);
                    pending  = false;
                    if (callback != null) {
                        callback.onFailed("");
                    }
                }
            }
        });
        webView.addJavascriptInterface(new CaptchaBridge(), "testJsInterface");//并且向JavaScript注册一个java的对象 名字叫 testJsInterface。
        webView.loadUrl(CAPTCHA_URL);

        iv_close.setOnClickListener(this::onCloseClicked);

        view.setVisibility(View.INVISIBLE);//容器 隐藏
        container.addView(view);

    }

    /**
     * Compares scheme and host only, ignoring case and path. For example, https on the captcha
     * host with any path is true, while http on the same host is false.
     */
    private static boolean isCaptchaPage(String url) {
        if (url == null)
            return false;
        Uri target = Uri.parse(url);
        Uri captcha = Uri.parse(CAPTCHA_URL);
        return "https".equalsIgnoreCase(target.getScheme())
                && captcha.getHost() != null
                && captcha.getHost().equalsIgnoreCase(target.getHost());
    }

    private void onCloseClicked(View v) {
        view.setVisibility(View.INVISIBLE);
        pending = false;
        if (callback != null) {
            // Closing is reported through onVerified with a fixed string rather than through
            // onFailed, so callers tell it apart by value.
            callback.onVerified("iconVerHide");
        }

    }

    public void sendResult(String callbackName, int code) {
        // callbackName is inserted as-is, so it must name a function the page defines. For
        // example, sendResult("done", 1) loads javascript:done({ isSucceed: 1 }).
        String url = "javascript:" + callbackName + "({ isSucceed: " + code + " })";
        if (webView != null)
            webView.loadUrl(url);

        // Only code 1 hides the overlay, one second later; any other code leaves it open.
        if (code == 1) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    public void show(CaptchaCallback callback) {
        LogUtil.logInfo("iconVer" + state);
        this.callback = callback;
        this.view.setVisibility(View.VISIBLE);
        pending = true;

        // LOADED shows the page at once. FAILED resets to NONE and reloads. NONE means the first
        // load is still running, so the spinner waits for onPageFinished.
        if (state == STATE_LOADED) {
            progressBar.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            if (state != STATE_NONE) {
                state = STATE_NONE;
                webView.loadUrl(CAPTCHA_URL);//reload
            }
        }
    }
}
