/*
 * Loads a repair report's details for RepairDetailsContract. It passes RepairDetailsParams through
 * GsonParamUtils.beanToMd5 to HttpHelper and delivers the String result to the caller's
 * StatusCallBack.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairDetailsContract

class RepairDetailsModel : RepairDetailsContract.Model {

    override fun onGetDetailsInfo(params: RepairDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getBuildingRepairReportDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

}
