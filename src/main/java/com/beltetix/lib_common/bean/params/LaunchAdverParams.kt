/*
 * Request params carrying a signature, timestamp, accessId, appId, a list of position IDs and a
 * phone number, each nullable.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class LaunchAdverParams : BaseParamBean() {
    var signature: String? = null
    var timestamp: Long? = null
    var accessId: String? = null
    var appId: Long? = null
    var appPositionIdList: List<Long>? = null
    var phone: String? = null
}
