/*
 * Binds each rebate record to a product_list row, showing the user name, course name, paid amount
 * and rebate amount as text.
 */
package com.belraren.rebate

import app.adapter.ListBaseAdapter
import com.belraren.bean.gsonbean.RebateListGson

class RebateListAdapter(list: ArrayList<RebateListGson.DataDTO>) : ListBaseAdapter<RebateListGson.DataDTO>(list, R.layout.product_list) {
    override fun bindView(holder: ViewHolder, bean: RebateListGson.DataDTO) {
        holder.setText2(R.id.tv_name, bean.userName)
        holder.setText2(R.id.tv_course, bean.couseName)
        // Both amounts are turned into strings before being shown.
        holder.setText2(R.id.tv_price, bean.payMoney.toString() + "")
        holder.setText2(R.id.tv_finish, bean.rebateMoney.toString() + "")
    }
}
