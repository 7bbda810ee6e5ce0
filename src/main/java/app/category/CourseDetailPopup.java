/*
 * Shows a course detail panel over the activity's content frame with three lists: gifts, study
 * services and discount policies. setData stores the detail bean, and fillItems copies its three
 * lists into the backing lists the adapters were built on and then notifies all three adapters.
 * showTab picks one section, opens nothing when that section has no items, and otherwise attaches
 * the panel; hide detaches it. The panel consumes taps on its own background so they don't reach
 * views behind it.
 */
package app.category;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belraren.bean.gsonbean.CourseDetailGson;

import app.adapter.ListBaseAdapter;
import app.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * 数据
 * 1、优惠
 * 2、学习保障
 * 3、赠送
 */
public class CourseDetailPopup {
    private ImageView closeButton;

    private ListBaseAdapter<CourseDetailGson.DataBean.GiveListBean> giveAdapter;
    private ListBaseAdapter<CourseDetailGson.DataBean.ServiceListBean> serviceAdapter;
    private ListBaseAdapter<CourseDetailGson.DataBean.PolicyListBean> policyAdapter;
    private Activity activity;
    private FrameLayout container;
    private View rootView;
    private LinearLayout giveLayout;
    private LinearLayout serviceLayout;
    private LinearLayout policyLayout;
    private ListView giveList;
    private ListView serviceList;
    private ListView policyList;
    private boolean showing = false;
    /**
     * These backing lists are shared with the adapters. fillItems refills them in place instead of
     * replacing them, so the adapters keep seeing current data.
     */
    private ArrayList<CourseDetailGson.DataBean.GiveListBean> giveItems = new ArrayList<>();
    private ArrayList<CourseDetailGson.DataBean.ServiceListBean> serviceItems = new ArrayList<>();
    private ArrayList<CourseDetailGson.DataBean.PolicyListBean> policyItems = new ArrayList<>();
    /**
     * The last bean passed to setData. When it is null, fillItems keeps the previous items.
     */
    private CourseDetailGson.DataBean data;

    public CourseDetailPopup(Activity activity) {
        this.activity = activity;
        this.container = activity.findViewById(android.R.id.content);
        initViews();
    }

    // 隐藏弹窗
    public void hide() {
        if (container != null && rootView != null) {
            showing = false;
            container.removeView(rootView);
        }
    }

    private void fillItems() {
        if (data == null) {
            return;
        }
        // Clearing first means a second setData replaces the items instead of appending to them; a
        // null sub-list leaves that list empty.
        giveItems.clear();
        serviceItems.clear();
        policyItems.clear();
        if (data.getGiveList() != null) {
            giveItems.addAll(data.getGiveList());
        }
        if (data.getServiceList() != null) {
            serviceItems.addAll(data.getServiceList());
        }
        if (data.getPolicyList() != null) {
            policyItems.addAll(data.getPolicyList());
        }
        notifyAdapters();
    }

    private void initViews() {
        // Inflated against the container without attaching, so showTab can add it later with
        // FrameLayout params.
        rootView = LayoutInflater.from(activity).inflate(R.layout.course_detail, container, false);
        closeButton = rootView.findViewById(R.id.closeIV);
        giveLayout = rootView.findViewById(R.id.giveLayout);
        giveList = rootView.findViewById(R.id.giveList);
        serviceLayout = rootView.findViewById(R.id.serviceLayout);
        serviceList = rootView.findViewById(R.id.serviceList);
        policyLayout = rootView.findViewById(R.id.policyLayout);
        policyList = rootView.findViewById(R.id.policyList);

        giveAdapter = new ListBaseAdapter<CourseDetailGson.DataBean.GiveListBean>(giveItems, R.layout.course_detail_give_item) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CourseDetailGson.DataBean.GiveListBean item) {
                holder.setImageUrlWithPlaceholder(R.id.coverIV, item.getImgUrl());
                holder.setText2(R.id.titleTV, item.getTitle());
                holder.setText2(R.id.priceTV, "￥" + TextFormatUtil.formatDecimal(item.getPrice(), 2));
            }
        };
        giveList.setAdapter(giveAdapter);


        serviceAdapter = new ListBaseAdapter<CourseDetailGson.DataBean.ServiceListBean>(serviceItems, R.layout.course_detail_service_item) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CourseDetailGson.DataBean.ServiceListBean item) {
                holder.setText2(2131363860, item.getTitle());
                holder.setText2(R.id.contentTV, item.getDescription());
            }
        };
        serviceList.setAdapter(serviceAdapter);

        policyAdapter = new ListBaseAdapter<CourseDetailGson.DataBean.PolicyListBean>(policyItems, R.layout.course_detail_coupon_item) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CourseDetailGson.DataBean.PolicyListBean item) {
                String imgUrl = item.getImgUrl();
                // With an empty or null imgUrl, couponPriceTV isn't written in this call.
                // Otherwise only the first character is shown, so "5abc" shows "5".
                if (!TextUtils.isEmpty(imgUrl)) {
                    holder.setText2(R.id.couponPriceTV, imgUrl.length() > 1 ? imgUrl.substring(0, 1) : imgUrl);
                }
                holder.setText2(R.id.couponNameTV, item.getTitle());
                holder.setText2(R.id.couponInfoTV, item.getDescription());
            }
        };
        policyList.setAdapter(policyAdapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭弹窗
                hide();
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击，不传给下层视图
            }
        });
    }

    private void notifyAdapters() {
        if (giveAdapter != null) {
            giveAdapter.notifyDataSetChanged();
        }
        if (policyAdapter != null) {
            policyAdapter.notifyDataSetChanged();
        }
        if (serviceAdapter != null) {
            serviceAdapter.notifyDataSetChanged();
        }
    }

    // ========================================
    // Public API - 公开给外部的方法
    // ========================================

    /**
     * Set the data for showing in popup
     * 用于外部更新内容数据
     */
    public void setData(CourseDetailGson.DataBean data) {
        this.data = data;
        fillItems();
    }

    /**
     * index 0 is gifts, 1 is policies and 2 is services. For 0–2, an empty list returns without
     * showing anything; any other index skips the check and opens the panel with all three
     * sections invisible.
     */
    public void showTab(int index) {
        if (index == 0) {
            if (giveItems.size() == 0) {
                return;
            }
        } else if (index == 1) {
            if (policyItems.size() == 0) {
                return;
            }
        } else if (index == 2) {
            if (serviceItems.size() == 0) {
                return;
            }
        }
        if (rootView == null) {
            initViews();
            // Rebuilt views get new adapters over the same backing lists, so fillItems refills
            // them from the stored bean.
            fillItems();
        }
        // INVISIBLE, unlike GONE, keeps each hidden section's space in the layout, so the panel
        // keeps the same size on every tab.
        giveLayout.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        policyLayout.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        serviceLayout.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);

        // 显示
        if (rootView.getParent() == null) {
            showing = true;
            container.addView(rootView);
        }
    }
}
