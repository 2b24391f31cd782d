/*
 * List of payment types as id/name pairs, each with a selection flag that defaults to false.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class PaymentTypeBean : BaseResBean() {
    var dataList: List<EnumMap>? = null

    class EnumMap {
        var id: Short? = null
        var name: String? = null
        var isChoose: Boolean = false
    }
}
