/*
 * Per-row delete button handler. A click opens a confirm dialog over the adapter's
 * AddressActivity; ConfirmDeleteListener deletes this row's bean, and CancelDeleteListener only
 * dismisses. The bean is final, so the dialog always targets the row it was bound with.
 */
package com.belraren.pay;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belraren.bean.gsonbean.AddressGsonBean;

public class DeleteClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressGsonBean.DataBean bean;

    public DeleteClickListener(AddressAdapter addressAdapter, AddressGsonBean.DataBean dataBean) {
        this.adapter = addressAdapter;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity)
                .setTitle("提醒")
                .setMessage("你确定要删除这个地址吗?")
                .setPositiveButton("确定", new ConfirmDeleteListener(this))
                .setNegativeButton("取消", new CancelDeleteListener(this))
                .create()
                .show();
    }
}
