package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.main.user.AboutActivity;
import com.belraren.main.user.AgreeDetailActivity;
import com.belraren.main.user.AgreementActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.PurseActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.s.AreaS;

import app.share.AppUtils;
import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A8, A9, A11: forced sign-in again on an expired session, the settings' cache and log switches (signing out: MyTabTest), about and agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountPagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
    }

    @Test
    public void anExpiredSessionSignsOutAndAsksForSignInAgain() throws Exception {
        PrefsUtil.putPrefString("ylt", "Ylt expired");
        BaseApplication.setChannel("Ylt expired");
        PurseActivity purse = Robolectric.buildActivity(PurseActivity.class, new Intent(app, PurseActivity.class)).setup().get();

        AreaA.waitFor(() -> "false".equals(PrefsUtil.getPrefString("login")));
        // the income and withdrawal tabs were refused too, and show no records
        AreaA.waitFor(() -> purse.incomeFragment.emptyView.getVisibility() == View.VISIBLE
                && purse.withdrawFragment.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有提现记录", purse.withdrawFragment.emptyText.getText().toString());
        ShadowActivity.IntentForResult relogin = shadowOf(purse).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), relogin.intent.getComponent().getClassName());
        assertEquals(110, relogin.requestCode);
    }

    @Test
    public void settingsClearTheStoreAndSwitchTheLogRecord() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        TextView log = settings.findViewById(R.id.text_view3);
        String before = log.getText().toString();
        settings.findViewById(R.id.relative_layout5).performClick();
        assertNotEquals(before, log.getText().toString());
        assertEquals("开".equals(log.getText().toString()), AppUtils.isRecordLogValid());

        settings.findViewById(R.id.relative_layout4).performClick();   // 清除缓存
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaA.waitFor(() -> "清除缓存成功".equals(AreaA.lastToast()));
        assertNotEquals("true", PrefsUtil.getPrefString("login"));
        assertEquals("临床执业医师", PrefsUtil.getPrefString("leibie"));
    }

    @Test
    public void aboutShowsTheVersionAndAgreementsShowTheirText() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.relative_layout1).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("当前版本: 3.1", ((TextView) about.findViewById(R.id.version_view)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.logout_view).getVisibility());

        // 我的协议 of the my tab lists the courses with their enrolment time; a signed one opens its own agreement
        ((GridView) AreaA.openMyTab(app).findViewById(R.id.mycoinshow)).performItemClick(null, 0, 0);
        AgreementActivity agreements = AreaA.next(AgreementActivity.class);
        AreaA.waitFor(() -> agreements.dataList.size() == 2);   // the type's header and the course
        View course = agreements.adapter.getView(1, null, agreements.listView);
        assertEquals("报名时间: 2025-01-15 10:30", ((TextView) course.findViewById(R.id.time_view)).getText().toString());
        AreaS.shot(agreements, null, "a11-agreements.png");
        agreements.listView.performItemClick(null, 1, 0);
        AgreeDetailActivity agreement = AreaA.next(AgreeDetailActivity.class);
        TextView text = agreement.findViewById(R.id.content_view2);
        AreaA.waitFor(() -> text.getText().length() > 0);
        assertEquals("我的协议", ((TextView) agreement.findViewById(R.id.title_view12)).getText().toString());
        assertTrue(text.getText().toString().startsWith("《临床执业医师全程班》学习协议"));
        AreaS.shot(agreement, null, "a11-agreement.png");
    }
}
