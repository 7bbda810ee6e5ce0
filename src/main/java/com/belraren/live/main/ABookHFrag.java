/*
 * Shows a live session's book list and lets the viewer open a book, ask about it or add it to the
 * cart. initViews builds the adapter over an empty list, then fills that list from the
 * LiveDetailGsonBean stored under "bean" in the arguments. Row buttons act through the LiveHost in
 * host, which must be set before any tap. Item taps first pass the host's ActionGate, and only
 * then mark navigation and open BookDetailActivity with the book id under "wid".
 */
package com.belraren.live.main;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.book.BookDetailActivity;

import app.common.adapter.CommonAdapter;
import app.shared.live.ActionGate;
import app.shared.live.LiveHost;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class ABookHFrag extends BaseFragment {

    @BindView(2131297025)
    public ListView lv;

    @BindView(2131296272)
    public AbsoluteLayout ab;
    /**
     * Assigned from outside this class; every click path dereferences it.
     */
    public LiveHost host;

    public ArrayList<LiveDetailGsonBean.DataBean.BookListBean> bookList;
    public CommonAdapter<LiveDetailGsonBean.DataBean.BookListBean>  adapter;
    public LiveDetailGsonBean detailBean;

    @Override
    public void initViews() {
        // This must come first because it creates bookList; swapping the order would make addAll
        // run on a null list.
        setupAdapter();
        detailBean = (LiveDetailGsonBean) getArguments().getSerializable("bean");
        bookList.addAll(detailBean.getData().getBookList());
        // The refresh is needed because the list was filled after it was handed to the adapter.
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return 2131493116;
    }

    public final void setupAdapter(){
        bookList = new ArrayList<>();
        adapter = new CommonAdapter<LiveDetailGsonBean.DataBean.BookListBean>(bookList, 2131493215) {
            @Override
            public void convert(final ViewHolder holder, final LiveDetailGsonBean.DataBean.BookListBean book) {
                // relative picture paths are resolved against the image host
                if (book.getPic().contains("http")){
                    holder.setImageUrl(2131296710,book.getPic());
                }else {
                    holder.setImageUrl(2131296710,"http://www.bookstore.example/images"+book.getPic());
                }
                holder.setText(2131297095,book.getName());
                // The "￥"-prefixed price is scaled 0.9f around its decimal part. The next line
                // shows the same price unscaled.
                holder.setText(2131297195,TextFormatUtil.resizeDecimalParts("￥"+book.getPrice(),0.9f));
                holder.setText(2131297133,"￥"+book.getPrice());
                // The consult button shows only when the session data's isState is true; INVISIBLE
                // rather than GONE keeps the row layout the same either way.
                if (detailBean.getData().isState()){
                    holder.setVisibility(2131298356,View.VISIBLE);
                }else {
                    holder.setVisibility(2131298356, View.INVISIBLE);
                }
                holder.setOnClickListener(2131298356, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message sent to the host is the fixed prefix followed by the book
                        // name.
                        host.consult("咨询"+book.getName());
                    }
                });
                holder.setOnClickListener(2131296307, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The on-screen rectangle of the row's cart button is the start of the
                        // add-to-cart effect, which is drawn inside ab with the row's cover image.
                        Rect startRect = holder.getViewRect(2131296307);

                        host.addToCart("将"+book.getName()+"加入购物车",book.getId(),startRect,ab,holder.getDrawable(2131296710));
                    }
                });
            }
        };

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                host.getActionGate().run(new ActionGate.ActionCallback() {
                    @Override
                    public void onAllowed() {
                        host.setNavigating(true);
                        Intent intent = new Intent(activity, BookDetailActivity.class);
                        // position is captured, but the book is read from bookList only when the
                        // gate allows the action.
                        intent.putExtra("wid",bookList.get(position).getId());
                        activity.startActivity(intent);
                    }
                });
            }
        });

    }

}
