/*
 * Binds each address row for AddressActivity: the person, phone and full address texts, and a
 * marker image chosen by whether IS_DEFAULT equals "是". It also wires edit and delete buttons.
 * Each button gets its own listener holding this adapter and the row's bean, and reaches the
 * activity through the activity field.
 */
package com.belraren.pay;

import com.belraren.bean.gsonbean.AddressGsonBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

public class AddressAdapter extends ListBaseAdapter<AddressGsonBean.DataBean> {

    final AddressActivity activity;

    public AddressAdapter(AddressActivity addressActivity, ArrayList<AddressGsonBean.DataBean> addresses, int item_layout) {
        super(addresses, item_layout);
        this.activity = addressActivity;
    }

    @Override
    public void bindView(ViewHolder viewHolder, AddressGsonBean.DataBean dataBean) {
        viewHolder.setText2(2131363282, dataBean.getSH_PERSON());
        viewHolder.setText2(2131363466, dataBean.getMOBPHONE());
        viewHolder.setText2(2131361885, dataBean.getSH_ADDR()); // 显示完整地址
        if (dataBean.getIS_DEFAULT().equals("是")) {
            viewHolder.setImageRes(2131362726, 2131689478);
        } else {
            viewHolder.setImageRes(2131362726, 2131689482);
        }
        viewHolder.setOnClick(2131362436, new EditClickListener(this, dataBean));
        viewHolder.setOnClick(2131362389, new DeleteClickListener(this, dataBean));
    }
}
