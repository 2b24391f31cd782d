/*
 * Issues the two network calls behind the contract detail view: fetching one record's details and
 * confirming an audit decision on it. Each method converts its params with
 * GsonParamUtils.beanToMd5 and passes the caller's StatusCallBack straight to HttpHelper, so
 * results reach the caller only through that callback.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.lib_common.bean.params.PayAuditParams
import com.beltetix.lib_common.bean.params.PayDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.moduleaudit.contract.ContractDetailsContract

class ContractDetailsModel : ContractDetailsContract.Model {
    override fun onGetPayDetailsInfo(params: PayDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getContractAuditDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onAudit(params: PayAuditParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().confirmContractAudit(GsonParamUtils.beanToMd5(params), callBack)
    }
}
