package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.pay.PaySucActivity;

import app.share.PayLauncher;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * F2: a course is confirmed with the coupon and the coin deduction preselected and ordered at the amount shown; paying
 * by Alipay ends unpaid and takes nothing; an Alipay success answer opens the success page only once the server holds
 * the order paid (the server readies no payment of a paid order), and only then are the coins and the coupon taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayTest {
    @Test
    public void anOrderedCourseStaysUnpaidUntilTheServerHasItPaid() throws Exception {
        AreaF.start();
        int coins = AreaF.coins();
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.startEnsure(course, "101");
        Intent confirm = shadowOf(course).getNextStartedActivity();
        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, confirm).setup().get();
        AreaF.waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        assertEquals("课程满减券", ensure.binding.detailText2.getText().toString());
        String due = ensure.binding.detailText8.getText().toString();
        int integral = ensure.useIntegral ? ensure.confirmData.getIntegralDeduction().getIntegral() : 0;

        ensure.binding.headerLayout.performClick();
        ensure.binding.detailText1.performClick();
        AreaF.waitFor(() -> shadowOf(ensure).peekNextStartedActivity() != null);
        Intent failed = shadowOf(ensure).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), failed.getComponent().getClassName());
        String oid = failed.getStringExtra("oid");
        String unpaid = AreaF.call("https://app.learning.example/Odrer/MyOrders?uid=10001&type=%E6%9C%AA%E4%BB%98%E6%AC%BE&index=1&size=50&sign=", null)
                .getAsJsonArray("Data").toString();
        assertTrue(unpaid.contains("\"Id\":" + oid + ",") && unpaid.contains("\"Total\":" + due.substring(1) + ","));
        assertEquals(coins, AreaF.coins());

        // Alipay reports success, but the server has no payment: no page opens
        PayFailActivity again = Robolectric.buildActivity(PayFailActivity.class, failed).setup().get();
        PayTask.answerNextWith(paid(oid));
        again.retryButton.performClick();
        AreaF.settle(2000);
        assertNull(shadowOf(again).getNextStartedActivity());

        // paid while Alipay runs (after the server readied the payment, before the app verifies it): the success page opens
        PayTask.answerNextWith(paid(oid));
        again.retryButton.performClick();
        Dialog starting = ShadowDialog.getLatestDialog();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 5000; starting.isShowing() && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        StubServer.markPaid(oid);
        AreaF.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(PaySucActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(coins - integral, AreaF.coins());
        assertTrue(AreaF.call("https://service.example/Account/MyCoupon?state=0&sign=", null).toString().contains("课程满减券"));
    }

    private static Map<String, String> paid(String oid) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + oid + "\",\"seller_id\":\"2088000000000000\","
                + "\"total_amount\":\"1980.00\",\"trade_no\":\"2026121522001\"}}");
        return result;
    }
}
