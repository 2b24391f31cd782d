/*
 * Forwards the record-list and revoke requests of RecordAllContract to HttpHelper. Each call turns
 * its params bean into the request argument with GsonParamUtils.beanToMd5 and passes the caller's
 * StatusCallBack straight through, so results arrive there as a String.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.bean.params.RevokeRepairParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RecordAllContract

class RecordAllModel : RecordAllContract.Model {

    override fun onGetRecordInfo(params: MyRepairRecordParams, callBack: StatusCallBack<String>) {
        // Calls queryMyBuildingRepairReport, not the queryBuildingRepairReport that
        // RepairManagerModel and RepairWorkerModel call.
        HttpHelper.get().queryMyBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onRevokeRepair(params: RevokeRepairParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().revokeBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }
}
