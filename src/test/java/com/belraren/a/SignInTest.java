package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.SmsLoginActivity;
import com.belraren.s.AreaS;
import com.belraren.view.EditTextWithDel;

import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A1-A3: sign-in with phone and password, with an SMS code, and the one-key sign-in that has no carrier to ask. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    private Application app;

    @Before
    public void setUp() {
        app = AreaA.start();
        PrefsUtil.putPrefString("login", "false");
    }

    private LoginActivity openLogin() {
        // as the my tab opens it
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    @Test
    public void phoneAndPasswordSignTheUserInAndCloseTheScreen() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.name_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.phone_input)).setText("123456");
        login.findViewById(R.id.back).performClick();          // agree to the terms
        login.findViewById(R.id.detail_text).performClick();   // 登录

        AreaA.waitFor(login::isFinishing);
        assertEquals("true", PrefsUtil.getPrefString("login"));
        assertEquals("10001", PrefsUtil.getPrefString("uid"));
        assertTrue(PrefsUtil.getPrefString("ylt").startsWith("Ylt "));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void signingInWithTheTermsUntickedAsksAndItsConfirmSignsIn() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.name_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.phone_input)).setText("123456");
        AreaS.touch(login.findViewById(R.id.detail_text));   // 登录, the terms not ticked
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("我已阅读并同意用户协议和隐私政策", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        AreaS.touch(prompt.findViewById(R.id.cancel));   // 取消
        assertFalse(prompt.isShowing());
        assertNotEquals("true", PrefsUtil.getPrefString("login"));

        AreaS.touch(login.findViewById(R.id.detail_text));
        AreaS.touch(prompt.findViewById(R.id.confirm));   // 确定 ticks the terms and signs in
        AreaA.waitFor(login::isFinishing);
        assertEquals("true", PrefsUtil.getPrefString("login"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theClearMarkBesideTheEyeClearsThePasswordAndTheEyeShowsIt() {
        LoginActivity login = openLogin();
        EditTextWithDel password = login.findViewById(R.id.phone_input);
        AreaS.touch(password);
        password.setText("123456");
        Drawable mark = password.getCompoundDrawables()[2];   // drawn at the right, inside the field's padding
        int w = password.getWidth();
        AreaS.finger(password, (w - password.getPaddingRight() - mark.getBounds().width() / 2f) / w, .5f, 0, 0);
        assertEquals("", password.getText().toString());

        password.setText("123456");
        AreaS.touch(login.findViewById(R.id.clear_icon));   // the eye
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        assertEquals("123456", password.getText().toString());
    }

    @Test
    public void aWrongPasswordLeavesTheUserSignedOutOnTheScreen() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.name_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.phone_input)).setText("000000");
        login.findViewById(R.id.back).performClick();
        login.findViewById(R.id.detail_text).performClick();

        AreaA.waitFor(() -> "账号或密码错误".equals(AreaA.lastToast()));
        assertFalse(login.isFinishing());
        assertNotEquals("true", PrefsUtil.getPrefString("login"));
    }

    @Test
    public void oneKeySignInFallsBackToTheOtherWays() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.note_text).performClick();     // 一键登录

        assertEquals("不支持一键登录", AreaA.lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theSmsCodeSignsTheUserInAndAWrongOneDoesNot() throws Exception {
        // 短信登录 on the login screen opens this screen
        LoginActivity login = openLogin();
        login.findViewById(R.id.unit_text).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class, next).setup().get();
        ((EditText) sms.findViewById(R.id.name_input)).setText("13800000001");
        String code = AreaA.requestSmsCode(sms, R.id.hint, "13800000001");
        sms.findViewById(R.id.back).performClick();            // agree to the terms
        EditText codeInput = sms.findViewById(R.id.input);
        View signIn = sms.findViewById(R.id.detail_text);

        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        signIn.performClick();
        AreaA.waitFor(() -> "验证码错误".equals(AreaA.lastToast()));
        assertNotEquals("true", PrefsUtil.getPrefString("login"));

        codeInput.setText(code);
        signIn.performClick();
        AreaA.waitFor(sms::isFinishing);
        assertEquals("true", PrefsUtil.getPrefString("login"));
        assertEquals("10001", PrefsUtil.getPrefString("uid"));
    }
}
