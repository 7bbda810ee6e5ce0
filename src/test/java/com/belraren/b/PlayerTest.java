package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.belraren.dlan.ClingUpnpService;
import com.belraren.service.ExamplePlaybackService;
import com.belraren.video.AliPlayActivity;
import com.belraren.video.DLANActivity;
import com.belraren.video.PlayDataFrag;

import app.share.LiveVideoNavigator;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** B3 play a lesson, B6 cast it to a TV, B7 its handout, all from the player as playCourse opens it; B13 the playback service. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ClingUpnpService upnp;

    @Before
    public void signIn() throws Exception {
        Application app = AreaB.start();
        AreaB.signIn(AreaB.OWNER);
        // The system hands the player the UPnP service's binder when it binds it.
        upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),
                new ComponentName(app, ClingUpnpService.class), upnp.onBind(null));
    }

    private AliPlayActivity openPlayer(String wid) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoNavigator.playCourse(host, wid);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        AliPlayActivity player = Robolectric.buildActivity(AliPlayActivity.class, intent).setup().get();
        AreaB.waitFor(() -> AreaB.shows(player, "慢性阻塞性肺疾病"));
        return player;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aTappedLessonPlays() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> "1".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        AreaB.click(player, "支气管哮喘");
        AreaB.waitFor(() -> "2".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
    }

    @Test
    public void castListsTheTvsFoundAndHandsTheChosenOneBack() throws Exception {
        AliPlayActivity player = openPlayer("101");
        player.binding.lockButton.performClick();
        Intent intent = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(DLANActivity.class.getName(), intent.getComponent().getClassName());
        DLANActivity dlan = Robolectric.buildActivity(DLANActivity.class, intent).setup().get();
        assertEquals(0, dlan.deviceList.getAdapter().getCount());

        upnp.getRegistry().addDevice(new Device(new DeviceDetails("客厅电视")));
        dlan.searchButton.performClick();
        AreaB.waitFor(() -> AreaB.shows(dlan, "客厅电视"));
        dlan.deviceList.performItemClick(null, 0, 0);
        assertEquals(108, Shadows.shadowOf(dlan).getResultCode());
        assertEquals("客厅电视", Shadows.shadowOf(dlan).getResultIntent().getStringExtra("DLAN"));
    }

    @Test
    public void theLessonsHandoutShowsInItsTab() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> player.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayDataFrag
                && ((PlayDataFrag) f).handoutsLayout.getVisibility() == View.VISIBLE
                && "https://m.medapp.example/handout/v1001.html".equals(((PlayDataFrag) f).items.get(0).getUrl())));
    }

    @Test
    public void playbackServiceOwnsItsSessionWhileItRuns() {
        ServiceController<ExamplePlaybackService> controller = Robolectric.buildService(ExamplePlaybackService.class).create();
        ExamplePlaybackService service = controller.get();
        assertNotNull(service.mediaSession);
        assertSame(service.player, service.mediaSession.getPlayer());
        controller.destroy();
        assertNull(service.player);
        assertNull(service.mediaSession);
    }
}
