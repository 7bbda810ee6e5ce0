/*
 * Hands the outcome of a standard reservation request to the activity's presenter. It passes the
 * item's numeric id as a string, the item's live type and the row position the holder has when the
 * response arrives.
 */
package com.belraren.live.livedemo;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class LiveReserveCallback extends ResponseCallback {
    public final ReserveClickListener clickListener;

    public LiveReserveCallback(ReserveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(HttpClient.HttpResponse res, boolean success) {
        clickListener.adapter.activity.presenter.reserve(res, success, String.valueOf(clickListener.item.getId()), clickListener.item.getLiveType(), clickListener.holder.getPosition());
    }
}
