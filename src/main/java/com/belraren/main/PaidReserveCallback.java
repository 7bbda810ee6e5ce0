/*
 * Handles the reply to a premium live reservation-state request, forwarding it to the fragment's
 * handleReservation with the item's wares id, live type and row position.
 */
package com.belraren.main;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class PaidReserveCallback extends ResponseCallback {


    public final ReserveClickListener listener;

    public PaidReserveCallback(ReserveClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onResponse(HttpClient.HttpResponse res, boolean isSuccess) {
        listener.adapter.fragment.handleReservation(res, isSuccess, listener.bean.getWaresId(), listener.bean.getLiveType(), listener.holder.getPosition());
    }
}
