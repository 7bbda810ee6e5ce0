/*
 * Glide target that passes a loaded logo and the entry's share URL to
 * QrCodeGenerator.createQrCodeDefault. It stores the result in the activity's imageCache under key
 * + "logo", then posts message 1 so the handler rechecks whether every bitmap has arrived.
 */
package com.belraren.main.user

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import app.ui.banner.QrCodeGenerator

internal class LogoTarget(
    private val url: String,
    private val activity: FanliActivity,
    private val key: String
) : SimpleTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        val qrCodeDefault = QrCodeGenerator.createQrCodeDefault(url, resource)
        activity.imageCache[key + "logo"] = qrCodeDefault
        activity.handler.sendEmptyMessage(1)
    }

}
