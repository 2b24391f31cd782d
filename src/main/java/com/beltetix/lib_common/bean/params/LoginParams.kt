/*
 * Request params that add a code string to the inherited user fields.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class LoginParams : BaseParamBean() {
    var code: String? = null
}
