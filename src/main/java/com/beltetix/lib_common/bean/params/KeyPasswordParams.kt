/*
 * Parameter bean holding one nullable appDeviceId string, null until assigned.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class KeyPasswordParams : BaseParamBean() {
    var appDeviceId: String? = null
}
