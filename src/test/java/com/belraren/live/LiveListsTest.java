package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HomeLiveListBean;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.vertical.LiveVActivity;
import com.belraren.main.MainFragment;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.s.AreaS;
import com.belraren.view.flow.FlowLayout;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs C1 (the live list from the home tab), C9 (my lives, the list screen's purchase tab) and C5 (the vertical live room's recommended products, the premium class's order). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveListsTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    public void theHomeTabsLiveEntryListsTheClassesOfEitherPhysicianCategory() throws Exception {
        for (int category = 1; category <= 2; category++) {
            MainFragment home = LiveRun.home(category, "临床医师");
            home.liveEntryText.performClick();
            LivePartActivity screen = LiveRun.follow(home.getActivity(), LivePartActivity.class);
            screen.binding.pager.setCurrentItem(LivePartActivity.Companion.getTabPartId());
            LivePartFragment classes = screen.partFragment;
            await("the live classes", () -> !classes.items.isEmpty());
            View row = classes.adapter.getView(0, null, classes.getBinding().itemList);
            assertEquals("执业医师冲刺直播特训营", ((TextView) row.findViewById(R.id.tv_live_title)).getText().toString());
            assertEquals(2, ((FlowLayout) row.findViewById(R.id.flow_tag)).getChildCount()); // 特训营, 直播
        }
    }

    @Test
    public void thePurchaseTabListsTheLivesThisUserBoughtAndNoOtherUsers() throws Exception {
        BaseApplication.screenWidth = 3; // the chosen category (pharmacy)
        LivePartActivity screen = Robolectric.buildActivity(LivePartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePartActivity.class)).setup().get();
        screen.binding.pager.setCurrentItem(LivePartActivity.Companion.getTabPurchaseId());
        await("the bought lives", () -> !screen.purchaseFragment.items.isEmpty());
        HomeLiveListBean.DataBean live = screen.purchaseFragment.items.get(0);
        assertEquals("药理学考前串讲", live.getTitle());
        assertTrue(live.isIsBuy());

        AreaS.signIn("13800000002", "654321"); // another viewer, who has bought none
        LivePartActivity other = Robolectric.buildActivity(LivePartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePartActivity.class)).setup().get();
        other.binding.pager.setCurrentItem(LivePartActivity.Companion.getTabPurchaseId());
        await("the other viewer's empty list", () -> other.purchaseFragment.getBinding().footerLayout.getVisibility() == View.VISIBLE);
        assertTrue(other.purchaseFragment.items.isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePremiumClassIsOrderedAsItselfAndLeftUnpaid() throws Exception {
        LDemoActivity page = LiveRun.premiumPage();
        AreaS.finger(page.tv_sign, 0); // 立即报名, touched where it is drawn
        EnsureActivity order = LiveRun.follow(page, EnsureActivity.class);
        await("the order", () -> order.shoppingList != null && order.shoppingList.size() == 1);
        assertEquals("执业医师冲刺直播特训营", order.shoppingList.get(0).getName());
        assertEquals(199.0, order.shoppingList.get(0).getPrice(), 0);
        AreaS.shot(order, null, "c-premium-order.png");
        AreaS.finger(order.binding.headerLayout, 0); // 支付宝支付, which answers unpaid
        AreaS.finger(order.binding.detailText1, 0); // 提交订单
        await("the fail page", () -> {
            Intent next = shadowOf(order).getNextStartedActivity();
            return next != null && PayFailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        boolean stored = false;
        for (JsonElement o : LiveRun.get("https://app.learning.example/Odrer/MyOrders?uid=10001&type=%E6%9C%AA%E4%BB%98%E6%AC%BE&index=1&size=50&sign=").getAsJsonArray("Data"))
            for (JsonElement l : o.getAsJsonObject().getAsJsonArray("Orderdts"))
                stored |= "执业医师冲刺直播特训营".equals(l.getAsJsonObject().get("Product").getAsString()) && l.getAsJsonObject().get("Price").getAsDouble() == 199;
        assertTrue(stored); // among the unpaid orders, at its price
    }

    @Test
    public void theVerticalLiveRoomShowsItsAudienceAndRecommendedProducts() {
        BaseApplication.screenWidth = 1;
        LiveVActivity room = Robolectric.buildActivity(LiveVActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveVActivity.class).putExtra("typeId", 1)).setup().get();
        await("the audience count", () -> "人气:88".contentEquals(room.getBinding().getPopularityText().getText()));
        room.getBinding().getControls().recommendListView.performClick();
        await("the recommended products", () -> !room.getRecommendList().isEmpty());
        assertEquals("临床执业医师全程班", room.getRecommendList().get(0).getName());
    }
}
