/*
 * Fetches one ranking (day, week or total, chosen by the "type" argument) through
 * ApiService.getQuestionTop and shows the first returned entry as a header and the rest as a list.
 * initView reads the arguments, styles the card and avatar, then setupListView attaches the
 * adapter and starts the request. The callback clears rankList and hides the overlay if
 * setLoadModule supplied one. It refills the list only on a successful response, and it refreshes
 * the adapter every time.
 */
package com.belraren.main.tiku.tk0122;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.QuestionTopGson;
import com.belraren.utils.cardutil.CardUtils;

import app.adapter.ListBaseAdapter;
import app.ui.binding.ListCardBinding;
import app.category.OverlayView;
import app.api.ApiService;
import app.util.BitmapSaver;

import java.util.ArrayList;

import unnamed.BaseBindFragment;

/**
 * 排行榜 Fragment：负责拉取 `getQuestionTop` 并展示“我的名次 + 排名”列表。
 */
public final class TkRankFragment extends BaseBindFragment<ListCardBinding> {

    /**
     * Backing list shared with rankAdapter; only requestRank changes it, and it never holds the
     * header entry.
     */
    private final ArrayList<QuestionTopGson.DataBean> rankList = new ArrayList<>();
    private ListBaseAdapter<QuestionTopGson.DataBean> rankAdapter;

    /* 榜单接口请求器（ApiService 实例封装）。 */
    private ApiService rankHelper;
    /* 加载动画：只在周榜开启。 */
    private OverlayView loadModule;

    /**
     * Passed unchanged to getQuestionTop; defaults to typeDay.
     */
    private int rankType = TkAnalysisRankActivity.typeDay;

    @Override
    public ListCardBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ListCardBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        rankHelper = ApiService.getInstance();
        CardUtils.setCardShadowColor(getBinding() == null ? null : getBinding().cardView,
                getResources().getColor((R.color.shadowColor3)),
                getResources().getColor(R.color.transparency50));

        Bundle bundle = getArguments();
        // With no arguments the type is typeDay, while arguments that lack the "type" key give
        // Bundle.getInt's default of 0, which matches none of the type constants.
        rankType = bundle == null ? TkAnalysisRankActivity.typeDay : bundle.getInt("type");

        BitmapSaver.loadLocalHead(getBinding() == null ? null : getBinding().avatarImage);

        setupListView();
    }

    public final void setupListView() {
        rankAdapter = new ListBaseAdapter<QuestionTopGson.DataBean>(rankList, R.layout.item_rank) {
            @Override
            public void bindView(ViewHolder holder, QuestionTopGson.DataBean item) {
                // Rows 0 to 2 show the rank_1 to rank_3 medal images instead of a number; every
                // later row shows its number.
                if (holder.getPosition() == 0) {
                    holder.setVisible(R.id.head_image, View.VISIBLE);
                    holder.setVisible(R.id.number, View.INVISIBLE);
                    holder.setImageRes(R.id.head_image, R.mipmap.rank_1);
                } else if (holder.getPosition() == 1) {
                    holder.setVisible(R.id.head_image, View.VISIBLE);
                    holder.setVisible(R.id.number, View.INVISIBLE);
                    holder.setImageRes(R.id.head_image, R.mipmap.rank_2);
                } else if (holder.getPosition() == 2) {
                    holder.setVisible(R.id.head_image, View.VISIBLE);
                    holder.setVisible(R.id.number, View.INVISIBLE);
                    holder.setImageRes(R.id.head_image, R.mipmap.rank_3);
                } else {
                    holder.setVisible(R.id.head_image, View.INVISIBLE);
                    holder.setVisible(R.id.number, View.VISIBLE);
                }
                // The number is the row position plus one, so row 3 shows "4"; it is set on every
                // row but is visible only from row 3 onward.
                holder.setText2(R.id.number, String.valueOf(holder.getPosition() + 1));
                holder.setImageUrl(R.id.head_pic, item.getHeadImgUrl());
                holder.setText2(R.id.name_text, item.getName());
                holder.setText2(R.id.do_number, item.getCount() + "题");
            }
        };
        if (getBinding() != null && getBinding().listView != null) {
            getBinding().listView.setAdapter(rankAdapter);
        }
        // Runs even when no list view was found, so rankList still fills and the callback still
        // notifies the adapter.
        requestRank();
    }

    public final void requestRank() {
        rankHelper.getQuestionTop(rankType, (json, state) -> {
            // The list is cleared before the status check, so a failed request leaves it empty
            // after the refresh below.
            rankList.clear();
            // Only a fragment that was given the overlay hides it, and the activity gives it to
            // the week page alone.
            if (loadModule != null) loadModule.hide();

            if (state == 200) {
                QuestionTopGson request_do_bean = BaseApplication.gson.fromJson(json, QuestionTopGson.class);
                // The callback state must be 200, the body's code string must be "200", and data
                // must be non-empty before any entry is read.
                if (request_do_bean.getCode().equals("200") && request_do_bean.getData().size() > 0) {
                    // Entry 0 fills the header, and a ranking of 999 or more becomes a fixed
                    // label: 1500 shows "第999+名", while 42 shows "第42名".
                    if (request_do_bean.getData().get(0).getRanking() >= 999) {
                        if (getBinding() != null && getBinding().titleView != null) {
                            getBinding().titleView.setText("第999+名");
                        }
                    } else if (getBinding() != null && getBinding().titleView != null) {
                        getBinding().titleView.setText("第" + request_do_bean.getData().get(0).getRanking() + "名");
                    }
                    if (getBinding() != null && getBinding().subtitleView != null) {
                        getBinding().subtitleView.setText(request_do_bean.getData().get(0).getCount() + "题");
                    }
                    rankList.addAll(request_do_bean.getData());
                    // Drops entry 0 so it appears only in the header; for example, 11 returned
                    // entries leave 10 rows, and the first of those rows gets the rank_1 medal.
                    rankList.remove(0);
                }
            }
            // Runs on every response, repainting the list whether it was refilled or left empty.
            rankAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Takes effect only if called before the request callback runs; the activity calls it right
     * after creating the week page.
     */
    public void setLoadModule(OverlayView loadModule) {
        this.loadModule = loadModule;
    }
}
