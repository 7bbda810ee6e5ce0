/*
 * Shows the AI chat history as a list and can return one conversation's history to the activity
 * that opened it. initAdapter and initAction read binding, which initView creates, and loadData's
 * response refills adapterData in place. Tapping a row's text requests that chat's detail. A
 * non-empty history goes back with result code 8 under the extra "chatDetail", and the screen
 * finishes. The static handlers receive the activity as a parameter, and each lambda passes this
 * instance to them.
 */
package com.belraren.ai;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.ui.binding.AiHistoryBinding;
import app.util.ToastUtils;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ChatDetailGson;
import com.belraren.bean.gsonbean.ChatHistoryListGson;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class AIHistoryActivity extends BaseActivity {
    public AiHistoryBinding binding;
    /**
     * Backing list for the adapter; onHistoryResult clears and refills it on every response,
     * failed ones included.
     */
    public final ArrayList<ChatHistoryListGson.DataDTO> adapterData = new ArrayList<>();
    public ListBaseAdapter<ChatHistoryListGson.DataDTO> adapter;

    public static final void onBackClick(AIHistoryActivity activity, View view) {
        activity.finish();
    }

    public static final void onRefresh(AIHistoryActivity activity) {
        activity.loadData();
    }

    /**
     * Continues only when the callback code is 200, the body's code is "200" and data is non-null;
     * any other response does nothing visible. An empty history shows a toast and keeps the screen
     * open.
     */
    public static final void onDetailResult(AIHistoryActivity activity, String result, int code) {
        if (code == 200) {
            ChatDetailGson chatDetailGson = BaseApplication.gson.fromJson(result, ChatDetailGson.class);
            if (chatDetailGson.getCode().equals("200") && chatDetailGson.getData() != null) {
                if (!TextUtils.isEmpty(chatDetailGson.getData().getHistory())) {
                    Intent intent = new Intent();
                    intent.putExtra("chatDetail", chatDetailGson.getData().getHistory());
                    // A caller that started this screen for a result receives resultCode 8 and
                    // reads the history string from the extra "chatDetail".
                    activity.setResult(8, intent);
                    activity.finish();
                } else {
                    ToastUtils.showAppToast("历史数据缺失");
                }
            }
        }
    }

    /**
     * The spinner stops and the old rows are cleared before parsing, so a failed or non-200
     * response leaves the list empty rather than showing stale rows.
     */
    public static final void onHistoryResult(AIHistoryActivity activity, String result, int code) {
        activity.binding.refreshLayout.setRefreshing(false);
        activity.adapterData.clear();
        if (code == 200) {
            ChatHistoryListGson chatHistoryListGson = BaseApplication.gson.fromJson(result, ChatHistoryListGson.class);
            if (chatHistoryListGson.getCode().equals("200") && chatHistoryListGson.getData() != null) {
                // 同一天的记录只在第一条显示日期
                String lastDate = "";
                for (ChatHistoryListGson.DataDTO dataDTO : chatHistoryListGson.getData()) {
                    String conversationTime = dataDTO.getConversationTime();
                    // The day is the text before the first space. For times "d1 09:00", "d1 10:30"
                    // and "d2 08:00", setDate runs on the first and third rows only, so bindView
                    // shows two headers.
                    String date = StringsKt.split(conversationTime, new String[]{" "}, false, 0).get(0);
                    if (!lastDate.equals(date)) {
                        dataDTO.setDate(date);
                        lastDate = date;
                    }
                    activity.adapterData.add(dataDTO);
                }
            }
        }
        // adapter is null until initAdapter runs; adapterData is updated either way.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override // app.shell.BaseActivity
    public void initData() {
        // initAdapter runs before loadData, so the response finds the adapter already in place.
        initAdapter();
        initAction();
        loadData();
    }

    @Override // app.shell.BaseActivity
    public void initView() {
        getWindow().setStatusBarColor(Color.parseColor("#f4f8fb"));
        this.binding = AiHistoryBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    public final void initAction() {
        this.binding.back.setOnClickListener(view -> onBackClick(AIHistoryActivity.this, view));
        this.binding.refreshLayout.setOnRefreshListener(() -> onRefresh(AIHistoryActivity.this));
    }

    public final void detailItem(int chatId) {
        ApiClient3.getInstance().getChatHistory(chatId, (result, code) -> onDetailResult(AIHistoryActivity.this, result, code));
    }

    public final void loadData() {
        // Always passes 1. Each response replaces the whole list, so the first load and
        // pull-to-refresh behave the same.
        ApiClient3.getInstance().getChatHistoryList(1, (result, code) -> onHistoryResult(AIHistoryActivity.this, result, code));
    }

    public final void initAdapter() {
        this.adapter = new ListBaseAdapter<ChatHistoryListGson.DataDTO>(this.adapterData, R.layout.item_ai_history) {
            public final void onItemClick(AIHistoryActivity activity, ChatHistoryListGson.DataDTO chat, View v) {
                activity.detailItem(chat.getId());
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(ListBaseAdapter.ViewHolder vh, final ChatHistoryListGson.DataDTO chat) {
                // Rows are recycled, so the date view must be hidden when there is no date and
                // shown otherwise. Otherwise a reused row keeps an old header.
                if (!TextUtils.isEmpty(chat.getDate())) {
                    vh.setText(R.id.time_id, chat.getDate());
                    vh.setVisibility(R.id.time_id, View.VISIBLE);
                } else {
                    vh.setVisibility(R.id.time_id, View.GONE);
                }
                vh.setText(R.id.msg_content_id, chat.getTitle());
                final AIHistoryActivity activity = AIHistoryActivity.this;
                // The listener is set on msg_content_id only, not on time_id.
                vh.setOnClickListener(R.id.msg_content_id, view -> onItemClick(activity, chat, view));
            }
        };
        this.binding.listView.setAdapter(this.adapter);
    }
}
