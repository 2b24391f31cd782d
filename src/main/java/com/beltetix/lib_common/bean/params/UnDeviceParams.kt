/*
 * Parameter bean holding one nullable buildingDeviceId, null until the caller sets it.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class UnDeviceParams : BaseParamBean() {
    var buildingDeviceId: Long? = null
}
