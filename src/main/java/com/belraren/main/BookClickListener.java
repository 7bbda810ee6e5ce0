/*
 * Opens BookDetailActivity for one book cell and passes the book's id as the "wid" extra. The id
 * is looked up in the fragment's books list at click time, using the position fixed when the cell
 * was bound.
 */
package com.belraren.main;

import android.content.Intent;
import android.view.View;

import com.belraren.book.BookDetailActivity;

public class BookClickListener implements View.OnClickListener{
    private final BookAdapter adapter;
    private final int position;

    public BookClickListener(BookAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), BookDetailActivity.class);
        intent.putExtra("wid", adapter.fragment.books.get(position).getId());
        adapter.getContext().startActivity(intent);
    }
}
