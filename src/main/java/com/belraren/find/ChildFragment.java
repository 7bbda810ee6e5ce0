/*
 * Lists items from ListPresenter in a ParentingsAdapter and can build a rotating image banner with
 * indicator dots. initView hides the empty-state layout, creates the list and its adapter, then
 * requests data. buildBanner expects size to hold the ad count first, and it starts rotation by
 * posting to handler. The handler's BannerHandlerCallback and the BannerPageListener both hold
 * this fragment and share its position, oldPosition and indicators fields.
 */
package com.belraren.find;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ParListGsonBean;
import com.belraren.view.MyListView;

import app.shared.adapter.BannerAdapter;
import app.shared.adapter.BaseListAdapter;
import app.shared.find.BannerHandlerCallback;
import app.shared.find.BannerPageListener;
import app.shared.find.ListItemClickListener;
import app.shared.find.ListPresenter;
import app.shared.find.ParentingsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChildFragment extends BaseFragment {
    public FrameLayout ff;
    public ViewPager vpg;
    public ImageView img_single;
    public MyListView lv;
    public LinearLayout lin_zero;
    public TextView tv_zero;
    public ImageView img_zero;
    public ArrayList<View> pages;
    public int oldPosition = 0;// 改变点切换的下标
    public int position = 0;// 当前页面的下标
    public List<TextView> indicators;// 装点的容器
    /**
     * The callback is built with this fragment, so it can read and move the banner state fields.
     */
    public Handler handler = new Handler(new BannerHandlerCallback(this)); // 切换图片
    public LinearLayout indicatorLayout;
    public LinearLayout.LayoutParams indicatorParams;// 改变点的参数
    public int size = 0; // 有几张图片
    /**
     * Shared with adapter from initList; holds the rows the list shows.
     */
    public ArrayList<ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean> items;
    public BaseListAdapter<ParListGsonBean.DataBean.ParentingsBeanX.ParentingsBean> adapter;

    @Override
    public int getLayout() {
        return 2131493094;
    }

    @Override
    public void initView() {

        // INVISIBLE hides the empty-state block but keeps its space in the layout.
        lin_zero.setVisibility(View.INVISIBLE);
        // initList runs before loadData so items and adapter exist before any response arrives.
        initList();
        loadData();
    }


    /**
     * adBeans needs at least size entries, since each page loads the ad at index j % size.
     */
    public final void buildBanner(List<ParListGsonBean.DataBean.AdBean> adBeans) {
        indicatorLayout = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(2131493507, null);// 创建线性布局
        // LayoutParams sizes are in pixels: each dot is 13 by 13, with 10 pixels on each side.
        indicatorParams = new LinearLayout.LayoutParams(13, 13);// 点的参数
        // 设定每个点的右边距和左边距
        indicatorParams.rightMargin = 10;
        indicatorParams.leftMargin = 10;
        indicators = new ArrayList<>();// 初始化装所有点的容器
        // One dot per ad; with size 0 neither loop runs, yet the adapter and the delayed message
        // are still set up.
        for (int i = 0; i < size; i++) {// 装填所有点
            TextView textView = new TextView(BaseApplication.getContext());// 创建TextView
            if (i == 0) {// 如果是首页的图片所对应的点,先设为选中状态
                textView.setBackgroundResource(2131230859);
            } else {// 其他的都先设置未非选中状态
                textView.setBackgroundResource(2131230867);

            }
            indicators.add(textView);// 添加到容器里
            indicatorLayout.addView(textView, indicatorParams);// 添加到布局
        }
        int length = size;
        // Two ads become four pages: j = 0..3 gives j % 2 = 0, 1, 0, 1, so ads 0 and 1 each appear
        // twice; any other count keeps one page per ad.
        if (length == 2) {
            length = 2 * size;
        }
        pages = new ArrayList<>();// 页面容器
        for (int j = 0; j < length; j++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 设置图片充满
            int i = j % size;// 循环展示
            Glide.with(BaseApplication.getContext()).load(adBeans.get(j % size).getPic()).into(imageView);
            pages.add(imageView);
        }
        indicatorLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLayout.setPadding(0, 0, 0, 10);
        // Adds the dot row, bottom-centred with 10 pixels of bottom padding, to the ff frame.
        ff.addView(indicatorLayout);
        BannerAdapter pa = new BannerAdapter(BaseApplication.getContext(), pages);
        vpg.setAdapter(pa);
        vpg.addOnPageChangeListener(new BannerPageListener(this));// 设置切换监听
        // Message 6 reaches BannerHandlerCallback after 4000 ms.
        handler.sendEmptyMessageDelayed(6, 4000);// 延时发送轮播消息
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView, while adapter is still null; the list is refreshed only
        // when it becomes visible and items is not empty.
        if (isVisibleToUser) {
            if (this.items != null && items.size() > 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void initList() {
        items = new ArrayList<>();
        // The adapter gets this fragment, the shared items list and a row layout id.
        adapter = new ParentingsAdapter(ChildFragment.this, items, 2131493229);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new ListItemClickListener(this));
    }

    public final void loadData() {
        // A new presenter is made on each call and given this fragment.
        new ListPresenter(this).requestList();
    }
}
