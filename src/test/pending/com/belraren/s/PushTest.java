package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belraren.main.MainActivity;
import com.belraren.web.WebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** S5: a tapped push notification opens the screen its extras name (JGReceiver). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void open(Application app, String extras) {
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_EXTRA, extras);
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, bundle);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewsPushOpensTheMainScreenAndThePage() {
        Application app = AreaS.start();
        open(app, "{\"View\":\"news\",\"Value\":{\"Url\":\"https://m.medapp.example/activity/2\"}}");

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.medapp.example/activity/2", page.getStringExtra("url"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aLivePushForAGuestOpensOnlyTheMainScreen() {
        Application app = AreaS.start();
        open(app, "{\"View\":\"live\",\"Value\":{\"Id\":\"1\"}}");

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
