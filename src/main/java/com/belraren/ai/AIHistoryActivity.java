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

/**
 * Lists past AI chat sessions. Tapping one loads its full history, hands it back to the opening
 * screen as result code 8 with the extra "chatDetail", then closes.
 */
public final class AIHistoryActivity extends BaseActivity {
    public AiHistoryBinding binding;
    public final ArrayList<ChatHistoryListGson.DataDTO> adapterData = new ArrayList<>();
    public ListBaseAdapter<ChatHistoryListGson.DataDTO> adapter;

    public static final void onBackClick(AIHistoryActivity this$0, View view) {
        this$0.finish();
    }

    public static final void onRefresh(AIHistoryActivity this$0) {
        this$0.loadData();
    }

    /**
     * Proceeds only when the HTTP code is 200 and the body's Code is the string "200" with data
     * present. Any other response is dropped without a message.
     */
    public static final void onDetailResult(AIHistoryActivity this$0, String result, int code) {
        if (code == 200) {
            ChatDetailGson chatDetailGson = BaseApplication.gson.fromJson(result, ChatDetailGson.class);
            if (chatDetailGson.getCode().equals("200") && chatDetailGson.getData() != null) {
                if (!TextUtils.isEmpty(chatDetailGson.getData().getHistory())) {
                    Intent intent = new Intent();
                    intent.putExtra("chatDetail", chatDetailGson.getData().getHistory());
                    // The screen that started this one must check for result code 8 and read the
                    // "chatDetail" extra.
                    this$0.setResult(8, intent);
                    this$0.finish();
                } else {
                    ToastUtils.showAppToast("历史数据缺失");
                }
            }
        }
    }

    public static final void onHistoryResult(AIHistoryActivity this$0, String result, int code) {
        // The spinner stops and the list is cleared before parsing, so a failed or empty response
        // shows an empty list rather than stale rows.
        this$0.binding.refreshLayout.setRefreshing(false);
        this$0.adapterData.clear();
        if (code == 200) {
            ChatHistoryListGson chatHistoryListGson = BaseApplication.gson.fromJson(result, ChatHistoryListGson.class);
            if (chatHistoryListGson.getCode().equals("200") && chatHistoryListGson.getData() != null) {
                // 同一天的记录只在第一条显示日期
                String str2 = "";
                for (ChatHistoryListGson.DataDTO dataDTO : chatHistoryListGson.getData()) {
                    String conversationTime = dataDTO.getConversationTime();
                    // The day is the text before the first space of the conversation time. A time
                    // with no space is taken whole.
                    String str3 = StringsKt.split(conversationTime, new String[]{" "}, false, 0).get(0);
                    // Only neighbouring rows are compared, so a day gets a single header only if
                    // all its rows arrive next to each other.
                    if (!str2.equals(str3)) {
                        dataDTO.setDate(str3);
                        str2 = str3;
                    }
                    this$0.adapterData.add(dataDTO);
                }
            }
        }
        if (this$0.adapter != null) {
            this$0.adapter.notifyDataSetChanged();
        }
    }

    @Override // app.shell.BaseActivity
    public void initData() {
        // The adapter is created before loadData so the response callback has an adapter to
        // notify.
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
        ApiClient3.getInstance().getChatHistoryList(1, (result, code) -> onHistoryResult(AIHistoryActivity.this, result, code));
    }

    public final void initAdapter() {
        this.adapter = new ListBaseAdapter<ChatHistoryListGson.DataDTO>(this.adapterData, R.layout.item_ai_history) {
            public final void onItemClick(AIHistoryActivity this$0, ChatHistoryListGson.DataDTO obj, View v) {
                this$0.detailItem(obj.getId());
            }

            @Override // app.adapter.ListBaseAdapter
            public void bindView(ListBaseAdapter.ViewHolder vh, final ChatHistoryListGson.DataDTO obj) {
                // Rows are recycled, so the date view must be hidden (8, GONE) when there is no
                // date and shown (0, VISIBLE) otherwise. Otherwise a reused row keeps an old
                // header.
                if (!TextUtils.isEmpty(obj.getDate())) {
                    vh.setText(R.id.time_id, obj.getDate());
                    vh.setVisibility(R.id.time_id, 0);
                } else {
                    vh.setVisibility(R.id.time_id, 8);
                }
                vh.setText(R.id.msg_content_id, obj.getTitle());
                final AIHistoryActivity aIHistoryActivity = AIHistoryActivity.this;
                // Only the message text is clickable. A click requests that chat's detail by its
                // id.
                vh.setOnClickListener(R.id.msg_content_id, view -> onItemClick(aIHistoryActivity, obj, view));
            }
        };
        this.binding.listView.setAdapter(this.adapter);
    }
}
