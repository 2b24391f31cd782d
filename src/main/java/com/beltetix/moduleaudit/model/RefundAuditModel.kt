/*
 * Sends the paged list request for refund audit records. The caller fills the PayRecordParams, and
 * this model converts them with GsonParamUtils.beanToMd5 before calling HttpHelper's
 * queryRefundAudit.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.RefundAuditContract

class RefundAuditModel : RefundAuditContract.Model {

    override fun onRefundRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryRefundAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
