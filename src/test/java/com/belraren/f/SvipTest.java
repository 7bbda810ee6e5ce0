package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.s.AreaS;
import com.belraren.svip.FeedbackActivity;
import com.belraren.svip.SVIPActivity;

import app.util.PrefsUtil;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * F9, F10: an SVIP member's upgrade prompt opens the member page with its services; a question-bank member whose
 * membership ends within a week, or has ended, is prompted to renew; the SVIP member's monthly prompt opens the
 * feedback form, which is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvipTest {
    @Before
    public void setUp() throws Exception {
        AreaF.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMembersUpgradePromptOpensTheMemberServices() throws Exception {
        AreaS.signIn("13800000008", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaF.waitFor(() -> prompt(R.id.btnUpgrade) != null);
        TextView upgrade = (TextView) prompt(R.id.btnUpgrade);
        assertTrue(AreaS.contrast(upgrade, upgrade) >= 3);   // 立即升级 reads on its button
        prompt(R.id.btnUpgrade).performClick();

        SVIPActivity page = Robolectric.buildActivity(SVIPActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("学员八号", page.binding.subtitleView.getText().toString());
        assertEquals("VIP服务期限: 2027-12-31", page.binding.titleView.getText().toString());
        assertEquals(3, page.resourceAdapter.getCount());
        page.resourceAdapter.getView(1, null, page.binding.gridView).findViewById(R.id.itemgrid_permission).performClick();   // 月度反馈
        assertEquals(FeedbackActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view of the latest dialog, if it is the prompt that holds it. */
    private static View prompt(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMonthlyPromptOpensTheFeedbackFormWhichIsSent() throws Exception {
        AreaS.signIn("13800000008", "123456");
        PrefsUtil.putPrefBoolean("svip2021", true);   // the upgrade prompt was shown on an earlier start
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaF.waitFor(() -> prompt(R.id.answer) != null);
        prompt(R.id.answer).performClick();
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> form.feedbackList.size() == 3);
        ViewGroup rows = form.binding.linearLayout7;
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.selet_layout)).getChildAt(0).findViewById(R.id.chars).performClick();
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.selet_layout)).getChildAt(1).findViewById(R.id.chars).performClick();
        ((TextView) rows.getChildAt(2).findViewById(R.id.content_)).setText("希望多一些直播答疑");
        assertEquals(2, form.feedbackList.get(1).getSelect());
        TextView chosen = ((ViewGroup) rows.getChildAt(1).findViewById(R.id.selet_layout)).getChildAt(1).findViewById(R.id.chars);
        TextView other = ((ViewGroup) rows.getChildAt(1).findViewById(R.id.selet_layout)).getChildAt(0).findViewById(R.id.chars);
        assertTrue(AreaS.contrast(chosen, chosen) >= 3 && AreaS.contrast(other, other) >= 3);   // both states read
        form.binding.tvMinus.performClick();
        AreaF.waitFor(form::isFinishing);
    }
}
