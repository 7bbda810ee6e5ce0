/*
 * Shows the teacher introduction HTML, passed as the "include" argument, in a WebView, with every
 * img tag given full width. If the argument is missing or empty, no page is loaded, but the
 * vertical scroll bar is still disabled.
 */
package com.belraren.main.main.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.belraren.base.BaseFragment;

public class TeacherIncludeFrag extends BaseFragment {


    public WebView webView;

    @Override
    public void initViews() {
        webView = getView().findViewById(2131364726);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String include = arguments.getString("include");
            if (!TextUtils.isEmpty(include)){
                // Make embedded images fit the page width
                include = include.replace("<img", "<img width=\"100%\"");
                // The HTML is loaded as UTF-8 text with no base URL and no history URL.
                webView.loadDataWithBaseURL(null, include, "text/html", "UTF-8", null);
            }
        }
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return 2131558762;
    }



}
