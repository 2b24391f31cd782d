/*
 * Backs the refund details screen, which creates it empty and fills it through setNewData; each
 * DisplayInfo gives a tv_key label and a tv_value text, and a null item is left unbound.
 */
package com.beltetix.moduleaudit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.bean.AuditPayDetailsBean

class AuditRefundDetailsAdapter(layoutId: Int, data: List<AuditPayDetailsBean.DisplayInfo>)
    : BaseQuickAdapter<AuditPayDetailsBean.DisplayInfo, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: AuditPayDetailsBean.DisplayInfo?) {
        item?.let {
            helper.setText(R.id.tv_key, item.name)
                    .setText(R.id.tv_value, item.value)
        }
    }
}
