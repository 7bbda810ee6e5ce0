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
    private static String auth;

    @BeforeClass
    public static void signIn() throws Exception {
        StubServer.ensureStarted();
        Request login = new Request.Builder().url("https://app-v3.api.example/auth/User/Login")
                .post(new FormBody.Builder().add("User", "13800000001").add("Pwd", "123456").build()).build();
        auth = "Ylt " + call(login, null).getAsJsonObject("Data").get("Token").getAsString();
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
        assertEquals("学员一号", line.get("Name").getAsString());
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
        JsonObject draw = get("LiveLuckDraw/GetLiveLuckDraw?id=1&sign=", auth);
        JsonObject info = draw.get("Data").isJsonArray() ? last(draw.getAsJsonArray("Data")) : draw.getAsJsonObject("Data");
        String word = info.get("Word").getAsString();

        JsonObject before = get("LiveLuckDraw/GetLiveLottery?id=1&sign=", auth).getAsJsonObject("Data");
        assertFalse(before.get("Lucky").getAsBoolean());

        post("Live/SendMsg", new FormBody.Builder().add("Uid", "10001").add("LvId", "1").add("Msg", word).build());
        JsonObject after = get("LiveLuckDraw/GetLiveLottery?id=1&sign=", auth).getAsJsonObject("Data");
        assertTrue(after.get("Lucky").getAsBoolean());
        assertEquals("考点速记本", after.get("Prize").getAsString());
        assertEquals("学员一号", last(after.getAsJsonArray("LuckyUsers")).get("User").getAsString());
    }

    private static JsonObject last(JsonArray items) {
        return items.get(items.size() - 1).getAsJsonObject();
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.parse("application/json"));
    }

    private static JsonObject get(String path, String authorization) throws Exception {
        return call(new Request.Builder().url(LIVE + path).get().build(), authorization);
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
