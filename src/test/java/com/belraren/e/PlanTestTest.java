package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.main.tiku.content.TKScoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E2: a study plan's test is taken and handed in; the score page opens on the record the stand-in kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanTestTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
    }

    @Test
    public void aPlanTestIsHandedInAndItsScoreOpens() throws Exception {
        // as StudyFragmentY.openPlanDetail opens a test not taken yet
        Intent intent = new Intent(app, PlanTestActivity.class)
                .putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan()).putExtra("id", 122);
        PlanTestActivity test = Robolectric.buildActivity(PlanTestActivity.class, intent).setup().get();
        ViewPager pager = test.findViewById(R.id.pager_player);
        AreaE.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        test.findViewById(R.id.text_four).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaE.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent score = shadowOf(test).getNextStartedActivity();
        assertEquals(TKScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(1, shadowOf(test).getResultCode());
    }
}
