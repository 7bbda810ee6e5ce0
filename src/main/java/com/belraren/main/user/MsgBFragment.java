package com.belraren.main.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.MessageListGsonBean;
import com.belraren.main.main.forum.PostsActivity;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.share.AppUtils;
import forum.reply.PostPraiser;
import app.ui.misc.ActivityHost;
import app.ui.misc.WeakDrawableSpan;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

/**
 * Message list tab. Pages are appended as the user scrolls to the end, and each row shows the
 * sender and title, with an icon on unread items.
 */
public class MsgBFragment extends BaseFragment {
    public ListView listView;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<MessageListGsonBean.DataBean> messages;
    public ListBaseAdapter<MessageListGsonBean.DataBean> adapter;
    /**
     * Next page to request. Starts at 1, advances only after a non-empty page, and goes back to 1
     * on pull-to-refresh.
     */
    public int page = 1;
    public ActivityHost presenter;

    @Override
    public int getLayoutId() {
        return com.belraren.medclass.R.layout.list_refresh;
    }

    @Override
    public void initViews() {
        listView = getView().findViewById(com.belraren.medclass.R.id.list);
        emptyLayout = getView().findViewById(com.belraren.medclass.R.id.empty);
        emptyImage = getView().findViewById(2131362850);
        emptyText = getView().findViewById(2131364582);
        refreshLayout = getView().findViewById(com.belraren.medclass.R.id.refreshL);
        initAdapter();
        // The login flag is the string "true". When logged out nothing is requested here, but a
        // pull-down still calls requestMessages, and a 401 reply then opens the login screen.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            requestMessages();
            emptyImage.setImageResource(com.belraren.medclass.R.drawable.msg);
            emptyText.setText("这里还没有消息呢");
            emptyLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            LogUtil.logInfo("为什么没有运行着2");
            emptyImage.setImageResource(com.belraren.medclass.R.drawable.msg);
            emptyText.setText("请登录后查看消息\n下拉登录");
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the page and clear the rows before requesting, so the first page replaces
                // the list instead of being appended to it. The adapter is only notified once the
                // reply arrives.
                page = 1;
                messages.clear();
                requestMessages();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        requestMessages();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * userLength is the sender's length. Read text starts with the sender; unread text must start
     * with the four-character "img " prefix. For the unread sender "Tom", the icon covers 0-3 and
     * the color covers 4-7. presenter must be set before this runs, since it is used in both
     * cases.
     */
    public final SpannableStringBuilder buildSpan(String sText, int userLength, boolean isRead) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sText);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#00b295"));
        WeakDrawableSpan imageSpan = new WeakDrawableSpan(presenter.getActivity(), com.belraren.medclass.R.drawable.icon_allquan);
        if (isRead) {
            builder.setSpan(blueSpan, 0, userLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // unread: the leading "img" placeholder is drawn as an icon, the sender follows after the space
            builder.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, 4, userLength + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public final void requestMessages() {
        ApiClient3.getInstance().getMessageList(page, PrefsUtil.getPrefString("sign"), (s, i1) -> {
            if (i1 == 200) {
                MessageListGsonBean messageListGsonBean = BaseApplication.getGson().fromJson(s, MessageListGsonBean.class);
                if (messageListGsonBean.getCode().equals("200")) {
                    // An empty page leaves page unchanged, so the next scroll to the end asks for
                    // the same page again.
                    if (messageListGsonBean.getData().size() == 0) {
                        if (page == 1) {
                            listView.setVisibility(View.INVISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else
                            Toast.makeText(activity, "到底了", Toast.LENGTH_SHORT).show();
                    } else {
                        page++;
                        listView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.INVISIBLE);
                        for (int m = 0; m < messageListGsonBean.getData().size(); m++) {
                            MessageListGsonBean.DataBean bean = messageListGsonBean.getData().get(m);
                            if (bean.isRead())
                                bean.setSpan(buildSpan(bean.getSendUser() + " " + bean.getTitle(), bean.getSendUser().length(), bean.isRead()));
                            else
                                bean.setSpan(buildSpan("img " + bean.getSendUser() + " " + bean.getTitle(), bean.getSendUser().length(), bean.isRead()));
                            messages.add(bean);
                        }
                    }
                    // Visibility is set from the whole list here, which overrides the branch above
                    // when earlier rows exist.
                    updateEmptyState();
                }
            } else if (i1 == 401) {
                //登录过期
                AppUtils.logout();
                startActivityForResult(new Intent(activity, LoginActivity.class), 1);
            }
            // Stop the spinner on every reply, including failures and 401.
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        });
    }

    public final void initAdapter() {
        messages = new ArrayList<>();
        adapter = new ListBaseAdapter<MessageListGsonBean.DataBean>(messages, com.belraren.medclass.R.layout.item_msg) {
            @Override
            public void bindView(ViewHolder holder, MessageListGsonBean.DataBean message) {
                holder.setText2(R.id.content, message.getSpan());
                holder.setText2(com.belraren.medclass.R.id.time, message.getDate());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!messages.get(position).isRead()) {
                    // drop the unread icon prefix ("img ")
                    SpannableStringBuilder builder = messages.get(position).getSpan();
                    // Deleting the prefix in place removes the icon span along with its text and
                    // shifts the color span back to start at 0, matching the read layout.
                    builder.replace(0, 4, "");
                    messages.get(position).setSpan(builder);
                    // Marking the row read makes a later click skip this block, so the prefix is
                    // never cut twice.
                    messages.get(position).setRead(true);
                    adapter.notifyDataSetChanged();
                    presenter.mark(messages.get(position).getId());
                    PostPraiser.praisePost(messages.get(position).getId());
                }
                Intent intent = new Intent(activity, PostsActivity.class);
                // ext must hold integer text, or parseInt throws.
                intent.putExtra("id", Integer.parseInt(messages.get(position).getExt()));
                activity.startActivity(intent);
            }
        });
    }

    public void setPresenter(ActivityHost presenter) {
        this.presenter = presenter;
    }

    public final void updateEmptyState() {
        adapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This can run before initViews has built the adapter, hence the null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                updateEmptyState();
            }
        }
    }
}
