package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.svip.VIPByUserGson;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.s.AreaS;
import com.belraren.svip.FeedbackActivity;
import com.belraren.svip.SVIPActivity;

import app.dialog.SvipExpireDialog;
import app.util.PrefsUtil;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * F9, F10: the SVIP offer opens the member page, which keeps the member services to SVIP members; a question-bank member
 * whose membership ends within a week, or has ended, is prompted to renew; the feedback form is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvipTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaF.start();
    }

    @Test
    public void theMemberPageShowsNoServicesToANonMember() throws Exception {
        VIPByUserGson vip = BaseApplication.getGson().fromJson(
                AreaF.call("https://app-v3.api.example/SVIP/GetSVIPByUser?type=1&uid=10001&sign=", null).toString(), VIPByUserGson.class);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SvipExpireDialog offer = new SvipExpireDialog(main);
        offer.showVipDialog(vip.getData());
        assertTrue(offer.vipDialog.isShowing());
        offer.vipDialog.findViewById(R.id.btnUpgrade).performClick();

        SVIPActivity page = Robolectric.buildActivity(SVIPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(PrefsUtil.getPrefString("name"), page.binding.subtitleView.getText().toString());   // another test may rename the user
        assertNull(page.resourceAdapter);
        assertEquals("", page.binding.titleView.getText().toString());
    }

    @Test
    public void aMembershipEndingSoonOrEndedIsPromptedOnTheQuestionBankTab() throws Exception {
        assertEquals("您的VIP即将到期，续订可享以下权益", renewalPrompt("13800000006", 3));
        PrefsUtil.putPrefLong("VipCountDown", 0L);   // a day later: the prompt shows once a day
        assertEquals("您的VIP已到期，开通会员可享以下权益", renewalPrompt("13800000007", -5));
    }

    private static String renewalPrompt(String phone, int daysLeft) throws Exception {
        AreaS.signIn(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(2).performClick();   // 题库
        TikuFragment tiku = AreaS.fragment(main, TikuFragment.class);
        AreaF.waitFor(() -> tiku.vipDialog.renewDialog.isShowing());
        TextView until = tiku.vipDialog.renewView.findViewById(R.id.title);
        assertEquals("您的会员有效期截止至" + LocalDate.now().plusDays(daysLeft), until.getText().toString());
        return ((TextView) tiku.vipDialog.renewView.findViewById(R.id.find_view_by_id2)).getText().toString();
    }

    @Test
    public void theFeedbackFormIsAnsweredAndSent() throws Exception {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
        AreaF.waitFor(() -> form.feedbackList.size() == 3);
        ViewGroup rows = form.binding.linearLayout7;
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.selet_layout)).getChildAt(0).findViewById(R.id.chars).performClick();
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.selet_layout)).getChildAt(1).findViewById(R.id.chars).performClick();
        ((TextView) rows.getChildAt(2).findViewById(R.id.content_)).setText("希望多一些直播答疑");
        assertEquals(2, form.feedbackList.get(1).getSelect());
        form.binding.tvMinus.performClick();
        AreaF.waitFor(form::isFinishing);
    }
}
