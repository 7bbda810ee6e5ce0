package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.book.BookActivity;
import com.belraren.book.BookDetailActivity;
import com.belraren.book.epub.EpubActivity;
import com.belraren.main.MainActivity;
import com.belraren.pay.CartActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;
import com.liulishuo.filedownloader.FileDownloader;

import app.share.CartManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F1: a book is put in the cart from its page, which also opens its preview; what the user put in the cart is listed;
 * select all totals it and checks out; edit mode deletes lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartTest {
    @Test
    public void aBookPageAddsTheBookToTheCartAndAsksForItsPreview() throws Exception {
        Application app = AreaF.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaF.waitFor(() -> main.findViewById(R.id.bookMoreText) != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.bookMoreText).performClick();   // 图书: more
        BookActivity shop = Robolectric.buildActivity(BookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AreaF.waitFor(() -> shop.binding.listView.getAdapter().getCount() == 1);
        shop.binding.listView.performItemClick(null, 0, 0);
        BookDetailActivity book = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TextView name = book.findViewById(R.id.book_name);
        AreaF.waitFor(() -> name.getText().length() > 0);

        book.findViewById(R.id.book_detail_button).performClick();   // 加入购物车
        AreaF.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AreaF.call("https://app.learning.example/Shopping/Cart?uid=10001&sign=", null).toString().contains("\"ProduceId\":\"201\""));

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AreaS.hostDownloads(app);
        ShadowToast.reset();
        book.findViewById(R.id.book_detail_button_3).performClick();   // 试读: the preview is asked for and fetched
        AreaF.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "数据加载中，请稍候".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // FileDownloader binds its service from a thread of its own: the test waits for the fetched preview to open and
        // lets the service go, so no bind of this download lands in the next test
        AreaF.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals(EpubActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void cartLinesAreTotalledCheckedOutAndDeleted() throws Exception {
        Application app = AreaF.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] count = {-1};
        CartManager.addItems(host, new ArrayList<>(Arrays.asList("101", "201")), new CartManager.CartListener() {
            public void onCountChanged(int size) {
                count[0] = size;
            }

            public void onRequestFailed(int code) {
            }
        });
        AreaF.waitFor(() -> count[0] >= 2);

        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        AreaF.waitFor(() -> cart.cartList.size() == 2);
        cart.binding.moreText.performClick();
        assertEquals("2039.0", cart.binding.sizeText.getText().toString());
        cart.binding.countText.performClick();
        Intent ensure = shadowOf(cart).getNextStartedActivity();
        assertEquals(EnsureActivity.class.getName(), ensure.getComponent().getClassName());
        assertEquals(Arrays.asList("101", "201"), ensure.getStringArrayListExtra("list"));

        cart.binding.dateText.performClick();
        cart.binding.titleText.performClick();
        cart.binding.subtitleText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaF.waitFor(() -> cart.cartList.isEmpty());
        assertEquals(View.VISIBLE, cart.binding.toolbarBinding.getRoot().getVisibility());
        assertEquals(0, AreaF.call("https://app.learning.example/Shopping/Cart?uid=10001&sign=", null).getAsJsonArray("Data").size());
    }
}
