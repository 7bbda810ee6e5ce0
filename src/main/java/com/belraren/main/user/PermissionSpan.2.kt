package com.belraren.main.user

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.share.ActivityNavigator

/**
 * Clickable "permission notice" link in the agreement text, drawn without an underline.
 */
class PermissionSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // Passes the current RegisterActivity, which is null once that screen is destroyed.
        ActivityNavigator.openWebForResult(
            RegisterActivity.getActivity(),
            "https://terms.example/permission.html"
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
