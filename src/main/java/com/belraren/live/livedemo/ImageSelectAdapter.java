/*
 * Binds each SelectBean to one row of a fixed layout, putting its name into a text view and the
 * drawable id from getImgT into an image view.
 */
package com.belraren.live.livedemo;

import com.belraren.bean.SelectBean;

import app.adapter.ListBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageSelectAdapter extends ListBaseAdapter<SelectBean> {
    public final ArrayList<SelectBean> list;

    public ImageSelectAdapter(ArrayList<SelectBean> arrayList) {
        super(arrayList, 2131558892);
        // Holds the same list object passed to the superclass, so changes made through either
        // reference are seen by both.
        this.list = arrayList;
    }

    @Override
    public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText2(2131364281, item.getName());
        holder.setImageRes(2131362726, item.getImgT());
    }
}
