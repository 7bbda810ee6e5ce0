package com.belraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.course.CourseXActivity;
import com.belraren.first.FirstActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.s.AreaS;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The start: the app from its Application and launcher activity, each screen saved in target/screenshots/. The
 * signature gate refuses this build, so the run goes on behind it by opening MainActivity directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startsFromTheLauncherAndShowsEachTab() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        StubServer.ensureStarted();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), FirstActivity.class);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();

        AlertDialog privacy = first.privacyDialog;
        assertTrue(privacy.isShowing());
        AreaS.shot(first, privacy, "01-privacy.png");
        privacy.findViewById(R.id.agreement_layout).performClick();
        privacy.findViewById(R.id.yes_agree_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsUtil.getPrefBoolean("Secret"));

        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(privacy, refusal);
        assertTrue(refusal.isShowing());
        AreaS.shot(first, refusal, "02-signature-refused.png");
        assertNull(shadowOf(first).getNextStartedActivity());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());

        // behind the gate: the main screen, as the splash would open it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> main.categoryManager.showing && main.categoryManager.categoryContainer.getChildCount() > 0);
        AreaS.shot(main, null, "03-category-picker.png");
        ViewGroup chips = main.categoryManager.categoryContainer.getChildAt(0).findViewById(R.id.flowlayout_category_contain);
        chips.getChildAt(0).findViewById(R.id.txt_category_title).performClick();
        main.categoryManager.confirmButton.performClick();
        assertFalse(main.categoryManager.showing);

        AreaS.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE);
        AreaS.settle(1500);
        AreaS.shot(main, null, "04-update-and-guide.png");
        main.findViewById(R.id.update_rl).performClick();
        View guide = main.findViewById(R.id.rl_guide);
        for (int step = 0; step < 5 && guide.getVisibility() == View.VISIBLE; step++) guide.performClick();
        assertTrue(guide.getVisibility() != View.VISIBLE);

        String[] names = {"home", "course", "tiku", "study", "mine"};
        ViewGroup tabs = main.findViewById(R.id.layoutTab);
        for (int i = 0; i < names.length; i++) {
            tabs.getChildAt(i).performClick();
            AreaS.settle(1000);
            if (i == 0 && main.findViewById(R.id.popupLayout).getVisibility() == View.VISIBLE) {
                AreaS.shot(main, null, "05-tab-0-home-ai-summary.png");
                main.findViewById(R.id.continueLearnLayout).performClick();   // no lesson yet: the courses
                assertEquals(CourseXActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
                main.findViewById(R.id.popupCloseView).performClick();   // the home tab's AI-summary popup
            }
            AreaS.shot(main, null, "05-tab-" + i + "-" + names[i] + ".png");
        }
        // the first pick reached the question bank; the study tab names the category once and asks a guest to sign in
        assertEquals("临床执业医师", AreaS.fragment(main, TikuFragment.class).getBinding().valueText.getText().toString());
        assertEquals("距离临床执业医师综合笔试还有 124 天", ((TextView) main.findViewById(R.id.exam_time_hint)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.study_video_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.studyY_1).getVisibility());
    }
}
