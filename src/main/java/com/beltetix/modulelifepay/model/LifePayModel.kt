/*
 * Implements LifePayContract.Model with three stateless calls to HttpHelper, for payment records,
 * building structure and payment types. Each call converts its params bean through
 * GsonParamUtils.beanToMd5 and delivers the String result to the StatusCallBack.
 */
package com.beltetix.modulelifepay.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulelifepay.contract.LifePayContract

class LifePayModel : LifePayContract.Model {
    override fun onPayRecordInfo(params: LivePayParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryMyPayment(GsonParamUtils.beanToMd5(params),callBack)
    }

    override fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params),callBack)
    }

    /**
     * Uses the same queryPaymentTypeView endpoint as PayManagerModel, RefundManagerModel and
     * RefundModel, so a change to its parameters affects all of them.
     */
    override fun onPaymentType(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryPaymentTypeView(GsonParamUtils.beanToMd5(params),callBack)
    }

}
