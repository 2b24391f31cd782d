/*
 * Issues the two network calls for a single refund audit record: fetching its details and
 * confirming a decision on it. Each method converts its params with GsonParamUtils.beanToMd5 and
 * passes the caller's StatusCallBack unchanged to HttpHelper, so replies arrive only through that
 * callback.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayAuditParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.RefundDetailsContract

class RefundDetailsModel : RefundDetailsContract.Model {
    override fun onGetRefundDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getRefundAuditDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onAudit(params: PayAuditParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmRefundAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
