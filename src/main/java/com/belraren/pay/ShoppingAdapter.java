package com.belraren.pay;

import androidx.media.R;

import com.belraren.bean.gsonbean.ConfirmOrderGsonBean;

import app.adapter.ListBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Order line row. Items tagged "班次栏目" use the class image view and hide the quantity and secondary
 * text. Other items use the other image view and show both.
 */
public final class ShoppingAdapter extends ListBaseAdapter<ConfirmOrderGsonBean.DataBean.ShoppingsBean> {
   public ShoppingAdapter(@Nullable ArrayList<ConfirmOrderGsonBean.DataBean.ShoppingsBean> list) {
      super(list, 2131559002);
   }

   @Override
   public void bindView(@NotNull ListBaseAdapter.ViewHolder holder, @NotNull ConfirmOrderGsonBean.DataBean.ShoppingsBean obj) {
      holder.setText2(R.id.title, obj.getName());
      holder.setText2(2131362209, Intrinsics.stringPlus("类别：", obj.getProduceColumn()));
      if (!Intrinsics.areEqual(obj.getProduceColumn(), "班次栏目")) {
         holder.setVisible(2131362726, 8);
         holder.setVisible(2131362852, 0);
         holder.setVisible(2131363320, 0);
         holder.setVisible(2131362405, 0);
         // With a parent name, the title becomes the parent name and the item's own name moves to
         // the secondary line. Without one, the secondary line falls back to "图书".
         if (obj.getParentName() != null && !Intrinsics.areEqual(obj.getParentName(), "")) {
            holder.setText2(R.id.title, obj.getParentName());
            holder.setText2(2131362405, obj.getName());
         } else {
            holder.setText2(2131362405, "图书");
         }

         holder.setImageUrl(2131362852, obj.getPic());
      } else {
         holder.setVisible(2131362726, 0);
         holder.setVisible(2131362852, 8);
         // INVISIBLE rather than GONE keeps the row height stable. The quantity text is still set
         // below.
         holder.setVisible(2131363320, 4);
         holder.setVisible(2131362405, 8);
         holder.setImageUrl(2131362726, obj.getPic());
      }

      holder.setText2(2131363507, Intrinsics.stringPlus("￥", obj.getPrice()));
      holder.setText2(2131363320, Intrinsics.stringPlus("x", obj.getNumber()));
   }
}
