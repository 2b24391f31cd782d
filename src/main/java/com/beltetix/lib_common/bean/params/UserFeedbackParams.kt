/*
 * Request params with a type code, a description and an img string.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class UserFeedbackParams : BaseParamBean() {
    var type: Short? = null
    var description: String? = null
    var img: String? = null
}
