/*
 * Shows a paged message list with a pull-to-refresh view and an empty-state panel that replaces
 * the list when there is nothing to show. initView builds the adapter over the shared list and,
 * only when the "login" preference equals "true", requests the current page using the stored
 * "sign" value. refreshList redraws the adapter and chooses between the list and the empty panel
 * from the list size. buildSpannable styles a message line and needs parent, which MsgActivity
 * supplies through setParent before the pager shows this page.
 */
package com.belraren.user;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.MessageListGsonBean;

import e.a.C.ActivityProvider;
import e.a.C.MsgAdapter;
import e.a.C.MsgItemClickListener;
import e.a.C.IconSpan;
import e.a.C.MsgRefreshListener;
import e.a.C.MsgRequest;
import e.a.C.MsgScrollListener;
import e.a.D.LogUtil;
import e.a.D.PrefUtil;
import e.a.a.BaseListAdapter;

import java.util.ArrayList;

public class MsgBFragment extends BaseFragment {
    /**
     * The same instance is handed to the adapter, so the list is changed in place and never
     * replaced.
     */
    public ArrayList<MessageListGsonBean.DataBean> list;
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_msg_b;
    }

    public ListView lv;
    public RelativeLayout re_zero;
    public ImageView img_zero;
    public TextView tv_zero;
    public SwipeRefreshLayout srlB;
    public BaseListAdapter<MessageListGsonBean.DataBean> adapter;
    public ActivityProvider parent;

    public final void initList() {
        list = new ArrayList<>();
        adapter = new MsgAdapter(this, list, R.layout.item_msg_a);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new MsgItemClickListener(this));
    }

    public final void refreshList() {//刷新列表
        // Empty list hides the ListView and shows re_zero; any item does the reverse.
        adapter.notifyDataSetChanged();
        //实时更新空状态
        if (list.size() > 0) {
            re_zero.setVisibility(View.INVISIBLE);
            lv.setVisibility(View.VISIBLE);
        } else {
            re_zero.setVisibility(View.VISIBLE);
            lv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        initList();
        // Logged out, no request is made and the empty panel shows a prompt to log in by pulling
        // down.
        if (PrefUtil.getString("login").equals("true")) {
            requestMessages();
            img_zero.setImageResource(R.mipmap.img_message);
            tv_zero.setText("这里还没有消息呢");
            re_zero.setVisibility(View.INVISIBLE);
            lv.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("为什么没有运行着2");
            img_zero.setImageResource(R.mipmap.img_message);
            tv_zero.setText("请登录后查看消息\n下拉登录");
            re_zero.setVisibility(View.VISIBLE);
            lv.setVisibility(View.INVISIBLE);
        }
        //下拉刷新
        srlB.setOnRefreshListener(new MsgRefreshListener(this));
        //加载更多
        lv.setOnScrollListener(new MsgScrollListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //刷新内容
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is only set once initView has run, so a visibility change that comes earlier
        // is ignored.
        if (isVisibleToUser && adapter != null)
            refreshList();
    }

    public final void requestMessages() {//请求消息列表
        new MsgRequest(this).request(page, PrefUtil.getString("sign"));
    }

    /**
     * textLen is the length of the part to colour; for unread text the first four characters are a
     * prefix that the icon covers.
     */
    public final SpannableStringBuilder buildSpannable(String text, int textLen, boolean read) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //ForegroundColorSpan设置颜色显示
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00b295"));
        //ImageSpan设置图片显示
        IconSpan iconSpan = new IconSpan(parent.getActivity(), R.mipmap.icon_unread);
        if (read) {//读
            // Read: colour runs from 0 to textLen, for example 0–5 when textLen is 5.
            builder.setSpan(colorSpan, 0, textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {//未读
            // Unread: the icon covers characters 0–3 and the colour moves by four, so textLen 5
            // colours 4–9; text must then be at least 9 characters long, since setSpan rejects an
            // end past the text length.
            builder.setSpan(iconSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan, 4, textLen + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Needed before buildSpannable, which calls parent.getActivity() to build the icon span.
     */
    public void setParent(ActivityProvider callback)//父活动引用
    {
        parent = callback;
    }
}
