/*
 * Declares the MVP roles for a refund-record list with building and payment-type filters and a
 * confirm-collection action. Record filters arrive as loose arguments and must become
 * LivePayParams for the Model. Results reach the View as a RefundRecordBean through either
 * getRefundRecordSuccess or loadRefundRecordSuccess. Confirming collection takes a nullable id and
 * reports a BaseResBean through paymentSuccess.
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

interface RefundContract {

    interface Model : IBaseModel {

        fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)

        fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>)

        /**
         * Shares LivePayParams with the payment lists, so the same filter shape serves refunds.
         */
        fun onRefundRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>)

        fun onConfirmCollection(params: UrgePaymentParams, callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {

        fun getBuildInfoSuccess(bean: BuildInfoBean,isFirst: Boolean)

        fun getPaymentTypeSuccess(bean: PaymentTypeBean)

        fun getRefundRecordSuccess(bean: RefundRecordBean)

        fun loadRefundRecordSuccess(bean: RefundRecordBean)

        fun paymentSuccess(bean: BaseResBean)

    }

    interface Presenter : IBasePresenter {

        /**
         * The flag is named refresh here, though getBuildInfoSuccess calls its flag isFirst.
         */
        fun onGetBuildInfo(refresh: Boolean)

        fun onPaymentType()

        /**
         * Same filter shape as LifePayContract: state, buildId and typeList may be null, and typeList
         * can be empty.
         */
        fun onRefundRecordInfo(page: Int, state: Short?, buildId: Long?, typeList: MutableList<Short>?)

        fun onConfirmCollection(id: Long?)
    }
}
