/*
 * Handles the reply to a free live reservation-state request by passing it to the fragment's
 * handleReservation with the item's numeric id as text, its live type and the row position.
 */
package com.belraren.main;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class FreeReserveCallback extends ResponseCallback {


    public final ReserveClickListener listener;

    public FreeReserveCallback(ReserveClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
        listener.adapter.fragment.handleReservation(res, isSuccess, String.valueOf(listener.bean.getId()), listener.bean.getLiveType(), listener.holder.getPosition());
    }
}
