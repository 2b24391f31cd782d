/*
 * Response with one page of contract payment audits. Each audit carries enterprise, contract
 * dates, type, unit price and amount.
 */
package com.beltetix.moduleaudit.bean

import com.beltetix.lib_common.base.BaseResBean

class AuditPayRecordBean : BaseResBean() {
    var auditList: List<ContractPaymentAudit>? = null
    /**
     * Read from the response rather than counted from auditList, and 0 when absent.
     */
    var totalCount: Int = 0

    class ContractPaymentAudit {
        var id: Long? = null
        var enterpriseName: String? = null
        var statusName: String? = null
        var code: String? = null
        var beginDate: String? = null
        var endDate: String? = null
        var signDate: String? = null
        var typeName: String? = null
        var unitPrice: Double? = null
        var unitName: String? = null
        var amount: Double? = null
    }
}
