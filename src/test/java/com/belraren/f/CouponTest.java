package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.InFlightRequests;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LoginGsonBean;
import com.belraren.main.MainActivity;
import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.main.user.coupon.UseCouponActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;

import app.share.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * F5: a user who has just registered is shown the new-customer gift's coupons on the main screen and holds them on the
 * coupon screen; the main screen offers the coupons about to run out, and buying from there opens the order with the
 * coupon taken off, another coupon can be picked instead; the offer lists only the coupons of courses, which its rows open;
 * a held trial-live coupon is offered after start and its 去购买 opens the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponTest {
    /** The main screen of a guest, then the registration as RegisterActivity.handleRegisterResult takes it. */
    private static ActivityController<MainActivity> registered(String phone) throws Exception {
        BaseApplication.context = RuntimeEnvironment.getApplication();
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        BaseApplication.setChannel("");   // no session left by an earlier test
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AreaF.waitFor(() -> main.findViewById(R.id.ll_close2).getVisibility() == View.VISIBLE);   // the gift offered to a guest
        // a person registers after the guest screen's requests are answered: a guest's 401 answer, handled after the
        // registration, would mark the new user signed out (ApiClient.handleResponseCode)
        AreaF.waitFor(() -> !InFlightRequests.running());
        ShadowLooper.idleMainLooper();
        LoginGsonBean bean = BaseApplication.getGson().fromJson(AreaF.register(phone).toString(), LoginGsonBean.class);
        BaseApplication.retryCount = 1;
        AppUtils.onLoginSuccess(main, bean, null);
        return controller;
    }

    @Test
    public void aNewUserIsShownAndGivenTheGiftsCoupons() throws Exception {
        ActivityController<MainActivity> controller = registered("13900000301");
        MainActivity main = controller.get();
        controller.pause().stop().restart().start().resume();   // back from the register screen
        LinearLayout gift = main.findViewById(R.id.register_list_ll_container);
        assertEquals(2, gift.getChildCount());
        assertEquals("新人专享券", ((TextView) gift.getChildAt(0).findViewById(R.id.register_item_tv_title)).getText().toString());

        main.findViewById(R.id.register_btn_join_immediately).performClick();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(4).performClick();   // 我的
        AreaF.waitFor(() -> main.findViewById(R.id.myinfoView) != null);
        ((GridView) main.findViewById(R.id.myinfoView)).performItemClick(null, 1, 1);   // 优惠券
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> coupons.usableFragment.couponList.size() == 2);
        assertEquals("新人专享券", coupons.usableFragment.couponList.get(0).getTitle());
        assertEquals(0, coupons.unusableFragment.couponList.size());
    }

    @Test
    public void anExpiringCouponBuysItsCourseAndAnotherCanBePicked() throws Exception {
        MainActivity main = registered("13900000302").get();
        AreaF.waitFor(() -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.popup_tv_limit_title)).getText().toString().equals("您有70元优惠券即将过期"));
        Dialog expiring = ShadowDialog.getLatestDialog();
        ImageView close = expiring.findViewById(R.id.popup_iv_close);   // 关闭
        assertEquals(R.drawable.category_close, shadowOf(close.getDrawable()).getCreatedFromResId());
        ListView rows = expiring.findViewById(R.id.popup_lv_content);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("券后￥1930", ((TextView) first.findViewById(R.id.coupon_popup_tv_price)).getText().toString());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        rows.performItemClick(first, 0, 0);   // 立即购买
        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> ensure.binding.chapterList.getCount() == 1 && ensure.userCoupons.size() == 2);
        assertEquals("新人专享券", ensure.binding.detailText2.getText().toString());
        assertEquals("-￥50.0", ensure.binding.detailText3.getText().toString());
        assertEquals("￥1930.0", ensure.binding.detailText8.getText().toString());

        ensure.binding.sixthPanel.performClick();
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, shadowOf(ensure).peekNextStartedActivity()).setup().get();
        use.listView.performItemClick(null, 1, 1);
        ShadowActivity picked = shadowOf(use);
        shadowOf(ensure).receiveResult(shadowOf(ensure).getNextStartedActivity(), picked.getResultCode(), picked.getResultIntent());
        assertEquals("题库体验券", ensure.binding.detailText2.getText().toString());
        assertEquals("-￥20.0", ensure.binding.detailText3.getText().toString());
        assertEquals("￥1960.0", ensure.binding.detailText7.getText().toString());
    }

    @Test
    public void aHeldTrialLiveCouponIsOfferedAfterStartAndLeadsToTheOrder() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        AreaS.signIn("13800000009", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaF.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_purchase) != null);
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertEquals("直播班试学优惠券", ((TextView) coupon.findViewById(R.id.tv_coupon_title)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        AreaS.finger(coupon.findViewById(R.id.tv_purchase), 0);   // 去购买
        assertEquals(EnsureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, coupon.isShowing());
    }

    @Test
    public void theExpiringOfferListsNoBookVoucher() throws Exception {
        AreaF.start();   // the seed user holds the book voucher (and the course coupon unless another test used it)
        Robolectric.buildActivity(MainActivity.class).setup();
        AreaF.settle(3000);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ListView rows = shown.findViewById(R.id.popup_lv_content);
            assertEquals(null, shown.findViewById(R.id.tv_purchase));   // no trial-live coupon: no coupon dialog
            for (int i = 0; rows != null && i < rows.getCount(); i++)
                assertNotEquals("临床执业医师考点速记", ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.coupon_popup_tv_name)).getText().toString());
        }
    }
}
