package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.first.CarouselActivity;
import com.belraren.first.PositionActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** S2: the first-run guide, the exam category picked on the main screen, the region picked for the home tab. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndCategoryTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guideStartsOnItsLastPage() throws Exception {
        CarouselActivity guide = Robolectric.buildActivity(CarouselActivity.class).setup().get();
        assertEquals(4, guide.viewPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, guide.startButton.getVisibility());
        AreaS.shot(guide, null, "s2-guide.png");

        guide.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.startButton.getVisibility());
        assertEquals(View.INVISIBLE, guide.gridView.getVisibility());
        guide.startButton.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void firstLaunchPicksTheExamCategoryTheHomeFeedFiltersOn() throws Exception {
        AreaS.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> main.categoryManager.showing && main.categoryManager.categoryContainer.getChildCount() == 2);

        // group 医师 holds 临床执业 and 临床助理; confirming sends the second one
        ViewGroup chips = main.categoryManager.categoryContainer.getChildAt(0).findViewById(R.id.flowlayout_category_contain);
        TextView second = chips.getChildAt(1).findViewById(R.id.txt_category_title);
        assertEquals("临床助理", second.getText().toString());
        second.performClick();
        main.categoryManager.confirmButton.performClick();

        assertFalse(main.categoryManager.showing);
        assertEquals(2, PrefsUtil.getPrefInt("leibieId"));
        assertEquals("临床助理医师", PrefsUtil.getPrefString("leibie"));
        assertEquals(2, BaseApplication.screenWidth);
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        assertEquals("临床助理医师", home.categoryText.getText().toString());
        // the first pick is the question bank's too
        assertEquals(2, PrefsUtil.getPrefInt("TkTypeId"));
        assertEquals("临床助理医师", PrefsUtil.getPrefString("ExamTypeStr"));
    }

    @Test
    public void confirmingWithNothingPickedKeepsThePickerOpen() throws Exception {
        AreaS.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> main.categoryManager.showing);
        main.categoryManager.selectedItem = null;
        main.categoryManager.confirmButton.performClick();
        assertTrue(main.categoryManager.showing);
        assertEquals(0, PrefsUtil.getPrefInt("leibieId"));
    }

    @Test
    public void aPickedRegionIsStoredAndShownOnTheHomeTab() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class,
                new Intent().putExtra("select", "广东")).setup().get();
        assertEquals("广东", position.binding.footerText.getText().toString());

        // letter B holds 北京 alone
        View row = position.binding.listView.getAdapter().getView(1, null, position.binding.listView);
        android.widget.GridView regions = row.findViewById(R.id.position_gridView);
        regions.performItemClick(regions.getAdapter().getView(0, null, regions), 0, 0);

        assertEquals("北京", PrefsUtil.getPrefString("position"));
        assertEquals("北京", AreaS.fragment(main, MainFragment.class).positionText.getText().toString());
        assertTrue(position.isFinishing());
    }
}
