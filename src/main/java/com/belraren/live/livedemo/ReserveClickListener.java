/*
 * Starts a reservation when the reserve button of a course row is tapped, but only for an
 * unstarted course that is not yet reserved. Premium (精品) courses send their wares id through
 * PremiumReserveCallback, and all others send their live id through LiveReserveCallback. Either
 * callback reads back this listener's adapter, item and holder to report to the presenter.
 */
package com.belraren.live.livedemo;

import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.gsonbean.WeekListGsonBean;

import app.common.adapter.CommonAdapter;

public class ReserveClickListener implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final WeekListGsonBean.DataBean item;
    public final CommonAdapter.ViewHolder holder;

    public ReserveClickListener(LiveListAdapter adapter, WeekListGsonBean.DataBean item, CommonAdapter.ViewHolder holder) {
        this.adapter = adapter;

        this.item = item;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        if (item.getLiveState().equals("publish_unstart") && !item.isReservation()) {

            if (!TextUtils.isEmpty(item.getLiveType())&&item.getLiveType().equals("精品")) {
                PremiumReserveCallback callback = new PremiumReserveCallback(this);
                callback.getSpecialLiveReservationState(item.getWaresId(), adapter.activity);
            } else {
                LiveReserveCallback callback = new LiveReserveCallback(this);
                callback.getReservationState(item.getId(), adapter.activity);
            }

        }

    }
}
