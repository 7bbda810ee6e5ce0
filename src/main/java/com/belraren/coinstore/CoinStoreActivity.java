/*
 * Points-store home screen: shows the user's avatar and name, asks loaders for the user's points
 * and the goods list, and lists goods through an adapter over goodsList. initView sets up the card
 * shadow, the scroll listener, the global layout listener and the adapter, then calls getData to
 * send both requests. On scroll, onScrollChanged colors the title bar once scrolling starts,
 * clears it at the top, and keeps tvCopy pinned. onViewClicked opens the lucky, task or record
 * screen, or goes back.
 */
package com.belraren.coinstore;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.IntegralGoodsGson;
import com.belraren.cardutil.CardUtils;
import com.belraren.view.MyListView;
import com.belraren.view.MyScrollView;
import com.belraren.view.RoundImg;

import app.common.util.ImageLoader;
import app.common.util.PrefUtil;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;
import app.common.coin.GlobalLayoutListener;
import app.common.coin.GoodsAdapter;
import app.common.coin.GoodsItemClickListener;
import app.common.coin.IntegralInfoLoader;
import app.common.coin.GoodsLoader;
import app.common.nav.IntentUtil;

import java.util.ArrayList;

public class CoinStoreActivity extends BaseActivity implements MyScrollView.ScrollListener {

    //标题栏背景是否已着色，滚动回顶部时重置为false。
    public boolean flag = false;
    public RelativeLayout reGet;
    public RelativeLayout reRecord;
    public ImageView imgActivity;
    public TextView tvPoint;
    public RelativeLayout reZero;
    public ImageView imgZero;
    public TextView tvZero;
    public MyListView lv;
    public TextView tvCopy;
    public MyScrollView sv;
    public CardView cardView;
    public ImageView imgBack;
    public RelativeLayout reTab;
    public TextView tvName;
    public RoundImg imgUser;
    public RelativeLayout reUser;
    public TextView tvIntegral;
    public RelativeLayout parent_layout;

    @Override
    public void initView() {
        ImageLoader.loadUserAvatar(imgUser);
        tvName.setText(PrefUtil.getString("name"));
        tvZero.setText("暂无积分兑换商品");
        CardUtils.setCardShadowColor(cardView, getResources().getColor(R.color.app_theme), getResources().getColor(R.color.shadow));
        // Registers this activity as MyScrollView's ScrollListener, so each scroll offset reaches
        // onScrollChanged.
        sv.setListen(this);
        parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        initGoodsAdapter();
        getData();
        tvIntegral.setFocusable(true);
        tvIntegral.setFocusableInTouchMode(true);
        tvIntegral.requestFocus();
    }

    /**
     * The same list instance that initGoodsAdapter hands to GoodsAdapter.
     */
    public ArrayList<IntegralGoodsGson.DataBean> goodsList = new ArrayList<>();

    public final void requestIntegralInfo() {
        //获取用户积分
        IntegralInfoLoader integralInfoLoader = new IntegralInfoLoader(this);
        integralInfoLoader.getUserIntegral(CoinStoreActivity.this);
    }

    public int pageNum = 0;

    public final void requestGoods() {
        //获取商品列表
        GoodsLoader goodsLoader = new GoodsLoader(this);
        goodsLoader.getGoodsList(BaseApplication.typeId, 1);
    }

    public IntegralGoodsGson goodsGson;
    public BaseListAdapter<IntegralGoodsGson.DataBean> goodsAdapter;

    public final void initGoodsAdapter() {
        goodsAdapter = new GoodsAdapter(this, goodsList, R.layout.item_goods);
        lv.setAdapter(goodsAdapter);
        // Item clicks go to a GoodsItemClickListener built with this activity.
        lv.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coin_store);
        ButterKnife.bind(this);
    }

    @Override
    public void onScrollChanged(int scroll) {
        // Any nonzero offset counts as scrolled, and flag makes the color get set only once. For
        // offsets 10, 40 and 90 it is set at 10, and a return to 0 clears both flag and the
        // background.
        if (scroll != 0) {
            if (!flag) {
                flag = true;
                reTab.setBackgroundColor(Color.parseColor("#FF6F66"));
            }
        } else {
            flag = false;
            reTab.setBackground(null);
        }
        //吸顶效果：未滚过tvPoint时停在原位，之后固定在可见区域顶部
        int position = Math.max(scroll, tvPoint.getTop());
        // layout() moves tvCopy directly to the computed top. If tvPoint's top is 400, a scroll of
        // 150 keeps tvCopy at 400, while a scroll of 600 puts its top at 600, the top edge of the
        // visible area.
        tvCopy.layout(0, position, tvCopy.getWidth(), position + tvCopy.getHeight());
    }

    public final void getData() {
        requestIntegralInfo();
        requestGoods();
    }

    /**
     * Handles the four ids that the binding gives click listeners. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_activity:
                IntentUtil.startActivity(CoinStoreActivity.this, new Intent(CoinStoreActivity.this, CoinLuckyActivity.class));
                break;
            case R.id.re_getCoin:
                IntentUtil.startActivity(CoinStoreActivity.this, new Intent(CoinStoreActivity.this, CoinTaskActivity.class));
                break;
            case R.id.re_record:
                IntentUtil.startActivity(CoinStoreActivity.this, new Intent(CoinStoreActivity.this, CoinRecordActivity.class));
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}
