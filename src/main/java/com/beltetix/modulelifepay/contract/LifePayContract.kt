/*
 * Declares the MVP roles for a payment-record screen with building and payment-type filters. The
 * Presenter takes plain arguments while the Model takes BuildInfoParams, BaseParamBean or
 * LivePayParams and reports a raw String. An implementation must build those params and turn each
 * String into the bean the View expects. Record results reach the View through two separate
 * methods, getPayRecordSuccess and loadPayRecordSuccess, both taking a PayRecordBean.
 */
package com.beltetix.modulelifepay.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean

interface LifePayContract {

    interface Model : IBaseModel {

        fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>)

        fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>)

        fun onPayRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>)

    }

    interface View : IBaseView {

        /**
         * isFirst matches the flag given to Presenter.onGetBuildInfo, so the View can tell which
         * kind of request produced this result.
         */
        fun getBuildInfoSuccess(bean: BuildInfoBean,isFirst: Boolean)

        fun getPaymentTypeSuccess(bean: PaymentTypeBean)

        fun getPayRecordSuccess(bean: PayRecordBean)

        fun loadPayRecordSuccess(bean: PayRecordBean)

    }

    interface Presenter : IBasePresenter {

        fun onGetBuildInfo(isFirst: Boolean)

        fun onPaymentType()

        /**
         * state, buildId and typeList may be null; typeList can be empty.
         */
        fun onPayRecordInfo(page: Int, state: Short?, buildId: Long?, typeList: List<Short>?)
    }
}
