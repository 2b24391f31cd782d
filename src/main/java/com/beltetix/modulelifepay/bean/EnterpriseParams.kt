/*
 * Request parameters that add a name to the shared base parameters.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseParamBean

class EnterpriseParams : BaseParamBean() {
    var name: String? = null
}
