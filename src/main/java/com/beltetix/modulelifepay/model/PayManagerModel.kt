/*
 * Implements PayManagerContract.Model with five stateless requests through HttpHelper, each
 * converting its params via GsonParamUtils.beanToMd5 and reporting through StatusCallBack. It
 * matches LifePayModel for the building and payment-type lookups but lists records through
 * queryPayment instead of queryMyPayment. It also adds the urge and confirm actions found in
 * LifePayDetailsModel.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.PayManagerContract

class PayManagerModel : PayManagerContract.Model {

    override fun onPayRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryPayment(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryPaymentTypeView(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * Calls the same urgePayment endpoint, with the same UrgePaymentParams type, as
     * LifePayDetailsModel.onUrgePayment, so a change to this request affects both models.
     */
    override fun onUrgePayment(params: UrgePaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().urgePayment(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onConfirmPayment(
        params: UrgePaymentParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().confirmPayment(GsonParamUtils.beanToMd5(params),callBack)
    }
}
