/*
 * Binds each goods row of the order confirmation list: name, category, picture, price and
 * quantity. Products in the "班次栏目" column use a different arrangement of views from other goods.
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

public final class ShoppingAdapter extends ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ShoppingsBean> {
   public ShoppingAdapter(@Nullable ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list) {
      super(list, 2131559002);
   }

   @Override
   public void bindView(@NotNull ListBaseAdapter.ViewHolder holder, @NotNull ConfirmOrderGsonBean.DataBean.ShoppingsBean product) {
      holder.setText2(R.id.title, product.getName());
      holder.setText2(2131362209, Intrinsics.stringPlus("类别：", product.getProduceColumn()));
      // For other goods, a non-empty parentName moves to the title and the item name moves to the
      // second line. Parent "Set A" with name "Vol 1" shows "Set A" above "Vol 1". An empty
      // parentName keeps the name as the title, with a fixed label below it.
      if (!Intrinsics.areEqual(product.getProduceColumn(), "班次栏目")) {
         holder.setVisible(2131362726, View.GONE);
         holder.setVisible(2131362852, View.VISIBLE);
         holder.setVisible(2131363320, View.VISIBLE);
         holder.setVisible(2131362405, View.VISIBLE);
         if (product.getParentName() != null && !Intrinsics.areEqual(product.getParentName(), "")) {
            holder.setText2(R.id.title, product.getParentName());
            holder.setText2(2131362405, product.getName());
         } else {
            holder.setText2(2131362405, "图书");
         }

         holder.setImageUrl(2131362852, product.getPic());
      } else {
         holder.setVisible(2131362726, View.VISIBLE);
         holder.setVisible(2131362852, View.GONE);
         // INVISIBLE rather than GONE hides the quantity view while keeping its space in the row.
         holder.setVisible(2131363320, View.INVISIBLE);
         holder.setVisible(2131362405, View.GONE);
         holder.setImageUrl(2131362726, product.getPic());
      }

      holder.setText2(2131363507, Intrinsics.stringPlus("￥", product.getPrice()));
      holder.setText2(2131363320, Intrinsics.stringPlus("x", product.getNumber()));
   }
}
