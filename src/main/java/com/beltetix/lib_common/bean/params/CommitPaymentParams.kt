/*
 * Request params pairing a nullable ID with a list of image strings.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class CommitPaymentParams : BaseParamBean() {
    var id: Long? = null
    var imageList: List<String>? = null
}
