/*
 * Shows a list of parenting entries in which level-1 items are drawn as section titles and level-2
 * items as priced entries that open ChildActivity when tapped, above a ViewPager whose page is
 * moved on by message 6 on a handler. initViews looks up the views and then builds the adapter
 * over dataList, so the list view must exist before initAdapter runs. The adapter and the item
 * click listener both read their entries from dataList.
 */
package com.belraren.main.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ParListGsonBean;
import com.belraren.medclass.R;
import com.belraren.view.MyListView;

import app.common.adapter.CommonAdapter;

import java.util.ArrayList;

public class ChildFragment extends BaseFragment {
    public MyListView listView;
    public LinearLayout emptyLayout;
    public ViewPager viewPager;
    public int setCurrentPage = 0;
    public int currentPage = 0;//记录当前的页面
    public CommonAdapter<ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean> adapter;
    public ArrayList<ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean> dataList;
    public int unusedPosition = 0;

    /**
     * Before any message is handled, queued copies of message 6 are dropped unless currentPage
     * equals Integer.MAX_VALUE / 2. Message 6 then moves currentPage on by one and shows that
     * page. Returning false lets the Handler's own handleMessage run as well.
     */
    public Handler getDataList = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getDataList.hasMessages(6)) {
                if (currentPage != Integer.MAX_VALUE / 2) {
                    getDataList.removeMessages(6);
                }
            }
            switch (msg.what) {
                case 6: {//轮播图换页码
                    // currentPage only counts up; from 4, for example, the pager is asked for item
                    // 5.
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                    break;
                }
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.frag_child;
    }


    @Override
    public void initViews() {
        listView = getView().findViewById(R.id.lv);
        emptyLayout = getView().findViewById(R.id.lin_zero);
        viewPager = getView().findViewById(R.id.vpg);
        // INVISIBLE hides the empty layout but keeps its space in the layout.
        emptyLayout.setVisibility(View.INVISIBLE);
        initAdapter();
        initData();
    }

    public final void initAdapter() {
        dataList = new ArrayList<>();
        // Each row uses frag_parent_big and shows either its title block or its content block,
        // chosen by the entry's level.
        adapter = new CommonAdapter<ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean>(dataList, R.layout.frag_parent_big) {
            @Override
            public void convert(ViewHolder holder, ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean o) {
                switch (o.getLevel()) {
                    case 1:
                        // The divider above a title is hidden only for the first row, so the list
                        // does not open with a line.
                        if (holder.getPosition() == 0) {
                            holder.setVisibility(R.id.line, View.GONE);
                        } else {
                            holder.setVisibility(R.id.line, View.VISIBLE);
                        }
                        // Both blocks are set on every bind, so a row view that last showed the
                        // other level is switched over.
                        holder.setVisibility(R.id.ll_title, View.VISIBLE);
                        holder.setVisibility(R.id.ll_content, View.GONE);
                        holder.setText(R.id.tv_small_title, o.getName());
                        break;
                    case 2:
                        holder.setVisibility(R.id.ll_title, View.GONE);
                        holder.setVisibility(R.id.ll_content, View.VISIBLE);
                        holder.setText(R.id.tv_value_name, o.getName());
                        holder.setImage(R.id.value_pic, o.getPic());
                        // The price gets a ￥ prefix, so 99 shows as ￥99, and the crowd text gets
                        // the 招募对象: label.
                        holder.setText(R.id.tv_fee, "￥" + o.getPrice());
                        holder.setText(R.id.tv_job, "招募对象:" + o.getCrowd());
                        break;
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly. Only level-2 rows start ChildActivity,
                // passing the entry's id under "id", so taps on title rows do nothing.
                if (dataList.get(position).getLevel() == 2) {
                    Intent intent = new Intent(BaseApplication.getAppContext(), ChildActivity.class);
                    intent.putExtra("id", dataList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible with data present, the list is redrawn. The null check
        // covers a call that arrives before initViews has built the adapter.
        if (isVisibleToUser) {
            if (dataList != null && dataList.size() > 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void initData() {
    }
}
