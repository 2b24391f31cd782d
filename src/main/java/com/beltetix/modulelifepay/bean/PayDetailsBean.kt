/*
 * Wraps one nullable payment, reusing PayRecordBean's nested Payment type for the detail response.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class PayDetailsBean : BaseResBean() {

    var payment: PayRecordBean.Payment? = null
}
