/*
 * Declares the MVP roles for a payment-management list. It combines LifePayContract's building,
 * type and record loading with the confirm and urge actions of the detail screen. Unlike
 * LifePayContract, the Presenter takes a ready LivePayParams for records and a nullable payId for
 * actions. Model methods report raw String results, while the View receives parsed beans.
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
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean

interface PayManagerContract {

    interface Model : IBaseModel {

        fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)

        fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>)

        fun onPayRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>)

        fun onConfirmPayment(params: UrgePaymentParams, callBack: StatusCallBack<String>)

        fun onUrgePayment(params: UrgePaymentParams, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {

        fun getBuildInfoSuccess(bean: BuildInfoBean,isFirst: Boolean)

        fun getPaymentTypeSuccess(bean: PaymentTypeBean)

        fun getPayRecordSuccess(bean: PayRecordBean)

        fun loadPayRecordSuccess(bean: PayRecordBean)

        fun paymentSuccess(bean: BaseResBean)
    }

    interface Presenter : IBasePresenter {

        fun onGetBuildInfo(isFirst: Boolean)

        fun onPaymentType()

        /**
         * page travels beside the filter params rather than inside them.
         */
        fun onPayRecordInfo(page: Int, params: LivePayParams)

        /**
         * payId is nullable here, unlike in LifePayDetailsContract, so an implementation has to
         * handle a missing id.
         */
        fun onConfirmPayment(payId: Long?)

        fun onUrgePayment(payId: Long?)

    }
}
