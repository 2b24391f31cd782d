/*
 * Request params with a name, visitor mobile, credit and reason, plus the enterprise and room IDs.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class VisitorInfoParams : BaseParamBean() {
    var name: String? = null
    var visitorMobile: String? = null
    var credit: String? = null
    var reason: String? = null
    var enterpriseId: Long? = null
    var roomId: Long? = null
}
