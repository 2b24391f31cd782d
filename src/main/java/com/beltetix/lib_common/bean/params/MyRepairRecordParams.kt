/*
 * Request params combining a status, paging by startPage and pageSize, a range from beginDate to
 * endDate, and a building structure ID.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class MyRepairRecordParams : BaseParamBean() {
    var status: Short? = null
    var startPage: Int? = null
    var pageSize: Int? = null
    var beginDate: String? = null
    var endDate: String? = null
    var buildingStructureId: Long? = null
}
