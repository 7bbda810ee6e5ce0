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
import com.belraren.svip.FeedbackActivity;
import com.belraren.svip.SVIPActivity;

import app.dialog.SvipExpireDialog;
import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F9, F10: the SVIP offer opens the member page, which keeps the member services to SVIP members; the feedback form is sent. */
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
