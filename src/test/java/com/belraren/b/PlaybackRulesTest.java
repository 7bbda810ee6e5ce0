package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.belraren.bean.gsonbean.AliVodGsonBean;
import com.belraren.s.AreaS;

import app.download.VodRequester;
import app.share.LiveVideoNavigator;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B3 / B5 rules the player rests on: a lesson plays for its course's owner or as a trial, never otherwise; an
 * offline file needs its .ylt licence and the licence server's word, which its stand-in never gives. Seed: course 101
 * owned (video 2 not a trial), course 103 not (video 5 trial, video 6 not).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {
    private Activity host;

    @Before
    public void start() {
        AreaB.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** 1 played, 2 refused with the server's message, 0 nothing (network or device check). */
    static int play(Activity host, String videoId) throws Exception {
        AtomicReference<Integer> result = new AtomicReference<>();
        VodRequester.requestVod(videoId, 1, host, new VodRequester.VodCallback() {
            @Override
            public void onSuccess(AliVodGsonBean bean) {
                result.set(1);
            }

            @Override
            public void onFailure(int code) {
                result.set(code);
            }
        });
        AreaB.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void lessonsPlayForTheOwnerOrAsTrialOnly() throws Exception {
        AreaB.signIn(AreaB.OWNER);
        assertEquals(1, play(host, "2"));
        assertEquals(1, play(host, "5"));
        assertEquals(2, play(host, "6"));
    }

    /** 1 allowed, 0 refused. */
    private int playOffline(String vid, String wid) throws Exception {
        AtomicReference<Integer> result = new AtomicReference<>();
        LiveVideoNavigator.verifyAndPlay(host, vid, wid, new LiveVideoNavigator.PlayCallback() {
            @Override
            public void onSuccess() {
                result.set(1);
            }

            @Override
            public void onFailure() {
                result.set(0);
            }
        });
        AreaB.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theLicenceServerRefusesOfflineFiles() throws Exception {
        AreaB.signIn(AreaB.OWNER);
        assertEquals(0, playOffline("v1002", "101"));   // no licence file
        assertNull(AreaS.lastToast());
        File dir = new File(host.getFilesDir(), ".ylt");
        dir.mkdirs();
        for (String vid : new String[]{"v1002", "v1006"}) {
            byte[] licence = new byte[128];
            byte[] id = "0f8fad5b-d9cb-469f-a165-70867728950e".getBytes();
            System.arraycopy(id, 0, licence, licence.length - id.length, id.length);
            Files.write(new File(dir, vid + ".ylt").toPath(), licence);
        }
        assertEquals(0, playOffline("v1002", "101"));
        assertEquals("无法播放：授权校验失败", AreaS.lastToast());
        assertEquals(0, playOffline("v1006", "103"));
        assertEquals("无法播放：您还没有购买这门课程", AreaS.lastToast());
    }
}
