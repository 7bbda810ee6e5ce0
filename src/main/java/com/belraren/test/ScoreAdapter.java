/*
 * Binds each TestScoreBean row into layout 2131559009, writing its txing text and its right and
 * total counts, turned into strings, into three text views.
 */
package com.belraren.test;

import com.belraren.bean.TestScoreBean;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

public final class ScoreAdapter extends ListBaseAdapter<TestScoreBean> {

    public ScoreAdapter(ArrayList<TestScoreBean> bean) {
        super(bean, 2131559009);
    }

    @Override
    public void bindView(ListBaseAdapter.ViewHolder holder, TestScoreBean score) {
        holder.setText2(2131362208, score.getTxing());
        holder.setText2(com.mobile.auth.R.id.right, score.getRight() + "");
        holder.setText2(2131361903, score.getTotal()  + "");
    }

}
