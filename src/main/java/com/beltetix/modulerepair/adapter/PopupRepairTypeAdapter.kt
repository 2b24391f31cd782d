/*
 * Draws each repair device type config as a checkbox whose look follows isChoose. A chosen entry
 * gets the white background, c_main text and bold type; the rest get the c_F5F5F5 background,
 * c_333333 text and default type.
 */
package com.beltetix.modulerepair.adapter

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.bean.RepairProjectBean

class PopupRepairTypeAdapter(layoutId: Int, data: List<RepairProjectBean.RepairDeviceTypeConfig>?) :
    BaseQuickAdapter<RepairProjectBean.RepairDeviceTypeConfig, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RepairProjectBean.RepairDeviceTypeConfig) {
        // Every style is set both ways on each bind because recycled rows keep their last item's
        // styling. Dropping the unchosen branch would let an unchosen entry show stale bold text.
        val checkBgColor: Int = ContextCompat.getColor(mContext, R.color.white)
        val grayBgColor: Int = ContextCompat.getColor(mContext, R.color.c_F5F5F5)

        helper.setText(R.id.cb_floor, item.name)
            .setBackgroundColor(R.id.cb_floor, if (!item.isChoose) grayBgColor else checkBgColor)
            .setTextColor(
                R.id.cb_floor,
                when {
                    item.isChoose -> ContextCompat.getColor(mContext, R.color.c_main)
                    else -> ContextCompat.getColor(mContext, R.color.c_333333)
                }
            )
            .setTypeface(
                R.id.cb_floor,
                if (item.isChoose) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            )

    }
}
