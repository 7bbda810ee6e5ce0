package com.belraren.pay;

import androidx.media.R;

import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;

import app.adapter.ListBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Add-on product row. "班次栏目" items show one image view and hide the other two views; all other
 * types do the reverse.
 */
public final class ChangeProductAdapter extends ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ChangeProductBean> {
   public ChangeProductAdapter(@Nullable ArrayList<ConfirmOrderGsonBean.DataBean.ChangeProductBean> list) {
      super(list, 2131558931);
   }

   @Override
   public void bindView(@NotNull ListBaseAdapter.ViewHolder holder, @NotNull ConfirmOrderGsonBean.DataBean.ChangeProductBean obj) {
      holder.setText2(R.id.title, obj.getName());
      if (!Intrinsics.areEqual(obj.getType(), "班次栏目")) {
         holder.setVisible(2131362726, 8);
         holder.setVisible(2131362852, 0);
         holder.setVisible(2131362405, 0);
         holder.setImageUrl(2131362852, obj.getPic());
      } else {
         holder.setVisible(2131362726, 0);
         holder.setVisible(2131362852, 8);
         holder.setVisible(2131362405, 8);
         holder.setImageUrl(2131362726, obj.getPic());
      }

      int iconRes;
      // The icon follows isSelect, so the list must be refreshed after a toggle.
      if (obj.isSelect()) {
         iconRes = 2131689901;
      } else {
         iconRes = 2131689904;
      }

      holder.setImageRes(2131362810, iconRes);
      holder.setText2(2131363507, Intrinsics.stringPlus("￥", obj.getPrice()));
      holder.setText2(2131363333, Intrinsics.stringPlus("￥", obj.getOriginalPrice()));
   }
}
