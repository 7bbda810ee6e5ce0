package stubserver;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's fixed API host reaches the stand-in server through the hosts file and trust store (pom's net.args). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {
    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    @Test
    public void signInAcceptsOnlyTheSeedPasswordAndOpensASession() throws Exception {
        assertEquals("400", login("wrong").get("Code").getAsString());
        JsonObject ok = login("123456");
        assertEquals("200", ok.get("Code").getAsString());
        String token = ok.getAsJsonObject("Data").get("Token").getAsString();
        assertEquals(200, verify("Ylt " + token));
        assertEquals(401, verify("Ylt expired"));
    }

    private JsonObject login(String password) throws Exception {
        Request request = new Request.Builder().url("https://app-v3.api.example/auth/User/Login")
                .post(new FormBody.Builder().add("User", "13800000001").add("Pwd", password).build()).build();
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private int verify(String authorization) throws Exception {
        Request request = new Request.Builder().url("https://app-v3.api.example/auth/VerifyLogin?&sign=")
                .header("Authorization", authorization).post(new FormBody.Builder().build()).build();
        try (Response r = http.newCall(request).execute()) {
            return r.code();
        }
    }
}
