/*
 * Runs payment with static state that later callbacks share. startPayWithIntent stores the
 * activity, order id, pay type, order type, listener and optional success intent, then asks the
 * server for payment data. WeChat payments are handed to the WeChat SDK. Alipay runs PayTask.payV2
 * on a new thread and posts the result to resultHandler, which checks the status, asks the server
 * to verify it and then opens the success or fail page. Both pages read the stored static fields,
 * so startPayWithIntent must have run first. A later payment overwrites the earlier one's state.
 * startEnsure and startEnsureWithList build the order-confirmation screen that comes before
 * payment.
 */
package app.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belraren.base.BaseApplication;
import com.belraren.bean.PayResult;
import com.belraren.bean.gsonbean.ReadyPayGsonBean;
import com.belraren.bean.gsonbean.WxPayGsonBean;
import com.belraren.bean.gsonbean.ZhifubaoGsonBen;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.bean.json.PayVerifyJson;
import com.belraren.bean.json.ReadyPayJson;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.pay.PaySucActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient3;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

// 支付入口，把所有相关的方法集合在一起，方便调用。
public class PayLauncher {
    public static Activity payActivity;
    public static String orderId;
    public static String payType;
    public static String orderType;
    public static PayListener listener;
    public static Intent resultIntent = null;//支付成功后的跳转

    //当支付宝发来通知后的回调接口
    @SuppressLint("HandlerLeak")
    public static Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResult();
            ZhifubaoGsonBen zhifubao = new Gson().fromJson(resultStatus, ZhifubaoGsonBen.class);
            // The order counts as paid only when the status is "9000" and the parsed result
            // contains the trade response. Anything else goes straight to the fail page, with no
            // server check.
            if (payResult.getResultStatus().equals("9000") && zhifubao.getAlipay_trade_app_pay_response() != null) {
                //验证支付宝结果
                PayVerifyJson json = new PayVerifyJson();
                json.setResultStatus(payResult.getResultStatus());
                PayVerifyJson.ResultBean result = new PayVerifyJson.ResultBean();
                result.setOut_trade_no(zhifubao.getAlipay_trade_app_pay_response().getOut_trade_no());
                result.setSeller_id(zhifubao.getAlipay_trade_app_pay_response().getSeller_id());
                result.setTotal_amount(zhifubao.getAlipay_trade_app_pay_response().getTotal_amount());
                result.setTrade_no(zhifubao.getAlipay_trade_app_pay_response().getTrade_no());
                json.setResult(result);
                String retrofitBack = BaseApplication.getGson().toJson(json);
                // The success page opens only when verification returns HTTP 200. Any other code
                // leaves the user on the current screen with no page and no callback.
                ApiClient3.getInstance().verifyAliPay(retrofitBack, (result1, code) -> {
                    if (code == 200) {
                        launchSuccessPage();
                    }
                });
            } else {
                launchFailPage();
            }
        }
    };

    public static Handler getResultHandler() {
        return resultHandler;
    }

    //支付失败后的跳转操作
    public static void launchFailPage() {
        if (listener != null) {
            listener.onPayFailed();
        }
        // A failure always resets the flag to 0, whatever value it had.
        PrefsUtil.putPrefInt("buyTikuVip", 0);
        Intent intent = new Intent(payActivity, PayFailActivity.class);
        intent.putExtra("oid", orderId);
        intent.putExtra("type", payType);
        intent.putExtra("orderType", orderType);
        payActivity.startActivity(intent);
    }

    //支付成功后的跳转操作
    public static void launchSuccessPage() {
        if (listener != null) {
            listener.onPaySucceeded();
        }
        // On success a flag of 1 moves to 2, and any other value is reset to 0.
        if (PrefsUtil.getPrefInt("buyTikuVip") == 1) {
            PrefsUtil.putPrefInt("buyTikuVip", 2);
        } else {
            PrefsUtil.putPrefInt("buyTikuVip", 0);
        }
        // If the caller gave its own intent, it replaces the default success page, and the order
        // id and type are not added to it.
        if (resultIntent != null) {
            payActivity.startActivity(resultIntent);
        } else {
            Intent intent = new Intent(payActivity, PaySucActivity.class);
            intent.putExtra("oid", orderId);
            intent.putExtra("type", payType);
            payActivity.startActivity(intent);
        }
    }

    //微信支付回调中，用于继续进行支付的方法。
    public static void startWechatPay(Context context, ReadyPayGsonBean bean) {
        // The server puts the WeChat order JSON into the field named aliPay. It is parsed into a
        // PayReq, the timestamp is turned into a String and the package value is fixed. The WeChat
        // result does not come back through this class.
        String aliPay = bean.getData().getAliPay();
        WxPayGsonBean wxPayGsonBean = BaseApplication.getGson().fromJson(aliPay, WxPayGsonBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxPayGsonBean.getAppid();
        req.partnerId = wxPayGsonBean.getPartnerid();
        req.prepayId = wxPayGsonBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayGsonBean.getNoncestr();
        req.timeStamp = wxPayGsonBean.getTimestamp() + "";
        req.sign = wxPayGsonBean.getSign();
        api.sendReq(req);
    }

    //生成订单确认数据，进入订单确认界面
    public static void startEnsureWithList(Activity activity, ArrayList<String> param) {
        Intent intent = new Intent(activity, EnsureActivity.class);
        ArrayList<ConfirmOrderJson> json = new ArrayList<>();
        // Each id becomes one ConfirmOrderJson with quantity 1. The raw id list is also passed
        // along as "list", and the screen is started with request code 1 through LoginHelper.
        for (int i = 0; i < param.size(); i++) {
            ConfirmOrderJson confirmOrderJson = new ConfirmOrderJson();
            confirmOrderJson.setNum(1);
            confirmOrderJson.setId(param.get(i));
            json.add(confirmOrderJson);
        }
        intent.putExtra("json", json);
        intent.putExtra("list", param);
        LoginHelper.startForResultIfLoggedIn(activity, intent, 1);

    }

    //与上面一样的，不过这个是多个参数的
    public static void startEnsure(Activity activity, String... param) {
        Intent intent = new Intent(activity, EnsureActivity.class);
        ArrayList<ConfirmOrderJson> json = new ArrayList<>();
        ArrayList<String> param1 = new ArrayList<>();
        // Same as the list version, but takes varargs; calling it with no ids sends two empty
        // lists.
        for (String p : param) {
            param1.add(p);
            ConfirmOrderJson confirmOrderJson = new ConfirmOrderJson();
            confirmOrderJson.setNum(1);
            confirmOrderJson.setId(p);
            json.add(confirmOrderJson);
        }
        intent.putExtra("json", json);
        intent.putExtra("list", param1);
        LoginHelper.startForResultIfLoggedIn(activity, intent, 1);
    }

    //开始进入刚才生成好的订单的付款界面
    public static void startPay(Activity activity, String oid, String type, PayListener listener, String orderType) {
        // Passes a null success intent, so a successful payment opens the default success page.
        startPayWithIntent(activity, oid, type, listener, orderType, null);
    }

    /**
     * The static fields are set before the request goes out, so the handler and the page launchers
     * can read them when the reply arrives. The progress dialog can be cancelled by the user and
     * is closed inside the callback.
     */
    public static void startPayWithIntent(Activity activity, String oid, String type, PayListener listener, String orderType, Intent intent) {
        resultIntent = intent;
        ProgressDialog progressDialog = ProgressDialog.show(activity, "提示", "正在启动支付页面", false, true);
        progressDialog.show();
        payActivity = activity;
        PayLauncher.listener = listener;
        orderId = oid;
        payType = type;
        PayLauncher.orderType = orderType;
        ReadyPayJson json = new ReadyPayJson();
        json.setOid(oid);
        json.setPayType(type);
        json.setOrderType(orderType);
        json.setSign(PrefsUtil.getPrefString("sign"));
        json.setUid(PrefsUtil.getPrefString("uid"));
        String retrofitBack = BaseApplication.getGson().toJson(json);
        ApiClient3.getInstance().readyPay(retrofitBack, (result, code) -> {
            // The dialog is dismissed for every response, and a non-200 HTTP code opens the fail page.
            progressDialog.dismiss();
            if (code == 200) {
                ReadyPayGsonBean bean = BaseApplication.getGson().fromJson(result, ReadyPayGsonBean.class);
                if (bean.getCode().equals("200")) {
                    // Only the exact string "微信" picks WeChat; any other type, such as "支付宝", goes
                    // to Alipay.
                    if (type.equals("微信")) {
                        startWechatPay(activity, bean);
                    } else {
                        final String orderInfo = bean.getData().getAliPay();// 订单信息
                        LogUtil.logInfo("支付宝：" + orderInfo);
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(orderInfo, false);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                getResultHandler().sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        // payV2 blocks until the user finishes, so it runs on its own thread. The
                        // result map is sent to resultHandler as msg.obj with what = 1.
                        payThread.start();
                    }
                } else {
                    // An HTTP 200 carrying a failing body code only shows the message. It does not
                    // open the fail page and sends no listener callback.
                    Toast.makeText(activity, bean.getMessage() + "?", Toast.LENGTH_SHORT).show();
                }
            } else {
                launchFailPage();
            }
        });
    }

    //支付失败或成功之后的回调接口
    public interface PayListener {
        void onPaySucceeded();

        void onPayFailed();
    }

    //同上，以 onSuccess / onFailure 接收结果
    public interface PayCallback extends PayListener {
        void onSuccess();

        void onFailure();

        /**
         * These defaults map the PayListener calls onto onSuccess and onFailure, so an implementer
         * only writes those two methods.
         */
        default void onPaySucceeded() {
            onSuccess();
        }

        default void onPayFailed() {
            onFailure();
        }
    }
}
