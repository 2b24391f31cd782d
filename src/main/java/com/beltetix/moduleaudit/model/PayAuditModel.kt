/*
 * Sends the paged list request for contract payment audit records. The presenter fills the
 * PayRecordParams, and this model converts them with GsonParamUtils.beanToMd5 before calling
 * queryContractPaymentAudit.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.PayAuditContract

class PayAuditModel : PayAuditContract.Model {

    override fun onPayRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryContractPaymentAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
