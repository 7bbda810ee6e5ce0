/*
 * Receives the reservation reply for an item keyed by its own id and passes it to
 * StudyFragment.loadLiveReserve, together with the id as a string, the live type and the row
 * position.
 */
package com.belraren.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;

public class LiveReserveIdCallback extends ResponseCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LiveReserveClickListener clickListener;
    public LiveReserveIdCallback(LiveReserveClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void onResponse(HttpClient.HttpResponse response, boolean success) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{response, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 414, new Class[]{HttpClient.HttpResponse.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The position is read from the holder when the reply arrives, not when the button was
        // tapped.
        StudyFragment.loadLiveReserve(clickListener.listAdapter.fragment,response,success,String.valueOf(clickListener.liveBean.getId()),clickListener.liveBean.getLiveType(),clickListener.holder.getPosition());
    }
}
