/*
 * Runs a recharge screen: a grid of purchasable items with the selected item's price, a choice
 * between two payment methods, and a pay button that creates an order and hands it to PayLauncher.
 * loadParams inflates the binding. initView then fetches LiveApi, sets the title, builds the grid
 * (which starts the price request) and asks UserDataLoader for text shown in titleView.
 * onPriceLoaded fills the shared commodities list, and grid taps move selectedIndex. The pay
 * button sends the selected item id, and onRechargeResponse either starts payment or re-enables
 * the button. The static callbacks take the activity as a parameter and reach its binding,
 * commodities and selectedIndex through it.
 */
package com.belraren.main.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.RechargeGson;
import com.belraren.bean.gsonbean.RechargeJson;
import com.belraren.bean.gsonbean.YltBeanCommodityListGson;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.shell.BaseActivity;
import app.share.PayLauncher;
import app.ui.binding.ActivityDywBinding;
import app.ui.misc.UserDataLoader;
import app.util.PrefsUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DywActivity extends BaseActivity implements View.OnClickListener {
    public ActivityDywBinding binding;
    /**
     * Payment method string passed to PayLauncher; it starts at the first method and is switched
     * by the two method views in onClick.
     */
    public String payMethod = "微信";
    public ListBaseAdapter<YltBeanCommodityListGson.DataBean> commodityAdapter;
    public ArrayList<YltBeanCommodityListGson.DataBean> commodities;
    public LiveApi payManager;
    /**
     * Defaults to 0, so the first item counts as selected, with its price shown, before any tap.
     * The adapter highlights the cell at this position.
     */
    public int selectedIndex;

    /**
     * Price callback that acts only on HTTP 200 with body code "200". It shows the first item's
     * price, so the data must hold at least one item, then appends every item to the list the grid
     * already displays.
     */
    public static final void onPriceLoaded(DywActivity dywActivity, String body, int code) {
        Intrinsics.checkNotNullParameter(dywActivity, "dywActivity");
        if (code == 200) {
            YltBeanCommodityListGson ylt_json = BaseApplication.getGson().fromJson(body, YltBeanCommodityListGson.class);
            if (Intrinsics.areEqual(ylt_json.getCode(), "200")) {
                ActivityDywBinding gridPageBinding2 = dywActivity.binding;
                if (gridPageBinding2 == null) {
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gridPageBinding2 = null;
                }
                // stringPlus joins the sign with the Double's text, so a money value of 30 shows
                // as "￥30.0".
                gridPageBinding2.countView.setText(Intrinsics.stringPlus("￥", Double.valueOf(((YltBeanCommodityListGson.DataBean) ylt_json.getData().get(0)).getMoney())));
                ArrayList<YltBeanCommodityListGson.DataBean> arrayList = dywActivity.commodities;
                Intrinsics.checkNotNull(arrayList);
                // Appends rather than replaces; initCommodityList starts the list empty and
                // requests prices once.
                arrayList.addAll(ylt_json.getData());
                BaseAdapter baseAdapter = dywActivity.commodityAdapter;
                Intrinsics.checkNotNull(baseAdapter);
                baseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Grid tap: stores the position, shows that item's price and re-binds the cells so the
     * highlight moves to the new position.
     */
    public static final void onCommoditySelected(DywActivity dywActivity, AdapterView adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(dywActivity, "dywActivity");
        dywActivity.selectedIndex = i;
        ActivityDywBinding gridPageBinding2 = dywActivity.binding;
        if (gridPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding2 = null;
        }
        TextView textView = gridPageBinding2.countView;
        ArrayList<YltBeanCommodityListGson.DataBean> arrayList = dywActivity.commodities;
        Intrinsics.checkNotNull(arrayList);
        textView.setText(Intrinsics.stringPlus("￥", Double.valueOf(arrayList.get(i).getMoney())));
        BaseAdapter baseAdapter = dywActivity.commodityAdapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recharge callback. With HTTP 200 and body code "200" it starts payment for the returned
     * order id with the current payMethod; any other response re-enables the pay button.
     */
    public static final void onRechargeResponse(DywActivity dywActivity, String body, int code) {
        Intrinsics.checkNotNullParameter(dywActivity, "dywActivity");
        if (code == 200) {
            RechargeGson rechargeGson = BaseApplication.getGson().fromJson(body, RechargeGson.class);
            if (Intrinsics.areEqual(rechargeGson.getCode(), "200")) {
                PayLauncher.startPay(dywActivity, rechargeGson.getData().getOrderId(), dywActivity.payMethod, new PayLauncher.PayListener() {
                    @Override
                    public void onPaySucceeded() {
                        // After a successful payment the user data is requested again, and its
                        // text replaces titleView's text.
                        UserDataLoader.requestUserData(new UserDataLoader.DataCallback() {
                            @Override
                            public void onData(String text) {
                                ActivityDywBinding bindingRef;
                                Intrinsics.checkNotNullParameter(text, "text");
                                bindingRef = dywActivity.binding;
                                if (bindingRef == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    bindingRef = null;
                                }
                                bindingRef.titleView.setText(text);
                            }
                        });
                    }

                    @Override
                    public void onPayFailed() {
                        // A failed payment shows a toast and re-enables the pay button for another
                        // try.
                        Toast.makeText(dywActivity, "付款失败", Toast.LENGTH_SHORT).show();
                        enablePay(dywActivity);
                    }
                }, "YltBeanOrder");
                // The return keeps the pay button disabled; from here only onPayFailed re-enables
                // it.
                return;
            }
        }
        enablePay(dywActivity);
    }

    /**
     * Re-enables the pay button that submitRecharge disabled.
     */
    private static void enablePay(DywActivity dywActivity) {
        dywActivity.binding.priceView.setEnabled(true);
    }


    @Override
    public void initView() {
        // payManager must be set before initCommodityList, since loadPrices requires it to be
        // non-null.
        this.payManager = LiveApi.getInstance();
        ActivityDywBinding gridPageBinding2 = this.binding;
        if (gridPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding2 = null;
        }
        gridPageBinding2.toolbar.titleView.setText("大医丸充值");
        initCommodityList();
        // UserDataLoader delivers a text that is written to titleView; the same request runs again
        // after a successful payment.
        UserDataLoader.requestUserData(new UserDataLoader.DataCallback() {
            @Override
            public void onData(String text) {
                ActivityDywBinding bindingRef;
                Intrinsics.checkNotNullParameter(text, "text");
                bindingRef = DywActivity.this.binding;
                if (bindingRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    bindingRef = null;
                }
                bindingRef.titleView.setText(text);
            }
        });
    }

    @Override
    public void initExtra() {
        // Registers this activity for the back image, the pay button, emptyLayout and bodyLayout.
        // onClick dispatches on view id, and ids that match no case do nothing.
        ActivityDywBinding gridPageBinding2 = this.binding;
        ActivityDywBinding gridPageBinding22 = null;
        if (gridPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding2 = null;
        }
        gridPageBinding2.toolbar.imageView.setOnClickListener(this);
        ActivityDywBinding gridPageBinding23 = this.binding;
        if (gridPageBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding23 = null;
        }
        gridPageBinding23.priceView.setOnClickListener(this);
        ActivityDywBinding gridPageBinding24 = this.binding;
        if (gridPageBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding24 = null;
        }
        gridPageBinding24.emptyLayout.setOnClickListener(this);
        ActivityDywBinding gridPageBinding25 = this.binding;
        if (gridPageBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            gridPageBinding22 = gridPageBinding25;
        }
        gridPageBinding22.bodyLayout.setOnClickListener(this);
        super.initExtra();
    }

    @Override
    public void loadParams() {
        ActivityDywBinding inflate = ActivityDywBinding.inflate(getLayoutInflater());
        // checkNotNullExpressionValue throws if inflate returned null, so binding is non-null from
        // here on.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    /**
     * Starts the price request; the Unit return carries no result.
     */
    public final Unit loadPrices() {
        LiveApi liveApi = this.payManager;
        Intrinsics.checkNotNull(liveApi);
        liveApi.getYltBeanCommodityList((body, code) -> {
            DywActivity.onPriceLoaded(this, body, code);
        });
        return Unit.INSTANCE;
    }

    public final void initCommodityList() {
        // The same list instance backs both the commodities field and the adapter, so items added
        // in onPriceLoaded appear in the grid after notifyDataSetChanged.
        ArrayList list = new ArrayList();
        this.commodities = list;
        this.commodityAdapter = new ListBaseAdapter<YltBeanCommodityListGson.DataBean>(list, 2131558881) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, YltBeanCommodityListGson.DataBean commodity) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(commodity, "commodity");
                holder.setText2(R.id.nameView, commodity.getName());
                holder.setText2(R.id.moneyView, Intrinsics.stringPlus("￥", Double.valueOf(commodity.getMoney())));
                // The selected cell gets white text and the highlighted background. The return
                // skips the default styling below.
                if (holder.getPosition() == DywActivity.this.selectedIndex) {
                    holder.setTextColor2(R.id.nameView, Color.WHITE);
                    holder.setTextColor2(R.id.moneyView, Color.WHITE);
                    holder.setBackgroundRes(R.id.background, R.drawable.rec_corner_4_ff3030);
                    return;
                }
                // Every other cell gets a color resource for both texts and the unhighlighted
                // background.
                holder.setTextColor2(R.id.nameView, DywActivity.this.getResources().getColor(2131099781));
                holder.setTextColor2(R.id.moneyView, DywActivity.this.getResources().getColor(2131099781));
                holder.setBackgroundRes(R.id.background, R.drawable.rec_corner_4_ff7539_fff);
            }
        };
        ActivityDywBinding gridPageBinding2 = this.binding;
        ActivityDywBinding gridPageBinding22 = null;
        if (gridPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding2 = null;
        }
        gridPageBinding2.gridView.setAdapter(this.commodityAdapter);
        ActivityDywBinding gridPageBinding23 = this.binding;
        if (gridPageBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            gridPageBinding22 = gridPageBinding23;
        }
        gridPageBinding22.gridView.setOnItemClickListener((adapterView, view, i, j) -> {
            DywActivity.onCommoditySelected(this, adapterView, view, i, j);
        });
        // Prices are requested after the adapter and click listener are attached, since
        // onPriceLoaded requires a non-null adapter.
        loadPrices();
    }

    public final void submitRecharge() {
        ActivityDywBinding gridPageBinding2 = this.binding;
        if (gridPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gridPageBinding2 = null;
        }
        // The button is disabled before anything else, so repeated taps cannot send a second order
        // while one is pending.
        gridPageBinding2.priceView.setEnabled(false);
        ArrayList<YltBeanCommodityListGson.DataBean> arrayList = this.commodities;
        Intrinsics.checkNotNull(arrayList);
        // An empty list means the prices have not arrived yet, so the user is told to wait and the
        // button is enabled again.
        if (arrayList.size() <= 0) {
            Toast.makeText(this, "请稍候", Toast.LENGTH_SHORT).show();
            gridPageBinding2.priceView.setEnabled(true);
            return;
        }
        // Request body: the stored uid and the id of the item at selectedIndex, serialized with
        // the shared Gson.
        RechargeJson rechargeJson = new RechargeJson(PrefsUtil.getPrefString("uid"), this.commodities.get(this.selectedIndex).getId());
        String json = BaseApplication.getGson().toJson(rechargeJson);
        LiveApi liveApi = this.payManager;
        Intrinsics.checkNotNull(liveApi);
        // The response goes to onRechargeResponse, which either starts payment or re-enables the
        // button.
        liveApi.recharge(json, this, (body, code) -> {
            DywActivity.onRechargeResponse(this, body, code);
        });
    }

    @Override
    public void onClick(View view) {
        ActivityDywBinding gridPageBinding2;
        ActivityDywBinding gridPageBinding22;
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.image_view:
                onBackPressed();
                return;
            case R.id.price_view:
                submitRecharge();
                return;
            // Picks the first payment method and swaps two drawables between closeImage and
            // coverImage; the next case sets the opposite pair.
            case R.id.footer_layout_course_detail:
                this.payMethod = "微信";
                gridPageBinding2 = this.binding;
                ActivityDywBinding gridPageBinding23 = null;
                if (gridPageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gridPageBinding2 = null;
                }
                gridPageBinding2.closeImage.setImageResource(2131689901);
                gridPageBinding22 = this.binding;
                if (gridPageBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    gridPageBinding23 = gridPageBinding22;
                }
                gridPageBinding23.coverImage.setImageResource(2131689904);
                return;
            // Picks the second payment method, with the images mirrored from the case above.
            case 2131361899:
                this.payMethod = "支付宝";
                gridPageBinding2 = this.binding;
                ActivityDywBinding gridPageBinding24 = null;
                if (gridPageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    gridPageBinding2 = null;
                }
                gridPageBinding2.coverImage.setImageResource(2131689901);
                gridPageBinding22 = this.binding;
                if (gridPageBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    gridPageBinding24 = gridPageBinding22;
                }
                gridPageBinding24.closeImage.setImageResource(2131689904);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.statusBarTint = true;
        // statusBarTint is set before super.onCreate so it is already true while the base class's
        // onCreate runs.
        super.onCreate(bundle);
    }
}
