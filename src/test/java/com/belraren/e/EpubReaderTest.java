package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.belraren.R;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.book.EleListActivity;
import com.belraren.book.EleTeachFragment;
import com.belraren.book.epub.EpubActivity;
import com.belraren.s.AreaS;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** E9: reading an epub, behind the book licence check (Book/VerificationBook). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // pages are laid out from measured text
public class EpubReaderTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
    }

    private MyEBookGsonBean.DataBean book(String bookId) throws Exception {
        MyEBookGsonBean.DataBean bean = new MyEBookGsonBean.DataBean();
        bean.setId(1);
        bean.setBookId(bookId);
        bean.setName("临床执业医师考点速记");
        bean.setPath(TestBooks.writeEpub(new File(EleTeachFragment.bookDir, bookId + ".epub")).getPath());
        return bean;
    }

    @Test
    public void aBookOpensWithItsContentsTurnsPagesAndKeepsABookmark() throws Exception {
        // begins behind the licence check: the reader opened as EleTeachFragment hands a book on once the check passes
        Intent intent = new Intent(app, EpubActivity.class).putExtra("bean", book("201")).putExtra("zip", "");
        EpubActivity reader = Robolectric.buildActivity(EpubActivity.class, intent).setup().get();
        AreaE.waitFor(() -> reader.previewMode);

        assertTrue(reader.pageEntities.size() > 2);
        assertEquals("第一章 休克", reader.chapters.get(0).getDirName());
        assertEquals("第二章 补液", reader.chapters.get(1).getDirName());
        assertTrue(reader.chapters.get(1).getPageIndex() > 0);

        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, reader.viewPager.getCurrentItem());
        reader.readerMenu.callback.setPageIndex(reader.chapters.get(1).getPageIndex());
        assertEquals(reader.chapters.get(1).getPageIndex(), reader.viewPager.getCurrentItem());

        // the menu shows as the book opens: its MARK (书签) button takes a touch on the top bar, the panel's words read on it
        AreaS.touch(reader.findViewById(R.id.night));
        AreaE.waitFor(() -> reader.bookmarkMap.size() == 1);
        assertTrue(AreaS.contrast(reader.findViewById(R.id.left), reader.findViewById(R.id.setting_panel)) >= 3);
        // a tap on the page closes the menu, a swipe then turns the page, and a tap opens the menu again
        View menu = reader.findViewById(R.id.hide_area);
        AreaS.touch(reader.viewPager);
        assertFalse(menu.isShown());
        int page = reader.viewPager.getCurrentItem();
        AreaS.finger(reader.viewPager, .9f, .5f, -reader.viewPager.getWidth() * 8 / 10, 0);
        AreaS.shot(reader, null, "e9-page-turned.png");   // drawn, the pager ends its scroll
        assertEquals(page + 1, reader.viewPager.getCurrentItem());
        AreaS.touch(reader.viewPager);
        assertTrue(menu.isShown());
        AreaS.touch(reader.findViewById(R.id.back));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theLicenceCheckRefusesEvenAnOwnedBook() throws Exception {
        EleListActivity list = Robolectric.buildActivity(EleListActivity.class).setup().get();
        EleTeachFragment shelf = (EleTeachFragment) list.fragments.get(0);
        AreaE.waitFor(() -> shelf.books.size() == 1);
        shelf.books.get(0).setPath(book("201").getPath());
        ShadowLooper.idleMainLooper();
        assertEquals(1, shelf.listView.getChildCount());   // the shelf's row is drawn
        assertFalse(shelf.emptyText.isShown());   // "您还没有购买过电子书" goes with its hidden layout

        shelf.listView.performItemClick(null, 0, 0);
        AreaE.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("电子书授权验证未通过", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
