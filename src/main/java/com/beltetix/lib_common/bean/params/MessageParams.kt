/*
 * Request params that add a time string to the inherited user fields.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class MessageParams : BaseParamBean() {
    var time: String? = null
}
