package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.bean.gsonbean.StudyAllPlanGson;
import com.belraren.f.AreaF;
import com.belraren.main.MainActivity;
import com.belraren.main.StudyFragmentY;
import com.belraren.main.main.youliao.YouLiaoActivity;
import com.belraren.main.main.youliao.YouLiaoDetailActivity;
import com.belraren.main.main.youliao.YouLiaoMenuActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;
import com.belraren.view.MyExpandableListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** G4: study notes from the home tab and the study plan: point types, a type's points, one point with its notes: write, praise, delete; sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyNotesTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPointIsReachedThroughItsTypeAndNotesAreWrittenPraisedAndDeleted() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        YouLiaoActivity types = AreaG.open(YouLiaoActivity.class, new Intent(app, YouLiaoActivity.class));
        AreaG.waitFor(() -> types.pointsTypes.size() == 2);
        assertEquals("肺炎链球菌肺炎的典型痰液", types.binding.titleText.getText().toString());
        types.binding.gridView.performItemClick(null, 0, 0);
        Intent menuIntent = shadowOf(types).getNextStartedActivity();
        assertEquals(YouLiaoMenuActivity.class.getName(), menuIntent.getComponent().getClassName());

        YouLiaoMenuActivity menu = AreaG.open(YouLiaoMenuActivity.class, menuIntent);
        AreaG.waitFor(() -> menu.groups.size() == 2);
        MyExpandableListView points = menu.binding.expandableList;
        points.expandGroup(0);
        points.performItemClick(points.getAdapter().getView(1, null, points), 1, 0);
        Intent pointIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(1, pointIntent.getIntExtra("id", 0));

        YouLiaoDetailActivity point = AreaG.open(YouLiaoDetailActivity.class, pointIntent);
        ListView notes = point.findViewById(R.id.youliao_notes);
        TextView count = point.findViewById(R.id.youliao_notes_count);
        AreaG.waitFor(() -> notes.getAdapter().getCount() > 0 && count.getText().length() > 0);
        int before = notes.getAdapter().getCount();

        // 写笔记: a touch above the dialog closes it; its words read on its fill, and its field spans it
        AreaS.touch(point.findViewById(R.id.clock_more_comments));
        Dialog input = ShadowDialog.getLatestDialog();
        AreaS.finger(input.getWindow().getDecorView(), .5f, .25f, 0, 0);
        assertFalse(input.isShowing());
        AreaS.touch(point.findViewById(R.id.clock_more_comments));
        TextView field = input.findViewById(R.id.input);
        field.setText("痰的颜色看病原体");
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.button_login, R.id.cancel, R.id.text_count})
            assertTrue(AreaS.contrast(input.findViewById(id), input.getWindow().getDecorView()) >= 3);
        View panel = (View) field.getParent();
        assertEquals(panel.getWidth() - panel.getPaddingLeft() - panel.getPaddingRight(), field.getWidth());
        AreaS.touch(input.findViewById(R.id.button_login));
        AreaG.waitFor(() -> notes.getAdapter().getCount() == before + 1);
        assertTrue(AreaG.get("https://app.learning.example/Points/GetPointsNotes?id=1&page=1&sign=").contains("痰的颜色看病原体"));

        point.findViewById(R.id.clock_share).performClick();
        TextView praise = point.findViewById(R.id.youliao_praise_count);
        AreaG.waitFor(() -> "4".equals(praise.getText().toString()));
        notes.getAdapter().getView(0, null, notes).findViewById(R.id.item_notes_praise).performClick();

        // opened again, the point shows the notes, its praise and the note's praise kept
        YouLiaoDetailActivity again = AreaG.open(YouLiaoDetailActivity.class, pointIntent);
        ListView notesAgain = again.findViewById(R.id.youliao_notes);
        TextView countAgain = again.findViewById(R.id.youliao_notes_count);
        AreaG.waitFor(() -> notesAgain.getAdapter().getCount() == before + 1 && countAgain.getText().length() > 0
                && "4".equals(((TextView) notesAgain.getAdapter().getView(0, null, notesAgain).findViewById(R.id.item_notes_praise_num)).getText().toString()));
        assertEquals("(" + (before + 1) + ")", countAgain.getText().toString());
        assertEquals("4", ((TextView) again.findViewById(R.id.youliao_praise_count)).getText().toString());

        notes.getOnItemLongClickListener().onItemLongClick(notes, null, before, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaG.waitFor(() -> notes.getAdapter().getCount() == before);
        assertTrue(!AreaG.get("https://app.learning.example/Points/GetPointsNotes?id=1&page=1&sign=").contains("痰的颜色看病原体"));
        assertTrue(AreaG.get("https://app.learning.example/Points/PointsDetail?id=1&sign=").contains("\"NotesNumber\":" + before + ","));
    }

    @Test
    public void aLockedPointsTypeIsOrderedAtItsPriceAndStaysUnpaid() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        YouLiaoActivity types = AreaG.open(YouLiaoActivity.class, new Intent(app, YouLiaoActivity.class));
        // 呼吸系统, which this user does not hold, reads 付费 on its tile
        AreaG.waitFor(() -> types.binding.gridView.getChildCount() == 2);
        assertEquals("付费", ((TextView) types.binding.gridView.getChildAt(0).findViewById(R.id.you_liao_text)).getText().toString());
        types.binding.gridView.performItemClick(null, 0, 0);
        YouLiaoMenuActivity menu = AreaG.open(YouLiaoMenuActivity.class, shadowOf(types).getNextStartedActivity());
        AreaG.waitFor(() -> menu.groups.size() == 2);
        MyExpandableListView points = menu.binding.expandableList;
        points.expandGroup(1);
        points.performItemClick(points.getAdapter().getView(2, null, points), 2, 0);
        YouLiaoDetailActivity point = AreaG.open(YouLiaoDetailActivity.class, shadowOf(menu).getNextStartedActivity());
        AreaG.waitFor(() -> ((TextView) point.findViewById(R.id.youliao_notes_count)).getText().length() > 0);

        // 解锁全文 → 立即购买: the checkout shows the point's type, its category and its price
        point.findViewById(R.id.activity_youliao_m).performClick();
        point.findViewById(R.id.pay_f).performClick();
        EnsureActivity ensure = AreaG.open(EnsureActivity.class, shadowOf(point).getNextStartedActivity());
        AreaG.waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        View row = ensure.binding.chapterList.getAdapter().getView(0, null, ensure.binding.chapterList);
        assertEquals("呼吸系统", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("类别：班次栏目", ((TextView) row.findViewById(R.id.type_text)).getText().toString());
        assertEquals("￥9.9", ensure.binding.detailText8.getText().toString());

        // 提交订单 by Alipay: an unpaid order of the type; payment fails (3), so the point stays locked
        ensure.binding.headerLayout.performClick();
        ensure.binding.detailText1.performClick();
        AreaG.waitFor(ensure::isFinishing);
        assertEquals(3, shadowOf(ensure).getResultCode());
        String unpaid = AreaG.get("https://service.example/Exam/MyOrder?orderState=%E6%9C%AA%E4%BB%98%E6%AC%BE&sign=");
        assertTrue(unpaid, unpaid.contains("\"Name\":\"呼吸系统\"") && unpaid.contains("\"Total\":9.9,"));
    }

    @Test
    public void theStudyPlansPointRowOpensThePointWhoseShareIsReported() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(3).performClick();
        StudyFragmentY study = AreaS.fragment(main, StudyFragmentY.class);
        AreaG.waitFor(() -> study.planList.size() == 2 && study.planList.get(1).getAdapter() != null);
        ListAdapter today = study.planList.get(1).getAdapter();
        assertEquals("有料", ((StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean) today.getItem(0)).getType());
        today.getView(0, null, study.planRecycler).findViewById(R.id.status_icon).performClick();

        YouLiaoDetailActivity point = AreaG.open(YouLiaoDetailActivity.class, shadowOf(main).getNextStartedActivity());
        TextView praise = point.findViewById(R.id.youliao_praise_count);
        AreaG.waitFor(() -> praise.getText().length() > 0);
        point.findViewById(R.id.youliao_share).performClick();
        assertEquals(View.VISIBLE, point.findViewById(R.id.rl_weixin).getVisibility());
        point.findViewById(R.id.tv_weixin_friend).performClick();
        AreaG.weChatAnswers(new SendMessageToWX.Resp());
        AreaG.waitFor(() -> "分享成功!".equals(AreaG.lastToast()));
    }

    /** 有料's 今日推荐, its page: its title and text; clocked in once a day by each user, for 5 coins, then 在线打卡 off and the count one more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theDailyPointIsClockedInOnce() throws Exception {
        Application app = AreaG.start();
        AreaS.signIn("13800000002", "654321");
        int coins = AreaF.coins();
        YouLiaoActivity types = AreaG.open(YouLiaoActivity.class, new Intent(app, YouLiaoActivity.class));
        AreaG.waitFor(() -> types.pointsTypes.size() == 2);
        YouLiaoDetailActivity point = today(types);
        String page = AreaG.get(shadowOf((WebView) point.findViewById(R.id.youliao_web)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>肺炎链球菌肺炎的典型痰液</title>") && page.contains("铁锈色痰。"));
        assertEquals("目前已有2人完成学习", ((TextView) point.findViewById(R.id.youliao_clock_text)).getText().toString());
        clockIn(point, "目前已有3人完成学习");
        assertEquals(coins + 5, AreaF.coins());

        YouLiaoDetailActivity again = today(types);
        assertFalse(again.findViewById(R.id.activity_youliao_c).isEnabled());
        assertEquals("目前已有3人完成学习", ((TextView) again.findViewById(R.id.youliao_clock_text)).getText().toString());
        AreaG.signIn();
        clockIn(today(types), "目前已有4人完成学习");
    }

    private static YouLiaoDetailActivity today(YouLiaoActivity types) throws Exception {
        AreaS.touch(types.binding.topLayout);
        YouLiaoDetailActivity point = AreaG.open(YouLiaoDetailActivity.class, shadowOf(types).getNextStartedActivity());
        AreaG.waitFor(() -> ((TextView) point.findViewById(R.id.youliao_clock_text)).getText().length() > 0);
        return point;
    }

    private static void clockIn(YouLiaoDetailActivity point, String clocked) throws Exception {
        AreaS.touch(point.findViewById(R.id.activity_youliao_c));
        AreaG.waitFor(() -> point.findViewById(R.id.clock_dialog_page).getVisibility() == View.VISIBLE);
        assertEquals("+5积分", ((TextView) point.findViewById(R.id.youliao_clock_points)).getText().toString());
        assertEquals(clocked, ((TextView) point.findViewById(R.id.youliao_clock_text)).getText().toString());
    }
}
