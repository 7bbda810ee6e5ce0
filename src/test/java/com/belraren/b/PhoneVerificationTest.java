package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.belraren.R;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.s.AreaS;
import com.belraren.video.AliPlayActivity;
import com.belraren.video.VerActivity;

import app.share.LiveVideoNavigator;
import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * B11: on a new device the player's lessons stay shut, without signing the user out, and the lesson's download (the
 * play authority) leads to the phone check; the code sent to the user (not a wrong one) unlocks them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    @Test
    @Config(qualifiers = "h1600dp")
    public void theCodeSentToTheUserUnlocksTheDevice() throws Exception {
        Application app = AreaB.start();
        String uid = AreaB.signIn(AreaB.NEW_DEVICE);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),
                new ComponentName(app, ClingUpnpService.class), Robolectric.buildService(ClingUpnpService.class).create().get().onBind(null));
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoNavigator.playCourse(host, "101");
        AliPlayActivity player = Robolectric.buildActivity(AliPlayActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> "请先完成手机验证".equals(AreaS.lastToast()));
        assertEquals("true", PrefsUtil.getPrefString("login"));

        View row = AreaB.find(player.getWindow().getDecorView(), "支气管哮喘");
        while (row.findViewById(R.id.do_download) == null) row = (View) row.getParent();
        row.findViewById(R.id.do_download).performClick();
        AreaB.waitFor(() -> Shadows.shadowOf(player).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(player).getNextStartedActivity();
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
        assertEquals(1, PlaybackRulesTest.play(host, "2"));
    }
}
