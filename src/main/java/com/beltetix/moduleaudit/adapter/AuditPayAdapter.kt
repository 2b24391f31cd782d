/*
 * Binds each contract payment audit row to its enterprise, status, code, type and a unit price
 * text.
 */
package com.beltetix.moduleaudit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.bean.AuditPayRecordBean

class AuditPayAdapter(layoutId: Int, data: List<AuditPayRecordBean.ContractPaymentAudit>)
    : BaseQuickAdapter<AuditPayRecordBean.ContractPaymentAudit, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: AuditPayRecordBean.ContractPaymentAudit?) {
        item?.let {
            helper.setText(R.id.tv_name, it.enterpriseName)
                .setText(R.id.tv_state, it.statusName)
                .setText(R.id.tv_number, it.code)
                .setText(R.id.tv_type, it.typeName)
                .setText(R.id.tv_unit, (it.unitPrice?.toString() ?: "") + it.unitName)
        }
    }
}
