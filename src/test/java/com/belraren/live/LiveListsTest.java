package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.vertical.LiveVActivity;
import com.belraren.main.MainFragment;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.s.AreaS;
import com.belraren.view.flow.FlowLayout;
import com.belraren.web.WebActivity;
import com.google.gson.JsonElement;

import app.cast.DlnaManager;
import app.share.ActivityNavigator;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs C1 (the live list from the home tab, its living live's card), C2 (a page's premium live link), C9 (my lives, the list screen's purchase tab) and C5 (the vertical live room's recommended products, the premium class's order). */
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLivingLiveOpensFromItsCardOnTheLiveList() {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        LivePartActivity screen = Robolectric.buildActivity(LivePartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePartActivity.class)).setup().get();
        ListView living = screen.listFragment.getBinding().secondList;
        await("the living live's card", () -> living.getChildCount() > 0);
        AreaS.finger(living.getChildAt(0).findViewById(R.id.one_title), 0); // 内科学高频考点直播, touched where its title is drawn
        assertEquals(1, LiveRun.follow(screen, LiveActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aPagesPremiumLiveLinkOpensTheClassThatHoldsTheLiveElseSaysItCannot() throws Exception {
        linkOnAPage("1943"); // the vertical live room, which no class holds
        await("the app's toast", () -> "暂时无法进入精品直播".equals(AreaS.lastToast()));
        LDemoActivity page = LiveRun.follow(linkOnAPage("2"), LDemoActivity.class); // 外科学专题精讲, a lesson of class 601
        assertEquals("601", page.getIntent().getStringExtra("id"));
        await("the class and its lessons", () -> !page.introList.isEmpty() && page.liveList.stream().anyMatch(l -> l.getLevel() == 2));
        assertEquals("执业医师冲刺直播特训营", page.introList.get(0).getTitle());
    }

    /** A web page of the app (as a banner opens it) whose specialLive link to the live is followed. */
    private static WebActivity linkOnAPage(String live) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openWebForResult(host, "https://m.medapp.example/activity/2");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "js://app?click=specialLive&id=" + live);
        return web;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePurchaseTabListsTheLivesThisUserBoughtInEachCategoryAndNoOtherUsers() throws Exception {
        AreaS.signIn("13800000003", "123456"); // bought lives 2 (临床执业医师) and 3 (执业药师)
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        LivePartActivity screen = Robolectric.buildActivity(LivePartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePartActivity.class)).setup().get();
        GridView tabs = screen.findViewById(R.id.grid_view);
        await("the tabs", () -> tabs.getChildCount() == 3);
        AreaS.finger(tabs.getChildAt(LivePartActivity.Companion.getTabPurchaseId()), 0); // 我的购买
        await("the bought live", () -> !screen.purchaseFragment.items.isEmpty());
        assertEquals("外科学专题精讲", screen.purchaseFragment.items.get(0).getTitle());
        assertTrue(screen.purchaseFragment.items.get(0).isIsBuy());
        ListView bought = screen.purchaseFragment.getBinding().itemList;
        await("the bought live's row", () -> bought.getChildCount() > 0);
        assertFalse(bought.getChildAt(0).findViewById(R.id.small_num1).isShown()); // no 免费 on the bought ￥19.9 live
        AreaS.finger(screen.binding.titleText, 0); // the category picker
        GridView categories = screen.findViewById(R.id.type_grid);
        await("the categories", () -> categories.getChildCount() == 3);
        int[] fills = new int[3];
        for (int i = 0; i < 3; i++) { // 临床执业 is the chosen one; the others' words read on their fill, apart from its orange
            TextView word = categories.getChildAt(i).findViewById(R.id.type_icon);
            fills[i] = AreaS.fill(word, word);
            if (i > 0) {
                assertTrue(AreaS.contrast(word, word) >= 4.5);
                assertNotEquals(fills[0], fills[i]);
            }
        }
        assertTrue(AreaS.contrast(categories.getChildAt(0).findViewById(R.id.type_icon), categories) >= 3); // the chosen word on its fill
        AreaS.finger(categories.getChildAt(2), 0); // 执业药师
        await("the other category's bought live", () -> screen.purchaseFragment.items.size() == 1
                && "药理学考前串讲".equals(screen.purchaseFragment.items.get(0).getTitle()));
        AreaS.shot(screen, null, "c-my-lives.png");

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
        assertEquals(R.mipmap.danmu_off, shadowOf(page.danmubtn.getDrawable()).getCreatedFromResId()); // the danmaku hidden: DM OFF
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlayingLessonsRowOnThePremiumPageShowsItsMarkApartFromTheOthers() throws Exception {
        LDemoActivity page = LiveRun.premiumPage();
        AreaS.finger(LiveRun.lessonRow(page, 3), 0); // 药理学考前串讲, touched where it is drawn
        View playing = LiveRun.lessonRow(page, 3);
        ImageView mark = playing.findViewById(R.integer.img);
        await("the playing lesson's mark", () -> mark.getDrawable() != null); // a GIF, loaded by Glide
        AreaS.shot(page, null, "c-premium-playing.png");
        int shown = AreaS.fill(mark, playing);
        View other = LiveRun.lessonRow(page, 1);
        assertNotEquals(AreaS.fill(other.findViewById(R.integer.img), other), shown); // not the others' grey mark
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTvChosenOnThePremiumPagePlaysTheLessonChosenNextAfterStoppingWhatItHad() {
        LDemoActivity page = LiveRun.premiumPage();
        LiveRun.castToTheTv(page, page.projectv); // 投屏, before a lesson is chosen
        DlnaManager.getInstance().subscribePlayback(page.getApplication()); // the TV's events
        List<Intent> told = shadowOf(page.getApplication()).getBroadcastIntents();
        int before = told.size();
        AreaS.finger(LiveRun.lessonRow(page, 3), 0); // 药理学考前串讲, a replay
        await("the lesson on the TV", () -> page.castHelper.controller.getUrl() != null);
        assertEquals(page.liveUrlBean.getData().getUrl(), page.castHelper.controller.getUrl());
        assertTrue(page.castHelper.controller.getState() == 1 && !page.video.isPlaying());
        assertEquals(List.of(DlnaManager.ACTION_STOPPED, DlnaManager.ACTION_PLAYING),
                told.subList(before, told.size()).stream().map(Intent::getAction).collect(Collectors.toList()));
    }

    @Test
    public void theVerticalLiveRoomShowsItsAudienceAndRecommendedProducts() {
        BaseApplication.screenWidth = 1;
        LiveVActivity room = Robolectric.buildActivity(LiveVActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveVActivity.class).putExtra("id", 1943).putExtra("typeId", 1)).setup().get();
        await("the audience count", () -> "人气:88".contentEquals(room.getBinding().getPopularityText().getText()));
        room.getBinding().getControls().recommendListView.performClick();
        await("the recommended products", () -> !room.getRecommendList().isEmpty());
        assertEquals("临床执业医师全程班", room.getRecommendList().get(0).getName());
    }
}
