/*
 * Request params pairing an ID with a list of Long IDs in keyUserIdList.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class DispatchParams : BaseParamBean() {
    var id: Long? = null
    var keyUserIdList: List<Long>? = null
}
