/*
 * Shows the signed-in user's shopping cart as a list, lets the user change quantities and tick
 * items, and sends either a checkout or a deletion from that list. Each cart item carries two
 * independent flags: isPay marks it for checkout, and isDelete marks it for removal. The editMode
 * field decides which flag the row checkbox shows and toggles. loadParams must inflate the binding
 * before initView runs, because setupAdapter uses it and then starts the first cart fetch through
 * loadCart. onCartLoaded fills the shared cartList, and onClick, deleteSelected and
 * onActivityResult edit it in place, each followed by a refresh of the totals, the bottom bars and
 * the adapter.
 */
package com.belraren.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CartGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.bean.json.DelCartJson;
import com.belraren.book.BookDetailActivity;
import com.belraren.main.user.LoginActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.order.OptionPopup;
import app.shell.BaseActivity;
import app.share.CartManager;
import app.share.LiveVideoNavigator;
import app.ui.binding.ActivityCartBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen controller that owns the cart list, both selection modes and every button on the screen;
 * it acts as the click listener for the header and bottom-bar views wired in initExtra.
 */
public final class CartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding inflated in loadParams; almost every method reads it, so nothing that touches
     * the UI may run before loadParams.
     */
    public ActivityCartBinding binding;
    /**
     * Checked-state drawable shown at the left of the select-all labels; its bounds are set in
     * initView because setCompoundDrawables draws a drawable only at the bounds it already has.
     */
    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    /**
     * Row adapter built in setupAdapter over cartList; every mutation of cartList or of an item's
     * flags is followed by notifyDataSetChanged on it.
     */
    public ListBaseAdapter<CartGsonBean.DataBean> adapter;
    public List<String> idList;
    /**
     * Items currently displayed, shared by the adapter, totals, checkout and deletion;
     * onCartLoaded refills it with clear and add instead of replacing the instance.
     */
    public ArrayList<CartGsonBean.DataBean> cartList;
    /**
     * False means normal mode, where the row checkbox toggles isPay and row taps open details;
     * true means edit mode, where it toggles isDelete and row taps do nothing.
     */
    public boolean editMode;

    @Override
    public void initView() {
        // Configures the empty-state view that onCartLoaded, deleteSelected and onActivityResult
        // show when there is nothing in the cart.
        this.binding.toolbarBinding.emptyText.setText("您的购物车还是空的哦，快去添加商品吧");
        this.binding.toolbarBinding.emptyImage.setImageResource(2131689638);
        Resources res = this.getResources();
        // Both icons get explicit bounds at their intrinsic size; without them,
        // setCompoundDrawables in updateBottomBar, updateTotal and onClick would draw nothing.
        this.selectedIcon = res.getDrawable(2131689552);
        this.selectedIcon.setBounds(0, 0, this.selectedIcon.getIntrinsicWidth(), this.selectedIcon.getIntrinsicHeight());
        this.unselectedIcon = res.getDrawable(2131689553);
        this.unselectedIcon.setBounds(0, 0, this.unselectedIcon.getIntrinsicWidth(), this.unselectedIcon.getIntrinsicHeight());
        // The total starts at 0.0 until updateTotal or the pay select-all button recomputes it.
        this.binding.sizeText.setText("0.0");
        this.idList = new ArrayList();
        // Builds the adapter and triggers the first network load, so the binding must already
        // exist at this point.
        this.setupAdapter();
        OptionPopup optionPopup = new OptionPopup();
    }

    @Override
    public void initExtra() {
        super.initExtra();
        // Registers this activity for the header and bottom-bar views; onClick then dispatches on
        // the view id.
        this.binding.iconImage.setOnClickListener(this);
        this.binding.dateText.setOnClickListener(this);
        this.binding.moreText.setOnClickListener(this);
        this.binding.countText.setOnClickListener(this);
        this.binding.titleText.setOnClickListener(this);
        this.binding.subtitleText.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        // Inflates the layout and stores it in binding before setContentView, so later lifecycle
        // steps can reach every view through the field.
        StatusBarUtil.setStatusBar(this);
        ActivityCartBinding inflate = ActivityCartBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        this.setContentView(inflate.getRoot());
    }

    /**
     * Syncs the edit-mode bottom bar with the number of items marked for deletion. For example,
     * with 5 items: 0 gives the select-all label with the empty icon and a disabled white delete
     * area; 2 gives the same label and icon but an enabled delete area; 5 gives the cancel label
     * with the checked icon.
     */
    public final void updateBottomBar(int selectedCount) {
        // With nothing marked, the delete control is disabled, so the confirmation dialog cannot
        // open with an empty selection.
        if (selectedCount == 0) {
            ActivityCartBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.titleText.setText("全选");
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            Resources res = this.getResources();
            viewBinding.titleText.setTextColor(res.getColor(2131099713));
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.titleText.setCompoundDrawables(this.unselectedIcon, null, null, null);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.subtitleText.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.subtitleText.setBackgroundColor(Color.WHITE);
        } else {
            ActivityCartBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.subtitleText.setEnabled(true);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.subtitleText.setBackgroundColor(this.getResources().getColor(2131099940));
            // The label text doubles as state: onClick reads titleText to decide whether the next
            // tap marks all items or clears them, so this label must match the real selection.
            if (selectedCount == this.cartList.size()) {
                ActivityCartBinding allBinding = this.binding;
                if (allBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    allBinding = null;
                }
                // The cancel label makes the next tap on this control clear every delete flag.
                allBinding.titleText.setText("取消");
                allBinding = this.binding;
                if (allBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    allBinding = null;
                }
                Resources res = this.getResources();
                allBinding.titleText.setTextColor(res.getColor(2131099940));
                allBinding = this.binding;
                if (allBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    allBinding = null;
                }
                allBinding.titleText.setCompoundDrawables(this.selectedIcon, null, null, null);
            } else {
                ActivityCartBinding partBinding = this.binding;
                if (partBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    partBinding = null;
                }
                // A partial selection keeps the select-all label, so the next tap marks every item
                // rather than clearing them.
                partBinding.titleText.setText("全选");
                partBinding = this.binding;
                if (partBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    partBinding = null;
                }
                partBinding.titleText.setTextColor(this.getResources().getColor(2131099713));
                partBinding = this.binding;
                if (partBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    partBinding = null;
                }
                partBinding.titleText.setCompoundDrawables(this.unselectedIcon, null, null, null);
            }
        }
    }

    public final Unit loadCart() {
        // Sends the stored uid and sign preferences with the request; the response arrives
        // asynchronously in onCartLoaded, which fills cartList.
        ApiClient3.getInstance().getCart(PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), (result, code) -> onCartLoaded(this, result, code));
        return Unit.INSTANCE;
    }

    /**
     * Handles the cart response. HTTP 401 offers a login, which reloads the cart through
     * onActivityResult, or closes the screen. Other non-200 HTTP codes are ignored. A 200 body is
     * then checked again by its own code field.
     */
    public static final void onCartLoaded(CartActivity activity, String result, int code) {
        if (code != 200) {
            if (code == 401) {
                // The login button goes through openLogin with request code 211, which
                // onActivityResult matches to call loadCart again after login.
                new AlertDialog.Builder(activity).setTitle("通知")
                        .setMessage("登录生效，请重新登录")
                        .setPositiveButton("去登录", (dialog, which) -> openLogin(activity, dialog, which))
                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                activity.finish();
                            }
                        }).create().show();
            }
        } else {
            // The body is parsed with the application's shared Gson instance; the inner code field
            // is a string, so it is compared as "200" and "404", not as numbers.
            CartGsonBean bean = BaseApplication.getGson().fromJson(result, CartGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
                // Clearing first keeps a reload, for example after login, from appending
                // duplicates to the rows already shown.
                activity.cartList.clear();
                ActivityCartBinding viewBinding = activity.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                // the empty view is shown only when the server returns no items
                if (bean.getData().size() > 0) {
                    viewBinding.toolbarBinding.getRoot().setVisibility(View.INVISIBLE);
                } else {
                    viewBinding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
                }
                int size = bean.getData().size();
                // Only items whose isCheckd flag is set are copied into cartList. For example, 4
                // returned items with 3 checked give 3 rows.
                for (int i = 0; i < size; ++i) {
                    if (bean.getData().get(i).isCheckd()) {
                        activity.cartList.add(bean.getData().get(i));
                    }
                }
                // Refreshes the rows only; the totals and select-all labels are not recalculated
                // here, so they reflect each item's isPay and isDelete values only after the next
                // user action.
                activity.adapter.notifyDataSetChanged();
            } else if (Intrinsics.areEqual(bean.getCode(), "404")) {
                ActivityCartBinding viewBinding = activity.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                viewBinding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens login with request code 211; the dialog and which parameters come from the button
     * callback and are unused.
     */
    public static final void openLogin(CartActivity activity, DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 211);
    }

    /**
     * Creates cartList and the row adapter, attaches both to the list view with a row-click
     * handler, and then calls loadCart; because the list exists before the fetch starts,
     * onCartLoaded can always add to it.
     */
    public final void setupAdapter() {
        this.cartList = new ArrayList();
        // Anonymous adapter whose bindView runs for each visible row; its click handlers capture
        // the row's item and mutate it directly.
        final ListBaseAdapter listBaseAdapter = new ListBaseAdapter<CartGsonBean.DataBean>(this.cartList, 2131558945) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, CartGsonBean.DataBean item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                // The checkbox icon reflects isDelete in edit mode and isPay otherwise, so
                // switching modes and calling notifyDataSetChanged swaps which selection is shown
                // without touching either flag.
                int res = editMode ? (item.isDelete() ? 2131689552 : 2131689553) :
                        (item.isPay() ? 2131689552 : 2131689553);

                holder.setImageRes(2131362880, res);
                holder.setText(R.id.title, item.getProduceName());
                // Items whose column is not "班次栏目" use the second layout variant. Items in "班次栏目"
                // hide those views and show only the first image.
                if (!Intrinsics.areEqual(item.getProduceColumn(), "班次栏目")) {
                    holder.setVisible(2131362726, View.GONE);
                    holder.setVisible(2131362852, View.VISIBLE);
                    holder.setVisible(2131362975, View.VISIBLE);
                    holder.setVisible(2131362405, View.VISIBLE);
                    // When a non-empty parent name exists, the title shows the parent name and the
                    // secondary text shows the product name; otherwise the secondary text is the
                    // fixed "图书" label.
                    if (item.getParentName() != null&&!Intrinsics.areEqual(item.getParentName(),"")) {
                        holder.setText(R.id.title, item.getParentName());
                        holder.setText(2131362405, item.getProduceName());
                    }else{
                        holder.setText(2131362405,"图书");
                    }
                    holder.setImageUrl(2131362852, item.getProduceImage());
                } else {
                    holder.setVisible(2131362726, View.VISIBLE);
                    holder.setVisible(2131362852, View.GONE);
                    holder.setVisible(2131362975, View.INVISIBLE);
                    holder.setVisible(2131362405, View.GONE);
                    holder.setImageUrl(2131362726, item.getProduceImage());
                }
                // Runs after the branch, so this image view gets the product image for both item
                // kinds.
                holder.setImageUrl(2131362726, item.getProduceImage());
                holder.setText(2131363323, String.valueOf(item.getProduceCount()));
                // The price is shown with one decimal. For example, 12.5 becomes "￥12.5" and 3
                // becomes "￥3.0".
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{item.getProducePrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                holder.setText(2131363507, "￥" + format);
                // The minus control keeps the quantity at 1 or more: with a count of 1, only a
                // toast appears. Any change calls updateTotal, so the displayed sum follows the
                // new count.
                holder.setOnClick(2131362420, new View.OnClickListener() {
                    public void onClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");

                        if (item.getProduceCount() > 1) {
                            CartActivity.this.onUpdatePrepared();
                            int produceCount = item.getProduceCount();
                            item.setProduceCount(produceCount - 1);
                            // The total is recomputed before the adapter refresh, so the sum and
                            // the row stay in step. The change is local to cartList and is sent to
                            // the server only through the counts passed at checkout.
                            CartActivity.this.updateTotal();
                            CartActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CartActivity.this, "小主，不能再减了", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // The plus control caps the quantity at 99: a tap at 99 shows a toast and leaves
                // the count unchanged.
                holder.setOnClick(com.mobile.auth.R.id.up, new View.OnClickListener() {
                    public void onClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        if (item.getProduceCount() < 99) {
                            CartActivity.this.onUpdatePrepared();
                            int produceCount = item.getProduceCount();
                            item.setProduceCount(produceCount + 1);
                            CartActivity.this.updateTotal();
                            CartActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CartActivity.this, "小主，不能再加了", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                // The row checkbox flips the flag that belongs to the current mode and then
                // refreshes the matching summary: the delete bar in edit mode, or the pay total
                // and select-all label otherwise.
                holder.setOnClick(2131362880, new View.OnClickListener() {
                    public void onClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        if (editMode) {
                            item.setDelete(!item.isDelete());
                            CartActivity.this.updateDeleteState();
                        } else {
                            item.setPay(!item.isPay());
                            CartActivity.this.updateTotal();
                        }

                        CartActivity.this.adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Stored before attaching because the row click handlers and other methods call
        // notifyDataSetChanged through this field.
        this.adapter = listBaseAdapter;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            this.binding = null;
        }

        this.binding.listView.setAdapter(this.adapter);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            this.binding = null;
        }

        // Row taps navigate only outside edit mode. Course items open through LiveVideoNavigator;
        // all others open BookDetailActivity with the chosen id as the "wid" extra.
        this.binding.listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                LogUtil.logInfo(cartList.get(position).getParentId() + ":" + cartList.get(position).getProduceId());
                // items without a parent open by their own id
                String wid = Intrinsics.areEqual(cartList.get(position).getParentId(), "0") ? cartList.get(position).getProduceId() : cartList.get(position).getParentId();
                if (!editMode) {
                    if (Intrinsics.areEqual(cartList.get(position).getProduceColumn(), "班次栏目")) {
                        LiveVideoNavigator.playCourse(CartActivity.this, wid);
                    } else {
                        Intent intent = new Intent(CartActivity.this, BookDetailActivity.class);
                        intent.putExtra("wid", wid);
                        CartActivity.this.startActivity(intent);
                    }
                }

            }
        });
        // Starts the fetch only after the adapter is attached, so onCartLoaded can refresh it as
        // soon as the response arrives.
        this.loadCart();
    }

    /**
     * Recomputes the checkout sum and the pay select-all label from the isPay flags. For example,
     * items priced 12.5 × 2 and 3.0 × 1, both paid, give 28.0, shown as "28.0", and set the label
     * to cancel.
     */
    public final Unit updateTotal() {
        int i = 0;
        int payCount = 0;
        double total = 0.0D;

        for(int size = this.cartList.size(); i < size; ++i) {
            if (this.cartList.get(i).isPay()) {
                // Each paid item adds its price times its count; items not marked for payment add
                // nothing and are not counted.
                total += this.cartList.get(i).getProducePrice() * (double)this.cartList.get(i).getProduceCount();
                ++payCount;
            }
        }

        ActivityCartBinding currentBinding = this.binding;
        TextView totalText;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            totalText = null;
        } else {
            totalText = currentBinding.sizeText;
        }
        // The total is formatted to one decimal in the default locale, the same way the pay
        // select-all branch of onClick formats it.
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{total}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        totalText.setText(format);
        // The label switches to cancel only when every row is paid, which makes the next tap on
        // moreText clear all pay flags in onClick.
        if (payCount == this.cartList.size()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setText("取消");
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setTextColor(this.getResources().getColor(2131099940));
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setCompoundDrawables(this.selectedIcon, null, null, null);
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setText("全选");
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setTextColor(this.getResources().getColor(2131099713));
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.moreText.setCompoundDrawables(this.unselectedIcon, null, null, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Counts the items marked for deletion and hands that number to updateBottomBar. For example,
     * 2 of 5 marked gives a count of 2, which leaves the select-all label but enables deletion.
     */
    public final Unit updateDeleteState() {
        int i = 0;

        int selectedCount;
        for(selectedCount = 0; i < this.cartList.size(); ++i) {
            if (this.cartList.get(i).isDelete()) {
                ++selectedCount;
            }
        }

        this.updateBottomBar(selectedCount);
        return Unit.INSTANCE;
    }

    /**
     * Runs when the delete dialog is confirmed. It collects the product ids of every item marked
     * for deletion, sends them with the stored uid as Gson-serialized JSON through CartManager,
     * and changes the local list only in the success callback.
     */
    public static final void deleteSelected(CartActivity activity, DialogInterface dialog, int which) {

        ArrayList<String> wids = new ArrayList<>();

        for(int i = 0; i < activity.cartList.size(); ++i) {
            if (activity.cartList.get(i).isDelete()) {
                wids.add(activity.cartList.get(i).getProduceId());
            }
        }

        // DelCartJson carries the uid and the id list; the Gson output is the request body passed
        // to CartManager.removeItem.
        DelCartJson json = new DelCartJson();
        json.setUid(PrefsUtil.getPrefString("uid"));
        json.setWid(wids);
        String cartJson = BaseApplication.getGson().toJson(json);
        CartManager.removeItem(cartJson, new CartManager.CartListener() {
            @Override
            public void onCountChanged(int count) {
                // The index steps back after each removal because remove shifts the later items
                // left. For example, with marked items at indexes 1 and 2, removing 1 moves the
                // second one to index 1, which the loop then checks again.
                for(int i = 0; i < activity.cartList.size(); ++i) {
                    if (activity.cartList.get(i).isDelete()) {
                        activity.cartList.remove(i);
                        --i;
                    }
                }

                // The delete count is recomputed before the total: with the marked rows gone, it
                // becomes 0, so the bottom bar resets and deletion is disabled.
                activity.updateDeleteState();
                activity.updateTotal();
                ActivityCartBinding viewBinding = activity.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                // toggles edit mode back off
                viewBinding.dateText.callOnClick();
                // Deleting the last item shows the empty view, the same one onCartLoaded shows
                // when there is no data.
                if (activity.cartList.size() == 0) {
                    ActivityCartBinding emptyBinding = activity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        emptyBinding = null;
                    }
                    emptyBinding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
                }

                activity.adapter.notifyDataSetChanged();
            }

            // Failed removals leave cartList, the flags and edit mode exactly as they were.
            @Override
            public void onRequestFailed(int errorCode) {
            }
        });
    }

    /**
     * Negative-button callback of the delete dialog; it does nothing, so cancelling keeps every
     * delete flag.
     */
    public static final void onDeleteCancel(DialogInterface dialog, int which) {
    }

    /**
     * Dispatches on view id. The branches mark or clear all items for deletion, check out, mark or
     * clear all items for payment, confirm deletion, go back, and toggle edit mode. The two
     * select-all branches decide their direction by reading the current label text.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case 2131361903: // selects or clears all items for deletion
                ActivityCartBinding selectBinding = this.binding;
                if (selectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    selectBinding = null;
                }

                // The select-all label marks every item; any other label clears every item.
                // updateBottomBar then rewrites the label, so the next tap does the opposite.
                if (selectBinding.titleText.getText().equals("全选")) {
                    for(int i = 0; i < this.cartList.size(); ++i) {
                        this.cartList.get(i).setDelete(true);
                    }

                    this.adapter.notifyDataSetChanged();
                    this.updateBottomBar(this.cartList.size());
                    break;
                } else {
                    for(int i = 0; i < this.cartList.size(); ++i) {
                        this.cartList.get(i).setDelete(false);
                    }

                    this.adapter.notifyDataSetChanged();
                    this.updateBottomBar(0);
                    break;
                }
            case 2131363442: // checks out the items chosen for payment
                // wids holds the ids of the items marked for payment, and json holds a
                // ConfirmOrderJson per item with its id and current count; both lists are built in
                // cartList order.
                ArrayList wids = new ArrayList();
                ArrayList json = new ArrayList();

                for(int i = 0; i < this.cartList.size(); ++i) {
                    if (this.cartList.get(i).isPay()) {

                        wids.add(this.cartList.get(i).getProduceId());
                        ConfirmOrderJson orderJson = new ConfirmOrderJson();
                        CartGsonBean.DataBean item = this.cartList.get(i);
                        orderJson.setId(item.getProduceId());
                        item = this.cartList.get(i);
                        LogUtil.logInfo("数量"+ item.getProduceCount());
                        item = this.cartList.get(i);
                        orderJson.setNum(item.getProduceCount());
                        json.add(orderJson);
                    }
                }

                // EnsureActivity opens only when at least one item is marked for payment; with
                // none, only a toast appears.
                if (wids.size() > 0) {
                    Intent intent = new Intent(this, EnsureActivity.class);
                    intent.putExtra("list", wids);
                    intent.putExtra("json", json);
                    // Request code 1; a result code of 1, 2 or 3 coming back to onActivityResult
                    // removes the paid items from the list.
                    this.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(this, "你还选择商品", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2131364734: // selects or clears all items for payment
                // total is accumulated only in the select-all branch, so clearing all pay flags
                // shows 0.0. For example, selecting all of 12.5 × 2 and 3.0 × 1 shows 28.0.
                double total = 0.0;
                ActivityCartBinding moreBinding = this.binding;
                if (moreBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    moreBinding = null;
                }

                // Sets every pay flag and the cancel label here, duplicating what updateTotal
                // would compute, so the two code paths must keep using the same label text and
                // colors.
                if (moreBinding.moreText.getText().equals("全选")) {
                    for(int i = 0; i < this.cartList.size(); ++i) {
                        total += this.cartList.get(i).getProducePrice() * (double)this.cartList.get(i).getProduceCount();
                        this.cartList.get(i).setPay(true);
                    }

                    this.adapter.notifyDataSetChanged();
                    ActivityCartBinding allBinding = this.binding;
                    if (allBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        allBinding = null;
                    }

                    allBinding.moreText.setText("取消");
                    allBinding = this.binding;
                    if (allBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        allBinding = null;
                    }

                    allBinding.moreText.setTextColor(this.getResources().getColor(2131099940));
                    allBinding = this.binding;
                    if (allBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        allBinding = null;
                    }

                    allBinding.moreText.setCompoundDrawables(this.selectedIcon, null, null, null);
                } else {
                    for(int i = 0; i < this.cartList.size(); ++i) {
                        this.cartList.get(i).setPay(false);
                    }

                    this.adapter.notifyDataSetChanged();
                    ActivityCartBinding noneBinding = this.binding;
                    if (noneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        noneBinding = null;
                    }

                    noneBinding.moreText.setText("全选");
                    noneBinding = this.binding;
                    if (noneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        noneBinding = null;
                    }
                    noneBinding.moreText.setTextColor(this.getResources().getColor(2131099713));

                    noneBinding = this.binding;
                    if (noneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        noneBinding = null;
                    }

                    noneBinding.moreText.setCompoundDrawables(this.unselectedIcon, null, null, null);
                }
                // The total text is written for both branches after the labels, so it always
                // matches the pay flags that were just set.
                moreBinding = this.binding;
                if (moreBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    moreBinding = null;
                }

                TextView totalText = moreBinding.sizeText;
                String totalFormat = String.format("%.1f", Arrays.copyOf(new Object[]{total}, 1));
                Intrinsics.checkNotNullExpressionValue(totalFormat, "format(format, *args)");
                totalText.setText(totalFormat);
                break;
            case 2131362389: // deletes the items chosen for deletion
                // Deletion needs confirmation: the positive button runs deleteSelected, and the
                // negative button runs onDeleteCancel, which leaves all flags as they are.
                CartActivity activity = this;
                (new AlertDialog.Builder(this)).setTitle("提醒").setMessage("您确定要删除这些内容吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteSelected(activity,dialogInterface,i);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onDeleteCancel(dialogInterface,i);
                    }
                }).create().show();
                break;
            case 2131362745:
                this.onBackPressed();
                break;
            case 2131362436: // toggles edit mode
                ActivityCartBinding editBinding;
                // Toggling only changes the header and bar visibility and the row icons through
                // notifyDataSetChanged; the isPay and isDelete flags stay set across mode
                // switches.
                this.editMode = !this.editMode;
                if (this.editMode) {
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.dateText.setTextColor(this.getResources().getColor(2131099940));
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.dateText.setText("取消");
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    // In edit mode, contentLayout is shown and headerLayout is hidden; leaving
                    // edit mode does the reverse.
                    editBinding.contentLayout.setVisibility(View.VISIBLE);
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.headerLayout.setVisibility(View.INVISIBLE);
                } else {
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.dateText.setTextColor(this.getResources().getColor(2131099697));
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.dateText.setText("编辑");
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.contentLayout.setVisibility(View.GONE);
                    editBinding = this.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        editBinding = null;
                    }

                    editBinding.headerLayout.setVisibility(View.VISIBLE);
                }

                // Rows redraw so their checkbox switches between the isDelete and isPay flags
                // under the new mode.
                this.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * Handles returns from login (request 211) and from checkout. Login reloads the cart from the
     * server, while a checkout result code of 1, 2 or 3 removes every paid item locally and
     * refreshes the total.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 211 reloads. Any other request is judged by its result code alone, so codes
        // 1 to 3 from any launched activity trigger the local removal.
        if (requestCode == 211) {
            this.loadCart();
        } else if (resultCode == 1 || resultCode == 2 || resultCode == 3) {
            // The null check allows for a result arriving before setupAdapter has created the
            // list.
            if (this.cartList != null) {
                // paid items leave the cart
                for(int i = 0; i < this.cartList.size(); ++i) {
                    if (this.cartList.get(i).isPay()) {
                        this.cartList.remove(this.cartList.get(i));
                        --i;
                    }
                }

                if (this.cartList.size() == 0) {
                    ActivityCartBinding viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }

                    viewBinding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
                }

                // After the paid items are removed, no remaining item is marked for payment, so
                // the total recomputes to 0.0.
                this.updateTotal();
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    // called before an item's count is changed
    public final void onUpdatePrepared() {
    }
}
