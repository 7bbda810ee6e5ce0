/*
 * Draws one answer-sheet cell per question: its 1-based number and a background chosen from the
 * user's selection, the correct answer and the analysed flag. It binds to the list it is given, so
 * PlanTestActivity redraws it by changing unansweredList and notifying.
 */
package com.belraren.main.study.test

import android.graphics.Color
import android.text.TextUtils
import app.adapter.ListBaseAdapter
import com.belraren.R
import com.belraren.base.BaseApplication
import com.belraren.bean.gsonbean.AnserCardGsonBean.DataBean
import java.util.ArrayList

/**
 * 答题卡适配器
 */
class PlanTestAnswerSheetAdapter(list: ArrayList<DataBean>) :
    ListBaseAdapter<DataBean>(list, 2131558866) {
        /**
         * The number comes from the holder position, so it follows the order of the bound list.
         */
        override fun bindView(holder: ListBaseAdapter.ViewHolder, question: DataBean) {
        holder.setText2(R.id.textOne, (holder.position + 1).toString())
            // A cell whose selection is empty or "N" falls through to the neutral colour and
            // background.
            if (!TextUtils.isEmpty(question.userSelect) && (question.userSelect != "N")) {
                val correctAnswer = question.t_Anser //正确答案
                //多选
                if (correctAnswer != null && correctAnswer.trim { it <= ' ' }.length > 1) {
                    if (question.isJx) { //是否是解析模式
                        if (question.userSelect == question.t_Anser) { //回答正确
                            holder.setTextColor2(R.id.textOne, Color.WHITE)
                            holder.setBackgroundRes(R.id.textOne, 2131230873)
                        } else { //回答错误
                            holder.setTextColor2(R.id.textOne, Color.WHITE)
                            holder.setBackgroundRes(R.id.textOne, 2131230887)
                        }
                    } else { //普通模式
                        holder.setTextColor2(R.id.textOne, Color.WHITE)
                        holder.setBackgroundRes(R.id.textOne, 2131230897)
                    }
                } else { //单选
                    if (question.userSelect == question.t_Anser) { //回答正确
                        holder.setTextColor2(R.id.textOne, Color.WHITE)
                        holder.setBackgroundRes(R.id.textOne, 2131230873)
                    } else { //回答错误
                        holder.setTextColor2(R.id.textOne, Color.WHITE)
                        holder.setBackgroundRes(R.id.textOne, 2131230887)
                    }
                }
            } else {
                holder.setTextColor2(R.id.textOne, BaseApplication.getContext().resources.getColor(2131099700))
                holder.setBackgroundRes(R.id.textOne, 2131230875)
            }
    }
}
