/*
 * Parameter bean with a target id, a pass flag and a reject reason, all initially null.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class PayAuditParams : BaseParamBean() {
    var id: Long? = null
    var isPass: Boolean? = null
    var rejectReason: String? = null
}
