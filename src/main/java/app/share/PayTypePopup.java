/*
 * Wires an in-activity pay-method panel: two rows switch between WeChat and Alipay by swapping
 * their check images, and the pay button hands the chosen type to the listener and hides the
 * panel. The type starts as WeChat. showAmount fills in the price and opens the panel, and tapping
 * the panel background hides it. All views are found by fixed ids in the given activity.
 */
package app.share;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.R;

public class PayTypePopup {
    public String payType="微信";
    public RelativeLayout container;
    public ImageView weixinYes, zhifubaoYes;
    public TextView money;
    public Activity activity;
    public PayTypeListener listener;
    public PayTypePopup(Activity activity,PayTypeListener listener) {
        this.activity=activity;
        this.listener=listener;
        container = activity.findViewById(R.id.type_show);
        weixinYes = activity.findViewById(R.id.order_weixinys);
        zhifubaoYes = activity.findViewById(R.id.order_zhifubaoyes);
        money = activity.findViewById(R.id.order_money);
        RelativeLayout weixinPay = activity.findViewById(R.id.order_weixinpay);
        RelativeLayout zhifubaoPay = activity.findViewById(R.id.order_zhifubaopay);
        TextView order_paybutton = activity.findViewById(R.id.order_paybutton);
        container.setOnClickListener(v -> hideContainer(v));
        weixinPay.setOnClickListener(v -> selectWechat(v));
        zhifubaoPay.setOnClickListener(v -> selectAlipay(v));
        // The listener from the constructor is passed in explicitly and receives the current
        // payType string, "微信" or "支付宝".
        order_paybutton.setOnClickListener(v -> confirmPayment(listener, v));
    }

    public void showAmount(String amount) {
        if (container != null) {
            // Nothing happens if the container was not found in the layout. The amount is shown
            // after a "￥" sign, for example "￥9.90".
            money.setText("￥" + amount);
            container.setVisibility(View.VISIBLE);
        }
    }

    private void hideContainer(View v) {
        container.setVisibility(View.INVISIBLE);
    }

    /**
     * Only payType and the two check images change here; the panel stays open until the pay button
     * is tapped.
     */
    private void selectWechat(View v) {
        payType = "微信";
        weixinYes.setImageResource(R.drawable.yes);
        zhifubaoYes.setImageResource(R.drawable.no);
    }

    private void selectAlipay(View v) {
        payType = "支付宝";
        zhifubaoYes.setImageResource(R.drawable.yes);
        weixinYes.setImageResource(R.drawable.no);
    }

    private void confirmPayment(PayTypeListener listener, View v) {
        listener.onTypeSelected(payType);
        container.setVisibility(View.INVISIBLE);
    }

    public interface PayTypeListener {
        void onTypeSelected(String type);
    }
}
