/*
 * Shows the user's coin balance, a grid of goods that can be bought with coins, and a horizontal
 * row of daily tasks. loadParams inflates the binding and wires the click handlers, and initView
 * depends on that binding being set. loadData fires three separate requests. Each callback clears
 * its own list, refills it only when both the HTTP code and the body code are 200, then notifies
 * its adapter and shows or hides the matching section. A scroll listener and a global-layout
 * listener keep sortText pinned while the page scrolls.
 */
package com.belraren.main.main.coinstore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CoinDaylyTasksGson;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.IntegralGoodsGson;
import com.belraren.bean.gsonbean.UserCoinGson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.MyScrollView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListBaseAdapter;
import app.api.ServiceApi;
import app.shell.BaseActivity;
import app.share.LoginHelper;
import app.ui.binding.CourseFragmentBinding;
import app.util.BitmapSaver;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import kotlin.Unit;

import java.util.ArrayList;

public final class CoinStoreActivity extends BaseActivity implements MyScrollView.ScrollListener {
    /**
     * Last balance reported by getUserCoin, updated only when both the HTTP code and the body code
     * are 200.
     */
    public int coins;
    public CourseFragmentBinding binding;
    public ServiceApi presenter;
    /**
     * Passed to dailyTaskAdapter when it is built; callbacks clear and refill it in place, then
     * call notifyDataSetChanged.
     */
    public final ArrayList<CoinDaylyTasksGson.DataBean> dailyTasks = new ArrayList<>();
    public BaseRecyclerAdapter<CoinDaylyTasksGson.DataBean> dailyTaskAdapter;
    public final ArrayList<IntegralGoodsGson.DataBean> goods = new ArrayList<>();
    /**
     * Last parsed goods response, kept only after an HTTP 200; the grid item click reads its ext
     * field.
     */
    public IntegralGoodsGson goodsResponse;
    public ListBaseAdapter<IntegralGoodsGson.DataBean> goodsAdapter;

    public CoinStoreActivity() {
        super();
    }

    @Override
    public void initView() {
        presenter = ServiceApi.getInstance();
        // Both cards get the same pair of shadow colours.
        CardUtils.setCardShadowColor(binding.cardView, getResources().getColor(2131099793), getResources().getColor(2131099975));
        CardUtils.setCardShadowColor(binding.footerCard, getResources().getColor(2131099793), getResources().getColor(2131099975));
        binding.headerBinding.titleText.setText("积分商城");
        BitmapSaver.loadLocalHead(binding.avatarImage);
        binding.tabText.setText(PrefsUtil.getString("name"));
        binding.footerBinding.emptyText.setText("暂无积分兑换商品");
        binding.scrollView.setListen(this);
        // Runs onScrolled again after every layout pass, so sortText is placed again when content
        // changes and not only when the user scrolls.
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::syncTitleScroll);
        // The adapters are attached before loadData, so the callbacks find them non-null and only
        // need to notify them.
        initGoodsList();
        initDailyTaskList();
        loadData();
        binding.titleText.setFocusable(true);
        binding.titleText.setFocusableInTouchMode(true);
        binding.titleText.requestFocus();
        // Pull-to-refresh repeats all three requests; only the goods callback stops the spinner.
        binding.refreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setTransparent(this);
        binding = CourseFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListeners();
    }

    private void syncTitleScroll() {
        onScrolled(binding.scrollView.getScrollY());
    }

    public final void loadGoods() {
        // The spinner is stopped before the result is checked, so it ends on failure too.
        presenter.getIntegralGoods(BaseApplication.screenWidth, 1, (response, code) -> {
            binding.refreshLayout.setRefreshing(false);
            // The list is cleared before the code check, so a failed request leaves an empty grid
            // and shows the empty footer instead of stale items.
            goods.clear();
            if (code == 200) {
                goodsResponse = BaseApplication.getGson().fromJson(response, IntegralGoodsGson.class);
                if ("200".equals(goodsResponse.getCode())) {
                    if (goodsResponse.getData() != null) {
                        if (goodsResponse.getData().size() > 0) {
                            goods.addAll(goodsResponse.getData());
                        }
                    }
                }
            }
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
            if (goods.size() > 0) {
                // INVISIBLE hides the footer but keeps its space in the layout.
                binding.footerBinding.getRoot().setVisibility(View.INVISIBLE);
            } else {
                binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    public final void loadUserCoins() {
        presenter.getUserCoin(this, (response, code) -> {
            if (code == 200) {
                UserCoinGson userCoin = BaseApplication.getGson().fromJson(response, UserCoinGson.class);
                if ("200".equals(userCoin.getCode())) {
                    coins = userCoin.getData();
                    // The balance is shown in titleText, which also takes focus in initView.
                    binding.titleText.setText("" + userCoin.getData());
                }
            }
        });
    }

    public final void setClickListeners() {
        // Each entry goes through LoginHelper.startIfLoggedIn with the target activity.
        binding.mainLayout.setOnClickListener(view -> LoginHelper.startIfLoggedIn(this, new Intent(this, CoinTaskActivity.class)));
        binding.dateText.setOnClickListener(view -> LoginHelper.startIfLoggedIn(this, new Intent(this, CoinRecordActivity.class)));
        binding.countLabelText.setOnClickListener(view -> LoginHelper.startIfLoggedIn(this, new Intent(this, CoinLuckyActivity.class)));
        binding.headerBinding.backButton.setOnClickListener(view -> onBackPressed());
        // Tapping coverImage runs the sign-in request.
        binding.coverImage.setOnClickListener(view -> signIn());
    }

    /**
     * The three requests are independent, and each callback updates only its own list and views.
     */
    public final Unit loadData() {
        loadUserCoins();
        loadGoods();
        loadDailyTasks();
        return Unit.INSTANCE;
    }

    public final Unit loadDailyTasks() {
        // Uses the same clear-then-refill pattern as loadGoods; bottomLayout is GONE whenever no
        // tasks were loaded.
        presenter.getDaylyTasks((response, code) -> {
            dailyTasks.clear();
            if (code == 200) {
                CoinDaylyTasksGson taskResponse = BaseApplication.getGson().fromJson(response, CoinDaylyTasksGson.class);
                if ("200".equals(taskResponse.getCode()) && taskResponse.getData() != null) {
                    dailyTasks.addAll(taskResponse.getData());
                }
            }
            if (dailyTasks.size() > 0) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
            if (dailyTaskAdapter != null) {
                dailyTaskAdapter.notifyDataSetChanged();
            }
        });
        return Unit.INSTANCE;
    }

    private void signIn() {
        // When the body code is 200, the daily tasks are cleared and hidden locally without
        // fetching them again. The balance reload and the toast run on any HTTP 200, even if the
        // body code is not 200.
        presenter.getAllPost((response, code) -> {
            if (code == 200) {
                DefaultGsonBean result = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if ("200".equals(result.getCode())) {
                    dailyTasks.clear();
                    binding.bottomLayout.setVisibility(View.GONE);
                    if (dailyTaskAdapter != null) {
                        dailyTaskAdapter.notifyDataSetChanged();
                    }
                }
                loadUserCoins();
                ToastUtils.showAppToast(result.getMessage());
            }
        });
    }

    public final void initDailyTaskList() {
        // Each task row shows its image, its name and its score with a plus sign, so a score of 5
        // shows as "+5".
        dailyTaskAdapter = new BaseRecyclerAdapter<CoinDaylyTasksGson.DataBean>(dailyTasks, this, 2131558950) {
            @Override
            public void bindItem(BaseRecyclerAdapter.BaseViewHolder holder, CoinDaylyTasksGson.DataBean task, int position) {
                holder.setImageUrl(2131362726, task.getImgUrl());
                holder.setText(2131363282, task.getName());
                holder.setText(2131362246, "+" + task.getScore());
            }
        };
        // The list scrolls horizontally, not top to bottom.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(dailyTaskAdapter);
    }

    public final void initGoodsList() {
        // The button's background, text and colour depend on isExchange.
        goodsAdapter = new ListBaseAdapter<IntegralGoodsGson.DataBean>(goods, 2131558874) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, IntegralGoodsGson.DataBean item) {
                holder.setImageUrl(2131362726, item.getPic());
                holder.setText2(R.id.title, item.getName());
                holder.setText2(2131364317, item.getIntegral() + "");
                holder.setText2(2131364433, "￥" + item.getPrice());
                if (item.isExchange()) {
                    holder.setBackgroundRes(2131364434, 2131231183);
                    holder.setText2(2131364434, "前去兑换");
                    holder.setTextColor2(2131364434, CoinStoreActivity.this.getResources().getColor(2131099805));
                } else {
                    holder.setText2(2131364434, "积分不足");
                    holder.setBackgroundRes(2131364434, 2131231187);
                    holder.setTextColor2(2131364434, CoinStoreActivity.this.getResources().getColor(2131099713));
                }
                // isExchange is checked again at click time, so the click follows the current item
                // and not the state it was bound with.
                holder.setOnClick(2131364434, view -> {
                    if (item.isExchange()) {
                        // Builds a one-item order: a ConfirmOrderJson with num 1 and the item id,
                        // plus an id list holding the same id, sent as the "json" and "list"
                        // extras.
                        Intent intent = new Intent(CoinStoreActivity.this, EnsureActivity.class);
                        ArrayList<Object> ids = new ArrayList<>();
                        ids.add(item.getId());
                        ArrayList<ConfirmOrderJson> orders = new ArrayList<>();
                        ConfirmOrderJson order = new ConfirmOrderJson();
                        order.setNum(1);
                        order.setId(item.getId());
                        orders.add(order);
                        intent.putExtra("json", orders);
                        intent.putExtra("list", ids);
                        CoinStoreActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.showCenterToast(BaseApplication.getContext(), "积分不足，无法兑换");
                    }
                });
            }
        };
        binding.gridView.setAdapter(goodsAdapter);
        // The clicked bean is taken from goods by position; ext from the last response is added
        // only when it is non-empty.
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CoinShopDetailActivity.class);
            intent.putExtra("bean", goods.get(position));
            if (!TextUtils.isEmpty(goodsResponse.getExt())) {
                intent.putExtra("extra", goodsResponse.getExt());
            }
            startActivity(intent);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The balance is fetched again each time the activity starts, so it is current after
        // returning from the pages opened here.
        loadUserCoins();
    }

    // Keeps the floating title at the anchor's top until the scroll position passes it
    @Override
    public void onScrolled(int scrollY) {
        // Example: if priceText's top is 300, scrollY 100 gives 300 and scrollY 450 gives 450, so
        // sortText moves with the scroll once it passes the anchor.
        int top = Math.max(scrollY, binding.priceText.getTop());
        // layout() places the view directly, and a later layout pass can move it back, which is
        // why the global-layout listener calls onScrolled again.
        binding.sortText.layout(0, top, binding.sortText.getWidth(), binding.sortText.getHeight() + top);
    }
}
