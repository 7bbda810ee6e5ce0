package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belraren.main.main.news.NewsXActivity;
import com.belraren.main.main.news.NewsXFragment;
import com.belraren.main.main.news.NewsXItemFrag;
import com.belraren.web.WebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G3: the news screen from the home tab: categories, their sub-category tabs, a news list, an article. */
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
    }
}
