/*
 * Reply listing enterprises by ID and name, each with a selection flag that starts false.
 */
package com.beltetix.lib_common.bean

import com.beltetix.lib_common.base.BaseResBean

class EnterpriseInfoBean : BaseResBean() {
    val enterpriseList: MutableList<IdName>? = null

    class IdName {
        var id: Long? = null
        var name: String? = null
        var isChoose: Boolean = false
    }
}
