/*
 * Does the network work for RepairManagerContract: it queries repair reports, lists repair people,
 * dispatches a report and loads the building structure. Each method converts its params with
 * GsonParamUtils.beanToMd5 and forwards the caller's StatusCallBack to HttpHelper, so the response
 * arrives as a String.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairManagerContract

class RepairManagerModel : RepairManagerContract.Model {

    override fun onGetRecordInfo(params: MyRepairRecordParams, callBack: StatusCallBack<String>) {
        // Calls queryBuildingRepairReport, not the queryMyBuildingRepairReport that RecordAllModel
        // uses.
        HttpHelper.get().queryBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onGetRepairPeople(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingRepairKeyUserView(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onDispatchRepair(params: DispatchParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().dispatchBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onGetBuildInfo(params: BuildInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingStructureView(GsonParamUtils.beanToMd5(params), callBack)
    }

}
