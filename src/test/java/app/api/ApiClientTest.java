package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belraren.base.BaseApplication;
import com.belraren.main.user.LoginActivity;

import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private ApiClient client;

    @Before
    public void setUp() {
        BaseApplication.context = RuntimeEnvironment.getApplication();
        StubServer.ensureStarted();
        client = new ApiClient();
    }

    @Test
    public void everyRequestCarriesTheStoredSignInPlaceOfTheCallersOne() {
        PrefsUtil.putPrefString("sign", "s-42");
        Request post = new Request.Builder().url("https://service.example/Exam/MyOrder?page=1&sign=caller")
                .post(new FormBody.Builder().add("k", "v").build()).build();

        Request signed = client.signRequest(post);

        assertEquals(java.util.List.of("s-42"), signed.url().queryParameterValues("sign"));
        assertEquals("1", signed.url().queryParameter("page"));
        assertEquals("POST", signed.method());
        assertEquals(post.body(), signed.body());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensTheLoginScreen() throws Exception {
        PrefsUtil.putPrefString("login", "true");
        BaseApplication.channel = "Ylt expired";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] result = {0};

        client.executeRequest(new Request.Builder().url("https://app-v3.api.example/SVIP/GetSVIPByUser?type=1"), true,
                (body, code) -> result[0] = code, activity);
        for (int i = 0; i < 200 && result[0] == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(401, result[0]);
        assertEquals("false", PrefsUtil.getPrefString("login"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(110, started.requestCode);
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
