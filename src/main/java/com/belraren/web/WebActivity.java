/*
 * Shows a web page in a WebView, loaded either from the "url" extra with a channel header or from
 * the "html" extra, and lets pages on the app's own https hosts drive the app through "js:" links
 * whose "click" query parameter picks an action. Those actions open native screens, fill the share
 * dialog, start a trial order and payment, or run the scholarship flow. After each page finishes,
 * an injected script reports the page's images and description back through ImageBridge (exposed
 * as "imagelistner"), and that data feeds ShareDialog. CustomChromeClient handles full-screen
 * video, file choosing, the title and the progress bar, and onActivityResult routes file-chooser
 * and QQ share results back. Network callbacks parse the response with the shared Gson and act
 * only on HTTP 200 with body code "200".
 */
package com.belraren.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.ShareStateBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.MyCourseGsonBean;
import com.belraren.bean.gsonbean.NewCustomerTrailGson;
import com.belraren.bean.gsonbean.ScholarshipRuleGson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.bean.json.NewCustomerTrailJson;
import com.belraren.book.BookActivity;
import com.belraren.book.BookDetailActivity;
import com.belraren.course.CourseXActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.pay.BuySucActivity;
import com.belraren.pay.CartActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.OrderActivity;
import com.belraren.web.webpic.ImageActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.shell.BaseActivity;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.share.PayLauncher;
import app.share.PayTypePopup;
import app.share.ShareDialog;
import app.share.WalletSuccessDialog;
import app.share.WechatShare;
import app.widget.StudyDialogHelper;
import app.api.ApiClient3;
import app.api.ServiceApi;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.network.NetworkChecker;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Implements View.OnClickListener for the back, share and two zoom buttons; initExtra registers
 * all four.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    public WebSettings webSettings;
    public WebView webView;
    public ImageView backButton, shareButton, zoomInButton, zoomOutButton;
    public FrameLayout customViewContainer;
    /**
     * True from onShowCustomView until onHideCustomView; back press, onResume and focus changes
     * read it to close the video or re-apply immersive mode.
     */
    public boolean customViewShowing = false;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String url;
    /**
     * Used by onActivityResult only below Lollipop, for request code 2; multiFileCallback serves
     * Lollipop and later with request code 100.
     */
    public ValueCallback<Uri> singleFileCallback;
    public ValueCallback<Uri[]> multiFileCallback;
    public TextView titleView;
    /**
     * pageTitle, imageUrl, pageUrl and thumbnail hold share data; they are passed to ShareDialog
     * when it is built in initView, and later values reach the dialog through its setters.
     */
    public String pageTitle;
    public String imageUrl;
    public String pageUrl;
    public Bitmap thumbnail;
    /**
     * Read from the "type" extra, default 0; the value 210 makes a finished share call
     * requestDefault.
     */
    public int pageType;
    public WalletSuccessDialog presenter;
    public ApiClient3 apiClient;
    public ScholarshipRuleGson scholarshipRule;
    /**
     * Cleared by the page with click=isAbleClick; nothing here sets it back, so openImage stays
     * disabled for the rest of this activity's life.
     */
    public boolean clickable = true;
    public CustomChromeClient chromeClient;
    public ProgressBar mPbProess;
    public RelativeLayout menuLayout;
    public LinearLayout zoomLayout;
    public String html;

    public StudyDialogHelper studyDialogHelper;

    /**
     * Extra HTTP headers sent with every URL load, holding the single YltToken header set to the
     * channel in initView.
     */
    public Map<String, String> headers;

    /**
     * Set in loadParams and cleared in onDestroy, so getInstance returns null before the view is
     * bound and after destruction.
     */
    public static WebActivity instance;
    public ShareDialog shareHelper;

    public static WebActivity getInstance() {
        return instance;
    }

    // The hosts of the app's own pages; only a page on one of them may drive the app through js: links.
    private static final List<String> APP_HOSTS = Arrays.asList("m.medapp.example", "m.health-portal.example",
            "terms.example", "terms.medapp.example", "terms.app.example", "docs.example");

    private static boolean isAppPage(String url) {
        if (url == null)
            return false;
        Uri page = Uri.parse(url);
        return "https".equalsIgnoreCase(page.getScheme()) && APP_HOSTS.contains(page.getHost());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are assigned before delegating to the base onCreate, so any code that runs
        // from there already sees them.
        statusBarTint = true;
        apiClient = ApiClient3.getInstance();
        super.onCreate(savedInstanceState);
    }

    /**
     * Only a completed QQ share reports back, by calling the page's appShareCallback with "QQ";
     * errors and cancels are ignored. The same listener goes to ShareDialog and to the Tencent
     * result handlers in onActivityResult.
     */
    public IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            notifyShareCallback("QQ");
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Must run before initView, which uses webView and zoomLayout as bound here.
     */
    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_web);
        bindViews();
        instance = this;

    }

    /**
     * Reads the intent extras, builds the share, pay and study helpers, configures the WebView,
     * and then loads the url or, if there is none, the html.
     */
    @Override
    public void initView() {
        chromeClient = new CustomChromeClient();
        url = getIntent().getStringExtra("url");
        html = getIntent().getStringExtra("html");
        pageType = getIntent().getIntExtra("type", 0);
        // Only the presence of the "scholarship" extra matters; it preloads the rule that the
        // scholarship click and checkScholarship need.
        if (getIntent().getStringExtra("scholarship") != null) {
            requestScholarshipRule();
        }
        presenter = new WalletSuccessDialog(this);
        shareHelper = new ShareDialog(pageTitle, pageUrl, url, imageUrl, thumbnail, qqListener, this, new ShareDialog.ResultListener() {
            @Override
            public void onResult(int type) {
                if (pageType == 210) {
                    requestDefault();
                }
            }
        });
        // Pays only once handleTrailOrderResponse has stored a non-empty orderId; the
        // BuySucActivity intent, carrying the trial order data when present, is handed to
        // PayLauncher to open after payment.
        payHelper = new PayTypePopup(this, new PayTypePopup.PayTypeListener() {
            @Override
            public void onTypeSelected(String payType) {
                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(WebActivity.this, BuySucActivity.class);
                    if (trailOrder != null) {
                        intent.putExtra(BuySucActivity.fetchKey(), trailOrder.getData());
                    }
                    LogUtil.logInfo("oid：" + orderId);
                    PayLauncher.startPayWithIntent(WebActivity.this, orderId, payType, new PayLauncher.PayListener() {
                        @Override
                        public void onPayFailed() {
                            LogUtil.logInfo("没有支付");
                        }

                        @Override
                        public void onPaySucceeded() {
                            LogUtil.logInfo("购买成功");
                        }
                    }, "NewTrailOrder", intent);
                }
            }

        });
        headers = new HashMap<>();
        headers.put("YltToken", BaseApplication.getChannel());
        configWebView();
        LogUtil.logInfo(url + "");
        // Any non-empty "zoom" extra shows the zoom buttons; INVISIBLE hides them but keeps their
        // layout space.
        if (TextUtils.isEmpty(getIntent().getStringExtra("zoom"))) {

            zoomLayout.setVisibility(View.INVISIBLE);
        } else {
            zoomLayout.setVisibility(View.VISIBLE);
        }
        // A url takes precedence over html; with no network the url is not loaded and no message
        // is shown.
        if (!TextUtils.isEmpty(url)) {
            if (NetworkChecker.isNetworkAvailable(this)) {
                webView.loadUrl(url, headers);
            }

        } else {
            if(!TextUtils.isEmpty(html)) {
                // Prepends a width attribute to every image tag, so <img src="a.png"> becomes <img
                // width="100%" src="a.png">. With a null base URL the page has no https app host,
                // so isAppPage rejects any js: links in it.
                String html1 =html.replace("<img","<img width=\"100%\"");
                webView.loadDataWithBaseURL(null, html1, "text/html", "UTF-8", null);
            }

        }
        // Downloads are not saved here; the URL goes to another app as a browsable VIEW intent,
        // and if none can handle it only a stack trace is printed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,String mimetype, long contentLength) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        studyDialogHelper = new StudyDialogHelper(this);
        // Only onAction does anything: it passes the dialog's micro value to createOrder, while
        // onCopy is empty.
        studyDialogHelper.setListener(new StudyDialogHelper.ContactListener() {
                   @Override
                   public void onCopy(String micro) {

                   }

                   @Override
                   public void onAction(String micro) {

                       createOrder(micro);
                   }
               }
        );
    }

    /**
     * Finishes this activity after starting the target only when the WebView has no back history,
     * so a page reached by navigation is still there on return.
     */
    public final void launchActivity(Intent intent) {
        startActivity(intent);
        LogUtil.logInfo("能不能返回:"+webView.canGoBack());
        if (!webView.canGoBack()){
        finish();}
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        super.initExtra();
    }

    /**
     * Sends acceptScholarship; it is triggered from the share result listener when pageType is
     * 210.
     */
    public final void requestDefault() {
        apiClient.acceptScholarship(this, (response, status) -> handleDefaultResponse(response, status));
    }

    /**
     * Non-200 HTTP statuses are ignored. On code "200" it sets result 8 for the caller and shows
     * the wallet dialog, and the server message is toasted for any code, success included.
     */
    private void handleDefaultResponse(String response, int status) {
        if (status == HttpURLConnection.HTTP_OK) {
            DefaultGsonBean defaultJson = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (defaultJson.getCode().equals("200")) {
                setResult(8);
                presenter.showDialog();
            }
            Toast.makeText(WebActivity.this, "" + defaultJson.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    public void requestScholarshipRule() {
        apiClient.getScholarshipRule(BaseApplication.screenWidth, (response, status) -> handleScholarshipResponse(response, status));
    }

    /**
     * scholarshipRule is replaced only on code "200" with non-null data, so after a failed request
     * it keeps its earlier value, null at first, and the dialogs that need it are skipped.
     */
    private void handleScholarshipResponse(String response, int status) {
        if (status == HttpURLConnection.HTTP_OK) {
            ScholarshipRuleGson scholarshipJson = BaseApplication.getGson().fromJson(response, ScholarshipRuleGson.class);
            if (scholarshipJson.getCode().equals("200") && scholarshipJson.getData() != null) {
                scholarshipRule = scholarshipJson;

            }
        }

    }

    /**
     * Sends participateScholarship with the micro value chosen in the study dialog;
     * handleRewardResponse handles the reply.
     */
    public final void createOrder(String micro) {
        apiClient.participateScholarship(micro, this, (response, status) -> handleRewardResponse(response, status));
    }

    /**
     * On code "200" it sets result 8 and shows result dialog 1; every other outcome is silent.
     */
    private void handleRewardResponse(String response, int status) {
        if (status == HttpURLConnection.HTTP_OK) {
            DefaultGsonBean trailOrder = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (trailOrder.getCode().equals("200")) {
                setResult(8);
                studyDialogHelper.showResultDialog(1);

            }

        }

    }

    public NewCustomerTrailGson trailOrder;
    public PayTypePopup payHelper;
    public String orderId = "";

    /**
     * Clears orderId before the request so that, if the new order fails, the pay listener finds it
     * empty and cannot pay an older order. Users who are not logged in are sent to login instead.
     */
    public final void startTrialOrder(String tid) {
        if (LoginHelper.isLoggedIn()) {
            NewCustomerTrailJson json = new NewCustomerTrailJson();
            json.setTid(tid);
            json.setUid(PrefsUtil.getPrefString("uid"));
           orderId = "";
            ServiceApi.getInstance().postNewCustomerTrail(BaseApplication.getGson().toJson(json), (response, status) -> handleTrailOrderResponse(response, status));
        } else {
            ActivityNavigator.openLoginForResult(this);
        }

    }

    /**
     * On code "200" it keeps the order id and shows the actual price in the pay popup, whose type
     * selection then starts payment; otherwise it shows the server message. trailOrder is kept
     * even on failure.
     */
    private void handleTrailOrderResponse(String response, int status) {
        if ((HttpURLConnection.HTTP_OK == status)) {
            trailOrder = BaseApplication.getGson().fromJson(response, NewCustomerTrailGson.class);
            if (trailOrder.getCode().equals("200")) {
                orderId = trailOrder.getData().getOid();
                if (payHelper != null) {
                    payHelper.showAmount( trailOrder.getData().getActPrice());
                }

            } else {
                ToastUtils.showCenterToast(this, "" + trailOrder.getMessage());
            }
        }
    }

    /**
     * Gathers every img src into an array and reads the content of the meta tag named description,
     * then passes both with the page address to ImageBridge.getImage. It also makes each image
     * open ImageActivity when tapped. It runs after every page finish and again before sharing, so
     * the share data follows the current page.
     */
    public void injectImageScript() {
        webView.loadUrl("javascript:(function(){ " +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var url = document.location.href;" +

                "var meta = document.getElementsByTagName(" +
                "\"meta\").description; var content = meta ? meta.content : null;" +
                " var array=new Array(); " +
                " for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "} " +
                " window.imagelistner.getImage(array,url,content); "+
                "  for(var i=0;i<objs.length;i++) " +
                " { " +
                " objs[i].onclick=function() " +
                "   { " +
                "     window.imagelistner.openImage(this.src); " +
                "   } " +
                " }})()");
    }

    public List<MyCourseGsonBean.DataBean> scholarshipCourses = new ArrayList<>();

    /**
     * Needs a login, otherwise it opens LoginActivity. With a cached "courseBean" list it shows
     * the course dialog for courses whose scholarship flag is 1, or, if none match, result dialog
     * 2 built from the rule. With no cache it shows result dialog 3. Any exception while parsing
     * or reading the cache, such as null data, ends in a toast.
     */
    public final void checkScholarship() {
        if (LoginHelper.isLoggedIn()) {
            String courseStore = PrefsUtil.getRawString("courseBean");
            if (!TextUtils.isEmpty(courseStore)) {
                try {
                    MyCourseGsonBean bean = BaseApplication.getGson().fromJson(courseStore, MyCourseGsonBean.class);
                    // Cleared first so that repeated calls do not add the same courses twice.
                    scholarshipCourses.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getScholarship() == 1) {
                            scholarshipCourses.add(bean.getData().get(i));

                        }

                    }
                    if (scholarshipCourses.size() > 0) {
                        studyDialogHelper.showCourseDialog(scholarshipCourses);

                    } else {
                        if (scholarshipRule != null) {
                            studyDialogHelper.showResultDialog(2, scholarshipRule.getData().getTip(),
                                    scholarshipRule.getData().getProduct(), scholarshipRule.getData().getWid());

                        }
                    }

                } catch (Exception e) {
                    ToastUtils.showCenterToast(this, "奖学金计划数据出错");
                    e.printStackTrace();
                }
            } else {
                if (scholarshipRule != null) {
                    studyDialogHelper.showResultDialog(3, scholarshipRule.getData().getTip(),
                            scholarshipRule.getData().getProduct(), scholarshipRule.getData().getWid());

                }

            }

        } else {
            startActivity(new Intent(WebActivity.this, LoginActivity.class));
            ToastUtils.showCenterToast(BaseApplication.getContext(), "请先登录");
        }
    }

    /**
     * Exposed to pages as window.imagelistner. WebView calls its annotated methods on its own
     * background thread rather than the main thread.
     */
    public class ImageBridge {
        public Context context;

        public ImageBridge(Context context) {
            this.context = context;
        }

        /**
         * A non-null description becomes the share source. Only the first image is used: with
         * ["a.png","b.png"] the share image is a.png, and an 80x80 bitmap of it is fetched on a
         * new thread, because Glide's blocking get() must not run on the main thread. An empty or
         * null array changes nothing.
         */
        @JavascriptInterface
        public void getImage(String[] imgs, String url, String content) {
            if (content != null) {
                pageUrl = content;
                shareHelper.setShareSource(pageUrl);
            }
            if (imgs != null && imgs.length > 0) {
                imageUrl = imgs[0];
                shareHelper.loadImageUrl( imageUrl);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            thumbnail = Glide.with(BaseApplication.getContext()).asBitmap()
                                    .load(ImageLoader.toGlideUrl(imgs[0])).into(80, 80).get();
                            shareHelper.onImageLoaded(thumbnail);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }

        // 点击事件
        @JavascriptInterface
        public void openImage(String img) {
            // Pages can turn this off with click=isAbleClick; the "" prefix turns a null src into
            // the text "null" rather than a null extra.
            if (clickable) {
                Intent intent = new Intent(context, ImageActivity.class);
                LogUtil.logInfo("图片url:" + img);
                intent.putExtra("url", "" + img);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Back closes an open share menu first, then steps back through web history, and finishes only
     * when there is neither.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_web:
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    menuLayout.setVisibility(View.INVISIBLE);
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.share_web:
                // Re-runs the image script so the share image and description match the current
                // page before the menu and mask are shown.
                injectImageScript();
                menuLayout.setVisibility(View.VISIBLE);
                ShareDialog.getMaskLayout(shareHelper).setVisibility(View.VISIBLE);
                break;
            case R.id.make_small:
                // The zoom buttons call zoomout() and zoomin(), functions the loaded page itself
                // must define.
                webView.loadUrl("javascript:zoomout()");
                break;
            case R.id.make_big:
                webView.loadUrl("javascript:zoomin()");
                break;
        }
    }

    /**
     * Every result first goes to Tencent.onActivityResultData; results for other request codes
     * then go to the file chooser callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // QQ SDK request and result codes
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (requestCode == 100) {
                    if (null == multiFileCallback) {
                        return;
                    }
                    // parseResult gives null for a cancelled chooser; the callback is then dropped
                    // so that a later onShowFileChooser does not answer it a second time.
                    Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    multiFileCallback.onReceiveValue(result);
                    multiFileCallback = null;
                }
            } else {
                if (requestCode == 2) {
                    if (null == singleFileCallback) {
                        return;
                    }

                    Uri result = null;
                    // Below Lollipop a file is returned only for RESULT_OK with data; otherwise
                    // the page receives null.
                    if (null != data && resultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    singleFileCallback.onReceiveValue(result);
                    singleFileCallback = null;
                } else {
                    // Only below Lollipop does another request code show this toast; on newer
                    // versions other codes pass silently.
                    Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Back handling order: leave full-screen video, then close the share menu, then use the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (customViewShowing) {
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        } else if (menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the static instance cleared before the base onDestroy runs.
        webView.destroy();
        instance = null;
        if (shareHelper != null) {
            shareHelper.recycleBitmaps();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (customViewShowing) {
            // The system can bring back the bars when the activity returns, so immersive mode is
            // re-applied while video is full-screen.
            applyImmersiveMode();
        }
        if (webSettings != null) {
            // Restores the custom user agent, which the Alipay branch of shouldOverrideUrlLoading
            // sets to null before leaving for the Alipay app.
            webSettings.setUserAgentString("YLTAgent");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus after a dialog or another window can reset the system UI flags, so they
        // are applied again during full-screen video.
        if (customViewShowing) {
            applyImmersiveMode();
        }
    }

    public final void bindViews() {
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.back_web);
        titleView = findViewById(R.id.title_20);
        shareButton = findViewById(R.id.share_web);
        mPbProess = findViewById(R.id.pb_proess);
        menuLayout = findViewById(R.id.menus);
        zoomLayout = findViewById(R.id.zoom_layout);
        zoomOutButton = findViewById(R.id.make_small);
        zoomInButton = findViewById(R.id.make_big);

    }

    /**
     * Turns on JavaScript, DOM storage, databases, geolocation and file access. Wide viewport with
     * overview mode fits pages to the screen width, and on Lollipop and later mixed http content
     * is allowed in compatibility mode. The bridge and both clients are attached here, so initView
     * must have created chromeClient first.
     */
    public final void configWebView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //允许加载javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString("YLTAgent");
        webSettings.setDomStorageEnabled(true);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(true);
        webView.addJavascriptInterface(new ImageBridge(this), "imagelistner");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each load the image script runs again and the page's setCookie function
                // receives the channel string.
                super.onPageFinished(view, url);
                injectImageScript();
               //配置Cookie
                String cookieString = BaseApplication.getChannel();
                webView.loadUrl("javascript:setCookie('" + cookieString + "')");
                view.getSettings().setBlockNetworkImage(false);
                webView.zoomIn();
                webView.zoomOut();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logInfo(url + "重定向");
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.logInfo("" + e.getMessage());
                    }
                    return true;

                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        webSettings.setUserAgentString(null);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        LogUtil.logInfo("" + e.getMessage());
                    }
                    return true;

                }
                Uri uri = Uri.parse(url);
                // The host check uses view.getUrl(), the page now shown, rather than the link, so
                // a js: link counts only when the page showing it is on an APP_HOSTS https host.
                if (uri.getScheme().equals("js") && isAppPage(view.getUrl())) {
                    Set<String> collection = uri.getQueryParameterNames();
                    Map<String, String> dataParam = new HashMap<>();
                    for (String e : collection) {
                        dataParam.put(e, uri.getQueryParameter(e));
                        LogUtil.logInfo(e + "," + uri.getQueryParameter(e));
                    }
                    // The click value picks the action; the branches below are tested one after
                    // another, and since the values differ at most one runs.
                    String type = uri.getQueryParameter("click");
                    // Each non-empty title, image, desc or link parameter overrides what the image
                    // script and page title gave ShareDialog; then the share menu is shown.
                    if (type.equals("share")) {
                        injectImageScript();
                        String title = uri.getQueryParameter("title");
                        if (!TextUtils.isEmpty(title)) {
                            shareHelper.setShareName( title);
                        }
                        String img = uri.getQueryParameter("image");
                        if (!TextUtils.isEmpty(img)) {
                            shareHelper.loadImageUrl( img);
                        }
                        String desc = uri.getQueryParameter("desc");
                        if (!TextUtils.isEmpty(desc)) {
                            shareHelper.setShareSource( desc);
                        }
                        String link = uri.getQueryParameter("link");
                        if (!TextUtils.isEmpty(link)) {
                            shareHelper.setShareUrl( link);
                        }
                        menuLayout.setVisibility(View.VISIBLE);

                    }
                    if (type.equals("isAbleClick")) {
                        clickable = false;
                    }
                    if (type.equals("pay")) {
                        // The typeId parameter is passed as the trial order's tid.
                        String tid = uri.getQueryParameter("typeId");
                       startTrialOrder(tid);
                    }

                    if (type.equals("main")) {
                        Intent intent = new Intent(WebActivity.this, MainActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("booklist")) {
                        Intent intent = new Intent(WebActivity.this, BookActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("courselist")) {
                        Intent intent = new Intent(WebActivity.this, CourseXActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("sign")) {
                        Intent intent = new Intent(WebActivity.this, LoginActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("register")) {
                        Intent intent = new Intent(WebActivity.this, RegisterActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("shiftdetails")) {
                        // The id is passed as a string, and this activity stays open.
                        String wid = uri.getQueryParameter("id");
                        LogUtil.logInfo("wid:" + wid);
                        LiveVideoNavigator.playCourse(WebActivity.this, wid);
                    }
                    if (type.equals("specialLive")) {
                        String specialLiveId = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(specialLiveId)) {
                            try {
                                // A non-numeric id only prints a stack trace. On success this
                                // activity closes only when there is no web history, the same rule
                                // launchActivity uses.
                                int specialId = Integer.parseInt(specialLiveId);

                                LiveVideoNavigator.checkLiveAndOpen(WebActivity.this, specialId, new LiveVideoNavigator.PlayCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (!webView.canGoBack()) {
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    if (type.equals("bookdetails")) {
                        Intent intent = new Intent(WebActivity.this, BookDetailActivity.class);
                        String buid = uri.getQueryParameter("id");
                        intent.putExtra("wid", buid);
                        launchActivity(intent);
                    }
                    // 直播播放
                    if (type.equals("liveplayer")) {
                        Intent intent = new Intent(WebActivity.this, LiveActivity.class);
                        String id = uri.getQueryParameter("id");
                        String dm = uri.getQueryParameter("flag");
                        // Any non-empty flag means ldemo is false: "?click=liveplayer&id=12" gives
                        // ldemo true and id 12, while adding "&flag=1" gives false. Without an id
                        // nothing opens.
                        boolean isdemo = TextUtils.isEmpty(dm);
                        if (id != null) {
                            intent.putExtra("ldemo", isdemo);
                            intent.putExtra("id", Integer.parseInt(id));
                            launchActivity(intent);
                        }
                    }

                    if (type.equals("order")) {
                        Intent intent = new Intent(WebActivity.this, OrderActivity.class);
                        launchActivity(intent);
                    }
                    if (type.equals("customerService")) {

                        String wxId = uri.getQueryParameter("url");
                        if (!TextUtils.isEmpty(wxId)) {
                            WechatShare.openCustomerService(WebActivity.this, wxId);
                        }

                    }

                    if (type.equals("shoppingcart")) {

                        Intent intent = new Intent(WebActivity.this, CartActivity.class);
                        launchActivity(intent);
                    }

                    // Builds a one-item order with quantity 1, passing the id both as a plain list
                    // and as ConfirmOrderJson. The share extra is set to 1 unless unShare is
                    // present; "&unShare=" with an empty value still counts, because
                    // getQueryParameter returns "" rather than null.
                    if (type.equals("confirmOrder")) {
                        String id = uri.getQueryParameter("id");
                        Intent intent = new Intent(WebActivity.this, EnsureActivity.class);
                        List<String> list = new ArrayList<>();
                        List<ConfirmOrderJson> json = new ArrayList<>();
                        list.add(id);
                        ConfirmOrderJson orderJson = new ConfirmOrderJson();
                        orderJson.setNum(1);
                        orderJson.setId(id);
                        json.add(orderJson);
                        intent.putExtra("json", (Serializable) json);
                        intent.putExtra("list", (Serializable) list);
                        if (uri.getQueryParameter("unShare") == null) {
                            intent.putExtra("share", 1);
                        }
                        launchActivity(intent);
                    }
                    if (type.equals("scholarship")) {
                        // Needs the rule loaded from the "scholarship" extra; state 1 gives a
                        // toast, any other state runs checkScholarship.
                        if (scholarshipRule != null) {
                            if (scholarshipRule.getData().getState() == 1) {
                                ToastUtils.showCenterToast(BaseApplication.getContext(), "您已经参与了活动");
                            } else {
                                checkScholarship();
                            }
                        }

                    }


                    return true;
                } else if ((url.startsWith("http") || url.startsWith("https"))) {
                    view.loadUrl(url, headers);
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Hides the status and navigation bars and lays content out as if they were gone; the sticky
     * flag lets a swipe show them briefly before they hide again.
     */
    public final void applyImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public class CustomChromeClient extends WebChromeClient {

        /**
         * While a custom view is already shown, a new one is refused at once through its callback.
         * Otherwise the view goes into a black container over the decor view, with sensor rotation
         * and immersive mode.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            customViewShowing = true;
            if (customViewContainer != null) {
                if (callback != null)
                    callback.onCustomViewHidden();
                return;
            }

            customViewContainer = new FrameLayout(WebActivity.this);
            customViewContainer.setBackgroundColor(Color.BLACK);
            customViewCallback = callback;
            customViewContainer.addView(view);
            final FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            applyImmersiveMode();
            decor.addView(customViewContainer);
            LogUtil.logInfo("onShowCustomView:" + view.getMinimumWidth() + ":" + view.getMeasuredWidth() + ":" + view.getWidth());
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
            // Any request still pending is answered with null first, so the page waiting on it is
            // not left hanging.
            if (null != multiFileCallback) {
                multiFileCallback.onReceiveValue(null);
                multiFileCallback = null;
            }

            multiFileCallback = filePath;
            Intent fileChooserIntent = fileChooserParams.createIntent();
            // If no chooser app exists, the callback is dropped and false is returned, telling
            // WebView the request was not handled.
            try {
                startActivityForResult(fileChooserIntent, 100);
            } catch (ActivityNotFoundException e) {
                multiFileCallback = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitle = title;
            shareHelper.setShareName( pageTitle);
            titleView.setText(title);
        }

        @Override
        public void onHideCustomView() {
            LogUtil.logInfo("onHideCustomView");
            customViewShowing = false;
            super.onHideCustomView();
            if (customViewContainer == null)
                return;

            final FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            customViewContainer.removeAllViews();
            decor.removeView(customViewContainer);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            customViewContainer = null;
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;


        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows again as soon as a new load reports a lower value.
            if (newProgress == 100) {
                mPbProess.setVisibility(View.GONE);
            } else { /*网页加载中...*/
                if (View.GONE == mPbProess.getVisibility()) mPbProess.setVisibility(View.VISIBLE);
                mPbProess.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Serializes a ShareStateBean for the platform with state 1 and passes it as a single-quoted
     * string to the page's appShareCallback; qqListener calls it with "QQ".
     */
    public void notifyShareCallback(String sharePlatform) {
        ShareStateBean ssb = new ShareStateBean(sharePlatform,1);
        String toJsonShare = BaseApplication.getGson().toJson(ssb);
        webView.loadUrl("javascript:appShareCallback('" + toJsonShare + "')");
    }
}
