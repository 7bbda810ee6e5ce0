/*
 * Receives callbacks from the WeChat SDK. These are requests WeChat sends when it opens the app,
 * and responses to login and share calls the app made. onCreate and onNewIntent pass each intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. An accepted open
 * request starts MainActivity and may open a course or live screen on top of it, based on the
 * message's JSON. A login response starts a two-step token and user-info fetch whose result goes
 * to WechatShare. Share results go to WebActivity and ShareDialog.
 */
package com.belraren.medclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.WxDataBean;
import com.belraren.bean.wx.WxTokenBean;
import com.belraren.bean.wx.WxUserBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.main.MainActivity;
import com.belraren.web.WebActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppApi;
import app.share.LiveVideoNavigator;
import app.share.ShareDialog;
import app.share.WechatShare;
import app.util.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private AppApi dataService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataService = AppApi.getInstance();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResp reads the auth code from getIntent().getExtras();
        // without it, a reused activity would parse the extras of the earlier intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled: type 4 that are also a ShowMessageFromWX.Req.
        // Any other request returns here, before finish() is reached.
        if (req.getType() != 4 || !(req instanceof ShowMessageFromWX.Req)) {
            return;
        }
        String messageExt = ((ShowMessageFromWX.Req) req).message.messageExt;
        LogUtil.logInfo("微信打开app：" + messageExt);
        // MainActivity is started first so that a course or live screen opened below sits on top
        // of it. It is the only screen opened if messageExt is empty or matches neither path.
        startActivity(new Intent(this, MainActivity.class));
        if (!TextUtils.isEmpty(messageExt)) {
            // messageExt is parsed as a WxDataBean. "course_details" is tested before "live", so a
            // path containing both opens the course.
            WxDataBean wxDataBean = BaseApplication.getGson().fromJson(messageExt, WxDataBean.class);
            if (wxDataBean.getPath().contains("course_details")) {
                LiveVideoNavigator.playCourse(this, String.valueOf(wxDataBean.getQuery().getId()));
            } else if (wxDataBean.getPath().contains("live")) {
                try {
                    // The id must parse as an int. A value such as "abc" throws
                    // NumberFormatException, which is caught below, so only MainActivity is
                    // opened.
                    int id = Integer.parseInt(wxDataBean.getQuery().getId());
                    // Type "0" opens LiveActivity directly with the int id under "id"; any other
                    // type goes through LiveVideoNavigator.checkLiveAndOpen.
                    if (wxDataBean.getQuery().getType().equals("0")) {
                        Intent intent = new Intent(this, LiveActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else {
                        LiveVideoNavigator.checkLiveAndOpen(this, id, null);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.logInfo("baseResp:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);
        // The auth response is rebuilt from the current intent's extras, but its code is only read
        // for a successful type 1 response.
        Bundle bundle = getIntent().getExtras();
        SendAuth.Resp resp = new SendAuth.Resp(bundle);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: // 成功处理
                // Type 1 is treated as a login. The code is exchanged for a token asynchronously,
                // and the activity finishes without waiting, since the follow-up calls use only
                // dataService and the static WechatShare.
                if (baseResp.getType() == 1) {
                    requestToken(resp.code);
                    finish();
                } else if (baseResp.getType() == 2) {
                    if (WebActivity.getInstance() != null) {
                        WebActivity.getInstance().notifyShareCallback("微信");
                    }
                    ShareDialog.notifyResult(1);
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            // Errors and the default case, which includes cancellations, report results 2 and 3 to
            // ShareDialog whatever the response type, so a failed login reports there too.
            case BaseResp.ErrCode.ERR_COMM: // 一般错误
                ShareDialog.notifyResult(2);
                Toast.makeText(getApplicationContext(), "失败", Toast.LENGTH_SHORT).show();
                finish();
                break;
            default: // 取消及其他情况
                ShareDialog.notifyResult(3);
                Toast.makeText(getApplicationContext(), "取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * 请求微信Token
     *
     * @param code 微信code
     */
    public final void requestToken(String code) {
        // Exchanges the code for an access token through AppApi. The callback receives the
        // response body and a status code, which onTokenResponse checks.
        dataService.getWeixinAccessToken(code, (response, code1) ->
            onTokenResponse(response, code1)
        );
    }

    private void onTokenResponse(String response, int code) {
        // Only status 200 continues. The token JSON supplies access_token and openid for the
        // user-info request, and a 200 user-info reply is parsed into a WxUserBean for
        // WechatShare.handleUserInfo. Any other status at either step ends the chain with no
        // message.
        if (code == 200) {
            WxTokenBean wxTokenBean = BaseApplication.getGson().fromJson(response, WxTokenBean.class);
            // 请求微信用户信息
            dataService.getWeixinUserInfo(wxTokenBean.getAccess_token(), wxTokenBean.getOpenid(), (userResponse, userCode) -> {
                if (userCode == 200) {
                    WechatShare.handleUserInfo(BaseApplication.getGson().fromJson(userResponse, WxUserBean.class));
                }
            });
        }
    }
}
