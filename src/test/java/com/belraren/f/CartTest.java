package com.belraren.f;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belraren.pay.CartActivity;
import com.belraren.pay.EnsureActivity;

import app.share.CartManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** F1: what the user put in the cart is listed; select all totals it and checks out; edit mode deletes lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartTest {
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
