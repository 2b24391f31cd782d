/*
 * Shows each display entry of a refund record as a label-value row, with name in the number view
 * and value in tv_number, like the payment details adapter. Null items are skipped.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.RefundRecordBean

class LifeRefundDetailsAdapter(layoutId: Int, data: MutableList<RefundRecordBean.Payment.DisplayInfo>) :
    BaseQuickAdapter<RefundRecordBean.Payment.DisplayInfo, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RefundRecordBean.Payment.DisplayInfo?) {
        if (item != null) {
            helper.setText(R.id.number, item.name)
                .setText(R.id.tv_number, item.value)
        }
    }
}
