/*
 * Renders each payment type as a checkbox labelled with its name and checked according to
 * isChoose.
 */
package com.beltetix.modulelifepay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.bean.PaymentTypeBean

class PayTypeAdapter(layoutId: Int, data: List<PaymentTypeBean.EnumMap>?) :
    BaseQuickAdapter<PaymentTypeBean.EnumMap, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: PaymentTypeBean.EnumMap?) {
        // isChoose must be non-null for every item, because the not-null assertion throws
        // otherwise.
        helper.setText(R.id.cb_type, item?.name).setChecked(R.id.cb_type, item?.isChoose!!)
    }
}
