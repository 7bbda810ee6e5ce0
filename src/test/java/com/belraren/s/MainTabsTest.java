package com.belraren.s;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belraren.R;
import com.belraren.main.CourseFragment;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.StudyFragmentY;
import com.belraren.main.TikuFragment;
import com.belraren.main.UserFragmentX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's five tabs: the names not chosen read at start; each tab shows its own fragment and hides the one before. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.layoutTab);
        assertEquals(5, tabs.getChildCount());
        String[] names = {"首页", "课程", "题库", "学习", "我的"};
        Class<?>[] shown = {MainFragment.class, CourseFragment.class, TikuFragment.class, StudyFragmentY.class,
                UserFragmentX.class};
        // before any touch, the names of the tabs not chosen have selectTab's colour
        for (int i = 1; i < names.length; i++)
            assertEquals(main.getColor(R.color.black_afaf), ((TextView) tabs.getChildAt(i).findViewById(R.id.txtTab)).getCurrentTextColor());
        for (int i = shown.length - 1; i >= 0; i--) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.txtTab)).getText().toString());
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Class<?> tab : shown) {
                    if (tab.isInstance(f)) {
                        assertEquals(tab == shown[i], f.isVisible());
                    }
                }
            }
        }
    }
}
