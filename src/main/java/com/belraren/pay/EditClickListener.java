/*
 * Per-row edit button handler. It passes its bound address to AddressActivity.openEdit, which
 * records it as the selected address and opens the edit screen prefilled with it.
 */
package com.belraren.pay;

import android.view.View;

import com.belraren.bean.gsonbean.AddressGsonBean;

public class EditClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressGsonBean.DataBean bean;

    public EditClickListener(AddressAdapter addressAdapter, AddressGsonBean.DataBean dataBean) {
        this.adapter = addressAdapter;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        AddressActivity.openEdit(adapter.activity, bean);
    }
}
