/*
 * Hosts the order screen: a two-tab strip in a grid above a ViewPager holding a paid-orders
 * fragment and an unpaid-orders fragment. The activity is the unpaid fragment's item listener:
 * picking a row records that order and shows its amount in a header and a pay-type popup, and
 * confirming a row prepares a cancel request and opens a delete dialog. Choosing a pay type starts
 * payment for the recorded order, and on success that order is added to the top of the paid list
 * and removed from the unpaid list. Tab highlighting follows mSelectedTab, which only the pager's
 * page listener changes.
 */
package com.belraren.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.OrderListGsonBean;
import com.belraren.bean.json.CancelOrderJson;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.api.ApiClient2;
import app.api.ApiClient3;
import app.order.OrderListPresenter;
import app.shell.BaseActivity;
import app.share.PayLauncher;
import app.share.PayTypePopup;
import app.ui.binding.ActivityOrderBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class OrderActivity extends BaseActivity implements View.OnClickListener, OrderListPresenter.OrderItemListener {
    public ActivityOrderBinding binding;
    public ListBaseAdapter<String> tabAdapter;
    public ArrayList<String> tabTitles;
    public int mSelectedTab;
    public HasPayFragment hasPayFragment;
    public UnPayFragment unPayFragment;
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    public String orderId;
    public String cancelJson;
    public OrderListPresenter.DoneCallback mCancelCallback;
    public ApiClient2 api;
    public OrderListGsonBean.DataBean mSelectedOrder;
    public final String mPayChannel = "微信";
    public AlertDialog deleteDialog;
    public OrderListGsonBean.DataBean cancelOrder;
    public String orderType = "";
    public PayTypePopup payPopup;

    public OrderActivity() {
        super();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color));
        // Every later setup step reaches its views through binding, so it has to be assigned
        // before them.
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tabBar.titleView.setText("我的订单");
    }

    /**
     * On confirm, tiku orders go through a separate branch that returns early. Other orders are
     * cancelled with cancelJson, which onItemConfirm prepares. A row is removed only when the HTTP
     * code is 200 and the body code is the string "200". Other HTTP codes show a failure
     * message.
     */
    public final void setupDialog() {
        deleteDialog = new AlertDialog.Builder(this).setMessage("您确定要删除订单吗")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    // question bank orders are deleted by id, other orders are cancelled with the prepared json
                    if (cancelOrder != null && cancelOrder.isTikuOrder()) {
                        LogUtil.logInfo("删除有料" + cancelOrder.getId());
                        // Uses the api field, which initView assigns before it calls setupDialog.
                        api.cancelOrder(cancelOrder.getId(), (json, code) -> {
                            if (code == 200) {
                                DefaultGsonBean bean = BaseApplication.getGson().fromJson(json, DefaultGsonBean.class);
                                if ("200".equals(bean.getCode())) {
                                    // mCancelCallback is the DoneCallback handed to onItemConfirm,
                                    // which removes the row from the unpaid list.
                                    mCancelCallback.onComplete();
                                } else {
                                    Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Returning here keeps a tiku order from also being sent through the
                        // cancelJson request below.
                        return;
                    }
                    // cancelJson stays null until onItemConfirm has run at least once.
                    if (cancelJson != null) {
                        ApiClient3.getInstance().cancelOrder(cancelJson, (json, code) -> {
                            if (code == 200) {
                                DefaultGsonBean bean = BaseApplication.getGson().fromJson(json, DefaultGsonBean.class);
                                if ("200".equals(bean.getCode())) {
                                    mCancelCallback.onComplete();
                                } else {
                                    Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).create();
    }

    public final void setupTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("已付款");
        tabTitles.add("未付款");
        tabAdapter = new ListBaseAdapter<String>(tabTitles, R.layout.item_order_tab) {
            @Override
            public void bindView(ViewHolder holder, String tabTitle) {
                holder.setText2(R.id.tv_tab, tabTitle);
                // The highlight is read from mSelectedTab, not from the click, so a tab changes
                // colour only after the pager reports the new page and this adapter is refreshed.
                if (holder.getPosition() == mSelectedTab) {
                    holder.setVisible(R.id.tab_line, View.VISIBLE);
                    holder.setTextColor(R.id.tv_tab, OrderActivity.this.getResources().getColor(R.color.main_color));
                } else {
                    holder.setVisible(R.id.tab_line, View.INVISIBLE);
                    holder.setTextColor(R.id.tv_tab, OrderActivity.this.getResources().getColor(R.color.text_normal));
                }
            }
        };
        binding.gridView.setAdapter(tabAdapter);
        binding.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Tab positions map straight onto pager pages, so tabTitles and fragments must keep
            // the same order: 0 is paid, 1 is unpaid.
            binding.pager.setCurrentItem(position);
            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void setupPager() {
        hasPayFragment = new HasPayFragment();
        unPayFragment = new UnPayFragment();
        // Only the unpaid fragment gets the listener, because paid rows hide the buttons that
        // would call it.
        unPayFragment.setCallback(this);
        fragments = new ArrayList<>();
        fragments.add(hasPayFragment);
        fragments.add(unPayFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The only place mSelectedTab changes; swipes and tab clicks both arrive here, and
                // tabAdapter must already exist, which initView ensures by calling setupTabs
                // first.
                mSelectedTab = position;
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public final void moveToPaid(OrderListGsonBean.DataBean bean) {
        // removeOrder drops the bean with List.remove, which matches by equals; the bean recorded
        // by onItemSelected comes from the unpaid list's own rows.
        if (hasPayFragment != null) {
            hasPayFragment.addOrder(bean);
        }
        if (unPayFragment != null) {
            unPayFragment.removeOrder(bean);
        }
    }

    @Override
    public void onItemSelected(OrderListGsonBean.DataBean bean) {
        // Tiku orders are paid under getOrderId and all others under getId, so the id handed to
        // PayLauncher depends on the kind of order picked.
        orderId = bean.isTikuOrder() ? bean.getOrderId() : bean.getId();
        mSelectedOrder = bean;
        binding.listHeader.titleText.setText(" ￥" + bean.getTotal());
        binding.listHeader.getRoot().setVisibility(View.VISIBLE);
        payPopup.showAmount(bean.getTotal() + "");
        // A null order type becomes the empty string before it is passed on to PayLauncher.
        if ((orderType = bean.getOrderType()) == null) {
            orderType = "";
        }
    }

    @Override
    public void onItemConfirm(OrderListGsonBean.DataBean bean, OrderListPresenter.DoneCallback result) {
        // The bean, callback and JSON are kept in fields because the dialog's button handler reads
        // them later; a second confirm before the dialog is answered replaces them.
        cancelOrder = bean;
        CancelOrderJson json = new CancelOrderJson();
        // The request body carries the sign and uid stored in preferences plus this order's id as
        // oid.
        json.setSign(PrefsUtil.getString("sign"));
        json.setUid(PrefsUtil.getString("uid"));
        json.setOid(bean.getId());
        mCancelCallback = result;
        cancelJson = BaseApplication.getGson().toJson(json);
        deleteDialog.show();
    }

    @Override
    public void initView() {
        // api must be set before the dialog is used, and setupTabs must precede setupPager because
        // page changes refresh tabAdapter.
        api = ApiClient2.getInstance();
        setupTabs();
        setupPager();
        setupDialog();
        payPopup = new PayTypePopup(this, payType -> {
            // The chosen pay type closes the amount header and starts payment for the orderId and
            // orderType saved by the last onItemSelected.
            binding.listHeader.getRoot().setVisibility(View.INVISIBLE);
            LogUtil.logInfo("支付" + orderType);
            PayLauncher.startPay(this, orderId, payType, new PayLauncher.PayCallback() {
                @Override
                public void onFailure() {
                    LogUtil.logInfo("没有支付");
                }

                @Override
                public void onSuccess() {
                    // mSelectedOrder is the row last picked, so a successful payment moves that
                    // order between the two lists.
                    moveToPaid(mSelectedOrder);
                }
            }, orderType);
        });
    }

    @Override
    public void initExtra() {
        binding.tabBar.imageView.setOnClickListener(this);
        binding.listHeader.getRoot().setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view:
                onBackPressed();
                break;
            case R.id.list_header:
                // Tapping the amount header hides it without starting payment.
                binding.listHeader.getRoot().setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        customStatusBar = true;
        super.onCreate(savedInstanceState);
    }
}
