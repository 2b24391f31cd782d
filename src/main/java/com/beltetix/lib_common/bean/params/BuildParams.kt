/*
 * Request params that add a name to the inherited mobile, token and building ID.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class BuildParams : BaseParamBean() {
    var name: String? = null
}
