package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.belraren.video.VerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** B11: on a new device lessons lead to the phone check; the code sent to the user (not a wrong one) unlocks them. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    @Test
    public void theCodeSentToTheUserUnlocksTheDevice() throws Exception {
        AreaB.start();
        String uid = AreaB.signIn(AreaB.NEW_DEVICE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, PlaybackRulesTest.play(host, "1"));
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VerActivity.class.getName(), next.getComponent().getClassName());
        VerActivity ver = Robolectric.buildActivity(VerActivity.class, next).setup().get();

        ver.sendCodeButton.performClick();
        AreaB.waitFor(() -> StubServer.smsCode(uid) != null);

        ver.codeInput.setText("000000".equals(StubServer.smsCode(uid)) ? "111111" : "000000");
        ver.submitButton.performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(ver.isFinishing());

        ver.codeInput.setText(StubServer.smsCode(uid));
        ver.submitButton.performClick();
        AreaB.waitFor(ver::isFinishing);
        assertEquals(1, PlaybackRulesTest.play(host, "1"));
    }
}
