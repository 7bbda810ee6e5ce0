/*
 * Stand-in for the Tencent IM service. The served SDK (com.tencent.imsdk:imsdk 5.1.62) does its work in
 * native code built for Android devices and talks to Tencent's cloud, neither of which a run here has, so
 * the V2TIM* classes in this folder stand in for the SDK's called members and this class for the service:
 * it keeps the groups of one run in memory and passes each group text to the group's other members, on
 * the main thread. A test takes part as another user through join and post.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImService {
    /** A member's receiving end. */
    public interface Member {
        void onGroupText(V2TIMMessage message);
    }

    static final int ERR_NOT_A_MEMBER = 10007;

    private static final Map<String, Map<String, Member>> groups = new HashMap<>();
    private static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private static long nextId;

    private ImService() {
    }

    public static synchronized void join(String groupId, String userId, Member member) {
        Map<String, Member> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashMap<>();
            groups.put(groupId, members);
        }
        members.put(userId, member);
    }

    public static synchronized void quit(String groupId, String userId) {
        Map<String, Member> members = groups.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    /** Stores the text in the group and hands it to the other members; null when the sender is no member. */
    public static V2TIMMessage post(String groupId, String userId, String text) {
        final V2TIMMessage message = new V2TIMMessage();
        final List<Member> receivers = new ArrayList<>();
        synchronized (ImService.class) {
            Map<String, Member> members = groups.get(groupId);
            if (members == null || !members.containsKey(userId)) {
                return null;
            }
            message.msgID = "msg-" + (++nextId);
            message.sender = userId;
            message.groupID = groupId;
            message.text = text;
            message.timestamp = System.currentTimeMillis() / 1000;
            List<V2TIMMessage> messages = history.get(groupId);
            if (messages == null) {
                messages = new ArrayList<>();
                history.put(groupId, messages);
            }
            messages.add(message);
            for (Map.Entry<String, Member> entry : members.entrySet()) {
                if (!entry.getKey().equals(userId)) {
                    receivers.add(entry.getValue());
                }
            }
        }
        for (final Member member : receivers) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    member.onGroupText(message);
                }
            });
        }
        return message;
    }

    /** Up to count messages older than before (newest first), from the newest when before is null. */
    public static synchronized List<V2TIMMessage> history(String groupId, int count, V2TIMMessage before) {
        List<V2TIMMessage> result = new ArrayList<>();
        List<V2TIMMessage> messages = history.get(groupId);
        if (messages == null) {
            return result;
        }
        int end = before == null ? messages.size() : messages.indexOf(before);
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    /** For tests: forget every group and message. */
    public static synchronized void reset() {
        groups.clear();
        history.clear();
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
