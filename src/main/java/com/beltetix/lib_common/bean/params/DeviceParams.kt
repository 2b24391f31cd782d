/*
 * Request params with a name, startPage and pageSize, each of them nullable.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class DeviceParams : BaseParamBean() {
    var name: String? = null
    var startPage: Int? = null
    var pageSize: Int? = null
}
