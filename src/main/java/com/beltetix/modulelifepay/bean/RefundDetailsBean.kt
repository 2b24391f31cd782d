/*
 * Wraps one nullable refund, typed as RefundRecordBean's nested Payment class.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class RefundDetailsBean  : BaseResBean(){

    var refund: RefundRecordBean.Payment? = null
}
