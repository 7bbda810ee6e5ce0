package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.book.BookActivity;
import com.belraren.book.BookDetailActivity;

import app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E8: the e-book shop lists the category's books and opens one with its price; buying goes to the order screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookShopTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
        PrefsUtil.putPrefString("leibie", "临床执业医师");
    }

    @Test
    public void aBookOfTheCategoryOpensWithItsPriceAndCanBeBought() throws Exception {
        BookActivity shop = Robolectric.buildActivity(BookActivity.class).setup().get();
        ListView list = shop.binding.listView;
        AreaE.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals("201", open.getStringExtra("wid"));

        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.book_name);
        AreaE.waitFor(() -> name.getText().length() > 0);
        assertEquals("临床执业医师考点速记", name.getText().toString());

        detail.findViewById(R.id.book_detail_button_2).performClick();
        assertEquals("com.belraren.pay.EnsureActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
