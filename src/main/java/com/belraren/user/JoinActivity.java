/*
 * Shows a web page in a WebView from the url and title passed in the launching intent, and
 * prepares a share action from that page. initView reads the extras, configures the WebView, loads
 * the page and builds the share helper while content, image URL and bitmap are still empty. The
 * JsBridge registered as "imagelistner" later receives the page's image sources and description
 * and pushes them into that helper. FullscreenChromeClient moves video views into fl_video and
 * requests landscape, and the fullscreen flag set in onConfigurationChanged makes Back leave video
 * mode before it leaves the activity.
 */
package com.belraren.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import core.app.user.DownloadHandler;
import core.app.user.ImageFetchTask;
import core.app.user.JoinWebViewClient;
import core.app.user.ShareUiListener;
import core.app.base.BaseActivity;
import core.app.helper.AnswerPresenter;

public class JoinActivity extends BaseActivity
  implements View.OnClickListener
{

  public ImageView img_back;

  public ImageView img_share;

  public RelativeLayout re_share;

  public TextView tv_title;

  public WebView web;

  public ProgressBar pb;

  public FrameLayout fl_video;

  /**
   * Kept so onBackPressed can ask it to close the video view.
   */
  public JoinActivity.FullscreenChromeClient chromeClient;
  public String title;
  public String url;
  /**
   * Both start empty and are overwritten by JsBridge.getImage when the page reports a description
   * or images.
   */
  public String content = "";
  public String imageUrl = "";
  public AnswerPresenter shareHelper;
  public Bitmap bitmap;
  public IUiListener shareListener = new ShareUiListener(this);

  /**
   * True only after a landscape configuration change, and false again after a portrait one;
   * onBackPressed reads it.
   */
  public boolean fullscreen = false;

  /**
   * These static accessors take the activity as an argument, and each setter returns the value it
   * stored.
   */
  public static String getContent(JoinActivity activity)
  {
    return activity.content;
  }

  public static AnswerPresenter getShareHelper(JoinActivity activity)
  {
    return activity.shareHelper;
  }

  public static String getImageUrl(JoinActivity activity)
  {
    return activity.imageUrl;
  }

  public static Bitmap getBitmap(JoinActivity activity)
  {
    return activity.bitmap;
  }

  public static String setContent(JoinActivity activity, String content)
  {
    activity.content = content;
    return content;
  }

  public static String setImageUrl(JoinActivity activity, String imageUrl)
  {
    activity.imageUrl = imageUrl;
    return imageUrl;
  }

  public static Bitmap setBitmap(JoinActivity activity, Bitmap bitmap)
  {
    activity.bitmap = bitmap;
    return bitmap;
  }

  @Override
  public void initLayout()
  {
    // The layout must be inflated before ButterKnife.bind so that JoinActivity_ViewBinding can
    // find the views by id.
    setContentView(2131492940);
    ButterKnife.bind(this);
  }

  @Override
  public void initView() {
    // Relies on the views bound in initLayout; url and title come only from the launching intent's
    // extras.
    url = getIntent().getStringExtra("url");
    title = getIntent().getStringExtra("title");
    tv_title.setText(title);
    initWebView();
    web.loadUrl(url);
    bindClickListeners();
    // Created after loadUrl with content and imageUrl still empty and bitmap null; getImage later
    // updates its message and image URL in place.
    shareHelper = new AnswerPresenter(title, content, url, imageUrl, bitmap, shareListener, this, null);
  }

  public final void bindClickListeners()
  {
    img_back.setOnClickListener(this);
    img_share.setOnClickListener(this);
  }

  public final void initWebView() {
    chromeClient = new JoinActivity.FullscreenChromeClient();
    WebSettings localWebSettings = web.getSettings();

    // JavaScript must be on for the injected image script and the bridge below to run.
    localWebSettings.setJavaScriptEnabled(true);


    JoinActivity.JsBridge localJsBridge = new JoinActivity.JsBridge(this);
    // This name must match window.imagelistner in the script that injectImageScript runs.
    web.addJavascriptInterface(localJsBridge, "imagelistner");

    localWebSettings.setSupportZoom(true);
    localWebSettings.setBuiltInZoomControls(false);


    localWebSettings.setUseWideViewPort(true);

    localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    localWebSettings.setLoadWithOverviewMode(true);
    localWebSettings.setUserAgentString("YLTAgent");
    web.setWebViewClient(new JoinWebViewClient(this));

    // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages are fetched from the network rather than
    // from the cache.
    localWebSettings.setCacheMode(2);
    localWebSettings.setAllowFileAccess(true);
    if (Build.VERSION.SDK_INT >= 21) {
      localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    web.setVerticalScrollBarEnabled(false);

    web.setHorizontalScrollBarEnabled(false);
    web.setFocusable(false);
    web.setWebChromeClient(chromeClient);
    web.setDownloadListener(new DownloadHandler(this));
  }

  // Collects the page's image sources, URL and description meta tag and hands them to the JS bridge.
  public void injectImageScript()
  {
    web.loadUrl("javascript:(function(){ var objs = document.getElementsByTagName(\"img\");var url = document.location.href;var content = document.getElementsByTagName(\"meta\").description.content; var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  window.imagelistner.getImage(array,url,content);   })()");
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // These ids are the ones bound to img_back and img_share in JoinActivity_ViewBinding; the
      // share icon only makes re_share visible (0 is VISIBLE).
      case 2131296683:
        onBackPressed();
        break;
      case 2131296726:
        re_share.setVisibility(0);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the Tencent SDK so shareListener hears share outcomes; the
    // listed request and result codes are also passed to handleResultData.
    Tencent.onActivityResultData(requestCode, resultCode, data, this.shareListener);
    if ((requestCode == 10100) && ((
            (resultCode == 10103) || (resultCode == 10104) || (resultCode == 11103))))
      Tencent.handleResultData(data, shareListener);
  }

  @Override
  public void onDestroy()
  {
    // The WebView is destroyed before super.onDestroy, and the field is cleared so it no longer
    // holds the destroyed view.
    web.destroy();
    this.web = null;
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // While a video is fullscreen, Back closes the custom view and requests portrait (1) instead
    // of finishing the activity.
    if (fullscreen) {
      if (this.chromeClient != null)
        this.chromeClient.onHideCustomView();
      setRequestedOrientation(1);
    } else {
      super.onBackPressed();
    }
  }

  public class JsBridge
  {
    public Context context;

    public JsBridge(Context context)
    {
      this.context = context;
    }
    @JavascriptInterface
    public void getImage(String[] img, String url, String content) {
      // A null description leaves the previous content in place; the first image source becomes
      // the share image, and ImageFetchTask receives the whole array on a new thread.
      if (content != null) {
        JoinActivity.this.content = content;
        JoinActivity.getShareHelper(JoinActivity.this).setMessage(JoinActivity.getContent(JoinActivity.this));
      }
      if ((img != null) && (img.length > 0)) {
        JoinActivity.this.imageUrl = img[0];
        JoinActivity.getShareHelper(JoinActivity.this).setImageUrl(JoinActivity.this.imageUrl);
        new Thread(new ImageFetchTask(this, img)).start();
      }
    }
  }

  private class FullscreenChromeClient extends WebChromeClient {
    public View mCustomView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public FullscreenChromeClient()
    {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
    {
      super.onShowCustomView(view, callback);
      // Only one custom view is shown at a time, so a second request is turned down at once by
      // reporting its view as hidden.
      if (this.mCustomView != null) {
        callback.onCustomViewHidden();
        return;
      }
      this.mCustomView = view;

      this.mCustomView.setVisibility(0);

      this.customViewCallback = callback;

      JoinActivity.this.fl_video.addView(this.mCustomView);
      JoinActivity.this.fl_video.setVisibility(0);
      JoinActivity.this.fl_video.bringToFront();

      // Orientation 0 requests landscape, and the configuration change that follows sets
      // fullscreen in onConfigurationChanged.
      JoinActivity.this.setRequestedOrientation(0);
    }

    @Override
    public void onHideCustomView()
    {
      super.onHideCustomView();
      // The early return makes a repeated hide harmless, for example one coming from
      // onBackPressed.
      if (this.mCustomView == null) {
        return;
      }
      this.mCustomView.setVisibility(8);
      JoinActivity.this.fl_video.removeView(this.mCustomView);
      this.mCustomView = null;
      JoinActivity.this.fl_video.setVisibility(8);
      // A failing callback is ignored so that the orientation is still reset to portrait below.
      try
      {
        this.customViewCallback.onCustomViewHidden();
      }
      catch (Exception localException)
      {
      }

      JoinActivity.this.setRequestedOrientation(1);
    }

    @Override
    public void onProgressChanged(WebView view, final int newProgress)
    {
      // For example, progress 40 shows the bar if it was gone (8) and sets it to 40, while
      // progress 100 hides it.
      if (newProgress == 100)
        JoinActivity.this.pb.setVisibility(8);
      else {
        if (8 == JoinActivity.this.pb.getVisibility())
          JoinActivity.this.pb.setVisibility(0);
        JoinActivity.this.pb.setProgress(newProgress);
      }

      super.onProgressChanged(view, newProgress);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Landscape (2) sets fullscreen, clears FLAG_FORCE_NOT_FULLSCREEN (2048) and adds
    // FLAG_FULLSCREEN (1024); portrait (1) reverses all three.
    switch (newConfig.orientation)
    {
      case 2:
        this.fullscreen = true;
        getWindow().clearFlags(2048);
        getWindow().addFlags(1024);
        break;
      case 1:
        this.fullscreen = false;
        getWindow().clearFlags(1024);
        getWindow().addFlags(2048);
    }
  }
}
