/*
 * Parameter bean carrying one nullable registrationId string, null until assigned.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class PushParams : BaseParamBean() {
    var registrationId: String? = null
}
