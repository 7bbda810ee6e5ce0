package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.s.AreaS;

import app.util.PrefsUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A4: WeChat sign-in, and binding and unbinding WeChat in the settings. There is no WeChat app here: the tests hand
 * the callback screen the answer WeChat would send, and the WeChat token and user endpoints are the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatTest {
    private Application app;

    @Before
    public void setUp() {
        app = AreaA.start();
        PrefsUtil.putPrefString("login", "false");
    }

    private LoginActivity tapWeChatOnTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        login.findViewById(R.id.back).performClick();          // agree to the terms
        login.findViewById(R.id.back_button).performClick();   // WeChat
        return login;
    }

    @Test
    public void aBoundWeChatAccountSignsItsUserIn() throws Exception {
        LoginActivity login = tapWeChatOnTheLoginScreen();
        AreaA.weChatAllows("wx-code-10002");

        AreaA.waitFor(login::isFinishing);
        assertEquals("true", PrefsUtil.getPrefString("login"));
        assertEquals("10002", PrefsUtil.getPrefString("uid"));
        assertEquals("true", PrefsUtil.getPrefString("wxlogin"));
    }

    @Test
    public void anUnboundWeChatAccountIsToldToUseItsPhoneFirst() throws Exception {
        LoginActivity login = tapWeChatOnTheLoginScreen();
        AreaA.weChatAllows("wx-code-10001");

        AreaA.waitFor(() -> login.findViewById(R.id.action_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.detail_layout).getVisibility());
        assertFalse(login.isFinishing());
        assertEquals("false", PrefsUtil.getPrefString("login"));
    }

    @Test
    public void theSettingsBindWeChatAndUnbindIt() throws Exception {
        AreaA.signIn("13800000001", "123456");
        PrefsUtil.putPrefString("wxbind", "false");
        MainActivity main = AreaA.openMyTab(app);
        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AreaA.next(SettingActivity.class);
        TextView state = settings.findViewById(R.id.text_view8);
        assertEquals("去绑定", state.getText().toString());
        assertReadable(state);

        settings.findViewById(R.id.relative_layout18).performClick();
        AreaA.weChatAllows("wx-code-10001");
        AreaA.waitFor(() -> "已绑定".equals(state.getText().toString()));
        assertEquals("true", PrefsUtil.getPrefString("wxbind"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the next frame lays the row out again
        View label = ((ViewGroup) settings.findViewById(R.id.relative_layout18)).getChildAt(0);   // 微信绑定
        assertTrue(state.getLeft() >= label.getRight());
        assertReadable(state);
        AreaS.shot(settings, null, "a4-wechat-bound.png");

        settings.findViewById(R.id.relative_layout18).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.header_view).getVisibility());
        settings.findViewById(R.id.confirm_button).performClick();
        AreaA.waitFor(() -> "去绑定".equals(state.getText().toString()));
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.header_view).getVisibility());

        main.findViewById(R.id.setting).performClick();   // 设置 again: the row offers the bind
        SettingActivity again = AreaA.next(SettingActivity.class);
        assertEquals("去绑定", ((TextView) again.findViewById(R.id.text_view8)).getText().toString());
        AreaS.touch(again.findViewById(R.id.relative_layout18));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.header_view).getVisibility());
    }

    private static void assertReadable(TextView text) {
        assertNotEquals(((ColorDrawable) text.getBackground()).getColor(), text.getCurrentTextColor());
    }
}
