package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.bean.gsonbean.OrderListGsonBean;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.main.main.spot.SpotDetailActivity;
import com.belraren.pay.OrderActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.pay.UnPayFragment;
import com.belraren.s.AreaS;
import com.belraren.video.AliPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * F3: an unpaid order is listed under 未付款 with its total, and deleting it there cancels it at the server; the coupon
 * and the coins it would spend are not taken from an unpaid order, so they are the user's after cancelling; an unpaid
 * row opens its product, and its 去支付 opens the pay panel each time.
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

    /** A row of 未付款, touched where it is drawn, opens its product: a skill class's page, a course's player, and for a live the page of the premium class holding it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnpaidRowOpensItsProduct() throws Exception {
        Application app = AreaF.start();
        String skill = submit("401"), course = submit("102"), live = submit("2");   // live 2 as its replay's 立即支付 orders it
        String premium = AreaF.call("https://app-v3.api.example/LiveV2/GetSpecialLiveList?id=1", null).getAsJsonArray("Data")
                .get(0).getAsJsonObject().get("Id").getAsString();   // the premium live class, which holds live 2
        String itself = submit(premium);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().visible().get();
        AreaS.finger(orders.binding.gridView.getChildAt(1), 0);   // 未付款
        UnPayFragment unpaid = orders.unPayFragment;
        View root = orders.getWindow().getDecorView();
        AreaF.waitFor(() -> {   // the pager moves as frames are drawn
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return orders.binding.pager.getScrollX() == orders.binding.pager.getWidth()
                    && find(unpaid, skill) >= 0 && find(unpaid, course) >= 0 && find(unpaid, live) >= 0 && find(unpaid, itself) >= 0;
        });

        Intent page = tap(orders, unpaid, skill);
        assertEquals(SpotDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("401", page.getStringExtra("id"));
        Intent player = tap(orders, unpaid, course);
        assertEquals(AliPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("102", player.getStringExtra("wid"));
        Intent premiumPage = tap(orders, unpaid, live);
        assertEquals(LDemoActivity.class.getName(), premiumPage.getComponent().getClassName());
        assertEquals(premium, premiumPage.getStringExtra("id"));
        Intent itsPage = tap(orders, unpaid, itself);
        assertEquals(LDemoActivity.class.getName(), itsPage.getComponent().getClassName());
        assertEquals(premium, itsPage.getStringExtra("id"));
    }

    /** 去支付 on an unpaid book shows the pay panel with its total; 支付宝 → 确认支付 starts the payment (unpaid), and back on the list the same again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnpaidOrderIsPaidForTwice() throws Exception {
        Application app = AreaF.start();
        String oid = AreaF.call("https://app.learning.example/Shopping/SubmitOrder?share=0&sign=",
                "{\"Uid\":\"10001\",\"PayType\":\"支付宝\",\"Type\":\"购物车\",\"OrderProducts\":[{\"Wid\":\"201\",\"Number\":1}]}")
                .getAsJsonObject("Data").get("Oid").getAsString();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().visible().get();
        AreaS.touch(orders.binding.gridView.getChildAt(1));   // 未付款
        UnPayFragment unpaid = orders.unPayFragment;
        AreaF.waitFor(() -> find(unpaid, oid) >= 0);
        int row = find(unpaid, oid);
        View panel = orders.findViewById(com.belraren.R.id.type_show);
        for (int i = 0; i < 2; i++) {
            AreaS.touch(shown(unpaid, oid).findViewById(com.belraren.R.id.text_clear));   // 去支付
            assertTrue(panel.isShown() && AreaS.whole(panel));
            TextView total = orders.findViewById(com.belraren.R.id.title_text_track_item);
            assertEquals(" ￥" + unpaid.dataList.get(row).getTotal(), total.getText().toString());
            if (i == 1) AreaS.shot(orders, null, "repay_again.png");
            AreaS.touch(orders.findViewById(com.belraren.R.id.order_zhifubaopay));
            AreaS.touch(orders.findViewById(com.belraren.R.id.order_paybutton));   // 确认支付
            AreaF.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
            Intent failed = shadowOf(orders).getNextStartedActivity();
            assertEquals(PayFailActivity.class.getName(), failed.getComponent().getClassName());
            assertEquals(oid, failed.getStringExtra("oid"));
            assertFalse(orders.binding.listHeader.getRoot().isShown());   // the list, with no layer over it
        }
        AreaS.shot(orders, null, "repay_list.png");
    }

    private static String submit(String wid) throws Exception {
        return AreaF.call("https://app.learning.example/Shopping/SubmitOrder?share=0&sign=",
                "{\"Uid\":\"10001\",\"PayType\":\"支付宝\",\"Type\":\"立即购买\",\"OrderProducts\":[{\"Wid\":\"" + wid + "\",\"Number\":1}]}")
                .getAsJsonObject("Data").get("Oid").getAsString();
    }

    /** The order's line touched once its row is on screen; the screen that opens. */
    private static Intent tap(OrderActivity orders, UnPayFragment unpaid, String oid) throws Exception {
        ListView lines = shown(unpaid, oid).findViewById(com.belraren.R.id.listView2);
        AreaS.finger(lines.getChildAt(0).findViewById(com.belraren.R.id.layout), 0);
        return shadowOf(orders).getNextStartedActivity();
    }

    /** The order's row, once the list has scrolled it on screen. */
    private static View shown(UnPayFragment unpaid, String oid) throws Exception {
        ListView list = unpaid.listView;
        int row = find(unpaid, oid);
        list.setSelection(row);
        AreaF.waitFor(() -> list.getFirstVisiblePosition() <= row && row <= list.getLastVisiblePosition());
        return list.getChildAt(row - list.getFirstVisiblePosition());
    }

    private static int find(UnPayFragment fragment, String oid) {
        for (int i = 0; i < fragment.dataList.size(); i++) {
            OrderListGsonBean.DataBean bean = fragment.dataList.get(i);
            if (oid.equals(bean.getId())) return i;
        }
        return -1;
    }
}
