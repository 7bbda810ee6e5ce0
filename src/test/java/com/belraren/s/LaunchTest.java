package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.first.CarouselActivity;
import com.belraren.first.FirstActivity;
import com.belraren.main.MainActivity;

import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** S1: privacy terms, the signature gate, the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void hostDownloads() {
        try {
            AreaS.hostDownloads(RuntimeEnvironment.getApplication());
        } catch (NullPointerException staleBind) {
            // FileDownloader bound again, from an earlier test's thread, before this host knew its service: Robolectric
            // hands that bind a null binder. Its callback has run now; the host knows the service from here on.
            AreaS.hostDownloads(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void termsNeedTheTickAndRefusingCloses() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        AlertDialog privacy = first.privacyDialog;
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.yes_agree_button).performClick();
        assertTrue(privacy.isShowing());
        assertFalse(PrefsUtil.getPrefBoolean("Secret"));

        privacy.findViewById(R.id.no_agree_button).performClick();
        assertTrue(first.isFinishing());
        assertFalse(PrefsUtil.getPrefBoolean("Secret"));
    }

    @Test
    public void agreeingStoresSecretAndTheGateRefusesThisBuild() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        AlertDialog privacy = first.privacyDialog;
        privacy.findViewById(R.id.agreement_layout).performClick();
        privacy.findViewById(R.id.yes_agree_button).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(PrefsUtil.getPrefBoolean("Secret"));
        assertFalse(privacy.isShowing());
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        // the splash, guide and main screen never start
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(first.skipText);
        assertNull(shadowOf(first).getNextStartedActivity());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());

        // the next launch skips the terms and meets the gate again
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNull(again.privacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashAdCountsDownAndSkipOpensTheGuide() {
        AreaS.start();
        PrefsUtil.putRawString("firstAd", "{\"Code\":\"200\",\"Data\":{\"Id\":1,\"ResourceType\":\"image\","
                + "\"Resource\":\"https://img.cdn.example/seed/open1.png\",\"ShowTime\":2,\"Skip\":true,\"AdUrl\":\"\"}}");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // behind the gate: the views the passed check looks up, then the splash
        first.videoView = first.findViewById(R.id.player_view);
        first.adImage = first.findViewById(R.id.image_view);
        first.skipText = first.findViewById(R.id.skip_button);
        first.skipText.setOnClickListener(v -> first.handler.sendEmptyMessage(first.msgGoMain));
        first.showSplash();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, first.adImage.getVisibility());
        assertEquals(View.VISIBLE, first.skipText.getVisibility());
        assertEquals("跳过2", first.skipText.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("跳过1", first.skipText.getText().toString());

        first.skipText.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(CarouselActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // the countdown that is still pending opens nothing more
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aBrokenCachedAdIsDroppedAndTheSplashMovesOnToMain() {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        PrefsUtil.putRawString("firstAd", "{\"Data\":{\"ResourceType\":");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.videoView = first.findViewById(R.id.player_view);
        first.adImage = first.findViewById(R.id.image_view);
        first.skipText = first.findViewById(R.id.skip_button);

        first.showSplash();
        assertEquals("", PrefsUtil.getRawString("firstAd"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }
}
