package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.main.user.coupon.UseCouponActivity;
import com.belraren.pay.EnsureActivity;

import app.share.PayLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** F5: the coupon screen splits usable from used ones; at checkout a coupon is picked and taken off the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponTest {
    @Test
    public void couponsAreListedByStateAndOneIsUsedAtCheckout() throws Exception {
        Application app = AreaF.start();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, new Intent(app, CouponActivity.class)).setup().get();
        AreaF.waitFor(() -> coupons.usableFragment.couponList.size() == 2 && coupons.unusableFragment.couponList.size() == 1);
        assertEquals("课程满减券", coupons.usableFragment.couponList.get(0).getTitle());
        assertEquals("已过期", coupons.unusableFragment.couponList.get(0).getStateTxt());

        Activity course = Robolectric.buildActivity(Activity.class).setup().get();
        PayLauncher.startEnsure(course, "101");
        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, shadowOf(course).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> ensure.userCoupons.size() == 2);
        ensure.binding.sixthPanel.performClick();
        Intent pick = shadowOf(ensure).getNextStartedActivity();
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, pick).setup().get();
        use.listView.performItemClick(null, 0, 0);
        ShadowActivity picked = shadowOf(use);
        assertEquals(11, picked.getResultCode());
        shadowOf(ensure).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("课程满减券", ensure.binding.detailText2.getText().toString());
        assertEquals("-￥50.0", ensure.binding.detailText3.getText().toString());
        assertEquals("￥1930.0", ensure.binding.detailText7.getText().toString());
    }
}
