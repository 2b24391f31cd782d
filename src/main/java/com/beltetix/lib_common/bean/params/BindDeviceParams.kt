/*
 * Request params naming a device by building device ID, model, MAC, cipher_id and
 * protocal_version, on top of the user fields.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class BindDeviceParams : BaseParamBean() {
    var buildingDeviceId: String? = null
    var model: String? = null
    var mac: String? = null
    var cipher_id: String? = null
    var protocal_version: String? = null
}
