package com.belraren.a;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.user.BenefitActivity;
import com.belraren.main.user.FanliActivity;
import com.belraren.main.user.JoinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** A14, A15: the recommend-and-earn poster, the rebates earned from friends with their rules, the join page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
    }

    @Test
    public void thePosterPageNamesTheCourseAndTheRebate() throws Exception {
        FanliActivity invite = Robolectric.buildActivity(FanliActivity.class, new Intent(app, FanliActivity.class)).setup().get();
        TextView desc = invite.findViewById(R.id.tv_desc);
        AreaA.waitFor(() -> desc.getText().length() > 0);
        assertEquals("好友购买临床执业医师全程班，最多返利200元", desc.getText().toString());
        assertEquals("1/1", ((TextView) invite.findViewById(R.id.tv_page_index)).getText().toString());
        assertEquals("推荐返利", ((TextView) invite.findViewById(R.id.tv_header)).getText().toString());
    }

    @Test
    public void rebatesShowTheTotalTheFriendsTheRecordsAndTheRules() throws Exception {
        BenefitActivity benefit = Robolectric.buildActivity(BenefitActivity.class, new Intent(app, BenefitActivity.class)).setup().get();
        TextView money = benefit.findViewById(R.id.money);
        ListView notes = benefit.findViewById(R.id.notes_list);
        AreaA.waitFor(() -> "￥60.00".equals(money.getText().toString()) && notes.getCount() == 2);
        assertEquals("已注册: 3人", ((TextView) benefit.findViewById(R.id.registered_count)).getText().toString());
        assertEquals("已消费: 1人", ((TextView) benefit.findViewById(R.id.consumed_count)).getText().toString());

        benefit.findViewById(R.id.introduce).performClick();
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) rules.findViewById(R.id.lv)).getCount());
    }

    @Test
    public void theJoinPageLoadsItsAddressAndOpensTheSharePanel() {
        // nothing in the app opens it: it is opened with the extras it reads
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class, new Intent(app, JoinActivity.class)
                .putExtra("url", "https://app.learning.example/join").putExtra("title", "加入我们")).setup().get();
        assertEquals("加入我们", ((TextView) join.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://app.learning.example/join", shadowOf((WebView) join.findViewById(R.id.web)).getLastLoadedUrl());
        join.findViewById(R.id.img_share).performClick();
        assertEquals(View.VISIBLE, join.findViewById(R.id.re_share).getVisibility());
    }
}
