/*
 * Implements LifeRefundDetailsContract.Model with one detail lookup and two actions. Each turns
 * its params bean through GsonParamUtils.beanToMd5 before handing it, with the StatusCallBack, to
 * HttpHelper, and no state is kept between calls.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.LifeRefundDetailsContract

class LifeRefundDetailsModel : LifeRefundDetailsContract.Model {

    override fun onRefundDetailsInfo(
        params: PayDetailsParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().getRefundDetail(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * Takes the same UrgePaymentParams type as onCommitRefund, so one bean shape serves both
     * actions and only the HttpHelper endpoint differs.
     */
    override fun onConfirmCollection(
        params: UrgePaymentParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().confirmCollection(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onCommitRefund(params: UrgePaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmRefund(GsonParamUtils.beanToMd5(params),callBack)
    }

}
