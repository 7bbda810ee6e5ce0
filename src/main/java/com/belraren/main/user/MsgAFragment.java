/*
 * Lists course-update notices parsed from a JSON string cached in preferences; pull-to-refresh
 * only re-reads that cache. setupAdapter creates the messages list and its adapter, so it must run
 * before loadCachedMessages, which clears and refills that same list. refreshEmptyState then
 * notifies the adapter and shows either the list or the empty placeholder. Tapping a row starts
 * course playback for that notice's wid.
 */
package com.belraren.main.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.CourseUpdateNoticeGson;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.share.LiveVideoNavigator;
import app.util.PrefsUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;

public class MsgAFragment extends BaseFragment {
    public ListView listView;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<CourseUpdateNoticeGson.DataBean> messages;
    public ListBaseAdapter<CourseUpdateNoticeGson.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_a;
    }

    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.listView);
        emptyLayout = getView().findViewById(R.id.emptyLayout);
        emptyImage = getView().findViewById(R.id.emptyImage);
        emptyText = getView().findViewById(R.id.emptyText);
        refreshLayout = getView().findViewById(R.id.refreshLayout);

        emptyImage.setImageResource(R.drawable.empty_message);
        emptyText.setText("这里还没有消息呢");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCachedMessages();
            }
        });

        // Order matters here: messages is null until setupAdapter runs, and loadCachedMessages
        // clears it immediately.
        setupAdapter();
        loadCachedMessages();
    }

    /** 从本地缓存的课程更新通知中读取消息列表。 */
    public final void loadCachedMessages() {
        // Clearing first means a missing or unreadable cache leaves an empty list and shows the
        // placeholder.
        messages.clear();
        String cached = PrefsUtil.getRawString("CourseUpdateRemindGson");
        if (!TextUtils.isEmpty(cached)) {
            try {
                CourseUpdateNoticeGson gson = BaseApplication.getGson().fromJson(cached, CourseUpdateNoticeGson.class);
                messages.addAll(gson.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops the spinner when a pull started this load; initial loads skip this step.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshEmptyState();
    }

    public final void setupAdapter() {
        // After this, messages is only cleared and refilled, never reassigned, so the click
        // handler indexes the list this adapter was given.
        messages = new ArrayList<>();
        adapter = new ListBaseAdapter<CourseUpdateNoticeGson.DataBean>(messages, R.layout.adapter_message_item) {
            @Override
            public void bindView(ViewHolder holder, CourseUpdateNoticeGson.DataBean item) {
                // For type "A", name "B" and content "C", the text is "课程更新  A:BC". It is passed
                // with the title_n colour and the label "课程更新" as the part to colour.
                holder.setText2(R.id.content,
                        TextFormatUtil.colorEveryOccurrence(
                                "课程更新  " + item.getType() + ":" + item.getName() + item.getContent(),
                                ContextCompat.getColor(activity, R.color.title_n),
                                "课程更新"
                        )
                );
                // A null date field shows as the text "null" because of the "" concatenation.
                holder.setText2(R.id.time, "" + item.getData());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes messages directly.
                LiveVideoNavigator.playCourse(activity, messages.get(position).getWid());
            }
        });
    }

    public final void refreshEmptyState() {
        adapter.notifyDataSetChanged();
        // INVISIBLE hides a view but keeps its layout space, so swapping between list and
        // placeholder does not shift the layout.
        if (messages.size() > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
    }
}
