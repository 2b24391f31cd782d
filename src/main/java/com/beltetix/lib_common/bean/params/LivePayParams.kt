/*
 * Parameter bean mixing date range, paging and filter fields; every field is nullable and starts
 * null.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class LivePayParams : BaseParamBean() {
    var beginDate: String? = null
    var buildingStructureId: Long? = null    
    var endDate: String? = null
    var enterpriseId: Long? = null
    var pageSize: Int? = null
    var paymentType: Short? = null
    var status: Short? = null
    var startIndex: Int? = null
    var startPage: Int? = null
    /**
     * A list held apart from the single paymentType; nothing here stops both being set together.
     */
    var paymentTypeList: List<Short>? = null
}
