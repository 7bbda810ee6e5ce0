/*
 * Runs an order confirmation screen. loadParams reads the cart ids, order items, share value,
 * package and product id from the launching intent. initView then builds the two list adapters and
 * asks the server for a preview, through the points endpoint when a product id is present and
 * through the shopping endpoint otherwise. The preview fills the address block, goods list, add-on
 * list, coupon row, integral row and price labels, and leaves a base amount in totalPrice that
 * coupon replies, integral toggles and add-on taps reprice through updateTotalPrice. Submitting
 * posts the order. A shopping order that needs no payment is completed on the server; in every
 * other case the order id goes to PayLauncher, and the outcome is reported through setResult codes
 * 1, 2 and 3.
 */
package com.belraren.pay;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.SubmitOrderGsonBean;
import com.belraren.bean.gsonbean.SubmitOrderJson;
import com.belraren.bean.json.AddAddressJson;
import com.belraren.bean.json.CompleteOrderJson;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.bean.json.SubJson;
import com.belraren.bean.tikubean.TikuConfirmOrderGsonBean;
import com.belraren.bean.tikubean.TikuConfirmOrderJson;
import com.belraren.bean.tikubean.YouLiaoSubmitOrderGsonBean;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.coupon.UseCouponActivity;

import app.adapter.ListBaseAdapter;
import app.api.ApiClient3;
import app.shell.BaseActivity;
import app.share.PayLauncher;
import app.ui.binding.CourseDetailBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class EnsureActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Static holder that exposes getInstance to callers that use the companion form.
    */
   public static final EnsureActivity.EnsureActivityCompanion Companion = new EnsureActivity.EnsureActivityCompanion();
   /**
    * Set in loadParams. Every method that touches the screen dereferences it without a check.
    */
   public CourseDetailBinding binding;
   /**
    * Order lines from the "json" extra. submitOrder reads entry i for each cart id i, so this list
    * needs at least as many entries as cartIds.
    */
   @Nullable
   public ArrayList<ConfirmOrderJson> orderItems;
   /**
    * Cart ids from the "list" extra. Their count sets how many order lines submitOrder sends, and
    * the list must be non-null there.
    */
   @Nullable
   public ArrayList<String> cartIds;
   /**
    * Starts true and is replaced by each preview. While it is true, the submit click refuses to go
    * on as long as the empty-address layout is showing.
    */
   public boolean requiresAddress = true;
   @Nullable
   public ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> shoppingList;
   @Nullable
   public ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ShoppingsBean> shoppingAdapter;
   @Nullable
   public ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ChangeProductBean> changeProductAdapter;
   /**
    * Base amount written by each preview. updateTotalPrice and the coupon result handler derive
    * every later displayed total from it.
    */
   public double totalPrice;
   /**
    * Set only by the shopping preview, so on the points path it stays null.
    */
   @Nullable
   public ConfirmOrderGsonBean.DataBean confirmData;
   /**
    * Turned on by a preview that carries an integral deduction and flipped by the integral click.
    * While it is true, submitOrder sends the deduction id.
    */
   public boolean useIntegral;
   /**
    * Passed unchanged with every confirm and submit call.
    */
   public int share;
   @Nullable
   public ApiClient3 apiService;
   /**
    * Coupon id sent as cid. It becomes 0 when the user picks no coupon.
    */
   public int couponId;
   public int packageId;
   @Nullable
   public String productId;
   /**
    * Request code that ties the coupon picker's reply back to onActivityResult.
    */
   public final int couponRequestCode = 18;
   /**
    * Pay type string sent with the order and to PayLauncher. The two pay-type click cases switch
    * it and swap the two row icons.
    */
   @NotNull
   public String payType = "微信";
   /**
    * Coupons from the latest preview. The isChecked flag on these entries is what updateTotalPrice
    * and the coupon result handler read and write.
    */
   @NotNull
   public final ArrayList<ConfirmOrderGsonBean.DataBean.UserCouponsBean> userCoupons = new ArrayList<>();
   /**
    * When set, the next onStart shows the missing-address dialog once and clears the flag.
    */
   public boolean pendingAddressDialog;
   /**
    * The live screen, set in loadParams and cleared in onDestroy. showNoAddressDialog does nothing
    * while it is null, and completeOrder uses it as the Intent context.
    */
   @Nullable
   public static EnsureActivity instance;
   /**
    * A single list object for the whole screen. The add-on adapter is built on it, and the preview
    * refills it with clear and add, so entries keep their isSelect flags until the next preview.
    */
   @NotNull
   public final ArrayList<ConfirmOrderGsonBean.DataBean.ChangeProductBean> changeProducts = new ArrayList<>();

   public final void setPendingAddressDialog(boolean pending) {
      this.pendingAddressDialog = pending;
   }

   /**
    * Reads the launch extras. A missing int extra falls back to 0, and a missing list or id falls
    * back to null. A non-null productId later selects the points flow, both in initView and in the
    * submit click.
    */
   @Override
   public void loadParams() {
      this.statusBarTint = true;
      this.binding = CourseDetailBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // setStatusBarColor exists only from API 21, hence the version check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         this.getWindow().setStatusBarColor(this.getResources().getColor(2131099805));
      }

      instance = this;
      this.cartIds = this.getIntent().getStringArrayListExtra("list");
      this.orderItems = (ArrayList<ConfirmOrderJson>) this.getIntent().getSerializableExtra("json");
      this.share = this.getIntent().getIntExtra("share", 0);
      this.packageId = this.getIntent().getIntExtra("page", 0);
      this.productId = this.getIntent().getStringExtra("id");
   }

   /**
    * Static accessor for the live screen. It returns null when none is alive.
    */
   @Nullable
   public static final EnsureActivity getInstance() {
      return instance;
   }

   /**
    * apiService and both list adapters are set before any request, because the response handlers
    * dereference them through checkNotNull.
    */
   @Override
   public void initView() {
      this.apiService = ApiClient3.getInstance();
      this.binding.barLayout.titleView.setText("确认订单");
      this.initShoppingList();
      this.initChangeProductList();
      // A product id means a points order, sent as a JSON body with the id and package. Otherwise
      // the order items go through the shopping preview.
      if (this.productId != null) {
         TikuConfirmOrderJson json = new TikuConfirmOrderJson();
         json.setId(this.productId);
         json.setPackage(this.packageId);
         String mainJson = BaseApplication.getGson().toJson(json);
         this.requestTikuConfirmOrder(mainJson);
      } else {
         this.requestConfirmOrder(this.orderItems);
      }

   }

   @Override
   public void initExtra() {
      // Routes clicks from the back button, the address views, the submit text and the option rows
      // to onClick, whose cases switch on view ids.
      this.binding.barLayout.imageView.setOnClickListener(this);
      this.binding.detailLayout.setOnClickListener(this);
      this.binding.listLayout.setOnClickListener(this);
      this.binding.detailText1.setOnClickListener(this);
      this.binding.footerLayout.setOnClickListener(this);
      this.binding.headerLayout.setOnClickListener(this);
      this.binding.sixthPanel.setOnClickListener(this);
      this.binding.fifthPanel.setOnClickListener(this);
      super.initExtra();
   }

   /**
    * Submits a points order. Only an HTTP 200 with body code "200" leads on: result 1 is set, and
    * PayLauncher gets the new order id, the pay type and the order type. Pay success then sets 2
    * and pay failure sets 3, and both close the screen. Other body codes show the server message
    * in a short toast, and other HTTP codes do nothing.
    */
   public final void requestTikuExchange(String json) {
      ApiClient3 api = this.apiService;
      Intrinsics.checkNotNull(api);
      api.submitPointsOrder(json, this.share, PrefsUtil.getPrefString("sign"), (response, code) -> {
         if (code == 200) {
            YouLiaoSubmitOrderGsonBean bean = BaseApplication.getGson().fromJson(response, YouLiaoSubmitOrderGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
               this.setResult(1);
               PayLauncher.startPay(this, bean.getData().getId(), this.payType, new PayLauncher.PayCallback() {
                  @Override
                  public void onFailure() {
                     EnsureActivity.this.setResult(3);
                     LogUtil.logInfo("没有支付");
                     EnsureActivity.this.finish();
                  }

                  @Override
                  public void onSuccess() {
                     EnsureActivity.this.setResult(2);
                     EnsureActivity.this.finish();
                  }
               }, Intrinsics.stringPlus(bean.getData().getOrderType(), ""));
            } else {
               // stringPlus with an empty string turns a null message into the text "null".
               Toast.makeText(this, Intrinsics.stringPlus(bean.getMessage(), ""), 0).show();
            }
         }
      });
   }

   /**
    * Shows the name, phone and address row and hides the empty-address layout. The submit click
    * later checks the visibility of detailLayout.
    */
   public final void setAddressInfo(String name, String phone, String address) {
      this.binding.listLayout.setVisibility(View.VISIBLE);
      this.binding.detailLayout.setVisibility(View.GONE);
      this.binding.summaryText.setText(name);
      this.binding.priceText.setText(phone);
      this.binding.authorText.setText(address);
   }

   // Recomputes the amount due from the base total, the deductions and the selected add-on products.
   public final void updateTotalPrice() {
      // Rebuilds the displayed amount from the exact base in totalPrice. Integral money is
      // subtracted only while useIntegral is on and the server sent a deduction. Only the first
      // checked coupon counts, because of the break. Every selected add-on adds its price.
      // Example: base 100, integral 5, coupon 20 and one add-on at 30 give ￥105.0.
      double price = this.totalPrice;
      if (this.useIntegral && this.confirmData != null) {
         ConfirmOrderGsonBean.DataBean data = this.confirmData;
         Intrinsics.checkNotNull(data);
         if (data.getIntegralDeduction() != null) {
            data = this.confirmData;
            Intrinsics.checkNotNull(data);
            price -= data.getIntegralDeduction().getMoney();
         }
      }

      // The coupon amount is read from confirmData's list at the same index i. That list must
      // therefore hold the checked coupon at that index, and confirmData must be non-null whenever
      // any coupon is checked.
      if (this.userCoupons.size() > 0) {
         int size = this.userCoupons.size();

         for (int i = 0; i < size; i++) {
            if (this.userCoupons.get(i).isChecked()) {
               ConfirmOrderGsonBean.DataBean data = this.confirmData;
               Intrinsics.checkNotNull(data);
               price -= data.getUserCoupons().get(i).getAmount();
               break;
            }
         }
      }

      int count = this.changeProducts.size();
      for (int i = 0; i < count; i++) {
         ConfirmOrderGsonBean.DataBean.ChangeProductBean product = this.changeProducts.get(i);
         Intrinsics.checkNotNull(product);
         if (product.isSelect()) {
            product = this.changeProducts.get(i);
            Intrinsics.checkNotNull(product);
            price += product.getPrice();
         }
      }

      // Only the pay-total label changes here. The subtotal and discount labels are set by the
      // preview and the coupon handler.
      this.binding.detailText8.setText(Intrinsics.stringPlus("￥", price));
   }

   /**
    * Finishes an order that needs no payment by posting the oid, type "Order", an empty pay type
    * and the stored uid. On an HTTP 200 with body code "200" it opens PaySucActivity with the oid
    * and pay type, sets result 2 and closes. A different body code shows the server message, and
    * other HTTP codes do nothing.
    */
   public final void completeOrder(SubmitOrderGsonBean submitBean) {
      CompleteOrderJson json = new CompleteOrderJson();
      json.setOid(submitBean.getData().getOid());
      json.setOrderType("Order");
      json.setPayType("");
      json.setUid(PrefsUtil.getPrefString("uid"));
      String body = BaseApplication.getGson().toJson(json);
      ApiClient3 api = this.apiService;
      Intrinsics.checkNotNull(api);
      api.completeOrder(body, (response, code) -> {
         if (code == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
               // The static instance serves as context. It is non-null while this screen is alive.
               Intent intent = new Intent(instance, PaySucActivity.class);
               intent.putExtra("oid", submitBean.getData().getOid());
               intent.putExtra("type", this.payType);
               this.startActivity(intent);
               this.setResult(2);
               this.finish();
            } else {
               Toast.makeText(this, Intrinsics.stringPlus(bean.getMessage(), ""), 0).show();
            }
         }
      });
   }

   /**
    * Fills the screen from preview data built on the points path. Unlike the shopping handler, it
    * touches neither the add-on list, the integral row nor confirmData.
    */
   public final void showConfirmOrder(ConfirmOrderGsonBean.DataBean resultBean) {
      this.requiresAddress = resultBean.isRequiredAddress();
      if (resultBean.isRequiredAddress()) {
         this.binding.bannerLayout.setVisibility(View.VISIBLE);
         // A null or empty phone counts as no saved address. In that case the dialog asks the user
         // to add one, and the empty-address layout is shown.
         if (resultBean.getPhone() != null && !Intrinsics.areEqual(resultBean.getPhone(), "")) {
            String fullName = resultBean.getFullName();
            String phone = resultBean.getPhone();
            String address = resultBean.getAddress();
            this.showAddressInfo(fullName, phone, address);
         } else {
            this.showNoAddressDialog();
            this.showAddressEmpty();
         }
      } else {
         this.binding.bannerLayout.setVisibility(View.GONE);
      }

      // Goods are appended to whatever the list already holds rather than replacing it, and then
      // the adapter is told to redraw.
      if (resultBean.getShoppings() != null) {
         ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list = this.shoppingList;
         Intrinsics.checkNotNull(list);
         list.addAll(resultBean.getShoppings());
         ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ShoppingsBean> adapter = this.shoppingAdapter;
         Intrinsics.checkNotNull(adapter);
         adapter.notifyDataSetChanged();
      }

      // With no coupons the whole coupon row is hidden. Otherwise the list is replaced, and each
      // checked coupon writes its id, title and amount to the row. If several are checked, the
      // last one's values remain.
      if (resultBean.getUserCoupons() != null && resultBean.getUserCoupons().size() > 0) {
         this.userCoupons.clear();
         this.userCoupons.addAll(resultBean.getUserCoupons());
         boolean hasChecked = false;
         int size = this.userCoupons.size();

         for (int i = 0; i < size; i++) {
            if (this.userCoupons.get(i).isChecked()) {
               this.couponId = this.userCoupons.get(i).getId();
               this.binding.detailText2.setText(Intrinsics.stringPlus(this.userCoupons.get(i).getTitle(), ""));
               this.binding.detailText3.setVisibility(View.VISIBLE);
               this.binding.detailText4.setVisibility(View.INVISIBLE);
               this.binding.detailText3.setText(Intrinsics.stringPlus("-￥", this.userCoupons.get(i).getAmount()));
               hasChecked = true;
            }
         }

         this.binding.secondPanel.setVisibility(View.VISIBLE);
         if (hasChecked) {
            this.binding.detailText3.setVisibility(View.VISIBLE);
            this.binding.detailText4.setVisibility(View.INVISIBLE);
         } else {
            // When no coupon is checked, the row says no coupon is usable and both side labels are
            // hidden.
            this.binding.detailText2.setTextColor(this.getResources().getColor(2131099713));
            this.binding.detailText2.setText("无可用优惠卷");
            this.binding.detailText3.setVisibility(View.INVISIBLE);
            this.binding.detailText4.setVisibility(View.INVISIBLE);
         }
      } else {
         this.binding.secondPanel.setVisibility(View.GONE);
      }

      // The pre-discount base is benefit plus total. Later repricing starts from the exact sum in
      // totalPrice. Example: 10.5 and 89.9 give 100.4.
      this.totalPrice = resultBean.getBenefit() + resultBean.getTotal();
      this.binding.detailText6.setText(Intrinsics.stringPlus("邮费: ￥", resultBean.getExpressFee()));
      this.binding.detailText5.setText(Intrinsics.stringPlus("优惠: ￥", resultBean.getBenefit()));
      this.binding.detailText7.setText(Intrinsics.stringPlus("￥", resultBean.getTotal()));
      // Both totals show the server's total, which can differ from the base. For example, benefit
      // 10 and total 90 store 100 in totalPrice while the labels show 90.
      this.binding.detailText8.setText(Intrinsics.stringPlus("￥", resultBean.getTotal()));
   }

   /**
    * Asks the server to price the given order lines. They are wrapped as the buy field of a JSON
    * body and sent with the share value and the stored sign.
    */
   public final void requestConfirmOrder(ArrayList<ConfirmOrderJson> list) {
      SubJson json = new SubJson();
      json.setBuy(list);
      String body = BaseApplication.getGson().toJson(json);
      ApiClient3 api = this.apiService;
      Intrinsics.checkNotNull(api);
      api.confirmShoppingOrder(body, this.share, PrefsUtil.getPrefString("sign"), (response, code) -> {
         // A 401 sends the user to login and closes this screen. Other non-200 codes, and body
         // codes other than "200", leave the screen as it is.
         if (code != 200) {
            if (code == 401) {
               this.startActivity(new Intent(this, LoginActivity.class));
               this.finish();
            }
         } else {
            ConfirmOrderGsonBean bean = BaseApplication.getGson().fromJson(response, ConfirmOrderGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
               // Kept for updateTotalPrice and submitOrder, which read the integral deduction and
               // the coupon amounts from it.
               this.confirmData = bean.getData();
               this.requiresAddress = bean.getData().isRequiredAddress();
               if (bean.getData().isRequiredAddress()) {
                  this.binding.bannerLayout.setVisibility(View.VISIBLE);
                  if (bean.getData().getPhone() != null && !Intrinsics.areEqual(bean.getData().getPhone(), "")) {
                     String fullName = bean.getData().getFullName();
                     String phone = bean.getData().getPhone();
                     String address = bean.getData().getAddress();
                     this.showAddressInfo(fullName, phone, address);
                  } else {
                     this.showNoAddressDialog();
                     this.showAddressEmpty();
                  }
               } else {
                  this.binding.bannerLayout.setVisibility(View.GONE);
               }

               // Add-ons replace the contents of changeProducts in place, so the adapter built on
               // that list only needs a redraw.
               if (bean.getData().getChangeProduct() != null && bean.getData().getChangeProduct().size() > 0) {
                  this.binding.buttonRow.setVisibility(View.VISIBLE);
                  this.changeProducts.clear();
                  // The note sums every add-on's discount, selected or not. Discounts 5.0 and 8.0
                  // make it read 13.0, because a double joins the string in that form.
                  double maxDiscount = 0.0;
                  int size = bean.getData().getChangeProduct().size();
                  for (int i = 0; i < size; i++) {
                     maxDiscount += bean.getData().getChangeProduct().get(i).getDiscount();
                     this.changeProducts.add(bean.getData().getChangeProduct().get(i));
                  }

                  this.binding.noteText.setText("添加组合商品，最高优惠" + maxDiscount + "元");
                  ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ChangeProductBean> adapter = this.changeProductAdapter;
                  Intrinsics.checkNotNull(adapter);
                  adapter.notifyDataSetChanged();
               } else {
                  this.binding.buttonRow.setVisibility(View.GONE);
               }

               if (bean.getData().getShoppings() != null) {
                  ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list1 = this.shoppingList;
                  Intrinsics.checkNotNull(list1);
                  list1.addAll(bean.getData().getShoppings());
                  ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ShoppingsBean> adapter = this.shoppingAdapter;
                  Intrinsics.checkNotNull(adapter);
                  adapter.notifyDataSetChanged();
               }

               // The coupon row is handled exactly as in showConfirmOrder.
               if (bean.getData().getUserCoupons() != null && bean.getData().getUserCoupons().size() > 0) {
                  this.userCoupons.clear();
                  this.userCoupons.addAll(bean.getData().getUserCoupons());
                  boolean hasChecked = false;
                  int size = this.userCoupons.size();

                  for (int i = 0; i < size; i++) {
                     if (this.userCoupons.get(i).isChecked()) {
                        this.couponId = this.userCoupons.get(i).getId();
                        this.binding.detailText2.setText(Intrinsics.stringPlus(this.userCoupons.get(i).getTitle(), ""));
                        this.binding.detailText3.setVisibility(View.VISIBLE);
                        this.binding.detailText4.setVisibility(View.INVISIBLE);
                        this.binding.detailText3.setText(Intrinsics.stringPlus("-￥", this.userCoupons.get(i).getAmount()));
                        hasChecked = true;
                     }
                  }

                  this.binding.secondPanel.setVisibility(View.VISIBLE);
                  if (hasChecked) {
                     this.binding.detailText3.setVisibility(View.VISIBLE);
                     this.binding.detailText4.setVisibility(View.INVISIBLE);
                  } else {
                     this.binding.detailText2.setTextColor(this.getResources().getColor(2131099713));
                     this.binding.detailText2.setText("无可用优惠卷");
                     this.binding.detailText3.setVisibility(View.INVISIBLE);
                     this.binding.detailText4.setVisibility(View.INVISIBLE);
                  }
               } else {
                  this.binding.secondPanel.setVisibility(View.GONE);
               }

               // A deduction turns integral use on by default and shows the points balance, the
               // points spent and the money taken off. Without one the row is hidden, and
               // useIntegral keeps its earlier value.
               if (bean.getData().getIntegralDeduction() != null) {
                  this.binding.detailText9.setText(Intrinsics.stringPlus("当前积分：", bean.getData().getIntegral()));
                  this.binding.detailText10.setText(bean.getData().getIntegralDeduction().getIntegral() + "积分");
                  this.binding.detailText11.setText(Intrinsics.stringPlus("-￥", bean.getData().getIntegralDeduction().getMoney()));
                  this.useIntegral = true;
                  this.binding.iconImage.setImageResource(2131689901);
                  this.binding.fourthPanel.setVisibility(View.VISIBLE);
               } else {
                  this.binding.fourthPanel.setVisibility(View.GONE);
               }

               // Same base as in showConfirmOrder, for example 10.5 + 89.9 = 100.4 kept exactly
               // in totalPrice. The pay total below still shows the server's total until something
               // triggers a reprice.
               this.totalPrice = bean.getData().getBenefit() + bean.getData().getTotal();
               this.binding.detailText6.setText(Intrinsics.stringPlus("邮费: ￥", bean.getData().getExpressFee()));
               this.binding.detailText5.setText(Intrinsics.stringPlus("优惠: ￥", bean.getData().getBenefit()));
               this.binding.detailText7.setText(Intrinsics.stringPlus("￥", bean.getData().getTotal()));
               this.binding.detailText8.setText(Intrinsics.stringPlus("￥", bean.getData().getTotal()));
            }
         }
      });
   }

   /**
    * Prices a single points product. A success is reshaped into ordinary preview data and shown
    * through showConfirmOrder: one "班次栏目" goods row of quantity 1, no address needed, and the
    * server's benefit, total and express fee. A 401 goes to login.
    */
   public final void requestTikuConfirmOrder(String json) {
      ApiClient3 api = this.apiService;
      Intrinsics.checkNotNull(api);
      api.confirmPointsOrder(json, this.share, PrefsUtil.getPrefString("sign"), (response, code) -> {
         if (code != 200) {
            if (code == 401) {
               this.startActivity(new Intent(this, LoginActivity.class));
               this.finish();
            }

         } else {
            TikuConfirmOrderGsonBean bean = BaseApplication.getGson().fromJson(response, TikuConfirmOrderGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
               ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list = new ArrayList<>();
               ConfirmOrderGsonBean.DataBean.ShoppingsBean shopping = new ConfirmOrderGsonBean.DataBean.ShoppingsBean();
               shopping.setProduceColumn("班次栏目");
               shopping.setName(bean.getData().getProductName());
               shopping.setPic(bean.getData().getProductPic());
               shopping.setNumber(1);
               shopping.setPrice(bean.getData().getPrice());
               list.add(shopping);
               ConfirmOrderGsonBean.DataBean data = new ConfirmOrderGsonBean.DataBean();
               data.setRequiredAddress(false);
               data.setShoppings(list);
               data.setBenefit(bean.getData().getBenefit());
               data.setTotal(bean.getData().getTotal());
               data.setExpressFee(bean.getData().getExpressFee());
               this.showConfirmOrder(data);
            }

         }
      });
   }

   /**
    * Creates a fresh goods list and its adapter and attaches them to the goods list view. The
    * preview handlers append into this list.
    */
   public final void initShoppingList() {
      ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list = this.shoppingList = new ArrayList<>();
      this.shoppingAdapter = new ShoppingAdapter(list);
      this.binding.chapterList.setAdapter(this.shoppingAdapter);
   }

   /**
    * Hooks the add-on adapter to its list view. A tap flips that add-on's isSelect, reprices and
    * redraws, so tapping the same row twice restores the earlier total.
    */
   public final void initChangeProductList() {
      ArrayList<ConfirmOrderGsonBean.DataBean.ChangeProductBean> list = this.changeProducts;
      this.changeProductAdapter = new ChangeProductAdapter(list);
      this.binding.commentList.setAdapter(this.changeProductAdapter);
      this.binding.commentList.setOnItemClickListener((parent, view, position, id) -> {
         // The click position indexes changeProducts directly, so the list view must show exactly
         // that list in that order.
         ConfirmOrderGsonBean.DataBean.ChangeProductBean product = this.changeProducts.get(position);
         Intrinsics.checkNotNull(product);
         boolean selected = !product.isSelect();
         product = this.changeProducts.get(position);
         Intrinsics.checkNotNull(product);
         product.setSelect(selected);
         this.updateTotalPrice();
         ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ChangeProductBean> adapter = this.changeProductAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

      });
   }

   /**
    * Shows a prompt about the missing address that cannot be cancelled. The add button opens
    * AddressActivity with "come" set to "no", and the cancel button closes both the prompt and
    * this screen. Any exception while building or showing it is printed and ignored.
    */
   public final void showNoAddressDialog() {
      try {
         // Skipped once the screen has been destroyed and instance has been cleared.
         if (instance != null) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("您的收货地址为空，请点击添加设置收货地址")
                    .setPositiveButton("添加", (dialogInterface, which) -> {
                       Intent intent = new Intent(this, AddressActivity.class);
                       intent.putExtra("come", "no");
                       this.startActivity(intent);
                    })
                    .setNegativeButton("取消", (dialogInterface, which) -> {
                       dialogInterface.dismiss();
                       this.finish();
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Shows the empty-address layout. The submit click reads its visibility as meaning no address
    * has been chosen.
    */
   public final void showAddressEmpty() {
      this.binding.listLayout.setVisibility(View.GONE);
      this.binding.detailLayout.setVisibility(View.VISIBLE);
   }

   /**
    * Used by the previews and by onNewIntent to display an address.
    */
   public final void showAddressInfo(String name, String phone, String address) {
      this.binding.listLayout.setVisibility(View.VISIBLE);
      this.binding.detailLayout.setVisibility(View.GONE);
      this.binding.summaryText.setText(name);
      this.binding.priceText.setText(phone);
      this.binding.authorText.setText(address);
   }

   /**
    * Builds and posts the shopping order. The submit text is disabled first and re-enabled in the
    * response handler, so taps made while the request is waiting do not send it again.
    */
   public final void submitOrder() {
      TextView submitButton = this.binding.detailText1;
      submitButton.setEnabled(false);
      SubmitOrderJson json = new SubmitOrderJson();
      json.setUid(PrefsUtil.getPrefString("uid"));
      json.setCid(this.couponId);
      // The deduction id is read without a null check. useIntegral may therefore be true here only
      // when the preview carried a deduction.
      if (this.useIntegral && this.confirmData != null) {
         ConfirmOrderGsonBean.DataBean data = this.confirmData;
         Intrinsics.checkNotNull(data);
         json.setDid(data.getIntegralDeduction().getId());
      }

      List<SubmitOrderJson.OrderProductsBean> products = new ArrayList<>();
      ArrayList<String> ids = this.cartIds;
      Intrinsics.checkNotNull(ids);
      int size = ids.size();

      // Line i pairs cart index i with order item i, which supplies the quantity and id. The cart
      // id strings themselves are not sent.
      for (int i = 0; i < size; i++) {
         SubmitOrderJson.OrderProductsBean product = new SubmitOrderJson.OrderProductsBean();
         product.setLm("");
         product.setName("");
         ArrayList<ConfirmOrderJson> items = this.orderItems;
         Intrinsics.checkNotNull(items);
         product.setNumber(items.get(i).getNum());
         items = this.orderItems;
         Intrinsics.checkNotNull(items);
         product.setWid(items.get(i).getId());
         products.add(product);
      }

      // Each selected add-on becomes one extra line of quantity 1 with its own id. For example,
      // two cart items plus one selected add-on send three lines.
      int count = this.changeProducts.size();
      for (int i = 0; i < count; i++) {
         ConfirmOrderGsonBean.DataBean.ChangeProductBean changeProduct = this.changeProducts.get(i);
         Intrinsics.checkNotNull(changeProduct);
         if (changeProduct.isSelect()) {
            SubmitOrderJson.OrderProductsBean product = new SubmitOrderJson.OrderProductsBean();
            product.setLm("");
            product.setName("");
            product.setNumber(1);
            changeProduct = this.changeProducts.get(i);
            Intrinsics.checkNotNull(changeProduct);
            product.setWid(changeProduct.getId());
            products.add(product);
         }
      }

      json.setOrderProducts(products);
      json.setPayType(this.payType);
      json.setType("购物车");
      String body = BaseApplication.getGson().toJson(json);
      ApiClient3 api = this.apiService;
      Intrinsics.checkNotNull(api);
      // Result 1 marks an accepted order. A payAction of "CompleteOrder" finishes the order on the
      // server without payment. Any other action starts PayLauncher, where success sets result 2
      // and failure sets 3, and both close the screen.
      api.submitShoppingOrder(body, this.share, PrefsUtil.getPrefString("sign"), (response, code) -> {
         if (code == 200) {
            SubmitOrderGsonBean bean = BaseApplication.getGson().fromJson(response, SubmitOrderGsonBean.class);
            if (Intrinsics.areEqual(bean.getCode(), "200")) {
               this.setResult(1);
               String oid = bean.getData().getOid();
               if (Intrinsics.areEqual(bean.getData().getPayAction(), "CompleteOrder")) {
                  this.completeOrder(bean);
               } else {
                  PayLauncher.startPay(this, oid, this.payType, new PayLauncher.PayCallback() {
                     @Override
                     public void onFailure() {
                        EnsureActivity.this.setResult(3);
                        LogUtil.logInfo("没有支付");
                        EnsureActivity.this.finish();
                     }

                     @Override
                     public void onSuccess() {
                        EnsureActivity.this.setResult(2);
                        EnsureActivity.this.finish();
                     }
                  }, "");
               }
            } else {
               Toast.makeText(this, Intrinsics.stringPlus(bean.getMessage(), ""), 0).show();
            }
         }

         // Runs for every HTTP code, failures included, so the button comes back after an error.
         this.binding.detailText1.setEnabled(true);
      });
   }

   /**
    * Handles the coupon picker's reply. Other request codes only reach the superclass.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      if (requestCode == this.couponRequestCode) {
         // 11: a coupon was chosen (its id comes back as "id"); 12: no coupon is used.
         if (resultCode != 11) {
            if (resultCode == 12) {
               this.couponId = 0;
               this.binding.detailText5.setText("优惠: ￥0.0");
               // The subtotal label shows the base with no coupon taken off. updateTotalPrice
               // below still applies the integral deduction and the add-ons to the pay total.
               this.binding.detailText7.setText(Intrinsics.stringPlus("￥", this.totalPrice));
               // Every coupon is unchecked before repricing, so no coupon amount is deducted.
               // Coupons whose isState is true are counted: with 3 coupons, 2 of which have it,
               // the label reads 有2张可用.
               int available = 0;
               int size = this.userCoupons.size();

               for (int i = 0; i < size; i++) {
                  this.userCoupons.get(i).setChecked(false);
                  if (this.userCoupons.get(i).isState()) {
                     ++available;
                  }
               }

               this.updateTotalPrice();
               this.binding.detailText2.setText("未使用优惠券");
               this.binding.detailText3.setVisibility(View.INVISIBLE);
               this.binding.detailText4.setVisibility(View.VISIBLE);
               if (available != 0) {
                  this.binding.detailText4.setText("有" + available + "张可用");
               } else {
                  this.binding.detailText4.setText("");
               }
            }
         } else {
            // Without data nothing changes and 0 is logged. If the "id" extra is missing, -1 is
            // used instead.
            int selectedId = 0;
            if (data != null) {
               selectedId = data.getIntExtra("id", -1);
               int size = this.userCoupons.size();

               // Each coupon is unchecked as the loop passes it. So when the match at i is checked
               // and updateTotalPrice runs, it is the first checked entry, and its amount is the
               // one deducted. If no id matches, every coupon ends unchecked and couponId keeps
               // its old value.
               for (int i = 0; i < size; i++) {
                  this.userCoupons.get(i).setChecked(false);
                  if (this.userCoupons.get(i).getId() == selectedId) {
                     this.couponId = this.userCoupons.get(i).getId();
                     this.binding.detailText5.setText(Intrinsics.stringPlus("优惠: ￥", this.userCoupons.get(i).getAmount()));
                     // The shown total is the base minus the coupon amount. Example: base
                     // 100 and a 20 coupon show ￥80.0.
                     this.binding.detailText7.setText(Intrinsics.stringPlus("￥", this.totalPrice - this.userCoupons.get(i).getAmount()));
                     this.userCoupons.get(i).setChecked(true);
                     this.updateTotalPrice();
                     this.binding.detailText2.setText(Intrinsics.stringPlus(this.userCoupons.get(i).getTitle(), ""));
                     this.binding.detailText3.setVisibility(View.VISIBLE);
                     this.binding.detailText4.setVisibility(View.INVISIBLE);
                     this.binding.detailText3.setText(Intrinsics.stringPlus("-￥", this.userCoupons.get(i).getAmount()));
                  }
               }
            }

            LogUtil.logInfo(Intrinsics.stringPlus("直邮:", selectedId));
         }
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Dispatches by view id. Each case returns, and ids that are not listed are ignored.
    */
   @Override
   public void onClick(@NotNull View view) {
      switch (view.getId()) {
      // Switches the pay type and swaps the two pay-row icons. The paired case further down does
      // the reverse.
      case 2131361899:
         this.payType = "支付宝";
         this.binding.avatarImage.setImageResource(2131689901);
         this.binding.footerImage.setImageResource(2131689904);
         return;
      // Opens the address screen without extras.
      case 2131362684:
         this.startActivity(new Intent(this, AddressActivity.class));
         return;
      case R.id.image_view:
         this.onBackPressed();
         return;
      // Flips integral use and its icon, then reprices. With a base of 100, a deduction of 5 and
      // nothing else, the pay total moves between ￥95.0 and ￥100.0.
      case 2131363608:
         if (this.useIntegral) {
            this.useIntegral = false;
            this.binding.iconImage.setImageResource(2131689904);
         } else {
            this.useIntegral = true;
            this.binding.iconImage.setImageResource(2131689901);
         }

         this.updateTotalPrice();
         return;
      // Opens the coupon picker with the current coupon list. Its reply arrives in
      // onActivityResult under couponRequestCode.
      case 2131363612:
         Intent intent = new Intent(this, UseCouponActivity.class);
         intent.putExtra("list", this.userCoupons);
         this.startActivityForResult(intent, this.couponRequestCode);
         return;
      // On the points path, submit calls requestTikuExchange with exchange off. Shopping orders
      // skip the address check when no address is required. Otherwise a visible empty-address
      // layout (visibility 0 is VISIBLE) means no address yet, so a toast asks for one and nothing
      // is sent.
      case 2131364011:
         if (this.productId != null) {
            TikuConfirmOrderJson json = new TikuConfirmOrderJson();
            json.setId(this.productId);
            json.setPackage(this.packageId);
            json.setExchange(false);
            String mainJson = BaseApplication.getGson().toJson(json);
            this.requestTikuExchange(mainJson);
         } else if (!this.requiresAddress) {
            this.submitOrder();
         } else {
            if (this.binding.detailLayout.getVisibility() == 0) {
               Toast.makeText(instance, "小主，您还没选择收货地址", 0).show();
            } else {
               this.submitOrder();
            }
         }

         return;
      // Also opens the address screen without extras.
      case 2131364600:
         this.startActivity(new Intent(this, AddressActivity.class));
         return;
      case 2131364743:
         this.payType = "微信";
         this.binding.footerImage.setImageResource(2131689901);
         this.binding.avatarImage.setImageResource(2131689904);
         return;
      default:
      }
   }

   /**
    * Clears the static reference so getInstance returns null once this screen is gone.
    */
   @Override
   public void onDestroy() {
      instance = null;
      super.onDestroy();
   }

   /**
    * Expects an AddAddressJson under "bean", and checkNotNull throws without it. Joining each
    * field with an empty string shows a null field as the text "null".
    */
   @Override
   public void onNewIntent(@NotNull Intent intent) {
      AddAddressJson address = (AddAddressJson) intent.getSerializableExtra("bean");
      Intrinsics.checkNotNull(address);
      this.showAddressInfo(Intrinsics.stringPlus(address.getName(), ""), Intrinsics.stringPlus(address.getPhone(), ""), Intrinsics.stringPlus(address.getAddress(), ""));
      super.onNewIntent(intent);
   }

   /**
    * The flag is cleared before the dialog is shown, so the dialog appears once per request.
    */
   @Override
   public void onStart() {
      super.onStart();
      if (this.pendingAddressDialog) {
         this.pendingAddressDialog = false;
         this.showNoAddressDialog();
      }

   }

   /**
    * Mirror of the static getInstance for callers that use the companion form.
    */
   public static final class EnsureActivityCompanion {
      public EnsureActivityCompanion() {
      }

      @Nullable
      public final EnsureActivity getInstance() {
         return EnsureActivity.getInstance();
      }
   }
}
