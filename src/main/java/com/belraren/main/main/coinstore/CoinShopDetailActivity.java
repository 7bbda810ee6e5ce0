/*
 * Shows one points-store item passed in by the caller and lets the user start an exchange for it.
 * bindGoods reads the item from the "bean" extra and an optional "extra" text, fills the views,
 * and enables the exchange button only when the item reports it can be exchanged. Tapping the
 * button hands the item to EnsureActivity as a one-item order. initView depends on loadParams
 * having bound the views first.
 */
package com.belraren.main.main.coinstore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.gsonbean.IntegralGoodsGson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;

import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 积分商品详情页面
 */

public class CoinShopDetailActivity extends BaseActivity {
    public ImageView backButton;
    public TextView titleText;

    public ImageView coverImage;
    public TextView nameText;
    public TextView integralText;
    public TextView extraText;
    public TextView priceText;
    public TextView exchangeButton;

    public IntegralGoodsGson.DataBean goods;

    @Override
    public void initView() {
        bindGoods();
        titleText.setText("积分商品");
    }


    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_coin_shop_detail);
        backButton = findViewById(R.id.head_back);
        titleText = findViewById(R.id.head_title);
        coverImage = findViewById(R.id.coin_detail_image);
        nameText = findViewById(R.id.coin_detail_title);
        integralText = findViewById(R.id.coin_detail_cost);
        priceText = findViewById(R.id.coin_detail_price);
        extraText = findViewById(R.id.coin_detail_extra);
        exchangeButton = findViewById(R.id.coin_detail_exchange);

        backButton.setOnClickListener(view -> onBackClicked(view));
        exchangeButton.setOnClickListener(view -> onExchangeClicked(view));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onExchangeClicked(View view) {
        goToEnsureOrder();
    }

    /**
     * Builds two parallel one-element lists, an order entry with quantity 1 and the goods id, and
     * the bare id, passed as the "json" and "list" extras; it requires goods to have been set by
     * bindGoods.
     */
    public final void goToEnsureOrder() {
        Intent intent = new Intent(this, EnsureActivity.class);
        ArrayList<String> idList = new ArrayList<>();
        ArrayList<ConfirmOrderJson> jsonList = new ArrayList<>();
        ConfirmOrderJson orderJson = new ConfirmOrderJson();
        orderJson.setNum(1);
        orderJson.setId(goods.getId());

        idList.add(goods.getId());
        jsonList.add(orderJson);
        intent.putExtra("json", jsonList);
        intent.putExtra("list", idList);
        startActivity(intent);
    }

    public final void bindGoods() {
        goods = (IntegralGoodsGson.DataBean) getIntent().getSerializableExtra("bean");
        String extra = getIntent().getStringExtra("extra");
        // The extra line keeps its layout text when the extra is missing or empty.
        if (!TextUtils.isEmpty(extra)) {
            extraText.setText(extra);
        }
        // With no item in the intent, the item views keep their layout defaults.
        if (goods != null) {
            ImageLoader.loadInto(goods.getPic(), coverImage);

            // When the item cannot be exchanged, the button reads insufficient points, is disabled
            // and gets the lighter background.
            if (goods.isExchange()) {
                exchangeButton.setText("立即兑换");
                exchangeButton.setEnabled(true);
                exchangeButton.setBackgroundResource(R.drawable.btn_360_blue);
            } else {
                exchangeButton.setText("积分不足");
                exchangeButton.setEnabled(false);
                exchangeButton.setBackgroundResource(R.drawable.btn_360_blue_light);
            }
            nameText.setText(goods.getName());
            integralText.setText(goods.getIntegral() + "");
            priceText.setText("原价￥" + goods.getPrice());
        }
    }
}
