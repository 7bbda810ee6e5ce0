/*
 * Shows one lecture note page in a web view and lets the user mark it complete. loadParams
 * inflates the layout, finds the views and reads the note bean from the "bean" intent extra.
 * initView then configures the web view, loads the note's URL and enables commit only for an
 * incomplete note. After each page load a script is injected that routes image taps to
 * JsImageBridge, which opens an image viewer. Loading progress and over-scroll events resize the
 * web view through forwardHeight.
 */
package com.belraren.main.study;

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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.view.MyWebView;
import com.belraren.web.webpic.ImageActivity;

import app.api.LiveApi;
import app.shell.BaseActivity;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.StatusBarUtil;

public class LectureNotesActivity extends BaseActivity {
    public MyWebView pages;
    public PreparesDetailsGsonBean.DataBean notes;
    public ImageView backImg;
    public TextView title8, commitBtn;
    public ImageView options;
    public ProgressBar loadView;
    /**
     * Last height applied to the web view, in dp; it starts at 0.
     */
    public int webH;
    public ScrollView scrollView;

    @Override
    public void initView() {
        setWebview();
        // Without a note bean no page is loaded and the commit button keeps the state it has in
        // the layout.
        if (notes != null) {
            title8.setText("" + notes.getName());
            pages.loadUrl("" + notes.getUrl());
            if (notes.isComplete()) {
                commitBtn.setEnabled(false);
            } else {
                commitBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_lecture_notes);
        backImg = findViewById(R.id.back_img);
        title8 = findViewById(R.id.title_7);
        options = findViewById(R.id.options);
        loadView = findViewById(R.id.load_view);
        pages = findViewById(R.id.webview);
        commitBtn = findViewById(R.id.commit_but);
        scrollView = findViewById(R.id.scrollView);
        backImg.setOnClickListener(view -> {
            onBackPressed();
        });
        commitBtn.setOnClickListener(view -> {
            Commit();
        });
        // Read after the views are found; initView uses both the views and this bean.
        notes = (PreparesDetailsGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * Does nothing without a note. A 200 body code sets result 1 and disables commit so the note
     * cannot be sent again. Any HTTP 200 reply shows the server message as a toast.
     */
    public final void Commit() {
        if (notes == null) {
            return;
        }
        LogUtil.logInfo("提交id" + notes.getId());
        LiveApi.getInstance().completeLivePreparation(notes.getId(), (response, code) -> {
            if (code == 200) {
                DefaultGsonBean gson = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if (gson.getCode().equals("200")) {
                    setResult(1);
                    commitBtn.setEnabled(false);
                }
                Toast.makeText(this, gson.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void setWebview() {
        WebSettings webSettings = pages.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true); //扩大比例的缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString("YLTAgent");
        webSettings.setDomStorageEnabled(true);
        this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(false);
        // The name "imagelistener" must match window.imagelistener in the script injected by
        // addImageClickListner.
        pages.addJavascriptInterface(new JsImageBridge(this), "imagelistener");
        // Injection runs on every finished page, so pages opened from links also get image tap
        // handlers.
        pages.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // html加载完成之后，添加监听图片的点击js函数
                addImageClickListner();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        pages.setWebChromeClient(new WebChromeClient() {
            //载入进度改变而触发
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again, updates it and asks
                // forwardHeight for 80 dp.
                if (newProgress == 100) {
                    /* 网页加载完毕，隐藏进度条 */
                    loadView.setVisibility(View.GONE);
                } else {
                    if (View.GONE == loadView.getVisibility()) {
                        loadView.setVisibility(View.VISIBLE);
                    }
                    loadView.setProgress(newProgress);
                    forwardHeight(80);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the note name set in initView.
                super.onReceivedTitle(view, title);
                title8.setText(title);
            }
        });
        // The over-scroll height reported by MyWebView is passed to forwardHeight unchanged.
        pages.setOnOverScrollListener(new MyWebView.OverScrollListener() {
            @Override
            public void onOverScroll(int h) {
                forwardHeight(h);
            }
        });
    }

    // 注入js函数监听
    public void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img列表，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        pages.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var array=new Array();  " +
                "for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "} " +
                " for(var i=0;i<objs.length;i++)  " +
                "{  objs[i].onclick=function()    {      " +
                "window.imagelistener.openImage(this.src);    }  }" +
                "})()");
    }

    /**
     * Ignores heights of 30 or less, and changes of 25 or less from the last applied height;
     * accepted values are converted from dp to px. Example: with webH at 0, h 80 is applied. Then
     * 100 differs by 20 and is skipped, while 120 differs by 40 and becomes the new height.
     */
    public final void forwardHeight(int h) {
        if (h > 30) {
            // The cast requires the web view's parent to be a LinearLayout.
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) pages.getLayoutParams();
            if (Math.abs(h - webH) > 25) {
                webH = h;
                layout.height = (DisplayUtils.dpToPx(this, h));
                pages.setLayoutParams(layout);
            }
        }

        // Logs on every call, including rejected heights.
        LogUtil.logInfo(h + "最重高度" + webH);

    }

    public class JsImageBridge {
        public Context context;

        public JsImageBridge(Context context) {
            this.context = context;
        }

        /**
         * 打开图片浏览器
         */
        @JavascriptInterface
        public void openImage(String img) {
            // The tapped image's src goes to ImageActivity under the "url" extra.
            Intent intent = new Intent(context, ImageActivity.class);
            intent.putExtra("url", img + "");
            context.startActivity(intent);
        }
    }

}
