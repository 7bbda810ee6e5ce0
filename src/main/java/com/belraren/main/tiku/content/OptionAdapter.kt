/*
 * Binds each OptionBean to a row by hiding one view and putting the bean's option and content
 * strings into two text views.
 */
package com.belraren.main.tiku.content

import android.view.View
import app.adapter.ListBaseAdapter
import com.belraren.bean.tikubean.OptionBean
import com.mobile.auth.R

class OptionAdapter(dataList: ArrayList<OptionBean>) :
    ListBaseAdapter<OptionBean>(dataList, 2131559030) {
    override fun bindView(holder: ViewHolder, optionBean: OptionBean) {
        holder.setVisible(2131363754, View.INVISIBLE)
        holder.setText(2131363346, optionBean.option)
        holder.setText(R.id.content, optionBean.content)
    }
}
