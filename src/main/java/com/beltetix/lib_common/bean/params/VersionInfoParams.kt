/*
 * Parameter bean with nullable platform, servertime and version fields, each starting null.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class VersionInfoParams : BaseParamBean() {
    var platform: String? = null
    var servertime: Long? = null
    var version: String? = null
}
