/*
 * Binds each ranking entry to a rank_item row: avatar, name and study time. The row position
 * decides the rank marker: the first three rows get medal images, and every later row shows its
 * 1-based position as text. Both views are set on every bind, so reused rows never keep the
 * previous row's marker.
 */
package com.belraren.main.study;

import android.view.View;

import com.belraren.R;
import com.belraren.bean.gsonbean.YearRankGson;

import app.adapter.ListBaseAdapter;

import java.util.ArrayList;

public final class TimeRankAdapter extends ListBaseAdapter<YearRankGson.DataBean.RankListBean> {


    public TimeRankAdapter(ArrayList<YearRankGson.DataBean.RankListBean> rankList) {
        super(rankList, R.layout.rank_item);
    }

    @Override
    public void bindView(ViewHolder viewHolder, YearRankGson.DataBean.RankListBean yearRank) {

        viewHolder.setImageUrl(R.id.image, yearRank.getImgUrl());
        viewHolder.setText2(R.id.name_text, yearRank.getUserName());
        viewHolder.setText2(R.id.time_text, yearRank.getStudyTimeStr());
        // The first three places show a medal image instead of a number
        if (viewHolder.getPosition() < 3) {
            viewHolder.setVisible(R.id.image1, View.VISIBLE);
            viewHolder.setVisible(R.id.status_text, View.INVISIBLE);
            if (viewHolder.getPosition() == 0) {
                viewHolder.setImageRes(R.id.image1, R.drawable.study_top_1);
            } else if (viewHolder.getPosition() == 1) {
                viewHolder.setImageRes(R.id.image1, R.drawable.study_top_2);
            } else if (viewHolder.getPosition() == 2) {
                viewHolder.setImageRes(R.id.image1, R.drawable.study_top_3);
            }
        } else {
            viewHolder.setVisible(R.id.image1, View.INVISIBLE);
            viewHolder.setVisible(R.id.status_text, View.VISIBLE);
            // Positions are zero-based, so position 3 is shown as "4".
            viewHolder.setText2(R.id.status_text, String.valueOf((viewHolder.getPosition() + 1)));
        }
    }
}
