/*
 * Draws one day cell of a week strip, showing the day number as the last two characters of time
 * with any leading zero dropped. A chosen day gets a filled oval and white text; otherwise the
 * cell gets a white oval, with today's text in a highlight colour.
 */
package com.beltetix.propertymanager.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.bean.ThisWeekUtilsBean
import com.beltetix.propertymanager.R

class MainWeekAdapter(layoutId: Int, data: List<ThisWeekUtilsBean>) :
    BaseQuickAdapter<ThisWeekUtilsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ThisWeekUtilsBean?) {
        item?.run {
            // last two characters of the date, without a leading zero
            val substring = time.substring(time.length - 2)
            // For a time ending in 05 the cell shows 5, and for one ending in 12 it shows 12. The
            // time must have at least two characters, or substring throws.
            helper.setText(R.id.tv_date, if (substring.startsWith("0")) {
                substring.substring(substring.length - 1)
            } else {
                substring
            })
            // Being chosen wins over being today, so isToday only affects the text colour of a day
            // that is not chosen.
            if (item.isChoose) {
                helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_oval_f0)
                    .setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.white))
            } else {
                // The background is set in both branches, so a recycled cell never keeps the
                // filled oval of a previously chosen day.
                helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_oval_white)
                if (item.isToday) {
                    helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.c_25CEA7))
                } else {
                    helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, R.color.c_666666))
                }
            }
        }
    }


}
