/*
 * Renders each SelectBean into item_live_select: the image from getImgT, the name into text1, and
 * the url field, which LiveBuySucActivity fills with a description, into vip_info.
 */
package com.belraren.live.livedemo;

import com.belraren.bean.SelectBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

public final class SelectAdapter extends ListBaseAdapter<SelectBean> {

    public SelectAdapter(ArrayList<SelectBean> rows) {
        super(rows, R.layout.item_live_select);
    }

    @Override
    public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean obj) {
        holder.setImageRes(R.id.iv_dh_list, obj.getImgT());
        holder.setText2(R.id.text1, obj.getName());
        holder.setText2(R.id.vip_info, obj.getUrl());
    }
}
