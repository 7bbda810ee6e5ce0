package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static com.belraren.live.LiveRun.stays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.video.AliPlayActivity;
import com.belraren.book.BookDetailActivity;
import com.belraren.base.BaseApplication;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.live.playback.PlaybackInterfactFrag;
import com.belraren.pay.CartActivity;
import com.belraren.s.AreaS;
import com.belraren.pay.EnsureActivity;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The replay (job C6) opened as ActivityNavigator opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    public void aReplayPlaysWithTheLiveChatAlongItsTimeline() {
        ActivityController<PlaybackActivity> screen = open(3);
        PlaybackActivity replay = screen.get();
        await("the replay's details", () -> replay.liveDetail != null);
        assertEquals(View.GONE, replay.linUnpay.getVisibility());
        assertEquals(View.GONE, replay.rePay.getVisibility());
        await("the replay to play", () -> replay.video.isPlaying());
        replay.lineh.performClick();
        assertTrue(replay.sidePanel.lineListView.isShown());
        replay.rightSide.performClick();
        replay.speed.performClick();
        assertTrue(replay.sidePanel.speedListView.isShown());
        await("the chat history", () -> !replay.danmakuHelper.messagesByTimeline.isEmpty());
        assertEquals("老师讲得很清楚", replay.danmakuHelper.messagesByTimeline.get(2).get(0).getMsg());
        assertEquals("这个考点常考吗", replay.danmakuHelper.messagesByTimeline.get(5).get(0).getMsg());
        // 全屏 turns the same replay, still playing, to its landscape bar; back turns it back
        replay.rightSide.performClick();
        int box = replay.main.getHeight();
        AreaS.touch(replay.expandv);
        AreaS.turn(screen);
        assertTrue(screen.get() == replay && replay.video.isPlaying() && replay.playh.isShown() && replay.main.getHeight() == replay.screen.getHeight());
        AreaS.touch(replay.backh);
        AreaS.turn(screen);
        assertTrue(screen.get() == replay && replay.video.isPlaying() && replay.expandv.isShown() && replay.main.getHeight() == box);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInteractionTabsButtonsAnswer() throws Exception {
        cart("{\"Wid\":[\"101\"],\"List\":[{\"Wid\":\"2\",\"Num\":1},{\"Wid\":\"201\",\"Num\":1}]}"); // two in the cart
        PlaybackActivity replay = open(3).get();
        await("both cart marks at 2", () -> "2".equals(replay.cartnum.getText().toString()) && "2".equals(replay.cartnumh.getText().toString()));
        await("the interaction tab", () -> replay.tabController.getInteractFrag() != null && replay.tabController.getInteractFrag().getView() != null);
        PlaybackInterfactFrag tab = replay.tabController.getInteractFrag();
        AreaS.touch(tab.chatTriggerLayout); // 发言
        assertEquals("回放中不能发言", AreaS.lastToast());
        AreaS.touch(tab.statusText); // 回放
        AreaS.touch(tab.thirdActionIcon); // CART
        assertEquals(CartActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
        AreaS.touch(tab.secondActionIcon); // SHARE
        assertTrue(replay.reShare.isShown());
        AreaS.touch(replay.tvWeixin); // a target sends as the live room's list does (this replay has no share link) and closes the panel
        assertEquals("暂不支持分享", AreaS.lastToast());
        assertFalse(replay.reShare.isShown());
        AreaS.touch(tab.secondActionIcon);
        AreaS.touch(replay.tvCancle);
        assertFalse(replay.reShare.isShown());
        AreaS.touch(replay.tabController.tabGrid.getChildAt(2)); // 相关推荐's 加入购物车, a third
        AreaS.touch(replay.tabController.getShopFrag().listView.getChildAt(0).findViewById(R.id.btnBuy));
        await("both cart marks at 3", () -> "3".equals(replay.cartnum.getText().toString()) && "3".equals(replay.cartnumh.getText().toString()));
        AreaS.shot(replay, null, "c-replay-cart.png");
        cart("{\"Wid\":[\"2\"]}");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveOnesProductsAreOfferedInTheGoodsPanelAndItsShopTab() throws Exception {
        PlaybackActivity replay = open(1).get();
        await("the tabs", () -> replay.tabController.getShopFrag() != null && replay.tabController.getShopFrag().getView() != null);
        PlaybackInterfactFrag tab = replay.tabController.getInteractFrag();
        String[] ids = {"101", "201"}, pages = {AliPlayActivity.class.getName(), BookDetailActivity.class.getName()};
        AreaS.touch(tab.firstActionIcon); // GOODS: each product's card, touched where it is drawn
        assertTrue(tab.recommendLayout.isShown() && tab.recommendViews.size() == 4);
        AreaS.shot(replay, null, "c-replay-goods.png");
        View player = replay.findViewById(R.id.rl_play), box = replay.findViewById(R.id.rl_floating);
        int at = still(tab.recommendPager);
        AreaS.touch(tab.recommendViews.get(at).findViewById(R.id.jump_layout)); // the replay goes to the small window, the product's page opens
        assertTrue(player.getParent() != box);
        assertEquals(pages[at % 2], shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
        AreaS.touch(player.findViewById(R.id.fw_vi));
        assertSame(box, player.getParent());
        at = still(tab.recommendPager);
        AreaS.touch(tab.recommendViews.get(at).findViewById(R.id.shopping_cart)); // its cart mark
        await("the cart", () -> !tab.recommendLayout.isShown());
        assertTrue(LiveRun.get("https://app.learning.example/Shopping/Cart").toString().contains("\"ProduceId\":\"" + ids[at % 2] + "\""));

        AreaS.touch(replay.tabController.tabGrid.getChildAt(2)); // 相关推荐: both products, a row's 加入购物车 and a row's touch
        ListView rows = replay.tabController.getShopFrag().listView;
        assertTrue(rows.isShown() && rows.getChildCount() == 2);
        AreaS.shot(replay, null, "c-replay-shop.png");
        ShadowToast.reset();
        AreaS.touch(rows.getChildAt(1).findViewById(R.id.tvMore));
        await("the cart", () -> "已加入购物车".equals(AreaS.lastToast()));
        assertTrue(LiveRun.get("https://app.learning.example/Shopping/Cart").toString().contains("\"ProduceId\":\"201\""));
        for (int i = 0; i < 2; i++) {
            AreaS.touch(rows.getChildAt(i).findViewById(i == 0 ? R.id.ivCover : R.id.ivTrainCover));
            Intent page = shadowOf(replay).getNextStartedActivity();
            assertTrue(pages[i].equals(page.getComponent().getClassName()) && ids[i].equals(page.getStringExtra("wid")));
        }
    }

    /** The GOODS carousel's page once it has stopped turning (it turns by itself every three seconds). */
    private static int still(ViewPager pager) {
        while (pager.getScrollX() != pager.getCurrentItem() * pager.getWidth()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.getRootView().draw(new Canvas(Bitmap.createBitmap(pager.getRootView().getWidth(), pager.getRootView().getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return pager.getCurrentItem();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnboughtReplayAsksForPaymentInsteadOfPlaying() throws Exception {
        PlaybackActivity replay = open(2).get();
        await("the replay's details", () -> replay.liveDetail != null);
        assertEquals(View.VISIBLE, replay.linUnpay.getVisibility());
        assertEquals("￥19.9", replay.needpay.getText().toString());
        stays("stopped", () -> !replay.video.isPlaying());
        replay.lineh.performClick(); // no line list, and no line plays before it is bought
        assertFalse(replay.sidePanel.lineListView.isShown());
        replay.sidePanel.lineListView.performItemClick(null, 1, 1);
        stays("stopped", () -> !replay.video.isPlaying());

        assertEquals(View.VISIBLE, replay.rePay.getVisibility());
        for (String method : new String[]{"微信支付", "支付宝"}) { // each pay method by its name
            ArrayList<View> named = new ArrayList<>();
            replay.rePay.findViewsWithText(named, method, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(method, named.size() == 1 && named.get(0).isShown() && named.get(0).getWidth() > 0);
        }
        AreaS.shot(replay, null, "c-replay-pay.png");
        AreaS.finger(replay.pay, 0); // 立即支付, touched where it is drawn
        EnsureActivity order = LiveRun.follow(replay, EnsureActivity.class);
        await("the order", () -> order.shoppingList.size() == 1);
        assertEquals("外科学专题精讲", order.shoppingList.get(0).getName());
        replay.tabController.getInteractFrag().priceSwitchLayout.performClick(); // the interaction tab's 购买 (a live-demo replay shows it)
        EnsureActivity again = LiveRun.follow(replay, EnsureActivity.class);
        await("its order", () -> again.shoppingList.size() == 1 && "外科学专题精讲".equals(again.shoppingList.get(0).getName()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void castPlaysTheReplayOnTheChosenTv() {
        PlaybackActivity replay = open(3).get();
        await("the replay to play", () -> replay.video.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // two seconds of it
        LiveRun.castToTheTv(replay, replay.projectv); // 投屏
        assertEquals("客厅电视", replay.castHelper.device);
        assertEquals(replay.liveDetail.getVideo(), replay.castHelper.controller.getUrl()); // on the TV
        assertTrue(replay.castHelper.controller.getState() == 1 && !replay.video.isPlaying());
        assertEquals(replay.video.getCurrentPosition() / 1000 * 1000, replay.castHelper.controller.getPosition()); // from where the phone was
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFullScreenBarsGoodsRowsOrderAndThePlayerComesBack() throws Exception {
        ActivityController<PlaybackActivity> screen = open(1);
        PlaybackActivity replay = screen.get();
        await("the replay to play", () -> replay.video.isPlaying());
        AreaS.touch(replay.cartv); // the portrait 购物车
        assertEquals(CartActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
        AreaS.touch(replay.expandv); // 全屏
        AreaS.turn(screen);
        AreaS.touch(replay.lockh); // the lock hides the controls, a second touch shows them
        assertTrue(replay.lockh.isShown() && !replay.playh.isShown());
        AreaS.touch(replay.lockh);
        assertTrue(replay.playh.isShown());
        AreaS.touch(replay.playh); // paused, 刷新 plays the line again
        assertFalse(replay.video.isPlaying());
        AreaS.touch(replay.refershh);
        await("the replay again", () -> replay.video.isPlaying());
        AreaS.touch(replay.carth); // 购物车
        assertEquals(CartActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
        AreaS.touch(replay.shoph); // 商品: the goods rows, their names read on the panel
        ListView goods = replay.sidePanel.productListView;
        assertTrue(goods.isShown() && goods.getChildCount() == 2 && goods.getChildAt(1).getBottom() <= goods.getHeight());
        for (int i = 0; i < 2; i++)
            assertTrue(AreaS.contrast(goods.getChildAt(i).findViewById(i == 0 ? R.id.name_text_playback_side : R.id.name_text_recommend), replay.screen) >= 3);
        View player = replay.findViewById(R.id.rl_play), box = replay.findViewById(R.id.rl_floating);
        LiveRun.orderEachRowAndComeBack(screen, goods, player, box, () -> replay.video.isPlaying());
        AreaS.touch(goods.getChildAt(0)); // the small window's close mark docks the player
        shadowOf(replay).getNextStartedActivity(); // the order
        AreaS.touch(player.findViewById(R.id.fw_vi));
        assertSame(box, player.getParent());
        AreaS.finger(replay.screen, .25f, .5f, 0, 0); // a touch beside the panel closes it: 倍速 then shows its list alone
        AreaS.touch(replay.speed);
        assertTrue(replay.sidePanel.speedListView.isShown() && !goods.isShown());
        AreaS.finger(replay.screen, .25f, .5f, 0, 0);
        AreaS.touch(replay.shoph);
        AreaS.touch(goods.getChildAt(1));
        screen.pause().stop().destroy(); // the replay left under the order: no small window left
        assertSame(box, player.getParent());
    }

    /** The signed-in user's cart at the stand-in server: the List's lines are added, then the Wid's dropped. */
    private static void cart(String json) throws Exception {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        LiveRun.http.newCall(new Request.Builder().url("https://app.learning.example/Shopping/AddCart").header("Authorization", BaseApplication.channel).post(body).build()).execute().close();
    }

    private static ActivityController<PlaybackActivity> open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class).putExtra("id", id).putExtra("typeId", 1);
        return Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
    }
}
