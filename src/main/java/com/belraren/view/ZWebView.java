/*
 * WebView that applies its settings at construction and reports touch and edge states to one
 * optional ScrollStateListener. A finger going down reports false, while a release, a cancel or
 * each onOverScrolled call reports true. The settings enable JavaScript, DOM storage, databases,
 * geolocation, file access, zoom controls and overview-mode layout, and a default WebChromeClient
 * is installed.
 */
package com.belraren.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belraren.base.BaseApplication;

import app.util.LogUtil;

public class ZWebView extends WebView {
    public DisplayMetrics dm;
    /**
     * Holds a single listener; setCallback replaces any earlier one.
     */
    public ScrollStateListener callback;
    public float scale=1;

    public ZWebView(Context context, AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public ZWebView(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        initSettings();
    }
    public final void initSettings(){
        dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        WebSettings mWebSettings=this.getSettings();
        mWebSettings.setSavePassword(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        //支持js
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        // Mixed-content modes exist only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP content.
        if(Build.VERSION.SDK_INT>=21) mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        //设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        mWebSettings.setUseWideViewPort(true);
        //显示webview缩放按钮
        mWebSettings.setDisplayZoomControls(true);
        //自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, this zooms the page out at load so its content width
        // fits the view.
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDomStorageEnabled(true);

        String cacheDirPath = BaseApplication.getContext().getCacheDir().getAbsolutePath();
        //设置可以访问文件
        mWebSettings.setAllowFileAccess(true);

        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        LogUtil.logInfo("onOverScrolled");
        if (callback != null) {
            callback.onTouchStateChanged(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down reports false, and up or cancel reports true; the event is passed on to WebView's
        // own handling afterwards in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (callback != null) {
                callback.onTouchStateChanged(false);
                }
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (callback != null) {
                callback.onTouchStateChanged(true);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Passing null stops reporting, since the touch handler and onOverScrolled both check for null
     * before calling.
     */
    public void setCallback(ScrollStateListener callback) {
        this.callback = callback;
    }

    /**
     * 触摸状态变化或滚动到边缘时的监听
     */
    public interface ScrollStateListener {
        /**
         * isUp is false when a press begins and true after a release, a cancel or an over-scroll.
         */
        void onTouchStateChanged(boolean isUp);
    }
}
