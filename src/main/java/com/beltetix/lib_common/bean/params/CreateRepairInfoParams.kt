/*
 * Parameter bean whose fields all start null except positionType, which has a numeric default.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class CreateRepairInfoParams : BaseParamBean() {
    var buildingStructureId: Long? = null
    var contact: String? = null
    var contactPhone: String? = null
    var content: String? = null
    var deviceTypeConfigId: Long? = null
    var imageUrlList: List<String>? = null
    var position: String? = null
    /**
     * Starts at 2 rather than null, so it has a value even when the caller never sets it.
     */
    var positionType: Short = 2
}
