/*
 * Response holding a payment audit's status code, its reject reason and name/value rows for
 * display.
 */
package com.beltetix.moduleaudit.bean

import com.beltetix.lib_common.base.BaseResBean

class AuditPayDetailsBean : BaseResBean() {
    var status: Short? = null
    var rejectReason: String? = null
    var infoList: List<DisplayInfo>? = null

    class DisplayInfo {
        var name: String? = null
        var value: String? = null
    }
}
