/*
 * Binds the home screen's horizontal book row, one cover cell per position. Each cell loads its
 * cover from the fragment's books list, hides the tag image, and opens that book's details through
 * a BookClickListener.
 */
package com.belraren.main;

import android.content.Context;
import android.view.View;

import com.belraren.bean.gsonbean.MainGsonBean;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class BookAdapter extends BaseRecyclerAdapter<MainGsonBean.DataBean.BookBean> {
    public final MainFragment fragment;
    public BookAdapter(MainFragment fragment,List list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.fragment=fragment;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void bindItem(BaseViewHolder holder, MainGsonBean.DataBean.BookBean item, int position) {
        // Reads the cover from fragment.books by position rather than from item, so that list must
        // be at least as long as the adapter's.
        holder.loadImage(R.id.iconImage, fragment.books.get(position).getBigPic());
        holder.setVisibility(R.id.bookTagImg, View.INVISIBLE);
        holder.setOnClickListener(R.id.iconImage, new BookClickListener(this,position));
    }
}
