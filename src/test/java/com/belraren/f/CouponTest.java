package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.gsonbean.NewCustomerGsonBean;
import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.main.user.coupon.UseCouponActivity;
import com.belraren.pay.EnsureActivity;

import app.share.CouponPopup;
import app.share.PayLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * F5: the coupon screen splits usable from used ones; at checkout a coupon is picked and taken off the amount; the main
 * screen offers the coupons about to run out and shows a new user the gift's coupons.
 */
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

    @Test
    public void expiringCouponsAreOfferedAndANewUserSeesTheGiftsCoupons() throws Exception {
        AreaF.start();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        CouponPopup popup = new CouponPopup(main);
        NewCustomerGsonBean[] gift = {null};
        popup.fetchNewCustomer(bean -> gift[0] = bean);
        AreaF.waitFor(() -> gift[0] != null && ShadowDialog.getLatestDialog() != null);
        Dialog expiring = ShadowDialog.getLatestDialog();
        assertEquals("您有60元优惠券即将过期", ((TextView) expiring.findViewById(R.id.popup_tv_limit_title)).getText().toString());
        assertEquals(2, ((ListView) expiring.findViewById(R.id.popup_lv_content)).getCount());

        popup.showRegisterView();   // as the main screen does for a user who has just registered
        LinearLayout coupons = main.findViewById(R.id.register_list_ll_container);
        assertEquals(2, coupons.getChildCount());
        assertEquals("新人专享券", ((TextView) coupons.getChildAt(0).findViewById(R.id.register_item_tv_title)).getText().toString());
    }
}
