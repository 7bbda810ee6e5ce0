package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.belraren.R;
import com.belraren.main.user.ForgetActivity;
import com.belraren.main.user.ResetActivity;
import com.belraren.s.AreaS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A6: forgotten password: the SMS code is checked, then a new password is set, twice the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordResetTest {
    @Test
    public void theCheckedCodeLetsTheUserSetANewPassword() throws Exception {
        Application app = AreaA.start();
        // 忘记密码 on the login screen opens it without extras
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, new Intent(app, ForgetActivity.class)).setup().get();
        ((EditText) forget.findViewById(R.id.phone)).setText("13800000002");
        ((EditText) forget.findViewById(R.id.code)).setText(AreaA.requestSmsCode(forget, R.id.sendCode, "13800000002"));
        forget.findViewById(R.id.next).performClick();
        AreaA.waitFor(forget::isFinishing);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals("13800000002", next.getStringExtra("phone"));

        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, next).setup().get();
        EditText first = reset.findViewById(R.id.psd1), second = reset.findViewById(R.id.psd2);
        first.setText("abc123");
        second.setText("abc124");
        reset.findViewById(R.id.reset_password).performClick();
        assertEquals("请输入相同密码", AreaA.lastToast());
        assertFalse(reset.isFinishing());

        second.setText("abc123");
        reset.findViewById(R.id.reset_password).performClick();
        AreaA.waitFor(reset::isFinishing);
        assertEquals("10002", AreaA.signIn("13800000002", "abc123").get("Uid").getAsString());
        // other tests sign this seed user in with its first password
        AreaA.post("https://app-v3.api.example/User/GetIdentifyingCode", "Phone", "13800000002");
        AreaA.post("https://app-v3.api.example/auth/User/ResetPassword", "Phone", "13800000002",
                "Code", StubServer.smsCode("13800000002"), "Password", "654321", "ConfirmPassword", "654321");
    }

    @Test
    public void aMistypedCodeCanBeCorrectedAndCheckedAgain() throws Exception {
        Application app = AreaA.start();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, new Intent(app, ForgetActivity.class)).setup().get();
        ((EditText) forget.findViewById(R.id.phone)).setText("13800000002");
        String code = AreaA.requestSmsCode(forget, R.id.sendCode, "13800000002");
        EditText typed = forget.findViewById(R.id.code);
        typed.setText((code.charAt(0) == '0' ? "1" : "0") + code.substring(1));   // the first digit mistyped
        ShadowToast.reset();
        AreaS.touch(forget.findViewById(R.id.next));
        AreaA.waitFor(() -> "验证码错误".equals(AreaA.lastToast()));
        typed.setText(code);
        AreaS.touch(forget.findViewById(R.id.next));
        AreaA.waitFor(forget::isFinishing);
    }
}
