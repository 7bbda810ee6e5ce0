/*
 * Reacts to a tap on the reserve button of an unstarted live row. It sends either the premium or
 * the free reservation-state request, chosen by live type. The response goes to the matching
 * callback, which reads this listener's adapter, item and holder.
 */
package com.belraren.main;

import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.gsonbean.HomeLiveListBean;

import app.common.adapter.CommonAdapter;

public class ReserveClickListener implements View.OnClickListener {

    public final LiveListAdapter adapter;
    public final HomeLiveListBean.DataBean bean;
    public final CommonAdapter.ViewHolder holder;


    public ReserveClickListener(LiveListAdapter adapter, HomeLiveListBean.DataBean bean, CommonAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Acts only while the item is still unstarted. The premium test is null-safe, so a null
        // type takes the free path.
        if (bean.getLiveState().equals("publish_unstart")) {
            if (!TextUtils.isEmpty(bean.getLiveType()) && bean.getLiveType().equals("精品")) {
                //付费直播预约
                new PaidReserveCallback(this).getSpecialLiveReservationState(bean.getWaresId(), adapter.fragment.getHostContext());
            } else {
                //免费直播预约
                new FreeReserveCallback(this).getReservationState(bean.getId(), adapter.fragment.getHostContext());
            }
        }
    }

}
