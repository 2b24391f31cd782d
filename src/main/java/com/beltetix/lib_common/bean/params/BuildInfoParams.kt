/*
 * Parameter bean extending BaseParamBean; both Boolean flags start false and enterpriseId starts
 * null.
 */
package com.beltetix.lib_common.bean.params

import com.beltetix.lib_common.base.BaseParamBean

class BuildInfoParams : BaseParamBean() {
    var excludeRoom: Boolean = false
    var enterpriseId: Long? = null
    var showAllItem: Boolean = false
}
