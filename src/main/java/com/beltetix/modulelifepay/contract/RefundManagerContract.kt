/*
 * Declares the MVP roles for a refund-management list: building and payment-type loading, paged
 * refund records and a commit-refund action. Like PayManagerContract, the Presenter takes a ready
 * LivePayParams plus a page. The Model reports String results that must become the BuildInfoBean,
 * PaymentTypeBean or RefundRecordBean the View expects.
 */
package com.beltetix.modulelifepay.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.bean.RefundRecordBean

interface RefundManagerContract {

    interface Model : IBaseModel {

        fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)

        fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>)

        fun onRefundRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>)

        /**
         * Commit uses UrgePaymentParams, the same params type used for confirm, urge and
         * collection elsewhere in the module.
         */
        fun onCommitRefund(params: UrgePaymentParams, callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {

        fun getBuildInfoSuccess(bean: BuildInfoBean,isFirst: Boolean)

        fun getPaymentTypeSuccess(bean: PaymentTypeBean)

        fun getRefundRecordSuccess(bean: RefundRecordBean)

        fun loadRefundRecordSuccess(bean: RefundRecordBean)

        fun paymentSuccess(bean: BaseResBean)

    }

    interface Presenter : IBasePresenter {

        fun onGetBuildInfo(isFirst: Boolean)

        fun onPaymentType()

        fun onRefundRecordInfo(page: Int, params: LivePayParams)

        /**
         * payId is nullable, so a missing id must be handled before UrgePaymentParams is built.
         */
        fun onCommitRefund(payId: Long?)

    }
}
