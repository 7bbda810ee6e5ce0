package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.belraren.dlan.ClingUpnpService;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.main.MainActivity;
import com.belraren.web.WebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** S5: a tapped push notification opens the screen its extras name (JGReceiver), a premium live's its class's page (C2). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a tapped notification; answers the screens it started (the main screen only when none runs). */
    private static List<Intent> open(Application app, String extras) {
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, bundle);
        ShadowLooper.idleMainLooper();
        return started(app, new ArrayList<>());
    }

    /** Adds the screens started since the last look. */
    private static List<Intent> started(Application app, List<Intent> started) {
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            started.add(i);
        }
        return started;
    }

    @Test
    public void aNewsPushOpensItsPage() {
        Application app = AreaS.start();
        List<Intent> started = open(app, "{\"View\":\"news\",\"Value\":{\"Url\":\"https://m.medapp.example/activity/2\"}}");

        Intent page = started.get(started.size() - 1);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // one push, one page
        assertEquals(1, started.stream().filter(i -> i.getComponent().getClassName().equals(WebActivity.class.getName())).count());
        assertEquals("https://m.medapp.example/activity/2", page.getStringExtra("url"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPremiumLivePushOpensThePageOfTheClassThatHoldsTheLive() throws Exception {
        Application app = AreaS.start();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),   // the page's cast service
                new ComponentName(app, ClingUpnpService.class), Robolectric.buildService(ClingUpnpService.class).create().get().onBind(null));
        AreaS.signIn("13800000001", "123456"); // who has not bought it
        // the class's page opens once the live's state is answered, which may come before open() has looked
        List<Intent> started = open(app, "{\"View\":\"specialLive\",\"Value\":{\"Id\":\"2\"}}"); // 外科学专题精讲, a lesson of class 601, not bought
        AreaS.waitFor(() -> started(app, started).stream().anyMatch(i -> i.getComponent().getClassName().equals(LDemoActivity.class.getName())));
        Intent page = started.get(started.size() - 1);
        assertEquals(LDemoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("601", page.getStringExtra("id"));
        LDemoActivity shown = Robolectric.buildActivity(LDemoActivity.class, page).setup().get();
        AreaS.waitFor(() -> !shown.introList.isEmpty() && shown.liveList.stream().anyMatch(l -> l.getLevel() == 2));
        assertEquals("执业医师冲刺直播特训营", shown.introList.get(0).getTitle());
        AreaS.shot(shown, null, "s-push-premium-live.png");
    }

    @Test
    public void aLivePushForAGuestOpensOnlyTheMainScreen() {
        Application app = AreaS.start();
        List<Intent> started = open(app, "{\"View\":\"live\",\"Value\":{\"Id\":\"1\"}}");

        assertFalse(started.isEmpty());
        for (Intent i : started) {
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
