/*
 * Builds an overlay, added once to the activity's content frame and shown or hidden through its
 * visibility, that lets the user pick a gift to send or buy coin packs. The constructor inflates
 * the layout and sets up two list adapters over shared lists. It then fires three network requests
 * (balance, coin packs, gifts); their results fill those lists, refresh the adapters and are
 * passed to the Callback. A purchase runs from the pay button through confirmPurchase, an
 * agreement prompt if not yet agreed, startRecharge and a server order to PayLauncher, and a
 * reported payment success reloads the balance. The agreed, paying, payWeChat and selection fields
 * are state shared by these click handlers.
 */
package app.valnoto;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.GiftListGsonBean;
import com.belraren.bean.gsonbean.RechargeGson;
import com.belraren.bean.gsonbean.RechargeJson;
import com.belraren.bean.gsonbean.YltBeanCommodityListGson;

import app.adapter.ListBaseAdapter;
import app.floating.LiveDialogs;
import app.api.LiveApi;
import app.share.ActivityNavigator;
import app.share.PayLauncher;
import app.ui.binding.GiftBinding;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public final class GiftRechargeDialog {
    public final Activity activity;
    /**
     * Whether the purchase agreement box is ticked; it starts false, so the first purchase goes
     * through the agreement prompt in confirmPurchase.
     */
    public boolean agreed;
    public final String agreementUrl = "https://terms.example/VirtualCoinPurchaseAgreement.html";
    public final FrameLayout rootLayout;
    public final View giftContent;
    public final GiftBinding binding;
    public final Callback callback;
    public final ArrayList<GiftListGsonBean.DataBean> gifts;
    public final ArrayList<YltBeanCommodityListGson.DataBean> coins;
    public ListBaseAdapter<GiftListGsonBean.DataBean> giftAdapter;
    public ListBaseAdapter<YltBeanCommodityListGson.DataBean> coinAdapter;

    /**
     * Adapter position of the highlighted gift; the constructor sets -1, so no gift starts
     * selected.
     */
    public int selectedGift;
    /**
     * Adapter position of the chosen coin pack; it keeps Java's default 0, so the first pack is
     * highlighted once the list loads, and the pay button checks it against coins.size() before
     * using it.
     */
    public int selectedCoin;
    /**
     * Set while a recharge request is in flight so startRecharge refuses a second one; it is
     * cleared in that request's callback.
     */
    public boolean paying;
    /**
     * Pay channel, WeChat Pay when true and Alipay when false; it defaults to true.
     */
    public boolean payWeChat;

    public int selectedColor;
    public int normalColor;
    public int linkColor;
    public LiveDialogs dialogHelper;

    /**
     * Adapters are built before the requests are fired, and the response handlers still null-check
     * them. The view starts GONE when added to the content frame, so showGiftPanel or
     * showCoinPanel must be called to display it.
     */
    public GiftRechargeDialog(final Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.rootLayout = activity.findViewById(android.R.id.content);
        this.giftContent = LayoutInflater.from(activity).inflate(app.belraren.R.layout.dialog_gift, null);
        this.binding = GiftBinding.bind(giftContent);
        this.selectedGift = -1;
        this.gifts = new ArrayList<>();
        this.coins = new ArrayList<>();
        this.payWeChat = true;
        this.selectedColor = ContextCompat.getColor(activity, app.belraren.R.color.kc_yellow);
        this.normalColor = ContextCompat.getColor(activity, app.belraren.R.color.black_28292E);
        this.linkColor = ContextCompat.getColor(activity, app.belraren.R.color.blue_2EA7E0);
        this.dialogHelper = new LiveDialogs(activity);
        setupGiftList();
        setupCoinList();
        loadBalance();
        requestCoinList();
        requestGiftList();
        bindClicks();
        giftContent.setVisibility(View.GONE);
        this.rootLayout.addView(giftContent);
    }

    public final void setupGiftList() {
        giftAdapter = new ListBaseAdapter<GiftListGsonBean.DataBean>(gifts, app.belraren.R.layout.item_gift_select) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, final GiftListGsonBean.DataBean gift) {
                holder.setImageUrl(app.belraren.R.id.item_gift_image, gift.getPicture());
                holder.setText(app.belraren.R.id.item_gift_name, gift.getName());
                // Unselected items show the price with the coin unit suffix in the coin slot.
                holder.setText(app.belraren.R.id.item_gift_coin, gift.getPrice() + "大医丸");

                // The selected item hides the price slot, shows the send button and moves the
                // price into the name slot when it is above zero; a gift priced 0 or less keeps
                // its name there.
                if (GiftRechargeDialog.this.selectedGift == holder.getPosition()) {
                    holder.setVisible(app.belraren.R.id.item_gift_coin, View.GONE);
                    holder.setVisible(app.belraren.R.id.item_gift_select, View.VISIBLE);
                    if (gift.getPrice() > 0) {
                        holder.setText(app.belraren.R.id.item_gift_name, gift.getPrice() + "大医丸");
                    } else {
                        holder.setText(app.belraren.R.id.item_gift_name, gift.getName());
                    }
                    holder.setBackgroundRes(app.belraren.R.id.item_gift_layout, app.belraren.R.drawable.tab_blue_c5p_c3p_25dp);
                } else {
                    holder.setText(app.belraren.R.id.item_gift_name, gift.getName());
                    holder.setVisible(app.belraren.R.id.item_gift_coin, View.VISIBLE);
                    holder.setVisible(app.belraren.R.id.item_gift_select, View.GONE);
                    holder.setBackground(app.belraren.R.id.item_gift_layout, null);
                }

                final View itemView = holder.findView(app.belraren.R.id.item_gift_layout);
                // 点击时先放大再还原，放大结束后切换选中项
                itemView.setOnClickListener(v -> itemView.animate().scaleX(1.4F).scaleY(1.4F).setDuration(150L)
                        .withEndAction(() -> {
                            itemView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).withEndAction(() -> { }).start();
                            // The selection is taken only after the 150 ms enlarge finishes, and
                            // the full rebind then moves the highlight while the 100 ms shrink
                            // runs.
                            GiftRechargeDialog.this.selectedGift = holder.getPosition();
                            notifyDataSetChanged();
                        }).start());
                // Only the selected item's send button is visible, so a tap hands that gift to the
                // Callback and closes the overlay.
                holder.setOnClick(app.belraren.R.id.item_gift_select, v -> {
                    GiftRechargeDialog.this.callback.onGiftSelected(gift);
                    GiftRechargeDialog.this.hide();
                });
            }
        };
        binding.giftList.setAdapter(giftAdapter);
    }

    public final void setupCoinList() {
        coinAdapter = new ListBaseAdapter<YltBeanCommodityListGson.DataBean>(coins, app.belraren.R.layout.item_coins_select) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, YltBeanCommodityListGson.DataBean coin) {
                holder.setText(app.belraren.R.id.item_coin_name, coin.getName());
                holder.setText(app.belraren.R.id.item_coin_price, "￥" + coin.getMoney());
                // The chosen pack gets the highlighted background, the check mark and
                // selectedColor on its name; every other pack is reset to the gray background and
                // normalColor.
                if (GiftRechargeDialog.this.selectedCoin == holder.getPosition()) {
                    holder.setBackgroundRes(app.belraren.R.id.item_coin_layout, app.belraren.R.drawable.tab_blue_c2p_c2p_4dp);
                    holder.setVisible(app.belraren.R.id.item_coin_selected, View.VISIBLE);
                    holder.setTextColor(app.belraren.R.id.item_coin_name, GiftRechargeDialog.this.selectedColor);
                } else {
                    holder.setBackgroundRes(app.belraren.R.id.item_coin_layout, app.belraren.R.drawable.tab_gray_c5p_c5p_4dp);
                    holder.setVisible(app.belraren.R.id.item_coin_selected, View.GONE);
                    holder.setTextColor(app.belraren.R.id.item_coin_name, GiftRechargeDialog.this.normalColor);
                }
                // A tap stores the position and rebinds every item, so only one pack carries the
                // highlight.
                holder.setOnClick(app.belraren.R.id.item_coin_layout, v -> {
                    GiftRechargeDialog.this.selectedCoin = holder.getPosition();
                    ListBaseAdapter<YltBeanCommodityListGson.DataBean> adapter = GiftRechargeDialog.this.coinAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.coinList.setAdapter(coinAdapter);
    }

    public final void bindClicks() {
        // Close and dismiss only hide the overlay; selections, channel and agreement are kept for
        // the next show.
        binding.closeButton.setOnClickListener(v -> hide());
        binding.coinTab.setOnClickListener(v -> showCoinPanel());
        // 拦截面板上的点击，避免穿透到下层
        binding.giftPanel.setOnClickListener(v -> { });
        binding.coinPanel.setOnClickListener(v -> { });
        binding.dismissButton.setOnClickListener(v -> hide());
        // The two channel options act as a radio pair: each sets payWeChat and swaps the check
        // image, clearing the other with resource 0.
        binding.wechatOption.setOnClickListener(v -> {
            payWeChat = true;
            binding.wechatCheck.setImageResource(2131689558);
            binding.alipayCheck.setImageResource(0);
        });
        binding.alipayOption.setOnClickListener(v -> {
            payWeChat = false;
            binding.wechatCheck.setImageResource(0);
            binding.alipayCheck.setImageResource(2131689558);
        });
        binding.payButton.setOnClickListener(v -> {
            // Guards against an empty or partly loaded list: with 3 packs, positions 0 to 2
            // proceed and anything else shows a toast asking to pick an amount first.
            int size = coins.size();
            int position = selectedCoin;
            if (size > position && position >= 0) {
                confirmPurchase(coins.get(position).getId(), payWeChat, agreed);
            } else {
                ToastUtils.showAppToast("请先选择充值数额");
            }
        });
        // Toggles the agreement flag and its check image together.
        binding.agreeOption.setOnClickListener(v -> setAgreed(!agreed));
        binding.agreementLink.setOnClickListener(v -> ActivityNavigator.openWebForResult(activity, agreementUrl));
    }

    public final void requestGiftList() {
        // Only HTTP 200 with body code "200" replaces the list; any other response leaves the
        // previous gifts in place.
        LiveApi.getInstance().getLiveGiftList((response, statusCode) -> {
            if (statusCode == 200) {
                GiftListGsonBean bean = BaseApplication.getGson().fromJson(response, GiftListGsonBean.class);
                if ("200".equals(bean.getCode())) {
                    gifts.clear();
                    gifts.addAll(bean.getData());
                    callback.onGiftsLoaded(gifts);
                    if (giftAdapter != null) {
                        giftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public final void requestCoinList() {
        LiveApi.getInstance().getYltBeanCommodityList((response, statusCode) -> {
            // The list is emptied before the status check, so a failed response leaves it empty
            // and the adapter is not refreshed.
            coins.clear();
            if (statusCode == 200) {
                YltBeanCommodityListGson gson = BaseApplication.getGson().fromJson(response, YltBeanCommodityListGson.class);
                if ("200".equals(gson.getCode())) {
                    coins.addAll(gson.getData());
                    callback.onCoinsLoaded(coins);
                    if (coinAdapter != null) {
                        coinAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public final void loadBalance() {
        // Fetches the balance for the user id stored under the "uid" preference; the raw data
        // string goes to the Callback and is shown between a balance label and the coin unit
        // suffix.
        LiveApi.getInstance().getYltBeanAccount(PrefsUtil.getPrefString("uid"), (response, statusCode) -> {
            if (statusCode == 200) {
                DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if ("200".equals(bean.getCode())) {
                    callback.onBalance(bean.getData());
                    binding.balanceText.setText("余额：" + bean.getData() + "大医丸");
                }
            }
        });
    }

    /**
     * The request body is the JSON of the stored user id and the pack id. payStr is the channel
     * label, WeChat or Alipay, that is handed to PayLauncher.
     */
    public final void startRecharge(int goodsId, boolean isWeChat) {
        binding.payButton.setEnabled(false);
        String str = PrefsUtil.getPrefString("uid");
        RechargeJson json = new RechargeJson(str, goodsId);
        String obj = BaseApplication.getGson().toJson(json);
        String payStr = isWeChat ? "微信" : "支付宝";
        // A second call while a request is pending only shows a toast asking the user to wait.
        if (!paying) {
            paying = true;
        } else {
            ToastUtils.showAppToast("充值处理中，请勿重复点击");
            return;
        }
        LiveApi.getInstance().recharge(obj, this.activity, (response, statusCode) -> {
            // The flag and button are reset on any response, before the status is checked.
            paying = false;
            binding.payButton.setEnabled(true);
            if (statusCode == 200) {
                RechargeGson gson = BaseApplication.getGson().fromJson(response, RechargeGson.class);
                if ("200".equals(gson.getCode())) {
                    // The server's order id goes to PayLauncher with the "YltBeanOrder" tag; a
                    // reported success reloads the balance, a failure only shows a toast.
                    PayLauncher.startPay(activity, gson.getData().getOrderId(), payStr, new PayLauncher.PayCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtils.showAppToast("付款失败");
                        }

                        @Override
                        public void onSuccess() {
                            GiftRechargeDialog.this.loadBalance();
                        }
                    }, "YltBeanOrder");
                } else {
                    // A non-"200" body code shows the server's own message.
                    ToastUtils.showAppToast(gson.getMessage());
                }
            }
        });
    }

    public final boolean isShowing() {
        return giftContent.getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        giftContent.setVisibility(View.GONE);
    }

    /**
     * Starts the recharge at once when agreed; otherwise it shows a prompt whose text colours the
     * agreement title with linkColor.
     */
    public final void confirmPurchase(int goodsId, boolean isWeChat, boolean hasAgreed) {
        if (hasAgreed) {
            startRecharge(goodsId, isWeChat);
        } else {
            // 未勾选协议时先弹窗确认
            SpannableString string = SpanUtil.colorAllMatches("我已阅读并同意《大医丸购买协议》", linkColor, "《大医丸购买协议》");
            LiveDialogs liveDialogs = this.dialogHelper;
            liveDialogs.showPrompt("通知", string, new LiveDialogs.DialogListener() {
                @Override
                public void onPrimary() {
                    GiftRechargeDialog.this.dialogHelper.dismissPrompt();
                }

                @Override
                public void onSecondary() {
                    // Accepting ticks the box, closes the prompt and calls again with hasAgreed
                    // true, which goes straight to startRecharge.
                    GiftRechargeDialog.this.setAgreed(true);
                    GiftRechargeDialog.this.dialogHelper.dismissPrompt();
                    GiftRechargeDialog.this.confirmPurchase(goodsId, isWeChat, true);
                }

                @Override
                public void onSubmit(int i, String str) {
                    // Opens the agreement page while leaving the prompt open.
                    ActivityNavigator.openWebForResult(GiftRechargeDialog.this.activity, GiftRechargeDialog.this.agreementUrl);
                }
            });
        }
    }

    /**
     * Keeps the flag and the check image in step; resource 0 clears the image.
     */
    public final void setAgreed(boolean agree) {
        this.agreed = agree;
        if (agree) {
            this.binding.agreeCheck.setImageResource(2131689559);
        } else {
            this.binding.agreeCheck.setImageResource(0);
        }
    }

    /**
     * The two panels are exclusive: each show method hides the other panel before making the
     * overlay visible.
     */
    public final void showGiftPanel() {
        binding.coinPanel.setVisibility(View.GONE);
        binding.giftPanel.setVisibility(View.VISIBLE);
        giftContent.setVisibility(View.VISIBLE);
    }

    public final void showCoinPanel() {
        binding.giftPanel.setVisibility(View.GONE);
        binding.coinPanel.setVisibility(View.VISIBLE);
        giftContent.setVisibility(View.VISIBLE);
    }

    public interface Callback {
        void onBalance(String balance);

        void onGiftSelected(GiftListGsonBean.DataBean gift);

        void onCoinsLoaded(ArrayList<YltBeanCommodityListGson.DataBean> coins);

        void onGiftsLoaded(ArrayList<GiftListGsonBean.DataBean> gifts);
    }
}
