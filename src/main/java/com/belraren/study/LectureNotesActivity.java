/*
 * Shows one lecture note page from an intent extra in a WebView and lets the user mark it
 * complete. setContentLayout reads the note bean, and initView configures the WebView before
 * loading the bean's URL and setting the finish button. A JavaScript bridge named "imagelistener"
 * pairs with injectImageClick so that tapping a page image opens ImageActivity with its URL.
 * adjustWebHeight only ever grows the WebView to the largest height it has been given.
 */
package com.belraren.study;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.view.MyWebView;
import com.belraren.webpic.ImageActivity;

import app.core.base.BaseActivity;
import app.core.study.NotesChromeClient;
import app.core.study.NotesSubmitter;
import app.core.study.NotesWebViewClient;
import app.core.study.OverScrollListener;
import app.core.util.DensityUtil;
import app.core.util.LogUtil;

public class LectureNotesActivity extends BaseActivity {

    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgStar;
    public ProgressBar pb;
    public MyWebView web;
    public TextView finish;
    public ScrollView scrollView;
    /**
     * Stays null when the intent has no "bean" extra. In that case initView loads nothing and
     * markComplete does nothing.
     */
    public PreparesDetailsGsonBean.DataBean bean;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_lecture_notes);
        ButterKnife.bind(this);
        // Read here, before initView runs, so initView can already use it.
        bean = (PreparesDetailsGsonBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * Dispatches the back and finish clicks by view id. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.finish:
                markComplete();
                break;
        }
    }

    public final void markComplete() {
        if (bean == null) {
            return;
        }

        LogUtil.i("提交id"+bean.getId());

        // Submission is left entirely to NotesSubmitter. This method does not change the finish
        // button itself.
        new NotesSubmitter(this).submit(bean.getId());
    }

    @Override
    public void initView() {
        // Settings, clients and the JS bridge are set before the first loadUrl so they apply to
        // that load.
        setupWebSettings();
        if (bean != null) {
            tvTitle.setText(bean.getName() + "");
            web.loadUrl(bean.getUrl() + "");
            // An already completed note leaves the finish button disabled, so it cannot be
            // submitted again from this screen.
            if (bean.isComplete()) {
                finish.setEnabled(false);
            } else {
                finish.setEnabled(true);
            }

        }
    }

    /**
     * Holds the largest height accepted so far, in the same units as the height argument. It
     * starts at 0, so the first accepted call always resizes.
     */
    public int maxHeight = 0;

    //调整web高度
    public final void adjustWebHeight(int height) {
        // Heights of 30 or less are only logged.
        if (height > 30) {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) web.getLayoutParams();
            // The view only grows. For calls with 500 and then 400, the height is set once to
            // dip2px(499) and the second call changes nothing.
            if (height > maxHeight) {
                maxHeight = height;
                linearParams.height = DensityUtil.dip2px(this, maxHeight -1);
                web.setLayoutParams(linearParams);
            }
        }
        LogUtil.i(height + "最重高度" + maxHeight);
    }




    /**
     * Its openImage method is reachable from page JavaScript as window.imagelistener.openImage,
     * because of the name given to addJavascriptInterface.
     */
    private class ImageBridge {
        public Context context;

        public ImageBridge(Context context) {
            this.context = context;
        }

        /**
         * Only methods with this annotation are exposed to page scripts.
         */
        @JavascriptInterface
        public void openImage(String img) {
            Intent intent = new Intent(context, ImageActivity.class);
            intent.putExtra("url", img + "");
            context.startActivity(intent);
        }
    }

    public final void setupWebSettings() {
        WebSettings webSettings = web.getSettings();
        //是否允许JavaScript打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //开启数据库存储
        webSettings.setDatabaseEnabled(true);
        //设置在Android 5.0上webview的混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check
            // around it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置是否允许缩放
        webSettings.setSupportZoom(true);
        //设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        //自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //可以加载图片资源
        webSettings.setBlockNetworkImage(false);
        // 设置浏览器User Agent
        webSettings.setUserAgentString("YLTAgent");
        // 开启DomStorage
        webSettings.setDomStorageEnabled(true);
        // 最大缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // 缓存存放位置
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 应用缓存api
        webSettings.setAppCacheEnabled(true);

        //点击图片查看大图
        web.addJavascriptInterface(new ImageBridge(this), "imagelistener");
        web.setWebViewClient(new NotesWebViewClient(this));
        web.setWebChromeClient(new NotesChromeClient(this));
        web.setOnOverScrollListener(new OverScrollListener(this));
    }


    /**
     * 注入JS的点击效果
     */
    public void injectImageClick() {
        // Attaches a click handler only to the img elements present when this runs, so it must run
        // after the page has built its DOM. Images added later get no handler. The collected array
        // of sources is not used by the handlers, which pass this.src.
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var array=new Array();  " +
                "for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "} " +
                " for(var i=0;i<objs.length;i++)  " +
                "{  " +
                "objs[i].onclick=function()    " +
                "{      window.imagelistener.openImage(this.src);    "
                + "}  }" +
                "})()");
    }

}
