/*
 * Shows a payment-failure screen for the order named by the intent extras and lets the user start
 * the same payment again or go back.
 */
package com.belraren.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.shell.BaseActivity;
import app.share.PayLauncher;
import app.util.LogUtil;
import app.util.StatusBarUtil;

public class PayFailActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public TextView retryButton;

    public String orderId;
    public String payType;
    public String orderType = "";

    @Override
    public void initView() {
        titleText.setText("支付失败");
    }

    @Override
    public void initExtra() {

        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_pay_fail);

        // Views are looked up here, and initView and initExtra use them, so both must run after
        // this.
        findViews();

        orderId = getIntent().getStringExtra("oid");
        payType = getIntent().getStringExtra("type");
        // A missing orderType extra becomes the empty string, matching what OrderActivity passes.
        if (null == (orderType = getIntent().getStringExtra("orderType"))) {
            orderType = "";
        }
    }

    public final void findViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);

        retryButton = findViewById(R.id.tv_pay_again);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_pay_again:
                LogUtil.logInfo(orderId + "重新支付" + payType + "?" + orderType);
                // Retries with the saved order id, pay type and order type and no result callback,
                // so this screen does not react to the outcome.
                PayLauncher.startPay(this, orderId, payType, null, orderType);
                break;
        }
    }
}
