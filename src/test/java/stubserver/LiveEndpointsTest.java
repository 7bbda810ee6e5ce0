package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live-class endpoints (area C) as the app's LiveApi calls them: IM account, chat, gifts and beans, lucky draw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveEndpointsTest {
    private static final String LIVE = "https://api.example/";
    private static final OkHttpClient http = new OkHttpClient();
    private static String auth, name;

    @BeforeClass
    public static void signIn() throws Exception {
        StubServer.ensureStarted();
        Request login = new Request.Builder().url("https://app-v3.api.example/auth/User/Login")
                .post(new FormBody.Builder().add("User", "13800000001").add("Pwd", "123456").build()).build();
        JsonObject user = call(login, null).getAsJsonObject("Data");
        auth = "Ylt " + user.get("Token").getAsString();
        name = user.get("Nickname").getAsString(); // as it stands now: other test classes rename the user
    }

    @Test
    public void theImAccountIsTheSignedInUsersAndNeedsASession() throws Exception {
        JsonObject im = get("Live/GetUserIm?sign=", auth);
        assertEquals("200", im.get("Code").getAsString());
        assertEquals("10001", im.getAsJsonObject("Data").get("name").getAsString());
        assertEquals("sig-10001", im.getAsJsonObject("Data").get("usersig").getAsString());
        assertEquals("401", get("Live/GetUserIm?sign=", "").get("Code").getAsString());
    }

    @Test
    public void aChatLineIsStoredWithTheSendersNameAndComesBackInTheHistory() throws Exception {
        String text = "第几页讲的 " + System.nanoTime();
        JsonObject sent = post("Live/SendMsg", new FormBody.Builder().add("Uid", "10001").add("LvId", "2").add("Msg", text).build());
        assertEquals("200", sent.get("Code").getAsString());

        JsonArray history = get("LiveChat/GetHistoryChat?id=2&page=0&sign=", auth).getAsJsonArray("Data");
        JsonObject line = last(history);
        assertEquals(text, line.get("Msg").getAsString());
        assertEquals(name, line.get("Name").getAsString());
        assertEquals("10001", line.get("Sender").getAsString());
        for (JsonElement e : get("LiveChat/GetHistoryChat?id=3&page=0&sign=", auth).getAsJsonArray("Data")) {
            assertFalse(text.equals(e.getAsJsonObject().get("Msg").getAsString()));
        }
    }

    @Test
    public void aGiftCostsItsPriceInBeansAndIsRefusedWhenTheBalanceIsShort() throws Exception {
        int before = get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt();
        JsonObject bought = post("Live/SendGift?sign=", json("{\"Uid\":\"10001\",\"Id\":\"2\",\"LvieId\":1}"));
        if (before >= 10) {
            assertEquals("200", bought.get("Code").getAsString());
            assertEquals("听诊器", bought.getAsJsonObject("Data").get("GiftName").getAsString());
            String sentId = bought.getAsJsonObject("Data").get("Msg").getAsString();
            JsonObject shown = get("Live/GetSendGift/" + sentId + "?id=" + sentId + "&sign=", auth).getAsJsonObject("Data");
            assertEquals("https://img.cdn.example/seed/gift-stethoscope.png", shown.get("Msg").getAsString());
            before -= 10;
        }
        assertEquals(before, get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt());

        JsonObject refused = post("Live/SendGift?sign=", json("{\"Uid\":\"10001\",\"Id\":\"3\",\"LvieId\":1}"));
        assertEquals("400", refused.get("Code").getAsString());
        assertEquals(before, get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt());
    }

    @Test
    public void theLuckyDrawIsWonBySendingItsWordInTheLive() throws Exception {
        // The second seed user enters (signed in by SMS code: another test changes the password); the live room's
        // test enters the first user's line into the same draw.
        JsonObject user = smsSignIn("13800000002");
        String second = "Ylt " + user.get("Token").getAsString();
        JsonObject draw = get("LiveLuckDraw/GetLiveLuckDraw?id=1&sign=", second);
        JsonObject info = draw.get("Data").isJsonArray() ? last(draw.getAsJsonArray("Data")) : draw.getAsJsonObject("Data");
        String word = info.get("Word").getAsString();

        JsonObject before = get("LiveLuckDraw/GetLiveLottery?id=1&sign=", second).getAsJsonObject("Data");
        assertFalse(before.get("Lucky").getAsBoolean());

        call(new Request.Builder().url(LIVE + "Live/SendMsg").post(new FormBody.Builder().add("Uid", "10002").add("LvId", "1")
                .add("Msg", word).build()).build(), second);
        JsonObject after = get("LiveLuckDraw/GetLiveLottery?id=1&sign=", second).getAsJsonObject("Data");
        assertTrue(after.get("Lucky").getAsBoolean());
        assertEquals("考点速记本", after.get("Prize").getAsString());
        assertEquals(user.get("Nickname").getAsString(), last(after.getAsJsonArray("LuckyUsers")).get("User").getAsString());
    }

    @Test
    public void aLiveIsBoughtOnlyForTheUserWhoBoughtIt() throws Exception {
        // the first user bought replay 3 (seed boughtLives), the second the premium class 601 (boughtSpecials)
        String second = "Ylt " + smsSignIn("13800000002").get("Token").getAsString(), v3 = "https://app-v3.api.example/";
        for (String url : new String[]{LIVE + "Live/Details/3?id=3&typeId=3", LIVE + "Live/IsLiveOpen?id=3", v3 + "LiveV2/GetLiveDetail?id=3&typeId=3",
                LIVE + "Home/LiveList?typeId=3", v3 + "LiveV2/LiveList?typeId=3&page=1", v3 + "LiveV2/GetPastLiveList?typeId=3&page=1&pageSize=10&sign="}) {
            assertTrue(url, flag(url, auth, "IsBuy"));
            assertFalse(url, flag(url, second, "IsBuy"));
        }
        String list = v3 + "LiveV2/GetSpecialLiveList?id=1&page=1&sign=", details = v3 + "LiveV2/GetSpecialLiveDetails3?id=601&sign=";
        assertFalse(flag(list, auth, "IsBuy") || flag(details, auth, "Open"));
        assertTrue(flag(list, second, "IsBuy") && flag(details, second, "Open"));
        for (String user : new String[]{auth, second}) // the child class the premium page plays from, open to its buyer alone
            assertEquals(user.equals(second), call(new Request.Builder().url(details).build(), user).getAsJsonObject("Data")
                    .getAsJsonArray("ChildSpecialLiveDetails").get(0).getAsJsonObject().get("Open").getAsBoolean());
    }

    @Test
    public void aBeanRechargeIsAnUnpaidOrderWhoseBeansArriveOnlyOncePaid() throws Exception {
        JsonArray goods = get("Live/android/YltBeanCommodityList?device=android&sign=", auth).getAsJsonArray("Data");
        assertEquals("60大医丸", goods.get(0).getAsJsonObject().get("Name").getAsString());
        int before = get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt();

        JsonObject order = post("Live/Recharge?sign=", json("{\"Uid\":\"10001\",\"YltBeanCommodityId\":1}")).getAsJsonObject("Data");
        assertEquals(60, order.get("YltBean").getAsInt());
        assertEquals(before, get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt());

        StubServer.markPaid(order.get("OrderId").getAsString());
        assertEquals(before + 60, get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt());
        assertEquals(before + 60, get("Live/10001/YltBeanAccount?uid=10001&sign=", auth).get("Data").getAsInt());
    }

    @Test
    public void aLiveQuizIsSavedResumedGradedAndRanked() throws Exception {
        JsonObject paper = get("LiveV2/GetLiveExamList?id=1&sign=", auth, "https://app-v3.api.example/");
        assertEquals(3, paper.getAsJsonArray("Data").size());
        assertEquals("", paper.get("Ext").getAsString());

        JsonObject saved = post("Live/SubmitTest?sign=", json("{\"Id\":1,\"Complete\":0,\"UseTime\":30,\"AnswerSheets\":["
                + "{\"Index\":0,\"Qid\":9001,\"UserSelect\":\"A\"},{\"Index\":1,\"Qid\":9002,\"UserSelect\":\"N\"}]}"));
        String rid = saved.getAsJsonObject("Data").get("Id").getAsString();
        JsonObject resumed = get("LiveV2/GetLiveExamList?id=1&sign=", auth, "https://app-v3.api.example/");
        assertEquals(rid, resumed.get("Ext").getAsString());
        assertEquals("A", resumed.getAsJsonArray("Data").get(0).getAsJsonObject().get("UserSelect").getAsString());

        JsonObject graded = post("Live/SubmitTest?sign=", json("{\"Id\":1,\"rid\":" + rid + ",\"Complete\":1,\"UseTime\":80,\"AnswerSheets\":["
                + "{\"Index\":0,\"Qid\":9001,\"UserSelect\":\"A\"},{\"Index\":1,\"Qid\":9002,\"UserSelect\":\"B\"},"
                + "{\"Index\":2,\"Qid\":9003,\"UserSelect\":\"C\"}]}")).getAsJsonObject("Data");
        assertEquals(rid, graded.get("Id").getAsString());
        assertEquals(100.0, graded.get("RightRate").getAsDouble(), 0.001);
        assertEquals(1, graded.get("Index").getAsInt());
        assertEquals("100%", graded.get("Percentage").getAsString());

        JsonObject result = get("Live/GetLiveExamList?id=1&sign=", auth);
        assertEquals(rid, result.get("Tip").getAsString());
        assertTrue(result.getAsJsonArray("Data").get(2).getAsJsonObject().get("IsRight").getAsBoolean());

        JsonObject rank = get("Live/GetRanking?id=1&sign=", auth).getAsJsonObject("Data");
        JsonObject second = rank.getAsJsonArray("HighMarksList").get(1).getAsJsonObject();
        assertEquals("学员二号", second.get("Name").getAsString());
        post("Live/LiveExamResultsPraise?id=" + second.get("Id").getAsString() + "&sign=", new FormBody.Builder().build());
        post("Live/LiveExamResultsPraise?id=" + second.get("Id").getAsString() + "&sign=", new FormBody.Builder().build());
        JsonObject praised = get("Live/GetRanking?id=1&sign=", auth).getAsJsonObject("Data").getAsJsonArray("HighMarksList").get(1).getAsJsonObject();
        assertEquals(second.get("Praise").getAsInt() + 1, praised.get("Praise").getAsInt());
        assertTrue(praised.get("IsPraise").getAsBoolean());
    }

    @Test
    public void aSpecialLiveIsReservedAndItsLessonsPlayFromTheirUrls() throws Exception {
        JsonObject list = get("LiveV2/GetSpecialLiveList?id=1&page=1&sign=", auth, "https://app-v3.api.example/");
        String id = list.getAsJsonArray("Data").get(0).getAsJsonObject().get("Id").getAsString();
        post("Live/SpecialLiveReservation/" + id + "?sign=", new FormBody.Builder().add("Uid", "10001").build());
        assertTrue(get("Live/GetSpecialLiveReservationState?id=" + id + "&sign=", auth).getAsJsonObject("Data").get("IsReservation").getAsBoolean());

        JsonObject details = get("LiveV2/GetSpecialLiveDetails3?id=" + id + "&sign=", auth, "https://app-v3.api.example/").getAsJsonObject("Data");
        JsonObject lesson = details.getAsJsonArray("ChildSpecialLiveDetails").get(0).getAsJsonObject().getAsJsonArray("LiveTypes").get(0)
                .getAsJsonObject().getAsJsonArray("Live").get(0).getAsJsonObject();
        JsonObject url = get("LiveV2/GetLiveUrl?id=" + lesson.get("Id").getAsString(), auth, "https://app-v3.api.example/").getAsJsonObject("Data");
        assertTrue(url.get("Url").getAsString().startsWith("https://media.example/live/1/"));
        assertEquals("publish", url.get("State").getAsString());

        // The vertical live room reads the same answer as lines of addresses.
        JsonObject lines = get("LiveV2/GetLiveUrl?id=1943", auth, "https://app-v3.api.example/").getAsJsonObject("data");
        assertEquals("https://media.example/live/1943/playlist.m3u8", lines.getAsJsonArray("lines").get(0).getAsJsonObject()
                .getAsJsonArray("urls").get(0).getAsJsonObject().get("playUrl").getAsString());
        assertEquals("13800000001", get("LiveChat/GetUserPhone?id=10001&sign=", auth).get("Data").getAsString());
    }

    @Test
    public void theScheduleDatesEachLiveFromItsDayLabel() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        String v3 = "https://app-v3.api.example/";
        JsonArray month = get("Home/LiveList?typeId=1&dateTime=" + today.getYear() + "-" + today.getMonthValue(), auth, v3).getAsJsonArray("Data");
        JsonObject first = month.get(0).getAsJsonObject();
        assertEquals("内科学高频考点直播", first.get("Title").getAsString());
        assertEquals(today + " 19:00:00", first.get("StartTime").getAsString());

        JsonArray week = get("LiveV2/GetWeekLiveList?typeId=1&sign=", auth, v3).getAsJsonArray("Data");
        assertEquals(2, week.size());
        assertTrue(week.get(0).getAsJsonObject().get("IsToDay").getAsBoolean());
        assertFalse(week.get(1).getAsJsonObject().get("IsToDay").getAsBoolean());
        assertEquals(today.plusDays(1) + " 19:00:00", week.get(1).getAsJsonObject().get("StartTime").getAsString());

        JsonArray past = get("LiveV2/GetPastLiveList?typeId=3&page=1&pageSize=10&sign=", auth, v3).getAsJsonArray("Data");
        assertEquals("药理学考前串讲", past.get(0).getAsJsonObject().get("Title").getAsString());
        assertEquals(0, get("LiveV2/GetPastLiveList?typeId=3&page=2&pageSize=10&sign=", auth, v3).getAsJsonArray("Data").size());

        JsonObject range = get("Home/LiveDate?typeId=1", auth, v3).getAsJsonObject("Data");
        assertEquals(today.minusMonths(12).withDayOfMonth(1) + " 00:00:00", range.get("StartTime").getAsString());
    }

    /** Signs a seed user in by SMS code (another test changes the second user's password). */
    private static JsonObject smsSignIn(String phone) throws Exception {
        call(new Request.Builder().url("https://app-v3.api.example/User/GetIdentifyingCode")
                .post(new FormBody.Builder().add("Phone", phone).build()).build(), null);
        Request login = new Request.Builder().url("https://app-v3.api.example/auth/User/SmsLogin").post(new FormBody.Builder()
                .add("Phone", phone).add("Code", StubServer.smsCode(phone)).build()).build();
        return call(login, null).getAsJsonObject("Data");
    }

    /** A flag of the answered item, or of the first item of an answered list. */
    private static boolean flag(String url, String authorization, String name) throws Exception {
        JsonElement data = call(new Request.Builder().url(url).build(), authorization).get("Data");
        return (data.isJsonArray() ? data.getAsJsonArray().get(0) : data).getAsJsonObject().get(name).getAsBoolean();
    }

    private static JsonObject last(JsonArray items) {
        return items.get(items.size() - 1).getAsJsonObject();
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.parse("application/json"));
    }

    private static JsonObject get(String path, String authorization) throws Exception {
        return get(path, authorization, LIVE);
    }

    private static JsonObject get(String path, String authorization, String host) throws Exception {
        return call(new Request.Builder().url(host + path).get().build(), authorization);
    }

    private static JsonObject post(String path, RequestBody body) throws Exception {
        return call(new Request.Builder().url(LIVE + path).post(body).build(), auth);
    }

    private static JsonObject call(Request request, String authorization) throws Exception {
        if (authorization != null) request = request.newBuilder().header("Authorization", authorization).build();
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
