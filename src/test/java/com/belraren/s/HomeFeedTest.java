package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S3: the home tab's feed for the chosen exam category. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeTabShowsTheChosenCategorysBannersLivesCoursesAndTeachers() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.mainGson != null && home.teacherList != null
                && home.publishedLives.size() + home.unstartedLives.size() > 0);

        assertEquals("临床执业医师", home.categoryText.getText().toString());
        // two banners (shown as four pages) and the category's courses
        assertEquals(2, home.adList.size());
        assertEquals(4, home.bannerViews.size());
        assertEquals(View.VISIBLE, home.courseContainer.getVisibility());
        assertEquals(2, home.mainGson.getData().getCourse().size());
        // one live on air, one to come; the pharmacy live belongs to another category
        assertEquals("内科学高频考点直播", home.publishedLives.get(0).getTitle());
        assertEquals("外科学专题精讲", home.unstartedLives.get(0).getTitle());
        assertEquals(2, home.publishedLives.size() + home.unstartedLives.size());
        assertEquals(View.VISIBLE, home.teacherContainer.getVisibility());
        assertEquals(2, home.teacherList.getData().size());
        // the answer is kept for the next start
        assertTrue(PrefsUtil.getRawString("mainGson").contains("临床执业医师全程班"));
    }

    @Test
    public void anotherCategoryGetsItsOwnFeed() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(3, "执业药师", "执业药师");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.mainGson != null && home.unstartedLives.size() > 0);

        assertEquals(1, home.mainGson.getData().getCourse().size());
        assertEquals("执业药师通关班", home.mainGson.getData().getCourse().get(0).getName());
        assertEquals(0, home.publishedLives.size());
        assertEquals("药理学考前串讲", home.unstartedLives.get(0).getTitle());
    }
}
