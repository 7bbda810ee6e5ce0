/*
 * Shows each PPT key frame as an item_ppt row by loading the frame's file URL into page_image. The
 * given list becomes the adapter's backing data, so the rows follow that list.
 */
package com.belraren.video;

import com.belraren.bean.ai.PptExtractionGson;

import app.adapter.ListBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PageAdapter extends ListBaseAdapter<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> {
    public PageAdapter(ArrayList<PptExtractionGson.PptExtractionDTO.KeyFrameListDTO> data) {
        super(data, R.layout.item_ppt);
    }

    @Override
    public void bindView(ViewHolder holder, PptExtractionGson.PptExtractionDTO.KeyFrameListDTO page) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(page, "page");
        holder.setImageUrl(R.id.page_image, page.getFileUrl());
    }
}
