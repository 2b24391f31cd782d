/*
 * Request params holding one nullable ID beside the inherited user fields.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class RevokeRepairParams : BaseParamBean() {
    var id: Long? = null
}
