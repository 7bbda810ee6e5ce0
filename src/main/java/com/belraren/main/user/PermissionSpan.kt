/*
 * Clickable, non-underlined span for the permissions text, which opens its web page through
 * ActivityNavigator with LoginActivity.getActivity() as context.
 */
package com.belraren.main.user

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.share.ActivityNavigator

class PermissionSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityNavigator.openWebForResult(LoginActivity.getActivity(), "https://docs.example/permission.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
