/*
 * Response for payment records: three amount totals, a record count and a date range, plus the
 * list of payments. Each payment has its own name/value rows and image links.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class PayRecordBean : BaseResBean() {
    /**
     * Totals and the count are 0 when absent from the response; lists and dates are null.
     */
    var totalAmount: Double = 0.0
    var unPayAmount: Double = 0.0
    var payedAmount: Double = 0.0
    var totalCount: Int = 0
    var beginDate: String? = null
    var endDate: String? = null
    var paymentList: List<Payment>? = null

    class Payment {
        var id: Long? = null
        var status: Short? = null
        var statusName: String? = null
        var amount: Double? = null
        var paymentName: String? = null
        var paymentTypeName: String? = null
        var enterpriseName: String? = null
        var beginDate: String? = null
        var endDate: String? = null
        /**
         * Name/value pairs shown for this payment.
         */
        var infoList: List<DisplayInfo>? = null
        var imageList: List<String>? = null

        class DisplayInfo {
            var name: String? = null
            var value: String? = null
        }
    }
}
