package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belraren.bean.gsonbean.OrderListGsonBean;
import com.belraren.pay.OrderActivity;
import com.belraren.pay.UnPayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * F3: an unpaid order is listed under 未付款 with its total, and deleting it there cancels it at the server; the coupon
 * and the coins it would spend are not taken from an unpaid order, so they are the user's after cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrdersTest {
    private static final String UNPAID = "https://app.learning.example/Odrer/MyOrders?uid=10001&type=%E6%9C%AA%E4%BB%98%E6%AC%BE&index=1&size=50&sign=";

    @Test
    public void anUnpaidOrderIsListedAndCancelled() throws Exception {
        Application app = AreaF.start();
        int coins = AreaF.coins();
        String oid = AreaF.call("https://app.learning.example/Shopping/SubmitOrder?share=0&sign=",
                "{\"Uid\":\"10001\",\"Cid\":2,\"Did\":1,\"PayType\":\"支付宝\",\"Type\":\"购物车\",\"OrderProducts\":[{\"Wid\":\"201\",\"Number\":2}]}")
                .getAsJsonObject("Data").get("Oid").getAsString();

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        UnPayFragment unpaid = orders.unPayFragment;
        AreaF.waitFor(() -> find(unpaid, oid) >= 0);
        int row = find(unpaid, oid);
        assertEquals(108.0 - Math.min(coins / 100, 10), unpaid.dataList.get(row).getTotal(), 0.001);   // less the coupon and 100 coins a yuan

        View item = unpaid.adapter.getView(row, null, unpaid.listView);
        item.findViewById(com.belraren.R.id.confirmButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaF.waitFor(() -> find(unpaid, oid) < 0);
        assertFalse(AreaF.call(UNPAID, null).getAsJsonArray("Data").toString().contains("\"Id\":" + oid + ","));
        assertEquals(coins, AreaF.coins());
        assertTrue(AreaF.call("https://service.example/Account/MyCoupon?state=1&sign=", null).toString().contains("图书代金券"));
    }

    private static int find(UnPayFragment fragment, String oid) {
        for (int i = 0; i < fragment.dataList.size(); i++) {
            OrderListGsonBean.DataBean bean = fragment.dataList.get(i);
            if (oid.equals(bean.getId())) return i;
        }
        return -1;
    }
}
