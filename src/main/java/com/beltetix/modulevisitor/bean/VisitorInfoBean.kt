/*
 * Carries the enter and exit passwords from a visitor-creation response.
 */
package com.beltetix.modulevisitor.bean

import com.beltetix.lib_common.base.BaseResBean

class VisitorInfoBean : BaseResBean() {

    var enterPassword: String? = null
    var exitPassword: String? = null


}
