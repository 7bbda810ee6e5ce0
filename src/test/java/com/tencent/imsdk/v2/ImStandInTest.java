package com.tencent.imsdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The IM stand-in: one app user through V2TIMManager, a second user of the run through ImService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImStandInTest {
    private final List<String> received = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final V2TIMManager im = V2TIMManager.getInstance();

    @Before
    public void signIn() {
        ImService.reset();
        im.initSDK(RuntimeEnvironment.getApplication(), 1400000000, new V2TIMSDKConfig());
        im.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                received.add(groupID + "/" + sender.userID + ": " + text);
            }
        });
        im.login("10001", "sig-10001", callback());
        im.joinGroup("live-1", "", callback());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        im.logout(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGroupTextReachesTheOtherMembersButNotTheSender() {
        List<String> second = new ArrayList<>();
        ImService.join("live-1", "10002", m -> second.add(m.sender + ": " + m.text));
        ImService.join("live-2", "10003", m -> second.add("wrong group"));

        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("老师好"), null, "live-1",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, sendCallback());
        ImService.post("live-1", "10002", "同学好");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("10001: 老师好"), second);
        assertEquals(List.of("live-1/10002: 同学好"), received);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void historyPagesBackFromTheNewestMessage() {
        ImService.join("live-1", "10002", m -> { });
        for (int i = 1; i <= 5; i++) ImService.post("live-1", "10002", "第" + i + "条");
        List<List<V2TIMMessage>> pages = new ArrayList<>();
        V2TIMValueCallback<List<V2TIMMessage>> pageCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                pages.add(messages);
            }

            @Override
            public void onError(int code, String desc) {
                errors.add(code + " " + desc);
            }
        };
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("live-1", 3, null, pageCallback);
        shadowOf(Looper.getMainLooper()).idle();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("live-1", 3, pages.get(0).get(2), pageCallback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("第5条", "第4条", "第3条"), texts(pages.get(0)));
        assertEquals(List.of("第2条", "第1条"), texts(pages.get(1)));
    }

    @Test
    public void sendingOutsideAGroupOrSignedOutIsAnError() {
        im.quitGroup("live-1", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("x"), null, "live-1",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, sendCallback());
        im.logout(null);
        im.joinGroup("live-1", "", callback());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ImService.ERR_NOT_A_MEMBER, V2TIMManager.ERR_SDK_NOT_LOGGED_IN), codes());
        assertNull(ImService.post("live-1", "10001", "gone"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, im.getLoginStatus());
    }

    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (String e : errors) codes.add(Integer.parseInt(e.substring(0, e.indexOf(' '))));
        return codes;
    }

    private static List<String> texts(List<V2TIMMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (V2TIMMessage m : messages) texts.add(m.text);
        return texts;
    }

    private V2TIMCallback callback() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                errors.add(code + " " + desc);
            }
        };
    }

    private V2TIMSendCallback<V2TIMMessage> sendCallback() {
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                errors.add(code + " " + desc);
            }
        };
    }
}
