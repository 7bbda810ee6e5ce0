/*
 * Makes a tappable text span that opens the app agreement web page through ActivityNavigator,
 * using the live RegisterActivity instance, and draws it without an underline.
 */
package com.belraren.main.user

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.share.ActivityNavigator

class AgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityNavigator.openWebForResult(
            RegisterActivity.getActivity(),
            "https://terms.example/appAgreement.html"
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
