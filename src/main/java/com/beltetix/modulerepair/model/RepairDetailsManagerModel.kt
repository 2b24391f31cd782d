/*
 * Does the network work for RepairDetailsManagerContract: it fetches a report's details, uploads
 * images, lists repair people, finishes a report and dispatches a report. Every call except the
 * upload turns its params bean into the request argument with GsonParamUtils.beanToMd5. Every
 * result comes back as a String through the StatusCallBack the caller supplies, and the class
 * keeps no state between calls.
 */
package com.beltetix.modulerepair.model

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.network.HttpHelper
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.GsonParamUtils
import com.beltetix.modulerepair.contract.RepairDetailsManagerContract
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RepairDetailsManagerModel : RepairDetailsManagerContract.Model {

    override fun onGetDetailsInfo(params: RepairDetailsParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().getBuildingRepairReportDetail(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onUpImageFile(
        params: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>?,
        callBack: StatusCallBack<String>
    ) {
        // The multipart map and parts go to HttpHelper unchanged, without beanToMd5, and parts may
        // be null.
        HttpHelper.get().getUpLoadFileResult(params, parts, callBack)
    }

    override fun onGetRepairPeople(params: BaseParamBean, callBack: StatusCallBack<String>) {
        HttpHelper.get().queryBuildingRepairKeyUserView(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onFinishRepairInfo(params: FinishRepairInfoParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().finishBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

    override fun onDispatchRepair(params: DispatchParams, callBack: StatusCallBack<String>) {
        HttpHelper.get().dispatchBuildingRepairReport(GsonParamUtils.beanToMd5(params), callBack)
    }

}
