package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.RegisterActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.s.AreaS;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The account area joined to the app: the my tab (我的) of MainActivity, signed out and signed in, and signing out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyTabTest {
    @Test
    public void theMyTabSignsInAndOut() throws Exception {
        Application app = AreaA.start();
        PrefsUtil.putPrefString("login", "false");
        MainActivity guest = AreaA.openMyTab(app);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.login_ti).getVisibility());
        AreaA.waitFor(() -> guest.upgradeLayout.getVisibility() == View.VISIBLE && guest.findViewById(R.id.fl_popup).getVisibility() == View.VISIBLE);
        guest.onBackPressed();   // the update prompt put away
        AreaS.touch(guest.findViewById(R.id.ll_close2));   // and the start popup's new-customer gift
        AreaS.finger(guest.findViewById(R.id.login), 0);   // 登录 and 注册, touched where they are drawn
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        AreaS.finger(guest.findViewById(R.id.to_register), 0);
        assertEquals(RegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AreaA.signIn("13800000001", "123456");
        MainActivity main = AreaA.openMyTab(app);
        AreaA.waitFor(() -> ((GridView) main.findViewById(R.id.mytuijian)).getCount() == 1);
        assertEquals(PrefsUtil.getPrefString("name"), ((TextView) main.findViewById(R.id.my_name)).getText().toString());
        AreaA.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE);
        main.onBackPressed();
        AreaS.finger(main.findViewById(R.id.my_name), 0);   // the name row
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.logout).performClick();   // 退出登录
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaA.waitFor(() -> main.findViewById(R.id.login_ti).getVisibility() == View.VISIBLE);
        assertEquals("false", PrefsUtil.getPrefString("login"));
    }
}
