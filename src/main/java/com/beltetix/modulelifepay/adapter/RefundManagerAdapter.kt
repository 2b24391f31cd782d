/*
 * Binds refund records for a management list with enterprise, status, amount in yuan and type. The
 * action row shows only while the status is 1. Status 3 shows a fixed refund-complete label
 * instead of statusName.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.RefundRecordBean

class RefundManagerAdapter(layoutId: Int, data: MutableList<RefundRecordBean.Payment>) :
    BaseQuickAdapter<RefundRecordBean.Payment, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RefundRecordBean.Payment?) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.enterpriseName)
                .setText(R.id.tv_state, if (item.status?.toInt() == 3) "退费完成" else item.statusName)
                .setText(R.id.tv_pay, item.amount.toString() + "元")
                .setText(R.id.tv_type, item.paymentTypeName)
                .setGone(R.id.layout_btn, item.status?.toInt() == 1)
                .addOnClickListener(R.id.tv_state_btn)
        }
    }
}
