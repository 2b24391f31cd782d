/*
 * Fetches repair records for RepairWorkerContract. It converts MyRepairRecordParams with
 * GsonParamUtils.beanToMd5, calls HttpHelper's queryBuildingRepairReport and returns the String
 * response through the caller's StatusCallBack.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairWorkerContract

class RepairWorkerModel : RepairWorkerContract.Model {

    override fun onGetRecordInfo(params: MyRepairRecordParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

}
