package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.user.RegisterActivity;

import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** A5: registering with phone (its province and city looked up), SMS code, password, name and exam category signs the new user in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTest {
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        Application app = AreaA.start();
        PrefsUtil.putPrefString("login", "false");
        AreaA.openMyTab(app).findViewById(R.id.to_register).performClick();   // 注册 on the signed-out my tab
        register = AreaA.next(RegisterActivity.class);
        ListView categories = register.findViewById(R.id.list_view);
        AreaA.waitFor(() -> categories.getCount() > 0);
    }

    private void fillIn(String phone) {
        ((EditText) register.findViewById(R.id.name_input)).setText(phone);
        ((EditText) register.findViewById(R.id.phone_input)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_student_name)).setText("张三");
        register.findViewById(R.id.back).performClick();       // agree to the terms
    }

    @Test
    public void aNewPhoneIsRegisteredAndSignedIn() throws Exception {
        register.findViewById(R.id.include_view).performClick();   // 报考类别
        ListView categories = register.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, register.findViewById(R.id.rl_class).getVisibility());
        categories.performItemClick(null, 0, 0);
        TextView category = register.findViewById(R.id.type_text);
        assertNotEquals("请选择类别", category.getText().toString());
        assertEquals(View.INVISIBLE, register.findViewById(R.id.rl_class).getVisibility());

        fillIn("13900000123");
        ((EditText) register.findViewById(R.id.input)).setText(AreaA.requestSmsCode(register, R.id.hint, "13900000123"));
        AreaA.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> "广东:广州".equals(l.msg)));   // the number's lookup is back (logged)
        register.findViewById(R.id.detail_text).performClick();    // 注册

        AreaA.waitFor(register::isFinishing);
        assertEquals("true", PrefsUtil.getPrefString("login"));
        assertEquals("13900000123", PrefsUtil.getPrefString("phone"));
        assertEquals("张三", PrefsUtil.getPrefString("name"));
        // the province and city of the number, looked up when the code was sent, went with the registration
        String user = AreaA.get("https://app.learning.example/PersonalCenter/GetUserInfo");
        assertTrue(user, user.contains("\"Province\":\"广东\",\"City\":\"广州\""));
    }

    @Test
    public void nothingIsSentBeforeACategoryIsChosen() throws Exception {
        fillIn("13900000124");
        ((EditText) register.findViewById(R.id.input)).setText("123456");
        register.findViewById(R.id.detail_text).performClick();

        assertEquals("请选择报考类别", AreaA.lastToast());
        assertTrue(register.findViewById(R.id.detail_text).isEnabled());
        assertFalse(register.isFinishing());
    }
}
