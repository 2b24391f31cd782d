/*
 * Request params with a status, the report time text, a MAC, and the key and device IDs.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class UpUnlockParams : BaseParamBean() {
    var status: Short? = null
    var reportTime: String? = null
    var mac: String? = null
    var keyId: Long? = null
    var deviceId: Long? = null
}
