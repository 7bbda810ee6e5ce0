package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.main.news.MainNewsFragment;
import com.belraren.main.main.news.NewsXActivity;
import com.belraren.main.main.news.NewsXFragment;
import com.belraren.main.main.news.NewsXItemFrag;
import com.belraren.s.AreaS;
import com.belraren.web.WebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** G3: the news screen from the home tab: categories, their sub-category tabs, a news list, an article; the home tab's news chips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsTest {
    @Test
    public void categoriesTabsAndListOpenTheArticle() throws Exception {
        Application app = AreaG.start();
        NewsXActivity news = AreaG.open(NewsXActivity.class, new Intent(app, NewsXActivity.class));
        AreaG.waitFor(() -> news.fragments.size() == 2);
        assertEquals(Arrays.asList("考试动态", "备考指导"), news.titles);

        NewsXFragment first = (NewsXFragment) news.fragments.get(0);
        assertEquals(Arrays.asList("报名", "政策"), first.titles);
        assertEquals(2, first.recyclerView.getChildCount());
        NewsXItemFrag list = first.fragments.get(0);
        AreaG.waitFor(() -> list.items.size() == 1);
        assertEquals("医师资格考试报名时间公布", list.items.get(0).getTitle());

        list.listView.performItemClick(null, 0, 0);
        assertEquals(2311, list.items.get(0).getClick());
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://m.medapp.example/news/1", article.getStringExtra("url"));
        assertTrue(AreaG.get(article.getStringExtra("url")).contains("今年医师资格考试网上报名1月15日开始"));   // the page the article opens
    }

    /** The home tab's news chips under 考试动态: each chip's word stands out from its fill (contrast 3:1 or more), the chosen chip's fill from the others'. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeTabsNewsChipsShowTheirWords() throws Exception {
        AreaG.start();
        MainFragment home = AreaS.fragment(Robolectric.buildActivity(MainActivity.class).setup().visible().get(), MainFragment.class);
        AreaG.waitFor(() -> !home.newsFragments.isEmpty() && ((MainNewsFragment) home.newsFragments.get(0)).recyclerView.getChildCount() == 2);
        int[] fills = new int[2];
        for (int i = 0; i < 2; i++) {
            TextView chip = ((MainNewsFragment) home.newsFragments.get(0)).recyclerView.getChildAt(i).findViewById(R.id.tname);
            assertEquals(i == 0 ? "报名" : "政策", chip.getText().toString());
            fills[i] = AreaS.fill(chip, chip);
            assertTrue(AreaS.contrast(chip, chip) >= 3);
        }
        assertNotEquals(fills[0], fills[1]);
    }
}
