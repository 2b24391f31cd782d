/*
 * Shows each display entry of a payment as a label-value row, with name in the number view and
 * value in tv_number. Null items leave the row untouched.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.PayRecordBean

class LifePayDetailsAdapter(layoutId: Int, data: MutableList<PayRecordBean.Payment.DisplayInfo>) :
    BaseQuickAdapter<PayRecordBean.Payment.DisplayInfo, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: PayRecordBean.Payment.DisplayInfo?) {
        if (item != null) {
            helper.setText(R.id.number, item.name)
                .setText(R.id.tv_number, item.value)
        }
    }
}
