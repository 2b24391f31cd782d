/*
 * Binds payment records for a management list: type label, enterprise, status text, amount, cycle
 * and a status-driven action button. Taps on the button reach the adapter's child-click listener.
 * Statuses 1 and 2 show the button row with different labels, and anything else hides it.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.utils.StringDealUtil
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.PayRecordBean

class PayManagerAdapter(layoutId: Int, data: MutableList<PayRecordBean.Payment>) :
    BaseQuickAdapter<PayRecordBean.Payment, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: PayRecordBean.Payment?) {
        if (item != null) {
            // For status 3 a fixed success label replaces the server's statusName. A null amount
            // binds as null text, because the safe call yields null.
            helper.setText(R.id.pay, item.paymentTypeName + "：")
                .setText(R.id.tv_name, item.enterpriseName)
                .setText(R.id.tv_state, if (item.status?.toInt() == 3) "缴费成功" else item.statusName)
                .setText(R.id.tv_pay, item.amount?.toString())
                .setText(
                    R.id.tv_cycle,
                    StringDealUtil.getStringTime(item.beginDate) + item.endDate
                )
                .addOnClickListener(R.id.tv_state_btn)
        }
        // setGone(id, true) shows the button row. Statuses 1 and 2 get an action label and status
        // 3 hides the row. Other codes hide it too.
        when (item?.status?.toInt()) {
            1 -> {
                helper.setText(R.id.tv_state_btn, "费用催缴").setGone(R.id.layout_btn, true)
            }
            2 -> {
                helper.setText(R.id.tv_state_btn, "确认收款").setGone(R.id.layout_btn, true)
            }
            3 -> {
                helper.setGone(R.id.layout_btn, false)
            }
            else -> {
                helper.setGone(R.id.layout_btn, false)
            }
        }
    }
}
