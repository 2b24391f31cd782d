/*
 * Implements RefundManagerContract.Model as four stateless calls into HttpHelper, each passing its
 * params through GsonParamUtils.beanToMd5 and returning the String result only through
 * StatusCallBack. Record listing goes to queryRefund, unlike RefundModel's queryMyRefund. The
 * building and payment-type lookups reuse the endpoints shared by the pay models.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.RefundManagerContract

class RefundManagerModel : RefundManagerContract.Model {
    override fun onRefundRecordInfo(
        params: LivePayParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().queryRefund(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryPaymentTypeView(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * Shares the confirmRefund endpoint and the UrgePaymentParams type with
     * LifeRefundDetailsModel.onCommitRefund, so a change to either request affects both.
     */
    override fun onCommitRefund(params: UrgePaymentParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmRefund(GsonParamUtils.beanToMd5(params),callBack)
    }

}
