/*
 * Shows a live room's recommended products in a ListView, binding each item to one of two row
 * layouts chosen by its type. initViews looks up the list view and builds the adapter over
 * recommendList, which updateRecommendList later clears and refills in place before notifying the
 * adapter. Taps on the buy or more controls hand the item to the RecommendProductListener if one
 * is set, while taps on a row body open playback, a live room or a detail page.
 */
package com.belraren.live.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.view.flow.FlowLayout;

import app.adapter.ListBaseAdapter;
import app.floating.RecommendProductListener;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播推荐商品列表
 */
public class ShopStoreFrag extends BaseFragment {
    /**
     * Passed as the third argument when a normal row opens a live room; it starts as
     * BaseApplication.screenWidth until setSourceType replaces it.
     */
    public int sourceType=BaseApplication.screenWidth;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_store;
    }

    public ListView listView;
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean> adapter;
    public LiveDetailGsonBean.DataBean liveDetail;

    @Override
    public void initViews() {
        // setupAdapter must come after this lookup, since it calls setAdapter on listView.
        listView = getView().findViewById(R.id.listview);
        setupAdapter();
        liveDetail = (LiveDetailGsonBean.DataBean) getArguments().getSerializable("bean");
    }

    public final void setupAdapter() {
        // The adapter is constructed over recommendList itself, which already exists because field
        // initializers run before initViews, so later in-place changes to that list are what the
        // rows show.
        adapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(recommendList,R.layout.item_live_recommend_product) {

            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, LiveDetailGsonBean.DataBean.RecommendProductBean item) {
                // Type 班次栏目 fills the layNormal layout with a from-price; every other type value
                // fills layPlan with a current price instead.
                if (item.getType().equals("班次栏目")) {
                    holder.setVisibility(R.id.layNormal, View.VISIBLE);
                    holder.setVisibility(R.id.layPlan, View.GONE);
                    holder.setImageUrl(R.id.ivCover, item.getPic());
                    holder.setText(R.id.title, item.getName() + "");
                    holder.setText(R.id.tvFloorPrice, "￥" + item.getFloorPrice() + "起");
                    holder.setText(R.id.tvOriginPrice, "￥" + item.getOriginalPrice());
                    // INVISIBLE rather than GONE keeps the space the tag row occupies when the
                    // item has no tags.
                    if (TextUtils.isEmpty(item.getTag())) {
                        holder.setVisibility(R.id.flowlayout, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.getView(R.id.flowlayout);
                        flowLayout.setSingle(true);
                        flowLayout.setVisibility(View.VISIBLE);
                        // Clears tags left from an earlier bind of this row view before adding new
                        // ones, otherwise tags would pile up; a tag string of A,B yields two tag
                        // views, A and B.
                        flowLayout.removeAllViews();
                        String[] tagArr = item.getTag().split(",");
                        for (int i = 0; i < tagArr.length; i++) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.item_goods_tag, null);
                            ((TextView) view.findViewById(R.id.tvTag)).setText(tagArr[i]);
                            flowLayout.addView(view);
                        }
                    }

                    holder.setOnClickListener(R.id.btnBuy, view -> onCoverClick(item, view));

                    //点播走点播页，其余进直播间
                    holder.setOnClickListener(R.id.layNormal, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The isEmpty check guards against a null mode; only exactly Vod goes
                            // to course playback, and anything else, including null, opens the
                            // live room with sourceType.
                            if (!TextUtils.isEmpty(item.getMode()) && item.getMode().equals("Vod")){
                                LiveVideoNavigator.playCourse(activity,item.getId());
                            }else {
                                LiveVideoNavigator.openLDemoWithParent(activity,null,sourceType,item.getId());
                            }
                        }
                    });

                } else {
                    holder.setVisibility(R.id.layNormal, View.GONE);
                    holder.setVisibility(R.id.layPlan, View.VISIBLE);
                    holder.setImageUrl(R.id.ivTrainCover, item.getPic());
                    holder.setText(R.id.tvCourseTitle, item.getName() + "");
                    holder.setText(R.id.tvCurrentPrice, "￥" + item.getPrice());
                    holder.setText(R.id.tvOriginPrice2, "￥" + item.getOriginalPrice());
                    if (TextUtils.isEmpty(item.getTag())) {
                        holder.setVisibility(R.id.flowlayout2, View.INVISIBLE);
                    } else {
                        FlowLayout flowLayout = holder.getView(R.id.flowlayout2);
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.removeAllViews();
                        String[] tagArr = item.getTag().split(",");
                        for (int i = 0; i < tagArr.length; i++) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.item_goods_tag, null);
                            ((TextView) view.findViewById(R.id.tvTag)).setText(tagArr[i]);
                            flowLayout.addView(view);
                        }
                    }

                    // Same listener path as btnBuy: the item is forwarded only when a listener has
                    // been set, otherwise the tap does nothing.
                    holder.setOnClickListener(R.id.tvMore, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onRecommendProduct(item);
                        }
                    });

                    holder.setOnClickListener(R.id.layPlan, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转到详情
                            ActivityNavigator.openBookDetail(activity, item.getId());
                        }
                    });
                }
            }
        };
        listView.setAdapter(adapter);
    }

    private void onCoverClick(LiveDetailGsonBean.DataBean.RecommendProductBean bean, View view) {
        // Reads the field once into a local so the null check and the call use the same listener
        // even if setListener runs in between.
        RecommendProductListener listener = this.listener;
        if (listener != null) listener.onRecommendProduct(bean);
    }

    public RecommendProductListener listener;

    public void setListener(RecommendProductListener listener) {
        this.listener = listener;
    }

    public void setSourceType(int sourceType){
        this.sourceType=sourceType;
    }

    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> recommendList =new ArrayList<>();

    /**
     * A null list is ignored and leaves the current items, while an empty list clears them. Before
     * initViews the adapter is null, so only recommendList changes, and the adapter built later
     * starts from those items.
     */
    public void updateRecommendList(List<LiveDetailGsonBean.DataBean.RecommendProductBean> list){
        if(list==null)return;
        recommendList.clear();
        recommendList.addAll(list);

        LogUtil.logInfo("updateRecommendList更新数据"+adapter);
        if(adapter!=null)adapter.notifyDataSetChanged();
    }
}
