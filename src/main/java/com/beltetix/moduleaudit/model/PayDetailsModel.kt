/*
 * Issues the two network calls behind the payment detail view: fetching one payment record's
 * details and confirming an audit decision on it. Each method converts its params with
 * GsonParamUtils.beanToMd5 and passes the caller's StatusCallBack straight to HttpHelper, so
 * results reach the caller only through that callback.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayAuditParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.PayDetailsContract

class PayDetailsModel : PayDetailsContract.Model {
    override fun onGetPayDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getContractPaymentAuditDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onAudit(params: PayAuditParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmContractPaymentAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
