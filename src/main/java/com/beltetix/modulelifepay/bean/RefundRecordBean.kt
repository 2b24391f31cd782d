/*
 * Response for refund records: total, pending and refunded amounts, a record count and a date
 * range, plus the list of refunds. Each refund carries the payment's period and its own name/value
 * rows.
 */
package com.beltetix.modulelifepay.bean

import com.beltetix.lib_common.base.BaseResBean

class RefundRecordBean : BaseResBean() {
    /**
     * The amounts and the count are 0 when absent from the response; lists and dates are null.
     */
    var totalAmount: Double = 0.0
    var pendingRefundAmount: Double = 0.0
    var haveRefundAmount: Double = 0.0
    var totalCount: Int = 0
    var beginDate: String? = null
    var endDate: String? = null
    var refundList: List<Payment>? = null

    class Payment {
        var id: Long? = null
        var status: Short? = null
        var statusName: String? = null
        var amount: Double? = null
        var paymentName: String? = null
        var paymentTypeName: String? = null
        var enterpriseName: String? = null
        var paymentInfoBeginDate: String? = null
        var paymentInfoEndDate: String? = null
        /**
         * Name/value pairs shown for this refund.
         */
        var infoList: List<DisplayInfo>? = null

        class DisplayInfo {
            var name: String? = null
            var value: String? = null
        }
    }
}
