/*
 * Handles the reply to a record request for an exercise that is already done. A valid record opens
 * PlanRecordActivity with the record data and the plan id, and a rejected one shows the server
 * message as a toast.
 */
package com.belraren.main;

import android.content.Intent;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.main.study.test.PlanRecordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.http.HttpClient;
import app.base.http.ResponseCallback;
import app.util.ToastUtils;

public class PlanTestSubmitCallback extends ResponseCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlanItemClickListener itemListener;
    public PlanTestSubmitCallback(PlanItemClickListener itemListener){
        this.itemListener = itemListener;
    }
    @Override
    public void onResponse(HttpClient.HttpResponse response, boolean success) {
        //Patch SDK: Auto Infect Patch Code By Robust
        if (PatchProxy.proxy(new Object[]{response, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 431, new Class[]{HttpClient.HttpResponse.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Both the success flag and HTTP 200 are required, and a failed call shows nothing to the
        // user.
        if(success&&response.getCode()==200){
            SubmitTestGsonBean submitTest = BaseApplication.getGson().fromJson(response.getBody(),SubmitTestGsonBean.class);
            // The body carries its own code as a string, and only "200" counts as success even
            // when HTTP was 200.
            if(submitTest.getCode().equals("200")){
                Intent intent = new Intent(StudyFragment.getRecordContext(itemListener.adapter.loadCallback.fragment), PlanRecordActivity.class);
                intent.putExtra("bean",submitTest.getData());
                intent.putExtra("id",itemListener.planDetail.getId());
                itemListener.adapter.loadCallback.fragment.startActivity(intent);
            }else{
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                ToastUtils.show(StudyFragment.getToastContext(itemListener.adapter.loadCallback.fragment),""+submitTest.getMessage());
            }
        }

    }
}
