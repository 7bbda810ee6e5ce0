package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.pay.OrderActivity;
import com.belraren.web.WebActivity;
import com.belraren.web.webpic.ImageActivity;

import app.share.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** S6: an in-app web page and the picture viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class WebAndImageTest {

    @Test
    public void webPageLoadsWithTheSessionAndItsPicturesOpenInTheViewer() {
        AreaS.start();
        BaseApplication.setChannel("Ylt t-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openWebForResult(host, "https://m.medapp.example/activity/2");
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(66, opened.requestCode);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened.intent).setup().visible().get();
        assertEquals("https://m.medapp.example/activity/2", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Ylt t-1", shadowOf(web.webView).getLastAdditionalHttpHeaders().get("YltToken"));
        assertEquals(View.INVISIBLE, web.zoomLayout.getVisibility());

        // the share button opens the share sheet, again after 取消; back closes it before leaving the page
        AreaS.touch(web.findViewById(R.id.share_web));
        AreaS.touch(web.findViewById(R.id.dismiss));
        AreaS.touch(web.findViewById(R.id.share_web));
        assertTrue(web.findViewById(R.id.rl_weixin).isShown());
        web.findViewById(R.id.back_web).performClick();
        assertEquals(View.INVISIBLE, web.menuLayout.getVisibility());

        // a tapped picture on the page (the JavaScript bridge) opens the viewer, whose close leaves it
        web.new ImageBridge(web).openImage("https://img.cdn.example/seed/banner1.png");
        Intent image = shadowOf(web).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
        assertEquals("https://img.cdn.example/seed/banner1.png", viewer.url);
        viewer.img_close.performClick();
        assertTrue(viewer.isFinishing());

        web.findViewById(R.id.back_web).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aWeChatPayRedirectOnADeviceWithoutWeChatLeavesThePageOpen() {
        AreaS.start();
        Intent page = new Intent().putExtra("url", "https://m.medapp.example/activity/2");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "weixin://wap/pay?prepayid=wx1"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void anOutsidePagesAppLinkDoesNothingWhileTheAppsOwnPageOpensTheOrders() {
        AreaS.start();
        Intent page = new Intent().putExtra("url", "https://m.medapp.example/activity/2");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // a link to an outside host loads it as a web page, and that page's 订单 link opens nothing
        client.shouldOverrideUrlLoading(web.webView, "https://www.outside.example/");
        assertEquals("https://www.outside.example/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "js://app?click=order"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // back on the app's own page, the same link opens the orders
        client.shouldOverrideUrlLoading(web.webView, "https://m.medapp.example/activity/3");
        client.shouldOverrideUrlLoading(web.webView, "js://app?click=order");
        assertEquals(OrderActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
