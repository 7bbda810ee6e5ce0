/*
 * Handles a tap on the reserve button of a not-started live card by asking for its reservation
 * state. "精品" items are looked up by parent wares id through LiveReserveWaresCallback, and all
 * others by their own id through LiveReserveIdCallback.
 */
package com.belraren.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.adapter.CommonAdapter;

public class LiveReserveClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both callbacks read these three fields back to reach the fragment, the item and its row
     * position.
     */
    public final LiveListAdapter listAdapter;
    public final HomeLiveListBean.DataBean liveBean;
    public final CommonAdapter.ViewHolder holder;
    public LiveReserveClickListener(LiveListAdapter listAdapter, HomeLiveListBean.DataBean liveBean, CommonAdapter.ViewHolder holder){
        this.listAdapter = listAdapter;
        this.liveBean = liveBean;
        this.holder =holder;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 412, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if(liveBean.getLiveState().equals("publish_unstart")){
            // The emptiness check runs first, so an item with no live type takes the id path.
            if(!TextUtils.isEmpty(liveBean.getLiveType())&&liveBean.getLiveType().equals("精品")){
                new LiveReserveWaresCallback(this).getSpecialLiveReservationState(liveBean.getParentWaresId(), (Context) StudyFragment.getReserveContext(listAdapter.fragment));
            }else{
                new LiveReserveIdCallback(this).getReservationState(liveBean.getId(), (Context) StudyFragment.getIdReserveContext(listAdapter.fragment));
            }
        }

    }
}
