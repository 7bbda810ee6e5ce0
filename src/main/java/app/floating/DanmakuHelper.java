/*
 * Loads a chat's history page by page into buckets keyed by timeline, and posts scrolling danmaku
 * onto a bound DanmakuView. bindDanmakuView must run before sendDanmaku, which otherwise does
 * nothing. switchChat resets the paging state and requests page 1. A page of exactly 5000 entries
 * schedules the next page through the handler after 3 seconds. A generation counter discards
 * responses that belong to an earlier chat, and getMessagesForTimeline hands out a bucket only
 * when the timeline changes.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.HistoryChatGson;
import com.belraren.bean.gsonbean.SendMsgGsonBean;

import app.api.LiveApi;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuHelper {
    public Activity activity;
    public DanmakuView danmakuView;
    public boolean ready = false;

    public DanmakuHelper(Activity activity) {
        this.activity = activity;
    }

    public DanmakuContext danmakuContext;
    /**
     * Returns an empty collection, so the view starts with no preloaded items and every item
     * arrives through sendDanmaku.
     */
    public BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };
    /**
     * Message 1 is the delayed next-page trigger that onHistoryResponse posts and switchChat
     * cancels.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                requestHistory();
            }
            return false;
        }
    });

    public void bindDanmakuView(DanmakuView view) {
        this.danmakuView = view;
        danmakuContext = DanmakuContext.create();
        danmakuView.prepare(parser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
        // Playback starts only after the view reports it is prepared.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });

    }


    public String chatId;
    public int startIndex;
    public int page = 1;
    public boolean loading = false;
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, List<SendMsgGsonBean.DataBean>> messagesByTimeline = new HashMap<>();
    /**
     * Starts at 0, so a first call to getMessagesForTimeline(0) returns null.
     */
    public int lastTimeline;

    /**
     * Incremented by each switchChat; a request remembers the value it started with and ignores
     * its response if the value has changed since.
     */
    private int requestGeneration;

    public void switchChat(String itemClassID) {
        // Cancels any pending next-page fetch for the previous chat before state is reset.
        handler.removeMessages(1);
        requestGeneration++;
        chatId = itemClassID;
        startIndex = 0;
        page = 1;
        messagesByTimeline.clear();
        requestHistory();
    }

    public final void requestHistory() {
        final int generation = requestGeneration;
        LiveApi.getInstance().getChatHistory(chatId, page, activity, (json, code) -> {
            if (generation == requestGeneration) {
                onHistoryResponse(json, code);
            }
        });
    }

    private void onHistoryResponse(String json, int code) {
        if (code == 200) {
            HistoryChatGson historyChatGson = BaseApplication.getGson().fromJson(json, HistoryChatGson.class);
            // The HTTP status and the body's own code must both be 200; a null data list is
            // ignored.
            if (historyChatGson.getCode().equals("200") && historyChatGson.getData() != null) {
                // Page 1 clears the buckets again, so a repeated first page does not duplicate
                // entries.
                if (page == 1) {
                    messagesByTimeline.clear();
                }
                LogUtil.logInfo("历史弹幕数量个数" + historyChatGson.getData().size());
                for (int i = 0; i < historyChatGson.getData().size(); i++) {
                    int timeline = historyChatGson.getData().get(i).getTimeline();
                    List<SendMsgGsonBean.DataBean> list = messagesByTimeline.get(timeline);
                    if (list != null) {
                        list.add(historyChatGson.getData().get(i));
                    } else {
                        List<SendMsgGsonBean.DataBean> temp = new ArrayList<>();
                        temp.add(historyChatGson.getData().get(i));
                        messagesByTimeline.put(timeline, temp);
                    }
                }
                // A full page means more history may follow; fetch the next page later
                if (historyChatGson.getData().size() == 5000) {
                    // Example: 5000 entries on page 1 set page to 2 and re-request after 3000 ms;
                    // any smaller page ends the paging.
                    page++;
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        }
    }

    public void sendDanmaku(CharSequence text, boolean isMyMessage) {
        if (danmakuView != null && danmakuContext != null) {
            BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            danmaku.text = text + "";
            danmaku.padding = 5;
            // Text size follows the user's scale setting: a scale of 2 gives 16.
            danmaku.textSize = BaseApplication.getUserInfoHelper().getScale() * 8;
            danmaku.textColor = Color.WHITE;

            // Stamped with the view's current time, so it enters the screen right away.
            danmaku.setTime(danmakuView.getCurrentTime());

            if (isMyMessage) {
                danmaku.borderColor = Color.GREEN;
            }

            danmakuView.addDanmaku(danmaku);

        }
    }

    // Returns null when the timeline is the same as the last one requested
    public List<SendMsgGsonBean.DataBean> getMessagesForTimeline(int timeline) {
        List<SendMsgGsonBean.DataBean> list = null;
        // Example: calls with 7, 7 and 8 return bucket 7, null and bucket 8; a timeline with no
        // bucket also yields null.
        if (lastTimeline != timeline) {
            list = messagesByTimeline.get(timeline);
            lastTimeline = timeline;
        }
        return list;
    }

}
