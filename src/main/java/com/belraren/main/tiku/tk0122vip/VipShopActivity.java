/*
 * Shows the VIP purchase screen: a grid of products, a row of four module entries, a buy button
 * and a share header. loadParams sets the status bar colour and inflates the binding. initView
 * shows a loading overlay, builds the grid adapter (which fires both requests) and wires the
 * clicks. The product response refills productList and the module row, hides the overlay and
 * reveals the buy button. The VIP-info response stores the invitation and reveals the share
 * header. Tapping a cell moves the highlight, and buying needs a login and a valid selection, then
 * opens the order screen with the chosen product.
 */
package com.belraren.main.tiku.tk0122vip;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ProductGson;
import com.belraren.bean.gsonbean.VipInfoGson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.pay.EnsureActivity;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.category.OverlayView;
import app.share.ActivityNavigator;
import app.share.WechatShare;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.shell.BaseActivity;
import app.ui.binding.ActivityVipShopBinding;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.vip.dialog.VipDialogHelper;
import app.util.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public  final class VipShopActivity extends BaseActivity {

    public ActivityVipShopBinding binding;
    /**
     * Shared API client used for both the product and the VIP-info request.
     */
    public ApiClient3 payService = ApiClient3.getInstance();

    /**
     * Handed to the grid adapter by reference and refilled in place when products arrive.
     */
    public final ArrayList<ProductGson.DataDTO.ProductDTO> productList;
    public ListBaseAdapter<ProductGson.DataDTO.ProductDTO> productAdapter;
    /**
     * Position of the highlighted product. It starts at 0, so the first product is highlighted and
     * bought if the user never taps a cell.
     */
    public int selectedIndex;

    /**
     * Shown in initView and hidden in onProductsLoaded, even when that response failed.
     */
    public OverlayView loadingHelper;
    public VipDialogHelper titleBarHelper;

    /**
     * Stays null until VIP info with an invitation arrives; sharing before then passes null id and
     * path.
     */
    public VipInfoGson.DataDTO.InvitationDTO invitation;


    public VipShopActivity() {
        productList = new ArrayList();
        selectedIndex = 0;
    }

    public static final int getSelectedIndex(VipShopActivity activity) {
        return activity.selectedIndex;
    }

    @Override
    public void initView() {
        loadingHelper = new OverlayView(this);
        loadingHelper.show();
        titleBarHelper = new VipDialogHelper(this);
        initAdapter();
        setListeners();


        // Gives toolLayout the initial focus when the screen opens.
        binding.toolLayout.setFocusable(true);
        binding.toolLayout.setFocusableInTouchMode(true);
        binding.toolLayout.requestFocus();
    }

    @Override
    public void loadParams() {
        // Sets the status bar colour before the content view is attached.
        int statusColor = ContextCompat.getColor(this, 2131099803);
        StatusBarUtil.setColor(this, statusColor);
        ActivityVipShopBinding listPageBinding6 = ActivityVipShopBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(listPageBinding6, "inflate(layoutInflater)");
        binding = listPageBinding6;
        if (listPageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listPageBinding6 = null;
        }
        setContentView(listPageBinding6.getRoot());
    }

    public final void setListeners() {
        // Click mapping: coverImage goes back, hintView buys, headerLayout shares.
        binding.coverImage.setOnClickListener(view -> onBackClick(this, view));
        binding.hintView.setOnClickListener(view -> onBuyClick(this, view));
        binding.headerLayout.setOnClickListener(view -> onShareClick(this, view));
    }

    public static final void onBackClick(VipShopActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    /**
     * When logged out, the login screen opens. When logged in, the product at selectedIndex is
     * bought only if that index is inside the list, so an empty list makes the click do nothing.
     */
    public static final void onBuyClick(VipShopActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (LoginHelper.isLoggedIn()) {
            if (activity.selectedIndex < activity.productList.size()) {
                ArrayList arrayList = activity.productList;
                int i1 = activity.selectedIndex;
                Object obj = arrayList.get(i1);
                Intrinsics.checkNotNullExpressionValue(obj, "list_open[select]");
                activity.buyProduct((ProductGson.DataDTO.ProductDTO) obj);
            }
        } else {
            ActivityNavigator.openLogin(activity);
        }

    }

    /**
     * Passes the invitation's id and path, or nulls, to the mini-program opener.
     */
    public static final void onShareClick(VipShopActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        VipInfoGson.DataDTO.InvitationDTO invite = activity.invitation;
        String id = invite == null ? null : invite.getId();
        VipInfoGson.DataDTO.InvitationDTO invite1 = activity.invitation;
        String path = invite1 == null ? null : invite1.getPath();
        WechatShare.openMiniProgram(activity, id, path);
    }

    /**
     * Fires two independent requests whose callbacks may return in either order; each touches
     * separate state.
     */
    public final void requestData() {
        payService.getProduct(BaseApplication.statusBarHeight, (json,staCode)->{onProductsLoaded(this, json,staCode); });
        payService.getVipInfo(BaseApplication.statusBarHeight, (json,staCode)->{onVipInfoLoaded(this, json,staCode); });
    }

    /**
     * The overlay is hidden and the list cleared first, so a failed response leaves an empty grid
     * with no spinner.
     */
    public static final void onProductsLoaded(VipShopActivity activity, String json, int staCode) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.loadingHelper.hide();
        activity.productList.clear();
        if (staCode == 200) {
            ProductGson vipListGson = (ProductGson) BaseApplication.gson.fromJson(json, ProductGson.class);
            if (vipListGson.getCode().equals("200")) {
                // Products are copied only when the body code is "200" and the list is non-null
                // and non-empty.
                if (vipListGson.getData().getProduct() != null && vipListGson.getData().getProduct().size() > 0) {
                    for (ProductGson.DataDTO.ProductDTO productDTO : vipListGson.getData().getProduct()) {
                        activity.productList.add(productDTO);
                    }
                }
                // The module row is rebuilt only when the response carries a non-null modular
                // list.
                if (vipListGson.getData().getModular() != null) {
                    List<ProductGson.DataDTO.ModularDTO> modularDTOS = vipListGson.getData().getModular();
                    Intrinsics.checkNotNullExpressionValue(modularDTOS, "vipListGson.data.modular");
                    activity.showModularEntries(modularDTOS);
                }
            }
        }
        ListBaseAdapter<ProductGson.DataDTO.ProductDTO> adapter=activity.productAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_open");
            adapter =null;
        }
        adapter.notifyDataSetChanged();
        // The buy button is revealed after every product response, successful or not.
        activity.binding.hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns without change when data or the invitation is missing, so the share header stays
     * hidden.
     */
    public static final void onVipInfoLoaded(VipShopActivity activity, String vipInfoJson, int staCode) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (staCode == 200) {
            VipInfoGson vipInfoGson = (VipInfoGson) BaseApplication.gson.fromJson(vipInfoJson, VipInfoGson.class);
            if (vipInfoGson.getData() == null || vipInfoGson.getData().getInvitation() == null) {
                return;
            }
            activity.invitation = vipInfoGson.getData().getInvitation();
            activity.binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initAdapter() {
        // Binds one product cell. For example, quantity 12 shows "12个月". The price gets a "￥"
        // prefix passed through SpanUtil.enlargeSpan with 0.5f, and the original price is shown as
        // "原价￥" plus the raw string.
        productAdapter = new ListBaseAdapter<ProductGson.DataDTO.ProductDTO>(productList, 2131558864) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, ProductGson.DataDTO.ProductDTO obj) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(obj, "obj");
                int p = holder.getPosition();
                holder.setText((int) R.id.status, obj.getDiscount());
                holder.setText((int) R.id.has_buy, obj.getQuantity() + "个月");
                String price = Intrinsics.stringPlus("￥", obj.getPrice());
                holder.setText((int) R.id.price, SpanUtil.enlargeSpan(price, 0.5f, "￥"));
                String originalPrice = obj.getOriginalPrice();
                Intrinsics.checkNotNullExpressionValue(originalPrice, "obj.originalPrice");
                // originalPrice is shown as given. "199" becomes "原价￥199" and "199.50" becomes
                // "原价￥199.50".
                holder.setText((int) R.id.buy_count, Intrinsics.stringPlus("原价￥", originalPrice));
                // Only the cell whose position equals selectedIndex gets the selected background
                // and marker. The early return skips the unselected styling below.
                if (getSelectedIndex(VipShopActivity.this) == p) {
                    holder.setBackgroundRes((int) R.id.parent, 2131231453);
                    holder.setVisible((int) R.id.selected, View.VISIBLE);
                    return;
                }
                holder.setBackgroundRes((int) R.id.parent, 2131231454);
                holder.setVisible((int) R.id.selected, View.INVISIBLE);
            }
        };
        GridView gridView = this.binding.gridView;
        ListBaseAdapter<ProductGson.DataDTO.ProductDTO> selectAdapter = this.productAdapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_open");
            selectAdapter = null;
        }
        gridView.setAdapter(selectAdapter);
        // Tapping a cell updates the selection via onProductSelected.
        binding.gridView.setOnItemClickListener((view, view1, position, id) ->onProductSelected(this, view, view1, position, id));
        requestData();
    }

    /**
     * Stores the new position, sets the buy text and rebinds all cells to move the highlight. For
     * example, a price of "68" gives "￥68立即开通VIP".
     */
    public static final void onProductSelected(VipShopActivity activity, AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.selectedIndex = position;
        TextView textView = activity.binding.hintView;
        textView.setText("￥" + activity.productList.get(position).getPrice() + "立即开通VIP");
        ListBaseAdapter<ProductGson.DataDTO.ProductDTO> selectAdapter = activity.productAdapter;
        if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter_open");
            selectAdapter = null;
        }
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * Always adds exactly four equal cells (width 0, weight 1) and ignores entries past the
     * fourth. Missing entries leave a blank cell whose image is INVISIBLE, so two entries give two
     * filled cells and two empty ones.
     */
    public final void showModularEntries(List<? extends ProductGson.DataDTO.ModularDTO> entries) {
        binding.listLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
        params.weight = 1.0f;
        boolean hasItem;
        for (int i = 0; i < 4; i++) {
            View inflate = LayoutInflater.from(this).inflate(2131558824, null);
            hasItem = entries.size() > i;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
            imageView.setVisibility(hasItem ? View.VISIBLE : View.INVISIBLE);
            if (hasItem) {
                ImageLoader.loadInto(entries.get(i).getPic(), imageView);
                ((TextView) inflate.findViewById(R.id.txt)).setText(entries.get(i).getLabel());
            }
            binding.listLayout.addView(inflate, params);
        }
    }

    /**
     * Starts the order screen with request code 1. "list" holds the product id, and "json" holds
     * one ConfirmOrderJson whose num is the product quantity.
     */
    public final void buyProduct(ProductGson.DataDTO.ProductDTO dto) {
        Intent intent = new Intent(this, (Class<?>) EnsureActivity.class);
        ArrayList arrayList = new ArrayList();
        arrayList.add(dto.getId());
        ArrayList arrayList2 = new ArrayList();
        ConfirmOrderJson confirmOrderJson = new ConfirmOrderJson();
        confirmOrderJson.setNum(dto.getQuantity());
        confirmOrderJson.setId(dto.getId());
        arrayList2.add(confirmOrderJson);
        intent.putExtra("json", arrayList2);
        intent.putExtra("list", arrayList);
        startActivityForResult(intent, 1);
        // Sets the buyTikuVip preference to 1 as soon as the order screen is launched.
        PrefsUtil.putPrefInt("buyTikuVip", 1);
    }



}
