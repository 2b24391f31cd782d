/*
 * Request params pairing an ID with a list of finished image URL strings.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class FinishRepairInfoParams : BaseParamBean() {
    var id: Long? = null
    var finishedImageUrlList: List<String>? = null
}
