/*
 * Implements RefundContract.Model as four stateless forwards to HttpHelper. Each converts its
 * params with GsonParamUtils.beanToMd5 and leaves the String outcome to the StatusCallBack. It
 * differs from RefundManagerModel by listing records through queryMyRefund and by offering
 * confirmCollection instead of confirmRefund.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.bean.params.UrgePaymentParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.RefundContract

class RefundModel : RefundContract.Model {
    override fun onRefundRecordInfo(
        params: LivePayParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().queryMyRefund(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryPaymentTypeView(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * Uses the same endpoint and params type as LifeRefundDetailsModel.onConfirmCollection, so the
     * two must stay in step when either request changes.
     */
    override fun onConfirmCollection(
        params: UrgePaymentParams,
        callBack: StatusCallBack<String>
    ) {
        HttpHelper.get().confirmCollection(GsonParamUtils.beanToMd5(params),callBack)
    }


}
