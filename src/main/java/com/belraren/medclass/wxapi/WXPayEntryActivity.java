/*
 * Receives WeChat payment results and turns them into app navigation. onCreate and onNewIntent
 * pass each intent to IWXAPI.handleIntent, which calls onResp; onReq does nothing.
 */
package com.belraren.medclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.PayLauncher;
import app.util.LogUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() consistent with the intent just delivered when the activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.logInfo("支付返回码" + baseResp.errCode);
        // ERR_OK opens the success page. ERR_COMM and every other code, such as a user cancel,
        // open the fail page and differ only in the toast text. Each branch finishes the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                PayLauncher.launchSuccessPage();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                PayLauncher.launchFailPage();
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                PayLauncher.launchFailPage();
                Toast.makeText(getApplicationContext(), "支付取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
