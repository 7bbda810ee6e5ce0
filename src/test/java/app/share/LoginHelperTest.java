package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belraren.base.BaseApplication;
import com.belraren.main.user.LoginActivity;

import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        BaseApplication.context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aGuestIsSentToTheLoginScreenInsteadOfTheTarget() {
        PrefsUtil.putPrefString("login", "false");
        assertFalse(LoginHelper.isLoggedIn());

        LoginHelper.startIfLoggedIn(activity, new Intent(activity, Activity.class));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGetsTheTargetScreen() {
        PrefsUtil.putPrefString("login", "true");
        assertTrue(LoginHelper.isLoggedIn());

        LoginHelper.startIfLoggedIn(activity, new Intent(activity, Activity.class));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDeregisteredNumberOnThisDeviceCannotSignInAgain() {
        PrefsUtil.putPrefInt("Logout13800000001", 1700000000);
        assertTrue(LoginHelper.isRecentlyLoggedOut("13800000001 "));
        assertFalse(LoginHelper.isRecentlyLoggedOut("13800000002"));
    }
}
