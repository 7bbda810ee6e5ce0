/*
 * Shows one points-store item passed in the launching intent and lets the user start an exchange
 * for it. initView calls bindGoodsData, which reads the serialized item under "bean" and an
 * optional description under "extra". It fills the views that ButterKnife.bind set in initLayout
 * and enables or disables the exchange button from the item's isExchange flag. onViewClicked
 * either goes back or calls toExchange, which packs the item into a one-line order and opens
 * EnsureActivity.
 */
package com.belraren.coinstore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.IntegralGoodsGson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;

import app.common.base.BaseActivity;

import java.util.ArrayList;

public class CoinShopDetailActivity extends BaseActivity {

    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgStar;
    public TextView delete;
    public ImageView imgShop;
    public TextView shopName;
    public TextView tvCoin;
    public TextView tvOriginal;
    public TextView tvDecribe;
    /**
     * Set from the intent in bindGoodsData and read again by toExchange, so an exchange uses the
     * same item the screen shows.
     */
    public IntegralGoodsGson.DataBean bean;
    public TextView tvExchange;

    @Override
    public void initView() {
        bindGoodsData();
        tvTitle.setText("积分商品");
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_coin_shop_detail);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvExchange:
                toExchange();
                break;
        }
    }

    /**
     * Sends the order two ways in one intent: "list" holds only the item id, and "json" holds a
     * ConfirmOrderJson with that id and a quantity of 1.
     */
    public final void toExchange() {
        Intent intent = new Intent(this,EnsureActivity.class);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(bean.getId());
        ArrayList<ConfirmOrderJson> listJson = new ArrayList<>();
        ConfirmOrderJson json = new ConfirmOrderJson();
        json.setNum(1);
        json.setId(bean.getId());
        listJson.add(json);
        intent.putExtra("json",listJson);
        intent.putExtra("list",list);
        startActivity(intent);
    }

    public final void bindGoodsData() {
        bean = (IntegralGoodsGson.DataBean) getIntent().getSerializableExtra("bean");
        String extra = getIntent().getStringExtra("extra");
        // A null or empty extra leaves the description text from the layout unchanged.
        if (!TextUtils.isEmpty(extra)){
            tvDecribe.setText(extra);
        }
        // With no item in the intent, every view keeps its layout default.
        if (bean != null) {
            Glide.with(BaseApplication.getContext()).load(bean.getPic()).into(imgShop);
            // isExchange sets both the label and whether the button takes clicks, so a disabled
            // button cannot reach toExchange through a click.
            if (bean.isExchange()){
                tvExchange.setText("立即兑换");
                tvExchange.setEnabled(true);
                tvExchange.setBackgroundResource(2131231178);
            }else{
                tvExchange.setText("积分不足");
                tvExchange.setEnabled(false);
                tvExchange.setBackgroundResource(2131231177);
            }
            shopName.setText(bean.getName());
            tvCoin.setText(bean.getIntegral() + "");
            tvOriginal.setText("原价￥" + bean.getPrice());

        }
    }
}
