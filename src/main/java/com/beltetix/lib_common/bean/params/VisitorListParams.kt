/*
 * Parameter bean with the same three nullable paging fields as PayRecordParams, all starting null.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class VisitorListParams : BaseParamBean() {
    var pageSize: Int? = null
    var startIndex: Int? = null
    var startPage: Int? = null
}
