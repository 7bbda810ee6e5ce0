package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belraren.R;
import com.belraren.main.main.coinstore.CoinLuckyActivity;
import com.belraren.main.main.coinstore.CoinRecordActivity;
import com.belraren.main.main.coinstore.CoinShopDetailActivity;
import com.belraren.main.main.coinstore.CoinStoreActivity;
import com.belraren.main.main.coinstore.CoinTaskActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PaySucActivity;
import com.belraren.s.AreaS;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** F6-F8: coin goods are exchanged for points, tasks and the daily sign-in give points, the lottery spends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaF.start();
    }

    @Test
    public void goodsAreExchangedForPoints() throws Exception {
        int before = AreaF.coins();
        CoinStoreActivity store = Robolectric.buildActivity(CoinStoreActivity.class, new Intent(app, CoinStoreActivity.class)).setup().get();
        AreaF.waitFor(() -> store.goods.size() == 2 && store.binding.titleText.getText().length() > 0);
        assertEquals(String.valueOf(before), store.binding.titleText.getText().toString());
        int[] sticky = new int[2], section = new int[2];   // the sticky section title lies on its section, off the entries above it
        store.binding.sortText.getLocationInWindow(sticky);
        store.binding.priceText.getLocationInWindow(section);
        assertEquals(section[1], sticky[1]);
        store.binding.gridView.performItemClick(null, 1, 1);
        CoinShopDetailActivity detail = Robolectric.buildActivity(CoinShopDetailActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        assertEquals("60", detail.integralText.getText().toString());
        detail.exchangeButton.performClick();

        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        ensure.binding.detailText1.performClick();
        AreaF.waitFor(() -> shadowOf(ensure).peekNextStartedActivity() != null);
        assertEquals(PaySucActivity.class.getName(), shadowOf(ensure).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before - 60, AreaF.coins());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFinishedWeeklyTaskAndTheDailySignInGivePoints() throws Exception {
        int before = AreaF.coins();
        CoinTaskActivity tasks = Robolectric.buildActivity(CoinTaskActivity.class, new Intent(app, CoinTaskActivity.class)).setup().get();
        AreaF.waitFor(() -> tasks.dataLoaded);
        int claimable = -1;
        for (int i = 0; i < tasks.tasks.size(); i++) if (tasks.tasks.get(i).getState() == 3) claimable = i;
        View shown = tasks.taskList.getChildAt(claimable);
        assertTrue(AreaS.contrast(shown.findViewById(R.id.task_start), shown.findViewById(R.id.task_start)) >= 3);   // 领取 reads on its button
        View row = tasks.taskAdapter.getView(claimable, null, tasks.taskList);
        row.findViewById(R.id.task_start).performClick();
        AreaF.waitFor(() -> tasks.dataLoaded && tasks.tasks.get(1).getState() == 2);
        assertEquals(before + 30, AreaF.coins());

        CoinStoreActivity store = Robolectric.buildActivity(CoinStoreActivity.class, new Intent(app, CoinStoreActivity.class)).setup().get();
        AreaF.waitFor(() -> store.dailyTasks.size() == 2);
        store.binding.coverImage.performClick();
        AreaF.waitFor(() -> store.binding.bottomLayout.getVisibility() == View.GONE);
        assertEquals(before + 40, AreaF.coins());
    }

    @Test
    public void aDrawSpendsPointsAndShowsInTheRecords() throws Exception {
        CoinLuckyActivity lucky = Robolectric.buildActivity(CoinLuckyActivity.class, new Intent(app, CoinLuckyActivity.class)).setup().get();
        AreaF.waitFor(() -> lucky.prizes.size() == 9 && lucky.totalPoints > 0);
        assertEquals("还有3次抽奖机会", lucky.chancesText.getText().toString());
        lucky.prizeGrid.performItemClick(null, 4, 4);
        AreaF.waitFor(() -> lucky.spinning);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);   // the wheel's steps, 150 ms each
        AreaF.waitFor(() -> !lucky.spinning && lucky.chances == 2);
        assertNotNull(ShadowDialog.getLatestDialog());

        CoinRecordActivity records = Robolectric.buildActivity(CoinRecordActivity.class, new Intent(app, CoinRecordActivity.class)).setup().get();
        AreaF.waitFor(() -> records.expenseFragment.items.size() > 0);
        assertTrue(records.expenseFragment.items.stream().anyMatch(r -> r.getTitle().equals("积分抽奖") && r.getValue() == 10));
    }

    @Test
    public void leavingWhileTheWheelTurnsShowsNoResultOnTheClosedPage() throws Exception {
        ActivityController<CoinLuckyActivity> page = Robolectric.buildActivity(CoinLuckyActivity.class, new Intent(app, CoinLuckyActivity.class)).setup();
        CoinLuckyActivity lucky = page.get();
        AreaF.waitFor(() -> lucky.prizes.size() == 9 && lucky.totalPoints > 0);
        lucky.prizeGrid.performItemClick(null, 4, 4);
        AreaF.waitFor(() -> lucky.spinning);
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
