package com.belraren.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.JGBean;

import core.app.user.ActivityProvider;
import core.app.user.IconSpan;
import core.app.user.RefreshListener;
import core.app.user.MessageAdapter;
import core.app.user.ItemClickListener;
import core.app.util.PrefUtil;
import core.app.adapter.BaseListAdapter;

import java.util.ArrayList;

public class MsgAFragment extends BaseFragment
{

  public ListView lv;

  public RelativeLayout re_zero;

  public ImageView img_zero;

  public TextView tv_zero;

  public SwipeRefreshLayout srlA;
  public ArrayList<JGBean> list;
  public BaseListAdapter<JGBean> adapter;
  public ActivityProvider callback;

  public static void refreshMessages(MsgAFragment fragment)
  {
    fragment.loadMessages();
  }

  public static ArrayList getList(MsgAFragment fragment)
  {
    return fragment.list;
  }

  public static BaseListAdapter getAdapter(MsgAFragment fragment)
  {
    return fragment.adapter;
  }

  @Override
  public void initView()
  {
    img_zero.setImageResource(2131624085);
    tv_zero.setText("这里还没有消息呢");
    srlA.setOnRefreshListener(new RefreshListener(this));
    initList();
    loadMessages();
  }

  @Override
  public int getLayout()
  {
    return 2131493095;
  }

  @Override
  public void onDestroy()
  {
    PrefUtil.saveMessages(list);
    super.onDestroy();
  }

  public final void initList() {
    list = new ArrayList<>();
    adapter = new MessageAdapter(this, list, 2131493230);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new ItemClickListener(this));
  }

  public final void loadMessages() {
    list.clear();
    ArrayList<JGBean> beans = PrefUtil.getMessages();
    for (int i = 0; i < beans.size(); i++) {
      JGBean bean = beans.get(i);
      SpannableStringBuilder spanString;
      if (bean.isRead())
        spanString = new SpannableStringBuilder("" + bean.getValue().getTitle());
      else {
        // Unread messages get an icon drawn over the "img" placeholder.
        spanString = new SpannableStringBuilder("img " + bean.getValue().getTitle());
        spanString.setSpan(new IconSpan(callback.getActivity(), 2131624230), 0, 3, 33);
      }

      bean.setSpan(spanString);
      list.add(bean);
    }
    if (srlA.isRefreshing())
      srlA.setRefreshing(false);
    updateEmptyState();
  }

  public final void updateEmptyState() {
    adapter.notifyDataSetChanged();
    if (list.size() > 0) {
      re_zero.setVisibility(4);
      lv.setVisibility(0);
    } else {
      re_zero.setVisibility(0);
      lv.setVisibility(4);
    }
  }

  public void setCallback(ActivityProvider ca) {
    callback = ca;
  }
}
