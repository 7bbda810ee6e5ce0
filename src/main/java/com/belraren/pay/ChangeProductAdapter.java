/*
 * Binds each add-on product row: its name, a picture placed in one of two image views chosen by
 * the product type, a selection icon that follows isSelect, and the current and original prices.
 */
package com.belraren.pay;

import android.view.View;
import androidx.media.R;

import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;

import app.adapter.ListBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class ChangeProductAdapter extends ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ChangeProductBean> {
   public ChangeProductAdapter(@Nullable ArrayList<ConfirmOrderGsonBean.DataBean.ChangeProductBean> list) {
      super(list, 2131558931);
   }

   @Override
   public void bindView(@NotNull ListBaseAdapter.ViewHolder holder, @NotNull ConfirmOrderGsonBean.DataBean.ChangeProductBean product) {
      holder.setText2(R.id.title, product.getName());
      // Products whose type is not "班次栏目" use the second image view and show the extra view. That
      // type uses the first image view and hides both of the others.
      if (!Intrinsics.areEqual(product.getType(), "班次栏目")) {
         holder.setVisible(2131362726, View.GONE);
         holder.setVisible(2131362852, View.VISIBLE);
         holder.setVisible(2131362405, View.VISIBLE);
         holder.setImageUrl(2131362852, product.getPic());
      } else {
         holder.setVisible(2131362726, View.VISIBLE);
         holder.setVisible(2131362852, View.GONE);
         holder.setVisible(2131362405, View.GONE);
         holder.setImageUrl(2131362726, product.getPic());
      }

      // isSelect is flipped by the list click handler in EnsureActivity, which then redraws the
      // adapter.
      int iconRes;
      if (product.isSelect()) {
         iconRes = 2131689901;
      } else {
         iconRes = 2131689904;
      }

      holder.setImageRes(2131362810, iconRes);
      // Prices are joined to the ￥ sign as plain text, so 30.0 shows as ￥30.0.
      holder.setText2(2131363507, Intrinsics.stringPlus("￥", product.getPrice()));
      holder.setText2(2131363333, Intrinsics.stringPlus("￥", product.getOriginalPrice()));
   }
}
