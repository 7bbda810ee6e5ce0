package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static com.belraren.live.LiveRun.line;
import static com.belraren.live.LiveRun.stays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.belraren.R;
import com.belraren.bean.gsonbean.SendMsgGsonBean;
import com.belraren.live.main.LInterfactFrag;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.main.ShopStoreFrag;
import com.belraren.main.MainFragment;
import com.belraren.pay.CartActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;
import app.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToLongFunction;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main live room (jobs C2 with its purchase check, C3, C5, C10) opened as LiveVideoNavigator opens it, against the stand-in server and IM service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomTest {
    private final List<String> secondUser = new ArrayList<>();
    private ActivityController<LiveActivity> room;
    private LiveActivity live;

    @Before
    public void openTheLiveRoom() throws Exception {
        LiveRun.signIn();
        ImService.join("live-1", "10002", m -> secondUser.add(m.getTextElem().getText()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", 1).putExtra("typeId", 1);
        room = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        live = room.get();
        await("the live's details", () -> live.liveDetail != null);
        await("the IM group", () -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void chatLinesPassBetweenTheRoomAndAnotherViewer() throws Exception {
        assertEquals("内科学高频考点直播", live.titleh.getText().toString());

        ImService.post("live-1", "10002", line("消息", "老师好", "学员二号", "10002"));
        LInterfactFrag chat = live.contentController.getInteractFrag();
        await("the other viewer's line", () -> has(chat.messageList, "老师好"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, chat.msgList.getChildCount()); // the line is on the screen

        live.chatRoom.sendTextWithLocalDanmaku("收到，开始上课");
        await("our line at the other viewer", () -> secondUser.stream().anyMatch(t -> t.contains("收到，开始上课")));
        JsonArray history = LiveRun.get("https://api.example/LiveChat/GetHistoryChat?id=1&page=0&sign=").getAsJsonArray("Data");
        assertEquals("收到，开始上课", history.get(history.size() - 1).getAsJsonObject().get("Msg").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftIsPaidInBeansShowsItsBannerOverTheOpenPanelAndAShortBalanceOffersARecharge() throws Exception {
        await("the gift list", () -> live.giftPanel.giftList != null);
        int before = Integer.parseInt(LiveRun.getUnchecked("https://api.example/Live/10001/YltBeanAccount?uid=10001&sign="));

        AreaS.touch(live.expandv); // 全屏, 礼物, 听诊器 (10 beans), 发送
        AreaS.turn(room);
        AreaS.touch(live.gifth);
        AreaS.touch(((GridView) live.giftPanel.pageViews.get(0)).getChildAt(1));
        AreaS.touch(live.sendv);
        await("the new balance", () -> String.valueOf(before - 10).equals(live.giftPanel.balanceTop.getText().toString()));
        await("the gift at the other viewer", () -> secondUser.stream().anyMatch(t -> t.contains("礼物")));
        await("the banner with the gift's picture", () -> live.giftPanel.topBanner.isShown() && live.giftPanel.topBannerImage.getDrawable() != null);
        assertEquals("学员一号送出听诊器", live.giftPanel.topBannerText.getText().toString());
        assertTrue(live.liveGift.isShown() && AreaS.whole(live.giftPanel.topBanner) && AreaS.fill(live.giftPanel.topBanner, live.screen) == 0xFFE65100); // drawn over the panel
        AreaS.shot(live, null, "live-own-gift-in-full-screen.png");

        live.giftPanel.selectedGift = 2; // 锦旗, 100 beans
        live.sendv.performClick();
        await("the recharge offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("主上，你的余额不足，请选择", offer.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherViewersGiftShowsItsRowAndBannerAndTheRoomGoesOn() throws Exception {
        // 13800000002 sends 鲜花 in live 1's room as GiftPanel does: SendGift, then the answer's Data on the chat channel
        Request send = new Request.Builder().url("https://api.example/Live/SendGift?sign=").header("Authorization", "Ylt " + LiveRun.token("13800000002", "654321"))
                .post(RequestBody.create("{\"Uid\":\"10002\",\"Id\":\"1\",\"LvieId\":1}", MediaType.parse("application/json"))).build();
        try (Response r = LiveRun.http.newCall(send).execute()) {
            ImService.post("live-1", "10002", JsonParser.parseString(r.body().string()).getAsJsonObject().get("Data").toString());
        }
        LInterfactFrag chat = live.contentController.getInteractFrag();
        await("the gift's row", () -> chat.msgList.getChildCount() == 1);
        View row = chat.msgList.getChildAt(0);
        assertEquals("学员二号送给老师", ((TextView) row.findViewById(R.id.pl_gitfuser)).getText().toString()); // maskPhone keeps a name that is no phone number
        assertTrue(row.findViewById(R.id.il_present).isShown() && !row.findViewById(R.id.ll_box).isShown());
        assertEquals("https://img.cdn.example/seed/gift-flower.png", chat.messageList.get(0).getMsg());
        assertEquals("学员二号送出鲜花", live.giftPanel.topBannerText.getText().toString());
        await("the banner with the gift's picture", () -> live.giftPanel.topBanner.isShown() && live.giftPanel.topBannerImage.getDrawable() != null);
        AreaS.shot(live, null, "live-gift-of-another-viewer.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the banner's time runs out
        assertFalse(live.isFinishing());
    }

    @Test
    public void aGiftShowsItsBannerAlsoWithoutTheSlideIn() throws Exception {
        live.giftPanel.setShowAnimation(false); // the panel's own default
        Request send = new Request.Builder().url("https://api.example/Live/SendGift?sign=").header("Authorization", "Ylt " + LiveRun.token("13800000002", "654321"))
                .post(RequestBody.create("{\"Uid\":\"10002\",\"Id\":\"1\",\"LvieId\":1}", MediaType.parse("application/json"))).build();
        try (Response r = LiveRun.http.newCall(send).execute()) {
            ImService.post("live-1", "10002", JsonParser.parseString(r.body().string()).getAsJsonObject().get("Data").toString());
        }
        await("the gift's banner", () -> "学员二号送出鲜花".equals(live.giftPanel.topBannerText.getText().toString()));
        assertTrue(live.giftPanel.topBanner.isShown());
    }

    @Test
    public void staffAskingForASendersContactGetsItAndSilencesNoOne() throws Exception {
        PrefsUtil.putPrefString("rolePer", "1"); // the live's staff
        ImService.post("live-1", "10002", line("消息", "老师好", "学员二号", "10002"));
        LInterfactFrag chat = live.contentController.getInteractFrag();
        await("the other viewer's line", () -> chat.msgList.getChildCount() == 1);
        chat.msgList.getChildAt(0).findViewById(R.id.ll_box).performClick();
        await("the contact dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.vip_contact).performClick();
        await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("成功", AreaS.lastToast()); // LiveChat/GetUserPhone, not LiveChat/Silence (已禁言)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sendingTheDrawsWordWinsTheLuckyBag() {
        await("the lucky bag", () -> live.luckDraw != null);
        assertEquals(View.VISIBLE, live.reChou.getVisibility());
        assertEquals("逢考必过", live.tvText.getText().toString());
        LInterfactFrag chat = live.contentController.getInteractFrag(); // the bag leaves the product's 购买 and full screen's 线路一 free
        await("the chat tab's product carousel", () -> chat.productViews.stream().anyMatch(View::isShown));
        AreaS.touch(chat.productViews.stream().filter(View::isShown).findFirst().get().findViewById(R.id.idr_btn_buy));
        await("the product in the cart", () -> chat.productPopup.getVisibility() == View.INVISIBLE);
        AreaS.touch(live.expandv); // 全屏
        AreaS.turn(room);
        AreaS.touch(live.lineh);
        assertTrue(live.relineh.isShown() && live.reChou.isShown() && live.reRedetail.getVisibility() == View.GONE);
        AreaS.finger(live.reChou, .5f, .25f, 0, 0); // the bag lies under the open line list: 线路二's row there answers
        assertTrue("线路二".contentEquals(((TextView) live.findViewById(R.id.etv_line)).getText()) && live.reRedetail.getVisibility() == View.GONE);

        live.tvCopy.performClick();
        await("the word in the chat", () -> secondUser.stream().anyMatch(t -> t.contains("逢考必过")));
        live.luckCountdown = 0;
        live.onLuckTick();
        await("the draw's result", () -> live.linResult.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, live.linWin.getVisibility());
        assertEquals("恭喜中奖：考点速记本", live.tvDepict.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theRecommendedProductsShowInTheRoomAndOneGoesIntoTheCartFromTheShopTab() throws Exception {
        LInterfactFrag chat = live.contentController.getInteractFrag();
        await("the chat tab's product carousel", () -> chat.productViews.size() > 0);
        AreaS.touch(live.expandv); // 全屏, 商品
        AreaS.turn(room);
        AreaS.touch(live.shoph);
        assertEquals(View.VISIBLE, live.linabouth.getVisibility());
        ListView goods = live.findViewById(R.id.product);
        assertEquals(2, goods.getAdapter().getCount());
        View player = live.findViewById(R.id.rl_play), box = live.findViewById(R.id.rl_floating);
        LiveRun.orderEachRowAndComeBack(room, goods, player, box, () -> live.video.isPlaying());
        AreaS.touch(goods.getChildAt(0)); // the small window: a tap asks for this room back, its close mark docks the player
        shadowOf(live).getNextStartedActivity(); // the order
        AreaS.touch(player);
        int same = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(same, shadowOf(live).getNextStartedActivity().getFlags() & same);
        AreaS.touch(player.findViewById(R.id.fw_vi));
        assertSame(box, player.getParent());
        live.rightSide.performClick();
        assertEquals(View.INVISIBLE, live.rightSide.getVisibility());

        ((GridView) live.findViewById(R.id.gv)).performItemClick(null, 2, 2); // 边看边买
        ShopStoreFrag shop = live.contentController.getShopFrag();
        await("the shop tab's products", () -> shop.adapter != null && shop.adapter.getCount() > 0);
        View book = shop.adapter.getView(1, null, shop.listView); // 临床执业医师考点速记
        assertEquals(View.GONE, book.findViewById(R.id.layNormal).getVisibility());
        TextView portrait = live.findViewById(R.id.com_tv_livenotive_continue_text);
        await("the portrait cart count", () -> portrait.length() > 0);
        live.cartnumh.setText("");
        portrait.setText("");
        book.findViewById(R.id.tvMore).performClick();
        await("both cart counts", () -> live.cartnumh.length() > 0 && portrait.length() > 0);

        JsonArray cart = LiveRun.get("https://app.learning.example/Shopping/Cart").getAsJsonArray("Data");
        assertEquals(String.valueOf(cart.size()), live.cartnumh.getText().toString());
        assertEquals(String.valueOf(cart.size()), portrait.getText().toString());
        assertTrue(cart.toString().contains("\"ProduceId\":\"201\""));
        AreaS.touch(live.shoph);
        AreaS.touch(goods.getChildAt(1));
        room.pause().stop().destroy(); // the room closed under the order: no small window left
        assertSame(box, player.getParent());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullScreenTurnsTheSameRoomToItsLandscapeBarAndBackTurnsItBack() {
        await("the stream", () -> live.video.isPlaying());
        int box = live.main.getHeight();
        AreaS.touch(live.expandv); // 全屏
        AreaS.turn(room);
        assertTrue(room.get() == live && live.video.isPlaying() && live.gifth.isShown() && live.main.getHeight() == live.screen.getHeight());
        AreaS.touch(live.lockh); // the lock hides the full-screen controls, and a second touch shows them
        assertTrue(live.lockh.isShown() && !live.gifth.isShown() && !live.backh.isShown());
        AreaS.touch(live.lockh);
        assertTrue(live.gifth.isShown() && live.backh.isShown());
        AreaS.touch(live.carth); // 购物车 opens the cart
        assertEquals(CartActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        AreaS.touch(live.shoph); // 商品: both products whole, each row its own variant, the words read on the panel
        ListView goods = live.findViewById(R.id.product);
        await("the goods", () -> goods.getChildCount() > 0);
        assertTrue(goods.getChildCount() == 2 && goods.getChildAt(1).getBottom() <= goods.getHeight());
        assertFalse(goods.getChildAt(0).findViewById(R.id.img2).isShown() || goods.getChildAt(1).findViewById(R.id.img).isShown());
        for (int i = 0; i < goods.getChildCount(); i++)
            for (TextView word : words(goods.getChildAt(i), new ArrayList<>())) assertTrue(AreaS.contrast(word, live.screen) >= 3);
        AreaS.finger(live.screen, .5f, .05f, 0, 0);
        AreaS.touch(live.gifth); // 礼物
        assertTrue(live.liveGift.isShown());
        AreaS.finger(live.screen, .5f, .05f, 0, 0); // a touch beside the panel closes it
        assertFalse(live.liveGift.isShown());
        AreaS.touch(live.gifth);
        live.onBackPressed(); // the system back key, the panel open
        AreaS.turn(room);
        assertTrue(room.get() == live && live.video.isPlaying() && live.expandv.isShown() && !live.gifth.isShown() && live.main.getHeight() == box && live.liveGift.isShown());
        AreaS.finger(live.screen, .5f, .05f, 0, 0);
        assertFalse(live.liveGift.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shareOffersThreeChoicesAndWeChatSendsTheLivesTitle() throws Exception {
        LiveRun.weChat();
        AreaS.touch(live.sharev); // 分享
        GridView choices = live.findViewById(R.id.share_grid);
        assertTrue(choices.isShown() && choices.getChildCount() == 3);
        for (int i = 0; i < 3; i++)
            assertEquals(new String[] {"微信好友", "QQ好友", "朋友圈"}[i], ((TextView) choices.getChildAt(i).findViewById(R.id.text_item)).getText().toString());
        AreaS.touch(choices.getChildAt(0)); // 微信好友: WeChat gets the live's title, and the list closes
        assertEquals("内科学高频考点直播", shadowOf(live).getNextStartedActivity().getStringExtra("_wxobject_title"));
        assertFalse(choices.isShown());
        AreaS.touch(live.expandv); // 全屏
        AreaS.turn(room);
        AreaS.touch(live.shareh);
        assertTrue(choices.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void castPlaysTheRoomsStreamOnTheChosenTv() {
        await("the stream", () -> live.video.isPlaying());
        LiveRun.castToTheTv(live, live.projectv); // 投屏
        assertEquals("客厅电视", live.castHelper.device);
        assertEquals(live.liveDetail.getVideo(), live.castHelper.controller.getUrl()); // on the TV
        assertTrue(live.castHelper.controller.getState() == 1 && !live.video.isPlaying());
    }

    @Test
    public void aLineIsPickedFromTheLineList() {
        live.lineh.performClick();
        ListView lines = live.findViewById(R.id.list);
        assertTrue(lines.isShown());
        lines.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("线路二", ((TextView) live.findViewById(R.id.etv_line)).getText().toString());
        await("the line to play", () -> live.video.isPlaying());
        assertFalse(lines.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaidLiveNotBoughtOffersItsPriceInsteadOfPlaying() throws Exception {
        MainFragment home = LiveRun.home(1, "临床执业医师");
        await("the lives to come", () -> home.liveRecycler.findViewHolderForAdapterPosition(0) != null);
        home.liveRecycler.findViewHolderForAdapterPosition(0).itemView.performClick(); // 外科学专题精讲, ￥19.9
        ActivityController<LiveActivity> paidRoom = LiveRun.open(home.getActivity(), LiveActivity.class);
        LiveActivity paid = paidRoom.get();
        await("its details", () -> paid.liveDetail != null);
        assertEquals(View.VISIBLE, paid.linUnpay.getVisibility());
        assertEquals("￥19.9", paid.needpay.getText().toString());
        long toStart = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atTime(19, 0)).toMinutes(); // 明日 19:00, as the list dates it
        long shown = minutesLeft(paid);
        assertTrue(paid.linTime.isShown() && Math.abs(shown - toStart) <= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2)); // a tick comes a little over a second after the last
        assertTrue(minutesLeft(paid) < shown); // the countdown goes down
        stays("stopped", () -> !paid.video.isPlaying());
        paid.refershh.performClick(); // the refresh icon plays the chosen line only once it is bought
        stays("stopped", () -> !paid.video.isPlaying());
        AreaS.touch(paid.expandv); // 全屏: 答题, 返回, the title, 投屏, 分享 and the lock read over the pay cover
        AreaS.turn(paidRoom);
        for (View control : new View[] {paid.answer_h, paid.backh, paid.titleh, paid.projecth, paid.shareh, paid.lockh})
            assertTrue(readsOn(control, paid.screen) >= 3);

        paid.pay.performClick();
        EnsureActivity order = LiveRun.follow(paid, EnsureActivity.class);
        await("the order", () -> order.shoppingList.size() == 1);
        assertEquals("外科学专题精讲", order.shoppingList.get(0).getName());
        assertEquals("https://img.cdn.example/seed/live2.png", order.shoppingList.get(0).getPic());
        assertEquals("无可用优惠卷", order.binding.detailText2.getText().toString()); // the book voucher is for its book
        assertTrue(order.binding.detailText8.getText().toString().matches("￥\\d+(\\.\\d\\d?)?")); // in cents

        AreaS.signIn("13800000003", "123456"); // who bought it sees 直播尚未开始 and the countdown, and no pay bar
        MainFragment mine = LiveRun.home(1, "临床执业医师");
        await("the lives to come", () -> mine.liveRecycler.findViewHolderForAdapterPosition(0) != null);
        mine.liveRecycler.findViewHolderForAdapterPosition(0).itemView.performClick(); // as above
        LiveActivity owned = LiveRun.follow(mine.getActivity(), LiveActivity.class);
        await("its details", () -> owned.liveDetail != null && owned.liveDetail.isBuy());
        long left = minutesLeft(owned);
        assertTrue(owned.tip.isShown() && "直播尚未开始".contentEquals(owned.tip.getText()) && owned.linTime.isShown() && !owned.rePay.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(minutesLeft(owned) < left);
    }

    /** The days, hours and minutes that the countdown to a live's start shows, in minutes. */
    private static long minutesLeft(LiveActivity room) {
        ToLongFunction<TextView> n = t -> Long.parseLong(t.getText().toString().replaceAll("\\D", ""));
        return (n.applyAsLong(room.tvday) * 24 + n.applyAsLong(room.tvhour)) * 60 + n.applyAsLong(room.tvmin);
    }

    /** The words shown on the screen in a view and its children. */
    private static List<TextView> words(View v, List<TextView> found) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0 && v.getGlobalVisibleRect(new Rect())) found.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) words(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    /** The contrast of the lightest colour drawn in a control's box with the fill there. */
    private static double readsOn(View control, View screen) {
        List<Integer> drawn = AreaS.drawnIn(control, screen);
        double lightest = 0;
        for (int c : drawn) lightest = Math.max(lightest, ColorUtils.calculateLuminance(c));
        return (lightest + .05) / (ColorUtils.calculateLuminance(AreaS.fill(drawn)) + .05);
    }

    private static boolean has(List<SendMsgGsonBean.DataBean> lines, String msg) {
        for (SendMsgGsonBean.DataBean b : lines) if (msg.equals(b.getMsg())) return true;
        return false;
    }
}
