package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.belraren.R;
import com.belraren.bean.epub.BookDirEntity;
import com.belraren.bean.gsonbean.MyEBookGsonBean;
import com.belraren.book.EleListActivity;
import com.belraren.book.EleMarkActivity;
import com.belraren.book.EleMarkFragment;
import com.belraren.book.EleNoteActivity;
import com.belraren.book.EleNoteFragment;
import com.belraren.book.EleTeachFragment;
import com.belraren.book.epub.EpubActivity;
import com.belraren.book.epub.fragment.BookmarkFragment;
import com.belraren.book.epub.fragment.NoteFragment;
import com.belraren.book.epub.view.EpubPageView;
import com.belraren.s.AreaS;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    /** Begins behind the licence check: the reader opened as EleTeachFragment hands a book on once the check passes. */
    private EpubActivity read(MyEBookGsonBean.DataBean book) throws Exception {
        Intent intent = new Intent(app, EpubActivity.class).putExtra("bean", book).putExtra("zip", "");
        EpubActivity reader = Robolectric.buildActivity(EpubActivity.class, intent).setup().get();
        AreaE.waitFor(() -> reader.previewMode);
        return reader;
    }

    /** The menu's 设置 (on the settings panel that shows as the book opens or a page is tapped) shows the menu row; its 目录 opens the side list. */
    private void openSideList(EpubActivity reader) throws Exception {
        View root = reader.getWindow().getDecorView();   // a frame after a touched row closed the list: its shade is gone
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        if (!reader.findViewById(R.id.hide_area).isShown()) AreaS.touch(reader.viewPager);
        if (reader.findViewById(R.id.setting).isShown()) AreaS.touch(reader.findViewById(R.id.setting));
        AreaS.touch(reader.findViewById(R.id.catalog));
        AreaE.waitFor(() -> reader.readerMenu.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** With the menu closed: a long press on the text of the pager's item, 笔记 on the bar that shows, a word and 确定. */
    private void writeNote(EpubActivity reader, int item) throws Exception {
        EpubPageView page = reader.viewPager.findViewWithTag(item).findViewById(R.id.tv_epub_page_view);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 3f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 3f, 0));
        ShadowLooper.idleMainLooper();
        AreaS.touch(page.write);
        page.editText.setText("补液先晶后胶");
        AreaS.touch(page.editDialog.findViewById(R.id.tv_epub_content_confirm));
        AreaE.waitFor(() -> reader.noteMap.size() == 1);
    }

    /** The page that the reader opened by a row of 我的书签 or 我的笔记 shows once its book is laid out; BACK then closes it. */
    private int openedPage(Activity rows, ListView list, int row) throws Exception {
        AreaS.touch(list.getChildAt(row));
        EpubActivity reader = Robolectric.buildActivity(EpubActivity.class, shadowOf(rows).getNextStartedActivity()).setup().get();
        AreaE.waitFor(() -> reader.previewMode);
        ShadowLooper.idleMainLooper();
        int page = reader.viewPager.getCurrentItem();
        reader.finish();
        return page;
    }

    @Test
    public void aBookOpensWithItsContentsTurnsPagesAndKeepsABookmark() throws Exception {
        ActivityController<EleListActivity> shelf = Robolectric.buildActivity(EleListActivity.class).setup();   // 我的电子书, its shelf loaded
        EleListActivity list = shelf.get();
        AreaE.waitFor(() -> ((EleTeachFragment) list.fragments.get(0)).books.size() == 1);
        shelf.pause().stop();   // under the reader
        EpubActivity reader = read(book("201"));

        assertTrue(reader.pageEntities.size() > 6);
        assertEquals("第一章 休克", reader.chapters.get(0).getDirName());
        assertEquals("第二章 补液", reader.chapters.get(1).getDirName());
        assertTrue(reader.chapters.get(1).getPageIndex() > 0);

        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, reader.viewPager.getCurrentItem());
        reader.readerMenu.callback.setPageIndex(reader.chapters.get(1).getPageIndex());
        assertEquals(reader.chapters.get(1).getPageIndex(), reader.viewPager.getCurrentItem());
        reader.readerMenu.callback.setPageIndex(reader.chapters.get(0).getPageIndex());   // back to page 1

        // a tap on the page closes the menu (page 1 takes a note), and a tap opens it again
        View menu = reader.findViewById(R.id.hide_area);
        AreaS.touch(reader.viewPager);
        assertFalse(menu.isShown());
        writeNote(reader, 0);
        AreaS.touch(reader.viewPager);
        assertTrue(menu.isShown());
        // the menu's MARK (书签) button takes a touch on the top bar on page 1 and page 4, the panel's words read on it
        AreaS.touch(reader.findViewById(R.id.night));
        AreaE.waitFor(() -> reader.bookmarkMap.size() == 1);
        assertTrue(AreaS.contrast(reader.findViewById(R.id.left), reader.findViewById(R.id.setting_panel)) >= 3);
        for (int i = 0; i < 3; i++) reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        AreaS.touch(reader.findViewById(R.id.night));
        AreaE.waitFor(() -> reader.bookmarkMap.size() == 2);
        // the book is read on to page 6: a key turns a page, and with the menu closed a swipe turns one more
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        AreaS.touch(reader.viewPager);
        assertFalse(menu.isShown());
        AreaS.finger(reader.viewPager, .9f, .5f, -reader.viewPager.getWidth() * 8 / 10, 0);
        AreaS.shot(reader, null, "e9-page-turned.png");   // drawn, the pager ends its scroll
        assertEquals(5, reader.viewPager.getCurrentItem());
        AreaS.touch(reader.viewPager);
        assertTrue(menu.isShown());
        AreaS.touch(reader.findViewById(R.id.back));
        assertTrue(reader.isFinishing());
        reader.finish();   // what BACK calls on a device (Robolectric's onBackPressed marks the screen finishing without it)
        shelf.restart().resume();
        // 我的电子书's 书签 tab lists the book with its bookmark, and a touch on its row opens its marks
        AreaS.touch(list.tabGrid.getChildAt(2));
        ListView books = AreaS.fragment(list, EleMarkFragment.class).listView;
        assertTrue(books.getChildCount() == 1 && AreaS.whole(books.getChildAt(0)));
        AreaS.touch(books.getChildAt(0));
        EleMarkActivity marks = Robolectric.buildActivity(EleMarkActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, marks.listView.getChildCount());
        // each mark's row opens its own page, not the page last read; 我的笔记's note of page 1 opens page 1
        assertEquals(marks.marks.get(0).getPage(), openedPage(marks, marks.listView, 0));
        assertEquals(marks.marks.get(1).getPage(), openedPage(marks, marks.listView, 1));
        assertEquals(Set.of(0, 3), Set.of(marks.marks.get(0).getPage(), marks.marks.get(1).getPage()));
        AreaS.touch(list.tabGrid.getChildAt(1));
        AreaS.touch(AreaS.fragment(list, EleNoteFragment.class).listView.getChildAt(0));
        EleNoteActivity notes = Robolectric.buildActivity(EleNoteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, openedPage(notes, notes.listView, 0));
    }

    @Test
    public void theMenuRowShowsOnceTheSettingsPanelClosesAndSwitchesDayAndNight() throws Exception {
        EpubActivity reader = read(book("201"));
        View row = reader.findViewById(R.id.menubar);
        assertFalse(row.isShown());   // the book opens with the settings panel
        AreaS.touch(reader.findViewById(R.id.setting));
        assertTrue(row.isShown());
        AreaS.touch(reader.findViewById(R.id.notes));   // 日夜切换
        assertEquals("日间", reader.nightModeText.getText().toString());
        openSideList(reader);
    }

    @Test
    public void aNoteAndABookmarkInTheSideListTurnTheReaderToTheirPage() throws Exception {
        MyEBookGsonBean.DataBean book = book("202");
        book.setId(2);   // its notes and bookmarks at the stand-in are this test's own
        EpubActivity reader = read(book);
        AreaS.touch(reader.viewPager);   // the menu closes
        // page 2 takes a note
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        writeNote(reader, 1);
        // page 3 takes a bookmark
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        AreaS.touch(reader.viewPager);
        AreaS.touch(reader.findViewById(R.id.night));
        AreaE.waitFor(() -> reader.bookmarkMap.size() == 1);

        openSideList(reader);
        GridView tabs = reader.findViewById(R.id.tab);
        AreaS.touch(tabs.getChildAt(1));   // 笔记
        AreaS.touch(AreaS.fragment(reader, NoteFragment.class).listView.getChildAt(0));
        assertEquals(1, reader.viewPager.getCurrentItem());
        openSideList(reader);
        AreaS.touch(tabs.getChildAt(2));   // 书签
        AreaS.touch(AreaS.fragment(reader, BookmarkFragment.class).listView.getChildAt(0));
        assertEquals(2, reader.viewPager.getCurrentItem());
    }

    /** A chapter file named with a plus sign, and a contents label that the parser reads in pieces (an entity). */
    @Test
    public void aChapterNamedWithAPlusIsReadUnderItsWholeLabel() throws Exception {
        MyEBookGsonBean.DataBean book = book("203");
        TestBooks.writeEpub(new File(book.getPath()), "ch+2.xhtml", "第二章 补液&amp;输血");
        EpubActivity reader = read(book);
        assertEquals(2, reader.chapters.size());
        assertEquals("第二章 补液&输血", reader.chapters.get(1).getDirName());
    }

    /** A preview book whose contents name a part (a volume head, no page of its own) before the second chapter. */
    @Test
    public void theContentsLightTheChapterReadPastAVolumeHead() throws Exception {
        ArrayList<BookDirEntity> contents = new ArrayList<>();
        for (String name : new String[]{"第一章 休克", "第二篇 液体治疗", "第二章 补液"}) {
            BookDirEntity entry = new BookDirEntity();
            entry.setDirName(name);
            entry.setLevel(1);
            contents.add(entry);
        }
        Intent intent = new Intent(app, EpubActivity.class).putExtra("bean", book("204")).putExtra("zip", "").putExtra("preview", contents);
        EpubActivity reader = Robolectric.buildActivity(EpubActivity.class, intent).setup().get();
        AreaE.waitFor(() -> reader.previewMode);
        reader.readerMenu.callback.setPageIndex(reader.chapters.get(1).getPageIndex());   // the second chapter's first page

        openSideList(reader);
        TextView title = reader.readerMenu.dirFragment.listView.getChildAt(2).findViewById(R.id.title);
        assertEquals("第二章 补液", title.getText().toString());
        assertEquals(reader.getResources().getColor(R.color.orange2), title.getCurrentTextColor());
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
