/*
 * Shows a web page named in the launching intent under a title bar, with a share panel and
 * full-screen video support. initView reads the url and title extras, configures the WebView,
 * loads the page and creates the ShareHelper. After each page finishes loading, injected script
 * sends the page's image sources and meta description back through the imagelistner bridge, which
 * updates the ShareHelper and loads an 80x80 thumbnail on a background thread.
 * FullscreenChromeClient drives the progress bar and moves video into fl_video in landscape, while
 * onConfigurationChanged sets isFullscreen from the orientation and onBackPressed uses it to leave
 * the video before leaving the screen.
 */
package com.belraren.main.user;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.shell.BaseActivity;
import core.app.helper.ShareHelper;

import java.util.concurrent.ExecutionException;

public class JoinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.web)
    WebView web;
   @BindView(R.id.pb)
   ProgressBar pb;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.re_share)
    RelativeLayout re_share;
    private String title;
    private String url;
    /**
     * Both start empty and are passed to ShareHelper in initView before any page has loaded; the
     * bridge later overwrites them and pushes the new values to shareHelper through setters.
     */
    private String pageUrl = "", imageUrl = "";
    private ShareHelper shareHelper;
    private Bitmap thumbnail;//分享的缩略图
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    /**
     * Kept in a field so onBackPressed can close the video view through the same instance the
     * WebView reports to.
     */
    private FullscreenChromeClient fullscreenClient;
    /**
     * Handed both to ShareHelper and to the Tencent result handlers; all three callbacks are
     * empty, so QQ results have no visible effect on this screen.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_join);
        // ButterKnife looks the @BindView fields up in the layout just set, so it has to come
        // after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK first; for request code 10100 with result code
        // 10103, 10104 or 11103 the data is also passed to handleResultData with the same
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        }
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        initWebView();
        // The WebView is fully configured before the first load, so the bridge, the page client
        // and the chrome client are active for it.
        web.loadUrl(url);
        bindClickListeners();
        // shareHelper is built with pageUrl and imageUrl still empty and thumbnail still null. It
        // exists before the first onPageFinished can run, which matters because the bridge calls
        // its setters.
        shareHelper = new ShareHelper(title, pageUrl, url, imageUrl, thumbnail, qqListener, JoinActivity.this, null);
    }

    @Override
    public void onBackPressed() {
        // While isFullscreen is true, back closes the video view and requests portrait instead of
        // finishing. The flag itself is only reset when onConfigurationChanged sees portrait.
        if(isFullscreen){
            if (fullscreenClient != null) {
                fullscreenClient.onHideCustomView();
            }
            JoinActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            super.onBackPressed();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                // The share button only reveals the re_share panel; nothing in this class hides it
                // again.
                re_share.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void bindClickListeners() {
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
    }

    /**
     * Registered as window.imagelistner; its methods run on the WebView's bridge thread, not the
     * UI thread. The constructor ignores its context.
     */
    public class ImageJsInterface {
        public ImageJsInterface(Context context) {

        }

        @JavascriptInterface
        public void getImage(final String[] imageUrls, String description, String title) {

            // Only the first and third script arguments are read. The third, when non-null,
            // becomes pageUrl and the share description; the second is ignored.
            if (title != null) {
                pageUrl = title;
                shareHelper.setDescription(pageUrl);
            }
            // Only the first image source is used for sharing. A null or empty array leaves
            // imageUrl and the thumbnail unchanged.
            if (imageUrls != null && imageUrls.length > 0) {
                imageUrl = imageUrls[0];
                shareHelper.setImageUrl(imageUrl);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Glide's get() blocks until the 80x80 bitmap is ready, which is why
                            // this runs on its own thread. On interruption or a failed load the
                            // stack trace is printed and the thumbnail keeps its earlier value.
                            thumbnail = Glide.with(BaseApplication.getContext()).asBitmap().load(imageUrls[0]).into(80, 80).get();
                            shareHelper.setThumbnail(thumbnail);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }


    /**
     * 提取当前页面的所有图片、地址和描述，交给 imagelistner 接口
     */
    public void collectPageImages() {
        // Runs as a javascript: URL in the current page. Example: a page with two img tags yields
        // the array [src1, src2], the page address, and the description meta content, or null when
        // there is no such meta tag.
        web.loadUrl("javascript:(function(){ " +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var url = document.location.href;" +
                "var meta = document.getElementsByTagName(\"meta\").description; var content = meta ? meta.content : null; " +
                "var array=new Array();  " +
                "for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src;" +
                " } " +
                " window.imagelistner.getImage(array,url,content); " +
                "  })()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Full screen here follows the device orientation, not the video view. Landscape sets
        // isFullscreen and the fullscreen window flag, portrait clears both, and other orientation
        // values change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                //切换到横屏
                isFullscreen = true;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                //切换到竖屏
                isFullscreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
        }
    }

    /**
     * Written only in onConfigurationChanged and read only in onBackPressed.
     */
    private boolean isFullscreen = false;

    private void initWebView() {
      fullscreenClient = new FullscreenChromeClient();
         final WebSettings settings = web.getSettings();
        // JavaScript must be on for both the injected collection script and the imagelistner
        // bridge registered next.
        settings.setJavaScriptEnabled(true);

        web.addJavascriptInterface(new ImageJsInterface(JoinActivity.this), "imagelistner");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // This replaces the whole user agent string, so pages see this fixed value instead of the
        // default WebView agent.
        settings.setUserAgentString("YLTAgent");
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Image loading is turned back on once the page has finished. Collection then runs
                // again for every finished page, so the share data follows navigation inside the
                // WebView.
                view.getSettings().setBlockNetworkImage(false);
                //提取本页面所有图片
                collectPageImages();
            }
        });
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop, hence the version check; NEVER_ALLOW
            // keeps HTTP resources out of HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        web.setFocusable(false);

         //进度条与全屏视频
        web.setWebChromeClient(fullscreenClient);

        // The WebView does not download anything itself. The download URL in the first parameter
        // goes to any app that can view it; if none exists the exception is printed and nothing
        // else happens.
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(s));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * A non-null customView marks that a video is currently shown in fl_video. That state lives in
     * this instance, which the WebView and onBackPressed share.
     */
    class FullscreenChromeClient extends WebChromeClient{
        private View customView;
        private CustomViewCallback customViewCallback;
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again and sets the progress, so
            // the next page load brings the bar back.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                if (View.GONE == pb.getVisibility()) {
                    pb.setVisibility(View.VISIBLE);
                }
                pb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one video view at a time: a second request is refused by telling its callback
            // it was hidden at once.
            if (this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            this.customView = view;
            this.customView.setVisibility(View.VISIBLE);
            this.customViewCallback = callback;
            fl_video.addView(customView);
            fl_video.setVisibility(View.VISIBLE);
            // fl_video is raised above the WebView so the video covers the page.
            fl_video.bringToFront();

            //横屏显示
            JoinActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }


        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when no video is shown, so the call from onBackPressed has no effect
            // in that case.
            if (this.customView == null) {
                return;
            }
            this.customView.setVisibility(View.GONE);
            fl_video.removeView(customView);

            this.customView = null;
            fl_video.setVisibility(View.GONE);

            try {
                // Exceptions from the WebView's callback are ignored, so the orientation is still
                // set back to portrait below.
                this.customViewCallback.onCustomViewHidden();
            } catch (Exception ex) {

            }

            //竖屏显示
            JoinActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field cleared before the superclass teardown; any later
        // use of web in this class throws NullPointerException.
        web.destroy();
        web = null;
        super.onDestroy();
    }
}
