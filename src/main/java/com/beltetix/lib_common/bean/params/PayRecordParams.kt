/*
 * Parameter bean with three nullable paging fields, all null until the caller assigns them.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class PayRecordParams : BaseParamBean() {
    var pageSize: Int? = null
    var startIndex: Int? = null
    var startPage: Int? = null
}
