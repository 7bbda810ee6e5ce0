/*
 * Shows a payment-success screen with three actions: the back icon and return-home both leave
 * through onBackPressed, and view-order opens OrderActivity.
 */
package com.belraren.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.shell.BaseActivity;
import app.util.StatusBarUtil;

public class PaySucActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public TextView viewOrderButton;
    public TextView homeButton;

    @Override
    public void initView() {
        titleText.setText("支付成功");
    }

    @Override
    public void initExtra() {
        backButton.setOnClickListener(this);
        viewOrderButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_pay_suc);

        // Views are bound here because initView and initExtra use them.
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);

        viewOrderButton = findViewById(R.id.tv_view_order);
        homeButton = findViewById(R.id.tv_return_home);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_view_order:
                // Opens OrderActivity without finishing this screen.
                startActivity(new Intent(this, OrderActivity.class));
                break;
            case R.id.tv_return_home:
                // Return-home does the same as the back icon.
                onBackPressed();
                break;
        }

    }
}
