/*
 * Declares the MVP roles for one refund's detail screen. The Presenter takes a bare id, while the
 * Model takes PayDetailsParams or UrgePaymentParams and reports a String result. The View gets a
 * RefundDetailsBean for the details.
 */
package com.beltetix.modulelifepay.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulelifepay.bean.RefundDetailsBean

interface LifeRefundDetailsContract {

    interface Model : IBaseModel {

        fun onRefundDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>)

        fun onCommitRefund(params: UrgePaymentParams, callBack: StatusCallBack<String>)

        fun onConfirmCollection(params: UrgePaymentParams, callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {

        fun getRefundDetailsSuccess(bean: RefundDetailsBean)

        /**
         * Single success callback for both the commit-refund and confirm-collection actions, since
         * neither has a callback of its own.
         */
        fun paymentSuccess(bean: BaseResBean)

    }

    interface Presenter : IBasePresenter {

        fun onRefundDetailsInfo(payId: Long)

        fun onCommitRefund(payId: Long)

        fun onConfirmCollection(payId: Long)

    }
}
