/*
 * Shows a preparation item's web page and lets the user mark it complete. loadParams binds the
 * views and reads the serialized "bean" extra. initView configures the WebView, then loads the
 * item's URL and fills the share dialog. After each page finishes, an injected script makes the
 * images clickable; clicks call back through ImageJsBridge into an image viewer. Load progress and
 * over-scroll events both resize the WebView through adjustWebHeight, which keeps lastHeight
 * between calls. Submitting posts completion to LiveApi and, on a "200" body code, sets result 1
 * and disables the button.
 */
package com.belraren.live.livedemo;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.view.MyWebView;
import com.belraren.web.webpic.ImageActivity;

import app.api.LiveApi;
import app.shell.BaseActivity;
import app.share.ShareDialog;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

public class PreviewActivity extends BaseActivity {
    public TextView titleView, submitButton;
    public ImageView coverView;
    public ProgressBar progressBar;
    public MyWebView webView;
    /**
     * The height in dp that adjustWebHeight last applied; it starts at 0.
     */
    public int lastHeight;

    /**
     * Null when the intent lacks the extra. initView then loads no page, and submit returns early.
     */
    public PreparesDetailsGsonBean.DataBean detail;

    public ShareDialog shareHelper;

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.live_preview_activity);

        titleView = findViewById(R.id.title_bar_text);
        coverView = findViewById(R.id.preview_cover);
        progressBar = findViewById(R.id.pb_webview);
        webView = findViewById(R.id.wv_courseData);
        submitButton = findViewById(R.id.preview_submit);

        findViewById(R.id.title_bar_back).setOnClickListener(this::onBackClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
        coverView.setOnClickListener(this::onShareClicked);

        // The extra must be a DataBean, or the cast throws.
        detail = (PreparesDetailsGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initView() {
        // The cover image also acts as the share button, through onShareClicked.
        coverView.setImageResource(2131689598);
        coverView.setVisibility(View.VISIBLE);

        // Created before the detail check, so the dialog exists even when detail is null.
        shareHelper = new ShareDialog(this);

        //显示网页
        initWebView();

        if (null != detail) {
            // Appending "" turns a null value into the text "null" instead of throwing; the same
            // holds for the lines below.
            titleView.setText(detail.getName() + "");
            LogUtil.logInfo("url:" + detail.getUrl());
            webView.loadUrl(detail.getUrl() + "");

            shareHelper.setShareName(detail.getShareTitle() + "");
            shareHelper.setShareUrl(detail.getUrl() + "");
            shareHelper.loadImageUrl(detail.getShareThumbnail() + "");
            shareHelper.setShareSource(detail.getShareDescription() + "");

            // Completed items get a disabled button, so completion cannot be submitted again from
            // here.
            if (detail.isComplete()) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }
    }

    public class ImageJsBridge {
        public Context context;

        public ImageJsBridge(Context context) {
            this.context = context;
        }

        //网页返回的点击图片的图片地址回调方法
        @JavascriptInterface
        public void openImage(String url) {
            //打开新的图片浏览界面
            Intent intent = new Intent(context, ImageActivity.class);
            // Prefixing "" always stores a String extra, even for a null argument.
            intent.putExtra("url", "" + url);
            context.startActivity(intent);
        }
    }

    public final void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setSavePassword(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // This fixed value replaces the whole default user agent string.
        webSetting.setUserAgentString("YLTAgent");
        // 开启DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webSetting.setAllowFileAccess(true);

        //为WebView绑定一个便于用来调用的接口的类
        webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //图片点击JS注入
                injectImageClickScript();
            }

            // 证书出错时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });

        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            //获取网站标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the detail name set in initView.
                titleView.setText(title);
            }

            //获取加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below that the bar is shown again and the WebView is
                // asked to be 80 dp tall while loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完成
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);//设置进度值
                    adjustWebHeight(80);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        //自定义监听滑动到底部的监听
        webView.setOnOverScrollListener(new MyWebView.OverScrollListener() {
            @Override
            public void onOverScroll(int overWidth) {
                //滑动的距离
                LogUtil.logInfo("监听到底：" + overWidth);
                /**
                 * 调整webview的高度
                 * */
                adjustWebHeight(overWidth);
            }
        });
    }

    /**
     * js注入，让所有图片拥有点击放大功能
     */
    public void injectImageClickScript() {
        // Handlers attach only to img elements present when the script runs; images added later
        // get none.
        webView.loadUrl(
                "javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "var array=new Array();  "
                        + "for(var j=0;j<objs.length;j++){ "
                        + "array[j]=objs[j].src; " + "}  "
                        + "for(var i=0;i<objs.length;i++)  " + "{  "
                        + "objs[i].onclick=function()    " + "{      " + //点击放大的回调
                        "window.imagelistener.openImage(this.src);    " + "}  "
                        + "}" + "})()");
    }

    /**
     * 调整webView的高度
     */
    public final void adjustWebHeight(int webHeight) {
        // Heights of 30 or less are ignored, and a new height is applied only if it differs from
        // lastHeight by more than 28 dp. From 0, a request of 80 applies, giving 80. Then 100 is
        // ignored, since the difference is 20, and 120 applies, since the difference is 40. The
        // cast requires the WebView's parent to be a LinearLayout.
        if (webHeight > 30) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            if (Math.abs(webHeight - lastHeight) > 28) {
                lastHeight = webHeight;
                layoutParams.height = DisplayUtils.dpToPx(PreviewActivity.this, webHeight);
                webView.setLayoutParams(layoutParams);
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSubmitClicked(View view) {
        submit();
    }

    private void onShareClicked(View view) {
        shareHelper.showBottomMenu();
    }

    /**
     * Does nothing without a detail; the server reply is handled asynchronously in onSubmitResult.
     */
    public final void submit() {
        if (null == detail) {
            return;
        }
        LogUtil.logInfo("提交id" + detail.getId());
        LiveApi.getInstance().completeLivePreparation(detail.getId(), (json, code) -> onSubmitResult(json, code));
    }

    private void onSubmitResult(String json, int code) {
        // Replies whose transport code is not 200 show nothing. A parsed body shows its message as
        // a toast whether or not its own code is "200".
        if (code == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(json, DefaultGsonBean.class);
            if (bean.getCode().equals("200")) {
                // Result code 1 tells the calling screen the item was completed.
                setResult(1);
                submitButton.setEnabled(false);
            }
            ToastUtils.showAppToast(bean.getMessage() + "");
        }
    }

    @Override
    public void onDestroy() {
        // shareHelper is still null if the activity is destroyed before initView runs.
        if (null != shareHelper) {
            shareHelper.recycleBitmaps();
        }

        super.onDestroy();
    }
}
