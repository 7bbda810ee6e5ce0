/*
 * Clickable span for the user agreement text, which opens its web page through ActivityNavigator
 * with LoginActivity.getActivity() as context, null once that activity is destroyed.
 */
package com.belraren.main.user

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.share.ActivityNavigator

class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // 处理点击事件
        ActivityNavigator.openWebForResult(LoginActivity.getActivity(), "https://docs.example/appAgreement.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // 去掉下划线
        ds.isUnderlineText = false
    }
}
