/*
 * Hands the outcome of a premium reservation request to the activity's presenter. It names the
 * course by its wares id, not its live id, and adds the live type and the holder's row position at
 * response time.
 */
package com.belraren.live.livedemo;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class PremiumReserveCallback extends ResponseCallback {
    public final ReserveClickListener clickListener;

    public PremiumReserveCallback(ReserveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpClient.HttpResponse res, boolean success) {
        clickListener.adapter.activity.presenter.reserve(res, success, clickListener.item.getWaresId(), clickListener.item.getLiveType(), clickListener.holder.getPosition());
    }
}
