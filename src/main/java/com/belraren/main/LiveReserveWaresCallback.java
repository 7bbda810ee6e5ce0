/*
 * Receives the reservation reply for a "精品" item and passes it to StudyFragment.loadLiveReserve,
 * together with the parent wares id, the live type and the row position.
 */
package com.belraren.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class LiveReserveWaresCallback extends ResponseCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LiveReserveClickListener clickListener;
    public LiveReserveWaresCallback(LiveReserveClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onResponse(HttpClient.HttpResponse response, boolean success) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{response, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 413, new Class[]{HttpClient.HttpResponse.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The key here is the parent wares id, matching the lookup LiveReserveClickListener starts
        // for "精品" items, and the position is read when the reply arrives.
        StudyFragment.loadLiveReserve(clickListener.listAdapter.fragment,response,success,clickListener.liveBean.getParentWaresId(),clickListener.liveBean.getLiveType(),clickListener.holder.getPosition());
    }
}
