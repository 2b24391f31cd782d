/*
 * Sends the paged list request for contract audit records. The presenter fills the
 * PayRecordParams, and this model converts them with GsonParamUtils.beanToMd5 before calling
 * HttpHelper's queryContractAudit.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayRecordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.ContractAuditContract

class ContractAuditModel : ContractAuditContract.Model {

    override fun onContractRecordInfo(params: PayRecordParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryContractAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
